/*
 * Shows the people who liked the user and sends a like or a pass for each. initView builds the
 * presenter and calls loadingData, which needs a location and otherwise waits for the
 * AMapLocationBus handler. likeMeCorrect fills the list and opens a profile with request code 5,
 * and onActivityResult removes the answered row and posts the answer. The stored row index and
 * nickname link that answer to the later likeCorrect reply.
 */
package marriage.uphone.com.marriage.ui.activity.matching;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.WhoLikesMeRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.entitiy.QuickMatchLike;
import marriage.uphone.com.marriage.entitiy.QuickMatchLikeMe;
import marriage.uphone.com.marriage.mvp.presenter.iml.QuickMatchLikeMePresenterIml;
import marriage.uphone.com.marriage.mvp.view.IQuickMatchLikeMeView;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.dialog.MatchingSuccessDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 谁喜欢我: users who liked me. A row opens their page (MatchingUserHomepageActivity); liking or
 * passing there is sent from here. A mutual like shows the match dialog, whose chat button
 * returns result code 100 so the caller switches to the news tab.
 */
public class WhoLikesMeActivity extends MyBaseActivity implements IQuickMatchLikeMeView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_recycler_view_who_likes_me)
    RecyclerView mRecyclerViewWhoLikesMe;

    MyApplication myApplication;
    QuickMatchLikeMePresenterIml quickMatchLikeMePresenterIml;
    /**
     * Replaced by each likeMeCorrect; the adapter is built on this same list object, so removing a
     * row here and notifying the adapter keeps the two in step.
     */
    private List<QuickMatchLikeMe.DataBean.ListBean> likeMeList;
    private WhoLikesMeRecyclerAdapter whoLikesMeRecyclerAdapter;
    /**
     * Set to true once a request has been sent; nothing here sets it back, so later location
     * events do not load the list again.
     */
    private boolean loadingData = false;
    /**
     * The row whose page was opened last; its nickname goes into the match dialog.
     */
    private int position;
    /**
     * Nickname of the row removed in onActivityResult, kept for the match dialog shown when
     * likeCorrect reports status 2.
     */
    private String nickname;

    @Override
    protected int initLayout() {
        return R.layout.activity_who_likes_me;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        mRecyclerViewWhoLikesMe.setLayoutManager(new LinearLayoutManager(this));
        myApplication = MyApplication.getMyApplication();
        quickMatchLikeMePresenterIml = new QuickMatchLikeMePresenterIml(this, myApplication.getHttpClient(), this);
        loadingData();
    }

    /**
     * Distances need the current location; without one the AMapLocationBus handler loads later.
     */
    private void loadingData() {
        AMapLocation aMapLocation = myApplication.getAMapLocation();
        if (aMapLocation == null) {
            return;
        }
        // The flag is set before the request, so a location event that arrives while the request
        // runs does not send a second one.
        loadingData = true;
        quickMatchLikeMePresenterIml.likeMe(myApplication.getUserId_2(), myApplication.getToken(), "1", String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()));
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("谁喜欢我");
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

    /**
     * MatchingUserHomepageActivity answers is_like_me 1 (pass) or 2 (like); the row is then sent
     * as type 0 or 1 and leaves the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5 is the request code used when a row opens the profile page; a null Intent means that
        // page closed without an answer.
        if (requestCode != 5 || data == null) {
            return;
        }
        // -1 is the default when the extra is absent, and any value other than 1 or 2 leaves the
        // list unchanged.
        int is_like_me = data.getIntExtra("is_like_me", -1);
        if (is_like_me != 1 && is_like_me != 2) {
            return;
        }
        // position is the row tapped last, so the answered row is the one removed; its nickname is
        // read now so likeCorrect can show it later.
        QuickMatchLikeMe.DataBean.ListBean listBean = likeMeList.remove(position);
        nickname = listBean.getNickname();
        whoLikesMeRecyclerAdapter.notifyDataSetChanged();
        // Example: is_like_me 2 sends "1", and is_like_me 1 sends "0".
        quickMatchLikeMePresenterIml.like(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(listBean.getUser_id()), is_like_me == 2 ? "1" : "0");
    }

    @Override
    public void likeMeCorrect(QuickMatchLikeMe likeMe) {
        likeMeList = likeMe.getData().getList();
        // Each result builds a new adapter on this list and sets its click listener again.
        whoLikesMeRecyclerAdapter = new WhoLikesMeRecyclerAdapter(this, likeMeList);
        mRecyclerViewWhoLikesMe.setAdapter(whoLikesMeRecyclerAdapter);
        whoLikesMeRecyclerAdapter.setOnItemClickListener((view, i) -> {
            // Kept so onActivityResult knows which row the profile answer belongs to.
            position = i;
            Bundle bundle = new Bundle();
            bundle.putString("nearby_user_id", String.valueOf(likeMeList.get(i).getUser_id()));
            UiManager.startActivityForResult(this, MatchingUserHomepageActivity.class, bundle, 5);
        });
    }

    @Override
    public void likeMeError(String str) {
        MyToastUtil.showMakeTextShort(this, str);
    }

    @Override
    public void likeCorrect(QuickMatchLike quickMatchLike) {
        // Only statuses 2 and 3 are acted on; any other status shows nothing.
        if (2 == quickMatchLike.getStatus()) {// 相互喜欢
            MatchingSuccessDialog matchingSuccessDialog = new MatchingSuccessDialog(this);
            matchingSuccessDialog.setName(nickname);
            matchingSuccessDialog.setHeadPhoto(quickMatchLike.getData().getMy_head_photo(), quickMatchLike.getData().getLike_head_photo());
            matchingSuccessDialog.setCallback(() -> {
                setResult(100, new Intent());
                finish();
            });
            matchingSuccessDialog.show();
        } else if (3 == quickMatchLike.getStatus()) {// 需要开通会员
            MyToastUtil.showMakeTextShort(this, quickMatchLike.getMsg());
        }
    }

    @Override
    public void likeError(String str) {
        MyToastUtil.showMakeTextShort(this, str);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        // The flag keeps each location update from sending another request.
        if (!loadingData) {
            loadingData();
        }
    }
}
