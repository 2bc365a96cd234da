/*
 * Shows a three-column grid of six recommended profiles picked at random from a fixed list of
 * fourteen, plus a search entry. The grid and adapter are built when the view is created. The data
 * is filled in once the activity exists and again on each reset call, each time with a new random
 * pick. Tapping a profile opens ProfileActivity with its id, and tapping the search row opens
 * SearchActivity.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.RecommendAuditAdapter;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.AnchorBean;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.SearchActivity;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

/**
 * 审核模式首页推荐
 */

public class HomeAuditFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView mRvRecommend;
    private RecommendAuditAdapter mRecommendAdapter;
    /**
     * Holds the current pick. It is null until initData runs, so the adapter starts without a list
     * and receives one through refreshAdapter.
     */
    private List<AnchorBean.Anchor> mAnchors;
private LinearLayout mLlSearch;

    public HomeAuditFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_audit, null);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Draws a new random six and hands them to the adapter; the view must already exist, since
     * initData uses the adapter built in initView.
     */
    public void reset() {
        initData();
    }

    private void initView(View view) {
        mRvRecommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        mLlSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        // mAnchors is still null at this point; the list arrives later through refreshAdapter.
        mRecommendAdapter = new RecommendAuditAdapter(getContext(), mAnchors);

        mRvRecommend.setLayoutManager(new GridLayoutManager(getContext(),3));
        // 15 dp converted to pixels, used as the decoration's second and fourth margins.
        int margins = DensityUtil.dip2px(15);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0,margins,0,margins);
        mRvRecommend.addItemDecoration(spacesItemDecoration);
        mRvRecommend.setAdapter(mRecommendAdapter);

        mRecommendAdapter.setOnItemClickListener(new RecommendAuditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, AnchorBean.Anchor anchor) {
                intentToProfileActivity(anchor.id);
            }
        });
        mLlSearch.setOnClickListener(this);
    }

    private void initData() {
        /**
         * 推荐数据
         */
        List<AnchorBean.Anchor> anchorsTemp = new ArrayList<>();
        anchorsTemp.add(new AnchorBean.Anchor(198884, "Anchor01", "http://img.example/user/portrait/198884/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(203230, "Anchor02", "http://img.example/user/portrait/203230/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(251223, "Anchor03", "http://img.example/user/portrait/251223/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(260266, "Anchor04", "http://img.example/user/portrait/260266/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(413481, "Anchor05", "http://img.example/user/portrait/413481/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(523843, "Anchor06", "http://img.example/user/portrait/523843/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(523846, "Anchor07", "http://img.example/user/portrait/523846/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(523849, "Anchor08", "http://img.example/user/portrait/523849/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(529512, "Anchor09", "http://img.example/user/portrait/529512/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(555721, "Anchor10", "http://img.example/user/portrait/555721/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(564207, "Anchor11", "http://img.example/user/portrait/564207/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(564214, "Anchor12", "http://img.example/user/portrait/564214/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(564216, "Anchor13", "http://img.example/user/portrait/564216/portrait.jpg"));
        anchorsTemp.add(new AnchorBean.Anchor(564219, "Anchor14", "http://img.example/user/portrait/564219/portrait.jpg"));

        // A fresh list is built each time, so a reset never keeps any of the previous pick.
        mAnchors = new ArrayList<>();
        /**
         * 每次随机推荐6个人
         */
        for (int i = 0; i < 6; i++) {
            int index = new Random().nextInt(anchorsTemp.size());
            mAnchors.add(anchorsTemp.get(index));
            anchorsTemp.remove(index);
        }
        mRecommendAdapter.refreshAdapter(mAnchors);
    }

    /**
     * 跳转到个人详细信息界面
     */
    public void intentToProfileActivity(int userId){
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("profile_user_id",userId);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // Only the search row registers this fragment as its click listener, so other ids do
        // nothing.
        switch (v.getId()){
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
            break;
        }

    }
}
