/*
 * Builds the privacy-policy and service-agreement page URLs by appending a path to a host chosen
 * through ApiCommonConfig.isNormal.
 */
package com.fentavo.basemodule.network;

/**
 * WebView 引用 接口
 */

public class WebViewInterface {

    private static String URL = "";

    /**
     * Computed once when the class loads, so later changes to isNormal do not alter these strings.
     */
    public static String privacyAgreement = BaseUrl() + "privacyPolicy" ;  //隐私协议
    public static String serviceAgreement = BaseUrl() + "serviceAgreement" ; //服务协议

    private static String BaseUrl() {
        if (ApiCommonConfig.isNormal) {
            URL = "http://www.weather-site.example/api/";

        } else {
            URL = "http://www.weather-site.example/api/";
        }
        return URL;
    }

}
