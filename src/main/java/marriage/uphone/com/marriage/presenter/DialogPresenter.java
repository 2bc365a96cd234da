/*
 * Supplies a dialog view with the gift list and the user's balance, each fetched through its own
 * model, both of which unSubscribe later reaches.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.GetUserMoneyModel;
import marriage.uphone.com.marriage.model.GiftModel;
import marriage.uphone.com.marriage.model.inf.IGetUserMoneyModel;
import marriage.uphone.com.marriage.request.GetUserMoneyRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.view.inf.IDialogView;

public class DialogPresenter extends BasePresenterImpl<IDialogView,BaseBean> {

    /**
     * Public and of the concrete GiftModel type, while the balance model is private and held
     * through an interface.
     */
    public GiftModel giftModel = new GiftModel();
    private IGetUserMoneyModel getUserMoneyModel = new GetUserMoneyModel();

    public DialogPresenter(IDialogView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        giftModel.unSubscribe();
        getUserMoneyModel.unSubscribe();
    }

    /**
     * Uses VideoRequest for the gift list, the same request type ChatPresenter uses for its gift
     * list.
     */
    public void getGiftList(VideoRequest request, int requestCode) {
        giftModel.getGiftList(request, requestCode, this);
    }

    /**
     * 余额
     * @param getUserMoneyRequest
     * @param requestCode
     */
    public void getUserMoney(GetUserMoneyRequest getUserMoneyRequest, int requestCode) {
        getUserMoneyModel.getUserMoney(getUserMoneyRequest, requestCode, this);
    }

}
