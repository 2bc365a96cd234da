/*
 * Lets the user pick a meeting place, a date and time and a note for another user, then either
 * submits them or confirms a proposal that was received. The string fields are shared state:
 * initLogic fills them from intent extras, onActivityResult fills them from the place picker, and
 * tijiao rewrites meet_time and content before sending. tijiao posts to the postanother endpoint
 * and queren to the confirms endpoint. On status 1, each adds the other user as a friend through
 * the presenter if they are not one already, updates the local StudentInfo row with flag "6" or
 * "5", and finishes. Views are bound in initContentView, and initLogic writes to them, so binding
 * must come first.
 */
package marriage.uphone.com.marriage.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.db.StudentInfo;
import marriage.uphone.com.marriage.util.DateUtils;
import marriage.uphone.com.marriage.util.FriendshipInfo;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.TimePickerDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 约会时间页面
 */
public class YuehuitimeActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface, FriendshipManageView{
    /**
     * The bound view fields are null until ButterKnife.bind runs and are cleared again by unbind.
     */
    @Bind(R.id.time1_tv)
    ImageView time1Tv;
    @Bind(R.id.address_rl)
    RelativeLayout addressRl;
    @Bind(R.id.time2_tv)
    ImageView time2Tv;
    @Bind(R.id.time_rl)
    RelativeLayout timeRl;
    @Bind(R.id.shuru_et)
    EditText shuruEt;
    @Bind(R.id.tijiao_tv)
    TextView tijiaoTv;
    @Bind(R.id.tv_ymdhm)
    TextView tvymdhm;
    @Bind(R.id.tv_yuehuidizhi)
    TextView tvYuehuidizhi;
    @Bind(R.id.tv_dizhi)
    TextView tvDizhi;
    @Bind(R.id.tv_yuehuitime)
    TextView tvYuehuitime;
    @Bind(R.id.tv_queding)
    TextView tvQueding;
    /**
     * Read from the "id" extra; sent as id by queren and used by both requests to find the local
     * StudentInfo row.
     */
    private String id = "";
    private TimePickerDialog mTimePickerDialog;
    private String grade = "";
    private Login login = MyApplication.getLogin();
    /**
     * True only when the current user may confirm the shown proposal; only the tvQueding click
     * handler reads it.
     */
    private boolean isOnclick = false;
    /**
     * The other user's id from the "uid" extra; it is sent as buserid and, prefixed with "userid",
     * forms the friend identifier.
     */
    private String dId = "";
    /**
     * The location and meeting fields below start empty. They are sent with both requests and
     * copied into the local row on success.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Holds the server-side time value: it is formatted by DateUtils.timet for display and
     * replaced in tijiao by MyApplication.getTimes output.
     */
    private String meet_time = "";
    private String yprovince = "";
    private String ycity = "";
    private String yarea = "";
    private String yaddress = "";
    private String jianzhumingcheng = "";
    private String content = "";
    private String addtime = "";
    /**
     * Created in initLogic and used only for addFriend; its result callbacks below do nothing.
     */
    private FriendshipManagerPresenter presenter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yuehuitime);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, so id and grade can be null here.
        id = getIntent().getStringExtra("id");
        grade = getIntent().getStringExtra("grade");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {

    }

    /**
     * Creates the presenter and time picker, then restores any existing proposal from the intent
     * and sets the confirm click rule.
     */
    @Override
    protected void initLogic() {

        presenter = new FriendshipManagerPresenter(this);
        mTimePickerDialog = new TimePickerDialog(this);
        Intent intent = getIntent();
        if (intent == null) {
            tvQueding.setVisibility(View.GONE);
        } else {
            // With an intent present, the confirm view is shown and the submit label is replaced.
            tvQueding.setVisibility(View.VISIBLE);
            dId = getIntent().getStringExtra("uid");
            grade = getIntent().getStringExtra("grade");
            addtime = getIntent().getStringExtra("addtime");
            final String flag = getIntent().getStringExtra("flag");
            tijiaoTv.setText("提交修改");
            // A non-null flag means an existing proposal is being shown, so all of its fields are
            // restored from the extras.
            if (flag != null) {
                tvDizhi.setText(intent.getStringExtra("dizhi"));
                tvymdhm.setText(intent.getStringExtra("shijian"));
                shuruEt.setText(intent.getStringExtra("content"));
                longitude = getIntent().getStringExtra("longitude");
                latitude = getIntent().getStringExtra("latitude");
                meet_time = getIntent().getStringExtra("meet_time");
                yprovince = getIntent().getStringExtra("yprovince");
                ycity = getIntent().getStringExtra("ycity");
                yarea = getIntent().getStringExtra("yarea");
                yaddress = getIntent().getStringExtra("yaddress");
                content = getIntent().getStringExtra("content");
                jianzhumingcheng = getIntent().getStringExtra("building");
                // Overwrites the dizhi and shijian text set just above: the address shows the
                // building extra and the time shows meet_time formatted by DateUtils.timet.
                tvDizhi.setText(jianzhumingcheng);
                tvymdhm.setText(DateUtils.timet(meet_time));
                shuruEt.setText(content);
                // The flag that allows confirming depends on the user's sex. With sex "1", only
                // flag "2" allows it; otherwise only flag "5" does. For example, sex "1" with flag
                // "5" gives false.
                if (login.getSex().equals("1")) {
                    isOnclick = (flag.equals("2"));
                } else {
                    isOnclick = (flag.equals("5"));
                }
            } else {
                isOnclick = false;
            }
            // Three outcomes: with no flag, a prompt to use the modify button; with a flag but
            // isOnclick false, a notice that the user submitted this entry themselves; otherwise
            // queren runs.
            tvQueding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag != null) {
                        if (isOnclick) {
                            queren();
                        } else {
                            ToastUtils.showShortToast(YuehuitimeActivity.this, "本条信息为您自己提交，请等待对方确认约会地址信息");
                        }
                    } else {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "请点击确认修改");
                    }
                }

            });

        }
    }

    /**
     * Confirms the shown proposal by sending the id, token and current fields unchanged; the local
     * row is marked with flag "5" only after the server answers status 1.
     */
    private void queren() {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/index/confirms", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(YuehuitimeActivity.this, "请检查您的网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "确认地址信息成功");
                        StudentInfo info = StudentInfo.fandDid(YuehuitimeActivity.this.id);
                        FriendshipInfo info1 = FriendshipInfo.getInstance();
                        // The friend identifier is "userid" plus dId, so dId "42" gives
                        // "userid42"; addFriend is skipped when that identifier is already a
                        // friend.
                        boolean bb = info1.isFriend("userid" + dId);
                        if (!bb){
                            presenter.addFriend("userid" + dId, "", "默认分组", "你好");
                        }

                        // The local update happens only when a StudentInfo row matches id;
                        // LitePal's DataSupport.update writes these column values to the row with
                        // that primary key.
                        if (info!=null){
                            ContentValues values = new ContentValues();
                            values.put("flag","5");
                            values.put("buserid",dId);
                            values.put("grade",grade);
                            values.put("meet_time",meet_time);
                            values.put("latitude",latitude);
                            values.put("longitude",longitude);
                            values.put("yprovince",yprovince);
                            values.put("ycity",ycity);
                            values.put("yarea",yarea);
                            values.put("yaddress",yaddress);
                            values.put("content",content);
                            values.put("addtime",addtime);
                            values.put("userid",login.getUserid());
                            DataSupport.update(StudentInfo.class,values,info.getId());

                        }
                        finish();
                    } else {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "确认地址信息失败");
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON, or has no int status, is only logged; no
                    // toast is shown and the screen stays open.
                    e.printStackTrace();
                }

            }
        };
        httpUtils.addParam("id", id).
                addParams("userid", login.getUserid()).
                addParams("buserid", dId).
                addParams("grade", grade).
                addParams("token", login.getToken()).
                addParams("longitude", longitude).
                addParams("latitude", latitude).
                addParams("meet_time", meet_time).
                addParams("yprovince", yprovince).
                addParams("ycity", ycity).
                addParams("yarea", yarea).
                addParams("yaddress", yaddress).
                addParams("content", content).
                addParams("addtime", addtime);
        // The request is issued only after every parameter has been added.
        httpUtils.clicent();
    }

    /**
     * Dispatches the three clickable views bound in the layout by their ids.
     */
    @OnClick({R.id.address_rl, R.id.tijiao_tv, R.id.time_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tijiao_tv:
                // Submitting requires a picked place, shown by a non-empty yprovince, and
                // non-blank time text; otherwise a prompt is shown and nothing is sent.
                if (yprovince.equals("")){
                    ToastUtils.showShortToast(this,"请选择约会地点");
                    break;
                }
                if (tvymdhm.getText()==null||tvymdhm.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast(this,"请选择约会时间");
                    break;
                }
                tijiao();
                break;
            case R.id.address_rl:
                // Request code 10 must match the check in onActivityResult. The current
                // coordinates and building are passed so the picker can start from them.
                startActivityForResult(new Intent(this, PoiKeywordSearchActivity.class).
                        putExtra("latitude", latitude).
                        putExtra("longitude", longitude).
                        putExtra("building", jianzhumingcheng), 10);
                break;
            case R.id.time_rl:
                // The chosen value comes back through positiveListener.
                mTimePickerDialog.showDateAndTimePickerDialog();
                break;
        }
    }

    /**
     * Sends the proposal. It first shifts the hour of the displayed time and converts it with
     * MyApplication.getTimes, then posts it with the place, note and ids.
     */
    private void tijiao() {
        final Login login = MyApplication.getLogin();
        HttpUtils utils = new HttpUtils("http://203.0.113.10/index.php/home/index/postanother", this, this) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(YuehuitimeActivity.this, "请检查您的网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAGyuehui", "onResponse: "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "提交约会信息成功，等待对方确认");
                        // isDestroyed exists only from API 17, so on older devices the static
                        // PipeiSuccessActivity instance is left open.
                        if (Build.VERSION.SDK_INT >= 17){
                            if (PipeiSuccessActivity.activity!=null) {
                                if (!PipeiSuccessActivity.activity.isDestroyed()) {//如果没有被销毁,isDestroyed()
                                    PipeiSuccessActivity.activity.finish();
                                }
                            }
                        }

                        FriendshipInfo info = FriendshipInfo.getInstance();
                        boolean bb = info.isFriend("userid" + dId);
                        if (!bb){
                            presenter.addFriend("userid" + dId, "", "默认分组", "你好");
                        }
                        // Marks the local row with flag "6" and stores the fields as sent,
                        // including the meet_time and content set before the request was made.
                        StudentInfo studentInfo = StudentInfo.fandDid(YuehuitimeActivity.this.id);
                        if (studentInfo!=null){
                            ContentValues values = new ContentValues();
                            values.put("flag","6");
                            values.put("buserid",dId);
                            values.put("grade",grade);
                            values.put("meet_time",meet_time);
                            values.put("latitude",latitude);
                            values.put("longitude",longitude);
                            values.put("yprovince",yprovince);
                            values.put("ycity",ycity);
                            values.put("yarea",yarea);
                            values.put("yaddress",yaddress);
                            values.put("content",content);
                            values.put("addtime",addtime);
                            values.put("userid",login.getUserid());
                            DataSupport.update(StudentInfo.class,values,studentInfo.getId());

                        }
                        finish();
                    } else if (status == 0) {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "提交约会信息失败");
                    } else if (status == 10) {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "当前账户已被冻结");
                    } else if (status == 11) {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "对方账户已被冻结");
                    } else if (status == 2) {
                        ToastUtils.showShortToast(YuehuitimeActivity.this, "以确认过约会信息不可更改");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The text is expected in the positiveListener shape. For example, text ending "日 9:5"
        // splits on ":" into two parts; the hour "9" becomes 11, giving the prefix + "日11:5". Text
        // with no colon or more than one leaves time1 empty, and the error toast below is shown.
        String time = tvymdhm.getText().toString().trim();
        String times1[] = time.split(":");
        String time1 = "";
        if (times1.length==2){
            String times[] = time.split("日");
            // hour part between "日" and ":"
            String hour1 = times[1].split(":")[0].trim();
            int hourInt = Integer.parseInt(hour1);
            hourInt+=2;
            time1 = times[0]+"日"+hourInt+":"+times1[1];
        }
        if (time1.equals("")){
            Toast.makeText(this, "约会时间不正确", Toast.LENGTH_SHORT).show();
        }else {
            // meet_time is overwritten here, before the request, so the local update in onResponse
            // stores this converted value.
            meet_time = MyApplication.getTimes(time1);

            utils.addParam("userid", login.getUserid()).
                    addParams("token", login.getToken()).
                    addParams("buserid", dId).
                    addParams("grade", grade).
                    addParams("yprovince", yprovince).
                    addParams("ycity", ycity).
                    addParams("yarea", yarea).
                    addParams("yaddress", yaddress).
                    addParams("longitude", longitude).
                    addParams("latitude", latitude).
                    addParams("building", jianzhumingcheng).

                    addParams("meet_time", meet_time).
                    addParams("addtime", addtime);
            // content is refreshed from the edit box before sending, so the local row gets the
            // same note that was posted.
            if (shuruEt.getText() == null) {
                utils.addParam("content", "");
            } else {
                content = shuruEt.getText().toString();
                utils.addParam("content", content);
            }
            utils.clicent();
        }
    }

    /**
     * Writes the picked values with year, month and day separators and no zero padding, for
     * example minute 5 shows as "5". tijiao parses exactly this shape: one "日", then a space, then
     * hour:minute.
     */
    @Override
    public void positiveListener() {
        int year = mTimePickerDialog.getYear();
        int mouth = mTimePickerDialog.getMonth();
        int day = mTimePickerDialog.getDay();
        int hour = mTimePickerDialog.getHour();
        int min = mTimePickerDialog.getMinute();
        tvymdhm.setText(year + "年" + mouth + "月" + day + "日 " + hour + ":" + min);
    }

    /**
     * Cancelling the picker leaves the current time text unchanged.
     */
    @Override
    public void negativeListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind is also called here after super.onCreate.
        ButterKnife.bind(this);

    }

    /**
     * The friend-management callbacks are empty, so the result of addFriend is not acted on.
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

    /**
     * Accepts only resultCode 100 for request code 10. It copies the place picker's province,
     * city, region, coordinates, snippet and building name into the shared fields and shows the
     * building name; extras the picker did not set become null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && requestCode == 10) {
            if (data != null) {
                yprovince = data.getStringExtra("begin_province");
                ycity = data.getStringExtra("begin_city");
                yarea = data.getStringExtra("begin_region");
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                yaddress = data.getStringExtra("snippet");
                jianzhumingcheng = data.getStringExtra("jianzhumingcheng");
                tvDizhi.setText(jianzhumingcheng);
            }
        }
    }

}
