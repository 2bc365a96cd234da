package marriage.uphone.com.marriage.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MedalPermissionIntroAdapter;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.DrivingWelfareInfo;
import marriage.uphone.com.marriage.bean.NobalMedalContentInfo;

/**
 * Shows one medal's name and large image and, below them, a two-column grid of four fixed perks,
 * two of which embed the medal's money and gift counts. Arguments are read while the view is
 * built, so they must be set before the fragment creates its view.
 */
public class NobalModalContentFragment extends BaseFragment{
    /**
     * Argument key under which a NobalMedalContentInfo parcelable is expected.
     */
    public final static String MEDAL_CONTENT_INFO = "medalContentInfo";
    private SimpleDraweeView mMedalImg;
    private TextView mMedalType;
    private LinearLayout mMedalCenter;
    private RecyclerView mMedalIntro;
    /**
     * Copied from the medal info and used only as format arguments for the second and third perks;
     * both stay null when no info was passed.
     */
    private String giveMoney;
    private String giftTimes;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_medal_content, container, false);
        // Views are looked up before initData runs because initData writes straight into them.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mMedalImg = view.findViewById(R.id.medal_img);
        mMedalType = view.findViewById(R.id.medal_type);
        mMedalCenter = view.findViewById(R.id.medal_center);
        mMedalIntro = view.findViewById(R.id.medal_intro);
        // Nested scrolling is turned off for the perk grid.
        mMedalIntro.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // getArguments() must be non-null here; only the parcelable itself is checked for null.
        NobalMedalContentInfo nobalMedalContentInfo = getArguments().getParcelable(MEDAL_CONTENT_INFO);
        if (nobalMedalContentInfo!=null){
            mMedalType.setText(nobalMedalContentInfo.name);
            mMedalImg.setImageURI(nobalMedalContentInfo.largeURL);
            giveMoney = nobalMedalContentInfo.giveMoney;
            giftTimes = nobalMedalContentInfo.giveIntimateGiftTimes;
        }
        ArrayList<DrivingWelfareInfo> driveWelfareList = new ArrayList<>();
        // Exactly four entries are built in this order, and with two columns they fill a
        // two-by-two grid: the medal and diamond perks on the first row, the gift and
        // online-notice perks on the second.
        for (int i = 0; i < 4; i++) {
            DrivingWelfareInfo mDriveWelfareInfo = new DrivingWelfareInfo();
            switch (i) {
                case 0:
                    mDriveWelfareInfo.resId = R.drawable.icon_medal;
                    mDriveWelfareInfo.title = getString(R.string.driving_modal);
                    mDriveWelfareInfo.intro = getString(R.string.driving_mark);
                    break;
                case 1:
                    mDriveWelfareInfo.resId = R.drawable.icon_diamond;
                    mDriveWelfareInfo.title = getString(R.string.driving_giving);
                    // The medal's money value is inserted into the diamond perk's text through the
                    // format string.
                    mDriveWelfareInfo.intro = String.format(getString(R.string.driving_giving_num),giveMoney);
                    break;
                case 2:
                    mDriveWelfareInfo.resId = R.drawable.icon_gift;
                    mDriveWelfareInfo.title = getString(R.string.driving_exclusive_gift);
                    // The gift-times value is inserted into the exclusive-gift perk's text in the
                    // same way.
                    mDriveWelfareInfo.intro = String.format(getString(R.string.driving_exclusive_num),giftTimes);
                    break;
                case 3:
                    mDriveWelfareInfo.resId = R.drawable.icon_medal;
                    mDriveWelfareInfo.title = getString(R.string.driving_online_notify);
                    mDriveWelfareInfo.intro = getString(R.string.driving_online_notify_intro);
                    break;
            }
            driveWelfareList.add(mDriveWelfareInfo);
        }
        MedalPermissionIntroAdapter medalPermissionIntroAdapter = new MedalPermissionIntroAdapter(driveWelfareList);
        mMedalIntro.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mMedalIntro.setAdapter(medalPermissionIntroAdapter);
    }
}
