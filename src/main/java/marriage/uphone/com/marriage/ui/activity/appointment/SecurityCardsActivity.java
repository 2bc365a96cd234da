/*
 * Lets the user pick a security-card group and then one card inside it, and stores the choice for
 * the caller. Groups come from a list kept on MyApplication and are shown in the top grid.
 * Choosing a group, either from a saved flag in initData or from a MySecurityBus event, fills
 * securityCardList and shows the lower card list. Selection lives in the choice and show flags of
 * the shared bean objects, and both adapters redraw from those flags after notifyDataSetChanged.
 * The switch resets the whole selection, and the confirm button writes the list back to
 * MyApplication and finishes with result code 100.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.utils.LogUtils;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MySecurityRecyclerAdapter;
import marriage.uphone.com.marriage.adapter.SecurityCardRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.MySecurityBus;
import marriage.uphone.com.marriage.entitiy.MySecurity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityCardsActivity extends MyBaseActivity {


    @BindView(R.id.id_recycler_view_security_card)
    RecyclerView mRecyclerViewSecurityCard;
    @BindView(R.id.id_recycler_view_my_security)
    RecyclerView mRecyclerViewMySecurity;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_security_card)
    TextView mTvSecurityCard;
    @BindView(R.id.id_switch_security_card)
    Switch mSwitchSecurityCard;
    @BindView(R.id.id_ll_security_card)
    LinearLayout mLlSecurityCard;
    private MySecurityRecyclerAdapter mySecurityRecyclerAdapter;
    private SecurityCardRecyclerAdapter securityCardRecyclerAdapter;
    /**
     * Cards of the currently chosen group. The list is created on the first selection and then
     * refilled in place by setSecurityCard, so clear() in the switch listener empties what the
     * card adapter shows.
     */
    private ArrayList<MySecurity.DataBean.ListBean.UserSecurityListBean> securityCardList;
    /**
     * Group list taken from MyApplication; the choice flags on its beans and their card beans are
     * the selection state that both adapters read.
     */
    private ArrayList<MySecurity.DataBean.ListBean> mySecurityListBeanList;
    MyApplication myApplication;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_security_cards;
    }

    @Override
    protected void initView() {
        try {
            // Groups are shown three per row in a vertical grid; the cards below use a plain
            // vertical list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRecyclerViewMySecurity.setLayoutManager(gridLayoutManager);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewSecurityCard.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("保障卡");
    }

    @Override
    protected void initData() {
        try {
            // Restores a saved selection: any group whose choice flag is set turns the switch on
            // and loads its cards. If several groups are flagged, each call clears
            // securityCardList first, so the last flagged group's cards are the ones shown.
            myApplication = MyApplication.getMyApplication();
            mySecurityListBeanList = myApplication.getMySecurityListBeanList();
            // The grid adapter must exist before setSecurityCard runs, because that method calls
            // notifyDataSetChanged on it.
            setMySecurityRecyclerAdapter();
            for (MySecurity.DataBean.ListBean listBean :
                    mySecurityListBeanList) {
                if (listBean.getChoice()) {
                    mSwitchSecurityCard.setChecked(true);
                    setSecurityCard(listBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMySecurityRecyclerAdapter() {
        mySecurityRecyclerAdapter = new MySecurityRecyclerAdapter(this, mySecurityListBeanList);
        mRecyclerViewMySecurity.setAdapter(mySecurityRecyclerAdapter);
    }

    /**
     * Builds a new adapter each time a group is chosen, replacing the previous adapter and its
     * click listener.
     */
    private void setSecurityCardRecyclerAdapter() {
        try {
            securityCardRecyclerAdapter = new SecurityCardRecyclerAdapter(this, securityCardList);
            mRecyclerViewSecurityCard.setAdapter(securityCardRecyclerAdapter);

            // Single choice among cards. Tapping the chosen card clears its flag and sets
            // userSecurityListBean to null. Tapping another card clears every flag first and then
            // marks only that one. Example: with card 1 chosen, tapping card 2 leaves only card 2
            // flagged; tapping card 2 again leaves none flagged.
            securityCardRecyclerAdapter.setOnItemClickListener((view, position) -> {
                LogUtils.i(position + "");
                //单选
                userSecurityListBean = securityCardList.get(position);
                if (userSecurityListBean.getChoice()) {
                    userSecurityListBean.setChoice(false);
                    userSecurityListBean = null;
                    securityCardRecyclerAdapter.notifyDataSetChanged();
                } else {
                    for (MySecurity.DataBean.ListBean.UserSecurityListBean lb :
                            securityCardList) {
                        lb.setChoice(false);
                    }
                    userSecurityListBean.setChoice(true);
                    securityCardRecyclerAdapter.notifyDataSetChanged();
                }
                LogUtils.i(securityCardList.toString());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card picked by the last tap in the card list, or null after a chosen card is tapped again.
     */
    MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean;

    @Override
    protected void initListener() {
        try {
            // Any toggle, on or off, clears every group and card choice, sets each group's show
            // flag to the new state and hides the card panel, so a group has to be picked again
            // afterwards.
            mSwitchSecurityCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for (MySecurity.DataBean.ListBean listBean :
                        mySecurityListBeanList) {
                    listBean.setShow(isChecked);
                    if (listBean.getUser_security_list() != null) {
                        for (MySecurity.DataBean.ListBean.UserSecurityListBean listBean1 :
                                listBean.getUser_security_list()) {

                            listBean1.setChoice(false);
                        }
                    }
                    listBean.setChoice(false);
                }
                mySecurityRecyclerAdapter.notifyDataSetChanged();
                mLlSecurityCard.setVisibility(View.GONE);
                // Turning the switch off also empties the card list. A non-null securityCardList
                // means setSecurityCard has already built securityCardRecyclerAdapter, so the
                // notify call goes to an existing adapter.
                if (!isChecked) {
                    if (securityCardList != null) {
                        securityCardList.clear();
                        securityCardRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_determine:
                determine();
                break;
        }
    }

    /**
     * The result intent carries no extras; the selection travels only through the list written
     * back to MyApplication.
     */
    private void determine() {
        try {
            Intent intent = new Intent();
            myApplication.setMySecurityListBeanList(mySecurityListBeanList);
            setResult(100, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Group choices arrive as MySecurityBus events on the main thread. They are ignored while the
     * switch is off. Otherwise every group flag is cleared first, so only the event's group ends
     * up chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MySecurityBus mySecurityBus) {
        try {
            if (mSwitchSecurityCard.isChecked()) {
                for (MySecurity.DataBean.ListBean listBean :
                        mySecurityListBeanList) {
                    listBean.setChoice(false);
                }
                setSecurityCard(mySecurityBus.getListBean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes listBean the chosen group: copies its cards into securityCardList, flags it, labels
     * the panel with the security_card string followed by the group name, shows the panel and
     * rebuilds the card adapter. It does not clear other groups' flags itself; onEvent does that
     * before calling it.
     */
    public void setSecurityCard(MySecurity.DataBean.ListBean listBean) {
        if (securityCardList == null) {
            securityCardList = new ArrayList<>();
        }
        securityCardList.clear();
        securityCardList.addAll(listBean.getUser_security_list());
        listBean.setChoice(true);
        mySecurityRecyclerAdapter.notifyDataSetChanged();
        String name = listBean.getName();
        mTvSecurityCard.setText(getString(R.string.security_card) + name);
        mLlSecurityCard.setVisibility(View.VISIBLE);
        setSecurityCardRecyclerAdapter();
    }
}
