/*
 * Contract for login-account steps: sending an SMS and fetching QQ or WeChat account data, each
 * with its own request class.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.QQUserInfoRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.WeChatAuthRequest;
import marriage.uphone.com.marriage.request.WeChatUserInfoRequest;

public interface ILoginAccountModel extends IBaseModel {
    void sendSms(SmsRequest request, int requestCode, IBasePresenter iBasePresenter);
    void qqUserInfo(QQUserInfoRequest request, int requestCode, IBasePresenter iBasePresenter);
    void wechatAuth(WeChatAuthRequest request, int requestCode, IBasePresenter iBasePresenter);//获取微信access_token和openid
    /**
     * Takes a WeChatUserInfoRequest, separate from the WeChatAuthRequest of wechatAuth, so the two
     * WeChat calls go out as distinct requests.
     */
    void wechatUserInfo(WeChatUserInfoRequest request, int requestCode, IBasePresenter iBasePresenter);
}
