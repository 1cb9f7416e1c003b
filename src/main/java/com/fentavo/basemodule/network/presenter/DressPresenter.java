/*
 * Sends weather requests for the dressing screen and pushes the results to a DataTwoContract view.
 * Each post method serializes a HomeParameter to JSON with Gson, wraps it as a UTF-8 JSON request
 * body, shows loading, then posts through NetWorks. On success the list goes to showDataInfo or
 * showTwoDataInfo, and loading is dismissed. The constructor registers itself with the view, so
 * the view must already exist when the presenter is built.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.DressWeatherModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 着衣
 */
public class DressPresenter implements DataTwoContract.Presenter {

    private DataTwoContract.View view;
    private Context context;

    public DressPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Hands this presenter to the view at construction, so the view can call back into it.
        view.setPresenter(this);
    }


    @Override
    public void loadData(Map<String, Object> map) {
        // Delegates to start, which is empty, so loadData sends no request here; requests come
        // only from the two post methods.
        start(map);
    }

    @Override
    public void start(Map<String, Object> map) {
    }


    public void postWeather(HomeParameter homeParameter) {
        Gson gson = new Gson();
        String content = gson.toJson(homeParameter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // Shown before the call; the success handler delivers the list and dismisses it.
        view.showLoading();
        NetWorks.postHome(body, new CallBackObserver<List<HomeWeatherModule>>(view, Tools.INT_TWO) {
            @Override
            public void onSuccess(BaseModule<List<HomeWeatherModule>> bean) {
                // Changes the caller's HomeParameter, so a later post that reuses the same object
                // serializes source as clothes.
                homeParameter.setSource("clothes");
                DressPresenter.this.view.showDataInfo(bean.data);
                DressPresenter.this.view.dismissLoading();
            }
        });
    }


    public void postTwentyFourWeather(HomeParameter homeParameter) {
        Gson gson = new Gson();
        String content = gson.toJson(homeParameter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        view.showLoading();
        // Builds the body the same way as postWeather, but types the result as DressWeatherModule
        // and routes it to showTwoDataInfo, the view's second data channel.
        NetWorks.postDressTwentyFourWeather(body, new CallBackObserver<List<DressWeatherModule>>(view, Tools.INT_TWO) {
            @Override
            public void onSuccess(BaseModule<List<DressWeatherModule>> bean) {
                DressPresenter.this.view.showTwoDataInfo(bean.data);
                DressPresenter.this.view.dismissLoading();
            }
        });
    }


}
