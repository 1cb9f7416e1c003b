package com.fentavo.homemodel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * @action 热门城市
 */
public class HotCityAdapter extends BaseQuickAdapter<LocalCityJsonModule.DataBean, BaseViewHolder> {

    /**
     * Not read anywhere in this adapter.
     */
    private int selectPosition=0;
    private LocationCityModule cityModule;
    private List<LoginModule.FollowListBean> followList;

    /**
     * The located city and followed cities are read once here, so later changes in CitySP are not
     * seen until a new adapter is made.
     */
    public HotCityAdapter(int layoutResId, @Nullable List<LocalCityJsonModule.DataBean> data) {
        super(layoutResId, data);
        cityModule=CitySP.getLocationCity();
        followList=CitySP.getFocusCity();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalCityJsonModule.DataBean item) {
        RelativeLayout rl_city=helper.getView(R.id.rl_city);
        TextView tv_name=helper.getView(R.id.tv_name);
        ImageView img_dingwei=helper.getView(R.id.img_dingwei);
        tv_name.setText(item.getCityZh());
        // A city counts as followed when a followed name contains its Chinese name. The plain
        // style is set first, so a recycled row keeps no selected style from another city.
        tv_name.setTextColor(mContext.getResources().getColor(R.color.color_272727));
        rl_city.setBackground(mContext.getResources().getDrawable(R.drawable.city_no_select_style));
        for (LoginModule.FollowListBean bean:followList){
            if (bean.getCityName().contains(item.getCityZh())){
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_349FFF));
                rl_city.setBackground(mContext.getResources().getDrawable(R.drawable.city_select_style));
            }
        }
        // Shows the pin only on the exact name match with the located city, if one is saved.
        if (cityModule != null && cityModule.getCity().equals(item.getCityZh())){
            img_dingwei.setVisibility(View.VISIBLE);
        }else {
            img_dingwei.setVisibility(View.GONE);
        }
    }

}
