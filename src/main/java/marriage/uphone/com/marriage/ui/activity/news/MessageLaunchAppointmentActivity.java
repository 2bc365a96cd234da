/*
 * Builds the screen for sending a date invitation to the user passed as the "invitee" extra. It
 * collects a title, fee split, description, place, time, up to nine photos, the sender's own
 * security card and the card levels required of the other side. On start it asks one presenter for
 * the sender's gender and monthly privilege state and another for the sender's security-card list,
 * and their callbacks adjust the form. Pickers are started for results with request codes 2, 6, 7
 * and 8, and card lists pass to and from those pickers through MyApplication rather than the
 * intent. determine checks the form in a fixed order and hands a parameter map and the compressed
 * photo files to the create-dating presenter.
 */
package marriage.uphone.com.marriage.ui.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.dialog.RadishDialog;
import com.radish.baselibrary.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.AppointmentPhotoAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.PhotoBus;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.CreateDatingView;
import marriage.uphone.com.marriage.entitiy.InvitedSecurityCards;
import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.entitiy.PoiAddressBean;
import marriage.uphone.com.marriage.imagepicker.ImagePicker;
import marriage.uphone.com.marriage.mvp.presenter.iml.CreateDatingPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.MySecurityPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICreateDatingView;
import marriage.uphone.com.marriage.mvp.view.IMySecurityView;
import marriage.uphone.com.marriage.ui.activity.appointment.InvitedSecurityCardsActivity;
import marriage.uphone.com.marriage.ui.activity.appointment.SecurityCardsActivity;
import marriage.uphone.com.marriage.ui.activity.map.GetLocationMapActivity;
import marriage.uphone.com.marriage.utils.BitmapUtil;
import marriage.uphone.com.marriage.utils.DateUtils;
import marriage.uphone.com.marriage.utils.EditTextContainsEmojiUtils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.BaseShowDialog;
import marriage.uphone.com.marriage.widget.GlideLoader;
import marriage.uphone.com.marriage.widget.dialog.ListBottomDialog;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageLaunchAppointmentActivity extends MyBaseActivity implements ICreateDatingView, IMySecurityView {
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_et_dating_content)
    EditText mEtDatingContent;
    @BindView(R.id.id_tv_fee_type)
    TextView mTvFeeTypee;
    @BindView(R.id.id_btn_determine)
    Button mBtnDetermine;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_dating_title)
    EditText mTvAppointmentTitle;
    @BindView(R.id.id_tv_dating_time)
    TextView mTvDatingTime;
    @BindView(R.id.id_tv_counterpart_security_card)
    TextView mTvCounterpartSecurityCard;
    @BindView(R.id.id_ll_counterpart_security_card)
    LinearLayout mLlCounterpartSecurityCard;
    @BindView(R.id.id_tv_security_cards)
    TextView mTvSecurityCards;
    @BindView(R.id.id_recycler_view_appointment_photo)
    RecyclerView mRecyclerViewAppointmentPhoto;
    @BindView(R.id.id_tv_dating_privilege)
    TextView mTvDatingPrivilege;
    @BindView(R.id.id_sth_dating_privilege)
    Switch mSthDatingPrivilege;
    @BindView(R.id.id_ll_dating_privilege)
    LinearLayout mLlDatingPrivilege;

    /**
     * Chosen fee split stored as the picker index plus one, so 1 to 3. The value 0 means nothing
     * has been chosen yet, and determine rejects it.
     */
    private int feeTypeePosition;
    private AppointmentPhotoAdapter appointmentPhotoAdapter;
    /**
     * Paths shown by the photo grid. Index 0 usually holds an empty string as the add-photo slot,
     * so code that maps grid positions to photos must allow for it.
     */
    private ArrayList<String> mImagePaths;
    /**
     * Compressed copies of the real photos, rebuilt whenever the selection changes. These files,
     * not the paths, are what determine uploads.
     */
    private ArrayList<File> fileList;
    /**
     * Levels one to six that the other side may be required to hold. The list is shared with
     * InvitedSecurityCardsActivity through MyApplication and replaced by the list read back on
     * request code 6.
     */
    private List<InvitedSecurityCards> invitedSecurityCardsList;
    private RadishDialog radishDialog;
    private String datetimestr;
    /**
     * usid of the sender's chosen security card, or empty when none is chosen; determine sends it
     * only when it is not empty.
     */
    private String inviter_usid;
    /**
     * Place returned by the map picker. It stays null until one is picked, and while null
     * determine refuses to submit.
     */
    private PoiAddressBean poiAddressBean;
    private String invitee;
    private MySecurityPresenterIml mySecurityPresenterIml;
    /**
     * The sender's security-card groups from the server; null until mySecurityCorrect runs.
     */
    private ArrayList<MySecurity.DataBean.ListBean> mySecurityListBeanList;
    MyApplication myApplication;
    CreateDatingPresenterIml createDatingPresenterIml;
    /**
     * Both come from createDatingViewCorrect. Gender 2 with use_privilege 0 is the only case in
     * which the privilege switch is enabled and in which determine honours it.
     */
    private int gender;
    private int use_privilege;

    @Override
    protected int initLayout() {
        return R.layout.activity_message_launch_appointment;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Required by determine, where it is sent as "invitee".
        invitee = getIntent().getStringExtra("invitee");
        // Three columns, so nine photos fill three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);

        mRecyclerViewAppointmentPhoto.setLayoutManager(manager);
        myApplication = MyApplication.getMyApplication();
        createDatingPresenterIml = new CreateDatingPresenterIml(this, myApplication.getHttpClient(), this);
        // The reply arrives in createDatingViewCorrect and sets up the privilege row.
        createDatingPresenterIml.createDatingView(myApplication.getUserId_2(), myApplication.getToken());

        mySecurityPresenterIml = new MySecurityPresenterIml(this, myApplication.getHttpClient(), this);
        // The reply fills mySecurityListBeanList. Until it arrives, tapping the own-card row only
        // sets the show flag.
        mySecurityPresenterIml.mySecurity(myApplication.getUserId_2(), myApplication.getToken());
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("发起约会");
    }

    @Override
    protected void initData() {

        invitedSecurityCardsList = new ArrayList<>();
        // Six entries for levels 1 to 6, labelled like "3级"; request code 7 later rewrites their
        // is_ok values to match the sender's card.
        for (int i = 1; i < 7; i++) {
            invitedSecurityCardsList.add(new InvitedSecurityCards(false, i + "级", i + "级卡", 1));
        }

        fileList = new ArrayList<>();
        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
        }
        // Puts the empty add slot in front, so the grid first shows only that slot.
        mImagePaths.add(0, "");

        appointmentPhotoAdapter = new AppointmentPhotoAdapter(this, mImagePaths);
        mRecyclerViewAppointmentPhoto.setAdapter(appointmentPhotoAdapter);

    }

    @Override
    protected void initListener() {

        appointmentPhotoAdapter.setOnItemClickListener((view, position) -> {
            // With the add slot present, grid positions are one ahead of the real photos. For
            // example, with ["", a, b], tapping position 2 previews [a, b] at index 1, which is b.
            if ("".equals(mImagePaths.get(0))) {
                ArrayList<String> strings = new ArrayList<>();
                strings.addAll(mImagePaths);
                strings.remove(0);
                PreviewPhotosUtlis.getInstance().previewPhotos(MessageLaunchAppointmentActivity.this, strings, position - 1);
            } else {
                PreviewPhotosUtlis.getInstance().previewPhotos(MessageLaunchAppointmentActivity.this, mImagePaths, position);
            }
        });

        // The counterpart-card row stays visible while either the switch is on or an own card is
        // chosen. Turning the switch off clears the counterpart choice, but hides the row only
        // when no own card is shown.
        mSthDatingPrivilege.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mLlCounterpartSecurityCard.setVisibility(View.VISIBLE);
            } else {
                mTvCounterpartSecurityCard.setText("");
                if (StringUtils.isEmpty(mTvSecurityCards.getText().toString().trim())) {
                    mLlCounterpartSecurityCard.setVisibility(View.GONE);
                }
            }

        });
        new EditTextContainsEmojiUtils().initEditText(mEtDatingContent);
    }

    @OnClick({2131297133, 2131297162, 2131297181, 2131297158, 2131297156, 2131297276, 2131297307, 2131297060})
    public void onViewClicked(View view) {
        // Each case is matched by its R.id constant; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.id_ll_fee_type:
                appointmentFee();
                break;
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_ll_counterpart_security_card:
                counterpartSecurityCard();
                break;
            case R.id.id_btn_determine:
                // Disabled before the checks so repeated taps cannot send twice. Every early
                // return in determine re-enables it through its toast callback, and both create
                // callbacks re-enable it once the request ends.
                mBtnDetermine.setEnabled(false);
                determine();
                break;
            case R.id.id_ll_security_cards:
                securityCards();
                break;
            case R.id.id_tv_address:
                address();
                break;
            case R.id.id_tv_dating_time:
                datingTime();
                break;
            default:
                break;
        }
    }

    /**
     * 选对方安全卡
     */
    private void counterpartSecurityCard() {
        myApplication.setInvitedSecurityCardsList(invitedSecurityCardsList);
        // The list reaches the picker through MyApplication, and the edited list comes back the
        // same way under request code 6.
        UiManager.startActivityForResult(this, InvitedSecurityCardsActivity.class, 6);
    }

    private void address() {
        // The picked place is read back under request code 8.
        UiManager.startActivityForResult(this, GetLocationMapActivity.class, 8);
    }

    /**
     * 选约会时间
     */
    private void datingTime() {
        try {
            Date date = new Date();
            long timeLong = date.getTime();

            // The window runs from four hours ahead (14,400,000 ms) to thirty days ahead
            // (2,592,000,000 ms). The second value exceeds the int range, which is why the 1000L
            // long literal starts each product.
            long time = timeLong + 1000L * 60 * 60 * 4;
            long time2 = timeLong + 1000L * 60 * 60 * 24 * 30;
            String start = DateUtils.convertToString(time, "yyyy-MM-dd HH:mm");
            String end = DateUtils.convertToString(time2, "yyyy-MM-dd HH:mm");
            // The selector reports the chosen time as a string. It is kept raw for the request and
            // also replaces the "约会时间" placeholder, which is the text determine checks to see
            // whether a time was set.
            TimeSelector timeSelector = new TimeSelector(this, result -> {
                // 回调接口，获得选中的时间
                datetimestr = result;
                mTvDatingTime.setText(result);
            }, start, end);
            timeSelector.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in order: title, fee, content, place, then time. It stops at the first one
     * missing, showing a toast whose callback re-enables the button. Fields that pass are added to
     * the map as they go.
     */
    private void determine() {
        HashMap map = new HashMap<>();
        map.put("user_id", myApplication.getUserId_2());
        map.put("token", myApplication.getToken());
        map.put("invitee", invitee);

        String title = mTvAppointmentTitle.getText().toString();
        if (StringUtils.isEmpty(title)) {
            MyToastUtil.showMakeTextShort(this, "请设置约会标题", () -> {
                mBtnDetermine.setEnabled(true);
            });
            return;
        }
        map.put("title", title);

        // Zero means appointmentFee never ran a selection.
        if (feeTypeePosition == 0) {
            MyToastUtil.showMakeTextShort(this, "请设置约会费用方式", () -> {
                mBtnDetermine.setEnabled(true);
            });
            return;
        }
        // For example, choosing the second entry (index 1) stores 2 and sends "2".
        map.put("fee_type", feeTypeePosition + "");

        if (StringUtils.isNotEmpty(inviter_usid)) {
            map.put("inviter_usid", inviter_usid);
        }


        String content = mEtDatingContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            MyToastUtil.showMakeTextShort(this, "请设置约会内容", () -> {
                mBtnDetermine.setEnabled(true);
            });
            return;
        }
        map.put("content", content);

        if (poiAddressBean == null) {
            MyToastUtil.showMakeTextShort(this, "请设置约会地点", () -> {
                mBtnDetermine.setEnabled(true);
            });
            return;
        }
        map.put("address", poiAddressBean.getDetailAddress());
        map.put("lon", String.valueOf(poiAddressBean.getLongitude()));
        map.put("lat", String.valueOf(poiAddressBean.getLatitude()));

        // The label still shows its placeholder, so no time has been picked.
        if ("约会时间".equals(mTvDatingTime.getText().toString())) {
            MyToastUtil.showMakeTextShort(this, "请设置约会时间", () -> {
                mBtnDetermine.setEnabled(true);
            });
            return;
        }
        map.put("dating_time", datetimestr);

        // Using the monthly privilege replaces any own-card usid with an empty string, so the
        // privilege takes the place of the sender's card.
        if (gender == 2) {
            if (use_privilege == 0) {
                if (mSthDatingPrivilege.isChecked()) {
                    map.put("use_privilege", "1");
                    map.put("inviter_usid", "");
                }
            }
        }

        String securityCard = mTvCounterpartSecurityCard.getText().toString();
        if (StringUtils.isNotEmpty(securityCard)) {
            // The label is a comma-joined list such as "2级,4级", which is sent as "2,4".
            map.put("need_security_level", securityCard.replaceAll("级", ""));
        }

        createDatingPresenterIml.messageCreateDating(map, fileList);

        // The wait dialog is dismissed in createDatingCorrect or createDatingError.
        radishDialog = BaseShowDialog.showWaitForDialog(this, "正在发布约会");
    }

    /**
     * 约会费用方式
     */
    private void appointmentFee() {
        List<String> stringList = new ArrayList<>();
        stringList.add("AA制");
        stringList.add("邀请方负责");
        stringList.add("应邀方负责");
        ListBottomDialog listBottomDialog = new ListBottomDialog(MessageLaunchAppointmentActivity.this);
        listBottomDialog.setList(stringList);
        listBottomDialog.setCallback(index -> {
            LogUtils.i(index + "");
            // Stored one above the index so that 0 can mean nothing is chosen; "AA制" at index 0
            // becomes 1.
            feeTypeePosition = index + 1;
            mTvFeeTypee.setText(stringList.get(index));
        });
        listBottomDialog.show();
    }

    /**
     * Set when the own-card row is tapped before the card list has loaded. mySecurityCorrect
     * checks it and opens the picker once the data arrives.
     */
    boolean show = false;

    /**
     * 选我的安全卡
     */
    private void securityCards() {
        // The picker reads the list from MyApplication, so it can only open after
        // mySecurityCorrect has filled it.
        if (mySecurityListBeanList != null) {
            myApplication.setMySecurityListBeanList(mySecurityListBeanList);
            UiManager.startActivityForResult(this, SecurityCardsActivity.class, 7);
        } else {
            show = true;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Map picker: takes the place from the "poiAddressBean" extra and shows its detail
        // address. Exceptions are caught and printed.
        if (8 == requestCode) {
            try {
                if (data != null) {
                    poiAddressBean = (PoiAddressBean) data.getSerializableExtra("poiAddressBean");
                }
                String address = poiAddressBean.getDetailAddress();
                mTvAddress.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            if (data != null) {
                try {
                    ArrayList<String> pathList = data.getStringArrayListExtra("selectItems");
                    // An empty selection leaves the current photos untouched. A non-empty one
                    // replaces both the paths and the compressed files.
                    if (pathList.size() != 0) {
                        mImagePaths.clear();
                        mImagePaths.addAll(pathList);

                        fileList.clear();

                        for (String string : pathList) {
                            fileList.add(new File(BitmapUtil.compressImage(string)));
                        }

                        // A full set of nine gets no add slot, so no further photo can be added
                        // from the grid.
                        if (mImagePaths.size() != 9) {
                            mImagePaths.add(0, "");
                        }
                        appointmentPhotoAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Also runs when the picker returns no data. setHeadPortrait removed the add slot
            // before opening the picker, so this puts it back. It is skipped when the slot is
            // already at index 0 or nine photos are chosen.
            if (mImagePaths.size() != 9 && (mImagePaths.isEmpty() || !"".equals(mImagePaths.get(0)))) {
                mImagePaths.add(0, "");
            }
            appointmentPhotoAdapter.notifyDataSetChanged();
        } else if (requestCode == 7) {
            // The picker writes its choices into the list held by MyApplication and signals with
            // result code 100; other result codes change nothing.
            if (resultCode == 100) {
                try {
                    inviter_usid = "";

                    mySecurityListBeanList = myApplication.getMySecurityListBeanList();

                    int security_level = 0;

                    // Only chosen cards inside chosen groups count, and the last such card wins.
                    // If none is chosen, inviter_usid stays empty and security_level stays 0.
                    for (MySecurity.DataBean.ListBean listBean : mySecurityListBeanList) {
                        if (listBean.getChoice()) {
                            for (MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean : listBean.getUser_security_list()) {
                                if (userSecurityListBean.getChoice()) {
                                    inviter_usid = userSecurityListBean.getUsid();
                                    security_level = userSecurityListBean.getSecurity_level();
                                }
                            }
                        }
                    }

                    // Resets every level to is_ok 1, then overrides this when a card was chosen.
                    for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                        invitedSecurityCards.setIs_ok(1);
                    }

                    if (security_level > 0) {
                        mTvSecurityCards.setText(security_level + "级");

                        mLlCounterpartSecurityCard.setVisibility(View.VISIBLE);

                        // First marks all six levels 2, then walks from level 1 marking each 1
                        // until it reaches the label equal to the sender's level, and returns
                        // there. For level 3, levels 1 to 3 end as 1 and levels 4 to 6 stay 2.
                        for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                            invitedSecurityCards.setIs_ok(2);
                        }
                        for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                            invitedSecurityCards.setIs_ok(1);
                            if (invitedSecurityCards.getCount().equals(security_level + "级")) {
                                return;
                            }
                        }

                    } else {
                        // No own card: clears both labels and hides the counterpart row unless the
                        // privilege switch still needs it.
                        mTvSecurityCards.setText("");
                        mTvCounterpartSecurityCard.setText("");
                        if (!mSthDatingPrivilege.isChecked()) {
                            mLlCounterpartSecurityCard.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == 6 && resultCode == 100) {

            try {
                // Joins the chosen labels with commas. For example, "2级" and "4级" build "2级,4级,",
                // and the trailing comma is then cut to give "2级,4级".
                invitedSecurityCardsList = myApplication.getInvitedSecurityCardsList();
                StringBuilder counterpartSecurityCard = new StringBuilder();
                boolean isCard = false;
                for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                    if (invitedSecurityCards.getChoice()) {
                        counterpartSecurityCard.append(invitedSecurityCards.getCount() + ",");
                        isCard = true;
                    }
                }

                if (isCard) {
                    counterpartSecurityCard = new StringBuilder(counterpartSecurityCard.substring(0, counterpartSecurityCard.length() - 1));
                    mTvCounterpartSecurityCard.setText(counterpartSecurityCard.toString());
                } else {
                    mTvCounterpartSecurityCard.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoBus photoBus) {
        // Type 1 opens the picker to add photos. Type 2 removes the path named by the event and
        // rebuilds the compressed files from what remains, skipping the empty slot.
        int type = photoBus.getType();
        if (type == 1) {
            setHeadPortrait();
        } else if (type == 2) {
            String s = photoBus.getFile();
            mImagePaths.remove(s);

            // The file list is rebuilt from the current paths, so it always mirrors the real
            // photos in mImagePaths after a deletion.
            fileList.clear();

            for (String string : mImagePaths) {
                if (!"".equals(string)) {
                    fileList.add(new File(BitmapUtil.compressImage(string)));
                }
            }
            // Restores the add slot if the removed photo was the one in front of it or the slot
            // was missing.
            if (!"".equals(mImagePaths.get(0))) {
                mImagePaths.add(0, "");
            }
            appointmentPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicturePreviewBus picturePreviewBus) {
        LogUtils.i("picturePreviewBus");
        // Previews only while isFront is true.
        if (isFront) {
            ArrayList<String> imageList = picturePreviewBus.getImageList();
            int position = picturePreviewBus.getPosition();
            PreviewPhotosUtlis.getInstance().previewPhotos(MessageLaunchAppointmentActivity.this, imageList, position);
        }
    }

    private void setHeadPortrait() {

        try {
            // Drops the add slot so the picker receives only real paths. The catch covers an empty
            // list.
            mImagePaths.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nine real photos is the limit; at nine, a toast is shown instead of the picker.
        if (mImagePaths.size() < 9) {
            ImagePicker.getInstance()
                    .setTitle("相册")//设置标题
                    .showCamera(false)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .setMaxCount(9)//设置最大选择图片数目
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .start(this, 2);
        } else {
            MyToastUtil.showMakeTextShort(this, "相册到达上限");
        }
    }


    @Override
    public void createDatingCorrect(Object notes) {
        // Shows the server's message and closes the screen once the toast finishes.
        radishDialog.dismiss();
        mBtnDetermine.setEnabled(true);
        MyToastUtil.showMakeTextShort(this, (String) notes, () -> {
            finish();
        });
    }

    @Override
    public void createDatingError(String notes) {
        radishDialog.dismiss();
        mBtnDetermine.setEnabled(true);
        MyToastUtil.showMakeTextShort(this, notes);
    }

    @Override
    public void createDatingViewCorrect(CreateDatingView createDatingView) {
        // These two values decide both the privilege row shown here and whether determine sends
        // use_privilege.
        gender = createDatingView.getData().getGender();
        use_privilege = createDatingView.getData().getUse_privilege();

        if (gender == 2) {
            mLlDatingPrivilege.setVisibility(View.VISIBLE);

            if (use_privilege == 0) {
                mTvDatingPrivilege.setText("约会特权 (本月特权1次待使用)");
                mSthDatingPrivilege.setEnabled(true);
            } else {
                mTvDatingPrivilege.setText("约会特权 (本月特权已使用)");
                mSthDatingPrivilege.setEnabled(false);
            }
        } else {
            mLlDatingPrivilege.setVisibility(View.GONE);
        }
    }

    @Override
    public void createDatingViewError(String notes) {

    }


    @Override
    public void mySecurityCorrect(MySecurity mySecurity) {

        // Clears the show flag on each group before the list is handed to the picker. If the
        // own-card row was tapped before this reply, the picker opens now.
        mySecurityListBeanList = (ArrayList<MySecurity.DataBean.ListBean>) mySecurity.getData().getList();

        for (MySecurity.DataBean.ListBean listBean : mySecurityListBeanList) {
            listBean.setShow(false);
        }

        if (show) {
            securityCards();
        }
    }

    @Override
    public void mySecurityError(String notes) {
        MyToastUtil.showMakeTextShort(this, notes);
    }

}
