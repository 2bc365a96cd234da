/*
 * Routes the follow-and-fans screen's requests to two models. Listing follows or fans and
 * following or removing a user both go to one model, while the online-notify request goes to the
 * other. Each method passes its request, the caller's code and this presenter straight through,
 * and unSubscribe releases both models.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.FollowAndFansBean;
import marriage.uphone.com.marriage.model.FollowAndFansModel;
import marriage.uphone.com.marriage.model.UserOnlineNotifyModel;
import marriage.uphone.com.marriage.model.inf.IFollowAndFansModel;
import marriage.uphone.com.marriage.model.inf.IUserOnlineNotifyModel;
import marriage.uphone.com.marriage.request.FollowAndFansRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;
import marriage.uphone.com.marriage.request.UserOnlineNotifyRequest;
import marriage.uphone.com.marriage.view.inf.IFollowAndFansView;

/**
 * 我的关注和粉丝页
 */
public class FollowAndFansPresenter extends BasePresenterImpl<IFollowAndFansView, FollowAndFansBean> {

    /**
     * Serves both getFollowAndFans and followOrRemove, so one unSubscribe call covers either kind
     * of call.
     */
    private IFollowAndFansModel followAndFansModel = new FollowAndFansModel();
    private IUserOnlineNotifyModel userOnlineNotifyModel = new UserOnlineNotifyModel();

    public FollowAndFansPresenter(IFollowAndFansView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        followAndFansModel.unSubscribe();
        // Released after the follow model, since each owned model needs its own call here.
        userOnlineNotifyModel.unSubscribe();
    }

    public void getFollowAndFans(FollowAndFansRequest request, int code) {
        followAndFansModel.getFollowAndFans(request, code, this);
    }

    public void followOrRemove(FollowOrRemoveRequest request, int code) {
        followAndFansModel.followOrRemove(request, code, this);
    }

    /**
     * The arguments pass through unchanged to the notify model.
     */
    public void userOnlineNotify(UserOnlineNotifyRequest request,int code){
        userOnlineNotifyModel.userOnlineNotify(request,code,this);
    }

}
