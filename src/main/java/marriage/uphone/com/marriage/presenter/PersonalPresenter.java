/*
 * Presenter for a personal page (IPersonalView, typed with BalanceBean) that brings together four
 * models. PersonalModel handles balance, user info and phone binding, InvitationModel handles
 * invitation binding, LoginModel supplies SMS codes and BuyVIPModel gives VIP time. Each method
 * forwards its request and the caller's where code to one model along with this presenter, and
 * unSubscribe releases all four models.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.BalanceBean;
import marriage.uphone.com.marriage.model.BuyVIPModel;
import marriage.uphone.com.marriage.model.InvitationModel;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.PersonalModel;
import marriage.uphone.com.marriage.model.inf.IBuyVIPModel;
import marriage.uphone.com.marriage.model.inf.IInvitationModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.model.inf.IPersonalModel;
import marriage.uphone.com.marriage.request.BalanceRequest;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.InvitationRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.UserInfoRequest;
import marriage.uphone.com.marriage.view.inf.IPersonalView;

public class PersonalPresenter extends BasePresenterImpl<IPersonalView, BalanceBean> {
    private IPersonalModel personalModel = new PersonalModel();
    private IInvitationModel invitationModel = new InvitationModel();
    private ILoginModel loginModel = new LoginModel();
    /**
     * Public, unlike the other model fields, so code outside the presenter can reach it directly;
     * it is still released in unSubscribe.
     */
    public IBuyVIPModel buyVIPModel =  new BuyVIPModel();

    public PersonalPresenter(IPersonalView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        personalModel.unSubscribe();
        invitationModel.unSubscribe();
        loginModel.unSubscribe();
        buyVIPModel.unSubscribe();
    }

    public void getVipTime(int where) {
        buyVIPModel.getVipTime(where, this);
    }

    public void getBalance(BalanceRequest request, int where) {
        personalModel.getBalance(request, where, this);
    }

    public void getPersonalUserInfo(UserInfoRequest request, int where){
        personalModel.personalUserInfo(request, where, this);
    }
    public void bindInvitation(InvitationRequest request, int where) {
        invitationModel.bindInvitation(request, where, this);
    }

    public void getSmsCode(SmsRequest request, int where) {
        loginModel.getSmsCode(request, where, this);
    }

    /**
     * Takes the same SmsRequest type as getSmsCode but goes through the model's separate
     * getSmsCodeCfcompel call.
     */
    public void getSmsCodeCfcompel(SmsRequest request, int where) {
        loginModel.getSmsCodeCfcompel(request, where, this);
    }

    /**
     * 绑定验证手机号
     * @param request
     * @param where
     */
    public void bindPhone(BindPhoneRequest request, int where) {
        personalModel.bindPhone(request, where, this);
    }

    /**
     * Takes the same BindPhoneRequest type as bindPhone but goes through the model's separate
     * bindPhoneOfCompel call.
     */
    public void bindPhoneOfCompel(BindPhoneRequest request, int where) {
        personalModel.bindPhoneOfCompel(request, where, this);
    }
}
