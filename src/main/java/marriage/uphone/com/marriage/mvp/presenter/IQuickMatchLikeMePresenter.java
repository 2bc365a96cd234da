/*
 * Presenter contract for a list filtered by page, type and city, plus a status sent for a
 * target_user_id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IQuickMatchLikeMePresenter extends IPresenter{

    /**
     * 喜欢我的
     */
    void likeMe(String user_id,String token,String page,String type,String city);

    /**
     * 匹配
     */
    void like(String user_id,String token,String target_user_id,String status);

}
