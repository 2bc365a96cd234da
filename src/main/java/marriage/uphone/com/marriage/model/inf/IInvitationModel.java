/*
 * Contract for binding an invitation from an InvitationRequest; no value comes back except through
 * the presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.InvitationRequest;

public interface IInvitationModel extends IBaseModel {
    void bindInvitation(InvitationRequest request, int requestCode, IBasePresenter iBasePresenter);
}
