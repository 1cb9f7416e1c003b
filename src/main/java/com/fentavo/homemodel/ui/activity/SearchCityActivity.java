/*
 * Lets the user pick a city to follow, either from two fixed grids of hot cities and hot scenes or
 * by searching a bundled city.json list by Chinese city or province name. initView parses the JSON
 * and builds the three adapters. setListener then creates the presenter and loading dialog and
 * attaches the click and text listeners, so it needs the adapters from initView to exist first.
 * Every pick sets dataBean and isAddArea and calls saveCityToLocalAndJump. That method appends the
 * city to the followed list kept in CitySP unless it is already there, reports it to the server
 * when a token exists, and finishes with the city's index in that list.
 */
package com.fentavo.homemodel.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fentavo.basemodule.enums.TextEnums;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.ParameterMap;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.CityPresenter;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.ReadLocalJsonUtils;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.ui.adapter.CityListAdapter;
import com.fentavo.homemodel.ui.adapter.HotCityAdapter;
import com.fentavo.homemodel.ui.adapter.HotSceneAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市页面
 */
public class SearchCityActivity extends BaseActivity implements DataContract.View<BaseModule> {

    @BindView(R.id.et_seach)
    EditText et_seach;

    @BindView(R.id.ll_search_null)
    LinearLayout ll_search_null;
    @BindView(R.id.ll_city_hot)
    LinearLayout ll_city_hot;

    @BindView(R.id.rv_hot_city)
    RecyclerView rv_hot_city;
    @BindView(R.id.rv_hot_scene)
    RecyclerView rv_hot_scene;

    @BindView(R.id.rv_city_list)
    RecyclerView rv_city_list;
    /**
     * 热门城市适配器
     */
    private HotCityAdapter hotCityAdapter;

    /**
     * Parsed once from city.json in initView. It is the only source the search scans.
     */
    private LocalCityJsonModule cityJsonModules;
    /**
     * 热门场景适配器
     */
    private HotSceneAdapter hotSceneAdapter;

    /**
     * 城市列表适配器
     */
    private CityListAdapter cityListAdapter;
    /**
     * 最终显示城市列表
     */
    private List<LocalCityJsonModule.DataBean> dataBeanList=new ArrayList<>();

    /**
     * True while the current query has no match yet. onTextChanged resets it, and afterTextChanged
     * clears it on the first hit.
     */
    private boolean isShowNullCity=true;

    /**
     * The item last tapped. Each click listener sets it before calling saveCityToLocalAndJump,
     * which reads it.
     */
    private LocalCityJsonModule.DataBean dataBean=null;

    /**
     * Built in setListener with this activity as its view. loadData is called on presenter, which
     * is assigned only through setPresenter.
     */
    private CityPresenter cityPresenter;
    private DataContract.Presenter presenter;
    private DialogLoading dialogLoading;

    /**
     * True only for a pick from the search list. It makes the followed entry use the leader city
     * as city and the picked name as area. Hot picks store the picked name as city with an empty
     * area.
     */
    private boolean isAddArea=false;
    /**
     * 关注城市缓存
     */

    private List<LoginModule.FollowListBean> followList=CitySP.getFocusCity();
    @Override
    protected int getViewID() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initView() {
        Gson gson = new Gson();
        String json = new ReadLocalJsonUtils().cityJson(this, "city.json");
        // An empty or malformed file makes cityJsonModules unusable, and the search in
        // afterTextChanged depends on it.
        cityJsonModules = gson.fromJson(json, LocalCityJsonModule.class);

        hotCityAdapter=new HotCityAdapter(R.layout.view_item_hot, TextEnums.cityList());
        // Three items per row; the scene grid below uses the same three-column layout.
        rv_hot_city.setLayoutManager(new GridLayoutManager(this, 3));
        rv_hot_city.setAdapter(hotCityAdapter);

        hotSceneAdapter = new HotSceneAdapter(R.layout.view_item_hot, TextEnums.scenesList());
        rv_hot_scene.setLayoutManager(new GridLayoutManager(this, 3));
        rv_hot_scene.setAdapter(hotSceneAdapter);

        // Starts with no data; rows arrive only through setNewData after a matching search.
        cityListAdapter=new CityListAdapter(R.layout.view_item_list_city,null);
        rv_city_list.setLayoutManager(new LinearLayoutManager(this));
        rv_city_list.setAdapter(cityListAdapter);


    }

    @Override
    protected void setListener() {
        cityPresenter=new CityPresenter(this,this);
        // Created here rather than in initView, so showLoading and dismissLoading work only after
        // setListener has run.
        dialogLoading = new DialogLoading(this);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataBean = (LocalCityJsonModule.DataBean) adapter.getData().get(position);
                // A hot city is stored as its own city with an empty area.
                isAddArea=false;
                saveCityToLocalAndJump();
            }
        });
        hotSceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataBean = (LocalCityJsonModule.DataBean) adapter.getData().get(position);
                isAddArea=false;
                saveCityToLocalAndJump();
            }
        });
        cityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                dataBean = (LocalCityJsonModule.DataBean) adapter.getData().get(position);
                isAddArea=true;
                saveCityToLocalAndJump();
            }
        });
        et_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged, so every edit rebuilds the result list from
                // scratch. The adapter shows this same list, so it is told at once, else an
                // emptied query leaves rows that no longer exist.
                isShowNullCity=true;
                dataBeanList.clear();
                cityListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query only re-shows the hot section; the result list was already
                // emptied in onTextChanged.
                if (s.toString().length() > 0) {
                    ll_city_hot.setVisibility(View.GONE);
                    for (int i = 0; i < cityJsonModules.getData().size(); i++) {
                        // Substring match on either name, so a query that is part of a province
                        // name lists every city of that province, in file order.
                        if (cityJsonModules.getData().get(i).getCityZh().contains(s.toString()) || cityJsonModules.getData().get(i).getProvinceZh().contains(s.toString())) {
                            isShowNullCity=false;
                            dataBeanList.add(cityJsonModules.getData().get(i));
                        }
                    }
                    if (isShowNullCity) {
                        ll_search_null.setVisibility(View.VISIBLE);
                        rv_city_list.setVisibility(View.GONE);


                    } else {
                        ll_search_null.setVisibility(View.GONE);
                        rv_city_list.setVisibility(View.VISIBLE);
                        cityListAdapter.setNewData(dataBeanList);
                        // Passes the current query to the adapter along with the new rows.
                        cityListAdapter.updateSearchText(s.toString());
                    }

                } else {
                    ll_city_hot.setVisibility(View.VISIBLE);

                }

            }

        });


    }

    /**
     * Closing this way sets no result, unlike a pick.
     */
    @OnClick({R.id.tv_close})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_close:
                finish();
                break;
        }
    }
    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showDataInfo(BaseModule baseModule) {
        // Any code other than the success code shows the server's message instead of the success
        // text.
        if (baseModule.code== RequestCode.successCode){
            ToastUtils.showToastDefault(SearchCityActivity.this,"关注成功");
        }else {
            ToastUtils.showToastDefault(SearchCityActivity.this,baseModule.message);
        }
    }
    private void saveCityToLocalAndJump() {
        // Stays true unless a stored entry matches on city, province and, for a search pick, area.
        boolean isNewCity=true;
        // A pick from the search list is stored under its leader city with itself as the area,
        // so it is matched by those names.
        String cityName=isAddArea?dataBean.getLeaderZh():dataBean.getCityZh();
        for (int i=0;i<followList.size();i++){
            // City and province must be equal, so a followed city whose name only contains the
            // picked name does not count as already followed.
            if (followList.get(i).getCityName().equals(cityName)&&followList.get(i).getProvinceName().equals(dataBean.getProvinceZh())&&(!isAddArea||followList.get(i).getAreaName().equals(dataBean.getCityZh()))){
                isNewCity=false;
            }
        }
        if (isNewCity){
            LoginModule.FollowListBean followListBean=new LoginModule.FollowListBean();
            if (dataBean!=null){
                if (isAddArea){
                    followListBean.setProvinceName(dataBean.getProvinceZh());
                    followListBean.setCityName(dataBean.getLeaderZh());
                    followListBean.setAreaName(dataBean.getCityZh());
                }else {
                    followListBean.setProvinceName(dataBean.getProvinceZh());
                    followListBean.setCityName(dataBean.getCityZh());
                    followListBean.setAreaName("");
                }

            }
            // The whole list, old entries plus the new one, is written back in one call.
            followList.add(followListBean);
            CitySP.saveCityToLocal(followList);
            //如果已登录，则调取关注城市接口
            if (!UserSP.getToken().equals("")){
                // Sends the picked name from getCityZh, which for a search pick is the area rather
                // than the stored leader city.
                presenter.loadData(ParameterMap.getFocusCity(UserSP.getUserId(),dataBean.getProvinceZh(),dataBean.getCityZh()));
            }

        }
        // Re-read so the index below refers to the list as stored, not to the in-memory copy.
        followList = CitySP.getFocusCity();
        LogUtils.e("存储城市数据："+new Gson().toJson(followList));

        int selectPosition=0;
        // This is an exact match on the city name (and the area for a search pick), and the last
        // match wins. If nothing matches, position 0 is returned.
        for (int i=0;i<followList.size();i++){
            // Province is not compared here. For example, with stored cities [X, Y] and a hot pick
            // of Y, selectPosition becomes 1.
            if (followList.get(i).getCityName().equals(cityName)&&(!isAddArea||followList.get(i).getAreaName().equals(dataBean.getCityZh()))){
                selectPosition=i;
            }
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView can return null when the window has no decor yet, so hiding the keyboard
        // is skipped then.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
        Intent intent = new Intent();
        intent.putExtra(Tools.SELECT_POSITION,selectPosition);
        // The caller gets result code Tools.INT_ONE with the index under Tools.SELECT_POSITION.
        setResult(Tools.INT_ONE, intent);
        finish();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
