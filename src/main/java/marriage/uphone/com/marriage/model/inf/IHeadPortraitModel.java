/*
 * Contract for the head portrait query and for uploading a head portrait.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.PortraitRequest;
import marriage.uphone.com.marriage.request.UploadHeadPortraitRequest;

public interface IHeadPortraitModel extends IBaseModel {
    void headPortrait(PortraitRequest request, int requestCode, IBasePresenter iBasePresenter);
    /**
     * Upload uses its own request class, separate from the PortraitRequest taken by headPortrait.
     */
    void uploadHeadPortrait(UploadHeadPortraitRequest request, int requestCode, IBasePresenter iBasePresenter);

}
