/*
 * Stores a located city and a list of followed cities as JSON strings through SPUtils, and turns
 * them back into model objects on read. Each method calls SPUtils.getInstance with SP_NAME before
 * touching the static read and write helpers. getFocusCity merges the two stored values into one
 * list for display, and saveCityToLocal writes such a list back under FOCUS_CITY.
 */
package com.fentavo.basemodule.utils.sp;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySP {
    public static final String SP_NAME = "cityInfo";

    public static final String LOCATION_CITY = "locationCity";
    public static final String FOCUS_CITY = "focusCity";

    public static LocationCityModule getLocationCity() {
        SPUtils.getInstance(SP_NAME);
        // An absent key yields the "" default, which maps to null instead of being parsed.
        String res = (String) SPUtils.getData(LOCATION_CITY, "");
        if (res.equals(""))
            return null;
        return new Gson().fromJson(res, LocationCityModule.class);
    }

    public static void setLocationCity(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(LOCATION_CITY, res);
    }

    public static void removeLocationCity() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(LOCATION_CITY);
    }

    public static List<LoginModule.FollowListBean> getFocusCity() {
        SPUtils.getInstance(SP_NAME);
        String cityList = (String) SPUtils.getData(FOCUS_CITY, "");
        // Gson returns null for the empty text read when nothing is saved, so the next branch
        // falls back to an empty list.
        LoginModule followList = new Gson().fromJson(cityList, LoginModule.class);
        List<LoginModule.FollowListBean> citys;
        if (followList == null) {
            citys = new ArrayList<>();
        } else {
            citys = followList.getFollowList();
        }
        // The located entry is rebuilt from LOCATION_CITY on every call and flagged with
        // setLocation(true), which is how saveCityToLocal recognises it.
        LocationCityModule locationCity = getLocationCity();
        if (locationCity != null) {
            LoginModule.FollowListBean followListBean = new LoginModule.FollowListBean();
            followListBean.setProvinceName(locationCity.getProvince());
            followListBean.setCityName(locationCity.getCity());
            followListBean.setAreaName(locationCity.getDistrict());
            followListBean.setLocation(true);
            citys.add(followListBean);
        }
        // Null area names become "", so callers can treat every area name as text.
        for(LoginModule.FollowListBean cityModule : citys){
            if (cityModule.getAreaName() == null){
                cityModule.setAreaName("");
            }
        }
        // Reversing puts the located entry first: saved [A, B] plus location L gives [A, B, L],
        // returned as [L, B, A].
        Collections.reverse(citys);
        return citys;
    }

    /**
     * The string is stored as given, and getFocusCity parses it as a LoginModule, so it must have
     * that JSON shape.
     */
    public static void setFocusCity(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(FOCUS_CITY, res);
    }

    /**
     * Entries marked as location are dropped before saving. getFocusCity rebuilds that entry from
     * LOCATION_CITY each time. They are dropped from a copy, so the caller's list stays as it is.
     */
    public static void saveCityToLocal(List<LoginModule.FollowListBean> mCityList) {
        mCityList = new ArrayList<>(mCityList);
        for (int i = 0; i < mCityList.size(); i++)
            if (mCityList.get(i).isLocation())
                mCityList.remove(mCityList.get(i));
        // Wrapping the list in LoginModule produces the shape that getFocusCity parses back.
        LoginModule loginModule = new LoginModule();
        loginModule.setFollowList(mCityList);
        String cityListJson = new Gson().toJson(loginModule);
        setFocusCity(cityListJson);
    }

    public static void removeFocusCity() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(FOCUS_CITY);
    }

    /**
     * 清空缓存
     */
    public static void removeCityInfo() {
        // Clears every key in the file SPUtils holds, not only the two keys above.
        SPUtils.getInstance(SP_NAME);
        SPUtils.removeAll();
    }
}
