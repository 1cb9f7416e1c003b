/*
 * Holds the route path string that RouteSkip passes to ARouter.
 */
package com.fentavo.basemodule.tools;

public class ARoutePath {
    //城市管理
    public static final String ROUTE_APP_CITY_MANAGEMENT = "/app/cityManagement";

}
