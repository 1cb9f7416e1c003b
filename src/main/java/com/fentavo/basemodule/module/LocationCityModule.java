/*
 * Holds the place found by a location lookup: province, city, district and the full address line.
 * AmapUtils fills it and stores it in CitySP as JSON.
 */
package com.fentavo.basemodule.module;

/**
 * 定位得到的城市
 */
public class LocationCityModule {

    /**
     * When the lookup fails, AmapUtils sets province and city to its unauthorized text and sets
     * district and adress to empty strings.
     */
    private String province;
    private String city;
    private String district;
    /**
     * 详细地址
     */
    private String adress;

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

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }
}
