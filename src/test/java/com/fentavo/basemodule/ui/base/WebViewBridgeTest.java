/*
 * Drives WebViewActivity under Robolectric and calls the JavaScript object registered as
 * AJSInterface directly, as page script would. open() builds the activity with a load URL and a
 * title flag, then takes that object from the shadow WebView. The tests cover the token getter and
 * an unknown jump target, going back and finishing through the bridge, the back key, and how the
 * WebView and Chrome clients handle outside links, permission requests, mixed content and
 * progress. clear() removes any stored token after each test.
 */
package com.fentavo.basemodule.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.encapsulationclass.AJSInterface;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.testing.StandIn;
import com.fentavo.testing.ToastText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private WebViewActivity activity;
    private WebView webView;
    private AJSInterface bridge;

    /** Opened as DialogAgreement opens it; the bridge is taken as the page sees it. */
    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The extra keys must match the activity's own keys exactly, spelling included. The page
        // URL is the base returned by StandIn.start() with privacyPolicy appended.
        intent.putExtra("lodingUrl", StandIn.start() + "privacyPolicy");
        intent.putExtra("isShowTitle", true);
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webView);
        // getJavascriptInterface returns the object registered under that name. The cast throws if
        // the activity registered another type there.
        bridge = (AJSInterface) shadowOf(webView).getJavascriptInterface("AJSInterface");
    }

    @After
    public void clear() {
        UserSP.removeToken();
    }

    private ShadowWebView web() {
        return shadowOf(webView);
    }

    @Test
    public void tokenAndUnknownJump() {
        // getToken returns the token UserSP holds, so the value set here comes back unchanged. A
        // jump target the bridge does not recognise must end in the toast that ToastText.latest()
        // reads.
        UserSP.setToken("t-42");
        assertEquals("t-42", bridge.getToken());
        bridge.jumpAppView("unknown");
        assertEquals("发现异常请稍后!", ToastText.latest());
    }

    @Test
    public void goBackAndFinishView() {
        // A second page opened and closed leaves this page's bridge on this page.
        Robolectric.buildActivity(WebViewActivity.class, activity.getIntent()).setup().destroy();
        // The second activity uses the same intent and is destroyed before the bridge is called.
        // The checks below show that goBack and finishView still act on the first activity's
        // WebView.
        web().setCanGoBack(true);
        bridge.goBack();
        assertEquals(1, web().getGoBackInvocations());
        assertFalse(activity.isFinishing());

        bridge.finishView();
        // The looper is idled before the check so that a finish posted to the main thread has run.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyGoesBackInThePageElseCloses() {
        web().setCanGoBack(true);
        // Keys other than back are not consumed: onKeyDown returns false and does not touch the
        // WebView history.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(0, web().getGoBackInvocations());
        // Back is consumed while the page has history: it steps back one page and leaves the
        // activity open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web().getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Once the history is empty, back closes the activity, and the expected result code is
        // 200.
        web().setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
    }

    @Test
    public void outsideSitesPermissionsMixedContentAndProgress() {
        // The URL loaded at start is kept so that the page's own links can be told apart from a
        // link to another site.
        String own = web().getLastLoadedUrl();
        // A link to another host is not loaded in the WebView. It starts an activity whose data is
        // the link. A link on the own page with a query string is loaded in place.
        web().getWebViewClient().shouldOverrideUrlLoading(webView, "https://outside.example/x");
        assertEquals(own, web().getLastLoadedUrl());
        assertEquals("https://outside.example/x", shadowOf(activity).getNextStartedActivity().getDataString());
        web().getWebViewClient().shouldOverrideUrlLoading(webView, own + "?p=2");
        assertEquals(own + "?p=2", web().getLastLoadedUrl());

        // A one-element array lets the anonymous request record which answer it received.
        String[] answer = {null};
        web().getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(own); }
            public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { answer[0] = "grant"; }
            public void deny() { answer[0] = "deny"; }
        });
        // A video capture request is denied even when it comes from the page's own origin.
        assertEquals("deny", answer[0]);

        // The settings refuse mixed content, and a progress value of 50 makes the progress bar
        // visible.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        web().getWebChromeClient().onProgressChanged(webView, 50);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
