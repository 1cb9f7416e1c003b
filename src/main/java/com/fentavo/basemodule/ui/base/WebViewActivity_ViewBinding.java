/*
 * Binds WebViewActivity's annotated fields to views found by id under a root view and routes
 * clicks on imgLeft to OnViewClick. unbind clears every reference set here and detaches the
 * listener.
 */
package com.fentavo.basemodule.ui.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.basemodule.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View view7f0b0092;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is absent or has another type, so the layout
        // must contain all four ids.
        target.rlShowTitle = Utils.findRequiredViewAsType(source, R.id.rlShowTitle, "field 'rlShowTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
        view7f0b0092 = view;
        // The listener is debounced, so a rapid second tap is dropped before it reaches
        // OnViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlShowTitle = null;
        target.tvTitle = null;
        target.progressBar = null;
        target.webView = null;

        view7f0b0092.setOnClickListener(null);
        view7f0b0092 = null;
    }
}
