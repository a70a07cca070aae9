/*
 * When run, starts a three-second countdown that writes the remaining seconds into a label each
 * tick, then hides the label and shows the close button.
 */
package app.ads.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class CountdownRunnable implements Runnable {
    public final ForegroundListener state;
    public final TextView countdownLabel;
    public final View closeButton;

    public CountdownRunnable(ForegroundListener parent, TextView label, View button) {
        state = parent;
        countdownLabel = label;
        closeButton = button;
    }

    @Override
    public void run() {
        // The count lives on the shared state object and is reset to 3 on every run.
        state.secondsLeft = 3;
        new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                ForegroundListener s = state;
                s.secondsLeft--;
                // Clamping keeps the label from showing a negative number if more ticks arrive
                // than seconds were set.
                if (s.secondsLeft <= 0) {
                    s.secondsLeft = 0;
                }
                countdownLabel.setText(String.valueOf(state.secondsLeft));
            }

            @Override
            public void onFinish() {
                countdownLabel.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }
}
