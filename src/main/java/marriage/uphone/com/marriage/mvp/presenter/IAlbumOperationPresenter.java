/*
 * Presenter contract for listing photos, deleting one by id, and uploading a list of image files,
 * each call keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

import java.io.File;
import java.util.List;

public interface IAlbumOperationPresenter extends IPresenter{

    /**
     * 我的相册
     */
    void myPhoto(String user_id,String token);

    /**
     * 删除照片
     */
    void delPhoto(String user_id,String token,String id);

    /**
     * 上传照片
     */
    void uploadPhoto(String user_id, String token, List<File> list);
}
