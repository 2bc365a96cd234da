/*
 * Lets the user pick one video price and one audio price from two server-supplied lists and submit
 * them. onCreate binds the views, then initData starts two list requests through
 * PriceSettingPresenter, each tagged with a request code. The presenter answers through the
 * IPriceSettingView callbacks, and loadDataSucceed uses that code to route each response into
 * videoPrices or audioPrices, the lists the two PriceListAdapters display. Tapping an item
 * re-enables the confirm button. The confirm click runs setPrice, which checks the chosen grades
 * against the user's grade before sending the price request.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PriceListAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.bean.PriceListBean;
import marriage.uphone.com.marriage.presenter.PriceSettingPresenter;
import marriage.uphone.com.marriage.request.PriceSettingRequest;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IPriceSettingView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

public class PriceSettingActivity extends BaseActivity implements View.OnClickListener, IPriceSettingView {

    /**
     * Built at field initialisation with this activity as its view, so the presenter's callbacks
     * land in the methods below.
     */
    private PriceSettingPresenter presenter = new PriceSettingPresenter(this);

    private TextView unitPriceConfirm;
    private PriceListAdapter videoAdapter = null;
    private PriceListAdapter audioAdapter = null;
    /**
     * loadDataSucceed clears and refills this same list object rather than reassigning it, then
     * notifies the adapter built from it.
     */
    private List<PriceListBean.Data> videoPrices = new ArrayList<>();
    private List<PriceListBean.Data> audioPrices = new ArrayList<>();
    /**
     * Request codes are passed to the presenter and come back in the callbacks. They must be
     * distinct for the switch in loadDataSucceed to route each response correctly.
     */
    private static final int REQUEST_SET_PRICE = 0x000000001;
    private static final int REQUEST_VIDEO_PRICE_LIST = 0x000000002;
    private static final int REQUEST_AUDIO_PRICE_LIST = 0x000000003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_setting);
        // initView must run first, because it creates the adapters that the responses to
        // initData's requests later notify.
        initView();
        initData();
    }

    private void initData() {
        // Two requests start back to back, so prepareRequest and loadCompleted each run once per
        // request.
        getVideoPriceList();
        getAudioPriceList();
    }

    private void initView() {
        unitPriceConfirm = (TextView) findViewById(R.id.unit_price_confirm);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.price_setting_recycler);
        RecyclerView audioView = (RecyclerView) findViewById(R.id.unit_price_audio_recycler_view);
        // canScrollVertically returns false, so this list never scrolls vertically by itself.
        audioView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        videoAdapter = new PriceListAdapter(this, videoPrices);
        audioAdapter = new PriceListAdapter(this, audioPrices);
        // Item spacing of 5 dp, converted to pixels by DensityUtil.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, DensityUtil.dip2px(5), 0));
        audioView.addItemDecoration(new SpacesItemDecoration(0, 0, DensityUtil.dip2px(5), 0));
        recyclerView.setAdapter(videoAdapter);
        audioView.setAdapter(audioAdapter);
        unitPriceConfirm.setOnClickListener(this);
        videoAdapter.setOnItemClickListener(new PriceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: the tapped position gets isCheck 0, every other item gets 1,
                // and the whole list is redrawn. For three items and position 1 the values become
                // 1, 0, 1.
                for (int i = 0; i < videoPrices.size(); i++) {
                    PriceListBean.Data d = videoPrices.get(i);
                    if (i == position) {
                        d.setIsCheck(0);
                    } else {
                        d.setIsCheck(1);
                    }
                }
                videoAdapter.notifyDataSetChanged();
                // Re-enables confirm, which a successful save turns off.
                unitPriceConfirm.setEnabled(true);
                unitPriceConfirm.setClickable(true);
            }
        });
        audioAdapter.setOnItemClickListener(new PriceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same single-selection rule, applied only to audioPrices. The video selection is
                // left as it was.
                for (int i = 0; i < audioPrices.size(); i++) {
                    PriceListBean.Data d = audioPrices.get(i);
                    if (i == position) {
                        d.setIsCheck(0);
                    } else {
                        d.setIsCheck(1);
                    }
                }
                audioAdapter.notifyDataSetChanged();
                unitPriceConfirm.setEnabled(true);
                unitPriceConfirm.setClickable(true);
            }
        });
    }

    @Override
    public void unSubscribe() {
        presenter.unSubscribe();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unit_price_confirm:
                setPrice();
                break;
        }
    }

    @Override
    public void prepareRequest(int request) {
        // Shows the loading indicator, which loadCompleted or loadDataError dismisses.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int request) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int request, Object data) {
        switch (request) {
            case REQUEST_VIDEO_PRICE_LIST:
                PriceListBean bean = (PriceListBean) data;
                // The list is replaced only when resultCode equals this expected code. Any other
                // code leaves the previous items on screen.
                if (bean.resultCode == 0x0000003eb) {
                    videoPrices.clear();
                    videoPrices.addAll(bean.dataCollection);
                    videoAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_AUDIO_PRICE_LIST:
                PriceListBean aBean = (PriceListBean) data;
                if (aBean.resultCode == 0x0000003eb) {
                    audioPrices.clear();
                    audioPrices.addAll(aBean.dataCollection);
                    audioAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_SET_PRICE:
                BaseBean baseBean = (BaseBean) data;
                // On the expected code, confirm stays disabled until the user taps a price item
                // again. Other codes leave it enabled so the user can resubmit.
                if (baseBean.resultCode == 0x0000003f4) {
                    unitPriceConfirm.setEnabled(false);
                    unitPriceConfirm.setClickable(false);
                }
                break;
        }
    }

    @Override
    public void loadDataError(int request, Throwable e) {
        // Only hides the loading indicator. No message is shown and both lists stay as they were.
        dismissLoading();

    }

    public void getVideoPriceList() {
        BaseRequest request = new BaseRequest();
        presenter.getVideoPriceList(request, REQUEST_VIDEO_PRICE_LIST);
    }

    private void getAudioPriceList() {
        BaseRequest request = new BaseRequest();
        presenter.getAudioPriceList(request, REQUEST_AUDIO_PRICE_LIST);
    }

    /**
     * Kept as fields, so the values survive from one setPrice call to the next.
     */
    private int videoPrice;
    private String videoGrade;
    private int voicePrice;
    private String voiceGradle;

    public void setPrice() {
        // Either item may be null, and a null side skips its grade check below.
        PriceListBean.Data videoData = videoAdapter.getCurrentItem();
        PriceListBean.Data audioData = audioAdapter.getCurrentItem();

        // userGrade and each item's grade must be decimal integer strings. Integer.parseInt throws
        // NumberFormatException on anything else, including null.
        String userGrade = UserDataUtils.getUserGrade(this);
        if (videoData != null) {
            videoPrice = videoData.getPrice();
            videoGrade = videoData.getGrade();
            // A price whose grade is above the user's grade is refused with a toast, and nothing
            // is sent. For example, user grade 2 against item grade 3 stops here, while equal
            // grades pass.
            if (Integer.parseInt(userGrade) < Integer.parseInt(videoGrade)) {
                ToastUtil.showShortMessage(this, R.string.unit_price_setting_invalid);
                return;
            }
        }
        if (audioData != null) {
            voicePrice = audioData.getPrice();
            voiceGradle = audioData.getGrade();
            if (Integer.parseInt(userGrade) < Integer.parseInt(voiceGradle)) {
                ToastUtil.showShortMessage(this, R.string.unit_price_setting_invalid);
                return;
            }
        }

        // If a side had no current item, its field keeps the value from an earlier setPrice call,
        // or the field default (0 or null) if there was none, and that value is sent.
        PriceSettingRequest request = new PriceSettingRequest(
                videoPrice, voicePrice, videoGrade, voiceGradle);
        presenter.setPrtce(request, REQUEST_SET_PRICE);
    }
}
