/*
 * Binds the search activity's views by resource id into its fields and wires the close button to
 * onViewClick; unbind later clears those fields and the listener.
 */
package com.fentavo.homemodel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
  private SearchCityActivity target;

  private View tvCloseView;

  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    // Uses the window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCityActivity_ViewBinding(final SearchCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.et_seach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'et_seach'", EditText.class);
    target.ll_search_null = Utils.findRequiredViewAsType(source, R.id.ll_search_null, "field 'll_search_null'", LinearLayout.class);
    target.ll_city_hot = Utils.findRequiredViewAsType(source, R.id.ll_city_hot, "field 'll_city_hot'", LinearLayout.class);
    target.rv_hot_city = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'rv_hot_city'", RecyclerView.class);
    target.rv_hot_scene = Utils.findRequiredViewAsType(source, R.id.rv_hot_scene, "field 'rv_hot_scene'", RecyclerView.class);
    target.rv_city_list = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rv_city_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
    tvCloseView = view;
    // The debouncing listener drops a click that follows another too quickly, so the close button
    // cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCityActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_seach = null;
    target.ll_search_null = null;
    target.ll_city_hot = null;
    target.rv_hot_city = null;
    target.rv_hot_scene = null;
    target.rv_city_list = null;

    // Removing the listener drops the close view's reference back to the activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
