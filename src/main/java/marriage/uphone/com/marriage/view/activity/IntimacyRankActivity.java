/*
 * Shows an intimacy ranking for one profile, whose id, portrait and intimacy value arrive as
 * intent extras under the public keys. onCreate reads the extras, builds the views, requests the
 * ranking through the presenter and decides whether to show the header. When a session exists and
 * the profile is not the signed-in user's, the header pairs the profile's portrait with the user's
 * own and the intimacy value. Ranking replies arrive in loadDataSucceed and fill a vertical
 * RecyclerView.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.IntimacyRankAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.IntimacyRankBean;
import marriage.uphone.com.marriage.cptr.PtrClassicFrameLayout;
import marriage.uphone.com.marriage.presenter.IntimacyRankPresenter;
import marriage.uphone.com.marriage.request.IntimacyRankRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IIntimacyRankView;

public class IntimacyRankActivity extends BaseActivity implements IIntimacyRankView{
    public static final String PROFILE_ID = "PROFILE_ID";
    public static final String PROFILE_PROTRAIT = "PROFILE_PROTRAIT";
    public static final String INTIMACY_VALUE = "INTIMACY_VALUE";
    private static final int REQUEST_SWEET_RANKING = 0x01;

    private IntimacyRankPresenter presenter = new IntimacyRankPresenter(this);
    private PtrClassicFrameLayout intimacy_rank_ptrClassicFrameLayout;
    private RecyclerView intimacy_rank_recycler;
    private IntimacyRankAdapter intimacyRankAdapter;
    private IntimacyRankBean bean;
    private SimpleDraweeView intimacy_rank_user_portrait, intimacy_rank_self_portrait;
    private View intimacy_rank_user_view;
    private TextView intimacy_rank_value;
    /**
     * Remains -1 when the PROFILE_ID extra is absent, and is then sent in the request as "-1".
     */
    private int profileId = -1;
    private String profilePortrait;
    private int intimacyValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intimacy_rank);
        profileId = getIntent().getIntExtra(PROFILE_ID, profileId);
        profilePortrait = getIntent().getStringExtra(PROFILE_PROTRAIT);
        intimacyValue = getIntent().getIntExtra(INTIMACY_VALUE, intimacyValue);
        initView();
        initData();
    }

    private void initData() {
        getIntimacyRank();
        // The header shows only when signed in (non-empty session) and viewing someone else; on
        // one's own profile or with no session it is hidden.
        if (!UserDataUtils.getSession(this).isEmpty() && UserDataUtils.getUserId(this) != profileId) {
            intimacy_rank_user_view.setVisibility(View.VISIBLE);
            setUserData();
        } else {
            intimacy_rank_user_view.setVisibility(View.GONE);
        }
    }

    private void setUserData() {
        intimacy_rank_user_portrait.setImageURI(profilePortrait);
        intimacy_rank_self_portrait.setImageURI(UserDataUtils.getUserIcon(this));
        // The int is turned into a string before formatting into the resource pattern, e.g. 25
        // becomes "25".
        intimacy_rank_value.setText(String.format(getResources().getString(R.string.intimacy_rank_value_text), intimacyValue+""));
    }

    private void initView() {
        intimacy_rank_recycler = (RecyclerView) findViewById(R.id.intimacy_rank_recycler);
        intimacy_rank_ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.intimacy_rank_ptrClassicFrameLayout);

        intimacy_rank_user_portrait = findViewById(R.id.intimacy_rank_user_portrait);
        intimacy_rank_self_portrait = findViewById(R.id.intimacy_rank_self_portrait);
        intimacy_rank_value = findViewById(R.id.intimacy_rank_value);
        intimacy_rank_user_view = findViewById(R.id.intimacy_rank_user_view);

        intimacy_rank_recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void unSubscribe() {
        presenter.unSubscribe();
    }

    private void setIntimacyRank(List<IntimacyRankBean.Data> list) {
        // A null or empty list leaves whatever is already shown untouched.
        if (list != null && list.size() > 0) {
            // The adapter is created on the first non-empty reply and attached once; later replies
            // replace its data through setBeans and a full refresh.
            if (intimacyRankAdapter == null) {
                intimacyRankAdapter = new IntimacyRankAdapter(this, list);
                intimacy_rank_recycler.setAdapter(intimacyRankAdapter);
            }
            intimacyRankAdapter.setBeans(list);
            intimacyRankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDataSucceed(int requestType, Object data) {
        if (requestType == REQUEST_SWEET_RANKING) {
            IntimacyRankBean bean = (IntimacyRankBean) data;
            // Only 1018 fills the list; other codes are ignored.
            if (bean.resultCode == 1018) {
                setIntimacyRank(bean.dataCollection);
            }
        }
    }

    /**
     * No loading dialog is used here, so this callback, prepareRequest and loadDataError do
     * nothing, and a failed load leaves the list as it was.
     */
    @Override
    public void loadCompleted(int requestType) {

    }

    @Override
    public void prepareRequest(int requestType) {

    }

    @Override
    public void loadDataError(int requestType, Throwable e) {

    }

    private void getIntimacyRank() {
        // The id is sent as a string, e.g. 42 becomes "42".
        IntimacyRankRequest request = new IntimacyRankRequest("" + profileId);
        presenter.getIntimacyRank(request, REQUEST_SWEET_RANKING);
    }
}
