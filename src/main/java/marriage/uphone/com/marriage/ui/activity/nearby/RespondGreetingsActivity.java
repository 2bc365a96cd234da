/*
 * Shows one greeting, chosen by the "nshid" intent extra, and lets the user write and send a reply
 * to it. initView reads the id and the current location, builds the presenter and requests the
 * greeting; the presenter answers through the sayHelloInfo, nearbyReplyView and nearbyReply
 * callbacks below. The screen switches between two panels: mLlReply shows the greeting, and
 * mLlReplyReply holds the reply input, which opens after nearbyReplyViewCorrect and closes through
 * the reply-return view. Location comes from MyApplication and is refreshed from event-bus posts,
 * which is why registerEventBus returns true.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.radish.baselibrary.utils.LogUtils;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.entitiy.NearbyReplyView;
import marriage.uphone.com.marriage.entitiy.SayHelloInfo;
import marriage.uphone.com.marriage.mvp.presenter.iml.NearbySayHelloInfoPresenterIml;
import marriage.uphone.com.marriage.mvp.view.INearbySayHelloInfoView;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.EditTextContainsEmojiUtils;
import marriage.uphone.com.marriage.utils.LocationUtlis;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 回应问候 操作界面
* */
public class RespondGreetingsActivity extends MyBaseActivity implements INearbySayHelloInfoView {

    MyApplication myApplication;
    /**
     * Greeting id taken from the intent; it is 0 when the extra is absent, and every presenter
     * request sends it as a string.
     */
    int nshid;
    NearbySayHelloInfoPresenterIml nearbySayHelloInfoPresenterIml;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_iv_head_photo)
    ImageView mIvHeadPhoto;
    @BindView(R.id.id_iv_reply_head_photo)
    ImageView mIvReplyHeadPhoto;
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_tv_age)
    TextView mTvAge;
    @BindView(R.id.id_iv_member)
    ImageView mIvVip;
    @BindView(R.id.id_tv_distance)
    TextView mTvDistance;
    @BindView(R.id.id_tv_credit)
    TextView mTvCredit;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.id_rl_input_reply)
    RelativeLayout mLlReplyReply;
    @BindView(R.id.id_tv_reply)
    TextView mTvReply;
    @BindView(R.id.id_btn_send)
    Button mTvSend;
    @BindView(R.id.id_tv_reply_nickname)
    TextView mTvReplyNickname;
    @BindView(R.id.id_et_reply_input_news)
    EditText mEtReplyInputNews;

    /**
     * Last known location, read once in initView and replaced on each AMapLocationBus event; the
     * distance text is computed from it.
     */
    private AMapLocation aMapLocation;
    /**
     * Stays null until sayHelloInfoCorrect runs; preview checks it before opening the photo
     * viewer.
     */
    private SayHelloInfo sayHelloInfo;
    private boolean loadingData = false;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_respond_greetings;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        // Must run before the request below, which sends nshid.
        nshid=getIntent().getIntExtra("nshid",0);

        myApplication=MyApplication.getMyApplication();
        aMapLocation=myApplication.getAMapLocation();
        // This activity is the INearbySayHelloInfoView that receives every result callback further
        // down.
        nearbySayHelloInfoPresenterIml=new NearbySayHelloInfoPresenterIml(this,myApplication.getHttpClient(),this);
        // The result arrives later through sayHelloInfoCorrect or sayHelloInfoError.
        nearbySayHelloInfoPresenterIml.sayHelloInfo(String.valueOf(nshid));
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("回复");
    }

    @Override
    protected void initListener() {
        /* edittext 设置不能输入表情包*/
        new EditTextContainsEmojiUtils().initEditText(mEtReplyInputNews);
    }

    @Override
    protected void initData() {
    }


    /**
     * Both head photos open the same preview. id_iv_return closes the screen, while
     * id_iv_reply_return only switches from the reply panel back to the greeting panel.
     */
    @OnClick({R.id.id_iv_head_photo,R.id.id_iv_return,R.id.id_tv_reply,R.id.id_btn_send,R.id.id_iv_reply_head_photo,R.id.id_iv_reply_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_head_photo:
            case R.id.id_iv_reply_head_photo:
                preview();
                break;
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_iv_reply_return:
                mLlReplyReply.setVisibility(View.GONE);
                mLlReply.setVisibility(View.VISIBLE);
                break;
            case R.id.id_tv_reply:
                reply();
                break;
            case R.id.id_btn_send:
                send();
                break;
            default:
                break;
        }
    }

    private void preview() {
        //预览照片
        if (sayHelloInfo == null) {
            return;
        }
        ArrayList<String> imgUrls=new ArrayList<>();
        // The list holds only the sender's head photo, so index 0 opens that photo.
        imgUrls.add(sayHelloInfo.getData().getInfo().getUser().getHead_photo());
        PreviewPhotosUtlis.getInstance().previewPhotos(this,imgUrls,0);
    }

    private void reply() {
        // Does not switch panels itself; nearbyReplyViewCorrect opens the input panel once the
        // presenter answers.
        nearbySayHelloInfoPresenterIml.nearbyReplyView(String.valueOf(nshid));
    }

    private void send() {
        String mEtReplyInputMsg = mEtReplyInputNews.getText().toString();
        // Empty input stops here with a toast, before any request is made.
        if (StringUtils.isEmpty(mEtReplyInputMsg)) {
            MyToastUtil.showMakeTextShort(this, "回复内容不能为空");
            return;
        }
        nearbySayHelloInfoPresenterIml.nearbyReply(myApplication.getUserId_2(),myApplication.getToken(),String.valueOf(nshid),mEtReplyInputMsg);
        // Disabled after the request so a second tap cannot send the reply twice;
        // nearbyReplyCorrect and nearbyReplyError both enable it again.
        mTvSend.setEnabled(false);
    }

    @Override
    public void sayHelloInfoCorrect(SayHelloInfo sayHelloInfo) {
        /*
        * 加载问候信息 ： 问候信息内容 、用户昵称、头像、vip、年龄、性别、距离、信誉值
        * */
        this.sayHelloInfo=sayHelloInfo;

        SayHelloInfo.DataBean.InfoBean infoBean=sayHelloInfo.getData().getInfo();
        SayHelloInfo.DataBean.InfoBean.UserBean  userBean=infoBean.getUser();

        if (StringUtils.isNotEmpty(infoBean.getContent())) {
            mTvContent.setText(infoBean.getContent());
        }
        int gender = userBean.getGender();
        int age = userBean.getAge();
        // Only gender 1 and 2 set the background icon and the age text; any other value leaves the
        // age view as it was.
        if (gender == 1) {
            mTvAge.setBackground(getResources().getDrawable(R.mipmap.nan));
            mTvAge.setText(String.valueOf(age));
        } else if (gender == 2) {
            mTvAge.setBackground(getResources().getDrawable(R.mipmap.nv));
            mTvAge.setText(String.valueOf(age));
        }
        /*头像*/
        if (StringUtils.isNotEmpty(userBean.getHead_photo())) {
            // The same photo fills the head views of both panels, so the reply panel already has
            // one before nearbyReplyViewCorrect may replace it.
            ImageLoaderManager.loadRoundImage(this, userBean.getHead_photo(), mIvHeadPhoto, 200);
            ImageLoaderManager.loadRoundImage(this, userBean.getHead_photo(), mIvReplyHeadPhoto, 200);
        }
         /*昵称*/
        if (StringUtils.isNotEmpty(userBean.getNickname())) {
            mTvNickname.setText(userBean.getNickname());
            mTvReplyNickname.setText(userBean.getNickname());
        }
        /* vip */
        if (userBean.getIs_vip()==0){
            mIvVip.setVisibility(View.GONE);
        }else {
            mIvVip.setVisibility(View.VISIBLE);
        }
        /*距离*/
        double currentlatitude = aMapLocation.getLatitude();
        double currentlongitude = aMapLocation.getLongitude();
        // Distance in km between the current location and the greeting's stored lat/lon.
        double distance =  LocationUtlis.DistanceOfTwoPointsKm(currentlatitude, currentlongitude, infoBean.getLat(), infoBean.getLon());
        // Values below 0.01 are shown as "0.01km"; for example, 0.004 is displayed as 0.01km.
        // Larger values go through numberRetainPosition with 2, and "km" is appended.
        if (distance<0.01){
            mTvDistance.setText("0.01km");
        }else {
            mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance,2) + "km");
        }
        LogUtils.i(distance+"");
        int credit = userBean.getCredit();
        // A credit of 0 leaves the credit text as the layout set it.
        if (credit!=0){
            mTvCredit.setText("信誉值"+credit);
        }
    }

    @Override
    public void sayHelloInfoError(String msg) {
        MyToastUtil.showMakeTextShort(this,msg);
           }

    /*获取回复对象的信息答复*/
    @Override
    public void nearbyReplyViewCorrect(NearbyReplyView nearbyReplyView) {
        // Switches to the input panel, then overwrites the reply head photo and nickname only with
        // non-empty values; otherwise the sender's values from sayHelloInfoCorrect stay in place.
        mLlReplyReply.setVisibility(View.VISIBLE);
        mLlReply.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(nearbyReplyView.getData().getHead_photo())){
            ImageLoaderManager.loadRoundImage(this, nearbyReplyView.getData().getHead_photo(), mIvReplyHeadPhoto, 200);
        }
        if (StringUtils.isNotEmpty(nearbyReplyView.getData().getNickname())){
            mTvReplyNickname.setText(nearbyReplyView.getData().getNickname());
        }
    }

    @Override
    public void nearbyReplyViewError(String msg) {
        MyToastUtil.showMakeTextShort(this,msg);
    }

    /*答复发送成功*/
    @Override
    public void nearbyReplyCorrect(Object  o) {
        // The result is cast to String and shown as the toast text; the lambda passed with it
        // finishes the activity when MyToastUtil calls it.
        MyToastUtil.showMakeTextShort(this, (String) o, () -> finish());
        mTvSend.setEnabled(true);
    }

    /*答复发送失败*/
    @Override
    public void nearbyReplyError(String msg) {
        MyToastUtil.showMakeTextShort(this,msg);
        mTvSend.setEnabled(true);
    }

    /**
     * Runs on the main thread and only reloads the field, so a distance already on screen is not
     * recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        aMapLocation=myApplication.getAMapLocation();
    }
}
