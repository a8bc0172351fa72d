package com.elranor.jnb.publics.utli;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * SMS-code countdown on a button: while it runs the view is disabled and shows the seconds
 * left; on finish it is enabled again with the text given to setTxt.
 */
public class TimerCount extends CountDownTimer {
    private final TextView view;
    private String txt;

    public TimerCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    /**
     * Also called by screens that close early; it stops the countdown then.
     */
    @Override
    public void onFinish() {
        cancel();
        view.setEnabled(true);
        view.setText(txt);
    }
}
