/*
 * Binds each DressWeatherModule to a card with an outfit suggestion, a weather summary line and an
 * hourly chart inside a horizontal scroll view. currStatus chooses the data: 1 reads getHours, 2
 * reads getTomorrowHours, and any other value leaves the texts and chart as they were. When the
 * chosen hours object is null, a fixed suggestion from Tools.tem("21") is shown instead.
 */
package com.fentavo.dressmodule.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.DressWeatherModule;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.view.weather.DressIndexHorizontalScrollView;
import com.fentavo.basemodule.ui.view.weather.DressWeatherView;
import com.fentavo.dressmodule.R;

import java.util.List;

public class DressWeatherAdapter extends BaseQuickAdapter<DressWeatherModule, BaseViewHolder> {

    /**
     * These view fields are overwritten on every convert call, so they only ever point at the most
     * recently bound row.
     */
    private DressWeatherView dressWeatherView;
    private DressIndexHorizontalScrollView indexHorizontalScrollView;
    /**
     * Read only inside convert, so a new value has no effect until rows are bound again.
     */
    private int currStatus;
    private TextView tv_currTemp;
    private TextView tv_successDress;

    public DressWeatherAdapter(int layoutId, List<DressWeatherModule> dataList){
        super(layoutId,dataList);
    }

    public int getCurrStatus() {
        return currStatus;
    }

    /**
     * Does not notify the adapter, so the caller must trigger a rebind for rows already on screen
     * to change.
     */
    public void setCurrStatus(int currStatus) {
        this.currStatus = currStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, DressWeatherModule item) {
        indexHorizontalScrollView = helper.getView(R.id.indexHorizontalScrollView);
        dressWeatherView = helper.getView(R.id.today24HourView);
        tv_currTemp = helper.getView(R.id.tv_currTemp);
        tv_successDress = helper.getView(R.id.tv_successDress);

        if(currStatus == 1){
            if(item.getHours() != null){
                // The outfit suggestion is derived from the feels-like temperature string that
                // Tools.tem receives.
                String chuanyi = Tools.tem(item.getHours().getTem());
                tv_successDress.setText("建议着装： "+chuanyi);
                // With a high of 26 and a low of 22, this gives the weather text, a space,
                // "26/22°C", two spaces and then the labelled feels-like value.
                tv_currTemp.setText(item.getHours().getDayWeather()
                        + " "
                        + item.getHours().getHighTem()
                        + "/"+item.getHours().getLowTem()+"°C  "
                        + "体感温度"+item.getHours().getTem()+"°C");
                // The chart is drawn from the same hours object that fed the text above.
                dressWeatherView.initHourItems(item.getHours());
            }else{
                String chuanyi = Tools.tem("21");
                tv_successDress.setText("建议着装： "+chuanyi);
                tv_currTemp.setText("晴  26/ 22°C  体感温度 22°C");
            }
        }else if(currStatus == 2){
            // Tomorrow's card reads getTomorrowHours, so that is what this branch checks.
            if(item.getTomorrowHours() != null) {
                String chuanyi = Tools.tem(item.getTomorrowHours().getTem());
                tv_successDress.setText("建议着装： "+chuanyi);
                if(item.getTomorrowHours() != null) {
                    tv_currTemp.setText(item.getTomorrowHours().getDayWeather()
                            + " "
                            + item.getTomorrowHours().getHighTem()
                            + "/" + item.getTomorrowHours().getLowTem() + "°C  "
                            + "体感温度" + item.getTomorrowHours().getTem() + "°C");
                }
                // Tomorrow's chart is drawn from the same object that supplied tomorrow's text.
                dressWeatherView.initHourItems(item.getTomorrowHours());
            }else{
                String chuanyi = Tools.tem("21");
                tv_successDress.setText("建议着装： "+chuanyi);
                if(item.getTomorrowHours() != null) {
                    tv_currTemp.setText("晴  26/ 22°C  体感温度 22°C");
                }
            }
        }
        // Runs for every status value, linking the scroll view to this row's chart even when no
        // hourly data was set on it.
        indexHorizontalScrollView.setWeatherView(dressWeatherView);
    }

}
