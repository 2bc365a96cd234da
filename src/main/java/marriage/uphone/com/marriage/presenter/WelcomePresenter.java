/*
 * Runs the startup queries of a welcome screen through four models: a splash request, an
 * audit-status query, a base configuration fetch and a VIP-state check. All four are created in
 * the constructor and released together in unSubscribe. Each method forwards the request, the
 * response code and the presenter itself; the presenter sets no order among these calls.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.BaseModelConfigModel;
import marriage.uphone.com.marriage.model.QueryAuditSatusModel;
import marriage.uphone.com.marriage.model.SplashModel;
import marriage.uphone.com.marriage.model.VIPStateModel;
import marriage.uphone.com.marriage.model.inf.IBaseModelConfigModel;
import marriage.uphone.com.marriage.model.inf.IQueryAuditSatusModel;
import marriage.uphone.com.marriage.model.inf.ISplashModel;
import marriage.uphone.com.marriage.model.inf.IVIPStateModel;
import marriage.uphone.com.marriage.request.BaseModelConfigRequest;
import marriage.uphone.com.marriage.request.QueryAuditSatusRequest;
import marriage.uphone.com.marriage.request.SplashRequest;
import marriage.uphone.com.marriage.request.VIPStateRequest;
import marriage.uphone.com.marriage.view.inf.IWelcomeView;

public class WelcomePresenter extends BasePresenterImpl<IWelcomeView, BaseBean>{
    /**
     * Each field holds one model used by exactly one public method below.
     */
    private ISplashModel splashModel;

    private IQueryAuditSatusModel queryAuditSatusModel;

    private IBaseModelConfigModel configModel;

    private IVIPStateModel stateModel;

    public WelcomePresenter(IWelcomeView iView) {
        super(iView);
        splashModel = new SplashModel();
        queryAuditSatusModel = new QueryAuditSatusModel();
        configModel = new BaseModelConfigModel();
        stateModel = new VIPStateModel();
    }

    @Override
    public void unSubscribe() {
        // Releases the models in field order; any new model must be released here too.
        splashModel.unSubscribe();
        queryAuditSatusModel.unSubscribe();
        configModel.unSubscribe();
        stateModel.unSubscribe();
    }

    public void getSplash(SplashRequest request, int responseCode){
        splashModel.getSplash(request, responseCode, this);
    }

    /**
     * The name queryAuditSatus is spelled this way in the presenter, the model and the request
     * classes alike.
     */
    public void queryAuditSatus(QueryAuditSatusRequest request, int responseCode){
        queryAuditSatusModel.queryAuditSatus(request, responseCode, this);
    }

    public void getBaseModelConfig(BaseModelConfigRequest request, int responseCode){
        configModel.getBaseModelConfig(request, responseCode, this);
    }

    public void getVipState(VIPStateRequest request, int responseCode){
        stateModel.getVipState(request, responseCode, this);
    }
}
