/*
 * Shows a nearby user's profile: tags, basic details and a photo pager. The profile request needs
 * the current location, so loadingData sends it only when MyApplication already holds an
 * AMapLocation. Otherwise it waits for an AMapLocationBus event to try again, and the loadingData
 * flag keeps this to one request. A successful reply is stored in nearbyUserInfo and then drawn by
 * three helpers that all read that field. A failed reply shows a toast and closes the screen.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PhotoListPageAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.NearbyUserInfo;
import marriage.uphone.com.marriage.entitiy.NoteSelected;
import marriage.uphone.com.marriage.mvp.presenter.iml.NearbyUserInfoPresenterIml;
import marriage.uphone.com.marriage.mvp.view.INearbyUserInfoView;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.FlowLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile page of a nearby user ("nearby_user_id" extra, "similarity" in percent). The bottom bar
 * opens SayHelloActivity to greet this user.
 */
public class NearbyUserHomepageActivity extends MyBaseActivity implements INearbyUserInfoView {

    @BindView(R.id.id_flow_layout_common_interest)
    FlowLayout mFlowLayoutCommonInterest;
    @BindView(R.id.id_flow_layout_interest)
    FlowLayout mFlowLayoutInterest;
    @BindView(R.id.id_tv_common_interest)
    TextView mTvCommonInterest;
    @BindView(R.id.id_tv_layout_interest)
    TextView mTvLayoutInterest;
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_tv_distance)
    TextView mTvDistance;
    @BindView(R.id.id_tv_age)
    TextView mTvAge;
    @BindView(R.id.id_iv_member)
    ImageView mIvMember;
    @BindView(R.id.id_tv_height)
    TextView mTvHeight;
    @BindView(R.id.id_tv_credit)
    TextView mTvCredit;
    @BindView(R.id.id_tv_educa)
    TextView mTvEduca;
    @BindView(R.id.id_tv_work)
    TextView mTvWork;
    @BindView(R.id.id_tv_similarity)
    TextView mTvSimilarity;
    @BindView(R.id.id_tv_beauty)
    TextView mTvBeauty;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_iv_say_hello)
    ImageView mIvSayHello;
    @BindView(R.id.id_vp_photo)
    ViewPager mVpPhoto;
    @BindView(R.id.id_rg_pager)
    RadioGroup mRgPager;

    NearbyUserInfoPresenterIml nearbyUserInfoPresenterIml;
    MyApplication myApplication;
    String nearby_user_id;
    /**
     * Match percentage passed in by the caller. A value of 0, which is also the default when the
     * extra is absent, switches the label to the dating rate instead.
     */
    private int similarity;
    /**
     * Set once the profile request is sent, so later location events do not send it again.
     */
    private boolean loadingData = false;
    /**
     * Holds the last successful reply. It is null until nearbyUserInfoCorrect runs, and the view
     * helpers read it without checking.
     */
    private NearbyUserInfo nearbyUserInfo;
    /**
     * Indexed by the educa code: 1 初中 … 7 其他.
     */
    private final List<String> educaList = Arrays.asList("无", "初中", "高中", "大专", "本科", "研究生", "博士", "其他");

    @Override
    protected void initLayoutBefore() {
        // The translucent status flag is applied only from API 19 on, so older devices keep an
        // opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_nearby_user_homepage;
    }

    @Override
    protected void initBundle() {
        nearby_user_id = getIntent().getStringExtra("nearby_user_id");
        similarity = getIntent().getIntExtra("similarity", 0);
    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        nearbyUserInfoPresenterIml = new NearbyUserInfoPresenterIml(this, myApplication.getHttpClient(), this);
        // Without a location yet, the AMapLocationBus handler sends the request later.
        loadingData();
    }

    private void loadingData() {
        // The location is read fresh on each call, so a retry uses whatever fix is stored at that
        // moment.
        AMapLocation aMapLocation = myApplication.getAMapLocation();
        if (aMapLocation == null) {
            // Returns without setting the flag, which leaves the request to the next
            // AMapLocationBus event.
            return;
        }
        loadingData = true;
        // Arguments go as user id, token and target user id, then longitude before latitude, both
        // as decimal strings.
        nearbyUserInfoPresenterIml.nearbyUserInfo(myApplication.getUserId_2(), myApplication.getToken(), nearby_user_id, String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.id_rl_return, R.id.id_rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_return:
                finish();
                break;
            case R.id.id_rl_bottom:
                // Only the target user's id is handed to the greeting screen.
                Bundle bundle = new Bundle();
                bundle.putString("nearby_user_id", nearby_user_id);
                UiManager.startActivity(this, SayHelloActivity.class, bundle);
                break;
        }
    }

    /**
     * The text beside each tag list shows only when that list is empty.
     */
    private void setNoteSelectedListView() {
        try {
            // Any exception in this block, such as a missing info object or a null list, lands in
            // the catch. The catch shows only the common-interest hint and leaves the other views
            // as they were.
            NearbyUserInfo.DataBean.InfoBean infoBean = nearbyUserInfo.getData().getInfo();
            List<NoteSelected> interestList = infoBean.getHobby_list();
            List<NoteSelected> commonInterestList = infoBean.getIdentical_hobby_list();
            if (commonInterestList.size() > 0) {
                mTvCommonInterest.setVisibility(View.GONE);
                mFlowLayoutCommonInterest.setLables(commonInterestList, true, false);
            } else {
                mTvCommonInterest.setVisibility(View.VISIBLE);
            }
            if (interestList.size() > 0) {
                mTvLayoutInterest.setVisibility(View.GONE);
                mFlowLayoutInterest.setLables(interestList, true, false);
            } else {
                mTvLayoutInterest.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvCommonInterest.setVisibility(View.VISIBLE);
        }
    }

    private void setUserInfoView() {
        NearbyUserInfo.DataBean.InfoBean infoBean = nearbyUserInfo.getData().getInfo();
        if (StringUtils.isNotEmpty(infoBean.getNickname())) {
            mTvNickname.setText(infoBean.getNickname());
        }
        double distance = infoBean.getDistance();
        // Distances under 0.01 are clamped, so 0.004 shows as "0.01km" rather than as zero.
        if (distance < 0.01) {
            mTvDistance.setText("0.01km");
        } else {
            // Larger values go through BigDecimalUtlis with 2 as the place count, and "km" is
            // appended afterwards.
            mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance, 2) + "km");
        }
        int gender = infoBean.getGender();
        // Gender 1 gets the nan badge and gender 2 the nv badge; any other value leaves the age
        // view with its layout text and background.
        if (gender == 1) {
            mTvAge.setBackground(getResources().getDrawable(R.mipmap.nan));
            mTvAge.setText(String.valueOf(infoBean.getAge()));
        } else if (gender == 2) {
            mTvAge.setBackground(getResources().getDrawable(R.mipmap.nv));
            mTvAge.setText(String.valueOf(infoBean.getAge()));
        }
        mTvCredit.setText("信用" + infoBean.getCredit());
        // With similarity 85 the label reads "夫妻相匹配度:85%"; with 0 it shows the server's dating
        // rate instead.
        if (similarity > 0) {
            mTvSimilarity.setText("夫妻相匹配度:" + similarity + "%");
        } else {
            mTvSimilarity.setText("赴约概率" + infoBean.getDating_rate() + "%");
        }
        mTvBeauty.setText("颜值" + infoBean.getBeauty());
        mTvHeight.setText(infoBean.getHeight() + "cm");
        // An is_vip value of 0 hides the member icon; any other value shows it.
        mIvMember.setVisibility(infoBean.getIs_vip() == 0 ? View.GONE : View.VISIBLE);
        int educa = infoBean.getEduca();
        // Codes 1 to 7 index educaList directly, so 4 gives "本科"; a code of 0 or below keeps the
        // layout's text.
        if (educa > 0) {
            mTvEduca.setText(educaList.get(educa));
        }
        // Empty work or address strings leave whatever text the layout already holds.
        if (StringUtils.isNotEmpty(infoBean.getWork())) {
            mTvWork.setText(infoBean.getWork());
        }
        if (StringUtils.isNotEmpty(infoBean.getAddress())) {
            mTvAddress.setText(infoBean.getAddress());
        }
    }

    private void setPhotoList() {
        // The cast succeeds only when the reply's photo list is an ArrayList.
        ArrayList<String> photoList = (ArrayList<String>) nearbyUserInfo.getData().getInfo().getPhoto_list();
        mVpPhoto.setAdapter(new PhotoListPageAdapter(this, photoList));
        RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // The 5 px left margin goes on every dot except the first, so the row of dots starts
        // flush.
        radioParams.leftMargin = 5;
        for (int i = 0; i < photoList.size(); i++) {
            // One disabled dot per photo; its id is the page index, so check(i) marks page i.
            RadioButton radio = new RadioButton(this);
            radio.setEnabled(false);
            radio.setId(i);
            radio.setButtonDrawable(R.drawable.dot_selector);
            if (i == 0) {
                mRgPager.addView(radio);
            } else {
                mRgPager.addView(radio, radioParams);
            }
        }
        // Page 0 is shown first, so its dot is checked up front; the listener fires only on later
        // page changes.
        mRgPager.check(0);
        mVpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The modulo keeps the dot index inside the photo count; with 3 photos, page 4
                // would mark dot 1.
                mRgPager.check(i % photoList.size());
            }
        });
    }

    @Override
    public void nearbyUserInfoCorrect(NearbyUserInfo nearbyUserInfo) {
        // The field is set first because all three helpers read it. The tag lists are drawn before
        // the details and the photos.
        this.nearbyUserInfo = nearbyUserInfo;
        setNoteSelectedListView();
        setUserInfoView();
        setPhotoList();
    }

    @Override
    public void nearbyUserInfoError(String s) {
        // finish is handed to the toast as its callback rather than called directly here.
        MyToastUtil.showMakeTextShort(this, s, () -> finish());
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        // Location events keep arriving after the request is sent; the flag turns them into
        // no-ops.
        if (!loadingData) {
            loadingData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus picturePreviewBus) {
        // Other open screens receive the same event; only the one in front previews.
        if (isFront) {
            PreviewPhotosUtlis.getInstance().previewPhotos(this, picturePreviewBus.getImageList(), picturePreviewBus.getPosition());
        }
    }
}
