/*
 * Submits edited information for an IEditInformationView through an EditInformationModel, typed
 * with EditInformationBean as its result bean.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.EditInformationBean;
import marriage.uphone.com.marriage.model.EditInformationModel;
import marriage.uphone.com.marriage.model.inf.IEditInformationModel;
import marriage.uphone.com.marriage.request.EditInformationRequest;
import marriage.uphone.com.marriage.view.inf.IEditInformationView;

public class EditInformationPresenter extends BasePresenterImpl<IEditInformationView, EditInformationBean> {

    private IEditInformationModel editInformationModel = new EditInformationModel();

    public EditInformationPresenter(IEditInformationView iBaseView) {
        super(iBaseView);
    }

    /**
     * Forwards the request, requestCode and this presenter to the model unchanged; no validation
     * of the edited fields happens here.
     */
    public void editData(EditInformationRequest request, int requestCode) {
        editInformationModel.editData(request, requestCode, this);
    }

    @Override
    public void unSubscribe() {
        editInformationModel.unSubscribe();
    }
}
