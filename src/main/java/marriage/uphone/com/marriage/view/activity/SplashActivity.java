/*
 * Shows a splash image for about three seconds while a countdown appears on the skip button, then
 * opens MainActivity with CLEAR_TOP and finishes. Skip jumps there at once. Tapping the image
 * opens its link in a web view, and when the user comes back onResume goes on to MainActivity. The
 * timer is cancelled when the user skips, opens the link, comes back from it, or the activity is
 * destroyed.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.utils.TrackEvent;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private SimpleDraweeView splashImage;
    private TextView splashSkip;
    private CountDownTimer timer;
    /**
     * Set once the link page is opened, so the next onResume, on return from that page, moves on
     * to MainActivity.
     */
    private boolean startIntent = false;
    private String imageUrl;
    private String linkToUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash2);
        imageUrl = getIntent().getStringExtra("imageUrl");
        linkToUrl = getIntent().getStringExtra("linkToUrl");
        initView();
        initData();
    }

    private void initView() {
        splashImage = (SimpleDraweeView) findViewById(R.id.splash_image);
        splashSkip = (TextView) findViewById(R.id.splash_skip);
        splashSkip.setOnClickListener(this);
        splashImage.setOnClickListener(this);
    }

    private void initData() {
        splashImage.setImageURI(imageUrl);
        // The countdown is 3200 ms with 1000 ms ticks and integer division, so labels read 3s at
        // 3200, 2s at 2200 and 1s at 1200.
        timer = new CountDownTimer(3200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                splashSkip.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the flag is false, so this resume does nothing.
        if (startIntent) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so onFinish cannot start MainActivity after the splash is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_image:
                TrackEvent.onTrack(this, "ad_click", R.string.talking_data_ad_click);
                // Without a link the tap is only tracked and the countdown keeps running.
                if (linkToUrl == null || linkToUrl.isEmpty()) return;
                try {
                    Intent intent = new Intent(SplashActivity.this, LoboWebViewActivity.class);
                    intent.putExtra("WEB_URL", linkToUrl);
                    startActivity(intent);
                    startIntent = true;
                    // Stops the countdown so the splash does not navigate away while the web page
                    // is open.
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.splash_skip:
                TrackEvent.onTrack(this, "skip_click", R.string.talking_data_skip_click);
                // Cancelled first so onFinish cannot start MainActivity a second time.
                timer.cancel();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

}
