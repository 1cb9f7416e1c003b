/*
 * Holds static string constants for an app id and key, shared application-wide.
 */
package com.fentavo.weather;

public class APPConstant {

    /**
     * Literal-initialized static final Strings are inlined into callers, so changing them requires
     * recompiling those callers.
     */
    public static final String topOnAppId = "YOUR_TOPON_APP_ID";
    public static final String topOnAppKey = "YOUR_TOPON_APP_KEY";
}
