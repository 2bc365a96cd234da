// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): only the members this app calls.
// An action of the chat's input bar: its title and what a tap does.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

public class InputMoreActionUnit {

    private int titleId;
    private View.OnClickListener onClickListener;

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
