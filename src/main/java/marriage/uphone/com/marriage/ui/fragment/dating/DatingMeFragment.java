/*
 * Shows a single, unpaged list of dating entries that reloads on pull-to-refresh and again each
 * time the fragment resumes. initView sets up the vertical layout and the presenter. loadData
 * creates an empty list and binds the adapter to it. The refresh listener then asks the presenter
 * for data, which comes back through datingMeCorrect or datingMeError. The list object is shared
 * with the adapter and refilled in place, so new rows show after notifyDataSetChanged. A
 * picture-preview event from the bus opens the photo viewer only while this fragment is visible.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.DatingRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseFragment;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.DatingOthers;
import marriage.uphone.com.marriage.mvp.presenter.iml.DatingAdministrationPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IDatingMeView;
import marriage.uphone.com.marriage.ui.activity.dating.AboutMineDetailsActivity;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.UiManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DatingMeFragment extends MyBaseFragment implements IDatingMeView {

    /**
     * These view fields are package-private rather than private so the binding class in the same
     * package can assign them and later clear them.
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
     * Set true after a response with at least one row and false after an empty one.
     */
    private boolean isData = false;

    private DatingAdministrationPresenterIml datingAdministrationPresenterIml;
    private MyApplication myApplication;
    /**
     * Backs the adapter, which is constructed with this same list object, so updates use clear and
     * addAll instead of assigning a new list while that adapter is bound.
     */
    private List<DatingOthers.DataBean.ListBean> datingOthersListBeanList;
    private DatingRecyclerAdapter datingRecyclerAdapter;

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_about_me;
    }

    @Override
    protected void initView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerViewAppointment.setLayoutManager(linearLayoutManager);
            myApplication = MyApplication.getMyApplication();
            // The presenter gets this fragment as its view, which is how the datingMe callbacks
            // below receive the response; if anything in this block throws, the exception is
            // printed and the presenter stays null.
            datingAdministrationPresenterIml = new DatingAdministrationPresenterIml(mActivity, myApplication.getHttpClient(), this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener set in initListener, so returning to the screen
        // always fetches a fresh list.
        mSmartRefreshLayout.autoRefresh();
    }

    private void loadingData(){
        try {
            // The user id and token from the application object go with the request; an exception
            // from the call is printed and not rethrown.
            datingAdministrationPresenterIml.datingMe(myApplication.getUserId_2(), myApplication.getToken());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        try {
            // Starts empty so the adapter has a list to bind before the first response arrives.
            datingOthersListBeanList = new ArrayList<>();
            setAppointmentRecyclerAdapter();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts into event bus registration, which the onEvent subscriber below
        // depends on.
        return true;
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This screen has no page counter, so every refresh issues the same single
                // request.
                loadingData();
            }
        });
    }

    private void setAppointmentRecyclerAdapter(){
        try {
            datingRecyclerAdapter = new DatingRecyclerAdapter(mActivity, datingOthersListBeanList);
            mRecyclerViewAppointment.setAdapter(datingRecyclerAdapter);
            // The position comes from the adapter and indexes the same list it displays, so the id
            // belongs to the tapped row; it is passed under the key "dating_id".
            datingRecyclerAdapter.setOnItemClickListener((view, position) -> {
                int dating_id = datingOthersListBeanList.get(position).getDating_id();
                Bundle bundle = new Bundle();
                bundle.putInt("dating_id", dating_id);
                UiManager.startActivity(mActivity, AboutMineDetailsActivity.class, bundle);
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void datingMeCorrect(DatingOthers datingOthers) {
        try {
            // If no list exists yet, the response's own list becomes the backing list and a new
            // adapter is bound to it, because an existing adapter would still hold the old object.
            if(datingOthersListBeanList == null){
                datingOthersListBeanList = datingOthers.getData().getList();
                setAppointmentRecyclerAdapter();
            }else {
                // Otherwise rows are replaced in place: 3 old rows followed by a 5-row response
                // leaves 5 rows, and the adapter is told to redraw.
                datingOthersListBeanList.clear();
                datingOthersListBeanList.addAll(datingOthers.getData().getList());
                datingRecyclerAdapter.notifyDataSetChanged();
            }
            // An empty result hides the recycler and shows the no-information layout instead.
            if(datingOthersListBeanList.size()>0){
                mRecyclerViewAppointment.setVisibility(View.VISIBLE);
                mLlNoInformation.setVisibility(View.GONE);
                isData = true;
            }else {
                mRecyclerViewAppointment.setVisibility(View.GONE);
                mLlNoInformation.setVisibility(View.VISIBLE);
                isData = false;
            }
            // Passing true closes the refresh indicator as a success.
            mSmartRefreshLayout.finishRefresh(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void datingMeError(String message) {
        // Closes the indicator as failed and shows the presenter's message as a short toast.
        mSmartRefreshLayout.finishRefresh(false);
        MyToastUtil.showMakeTextShort(mActivity,message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus message){
        // All three dating fragments here subscribe to this event with the same check, so only the
        // one on screen opens the preview, starting at the image at position within imageList.
        if(isVisible()){
            ArrayList<String> imageList = message.getImageList();
            int position = message.getPosition();
            PreviewPhotosUtlis.getInstance().
                    previewPhotos(mActivity,imageList, position);
        }
    }

}
