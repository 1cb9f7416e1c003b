/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which no registry
 * serves: only whether the legend is shown.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
