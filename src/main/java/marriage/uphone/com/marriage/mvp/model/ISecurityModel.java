package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ISecurityModel extends IModel{
    void security(String userId, String token,String type, IPresenter.ICallback callback);

    void paySecurity(String userId, String token, String securityId, String payType, IPresenter.ICallback callback);
}
