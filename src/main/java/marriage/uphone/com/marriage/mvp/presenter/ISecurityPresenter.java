package marriage.uphone.com.marriage.mvp.presenter;

/**
 * paySecurity buys the package security_id, paid the way payType says.
 */
public interface ISecurityPresenter extends IPresenter{

    void security(String user_id,String token,String type);

    void paySecurity(String user_id,String token,String security_id,String payType);
}
