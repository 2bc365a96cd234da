/*
 * Binds NIM chat messages to rows of one shared layout that holds every variant: outgoing and
 * incoming text, voice, image, video and call bubbles, plus gift, combo and event cards. Each bind
 * hides all sections and then shows only the ones that match the message direction and type. A map
 * from message uuid to the image or video container now showing that message lets setViewProgress
 * update transfer progress without rebinding the row. Clicks and long clicks on row parts reach
 * the registered listeners with the IMMessage stored as each view's tag. Sizing helpers scale
 * voice bubbles, images and video covers against the screen size kept in MyApplication.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.NoticeBean;
import marriage.uphone.com.marriage.emoji.FaceConversionUtil;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.FileUtils;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.widget.ChatReceiveLayout;
import marriage.uphone.com.marriage.widget.ChatSendLayout;
import marriage.uphone.com.marriage.widget.CustomAttachment;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;
import marriage.uphone.com.marriage.widget.RoundFileProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is itself the click and long-click listener for every row part. It tells the
 * messages apart only through the tag that onBindViewHolder sets on the touched view.
 */
public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    /**
     * This holds the caller's list reference directly, so changes the caller makes appear on the
     * next bind or count, but only once the caller notifies the adapter.
     */
    private List<IMMessage> imMessagesList;
    /**
     * The current user's type, grade head and portrait are read once in the constructor and reused
     * for every outgoing row, so later profile changes only appear in a new adapter.
     */
    private int userType;
    private String userGradeHead;
    private String userPortrait;

    private OnItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemLongClickListener itemLongClickListener = null;
    /**
     * Maps a message uuid to the row container (send_img, send_video, receive_img or
     * receive_video) that is now showing it. Each rebind removes the holder's containers, so stale
     * uuids never point at a recycled row.
     */
    private Map<String, View> fileMap = null;
    /**
     * This is the gap in milliseconds (60000) between a message and the one before it that must be
     * exceeded before a time header is drawn above the message.
     */
    private long disparityTime = 60 * 1000;
    /**
     * This key selects the peer's remark in RemarksUtil.remarkMap. The remark replaces the name
     * carried in gift and combo payloads whenever it is non-empty.
     */
    private int toUserId;

    /**
     * Reads the user profile values from UserDataUtils once, here, and starts with an empty
     * progress map.
     */
    public ChatMsgAdapter(int toUserId, Context context, List<IMMessage> chatMsgList) {
        this.context = context;
        this.imMessagesList = chatMsgList;
        userType = UserDataUtils.getUserType(context);
        userGradeHead = UserDataUtils.getUserGradeHead(context);
        userPortrait = UserDataUtils.getUserIcon(context);
        fileMap = new HashMap<>();
        this.toUserId = toUserId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout and viewType is ignored, so any holder can display
        // any message kind after bind toggles visibility.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_msg_item, parent, false);
        // Listeners are attached once per inflated row. The message they report comes from tags
        // set later in bind, so recycled rows report their current message.
        view.findViewById(R.id.chat_send_msg_portrait).setOnClickListener(this);
        view.findViewById(R.id.chat_receive_msg_portrait).setOnClickListener(this);

        view.findViewById(R.id.send_text).setOnClickListener(this);
        view.findViewById(R.id.send_voice).setOnClickListener(this);
        view.findViewById(R.id.send_img).setOnClickListener(this);
        view.findViewById(R.id.send_video).setOnClickListener(this);
        view.findViewById(R.id.receive_text).setOnClickListener(this);
        view.findViewById(R.id.receive_voice).setOnClickListener(this);
        view.findViewById(R.id.receive_img).setOnClickListener(this);
        view.findViewById(R.id.receive_video).setOnClickListener(this);
        // event_item receives clicks only, while combo_item and gift_item, below, receive long
        // clicks only. The text, voice, image and video containers receive both.
        view.findViewById(R.id.event_item).setOnClickListener(this);

        view.findViewById(R.id.send_text).setOnLongClickListener(this);
        view.findViewById(R.id.send_voice).setOnLongClickListener(this);
        view.findViewById(R.id.send_img).setOnLongClickListener(this);
        view.findViewById(R.id.send_video).setOnLongClickListener(this);
        view.findViewById(R.id.receive_text).setOnLongClickListener(this);
        view.findViewById(R.id.receive_voice).setOnLongClickListener(this);
        view.findViewById(R.id.receive_img).setOnLongClickListener(this);
        view.findViewById(R.id.receive_video).setOnLongClickListener(this);
        view.findViewById(R.id.combo_item).setOnLongClickListener(this);
        view.findViewById(R.id.gift_item).setOnLongClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A single bind always runs in this order: purge the progress map, reset every section,
        // mark failures, decide the time header, then fill the direction branch.
        IMMessage messageBean = imMessagesList.get(position);
        // Removes this holder's four media containers from the map's values before rebinding.
        // Example: a holder that showed video uuid A is rebound to a text message, so A's entry is
        // dropped and setViewProgress(A) then does nothing instead of drawing on this row.
        fileMap.values().removeAll(Arrays.asList(holder.sendImg, holder.sendVideo, holder.receiveImg, holder.receiveVideo));
        // These resets are needed because holders are recycled. Without them a row could still
        // show a gift card or time header left over from the message it displayed before.
        holder.blacklistTip.setVisibility(View.GONE);
        holder.sendView.setVisibility(View.GONE);
        holder.receiveView.setVisibility(View.GONE);
        holder.comboItem.setVisibility(View.GONE);
        holder.giftItem.setVisibility(View.GONE);

        holder.sendBar.setVisibility(View.GONE);
        holder.receiveBar.setVisibility(View.GONE);
        holder.eventItem.setVisibility(View.GONE);
        /**
         * 设置头像的消息Tag
         */
        holder.sendPortrait.setTag(messageBean);
        // Both portraits get the message tag even though only one is visible, so onClick reports
        // this message whichever side is on screen.
        holder.receivePortrait.setTag(messageBean);

        // For a failed message, MSG_ERROR is written into the local extension and saved through
        // the message service. The outgoing branch then reads that flag to show the warning icon.
        // This runs on every bind of a failed message.
        if (messageBean.getStatus().equals(MsgStatusEnum.fail)) {
            Map<String, Object> message1 = messageBean.getLocalExtension();
            if (message1 == null) {
                message1 = new HashMap<>();
            }
            message1.put("MSG_ERROR", true);
            messageBean.setLocalExtension(message1);
            NIMClient.getService(MsgService.class).updateIMMessage(messageBean);
        }

        // Position 0 compares against time zero, so the first message always gets a header when it
        // has a positive timestamp.
        long lastTime = 0;
        if (position > 0) {
            lastTime = imMessagesList.get(position - 1).getTime();
        }
        // Example: if the previous message is at 10:00:00, a message at 10:00:45 differs by 45000
        // ms and gets no header, while one at 10:01:30 differs by 90000 ms and shows
        // NimUtil.imTime of its own time.
        if (messageBean.getTime() - lastTime > disparityTime) {
            holder.blacklistTip.setVisibility(View.VISIBLE);
            holder.blacklistTip.setText(NimUtil.imTime(messageBean.getTime()));
        } else {
            holder.blacklistTip.setVisibility(View.GONE);
        }

        if (messageBean.getDirect().equals(MsgDirectionEnum.Out)) { // 发送 right

            holder.sendWarning.setVisibility(View.GONE); // 消息发送失败标识
            holder.sendView.setVisibility(View.VISIBLE); // 发送消息界面
            holder.sendText.setVisibility(View.GONE);
            holder.sendImg.setVisibility(View.GONE);
            holder.sendVideo.setVisibility(View.GONE);
            holder.sendVoice.setVisibility(View.GONE);
            holder.sendCall.setVisibility(View.GONE);
            holder.sendWarning.setVisibility(View.GONE);
            // Reading a missing flag from the map unboxes null and throws. The empty catch turns
            // that into "flag not set", so messages without these entries render normally.
            Map<String, Object> message = messageBean.getLocalExtension();
            if (message != null) {
                try {
                    // A blacklisted outgoing message is drawn only as a centered tip showing its
                    // content in place of the time. The early return skips the portrait, bubble
                    // and type handling.
                    boolean black_list = (boolean) message.get("MSG_BLACK_LIST");
                    if (black_list) {
                        holder.blacklistTip.setVisibility(View.VISIBLE);
                        holder.blacklistTip.setText(messageBean.getContent());
                        holder.sendView.setVisibility(View.GONE);
                        return;
                    }
                } catch (Exception e) {
                }


                try {
                    boolean MSG_ERROR = (boolean) message.get("MSG_ERROR");
                    if (MSG_ERROR) {
                        holder.sendWarning.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
            // The user's own portrait is drawn only when a portrait URL is stored.
            // PictureUtil.resize receives the "_100-" marker for the size variant.
            if (userPortrait != null && userPortrait.length() > 0) {
                holder.sendPortrait.setAllPic(String.valueOf(userType), userGradeHead, PictureUtil.resize(userPortrait, "_100-"));
            }
            if (messageBean.getMsgType().equals(MsgTypeEnum.text)) { // 文本

                holder.sendText.setVisibility(View.VISIBLE);
                holder.sendPortrait.setVisibility(View.VISIBLE);

                // FaceConversionUtil turns emoji codes in the plain content into inline image
                // spans before the text is shown.
                SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(
                        context, messageBean.getContent());
                holder.sendMsgText.setText(spannableString);
                holder.sendText.setTag(messageBean);

            } else if (messageBean.getMsgType().equals(MsgTypeEnum.audio)) { // 语音

                holder.sendVoice.setVisibility(View.VISIBLE);
                holder.sendPortrait.setVisibility(View.VISIBLE);
                holder.sendVoice.setTag(messageBean);
                // The duration is in milliseconds and divided as a long, so 12500 is shown as 12'
                // and anything under 1000 as 0'.
                holder.sendMsgVoiceTime.setText(((AudioAttachment) messageBean.getAttachment()).getDuration() / 1000 + "'");

                // Both the bubble background and the inner panel get the same width from
                // changeViewWidth, so they stay aligned.
                int length = (int) (((AudioAttachment) messageBean.getAttachment()).getDuration() / 1000);
                changeViewWidth(holder.sendMsgVoiceViewBg, length);
                changeViewWidth(holder.sendMsgVoiceView, length);


            } else if (messageBean.getMsgType().equals(MsgTypeEnum.image)) { // 图片

                holder.sendImg.setVisibility(View.VISIBLE);
                holder.sendPortrait.setVisibility(View.VISIBLE);
                holder.sendMsgImg.setVisibility(View.VISIBLE);
                holder.sendMsgImgBar.setVisibility(View.GONE);
                holder.sendImg.setTag(messageBean);


                String thumPath = ((ImageAttachment) messageBean.getAttachment()).getThumbPath();
                String thumbPathForSave = ((ImageAttachment) messageBean.getAttachment()).getThumbPathForSave();


                String path = ((ImageAttachment) messageBean.getAttachment()).getPath();
                String pathForSave = ((ImageAttachment) messageBean.getAttachment()).getPathForSave();

                // A sent image is shown from its original local path through a file Uri from
                // FileUtils, not from a downloaded thumbnail.
                File file = new File(path);
                Uri file_uri = FileUtils.getFileUri(context, file);
                holder.sendMsgImg.setImageURI(file_uri);


                // The entry is kept for progress updates, but setViewProgress switches on the
                // container id and has no case for send_img, so progress calls for this uuid
                // change nothing on screen.
                fileMap.put(messageBean.getUuid(), holder.sendImg);

                // Resizes the image and its bubble from the attachment's pixel dimensions.
                // Attachments with a zero or negative dimension keep the layout's current size.
                changeImgSize(holder.sendMsgImg, holder.sendMsgImgBg, ((ImageAttachment) messageBean.getAttachment()));

            } else if (messageBean.getMsgType().equals(MsgTypeEnum.video)) { // 视频

                holder.sendVideo.setVisibility(View.VISIBLE);
                holder.sendPortrait.setVisibility(View.VISIBLE);
                holder.sendVideo.setTag(messageBean);
                holder.sendVideoImg.setVisibility(View.VISIBLE);
                holder.sendVideoBar.setVisibility(View.GONE);

                VideoAttachment videoAttachment = (VideoAttachment) messageBean.getAttachment();

                // A sent video takes its cover from the "coverpath" entry of the local extension.
                // Without the extension or that entry, no cover is drawn.
                Map<String, Object> extension = messageBean.getLocalExtension();
                String cover_path = extension == null ? null : (String) extension.get("coverpath");

                if (cover_path != null) {
                    File file = new File(cover_path);
                    Uri file_uri = FileUtils.getFileUri(context, file);
                    holder.sendVideoImg.setImageURI(file_uri);
                } else {
                    // Clearing the image with a null Uri stops a recycled row from showing the
                    // previous message's cover.
                    holder.sendVideoImg.setImageURI((Uri) null);
                }

                /**
                 * 保存需要更新进度信息的控件
                 */
                fileMap.put(messageBean.getUuid(), holder.sendVideo);

                // Sent videos always start with the progress bar hidden. Only a later
                // setViewProgress call below 100 brings it back.
                changeVideoSize(holder.sendVideoImg, holder.sendVideoBg, videoAttachment);

            } else if (messageBean.getMsgType().equals(MsgTypeEnum.custom)) {
                // Custom attachments switch off both bubble areas first. Gift and combo cards are
                // drawn outside the bubbles, and the call, type 5 and type 2 cases switch the send
                // area back on.
                holder.sendView.setVisibility(View.GONE);
                holder.receiveView.setVisibility(View.GONE);
                holder.sendPortrait.setVisibility(View.GONE);

                CustomAttachment customAttachment = (CustomAttachment) messageBean.getAttachment();
                JSONObject custom_content = customAttachment.getData();

                // Type 4 fills the gift card from the attachment JSON. getString throws
                // JSONException when a key is missing, so the fields read before the missing key
                // are set and the rest keep their old text.
                if (customAttachment.getType() == 4) {

                    JSONObject jsonObject = customAttachment.getData();

                    holder.giftItem.setVisibility(View.VISIBLE);

                    try {
                        String picUrl = jsonObject.getString("picUrl");
                        String picName = jsonObject.getString("picName");
                        String chat_name = jsonObject.getString("chat_name");

                        // The name comes from the peer's remark when one is non-empty, and
                        // otherwise from chat_name in the payload. Example: with no remark and
                        // chat_name "Lin", "Lin" is used.
                        String userName = RemarksUtil.remarkMap.get(toUserId);
                        if (userName == null || userName.length() <= 0) {
                            userName = chat_name;
                        }

                        holder.giftImg.setImageURI(picUrl);
                        holder.giftText.setText(picName);
                        // In the outgoing card the user name is placed into the
                        // chat_combo_text_other format string, while the gift name stands on its
                        // own line.
                        holder.giftUsername.setText(String.format(context.getResources().getString(R.string.chat_combo_text_other), userName));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (customAttachment.getType() == 1) {
                    // Type 1 adds a repeat count to the gift card. The count is read from comboNum
                    // in the local extension, not from the attachment JSON.
                    holder.comboItem.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = customAttachment.getData();

                    try {
                        String picUrl = jsonObject.getString("picUrl");
                        String picName = jsonObject.getString("picName");
                        String chat_name = jsonObject.getString("chat_name");

                        String userName = RemarksUtil.remarkMap.get(toUserId);
                        if (userName == null || userName.length() <= 0) {
                            userName = chat_name;
                        }

                        int comboNum = (int) message.get("comboNum");
                        holder.comboImg.setImageURI(picUrl);
                        holder.comboText.setText(picName);
                        holder.comboUsername.setText(String.format(context.getResources().getString(R.string.chat_combo_text_other), userName));
                        holder.comboNum.setText(String.valueOf(comboNum));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (customAttachment.getType() == 20) { // 语音视频

                    // Type 20 reuses the send bubble area for a call line. With no local extension
                    // it shows the call-start string. With an extension that lacks
                    // NimUtil.VIDEO_MSG_TEXT it shows the call-exception string. Otherwise it
                    // shows the stored text.
                    holder.sendView.setVisibility(View.VISIBLE);
                    holder.sendCall.setVisibility(View.VISIBLE);
                    holder.sendPortrait.setVisibility(View.VISIBLE);
                    Map<String, Object> callExtension = messageBean.getLocalExtension();
                    if (callExtension == null) {
                        holder.sendMsgCallText.setText(R.string.chat_send_call_msg_start);
                    } else {
                        String text = (String) callExtension.get(NimUtil.VIDEO_MSG_TEXT);
                        if (text == null) {
                            holder.sendMsgCallText.setText(R.string.chat_call_msg_exception);
                        } else {
                            holder.sendMsgCallText.setText(text);
                        }
                    }

                } else if (customAttachment.getType() == 5) {
                    // Type 5 renders as an ordinary outgoing text bubble whose sentence is built
                    // around picName. The sentence is fixed Chinese text and is not taken from
                    // resources.
                    holder.sendView.setVisibility(View.VISIBLE);
                    holder.sendPortrait.setVisibility(View.VISIBLE);
                    holder.sendText.setVisibility(View.VISIBLE);

                    JSONObject jsonObject = customAttachment.getData();

                    try {

                        String text2 = jsonObject.getString("picName");
                        String text1 = "你给ta的视频秀打赏了一个" + text2;
                        holder.sendMsgText.setText(text1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    holder.sendText.setTag(messageBean);

                } else if (customAttachment.getType() == 2) {
                    // Type 2 is the same bubble as type 5 but puts the comboNum count from the
                    // local extension in front of the gift name.
                    holder.sendView.setVisibility(View.VISIBLE);
                    holder.sendPortrait.setVisibility(View.VISIBLE);
                    holder.sendText.setVisibility(View.VISIBLE);

                    JSONObject jsonObject = customAttachment.getData();

                    try {

                        int num = (int) message.get("comboNum");
                        String text2 = jsonObject.getString("picName");
                        String text1 = "你给ta的视频秀打赏了" + num +"个" + text2;
                        holder.sendMsgText.setText(text1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    holder.sendText.setTag(messageBean);

                }

            }
        } else { // 接受 left

            // Incoming rows reset their own five bubble kinds here because the reset at the top of
            // bind only hides the outer containers.
            holder.receiveView.setVisibility(View.VISIBLE);

            holder.receiveText.setVisibility(View.GONE);
            holder.receiveImg.setVisibility(View.GONE);
            holder.receiveVideo.setVisibility(View.GONE);
            holder.receiveVoice.setVisibility(View.GONE);
            holder.receiveCall.setVisibility(View.GONE);
            if (messageBean.getMsgType().equals(MsgTypeEnum.text)) { // 文本

                holder.receivePortrait.setVisibility(View.VISIBLE);
                holder.receiveText.setVisibility(View.VISIBLE);

                holder.receiveText.setTag(messageBean);

                // The sender's portrait comes from the message's remote extension, not from local
                // profile data.
                setReceiveMsg(messageBean, holder.receivePortrait);

                SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(
                        context, messageBean.getContent());

                holder.receiveMsgText.setText(spannableString);

            } else if (messageBean.getMsgType().equals(MsgTypeEnum.audio)) { // 语音

                holder.receiveVoice.setVisibility(View.VISIBLE);
                holder.receivePortrait.setVisibility(View.VISIBLE);
                holder.receiveVoice.setTag(messageBean);
                setReceiveMsg(messageBean, holder.receivePortrait);

                holder.receiveMsgVoiceTime.setText(((AudioAttachment) messageBean.getAttachment()).getDuration() / 1000 + "'");


                int length = (int) (((AudioAttachment) messageBean.getAttachment()).getDuration() / 1000);
                changeViewWidth(holder.receiveMsgVoiceView, length);
                changeViewWidth(holder.receiveMsgVoiceViewBg, length);

                //未读红点
                Map<String, Object> message = messageBean.getLocalExtension();
                if (message != null) {
                    int unread = (int) message.get("voice_unread");
                    if (unread == 1) {
                        holder.receiveMsgVoiceUnreding.setVisibility(View.VISIBLE);
                    } else {
                        holder.receiveMsgVoiceUnreding.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.receiveMsgVoiceUnreding.setVisibility(View.VISIBLE);
                }

            } else if (messageBean.getMsgType().equals(MsgTypeEnum.image)) { // 图片


                holder.receivePortrait.setVisibility(View.VISIBLE);
                holder.receiveImg.setVisibility(View.VISIBLE);
                holder.receiveMsgImgBar.setVisibility(View.GONE);
                holder.receiveImg.setTag(messageBean);
                setReceiveMsg(messageBean, holder.receivePortrait);


                // Received images are drawn from the thumbnail save path. That path is built into
                // a File even before any download has finished.
                String thumbPathForSave = ((ImageAttachment) messageBean.getAttachment()).getThumbPathForSave();

                File file = new File(thumbPathForSave);
                Uri file_uri = FileUtils.getFileUri(context, file);
                holder.receiveMsgImg.setImageURI(file_uri);


                // As with sent images, setViewProgress has no case for receive_img, so this entry
                // is cleared on rebind but never updated.
                fileMap.put(messageBean.getUuid(), holder.receiveImg);

                changeImgSize(holder.receiveMsgImg, holder.receiveMsgImgBg, (ImageAttachment) messageBean.getAttachment());

            } else if (messageBean.getMsgType().equals(MsgTypeEnum.video)) { // 视频

                holder.receiveVideo.setVisibility(View.VISIBLE);
                holder.receivePortrait.setVisibility(View.VISIBLE);
                holder.receiveVideo.setTag(messageBean);
                holder.receiveVideoImg.setVisibility(View.VISIBLE);
                holder.receiveVideoBar.setVisibility(View.GONE);
                VideoAttachment videoAttachment = (VideoAttachment) messageBean.getAttachment();

                String thumPath = videoAttachment.getThumbPath();
                String thumPathPath = videoAttachment.getThumbPathForSave();

                setReceiveMsg(messageBean, holder.receivePortrait);

                // The cover and changeVideoSize are applied only when the attachment reports a
                // thumbnail path.
                if (thumPath != null) {
                    File file = new File(thumPath);
                    Uri file_uri = FileUtils.getFileUri(context, file);
                    holder.receiveVideoImg.setImageURI(file_uri);

                    changeVideoSize(holder.receiveVideoImg, holder.receiveVideoBg, videoAttachment);
                }


                // The play button appears only when the attachment status is transferred and a
                // local path exists. Any other state shows the progress bar and registers the row
                // for setViewProgress, so finished downloads are not tracked.
                if (messageBean.getAttachStatus() == AttachStatusEnum.transferred
                        && !TextUtils.isEmpty(videoAttachment.getPath())) {
                    holder.receiveVideoBar.setVisibility(View.GONE);
                    holder.receiveVideoPlay.setVisibility(View.VISIBLE);

                } else {
                    holder.receiveVideoBar.setVisibility(View.VISIBLE);
                    holder.receiveVideoPlay.setVisibility(View.GONE);

                    /**
                     * 保存需要更新进度信息的控件
                     */
                    fileMap.put(messageBean.getUuid(), holder.receiveVideo);

                }

            } else if (messageBean.getMsgType().equals(MsgTypeEnum.custom)) {
                holder.sendView.setVisibility(View.GONE);
                holder.receiveView.setVisibility(View.GONE);
                holder.receivePortrait.setVisibility(View.GONE);
                CustomAttachment customAttachment = (CustomAttachment) messageBean.getAttachment();
                // The remote extension supplies the sender's nickname, and the local extension
                // supplies comboNum for types 1 and 2.
                Map<String, Object> remoteExtension = messageBean.getRemoteExtension();
                Map<String, Object> localExtension = messageBean.getLocalExtension();

                if (customAttachment.getType() == 4) {

                    JSONObject jsonObject = customAttachment.getData();

                    holder.giftItem.setVisibility(View.VISIBLE);

                    try {
                        String picUrl = jsonObject.getString("picUrl");
                        String picName = jsonObject.getString("picName");
                        // Unlike the outgoing card, the incoming gift card puts the plain name on
                        // the user line and places the gift name into the chat_combo_text format.
                        String nickName = (String) remoteExtension.get("nickname");
                        holder.giftImg.setImageURI(picUrl);
                        String userName = RemarksUtil.remarkMap.get(toUserId);
                        if (userName == null || userName.length() <= 0) {
                            userName = nickName;
                        }
                        holder.giftUsername.setText(userName);
                        holder.giftText.setText(String.format(context.getResources().getString(R.string.chat_combo_text), picName));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (customAttachment.getType() == 1) {
                    holder.comboItem.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = customAttachment.getData();

                    try {
                        String picUrl = jsonObject.getString("picUrl");
                        String picName = jsonObject.getString("picName");
                        String chat_name = jsonObject.getString("chat_name");
                        String nickName = (String) remoteExtension.get("nickname");
                        holder.comboImg.setImageURI(picUrl);
                        // The count is unboxed from the local extension, so the value stored under
                        // comboNum must be an Integer.
                        int comboNum = (int) localExtension.get("comboNum");

                        String userName = RemarksUtil.remarkMap.get(toUserId);
                        if (userName == null || userName.length() <= 0) {
                            userName = nickName;
                        }

                        holder.comboUsername.setText(userName);
                        holder.comboText.setText(String.format(context.getResources().getString(R.string.chat_combo_text), picName));
                        holder.comboNum.setText(String.valueOf(comboNum));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (customAttachment.getType() == 10) {
                    // Type 10 draws an event card from a NoticeBean parsed from the attachment
                    // JSON by GsonUtil. All five parts start hidden, and each is shown only when
                    // its field is non-null and non-empty.
                    holder.eventItem.setVisibility(View.VISIBLE);

                    holder.eventTitle.setVisibility(View.GONE);
                    holder.eventLine.setVisibility(View.GONE);
                    holder.eventImg.setVisibility(View.GONE);
                    holder.eventContent.setVisibility(View.GONE);
                    holder.eventText.setVisibility(View.GONE);

                    holder.eventItem.setTag(messageBean);

                    NoticeBean noticeBean = GsonUtil.convertClass(customAttachment.getData().toString(), NoticeBean.class);

                    if (noticeBean.content != null && !noticeBean.content.isEmpty()) {
                        holder.eventContent.setVisibility(View.VISIBLE);
                        holder.eventContent.setText(noticeBean.content);
                    } else {
                        holder.eventContent.setVisibility(View.GONE);
                    }

                    if (noticeBean.title != null && !noticeBean.title.isEmpty()) {
                        holder.eventTitle.setVisibility(View.VISIBLE);
                        holder.eventTitle.setText(noticeBean.title);
                    } else {
                        holder.eventTitle.setVisibility(View.GONE);
                    }

                    if (noticeBean.imgUrl != null && !noticeBean.imgUrl.isEmpty()) {
                        holder.eventImg.setVisibility(View.VISIBLE);
                        holder.eventImg.setImageURI(noticeBean.imgUrl);
                    } else {
                        holder.eventImg.setVisibility(View.GONE);
                    }

                    // A non-empty accessUrl shows the divider and link text. Touching the card
                    // goes through onClick with the message tag that was set above.
                    if (noticeBean.accessUrl != null && !noticeBean.accessUrl.isEmpty()) {
                        holder.eventLine.setVisibility(View.VISIBLE);
                        holder.eventText.setVisibility(View.VISIBLE);
                    } else {
                        holder.eventLine.setVisibility(View.GONE);
                        holder.eventText.setVisibility(View.GONE);
                    }

                    // When the title is empty but content exists, the content moves into the title
                    // slot. Example: with title "" and content "Hi", the title shows "Hi" and the
                    // content line is hidden. A null title or content skips this swap.
                    if (noticeBean.title != null && noticeBean.content != null) {
                        if (noticeBean.title.isEmpty() && !noticeBean.content.isEmpty()) {
                            holder.eventContent.setVisibility(View.GONE);
                            holder.eventTitle.setVisibility(View.VISIBLE);
                            holder.eventTitle.setText(noticeBean.content);
                        }
                    }

                } else if (customAttachment.getType() == 11) {
                    // Type 11 is a title-only event card. When title is missing, the JSONException
                    // leaves title null and the title stays hidden.
                    holder.eventItem.setVisibility(View.VISIBLE);

                    holder.eventTitle.setVisibility(View.GONE);
                    holder.eventLine.setVisibility(View.GONE);
                    holder.eventImg.setVisibility(View.GONE);
                    holder.eventContent.setVisibility(View.GONE);
                    holder.eventText.setVisibility(View.GONE);


                    holder.eventItem.setTag(messageBean);

                    JSONObject jsonObject = customAttachment.getData();

                    String title = null;

                    try {
                        title = jsonObject.getString("title");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (title != null && !title.isEmpty()) {
                        holder.eventTitle.setVisibility(View.VISIBLE);
                        holder.eventTitle.setText(title);
                    } else {
                        holder.eventTitle.setVisibility(View.GONE);
                    }

                } else if (customAttachment.getType() == 20) { // 语音视频

                    // The incoming call line defaults to the missed-call string both when there is
                    // no local extension and when it has no VIDEO_MSG_TEXT entry.
                    holder.receiveView.setVisibility(View.VISIBLE);
                    holder.receivePortrait.setVisibility(View.VISIBLE);
                    holder.receiveCall.setVisibility(View.VISIBLE);
                    setReceiveMsg(messageBean, holder.receivePortrait);
                    //视频语音文字描述
                    Map<String, Object> message = messageBean.getLocalExtension();
                    if (message == null) {
                        holder.receiveCallText.setText(R.string.chat_receive_call_msg_miss_call);
                    } else {
                        String text = (String) message.get(NimUtil.VIDEO_MSG_TEXT);
                        if (text == null) {
                            holder.receiveCallText.setText(R.string.chat_receive_call_msg_miss_call);
                        } else {
                            holder.receiveCallText.setText(text);
                        }
                    }

                } else if (customAttachment.getType() == 5) {

                    // Types 5 and 2 from the peer use the receive text bubble with the same
                    // sentence pattern as the outgoing ones, but addressed to the user.
                    holder.receiveView.setVisibility(View.VISIBLE);
                    holder.receivePortrait.setVisibility(View.VISIBLE);
                    holder.receiveText.setVisibility(View.VISIBLE);
                    holder.receiveText.setTag(messageBean);

                    setReceiveMsg(messageBean, holder.receivePortrait);

                    JSONObject jsonObject = customAttachment.getData();

                    try {
                        String text2 = jsonObject.getString("picName");
                        String text1 = "给你的视频秀打赏了一个" + text2;
                        holder.receiveMsgText.setText(text1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (customAttachment.getType() == 2) {
                    holder.receiveView.setVisibility(View.VISIBLE);
                    holder.receivePortrait.setVisibility(View.VISIBLE);
                    holder.receiveText.setVisibility(View.VISIBLE);
                    holder.receiveText.setTag(messageBean);

                    setReceiveMsg(messageBean, holder.receivePortrait);

                    JSONObject jsonObject = customAttachment.getData();

                    // Here comboNum is read outside the try block, so only JSON errors are caught
                    // there.
                    int num = (int) localExtension.get("comboNum");

                    try {
                        String text2 = jsonObject.getString("picName");
                        String text1 = "给你的视频秀打赏了" + num + "个" + text2;
                        holder.receiveMsgText.setText(text1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Sets an incoming sender's portrait from the headurl, gradeHeadUrl and userType entries of
     * the remote extension. Because String.valueOf is used, a missing grade head or user type
     * becomes the text "null" rather than a null reference.
     */
    private void setReceiveMsg(IMMessage messageBean, CustomStrokeRoundView portrait) {
        Map<String, Object> rmap = messageBean.getRemoteExtension();
        String headUrl = "";
        String gradeHeadUrl = "";
        String userType = "";
        if (rmap != null) {
            headUrl = (String) rmap.get("headurl");
            gradeHeadUrl = String.valueOf(rmap.get("gradeHeadUrl"));
            userType = String.valueOf(rmap.get("userType"));

            // Logs the serialized remote extension together with the length of that JSON string.
            LogUtil.info("--rmap:"+"text:" + GsonUtil.objectToJson(rmap) + "--rmap:" + GsonUtil.objectToJson(rmap).length());
        }

        // The sys_buyer and sys_seller accounts always get the fixed system icon. Other senders
        // get their resized head URL, and when that URL is empty this method leaves the portrait
        // as it was.
        if (messageBean.getFromAccount().equals("sys_buyer") || messageBean.getFromAccount().equals("sys_seller")) {
            portrait.setAllPic(userType, gradeHeadUrl, R.drawable.icon_chat_list_sys);
        } else if (!TextUtils.isEmpty(headUrl)) {
            portrait.setAllPic(userType, gradeHeadUrl, PictureUtil.resize(headUrl, "_100-"));
        }
    }

    /**
     * 设置某一个消息的上传、下载进度
     */
    public void setViewProgress(String uuid, int value) {
        // Looks up the container registered for this uuid during bind. An unknown or purged uuid
        // does nothing. Because it changes views, callers must run it on the main thread.
        View sendOrReceive = fileMap.get(uuid);
        if (sendOrReceive != null) {
            // The container's own id tells received and sent videos apart. Child views are looked
            // up inside that container, so only the row now bound to the uuid changes.
            switch (sendOrReceive.getId()) {
                case R.id.receive_video: { // 接收的视频
                    ImageView receiveVideoBg = (ImageView) sendOrReceive.findViewById(R.id.chat_receive_video_play); // 视频播放按钮
                    RoundFileProgressBar receiveVideoFpb = (RoundFileProgressBar) sendOrReceive.findViewById(R.id.chat_receive_video_bar); // 视频下载状态按钮

                    // Example: a value of 45 shows the bar at 45 and hides the play button, while
                    // 100 or more hides the bar and shows play. The entry stays in the map until
                    // the row is rebound.
                    if (value >= 100) {
                        receiveVideoFpb.setVisibility(View.GONE);
                        receiveVideoBg.setVisibility(View.VISIBLE);

                    } else {
                        receiveVideoFpb.setVisibility(View.VISIBLE);
                        receiveVideoBg.setVisibility(View.GONE);
                        receiveVideoFpb.setProgress(value);
                    }
                    break;
                }
                case R.id.send_video: { // 发送的视频
                    ImageView sendVideoBg = (ImageView) sendOrReceive.findViewById(R.id.chat_send_video_play); // 视频播放按钮
                    RoundFileProgressBar sendVideoFpb = (RoundFileProgressBar) sendOrReceive.findViewById(R.id.chat_send_video_bar); // 视频上传状态按钮

                    if (value >= 100) {
                        sendVideoFpb.setVisibility(View.GONE);
                        sendVideoBg.setVisibility(View.VISIBLE);

                    } else {
                        sendVideoFpb.setVisibility(View.VISIBLE);
                        sendVideoBg.setVisibility(View.GONE);
                        sendVideoFpb.setProgress(value);
                    }
                    break;
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so the caller must notify the adapter after
        // changing it.
        return this.imMessagesList.size();
    }

    @Override
    public void onClick(View v) {
        // Reports the tag of the touched view as the message. Views whose tag was never set in
        // bind pass null to the listener.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (IMMessage) v.getTag());
        }
    }

    /**
     * A long-click callback that receives the touched view and its tagged message. It is
     * registered through setOnItemLongClickListener.
     */
    public static interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View v, IMMessage messageBean);
    }


    /**
     * A click callback used for portraits, bubbles and event cards. It is registered through
     * setmOnItemClickListener.
     */
    public static interface OnItemClickListener {
        void onItemClick(View v, IMMessage messageBean);
    }

    /**
     * Replaces any earlier click listener. Passing null stops click forwarding.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public boolean onLongClick(View v) {
        // Returns true even without a listener, so a long press is always consumed and never also
        // fires the click.
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(v, (IMMessage) v.getTag());
        }
        return true;
    }


    /**
     * The width is a quarter of the screen width plus 2 dp per second of audio, capped at five
     * eighths of the screen width. Example: on a 1080-pixel screen at density 3, 10 seconds gives
     * 270 + 60 = 330 px, and the cap is 1080/8*5 = 675 px.
     */
    private void changeViewWidth(View view, int time) {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        int height = MyApplication.screenWidth / 4;
        param.width = DensityUtil.dip2px(time * 2) + height;

        if (param.width > MyApplication.screenWidth / 8 * 5) {
            param.width = MyApplication.screenWidth / 8 * 5;
        }
        view.setLayoutParams(param);
    }

    private void changeImgSize(View view, View bgView, ImageAttachment imageAttachment) {
        int width = imageAttachment.getWidth();
        int height = imageAttachment.getHeight();
        // A missing size leaves the view's current layout, which keeps the previous message's
        // dimensions on a recycled row.
        if (width <= 0 || height <= 0) {
            return;
        }
        int screenWidth = MyApplication.screenWidth / 3;
        int screenHeight = MyApplication.screenHeight / 3;

        ViewGroup.LayoutParams pram = view.getLayoutParams();

        // The shorter side is scaled down to a third of the screen width, keeping aspect ratio,
        // and then each side is clamped on its own. Example on 1080x1920: a 3000x4000 image has
        // shorter side 3000 > 360, so the result is 360x480, within the limits of 720 and 1280.
        int x = width < height ? width : height;
        if (x > screenWidth) {
            if (width < height) {
                height = height * screenWidth / width;
                width = screenWidth;
            } else {
                width = width * screenWidth / height;
                height = screenWidth;
            }
        }
        // These clamps apply to width and height separately, so a very long or tall image keeps
        // one side and loses its aspect ratio.
        if (width > screenWidth * 2) {
            width = screenWidth * 2;
        }
        if (height > screenHeight * 2) {
            height = screenHeight * 2;
        }

        pram.width = width;
        pram.height = height;

        view.setLayoutParams(pram);

        ViewGroup.LayoutParams pram1 = bgView.getLayoutParams();
        // The bubble background is the image size plus 14 dp horizontally and 4 dp vertically,
        // which keeps a margin around the image.
        pram1.width = width + DensityUtil.dip2px(14);
        pram1.height = height + DensityUtil.dip2px(4);
        bgView.setLayoutParams(pram1);
    }

    /**
     * Sizes a video cover and its bubble. The names screenHeigh and screenWidth hold a third of
     * the screen width and a third of the screen height respectively.
     */
    private void changeVideoSize(View view, View bgView, VideoAttachment imageAttachment) {
        int width = imageAttachment.getWidth(); // 预览停止的高度（属性）
        int height = imageAttachment.getHeight(); // 预览停止的宽度（属性）
        if (height <= 0 || width <= 0) {
            return;
        }
        int screenHeigh = MyApplication.screenWidth / 3;
        int screenWidth = MyApplication.screenHeight / 3;

        ViewGroup.LayoutParams pram = view.getLayoutParams(); // 当前视频界面的高度

        int bg_width = screenHeigh * 2; // 背景框宽高
        int bg_height = screenWidth * 2;

        // Example on 1080x1920 with a 1920x1080 video: screenHeigh is 360, and the shorter side
        // 1080 > 360, so width becomes 1920*360/1080 = 640 and height becomes 360.
        int x = height < width ? height : width; // 获取最小值
        if (x > screenHeigh) { // 长小于宽，长等比于小于最小值的情况下，切宽等比于（属性）

            if (height < width) {
                width = width * screenHeigh / height;

                height = screenHeigh;
            } else {
                height = height * screenHeigh / width;
                width = screenHeigh;
            }

        }


        // The displayed width is taken from the scaled height and capped at bg_width, and the
        // displayed height from the scaled width, capped at bg_height. The example above therefore
        // gives a 360x640 view.
        if (height > bg_width) {
            pram.width = bg_width;
        } else {
            pram.width = height;
        }

        if (width > bg_height) {
            pram.height = bg_height;
        } else {
            pram.height = width;
        }

        view.setLayoutParams(pram);

        ViewGroup.LayoutParams pram1 = bgView.getLayoutParams();
        // The background adds the same 14 dp and 4 dp margins as for images, measured from the
        // final capped layout size.
        pram1.width = pram.width + DensityUtil.dip2px(14);
        pram1.height = pram.height + DensityUtil.dip2px(4);
        bgView.setLayoutParams(pram1);
    }

    /**
     * 设置长按事件监听
     *
     * @param onRecyclerViewItemLongClickListener
     */
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener) {
        // Replaces any earlier long-click listener. Long presses stay consumed even when this is
        // null.
        this.itemLongClickListener = onRecyclerViewItemLongClickListener;
    }

    /**
     * Holds every child view of the shared row layout, found once at creation, so that bind only
     * toggles visibility and sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ---------------------------------==接受到的消息==-----------------------------------------
         */

        private View receiveVoice, receiveText, receiveImg, receiveVideo, receiveView, receiveCall;
        private View sendVoice, sendText, sendImg, sendVideo, sendView, sendCall;

        private TextView receiveMsgText; // 接受文本消息
        private SimpleDraweeView receiveMsgImg; // 接收图片消息
        private RoundFileProgressBar receiveMsgImgBar; // 接收图片下载状态按钮
        private ChatReceiveLayout receiveMsgImgBg; // 接收图片消息背景
        private CustomStrokeRoundView receivePortrait; // 接受了消息用户的头像
        private View receiveMsgVoiceView; // 接收语音消息面板
        private ImageView receiveMsgVoiceIcon; // 播放语音时的图标显示面板
        private TextView receiveMsgVoiceTime; // 接收语音的时间
        private TextView receiveCallText; // 接收语音视频的文本描述

        private View receiveMsgVoiceUnreding;//语音未读标识
        private ChatReceiveLayout receiveMsgVoiceViewBg; // 接收语音消息背景
        private RoundFileProgressBar receiveBar; // 文件下载状态按钮
        private ImageView receiveWarning; // 消息发送失败图标警告
        private ChatReceiveLayout receiveVideoBg; // 接收视频消息背景
        private SimpleDraweeView receiveVideoImg; // 接收视频消息的封面
        private ImageView receiveVideoPlay; // 接收视频的播放按钮
        private RoundFileProgressBar receiveVideoBar; // 视频下载状态按钮


        /**
         * ---------------------------------==发送的消息==-----------------------------------------
         */
        private TextView sendMsgText; // 发送文本消息
        private SimpleDraweeView sendMsgImg; // 发送图片消息
        private ChatSendLayout sendMsgImgBg; // 发送图片消息背景


        private RoundFileProgressBar sendMsgImgBar; // 发送图片状态按钮
        private CustomStrokeRoundView sendPortrait; // 发送消息的用户头像
        private View sendMsgVoiceView; // 发送语音消息面板
        private ImageView sendMsgVoiceIcon; // 播放语音时的图标显示面板
        private TextView sendMsgVoiceTime; // 发送语音的时间
        private ChatSendLayout sendMsgCallBg; // 发送语音视频消息背景
        private TextView sendMsgCallText; // 发送语音视频的文本描述


        private RoundFileProgressBar sendBar; // 文件上传状态按钮
        private ImageView sendWarning; // 消息发送失败图标警告
        private ChatSendLayout sendMsgTextBg; // 发送文本消息背景
        private ChatSendLayout sendMsgVoiceViewBg; // 发送语音消息背景


        private ChatSendLayout sendVideoBg; // 发送视频消息背景
        private SimpleDraweeView sendVideoImg; // 发送视频消息的封面
        private ImageView sendVideoPlay; // 发送视频的播放按钮
        private RoundFileProgressBar sendVideoBar; // 视频上传状态按钮

        /**
         * Doubles as the time header and, for blacklisted outgoing messages, the tip that shows
         * the message content.
         */
        private TextView blacklistTip;// 消息提示

        private SimpleDraweeView giftImg; //礼物图片
        private TextView giftText;
        private TextView giftUsername;
        private View giftItem;

        private SimpleDraweeView comboImg; //礼物图片
        private TextView comboText;
        private TextView comboUsername;
        private TextView comboNum;
        private View comboItem;

        private View eventItem;
        private SimpleDraweeView eventImg;
        private TextView eventContent;
        private TextView eventText;
        private TextView eventTitle;
        private View eventLine;

        /**
         * Each cast must match the widget type declared in layout_chat_msg_item. A mismatch throws
         * ClassCastException when the row is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            receiveCall = itemView.findViewById(R.id.receive_call);
            receiveCallText = (TextView) itemView.findViewById(R.id.chat_receive_call_text);

            sendCall = itemView.findViewById(R.id.send_call);
            sendMsgCallBg = (ChatSendLayout) itemView.findViewById(R.id.chat_send_msg_call_bg);
            sendMsgCallText = (TextView) itemView.findViewById(R.id.chat_send_msg_call_text);

            sendVoice = itemView.findViewById(R.id.send_voice);
            sendMsgVoiceViewBg = (ChatSendLayout) itemView.findViewById(R.id.chat_send_msg_voice_view_bg);//右
            sendMsgVoiceView = itemView.findViewById(R.id.chat_send_msg_voice_view);//右
            sendMsgVoiceTime = (TextView) itemView.findViewById(R.id.chat_send_msg_voice_time);//右
            sendMsgVoiceIcon = (ImageView) itemView.findViewById(R.id.chat_send_msg_voice_icon);//右

            receiveVoice = itemView.findViewById(R.id.receive_voice);
            receiveMsgVoiceViewBg = (ChatReceiveLayout) itemView.findViewById(R.id.chat_receive_msg_voice_view_bg); //左
            receiveMsgVoiceView = itemView.findViewById(R.id.chat_receive_msg_voice_view); //左
            receiveMsgVoiceIcon = (ImageView) itemView.findViewById(R.id.chat_receive_msg_voice_icon); //左
            receiveMsgVoiceTime = (TextView) itemView.findViewById(R.id.chat_receive_msg_voice_time); //左
            receiveMsgVoiceUnreding = itemView.findViewById(R.id.chat_receive_msg_voice_unreding);

            receiveVideo = itemView.findViewById(R.id.receive_video);
            receiveVideoBg = (ChatReceiveLayout) itemView.findViewById(R.id.chat_receive_video_bg); // 左
            receiveVideoImg = (SimpleDraweeView) itemView.findViewById(R.id.chat_receive_video_img); // 左
            receiveVideoPlay = (ImageView) itemView.findViewById(R.id.chat_receive_video_play); // 左
            receiveVideoBar = (RoundFileProgressBar) itemView.findViewById(R.id.chat_receive_video_bar); // 左

            sendVideo = itemView.findViewById(R.id.send_video);
            sendVideoBg = (ChatSendLayout) itemView.findViewById(R.id.chat_send_video_bg); // 右
            sendVideoImg = (SimpleDraweeView) itemView.findViewById(R.id.chat_send_video_img); // 右
            sendVideoPlay = (ImageView) itemView.findViewById(R.id.chat_send_video_play); // 右
            sendVideoBar = (RoundFileProgressBar) itemView.findViewById(R.id.chat_send_video_bar); // 右

            blacklistTip = (TextView) itemView.findViewById(R.id.chat_msg_item_blacklist);
            sendView = itemView.findViewById(R.id.chat_msg_item_sendview);
            receiveView = itemView.findViewById(R.id.chat_msg_item_receiveview);

            eventItem = itemView.findViewById(R.id.event_item);
            // The event views are assigned without casts, relying on the generic findViewById to
            // infer the field type.
            eventTitle = itemView.findViewById(R.id.chat_event_title);
            eventImg = itemView.findViewById(R.id.chat_event_img);
            eventContent = itemView.findViewById(R.id.chat_event_content);
            eventText = itemView.findViewById(R.id.chat_event_text);
            eventLine = itemView.findViewById(R.id.chat_event_line);

            comboItem = itemView.findViewById(R.id.combo_item);
            comboImg = (SimpleDraweeView) itemView.findViewById(R.id.chat_item_combo_img);
            comboUsername = (TextView) itemView.findViewById(R.id.chat_item_combo_username);
            comboText = (TextView) itemView.findViewById(R.id.chat_item_combo_text);
            comboNum = (TextView) itemView.findViewById(R.id.chat_item_combo_num);

            giftItem = itemView.findViewById(R.id.gift_item);
            giftImg = (SimpleDraweeView) itemView.findViewById(R.id.chat_item_gift_img);
            giftUsername = (TextView) itemView.findViewById(R.id.chat_item_gift_username);
            giftText = (TextView) itemView.findViewById(R.id.chat_item_gift_text);

            sendWarning = (ImageView) itemView.findViewById(R.id.chat_send_warning);
            sendBar = (RoundFileProgressBar) itemView.findViewById(R.id.chat_send_bar);
            sendPortrait = (CustomStrokeRoundView) itemView.findViewById(R.id.chat_send_msg_portrait);

            receivePortrait = (CustomStrokeRoundView) itemView.findViewById(R.id.chat_receive_msg_portrait);
            receiveBar = (RoundFileProgressBar) itemView.findViewById(R.id.chat_receive_bar);
            receiveWarning = (ImageView) itemView.findViewById(R.id.chat_receive_warning);

            // The text, image, voice and video containers here are the same views that
            // onCreateViewHolder wired to listeners and that bind tags with the message.
            sendText = itemView.findViewById(R.id.send_text); // 右
            sendMsgTextBg = (ChatSendLayout) itemView.findViewById(R.id.chat_send_msg_text_bg);
            sendMsgText = (TextView) itemView.findViewById(R.id.chat_send_msg_text);

            receiveText = itemView.findViewById(R.id.receive_text); // 左
            receiveMsgText = (TextView) itemView.findViewById(R.id.chat_receive_msg_text); // 左

            sendImg = itemView.findViewById(R.id.send_img); // 右
            sendMsgImgBg = (ChatSendLayout) itemView.findViewById(R.id.chat_send_msg_img_bg); // 右
            sendMsgImg = (SimpleDraweeView) itemView.findViewById(R.id.chat_send_msg_img); // 右
            sendMsgImgBar = (RoundFileProgressBar) itemView.findViewById(R.id.chat_send_img_bar); // 右

            receiveImg = itemView.findViewById(R.id.receive_img); // 左
            receiveMsgImgBg = (ChatReceiveLayout) itemView.findViewById(R.id.chat_receive_msg_img_bg); // 左
            receiveMsgImg = (SimpleDraweeView) itemView.findViewById(R.id.chat_receive_msg_img); // 左
            receiveMsgImgBar = (RoundFileProgressBar) itemView.findViewById(R.id.chat_receive_img_bar); // 左
        }
    }

}
