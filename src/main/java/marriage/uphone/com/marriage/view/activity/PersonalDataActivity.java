/*
 * Shows the current user's personal data as a vertical list. The request is sent as soon as the
 * view is built. A response with code 1003 clears the shared list, refills it and notifies the
 * adapter; other codes leave it unchanged.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PersonalDataAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.bean.PersonalDataBean;
import marriage.uphone.com.marriage.presenter.PersonalDataPresenter;
import marriage.uphone.com.marriage.view.inf.IPersonalDataView;

public class PersonalDataActivity extends BaseAppCompatActivity implements IPersonalDataView {
    private static final int REQUEST_PERSONAL_DATA = 1;
    /**
     * Created in the field initializer, so it exists before initView sends its request.
     */
    private PersonalDataPresenter mPresenter = new PersonalDataPresenter(this);
    /**
     * The adapter holds this same list, so it must be refilled in place rather than reassigned for
     * notifyDataSetChanged to show new rows.
     */
    private List<PersonalDataBean.PersonalData> data = new ArrayList<>();
    private PersonalDataAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_data2);

        initView();
    }

    private void initView() {
        RecyclerView listView = findViewById(R.id.personal_data_list_view);
        mAdapter = new PersonalDataAdapter(this, data);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(mAdapter);

        // Sent after the adapter is attached, so a response always finds mAdapter set.
        mPresenter.getPersonalData(new BaseRequest(), REQUEST_PERSONAL_DATA);
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object data) {
        // Loading is dismissed in loadCompleted and loadDataError, not here.
        if (requestCode == REQUEST_PERSONAL_DATA) {
            PersonalDataBean bean = (PersonalDataBean) data;
            if( bean.resultCode == 1003){
                this.data.clear();
                this.data.addAll(bean.dataCollection);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable throwable) {
        dismissLoading();
    }


}
