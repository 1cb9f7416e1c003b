/*
 * Connects a NewsWebViewActivity to its layout. The constructor finds four required views in the
 * source view and stores them into the activity's fields, then puts a click listener on the
 * imgLeft view that passes clicks to the activity's OnViewClick. unbind clears those fields and
 * detaches the listener, and it works only once.
 */
package com.fentavo.homemodel.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.basemodule.R;

public class NewsWebViewActivity_ViewBinding implements Unbinder {
  private NewsWebViewActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View imgLeftView;

  public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewsWebViewActivity_ViewBinding(final NewsWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.rlShowTitle = Utils.findRequiredViewAsType(source, R.id.rlShowTitle, "field 'rlShowTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    imgLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores extra clicks that arrive while one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewsWebViewActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here rather than touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlShowTitle = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.webView = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
