/*
 * Presenter contract that loads from a caller-built map and sends a status for a target_user_id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

import java.util.HashMap;

public interface IQuickMatchIdexPresenter  extends IPresenter{
    /**
     * 首页
     */
    void index(HashMap<String,String> hashMap);

    /**
     * 匹配
     */
    void like(String user_id,String token,String target_user_id,String status);

}
