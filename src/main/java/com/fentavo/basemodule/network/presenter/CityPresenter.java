/*
 * Sends a follow-city request and reports the result back to a view. The constructor registers
 * itself with the view, and loadData and start do the same work. Each call builds a JSON body from
 * the map, shows loading, posts the request, and on success hands the result to the view before
 * hiding loading.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 关注城市
 */
public class CityPresenter implements DataContract.Presenter{
    private DataContract.View view;
    private Context context;

    public CityPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registering here means the view holds this presenter as soon as it is constructed.
        view.setPresenter(this);
    }

    @Override
    public void loadData(Map<String, Object> map) {
        start(map);
    }

    /**
     * Posts the map (ParameterMap.getFocusCity) to the follow endpoint; a null map sends "{}".
     */
    @Override
    public void start(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        if (null != map){
            jsonObject = new JSONObject(map);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        view.showLoading();
        NetWorks.postFocusCity(requestBody, new CallBackObserver(view, Tools.INT_ONE) {
            @Override
            public void onSuccess(BaseModule baseModule) {
                // The view receives the data first, and only then is the loading state cleared.
                view.showDataInfo(baseModule);
                view.dismissLoading();
            }
        });
    }
}
