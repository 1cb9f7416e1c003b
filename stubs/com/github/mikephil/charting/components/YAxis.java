/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which no registry
 * serves: the vertical axis settings (LineChart keeps a left and a right one).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
