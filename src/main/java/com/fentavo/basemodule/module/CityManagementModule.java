/*
 * Holds one row of the followed-city list as plain strings: the place and that day's weather with
 * its high and low temperatures. Instances come from the city/focusList call in RequestService,
 * whose Gson converter fills the fields by name, so renaming a field breaks the mapping.
 */
package com.fentavo.basemodule.module;

/**
 * 城市管理列表的一项：城市与当天天气
 */
public class CityManagementModule {

    private String provinceName;
    private String cityName;
    /**
     * 区县名，没有区县时为空字符串
     */
    private String areaName;
    private String weather;
    /**
     * Temperatures stay strings exactly as received; parse them before any arithmetic.
     */
    private String highTem;
    private String lowTem;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getHighTem() {
        return highTem;
    }

    public void setHighTem(String highTem) {
        this.highTem = highTem;
    }

    public String getLowTem() {
        return lowTem;
    }

    public void setLowTem(String lowTem) {
        this.lowTem = lowTem;
    }

    @Override
    public String toString() {
        // Prints every field, with null fields shown as "null", for logging.
        return "CityManagementModule{" +
                "provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", weather='" + weather + '\'' +
                ", highTem='" + highTem + '\'' +
                ", lowTem='" + lowTem + '\'' +
                '}';
    }
}
