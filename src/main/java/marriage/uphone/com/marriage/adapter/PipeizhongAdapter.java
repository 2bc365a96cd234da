/*
 * Shows each match request as a list row and lets the user withdraw it. convert builds a one-line
 * summary of age, height, education and city, fills a horizontal strip of interest tags through
 * the inner MyAdapter, sets a sex icon and wires two clicks. Confirming the withdraw dialog shows
 * the progress indicator and calls getquxiao. On a status of 1, getquxiao removes the entry from
 * the adapter's data and deletes the matching StudentInfo rows from the local database.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.view.IosAlertDialog;
import com.base.adev.view.MarqueeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.PipeizhongActivity;
import marriage.uphone.com.marriage.activity.PipeizhongListActivity;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeizhongBean;
import marriage.uphone.com.marriage.db.StudentInfo;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class PipeizhongAdapter extends BaseQuickAdapter<PipeizhongBean.MsgBean, BaseViewHolder> {
    /**
     * Used to inflate tag rows, start activities and show dialogs and toasts; getquxiao casts it
     * to PipeizhongListActivity, so the adapter must be built with that activity.
     */
    Context mContext;

    public PipeizhongAdapter(Context context) {
        super(R.layout.item_pipeizhong, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PipeizhongBean.MsgBean item) {
        // An empty education or an empty city shows the placeholder text in its slot. Education is
        // tested first, so when both are empty the city slot stays blank. For example, ages 20 and
        // 30, heights 160 and 175, empty education and city X give "20~30岁 | 160~175厘米 | 不限 | X".
        if (item.getEducation().equals("")) {
            helper.setText(R.id.tv_pipei_age, "" + item.getAge1() + "~" + item
                    .getAge2() + "岁 | " + item.getHeight1() + "~" + item.getHeight2() + "厘米 " + "" +
                    "| 不限 | " + item.getCity());
        } else if (item.getCity().equals("")) {
            helper.setText(R.id.tv_pipei_age, "" + item.getAge1() + "~" + item
                    .getAge2() + "岁 | " + item.getHeight1() + "~" + item.getHeight2() + "厘米 " + "" +
                    "| " + item.getEducation() + " | 不限");
        } else {
            helper.setText(R.id.tv_pipei_age, "" + item.getAge1() + "~" + item
                    .getAge2() + "岁 | " + item.getHeight1() + "~" + item.getHeight2() + "厘米 " + "| " + item
                    .getEducation() + " | " + item.getCity());
        }
        // Marquee scrolling only runs on a single-line view that is selected or focused, so these
        // settings let a long summary scroll instead of being cut off.
        MarqueeTextView tv = (MarqueeTextView) helper.getView(R.id.tv_pipei_age);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setSelected(true);
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
        RecyclerView tv_interest = (RecyclerView) helper.getView(R.id.tv_interest);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tv_interest.setLayoutManager(linearLayoutManager);
        // Commas are stripped from the grade, so "1,000" shows as "1000".
        helper.setText(R.id.tv_pipei_money, item.getGrade().replace(",", ""));
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PipeizhongActivity.class));

            }
        });
        // An empty interest string hides the strip. Otherwise the string is split on commas and
        // each piece becomes one tag, so "a,b,c" gives three tags, with a new MyAdapter built on
        // every bind.
        if (item.getInterest().equals("")) {
            tv_interest.setVisibility(View.GONE);
        } else {
            tv_interest.setVisibility(View.VISIBLE);
            String strs[] = item.getInterest().split(",");
            MyAdapter pipeizhongAdapter = new MyAdapter(strs);
            tv_interest.setAdapter(pipeizhongAdapter);
        }
        // Codes "1" and "2" pick the two icons; any other value leaves the image view as it was.
        if (item.getSex().equals("1")) {
            helper.setImageResource(R.id.iv_pipei_sex, R.mipmap.nan);
        } else if (item.getSex().equals("2")) {
            helper.setImageResource(R.id.iv_pipei_sex, R.mipmap.nv);
        }
        helper.getView(R.id.bt_pipei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final IosAlertDialog iosAlertDialog = new IosAlertDialog(mContext).builder();
                iosAlertDialog.setCancelable(false);
                iosAlertDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                iosAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress indicator shown here is hidden in both getquxiao callbacks,
                        // so each confirm pairs one show with one hide.
                        Login login = MyApplication.getLogin();
                        MyApplication.mSVProgressHUDShow(mContext);
                        getquxiao(helper, login.getUserid(), login.getToken(), item.getId());
                    }
                });
                iosAlertDialog.setTitle("提示");
                iosAlertDialog.setMsg("取消匹配？");
                iosAlertDialog.show();
            }
        });

    }

    /**
     * Posts userid, token and the match id as parameters, and the anonymous callbacks handle the
     * reply; clicent is called only after all three parameters are added.
     */
    private void getquxiao(final BaseViewHolder helper, String userid, String token, final String matchId) {
        // The context is cast to PipeizhongListActivity here, which throws ClassCastException if
        // the adapter was created with any other context.
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/index/deletematching", mContext,
                ((PipeizhongListActivity) mContext)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyApplication.mSVProgressHUDHide();

                Toast.makeText(mContext, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = null;
                // A status of 1 counts as success; any other value shows the failure toast and
                // keeps the entry. A reply that is not JSON or has no status is caught below and
                // only logged.
                try {
                    object = new JSONObject(response);
                    int status = object.getInt("status");
                    Log.i("===9===", response);
                    if (status == 1) {
                        // Removes only the first entry whose id equals matchId. If none matches,
                        // nothing is removed from the list, but the local rows are still deleted.
                        for (int i = 0; i < getData().size(); i++) {
                            if (matchId.equals(getData().get(i).getId())) {
                                PipeizhongAdapter.this.remove(i);
                                break;
                            }
                        }
                        // LitePal deletes every StudentInfo row whose did column equals matchId
                        // and returns how many went, which can be zero.
                        int no = DataSupport.deleteAll(StudentInfo.class, "did = ?", matchId);
                        Log.i("=====取消匹配", "" + no);
                        Toast.makeText(mContext, "删除数据成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "删除数据失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the indicator is hidden even when parsing fails.
                MyApplication.mSVProgressHUDHide();
            }
        };
        httpUtils.addParam("userid", userid);
        httpUtils.addParam("token", token);
        httpUtils.addParam("id", matchId);
        httpUtils.clicent();
    }

    /**
     * Non-static inner adapter for one row's interest tags; it uses the outer mContext to inflate
     * tag views, and each tag shows the element of datas at its position.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private String[] datas;

        public MyAdapter(String[] datas) {
            this.datas = datas;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.textview, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvInterests.setText(datas[position]);
        }

        @Override
        public int getItemCount() {
            // String.split drops trailing empty pieces, so "a,b," yields two tags.
            return datas.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_interests)
            TextView tvInterests;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


}
