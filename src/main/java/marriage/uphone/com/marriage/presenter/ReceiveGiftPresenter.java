/*
 * Presenter for a received-gifts screen (IReceiveGiftView). getGifts sends a ReceiveGiftRequest
 * and the caller's where code to a ReceiveGiftModel created with the presenter, passing this
 * presenter along, and unSubscribe releases that model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.ReceiveGiftModel;
import marriage.uphone.com.marriage.model.inf.IReceiveGiftModel;
import marriage.uphone.com.marriage.request.ReceiveGiftRequest;
import marriage.uphone.com.marriage.view.inf.IReceiveGiftView;

public class ReceiveGiftPresenter extends BasePresenterImpl<IReceiveGiftView, BaseBean> {
private IReceiveGiftModel receiveGiftModel = new ReceiveGiftModel();
    public ReceiveGiftPresenter(IReceiveGiftView iView) {
        super(iView);
    }
    public void getGifts(ReceiveGiftRequest request, int where) {
        receiveGiftModel.getGifts(request, where, this);
    }
    @Override
    public void unSubscribe() {
        receiveGiftModel.unSubscribe();
    }
}
