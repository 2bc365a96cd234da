/*
 * Three album requests, each signed with user_id and token and posted through the shared
 * HttpClient. Each result reaches the presenter's callback through a ModelCallback that carries
 * the response class and a failure text. The list maps to Photo, the upload to UploadPhoto, and
 * the delete names no class.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.entitiy.Photo;
import marriage.uphone.com.marriage.entitiy.UploadPhoto;
import marriage.uphone.com.marriage.mvp.model.IAlbumOperationModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Lists, uploads and deletes the photos of the user's album.
 */
public class AlbumOperationModelIml implements IAlbumOperationModel {

    private HttpClient httpClient;

    public AlbumOperationModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void myPhoto(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // Photo.class is the type the album list response maps to; 查询失败 is the text for a
            // failed query.
            httpClient.post(HttpUrl.getMyPhotoUrl(), params, new ModelCallback(callback, Photo.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadPhoto(String userId, String token, List<File> photo, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The files go as a multipart post under the repeated field name photo[], so several
            // photos travel in one request next to the two form fields.
            httpClient.postFile(HttpUrl.getUploadPhotoUrl(), params, "photo[]", photo, new ModelCallback(callback, UploadPhoto.class, "上传失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delPhoto(String userId, String token, String upid, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // upid names the photo to delete; the server's reply names no entity, hence the null
            // class.
            params.put("upid", upid);
            httpClient.post(HttpUrl.getDelPhotoUrl(), params, new ModelCallback(callback, null, "删除失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
