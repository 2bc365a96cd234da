/*
 * Shows a three-column grid of other users, fetched page by page and filtered by up to three label
 * tags and a seek bar, and starts a paid video call with a tapped user. The presenter runs four
 * requests: labels, an overturn page, the online count and an order. All of their results come
 * back through loadDataSucceed, sorted by request code. Tapping a cell stores the user's yunxinId
 * in yunxinMap and opens the call dialog, and confirming it calls createOrder. A successful order
 * reads the map back by itemIndex, emits the call over the bound SocketService, sends an IM video
 * message and opens VideoChatActivity.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.OverturnAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.LabelBean;
import marriage.uphone.com.marriage.bean.LabelListBean;
import marriage.uphone.com.marriage.bean.OnLineNumBean;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.bean.OverturnBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.presenter.OverturnPresenter;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.OverturnRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.inf.IOverturnView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.flowlayout.FlowLayout;
import marriage.uphone.com.marriage.widget.flowlayout.TagAdapter;
import marriage.uphone.com.marriage.widget.flowlayout.TagFlowLayout;

import org.json.JSONObject;

public class OverturnActivity extends BaseActivity implements IOverturnView {
    /**
     * Request codes given to the presenter and echoed back to the view callbacks, so
     * loadDataSucceed can tell which response it holds.
     */
    private static final int REQUEST_LEABEL = 1;
    private static final int REQUEST_OVERTURN = 2;
    private static final int REQUEST_ONLINE_NUM = 3;
    private static final int REQUEST_CREATE_ORDER = 4;
    private OverturnPresenter mPresenter;
    private OverturnAdapter adapter = null;
    private RecyclerView overturnRecycler;

    /**
     * Rows shown by the grid; each successful overturn response replaces them wholesale rather
     * than appending.
     */
    private List<OverturnBean.Data> datas = new ArrayList<>();
    /**
     * Incremented before every overturn request, so the first request asks for page 1.
     */
    private int pageNo = 0;
    private int pageSize = 3;

    private TagFlowLayout tagLayout;
    private DiscreteSeekBar beauty_seek_bar;
    private TextView changeBtn, userNotification;
    private TextView onlineNum;
    private CustomAlertDialog commonDialog, tipRechargeDialog;

    private List<LabelBean> mLabels = new ArrayList<>();
    /**
     * Ids of selected labels in selection order, capped at three by the tag click handler, which
     * drops the oldest first.
     */
    private List<Integer> selects = new ArrayList<>();
    private TextView callContent = null;
    private SimpleDraweeView userHeader = null;
    private CustomAlertDialog callDialog;
    private TextView tipRechargeContent = null;
    private int lastX;
    private int lastY;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private boolean isDrag;
    private int parentWidth;
    private int parentHeight;
    /**
     * Maps a tapped user's userId to their yunxinId, because the order response identifies the
     * called user only by id (as itemIndex).
     */
    private Map<Integer, String> yunxinMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overturn);
        // The binder reached through connection is used when an order succeeds to emit the video
        // call, so the bind has to be requested here, before any order can be placed.
        bindService(new Intent(this, SocketService.class), connection, Context.BIND_AUTO_CREATE);
        // Built before initView and initData because initData fires its requests at once.
        mPresenter = new OverturnPresenter(this);
        yunxinMap = new HashMap<>();
        // initView must run first: initData writes to onlineNum and userNotification, and
        // getOverturnInfo reads beauty_seek_bar, all of which initView looks up.
        initView();
        initData();
    }

    public void initData() {
        // A fixed count is shown until the online-number response replaces it.
        onlineNum.setText(getString(R.string.overturn_tip, "524"));
        getLabels();
        getOverturnInfo();
        getOnLineNum();
        setUserNotification();
    }

    public void initView() {
        overturnRecycler = findViewById(R.id.overturnRecycler);
        overturnRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // A fresh list is handed to the adapter; later responses swap the adapter's contents via
        // setNewData.
        datas = new ArrayList<>();
        adapter = new OverturnAdapter(this, datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data rather than datas, so the position matches
                // what is on screen.
                String header = ((OverturnAdapter) adapter).getData().get(position).portrait;
                String nickName = ((OverturnAdapter) adapter).getData().get(position).nickName;
                int userId = ((OverturnAdapter) adapter).getData().get(position).userId;
                String id = ((OverturnAdapter) adapter).getData().get(position).yunxinId;
                // Remembered so the later order response, keyed by userId, can find whom to
                // message.
                yunxinMap.put(userId, id);
                initCallDialog(nickName, header, userId);
            }
        });
        overturnRecycler.setAdapter(adapter);

        tagLayout = findViewById(R.id.tagLayout);
        changeBtn = findViewById(R.id.changeBtn);
        onlineNum = findViewById(R.id.onlineNum);
        userNotification = findViewById(R.id.userNotification);
        beauty_seek_bar = findViewById(R.id.beauty_seek_bar);
        beauty_seek_bar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                if (VIPUtil.checkSupperVip(OverturnActivity.this)) {

                }
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int val, boolean b) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Users who are not super-VIP cannot change the selection, so the click is
                // ignored.
                if (!VIPUtil.checkSupperVip(OverturnActivity.this)) {
                    return false;
                }
                LabelBean labelBean = mLabels.get(position);
                // Tapping a label that is already selected deselects it and stops there; otherwise
                // the label is added. For example, with [4, 7, 9] selected, tapping label 2
                // removes 4 and gives [7, 9, 2].
                for (int i = 0; i < selects.size(); i++) {
                    if (labelBean.id == selects.get(i)) {
                        selects.remove(i);
                        // notifyDataChanged rebuilds the tag views, and getView colours each tag
                        // by checking selects, so the change shows.
                        tagLayout.getAdapter().notifyDataChanged();
                        return false;
                    }
                }
                if (selects.size() >= 3) {
                    selects.remove(0);
                }
                selects.add(labelBean.id);
                tagLayout.getAdapter().notifyDataChanged();
                return false;
            }
        });


        findViewById(R.id.overturn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the adapter release what it holds for the current items before the grid is
                // replaced.
                adapter.onDestroy();
                // A super-VIP buyer whose turns were marked used up gets the purchase dialog
                // instead of a new page.
                if (VIPUtil.isBuySupperVIP(OverturnActivity.this)) {
                    if (VIPUtil.getOverTurn(OverturnActivity.this)) {
                        VIPUtil.showSupperDialog(OverturnActivity.this);
                        return;
                    }
                }
                getOverturnInfo();


            }
        });
    }

    /**
     * Shows a notification line with two random numbers from 1 to 90. It then reposts itself after
     * a random delay of 1 to 7700 ms, forming a loop that ends once the activity is finishing.
     */
    private void setUserNotification() {
        // Math.random() is in [0,1), so (int)(x*90+1) lies in 1..90; for example, 0.5 gives 46.
        int user1 = (int) (Math.random() * 90 + 1);
        int user2 = (int) (Math.random() * 90 + 1);
        int number = (int) (Math.random() * 7700 + 1);
        userNotification.setText(getString(R.string.overturn_notification_tip, "" + user1, "" + user2));
        final Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    setUserNotification();

                }

            }
        }, number);

    }


    /**
     * Builds and sends the request for the next page. Super-VIP buyers send 18 as itemNumber and
     * no labels. Others send the seek bar's progress and the selected label ids joined in order,
     * so [3, 12] gives "312".
     */
    public void getOverturnInfo() {
        int itemNumber = 18;
        String labels = "";
        if (!VIPUtil.isBuySupperVIP(this)) {
            for (int i = 0; i < selects.size(); i++) {
                labels += String.valueOf(selects.get(i));
            }
            itemNumber = beauty_seek_bar.getProgress();
        }
        // The page advances on every call, including each press of the change button.
        pageNo++;
        OverturnRequest request = new OverturnRequest(itemNumber, labels, pageNo, pageSize);
        mPresenter.getOverturnInfo(request, REQUEST_OVERTURN);
    }

    private void getOnLineNum() {
        mPresenter.getOnLineNum(REQUEST_ONLINE_NUM);
    }


    public void getLabels() {
        mPresenter.getLabels(REQUEST_LEABEL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(connection);
        if (adapter != null)
            adapter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.onPause();
    }

    @Override
    public void unSubscribe() {
        if (mPresenter != null)
            mPresenter.unSubscribe();
    }

    @Override
    public void prepareRequest(int requestCode) {
        // Every request shows the shared loading indicator; loadCompleted, loadDataSucceed and
        // loadDataError each dismiss it.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    /**
     * Single entry point for all presenter results. The type of data depends on requestCode and is
     * cast to match.
     */
    @Override
    public void loadDataSucceed(int requestCode, Object data) {
        dismissLoading();
        if (requestCode == REQUEST_LEABEL) {
            LabelListBean labelListBean = (LabelListBean) data;
            // Replaces the label list. onTagClick indexes this list by tag position, so it must
            // match the adapter built below.
            mLabels = labelListBean.dataCollection;
            if (mLabels != null && !mLabels.isEmpty()) {
                TagAdapter adapter = new TagAdapter<LabelBean>(mLabels) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelBean bean) {
                        // Each tag starts grey with its delete icon hidden. It switches to the
                        // label's own colour and shows the icon only when its id is in selects.
                        View view = LayoutInflater.from(OverturnActivity.this).inflate(R.layout.item_overturn_tag, null);
                        TextView tagText = view.findViewById(R.id.tagText);
                        ImageView tagViewDel = view.findViewById(R.id.tagViewDel);
                        tagViewDel.setVisibility(View.INVISIBLE);
                        // mutate() gives this view its own drawable state, so setting the colour
                        // does not affect other tags that share the background resource.
                        GradientDrawable myGrad = (GradientDrawable) tagText.getBackground().mutate();
                        myGrad.setColor(Color.parseColor("#DEDEDE"));
                        tagText.setText(bean.name);

                        for (int i = 0; i < selects.size(); i++) {
                            if (bean.id == selects.get(i)) {
                                Log.e("******", "getView: " + selects.get(i));
                                // bean.color comes from the server. If parseColor throws, the tag
                                // stays grey, but its icon is still shown.
                                try {
                                    myGrad.setColor(Color.parseColor(bean.color));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tagViewDel.setVisibility(View.VISIBLE);
                                break;
                            }

                        }
                        return view;
                    }
                };
                tagLayout.setAdapter(adapter);

            }
        } else if (requestCode == REQUEST_OVERTURN) {
            int resultCode = ((OverturnBean) data).resultCode;
            // 1402 is this request's success code; other codes are dropped without any message.
            if (resultCode == 1402) {//成功
                OverturnBean bean = (OverturnBean) data;
                if (bean.dataCollection != null && bean.dataCollection.size() > 0) {
                    // The list swap is posted to the main looper so the adapter is updated on the
                    // UI thread.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            datas = bean.dataCollection;
                            adapter.setNewData(datas);
                        }
                    });
                } else {
                    ToastUtil.makeText(this, R.string.overturn_select_tip, Toast.LENGTH_SHORT).show();
                }
                //添加判断是否超级用户
                if (VIPUtil.isBuySupperVIP(this)) {
                    changeBtn.setText(getString(R.string.overturn_change, "" + bean.turnOverTimes));
                    // Once the server reports one turn or fewer left, a flag is stored so the next
                    // press of the change button shows the purchase dialog.
                    int time = bean.turnOverTimes;
                    if (time <= 1) {
                        VIPUtil.setOverTurn(this, true);
                    }
                } else {
                    changeBtn.setText(R.string.overturn_change_svip);
                }
            }
        } else if (requestCode == REQUEST_ONLINE_NUM) {
            OnLineNumBean bean = (OnLineNumBean) data;
            // The displayed count is the server value times 11, so 48 displays as 528. A null or
            // zero value leaves the previous text.
            if (bean.resultCode == 1003) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.dataCollection != null && bean.dataCollection.intValue() > 0) {
                            int online = bean.dataCollection * 11;
                            onlineNum.setText(getString(R.string.overturn_tip, "" + (online)));
                        }
                    }
                });

            }

        } else if (requestCode == REQUEST_CREATE_ORDER) {
            OrderBean orderBean = (OrderBean) data;
            Log.e("*****", "resultCode*********:" + orderBean.resultCode);
            // 1100 means the order was created. Each of the other listed codes maps to a dialog,
            // and any other code is ignored.
            if (orderBean.resultCode == 1100) {

                Log.e("*****", "order19999:" + orderBean.dataCollection.getOrderRedisId());
                // itemIndex carries the called user's id, set by createOrder through setItemIndex.
                int toUserId = orderBean.itemIndex;
                String yunxinId = yunxinMap.get(toUserId);
                IMMessage imMessage = NimUtil.createVideoMsg(this, yunxinId);

                // The order id arrives as a string and is parsed here. The call is emitted before
                // the IM message is sent and before the chat screen opens.
                connection.getSocketBinder().emitVideoCalls(this, toUserId, Integer.parseInt(orderBean.dataCollection.getOrderRedisId()), imMessage.getUuid(), 1, 1);
                NimUtil.sendVideoMsg(imMessage);
                // Caches the called user's name and avatar under the yunxinId.
                saveUserInfo(yunxinId, toUserId, orderBean.dataCollection);
                // The extras carry the order, the message id and both users' details for
                // VideoChatActivity.
                Intent intent = new Intent(this, VideoChatActivity.class);
                intent.putExtra("VIDEO_ORDER", Integer.parseInt(orderBean.dataCollection.getOrderRedisId()));
                intent.putExtra("VIDEO_MSG_ID", imMessage.getUuid());
                intent.putExtra("toUserId", toUserId);
                intent.putExtra("toYunXinId", yunxinId);
                intent.putExtra("toPortrait", orderBean.dataCollection.getCalledPortrait());
                intent.putExtra("toPrice", orderBean.dataCollection.getPrice());
                intent.putExtra("toNickName", orderBean.dataCollection.getCalledNickName());
                intent.putExtra("toGradeUrl", orderBean.dataCollection.getCalledGradeUrl());
                intent.putExtra("toGrade", orderBean.dataCollection.getCalledGrade());
                intent.putExtra("userGrade", orderBean.dataCollection.getCallingGrade());
                intent.putExtra("toUserType", orderBean.dataCollection.getCalledUserType());
                intent.putExtra("ORDER_DATA", orderBean.dataCollection);

                startActivity(intent);
                Log.e("*****", "order*********:");

            } else if (orderBean.resultCode == 11003) {
                initRechargeDialog(getString(R.string.profile_balance_not_enable));
            } else if (orderBean.resultCode == 11004) {
                showCommonDialog(getString(R.string.code_11004));
            } else if (orderBean.resultCode == 11005) {
                showCommonDialog(getString(R.string.code_11005));
            } else if (orderBean.resultCode == 11007) {
                showCommonDialog(getString(R.string.code_11007));
            } else if (orderBean.resultCode == 11011) {
                showCommonDialog(getString(R.string.code_11011));
            } else if (orderBean.resultCode == 11012) {
                showCommonDialog(getString(R.string.code_11012));
            }
        }

    }

    /**
     * Stores the called user's profile as a JSON string in shared preferences, keyed by yunxinId,
     * so a later call for the same id replaces it. userType is always stored as 1.
     */
    private void saveUserInfo(String yunxin, int userId, OrderBean.Data data) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId + "");
        params.put("nickname", data.getCalledNickName());
        params.put("headurl", data.getCalledPortrait());
        params.put("netid", yunxin);
        params.put("gradeHeadUrl", data.getCalledGradeHeadUrl());
        params.put("userType", 1);
        JSONObject jsonObject = new JSONObject(params);
        SharedPreferenceUtil.put(getApplicationContext(), yunxin, jsonObject.toString());
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        dismissLoading();
        ToastUtil.showShortMessage(this, R.string.loading_network_error);
    }


    /**
     * Sends nothing when the current user's type is 1. Otherwise the current user's id goes first
     * and the tapped user's id second, with "1" as the third argument.
     */
    public void createOrder(int toUserId) {
        int type = UserDataUtils.getUserType(this);
        int userId = UserDataUtils.getUserId(this);
        if (type == 1) {
            return;
        }
        CreateOrderRequest request = null;
        if (type == 1) {
            request = new CreateOrderRequest("" + toUserId, "" + userId, "2", 1, "");
        } else {
            request = new CreateOrderRequest("" + userId, "" + toUserId, "1", 1, "");
        }
        // The response echoes itemIndex back, which is how loadDataSucceed knows who was called.
        request.setItemIndex(toUserId);
        mPresenter.createOrder(request, REQUEST_CREATE_ORDER);
    }

    /**
     * The dialog and its views are built once and reused; each call only updates the text, the
     * avatar and the tag holding the user id.
     */
    private void initCallDialog(String nickName, String portrait, int userId) {
        if (callDialog == null) {
            callDialog = new CustomAlertDialog(this, R.layout.dialog_overturn_call);
            callContent = (TextView) callDialog.findViewById(R.id.operator_content);
            userHeader = (SimpleDraweeView) callDialog.findViewById(R.id.userHeader);
            callDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDialog.dismiss();
                }
            });
            TextView textView = (TextView) callDialog.findViewById(R.id.operator_confirm);
            callDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDialog.dismiss();
                    // The id is read from the avatar's tag when confirm is pressed, so it is the
                    // one set by the latest initCallDialog call, not the one from when the
                    // listener was created.
                    int userId = (int) userHeader.getTag();
                    createOrder(userId);
                }
            });
        }
        userHeader.setTag(userId);
        callContent.setText(getString(R.string.overturn_dialog_call, nickName));
        userHeader.setImageURI(portrait);

        callDialog.show();
    }

    /**
     * Shows a dialog whose confirm button opens the recharge web page. It is posted to the main
     * looper so it can be called from a response callback. The dialog is built once, and its text
     * is replaced on each call.
     */
    private void initRechargeDialog(final String content) {
        final Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (tipRechargeDialog == null) {
                    tipRechargeDialog = new CustomAlertDialog(OverturnActivity.this, R.layout.layout_operater_dialog);
                    tipRechargeDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipRechargeDialog.dismiss();
                        }
                    });
                    TextView textView = (TextView) tipRechargeDialog.findViewById(R.id.operator_confirm);
                    textView.setText(R.string.video_recharge_goto);
                    tipRechargeDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipRechargeDialog.dismiss();
                            Intent intent = new Intent(OverturnActivity.this, LoboWebViewActivity.class);
                            intent.putExtra("WEB_TITLE", getString(R.string.recharge_title));
                            intent.putExtra("OPERATION_TYPE", 1);
                            intent.putExtra("WEB_URL", ServerConfig.RECHARGE_H5);
                            startActivity(intent);
                        }
                    });
                    tipRechargeContent = (TextView) tipRechargeDialog.findViewById(R.id.operator_content);
                }
                tipRechargeContent.setText(content);
                tipRechargeDialog.show();
            }

        });
    }

    /**
     * Same pattern as initRechargeDialog: one reused single-button dialog whose message is
     * replaced on each call.
     */
    private void showCommonDialog(final String content) {
        final Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (commonDialog == null) {
                    commonDialog = new CustomAlertDialog(OverturnActivity.this, R.layout.layout_confirm_dialog);
                    commonDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                        }
                    });
                }
                TextView textView = (TextView) commonDialog.findViewById(R.id.confirm_content);
                textView.setText(content);
                commonDialog.show();
            }
        });

    }
}
