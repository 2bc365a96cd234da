package marriage.uphone.com.marriage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;
import com.base.adev.view.IosAlertDialog;
import com.google.gson.Gson;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.CardAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeizhongBean;
import marriage.uphone.com.marriage.db.StudentInfo;
import marriage.uphone.com.marriage.flingswipe.SwipeFlingAdapterView;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class PipeiSuccessActivity extends BaseActivity {


    private ZLoadingDialog dialog;
    private String piPeiId="";
    public List<PipeizhongBean.SuccessBean> successBeens=new ArrayList<>();
    private PipeizhongBean pipeizhongBean;
    public SwipeFlingAdapterView flingContainer;
    private CardAdapter adapter;
    private ImageView left;
    private ImageView middle;
    private ImageView right;
    private TextView tvCenterTitle;
    private TextView viewById;
    private int size;
    private int num=0;
    public static PipeiSuccessActivity activity;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pipeisuccess);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        piPeiId = getIntent().getStringExtra("id");
        left=(ImageView)findViewById(R.id.left);
        middle=(ImageView)findViewById(R.id.info);
        right=(ImageView)findViewById(R.id.right);
        tvCenterTitle=(TextView)findViewById(R.id.tv_centerTitle);
        middle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                middle();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right("");
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IosAlertDialog b=new IosAlertDialog(PipeiSuccessActivity.this).builder();
                b.setCancelable(false);
                b.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                b.setTitle("提示");
                b.setMsg("请注意，超时将自动放弃约会，由此产生的后果用户自行负责！一方发起约会后，您可在匹配记录中找到此次约会！");
                b.show();
            }
        });
    }

    @Override
    protected void initLogic() {
        activity=this;

        getsuccess();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    public void right(final String ids){
        IosAlertDialog b=new IosAlertDialog(this).builder();
        b.setCancelable(false);
        b.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        b.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refuse(ids);
            }
        });
        b.setTitle("提示");
        b.setMsg("拒绝约会并且没有可用反悔次数的情况下将被扣除全额保证金！");
        b.show();
    }

    public void middle(){
        try {
            viewById = (TextView) flingContainer.getSelectedView().findViewById(R.id.tv_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int flag=-1;
        for (int i = 0; i <successBeens.size(); i++) {
            if (successBeens.get(i).getBuserid().equals(viewById.getText())){
                flag=i;
            }
        }
        if (flag!=-1){
            Date date = new Date(System.currentTimeMillis());

            int queueAddTime = Integer.parseInt(successBeens.get(flag).getAddtime());
            int sTmOuRnSubTime = 3 * 3600;
            int bTmOuRnSubTime = 3 * 3600;
            if (queueAddTime + bTmOuRnSubTime < date.getTime() / 1000) {
                //匹配队列超时
                ToastUtils.showShortToast(PipeiSuccessActivity.this, "本条信息已超时！");
                DataSupport.deleteAll(StudentInfo.class, "did = ?", successBeens.get(flag).getId());
                return;
            }
            if ((queueAddTime + sTmOuRnSubTime < date.getTime() / 1000 && !MyApplication.getLogin().getSex().equals("2")) || (queueAddTime + bTmOuRnSubTime > date.getTime() / 1000 && MyApplication.getLogin().getSex().equals("2"))) {
                Intent intent = new Intent(this,YuehuitimeActivity.class);
                intent.putExtra("id", successBeens.get(flag).getId());
                intent.putExtra("uid", successBeens.get(flag).getBuserid());
                intent.putExtra("grade", successBeens.get(flag).getGrade());
                intent.putExtra("addtime",successBeens.get(flag).getAddtime());
                startActivity(intent);
                return;
            }
            ToastUtils.showShortToast(this, "正在等待对方确认约会并提交约会信息！");
        }
    }

    private void refuse(final String ids){
        if (dialog == null) {
            dialog = new ZLoadingDialog(context);
            dialog.setLoadingBuilder(Z_TYPE.CIRCLE)//设置类型
                    .setLoadingColor(Color.BLACK)//颜色
                    .setHintText("Loading...")
                    .setHintTextSize(16) // 设置字体大小 dp
                    .setHintTextColor(Color.GRAY)  // 设置字体颜色
                    .show();

            final int flag;

            try {
                viewById = (TextView) flingContainer.getSelectedView().findViewById(R.id.tv_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int flags=-1;
            for (int i = 0; i <successBeens.size(); i++) {
                if (successBeens.get(i).getBuserid().equals(viewById.getText())){
                    flags=i;
                }
            }
            if (flags != -1) {
                flag=flags;
            }else {
                dialog.dismiss();
                dialog = null;
                return;
            }
            if (ids.equals(flag+"") && !ids.equals("")) {
                flingContainer.getTopCardListener().selectRight();
                if (successBeens.size() ==0) {
                    finish();
                }
                dialog.dismiss();
                dialog = null;
            }else {
                Login login = MyApplication.getLogin();

                HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/index/refuse", this, this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        dialog = null;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        dialog = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                ToastUtils.showShortToast(PipeiSuccessActivity.this, "取消匹配成功");
                                int delete = DataSupport.deleteAll(StudentInfo.class, "did = ?" ,successBeens.get(flag).getId());
                                Log.e("====111====",delete+"");
                                pipeizhongBean.getSuccess().remove(successBeens.get(flag));
                                size = pipeizhongBean.getSuccess().size();
                                flingContainer.getTopCardListener().selectRight();
                                boolean rest = false;
                                for (PipeizhongBean.SuccessBean b : pipeizhongBean.getSuccess()) {
                                    rest = rest || b.getId().equals(piPeiId);
                                }
                                if (!rest) {
                                    finish();
                                }
                            } else if (status == 0) {
                                ToastUtils.showShortToast(PipeiSuccessActivity.this, "取消匹配失败");
                            } else if (status == 10) {
                                ToastUtils.showShortToast(PipeiSuccessActivity.this, "当前账户已被冻结");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                httpUtils
                        .addParam("userid", login.getUserid())
                        .addParams("token", login.getToken())
                        .addParams("grade", successBeens.get(flag).getGrade())
                        .addParams("buserid", successBeens.get(flag).getBuserid())
                        .addParams("addtime",successBeens.get(flag).getAddtime());
                httpUtils.clicent();
            }
        }
    }
    private void getsuccess() {

        Login login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.1/index.php/home/index/matchingnow",PipeiSuccessActivity.this,PipeiSuccessActivity.this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PipeiSuccessActivity.this, "请检查网络连接。。。", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("========", "pipeichenggong: "+response );
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(PipeiSuccessActivity.this, "获取页面成功", Toast.LENGTH_SHORT).show();
                        Gson gson = new Gson();
                        pipeizhongBean = gson.fromJson(response, PipeizhongBean.class);
                        size = pipeizhongBean.getSuccess().size();
                        for (int i = 0; i <pipeizhongBean.getSuccess().size() ; i++) {
                        if (pipeizhongBean.getSuccess().get(i).getId().equals(piPeiId)){
                            successBeens.add(pipeizhongBean.getSuccess().get(i));
                            }
                        }
                        mToolbar.setNavigationIcon(R.mipmap.fanhuiheihei);
                        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                        tvCenterTitle.setText("匹配成功");
                        tvCenterTitle.setTextColor(Color.BLACK);

                        adapter = new CardAdapter(PipeiSuccessActivity.this, successBeens);
                        flingContainer=(SwipeFlingAdapterView)findViewById(R.id.frame);
                        flingContainer.setAdapter(adapter);
                        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
                            @Override
                            public void removeFirstObjectInAdapter() {
                                // this is the simplest way to delete an object from the Adapter (/AdapterView)
                                successBeens.remove(0);
                                adapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onLeftCardExit(Object dataObject) {
                            }

                            @Override
                            public void onRightCardExit(Object dataObject) {
                            }

                            @Override
                            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                                Log.d("TAG", "onAdapterAboutToEmpty: " + itemsInAdapter);
                                num++;
                                // refill the card stack by cycling through the requested results
                                if (num != 0 && size != 0) {

                                    if (pipeizhongBean.getSuccess().get(num%size).getId().equals(piPeiId)) {
                                        successBeens.add(pipeizhongBean.getSuccess().get(num%size));
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    successBeens = new ArrayList<>();
                                    adapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onScroll(float scrollProgressPercent) {
                            }


                        });
                        flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClicked(int itemPosition, Object dataObject) {
                            }
                        });

                    } else {
                        Toast.makeText(PipeiSuccessActivity.this, "获取页面失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        httpUtils.addParam("userid", login.getUserid());
        httpUtils.addParam("token", login.getToken());
        httpUtils.clicent();

    }
}
