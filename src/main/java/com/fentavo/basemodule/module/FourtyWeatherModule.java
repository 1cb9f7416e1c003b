/*
 * Carries the forty-day forecast for one place as a list of daily entries. Both the outer type and
 * FortyDayBean are Serializable because the list travels in an Intent. Any field type added later
 * must also be Serializable, or writing the extra fails.
 */
package com.fentavo.basemodule.module;

import java.io.Serializable;
import java.util.List;

/**
 * 40天天气；Serializable，列表经 Intent 传递
 */
public class FourtyWeatherModule implements Serializable {

    /**
     * 从今天起连续的每一天
     */
    private List<FortyDayBean> fortyDay;

    public List<FortyDayBean> getFortyDay() {
        return fortyDay;
    }

    public void setFortyDay(List<FortyDayBean> fortyDay) {
        this.fortyDay = fortyDay;
    }

    /**
     * 一天的天气，日期为 yyyy-MM-dd
     */
    public static class FortyDayBean implements Serializable {

        /**
         * Kept as text. Because yyyy-MM-dd is zero-padded, ordering these strings also orders the
         * days; parse with that pattern before doing date arithmetic.
         */
        private String date;
        private String weather;
        private String highTem;
        private String lowTem;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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
    }
}
