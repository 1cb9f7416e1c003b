/*
 * Drives a text view from a CountDownTimer. The setters only store values, so set the duration,
 * showNumber and the listener before calling start, which restarts from the full duration. The
 * timer field is shared by start and onDetachedFromWindow, so either a new start or leaving the
 * window cancels the running count.
 */
package com.fentavo.basemodule.ui.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时文本：按 setDuration 的毫秒数倒数，showNumber(true) 时显示剩余秒数，
 * 开始时回调 start()，到 0 时回调一次 end()
 */
public class CountDownTextView extends AppCompatTextView {

    private long duration;
    private boolean showNumber;
    private ICountdownListener countdownListener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void showNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    public void setCountdownListener(ICountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        if (countdownListener != null) {
            countdownListener.start();
        }
        // Shows the full duration at once so the text is correct before the first tick arrives.
        showSeconds(duration);
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSeconds(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showSeconds(0);
                if (countdownListener != null) {
                    countdownListener.end();
                }
            }
        }.start();
    }

    private void showSeconds(long millis) {
        if (showNumber) {
            // Rounds up to whole seconds: 5000 shows 5, 4001 also shows 5, 3999 shows 4 and 0
            // shows 0. This way a tick that lands slightly under a second mark still shows that
            // second.
            setText(String.valueOf((millis + 999) / 1000));
        }
    }

    // 页面关闭后不再回调 end()
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
