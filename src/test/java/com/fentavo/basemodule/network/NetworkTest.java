/*
 * Robolectric tests that run presenters and a raw service call over the network set up by
 * StandIn.start. Each test waits with StandIn.await until a recording view gets a result. It then
 * checks the parsed data, the number of dismissLoading calls and the latest toast text. The tests
 * cover success with parsing, a follow and unfollow round trip, a failure code from the server,
 * and a refused connection.
 */
package com.fentavo.basemodule.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.presenter.CityManagementPresenter;
import com.fentavo.basemodule.network.presenter.CityPresenter;
import com.fentavo.basemodule.network.presenter.HomePresenter;
import com.fentavo.basemodule.network.request.RequestService;
import com.fentavo.basemodule.network.retrofit.RetrofitClient;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.testing.StandIn;
import com.fentavo.testing.ToastText;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** Records what a presenter hands to its view. */
    static class Recorder {
        /**
         * Filled by showDataInfo; tests set it back to null to wait for a fresh result.
         */
        Object data;
        Object twoData;
        /**
         * A count rather than a flag, so tests can assert that loading was dismissed exactly once.
         */
        int dismissed;

        public void showDataInfo(Object data) { this.data = data; }
        public void dismissLoading() { dismissed++; }
        /**
         * Loading shows are not recorded; only dismissals matter to these checks.
         */
        public void showLoading() { }
    }

    static class OneView extends Recorder implements DataContract.View<Object> {
        @Override public void setPresenter(DataContract.Presenter presenter) { }
    }

    /**
     * Adds the second result channel that DataTwoContract views receive through showTwoDataInfo.
     */
    static class TwoView extends Recorder implements DataTwoContract.View<Object, Object> {
        @Override public void setPresenter(DataTwoContract.Presenter presenter) { }
        @Override public void showTwoDataInfo(Object data) { this.twoData = data; }
    }

    @Before
    public void setUp() {
        // The returned base URL is not needed in this class.
        StandIn.start();
    }

    private static HomeParameter.DataBean city(String province, String city, String area) {
        HomeParameter.DataBean bean = new HomeParameter.DataBean();
        bean.setProvinceName(province);
        bean.setCityName(city);
        bean.setAreaName(area);
        return bean;
    }

    @Test
    public void homeWeatherIsPostedAndParsedForEachCity() {
        OneView view = new OneView();
        HomeParameter parameter = new HomeParameter();
        parameter.setSource("home");
        // The second city has an empty area, so below it is identified by its city name.
        parameter.setData(Arrays.asList(city("广东省", "广州市", "天河区"), city("北京市", "北京市", "")));
        new HomePresenter(view, RuntimeEnvironment.getApplication()).postWeather(parameter);
        StandIn.await(() -> view.data != null);

        @SuppressWarnings("unchecked")
        List<HomeWeatherModule> list = (List<HomeWeatherModule>) view.data;
        assertEquals(2, list.size());
        // Results are checked by index, so they must come back in the same order as the cities
        // sent.
        assertEquals("天河区", list.get(0).getAreaName());
        assertEquals("北京市", list.get(1).getCityName());
        for (HomeWeatherModule m : list) {
            int high = Integer.parseInt(m.getToday().getHighTem());
            int low = Integer.parseInt(m.getToday().getLowTem());
            int now = Integer.parseInt(m.getCurrent().getTem());
            // The temperatures must parse as integers; a non-numeric value throws and fails the
            // test. The current value must lie within today's low and high.
            assertTrue(low <= now && now <= high);
            // The weather text must map to a non-zero image id through Tools.imgID.
            assertTrue(Tools.imgID(m.getToday().getWeather()) != 0);
            assertTrue(m.getTomorrow().getAirLevel().length() > 0);
        }
        // At least one dismissal is required, not exactly one.
        assertTrue(view.dismissed >= 1);
    }

    @Test
    public void followedCityShowsInThatUsersCityList() {
        OneView search = new OneView();
        new CityPresenter(search, RuntimeEnvironment.getApplication())
                .loadData(ParameterMap.getFocusCity(4242L, "浙江省", "杭州市"));
        StandIn.await(() -> search.data != null);
        assertEquals(RequestCode.successCode, ((BaseModule) search.data).code);

        TwoView view = new TwoView();
        HomeParameter parameter = new HomeParameter();
        parameter.setUserID(4242L);
        parameter.setSource("cityList");
        // A resizable list, unlike the fixed-size one Arrays.asList returns.
        parameter.setData(new ArrayList<>(Arrays.asList(city("北京市", "北京市", ""))));
        CityManagementPresenter presenter = new CityManagementPresenter(view, RuntimeEnvironment.getApplication());
        presenter.getFocusCityList(parameter);
        StandIn.await(() -> view.twoData != null);
        @SuppressWarnings("unchecked")
        List<CityManagementModule> rows = (List<CityManagementModule>) view.twoData;
        // The city sent in the parameter comes first, then the followed city.
        assertEquals(Arrays.asList("北京市", "杭州市"), Arrays.asList(rows.get(0).getCityName(), rows.get(1).getCityName()));

        // 取消关注后，列表里不再有这个城市
        view.data = null;
        view.twoData = null;
        // The same follow parameters are sent again, this time through CityManagementPresenter's
        // loadData, and only one row is expected after it.
        presenter.loadData(ParameterMap.getFocusCity(4242L, "浙江省", "杭州市"));
        StandIn.await(() -> view.data != null);
        presenter.getFocusCityList(parameter);
        StandIn.await(() -> view.twoData != null);
        assertEquals(1, ((List<?>) view.twoData).size());
    }

    @Test
    public void failureCodeDismissesTheTwoViewAndToasts() {
        TwoView view = new TwoView();
        // a city list request without its cities: the server answers 1001
        new CityManagementPresenter(view, RuntimeEnvironment.getApplication()).getFocusCityList(new HomeParameter());
        StandIn.await(() -> view.dismissed > 0);
        // On failure, loading is dismissed exactly once, no data reaches showTwoDataInfo, and the
        // message is shown as a toast.
        assertEquals(1, view.dismissed);
        assertNull(view.twoData);
        assertEquals("信息填写有误，请重新填写...", ToastText.latest());
    }

    @Test
    public void refusedConnectionShowsConnectError() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free loopback port; closing the socket right away
        // leaves nothing listening there, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // The base URL is switched only while the service is created and is restored in finally,
        // so later tests keep the original address.
        String standIn = ApiCommonConfig.baseUrl;
        ApiCommonConfig.baseUrl = "http://127.0.0.1:" + port + "/";
        RequestService dead;
        try {
            dead = RetrofitClient.RetrofitClient().create(RequestService.class);
        } finally {
            ApiCommonConfig.baseUrl = standIn;
        }
        OneView view = new OneView();
        dead.postExitLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"userID\":1}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallBackObserver<Object>(view, Tools.INT_ONE) {
                    @Override
                    public void onSuccess(BaseModule<Object> dataModule) {
                        view.showDataInfo(dataModule);
                    }
                });
        StandIn.await(() -> view.dismissed > 0);
        assertEquals(1, view.dismissed);
        assertNull(view.data);
        // A connection failure ends in exactly one dismissal, no data, and this toast.
        assertEquals("连接错误", ToastText.latest());
    }
}
