/*
 * Shows the main screen as bottom tabs and runs a one-time data load. initView builds one tab per
 * MainTab constant, and each tab's click handler stores its index in selectID so a later rebuild
 * reopens the same tab. setListener creates the presenter and calls loadData only while the saved
 * account flag differs from RequestCode.success. showDataInfo saves that value, so loading repeats
 * on each launch until one response arrives. setListener also saves the agreement flag that
 * SplashActivity checks before showing its dialog.
 */
package com.fentavo.weather;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fentavo.basemodule.encapsulationclass.TabFragmentHost;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.MainPresenter;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.weather.enums.MainTab;

public class MainActivity extends BaseActivity implements DataContract.View<BaseModule> {

    /**
     * Assigned only through setPresenter, so it must already be set when setListener calls
     * loadData.
     */
    private DataContract.Presenter presenter;
    private TabFragmentHost fragmentTabHost;
    private int selectID = 0;

    @Override
    protected int getViewID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragmentTabHost = findViewById(android.R.id.tabhost);
        setFragmentTabHost();
    }

    /**
     * 初始化底部标签
     */
    private void setFragmentTabHost() {
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        fragmentTabHost.clearTab();
        if (Build.VERSION.SDK_INT > 10)
            fragmentTabHost.getTabWidget().setShowDividers(0);
        // Tabs are added in enum declaration order, so tab index i matches mainTabs[i]: Tab_01 is
        // index 0 and Tab_04 is index 1, whatever their Id values.
        MainTab[] mainTabs = MainTab.values();
        for (int i = 0; i < mainTabs.length; i++) {
            MainTab mainTab = mainTabs[i];
            TabHost.TabSpec tab = fragmentTabHost.newTabSpec(getResources()
                    .getString(mainTab.getTag()));
            View indicator = View.inflate(this, R.layout.view_main_bottom,
                    null);
            ImageView iv = indicator.findViewById(R.id.iv1);
            TextView tv = indicator.findViewById(R.id.tv1);
            iv.setImageResource(mainTab.getImageId());
            tv.setText(getResources().getString(mainTab.getTag()));
            tab.setIndicator(indicator);
            fragmentTabHost.addTab(tab, mainTab.getClazz(), mainTab.getBuilde());
        }
        // Replaces each tab view's click handling so that a click both switches tabs and updates
        // selectID. This relies on getChildAt(i) following the add order above.
        for (int i = 0; i < mainTabs.length; i++) {
            final int finalI = i;
            fragmentTabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragmentTabHost.setCurrentTab(finalI);
                    // Remembers the chosen index so a later setFragmentTabHost call reopens the
                    // same tab.
                    selectID=finalI;
                }
            });
        }
        // selectID starts at 0, so the first build opens Tab_01.
        fragmentTabHost.setCurrentTab(selectID);
    }

    @Override
    protected void setListener() {
        new MainPresenter(this, this);

        if (!UserSP.getAccount().equals(RequestCode.success)) {
            presenter.loadData(null);
        }
        UserSP.setAgreement(RequestCode.success);
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDataInfo(BaseModule mainModule) {
        UserSP.setAccount(RequestCode.success);
    }

    @Override
    public void dismissLoading() {

    }
}
