/*
 * Presenter contract taking only a mobile number, with no user id or token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

/**
 * 验证手机是否注册
 */
public interface ICheckMobilePresenter extends IPresenter{
    void checkMobile(String mobile);
}
