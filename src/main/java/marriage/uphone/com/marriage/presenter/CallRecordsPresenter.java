/*
 * Fetches recent-contact call data for an ICallRecordsView through its own CallRecordsModel
 * instance, separate from the one held by CallRecordsFragmentPresenter.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CallRecordsModel;
import marriage.uphone.com.marriage.model.inf.ICallRecordsModel;
import marriage.uphone.com.marriage.request.RecentlyCallRequest;
import marriage.uphone.com.marriage.view.inf.ICallRecordsView;

/**
 * 通话记录
 */
public class CallRecordsPresenter extends BasePresenterImpl<ICallRecordsView, BaseBean> {

    /**
     * Private and never reassigned in this class, so unSubscribe always targets the instance
     * created with the presenter.
     */
    private ICallRecordsModel callRecordsModel = new CallRecordsModel();

    public CallRecordsPresenter(ICallRecordsView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        callRecordsModel.unSubscribe();
    }

    /**
     * 最近联系
     * @param request
     * @param requestCode
     */
    public void getRecentlyCallNum(RecentlyCallRequest request, int requestCode) {
        callRecordsModel.getRecentlyCallNum(request, requestCode, this);
    }
}
