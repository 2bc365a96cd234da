/*
 * Shows a notice dialog. A list view is filled with four fixed rule strings through
 * CardNotificationAdapter, and the dialog closes only through its close icon. onCreate configures
 * the window, then init finds the views and binds the list, and setListener wires the icon;
 * setListener relies on init having assigned mIvCha.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CardNotificationAdapter;

/**
 * 卡片说明
 */
public class CardNotificationDialog extends Dialog {
    /**
     * Both view fields are assigned in init and stay null until onCreate runs.
     */
    ImageView mIvCha;
    ListView mListView;

    public CardNotificationDialog(Context context) {
        super(context);
    }

    public CardNotificationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CardNotificationDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if it is called
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_card_notification);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With cancel disabled, back presses do not close the dialog, so the close icon wired in
        // setListener is the only way out.
        setCancelable(false);
        init();
        setListener();
    }

    /**
     * 页面布局初始化
     */
    private void init(){
        mIvCha = findViewById(R.id.id_iv_cha);
        mListView = findViewById(R.id.id_list_view);

        // A new list is built on each onCreate, holding the four notice lines in display order.
        List<String> list = new ArrayList<>();
        list.add("请确认打开手机GPS，有助于更精准定位");
        list.add("请规定的时间内、约会地点规定的范围内打卡");
        list.add("假如超时讲不接受打卡，系统默认爽约，此保障卡作废");
        list.add("保证卡的使用以及约会规则归本平台有最终解释权");

        CardNotificationAdapter cardNotificationAdapter = new CardNotificationAdapter(getContext(), list);
        mListView.setAdapter(cardNotificationAdapter);
    }

    private void setListener() {

        mIvCha.setOnClickListener(v -> dismiss());
    }

}
