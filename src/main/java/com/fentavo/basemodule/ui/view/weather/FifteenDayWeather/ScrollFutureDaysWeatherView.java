/*
 * Arranges a fixed number of day columns side by side and lays one FutureDaysChart across all of
 * them, then fills them from a list of day records. init inflates the columns and adds them as
 * children, followed by the chart as the very last child. onMeasure gives a fixed width of all
 * columns and the height of the tallest child. onLayout places every child but the last in a row,
 * then stretches the last child over the full width. The chart's top is aligned with the R.id.view
 * slot in the first column. setData passes the list to the chart and writes each record's text and
 * icons into its column.
 */
package com.fentavo.basemodule.ui.view.weather.FifteenDayWeather;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.module.weather.FifteenDayWeatherModule;
import com.fentavo.basemodule.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 将多天的折线图和天气信息画在一个视图里
 * 结构：
 * item1 item2 item3 ... item16
 * |--折线图---------------------|
 *
 */
public class ScrollFutureDaysWeatherView extends ViewGroup {
    /**
     * FutureDaysChart uses the same width to space its points, which keeps the points centred over
     * these columns.
     */
    public static final int ITEM_WIDTH = 65;// 每列dp数目
    private static final String TAG = "ScrollFutureDaysWeatherView";
    private int futureDayItemWidth;// 每个item宽度
    private int futureDayTotalWidth;
    /**
     * This is the chart height in px. It sizes both the R.id.view slot in every column and the
     * chart's laid-out height.
     */
    private int futureDayChartHeight;

    private List<View> contents = new ArrayList<>();// 所有item集合
    private FutureDaysChart sevenDaysChart;
    /**
     * This field is only assigned in setData, where it receives the same chart object.
     */
    private FutureDaysChart futureDaysChart;
    /**
     * With 16 columns of 65 dp, the row and the chart are 1040 dp wide.
     */
    public static final int days = 16;

    public ScrollFutureDaysWeatherView(Context context) {
        this(context, null);
    }

    public ScrollFutureDaysWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollFutureDaysWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScrollFutureDaysWeatherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // 将dp数据转为px
        futureDayItemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_WIDTH, context.getResources().getDisplayMetrics());
        // The chart's own height, so the chart fills the slot reserved in each item.
        futureDayChartHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FutureDaysChart.CHART_HEIGHT, context.getResources().getDisplayMetrics());
        futureDayTotalWidth = futureDayItemWidth * days;
        for (int i = 0; i < days; i++) {
            // Inflating with a null parent means the column takes the LayoutParams passed to
            // addView below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_future_days_weather, null, false);
            view.findViewById(R.id.view).getLayoutParams().height = futureDayChartHeight;
            contents.add(view);
            addView(view, new LayoutParams(futureDayItemWidth, LayoutParams.WRAP_CONTENT));
        }
        sevenDaysChart = new FutureDaysChart(context);
        // The chart must remain the last child, because onLayout treats the final child as the
        // chart.
        addView(sevenDaysChart, new LayoutParams(futureDayTotalWidth, LayoutParams.WRAP_CONTENT));
    }

    public List<View> getAllViews() {
        return contents;
    }

    public FutureDaysChart getSevenDaysChart() {
        return sevenDaysChart;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewHeught = 0;
        // Columns sit side by side and the chart is laid over them, so the height is the tallest
        // child's.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                //将该子View的widthMeasureSpec和heightMeasureSpec经过计算后调用该View的measure方法进行测量，里面会调用到onMeasure方法
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                int childHeight = childView.getMeasuredHeight();
                viewHeught = Math.max(viewHeught, childHeight);
            }

        }
        //最后将ScrollFutureDaysWeatherView的宽和高设置上去
        setMeasuredDimension(futureDayTotalWidth, viewHeught);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 排列前面的天气view
        int topPos = 0;
        int count = getChildCount();
        // 从前往后开始排列
        for (int i = 0; i < count - 1; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                childView.layout(topPos, 0, topPos + childView.getMeasuredWidth(), childView.getMeasuredHeight());
                // The left edge advances by the fixed column width. A GONE column is skipped and
                // does not advance it.
                topPos += futureDayItemWidth;
            }
        }
        // The columns are laid out at top 0, so the slot's top inside the first column also serves
        // as the chart's top inside this group.
        int top = contents.get(0).findViewById(R.id.view).getTop();
        int left = 0;
        int bottom = futureDayChartHeight + top;
        int right = getMeasuredWidth();
        View childView = getChildAt(count - 1);
        childView.layout(left, top, right, bottom);

    }

    public void setData(List<FifteenDayWeatherModule> fifteenDayWeatherModuleList){
        /**
         * 折线图
         */
        futureDaysChart = getSevenDaysChart();
        // The chart receives the list outside the try block, so an empty list makes setData throw
        // before any column is filled.
        futureDaysChart.setDatas(fifteenDayWeatherModuleList);
        /**
         * item
         */
        List<View> contents = getAllViews();
        // Every inflated column is visited. A list shorter than the columns throws inside the try
        // for the missing entries, the throw is caught, and those columns keep their earlier
        // content.
        for (int i = 0; i < contents.size(); i++) {
            View viewItem = contents.get(i);
            TextView tv_week = (TextView) viewItem.findViewById(R.id.tv_week);
            TextView tv_data = (TextView) viewItem.findViewById(R.id.tv_date);
            TextView tv_weather_day = (TextView) viewItem.findViewById(R.id.tv_weather_day);
            ImageView iv_weather_img_day = (ImageView) viewItem.findViewById(R.id.iv_weather_img_day);
            TextView tv_weather_night = (TextView) viewItem.findViewById(R.id.tv_weather_night);
            ImageView iv_weather_img_night = (ImageView) viewItem.findViewById(R.id.iv_weather_img_night);
            TextView tv_wind = (TextView) viewItem.findViewById(R.id.tv_wind);
            TextView tv_wind_level = (TextView) viewItem.findViewById(R.id.tv_wind_level);
            TextView tv_air_quality = (TextView) viewItem.findViewById(R.id.tv_air_quality);
            try {
                tv_week.setText(fifteenDayWeatherModuleList.get(i).getWeek());
                // A date split on "-" into three or more parts is shown as the second and third
                // parts joined by "/". Anything shorter leaves the date text empty.
                String[] str_date = fifteenDayWeatherModuleList.get(i).getDate().split("-");
                if (str_date.length > 2) {
                    tv_data.setText(str_date[1] + "/" + str_date[2]);
                } else {
                    tv_data.setText("");
                }
                tv_weather_day.setText(fifteenDayWeatherModuleList.get(i).getWeatherDay());
                tv_weather_night.setText(fifteenDayWeatherModuleList.get(i).getWeatherNight());
                tv_wind.setText(fifteenDayWeatherModuleList.get(i).getWind());
                tv_wind_level.setText(fifteenDayWeatherModuleList.get(i).getWindLevel());
                tv_air_quality.setText(fifteenDayWeatherModuleList.get(i).getAirQuality());
                iv_weather_img_day.setImageResource(Tools.imgID(fifteenDayWeatherModuleList.get(i).getWeatherDay()));
                iv_weather_img_night.setImageResource(Tools.imgID(fifteenDayWeatherModuleList.get(i).getWeatherNight()));

                // Visibility is set in both branches because columns are reused across calls, and
                // an earlier null would otherwise leave the view hidden.
                if (null == fifteenDayWeatherModuleList.get(i).getAirQuality()) {
                    tv_air_quality.setVisibility(GONE);
                } else {
                    tv_air_quality.setVisibility(VISIBLE);
                    // The two specific values are swapped for longer labels with green or yellow
                    // backgrounds. Any other value keeps its raw text and gets the yellow
                    // background.
                    if (fifteenDayWeatherModuleList.get(i).getAirQuality().equals("优")) {
                        tv_air_quality.setText("优质");
                        tv_air_quality.setBackground(getResources().getDrawable(R.drawable.air_quality_green));
                    } else if (fifteenDayWeatherModuleList.get(i).getAirQuality().equals("良")) {
                        tv_air_quality.setText("良好");
                        tv_air_quality.setBackground(getResources().getDrawable(R.drawable.air_quality_yellow));
                    } else {
                        tv_air_quality.setBackground(getResources().getDrawable(R.drawable.air_quality_yellow));
                    }
                }
                // The first column gets color_BFBFBF. Index 1 and every later index get
                // color_272727. The colour is set on every call so that repeated calls overwrite
                // earlier colours.
                if (i == 0) {
                    tv_week.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                    tv_data.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                    tv_weather_day.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                    tv_weather_night.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                    tv_wind.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                    tv_wind_level.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                }else if (i == 1){
                    tv_week.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_data.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_weather_day.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_weather_night.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_wind.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_wind_level.setTextColor(getResources().getColor(R.color.color_272727));
                }else {
                    tv_week.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_data.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_weather_day.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_weather_night.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_wind.setTextColor(getResources().getColor(R.color.color_272727));
                    tv_wind_level.setTextColor(getResources().getColor(R.color.color_272727));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
