package com.fentavo.basemodule.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.fentavo.homemodel.ui.activity.CityManagementActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteSkipTest {

    /** arouter-compiler 为 @Route 生成的路由表：分组 app 下的路径指向城市管理页 */
    @Test
    public void cityManagementPathIsInTheGeneratedRouteTable() {
        Map<String, Class<? extends com.alibaba.android.arouter.facade.template.IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        assertEquals(ARouter$$Group$$app.class, groups.get("app"));

        Map<String, RouteMeta> atlas = new HashMap<>();
        new ARouter$$Group$$app().loadInto(atlas);
        RouteMeta meta = atlas.get(ARoutePath.ROUTE_APP_CITY_MANAGEMENT);
        assertEquals(CityManagementActivity.class, meta.getDestination());
        assertEquals(RouteType.ACTIVITY, meta.getType());
    }

    /**
     * Under Robolectric ARouter.init finds no route class (it scans the app's dex files and there
     * are none), so the call ends quietly at the route lookup: nothing starts and nothing throws.
     */
    @Test
    public void skipToCityManagementRunsWithoutCrashing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteSkip.skipToCityManagement(activity, "home");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
