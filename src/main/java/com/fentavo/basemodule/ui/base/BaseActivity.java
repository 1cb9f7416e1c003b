/*
 * Base for activities. onCreate inflates the layout id that a subclass returns from getViewID,
 * binds its annotated views, then calls the subclass hooks initView and setListener, styles the
 * system bars and registers the activity with ActivityManager. It also supplies a one-second
 * double-click guard. The back key needs a second press within two seconds, and then closes every
 * tracked activity, when the running activity is the weather MainActivity; otherwise it just
 * finishes.
 */
package com.fentavo.basemodule.ui.base;

import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.fentavo.basemodule.R;
import com.fentavo.basemodule.tools.ActivityManager;
import com.fentavo.basemodule.utils.AndroidWorkaround;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity implements OnKeyboardListener {

    /**
     * Time of the last click that isFastDoubleClick accepted, in epoch milliseconds; 0 means none
     * yet.
     */
    private long lastClickTime = 0; //双击事件

    /**
     * Time of the back press that last showed the exit toast; the starting value of 0 makes the
     * first press always show it.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设备有虚拟导航栏时调整内容布局
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            View contentView = findViewById(android.R.id.content);
            AndroidWorkaround.assistActivity(contentView);
        }
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; initView and setListener then run with those fields already set.
        setContentView(getViewID());
        ButterKnife.bind(this);
        initView();
        setListener();
        setImmersionBar();
        setSQLLite();
        ActivityManager.getAppManager().addActivity(this);


    }

    protected abstract int getViewID();

    protected abstract void initView();

    protected abstract void setListener();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 判断是否双击
     *
     * @return
     */
    public Boolean isFastDoubleClick() {
        // A call within one second of the last accepted click returns true and leaves
        // lastClickTime unchanged, so the window is measured from the accepted click. With clicks
        // at 0, 600 and 1100 ms, the second returns true and the third false. A zero or negative
        // gap, as from a clock set back, counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void setImmersionBar() {
        // Keyboard resizing is off, so the layout does not move for the soft keyboard. Height
        // changes are only reported to onKeyboardChange, which is empty here and can be overridden
        // by subclasses.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.color_white)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .setOnKeyboardListener(this)
                .init();
    }


    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {


    }

    /**
     * 键盘隐藏
     *
     * @param event
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies outside its on-window
        // rectangle. The tests are strict, so a touch exactly on an edge counts as outside: for a
        // field at left 100 with width 200, x 150 gives false and x 300 gives true.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * @param token
     * @description 隐藏键盘, 如果点击的是当前页的非输入区域则调用，否则不用
     */
    private void hideKeyboard(IBinder token) {
        // A null token does nothing. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 退出应用
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled, and held-key repeats go to super.
        // Returning true consumes the key, so the default finish does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            String activityName = AppUtils.getRunningActivityName(this);
            if ("com.fentavo.weather.MainActivity".equals(activityName)) {

                // Two presses within 2000 ms exit. After a toast at 4000 ms, a press at 5000 ms
                // calls finishAllActivity, while a press at 6500 ms shows the toast again and
                // restarts the window.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {

                    ToastUtils.showToastDefault(this, "再按一次您就退出应用了哦！");

                    mExitTime = System.currentTimeMillis();

                } else {

                    ActivityManager.getAppManager().finishAllActivity();
                }

            } else {
                // Any other running activity closes just itself, with no confirmation.
                finish();
            }


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setSQLLite() {


    }


}
