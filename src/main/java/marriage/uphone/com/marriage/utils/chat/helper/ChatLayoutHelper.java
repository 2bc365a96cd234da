package marriage.uphone.com.marriage.utils.chat.helper;

import android.content.Context;
import android.graphics.Color;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * The app's look of the IM kit's chat screen, applied after ChatLayout.initDefault().
 */
public class ChatLayoutHelper {

    public static void customizeChatLayout(Context context, ChatLayout layout) {
        layout.getMessageLayout().setBackgroundColor(Color.WHITE);
    }
}
