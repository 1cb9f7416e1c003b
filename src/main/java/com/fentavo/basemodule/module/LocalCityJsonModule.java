/*
 * Maps the city list bundled in assets/city.json: one array under data, where each element names a
 * city, its province and the city it belongs under. Gson fills it by field name, so the JSON keys
 * must match cityZh, provinceZh and leaderZh exactly.
 */
package com.fentavo.basemodule.module;

import java.util.List;

/**
 * assets/city.json 的城市列表
 */
public class LocalCityJsonModule {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个城市：城市名、省名、所属地（景点归属的城市）
     */
    public static class DataBean {

        private String cityZh;
        private String provinceZh;
        private String leaderZh;

        public String getCityZh() {
            return cityZh;
        }

        public void setCityZh(String cityZh) {
            this.cityZh = cityZh;
        }

        public String getProvinceZh() {
            return provinceZh;
        }

        public void setProvinceZh(String provinceZh) {
            this.provinceZh = provinceZh;
        }

        public String getLeaderZh() {
            return leaderZh;
        }

        public void setLeaderZh(String leaderZh) {
            this.leaderZh = leaderZh;
        }
    }
}
