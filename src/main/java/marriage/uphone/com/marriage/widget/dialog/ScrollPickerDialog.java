/*
 * Shows a bottom-anchored, full-width picker dialog whose PickerView scrolls through a
 * caller-supplied list of strings. The chosen string is returned through Callback.setHeight when
 * the confirm view is tapped. The list and optional starting index must be set before the dialog
 * is first shown, because init reads them once during onCreate. The text field tracks the current
 * item, starting from the initial selection and updated by the picker's select listener.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.PickerView;

public class ScrollPickerDialog extends Dialog implements View.OnClickListener {

    public interface Callback {
        void setHeight(String height);
    }

    private Callback callback;
    private TextView mTvCancel;
    private TextView mTvDetermine;
    private PickerView mPickerView;

    private String text;

    private List<String> stringList;

    /**
     * Starting index; 0, the default, is treated as unset.
     */
    private int mCurrentSelected;

    public ScrollPickerDialog(Context context) {
        super(context);
    }

    public ScrollPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ScrollPickerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns this so the call can be chained.
     */
    public ScrollPickerDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void setSelected(int currentSelected) {
        this.mCurrentSelected = currentSelected;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_scroll_picker);
        setCanceledOnTouchOutside(true);
        //设置window背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置窗口宽度为充满全屏
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This also overrides the outside-touch setting above, since a non-cancelable dialog
        // ignores outside touches as well as the back key.
        setCancelable(false);
        init();
        setListener();
    }

    private void init() {
        mTvCancel = findViewById(R.id.id_tv_cancel);
        mTvDetermine = findViewById(R.id.id_tv_determine);
        mPickerView = findViewById(R.id.id_picker_view);
        mPickerView.setData(stringList);
        // A positive index is used as given; otherwise the middle item is chosen, e.g. seven items
        // give 7 / 2 = 3. An index of 0 therefore still opens on the middle. stringList must be
        // non-empty and the index within range, or get throws.
        if (mCurrentSelected > 0) {
            mPickerView.setSelected(mCurrentSelected);
            text = stringList.get(mCurrentSelected);
        } else {
            mPickerView.setSelected(stringList.size() / 2);
            text = stringList.get(stringList.size() / 2);
        }
    }

    private void setListener() {
        mTvCancel.setOnClickListener(this);
        mTvDetermine.setOnClickListener(this);
        // Keeps text in step with scrolling, so confirm reports the item currently showing.
        mPickerView.setOnSelectListener((text, index) -> {
            this.text = text;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_cancel: {
                dismiss();
                break;
            }
            case R.id.id_tv_determine: {
                if (callback != null) {
                    // Cancel dismisses without calling back.
                    callback.setHeight(text);
                }
                dismiss();
                break;
            }
        }
    }
}
