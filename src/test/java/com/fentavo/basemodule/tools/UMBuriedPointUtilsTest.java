/*
 * Checks what UMBuriedPointUtils sends to MobclickAgent.onEventObject. A Robolectric shadow
 * records each call as "eventId map" in a static list and then runs the real method. The click
 * tests compare the recorded lines for the two click forms. The time test sends boundary values
 * and checks the bucket label each one maps to.
 */
package com.fentavo.basemodule.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * instrumentedPackages lets Robolectric shadow this third-party class, which it would otherwise
 * leave alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UMBuriedPointUtilsTest.ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
public class UMBuriedPointUtilsTest {

    /** Records each MobclickAgent.onEventObject call as "eventId map", then runs the real one. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static and shared by all tests, so clear empties it before each one.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
            // The map is turned into text with its own toString; each map here has a single entry,
            // so the line is stable.
            events.add(eventId + " " + map);
            // Direct calls the real MobclickAgent method past this shadow; calling it plainly
            // would come back here again.
            reflector(Real.class).onEventObject(context, eventId, map);
        }

        @ForType(MobclickAgent.class)
        interface Real {
            @Static
            @Direct
            void onEventObject(Context context, String eventId, Map<String, Object> map);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        ShadowMobclickAgent.events.clear();
    }

    @Test
    public void clickFormsSendTheirMap() {
        UMBuriedPointUtils.setCilckStatistics(context, UMBuriedPointUtils.shareID, "分享");
        UMBuriedPointUtils.setCilckStatistics(context, UMBuriedPointUtils.pushStartMorningID, "morning", "开启");
        // The comparison is ordered, so events must be recorded in the order they were sent.
        assertEquals(List.of("share_anu {clickName=分享}", "Start_morning.timing {morning=开启}"),
                ShadowMobclickAgent.events);
    }

    @Test
    public void timeFormSendsTheBucketOfItsBoundaries() {
        // Values come in pairs: the top of one bucket and the first value of the next, plus -1 as
        // a negative case.
        long[] times = {-1, 5, 6, 10, 11, 60, 61, 90, 91, 120, 121, 150, 151};
        for (long t : times) {
            UMBuriedPointUtils.setCilckStatistics(context, UMBuriedPointUtils.fortyWeatherTime, t);
        }
        List<String> expected = new ArrayList<>();
        // Each upper bound is inclusive: 10 maps to 5.01-10s and 11 to 10.01-20s. -1 falls into
        // 0-5s, 60 into 50.01-60s, and 151 into 150.01+. Buckets between 20 and 50 seconds are not
        // covered.
        for (String bucket : new String[]{"0-5s", "0-5s", "5.01-10s", "5.01-10s", "10.01-20s", "50.01-60s",
                "60.01-90s", "60.01-90s", "90.01-120s", "90.01-120s", "120.01-150s", "120.01-150s", "150.01+"}) {
            expected.add("40weather_time {time=" + bucket + "}");
        }
        assertEquals(expected, ShadowMobclickAgent.events);
    }
}
