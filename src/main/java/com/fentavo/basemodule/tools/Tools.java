/*
 * Holds static constants and two static helpers. matcherSearchText copies a string into a
 * SpannableString and colours each non-overlapping literal occurrence of a search term. imgID
 * turns a Chinese weather description into a drawable resource id by exact string comparison
 * against the WEATHER_ constants declared here. The SELECT_ codes are the request codes that
 * WebViewActivity matches in onActivityResult to choose the role under which a picked user is sent
 * to the page. Every field is static, so its value is shared by all callers.
 */
package com.fentavo.basemodule.tools;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.fentavo.basemodule.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {

    /**
     * Static ints that hold the numbers zero through ten by name.
     */
    public static int INT_ZERO = 0;
    public static int INT_ONE = 1;
    public static int INT_TWO = 2;
    public static int INT_THREE = 3;
    public static int INT_FOUR = 4;
    public static int INT_FIVE = 5;
    public static int INT_SIX = 6;
    public static int INT_SEVEN = 7;
    public static int INT_EIGHT = 8;
    public static int INT_NINE = 9;
    public static int INT_TEN = 10;



    public static String headUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1567251360463&di=49015031f646b1b91e55a7b6fda11fcc&imgtype=0&src=http%3A%2F%2Fpic31.nipic.com%2F20130728%2F8886898_150339538164_2.jpg";


    //搜索高亮设置主题
    public static SpannableString matcherSearchText(Context context, String text, String temp) {
        // Returns a new span-carrying copy of text and leaves text itself unaltered; a text with
        // no match comes back with no spans.
        SpannableString spannableString = new SpannableString(text);
        //temp 为需要高亮的字符，按字面匹配（括号等正则符号也照原样）
        Pattern pattern = Pattern.compile(Pattern.quote(temp));
        // The matcher scans the spannable copy, so start and end line up with the spans set below.
        // Matches don't overlap: searching "aaa" for "aa" finds only [0,2), and the next scan
        // resumes at index 2.
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Each match gets its own TextAppearanceSpan built from the style resource.
            // Exclusive-exclusive means text later inserted at either edge of a match is not
            // coloured.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style_color_FA9A3A), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * A request code and two extra key names; the keys are the exact strings stored here, so pass
     * the fields rather than retyped literals.
     */
    public static int REQUEST_CODE = 555;
    public static String SELECT_CITY_NAME = "SELECT_CITYN_AME";
    public static String SELECT_POSITION = "SELECT_POSITION";

    //晴	雪	沙尘	雾	阴	雨
    public static String WEATHER_XXZQ = "小雪转晴";
    public static String WEATHER_ZXZQ = "阵雪转晴";

    public static String WEATHER_YZXX = "阴转小雪";
    public static String WEATHER_YZZX = "阴转阵雪";
    public static String WEATHER_YSZQ = "扬沙转晴";
    public static String WEATHER_YUJXZY = "雨夹雪转阴";

    public static String WEATHER_QZYJX = "晴转雨夹雪";
    public static String WEATHER_QZXYU = "晴转小雨";
    public static String WEATHER_QZZYU = "晴转阵雨";
    public static String WEATHER_DYZY = "多云转阴";
    public static String WEATHER_YZXYU = "阴转小雨";
    public static String WEATHER_YZZYU = "阴转中雨";
    public static String WEATHER_YZDYU = "阴转大雨";
    public static String WEATHER_FCZM = "浮尘转霾";
    public static String WEATHER_QZM = "晴转霾";
    public static String WEATHER_QZLZYU = "晴转雷阵雨";

    public static String WEATHER_DY = "多云";
    public static String WEATHER_DYZQ = "多云转晴";
    public static String WEATHER_YJQ = "夜间晴";
    public static String WEATHER_YJDY = "夜间多云";
    public static String WEATHER_Q = "晴";
    public static String WEATHER_Y = "阴";
    public static String WEATHER_W = "雾";
    public static String WEATHER_XYU = "小雨";
    public static String WEATHER_YU = "雨";
    public static String WEATHER_DYU = "大雨";
    public static String WEATHER_BYU = "暴雨";
    public static String WEATHER_LZYU = "雷阵雨";
    public static String WEATHER_SC = "沙尘";
    public static String WEATHER_XX = "小雪";
    public static String WEATHER_X = "雪";
    public static String WEATHER_DX = "大雪";
    public static String WEATHER_BX = "暴雪";
    public static String WEATHER_BB = "冰雹";
    public static String WEATHER_YUJX = "雨夹雪";

    /**
     * 图片ID
     */

    public static int imgID(String data) {


        // A chain of exact equals tests in which the first match wins. Because matching is
        // whole-string, 多云转晴 hits WEATHER_DYZQ and never the plain 多云 entry near the end. A null
        // data throws NullPointerException here, since equals is called on it.
        if (data.equals(WEATHER_XXZQ)) {
            return R.drawable.xiaoxuezhuanqing;
        } else if (data.equals(WEATHER_ZXZQ)) {
            return R.drawable.zhenxuezhuanqing;
        } else if (data.equals(WEATHER_YZXX)) {
            return R.drawable.yinzhuanxiaoxue;
        } else if (data.equals(WEATHER_YZZX)) {
            return R.drawable.yinzhuanzhenxue;
        } else if (data.equals(WEATHER_YSZQ)) {
            return R.drawable.yangshazhuanqing;
        } else if (data.equals(WEATHER_YUJXZY)) {
            return R.drawable.yujiaxuezhuanyin;
        } else if (data.equals(WEATHER_QZYJX)) {
            return R.drawable.qingzhuanyujiaxue;
        }else if (data.equals(WEATHER_QZXYU)) {
            return R.drawable.qingzhuanxiaoyu;
        } else if (data.equals(WEATHER_QZZYU)) {
            return R.drawable.qingzhuanzhenyu;
        } else if (data.equals(WEATHER_DYZY)) {
            return R.drawable.duoyunzhuanyin;
        } else if (data.equals(WEATHER_YZXYU)) {
            return R.drawable.yinzhuanxiaoyu;
        } else if (data.equals(WEATHER_YZZYU)) {
            return R.drawable.yinzhuanzhongyu;
        } else if (data.equals(WEATHER_YZDYU)) {
            return R.drawable.yinzhuandayu;
        } else if (data.equals(WEATHER_FCZM)) {
            return R.drawable.fuchenzhuanmai;
        } else if (data.equals(WEATHER_QZM)) {
            return R.drawable.qingzhuanmai;
        } else if (data.equals(WEATHER_QZLZYU)) {
            return R.drawable.qingzhuanleizhenyu;
        } else if (data.equals(WEATHER_DYZQ)) {
            return R.drawable.ic_cloudy_sunny;
        } else if (data.equals(WEATHER_YJDY)) {
            return R.drawable.ic_cloudy_sunny_night;
        } else if (data.equals(WEATHER_Q)) {
            return R.drawable.ic_sunny;
        } else if (data.equals(WEATHER_YJQ)) {
            return R.drawable.ic_sunny_night;
        } else if (data.equals(WEATHER_Y)) {
            return R.drawable.ic_overcast;
        } else if (data.equals(WEATHER_W)) {
            return R.drawable.ic_fog;
        } else if (data.equals(WEATHER_XYU)) {
            return R.drawable.ic_rain_light;
        } else if (data.equals(WEATHER_YU)) {
            return R.drawable.ic_rain;
        } else if (data.equals(WEATHER_DYU)) {
            return R.drawable.ic_rain_heavy;
        } else if (data.equals(WEATHER_BYU)) {
            return R.drawable.ic_rain_storm;
        } else if (data.equals(WEATHER_LZYU)) {
            return R.drawable.ic_thunder_shower;
        } else if (data.equals(WEATHER_SC)) {
            return R.drawable.ic_dust;
        } else if (data.equals(WEATHER_XX)) {
            return R.drawable.ic_snow_light;
        } else if (data.equals(WEATHER_X)) {
            return R.drawable.ic_snow;
        } else if (data.equals(WEATHER_DX)) {
            return R.drawable.ic_snow_heavy;
        } else if (data.equals(WEATHER_BX)) {
            return R.drawable.ic_blizard;
        } else if (data.equals(WEATHER_YUJX)) {
            return R.drawable.ic_sleet;
        } else if (data.equals(WEATHER_BB)) {
            return R.drawable.ic_hail;
        } else if (data.equals(WEATHER_DY)) {
            return R.drawable.ic_duoyun;
        } else {
            return R.drawable.ic_blizard;
        }
    }


    /**
     * Request codes for the sales, teacher and student pickers; WebViewActivity.onActivityResult
     * compares requestCode against these to choose the role string it passes to the page.
     */
    public static int SELECT_SALES = 111;
    public static int SELECT_TEACHER = 222;
    public static int SELECT_STUDENT = 333;



}
