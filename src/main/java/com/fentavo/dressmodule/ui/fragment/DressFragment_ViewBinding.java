/*
 * ButterKnife binding for DressFragment that looks up its five annotated views in a source view
 * when constructed, and sets them back to null on unbind.
 */
package com.fentavo.dressmodule.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentavo.basemodule.ui.view.galleryBanner.GalleryBannerView;
import com.fentavo.dressmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DressFragment_ViewBinding implements Unbinder {
  private DressFragment target;

  public DressFragment_ViewBinding(DressFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_tomorrows = Utils.findRequiredViewAsType(source, R.id.tv_tomorrows, "field 'tv_tomorrows'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", GalleryBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DressFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch a repeated call.
    this.target = null;

    target.tv_area = null;
    target.tv_today = null;
    target.tv_tomorrows = null;
    target.bannerView = null;
    target.refreshLayout = null;
  }
}
