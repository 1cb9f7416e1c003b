/*
 * Shows a forty-day forecast screen. It takes the daily forecast list from the launching intent,
 * draws each day's high temperature as a line chart, and marks each day's weather on a month
 * calendar limited to the feed's months. Choosing a day shows that day's details. Picking a city
 * through the city management screen posts a request through the presenter, and showDataInfo then
 * replaces fortyDayBeans and rebuilds the calendar marks and the chart. setData fills the start
 * and end year and month and monthSelect, which the calendar listener and the touch handler later
 * compare against. Time on screen is measured from initView to onDestroy.
 */
package com.fentavo.homemodel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fentavo.basemodule.module.FourtyWeatherModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.FourtyWeatherPresenter;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.tools.UMBuriedPointUtils;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.ui.view.weather.FortyDayTempView.MyMarkerView;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.DatesUtil;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.R2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FortyDaysWeatherActivity extends BaseActivity implements DataContract.View<List<FourtyWeatherModule>> {

    @BindView(R2.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R2.id.tv_date)
    TextView tv_date;
    @BindView(R2.id.img_air_level)
    ImageView img_air_level;
    @BindView(R2.id.tv_weather)
    TextView tv_weather;
    @BindView(R2.id.tv_tm)
    TextView tv_tm;
    @BindView(R2.id.tv_year_day_week)
    TextView tv_year_day_week;
    @BindView(R2.id.lineChart)
    LineChart lineChart;
    @BindView(R2.id.tv_minTemp)
    TextView tv_minTemp;
    @BindView(R2.id.tv_maxTemp)
    TextView tv_maxTemp;
    @BindView(R2.id.tv_x_fistDate)
    TextView tv_x_fistDate;
    @BindView(R2.id.tv_x_secDate)
    TextView tv_x_secDate;
    @BindView(R2.id.tv_x_thirDate)
    TextView tv_x_thirDate;
    @BindView(R2.id.tv_x_forthDate)
    TextView tv_x_forthDate;
    @BindView(R2.id.tv_y_maxTemp)
    TextView tv_y_maxTemp;
    @BindView(R2.id.tv_y_minTemp)
    TextView tv_y_minTemp;
    @BindView(R2.id.tv_area)
    TextView tv_area;
    @BindView(R2.id.img_previous)
    ImageView img_previous;
    @BindView(R2.id.img_next)
    ImageView img_next;
    /**
     * setData first sets monthSelect to the feed's first month, and each calendar selection then
     * updates it; the arrow and paging checks pair it with a year.
     */
    private int startYear,startMonth,startDay,endYear,endMonth,endDay,monthSelect; /*最小年份，最小月份，最小天数，最大年份，最大月份，最大天数，当前选择的月份*/
    private DataContract.Presenter presenter;
    /**
     * Reused across refreshes: showDataInfo clears it and refills it, so the chart never mixes two
     * feeds.
     */
    private List<Integer> currTempList = new ArrayList<>(); /*最高温度集合*/
    /**
     * Comes from the intent at first and is replaced by showDataInfo. The chart skips index 0, but
     * the calendar marks and the day lookup use every entry.
     */
    private List<FourtyWeatherModule.FortyDayBean> fortyDayBeans ;
    /**
     * Read once when the activity object is built, so a later change to the stored location city
     * is not seen on this screen.
     */
    LocationCityModule cityModule = CitySP.getLocationCity();
    List<LoginModule.FollowListBean> followListBean = null;
    private int currentPosition = 0;  /*当前位置 0 是定位 上一个页面若未定位 刷新该数值*/
    /**
     * Loaded only when cityLocation is true; onActivityResult reuses the same instance for the
     * located-city entry.
     */
    private Drawable drawable = null;
    private DialogLoading dialogLoading;
    private FourtyWeatherPresenter weatherPresenter;
    private boolean cityLocation;
    /**
     * Recorded on ACTION_DOWN so each ACTION_MOVE can measure its drag direction from that point.
     */
    private float startX, startY;
    /**
     * These keep their last value if no entry matches a refreshed extreme, and they are written to
     * the labels on every chart build.
     */
    private String minText = "";
    private String maxText = "";
    private String cityName;
    private long browseTime = 0l;
    private long startBrowseTime = 0l;
    private long endBrowseTime = 0l;
    /**
     * Shared by both city-management buttons, so a tap on either one starts the same one-second
     * lockout.
     */
    private long lastClickTime = 0l;

    @Override
    protected int getViewID() {
        return R.layout.activity_forty_days_weather;
    }

    @Override
    protected void initView() {
        startBrowseTime = System.currentTimeMillis();   /*开始进入该页面的时间*/

        // The list must be present, because the loop below calls size() on it with no null check.
        fortyDayBeans = (List<FourtyWeatherModule.FortyDayBean>) getIntent().getSerializableExtra("fourtyModule");
        cityName = getIntent().getStringExtra("cityName");
        // Defaults to true when the extra is missing, which shows the location pin beside the area
        // name.
        cityLocation = getIntent().getBooleanExtra("cityLocation",true);
        if (cityLocation){
            drawable = getResources().getDrawable(R.mipmap.icon_home_location);
            // setCompoundDrawables draws the drawable at its current bounds, so the bounds must be
            // set to its intrinsic minimum size first or nothing shows.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_area.setCompoundDrawables(null, null, drawable, null);
        }else {
            tv_area.setCompoundDrawables(null, null, null, null);
        }
        // The list keeps the order of fortyDayBeans, as the date labels under the chart run from
        // left to right; index 0 of the feed is skipped. With entries for days 0..40, the chart's
        // first point is day 1's high and its last point is day 40's high.
        for (int i=1; i<fortyDayBeans.size(); i++){
            currTempList.add(new Integer(fortyDayBeans.get(i).getHighTem()));
        }
        initLineChart(currTempList);
        tv_area.setText(cityName);
        // Before any selection the headers show the calendar's current year, month and day; the
        // select listener overwrites them later.
        tv_date.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        tv_year_day_week.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日" + DatesUtil.getDateWeek());
        if (cityModule!=null){
            if (cityModule.getProvince().equals("定位未授权")){
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initLineChart(List<Integer> list) {
        lineChart.setDrawBorders(false);//不显示外边框
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            // The x value is the list index, so the points sit at 0 through size-1 with one unit
            // between neighbours.
            entries.add(new Entry(i, list.get(i)));
        }

        LineDataSet dataSet = new LineDataSet(entries, "");            //创建数据集
        dataSet.setColor(this.getResources().getColor(R.color.color_349FFF));        //设置折线颜色
        dataSet.setLineWidth(2f);                                  //设置折线宽度
        dataSet.setDrawCircles(false);                                        //不显示数据节点
        dataSet.setHighLightColor(this.getResources().getColor(R.color.color_F8DC84));
        dataSet.setDrawHorizontalHighlightIndicator(false);                   //不显示水平高亮线
        // Horizontal bezier smooths the line between daily points without moving the points
        // themselves.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData lineData = new LineData(dataSet);

        lineChart.setNoDataText("暂无数据");
        lineData.setDrawValues(false);                  //是否显示每个节点的数据

        XAxis xAxis = lineChart.getXAxis();         //    X轴             0           1           2
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);        //        |-----------|-----------|------
        xAxis.setGranularity(1f);  //相邻的点距离1
        xAxis.setLabelCount(list.size(), false);            //显示的标签数
        xAxis.setAxisMinimum(0);    //第一个 0  点 左侧留出的距离
        // The axis ends at size, one unit past the last point at size-1, which leaves a gap on the
        // right.
        xAxis.setAxisMaximum(list.size());  //最后一个点 右侧留出的距离

        xAxis.setSpaceMin(1f);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(true);    //绘制X轴网格线
        xAxis.setGridColor(this.getResources().getColor(R.color.color_046F93));
        xAxis.setDrawLabels(false);  //不绘制文字标签
        xAxis.setLabelRotationAngle(45);
        xAxis.setDrawAxisLine(false);  //不绘制坐标轴线

        lineChart.getAxisLeft().setEnabled(false);
        YAxis axisLeft = lineChart.getAxisLeft();
        lineChart.getAxisRight().setEnabled(false);
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);     //不绘制网格线
        axisLeft.setGranularity(1f);
        axisLeft.setLabelCount(2, false);
        // The y range is padded three degrees below the minimum and one above the maximum; with
        // highs from 12 to 25 the axis runs from 9 to 26. An empty list makes Collections.min
        // throw NoSuchElementException.
        axisLeft.setAxisMinimum(Collections.min(list) - 3);
        axisLeft.setAxisMaximum(Collections.max(list) + 1);

        Legend legend = lineChart.getLegend() ;      //图例
        legend.setEnabled(false);                //不显示图例

        Description description = new Description();   //描述
        description.setEnabled(false);                 //不显示描述
        lineChart.setDescription(description);

        MyMarkerView myMarkerView = new MyMarkerView(this);
        // The marker appears when the user highlights a point; the highlight color and the hidden
        // horizontal line are set on the data set above.
        lineChart.setMarker(myMarkerView);

        lineChart.setScaleEnabled(false);       //是否可以缩放 x和y轴 同时缩放
        lineChart.setData(lineData);
        // invalidate forces a redraw, which matters on refreshes because the chart view already
        // exists.
        lineChart.invalidate();
        //根据温度获取近期最高温与最低温
        int mTempLowest = Collections.min(list);
        int mTempHighest = Collections.max(list);
        // Starts at 1 to line up with currTempList. The loop does not stop on a match, so when
        // several days share an extreme, the last matching date ends up in the text.
        for (int i =1;i< fortyDayBeans.size();i++){
            if (Integer.valueOf(fortyDayBeans.get(i).getHighTem()) == mTempLowest){
                minText = "近期最低气温"+ DatesUtil.changeToMonthAndDay2(fortyDayBeans.get(i).getDate()) +"为"+Collections.min(list) +"°";
            }
            if (Integer.valueOf(fortyDayBeans.get(i).getHighTem()) == mTempHighest){
                maxText = "近期最高气温"+ DatesUtil.changeToMonthAndDay2(fortyDayBeans.get(i).getDate()) +"为"+mTempHighest + "°";
            }
        }

        tv_minTemp.setText(minText);
        tv_maxTemp.setText(maxText);
        tv_y_maxTemp.setText(Collections.max(list) + "°");
        tv_y_minTemp.setText(Collections.min(list) + "°");

        // The four x labels are today plus 0, 13, 26 and 39 days, worked out from the device clock
        // rather than from the feed's dates.
        tv_x_fistDate.setText(format(0));
        tv_x_secDate.setText(format(13));
        tv_x_thirDate.setText(format(26));
        tv_x_forthDate.setText(format(39));
    }

    private String format(int intervalDay) {
        // The long literals keep the product in 64-bit arithmetic: 39 days is 3,369,600,000 ms,
        // which is more than the int maximum of 2,147,483,647.
        return DateFormat.format("MM.dd", System.currentTimeMillis() + intervalDay * 24L * 60L * 60L * 1000L).toString();
    }

    @Override
    protected void setListener() {
        // The presenter receives this activity twice; the View callbacks below (showLoading,
        // dismissLoading, showDataInfo) are what it calls back into.
        weatherPresenter = new FourtyWeatherPresenter(this,this);
        dialogLoading = new DialogLoading(this);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @SuppressLint({"ResourceAsColor", "SetTextI18n"})
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // dealZeroToNine returns its argument unchanged, so monthSelect holds the
                // calendar's month value as given.
                monthSelect = dealZeroToNine(calendar.getMonth());
                tv_date.setText(calendar.getYear() + "年" + monthSelect + "月");
                tv_year_day_week.setText(calendar.getYear() + "年" +monthSelect + "月"+calendar.getDay() + "日  " + DatesUtil.getDateWeek(calendar.getWeek()));
                // Null can only happen if no list arrived. The loop does not break, so if several
                // entries compare equal to the selected day, the last one fills the views.
                if (fortyDayBeans != null){
                    for(int i =0; i < fortyDayBeans.size(); i++){
                        FourtyWeatherModule.FortyDayBean fortyDay = fortyDayBeans.get(i);
                        String date = fortyDay.getDate();
                        int year = calendar.getYear();
                        String timeSelect = year + "-" + monthSelect+"-"+calendar.getDay();
                        if (DatesUtil.comparisonDateEqual(timeSelect,date)){
                            tv_weather.setText(fortyDay.getWeather());
                            img_air_level.setImageDrawable(getResources().getDrawable(Tools.imgID(fortyDay.getWeather())));
                            tv_tm.setText(fortyDay.getHighTem() + "/" + fortyDay.getLowTem() + " ° C");
                        }
                    }
                }
                // The arrows compare year and month (year * 12 + month), so a range that crosses
                // the new year works too, against the feed's first and last months set in setData.
                int selectIndex = calendar.getYear() * 12 + monthSelect, startIndex = startYear * 12 + startMonth, endIndex = endYear * 12 + endMonth;
                // If the selection lies outside the start and end range, no branch runs and both
                // arrows keep their previous visibility. When start and end are the same month,
                // this first branch wins.
                if (selectIndex == startIndex){
                    img_previous.setVisibility(View.GONE);
                    img_next.setVisibility(View.VISIBLE);
                }else if (selectIndex>startIndex){
                    if (selectIndex < endIndex) {
                        img_previous.setVisibility(View.VISIBLE);
                        img_next.setVisibility(View.VISIBLE);
                    }else if (selectIndex == endIndex){
                        img_previous.setVisibility(View.VISIBLE);
                        img_next.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Runs last so the listener is already attached when setData sets the range and scrolls to
        // today.
        setData();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R2.id.img_back, R2.id.rl_add_address,R2.id.img_right,R2.id.img_previous,R2.id.img_next})
    public void onViewClick(View view){
        int i = view.getId();
        long currentTimeMillis = System.currentTimeMillis();
        // Back and the month arrows are not rate-limited; only the two city-management buttons go
        // through the one-second check.
        if (i == R.id.img_back){
            finish();
        }else if (i == R.id.rl_add_address){
            // With lastClickTime at 5000 ms, a tap at 5800 ms is ignored (800 is not over 1000),
            // and a tap at 6100 ms opens the screen.
            if (currentTimeMillis-lastClickTime>1000){
                lastClickTime = currentTimeMillis;
                Intent intent1 = new Intent(this, CityManagementActivity.class);
                intent1.putExtra("EnterInto","fortyDay");
                // The request code Tools.INT_ONE is the one onActivityResult checks before it
                // handles a result.
                startActivityForResult(intent1, Tools.INT_ONE);
            }
        }else if (i == R.id.img_right){
            if (currentTimeMillis-lastClickTime>1000){
                lastClickTime = currentTimeMillis;
                Intent intent1 = new Intent(this, CityManagementActivity.class);
                intent1.putExtra("EnterInto","fortyDay");
                startActivityForResult(intent1, Tools.INT_ONE);
            }
        }else if (i == R.id.img_previous){
            // The arrows only page the calendar; their visibility is set by the select listener
            // when a month is chosen.
            mCalendarView.scrollToPre();
        }else if (i == R.id.img_next){
            mCalendarView.scrollToNext();
        }
    }

    private int dealZeroToNine(int month) {
        return month;
    }

    /*监听月历是否可以滑动*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This only watches the gesture and never consumes it; every event still reaches super
        // below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Only moves inside the calendar's rectangle change its paging, so drags on the
                // chart or the header leave it alone.
                if (isInView(mCalendarView, event)){  /*若是在月历上的点击 判断当月是否可以滑动*/
                    float endX = event.getX();
                    float endY = event.getY();
                    float moveX = endX - startX;
                    float moveY = startY - endY;
                    // On the first month, a rightward drag turns paging off and a leftward drag
                    // turns it back on. On the last month it is the reverse. This stops the user
                    // dragging past the month range of the feed. As with the arrows, months are
                    // compared with their year (year * 12 + month), so a range across the new year works.
                    int selectIndex = mCalendarView.getSelectedCalendar().getYear() * 12 + monthSelect, startIndex = startYear * 12 + startMonth, endIndex = endYear * 12 + endMonth;
                    if(selectIndex == startIndex){
                        if (moveX>0){               /*滑动如果向右 控制月历滑动功能禁用 */
                            mCalendarView.setMonthViewScrollable(false);
                        }else if (moveX<0){         /*滑动如果向左 控制月历滑动功能可用*/
                            mCalendarView.setMonthViewScrollable(true);
                        }
                    }else if (selectIndex > startIndex){
                        if (selectIndex < endIndex) {
                            mCalendarView.setMonthViewScrollable(true);
                        }else if(selectIndex == endIndex){
                            if (moveX>0){
                                mCalendarView.setMonthViewScrollable(true);
                            }else if (moveX<0){
                                mCalendarView.setMonthViewScrollable(false);
                            }
                        }
                    }
                }
                break;
        }
        // The paging flag is set before the calendar receives this move, so the change affects the
        // current drag.
        return super.dispatchTouchEvent(event);
    }

    /*判断当前触摸事件是否在月历控件上*/
    private boolean isInView(View view, MotionEvent event) {
        // Builds a rectangle from the view's position in the window and its current width and
        // height, then tests the event point, truncated to whole pixels, against it.
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        float x = event.getX();
        float y = event.getY();
        Rect rect = new Rect(left, top, right, bottom);
        return rect.contains((int)x, (int)y);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the analytics session tracking used by this screen; it runs on every resume.
        MobclickAgent.onResume(this);
        // The status bar setup is applied again on every resume, so it is restored after returning
        // from the city management screen.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.color_white)
                .statusBarColor(R.color.color_transparent).statusBarDarkFont(true, 0.2f)
                .statusBarAlpha(0f).navigationBarAlpha(0f).fitsSystemWindows(false).keyboardMode(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("测试");
        // Reports the browse time when the activity is destroyed, so time spent on a screen opened
        // from here still counts toward this page.
        getBrowseTime();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as the user backing out, leaves the city name and the chart
        // unchanged.
        if (requestCode == Tools.INT_ONE) {
            if (data != null) {
                followListBean = CitySP.getFocusCity();
                // Position 0 is the default when the extra is missing, and the branches below
                // treat 0 as the located city.
                currentPosition = data.getIntExtra(Tools.SELECT_POSITION, Tools.INT_ZERO);
                // When a location city exists and its province is not the marker string checked
                // here, a positive position shows a followed city with no pin, and position 0
                // shows the located city and district with the pin. Otherwise the pin is removed.
                if (cityModule != null && !cityModule.getProvince().equals("定位未授权")){
                    if (currentPosition>0){
                        if (followListBean.get(currentPosition).getAreaName().equals("")){
                            tv_area.setText(followListBean.get(currentPosition).getCityName());
                        }else {
                            tv_area.setText(followListBean.get(currentPosition).getAreaName());
                        }
                        tv_area.setCompoundDrawables(null, null, null, null);
                    }else {
                        if (cityModule!=null){
                            tv_area.setText(cityModule.getCity() +" " +" "+cityModule.getDistrict());
                        }
                        tv_area.setCompoundDrawables(null, null, drawable, null);
                    }
                }else {
                    tv_area.setCompoundDrawables(null, null, null, null);
                    // When the city and area names are equal, the name is shown once instead of
                    // twice in a row.
                    if(followListBean.get(currentPosition).getCityName().equals(followListBean.get(currentPosition).getAreaName())){
                        tv_area.setText(followListBean.get(currentPosition).getCityName());
                    }else {
                        tv_area.setText(followListBean.get(currentPosition).getCityName() + followListBean.get(currentPosition).getAreaName());
                    }
                }
                // The request always describes the entry at currentPosition of the followed list,
                // including position 0, using the user id and source "detail".
                HomeParameter parameter = new HomeParameter();
                parameter.setUserID(UserSP.getUserId());
                parameter.setSource("detail");
                List<HomeParameter.DataBean> list = new ArrayList<>();
                HomeParameter.DataBean dataBean = new HomeParameter.DataBean();
                dataBean.setProvinceName(followListBean.get(currentPosition).getProvinceName());
                dataBean.setCityName(followListBean.get(currentPosition).getCityName());
                dataBean.setAreaName(followListBean.get(currentPosition).getAreaName());
                list.add(dataBean);
                parameter.setData(list);
                // The reply reaches showDataInfo, which rebuilds the calendar and the chart for
                // the new city.
                weatherPresenter.postFourtyWeather(parameter);
            }
        }
    }

    /*标记月历上的天气*/
    private void setData() {
        // With a null or empty list, the range and marks are left as they were and only the scroll
        // to today happens.
        if (fortyDayBeans != null && fortyDayBeans.size()>0) {
            Map<String, Calendar> map = new HashMap<>();
            for(int i=0;i<fortyDayBeans.size();i++){
                FourtyWeatherModule.FortyDayBean fortyDayBean = fortyDayBeans.get(i);
                // Each day is keyed by the toString of its scheme calendar, built from the year,
                // month and day parts (1, 2, 3) of the date, with the weather text as the scheme.
                String date = fortyDayBean.getDate();
                //返回日历控件需要的对象
                map.put(AppUtils.getSchemeCalendar(DatesUtil.getYearMonthDay(date,1), DatesUtil.getYearMonthDay(date,2), DatesUtil.getYearMonthDay(date,3), -1, fortyDayBean.getWeather()).toString(),
                        AppUtils.getSchemeCalendar(DatesUtil.getYearMonthDay(date,1), DatesUtil.getYearMonthDay(date,2), DatesUtil.getYearMonthDay(date,3), -1, fortyDayBean.getWeather()));
                // The first and last entries define the visible range. The range starts on day 1
                // of the first month but ends on the last entry's exact day.
                if (i==0){
                    startYear = DatesUtil.getYearMonthDay(date,1);
                    startMonth = DatesUtil.getYearMonthDay(date,2);
                    startDay = DatesUtil.getYearMonthDay(date,3);
                    monthSelect = DatesUtil.getYearMonthDay(date,2);
                }
                if (i==fortyDayBeans.size()-1){
                    endYear = DatesUtil.getYearMonthDay(date,1);
                    endMonth = DatesUtil.getYearMonthDay(date,2);
                    endDay = DatesUtil.getYearMonthDay(date,3);
                }
            }
            //可显示的日期范围
            mCalendarView.setRange(startYear, startMonth, 1, endYear, endMonth, endDay);
            // The marks are set after the range so every marked day falls within the months that
            // can be shown.
            mCalendarView.setSchemeDate(map);
        }
        //滚动到今天
        mCalendarView.scrollToCurrent();
    }

    @Override
    public void showLoading() {
        // The presenter calls this and dismissLoading around each request, using the dialog
        // created in setListener.
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(List<FourtyWeatherModule> fourtyWeatherList) {
        // Only the first module is used; an empty reply list makes get(0) throw
        // IndexOutOfBoundsException.
        FourtyWeatherModule fourtyWeather = fourtyWeatherList.get(0);
        fortyDayBeans = fourtyWeather.getFortyDay();
        // Clearing first stops the new highs from being appended after the old ones, which would
        // stretch the chart past the feed's length.
        if (currTempList.size()>0){
            currTempList.clear();
        }
        // Same skip-first build as in initView, so a refreshed chart keeps the same ordering
        // rules as the first one.
        for (int i=1; i<fortyDayBeans.size(); i++){
            currTempList.add(new Integer(fortyDayBeans.get(i).getHighTem()));
        }
        // setData runs before the chart because the new range must replace the old one, and
        // initLineChart also reads the fortyDayBeans assigned just above for its extreme-day text.
        setData();
        initLineChart(currTempList);
    }

    /*获取浏览时间*/
    private void getBrowseTime(){
        endBrowseTime = System.currentTimeMillis();   /*离开该页面的时间*/
        // Integer division truncates to whole seconds; a 95,400 ms visit is reported as 95.
        browseTime = (endBrowseTime - startBrowseTime) / 1000;
        UMBuriedPointUtils.setCilckStatistics(this,UMBuriedPointUtils.fortyWeatherTime,browseTime);
    }
}
