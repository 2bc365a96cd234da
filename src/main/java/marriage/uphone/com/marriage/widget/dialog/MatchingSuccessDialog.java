/*
 * Shows a non-cancelable dialog with two round avatars and a mutual-like message, offering to chat
 * or keep matching. setName and setHeadPhoto can be called before or after onCreate. They store
 * the values and update the views if those already exist, and init applies whatever was stored
 * once the views are found. Only the chat button notifies Callback, and both buttons close the
 * dialog.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

/**
 * 匹配成功，相互喜欢弹框
 */
public class MatchingSuccessDialog extends Dialog implements View.OnClickListener {
    private ImageView mIvMyHeadPortrait;//我的头像
    private ImageView mIvSheHeadPortrait;//喜欢的头像
    private TextView mTvContinueMatching;//继续匹配
    private Button mBtnChattingWith;//和他聊天
    private TextView id_tv_mutual_liking;//相互喜欢提示
    private String myHeadPhoto;
    private String likeHeadPhoto;
    private String name;

    public MatchingSuccessDialog(Context context) {
        super(context);
    }

    public MatchingSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MatchingSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Before onCreate the view is still null, so only the field is set and init writes the text
     * later. Afterwards the text changes at once.
     */
    public void setName(String name) {
        this.name = name;
        if (id_tv_mutual_liking != null) {
            id_tv_mutual_liking.setText("你和" + name + "已互相喜欢");
        }
    }

    /**
     * Same pattern as setName: each image view is loaded now if it exists, otherwise init loads it
     * later from the stored value.
     */
    public void setHeadPhoto(String myHeadPhoto, String likeHeadPhoto) {
        this.myHeadPhoto = myHeadPhoto;
        this.likeHeadPhoto = likeHeadPhoto;
        if (mIvMyHeadPortrait != null) {
            ImageLoaderManager.loadRoundImage(getContext(), myHeadPhoto, mIvMyHeadPortrait, 200);
        }
        if (mIvSheHeadPortrait != null) {
            ImageLoaderManager.loadRoundImage(getContext(), likeHeadPhoto, mIvSheHeadPortrait, 200);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_matching_success);
        // Exceptions during window setup and view binding are printed and not rethrown, so
        // onCreate returns normally either way.
        try {
            Window window = getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            //设置弹框不可取消
            setCancelable(false);
            init();
            setListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void init() {
        try {
            mIvMyHeadPortrait = (ImageView) findViewById(R.id.id_iv_my_head_portrait);
            mIvSheHeadPortrait = (ImageView) findViewById(R.id.id_iv_she_head_portrait);
            id_tv_mutual_liking = (TextView) findViewById(R.id.id_tv_mutual_liking);
            mBtnChattingWith = (Button) findViewById(R.id.id_btn_chatting_with);
            mTvContinueMatching = (TextView) findViewById(R.id.id_tv_continue_matching);
            // Both avatars use loadRoundImage with the same 200 argument as setHeadPhoto, so they
            // are drawn the same way whichever path loads them.
            ImageLoaderManager.loadRoundImage(getContext(), myHeadPhoto, mIvMyHeadPortrait, 200);
            ImageLoaderManager.loadRoundImage(getContext(), likeHeadPhoto, mIvSheHeadPortrait, 200);
            // The message is set only for a non-empty name; otherwise the text view keeps what it
            // already had.
            if (StringUtils.isNotEmpty(name)) {
                id_tv_mutual_liking.setText("你和" + name + "已互相喜欢");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setListener() {
        try {
            mBtnChattingWith.setOnClickListener(this);
            mTvContinueMatching.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The chat button fires callback.continueMatching before dismissing, while the
            // continue-matching text dismisses without notifying anyone.
            case R.id.id_btn_chatting_with: //和他聊天
                if (callback != null) {
                    callback.continueMatching();
                }
                dismiss();
                break;
            case R.id.id_tv_continue_matching: //继续匹配
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller to react to the chat button. It is called before the dialog closes
     * and is skipped when no callback was set.
     */
    public interface Callback {
        void continueMatching();
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
