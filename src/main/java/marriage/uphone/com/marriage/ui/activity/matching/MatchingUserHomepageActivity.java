/*
 * Shows the profile of one matched nearby user and returns the viewer's like or dislike choice to
 * the caller. initView reads the target user id from the intent and builds the presenter, then
 * loadingData sends the request with the location stored in the application. If no location is
 * stored yet, the AMapLocationBus handler retries once one arrives, and the loadingData flag stops
 * later location events from sending the request again. The presenter answers through
 * nearbyUserInfoCorrect, which stores the response and fills the interest tags, profile fields and
 * photo pager in turn, or through nearbyUserInfoError, which shows a toast and closes the screen.
 */
package marriage.uphone.com.marriage.ui.activity.matching;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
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
import marriage.uphone.com.marriage.widget.FlowLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 匹配用户主页
 */
public class MatchingUserHomepageActivity extends MyBaseActivity implements INearbyUserInfoView {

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
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_similarity)
    TextView mTvSimilarity;
    @BindView(R.id.id_tv_beauty)
    TextView mTvBeauty;
    @BindView(R.id.id_vp_photo)
    ViewPager mVpPhoto;
    @BindView(R.id.id_rg_pager)
    RadioGroup mRgPager;

    /**
     * Current photo page, shared by the first dot check in setPhotoList and by the page listener;
     * it is also a RadioButton id, since each dot's id is its photo index.
     */
    int position = 0;  // 照片索引
    private NearbyUserInfo nearbyUserInfo;
    /**
     * Face-match percentage from the "similarity" intent extra, 0 when absent; in setUserInfoView
     * it chooses between the match text and the dating-rate text.
     */
    private int similarity;

    NearbyUserInfoPresenterIml nearbyUserInfoPresenterIml;
    MyApplication myApplication;

    String nearby_user_id;
    /**
     * Set true once a request has been sent so later location events do not repeat it; stays false
     * while no location is known.
     */
    private boolean loadingData = false;

    @Override
    protected void initLayoutBefore() {
        //较低版本-沉浸式状态栏
        //4.4
        if (Build.VERSION.SDK_INT >= 19) {
            // Lets the layout draw under the status bar on API 19 and above; older versions keep
            // the opaque bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_matching_user_homepage;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        try {

            nearby_user_id = getIntent().getStringExtra("nearby_user_id");
            myApplication = MyApplication.getMyApplication();
            nearbyUserInfoPresenterIml = new NearbyUserInfoPresenterIml(this, myApplication.getHttpClient(), this);

            // similarity is only read from the intent inside loadingData, which runs after this
            // check, so here it is still 0 and the text is cleared; setUserInfoView sets the final
            // text once data arrives.
            if (similarity > 0) {
                mTvSimilarity.setText("夫妻相匹配:" + similarity + "%");
            } else {
                mTvSimilarity.setText("");
            }

            loadingData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadingData() {
        AMapLocation aMapLocation = myApplication.getAMapLocation();
        // Without a location the request is skipped and the flag stays false, so the next
        // AMapLocationBus event tries again.
        if (aMapLocation == null) {
            return;
        }
        // Set before the request is sent so a location event arriving meanwhile does not send a
        // second one.
        loadingData = true;
        double longitude = aMapLocation.getLongitude();
        double latitude = aMapLocation.getLatitude();
        // Coordinates go out as String.valueOf text, e.g. 116.4 becomes "116.4".
        nearbyUserInfoPresenterIml.nearbyUserInfo(myApplication.getUserId_2(), myApplication.getToken(), nearby_user_id, String.valueOf(longitude), String.valueOf(latitude));
        // A missing extra gives 0, which makes setUserInfoView show the dating rate instead of the
        // match text.
        similarity = getIntent().getIntExtra("similarity", 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        try {
            // The index is the server's educa code: 1 shows 初中 and 4 shows 本科, while 0 is skipped
            // by setUserInfoView. The list must be filled before a response reaches
            // setUserInfoView.
            educaList = new ArrayList<>();
            educaList.add("无");
            educaList.add("初中");
            educaList.add("高中");
            educaList.add("大专");
            educaList.add("本科");
            educaList.add("研究生");
            educaList.add("博士");
            educaList.add("其他");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The return button finishes without setting a result, so the caller gets the default canceled
     * result rather than code 100.
     */
    @OnClick({R.id.id_iv_matching_dislike, R.id.id_iv_matching_like, R.id.id_rl_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_matching_dislike:
                matchingDislike();
                break;
            case R.id.id_iv_matching_like:
                matchingLike();
                break;
            case R.id.id_rl_return:
                finish();
                break;
        }
    }

    private void matchingDislike() {
        try {
            Intent intent = new Intent();
            // is_like_me 1 marks a dislike; since both choices use result code 100, the caller
            // tells them apart only by this extra.
            intent.putExtra("is_like_me", 1);
            setResult(100, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like returns result code 100 with is_like_me 2.
     */
    private void matchingLike() {
        try {
            Intent intent = new Intent();
            intent.putExtra("is_like_me", 2);
            setResult(100, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNoteSelectedListView() {
        try {
            NearbyUserInfo.DataBean.InfoBean info = nearbyUserInfo.getData().getInfo();
            List<NoteSelected> hobbyList = info.getHobby_list();
            List<NoteSelected> commonInterestList = info.getIdentical_hobby_list();
            // A non-empty list hides the placeholder text and fills the tags; an empty list shows
            // the placeholder and leaves the tags as they were.
            if (commonInterestList.size() > 0) {
                mTvCommonInterest.setVisibility(View.GONE);
                mFlowLayoutCommonInterest.setLables(commonInterestList, true, false);
            } else {
                mTvCommonInterest.setVisibility(View.VISIBLE);
            }
            if (hobbyList.size() > 0) {
                mTvLayoutInterest.setVisibility(View.GONE);
                mFlowLayoutInterest.setLables(hobbyList, true, false);
            } else {
                mTvLayoutInterest.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // A null info or list lands here, and only the common-interest placeholder is shown;
            // the other placeholder keeps its previous visibility.
            e.printStackTrace();
            mTvCommonInterest.setVisibility(View.VISIBLE);
        }
    }

    private void setUserInfoView() {
        try {
            NearbyUserInfo.DataBean.InfoBean info = nearbyUserInfo.getData().getInfo();
            if (StringUtils.isNotEmpty(info.getNickname())) {
                mTvNickname.setText(info.getNickname());
            }
            double distance = info.getDistance();
            // Distances below 0.01 show the floor value, so 0.004 reads "0.01km", never "0km";
            // larger values go through numberRetainPosition with 2.
            if (distance < 0.01) {
                mTvDistance.setText("0.01km");
            } else {
                mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance, 2) + "km");
            }

            int age = info.getAge();
            int gender = info.getGender();
            // Gender 1 and 2 pick the background and text; any other value leaves the age view as
            // laid out.
            if (gender == 1) {
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            } else if (gender == 2) {
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            }

            int credit = info.getCredit();
            mTvCredit.setText("信用" + credit);

            int datingRate = info.getDating_rate();
            // A positive similarity wins, so 85 shows "夫妻相匹配度:85%"; otherwise the dating rate
            // shows, e.g. "赴约概率60%".
            if (similarity > 0) {
                mTvSimilarity.setText("夫妻相匹配度:" + similarity + "%");
            } else {
                mTvSimilarity.setText("赴约概率" + datingRate + "%");
            }


            int beauty = info.getBeauty();
            mTvBeauty.setText("颜值" + beauty);

            int height = info.getHeight();
            mTvHeight.setText(height + "cm");

            int is_vip = info.getIs_vip();
            // Only 0 hides the member icon; every other value shows it.
            if (is_vip == 0) {
                mIvMember.setVisibility(View.GONE);
            } else {
                mIvMember.setVisibility(View.VISIBLE);
            }
            int educa = info.getEduca();
            // Code 0 leaves the education view as laid out; a code past index 7 throws, and the
            // catch below then skips work and address as well.
            if (educa > 0) {
                mTvEduca.setText(educaList.get(educa));
            }
            // Empty work or address keeps the layout's text rather than clearing it.
            if (StringUtils.isNotEmpty(info.getWork())) {
                mTvWork.setText(info.getWork()); // 工作
            }
            if (StringUtils.isNotEmpty(info.getAddress())) {
                mTvAddress.setText(info.getAddress());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    List<String> educaList;

    /**
     * 解析照片列表
     */
    private void setPhotoList() {
        try {
            // The same raw list backs the adapter, the number of dots and the modulo in the page
            // listener.
            ArrayList photoList = (ArrayList) nearbyUserInfo.getData().getInfo().getPhoto_list();
            PhotoListPageAdapter photoListPageAdapter = new PhotoListPageAdapter(this, photoList);
            mVpPhoto.setAdapter(photoListPageAdapter);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is in pixels and goes on every dot but the first, which is added with
            // default params so the row starts flush.
            params.leftMargin = 5;
            for (int i = 0; i < photoList.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                // 把RadioButton设为不可用，这样点击的时候就没有反映了，纯粹是一个展示用的而已。
                radioButton.setEnabled(false);
                // The dot id equals the photo index, so check(position) selects a dot by page
                // number.
                radioButton.setId(i);
                //android:button 属性的默认值为 @android:drawable/btn_radio
                radioButton.setButtonDrawable(R.drawable.dot_selector);
                if (i == 0) {
                    mRgPager.addView(radioButton);
                } else {
                    mRgPager.addView(radioButton, params);
                }
            }
            mRgPager.check(position);
            mVpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The modulo keeps the dot index in range: with 3 photos, page 4 gives 1.
                    position = i % photoList.size(); // i%3  0%3=0  1%3=1 2%3=2  3%3=0   4%3=1  5%3=2
                    mRgPager.check(position);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void nearbyUserInfoCorrect(NearbyUserInfo nearbyUserInfo) {
        try {
            // Stored first because the three setters below read this field instead of taking an
            // argument; each catches its own errors, so a failure in one still lets the next run.
            this.nearbyUserInfo = nearbyUserInfo;
            // 解析兴趣列表
            setNoteSelectedListView();
            // 设置用户信息
            setUserInfoView();
            // 照片链表
            setPhotoList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void nearbyUserInfoError(String message) {
        // finish is passed as the toast's callback, so the screen closes from that callback rather
        // than at once.
        MyToastUtil.showMakeTextShort(this, message, () -> {
            finish();
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus picturePreviewBus) {
        // Previews open only while isFront is true, so events posted while this screen is in the
        // background are dropped.
        if (isFront) {
            ArrayList<String> imageList = picturePreviewBus.getImageList();
            // This local is the preview's start index and hides the photo-page field of the same
            // name.
            int position = picturePreviewBus.getPosition();
            PreviewPhotosUtlis.getInstance().previewPhotos(this, imageList, position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        // The event's own location is unused; once a request has been sent, further events do
        // nothing.
        if (!loadingData) {
            loadingData();
        }
    }
}
