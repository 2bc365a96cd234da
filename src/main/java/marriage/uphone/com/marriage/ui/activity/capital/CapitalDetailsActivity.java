/*
 * Shows the signed-in user's purchase records in a pull-to-refresh list, and shows a "no
 * information" panel instead when the list comes back empty. initView sets up the list's layout
 * manager and builds the presenter, initData starts a refresh, and the listener registered in
 * initListener turns every refresh into a presenter request. The presenter reports back through
 * purchaseRecordCorrect or purchaseRecordError, and both of them end the refresh animation. The
 * presenter and the listener must both exist before a refresh reaches onRefresh.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.LinearLayout;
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
import marriage.uphone.com.marriage.adapter.CapitalDetailsRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.CapitalDetails;
import marriage.uphone.com.marriage.mvp.presenter.iml.PurchaseRecordPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IPurchaseRecordView;
import marriage.uphone.com.marriage.utils.MyToastUtil;

/**
 * 资金详情/交易记录
 */
public class CapitalDetailsActivity extends MyBaseActivity implements IPurchaseRecordView {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_recycler_view_capital_details)
    RecyclerView mRecyclerViewCapitalDetails;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_ll_no_information)
    LinearLayout mLlNoInformation;
    @BindView(R.id.id_tv_no_information)
    TextView mTvNoInformation;

    /**
     * Supplies the HTTP client used to build the presenter, and the user id and token sent with
     * each request.
     */
    MyApplication myApplication;
    PurchaseRecordPresenterIml purchaseRecordPresenterIml;
    CapitalDetailsRecyclerAdapter capitalDetailsRecyclerAdapter;
    /**
     * Set by purchaseRecordCorrect to whether the last successful response contained any rows.
     */
    private boolean isData = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_capital_details;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        try {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewCapitalDetails.setLayoutManager(mLayoutManager);
            myApplication = MyApplication.getMyApplication();
            // The activity is passed both as the context and as the IPurchaseRecordView, so the
            // presenter's results come back to purchaseRecordCorrect and purchaseRecordError.
            purchaseRecordPresenterIml = new PurchaseRecordPresenterIml(this, myApplication.getHttpClient(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(getString(R.string.txt_capital_details));
    }

    @Override
    protected void initData() {
        // Starting the first load through autoRefresh sends it through the same listener and
        // callbacks as a manual pull, so the refresh header is shown and then closed by the
        // result.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh asks for the whole record list again with the current user id and
                // token; nothing is paged or appended.
                purchaseRecordPresenterIml.purchaseRecord(myApplication.getUserId_2(), myApplication.getToken());
            }
        });
    }

    @OnClick({R.id.id_iv_return})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void purchaseRecordCorrect(CapitalDetails capitalDetails) {
        try {
            // If getData() or getList() returns null, the exception is caught and printed below,
            // and finishRefresh is not reached.
            List<CapitalDetails.DataBean.ListBean> listBeans = capitalDetails.getData().getList();
            //初始化Adapter
            capitalDetailsRecyclerAdapter = new CapitalDetailsRecyclerAdapter(this, listBeans);
            // A new adapter is built on every successful response, so the previous rows are
            // replaced, not merged.
            mRecyclerViewCapitalDetails.setAdapter(capitalDetailsRecyclerAdapter);
            // Item clicks are accepted but do nothing.
            capitalDetailsRecyclerAdapter.setOnItemClickListener(new CapitalDetailsRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            //刷新完成
            mSmartRefreshLayout.finishRefresh(true);

            // For example, 3 rows show the list and hide the empty panel, while 0 rows hide the
            // list and show the panel.
            if (listBeans.size() > 0) {
                isData = true;
                mRecyclerViewCapitalDetails.setVisibility(View.VISIBLE);
                mLlNoInformation.setVisibility(View.GONE);
            } else {
                isData = false;
                mRecyclerViewCapitalDetails.setVisibility(View.GONE);
                mLlNoInformation.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void purchaseRecordError(String msg) {
        //刷新完成
        mSmartRefreshLayout.finishRefresh(false);
        // The list and panel visibility are left as they were; the server's message is shown as a
        // short toast.
        MyToastUtil.showMakeTextShort(CapitalDetailsActivity.this, msg);
    }
}
