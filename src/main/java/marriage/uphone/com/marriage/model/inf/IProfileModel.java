/*
 * Declares three profile calls: fetching a profile, reading a user's history, and changing
 * remarks. Each takes its own request object, an int request code and a presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ModificationNameRequest;
import marriage.uphone.com.marriage.request.ProfileRecordRequest;
import marriage.uphone.com.marriage.request.ProfileRequest;

public interface IProfileModel extends IBaseModel{
    void userProfile(ProfileRequest profileRequest, int requestCode, IBasePresenter activePresenter);
    void getUserOverHistory(ProfileRecordRequest request, int requestCode, IBasePresenter activePresenter);
    /**
     * Like the other two calls, it returns void, so the caller gets no result from the call
     * itself.
     */
    void modificationRemarks(ModificationNameRequest request, int requestCode, IBasePresenter presenter);
}
