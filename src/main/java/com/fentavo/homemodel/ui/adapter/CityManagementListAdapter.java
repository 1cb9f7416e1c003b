/*
 * Binds the rows of a managed-city list. Each row shows a place name, a weather icon that
 * Tools.imgID picks from the row's weather text, and a "high/low" temperature. A single flag, set
 * through updateShowDelete, switches every row between its weather icon and a delete button, and
 * clicks on that button go to the adapter's child-click listener. When CitySP holds a located
 * city, the row at layout position 0 takes its name from that saved city rather than from its own
 * item, and it never shows the delete button.
 */
package com.fentavo.homemodel.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * @action 城市管理
 */
public class CityManagementListAdapter extends BaseQuickAdapter<CityManagementModule, BaseViewHolder> {

    /**
     * Edit-mode flag read on every bind: false shows weather icons, true shows delete buttons.
     */
    private boolean isShowDelete = false;

    public CityManagementListAdapter(int layoutResId, @Nullable List<CityManagementModule> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinds every row, so the new mode reaches rows already on screen and not only rows bound
     * later.
     */
    public void updateShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CityManagementModule item) {
        ImageView img_weather_delete = helper.getView(R.id.img_weather_delete);
        ImageView img_weather_situation = helper.getView(R.id.img_weather_situation);
        TextView tv_address_name = helper.getView(R.id.tv_address_name);
        // Registered on each bind, so a tap on the delete icon reaches the child-click listener
        // with this row's position, even while the icon is hidden.
        helper.addOnClickListener(R.id.img_weather_delete);
        if (isShowDelete) {
            img_weather_delete.setVisibility(View.VISIBLE);
            img_weather_situation.setVisibility(View.GONE);
        } else {
            img_weather_delete.setVisibility(View.GONE);
            img_weather_situation.setVisibility(View.VISIBLE);
        }
        // 是否是定位（未存定位城市时，第 0 行也是关注的城市）
        if (helper.getLayoutPosition() == 0 && CitySP.getLocationCity() != null) {
            // Runs after the edit-mode branch and overrides it, so the located row keeps its
            // weather icon and shows no delete button even in edit mode.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_dingwei);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // here to the drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //将右侧图标资源放置到控件中
            tv_address_name.setCompoundDrawables(null, null, drawable, null);
            tv_address_name.setText(CitySP.getLocationCity().getCity() + "  " + CitySP.getLocationCity().getDistrict());
            img_weather_situation.setVisibility(View.VISIBLE);
            img_weather_delete.setVisibility(View.GONE);
        } else {
            // Clears any pin left on a recycled view that last showed the located row.
            tv_address_name.setCompoundDrawables(null, null, null, null);
            // Avoids repeating a name: city "成都" with area "成都" shows "成都", and area "锦江" shows
            // "成都  锦江".
            if (item.getCityName().equals(item.getAreaName())) {
                tv_address_name.setText(item.getCityName());
            } else {
                tv_address_name.setText(item.getCityName() + "  " + item.getAreaName());
            }
        }
        img_weather_situation.setImageDrawable(mContext.getDrawable(Tools.imgID(item.getWeather())));
        helper.setText(R.id.tv_temperature, item.getHighTem() + "/" + item.getLowTem());
    }

}
