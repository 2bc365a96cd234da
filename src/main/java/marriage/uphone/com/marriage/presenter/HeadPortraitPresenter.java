/*
 * Serves the head-portrait page with one model that both fetches and uploads a portrait. Each
 * method passes its request, the caller's code and this presenter to that model, and unSubscribe
 * releases it.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.HeadPortraitModel;
import marriage.uphone.com.marriage.model.inf.IHeadPortraitModel;
import marriage.uphone.com.marriage.request.PortraitRequest;
import marriage.uphone.com.marriage.request.UploadHeadPortraitRequest;
import marriage.uphone.com.marriage.view.inf.IHeadPortraitView;

/**
 * 我的头像页
 */
public class HeadPortraitPresenter extends BasePresenterImpl<IHeadPortraitView, BaseBean> {

    /**
     * Shared by the fetch and upload methods, so one unSubscribe call covers both.
     */
    private IHeadPortraitModel headPortraitModel = new HeadPortraitModel();

    public HeadPortraitPresenter(IHeadPortraitView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        headPortraitModel.unSubscribe();
    }

    public void getHeadPortrait(PortraitRequest portraitRequest, int code) {
        // The public name getHeadPortrait maps onto the model's headPortrait method.
        headPortraitModel.headPortrait(portraitRequest, code, this);
    }

    public void uploadHeadPortrait(UploadHeadPortraitRequest headPortraitRequest,int code){
        // The arguments pass through unchanged to the upload call.
        headPortraitModel.uploadHeadPortrait(headPortraitRequest,code,this);
    }
}
