package com.fentavo.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list and never puts their indicators into
 * the TabWidget, where MainActivity looks for them. These empty shadows (registered in
 * robolectric.properties) take its place, so the framework's real TabHost code runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec gets an empty shadow too, so Robolectric's own TabSpec shadow does not replace it.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
