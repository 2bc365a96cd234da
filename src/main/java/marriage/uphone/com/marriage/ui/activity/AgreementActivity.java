/*
 * Shows the terms screen in one of two modes, chosen by the "type" intent extra. Mode "0" hides
 * the back button and shows the decline and accept bar; mode "1" shows only the back button.
 * Accepting stores the agreement flag, opens login and closes this screen. Declining or going back
 * only closes it.
 */
package marriage.uphone.com.marriage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.radish.baselibrary.utils.SharedPreferencesHelper;
import com.tencent.qcloud.tim.uikit.base.BaseActvity;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;

public class AgreementActivity extends BaseActvity {

    @BindView(R.id.id_iv_return)
    ImageView idIvReturn;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the "type" extra. Only "0" and "1" are matched.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing or unmatched value leaves both views as the layout defines them.
        type = getIntent().getStringExtra("type");
        if ("0".equals(type)) { //第一次登入弹出条款
            idIvReturn.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else if ("1".equals(type)) { //主动查看条款
            idIvReturn.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.id_iv_return, R.id.tv_no, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.tv_no:
                finish();
                break;
            case R.id.tv_yes:
                // The flag is saved before login starts, so the screen closes only after
                // acceptance is recorded.
                SharedPreferencesHelper.saveAgreement("agreement");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

}
