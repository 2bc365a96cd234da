/*
 * Shows another user's profile: photos in a pager with dot indicators, basic stats, education,
 * work, address and interest tags. initView reads the target user id and an optional dating id
 * from the intent and builds three presenters. It then asks for profile data using the current
 * location; if no location is available yet, the request is retried when a location event arrives
 * on the event bus. The response callback fills the views in three passes. The bottom button
 * either accepts an existing date or opens the appointment screen, and a popup lets the user end
 * the match.
 */
package marriage.uphone.com.marriage.ui.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.radish.baselibrary.utils.LogUtils;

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
import marriage.uphone.com.marriage.mvp.presenter.iml.MessageDatingInfoPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.NearbyUserInfoPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.RelieveMatchPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IDatingHerView;
import marriage.uphone.com.marriage.mvp.view.INearbyUserInfoView;
import marriage.uphone.com.marriage.mvp.view.IRelieveMatchView;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.FlowLayout;
import marriage.uphone.com.marriage.widget.dialog.RelievingPairingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: the presenters call back into the *Correct and *Error
 * methods below with results.
 */
public class UserHomepageActivity extends MyBaseActivity implements INearbyUserInfoView, IDatingHerView, IRelieveMatchView {

    @BindView(R.id.id_vp_photo)
    ViewPager mVpPhoto;
    @BindView(R.id.id_rg_pager)
    RadioGroup mRgPager;
    @BindView(R.id.id_iv_relieve)
    ImageView mImageView;
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_tv_distance)
    TextView mTvDistance;
    @BindView(R.id.id_tv_age)
    TextView mTvAge;
    @BindView(R.id.id_iv_member)
    ImageView mIvMember;
    @BindView(R.id.id_tv_credit)
    TextView mTvCredit;
    @BindView(R.id.id_tv_similarity)
    TextView mTvSimilarity;
    @BindView(R.id.id_tv_beauty)
    TextView mTvBeauty;
    @BindView(R.id.id_tv_height)
    TextView mTvHeight;
    @BindView(R.id.id_tv_educa)
    TextView mTvEduca;
    @BindView(R.id.id_tv_work)
    TextView mTvWork;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_layout_interest)
    TextView mTvLayoutInterest;
    @BindView(R.id.id_flow_layout_interest)
    FlowLayout mFlowLayoutInterest;
    @BindView(R.id.id_tv_common_interest)
    TextView mTvCommonInterest;
    @BindView(R.id.id_flow_layout_common_interest)
    FlowLayout mFlowLayoutCommonInterest;
    @BindView(R.id.id_ll_say_hello)
    LinearLayout mLlSayHello;

    /**
     * Presenters are created in initView with this activity as their callback target.
     */
    NearbyUserInfoPresenterIml nearbyUserInfoPresenterIml;
    MessageDatingInfoPresenterIml messageDatingInfoPresenterIml;
    RelieveMatchPresenterIml relieveMatchPresenterIml;
    MyApplication myApplication;
    String nearby_user_id;
    /**
     * Set true once a profile request has been sent and never reset, so location events trigger at
     * most one request after the first successful attempt.
     */
    private boolean loadingData=false;
    private NearbyUserInfo nearbyUserInfo;
    List<String> educaList;
    /**
     * Read from the intent with a default of -1; only positive values switch the screen into
     * accept-a-date mode.
     */
    private int dating_id;

    @Override
    protected void initLayoutBefore() {
        try {
            // The translucent status bar flag is applied only on API 19 and above.
            if(Build.VERSION.SDK_INT >= 19) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_homepage;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        try {
            nearby_user_id=getIntent().getStringExtra("nearby_user_id");
            // dating_id is read before it is used to hide the unmatch icon and to choose the
            // bottom button's action.
            dating_id=getIntent().getIntExtra("dating_id",-1);

            myApplication=MyApplication.getMyApplication();
            nearbyUserInfoPresenterIml=new NearbyUserInfoPresenterIml(this,myApplication.getHttpClient(),this);
            messageDatingInfoPresenterIml=new MessageDatingInfoPresenterIml(this,myApplication.getHttpClient(),this);
            relieveMatchPresenterIml=new RelieveMatchPresenterIml(this,myApplication.getHttpClient(),this);
            if(dating_id>0){
                //隐藏解除配对按钮
                mImageView.setVisibility(View.GONE);
            }
            loadingData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs a known location because the request sends longitude and latitude. With no location
     * yet it returns without setting the flag, so the AMapLocationBus handler can try again.
     */
    private void loadingData(){
        AMapLocation aMapLocation=myApplication.getAMapLocation();
        if(aMapLocation==null){
            return;
        }
        loadingData=true;
        double latitude=aMapLocation.getLatitude();
        double longitude=aMapLocation.getLongitude();
        // Coordinates are sent as strings with longitude before latitude, in the presenter's
        // parameter order.
        nearbyUserInfoPresenterIml.nearbyUserInfo(myApplication.getUserId_2(),myApplication.getToken(),nearby_user_id,String.valueOf(longitude),String.valueOf(latitude));
    }

    @Override
    protected void initListener() {


    }

    @OnClick({R.id.id_rl_return,
            R.id.id_iv_relieve,
            R.id.id_rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_return:
                finish();
                break;
            case R.id.id_iv_relieve:
                MorePopShow();
                break;
            case R.id.id_rl_bottom:
                // With a dating id the button accepts that date through the presenter. Otherwise
                // it opens MessageLaunchAppointmentActivity with this user passed as "invitee".
                if(dating_id>0){
                    messageDatingInfoPresenterIml.datingHer(myApplication.getUserId_2(),myApplication.getToken(),nearby_user_id,dating_id+"");
                }else {

                    /**
                     * 发起约会
                     */
                    Bundle bundle=new Bundle();
                    bundle.putString("invitee",nearby_user_id);
                    UiManager.startActivity(UserHomepageActivity.this, MessageLaunchAppointmentActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Builds a small focusable popup below the unmatch icon. Choosing its single item opens a
     * confirmation dialog, and confirming sends the unmatch request for this user.
     */
    private void MorePopShow()
    {
        LayoutInflater mLayoutInflater=LayoutInflater.from(this);
        View contentView=mLayoutInflater.inflate(R.layout.layout_target_more, null,false);
        TextView getPopShow=contentView.findViewById(R.id.tv_note_delete);
        // The last argument makes the popup focusable, so touches outside it or the back key
        // dismiss it.
        PopupWindow mPopupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        getPopShow.setText("解除匹配");

        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Offset -20 shifts the popup left of the icon's edge.
        mPopupWindow.showAsDropDown(mImageView, -20, 0);

        /**
         * 解除配对的dialog
         */
        final RelievingPairingDialog relievingPairingDialog=new RelievingPairingDialog(UserHomepageActivity.this);
        // The dialog's callback arguments are ignored; any confirmation sends the same request.
        relievingPairingDialog.setCallback((type, mMessage) -> {
            relieveMatchPresenterIml.relieveMatch(myApplication.getUserId_2(),myApplication.getToken(),nearby_user_id);

        });

        // The popup is dismissed when the dialog opens, so only the dialog stays on screen.
        getPopShow.setOnClickListener(v -> {
            relievingPairingDialog.show();
            mPopupWindow.dismiss();
        });
    }

    /**
     * For each interest list, a non-empty list is shown as tags and its placeholder text is
     * hidden; an empty list shows the placeholder instead.
     */
    private void setNoteSelectedListView(){
        try {
            NearbyUserInfo.DataBean.InfoBean infoBean=nearbyUserInfo.getData().getInfo();
            List<NoteSelected> interestList=infoBean.getHobby_list();
            List<NoteSelected> commonInterestList=infoBean.getIdentical_hobby_list();

            /**
             * 共同兴趣
             */
            if (commonInterestList.size()>0){
                mTvCommonInterest.setVisibility(View.GONE);
                mFlowLayoutCommonInterest.setLables(commonInterestList,true,false);
            }else {
                mTvCommonInterest.setVisibility(View.VISIBLE);
            }

            /**
             * 兴趣
             */
            if (interestList.size()>0){
                mTvLayoutInterest.setVisibility(View.GONE);
                mFlowLayoutInterest.setLables(interestList,true,false);
            }else {
                mTvLayoutInterest.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // On any failure, such as missing data, only the common-interest placeholder is forced
            // visible; the interest section keeps whatever state it had.
            e.printStackTrace();
            mTvCommonInterest.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies profile fields into the views. Empty strings leave the layout's default text in
     * place.
     */
    private void setUserInfoView(){
        NearbyUserInfo.DataBean.InfoBean infoBean=nearbyUserInfo.getData().getInfo();
        if(StringUtils.isNotEmpty(infoBean.getNickname())){
            mTvNickname.setText(infoBean.getNickname());
        }

        double distance=infoBean.getDistance();
        // Distances under 0.01 are shown as the floor value "0.01km", so 0.004 still displays
        // 0.01km. Larger values go through numberRetainPosition with 2.
        if(distance < 0.01){
            mTvDistance.setText("0.01km");
        }else {
            mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance,2)+"km");
        }

        int age=infoBean.getAge();
        int gender=infoBean.getGender();
        // Only genders 1 and 2 set the age badge; any other value leaves the age view unchanged.
        if(gender==1){
            mTvAge.setBackground(getResources().getDrawable(R.mipmap.nan));
            mTvAge.setText(String.valueOf(age));
        }else if(gender==2){
            mTvAge.setBackground(getResources().getDrawable(R.mipmap.nv));
            mTvAge.setText(String.valueOf(age));
        }

        int credit=infoBean.getCredit();
        mTvCredit.setText("信用"+credit);

        int dating_rate=infoBean.getDating_rate();
        mTvSimilarity.setText("赴约概率"+dating_rate+"%");

        int beauty=infoBean.getBeauty();
        mTvBeauty.setText("颜值"+beauty);

        int height=infoBean.getHeight();
        mTvHeight.setText(height+"cm");

        /**
         * 是否是会员   0-普通会员  1-VIP
         */
        int vip_type=infoBean.getIs_vip();
        if(vip_type == 0){
            mIvMember.setVisibility(View.GONE);
        }else { //VIP
            mIvMember.setVisibility(View.VISIBLE);
        }
        //0-未填写 1-初中 2-高中 3-大专 4-本科 5-研究生 6-博士 7-其他
        int educa=infoBean.getEduca();
        // The education code indexes educaList directly, so code 4 shows the fifth entry. Code 0
        // leaves the view untouched. educaList must already be filled by initData when a response
        // is handled.
        if(educa>0){
            mTvEduca.setText(educaList.get(educa));
        }

        String work=infoBean.getWork();
        if(StringUtils.isNotEmpty(work)){
            mTvWork.setText(work);
        }

        String address=infoBean.getAddress();
        if(StringUtils.isNotEmpty(address)){
            mTvAddress.setText(address);
        }
    }

    private void setPhotoList(){
        // The cast assumes getPhoto_list returns an ArrayList.
        ArrayList<String> photoList= (ArrayList<String>) nearbyUserInfo.getData().getInfo().getPhoto_list();
        PhotoListPageAdapter photoListPageAdapter=new PhotoListPageAdapter(this,photoList);
        mVpPhoto.setAdapter(photoListPageAdapter);

        RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        radioParams.leftMargin = 5;
        for(int i=0;i<photoList.size();i++){
            RadioButton radio=new RadioButton(this);
            // Dots are disabled so they only show the page and cannot be tapped. Each dot's id
            // equals its page index, so check(i) selects dot i.
            radio.setEnabled(false);
            radio.setId(i);
            radio.setButtonDrawable(R.drawable.dot_selector);
            // The first dot is added without the left margin so the row starts flush.
            if(i==0){
                mRgPager.addView(radio);
            }else {
                mRgPager.addView(radio, radioParams);
            }
        }
        //设置默认第1个
        mRgPager.check(0);

        // Dot 0 is checked before this listener exists, so the first page is marked without a
        // page-change event.
        mVpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The modulo maps any page index back into the dot range; with 3 photos, page 4
                // checks dot 1.
                int value=i%photoList.size();
                mRgPager.check(value);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {
        // List order must match the numeric education codes used in setUserInfoView.
        educaList=new ArrayList<>();
        educaList.add("无");
        educaList.add("初中");
        educaList.add("高中");
        educaList.add("大专");
        educaList.add("本科");
        educaList.add("研究生");
        educaList.add("博士");
        educaList.add("其他");
    }

    /**
     * Called with the profile response. It stores the data first, because all three fill methods
     * read from this.nearbyUserInfo.
     */
    @Override
    public void nearbyUserInfoCorrect(NearbyUserInfo nearbyUserInfo) {
        this.nearbyUserInfo=nearbyUserInfo;
        setNoteSelectedListView();
        setUserInfoView();
        setPhotoList();
    }

    @Override
    public void nearbyUserInfoError(String s) {
        // A failed profile load shows the message and then closes the screen once the toast
        // callback runs.
        MyToastUtil.showMakeTextShort(this, s, () -> finish());
    }

    /**
     * On success the presenter's result is treated as the message text, and the screen closes
     * after it is shown.
     */
    @Override
    public void datingHerCorrect(Object o) {
        /**
         * 赴约成功
         */
        MyToastUtil.showMakeTextShort(this, (String) o, () -> finish());
    }

    @Override
    public void datingHerError(String s) {
        MyToastUtil.showMakeTextShort(this, s);
    }

    @Override
    public void relieveMatchCorrect(Object o) {
        // Result code 100 tells the calling screen that the match was removed before this one
        // closes.
        MyToastUtil.showMakeTextShort(this, (String) o, () -> {
            setResult(100,new Intent());
            finish();
        });
    }

    @Override
    public void relieveMatchError(String s) {
        MyToastUtil.showMakeTextShort(this, s);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * A location update starts the profile request only if none has been started yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus){
        if(!loadingData){
            loadingData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus picturePreviewBus){
        LogUtils.i("picturePreviewBus");
        // Previews are opened only while isFront is true, so an event does not open them from this
        // screen while it is not in front.
        if(isFront){
            ArrayList<String> arrayList=picturePreviewBus.getImageList();
            int position=picturePreviewBus.getPosition();
            PreviewPhotosUtlis.getInstance().previewPhotos(UserHomepageActivity.this,arrayList,position);
        }
    }
}
