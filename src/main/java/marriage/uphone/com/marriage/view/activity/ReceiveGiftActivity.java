/*
 * Shows the gifts a profile has received as a paged list: pull-to-refresh reloads page 1, and
 * scrolling to the end asks for the next page. Every fetch goes through getGifts, which sends
 * profileId, pageNo and pageSize to the presenter. Results come back through the IReceiveGiftView
 * callbacks. pageNo is moved before a request is sent and moved back when that request fails, so
 * the next scroll asks for the same page again.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ReceiveGiftAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.bean.ReceiveUserGiftBean;
import marriage.uphone.com.marriage.cptr.PtrClassicFrameLayout;
import marriage.uphone.com.marriage.cptr.PtrDefaultHandler;
import marriage.uphone.com.marriage.cptr.PtrFrameLayout;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.ReceiveGiftPresenter;
import marriage.uphone.com.marriage.request.ReceiveGiftRequest;
import marriage.uphone.com.marriage.view.inf.IReceiveGiftView;

/**
 * Description:收到的礼物
 */

public class ReceiveGiftActivity extends BaseAppCompatActivity implements IReceiveGiftView {
    /**
     * Request code passed to the presenter and checked in the callbacks, so only gift-list results
     * change the list.
     */
    private static final int REQUEST_GET_GIFT_LIST = 1;
    public static final String PROFILE_ID ="profileId";

    /**
     * The presenter is built with this view, so its results come back through loadDataSucceed,
     * loadDataError and the other callbacks below.
     */
    private ReceiveGiftPresenter presenter = new ReceiveGiftPresenter(this);
    private RecyclerView receiveGiftRecycler;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ReceiveGiftAdapter adapter;

    private ReceiveUserGiftBean receiveUserGiftBean;
    /**
     * The adapter gets this list in initView; a page-1 result replaces the object, which is why
     * loadDataSucceed hands it to the adapter again.
     */
    private List<ReceiveUserGiftBean.Data> dataList = null;
    /**
     * One-based page currently requested; totalPage comes from the server and caps load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 1;
    private int profileId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // profileId stays -1 when the intent has no such extra.
        profileId=getIntent().getIntExtra(PROFILE_ID,profileId);
        setContentView(R.layout.activity_receive_gift);
        // Must exist before initView, because the adapter is built around this list.
        dataList = new ArrayList<>();
        initView();
        initData();
    }

    private void initView() {
        receiveGiftRecycler = (RecyclerView) findViewById(R.id.receive_gift_recycler);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.receive_gift_ptrClassicFrameLayout);
        receiveGiftRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiveGiftAdapter(this, dataList);
        receiveGiftRecycler.setAdapter(adapter);

        receiveGiftRecycler.addOnScrollListener(recyclerOnScrollListener);
        ptrClassicFrameLayout.setPtrHandler(ptrDefaultHandler);
    }

    private void initData() {
        getGifts();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object object) {
        if (requestCode == REQUEST_GET_GIFT_LIST) {
            receiveUserGiftBean = (ReceiveUserGiftBean) object;
            // Only result code 1003 changes the list; any other code is handled like a failure for
            // paging.
            if (receiveUserGiftBean.resultCode == 1003) {
                // A page-1 result replaces the list, so after a refresh the 30 items from three
                // earlier pages are dropped and only the new first page is kept.
                if (pageNo == 1) {
                    dataList = new ArrayList<>();
                }
                totalPage = receiveUserGiftBean.totalPage;
                dataList.addAll(receiveUserGiftBean.dataCollection);
                adapter.setDataList(dataList);
                adapter.notifyDataSetChanged();
            } else if (pageNo > 1) {
                pageNo--;
            }
            // Ends the refresh header whether or not the result was usable, so the spinner never
            // stays open.
            if (ptrClassicFrameLayout.isRefreshing()) {
                ptrClassicFrameLayout.refreshComplete();
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        // Page 1 is never decremented, so pageNo stays at or above 1.
        if (requestCode == REQUEST_GET_GIFT_LIST && pageNo > 1) {
            pageNo--;
        }
        if (ptrClassicFrameLayout.isRefreshing()) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void prepareRequest(int requestCode) {

    }

    @Override
    public void getGifts() {
        // Reads pageNo as it is now, so callers must set the page before they call this.
        ReceiveGiftRequest request=new ReceiveGiftRequest(profileId,pageNo,pageSize);
        presenter.getGifts(request, REQUEST_GET_GIFT_LIST);
    }

    @Override
    public void unSubscribe() {

    }

    PtrDefaultHandler ptrDefaultHandler = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Resetting to 1 before the fetch makes loadDataSucceed replace the list instead of
            // adding to it.
            pageNo = 1;
            getGifts();
        }
    };

    EndlessRecyclerOnScrollListener recyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // With totalPage 3 and pageNo 3 nothing is requested; with pageNo 2 it asks for page
            // 3.
            if (pageNo < totalPage) {
                pageNo++;
                getGifts();
            }
        }
    };
}
