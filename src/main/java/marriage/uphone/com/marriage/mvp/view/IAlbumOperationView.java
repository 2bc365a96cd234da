/*
 * Success and failure callbacks for three album requests: myPhoto, uploadPhoto and delPhoto. The
 * myPhoto success result is an untyped Object.
 */
package marriage.uphone.com.marriage.mvp.view;

import marriage.uphone.com.marriage.entitiy.UploadPhoto;

public interface IAlbumOperationView extends IView{

    void myPhotoCorrect(Object myPhoto);
    void myPhotoError(String str);

    void uploadPhotoCorrect(UploadPhoto uploadPhoto);
    void uploadPhotoError(String str);

    void delPhotoCorrect(String str);
    void delPhotoError(String str);

}
