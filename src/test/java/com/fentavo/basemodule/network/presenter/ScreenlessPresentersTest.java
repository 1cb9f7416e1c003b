/*
 * Robolectric tests for presenters whose views show only a loading state and a result. A recording
 * View keeps the presenter passed to setPresenter, the last data, and whether loading is showing.
 * Each test sends one request to the address from StandIn.start, waits for data, and checks the
 * result code or message, or the parsed config list.
 */
package com.fentavo.basemodule.network.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentavo.basemodule.module.APPConfigModule;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.ParameterMap;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.testing.StandIn;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenlessPresentersTest {

    /** What a presenter hands to its view. */
    static class View implements DataContract.View<Object> {
        DataContract.Presenter presenter;
        Object data;
        boolean loading;

        /**
         * MinePresenter's constructor must call this, or view.presenter is null in mineLogsOut.
         */
        @Override public void setPresenter(DataContract.Presenter presenter) { this.presenter = presenter; }
        @Override public void showDataInfo(Object data) { this.data = data; }
        @Override public void dismissLoading() { loading = false; }
        @Override public void showLoading() { loading = true; }
    }

    private String url;

    @Before
    public void setUp() {
        url = StandIn.start();
    }

    @Test
    public void mineLogsOut() {
        View view = new View();
        // The instance is not kept here; the test reaches it through the view.
        new MinePresenter(view, RuntimeEnvironment.getApplication());
        view.presenter.loadData(ParameterMap.getExitLogin(7L));
        // showLoading has run by the time loadData returns, before any response.
        assertTrue(view.loading);
        StandIn.await(() -> view.data != null);
        assertEquals(RequestCode.successCode, ((BaseModule<?>) view.data).code);
        // Loading is off again once the result has arrived.
        assertEquals(false, view.loading);
    }

    @Test
    public void pushSettingsArePosted() {
        View view = new View();
        new BeingPushPresenter(view, RuntimeEnvironment.getApplication())
                .postBeingPush("{\"userID\":7,\"morningPush\":1}");
        StandIn.await(() -> view.data != null);
        assertEquals(RequestCode.success, ((BaseModule<?>) view.data).message);
        assertEquals(false, view.loading);
    }

    @Test
    public void splashGetsTheConfigList() {
        View view = new View();
        // The splash request is sent with a null parameter.
        new SplashPresenter(view, RuntimeEnvironment.getApplication()).loadData(null);
        StandIn.await(() -> view.data != null);
        @SuppressWarnings("unchecked")
        List<APPConfigModule> list = (List<APPConfigModule>) view.data;
        assertEquals("privacyPolicy", list.get(0).getEvent());
        // The config content is built from the same base URL that StandIn.start returned.
        assertEquals(url + "privacyPolicy", list.get(0).getContent());
        assertEquals(1, list.get(1).getStatus());
    }
}
