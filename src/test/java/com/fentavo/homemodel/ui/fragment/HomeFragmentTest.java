/*
 * Tests HomeFragment under Robolectric against the local weather server that StandIn starts. Each
 * test stores followed cities, and usually a located city, in CitySP. It then hosts the fragment
 * in a bare AppCompatActivity and waits for the weather pages before checking the page list, the
 * dot row, the area title, the round trip through city management and the share card. clear runs
 * as the first step of setUp and again after every test, so cities and cached weather never carry
 * over from one test to the next. settle() advances the main looper 3 s in 100 ms steps, which
 * lets a smooth scroll finish and lets the scroll listener update the dots and the title.
 */
package com.fentavo.homemodel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fentavo.testing.ButterKnifeClicks;
import com.fentavo.basemodule.module.HomeWeatherModule;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.WeatherSP;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.ui.activity.CityManagementActivity;
import com.fentavo.testing.StandIn;
import com.fentavo.testing.ToastText;
import com.google.gson.Gson;
import com.nlf.calendar.Lunar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Native graphics mode draws into real bitmaps, which the share test needs because it reads the
 * card's width and height back out of the saved PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * This is the window's root view, reached through the fragment's area row. Every lookup helper
     * searches from it.
     */
    private View root;

    @Before
    public void setUp() throws Exception {
        // This must run before any performClick in a test. Otherwise a debouncer left off by the
        // previous test swallows the first click.
        ButterKnifeClicks.enable();
        // StandIn must be started before startHome creates the fragment, so its network calls go
        // to the local server.
        StandIn.start();
        // The @After cleanup is called here as well, so the stores are empty before this test
        // writes its own located city.
        clear();
        // Every test except the one that removes it gets this located city as page 0. The city and
        // district give the page-0 title "杭州市  西湖区", and the district and address give the share
        // card's "西湖区  文三路90号".
        LocationCityModule location = new LocationCityModule();
        location.setProvince("浙江省");
        location.setCity("杭州市");
        location.setDistrict("西湖区");
        location.setAdress("文三路90号");
        CitySP.setLocationCity(new Gson().toJson(location));
    }

    @After
    public void clear() {
        // Queued main-thread work is drained first, so pending callbacks run before the stores are
        // emptied, not after.
        ShadowLooper.idleMainLooper();
        CitySP.removeCityInfo();
        WeatherSP.removeWeather();
    }

    /** 关注的城市按存入的顺序给出；getFocusCity 把定位城市放在第 0 页，其余倒序 */
    private static void follow(String... provinceCityArea) {
        List<LoginModule.FollowListBean> list = new ArrayList<>();
        // Arguments are read three at a time as province, city and area, so the count must be a
        // multiple of 3. For example, ("江苏省", "南京市", "") gives one city with an empty area.
        for (int i = 0; i < provinceCityArea.length; i += 3) {
            LoginModule.FollowListBean city = new LoginModule.FollowListBean();
            city.setProvinceName(provinceCityArea[i]);
            city.setCityName(provinceCityArea[i + 1]);
            city.setAreaName(provinceCityArea[i + 2]);
            list.add(city);
        }
        CitySP.saveCityToLocal(list);
    }

    private void startHome() {
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        root = activity.findViewById(R.id.ll_home_area).getRootView();
    }

    private RecyclerView pages() {
        return root.findViewById(R.id.rv_home_weather);
    }

    private RecyclerView dots() {
        return root.findViewById(R.id.rv_home_point);
    }

    private String title() {
        return ((TextView) root.findViewById(R.id.tv_area)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private List<HomeWeatherModule> pageData() {
        // The adapter is cast to BaseQuickAdapter, and getData gives the list of pages it
        // currently binds.
        return ((BaseQuickAdapter<HomeWeatherModule, ?>) pages().getAdapter()).getData();
    }

    private void awaitPages(int count) {
        // The wait ends only when the item count matches and at least one page view is laid out,
        // because callers read getChildAt(0). It gives up after StandIn's 10 s limit.
        StandIn.await(() -> pages().getAdapter().getItemCount() == count && pages().getChildCount() > 0);
        // This fails with the real count if the wait timed out.
        assertEquals(count, pages().getAdapter().getItemCount());
    }

    /** 让平滑滚动走完，停下时滚动监听更新圆点和标题 */
    private static void settle() {
        // 30 steps of 100 ms give 3 s of looper time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** 当前显示的那一页（第一个子项） */
    private int shownPage() {
        // After a scroll has settled, the first attached child is taken as the page on screen.
        return pages().getChildAdapterPosition(pages().getChildAt(0));
    }

    private void swipeTo(int page) {
        pages().smoothScrollToPosition(page);
        settle();
        // This proves the smooth scroll really reached the requested page.
        assertEquals(page, shownPage());
    }

    private static int color(View view) {
        // The dot's background must be a GradientDrawable. Only the default colour of its colour
        // state list is compared.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void showsCacheThenOnePagePerCityAndComesBackOnTheChosenCity() {
        // Nanjing is stored first and Shenzhen second. The expected pages put the located Hangzhou
        // first and then the rest in reverse order: 杭州市西湖区, 深圳市南山区, 南京市.
        follow("江苏省", "南京市", "", "广东省", "深圳市", "南山区");
        HomeWeatherModule cached = new HomeWeatherModule();
        cached.setProvinceName("浙江省");
        cached.setCityName("杭州市");
        cached.setAreaName("西湖区");
        HomeWeatherModule.CurrentBean current = new HomeWeatherModule.CurrentBean();
        // The temperature "-99" marks the cached page, so the check below proves the cache is
        // drawn before any server answer arrives.
        current.setTem("-99");
        current.setWeather("晴");
        cached.setCurrent(current);
        WeatherSP.setHomeWeather(Collections.singletonList(cached));

        startHome();
        // 缓存立刻显示：一页，没有圆点
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out the decor at 480×800 makes the RecyclerView create the page and
        // dot views that the checks read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        assertEquals(1, pages().getAdapter().getItemCount());
        assertEquals("-99", ((TextView) pages().getChildAt(0).findViewById(R.id.tv_c)).getText().toString());
        assertEquals(View.GONE, dots().getVisibility());
        assertEquals("杭州市  西湖区", title());

        // 桩服务器的回答：定位城市在前，每个城市一页，今天的农历
        awaitPages(3);
        List<String> cities = new ArrayList<>();
        for (HomeWeatherModule page : pageData()) {
            // City and area are joined with no separator, so Nanjing's empty area leaves just
            // "南京市".
            cities.add(page.getCityName() + page.getAreaName());
        }
        assertEquals(Arrays.asList("杭州市西湖区", "深圳市南山区", "南京市"), cities);
        View first = pages().getChildAt(0);
        assertEquals(pageData().get(0).getCurrent().getTem(), ((TextView) first.findViewById(R.id.tv_c)).getText().toString());
        Lunar lunar = Lunar.fromDate(new Date());
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                ((TextView) first.findViewById(R.id.tv_lunar)).getText().toString());
        assertEquals(View.VISIBLE, dots().getVisibility());
        assertEquals(3, dots().getAdapter().getItemCount());
        // A white dot marks the page on screen, here page 0.
        assertEquals(Color.WHITE, color(dots().getChildAt(0).findViewById(R.id.v_item_point)));
        // 回答已存为下次启动的缓存
        assertEquals(3, WeatherSP.getHomeWeather().size());

        // 点地区：城市管理，EnterInto = home；首页暂停，带回第 2 行、第 3 行后恢复并重新取天气，
        // 桩服务器的回答在滚动途中到达：停在选中的那一页，标题和圆点是它
        String[] titles = {"杭州市  西湖区", "南山区", "南京市"};
        // Rows 1 and 2 are chosen in turn. Each time the result carries SELECT_POSITION = row with
        // request code Tools.INT_ONE, and the expected title comes from titles[row].
        for (int row = 1; row <= 2; row++) {
            root.findViewById(R.id.ll_home_area).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(CityManagementActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals("home", started.intent.getStringExtra("EnterInto"));
            controller.pause();
            shadowOf(activity).receiveResult(started.intent, Tools.INT_ONE,
                    new Intent().putExtra(Tools.SELECT_POSITION, row));
            // Removing the cached home weather before resume means the wait below ends only when
            // the refetch after resume has stored its answer again.
            WeatherSP.removeHomeWeather();
            controller.resume();
            StandIn.await(() -> WeatherSP.getHomeWeather() != null);
            settle();
            assertEquals(row, shownPage());
            assertEquals(titles[row], title());
            for (int dot = 0; dot < 3; dot++) {
                // Exactly one dot, the one for the chosen row, may be white.
                assertEquals(dot == row, color(dots().findViewHolderForAdapterPosition(dot).itemView.findViewById(R.id.v_item_point)) == Color.WHITE);
            }
        }
    }

    @Test
    public void areaTitleFollowsThePageShown() {
        // With three followed cities plus the located one there are 4 pages: 杭州, 深圳, 北京, 南京. A
        // page titled by its area shows 南山区 or 北京市, while Nanjing's empty area falls back to its
        // city name, 南京市.
        follow("江苏省", "南京市", "", "北京市", "北京市", "北京市", "广东省", "深圳市", "南山区");
        startHome();
        awaitPages(4);
        settle();
        TextView area = root.findViewById(R.id.tv_area);

        swipeTo(1);
        assertEquals("南山区", title());
        // The right-hand compound drawable is absent on followed cities and present on page 0, the
        // located city.
        assertNull(area.getCompoundDrawables()[2]);
        swipeTo(2);
        assertEquals("北京市", title());
        swipeTo(3);
        assertEquals("南京市", title());
        swipeTo(0);
        assertEquals("杭州市  西湖区", title());
        assertNotNull(area.getCompoundDrawables()[2]);
    }

    @Test
    public void withoutLocatedCityTheFirstPageSwipesBackAndShares() {
        // Without a located city only the 2 followed cities remain, with Shenzhen first. The
        // page-0 title is then its area alone and its share card uses province and city: "广东省
        // 深圳市".
        CitySP.removeLocationCity();
        follow("江苏省", "南京市", "", "广东省", "深圳市", "南山区");
        startHome();
        awaitPages(2);
        settle();
        // Swiping away and back makes the scroll listener set the page-0 title that is checked
        // next.
        swipeTo(1);
        swipeTo(0);
        assertEquals("南山区", title());
        root.findViewById(R.id.img_share).performClick();
        assertEquals("广东省  深圳市", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void shareShowsTheCardOfThePageAndSavesItAsPng() throws Exception {
        follow("江苏省", "南京市", "");
        startHome();
        awaitPages(2);
        settle();
        // DCIM/Camera 在真机上本来就有，代码不建它
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(camera.isDirectory() || camera.mkdirs());

        // 定位城市那页：卡片用定位的区和详细地址
        root.findViewById(R.id.img_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        settle();
        HomeWeatherModule page = pageData().get(0);
        assertEquals(page.getCurrent().getTem(), ((TextView) dialog.findViewById(R.id.tv_c)).getText().toString());
        assertEquals(page.getToday().getAirLevel(), ((TextView) dialog.findViewById(R.id.tv_weather_type)).getText().toString());
        assertEquals("西湖区  文三路90号", ((TextView) dialog.findViewById(R.id.tv_address)).getText().toString());

        View card = dialog.findViewById(R.id.share_local);
        // The download button saves the card. The wait ends when the dialog has been dismissed.
        dialog.findViewById(R.id.ll_share_download).performClick();
        StandIn.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("图片保存图库成功", ToastText.latest());
        File[] saved = camera.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        // PNG 头：签名，IHDR 中的宽和高
        ByteBuffer head = ByteBuffer.wrap(Files.readAllBytes(saved[0].toPath()));
        // These are the first four bytes of the PNG signature, read big-endian, which is
        // ByteBuffer's default.
        assertEquals(0x89504E47, head.getInt(0));
        // The 8-byte signature, 4-byte chunk length and 4-byte "IHDR" type put the width at offset
        // 16 and the height at offset 20.
        assertEquals(card.getWidth(), head.getInt(16));
        assertEquals(card.getHeight(), head.getInt(20));

        // 其他城市那页：卡片用省和市
        swipeTo(1);
        root.findViewById(R.id.img_share).performClick();
        Dialog other = ShadowDialog.getLatestDialog();
        assertEquals("江苏省  南京市", ((TextView) other.findViewById(R.id.tv_address)).getText().toString());
    }
}
