/*
 * Declares an empty utility class with no fields or methods.
 */
package com.fentavo.basemodule.utils;

public class UMShareUtils {
}
