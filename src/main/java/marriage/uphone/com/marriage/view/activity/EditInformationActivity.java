/*
 * Shows the user's profile (nickname, sex, age derived from the birthday, and self-introduction)
 * and lets each item be changed through a bottom-sheet dialog. Start-up values come from
 * UserDataUtils and SharedPreferenceUtil. Each dialog fills a pending field (newName, newSex,
 * newBirth or newIntroduce), and its commit button sends an EditInformationRequest through the
 * presenter, tagged with a request id. When the presenter calls loadDataSucceed, that id picks
 * which pending value is copied into the live field and persisted, and then the labels are
 * redrawn. After a successful change, sex and age are locked by storing flag 1 in preferences. A
 * "next" flow opens the agreement screen and closes this screen when that screen returns
 * RESULT_OK.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.EditInformationBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.event.BossInformEvent;
import marriage.uphone.com.marriage.presenter.EditInformationPresenter;
import marriage.uphone.com.marriage.request.EditInformationRequest;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IEditInformationView;
import marriage.uphone.com.marriage.widget.CustomTitleView;
import marriage.uphone.com.marriage.widget.wheel.MyDatePicker;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 编辑资料页面
 */
public class EditInformationActivity extends BaseActivity implements
		View.OnClickListener, IEditInformationView {

	/**
	 * Intent extra key; when true, the next button shows and both upload entries are hidden.
	 */
	public static final String IS_HAVE_NEXT = "IS_HAVE_NEXT";
	/**
	 * Intent extra key for the diamond balance; a value of 1000 or more stops the next step.
	 */
	public static final String DIAMOND_BALANCE = "DIAMOND_BALANCE";
	private TextView editNicknameText;
	private TextView editSexText;
	private TextView editAgeText;
	private View editNicknameView;
	private View editSexView;
	private View editAgeView;
	private TextView editIntroduceText;
	private Button editIntroduceNext;
	private View edit_up_video_view;
	private View edit_up_photo_view;

	/**
	 * The presenter is given this activity as its view, so results return through loadDataSucceed,
	 * loadDataError and loadCompleted with the id passed to editData.
	 */
	private EditInformationPresenter editInformationPresenter = new EditInformationPresenter(
			this);
	private boolean isHaveNext = false;
	private int diamondBalance = 0;

	// 生日 YYYY-MM-dd
	private String birth = "";
	/**
	 * Birthday chosen in the picker but not yet confirmed; it is copied into birth only on a
	 * successful REQUEST_EDIT_BIRTH.
	 */
	private String newBirth = "";
	// 昵称
	private String name = "";
	/**
	 * A value of 1 shows the male label; any other value shows the female label everywhere in this
	 * class.
	 */
	private int sex = 2;// 默认为女
	private String introduce;// 自我介绍

	/**
	 * 是否完善，年龄，1-是-不可编辑，2-否-可编辑
	 */
	private int isPerfectAge = 2;

	/**
	 * 是否完善，性别，1-是-不可编辑，2-否-可编辑
	 */
	private int isPerfectSex = 2;

	/**
	 * Each dialog and its child views are built on first use and then reused; fields such as
	 * nicknameEditText and sexCommit stay null until that happens.
	 */
	private Dialog nicknameDialog;
	private EditText nicknameEditText;
	private Button nicknameCommit;
	/**
	 * Nickname text captured at commit; it becomes name only after a successful server result.
	 */
	private String newName = "";

	private Dialog sexDialog;
	private Button sexCommit;
	private View sexFemale;
	private View sexMan;
	private ImageView sexFemaleImg;
	private ImageView sexManImg;
	private TextView sexFemaleText;
	private TextView sexManText;
	/**
	 * Sex picked in the dialog (1 male, 2 female). selectSex sets it, and selectSex also runs when
	 * the dialog is first built, so it holds the current sex before any tap.
	 */
	private int newSex;

	private Dialog birthdayDialog;
	private MyDatePicker birthdayPicker;

	private Dialog introduceDialog;
	/**
	 * Rewritten on every keystroke in the introduction editor; null until the user types there.
	 */
	private String newIntroduce;

	private CustomTitleView mTitleView;

	/**
	 * Ids handed to the presenter and echoed back as id in loadDataSucceed, which tell which edit
	 * has finished.
	 */
	private static final int REQUEST_EDIT_NICKNAME = 1;
	private static final int REQUEST_EDIT_SEX = 2;
	private static final int REQUEST_EDIT_BIRTH = 3;
	private static final int REQUEST_EDIT_INTRO = 4;

	/**
	 * Request code for the agreement screen; a RESULT_OK from it also closes this page.
	 */
	private static final int REQUEST_AUTH_VIDEO_CODE = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default is the field's own initial value, false.
		isHaveNext = getIntent().getBooleanExtra(IS_HAVE_NEXT, isHaveNext);
		diamondBalance = getIntent().getIntExtra(DIAMOND_BALANCE, 0);
		setContentView(R.layout.activity_edit_information);

		// Order matters: views are found first, then listeners are attached, then initData writes
		// into those views.
		initView();
		setClickListener();
		initData();
	}

	private void initData() {
		try {
			// Both flags default to 2 (editable); if the read or the Integer cast fails, the
			// fields keep their initial value of 2.
			isPerfectSex = (Integer) SharedPreferenceUtil.get(this,
					"user_is_perfect_sex", 2);
			isPerfectAge = (Integer) SharedPreferenceUtil.get(this,
					"user_is_perfect_age", 2);
		} catch (Exception e) {

		}

		//是否完善了必要信息，如果完善了就显示视频认证按钮
		if (isHaveNext) {
			// With a next step, only the next button shows; otherwise the upload entries show
			// unless the user type is 0.
			editIntroduceNext.setVisibility(View.VISIBLE);
			edit_up_video_view.setVisibility(View.GONE);
			edit_up_photo_view.setVisibility(View.GONE);
		} else {
			editIntroduceNext.setVisibility(View.GONE);
			if(UserDataUtils.getUserType(this) == 0) {
				edit_up_video_view.setVisibility(View.GONE);
				edit_up_photo_view.setVisibility(View.GONE);
			}else{
				edit_up_video_view.setVisibility(View.VISIBLE);
				edit_up_photo_view.setVisibility(View.VISIBLE);
			}
		}

		name = UserDataUtils.getNickname(this);
		editNicknameText.setText(name);
		try {
			// A missing or non-numeric sex leaves sex unchanged (2 on first load), so the label
			// falls back to female.
			sex = Integer.parseInt(UserDataUtils.getSex(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			birth = UserDataUtils.getBirthday(this);
			// If the birthday is missing, unparsable or in the future, getAge throws and the age
			// text stays empty, so the check below fills in 18.
			editAgeText.setText(String.valueOf(getAge(birth)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 如果年龄为空，默认给18
		if (("" + editAgeText.getText()).trim().length() <= 0) {
			editAgeText.setText("18");
		}

		if (sex == 1) {
			editSexText.setText(R.string.edit_information_sex_man);
		} else {
			editSexText.setText(R.string.edit_information_sex_female);
		}
		introduce = UserDataUtils.getIntroduce(this);
		editIntroduceText.setText(introduce);
	}

	/**
	 * 根据生日计算年龄
	 * 
	 * @param sbirthDay 生日，格式 yyyy-MM-dd
	 * @return 年龄
	 * @throws Exception 生日无法解析时
	 */
	public static int getAge(String sbirthDay) throws Exception {

		// 将生日字符串转换为日期对象
		Date birthDay = new SimpleDateFormat("yyyy-MM-dd").parse(sbirthDay);

		Calendar cal = Calendar.getInstance();

		// 如果日期对象在当前日期之后则抛出异常
		if (cal.getTime().before(birthDay)) {
			// A birthday after the current moment is rejected; every caller in this class catches
			// the exception and leaves the age text as it was.
			throw new IllegalArgumentException(
					"The birthDay is before Now.It's unbelievable!");
		}

		// Calendar.MONTH is zero-based for both dates, so comparing the two months stays
		// consistent.
		int yearNow = cal.get(Calendar.YEAR); // 当前年份
		int monthNow = cal.get(Calendar.MONTH); // 当前月份
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期

		cal.setTime(birthDay);
		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

		int age = yearNow - yearBirth; // 计算整岁数

		// One year is taken off when this year's birthday has not come yet. Example: the years
		// differ by 24, the months match, today is day 10 and the birth day is 20, giving 23. If
		// the birth month is earlier than the current month, 24 stands.
		if (monthNow <= monthBirth) {
			if (monthNow == monthBirth) {
				if (dayOfMonthNow < dayOfMonthBirth)
					age--;// 当前日期在生日之前，年龄减一
			} else {
				age--;// 当前月份在生日之前，年龄减一
			}
		}

		return age;
	}

	/**
	 * Only views from the main layout are looked up here; dialog views are bound when each dialog
	 * is first built.
	 */
	public void initView() {
		editNicknameText = (TextView) findViewById(R.id.edit_nickname_text);
		editSexText = (TextView) findViewById(R.id.edit_sex_text);
		editAgeText = (TextView) findViewById(R.id.edit_age_text);
		editNicknameView = findViewById(R.id.edit_nickname_view);
		editSexView = findViewById(R.id.edit_sex_view);
		editAgeView = findViewById(R.id.edit_age_view);
		editIntroduceText = (TextView) findViewById(R.id.edit_introduce_text);
		editIntroduceNext = (Button) findViewById(R.id.edit_introduce_next);
		mTitleView = (CustomTitleView) findViewById(R.id.edit_user_info_title);

		edit_up_video_view = findViewById(R.id.edit_up_video_view);
		edit_up_photo_view = findViewById(R.id.edit_up_photo_view);
	}

	private void setClickListener() {
		editNicknameView.setOnClickListener(this);
		editSexView.setOnClickListener(this);
		editAgeView.setOnClickListener(this);
		editIntroduceText.setOnClickListener(this);
		editIntroduceNext.setOnClickListener(this);
		findViewById(R.id.edit_up_video).setOnClickListener(this);
		findViewById(R.id.edit_up_photo).setOnClickListener(this);
		
		// The title back button always finishes with RESULT_OK, whether or not any edit was saved.
		mTitleView.setBackOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back also finishes with RESULT_OK, and the key event is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void unSubscribe() {
		editInformationPresenter.unSubscribe();
	}

	@Override
	public void onClick(View v) {
		// One handler serves the main screen and all four dialogs; a dialog's button ids can only
		// arrive after that dialog has been built and its listeners set.
		switch (v.getId()) {
		case R.id.edit_nickname_view: // 昵称
			inputNickname();
			break;
		case R.id.edit_sex_view: // 性别
			// The sex and age pickers open only while their flag is 2; once a change succeeds the
			// flag becomes 1 and a tip toast appears instead.
			if (isPerfectSex == 2) {
				choiceSex();
			}else {
				ToastUtil.showLongMessage(this, R.string.edit_information_input_sex_tip);
			}
			break;
		case R.id.edit_age_view: // 年龄
			if (isPerfectAge == 2) {
				choiceAge();
			}else {
				ToastUtil.showLongMessage(this, R.string.edit_information_input_age_tip);
			}
			break;
		case R.id.edit_introduce_text: // 自我介绍
			editIntroduce();
			break;
		case R.id.edit_introduce_next: // 完成
			// At a balance of 1000 or more the page shows a toast and closes without setting a
			// result, skipping the agreement screen.
			if(diamondBalance >= 1000) {
				//钻石数量大于等于1000时提示并关闭页面
				ToastUtil.showShortMessage(this, R.string.personal_video_auth_balance_above_max);
				finish();
				return;
			}
			intentToAgreementActivity();
			break;
		case R.id.edit_up_video: //上传视频资料
			// 1 asks the cover setting screen for video and 0 for photos; the choice is sent as
			// the "dataType" extra along with the user id.
			intentToCoverSettingActivity(1);
			break;
		case R.id.edit_up_photo: //上传图片资料
			intentToCoverSettingActivity(0);
			break;
		case R.id.edit_nickname_commit: // 昵称提交
			// The tracking event is recorded before the request goes out.
			TrackEvent.onTrack(this, "nickname_revise_click",
					R.string.talking_data_nickname_revise_click);
			modifyNickname();
			break;
		case R.id.edit_nickname_close: // 关闭昵称修改界面
			nicknameDialog.dismiss();
			break;
		case R.id.edit_sex_commit: // 性别提交
			TrackEvent.onTrack(this, "sex_revise_click",
					R.string.talking_data_sex_revise_click);
			// The label changes before the request is sent; loadDataSucceed later redraws it from
			// the confirmed sex field.
			sexDialog.dismiss();
			if (newSex == 1) {
				editSexText.setText(R.string.edit_information_sex_man);
			} else {
				editSexText.setText(R.string.edit_information_sex_female);
			}
			modifySex();
			break;
		case R.id.edit_sex_famale: // 选中女
			selectSex(false);
			break;
		case R.id.edit_sex_man: // 选中男
			selectSex(true);
			break;
		case R.id.edit_sex_close: // 关闭性别界面
			sexDialog.dismiss();
			break;
		case R.id.edit_birthday_commit: // 生日提交
			TrackEvent.onTrack(this, "age_revise_click",
					R.string.talking_data_age_revise_click);
			birthdayDialog.dismiss();
			modifyAge();
			break;
		case R.id.edit_birthday_close: // 关闭生日窗口
			birthdayDialog.dismiss();
			break;
		case R.id.edit_introduce_close: // 关闭自我介绍窗口
			introduceDialog.dismiss();
			break;
		case R.id.edit_introduce_commit: // 提交自我介绍
			TrackEvent.onTrack(this, "synopsis_revise",
					R.string.talking_data_synopsis_revise);
			// modifInformation closes its own dialog, unlike the sex and birthday branches, which
			// dismiss here first.
			modifInformation();
			break;
		default:
			break;
		}
	}

	/**
	 * Started without waiting for a result, so nothing comes back to onActivityResult.
	 */
	private void intentToCoverSettingActivity(int type) {
		Intent intent = new Intent(this, CoverSettingActivity.class);
		intent.putExtra("dataType",type);
		intent.putExtra("userId", UserDataUtils.getUserId(this));
		startActivity(intent);
	}

	/**
	 * 跳转到视频认证弹窗页面
	 */
	private void intentToAgreementActivity() {
		// Opens the agreement page with the video-auth agreement URL and type 1, and waits for a
		// result under REQUEST_AUTH_VIDEO_CODE.
		Intent intent = new Intent(this, AgreementActivity.class);
		intent.putExtra("agreement_h5_url",
				ServerConfig.H5_AUTH_VIDEO_AGREEMENT);
		intent.putExtra("agreement_type", 1);
		startActivityForResult(intent, REQUEST_AUTH_VIDEO_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the agreement request is handled; on RESULT_OK this screen passes RESULT_OK up and
		// closes, and any other result keeps it open.
		if(requestCode == REQUEST_AUTH_VIDEO_CODE) {
			//视频认证成功后回到上一页面
			if(resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * 选择性别
	 * 
	 * @param isMale
	 *            true:选择男 ; false: 选择女
	 */
	public void selectSex(boolean isMale) {
		// Both options are first reset to the unselected look, then the chosen one is highlighted,
		// so only one ever looks selected.
		Resources res = getBaseContext().getResources();
		// White text (csl_normal) marks the chosen option and grey text (csl_select) marks the
		// other.
		ColorStateList csl_normal = res.getColorStateList(R.color.color_FFFFFF);
		ColorStateList csl_select = res.getColorStateList(R.color.color_ADB2B8);

		sexManText.setTextColor(csl_select);
		sexManImg.setImageResource(R.drawable.sex_mail_false);
		sexMan.setBackgroundResource(R.drawable.sex_btn_false_bg);

		sexFemaleText.setTextColor(csl_select);
		sexFemaleImg.setImageResource(R.drawable.sex_famail_false);
		sexFemale.setBackgroundResource(R.drawable.sex_btn_false_bg);

		if (isMale) {
			sexManText.setTextColor(csl_normal);
			sexManImg.setImageResource(R.drawable.sex_mail_true);
			sexMan.setBackgroundResource(R.drawable.login_next_step_gree_bg);

			newSex = 1;
		} else {
			sexFemaleText.setTextColor(csl_normal);
			sexFemaleImg.setImageResource(R.drawable.sex_famail_true);
			sexFemale.setBackgroundResource(R.drawable.login_next_step_gree_bg);

			newSex = 2;
		}
		// Picking either option enables commit.
		sexCommit.setEnabled(true);
	}

	/**
	 * 输入昵称
	 */
	public void inputNickname() {
		// Built once and reused; later calls only show the dialog, so the edit text keeps whatever
		// was typed last instead of reloading the stored nickname.
		if (nicknameDialog == null) {
			nicknameDialog = new Dialog(this, R.style.Theme_Light_Dialog);
			View nicknameView = LayoutInflater.from(this).inflate(
					R.layout.layout_edit_nickname, null);
			Window window = nicknameDialog.getWindow();
			// Docked at the bottom, full width and as tall as its content, with decor padding
			// cleared so the sheet reaches both screen edges; the other three dialogs use the same
			// setup.
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.CustomDialogAnim);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);

			nicknameDialog.setContentView(nicknameView);

			nicknameCommit = (Button) nicknameDialog
					.findViewById(R.id.edit_nickname_commit);
			nicknameCommit.setOnClickListener(this);
			nicknameDialog.findViewById(R.id.edit_nickname_close)
					.setOnClickListener(this);

			nicknameEditText = (EditText) nicknameDialog
					.findViewById(R.id.edit_nickname_edit);
			// Filled with the stored nickname only on first build.
			nicknameEditText.setText(UserDataUtils.getNickname(this));
			nicknameEditText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Commit is enabled only when the trimmed text has at least two characters;
					// for example "a " trims to length 1 and stays disabled.
					if (nicknameEditText.getText().toString().trim().length() > 1) {
						nicknameCommit.setEnabled(true);
					} else {
						nicknameCommit.setEnabled(false);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			nicknameDialog.show();
		} else {
			nicknameDialog.show();
		}
	}

	/**
	 * 选择性别
	 */
	private void choiceSex() {
		if (sexDialog == null) {
			sexDialog = new Dialog(this, R.style.Theme_Light_Dialog);
			View sexView = LayoutInflater.from(this).inflate(
					R.layout.layout_edit_sex, null);
			Window window = sexDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.CustomDialogAnim);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);

			sexDialog.setContentView(sexView);

			sexCommit = (Button) sexDialog.findViewById(R.id.edit_sex_commit);
			sexFemale = sexDialog.findViewById(R.id.edit_sex_famale);
			sexMan = sexDialog.findViewById(R.id.edit_sex_man);
			sexFemaleImg = (ImageView) sexDialog
					.findViewById(R.id.edit_sex_famale_img);
			sexManImg = (ImageView) sexDialog.findViewById(R.id.edit_sex_man_img);
			sexFemaleText = (TextView) sexDialog
					.findViewById(R.id.edit_sex_famale_text);
			sexManText = (TextView) sexDialog.findViewById(R.id.edit_sex_man_text);

			sexCommit.setOnClickListener(this);
			sexFemale.setOnClickListener(this);
			sexMan.setOnClickListener(this);
			sexDialog.findViewById(R.id.edit_sex_close).setOnClickListener(this);
			// The dialog opens with the current sex highlighted; this also sets newSex and enables
			// commit, so committing without a tap resends the current value.
			if (sex == 1) {
				selectSex(true);
			} else {
				selectSex(false);
			}
			sexDialog.show();
		} else {
			sexDialog.show();
		}
	}

	/**
	 * 选择年龄
	 */
	private void choiceAge() {
		if (birthdayDialog == null) {
			birthdayDialog = new Dialog(this, R.style.Theme_Light_Dialog);
			View birthdayView = LayoutInflater.from(this).inflate(
					R.layout.layout_edit_birthday, null);
			Window window = birthdayDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.CustomDialogAnim);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);

			birthdayDialog.setContentView(birthdayView);

			birthdayPicker = (MyDatePicker) birthdayDialog
					.findViewById(R.id.edit_birthday_date_picker);
			// Every picker change overwrites newBirth; no check is made before the request is
			// sent.
			birthdayPicker.setOnChangeListener(new MyDatePicker.OnChangeListener() {

				@Override
				public void onChange(int year, int month, int day, int days) {
					// Year, month and day are joined with hyphens and no zero padding; getAge's
					// parser accepts single-digit month and day fields.
					String date = year + "-" + month + "-" + day;
					Log.e("******birthday:", date + "---year:" + year
							+ "--month:" + month + "---day:" + day);
					newBirth = date;
				}
			});

			birthdayDialog.findViewById(R.id.edit_birthday_close)
					.setOnClickListener(this);
			birthdayDialog.findViewById(R.id.edit_birthday_commit)
					.setOnClickListener(this);
			birthdayDialog.show();
		} else {
			birthdayDialog.show();
		}
	}

	/**
	 * 编辑自我介绍
	 */
	public void editIntroduce() {
		if (introduceDialog == null) {
			introduceDialog = new Dialog(this, R.style.Theme_Light_Dialog);
			View introduceView = LayoutInflater.from(this).inflate(
					R.layout.layout_edit_introduce, null);
			Window window = introduceDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.CustomDialogAnim);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);

			introduceDialog.setContentView(introduceView);

			introduceDialog.findViewById(R.id.edit_introduce_close)
					.setOnClickListener(this);
			// The editor is not prefilled, so newIntroduce holds only what is typed in this
			// dialog.
			EditText introduceEditText = (EditText) introduceDialog
					.findViewById(R.id.edit_introduce);

			final Button introduceCommit = (Button) introduceDialog
					.findViewById(R.id.edit_introduce_commit);
			introduceCommit.setOnClickListener(this);

			introduceEditText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Any non-empty text enables commit, including text made only of spaces.
					newIntroduce = "" + s;
					if (newIntroduce.length() > 0) {
						introduceCommit.setEnabled(true);
					} else {
						introduceCommit.setEnabled(false);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			introduceDialog.show();
		} else {
			introduceDialog.show();
		}
	}

	@Override
	public void prepareRequest(int id) {
	}

	@Override
	public void loadDataSucceed(int id, Object data) {
		// The result is cast to EditInformationBean without a type check.
		EditInformationBean tempData = (EditInformationBean) data;
		// Pending values are taken only when resultCode is 1004; otherwise the labels below are
		// redrawn from the unchanged confirmed fields, which overwrites the earlier label updates.
		if (tempData.resultCode == 1004) {
			switch (id) {
			case REQUEST_EDIT_NICKNAME:
				name = newName;
				UserDataUtils.setNickname(this, name);
				// A successful nickname change posts a BossInformEvent of type 8 on the default
				// EventBus, with the same type in its JSON payload.
				JSONObject object = new JSONObject();
				try {
					object.put("type", 8);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				BossInformEvent freshAlbumEvent = new BossInformEvent(
						8, object);
				EventBus.getDefault().post(freshAlbumEvent);
				break;
			case REQUEST_EDIT_SEX:
				sex = newSex;
				UserDataUtils.setSex(this, "" + sex);
				// Storing flag 1 locks sex editing, here and on later launches that read the
				// preference in initData.
				isPerfectSex = 1;
				SharedPreferenceUtil.put(this,
						"user_is_perfect_sex",
						isPerfectSex);
				break;
			case REQUEST_EDIT_BIRTH:
				birth = newBirth;
				UserDataUtils.setBirthday(this, birth);
				isPerfectAge = 1;
				SharedPreferenceUtil.put(this,
						"user_is_perfect_age",
						isPerfectAge);
				break;
			case REQUEST_EDIT_INTRO:
				introduce = newIntroduce;
				UserDataUtils.setIntroduce(this, introduce);
				break;

			default:
				break;
			}
			// A dataCollection of 1 enables the next button and marks the profile complete; any
			// other value disables the button.
			if (tempData.dataCollection == 1) {
				editIntroduceNext.setEnabled(true);
				UserDataUtils.setIsPerfect(this, 1);
			} else {
				editIntroduceNext.setEnabled(false);
			}
		}
		editNicknameText.setText(name);
		if (sex == 1) {
			editSexText.setText(R.string.edit_information_sex_man);
		} else {
			editSexText.setText(R.string.edit_information_sex_female);
		}
		editIntroduceText.setText(introduce);

		// Age is recomputed only when a birthday exists; if parsing fails, the previous age text
		// stays.
		if (birth != null && birth.length() > 0) {
			try {
				editAgeText.setText(String.valueOf(getAge(birth)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void loadDataError(int id, Throwable throwable) {
	}

	@Override
	public void loadCompleted(int id) {
	}

	@Override
	public void modifyNickname() { // 修改昵称
		// newName is saved so loadDataSucceed can take it on success; the label shows it right
		// away.
		newName = "" + nicknameEditText.getText();
		editNicknameText.setText(newName);
		nicknameDialog.dismiss();
		EditInformationRequest editInformationRequest = new EditInformationRequest(
				EditInformationRequest.TYPE_NICKNAME, ""
						+ nicknameEditText.getText());
		editInformationPresenter.editData(editInformationRequest,
				REQUEST_EDIT_NICKNAME);
	}

	@Override
	public void modifySex() { // 修改性别
		// Repeats the dismiss already done in onClick; dismissing a Dialog that is already closed
		// has no effect.
		sexDialog.dismiss();
		EditInformationRequest editInformationRequest = new EditInformationRequest(
				EditInformationRequest.TYPE_SEX, "" + newSex);
		editInformationPresenter.editData(editInformationRequest,
				REQUEST_EDIT_SEX);
	}

	@Override
	public void modifyAge() { // 修改年龄
		// Sends newBirth exactly as the picker listener built it, without padding.
		EditInformationRequest editInformationRequest = new EditInformationRequest(
				EditInformationRequest.TYPE_AGE, "" + newBirth);
		editInformationPresenter.editData(editInformationRequest,
				REQUEST_EDIT_BIRTH);
	}

	@Override
	public void modifInformation() { // 修改自我介绍
		// The label shows the new text at once and goes back to the confirmed introduction if the
		// result code is not 1004.
		editIntroduceText.setText(newIntroduce);
		introduceDialog.dismiss();
		EditInformationRequest editInformationRequest = new EditInformationRequest(
				EditInformationRequest.TYPE_INTRODUCE, ""
						+ newIntroduce);
		editInformationPresenter.editData(editInformationRequest,
				REQUEST_EDIT_INTRO);
	}
}
