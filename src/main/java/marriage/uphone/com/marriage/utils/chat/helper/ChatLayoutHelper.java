package marriage.uphone.com.marriage.utils.chat.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.ui.activity.news.AvailabilityGuaranteeActivity;

/**
 * The app's look of the IM kit's chat screen, applied after ChatLayout.initDefault(), and its input
 * action: pick a security card.
 */
public class ChatLayoutHelper {

    public static void customizeChatLayout(Context context, ChatLayout layout) {
        layout.getMessageLayout().setBackgroundColor(Color.WHITE);
        InputMoreActionUnit securityCard = new InputMoreActionUnit();
        securityCard.setTitleId(R.string.chat_security_card);
        securityCard.setOnClickListener(v -> context.startActivity(new Intent(context, AvailabilityGuaranteeActivity.class)));
        layout.getInputLayout().addAction(securityCard);
    }
}
