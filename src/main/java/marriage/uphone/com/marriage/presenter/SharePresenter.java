/*
 * Fetches a share link through one share model, forwarding the request, the response code and the
 * presenter itself; unSubscribe releases that model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.ShareBean;
import marriage.uphone.com.marriage.model.ShareModel;
import marriage.uphone.com.marriage.model.inf.IShareModel;
import marriage.uphone.com.marriage.request.ShareRequest;
import marriage.uphone.com.marriage.view.inf.IShareView;

public class SharePresenter extends BasePresenterImpl<IShareView, ShareBean> {
    /**
     * Starts as null but is replaced in the constructor before any method of this presenter can be
     * called.
     */
    private IShareModel shareModel = null;

    public SharePresenter(IShareView iView) {
        super(iView);
        shareModel = new ShareModel();
    }

    public void getShareUrl(ShareRequest request,int responseCode){
        shareModel.getShareUrl(request,responseCode, this);
    }

    @Override
    public void unSubscribe() {
        shareModel.unSubscribe();
    }
}
