/*
 * Draws two temperature curves across a row of day columns inside a fixed 150 dp area, with the
 * daily highs in the upper half and the daily lows in the lower half. setDatas must run first. It
 * finds the minimum and maximum of each series and turns them into a pixel-per-degree scale.
 * onDraw then places one point per day at the centre of each column and joins the points. The
 * joins are either cubic Bézier segments or straight lines, with the first straight segment
 * dashed. Each point gets a degree label, and the first day's labels use a separate colour.
 */
package com.fentavo.basemodule.ui.view.weather.FifteenDayWeather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.module.weather.FifteenDayWeatherModule;

import java.util.List;

/**
 * 未来天气折线图
 */
public class FutureDaysChart extends View {

    /**
     * 图标高度
     */
    public static final int CHART_HEIGHT = 150;
    private static final String TAG = "FutureDaysChart";
    /**
     * 数据点数量
     */
    private  int lineSize = 0;
    /**
     * 是否使用平滑曲线
     */
    private boolean isCubic = false;

    /**
     * 线条画笔
     */
    private Paint linePaint;
    /**
     * This paint strokes the low-temperature curve; linePaint strokes the high curve.
     */
    private Paint linePaint1;
    /**
     * 点的画笔
     */
    private Paint pointPaint;
    /**
     * 曲线平滑度
     */
    private static final float LINE_SMOOTHNESS = 0.16f;
    /**
     * 点的半径
     */
    private float pointRaidus;
    private TextPaint labelPaint;
    private Path path;
    /**
     * These hold pixels per degree for the high and low curves, as computed in setDatas.
     */
    private float perHeightTop, perHeightBottom;
    /**
     * These hold the minimum and maximum of each series from setDatas. chartHeight is CHART_HEIGHT
     * dp converted to px, and eachChartHeight is the vertical span each curve may cover once
     * padding is removed.
     */
    private float maxHigh, minHigh, maxLow, minLow, chartHeight, eachChartHeight;
    private float padding;
    /**
     * The list is kept by reference and read again on every draw.
     */
    private List<FifteenDayWeatherModule> datas;

    public FutureDaysChart(Context context) {
        this(context, null);
    }

    public FutureDaysChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FutureDaysChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FutureDaysChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    private void init(Context context) {

        path = new Path();
        // The 3 dp radius also sets how far line ends stop short of a point and how high the high
        // labels sit.
        pointRaidus = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setDither(true);
        linePaint.setShader(null);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        linePaint.setColor(getResources().getColor(R.color.color_FFBC00));

        linePaint1 = new Paint();
        linePaint1.setAntiAlias(true);
        linePaint1.setStyle(Paint.Style.STROKE);
        linePaint1.setStrokeJoin(Paint.Join.ROUND);
        linePaint1.setStrokeCap(Paint.Cap.ROUND);
        linePaint1.setDither(true);
        linePaint1.setShader(null);
        linePaint1.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        linePaint1.setColor(getResources().getColor(R.color.color_349FFF));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.GRAY);//点画笔颜色为灰色
        labelPaint = new TextPaint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));

        // The padding is three line heights of the 15 sp label font. Half of it sits above and
        // half below each curve's band, which leaves room for the labels.
        padding = (labelPaint.getFontMetrics().bottom - labelPaint.getFontMetrics().top) * 3;
        chartHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHART_HEIGHT, context.getResources().getDisplayMetrics());
        // For example, a chartHeight of 300 px and a padding of 60 px give each curve 300/2 − 60 =
        // 90 px.
        eachChartHeight = chartHeight / 2 - padding;
    }

    public void setCubic(boolean isCubic) {
        this.isCubic = isCubic;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    /**
     * 设置数据
     *
     * @param datas 每日天气数据
     */
    public void setDatas(List<FifteenDayWeatherModule> datas) {
        this.datas = datas;
        // The list must hold at least one element, because the min/max scan is seeded from get(0).
        lineSize = datas.size();
        minHigh = datas.get(0).getHighTemperature();
        maxHigh = datas.get(0).getHighTemperature();
        minLow = datas.get(0).getLowTemperature();
        maxLow = datas.get(0).getLowTemperature();

        // The scan starts at index 1 because element 0 already seeded all four extremes.
        for (int i = 1; i < datas.size(); i++) {
            float a = datas.get(i).getHighTemperature();
            if (minHigh > a) minHigh = a;
            if (maxHigh < a) maxHigh = a;
            float b = datas.get(i).getLowTemperature();
            if (minLow > b) minLow = b;
            if (maxLow < b) maxLow = b;
        }

        // Pixels per degree for each curve; when every high (or every low) is equal the scale is
        // zero and that curve lies flat on its baseline.
        perHeightTop = maxHigh == minHigh ? 0 : eachChartHeight / (maxHigh - minHigh);
        perHeightBottom = maxLow == minLow ? 0 : eachChartHeight / (maxLow - minLow);
        postInvalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setDatas has supplied a non-empty list.
        if (datas == null || datas.size() == 0)
            return;
        // This uses the same column width constant as ScrollFutureDaysWeatherView, so each point
        // sits over the centre of its day column.
        float itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ScrollFutureDaysWeatherView.ITEM_WIDTH, getContext().getResources().getDisplayMetrics());

        float prePointX1 = Float.NaN, prePointY1 = Float.NaN;
        float prePointX2 = Float.NaN, prePointY2 = Float.NaN, prePointX3 = Float.NaN, prePointY3 = Float.NaN;
        float x = 0, y = 0;
        path.reset();
        // The filter turns on anti-aliasing and bitmap filtering for every paint drawn on this
        // canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        for (int i = 0; i < lineSize; i++) {
            // With itemWidth = 130 px, the points fall at x = 65, 195, 325 and so on.
            x = (itemWidth / 2) + i * itemWidth;
            // The minimum high maps to chartHeight/2 − padding/2 and the maximum maps to
            // padding/2. Continuing the example: with highs of 20 to 30° and a 90 px span, the
            // scale is 9 px/°, so 25° gives y = 150 − 30 − 45 = 75.
            y = chartHeight / 2 - padding / 2 - (datas.get(i).getHighTemperature() - minHigh) * perHeightTop;
            canvas.drawCircle(x, y, pointRaidus, pointPaint);//画点
            // In cubic mode, prePoint1 is the current point, prePoint2 the previous one and
            // prePoint3 the one before that. The NaN checks only seed them on the first pass;
            // later passes rely on the shift at the end of the loop.
            if (isCubic) {
                if (Float.isNaN(prePointX1)) {
                    prePointX1 = x;
                    prePointY1 = chartHeight / 2 - padding / 2 - (datas.get(i).getHighTemperature() - minHigh) * perHeightTop;
                }
                if (Float.isNaN(prePointX2)) {
                    if (i > 0) {
                        prePointX2 = (itemWidth / 2) + (i - 1) * itemWidth;
                        prePointY2 = chartHeight / 2 - padding / 2 - (datas.get(i - 1).getHighTemperature() - minHigh) * perHeightTop;
                    } else {
                        prePointX2 = prePointX1;
                        prePointY2 = prePointY1;
                    }
                }
                if (Float.isNaN(prePointX3)) {
                    if (i > 1) {
                        prePointX3 = (itemWidth / 2) + (i - 2) * itemWidth;
                        prePointY3 = chartHeight / 2 - padding / 2 - (datas.get(i - 2).getHighTemperature() - minHigh) * perHeightTop;
                    } else {
                        prePointX3 = prePointX2;
                        prePointY3 = prePointY2;
                    }
                }
                float x_;
                float y_;
                // x_/y_ is the next point. At the last point there is no next one, so the current
                // point stands in for it.
                if (i < lineSize - 1) {
                    x_ = (itemWidth / 2) + (i + 1) * itemWidth;
                    y_ = chartHeight / 2 - padding / 2 - (datas.get(i + 1).getHighTemperature() - minHigh) * perHeightTop;
                } else {
                    // 最后一个点没有后继点，以自身代替
                    x_ = prePointX1;
                    y_ = prePointY1;
                }
                if (i == 0) {
                    path.moveTo(prePointX1 + pointRaidus, prePointY1);
                } else {
                    // The control points follow the neighbouring points' slopes. The first is
                    // pushed from the previous point along (current − two back) × 0.16, and the
                    // second is pulled back from the current point along (next − previous) × 0.16.
                    float lx1 = prePointX2 + (prePointX1 - prePointX3) * LINE_SMOOTHNESS;
                    float ly1 = prePointY2 + (prePointY1 - prePointY3) * LINE_SMOOTHNESS;
                    float lx2 = prePointX1 - (x_ - prePointX2) * LINE_SMOOTHNESS;
                    float ly2 = prePointY1 - (y_ - prePointY2) * LINE_SMOOTHNESS;

                    // The high curve ends each segment pointRaidus to the left of the point, just
                    // as it starts pointRaidus to the right at i == 0.
                    path.cubicTo(lx1, ly1, lx2, ly2, prePointX1 - pointRaidus, prePointY1);
                }
                // Shifting the window one point forward gives the next pass its previous,
                // previous-but-one and current points.
                prePointX3 = prePointX2;
                prePointY3 = prePointY2;
                prePointX2 = prePointX1;
                prePointY2 = prePointY1;
                prePointX1 = x_;
                prePointY1 = y_;
            } else {
                // In straight mode each segment runs from just right of this point to just left of
                // the next point's centre.
                float x_ = x + itemWidth - pointRaidus;
                float y_ = 0;
                if (i < lineSize - 1) {
                    y_ = chartHeight / 2 - padding / 2 - (datas.get(i + 1).getHighTemperature() - minHigh) * perHeightTop;
                } else {
                    y_ = chartHeight / 2 - padding / 2 - (datas.get(i).getHighTemperature() - minHigh) * perHeightTop;
                }
                if (i == 0) {
                    path.moveTo(x + pointRaidus, y);
                    // The dash pattern is 40 px drawn, then 20 px skipped. It applies only to the
                    // segment from the first day to the second.
                    linePaint.setPathEffect(new DashPathEffect(new float[]{40.0f, 20.0f}, 0.0f));
                    path.lineTo(x_, y_);
                    canvas.drawPath(path, linePaint);
                } else if (i < lineSize - 1) {
                    // The path effect stays on the paint, so it must be cleared before each solid
                    // segment. The last point draws no segment at all.
                    linePaint.setPathEffect(null);
                    canvas.drawLine(x + pointRaidus, y, x_, y_, linePaint);
                }
            }
            String lbl = datas.get(i).getHighTemperature() + "°";
            if (i == 0) {
                labelPaint.setColor(getResources().getColor(R.color.color_BFBFBF));
            } else {
                labelPaint.setColor(getResources().getColor(R.color.color_272727));
            }
            // The label is centred horizontally on the point, with its baseline four radii above
            // the point.
            canvas.drawText(lbl, x - labelPaint.measureText(lbl) / 2, y - pointRaidus * 4, labelPaint);
        }
        // The cubic path is built across the whole loop and stroked once at the end.
        if (isCubic) canvas.drawPath(path, linePaint);

        // The state is reset so the low curve builds its own path from scratch.
        prePointX1 = Float.NaN;
        prePointY1 = Float.NaN;
        prePointX2 = Float.NaN;
        prePointY2 = Float.NaN;
        prePointX3 = Float.NaN;
        prePointY3 = Float.NaN;
        x = 0;
        y = 0;
        path.reset();

        for (int i = 0; i < lineSize; i++) {
            x = (itemWidth / 2) + i * itemWidth;
            // Lows fill the lower band, which runs from chartHeight/2 + padding/2 at the maximum
            // low down to chartHeight − padding/2 at the minimum low.
            y = chartHeight - padding / 2 - (datas.get(i).getLowTemperature() - minLow) * perHeightBottom;
            canvas.drawCircle(x, y, pointRaidus, pointPaint);//画点
            if (isCubic) {
                if (Float.isNaN(prePointX1)) {
                    prePointX1 = x;
                    prePointY1 = chartHeight - padding / 2 - (datas.get(i).getLowTemperature() - minLow) * perHeightBottom;
                }
                if (Float.isNaN(prePointX2)) {
                    if (i > 0) {
                        prePointX2 = (itemWidth / 2) + (i - 1) * itemWidth;
                        prePointY2 = chartHeight - padding / 2 - (datas.get(i - 1).getLowTemperature() - minLow) * perHeightBottom;
                    } else {
                        prePointX2 = prePointX1;
                        prePointY2 = prePointY1;
                    }
                }
                if (Float.isNaN(prePointX3)) {
                    if (i > 1) {
                        prePointX3 = (itemWidth / 2) + (i - 2) * itemWidth;
                        prePointY3 = chartHeight - padding / 2 - (datas.get(i - 2).getLowTemperature() - minLow) * perHeightBottom;
                    } else {
                        prePointX3 = prePointX2;
                        prePointY3 = prePointY2;
                    }
                }
                float x_;
                float y_;
                if (i < lineSize - 1) {
                    x_ = (itemWidth / 2) + (i + 1) * itemWidth;
                    y_ = chartHeight - padding / 2 - (datas.get(i + 1).getLowTemperature() - minLow) * perHeightBottom;
                } else {
                    // 最后一个点没有后继点，以自身代替
                    x_ = prePointX1;
                    y_ = prePointY1;
                }
                if (i == 0) {
                    // Unlike the high curve, the low curve starts and ends its segments exactly on
                    // the point centres.
                    path.moveTo(prePointX1, prePointY1);
                } else {
                    float lx1 = prePointX2 + (prePointX1 - prePointX3) * LINE_SMOOTHNESS;
                    float ly1 = prePointY2 + (prePointY1 - prePointY3) * LINE_SMOOTHNESS;
                    float lx2 = prePointX1 - (x_ - prePointX2) * LINE_SMOOTHNESS;
                    float ly2 = prePointY1 - (y_ - prePointY2) * LINE_SMOOTHNESS;
                    path.cubicTo(lx1, ly1, lx2, ly2, prePointX1, prePointY1);
                }
                prePointX3 = prePointX2;
                prePointY3 = prePointY2;
                prePointX2 = prePointX1;
                prePointY2 = prePointY1;
                prePointX1 = x_;
                prePointY1 = y_;
            } else {
                float x_ = x + itemWidth - pointRaidus;
                float y_ = 0;
                if (i < lineSize - 1) {
                    y_ = chartHeight - padding / 2 - (datas.get(i + 1).getLowTemperature() - minLow) * perHeightBottom;
                } else {
                    y_ = chartHeight - padding / 2 - (datas.get(i).getLowTemperature() - minLow) * perHeightBottom;
                }
                if (i == 0) {
                    path.moveTo(x + pointRaidus, y);
                    linePaint1.setPathEffect(new DashPathEffect(new float[]{40.0f, 20.0f}, 0.0f));
                    path.lineTo(x_, y_);
                    canvas.drawPath(path, linePaint1);
                } else if (i < lineSize - 1) {
                    linePaint1.setPathEffect(null);
                    canvas.drawLine(x + pointRaidus, y, x_, y_, linePaint1);
                }
            }
            String lbl = datas.get(i).getLowTemperature() + "°";
            float fontHeight = labelPaint.getFontMetrics().bottom - labelPaint.getFontMetrics().top;
            if (i == 0) {
                labelPaint.setColor(getResources().getColor(R.color.color_BFBFBF));
            } else {
                labelPaint.setColor(getResources().getColor(R.color.color_272727));
            }
            // The low labels sit below their points, with the baseline one font height lower.
            canvas.drawText(lbl, x - labelPaint.measureText(lbl) / 2, y + fontHeight, labelPaint);
        }
        if (isCubic) canvas.drawPath(path, linePaint1);
    }

}
