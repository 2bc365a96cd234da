/*
 * Relays profile-report actions from a report screen to one report model. Each public method hands
 * the model the request, the caller's response code and the presenter itself. The model is created
 * in the constructor, and unSubscribe forwards to it.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.ReportModel;
import marriage.uphone.com.marriage.model.inf.IReportModel;
import marriage.uphone.com.marriage.request.ReportProfileRequest;
import marriage.uphone.com.marriage.request.ReportReasonListRequest;
import marriage.uphone.com.marriage.view.inf.IReportView;

public class ReportProfilePresenter extends BasePresenterImpl<IReportView, BaseBean>{
    private IReportModel reportModel;
    public ReportProfilePresenter(IReportView iView) {
        super(iView);
        reportModel = new ReportModel();
    }

    @Override
    public void unSubscribe() {
        reportModel.unSubscribe();
    }

    public void reportProfile(ReportProfileRequest request, int responseCode){
        reportModel.reportProfile(request, responseCode, this);
    }

    /**
     * Loads report reasons through the same model as reportProfile, passing the response code
     * through unchanged.
     */
    public void reportReasonList(ReportReasonListRequest request, int responseCode){
        reportModel.reportReasonList(request, responseCode, this);
    }
}
