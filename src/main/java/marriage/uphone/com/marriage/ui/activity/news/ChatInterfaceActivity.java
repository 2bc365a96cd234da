/*
 * Hosts a chat conversation built from the chat UI kit's ChatLayout. initView takes the ChatInfo
 * passed in the intent, sets up the layout with its defaults, applies ChatLayoutHelper's changes
 * and then gives it the conversation. The title bar's right group is hidden and its left button
 * closes the screen. messageLayout is assigned in initTitle and used in initListener, so initTitle
 * must run first or the listener setup fails.
 */
package marriage.uphone.com.marriage.ui.activity.news;

import android.view.View;

import com.radish.baselibrary.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.chat.helper.ChatLayoutHelper;

public class ChatInterfaceActivity extends BaseActivity {

    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private MessageLayout messageLayout;

    @Override
    protected int initLayout() {
        return R.layout.activity_chat_interface;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Read as a Serializable under the "ChatInfo" key and cast; it is null if the extra is
        // missing.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("ChatInfo");
        mChatLayout = findViewById(R.id.chat_layout);
        // Defaults are applied before the helper's changes and before the conversation is set, so
        // the later calls act on an already set-up layout.
        mChatLayout.initDefault();

        ChatLayoutHelper.customizeChatLayout(this, mChatLayout);
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        // The left title-bar button only closes the activity.
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Registering this listener sets how message items react to long presses and avatar taps.
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The pop-up menu is shown for position minus one, anchored on the pressed view.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            // Avatar taps are accepted but do nothing.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }

    @Override
    protected void initTitle() {
        // Kept in a field so that initListener can attach the item listener to it.
        messageLayout = mChatLayout.getMessageLayout();
    }

}
