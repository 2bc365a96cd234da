/*
 * Shows the dating entries from the datingOthers request page by page, with pull-to-refresh
 * restarting at page 1 and load-more appending the next page. The refresh and loadMore flags mark
 * which gesture started a request, and page is the number sent to the presenter.
 * datingOthersCorrect and datingOthersError use those flags to replace or append rows, roll back
 * the page, and close the indicators before clearing the flags. Unlike the other setup methods in
 * this package, initView, loadData, initListener and setAppointmentRecyclerAdapter here have no
 * try/catch, so their exceptions propagate to the caller.
 */
package marriage.uphone.com.marriage.ui.fragment.dating;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.DatingRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseFragment;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.DatingOthers;
import marriage.uphone.com.marriage.mvp.presenter.iml.DatingAdministrationPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IDatingOthersView;
import marriage.uphone.com.marriage.ui.activity.dating.MineLaunchDetailsActivity;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.UiManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DatingOthersFragment extends MyBaseFragment implements IDatingOthersView {

    /**
     * Package-private so the binding class can set and clear these views.
     */
    @BindView(R.id.id_ll_no_information)
    LinearLayout mLlNoInformation;
    @BindView(R.id.id_tv_no_information)
    TextView mTvNoInformation;
    @BindView(R.id.id_recycler_view_appointment)
    RecyclerView mRecyclerViewAppointment;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Receives this fragment as its view in initView, so responses come back through the
     * datingOthers callbacks.
     */
    private DatingAdministrationPresenterIml datingAdministrationPresenterIml;
    private MyApplication myApplication;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned after binding.
     */
    private List<DatingOthers.DataBean.ListBean> datingOthersListBeanList;
    private DatingRecyclerAdapter datingRecyclerAdapter;
    private boolean isData = false;
    /**
     * One-based number of the last requested page.
     */
    private int page = 1;
    /**
     * Both are reset to false in each callback; both true means a refresh overlapped a load-more.
     */
    private boolean refresh,loadMore;

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_i_launched;
    }

    @Override
    protected void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewAppointment.setLayoutManager(linearLayoutManager);
        myApplication = MyApplication.getMyApplication();
        datingAdministrationPresenterIml = new DatingAdministrationPresenterIml(mActivity, myApplication.getHttpClient(), this);

    }
    @Override
    protected void loadData() {
        // The empty list lets the adapter be bound before any response arrives.
        datingOthersListBeanList = new ArrayList<>();
        setAppointmentRecyclerAdapter();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so each resume reloads from page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore = true;
                // The page is advanced before the request. After page 1, load-more asks for page
                // "2". The counter steps back if that request fails.
                page = page + 1;
                loadingData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = true;
                // Refresh always returns to the first page, whatever load-more had reached.
                page = 1;
                loadingData();
            }
        });

    }

    private void loadingData(){
        try {
            // The page goes out as a string, for example "2" after one load-more.
            datingAdministrationPresenterIml.datingOthers(myApplication.getUserId_2(),myApplication.getToken(),String.valueOf(page));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void datingOthersCorrect(DatingOthers datingOthers) {
        try {
            // If both flags are set, refresh takes precedence and replaces the rows.
            if(refresh){
                datingOthersListBeanList.clear();
                datingOthersListBeanList.addAll(datingOthers.getData().getList());
                datingRecyclerAdapter.notifyDataSetChanged();
            }else if(loadMore){
                datingOthersListBeanList.addAll(datingOthers.getData().getList());
                datingRecyclerAdapter.notifyDataSetChanged();
                // A load-more that returns 0 rows tells the layout there is no more data, for
                // example page 5 coming back empty after four full pages.
                if(datingOthers.getData().getList().size()==0){
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Toggles between the recycler and the no-information layout based on the combined row
            // count.
            if(datingOthersListBeanList.size()>0){
                mRecyclerViewAppointment.setVisibility(View.VISIBLE);
                mLlNoInformation.setVisibility(View.GONE);
                isData = true;
            }else {
                mRecyclerViewAppointment.setVisibility(View.GONE);
                mLlNoInformation.setVisibility(View.VISIBLE);
                isData = false;
            }
            loadMore = false;
            refresh = false;
            // Both indicators are closed on success, because either may be running.
            mSmartRefreshLayout.finishLoadMore(true);
            mSmartRefreshLayout.finishRefresh(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setAppointmentRecyclerAdapter(){
        datingRecyclerAdapter = new DatingRecyclerAdapter(mActivity, datingOthersListBeanList);
        mRecyclerViewAppointment.setAdapter(datingRecyclerAdapter);
        datingRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // The adapter's position indexes the same list, so the tapped row's id is passed under
            // "dating_id".
            int dating_id = datingOthersListBeanList.get(position).getDating_id();
            Bundle bundle = new Bundle();
            bundle.putInt("dating_id", dating_id);
            UiManager.startActivity(mActivity, MineLaunchDetailsActivity.class, bundle);
        });
    }

    @Override
    public void datingOthersError(String message) {

        // Only a pure load-more is undone: page 4 failing sets page back to 3 so that 4 is
        // retried; a concurrent refresh has already set page to 1.
        if(loadMore && !refresh){
            page = page - 1;
        }
        loadMore = false;
        refresh = false;
        mSmartRefreshLayout.finishLoadMore(false);
        mSmartRefreshLayout.finishRefresh(false);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus message){
        // The same visibility check is used by the sibling fragments, so only the one on screen
        // opens the preview.
        if(isVisible()){
            ArrayList<String> imageList = message.getImageList();
            int position = message.getPosition();
            PreviewPhotosUtlis.getInstance().
                    previewPhotos(mActivity,imageList, position);
        }
    }

}
