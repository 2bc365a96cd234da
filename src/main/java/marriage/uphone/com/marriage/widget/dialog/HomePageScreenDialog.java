/*
 * Shows a bottom-anchored home-page filter. Three two-thumb seek bars set age, distance and
 * appointment-rate ranges, and a switch sets whether a security card is required. Each control's
 * listener writes its own fields and, for the seek bars, updates a label. determine then passes
 * all seven values in one Callback call and dismisses. init must run before setListener because
 * the listeners are attached to the views init finds.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.BidirectionalSeekBar;

/**
 * 首页筛选
 */
public class HomePageScreenDialog extends Dialog {
    private ImageView mIvClose;
    private TextView mTvAge, mTvDistance, mTvAppointmentRate;
    private BidirectionalSeekBar mBSeekBarAge,  mBSeekBarDistance, mBSeekBarAppointmentRate;
    private Switch mSwitchSecurityCard;
    /**
     * Each min/max pair is overwritten together on every move of its seek bar, so the pair always
     * comes from the same event.
     */
    private int minAgeRange, maxAgeRange;
    private int minDistanceRange, maxDistanceRange;
    private int minProbabilityRange, maxProbabilityRange;
    private Button mBtnDetermine;
    /**
     * 是否需要保障卡 1要 2不要
     */
    private int need_security;

    public HomePageScreenDialog(Context context) {
        super(context);
    }

    public HomePageScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HomePageScreenDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_screen);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        init();
        setListener();
    }

    /**
     * 页面布局初始化
     */
    private void init(){
        mIvClose = findViewById(R.id.id_iv_close);
        mTvAge = findViewById(R.id.id_tv_age);
        mTvDistance = findViewById(R.id.id_tv_distance);
        mTvAppointmentRate = findViewById(R.id.id_tv_inviter_dating_rate);
        mBSeekBarAge = findViewById(R.id.id_bSeekBar_age);
        mBSeekBarDistance = findViewById(R.id.id_bSeekBar_distance);
        mBSeekBarAppointmentRate = findViewById(R.id.id_bSeekBar_appointment_rate);
        mSwitchSecurityCard = findViewById(R.id.id_switch_security_card);
        mBtnDetermine = findViewById(R.id.id_btn_determine);

        // These defaults are reported if the user never moves a bar. They are not written to the
        // seek bars or labels, so the visible state comes from the layout until a bar changes.
        minAgeRange = 18;
        maxAgeRange = 50;

        minDistanceRange = 0;
        maxDistanceRange = 100;

        minProbabilityRange = 0;
        maxProbabilityRange = 100;

        need_security = 2;
    }

    /**
     * 设置点击监听事件
     */
    private void setListener(){
        mIvClose.setOnClickListener(v -> dismiss());
        mBtnDetermine.setOnClickListener(v -> determine());
        // The label is built from the two thumb values; for example, min 20 and max 35 shows
        // "20-35".
        mBSeekBarAge.setOnSeekBarChangeListener((minValue, maxValue) ->{
            minAgeRange = minValue;
            maxAgeRange = maxValue;
            mTvAge.setText(minValue + "-" + maxValue);
        });
        // For example, 5 and 30 show "5km-30km".
        mBSeekBarDistance.setOnSeekBarChangeListener((minValue, maxValue) -> {
            minDistanceRange = minValue;
            maxDistanceRange = maxValue;
            mTvDistance.setText(minValue + "km-" + maxValue + "km");
        });
        // For example, 10 and 90 show "10%-90%".
        mBSeekBarAppointmentRate.setOnSeekBarChangeListener((minValue, maxValue) -> {
            minProbabilityRange = minValue;
            maxProbabilityRange = maxValue;
            mTvAppointmentRate.setText(minValue + "%-" + maxValue + "%");
        });
        mSwitchSecurityCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked maps to 1 and unchecked to 2. The switch's starting state is not read, so
            // the value stays 2 until the switch is toggled.
            need_security = (isChecked == true ? 1 : 2);
        });
    }

    /**
     * 确定
     */
    private void determine() {
        // Arguments follow the interface order: age range, distance range, rate range, then the
        // security flag. The dialog is dismissed even if no callback is set.
        if (callback != null) {
            callback.setScreeningData(minAgeRange, maxAgeRange, minDistanceRange, maxDistanceRange, minProbabilityRange
                    , maxProbabilityRange, need_security);
        }
        dismiss();
    }

    /**
     * Read only in determine, so it can be set at any time before confirm is pressed.
     */
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void setScreeningData(int minAge, int maxAge, int minDistance, int maxDistance, int minProbability
                , int maxProbability, int need_security);
    }
}
