/*
 * Draws a row of indicator dots: the dot at the selected layout position gets a white rounded
 * background and every other dot gets a gray one. The caller moves the highlight with
 * updateSelectPosition, which rebinds every row.
 */
package com.fentavo.dressmodule.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.dressmodule.R;

import java.util.List;

public class DressPointAdapter extends BaseQuickAdapter<LoginModule.FollowListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first dot is highlighted before any update arrives.
     */
    private int selectPosition = 0;

    public DressPointAdapter(int layoutResId, List<LoginModule.FollowListBean> data) {
        super(layoutResId, data);
    }

    public void updateSelectPosition(int selectPosition){
        // Skips the full rebind when the position has not changed, so calling it with 2 twice in a
        // row redraws only once.
        if(this.selectPosition != selectPosition){
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginModule.FollowListBean item) {
        View view = helper.getView(R.id.v_item_point);
        if(helper.getLayoutPosition() == selectPosition){
            view.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_style));
        }else{
            view.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_point_style));
        }
    }
}
