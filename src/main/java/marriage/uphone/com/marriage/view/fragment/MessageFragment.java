/*
 * Shows the user's recent chat conversations from the NIM SDK with a count of recent calls, and
 * lets the user open a chat or pick conversations and delete them. reset queries the SDK for the
 * full list and asks the presenter for the call count, while recentObserver merges the changes the
 * SDK pushes. Both paths end in setContacts, which refills the contacts list and requests profiles
 * missing from the SharedPreferences cache. loadDataSucceed then writes those profiles into the
 * cache and redraws. Delete mode lives in the adapter's isDle flag and selectDel string, and
 * setDeleteMode resets both.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MsgListAdapter;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.ChatUserBean;
import marriage.uphone.com.marriage.bean.MessageUserBean;
import marriage.uphone.com.marriage.bean.RecentlyCallNumBean;
import marriage.uphone.com.marriage.event.MsgEvent;
import marriage.uphone.com.marriage.presenter.MessageFragmentPresenter;
import marriage.uphone.com.marriage.request.MessageRequest;
import marriage.uphone.com.marriage.request.RecentlyCallRequest;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.CallRecordsActivity;
import marriage.uphone.com.marriage.view.activity.ChatActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.inf.IMessageFragmentView;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息页：云信最近会话与最近通话数
 */
public class MessageFragment extends BaseFragment implements IMessageFragmentView, View.OnClickListener {

    /**
     * Request codes tell the presenter's results apart in loadDataSucceed.
     */
    private static final int REQUEST_USER_INFO = 1;
    private static final int REQUEST_RECENTLY_CALL = 2;

    private MessageFragmentPresenter presenter = new MessageFragmentPresenter(this);
    /**
     * The same list object is handed to the adapter, so setContacts changes it in place with clear
     * and addAll instead of assigning a new list.
     */
    private List<RecentContact> contacts = new ArrayList<>();
    private MsgListAdapter adapter;
    private TextView callNum, msgEdit, msgDelete;

    private Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // Only the changed conversations come here: they replace their old rows, the others stay.
            List<RecentContact> all = new ArrayList<>(contacts);
            // Rows are matched by contact id alone. Example: contacts [A t=5, B t=3] and an update
            // [B t=9] give [A], then [A, B t=9], which sorts to [B, A].
            all.removeIf(contact -> recentContacts.stream().anyMatch(update -> update.getContactId().equals(contact.getContactId())));
            all.addAll(recentContacts);
            // Newest first: b is compared before a, so a larger getTime comes earlier.
            Collections.sort(all, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            setContacts(all);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        callNum = view.findViewById(R.id.msg_call_num);
        msgEdit = view.findViewById(R.id.msg_edit);
        msgDelete = view.findViewById(R.id.msg_delete);
        view.findViewById(R.id.msg_call_records).setOnClickListener(this);
        view.findViewById(R.id.msg_read_all).setOnClickListener(this);
        msgEdit.setOnClickListener(this);
        msgDelete.setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.msg_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MsgListAdapter(contacts, getContext());
        adapter.setOnItemClickListener(new MsgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecentContact data) {
                // Outside delete mode a tap opens the chat; in delete mode it toggles selection,
                // and the secretary row can never be selected.
                if (!adapter.isDle) {
                    intentToChat(data);
                } else if (!NimUtil.isSecretary(data)) {
                    // Each selected id is kept as "&id," in selectDel.
                    String id = "&" + data.getContactId() + ",";
                    // A tap toggles membership: "" becomes "&abc,", and a second tap on the same
                    // row gives "" again. The "&" and "," delimiters keep id "12" from matching
                    // inside "&112,".
                    adapter.selectDel = adapter.selectDel.contains(id) ? adapter.selectDel.replace(id, "") : adapter.selectDel + id;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemLongClickListener(new MsgListAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, RecentContact data) {
                // Calling setDeleteMode enters delete mode and also clears any selection, even if
                // delete mode was already on.
                setDeleteMode(true);
            }
        });
        recyclerView.setAdapter(adapter);
        // The true flag registers the observer; onDestroyView passes false with the same instance
        // to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up any login or logout that happened while the page was
        // hidden.
        reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        presenter.unSubscribe();
    }

    /**
     * 重新加载会话与最近通话（登录、退出后由首页调用）
     */
    public void reset() {
        // adapter is null until onCreateView has run, so a call from outside before then does
        // nothing.
        if (adapter == null) {
            return;
        }
        // An empty session means logged out: the list is emptied, the call count is hidden, and
        // neither the SDK nor the server is queried.
        if (UserDataUtils.getSession(getContext()).isEmpty()) {
            setContacts(new ArrayList<RecentContact>());
            callNum.setVisibility(View.GONE);
            return;
        }
        // The query is asynchronous; on failure or exception the list keeps what it showed before.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                setContacts(param);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // The count arrives in loadDataSucceed under REQUEST_RECENTLY_CALL.
        presenter.getRecentlyCallNum(new RecentlyCallRequest(UserDataUtils.getUserId(getContext())), REQUEST_RECENTLY_CALL);
    }

    private void setContacts(List<RecentContact> recentContacts) {
        // A result that arrives after the fragment is detached is dropped, and the list is left
        // unchanged.
        if (getContext() == null) {
            return;
        }
        contacts.clear();
        contacts.addAll(recentContacts);
        // Avatar and nickname of contacts not cached yet are asked for in one request; the system account's are fixed.
        StringBuilder ids = new StringBuilder();
        for (RecentContact contact : recentContacts) {
            // The cache key is the contact id and the value is a ChatUserBean as JSON, so a
            // non-empty value means the profile is already known.
            if (!((String) SharedPreferenceUtil.get(getContext(), contact.getContactId(), "")).isEmpty()) {
                continue;
            }
            // The secretary account gets a local entry with a fixed nickname and is never sent to
            // the server.
            if (NimUtil.isSecretary(contact)) {
                ChatUserBean secretary = new ChatUserBean();
                secretary.netid = contact.getContactId();
                secretary.nickname = getString(R.string.chat_lobo_server_name);
                SharedPreferenceUtil.put(getContext(), contact.getContactId(), GsonUtil.objectToJson(secretary));
            } else {
                // Builds a comma-separated list, for example "a,b,c", with no leading comma.
                ids.append(ids.length() > 0 ? "," : "").append(contact.getContactId());
            }
        }
        // Rows are redrawn straight away from the cache; loadDataSucceed redraws them again once
        // missing profiles arrive.
        adapter.notifyDataSetChanged();
        if (ids.length() > 0) {
            presenter.getUserInfoOfYX(new MessageRequest(ids.toString()), REQUEST_USER_INFO);
        }
        // MsgEvent.NEW_MSG is posted on every call, including an empty list and a list changed by
        // a delete.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.NEW_MSG));
    }

    private void setDeleteMode(boolean delete) {
        // The selection is cleared both on entering and on leaving delete mode.
        adapter.isDle = delete;
        adapter.selectDel = "";
        msgDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
        msgEdit.setText(delete ? R.string.msg_edit_done : R.string.msg_edit);
        adapter.notifyDataSetChanged();
    }

    private void intentToChat(RecentContact contact) {
        // Falls back to an empty bean when the contact has no cached profile.
        String info = (String) SharedPreferenceUtil.get(getContext(), contact.getContactId(), "");
        ChatUserBean bean = info.isEmpty() ? new ChatUserBean() : GsonUtil.convertClass(info, ChatUserBean.class);
        // The secretary's nickname is always replaced with the fixed string, whatever the cache
        // holds.
        if (NimUtil.isSecretary(contact)) {
            bean.nickname = getString(R.string.chat_lobo_server_name);
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // A null or non-numeric userid, as in an empty bean, makes parseInt throw, so -1 is sent
        // instead.
        try {
            intent.putExtra(ChatActivity.CHAT_ID, Integer.parseInt(bean.userid));
        } catch (Exception e) {
            intent.putExtra(ChatActivity.CHAT_ID, -1);
        }
        intent.putExtra(ChatActivity.CHAT_NICK_NAME, bean.nickname);
        intent.putExtra(ChatActivity.CHAT_PORTRAIT, bean.headurl);
        intent.putExtra(ChatActivity.CHAT_YUNXIN_ID, contact.getContactId());
        intent.putExtra(ChatActivity.CHAT_GRADE_HEAD_URL, bean.gradeHeadUrl);
        intent.putExtra(ChatActivity.CHAT_USERTYPE, bean.userType);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_call_records:
                // A logged-out user is sent to the login page instead of the call records.
                if (UserDataUtils.getSession(getContext()).isEmpty()) {
                    startActivity(new Intent(getActivity(), LoginHomeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CallRecordsActivity.class));
                }
                break;
            case R.id.msg_read_all:
                NimUtil.clearAllUnreadCount();
                break;
            case R.id.msg_edit:
                setDeleteMode(!adapter.isDle);
                break;
            case R.id.msg_delete:
                // Each selected conversation is deleted in the SDK as a P2P session, and the list
                // is rebuilt locally from the rows that were not selected.
                List<RecentContact> kept = new ArrayList<>();
                for (RecentContact contact : contacts) {
                    if (adapter.selectDel.contains("&" + contact.getContactId() + ",")) {
                        NIMClient.getService(MsgService.class).deleteRecentContact2(contact.getContactId(), SessionTypeEnum.P2P);
                    } else {
                        kept.add(contact);
                    }
                }
                setContacts(kept);
                // Leaves delete mode and clears the selection once the delete is done.
                setDeleteMode(false);
                break;
        }
    }

    @Override
    public void loadDataSucceed(int requestCode, Object result) {
        if (requestCode == REQUEST_USER_INFO) {
            MessageUserBean bean = (MessageUserBean) result;
            // A reply without data leaves the cache and the rows unchanged.
            if (bean.dataCollection == null) {
                return;
            }
            for (MessageUserBean.Data data : bean.dataCollection) {
                ChatUserBean user = new ChatUserBean();
                user.userid = data.userId + "";
                user.nickname = data.nickName;
                user.headurl = data.headurl;
                user.userType = data.userType + "";
                user.gradeHeadUrl = data.gradeHeadUrl;
                user.netid = data.netid;
                // Stored under netid, so a later setContacts skips any contact id equal to this
                // netid.
                SharedPreferenceUtil.put(getContext(), data.netid, GsonUtil.objectToJson(user));
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_RECENTLY_CALL) {
            Integer num = ((RecentlyCallNumBean) result).dataCollection;
            // The badge shows only for a positive count, for example 3 shows "3"; null or 0 hides
            // it.
            callNum.setVisibility(num != null && num > 0 ? View.VISIBLE : View.GONE);
            callNum.setText(String.valueOf(num));
        }
    }

    @Override
    public void prepareRequest(int requestCode) {
    }

    /**
     * Errors are ignored, so the badge and the cached profiles keep their previous state.
     */
    @Override
    public void loadDataError(int requestCode, Throwable t) {
    }

    @Override
    public void loadCompleted(int requestCode) {
    }
}
