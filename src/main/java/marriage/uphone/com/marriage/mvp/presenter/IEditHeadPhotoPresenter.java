package marriage.uphone.com.marriage.mvp.presenter;

import java.io.File;
import java.util.List;

/**
 * 修改头像
 */
public interface IEditHeadPhotoPresenter extends IPresenter{

    /**
     * 修改头像
     */
    void editHeadPhoto(String user_id, String token, List<File> file);


}
