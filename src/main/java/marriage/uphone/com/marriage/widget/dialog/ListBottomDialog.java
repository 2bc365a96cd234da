/*
 * Shows a list of strings at the bottom of the screen, reports which row was tapped through
 * Callback, then closes. setList must be called before the dialog is first shown, since onCreate
 * builds the adapter from mStrList. The cancel text only dismisses.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.BialogAdapter;

/**
 * 列表dialog
 */

public class ListBottomDialog extends Dialog implements View.OnClickListener {

    private TextView mTvCancel;
    ListView mListView;
    List<String> mStrList;

    private Callback callback;

    public ListBottomDialog(Context context) {
        super(context);
    }

    public ListBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns this so the callback can be set in the same expression that creates the dialog.
     */
    public ListBottomDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void setList(List<String> list) {
        this.mStrList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_list_bottom);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置窗口长宽
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 窗口设置点击外部不可关闭，监听事件中防止误触
        this.setCancelable(false);
        init();
        setListView();
        setListener();
    }

    private void init() {
        mTvCancel = (TextView) findViewById(R.id.id_tv_cancel);
        mListView = (ListView) findViewById(R.id.id_list_view);
    }

    /**
     * The adapter gets the list once, here. A later setList only replaces the field and does not
     * hand a new list to the adapter.
     */
    private void setListView() {
        BialogAdapter adapter = new BialogAdapter(getContext(),mStrList);
        mListView.setAdapter(adapter);
    }

    private void setListener() {
        mTvCancel.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.setButton(position);
                }
                ListBottomDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.id_tv_cancel) {
            dismiss();
        }
    }

    /**
     * position is zero-based, e.g. tapping the second row passes 1.
     */
    public interface Callback {
        void setButton(int position);
    }
}
