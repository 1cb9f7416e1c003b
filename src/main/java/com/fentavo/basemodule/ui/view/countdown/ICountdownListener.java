/*
 * Callback interface with one hook that runs when a countdown starts and one that runs when it
 * ends.
 */
package com.fentavo.basemodule.ui.view.countdown;

/**
 * 倒计时监听器
 */

public interface ICountdownListener {

    void start();
    //倒计时结束
    void end();
}
