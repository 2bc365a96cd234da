/*
 * Contract for fetching the base model configuration; the caller's request code and presenter are
 * its only return path.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.BaseModelConfigRequest;

public interface IBaseModelConfigModel extends IBaseModel {
    void getBaseModelConfig(BaseModelConfigRequest request, int requestCode, IBasePresenter iBasePresenter);
}
