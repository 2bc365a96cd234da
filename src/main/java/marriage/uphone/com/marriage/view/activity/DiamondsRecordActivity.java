/*
 * Shows the logged-in user's bill records as a vertical list, loaded page by page, with a
 * load-more footer from LoadMoreWrapper. The first page is fetched in onCreate under
 * REQUEST_BILL_LIST, which also sets totalPage and switches between the list and the empty view.
 * Scrolling to the end fetches later pages under REQUEST_LOAD_MORE until totalPage is reached. The
 * scroll listener and the callbacks share defaultPageNo: it is advanced before each request and
 * moved back on failure, so the next scroll asks for the same page again. Tapping a row opens a
 * detail screen with that row's record.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.DiamondRecordAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.BillListBean;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.DiamondsRecordPresenter;
import marriage.uphone.com.marriage.request.BillListRequest;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IDiamondsRecordView;
import marriage.uphone.com.marriage.widget.CustomTitleView;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;

public class DiamondsRecordActivity extends BaseActivity implements IDiamondsRecordView,View.OnClickListener{

    private CustomTitleView mTitle;
    private TextView mEmpty;
    private RecyclerView mDiamondsRecycler;

    /**
     * Separate codes let loadDataSucceed tell the first page, which drives totalPage and the empty
     * view, from appended pages.
     */
    private static final int REQUEST_BILL_LIST=1;
    private static final int REQUEST_LOAD_MORE=2;

    private DiamondRecordAdapter mAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    private DiamondsRecordPresenter mPresenter=new DiamondsRecordPresenter(this);
    private List<BillListBean.Data> datas=new ArrayList<>();
    /**
     * Stays -1 until a first page is accepted. While it is -1, scrolling ends the footer without
     * sending a request.
     */
    private int totalPage=-1;
    /**
     * Holds the last requested page. It is advanced by onLoadMore and stepped back when a
     * load-more request fails.
     */
    private int defaultPageNo=1;
    private int defaultPageSize=20;
    private int userType;
    private int userId;

    public static void skipActivity(Context context){
        Intent intent=new Intent(context,DiamondsRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds_record);
        // Both values are read once per activity instance.
        userType= UserDataUtils.getUserType(this);
        userId= UserDataUtils.getUserId(this);
        initView();
        initData();
        getBillList(defaultPageNo,defaultPageSize,REQUEST_BILL_LIST);
    }

    private void initView(){
        mTitle=this.findViewById(R.id.diamonds_record_title);
        mEmpty=this.findViewById(R.id.diamonds_record_empty);
        mDiamondsRecycler=this.findViewById(R.id.diamonds_record_recycler);
        setTitleText(0);
    }

    private void setTitleText(int money){
        // A userType of 0 gets one title and any other value gets the other.
        if(userType==0){
            mTitle.setTitle(R.string.diamonds_record_c_title);
        }else{
            mTitle.setTitle(R.string.diamonds_record_b_title);
        }
    }

    private void initData(){
        mAdapter=new DiamondRecordAdapter(this,datas);
        // The adapter is wrapped so the footer row can be shown. Refreshes go through the wrapper,
        // which is the adapter attached to the RecyclerView.
        mLoadMoreWrapper=new LoadMoreWrapper(mAdapter,true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mDiamondsRecycler.setLayoutManager(linearLayoutManager);
        mDiamondsRecycler.setAdapter(mLoadMoreWrapper);
        mAdapter.setOnItemClickListener(new DiamondRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TrackEvent.onTrack(DiamondsRecordActivity.this,"profits_bill_click",R.string.talking_data_profits_bill_click);
                // The position indexes datas directly, because datas is the list given to the
                // adapter.
                intentToDetailsActivity(datas.get(position));
            }
        });
        mDiamondsRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer shows loading first, then is switched to end if there is no further
                // page. Example with totalPage 3: scrolling from page 1 requests page 2, then page
                // 3, and the next scroll finds 3 < 3 false and ends.
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                if(totalPage!=-1){
                    // The page number is advanced before the request. Once it reaches totalPage,
                    // the footer switches to end.
                    if(defaultPageNo<totalPage){
                        defaultPageNo++;
                        getBillList(defaultPageNo,defaultPageSize,REQUEST_LOAD_MORE);
                    }else{
                        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                    }
                }else{
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                }
            }
        });
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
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
        if(requestCode==REQUEST_BILL_LIST) {
            BillListBean bean=(BillListBean)object;
            // 1102 is the accepted code. Any other code on the first load changes nothing, so
            // totalPage stays -1 and load-more ends at once.
            if(bean.resultCode==1102){
                totalPage=bean.totalPage;
                datas.addAll(bean.dataCollection.billingList);
                mLoadMoreWrapper.notifyDataSetChanged();
                setTitleText(bean.dataCollection.sellerTotalIncome);
                // The empty view depends only on the first page, since later pages go through
                // loadMore.
                if(bean.dataCollection.billingList.size()==0){
                    mEmpty.setVisibility(View.VISIBLE);
                    mDiamondsRecycler.setVisibility(View.GONE);
                }else{
                    mEmpty.setVisibility(View.GONE);
                    mDiamondsRecycler.setVisibility(View.VISIBLE);
                }
            }
        }else if(requestCode==REQUEST_LOAD_MORE){
            BillListBean bean=(BillListBean)object;
            if(bean.resultCode==1102){
                loadMore(bean);
            }else{
                // A rejected page moves the counter back. Example: page 2 fails, the counter
                // returns to 1, and the next scroll requests page 2 again.
                defaultPageNo--;
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
                ToastUtil.showShortMessage(this,R.string.loading_server_error);
            }
        }
    }

    /**
     * Rows are appended to the shared list. The footer goes to complete when rows arrived, and to
     * end when the page is empty or has no data.
     */
    private void loadMore(BillListBean bean){
        if(bean.dataCollection!=null){
            this.datas.addAll(bean.dataCollection.billingList);
            if(bean.dataCollection.billingList.size()>0){
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            }else{
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
            }
        }else{
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable t) {
        dismissLoading();
        // Only a failed load-more moves the page back and resets the footer. A failed first load
        // just hides the loading indicator.
        if(requestCode==REQUEST_LOAD_MORE){
            defaultPageNo--;
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
        }
    }

    private void getBillList(int pageNo,int pageSize,int requestCode){
        // Always requests bills for the logged-in user's id read in onCreate.
        BillListRequest request=new BillListRequest(userId,pageNo,pageSize);
        mPresenter.billList(request,requestCode);
    }

    private void intentToDetailsActivity(BillListBean.Data data) {
        Intent intent=new Intent(DiamondsRecordActivity.this,DiamondsRecordDetailsActivity.class);
        intent.putExtra("diamonds_record_details_data",data);
        this.startActivity(intent);
    }
}
