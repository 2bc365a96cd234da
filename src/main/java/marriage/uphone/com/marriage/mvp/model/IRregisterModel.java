/*
 * Declares register, which takes mobile, password, code and profile strings plus a list of head
 * image files, and checkMobile, which takes only mobile. Both answer through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IRregisterModel extends IPresenter {
    void register(String mobile, String password, String mobileCode, List<File> headImage, String name, String sex, String brithday, String creatingR, IPresenter.ICallback callback);

    void checkMobile(String mobile, IPresenter.ICallback callback);
}
