/*
 * Generic presenter base that forwards request life-cycle callbacks to its view: a network check
 * before each request, then success, error and completion results. Success is also reported to the
 * shared NetRequestListener instance, after the view. Subclasses supply unSubscribe, which runs
 * when the network is down.
 */
package marriage.uphone.com.marriage.base;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.listener.NetRequestListener;
import marriage.uphone.com.marriage.utils.NetWorkUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;

public abstract class BasePresenterImpl<T extends IBaseView, V> implements IBasePresenter<V> {
    /**
     * Stored as IBaseView rather than T, so only IBaseView methods are used here.
     */
    private IBaseView iBaseView;

    public BasePresenterImpl(T iBaseView) {
        this.iBaseView = iBaseView;
    }

    @Override
    public void prepareRequest(int requestCode) {
        // With no network a toast is shown and unSubscribe runs, and the view's prepareRequest is
        // not called.
        if (!NetWorkUtils.checkNetWorkStatus(MyApplication.getContext())) {
            ToastUtil.showShortMessage(MyApplication.getContext(), R.string.loading_network_error);
            unSubscribe();
            return;
        }
        iBaseView.prepareRequest(requestCode);
    }

    @Override
    public void requestSucceed(int requestCode, V result) {
        iBaseView.loadDataSucceed(requestCode, result);
        // The view hears about success before the global listener does.
        NetRequestListener.getInstance().loadDataSucceed(requestCode, result);
    }

    @Override
    public void requestError(int requestCode, Throwable throwable) {
        iBaseView.loadDataError(requestCode, throwable);
    }

    @Override
    public void requestCompleted(int requestCode) {
        iBaseView.loadCompleted(requestCode);
    }

    public abstract void unSubscribe();

}
