/*
 * Shows the signed-in user's badge page. It shows the portrait and nickname, a four-column grid of
 * treasure badges with completed and total counts, a grid of honor badges and a horizontal detail
 * strip. Newly granted badges wait in a queue and play one at a time as an SVGA animation.
 * onCreate builds the presenter and reads the user type, then initView binds views before initData
 * starts the background rotation and fires three requests, each tagged with its own code.
 * loadDataSucceed routes each result by that code to setTreasureList, setHonorList or playBadge.
 * The treasure totals are kept in fields and read later when a badge's detail panel opens.
 */
package marriage.uphone.com.marriage.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.HonorBadgeAdapter;
import marriage.uphone.com.marriage.adapter.MyBadgeDetailsAdapter;
import marriage.uphone.com.marriage.adapter.TreasureBadgeAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.MyBadgeAnimationBean;
import marriage.uphone.com.marriage.bean.MyHonorBadgeBean;
import marriage.uphone.com.marriage.bean.MyTreasureBadgeBean;
import marriage.uphone.com.marriage.presenter.MyBadgePresenter;
import marriage.uphone.com.marriage.request.MyBadgeRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IMyBadgeView;

public class MyBadgeActivity extends BaseActivity implements IMyBadgeView, View.OnClickListener {
    private MyBadgePresenter mPresenter;
    /**
     * Request codes passed to the presenter and matched again in loadDataSucceed, so the three
     * values must stay distinct.
     */
    private static final int REQUEST_GET_TREASURE_BADGE_LIST = 1;
    private static final int REQUEST_GET_HONOR_BADGE_LIST = 2;
    private static final int REQUEST_GET_ANIMATION_BADGE_LIST = 3;

    /**
     * Zero selects the pay-based detail texts in setDetailsIndex; any other value selects the
     * income-based ones.
     */
    private int userType = 0;
    /**
     * Filled from the last successful treasure response; until then both stay 0, so an unfinished
     * badge shows its whole endValue as remaining.
     */
    private long totalIncome = 0, totalPay = 0;
    private TreasureBadgeAdapter treasureBadgeAdapter;
    private MyBadgeDetailsAdapter detailsAdapter;

    private TextView myBadgeName, badgeGiveTip, badgeTreasureGiveNum, badgeTreasureCountNum, badgeDetailsName, badgeDetailsContent;
    private View badgeCompleteBtn, badgeDetailsView;
    private View badgeGiveView;
    private SimpleDraweeView myBadgePortrait, badgeDetailsImg;
    private ImageView bgLight;
    private SVGAImageView svgImg;
    private RecyclerView badgeTreasureList, badgeHonorList, badgeDetailsList;
    private View itemHonorCardView;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_badge);
        mPresenter = new MyBadgePresenter(this);
        // Read before initData so that userType is set before any detail panel can be opened.
        userType = UserDataUtils.getUserType(this);
        initView();
        initData();
    }

    private void initView() {
        myBadgePortrait = findViewById(R.id.myBadgePortrait);
        myBadgeName = findViewById(R.id.myBadgeName);

        svgImg = findViewById(R.id.svgImg);
        bgLight = findViewById(R.id.bgLight);
        badgeGiveTip = findViewById(R.id.badgeGiveTip);
        badgeCompleteBtn = findViewById(R.id.badgeCompleteBtn);

        badgeTreasureGiveNum = findViewById(R.id.badgeTreasureGiveNum);
        badgeTreasureCountNum = findViewById(R.id.badgeTreasureCountNum);
        badgeGiveView = findViewById(R.id.badgeGiveView);

        badgeTreasureList = findViewById(R.id.badgeTreasureList);
        badgeTreasureList.setLayoutManager(new GridLayoutManager(this, 4));
        itemHonorCardView = findViewById(R.id.itemHonorCardView);
        badgeHonorList = findViewById(R.id.badgeHonorList);
        badgeHonorList.setLayoutManager(new GridLayoutManager(this, 4));
        badgeDetailsView = findViewById(R.id.badgeDetailsView);
        badgeDetailsList = findViewById(R.id.badgeDetailsList);
        // Horizontal strip that mirrors the treasure list; setDetailsIndex scrolls it to the
        // tapped badge.
        badgeDetailsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        badgeDetailsImg = findViewById(R.id.badgeDetailsImg);
        badgeDetailsName = findViewById(R.id.badgeDetailsName);
        badgeDetailsContent = findViewById(R.id.badgeDetailsContent);

        findViewById(R.id.myBadgeReturn).setOnClickListener(this);
        findViewById(R.id.badgeCompleteBtn).setOnClickListener(this);
        // The content panel gets a listener but has no case in onClick, so taps inside it are
        // consumed and do not fall through to the overlay and close it.
        findViewById(R.id.badgeDetailsContentView).setOnClickListener(this);
        // Tapping the dimmed overlay itself hides the detail panel.
        badgeDetailsView.setOnClickListener(this);
    }

    private void initData() {
        myBadgePortrait.setImageURI(UserDataUtils.getUserIcon(this));
        myBadgeName.setText(UserDataUtils.getNickname(this));

        // Turns the light behind the badge one full circle every 15 seconds for as long as the
        // page lives; onDestroy cancels it.
        rotation = ObjectAnimator.ofFloat(bgLight, "rotation", 0f, 360f);
        rotation.setDuration(15000);//时间
        rotation.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        rotation.setInterpolator(new LinearInterpolator());//匀速
        rotation.start();

        // Initial tip text; playBadge overwrites it with the name of the first queued badge.
        badgeGiveTip.setText(getString(R.string.badge_give_tip, "佛活济公"));
        parser = new SVGAParser(this);
        getTreasureBadgeList();
        getHonorBadgeList();
        getAnimationBadgeList();

    }

    /**
     * Queue of badges still to be played; the head is the one named in the tip and the next to
     * animate, and it is removed only after its animation starts.
     */
    private List<MyBadgeAnimationBean.AnimationBadge> animationList;
    private SVGAParser parser;
    /**
     * True while a parse is in flight, so a second call cannot start another parse and play the
     * same head twice.
     */
    private boolean parsing;
    private ObjectAnimator rotation;

    /**
     * Appends the given badges, updates the tip and visibility, then starts at most one parse for
     * the head. Example: a response of [A, B] shows A's name and plays A, then removes it;
     * pressing the complete button passes an empty list, which shows B and plays B; the next press
     * finds the queue empty and hides badgeGiveView.
     */
    private void playBadge(List<MyBadgeAnimationBean.AnimationBadge> list) {
        if (animationList == null)
            animationList = new ArrayList<>();
        animationList.addAll(list);
        if (animationList.size() > 0) {
            badgeGiveView.setVisibility(View.VISIBLE);
            badgeGiveTip.setText(getString(R.string.badge_give_tip, "" + animationList.get(0).name));
        } else {
            badgeGiveView.setVisibility(View.GONE);
            return;
        }

        // While a parse is running, new badges only join the queue and wait for a later call.
        if (parsing)
            return;
        parsing = true;
        if (parser == null)
            parser = new SVGAParser(this);
        try {
            // Each play parses the same SVGA file again; only the image bound to the img_33 key
            // changes from badge to badge.
            parser.parse("badge.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity1 = new SVGADynamicEntity();
                    dynamicEntity1.setDynamicImage(animationList.get(0).url, "img_33");
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity1);
                    svgImg.setImageDrawable(drawable);
                    svgImg.startAnimation();
                    // The head is dropped only now, so the name set in the tip matched the badge
                    // that is playing.
                    animationList.remove(0);
                    parsing = false;
                }

                @Override
                public void onError() {
                    // On a parse error the head stays queued, so the next complete press retries
                    // the same badge.
                    parsing = false;
                }
            });
        } catch (Exception e) {
            // Resetting the flag here lets a later call try again after the parse threw.
            parsing = false;
            Log.e("****TAG", "initData: ");
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.badgeDetailsView:
                badgeDetailsView.setVisibility(View.GONE);
                break;
            case R.id.badgeCompleteBtn:
                // An empty list adds nothing and just advances the queue to the next badge, or
                // hides the panel when none is left.
                playBadge(new ArrayList<MyBadgeAnimationBean.AnimationBadge>());
                break;
            case R.id.myBadgeReturn:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The rotation repeats without end, so it is stopped here before the activity goes away.
        if (rotation != null)
            rotation.cancel();
        super.onDestroy();
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void prepareRequest(int what) {
        // Shows the loading dialog for each request; loadCompleted and loadDataError dismiss it.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int what) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int what, Object obj) {
        // Only a resultCode of 1003 is acted on; any other code leaves the views as they are.
        if (what == REQUEST_GET_TREASURE_BADGE_LIST) {
            MyTreasureBadgeBean treasureBadgeBean = (MyTreasureBadgeBean) obj;
            if (treasureBadgeBean.resultCode == 1003) {
                if (treasureBadgeBean.dataCollection != null) {
                    setTreasureList(treasureBadgeBean.dataCollection);
                }
                // The totals are stored even when dataCollection is null, so the detail texts can
                // still use them.
                totalIncome = treasureBadgeBean.totalIncome;
                // totalPay is taken from the response's totalReg field.
                totalPay = treasureBadgeBean.totalReg;
            }
        } else if (what == REQUEST_GET_ANIMATION_BADGE_LIST) {
            MyBadgeAnimationBean animationBean = (MyBadgeAnimationBean) obj;
            if (animationBean.resultCode == 1003) {
                if (animationBean.dataCollection != null) {
                    if (animationBean.dataCollection.size() > 0) {
                        playBadge(animationBean.dataCollection);
                    }
                }
            }
        } else if (what == REQUEST_GET_HONOR_BADGE_LIST) {
            MyHonorBadgeBean honorBadgeBean = (MyHonorBadgeBean) obj;
            // The honor card is hidden first and shown again only by setHonorList when the list
            // has entries.
            itemHonorCardView.setVisibility(View.GONE);
            if (honorBadgeBean.resultCode == 1003) {
                if (honorBadgeBean.dataCollection != null) {
                    setHonorList(honorBadgeBean.dataCollection);
                }
            }

        }
    }

    @Override
    public void loadDataError(int what, Throwable throwable) {
        // On failure only the loading dialog is dismissed; nothing is shown to the user.
        dismissLoading();
    }

    @Override
    public void getTreasureBadgeList() {
        MyBadgeRequest request = new MyBadgeRequest();
        mPresenter.getTreasureBadgeList(request, REQUEST_GET_TREASURE_BADGE_LIST);
    }

    @Override
    public void getHonorBadgeList() {
        MyBadgeRequest request = new MyBadgeRequest();
        mPresenter.getHonorBadgeList(request, REQUEST_GET_HONOR_BADGE_LIST);
    }

    public void getAnimationBadgeList() {
        MyBadgeRequest request = new MyBadgeRequest();
        mPresenter.getAnimationBadgeList(request, REQUEST_GET_ANIMATION_BADGE_LIST);
    }

    /**
     * The first call creates the adapter and its click listener, and later calls only swap its
     * data. It then fills the total and completed counts and refreshes the detail strip with the
     * same list.
     */
    private void setTreasureList(List<MyTreasureBadgeBean.TreasureBadge> list) {
        if (treasureBadgeAdapter == null) {
            treasureBadgeAdapter = new TreasureBadgeAdapter(this, list);
            treasureBadgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    setDetailsIndex(position, treasureBadgeAdapter.getItem(position), true);
                }
            });
            badgeTreasureList.setAdapter(treasureBadgeAdapter);
        } else {
            treasureBadgeAdapter.setNewData(list);
        }
        badgeTreasureCountNum.setText("" + treasureBadgeAdapter.getData().size());
        // The strip gets the same list, so a position in the grid and a position in the strip
        // point at the same badge.
        setBadgeDetails(list);

        // A badge counts as completed when finishType is 1; for finishTypes [1, 0, 1, 0] this
        // shows 2 completed out of 4.
        int finishNum = 0;
        for (int i = 0; i < treasureBadgeAdapter.getData().size(); i++) {
            if (treasureBadgeAdapter.getData().get(i).finishType == 1)
                finishNum++;
        }
        badgeTreasureGiveNum.setText("" + finishNum);
    }

    /**
     * Builds a fresh adapter on each call; an empty list leaves the honor card hidden.
     */
    private void setHonorList(List<MyHonorBadgeBean.HonorBadge> list) {
        if (list.size() > 0) {
            itemHonorCardView.setVisibility(View.VISIBLE);
            HonorBadgeAdapter honorBadgeAdapter = new HonorBadgeAdapter(this, list);
            badgeHonorList.setAdapter(honorBadgeAdapter);
        }
    }

    private void setBadgeDetails(List<MyTreasureBadgeBean.TreasureBadge> list) {
        if (detailsAdapter == null) {
            detailsAdapter = new MyBadgeDetailsAdapter(this, list);
            detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the item from treasureBadgeAdapter at the same position, which holds
                    // because both adapters share one list; false keeps the strip from scrolling
                    // under the user's tap.
                    setDetailsIndex(position, treasureBadgeAdapter.getItem(position), false);
                }
            });
            badgeDetailsList.setAdapter(detailsAdapter);
        } else {
            detailsAdapter.setNewData(list);
        }
    }

    /**
     * Opens the detail panel if needed and fills it for one badge. The image and text depend on
     * finishType, and the text also depends on userType.
     */
    private void setDetailsIndex(int position, MyTreasureBadgeBean.TreasureBadge treasureBadge, boolean isTreasureItem) {
        if (badgeDetailsView.getVisibility() != View.VISIBLE)
            badgeDetailsView.setVisibility(View.VISIBLE);

        // finishType 1 shows the finished artwork; any other value shows the unfinished one.
        if (treasureBadge.finishType == 1) {
            badgeDetailsImg.setImageURI(treasureBadge.finishUrl);
        } else {
            badgeDetailsImg.setImageURI(treasureBadge.unFinishUrl);
        }
        badgeDetailsName.setText(treasureBadge.name);

        String detailsContent;
        if (userType == 0)//普通用户//充值
        {
            if (treasureBadge.finishType == 1) {
                detailsContent = getString(R.string.badge_treasure_c_finish, "" + treasureBadge.endValue);
            } else {
                // The remaining amount is endValue minus the stored total; with endValue 1000 and
                // totalPay 300 the text gets 700.
                detailsContent = getString(R.string.badge_treasure_c_unfinished, "" + (treasureBadge.endValue - totalPay));
            }
        } else {//达人//提现
            if (treasureBadge.finishType == 1) {
                detailsContent = getString(R.string.badge_treasure_b_finish, "" + treasureBadge.endValue);
            } else {
                // Same calculation as for ordinary users, but against totalIncome instead of
                // totalPay.
                detailsContent = getString(R.string.badge_treasure_b_unfinished, "" + (treasureBadge.endValue - totalIncome));
            }
        }
        badgeDetailsContent.setText(detailsContent);
        // Only taps from the treasure grid scroll the strip, so the chosen badge comes into view
        // there.
        if (isTreasureItem)
            badgeDetailsList.scrollToPosition(position);
    }


}
