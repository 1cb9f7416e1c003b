/*
 * Server result codes kept as mutable statics: error codes as strings "9999" and "1001" to "1010",
 * the int success code 0, and three status strings. CallBackObserver compares response codes
 * against these.
 */
package com.fentavo.basemodule.network;

/**
 * 接口返回 code 注释说明
 */

public class RequestCode {

    //系统异常
    public static String errorCode = "9999" ;
    public static String errorOne = "1001" ;
    public static String errorTwo = "1002" ;
    public static String errorThree = "1003" ;
    public static String errorFour = "1004" ;
    public static String errorFive = "1005" ;
    public static String errorSix = "1006" ;
    public static String errorSeven = "1007" ;
    public static String errorEight = "1008" ;
    public static String errorNine = "1009" ;
    public static String errorTen = "1010" ;


    //请求成功code
    public static int successCode = 0 ;
    public static String success = "SUCCESS" ;

    public static String USER_NOT_EXIST = "USER_NOT_EXIST" ;
    public static String TOKEN_INVALID = "TOKEN_INVALID" ;

}
