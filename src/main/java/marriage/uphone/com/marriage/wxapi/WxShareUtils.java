/*
 * Shares a web page link to WeChat, either into a chat or onto the timeline. Both methods build
 * the same message of link, title, description and thumbnail, and they differ only in the target
 * scene and in one thumbnail step. Each returns early with a toast when WeChat is not installed.
 */
package marriage.uphone.com.marriage.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import marriage.uphone.com.marriage.utils.BitmapUtil;
import marriage.uphone.com.marriage.utils.MyToastUtil;

public class WxShareUtils {
    /**
     * @param c 上下文
     * @param wxId 微信ID
     * @param shareUrl 网页分享的地址
     * @param content 内容
     * @param bitmap 分享时的图片
     */
    public static void shareWXSceneSessionWeb(Context c, String wxId, String shareUrl, String title, String content, Bitmap bitmap){
        // A new SDK handle is created on every call with the given app id.
        IWXAPI api=WXAPIFactory.createWXAPI(c,wxId);
        if (!api.isWXAppInstalled()){
            MyToastUtil.showMakeTextShort(c,"您还没有安装微信");
            return;
        }
        // 初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title=title;
        msg.description=content;

        Bitmap thbmap = bitmap;
        // setThumbImage fills the message's thumbnail, but the next lines overwrite thumbData with
        // the bytes from BitmapUtil, so those bytes are what is sent.
        msg.setThumbImage(thbmap);
        byte[] thumbByte = BitmapUtil.bmpToByteArray(thbmap, 32);
        msg.thumbData = thumbByte;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string comes back in WeChat's response, which lets a result handler tell
        // this share apart; both share methods use the fixed text webpage.
        req.transaction = "webpage";
        // The scene assigned next picks the target, which here is a single chat.
        req.message = msg;
        /**
         * 发送到会话 SendMessageToWX.Req.WXSceneSession
         * 发送到朋友圈 SendMessageToWX.Req.WXSceneTimeline
         * 默认发送到会话 SendMessageToWX.Req.WXSceneSession
         */
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        api.sendReq(req);

    }


    /**
     * @param c 上下文
     * @param wxId 微信ID
     * @param shareUrl 网页分享的地址
     * @param content 内容
     * @param bitmap 分享时的图片
     */
    public static void shareWXSceneTimelineWeb(Context c, String wxId, String shareUrl, String title, String content, Bitmap bitmap){
        IWXAPI api=WXAPIFactory.createWXAPI(c,wxId);
        if (!api.isWXAppInstalled()){
            MyToastUtil.showMakeTextShort(c,"您还没有安装微信");
            return;
        }
        // 初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title=title;
        msg.description=content;
        Bitmap thbmap = bitmap;
        // Unlike the chat share, only BitmapUtil's bytes set the thumbnail here.
        byte[] thumbByte = BitmapUtil.bmpToByteArray(thbmap, 32);
        msg.thumbData = thumbByte;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        // The scene assigned next posts to the timeline instead of a chat.
        req.message = msg;
        /**
         * 发送到会话 SendMessageToWX.Req.WXSceneSession
         * 发送到朋友圈 SendMessageToWX.Req.WXSceneTimeline
         * 默认发送到会话 SendMessageToWX.Req.WXSceneSession
         */
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // 调用api接口发送数据到微信
        api.sendReq(req);

    }
}
