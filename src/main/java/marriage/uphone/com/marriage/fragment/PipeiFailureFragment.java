/*
 * Lists match records from a paged endpoint in a linear RecyclerView, with swipe-to-refresh for
 * page 1 and the adapter's load-more for later pages. The page field is the shared cursor: refresh
 * sets it to 1, load-more raises it, and initData sends it, then replaces, appends or stops paging
 * from the response, rolling it back when a request fails. Item callbacks from the adapter open
 * other activities or start a chat, offering a friend request through the presenter when the other
 * user is not yet a friend. The login read at construction is re-read on each resume so requests
 * carry the current userid and token.
 */
package marriage.uphone.com.marriage.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.adev.fragment.BaseFragment;
import com.base.adev.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.ChatActivity;
import marriage.uphone.com.marriage.activity.ShangchuanActivity;
import marriage.uphone.com.marriage.activity.ShengsuActivity;
import marriage.uphone.com.marriage.adapter.PipeifailureAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeiJiluBean;
import marriage.uphone.com.marriage.util.DensityUtil;
import marriage.uphone.com.marriage.util.FriendshipInfo;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.PipeiSuccesItem;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 匹配失败
 */
public class PipeiFailureFragment extends BaseFragment implements FriendshipManageView {

    private FriendshipManagerPresenter presenter;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView rv_list;
    private PipeifailureAdapter pipeifailureAdapter;
    private boolean isLoadData = false;
    /**
     * Current page; 1 means the response replaces the list. It is decremented only on network or
     * parse failure, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Captured when the fragment object is created; onResume replaces it, and initData reads it at
     * request time.
     */
    private Login login = MyApplication.getLogin();

    @Override
    protected View initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        view = layoutInflater.inflate(R.layout.pipeifailure_fragment, viewGroup, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Views are looked up by id rather than bound, and initLogic relies on both being set here
        // first.
        rv_list = (RecyclerView) view.findViewById(R.id.base_rvlist);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.base_swiperefresh_lay);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        swipeLayout.setRefreshing(false);
        // Created with this fragment as its view, so friend operations report back through the
        // FriendshipManageView methods implemented below.
        presenter = new FriendshipManagerPresenter(this);
    }

    @Override
    protected void initLogic() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter calls back through PipeiSuccesItem; shensu, shangchuan and liaotian act on
        // the chosen item.
        pipeifailureAdapter = new PipeifailureAdapter(getContext(), new PipeiSuccesItem() {
            @Override
            public void dizhi(String flag, String id, String ycity, String meet_time, String buserid, String content, String grade, String longitude, String latitude, String content1, String meet_time1, String yprovince, String ycity1, String yarea, String yaddress, String addtime, String building) {
            }

            @Override
            public void pengmian(String buserid, String id, String grade, String addtime) {
            }

            @Override
            public void shensu(String uid, String id) {
                // Passes the item's uid and id plus a fixed sig of "1" to ShengsuActivity.
                Intent intent = new Intent(getActivity(), ShengsuActivity.class);
                intent.putExtra("sig", "1");
                intent.putExtra("uid", uid);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void shangchuan(String id, String buserid) {
                // ShangchuanActivity receives the item's id and the other user's buserid.
                Intent intent = new Intent(getContext(), ShangchuanActivity.class);
                intent.putExtra("buserid", buserid);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void liaotian(String uid) {
                // The chat identity is "userid" followed by uid, so uid 42 gives userid42; it is
                // stored in MyApplication.userhead before the branch, so it is set whether the
                // chat opens or the dialog appears.
                MyApplication.userhead = "userid" + uid;
                // Friendship is checked against the FriendshipInfo singleton; a friend goes
                // straight to a one-to-one chat.
                if (FriendshipInfo.getInstance().isFriend(("userid") + uid)) {
                    ChatActivity.navToChat(context, "userid" + uid, TIMConversationType.C2C);
                } else {
                    // Otherwise a dialog asks for a message to attach; touching outside does not
                    // close it, though cancelling does.
                    CircleDialog.Builder builder = new CircleDialog.Builder(getActivity())
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setTitle("是否添加")
                            .setInputHint("请输入附加消息")
                            .setInputHeight(DensityUtil.dip2px(getContext(), 60))
                            .configInput(new ConfigInput() {
                                @Override
                                public void onConfig(InputParams params) {
                                }
                            })
                            .setNegative("否", null).setPositiveInput("是", new OnInputClickListener() {
                                @Override
                                public void onClick(String text, View v) {
                                    // The typed text becomes the friend-request message, sent for
                                    // the same identity with an empty second argument and a fixed
                                    // group name.
                                    presenter.addFriend(("userid") + uid, "", "默认分组", text);
                                }
                            });
                    builder.show();


                }
            }
        });
        // Load-more is attached to rv_list; each trigger advances page before fetching, so
        // initData sends the next page number.
        pipeifailureAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rv_list);
        // The adapter is set before the first initData so the page-1 result has somewhere to go.
        rv_list.setAdapter(pipeifailureAdapter);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        login = MyApplication.getLogin();
    }

    private void initData() {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/index/matchingfalse", getContext(), getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure ends the refresh spinner; for later pages it also undoes the
                // load-more increment and marks load-more failed so a retry requests the same
                // page.
                ToastUtils.showShortToast(getContext(), "请检查您的网络连接");
                swipeLayout.setRefreshing(false);
                if (page > 1) {
                    page--;
                    pipeifailureAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        PipeiJiluBean pipeiJiluBean = new Gson().fromJson(response, PipeiJiluBean.class);
                        // Page 1 replaces all rows with setNewData, whatever their count.
                        if (page == 1) {
                            swipeLayout.setRefreshing(false);
                            pipeifailureAdapter.setNewData(pipeiJiluBean.getMsg());
                        } else {
                            // Later pages treat 10 rows as a full page: null or empty ends paging,
                            // 10 or more appends and keeps paging, fewer appends and then ends.
                            // Example: 7 rows on page 3 are added and page 4 is never requested.
                            if (pipeiJiluBean.getMsg() == null || pipeiJiluBean.getMsg().size() == 0) {
                                pipeifailureAdapter.loadMoreEnd();
                            } else if (pipeiJiluBean.getMsg().size() >= 10) {
                                pipeifailureAdapter.addData(pipeiJiluBean.getMsg());
                                pipeifailureAdapter.loadMoreComplete();
                            } else {
                                // 最后一页不足10条：先显示再结束加载
                                pipeifailureAdapter.addData(pipeiJiluBean.getMsg());
                                pipeifailureAdapter.loadMoreEnd();
                            }
                        }

                    } else {
                        // A status other than 1 ends paging for later pages without decrementing
                        // page; on page 1 it only stops the spinner.
                        swipeLayout.setRefreshing(false);
                        if (page > 1) {
                            pipeifailureAdapter.loadMoreEnd();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparsable response is handled like a network failure, including the page
                    // rollback.
                    ToastUtils.showShortToast(getContext(), "数据加载失败");
                    swipeLayout.setRefreshing(false);
                    if (page > 1) {
                        page--;
                        pipeifailureAdapter.loadMoreFail();
                    }
                }
            }
        };
        // userid, token and page are read at call time, so the latest login and page value are
        // sent; clicent follows once all three are added.
        httpUtils.addParam("userid", login.getUserid()).addParams("token", login.getToken()).addParams("page", "" + page);
        httpUtils.clicent();
    }

    private void refresh() {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        initData();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void onAddFriend(TIMFriendStatus status) {

    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }
}
