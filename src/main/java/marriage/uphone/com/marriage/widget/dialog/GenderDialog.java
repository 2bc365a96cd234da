/*
 * Shows a bottom-anchored gender picker. It starts from the value given to setGender and returns
 * the chosen value (1 for male, 2 for female) through an optional Callback on confirm. onClick
 * handles all four clickable views: the two radio buttons update gender, confirm reports it and
 * dismisses, and the close icon just dismisses.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import marriage.uphone.com.marriage.R;

/**
 * 性别选择
 */
public class GenderDialog extends Dialog implements View.OnClickListener {
    /**
     * The two RadioButtons are found by id in init; the field names do not control which one is
     * male.
     */
    private RadioButton mTvFemale, mTvMale;
    private ImageView mIvCha;
    private Button mBtnDetermine;

    public GenderDialog(Context context) {
        super(context);
    }

    public GenderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GenderDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * 性别
     */
    int gender = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_gender);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set after setCanceledOnTouchOutside(true), so back presses and outside touches do not
        // close the dialog; only the confirm button and close icon do.
        setCancelable(false);
        init();
        setListener();
    }

    /**
     * 页面布局初始化
     */
    private void init() {
        mTvFemale = findViewById(R.id.id_tv_female);
        mTvMale = findViewById(R.id.id_tv_male);
        mIvCha = findViewById(R.id.id_iv_cha);
        mBtnDetermine = findViewById(R.id.id_btn_determine);

        // A gender other than 1 or 2 leaves both buttons unchecked, but confirming still reports
        // that raw value.
        if (gender == 1) {
            mTvMale.setChecked(true);
        } else if (gender == 2) {
            mTvFemale.setChecked(true);
        }
    }

    /**
     * 设置点击监听事件
     */
    private void setListener() {
        // The radio buttons use click listeners instead of a checked-change listener, so gender
        // changes only on a user tap, not when init calls setChecked.
        mTvMale.setOnClickListener(this);
        mTvFemale.setOnClickListener(this);
        mBtnDetermine.setOnClickListener(this);
        mIvCha.setOnClickListener(this);
    }

    /**
     * init reads gender only during onCreate, so call this before the first show to preselect a
     * button. A later call changes the reported value but not the checked button.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_male:
                // setChecked is called explicitly so the selection is updated even if the buttons
                // are not grouped in the layout.
                mTvMale.setChecked(true);
                gender = 1;
                break;
            case R.id.id_tv_female:
                gender = 2;
                mTvFemale.setChecked(true);
                break;
            case R.id.id_btn_determine:
                if (callback != null) {
                    callback.gender(gender);
                }
                dismiss();
                break;
            case R.id.id_iv_cha:
                dismiss();
                break;
        }
    }


    public interface Callback {
        void gender(int gender);
    }
}
