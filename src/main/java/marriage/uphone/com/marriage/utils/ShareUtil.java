package marriage.uphone.com.marriage.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import marriage.uphone.com.marriage.bean.WebShareBean;

public class ShareUtil {

    /**
     * Shares the link an H5 page asks for. The type numbers are those of the share list:
     * 1 QQ, 2 Qzone, 3 Weibo, 4 WeChat, 5 WeChat Moments; other types share nothing.
     */
    public static void share(Activity activity, WebShareBean bean) {
        SHARE_MEDIA platform;
        switch (bean.type) {
            case 1:
                platform = SHARE_MEDIA.QQ;
                break;
            case 2:
                platform = SHARE_MEDIA.QZONE;
                break;
            case 3:
                platform = SHARE_MEDIA.SINA;
                break;
            case 4:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case 5:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            default:
                return;
        }
        UMWeb web = new UMWeb(bean.url);
        web.setTitle(bean.title);
        web.setDescription(bean.content);
        if (StringUtils.isNotEmpty(bean.imgPath)) {
            web.setThumb(new UMImage(activity, bean.imgPath));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
