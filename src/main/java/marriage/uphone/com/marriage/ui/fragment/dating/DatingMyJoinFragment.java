/*
 * Shows the dating entries from the myJoin request page by page: pull-to-refresh reloads from page
 * 1, and load-more appends the next page. The refresh and loadMore flags record which gesture
 * started the request, and page holds the number sent to the presenter. myJoinCorrect and
 * myJoinError read the flags to replace or append rows, to roll the page back, and to close the
 * indicators, and then they clear both flags. The list is shared with the adapter and changed in
 * place. Tapping a row opens a details screen with that row's dating id.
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
import marriage.uphone.com.marriage.mvp.view.IDatingMyJoinView;
import marriage.uphone.com.marriage.ui.activity.dating.MineSignUpDetailsActivity;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.UiManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DatingMyJoinFragment extends MyBaseFragment implements IDatingMyJoinView {

    /**
     * Package-private so the binding class in this package can assign and clear the view fields.
     */
    @BindView(R.id.id_ll_no_information)
    LinearLayout mLlNoInformation;
    @BindView(R.id.id_tv_no_information)
    TextView mTvNoInformation;
    @BindView(R.id.id_recycler_view_appointment)
    RecyclerView mRecyclerViewAppointment;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private boolean isData = false;

    private DatingAdministrationPresenterIml datingAdministrationPresenterIml;
    private MyApplication myApplication;
    private List<DatingOthers.DataBean.ListBean> datingOthersListBeanList;
    private DatingRecyclerAdapter datingRecyclerAdapter;
    /**
     * Each is set true by the gesture that starts a request, and both callbacks reset both to
     * false; both can be true if a refresh overlaps a load-more.
     */
    private boolean loadMore,refresh;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_i_signe_up;
    }

    @Override
    protected void initView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerViewAppointment.setLayoutManager(linearLayoutManager);
            myApplication = MyApplication.getMyApplication();
            datingAdministrationPresenterIml = new DatingAdministrationPresenterIml(mActivity, myApplication.getHttpClient(), this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        try {
            datingOthersListBeanList = new ArrayList<>();
            setAppointmentRecyclerAdapter();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh below, so each resume resets page to 1 and reloads from
        // the start.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        try {
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadMore = true;
                    // The page is advanced before the request goes out. After page 1 has loaded,
                    // load-more asks for page "2". The counter is stepped back if that request
                    // fails.
                    page = page + 1;
                    loadingData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refresh = true;
                    // A refresh always restarts at the first page, dropping however far load-more
                    // had gone.
                    page = 1;
                    loadingData();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadingData(){
        try {
            // The page number is sent as text, for example "3" after one refresh and two
            // load-mores.
            datingAdministrationPresenterIml.myJoin(myApplication.getUserId_2(),myApplication.getToken(),String.valueOf(page));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void myJoinCorrect(DatingOthers datingOthers) {
        try {
            // A refresh wins when both flags are set, so the list is replaced with the response
            // rather than appended to.
            if(refresh){
                datingOthersListBeanList.clear();
                datingOthersListBeanList.addAll(datingOthers.getData().getList());
                datingRecyclerAdapter.notifyDataSetChanged();
            }else if(loadMore){
                datingOthersListBeanList.addAll(datingOthers.getData().getList());
                datingRecyclerAdapter.notifyDataSetChanged();
                // An empty page on load-more means the end was reached: if page 4 returns 0 rows
                // after three full pages, the layout is told there is nothing further to load.
                if(datingOthers.getData().getList().size()==0){
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // The empty-state layout replaces the recycler whenever the combined list has no rows.
            if(datingOthersListBeanList.size()>0){
                mRecyclerViewAppointment.setVisibility(View.VISIBLE);
                mLlNoInformation.setVisibility(View.GONE);
                isData = true;
            }else {
                mRecyclerViewAppointment.setVisibility(View.GONE);
                mLlNoInformation.setVisibility(View.VISIBLE);
                isData = false;
            }
            // Both indicators are closed on success, since either gesture may have started this
            // request.
            loadMore = false;
            refresh = false;
            mSmartRefreshLayout.finishLoadMore(true);
            mSmartRefreshLayout.finishRefresh(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setAppointmentRecyclerAdapter(){
        try {
            datingRecyclerAdapter = new DatingRecyclerAdapter(mActivity, datingOthersListBeanList);
            mRecyclerViewAppointment.setAdapter(datingRecyclerAdapter);
            datingRecyclerAdapter.setOnItemClickListener((view, position) -> {
                // The position indexes the shared list, so the id passed under "dating_id" matches
                // the tapped row.
                int dating_id = datingOthersListBeanList.get(position).getDating_id();
                Bundle bundle = new Bundle();
                bundle.putInt("dating_id", dating_id);
                UiManager.startActivity(mActivity, MineSignUpDetailsActivity.class, bundle);
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void myJoinError(String message) {
        // Only a plain load-more rolls back: page 3 failing returns page to 2, so the next
        // load-more asks for 3 again. When refresh was also set, page was already reset to 1 and
        // stays there.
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
        // Only the visible fragment handles the preview, so several subscribed fragments do not
        // each open it.
        if(isVisible()){
            ArrayList<String> imageList = message.getImageList();
            int position = message.getPosition();
            PreviewPhotosUtlis.getInstance().
                    previewPhotos(mActivity,imageList, position);
        }
    }

}
