/*
 * Forwards three view actions to two models: clearing a video and submitting a score go to the
 * evaluate model, while fetching labels goes to the overturn model. Each call hands the model its
 * request, the caller's code unchanged, and this presenter itself. The presenter adds no state
 * beyond the two models, and unSubscribe releases both of them together.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.model.EvaluateModel;
import marriage.uphone.com.marriage.model.OverturnModel;
import marriage.uphone.com.marriage.model.inf.IEvaluateModel;
import marriage.uphone.com.marriage.model.inf.IOverturnModel;
import marriage.uphone.com.marriage.request.AddLabelAndScoreRequest;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;

public class EvaluatePresenter extends BasePresenterImpl<IBaseView, BaseBean> {

    /**
     * Created once per presenter instance and shared by clearingVideo and userToScore.
     */
    private IEvaluateModel evaluateModel = new EvaluateModel();
    /**
     * Used only by getLabels in this class.
     */
    private IOverturnModel overturnModel = new OverturnModel();

    public EvaluatePresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        // Both models are released here, so a model added later needs its own line in this method.
        evaluateModel.unSubscribe();
        overturnModel.unSubscribe();
    }

    /**
     * 评价视频->下一个
     *
     * @param clearingVideoRequst
     * @param code
     */
    public void clearingVideo(ClearingVideoRequst clearingVideoRequst, int code) {
        evaluateModel.clearingVideo(clearingVideoRequst, code, this);
    }

    /**
     * 提交评价标签和评分
     */
    public void userToScore(AddLabelAndScoreRequest request, int code) {
        evaluateModel.userToScore(request, code, this);
    }

    /**
     * Takes no request object, only the caller's code.
     */
    public void getLabels(int code) {
        overturnModel.getLabels(code, this);
    }

}
