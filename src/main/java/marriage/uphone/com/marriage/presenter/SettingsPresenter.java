/*
 * Routes settings actions to one settings model: a version check, an online notification, and
 * writing or reading a flutter setting. Each method forwards the request and response code with
 * the presenter itself, and unSubscribe releases the model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.SettingsModel;
import marriage.uphone.com.marriage.model.inf.ISettingsModel;
import marriage.uphone.com.marriage.request.CheckVersionRequest;
import marriage.uphone.com.marriage.request.FlutterSettingRequest;
import marriage.uphone.com.marriage.request.OnlineNotifyRequest;
import marriage.uphone.com.marriage.view.inf.ISettingsView;

public class SettingsPresenter extends BasePresenterImpl<ISettingsView, BaseBean> {
    private ISettingsModel settingsModel;
    public SettingsPresenter(ISettingsView iView) {
        super(iView);
        settingsModel = new SettingsModel();
    }

    @Override
    public void unSubscribe() {
        settingsModel.unSubscribe();
    }

    public void checkVersion(CheckVersionRequest request, int responseCode){
        settingsModel.checkVersion(request, responseCode, this);
    }

    /**
     * The public name onlineNofify differs from the model's onlineNotify, so callers must use the
     * presenter's spelling.
     */
    public void onlineNofify(OnlineNotifyRequest request, int responseCode){
        settingsModel.onlineNotify(request, responseCode, this);
    }

    public void setFlutter(FlutterSettingRequest request, int responseCode){
        settingsModel.setFlutter(request, responseCode, this);
    }

    /**
     * Reading and writing the flutter setting take the same request type; only the model method
     * chosen, setFlutter or getFlutter, differs.
     */
    public void getFlutter(FlutterSettingRequest request, int responseCode){
        settingsModel.getFlutter(request, responseCode, this);
    }
}
