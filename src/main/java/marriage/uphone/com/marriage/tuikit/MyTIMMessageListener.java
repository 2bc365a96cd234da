/*
 * Listens for incoming IM messages and turns the first element of the first message in each batch
 * into a short preview string. It posts that string on the default EventBus as a TuikitBus with
 * code 3.
 */
package marriage.uphone.com.marriage.tuikit;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

import marriage.uphone.com.marriage.bus.TuikitBus;
import marriage.uphone.com.marriage.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MyTIMMessageListener implements TIMMessageListener {

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Only the first message of each batch is read. The rest are ignored.
        TIMMessage timMessage = list.get(0);
        String s = "";
        // A failure here, such as a message with no element, is caught and leaves the preview
        // empty.
        try {
            TIMElem elem = timMessage.getElement(0); //获取消息中的第一个元素
            TIMElemType elemType = elem.getType();
            // Text gives its own content. Image, video, sound and file become bracketed labels.
            // Any other type leaves the string empty, so nothing is posted.
            if (elemType == TIMElemType.Text) {
                //处理文本消息
                s = ((TIMTextElem) elem).getText();
            } else if (elemType == TIMElemType.Image) {
                //处理图片消息
                s = "[图片]";
            } else if (elemType == TIMElemType.Video) {
                //处理视频消息
                s = "[视频]";
            } else if (elemType == TIMElemType.Sound) {
                //处理语音消息
                s = "[声音]";
            } else if (elemType == TIMElemType.File) {
                //处理文件消息
                s = "[文件]";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (StringUtils.isNotEmpty(s)) {
            EventBus.getDefault().post(new TuikitBus(3,s));
        }
        // Returns false for every batch.
        return false;
    }
}
