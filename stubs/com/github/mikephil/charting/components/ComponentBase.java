/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which no
 * registry serves: the enabled flag shared by the chart's parts.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
