/*
 * Contract for scoring a user with labels and for clearing a video.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AddLabelAndScoreRequest;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;

public interface IEvaluateModel extends IBaseModel {
    void userToScore(AddLabelAndScoreRequest request, int requestCode, IBasePresenter iBasePresenter);

    /**
     * Same signature as IClearingVideoModel.clearingVideo, so a single implementation can serve
     * both interfaces.
     */
    void clearingVideo(ClearingVideoRequst request, int requestCode, IBasePresenter iBasePresenter);
}
