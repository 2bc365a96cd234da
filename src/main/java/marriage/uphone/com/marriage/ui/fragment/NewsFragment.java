/*
 * Shows the messages tab: a horizontal row of IM friends who have no conversation yet, and a
 * vertical list of recent conversations, both filled from the IM SDK. Each refresh of the
 * pull-to-refresh layout runs getConversationList. If the user is not logged in to IM, it first
 * asks the presenter for a signature, logs in, and refreshes again. Otherwise it reads
 * conversations synchronously and friends asynchronously, and filterFriends merges them into the
 * adapters' backing lists. The show flag guards that merge and loadingData blocks overlapping
 * loads, while incoming messages, event-bus posts and returns from the user homepage trigger
 * redraws or navigation.
 */
package marriage.uphone.com.marriage.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.TIMConversationRecyclerAdapter;
import marriage.uphone.com.marriage.adapter.TIMFriendRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseFragment;
import marriage.uphone.com.marriage.bus.ConversationBus;
import marriage.uphone.com.marriage.bus.TuikitBus;
import marriage.uphone.com.marriage.entitiy.MyTIMMessage;
import marriage.uphone.com.marriage.mvp.presenter.iml.LogInPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ITimSigView;
import marriage.uphone.com.marriage.tuikit.AnalysisMyTIMMessage;
import marriage.uphone.com.marriage.ui.activity.dating.DatingManagementActivity;
import marriage.uphone.com.marriage.ui.activity.news.ChatInterfaceActivity;
import marriage.uphone.com.marriage.ui.activity.news.MessageLaunchAppointmentActivity;
import marriage.uphone.com.marriage.ui.activity.news.UserHomepageActivity;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives signature results from LogInPresenterIml through getTimSigCorrect or getTimSigError,
 * since it passes itself as the presenter's view.
 */
public class NewsFragment extends MyBaseFragment implements ITimSigView {

    @BindView(R.id.id_smart_refresh_layout_news)
    SmartRefreshLayout mSmartRefreshLayoutNews;
    @BindView(R.id.id_recycler_view_new_friend)
    RecyclerView mRecyclerViewNewFriend;
    @BindView(R.id.id_recycler_view_news)
    RecyclerView mRecyclerViewNews;
    /**
     * Holds the friend row; it is hidden together with mTvMessage when no friend is left after the
     * merge.
     */
    @BindView(R.id.id_ll_new_friend)
    LinearLayout mLlNewFriend;
    @BindView(R.id.id_tv_message)
    TextView mTvMessage;
    @BindView(R.id.id_tv_new_message)
    TextView mTvNewMessage;
    /**
     * Created in initView with this fragment as its view, so the signature answer returns to
     * getTimSigCorrect.
     */
    private LogInPresenterIml logInPresenterIml;
    private MyApplication myApplication;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_news;
    }

    @Override
    protected boolean registerEventBus() {
        // Required so the two onEvent subscribers receive ConversationBus and TuikitBus posts.
        return true;
    }

    @Override
    protected void initView() {
        // Sets the layout managers, presenter, timmanager and adapters that loadData and
        // initListener use; an exception is printed and the remaining steps are skipped.
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewNewFriend.setLayoutManager(linearLayoutManager);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewNews.setLayoutManager(linearLayoutManager2);
            myApplication = MyApplication.getMyApplication();
            logInPresenterIml = new LogInPresenterIml(mActivity, myApplication.getHttpClient(), this);
            timmanager = TIMManager.getInstance();
            setTIMFriendRecyclerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * filterFriends later clears and refills these same two list objects rather than replacing
     * them, then calls notifyDataSetChanged on both adapters.
     */
    private void setTIMFriendRecyclerAdapter() {
        try {
            myTIMMessageFriendList = new ArrayList<MyTIMMessage>();
            myTIMMessageConversationList = new ArrayList<MyTIMMessage>();
            timFriendRecyclerAdapter = new TIMFriendRecyclerAdapter(mActivity, myTIMMessageFriendList);
            mRecyclerViewNewFriend.setAdapter(timFriendRecyclerAdapter);
            timConversationRecyclerAdapter = new TIMConversationRecyclerAdapter(mActivity, myTIMMessageConversationList);
            mRecyclerViewNews.setAdapter(timConversationRecyclerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        // loadingData is cleared before loading because getConversationList sets it and never
        // clears it itself; without this, every refresh after the first would return at once.
        mSmartRefreshLayoutNews.setOnRefreshListener(refreshLayout -> {
            loadingData = false;
            getConversationList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the fragment, which runs the listener set in loadData.
        mSmartRefreshLayoutNews.autoRefresh();
    }

    /**
     * 跳转他人页面，删除会话界面成功，则刷新数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 18 matches the UserHomepageActivity launch in onEvent(ConversationBus) type
        // 2, which also stored myTIMMessage; on result 100 that conversation is deleted in the SDK
        // and the lists reload if the delete reports success.
        if (requestCode == 18 && resultCode == 100) {
            boolean complete = timmanager.deleteConversation(myTIMMessage.getType(), myTIMMessage.getId());
            if (complete) {
                mSmartRefreshLayoutNews.autoRefresh();
            }
        }
    }

    /**
     * Last friend list from the SDK: the first result is kept as the list object and later results
     * are copied into it.
     */
    private List<TIMFriend> timFriends;
    private List<TIMConversation> conversationList;
    /**
     * Set when a logged-in load starts; only the refresh listener and TuikitBus type 3 reset it.
     */
    private boolean loadingData = false;

    private void getConversationList() {
        try {
            //未登录IM时先获取签名，登录成功后再刷新
            if (StringUtils.isEmpty(timmanager.getLoginUser())) {
                // Ends the refresh as failed so the indicator stops while the signature request
                // and login run.
                mSmartRefreshLayoutNews.finishRefresh(false);
                String userId = myApplication.getUserId_2();
                logInPresenterIml.getTimSig(userId, myApplication.getToken());
            } else {
                // A load already marked as running makes this call return without touching the
                // lists.
                if (loadingData) {
                    return;
                } else {
                    loadingData = true;
                }
                if (timmanager == null) {
                    timmanager = TIMManager.getInstance();
                }

                // Clearing show lets the synchronous filterFriends call below render.
                show = false;
                TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                    @Override
                    public void onSuccess(List<TIMFriend> timFriendList) {
                        if (timFriends == null) {
                            timFriends = timFriendList;
                        } else {
                            timFriends.clear();
                            timFriends.addAll(timFriendList);
                        }
                        show = false;
                        filterFriends();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // On error the previous friend list is kept, or an empty one on the first
                        // load, so the merge can still run.
                        if (timFriends == null) {
                            timFriends = new ArrayList<TIMFriend>();
                        }
                        filterFriends();
                    }
                });
                // Read synchronously from timmanager, so this list is ready before the friend
                // callback arrives.
                if (conversationList == null) {
                    conversationList = timmanager.getConversationList();
                } else {
                    conversationList.clear();
                    conversationList.addAll(timmanager.getConversationList());
                }
                filterFriends();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set once filterFriends has rendered; cleared before each load, on each friend-list success
     * and on each incoming message.
     */
    boolean show;

    /**
     * Called twice per refresh: once after the conversation list is read and again when
     * getFriendList answers. Only the first call that finds all four lists and adapters non-null
     * renders and sets show; later calls return until show is cleared again. On the first load the
     * friend list is still null at the synchronous call, so the SDK callback renders. On later
     * loads the previous friend list is already non-null, so the synchronous call renders with it.
     */
    private void filterFriends() {
        if (show) {
            return;
        }
        // Stops the refresh indicator on every call that passes the show check, even when a list
        // is still null and nothing is drawn.
        mSmartRefreshLayoutNews.finishRefresh(true);
        if (conversationList != null && timFriends != null && timConversationRecyclerAdapter != null && timFriendRecyclerAdapter != null) {
            show = true;
            myTIMMessageConversationList.clear();
            myTIMMessageFriendList.clear();
            myTIMMessageConversationList.addAll(AnalysisMyTIMMessage.tIMConversationList(conversationList));
            myTIMMessageFriendList.addAll(AnalysisMyTIMMessage.timFriendsList(timFriends));
            // Moves each friend that already has a conversation out of the friend row, copying its
            // chat info, face URL and nickname onto the conversation entry; matching uses
            // MyTIMMessage equality through indexOf. Example: friends A, B, C and conversations B,
            // D give conversation B with B's friend data and a friend row of A and C. For D,
            // indexOf returns -1, remove(-1) throws, and the catch leaves D unchanged.
            for (MyTIMMessage myTIMMessage : myTIMMessageConversationList) {
                try {
                    int index = myTIMMessageFriendList.indexOf(myTIMMessage);
                    MyTIMMessage remove = myTIMMessageFriendList.remove(index);
                    myTIMMessage.setChatInfo(remove.getChatInfo());
                    myTIMMessage.setFaceUrl(remove.getFaceUrl());
                    myTIMMessage.setNickName(remove.getNickName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            timFriendRecyclerAdapter.notifyDataSetChanged();
            timConversationRecyclerAdapter.notifyDataSetChanged();
            if (myTIMMessageConversationList.size() == 0) {
                //无最近会话消息
                mTvNewMessage.setVisibility(View.VISIBLE);
            } else {
                mTvNewMessage.setVisibility(View.GONE);
            }
            // The friend row and its label show only when at least one friend has no conversation.
            if (myTIMMessageFriendList.size() > 0) {
                mLlNewFriend.setVisibility(View.VISIBLE);
                mTvMessage.setVisibility(View.VISIBLE);
            } else {
                mLlNewFriend.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.GONE);
            }
        }
    }

    private TIMFriendRecyclerAdapter timFriendRecyclerAdapter;
    private TIMConversationRecyclerAdapter timConversationRecyclerAdapter;
    private ArrayList<MyTIMMessage> myTIMMessageConversationList;
    private ArrayList<MyTIMMessage> myTIMMessageFriendList;
    /**
     * Set in initView and used by initListener, the load and both delete paths;
     * getConversationList fetches it again if it is null.
     */
    private TIMManager timmanager;

    @Override
    protected void initListener() {
        // Runs only after initView has set timmanager and the adapters. Returning false leaves the
        // messages for other registered listeners. show is cleared so filterFriends redraws here.
        messageListener = list -> {
            conversationList = timmanager.getConversationList();
            show = false;
            filterFriends();
            return false;
        };
        // Removed again in onDestroyView.
        timmanager.addMessageListener(messageListener);

        // position indexes myTIMMessageConversationList, the same list the conversation adapter
        // was given; an out-of-range position is caught and printed.
        timConversationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            try {
                LogUtils.i("position=" + position);
                ChatInfo myTIMMessage = myTIMMessageConversationList.get(position).getChatInfo();
                //跳转聊天界面
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatInfo", myTIMMessage);
                UiManager.startActivity(mActivity, ChatInterfaceActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        timConversationRecyclerAdapter.setOnLongClickListener((view, position) -> {
            try {
                MorePopShow(view, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * NewsFragment_ViewBinding calls this from a debounced click listener on the
     * appointment-management view.
     */
    @OnClick(R.id.id_tv_appointment_management)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        UiManager.startActivity(mActivity, DatingManagementActivity.class);
    }

    //长按消息，出现popupWindow
    private void MorePopShow(View view, int position) {
        View ponwindow_view = LayoutInflater.from(mActivity).inflate(R.layout.layout_timc_conversation, null, false);
        TextView tvSign = (TextView) ponwindow_view.findViewById(R.id.id_tv_sign);
        TextView tvRoof = (TextView) ponwindow_view.findViewById(R.id.id_tv_roof);
        TextView tvDelect = (TextView) ponwindow_view.findViewById(R.id.id_tv_delete);
        // The last argument makes the popup focusable, and the transparent background set below
        // lets a touch outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(ponwindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tvSign.setText("解除匹配");
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(view, 0, 0);
        // Only the delete option stays visible; the other two are hidden right after the popup is
        // shown.
        tvSign.setVisibility(View.GONE);
        tvRoof.setVisibility(View.GONE);
        tvSign.setOnClickListener(view1 -> popupWindow.dismiss());
        tvRoof.setOnClickListener(view1 -> popupWindow.dismiss());
        // Uses the position captured at the long press; a successful SDK delete triggers
        // autoRefresh, and the popup closes either way.
        tvDelect.setOnClickListener(view1 -> {
            MyTIMMessage tIMMessage = myTIMMessageConversationList.get(position);
            boolean complete = timmanager.deleteConversation(tIMMessage.getType(), tIMMessage.getId());
            if (complete) {
                mSmartRefreshLayoutNews.autoRefresh();
            }
            LogUtils.i("complete=" + complete);
            popupWindow.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationBus bus) {
        try {
            // Type 1 opens a chat with the event's ChatInfo. Type 2 opens the user's homepage for
            // request 18 and keeps the event's message for onActivityResult. Type 3 opens the
            // appointment launch screen with the id as invitee. Other types do nothing.
            int type = bus.getType();
            if (type == 1) {
                ChatInfo chatInfo = bus.getChatInfo();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatInfo", chatInfo);
                UiManager.startActivity(mActivity, ChatInterfaceActivity.class, bundle);
            } else if (type == 2) {
                String userId = bus.getIdentifier();
                Bundle bundle = new Bundle();
                bundle.putString("nearby_user_id", userId);
                myTIMMessage = bus.getTimMessage();
                UiManager.startActivityForResult(mActivity, UserHomepageActivity.class, bundle, 18);
            } else if (type == 3) {
                String userId = bus.getIdentifier();
                Bundle bundle = new Bundle();
                bundle.putString("invitee", userId);
                UiManager.startActivity(mActivity, MessageLaunchAppointmentActivity.class, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Conversation from the last type-2 ConversationBus event, read when request 18 returns.
     */
    private MyTIMMessage myTIMMessage;

    private TIMMessageListener messageListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener added in initListener, so incoming messages no longer reach
        // this fragment's views.
        if (timmanager != null && messageListener != null) {
            timmanager.removeMessageListener(messageListener);
        }
    }

    //刷新消息列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuikitBus bus) {
        LogUtils.i("loadingData=" + loadingData);
        // Only type 3 reloads; loadingData is cleared first so the guard in getConversationList
        // does not drop the call.
        if (bus.getType() == 3) {
            loadingData = false;
            getConversationList();
        }
    }

    @Override
    public void getTimSigCorrect(Object obj) {
        // The presenter delivers the signature as an Object; it is stored on the application
        // before logging in.
        String userSig = (String) obj;
        myApplication.setUserSig(userSig);
        String userId = myApplication.getUserId_2();
        LogUtils.i(userId);
        //自己的id和userSig登录IM服务器
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // A failed login is only logged; the refresh has already ended as failed, so the
                // lists stay as they were.
                LogUtils.i("login failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess() {
                // After login getLoginUser is no longer empty, so this refresh takes the loading
                // branch of getConversationList.
                mSmartRefreshLayoutNews.autoRefresh();
            }
        });
    }

    /**
     * Signature errors are ignored here; getConversationList has already ended the refresh as
     * failed.
     */
    @Override
    public void getTimSigError(String msg) {

    }
}
