/*
 * Lists jobs from WorkListPresenterIml and lets the user mark one. initView starts the request,
 * and workListCorrect binds the list to an adapter. Its tap handler keeps a single selection, both
 * in workListDataBean and in the items' show flags. The confirm button returns that selection with
 * result code 100.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.WorkListRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.WorkList;
import marriage.uphone.com.marriage.mvp.presenter.iml.WorkListPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IWorkListView;
import marriage.uphone.com.marriage.utils.MyToastUtil;

/**
 * 职业: picks one job for PersonalDataActivity, which reads the "work_id" and "work" extras.
 */
public class WorkListActivity extends MyBaseActivity implements IWorkListView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_recycler_view_work_list)
    RecyclerView mRecyclerViewWorkList;

    WorkListPresenterIml workListPresenterIml;
    /**
     * The job last tapped; null until a tap.
     */
    private WorkList.DataBean workListDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_work_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        mRecyclerViewWorkList.setLayoutManager(new LinearLayoutManager(this));
        workListPresenterIml = new WorkListPresenterIml(this, MyApplication.getMyApplication().getHttpClient(), this);
        // The request starts as soon as the views are set up; the list stays blank until
        // workListCorrect binds an adapter.
        workListPresenterIml.workList();
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("职业");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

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
     * With no job tapped the screen just closes and the caller gets no result data.
     */
    private void determine() {
        if (workListDataBean != null) {
            Intent intent = new Intent();
            intent.putExtra("work_id", workListDataBean.getWork_id());
            intent.putExtra("work", workListDataBean.getWork());
            // Result code 100 is set only here; the back arrow finishes without setting any
            // result.
            setResult(100, intent);
        }
        finish();
    }

    @Override
    public void workListCorrect(WorkList workList) {
        // The adapter is built on the whole WorkList, and the tap handler below changes its
        // entries in place before asking it to redraw.
        WorkListRecyclerAdapter workListRecyclerAdapter = new WorkListRecyclerAdapter(this, workList);
        mRecyclerViewWorkList.setAdapter(workListRecyclerAdapter);
        workListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // Single choice: only the tapped job shows the hook.
            for (WorkList.DataBean dataBean : workList.getData()) {
                dataBean.setShow(false);
            }
            // Example: tapping row 2 after row 0 clears row 0's flag, sets row 2's flag and keeps
            // row 2 as the choice that determine returns.
            workListDataBean = workList.getData().get(position);
            workListDataBean.setShow(true);
            workListRecyclerAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void workListError(String str) {
        // After an error no adapter is set, so the user can only go back, or confirm with nothing
        // chosen.
        MyToastUtil.showMakeTextShort(this, str);
    }
}
