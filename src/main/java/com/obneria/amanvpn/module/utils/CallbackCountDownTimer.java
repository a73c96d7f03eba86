/*
 * Runs a SimpleCallback once, when the countdown ends; ticks do nothing. As with any
 * CountDownTimer, start() must be called, and cancel() keeps onFinish from running.
 */
package com.obneria.amanvpn.module.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.obneria.amanvpn.callback.SimpleCallback;

public class CallbackCountDownTimer extends CountDownTimer {
    private SimpleCallback callback;

    public CallbackCountDownTimer(long millisInFuture, long countDownInterval, SimpleCallback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    @SuppressLint("")
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Callback 在计时器完成时被调用
        callback.onDone();
    }
}
