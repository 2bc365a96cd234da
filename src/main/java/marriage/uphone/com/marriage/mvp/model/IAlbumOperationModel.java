/*
 * Declares three album calls keyed by userId and token. Each returns void, so results come back
 * only through the IPresenter.ICallback argument.
 */
package marriage.uphone.com.marriage.mvp.model;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IAlbumOperationModel extends IModel {
    void myPhoto(String userId, String token, IPresenter.ICallback callback);

    void uploadPhoto(String userId, String token, List<File> photo, IPresenter.ICallback callback);

    void delPhoto(String userId, String token, String photoId, IPresenter.ICallback callback);
}
