/*
 * Stores and reads back weather and city data through WeatherSP, CitySP and SPUtils, and checks
 * how getFocusCity places the located city before the saved follow list. The helpers build
 * located-city JSON with Gson, and FollowListBean entries that all use the same province. clear()
 * removes the keys these tests write, so each test starts without them.
 */
package com.fentavo.basemodule.utils.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityWeatherSPTest {

    @After
    public void clear() {
        WeatherSP.removeHomeWeather();
        WeatherSP.removeCityWeather();
        CitySP.removeLocationCity();
        CitySP.removeFocusCity();
        SPUtils.remove("list");
        SPUtils.remove("map");
    }

    @Test
    public void emptyListsAndPlainMapValuesRoundTrip() {
        // SPUtils is opened on CitySP's file before its static list and map calls are used.
        SPUtils.getInstance(CitySP.SP_NAME);
        // An empty list saves successfully and reads back empty, not null. A one-entry map with a
        // string value reads back equal.
        assertTrue(SPUtils.putListData("list", new ArrayList<String>()));
        assertTrue(SPUtils.getListData("list", String.class).isEmpty());
        SPUtils.putHashMapData("map", Collections.singletonMap("a", "b"));
        assertEquals(Collections.singletonMap("a", "b"), SPUtils.getHashMapData("map", String.class));
    }

    private static String located(String province, String city, String district) {
        LocationCityModule m = new LocationCityModule();
        m.setProvince(province);
        m.setCity(city);
        m.setDistrict(district);
        return new Gson().toJson(m);
    }

    private static LoginModule.FollowListBean city(String city, String area, boolean location) {
        LoginModule.FollowListBean bean = new LoginModule.FollowListBean();
        bean.setProvinceName("浙江省");
        bean.setCityName(city);
        bean.setAreaName(area);
        bean.setLocation(location);
        return bean;
    }

    @Test
    public void weatherRoundTrips() {
        // Parsing a JSON array gives a typed list for setHomeWeather. Only the fields checked
        // below are filled.
        List<HomeWeatherModule> weather = new Gson().fromJson(
                "[{\"cityName\":\"杭州市\",\"today\":{\"weather\":\"晴\",\"highTem\":\"21\",\"lowTem\":\"12\"}}]",
                new TypeToken<List<HomeWeatherModule>>() { }.getType());
        WeatherSP.setHomeWeather(weather);
        WeatherSP.setCityWeather(located("浙江省", "杭州市", "西湖区"));

        assertEquals("21", WeatherSP.getHomeWeather().get(0).getToday().getHighTem());
        assertEquals("西湖区", WeatherSP.getCityWeather().getDistrict());
        // After removal getHomeWeather returns null, not an empty list.
        WeatherSP.removeHomeWeather();
        assertNull(WeatherSP.getHomeWeather());
    }

    /** The located city comes first; the saved list follows in reverse, without any saved location entry. */
    @Test
    public void focusCitiesStartWithTheLocatedCity() {
        CitySP.setLocationCity(located("浙江省", "宁波市", "鄞州区"));
        CitySP.saveCityToLocal(new ArrayList<>(Arrays.asList(
                city("杭州市", null, false), city("宁波市", "海曙区", true), city("温州市", "", false))));

        // The saved list is 杭州, 宁波 (a location entry), 温州. Reversed and without the location entry
        // it is 温州, 杭州. The located 宁波 with 鄞州区 goes in front, which gives the three names below.
        List<LoginModule.FollowListBean> list = CitySP.getFocusCity();
        List<String> names = new ArrayList<>();
        for (LoginModule.FollowListBean bean : list) {
            names.add(bean.getCityName() + bean.getAreaName());
        }
        assertEquals(Arrays.asList("宁波市鄞州区", "温州市", "杭州市"), names);
        assertTrue(list.get(0).isLocation());

        // With no located city the reversed saved list comes first, so 温州市 leads.
        CitySP.removeLocationCity();
        assertEquals("温州市", CitySP.getFocusCity().get(0).getCityName());
    }
}
