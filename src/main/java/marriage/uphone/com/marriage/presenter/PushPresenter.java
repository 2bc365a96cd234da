/*
 * Presenter for IPushView with one call. saveAndroidAccount sends a PushRequest and the caller's
 * where code to its own PushModel, passing this presenter along, and unSubscribe releases that
 * model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.PushModel;
import marriage.uphone.com.marriage.model.inf.IPushModel;
import marriage.uphone.com.marriage.request.PushRequest;
import marriage.uphone.com.marriage.view.inf.IPushView;

public class PushPresenter extends BasePresenterImpl<IPushView, BaseBean> {
    private IPushModel pushModel = new PushModel();

    public PushPresenter(IPushView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        pushModel.unSubscribe();
    }
    public void saveAndroidAccount(PushRequest request, int where) {
        pushModel.saveAndroidAccount(request, where, this);
    }
}
