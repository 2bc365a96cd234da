package marriage.uphone.com.marriage.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import marriage.uphone.com.marriage.R;

/**
 * The countdown of a "get SMS code" button: disabled and showing the seconds left while it runs,
 * enabled again with the "get again" text when it ends.
 */
public class TimeCount extends CountDownTimer {

    private final Button button;
    private boolean running;

    public TimeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        running = true;
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        running = false;
        button.setEnabled(true);
        button.setText(R.string.bind_phone_reget_verification_code);
    }

    public boolean isRunning() {
        return running;
    }
}
