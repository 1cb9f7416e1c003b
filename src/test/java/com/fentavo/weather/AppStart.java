/*
 * Drives the app's first run under Robolectric and prints the visible texts instead of asserting
 * them. main runs the single start method through JUnitCore. start stores a located city, opens
 * SplashActivity and its agreement dialog, advances the main looper past the countdown, then
 * builds MainActivity from the splash's started intent and waits for the home pages. show and
 * print walk a view tree depth first, skip any view that is not VISIBLE together with all its
 * children, and print each non-empty TextView with its resource entry name.
 */
package com.fentavo.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.testing.StandIn;
import com.fentavo.testing.ToastText;
import com.fentavo.weather.ui.activity.SplashActivity;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start command (see README): runs the app under Robolectric from WeatherApplication and
 * SplashActivity, with the weather stand-in on this machine, accepts the agreement, lets the
 * countdown end and prints what each screen shows. It is no test: the test command skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Running through JUnit lets the Robolectric runner set up the Android environment that
        // start needs.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // the stand-in's server thread would keep the JVM alive
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // StandIn.start returns the server's URL, which is printed here.
        System.out.println("weather stand-in: " + StandIn.start());
        // AMap's location never answers under Robolectric: the device's fix is stored as AmapUtils
        // stores a located city.
        LocationCityModule located = new LocationCityModule();
        located.setProvince("北京市");
        located.setCity("北京市");
        located.setDistrict("朝阳区");
        located.setAdress("建国路88号");
        CitySP.setLocationCity(new Gson().toJson(located));
        System.out.println("device location (no fix under Robolectric): 北京市 朝阳区");
        // setup() runs create, start and resume. On a first run the agreement dialog is already
        // showing afterwards.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("SplashActivity", splash.getWindow().getDecorView());
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("DialogAgreement", agreement.getWindow().getDecorView());

        // The first confirm comes before the box is ticked, so the printed toast is the refusal.
        agreement.findViewById(R.id.tv_ok).performClick();
        System.out.println("== confirm without the tick, toast: " + ToastText.latest());
        ((CheckBox) agreement.findViewById(R.id.cb_agreement)).setChecked(true);
        agreement.findViewById(R.id.tv_ok).performClick();
        System.out.println("== ticked and confirmed, dialog showing: " + agreement.isShowing());
        // 1.5 s into the countdown, the screen is printed mid-count.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        show("SplashActivity, counting down", splash.getWindow().getDecorView());
        // Another 2 s brings the total to 3.5 s, past the end of the countdown.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next;
        // Started intents come out in order, and the permission request carries only an action.
        // The loop therefore discards intents until one names a component.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next.getComponent() == null);
        System.out.println("== countdown ended, splash finishing: " + splash.isFinishing() + ", next: "
                + next.getComponent().getClassName());
        // Building MainActivity from the splash's own intent keeps whatever extras it carries.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The wait ends once the weather list has page views and the area title is not empty, or
        // after 10 s.
        StandIn.await(() -> {
            ViewGroup pages = main.findViewById(com.fentavo.homemodel.R.id.rv_home_weather);
            return pages.getChildCount() > 0 && !((TextView) main.findViewById(com.fentavo.homemodel.R.id.tv_area))
                    .getText().toString().isEmpty();
        });
        // One more second of looper time lets delayed main-thread work run before printing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show("MainActivity", main.getWindow().getDecorView());
    }

    private static void show(String screen, View root) {
        System.out.println("== " + screen);
        print(root);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only views with a positive id get their entry name as a prefix. Newlines become " /
            // " so each text stays on one printed line.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            System.out.println("  " + id + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
