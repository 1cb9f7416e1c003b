/*
 * Checks MainActivity under Robolectric with StandIn's server: the two tabs, with the home
 * fragment in the content container; the account call made at start, which stores success for both
 * account and agreement; and exiting with a double back press.
 */
package com.fentavo.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.homemodel.ui.fragment.HomeFragment;
import com.fentavo.testing.StandIn;
import com.fentavo.testing.ToastText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Clearing the account before each test means the wait below ends only after the start-up
        // call has stored RequestCode.success.
        UserSP.setAccount("");
    }

    @Test
    public void showsBothTabsWithTheHomeTabAndMakesTheAccountCall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // The tab labels are read from each indicator's tv1 view in the TabWidget.
        assertEquals(2, tabs.getTabCount());
        assertEquals("天气", ((TextView) tabs.getChildTabViewAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getChildTabViewAt(1).findViewById(R.id.tv1)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomeFragment);

        StandIn.await(() -> RequestCode.success.equals(UserSP.getAccount()));
        assertEquals(RequestCode.success, UserSP.getAccount());
        assertEquals(RequestCode.success, UserSP.getAgreement());
    }

    @Test
    public void backOnceWarnsAndTwiceClosesEveryActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次您就退出应用了哦！", ToastText.latest());
        assertFalse(main.isFinishing());

        // The second press, with no looper time passed since the first, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
