/*
 * Supports an editing screen that works with a plain IBaseView: it sends a clearing-video request
 * and fetches or adds user labels, using three separate models. Each method forwards its request,
 * requestCode and this presenter to one model, and unSubscribe reaches all three.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.model.AddUserLabelModel;
import marriage.uphone.com.marriage.model.ClearingVideoModel;
import marriage.uphone.com.marriage.model.RandomUserLabelModel;
import marriage.uphone.com.marriage.model.inf.IClearingVideoModel;
import marriage.uphone.com.marriage.model.inf.IRandomUserLabelModel;
import marriage.uphone.com.marriage.request.AddUserLabelRequest;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;
import marriage.uphone.com.marriage.request.IAddUserLabelModel;
import marriage.uphone.com.marriage.request.RandomUserLabelRequest;

/**
 * 编辑
 */
public class ClearingVideoPresenter extends BasePresenterImpl<IBaseView, BaseBean> {

    /**
     * All three are declared through interfaces; IAddUserLabelModel is imported from the request
     * package rather than model.inf, so its import differs from the other two.
     */
    private IClearingVideoModel clearingVideoModel = new ClearingVideoModel();
    private IRandomUserLabelModel randomUserLabelModel = new RandomUserLabelModel();
    private IAddUserLabelModel addUserLabelModel = new AddUserLabelModel();

    /**
     * Accepts any IBaseView; no screen-specific view interface is required by this presenter.
     */
    public ClearingVideoPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        clearingVideoModel.unSubscribe();
        randomUserLabelModel.unSubscribe();
        addUserLabelModel.unSubscribe();
    }

    /**
     * The request type is spelled ClearingVideoRequst; it is passed to the model unchanged.
     */
    public void clearingVideo(ClearingVideoRequst clearingVideoRequst , int requestCode) {
        clearingVideoModel.clearingVideo(clearingVideoRequst, requestCode, this);
    }

    /**
     * 推荐用户标签
     * @param randomUserLabelRequest
     * @param requestCode
     */
    public void getRandomUserLabel(RandomUserLabelRequest randomUserLabelRequest , int requestCode) {
        randomUserLabelModel.getRandomUserLabel(randomUserLabelRequest, requestCode, this);
    }

    /**
     * 添加用户标签
     * @param addUserLabelRequest
     * @param requestCode
     */
    public void addUserLabel(AddUserLabelRequest addUserLabelRequest , int requestCode) {
        addUserLabelModel.addUserLabel(addUserLabelRequest, requestCode, this);
    }
}
