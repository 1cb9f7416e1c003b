/*
 * Draws one page-indicator dot per home weather page, white for the selected page and gray for the
 * rest. The caller moves the selection through updateSelectPosition as the pages scroll.
 */
package com.fentavo.homemodel.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * @action 首页 点
 */
public class HomePointAdapter extends BaseQuickAdapter<HomeWeatherModule, BaseViewHolder> {

    /**
     * Index compared with each row's layout position to pick the white dot; it starts on the first
     * page.
     */
    private int selectPosition=0;
    public HomePointAdapter(int layoutResId, @Nullable List<HomeWeatherModule> data) {
        super(layoutResId, data);
    }

    public void updateSelectPosition(int selectPosition){
        // Skips the full rebind when the position is unchanged, because the caller may report the
        // same page more than once.
        if (this.selectPosition!=selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWeatherModule item) {
        View view=helper.getView(R.id.v_item_point);
        if (helper.getLayoutPosition()==selectPosition){
            view.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_style));
        }else {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_point_style));
        }
    }

}
