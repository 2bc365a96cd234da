/*
 * Shows the user's blacklist as a paged list and lets them remove an entry through a bottom
 * confirmation dialog. onCreate builds the views, wraps the list adapter in a LoadMoreWrapper and
 * asks the presenter for page 1. The presenter answers through prepareRequest, loadDataSucceed,
 * loadDataError and loadCompleted, and the request type passed back tells each callback which case
 * it is handling. Scrolling to the end requests the next page while pageNo is below totalPage. The
 * shared datas list backs the adapter, and removePos carries the tapped row from the adapter
 * callback through the dialog to the removal response.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.BlackListAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.BlackListBean;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.BlackListPresenter;
import marriage.uphone.com.marriage.request.BlacklistOperateRequest;
import marriage.uphone.com.marriage.request.BlacklistRequest;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.view.inf.IBlackListView;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;

/**
 * Activity，展示黑名单列表
 */

public class BlackListActivity extends BaseActivity implements View.OnClickListener,IBlackListView {

    //Presenter
    private BlackListPresenter mPresenter = new BlackListPresenter(this);

    //黑名单列表
    private RecyclerView mRecycler;
    private BlackListAdapter mAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;

    private TextView mEmpty;

    //一页中的数量
    private int pageSize = 20;
    //当前的页码
    private int pageNo = 1;
    //数据集合
    private List<BlackListBean.Data> datas = new ArrayList<>();

    //移除一个选项的对话框
    private CustomBottomDialog removeBlacklist;
    /**
     * Index into datas of the row whose remove button was tapped; it is read again on confirm and
     * again when the removal succeeds, so datas must keep the same order between those steps.
     */
    private int removePos = 0;

    //请求类型
    private static final int REQUEST_BLACKLIST = 1;
    /**
     * Request type codes are handed to the presenter with each request and come back unchanged in
     * the callbacks, which branch on them.
     */
    private static final int REQUEST_REMOVE_BLACKLIST = 2;
    private static final int REQUEST_LOAD_MORE = 3;

    //总页数，用来标记是否能够加载更多
    private int totalPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        // initView must run first because initData uses mRecycler and the adapter setup expects
        // the views to exist.
        initView();
        initData();
    }

    private void initView(){
        mRecycler = (RecyclerView)findViewById(R.id.black_list_recycler);
        mEmpty = (TextView)findViewById(R.id.black_list_empty);
    }

    private void initData(){
        mAdapter = new BlackListAdapter(this,datas);
        // The wrapper owns the footer that shows the load-more state, so data changes are notified
        // on the wrapper, not on mAdapter directly.
        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter, true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mLoadMoreWrapper);

        mAdapter.setOnRemoveClickListener(new BlackListAdapter.OnRemoveClickListener() {
            @Override
            public void OnRemoveClick(int position) {
                TrackEvent.onTrack(BlackListActivity.this,"blacklist_delete_click",R.string.talking_data_blacklist_delete_click);
                removePos = position;
                showRemoveBlacklistDialog();
            }
        });

        mRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                // totalPage stays -1 until the first page arrives, so no extra page is fetched
                // before then; with totalPage 3, pageNo 2 becomes 3 and is fetched, while at
                // pageNo 3 the footer switches to END.
                if (totalPage != -1 && pageNo < totalPage){
                    pageNo ++;
                    getBlacklist(REQUEST_LOAD_MORE);
                }else {
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                }
            }
        });
        getBlacklist(REQUEST_BLACKLIST);
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.black_list_cancel :
                removeBlacklist.dismiss();
                break;
            case R.id.black_list_confirm :
                removeBlacklist.dismiss();
                // The user id is taken from the row saved in removePos, not from the dialog, which
                // holds no row data.
                int userId = datas.get(removePos).userId;
                removeBlacklist(userId);
                break;
        }
    }

    @Override
    public void prepareRequest(int requestType) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestType) {
      dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestType, Object response) {
        dismissLoading();
        //请求结果是黑名单列表
        if (requestType == REQUEST_BLACKLIST){
            BlackListBean blackListBean = (BlackListBean)response;
            // Only result code 1003 is handled as a list success; any other code leaves the list
            // and the empty view unchanged.
            if (blackListBean.resultCode == 1003){
                totalPage = blackListBean.totalPage;
                if (blackListBean.dataCollection != null){
                    // Rows are appended to datas, which the adapter shares, so the wrapper
                    // notification below is what makes them appear.
                    datas.addAll(blackListBean.dataCollection);
                }
                mLoadMoreWrapper.notifyDataSetChanged();
                // The empty view is decided from this response alone, so an empty first page hides
                // the RecyclerView entirely.
                if (blackListBean.dataCollection == null || blackListBean.dataCollection.size()==0){
                    mEmpty.setVisibility(View.VISIBLE);
                    mRecycler.setVisibility(View.GONE);
                }else {
                    mEmpty.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                }
            }
            //请求结果是移除黑名单
        }else if (requestType == REQUEST_REMOVE_BLACKLIST){
            BaseBean bean = (BaseBean)response;
            if (bean.resultCode == 1204){
                ToastUtil.showShortMessage(this,R.string.blacklist_remove_succeed);
                // The row is removed locally without refetching, so pageNo and totalPage keep
                // their earlier values.
                datas.remove(removePos);
                mLoadMoreWrapper.notifyDataSetChanged();
            }else {
                ToastUtil.showShortMessage(this,R.string.blacklist_remove_failed);
            }
            //请求结果为，加载更多
        }else if (requestType == REQUEST_LOAD_MORE){
            BlackListBean bean = (BlackListBean)response;
            if (bean.resultCode == 1003){
                loadMore(bean);
            }else {
                // Undoes the pageNo++ from onLoadMore, so the next scroll to the end asks for the
                // same page again.
                pageNo --;
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
                ToastUtil.showShortMessage(this,R.string.loading_server_error);
            }
        }
    }

    private void loadMore(BlackListBean bean){
        if (bean.dataCollection != null){
            datas.addAll(bean.dataCollection);
            // totalPage is only refreshed when the page carries a data collection; a null
            // collection ends loading and keeps the old total.
            totalPage = bean.totalPage;
            if (bean.dataCollection.size()>0){
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            }else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
            }
        }else {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
        }
    }

    @Override
    public void loadDataError(int requestType, Throwable throwable) {
        dismissLoading();
        // Only load-more failures roll back the page and reset the footer; errors on the first
        // page or on removal just dismiss the loading indicator.
        if (requestType == REQUEST_LOAD_MORE){
            pageNo --;
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            ToastUtil.showShortMessage(this,R.string.loading_server_error);
        }
    }

    //获取黑名单列表
    private void getBlacklist(int requestType){
        BlacklistRequest request = new BlacklistRequest(pageNo,pageSize);
        mPresenter.getBlacklist(request,requestType);
    }

    //取消黑名单
    private void removeBlacklist(int targetId){
        // Sends operation value 2 with the target user id, and the reply is routed to the
        // REQUEST_REMOVE_BLACKLIST branch of loadDataSucceed.
        BlacklistOperateRequest request = new BlacklistOperateRequest(2,targetId);
        mPresenter.blacklistOperate(request,REQUEST_REMOVE_BLACKLIST);
    }

    //展示取消黑名单的对话框
    private void showRemoveBlacklistDialog(){
        // The dialog is built once and reused, and both of its buttons route to this activity's
        // onClick.
        if (removeBlacklist == null){
            removeBlacklist = new CustomBottomDialog(this, R.layout.layout_remove_blacklist_dialog);
            removeBlacklist.findViewById(R.id.black_list_confirm).setOnClickListener(this);
            removeBlacklist.findViewById(R.id.black_list_cancel).setOnClickListener(this);
        }
        removeBlacklist.show();
    }

}
