/*
 * Mutable static network settings: three timeout numbers, a flag copied from BaseApp.isDebug(), a
 * fixed base URL, and BaseUrl(), which picks a host string by that flag.
 */
package com.fentavo.basemodule.network;

import com.fentavo.basemodule.BaseApp;

/**
 * api常量
 */

public class ApiCommonConfig {

    public static int connectTimeout = 15;
    public static int readTimeout = 18000;
    public static int writeTimeout = 18000;
    /**
     * Read once when the class initialises; later debug-state changes are not seen unless this is
     * reassigned.
     */
    public static Boolean isNormal = BaseApp.isDebug();


    public static String baseUrl = "http://backend.example:10000//";

    public static String BaseUrl() {
        String url = "";
        if (isNormal) {
            url = "http://www.weather-site.example/";
        } else {
            url = "http://www.weather-site.example/";
        }

        return url;
    }


}
