/*
 * Connects SplashActivity's annotated fields and click method to views in its layout. The
 * constructor looks views up under the window decor view or a given root, stores them on the
 * target, and routes ll_shut_down and imgIntent clicks to onViewClick. unbind reverses all of it.
 */
package com.fentavo.weather.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.basemodule.ui.view.countdown.CountDownTextView;
import com.fentavo.weather.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View llShutDownView;
  private View imgIntentView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.cdtv_open = Utils.findRequiredViewAsType(source, R.id.cdtv_open, "field 'cdtv_open'", CountDownTextView.class);
    // Throws if the id is absent from source; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_shut_down, "field 'll_shut_down' and method 'onViewClick'");
    target.ll_shut_down = Utils.castView(view, R.id.ll_shut_down, "field 'll_shut_down'", LinearLayout.class);
    llShutDownView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable is posted to the
    // main thread, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgIntent, "method 'onViewClick'");
    imgIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdtv_open = null;
    target.ll_shut_down = null;

    llShutDownView.setOnClickListener(null);
    llShutDownView = null;
    imgIntentView.setOnClickListener(null);
    imgIntentView = null;
  }
}
