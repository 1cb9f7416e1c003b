/*
 * Robolectric tests for FortyDaysWeatherActivity that first get a forty-day list per city through
 * FourtyWeatherPresenter, then launch the activity with that list in its intent and check what it
 * renders against the same list. The calendar test walks the range month by month, using the arrow
 * views and then swipes sent through the activity's touch dispatch, and checks day schemes, header
 * texts and arrow visibility at both ends. The chart test checks line entries, axis bounds, the
 * lowest and highest texts, and the marker after a touch. The last test saves two followed cities
 * in CitySP, opens city management and feeds a position back, expecting the other city's data.
 */
package com.fentavo.homemodel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fentavo.testing.ButterKnifeClicks;
import com.fentavo.basemodule.module.FourtyWeatherModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.FourtyWeatherPresenter;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.DatesUtil;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.homemodel.R;
import com.fentavo.testing.StandIn;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FortyDaysWeatherActivityTest {

    @Before
    public void setUp() {
        ButterKnifeClicks.enable();
        StandIn.start();
        // Cleared at the start as well as in tearDown, so a test never sees cities stored by an
        // earlier one, whatever order JUnit runs them in.
        CitySP.removeCityInfo();
    }

    @After
    public void tearDown() {
        CitySP.removeCityInfo();
    }

    /** The 40 days of one city, as the stand-in serves them through the app's presenter. */
    private static List<FourtyWeatherModule.FortyDayBean> fetch(String province, String city, String area) {
        // The list is final so the anonymous view can add to it; becoming non-empty marks the
        // arrival of the first reply.
        final List<List<FourtyWeatherModule>> reply = new ArrayList<>();
        // Only showDataInfo does anything here; setPresenter and the loading callbacks are
        // ignored.
        DataContract.View<List<FourtyWeatherModule>> view = new DataContract.View<List<FourtyWeatherModule>>() {
            public void setPresenter(DataContract.Presenter presenter) { }
            public void showDataInfo(List<FourtyWeatherModule> data) { reply.add(data); }
            public void dismissLoading() { }
            public void showLoading() { }
        };
        HomeParameter parameter = new HomeParameter();
        parameter.setSource("detail");
        HomeParameter.DataBean bean = new HomeParameter.DataBean();
        bean.setProvinceName(province);
        bean.setCityName(city);
        bean.setAreaName(area);
        // The request names a single place, so only the first module of the reply is read below.
        parameter.setData(Collections.singletonList(bean));
        new FourtyWeatherPresenter(view, RuntimeEnvironment.getApplication()).postFourtyWeather(parameter);
        // Holds the test in StandIn.await until showDataInfo has added a reply; reading reply
        // before that would throw IndexOutOfBoundsException.
        StandIn.await(() -> !reply.isEmpty());
        // Element 0 of the returned list is what the header shows for the day selected at start,
        // as the calendar test asserts.
        return reply.get(0).get(0).getFortyDay();
    }

    private static FortyDaysWeatherActivity start(List<FourtyWeatherModule.FortyDayBean> days, String cityName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FortyDaysWeatherActivity.class);
        // The list is copied into an ArrayList because List itself is not Serializable, and the
        // extra needs a Serializable value.
        intent.putExtra("fourtyModule", new ArrayList<>(days));
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityLocation", false);
        // setup drives the activity through create, start and resume, so its views and chart are
        // built before any lookup.
        return Robolectric.buildActivity(FortyDaysWeatherActivity.class, intent).setup().get();
    }

    private static String text(FortyDaysWeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static FourtyWeatherModule.FortyDayBean dayOf(List<FourtyWeatherModule.FortyDayBean> days, Calendar c) {
        for (FourtyWeatherModule.FortyDayBean day : days) {
            // The cell's date is built without zero padding (month 3 gives "3", not "03"), and
            // DatesUtil.comparisonDateEqual decides whether it matches the feed's date string;
            // days outside the feed return null.
            if (DatesUtil.comparisonDateEqual(c.getYear() + "-" + c.getMonth() + "-" + c.getDay(), day.getDate())) return day;
        }
        return null;
    }

    private static List<Float> highs(FortyDaysWeatherActivity activity) {
        // Only the first data set is read, and its y values are taken in entry order.
        LineDataSet set = ((LineChart) activity.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0);
        List<Float> list = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) list.add(set.getEntryForIndex(i).getY());
        return list;
    }

    private static List<Float> expectedHighs(List<FourtyWeatherModule.FortyDayBean> days) {
        List<Float> list = new ArrayList<>();
        // Starts at index 1 and skips day 0, so a 41-day feed yields 40 values.
        for (int i = 1; i < days.size(); i++) list.add(Float.valueOf(days.get(i).getHighTem()));
        return list;
    }

    @Test
    public void calendarMarksEveryDaySelectsTodayAndArrowsStayInTheRange() {
        List<FourtyWeatherModule.FortyDayBean> days = fetch("北京市", "北京市", "朝阳区");
        // The count of marked cells and days.get(40) below both depend on this size.
        assertEquals(41, days.size());
        FortyDaysWeatherActivity activity = start(days, "朝阳区");
        CalendarView calendarView = activity.findViewById(R.id.calendarView);
        View previous = activity.findViewById(R.id.img_previous);
        View next = activity.findViewById(R.id.img_next);

        assertEquals("朝阳区", text(activity, R.id.tv_area));
        // Expected header texts come from the device clock, so the test follows whatever today is;
        // Calendar.MONTH is zero-based, hence the +1.
        java.util.Calendar now = java.util.Calendar.getInstance();
        int year = now.get(java.util.Calendar.YEAR), month = now.get(java.util.Calendar.MONTH) + 1, day = now.get(java.util.Calendar.DAY_OF_MONTH);
        // Indexed by DAY_OF_WEEK - 1 because Calendar.SUNDAY is 1; a Wednesday (4) gives index 3,
        // 周三.
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        assertEquals(year + "年" + month + "月", text(activity, R.id.tv_date));
        // Two spaces separate the date from the weekday in the expected text.
        assertEquals(year + "年" + month + "月" + day + "日  " + weeks[now.get(java.util.Calendar.DAY_OF_WEEK) - 1],
                text(activity, R.id.tv_year_day_week));
        assertEquals(days.get(0).getWeather(), text(activity, R.id.tv_weather));
        assertEquals(days.get(0).getHighTem() + "/" + days.get(0).getLowTem() + " ° C", text(activity, R.id.tv_tm));
        assertEquals(day, calendarView.getSelectedCalendar().getDay());

        // Month by month to the range's end: every feed day carries its weather, other days nothing.
        int marked = 0, months = 0;
        // Each pass checks the visible month and then clicks next; months counts the passes, so
        // after the loop it is the number of months the feed spans.
        while (true) {
            months++;
            for (Calendar c : calendarView.getCurrentMonthCalendars()) {
                FourtyWeatherModule.FortyDayBean feedDay = dayOf(days, c);
                if (feedDay == null) {
                    assertNull(c.getScheme());
                } else {
                    assertEquals(feedDay.getWeather(), c.getScheme());
                    marked++;
                }
            }
            assertEquals(months == 1 ? View.GONE : View.VISIBLE, previous.getVisibility());
            // The loop ends on the month where next is hidden, the last one of the range.
            if (next.getVisibility() == View.GONE) break;
            next.performClick();
            // Runs the posted work, so the month change and the header update are applied before
            // they are read.
            ShadowLooper.idleMainLooper();
            Calendar selected = calendarView.getSelectedCalendar();
            // A new month opens on its first day, and that day must lie in the feed, or dayOf
            // returns null on the next check.
            assertEquals(1, selected.getDay());
            assertEquals(selected.getYear() + "年" + selected.getMonth() + "月", text(activity, R.id.tv_date));
            assertEquals(dayOf(days, selected).getWeather(), text(activity, R.id.tv_weather));
        }
        // 41 marked cells across all visited months match the 41 feed days.
        assertEquals(41, marked);
        FourtyWeatherModule.FortyDayBean last = days.get(40);
        // Part 2 of getYearMonthDay is compared with a month here and part 1 with a year below, so
        // the walk must end in the month of the feed's last day.
        assertEquals(DatesUtil.getYearMonthDay(last.getDate(), 2), calendarView.getSelectedCalendar().getMonth());

        // The end holds; the previous arrow goes back to today's month.
        next.performClick();
        // An extra next click on the last month leaves the selection unchanged.
        ShadowLooper.idleMainLooper();
        assertEquals(DatesUtil.getYearMonthDay(last.getDate(), 2), calendarView.getSelectedCalendar().getMonth());
        // months - 1 clicks undo the months - 1 forward moves of the walk.
        for (int i = 1; i < months; i++) {
            previous.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(year + "年" + month + "月", text(activity, R.id.tv_date));
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // Swipes through the activity's touch dispatch: not before the first month, nor past the
        // last; from the last month (here January, when the feed crosses the new year) back again.
        swipe(activity, calendarView, 1);
        // The rightward swipe on the first month must leave the header unchanged.
        assertEquals(year + "年" + month + "月", text(activity, R.id.tv_date));
        // Walks forward to the last month again, so the leftward swipe is tried at the range's
        // end.
        for (int i = 1; i < months; i++) {
            next.performClick();
            ShadowLooper.idleMainLooper();
        }
        String lastMonth = text(activity, R.id.tv_date);
        swipe(activity, calendarView, -1);
        assertEquals(lastMonth, text(activity, R.id.tv_date));
        // A rightward swipe on the last month goes back one month.
        swipe(activity, calendarView, 1);
        Calendar back = calendarView.getSelectedCalendar();
        // Months are compared as year * 12 + month so a step back from January lands in December
        // of the year before: last month 1 of year Y gives Y*12 + 0, and (Y-1)*12 + 12 is the
        // same.
        assertEquals(DatesUtil.getYearMonthDay(last.getDate(), 1) * 12 + DatesUtil.getYearMonthDay(last.getDate(), 2) - 1,
                back.getYear() * 12 + back.getMonth());
    }

    /** A horizontal drag over the calendar (direction 1: rightward), from down through move to up. */
    private static void swipe(FortyDaysWeatherActivity activity, CalendarView calendarView, int direction) {
        // Window coordinates are used because the events enter through the activity's
        // dispatchTouchEvent, which starts at the window's root.
        int[] at = new int[2];
        calendarView.getLocationInWindow(at);
        // The drag covers a third of the width and is centred on the view; for width 900, dx is
        // 300, the start is left + 450 - 150 = left + 300 and the end is left + 600.
        float dx = direction * calendarView.getWidth() / 3f;
        float x = at[0] + calendarView.getWidth() / 2f - dx / 2, y = at[1] + calendarView.getHeight() / 2f;
        // All three events share downTime t and are 10 ms apart, with meta state 0.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Runs the posted work so the month change is applied before the caller reads the header.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chartAndLowestHighestTextsFollowTheData() {
        List<FourtyWeatherModule.FortyDayBean> days = fetch("广东省", "广州市", "天河区");
        FortyDaysWeatherActivity activity = start(days, "天河区");
        List<Float> expected = expectedHighs(days);
        // One high temperature is plotted for each feed day from index 1 on.
        assertEquals(expected, highs(activity));

        // The axis bounds come from these, min - 3 and max + 1; highs from 12 to 25 give a left
        // axis from 9 to 26.
        float min = Collections.min(expected), max = Collections.max(expected);
        LineChart chart = activity.findViewById(R.id.lineChart);
        assertEquals(min - 3, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(max + 1, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals(40f, chart.getXAxis().getAxisMaximum(), 0f);
        String minDate = null, maxDate = null;
        // Finds the dates of the lowest and highest highs from day 1 on; with ties the last
        // matching day wins, since later matches overwrite earlier ones.
        for (int i = 1; i < days.size(); i++) {
            if (Float.valueOf(days.get(i).getHighTem()) == min) minDate = DatesUtil.changeToMonthAndDay2(days.get(i).getDate());
            if (Float.valueOf(days.get(i).getHighTem()) == max) maxDate = DatesUtil.changeToMonthAndDay2(days.get(i).getDate());
        }
        // Temperatures are truncated to int in the texts, so 25.0 appears as 25°.
        assertEquals("近期最低气温" + minDate + "为" + (int) min + "°", text(activity, R.id.tv_minTemp));
        assertEquals("近期最高气温" + maxDate + "为" + (int) max + "°", text(activity, R.id.tv_maxTemp));
        assertEquals((int) max + "°", text(activity, R.id.tv_y_maxTemp));
        assertEquals((int) min + "°", text(activity, R.id.tv_y_minTemp));

        // A touch on the chart's right end shows the last point's temperature in the marker.
        long t = SystemClock.uptimeMillis();
        // The press lands one pixel inside the right edge, nearest the last entry.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, chart.getHeight() / 2f, 0));
        // Drawing into an offscreen bitmap makes the chart draw its marker for the highlighted
        // entry, which fills tv_marker_temp.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        TextView marker = chart.getMarker().findViewById(R.id.tv_marker_temp);
        // The expected value is the last high, unboxed to float and then truncated to int.
        assertEquals((int) (float) expected.get(expected.size() - 1) + "°", marker.getText().toString());
    }

    @Test
    public void anotherCityFromCityManagementReloadsItsFortyDays() {
        LoginModule.FollowListBean beijing = new LoginModule.FollowListBean();
        beijing.setProvinceName("北京市");
        beijing.setCityName("北京市");
        beijing.setAreaName("朝阳区");
        LoginModule.FollowListBean shanghai = new LoginModule.FollowListBean();
        shanghai.setProvinceName("上海市");
        shanghai.setCityName("上海市");
        shanghai.setAreaName("浦东新区");
        LoginModule saved = new LoginModule();
        // Saved in the order shanghai, beijing; the note below gives the order they read back in.
        saved.setFollowList(Arrays.asList(shanghai, beijing));
        CitySP.setFocusCity(new Gson().toJson(saved));   /*读出时倒序：北京 0，上海 1*/

        List<FourtyWeatherModule.FortyDayBean> beijingDays = fetch("北京市", "北京市", "朝阳区");
        List<FourtyWeatherModule.FortyDayBean> shanghaiDays = fetch("上海市", "上海市", "浦东新区");
        // The two feeds must differ, or the reload check at the end could pass without any reload.
        assertNotEquals(expectedHighs(beijingDays), expectedHighs(shanghaiDays));
        FortyDaysWeatherActivity activity = start(beijingDays, "朝阳区");

        activity.findViewById(R.id.img_right).performClick();
        // This takes the recorded start, and its intent is also the one the result is delivered
        // against.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(started);
        assertEquals(CityManagementActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("fortyDay", started.getStringExtra("EnterInto"));

        // receiveResult reaches onActivityResult with result code Tools.INT_ONE and position 1,
        // the 上海市 entry in read-back order.
        shadowOf(activity).receiveResult(started, Tools.INT_ONE, new Intent().putExtra(Tools.SELECT_POSITION, 1));
        // After the reload the area text joins city and area names, unlike the start, where only
        // the area name was passed in.
        assertEquals("上海市浦东新区", text(activity, R.id.tv_area));
        List<Float> expected = expectedHighs(shanghaiDays);
        // The new city's data arrives asynchronously, so the test waits until the chart's highs
        // match before asserting them.
        StandIn.await(() -> expected.equals(highs(activity)));
        assertEquals(expected, highs(activity));
        assertEquals(shanghaiDays.get(0).getWeather(), text(activity, R.id.tv_weather));
    }
}
