/*
 * Shows a small arrowed tip popup centred above an anchor view and returns it, so the caller can
 * dismiss it later. The layout is measured before the window is created so the popup fits its
 * content. Tapping the text dismisses the popup and forwards the click; tapping elsewhere in the
 * popup or outside it only dismisses it.
 */
package marriage.uphone.com.marriage.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.CustomRoundAngleLayout;

/**
 * 各种弹框
 */
public class PopupWindowTools {

    /***
     * 在view上方居中显示带箭头的提示PopupWindow
     * @param view
     * @param content 为空时使用布局默认文字
     * @param onClickListener 点击提示文字的回调
     */
    public static PopupWindow showTipPopupWindow(View view, String content, View.OnClickListener onClickListener) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        View inflate = inflater.inflate(R.layout.layout_popuw_content_top_arrow, null);
        // Measure specs of 0 mean UNSPECIFIED, so the measured sizes are the content's natural
        // size; the window size and the position maths below both rely on them.
        inflate.measure(0,0);
        final PopupWindow popupWindow = new PopupWindow(inflate,inflate.getMeasuredWidth(),inflate.getMeasuredHeight(),false);
        CustomRoundAngleLayout roundAngleLayout = (CustomRoundAngleLayout) inflate.findViewById(R.id.pctal_view);
        View pctal_item_view = inflate.findViewById(R.id.pctal_item_view);
        TextView mTvContent = (TextView) roundAngleLayout.findViewById(R.id.pctal_view_del);
        if (content != null && !content.isEmpty()) {
            mTvContent.setText(content);
        }
        mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Callers must pass a non-null listener; it runs after the popup has already been
                // dismissed.
                onClickListener.onClick(view);

            }
        });
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A background drawable is set so that outside-touch dismissal also works on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);//点击外部消失
        /*设置可以点击*/
        popupWindow.setTouchable(true);
        // The popup is not focusable, so the anchor's window keeps key events and input while the
        // tip shows.
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        /*显示在按钮上方居中*/
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x is the anchor's left edge plus half its width minus half the item's width, and y is
        // the anchor's top minus the item's height. For example, an anchor at (100,500) that is
        // 200 wide, with a 120×60 item, puts the popup at (140,440).
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,location[0]+view.getWidth()/2-pctal_item_view.getMeasuredWidth()/2, location[1] - pctal_item_view.getMeasuredHeight());

        return popupWindow;
    }

}
