package com.fentavo.homemodel.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * @action 城市列表
 */
public class CityListAdapter extends BaseQuickAdapter<LocalCityJsonModule.DataBean, BaseViewHolder> {

    /**
     * Search text passed to Tools.matcherSearchText for every row; empty until
     * updateSearchText is called.
     */
    private String searchText="";

    public CityListAdapter(int layoutResId, @Nullable List<LocalCityJsonModule.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Takes the current search string; every visible row is rebound so its highlight follows the
     * new text.
     */
    public void updateSearchText(String searchText){
        this.searchText=searchText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalCityJsonModule.DataBean item) {
        String name = item.getProvinceZh() + "," + item.getCityZh();
        helper.setText(R.id.tv_name, Tools.matcherSearchText(mContext, name, searchText));
    }

}
