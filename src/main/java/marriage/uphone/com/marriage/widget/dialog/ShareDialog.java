/*
 * Shows a four-button share sheet from the dialog_layout_share layout and turns a tap into one
 * call on the listener the caller set, with one method per target. The fragment only routes the
 * tap: it closes first, then calls the matching listener method.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import marriage.uphone.com.marriage.R;

/**
 * 分享: lets the user pick WeChat, WeChat Moments, QQ or QZone. The caller does the sharing in
 * its OnShareClickLitener; the dialog closes after a pick.
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set through setOnShareClickLitener. onClick calls it without a null check, so it has to be
     * set before any of the four buttons can be tapped.
     */
    private OnShareClickLitener onShareClickLitener;

    public static ShareDialog getInstance(Context context, Bundle bundle) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    public void setOnShareClickLitener(OnShareClickLitener onShareClickLitener) {
        this.onShareClickLitener = onShareClickLitener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_share, container, false);
        view.findViewById(R.id.id_tv_share_wx).setOnClickListener(this);
        view.findViewById(R.id.id_tv_share_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.id_tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.id_tv_share_qzone).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback, so it closes whichever target is picked. It
        // also closes for a view id that matches no case.
        dismiss();
        switch (v.getId()) {
            case R.id.id_tv_share_wx:
                onShareClickLitener.onShareToWX();
                break;
            case R.id.id_tv_share_wx_circle:
                onShareClickLitener.onShareToWXCircle();
                break;
            case R.id.id_tv_share_qq:
                onShareClickLitener.onShareToQQ();
                break;
            case R.id.id_tv_share_qzone:
                onShareClickLitener.onShareToQZone();
                break;
            default:
                break;
        }
    }

    public interface OnShareClickLitener {
        void onShareToWX();

        void onShareToQQ();

        void onShareToWXCircle();

        void onShareToQZone();
    }
}
