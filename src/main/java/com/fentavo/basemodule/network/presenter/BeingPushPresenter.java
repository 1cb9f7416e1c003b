/*
 * Sends a caller-built JSON string as a POST body through NetWorks.postBeingPush and hands the
 * server reply to the view. The constructor registers the presenter with its view, so the view can
 * call back into it. loadData forwards to start, which sends nothing here, so postBeingPush is the
 * only call that reaches the network.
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

public class BeingPushPresenter implements DataContract.Presenter{
    private DataContract.View view;
    private Context context;

    public BeingPushPresenter(DataContract.View view, Context context) {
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

    /**
     * The json argument is sent unchanged, so it must already be a complete JSON document.
     */
    public void postBeingPush(String json){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        view.showLoading();
        NetWorks.postBeingPush(requestBody, new CallBackObserver(view, Tools.INT_ONE) {
            @Override
            public void onSuccess(BaseModule baseModule) {
                view.showDataInfo(baseModule);
                view.dismissLoading();
            }
        });
    }
}
