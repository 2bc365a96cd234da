/*
 * Shows the result of a withdrawal. It displays the value of the "money" extra under the fee
 * label, the "tixian" extra as the amount, and an arrival date built from the current month and
 * day. All of this runs in initContentView, which sets the layout, binds the views and fills the
 * texts. The top bar's right button only closes the screen.
 */
package marriage.uphone.com.marriage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.TopBar;

public class TiXianJieGuoActivity extends BaseActivity {
    @Bind(R.id.tb_tixianjieguo)
    TopBar tbTixianjieguo;
    @Bind(R.id.iv_tixianduigou)
    ImageView ivTixianduigou;
    @Bind(R.id.iv_hong)
    ImageView ivHong;
    @Bind(R.id.iv_hui)
    ImageView ivHui;
    @Bind(R.id.iv_tixianqian)
    ImageView ivTixianqian;
    @Bind(R.id.iv_jine)
    TextView ivJine;
    @Bind(R.id.iv_shouxu)
    TextView ivShouxu;
    @Bind(R.id.tv_shijain)
    TextView tvShijain;
    private String money;
    private String tixian;

    /**
     * Rounds to two decimals half up and always prints two digits: 3.456 gives "3.46" and 5 gives
     * "5.00". new BigDecimal(double) keeps the exact binary value, so 2.675 gives "2.67".
     */
    private String format1(double value) {
        BigDecimal bd = new BigDecimal(value);
        BigDecimal bd1 = bd.setScale(2, RoundingMode.HALF_UP);
        return bd1.toString();
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ti_xian_jie_guo);
        ButterKnife.bind(this);
        money = getIntent().getStringExtra("money");
        tixian = getIntent().getStringExtra("tixian");

        // Double.parseDouble throws if the "money" extra is missing or not numeric, which aborts
        // the screen's setup.
        ivShouxu.setText("提现手续费: ¥" + format1(Double.parseDouble(money)));
        // The amount text is shown as passed with ".00" appended, so an integer amount such as
        // "50" reads as 50.00.
        ivJine.setText("提现金额: ¥" + tixian+".00");

        Date curDate = new Date(System.currentTimeMillis());
        // Date.getMonth() is zero-based; getDate() is the day of the month
        tvShijain.setText("预计明天（" + (curDate.getMonth() + 1) + "-" + curDate.getDate() + "  24:00）到账");

        tbTixianjieguo.setTbCenterTv("提现结果", R.color.blacks);
        tbTixianjieguo.setTbRightTvC(R.color.colorPrimary);
        tbTixianjieguo.setTbRightTv("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }
}
