package marriage.uphone.com.marriage.mvp.presenter;

/**
 * 提现
 */
public interface ICashWithdrawalPresenter extends IPresenter{

    /**
     * 提现介绍
     */
    void withdrawInfo(String user_id);
    /**
     * 提现页面
     */
    void withdrawView(String user_id, String token);

    /**
     * 提现
     */
    void withdraw(String user_id,String token,String money);

    /**
     * 获取手机号码
     */
    void getMobile(String user_id,String token);

    /**
     * 绑定支付宝
     */
    void bindAlipay(String user_id,String token,String alipay_account,String mobile);

    /**
     * 提现记录
     */
    void myWithdraw(String user_id,String token,String page);
}
