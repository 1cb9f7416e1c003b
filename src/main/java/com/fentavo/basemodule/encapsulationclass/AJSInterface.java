/*
 * Bridges one page's WebView and its hosting Activity in both directions. Methods marked
 * JavascriptInterface can be called from page script: they return the stored token, pass
 * navigation types to JumpViewUtils, step back in history or close the activity. The two
 * setWebView methods go the other way: they pack values into a JSON object and post a call to a
 * page-side script function. Each instance holds its own activity and view, and a fresh instance
 * is made on every getInstance call.
 */
package com.fentavo.basemodule.encapsulationclass;

import android.app.Activity;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.sp.UserSP;

import org.json.JSONException;
import org.json.JSONObject;

public class AJSInterface {
    //每个页面一个实例：Activity 和 WebView 不放在静态字段里，页面销毁后不再被持有
    private final Activity activity;
    private final WebView webView;
    private AJSInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
    /**
     * Returns a new bridge on every call rather than a shared one, so two registrations give two
     * independent objects, each bound to the page passed in.
     */
    public static AJSInterface getInstance(Activity activity, WebView webView) {
        return new AJSInterface(activity, webView);
    }

    //自己的接口名称
    @android.webkit.JavascriptInterface
    public String getInterface() {
        // Page script can call this to read the bridge's fixed name string.
        return "AJSInterface";
    }


    /**
     * 获取后台的Token
     */
    @android.webkit.JavascriptInterface
    public String getToken(){
        // Reads UserSP on each call, so the page sees the currently stored token, not one captured
        // when the bridge was created.
        return UserSP.getToken();
    }

    /**
     * 获取后台的用户职位
     */
    @android.webkit.JavascriptInterface
    public String getUserRole(){
        return "";
    }
    /**
     * 页面跳转接口
     * @param type 页面标识
     */
    @android.webkit.JavascriptInterface
    public void jumpAppView(String type){
        // The type string is passed through unchanged; JumpViewUtils ignores empty types and shows
        // a hint toast for ones it does not recognise.
        JumpViewUtils.JumpView(type, activity);
    }

    /**
     * webView 返回
     */
    @android.webkit.JavascriptInterface
    public void goBack(){
        // canGoBack keeps goBack from running on an empty history; with nothing to go back to, the
        // call does nothing and the page stays open.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    @android.webkit.JavascriptInterface
    public void initPassXMLData(){
    }

    @android.webkit.JavascriptInterface
    public void getWxShare(Long type){
    }

    /**
     * 关闭当前页面
     */
    @android.webkit.JavascriptInterface
    public void finishView() {
        // Bridge methods run on a WebView background thread, not the UI thread, so finish is
        // posted to the view's message queue to run on the UI thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * 把歌曲练习数据传给网页
     */
    public void setWebViewSongData(String songId, String practiceName, String textbookName) {
        LogUtils.e("============================setWebViewSongData");
        final JSONObject jsonObject = new JSONObject();
        // The keys are literals, so put can fail only on its value rules; a failure just prints
        // the stack trace and the object is sent with whatever keys were added.
        try {
            jsonObject.put("songId", songId);
            jsonObject.put("practiceName", practiceName);
            jsonObject.put("textbookName", textbookName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // evaluateJavascript exists only from API 19, so on older devices nothing is sent to the
        // page.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("============================setWebViewSongData   webView.post" + jsonObject.toString());
                    // JSONObject.quote turns the JSON text into one string literal, e.g.
                    // getSongData("{\"songId\":\"12\",...}"), so the page function receives a
                    // string and must parse it itself; the callback only logs what the script
                    // returns.
                    webView.evaluateJavascript("javascript:getSongData(" + JSONObject.quote(jsonObject.toString()) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e(value);
                        }
                    });
                }
            });
        }
    }

    /**
     * 把用户数据传给网页
     */
    public void setWebViewData(String userID, String userName, String userMobile, String intoType) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", userID);
            jsonObject.put("userName", userName);
            jsonObject.put("userMobile", userMobile);
            jsonObject.put("intoType", intoType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 19) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Same posting and quoting as the song push, but the target function is
                    // getTeacherData and the payload holds the four user fields.
                    webView.evaluateJavascript("javascript:getTeacherData(" + JSONObject.quote(jsonObject.toString()) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e(value);
                        }
                    });
                }
            });
        }
    }
}
