/*
 * Screen for choosing a security card for one dating, in two steps. initView requests the user's
 * card groups for the dating id from the presenter, which calls back mySecurityCorrect to fill a
 * three-column grid. A MySecurityBus event then marks one group as chosen and fills the second
 * list with that group's cards. Tapping a card marks it as the single selection. The confirm
 * button returns that card's usid and security_level with result code 100 and closes the screen.
 * onEvent relies on mySecurityCorrect having already set the group list and its adapter.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.content.Intent;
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
import marriage.uphone.com.marriage.adapter.SecurityCardRecyclerAdapter;
import marriage.uphone.com.marriage.adapter.SignUpMySecurityRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.MySecurityBus;
import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.mvp.presenter.iml.SignUpSecurityCarPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ISignUpSecurityCarView;
import marriage.uphone.com.marriage.utils.MyToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可用保障卡
 */
public class AvailableSecurityCardActivity extends MyBaseActivity implements ISignUpSecurityCarView {

    /**
     * These fields are filled by AvailableSecurityCardActivity_ViewBinding before any of the
     * lifecycle methods below use them.
     */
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

    MyApplication myApplication;
    /**
     * Built in initView with this activity as its view; answers arrive through mySecurityCorrect
     * or mySecurityError.
     */
    SignUpSecurityCarPresenterIml signUpSecurityCarPresenterIml;
    //我的保障卡
    private List<MySecurity.DataBean.ListBean> mySecurityListBeanList;
    private SignUpMySecurityRecyclerAdapter mySecurityRecyclerAdapter;
    //保障卡
    private ArrayList<MySecurity.DataBean.ListBean.UserSecurityListBean> securityCardList;
    private SecurityCardRecyclerAdapter securityCardRecyclerAdapter;

    /**
     * The currently selected card; null means no card is chosen, and determine() then closes
     * without setting a result.
     */
    MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean;
    /**
     * The group most recently picked through a MySecurityBus event.
     */
    private MySecurity.DataBean.ListBean listBean;
    /**
     * Read from the launching intent's "dating_id" extra and sent with the card request.
     */
    private String dating_id;

    @Override
    protected int initLayout() {
        return R.layout.activity_availability_guarantee;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Any exception here is only printed, so a failure leaves the screen with empty lists.
        try {
            //获取约会id
            Intent intent = getIntent();
            //约会
            dating_id = intent.getStringExtra("dating_id");
            //我的保障卡 列表
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewMySecurity.setLayoutManager(gridLayoutManager);
            //可用保障卡
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewSecurityCard.setLayoutManager(linearLayoutManager);
            //初始化
            myApplication = MyApplication.getMyApplication();
            signUpSecurityCarPresenterIml = new SignUpSecurityCarPresenterIml(this, myApplication.getHttpClient(), this);
            //获取我得保障卡
            signUpSecurityCarPresenterIml.mySecurity(myApplication.getUserId_2(), myApplication.getToken(), dating_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // The return icon closes without a result, while the confirm button goes through
        // determine().
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_determine://确定
                determine();
                break;
            default:
                break;
        }
    }

    /**
     * 确定
     */
    private void determine() {
        // When a card is selected, result code 100 carries "usid" and "security_level". With no
        // selection, finish() runs without setResult, so the caller receives Android's default
        // cancelled result.
        try {
            if (userSecurityListBean != null) {//选择 保障卡
                String usid = userSecurityListBean.getUsid();//id
                int security_level = userSecurityListBean.getSecurity_level();//保障卡等级
                Intent intent = new Intent();
                intent.putExtra("usid", usid);
                intent.putExtra("security_level", security_level);
                setResult(100, intent);//保障卡
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates a fresh adapter over securityCardList on every call, so each group change also
     * replaces the list's click listener.
     */
    private void setSecurityCardRecyclerAdapter() {
        try {
            securityCardRecyclerAdapter = new SecurityCardRecyclerAdapter(this, securityCardList);
            mRecyclerViewSecurityCard.setAdapter(securityCardRecyclerAdapter);
            // Makes the selection single-choice: every card is cleared, then the tapped one is set
            // and stored in the field. For example, tapping position 2 after position 0 leaves
            // only index 2 chosen.
            securityCardRecyclerAdapter.setOnItemClickListener((view, position) -> {
                LogUtils.i(position + "");
                for (MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean : securityCardList) {
                    userSecurityListBean.setChoice(false);
                }
                userSecurityListBean = securityCardList.get(position);
                userSecurityListBean.setChoice(true);
                securityCardRecyclerAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setMySecurityRecyclerAdapter() {
        try {
            mySecurityRecyclerAdapter = new SignUpMySecurityRecyclerAdapter(this, mySecurityListBeanList);
            mRecyclerViewMySecurity.setAdapter(mySecurityRecyclerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mySecurityCorrect(MySecurity mySecurity) {
        try {
            // Every group is flagged to be shown before the list is handed to a new grid adapter;
            // a later response replaces both the list and the adapter.
            List<MySecurity.DataBean.ListBean> list = mySecurity.getData().getList();
            for (MySecurity.DataBean.ListBean listBean : list) {
                listBean.setShow(true);
            }
            mySecurityListBeanList = list;
            setMySecurityRecyclerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mySecurityError(String error) {
        MyToastUtil.showMakeTextShort(this, error);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MySecurityBus mySecurityBus) {
        try {
            //先把选中改为false
            for (MySecurity.DataBean.ListBean listBean : mySecurityListBeanList) {
                listBean.setChoice(false);
            }
            //我选择的保障卡
            listBean = mySecurityBus.getListBean();
            //保障卡可用列表
            if (securityCardList == null) {
                securityCardList = new ArrayList<>();
            }
            //换组后清除之前选中的保障卡
            if (userSecurityListBean != null) {
                userSecurityListBean.setChoice(false);
                userSecurityListBean = null;
            }
            // The list is refilled in place, keeping the same object that the card adapter reads.
            securityCardList.clear();
            securityCardList.addAll(listBean.getUser_security_list());

            listBean.setChoice(true);
            mySecurityRecyclerAdapter.notifyDataSetChanged();
            String name = listBean.getName();
            // The label is the security_card string resource followed by the group's name, and the
            // card section is shown from the first pick onward.
            mTvSecurityCard.setText(getString(R.string.security_card) + name);
            mLlSecurityCard.setVisibility(View.VISIBLE);
            setSecurityCardRecyclerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
