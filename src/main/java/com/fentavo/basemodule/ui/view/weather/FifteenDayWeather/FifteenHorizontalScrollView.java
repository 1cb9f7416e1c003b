/*
 * A horizontal scroll container that reports its scroll position to an attached WeatherView and
 * decides, during a drag, whether its parent may take over the touch. Each redraw passes the
 * current offset and the largest reachable offset to the WeatherView, if one has been set. Touch
 * handling records the touch-down point and compares later positions against it. A drag that is
 * mostly horizontal stays with this view, while a mostly vertical drag is handed back to the
 * parent.
 */
package com.fentavo.basemodule.ui.view.weather.FifteenDayWeather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.fentavo.basemodule.tools.UMBuriedPointUtils;
import com.fentavo.basemodule.ui.view.weather.WeatherView;
import com.fentavo.basemodule.utils.AppUtils;

public class FifteenHorizontalScrollView extends HorizontalScrollView {
    private Paint textPaint;
    private float m_x;
    private float m_y;

    public FifteenHorizontalScrollView(Context context) {
        this(context, null);
    }

    public FifteenHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FifteenHorizontalScrollView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint = new Paint();
        textPaint.setTextSize(AppUtils.sp2px(getContext(), 12));
        textPaint.setAntiAlias(true);
        textPaint.setColor(new Color().WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int nowScrollX = computeHorizontalScrollOffset();
        // The largest offset is the content range minus the screen width, not this view's own
        // width. For example, a range of 1600 px on a 1080 px screen gives 520 px.
        int nowScrollLength = computeHorizontalScrollRange() - AppUtils.getScreenWidth(getContext());
        if (weatherView != null) {
            weatherView.setScrollOffset(nowScrollX, nowScrollLength);
        }
    }

    private WeatherView weatherView;

    public void setWeatherView(WeatherView weatherView) {
        this.weatherView = weatherView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float moveX, moveY, deltaX, deltaY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking interception at touch-down lets this view receive the MOVE events
                // before the parent can claim the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                m_x = ev.getX();
                m_y = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                // The deltas are measured from the touch-down point rather than from the previous
                // MOVE event, so the direction is judged on the whole drag so far.
                deltaX = moveX - m_x;
                deltaY = moveY - m_y;
                int nowScrollX = computeHorizontalScrollOffset();
                int nowScrollLength = computeHorizontalScrollRange() - AppUtils.getScreenWidth(getContext());
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (nowScrollX <= 0 && deltaX > 0) {
                        // 向右滑动
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (nowScrollX >= nowScrollLength && deltaX < 0) {
                        // 向左滑动
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // This reports a statistics event on every horizontal MOVE event, not once per
                    // gesture.
                    UMBuriedPointUtils.setCilckStatistics(getContext(),UMBuriedPointUtils.fifteenHourCurve, "15天预报模块-用户是否左右滑动曲线图");
                } else {
                    // A drag that is mostly vertical lets the parent intercept again, so the
                    // parent can scroll vertically.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
