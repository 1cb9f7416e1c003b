/*
 * Declares an empty class with no members and no superclass.
 */
package com.fentavo.consultingmodule.ui;

public class MainActivity{
}
