/*
 * Presenter contract that loads a form by user id and token, then submits a field map plus image
 * files through either of two submit calls.
 */
package marriage.uphone.com.marriage.mvp.presenter;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface ICreateDatingPresenter extends IPresenter{

    /**
     * 约会发起页面
     */
    void createDatingView(String user_id, String token);

    /**
     * 约会
     */
    void messageCreateDating(HashMap<String,String> hashMap,List<File> imageList);

    /**
     * 首页发起约会
     */
    void homePageCreateDating(HashMap<String,String> hashMap,List<File> imageList);

}
