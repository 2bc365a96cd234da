/*
 * Fetches the user's profile-view records in a single request and lists them, opening
 * ProfileActivity for a record's overUserId when its row is tapped. The presenter is created in
 * onCreate before the request, and results come back through the IBrowsingHistoryView callbacks
 * keyed by REQUEST_OVER_HISTORY. A successful response with rows builds a fresh list and adapter
 * in setRecordInfo. Any other result shows the noData view instead.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ProfileRecordAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.ProfileRecordBean;
import marriage.uphone.com.marriage.presenter.BrowsingHistoryPresenter;
import marriage.uphone.com.marriage.request.ProfileRecordRequest;
import marriage.uphone.com.marriage.view.inf.IBrowsingHistoryView;

public class BrowsingHistoryActivity extends BaseActivity implements IBrowsingHistoryView {

    private BrowsingHistoryPresenter mPresenter = null;
    private RecyclerView profileRecordList;
    private ArrayList<ProfileRecordBean.Data> recordList;
    private static final int REQUEST_OVER_HISTORY = 1;
    private View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsing_history);
        mPresenter = new BrowsingHistoryPresenter(this);
        profileRecordList = (RecyclerView) findViewById(R.id.profile_record_list);
        noData = findViewById(R.id.noData);
        getUserOverHistory();
    }

    private void getUserOverHistory(){
        // Requests with arguments 1 and 50, and no further request is made, so the list is built
        // from this single response.
        ProfileRecordRequest request = new ProfileRecordRequest(1,50);
        mPresenter.getUserOverHistory(request,REQUEST_OVER_HISTORY);
    }

    @Override
    public void unSubscribe() {
        // mPresenter is only assigned in onCreate, so the guard covers an unSubscribe call that
        // arrives before it.
        if (mPresenter != null){
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void prepareRequest(int requestType) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestType) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestType, Object data) {
        if (requestType == REQUEST_OVER_HISTORY){
            ProfileRecordBean bean = (ProfileRecordBean) data;
            // Result code 1003 with at least one record counts as success; a different code, a
            // null collection or an empty one all fall through to the noData view.
            if (bean.resultCode == 1003
            && bean.dataCollection != null
            && bean.dataCollection.size() > 0){
                recordList = new ArrayList<ProfileRecordBean.Data>();
                recordList.addAll(bean.dataCollection);
                setRecordInfo(recordList);
            }else{
                noData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadDataError(int requestType, Throwable throwable) {
        dismissLoading();
    }

    /**
     * Sets a new layout manager and adapter on every call, replacing any earlier adapter rather
     * than updating it.
     */
    public void setRecordInfo(final ArrayList<ProfileRecordBean.Data> recordList){
        profileRecordList.setLayoutManager(new LinearLayoutManager(this));
        ProfileRecordAdapter adapter = new ProfileRecordAdapter(this, recordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(BrowsingHistoryActivity.this, ProfileActivity.class);
                // Position i indexes the captured recordList, which is the same list given to the
                // adapter, so rows and click targets stay aligned; the id is passed under the
                // extra key "profile_user_id".
                intent.putExtra("profile_user_id", recordList.get(i).overUserId);
                startActivity(intent);
            }
        });
        profileRecordList.setAdapter(adapter);
    }

}
