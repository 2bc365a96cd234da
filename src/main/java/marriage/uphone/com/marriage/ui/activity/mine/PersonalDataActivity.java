/*
 * Shows and edits the signed-in user's profile: nickname, gender, birthday, height, education,
 * occupation, region and hobby tags. initView asks the presenter for the current profile, and
 * userInfoCorrect fills the views and the fields that saving later reads. The same call posts
 * MSG_LOAD_DATA, so a background thread parses region.json into three parallel lists for the
 * province/city/district picker. Each row click opens a picker or dialog that writes both the
 * visible text and a backing field. btnPreservation sends only the non-empty values to
 * editUserInfo, and the activity finishes when the reply's status is 1.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.Address;
import marriage.uphone.com.marriage.entitiy.NoteSelected;
import marriage.uphone.com.marriage.entitiy.UserInfo;
import marriage.uphone.com.marriage.mvp.presenter.iml.UserInfoPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IUserInfoView;
import marriage.uphone.com.marriage.utils.DateUtils;
import marriage.uphone.com.marriage.utils.GetJsonDataUtil;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.FlowLayout;
import marriage.uphone.com.marriage.widget.dialog.GenderDialog;
import marriage.uphone.com.marriage.widget.dialog.ListBottomDialog;
import marriage.uphone.com.marriage.widget.dialog.PickerViewDialog;
import marriage.uphone.com.marriage.widget.dialog.ScrollPickerDialog;

import org.json.JSONArray;

/**
 * 个人资料
 */
public class PersonalDataActivity extends MyBaseActivity implements IUserInfoView {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_et_user_name)
    EditText mEtUserName;
    @BindView(R.id.id_tv_gender)
    TextView mTvGender;
    @BindView(R.id.id_tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.id_tv_height)
    TextView mTvHeight;
    @BindView(R.id.id_tv_choose_diploma)
    TextView mTvEduca;
    @BindView(R.id.id_tv_work)
    TextView mTvWork;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_flow_layout)
    FlowLayout mFlowLayout;

    /**
     * Read in initView and again in btnPreservation for the user id, token and HTTP client, so
     * saving depends on initView having run.
     */
    MyApplication myApplication;
    UserInfoPresenterIml userInfoPresenterIml;

    /**
     * Education labels, built in userInfoCorrect. The server value is the list position plus one,
     * so this list must exist before the education dialog opens.
     */
    private ArrayList<String> educaList;
    /**
     * Hobby tags from the server, shown in mFlowLayout. Their is_select flags are read back when
     * saving.
     */
    private List<NoteSelected> noteSelectedList;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The single region-parsing thread. Once it is set, later MSG_LOAD_DATA messages start no new
     * one.
     */
    private Thread thread;

    /**
     * Three parallel picker levels: options2Items.get(p).get(c) is city c of province p, and
     * options3Items.get(p).get(c).get(d) is district d. Until parsing finishes they stay empty.
     */
    private List<Address> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Region codes are sent only when above zero, so 0 means not chosen.
     */
    private int prov_code;
    private int city_code;
    private int district_code;

    private String province;
    private String city;
    private String district;


    /**
     * Set only by the height picker, for example "170cm". A height loaded from the server is not
     * sent back unless the user picks again.
     */
    private String heightStr;

    private String work_id;
    private String work;

    private List<String> heightist;
    /**
     * gender: 1 shows male text and anything else shows female. gender_edit: 1 allows changing
     * gender, any other value blocks it.
     */
    private int gender, gender_edit;


    /**
     * Runs on the background thread. It flattens the parsed Address tree into city and district
     * name lists, keeping the same order so that picker indexes line up with options1Items.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "region.json");
        ArrayList<Address> jsonBean = parseData(JsonData);
        ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity_list().get(c).getCity();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int d = 0; d < jsonBean.get(i).getCity_list().get(c).getDistrict_list().size(); d++) {//遍历该城市的所有地区
                    String AreaName = jsonBean.get(i).getCity_list().get(c).getDistrict_list().get(d).getDistrict();
                    City_AreaList.add(AreaName);//添加该区
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cityItems.add(CityList);
            areaItems.add(Province_AreaList);
        }
        // The lists are swapped in through the handler so the picker fields are only replaced on
        // the handler's thread. The post is queued before the success message, so it runs first.
        mHandler.post(() -> {
            options1Items = jsonBean;
            options2Items = cityItems;
            options3Items = areaItems;
        });
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each JSON array element to an Address with Gson. On any error it sends
     * MSG_LOAD_FAILED and returns the entries parsed so far, possibly none.
     */
    public ArrayList<Address> parseData(String result) {
        ArrayList<Address> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                Address entity = gson.fromJson(data.optJSONObject(i).toString(), Address.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Bound to the looper of the thread that builds the activity. MSG_LOAD_SUCCESS and
     * MSG_LOAD_FAILED are received but take no action.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(() -> initJsonData());
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {

        try {
            myApplication = MyApplication.getMyApplication();

            // The profile request and the region loading run independently, so the address picker
            // can open before the region lists are filled.
            userInfoPresenterIml = new UserInfoPresenterIml(this, myApplication.getHttpClient(), this);
            userInfoPresenterIml.userInfo(myApplication.getUserId_2(), myApplication.getToken());
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Height choices run from 100cm to 249cm, 150 entries, in the same "NNNcm" form that the
        // height view shows.
        heightist = new ArrayList<>();
        for (int i = 100; i < 250; i++) {
            heightist.add(i + "cm");
        }
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("个人资料");
    }
    @Override
    protected void initListener() {
    }
    @Override
    protected void initBundle() {
    }


    @OnClick({R.id.id_ll_work, R.id.id_ll_address,
            R.id.id_ll_gender,
            R.id.id_ll_height,
            R.id.id_ll_choose_diploma,
            R.id.id_ll_birthday,

            R.id.id_iv_return,
            R.id.id_btn_preservation
    })
    public void onViewClicked(View view) {
        // Each case opens one editor. Only the save button sends anything to the server, and edits
        // live in fields until then.
        switch (view.getId()) {
            case R.id.id_ll_gender://选择性别
                gender();
                break;
            case R.id.id_ll_birthday:
                birthday();
                break;
            case R.id.id_ll_height://选择身高
                height();
                break;
            case R.id.id_ll_choose_diploma:
                chooseDiploma();
                break;
            case R.id.id_ll_work://选择工作
                occupation();
                break;
            case R.id.id_ll_address:
                address();
                break;
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_preservation:
                btnPreservation();
                break;
        }
    }

    private void gender() {
        // Gender can be changed only while the server reports gender_edit as 1. Otherwise a toast
        // says it has already been changed.
        if (gender_edit == 1) {
            GenderDialog genderDialog = new GenderDialog(this);
            genderDialog.setGender(gender);
            // The parameter shadows the field, so this.gender is needed to keep the choice for
            // saving.
            genderDialog.setCallback((int gender) -> {
                this.gender = gender;
                mTvGender.setText(gender == 1 ? "男" : "女");
            });
            genderDialog.show();
        } else {
            MyToastUtil.showMakeTextShort(this, "已经修改性别");
        }
    }

    private void birthday() {
        Calendar startDate = Calendar.getInstance();
        // The picker starts at the shown birthday when one exists, parsed as yyyy-MM-dd, and
        // otherwise at today.
        if (StringUtils.isNotEmpty(mTvBirthday.getText().toString())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(mTvBirthday.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startDate.setTime(date);
        }
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so this sets the other bound to month index 1 of 1900.
        endDate.set(1900, 1, 1);
        PickerViewDialog.getInstance().showBirthdayPickerView(this, startDate, endDate, (Date date, View v) -> {
            String time = DateUtils.convertToString(date.getTime(), "yyyy-MM-dd");
            mTvBirthday.setText(time);
        });
    }

    private void height() {
        ScrollPickerDialog scrollPickerDialog = new ScrollPickerDialog(this);
        scrollPickerDialog.setCallback((String height) -> {
            heightStr = height;
            mTvHeight.setText(height);
        });
        scrollPickerDialog.setStringList(heightist);
        // Preselects the row whose text matches the shown height, for example "170cm" gives index
        // 70. If nothing matches, indexOf returns -1.
        scrollPickerDialog.setSelected(heightist.indexOf(mTvHeight.getText().toString()));
        scrollPickerDialog.show();
    }

    /**
     * -1 means no education was picked in this session. Saving sends the index plus one, so
     * picking "本科" at index 3 sends "4".
     */
    int chooseDiplomaPosition = -1;

    private void chooseDiploma() {
        ListBottomDialog chooseDiplomaDialog = new ListBottomDialog(this);
        chooseDiplomaDialog.setList(educaList);
        chooseDiplomaDialog.setCallback((int index) -> {
            chooseDiplomaPosition = index;
            mTvEduca.setText(educaList.get(chooseDiplomaPosition));
        });
        chooseDiplomaDialog.show();
    }

    private void occupation() {
        // The request code 0x0010 must match the check in onActivityResult, which reads the chosen
        // work_id and work name.
        UiManager.startActivityForResult(this, WorkListActivity.class, 0x0010);
    }

    private void address() {
        //弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (int options1, int options2, int options3, View v) -> {
            //返回的分别是三个级别的选中位置
            Address address = options1Items.get(options1);
            prov_code = address.getProv_code();
            province = address.getProvince();

            Address.CityListBean cityListBean = address.getCity_list().get(options2);
            city = cityListBean.getCity();
            city_code = cityListBean.getCity_code();

            Address.CityListBean.DistrictListBean districtListBean = cityListBean.getDistrict_list().get(options3);
            district = districtListBean.getDistrict();
            district_code = districtListBean.getDistrict_code();

            mTvAddress.setText(province + city + district);
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20).build();
        // The picker opens on the region already chosen. Each index is found by indexOf with a new
        // bean carrying only the name, so matching relies on those beans' equals. Any failed
        // lookup is caught and logged, and the picker still opens.
        int options1 = 0;//省份
        int options2 = 0;//城市
        int options3 = 0;//地区
        if (StringUtils.isNotEmpty(province)) {
            try {
                options1 = options1Items.indexOf(new Address(province));
                if (StringUtils.isNotEmpty(city)) {
                    try {
                        LogUtils.i("options1=" + options1 + options1Items.get(options1).getCity_list().toString());
                        options2 = options1Items.get(options1).getCity_list().indexOf(new Address.CityListBean(city));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (StringUtils.isNotEmpty(district)) {
                        try {
                            options3 = options1Items.get(options1).getCity_list().get(options2).getDistrict_list().indexOf(new Address.CityListBean.DistrictListBean(district));
                            LogUtils.i("options1=" + options1 + "options2=" + options2 + options1Items.get(options1).getCity_list().get(options2).getDistrict_list().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.setSelectOptions(options1, options2, options3);
        pvOptions.show();
    }

    private void btnPreservation() {
        // Joins the ids of selected hobbies with a trailing comma, for example ids 3 and 7 give
        // "3,7,". When none are selected, an empty hobby_ids is still sent.
        StringBuilder hobby = new StringBuilder();
        if (noteSelectedList != null) {
            for (NoteSelected noteSelected : noteSelectedList) {
                if (noteSelected.getIs_select() == 1) {
                    hobby.append(noteSelected.getHobby_id()).append(",");
                }
            }
        }
        HashMap<String, String> parameter = new HashMap<>();

        parameter.put("user_id", myApplication.getUserId_2());
        parameter.put("token", myApplication.getToken());
        if (!StringUtils.isEmpty(mEtUserName.getText().toString())) {
            parameter.put("nickname", mEtUserName.getText().toString());
        }
        if (StringUtils.isNotEmpty(heightStr)) {
            // Strips the unit before sending, so "170cm" becomes "170". This also overwrites the
            // field.
            heightStr = heightStr.replace("cm", "");
            parameter.put("height", heightStr);
        }
        // Gender is always sent, even if unchanged, using the value loaded from the server or
        // picked.
        parameter.put("gender", String.valueOf(gender));
        if (!StringUtils.isEmpty(mTvBirthday.getText().toString())) {
            parameter.put("birthday", mTvBirthday.getText().toString());
        }
        if (chooseDiplomaPosition > -1) {
            parameter.put("educa", chooseDiplomaPosition + 1 + "");
        }
        if (!StringUtils.isEmpty(work_id)) {
            parameter.put("work_id", work_id);
        }
        if (prov_code > 0) {
            parameter.put("prov_code", String.valueOf(prov_code));
        }
        if (!StringUtils.isEmpty(province)) {
            parameter.put("province", province);
        }

        if (city_code > 0) {
            parameter.put("city_code", String.valueOf(city_code));
        }
        if (!StringUtils.isEmpty(city)) {
            parameter.put("city", city);
        }

        if (district_code > 0) {
            parameter.put("district_code", String.valueOf(district_code));
        }
        if (!StringUtils.isEmpty(district)) {
            parameter.put("district", district);
        }
        if (!StringUtils.isEmpty(hobby.toString())) {
            parameter.put("hobby_ids", hobby.toString());
        } else {
            parameter.put("hobby_ids", "");
        }

        userInfoPresenterIml.editUserInfo(parameter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while reading the result extras is caught and logged, and the previous
        // work values stay.
        if (0x0010 == requestCode) {
            try {
                String work_id = data.getStringExtra("work_id");
                String work = data.getStringExtra("work");
                mTvWork.setText(work);
                this.work_id = work_id;
                this.work = work;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void userInfoCorrect(UserInfo userInfo) {
        // The list is rebuilt on each profile load. Its order fixes the mapping to the server's
        // educa number, 1 through 7.
        educaList = new ArrayList<>();
        educaList.add("初中");
        educaList.add("高中");
        educaList.add("专科");
        educaList.add("本科");
        educaList.add("研究生");
        educaList.add("博士生");
        educaList.add("其他");

        UserInfo.DataBean dataBean = userInfo.getData();
        String nickname = dataBean.getNickname();
        if (!"".equals(nickname)) {
            mEtUserName.setText(nickname);
        }
        gender = dataBean.getGender();
        mTvGender.setText(gender == 1 ? "男" : "女");
        String birthday = dataBean.getBirthday();
        if (!"".equals(birthday)) {
            mTvBirthday.setText(birthday);
        }
        LogUtils.i(birthday);
        int height = dataBean.getHeight();
        // Heights of 100 or less are treated as unset and not shown.
        if (height > 100) {
            mTvHeight.setText(height + "cm");
        }
        if (dataBean.getEduca() > 0) {
            // Converts the server's one-based educa number to a list position, so 4 shows index 3.
            mTvEduca.setText(educaList.get(dataBean.getEduca() - 1));
        }
        work = dataBean.getWork();
        if (!"".equals(work)) {
            mTvWork.setText(work);
        }
        // These are loaded into fields so that saving without touching the address sends the
        // existing region back unchanged.
        prov_code = dataBean.getProv_code();
        gender_edit = dataBean.getGender_edit();
        city_code = dataBean.getCity_code();
        district_code = dataBean.getDistrict_code();
        province = dataBean.getProvince();
        city = dataBean.getCity();
        district = dataBean.getDistrict();
        StringBuilder builder = new StringBuilder();
        // Empty region parts are stored as "", so the address picker's isNotEmpty checks skip
        // them. The address view shows only the non-empty parts joined.
        if (!StringUtils.isEmpty(province)) {
            builder.append(province);
        } else {
            province = "";
        }
        if (!StringUtils.isEmpty(city)) {
            builder.append(city);
        } else {
            city = "";
        }
        if (!StringUtils.isEmpty(district)) {
            builder.append(district);
        } else {
            district = "";
        }
        if (StringUtils.isNotEmpty(builder.toString())) {
            mTvAddress.setText(builder.toString());
        }

        // Keeps the same list instance that the flow layout shows, so btnPreservation reads the
        // selection flags the layout holds.
        noteSelectedList = userInfo.getData().getHobbys();
        mFlowLayout.setLables(noteSelectedList, true, true);

    }

    @Override
    public void userInfoError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
    }

    @Override
    public void editUserInfoCorrect(UserInfo userInfo) {
        // The server message is always shown. The screen closes only after the toast, and only
        // when the reply status is 1.
        MyToastUtil.showMakeTextShort(this, userInfo.getMsg(), () -> {
            if (userInfo.getStatus() == 1) {
                finish();
            }
        });
    }

    @Override
    public void editUserInfoError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
    }
}
