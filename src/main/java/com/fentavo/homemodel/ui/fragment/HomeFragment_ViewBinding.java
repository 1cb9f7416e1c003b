/*
 * Binds HomeFragment's fields under a given root view and sends two debounced clicks to
 * onViewClick. Clicked views are kept so unbind can clear their listeners. The target's fields are
 * valid only between construction and the one allowed unbind call.
 */
package com.fentavo.homemodel.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;

/**
 * Binds the two lists and the area title, and sends the clicks of the area and the share button to
 * onViewClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View llHomeAreaView;
  private View imgShareView;

  /**
   * Each required lookup throws if its id is missing or has the wrong type, so the layout must
   * contain all five ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rv_home_point = Utils.findRequiredViewAsType(source, R.id.rv_home_point, "field 'rv_home_point'", RecyclerView.class);
    target.rv_home_weather = Utils.findRequiredViewAsType(source, R.id.rv_home_weather, "field 'rv_home_weather'", RecyclerView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_area, "method 'onViewClick'");
    llHomeAreaView = view;
    // A debounced listener drops repeat taps that land in the same frame as the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home_point = null;
    target.rv_home_weather = null;
    target.tv_area = null;

    // The area row and share button have no fields, so only these saved references can reach their
    // listeners.
    llHomeAreaView.setOnClickListener(null);
    llHomeAreaView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
