/*
 * Holds the text shown on a share card: the weather values and the place with its address. Every
 * field is an independent string with no checks, so a caller fills what it has and the rest stay
 * null.
 */
package com.fentavo.basemodule.module;

/**
 * 分享卡片上的天气与地址
 */
public class ShareModule {

    /**
     * The three weather fields go together with wet; their names are used as they stand, and
     * whoever fills them decides their formats.
     */
    private String weatherC;
    private String weatherState;
    private String weatherQuality;
    private String wet;
    /**
     * Province, city, district and address mirror LocationCityModule, except that the other class
     * spells the last one adress.
     */
    private String province;
    private String city;
    private String district;
    private String address;

    public String getWeatherC() {
        return weatherC;
    }

    public void setWeatherC(String weatherC) {
        this.weatherC = weatherC;
    }

    public String getWeatherState() {
        return weatherState;
    }

    public void setWeatherState(String weatherState) {
        this.weatherState = weatherState;
    }

    public String getWeatherQuality() {
        return weatherQuality;
    }

    public void setWeatherQuality(String weatherQuality) {
        this.weatherQuality = weatherQuality;
    }

    public String getWet() {
        return wet;
    }

    public void setWet(String wet) {
        this.wet = wet;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
