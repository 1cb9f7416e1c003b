/*
 * Holds the home-screen weather for one place: its province, city and district, a live reading,
 * and forecasts for today and tomorrow. It is the element type of the list returned by the
 * weather/home call, and Gson fills it from JSON by field name. Every value is kept as the string
 * received. The two day forecasts share DayBean, so today and tomorrow always have the same
 * fields.
 */
package com.fentavo.basemodule.module;

/**
 * 首页一个城市的天气：实况、今天、明天
 */
public class HomeWeatherModule {

    /**
     * Province, city and district identify which requested place this entry answers.
     */
    private String provinceName;
    private String cityName;
    /**
     * 区县名，没有区县时为空字符串
     */
    private String areaName;
    /**
     * Live conditions. Gson leaves this null when the response has no such object, so check it
     * before reading its fields.
     */
    private CurrentBean current;
    /**
     * Today and tomorrow use one type, so a field added to DayBean appears in both.
     */
    private DayBean today;
    private DayBean tomorrow;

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

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public DayBean getToday() {
        return today;
    }

    public void setToday(DayBean today) {
        this.today = today;
    }

    public DayBean getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(DayBean tomorrow) {
        this.tomorrow = tomorrow;
    }

    /**
     * 实况
     */
    public static class CurrentBean {

        /**
         * Current temperature as text; convert it before comparing with the day highs and lows.
         */
        private String tem;
        private String weather;
        /**
         * Wind is split into direction and speed, both as text.
         */
        private String windDirection;
        private String windSpeed;
        private String wet;
        /**
         * These share their names with air and airLevel in DayBean, which hold the air quality
         * index and its grade; airTips goes with them.
         */
        private String air;
        private String airLevel;
        private String airTips;

        public String getTem() {
            return tem;
        }

        public void setTem(String tem) {
            this.tem = tem;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getWet() {
            return wet;
        }

        public void setWet(String wet) {
            this.wet = wet;
        }

        public String getAir() {
            return air;
        }

        public void setAir(String air) {
            this.air = air;
        }

        public String getAirLevel() {
            return airLevel;
        }

        public void setAirLevel(String airLevel) {
            this.airLevel = airLevel;
        }

        public String getAirTips() {
            return airTips;
        }

        public void setAirTips(String airTips) {
            this.airTips = airTips;
        }
    }

    /**
     * 今天、明天
     */
    public static class DayBean {

        /**
         * The day's weather text and its high and low temperatures, each stored as a string.
         */
        private String weather;
        private String highTem;
        /**
         * High and low are separate strings; a range such as 18 to 25 has to be built by the
         * caller from both.
         */
        private String lowTem;
        /**
         * 空气质量指数
         */
        private String air;
        /**
         * 空气质量等级，如 优、良
         */
        private String airLevel;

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

        public String getAir() {
            return air;
        }

        public void setAir(String air) {
            this.air = air;
        }

        public String getAirLevel() {
            return airLevel;
        }

        public void setAirLevel(String airLevel) {
            this.airLevel = airLevel;
        }
    }
}
