/*
 * Shows the list of greetings received from nearby users. initView sets up the RecyclerView and at
 * once asks NearbySayHelloListPresenterIml for the list, using the stored user id and token. The
 * presenter answers through sayHelloListCorrect, which builds the adapter and the row-click
 * navigation, or through sayHelloListError, which shows a toast. Returning true from
 * registerEventBus lets the PicturePreviewBus subscriber receive photo taps from the list.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.GreeterRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.SayHelloList;
import marriage.uphone.com.marriage.mvp.presenter.iml.NearbySayHelloListPresenterIml;
import marriage.uphone.com.marriage.mvp.view.INearbySayHelloListView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.UiManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的问候: greetings nearby users sent me. A row opens RespondGreetingsActivity for that greeting.
 */
public class GreetingNearbyActivity extends MyBaseActivity implements INearbySayHelloListView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_recycler_view_greeter)
    RecyclerView mRecyclerViewGreeter;

    MyApplication myApplication;
    NearbySayHelloListPresenterIml nearbySayHelloListPresenterIml;

    @Override
    protected int initLayout() {
        return R.layout.activity_greeting_nearby;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // The layout manager is set before any adapter arrives, because a RecyclerView without one
        // lays out no rows.
        mRecyclerViewGreeter.setLayoutManager(new LinearLayoutManager(this));
        myApplication = MyApplication.getMyApplication();
        nearbySayHelloListPresenterIml = new NearbySayHelloListPresenterIml(this, myApplication.getHttpClient(), this);
        // The request starts as soon as the views are ready, so the list loads once each time the
        // screen is created.
        nearbySayHelloListPresenterIml.sayHelloList(myApplication.getUserId_2(), myApplication.getToken());
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("附近的问候");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void sayHelloListCorrect(SayHelloList sayHelloList) {
        List<SayHelloList.DataBean.ListBean> listBeans = sayHelloList.getData().getList();
        // A new adapter is built on every successful reply, replacing any earlier one rather than
        // updating it.
        GreeterRecyclerAdapter greeterRecyclerAdapter = new GreeterRecyclerAdapter(this, listBeans);
        mRecyclerViewGreeter.setAdapter(greeterRecyclerAdapter);
        // The lambda reads the same listBeans the adapter shows, so a row's position maps to its
        // greeting; only that greeting's nshid is passed on, under the key "nshid".
        greeterRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("nshid", listBeans.get(position).getNshid());
            UiManager.startActivity(this, RespondGreetingsActivity.class, bundle);
        });
    }

    @Override
    public void sayHelloListError(String str) {
        // The message is shown as given; whatever the list already displays is left as it was, and
        // no retry is made.
        MyToastUtil.showMakeTextShort(this, str);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * A tapped head photo in the list (GreeterViewHolder) arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus picturePreviewBus) {
        // isFront comes from MyBaseActivity; when this screen is not in front, the event is
        // ignored here.
        if (isFront) {
            PreviewPhotosUtlis.getInstance().previewPhotos(this, picturePreviewBus.getImageList(), picturePreviewBus.getPosition());
        }
    }
}
