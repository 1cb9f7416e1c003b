/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), which no
 * registry serves: only whether the description is shown.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
