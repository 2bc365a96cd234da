/*
 * Declares four void settings calls, each with a request object, a request code and a presenter.
 * They are a get and a set for one setting, an online notification call and a version check.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.CheckVersionRequest;
import marriage.uphone.com.marriage.request.FlutterSettingRequest;
import marriage.uphone.com.marriage.request.OnlineNotifyRequest;

/**
 * 设置
 */

public interface ISettingsModel extends IBaseModel {
    public void getFlutter(FlutterSettingRequest mFlutterSettingRequest, int requestCode, IBasePresenter mIBasePresenter);
    /**
     * The set call reuses FlutterSettingRequest, the same request type the get call takes.
     */
    public void setFlutter(FlutterSettingRequest mFlutterSettingRequest, int requestCode, IBasePresenter mIBasePresenter);
    public void onlineNotify(OnlineNotifyRequest mOnlineNotifyRequest, int requestCode, IBasePresenter mIBasePresenter);
    public void checkVersion(CheckVersionRequest mCheckVersionRequest, int requestCode, IBasePresenter mIBasePresenter);
}
