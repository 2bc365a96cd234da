/*
 * Builds a title bar by inflating a shared layout into this LinearLayout and choosing, from a mode
 * code, which of its back image, back text, centre title, operator image and operator text to
 * show. The two-argument constructor reads the mode, texts, operator image, bar background and
 * title colour from XML attributes, then calls initView to apply them. The other constructors skip
 * the attributes and reach initView with the field defaults. After construction, the public
 * setters act directly on the child views that initView found.
 */
package marriage.uphone.com.marriage.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;

public class CustomTitleView extends LinearLayout {

    /**
     * Starts at MODE_BACK, and only the two-argument constructor overwrites it. There a missing
     * attribute yields 0, which no case in initView matches, so the layout's own visibilities
     * stay.
     */
    private int mode = 1;
    /**
     * 纯文字模式(左中右文字)
     */
    public static final int MODE_TEXT_ALL = 7;
    /**
     * 后退图片 + 右侧文字操作模式
     */
    public static final int MODE_TEXT_OPERATOR = 6;
    /**
     * 单个文字模式
     * 仅居中标题
     */
    public static final int MODE_SINGLE = 4;
    /**
     * 仅后退模式
     * 默认显示 后退以及文字 后退
     */
    public static final int MODE_BACK = 1;
    /**
     * 单标题模式
     * 默认显示文字中和右侧操作按钮
     */
    public static final int MODE_MAIN = 2;
    /**
     * 标题+后退+操作按钮模式
     * 默认显示 后退 文字中 操作右
     */
    public static final int MODE_OPERATOR = 3;

    /**
     * Hides the back image and the title and sets the operator image, but leaves the operator's
     * visibility as the layout declares it.
     */
    public static final int MODE_OPERATOR_ONLY = 5;

    private Context mContext;

    private TextView mTitle;
    private ImageView mBack;
    private TextView mTxtBack;
    private ImageView mOperator;

    private String mTitleString;
    private String mOperateString;
    private String mBackString;

    /**
     * Drawable shown in the operator image in MODE_OPERATOR and MODE_OPERATOR_ONLY; the other
     * modes ignore it.
     */
    private int backgroundId;


    private TextView mOperateTextView;

    private RelativeLayout titleParent;

    /**
     * Stays 0 in the constructors that skip attributes, and setBackgroundResource(0) removes the
     * bar's background.
     */
    private int mTitleBackground;
    /**
     * A colour resource id, not a colour value; initView resolves it through
     * getResources().getColor.
     */
    private int titleTextColor = R.color.color_353C46;

    /**
     * 设置标题相关属性
     **/
    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the CustomTitleView styleable array, so these indices
        // must follow that declaration's order. The array is recycled before initView, which reads
        // only the fields filled here.
        TypedArray mArray = context.obtainStyledAttributes(attrs, marriage.uphone.com.marriage.R.styleable.CustomTitleView);
        mode = mArray.getInt(4, 0);
        mTitleString = mArray.getString(5);
        mOperateString = mArray.getString(2);
        backgroundId = mArray.getResourceId(1, R.drawable.operator_refresh_selector);
        mBackString = mArray.getString(0);
        mTitleBackground = mArray.getResourceId(3, R.color.color_FFFFFF);
        titleTextColor = mArray.getResourceId(6, R.color.color_353C46);
        mArray.recycle();
        initView(context);
    }

    /**
     * Skips the XML attributes, so the view gets MODE_BACK, no custom texts, no bar background and
     * the default title colour; the one-argument constructor below behaves the same.
     */
    public CustomTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CustomTitleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Must run after the mode and text fields are set, because the switch and the setText calls
     * read them. Inflating with this as root attaches the layout's children here, which is why
     * findViewById finds them.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(marriage.uphone.com.marriage.R.layout.layout_custom_title, this);
        mTitle =findViewById(marriage.uphone.com.marriage.R.id.tv_title_title);
        mBack = findViewById(marriage.uphone.com.marriage.R.id.img_title_back);
        mTxtBack = findViewById(marriage.uphone.com.marriage.R.id.txt_title_back);
        mOperator = findViewById(marriage.uphone.com.marriage.R.id.img_title_operator);
        mOperateTextView = findViewById(marriage.uphone.com.marriage.R.id.txt_title_operator);
        titleParent = findViewById(R.id.title_parent);
        // Each case sets only the views it names; every view a case leaves out keeps the
        // visibility given in the layout file.
        switch (mode) {
            case MODE_BACK:
                mBack.setVisibility(View.VISIBLE);
                mOperator.setVisibility(View.GONE);
                break;
            case MODE_MAIN:
                mBack.setVisibility(View.GONE);
                mOperator.setVisibility(View.VISIBLE);
                break;
            case MODE_OPERATOR:
                mBack.setVisibility(View.VISIBLE);
                mOperator.setVisibility(View.VISIBLE);
                mOperator.setImageResource(backgroundId);
                break;
            case MODE_SINGLE:
                mBack.setVisibility(View.GONE);
                mOperator.setVisibility(View.GONE);
                break;
            case MODE_OPERATOR_ONLY:
                mBack.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                mOperator.setImageResource(backgroundId);
                break;
            case MODE_TEXT_OPERATOR:
                mOperator.setVisibility(View.GONE);
                mOperateTextView.setVisibility(View.VISIBLE);
                mBack.setVisibility(View.VISIBLE);
                break;
            case MODE_TEXT_ALL:
                mOperator.setVisibility(View.GONE);
                mOperateTextView.setVisibility(View.VISIBLE);
                mBack.setVisibility(View.GONE);
                mTxtBack.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Null means the attribute was absent, so the layout's own text is kept.
        if (mTitleString != null) {
            mTitle.setText(mTitleString);
        }
        if (mOperateString != null) {
            mOperateTextView.setText(mOperateString);
        }
        if (mBackString != null) {
            mTxtBack.setText(mBackString);
        }
        // Installs the default back listeners, which cast mContext to Activity; a click therefore
        // needs the view to be built with an Activity context.
        setBackOnclick(null);
        titleParent.setBackgroundResource(mTitleBackground);
        mTitle.setTextColor(getResources().getColor(titleTextColor));
    }

    public void setTitleBackground(int background) {
        mTitleBackground = background;
        titleParent.setBackgroundResource(mTitleBackground);
    }

    public void setTitle(int titleId) {
        mTitle.setText(titleId);
    }

    public void setTitle(Spanned text) {
        mTitle.setText(text);
    }

    public void setTitle(String text) {
        mTitle.setText(text);
    }

    public void setOperationText(String text) {
        mOperateTextView.setText(text);
    }

    /**
     * One listener serves both operator views, so it fires whichever of the two is visible.
     */
    public void setOnOperatorClick(OnClickListener listener) {
        mOperator.setOnClickListener(listener);
        mOperateTextView.setOnClickListener(listener);
    }

    public void hideOperator() {
        mOperator.setVisibility(GONE);
        mOperateTextView.setVisibility(GONE);
    }

    /**
     * Changes both operator views together, so this makes the image and the text visible even in
     * modes that showed only one of them.
     */
    public void showOperator() {
        mOperator.setVisibility(VISIBLE);
        mOperateTextView.setVisibility(VISIBLE);
    }

    public void hideBack() {
        mBack.setVisibility(GONE);
    }

    /**
     * A null listener restores the default, which finishes the host Activity from either back
     * view; a non-null listener replaces it on both views.
     */
    public void setBackOnclick(OnClickListener listener) {
        if (listener == null) {
            mBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) mContext).finish();
                }
            });
            mTxtBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) mContext).finish();
                }
            });
        } else {
            mBack.setOnClickListener(listener);
            mTxtBack.setOnClickListener(listener);
        }
    }

    /**
     * Sets the image view's background, not its image, so a picture set from backgroundId stays
     * drawn on top.
     */
    public void setOperatorBackground(int background) {
        mOperator.setBackgroundResource(background);
    }

}
