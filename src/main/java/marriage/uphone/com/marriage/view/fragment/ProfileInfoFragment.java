/*
 * Shows one user's profile details from a ProfileBean that setProfileBean binds after the views
 * exist. onActivityCreated reads the viewer's user type and session, looks up every child view,
 * and binds the ranking, badge and gift adapters once. The ranking and gift lists are later
 * cleared and refilled in place; badges are replaced through setNewData. setProfileBean must run
 * after onActivityCreated because it writes into those views, and the bean and data it stores are
 * read again by the tag listener, setInfo and the intent builders. Taps on ranking, badge and gift
 * items are forwarded to their section view with performClick, so all three reach onClick, which
 * opens the matching detail activity.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.BaseVideoAndAlbumAdapter;
import marriage.uphone.com.marriage.adapter.GiftAdapter;
import marriage.uphone.com.marriage.adapter.ProfileBadgeAdapter;
import marriage.uphone.com.marriage.adapter.ProfileIntimacyRankAdapter;
import marriage.uphone.com.marriage.adapter.ProfileRecordAdapter;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.LabelBean;
import marriage.uphone.com.marriage.bean.ProfileBadgeBean;
import marriage.uphone.com.marriage.bean.ProfileBean;
import marriage.uphone.com.marriage.bean.ProfileRecordBean;
import marriage.uphone.com.marriage.bean.SweetHeartBean;
import marriage.uphone.com.marriage.utils.LabelUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.IntimacyRankActivity;
import marriage.uphone.com.marriage.view.activity.MyBadgeActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.ProfileBadgeActivity;
import marriage.uphone.com.marriage.view.activity.ReceiveGiftActivity;
import marriage.uphone.com.marriage.view.activity.SearchActivity;
import marriage.uphone.com.marriage.widget.flowlayout.FlowLayout;
import marriage.uphone.com.marriage.widget.flowlayout.TagAdapter;
import marriage.uphone.com.marriage.widget.flowlayout.TagFlowLayout;

public class ProfileInfoFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    private View profileIntimacyRankView;
    private View profile_gift_area;
    private RecyclerView profile_gift_container;
    private TagFlowLayout profile_user_info_container;
    private ImageView profile_gift_arrow;
    private TextView profile_age_and_sex;
    private TextView profile_show_id;
    private TextView profile_desc;
    private ImageView profile_video_arrow;
    private TextView videoCount;
    private TagFlowLayout profile_tag_container;
    private View profile_tag_area;
    private View profile_intimacy_rank;
    private RecyclerView profile_intimacy_rank_container;
    private ProfileIntimacyRankAdapter profileIntimacyRankAdapter;
    /**
     * Backing list owned by profileIntimacyRankAdapter; setIntimacyRank clears and refills this
     * same object, so the adapter's reference stays valid.
     */
    private List<SweetHeartBean> sweetHeartBeans = new ArrayList<>();
    private View profile_token_gift;
    private View profileBadgeView;
    private int myUserType = 0;
    private ProfileBadgeAdapter badgeAdapter;
    private RecyclerView profileBadgeList;
    /**
     * Initial list given to badgeAdapter; setBadgeList passes each new list through setNewData
     * rather than filling this one.
     */
    private List<ProfileBadgeBean> mTokens=new ArrayList<>();
    private String session;
    /**
     * Gift icon strings shown by mGiftAdapter, cleared and refilled by setGifts.
     */
    private List<String> mGifts=new ArrayList<String>();
    private GiftAdapter mGiftAdapter;
    /**
     * Profile owner's id, copied from data in setProfileBean and sent as profileId when the gift
     * page opens; it stays 0 until then.
     */
    private int userId;
    private RecyclerView profileRecordList;
    private View profileRecordView;
    /**
     * Profile being shown, set by the constructor or setProfileBean; setInfo and the intent
     * builders dereference it, so it must be non-null when they run.
     */
    private ProfileBean bean;
    private int userType;
    /**
     * Shortcut to bean.dataCollection, set in setProfileBean; the tag click listener indexes its
     * labels by position.
     */
    private ProfileBean.Data data;

    public ProfileInfoFragment() {
    }

    /**
     * Only stores the bean; the views show nothing from it until setProfileBean runs.
     */
    public ProfileInfoFragment(ProfileBean bean) {
        this.bean = bean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied; the view is
        // kept for initView's lookups.
        view = inflater.inflate(R.layout.fragment_profile_info, null);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myUserType = UserDataUtils.getUserType(getActivity());
        session = UserDataUtils.getSession(getActivity());
        // initView must come first, because setOnClickListener attaches listeners to views and to
        // the badgeAdapter that initView and initContainers create.
        initView();
        setOnClickListener();
    }

    private void setOnClickListener() {
        profile_intimacy_rank.setOnClickListener(this);

        // Finds the tapped label by its position in data.labels, the same list setProfileBean
        // passed to setLabels, and opens SearchActivity with pageType 1 and that label. The cast
        // needs LabelBean to be Parcelable at runtime, and returning true marks the tap as
        // handled.
        profile_tag_container.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LabelBean labelBean = data.labels.get(position);
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("pageType", 1);
                intent.putExtra("label", (Parcelable) labelBean);
                startActivity(intent);
                return true;
            }
        });
        profileBadgeView.setOnClickListener(this);
        // A tap on any badge goes through profileBadgeView.performClick, so it reaches onClick as
        // a tap on the section would.
        badgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                profileBadgeView.performClick();
            }
        });
        profile_gift_area.setOnClickListener(this);
    }

    /**
     * Finds every child view in the inflated layout, then builds the adapters; initContainers
     * needs the RecyclerViews found here, so it runs last.
     */
    private void initView() {
        profileIntimacyRankView = view.findViewById(R.id.profile_intimacy_rank_view);
        profile_intimacy_rank = view.findViewById(R.id.profile_intimacy_rank);
        profile_intimacy_rank_container = view.findViewById(R.id.profile_intimacy_rank_container);
        profile_age_and_sex = view.findViewById(R.id.profile_age_and_sex);
        profile_show_id = view.findViewById(R.id.profile_show_id);
        profile_desc = view.findViewById(R.id.profile_desc);
        profile_tag_area = view.findViewById(R.id.profile_tag_area);
        profile_tag_container = view.findViewById(R.id.profile_tag_container);
        profile_user_info_container = view.findViewById(R.id.profile_user_info_container);
        profile_token_gift = view.findViewById(R.id.profile_token_gift);
        profileBadgeView = view.findViewById(R.id.profileBadgeView);
        profileBadgeList = view.findViewById(R.id.profileBadgeList);
        profile_video_arrow = view.findViewById(R.id.profile_video_arrow);
        profile_gift_area = view.findViewById(R.id.profile_gift_area);
        profile_gift_container = view.findViewById(R.id.profile_gift_container);
        profile_gift_arrow = view.findViewById(R.id.profile_gift_arrow);
        profileRecordView = view.findViewById(R.id.profile_record_view);
        profileRecordList = view.findViewById(R.id.profile_record_list);

        initContainers();
    }

    /**
     * Shows the record section only for a non-empty list and returns early when the list is empty.
     * Each call builds a fresh vertical adapter over recordList.
     */
    public void setRecordInfo(final ArrayList<ProfileRecordBean.Data> recordList) {
        if (recordList.size() > 0) {
            profileRecordView.setVisibility(View.VISIBLE);
        } else {
            profileRecordView.setVisibility(View.GONE);
            return;
        }
        profileRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        ProfileRecordAdapter profileRecordAdapter = new ProfileRecordAdapter(getContext(), recordList);
        // A tap opens ProfileActivity for that record's overUserId; recordList is final so the
        // listener reads the same list the adapter shows.
        profileRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("profile_user_id", recordList.get(position).overUserId);
                getActivity().startActivity(intent);
            }
        });
        profileRecordList.setAdapter(profileRecordAdapter);
    }

    /**
     * Sets up three horizontal lists (ranking, badges, gifts), each bound once to its backing
     * list. Taps on ranking and gift items are sent to their section view's performClick, so
     * onClick handles the navigation.
     */
    private void initContainers() {
        profileIntimacyRankAdapter = new ProfileIntimacyRankAdapter(sweetHeartBeans, getActivity());
        profile_intimacy_rank_container.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        profile_intimacy_rank_container.setAdapter(profileIntimacyRankAdapter);
        profileIntimacyRankAdapter.setOnItemClickListener(new ProfileIntimacyRankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                profile_intimacy_rank.performClick();
            }
        });
        badgeAdapter = new ProfileBadgeAdapter(mTokens);
        profileBadgeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        profileBadgeList.setAdapter(badgeAdapter);
        mGiftAdapter = new GiftAdapter(getContext(),mGifts);
        profile_gift_container.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        profile_gift_container.setAdapter(mGiftAdapter);
        mGiftAdapter.setOnItemClickListener(new BaseVideoAndAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                profile_gift_area.performClick();
            }
        });
    }

    /**
     * mGifts is cleared first, so old icons never mix with a new profile's. Null or empty input
     * hides the gift area and returns; otherwise the icons are copied in and the adapter is told
     * to redraw.
     */
    private void setGifts(List<String> giftIcons) {
        mGifts.clear();
        if(giftIcons==null|| giftIcons.size()==0){
            profile_gift_area.setVisibility(View.GONE);
            return;
        }else{
            profile_gift_area.setVisibility(View.VISIBLE);
        }
        mGifts.addAll(giftIcons);
        mGiftAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the badge section first and shows it only for a non-empty list, which then replaces
     * the adapter data; null and empty both leave it hidden.
     */
    private void setBadgeList(List<ProfileBadgeBean> badgesList) {
        profileBadgeView.setVisibility(View.GONE);
        if (badgesList != null && badgesList.size() > 0) {
            profileBadgeView.setVisibility(View.VISIBLE);
            badgeAdapter.setNewData(badgesList);
        }
    }

    /**
     * Binds a profile to the already built views; a null bean is stored but nothing else happens.
     * For example, userType 0 hides the ranking and tag sections and skips gifts, while any other
     * value fills ranking, labels and gifts from data. Badges, age and sex, show id, the info row
     * and intro are filled for every user type.
     */
    public void setProfileBean(ProfileBean mProfileBean) {
        bean = mProfileBean;
        if (bean == null) {
            return;
        }
        data = bean.dataCollection;
        userType = data.userType;
        userId = data.id;
        if (userType == 0) {
            profileIntimacyRankView.setVisibility(View.GONE);
            profile_tag_area.setVisibility(View.GONE);
        } else {
            setIntimacyRank(data.sweetList);
            setLabels(data.labels);
            setGifts(data.giftIcons);
        }

        setBadgeList(data.badgesList);
        setUserAgeAndSex(data.age, data.sex);
        setShowId(data.showId);
        setInfo();
        setUserIntro(data.intro);

    }

    /**
     * Null or empty labels hide the tag area; otherwise LabelUtil fills profile_tag_container
     * using the profile label item layout.
     */
    private void setLabels(List<LabelBean> labels) {
        if (labels == null || labels.size() == 0) {
            profile_tag_area.setVisibility(View.GONE);
        } else {
            profile_tag_area.setVisibility(View.VISIBLE);
            LabelUtil.setLabels(profile_tag_container, labels, getActivity(), R.layout.layout_profile_label_item);
        }
    }

    public void setShowId(String id) {
        // Puts id into the profile_show_id string resource.
        profile_show_id.setText(getString(R.string.profile_show_id, id));
    }

    /**
     * Builds the info chips in order: sex icon with age, show id, then address followed by
     * distance. Sex "1" picks the male icon, and any other value, including null, picks the girl
     * icon. For example, an empty address with distance 2.46 gives the empty-address text followed
     * by the distance text for "2.5".
     */
    public void setInfo() {
        List<Info> labels = new ArrayList<>();
        if ("1".equals(bean.dataCollection.sex)) {
            labels.add(new Info(R.drawable.icon_male, bean.dataCollection.age));
        } else {
            labels.add(new Info(R.drawable.icon_profile_girl, bean.dataCollection.age));
        }

        Info info1 = new Info(R.drawable.icon_profile_id, bean.dataCollection.showId+"");
        Info info2 = new Info(R.drawable.icon_profile_dz,formatAddress(data.address)+formatDistance(data.distance));

        labels.add(info1);
        labels.add(info2);
        // Each chip is inflated for profile_user_info_container without being attached, then
        // filled from labels at its position.
        TagAdapter<Info> adapter = new TagAdapter<Info>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, Info s) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_info_item, profile_user_info_container, false);
                ImageView imageView = inflate.findViewById(R.id.info_item_img);
                TextView textView = inflate.findViewById(R.id.info_item_text);
                imageView.setImageResource(labels.get(position).img);
                textView.setText(labels.get(position).text);
                return inflate;
            }
        };
        profile_user_info_container.setAdapter(adapter);
    }

    public void setUserIntro(String intro) {
        profile_desc.setText(intro);
    }

    /**
     * Null returns an empty string, so the address stands alone. Values below 0.1 show "0.1",
     * values above 99 show "99+", and anything else shows one decimal in the default locale, each
     * wrapped in profile_distance. Examples: 0.04 gives "0.1", 150 gives "99+", 12.34 gives
     * "12.3".
     */
    private String formatDistance(Double distance){
        if(distance==null){
            return "";
        }
        if(distance<0.1){
            return getString(R.string.profile_distance,"0.1");
        }
        if(distance>99){
            return getString(R.string.profile_distance,"99+");
        }
        return getString(R.string.profile_distance,String.format("%.1f",distance));
    }

    /**
     * A null or empty address falls back to the profile_address_empty string.
     */
    private String formatAddress(String address){
        if(address==null||address.isEmpty()){
            return getString(R.string.profile_address_empty);
        }

        return address;

    }

    /**
     * Sex "1" gives the male icon and anything else the female one. setBounds is needed because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    public void setUserAgeAndSex(String age, String sex) {
        profile_age_and_sex.setText(age);
        Drawable drawable;
        if ("1".equals(sex)) {
            drawable = getResources().getDrawable(R.drawable.icon_male);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_female);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        profile_age_and_sex.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Clears the ranking list in place so the adapter's reference stays valid. Null or empty input
     * hides the ranking view; otherwise the list is refilled and the adapter notified.
     */
    private void setIntimacyRank(List<SweetHeartBean> sweetList) {
        sweetHeartBeans.clear();
        if (sweetList == null || sweetList.size() == 0) {

            profileIntimacyRankView.setVisibility(View.GONE);
        } else {
            profileIntimacyRankView.setVisibility(View.VISIBLE);
            sweetHeartBeans.addAll(sweetList);
            profileIntimacyRankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; badge and gift item taps also arrive here through performClick.
        switch (v.getId()) {
            case R.id.profile_intimacy_rank:
                intentToIntimacyRankActivity();
                break;
            case R.id.profileBadgeView://点击勋章跳转
                intentToProfileBadgeActivity();
                break;
            case R.id.profile_gift_area:
                intentToGiftActivity();

        }
    }

    /**
     * Passes the profile's id, portrait and sweetHeart value read from bean, so a profile must be
     * bound before the ranking is tapped.
     */
    private void intentToIntimacyRankActivity() {
        Intent intent = new Intent(getContext(), IntimacyRankActivity.class);
        intent.putExtra("PROFILE_ID", bean.dataCollection.id);
        intent.putExtra("PROFILE_PROTRAIT", bean.dataCollection.portrait);
        intent.putExtra("INTIMACY_VALUE", bean.dataCollection.sweetHeart);
        startActivity(intent);
    }

    /**
     * When the bean's id equals the stored user id, the viewer is on their own profile and
     * MyBadgeActivity opens with no extras. Anyone else's profile opens ProfileBadgeActivity with
     * their id, nickname and portrait.
     */
    private void intentToProfileBadgeActivity() {
        if (bean.dataCollection.id == UserDataUtils.getUserId(getContext())) {
            Intent intent = new Intent(getActivity(), MyBadgeActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ProfileBadgeActivity.class);
            intent.putExtra("USER_ID", bean.dataCollection.id);
            intent.putExtra("USER_NAME", bean.dataCollection.nickName);
            intent.putExtra("USER_PORTRAIT", bean.dataCollection.portrait);
            startActivity(intent);
        }
    }

    private void intentToGiftActivity(){
        Intent intent = new Intent(getContext(), ReceiveGiftActivity.class);
        intent.putExtra("profileId",userId);

        startActivity(intent);
    }

    /**
     * One info chip: a drawable resource id and its text. setInfo's adapter reads the private
     * fields directly, which Java allows from the enclosing class.
     */
    class Info {
        private int img;
        private String text;

        public Info(int img, String text) {
            this.img = img;
            this.text = text;
        }

    }
}
