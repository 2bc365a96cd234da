/*
 * Shows another user's profile. It reads the user id from the launching intent, posts it to the
 * getusermessage endpoint, and on a reply with status 1 parses it into a LoginMessage. From that
 * it fills the header image and name, the text rows, the interest tags and a detail list. The
 * BaseActivity hooks set the order: initContentView sets the layout and binds views, then
 * initLogic wires the click handlers and finally starts the request. The chat entry only shows a
 * notice, and the FriendshipManageView callbacks do nothing.
 */
package marriage.uphone.com.marriage.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;
import com.google.gson.Gson;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import de.hdodenhof.circleimageview.CircleImageView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.JibenziliaoAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.LoginMessage;
import marriage.uphone.com.marriage.inteface.OnItemClick;
import marriage.uphone.com.marriage.util.GlideUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.SearchTipsGroupView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页中的用户资料
 */

public class HomeInformationActivity extends BaseActivity implements FriendshipManageView {
    @Bind(R.id.fanhui_iv)
    ImageView fanhuiIv;
    @Bind(R.id.jiben_userhead_iv)
    CircleImageView jibenUserheadIv;
    @Bind(R.id.jiben_username_tv)
    TextView jibenUsernameTv;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.ziliao_rv_list)
    RecyclerView ziliaoRvList;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.username_tv)
    TextView usernameTv;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.age_tv)
    TextView ageTv;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.sex_tv)
    TextView sexTv;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.gongzuo_tv)
    TextView gongzuoTv;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.adress_tv)
    TextView adressTv;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.xueli_tv)
    TextView xueliTv;
    @Bind(R.id.rv_remen)
    SearchTipsGroupView rvRemen;
    @Bind(R.id.iv_liaotian)
    ImageView ivLiaotian;
    @Bind(R.id.tv_liaotian)
    TextView tvLiaotian;
    @Bind(R.id.ll_chat)
    LinearLayout llChat;
    /**
     * Id of the profile being viewed, taken from the "id" intent extra and sent as the userid
     * request parameter.
     */
    private String userid;
    private FriendshipManagerPresenter presenter;
    /**
     * Interest tags split from the comma-separated interest string. The tag click callback reads
     * this array by position, so it must stay in step with what rvRemen was given.
     */
    private String[] items;
    private Login login= MyApplication.getLogin();
    private JibenziliaoAdapter jibenziliaoAdapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks up each field's
        // view in it.
        setContentView(R.layout.activityhomeinfor);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {
        // Read before the request is started at the end of this method, so the request always
        // carries the intent's value.
        userid=getIntent().getStringExtra("id");
        presenter=new FriendshipManagerPresenter(this);
        tvLiaotian.setText("聊天");
        ivLiaotian.setImageResource(R.mipmap.liaotiqn);
        // Tapping the chat area only shows a toast saying the two users must match before
        // chatting; no chat is opened here.
        llChat.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                showShortToast("请先进行匹配，双方匹配成功后可进行聊天");

            }
        });
        fanhuiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last, after both click listeners are in place.
        getUsermessage();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Requests the profile only when MyApplication holds a login. With no login, nothing is sent
     * and the views keep their layout defaults.
     */
    private void getUsermessage() {
        Login login= MyApplication.getLogin();
        if (null!=login){
            // HttpUtils is subclassed inline: onError handles transport failures, and onResponse
            // receives the raw body text.
            HttpUtils httpUtils=new HttpUtils("http://203.0.113.1/index.php/home/user/getusermessage",HomeInformationActivity.this,this) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(HomeInformationActivity.this,"请检查您的网络连接",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {

                    try {
                        JSONObject json = new JSONObject(response);
                        // getInt throws JSONException if status is missing or not numeric. The
                        // catch below only prints the stack trace, so no view changes.
                        int status = json.getInt("status");


                        if (status == 1) {
                            Log.i("=======",response);
                            // The same body is parsed a second time with Gson. Every displayed
                            // field is read from its msg object.
                            LoginMessage loginMessage = new Gson().fromJson(response, LoginMessage.class);

                            GlideUtils.load(HomeInformationActivity.this,loginMessage.getMsg().getUserhead(),jibenUserheadIv, GlideUtils.Shape.Rectangle);
                            jibenUsernameTv.setText(loginMessage.getMsg().getName());
                            usernameTv.setText(loginMessage.getMsg().getName());
                            ageTv.setText(loginMessage.getMsg().getAge());
                            gongzuoTv.setText(loginMessage.getMsg().getJob());
                            xueliTv.setText(loginMessage.getMsg().getEducation());
                            // The three address parts are joined with no separator, so province
                            // "A", city "B" and area "C" show as "ABC".
                            adressTv.setText(loginMessage.getMsg().getProvince() + loginMessage.getMsg().getCity() + loginMessage.getMsg().getArea());

                            // Sex code "1" and code "2" each pick one of two labels. Any other
                            // value leaves sexTv as it was.
                            if (loginMessage.getMsg().getSex().equals("1")) {
                                sexTv.setText("男");
                            } else if (loginMessage.getMsg().getSex().equals("2")) {
                                sexTv.setText("女");
                            }
                            // Only a non-empty interest string fills the tag view. "music,travel"
                            // gives items ["music","travel"], and a click on position 1 toasts
                            // with "travel". An empty string leaves rvRemen untouched and sets
                            // items to an empty array.
                            if (!loginMessage.getMsg().getInterest().equals("")) {
                                items = loginMessage.getMsg().getInterest().split(",");
                                rvRemen.initViews(items, new OnItemClick() {
                                    @Override
                                    public void onClick(int position) {
                                        showShortToast("点击了" + items[position]);

                                    }
                                });
                            } else {
                                items=new String[]{};
                            }
                            // A new adapter is built from the parsed msg on every successful reply
                            // and replaces whatever the list showed before.
                            jibenziliaoAdapter = new JibenziliaoAdapter(HomeInformationActivity.this,loginMessage.getMsg(),false,null);
                            ziliaoRvList.setAdapter(jibenziliaoAdapter);
                        } else {
                            // Any status other than 1 shows this toast text, and the views stay
                            // unchanged.
                            Toast.makeText(HomeInformationActivity.this, "账号密码不正确", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            httpUtils.addParam("userid",userid);
            httpUtils.clicent();


        }
    }

    /**
     * Binds a second time after super.onCreate. Binding again simply reassigns the same fields to
     * the same views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * The friendship callbacks have empty bodies, so their results are ignored.
     */
    @Override
    public void onAddFriend(TIMFriendStatus status) {

    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }


}
