/*
 * Abstract activity base that leaves the network connect and disconnect callbacks empty. It
 * answers againError by passing this activity to CommentUtil.startLogin and does not use the
 * message.
 */
package marriage.uphone.com.marriage.base;

import marriage.uphone.com.marriage.mvp.view.IView;
import marriage.uphone.com.marriage.utils.CommentUtil;
import marriage.uphone.com.marriage.utils.network.NetworkType;

public abstract class MyBaseActivity extends BaseNetworkActivity implements IView {
    @Override
    public void onNetConnected(NetworkType networkType) {

    }


    @Override
    public void againError(String message) {
        CommentUtil.startLogin(this);
    }

    @Override
    public void onNetDisconnected() {

    }




}
