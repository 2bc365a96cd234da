/*
 * Loads the gift list for an animation display through a gift model, forwarding the request, the
 * response code and the presenter itself.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.model.GiftModel;
import marriage.uphone.com.marriage.request.VideoRequest;

public class ShowAnmationPresenter  extends BasePresenterImpl<IBaseView, BaseBean> {
    /**
     * This field is public and of the concrete GiftModel type, so other code can call the model
     * directly; unSubscribe still releases it.
     */
    public GiftModel giftModel = new GiftModel();

    public ShowAnmationPresenter(IBaseView iVIew) {
        super(iVIew);
    }

    @Override
    public void unSubscribe() {
        giftModel.unSubscribe();
    }


    public void getGiftList(VideoRequest request, int responseCode){
        giftModel.getGiftList(request, responseCode,this);
    }


}
