/*
 * Submits user feedback: postProble serializes a FeedBackParameter with Gson, posts it through
 * NetWorks.postFeedBack, and gives the whole BaseModule reply to the view. The constructor
 * registers the presenter with its view. loadData only forwards to start, which sends nothing, so
 * feedback reaches the server only through postProble.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.FeedBackParameter;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackPresenter implements DataContract.Presenter{
    private DataContract.View view;
    private Context context;

    public FeedBackPresenter(DataContract.View view, Context context) {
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

    public void postProble(FeedBackParameter feedBackParameter){
        Gson gson = new Gson();
        // Gson writes the parameter object's fields as JSON properties, using the field names as
        // keys.
        String json = gson.toJson(feedBackParameter);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        view.showLoading();
        NetWorks.postFeedBack(requestBody, new CallBackObserver(view, Tools.INT_ONE) {
            @Override
            public void onSuccess(BaseModule baseModule) {
                // The view receives the reply before the loading state is dismissed.
                view.showDataInfo(baseModule);
                view.dismissLoading();
            }
        });
    }
}
