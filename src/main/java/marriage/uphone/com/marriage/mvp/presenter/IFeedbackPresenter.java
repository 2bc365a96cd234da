/*
 * Presenter contract sending a desc text with user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IFeedbackPresenter extends IPresenter{

    /**
     * 意见反馈
     */
    void feedback(String user_id,String token,String desc);


}
