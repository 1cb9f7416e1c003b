/*
 * Lists the user's followed cities, lets the user unfollow them, and returns a chosen city's
 * position to the screen that started it. On each resume the stored follow list becomes a request,
 * and showTwoDataInfo replaces the adapter rows with the city list it receives. Tapping a row, or
 * picking a city on the search screen, sets result code Tools.INT_ONE with the position and
 * finishes. Deleting a row edits followList, the adapter and local storage directly when no token
 * is stored; otherwise an unfollow request is sent, and the row is removed only on a success
 * reply. followList and the adapter rows share one index, so they must stay in the same order.
 */
package com.fentavo.homemodel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.ParameterMap;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.network.presenter.CityManagementPresenter;
import com.fentavo.basemodule.tools.ARoutePath;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.R2;
import com.fentavo.homemodel.ui.adapter.CityManagementListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under ROUTE_APP_CITY_MANAGEMENT so it can be opened by path.
 */
@Route(path = ARoutePath.ROUTE_APP_CITY_MANAGEMENT)
public class CityManagementActivity extends BaseActivity implements DataTwoContract.View<BaseModule, List<CityManagementModule>> {
    private DataTwoContract.Presenter presenter;
    /**
     * Presenter for the list request made in onResume, while each unfollow request gets its own
     * presenter instead.
     */
    private CityManagementPresenter managementPresenter;
    private CityManagementListAdapter cityListAdapter;
    private DialogLoading dialogLoading;

    @BindView(R2.id.img_close)
    ImageView img_close;
    @BindView(R2.id.img_city_edit)
    ImageView img_city_edit;
    @BindView(R2.id.tv_seach)
    TextView tv_seach;

    @BindView(R2.id.rv_city_list)
    RecyclerView rv_city_list;

    private int requestCode =Tools.INT_ONE;
    /**
     * Static, so the value last read in initView is shared by every instance of this class.
     */
    public static String EnterInto;
    /**
     * Passed to the adapter on the next edit tap and then flipped, so the first tap sends true.
     */
    private boolean isShowDelete = true;
    private List<CityManagementModule> cityManagementModules;
    private HomeParameter homeParameter;

    /**
     * Read from local storage when the activity is built and reread on every resume.
     */
    private List<LoginModule.FollowListBean> followList = CitySP.getFocusCity();
    /**
     * Written by a delete tap and, when logged in, reset by each unfollow reply before
     * showDataInfo reads it.
     */
    private int selectPosition = 0;


    @Override
    protected int getViewID() {
        return R.layout.activity_city_management;
    }

    @Override
    protected void initView() {
        // Expects the starting intent to carry extras, and stores the value in the static
        // EnterInto.
        EnterInto = getIntent().getExtras().getString("EnterInto");
        // Starts with no rows, which showTwoDataInfo supplies later.
        cityListAdapter = new CityManagementListAdapter(R.layout.view_item_city_list, null);
        rv_city_list.setLayoutManager(new LinearLayoutManager(this));
        rv_city_list.setAdapter(cityListAdapter);

    }

    @Override
    protected void setListener() {
        // onResume calls this presenter, so it must exist before the first resume.
        managementPresenter = new CityManagementPresenter(this, this);
        dialogLoading = new DialogLoading(this);

        cityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Returns the tapped row's position under Tools.SELECT_POSITION with result code
                // Tools.INT_ONE.
                Intent intent = new Intent();
                intent.putExtra(Tools.SELECT_POSITION, position);
                setResult(Tools.INT_ONE, intent);
                finish();
            }
        });

        cityListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.img_weather_delete){
                    // The row to remove; a logged-in tap keeps its own city for its reply below.
                    selectPosition = position ;
                    //取消关注页面类型 未登录
                    if (UserSP.getToken().equals("")){
                        // Uses the same index in followList as in the adapter, then saves the
                        // shortened list.
                        followList.remove(followList.get(selectPosition));
                        cityListAdapter.remove(selectPosition);
                        CitySP.saveCityToLocal(followList);
                        ToastUtils.showToastDefault(CityManagementActivity.this, "取消关注成功");
                    }else{
                        // Logged in: only send the unfollow request; the row is removed later in
                        // showDataInfo if the request succeeds. Each request has its own view that
                        // holds the tapped city, so its reply removes that city's row even when
                        // other rows were tapped or removed meanwhile.
                        final CityManagementModule tapped = cityManagementModules.get(position);
                        // The request carries the user id plus the tapped row's province and city
                        // names.
                        new CityManagementPresenter(new DataTwoContract.View<BaseModule, Object>() {
                            public void setPresenter(DataTwoContract.Presenter presenter) {}
                            public void showDataInfo(BaseModule data) {
                                // For rows A, B, C, tapping B then C sends two requests. B's reply
                                // finds B at 1 and removes it, leaving A, C, and C's reply then
                                // finds C at 1, not at its old 2.
                                selectPosition = cityListAdapter.getData().indexOf(tapped);
                                // An index of -1 means the city is no longer listed, so the reply
                                // is dropped and no other row is removed.
                                if (selectPosition >= 0) CityManagementActivity.this.showDataInfo(data);
                            }
                            public void showTwoDataInfo(Object data) {}
                            // Loading callbacks are forwarded so the activity's own loading
                            // methods handle both kinds of request.
                            public void dismissLoading() { CityManagementActivity.this.dismissLoading(); }
                            public void showLoading() { CityManagementActivity.this.showLoading(); }
                        }, CityManagementActivity.this).loadData(ParameterMap.getFocusCity(
                                UserSP.getUserId(), cityManagementModules.get(position).getProvinceName(),
                                cityManagementModules.get(position).getCityName()));
                    }
                    // Runs on both paths, so when logged in it redraws the list before any reply
                    // has removed the row.
                    cityListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @OnClick({R2.id.img_close, R2.id.img_city_edit, R2.id.tv_seach})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            finish();
        } else if (id == R.id.img_city_edit) {
            // The first tap passes true and the next passes false, alternating what
            // updateShowDelete receives.
            cityListAdapter.updateShowDelete(isShowDelete);
            if (isShowDelete) {
                isShowDelete = false;
            } else {
                isShowDelete = true;
            }
        } else if (id == R.id.tv_seach) {
            // Search results come back in onActivityResult under request code Tools.INT_ONE.
            Intent intent = new Intent(CityManagementActivity.this, SearchCityActivity.class);
            startActivityForResult(intent,Tools.INT_ONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, and the result code is ignored.
        if (requestCode==Tools.INT_ONE&&data!=null){
            Intent intent = new Intent();
            // Forwards the search screen's chosen position, or Tools.INT_ZERO if none was set, and
            // then closes this screen too.
            intent.putExtra(Tools.SELECT_POSITION, data.getIntExtra(Tools.SELECT_POSITION,Tools.INT_ZERO));
            setResult(Tools.INT_ONE, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built fresh on each resume so it reflects follows changed while the screen was hidden.
        homeParameter = new HomeParameter();
        homeParameter.setUserID(UserSP.getUserId());
        homeParameter.setSource("cityList");
        followList = CitySP.getFocusCity();
        // With no stored follows, no request is made and the list keeps its current rows.
        if (followList==null){return;}
        List<HomeParameter.DataBean> dataBeans = new ArrayList<>();
        // Builds one DataBean per followed city, in followList order, carrying its province, city
        // and area names.
        for (int i = 0; i < followList.size(); i++) {
            HomeParameter.DataBean dataBean = new HomeParameter.DataBean();
            dataBean.setProvinceName(followList.get(i).getProvinceName());
            dataBean.setCityName(followList.get(i).getCityName());
            dataBean.setAreaName(followList.get(i).getAreaName());
            dataBeans.add(dataBean);
        }
        homeParameter.setData(dataBeans);
        // Sends the follow list together with source cityList and the current user id.
        managementPresenter.getFocusCityList(homeParameter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(BaseModule baseModule) {
        // Only a code equal to RequestCode.successCode removes the row, and any other code shows
        // the server's message and leaves the list unchanged.
        if (baseModule.code == RequestCode.successCode) {
            ToastUtils.showToastDefault(this, "取消关注成功");
            // selectPosition is the row of the city that this reply's request was sent for.
            followList.remove(followList.get(selectPosition));
            // Adapter, followList and storage are updated together so they keep the same order.
            cityListAdapter.remove(selectPosition);
            CitySP.saveCityToLocal(followList);
            LogUtils.e("移除数据："+new Gson().toJson(followList));
        } else {
            ToastUtils.showToastDefault(this, baseModule.message);
        }
    }

    @Override
    public void showTwoDataInfo(List<CityManagementModule> data) {
        // Kept so delete taps can read a row's province and city by position.
        cityManagementModules = data;
        LogUtils.e(cityManagementModules.toString());
        cityListAdapter.setNewData(cityManagementModules);
    }
}
