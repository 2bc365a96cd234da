package marriage.uphone.com.marriage.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.adev.activity.BaseTabLayActivity;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.fragment.PipeiFailureFragment;
import marriage.uphone.com.marriage.fragment.PipeiSuccessFragment;

public class PipeijiluActivity extends BaseTabLayActivity {
    private TextView tvCenterTitle;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pipeijilu);
        tvCenterTitle=(TextView)findViewById(R.id.tv_centerTitle);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
            PipeiSuccessFragment pipeiSuccessFragment = new PipeiSuccessFragment();
        addFragment(pipeiSuccessFragment, "匹配成功");
            PipeiFailureFragment pipeiFailureFragment = new PipeiFailureFragment();
            addFragment(pipeiFailureFragment, "匹配失败");

        mToolbar.setNavigationIcon(R.mipmap.fanhuiheihei);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenterTitle.setText("匹配记录");
        tvCenterTitle.setTextColor(Color.BLACK);
    }
}
