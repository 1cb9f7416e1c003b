/*
 * Lists hot scenic spots by their leader name and gives the blue selected style to each spot whose
 * city appears among the user's followed cities. The followed list is read from CitySP once, in
 * the constructor, so follows made later show up only in a newly built adapter.
 */
package com.fentavo.homemodel.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * @action 热门景区列表
 */
public class HotSceneAdapter extends BaseQuickAdapter<LocalCityJsonModule.DataBean, BaseViewHolder> {

    /**
     * Snapshot of the followed cities taken at construction; each bind scans all of it.
     */
    private List<LoginModule.FollowListBean> followList;

    public HotSceneAdapter(int layoutResId, @Nullable List<LocalCityJsonModule.DataBean> data) {
        super(layoutResId, data);
        followList = CitySP.getFocusCity();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalCityJsonModule.DataBean item) {
        RelativeLayout rl_city = helper.getView(R.id.rl_city);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getLeaderZh());
        boolean isFollowed = false;
        // A spot counts as followed when any followed city name contains its Chinese city name, so
        // "杭州市" matches "杭州". The scan stops at the first match.
        for (LoginModule.FollowListBean bean : followList) {
            if (bean.getCityName().contains(item.getCityZh())) {
                isFollowed = true;
                break;
            }
        }
        // Both branches set the colour and the background, so a recycled row keeps no style from
        // the spot it showed before.
        if (isFollowed) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_349FFF));
            rl_city.setBackground(mContext.getResources().getDrawable(R.drawable.city_select_style));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_272727));
            rl_city.setBackground(mContext.getResources().getDrawable(R.drawable.city_no_select_style));
        }
    }

}
