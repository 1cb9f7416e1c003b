/*
 * Builds request parameter maps: each static method puts its arguments under fixed keys in a new
 * HashMap and returns it, so callers can modify the result freely. getFocusCity instead serialises
 * province, city and area name into a JSON string stored under "data", next to the user ID.
 */
package com.fentavo.basemodule.network;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 入参
 */
public class ParameterMap {


    //手机号请求
    public static Map<String,Object> getCode(String phoneNum) {
        Map<String,Object> map = new HashMap<>();

        // HashMap accepts null, so a null phoneNum is stored as a null value rather than rejected.
        map.put("phoneNum", phoneNum);

        return map ;
    }

    //登录
    public static Map<String, Object> getLogin(String phoneNum, String messageCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNum" , phoneNum);
        map.put("messageCode" , messageCode);
        return map;
    }

    //退出登录
    public static Map<String, Object> getExitLogin(Long userID) {
        Map<String, Object> map = new HashMap<>();
        map.put("userID" , userID);
        return map;
    }


    /**
     * 修改密码
     */
    public static Map<String, Object> getUpdatePwd(String mobile, String password , String newPassword , String ver) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile" , mobile);
        map.put("password" , password);
        // Keys differ from the parameter names: newPassword goes under "newpassword" and ver under
        // "code".
        map.put("newpassword" , newPassword);
        map.put("code" , ver);
        return map;
    }

    // 关注城市
    public static Map<String,Object> getFocusCity(Long user , String province ,String city){

        Map<String, Object> treemap = new HashMap<String, Object>();
        treemap.put("provinceName", province);
        treemap.put("cityName", city);
        treemap.put("areaName", "");
        // The JSON text has three keys, e.g. provinceName "X", cityName "Y", areaName, with key
        // order not fixed by HashMap.
        JSONObject obj = new JSONObject(treemap);


        Map<String,Object> map = new HashMap<>();
        map.put("userID" , user);
        map.put("data" , obj.toString());
        return map;
    }

}
