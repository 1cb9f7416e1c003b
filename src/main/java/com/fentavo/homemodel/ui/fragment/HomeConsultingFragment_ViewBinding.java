/*
 * Fills HomeConsultingFragment's four view fields from the given root view. Each lookup fails if
 * the view is missing or has another type. unbind clears them and throws IllegalStateException on
 * a second call.
 */
package com.fentavo.homemodel.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeConsultingFragment_ViewBinding implements Unbinder {
  private HomeConsultingFragment target;

  /**
   * There is no one-argument form here, so the caller must pass the fragment's inflated root view.
   */
  public HomeConsultingFragment_ViewBinding(HomeConsultingFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.native_list_view, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeConsultingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.listView = null;
    target.swipeRefreshLayout = null;
    target.tvReload = null;
    target.llReload = null;
  }
}
