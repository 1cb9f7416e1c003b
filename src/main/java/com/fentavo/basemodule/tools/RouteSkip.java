/*
 * Opens the city management route through ARouter, with or without extras, and gates callers on
 * whether a token is stored.
 */
package com.fentavo.basemodule.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fentavo.basemodule.utils.sp.UserSP;

/**
 * 描述：不满足条件页面跳转
 */
public class RouteSkip {

////////////////////////城市管理/////////////////////////////////////
    public static void skipToFansActivity(String userID) {
        ARouter.getInstance()
                .build(ARoutePath.ROUTE_APP_CITY_MANAGEMENT)
                .withString("userId", userID)
                .navigation();
    }

    /**
     * 我的文章
     */
    public static void skipToMyArticleActivity() {
        ARouter.getInstance()
                .build(ARoutePath.ROUTE_APP_CITY_MANAGEMENT)
                .navigation();
    }

    /**
     * The context must be an Activity, since it is cast; passing a request code starts the target
     * for a result, which comes back to that Activity.
     */
    public static void skipToCityManagement(Context context, String enterInto) {
        ARouter.getInstance()
                .build(ARoutePath.ROUTE_APP_CITY_MANAGEMENT)
                .withString("EnterInto", enterInto)
                .navigation((Activity) context, Tools.INT_ONE);
    }

    /**
     * 本地没有token时跳转页面，返回是否已登录
     */
    public static synchronized boolean checkIsLoginAndLogin() {
        // An empty or missing token sends the user to the route and returns false; any stored
        // token returns true without navigating.
        boolean isLogin = false;
        if (TextUtils.isEmpty(UserSP.getToken())) {
            ARouter.getInstance().build(ARoutePath.ROUTE_APP_CITY_MANAGEMENT).navigation();
        } else {
            isLogin = true;
        }
        return isLogin;
    }
}
