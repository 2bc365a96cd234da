/*
 * Shows a gift-picking dialog through one shared instance that is reused across activities.
 * getInstance rebuilds the dialog only when the activity differs from the last one. If a gift list
 * is already cached, it shows the dialog at once; otherwise it requests the list and shows the
 * dialog when the presenter reports success. Each show asks for the user's balance, resets the
 * send button and rebuilds the list adapter. A tap on send passes the selected gift to a
 * registered listener. The recharge button opens a web page and closes the dialog.
 */
package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.NewVideoGiftBuyerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.bean.UserMoneyBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.presenter.DialogPresenter;
import marriage.uphone.com.marriage.request.GetUserMoneyRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.inf.IDialogView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

public class GiftDialogUtil implements View.OnClickListener,IDialogView {

    /**
     * Request codes passed to the presenter and matched in loadDataSucceed to tell the gift-list
     * reply apart from the balance reply.
     */
    private static final int REQUEST_GIFT_LIST = 1;
    private static final int REQUEST_GET_USER_MONEY = 2;
    private TextView sendGiftBtn;
    private Activity context;
    private NewVideoGiftBuyerAdapter newVideoGiftBuyerAdapter;
    private static GiftDialogUtil giftDialogUtil;
    private TextView userBalance;
    //充值
    private ImageView goRechrge;
    private RecyclerView video_buyer_gift_recycler;
    private LinearLayout video_gift_index_view;
    /**
     * The presenter receives this object as its IDialogView, so its replies come back through the
     * callback methods below.
     */
    private DialogPresenter presenter = new DialogPresenter(this);
    private CustomAlertDialog giftDialog;
    /**
     * Cached gift list that is handed to each adapter. When it is non-empty, getInstance skips the
     * network request.
     */
    private List<EnjoyBean.Data> enjoys = new ArrayList<>();
    /**
     * Kept so updataGiftList can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener giftScrollListener;
    public static GiftDialogUtil  getInstance(Activity context) {
        if(giftDialogUtil == null) {
            giftDialogUtil = new GiftDialogUtil(context);
        }

        // Must run before context is reassigned below, because giftDialog compares the new
        // activity with the previous one to decide whether to rebuild.
        giftDialogUtil.giftDialog(context);

        giftDialogUtil.context = context;

        // A non-empty cache means updataGiftList has already created the adapter, which the log
        // line and onShow depend on.
        if(giftDialogUtil.enjoys !=null && giftDialogUtil.enjoys.size()>0) {
            Log.e("****","enjoys:"+giftDialogUtil.newVideoGiftBuyerAdapter.getEnjoys().size());
            giftDialogUtil.giftDialog.show();
        }else {
            giftDialogUtil.getGiftList();
        }
        return giftDialogUtil;
    }

    public static void dismiss() {
        if(giftDialogUtil !=null) {
            giftDialogUtil.giftDialog.dismiss();
        }
    }

    public GiftDialogUtil(Activity context) {

    }

    /**
     * Builds a new dialog and wires its views only when the activity has changed. For the same
     * activity, the existing dialog and its listeners are kept.
     */
    public void giftDialog(Activity context ) {

        if(this.context !=null){
            if(this.context == context || this.context.equals(context)) {
                return;
            }
        }

        giftDialog = new CustomAlertDialog(context, R.layout.layout_video_gift_buyer);

        View rootView = giftDialog.findViewById(R.id.video_gift_view);
        rootView.setVisibility(View.VISIBLE);
        this.sendGiftBtn = giftDialog.findViewById(R.id.send_gift_btn);
        this.userBalance = giftDialog.findViewById(R.id.gift_user_balance);
        video_gift_index_view = giftDialog.findViewById(R.id.video_gift_index_view);
        video_buyer_gift_recycler = giftDialog.findViewById(R.id.video_buyer_gift_recycler);

        // A horizontal list with a PagerSnapHelper, so a fling settles on one page instead of
        // stopping midway.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        video_buyer_gift_recycler.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(video_buyer_gift_recycler);
        goRechrge = giftDialog.findViewById(R.id.gift_go_to_rechrge);
        this.sendGiftBtn.setEnabled(true);
        goRechrge.setOnClickListener(this);
        this.sendGiftBtn.setOnClickListener(this);
        rootView.setOnClickListener(this);
        // Runs on every show, whether the list came from the cache or the network. It refreshes
        // the balance, restores the unselected look of the send button, clears the index with -1,
        // then builds a new adapter over the current list.
        giftDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                giftDialogUtil.getUserMoney();
                Log.e("*******","onShow");
                giftDialogUtil.sendGiftBtn.setBackground(ContextCompat.getDrawable(
                        giftDialogUtil.context.getApplicationContext(),R.drawable.video_gift_send_btn_un_bg));
                giftDialogUtil.newVideoGiftBuyerAdapter.setIndexView(-1);
                giftDialogUtil.updataGiftList();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_gift_view:
                giftDialog.dismiss();
                break;
            case R.id.send_gift_btn:
                //看视频弹框礼物点击事件
                EnjoyBean.Data enjoy = newVideoGiftBuyerAdapter.getSelectItem();
                Log.e("****","EnjoyBean.Data:"+enjoy);
                // Nothing is sent when no gift is selected; otherwise videoShowGift passes the
                // gift to the listener.
                if(null != enjoy){
                    videoShowGift(enjoy);
                }
                break;
            case R.id.gift_go_to_rechrge:
                //去充值
                Intent intent = new Intent(context, LoboWebViewActivity.class);
                // Opens the recharge web page with operation type 1, then dismisses the gift
                // dialog.
                intent.putExtra("WEB_TITLE", context.getString(R.string.recharge_title));
                intent.putExtra("OPERATION_TYPE", 1);
                intent.putExtra("WEB_URL", ServerConfig.RECHARGE_H5);
                context.startActivity(intent);
                giftDialog.dismiss();
                break;
            default:
                break;
        }
    }



    public void getGiftList() {
        VideoRequest videoRequest = new VideoRequest();
        presenter.getGiftList(videoRequest,REQUEST_GIFT_LIST);
    }

    public void setUserMoney(String userMoney) {
        this.userBalance.setText(""+userMoney);
    }

    /**
     * With no network, no request is made and the balance text stays as it was.
     */
    public void getUserMoney() {
        if (NetWorkUtils.checkNetWorkStatus(MyApplication.getContext())) {
            GetUserMoneyRequest getUserMoneyRequest = new GetUserMoneyRequest();
            presenter.getUserMoney(getUserMoneyRequest,REQUEST_GET_USER_MONEY);
        }
    }
    /*****************************************************
     * 请求的回调
     **********************************************************/
    @Override
    public void prepareRequest(int requestCode) {

    }

    /**
     * Replies are routed by request code. The cache and the dialog change only for result code
     * 1602, and the balance changes only for 1003 with a UserMoneyBean result. All other codes are
     * ignored.
     */
    @Override
    public void loadDataSucceed(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_GIFT_LIST:
                EnjoyBean enjoyBean = (EnjoyBean) result;
                if(enjoyBean.resultCode == 1602){
                    // Cleared and refilled in place, so the list object stays the same one that
                    // adapters receive.
                    this.enjoys.clear();
                    this.enjoys.addAll(enjoyBean.dataCollection);
                    updataGiftList();
                    // getInstance builds the dialog before it requests the list, so there is a
                    // dialog to show here. Showing it fires onShow, which rebuilds the adapter
                    // once more.
                    giftDialogUtil.giftDialog.show();
                }
                break;
            case REQUEST_GET_USER_MONEY:
                if( result instanceof UserMoneyBean) {
                    UserMoneyBean userMoneyBean = (UserMoneyBean) result;
                    if(userMoneyBean.resultCode == 1003){
                        this.userBalance.setText(""+userMoneyBean.dataCollection);
                    }
                }
                break;
        }
    }

    /**
     * Errors have no effect here; the dialog is shown only after a successful gift-list reply.
     */
    @Override
    public void loadDataError(int requestCode, Throwable e) {

    }

    @Override
    public void loadCompleted(int requestCode) {

    }

    /*****************************************************
     * end
     **********************************************************/

    /*************************************
     * 公共部分
     **************************************/


    public void updataGiftList() {
        // Creates a new adapter on every call over the shared enjoys list, and also passes it the
        // send button and the page index view.
        newVideoGiftBuyerAdapter = new NewVideoGiftBuyerAdapter(context,enjoys,sendGiftBtn,video_gift_index_view);

        // Removing the old listener first keeps exactly one listener attached, however often this
        // runs.
        if (giftScrollListener != null) {
            video_buyer_gift_recycler.removeOnScrollListener(giftScrollListener);
        }
        giftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only after scrolling stops and the snap helper has settled. It passes the
                // last visible position to setIndexView; for example, with items 0 to 2 on screen
                // it passes 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) video_buyer_gift_recycler.getLayoutManager();
                    int lastItem = linearLayoutManager.findLastVisibleItemPosition();//最后一个可见的
                    int firstItem = linearLayoutManager.findFirstVisibleItemPosition();//第一个可见的
                    newVideoGiftBuyerAdapter.setIndexView(lastItem);
                }
            }
        };
        video_buyer_gift_recycler.addOnScrollListener(giftScrollListener);
        video_buyer_gift_recycler.setAdapter(newVideoGiftBuyerAdapter);
        newVideoGiftBuyerAdapter.notifyDataSetChanged();
    }


    /**
     * Callback for the send button. It receives the selected gift and this instance, so the caller
     * can also act on the dialog.
     */
    public interface VideoShowGiftListener{
        void sendGift(EnjoyBean.Data enjoys, GiftDialogUtil giftDialogUtil);
    }
    private VideoShowGiftListener videoShowGiftListener = null;

    public VideoShowGiftListener getVideoShowGiftListener() {
        return videoShowGiftListener;
    }

    public void setVideoShowGiftListener(VideoShowGiftListener videoShowGiftListener) {
        this.videoShowGiftListener = videoShowGiftListener;
    }

    /**
     * With no listener registered, a send tap does nothing.
     */
    public void videoShowGift(EnjoyBean.Data data) {
        if(this.videoShowGiftListener !=null) {
            this.videoShowGiftListener.sendGift(data,this);
        }

    }
    /*************************************
     * end
     **************************************/
}
