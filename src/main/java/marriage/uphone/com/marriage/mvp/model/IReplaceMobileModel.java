package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IReplaceMobileModel extends IModel {
    void getMobile(String userId, String token, IPresenter.ICallback callback);

    void editMobile(String userId, String token, String mobile, IPresenter.ICallback callback);

    void checkNewMobile(String userId, String token,String mobile, IPresenter.ICallback callback);
}
