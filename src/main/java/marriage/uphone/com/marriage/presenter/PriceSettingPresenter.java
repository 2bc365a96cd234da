/*
 * Presenter for a price-setting screen (IPriceSettingView) backed by a single PriceSettingModel.
 * One method saves a price and two fetch the video and audio price lists. Each passes its request,
 * the caller's where code and this presenter to the model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.model.PriceSettingModel;
import marriage.uphone.com.marriage.model.inf.IPriceSettingModel;
import marriage.uphone.com.marriage.request.PriceSettingRequest;
import marriage.uphone.com.marriage.view.inf.IPriceSettingView;

public class PriceSettingPresenter extends BasePresenterImpl<IPriceSettingView, BaseBean> {

    private IPriceSettingModel priceSettingModel = new PriceSettingModel();

    public PriceSettingPresenter(IPriceSettingView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        priceSettingModel.unSubscribe();
    }
    /**
     * Sends a PriceSettingRequest to the model's setPrice, while the two list fetches below take a
     * plain BaseRequest.
     */
    public void setPrtce(PriceSettingRequest request, int where) {
        priceSettingModel.setPrice(request, where, this);
    }

    /**
     * 获取视频价格列表
     * @param request
     */
    public void getVideoPriceList(BaseRequest request,int where){
        priceSettingModel.getPriceList(request,where,this);
    }
    /**
     * 获取音频价格列表
     * @param request
     */
    public void getAudioPriceList(BaseRequest request,int where){
        priceSettingModel.getAudioPriceList(request,where,this);
    }
}
