/*
 * Loads VIP membership data and submits VIP payments through a MemberModelIml built from the
 * HttpClient. Both requests report to the same IMemberView. Each request has its own success and
 * error handlers on that view, while againError is shared by both. Every callback is moved onto
 * the UI thread with runOnUiThread, so the view's methods run there whichever thread the model
 * answers on.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.entitiy.Member;
import marriage.uphone.com.marriage.mvp.model.iml.MemberModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IMemberPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IMemberView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class MemberPresenterIml implements IMemberPresenter {

    private Activity activity ;
    private IMemberView iMemberView ;
    private MemberModelIml memberModelIml ;

    public MemberPresenterIml(Activity activity , HttpClient client , IMemberView iMemberView) {
        this(activity , client);
        this.iMemberView = iMemberView ;
    }

    private MemberPresenterIml(Activity activity, HttpClient client) {
        this.activity = activity ;
        memberModelIml = new MemberModelIml(client);
    }

    @Override
    public void vip(String memberId, String userId, String memberStatus) {
        // Typed callback, so correct receives a Member and passes it straight to vipCorrect.
        memberModelIml.vip(memberId, userId, memberStatus, new IPresenter.ICallback<Member>() {
            @Override
            public void correct(Member member) {
                activity.runOnUiThread(() -> iMemberView.vipCorrect(member));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMemberView.vipError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMemberView.againError(error));
            }
        });
    }

    @Override
    public void payVip(String memberId, String userId, String payType, String payAmount) {
        // Raw callback, so the payment result arrives as an Object. payType and payAmount are
        // forwarded to the model as strings without any checks here; an empty amount, for example,
        // is not rejected before the request.
        memberModelIml.payVip(memberId, userId, payType, payAmount, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iMemberView.payVipCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iMemberView.payVipError(error));
            }

            // This handler is shared with vip, so the view cannot tell from the call alone which
            // request produced the error.
            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iMemberView.againError(error));
            }
        });
    }


}
