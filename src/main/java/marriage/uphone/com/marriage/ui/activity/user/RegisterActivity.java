/*
 * Runs a two-panel sign-up screen. The first panel asks the server whether a mobile number is
 * free, requests an SMS code through SMSSDK and submits the code the user typed. Only when SMSSDK
 * reports success does the second panel appear, for nickname, gender, birthday, height and avatar.
 * SMSSDK events and a one-second countdown thread both post to one shared handler, which updates
 * the code button and switches panels on the main thread, while the title text doubles as the
 * panel state that back navigation reads. Submission passes the collected fields and the cropped
 * avatar file to the register presenter, whose callbacks close the wait dialog and then either
 * store the session and open the main screen or show the server's message.
 */
package marriage.uphone.com.marriage.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.linchaolong.android.imagepicker.TailoringImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.mob.MobSDK;
import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.ActivityCollector;
import com.radish.baselibrary.utils.LogUtils;
import com.radish.baselibrary.utils.SharedPreferencesHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Register;
import marriage.uphone.com.marriage.mvp.presenter.iml.CheckMobilePresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.RegisterPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICheckMobileView;
import marriage.uphone.com.marriage.mvp.view.IRegisterView;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.utils.DateUtils;
import marriage.uphone.com.marriage.utils.FileUtils;
import marriage.uphone.com.marriage.utils.HttpUrl;
import marriage.uphone.com.marriage.utils.MD5Utils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.RegexUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;
import marriage.uphone.com.marriage.widget.dialog.GenderDialog;
import marriage.uphone.com.marriage.widget.dialog.ListBottomDialog;
import marriage.uphone.com.marriage.widget.dialog.PickerViewDialog;
import marriage.uphone.com.marriage.widget.dialog.ScrollPickerDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Gets permission results from EasyPermissions, and the results of the mobile check and the
 * registration request through the two view interfaces.
 */
public class RegisterActivity extends MyBaseActivity implements EasyPermissions.PermissionCallbacks, IRegisterView,
        ICheckMobileView {
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_et_mobile)
    EditText mEtMobile;
    @BindView(R.id.id_et_password)
    EditText mEtPassword;
    @BindView(R.id.id_et_code)
    EditText mEtVerificationCode;
    @BindView(R.id.id_btn_get_code)
    Button mButGetVerificationCode;
    @BindView(R.id.id_check_box)
    CheckBox mCheckBox;
    @BindView(R.id.id_tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.id_ll_next_step)
    LinearLayout mLlNextStep;
    @BindView(R.id.id_et_nickname)
    EditText mEtNickname;
    @BindView(R.id.id_tv_gender)
    TextView mTvGender;
    @BindView(R.id.id_tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.id_tv_height)
    TextView mTvHeight;
    @BindView(R.id.id_iv_head_photo)
    ImageView mIvHeadPhoto;
    @BindView(R.id.id_ll_submission)
    LinearLayout mLlSubmission;
    @BindView(R.id.id_btn_submission)
    Button mBtnSubmission;

    /**
     * Both permissions are needed before the avatar chooser opens; they are requested with request
     * code 1.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Index picked in the avatar bottom dialog: 0 opens the album and 1 the camera, as read by
     * headPortrait.
     */
    private int headPortraitPosition;
    /**
     * A value of 1 shows "男" and any other value "女". It starts at 1 so the dialog preselects it,
     * but the gender text stays empty until the user makes a choice, which submission requires.
     */
    private int gender = 1;
    /**
     * Seconds left before the code button re-enables. It is volatile because the countdown thread
     * decrements it while the main thread reads it and resets it to 60 or 1.
     */
    private volatile int indext = 60;
    private Thread countdownThread;
    /**
     * Height choices "100cm" through "249cm", built in initData.
     */
    private List<String> stringList;
    /**
     * Holds at most one cropped avatar file, sent with the registration; it stays empty if no
     * avatar was picked.
     */
    private List<File> fileList;

    private MyApplication myApplication;
    private RegisterPresenterIml registerPresenterIml;
    private CheckMobilePresenterIml checkMobilePresenterIml;
    private RadishDialog radishDialog;

    /**
     * The mobile and password are captured when the first panel is validated and reused later by
     * submission and registerCorrect.
     */
    private String mobile;
    private String password;
    private String nickname;
    private String genderStr;
    private String birthday;
    private String height;

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        // Both presenters report back through this activity's view-interface methods.
        registerPresenterIml = new RegisterPresenterIml(this, myApplication.getHttpClient(), this);
        checkMobilePresenterIml = new CheckMobilePresenterIml(this,myApplication.getHttpClient(),this);

        MobSDK.init(this);
        SMSSDK.setAskPermisionOnReadContact(true);
        // Packs event, result and data into arg1, arg2 and obj of a Message whose what stays 0, so
        // handleMessage sends it to the SMS branch rather than the countdown codes.
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                LogUtils.i("event=" + event + "result=" + result + "data=" + data);
                handler.sendMessage(msg);
            }
        };
        // The handler registered here is removed in onDestroy.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void initData() {
        fileList = new ArrayList<>();
        stringList = new ArrayList<>();
        // i runs from 100 to 249, giving 150 entries.
        for (int i = 100; i < 250; i++) {
            stringList.add(i + "cm");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(getString(R.string.txt_register));
    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_get_code, R.id.id_btn_next_step, R.id.id_iv_head_photo,
            R.id.id_btn_submission, R.id.id_ll_gender, R.id.id_ll_birthday, R.id.id_ll_height,
            R.id.id_tv_user_agreement, R.id.id_tv_platform_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                // The title text acts as the panel state: on the profile panel, return goes back
                // to the first panel instead of finishing.
                if (!"完善资料".equals(mTvTitle.getText().toString())) {
                    finish();
                } else {
                    mLlSubmission.setVisibility(View.GONE);
                    mLlNextStep.setVisibility(View.VISIBLE);
                    mTvTitle.setText("注册");
                }
                break;
            case R.id.id_btn_get_code:
                getVerificationCode();
                break;
            case R.id.id_btn_next_step:
                // The agreement checkbox must be ticked before the code is checked.
                if (mCheckBox.isChecked()) {
                    nextStop();
                } else {
                    MyToastUtil.showMakeTextShort(this, "请同意用户协议");
                }
                break;
            case R.id.id_ll_height:
                height();
                break;
            case R.id.id_ll_birthday:
                birthday();
                break;
            case R.id.id_ll_gender:
                gender();
                break;
            case R.id.id_iv_head_photo:
                // Without both permissions a request is made instead; if it is granted,
                // onPermissionsGranted opens the chooser.
                if (EasyPermissions.hasPermissions(this, permissions)) {
                    setHeadPortrait();
                } else {
                    EasyPermissions.requestPermissions(this, "为了您能更正常的使用约个会需要一下权限",
                            1, permissions);
                }
                break;
            case R.id.id_btn_submission:
                submission();
                break;
            case R.id.id_tv_user_agreement:
                // Both links open WebViewActivity with the same "http_url" and "title" keys.
                Bundle bundle = new Bundle();
                bundle.putString("http_url", HttpUrl.getServicePotocolUrl());
                bundle.putString("title","用户协议");
                UiManager.startActivity(RegisterActivity.this,WebViewActivity.class,bundle);
                break;
            case R.id.id_tv_platform_rules:
                bundle = new Bundle();
                bundle.putString("http_url", HttpUrl.getPlatformRulesUrl());
                bundle.putString("title","平台规则");
                UiManager.startActivity(RegisterActivity.this,WebViewActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the return icon, so the system back key also steps from the profile panel back
        // to the first panel.
        if (!"完善资料".equals(mTvTitle.getText().toString())) {
            super.onBackPressed();
        } else {
            mLlSubmission.setVisibility(View.GONE);
            mLlNextStep.setVisibility(View.VISIBLE);
            mTvTitle.setText("注册");
        }
    }

    /**
     * Only validates the number and asks the server whether it is taken. The SMS code itself is
     * requested in checkMobileCorrect.
     */
    private void getVerificationCode() {
        mobile = mEtMobile.getText().toString();
        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
            return;
        }
        checkMobilePresenterIml.checkMobile(mobile);
    }

    /**
     * Checks the mobile, password and code in that order and stops with a toast at the first
     * failure. Whether the code is accepted arrives later, through the SMSSDK event handler.
     */
    private void nextStop() {
        mobile = mEtMobile.getText().toString().trim();
        if (!RegexUtil.isMobileNO(mobile)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确手机号");
            return;
        }

        password = mEtPassword.getText().toString().trim();
        if (!RegexUtil.isPassword(password)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确密码");
            return;
        }

        String verificationCode = mEtVerificationCode.getText().toString();
        if (!RegexUtil.isCheckCode(verificationCode)) {
            MyToastUtil.showMakeTextShort(this, "请输入正确验证码");
            return;
        }

        // The mobile stored just above is the one registration later sends.
        SMSSDK.submitVerificationCode("86", mobile, verificationCode);
    }

    private void gender() {
        GenderDialog genderDialog = new GenderDialog(this);
        genderDialog.setGender(gender);
        genderDialog.setCallback(gender -> {
            this.gender = gender;
            mTvGender.setText(gender == 1 ? "男" : "女");
        });
        genderDialog.show();
    }

    /**
     * Preselects the current birthday text parsed as yyyy-MM-dd, or today when the text is empty.
     * The earliest selectable date is 1 January 1900.
     */
    private void birthday() {
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isNotEmpty(mTvBirthday.getText().toString())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = simpleDateFormat.parse(mTvBirthday.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
        }

        // Only year, month and day are set, so the start calendar keeps the current time of day.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, 1900);
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);

        PickerViewDialog.getInstance().showBirthdayPickerView(this, calendar, startCalendar,
                (date, v) -> {
                    String birthday = DateUtils.convertToString(date.getTime(), "yyyy-MM-dd");
                    mTvBirthday.setText(birthday);
                });
    }

    private void height() {
        ScrollPickerDialog dialog = new ScrollPickerDialog(RegisterActivity.this);
        dialog.setCallback(height -> mTvHeight.setText(height));
        dialog.setStringList(stringList);
        // indexOf gives -1 while the text is empty or not in the list; "175cm" gives 75.
        dialog.setSelected(stringList.indexOf(mTvHeight.getText().toString()));
        dialog.show();
    }

    private void setHeadPortrait() {
        // The order matters: position 0 is the album and position 1 the camera, matching the
        // switch in headPortrait.
        List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.txt_select_pictures_albums));
        stringList.add(getString(R.string.txt_photograph));

        ListBottomDialog dialog = new ListBottomDialog(this);
        dialog.setList(stringList);
        dialog.setCallback(position -> {
            headPortraitPosition = position;
            headPortrait();
        });
        dialog.show();
    }

    /**
     * Each field is checked in turn, and the first empty one stops submission with a toast.
     */
    private void submission() {
        nickname = mEtNickname.getText().toString().trim();
        if ("".equals(nickname)) {
            MyToastUtil.showMakeTextShort(this, "请设置昵称");
            return;
        }

        genderStr = mTvGender.getText().toString().trim();
        if ("".equals(genderStr)) {
            MyToastUtil.showMakeTextShort(this, "请设置性别");
            return;
        }

        birthday = mTvBirthday.getText().toString().trim();
        if ("".equals(birthday)) {
            MyToastUtil.showMakeTextShort(this, "请设置生日");
            return;
        }

        height = mTvHeight.getText().toString().trim();
        if ("".equals(height)) {
            MyToastUtil.showMakeTextShort(this, "请设置身高");
            return;
        }
        // Strips the unit so only the number is sent, for example "175cm" becomes "175".
        height = height.replace("cm", "");
        // The password is sent as its MD5 hash, and the gender text maps "男" to "1" and anything
        // else to "2".
        registerPresenterIml.register(mobile, MD5Utils.MD5(password),
                SharedPreferencesHelper.getRegistrationID(),
                fileList,
                nickname,
                "男".equals(genderStr) ? "1" : "2",
                birthday,
                height);
        // The wait dialog and the disabled button block repeat submissions until registerCorrect
        // or registerError re-enables the button.
        radishDialog = BaseShowDialog.
                showWaitForDialog(RegisterActivity.this, "正在注册");
        mBtnSubmission.setEnabled(false);

    }

    private void headPortrait() {
        switch (headPortraitPosition) {
            case 0://相册
                goPhotoAlbum();
                break;
            case 1://相机
                goCamera();
                break;
        }
    }

    private void goPhotoAlbum() {
        tailoringImagePicker.startGallery(this, new MyImagePickerCallback());
    }

    /**
     * One picker instance handles both album and camera, and receives the permission and activity
     * results forwarded below.
     */
    TailoringImagePicker tailoringImagePicker = new TailoringImagePicker();

    private void goCamera() {
        tailoringImagePicker.startCamera(this, new MyImagePickerCallback());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Each result goes both to EasyPermissions, which may call onPermissionsGranted or
        // onPermissionsDenied, and to the picker.
        tailoringImagePicker.onRequestPermissionsResult(RegisterActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        setHeadPortrait();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tailoringImagePicker.onActivityResult(RegisterActivity.this, requestCode, resultCode, data);
    }

    @Override
    public void registerCorrect(Object object) {
        // Success is judged by the message text equalling "注册成功"; any other text is shown as a
        // toast.
        Register register = (Register) object;
        String msg = register.getMsg();
        radishDialog.dismiss();
        if ("注册成功".equals(msg)) {
            myApplication.setUserId(register.getData().getUser_id());
            myApplication.setToken(register.getData().getToken());
            myApplication.setMobile(mobile);
            myApplication.setPassword(password);
            // Finishes the activities tracked by ActivityCollector before opening the main screen.
            ActivityCollector.finishAll();//移除在栈中activity
            UiManager.startActivity(this, MainActivity.class); //进入主界面
        } else {
            MyToastUtil.showMakeTextShort(this, msg);
        }
        mBtnSubmission.setEnabled(true);
    }

    @Override
    public void registerError(String msg) {
        radishDialog.dismiss();
        MyToastUtil.showMakeTextShort(this, msg);
        mBtnSubmission.setEnabled(true);
    }

    @Override
    public void checkMobileCorrect(int type) {
        // Type 0 leads to requesting the SMS code and starting the countdown; any other value
        // shows the already-registered toast.
        if (type == 0) {
            SMSSDK.getVerificationCode("86", mobile);
            mButGetVerificationCode.setEnabled(false);
            mButGetVerificationCode.setText("重新发送(" + indext + ")");
            // Each loop posts -9 so the button shows the current value, then sleeps a second and
            // decrements. Starting from 60 this takes about 60 ticks, and then -8 resets the
            // button. An interrupt returns without posting -8.
            countdownThread = new Thread(() -> {
                while (indext > 0) {
                    handler.sendEmptyMessage(-9);
                    if (indext <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // Uses the same lock as the handler's reset to 1, so the decrement and that
                    // reset do not interleave.
                    synchronized (RegisterActivity.this) {
                        indext--;
                    }
                }
                handler.sendEmptyMessage(-8);
            });
            countdownThread.start();
        } else {
            MyToastUtil.showMakeTextShort(this, "账号已注册");
        }
        mBtnSubmission.setEnabled(true);
    }

    @Override
    public void checkMobileError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
        mBtnSubmission.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting the thread and dropping pending messages keeps the countdown and SMS events
        // from touching views after destruction.
        SMSSDK.unregisterAllEventHandler();
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * its messages run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // -9 and -8 come only from the countdown thread; SMSSDK events arrive with what 0 and
            // fall to the last branch.
            if (msg.what == -9) {
                mButGetVerificationCode.setText("重新发送(" + indext + ")");
            } else if (msg.what == -8) {
                mButGetVerificationCode.setText("获取验证码");
                mButGetVerificationCode.setEnabled(true);
                indext = 60;
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                Log.e("event", "event=" + event);
                // A result of -1 with event 3 switches to the profile panel, event 2 only shows a
                // toast, and any other event shows the code-error toast.
                if (result == -1) {
                    //回调完成
                    if (event == 3) {
                        mLlNextStep.setVisibility(View.GONE);
                        mLlSubmission.setVisibility(View.VISIBLE);
                        synchronized (RegisterActivity.this) {
                            // Setting the value to 1 ends the countdown after the current tick, so
                            // -8 soon resets the button.
                            indext = 1;
                        }
                        mTvTitle.setText("完善资料");
                    } else if (event == 2) {
                        MyToastUtil.showMakeTextShort(RegisterActivity.this, "正在获取验证码");
                    } else {
                        MyToastUtil.showMakeTextShort(RegisterActivity.this, "验证码错误");
                    }
                } else if (result == 0) {
                    MyToastUtil.showMakeTextShort(RegisterActivity.this, "验证码错误");
                }
            }
        }
    };

    /**
     * Receives the cropped image from the picker; picking without cropping and permission denial
     * do nothing here.
     */
    class MyImagePickerCallback extends TailoringImagePicker.Callback {
        @Override
        public void onCropImage(Uri uri) {
            // Shows the cropped image in the avatar view, passing 150 to the loader.
            ImageLoaderManager.loadRoundImage(RegisterActivity.this, uri,
                    mIvHeadPhoto, 150);
            if (fileList == null) {
                fileList = new ArrayList<File>();
            }
            try {
                // Clearing before adding keeps only the latest avatar. If the conversion throws,
                // the list stays empty and registration sends no file.
                fileList.clear();
                fileList.add(FileUtils.uriToFile(uri, RegisterActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            try {
                // Requests a square crop, since 9:9 is a 1:1 ratio, scaled to 540 by 540 pixels,
                // with multi-touch and guidelines turned off.
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(540, 540)
                        .setAspectRatio(9, 9);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPickImage(Uri imageUri) {

        }

        @Override
        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

        }
    }
}
