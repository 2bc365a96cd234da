/*
 * Declares a single void call that passes a PushRequest, a request code and a presenter to the
 * model.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.PushRequest;

public interface IPushModel extends IBaseModel {

    public void saveAndroidAccount(PushRequest request, int requestCode, IBasePresenter mIBasePresenter);
}
