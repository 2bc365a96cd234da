/*
 * Shows a summary screen for an order: the other user's portrait with a blurred background, level
 * icon, nickname, ID, a duration as mm:ss and an amount, plus a grid of labels and a grid of
 * recommended users. onCreate binds views and adapters, reads the order ids from the intent and,
 * one second later, asks the presenter for the data. The presenter answers through prepareRequest,
 * loadCompleted, loadDataSucceed and loadDataError, with request codes telling the responses
 * apart. The stored response bean is shared state, and the refresh and confirm actions need it
 * before they send anything. Tapping a label toggles a single selection, refresh swaps in random
 * labels, confirm sends the selected label and closes the screen, and tapping a recommended user
 * opens that user's profile and closes the screen.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ClearingLabelAdapter;
import marriage.uphone.com.marriage.adapter.ClearingUserAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.bean.RandomUserLabelBean;
import marriage.uphone.com.marriage.presenter.ClearingVideoPresenter;
import marriage.uphone.com.marriage.request.AddUserLabelRequest;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;
import marriage.uphone.com.marriage.request.RandomUserLabelRequest;
import marriage.uphone.com.marriage.utils.BlurUtils;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.view.inf.IClearingVideoView;

public class ClearingActivity extends BaseActivity implements IClearingVideoView, View.OnClickListener{
    public static final String ORDER_ID = "ORDER_ID";
    public static final String CALLED_USER_ID = "CALLED_USER_ID";
    /**
     * The constant's name and its key string differ ("CREATER_" against "CREATE_"). Writers and
     * readers must both go through this constant, not the literal.
     */
    public static final String CREATER_ORDER_ID = "CREATE_ORDER_ID";
    public static final String INTENT_PROFILE_USER_ID = "profile_user_id";
    private SimpleDraweeView clearing_video_bg,clear_video_portrait,clearing_video_level;
    private TextView clearing_video_nickname,clearing_video_id,clearing_video_time;
    private TextView clearing_video_expense,clearing_video_confirm;
    private ImageView clearing_video_refresh;
    private GridView clearing_video_label_list,clearing_video_recommend_list;
    private View clearing_video_refresh_view,clearing_video_recommend_view;

    private ClearingVideoBean bean;
    /**
     * -1 (and 0 for calledUserId) is what stays here when the intent carries no extras or lacks
     * the key. These values are then sent as they are in the request.
     */
    private int orderId = -1;
    private int createOrderId = -1;
    private int calledUserId = 0;
    private List<ClearingVideoBean.Lable> lables = new ArrayList<>();
    private List<ClearingVideoBean.User> users = new ArrayList<>();
    /**
     * Null means no label is chosen. Confirm then only closes the screen and sends nothing.
     */
    private ClearingVideoBean.Lable selectLable = null;

    private ClearingLabelAdapter clearingLabelAdapter;
    private ClearingUserAdapter clearingUserAdapter;
    /**
     * These codes are passed with each presenter call and come back in loadDataSucceed, so the
     * switch there can tell which response it has.
     */
    private static final int REQUEST_CLEARING_VIDEO = 1;
    private static final int REQUEST_GET_CLEARING_LABEL = 2;
    private static final int REQUEST_ADD_USER_LABEL = 3;
    private ClearingVideoPresenter presenter = new ClearingVideoPresenter(this);

    /**
     * @param context
     * @param ORDER_ID 音视频订单ID
     * @param CALLED_USER_ID
     * @param CREATE_ORDER_ID
     */
    public static void skipActivity(Context context, int ORDER_ID,int CALLED_USER_ID,int CREATE_ORDER_ID) {
        // The three ids go into one Bundle under the public key constants, which initData reads
        // back with the same keys.
        Intent intent = new Intent(context,ClearingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ClearingActivity.ORDER_ID,ORDER_ID);
        bundle.putInt(ClearingActivity.CALLED_USER_ID,CALLED_USER_ID);
        bundle.putInt(ClearingActivity.CREATER_ORDER_ID,CREATE_ORDER_ID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearing);
        LogUtil.info(getClass().getSimpleName() + "***" + "ClearingPage");
        // initView must run before initData, because the response later fills the adapters and
        // views that initView creates. initListener attaches handlers to those same views.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt(ClearingActivity.ORDER_ID,-1);
            calledUserId = bundle.getInt(ClearingActivity.CALLED_USER_ID,0);
            createOrderId = bundle.getInt(ClearingActivity.CREATER_ORDER_ID,-1);
        }
        LogUtil.info("orderId-->" + orderId);
        // The loading indicator appears at once, but the request is only built inside the delayed
        // Runnable, so there is a one-second gap before the presenter is called.
        showLoading(R.string.loading_default_text);
        // A Handler built with no looper argument uses the looper of the calling thread, here the
        // UI thread, so the Runnable also runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClearingVideoRequst requst = new ClearingVideoRequst(orderId,calledUserId,createOrderId);
                presenter.clearingVideo(requst,REQUEST_CLEARING_VIDEO);
            }
        },1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the full load again, with another loading indicator and another delayed settlement
        // request.
        initData();
    }

    private void initView() {
        clearing_video_bg = (SimpleDraweeView)findViewById(R.id.clearing_video_bg);
        clear_video_portrait = (SimpleDraweeView)findViewById(R.id.clear_video_portrait);
        clearing_video_nickname = (TextView)findViewById(R.id.clearing_video_nickname);
        clearing_video_level = (SimpleDraweeView) findViewById(R.id.clearing_video_level);
        clearing_video_id = (TextView)findViewById(R.id.clearing_video_id);
        clearing_video_time = (TextView)findViewById(R.id.clearing_video_time);

        clearing_video_expense = (TextView)findViewById(R.id.clearing_video_expense);
        clearing_video_refresh = (ImageView)findViewById(R.id.clearing_video_refresh);
        clearing_video_label_list = (GridView)findViewById(R.id.clearing_video_label_list);
        clearing_video_recommend_list = (GridView)findViewById(R.id.clearing_video_recommend_list);
        clearing_video_confirm = (TextView)findViewById(R.id.clearing_video_confirm);
        clearing_video_refresh_view = findViewById(R.id.clearing_video_refresh_view);
        clearing_video_recommend_view = findViewById(R.id.clearing_video_recommend_view);
        clearingLabelAdapter = new ClearingLabelAdapter(lables,this);
        clearing_video_label_list.setAdapter(clearingLabelAdapter);
        clearingUserAdapter = new ClearingUserAdapter(users,this);
        clearing_video_recommend_list.setAdapter(clearingUserAdapter);
    }

    private void initListener() {
        clearing_video_confirm.setOnClickListener(this);
        clearing_video_refresh.setOnClickListener(this);
        clearing_video_label_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-select toggle. With no selection, tapping 2 selects 2. Tapping 2 again
                // resets the index to -1. Tapping 4 while 2 is selected moves the index to 4.
                if(clearingLabelAdapter.getIndex() == -1){
                    clearingLabelAdapter.setIndex(position);
                    clearingLabelAdapter.notifyDataSetChanged();
                }else if(clearingLabelAdapter.getIndex() == position){
                    clearingLabelAdapter.setIndex(-1);
                    clearingLabelAdapter.notifyDataSetChanged();
                }else{
                    clearingLabelAdapter.setIndex(position);
                    clearingLabelAdapter.notifyDataSetChanged();
                }
                // The label is read back from the adapter after every tap, so selectLable always
                // follows the adapter's current index.
                selectLable = clearingLabelAdapter.getIndexLable();
            }
        });
        clearing_video_recommend_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The user comes from the adapter's list, not from the users field, because
                // setData replaces the adapter's list with the response data.
                ClearingVideoBean.User user = clearingUserAdapter.getUsers().get(position);
                Intent intent = new Intent(ClearingActivity.this,ProfileActivity.class);
                intent.putExtra(INTENT_PROFILE_USER_ID,user.id);
                intent.putExtra("RETURN_MIAN",true);
                startActivity(intent);
                // This screen closes as soon as the profile opens, so the back button does not
                // return here.
                finish();
            }
        });
    }

    @Override
    public void unSubscribe() {
        presenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clearing_video_confirm:
                //只要点了确认，就算未选择标签或未上传随机标签 也可以直接执行此方法，相当于点击了返回键
                addUserLabel();
                break;
            case R.id.clearing_video_refresh:

                getRandomUserLabel();
                break;
        }
    }

    @Override
    public void getRandomUserLabel() {
        // Does nothing until the first settlement response has been stored, because the request
        // needs that response's user id.
        if(bean == null){
            return;
        }
        RandomUserLabelRequest request = new RandomUserLabelRequest(bean.dataCollection.userId);
        presenter.getRandomUserLabel(request,REQUEST_GET_CLEARING_LABEL);
    }

    @Override
    public void addUserLabel() {
        if(bean == null){
            // Confirm closes the screen on every path. Only when both the response and a label are
            // present is a request sent first.
            finish();
            return;
        }
        if(selectLable == null){
            finish();
            return;
        }
        AddUserLabelRequest request = new AddUserLabelRequest(bean.dataCollection.userId,selectLable.id);
        presenter.addUserLabel(request,REQUEST_ADD_USER_LABEL);
        // finish runs right after the request is handed to the presenter, without waiting for the
        // result, so no success or error for this request is shown on this screen.
        finish();
    }
    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object response) {
        switch (requestCode){
            case REQUEST_CLEARING_VIDEO:
                // The field keeps the response even when resultCode is not 1003. Only the view
                // update depends on that code.
                bean = (ClearingVideoBean) response;
                if(bean.resultCode == 1003){
                    setData(bean.dataCollection);
                }
                break;
            case REQUEST_GET_CLEARING_LABEL:
                // This local variable has the same name as the field and hides it for the rest of
                // this case. The field still holds the settlement response.
                RandomUserLabelBean bean = (RandomUserLabelBean) response;
                if(bean.resultCode == 1003){
                    // An empty or null label list leaves the current labels and selection as they
                    // are.
                    if(bean.dataCollection != null && bean.dataCollection.size() > 0){
                        // The selection index is cleared before the list is swapped, so it cannot
                        // point into the new labels. selectLable is cleared as well, so confirm
                        // sends no label until one of the new labels is tapped.
                        clearingLabelAdapter.setIndex(-1);
                        selectLable = null;
                        clearingLabelAdapter.setLables(bean.dataCollection);
                        clearingLabelAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable error) {
        dismissLoading();
    }

    public void setData(ClearingVideoBean.Data data){
        if(data.portarit != null){
            // The full portrait URL feeds the blurred background, while the small avatar gets a
            // resized URL from PictureUtil.
            clear_video_portrait.setImageURI(PictureUtil.resize(data.portarit,"_100-"));
            BlurUtils.showUrlBlur(clearing_video_bg,data.portarit,5,5);
        }
        // A missing grade icon hides the view entirely, so no empty placeholder is left.
        if(data.gradeIcon != null){
            clearing_video_level.setImageURI(data.gradeIcon);
            clearing_video_level.setVisibility(View.VISIBLE);
        }else{
            clearing_video_level.setVisibility(View.GONE);
        }
        String remark = data.nickName;
        // A remark saved for this user id replaces the nickname, but only when it is non-null and
        // not empty.
        String remarkName = RemarksUtil.remarkMap.get(data.userId);
        if (remarkName != null && remarkName.length() > 0) {
            remark = remarkName;
        }
        clearing_video_nickname.setText(remark);
        clearing_video_id.setText(String.format(getString(R.string.profile_show_id),data.showId));
        if(data.callTimes != null){
            // callTimes is split into minutes and seconds, each padded to two digits. For example,
            // 125 gives minute 2 → "02" and second 5 → "05", so "02:05". At 100 minutes or more
            // the minute part is not cut, so 6000 shows "100:00". A null callTimes leaves the time
            // text unchanged.
            int minute = data.callTimes.intValue()/60;
            String minuteStr = minute + "";
            if(minute < 10){
                minuteStr = "0" + minuteStr;
            }
            int second = data.callTimes.intValue()%60;
            String secondStr = second + "";
            if(second<10){
                secondStr = "0" + secondStr;
            }
            String costTime = minuteStr + ":" + secondStr;
            clearing_video_time.setText(costTime);
        }
        // Amounts below 10000000 are shown as they are. At 10000000 or more the text is capped to
        // "9999999+" so it keeps a fixed width.
        if(data.money<10000000){
            clearing_video_expense.setText(data.money+"");
        }else{
            clearing_video_expense.setText("9999999+");
        }
        // The refresh row, which holds the label grid and the refresh button, is shown only when
        // the response brings at least one label.
        if(data.labels != null && data.labels.size() > 0){
            clearing_video_refresh_view.setVisibility(View.VISIBLE);
            clearingLabelAdapter.setLables(data.labels);
            clearingLabelAdapter.notifyDataSetChanged();
        }else{
            clearing_video_refresh_view.setVisibility(View.GONE);
        }
        if(data.users != null && data.users.size() > 0){
            // The column count follows the number of users, up to 3. Two users give 2 columns, and
            // five users give 3 columns and two rows.
            if(data.users.size() <=3){
                clearing_video_recommend_list.setNumColumns(data.users.size());
            }else{
                clearing_video_recommend_list.setNumColumns(3);
            }
            clearing_video_recommend_view.setVisibility(View.VISIBLE);
            clearingUserAdapter.setUsers(data.users);
            clearingUserAdapter.notifyDataSetChanged();
        }else{
            clearing_video_recommend_view.setVisibility(View.GONE);
        }
    }
}
