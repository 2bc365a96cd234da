/*
 * Shows a rating dialog with three choices. It reports the chosen rating code "1", "2" or "3" to
 * an optional Callback when the confirm button is pressed. init sets the default code, the radio
 * group listener updates it, and the confirm click reads it at that moment.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import marriage.uphone.com.marriage.R;

public class CommentDialog extends Dialog {
    private ImageView mIvCha;
    private RadioGroup mRgComment;
    private Button mBtnDetermine;

    public CommentDialog(Context context) {
        super(context);
    }

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds the rating code later passed to Callback.appraise. It is set to "1" in init and
     * changed only by the radio group listener.
     */
    private String expression;

    private Callback callback;

    /**
     * The callback is read only when confirm is clicked, so it can be set before or after the
     * dialog is shown.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_comment);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        init();
        setListener();
    }

    /**
     * 页面布局初始化
     */
    private void init() {
        mIvCha = findViewById(R.id.id_iv_cha);
        mRgComment = findViewById(R.id.id_rg_comment);
        mBtnDetermine = findViewById(R.id.id_btn_determine);

        // If the user confirms without changing the selection, the callback receives "1".
        expression = "1";
    }

    /**
     * 设置点击监听事件
     */
    private void setListener() {
        mIvCha.setOnClickListener(v -> dismiss());

        // Good maps to "1", middle to "2" and poor to "3"; any other checked id leaves the code
        // unchanged.
        mRgComment.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.id_rb_comment_good:
                    expression = "1";
                    break;
                case R.id.id_rb_comment_in:
                    expression = "2";
                    break;
                case R.id.id_rb_comment_difference:
                    expression = "3";
                    break;
            }
        });


        // The dialog is dismissed whether or not a callback is set. The close icon and back press
        // dismiss without calling the callback.
        mBtnDetermine.setOnClickListener(v -> {
            if (callback != null) {
                callback.appraise(expression);
            }
            dismiss();
        });
    }


    public interface Callback {
        /**
         * 评价
         *
         * @param expression 1好评 2中评 3差评
         */
        void appraise(String expression);
    }
}
