/*
 * Runs a countdown on a verification-code button. On each tick it disables the button and shows
 * the seconds left; on finish it restores the button's original text and re-enables it.
 */
package com.smart.core.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    /**
     * The button text at construction time, so the text set before the timer is built is what
     * comes back.
     */
    private CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Adding 999 rounds up, so 59001 ms shows 60 seconds and 59000 ms shows 59, and the label
        // never reads 0 before finishing.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
