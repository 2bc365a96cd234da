/*
 * Presenter for IPersonalDataView with a single fetch. getPersonalData sends a plain BaseRequest
 * and the caller's where code to its own PersonalDataModel, passing this presenter along, and
 * unSubscribe passes cleanup to the same model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.model.PersonalDataModel;
import marriage.uphone.com.marriage.model.inf.IPersonalDataModel;
import marriage.uphone.com.marriage.view.inf.IPersonalDataView;

public class PersonalDataPresenter extends BasePresenterImpl<IPersonalDataView, BaseBean> {

    private IPersonalDataModel personalDataModel = new PersonalDataModel();
    public PersonalDataPresenter(IPersonalDataView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        personalDataModel.unSubscribe();
    }

    public void getPersonalData(BaseRequest request, int where){
        personalDataModel.getPersonalData(request,  where,this);
    }
}
