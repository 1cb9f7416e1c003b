/*
 * ButterKnife binding for the city list screen. It finds the four bound views and sends clicks on
 * the close, edit and search views to onViewClick. On unbind it sets the fields to null and
 * detaches those listeners.
 */
package com.fentavo.homemodel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;

public class CityManagementActivity_ViewBinding implements Unbinder {
  private CityManagementActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View imgCloseView;
  private View imgCityEditView;
  private View tvSeachView;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole activity
   * window.
   */
  public CityManagementActivity_ViewBinding(CityManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityManagementActivity_ViewBinding(final CityManagementActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    // Debouncing drops a click that arrives before an earlier debounced click has been handled, so
    // a fast double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_city_edit, "field 'img_city_edit' and method 'onViewClick'");
    target.img_city_edit = Utils.castView(view, R.id.img_city_edit, "field 'img_city_edit'", ImageView.class);
    imgCityEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seach, "field 'tv_seach' and method 'onViewClick'");
    target.tv_seach = Utils.castView(view, R.id.tv_seach, "field 'tv_seach'", TextView.class);
    tvSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rv_city_list = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rv_city_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityManagementActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.img_city_edit = null;
    target.tv_seach = null;
    target.rv_city_list = null;

    // Detaching the listeners stops these views from keeping references to the activity after
    // unbind.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgCityEditView.setOnClickListener(null);
    imgCityEditView = null;
    tvSeachView.setOnClickListener(null);
    tvSeachView = null;
  }
}
