/*
 * Lets the user choose which invitation security cards the other side must use. The cards come
 * from a list held in MyApplication and are shown in a three-column grid. The switch sets show on
 * every card, and switching it off also clears every choice. Tapping a card toggles its choice
 * only when it is shown and its is_ok is 1. Confirming stores the list in MyApplication again and
 * closes with result code 100.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.base.BaseActivity;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.InvitedSecurityCardsRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.entitiy.InvitedSecurityCards;

/**
 * 邀约保证卡页面
 */
public class InvitedSecurityCardsActivity extends BaseActivity {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_switch_security_card)
    Switch mSwitchSecurityCard;
    @BindView(R.id.id_btn_determine)
    Button mBtnDetermine;
    @BindView(R.id.id_recycler_view_invited_security_cards)
    RecyclerView mRecyclerViewInvitedSecurityCards;
    private InvitedSecurityCardsRecyclerAdapter invitedSecurityCardsRecyclerAdapter;
    /**
     * Backs the adapter; the switch and item clicks change its entries in place before refreshing
     * the grid.
     */
    List<InvitedSecurityCards> invitedSecurityCardsList;
    private MyApplication myApplication;

    @Override
    protected int initLayout() {
        return R.layout.activity_invited_security_cards;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        try {
            // Three cards per row, scrolling vertically.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            mRecyclerViewInvitedSecurityCards.setLayoutManager(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("要求对方使用保证卡");
    }

    @Override
    protected void initData() {
        try {

            myApplication = MyApplication.getMyApplication();
            invitedSecurityCardsList = myApplication.getInvitedSecurityCardsList();
            invitedSecurityCardsRecyclerAdapter = new InvitedSecurityCardsRecyclerAdapter(this, invitedSecurityCardsList);
            mRecyclerViewInvitedSecurityCards.setAdapter(invitedSecurityCardsRecyclerAdapter);
            // The switch is turned on if at least one card is shown; otherwise it keeps its layout
            // default.
            for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                if(invitedSecurityCards.getShow()){
                    mSwitchSecurityCard.setChecked(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        try {
            // Turning the switch on shows every card but does not restore earlier choices; turning
            // it off also clears each choice so no hidden card stays selected.
            mSwitchSecurityCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                    invitedSecurityCards.setShow(isChecked);
                    if(!isChecked){
                        invitedSecurityCards.setChoice(false);
                    }
                }
                invitedSecurityCardsRecyclerAdapter.notifyDataSetChanged();
            });
            // Relies on the adapter built in initData; if that failed, this call throws and the
            // catch below skips registering both listeners.
            invitedSecurityCardsRecyclerAdapter.setOnItemClickListener((view, position) -> {
                InvitedSecurityCards invitedSecurityCards = invitedSecurityCardsList.get(position);
                // Example: a card with show true but is_ok 0 ignores taps, so it can never become
                // chosen.
                if(!invitedSecurityCards.getShow()||invitedSecurityCards.getIs_ok()!=1){
                    return;
                }
                invitedSecurityCards.setChoice(!invitedSecurityCards.getChoice());
                invitedSecurityCardsRecyclerAdapter.notifyDataSetChanged();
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
     * The edited list goes back to MyApplication, and the caller gets result code 100 with an
     * empty intent, so it has to read the choices from MyApplication.
     */
    private void determine(){
        try {
            mBtnDetermine.setEnabled(false);
            myApplication.setInvitedSecurityCardsList(invitedSecurityCardsList);
            Intent intent=new Intent();
            setResult(100,intent);
            mBtnDetermine.setEnabled(true);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
