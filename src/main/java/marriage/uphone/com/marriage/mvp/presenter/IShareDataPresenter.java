/*
 * Presenter contract with one call that takes no arguments.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IShareDataPresenter extends IPresenter{

    /**
     * 分享的资料
     */
    void shareData();

}
