/*
 * Screen for sending a greeting message to one nearby user. initView reads that user's id from the
 * intent and asks the presenter for the user's profile, which comes back through
 * sayHelloViewCorrect and fills the avatar and nickname. Tapping send takes the typed text and the
 * location held by the application and passes both to the presenter. The send button stays
 * disabled until sayHelloCorrect or sayHelloError reports the outcome. The avatar preview does
 * nothing until the profile has arrived.
 */
package marriage.uphone.com.marriage.ui.activity.nearby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.SayHello;
import marriage.uphone.com.marriage.mvp.presenter.iml.NearbySayHelloPresenterIml;
import marriage.uphone.com.marriage.mvp.view.INearbySayHelloView;
import marriage.uphone.com.marriage.utils.EditTextContainsEmojiUtils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.PreviewPhotosUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

public class SayHelloActivity extends MyBaseActivity implements
        INearbySayHelloView {

    /**
     * Id of the user being greeted, read from the "nearby_user_id" intent extra; null if the extra
     * is absent, and passed unchanged to both presenter requests.
     */
    String nearby_user_id;
    NearbySayHelloPresenterIml nearbySayHelloPresenterIml;
    MyApplication myApplication;
    @BindView(R.id.id_iv_return)
    ImageView idIvReturn;
    @BindView(R.id.id_iv_head_photo)
    ImageView mIvHeadPhoto;
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_et_input_news)
    EditText mEtInputNews;
    @BindView(R.id.id_btn_send)
    Button mTvSend;
    /**
     * Profile returned by the presenter; stays null until sayHelloViewCorrect runs, which is why
     * preview checks it.
     */
    private SayHello sayHello;

    @Override
    protected int initLayout() {
        return R.layout.activity_say_hello;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Must be read before the presenter is built, because the profile request below uses it
        // straight away.
        nearby_user_id = getIntent().getStringExtra("nearby_user_id");
        myApplication = MyApplication.getMyApplication();
        // The activity receives the results through the INearbySayHelloView callbacks below; the
        // application supplies the shared HTTP client.
        nearbySayHelloPresenterIml = new NearbySayHelloPresenterIml(this, myApplication.getHttpClient(), this);
        nearbySayHelloPresenterIml.sayHelloView(nearby_user_id);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Applies the EditTextContainsEmojiUtils setup to the message box before the user can
        // type.
        new EditTextContainsEmojiUtils().initEditText(mEtInputNews);
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Routes all three bound views to a single handler; the bindings forward clicks here after
     * their debounce filter.
     */
    @OnClick({R.id.id_iv_return, R.id.id_iv_head_photo, R.id.id_btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_iv_head_photo:
                preview();
                break;
            case R.id.id_btn_send:
                send();
                break;
        }
    }

    private void preview() {
        if (sayHello == null) {
            return;
        }
        // The previewer takes a list and a start index, so the single avatar URL goes in a
        // one-item list opened at index 0.
        ArrayList<String> head_photos = new ArrayList<>();
        head_photos.add(sayHello.getData().getHead_photo());
        PreviewPhotosUtlis.getInstance().previewPhotos(this, head_photos, 0);
    }

    private void send() {
        String news = mEtInputNews.getText().toString();

        // The location is checked before the text, so with no location fix even empty input
        // returns silently, with no toast.
        AMapLocation aMapLocation = myApplication.getAMapLocation();
        if (aMapLocation == null) {
            return;
        }

        if (StringUtils.isEmpty(news)) {
            MyToastUtil.showMakeTextShort(this, "回复内容不能为空");
            return;
        }

        // The coordinates are sent as strings, longitude before latitude; for example 116.4
        // becomes "116.4".
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        nearbySayHelloPresenterIml.sayHello(myApplication.getUserId_2(), myApplication.getToken(), nearby_user_id, news, String.valueOf(longitude), String.valueOf(latitude));
        // Disabled only after the request has been issued, so repeated taps cannot send a second
        // greeting while the first is pending.
        mTvSend.setEnabled(false);
    }

    @Override
    public void sayHelloViewCorrect(SayHello sayHello) {
        this.sayHello = sayHello;
        // Empty avatar URLs and nicknames are skipped, leaving the layout's default image and
        // text; the final argument 200 is passed to the loader as it stands.
        if (StringUtils.isNotEmpty(sayHello.getData().getHead_photo())) {
            ImageLoaderManager.loadRoundImage(
                    SayHelloActivity.this,
                    sayHello.getData().getHead_photo(),
                    mIvHeadPhoto,
                    200);
        }

        if (StringUtils.isNotEmpty(sayHello.getData().getNickname())) {
            mTvNickname.setText(sayHello.getData().getNickname());
        }
    }

    @Override
    public void sayHelloViewError(String msg) {
        MyToastUtil.showMakeTextShort(this, msg);
    }

    @Override
    public void sayHelloCorrect(Object data) {
        // The success payload is cast to String and shown, and the screen closes in the toast's
        // callback rather than at once.
        MyToastUtil.showMakeTextShort(this, (String) data, () -> finish());
        mTvSend.setEnabled(true);
    }

    @Override
    public void sayHelloError(String msg) {
        // Re-enabling the button lets the user retry after a failed send.
        MyToastUtil.showMakeTextShort(this, msg);
        mTvSend.setEnabled(true);
    }
}
