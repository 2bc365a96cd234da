package marriage.uphone.com.marriage.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.views.GifImageView;

public class PipeizhongActivity extends AppCompatActivity {

    @Bind(R.id.pb)
    GifImageView pb;
    @Bind(R.id.iv_fanhui)
    ImageView ivFanhui;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv_tv4)
    TextView tvTv4;
    @Bind(R.id.tv_fanhui)
    TextView tvFanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pipeizhong);
        ButterKnife.bind(this);
        pb.setGifResource(R.drawable.pengmian1);
        tvFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
