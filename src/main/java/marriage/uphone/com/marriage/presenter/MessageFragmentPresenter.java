/*
 * Serves the message page with two models: user info lookups go to the message model, and
 * recent-call counts go to the call-records model. Each method passes its request, the caller's
 * code and this presenter to its model, and unSubscribe releases both.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.CallRecordsModel;
import marriage.uphone.com.marriage.model.Messagemodel;
import marriage.uphone.com.marriage.model.inf.ICallRecordsModel;
import marriage.uphone.com.marriage.model.inf.IMessageModel;
import marriage.uphone.com.marriage.request.MessageRequest;
import marriage.uphone.com.marriage.request.RecentlyCallRequest;
import marriage.uphone.com.marriage.view.inf.IMessageFragmentView;

/**
 * 消息页
 */
public class MessageFragmentPresenter extends BasePresenterImpl<IMessageFragmentView, BaseBean> {

    private ICallRecordsModel callRecordsModel = new CallRecordsModel();
    /**
     * The concrete class is spelled Messagemodel with a lower-case m, while the interface is
     * IMessageModel.
     */
    private IMessageModel messageModel = new Messagemodel();

    public MessageFragmentPresenter(IMessageFragmentView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        callRecordsModel.unSubscribe();
        // Both models are released, since each public method depends on a different one.
        messageModel.unSubscribe();
    }

    /**
     * 获取头像昵称
     */
    public void getUserInfoOfYX(MessageRequest messageRequest, int code) {
        // Goes to the message model.
        messageModel.getUserInfoOfYX(messageRequest, code, this);
    }

    /**
     * 获取最近通话
     */
    public void getRecentlyCallNum(RecentlyCallRequest recentlyCallRequest, int code) {
        // Goes to the call-records model, not the message model.
        callRecordsModel.getRecentlyCallNum(recentlyCallRequest, code, this);
    }

}
