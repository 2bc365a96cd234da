// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): only the members this app calls.
// The chat's input bar: ChatLayout's text box and send button, then each action the app adds, shown as a button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

public class InputLayout extends LinearLayout {

    public InputLayout(Context context) {
        super(context);
    }

    public void addAction(InputMoreActionUnit action) {
        Button button = new Button(getContext());
        button.setText(action.getTitleId());
        button.setOnClickListener(action.getOnClickListener());
        addView(button);
    }
}
