/*
 * Binds each full-width home page from one HomeWeatherModule: current conditions, today's and
 * tomorrow's forecasts with an air-quality badge each, and a date line. The current, today and
 * tomorrow parts are each bound only when present, so a missing part leaves whatever text the
 * reused view showed before. The date and lunar texts come from DatesUtil and a new LunarDate, not
 * from the item, so they are the same on every page.
 */
package com.fentavo.homemodel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.utils.DatesUtil;
import com.fentavo.basemodule.utils.LunarDate;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * @action 首页天气
 */
public class HomeWeatherAdapter extends BaseQuickAdapter<HomeWeatherModule, BaseViewHolder> {

    public HomeWeatherAdapter(int layoutResId, @Nullable List<HomeWeatherModule> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWeatherModule item) {
        TextView tv_today_state=helper.getView(R.id.tv_today_state);
        TextView tv_tomorrow_state=helper.getView(R.id.tv_tomorrow_state);
        // Today's badge is hidden when its air level is empty; "优" gets green, "良" yellow and
        // other levels the layout's plain #5A000000, so a recycled view keeps no other page's
        // colour.
        if (item.getToday()!=null) {
            if (item.getToday().getAirLevel().equals("")){
                tv_today_state.setVisibility(View.GONE);
            }else {
                tv_today_state.setVisibility(View.VISIBLE);
                if (item.getToday().getAirLevel().contains("优")) {
                    tv_today_state.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_style));
                } else if (item.getToday().getAirLevel().contains("良")) {
                    tv_today_state.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_yellow_style));
                } else {
                    // setBackgroundColor swaps the rounded shape for a flat colour fill, so in
                    // this case the badge has square corners.
                    tv_today_state.setBackgroundColor(0x5A000000);
                }
            }
        }
        if (item.getTomorrow()!=null) {
            // Uses the same contains() test as today's badge, so any level text holding "优" turns
            // green even with other words around it.
            if (item.getTomorrow().getAirLevel().contains("优")) {
                tv_tomorrow_state.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_style));
            } else if (item.getTomorrow().getAirLevel().contains("良")) {
                tv_tomorrow_state.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_yellow_style));
            } else {
                tv_tomorrow_state.setBackgroundColor(0x5A000000);
            }
        }
        // Unlike today's badge, tomorrow's colour is set even when its level is empty; this block
        // then hides the badge, so the colour set above does not show.
        if (item.getTomorrow()!=null) {
            if (item.getTomorrow().getAirLevel().equals("")) {
                tv_tomorrow_state.setVisibility(View.GONE);
            } else {
                tv_tomorrow_state.setVisibility(View.VISIBLE);
            }
        }
        // Both texts are built fresh on every bind; the "" + concatenation turns the LunarDate
        // into its string form.
        helper.setText(R.id.tv_date_week, DatesUtil.getDateWeek())
                .setText(R.id.tv_lunar, "" + new LunarDate());
        if (item.getCurrent()!=null) {
            // Wind and humidity share one line: direction, then speed, then " 湿度" and the value,
            // so "东风", "3级" and "60%" give "东风3级 湿度60%".
            helper.setText(R.id.tv_weather_quality,item.getCurrent().getAirLevel())
                    .setText(R.id.tv_weather_quality_c,item.getCurrent().getAir())
                    .setText(R.id.tv_c,item.getCurrent().getTem())
                    .setText(R.id.tv_weather_type,item.getCurrent().getWeather())
                    .setText(R.id.tv_wind_wet,item.getCurrent().getWindDirection()+item.getCurrent().getWindSpeed()+" 湿度"+item.getCurrent().getWet())
                    .setText(R.id.tv_home_weather_prompt,item.getCurrent().getAirTips())
                    .setText(R.id.tv_weather_quality,item.getCurrent().getAirLevel());
        }
        if (item.getToday()!=null) {
            // Temperatures read "high/low ℃", so 28 and 19 give "28/19 ℃"; the badge shows the
            // level, three spaces, then the index value.
            helper.setText(R.id.tv_today_type,item.getToday().getWeather())
                    .setText(R.id.tv_today_c,item.getToday().getHighTem()+"/"+item.getToday().getLowTem()+" ℃")
                    .setText(R.id.tv_today_state,item.getToday().getAirLevel() + "   " + item.getToday().getAir());
        }
        if (item.getTomorrow()!=null) {
            // Same format as today's block, except the badge puts two spaces between the level and
            // the value.
            helper.setText(R.id.tv_tomorrow_type,item.getTomorrow().getWeather())
                    .setText(R.id.tv_tomorrow_c,item.getTomorrow().getHighTem()+"/"+item.getTomorrow().getLowTem()+" ℃")
                    .setText(R.id.tv_tomorrow_state,item.getTomorrow().getAirLevel() + "  " + item.getTomorrow().getAir());
        }
    }

}
