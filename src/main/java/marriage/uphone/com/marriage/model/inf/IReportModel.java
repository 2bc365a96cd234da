/*
 * Declares two void calls: one for the list of report reasons and one that submits a profile
 * report.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ReportProfileRequest;
import marriage.uphone.com.marriage.request.ReportReasonListRequest;

/**
 * 举报理由列表
 */

public interface IReportModel extends IBaseModel {
    public void reportReasonList(ReportReasonListRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);

    /**
     * Takes its own ReportProfileRequest, separate from the reason-list request, with the same
     * code and presenter pair.
     */
    public void reportProfile(
        ReportProfileRequest mRequest, int requestCode, IBasePresenter mIBasePresenter);
}
