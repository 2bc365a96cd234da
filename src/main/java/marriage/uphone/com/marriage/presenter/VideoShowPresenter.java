/*
 * Backs a video feed screen that also handles likes, order creation and phone binding. The
 * constructor builds five models: the video-show model for two feed queries, a praise model, an
 * order model, a login model for SMS codes and a personal model for binding a phone. Each method
 * forwards the request, the response code and the presenter itself, and unSubscribe releases all
 * five.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.model.CreateOrderModel;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.PersonalModel;
import marriage.uphone.com.marriage.model.VideoPraiseModel;
import marriage.uphone.com.marriage.model.VideoShowModel;
import marriage.uphone.com.marriage.model.inf.ICreateOrderModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.model.inf.IPersonalModel;
import marriage.uphone.com.marriage.model.inf.IVideoPraiseModel;
import marriage.uphone.com.marriage.model.inf.IVideoShowModel;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.VideoPraiseRequest;
import marriage.uphone.com.marriage.request.VideoShowRequest;

public class VideoShowPresenter extends BasePresenterImpl<IBaseView, BaseBean>{
    private IVideoShowModel mVideoShowModel;

    private ICreateOrderModel createOrderModel;

    private IVideoPraiseModel videoPraiseModel;

    private IPersonalModel personalModel;

    private ILoginModel loginModel;

    public VideoShowPresenter(IBaseView iView) {
        super(iView);
        mVideoShowModel = new VideoShowModel();
        createOrderModel = new CreateOrderModel();
        videoPraiseModel = new VideoPraiseModel();
        personalModel = new PersonalModel();
        loginModel = new LoginModel();
    }

    public void getVideoShowList(VideoShowRequest request, int responseCode){
        mVideoShowModel.getVideoShowList(request, responseCode,this);
    }

    /**
     * getVideoShowList and getVideoShowNew take the same request type and differ only in which
     * model method is called.
     */
    public void getVideoShowNew(VideoShowRequest request, int responseCode){
        mVideoShowModel.getVideoShowNew(request, responseCode, this);
    }
    @Override
    public void unSubscribe() {
        mVideoShowModel.unSubscribe();
        createOrderModel.unSubscribe();
        videoPraiseModel.unSubscribe();
        personalModel.unSubscribe();
        loginModel.unSubscribe();
    }

    public void praiseVideo(VideoPraiseRequest request, int responseCode){
        videoPraiseModel.praiseVideo(request, responseCode, this);
    }

    public void createOrder(CreateOrderRequest request, int responseCode){
        createOrderModel.createOrder(request, responseCode, this);
    }

    /**
     * The two SMS methods and the two bind methods come in plain and Cfcompel/OfCompel pairs; each
     * pair shares a request type and differs only in the model method it calls.
     */
    public void getSmsCode(SmsRequest request, int responseCode){
        loginModel.getSmsCode(request, responseCode, this);
    }

    public void getSmsCodeCfcompel(SmsRequest request, int responseCode){
        loginModel.getSmsCodeCfcompel(request, responseCode, this);
    }

    /**
     * Binding goes to the personal model, not to the login model that sends the SMS codes, so
     * requesting a code and binding are two separate calls that the caller orders.
     */
    public void bindPhone(BindPhoneRequest request, int responseCode){
        personalModel.bindPhone(request, responseCode, this);
    }

    public void bindPhoneOfCompel(BindPhoneRequest request, int responseCode){
        personalModel.bindPhoneOfCompel(request, responseCode, this);
    }

}
