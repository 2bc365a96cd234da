/*
 * Checks a mobile number by calling checkMobile on a RegisterModelIml built from the HttpClient.
 * It passes the Integer result, or the error text, to an ICheckMobileView on the main thread via
 * runOnUiThread.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.mvp.model.iml.RegisterModelIml;
import marriage.uphone.com.marriage.mvp.presenter.ICheckMobilePresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.ICheckMobileView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 验证手机号的实现
 */

public class CheckMobilePresenterIml implements ICheckMobilePresenter {

    /**
     * The registration model is used here for its checkMobile request; this presenter calls no
     * other method on it.
     */
    private RegisterModelIml registermodeliml;


    private ICheckMobileView iCheckMobileView;

    private Activity activity;

    public CheckMobilePresenterIml(Activity activity, HttpClient httpClient, ICheckMobileView iCheckMobileView) {
        this(activity, httpClient);
        this.iCheckMobileView = iCheckMobileView;
    }

    private CheckMobilePresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        registermodeliml = new RegisterModelIml(httpClient);
    }

    @Override
    public void checkMobile(String mobile) {
        // Logs a fixed tag before every request, whatever number is being checked.
        LogUtils.i("checkMobile");
        // The mobile string is forwarded without any format, null or empty check.
        registermodeliml.checkMobile(mobile, new IPresenter.ICallback<Integer>() {
            @Override
            public void correct(Integer integer) {
                // The Integer result is handed over as is. This class gives its value no meaning,
                // so interpreting the code is left to the view.
                activity.runOnUiThread(() -> {
                    iCheckMobileView.checkMobileCorrect(integer);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    iCheckMobileView.checkMobileError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    iCheckMobileView.againError(s);
                });
            }
        });
    }
}
