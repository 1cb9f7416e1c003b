/*
 * Holds fixed Chinese tables of cities, scenic spots and problem labels, and builds list models
 * from them. cityList and scenesList walk parallel arrays by index, pairing entry i of each array
 * into one LocalCityJsonModule.DataBean; problesList copies the labels into a new list.
 */
package com.fentavo.basemodule.enums;

import com.fentavo.basemodule.module.LocalCityJsonModule;

import java.util.ArrayList;
import java.util.List;

public class TextEnums {

    /**
     * citys and provinces are parallel: index i of each describes the same place, so both must
     * keep the same order and provinces must be at least as long as citys.
     */
    public static String[] citys = {"上海市","北京市","广州市","苏州市","西安市","郑州市","昆明市","沈阳市","成都市","厦门市","深圳市","哈尔滨市","青岛市","三亚市","长沙市"};

    public static String[] provinces = {"上海市","北京市","广东省","江苏省","陕西省","河南省","云南省","辽宁省","四川省","福建省","广东省","黑龙江省","山东省","海南省","湖南省"};

    /**
     * scenes, scenesCity and scenesProvinces are parallel by index in the same way; for example,
     * entry 3 pairs 杭州西湖 with 杭州市 and 浙江省.
     */
    public static String[] scenes = {"天安门", "八达岭长城", "故宫", "杭州西湖", "东方明珠","桂林山水", "黄山", "张家界", "鼓浪屿", "丽江古城", "布达拉宫", "龙门石窟"};

    public static String[] scenesCity = {"北京市","北京市","北京市","杭州市", "上海市", "桂林市", "黄山市", "张家界", "鼓浪屿", "丽江市", "拉萨市", "洛阳市"};

    public static String[] scenesProvinces = {"北京市","北京市","北京市","浙江省","上海市","广西省","安徽省","湖南省","福建省","云南省","西藏自治区","河南省"};


    public static String[] probles = {"定位不准","当前温度不准","闪退卡顿","预报信息不准","广告","其他"};

    public static List<LocalCityJsonModule.DataBean> cityList(){
        List<LocalCityJsonModule.DataBean> list = new ArrayList<>();
        // The loop is bounded by citys.length, so a shorter provinces array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i<citys.length; i++){
            LocalCityJsonModule.DataBean bean = new LocalCityJsonModule.DataBean();
            bean.setCityZh(citys[i]);
            bean.setProvinceZh(provinces[i]);
            list.add(bean);
        }
        return list;
    }
    public static List<LocalCityJsonModule.DataBean> scenesList(){
        List<LocalCityJsonModule.DataBean> list = new ArrayList<>();
        for (int i=0; i<scenes.length; i++){
            LocalCityJsonModule.DataBean bean = new LocalCityJsonModule.DataBean();
            // Scene beans also set the leader field, while city beans leave it unset.
            bean.setLeaderZh(scenes[i]);
            bean.setCityZh(scenesCity[i]);
            bean.setProvinceZh(scenesProvinces[i]);
            list.add(bean);
        }
        return list;
    }
    public static List<String> problesList(){
        // Returns a fresh mutable list on each call, so callers can change it without touching the
        // probles array.
        List<String> list = new ArrayList<>();
        for (int i=0; i<probles.length; i++){
            list.add(probles[i]);
        }
        return list;
    }
}
