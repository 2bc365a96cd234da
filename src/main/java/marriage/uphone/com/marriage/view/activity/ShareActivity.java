/*
 * Presents a full-window sharing panel that promotes the user's invite code. onCreate stretches
 * the window, binds the views, hides every platform button, shows the invite code and asks
 * SharePresenter for the share data. When loadDataSucceed receives a ShareBean with resultCode
 * 1003, setShareInfo indexes its entries by type in shareMaps, reveals the buttons for types 4 and
 * 5, and draws a QR code for the first entry's URL with the invite code appended. A platform click
 * looks up its entry, appends the invite code to the URL, and sends it through WxShareUtils for
 * the two WeChat targets or through a Umeng ShareAction whose outcome is reported by
 * umShareListener.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.bean.ShareBean;
import marriage.uphone.com.marriage.presenter.SharePresenter;
import marriage.uphone.com.marriage.request.ShareRequest;
import marriage.uphone.com.marriage.utils.QRTool;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IShareView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.wxapi.WxShareUtils;

public class ShareActivity extends BaseAppCompatActivity implements View.OnClickListener, IShareView {

	/**
	 * Passed to the presenter with the request and matched in loadDataSucceed to route the
	 * response.
	 */
	private static final int REQUEST_SHARE_URL = 1;

	private static final String WX_APP_ID = "YOUR_WX_APP_ID";

	/**
	 * Keyed by the server's type, which onClick reads as 1 QQ, 2 Qzone, 3 Weibo, 4 WeChat chat, 5
	 * WeChat moments. It stays empty until a successful response arrives, so earlier clicks find
	 * no entry and share nothing.
	 */
	private Map<Integer, ShareBean.Data> shareMaps = new HashMap<>();

	private ImageView shareCloses;
	private View shareOther;

	private ImageView shareRqImg;
	private ImageView shareGotoWeibo;
	private ImageView shareGotoWeixin;
	private ImageView shareGotoPengyouquan;
	private ImageView shareGotoQQ;
	private ImageView shareGotoKj;
	private View shareCodeView;
	private TextView shareCode;

private SharePresenter sharePresenter = new SharePresenter(this);

	private IWXAPI api;

	/**
	 * Turns the Umeng share outcome into a toast; it only hears shares sent through ShareAction,
	 * not the WeChat ones sent by WxShareUtils.
	 */
	UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			ToastUtil.showShortMessage(ShareActivity.this, R.string.share_successful);
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			ToastUtil.showShortMessage(ShareActivity.this, R.string.share_failed);
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			ToastUtil.showShortMessage(ShareActivity.this, R.string.share_cancel);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Created before any click can happen because onClick asks it whether WeChat is installed.
		api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		// The window's attributes are written back so the panel fills the screen in both
		// directions.
		window.setAttributes(lp);
		// initViews must run first: setListeners and initData dereference the view fields it
		// fills.
		initViews();
		setListeners();
		initData();
	}

	private void setListeners() {
		shareCloses.setOnClickListener(this);
		shareOther.setOnClickListener(this);
		shareGotoWeibo.setOnClickListener(this);
		shareGotoWeixin.setOnClickListener(this);
		shareGotoPengyouquan.setOnClickListener(this);
		shareGotoQQ.setOnClickListener(this);
		shareGotoKj.setOnClickListener(this);
	}

	private void initData() {
		// The same invite code is later appended to every shared URL and to the QR code URL.
		shareCode.setText(UserDataUtils.getInviteCode(this));
		getShareUrl();
	}

	private void initViews() {
		shareCloses = (ImageView) findViewById(R.id.share_colses);
		shareOther = findViewById(R.id.share_other);


		shareRqImg = (ImageView) findViewById(R.id.share_rq_img);
		shareGotoWeibo = (ImageView) findViewById(R.id.share_goto_weibo);
		shareGotoWeixin = (ImageView) findViewById(R.id.share_goto_weixin);
		shareGotoPengyouquan = (ImageView) findViewById(R.id.share_goto_pengyouquan);
		shareGotoQQ = (ImageView) findViewById(R.id.share_goto_qq);
		shareGotoKj = (ImageView) findViewById(R.id.share_goto_kj);
		shareCodeView = findViewById(R.id.share_code_view);
		shareCode = (TextView) findViewById(R.id.share_code);

		// All five platform buttons start hidden, so a failed or rejected request leaves no share
		// targets on screen.
		shareGotoQQ.setVisibility(View.GONE);
		shareGotoKj.setVisibility(View.GONE);
		shareGotoWeibo.setVisibility(View.GONE);
		shareGotoWeixin.setVisibility(View.GONE);
		shareGotoPengyouquan.setVisibility(View.GONE);

	}

	/**
	 * Rebuilds shareMaps from scratch on every response; when two entries share a type, the later
	 * one in the list wins because put overwrites.
	 */
	private void setShareInfo(ShareBean object) {

		shareMaps = new HashMap<>();
		for (int j = 0; j < object.dataCollection.size(); j++) {
			ShareBean.Data data = object.dataCollection.get(j);
			shareMaps.put(data.getType(), data);
		}
		// An empty list returns here, leaving the buttons hidden and no QR code drawn.
		if (shareMaps.size() <= 0) {

			return;
		}

		int i = 0;
		for (Map.Entry<Integer, ShareBean.Data> entry : shareMaps.entrySet()) {
			if (i == 0) {
				ShareBean.Data d = entry.getValue();

			}
			if (entry.getKey() == 2) {
				ShareBean.Data d = entry.getValue();

				i++;
			}

			// Only types 4 and 5 make a button visible; types 1 to 3 keep theirs hidden and any
			// other type changes nothing.
			switch (entry.getKey()) {
				case 1:
					shareGotoQQ.setVisibility(View.GONE);
					break;
				case 2:
					shareGotoKj.setVisibility(View.GONE);
					break;
				case 3:
					shareGotoWeibo.setVisibility(View.GONE);
					break;
				case 4:
					shareGotoWeixin.setVisibility(View.VISIBLE);
					break;
				case 5:
					shareGotoPengyouquan.setVisibility(View.VISIBLE);
					break;
			}
		}


		// Reads the first entry in list order, not in map order, which the size check above
		// guarantees exists. With URL U and invite code AB12, the QR code encodes U?code=AB12.
		String url = object.dataCollection.get(0).getUrl();
		url=url+"?code="+UserDataUtils.getInviteCode(this);
		Bitmap QrCode = QRTool.createQRImage(ShareActivity.this, url);
		shareRqImg.setImageBitmap(QrCode);
	}

	@Override
	public void loadDataSucceed(int requestId, Object object) {
		switch (requestId) {
			case REQUEST_SHARE_URL:
				ShareBean shareBean = (ShareBean) object;
				// Any other result code is ignored, so the panel keeps its hidden buttons and
				// shows no QR code.
				if (shareBean.resultCode == 1003) {
					setShareInfo(shareBean);
				}

				break;
		}
	}

	/**
	 * These callbacks do nothing, so errors produce no message and the panel stays as it was.
	 */
	@Override
	public void loadCompleted(int requestId) {

	}

	@Override
	public void loadDataError(int requestId, Throwable t) {

	}

	@Override
	public void prepareRequest(int requestId) {

	}

	@Override
	public void unSubscribe() {
	}

	@Override
	public void getShareUrl() {
		ShareRequest shareRequest = new ShareRequest();
		sharePresenter.getShareUrl(shareRequest, REQUEST_SHARE_URL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the Umeng SDK can finish a share when control returns from QQ or another
		// platform app and then call umShareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	private CustomAlertDialog dialog;
	/**
	 * Builds the WeChat-not-installed dialog once, on first use, and reshows the same instance
	 * afterwards.
	 */
	private void showAlertDialog() {
		if (dialog == null) {
			dialog = new CustomAlertDialog(this, R.layout.layout_confirm_dialog);
			((TextView) dialog.findViewById(R.id.confirm_content)).setText(R.string.login_wechat_uninstall);
			dialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}

	private CustomAlertDialog alertDialog;

	/**
	 * The text is set only when the dialog is first built, so later calls reshow it with the
	 * content from the first call.
	 */
	private void showAlertDialog(String content) {
		if (alertDialog == null) {
			alertDialog = new CustomAlertDialog(this, R.layout.layout_confirm_dialog);
			((TextView) alertDialog.findViewById(R.id.confirm_content)).setText(content);
			alertDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
		}
		alertDialog.show();
	}
	@Override
	public void onClick(View v) {

		// Both stay null for an unmatched view or a type missing from shareMaps, and the check
		// below then returns without sharing.
		SHARE_MEDIA share_media = null;
		ShareBean.Data data = null;
		switch (v.getId()) {
			case R.id.share_colses:
			case R.id.share_other:
				finish();
				break;
			case R.id.share_goto_qq:
				TrackEvent.onTrack(this, "qq_shares_click", R.string.talking_data_qq_shares_click);
				data = shareMaps.get(1);
				share_media = SHARE_MEDIA.QQ;

				break;
			case R.id.share_goto_weibo:
				TrackEvent.onTrack(this, "weibo_shares_click", R.string.talking_data_weibo_shares_click);
				data = shareMaps.get(3);
				share_media = SHARE_MEDIA.SINA;
				break;
			case R.id.share_goto_weixin:
				TrackEvent.onTrack(this, "wechat_shares_click", R.string.talking_data_wechat_shares_click);
				// The install check runs before the lookup, so without WeChat the dialog appears
				// even when no data has loaded.
				if (!api.isWXAppInstalled()) {
					showAlertDialog();
					return;
				}
				data = shareMaps.get(4);
				share_media = SHARE_MEDIA.WEIXIN;
				break;
			case R.id.share_goto_pengyouquan:
				TrackEvent.onTrack(this, "wechat_path_shares_click", R.string.talking_data_wechat_path_shares_click);
				if (!api.isWXAppInstalled()) {
					showAlertDialog();
					return;
				}
				data = shareMaps.get(5);
				share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
				break;
			case R.id.share_goto_kj:
				TrackEvent.onTrack(this, "qzone_shares_click", R.string.talking_data_qzone_shares_click);
				data = shareMaps.get(2);
				share_media = SHARE_MEDIA.QZONE;
				break;
		}
		if (share_media == null || data == null) {
			return;
		}
		String title = data.getTitle();

		String content = data.getContent();
		String url = data.getUrl();
		// Uses the same invite-code suffix as the QR code drawn in setShareInfo.
		url=url+"?code="+UserDataUtils.getInviteCode(this);
		// This bitmap becomes the thumbnail for both WeChat targets.
		Bitmap QrCode = QRTool.createQRImage(ShareActivity.this, url);
		UMImage image = new UMImage(this, QRTool.createQRImage(ShareActivity.this, url));

		// Only the title is set on the web object for every target; the description and thumbnail
		// are added only on the Umeng path.
		UMWeb umwebAll = new UMWeb(url);
		umwebAll.setTitle(title);

		// The WeChat targets bypass Umeng, receive the app name and title, and never trigger
		// umShareListener toasts.
		if (share_media == SHARE_MEDIA.WEIXIN) {
			WxShareUtils.shareWXSceneSessionWeb(this, WX_APP_ID, url, getString(R.string.app_name), title, QrCode);
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
			WxShareUtils.shareWXSceneTimelineWeb(this, WX_APP_ID, url, getString(R.string.app_name), title, QrCode);
		} else {
			// Weibo is the only target given the launcher icon as a thumbnail; QQ and Qzone are
			// sent without one.
			if (share_media == SHARE_MEDIA.SINA) {
				umwebAll.setThumb(new UMImage(this, R.mipmap.ic_launcher));
			}
			umwebAll.setDescription(content);
			new ShareAction(this).setPlatform(share_media).setCallback(umShareListener)
					.withMedia(umwebAll).share();
		}
	}
}
