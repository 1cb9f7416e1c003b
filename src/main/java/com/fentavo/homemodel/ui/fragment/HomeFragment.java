/*
 * Shows the home screen as a horizontal, snapping pager of weather pages, one per followed city,
 * with a dot indicator and an area title kept in step with the page in view. On start it draws the
 * last weather saved in WeatherSP. Each onResume posts the followed cities from CitySP to
 * HomePresenter, whose result comes back through showDataInfo, is drawn by setWeather and is saved
 * again. currentPosition is the shared page index: the scroll listener, the city-management result
 * and the share button all read or write it, and it indexes both the weather list and the followed
 * list. When CitySP holds a located city, page 0 is treated as that city.
 */
package com.fentavo.homemodel.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.module.ShareModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.HomePresenter;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.ui.view.dialog.DialogShare;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.basemodule.utils.sp.WeatherSP;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.ui.activity.CityManagementActivity;
import com.fentavo.homemodel.ui.adapter.HomePointAdapter;
import com.fentavo.homemodel.ui.adapter.HomeWeatherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @action 首页
 */
public class HomeFragment extends BaseFragment implements DialogShare.onTermsOnClick, DataContract.View<List<HomeWeatherModule>> {

    @BindView(R.id.rv_home_point)
    RecyclerView rv_home_point;
    @BindView(R.id.rv_home_weather)
    RecyclerView rv_home_weather;
    @BindView(R.id.tv_area)
    TextView tv_area;
    private HomePointAdapter pointAdapter;
    private HomeWeatherAdapter weatherAdapter;
    private HomePresenter homePresenter;
    private DialogLoading dialogLoading;
    private DataContract.Presenter presenter;
    /**
     * The list bound to both adapters; it stays null until the first non-empty result, and
     * showLoading and the share button test for that.
     */
    private List<HomeWeatherModule> weatherLists;
    /**
     * Index of the page in view. It starts at 0, and setWeather scrolls back to it after each new
     * result.
     */
    private int currentPosition = 0;
    private DialogShare dialogShare;
    private HomeParameter homeParameter;
    /**
     * Read once, when the fragment object is built, so a located city saved later is seen only by
     * a new instance.
     */
    LocationCityModule cityModule = CitySP.getLocationCity();
    /**
     * Reloaded from CitySP in onResume and onActivityResult.
     */
    List<LoginModule.FollowListBean> followListBean = null;

    @Override
    protected int getViewID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager pointManager = new LinearLayoutManager(getActivity());
        pointManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both adapters start with no data; their pages arrive through setWeather.
        pointAdapter = new HomePointAdapter(R.layout.view_item_home_point, null);
        rv_home_point.setHasFixedSize(true);
        rv_home_point.setLayoutManager(pointManager);
        // PagerSnapHelper makes each fling settle on a single item, so the first attached child is
        // the whole page in view once scrolling stops.
        new PagerSnapHelper().attachToRecyclerView(rv_home_point);
        rv_home_point.setAdapter(pointAdapter);

        LinearLayoutManager weatherManager = new LinearLayoutManager(getActivity());
        weatherManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        weatherAdapter = new HomeWeatherAdapter(R.layout.view_home, null);
        rv_home_weather.setHasFixedSize(true);
        rv_home_weather.setLayoutManager(weatherManager);
        new PagerSnapHelper().attachToRecyclerView(rv_home_weather);
        rv_home_weather.setAdapter(weatherAdapter);

        // The location icon is built once here and reused by the scroll listener whenever page 0
        // is the located city.
        Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_home_location);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //将右侧图标资源放置到控件中
        tv_area.setCompoundDrawables(null, null, drawable, null);
        rv_home_weather.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skips the update when the view is gone or no page is attached yet, so
                // getChildAt(0) below has a child to read.
                if (rv_home_weather != null && rv_home_weather.getChildCount() > 0) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Takes the first attached child as the current page, which holds only
                        // here, when the list rests snapped on one full-width page; while settling,
                        // currentPosition keeps the page that the scroll is going to.
                        currentPosition = ((RecyclerView.LayoutParams) rv_home_weather.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                        // Keeps the dots in step with the page just settled on or dragged from.
                        pointAdapter.updateSelectPosition(currentPosition);
                        // Page 0 is the located city, shown with the location icon and "city
                        // district"; other pages, and page 0 when no located city is saved, show
                        // the area name, or the city name when the area is empty or equal to it.
                        if (currentPosition > 0 || cityModule == null) {
                            tv_area.setCompoundDrawables(null, null, null, null);
                            // Title choice, for example: city "成都" with area "锦江" shows "锦江"; area
                            // "" shows "成都"; area "成都" also shows "成都".
                            if (weatherLists.get(currentPosition).getCityName().equals(weatherLists.get(currentPosition).getAreaName())) {
                                tv_area.setText(weatherLists.get(currentPosition).getCityName());
                            } else {
                                if (weatherLists.get(currentPosition).getAreaName().equals("")) {
                                    tv_area.setText(weatherLists.get(currentPosition).getCityName());
                                } else {
                                    tv_area.setText(weatherLists.get(currentPosition).getAreaName());
                                }
                            }
                        } else {
                            tv_area.setCompoundDrawables(null, null, drawable, null);
                            tv_area.setText(cityModule.getCity() + "  " + cityModule.getDistrict());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Draws the saved weather before any network reply, so the pager is not blank at first;
        // setWeather ignores a null or empty list.
        setWeather(WeatherSP.getHomeWeather());
        if (cityModule!=null){
            tv_area.setText(cityModule.getCity() + "  " + cityModule.getDistrict());
        }
        // onResume calls postWeather on this presenter, so it must exist by the first onResume.
        homePresenter = new HomePresenter(this, getActivity());
        dialogLoading = new DialogLoading(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so cities added or removed in city management are fetched on
        // return. With no saved followed list, no request is sent.
        followListBean = CitySP.getFocusCity();
        if (followListBean == null) {
            return;
        }
        homeParameter = new HomeParameter();
        homeParameter.setUserID(UserSP.getUserId());
        homeParameter.setSource("home");
        List<HomeParameter.DataBean> lst = new ArrayList<>();
        // One DataBean per followed city, in the followed list's order, which sets the order of
        // the returned pages.
        for (int i = 0; i < followListBean.size(); i++) {
            HomeParameter.DataBean dataBean = new HomeParameter.DataBean();
            dataBean.setProvinceName(followListBean.get(i).getProvinceName());
            dataBean.setCityName(followListBean.get(i).getCityName());
            dataBean.setAreaName(followListBean.get(i).getAreaName());
            lst.add(dataBean);
        }
        homeParameter.setData(lst);
        homePresenter.postWeather(homeParameter);
    }

    @OnClick({R.id.ll_home_area, R.id.img_share})
    public void onViewClick(View v) {
        int id = v.getId();
        // Opens city management with request code Tools.INT_ONE; onActivityResult handles the page
        // chosen there.
        if (id == R.id.ll_home_area) {
            Intent intent = new Intent(getActivity(), CityManagementActivity.class);
            intent.putExtra("EnterInto", "home");
            startActivityForResult(intent, Tools.INT_ONE);
        } else if (id == R.id.img_share) {
            // Nothing has been shown yet, so there is no page to share.
            if (weatherLists == null) {
                return;
            }
            ShareModule shareModule = new ShareModule();
            HomeWeatherModule weatherModule = weatherLists.get(currentPosition);
            shareModule.setWeatherC(weatherModule.getCurrent().getTem());
            if (weatherModule.getToday() != null) {
                shareModule.setWeatherState(weatherModule.getToday().getAirLevel());
            }
            shareModule.setWet("湿度" + weatherModule.getCurrent().getWet());
            shareModule.setWeatherQuality(weatherModule.getCurrent().getAirLevel());

            // When the page belongs to the located city, the share uses the fuller location data,
            // including the address; with no located city saved, every page uses its own names.
            if (cityModule != null && cityModule.getCity().contains(weatherModule.getCityName())) {
                // Matching works by containment, so a located city "成都市" matches a page named
                // "成都". Only this branch sets an address.
                shareModule.setAddress(cityModule.getAdress());
                shareModule.setProvince(cityModule.getProvince());
                shareModule.setCity(cityModule.getCity());
                shareModule.setDistrict(cityModule.getDistrict());
            } else {
                shareModule.setProvince(weatherModule.getProvinceName());
                shareModule.setCity(weatherModule.getCityName());
                shareModule.setDistrict(weatherModule.getAreaName());
            }

            // The dialog calls back onUseClick and onSaveSuccess on this fragment to show and hide
            // the loading dialog.
            dialogShare = new DialogShare(getActivity(), this, shareModule);
            dialogShare.show();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.color_046F93)
                .navigationBarColor(R.color.color_046F93)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(this)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned intent is handled, and a missing position extra
        // falls back to Tools.INT_ZERO.
        if (requestCode == Tools.INT_ONE && data != null) {
            currentPosition = data.getIntExtra(Tools.SELECT_POSITION, Tools.INT_ZERO);
            LogUtils.e(resultCode + "****" + currentPosition + "****" + requestCode);
            // When the scroll comes to rest, the scroll listener reads the page in view and
            // recomputes currentPosition, the dots and the title from it.
            rv_home_weather.smoothScrollToPosition(currentPosition);
            rv_home_point.smoothScrollToPosition(currentPosition);
            followListBean = CitySP.getFocusCity();
            // Indexes the followed list with the same position as the weather pages, so both lists
            // must keep one order with the located city at 0 (when one is saved).
            if (currentPosition > 0 || cityModule == null) {
                if (followListBean.get(currentPosition).getAreaName().equals("")) {
                    tv_area.setText(followListBean.get(currentPosition).getCityName());
                } else {
                    tv_area.setText(followListBean.get(currentPosition).getAreaName());
                }
            } else {
                tv_area.setText(cityModule.getCity() + "  " + cityModule.getDistrict());
            }
        }

    }

    @Override
    public void showLoading() {
        // The blocking dialog appears only on the first load; later refreshes run while the
        // current pages stay on screen.
        if (weatherLists==null) {
            dialogLoading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Dismissed on every call, whether or not showLoading displayed it.
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Saving the result lets the next start draw it at once through setListener.
     */
    @Override
    public void showDataInfo(List<HomeWeatherModule> result) {
        setWeather(result);
        WeatherSP.setHomeWeather(result);
    }

    private void setWeather(List<HomeWeatherModule> result) {
        if (result == null) {
            return;
        }
        // An empty result leaves the pages already shown in place.
        if (result.size() <= 0) {
            return;
        }
        // Dots appear only for two or more pages; with one page the point adapter keeps whatever
        // data it held before.
        if (result.size() > 1) {
            rv_home_point.setVisibility(View.VISIBLE);
            pointAdapter.setNewData(result);
        } else {
            rv_home_point.setVisibility(View.GONE);
        }
        weatherLists = result;
        weatherAdapter.setNewData(result);
        // Returns to the kept page after the data is replaced, so a refresh while on page 2 stays
        // on page 2.
        rv_home_weather.smoothScrollToPosition(currentPosition);
        rv_home_point.smoothScrollToPosition(currentPosition);
    }

    @Override
    public void onUseClick() {
        // Started when the share dialog begins its work; onSaveSuccess closes both dialogs.
        dialogLoading.show();
    }

    @Override
    public void onSaveSuccess() {
        dialogShare.dismiss();
        dialogLoading.dismiss();
    }

}
