/*
 * Holds what a login returns, which is the list of followed places; the same shape is reused for
 * the local cache of those places. Each entry names a place by province, city and optional
 * district and marks whether it is the located place.
 */
package com.fentavo.basemodule.module;

import java.util.List;

/**
 * 账号信息：关注的城市列表（本地缓存也存成这个结构）
 */
public class LoginModule {

    private List<FollowListBean> followList;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    /**
     * 关注的一个城市；location 为 true 的是定位城市
     */
    public static class FollowListBean {

        private String provinceName;
        private String cityName;
        /**
         * 区县名，没有区县时为空字符串
         */
        private String areaName;
        /**
         * This is a primitive boolean, so an entry whose JSON lacks the key reads as false,
         * meaning it is not the located place.
         */
        private boolean location;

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

        public boolean isLocation() {
            return location;
        }

        public void setLocation(boolean location) {
            this.location = location;
        }
    }
}
