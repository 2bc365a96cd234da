/*
 * Fetches badges for an IBadgesView through a BadgesModel; unlike most presenters here, its second
 * type parameter is BadgesBean rather than BaseBean.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.BadgesBean;
import marriage.uphone.com.marriage.model.BadgesModel;
import marriage.uphone.com.marriage.model.inf.IBadgesModel;
import marriage.uphone.com.marriage.request.BadgesRequest;
import marriage.uphone.com.marriage.view.inf.IBadgesView;

public class BadgesPresenter extends BasePresenterImpl<IBadgesView, BadgesBean> {

    private IBadgesModel badgesModel = new BadgesModel();

    public BadgesPresenter(IBadgesView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        badgesModel.unSubscribe();
    }

    /**
     * Forwards the request, its requestCode and this presenter to the model; no checks or
     * transformation happen here.
     */
    public void getBadges(BadgesRequest request, int requestCode) {
        badgesModel.getBadges(request, requestCode, this);
    }
}
