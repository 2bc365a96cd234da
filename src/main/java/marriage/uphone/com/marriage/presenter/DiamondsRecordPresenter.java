/*
 * Fetches a bill list for an IDiamondsRecordView through a DiamondsRecordModel; the presenter is
 * typed with BillListBean rather than BaseBean.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.BillListBean;
import marriage.uphone.com.marriage.model.DiamondsRecordModel;
import marriage.uphone.com.marriage.model.inf.IDiamondsRecordModel;
import marriage.uphone.com.marriage.request.BillListRequest;
import marriage.uphone.com.marriage.view.inf.IDiamondsRecordView;

public class DiamondsRecordPresenter extends BasePresenterImpl<IDiamondsRecordView, BillListBean> {

    /**
     * Private and created with the presenter, so each presenter has its own model to unsubscribe.
     */
    private IDiamondsRecordModel diamondsRecordModel = new DiamondsRecordModel();

    public DiamondsRecordPresenter(IDiamondsRecordView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        diamondsRecordModel.unSubscribe();
    }

    /**
     * Passes the request and requestCode straight to the model together with this presenter,
     * without checks.
     */
    public void billList(BillListRequest request, int requestCode) {
        diamondsRecordModel.billList(request, requestCode, this);
    }

}
