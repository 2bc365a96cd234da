/*
 * Shows a paged list of call records for the current user, in one of two lists picked by the index
 * argument. Loading starts at page 1 once the activity is created. Each result arrives in
 * loadDataSucceed, which builds the list from page 1 and appends later pages requested by an
 * end-of-list scroll listener. The page counter pageNo is shared by that listener, the request
 * builder and the error handler, which steps it back after a failed page. Tapping a row opens that
 * user's profile.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CallRecordsAdapter;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.CallRecordsBean;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.CallRecordsFragmentPresenter;
import marriage.uphone.com.marriage.request.CallRecordsRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.inf.ICallRecordsFragmentView;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;

public class CallRecordsFragment extends BaseFragment implements ICallRecordsFragmentView {

    private View view;
    private RecyclerView callRecordsList;
    private CallRecordsFragmentPresenter mPresenter = new CallRecordsFragmentPresenter(this);
    private static final int REQUEST_CALL_RECORDS = 1;
    private CallRecordsAdapter adapter;
    /**
     * Current page: reset to 1 on activity creation, raised by the scroll listener and lowered
     * after a failed load, with pageSize fixing 20 records per page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Read from the arguments: 0 selects the list fetched by getMissedConnectCallNum, and any
     * other value selects the one fetched by getConnectCallNum.
     */
    private int index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_call_records, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments must be present; a missing index key falls back to 0.
        index = getArguments().getInt("index", 0);

        pageNo = 1;
        initView();
        initData();
    }

    private void initData() {
        getCallRecords();
    }

    /**
     * Both lists use the same request and request code, so a single success handler serves either
     * list.
     */
    private void getCallRecords(){
        CallRecordsRequest request = new CallRecordsRequest(UserDataUtils.getUserId(getActivity()),pageNo,pageSize);
        if (index == 0){
            mPresenter.getMissedConnectCallNum(request, REQUEST_CALL_RECORDS);
        }else {
            mPresenter.getConnectCallNum(request, REQUEST_CALL_RECORDS);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    private void initView() {
        callRecordsList = (RecyclerView) view.findViewById(R.id.callRecordsList);
        callRecordsList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadDataSucceed(int requestCode, Object o) {
        if(requestCode == REQUEST_CALL_RECORDS){
            CallRecordsBean callRecordsBean = (CallRecordsBean) o;

            if(2002 == callRecordsBean.resultCode){
                // The first page-1 result for each list view builds the adapter, wrapper and scroll listener.
                // Later page-1 results replace the data. Other pages append, which relies on the
                // adapter built here, since only this listener requests them.
                if(callRecordsBean.currentPage == 1){
                    // A view without an adapter also counts as a first load, so a recreated view
                    // gets a new adapter, wrapper and listener.
                    if(adapter == null || callRecordsList.getAdapter() == null){
                        adapter = new CallRecordsAdapter(callRecordsBean.dataCollection,getActivity());
                        mLoadMoreWrapper = new LoadMoreWrapper(adapter,true);
                        adapter.setmOnItemClickListener(new CallRecordsAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                intentToProfileActivity(adapter.getDatas().get(position).userId);
                            }
                        });
                        callRecordsList.setAdapter(mLoadMoreWrapper);
                        callRecordsList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                            @Override
                            public void onLoadMore() {
                                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                                // totalPage comes from the page-1 response captured when this
                                // listener was built, so later responses do not change it. A value
                                // of -1, or a current page past it, ends loading instead of
                                // sending a request.
                                if(callRecordsBean.totalPage == -1 || pageNo > callRecordsBean.totalPage){
                                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                                }else {
                                    // The counter advances before the request; a failure steps it
                                    // back in loadDataError.
                                    pageNo ++;
                                    getCallRecords();
                                }

                            }

                        });
                    }else {
                        adapter.setDatas(callRecordsBean.dataCollection);
                    }
                }else{
                    adapter.addDatas(callRecordsBean.dataCollection);
                }
                if(mLoadMoreWrapper != null){
                    // An empty page marks the end of the list, whatever totalPage says.
                    if(callRecordsBean.dataCollection.size() > 0){
                        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
                    }else{
                        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                    }
                }
            }else{
                // Any other result code stops further loading.
                if(mLoadMoreWrapper != null){
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                }
            }
            if(mLoadMoreWrapper != null){
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * 跳转到个人详细信息界面
     */
    public void intentToProfileActivity(int userId){
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("profile_user_id",userId);
        startActivity(intent);

    }

    /**
     * Errors keep the list, step back the failed page so it can be requested again, and let loading resume.
     */
    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        // A failure before the first successful page has no wrapper yet, so nothing is reset and
        // the list stays empty.
        if(requestCode == REQUEST_CALL_RECORDS && mLoadMoreWrapper != null){
            if(pageNo > 1){
                // pageNo never drops below 1. For example, after a failed page-3 load pageNo
                // returns to 2, so the next scroll asks for page 3 again.
                pageNo --;
            }
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void prepareRequest(int requestCode) {

    }
}
