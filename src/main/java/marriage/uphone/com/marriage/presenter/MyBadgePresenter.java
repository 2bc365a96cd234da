/*
 * Presenter for a badge screen (IMyBadgeView). Each of the three list methods forwards its
 * MyBadgeRequest and the caller's where code to one shared IMyBadgeModel, passing this presenter
 * as the third argument. unSubscribe hands cleanup to that same model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.MyBadgeModel;
import marriage.uphone.com.marriage.model.inf.IMyBadgeModel;
import marriage.uphone.com.marriage.request.MyBadgeRequest;
import marriage.uphone.com.marriage.view.inf.IMyBadgeView;

public class MyBadgePresenter extends BasePresenterImpl<IMyBadgeView, BaseBean> {
    /**
     * One model is created per presenter, and the three fetch calls and unSubscribe all go to this
     * same instance.
     */
    private IMyBadgeModel myBadgeModel = new MyBadgeModel();
    public MyBadgePresenter(IMyBadgeView iView) {
        super(iView);
    }

    @Override
    public void unSubscribe() {
        myBadgeModel.unSubscribe();
    }

    public void getTreasureBadgeList(MyBadgeRequest request, int where) {
        myBadgeModel.getTreasureBadgeList(request,  where, this);
    }

    public void getHonorBadgeList(MyBadgeRequest request, int where) {
        myBadgeModel.getHonorBadgeList(request,  where, this);
    }

    public void getAnimationBadgeList(MyBadgeRequest request, int where) {
        myBadgeModel.getAnimationBadgeList(request,  where, this);
    }
}
