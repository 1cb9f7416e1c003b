/*
 * Fetches the app configuration list and delivers it to a DataContract view. loadData calls start,
 * which sends the config request through NetWorks; on success it passes the APPConfigModule list
 * to showDataInfo.
 */
package com.fentavo.basemodule.network.presenter;

import android.content.Context;

import com.fentavo.basemodule.module.APPConfigModule;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.networks.CallBackObserver;
import com.fentavo.basemodule.network.networks.NetWorks;
import com.fentavo.basemodule.tools.Tools;

import java.util.List;
import java.util.Map;

public class SplashPresenter implements DataContract.Presenter {


    private DataContract.View view;
    private Context context;

    public SplashPresenter(DataContract.View view, Context context) {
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

        // No showLoading or dismissLoading call surrounds this request, unlike the other
        // presenters, so the view receives only the data.
        NetWorks.getAPPConfig(new CallBackObserver<List<APPConfigModule>>(view, Tools.INT_ONE) {
            @Override
            public void onSuccess(BaseModule<List<APPConfigModule>> baseModule) {
                SplashPresenter.this.view.showDataInfo(baseModule.data);
            }
        });

    }
}
