/*
 * Shows the user's guarantee cards: a three-column grid of card groups fetched by the presenter,
 * and below it a list of the entries of whichever group is tapped. mySecurityCorrect stores the
 * groups and builds the grid adapter. A tap on a group marks it as the only chosen group, reveals
 * the header with its name and rebuilds the lower list from that group's entries. A tap in the
 * lower list marks one entry as chosen and records it in userSecurityListBean.
 */
package marriage.uphone.com.marriage.ui.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MySecurityRecyclerAdapter;
import marriage.uphone.com.marriage.adapter.SecurityCardRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.mvp.presenter.iml.MySecurityPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMySecurityView;

public class AvailabilityGuaranteeActivity extends MyBaseActivity implements IMySecurityView {


    MyApplication myApplication;
    @BindView(R.id.id_recycler_view_security_card)
    RecyclerView mRecyclerViewSecurityCard;
    @BindView(R.id.id_recycler_view_my_security)
    RecyclerView mRecyclerViewMySecurity;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_security_card)
    TextView mTvSecurityCard;
    @BindView(R.id.id_ll_security_card)
    LinearLayout mLlSecurityCard;

    MySecurityPresenterIml mySecurityPresenterIml;
    /**
     * Groups from the last successful response; null until mySecurityCorrect runs, and shared by
     * the grid adapter and its click listener.
     */
    private List<MySecurity.DataBean.ListBean> mySecurityListBeanList;
    private MySecurityRecyclerAdapter mySecurityRecyclerAdapter;

    /**
     * Entry last tapped in the lower list; set only by those taps.
     */
    MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_availability_guarantee;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Three columns, so for example seven groups fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerViewMySecurity.setLayoutManager(gridLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerViewSecurityCard.setLayoutManager(linearLayoutManager);
        myApplication = MyApplication.getMyApplication();
        mySecurityPresenterIml = new MySecurityPresenterIml(this, myApplication.getHttpClient(), this);
        // The result arrives in mySecurityCorrect or mySecurityError; nothing is shown until then.
        mySecurityPresenterIml.mySecurity(myApplication.getUserId_2(), myApplication.getToken());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("保障卡");
    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_determine:
                break;
        }
    }

    private void setMySecurityRecyclerAdapter() {
        mySecurityRecyclerAdapter = new MySecurityRecyclerAdapter(this, mySecurityListBeanList);
        mRecyclerViewMySecurity.setAdapter(mySecurityRecyclerAdapter);
        // Every choice flag is cleared before the tapped one is set, so exactly one group is
        // chosen; tapping index 2 of 5 leaves 0, 1, 3 and 4 false and 2 true, and
        // notifyDataSetChanged redraws them all.
        mySecurityRecyclerAdapter.setOnItemClickListener((view, i) -> {
            for (MySecurity.DataBean.ListBean listBean : mySecurityListBeanList) {
                listBean.setChoice(false);
            }
            final MySecurity.DataBean.ListBean listBean = mySecurityListBeanList.get(i);
            listBean.setChoice(true);
            mySecurityRecyclerAdapter.notifyDataSetChanged();

            String name = listBean.getName();
            // The header text is the security_card string resource followed directly by the group
            // name.
            mTvSecurityCard.setText(getString(R.string.security_card) + name);
            // The header section becomes visible only after the first group tap.
            mLlSecurityCard.setVisibility(View.VISIBLE);

            // Each group tap replaces the lower list with a new adapter, so earlier entry
            // listeners are dropped.
            setSecurityCardRecyclerAdapter(listBean);
        });
    }

    private void setSecurityCardRecyclerAdapter(MySecurity.DataBean.ListBean listBean) {
        SecurityCardRecyclerAdapter securityCardRecyclerAdapter = new SecurityCardRecyclerAdapter(this, listBean.getUser_security_list());
        mRecyclerViewSecurityCard.setAdapter(securityCardRecyclerAdapter);
        // The listener closes over this group, so each tap indexes into the same list the adapter
        // shows, using the same clear-then-set rule for a single chosen entry.
        securityCardRecyclerAdapter.setOnItemClickListener((view, i) -> {
            List<MySecurity.DataBean.ListBean.UserSecurityListBean> user_security_list = listBean.getUser_security_list();
            for (MySecurity.DataBean.ListBean.UserSecurityListBean bean : user_security_list) {
                bean.setChoice(false);
            }
            userSecurityListBean = user_security_list.get(i);
            userSecurityListBean.setChoice(true);
            securityCardRecyclerAdapter.notifyDataSetChanged();
        });
    }


    @Override
    public void mySecurityError(String msg) {

    }

    @Override
    public void mySecurityCorrect(MySecurity mySecurity) {
        List<MySecurity.DataBean.ListBean> list = mySecurity.getData().getList();
        // Every group gets its show flag set to true before the adapter reads the list.
        for (MySecurity.DataBean.ListBean bean : list) {
            bean.setShow(true);
        }
        mySecurityListBeanList = list;
        // A new adapter is built for each successful response, replacing any earlier grid.
        setMySecurityRecyclerAdapter();
    }

}
