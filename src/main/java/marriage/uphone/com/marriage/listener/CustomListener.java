/*
 * Single-method callback that is handed a View to work on.
 */
package marriage.uphone.com.marriage.listener;

import android.view.View;

/**
 * Description: 自定义布局回调接口
 */
public interface CustomListener {
    void customLayout(View v);
}
