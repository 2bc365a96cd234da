/*
 * Bottom sheet where the user picks nearby-search filters; the chosen ranges go to a Callback.
 * onCreate starts a request for the user's beauty score, then finds the views, loads default
 * ranges and wires the listeners. Each BidirectionalSeekBar listener writes its two ends into a
 * min/max field pair and refreshes its label, and the radio controls set screeningMethod and
 * intelligentMatching. On confirm those two flags choose which single Callback method is called,
 * and it receives only its own ranges. A response whose maximum score is 100 removes the lock;
 * otherwise clicking the lock routes to showScreenPayDialog.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.entitiy.MaxBeauty;
import marriage.uphone.com.marriage.mvp.presenter.iml.MaxBeautyPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMaxBeautyView;
import marriage.uphone.com.marriage.widget.BidirectionalSeekBar;

/**
 * 首页-附近筛选
 */
public class NearbyScreenDialog extends Dialog implements IMaxBeautyView {

    //筛选成功回调
    public interface Callback {
        /**
         * Receives the age, distance, height and appointment-probability ranges in that order,
         * each as a min followed by a max.
         */
        void setBasicMatching(int mMinAge, int mMaxAge,
                              int mMinDistance, int mMaxDistance,
                              int mMinHeight, int mMaxHeight,
                              int mMinProb, int mMaxProb);//基础匹配筛选

        /**
         * Gets the appearance bar's two ends, or 0 and 100 if that bar was never dragged.
         */
        void setLevelAppearanceeMatching(int mMinAppearance, int mMaxAppearance);//智能匹配筛选

        /**
         * Gets the similarity bar's two ends, or 0 and 50 if that bar was never dragged.
         */
        void setSpouseeMatching(int mMinSpouse, int mMaxSpouse);//配偶匹配筛选

        /**
         * Called from the lock click; this dialog dismisses itself right after.
         */
        void showScreenPayDialog();//显示筛选-支付弹窗
    }

    /**
     * Optional: every use checks for null, so without a callback the confirm and lock clicks only
     * dismiss.
     */
    private Callback callback;
    /**
     * Only the one-argument constructor fills this, and it casts the context, so that constructor
     * needs an Activity. onCreate passes the value to the presenter.
     */
    Activity activity;

    private ImageView mIvClose;//关闭
    private RadioGroup mRgMatching;
    private LinearLayout mLlFoundationMatching;
    private LinearLayout mLlFaceMatching;
    /**
     * Clicking it goes to payment. It is hidden together with mViewLock once the response reports
     * a maximum score of 100.
     */
    private LinearLayout mIvLock;//锁
    private View mViewLock;//蒙层
    private RadioButton mRbLevelAppearance;//智能匹配
    private RadioButton mRbSpouse;//配偶相似度
    private Button mBtnDetermine;//确定

    //基础匹配筛选
    private BidirectionalSeekBar mBSeekBarAge;//年龄筛选滑动条
    private TextView mTvAge;//年龄筛选大小
    private BidirectionalSeekBar mBSeekBarDistance;//距离筛选滑动条
    private TextView mTvDistance;//距离筛选数字控件
    private BidirectionalSeekBar mBSeekBarHeight;//身高筛选滑动条
    private TextView mTvHeight;//身高筛选数字控件
    private BidirectionalSeekBar mBSeekBarAppointmentRate;//接受约会概率筛选滑动条
    private TextView mTvAppointmentRate;//接受约会概率筛选数字控件

    //智能匹配筛选
    private BidirectionalSeekBar mBSeekBarAppearance;//外貌等级筛选滑动条
    private TextView mTvAppearance;//外貌等级筛选大小
    private TextView mTvMyAppearance;//我的外貌等级

    //配偶相似度筛选
    private BidirectionalSeekBar mBSeekSimilarity;//相似度筛选滑动条
    private TextView mTvSimilarity;//相似度筛选大小

    //年龄
    private int minAgeRange;//筛选年龄的最小值
    private int maxAgeRange;//筛选年龄的最大值

    //距离
    private int minDistanceRange;//筛选距离的最小值
    private int maxDistanceRange;//筛选距离的最大值

    //身高
    private int minHeightRange;//筛选身高的最小值
    private int maxHeightRange;//筛选身高的最大值

    //接受约会概率
    private int minProbabilityRange;//筛选接受约会概率的最小值
    private int maxProbabilityRange;//筛选接受约会概率的最大值

    //外貌等级
    private int minAppearanceRate;//筛选外貌等级的最小值
    private int maxAppearanceRate;//筛选外貌等级的最大值

    //相似度
    private int minSimilarity;//筛选相似度的最小值
    private int maxSimilarity;//筛选相似度的最大值

    //筛选结果
    private boolean screeningMethod;//筛选配对的方式：true基础配对、false高级配对
    /**
     * Read only when screeningMethod is false.
     */
    private boolean intelligentMatching;//高级智能配对true：智能配对、false配偶相似度

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public NearbyScreenDialog(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public NearbyScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    protected NearbyScreenDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_layout_foundation_face_matching);
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The back key no longer cancels. The dialog closes through its close, confirm or lock
        // views, or from againError.
        setCancelable(false);

        MyApplication application = MyApplication.getMyApplication();
        // The reply comes back to this IMaxBeautyView through getMaxBeautyCorrect,
        // getMaxBeautyError or againError. The request is started before init() looks up the
        // views.
        new MaxBeautyPresenterIml(activity, application.getHttpClient(), this).getMaxBeauty(application.getUserId_2(), application.getToken());//获取最大颜值

        // init must run before setListener, because setListener attaches listeners to the views
        // init finds.
        init();
        setListener();
    }

    private void init() {
        mIvClose = (ImageView) findViewById(R.id.id_iv_close);//关闭
        mIvLock = (LinearLayout) findViewById(R.id.id_iv_lock);//锁
        mViewLock = findViewById(R.id.id_view_lock);//蒙层
        mTvAge = (TextView) findViewById(R.id.id_tv_age);//基础匹配年龄显示
        mTvDistance = (TextView) findViewById(R.id.id_tv_distance);//基础匹配距离显示
        mTvHeight = (TextView) findViewById(R.id.id_tv_height);//基础匹配身高显示
        mTvAppointmentRate = (TextView) findViewById(R.id.id_tv_inviter_dating_rate);//基础匹配接受约会概率显示
        mTvAppearance = (TextView) findViewById(R.id.id_tv_appearance);//智能匹配外貌分
        mTvSimilarity = (TextView) findViewById(R.id.id_tv_similarity);//配偶相似度
        mTvMyAppearance = (TextView) findViewById(R.id.id_tv_my_appearance);//我的颜值
        mRgMatching = (RadioGroup) findViewById(R.id.id_rg_matching);//匹配方式
        mLlFoundationMatching = (LinearLayout) findViewById(R.id.id_ll_foundation_matching);//基础匹配
        mLlFaceMatching = (LinearLayout) findViewById(R.id.id_ll_face_matching);//高级匹配
        mRbLevelAppearance = (RadioButton) findViewById(R.id.id_rb_level_appearance);//智能匹配
        mRbSpouse = (RadioButton) findViewById(R.id.id_rb_spouse);//配偶相似度
        mBSeekBarAge = (BidirectionalSeekBar) findViewById(R.id.id_bSeekBar_age);//年龄
        mBSeekBarDistance = (BidirectionalSeekBar) findViewById(R.id.id_bSeekBar_distance);//距离
        mBSeekBarHeight = (BidirectionalSeekBar) findViewById(R.id.id_bSeekBar_height);//身高
        mBSeekBarAppointmentRate = (BidirectionalSeekBar) findViewById(R.id.id_bSeekBar_appointment_rate);//接受约会概率
        mBSeekBarAppearance = (BidirectionalSeekBar) findViewById(R.id.id_bSeekBar_appearance);//外貌等级
        mBSeekSimilarity = (BidirectionalSeekBar) findViewById(R.id.id_bSeekBar_similarity);//相似度
        mBtnDetermine = (Button) findViewById(R.id.id_btn_determine);//确定

        //默认的筛选条件
        minAgeRange = 18;
        // Together with minAgeRange above, these values are sent unchanged if the user confirms
        // without dragging a bar. In basic mode that call is setBasicMatching(18, 50, 0, 50, 150,
        // 240, 0, 100).
        maxAgeRange = 50;
        minDistanceRange = 0;
        maxDistanceRange = 50;
        minHeightRange = 150;
        maxHeightRange = 240;
        minProbabilityRange = 0;
        maxProbabilityRange = 100;
        minAppearanceRate = 0;
        maxAppearanceRate = 100;
        minSimilarity = 0;
        maxSimilarity = 50;
        // The dialog starts in basic mode, with the appearance option chosen if the user switches
        // to advanced mode.
        screeningMethod = true;
        intelligentMatching = true;
    }

    private void setListener() {
        //关闭
        mIvClose.setOnClickListener(v -> NearbyScreenDialog.this.dismiss());
        //确定
        mBtnDetermine.setOnClickListener(v -> {
            // screeningMethod true sends the basic ranges. Otherwise intelligentMatching chooses
            // between the appearance and similarity ranges. Ranges set in the other modes are not
            // sent.
            if (callback != null) {
                LogUtils.i("screeningMethod=" + screeningMethod);
                if (screeningMethod) {
                    callback.setBasicMatching(minAgeRange, maxAgeRange, minDistanceRange, maxDistanceRange, minHeightRange, maxHeightRange, minProbabilityRange, maxProbabilityRange);
                } else {
                    if (intelligentMatching) {
                        callback.setLevelAppearanceeMatching(minAppearanceRate, maxAppearanceRate);
                    } else {
                        callback.setSpouseeMatching(minSimilarity, maxSimilarity);
                    }
                }
            }
            // Dismisses whether or not a callback is set.
            NearbyScreenDialog.this.dismiss();
        });

        //锁：显示筛选支付弹窗
        mIvLock.setOnClickListener(v -> {
            if (callback != null) {
                callback.showScreenPayDialog();
            }
            // The dialog closes right after asking for the pay dialog, so the caller shows that
            // dialog on its own.
            NearbyScreenDialog.this.dismiss();
        });

        //年龄筛选改变
        mBSeekBarAge.setOnSeekBarChangeListener((leftValue, rightValue) -> {
            // Both ends are stored as the bar reports them, and the label joins them with a
            // hyphen: 20 and 35 show as 20-35.
            minAgeRange = leftValue;
            maxAgeRange = rightValue;
            mTvAge.setText(leftValue + "-" + rightValue);
        });

        //距离筛选改变
        mBSeekBarDistance.setOnSeekBarChangeListener((leftValue, rightValue) -> {
            minDistanceRange = leftValue;
            maxDistanceRange = rightValue;
            // Each end gets its unit, so 5 and 20 show as 5km-20km. The height and probability
            // labels follow the same pattern with cm and %.
            mTvDistance.setText(leftValue + "km" + "-" + rightValue + "km");
        });
        //身高筛选改变
        mBSeekBarHeight.setOnSeekBarChangeListener((leftValue, rightValue) -> {
            minHeightRange = leftValue;
            maxHeightRange = rightValue;
            mTvHeight.setText(leftValue + "cm" + "-" + rightValue + "cm");
        });
        //接受约会概率筛选改变
        mBSeekBarAppointmentRate.setOnSeekBarChangeListener((leftValue, rightValue) -> {
            minProbabilityRange = leftValue;
            maxProbabilityRange = rightValue;
            mTvAppointmentRate.setText(leftValue + "%" + "-" + rightValue + "%");
        });
        //外貌等级筛选改变
        mBSeekBarAppearance.setOnSeekBarChangeListener((leftValue, rightValue) -> {
            minAppearanceRate = leftValue;
            maxAppearanceRate = rightValue;
            mTvAppearance.setText(leftValue + "-" + rightValue);
        });
        //相似度筛选改变
        mBSeekSimilarity.setOnSeekBarChangeListener((leftValue, rightValue) -> {
            minSimilarity = leftValue;
            maxSimilarity = rightValue;
            mTvSimilarity.setText(leftValue + "-" + rightValue);
        });

        //匹配方法
        mRgMatching.setOnCheckedChangeListener((radioGroup, id) -> {
            // Switching mode only swaps which panel is visible; values chosen in the hidden panel
            // stay in their fields. Ids other than the two handled leave the mode unchanged.
            switch (id) {
                case R.id.id_rb_basics: {//基础匹配
                    screeningMethod = true;
                    mLlFoundationMatching.setVisibility(View.VISIBLE);
                    mLlFaceMatching.setVisibility(View.GONE);
                    break;
                }

                case R.id.id_rb_intelligence: {//高级匹配
                    screeningMethod = false;
                    mLlFoundationMatching.setVisibility(View.GONE);
                    mLlFaceMatching.setVisibility(View.VISIBLE);
                    break;
                }
            }

            LogUtils.i("screeningMethod=" + screeningMethod);
        });

        //外貌匹配
        mRbLevelAppearance.setOnClickListener(view -> {
            // mRbLevelAppearance and mRbSpouse are kept mutually exclusive by hand. Each click
            // checks one, unchecks the other and sets intelligentMatching.
            intelligentMatching = true;
            mRbLevelAppearance.setChecked(true);
            mRbSpouse.setChecked(false);
        });

        //配偶匹配
        mRbSpouse.setOnClickListener(view -> {
            intelligentMatching = false;
            mRbLevelAppearance.setChecked(false);
            mRbSpouse.setChecked(true);
        });
    }

    /**
     * An error here leaves the dialog open with the lock still shown.
     */
    @Override
    public void getMaxBeautyError(String error) {

    }

    /**
     * The dialog is dismissed when the presenter reports this error.
     */
    @Override
    public void againError(String error) {
        dismiss();
    }

    /**
     * Passes the user's score and the maximum score from the response data to setMyAppearance.
     */
    @Override
    public void getMaxBeautyCorrect(MaxBeauty maxBeauty) {
        setMyAppearance(maxBeauty.getData().getBeauty(), maxBeauty.getData().getMax_beauty());
    }

    //显示我的颜值
    private void setMyAppearance(int myScore, int maxBeauty) {
        if (mTvMyAppearance != null) {
            // Both branches print the score as a plain number, so 0 shows as 0 and 85 as 85.
            if (myScore == 0) {
                mTvMyAppearance.setText("0");
            } else {
                mTvMyAppearance.setText("" + myScore);
            }
        }

        //已经解锁则隐藏遮罩
        if (maxBeauty == 100) {
            // Only a maximum of exactly 100 unlocks. The appearance label becomes 0-100, the lock
            // and its mask are hidden, and 100 goes to the appearance bar's getTextRightNum. Any
            // other value keeps the lock, so the lock click still leads to payment.
            mTvAppearance.setText("0" + "-" + maxBeauty);
            mIvLock.setVisibility(View.GONE);
            mViewLock.setVisibility(View.GONE);
            mBSeekBarAppearance.getTextRightNum(maxBeauty);
        }

    }


}
