/*
 * Shows one user's badges under that user's portrait and name. onCreate reads the user id, name
 * and portrait from the intent extras, inflates the layout and binds the views. It then fills the
 * header, attaches an adapter over an empty list and asks BadgesPresenter for that user's badges.
 * When the response carries the expected result code, loadDataSucceed hands the returned
 * collection to the adapter.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.BadgeOfActivityAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.BadgesBean;
import marriage.uphone.com.marriage.bean.ProfileBadgeBean;
import marriage.uphone.com.marriage.presenter.BadgesPresenter;
import marriage.uphone.com.marriage.request.BadgesRequest;
import marriage.uphone.com.marriage.view.inf.IBadgesView;

public class ProfileBadgeActivity extends BaseActivity implements IBadgesView {

    private RecyclerView itemProfileBadgeList;
    private SimpleDraweeView itemProfileBadgePortrait;
    private TextView itemProfileBadgeName;
    /**
     * Starts empty in initData. Fetched badges reach the adapter through setNewData, not through
     * this list.
     */
    private List<ProfileBadgeBean> data;
    private int userId;
    private String userPortrait;
    private String userName;
    private BadgeOfActivityAdapter badgeAdapter = null;
    /**
     * Built at field initialisation with this activity as its view, so its callbacks arrive in the
     * methods below.
     */
    private BadgesPresenter presenter = new BadgesPresenter(this);

    public final static String USER_ID = "USER_ID";
    public final static String USER_PORTRAIT = "USER_PORTRAIT";
    public final static String USER_NAME = "USER_NAME";
    public final static String TOKEN_LIST = "TOKEN_LIST";

    /**
     * The only request code here, so loadDataSucceed ignores any other code.
     */
    private static final int REQUEST_GET_BADGE_LIST = 0x000000001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // getIntExtra yields 0 when the extra is absent, and getBadges then asks for user id
            // 0.
            userId = getIntent().getIntExtra(USER_ID, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            userName = getIntent().getStringExtra(USER_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            userPortrait = getIntent().getStringExtra(USER_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The extras are read before the layout is set. initView must follow setContentView,
        // because findViewById needs the inflated layout.
        setContentView(R.layout.activity_badge);
        initView();
        initData();
    }

    private void initData() {
        // Concatenation turns a null extra into the text "null", so these views never receive
        // null.
        itemProfileBadgePortrait.setImageURI(""+userPortrait);
        itemProfileBadgeName.setText(""+userName);
        data = new ArrayList<>();
        badgeAdapter = new BadgeOfActivityAdapter(this, data);
        itemProfileBadgeList.setAdapter(badgeAdapter);
        getBadges();
    }

    private void initView() {
        itemProfileBadgeList = findViewById(R.id.itemProfileBadgeList);
        itemProfileBadgePortrait = findViewById(R.id.itemProfileBadgePortrait);
        itemProfileBadgeName = findViewById(R.id.itemProfileBadgeName);
        // Four badges per row.
        itemProfileBadgeList.setLayoutManager(new GridLayoutManager(this,4));
        findViewById(R.id.profileBadgeReturn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }
        );
    }

    @Override
    public void unSubscribe() {
        presenter.unSubscribe();
    }

    /**
     * Left empty, so this screen shows no loading indicator.
     */
    @Override
    public void prepareRequest(int request) {
    }

    @Override
    public void loadCompleted(int request) {
    }

    @Override
    public void loadDataSucceed(int request, Object data) {
        switch (request){
            case REQUEST_GET_BADGE_LIST:
                BadgesBean bean = (BadgesBean) data;
                // The adapter gets data only on the expected result code. Otherwise the grid keeps
                // whatever it showed before, which is empty on first load.
                if (bean.resultCode == 0x0000003eb) {
                    badgeAdapter.setNewData(bean.dataCollection);
                }
                break;
        }
    }

    @Override
    public void loadDataError(int request, Throwable e) {

    }

    @Override
    public void getBadges() {
        // Uses the userId read in onCreate, so this must run after the extras are read.
        BadgesRequest request = new BadgesRequest(userId);
        presenter.getBadges(request, REQUEST_GET_BADGE_LIST);
    }
}
