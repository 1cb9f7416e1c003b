/*
 * Fetches weather for the home screen: postWeather serializes a HomeParameter with Gson and posts
 * it through NetWorks.postHome. It then delivers the reply's data field, a list of
 * HomeWeatherModule, to the view. The constructor registers the presenter with the view. loadData
 * forwards to start, which sends nothing, so postWeather is the method that loads the data.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter implements DataContract.Presenter{
    private DataContract.View view;
    private Context context;

    public HomePresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(Map<String, Object> map) {
        start(map);
    }

    @Override
    public void start(Map<String, Object> map) {

    }

    public void postWeather(HomeParameter homeParameter){
        Gson gson = new Gson();
        String json = gson.toJson(homeParameter);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        view.showLoading();
        // The generic observer type lets onSuccess pass the view only baseModule.data, the list
        // itself, instead of the whole reply.
        NetWorks.postHome(requestBody, new CallBackObserver<List<HomeWeatherModule>>(view, Tools.INT_ONE) {
            @Override
            public void onSuccess(BaseModule<List<HomeWeatherModule>> baseModule) {
                view.showDataInfo(baseModule.data);
                view.dismissLoading();
            }
        });
    }
}
