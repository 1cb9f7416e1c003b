/*
 * Caches a list of HomeWeatherModule and one LocationCityModule as JSON text through SPUtils, and
 * parses them back with Gson when read.
 */
package com.fentavo.basemodule.utils.sp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LocationCityModule;

import java.util.List;

public class WeatherSP {
    public static final String SP_NAME = "weatherHome";

    public static final String HOME_WEATHER = "WeatherHome";
    public static final String CITY_WEATHER = "WeatherCity";

    public static List<HomeWeatherModule> getHomeWeather() {
        SPUtils.getInstance(SP_NAME);
        String json = (String) SPUtils.getData(HOME_WEATHER, "");
        // With nothing saved, the "" default reaches Gson, which returns null, so callers get null
        // rather than an empty list.
        return new Gson().fromJson(json, new TypeToken<List<HomeWeatherModule>>() {
        }.getType());
    }

    public static void setHomeWeather(List<HomeWeatherModule> res) {
        SPUtils.getInstance(SP_NAME);
        // The list takes putData's Gson branch and is stored as JSON text, which getHomeWeather
        // reads as a String and parses with a TypeToken for the element type.
        SPUtils.putData(HOME_WEATHER, res);
    }

    public static void removeHomeWeather() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(HOME_WEATHER);
    }
    public static LocationCityModule getCityWeather() {
        SPUtils.getInstance(SP_NAME);
        String res = (String) SPUtils.getData(CITY_WEATHER, "");
        // Empty text means nothing was saved, and null is returned without parsing.
        if (res.equals(""))
            return null;
        return new Gson().fromJson(res, LocationCityModule.class);
    }

    public static void setCityWeather(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(CITY_WEATHER, res);
    }

    public static void removeCityWeather() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(CITY_WEATHER);
    }


    /**
     * 清空缓存
     */
    public static void removeWeather() {
        // Clears the whole file SPUtils holds, not only the two keys above.
        SPUtils.getInstance(SP_NAME);
        SPUtils.removeAll();
    }
}
