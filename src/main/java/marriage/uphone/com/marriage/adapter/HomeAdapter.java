/*
 * Binds home-feed posts into grid cells and runs two network actions per cell. convert sizes the
 * first image to half the screen width with a capped height, loads it, shows the view count and
 * region, and sets the like icon from the cached flag or from the server's list of likers. Tapping
 * the image calls look, which fetches the post's full image list and opens LunBoActivity with it.
 * Tapping the like icon calls zan, which toggles the like on the server and updates the icon and
 * the flag. Both requests cast mContext to MainActivity, so the hosting context must be that
 * activity.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.adev.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.LunBoActivity;
import marriage.uphone.com.marriage.activity.MainActivity;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.HomeBean;
import marriage.uphone.com.marriage.bean.TupianBean;
import marriage.uphone.com.marriage.util.AgainOnclik;
import marriage.uphone.com.marriage.util.GlideUtils;
import marriage.uphone.com.marriage.util.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.MsgBean, BaseViewHolder> {

    /**
     * Loading dialog for look. It stays non-null from the moment look starts a request until the
     * response or error arrives, which also makes look ignore taps in between.
     */
    private ZLoadingDialog dialog;

    /**
     * Passes no initial list to the base adapter and stores the context in the base class's
     * mContext field, which the click handlers later cast to MainActivity.
     */
    public HomeAdapter(Context mContext) {
        super(R.layout.item_home, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeBean.MsgBean item) {
        ImageView view = helper.getView(R.id.home_image);
        // Posts without images skip sizing and loading, so the cell keeps whatever layout params
        // and drawable the view already has.
        if (!(item.getImages().size()<=0)) {
            // Width and height arrive as strings, and a non-numeric value throws
            // NumberFormatException out of convert.
            int width = Integer.parseInt(item.getImages().get(0).getWidth());
            // Scales the image to the column width (MyApplication.width - 20) / 2. For example,
            // with width 1080 the column is 530, and a 1000x1500 image gives bili ≈ 1.887 and he =
            // 795. That exceeds the cap of 720, so the cell becomes 540x720, while a 1000x800
            // image gives he = 424 and a 540x424 cell.
            double bili = width / (double) ((MyApplication.width - 20) / 2);
            int hei = Integer.parseInt(item.getImages().get(0).getHeight());
            double h = (double) hei / bili;
            int he = (int) h;
            // Integer arithmetic runs left to right, so the cap is (width / 2) * 4 / 3, e.g. 540 *
            // 4 / 3 = 720 for width 1080.
            if (he > MyApplication.width / 2 * 4 / 3) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = MyApplication.width / 2;
                layoutParams.height = MyApplication.width / 2 * 4 / 3;
                view.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = MyApplication.width / 2;
                layoutParams.height = he;
                view.setLayoutParams(layoutParams);
            }
        }
        helper.setText(R.id.home_liulan, item.getBrowse());
        // Province and city are joined with no separator.
        helper.setText(R.id.home_dingwei, item.getSheng() + item.getCity());
        if (!(item.getImages().size()<=0)) {
            GlideUtils.load(mContext,item.getImages().get(0).getImage(),view, GlideUtils.Shape.Rectangle);
        }
        // Only taps for which AgainOnclik.isFastClick() returns true reach look.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AgainOnclik.isFastClick()){
                    return;
                }else {
                    look(item.getId());
                }
            }
        });
        final ImageView zanView = helper.getView(R.id.iv_zan);
        // Reset from the cached flag on every bind because recycled views keep the previous row's
        // icon. The loop below can only turn the like on, never off.
        zanView.setImageResource(item.getIsZan() ? R.mipmap.pa : R.mipmap.pat);
        // zan is a comma-separated list of user ids, and getZan() must be non-null when someone is
        // logged in. For example, "12,34" with current user 34 marks the row liked and sets isZan
        // true.
        if (MyApplication.getLogin()!=null){
            String zan = item.getZan();
            String[] zans=zan.split(",");
            for (int i = 0; i < zans.length; i++) {
                if (zans[i].equals(MyApplication.getLogin().getUserid())){
                    zanView.setImageResource(R.mipmap.pa);
                    item.setIsZan(true);
                }
            }
        }
        zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan(item.getId(),item,zanView);
            }
        });
    }
    /**
     * Sends userid, token and the post id to the like endpoint and reads back a status. Status 1
     * means the like was removed, 2 means it was added, and anything else shows a failure toast.
     * Without a login it only shows a login prompt toast.
     */
    private void zan(String id, final HomeBean.MsgBean datasBean, final ImageView zanView) {
        Login login = MyApplication.getLogin();
        if (login==null){
            ToastUtils.showShortToast(mContext,"请先登录");
        }else {
            HttpUtils httpUtils=new HttpUtils("http://203.0.113.1/index.php/home/index/givespot",mContext, (MainActivity)mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showShortToast(HomeAdapter.this.mContext,"请检查您的网络连接");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status==1){
                            ToastUtils.showShortToast(HomeAdapter.this.mContext,"取消点赞成功");
                            ((MainActivity)HomeAdapter.this.mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    zanView.setImageResource(R.mipmap.pat);
                                }
                            });
                            // Inverts isZan rather than setting a fixed value, so statuses 1 and 2
                            // each flip the cached flag. The icon change above is posted to the
                            // hosting MainActivity's UI thread.
                            datasBean.setIsZan(datasBean.getIsZan()?false:true);
                        }else if (status==2){
                            ToastUtils.showShortToast(HomeAdapter.this.mContext,"点赞成功");
                            ((MainActivity)HomeAdapter.this.mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    zanView.setImageResource(R.mipmap.pa);
                                }
                            });
                            datasBean.setIsZan(!datasBean.getIsZan());
                        }else {
                            ToastUtils.showShortToast(HomeAdapter.this.mContext,"请求失败");
                        }
                    } catch (JSONException e) {
                        // A malformed response is only logged, and the icon and flag stay
                        // unchanged.
                        e.printStackTrace();
                    }
                }
            };
            httpUtils.addParam("userid",login.getUserid()).addParams("token",login.getToken()).addParams("id",id);
            httpUtils.clicent();
        }

    }
    /**
     * Shows a loading dialog and requests the post's images. On status 1 the image URLs are
     * collected in order and passed to LunBoActivity as the "data" extra, an ArrayList<String>.
     * Any other status, a network error or a JSON failure just closes the dialog.
     */
    private void look(String id) {
        // Acts as the in-flight guard: a tap while the dialog exists does nothing.
        if (dialog == null){
            dialog = new ZLoadingDialog(mContext);
            dialog.setLoadingBuilder(Z_TYPE.CIRCLE)
                    .setLoadingColor(Color.BLACK)
                    .setHintText("Loading...")
                    .setHintTextSize(16)
                    .setHintTextColor(Color.GRAY)
                    .show();
            HttpUtils httpUtils=new HttpUtils("http://203.0.113.1/index.php/home/index/look",mContext, (MainActivity)mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Clearing the field lets the next tap start a new request.
                    HomeAdapter.this.dialog.dismiss();
                    HomeAdapter.this.dialog = null;
                }

                @Override
                public void onResponse(String response, int id) {
                    // Dismissing before parsing means a JSON failure still closes the dialog and
                    // releases the guard.
                    HomeAdapter.this.dialog.dismiss();
                    HomeAdapter.this.dialog = null;
                    Log.d("tupian", "onResponse: "+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        if (status==1){
                            TupianBean data = new Gson().fromJson(response,TupianBean.class);
                                for (int i = 0; i < data.getMsg().getImages().size(); i++) {
                                    stringArrayList.add(data.getMsg().getImages().get(i).getImage());
                                }
                                Intent intent = new Intent(HomeAdapter.this.mContext, LunBoActivity.class);
                                intent.putExtra("data",stringArrayList);
                                HomeAdapter.this.mContext.startActivity(intent);
                            }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            httpUtils.addParam("id",id);
            httpUtils.clicent();

        }

    }
}
