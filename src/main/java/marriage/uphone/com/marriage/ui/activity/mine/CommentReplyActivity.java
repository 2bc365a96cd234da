/*
 * Shows the signed-in user's comments and replies as a paged list, reloaded every time the screen
 * resumes. Pull-to-refresh and load-more on the SmartRefreshLayout each set a mode flag and a page
 * number, then ask CommentListPresenterIml for that page. The presenter answers through
 * commentListCorrect or commentListError; both clear the flags and close whichever refresh or
 * load-more animation is running. Tapping a row arrives as a CommentReplyBus event on the main
 * thread and opens ReplyActivity with that row.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CommentReplyRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.CommentReplyBus;
import marriage.uphone.com.marriage.entitiy.CommentReply;
import marriage.uphone.com.marriage.mvp.presenter.iml.CommentListPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICommentListView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentReplyActivity extends MyBaseActivity implements ICommentListView {
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;

    @BindView(R.id.id_recycler_view_comment_reply)
    RecyclerView mRecyclerViewCommentReply;
    @BindView(R.id.id_smart_refresh_layout_comment_reply)
    SmartRefreshLayout mSmartRefreshLayoutCommentReply;

    CommentListPresenterIml commentListPresenterIml;
    List<CommentReply> commentReplyList;
    CommentReplyRecyclerAdapter commentReplyRecyclerAdapter;

    MyApplication myApplication;

    /**
     * Rows shown by the adapter. After the first response, this same list object is cleared or
     * appended to in place rather than replaced, so the adapter keeps seeing it.
     */
    private List<CommentReply.DataBean.ListBean> commentReplyListBeanList;
    /**
     * One-based page number sent to the server. Refresh resets it to 1, load-more adds 1, and a
     * failed load-more takes the 1 back.
     */
    int page = 1;
    /**
     * refresh and loadMore record which gesture started the pending request, so the response knows
     * whether to replace or append. Both flags are reset after every response, success or error.
     */
    boolean refresh;
    boolean loadMore;

    @Override
    protected int initLayout() {
        return R.layout.activity_comment_reply;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewCommentReply.setLayoutManager(linearLayoutManager);


        myApplication=MyApplication.getMyApplication();
        commentListPresenterIml=new CommentListPresenterIml(this,myApplication.getHttpClient(),this);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("评论/回复");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh, so coming back to this screen reloads page 1 and picks
        // up new comments.
        mSmartRefreshLayoutCommentReply.autoRefresh();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutCommentReply.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore=true;
                page += 1;
                loadingData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh=true;
                page = 1;
                loadingData();
            }
        });
    }

    private void loadingData() {
        // Sends user id, token and page as a string. The answer arrives later through
        // commentListCorrect or commentListError.
        commentListPresenterIml.commentList(myApplication.getUserId_2(),myApplication.getToken(),String.valueOf(page));
    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }

    public void setCommentReplyRecyclerAdapter() {
        commentReplyRecyclerAdapter = new CommentReplyRecyclerAdapter(this, commentReplyListBeanList);
        mRecyclerViewCommentReply.setAdapter(commentReplyRecyclerAdapter);
    }


    @Override
    public void commentListCorrect(CommentReply commentReply) {
        List<CommentReply.DataBean.ListBean> commentReplyListBean = commentReply.getData().getList();
        // The first response is handed straight to a new adapter, whatever the flags say, and the
        // empty-page check below is skipped for it.
        if (commentReplyRecyclerAdapter==null){
            commentReplyListBeanList=commentReplyListBean;
            setCommentReplyRecyclerAdapter();
        }else{
            if (refresh){
            commentReplyListBeanList.clear();
            commentReplyListBeanList.addAll(commentReplyListBean);
            commentReplyRecyclerAdapter.notifyDataSetChanged();
            } else if (loadMore){
                commentReplyListBeanList.addAll(commentReplyListBean);
                commentReplyRecyclerAdapter.notifyDataSetChanged();
            }
            // An empty page tells the layout there is no more data, which stops further load-more
            // requests.
            if (commentReplyListBean.size()==0){
                mSmartRefreshLayoutCommentReply.finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
            }
        }
        loadMore=false;
        refresh=false;
        // Both finish calls run whichever gesture started the request, so the animation that is
        // showing is always closed.
        mSmartRefreshLayoutCommentReply.finishLoadMore(true);
        mSmartRefreshLayoutCommentReply.finishRefresh(true);
    }

    @Override
    public void commentListError(String msg) {
        // Only a failed load-more rolls the page back. If page 3 fails, page returns to 2 and the
        // next load-more asks for 3 again; a failed refresh leaves page at 1.
        if (loadMore && !refresh){
            page -= 1;
        }
        loadMore=false;
        refresh=false;
        MyToastUtil.showMakeTextShort(this,msg);
        mSmartRefreshLayoutCommentReply.finishLoadMore(false);
        mSmartRefreshLayoutCommentReply.finishRefresh(false);
    }

    /**
     * 获取评论Bean
     *
     * @param commentReplyBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentReplyBus commentReplyBus) {
        // The event carries the tapped row. It goes into the bundle as a Serializable under
        // "commentReply" for ReplyActivity to read.
        CommentReply.DataBean.ListBean commentReply = commentReplyBus.getCommentReply();
        Bundle bundle=new Bundle();
        bundle.putSerializable("commentReply",commentReply);
        UiManager.startActivity(this,ReplyActivity.class,bundle);
    }

    /**
     * EventBus注册
     */
    @Override
    protected boolean registerEventBus() {
        // onEvent only receives CommentReplyBus posts while this activity is registered with
        // EventBus, and returning true requests that registration.
        return true;
    }

}
