/*
 * Stand-in for the calendar view library's CalendarView (com.haibin.calendarview), which no
 * registry serves: one month at a time as a week bar and a grid of days, the selectable range,
 * the marks given by setSchemeDate drawn on their days, the selected day and today set apart;
 * a tap selects a day, a horizontal swipe (when scrollable) or scrollToPre/scrollToNext moves a
 * month within the range and selects today in today's month, else the month's first day in range.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the week bar and the month grid itself on a single View, where the library's CalendarView
 * is a FrameLayout that pages month views, so here a swipe switches months at once with no paging
 * animation.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_BAR = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private final int curYear, curMonth, curDay;
    private int minYear = 1971, minMonth = 1, minDay = 1;
    private int maxYear = 2055, maxMonth = 12, maxDay = 31;
    private int showYear, showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private boolean monthViewScrollable = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float downX, downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the library's XML attributes, so a week start, colours or sizes set in a
     * layout have no effect, and the week bar always starts on Sunday.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        density = getResources().getDisplayMetrics().density;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Days from the minimum to the maximum date, both included, can be shown and selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        invalidate();
    }

    /** Keys are Calendar.toString() of the marked days. */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes = mSchemeDates == null ? new HashMap<String, Calendar>() : mSchemeDates;
        if (selected != null) selected = day(selected.getYear(), selected.getMonth(), selected.getDay());
        invalidate();
    }

    public void setMonthViewScrollable(boolean monthViewScrollable) {
        this.monthViewScrollable = monthViewScrollable;
    }

    public void scrollToCurrent() {
        showYear = curYear;
        showMonth = curMonth;
        select(day(curYear, curMonth, curDay), false);
    }

    public void scrollToPre() {
        if (showYear * 12 + showMonth <= minYear * 12 + minMonth) return;
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    public void scrollToNext() {
        if (showYear * 12 + showMonth >= maxYear * 12 + maxMonth) return;
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Every day of the month shown, with its mark. */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> list = new ArrayList<>();
        for (int d = 1; d <= daysIn(showYear, showMonth); d++) list.add(day(showYear, showMonth, d));
        return list;
    }

    private void showMonth(int year, int month) {
        showYear = year;
        showMonth = month;
        int d = year == curYear && month == curMonth ? curDay : 1;
        if (year == minYear && month == minMonth) d = Math.max(d, minDay);
        select(day(year, month, d), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        invalidate();
        if (listener != null) listener.onCalendarSelect(calendar, isClick);
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        calendar.setWeek(weekOf(year, month, dayOfMonth));
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    private static int weekOf(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private boolean inRange(int year, int month, int dayOfMonth) {
        int d = year * 10000 + month * 100 + dayOfMonth;
        return d >= minYear * 10000 + minMonth * 100 + minDay && d <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    private float weekBarHeight() {
        return 32 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight() + ROWS * 52 * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = (getHeight() - weekBarHeight()) / ROWS;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_BAR[i], cellW * i + cellW / 2, weekBarHeight() * 0.65f, paint);
        }
        int offset = weekOf(showYear, showMonth, 1);
        for (int d = 1; d <= daysIn(showYear, showMonth); d++) {
            Calendar calendar = day(showYear, showMonth, d);
            int cell = offset + d - 1;
            float left = cellW * (cell % 7);
            float top = weekBarHeight() + cellH * (cell / 7);
            boolean isSelected = selected != null && selected.toString().equals(calendar.toString());
            boolean isToday = showYear == curYear && showMonth == curMonth && d == curDay;
            if (calendar.getScheme() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(calendar.getSchemeColor());
                canvas.drawRect(left + 2 * density, top + 2 * density, left + cellW - 2 * density, top + cellH - 2 * density, paint);
            }
            if (isSelected) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0x34, 0x9F, 0xFF));
                canvas.drawRoundRect(left + 3 * density, top + 3 * density, left + cellW - 3 * density, top + cellH - 3 * density,
                        6 * density, 6 * density, paint);
            }
            paint.setTextSize(15 * density);
            paint.setFakeBoldText(isToday);
            paint.setColor(isSelected ? Color.WHITE : !inRange(showYear, showMonth, d) ? Color.LTGRAY
                    : isToday ? Color.rgb(0x34, 0x9F, 0xFF) : Color.rgb(0x33, 0x33, 0x33));
            canvas.drawText(String.valueOf(d), left + cellW / 2, top + cellH * 0.45f, paint);
            paint.setFakeBoldText(false);
            if (calendar.getScheme() != null) {
                paint.setTextSize(10 * density);
                paint.setColor(isSelected ? Color.WHITE : Color.rgb(0x27, 0x27, 0x27));
                canvas.drawText(calendar.getScheme(), left + cellW / 2, top + cellH * 0.8f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > slop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    if (monthViewScrollable) {
                        if (dx < 0) scrollToNext();
                        else scrollToPre();
                    }
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop && event.getY() > weekBarHeight()) {
                    float cellW = getWidth() / 7f;
                    float cellH = (getHeight() - weekBarHeight()) / ROWS;
                    int cell = (int) ((event.getY() - weekBarHeight()) / cellH) * 7 + (int) (event.getX() / cellW);
                    int d = cell - weekOf(showYear, showMonth, 1) + 1;
                    if (d >= 1 && d <= daysIn(showYear, showMonth)) {
                        Calendar calendar = day(showYear, showMonth, d);
                        if (!inRange(showYear, showMonth, d)) {
                            if (listener != null) listener.onCalendarOutOfRange(calendar);
                        } else {
                            select(calendar, true);
                        }
                    }
                }
                return true;
        }
        return true;
    }
}
