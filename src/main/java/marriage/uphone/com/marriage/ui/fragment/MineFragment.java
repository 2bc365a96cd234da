/*
 * Drives the profile ("mine") tab: it loads the user's profile and share content from the server,
 * fills the header, badges and a four-slot photo strip, and opens other screens on taps. A
 * pull-to-refresh (also fired from loadData and later resumes) calls getIndextDate, which starts
 * two requests whose results come back through indexCorrect and shareDataCorrect. Photos are
 * picked with request code 1, compressed, uploaded, and a successful upload triggers another
 * refresh. Sharing goes through a dialog to QQ, QZone or WeChat, using the shareData and mBitmap
 * kept by the last share-data response, with QQ outcomes routed through MyIUiListener into a toast
 * handler.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.Intent.IntentUtils;
import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.ActivityCollector;
import com.radish.baselibrary.utils.LogUtils;
import com.radish.baselibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseFragment;
import marriage.uphone.com.marriage.entitiy.PersonalCenter;
import marriage.uphone.com.marriage.entitiy.PhotoList;
import marriage.uphone.com.marriage.entitiy.ShareData;
import marriage.uphone.com.marriage.entitiy.UploadPhoto;
import marriage.uphone.com.marriage.imagepicker.ImagePicker;
import marriage.uphone.com.marriage.mvp.presenter.iml.AlbumOperationPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.PersonalCenterPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.ShareDataPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IAlbumOperationView;
import marriage.uphone.com.marriage.mvp.view.IPersonalCenterView;
import marriage.uphone.com.marriage.mvp.view.IShareDataView;
import marriage.uphone.com.marriage.ui.activity.AgreementActivity;
import marriage.uphone.com.marriage.ui.activity.capital.MineMemberActivity;
import marriage.uphone.com.marriage.ui.activity.capital.MineWalletActivity;
import marriage.uphone.com.marriage.ui.activity.capital.SecurityCardsOpeningActivity;
import marriage.uphone.com.marriage.ui.activity.dating.DatingManagementActivity;
import marriage.uphone.com.marriage.ui.activity.mine.CommentReplyActivity;
import marriage.uphone.com.marriage.ui.activity.mine.FeedbackActivity;
import marriage.uphone.com.marriage.ui.activity.mine.MineCameraActivity;
import marriage.uphone.com.marriage.ui.activity.mine.PersonalDataActivity;
import marriage.uphone.com.marriage.ui.activity.mine.SystemSetupActivity;
import marriage.uphone.com.marriage.ui.activity.set.SetUpActivity;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;
import marriage.uphone.com.marriage.ui.activity.user.WebViewActivity;
import marriage.uphone.com.marriage.utils.BitmapUtil;
import marriage.uphone.com.marriage.utils.HttpUrl;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;
import marriage.uphone.com.marriage.widget.GlideLoader;
import marriage.uphone.com.marriage.widget.dialog.ShareDialog;
import marriage.uphone.com.marriage.wxapi.WxShareUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view callback for the profile, share-data and album presenters, and as the
 * EasyPermissions callback target.
 */
public class MineFragment extends MyBaseFragment implements IPersonalCenterView, IShareDataView, EasyPermissions.PermissionCallbacks, IAlbumOperationView {
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_tv_age)
    TextView mTvAge;
    @BindView(R.id.id_iv_head_photo)
    ImageView mIvHeadPhoto;
    @BindView(R.id.id_iv_photo1)
    ImageView mIvPhoto1;
    @BindView(R.id.id_iv_photo2)
    ImageView mIvPhoto2;
    @BindView(R.id.id_iv_photo3)
    ImageView mIvPhoto3;
    @BindView(R.id.id_iv_photo4)
    ImageView mIvPhoto4;
    @BindView(R.id.id_iv_member)
    ImageView mIvMember;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tv_service_customer)
    TextView mTvServiceCustomer;
    @BindView(R.id.id_iv_set_up)
    ImageView id_iv_set_up;
    @BindView(R.id.id_tv_unread)
    TextView mTvUnread;
    @BindView(R.id.id_tv_credit)
    TextView mTvReputation;
    /**
     * Wait dialog shown while photos upload; created in onActivityResult and dismissed by either
     * upload callback.
     */
    private RadishDialog radishDialog;
    /**
     * Paths returned by the image picker; cleared and handed back to the picker before each new
     * pick.
     */
    private ArrayList<String> mImagePaths;
    private MyApplication myApplication;
    /**
     * Compressed files for the current upload; created in loadData and refilled on each picker
     * result.
     */
    private ArrayList<File> fileList;
    private PersonalCenter personalCenter;
    /**
     * Starts empty so taps before the first profile load see size 0: slot 1 then opens the picker
     * and the other slots do nothing.
     */
    private List<PhotoList> photoList = new ArrayList<>();
    private ShareDataPresenterIml shareDataPresenterIml;
    /**
     * Last share content from the server; openShare does nothing while this is still null.
     */
    private ShareData shareData;
    /**
     * Created anew in share() and given to both the QQ share calls and the QQ result handling in
     * onActivityResult.
     */
    private MyIUiListener mIUiListener;
    /**
     * Share image decoded from the share-data URL; set asynchronously, so a WeChat share started
     * before it arrives passes whatever value it holds then.
     */
    private Bitmap mBitmap;
    private Tencent mTencent;
    private Bundle params;
    private PersonalCenterPresenterIml personalCenterPresenterIml;
    private AlbumOperationPresenterIml albumOperationPresenterIml;
    private PreviewPhotosUtlis previewPhotosUtlis;

    @Override
    protected void initBundle() {

    }

    /**
     * All three presenters share the application's HTTP client and report back to this fragment;
     * any exception here is only printed, which leaves the later fields null.
     */
    @Override
    protected void initView() {
        try {
            previewPhotosUtlis = PreviewPhotosUtlis.getInstance();
            myApplication = MyApplication.getMyApplication();
            albumOperationPresenterIml = new AlbumOperationPresenterIml(mActivity, myApplication.getHttpClient(), this);
            shareDataPresenterIml = new ShareDataPresenterIml(mActivity, myApplication.getHttpClient(), this);
            personalCenterPresenterIml = new PersonalCenterPresenterIml(mActivity, myApplication.getHttpClient(), this);
            // QQ SDK instance used by shareToQQ and shareToQZone.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", myApplication.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        // Must exist before onActivityResult runs, because that method clears and refills it.
        fileList = new ArrayList<>();
        // autoRefresh fires the refresh listener set in initListener, which performs the first
        // data load.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        // Each pull-to-refresh (and each autoRefresh) reloads both the share data and the profile.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getIndextDate();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_mine;
    }

    /**
     * Stays false until the first resume, so only later resumes, such as returning from a screen
     * opened here, fetch the data again; the first load comes from loadData's autoRefresh.
     */
    boolean onResume = false;

    @Override
    public void onResume() {
        super.onResume();
        if (onResume) {
            getIndextDate();
        }
        onResume = true;
    }

    /**
     * Starts two independent requests with the stored user id and token; their results arrive in
     * shareDataCorrect/shareDataError and indexCorrect/indexError.
     */
    private void getIndextDate() {
        shareDataPresenterIml.shareData();
        personalCenterPresenterIml.index(myApplication.getUserId_2(), myApplication.getToken());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code setHeadPortrait passes to the image picker.
        if (requestCode == 1) {
            try {
                // If the picker returns no intent or no list, the exception is caught and nothing
                // is uploaded.
                mImagePaths = data.getStringArrayListExtra("selectItems");
                fileList.clear();
                for (String path : mImagePaths) {
                    // Each selected image is compressed first and the compressed file path is what
                    // gets uploaded.
                    fileList.add(new File(BitmapUtil.compressImage(path)));
                }
                albumOperationPresenterIml.uploadPhoto(myApplication.getUserId_2(), myApplication.getToken(), fileList);
                // Wait dialog is kept in radishDialog so the upload callbacks can dismiss it.
                radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "正在上传图片");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every other request code goes to the QQ SDK with the listener created by the last
            // share() call.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
            // QQ SDK request code and share result codes
            if (requestCode == 10100) {
                if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                    Tencent.handleResultData(data, mIUiListener);
                }
            }
        }
    }

    /**
     * Forwarding to EasyPermissions makes it call onPermissionsGranted or onPermissionsDenied on
     * this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * One handler for every tappable view in the layout, dispatched by view id.
     */
    @OnClick({R.id.id_tv_camera, R.id.id_iv_head_photo, R.id.id_iv_personal_data, R.id.id_iv_photo1, R.id.id_iv_photo2, R.id.id_iv_photo3, R.id.id_iv_photo4, R.id.id_ll_appointment_management, R.id.id_rl_vip, R.id.id_rl_security_card, R.id.id_rl_wallet, R.id.id_ll_feedback, R.id.id_ll_share, R.id.id_ll_comment_reply, R.id.id_iv_set_up, R.id.id_ll_agreement, R.id.id_ll_about, R.id.id_ll_system_setup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_camera:
                camera();
                break;
            case R.id.id_iv_head_photo:
                previewHeadPhoto();
                break;
            case R.id.id_iv_personal_data:
                personalData();
                break;
            // With exactly 20 photos, setPhotoList fills the four slots with photos 0 to 3, so
            // slot n previews index n-1; below 20, slot 1 is the upload button and slots 2 to 4
            // show photos 0 to 2.
            case R.id.id_iv_photo1:
                if (photoList.size() < 20) {
                    setHeadPortrait();
                } else {
                    previewPhotos(0);
                }
                break;
            // Below 20 photos this slot previews index 0, but only if at least one photo exists;
            // e.g. with 2 photos, slot 3 previews index 1 and slot 4 does nothing.
            case R.id.id_iv_photo2:
                if (photoList.size() < 20) {
                    if (photoList.size() > 0) {
                        previewPhotos(0);
                    }
                } else {
                    previewPhotos(1);
                }
                break;
            case R.id.id_iv_photo3:
                if (photoList.size() < 20) {
                    if (photoList.size() > 1) {
                        previewPhotos(1);
                    }
                } else {
                    previewPhotos(2);
                }
                break;
            case R.id.id_iv_photo4:
                if (photoList.size() < 20) {
                    if (photoList.size() > 2) {
                        previewPhotos(2);
                    }
                } else {
                    previewPhotos(3);
                }
                break;
            case R.id.id_ll_appointment_management:
                appointmentManagement();
                break;
            case R.id.id_rl_vip:
                vip();
                break;
            case R.id.id_rl_security_card:
                securityCard();
                break;
            case R.id.id_rl_wallet:
                wallet();
                break;
            case R.id.id_ll_feedback:
                feedback();
                break;
            case R.id.id_ll_share:
                share();
                break;
            case R.id.id_ll_comment_reply:
                commentReply();
                break;
            case R.id.id_iv_set_up:
                setUp();
                break;
            case R.id.id_ll_agreement:
                IntentUtils.getInstance().with(mActivity, AgreementActivity.class).putString("type", "1").start();
                break;
            case R.id.id_ll_about:
                about();
                break;
            case R.id.id_ll_system_setup:
                systemSetup();
                break;
            default:
                break;
        }
    }

    //预览相册
    private void previewPhotos(int position) {
        try {
            // Builds the URL list in photoList order so position matches the slot mapping in
            // onViewClicked.
            ArrayList<String> list = new ArrayList<>();
            for (PhotoList photoItem : photoList) {
                list.add(photoItem.getPhoto());
            }
            previewPhotosUtlis.previewPhotos(mActivity, list, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //预览头像
    private void previewHeadPhoto() {
        try {
            // Before the first profile load personalCenter is null; the exception is caught and no
            // preview opens.
            ArrayList<String> list = new ArrayList<>();
            list.add(personalCenter.getData().getUser().getHead_photo());
            previewPhotosUtlis.previewPhotos(mActivity, list, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *设置
     * */
    private void setUp() {
        UiManager.startActivity(mActivity, SetUpActivity.class);
    }

    /*
     *拍照
     * */
    private void camera() {
        UiManager.startActivity(mActivity, MineCameraActivity.class);
    }

    /*
     *设置头像
     * */
    private void setHeadPortrait() {
        // Clears the last selection so the picker opens with nothing preselected.
        if (mImagePaths != null) {
            mImagePaths.clear();
        }
        // Single-image pick (camera allowed, videos hidden) started with request code 1, whose
        // result onActivityResult uploads.
        ImagePicker.getInstance()
                .setTitle("相册")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(1)
                .setSingleType(true)
                .setImagePaths(mImagePaths)
                .setImageLoader(new GlideLoader())
                .start(mActivity, 1);

    }

    /*
     *个人资料
     * */
    private void personalData() {
        UiManager.startActivity(mActivity, PersonalDataActivity.class);
    }

    /*
     *我的钱包
     * */
    private void wallet() {
        UiManager.startActivity(mActivity, MineWalletActivity.class);
    }

    /*
     *vip会员
     * */
    private void vip() {
        UiManager.startActivity(mActivity, MineMemberActivity.class);
    }

    /*
     *安防卡
     * */
    private void securityCard() {
        UiManager.startActivity(mActivity, SecurityCardsOpeningActivity.class);
    }

    /*
     *约会管理
     * */
    private void appointmentManagement() {
        // Opens the dating management screen with flag 0 in its extras.
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        UiManager.startActivity(mActivity, DatingManagementActivity.class, bundle);
    }


    @Override
    public void uploadPhotoCorrect(UploadPhoto uploadPhoto) {
        // Closes the wait dialog opened after the upload request.
        radishDialog.dismiss();
        // After the toast, the refresh reloads the profile so the new photo appears in the strip.
        MyToastUtil.showMakeTextShort(mActivity, "图片上传成功", () -> mSmartRefreshLayout.autoRefresh());
    }

    @Override
    public void uploadPhotoError(String message) {
        // On failure the server message is shown and no refresh follows.
        radishDialog.dismiss();
        ToastUtil.showMakeTextShort(mActivity, message);
    }

    @Override
    public void myPhotoCorrect(Object object) {

    }

    @Override
    public void myPhotoError(String message) {

    }

    @Override
    public void delPhotoCorrect(String object) {

    }

    @Override
    public void delPhotoError(String message) {

    }

    @Override
    public void shareDataCorrect(ShareData shareData) {
        // Kept for openShare; the image is then fetched separately.
        this.shareData = shareData;
        // Image download result is posted to a main-looper handler, so mBitmap is assigned on the
        // UI thread once the image arrives.
        BitmapUtil.returnBitMap(shareData.getData().getImg(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mBitmap = (Bitmap) msg.obj;
            }
        });
    }

    @Override
    public void shareDataError(String message) {
        ToastUtil.showMakeTextShort(mActivity, message);
    }

    @Override
    public void indexCorrect(PersonalCenter personalCenter) {
        try {
            this.personalCenter = personalCenter;
            PersonalCenter.DataBean data = personalCenter.getData();
            mTvNickname.setText(data.getUser().getNickname());
            mTvServiceCustomer.setText(data.getService_customer());
            int age = data.getUser().getAge();
            int gender = data.getUser().getGender();
            // Gender 1 and 2 choose the age badge background; any other value leaves the previous
            // background.
            if (gender == 1) {
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nan));
            } else if (gender == 2) {
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nv));
            }
            mTvAge.setText(String.valueOf(age));
            int message_count = data.getUser().getMessage_count();
            // Badge hidden at 0 or below and capped at the text "99"; e.g. 150 unread shows "99",
            // 7 shows "7".
            if (message_count > 0) {
                if (message_count > 99) {
                    mTvUnread.setText("99");
                } else {
                    mTvUnread.setText(message_count + "");
                }
                mTvUnread.setVisibility(View.VISIBLE);
            } else {
                mTvUnread.setVisibility(View.GONE);
            }
            ImageLoaderManager.loadRoundImage(mActivity, data.getUser().getHead_photo(), mIvHeadPhoto, 200);
            // Value 0 picks member_no; any non-zero value picks member_yes.
            if (data.getUser().getIs_vip() == 0) {
                mIvMember.setBackground(mActivity.getDrawable(R.mipmap.member_no));
            } else {
                mIvMember.setBackground(mActivity.getDrawable(R.mipmap.member_yes));
            }
            int credit = data.getUser().getCredit();
            int dating_rate = data.getUser().getDating_rate();
            // E.g. credit 80 and dating_rate 95 produce "信用80   赴约概率：95%".
            mTvReputation.setText("信用" + credit + "   赴约概率：" + dating_rate + "%");
            LogUtils.i(personalCenter.toString());
            setPhotoList();
            // Closes the refresh indicator with success only after all views are filled.
            mSmartRefreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPhotoList() {
        // Replaces photoList with the server list, which onViewClicked and previewPhotos then
        // read.
        try {
            photoList = personalCenter.getData().getUser().getUser_photo();
            LogUtils.i("photoList=" + photoList.size());
            // At exactly 20 photos the upload button is dropped and the first four photos fill all
            // slots.
            if (photoList.size() == 20) {
                ImageLoaderManager.loadImage(mActivity, photoList.get(0).getPhoto(), mIvPhoto1);
                ImageLoaderManager.loadImage(mActivity, photoList.get(1).getPhoto(), mIvPhoto2);
                ImageLoaderManager.loadImage(mActivity, photoList.get(2).getPhoto(), mIvPhoto3);
                ImageLoaderManager.loadImage(mActivity, photoList.get(3).getPhoto(), mIvPhoto4);
            } else {
                // Below 20, slot 1 is reset to the upload icon and slots 2 to 4 to a placeholder
                // before the photos are drawn over them.
                ImageLoaderManager.loadImage(mActivity, R.mipmap.main_upload_photo, mIvPhoto1);
                ImageLoaderManager.loadImage(mActivity, R.mipmap.heifanhui, mIvPhoto2);
                ImageLoaderManager.loadImage(mActivity, R.mipmap.heifanhui, mIvPhoto3);
                ImageLoaderManager.loadImage(mActivity, R.mipmap.heifanhui, mIvPhoto4);
                // With 1 photo only slot 2 shows it; with 2, slots 2 and 3; with 0, get(0) throws
                // and is caught, leaving the placeholders; any other count shows the first three
                // photos in slots 2 to 4.
                if (photoList.size() == 1) {
                    ImageLoaderManager.loadImage(mActivity, photoList.get(0).getPhoto(), mIvPhoto2);
                } else if (photoList.size() == 2) {
                    ImageLoaderManager.loadImage(mActivity, photoList.get(0).getPhoto(), mIvPhoto2);
                    ImageLoaderManager.loadImage(mActivity, photoList.get(1).getPhoto(), mIvPhoto3);
                } else {
                    ImageLoaderManager.loadImage(mActivity, photoList.get(0).getPhoto(), mIvPhoto2);
                    ImageLoaderManager.loadImage(mActivity, photoList.get(1).getPhoto(), mIvPhoto3);
                    ImageLoaderManager.loadImage(mActivity, photoList.get(2).getPhoto(), mIvPhoto4);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void indexError(String message) {
        mSmartRefreshLayout.finishRefresh(false);
        MyToastUtil.showMakeTextShort(mActivity, message, () -> {
            ActivityCollector.finishAll();
            UiManager.startActivity(mActivity, LoginActivity.class);
        });
    }

    private void shareToQQ() {
        // Builds a new parameter bundle for each share from the stored share data, using the app
        // name as title and app name.
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getString(R.string.app_name));
        params.putString("summary", shareData.getData().getTitle());
        params.putString("targetUrl", shareData.getData().getUrl());
        // QQ takes the image as one URL string under this key.
        params.putString("imageUrl", shareData.getData().getImg());
        params.putString("appName", getString(R.string.app_name));
        mTencent.shareToQQ(mActivity, params, mIUiListener);
    }

    private void shareToQZone() {
        // Same title, summary and link as the QQ share.
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getString(R.string.app_name));
        params.putString("summary", shareData.getData().getTitle());
        params.putString("targetUrl", shareData.getData().getUrl());
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(shareData.getData().getImg());
        // QZone takes the image as a list of URLs under the same key name.
        params.putStringArrayList("imageUrl", imgs);
        mTencent.shareToQzone(mActivity, params, mIUiListener);
    }

    /**
     * Dispatches a share target from the dialog; the type strings must match the four values
     * passed in share().
     */
    private void openShare(String type) {
        // Share data loads with the profile; until it arrives, share taps do nothing.
        if (shareData == null) {
            return;
        }
        switch (type) {
            case "QZone":
                shareToQZone();
                break;
            case "QQ":
                shareToQQ();
                break;
            case "WX":
                // WeChat shares send the downloaded bitmap rather than the image URL, using the
                // stored share link and title.
                WxShareUtils.shareWXSceneSessionWeb(mActivity, "YOUR_WX_APP_ID", shareData.getData().getUrl(), getString(R.string.app_name), shareData.getData().getTitle(), mBitmap);
                break;
            case "WXCircle":
                WxShareUtils.shareWXSceneTimelineWeb(mActivity, "YOUR_WX_APP_ID", shareData.getData().getUrl(), getString(R.string.app_name), shareData.getData().getTitle(), mBitmap);
                break;
            default:
        }
    }

    /*
     *分享
     * */
    private void share() {
        // Builds a new share dialog and listener on each tap; the dialog's four buttons are mapped
        // to openShare type strings.
        try {
            Bundle bundle = new Bundle();
            ShareDialog shareDialog = ShareDialog.getInstance(mActivity, bundle);
            // Set before the dialog opens, so QQ calls and onActivityResult use the listener of
            // the current share.
            mIUiListener = new MyIUiListener();
            shareDialog.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {
                @Override
                public void onShareToWX() {
                    openShare("WX");
                }

                @Override
                public void onShareToQQ() {
                    openShare("QQ");
                }

                @Override
                public void onShareToWXCircle() {
                    openShare("WXCircle");
                }

                @Override
                public void onShareToQZone() {
                    openShare("QZone");
                }
            });
            // Shown through the fragment manager under the tag "Share"; any exception is printed
            // and no dialog appears.
            shareDialog.show(getFragmentManager(), "Share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     *评论回复
     * */
    private void commentReply() {
        UiManager.startActivity(mActivity, CommentReplyActivity.class);
    }

    /*
     *意见反馈
     * */
    private void feedback() {
        UiManager.startActivity(mActivity, FeedbackActivity.class);
    }

    /*
     *关于我们
     * */
    private void about() {
        try {
            Bundle bundle = new Bundle();
            // The web view screen receives the about-page URL and its title in its extras.
            bundle.putString("http_url", HttpUrl.getAboutUrl());
            bundle.putString("title", "关于我们");
            UiManager.startActivity(mActivity, WebViewActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     *系统设置
     * */
    private void systemSetup() {
        UiManager.startActivity(mActivity, SystemSetupActivity.class);
    }

    /**
     * Receives the result text posted by MyIUiListener, logs it and shows it as a toast.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            String obj = (String) msg.obj;
            LogUtils.i(obj);
            ToastUtil.showMakeTextShort(mActivity, obj);
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Turns each QQ share outcome (done, error with its message and code, or cancelled) into a
     * text message posted to handler.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // Posting through handler keeps the toast inside handleMessage rather than in the SDK
            // callback itself.
            if (handler != null) {
                android.os.Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(UiError e) {
            if (handler != null) {
                android.os.Message message = handler.obtainMessage();
                // Error text carries the SDK's message and code, joined by "---".
                message.obj = "分享失败:" + e.errorMessage + "---" + e.errorCode;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel() {
            if (handler != null) {
                android.os.Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    }


}
