/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), which no registry
 * serves: keeps the data and the axis, legend and description settings, and draws them plainly:
 * grid lines, axis lines and labels of the enabled axes, each data set's line (straight or
 * horizontal bezier), its circles and values when enabled, and on touch the nearest point's
 * highlight lines and the marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    /**
     * The legend and the description are stored but never drawn, whereas the library draws both
     * when they are enabled.
     */
    private Description mDescription = new Description();
    private MarkerView mMarker;
    private String mNoDataText = "No chart data available.";
    private boolean mDrawBorders = false;
    private boolean mScaleEnabled = true;
    private Highlight mHighlight;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        mTextPaint.setColor(Color.DKGRAY);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** The stand-in never zooms; the setting is only kept. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Value ranges from the axis settings (or the data) and the drawing area inside the labels. */
    private void computeBounds() {
        // Only spaceMin widens the data range; the library also adds spaceMax on x, and on y pads
        // by the spaceTop and spaceBottom percentages.
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - mXAxis.getSpaceMin();
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax();
        // Both y axes use the left axis's range; the library gives the right axis its own range
        // from the data sets that depend on it.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin() - mAxisLeft.getSpaceMin();
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        if (mXMax <= mXMin) mXMax = mXMin + 1;
        if (mYMax <= mYMin) mYMax = mYMin + 1;
        float text = mTextPaint.getTextSize() * 1.5f;
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mContent.set(getPaddingLeft() + (labels(mAxisLeft) ? text * 2 : 0),
                getPaddingTop() + (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? text : 0),
                getWidth() - getPaddingRight() - (labels(mAxisRight) ? text * 2 : 0),
                getHeight() - getPaddingBottom() - (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? text : 0));
    }

    private static boolean labels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float pixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float pixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** Step between grid lines and labels: the range in labelCount steps, never closer than granularity. */
    private static float step(AxisBase axis, float min, float max) {
        // Unlike the library, the interval is not rounded to a round number: y from 0 to 37 with
        // labelCount 6 and granularity 1 steps by 37/6, giving labels like 6.1666665.
        return Math.max(axis.getGranularity(), (max - min) / Math.max(1, axis.getLabelCount()));
    }

    private static String label(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeBounds();
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);

        if (mXAxis.isEnabled()) {
            float step = step(mXAxis, mXMin, mXMax);
            float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = mXMin; x <= mXMax + step / 1000; x += step) {
                float px = pixelX(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    mPaint.setStrokeWidth(density);
                    canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    float py = axisY == mContent.top ? mContent.top - 4 * density : mContent.bottom + mTextPaint.getTextSize() + 2 * density;
                    canvas.save();
                    canvas.rotate(-mXAxis.getLabelRotationAngle(), px, py);
                    canvas.drawText(label(x), px, py, mTextPaint);
                    canvas.restore();
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                // Axis lines are always gray and labels dark gray at 10 dp, whatever colours the
                // axes are given; the library uses each axis's own line and text colours.
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT, density);
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT, density);

        if (mDrawBorders) {
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(density);
            canvas.drawRect(mContent, mPaint);
        }

        canvas.save();
        canvas.clipRect(mContent);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s), density);
        }
        canvas.restore();

        if (mHighlight != null) {
            LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            float px = pixelX(mHighlight.getX());
            float py = pixelY(mHighlight.getY());
            mPaint.setColor(set.getHighLightColor());
            mPaint.setStrokeWidth(density);
            canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            if (mMarker != null) {
                mMarker.refreshContent(new Entry(mHighlight.getX(), mHighlight.getY()), mHighlight);
                float w = mMarker.getWidth();
                float h = mMarker.getHeight();
                float left = Math.max(0, Math.min(px - w / 2, getWidth() - w));
                float top = py - h - 4 * density < 0 ? py + 4 * density : py - h - 4 * density;
                mMarker.draw(canvas, left, top);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, Paint.Align align, float density) {
        if (!axis.isEnabled()) return;
        float step = step(axis, mYMin, mYMax);
        mTextPaint.setTextAlign(align);
        for (float y = mYMin; y <= mYMax + step / 1000; y += step) {
            float py = pixelY(y);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(density);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(label(y), align == Paint.Align.RIGHT ? axisX - 2 * density : axisX + 2 * density, py, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(axisX, mContent.top, axisX, mContent.bottom, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float density) {
        if (set.getEntryCount() == 0) return;
        Path path = new Path();
        Entry prev = set.getEntryForIndex(0);
        path.moveTo(pixelX(prev.getX()), pixelY(prev.getY()));
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry cur = set.getEntryForIndex(i);
            // Every mode other than HORIZONTAL_BEZIER, the library's cubic and stepped modes among
            // them, is drawn as straight segments here.
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                // 控制点在两点水平方向的中点，曲线在每个点处水平
                float midX = pixelX(prev.getX() + (cur.getX() - prev.getX()) / 2f);
                path.cubicTo(midX, pixelY(prev.getY()), midX, pixelY(cur.getY()), pixelX(cur.getX()), pixelY(cur.getY()));
            } else {
                path.lineTo(pixelX(cur.getX()), pixelY(cur.getY()));
            }
            prev = cur;
        }
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * density);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Circles take the line colour and a fixed 4 dp radius, where the library uses the
            // set's circle colour and radius.
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), 4 * density, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(label(e.getY()), pixelX(e.getX()), pixelY(e.getY()) - 6 * density, mTextPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /** Touching or dragging highlights the point nearest to the finger's x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData() || getWidth() == 0) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            computeBounds();
            float x = mXMin + (event.getX() - mContent.left) / mContent.width() * (mXMax - mXMin);
            Entry nearest = null;
            int nearestSet = 0;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                LineDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            // The highlight stays until the next setData; the library clears it when the
            // highlighted value is tapped again.
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        return true;
    }
}
