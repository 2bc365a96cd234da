/*
 * Shows one paged list, either the accounts the user follows or the user's fans, picked by an
 * intent extra. From it the user can follow or unfollow a row, toggle one row's online reminder,
 * or toggle reminders for the whole list. Each call to the presenter carries a request code, and
 * loadDataSucceed and loadDataError branch on that code. Reminder toggles change local data first
 * and flip it back when the server rejects the change or the call fails. On back, the activity
 * returns the total row count and the net follow change to its caller.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.FollowAndFansAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.FollowAndFansBean;
import marriage.uphone.com.marriage.bean.FollowOrRemoveBean;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.FollowAndFansPresenter;
import marriage.uphone.com.marriage.request.FollowAndFansRequest;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;
import marriage.uphone.com.marriage.request.UserOnlineNotifyRequest;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.inf.IFollowAndFansView;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomTitleView;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;

/**
 * 类描述：我的关注与粉丝列表页
 */
public class FollowAndFansActivity extends BaseActivity implements View.OnClickListener, IFollowAndFansView {

    /**
     * Request codes tag every presenter call so the shared callbacks can tell which response
     * arrived; they must stay distinct.
     */
    private static final int REQUEST_FOLLOW_AND_FANS = 1;
    private static final int REQUEST_FOLLOW = 2;
    private static final int REQUEST_REMOVE = 3;
    private static final int REQUEST_LOAD_MORE = 4;
    private static final int REQUEST_CHANGE_NOTIFY_STATE = 5;
    private static final int REQUEST_CHANGE_NOTIFY_STATE_ALL = 6;

    private CustomTitleView mTitleView;
    private TextView mEmpty;
    private RecyclerView mRecycler;
    private LoadMoreWrapper mLoadMoreWrapper;
    private FollowAndFansAdapter mAdapter;
    private List<FollowAndFansBean.Data> datas = new ArrayList<>();
    private FollowAndFansPresenter mPresenter = new FollowAndFansPresenter(this);
    /**
     * Last page loaded successfully. It is raised only when a load-more response succeeds, so
     * after a failed load the same next page is requested again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int type = 1;//1关注 2粉丝
    /**
     * Stays -1 until the first page returns a non-null dataCollection; onLoadMore treats -1 as the
     * end, so no extra page is fetched before the first one loads.
     */
    private int totalPage = -1;//总页数
    /**
     * Row index of the pending follow or unfollow, set on tap and read in the response and in the
     * dialog confirm; a second tap before the reply overwrites it.
     */
    private int operatePosition;
    /**
     * Row of the pending reminder toggle, kept for loadDataError, which gets no response bean to
     * read the index from.
     */
    private int notifyPosition;
    private CustomBottomDialog dialog;
    /**
     * Net follows minus unfollows that succeeded on this screen, handed back on exit; for example,
     * two follows and one unfollow give 1.
     */
    private int count = 0;//动态增加的数量
    private int totalRow;
    private TextView adaf_all_text;
    private ImageView adaf_all_state;
    private View adaf_all_view;
    /**
     * First-page response. It carries the list-wide flags isAllAccoupt and isAllSend, and it stays
     * null until that page succeeds, which makes the all-toggle and setAllInformView do nothing.
     */
    private FollowAndFansBean followAndFansBean;
    /**
     * A value of 0 maps to role 1 in notify requests; any other value maps to role 2.
     */
    private int userType = 0;

    //总共两个界面 都是用的这个activity分别为关注列表和被关注列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView because it decides whether the fans list shows the all-toggle row.
        userType = UserDataUtils.getUserType(this);
        setContentView(R.layout.activity_follow_and_fans);
        initView();
        getFollowAndFans(pageNo, pageSize, REQUEST_FOLLOW_AND_FANS);
    }


    private void initView() {
        // Read before the adapter is built, since the adapter takes type; defaults to 1, the
        // follow list.
        type = getIntent().getIntExtra("follow_and_fans_type", 1);
        mTitleView = findViewById(R.id.follow_and_fans_title_view);
        mRecycler = findViewById(R.id.follow_and_fans_recycler);
        mEmpty = findViewById(R.id.follow_and_fans_empty);
        adaf_all_text = findViewById(R.id.adaf_all_text);
        adaf_all_state = findViewById(R.id.adaf_all_state);
        adaf_all_view = findViewById(R.id.adaf_all_view);

        mAdapter = new FollowAndFansAdapter(this, type, datas);
        // Row changes are announced through the wrapper, not the inner adapter, so the load-more
        // footer stays in step.
        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter, true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mLoadMoreWrapper);
        if (type == 1) {
            mTitleView.setTitle(R.string.follow_title);
            mEmpty.setText(R.string.follow_empty);
            adaf_all_view.setVisibility(View.VISIBLE);


            adaf_all_state.setSelected(false);
        } else {
            mTitleView.setTitle(R.string.fans_title);
            mEmpty.setText(R.string.fans_empty);

            // Any userType other than 1 keeps the row visible on the fans list.
            if (userType == 1) {//第三方不显示
                adaf_all_view.setVisibility(View.GONE);
            } else {
                adaf_all_view.setVisibility(View.VISIBLE);

            }

            adaf_all_state.setSelected(false);
        }
        mAdapter.setOnOperationClickListener(new FollowAndFansAdapter.OnOperationClickListener() {
            @Override
            public void onOperationClick(FollowAndFansBean.Data datas, int position, int status) {
                // Saved before the request so the response handler and the unfollow dialog know
                // which row to update.
                operatePosition = position;
                // Status 2 asks for confirmation in a dialog before unfollowing; any other status
                // is sent straight away as a follow request.
                if (status == 2) {
                    showUnfollowDialog();
                } else {
                    onFollowOrRemoveClick(datas.userId, status);
                }
            }

            @Override
            public void onItemClick(FollowAndFansBean.Data datas, int position) {
                if (type == 1) {
                    TrackEvent.onTrack(FollowAndFansActivity.this, "portrait_follow_list_click", R.string.talking_data_portrait_follow_list_click);
                } else {
                    TrackEvent.onTrack(FollowAndFansActivity.this, "portrait_fans_list_click", R.string.talking_data_fans_list_click);
                }
                intentToProfileActivity(datas.userId);
            }

            @Override
            public void userOnlineNotify(FollowAndFansBean.Data datas, int position) {

                // On the fans list a failed VIP check returns before any local state changes, so
                // nothing needs to be undone.
                if (type == 2 && !VIPUtil.checkVipFunction(FollowAndFansActivity.this)) {//粉丝通知 只有vip可以设置）
                    return;
                }

                int role = 1;//1客户 2第三方,

                if (userType == 0) {
                    role = 1;
                } else {
                    role = 2;
                }

                int relation = 1;
                int notifyState;//notifyState 1开启 2 取消 3开启提醒 4取消提醒,
                // Flips the row's flag before the server replies: the follow list uses accuptOrNo
                // with relation 2, the fans list sendOrNo with relation 1; for example, accuptOrNo
                // 1 becomes 0 and sends notifyState 4, while any other value becomes 1 and sends
                // 3.
                if (type == 1) {
                    relation = 2;
                    if (datas.accuptOrNo == 1) {
                        FollowAndFansActivity.this.datas.get(position).accuptOrNo = 0;
                        notifyState = 4;
                    } else {
                        FollowAndFansActivity.this.datas.get(position).accuptOrNo = 1;
                        notifyState = 3;
                    }
                } else {
                    relation = 1;
                    if (datas.sendOrNo == 1) {
                        FollowAndFansActivity.this.datas.get(position).sendOrNo = 0;
                        notifyState = 4;
                    } else {
                        FollowAndFansActivity.this.datas.get(position).sendOrNo = 1;
                        notifyState = 3;
                    }
                }
                UserOnlineNotifyRequest request = new UserOnlineNotifyRequest(role, relation, notifyState, datas.userId);
                // loadDataSucceed reads the row back from baseBean.itemIndex to redraw or revert
                // it.
                request.setItemIndex(position);
                notifyPosition = position;
                userRelationOnlineNotify(request, REQUEST_CHANGE_NOTIFY_STATE);
            }
        });

        mTitleView.setBackOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });

        mRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The loading footer shows first and is replaced by the end footer when no page
                // remains; with totalPage 3, pageNo 3 ends, while pageNo 1 requests page 2.
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                //如果不是最后一页，上拉加载
                if (totalPage == -1 || pageNo >= totalPage) {
                    //显示加载到底的提示
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                } else {
                    // pageNo itself is advanced only in loadDataSucceed, once the page has come
                    // back.
                    getFollowAndFans(pageNo + 1, pageSize, REQUEST_LOAD_MORE);
                }
            }
        });


        adaf_all_state.setOnClickListener(this);
    }


    public void userRelationOnlineNotify(UserOnlineNotifyRequest request, int tag) {
        mPresenter.userOnlineNotify(request, tag);
    }


    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adaf_all_state:
                // Same VIP gate as the per-row toggle; a null bean means the first page has not
                // loaded, so there are no flags to flip yet.
                if (type == 2 && !VIPUtil.checkVipFunction(FollowAndFansActivity.this)) {
                    return;
                }
                if (followAndFansBean == null) {
                    return;
                }

                int role = 1;//1客户 2第三方,
                if (userType == 0) {
                    role = 1;
                } else {
                    role = 2;
                }


                int relation = 1;
                int notifyState;//notifyState 1开启 2 取消 3开启提醒 4取消提醒,
                // Flips the list-wide flag locally: any value other than 1 becomes 1 with
                // notifyState 1 (open), and 1 becomes 0 with notifyState 2 (cancel). The request
                // carries no user id.
                if (type == 1) {
                    relation = 2;
                    if (followAndFansBean.isAllAccoupt != 1) {
                        notifyState = 1;
                        followAndFansBean.isAllAccoupt = 1;
                    } else {
                        followAndFansBean.isAllAccoupt = 0;
                        notifyState = 2;
                    }
                } else {
                    relation = 1;
                    if (followAndFansBean.isAllSend != 1) {
                        notifyState = 1;

                        followAndFansBean.isAllSend = 1;
                    } else {
                        followAndFansBean.isAllSend = 0;
                        notifyState = 2;
                    }
                }

                userRelationOnlineNotify(new UserOnlineNotifyRequest(role, relation, notifyState), REQUEST_CHANGE_NOTIFY_STATE_ALL);
                break;
            case R.id.unfollow_cancel:
                dialog.dismiss();
                break;
            case R.id.unfollow_confirm:
                dialog.dismiss();
                // Uses the row saved when the unfollow button was tapped; status 2 routes to
                // REQUEST_REMOVE.
                onFollowOrRemoveClick(datas.get(operatePosition).userId, 2);
                break;
        }
    }


    @Override
    public void prepareRequest(int requestCode) {
        // Every request, including load-more and reminder toggles, shows the loading indicator.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object datas) {
        Log.e("****http", "requestTag:" + requestCode);
        if (requestCode == REQUEST_FOLLOW_AND_FANS) {
            followAndFansBean = (FollowAndFansBean) datas;
            // 1003 marks a successful list response; any other code shows the empty view.
            if (followAndFansBean.resultCode == 1003) {
                totalRow = followAndFansBean.totalRow;

                if (followAndFansBean.dataCollection != null) {
                    totalPage = followAndFansBean.totalPage;
                    // Rows are appended to the shared list the adapter was built with, then the
                    // wrapper redraws.
                    this.datas.addAll(followAndFansBean.dataCollection);
                    mLoadMoreWrapper.notifyDataSetChanged();
                    if (this.datas.size() > 0) {
                        mRecycler.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);
                        // The all-toggle header is refreshed only when the list has rows.
                        setAllInformView();
                    } else {
                        mRecycler.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                }

            } else {
                mRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == REQUEST_FOLLOW) {
            FollowOrRemoveBean bean = (FollowOrRemoveBean) datas;
            if (bean.resultCode == 1200) {
                // The new follow status comes from the server's dataCollection; count goes up only
                // on code 1200.
                this.datas.get(operatePosition).followStatus = bean.dataCollection;
                mLoadMoreWrapper.notifyDataSetChanged();
                //动态计算关注与粉丝相互关注的数量
                count++;
            }
        } else if (requestCode == REQUEST_REMOVE) {
            FollowOrRemoveBean bean = (FollowOrRemoveBean) datas;
            if (bean.resultCode == 1201) {
                // On code 1201 the row is marked 2 locally and count goes down.
                this.datas.get(operatePosition).followStatus = 2;
                mLoadMoreWrapper.notifyDataSetChanged();
                count--;
            }
        } else if (requestCode == REQUEST_LOAD_MORE) {
            FollowAndFansBean bean = (FollowAndFansBean) datas;
            if (bean.resultCode == 1003) {
                // The page number advances only on success, before loadMore appends the rows.
                pageNo++;
                loadMore(bean);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
                ToastUtil.showShortMessage(this, R.string.loading_server_error);
            }
        } else if (requestCode == REQUEST_CHANGE_NOTIFY_STATE) {
            BaseBean baseBean = (BaseBean) datas;
            if (baseBean.resultCode == 1015) {
                // Code 1015 means the server accepted the change; the row already holds its new
                // value and is only redrawn. Any other code flips it back.
                mLoadMoreWrapper.notifyItemChanged(baseBean.itemIndex);
            } else {
                revertRowNotifyState(baseBean.itemIndex);
            }
        } else if (requestCode == REQUEST_CHANGE_NOTIFY_STATE_ALL) {
            BaseBean baseBean = (BaseBean) datas;
            if (baseBean.resultCode == 1015) {
                setAllInformView();
                // After a successful list-wide change, both flags are copied from the bean to
                // every loaded row, so each row matches the header.
                for (int i = 0; i < this.datas.size(); i++) {
                    this.datas.get(i).accuptOrNo = followAndFansBean.isAllAccoupt;
                    this.datas.get(i).sendOrNo = followAndFansBean.isAllSend;
                }

                mLoadMoreWrapper.notifyDataSetChanged();
            } else {
                revertAllNotifyState();
            }
        }
    }


    /**
     * Maps the bean's list-wide flag to the header button's selected state and label. On the fans
     * list the header changes only for userType 0.
     */
    public void setAllInformView() {

        if (followAndFansBean == null) {
            return;
        }

        if (type == 1) {
            //全部接受
            if (followAndFansBean.isAllAccoupt == 1) {
                adaf_all_state.setSelected(true);
                adaf_all_text.setText(R.string.follow_and_fans_open_close);
            } else {
                adaf_all_state.setSelected(false);
                adaf_all_text.setText(R.string.follow_and_fans_open_all_re);

            }
        } else {
            //VIP功能
            if (userType == 0) {
                if (followAndFansBean.isAllSend == 1) {
                    adaf_all_state.setSelected(true);
                    adaf_all_text.setText(R.string.follow_and_fans_open_close);
                } else {
                    adaf_all_state.setSelected(false);
                    adaf_all_text.setText(R.string.follow_and_fans_open_all);

                }

            }
        }
    }

    /**
     * First-page, follow and remove failures only dismiss the loading indicator; nothing else
     * changes.
     */
    @Override
    public void loadDataError(int requestCode, Throwable e) {
        dismissLoading();
        if (requestCode == REQUEST_LOAD_MORE) {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            ToastUtil.showShortMessage(this, R.string.loading_server_error);
        } else if (requestCode == REQUEST_CHANGE_NOTIFY_STATE) {
            // Uses notifyPosition because a failed call carries no itemIndex.
            revertRowNotifyState(notifyPosition);
        } else if (requestCode == REQUEST_CHANGE_NOTIFY_STATE_ALL) {
            revertAllNotifyState();
        }
    }

    /**
     * Undoes the earlier flip by flipping again; for example, a row set from 0 to 1 goes back to
     * 0. The flag chosen by type matches the one userOnlineNotify changed.
     */
    private void revertRowNotifyState(int position) {
        FollowAndFansBean.Data data = datas.get(position);
        if (type == 1) {
            data.accuptOrNo = data.accuptOrNo == 1 ? 0 : 1;
        } else {
            data.sendOrNo = data.sendOrNo == 1 ? 0 : 1;
        }
        mLoadMoreWrapper.notifyItemChanged(position);
    }

    /**
     * Only the bean's flag and the header are restored; rows are changed only after success, so
     * they need no revert.
     */
    private void revertAllNotifyState() {
        if (type == 1) {
            followAndFansBean.isAllAccoupt = followAndFansBean.isAllAccoupt == 1 ? 0 : 1;
        } else {
            followAndFansBean.isAllSend = followAndFansBean.isAllSend == 1 ? 0 : 1;
        }
        setAllInformView();
    }

    /**
     * The parameter pageNo shadows the field, and the field is left unchanged here.
     */
    private void getFollowAndFans(int pageNo, int pageSize, int requestCode) {
        FollowAndFansRequest request = new FollowAndFansRequest(type, pageNo, pageSize);
        mPresenter.getFollowAndFans(request, requestCode);
    }

    //关注和取消关注
    private void onFollowOrRemoveClick(int userId, int status) {
        // Status goes into the request as is; 2 is tagged REQUEST_REMOVE and any other value
        // REQUEST_FOLLOW.
        FollowOrRemoveRequest request = new FollowOrRemoveRequest(status, userId);
        if (status == 2) {//取消关注
            if (type == 1) {
                TrackEvent.onTrack(this, "follow_list_cancel_click", R.string.talking_data_follow_list_cancel_click);
            }
            mPresenter.followOrRemove(request, REQUEST_REMOVE);
        } else {//关注
            if (type == 2) {
                TrackEvent.onTrack(this, "fans_list_follow_click", R.string.talking_data_fans_list_follow_click);
            }
            mPresenter.followOrRemove(request, REQUEST_FOLLOW);
        }
    }

    /**
     * Appends the next page. A non-empty page resets the footer for further loads, while an empty
     * or null page shows the end footer.
     */
    private void loadMore(FollowAndFansBean bean) {
        if (bean.dataCollection != null) {
            datas.addAll(bean.dataCollection);
            if (bean.dataCollection.size() > 0) {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            } else {
                //显示加载到底的提示
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
            }
        } else {
            //显示加载到底的提示
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
        }
    }

    private void showUnfollowDialog() {
        // The dialog is built once and reused; both of its buttons are handled in onClick.
        if (dialog == null) {
            dialog = new CustomBottomDialog(this, R.layout.layout_unfollow_dialog);
            View confirm = dialog.findViewById(R.id.unfollow_confirm);
            View cancel = dialog.findViewById(R.id.unfollow_cancel);
            confirm.setOnClickListener(this);
            cancel.setOnClickListener(this);
        }
        dialog.show();
    }

    private void intentToProfileActivity(int userId) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("profile_user_id", userId);
        startActivity(intent);
    }

    /**
     * Returns totalRow from the first page and the net follow count with RESULT_OK before
     * finishing.
     */
    private void onBackClick() {

        Intent intent = new Intent();
        intent.putExtra("totalRow", totalRow);
        intent.putExtra("count", count);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes through onBackClick so the result is set, and then the key still
        // reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

}
