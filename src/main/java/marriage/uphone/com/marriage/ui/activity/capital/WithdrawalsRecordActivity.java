/*
 * Shows the user's withdrawal records as a paged, pull-to-refresh list. Each onResume calls
 * autoRefresh, whose onRefresh resets page to 1, while onLoadMore advances the page; both send the
 * request through loadingData. The presenter answers in myWithdrawCorrect or myWithdrawdError. The
 * loadMore and refresh flags tell the response handler whether to append to or replace the shared
 * withdrawalsRecordListBeanList that the adapter displays, and both flags are cleared after every
 * response. Tapping a record opens DetailsPresentationActivity with that record's withdraw_id.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import marriage.uphone.com.marriage.adapter.WithdrawalsRecordRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.WithdrawalsRecord;
import marriage.uphone.com.marriage.mvp.presenter.iml.CashWithdrawalPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMyWithdrawView;
import marriage.uphone.com.marriage.ui.activity.mine.DetailsPresentationActivity;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;

public class WithdrawalsRecordActivity extends MyBaseActivity implements IMyWithdrawView {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_recycler_view_withdrawals_record)
    RecyclerView mRecyclerViewWithdrawalsRecord;
    @BindView(R.id.id_smart_refresh_layout_withdrawals_record)
    SmartRefreshLayout mSmartRefreshLayoutWithdrawlsRecord;
    @BindView(R.id.id_ll_no_information)
    LinearLayout mLlNoInformation;
    @BindView(R.id.id_tv_no_information)
    TextView mTvNoInformation;

    @Override
    protected int initLayout() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewWithdrawalsRecord.setLayoutManager(linearLayoutManager);
        myApplication = MyApplication.getMyApplication();
        cashWithdrawalPresenterIml = new CashWithdrawalPresenterIml(this, myApplication.getHttpClient(), this);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("提现记录");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh through the layout, so the list reloads from page 1 on every
        // return to this screen.
        mSmartRefreshLayoutWithdrawlsRecord.autoRefresh();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutWithdrawlsRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and myWithdrawdError rolls it back on
                // failure: page 2 becomes 3 for the request, and a failure restores 2.
                loadMore = true;
                page++;
                loadingData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = true;
                // A refresh always restarts at page 1.
                page = 1;
                loadingData();
            }
        });
    }

    private void loadingData() {
        // The 1-based page number goes to the server as a string.
        cashWithdrawalPresenterIml.myWithdraw(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(page));
    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }

    WithdrawalsRecordRecyclerAdapter withdrawalsRecordRecyclerAdapter;
    List<WithdrawalsRecord> withdrawalsRecordList;
    /**
     * The list is shared with the adapter. The same instance is mutated in place so
     * notifyDataSetChanged shows the changes.
     */
    private List<WithdrawalsRecord.DataBean.ListBean> withdrawalsRecordListBeanList;
    private boolean isData = false;
    MyApplication myApplication;
    CashWithdrawalPresenterIml cashWithdrawalPresenterIml;
    boolean loadMore;//判断是否是加载更多
    boolean refresh;//判断是否是刷新
    int page = 1;//页数
    /**
     * The adapter is built only on the first response. The click handler reads withdraw_id from
     * the shared list at the tapped position, so it stays in step after appends.
     */
    private void setWithdrawalsRecordRecyclerAdapter() {

        withdrawalsRecordRecyclerAdapter = new WithdrawalsRecordRecyclerAdapter(this, withdrawalsRecordListBeanList);
        mRecyclerViewWithdrawalsRecord.setAdapter(withdrawalsRecordRecyclerAdapter);
        withdrawalsRecordRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            int withdraw_id = withdrawalsRecordListBeanList.get(position).getWithdraw_id();
            Bundle bundle = new Bundle();
            bundle.putInt("withdraw_id", withdraw_id);
            UiManager.startActivity(this, DetailsPresentationActivity.class, bundle);
        });
    }
    @Override
    public void myWithdrawCorrect(WithdrawalsRecord withdrawalsRecord) {
        // The first response adopts the returned list as the shared list, whatever the flags say.
        if (withdrawalsRecordRecyclerAdapter == null) {
            withdrawalsRecordListBeanList = withdrawalsRecord.getData().getList();
            setWithdrawalsRecordRecyclerAdapter();
        } else {
            // Load more appends and refresh replaces. Both flags are cleared after every response.
            if (loadMore) {
                withdrawalsRecordListBeanList.addAll(withdrawalsRecord.getData().getList());
                withdrawalsRecordRecyclerAdapter.notifyDataSetChanged();
            }
            if (refresh) {
                withdrawalsRecordListBeanList.clear();
                withdrawalsRecordListBeanList.addAll(withdrawalsRecord.getData().getList());
                withdrawalsRecordRecyclerAdapter.notifyDataSetChanged();
            }
        }
        loadMore = false;
        refresh = false;

        // An empty page tells the layout there is no more data to load.
        if (withdrawalsRecord.getData().getList().size() == 0){
            mSmartRefreshLayoutWithdrawlsRecord.finishLoadMoreWithNoMoreData();
        }
        // The empty view depends on the whole list, not on this page: an empty page 2 after 10
        // earlier records keeps the list visible.
        if (withdrawalsRecordListBeanList.size() > 0) {
            mRecyclerViewWithdrawalsRecord.setVisibility(View.VISIBLE);
            mLlNoInformation.setVisibility(View.GONE);
            isData = true;
        } else {
            mRecyclerViewWithdrawalsRecord.setVisibility(View.GONE);
            mLlNoInformation.setVisibility(View.VISIBLE);
            isData = false;
        }
        // Both finish calls are made because the handler does not track which gesture started the
        // request.
        mSmartRefreshLayoutWithdrawlsRecord.finishRefresh(true);
        mSmartRefreshLayoutWithdrawlsRecord.finishLoadMore(true);

    }

    @Override
    public void myWithdrawdError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
        // Only load-more rolls the page back, so a retry asks for the same page; a refresh is
        // already at page 1.
        if (loadMore) {
            page--;
        }
        loadMore = false;
        refresh = false;
        mSmartRefreshLayoutWithdrawlsRecord.finishRefresh(false);
        mSmartRefreshLayoutWithdrawlsRecord.finishLoadMore(false);
    }
}
