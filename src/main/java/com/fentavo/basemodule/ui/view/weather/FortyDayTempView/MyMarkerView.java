/*
 * Draws the marker bubble for the forty-day temperature chart. It inflates its layout once and
 * refreshes the text for each touched point.
 */
package com.fentavo.basemodule.ui.view.weather.FortyDayTempView;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.fentavo.basemodule.R;

/**
 * 40天温度折线图的标记：显示触摸点的温度
 */
public class MyMarkerView extends MarkerView {

    private TextView tv_marker_temp;

    public MyMarkerView(Context context) {
        super(context, R.layout.view_forty_marker);
        tv_marker_temp = findViewById(R.id.tv_marker_temp);
    }

    /*每次触摸点变化时刷新显示的温度*/
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast cuts toward zero, so 23.7 shows 23° and -2.6 shows -2°. The text is set before
        // super, which measures the marker, so the marker fits the new text.
        tv_marker_temp.setText((int) e.getY() + "°");
        super.refreshContent(e, highlight);
    }
}
