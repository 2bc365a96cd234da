/*
 * Lets the user report another user by choosing a preset reason from a server-supplied list or
 * typing their own, attaching exactly one picture, and submitting through the presenter. onCreate
 * reads the reported user's id from the intent, builds the views, then requests the reason list,
 * which fills the list the adapter already holds. Preset taps, free-text touches, typing and
 * picture selection each update the shared reason, selectPos and picPath fields and then call
 * checkCommitButton. The commit button is enabled only while both a reason and a picture path are
 * set. Presenter results arrive in loadDataSucceed, keyed by request code.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ReportReasonAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.ReportReasonBean;
import marriage.uphone.com.marriage.presenter.ReportProfilePresenter;
import marriage.uphone.com.marriage.request.ReportProfileRequest;
import marriage.uphone.com.marriage.request.ReportReasonListRequest;
import marriage.uphone.com.marriage.utils.FileUtils;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IReportView;

public class ReportProfileActivity extends BaseActivity implements View.OnClickListener, IReportView {
    private static final int REQUEST_REPORT_PROFILE = 1;
    private static final int REQUEST_PHOTO_PICKER = 2;
    private static final int REQUEST_REPORT_REASON_LIST = 3;

    /**
     * List of preset reasons, backed by the same reasons list the adapter was created with.
     */
    private RecyclerView mReasonGroup;
    private EditText mOtherReason;
    private LinearLayout mOtherPanel;
    private TextView mOtherReasonTip;
    private SimpleDraweeView mReportPic;
    private TextView mReportPicAdd;
    private Button mCommit;
    private ReportProfilePresenter mPresenter = new ReportProfilePresenter(this);

    private String reason;
    private String picPath;
    private int complainedUserId;
    private ReportReasonAdapter mAdapter;
    /**
     * Shared with mAdapter, so addAll followed by notifyDataSetChanged is enough to show loaded
     * reasons.
     */
    private List<ReportReasonBean.Data> reasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_profile);
        Intent intent = getIntent();
        // Defaults to 0 when the caller passed no id.
        complainedUserId = intent.getIntExtra("complainedUserId", 0);
        initView();
        reportReasonList();
    }

    private void initView() {
        // The adapter is created before the views it relies on are looked up, but the click
        // callback only runs after initView finishes, so mOtherReason is set by then.
        mAdapter = new ReportReasonAdapter(this, reasons);
        mReasonGroup = findViewById(R.id.report_profile_reason);
        mReasonGroup.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnClickListener(new ReportReasonAdapter.OnClickListener() {
            @Override
            public void onItemClick(int oldPosition, int newPosition) {
                //user click one reason, not select other reason.
                mOtherReason.setCursorVisible(false);
                // This must run before reason is assigned: clearing the text fires textWatcher,
                // which sets reason to the empty text, and the next lines then overwrite it with
                // the preset reason.
                onOtherReasonUnSelect();

                // oldPosition is -1 when no preset was checked before this tap.
                if (oldPosition != -1) {
                    reasons.get(oldPosition).isChecked = false;
                }
                reasons.get(newPosition).isChecked = true;
                reason = reasons.get(newPosition).reason;
                // Remembered so a later tap on the free-text field can uncheck this preset.
                selectPos = newPosition;
                mAdapter.notifyDataSetChanged();
                checkCommitButton();
            }
        });
        mReasonGroup.setAdapter(mAdapter);
        mOtherReason = findViewById(R.id.report_profile_other_reason);
        mOtherReasonTip = findViewById(R.id.report_profile_other_reason_tips);
        mCommit = findViewById(R.id.report_profile_commit);
        mReportPicAdd = findViewById(R.id.report_profile_image_add);
        mReportPic = findViewById(R.id.report_profile_image);
        mOtherPanel = findViewById(R.id.report_profile_other_reason_ll);
        mReportPic.setOnClickListener(this);
        mReportPicAdd.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mOtherReason.addTextChangedListener(textWatcher);
        mOtherReason.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // ACTION_DOWN stores the start x, and a release more than 20 px away
                        // horizontally counts as a swipe rather than a tap, so nothing is
                        // selected.
                        if (Math.abs(x - event.getX()) > 20) {
                            break;
                        }
                        mOtherReason.setCursorVisible(true);
                        mOtherReason.setFocusable(true);
                        mOtherReason.setFocusableInTouchMode(true);
                        mOtherReason.requestFocus();

                        // Choosing the free-text reason replaces the preset one with the typed text,
                        // so commit stays disabled while the field is empty.
                        reason = mOtherReason.getText().toString();
                        onOtherReasonSelect();
                        if (selectPos != -1) {
                            reasons.get(selectPos).isChecked = false;
                            mAdapter.notifyDataSetChanged();
                        }
                        checkCommitButton();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        break;
                }
                // Returning false lets the EditText still process the touch itself.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_profile_image:
            case R.id.report_profile_image_add:
                selectReportPic();
                break;
            case R.id.report_profile_commit:
                // The button can only be pressed when checkCommitButton has enabled it, so reason
                // and picPath are non-empty here.
                reportProfile(complainedUserId, reason, picPath);
                break;
        }
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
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
        // The loading dialog is closed here as well as in loadCompleted, so the success path does
        // not rely on both being called.
        dismissLoading();
        if (requestType == REQUEST_REPORT_PROFILE) {
            BaseBean bean = (BaseBean) data;
            // Only resultCode 2202 counts as a successful report; any other code leaves the screen
            // open with no message.
            if (2202 == bean.resultCode) {
                //举报成功
                ToastUtil.showShortMessage(this, R.string.report_profile_report_succeed);
                finish();
            }
        } else if (requestType == REQUEST_REPORT_REASON_LIST) {
            ReportReasonBean reasonBean = (ReportReasonBean) data;
            // Reasons are appended only on resultCode 2201; since reasons is never cleared, each
            // successful load adds to the existing entries.
            if (reasonBean.resultCode == 2201) {
                reasons.addAll(reasonBean.dataCollection);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadDataError(int requestType, Throwable e) {
        dismissLoading();
    }

    private void reportProfile(int complainedUserId, String reason, String reportPic) {
        // The reporting user comes from locally stored user data, while the reported user comes
        // from the intent extra.
        int complainerUserId = UserDataUtils.getUserId(this);
        ReportProfileRequest request = new ReportProfileRequest(" ---- ", complainerUserId
                , complainedUserId, reason, reportPic);
        mPresenter.reportProfile(request, REQUEST_REPORT_PROFILE);
    }

    @Override
    public String getOtherReason() {
        return mOtherReason.getText().toString();
    }

    @Override
    public void onOtherReasonSelect() {
        mOtherReasonTip.setTextColor(getResources().getColor(R.color.color_353C46));
    }

    /**
     * Clearing the field also triggers textWatcher, which resets reason to the empty text and
     * rechecks the button.
     */
    @Override
    public void onOtherReasonUnSelect() {
        mOtherReasonTip.setTextColor(getResources().getColor(R.color.color_ADB1B8));
        mOtherReason.setText("");
    }

    @Override
    public void showImageLoader(Activity activity, int selectMax, int selectMode,
                                boolean isShow, boolean enablePreview, boolean enableCrop, int requestCode) {
        // Each option is passed as an intent extra to ImageSelectorActivity; the chosen paths come
        // back in onActivityResult under requestCode.
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", selectMax);
        intent.putExtra("SelectMode", selectMode);
        intent.putExtra("ShowCamera", isShow);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PHOTO_PICKER) {
            ArrayList<String> mulPaths = (ArrayList<String>) data.getSerializableExtra("outputList");
            // Only a result with exactly one path is accepted. Zero or several paths leave picPath
            // and the preview unchanged.
            if (mulPaths.size() == 1) {
                picPath = mulPaths.get(0);
                // The add button is hidden and the picture shown in its place; tapping the picture
                // opens the picker again, since both views share a click case.
                mReportPicAdd.setVisibility(View.GONE);
                mReportPic.setImageURI(FileUtils.getFileUri(this, new File(picPath)));
                checkCommitButton();
            }
        }
    }

    private void selectReportPic() {
        // The picker opens only from onFinish, after the camera permission check has completed.
        PermissionUtils.checkCameraPermission(this, new PermissionUtils.PermissionListener() {

            @Override
            public void onFinish() {
                // single picture selection mode
                showImageLoader(ReportProfileActivity.this, 1, 2, true, true, false, REQUEST_PHOTO_PICKER);
            }
        });
    }

    /**
     * Index of the checked preset reason, or -1 when none has been checked.
     */
    private int selectPos = -1;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit copies the field into reason, which makes the typed text the reason to
            // submit.
            reason = mOtherReason.getText().toString();
            checkCommitButton();
        }
    };

    /**
     * Both values must be non-null and non-empty. For example, reason "spam" with picPath null
     * disables the button; once a picture is picked, it becomes enabled.
     */
    private void checkCommitButton() {
        if (reason == null || reason.isEmpty() || picPath == null || picPath.isEmpty()) {
            mCommit.setEnabled(false);
        } else {
            mCommit.setEnabled(true);
        }
    }

    /**
     * Called from onCreate after initView, so mAdapter exists when the result arrives.
     */
    private void reportReasonList() {
        ReportReasonListRequest request = new ReportReasonListRequest(2);
        mPresenter.reportReasonList(request, REQUEST_REPORT_REASON_LIST);
    }
}
