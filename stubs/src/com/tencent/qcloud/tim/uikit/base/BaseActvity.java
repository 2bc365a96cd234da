// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): only the members this app calls.
package com.tencent.qcloud.tim.uikit.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActvity extends AppCompatActivity {
}
