/*
 * Tests SplashActivity and its agreement dialog under Robolectric. It covers the first run's
 * permission request, the tick that the dialog demands before it closes, the countdown that starts
 * MainActivity and finishes the splash, the privacy link into WebViewActivity, the skip button
 * once the agreement is stored, and the size of a DialogAgreement built directly. Every test
 * enables ButterKnife clicks first. The stored agreement is reset afterwards, because tests that
 * store it would otherwise keep the dialog from showing in later ones. Some tests grant all
 * runtime permissions up front.
 */
package com.fentavo.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentavo.testing.ButterKnifeClicks;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.WebViewInterface;
import com.fentavo.basemodule.ui.base.WebViewActivity;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.weather.MainActivity;
import com.fentavo.testing.ToastText;
import com.fentavo.weather.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void enableClicks() {
        ButterKnifeClicks.enable();
    }

    @After
    public void forgetAgreement() {
        // The agreement is reset to an empty string, which the splash does not treat as
        // RequestCode.success, so the next test sees the dialog again.
        UserSP.setAgreement("");
    }

    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.CALL_PHONE);
    }

    @Test
    public void firstRunAsksForTheTickThenCountsDownToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No permissions were granted in this test, so the first activity started is the
        // permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_ok).performClick();
        // Confirming without the tick only shows this toast and leaves the dialog open.
        assertEquals("请阅读并同意《隐私条款》", ToastText.latest());
        assertTrue(agreement.isShowing());

        ((CheckBox) agreement.findViewById(R.id.cb_agreement)).setChecked(true);
        agreement.findViewById(R.id.tv_ok).performClick();
        assertFalse(agreement.isShowing());
        // 1.5 s after confirming, the countdown view shows "2" and nothing has been started yet.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("2", ((TextView) splash.findViewById(R.id.cdtv_open)).getText().toString());
        // Null here also shows that the permission request intent was already taken off the queue
        // above.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 2 more seconds, 3.5 s in total, end the countdown.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicyPageWithItsTitleBar() {
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy).performClick();

        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The URL travels in the extra "lodingUrl", spelled as the code spells it.
        assertEquals(WebViewInterface.privacyAgreement, intent.getStringExtra("lodingUrl"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(com.fentavo.basemodule.R.id.rlShowTitle).getVisibility());
        // The WebView's shadow records the last URL passed to it, which must be the privacy page.
        assertEquals(WebViewInterface.privacyAgreement, shadowOf(page.<android.webkit.WebView>findViewById(
                com.fentavo.basemodule.R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void acceptedAgreementShowsNoDialogAndSkipGoesStraightOn() {
        // With the agreement stored as success, the splash shows no dialog, as checked below.
        UserSP.setAgreement(RequestCode.success);
        grantPermissions();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertNull(ShadowDialog.getLatestDialog());

        // ll_shut_down is the skip button. It starts MainActivity at once, without waiting for the
        // countdown.
        splash.findViewById(R.id.ll_shut_down).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the countdown stops with the page: no second start of the main screen
        controller.pause().stop().destroy();
        // 4 s is longer than the whole countdown, so any timer still running would have started
        // MainActivity a second time.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void topAgreementDialogShowsItsButtonAtFullWidthAndHalfHeight() {
        // The stored agreement stops the splash from opening its own dialog, so the dialog checked
        // is the one built here.
        UserSP.setAgreement(RequestCode.success);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda record the call, since a captured local must be
        // effectively final.
        boolean[] accepted = {false};
        com.fentavo.weather.ui.view.DialogAgreement dialog =
                new com.fentavo.weather.ui.view.DialogAgreement(splash, () -> accepted[0] = true);
        dialog.show();
        android.util.DisplayMetrics screen = splash.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, dialog.getWindow().getAttributes().width);
        // Height is half the screen by integer division: 800 px gives 400.
        assertEquals(screen.heightPixels / 2, dialog.getWindow().getAttributes().height);
        // imgLeft runs the callback passed to the dialog's constructor.
        dialog.findViewById(R.id.imgLeft).performClick();
        assertTrue(accepted[0]);
    }
}
