/*
 * Requests weather data through NetWorks.postFourtyWeather and hands the list to a DataContract
 * view. postFourtyWeather encodes a HomeParameter as JSON with Gson, shows loading, and posts the
 * body. On success it passes the data to showDataInfo before dismissing loading. loadData and
 * start send nothing.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.FourtyWeatherModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FourtyWeatherPresenter implements DataContract.Presenter {


    private DataContract.View view;
    private Context context;

    public FourtyWeatherPresenter(DataContract.View view, Context context) {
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


    public void postFourtyWeather(HomeParameter homeParameter) {
        Gson gson = new Gson();
        String content = gson.toJson(homeParameter);
        // This OkHttp create overload takes the media type first and the content string second,
        // and encodes the string with the charset named in that type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        view.showLoading();


        // The observer gets Tools.INT_ONE here, where DressPresenter passes Tools.INT_TWO for its
        // requests.
        NetWorks.postFourtyWeather(body, new CallBackObserver<List<FourtyWeatherModule>>(view, Tools.INT_ONE) {
            @Override
            public void onSuccess(BaseModule<List<FourtyWeatherModule>> bean) {
                FourtyWeatherPresenter.this.view.showDataInfo(bean.data);
                FourtyWeatherPresenter.this.view.dismissLoading();
            }
        });
    }


}
