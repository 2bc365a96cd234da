/*
 * Declares three void calls that report through the callback. The two create calls take their
 * fields as a string map plus a list of photo files.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ICreateDatingModel extends IModel {
    void createDatingView(String userId, String token, IPresenter.ICallback callback);

    void homePageCreateDating(HashMap<String, String> map, List<File> photo, IPresenter.ICallback callback);

    void messageCreateDating(HashMap<String, String> map, List<File> photo, IPresenter.ICallback callback);
}
