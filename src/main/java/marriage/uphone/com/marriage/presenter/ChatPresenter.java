/*
 * Gathers the network calls a detail-screen chat needs: gift list, regular and IM order creation,
 * blacklist check, balance, SMS codes and phone binding. Seven separate model objects are created
 * with the presenter, and each public method forwards its request, requestCode and this presenter
 * to exactly one of them. unSubscribe calls unSubscribe on all seven, so any new model field must
 * also be added there.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CreateImOrderModel;
import marriage.uphone.com.marriage.model.CreateOrderModel;
import marriage.uphone.com.marriage.model.GetUserMoneyModel;
import marriage.uphone.com.marriage.model.GiftModel;
import marriage.uphone.com.marriage.model.IsInblackModel;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.PersonalModel;
import marriage.uphone.com.marriage.model.inf.ICreateImOrderModel;
import marriage.uphone.com.marriage.model.inf.ICreateOrderModel;
import marriage.uphone.com.marriage.model.inf.IGetUserMoneyModel;
import marriage.uphone.com.marriage.model.inf.IIsInblackModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.model.inf.IPersonalModel;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.CreateImOrderRequest;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.GetUserMoneyRequest;
import marriage.uphone.com.marriage.request.IsInblackRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.view.inf.IChatView;

/**
 * 详情界面聊天
 */
public class ChatPresenter extends BasePresenterImpl<IChatView,BaseBean> {

    /**
     * Typed as the concrete GiftModel and public, unlike the other six model fields, which are
     * private and held through interfaces.
     */
    public GiftModel giftModel = new GiftModel();
    private ICreateOrderModel createOrderModel = new CreateOrderModel();
    private ICreateImOrderModel createImOrderModel = new CreateImOrderModel();
    private IIsInblackModel isInblackModel = new IsInblackModel();
    private IGetUserMoneyModel getUserMoneyModel = new GetUserMoneyModel();
    private ILoginModel loginModel = new LoginModel();
    private IPersonalModel personalModel = new PersonalModel();

    public ChatPresenter(IChatView iBaseView) {
        super(iBaseView);
    }

    /**
     * 礼物列表
     * @param request
     * @param requestCode
     */
    public void getGiftList(VideoRequest request, int requestCode) {
        // The gift list is requested with a VideoRequest, the same request type DialogPresenter
        // uses for its gift list.
        giftModel.getGiftList(request, requestCode, this);
    }
    /**
     * 创建订单
     * @param createOrderRequest
     * @param requestCode
     */
    public void createOrder(CreateOrderRequest createOrderRequest, int requestCode) {
        // createOrder and createImOrder go to different models and take different request types,
        // so the two calls are not interchangeable.
        createOrderModel.createOrder(createOrderRequest, requestCode, this);
    }
    /**
     * 创建订单
     * @param createImOrderRequest
     * @param requestCode
     */
    public void createImOrder(CreateImOrderRequest createImOrderRequest, int requestCode) {
        createImOrderModel.createImOrder(createImOrderRequest, requestCode, this);
    }

    /**
     * 黑名单
     * @param isInblackRequest
     * @param requestCode
     */
    public void isInblack(IsInblackRequest isInblackRequest, int requestCode) {
        isInblackModel.isInblack(isInblackRequest, requestCode, this);
    }
    /**
     * 余额
     * @param getUserMoneyRequest
     * @param requestCode
     */
    public void getUserMoney(GetUserMoneyRequest getUserMoneyRequest, int requestCode) {
        // Uses the same model type DialogPresenter uses for the balance, but this presenter holds
        // its own instance.
        getUserMoneyModel.getUserMoney(getUserMoneyRequest, requestCode, this);
    }

    /**
     * 获取登录验证码
     * @param smsRequest
     * @param requestCode
     */
    public void getSmsCode(SmsRequest smsRequest, int requestCode) {
        // getSmsCode and getSmsCodeCfcompel share SmsRequest and LoginModel; they differ only in
        // which model method runs.
        loginModel.getSmsCode(smsRequest, requestCode, this);
    }
    /**
     * 获取登录验证码 强制
     * @param smsRequest
     * @param requestCode
     */
    public void getSmsCodeCfcompel(SmsRequest smsRequest, int requestCode) {
        loginModel.getSmsCodeCfcompel(smsRequest, requestCode, this);
    }

    /**
     * 绑定手机号
     * @param bPhoneRequest
     * @param requestCode
     */
    public void bindPhone(BindPhoneRequest bPhoneRequest, int requestCode) {
        // bindPhone and bindPhoneOfCompel both use BindPhoneRequest and PersonalModel, differing
        // only in the model method invoked.
        personalModel.bindPhone(bPhoneRequest, requestCode, this);
    }
    /**
     * 绑定手机号
     * @param bPhoneRequest
     * @param requestCode
     */
    public void bindPhoneOfCompel(BindPhoneRequest bPhoneRequest, int requestCode) {
        personalModel.bindPhoneOfCompel(bPhoneRequest, requestCode, this);
    }



    /**
     * All seven model fields are reached here, each exactly once; the sequence of calls does not
     * follow the order in which the fields are declared.
     */
    @Override
    public void unSubscribe() {
        giftModel.unSubscribe();
        isInblackModel.unSubscribe();
        createOrderModel.unSubscribe();
        createImOrderModel.unSubscribe();
        getUserMoneyModel.unSubscribe();
        loginModel.unSubscribe();
        personalModel.unSubscribe();

    }

}
