/*
 * Lists the user's security card groups in a three-column grid and, when one is picked, shows its
 * cards in a vertical list below. initView sets both layout managers and asks
 * MySecurityPresenterIml for the data. mySecurityCorrect marks every group as shown and fills the
 * grid. A MySecurityBus event moves the choice to the picked group, copies its user_security_list
 * into securityCardList, reveals the card section and rebinds the list adapter; a tap on a card
 * then leaves just that card chosen.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MySecurityRecyclerAdapter;
import marriage.uphone.com.marriage.adapter.SecurityCardRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.MySecurityBus;
import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.mvp.presenter.iml.MySecurityPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMySecurityView;
import marriage.uphone.com.marriage.utils.MyToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的保障卡
 */

public class MineSecurityCardsActivity extends MyBaseActivity implements IMySecurityView {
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
    private SecurityCardRecyclerAdapter securityCardRecyclerAdapter;
    private MySecurityRecyclerAdapter mySecurityRecyclerAdapter;
    /**
     * Reused list: onEvent clears and refills it, so the adapter built on it shows only the picked
     * group's cards.
     */
    private List<MySecurity.DataBean.ListBean.UserSecurityListBean> securityCardList;
    /**
     * Group list from the last reply; onEvent iterates it, so mySecurityCorrect must have set it
     * before a MySecurityBus event arrives.
     */
    private List<MySecurity.DataBean.ListBean> mySecurityListBeanList;


    @Override
    protected int initLayout() {
            return R.layout.activity_mine_security_cards;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
            //GridLayoutManager表示网格型布局管理器
            GridLayoutManager manager=new GridLayoutManager(this,3);
            //RecyclerView默认是垂直方向
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // The grid puts three groups on each row, so nine groups fill three rows.
            mRecyclerViewMySecurity.setLayoutManager(manager);

            LinearLayoutManager manager2=new LinearLayoutManager(this);
            manager2.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewSecurityCard.setLayoutManager(manager2);

            // myApplication is assigned here, before the presenter call reads the user id and
            // token from it.
            myApplication=MyApplication.getMyApplication();
            //我的可用保障卡
            mySecurityPresenterIml=new MySecurityPresenterIml(this,myApplication.getHttpClient(),this);
            mySecurityPresenterIml.mySecurity(myApplication.getUserId_2(),myApplication.getToken());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
            mTvTitle.setText("可用保障卡");
    }

    @Override
    protected void initListener() {
        }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
        }
    }

    MySecurityPresenterIml mySecurityPresenterIml;
    MyApplication myApplication;
    /**
     * Card currently chosen in the list; it is set on each tap and is null until the first one.
     */
    MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean;

    /**
     * Runs after each group pick, building a new adapter over securityCardList and attaching the
     * tap listener again.
     */
    private void setSecurityCardRecyclerAdapter() {
        securityCardRecyclerAdapter=new SecurityCardRecyclerAdapter(this,securityCardList);
        mRecyclerViewSecurityCard.setAdapter(securityCardRecyclerAdapter);
        securityCardRecyclerAdapter.setOnItemClickListener(new SecurityCardRecyclerAdapter.
                onRecyclerViewItemClick(){
            @Override
            public void OnItemClickListener(View view, int position) {
                LogUtils.i(""+position);
                // Clearing every card before marking the tapped one keeps a single choice: tapping
                // position 2 after position 0 leaves only item 2 chosen.
                for(MySecurity.DataBean.ListBean.UserSecurityListBean listBean:securityCardList){
                    listBean.setChoice(false);
                }
                userSecurityListBean=securityCardList.get(position);
                userSecurityListBean.setChoice(true);
                // A full refresh is used because both the old and the new chosen rows change.
                securityCardRecyclerAdapter.notifyDataSetChanged();

            }
        });
    }

    private void setMySecurityRecyclerAdapter() {
        mySecurityRecyclerAdapter=new MySecurityRecyclerAdapter(MineSecurityCardsActivity.this,mySecurityListBeanList);
        mRecyclerViewMySecurity.setAdapter(mySecurityRecyclerAdapter);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void mySecurityCorrect(MySecurity mySecurity) {
                List<MySecurity.DataBean.ListBean> list = mySecurity.getData().getList();

                // Every group's show flag is set to true before the grid adapter is built from the
                // list.
                for(MySecurity.DataBean.ListBean list1:list){
                    list1.setShow(true);
                }
                mySecurityListBeanList = list;
                setMySecurityRecyclerAdapter();
    }

    @Override
    public void mySecurityError(String message) {
        MyToastUtil.showMakeTextShort(this,message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MySecurityBus mySecurityBus) {
        // Clears the choice on all groups first, so only the picked group stays chosen after
        // setChoice(true) below.
        for(MySecurity.DataBean.ListBean list1:mySecurityListBeanList){
            list1.setChoice(false);
        }
        MySecurity.DataBean.ListBean listBean = mySecurityBus.getListBean();

        // The card list is created on the first pick and reused afterwards.
        if (securityCardList==null){
            securityCardList=new ArrayList<>();
        }
        securityCardList.clear();
        securityCardList.addAll(listBean.getUser_security_list());
        listBean.setChoice(true);
        mySecurityRecyclerAdapter.notifyDataSetChanged();

        String name = listBean.getName();
        // The label is the security_card string resource followed by the group name.
        mTvSecurityCard.setText(getString(R.string.security_card)+name);
        // The card section becomes visible on the first pick and stays visible afterwards.
        mLlSecurityCard.setVisibility(View.VISIBLE);

        // A new adapter is built on each pick over the refilled securityCardList.
        setSecurityCardRecyclerAdapter();

    }
}
