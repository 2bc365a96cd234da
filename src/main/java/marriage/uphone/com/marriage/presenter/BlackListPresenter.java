/*
 * Drives a blacklist screen with two calls, listing entries and operating on them, both routed
 * through a single BlacklistModel created with the presenter; results are typed as BlackListBean.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.BlackListBean;
import marriage.uphone.com.marriage.model.BlacklistModel;
import marriage.uphone.com.marriage.model.inf.IBlacklistModel;
import marriage.uphone.com.marriage.request.BlacklistOperateRequest;
import marriage.uphone.com.marriage.request.BlacklistRequest;
import marriage.uphone.com.marriage.view.inf.IBlackListView;

public class BlackListPresenter extends BasePresenterImpl<IBlackListView, BlackListBean>{

    /**
     * Public and non-final, so other code can read or replace it; unSubscribe acts on whatever
     * model this field holds at that moment.
     */
    public IBlacklistModel blackListModel = new BlacklistModel();

    public BlackListPresenter(IBlackListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void unSubscribe() {
        blackListModel.unSubscribe();
    }

    public void getBlacklist(BlacklistRequest request, int requestCode) {
        blackListModel.blacklist(request, requestCode, this);
    }

    public void blacklistOperate(BlacklistOperateRequest request, int requestCode) {
        blackListModel.blacklistOperate(request, requestCode, this);
    }
}
