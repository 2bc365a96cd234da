/*
 * Builds full-screen gift effects on top of an activity. Each initAnim method creates a
 * RelativeLayout overlay, centres the gift picture (loaded with Picasso from the roomEbjoys entry
 * at index), scatters animNum decorative image views at random positions, and attaches the overlay
 * with Window.addContentView. Every effect is a chain of view animations where each
 * AnimationListener starts the next step, and the final step normally detaches the overlay and
 * calls GiftAnimListener.onEnd. Combo banners use another path: initAnimCombo keeps reusable
 * banner overlays in one list per Type, and a ComboBean tag counts pending sends so a repeated
 * gift bumps a counter instead of restarting. Screen size is read once when the singleton is
 * built, and the animation helpers create Handlers, so callers must be on a thread with a Looper.
 */
package marriage.uphone.com.marriage.anim;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.utils.DensityUtil;

/**
 * 礼物动画单例类
 */
public class GiftAnimation2 {

	/**
	 * Gift image of the most recent initAnim call; each call overwrites it, but every animation
	 * chain captures its own view parameter, so earlier effects keep running on their own image.
	 */
	ImageView iv;
	/**
	 * Screen size from DensityUtil, captured once in the constructor; every margin, region and
	 * size in this class is derived from these two values.
	 */
	private int screenWidth;
	private int screenHight;
	/**
	 * Single shared instance created by getInstance on first use.
	 */
	private static GiftAnimation2 giftAnimation2;
	/**
	 * Gift list that every index argument points into; each method reads pictureUrl or pictureName
	 * at that index, so index must be within the list's bounds.
	 */
	private List<EnjoyBean.Data> roomEbjoys=new ArrayList<>();
	public static int comboTime = 3000;
	/**
	 * Combo banner overlays for Type.In and Type.Out. The last entry is the banner that new sends
	 * of the same gift reuse, and each finished combo removes the entry at the head of its list.
	 */
	private ArrayList<View> comboListsIn = new ArrayList<>();
	private ArrayList<View> comboListsOut = new ArrayList<>();

	public List<EnjoyBean.Data> getRoomEbjoys() {
		return roomEbjoys;
	}

	/**
	 * Stores the given list reference itself, so later changes the caller makes to that list are
	 * seen by the animations.
	 */
	public void setRoomEbjoys(List<EnjoyBean.Data> roomEbjoys) {
		this.roomEbjoys = roomEbjoys;
	}

	/**
	 * Reads the screen size only here, so a later rotation or size change is not reflected in any
	 * layout this class computes.
	 */
	private GiftAnimation2() {
		this.screenWidth = DensityUtil.getScreenWidth();
		this.screenHight = DensityUtil.getScreenHeight();
		int width = this.screenWidth / 20;
	}

	/**
	 * Callback fired when an effect is over: after the overlay has been detached for full-screen
	 * effects, or after the banner has been hidden for combos.
	 */
	public interface GiftAnimListener {
		void onEnd();
	}

	/**
	 * Creates the instance lazily on the first call and returns that same instance on every later
	 * call.
	 */
	public static GiftAnimation2 getInstance() {
		if (null == giftAnimation2) {
			giftAnimation2 = new GiftAnimation2();
		}
		return giftAnimation2;
	}

	/**
	 * Star-burst effect. A square gift view of screenWidth/20 is centred, animNum twinkling star
	 * views are placed outside a central area 13 times that size, and startGiftAnim runs the 3000
	 * ms scale sequence that finally removes the overlay and calls listener.onEnd.
	 */
	public void initAnim1(Activity context, final int animNum,final int index, final GiftAnimListener listener) {

		final RelativeLayout pv = new RelativeLayout(context);
		RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pvParams.leftMargin = 0;
		pvParams.topMargin = 0;
		pv.setLayoutParams(pvParams);

		iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// With a reported width of 1080 this gives 54 px, so the view is 54x54 and sits at
		// leftMargin (1080-54)/2 = 513; the picture is decoded at 54*13 = 702 px, which matches
		// the 13x scale the animation reaches.
		int width = screenWidth / 20;
		int height =  width;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				height, height);
		params.leftMargin = (screenWidth - width) / 2;
		params.topMargin = (screenHight - height) / 2;
		iv.setLayoutParams(params);
		// Image loading is skipped once the activity is finishing; the effect still plays, just
		// without a picture.
		if (!context.isFinishing()) {
			Picasso.with(context)
					.load(roomEbjoys.get(index).pictureUrl)
					.resize(width * 13, height * 13).into(iv);
		}

		// Each star gets a random size and a random position outside the central 702x702 area (for
		// the 54 px example), starts invisible, and becomes visible when its own randomly delayed
		// twinkle loop starts.
		for (int i = 0; i < animNum; i++) {
			height =  width;
			ImageView bgView = getAninBgView(context,height * 13, width * 13,
					R.drawable.room_anim_star);
			bgView.setVisibility(View.INVISIBLE);
			startAlphaAnim(bgView);
			pv.addView(bgView);
		}
		// The gift view is added after the stars, so RelativeLayout draws it above them.
		iv.setLayoutParams(params);
		pv.addView(iv);
		startGiftAnim(context,iv, pv, listener);

		// addContentView places the overlay as an extra full-window layer above the activity's
		// existing content; it is skipped for a finishing activity.
		if (!context.isFinishing()) {
			android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
					android.view.WindowManager.LayoutParams.MATCH_PARENT,
					android.view.WindowManager.LayoutParams.MATCH_PARENT);
			context.getWindow().addContentView(pv, params2);
		}

	}

	/**
	 * Flash effect. A 350 dp background strip is centred vertically and fades in, holds and fades
	 * out over 3000 ms, while the gift grows from 13x to 18x, holds and shrinks away on the same
	 * 3000 ms timeline; animNum one-shot flash sparks appear around the centre above the gift.
	 */
	public void initAnim7(Activity context, final int animNum, final int index,final GiftAnimListener listener) {

		final RelativeLayout pv = new RelativeLayout(context);
		RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pvParams.leftMargin = 0;
		pvParams.topMargin = 0;
		pv.setLayoutParams(pvParams);

		ImageView iv7 = new ImageView(context);

		iv7.setImageResource(R.drawable.gift_anim_flash_bg_7);
		iv7.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The strip fills the width and is vertically centred, so with a reported height of 1920
		// its top margin is (1920 - height) / 2.
		int height =DensityUtil.dip2px(350);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		params3.leftMargin = 0;
		params3.topMargin = (screenHight - height) / 2;
		iv7.setLayoutParams(params3);
		//执行背景动画方法
		startGiftAnimBg(iv7);
		pv.addView(iv7);

		// Two units are used: imgW (screenWidth/20) sizes the gift view, while width
		// (screenWidth/30) sizes the decoded bitmap and the spark area. With a reported width of
		// 1080 that is 54 px and 36 px.
		int width = screenWidth  / 30;
		int imgW = screenWidth / 20;

		iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				imgW, imgW);
		params.leftMargin = (screenWidth - imgW) / 2;
		params.topMargin = (screenHight - imgW) / 2;
		// Decoded at width*25, 900 px in the 1080 example; at the 18x peak the 54 px view is shown
		// at 972 px.
		if (!context.isFinishing()) {
			Picasso.with(context)
					.load(roomEbjoys.get(index).pictureUrl)
					.resize(width * 25, width * 25).into(iv);
		}
		iv.setLayoutParams(params);
		pv.addView(iv);
		startGiftAnim7(context,iv,pv,listener);

		// Sparks are added after the gift view, so they are drawn on top of it, and each plays
		// once, because startAlphaAnim7 does not loop.
		for (int i = 0; i < animNum; i++) {

			int height2 =  width;
			ImageView bgView = getAninBgView2(context,height2 * 25, width * 25,
					R.drawable.gift_anim_flash_7);
			bgView.setVisibility(View.INVISIBLE);

			startAlphaAnim7(bgView);
			pv.addView(bgView);
		}

		if (!context.isFinishing()) {
			android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
					android.view.WindowManager.LayoutParams.MATCH_PARENT,
					android.view.WindowManager.LayoutParams.MATCH_PARENT);
			context.getWindow().addContentView(pv, params2);
		}

	}

	/**
	 * Shows or refreshes a combo banner for the gift at index. For each Type it looks at the
	 * newest banner in that Type's list: when the list is empty, or the newest banner holds a
	 * different gift, it inflates a new banner overlay, tags it with a ComboBean, attaches it and
	 * appends it. Otherwise it reuses the newest banner. Then it makes that banner visible and
	 * hands it to startGiftAnimCombo, which either starts the banner animation or just counts one
	 * more send.
	 */
	public void initAnimCombo(final Activity context, final int animNum, final int index, final String nickName, final Type type,final GiftAnimListener listener) {
		// In the In branch, the type comparison in the condition is always equal, because every
		// banner in comboListsIn is tagged with Type.In; the gift index alone decides between a
		// new banner and reuse.
		if(type==Type.In){
			if(comboListsIn.size()>0 &&
					(((ComboBean) comboListsIn.get(comboListsIn.size()-1).getTag()).index1!=index || ((ComboBean) comboListsIn.get(comboListsIn.size()-1).getTag()).type!=type)){
				View viewCombo = LayoutInflater.from(context).inflate(R.layout.layout_combo_anim, null, false);

				RelativeLayout pv = new RelativeLayout(context);
				RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				pvParams.leftMargin = 0;
				// In banners sit 60 dp (the dip2px of 60) above the vertical middle of the screen,
				// while Out banners start at the middle, so the two kinds do not cover each other.
				pvParams.topMargin = DensityUtil.getScreenHeight() / 2 - DensityUtil.dip2px(60);
				pv.setLayoutParams(pvParams);
				pv.setGravity(Gravity.CENTER);
				pv.addView(viewCombo);
				// The tag starts with one pending send and isCombo1 false; startGiftAnimCombo
				// raises the count to 2 and sets the flag on the first run.
				pv.setTag(new ComboBean(1, false, index, type));

				if (!context.isFinishing()) {
					android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
							android.view.WindowManager.LayoutParams.MATCH_PARENT,
							android.view.WindowManager.LayoutParams.MATCH_PARENT);
					context.getWindow().addContentView(pv, params2);
				}

				comboListsIn.add(pv);
			}else if(comboListsIn.size()<=0){
				comboListsIn.clear();

				View viewCombo = LayoutInflater.from(context).inflate(R.layout.layout_combo_anim, null, false);

				RelativeLayout pv = new RelativeLayout(context);
				RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				pvParams.leftMargin = 0;
				pvParams.topMargin = DensityUtil.getScreenHeight() / 2 - DensityUtil.dip2px(60);
				pv.setLayoutParams(pvParams);
				pv.setGravity(Gravity.CENTER);
				pv.addView(viewCombo);
				pv.setTag(new ComboBean(1, false, index, type));

				if (!context.isFinishing()) {
					android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
							android.view.WindowManager.LayoutParams.MATCH_PARENT,
							android.view.WindowManager.LayoutParams.MATCH_PARENT);
					context.getWindow().addContentView(pv, params2);
				}

				comboListsIn.add(pv);
			}

			// The last step of a finished combo sets the banner to INVISIBLE, so a reused banner
			// has to be shown again.
			if(comboListsIn.get(comboListsIn.size()-1).getVisibility()!=View.VISIBLE){
				comboListsIn.get(comboListsIn.size()-1).setVisibility(View.VISIBLE);
			}

			// Always acts on the newest banner in the list, which the branches above either just
			// appended or chose for reuse.
			startGiftAnimCombo(context,comboListsIn.get(comboListsIn.size()-1), index, nickName, type,listener);
		}else{
			// Out branch: it mirrors the In branch but uses comboListsOut and the lower position;
			// here too the stored type always equals the argument.
			if(comboListsOut.size()>0 &&
					(((ComboBean) comboListsOut.get(comboListsOut.size()-1).getTag()).index1!=index || ((ComboBean) comboListsOut.get(comboListsOut.size()-1).getTag()).type!=type)){
				View viewCombo = LayoutInflater.from(context).inflate(R.layout.layout_combo_anim, null, false);

				RelativeLayout pv = new RelativeLayout(context);
				RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				pvParams.leftMargin = 0;
				// Out banners start at the vertical middle of the screen, below the In banner
				// position.
				pvParams.topMargin = DensityUtil.getScreenHeight() / 2;
				pv.setLayoutParams(pvParams);
				pv.setGravity(Gravity.CENTER);
				pv.addView(viewCombo);
				pv.setTag(new ComboBean(1, false, index, type));

				if (!context.isFinishing()) {
					android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
							android.view.WindowManager.LayoutParams.MATCH_PARENT,
							android.view.WindowManager.LayoutParams.MATCH_PARENT);
					context.getWindow().addContentView(pv, params2);
				}

				comboListsOut.add(pv);
			}else if(comboListsOut.size()<=0){
				View viewCombo = LayoutInflater.from(context).inflate(R.layout.layout_combo_anim, null, false);

				RelativeLayout pv = new RelativeLayout(context);
				RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				pvParams.leftMargin = 0;
				pvParams.topMargin = screenHight / 2;
				pv.setLayoutParams(pvParams);
				pv.setGravity(Gravity.CENTER);
				pv.addView(viewCombo);
				pv.setTag(new ComboBean(1, false, index, type));

				if (!context.isFinishing()) {
					android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
							android.view.WindowManager.LayoutParams.MATCH_PARENT,
							android.view.WindowManager.LayoutParams.MATCH_PARENT);
					context.getWindow().addContentView(pv, params2);
				}

				comboListsOut.add(pv);
			}

			if(comboListsOut.get(comboListsOut.size()-1).getVisibility()!=View.VISIBLE){
				comboListsOut.get(comboListsOut.size()-1).setVisibility(View.VISIBLE);
			}

			startGiftAnimCombo(context,comboListsOut.get(comboListsOut.size()-1), index, nickName, type,listener);
		}
	}

	/**
	 * Image view of the most recently started combo banner; it is overwritten each time a banner
	 * animation starts.
	 */
	ImageView comboAnimGiftImg;

	/**
	 * Drives a combo banner through its animation chain. comboNum1 in the view's ComboBean counts
	 * sends that are not yet shown. The entrance fade consumes one, and each time a bounce step
	 * finishes with comboNum1 above 1, one more is consumed: the number text goes up by one and
	 * another bounce plays. When no sends are pending, the banner scales down for 700 ms, then
	 * fades 1.0 to 0 in five 200 ms steps, and each of those steps still checks for new sends.
	 * Finally it hides the banner, resets the counter and calls listener.onEnd.
	 */
	private void startGiftAnimCombo(final Activity context,final View view, int index, String nickName, Type type,final GiftAnimListener listener) {

		((ComboBean) view.getTag()).comboNum1 ++;
		// A banner whose chain is already running only needs the increment above; its running
		// listeners see the higher count and play extra bounces, so a second chain is never
		// started on the same view.
		if (((ComboBean) view.getTag()).isCombo1) {
			return;
		}
		((ComboBean) view.getTag()).isCombo1 = true;

		comboAnimGiftImg = (ImageView) view.findViewById(R.id.combo_anim_gift_img);
		final TextView comboAnimGiftUsername = (TextView) view.findViewById(R.id.combo_anim_gift_username);
		TextView comboAnimGiftText = (TextView) view.findViewById(R.id.combo_anim_gift_text);
		TextView comboAnimGiftX = (TextView) view.findViewById(R.id.combo_anim_gift_x);
		final TextView comboAnimGiftNum = (TextView) view.findViewById(R.id.combo_anim_gift_num);
		final View comboAnimGiftItemView = view.findViewById(R.id.combo_anim_gift_item_view);
		final View comboAnimGiftNumView = view.findViewById(R.id.combo_anim_gift_num_view);

		// In banners put the sender name alone and the gift name inside the chat_combo_text
		// format, while Out banners swap this: the name goes inside chat_combo_text_other and the
		// gift name stands alone.
		if(type==Type.In) {
			comboAnimGiftUsername.setText(nickName);
			comboAnimGiftText.setText(String.format(context.getResources().getString(R.string.chat_combo_text), roomEbjoys.get(index).pictureName));
		}else{
			comboAnimGiftUsername.setText(String.format(context.getString(R.string.chat_combo_text_other), nickName));
			comboAnimGiftText.setText(roomEbjoys.get(index).pictureName);
		}
		if (!context.isFinishing()) {
			Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).fit().into(comboAnimGiftImg);
		}

		// Entrance: over 1000 ms the whole item fades in while growing from 1.0 to 1.01. as_nv
		// does the same for the number area and is started from the entrance's onAnimationStart,
		// so both run together.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.01f, 1.0f,  1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1.0f);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(1000);
		animationSet.setFillAfter(true);

		ScaleAnimation scaleAnimationNum = new ScaleAnimation(1.0f, 1.01f, 1.0f,  1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimationNum = new AlphaAnimation(0.0f,1.0f);
		final AnimationSet as_nv = new AnimationSet(true);
		as_nv.addAnimation(scaleAnimationNum);
		as_nv.addAnimation(alphaAnimationNum);
		as_nv.setDuration(1000);
		as_nv.setFillAfter(true);

		// as1 to as5 form a fade-out ladder of 200 ms steps at constant scale: alpha goes 1.0 to
		// 0.8, 0.8 to 0.6, 0.6 to 0.4, 0.4 to 0.2 and 0.2 to 0. Each step ends by checking for
		// pending sends.
		AnimationSet as5 = new AnimationSet(true);
		ScaleAnimation scaleAnimation5 = new ScaleAnimation(1.0f, 1.0f, 1.0f,  1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation5 = new AlphaAnimation(0.2f,0.0f);
		as5.addAnimation(scaleAnimation5);
		as5.addAnimation(alphaAnimation5);
		as5.setDuration(200);
		as5.setFillAfter(true);

		AnimationSet as4 = new AnimationSet(true);
		ScaleAnimation scaleAnimation4 = new ScaleAnimation(1.0f, 1.0f, 1.0f,  1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation4 = new AlphaAnimation(0.4f,0.2f);
		as4.addAnimation(scaleAnimation4);
		as4.addAnimation(alphaAnimation4);
		as4.setDuration(200);
		as4.setFillAfter(true);

		AnimationSet as3 = new AnimationSet(true);
		ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.0f, 1.0f, 1.0f,  1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.6f,0.4f);
		as3.addAnimation(scaleAnimation3);
		as3.addAnimation(alphaAnimation3);
		as3.setDuration(200);
		as3.setFillAfter(true);

		AnimationSet as2 = new AnimationSet(true);
		ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 1.0f, 1.0f,  1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.8f,0.6f);
		as2.addAnimation(scaleAnimation2);
		as2.addAnimation(alphaAnimation2);
		as2.setDuration(200);
		as2.setFillAfter(true);

		AnimationSet as1 = new AnimationSet(true);
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 1.0f, 1.0f,  1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f,0.8f);
		as1.addAnimation(scaleAnimation1);
		as1.addAnimation(alphaAnimation1);
		as1.setDuration(200);
		as1.setFillAfter(true);

		// Settling step after the last bounce, 1.01 back to 1.00 over 700 ms. Without new sends,
		// the banner therefore disappears 700 + 5 * 200 = 1700 ms after its last bounce.
		final ScaleAnimation scaleAnimation_00 = new ScaleAnimation(1.01f,  1.00f, 1.01f,  1.00f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation_00.setDuration(700);
		scaleAnimation_00.setFillAfter(true);

		// First half of a bounce: 1.01 to 1.04 in 150 ms; as4_10 brings the item back to 1.01 in
		// the next 150 ms.
		ScaleAnimation scaleAnimation_9 = new ScaleAnimation(1.01f,  1.04f, 1.01f,  1.04f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		final AnimationSet as3_9 = new AnimationSet(true);
		as3_9.addAnimation(scaleAnimation_9);
		as3_9.setDuration(150);
		as3_9.setFillAfter(true);

		ScaleAnimation scaleAnimation_10 = new ScaleAnimation(1.04f,  1.01f, 1.04f,  1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation_10 = new AlphaAnimation(0.2f,1.0f);

		final AnimationSet as4_10 = new AnimationSet(true);
		as4_10.addAnimation(scaleAnimation_10);
		as4_10.setDuration(150);
		as4_10.setFillAfter(true);

		// Number pop: it doubles in size and dims to 0.2 in 150 ms, pivoting on the view's
		// bottom-left corner (x 0.0, y 1.0); the split set below reverses it over the next 150 ms.
		ScaleAnimation scaleAnimation_0 = new ScaleAnimation(1.00f,  2.00f, 1.00f,  2.00f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		AlphaAnimation alphaAnimation_0 = new AlphaAnimation(1.0f, 0.2f);

		final AnimationSet as_nvCombo = new AnimationSet(true);
		as_nvCombo.addAnimation(scaleAnimation_0);
		as_nvCombo.addAnimation(alphaAnimation_0);
		as_nvCombo.setDuration(150);
		as_nvCombo.setFillAfter(true);

		ScaleAnimation scaleAnimation_split = new ScaleAnimation(2.00f,  1.00f, 2.00f,  1.00f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		AlphaAnimation alphaAnimation_split = new AlphaAnimation(0.2f, 1.0f);

		AnimationSet as_nvCombo_split = new AnimationSet(true);
		as_nvCombo_split.addAnimation(scaleAnimation_split);
		as_nvCombo_split.addAnimation(alphaAnimation_split);
		as_nvCombo_split.setDuration(150);
		as_nvCombo_split.setFillAfter(true);

		// The chain starts here. All listeners read the live ComboBean from the view tag, so sends
		// that arrive while the chain runs are seen at the next checkpoint.
		comboAnimGiftItemView.startAnimation(animationSet);
		animationSet.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				super.onAnimationStart(animation);
				comboAnimGiftNumView.startAnimation(as_nv);
			}

			// The entrance consumes the first pending send. On the first call the count goes 1 to
			// 2 in the increment above, then back to 1 here, so a single send plays one bounce and
			// then winds down.
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				((ComboBean) view.getTag()).comboNum1 --;
				comboAnimGiftItemView.startAnimation(as3_9);
			}
		});

		// Every bounce starts the number pop together with the item's swell, so the digit change
		// is visible on each repeat.
		as3_9.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				super.onAnimationStart(animation);
				comboAnimGiftNum.startAnimation(as_nvCombo);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				comboAnimGiftItemView.startAnimation(as4_10);
			}
		});
		as_nvCombo.setAnimationListener(new MyAnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				comboAnimGiftNum.startAnimation(as_nvCombo_split);
			}
		});


		// Checkpoint after each bounce. Example: three quick sends of one gift give counts 2, 3,
		// 4; the entrance leaves 3, this step leaves 2 and shows the next number, then 1 and the
		// next number again, and the third bounce ends with 1, so the chain moves on to settling.
		as4_10.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if(((ComboBean)view.getTag()).comboNum1 > 1){
					((ComboBean)view.getTag()).comboNum1--;
					// The new number is derived from the text on screen, so the number view must
					// always hold a decimal integer; the final step resets it to 1 for the next
					// combo.
					int num = Integer.parseInt(comboAnimGiftNum.getText() + "") + 1;
					comboAnimGiftNum.setText(String.valueOf(num));
					comboAnimGiftItemView.startAnimation(as3_9);
				}else {
					comboAnimGiftItemView.startAnimation(scaleAnimation_00);
				}
			}
		});

		// Sends that arrive while the banner is settling resume bouncing instead of letting it
		// fade.
		scaleAnimation_00.setAnimationListener(new MyAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if(((ComboBean)view.getTag()).comboNum1 > 1){
					((ComboBean)view.getTag()).comboNum1--;
					int num = Integer.parseInt(comboAnimGiftNum.getText() + "") + 1;
					comboAnimGiftNum.setText(String.valueOf(num));
					comboAnimGiftItemView.startAnimation(as3_9);
				}else {
					comboAnimGiftItemView.startAnimation(as1);
				}
			}
		});

		// Same checkpoint as above on every fade step: a pending send jumps back to as3_9, and the
		// banner continues from whatever alpha the bounce sets.
		as1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if(((ComboBean)view.getTag()).comboNum1 > 1){
					((ComboBean)view.getTag()).comboNum1--;
					int num = Integer.parseInt(comboAnimGiftNum.getText() + "") + 1;
					comboAnimGiftNum.setText(String.valueOf(num));
					comboAnimGiftItemView.startAnimation(as3_9);
				}else {
					comboAnimGiftItemView.startAnimation(as2);
				}
			}
		});

		as2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if(((ComboBean)view.getTag()).comboNum1 > 1){
					((ComboBean)view.getTag()).comboNum1--;
					int num = Integer.parseInt(comboAnimGiftNum.getText() + "") + 1;
					comboAnimGiftNum.setText(String.valueOf(num));
					comboAnimGiftItemView.startAnimation(as3_9);
				}else {
					comboAnimGiftItemView.startAnimation(as3);
				}
			}
		});

		as3.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if(((ComboBean)view.getTag()).comboNum1 > 1){
					((ComboBean)view.getTag()).comboNum1--;
					int num = Integer.parseInt(comboAnimGiftNum.getText() + "") + 1;
					comboAnimGiftNum.setText(String.valueOf(num));
					comboAnimGiftItemView.startAnimation(as3_9);
				}else {
					comboAnimGiftItemView.startAnimation(as4);
				}
			}
		});

		as4.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if(((ComboBean)view.getTag()).comboNum1 > 1){
					((ComboBean)view.getTag()).comboNum1--;
					int num = Integer.parseInt(comboAnimGiftNum.getText() + "") + 1;
					comboAnimGiftNum.setText(String.valueOf(num));
					comboAnimGiftItemView.startAnimation(as3_9);
				}else {
					comboAnimGiftItemView.startAnimation(as5);
				}
			}
		});

		// Last fade step. If no send is pending, cleanup is posted so that it runs after this
		// animation callback has returned.
		as5.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if(((ComboBean)view.getTag()).comboNum1 > 1){
					((ComboBean)view.getTag()).comboNum1--;
					int num = Integer.parseInt(comboAnimGiftNum.getText() + "") + 1;
					comboAnimGiftNum.setText(String.valueOf(num));
					comboAnimGiftItemView.startAnimation(as3_9);
				}else {
					// The banner is hidden rather than detached, and isCombo1 is cleared so that a
					// later send can start a new chain on it.
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							view.setVisibility(View.INVISIBLE);
							comboAnimGiftNum.setText(String.valueOf(1));
							((ComboBean)view.getTag()).isCombo1 = false;
							listener.onEnd();
							// Removes the entry at the head of the list for the banner's type,
							// which shortens the list and may make the next send of the same gift
							// inflate a new banner.
							if (((ComboBean)view.getTag()).type == Type.In && comboListsIn.size() > 0) {
								comboListsIn.remove(0);
							}
							if (((ComboBean)view.getTag()).type == Type.Out && comboListsOut.size() > 0) {
								comboListsOut.remove(0);
							}
						}
					});
				}

			}
		});
	}

	/**
	 * Lip-print effect. The gift view is half as tall as it is wide, background prints are kept
	 * out of a central area 13 times the gift size, and startGiftAnim2 adds a vertical stretch
	 * before the fade; its final step detaches the overlay and calls listener.onEnd.
	 */
	public void initAnim2(Activity context, final int animNum, int index,
			final GiftAnimListener listener) {

		final RelativeLayout pv = new RelativeLayout(context);
		RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pvParams.leftMargin = 0;
		pvParams.topMargin = 0;
		pv.setLayoutParams(pvParams);

		int width = screenWidth /20;
		// With a 1080 px reported width the view is 54x27 and is shown at 702x351 when scaled 13x;
		// the 54*13 square bitmap fits inside it under CENTER_INSIDE.
		int height = width / 2;

		iv = new ImageView(context);

		if (!context.isFinishing()) {
			Picasso.with(context)
					.load(roomEbjoys.get(index).pictureUrl)
					.resize(width * 13, width * 13).into(iv);
		}

		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);
		params.leftMargin = (screenWidth - width) / 2;
		params.topMargin = (screenHight - height) / 2;
		iv.setLayoutParams(params);
		// Each print gets a random tilt between -45 and 44 degrees and loops fading in and out;
		// the excluded central area is width*13 by height*13.
		for (int i = 0; i < animNum; i++) {
			ImageView bgView = getAninBgView(context,width * 13, height * 13,
					R.drawable.room_anim_star_lip_print);
			bgView.setVisibility(View.INVISIBLE);
			startAlphaAnim4(bgView);
			pv.addView(bgView);
		}
		pv.addView(iv);
		startGiftAnim2(context,iv, pv, listener);
		if (!context.isFinishing()) {
			android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
					android.view.WindowManager.LayoutParams.MATCH_PARENT,
					android.view.WindowManager.LayoutParams.MATCH_PARENT);
			context.getWindow().addContentView(pv, params2);
		}

	}

	/**
	 * Falling-gold effect. animNum gold pieces are placed in the top quarter of the screen and
	 * each drifts down once while fading; the gift runs the standard startGiftAnim sequence, which
	 * removes the overlay and calls listener.onEnd.
	 */
	public void initAnim3(Activity context, final int animNum, final int index,
			final GiftAnimListener listener) {

		final RelativeLayout pv = new RelativeLayout(context);
		RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pvParams.leftMargin = 0;
		pvParams.topMargin = 0;
		pv.setLayoutParams(pvParams);

		int width = screenWidth /20;
		int height = width;
		iv = new ImageView(context);

		if (!context.isFinishing()) {
			Picasso.with(context)
					.load(roomEbjoys.get(index).pictureUrl)
					.resize(height * 13, height * 13).into(iv);
		}

		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		pv.addView(iv);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				height, height);
		params.leftMargin = (screenWidth - height) / 2;
		params.topMargin = (screenHight - height) / 2;
		iv.setLayoutParams(params);
		// The region is the full width starting at the top, with a height of screenHight/4, which
		// is 480 px for a 1920 px reported height.
		for (int i = 0; i < animNum; i++) {
			ImageView bgView = getAninBgView(context,0,0,screenWidth,screenHight/4,
					R.drawable.room_anim_gold);
			bgView.setVisibility(View.INVISIBLE);
			startAlphaAnim2(bgView);
			pv.addView(bgView);
		}
		startGiftAnim(context,iv, pv, listener);
		if (!context.isFinishing()) {
			startGiftAnim(context,iv, pv, listener);
			android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
					android.view.WindowManager.LayoutParams.MATCH_PARENT,
					android.view.WindowManager.LayoutParams.MATCH_PARENT);
			context.getWindow().addContentView(pv, params2);
		}

	}

	/**
	 * Petal effect. animNum petals are placed in a band starting a fifth of the way down the
	 * screen; each turns to a random angle, then floats, spins and fades once. The gift runs the
	 * standard startGiftAnim sequence.
	 */
	public void initAnim4(Activity context, final int animNum, int index,
			final GiftAnimListener listener) {

		final RelativeLayout pv = new RelativeLayout(context);
		RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pvParams.leftMargin = 0;
		pvParams.topMargin = 0;
		pv.setLayoutParams(pvParams);

		int width = screenWidth /20;
		int height = width;
		iv = new ImageView(context);

		if (!context.isFinishing()) {
			Picasso.with(context)
					.load(roomEbjoys.get(index).pictureUrl)
					.resize(height * 13, height * 13).into(iv);
		}

		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		pv.addView(iv);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				height, height);
		params.leftMargin = (screenWidth - height) / 2;
		params.topMargin = (screenHight - height) / 2;
		iv.setLayoutParams(params);
		for (int i = 0; i < animNum; i++) {
			// Band from screenHight/5 down, screenHight/4*3 tall; with a 1920 px height that is
			// top 384 and height 1440. Because of integer division, the height is (1920/4)*3.
			ImageView bgView = getAninBgView(context,0,screenHight/5,screenWidth,screenHight/4*3,
					R.drawable.room_anim_star_lip_print_petal);
			bgView.setVisibility(View.INVISIBLE);
			startAlphaAnim3(bgView);
			pv.addView(bgView);
		}
		startGiftAnim(context,iv, pv, listener);
		if (!context.isFinishing()) {
			startGiftAnim(context,iv, pv, listener);
			android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
					android.view.WindowManager.LayoutParams.MATCH_PARENT,
					android.view.WindowManager.LayoutParams.MATCH_PARENT);
			context.getWindow().addContentView(pv, params2);
		}

	}

	/**
	 * Flower effect. It uses the same band and floating motion as initAnim4, picks each flower
	 * from three drawables, and plays the swinging startGiftAnim3 sequence, which detaches the
	 * overlay and calls listener.onEnd.
	 */
	public void initAnim5(Activity context, final int animNum, int index,
			final GiftAnimListener listener) {

		final RelativeLayout pv = new RelativeLayout(context);
		RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pvParams.leftMargin = 0;
		pvParams.topMargin = 0;
		pv.setLayoutParams(pvParams);

		int width = screenWidth /20;
		int height = width;
		iv = new ImageView(context);

		if (!context.isFinishing()) {
			Picasso.with(context)
					.load(roomEbjoys.get(index).pictureUrl)
					.resize(height * 13, height * 13).into(iv);
		}

		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		pv.addView(iv);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				height, height);
		params.leftMargin = (screenWidth - height) / 2;
		params.topMargin = (screenHight - height) / 2;
		iv.setLayoutParams(params);
		//花朵随机样式
		int[] cs = new int[] { R.drawable.room_anim__c1,
				R.drawable.room_anim__c2, R.drawable.room_anim__c3 };
		for (int i = 0; i < animNum; i++) {
			// getRandom(0, 60) yields 0 to 59, so num % 3 picks each of the three drawables 20
			// times out of 60.
			int num = getRandom(0, 60);
			int src = cs[num % cs.length];
			ImageView bgView = getAninBgView(context,0,screenHight/5,screenWidth,screenHight/4*3,
					src);
			bgView.setVisibility(View.INVISIBLE);
			startAlphaAnim3(bgView);
			pv.addView(bgView);
		}
		startGiftAnim3(context,iv, pv, listener);
		if (!context.isFinishing()) {
			android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
					android.view.WindowManager.LayoutParams.MATCH_PARENT,
					android.view.WindowManager.LayoutParams.MATCH_PARENT);
			context.getWindow().addContentView(pv, params2);
		}

	}

	/**
	 * Heart effect with a fixed 6000 ms timeline. Rainbow and light rays grow, turn and shrink
	 * over 5000 ms, the gift scales and holds for 5000 ms, and animNum hearts pop once each in the
	 * middle half of the screen. Two large hearts burst at 4500 ms and 5000 ms, and the end of the
	 * later one, at 6000 ms, detaches the overlay and calls listener.onEnd.
	 */
	public void initAnim6(final Activity context, final int animNum, int index,
			final GiftAnimListener listener) {

		final RelativeLayout pv = new RelativeLayout(context);
		RelativeLayout.LayoutParams pvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pvParams.leftMargin = 0;
		pvParams.topMargin = 0;
		pv.setLayoutParams(pvParams);

		// The two ray views are added first, so everything else is drawn above them. They are made
		// visible only when their rotation animation is started below.
		ImageView iv02 = get6BgView(context, R.drawable.room_anim_rainbow);
		ImageView iv03 = get6BgView(context, R.drawable.room_anim_light);
		iv03.setVisibility(View.INVISIBLE);
		iv02.setVisibility(View.INVISIBLE);
		pv.addView(iv02);
		pv.addView(iv03);

		int width = screenWidth  / 20;
		int height = width;
		iv = new ImageView(context);

		if (!context.isFinishing()) {
			Picasso.with(context)
					.load(roomEbjoys.get(index).pictureUrl)
					.resize(height * 13, height * 13).into(iv);
		}

		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				height, height);
		params.leftMargin = (screenWidth - height) / 2;
		params.topMargin = (screenHight - height) / 2;
		iv.setLayoutParams(params);

		int[] cs = new int[]{R.drawable.room_anim_heart2,
				R.drawable.room_anim_heart3, R.drawable.room_anim_heart4,
				R.drawable.room_anim_heart5, R.drawable.room_anim_heart6,
				R.drawable.room_anim_heart7};

		for (int i = 0; i < animNum; i++) {
			int num = getRandom(0, 60);
			int src = cs[num % cs.length];
			// Hearts are dip2px of 40 to 99 in size and are placed in the band from screenHight/4,
			// screenHight/2 tall; with a 1920 px height, a 300 px heart is accepted only with a
			// top margin between 480 and 1140.
			ImageView bgView = getAninBgView(context, 0, screenHight / 4, screenWidth, screenHight / 2, src, 40, 100);
			bgView.setVisibility(View.INVISIBLE);
			// Each heart grows from 0.1 to full size while fading from 0.5 to 0, once, after its
			// own random delay.
			startAlphaAnim(bgView, 0.5f, false);
			pv.addView(bgView);
		}

		startRomRotateAnimation(iv03);
		startRomRotateAnimation(iv02);
		iv03.setVisibility(View.VISIBLE);
		iv02.setVisibility(View.VISIBLE);
		// The gift view is added after the hearts and rays, so it is drawn above them.
		pv.addView(iv);
		startGiftAnim6(iv, pv);
		if (!context.isFinishing()) {
			android.view.WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(
					android.view.WindowManager.LayoutParams.MATCH_PARENT,
					android.view.WindowManager.LayoutParams.MATCH_PARENT);
			context.getWindow().addContentView(pv, params2);
		}

		// Two closing hearts, centred and one fifth of the screen width square, share one params
		// object.
		ImageView iv05 = new ImageView(context);
		ImageView iv06 = new ImageView(context);
		RelativeLayout.LayoutParams paramscc = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		paramscc.width = screenWidth / 5;
		paramscc.addRule(RelativeLayout.CENTER_IN_PARENT);
		paramscc.height = paramscc.width;
		iv05.setLayoutParams(paramscc);
		iv06.setLayoutParams(paramscc);
		// getRandom(0, 5) gives 0 to 4, so these two hearts are picked from the first five
		// drawables of cs.
		int rr = getRandom(0, 5);
		int r2 = getRandom(0, 5);
		iv05.setImageResource(cs[rr]);
		iv06.setImageResource(cs[r2]);
		iv05.setVisibility(View.INVISIBLE);
		iv06.setVisibility(View.INVISIBLE);
		pv.addView(iv05);
		pv.addView(iv06);
		// Delays of 4500 ms and 5000 ms plus the 1000 ms burst make the second heart end at 6000
		// ms, after the rays and the gift have finished at 5000 ms; only the second heart carries
		// the cleanup listener.
		startAlphaAnimend(iv05, 0.5f, 4500, null);
		startAlphaAnimend(iv06, 0.5f, 5000, new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// Cleanup is posted so that it runs after the animation callback has returned. The
				// overlay is detached only while the activity is not finishing, and onEnd is
				// called in both cases.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						pv.removeAllViews();
						pv.removeAllViewsInLayout();
						pv.clearDisappearingChildren();
						pv.setVisibility(View.GONE);
						if (!context.isFinishing())
							((ViewGroup) pv.getParent()).removeView(pv);
						listener.onEnd();
					}
				});

			}
		});
	}

	/**
	 * Returns a square image of screenWidth/20 centred in its parent; startRomRotateAnimation
	 * blows it up 15 times, to 810 px for a 1080 px reported width.
	 */
	public ImageView get6BgView(Activity context, int i) {
		ImageView iv = new ImageView(context);
		iv.setImageResource(i);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.width = screenWidth / 20;
		params.height = params.width;
		iv.setLayoutParams(params);
		// The rule is added to the same params object that the view already holds, so centring
		// still applies when the overlay is laid out.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		return iv;
	}

	/**
	 * 放大、旋转后缩小淡出的背景动画
	 *
	 * @param iv
	 */
	private void startRomRotateAnimation(View iv) {
		// Three steps over 5000 ms: grow from 1x to 15x while fading in (500 ms), hold at 15x
		// while turning from 0 to m degrees (3500 ms), then shrink to nothing and fade out while
		// holding the angle (1000 ms).
		AnimationSet as1 = new AnimationSet(true);
		ScaleAnimation sa1 = new ScaleAnimation(1f, 15f, 1f, 15f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation aa1 = new AlphaAnimation(0f, 1f);
		as1.addAnimation(sa1);
		as1.addAnimation(aa1);
		as1.setDuration(500);
		as1.setFillAfter(true);

		// Random final angle from 60 to 119 degrees; the shrink step rotates from m to m, so it
		// keeps the view at this angle.
		float m = getRandom(60, 120);
		AnimationSet as1_ = new AnimationSet(true);
		ScaleAnimation sa1_ = new ScaleAnimation(15f, 15f, 15f, 15f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		RotateAnimation ra1_ = new RotateAnimation(0, m,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		as1_.addAnimation(sa1_);
		as1_.addAnimation(ra1_);
		as1_.setDuration(3500);
		as1_.setFillAfter(true);

		AnimationSet as2 = new AnimationSet(true);
		ScaleAnimation sa2 = new ScaleAnimation(15f, 0f, 15f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		RotateAnimation ra2 = new RotateAnimation(m, m,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation aa2 = new AlphaAnimation(1f, 0f);
		as2.addAnimation(sa2);
		as2.addAnimation(aa2);
		as2.addAnimation(ra2);
		as2.setDuration(1000);
		as2.setFillAfter(true);

		iv.startAnimation(as1);
		as1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				iv.startAnimation(as1_);
			}
		});
		as1_.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				iv.startAnimation(as2);
			}
		});

	}

	/**
	 * 礼物放大停留后缩小淡出，结束时移除图层
	 *
	 * @param view
	 * @param pv
	 */
	private void startGiftAnim7(final Activity context, final View view, final RelativeLayout pv, final GiftAnimListener listener) {
		// Three steps over 3000 ms: grow 13x to 18x while fading in (500 ms), hold at 18x (2000
		// ms), then shrink back to 13x while fading out (500 ms). The last step detaches the
		// overlay directly in its end callback and then calls listener.onEnd.
		ScaleAnimation scaleAnimation0 = new ScaleAnimation(13f, 18f, 13f, 18f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//放大动画
		AlphaAnimation alphaAnimation0 = new AlphaAnimation(0.0f, 1.0f);//透明度动画
		// With false, each child keeps its own interpolator instead of sharing the set's
		// interpolator.
		AnimationSet as0 = new AnimationSet(false);
		as0.addAnimation(scaleAnimation0);
		as0.addAnimation(alphaAnimation0);
		as0.setDuration(500);
		as0.setFillAfter(true);

		ScaleAnimation scaleAnimation0_1 = new ScaleAnimation(18f, 18f, 18f, 18f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation0_1 = new AlphaAnimation(1.0f, 1.0f);//透明度动画
		final AnimationSet as0_1 = new AnimationSet(false);
		as0_1.addAnimation(scaleAnimation0_1);
		as0_1.addAnimation(alphaAnimation0_1);
		as0_1.setDuration(2000);
		as0_1.setFillAfter(true);

		ScaleAnimation scaleAnimation0_2 = new ScaleAnimation(18f, 13f, 18f, 13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//缩小动画
		AlphaAnimation alphaAnimation0_2 = new AlphaAnimation(1.0f, 0.0f);//透明度动画
		AnimationSet as0_2 = new AnimationSet(false);
		as0_2.addAnimation(scaleAnimation0_2);
		as0_2.addAnimation(alphaAnimation0_2);
		as0_2.setDuration(500);
		as0_2.setFillAfter(true);

		as0.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as0_1);
			}
		});
		as0_1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as0_2);
			}
		});
		as0_2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				pv.removeAllViews();
				pv.removeAllViewsInLayout();
				pv.clearDisappearingChildren();
				pv.setVisibility(View.GONE);
				if (!context.isFinishing())
					((ViewGroup) pv.getParent()).removeView(pv);
				listener.onEnd();
			}
		});

		view.startAnimation(as0);
	}

	/**
	 * 背景框动画
	 *
	 * @param view
	 */
	private void startGiftAnimBg(final View view) {
		// Fades the flash strip in (500 ms), holds it opaque (2000 ms) and fades it out (500 ms).
		// This matches the gift timeline in startGiftAnim7, but this method does not remove
		// anything itself.
		AlphaAnimation alphaAnimation0 = new AlphaAnimation(0.0f, 1.0f);//透明度动画
		alphaAnimation0.setDuration(500);
		alphaAnimation0.setFillAfter(true);

		AlphaAnimation alphaAnimation0_1 = new AlphaAnimation(1.0f, 1.0f);//透明度动画
		alphaAnimation0_1.setDuration(2000);
		alphaAnimation0_1.setFillAfter(true);

		AlphaAnimation alphaAnimation0_2 = new AlphaAnimation(1.0f, 0.0f);//透明度动画
		alphaAnimation0_2.setDuration(500);
		alphaAnimation0_2.setFillAfter(true);

		alphaAnimation0.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(alphaAnimation0_1);
			}
		});
		alphaAnimation0_1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(alphaAnimation0_2);
			}
		});

		view.startAnimation(alphaAnimation0);
	}

	/**
	 * 礼物出入场动画
	 *
	 * @param view
	 * @param pv
	 */
	private void startGiftAnim(final Activity context, final View view, final RelativeLayout pv, final GiftAnimListener listener) {
		// Standard gift sequence, 3000 ms in all: scale 1x to 13x (500 ms), dip to 10x (200 ms),
		// back to 13x (300 ms), hold (1000 ms), then shrink to 11x while fading out (1000 ms). The
		// overlay is then detached and listener.onEnd runs.
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 13f, 1.0f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation1.setDuration(500);
		scaleAnimation1.setFillAfter(true);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(13f, 10f, 13f,
				10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation2.setDuration(200);
		scaleAnimation2.setFillAfter(true);

		ScaleAnimation scaleAnimation3 = new ScaleAnimation(10f, 13f, 10f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation3.setDuration(300);
		scaleAnimation3.setFillAfter(true);

		ScaleAnimation scaleAnimation4 = new ScaleAnimation(13f, 13f, 13f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation4.setDuration(1000);
		scaleAnimation4.setFillAfter(true);

		AnimationSet as5 = new AnimationSet(false);
		ScaleAnimation scaleAnimation5 = new ScaleAnimation(13f, 11f, 13f,
				11f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		as5.addAnimation(scaleAnimation5);
		as5.addAnimation(alphaAnimation);
		as5.setDuration(1000);
		as5.setFillAfter(true);

		scaleAnimation1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation2);
			}
		});

		scaleAnimation2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation3);
			}
		});
		scaleAnimation3.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation4);
			}
		});

		scaleAnimation4.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as5);
			}
		});

		as5.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// Posting runs the cleanup after this animation callback has returned, so the view
				// tree is not changed while the overlay is still dispatching this animation.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						pv.removeAllViews();
						pv.removeAllViewsInLayout();
						pv.clearDisappearingChildren();
						pv.setVisibility(View.GONE);
						if (!context.isFinishing())
							((ViewGroup) pv.getParent()).removeView(pv);
						listener.onEnd();
					}
				});

			}
		});
		view.startAnimation(scaleAnimation1);
	}

	private void startGiftAnim6(final View view, final RelativeLayout pv) {
		// Same opening as startGiftAnim, but it holds for 3000 ms and shrinks all the way to 1x
		// while fading, for 5000 ms in total; it ends the initAnim6 gift without detaching
		// anything.
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 13f, 1.0f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation1.setDuration(500);
		scaleAnimation1.setFillAfter(true);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(13f, 10f, 13f,
				10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation2.setDuration(200);
		scaleAnimation2.setFillAfter(true);

		ScaleAnimation scaleAnimation3 = new ScaleAnimation(10f, 13f, 10f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation3.setDuration(300);
		scaleAnimation3.setFillAfter(true);

		ScaleAnimation scaleAnimation4 = new ScaleAnimation(13f, 13f, 13f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation4.setDuration(3000);
		scaleAnimation4.setFillAfter(true);

		AnimationSet as5 = new AnimationSet(false);
		ScaleAnimation scaleAnimation5 = new ScaleAnimation(13f, 1f, 13f,
				1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		as5.addAnimation(scaleAnimation5);
		as5.addAnimation(alphaAnimation);
		as5.setDuration(1000);
		as5.setFillAfter(true);

		scaleAnimation1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation2);
			}
		});

		scaleAnimation2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation3);
			}
		});
		scaleAnimation3.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation4);
			}
		});

		scaleAnimation4.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as5);
			}
		});

		// Leaves the gift faded out; initAnim6 removes pv and calls onEnd from its own
		// closing-heart listener.
		as5.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
			}
		});
		view.startAnimation(scaleAnimation1);
	}

	/**
	 * 带动作的礼物动画样式
	 *
	 * @param view
	 * @param pv
	 */
	private void startGiftAnim3(final Activity context, final View view, final RelativeLayout pv, final GiftAnimListener listener) {

		// Swinging gift sequence, 3000 ms: the usual 1x to 13x to 10x to 13x opening (1000 ms), a
		// damped swing of +30, -30, +10, -10 and 0 degrees (200, 400, 250, 100 and 50 ms), then
		// shrink to 11x while fading out (1000 ms). The posted cleanup then detaches the overlay
		// and calls listener.onEnd.
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 13f, 1.0f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation1.setDuration(500);
		scaleAnimation1.setFillAfter(true);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(13f, 10f, 13f,
				10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation2.setDuration(200);
		scaleAnimation2.setFillAfter(true);

		ScaleAnimation scaleAnimation3 = new ScaleAnimation(10f, 13f, 10f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation3.setDuration(300);
		scaleAnimation3.setFillAfter(true);

		// One fixed 13x scale instance is shared by all five swing sets, so the gift stays at 13x
		// while it rotates, because each set applies the scale together with its rotation.
		ScaleAnimation southern = new ScaleAnimation(13f, 13f, 13f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		final AnimationSet as30 = new AnimationSet(true);
		// The pivot sits at 70% of the height, so the gift swings around a point below its centre.
		RotateAnimation swangs0 = new RotateAnimation(0f, 30f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.7f);
		as30.addAnimation(swangs0);
		as30.addAnimation(southern);
		as30.setDuration(200);
		as30.setFillAfter(true);
		as30.setInterpolator(new LinearInterpolator());

		RotateAnimation swangs1 = new RotateAnimation(30f, -30f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.7f);

		final AnimationSet as31 = new AnimationSet(true);
		as31.addAnimation(southern);
		as31.addAnimation(swangs1);
		as31.setDuration(400);
		as31.setFillAfter(true);
		as31.setInterpolator(new LinearInterpolator());

		RotateAnimation swangs2 = new RotateAnimation(-30f, 10f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.7f);
		final AnimationSet as32 = new AnimationSet(true);
		as32.addAnimation(southern);
		as32.addAnimation(swangs2);
		as32.setDuration(250);
		as32.setFillAfter(true);
		as32.setInterpolator(new LinearInterpolator());

		RotateAnimation swangs3 = new RotateAnimation(10f, -10f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.7f);
		final AnimationSet as33 = new AnimationSet(true);
		as33.addAnimation(southern);
		as33.addAnimation(swangs3);
		as33.setDuration(100);
		as33.setFillAfter(true);
		as33.setInterpolator(new LinearInterpolator());

		RotateAnimation swangs4 = new RotateAnimation(-10f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.7f);
		final AnimationSet as34 = new AnimationSet(true);
		as34.addAnimation(southern);
		as34.addAnimation(swangs4);
		as34.setDuration(50);
		as34.setFillAfter(true);
		as34.setInterpolator(new LinearInterpolator());

		// Final step: shrink from 13x to 11x while fading out over 1000 ms, the same as the
		// standard sequence.
		final AnimationSet as5 = new AnimationSet(false);
		ScaleAnimation scaleAnimation5 = new ScaleAnimation(13f, 11f, 13f,
				11f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation alphaAnimation5 = new AlphaAnimation(1.0f, 0.0f);
		as5.addAnimation(scaleAnimation5);
		as5.addAnimation(alphaAnimation5);
		as5.setDuration(1000);
		as5.setFillAfter(true);

		scaleAnimation1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation2);
			}
		});

		scaleAnimation2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation3);
			}
		});
		scaleAnimation3.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as30);
			}
		});

		as30.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as31);
			}
		});

		as31.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as32);
			}
		});

		as32.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as33);
			}
		});

		as33.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as34);
			}
		});

		as34.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as5);
			}
		});

		as5.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);

				new Handler().post(new Runnable() {
					@Override
					public void run() {
						pv.setVisibility(View.GONE);
						pv.removeAllViews();
						pv.removeAllViewsInLayout();
						pv.clearDisappearingChildren();
						if (!context.isFinishing())
							((ViewGroup) pv.getParent()).removeView(pv);
						listener.onEnd();
					}
				});

			}
		});

		view.startAnimation(scaleAnimation1);
	}

	/**
	 * 带纵向拉伸效果的礼物出入场动画
	 *
	 * @param view
	 * @param pv
	 */
	private void startGiftAnim2(final Activity context, final View view, final RelativeLayout pv, final GiftAnimListener listener) {

		// Stretching gift sequence, 3000 ms: the usual opening (1000 ms), then the height
		// stretches from 13x to 20x (500 ms) and back (500 ms) while the width stays at 13x, then
		// shrink to 11x while fading out (1000 ms).
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 13f, 1.0f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation1.setDuration(500);
		scaleAnimation1.setFillAfter(true);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(13f, 10f, 13f,
				10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation2.setDuration(200);
		scaleAnimation2.setFillAfter(true);

		ScaleAnimation scaleAnimation3 = new ScaleAnimation(10f, 13f, 10f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation3.setDuration(300);
		scaleAnimation3.setFillAfter(true);

		// Only the y factor changes; for the 54x27 gift of initAnim2, the height goes from 351 px
		// to 540 px and back.
		ScaleAnimation southern0 = new ScaleAnimation(13f, 13f, 13f,
				20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		southern0.setDuration(500);
		southern0.setFillAfter(true);

		ScaleAnimation southern1 = new ScaleAnimation(13f, 13f, 20f,
				13f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		southern1.setDuration(500);
		southern1.setFillAfter(true);

		AnimationSet as5 = new AnimationSet(false);
		ScaleAnimation scaleAnimation5 = new ScaleAnimation(13f, 11f, 13f,
				11f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		as5.addAnimation(scaleAnimation5);
		as5.addAnimation(alphaAnimation);
		as5.setDuration(1000);
		as5.setFillAfter(true);

		scaleAnimation1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation2);
			}
		});

		scaleAnimation2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(scaleAnimation3);
			}
		});
		scaleAnimation3.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(southern0);
			}
		});

		southern0.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(southern1);
			}
		});

		southern1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as5);
			}
		});

		as5.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);

				new Handler().post(new Runnable() {
					@Override
					public void run() {
						pv.setVisibility(View.GONE);
						pv.removeAllViews();
						pv.removeAllViewsInLayout();
						pv.clearDisappearingChildren();
						if (!context.isFinishing())
							((ViewGroup) pv.getParent()).removeView(pv);
						listener.onEnd();
					}
				});
			}
		});

		view.startAnimation(scaleAnimation1);
	}

	/**
	 * 背景星星
	 *
	 * @param view
	 */
	private void startAlphaAnim(View view) {

		// Endless twinkle: fade in, then fade out, each over the same random 800 to 1499 ms, with
		// the two listeners restarting each other; nothing in this method stops the loop.
		AlphaAnimation startAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		long duration = getRandom(800, 1500);
		startAlphaAnimation.setDuration(duration);
		startAlphaAnimation.setFillAfter(true);

		AlphaAnimation endAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		endAlphaAnimation.setDuration(duration);
		endAlphaAnimation.setFillAfter(true);
		startAlphaAnimation.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);

				view.startAnimation(endAlphaAnimation);

			}
		});
		endAlphaAnimation.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(startAlphaAnimation);
			}
		});

		// A random first delay of 200 to 999 ms staggers the stars; the view becomes visible only
		// when its first fade-in starts.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(startAlphaAnimation);

			}
		}, getRandom(200, 1000));
	}

	private void startAlphaAnim7(View view) {

		// One-shot sparkle: after a random 200 to 999 ms delay it fades in and out once, each half
		// lasting the same random 300 to 799 ms, and then stays at alpha 0.
		AlphaAnimation startAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		long duration = getRandom(300, 800);
		startAlphaAnimation.setDuration(duration);
		startAlphaAnimation.setFillAfter(true);

		AlphaAnimation endAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		endAlphaAnimation.setDuration(duration);
		endAlphaAnimation.setFillAfter(true);
		startAlphaAnimation.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(endAlphaAnimation);
			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(startAlphaAnimation);

			}
		}, getRandom(200, 1000));
	}


	/**
	 * 唇印
	 *
	 * @param view
	 */
	private void startAlphaAnim4(View view) {
		// Lip print at a random tilt n from -45 to 44 degrees. A 100 ms step turns the print to n
		// while it is fully transparent; after that it loops fading in and out at that angle, with
		// one random duration shared by both halves.
		float n = getRandom(-45, 45);
		AnimationSet as0 = new AnimationSet(true);
		RotateAnimation ra0 = new RotateAnimation(0f, n,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// Alpha 0 to 0 keeps the print unseen while it turns, so the rotation is never shown.
		AlphaAnimation aa0 = new AlphaAnimation(0f, 0f);
		as0.addAnimation(ra0);
		as0.addAnimation(aa0);
		as0.setDuration(100);
		as0.setFillAfter(true);

		AnimationSet as1 = new AnimationSet(true);
		RotateAnimation ra1 = new RotateAnimation(n, n,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation aa1 = new AlphaAnimation(0.0f, 1.0f);// 透明度动画
		long duration = getRandom(800, 1500);
		as1.addAnimation(aa1);
		as1.addAnimation(ra1);
		as1.setDuration(duration);
		as1.setFillAfter(true);

		AnimationSet as2 = new AnimationSet(true);
		AlphaAnimation aa2 = new AlphaAnimation(1.0f, 0.0f);
		as2.addAnimation(aa2);
		// The fade-out reuses the same rotation instance as the fade-in, so the print keeps angle
		// n across the loop.
		as2.addAnimation(ra1);
		as2.setDuration(duration);
		as2.setFillAfter(true);

		as0.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as1);
			}
		});
		as1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as2);
			}
		});
		// as1 and as2 restart each other, so the loop never ends on its own.
		as2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as1);

			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(as0);
			}
		}, getRandom(200, 1000));
	}

	/**
	 * 放大淡出动画，延迟n毫秒后开始
	 *
	 * @param view
	 */
	private void startAlphaAnimend(final View view, final float alpha,
			final int n, MyAnimationListener listener) {

		// Grows from 0.1 to full size while fading from alpha to 0 over 1000 ms, starting n ms
		// after the call; fill-after leaves the view invisible at the end.
		AnimationSet as1 = new AnimationSet(true);
		AlphaAnimation ra1 = new AlphaAnimation(alpha, 0f);// 透明度动画
		ScaleAnimation sa1 = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		as1.addAnimation(ra1);
		as1.addAnimation(sa1);
		as1.setDuration(1000);
		as1.setFillAfter(true);

		// A null listener is accepted here and simply means that no callback runs when the
		// animation ends.
		as1.setAnimationListener(listener);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(as1);
			}
		}, n);
	}

	/**
	 * 放大淡出特效，b为true时循环播放
	 *
	 * @param view
	 */
	private void startAlphaAnim(final View view, final float alpha,
			final boolean b) {
		// Grows from 0.1 to full size while fading from alpha to 0 over a random 800 to 2499 ms,
		// after a random 400 to 2499 ms delay; when b is true, each end restarts the same
		// animation.
		int n = getRandom(800, 2500);
		AnimationSet as1 = new AnimationSet(true);
		AlphaAnimation ra1 = new AlphaAnimation(alpha, 0f);// 透明度动画
		ScaleAnimation sa1 = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		as1.addAnimation(ra1);
		as1.addAnimation(sa1);
		as1.setDuration(n);
		as1.setFillAfter(true);

		as1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				if (b) {
					view.startAnimation(as1);
				}
			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(as1);
			}
		}, getRandom(400, 2500));

	}

	/**
	 * 向下飘落后淡出的背景动画
	 *
	 * @param view
	 */
	private void startAlphaAnim2(View view) {

		// Falling piece: over a random 800 to 1499 ms it brightens from 0.2 to 1 while moving
		// down, then fades out over the same duration.
		AlphaAnimation startAlphaAnimation = new AlphaAnimation(0.2f, 1.0f);

		// The drop is given in multiples of the view's own height: n = 25 * dip2px(20) / width.
		// For a square view the distance is therefore always n * height = 25 * dip2px(20) pixels,
		// whatever its random size; a view of dip2px(40) gets n = 12.5.
		float n = 25
				/ ((float) ((RelativeLayout.LayoutParams) view.getLayoutParams()).width / (float) DensityUtil.dip2px( 20));
		TranslateAnimation mTranslateAnimation_New = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, n);

		final AnimationSet as1 = new AnimationSet(true);
		as1.addAnimation(startAlphaAnimation);
		as1.addAnimation(mTranslateAnimation_New);
		long duration = getRandom(800, 1500);
		as1.setDuration(duration);
		as1.setFillAfter(true);

		// The fade-out is a separate plain alpha animation started when the fall ends.
		AlphaAnimation endAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		endAlphaAnimation.setDuration(duration);
		endAlphaAnimation.setFillAfter(true);
		as1.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);

				view.startAnimation(endAlphaAnimation);

			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(as1);

			}
		}, getRandom(200, 1000));
	}

	/**
	 * 漂浮花朵
	 *
	 * @param view
	 */
	private void startAlphaAnim3(View view) {
		// Floating petal. A 50 ms step turns it to a random angle m (0 to 359) while it fades to
		// 0.7. It then drifts sideways and down while spinning by a further 10 to 29 degrees
		// either way and brightening to 1, and finally fades out over the same random 1200 to 2499
		// ms.
		float m = getRandom(0, 360);
		RotateAnimation startAlphaRotateAnimation = new RotateAnimation(0f, m,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation startAlphaAnimation = new AlphaAnimation(0.0f, 0.7f);
		AnimationSet animationSet0 = new AnimationSet(true);
		animationSet0.addAnimation(startAlphaRotateAnimation);
		animationSet0.addAnimation(startAlphaAnimation);
		animationSet0.setDuration(50);
		animationSet0.setFillAfter(true);

		AlphaAnimation endAlphaAnimation = new AlphaAnimation(0.7f, 1.0f);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		int l = lp.leftMargin / screenWidth;
		int t = lp.topMargin	/ screenHight;
		int n = getRandom(10, 30);
		// getRandom(1, 50) is even or odd roughly half the time each, which picks the spin
		// direction.
		float p = getRandom(1, 50) % 2 == 0 ? -n : n;

		// Same vertical drift as the falling gold: 25 * dip2px(20) pixels for a square view.
		float y = 25
				/ ((float) ((RelativeLayout.LayoutParams) view.getLayoutParams()).width / (float) DensityUtil.dip2px( 20));
		// Divided by the width because the translation is relative to the view itself, so the
		// sideways drift works out to -50 to 49 pixels whatever the petal size.
		float x = getRandom(-50, 50)
				/ (float) ((RelativeLayout.LayoutParams) view.getLayoutParams()).width;
		TranslateAnimation ta2 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, x,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, y);

		RotateAnimation rotateAnimation = new RotateAnimation(m, m + p,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		final AnimationSet as2 = new AnimationSet(true);
		as2.addAnimation(endAlphaAnimation);
		as2.addAnimation(ta2);
		as2.addAnimation(rotateAnimation);
		long duration = getRandom(1200, 2500);
		as2.setDuration(duration);
		as2.setFillAfter(true);

		AlphaAnimation endAlphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
		endAlphaAnimation1.setDuration(duration);
		endAlphaAnimation1.setFillAfter(true);

		animationSet0.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(as2);
			}
		});

		as2.setAnimationListener(new MyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				view.startAnimation(endAlphaAnimation1);
			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(animationSet0);

			}
		}, getRandom(200, 1500));
	}

	/**
	 * @param width
	 *            宽
	 * @param height
	 *            高度
	 * @param pWidth
	 *            中心区域的宽
	 * @param pHeight
	 *            中心区域的高度
	 * @return x和y坐标
	 */
	private int[] getRandomPosition(int width, int height, int pWidth,
			int pHeight) {
		// Random top-left corner for a width x height view outside a centred pWidth x pHeight
		// area. Each coordinate starts at least dip2px(2) from the edge and stays below the screen
		// size minus the view size; if the view would overlap the centred area, a new position is
		// drawn, so the area must leave room around it.
		int[] xy = new int[] {
				getRandom(DensityUtil.dip2px( 2), screenWidth - width),
				getRandom(DensityUtil.dip2px( 2), screenHight - height) };
		// The view's box overlaps the area on both axes. Example with a 1080x1920 screen, a
		// 702x702 area and a 120 px star: the area spans x 189 to 891 and y 609 to 1311, so x
		// between 69 and 891 together with y between 489 and 1311 is rejected.
		if (xy[0] > (screenWidth - pWidth) / 2 - width
				&& xy[0] < (screenWidth - pWidth) / 2 + pWidth
				&& xy[1] > (screenHight - pHeight) / 2 - height
				&& xy[1] < (screenHight - pHeight) / 2 + pHeight) {
			return getRandomPosition(width, height, pWidth, pHeight);
		}
		return xy;
	}

	/**
	 * @param l
	 *            区域左边距
	 * @param t
	 *            区域上边距
	 * @param pW
	 *            区域宽
	 * @param pH
	 *            区域高
	 * @param w
	 *            控件宽
	 * @param h
	 *            控件高
	 * @return 区域内的随机坐标
	 */
	private int[] getRandomPosition(
			int l,
			int t,
			int pW,
			int pH,
			int w,
			int h
	) {
		// Draws a position over the whole screen, with the same dip2px(2) minimum and screen-size
		// maximum as above, and accepts it only if a w x h view there lies strictly inside the
		// area starting at l, t.
		int[] xy = new int[] {
				getRandom(DensityUtil.dip2px( 2), screenWidth - w),
				getRandom(DensityUtil.dip2px( 2), screenHight - h) };

		// Example for a petal in initAnim4 on a 1080x1920 screen: l 0, t 384, area 1080x1440, view
		// 100 px; the position is accepted if x is between 0 and 980 and y is between 384 and
		// 1724, both exclusive.
		if (xy[0] > l && xy[0] < l + pW - w
				&& xy[1] > t && xy[1] < t + pH - h) {
			return xy;
		} else {
			// 重试时交换区域尺寸与控件尺寸
			return getRandomPosition(l, t, w, h, pW, pH);
		}
	}

	/**
	 * @return 获取随机数
	 */
	private int getRandom(int i, int j) {
		// Returns a value from i up to j - 1 when j > i, because the cast truncates toward zero
		// and Math.random() is below 1; getRandom(0, 5) yields 0 to 4, and getRandom(-45, 45)
		// yields -45 to 44.
		return i + (int) (Math.random() * (j - i));
	}

	/**
	 * @return 随机坐标的背景控件
	 */
	private ImageView getAninBgView(Activity context, int pW, int pH, int res) {
		// Square image of dip2px of a random 20 to 59, placed outside a centred pW x pH area with
		// the four-argument getRandomPosition.
		ImageView view = new ImageView(context);
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int w = DensityUtil.dip2px( getRandom(20, 60));
		ivParams.height = w;
		ivParams.width = w;
		int[] xy = getRandomPosition(ivParams.width, ivParams.height, pW, pH);
		ivParams.leftMargin = xy[0];
		ivParams.topMargin = xy[1];
		view.setImageResource(res);
		view.setLayoutParams(ivParams);
		return view;
	}

	/**
	 * @return 随机坐标的背景控件
	 */
	private ImageView getAninBgView2(Activity context,int w, int h,int i) {
		// Square spark of dip2px of a random 20 to 59. The six-argument getRandomPosition receives
		// the corner of a centred w x h rectangle as l and t, the spark size as the area size, and
		// w and h as the control size.
		ImageView view = new ImageView(context);
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int w0 = DensityUtil.dip2px( getRandom(20, 60));
		int h0 = w0;
		ivParams.height = w0;
		ivParams.width = w0;
		int[] xy = getRandomPosition((screenWidth - w)/2, (screenHight - h)/2, w0, h0, w, h);
		ivParams.leftMargin = xy[0];
		ivParams.topMargin = xy[1];
		view.setImageResource(i);
		view.setLayoutParams(ivParams);
		return view;
	}

	/**
	 * @return 随机坐标的背景控件
	 */
	private ImageView getAninBgView(Activity context, int l, int t, int w, int h, int res) {
		// Square image of dip2px of a random 20 to 59, placed in the area at l, t of size w x h
		// with the six-argument getRandomPosition.
		ImageView view = new ImageView(context);
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int i = DensityUtil.dip2px( getRandom(20, 60));

		ivParams.height = i;
		ivParams.width = i;

		int[] xy = getRandomPosition(l, t, w, h, ivParams.width, ivParams.height);
		ivParams.leftMargin = xy[0];
		ivParams.topMargin = xy[1];
		view.setImageResource(res);
		view.setLayoutParams(ivParams);
		return view;
	}

	/**
	 * @return 随机坐标的背景控件
	 */
	private ImageView getAninBgView(Activity context,int l, int t, int w, int h,
			int res, int min, int max) {
		// Same as the six-argument overload, but the size is dip2px of a random value from min to
		// max - 1.
		ImageView view = new ImageView(context);
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int i = DensityUtil.dip2px( getRandom(min, max));

		ivParams.height = i;
		ivParams.width = i;

		int[] xy = getRandomPosition(l, t, w, h, i, i);
		ivParams.leftMargin = xy[0];
		ivParams.topMargin = xy[1];
		view.setImageResource(res);
		view.setLayoutParams(ivParams);
		return view;
	}

	/**
	 * Which banner list and banner position a combo uses; In and Out carry the codes 1 and 2.
	 */
	public enum Type {
		In(1), Out(2);
		private int type;

		Type(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}

		/**
		 * Enum constants are single instances, so changing the code here changes it for every user
		 * of that constant.
		 */
		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * No-op listener, so the anonymous subclasses above override only the callbacks they need; as
	 * an inner class, each instance holds a reference to the singleton.
	 */
	class MyAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	/**
	 * State kept in each combo banner's view tag and shared by all of that banner's animation
	 * listeners.
	 */
	public class ComboBean {
		/**
		 * Number of sends not yet shown. initAnimCombo starts it at 1, every call to
		 * startGiftAnimCombo adds one, and the entrance and each bounce subtract one.
		 */
		int comboNum1 = 0;
		/**
		 * True while the banner's animation chain is running; it stops a second chain from
		 * starting and is cleared when the banner is hidden.
		 */
		boolean isCombo1 = false;
		int index1;
		Type type;

		public ComboBean(int comboNum1, boolean isCombo1, int index1, Type type) {
			this.comboNum1 = comboNum1;
			this.isCombo1 = isCombo1;
			this.index1 = index1;
			this.type = type;
		}
	}
}
