/*
 * Hosts fragments behind tabs as a plain FragmentTabHost; clearTab only delegates to clearAllTabs,
 * and both constructors pass their arguments to the parent.
 */
package com.fentavo.basemodule.encapsulationclass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * 底部标签的 Fragment 宿主
 */
public class TabFragmentHost extends FragmentTabHost {

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 移除全部标签
    public void clearTab() {
        clearAllTabs();
    }
}
