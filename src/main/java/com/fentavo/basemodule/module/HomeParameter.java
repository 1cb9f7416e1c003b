/*
 * Is the request body for weather queries: who is asking, which screen is asking, and the list of
 * places to look up, each given as province, city and optional district. A caller fills it and it
 * is serialized to JSON for a RequestService weather call.
 */
package com.fentavo.basemodule.module;

import java.util.List;

/**
 * 天气请求入参：用户、来源（home、cityList、detail）与所查城市
 */
public class HomeParameter {

    /**
     * 未登录时为 null，Gson 不输出该字段
     */
    private Long userID;
    /**
     * A plain string, not an enum, so nothing here limits it to the three listed values.
     */
    private String source;
    /**
     * Holds every place to query in a single request.
     */
    private List<DataBean> data;

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 所查的一个城市
     */
    public static class DataBean {

        private String provinceName;
        private String cityName;
        /**
         * 区县名，没有区县时为空字符串
         */
        private String areaName;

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
    }
}
