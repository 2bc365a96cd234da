/*
 * Declares editHeadPhoto, which takes userId, token and a list of image files; the callback
 * carries the result.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IEditHeadPhotoModel extends IModel {
    void editHeadPhoto(String userId,String token, List<File> headImage,IPresenter.ICallback callback);
}
