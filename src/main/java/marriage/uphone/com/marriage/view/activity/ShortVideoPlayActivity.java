/*
 * Plays a short video full screen with TXLivePlayer and lets a signed-in viewer like it or send it
 * a gift. onCreate sets the window flags, binds SocketService, reads the video path, cover and an
 * optional VideoBean from the intent, configures the player and starts playback. Player events
 * toggle the spinner and cover and close the screen when playback ends. Likes go through
 * ShortVideoPlayPresenter and return in loadDataSucceed. Gifts go through the bound socket, and
 * its ack updates the gift total, the buyer's balance, an animation and an instant message on the
 * main thread. Lifecycle callbacks pause, resume and release the view and player.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.anim.ShowAnmation;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.presenter.ShortVideoPlayPresenter;
import marriage.uphone.com.marriage.request.VideoPraiseRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.service.SocketServiceConnection;
import marriage.uphone.com.marriage.utils.GiftDialogUtil;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IShortVideoPlayView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoPlayActivity extends BaseActivity implements View.OnClickListener,IShortVideoPlayView,ITXLivePlayListener{
    /**
     * Tags the like request so loadDataSucceed can tell its response apart from others.
     */
    private static int REQUEST_VIDEO_PRAISE=3;
    private ProgressBar mProgress;
    private SimpleDraweeView mVideoCover;
    private TXCloudVideoView mVideoView;

    /**
     * Bound in onCreate and unbound in onDestroy; sendGift reaches the socket through its binder.
     */
    protected SocketServiceConnection connection;

    private TXLivePlayer mTXLivePlayer = null;
    private TXLivePlayConfig mTXPlayConfig = null;
    private String mVideoPath, mVideoCoverPath;
    private VideoBean videoBean=null;
    /**
     * Intent extra key for a serialized VideoBean. Without it the counters stay hidden, and liking
     * and gifting do nothing because both check for a null bean.
     */
    public static final String VIDEO_BEAN="VIDEO_BEAN";
    private ShortVideoPlayPresenter presenter=new ShortVideoPlayPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 防止手机屏幕自动熄灭
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 去掉标题栏和状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_short_video_play);

        connection = new SocketServiceConnection();
        Intent intent = new Intent(this, SocketService.class);
        // BIND_AUTO_CREATE starts SocketService if it is not already running.
        bindService(intent, connection, Service.BIND_AUTO_CREATE);
        // The order matters: initView fills the views initData writes to, and initData creates the
        // player and config that startPlay uses.
        initView();
        initData();
        startPlay();
    }

    private void initView(){
        mVideoCover= (SimpleDraweeView) findViewById(R.id.short_video_play_cover);
        mVideoView = (TXCloudVideoView) findViewById(R.id.short_video_view);
        mProgress = (ProgressBar)findViewById(R.id.short_video_play_progress);
        findViewById(R.id.short_video_play_back).setOnClickListener(this);
        short_video_like_state=findViewById(R.id.short_video_like_state);
        short_video_gift_view=findViewById(R.id.short_video_gift_view);
        short_video_like_state.setOnClickListener(this);
        short_video_gift_view.setOnClickListener(this);
        short_video_like_number=findViewById(R.id.short_video_like_number);
        short_video_gift_number=findViewById(R.id.short_video_gift_number);
        short_video_number_view=findViewById(R.id.short_video_number_view);
    }

    private void initData(){
        // The extras "path" and "coverpath" hold the stream startPlay opens and the image shown
        // until playback begins.
        mVideoPath = getIntent().getStringExtra("path");
        mVideoCoverPath=getIntent().getStringExtra("coverpath");
        try {
            videoBean= (VideoBean) getIntent().getSerializableExtra(VIDEO_BEAN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(videoBean!=null) {
            short_video_number_view.setVisibility(View.VISIBLE);
            // Both counters are formatted with StringUtils.getThousandString when the screen
            // opens.
            short_video_like_number.setText(StringUtils.getThousandString(videoBean.praiseTimes));
            short_video_gift_number.setText(StringUtils.getThousandString(videoBean.rewardTotalMoney));
            // The like button is cleared first and selected only when isPriase is 1.
            short_video_like_state.setSelected(false);
            if(videoBean.isPriase==1){
                short_video_like_state.setSelected(true);
            }
        }
        // The cover is set only for a non-empty path; it stays on screen until the first progress
        // event hides it.
        if(mVideoCoverPath!=null&&!mVideoCoverPath.isEmpty()) {
            mVideoCover.setImageURI(mVideoCoverPath);
        }

        mTXLivePlayer = new TXLivePlayer(this);
        // The player keeps up to 10 cached items in the app's private files directory.
        mTXPlayConfig = new TXLivePlayConfig();
        // 设置自动调整 Buffer
        mTXPlayConfig.setAutoAdjustCacheTime(true);
        // 配置播放器本地缓存目录
        mTXPlayConfig.setCacheFolderPath(getFilesDir().getAbsolutePath());
        // 设置点播缓存个数
        mTXPlayConfig.setMaxCacheItems(10);
    }

    private void startPlay() {
        mTXLivePlayer.setPlayerView(mVideoView);
        mTXLivePlayer.setPlayListener(this);
        // 关闭硬件解码
        mTXLivePlayer.enableHardwareDecode(false);
        // A non-zero start result is only logged; no message appears and the spinner stays until
        // an event arrives.
        mTXLivePlayer.setRenderRotation(0);
        mTXLivePlayer.setConfig(mTXPlayConfig);
        int result = mTXLivePlayer.startPlay(mVideoPath, 6);
        if (result != 0) {
            // 根据返回值打印结果
            Log.i("ABC", "result:" + result);
        }
    }

    /**
     * Detaches the listener first so onPlayEvent cannot fire, and call finish again, while the
     * player stops. clearLastFrame chooses whether the last frame stays on the view.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * A null bean returns without a request; otherwise the id is sent as a string and the result
     * arrives in loadDataSucceed.
     */
    public void praiseVideo(VideoBean videoBean){
        if(videoBean==null){
            return;
        }
        VideoPraiseRequest request=new VideoPraiseRequest(""+videoBean.id,0);
        presenter.praiseVideo(request,REQUEST_VIDEO_PRAISE);
    }

    private void intentToLoginActivity() {
        Intent intent = new Intent(this, LoginHomeActivity.class);
        startActivity(intent);
    }

    /**
     * A null or empty session opens the login screen and returns false, so the click that called
     * it does nothing else.
     */
    private boolean checkLoginStatus() {
        String session = UserDataUtils.getSession(this);
        if (session == null || session.isEmpty()) {
            intentToLoginActivity();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.short_video_like_state:
                if(checkLoginStatus()) {
                    praiseVideo(videoBean);
                }
                break;
            case R.id.short_video_gift_view:
                if(checkLoginStatus()) {
                    // 只有普通用户可以给他人的短视频送礼
                    if(videoBean != null && videoBean.userId != UserDataUtils.getUserId(ShortVideoPlayActivity.this)
                            && UserDataUtils.getUserType(ShortVideoPlayActivity.this) == 0) {
                        // Registers on the shared GiftDialogUtil instance so a gift chosen in its
                        // dialog is sent back through sendGift with this video.
                        GiftDialogUtil.getInstance(ShortVideoPlayActivity.this).setVideoShowGiftListener(new GiftDialogUtil.VideoShowGiftListener() {
                            @Override
                            public void sendGift(EnjoyBean.Data data, GiftDialogUtil giftDialogUtil) {
                                ShortVideoPlayActivity.this.sendGift(data, giftDialogUtil);
                            }
                        });
                    }
                }
                break;
            case R.id.short_video_play_back:
                finish();
                break;
        }
    }

    private ImageView short_video_like_state,short_video_gift_view;
    private TextView short_video_like_number,short_video_gift_number;
    private View short_video_number_view;

    /**
     * Sends the gift over the bound socket. The ack's first argument must be a JSONObject, and a
     * null one ends the call silently.
     */
    public void sendGift(final EnjoyBean.Data data, final GiftDialogUtil giftDialogUtil) {
        connection.getSocketBinder().sendVideoShowGifts(videoBean, data.id, new SocketService.AckListener() {

            @Override
            public void call(Object... args) {
                final JSONObject object = (JSONObject) args[0];
                if (object == null) {
                    return;
                }
                BaseBean baseBean = GsonUtil.convertClass(object.toString(), BaseBean.class);

                // Only resultCode 1300 applies the gift; other codes change nothing on screen.
                if (baseBean.resultCode == 1300) {
                    // Every view update is posted to the main Looper so the ack listener never
                    // touches views from its own thread.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Adds the gift's price to the running total. For example, 1200 plus
                            // 50 gives 1250, which is then formatted for display.
                            videoBean.rewardTotalMoney += data.money;
                            int currentMoney = videoBean.rewardTotalMoney;
                            short_video_gift_number.setText(StringUtils.getThousandString(currentMoney));
                            try {
                                // When dataCollection or buyerMoney is missing, the trace is
                                // printed and the animation and message still go out.
                                giftDialogUtil.setUserMoney(object.getJSONObject("dataCollection").getString("buyerMoney"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //播放礼物动画
                            ShowAnmation.getInstance().showGiftAnim(videoBean.nickName, ShortVideoPlayActivity.this, data);

                            // Caches the recipient's profile under their instant-messaging id,
                            // with userType "1", before the message is sent.
                            saveUserInfo(videoBean.userId,videoBean.nickName, videoBean.portrait,videoBean.yunxinId,videoBean.gradeIcon,"1");
                            // An actionCode of -1 sends the gift as a combo through sendCombo; any
                            // other code sends a plain gift message.
                            if (data.actionCode == -1) {
                                NimUtil.sendCombo(data, ShortVideoPlayActivity.this, videoBean.yunxinId,videoBean.nickName, videoBean.userId, videoBean.portrait, videoBean.gradeIcon, 1);
                            } else {
                                NimUtil.sendGiftMessage2(ShortVideoPlayActivity.this, data, videoBean.yunxinId, videoBean.nickName);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Stores the profile as one JSON string in preferences under netId, so a later save for the
     * same id replaces it.
     */
    private void saveUserInfo(int userId,String nickname,String headUrl,String netId,String gradeHeadUrl,String userType){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", userId + "");
        map.put("nickname", nickname);
        map.put("headurl", headUrl);
        map.put("netid", netId);
        map.put("gradeHeadUrl", gradeHeadUrl);
        map.put("userType", userType);
        JSONObject json = new JSONObject(map);
        SharedPreferenceUtil.put(this, netId, json.toString());
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void loadDataSucceed(int requestId, Object data) {
        if(requestId == REQUEST_VIDEO_PRAISE) {
            BaseBean baseBean = (BaseBean) data;
            // Only resultCode 1003 marks the video as liked. The count then goes up by one, for
            // example 9 to 10, and is written as a raw number rather than through
            // getThousandString.
            if (baseBean.resultCode == 1003) {
                videoBean.isPriase=1;
                videoBean.praiseTimes++;
                short_video_like_state.setSelected(true);
                short_video_like_number.setText(""+videoBean.praiseTimes);
            }
        }
    }

    @Override
    public void loadCompleted(int requestId) {

    }

    @Override
    public void loadDataError(int requestId, Throwable t) {

    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Any event other than the three handled here, including unknown ones, just shows the
        // spinner.
        if (event == 2005) {
            // 播放进度更新，隐藏加载和封面
            mProgress.setVisibility(View.GONE);
            if (mVideoCover.isShown()) {
                mVideoCover.setVisibility(View.GONE);
            }
        } else if (event == -2301) {
            // 网络断开
            mProgress.setVisibility(View.VISIBLE);
            ToastUtil.showShortMessage(this, "网络异常，请检查网络");
        } else if (event == 2006) {
            // 播放结束后关闭页面
            mProgress.setVisibility(View.VISIBLE);
            // The player is stopped with the last frame kept before the screen closes.
            stopPlay(false);
            finish();
        } else {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void prepareRequest(int requestId) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view and the player are resumed together; both were created in onCreate, so neither
        // is null here.
        mVideoView.onResume();
        mTXLivePlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
        mTXLivePlayer.pause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the service bound in onCreate, then releases the view and stops the player,
        // clearing its last frame.
        unbindService(connection);
        mVideoView.onDestroy();
        stopPlay(true);
    }
}
