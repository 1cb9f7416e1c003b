/*
 * Opens CityManagementActivity from the home entry, with a located city and three followed cities
 * stored through CitySP. It checks the row order, the weather fields, the delete icons in edit
 * mode, unfollowing with and without a login token, and how tapping a row or picking a search
 * result returns a position. setUp enables ButterKnife click handling, calls StandIn.start() and
 * clears the stored cities before writing the fixtures. open(rows) waits until the list has the
 * expected count and its last row is bound.
 */
package com.fentavo.homemodel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.testing.ButterKnifeClicks;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.homemodel.R;
import com.fentavo.testing.StandIn;
import com.fentavo.testing.ToastText;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityManagementActivityTest {

    private CityManagementActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        ButterKnifeClicks.enable();
        StandIn.start();
        // clear() also runs before the fixtures are written, so a city left by an earlier test
        // cannot change the row order.
        clear();
        LocationCityModule location = new LocationCityModule();
        location.setProvince("上海市");
        location.setCity("上海市");
        location.setDistrict("黄浦区");
        CitySP.setLocationCity(new Gson().toJson(location));
        // stored [苏州, 西安, 成都]: getFocusCity gives the located city, then 成都, 西安, 苏州
        List<LoginModule.FollowListBean> follows = new ArrayList<>();
        follows.add(city("江苏省", "苏州市"));
        follows.add(city("陕西省", "西安市"));
        follows.add(city("四川省", "成都市"));
        CitySP.saveCityToLocal(follows);
    }

    @After
    public void clear() {
        CitySP.removeCityInfo();
    }

    private static LoginModule.FollowListBean city(String province, String name) {
        LoginModule.FollowListBean bean = new LoginModule.FollowListBean();
        bean.setProvinceName(province);
        bean.setCityName(name);
        // Every fixture has an empty area, and the rows for followed cities then show only the
        // city name.
        bean.setAreaName("");
        return bean;
    }

    private void open() {
        open(4);
    }

    private void open(int rows) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CityManagementActivity.class);
        // The key and the value home must match the ones the activity reads for this entry.
        intent.putExtra("EnterInto", "home");
        activity = Robolectric.buildActivity(CityManagementActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_city_list);
        // The wait is on the last row's view holder as well as the count. row() returns null, and
        // name() throws, for a position that has not been laid out.
        StandIn.await(() -> list.getAdapter().getItemCount() == rows && row(rows - 1) != null);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a position that has no bound holder.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String name(int position) {
        // trim removes only the outer whitespace, so the located row keeps the two spaces between
        // city and district.
        return ((TextView) row(position).findViewById(R.id.tv_address_name)).getText().toString().trim();
    }

    private int deleteVisibility(int position) {
        return row(position).findViewById(R.id.img_weather_delete).getVisibility();
    }

    private List<String> storedCities() {
        List<String> names = new ArrayList<>();
        // Reads through getFocusCity, so the located city comes first and the order is the
        // displayed one.
        for (LoginModule.FollowListBean bean : CitySP.getFocusCity()) names.add(bean.getCityName());
        return names;
    }

    @Test
    public void listsLocatedCityFirstWithWeatherAndEditTogglesDeleteIcons() {
        open();
        assertEquals("上海市  黄浦区", name(0));
        // Index 2 of getCompoundDrawables is the right-side drawable, which only the located row
        // is checked for.
        assertNotNull(((TextView) row(0).findViewById(R.id.tv_address_name)).getCompoundDrawables()[2]);
        assertEquals("成都市", name(1));
        assertEquals("西安市", name(2));
        assertEquals("苏州市", name(3));
        for (int i = 0; i < 4; i++) {
            // The temperature text must be two whole numbers, each possibly negative and followed
            // by other text, joined by a slash.
            assertTrue(((TextView) row(i).findViewById(R.id.tv_temperature)).getText().toString().matches("-?\\d+.*/-?\\d+.*"));
            assertNotNull(((ImageView) row(i).findViewById(R.id.img_weather_situation)).getDrawable());
            assertEquals(View.GONE, deleteVisibility(i));
        }

        activity.findViewById(R.id.img_city_edit).performClick();
        // The wait is on row 1 because row 0, the located city, does not show a delete icon.
        // Followed rows in edit mode swap their weather icon for the delete icon.
        StandIn.await(() -> deleteVisibility(1) == View.VISIBLE);
        // the located city can not be removed
        assertEquals(View.GONE, deleteVisibility(0));
        assertEquals(View.VISIBLE, deleteVisibility(3));
        assertEquals(View.GONE, row(3).findViewById(R.id.img_weather_situation).getVisibility());

        // A second tap leaves edit mode, which hides the delete icons and shows the weather icons
        // again.
        activity.findViewById(R.id.img_city_edit).performClick();
        StandIn.await(() -> deleteVisibility(1) == View.GONE);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.img_weather_situation).getVisibility());
    }

    @Test
    public void unfollowWithoutTokenRemovesRowsLocallyOneAfterAnother() {
        open();
        activity.findViewById(R.id.img_city_edit).performClick();
        StandIn.await(() -> deleteVisibility(1) == View.VISIBLE);

        // Rows are 上海, 成都, 西安, 苏州, so row 2 is 西安市. Without a token it is removed locally at once,
        // shows the success toast and leaves three rows.
        row(2).findViewById(R.id.img_weather_delete).performClick();
        assertEquals("取消关注成功", ToastText.latest());
        assertEquals(3, list.getAdapter().getItemCount());
        // the rows and the stored list stay aligned for the next tap
        StandIn.await(() -> row(2) != null && "苏州市".equals(name(2)));
        // Row 2 is now 苏州市. Removing it leaves 上海市 and 成都市, both on screen and in storage.
        row(2).findViewById(R.id.img_weather_delete).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("上海市", "成都市"), storedCities());
    }

    @Test
    public void unfollowWithTokenGoesThroughServerAndRemovesRowOnlyOnSuccess() {
        com.fentavo.basemodule.utils.sp.UserSP.setToken("token");
        open();
        activity.findViewById(R.id.img_city_edit).performClick();
        StandIn.await(() -> deleteVisibility(1) == View.VISIBLE);

        // no user id stored: the server refuses, the row stays
        ShadowToast.reset();
        // Row 1 is 成都市. With a token, the removal waits for the server's reply. The wait is for
        // any toast, since the refusal's text is not checked, and the row count and stored list
        // must be unchanged.
        row(1).findViewById(R.id.img_weather_delete).performClick();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, storedCities().size());

        // With a user id stored, the same tap succeeds and 成都市 leaves both the rows and the stored
        // list.
        com.fentavo.basemodule.utils.sp.UserSP.setUserId(20001L);
        ShadowToast.reset();
        row(1).findViewById(R.id.img_weather_delete).performClick();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("取消关注成功", ToastText.latest());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(List.of("上海市", "苏州市", "西安市"), storedCities());
    }

    @Test
    public void twoRowsTappedBeforeTheFirstReplyRemoveTheirOwnCities() {
        com.fentavo.basemodule.utils.sp.UserSP.setToken("token");
        com.fentavo.basemodule.utils.sp.UserSP.setUserId(20003L);
        open();
        activity.findViewById(R.id.img_city_edit).performClick();
        StandIn.await(() -> deleteVisibility(1) == View.VISIBLE);
        // Row 1 (成都市) is tapped, and row 2 (西安市) is tapped before that reply arrives. Both
        // removals must take their own cities, which leaves 上海市 and 苏州市.
        row(1).findViewById(R.id.img_weather_delete).performClick();
        // a frame's layout, as before a second tap, and no reply yet
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        // Measuring and laying out at the current size binds the holders as a frame would before
        // the second tap reads row(2).
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        row(2).findViewById(R.id.img_weather_delete).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("上海市", "苏州市"), storedCities());
    }

    @Test
    public void withoutLocatedCityTheFirstRowIsAFollowedCity() {
        // With no located city only the three followed rows remain, and 成都市, the last one saved,
        // comes first.
        CitySP.removeLocationCity();
        open(3);
        assertEquals("成都市", name(0));
    }

    @Test
    public void tapOrSearchPickReturnsThePosition() {
        open();
        // Tapping row 2 finishes the activity with result Tools.INT_ONE and the position 2 under
        // Tools.SELECT_POSITION.
        row(2).performClick();
        assertEquals(Tools.INT_ONE, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra(Tools.SELECT_POSITION, -1));
        assertTrue(activity.isFinishing());

        // A new activity is opened because the first one is already finishing.
        open();
        activity.findViewById(R.id.tv_seach).performClick();
        // lets ButterKnife's debounce enable clicks again for the next tests
        ShadowLooper.idleMainLooper();
        // The search screen is started for a result. Feeding back INT_ONE with position 3 makes
        // this activity return 3 in its own result and finish.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(activity).receiveResult(search, Tools.INT_ONE, new Intent().putExtra(Tools.SELECT_POSITION, 3));
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra(Tools.SELECT_POSITION, -1));
        assertTrue(activity.isFinishing());
    }
}
