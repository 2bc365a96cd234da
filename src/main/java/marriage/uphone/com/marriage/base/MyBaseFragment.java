/*
 * Abstract fragment base whose againError passes the host activity to CommentUtil.startLogin and
 * does not use the message text.
 */
package marriage.uphone.com.marriage.base;

import com.radish.baselibrary.base.BaseFragment;

import marriage.uphone.com.marriage.mvp.view.IView;
import marriage.uphone.com.marriage.utils.CommentUtil;

public abstract  class MyBaseFragment extends BaseFragment implements IView {
    @Override
    public void againError(String message) {
        CommentUtil.startLogin(getActivity());
    }
}
