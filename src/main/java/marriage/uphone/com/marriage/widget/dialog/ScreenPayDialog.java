/*
 * Shows a non-cancellable dialog where the user picks one plan from a two-column grid and then a
 * payment channel. The channel flag, grid position and plan id are reported through
 * PaymentMethodCallback. The plan list is supplied beforehand with setQuickMatchVipListBeanList,
 * which preselects the first entry. onCreate then builds the grid, installs the selection handler,
 * applies optional title and content text and wires the buttons, in that order. Selection state
 * lives in the list items' show flags plus the position and vip_id fields, which the payment
 * buttons read when tapped.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.radish.baselibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ScreenPayRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.entitiy.QuickMatchVip;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.widget.ScreenPayDecoration;

public class ScreenPayDialog extends Dialog {

    private ScreenPayRecyclerAdapter screenPayRecyclerAdapter;

    private List<QuickMatchVip.DataBean.ListBean> quickMatchVipListBeanList;

    /**
     * Marks the first entry as shown and takes its vip_id as the default choice. The list must be
     * non-null and non-empty, because get(0) is called on it directly.
     */
    public void setQuickMatchVipListBeanList(List<QuickMatchVip.DataBean.ListBean> quickMatchVipListBeanList){
        this.quickMatchVipListBeanList = quickMatchVipListBeanList;
        QuickMatchVip.DataBean.ListBean listBean = quickMatchVipListBeanList.get(0);
        listBean.setShow(true);
        vip_id = listBean.getVip_id();
    }

    public ScreenPayDialog(Context context) {
        super(context);
    }

    public ScreenPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ScreenPayDialog(Context context, boolean cancelable, OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private PaymentMethodCallback paymentMethodCallback;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvAlipayBtn;
    private TextView mTvWxBtn;
    private ImageView mIvCha;
    private String title;
    private String content;

    public void setPaymentMethodCallback(PaymentMethodCallback paymentMethodCallback) {
        this.paymentMethodCallback = paymentMethodCallback;
    }

    public void setText(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Payment channel flags passed as payType: ALIPAY is 1 and WE_CHAT is 2.
     */
    public static final int ALIPAY = 1 << 0;
    public static final int WE_CHAT = 1 << 1;

    /**
     * Index of the last tapped grid item. It starts at 0, which matches the first entry
     * preselected by setQuickMatchVipListBeanList.
     */
    private int position;
    private int vip_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_screen_pay);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close the dialog; only the close icon or a payment
        // button dismisses it.
        setCancelable(false);
        MyApplication.getMyApplication();
        init();
        setAdapterListener();
        setView();
        setListener();
    }

    private RecyclerView mRecyclerViewScreenPay;

    private void init() {
        try {
            mRecyclerViewScreenPay = findViewById(R.id.id_recycler_view_screen_pay);
            GridLayoutManager mLayoutManager =
                    new GridLayoutManager(getContext(), 2);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerViewScreenPay
                    .addItemDecoration(new ScreenPayDecoration((int) (1.2 * 50)));
            mRecyclerViewScreenPay.setLayoutManager(mLayoutManager);
            mIvCha = findViewById(R.id.id_iv_cha);
            mTvTitle = findViewById(R.id.id_tv_title);
            mTvContent = findViewById(R.id.id_tv_content);
            mTvAlipayBtn = findViewById(R.id.id_tv_alipay_btn);
            mTvWxBtn = findViewById(R.id.id_tv_wx_btn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置适配器及条目点击选中
     */
    private void setAdapterListener() {
        try {
            // Without a supplied list, the grid is built over an empty list, so no item can be
            // tapped and vip_id keeps its current value (0 if never set). Otherwise vip_id is
            // reset to the first entry's id.
            if (quickMatchVipListBeanList == null){
                quickMatchVipListBeanList = new ArrayList<>();
            }else {
                vip_id = quickMatchVipListBeanList.get(0).getVip_id();
            }
            screenPayRecyclerAdapter = new ScreenPayRecyclerAdapter(getContext(),quickMatchVipListBeanList);
            mRecyclerViewScreenPay.setAdapter(screenPayRecyclerAdapter);
            // Single selection: every item's show flag is cleared, only the tapped one is set, and
            // a full notifyDataSetChanged redraws the grid. For example, tapping position 1 in a
            // three-plan list leaves only item 1 shown and stores its vip_id for the payment
            // buttons.
            screenPayRecyclerAdapter.setOnItemClickListener((v,position) -> {
                LogUtils.i("position=" + position);
                this.position = position;
                for (QuickMatchVip.DataBean.ListBean listBean : quickMatchVipListBeanList){
                    listBean.setShow(false);
                }
                QuickMatchVip.DataBean.ListBean listBean = quickMatchVipListBeanList.get(position);
                listBean.setShow(true);
                vip_id = listBean.getVip_id();
                screenPayRecyclerAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        // Title and content are applied only when non-empty, otherwise the layout's own text
        // stays. They are read once here during onCreate, so setText must be called before the
        // dialog is first shown.
        if (StringUtils.isNotEmpty(title)) {
            if (mTvTitle != null) {
                mTvTitle.setText(title);
            }
        }
        if (StringUtils.isNotEmpty(content)) {
            if (mTvContent != null) {
                mTvContent.setText(content);
            }
        }
    }

    private void setListener() {
        mIvCha.setOnClickListener(view -> {
            dismiss();
        });
        // Both payment buttons report the current selection and then dismiss, whether or not a
        // callback is registered.
        mTvAlipayBtn.setOnClickListener(view -> {
            if (paymentMethodCallback != null) {
                paymentMethodCallback.setPaymentMethod(ALIPAY,position,vip_id);
            }
            dismiss();
        });
        mTvWxBtn.setOnClickListener(view -> {
            if (paymentMethodCallback != null) {
                paymentMethodCallback.setPaymentMethod(WE_CHAT,position,vip_id);
            }
            dismiss();
        });
    }

    public interface PaymentMethodCallback {
        /**
         * flag receives the selected grid position, and vipId the id of the selected plan.
         */
        void setPaymentMethod(int payType,int flag,int vipId);
    }
}
