/*
 * Binds FortyDaysWeatherActivity's annotated fields to views found under a root view, and routes
 * five clicks to the activity's onViewClick. The constructor finds the required views and fills
 * the target's fields. Views that also take clicks are kept in this object's own fields, so unbind
 * can later clear both the target's fields and those listeners. Binding must come before any use
 * of the fields, and unbind may run only once.
 */
package com.fentavo.homemodel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;
import com.fentavo.homemodel.R;

/**
 * Binds the views and click handlers declared by the annotations in FortyDaysWeatherActivity.
 */
public class FortyDaysWeatherActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private FortyDaysWeatherActivity target;

  /**
   * Kept only so unbind can remove the listeners, including those on views that have no field in
   * the activity.
   */
  private View imgPreviousView;
  private View imgNextView;
  private View imgBackView;
  private View rlAddAddressView;
  private View imgRightView;

  public FortyDaysWeatherActivity_ViewBinding(FortyDaysWeatherActivity target) {
    // Using the window's decor view lets the lookups search the activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FortyDaysWeatherActivity_ViewBinding(final FortyDaysWeatherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.img_air_level = Utils.findRequiredViewAsType(source, R.id.img_air_level, "field 'img_air_level'", ImageView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_tm = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'tv_tm'", TextView.class);
    target.tv_year_day_week = Utils.findRequiredViewAsType(source, R.id.tv_year_day_week, "field 'tv_year_day_week'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tv_minTemp = Utils.findRequiredViewAsType(source, R.id.tv_minTemp, "field 'tv_minTemp'", TextView.class);
    target.tv_maxTemp = Utils.findRequiredViewAsType(source, R.id.tv_maxTemp, "field 'tv_maxTemp'", TextView.class);
    target.tv_x_fistDate = Utils.findRequiredViewAsType(source, R.id.tv_x_fistDate, "field 'tv_x_fistDate'", TextView.class);
    target.tv_x_secDate = Utils.findRequiredViewAsType(source, R.id.tv_x_secDate, "field 'tv_x_secDate'", TextView.class);
    target.tv_x_thirDate = Utils.findRequiredViewAsType(source, R.id.tv_x_thirDate, "field 'tv_x_thirDate'", TextView.class);
    target.tv_x_forthDate = Utils.findRequiredViewAsType(source, R.id.tv_x_forthDate, "field 'tv_x_forthDate'", TextView.class);
    target.tv_y_maxTemp = Utils.findRequiredViewAsType(source, R.id.tv_y_maxTemp, "field 'tv_y_maxTemp'", TextView.class);
    target.tv_y_minTemp = Utils.findRequiredViewAsType(source, R.id.tv_y_minTemp, "field 'tv_y_minTemp'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    // The month arrows are both fields (shown or hidden on selection) and click targets.
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'img_previous' and method 'onViewClick'");
    // findRequiredView followed by castView is used because the same view is both stored in the
    // field and given a click listener below.
    target.img_previous = Utils.castView(view, R.id.img_previous, "field 'img_previous'", ImageView.class);
    imgPreviousView = view;
    // Butter Knife's debouncing listener ignores further clicks until the next main-thread frame,
    // across every debounced view. A quick double tap therefore reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five listeners calls the same onViewClick and passes it the clicked view.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'img_next' and method 'onViewClick'");
    target.img_next = Utils.castView(view, R.id.img_next, "field 'img_next'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back and the two city buttons have no field; they are bound only for onViewClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_address, "method 'onViewClick'");
    rlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClick'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FortyDaysWeatherActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even partway through this method the binding already counts as
    // released.
    this.target = null;

    target.mCalendarView = null;
    target.tv_date = null;
    target.img_air_level = null;
    target.tv_weather = null;
    target.tv_tm = null;
    target.tv_year_day_week = null;
    target.lineChart = null;
    target.tv_minTemp = null;
    target.tv_maxTemp = null;
    target.tv_x_fistDate = null;
    target.tv_x_secDate = null;
    target.tv_x_thirDate = null;
    target.tv_x_forthDate = null;
    target.tv_y_maxTemp = null;
    target.tv_y_minTemp = null;
    target.tv_area = null;
    target.img_previous = null;
    target.img_next = null;

    // Listeners are cleared through the saved views, not through the activity's fields, which are
    // null by this point; back and the two city buttons never had fields.
    imgPreviousView.setOnClickListener(null);
    imgPreviousView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
