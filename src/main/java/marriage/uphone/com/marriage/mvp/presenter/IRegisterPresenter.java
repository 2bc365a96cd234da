/*
 * Presenter contract submitting mobile, code, password, profile fields and a list of image files
 * in one call.
 */
package marriage.uphone.com.marriage.mvp.presenter;

import java.io.File;
import java.util.List;

public interface IRegisterPresenter extends IPresenter{

    void register(String mobile, String code, String password, List<File> list, String name, String sex, String birthday, String city);
}
