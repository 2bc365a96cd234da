/*
 * Fetches a user's pending match entries ("msg") and successful matches ("success") from the
 * server each time the screen resumes, and shows them in two RecyclerViews. getpipeizhong parses
 * the reply into the shared pipeizhongBean field. It then rewrites the local LitePal StudentInfo
 * cache under flags "3" and "2" before handing both lists to setData and setSuccessData. The click
 * handlers read the same pipeizhongBean field to decide whether the success screen may open.
 * initView must run before initLogic, because initLogic uses tvCenterTitle, which initView looks
 * up.
 */
package marriage.uphone.com.marriage.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PipeiZhongSuccessAdapter;
import marriage.uphone.com.marriage.adapter.PipeizhongAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeizhongBean;
import marriage.uphone.com.marriage.db.StudentInfo;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class PipeizhongListActivity extends BaseActivity {

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points here, so destroying an older instance cannot null out a newer one's reference.
     */
    public static PipeizhongListActivity activity;
    /**
     * Becomes true at the end of initLogic; while false, initLogic builds fresh adapters, and
     * after that the existing ones are reused.
     */
    private boolean isLoadData = false;
    /**
     * refresh() resets this to 1, and setData and setSuccessData each add one, so a single
     * response that fills both lists advances it by two.
     */
    private int page = 0;


    private RecyclerView rv_list;

    private PipeizhongAdapter pipeizhongAdapter;
    private PipeiZhongSuccessAdapter pipeiSuccessAdapter;


    private TextView tvCenterTitle;
    private TextView tvChenggong;

    private RecyclerView base_rv_list1;

    /**
     * Latest parsed reply, replaced on every status-1 response; it stays null until the first such
     * response arrives.
     */
    private PipeizhongBean pipeizhongBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pipeizhong_list);
    }

    @Override
    protected void initView() {

        tvCenterTitle = findViewById(R.id.tv_centerTitle);
        rv_list = findViewById(R.id.base_rv_list);
        base_rv_list1 = findViewById(R.id.base_rv_list1);
        tvChenggong = findViewById(R.id.tv_chenggong);
        initRefreshLayout();


        // Before any response, or when the last reply had an empty or absent success list, this
        // shows a toast instead of opening PipeiSuccessActivity.
        tvChenggong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pipeizhongBean != null && pipeizhongBean.getSuccess() != null && pipeizhongBean.getSuccess().size() != 0) {
                    Intent intent = new Intent(PipeizhongListActivity.this, PipeiSuccessActivity.class);
                    startActivity(intent);
                } else {

                    ToastUtils.showShortToast(PipeizhongListActivity.this, "暂无匹配成功数据");
                }
            }

        });
    }

    @Override
    protected void initLogic() {
        mToolbar.setNavigationIcon(R.mipmap.fanhuiheihei);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenterTitle.setText("正在匹配");
        tvCenterTitle.setTextColor(Color.BLACK);
        if (!isLoadData) {
            pipeizhongAdapter = new PipeizhongAdapter(this);

            // Any row in the pending list opens PipeiSuccessActivity with no extras, under the
            // same non-empty success-list condition as the tvChenggong button.
            pipeizhongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (pipeizhongBean != null && pipeizhongBean.getSuccess() != null && pipeizhongBean.getSuccess().size() != 0) {
                        Intent intent = new Intent(PipeizhongListActivity.this, PipeiSuccessActivity.class);
                        startActivity(intent);
                    }
                }
            });
            pipeiSuccessAdapter = new PipeiZhongSuccessAdapter(this);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The load-more state on this listener is driven by the loadMoreEnd and loadMoreComplete
        // calls in setData.
        pipeizhongAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, rv_list);
        rv_list.setAdapter(pipeizhongAdapter);

        // The second list holds success entries and is filled by setSuccessData.
        base_rv_list1.setLayoutManager(new LinearLayoutManager(this));
        base_rv_list1.setAdapter(pipeiSuccessAdapter);

        isLoadData = true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    private void initRefreshLayout() {

    }

    private void refresh() {
        page = 1;

    }

    /**
     * On refresh the adapter data is replaced outright, even by null; otherwise a page is appended
     * only when non-empty. Fewer than 4 items marks the end, so 3 items call
     * loadMoreEnd(isRefresh), while 4 or more call loadMoreComplete.
     */
    private void setData(boolean isRefresh, List<PipeizhongBean.MsgBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            pipeizhongAdapter.setNewData(data);

        } else {
            if (size > 0) {
                pipeizhongAdapter.addData(data);

            }
        }
        if (size < 4) {
            pipeizhongAdapter.loadMoreEnd(isRefresh);
        } else {
            pipeizhongAdapter.loadMoreComplete();
        }
    }

    /**
     * Follows the same replace-or-append and fewer-than-4 end rule as setData, applied to the
     * success adapter.
     */
    private void setSuccessData(boolean isRefresh, final List<PipeizhongBean.SuccessBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            pipeiSuccessAdapter.setNewData(data);

        } else {
            if (size > 0) {
                pipeiSuccessAdapter.addData(data);

            }
        }
        if (size < 4) {
            pipeiSuccessAdapter.loadMoreEnd(isRefresh);
        } else {
            pipeiSuccessAdapter.loadMoreComplete();
        }
        // The listener is rebuilt on each call so that it captures this data list; a tap at
        // position 2 passes data.get(2).getId() to PipeiSuccessActivity as the "id" extra.
        pipeiSuccessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = data.get(position).getId();
                Intent intent = new Intent(PipeizhongListActivity.this, PipeiSuccessActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching with isRefresh true on every resume means both lists are replaced, not
        // appended, whenever the user returns to this screen.
        getpipeizhong(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Does nothing when MyApplication.getLogin() returns null. Otherwise userid and token are
     * added as params before clicent() is called, and the work continues in the onError and
     * onResponse callbacks below.
     */
    public void getpipeizhong(final boolean isRefresh) {
        final Login login = MyApplication.getLogin();
        if (login != null) {
            HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/index/matchingnow", this, this) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network failure only a toast appears; the lists and the cached rows
                    // keep their previous contents.
                    Toast.makeText(PipeizhongListActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any status other than 1 shows the failure toast. A reply that lacks
                        // "status" or is not JSON throws JSONException, which is handled by the
                        // catch below.
                        int statue = jsonObject.getInt("status");
                        Log.i("===3===", response);
                        if (statue == 1) {
                            Gson gson = new Gson();

                            pipeizhongBean = gson.fromJson(response, PipeizhongBean.class);
                            if (pipeizhongBean != null) {
                                if (pipeizhongBean.getMsg() != null) {
                                // Clearing every flag "3" row first makes the cached pending rows
                                // mirror only the current msg list; the deleted count is logged.
                                int i1 = DataSupport.deleteAll(StudentInfo.class, "flag = ?", "3"); // 待匹配
                                Log.e("=======info3",i1+"");
                                for (int i = 0; i < pipeizhongBean.getMsg().size(); i++) {
                                    // A new row is built only when fandDid returns null for this
                                    // entry's id, so an id that already has a cached row is
                                    // skipped.
                                    StudentInfo fandDid = StudentInfo.fandDid(pipeizhongBean.getMsg().get(i).getId());
                                    if (fandDid == null) {
                                        PipeizhongBean.MsgBean msgBean = pipeizhongBean.getMsg().get(i);
                                        // The entry id must be a decimal integer string, because
                                        // Integer.parseInt throws NumberFormatException otherwise,
                                        // and the catch here handles only JSONException.
                                        StudentInfo info = new StudentInfo("3", msgBean.getAddtime(), Integer.parseInt(msgBean.getId()), "", msgBean.getGrade(), "", "", "", login.getUserid(), msgBean.getId());
                                        // When save() returns false, save() is called once more
                                        // and that second result is not checked.
                                        if (info.save()) {
                                            Log.e("---------info", "存储成功");
                                        } else {
                                            info.save();

                                        }
                                    }
                                }
                                }
                                if (pipeizhongBean != null && pipeizhongBean.getSuccess() != null) {
                                    // Rows with flag "2" are cleared before the success list is
                                    // re-cached, in the same way as the flag "3" rows above.
                                    int i2 = DataSupport.deleteAll(StudentInfo.class, "flag = ?", "2"); // 匹配成功
                                    Log.e("=======info2",i2+"");
                                    for (int i = 0; i < pipeizhongBean.getSuccess().size(); i++) {
                                        StudentInfo fandDid = StudentInfo.fandDid(pipeizhongBean.getSuccess().get(i).getId());
                                        PipeizhongBean.SuccessBean successBean = pipeizhongBean.getSuccess().get(i);
                                        // Unknown ids get a new flag "2" row that also stores
                                        // buserid; known ids are changed only when their yprovince
                                        // is empty.
                                        if (fandDid == null) {
                                            StudentInfo info = new StudentInfo("2", successBean.getAddtime(), Integer.parseInt(successBean.getId()), successBean.getBuserid(), successBean.getGrade(), "", "", "", login.getUserid(), successBean.getId());
                                            if (info.save()) {
                                                Log.e("---------info", "存储成功");
                                            } else {
                                                info.save();

                                            }

                                        } else if (successBean.getYprovince().equals("")) {
                                            Date curDate = new Date(System.currentTimeMillis());
                                            // No flag update happens at all while
                                            // WecomeActivity.bean is null.
                                            if (WecomeActivity.bean != null) {
                                                // still within 10800 seconds (3 hours) of the match time
                                                if ((Double.parseDouble(successBean.getAddtime()) + Double.parseDouble("10800")) > (curDate.getTime() / 1000)) {
                                                    // Both sides are in seconds, since getTime()/1000
                                                    // uses integer division. With addtime 1000000 and
                                                    // now 1010000, the sum 1010800 is greater, so the
                                                    // flag becomes "2"; at now 1011000 it is not, so the
                                                    // flag becomes "1".
                                                    ContentValues values = new ContentValues();
                                                    values.put("flag", "2");//匹配成功

                                                    // The update targets the row found by fandDid, using
                                                    // its own LitePal id, not the server id.
                                                    DataSupport.update(StudentInfo.class, values, fandDid.getId());
                                                } else {
                                                    ContentValues values = new ContentValues();
                                                    // Entries older than the 10800-second window are
                                                    // moved to flag "1".
                                                    values.put("flag", "1");
                                                    DataSupport.update(StudentInfo.class, values, fandDid.getId());
                                                }
                                            }
                                        }
                                    }
                                }
                                // The views are filled only after both cache passes finish, and
                                // only inside the non-null pipeizhongBean branch.
                                setData(isRefresh, pipeizhongBean.getMsg());
                                setSuccessData(isRefresh, pipeizhongBean.getSuccess());
                            }
                        } else {
                            Toast.makeText(PipeizhongListActivity.this, "获取页面失败", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Parse failures log the stack trace and show the same failure toast as a
                        // non-1 status.
                        e.printStackTrace();
                        Toast.makeText(PipeizhongListActivity.this, "获取页面失败", Toast.LENGTH_SHORT).show();
                    }

                }
            };
            httpUtils.addParam("userid", login.getUserid());
            httpUtils.addParam("token", login.getToken());
            httpUtils.clicent();
        }

    }
}
