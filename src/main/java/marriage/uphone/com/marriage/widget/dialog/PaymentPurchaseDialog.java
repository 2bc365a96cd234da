/*
 * Bottom sheet where the user picks one of two payment methods and confirms. Clicks on the two
 * radio buttons set pay_type to 1 or 2 and keep only one button checked. Confirm hands pay_type to
 * PaymentMethodCallback and closes. The title must be set with setTitle before the first show,
 * since onCreate copies it into the view only once.
 */
package marriage.uphone.com.marriage.widget.dialog;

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
import android.widget.RadioButton;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;

/**
 *  付款选择弹窗
 */
public class PaymentPurchaseDialog extends Dialog implements View.OnClickListener {

    private RadioButton mRbAlipay;//支付宝
    private RadioButton mRbWeChat;//微信

    private double burse = 0.00;
    private String title;
    private TextView mTvTitle;//标题
    private ImageView mIvCha;//返回
    private Button mBtnDetermine;//确定
    /**
     * Sent on confirm: 1 after a click on mRbAlipay, 2 after a click on mRbWeChat. It starts at 1,
     * so confirming without choosing sends 1.
     */
    int pay_type = 1;

    public PaymentPurchaseDialog(Context context) {
        super(context);
    }

    public PaymentPurchaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PaymentPurchaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Overloads Dialog.setTitle for String arguments and only stores the text. setView copies it
     * into mTvTitle during onCreate, so later calls don't change the title shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_layout_payment_purchase);
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The back key no longer cancels; the dialog closes from its back icon or the confirm
        // button.
        setCancelable(false);

        init();
        setListener();
        // setView runs after init because it writes to mTvTitle, which init looks up.
        setView();
    }

    private void init() {
        mRbAlipay = (RadioButton) findViewById(R.id.id_rb_alipay);//支付宝
        mRbWeChat = (RadioButton) findViewById(R.id.id_rb_we_chat);//微信

        mTvTitle = (TextView) findViewById(R.id.id_tv_title);//标题
        mIvCha = (ImageView) findViewById(R.id.id_iv_cha);//返回
        mBtnDetermine = (Button) findViewById(R.id.id_btn_determine);//确定

    }

    private void setListener() {
        mRbAlipay.setOnClickListener(this);
        mRbWeChat.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mIvCha.setOnClickListener(this);
        mBtnDetermine.setOnClickListener(this);
    }

    private void setView() {
        mTvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.id_rb_alipay: {//支付宝支付
                // Clearing both buttons first leaves only the clicked one checked.
                setRadioButtonChecked();
                mRbAlipay.setChecked(true);
                pay_type = 1;
                break;
            }

            case R.id.id_rb_we_chat: {//微信支付
                setRadioButtonChecked();
                mRbWeChat.setChecked(true);
                pay_type = 2;
                break;
            }

            case R.id.id_iv_cha: {//返回
                PaymentPurchaseDialog.this.dismiss();
                break;
            }

            case R.id.id_btn_determine: {//确定
                if (callback != null) {
                    callback.onPaymentMethodCallback(pay_type);
                }

                // Closes whether or not a callback is set.
                PaymentPurchaseDialog.this.dismiss();
                break;
            }
        }
    }

    //清除支付方式的选中状态
    private void setRadioButtonChecked() {
        mRbAlipay.setChecked(false);
        mRbWeChat.setChecked(false);
    }

    public interface PaymentMethodCallback {
        void onPaymentMethodCallback(int pay_type);//设置支付方式
    }

    /**
     * Optional; when it is null, confirm only dismisses.
     */
    private PaymentMethodCallback callback;

    public void setPaymentMethodCallback(PaymentMethodCallback callback) {
        this.callback = callback;
    }


}
