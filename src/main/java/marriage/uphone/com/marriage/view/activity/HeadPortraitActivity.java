/*
 * Shows the user's current head portrait and lets them replace it. onCreate loads the portrait,
 * the edit icon checks camera permission and opens an image selector for one image, and the chosen
 * file is uploaded. Both network calls go through the presenter and return through
 * loadDataSucceed, where the request type decides how the reply is read. The returned status
 * decides whether the check-status text is visible.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.HeadPortraitBean;
import marriage.uphone.com.marriage.bean.UploadHeadPortraitBean;
import marriage.uphone.com.marriage.presenter.HeadPortraitPresenter;
import marriage.uphone.com.marriage.request.PortraitRequest;
import marriage.uphone.com.marriage.request.UploadHeadPortraitRequest;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.view.inf.IHeadPortraitView;

public class HeadPortraitActivity extends BaseActivity implements IHeadPortraitView, View.OnClickListener {

    /**
     * GET and UPLOAD tag presenter calls; SELECT is the startActivityForResult code for the image
     * selector.
     */
    private static final int REQUEST_GET_HEAD_PORTRAIT = 0X01;
    private static final int REQUEST_UPLOAD_HEAD_PORTRAIT = 0X03;
    private static final int REQUEST_SELECT_HEAD_PORTRAIT = 0X02;

    private HeadPortraitPresenter mPresenter = new HeadPortraitPresenter(this);
    private SimpleDraweeView mHeadPortraitHeader;
    private ImageView mHeadPortraitEdit;
    private TextView mHeadPortraitCheckStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_portrait);
        initView();
        getHeadPortrait();
    }

    private void initView() {
        mHeadPortraitHeader = findViewById(R.id.head_portrait_header);
        mHeadPortraitEdit = findViewById(R.id.head_portrait_edit);
        mHeadPortraitCheckStatus = findViewById(R.id.head_portrait_check_status);
        mHeadPortraitEdit.setOnClickListener(this);
    }


    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_portrait_edit:
                PermissionUtils.checkCameraPermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        // A tracking event is sent first. The selector then opens with at most 1
                        // image, select mode 2, camera, preview and crop enabled, and its result
                        // returns to onActivityResult under REQUEST_SELECT_HEAD_PORTRAIT.
                        TrackEvent.onTrack(HeadPortraitActivity.this
                                , "photo_wait_edit_click"
                                , R.string.talking_data_photo_wait_edit_click);
                        // single selection mode
                        showImageLoader(HeadPortraitActivity.this, 1, 2, true, true, true, REQUEST_SELECT_HEAD_PORTRAIT);
                    }
                });
                break;
        }
    }

    @Override
    public void prepareRequest(int requestType) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestType) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestType, Object data) {
        // Unlike loadDataError, this does not dismiss the loading dialog; that is left to
        // loadCompleted.
        if (requestType == REQUEST_GET_HEAD_PORTRAIT) {
            HeadPortraitBean portraitBean = (HeadPortraitBean) data;
            // Only 1003 updates the view with the server url and status; other codes are ignored
            // silently.
            if (portraitBean.resultCode == 1003) {
                setHeadPortrait(portraitBean.dataCollection.url, portraitBean.dataCollection.status);
            }

        } else if (requestType == REQUEST_UPLOAD_HEAD_PORTRAIT) {
            UploadHeadPortraitBean portraitBean = (UploadHeadPortraitBean) data;
            // On a 1005 upload reply, dataCollection itself is the new image address, and status
            // is set to 1 so the check-status text shows.
            if (portraitBean.resultCode == 1005) {
                setHeadPortrait(portraitBean.dataCollection, 1);
            }
        }

    }

    @Override
    public void loadDataError(int requestType, Throwable t) {
        t.printStackTrace();
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SELECT_HEAD_PORTRAIT:
                    ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    // The upload runs only when exactly one path comes back; empty or multiple
                    // selections are ignored.
                    if (images.size() == 1) {
                        uploadHeadPortrait(images);
                    }
                    break;
            }
        }
    }

    @Override
    public void showImageLoader(Activity context
            , int maxSelectNum
            , int selectMode
            , boolean showCamera
            , boolean enablePreview
            , boolean enableCrop
            , int requestCode) {
        // Options travel as intent extras under these keys, and the result returns to the given
        // activity's onActivityResult with requestCode.
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", selectMode);
        intent.putExtra("ShowCamera", showCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setHeadPortrait(String path, int status) {
        Log.i("ABC", "path:" + path);
        mHeadPortraitHeader.setImageURI(path);

        // Status 1 shows the check-status text; any other value hides it.
        if (status == 1) {
            mHeadPortraitCheckStatus.setVisibility(View.VISIBLE);
        } else {
            mHeadPortraitCheckStatus.setVisibility(View.GONE);
        }
    }

    private void getHeadPortrait() {
        PortraitRequest request = new PortraitRequest();
        mPresenter.getHeadPortrait(request, REQUEST_GET_HEAD_PORTRAIT);
    }

    private void uploadHeadPortrait(List<String> images) {
        UploadHeadPortraitRequest request = new UploadHeadPortraitRequest(images);
        mPresenter.uploadHeadPortrait(request, REQUEST_UPLOAD_HEAD_PORTRAIT);
    }
}
