package com.fentavo.basemodule.tools;

/**
 * 描述：各个应用的Key
 */
public class AppKeyUtils {
    /**
     * 老师的Key
     */
    public static String UM_TEACHER_APPKey = "YOUR_UMENG_TEACHER_APPKEY";
    /**
     * 学生的Key
     */
    public static String UM_STUDENT_APPKey = "YOUR_UMENG_STUDENT_APPKEY";
}
