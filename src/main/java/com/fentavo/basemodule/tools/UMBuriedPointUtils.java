/*
 * Holds event id strings for Umeng analytics, plus three helpers that report an event through
 * MobclickAgent.onEventObject with a one-entry attribute map. The ids are grouped into clicks,
 * page durations, splash ad outcomes and push actions, and callers pass one of them as the event
 * id. The time overload turns a duration into a fixed range label before reporting, so analytics
 * sees buckets rather than raw values.
 */
package com.fentavo.basemodule.tools;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMBuriedPointUtils {

    /**
     * 触发.ID
     */
    public static String clickLoginID = "Click_login_anu";//登录
    public static String coldStartID = "Dressing_anu";//冷启动
    public static String HotStartID = "Hot_start";//热启动
    public static String dressingID = "Dressing_anu";//着衣模块
    public static String fortyourID = "40hour_anu";//40小时模块
    public static String friendID = "friend_anu";//朋友模块
    public static String weatherID = "weather_anu";//天气模块
    public static String nformationID = "nformation_anu";//资讯模块
    public static String myID = "my_anu";//我的模块
    public static String tomorrowID = "Tomorrow_anu";//明天按钮
    public static String todayID = "Today_anu";//今天按钮
    public static String ImmediateID = "Immediate.use_anu";//立即使用
    public static String shareID = "share_anu";//分享
    public static String opinionID = "Opinion_anu";//意见按钮
    public static String loginOutID = "Logout_anu";//退出登录
    public static String downloadID = "Download_pictures_anu";//下载图片
    public static String increaseID = "increase_anu";//（加号）增加城市排序，城市管理中
    public static String plusID = "plus_anu";//添加穿衣小贴士（加号）

    /**
     * 页面ID触发时长.event
     */
    public static String chuanYiID = "chuanyi_time";//着衣页面浏览时长
    public static String fortyWeatherTime = "40weather_time";//40小时天气预警
    public static String ziXunID = "zixun_time";//资讯浏览时长
    public static String chuanyiCurveID = "chuanyi_curve";//着衣曲线点击率
    public static String fifteenHourCurve = "15hour_curve";//15小时曲线点击率
    public static String twentyHourCurve = "24hour_curve";//24小时曲线点击率

    /**
     * 开屏广告ID触发.time
     */
    public static String kaipLoadSuccessfulID = "kaip_Load_successful";//显示加载成功
    public static String kaipLoadFailID = "kaip_Load.fail";//显示加载失败
    public static String kaipShowSuccessID = "kaip_Show.success";//显示成功
    public static String kaipClickSuccessID = "kaip_Click.success";//点击成功
    public static String kaipCloseID = "kaip_Close";//显示关闭

    /**
     * 推送ID
     */
    public static String pushDianjiMorningID = "dianji_morning.push";//点击早上推送
    public static String pushDianjiEveningID = "dianji_evening.push";//点击晚上推送
    public static String pushDianjiMorninID = "dianji_mornin.push";//点击54能力推送

    public static String pushStartMorningID = "Start_morning.timing";//早推送开启
    public static String pushCloseMorningID = "Close_morning.timing";//早推送关闭
    public static String pushStartEveningID = "Start_evening.timing";//晚上推送开启
    public static String pushCloseEveningID = "Close_evening.timing";//晚上推送关闭
    public static String pushStartSnowfallID = "Start_Snowfall.timing";//54级降雪推送开启
    public static String pushCloseSnowfallID = "Close_Snowfall.timing";//54级降雪推送关闭
    public static String notificationID = "Notification_URL";//点击通知栏，URL跳转


    public static String shouySlideID = "shouy_Slide.time";//从首页向上滑动到资讯页，不点击，停留的时间

    /**
     * 次数参数统计
     *
     * @param context
     */
    public static void setCilckStatistics(Context context, String eventId, String clickName) {
        // Records eventId with a single attribute whose key is always clickName, so reports group
        // by the name of the clicked item.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clickName", clickName);
        // Reports through Umeng's MobclickAgent with the given context; a new map is built on each
        // call, so calls share no state.
        MobclickAgent.onEventObject(context, eventId, map);
    }


    /**
     * 闹钟参数统计
     *
     * @param context
     */
    public static void setCilckStatistics(Context context, String eventId, String eventType, String clickName) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Unlike the two-string overload, the caller chooses the attribute key: eventType becomes
        // the key and clickName its value, so one event id can carry different keys.
        map.put(eventType, clickName);
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * 触发统计
     *
     * @param time
     * @param context
     */
    public static void setCilckStatistics(Context context, String key, long time) {
        // Each bucket's upper bound is inclusive. For example, 5 maps to 0-5s, 6 to 5.01-10s, 60
        // to 50.01-60s and 61 to 60.01-90s. Above 60 the buckets widen to 30 units each, and any
        // value over 150 lands in 150.01+.
        String timeToString = "";
        // Any value up to 5, including zero and negative durations, takes this branch.
        if (time <= 5) {
            timeToString = "0-5s";
        } else if (time > 5 && time <= 10) {
            timeToString = "5.01-10s";
        } else if (time > 10 && time <= 20) {
            timeToString = "10.01-20s";
        } else if (time > 20 && time <= 30) {
            timeToString = "20.01-30s";
        } else if (time > 30 && time <= 40) {
            timeToString = "30.01-40s";
        } else if (time > 40 && time <= 50) {
            timeToString = "40.01-50s";
        } else if (time > 50 && time <= 60) {
            timeToString = "50.01-60s";
        } else if (time > 60 && time <= 90) {
            timeToString = "60.01-90s";
        } else if (time > 90 && time <= 120) {
            timeToString = "90.01-120s";
        } else if (time > 120 && time <= 150) {
            timeToString = "120.01-150s";
        } else if (time > 150) {
            timeToString = "150.01+";
        } else {
            timeToString = "0s";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the bucket label is sent, under the key time; the raw duration itself is not
        // reported.
        map.put("time", timeToString);
        MobclickAgent.onEventObject(context, key, map);
    }

}
