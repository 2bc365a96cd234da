/*
 * Plays gift effects inside a room view: combo rows that count repeated gifts, and full-screen
 * effects built from one central gift image plus many small decoration images at random spots.
 * Each initAnim method builds a fresh layer, gives every decoration its own delayed alpha, rotate
 * or translate chain, and runs a chain of scale steps on the gift image. The last step of that
 * chain removes the layer and calls GiftAnimListener.onEnd. Combo rows are kept in two lists (In
 * and Out), and a ComboBean tag on each row counts the taps still to show and marks whether the
 * row is running. The context must be an Activity, gifts are looked up by index in the list given
 * to the constructor, and every call must run on a thread with a Looper, because each chain
 * creates Handlers with new Handler().
 */
package marriage.uphone.com.marriage.anim;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
 * Combo rows are reused only within one instance, because the In and Out row lists are instance
 * fields and are not shared between instances.
 */
public class GiftAnimation {

    public static int comboTime = 3000;
    /**
     * Each initAnim call reassigns this field. Each scale chain receives the image as its own
     * final parameter, so a later call does not redirect a chain that is already running.
     */
    ImageView iv;
    /**
     * Reassigned only when a combo run starts, so it holds the image view of the row that most
     * recently began a run.
     */
    ImageView comboAnimGiftImg;
    private Context context;
    /**
     * Screen width and height are read once in the constructor. Every later size and margin is
     * worked out from these cached values.
     */
    private int screenWidth;
    private int screenHight;
    /**
     * The caller's list object itself is stored, so any change the caller later makes to it is
     * seen here. Every entry point reads pictureUrl or pictureName at the index it is given, so
     * that index must lie inside the list.
     */
    private List<EnjoyBean.Data> roomEbjoys = new ArrayList<>();
    private LayoutInflater inflater = null;
    /**
     * Rows are appended in creation order, and only the last row is checked for reuse. Rows are
     * taken out only by removeIdleCombos.
     */
    private ArrayList<View> comboListsIn = new ArrayList<View>();
    /**
     * Same rule as comboListsIn, for rows of the Out type.
     */
    private ArrayList<View> comboListsOut = new ArrayList<View>();

    /**
     * The context is later cast to Activity before every image load, so passing any other Context
     * makes those calls throw ClassCastException.
     */
    public GiftAnimation(Context context, List<EnjoyBean.Data> roomEnjoys) {
        this.context = context;
        this.roomEbjoys = roomEnjoys;
        inflater = LayoutInflater.from(context);
        screenWidth = DensityUtil.getScreenWidth();
        screenHight = DensityUtil.getScreenHeight();
        int size = screenWidth / 20;
    }

    /**
     * Called on the UI thread when a full-screen layer has been removed, or when a combo row
     * finishes its fade-out and goes idle.
     */
    public interface GiftAnimListener {
        void onEnd();
    }

    /**
     * Attached as the tag of each combo row. The row's listeners read and change it to decide
     * whether to pulse again or to keep fading.
     */
    public class ComboBean {
        /**
         * Stays at 1 while the row is at rest. Each call to startGiftAnimCombo adds one, and each
         * pulse takes one away, so comboNum1 - 1 is the number of taps not yet shown.
         */
        int comboNum1 = 0;
        /**
         * True from the moment a run starts until the last fade step's posted task clears it.
         * While it is true, new calls only raise comboNum1, and removeIdleCombos keeps the row.
         */
        boolean isCombo1 = false;
        /**
         * The gift index the row was built for. initAnimCombo compares it with the incoming index
         * to decide whether the row can be reused.
         */
        int index1;
        Type type;

        /**
         * Rows are always built with comboNum1 1 and isCombo1 false, so a new row counts as idle
         * until startGiftAnimCombo runs on it.
         */
        public ComboBean(int comboNum1, boolean isCombo1, int index1, Type type) {
            this.comboNum1 = comboNum1;
            this.isCombo1 = isCombo1;
            this.index1 = index1;
            this.type = type;
        }
    }

    /**
     * Selects the text layout and the vertical spot of a combo row. Only the comparison with In is
     * used to choose a branch.
     */
    public enum Type {
        In(1), Out(2);
        private int type;

        private Type(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Enum constants are single shared objects, so this setter changes the value for every
         * user of the constant.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 连击动画入口，In 和 Out 各自维护一组连击视图
     */
    public void initAnimCombo(final RelativeLayout comboLayout, int allTime,
                              final int index, String UserName, final Type type , final GiftAnimListener listener) {
        // In and Out rows are kept in separate lists and placed 60 dp apart vertically (Out at
        // half the screen height, In 60 dp above it), so an incoming and an outgoing combo can
        // show together. Only the last row of a list is reused, and only for the same gift index.
        // Any other index gets a new row stacked at the same spot, after idle rows are removed
        // from the list and the layout.
        if (type == Type.In) {
            if (comboListsIn.size() > 0) {
                ComboBean comboBean = (ComboBean) comboListsIn
                        .get(comboListsIn.size() - 1).getTag();
                // Every row in this list was tagged with Type.In, so the type half of the test
                // always matches here and only the gift index decides between reusing the row and
                // creating a new one.
                if (!(comboBean.index1 == index && comboBean.type == type)) {
                    // This runs before the new row is built. The new row's tag has isCombo1 false,
                    // so calling this after adding the row would take the row straight back out.
                    removeIdleCombos(comboLayout, comboListsIn);

                    // The layout is inflated without a parent, then wrapped in a new
                    // RelativeLayout. The wrapper carries the margins and the ComboBean tag.
                    View view = inflater.inflate(
                            R.layout.layout_combo_anim, null, false);
                    RelativeLayout comboLay = new RelativeLayout(context);
                    comboLay.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) comboLay.getLayoutParams();
                    lp.leftMargin = 0;
                    // For example, with a screen height of 1920 and dip2px(60) returning 180, the
                    // top margin is 960 - 180 = 780.
                    lp.topMargin = DensityUtil.getScreenHeight()/2 - DensityUtil.dip2px(60);

                    comboLay.setLayoutParams(lp);

                    comboLay.addView(view);
                    // The count starts at 1, so the first startGiftAnimCombo call raises it to 2
                    // and the end of the first fade-in brings it back to 1.
                    comboLay.setTag(new ComboBean(1, false, index, type));
                    // The row is appended, so it is drawn above every earlier child of
                    // comboLayout.
                    comboLayout.addView(comboLay);

                    comboListsIn.add(comboLay);
                }
            } else {
                // Same row construction as the mismatch branch. It runs when no In row exists yet,
                // so there is nothing to reuse and nothing idle to clear.
                View view = inflater.inflate(
                        R.layout.layout_combo_anim, null, false);
                RelativeLayout comboLay = new RelativeLayout(context);
                comboLay.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) comboLay.getLayoutParams();
                lp.leftMargin = 0;
                lp.topMargin = DensityUtil.getScreenHeight()/2 - DensityUtil.dip2px(60);

                comboLay.setLayoutParams(lp);

                comboLay.addView(view);
                comboLay.setTag(new ComboBean(1, false, index, type));
                comboLayout.addView(comboLay);

                comboListsIn.add(comboLay);
            }
            // A reused row may have been hidden by the end of its previous run, so it is shown
            // again before the run starts.
            RelativeLayout layout = (RelativeLayout) comboListsIn.get(comboListsIn.size() - 1);
            if (layout.getVisibility() != View.VISIBLE) {
                comboListsIn.get(comboListsIn.size() - 1).setVisibility(View.VISIBLE);
            }

            // The last row is always the target. If it is already running, this call only adds one
            // pending tap, and its UserName and listener are not used.
            startGiftAnimCombo(comboLayout, comboListsIn.get(comboListsIn.size() - 1), index, UserName, type, listener);
        } else {
            // Every type other than In, null included, takes this branch and uses the Out list.
            if (comboListsOut.size() > 0) {
                ComboBean comboBean = (ComboBean) comboListsOut.get(comboListsOut.size() - 1).getTag();
                if (!(comboBean.index1 == index && comboBean.type == type)) {
                    // As in the In branch, idle rows are cleared before the new row is added, so
                    // the new row survives the clearing.
                    removeIdleCombos(comboLayout, comboListsOut);
                    View view = inflater.inflate(
                            R.layout.layout_combo_anim, null, false);
                    RelativeLayout comboLay = new RelativeLayout(context);
                    comboLay.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) comboLay.getLayoutParams();
                    lp.leftMargin = 0;
                    // Out rows sit at exactly half the screen height, below In rows.
                    lp.topMargin = DensityUtil.getScreenHeight()/2;

                    comboLay.setLayoutParams(lp);

                    comboLay.addView(view);
                    comboLay.setTag(new ComboBean(1, false, index, type));
                    comboLayout.addView(comboLay);

                    comboListsOut.add(comboLay);
                }
            } else {
                View view = inflater.inflate(
                        R.layout.layout_combo_anim, null, false);
                RelativeLayout comboLay = new RelativeLayout(context);
                comboLay.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) comboLay.getLayoutParams();
                lp.leftMargin = 0;
                // This branch uses the cached height, while the other branches ask DensityUtil
                // again. Both give half the screen height measured from the top.
                lp.topMargin = screenHight / 2 ;

                comboLay.setLayoutParams(lp);

                comboLay.addView(view);
                comboLay.setTag(new ComboBean(1, false, index, type));
                comboLayout.addView(comboLay);

                comboListsOut.add(comboLay);
            }
            RelativeLayout layout = (RelativeLayout) comboListsOut.get(comboListsOut.size() - 1);
            if (layout.getVisibility() != View.VISIBLE) {
                comboListsOut.get(comboListsOut.size() - 1).setVisibility(View.VISIBLE);
            }

            // Rows of the two types animate on their own, so an In run never changes the count or
            // visibility of an Out row.
            startGiftAnimCombo(comboLayout, comboListsOut.get(comboListsOut.size() - 1), index, UserName, type, listener);
        }


    }

    /**
     * Walks backwards so that removing an element does not shift indices the loop has yet to
     * visit. Each idle row is taken out of both the list and the layout, and rows still running
     * are left in place.
     */
    private void removeIdleCombos(RelativeLayout comboLayout, ArrayList<View> combos) {
        for (int i = combos.size() - 1; i >= 0; i--) {
            if (!((ComboBean) combos.get(i).getTag()).isCombo1) {
                comboLayout.removeView(combos.remove(i));
            }
        }
    }

    /**
     * 连击动画
     *
     * @param comboLayout
     * @param view
     */
    private void startGiftAnimCombo(final RelativeLayout comboLayout, final View view, int index, final String userName, final Type type, final GiftAnimListener listener) {
        ((ComboBean) view.getTag()).comboNum1++;
        // A call on a row that is already running only adds to comboNum1 and returns. The running
        // chain picks up the extra tap at its next check. The code below therefore runs once per
        // run: it fills in texts, loads the image and builds the animation chain.
        if (((ComboBean) view.getTag()).isCombo1) {
            return;
        }
        ((ComboBean) view.getTag()).isCombo1 = true;
        // Views are looked up on the row passed in, so rows that exist at the same time each keep
        // their own image, texts and number.
        comboAnimGiftImg = (ImageView) view
                .findViewById(R.id.combo_anim_gift_img);
        final TextView tvUserName = (TextView) view
                .findViewById(R.id.combo_anim_gift_username);
        final TextView tvGiftName = (TextView) view
                .findViewById(R.id.combo_anim_gift_text);
        TextView comboAnimGiftX = (TextView) view
                .findViewById(R.id.combo_anim_gift_x);
        final TextView comboAnimGiftNum = (TextView) view
                .findViewById(R.id.combo_anim_gift_num);
        final View comboAnimGiftItemView = view
                .findViewById(R.id.combo_anim_gift_item_view);
        final View comboAnimGiftNumView = view
                .findViewById(R.id.combo_anim_gift_num_view);
        // In rows show the user name as given and format the gift name into chat_combo_text. Other
        // rows format the user name into chat_combo_text_other and show the gift name as given.
        if (type == Type.In) {
            tvUserName.setText(userName);
            tvGiftName.setText(String.format(context.getResources().getString(R.string.chat_combo_text), roomEbjoys.get(index).pictureName));
        } else {
            tvUserName.setText(String.format(context.getString(R.string.chat_combo_text_other), userName));
            tvGiftName.setText(roomEbjoys.get(index).pictureName);
        }

        // The image load is skipped once the Activity is finishing. The texts above are set either
        // way.
        if (!((Activity) context).isFinishing()) {
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).fit().into(comboAnimGiftImg);
        }

        // Entry set: fades the row from 0 to 1 over 1000 ms. The 1.0 to 1.01 scale adds a slight
        // growth. The pulse sets below start from this 1.01 size.
        ScaleAnimation scaleAniA1 = new ScaleAnimation(1.0f, 1.01f, 1.0f,
                1.01f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAniA = new AlphaAnimation(0, 1);
        AnimationSet aSetA = new AnimationSet(true);
        aSetA.addAnimation(scaleAniA1);
        aSetA.addAnimation(alphaAniA);
        aSetA.setDuration(1000);
        aSetA.setFillAfter(true);

        // Built the same way as the entry set, but played on the number view when the entry set
        // starts, so both fade in together.
        ScaleAnimation scaleAniA2 = new ScaleAnimation(1.0f, 1.01f, 1.0f,
                1.01f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAniA2 = new AlphaAnimation(0, 1);
        AnimationSet aSetA2 = new AnimationSet(true);
        aSetA2.addAnimation(scaleAniA2);
        aSetA2.addAnimation(alphaAniA2);
        aSetA2.setDuration(1000);
        aSetA2.setFillAfter(true);

        // Last of five 200 ms fade steps (0.2 to 0). Its scale goes from 1 to 1, so only the alpha
        // changes.
        AnimationSet aSetASend5 = new AnimationSet(true);
        ScaleAnimation scaleAniASend5 = new ScaleAnimation(1.0f, 1.0f, 1.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAniASend5 = new AlphaAnimation(0.2f, 0);
        aSetASend5.addAnimation(scaleAniASend5);
        aSetASend5.addAnimation(alphaAniASend5);
        aSetASend5.setDuration(200);
        aSetASend5.setFillAfter(true);

        AnimationSet aSetASend4 = new AnimationSet(true);
        ScaleAnimation scaleAniASend4 = new ScaleAnimation(1.0f, 1.0f, 1.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAniASend4 = new AlphaAnimation(0.4f, 0.2f);
        aSetASend4.addAnimation(scaleAniASend4);
        aSetASend4.addAnimation(alphaAniASend4);
        aSetASend4.setDuration(200);
        aSetASend4.setFillAfter(true);

        AnimationSet aSetASend3 = new AnimationSet(true);
        ScaleAnimation scaleAniASend3 = new ScaleAnimation(1.0f, 1.0f, 1.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAniASend3 = new AlphaAnimation(0.6f, 0.4f);
        aSetASend3.addAnimation(scaleAniASend3);
        aSetASend3.addAnimation(alphaAniASend3);
        aSetASend3.setDuration(200);
        aSetASend3.setFillAfter(true);

        AnimationSet aSetASend2 = new AnimationSet(true);
        ScaleAnimation scaleAniASend2 = new ScaleAnimation(1.0f, 1.0f, 1.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAniASend2 = new AlphaAnimation(0.8f, 0.6f);
        aSetASend2.addAnimation(scaleAniASend2);
        aSetASend2.addAnimation(alphaAniASend2);
        aSetASend2.setDuration(200);
        aSetASend2.setFillAfter(true);

        // First fade step (1.0 to 0.8). The steps continue through aSetASend2 to aSetASend5, so a
        // row with no new taps fades out over 5 × 200 = 1000 ms.
        AnimationSet aSetASend = new AnimationSet(true);
        ScaleAnimation scaleAniASend = new ScaleAnimation(1.0f, 1.0f, 1.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAniASend = new AlphaAnimation(1.0f, 0.8f);
        aSetASend.addAnimation(scaleAniASend);
        aSetASend.addAnimation(alphaAniASend);
        aSetASend.setDuration(200);
        aSetASend.setFillAfter(true);

        // Settle step: shrinks from 1.01 back to 1.0 over 700 ms. It runs after a pulse once no
        // taps are waiting.
        final ScaleAnimation scaleAnimA00 = new ScaleAnimation(1.01f, 1.0f,
                1.01f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimA00.setDuration(700);
        scaleAnimA00.setFillAfter(true);

        // Pulse up, from 1.01 to 1.04 over 150 ms. Every time this set starts, the number pop
        // below starts with it.
        ScaleAnimation scaleAnimA = new ScaleAnimation(1.01f, 1.04f, 1.01f,
                1.04f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AnimationSet aSetA3 = new AnimationSet(true);
        aSetA3.addAnimation(scaleAnimA);
        aSetA3.setDuration(150);
        aSetA3.setFillAfter(true);

        // Pulse down, from 1.04 back to 1.01 over 150 ms. Its end is the main point where waiting
        // taps are taken off the count.
        final ScaleAnimation scaleAnimA4 = new ScaleAnimation(1.04f, 1.01f,
                1.04f, 1.01f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimA4 = new AlphaAnimation(0.2f, 1f);
        AnimationSet aSetA4 = new AnimationSet(true);
        aSetA4.addAnimation(scaleAnimA4);
        aSetA4.setDuration(150);
        aSetA4.setFillAfter(true);

        // Number pop: doubles the number's size from its bottom-left corner while dimming it to
        // 0.2, over 150 ms, so the 150 ms pulse and the pop run side by side.
        final ScaleAnimation scaleAnimA5 = new ScaleAnimation(1.0f, 2.0f,
                1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alphaAnimA5 = new AlphaAnimation(1f, 0.2f);
        AnimationSet aSetA5 = new AnimationSet(true);
        aSetA5.addAnimation(scaleAnimA5);
        aSetA5.addAnimation(alphaAnimA5);
        aSetA5.setDuration(150);
        aSetA5.setFillAfter(true);

        // Reverses the pop, from 2× and 0.2 alpha back to 1× and full alpha, over another 150 ms.
        ScaleAnimation scaleAnimA6 = new ScaleAnimation(2.0f, 1.0f,
                2.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alphaAnimA6 = new AlphaAnimation(0.2f, 1f);
        AnimationSet aSetA6 = new AnimationSet(true);
        aSetA6.addAnimation(scaleAnimA6);
        aSetA6.addAnimation(alphaAnimA6);
        aSetA6.setDuration(150);
        aSetA6.setFillAfter(true);


        // Final aliases let the anonymous listeners below capture these sets.
        final AnimationSet finalASetASend = aSetASend;
        final AnimationSet finalASetASend1 = aSetASend2;
        final AnimationSet finalASetASend2 = aSetASend3;
        final AnimationSet finalASetASend3 = aSetASend4;
        final AnimationSet finalASetASend4 = aSetASend5;
        final AnimationSet finalASetA5 = aSetA5;
        // The listener is attached right after the start. The start and end callbacks come from
        // later drawing passes, so the listener is in place by the first frame.
        comboAnimGiftItemView.startAnimation(aSetA);
        final AnimationSet finalASetA1 = aSetA2;
        aSetA.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                // Starts the number view's fade-in in step with the row's fade-in.
                comboAnimGiftNumView.startAnimation(finalASetA1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                ((ComboBean) view.getTag()).comboNum1--;
                // The decrement just above takes off the tap that started the run. The first pulse
                // therefore always plays and does not raise the shown number.
                comboAnimGiftItemView.startAnimation(aSetA3);
            }
        });

        aSetA3.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                // Each pulse, whether the first or a repeat, pops the number at the same moment.
                comboAnimGiftNum.startAnimation(finalASetA5);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Pulse up always flows into pulse down, and pulse down decides what comes next.
                comboAnimGiftItemView.startAnimation(aSetA4);
            }
        });

        final AnimationSet finalASetA = aSetA3;
        aSetA4.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Worked case, three quick taps. The count goes 1 to 2, then 3, then 4. Entry end
                // brings it to 3. At the first pulse end 3 > 1, so the count drops to 2, the text
                // goes from 1 to 2 and the pulse replays. At the next end 2 > 1, so the count
                // drops to 1 and the text goes to 3. At the next end 1 is not > 1, so the row
                // settles.
                if (((ComboBean) view.getTag()).comboNum1 > 1) {
                    ((ComboBean) view.getTag()).comboNum1--;
                    // The shown number is parsed from the text itself, so the text must stay a
                    // plain integer. Any other text makes Integer.parseInt throw
                    // NumberFormatException.
                    int num = Integer.parseInt(comboAnimGiftNum.getText() + "");
                    num++;
                    comboAnimGiftNum.setText(num + "");
                    comboAnimGiftItemView.startAnimation(finalASetA);
                } else {
                    // No taps are waiting, so the row settles. A tap that arrives during the
                    // settle is caught by the settle's own end check.
                    comboAnimGiftItemView.startAnimation(scaleAnimA00);
                }
            }
        });

        final AnimationSet finalASetA6 = aSetA6;
        finalASetA5.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Runs the second half of the pop once the first half ends.
                comboAnimGiftNum.startAnimation(finalASetA6);
            }
        });

        scaleAnimA00.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Same pending check as after a pulse. A tap that arrived during the 700 ms settle
                // sends the row back to a pulse before any fading starts.
                if (((ComboBean) view.getTag()).comboNum1 > 1) {
                    ((ComboBean) view.getTag()).comboNum1--;
                    int num = Integer.parseInt(comboAnimGiftNum.getText() + "");
                    num++;
                    comboAnimGiftNum.setText(num + "");
                    comboAnimGiftItemView.startAnimation(finalASetA);
                } else {
                    // Nothing waiting, so the first 200 ms fade step begins.
                    comboAnimGiftItemView.startAnimation(finalASetASend);
                }
            }
        });

        aSetASend.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Each fade step repeats the pending check. A tap that lands mid-fade restarts the
                // pulse, which replaces the fading set on the row, so the row pops back and shows
                // the new count.
                if (((ComboBean) view.getTag()).comboNum1 > 1) {
                    ((ComboBean) view.getTag()).comboNum1--;
                    int num = Integer.parseInt(comboAnimGiftNum.getText() + "");
                    num++;
                    comboAnimGiftNum.setText(num + "");
                    comboAnimGiftItemView.startAnimation(finalASetA);
                } else {
                    // Moves on to the second fade step (0.8 to 0.6).
                    comboAnimGiftItemView.startAnimation(finalASetASend1);
                }
            }

        });

        aSetASend2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Same check between the second and third fade steps.
                if (((ComboBean) view.getTag()).comboNum1 > 1) {
                    ((ComboBean) view.getTag()).comboNum1--;
                    int num = Integer.parseInt(comboAnimGiftNum.getText() + "");
                    num++;
                    comboAnimGiftNum.setText(num + "");
                    comboAnimGiftItemView.startAnimation(finalASetA);
                } else {
                    // Moves on to the third step (0.6 to 0.4).
                    comboAnimGiftItemView.startAnimation(finalASetASend2);
                }
            }

        });
        aSetASend3.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                if (((ComboBean) view.getTag()).comboNum1 > 1) {
                    ((ComboBean) view.getTag()).comboNum1--;
                    int num = Integer.parseInt(comboAnimGiftNum.getText() + "");
                    num++;
                    comboAnimGiftNum.setText(num + "");
                    comboAnimGiftItemView.startAnimation(finalASetA);
                } else {
                    // Moves on to the fourth step (0.4 to 0.2).
                    comboAnimGiftItemView.startAnimation(finalASetASend3);
                }
            }

        });

        aSetASend4.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Last chance for a waiting tap before the final step brings the row to fully
                // transparent.
                if (((ComboBean) view.getTag()).comboNum1 > 1) {
                    ((ComboBean) view.getTag()).comboNum1--;
                    int num = Integer.parseInt(comboAnimGiftNum.getText() + "");
                    num++;
                    comboAnimGiftNum.setText(num + "");
                    comboAnimGiftItemView.startAnimation(finalASetA);
                } else {
                    // Final step, 0.2 to 0. With a single tap a whole run lasts 1000 + 150 + 150 +
                    // 700 + 1000 = 3000 ms.
                    comboAnimGiftItemView.startAnimation(finalASetASend4);
                }
            }
        });
        aSetASend5.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // A tap that arrives during the final step still revives the row instead of ending
                // the run.
                if (((ComboBean) view.getTag()).comboNum1 > 1) {
                    ((ComboBean) view.getTag()).comboNum1--;
                    int num = Integer.parseInt(comboAnimGiftNum.getText() + "");
                    num++;
                    comboAnimGiftNum.setText(num + "");
                    comboAnimGiftItemView.startAnimation(finalASetA);
                } else {

                    // The reset is posted, so it runs on a later pass of this thread's message
                    // queue, after the current animation callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Hidden rather than removed. initAnimCombo can reuse the row for the
                            // same gift, or removeIdleCombos can take it out once isCombo1 is
                            // false.
                            view.setVisibility(View.INVISIBLE);
                            // Resets the text, so the next run on this row counts up from 1 again.
                            // comboNum1 is already back at 1 at this point.
                            comboAnimGiftNum.setText(1 + "");
                            ((ComboBean) view.getTag()).isCombo1 = false;
                            // Only the listener from the call that started this run is notified,
                            // once per run. Listeners passed by calls that only raised the count
                            // are never called.
                            listener.onEnd();
                        }
                    });

                }
            }
        });
    }

    /**
     * 类似星星动画
     *
     * @param roomAnimView
     * @param number
     * @param listener
     */
    public void initAnim1(final RelativeLayout roomAnimView, int number,
                          int index, final GiftAnimListener listener) {
        // A full-screen layer holds the gift image and its stars, so the whole effect can be
        // removed with one removeView at the end.
        RelativeLayout pv = new RelativeLayout(context);
        pv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pv
                .getLayoutParams();
        lp.leftMargin = 0;
        lp.topMargin = 0;
        pv.setLayoutParams(lp);

        // For example, a 1080 px wide screen gives size = 54. The image box is 54 × 54 and is
        // later scaled 13×, to 702 px.
        int size = screenWidth / 20;

        iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(size,
                size);
        // Centres the small box on the screen. With 1080 × 1920 the margins are (1080 - 54) / 2 =
        // 513 and (1920 - 54) / 2 = 933.
        lpp.leftMargin = (screenWidth - size) / 2;
        lpp.topMargin = (screenHight - size) / 2;
        iv.setLayoutParams(lpp);

        // The bitmap is resized to size * 13, which matches the 13× scale the image reaches in
        // startGiftAnim, so the enlarged image is drawn from a bitmap of about that size.
        if (!((Activity) context).isFinishing())
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).resize(size * 13, size * 13).into(iv);
        for (int i = 0; i < number; i++) {
            // Stars are placed outside the centred size * 13 square, which is the area the
            // enlarged gift image covers.
            ImageView ivv = getAninBgView(size * 13, size * 13,
                    R.drawable.room_anim_star);
            // Each star stays invisible until its own random delay in startAlphaAnim ends, so the
            // stars appear one by one.
            ivv.setVisibility(View.INVISIBLE);
            startAlphaAnim(ivv);
            pv.addView(ivv);
        }

        iv.setLayoutParams(lpp);
        pv.addView(iv);
        // Starts the 3000 ms image sequence. The end of that sequence removes pv and calls
        // listener.onEnd.
        startGiftAnim(roomAnimView, iv, pv, listener);
        // Appended, so this layer is drawn above all existing children of roomAnimView.
        roomAnimView.addView(pv);
    }

    /***
     * 闪光效果
     *
     * @param roomAnimView
     * @param number
     * @param listener
     */
    public void initAnim7(final RelativeLayout roomAnimView, int number,
                          int index, final GiftAnimListener listener) {
        // Same full-screen layer as initAnim1. This one also carries a flash background behind the
        // image.
        RelativeLayout pv = new RelativeLayout(context);
        pv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pv
                .getLayoutParams();
        lp.leftMargin = 0;
        lp.topMargin = 0;
        pv.setLayoutParams(lp);

        ImageView biij = new ImageView(context);
        biij.setImageResource(R.drawable.gift_anim_flash_bg_7);
        biij.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background spans the full width and dip2px(350) in height, and its top margin
        // centres it vertically.
        int long433 = DensityUtil.dip2px(350);
        RelativeLayout.LayoutParams lp433 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, long433);
        lp433.leftMargin = 0;
        lp433.topMargin = (screenHight - long433) / 2;
        biij.setLayoutParams(lp433);
        // The background fades in over 500 ms, holds for 2000 ms and fades out over 500 ms. That
        // is the same 3000 ms as startGiftAnim7 uses for the image, so both appear and disappear
        // together.
        startGiftAnimBg(biij);
        pv.addView(biij);


        int size = screenWidth / 20;
        // For example, at 1080 px wide size = 54 and sizeIcon = 36. The image box is 54 px and
        // scales to 18 × 54 = 972 px, and the bitmap is resized to 25 × 36 = 900 px.
        int sizeIcon = screenWidth / 30;

        iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(size,
                size);
        lpp.leftMargin = (screenWidth - size) / 2;
        lpp.topMargin = (screenHight - size) / 2;
        // Loads the gift bitmap at sizeIcon * 25 pixels square, unless the Activity is finishing.
        if (!((Activity) context).isFinishing())
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).resize(sizeIcon * 25, sizeIcon * 25).into(iv);

        iv.setLayoutParams(lpp);
        pv.addView(iv);
        // Started before the flashes are added. The flashes are added in the same call, so all of
        // them are already in the layer when the frame is drawn.
        startGiftAnim7(roomAnimView, iv, pv, listener);
        for (int i = 0; i < number; i++) {
            // Flashes are placed by the region-based picker, using a sizeIcon * 25 square centred
            // on the screen.
            ImageView ivv = getAninBgView2(sizeIcon * 25, sizeIcon * 25,
                    R.drawable.gift_anim_flash_7);
            ivv.setVisibility(View.INVISIBLE);
            // Each flash fades in and out once after its own delay. They do not loop like
            // initAnim1's stars.
            startAlphaAnim7(ivv);
            pv.addView(ivv);
        }

        // Appended on top of the existing children of roomAnimView.
        roomAnimView.addView(pv);
    }

    /**
     * 唇印
     */
    public void initAnim2(final RelativeLayout roomAnimView, int number,
                          int index, final GiftAnimListener listener) {
        RelativeLayout pv = new RelativeLayout(context);
        pv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pv
                .getLayoutParams();
        lp.leftMargin = 0;
        lp.topMargin = 0;
        pv.setLayoutParams(lp);
        int size = screenWidth / 20;
        // The lip-print image box is half as tall as it is wide. For example, size 54 gives 54 ×
        // 27.
        int sizeHint = size / 2;
        iv = new ImageView(context);
        if (!((Activity) context).isFinishing())
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).resize(size * 13, size * 13).into(iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The box keeps the 2:1 width-to-height ratio, and the margins centre it on the screen.
        RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(size,
                sizeHint);
        lpp.leftMargin = (screenWidth - size) / 2;
        lpp.topMargin = (screenHight - sizeHint) / 2;
        iv.setLayoutParams(lpp);
        for (int i = 0; i < number; i++) {

            // The box that prints avoid is size * 13 by sizeHint * 13. For example, 702 × 351
            // matches the 13× scaled image.
            ImageView ivv = getAninBgView(size * 13, sizeHint * 13,
                    R.drawable.room_anim_star_lip_print);
            ivv.setVisibility(View.INVISIBLE);
            // Each print turns to a random angle while hidden, then fades in and out at that angle
            // for as long as the layer exists.
            startAlphaAnim4(ivv);
            pv.addView(ivv);
        }
        pv.addView(iv);
        // Runs the lip sequence. Its end removes pv and calls listener.onEnd.
        startGiftAnim2(roomAnimView, iv, pv, listener);
        // Inserts the layer just below the current last child of roomAnimView. With no children
        // the index is -1, which addView treats as appending.
        roomAnimView.addView(pv, roomAnimView.getChildCount() - 1);
    }

    /**
     * 中间上面金币雨
     */
    public void initAnim3(final RelativeLayout roomAnimView, int number,
                          int index, final GiftAnimListener listener) {
        // Layer for gold drops falling from the top quarter of the screen.
        RelativeLayout pv = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.leftMargin = 0;
        lp.topMargin = 0;
        pv.setLayoutParams(lp);

        // The central image uses the same centred size-by-size box and the 13× bitmap as
        // initAnim1.
        int size = screenWidth / 20;
        iv = new ImageView(context);
        if (!((Activity) context).isFinishing())
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).resize(size * 13, size * 13).into(iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        pv.addView(iv);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size,
                size);
        lp1.leftMargin = (screenWidth - size) / 2;
        lp1.topMargin = (screenHight - size) / 2;
        iv.setLayoutParams(lp1);
        for (int i = 0; i < number; i++) {

            // The region is the full width and the top quarter of the height, so each drop starts
            // in (0, screenWidth - w) by (0, screenHight / 4 - h) in pixels.
            ImageView ivv = getAninBgView(
                    0,
                    0,
                    screenWidth,
                    screenHight / 4,
                    R.drawable.room_anim_gold
            );
            ivv.setVisibility(View.INVISIBLE);
            // Each drop falls a fixed distance once after its own delay, then fades.
            startAlphaAnim2(ivv);
            pv.addView(ivv);
        }
        // Same 3000 ms image sequence and removal as initAnim1.
        startGiftAnim(roomAnimView, iv, pv, listener);
        // Index 0 puts this layer behind every existing child of roomAnimView.
        roomAnimView.addView(pv, 0);
    }

    /**
     * 中间上面花瓣雨
     */
    public void initAnim4(final RelativeLayout roomAnimView, int number,
                          int index, final GiftAnimListener listener) {
        RelativeLayout pv = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.leftMargin = 0;
        lp.topMargin = 0;
        pv.setLayoutParams(lp);

        int size = screenWidth / 20;
        iv = new ImageView(context);
        if (!((Activity) context).isFinishing())
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).resize(size * 13, size * 13).into(iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        pv.addView(iv);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size,
                size);
        lp1.leftMargin = (screenWidth - size) / 2;
        lp1.topMargin = (screenHight - size) / 2;
        iv.setLayoutParams(lp1);
        for (int i = 0; i < number; i++) {

            // Petals start in a band from screenHight / 5 down to about 0.95 of the height, minus
            // their own size.
            ImageView ivv = getAninBgView(
                    0,
                    screenHight / 5,
                    screenWidth,
                    screenHight / 4 * 3,
                    R.drawable.room_anim_star_lip_print_petal
            );
            ivv.setVisibility(View.INVISIBLE);
            // Each petal turns, drifts sideways a little and falls once after its own delay.
            startAlphaAnim3(ivv);
            pv.addView(ivv);
        }
        startGiftAnim(roomAnimView, iv, pv, listener);
        // Also inserted at index 0, behind the other children.
        roomAnimView.addView(pv, 0);
    }

    /**
     * 中间上面彩纸雨
     */
    public void initAnim5(final RelativeLayout roomAnimView, int number,
                          int index, final GiftAnimListener listener) {
        RelativeLayout pv = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.leftMargin = 0;
        lp.topMargin = 0;
        pv.setLayoutParams(lp);

        int size = screenWidth / 20;
        iv = new ImageView(context);
        if (!((Activity) context).isFinishing())
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).resize(size * 13, size * 13).into(iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        pv.addView(iv);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size,
                size);
        lp1.leftMargin = (screenWidth - size) / 2;
        lp1.topMargin = (screenHight - size) / 2;
        iv.setLayoutParams(lp1);
        // Three confetti drawables. Each confetti piece picks one at random.
        int[] cIds = {R.drawable.room_anim__c1, R.drawable.room_anim__c2,
                R.drawable.room_anim__c3};
        for (int i = 0; i < number; i++) {
            // getRandom(0, 60) gives 0 to 59. Each remainder mod 3 occurs 20 times, so each
            // drawable is equally likely.
            int position = getRandom(0, 60) % cIds.length;
            ImageView ivv = getAninBgView(
                    0,
                    screenHight / 5,
                    screenWidth,
                    screenHight / 4 * 3,
                    cIds[position]
            );
            ivv.setVisibility(View.INVISIBLE);
            startAlphaAnim3(ivv);
            pv.addView(ivv);
        }
        // Uses the swinging sequence instead of the plain one. Its end also removes pv and calls
        // onEnd.
        startGiftAnim3(roomAnimView, iv, pv, listener);
        roomAnimView.addView(pv, 0);
    }

    /**
     * 最后大动画
     */
    public void initAnim6(final RelativeLayout roomAnimView, int number,
                          int index, final GiftAnimListener listener) {
        // rl is final because the posted cleanup below removes it from roomAnimView.
        final RelativeLayout rl = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.leftMargin = 0;
        lp.topMargin = 0;
        rl.setLayoutParams(lp);

        // Rainbow and light images start hidden at a centred screenWidth / 20 square.
        // startRomRotateAnimation enlarges them 15×, to 810 px on a 1080 px wide screen.
        ImageView iv1 = get6BgView(R.drawable.room_anim_rainbow);
        ImageView iv2 = get6BgView(R.drawable.room_anim_light);
        iv2.setVisibility(View.INVISIBLE);
        iv1.setVisibility(View.INVISIBLE);
        rl.addView(iv1);
        rl.addView(iv2);

        int size = screenWidth / 20;
        iv = new ImageView(context);
        if (!((Activity) context).isFinishing())
            Picasso.with(context).load(roomEbjoys.get(index).pictureUrl).resize(size * 13, size * 13).into(iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size,
                size);
        lp1.leftMargin = (screenWidth - size) / 2;
        lp1.topMargin = (screenHight - size) / 2;
        iv.setLayoutParams(lp1);
        // Six heart drawables. getRandom(0, 60) % 6 gives each 10 of the 60 possible values.
        int[] cIds = {R.drawable.room_anim_heart2, R.drawable.room_anim_heart3, R.drawable.room_anim_heart4, R.drawable.room_anim_heart5,
                R.drawable.room_anim_heart6, R.drawable.room_anim_heart7};
        for (int i = 0; i < number; i++) {
            int position = getRandom(0, 60) % cIds.length;
            // Hearts go in the middle half of the screen (top from screenHight / 4, height
            // screenHight / 2), each 40 to 99 dp.
            ImageView ivv = getAninBgView(
                    0,
                    screenHight / 4,
                    screenWidth,
                    screenHight / 2,
                    cIds[position],
                    40, 100
            );
            ivv.setVisibility(View.INVISIBLE);
            // loop is false, so each heart grows and fades once and stays transparent afterwards
            // through fill-after.
            startAlphaAnim(ivv, 0.5f, false);
            rl.addView(ivv);
        }
        // Both rotating backgrounds run the same 5000 ms sequence, each with its own random angle.
        startRomRotateAnimation(iv2);
        startRomRotateAnimation(iv1);
        iv2.setVisibility(View.VISIBLE);
        iv1.setVisibility(View.VISIBLE);
        rl.addView(iv);
        // startGiftAnim6 takes no listener and removes nothing. Removing rl and calling onEnd is
        // done by the ivend2 chain below.
        startGiftAnim6(iv, rl);
        roomAnimView.addView(rl);

        ImageView ivend1 = new ImageView(context);
        ImageView ivend2 = new ImageView(context);
        // One LayoutParams object serves both end images: a centred square screenWidth / 5 on a
        // side.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.width = screenWidth / 5;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.height = lp.width;
        ivend1.setLayoutParams(lp);
        ivend2.setLayoutParams(lp);
        // getRandom(0, 6) gives 0 to 5, so the index always lies inside cIds.
        int position1 = getRandom(0, cIds.length);
        int position2 = getRandom(0, cIds.length);
        ivend1.setImageResource(cIds[position1]);
        ivend2.setImageResource(cIds[position2]);
        ivend1.setVisibility(View.INVISIBLE);
        ivend2.setVisibility(View.INVISIBLE);
        rl.addView(ivend1);
        rl.addView(ivend2);

        // The first end image starts at 4500 ms. The second starts at 5000 ms, as the image and
        // backgrounds finish their 5000 ms sequences.
        startAlphaAnimend(ivend1, 0.5f, 500 * 9, null);
        // The second end image's 1000 ms animation ends about 6000 ms after the start. That end
        // triggers the removal.
        startAlphaAnimend(ivend2, 0.5f, 500 * 10, new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Posted, so the tree changes run after the animation callback returns. The layer
                // is emptied, hidden and detached before onEnd is called.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        rl.removeAllViews();
                        rl.removeAllViewsInLayout();
                        rl.clearDisappearingChildren();
                        rl.setVisibility(View.GONE);
                        roomAnimView.removeView(rl);
                        listener.onEnd();
                    }
                });
            }
        });
    }

    /**
     * Builds a centred square of screenWidth / 20 showing the given drawable. It is used as a
     * small base that startRomRotateAnimation enlarges.
     */
    public ImageView get6BgView(int id) {
        ImageView iv = new ImageView(context);
        iv.setImageResource(id);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.width = screenWidth / 20;
        lp.height = lp.width;
        iv.setLayoutParams(lp);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return iv;
    }

    /**
     * Three phases: grow 1× to 15× while fading in over 3500 / 7 = 500 ms, turn by a random angle
     * at 15× over 3500 ms, then shrink to 0 while fading out over 1000 ms. The total is 5000 ms.
     */
    private void startRomRotateAnimation(View view) {
        AnimationSet aSet1 = new AnimationSet(true);
        ScaleAnimation scal1 = new ScaleAnimation(1f, 15f, 1f, 15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alp1 = new AlphaAnimation(0.0f, 1.0f);
        aSet1.addAnimation(scal1);
        aSet1.addAnimation(alp1);
        aSet1.setDuration(3500 / 7);
        aSet1.setFillAfter(true);

        // A random angle from 60 to 119 degrees, chosen for each view.
        float ora = getRandom(60, 120);
        float rotate = ora;
        AnimationSet aSet2 = new AnimationSet(true);
        ScaleAnimation scal2 = new ScaleAnimation(15f, 15f, 15f, 15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Rotation always starts at 0, because each phase replaces the previous one and the
        // previous turn is not kept.
        RotateAnimation r2 = new RotateAnimation(0, rotate,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        aSet2.addAnimation(scal2);
        aSet2.addAnimation(r2);
        aSet2.setDuration(3500);
        aSet2.setFillAfter(true);

        AnimationSet aSetEnd = new AnimationSet(true);
        ScaleAnimation scalend = new ScaleAnimation(15f, 0f, 15f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // ora and rotate hold the same value, so the final phase keeps the view at the angle it
        // reached while it shrinks and fades.
        RotateAnimation rend = new RotateAnimation(ora, rotate,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpend = new AlphaAnimation(1.0f, 0.0f);
        aSetEnd.addAnimation(scalend);
        aSetEnd.addAnimation(alpend);
        aSetEnd.addAnimation(rend);
        aSetEnd.setDuration(1000);
        aSetEnd.setFillAfter(true);

        // The phases are chained by the listeners below. Nothing removes the view here, and
        // initAnim6 takes care of that.
        view.startAnimation(aSet1);

        final AnimationSet finalASetA1 = aSet2;
        aSet1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetA1);
            }
        });

        final AnimationSet finalASetEnd = aSetEnd;
        aSet2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd);
            }
        });
    }

    /**
     * 闪光效果图片动画
     *
     * @param roomAnimView
     * @param view
     * @param listener
     */
    private void startGiftAnim7(final RelativeLayout roomAnimView, final View view,
                                final RelativeLayout pv, final GiftAnimListener listener) {
        // The image grows from 13× to 18× while fading in over 500 ms. It holds at 18× for 2000
        // ms, then shrinks back to 13× and fades out over 500 ms, 3000 ms in all.
        ScaleAnimation scale1 = new ScaleAnimation(13, 18, 13, 18,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpha1 = new AlphaAnimation(0, 1);
        // false means each child keeps its own interpolator, while the set's duration still
        // applies to both.
        AnimationSet aSet1 = new AnimationSet(false);
        aSet1.addAnimation(scale1);
        aSet1.addAnimation(alpha1);
        aSet1.setDuration(500);
        aSet1.setFillAfter(true);

        ScaleAnimation scale2 = new ScaleAnimation(18, 18, 18, 18,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpha2 = new AlphaAnimation(1, 1);
        final AnimationSet aSet2 = new AnimationSet(false);
        aSet2.addAnimation(scale2);
        aSet2.addAnimation(alpha2);
        aSet2.setDuration(2000);
        aSet2.setFillAfter(true);

        ScaleAnimation scale7 = new ScaleAnimation(18, 13, 18, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpha8 = new AlphaAnimation(1, 0);
        final AnimationSet aSetEnd = new AnimationSet(false);
        aSetEnd.addAnimation(scale7);
        aSetEnd.addAnimation(alpha8);
        aSetEnd.setDuration(500);
        aSetEnd.setFillAfter(true);

        aSet1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(aSet2);
            }
        });

        aSet2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(aSetEnd);
            }
        });

        aSetEnd.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Removal and onEnd are posted, so they happen after this callback returns.
                removeAfterFrame(roomAnimView, pv, listener);
            }
        });

        view.startAnimation(aSet1);
    }

    /**
     * 中间背景出现和消失效果
     */
    private void startGiftAnimBg(final View view) {
        // Three alpha steps, 500 ms in, 2000 ms hold and 500 ms out. The view stays transparent
        // afterwards because of fill-after, and its layer is removed by the image chain.
        AlphaAnimation alphaA = new AlphaAnimation(0, 1);
        alphaA.setDuration(500);
        alphaA.setFillAfter(true);

        final AlphaAnimation alphaA1 = new AlphaAnimation(1, 1);
        alphaA1.setDuration(2000);
        alphaA1.setFillAfter(true);

        final AlphaAnimation alphaA2 = new AlphaAnimation(1, 0);
        alphaA2.setDuration(500);
        alphaA2.setFillAfter(true);

        alphaA.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(alphaA1);
            }
        });

        alphaA1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(alphaA2);
            }
        });

        view.startAnimation(alphaA);
    }

    /**
     * No-op listener, so each chain overrides only the callback it needs. The subclass overrides
     * call super, which does nothing.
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
     * 中间出现图片动画
     *
     * @param roomAnimView
     * @param view
     * @param listener
     */
    private void startGiftAnim(final RelativeLayout roomAnimView, final View view,
                               final RelativeLayout pv, final GiftAnimListener listener) {
        // Timing: 1× to 13× in 500 ms, a dip to 10× in 200 ms, back to 13× in 300 ms, a 1000 ms
        // hold, then 13× to 11× with a fade over 1000 ms. The total is 3000 ms before the layer is
        // removed.
        ScaleAnimation scale1 = new ScaleAnimation(1, 13, 1, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale1.setDuration(500);
        scale1.setFillAfter(true);

        ScaleAnimation scale2 = new ScaleAnimation(13, 10, 13, 10,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale2.setDuration(200);
        scale2.setFillAfter(true);

        ScaleAnimation scale3 = new ScaleAnimation(10, 13, 10, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale3.setDuration((300));
        scale3.setFillAfter(true);

        ScaleAnimation scale4 = new ScaleAnimation(13, 13, 13, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale4.setDuration(1000);
        scale4.setFillAfter(true);

        AnimationSet aSetEnd = new AnimationSet(false);
        ScaleAnimation scale7 = new ScaleAnimation(13, 11, 13, 11,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpha8 = new AlphaAnimation(1, 0);
        aSetEnd.addAnimation(scale7);
        aSetEnd.addAnimation(alpha8);
        aSetEnd.setDuration(1000);
        aSetEnd.setFillAfter(true);

        // Each step starts the next from its end listener, and fill-after keeps the view at the
        // last scale in the gap between steps.
        view.startAnimation(scale1);
        final ScaleAnimation finalScale = scale2;
        scale1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale);
            }
        });

        final ScaleAnimation finalScale1 = scale3;
        scale2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale1);
            }
        });
        final ScaleAnimation finalScale2 = scale4;
        scale3.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale2);
            }
        });

        final AnimationSet finalASetEnd = aSetEnd;
        scale4.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd);
            }
        });

        aSetEnd.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The final fade ends the effect: the whole layer pv, decorations included, is
                // removed and the caller is notified.
                removeAfterFrame(roomAnimView, pv, listener);
            }
        });
    }

    /**
     * Shared cleanup for the chains that end in removal. The layer's children are dropped, the
     * layer is hidden and detached, and only then is onEnd called, so a listener that starts a new
     * effect finds this layer gone.
     */
    private void removeAfterFrame(final RelativeLayout roomAnimView, final RelativeLayout pv,
                                  final GiftAnimListener listener) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                pv.removeAllViews();
                pv.removeAllViewsInLayout();
                pv.clearDisappearingChildren();
                pv.setVisibility(View.GONE);
                roomAnimView.removeView(pv);
                listener.onEnd();
            }
        });
    }

    /**
     * 最后大动画
     *
     * @param view
     * @param rl
     */
    private void startGiftAnim6(final View view, final RelativeLayout rl) {
        // Same opening as startGiftAnim, but the hold lasts 3000 ms and the end shrinks to 1×
        // while fading, 5000 ms in all. It ends in step with the backgrounds' 5000 ms sequences in
        // initAnim6.
        ScaleAnimation scale1 = new ScaleAnimation(1, 13, 1, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale1.setDuration(500);
        scale1.setFillAfter(true);

        ScaleAnimation scale2 = new ScaleAnimation(13, 10, 13, 10,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale2.setDuration(200);
        scale2.setFillAfter(true);

        ScaleAnimation scale3 = new ScaleAnimation(10, 13, 10, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale3.setDuration((300));
        scale3.setFillAfter(true);

        ScaleAnimation scale4 = new ScaleAnimation(13, 13, 13, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale4.setDuration(3000);
        scale4.setFillAfter(true);

        AnimationSet aSetEnd = new AnimationSet(false);
        ScaleAnimation scale7 = new ScaleAnimation(13, 1, 13, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpha8 = new AlphaAnimation(1, 0);
        aSetEnd.addAnimation(scale7);
        aSetEnd.addAnimation(alpha8);
        aSetEnd.setDuration(1000);
        aSetEnd.setFillAfter(true);

        // This chain does not remove its view. The caller removes the whole layer later.
        view.startAnimation(scale1);
        final ScaleAnimation finalScale = scale2;
        scale1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale);
            }
        });

        final ScaleAnimation finalScale1 = scale3;
        scale2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale1);
            }
        });
        final ScaleAnimation finalScale2 = scale4;
        scale3.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale2);
            }
        });

        final AnimationSet finalASetEnd = aSetEnd;
        scale4.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd);
            }
        });

        // The end listener adds nothing to the no-op base, so the image just stays transparent
        // through fill-after.
        aSetEnd.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * 摇摆效果图片动画
     *
     * @param roomAnimView
     * @param view
     * @param listener
     */
    private void startGiftAnim3(final RelativeLayout roomAnimView, final View view,
                                final RelativeLayout pv, final GiftAnimListener listener) {
        // Same 1000 ms opening as startGiftAnim (1× to 13×, a dip to 10×, back to 13×). A 1000 ms
        // swing replaces the hold, and a 1000 ms fade to 11× follows, 3000 ms in all.
        ScaleAnimation scale1 = new ScaleAnimation(1, 13, 1, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale1.setDuration(500);
        scale1.setFillAfter(true);

        ScaleAnimation scale2 = new ScaleAnimation(13, 10, 13, 10,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale2.setDuration(200);
        scale2.setFillAfter(true);

        ScaleAnimation scale3 = new ScaleAnimation(10, 13, 10, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale3.setDuration((300));
        scale3.setFillAfter(true);

        ScaleAnimation scale4 = new ScaleAnimation(13, 13, 13, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        // Swing angles 0 → 30 → -30 → 10 → -10 → 0 over 200 + 400 + 250 + 100 + 50 = 1000 ms, each
        // step linear.
        AnimationSet aSetC1 = new AnimationSet(true);
        RotateAnimation c1 = new RotateAnimation(0f, 30f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.7f);
        aSetC1.addAnimation(c1);
        // The 13× hold is added to every swing step, so the image keeps its size while it rotates.
        // The set's duration sets how long each step lasts.
        aSetC1.addAnimation(scale4);

        aSetC1.setDuration(200);
        aSetC1.setFillAfter(true);
        aSetC1.setInterpolator(new LinearInterpolator());

        RotateAnimation c2 = new RotateAnimation(30f, -30f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.7f);
        AnimationSet aSetC2 = new AnimationSet(true);
        aSetC2.addAnimation(scale4);
        aSetC2.addAnimation(c2);
        aSetC2.setDuration(400);
        aSetC2.setFillAfter(true);
        aSetC2.setInterpolator(new LinearInterpolator());

        RotateAnimation c3 = new RotateAnimation(-30f, 10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.7f);
        AnimationSet aSetC3 = new AnimationSet(true);
        aSetC3.addAnimation(scale4);
        aSetC3.addAnimation(c3);
        aSetC3.setDuration(250);
        aSetC3.setFillAfter(true);
        aSetC3.setInterpolator(new LinearInterpolator());

        RotateAnimation c4 = new RotateAnimation(10f, -10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.7f);
        AnimationSet aSetC4 = new AnimationSet(true);
        aSetC4.addAnimation(scale4);
        aSetC4.addAnimation(c4);
        aSetC4.setDuration(100);
        aSetC4.setFillAfter(true);
        aSetC4.setInterpolator(new LinearInterpolator());

        RotateAnimation c5 = new RotateAnimation(-10f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.7f);
        AnimationSet aSetC5 = new AnimationSet(true);
        aSetC5.addAnimation(scale4);
        aSetC5.addAnimation(c5);
        aSetC5.setDuration(50);
        aSetC5.setFillAfter(true);
        aSetC5.setInterpolator(new LinearInterpolator());

        AnimationSet aSetEnd = new AnimationSet(false);
        ScaleAnimation scale7 = new ScaleAnimation(13, 11, 13, 11,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpha8 = new AlphaAnimation(1, 0);
        aSetEnd.addAnimation(scale7);
        aSetEnd.addAnimation(alpha8);
        aSetEnd.setDuration(1000);
        aSetEnd.setFillAfter(true);

        // The steps run strictly in sequence through the end listeners: scale1, scale2, scale3,
        // then aSetC1 to aSetC5, then aSetEnd.
        view.startAnimation(scale1);
        final ScaleAnimation finalScale = scale2;
        scale1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale);
            }
        });

        final ScaleAnimation finalScale1 = scale3;
        scale2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale1);
            }
        });
        final AnimationSet finalScale2 = aSetC1;
        scale3.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale2);
            }
        });

        final AnimationSet finalASetEnd = aSetC2;
        aSetC1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd);
            }
        });
        final AnimationSet finalASetEnd1 = aSetC3;
        aSetC2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd1);
            }
        });
        final AnimationSet finalASetEnd2 = aSetC4;
        aSetC3.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd2);
            }
        });

        final AnimationSet finalASetEnd3 = aSetC5;
        aSetC4.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd3);
            }
        });
        aSetC5.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(aSetEnd);
            }
        });

        aSetEnd.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Same cleanup as removeAfterFrame, except that pv is hidden before its children
                // are dropped.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pv.setVisibility(View.GONE);
                        pv.removeAllViews();
                        pv.removeAllViewsInLayout();
                        pv.clearDisappearingChildren();
                        roomAnimView.removeView(pv);
                        listener.onEnd();
                    }
                });
            }
        });
    }

    /**
     * 唇花效果图片动画
     *
     * @param roomAnimView
     * @param view
     * @param listener
     */
    private void startGiftAnim2(final RelativeLayout roomAnimView, final View view,
                                final RelativeLayout pv, final GiftAnimListener listener) {
        // Same opening as startGiftAnim. After it, the image is stretched only vertically from 13×
        // to 20× and back, 500 ms each way, then fades while shrinking to 11× over 1000 ms. The
        // total is 3000 ms.
        ScaleAnimation scale1 = new ScaleAnimation(1, 13, 1, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale1.setDuration(500);
        scale1.setFillAfter(true);

        ScaleAnimation scale2 = new ScaleAnimation(13, 10, 13, 10,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale2.setDuration(200);
        scale2.setFillAfter(true);

        ScaleAnimation scale3 = new ScaleAnimation(10, 13, 10, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale3.setDuration((300));
        scale3.setFillAfter(true);

        // The horizontal scale stays at 13× while the vertical scale grows to 20×. For a 54 × 27
        // box that is 702 × 540 px at the peak.
        ScaleAnimation scale4 = new ScaleAnimation(13, 13, 13, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale4.setDuration(500);
        scale4.setFillAfter(true);

        ScaleAnimation scale5 = new ScaleAnimation(13, 13, 20, 13,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale5.setDuration(500);
        scale5.setFillAfter(true);

        AnimationSet aSetEnd = new AnimationSet(false);
        ScaleAnimation scale7 = new ScaleAnimation(13, 11, 13, 11,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation alpha8 = new AlphaAnimation(1, 0);
        aSetEnd.addAnimation(scale7);
        aSetEnd.addAnimation(alpha8);
        aSetEnd.setDuration(1000);
        aSetEnd.setFillAfter(true);

        view.startAnimation(scale1);
        final ScaleAnimation finalScale = scale2;
        scale1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale);
            }
        });

        final ScaleAnimation finalScale1 = scale3;
        scale2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale1);
            }
        });
        final ScaleAnimation finalScale2 = scale4;
        scale3.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale2);
            }
        });

        final ScaleAnimation finalScale3 = scale5;
        scale4.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalScale3);
            }
        });

        final AnimationSet finalASetEnd = aSetEnd;
        scale5.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                view.startAnimation(finalASetEnd);
            }
        });

        aSetEnd.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Posted cleanup with the same order as startGiftAnim3's: hide, empty, detach,
                // then notify.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pv.setVisibility(View.GONE);
                        pv.removeAllViews();
                        pv.removeAllViewsInLayout();
                        pv.clearDisappearingChildren();
                        roomAnimView.removeView(pv);
                        listener.onEnd();
                    }
                });
            }
        });
    }

    /**
     * 类型星星效果
     *
     * @param iv
     */
    private void startAlphaAnim(final View iv) {
        // Fade in then fade out, looping forever. One random duration of 800 to 1499 ms is used
        // for both halves. Nothing here stops the loop, and it lasts as long as the view is drawn.
        AlphaAnimation aniA = new AlphaAnimation(0, 1);
        long time = getRandom(800, 1500);
        aniA.setDuration(time);
        aniA.setFillAfter(true);
        final AlphaAnimation aniA1 = new AlphaAnimation(1, 0);
        aniA1.setDuration(time);
        aniA1.setFillAfter(true);

        aniA.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(aniA1);
            }
        });

        // Restarting the fade-in from the fade-out's end closes the loop.
        aniA1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(aniA);
            }
        });

        // Each view waits a random 200 to 999 ms before it becomes visible, so views made in the
        // same call do not blink in step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(View.VISIBLE);
                iv.startAnimation(aniA);
            }
        }, getRandom(200, 1000));
    }

    /**
     * 类型星星效果
     *
     * @param iv
     */
    private void startAlphaAnim7(final View iv) {
        // A single fade in and fade out of 300 to 799 ms each. The fade-out has no listener, so
        // the view ends transparent.
        AlphaAnimation aniA = new AlphaAnimation(0, 1);
        long time = getRandom(300, 800);
        aniA.setDuration(time);
        aniA.setFillAfter(true);

        final AlphaAnimation aniA1 = new AlphaAnimation(1, 0);
        aniA1.setDuration(time);
        aniA1.setFillAfter(true);

        aniA.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(aniA1);
            }
        });

        // A random 200 to 999 ms delay before the view shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(View.VISIBLE);
                iv.startAnimation(aniA);
            }
        }, getRandom(200, 1000));
    }

    /**
     * 唇印
     *
     * @param iv
     */
    private void startAlphaAnim4(final View iv) {
        // A random angle from -45 to 44 degrees, fixed for this view.
        int ora = getRandom(-45, 45);
        final float rotate = ora;
        AnimationSet aSet0 = new AnimationSet(true);
        RotateAnimation r0 = new RotateAnimation(0, rotate,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Alpha 0 to 0 keeps the view invisible for 100 ms while it turns to its angle, so the
        // turn is not seen.
        AlphaAnimation a0 = new AlphaAnimation(0, 0);
        aSet0.addAnimation(r0);
        aSet0.addAnimation(a0);
        aSet0.setDuration(100);
        aSet0.setFillAfter(true);

        AnimationSet aSetStart1 = new AnimationSet(true);
        // From and to are the same angle, so this rotation holds the view tilted through both the
        // fade-in and the fade-out.
        RotateAnimation rs = new RotateAnimation(ora, rotate,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation np = new AlphaAnimation(0f, 1.0f);
        // One random duration of 800 to 1499 ms is used for both the fade-in and the fade-out.
        int time = getRandom(800, 1500);
        aSetStart1.addAnimation(np);
        aSetStart1.addAnimation(rs);
        aSetStart1.setDuration(time);
        aSetStart1.setFillAfter(true);

        AnimationSet rend = new AnimationSet(true);

        rend.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        rend.addAnimation(rs);
        rend.setDuration(time);
        rend.setFillAfter(true);

        final AnimationSet finalASetEnd = aSetStart1;
        aSet0.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(finalASetEnd);
            }
        });

        final AnimationSet finalASetStart = rend;
        aSetStart1.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(finalASetStart);
            }
        });

        final AnimationSet finalASetA1 = aSetStart1;
        // Fade-out returns to fade-in, so the print keeps blinking at its fixed angle after the
        // hidden turn.
        rend.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(finalASetA1);
            }
        });

        // After a random 200 to 999 ms delay the hidden turn starts, then the blink loop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(View.VISIBLE);
                iv.startAnimation(aSet0);
            }
        }, getRandom(200, 1000));
    }

    /**
     * One-shot effect: after time ms the view shows and grows from 0.1× to 1×, fading from alpha
     * to 0 over 1000 ms. The listener, which may be null, is attached to that set.
     */
    private void startAlphaAnimend(final View iv, final float alpha,
                                   int time, MyAnimationListener listener) {

        AnimationSet aSetStart1 = new AnimationSet(true);
        AlphaAnimation np = new AlphaAnimation(alpha, 0f);

        ScaleAnimation scales = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        aSetStart1.addAnimation(np);
        aSetStart1.addAnimation(scales);
        aSetStart1.setDuration(1000);
        aSetStart1.setFillAfter(true);
        aSetStart1.setAnimationListener(listener);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(View.VISIBLE);
                // The set is not declared final but is never reassigned, so the Runnable can
                // capture it.
                iv.startAnimation(aSetStart1);
            }
        }, time);

    }

    /**
     * Grows from 0.1× to 1× while fading from alpha to 0 over a random 800 to 2499 ms. With loop
     * true it restarts at each end, and with false it plays once and stays transparent.
     */
    private void startAlphaAnim(final View iv, final float alpha, final boolean loop) {
        int time = getRandom(800, 2500);
        final AnimationSet aSetStart = new AnimationSet(true);
        AlphaAnimation np = new AlphaAnimation(alpha, 0f);
        ScaleAnimation scales = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        aSetStart.addAnimation(np);
        aSetStart.addAnimation(scales);
        aSetStart.setDuration(time);
        aSetStart.setFillAfter(true);
        aSetStart.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                if (loop) {
                    iv.startAnimation(aSetStart);
                }
            }
        });

        // The first play waits a random 400 to 2499 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(View.VISIBLE);
                iv.startAnimation(aSetStart);
            }
        }, getRandom(400, 2500));
    }

    /**
     * 下落效果
     *
     * @param iv
     */
    private void startAlphaAnim2(final View iv) {
        // Fades from 0.2 to 1 while falling, then fades out in place with a separate alpha step.
        AlphaAnimation a0 = new AlphaAnimation(0.2f, 1.0f);
        // fy = 25 / (width / dip2px(20)). The Y offset is measured from the view's own height,
        // which equals its width here, so the fall is always 25 × dip2px(20) px. For example,
        // width 120 and dip2px(20) = 60 give fy = 12.5, and 12.5 × 120 = 1500 px.
        float fy = 25f
                / (Float.parseFloat(String.valueOf((((RelativeLayout.LayoutParams) iv
                .getLayoutParams()).width)) + "") / Float
                .parseFloat(DensityUtil.dip2px(20) + ""));
        TranslateAnimation t = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fy);
        AnimationSet aSetA = new AnimationSet(true);
        aSetA.addAnimation(a0);
        aSetA.addAnimation(t);
        // Fall and fade-out share one random duration of 800 to 1499 ms.
        long time = getRandom(800, 1500);
        aSetA.setDuration(time);
        aSetA.setFillAfter(true);
        final AlphaAnimation aniA1 = new AlphaAnimation(1, 0);
        aniA1.setDuration(time);
        aniA1.setFillAfter(true);

        aSetA.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(aniA1);
            }
        });
        final AnimationSet finalASetA = aSetA;
        // The fall starts after a random 200 to 999 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(View.VISIBLE);
                iv.startAnimation(finalASetA);
            }
        }, getRandom(200, 1000));
    }

    /**
     * 旋转飘落效果
     *
     * @param iv
     */
    private void startAlphaAnim3(final View iv) {
        // A random starting angle from 0 to 359 degrees. The view turns to it in 50 ms while
        // fading to 0.7.
        final float rotate = getRandom(0, 360);
        RotateAnimation r0 = new RotateAnimation(0, rotate,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        AlphaAnimation a0 = new AlphaAnimation(0, 0.7f);
        AnimationSet aSet0 = new AnimationSet(true);
        aSet0.addAnimation(r0);
        aSet0.addAnimation(a0);
        aSet0.setDuration(50);
        aSet0.setFillAfter(true);

        AlphaAnimation a1 = new AlphaAnimation(0.7f, 1f);
        RelativeLayout.LayoutParams para = ((RelativeLayout.LayoutParams) iv
                .getLayoutParams());
        int left = para.leftMargin / screenWidth;
        int top = para.topMargin / screenHight;
        float ora1 = getRandom(10, 30);
        // The extra turn is 10 to 29 degrees, and its sign depends on whether getRandom(1, 50) is
        // even, so about half the pieces turn each way.
        float ora = getRandom(1, 50) % 2 == 0 ? (0 - ora1) : (ora1);
        // Same rule as startAlphaAnim2: on a square view the fall is 25 × dip2px(20) px, whatever
        // its size.
        final float fy = 25f
                / (
                Float.parseFloat(para.width + "") / Float
                        .parseFloat(DensityUtil.dip2px(20) + "")
        );
        // Dividing by the width turns a random -50 to 49 px into a fraction of the view's width,
        // so the sideways drift is -50 to 49 px, whatever the view's size.
        float xy = getRandom(-50, 50) / Float.parseFloat(para.width + "");
        TranslateAnimation t = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, xy,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fy
        );

        // Continues from the starting angle, so the piece keeps turning slightly while it falls.
        RotateAnimation rs = new RotateAnimation(rotate, rotate + ora,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        final AnimationSet aSetStart2 = new AnimationSet(true);
        aSetStart2.addAnimation(a1);
        aSetStart2.addAnimation(t);
        aSetStart2.addAnimation(rs);
        // Fall and final fade share one random duration of 1200 to 2499 ms.
        int time = getRandom(1200, 2500);
        aSetStart2.setDuration(time);
        aSetStart2.setFillAfter(true);

        AlphaAnimation ene = new AlphaAnimation(1.0f, 0.0f);
        ene.setDuration(time);
        ene.setFillAfter(true);

        aSet0.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(aSetStart2);
            }
        });

        aSetStart2.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                iv.startAnimation(ene);
            }
        });

        // Starts after a random 200 to 1499 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                iv.setVisibility(View.VISIBLE);
                iv.startAnimation(aSet0);
            }
        }, getRandom(200, 1500));
    }

    /**
     * 获取随机位置，要防止图片全在礼物图片上，使之好看点
     *
     * @param w
     * @param h
     * @return
     */
    private int[] getRandomPosition(int w, int h, int lw, int lh) {
        // Picks a random top-left corner for a w × h item anywhere on screen, retrying until the
        // item does not overlap the lw × lh box centred on the screen. The box must leave some
        // free screen area, or the recursion does not end.
        int[] st = new int[2];
        // x ranges over [dip2px(2), screenWidth - w), so the item's right edge stays on screen. y
        // works the same way with the height.
        st[0] = getRandom(DensityUtil.dip2px(2), screenWidth - w);
        st[1] = getRandom(DensityUtil.dip2px(2), screenHight - h);
        // Rejected only if the item overlaps the box on both axes. With a 1080 × 1920 screen, a
        // 702 px box and a 120 px item, x in (69, 891) and y in (489, 1311) both overlap. So (500,
        // 100) is accepted and (500, 700) is retried.
        if (!(st[0] > (screenWidth - lw) / 2 - w && st[0] < (screenWidth - lw) / 2
                + lw
                && st[1] > (screenHight - lh) / 2 - h && st[1] < (screenHight - lh) / 2
                + lh)) {
            return st;
        } else {
            // Each retry is a new recursive call, so a very crowded screen means deep recursion.
            st = getRandomPosition(w, h, lw, lh);
            return st;
        }
    }

    /**
     * 在指定区域内取随机位置，重试时区域尺寸和图片尺寸两组参数互换
     */
    private int[] getRandomPosition(int left, int top, int lw, int lh, int w,
                                    int h) {
        // The candidate x and y are drawn across the whole screen, not inside the region, so
        // several attempts may be needed before one lands inside.
        int[] st = new int[2];
        st[0] = getRandom(DensityUtil.dip2px(2), screenWidth - w);
        st[1] = getRandom(DensityUtil.dip2px(2), screenHight - h);
        // Accepts the point only when the item lies wholly inside the region: x in (left, left +
        // lw - w) and y in (top, top + lh - h).
        if (st[0] > left
                && st[0] < left + lw - w
                && st[1] > top
                && st[1] < top + lh - h) {
            return st;
        } else {
            st = getRandomPosition(left, top, w, h, lw, lh);
            return st;
        }
    }

    /**
     * 获取随机值
     *
     * @param start
     * @param end
     * @return
     */
    private int getRandom(int start, int end) {
        // Returns a value in [start, end - 1]. For example, getRandom(800, 1500) gives 800 to
        // 1499. When start equals end it returns start.
        int st = start + (int) (Math.random() * (end - start));
        return st;
    }

    /**
     * 星星效果
     *
     * @param w
     * @param h
     * @param resId
     * @return
     */
    private ImageView getAninBgView(int w, int h, int resId) {
        // Star-style item: a square of 20 to 59 dp, placed outside the centred w × h box.
        ImageView iv = new ImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Width and height are set equal. The fall distance worked out in startAlphaAnim2 and
        // startAlphaAnim3 depends on that.
        lp.height = lp.width = DensityUtil.dip2px(getRandom(20, 60));
        int[] st = getRandomPosition(lp.width, lp.height, w, h);
        lp.leftMargin = st[0];
        lp.topMargin = st[1];
        iv.setImageResource(resId);
        iv.setLayoutParams(lp);
        return iv;
    }

    /**
     * 星星效果
     *
     * @param w
     * @param h
     * @param resId
     * @return
     */
    private ImageView getAninBgView2(int w, int h, int resId) {
        // Flash-style item: a square of 20 to 59 dp, placed through the region-based picker.
        ImageView iv = new ImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = lp.width = DensityUtil.dip2px(getRandom(20, 60));
        // The region's top-left corner is where a w × h box centred on the screen would start.
        int[] st = getRandomPosition((screenWidth - w) / 2, (screenHight - h) / 2, lp.width, lp.height, w, h);
        lp.leftMargin = st[0];
        lp.topMargin = st[1];
        iv.setImageResource(resId);
        iv.setLayoutParams(lp);
        return iv;
    }

    /**
     * 类似唇印和花瓣等
     *
     * @param left
     * @param top
     * @param lw
     * @param lh
     * @param resId
     * @return
     */
    private ImageView getAninBgView(int left, int top, int lw, int lh, int resId) {
        // Square item of 20 to 59 dp, placed wholly inside the region whose top-left is (left,
        // top) and whose size is lw × lh.
        ImageView iv = new ImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = lp.width = DensityUtil.dip2px(getRandom(20, 60));
        int[] st = getRandomPosition(left, top, lw, lh, lp.width, lp.height);
        lp.leftMargin = st[0];
        lp.topMargin = st[1];
        iv.setImageResource(resId);
        iv.setLayoutParams(lp);
        return iv;
    }

    /**
     * Same as the five-argument version, except the square's side ranges from minDp to maxDp - 1
     * dp.
     */
    private ImageView getAninBgView(int left, int top, int lw, int lh,
                                    int resId, int minDp, int maxDp) {
        ImageView iv = new ImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = lp.width = DensityUtil.dip2px(getRandom(minDp, maxDp));
        int[] st = getRandomPosition(left, top, lw, lh, lp.width, lp.height);
        lp.leftMargin = st[0];
        lp.topMargin = st[1];
        iv.setImageResource(resId);
        iv.setLayoutParams(lp);
        return iv;
    }


}
