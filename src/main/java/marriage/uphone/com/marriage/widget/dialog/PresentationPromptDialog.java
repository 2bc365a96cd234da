/*
 * Dialog telling the user about a withdrawal, with a message set through setContent and two
 * buttons. One button just closes the dialog; the other calls Callback.withdrawalsRecord and then
 * closes. setContent may be called before or after the dialog is created.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.StringUtils;

/**
 * 提现提示弹窗
 */

public class PresentationPromptDialog extends Dialog implements View.OnClickListener {

    public interface Callback {
        void withdrawalsRecord();//提现记录
    }

    /**
     * Optional; without it the record button only dismisses.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;

    }

    private String content;//提示内容
    private Button mBtnGotIt;//知道了
    private TextView mTvContent;//提示内容
    private Button mBtnWithdrawalsRecord;//提现记录

    public PresentationPromptDialog(Context context) {
        super(context);
    }

    public PresentationPromptDialog(Context context, int theme) {
        super(context, theme);
    }

    protected PresentationPromptDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉窗口标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_presentation_prompt);
        //设置布局背景和外层的背景
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The back key doesn't cancel, so the dialog closes only through its two buttons.
        setCancelable(false);

        init();
        setListener();
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        // The text is stored so init can apply it if the views don't exist yet. After creation
        // mTvContent is non-null and the text is set directly.
        this.content = content;

        if (mTvContent != null) {
            mTvContent.setText(content);
        }
    }

    private void init() {
        mBtnGotIt = (Button) findViewById(R.id.id_btn_got_it);//知道了
        mTvContent = (TextView) findViewById(R.id.id_tv_content);//提示内容
        mBtnWithdrawalsRecord = (Button) findViewById(R.id.id_btn_withdrawals_record);//提现记录

        // Applies text given to setContent before creation. If the text fails
        // StringUtils.isNotEmpty, the layout's own text stays.
        if (StringUtils.isNotEmpty(content)) {
            mTvContent.setText(content);
        }
    }

    private void setListener() {
        mBtnGotIt.setOnClickListener(this);
        mBtnWithdrawalsRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_btn_got_it: {//知道了
                PresentationPromptDialog.this.dismiss();
                break;
            }

            case R.id.id_btn_withdrawals_record: {//查看提现记录

                if (callback != null) {
                    callback.withdrawalsRecord();
                }

                // Closes whether or not a callback is set.
                PresentationPromptDialog.this.dismiss();
                break;
            }
        }
    }
}
