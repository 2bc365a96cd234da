/*
 * Shows one dating post, picked by the "dating_id" intent extra, with its poster, photos and a
 * paged comment list, and lets the user comment, like it and sign up. Each load goes through
 * loadingData, which needs the location cached in MyApplication. If there is none yet, it stops,
 * and the AMapLocationBus event starts the load once. Requests go to DatingDetailsPresenterIml and
 * DatePraisePresenterIml, and their answers come back through the IDatingDetailsView and
 * IDatePraiseView callbacks. Those callbacks fill the views and close SmartRefreshLayout's refresh
 * and load-more states. The fields page, refresh and loadMore are set before a request and read
 * and cleared by the comment callbacks, so they decide whether a response replaces or extends the
 * list.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CommentRecyclerAdapter;
import marriage.uphone.com.marriage.adapter.PhotoListRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.entitiy.CommentList;
import marriage.uphone.com.marriage.entitiy.DatingInfo;
import marriage.uphone.com.marriage.mvp.presenter.iml.DatePraisePresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.DatingDetailsPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IDatePraiseView;
import marriage.uphone.com.marriage.mvp.view.IDatingDetailsView;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;
import marriage.uphone.com.marriage.widget.SpaceItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 约会详情
 */
public class AppointmentDetailsActivity extends MyBaseActivity implements IDatingDetailsView, IDatePraiseView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_btn_send)
    Button mBtnSend;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_iv_member)
    ImageView mIvMember;
    @BindView(R.id.id_iv_head_photo)
    ImageView mIvUserHeadPortrait;
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.id_tv_age)
    TextView mTvAge;
    @BindView(R.id.id_tv_distance)
    TextView mTvDistance;
    @BindView(R.id.id_tv_credit)
    TextView mTvCredit;
    @BindView(R.id.id_tv_dating_time)
    TextView mTvDatingTime;
    @BindView(R.id.id_ll_dating_time)
    LinearLayout mLlDatingTime;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.id_tv_dating_title)
    TextView mTvDatingTitle;
    @BindView(R.id.id_ll_dating_title)
    LinearLayout mLlDatingTitle;
    @BindView(R.id.id_tv_fee_type)
    TextView mTvFeeType;
    @BindView(R.id.id_ll_fee_type)
    LinearLayout mLlFeeType;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_recycler_view_photo_list)
    RecyclerView mRecyclerViewPhotoList;
    @BindView(R.id.id_tv_security_level)
    TextView mTvSecurityLevel;
    @BindView(R.id.id_ll_security_level)
    LinearLayout mLlSecurityLevel;
    @BindView(R.id.id_tv_need_security_level)
    TextView mTvNeedSecurityLevel;
    @BindView(R.id.id_ll_need_security_level)
    LinearLayout mLlNeedSecurityLevel;
    @BindView(R.id.id_cb_good_count)
    CheckBox mCbGoodCount;
    @BindView(R.id.id_tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.id_tv_all_comments)
    TextView mTvAllComments;
    @BindView(R.id.id_recycler_view_comment)
    RecyclerView mRecyclerViewComment;
    @BindView(R.id.id_btn_sign_up_immediately)
    Button mBtnSignUpImmediately;
    @BindView(R.id.id_et_reply)
    EditText mEtReply;

    /**
     * Read once from the intent in initView and sent with every details, comment, join and like
     * request.
     */
    private String dating_id;
    private MyApplication myApplication;
    private DatingDetailsPresenterIml datingDetailsPresenterIml;
    /**
     * Details of the post, null until the first datingInfoCorrect; the layout helpers, preview and
     * sign-up all read from it.
     */
    private DatingInfo.DataBean.InfoBean info;
    private CommentRecyclerAdapter commentRecyclerAdapter;
    /**
     * Backing list of the comment adapter; the first response's list is adopted as is and later
     * responses clear or append to it in place.
     */
    private List<CommentList.DataBean.ListBean> commentListListBeanList;
    private DatePraisePresenterIml datePraisePresenterIml;
    /**
     * Location taken from MyApplication by loadingData; getDatingInfo sends its coordinates so the
     * server can return a distance.
     */
    private AMapLocation aMapLocation;
    /**
     * One-based comment page number: onLoadMore raises it, onRefresh and a posted comment reset it
     * to 1, and a failed load-more lowers it back.
     */
    int page = 1;
    /**
     * When true, the next loadingData also fetches the details, and the next comment response
     * replaces the list instead of appending.
     */
    boolean refresh;
    /**
     * Marks a pending load-more so the comment response appends, or so an error undoes the page
     * increment.
     */
    boolean loadMore;

    @Override
    protected int initLayout() {
        return R.layout.activity_appointment_details;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        try {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // Nested scrolling is off, so the comment list does not run its own nested scroll and
            // moves with its parent.
            mRecyclerViewComment.setLayoutManager(linearLayoutManager);
            mRecyclerViewComment.setNestedScrollingEnabled(false);
            mRecyclerViewComment.setHasFixedSize(true);
            mRecyclerViewComment.setFocusable(false);

            // Photos sit in a three-column vertical grid spaced by SpaceItemDecoration(10).
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerViewPhotoList.addItemDecoration(new SpaceItemDecoration(10));
            mRecyclerViewPhotoList.setLayoutManager(gridLayoutManager);

            dating_id = getIntent().getStringExtra("dating_id");
            myApplication = MyApplication.getMyApplication();
            datingDetailsPresenterIml = new DatingDetailsPresenterIml(this, myApplication.getHttpClient(), this);
            datePraisePresenterIml = new DatePraisePresenterIml(this, myApplication.getHttpClient(), this);

            // Set before the first load so it fetches the details as well as the first comment
            // page.
            refresh = true;
            // If no location is cached yet, this returns without a request, and onEvent retries
            // when a location arrives.
            loadingData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the onRefresh listener, so details and comments reload each time the
        // screen returns to the foreground, for example after the security card picker closes.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("详情");
        mBtnSend.setText("发布");
    }

    @Override
    protected void initListener() {
        try {

            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The page is raised before the request; commentListError lowers it again if
                    // the request fails, so a retry asks for the same page.
                    loadMore = true;
                    page++;
                    loadingData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A pull-to-refresh starts over from page 1 and also refetches the details.
                    refresh = true;
                    page = 1;
                    loadingData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to true once a load has started with a known location. No shown code sets it back, so
     * location events trigger at most one load.
     */
    private boolean loadingData = false;

    /**
     * 加载数据
     */
    private void loadingData() {
        try {
            aMapLocation = myApplication.getAMapLocation();
            // Without a location the distance request cannot be built, so nothing is sent and
            // neither refresh nor loadMore is cleared.
            if (aMapLocation == null) {
                return;
            }
            loadingData = true;
            // A load-more only needs the next comment page, so the details are fetched only on a
            // refresh.
            if (refresh) {
                getDatingInfo();
            }
            getCommentList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求评论列表
     */
    private void getCommentList() {
        datingDetailsPresenterIml.commentList(String.valueOf(dating_id), String.valueOf(page));
    }

    /**
     * 请求约会详情
     */
    private void getDatingInfo() {
        // Longitude goes before latitude, both as decimal strings.
        datingDetailsPresenterIml.datingInfo(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(dating_id), String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
    }

    /**
     * One handler serves the back icon, the title-bar button, the avatar, the sign-up button and
     * the like checkbox.
     */
    @OnClick({R.id.id_iv_return, R.id.id_btn_send, R.id.id_iv_head_photo, R.id.id_btn_sign_up_immediately, R.id.id_cb_good_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_send:
                btnSend();
                break;
            case R.id.id_iv_head_photo:
                preview();
                break;
            case R.id.id_btn_sign_up_immediately:
                signUpImmediately();
                break;
            case R.id.id_cb_good_count:
                goodCount();
                break;
        }
    }

    public void signUpImmediately() {
        try {
            // When need_security is 2, the user joins right away with an empty card id. Any other
            // value opens AvailableSecurityCardActivity with request code 4, and onActivityResult
            // handles its answer.
            if (info.getNeed_security() == 2) {
                datingDetailsPresenterIml.join(myApplication.getUserId_2(), myApplication.getToken(), dating_id, "");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("dating_id", dating_id);
                UiManager.startActivityForResult(this, AvailableSecurityCardActivity.class, bundle, 4);
            }
            // Disabled at once so the request cannot be repeated; joinError, joinCorrect's state
            // or onActivityResult decide what it becomes next.
            mBtnSignUpImmediately.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void preview() {
        // The avatar can only be previewed after the details have loaded.
        if (info == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        // A one-item list holding the avatar URL, shown starting at index 0.
        list.add(info.getUser().getHead_photo());
        PreviewPhotosUtlis.getInstance().previewPhotos(this, list, 0);
    }

    /**
     * The title-bar button, labelled "发布" in initTitle, posts the reply text as a top-level
     * comment.
     */
    private void btnSend() {
        try {
            String content = mEtReply.getText().toString();
            if (StringUtils.isEmpty(content)) {
                MyToastUtil.showMakeTextShort(this, "请输入评论内容");
                return;
            }
            datingDetailsPresenterIml.topComment(myApplication.getUserId_2(), myApplication.getToken(), dating_id, content);
            // Kept disabled until topCommentCorrect or topCommentError re-enables it, so the same
            // comment cannot be sent twice.
            mBtnSend.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checkbox toggles itself when clicked; goodCorrect refetches the details, and
     * setDatingLayout then sets the checked state and count from the server.
     */
    private void goodCount() {
        datePraisePresenterIml.good(myApplication.getUserId_2(), myApplication.getToken(), dating_id);
    }

    @Override
    public void datingInfoCorrect(DatingInfo datingInfo) {
        try {
            // info must be set first, because the three helpers below read it.
            info = datingInfo.getData().getInfo();
            setUserLayout();
            setDatingLayout();
            setRecyclerViewPhotoList();
            // Closes only the refresh spinner; the comment callback also closes it when its answer
            // arrives.
            mSmartRefreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户的布局
     */
    private void setUserLayout() {
        try {
            // The response can arrive after the activity is destroyed, when its views must no
            // longer be touched.
            if (isDestroyed()) {
                return;
            }
            DatingInfo.DataBean.InfoBean.UserBean user = info.getUser();

            if (StringUtils.isNotEmpty(user.getNickname())) {
                mTvNickname.setText(user.getNickname());
            }

            int gender = user.getGender();
            int age = user.getAge();
            // Gender 1 and 2 pick the badge background; any other value leaves the age view as it
            // was.
            if (gender == 1) {
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            } else if (gender == 2) {
                mTvAge.setBackground(getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            }

            if (StringUtils.isNotEmpty(user.getHead_photo())) {
                ImageLoaderManager.loadRoundImage(this, user.getHead_photo(), mIvUserHeadPortrait, 200);
            }

            int is_vip = user.getIs_vip();
            // is_vip 0 hides the member badge, while 1 and 2 both show it; other values leave it
            // unchanged.
            if (is_vip == 0) {
                mIvMember.setVisibility(View.GONE);
            } else if (is_vip == 1) {
                mIvMember.setVisibility(View.VISIBLE);
            } else if (is_vip == 2) {
                mIvMember.setVisibility(View.VISIBLE);
            }

            mTvCreateTime.setText(info.getCreate_time());

            double distance = info.getDistance();
            // Distances under 0.01 show a fixed label, so 0.004 reads "小于0.01km". Larger values
            // are passed to BigDecimalUtlis.numberRetainPosition with 2 places, and "km" is
            // appended.
            if (distance < 0.01) {
                mTvDistance.setText("小于0.01km");
            } else {
                mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance, 2) + "km");
            }

            int credit = user.getCredit();
            int inviter_dating_rate = info.getInviter_dating_rate();
            // A credit of 0 leaves the credit line unchanged, so the attendance rate is not shown
            // either.
            if (credit != 0) {
                mTvCredit.setText("信用" + credit + "  赴约概率：" + inviter_dating_rate + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置约会布局
     */
    private void setDatingLayout() {
        try {

            // Each optional row below is shown only when its text is non-empty and is hidden
            // otherwise.
            if (StringUtils.isNotEmpty(info.getDating_time())) {
                mTvDatingTime.setText(info.getDating_time());
                mLlDatingTime.setVisibility(View.VISIBLE);
            } else {
                mLlDatingTime.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(info.getAddress())) {
                mTvAddress.setText(info.getAddress());
                mLlAddress.setVisibility(View.VISIBLE);
            } else {
                mLlAddress.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(info.getTitle())) {
                mTvDatingTitle.setText(info.getTitle());
                mLlDatingTitle.setVisibility(View.VISIBLE);
            } else {
                mLlDatingTitle.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(info.getFee_type())) {
                mTvFeeType.setText(info.getFee_type());
                mLlFeeType.setVisibility(View.VISIBLE);
            } else {
                mLlFeeType.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(info.getContent())) {
                mTvContent.setText(info.getContent());
            } else {
                mTvContent.setText("");
            }

            // use_privilege 1 appends a privilege marker to the security level text.
            if (StringUtils.isNotEmpty(info.getSecurity_level())) {
                if (info.getUse_privilege() == 1) {
                    mTvSecurityLevel.setText(info.getSecurity_level() + "（特权使用中）");
                } else {
                    mTvSecurityLevel.setText(info.getSecurity_level());
                }
                mLlSecurityLevel.setVisibility(View.VISIBLE);
            } else {
                // With no security level, both security rows are hidden, and the first one comes
                // back with only the marker if the privilege is in use.
                mLlSecurityLevel.setVisibility(View.GONE);
                mLlNeedSecurityLevel.setVisibility(View.GONE);
                if (info.getUse_privilege() == 1) {
                    mTvSecurityLevel.setText("特权使用中");
                    mLlSecurityLevel.setVisibility(View.VISIBLE);
                }
            }

            // need_security 1 shows the required level row; otherwise only its text is set to
            // "不需要", and the row keeps its current visibility.
            if (info.getNeed_security() == 1) {

                try {
                    mTvNeedSecurityLevel.setText(info.getNeed_security_level());
                    mLlNeedSecurityLevel.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                mTvNeedSecurityLevel.setText("不需要");
            }

            int good_count = info.getGood_count();
            // The counts come in as ints and are shown as plain numbers; the comment count appears
            // in two places.
            mCbGoodCount.setText("" + good_count);
            int comment_count = info.getComment_count();
            mTvCommentCount.setText("" + comment_count);
            mTvAllComments.setText("全部评论(" + comment_count + ")");

            int is_join = info.getIs_join();
            // is_join 0 allows sign-up; 1 locks the button in its enrolled state with a grey
            // background, as joinCorrect does.
            if (is_join == 0) {
                mBtnSignUpImmediately.setEnabled(true);
                mBtnSignUpImmediately.setText(getString(R.string.sign_up_immediately));
            } else if (is_join == 1) {
                mBtnSignUpImmediately.setEnabled(false);
                mBtnSignUpImmediately.setText(getString(R.string.enrolment));
                mBtnSignUpImmediately.setBackground(getDrawable(R.drawable.shape_gray_c_radius_25));
            }

            // The checkbox is set from the server's is_good, which undoes the local toggle made by
            // the click.
            int is_good = info.getIs_good();
            if (is_good == 0) {
                mCbGoodCount.setChecked(false);
            } else if (is_good == 1) {
                mCbGoodCount.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加图片列表
     */
    private void setRecyclerViewPhotoList() {
        // A new adapter is built on each details load; tapping a photo previews the whole list
        // from that position.
        final PhotoListRecyclerAdapter photoListRecyclerAdapter = new PhotoListRecyclerAdapter(this, info.getPhoto_list());
        mRecyclerViewPhotoList.setAdapter(photoListRecyclerAdapter);
        photoListRecyclerAdapter.setOnItemClickListener((viewHolder, position) -> PreviewPhotosUtlis.getInstance().previewPhotos(this, (ArrayList<String>) info.getPhoto_list(), position));
    }

    @Override
    public void datingInfoError(String message) {
        if (isDestroyed()) {
            return;
        }
        // Clears the refresh flag and closes the spinner as failed; the comment request sent with
        // it finishes on its own.
        refresh = false;
        MyToastUtil.showMakeTextShort(this, message);
        mSmartRefreshLayout.finishRefresh(false);
    }

    /**
     * 设置评论列表
     */
    private void setCommentRecyclerAdapter() {
        try {
            // Built once, on the first comment response; later responses reuse it through
            // notifyDataSetChanged.
            commentRecyclerAdapter = new CommentRecyclerAdapter(this, commentListListBeanList);
            mRecyclerViewComment.setAdapter(commentRecyclerAdapter);

            commentRecyclerAdapter.setOnItemClickListener((viewHolder, position) -> {
                // The tapped comment's dcid is passed as a string to DetailsCommentsActivity.
                int dcid = commentListListBeanList.get(position).getDcid();

                Bundle bundle = new Bundle();
                bundle.putString("dcid", String.valueOf(dcid));
                UiManager.startActivity(this, DetailsCommentsActivity.class, bundle);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commentListCorrect(CommentList commentList) {
        List<CommentList.DataBean.ListBean> listBeanList = commentList.getData().getList();
        try {
            // On the first response the refresh and loadMore flags are not read; the returned list
            // simply becomes the backing list.
            if (commentRecyclerAdapter == null) {
                commentListListBeanList = listBeanList;
                setCommentRecyclerAdapter();
            } else {
                if (refresh) {
                    // On a refresh, the list keeps its identity, because the adapter holds it, and
                    // only its contents are replaced.
                    commentListListBeanList.clear();
                    commentListListBeanList.addAll(listBeanList);
                    commentRecyclerAdapter.notifyDataSetChanged();
                }

                if (loadMore) {
                    // An empty page on load-more marks the end, so SmartRefreshLayout stops
                    // offering more; appending it changes nothing.
                    if (listBeanList.size() == 0) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    commentListListBeanList.addAll(listBeanList);
                    commentRecyclerAdapter.notifyDataSetChanged();
                }
            }
            // Both flags are cleared so the next response is read only by the flags its own
            // request sets.
            loadMore = false;
            refresh = false;
            // Both states are closed whichever action started the request, since at most one of
            // them is running.
            mSmartRefreshLayout.finishLoadMore(true);
            mSmartRefreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commentListError(String message) {
        try {
            if (loadMore) {
                // Undoes onLoadMore's increment: a failed request for page 3 sets page back to 2,
                // so the next load-more asks for 3 again.
                page--;
            }
            loadMore = false;
            refresh = false;
            MyToastUtil.showMakeTextShort(this, message);
            mSmartRefreshLayout.finishLoadMore(false);
            mSmartRefreshLayout.finishRefresh(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void topCommentCorrect(Object object) {
        mBtnSend.setEnabled(true);
        mEtReply.setText("");
        // After posting, the view goes back to page 1 and reloads details and comments, so the new
        // comment and its count appear.
        page = 1;
        refresh = true;
        loadingData();
    }

    @Override
    public void topCommentError(String message) {
        // Only the button is re-enabled; no message is shown for a failed post.
        mBtnSend.setEnabled(true);
    }

    @Override
    public void joinCorrect(Object object) {
        // The join response object is shown as a toast string.
        MyToastUtil.showMakeTextShort(this, (String) object);
        mBtnSignUpImmediately.setEnabled(false);
        mBtnSignUpImmediately.setText(getString(R.string.enrolment));
        mBtnSignUpImmediately.setBackground(getDrawable(R.drawable.shape_gray_c_radius_25));
    }

    @Override
    public void joinError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
        // Re-enabled so the user can try to sign up again.
        mBtnSignUpImmediately.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the security card picker started by signUpImmediately. The button is
        // re-enabled for any result, such as the user backing out, and only result 100 with a
        // non-empty "usid" extra joins with that card.
        if (4 == requestCode) {
            mBtnSignUpImmediately.setEnabled(true);
            if (resultCode == 100) {
                try {
                    String usid = data.getStringExtra("usid");
                    if (StringUtils.isNotEmpty(usid)) {
                        datingDetailsPresenterIml.join(myApplication.getUserId_2(), myApplication.getToken(), dating_id, usid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void goodCorrect(String object) {
        // Only the details are refetched here, to update the like count and checked state. The
        // refresh flag is left as it is.
        getDatingInfo();
    }

    @Override
    public void goodError(String message) {
        MyToastUtil.showMakeTextShort(this, message);
    }

    /**
     * Delivered on the main thread. A location update starts a load only while none has started,
     * which covers the case where loadingData returned early for lack of a location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        if (!loadingData) {
            loadingData();
        }
    }
}
