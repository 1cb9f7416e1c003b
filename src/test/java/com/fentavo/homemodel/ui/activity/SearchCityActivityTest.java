/*
 * Robolectric tests for SearchCityActivity covering the hot city and hot scene lists, search with
 * a highlighted match and an empty view, and what picking a row stores in CitySP and returns as a
 * result. Each test starts with a located city of 上海市 黄浦区 saved in CitySP, and clear runs both in
 * setUp and, through @After, after every test. Helpers reach rows through RecyclerView holders,
 * waiting with StandIn.await until a position is bound, and pick checks that a click finishes the
 * activity with result Tools.INT_ONE.
 */
package com.fentavo.homemodel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.testing.ButterKnifeClicks;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.UserSP;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    /**
     * Replaced on each open, because a test may open the activity several times.
     */
    private SearchCityActivity activity;

    @Before
    public void setUp() {
        ButterKnifeClicks.enable();
        StandIn.start();
        // Clearing first means the located city saved next is the only city state a test starts
        // with.
        clear();
        LocationCityModule location = new LocationCityModule();
        location.setProvince("上海市");
        location.setCity("上海市");
        location.setDistrict("黄浦区");
        CitySP.setLocationCity(new Gson().toJson(location));
    }

    @After
    public void clear() {
        CitySP.removeCityInfo();
    }

    private void open() {
        // setup runs the activity to resumed, so its lists are built before the first assertion.
        activity = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int listId, int position) {
        RecyclerView list = list(listId);
        // A holder exists only after the RecyclerView has laid out and bound that position, so the
        // helper waits for it.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private CharSequence rowText(int listId, int position) {
        return ((TextView) row(listId, position).findViewById(R.id.tv_name)).getText();
    }

    /**
     * The tests read results right after this call, relying on the search update taking place
     * within setText.
     */
    private void type(String text) {
        ((EditText) activity.findViewById(R.id.et_seach)).setText(text);
    }

    /** Picks row position of the list and returns the position the activity hands back. */
    private int pick(int listId, int position) {
        // The click must finish the activity with result Tools.INT_ONE; the returned position is
        // -1 if SELECT_POSITION is absent.
        row(listId, position).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Tools.INT_ONE, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getIntExtra(Tools.SELECT_POSITION, -1);
    }

    /**
     * Each followed city becomes cityName|areaName, so an empty area leaves nothing after the bar,
     * as in 苏州市|.
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (LoginModule.FollowListBean bean : CitySP.getFocusCity()) {
            names.add(bean.getCityName() + "|" + bean.getAreaName());
        }
        return names;
    }

    @Test
    public void searchesByCityAndProvinceWithHighlightAndShowsEmptyView() {
        open();
        // 15 hot cities, with the located 上海市 first.
        assertEquals(15, list(R.id.rv_hot_city).getAdapter().getItemCount());
        assertEquals("上海市", rowText(R.id.rv_hot_city, 0).toString());
        // the located city carries the pin
        assertEquals(View.VISIBLE, row(R.id.rv_hot_city, 0).findViewById(R.id.img_dingwei).getVisibility());
        assertEquals("天安门", rowText(R.id.rv_hot_scene, 0).toString());

        type("苏州");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_city_hot).getVisibility());
        assertEquals(1, list(R.id.rv_city_list).getAdapter().getItemCount());
        Spanned found = (Spanned) rowText(R.id.rv_city_list, 0);
        assertEquals("江苏省,苏州市", found.toString());
        TextAppearanceSpan[] spans = found.getSpans(0, found.length(), TextAppearanceSpan.class);
        assertEquals(1, spans.length);
        // The span covers characters 4 to 6 of 江苏省,苏州市, exactly 苏州: 江苏省 takes indexes 0 to 2 and
        // the comma index 3.
        assertEquals(4, found.getSpanStart(spans[0]));
        assertEquals(6, found.getSpanEnd(spans[0]));
        assertEquals(0xFFFA9A3A, spans[0].getTextColor().getDefaultColor());

        // a province lists its cities with their districts and counties
        type("广东");
        // A province query lists 8 rows, one of them at index 4.
        assertEquals(8, list(R.id.rv_city_list).getAdapter().getItemCount());
        assertEquals("广东省,深圳市", rowText(R.id.rv_city_list, 4).toString());
        // a row tapped right after the query is emptied is no row any more
        type("");
        // The click goes to a child still attached from the last query, and the activity must not
        // finish.
        list(R.id.rv_city_list).getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
        // brackets in a query are plain text to the highlight
        assertEquals(1, Tools.matcherSearchText(activity, "苏州(园区)", "(园区").getSpans(0, 6, TextAppearanceSpan.class).length);

        type("纽约");
        // An unmatched query shows ll_search_null and hides the result list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_null).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_city_list).getVisibility());

        type("");
        // Clearing the query brings the hot section back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_city_hot).getVisibility());
    }

    @Test
    public void recycledHotCityRowKeepsNoStyleAndHotCitiesShowWithoutLocation() {
        open();
        RecyclerView hot = list(R.id.rv_hot_city);
        // One holder is bound to position 0 and then 1, as recycling would do.
        RecyclerView.ViewHolder holder = hot.getAdapter().createViewHolder(hot, 0);
        // 上海市, the located city, is followed; 北京市 is not
        hot.getAdapter().bindViewHolder(holder, 0);
        hot.getAdapter().bindViewHolder(holder, 1);
        // After rebinding to 北京市 the text colour must be the plain 0xFF272727.
        assertEquals(0xFF272727, ((TextView) holder.itemView.findViewById(R.id.tv_name)).getCurrentTextColor());

        CitySP.removeLocationCity();
        open();
        // Without a saved location the first hot city shows no pin.
        assertEquals(View.GONE, row(R.id.rv_hot_city, 0).findViewById(R.id.img_dingwei).getVisibility());
    }

    @Test
    public void hotCitySceneAndFoundPlaceAreFollowedOnceAndReturnedAsPosition() {
        open();
        // hot city 苏州市 (row 3)
        assertEquals(1, pick(R.id.rv_hot_city, 3));
        open();
        // Picking the same city again adds no second entry.
        assertEquals(1, pick(R.id.rv_hot_city, 3));
        assertEquals(List.of("上海市|黄浦区", "苏州市|"), stored());

        // hot scenic spot 故宫, stored as its city
        open();
        assertEquals(1, pick(R.id.rv_hot_scene, 2));
        // The located city stays first, and 故宫 is stored as 北京市 with no area.
        assertEquals(List.of("上海市|黄浦区", "北京市|", "苏州市|"), stored());

        // found place 朝阳区, stored as an area of 北京市
        for (int i = 0; i < 2; i++) {
            open();
            type("朝阳");
            assertEquals(1, pick(R.id.rv_city_list, 0));
        }
        // The second 朝阳 pick adds no second entry, and 北京市 with no area stays a separate entry
        // because its area differs.
        assertEquals(List.of("上海市|黄浦区", "北京市|朝阳区", "苏州市|", "北京市|"), stored());
    }

    @Test
    public void pickIsSentToServerOnlyWithToken() {
        open();
        // Clears toasts left from setup, so a null latest toast means nothing came back.
        ShadowToast.reset();
        pick(R.id.rv_hot_city, 8);
        // no token: nothing is sent, so no reply comes
        assertEquals(null, ShadowToast.getLatestToast());

        // With a token and a user id set, the pick is sent and the test waits for the reply's
        // toast.
        UserSP.setToken("token");
        UserSP.setUserId(20002L);
        open();
        pick(R.id.rv_hot_city, 10);
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("关注成功", ToastText.latest());
        // Both picks are stored locally, including the one made without a token.
        assertEquals(List.of("上海市|黄浦区", "深圳市|", "成都市|"), stored());
    }
}
