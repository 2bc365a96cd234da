package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IDatingAdministrationModel extends IModel{
    void myJoin(String userId, String token,String page,IPresenter.ICallback callback);

    /**
     * Takes no page, unlike myJoin and datingOthers.
     */
    void datingMe(String userId, String token,IPresenter.ICallback callback);

    void datingOthers(String userId, String token,String page,IPresenter.ICallback callback);
}
