/*
 * Shows the signed-in user's page: name, avatar, money and frozen figures, a count summed from two
 * server numbers, a month-card marker and a new-message dot, plus rows that open other screens. On
 * every onResume it reads the stored Login and posts its userid and token to the user-message
 * endpoint; a reply with status 1 is parsed with Gson into loginMessage, whose values update the
 * stored Login and then the views. onViewClicked does nothing but toast without a login, and the
 * recharge and withdraw buttons also wait for a loaded loginMessage. The share row posts to WeChat
 * Moments through ShareSDK and, on completion, calls a second endpoint and toasts its msg.
 * EventBus Login events reveal the red dot; registration happens in onCreateView and removal in
 * onDestroy.
 */
package marriage.uphone.com.marriage.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.base.adev.fragment.BaseFragment;
import com.base.adev.utils.ToastUtils;
import com.base.adev.view.IosAlertDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.ChongZhiActivity;
import marriage.uphone.com.marriage.activity.FriendsActivity;
import marriage.uphone.com.marriage.activity.GouMaiYueKaActivity;
import marriage.uphone.com.marriage.activity.JibenziliaoActivity;
import marriage.uphone.com.marriage.activity.LiuShuiActivity;
import marriage.uphone.com.marriage.activity.PipeijiluActivity;
import marriage.uphone.com.marriage.activity.PipeizhongListActivity;
import marriage.uphone.com.marriage.activity.SheZhiActivity;
import marriage.uphone.com.marriage.activity.TiXian2Activity;
import marriage.uphone.com.marriage.activity.TousuActivity;
import marriage.uphone.com.marriage.activity.XiaoxiActivity;
import marriage.uphone.com.marriage.activity.XinShouZhiNanActivity;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.LoginMessage;
import marriage.uphone.com.marriage.util.GlideUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.MarqueeText;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {
    /**
     * Fields filled by the generated binder inside ButterKnife.bind and set back to null by
     * ButterKnife.unbind in onDestroyView, which is why the network and event callbacks check a
     * view for null before touching the UI.
     */
    @Bind(R.id.me_head_iv)
    CircleImageView meHeadIv;
    @Bind(R.id.me_username)
    TextView meUsername;
    @Bind(R.id.me_gengduo_iv)
    ImageView meGengduoIv;
    @Bind(R.id.me_yue_tv)
    MarqueeText meYueTv;
    @Bind(R.id.me_dongjie_tv)
    MarqueeText meDongjieTv;
    @Bind(R.id.me_chongzhi_bt)
    Button meChongzhiBt;
    @Bind(R.id.me_tixian_bt)
    Button meTixianBt;
    @Bind(R.id.me_pipeijilu_ll)
    LinearLayout mePipeijiluLl;
    @Bind(R.id.me_starpipei_ll)
    LinearLayout meStarpipeiLl;
    @Bind(R.id.me_mymessage_ll)
    RelativeLayout meMymessageLl;
    @Bind(R.id.me_friendslist_ll)
    LinearLayout meFriendslistLl;
    @Bind(R.id.me_tousuguanli_ll)
    LinearLayout meTousuguanliLl;
    @Bind(R.id.me_xiaofeiliushui_ll)
    LinearLayout meXiaofeiliushuiLl;
    @Bind(R.id.me_xitongshezhi_ll)
    LinearLayout meXitongshezhiLl;
    @Bind(R.id.me_lianxikefu_ll)
    LinearLayout meLianxikefuLl;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.fenxiang)
    LinearLayout fenxiang;
    @Bind(R.id.yueka)
    LinearLayout yueka;
    @Bind(R.id.me_mianze)
    TextView meMianze;
    @Bind(R.id.iv_hongdian)
    ImageView ivHongdian;
    @Bind(R.id.iv_yueka)
    ImageView ivYueKa;
    /**
     * Session snapshot read again from MyApplication on every onResume; null means nobody is
     * signed in, and then no click does anything beyond a toast.
     */
    private Login login;
    /**
     * Holds the last reply with status 1; it stays null until the first such reply arrives, and a
     * later failing call leaves the previous value in place.
     */
    private LoginMessage loginMessage;

    /**
     * Passes false for attachToRoot because the container attaches the returned view itself; the
     * view is also kept in the inherited view field.
     */
    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.me_fragment, container, false);
        return view;
    }

    /**
     * Left empty, as are the next two hooks: all data loading happens in onResume and no arguments
     * are read.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    /**
     * Binding has to follow super.onCreateView, since the fields are looked up inside the view it
     * returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        // The isRegistered guard matters because onCreateView runs again when the view is
        // recreated while the instance lives on, and EventBus throws if the same subscriber
        // registers twice; unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }



    /**
     * Unbinding after super clears all bound fields, so any reply arriving later sees null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Re-reads the session and re-fetches the user data each time the fragment returns to the
     * foreground, so the name, figures and avatar follow what the server currently reports.
     */
    @Override
    public void onResume() {
        super.onResume();
        login = MyApplication.getLogin();
        getUsermessage(login);
    }

    /**
     * Single handler for the 13 clickable views wired by the binder; the login check comes first,
     * so without a session every row only toasts.
     */
    @OnClick({R.id.rl_head, R.id.me_chongzhi_bt, R.id.me_tixian_bt, R.id.me_pipeijilu_ll,
            R.id.me_starpipei_ll, R.id.me_mymessage_ll, R.id.me_friendslist_ll,
            R.id.me_tousuguanli_ll, R.id.me_xiaofeiliushui_ll, R.id.me_xitongshezhi_ll,
            R.id.me_lianxikefu_ll, R.id.fenxiang,R.id.yueka})
    public void onViewClicked(View view) {
        if (login != null) {
            switch (view.getId()) {
                // Opens the detail screen for the signed-in user's own id.
                case R.id.rl_head:
                    Intent intent = new Intent(getContext(), JibenziliaoActivity.class);
                    intent.putExtra("id", login.getUserid());
                    startActivity(intent);
                    break;
                // Recharge and withdraw both pass the money string from the last loaded reply
                // under "yue"; before that reply arrives, tapping them does nothing at all.
                case R.id.me_chongzhi_bt:
                    if (loginMessage != null) {
                        intent = new Intent(getContext(), ChongZhiActivity.class);
                        intent.putExtra("yue", loginMessage.getMsg().getMoney());
                        startActivity(intent);
                    }
                    break;
                case R.id.me_tixian_bt:
                    if (loginMessage != null) {
                        intent = new Intent(getContext(), TiXian2Activity.class);
                        intent.putExtra("yue", loginMessage.getMsg().getMoney());
                        startActivity(intent);
                    }
                    break;
                case R.id.me_pipeijilu_ll:
                    startActivity(new Intent(getActivity(), PipeijiluActivity.class));
                    break;
                case R.id.me_starpipei_ll:
                    startActivity(new Intent(getActivity(), PipeizhongListActivity.class));
                    break;
                // Hides the dot at once, then clears haveNewMsg on a fresh Login from
                // MyApplication (this local shadows the field) and saves it before opening the
                // message screen; if that lookup returns null, the dot is gone but no screen
                // opens.
                case R.id.me_mymessage_ll:
                    ivHongdian.setVisibility(View.GONE);
                    Login login = MyApplication.getLogin();
                    if (login != null) {
                        login.setHaveNewMsg(false);
                        MyApplication.saveLogin(login);
                        startActivity(new Intent(getActivity(), XiaoxiActivity.class));

                    }
                    break;
                case R.id.me_friendslist_ll:
                    startActivity(new Intent(getContext(), FriendsActivity.class));
                    break;
                case R.id.me_tousuguanli_ll:
                    startActivity(new Intent(getContext(), TousuActivity.class));
                    break;
                case R.id.me_xiaofeiliushui_ll:
                    startActivity(new Intent(getContext(), LiuShuiActivity.class));
                    break;
                case R.id.me_lianxikefu_ll:
                    startActivity(new Intent(getContext(), XinShouZhiNanActivity.class));
                    break;
                case R.id.me_xitongshezhi_ll:
                    startActivity(new Intent(getContext(), SheZhiActivity.class));
                    break;
                // The dialog cannot be dismissed by back or outside taps, so the user must pick a
                // button; only the positive one starts the share, and the negative listener does
                // nothing itself.
                case R.id.fenxiang:
                    IosAlertDialog iosAlertDialog = new IosAlertDialog(getContext()).builder();
                    iosAlertDialog.setCancelable(false);
                    iosAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FenXiang(WechatMoments.NAME);
                        }
                    });
                    iosAlertDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    iosAlertDialog.setTitle("分享到微信朋友圈");
                    iosAlertDialog.setMsg("可增加一次免责次数，每月最多一次，每月清零！ ");
                    iosAlertDialog.show();

                    break;
                // Passes whatever name meUsername currently displays, trimmed, rather than a value
                // from loginMessage.
                case R.id.yueka:
                   intent = new Intent(getContext(), GouMaiYueKaActivity.class);
                   intent.putExtra("username",meUsername.getText().toString().trim());
                   startActivity(intent);
                   break;
            }
        }else {
            // Reached for every clickable row when no session was found at the last onResume.
            ToastUtils.showShortToast(getContext(),"请先登录");
        }
    }

    /**
     * Builds a webpage share with title, text, link and the app logo as image data, then sends it
     * to whichever platform name is given; the variable qq holds that platform whatever its name.
     */
    private void FenXiang(String name) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("约个会LaiDate--线下真人约会平台！不用买会员直接见真人！");
        sp.setTitleUrl("http://www.datingapp.example");
        sp.setText("约个会LaiDate--线下真人约会平台！不用买会员直接见真人！");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://www.datingapp.example");
        // The logo bitmap is decoded from resources again on every share.
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));

        Platform qq = ShareSDK.getPlatform(name);
        qq.setPlatformActionListener(new PlatformActionListener() {
            // Errors are dropped and cancels are only logged; only onComplete goes on to tell the
            // server.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i("fenxiang", "onComplete: " + platform.getName());
                // The server call runs only after the platform reports success, so a cancelled or
                // failed share never reaches the second endpoint.
                fenxiangHttp();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("fenxiang", "onCancel: " + platform.getName());

            }
        });
        qq.share(sp);

    }

    /**
     * Reports a completed share using the userid and token of the login read at the last onResume,
     * and shows the server's msg text as a toast; a reply that is not valid JSON or lacks msg is
     * only printed.
     */
    private void fenxiangHttp() {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/timeout/getmonth", getContext(), getActivity()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showShortToast(MeFragment.this.getContext(), "请检查网络连接");
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    ToastUtils.showShortToast(MeFragment.this.getContext(), jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // addParam returns the request object, so the token can be chained onto the same request.
        httpUtils.addParam("userid", login.getUserid()).addParams("token", login.getToken());
        // Sends the request; the overridden onError or onResponse runs with the result.
        httpUtils.clicent();
    }

    /**
     * 获取登录用户信息
     *
     * @param login
     */
    private void getUsermessage(final Login login) {
        // Takes the login as a parameter and, if it is null, only toasts and sends nothing.
        if (login != null) {
            HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/user/getusermessage", getActivity(), getActivity()) {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Toast.makeText(MeFragment.this.getActivity(), "请检查您的网络连接", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    // Only status 1 is parsed into loginMessage; any other status toasts, and a
                    // malformed body is only printed, keeping the old loginMessage.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            Log.i("=======", s);
                            loginMessage = new Gson().fromJson(s, LoginMessage.class);
                            // A reply without msg leaves both the session and the views untouched.
                            if (loginMessage.getMsg() != null) {
                                // Copies the sex into the session and saves at once, before the
                                // avatar checks below change it again.
                                login.setSex(loginMessage.getMsg().getSex());
                                MyApplication.saveLogin(login);
                                //判断头像审核是否通过
                                if (loginMessage.getMsg().getSig().equals("1")) {
                                    //加载图像
                                    GlideUtils.load(MeFragment.this.getContext(), loginMessage.getMsg().getUserhead(), meHeadIv, GlideUtils.Shape.Rectangle);
                                    // With sig "1" the head url is loaded into meHeadIv and copied
                                    // into the session, and touxiang is cleared so a later "2"
                                    // reply stays quiet.
                                    login.setUserHead(loginMessage.getMsg().getUserhead());
                                    login.setTouxiang(false);
                                } else if (loginMessage.getMsg().getSig().equals("2")) {
                                    // With sig "2" the toast shows only while touxiang is set,
                                    // then the flag is cleared, so the same result is reported
                                    // once rather than on every resume; other sig values change
                                    // nothing here.
                                    if (login.isTouxiang()) {
                                        login.setTouxiang(false);
                                        ToastUtils.showShortToast(MeFragment.this.getContext(), "头像审核已被拒绝，请重新上传!");
                                    }
                                }
                                // Saved again to keep the head and touxiang changes; this happens
                                // before the view check, so the session is updated even when the
                                // view is already gone.
                                MyApplication.saveLogin(login);
                                // All bound views are cleared together by unbind, so checking
                                // meYueTv alone tells whether a late reply arrived after
                                // onDestroyView; the UI updates are then skipped.
                                if (meYueTv == null) {
                                    return;
                                }
                                // A marquee scrolls only in single-line mode while the view is
                                // selected; the same five settings are repeated for meDongjieTv.
                                meYueTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                meYueTv.setSingleLine(true);
                                meYueTv.setSelected(true);
                                meYueTv.setFocusable(true);
                                meYueTv.setFocusableInTouchMode(true);
                                meDongjieTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                meDongjieTv.setSingleLine(true);
                                meDongjieTv.setSelected(true);
                                meDongjieTv.setFocusable(true);
                                meDongjieTv.setFocusableInTouchMode(true);
                                meUsername.setText(loginMessage.getMsg().getName());
                                meYueTv.setText(loginMessage.getMsg().getMoney());
                                meDongjieTv.setText(loginMessage.getMsg().getFrozen());
                                // Both numbers arrive as strings and are summed for display, e.g.
                                // num "2" and monnum "1" give total 3, shown as "可用免责次数:3次".
                                int num = Integer.parseInt(loginMessage.getMsg().getNum());
                                int monNum = Integer.parseInt(loginMessage.getMsg().getMonnum());
                                int total=num+monNum;
                                meMianze.setText("可用免责次数:"+total+"次");
                                // Only the exact string "1" shows the month-card marker; any other
                                // value hides it.
                                if (loginMessage.getMsg().getHasMonthCard().equals("1")){
                                    ivYueKa.setVisibility(View.VISIBLE);
                                }else {
                                    ivYueKa.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Shown for every status other than 1.
                            Toast.makeText(MeFragment.this.getActivity(), "账号密码不正确", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Each user-message request carries the userid and token of the login passed in.
            httpUtils.addParam("userid", login.getUserid());
            httpUtils.addParam("token", login.getToken());
            httpUtils.clicent();
        } else {
            ToastUtils.showShortToast(getContext(), "请先登录");
        }

    }


    /**
     * Unregisters here rather than in onDestroyView, so Login events still arrive while the view
     * is gone, which is why refresh checks for null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any Login event posted on the bus shows the red dot on the main thread; the event's contents
     * are ignored, and the null check covers events delivered between onDestroyView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh (Login login){
        if (ivHongdian!=null){
            ivHongdian.setVisibility(View.VISIBLE);
        }
    }
}
