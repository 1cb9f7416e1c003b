/*
 * Runs two city requests for one view and reports their results through the DataTwoContract.View
 * callbacks. start turns a parameter map into a JSON body for NetWorks.postNoFocusCity and passes
 * the whole reply to showDataInfo. getFocusCityList serializes a HomeParameter with Gson for
 * NetWorks.getFocusCityList and passes only the reply's data list to showTwoDataInfo. Both paths
 * show the loading state before sending and dismiss it after a success is delivered.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CityManagementPresenter implements DataTwoContract.Presenter{
    private DataTwoContract.View view;
    private Context context;

    public CityManagementPresenter(DataTwoContract.View view, Context context) {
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
        view.showLoading();
        // Each map entry becomes a top-level JSON field, so a map holding key a with value 1 is
        // sent as {"a":1}.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        view.showLoading();
        NetWorks.postNoFocusCity(requestBody, new CallBackObserver(view, Tools.INT_TWO) {
            @Override
            public void onSuccess(BaseModule baseModule) {
                view.showDataInfo(baseModule);
                view.dismissLoading();
            }
        });
    }

    public void getFocusCityList(HomeParameter homeParameter){
        view.showLoading();
        Gson gson = new Gson();
        String json = gson.toJson(homeParameter);
        Log.e("json-constellation",json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        view.showLoading();
        // The typed observer lets onSuccess read baseModule.data as a list of CityManagementModule
        // without a cast.
        NetWorks.getFocusCityList(requestBody, new CallBackObserver<List<CityManagementModule>>(view, Tools.INT_TWO) {
            @Override
            public void onSuccess(BaseModule<List<CityManagementModule>> baseModule) {
                view.showTwoDataInfo(baseModule.data);
                view.dismissLoading();
            }
        });
    }
}
