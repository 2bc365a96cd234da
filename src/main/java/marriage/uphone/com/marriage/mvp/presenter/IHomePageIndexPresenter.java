/*
 * Presenter contract whose single call takes a parameter map built by the caller.
 */
package marriage.uphone.com.marriage.mvp.presenter;

import java.util.HashMap;

public interface IHomePageIndexPresenter extends IPresenter{

    /**
     * 首页
     */
    void indext(HashMap<String,String> hashMap);
}
