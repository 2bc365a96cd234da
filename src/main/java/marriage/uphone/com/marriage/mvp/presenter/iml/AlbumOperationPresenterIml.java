/*
 * Runs three photo-album requests through a model created from the supplied HttpClient: uploading
 * a list of files, fetching the user's photos, and deleting one photo by path. Each public method
 * builds its own callback. Every outcome is reposted via the Activity's runOnUiThread, so the
 * single IAlbumOperationView receives it on the main thread. Success and first-level errors go to
 * operation-specific view methods, while againError from all three operations lands on one shared
 * againError.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.entitiy.UploadPhoto;
import marriage.uphone.com.marriage.mvp.model.iml.AlbumOperationModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IAlbumOperationPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IAlbumOperationView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class AlbumOperationPresenterIml implements IAlbumOperationPresenter {

    private AlbumOperationModelIml albumOperationModelIml;

    private IAlbumOperationView albumOperationView;

    private Activity activity;

    /**
     * Public entry point. The private constructor runs first to set the Activity and build the
     * model, then the view is stored.
     */
    public AlbumOperationPresenterIml(Activity activity, HttpClient httpClient, IAlbumOperationView albumOperationView) {

        this(activity, httpClient);

        this.albumOperationView = albumOperationView;
    }

    private AlbumOperationPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;

        albumOperationModelIml = new AlbumOperationModelIml(httpClient);
    }

    @Override
    public void uploadPhoto(String userId, String token, List<File> fileList) {
        albumOperationModelIml.uploadPhoto(userId, token, fileList, new IPresenter.ICallback<UploadPhoto>() {
            @Override
            public void correct(UploadPhoto uploadPhoto) {
                activity.runOnUiThread(() -> {
                    albumOperationView.uploadPhotoCorrect(uploadPhoto);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    albumOperationView.uploadPhotoError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    albumOperationView.againError(s);
                });
            }
        });
    }

    @Override
    public void myPhoto(String userId, String token) {
        // The raw ICallback makes the success value a plain Object, which myPhotoCorrect receives
        // without any cast or conversion here.
        albumOperationModelIml.myPhoto(userId, token, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> {
                    albumOperationView.myPhotoCorrect(o);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    albumOperationView.myPhotoError(s);
                });
            }

            @Override
            public void againError(String s) {
                activity.runOnUiThread(() -> {
                    albumOperationView.againError(s);
                });
            }
        });
    }

    @Override
    public void delPhoto(String userId, String token, String path) {
        albumOperationModelIml.delPhoto(userId, token, path, new IPresenter.ICallback<String>() {
            @Override
            public void correct(String s) {
                activity.runOnUiThread(() -> {
                    albumOperationView.delPhotoCorrect(s);
                });
            }

            @Override
            public void error(String s) {
                activity.runOnUiThread(() -> {
                    albumOperationView.delPhotoError(s);
                });
            }

            @Override
            public void againError(String s) {
                // This is the same againError sink used by the other two operations, so the view
                // cannot tell from this call which request produced it.
                activity.runOnUiThread(() -> {
                    albumOperationView.againError(s);
                });
            }
        });
    }
}
