/*
 * Robolectric tests for HomeConsultingFragment built with 1022 and 0, whose rows carry a title and
 * a source such as 频道1022. They cover paging by pulling up, 10 rows a page for three pages, the
 * reload row and toast once no further page loads, the list emptying as soon as a pull down ends,
 * pause and resume adding nothing, recreation showing the channel's first page, and a row tap
 * logging onAdClick. After each step settle advances the main looper 200 ms, so posted work and
 * animations finish before views are read.
 */
package com.fentavo.homemodel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.testing.ButterKnifeClicks;
import com.fentavo.homemodel.R;
import com.fentavo.testing.ToastText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The news list hosted in a plain AppCompatActivity. Pulls are finger drags sent to the refresh
 * layout, and the row tap is a touch on the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeConsultingFragmentTest {

    /**
     * Kept so tests can pause, resume and recreate the host.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * Looked up again after recreate, because the new activity has new views.
     */
    private ListView list;
    private SmartRefreshLayout refresh;

    @Before
    public void host() {
        ButterKnifeClicks.enable();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeConsultingFragment(1022, 0)).commitNow();
        // Lets the first page load, so every test starts with 10 rows.
        settle();
        list = activity.findViewById(R.id.native_list_view);
        refresh = activity.findViewById(R.id.swipeRefreshLayout);
    }

    @Test
    public void listsPagesPullingUpForMoreAndDownToReload() {
        assertEquals(10, list.getCount());
        assertEquals("频道1022 第1页 第1条", rowText(0, 0));
        assertEquals("频道1022", rowText(0, 1));

        // One pull up appends the second page.
        pullUp();
        assertEquals(20, list.getCount());
        assertEquals("频道1022 第2页 第10条", rowText(19, 0));
        // A zero translation shows the refresh layout has moved the list back after loading.
        assertEquals(0f, list.getTranslationY(), 0f);

        pullDown();
        // A pull down replaces all loaded pages with page 1.
        assertEquals(10, list.getCount());
        assertEquals("频道1022 第1页 第1条", rowText(0, 0));
        assertEquals("频道1022 第1页 第10条", rowText(9, 0));
    }

    @Test
    public void pastTheLastPageTheReloadRowShowsAndReloadAsksAgain() {
        pullUp();
        pullUp();
        assertEquals(30, list.getCount());
        View reloadRow = activity.findViewById(R.id.ll_reload);
        assertEquals(View.GONE, reloadRow.getVisibility());

        // With three pages loaded the next pull up gets no page: the reload row appears, a toast
        // shows and the count stays at 30.
        pullUp();
        assertEquals(View.VISIBLE, reloadRow.getVisibility());
        assertEquals("网络异常 请点击重新加载～", ToastText.latest());
        assertEquals(30, list.getCount());
        // the failed load-more is closed, so the list can be pulled again
        assertEquals(0f, list.getTranslationY(), 0f);

        // The toast count shows the reload click asked again and failed again.
        int toasts = ShadowToast.shownToastCount();
        TextView reload = activity.findViewById(R.id.tv_reload);
        assertEquals("重新加载", reload.getText().toString());
        reload.performClick();
        settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, reloadRow.getVisibility());

        pullDown();
        // A successful pull down hides the reload row and leaves one page.
        assertEquals(View.GONE, reloadRow.getVisibility());
        assertEquals(10, list.getCount());
    }

    @Test
    public void pullDownEmptiesAtOnceResumeAddsNothingRecreationKeepsTheChannel() {
        list.setSelection(0);
        settle();
        // Checked without settling: the list is already empty before the reload has finished.
        drag(20, refresh.getHeight() - 20);
        assertEquals(0, list.getCount());
        settle();
        pullUp();
        controller.pause().resume();
        settle();
        // One reloaded page plus one pull up makes 20, and pause and resume must not add another
        // page.
        assertEquals(20, list.getCount());

        // recreate builds a new activity, and the restored fragment must still show channel 1022's
        // first page.
        controller.recreate();
        activity = controller.get();
        settle();
        list = activity.findViewById(R.id.native_list_view);
        assertEquals("频道1022 第1页 第1条", rowText(0, 0));
    }

    @Test
    public void tappingARowReachesTheItemsClick() {
        // Clears the log so only this tap's onAdClick counts.
        ShadowLog.clear();
        View row = list.getChildAt(2);
        float x = list.getWidth() / 2f;
        // The centre of the third child, in list coordinates, is sent as is to the refresh layout.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point 50 ms apart make a tap without movement.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        boolean clicked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HomeConsultingFragment")) {
            clicked |= "onAdClick".equals(item.msg);
        }
        assertTrue(clicked);
    }

    /** Scrolls to the top first, as a finger would, then drags down. */
    private void pullDown() {
        // The list must be at its top for a downward drag to count as a pull down.
        list.setSelection(0);
        settle();
        drag(20, refresh.getHeight() - 20);
        settle();
    }

    /** Scrolls to the end first, as a finger would, then drags up. */
    private void pullUp() {
        // The list must show its last row for an upward drag to count as a pull up.
        list.setSelection(list.getCount() - 1);
        settle();
        drag(refresh.getHeight() - 20, 20);
        settle();
    }

    private void drag(float fromY, float toY) {
        // Ten MOVE events follow at equal steps 10 ms apart, then UP at toY 110 ms after DOWN;
        // from 980 to 20 each step moves 96 px.
        float x = refresh.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private void settle() {
        // Advances the main looper's clock 200 ms and runs every message due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The text of the title (0) or source (1) that the row at position shows. */
    private String rowText(int position, int which) {
        list.setSelection(position);
        settle();
        // setSelection brings the row into view; its child index is the position minus the first
        // visible position, and the row's first child holds a group with the title at 0 and the
        // source at 1.
        ViewGroup item = (ViewGroup) ((ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition())).getChildAt(0);
        ViewGroup texts = (ViewGroup) item.getChildAt(0);
        return ((TextView) texts.getChildAt(which)).getText().toString();
    }
}
