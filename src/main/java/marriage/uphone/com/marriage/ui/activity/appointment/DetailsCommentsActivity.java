/*
 * Shows one comment in detail (poster photo, nickname, age styled by gender, time and text) above
 * its list of replies, and lets the user post a new reply. initView reads the "dcid" extra and
 * builds the presenter, and initTitle starts an automatic refresh. The refresh listener from
 * initListener then loads the detail through commentInfoDate, and the presenter answers through
 * commentInfoCorrect or commentInfoError. Sending a reply calls subComment and disables the send
 * button until subCommentCorrect or subCommentError runs. A successful reply reloads the whole
 * detail so the new reply appears.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CommentInfoListRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.CommentInfo;
import marriage.uphone.com.marriage.mvp.presenter.iml.CommentInfoPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICommentInfoView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

/**
 * 详细评论页面
 */
public class DetailsCommentsActivity extends MyBaseActivity implements ICommentInfoView{


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_iv_head_photo)
    ImageView mIvHeadPhoto;
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_tv_age)
    TextView mTvAge;
    @BindView(R.id.id_tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_recycler_view_comment_list)
    RecyclerView mRecyclerViewCommentList;
    @BindView(R.id.id_et_reply)
    EditText mEtReply;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_btn_send)
    Button mBtnSend;
    @BindView(R.id.id_ll_input)
    RelativeLayout mLlInput;

    /**
     * Created on the first successful load only; later loads reuse it and just notify it of
     * changes.
     */
    private CommentInfoListRecyclerAdapter commentListAdapter;
    CommentInfoPresenterIml commentInfoPresenterIml;
    /**
     * The list the adapter draws from. On the first load it is the response's own list; later
     * loads clear and refill this same object so the adapter keeps a valid reference.
     */
    private List<CommentInfo.DataBean.InfoBean.CommentListBean> comment_list;
    MyApplication myApplication;
    /**
     * Id of the comment shown, taken from the "dcid" intent extra and sent with both the detail
     * request and the reply; null if the extra is absent.
     */
    String dcid;

    @Override
    protected int initLayout() {
        return R.layout.activity_details_comments;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        // Any exception here is only printed, so a failure leaves the presenter or the layout
        // manager unset.
        try {
            dcid = getIntent().getStringExtra("dcid");
            myApplication = MyApplication.getMyApplication();
            // This activity is passed as the view, so results come back through the
            // ICommentInfoView callbacks below.
            commentInfoPresenterIml=new CommentInfoPresenterIml(this,myApplication.getHttpClient(),this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewCommentList.setLayoutManager(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the detail for dcid; the answer arrives asynchronously in commentInfoCorrect or
     * commentInfoError.
     */
    private void commentInfoDate(){
        commentInfoPresenterIml.commentInfo(dcid);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("详细评论");
        mBtnSend.setText("评论");
        // The automatic refresh fires the refresh listener, which performs the first load;
        // initData does not load anything.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        // Every pull-down reloads the full detail and reply list, not just new replies.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                commentInfoDate();
            }
        });
    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_send:
                send();
                break;
        }
    }

    private void send(){
        try {
            String et_reply = mEtReply.getText().toString();
            // Empty input only shows a toast; no request is made and the button stays enabled.
            if (StringUtils.isEmpty(et_reply)){
                MyToastUtil.showMakeTextShort(this,"评论为空");
                return;
            }
            commentInfoPresenterIml.subComment(myApplication.getUserId_2(),myApplication.getToken(),dcid,et_reply);
            // The button stays disabled while the reply is in flight, which blocks duplicate
            // submissions until one of the reply callbacks re-enables it.
            mBtnSend.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commentInfoCorrect(CommentInfo info) {
        try {
            // A null anywhere in this chain throws, which lands in the catch below and ends the
            // refresh as failed.
            CommentInfo.DataBean.InfoBean infoBean = info.getData().getInfo();
            CommentInfo.DataBean.InfoBean.UserBean user = infoBean.getUser();
            // Empty photo or nickname values leave whatever the views already showed.
            if (StringUtils.isNotEmpty(user.getHead_photo())){
                ImageLoaderManager.loadRoundImage(this, user.getHead_photo(), mIvHeadPhoto, 200);
            }
            if (StringUtils.isNotEmpty(user.getNickname())){
                mTvNickname.setText(user.getNickname());
            }
            int gender = user.getGender();
            int age=user.getAge();
            // Gender 1 uses the nan background and 2 the nv background; any other value leaves the
            // age view untouched, including its text.
            if(gender==1){
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            }else if(gender==2){
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            }
            if (StringUtils.isNotEmpty(infoBean.getCreate_time())){
                mTvCreateTime.setText(infoBean.getCreate_time());
            }
            if (StringUtils.isNotEmpty(infoBean.getContent())){
                mTvContent.setText(infoBean.getContent());
            }
            List<CommentInfo.DataBean.InfoBean.CommentListBean> comment_list = infoBean.getComment_list();
            // First load adopts the response list and builds the adapter; later loads copy into
            // the existing list so the adapter's data reference stays the same.
            if(commentListAdapter==null){
                this.comment_list=comment_list;
                setCommentInfoListRecyclerAdapter();
            }else{
                this.comment_list.clear();
                this.comment_list.addAll(comment_list);
                commentListAdapter.notifyDataSetChanged();
            }
            // The refresh is reported successful only after every view above has been filled.
            mSmartRefreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    private void setCommentInfoListRecyclerAdapter() {
        commentListAdapter = new CommentInfoListRecyclerAdapter(this,comment_list);
        mRecyclerViewCommentList.setAdapter(commentListAdapter);
    }
    @Override
    public void commentInfoError(String error) {
        // The refresh indicator is stopped first, and the activity closes once the error toast's
        // callback runs.
        mSmartRefreshLayout.finishRefresh(false);
        MyToastUtil.showMakeTextShort(this, error, new MyToastUtil.ToastCallBack() {
            @Override
            public void toastCallBack() {
                finish();
            }
        });
    }

    @Override
    public void subCommentCorrect(Object object) {
        // The response object is cast to String for the toast. The button is re-enabled, the input
        // cleared and the detail reloaded only inside the toast callback, so the button stays
        // disabled until then.
        MyToastUtil.showMakeTextShort(this,(String)object, new MyToastUtil.ToastCallBack() {
            @Override
            public void toastCallBack() {
                mBtnSend.setEnabled(true);
                mEtReply.setText("");
                commentInfoDate();
            }
        });
    }

    @Override
    public void subCommentError(String error) {
        // Unlike success, the button is re-enabled right away, but the typed reply is still
        // cleared.
        MyToastUtil.showMakeTextShort(this,error);
        mBtnSend.setEnabled(true);
        mEtReply.setText("");
    }
}
