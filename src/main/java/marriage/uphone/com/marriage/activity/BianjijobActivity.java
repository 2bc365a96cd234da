/*
 * Screen where the user types a job title and hands it back to the activity that started it.
 * Confirming puts the text into a result Intent and closes; going back closes without a result.
 */
package marriage.uphone.com.marriage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adev.activity.BaseActivity;

import marriage.uphone.com.marriage.R;

public class BianjijobActivity extends BaseActivity {


    @Bind(R.id.fanhuiz_iv)
    ImageView fanhuizIv;
    @Bind(R.id.queding_job_tv)
    TextView quedingJobTv;
    @Bind(R.id.job_et)
    EditText jobEt;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bianjijob);
        // Runs right after setContentView because binding needs the inflated layout to find the
        // three ids.
        ButterKnife.bind(this);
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


    /**
     * One handler serves both views, and the view id picks the branch.
     */
    @OnClick({R.id.fanhuiz_iv, R.id.queding_job_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhuiz_iv:
                // No setResult is called on this branch, so the caller receives the default
                // canceled result and no text.
                finish();
                break;
            case R.id.queding_job_tv:
                Intent intent=new Intent(BianjijobActivity.this, BianjiziliaoActivity.class);
                intent.putExtra("Bianjijob",jobEt.getText().toString());
                // The caller must check result code 10 and read the extra "Bianjijob". The text is
                // passed as typed, untrimmed, and may be empty.
                setResult(10,intent);
                finish();
                break;
        }
    }
}
