/*
 * Runs the after-call evaluation screen. On creation it reads the order and user ids from the
 * launch extras and sends two presenter requests: one for the call summary and one for the label
 * list. Replies come back through loadDataSucceed and are routed by request code. The summary
 * fills the header and a grid of recommended users, and the labels fill a tag layout where at most
 * three can be selected at once. Confirm sends the selected label ids, plus the rounded star score
 * for users without the VIP purchase, and the screen closes shortly after a successful reply.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ClearingUserAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.bean.LabelBean;
import marriage.uphone.com.marriage.bean.LabelListBean;
import marriage.uphone.com.marriage.presenter.EvaluatePresenter;
import marriage.uphone.com.marriage.request.AddLabelAndScoreRequest;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.widget.flowlayout.FlowLayout;
import marriage.uphone.com.marriage.widget.flowlayout.TagAdapter;
import marriage.uphone.com.marriage.widget.flowlayout.TagFlowLayout;

/**
 * Serves as the IBaseView for EvaluatePresenter, so the presenter's prepareRequest and
 * loadCompleted calls drive the loading dialog around every request.
 */
public class EvaluateActivity extends BaseActivity implements IBaseView{

    public static final String ORDER_ID = "ORDER_ID";
    public static final String CALLED_USER_ID = "CALLED_USER_ID";
    /**
     * The key string differs from the constant's name, but skipActivity and onCreate both use the
     * constant, so they stay in agreement.
     */
    public static final String CREATER_ORDER_ID = "CREATE_ORDER_ID";
    public static final String INTENT_PROFILE_USER_ID = "profile_user_id";
    /**
     * Request codes handed to the presenter and switched on in loadDataSucceed; each must stay
     * distinct or replies would be cast to the wrong bean.
     */
    private static final int REQUEST_CLEARING_VIDEO = 1;
    private static final int REQUEST_LEABEL = 2;
    private static final int REQUEST_TABEL_SCORE = 3;
    private RatingBar evaluateStar;
    private TextView evaluateStarText;

    /**
     * These defaults apply when the launch carries no extras or lacks a key, and they are then
     * sent as-is in the clearing request.
     */
    private int orderId = -1;
    private int createOrderId = -1;
    private int calledUserId = 0;

    private SimpleDraweeView clear_video_portrait;
    private SimpleDraweeView clearing_video_level;
    private TextView clearing_video_nickname;
    private TextView clearing_video_id;
    private TextView clearing_video_time;
    private TextView clearing_video_expense;

    private GridView clearing_video_recommend_list;
    private View clearing_video_recommend_view;
    private EvaluatePresenter mPresenter = null;

    private ClearingVideoBean bean;

    /**
     * Starts empty and is handed to the grid adapter; setData later gives the adapter a new list
     * through setUsers instead of filling this one.
     */
    private List<ClearingVideoBean.User> users = new ArrayList<>();
    private ClearingUserAdapter clearingUserAdapter;

    private TextView evaluateConfirm;
    private TagFlowLayout tagLayout;
    /**
     * Replaced by the label reply and given to the TagAdapter, so a tag's position in the layout
     * indexes straight into this list in onTagClick.
     */
    private List<LabelBean> mLabels = new ArrayList<>();
    /**
     * Holds the ids of selected labels in selection order, oldest first. onTagClick caps it at
     * three, and both the tag renderer and the confirm handler read it.
     */
    private List<Integer> selects = new ArrayList<>();

    /**
     * Puts the three ids into one Bundle under the keys that onCreate reads back.
     */
    public static void skipActivity(Context cxt, int orderId,int calledUserId,int createOrderId) {
        Intent intent = new Intent(cxt, EvaluateActivity.class);
        Bundle b = new Bundle();
        b.putInt(ORDER_ID, orderId);
        b.putInt(CALLED_USER_ID, calledUserId);
        b.putInt(CREATER_ORDER_ID, createOrderId);
        intent.putExtras(b);
        cxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        mPresenter = new EvaluatePresenter(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            orderId = b.getInt(ORDER_ID, -1);
            calledUserId = b.getInt(CALLED_USER_ID, 0);
            createOrderId = b.getInt(CREATER_ORDER_ID, -1);
        }
        // The order matters: views must be bound before the load requests start, because the
        // replies write into them, and listeners attach to those same views.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        evaluateStar = (RatingBar) findViewById(R.id.evaluateStar);
        evaluateStarText = (TextView) findViewById(R.id.evaluateStarText);
        clear_video_portrait = (SimpleDraweeView) findViewById(R.id.clear_video_portrait);
        clearing_video_level = (SimpleDraweeView) findViewById(R.id.clearing_video_level);
        clearing_video_nickname = (TextView) findViewById(R.id.clearing_video_nickname);
        clearing_video_id = (TextView) findViewById(R.id.clearing_video_id);
        clearing_video_time = (TextView) findViewById(R.id.clearing_video_time);
        clearing_video_expense = (TextView) findViewById(R.id.clearing_video_expense);
        clearing_video_recommend_list = (GridView) findViewById(R.id.clearing_video_recommend_list);
        clearing_video_recommend_view = findViewById(R.id.clearing_video_recommend_view);
        evaluateConfirm = (TextView) findViewById(R.id.evaluateConfirm);
        tagLayout = (TagFlowLayout) findViewById(R.id.tagLayout);
        clearingUserAdapter = new ClearingUserAdapter(users,this);
        clearing_video_recommend_list.setAdapter(clearingUserAdapter);
        // Clicking a selected tag removes its id; clicking any other tag adds its id, dropping the
        // oldest first when three are already chosen. For example, selects [4,7,9] followed by a
        // click on tag 2 gives [7,9,2]. notifyDataChanged makes getView run again, so the
        // highlights follow selects.
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LabelBean labelBean = mLabels.get(position);
                for (int i = 0; i < EvaluateActivity.this.selects.size(); i++){
                    if (labelBean.id == selects.get(i)){
                        EvaluateActivity.this.selects.remove(i);
                        EvaluateActivity.this.tagLayout.getAdapter().notifyDataChanged();
                        return false;
                    }
                }
                if (selects.size() >= 3){
                    EvaluateActivity.this.selects.remove(0);
                }
                EvaluateActivity.this.selects.add(labelBean.id);
                EvaluateActivity.this.tagLayout.getAdapter().notifyDataChanged();
                return false;
            }
        });
    }

    private void initData() {
        clearingVideo();
        getLabels();
    }

    public void getLabels(){
        mPresenter.getLabels(REQUEST_LEABEL);
    }

    public void clearingVideo() {
        ClearingVideoRequst request = new ClearingVideoRequst(orderId,calledUserId,createOrderId);
        mPresenter.clearingVideo(request, REQUEST_CLEARING_VIDEO);
    }

    private void initListener(){
        evaluateStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Snaps fractional ratings to whole stars. setRating fires this listener again
                // with the rounded value, which then takes the else branch and updates the text.
                // For example, 3.5 rounds to 4 and the text shows 4.0.
                if (rating % 1 != 0){
                    EvaluateActivity.this.evaluateStar.setRating(Math.round(rating));
                }else{
                    evaluateStarText.setText(rating + "");
                }
                if (VIPUtil.checkSupperVip(EvaluateActivity.this)) {

                    return;
                }

            }
        });
        clearing_video_recommend_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads from the adapter's own list, which setData replaced, not from the users
                // field. The click then opens that user's profile and closes this screen.
                ClearingVideoBean.User user = clearingUserAdapter.getUsers().get(position);
                Intent intent = new Intent(EvaluateActivity.this, ProfileActivity.class);
                intent.putExtra(INTENT_PROFILE_USER_ID, user.id);
                intent.putExtra("RETURN_MIAN",true);
                startActivity(intent);
                finish();
            }
        });
        evaluateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one label is required; a star score alone is not submitted.
                if (selects.size() <= 0){
                    ToastUtil.makeText(EvaluateActivity.this,R.string.evaluate_commit_tip,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins the ids with a trailing comma, so [7,9,2] becomes "7,9,2,".
                String labels = "";
                for (int i = 0; i < selects.size(); i++){
                    labels = labels +selects.get(i) + ",";
                }
                AddLabelAndScoreRequest request;
                // Users with the VIP purchase send labels only; all others also send the star
                // rating rounded to an int.
                if (VIPUtil.isBuySupperVIP(EvaluateActivity.this)){
                    request = new AddLabelAndScoreRequest(calledUserId,labels);
                }else{
                    int score = Math.round(evaluateStar.getRating());
                    request = new AddLabelAndScoreRequest(calledUserId,score,labels);
                }
                mPresenter.userToScore(request,REQUEST_TABEL_SCORE);
            }
        });
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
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
    public void loadDataSucceed(int requestCode, Object object) {
        // Each reply is cast according to the request code it was sent with.
        switch (requestCode){
            case REQUEST_CLEARING_VIDEO:
                bean = (ClearingVideoBean) object;
                // The header is filled only when resultCode equals 1003; any other code leaves it
                // unfilled.
                if (bean.resultCode == 1003){
                    setData(bean.dataCollection);
                }
                break;
            case REQUEST_LEABEL:
                LabelListBean labelListBean = (LabelListBean) object;
                // mLabels is replaced even when the reply list is null or empty, but then no tag
                // adapter is set.
                mLabels = labelListBean.dataCollection;
                if (mLabels != null && !mLabels.isEmpty()){
                    TagAdapter<LabelBean> tagAdapter = new TagAdapter<LabelBean>(mLabels){
                        @Override
                        public View getView(FlowLayout parent, int position, LabelBean labelBean) {
                            // A fresh view is inflated for every tag, with the default background
                            // colour and the delete icon hidden. If its id is in selects, the tag
                            // takes the label's own colour and shows the icon. A colour string
                            // that Color.parseColor rejects throws, and the catch leaves the
                            // default colour in place.
                            View view = LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.item_overturn_tag,null);
                            TextView tag = view.findViewById(R.id.tagText);
                            ImageView delImg = view.findViewById(R.id.tagViewDel);
                            delImg.setVisibility(View.INVISIBLE);
                            GradientDrawable gradientDrawable = (GradientDrawable) tag.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#DEDEDE"));
                            tag.setText(labelBean.name);
                            for (int i = 0; i < selects.size(); i++) {
                                if (labelBean.id == selects.get(i)){
                                    Log.e("******","getView: " + selects.get(i));
                                    try {
                                        gradientDrawable.setColor(Color.parseColor(labelBean.color));
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                    delImg.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                            return view;
                        }
                    };
                    tagLayout.setAdapter(tagAdapter);
                }
                break;
            case REQUEST_TABEL_SCORE:
                BaseBean baseBean = (BaseBean) object;
                if (baseBean.resultCode == 1003) {
                    // Posts to the main looper, so the success toast and finish happen 300 ms
                    // later. Replies other than 1003 leave the screen open with no message.
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.makeText(EvaluateActivity.this,R.string.evaluate_commit_tip0,Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    },300);
                }
                break;
        }
    }

    /**
     * Fills the header from the clearing reply. When a non-empty local remark exists for
     * data.userId, it replaces the nickname.
     */
    public void setData(ClearingVideoBean.Data data) {
        if (data.portarit != null)
            clear_video_portrait.setImageURI(PictureUtil.resize(data.portarit,
                    "_100-"));
        if (data.gradeIcon != null) {
            clearing_video_level.setImageURI(data.gradeIcon);
            clearing_video_level.setVisibility(View.VISIBLE);
        } else {
            clearing_video_level.setVisibility(View.GONE);
        }
        String nickname = data.nickName;
        String remark = RemarksUtil.remarkMap.get(data.userId);
        if (remark != null && remark.length() > 0) {
            nickname = remark;
        }
        clearing_video_nickname.setText(nickname);
        clearing_video_id.setText(String.format(getString(R.string.profile_show_id), data.showId));
        // Formats the call's seconds as zero-padded mm:ss, so 125 becomes 02:05. Minutes are not
        // wrapped into hours, so 6000 becomes 100:00.
        if (data.callTimes != null) {
            int min = data.callTimes / 60;
            String minStr = "" + min;
            minStr = min < 10 ? "0" + minStr : minStr;
            int second = data.callTimes % 60;
            String secondStr = "" + second;
            secondStr = second < 10 ? "0" + secondStr : secondStr;
            String time = minStr + ":" + secondStr;
            clearing_video_time.setText(time);
        }
        // Amounts of 10000000 or more show the capped label instead of the number.
        if (data.money < 10000000) {
            clearing_video_expense.setText(data.money + "");
        } else {
            clearing_video_expense.setText("9999999+");
        }
        // The column count follows the user count up to three: two users give two columns, five
        // give three. With no users, the whole recommendation block is hidden.
        if (data.users != null && data.users.size() > 0) {
            if (data.users.size() <= 3) {
                clearing_video_recommend_list.setNumColumns(data.users.size());
            } else {
                clearing_video_recommend_list.setNumColumns(3);
            }
            clearing_video_recommend_view.setVisibility(View.VISIBLE);
            clearingUserAdapter.setUsers(data.users);
            clearingUserAdapter.notifyDataSetChanged();
        } else {
            clearing_video_recommend_view.setVisibility(View.GONE);
        }

    }

    /**
     * A failure only hides the loading dialog; no message is shown.
     */
    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        dismissLoading();
    }
}
