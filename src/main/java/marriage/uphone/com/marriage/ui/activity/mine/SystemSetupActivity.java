/*
 * Shows the system notices in a paged list fed by MessagePresenterIml. Pull to refresh resets page
 * to 1, and loading more advances it; both then call loadingData. myMessageCorrect merges each
 * page into the one list the adapter holds, and myMessageError steps page back. onResume triggers
 * a refresh each time the screen shows, which also covers the first load.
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

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.SystemSetupRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.SystemSetup;
import marriage.uphone.com.marriage.mvp.presenter.iml.MessagePresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMyMessageView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;

/**
 * 系统消息: the user's system notices, paged. A notice opens NotificationDetailsActivity, and the
 * list reloads on return so its read mark is current.
 */
public class SystemSetupActivity extends MyBaseActivity implements IMyMessageView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_smart_refresh_layout_system_setup)
    SmartRefreshLayout mSmartRefreshLayoutSystemSetup;
    @BindView(R.id.id_recycler_view_system_setup)
    RecyclerView mRecyclerViewSystemSetup;

    MyApplication myApplication;
    MessagePresenterIml messagePresenterIml;
    /**
     * Final and shared with the adapter, so pages are cleared and appended in place rather than by
     * assigning a new list.
     */
    private final List<SystemSetup.DataBean.ListBean> systemSetupListBeanList = new ArrayList<>();
    private SystemSetupRecyclerAdapter systemSetupRecyclerAdapter;
    /**
     * Number of the page last requested, counted from 1.
     */
    int page = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_system_setup;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        mRecyclerViewSystemSetup.setLayoutManager(new LinearLayoutManager(this));
        systemSetupRecyclerAdapter = new SystemSetupRecyclerAdapter(this, systemSetupListBeanList);
        mRecyclerViewSystemSetup.setAdapter(systemSetupRecyclerAdapter);
        myApplication = MyApplication.getMyApplication();
        messagePresenterIml = new MessagePresenterIml(this, myApplication.getHttpClient(), this);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("系统消息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so page returns to 1 and the first page is
        // fetched again on every resume.
        mSmartRefreshLayoutSystemSetup.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutSystemSetup.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the response handlers see the page that was asked
                // for.
                page += 1;
                loadingData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingData();
            }
        });
        systemSetupRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("message_id", String.valueOf(systemSetupListBeanList.get(position).getMessage_id()));
            UiManager.startActivity(this, NotificationDetailsActivity.class, bundle);
        });
    }

    private void loadingData() {
        messagePresenterIml.myMessage(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(page));
    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * Page 1 replaces the list, later pages append; an empty later page ends loading more.
     */
    @Override
    public void myMessageCorrect(Object object) {
        List<SystemSetup.DataBean.ListBean> list = ((SystemSetup) object).getData().getList();
        // Example: after pages 1 and 2 have loaded, a refresh sets page to 1, so the list is
        // cleared and the new first page replaces both.
        if (page == 1) {
            systemSetupListBeanList.clear();
        } else if (list.size() == 0) {
            // Example: page 4 returning no rows adds nothing and stops the footer from asking for
            // page 5.
            mSmartRefreshLayoutSystemSetup.finishLoadMoreWithNoMoreData();
        }
        systemSetupListBeanList.addAll(list);
        systemSetupRecyclerAdapter.notifyDataSetChanged();
        // Both endings are called whichever gesture started the load, so neither indicator keeps
        // spinning.
        mSmartRefreshLayoutSystemSetup.finishRefresh(true);
        mSmartRefreshLayoutSystemSetup.finishLoadMore(true);
    }

    @Override
    public void myMessageError(String str) {
        // A failed later page steps page back: failing on page 3 returns it to 2, so the next load
        // more asks for 3 again, while page 1 stays 1.
        if (page > 1) {
            page -= 1;
        }
        mSmartRefreshLayoutSystemSetup.finishRefresh(false);
        mSmartRefreshLayoutSystemSetup.finishLoadMore(false);
        MyToastUtil.showMakeTextShort(this, str);
    }
}
