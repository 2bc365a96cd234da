/*
 * Shows one project's ranking as a paged list, along with the viewer's own ranking card. The first
 * three groups of each first page fill a fixed header, and later groups fill a RecyclerView
 * wrapped in a LoadMoreWrapper footer. setArguments stores the user, user type and project, and
 * onActivityCreated binds the views and asks the presenter for page 1. Results come back through
 * loadDataSucceed or loadDataError, and the request code tells a first load from a load-more. The
 * details list, pageNo and totalPage are shared by the scroll listener, the callbacks and state
 * saving; pageNo and totalPage decide whether another page is requested.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.RankingContentAdapter;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.NewRankingProjectBean;
import marriage.uphone.com.marriage.bean.RankingListDetailsBean;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.RankingDetailsPresenter;
import marriage.uphone.com.marriage.request.RankingListDetailsRequest;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.inf.IRankingDetailsView;
import marriage.uphone.com.marriage.widget.CustomDot;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;

public class NewRankingDetailsFragment extends BaseFragment implements IRankingDetailsView, View.OnClickListener {
    /**
     * Request codes passed to the presenter and echoed back in the callbacks; they select which
     * branch handles a response.
     */
    private static final int REQUEST_RANKING_DETAILS = 1;
    private static final int REQUEST_RANKING_LOAD_MORE = 2;
    private View view;
    private RecyclerView mRankingView;
    private RankingContentAdapter adapter;
    /**
     * Each inner list is one ranking group. The same list object is handed to the adapter and
     * later changed in place rather than reassigned.
     */
    private List<List<RankingListDetailsBean.RankingDetails>> details = new ArrayList<>();
    private int userId;
    private NewRankingProjectBean.Project.ChildProject project;
    private RankingDetailsPresenter mPresenter = new RankingDetailsPresenter(this);
    /**
     * Last page applied so far. It rises only after a load-more succeeds, never when a request is
     * sent.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request.
     */
    private int defaultSize = 20;

    private View mPersonalRankArea;//个人的排名布局
    private TextView mNickname;
    private CustomDot mStatus;
    private CustomStrokeRoundView mPortrait;
    private TextView mRanking;
    private LinearLayout mRankingArea;
    private TextView mMoneyGapTips;
    private SimpleDraweeView mLevel;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * 头名用户
     */
    private View personalState1;
    private SimpleDraweeView homeItemLevel1, personalPortrait1, personalPortrait12, homeItemLevel12;
    private TextView homeItemName1, homeItemName12;
    private View homeItemNameView1;
    /**
     * 第二名用户
     */
    private View personalState2;
    private SimpleDraweeView homeItemLevel2, personalPortrait2, personalPortrait22, homeItemLevel22;
    private TextView homeItemName2, homeItemName22;
    private View homeItemNameView2;
    /**
     * 第三名
     */
    private View personalState3;
    private SimpleDraweeView homeItemLevel3, personalPortrait3, personalPortrait33, homeItemLevel33;
    private TextView homeItemName3, homeItemName33;
    private View homeItemNameView33;

    private int userType;
    private ImageView userVipState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the list, page and total from a saved bundle. onActivityCreated still resets
        // pageNo to 1 and requests page 1, so the restored rows are replaced once that response is
        // applied.
        if (savedInstanceState != null) {
            details = (List<List<RankingListDetailsBean.RankingDetails>>) savedInstanceState.getSerializable("data");
            pageNo = savedInstanceState.getInt("pageNo", 1);
            totalPage = savedInstanceState.getInt("totalPage", -1);
        }
        // Inflated with no parent, so the root's layout params from the XML are not applied
        // against a container.
        view = inflater.inflate(R.layout.layout_new_ranking_content, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Every creation starts from page 1, whatever was restored.
        pageNo = 1;
        getRankingDetails(pageNo, defaultSize, REQUEST_RANKING_DETAILS);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null, or these calls throw NullPointerException. project must be set
        // before the first request, because getRankingDetails reads project.menuId.
        userId = args.getInt("userId");
        userType = args.getInt("userType");
        project = (NewRankingProjectBean.Project.ChildProject) args.getSerializable("project");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void prepareRequest(int requestType) {

    }

    @Override
    public void loadCompleted(int requestType) {

    }

    /**
     * Looks views up in the root stored by onCreateView, so it must run after that method.
     */
    private void initView() {
        mNickname = (TextView) view.findViewById(R.id.ranking_nickname);
        mStatus = (CustomDot) view.findViewById(R.id.ranking_status);
        mRanking = (TextView) view.findViewById(R.id.ranking_level);
        mPortrait = (CustomStrokeRoundView) view.findViewById(R.id.ranking_portrait);
        mRankingArea = (LinearLayout) view.findViewById(R.id.ranking_area);
        mMoneyGapTips = (TextView) view.findViewById(R.id.ranking_money_gap_tips);
        mLevel = (SimpleDraweeView) view.findViewById(R.id.ranking_grade_level);
        mPersonalRankArea = view.findViewById(R.id.ranking_list_personal_rank);
        userVipState = (ImageView) view.findViewById(R.id.userVipState);
        initTopView();
        initRecyclerView();
    }

    private void initTopView() {
        personalPortrait1 = (SimpleDraweeView) view.findViewById(R.id.personalPortrait1);
        personalPortrait12 = (SimpleDraweeView) view.findViewById(R.id.personalPortrait12);
        homeItemNameView1 = view.findViewById(R.id.homeItemNameView1);
        homeItemName1 = (TextView) view.findViewById(R.id.homeItemName1);
        homeItemName12 = (TextView) view.findViewById(R.id.homeItemName12);
        homeItemLevel1 = (SimpleDraweeView) view.findViewById(R.id.homeItemLevel1);
        homeItemLevel12 = (SimpleDraweeView) view.findViewById(R.id.homeItemLevel12);
        personalState1 = view.findViewById(R.id.personalState1);

        homeItemNameView2 = view.findViewById(R.id.homeItemNameView2);
        personalPortrait2 = (SimpleDraweeView) view.findViewById(R.id.personalPortrait2);
        personalPortrait22 = (SimpleDraweeView) view.findViewById(R.id.personalPortrait22);
        homeItemName2 = (TextView) view.findViewById(R.id.homeItemName2);
        homeItemName22 = (TextView) view.findViewById(R.id.homeItemName22);
        homeItemLevel2 = (SimpleDraweeView) view.findViewById(R.id.homeItemLevel2);
        homeItemLevel22 = (SimpleDraweeView) view.findViewById(R.id.homeItemLevel22);
        personalState2 = view.findViewById(R.id.personalState2);

        personalPortrait3 = (SimpleDraweeView) view.findViewById(R.id.personalPortrait3);
        personalPortrait33 = (SimpleDraweeView) view.findViewById(R.id.personalPortrait33);
        homeItemName3 = (TextView) view.findViewById(R.id.homeItemName3);
        homeItemLevel3 = (SimpleDraweeView) view.findViewById(R.id.homeItemLevel3);
        homeItemNameView33 = view.findViewById(R.id.homeItemNameView33);
        homeItemName33 = (TextView) view.findViewById(R.id.homeItemName33);
        homeItemLevel33 = (SimpleDraweeView) view.findViewById(R.id.homeItemLevel33);
        personalState3 = view.findViewById(R.id.personalState3);
        // Only the first entry of each header group gets a click listener; the secondary portraits
        // have none.
        personalPortrait1.setOnClickListener(this);
        personalPortrait2.setOnClickListener(this);
        personalPortrait3.setOnClickListener(this);
    }

    /**
     * For a user whose isStealth is "1", it shows a local placeholder image and a fixed nickname,
     * then clears the tag so onClick ignores taps. Otherwise it shows the portrait, plus a
     * non-empty remark from RemarksUtil.remarkMap when one exists for the user, else the nickname;
     * in that branch the caller's tag is left as it was.
     */
    private void setPortraitAndName(SimpleDraweeView portrait, TextView name, RankingListDetailsBean.RankingDetails rankingDetails) {
        if (!TextUtils.isEmpty(rankingDetails.isStealth) && "1".equals(rankingDetails.isStealth)) {
            //如果是神秘用户
            portrait.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.img_mysterious)).build());
            name.setText(getActivity().getString(R.string.nick_mysterious));
            portrait.setTag(null);
        } else {
            portrait.setImageURI(rankingDetails.portrait);
            String nickName = rankingDetails.nickName;
            String remark = RemarksUtil.remarkMap.get(rankingDetails.userId);
            name.setText(remark != null && remark.length() > 0 ? remark : nickName);
        }
    }

    /**
     * Each of up to three groups fills one header slot: entry 0 fills the main portrait and entry
     * 1 the secondary portrait, which is hidden when absent. For example, groups of sizes [1, 2]
     * show slot 1 with its secondary hidden, show slot 2 with both portraits, and leave slot 3
     * untouched.
     */
    private void initTopData(List<List<RankingListDetailsBean.RankingDetails>> list) {
        if (list.size() > 0) {//一级分组
            List<RankingListDetailsBean.RankingDetails> innerList = list.get(0);
            if (innerList.size() > 0) {//一级分组下的第一个
                RankingListDetailsBean.RankingDetails rankingDetails = innerList.get(0);
                personalPortrait1.setImageURI(rankingDetails.portrait);
                // The tag is set before setPortraitAndName, which clears it again for a stealth
                // user, so the order keeps hidden users unclickable.
                personalPortrait1.setTag(rankingDetails.userId);
                setPortraitAndName(personalPortrait1, homeItemName1, rankingDetails);
                homeItemLevel1.setImageURI(rankingDetails.gradeIcon);
                // Only the main entry of each group gets a status background.
                setUserState(personalState1, rankingDetails.status);
            }

            if (innerList.size() > 1) {//一级分组中的第二个
                RankingListDetailsBean.RankingDetails rankingDetails = innerList.get(1);
                personalPortrait12.setVisibility(View.VISIBLE);
                homeItemNameView1.setVisibility(View.VISIBLE);
                homeItemLevel12.setImageURI(rankingDetails.gradeIcon);
                setPortraitAndName(personalPortrait12, homeItemName12, rankingDetails);
            } else {
                personalPortrait12.setVisibility(View.GONE);
                homeItemNameView1.setVisibility(View.GONE);
            }
        }

        if (list.size() > 1) {//二级分组
            List<RankingListDetailsBean.RankingDetails> innerList = list.get(1);
            if (innerList.size() > 0) {//二级分组下的第一个
                RankingListDetailsBean.RankingDetails rankingDetails = innerList.get(0);
                personalPortrait2.setTag(rankingDetails.userId);
                homeItemLevel2.setImageURI(rankingDetails.gradeIcon);
                setPortraitAndName(personalPortrait2, homeItemName2, rankingDetails);
                setUserState(personalState2, rankingDetails.status);
            }

            if (innerList.size() > 1) {//二级分组下的第二个
                RankingListDetailsBean.RankingDetails rankingDetails = innerList.get(1);
                personalPortrait22.setVisibility(View.VISIBLE);
                homeItemNameView2.setVisibility(View.VISIBLE);
                homeItemLevel22.setImageURI(rankingDetails.gradeIcon);
                setPortraitAndName(personalPortrait22, homeItemName22, rankingDetails);
            } else {
                personalPortrait22.setVisibility(View.GONE);
                homeItemNameView2.setVisibility(View.GONE);
            }
        }
        // With fewer than three groups, the third slot keeps whatever it already showed.
        if (list.size() > 2) {//三级分组
            List<RankingListDetailsBean.RankingDetails> innerList = list.get(2);
            if (innerList.size() > 0) {//三级分组下的第一个
                RankingListDetailsBean.RankingDetails rankingDetails = innerList.get(0);
                personalPortrait3.setTag(rankingDetails.userId);
                homeItemLevel3.setImageURI(rankingDetails.gradeIcon);
                setPortraitAndName(personalPortrait3, homeItemName3, rankingDetails);
                setUserState(personalState3, rankingDetails.status);
            }

            if (innerList.size() > 1) {//三级分组中的第二个
                RankingListDetailsBean.RankingDetails rankingDetails = innerList.get(1);
                personalPortrait33.setVisibility(View.VISIBLE);
                homeItemNameView33.setVisibility(View.VISIBLE);
                homeItemLevel33.setImageURI(rankingDetails.gradeIcon);
                setPortraitAndName(personalPortrait33, homeItemName33, rankingDetails);
            } else {
                personalPortrait33.setVisibility(View.GONE);
                homeItemNameView33.setVisibility(View.GONE);
            }
        }

    }

    private void initRecyclerView() {
        mRankingView = (RecyclerView) view.findViewById(R.id.ranking_list_recycler_view);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRankingView.setLayoutManager(mLayoutManager);
        mRankingView.setHasFixedSize(true);
        mRankingView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer switches to loading first, then ends at once if no further page may
                // be requested.
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                // A totalPage of -1 means no first page has been applied yet, so nothing loads.
                // For example, with totalPage 3 and pageNo 2, page 3 is requested; with pageNo 3,
                // the footer is set to end.
                if (totalPage != -1 && pageNo < totalPage) {
                    // Asks for the next page without touching the field, so a failed request
                    // leaves pageNo unchanged and the same page is asked for next time.
                    getRankingDetails(pageNo + 1, defaultSize, REQUEST_RANKING_LOAD_MORE);
                } else {
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter = new RankingContentAdapter(getContext(), details);
        adapter.setOnItemClickListener(new RankingContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RankingListDetailsBean.RankingDetails data) {
                // Clicks on stealth users do nothing; the empty branch is deliberate.
                if (!TextUtils.isEmpty(data.isStealth) && "1".equals(data.isStealth)) {
                } else {
                    // userType 0 logs the "c_" tracking event, and any other value logs the "b_"
                    // event before opening the profile.
                    if (userType == 0) {
                        TrackEvent.onTrack(getContext(), "c_top_list_click", R.string.talking_data_c_top_list_click);
                    } else {
                        TrackEvent.onTrack(getContext(), "b_top_list_click", R.string.talking_data_b_top_list_click);
                    }
                    intentToProfileActivity(data.userId);
                }
            }

            @Override
            public void onBigItemClick(int position, RankingListDetailsBean.RankingDetails data) {
                if (!TextUtils.isEmpty(data.isStealth) && "1".equals(data.isStealth)) {
                } else {
                    intentToProfileActivity(data.userId);
                }
            }

            @Override
            public void onSmallItemClick(int position, RankingListDetailsBean.RankingDetails data) {
                if (!TextUtils.isEmpty(data.isStealth) && "1".equals(data.isStealth)) {
                } else {
                    intentToProfileActivity(data.userId);
                }
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper(adapter, true);
        // The RecyclerView shows the wrapper, so changes to the list are signalled on the wrapper,
        // not on the inner adapter.
        mRankingView.setAdapter(mLoadMoreWrapper);
    }

    /**
     * Fills the viewer's own ranking card. userType 0 uses the "c" money-gap text and shows the
     * VIP marker when no VIP was bought, and other types use the "b" text. A ranking of 0 hides
     * the rank number and shows the tip text; a rank of 0 together with a gap of 0 shows the
     * waiting text instead.
     */
    private void adapterPersonalData(RankingListDetailsBean.PersonalRanking data) {
        mNickname.setText(data.nickName);
        // Hidden first on every call, so a marker shown earlier does not stay once the conditions
        // no longer hold.
        userVipState.setVisibility(View.GONE);
        if (userType == 0) {
            if (data.ranking == 0 && data.moneyGap == 0) {
                mMoneyGapTips.setText(getString(R.string.ranking_waiting_tips));
            } else {
                mMoneyGapTips.setText(getString(R.string.ranking_money_gap_c_tips, data.moneyGap));
            }
            if (!VIPUtil.isBuyVIP(getContext())) {
                userVipState.setVisibility(View.VISIBLE);
            }
        } else {
            if (data.ranking == 0 && data.moneyGap == 0) {
                mMoneyGapTips.setText(getString(R.string.ranking_waiting_tips));
            } else {
                mMoneyGapTips.setText(getString(R.string.ranking_money_gap_b_tips, data.moneyGap));
            }
        }
        // For example, ranking 0 with moneyGap 50 shows the gap text formatted with 50, while
        // ranking 5 shows "5" in the rank area and hides the tip text.
        if (data.ranking == 0) {
            mRankingArea.setVisibility(View.GONE);
            mMoneyGapTips.setVisibility(View.VISIBLE);
        } else {
            mRankingArea.setVisibility(View.VISIBLE);
            mMoneyGapTips.setVisibility(View.GONE);
            mRanking.setText(String.valueOf(data.ranking));
        }
        mStatus.setStatus(data.status);
        // A null or empty grade icon leaves the previously shown icon in place.
        if (data.gradeIcon != null && !data.gradeIcon.isEmpty()) {
            mLevel.setImageURI(data.gradeIcon);
        }
        // The portrait URL goes through PictureUtil.resize with the given suffix before the custom
        // view receives it along with the user type and frame URL.
        mPortrait.setAllPic(data.userType, data.gradeHeadUrl, PictureUtil.resize(data.portrait,"_100-"));
    }

    /**
     * Splits the first page into header and list. For example, 5 groups put indices 0–2 in the
     * header and 3–4 in the list.
     */
    private void setDatas(List<List<RankingListDetailsBean.RankingDetails>> datas) {
        // Clears the list so a new first page replaces the rows, including any restored from saved
        // state, instead of adding to them.
        details.clear();
        List<List<RankingListDetailsBean.RankingDetails>> list = new ArrayList<>();
        List<List<RankingListDetailsBean.RankingDetails>> top3 = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (i < 3) {
                top3.add(datas.get(i));
            } else {
                list.add(datas.get(i));
            }
        }
        details.addAll(list);
        mLoadMoreWrapper.notifyDataSetChanged();
        initTopData(top3);
    }


    private int totalPage = -1;

    private void getRankingDetails(int pageNo, int pageSize, int requestCode) {
        // The pageNo parameter shadows the field; this only builds and sends the request.
        RankingListDetailsRequest request = new RankingListDetailsRequest(userId, project.menuId, pageNo, pageSize);
        mPresenter.getNewRankingDetails(request, requestCode);
    }

    private void setPersonalRanking(RankingListDetailsBean bean) {
        // With no self ranking in the response, the whole personal card is hidden.
        if (bean.selfRanking == null) {
            mPersonalRankArea.setVisibility(View.GONE);
        } else {
            mPersonalRankArea.setVisibility(View.VISIBLE);
            adapterPersonalData(bean.selfRanking);
        }
    }

    @Override
    public void loadDataSucceed(int requestCode, Object object) {
        if (requestCode == REQUEST_RANKING_DETAILS) {
            RankingListDetailsBean bean = (RankingListDetailsBean) object;
            // Only a resultCode of 1405 is applied; any other code on the first load is ignored,
            // so totalPage stays -1 and the list cannot page.
            if (bean.resultCode == 1405) {
                // A null collection keeps the current rows and header, while the personal card and
                // totalPage are still updated.
                if (bean.dataCollection != null) {
                    setDatas(bean.dataCollection);
                }
                setPersonalRanking(bean);
                totalPage = bean.totalPage;
            }
        } else if (requestCode == REQUEST_RANKING_LOAD_MORE) {
            RankingListDetailsBean bean = (RankingListDetailsBean) object;
            if (bean.resultCode == 1405) {
                // The page counter moves forward before the rows are appended, and only for an
                // accepted response.
                pageNo++;
                loadMore(bean);
            } else {
                // A rejected load-more shows a toast and puts the footer back to complete, so a
                // later scroll can ask for the same page again.
                ToastUtil.showShortMessage(getContext(), R.string.loading_server_error);
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable error) {
        // Only load-more failures reset the footer; a failed first load changes nothing on screen.
        if (requestCode == REQUEST_RANKING_LOAD_MORE) {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
        }
    }

    private void intentToProfileActivity(int userId) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        // ProfileActivity reads the user id under this extra key.
        intent.putExtra("profile_user_id", userId);
        startActivity(intent);
    }


    /**
     * Appended groups become list rows only, never header entries. A null or empty collection
     * marks the footer as ended.
     */
    private void loadMore(RankingListDetailsBean data) {
        if (data.dataCollection != null) {
            if (data.dataCollection != null && data.dataCollection.size() > 0) {
                details.addAll(data.dataCollection);
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
            }
        } else {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (details != null || details.size() > 0) {
            // The cast needs the list at runtime to be Serializable, which the ArrayList created
            // in the field initializer is.
            outState.putSerializable("data", (Serializable) details);
            outState.putInt("pageNo", pageNo);
            outState.putInt("totalPage", totalPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so no callbacks reach this fragment after it is
        // destroyed.
        mPresenter.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personalPortrait1:
            case R.id.personalPortrait2:
            case R.id.personalPortrait3:
                Object tag = v.getTag();
                if (tag != null) {
                    // The tag is the boxed Integer stored by setTag(userId), and the cast unboxes
                    // it. A null tag, as set for stealth users or for slots never filled, means no
                    // navigation.
                    intentToProfileActivity((int) tag);
                }
                break;
        }
    }

    /**
     * A status of 2 shows the online background and 3 the busy one. Every other value, including
     * unknown ones, falls to the disturb background.
     */
    private void setUserState(View view, int userState) {
        switch (userState) {
            case 2:
                // The resources' getDrawable(int, Theme) is called with a null theme, and the call
                // needs the fragment to be attached, because getActivity() is used.
                view.setBackground(getActivity().getResources().getDrawable(R.drawable.user_state_online, null));
                break;
            case 3:
                view.setBackground(getActivity().getResources().getDrawable(R.drawable.user_state_busy, null));
                break;
            default:
                view.setBackground(getActivity().getResources().getDrawable(R.drawable.user_state_disturb, null));
                break;
        }
    }
}
