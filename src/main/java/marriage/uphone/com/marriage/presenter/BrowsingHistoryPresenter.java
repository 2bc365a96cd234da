/*
 * Loads a user's browsing history for an IBrowsingHistoryView by passing a ProfileRecordRequest
 * and its requestCode to a ProfileModel along with this presenter.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.ProfileModel;
import marriage.uphone.com.marriage.model.inf.IProfileModel;
import marriage.uphone.com.marriage.request.ProfileRecordRequest;
import marriage.uphone.com.marriage.view.inf.IBrowsingHistoryView;

public class BrowsingHistoryPresenter extends BasePresenterImpl<IBrowsingHistoryView, BaseBean> {

    private IProfileModel profileModel = new ProfileModel();

    public BrowsingHistoryPresenter(IBrowsingHistoryView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        profileModel.unSubscribe();
    }

    /**
     * Keeps no state of its own; the request, requestCode and this presenter go straight to the
     * profile model on every call.
     */
    public void getUserOverHistory(ProfileRecordRequest request, int requestCode) {
        profileModel.getUserOverHistory(request, requestCode, this);
    }

}
