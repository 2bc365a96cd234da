/*
 * Shows a swipeable stack of match cards, fetched page by page with the device location and
 * optional filters, and sends a like or dislike for each card swiped away. The refresh layout's
 * refresh and load-more callbacks set page and the refresh or loadMore flag, then call
 * loadingData; indexCorrect merges the response into quickMatchList according to those flags. A
 * swiped card is removed from the list and parked in swipedCards until its like request is
 * answered; on some answers it returns to the front. The filter dialog and the paid-filter dialogs
 * share state through the mode flags, the range fields and payType. Swipes can also come from the
 * card detail screen's result or from CardBus events.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.radish.baselibrary.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CharacterCardRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseFragment;
import marriage.uphone.com.marriage.bus.AMapLocationBus;
import marriage.uphone.com.marriage.bus.CardBus;
import marriage.uphone.com.marriage.entitiy.Balance;
import marriage.uphone.com.marriage.entitiy.Member;
import marriage.uphone.com.marriage.entitiy.PayVip;
import marriage.uphone.com.marriage.entitiy.PayWx;
import marriage.uphone.com.marriage.entitiy.QuickMatch;
import marriage.uphone.com.marriage.entitiy.QuickMatchLike;
import marriage.uphone.com.marriage.entitiy.QuickMatchVip;
import marriage.uphone.com.marriage.mvp.presenter.iml.MemberPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.QuickMatchIdexPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.QuickMatchVipPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMemberView;
import marriage.uphone.com.marriage.mvp.view.IQuickMatchIdexView;
import marriage.uphone.com.marriage.mvp.view.IQuickMatchVipView;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.ui.activity.matching.MatchingUserHomepageActivity;
import marriage.uphone.com.marriage.ui.activity.matching.WhoLikesMeActivity;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.dialog.MatchingSuccessDialog;
import marriage.uphone.com.marriage.widget.dialog.NearbyScreenDialog;
import marriage.uphone.com.marriage.widget.dialog.ScreenPayDialog;
import marriage.uphone.com.marriage.widget.manager.OverLayCardLayoutManager;
import marriage.uphone.com.marriage.widget.manager.RenRenCallback;
import marriage.uphone.com.marriage.wxapi.AliPay;
import marriage.uphone.com.marriage.wxapi.WXPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快速匹配
 */
public class MatchingFragment extends MyBaseFragment implements IQuickMatchIdexView, IMemberView, IQuickMatchVipView {

    @BindView(R.id.id_tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.id_tv_main_btn)
    TextView mTvMainBtn;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_ll_no_information)
    LinearLayout mLlNoInformation;
    @BindView(R.id.id_tv_no_information)
    TextView mTvNoInformation;


    private MyApplication myApplication;
    private QuickMatchIdexPresenterIml quickMatchIdexPresenterIml;
    /**
     * Holds the payment method from the most recent pay dialog; payVipCorrect reads it to choose
     * which response type to cast to. Both pay dialogs write it, so the choice made last decides.
     */
    private int payType;
    private MemberPresenterIml memberPresenterIml;
    private QuickMatchVipPresenterIml quickMatchVipPresenterIml;
    /**
     * Starts at 0. onRefresh sets it to 1 and onLoadMore adds 1 before each request, so it is the
     * page number sent with the next request.
     */
    private int page;
    /**
     * Set once a request has actually been sent with a location, and not cleared anywhere in this
     * class, so location events can start a load only before that first request.
     */
    private boolean loadingData = false;
    /**
     * refresh and loadMore record which kind of request is pending, and indexCorrect clears both
     * after each response.
     */
    private boolean refresh;
    private boolean loadMore;
    private List<QuickMatchVip.DataBean.ListBean> quickMatchVipListBeanList;
    /**
     * Filter modes. Each filter callback sets exactly one of the three to true, so loadingData
     * adds at most one group of range parameters.
     */
    private boolean basicMatching;
    private boolean levelAppearancee;
    private boolean spouseeMatching;
    /**
     * A range is sent only when its max is above 0; a max of 0 means that range is left out of the
     * request.
     */
    private int minAgeRange;
    private int maxAgeRange;
    private int minDistanceRange;
    private int maxDistanceRange;
    private int minHeightRange;
    private int maxHeightRange;
    private int minProbabilityRange;
    private int maxProbabilityRange;
    private int minAppearanceRate;
    private int maxAppearanceRate;
    private int minSimilarity;
    private int maxSimilarity;
    /**
     * Created in initListener; onActivityResult and the CardBus handler use it to swipe the top
     * card in code, so they rely on initListener having run.
     */
    private RenRenCallback callback;
    private List<QuickMatch.DataBean.ListBean> quickMatchList;
    private CharacterCardRecyclerAdapter characterCardRecyclerAdapter;
    /**
     * Scratch reference shared by onSwiped, likeCorrect and likeError; each of them overwrites it
     * with the card it is handling.
     */
    private QuickMatch.DataBean.ListBean quickMatchDataBeanlistBean;
    /**
     * Insertion order lets likeError take the oldest pending card. Putting a user id that is
     * already present replaces the card but keeps its original place in that order.
     */
    private final LinkedHashMap<String, QuickMatch.DataBean.ListBean> swipedCards = new LinkedHashMap<>();

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_matching;
    }

    @Override
    protected void initView() {
        mTvMainTitle.setText("快速匹配");
        mTvMainBtn.setText("喜欢我的");
        // The card stack layout comes from OverLayCardLayoutManager instead of a plain list
        // layout.
        mRecyclerView.setLayoutManager(new OverLayCardLayoutManager(mActivity));

        myApplication = MyApplication.getMyApplication();
        // Each presenter gets this fragment as its view, which is why the class implements the
        // three view interfaces.
        quickMatchIdexPresenterIml = new QuickMatchIdexPresenterIml(mActivity, myApplication.getHttpClient(), this);
        memberPresenterIml = new MemberPresenterIml(mActivity, myApplication.getHttpClient(), this);
        quickMatchVipPresenterIml = new QuickMatchVipPresenterIml(mActivity, myApplication.getHttpClient(), this);

        LogUtils.i("initView");
    }

    @Override
    protected void loadData() {
        // The list is created before the adapter that shows it. autoRefresh then runs onRefresh,
        // which sets page to 1 and requests the first page.
        quickMatchList = new ArrayList<>();
        setCharacterCardRecyclerAdapter();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the paid package list on every resume, so the pay dialogs get the latest list
        // stored by vipCorrect(QuickMatchVip).
        quickMatchVipPresenterIml.vipList("1");
    }

    private void loadingData() {
        try {
            AMapLocation aMapLocation = myApplication.getAMapLocation();
            // With no location yet nothing is sent and the refresh or loadMore flag stays set; the
            // AMapLocationBus handler later calls this again and sends the request.
            if (aMapLocation == null) {
                return;
            }
            loadingData = true;
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", myApplication.getUserId_2());
            map.put("token", myApplication.getToken());
            map.put("lon", String.valueOf(longitude));
            map.put("lat", String.valueOf(latitude));
            map.put("page", String.valueOf(page));
            // Example: with basic filters ages 20 to 30 and distance max 0, the map gets age_range
            // "20,30" and no distance_range.
            if (basicMatching) {// 基本匹配筛选
                if (maxAgeRange > 0) {
                    map.put("age_range", minAgeRange + "," + maxAgeRange);
                }
                if (maxDistanceRange > 0) {
                    map.put("distance_range", minDistanceRange + "," + maxDistanceRange);
                }
                if (maxHeightRange > 0) {
                    map.put("height_range", minHeightRange + "," + maxHeightRange);
                }
                if (maxProbabilityRange > 0) {
                    map.put("dating_rate_range", minProbabilityRange + "," + maxProbabilityRange);
                }
            }
            // This mode writes the same dating_rate_range key as the basic mode, which works
            // because the modes never run together.
            if (levelAppearancee) {// 颜值率筛选
                if (maxAppearanceRate > 0) {
                    map.put("dating_rate_range", minAppearanceRate + "," + maxAppearanceRate);
                }
            }
            if (spouseeMatching) {// 未来伴侣筛选
                if (maxSimilarity > 0) {
                    map.put("distance_range_fq", minSimilarity + "," + maxSimilarity);
                }
            }
            // 日志中不输出 token
            HashMap<String, String> logMap = new HashMap<>(map);
            // Removing from the copy keeps the token in the map that is actually sent.
            logMap.remove("token");
            LogUtils.i(logMap.toString());
            // The outcome of this request is handled by indexCorrect or indexError.
            quickMatchIdexPresenterIml.index(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, a load-more sets page to 2 and marks the
                // response to be appended.
                loadMore = true;
                page++;
                loadingData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = true;
                // A refresh always restarts at page 1 and marks the response to replace the whole
                // list.
                page = 1;
                loadingData();
            }
        });

        callback = new RenRenCallback();
        callback.setSwipeListener(new RenRenCallback.OnSwipeListener() {
            @Override
            public void onSwipeTo(RecyclerView.ViewHolder source, float factor) {

            }

            @Override
            public void onSwiped(int position, int direction) {
                try {
                    // The removed card waits in swipedCards, by user id, for its answer.
                    // likeCorrect, which shows the match dialog or puts the card back, takes the
                    // card its answer is for; likeError, whose answer names no user, the oldest.
                    quickMatchDataBeanlistBean = quickMatchList.remove(position);
                    swipedCards.put(String.valueOf(quickMatchDataBeanlistBean.getUser_id()), quickMatchDataBeanlistBean);

                    // Left or down sends 0 and right or up sends 1; any other direction sends -1.
                    int like_status = -1;
                    if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.DOWN) {
                        like_status = 0;
                    } else if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.UP) {
                        like_status = 1;
                    }
                    quickMatchIdexPresenterIml.like(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(quickMatchDataBeanlistBean.getUser_id()), String.valueOf(like_status));
                    // The adapter is told about the removal straight away, before the like request
                    // gets an answer.
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    // When one card is left after the removal, the next page is requested so the
                    // stack keeps filling. Example: 2 cards, one swiped, 1 left, load-more starts.
                    if (quickMatchList.size() == 1) {
                        mSmartRefreshLayout.autoLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The helper reports swipes through callback, which calls onSwiped above.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @OnClick({R.id.id_tv_main_btn, R.id.id_iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_main_btn:
                // Request code 17 is matched in onActivityResult, where result 100 switches to the
                // messages fragment.
                UiManager.startActivityForResult(mActivity, WhoLikesMeActivity.class, 17);
                break;
            case R.id.id_iv_screen:
                screen();
                break;
        }
    }

    private void screen() {
        // Each of the three filter callbacks overwrites the mode flags and its ranges, then
        // reloads from page 1.
        NearbyScreenDialog nearbyScreenDialog = new NearbyScreenDialog(mActivity);
        nearbyScreenDialog.setCallback(new NearbyScreenDialog.Callback() {
            @Override
            public void setBasicMatching(int minAge, int maxAge, int minDistance, int maxDistance, int minHeight, int maxHeight, int minProbability, int maxProbability) {
                try {
                    basicMatching = true;
                    levelAppearancee = false;
                    spouseeMatching = false;
                    minAgeRange = minAge;
                    maxAgeRange = maxAge;
                    minDistanceRange = minDistance;
                    maxDistanceRange = maxDistance;
                    minHeightRange = minHeight;
                    maxHeightRange = maxHeight;
                    minProbabilityRange = minProbability;
                    maxProbabilityRange = maxProbability;

                    // Refresh is turned back on before autoRefresh, because indexCorrect and
                    // indexError turn it off after every response.
                    mSmartRefreshLayout.setEnableRefresh(true);
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mSmartRefreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setLevelAppearanceeMatching(int minAppearanceRate, int maxAppearanceRate) {
                try {
                    basicMatching = false;
                    levelAppearancee = true;
                    spouseeMatching = false;
                    // The parameters have the same names as the fields, so MatchingFragment.this
                    // is needed to assign the fields.
                    MatchingFragment.this.minAppearanceRate = minAppearanceRate;
                    MatchingFragment.this.maxAppearanceRate = maxAppearanceRate;

                    mSmartRefreshLayout.setEnableRefresh(true);
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mSmartRefreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setSpouseeMatching(int minSimilarity, int maxSimilarity) {
                try {
                    basicMatching = false;
                    levelAppearancee = false;
                    spouseeMatching = true;
                    MatchingFragment.this.minSimilarity = minSimilarity;
                    MatchingFragment.this.maxSimilarity = maxSimilarity;

                    mSmartRefreshLayout.setEnableRefresh(true);
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mSmartRefreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showScreenPayDialog() {
                // The dialog gets the package list loaded in onResume.
                ScreenPayDialog screenPayDialog = new ScreenPayDialog(mActivity);
                screenPayDialog.setText(getString(R.string.max_face_screen_pay_title), getString(R.string.max_face_screen_pay_content));
                screenPayDialog.setQuickMatchVipListBeanList(quickMatchVipListBeanList);
                // The first value is the payment method, kept in payType and sent as the pay type;
                // the third is sent as the first argument of payVip.
                screenPayDialog.setPaymentMethodCallback((integer, integer2, integer3) -> {
                    payType = integer;
                    memberPresenterIml.payVip(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(integer3), String.valueOf(integer));
                });
                screenPayDialog.show();
            }
        });
        nearbyScreenDialog.show();
    }

    // 设置用户卡片
    private void setCharacterCardRecyclerAdapter() {
        try {
            // The click listener reads quickMatchList at click time, so the position maps to
            // whatever card is at that index when it is clicked.
            characterCardRecyclerAdapter = new CharacterCardRecyclerAdapter(mActivity, quickMatchList);
            mRecyclerView.setAdapter(characterCardRecyclerAdapter);
            characterCardRecyclerAdapter.setOnItemClickListener((view, position) -> {
                int user_id = quickMatchList.get(position).getUser_id();
                int similarity = quickMatchList.get(position).getSimilarity();
                Bundle bundle = new Bundle();
                bundle.putString("nearby_user_id", String.valueOf(user_id));
                bundle.putInt("similarity", similarity);
                // Request code 5 makes onActivityResult swipe the top card according to the answer
                // from the user page.
                UiManager.startActivityForResult(mActivity, MatchingUserHomepageActivity.class, bundle, 5);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (5 == requestCode) {
                // Only result code 100 carries an answer. Any other code leaves the stack
                // unchanged.
                if (resultCode != 100) {
                    return;
                }
                // is_like_me 1 swipes the top card left and 2 swipes it right; -1 or any other
                // value does nothing. If data is null the exception is caught and printed.
                final int is_like_me = data.getIntExtra("is_like_me", -1);
                if (is_like_me == 1) {
                    callback.toLeft(mRecyclerView);
                } else if (is_like_me == 2) {
                    callback.toRight(mRecyclerView);
                }
            } else if (17 == requestCode) {
                if (resultCode == 100) {
                    showNewsFragment();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 功能：快速匹配
    @Override
    public void indexCorrect(QuickMatch quickMatch) {
        try {
            // Without an adapter the list is filled and the adapter is built. Otherwise refresh
            // replaces the list and loadMore appends to it. If neither flag is set, the response
            // is ignored.
            if (characterCardRecyclerAdapter == null) {
                quickMatchList.clear();
                quickMatchList.addAll(quickMatch.getData().getList());
                setCharacterCardRecyclerAdapter();
            } else if (refresh) {
                quickMatchList.clear();
                quickMatchList.addAll(quickMatch.getData().getList());
                characterCardRecyclerAdapter.notifyDataSetChanged();
            } else if (loadMore) {
                quickMatchList.addAll(quickMatch.getData().getList());
                characterCardRecyclerAdapter.notifyDataSetChanged();
            }
            // Clearing both flags means a late or repeated response cannot be merged a second
            // time.
            refresh = false;
            loadMore = false;
            mSmartRefreshLayout.finishLoadMore(true);
            mSmartRefreshLayout.finishRefresh(true);
            // Refresh is turned off after every response, and load-more stays on for the next
            // page. Only loadData and the filter callbacks turn refresh back on, just before
            // autoRefresh.
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(true);

            // Visibility follows the whole list, so an empty load-more page leaves the remaining
            // cards shown.
            if (quickMatchList.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLlNoInformation.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mLlNoInformation.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void indexError(String msg) {
        // After an error both refresh and load-more are off. They stay off until loadData or a
        // filter callback turns them back on, so the user can't pull again meanwhile.
        mSmartRefreshLayout.finishLoadMore(false);
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        MyToastUtil.showMakeTextShort(mActivity, msg);
    }

    // 功能：向某人发送喜欢
    @Override
    public void likeCorrect(QuickMatchLike quickMatchLike) {
        try {
            // Any status other than 2 or 3 takes the card out of swipedCards without showing it
            // again.
            quickMatchDataBeanlistBean = swipedCards.remove(quickMatchLike.getTarget_id());
            if (2 == quickMatchLike.getStatus()) {// status等于 2 表示匹配成功，弹出匹配成功窗口
                MatchingSuccessDialog matchingSuccessDialog = new MatchingSuccessDialog(mActivity);
                matchingSuccessDialog.setName(quickMatchDataBeanlistBean.getNickname());
                matchingSuccessDialog.setHeadPhoto(quickMatchLike.getData().getMy_head_photo(), quickMatchLike.getData().getLike_head_photo());
                matchingSuccessDialog.setCallback(() -> {
                    showNewsFragment();
                });
                matchingSuccessDialog.show();
            } else if (3 == quickMatchLike.getStatus()) {// status等于 3 时弹出支付窗口，并把卡片放回首位
                ScreenPayDialog screenPayDialog = new ScreenPayDialog(mActivity);
                screenPayDialog.setText(getString(R.string.matching_screen_pay_title), getString(R.string.matching_screen_pay_content));
                screenPayDialog.setQuickMatchVipListBeanList(quickMatchVipListBeanList);
                // Same payment handling as the paid-filter dialog in screen.
                screenPayDialog.setPaymentMethodCallback((integer, integer2, integer3) -> {
                    payType = integer;
                    memberPresenterIml.payVip(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(integer3), String.valueOf(integer));
                });
                screenPayDialog.show();

                // The card this answer is for goes back to the front so it shows again behind the
                // pay dialog.
                quickMatchList.add(0, quickMatchDataBeanlistBean);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNewsFragment() {
        ((MainActivity) mActivity).setFragment(3);
    }

    @Override
    public void likeError(String msg) {
        try {
            // An error answer names no user, so the oldest pending card is taken and put back on
            // top. If swipedCards is empty, next() throws NoSuchElementException, and the catch
            // prints it before any toast.
            quickMatchDataBeanlistBean = swipedCards.remove(swipedCards.keySet().iterator().next());
            MyToastUtil.showMakeTextShort(mActivity, msg);
            quickMatchList.add(0, quickMatchDataBeanlistBean);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void vipCorrect(Member member) {

    }

    @Override
    public void vipError(String msg) {

    }

    // 功能：快速匹配付费套餐列表
    @Override
    public void vipCorrect(QuickMatchVip quickMatchVip) {
        // Kept for the pay dialogs. This overload is chosen by its QuickMatchVip argument, apart
        // from vipCorrect(Member).
        quickMatchVipListBeanList = quickMatchVip.getData().getList();
    }

    // 功能：支付vip
    @Override
    public void payVipCorrect(Object object) {
        // The response is cast according to payType: 1 to PayVip for AliPay, 2 to PayWx for WXPay,
        // 3 to Balance with only a toast of its message.
        if (payType == 1) {
            PayVip payVip = (PayVip) object;
            AliPay.pay(mActivity, payVip.getData().getResult(), () -> {

            });
        } else if (payType == 2) {
            PayWx payWx = (PayWx) object;
            // WXPay takes its fields as strings, so the timestamp is turned into one by adding an
            // empty string.
            new WXPay(mActivity, payWx.getData().getResult().getAppid(), payWx.getData().getResult().getPartnerid(), payWx.getData().getResult().getPrepayid(), payWx.getData().getResult().getPackageX(), payWx.getData().getResult().getNoncestr(), payWx.getData().getResult().getTimestamp() + "", payWx.getData().getResult().getSign());
        } else if (payType == 3) {
            Balance balance = (Balance) object;
            ToastUtil.show(mActivity, balance.getMsg());
        }
    }

    @Override
    public void payVipError(String msg) {
        ToastUtil.show(mActivity, msg);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so loadingData touches the views safely. It starts a load only if
     * no request has yet been sent with a location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AMapLocationBus aMapLocationBus) {
        if (!loadingData) {
            loadingData();
        }
    }

    // 收到卡片指令，根据指令左滑、右滑
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBus cardBus) {
        try {
            // CardBus.dislike swipes the top card left and CardBus.like swipes it right. Any other
            // type only gets logged.
            final int type = cardBus.getType();
            LogUtils.i("type=" + type);
            if (type == CardBus.dislike) {
                callback.toLeft(mRecyclerView);
            } else if (type == CardBus.like) {
                callback.toRight(mRecyclerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
