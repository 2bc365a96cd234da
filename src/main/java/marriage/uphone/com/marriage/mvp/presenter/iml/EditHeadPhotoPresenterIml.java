/*
 * Uploads head photo files, together with a token and a type value, through EditHeadPhotoModelIml
 * and reports the result to IEditHeadPhotoView on the main thread. The public constructor sets the
 * view after the private one builds the model from the HttpClient.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import java.io.File;
import java.util.List;

import marriage.uphone.com.marriage.mvp.model.iml.EditHeadPhotoModelIml;
import marriage.uphone.com.marriage.mvp.presenter.IEditHeadPhotoPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.IEditHeadPhotoView;
import marriage.uphone.com.marriage.utils.HttpClient;

/**
 * 修改头像---修改---实现类
 */
public class EditHeadPhotoPresenterIml implements IEditHeadPhotoPresenter {

    private Activity activity;
    private IEditHeadPhotoView iEditHeadPhotoView;
    private EditHeadPhotoModelIml editHeadPhotoModelIml;

    public EditHeadPhotoPresenterIml(Activity activity, HttpClient httpClient, IEditHeadPhotoView iEditHeadPhotoView) {
        this(activity, httpClient);
        this.iEditHeadPhotoView = iEditHeadPhotoView;
    }


    private EditHeadPhotoPresenterIml(Activity activity, HttpClient httpClient) {
        this.activity = activity;
        editHeadPhotoModelIml = new EditHeadPhotoModelIml(httpClient);
    }


    @Override
    public void editHeadPhoto(String token, String type, List<File> filenames) {
        editHeadPhotoModelIml.editHeadPhoto(token, type, filenames, new IPresenter.ICallback() {
            @Override
            public void correct(Object message) {
                // The success payload is cast to String inside the lambda, so a non-String result
                // would throw on the UI thread.
                activity.runOnUiThread(() -> iEditHeadPhotoView.editHeadPhotoCorrect((String) message));
            }

            @Override
            public void error(String msg) {
                activity.runOnUiThread(() -> iEditHeadPhotoView.editHeadPhotoError(msg));
            }

            @Override
            public void againError(String msg) {
                activity.runOnUiThread(() -> iEditHeadPhotoView.againError(msg));
            }
        });
    }
}
