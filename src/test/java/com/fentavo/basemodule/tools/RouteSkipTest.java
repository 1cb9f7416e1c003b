/*
 * Robolectric tests for routing to the city management screen. The first checks the generated
 * ARouter tables directly. The second fills ARouter's cache with the generated route class names
 * and reruns its two init steps. It then calls RouteSkip.skipToCityManagement and checks the
 * activity, request code and extra that were started for a result.
 */
package com.fentavo.basemodule.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.fentavo.homemodel.ui.activity.CityManagementActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class RouteSkipTest {

    /** arouter-compiler 为 @Route 生成的路由表：分组 app 下的路径指向城市管理页 */
    @Test
    public void cityManagementPathIsInTheGeneratedRouteTable() {
        Map<String, Class<? extends com.alibaba.android.arouter.facade.template.IRouteGroup>> groups = new HashMap<>();
        // The root table maps group names to group classes; app must resolve to its generated
        // group.
        new ARouter$$Root$$app().loadInto(groups);
        assertEquals(ARouter$$Group$$app.class, groups.get("app"));

        Map<String, RouteMeta> atlas = new HashMap<>();
        new ARouter$$Group$$app().loadInto(atlas);
        // A missing path gives null here, and the next line then throws.
        RouteMeta meta = atlas.get(ARoutePath.ROUTE_APP_CITY_MANAGEMENT);
        assertEquals(CityManagementActivity.class, meta.getDestination());
        assertEquals(RouteType.ACTIVITY, meta.getType());
    }

    /**
     * A later start of the same app version: ARouter reads the route classes that its dex scan left
     * in its cache (SP_AROUTER_CACHE: ROUTER_MAP, LAST_VERSION_NAME, LAST_VERSION_CODE) instead of
     * scanning. The Application has already run ARouter.init with no routes (Robolectric has no dex
     * to scan), so both of its steps run again: LogisticsCenter.init and _ARouter.afterInit, which
     * fetches the interceptor service that navigation calls.
     */
    @Test
    public void skipToCityManagementStartsCityManagementForAResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        Set<String> routeClasses = new HashSet<>();
        // Finds the folder that holds the generated route classes on the classpath. This works
        // only when those classes are loaded from a directory; a class inside a jar cannot be
        // turned into a File this way.
        File routes = new File(ARouter$$Root$$app.class.getResource("ARouter$$Root$$app.class").toURI()).getParentFile();
        for (String file : routes.list()) {
            // Turns each file name into a class name. For example, ARouter$$Group$$app.class
            // becomes that routes package plus .ARouter$$Group$$app.
            routeClasses.add(ARouter$$Root$$app.class.getPackage().getName() + "." + file.replace(".class", ""));
        }
        // commit writes synchronously, so LogisticsCenter.init on the next line sees the cache.
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", routeClasses)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        LogisticsCenter.init(app, DefaultPoolExecutor.getInstance());
        // Called through reflection because afterInit is not public.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);

        // setup takes a plain Activity through its start-up lifecycle, so it can start another
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteSkip.skipToCityManagement(activity, "home");
        // Robolectric records startActivityForResult calls on the shadow, and this returns the
        // next one.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CityManagementActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Tools.INT_ONE, started.requestCode);
        // The source argument passed to skipToCityManagement arrives under the EnterInto extra.
        assertEquals("home", started.intent.getStringExtra("EnterInto"));
    }
}
