/*
 * Lets the user compose a dating invitation and submits it, with compressed photo files, through
 * CreateDatingPresenterIml. On start two requests run: one fetches gender and monthly privilege
 * use, which decide whether the privilege switch is shown and enabled, and one fetches the user's
 * own security cards. Pickers for time, fee type, place, own card, wanted counterpart levels and
 * photos each write into fields that determine() later reads, validates in a fixed order and packs
 * into a string map. Card lists travel to and from the picker activities through MyApplication
 * rather than intent extras. Photo actions arrive as PhotoBus events on the main thread.
 */
package marriage.uphone.com.marriage.ui.activity.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import marriage.uphone.com.marriage.entitiy.CreateDatingView;
import marriage.uphone.com.marriage.entitiy.InvitedSecurityCards;
import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.entitiy.PoiAddressBean;
import marriage.uphone.com.marriage.imagepicker.ImagePicker;
import marriage.uphone.com.marriage.mvp.presenter.iml.CreateDatingPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.MySecurityPresenterIml;
import marriage.uphone.com.marriage.mvp.view.ICreateDatingView;
import marriage.uphone.com.marriage.mvp.view.IMySecurityView;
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

/**
 * 发起约会
 */
public class LaunchAppointmentActivity extends MyBaseActivity implements ICreateDatingView, IMySecurityView {

    @BindView(R.id.id_recycler_view_appointment_photo)
    RecyclerView mRecyclerViewAppointmentPhoto;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_fee_type)
    TextView mTvFeeTypee;
    @BindView(R.id.id_et_dating_content)
    EditText mEtDatingContent;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_dating_title)
    EditText mTvAppointmentTitle;
    @BindView(R.id.id_tv_dating_time)
    TextView mTvDatingTime;
    @BindView(R.id.id_ll_dating_privilege)
    LinearLayout mLlDatingPrivilege;
    @BindView(R.id.id_tv_dating_privilege)
    TextView mTvDatingPrivilege;
    @BindView(R.id.id_sth_dating_privilege)
    Switch mSthDatingPrivilege;
    @BindView(R.id.id_ll_counterpart_security_card)
    LinearLayout mLlCounterpartSecurityCard;
    @BindView(R.id.id_tv_counterpart_security_card)
    TextView mTvCounterpartSecurityCard;
    @BindView(R.id.id_btn_determine)
    Button mBtnDetermine;
    @BindView(R.id.id_tv_security_cards)
    TextView mTvSecurityCards;

    /**
     * Wait dialog shown while a create request is in flight; both createDating callbacks dismiss
     * it.
     */
    private RadishDialog radishDialog;
    // 对方证件级别
    private List<InvitedSecurityCards> invitedSecurityCardsList;
    /**
     * Sends the page-info request and the final create request; their results arrive in the
     * ICreateDatingView callbacks below.
     */
    CreateDatingPresenterIml createDatingPresenterIml;
    MyApplication myApplication;
    private MySecurityPresenterIml mySecurityPresenterIml;

    /**
     * Photo paths as the adapter shows them; while fewer than nine real images are held, index 0
     * holds an empty-string placeholder entry, so positions here are one ahead of real image
     * positions.
     */
    private ArrayList<String> mImagePaths;
    /**
     * Compressed copies of the real photos, in the same order as the non-placeholder entries of
     * mImagePaths; this is the list that determine() uploads.
     */
    private ArrayList<File> fileList;
    /**
     * 付费类型
     */
    private int feeTypeePosition;

    /**
     * 性别
     */
    private int gender;
    /**
     * 是否使用特权 1：使用了特权 0：未使用特权
     */
    private int use_privilege;
    /**
     * 选中证件的ID
     */
    private String inviter_usid;
    /**
     * 用户的证件信息
     */
    private ArrayList<MySecurity.DataBean.ListBean> mySecurityListBeanList;
    /**
     * 地址信息
     */
    private PoiAddressBean poiAddressBean;


    //-----------------------------------适配器-----------------------------
    private AppointmentPhotoAdapter appointmentPhotoAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_launch_appointment;
    }

    @Override
    protected void initView() {
        try {
            // Three photo cells per row, laid out vertically.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            // 设置垂直
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewAppointmentPhoto.setLayoutManager(manager);
            myApplication = MyApplication.getMyApplication();
            createDatingPresenterIml = new CreateDatingPresenterIml(this, myApplication.getHttpClient(), this);
            // Both requests start here, so their callbacks may arrive before or after the user's
            // first taps; securityCards() covers the case where the card list is not back yet.
            createDatingPresenterIml.createDatingView(myApplication.getUserId_2(), myApplication.getToken());
            mySecurityPresenterIml = new MySecurityPresenterIml(this, myApplication.getHttpClient(), this);
            mySecurityPresenterIml.mySecurity(myApplication.getUserId_2(), myApplication.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("发起约会");
    }

    @Override
    protected void initData() {
        try {
            // Six counterpart levels, 1级 to 6级, all starting unchosen with state 1; the
            // counterpart picker edits this same list through MyApplication.
            invitedSecurityCardsList = new ArrayList<>();
            for (int i = 1; i < 7; i++) {
                invitedSecurityCardsList.add(new InvitedSecurityCards(false, i + "级", i + "级卡", 1));
            }

            fileList = new ArrayList<>();
            if (mImagePaths == null) {
                mImagePaths = new ArrayList<>();
            }
            // Placeholder goes to index 0 before the adapter sees the list; initListener,
            // onActivityResult and onEvent all assume this layout, and initListener needs the
            // adapter created here.
            mImagePaths.add(0, "");
            appointmentPhotoAdapter = new AppointmentPhotoAdapter(this, mImagePaths);
            mRecyclerViewAppointmentPhoto.setAdapter(appointmentPhotoAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

        //---------------查看大图------------------
        appointmentPhotoAdapter.setOnItemClickListener((v, p) -> {
            // 先判断之前是不是有首位包含""
            if ("".equals(mImagePaths.get(0))) {
                // 别在原来数据修改，因为它会传递给适配器，进而改变
                ArrayList<String> list = new ArrayList<>();
                // 先拷贝一份
                list.addAll(mImagePaths);
                // 去掉首位的占位，索引需要减一
                list.remove(0);
                // Example: paths ["", a, b] and a tap at p = 2 preview the copy [a, b] at index 1,
                // which is b.
                PreviewPhotosUtlis.getInstance().previewPhotos(this, list, p - 1);
            } else {
                // 不包含占位就直接预览
                PreviewPhotosUtlis.getInstance().previewPhotos(this, mImagePaths, p);
            }
        });

        // The counterpart-level row stays visible while either the switch is on or an own card
        // level is shown; turning the switch off also clears any chosen counterpart levels, so
        // determine() then sends no need_security_level.
        mSthDatingPrivilege.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mLlCounterpartSecurityCard.setVisibility(View.VISIBLE);
            } else {
                mTvCounterpartSecurityCard.setText("");
                if (StringUtils.isEmpty(mTvSecurityCards.getText().toString().trim())) {
                    mLlCounterpartSecurityCard.setVisibility(View.GONE);
                }
            }
        });
        // Applies the emoji handling of EditTextContainsEmojiUtils to the content field.
        EditTextContainsEmojiUtils editTextContainsEmojiUtils = new EditTextContainsEmojiUtils();
        editTextContainsEmojiUtils.initEditText(mEtDatingContent);
    }

    @OnClick({R.id.id_tv_dating_time, R.id.id_ll_fee_type, R.id.id_tv_address, R.id.id_btn_determine,
            R.id.id_ll_security_cards, R.id.id_iv_return, R.id.id_ll_counterpart_security_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_dating_time:
                datingTime();
                break;
            case R.id.id_ll_fee_type:
                // 约会费用类型
                appointmentFee();
                break;
            case R.id.id_tv_address:
                address();
                break;
            case R.id.id_btn_determine:
                // The button is disabled before validation; every early return in determine()
                // re-enables it from its toast callback, and the create callbacks re-enable it
                // once the request ends.
                mBtnDetermine.setEnabled(false);
                determine();
                break;
            case R.id.id_ll_security_cards:
                // 选证件
                securityCards();
                break;
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_ll_counterpart_security_card:
                // 对方证件
                counterpartSecurityCard();
                break;
            default:
                break;
        }
    }


    /**
     * 对方证件
     */
    private void counterpartSecurityCard() {
        // The picker reads and edits this list through MyApplication; its result is read back
        // under request code 6.
        myApplication.setInvitedSecurityCardsList(invitedSecurityCardsList);
        UiManager.startActivityForResult(this, InvitedSecurityCardsActivity.class, 6);
    }

    /**
     * 地点
     */
    private void address() {
        // The result comes back under request code 8 with a PoiAddressBean extra.
        UiManager.startActivityForResult(this, GetLocationMapActivity.class, 8);
    }

    /**
     * 约会时间
     */
    private void datingTime() {
        try {
            // Offsets are in milliseconds: 4 h is 14,400,000 and 30 days is 2,592,000,000, which
            // is above the int maximum of 2,147,483,647, so the 30L keeps that product in long
            // arithmetic.
            Date date = new Date();
            // 四个小时
            long startMillis = date.getTime() + 4 * 60 * 60 * 1000;
            // 一个月
            long endMillis = date.getTime() + 30L * 24 * 60 * 60 * 1000;
            // The chosen string is kept in datetimestr for submission and also shown in the label,
            // whose text determine() uses to detect an unset time.
            new TimeSelector(this, datetimestr -> {
                this.datetimestr = datetimestr;
                mTvDatingTime.setText(datetimestr);
            }, DateUtils.convertToString(startMillis, "yyyy-MM-dd HH:mm"),
                    DateUtils.convertToString(endMillis, "yyyy-MM-dd HH:mm"))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picked date-time in yyyy-MM-dd HH:mm form; sent as dating_time.
     */
    private String datetimestr;

    /**
     * 确定
     */
    private void determine() {
        try {

            // Checks run in the order title, fee type, content, place, time; the first missing one
            // shows its toast and stops, so only one prompt appears per tap.
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", myApplication.getUserId_2());
            map.put("token", myApplication.getToken());
            String title = mTvAppointmentTitle.getText().toString();
            if (StringUtils.isEmpty(title)) {
                MyToastUtil.showMakeTextShort(this, "请设置约会标题", () -> {
                    mBtnDetermine.setEnabled(true);
                });
                return;
            } else {
                map.put("title", title);
            }
            // 0 means no fee type has been picked yet; appointmentFee() stores 1 to 3.
            if (feeTypeePosition == 0) {
                MyToastUtil.showMakeTextShort(this, "请设置约会费用方式", () -> {
                    mBtnDetermine.setEnabled(true);
                });
                return;
            } else {
                map.put("fee_type", feeTypeePosition + "");

            }
            // Own chosen card id, sent only when a card was picked; the privilege branch below may
            // overwrite it.
            if (StringUtils.isNotEmpty(inviter_usid)) {
                map.put("inviter_usid", inviter_usid);
            }
            // 约会内容
            String datingContent = mEtDatingContent.getText().toString();
            if (StringUtils.isEmpty(datingContent)) {
                MyToastUtil.showMakeTextShort(this, "请设置约会内容", () -> {
                    mBtnDetermine.setEnabled(true);
                });
                return;
            } else {
                map.put("content", datingContent);

            }
            if (poiAddressBean == null) {
                MyToastUtil.showMakeTextShort(this, "请设置约会地点", () -> {
                    mBtnDetermine.setEnabled(true);
                });
                return;
            } else {
                map.put("address", poiAddressBean.getDetailAddress());
                // 经度
                map.put("lon", String.valueOf(poiAddressBean.getLongitude()));
                // 纬度
                map.put("lat", String.valueOf(poiAddressBean.getLatitude()));
            }
            // A time counts as unset while the label still reads 约会时间.
            if ("约会时间".equals(mTvDatingTime.getText().toString())) {
                MyToastUtil.showMakeTextShort(this, "请设置约会时间", () -> {
                    mBtnDetermine.setEnabled(true);
                });
                return;
            } else {
                map.put("dating_time", datetimestr);
            }

            // Only a gender-2 user whose monthly privilege is still unused and who turned the
            // switch on sends use_privilege=1; in that case inviter_usid is sent empty, replacing
            // any card chosen above.
            if (gender == 2 && use_privilege == 0 && mSthDatingPrivilege.isChecked()) {
                map.put("use_privilege", "1");
                map.put("inviter_usid", "");
            }

            // 对方的证件级别
            String inviterSecurityCard = mTvCounterpartSecurityCard.getText().toString();
            if (StringUtils.isNotEmpty(inviterSecurityCard)) {
                // Strips the level suffix, e.g. "3级,5级" becomes "3,5".
                map.put("need_security_level", inviterSecurityCard.replaceAll("级", ""));

            }
            // Fields and files go out in one call; the wait dialog opens right after it.
            createDatingPresenterIml.homePageCreateDating(map, fileList);
            radishDialog = BaseShowDialog.showWaitForDialog(this, "正在发布约会");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 約会费
     */
    private void appointmentFee() {
        try {
            List<String> list = new ArrayList<>();
            list.add("AA制");
            list.add("邀请方负责");
            list.add("应邀方负责");

            ListBottomDialog dialog = new ListBottomDialog(this);
            dialog.setList(list);
            dialog.setCallback(p -> {
                LogUtils.i(p + "");
                // 付费类型: 1、AA制 2、邀请方负责 3、应邀方负责
                feeTypeePosition = p + 1;
                mTvFeeTypee.setText(list.get(p));
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 证件
     */
    private void securityCards() {
        // When the card list has not arrived yet, the tap is remembered in show and
        // mySecurityCorrect() opens the picker once it does.
        if (mySecurityListBeanList != null) {
            // The picker edits this list through MyApplication and returns resultCode 100 under
            // request code 7.
            myApplication.setMySecurityListBeanList(mySecurityListBeanList);
            UiManager.startActivityForResult(this, SecurityCardsActivity.class, 7);
        } else {
            show = true;
        }
    }

    // 网络数据还没有加载回来
    boolean show = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果是8就执行
        if (8 == requestCode) {
            try {
                if (data != null) {
                    // The picked place replaces the previous one and is shown by its detail
                    // address.
                    poiAddressBean = (PoiAddressBean) data.getSerializableExtra("poiAddressBean");
                }
                String detailAddress = poiAddressBean.getDetailAddress();
                mTvAddress.setText(detailAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            // 选择图片返回
            if (data != null) {
                try {
                    ArrayList<String> imageList = data.getStringArrayListExtra("selectItems");
                    // A non-empty selection replaces all earlier photos; each path is compressed
                    // into fileList and the placeholder goes back to index 0 unless nine images
                    // are held. With five picks the list becomes ["", p1..p5] and fileList holds
                    // five files.
                    if (imageList.size() != 0) {
                        mImagePaths.clear();
                        mImagePaths.addAll(imageList);
                        fileList.clear();
                        for (String str : imageList) {
                            LogUtils.i(str);
                            File fileImage = new File(BitmapUtil.compressImage(str));
                            fileList.add(fileImage);
                        }
                        if (mImagePaths.size() != 9) {
                            mImagePaths.add(0, "");
                        }
                        appointmentPhotoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Without a new selection, the placeholder removed before opening the picker comes back.
            if (mImagePaths.size() != 9 && !mImagePaths.contains("")) {
                mImagePaths.add(0, "");
                appointmentPhotoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 7) {
            // 证件
            if (resultCode == 100) {
                try {
                    // Cleared first so that, when no card is chosen in the picker, no earlier id
                    // stays; the last chosen card across all chosen groups sets both the id and
                    // level.
                    inviter_usid = "";
                    mySecurityListBeanList = myApplication.getMySecurityListBeanList();
                    int level = 0;
                    for (MySecurity.DataBean.ListBean listBean : mySecurityListBeanList) {
                        if (listBean.getChoice()) {
                            List<MySecurity.DataBean.ListBean.UserSecurityListBean> user_security_list = listBean.getUser_security_list();
                            for (MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean : user_security_list) {
                                if (userSecurityListBean.getChoice()) {
                                    inviter_usid = userSecurityListBean.getUsid();
                                    level = userSecurityListBean.getSecurity_level();
                                }
                            }
                        }
                    }
                    // 循环修改回复正常状态
                    for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                        invitedSecurityCards.setIs_ok(1);
                    }
                    if (level > 0) {
                        mTvSecurityCards.setText(level + "级");
                        // 显示对方证件
                        mLlCounterpartSecurityCard.setVisibility(View.VISIBLE);
                        for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                            // Example with own level 3: all six entries get 2, then the next loop
                            // sets 1级, 2级 and 3级 back to 1 and stops at 3级, leaving 4级 to 6级 at 2.
                            invitedSecurityCards.setIs_ok(2);
                        }
                        // 不高于自己级别的证件恢复正常状态
                        for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                            invitedSecurityCards.setIs_ok(1);
                            if (invitedSecurityCards.getCount().equals(level + "级")) {
                                break;
                            }
                        }
                    } else {
                        // 已经不需要证件
                        mTvSecurityCards.setText("");
                        // The row stays while the privilege switch is on, matching the switch
                        // listener.
                        if (!mSthDatingPrivilege.isChecked()) {
                            mLlCounterpartSecurityCard.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 6) {
            // 对方证件
            if (resultCode == 100) {
                try {
                    // Reads the list back from MyApplication, then joins the getCount() text of
                    // each chosen entry with commas.
                    invitedSecurityCardsList = myApplication.getInvitedSecurityCardsList();
                    StringBuilder certificate = new StringBuilder();
                    boolean temp = false;
                    for (InvitedSecurityCards invitedSecurityCards : invitedSecurityCardsList) {
                        if (invitedSecurityCards.getChoice()) {
                            temp = true;
                            certificate.append(invitedSecurityCards.getCount()).append(",");
                        }
                    }
                    if (temp) {
                        // 去掉字符串后置的，
                        StringBuilder stringBuilder = new StringBuilder(certificate.substring(0, certificate.length() - 1));
                        mTvCounterpartSecurityCard.setText(stringBuilder.toString());
                    } else {
                        mTvCounterpartSecurityCard.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void createDatingCorrect(Object object) {
        // Dismisses the wait dialog and re-enables the button; the server message is shown and the
        // activity finishes from the toast callback.
        radishDialog.dismiss();
        mBtnDetermine.setEnabled(true);
        MyToastUtil.showMakeTextShort(this, (String) object, this::finish);
    }

    @Override
    public void createDatingError(String paramString) {
        // On failure the form stays as filled, so the user can tap again.
        radishDialog.dismiss();
        mBtnDetermine.setEnabled(true);
        MyToastUtil.showMakeTextShort(this, paramString);
    }

    @Override
    public void createDatingViewCorrect(CreateDatingView createDatingView) {
        // gender and use_privilege are also read by determine(); until this response arrives both
        // stay 0, so the privilege branch there cannot apply.
        gender = createDatingView.getData().getGender();
        use_privilege = createDatingView.getData().getUse_privilege();
        if (gender == 2) {
            mLlDatingPrivilege.setVisibility(View.VISIBLE);
            // 0 means this month's privilege is unused; otherwise the switch is shown but
            // disabled.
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
    public void createDatingViewError(String paramString) {
        MyToastUtil.showMakeTextShort(this, paramString);
    }

    /**
     * 启动相册
     */
    private void setHeadPortrait() {
        // 由于进入相册需要有空位，所以需要除去特殊位置
        try {
            // Takes out the placeholder so the picker receives only real paths as its earlier
            // selection; onActivityResult under code 2 puts it back.
            mImagePaths.remove("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At nine images the picker is not opened and only a limit toast shows.
        if (mImagePaths.size() < 9) {
            ImagePicker.getInstance()
                    .setTitle("相册")//设置标题
                    .showCamera(false)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .setMaxCount(9)//设置最大选择图片数目
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setImagePaths(mImagePaths)//保存上一次选择图片的状态
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .start(this, 2);
        } else {
            MyToastUtil.showMakeTextShort(this, "相册到达上限");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoBus photoBus) {
        // Type 1 opens the photo picker; type 2 removes one photo by its path.
        int type = photoBus.getType();
        switch (type) {
            case 1:
                // 打开相册
                setHeadPortrait();
                break;
            case 2:
                // 根据图片路径删除图片移除适配器
                String file = photoBus.getFile();
                // Removing by value drops the first equal path.
                mImagePaths.remove(file);
                // 由于删除图片后，实际集合位置已经改变，所以数据需要重置
                fileList.clear();
                // fileList is rebuilt here from compressed copies of the real entries of
                // mImagePaths.
                try {
                    for (String imagePath : mImagePaths) {
                        if (!"".equals(imagePath)) {
                            fileList.add(new File(BitmapUtil.compressImage(imagePath)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 第一个是否包含空串，包含就不加，不包含加一个
                if (!"".equals(mImagePaths.get(0))) {
                    mImagePaths.add(0, "");
                }
                appointmentPhotoAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void mySecurityCorrect(MySecurity mySecurity) {
        // The cast needs getList() to return an ArrayList instance; any other List type throws
        // ClassCastException here.
        mySecurityListBeanList = (ArrayList<MySecurity.DataBean.ListBean>) mySecurity.getData().getList();
        // 默认全部不显示
        for (MySecurity.DataBean.ListBean listBean : mySecurityListBeanList) {
            // Every group starts hidden before the card picker shows them.
            listBean.setShow(false);
        }
        // 说明点击了，又没数据
        if (show) {
            securityCards();
        }
    }

    @Override
    public void mySecurityError(String paramString) {
        MyToastUtil.showMakeTextShort(this, paramString);
    }

    @Override
    protected boolean registerEventBus() {
        // Registration is what lets onEvent receive PhotoBus events.
        return true;
    }

}
