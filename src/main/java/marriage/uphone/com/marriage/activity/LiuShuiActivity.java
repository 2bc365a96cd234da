/*
 * Shows the user's paged money-detail records, with a popup that filters them by type. The fields
 * type and page are shared by the filter, refresh and load-more paths. ininData(0) resets to page
 * 1 and replaces the list, while ininData(1) moves to the next page and appends. Each request
 * snapshots its page and type, so a late reply can be matched or dropped, and onLoadFailed undoes
 * a page step that failed. All setup happens in onCreate after super.onCreate, starting with view
 * binding.
 */
package marriage.uphone.com.marriage.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;
import com.google.gson.Gson;
import com.hb.views.PinnedSectionListView;
import com.jph.view.ListViewPlus;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.BillAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.Bill;
import marriage.uphone.com.marriage.bean.LiuShuiBean;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.MyPop;
import marriage.uphone.com.marriage.views.TopBar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiuShuiActivity extends BaseActivity implements ListViewPlus.ListViewPlusListener {
    @Bind(R.id.tb_liushui)
    TopBar tbLiushui;
    @Bind(R.id.list)
    PinnedSectionListView listView;
    /**
     * Filter popup built by initpop. The top bar's right-text listener toggles it, so initpop must
     * run before that listener can fire.
     */
    private MyPop popMenuShaiXuan;
    /**
     * Read once at construction. Its userid and token go with every money-detail request.
     */
    private Login login= MyApplication.getLogin();
    /**
     * Created only by a successful page-1 reply; later pages reuse it.
     */
    private BillAdapter adapter;
    /**
     * Rows shown by the adapter. A later page appends to it, and only a successful page-1 reply
     * clears it.
     */
    private ArrayList<Bill> bills;
    /**
     * Filter code, set to 1, 2 or 3 by the three popup choices and sent as the num parameter.
     */
    private int type=1;
    /**
     * Page most recently requested, starting at 1. Load-more raises it, and refresh or a filter
     * change resets it.
     */
    private int page=1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_liu_shui);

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
        // Binding has to come first, because every following line uses the bound top bar or list.
        ButterKnife.bind(this);
        tbLiushui.setTbCenterTv("资金明细",R.color.blacks);
        tbLiushui.setTbLeftIv(R.mipmap.fanhuiheihei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();


            }
        });
        // Builds popMenuShaiXuan before the filter listener is attached, so the field is assigned
        // by the time a tap reaches it.
        initpop();
        tbLiushui.setTbRightTv("筛选", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Acts as a toggle: a tap while the popup shows closes it, otherwise it drops down
                // under the top bar.
                if (popMenuShaiXuan.isShowing()){

                    popMenuShaiXuan.dismiss();
                }else {
                    popMenuShaiXuan.showAsDropDown(tbLiushui);
                }




            }
        });
        tbLiushui.setTbRightTvC(R.color.actionsheet_blue);
        bills=new ArrayList<>();
        // Turns on load-more and routes the list's pull-to-refresh and bottom-reached events to
        // onRefresh and onLoadMore.
        listView.setLoadEnable(true);
        listView.setListViewPlusListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                                        {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view,
                                                                    int position, long id)
                                            {
                                                // The list position is shifted down by one before
                                                // reading the adapter, so position 3 reads adapter
                                                // item 2.
                                                BillAdapter.Item item = (BillAdapter.Item) adapter.getItem(position - 1) ;
                                                // items of type 1 show no details
                                                if (item.getType() == 1) return;
                                                // Other item types show their content text in a long
                                                // toast.
                                                Toast.makeText(LiuShuiActivity.this, item.getContent(), Toast.LENGTH_LONG).show();
                                            }
                                        }
        );

        // First load: page 1 with the default type 1.
        ininData(0);
    }
    /**
     * Inflates the popup content. Each of the three choices sets its type code, resets to page 1,
     * reloads and closes the popup, and the remaining view only closes it.
     */
    private void initpop() {
        View contentView = View.inflate(this, R.layout.popwin_view1, null);
        TextView tv_quanbu = (TextView) contentView.findViewById(R.id.tv_quanbu);
        TextView tv_jinzhang = (TextView) contentView.findViewById(R.id.tv_jinzhang);
        TextView tv_zhichu = (TextView) contentView.findViewById(R.id.tv_zhichu);
        TextView xiaoshi = (TextView) contentView.findViewById(R.id.ll_xiaoshi);

        xiaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popMenuShaiXuan.dismiss();
            }
        });
        tv_quanbu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                type=1;
                page=1;
                ininData(0);

                popMenuShaiXuan.dismiss();


            }
        });
        tv_jinzhang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                type=2;
                page=1;
                ininData(0);


                popMenuShaiXuan.dismiss();


            }
        });
        tv_zhichu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                type=3;
                page=1;
                ininData(0);


                popMenuShaiXuan.dismiss();


            }
        });

        // The popup is created after its content's listeners are set. Those listeners read
        // popMenuShaiXuan only when clicked, by which time it is assigned.
        popMenuShaiXuan = new MyPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popMenuShaiXuan.setOutsideTouchable(true);
        popMenuShaiXuan.setBackgroundDrawable(new BitmapDrawable());
        popMenuShaiXuan.setFocusable(true);
        popMenuShaiXuan.setAnimationStyle(R.style.popwin_anim_style);


    }

    /**
     * Pull-to-refresh reloads page 1 with the current type.
     */
    @Override
    public void onRefresh() {
        ininData(0);
    }

    /**
     * Reaching the bottom asks for the next page.
     */
    @Override
    public void onLoadMore() {
        ininData(1);
    }

    /**
     * Ends the spinner that matches the failed page. A failed later page rolls page back only if
     * no newer request has moved it. If page went 2 to 3 and page 3 fails, page returns to 2. If a
     * refresh has meanwhile reset page to 1, it stays 1.
     */
    private void onLoadFailed(int reqPage) {
        if (reqPage == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
            if (page == reqPage) {
                page = reqPage - 1;
            }
        }
    }

    /**
     * With what equal to 0, the page resets to 1; any other value advances one page, e.g. 2
     * becomes 3.
     */
    private void ininData(int what) {

        if (what == 0) {


            page = 1;

        } else {

            page++;
        }


        // Snapshots the page and type as sent, so the callbacks compare against the state at
        // request time and not whatever it has become since.
        final int reqPage = page;
        final int reqType = type;
        HttpUtils httpUtils=new HttpUtils("http://203.0.113.1/index.php/home/user/moneydetail",this,this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(LiuShuiActivity.this,"请检查您的网络连接");
                onLoadFailed(reqPage);
            }

            @Override
            public void onResponse(String response, int id) {

                // A reply for a filter that is no longer selected is dropped. For a later page,
                // only the load-more spinner is stopped.
                if (reqType != type) {
                    if (reqPage > 1) {
                        listView.stopLoadMore();
                    }
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    if (status == 1) {
                        LiuShuiBean  bean = new Gson().fromJson(response, LiuShuiBean.class);

                             // A page-1 reply rebuilds the rows and installs a new adapter, while
                             // later pages append to the existing rows.
                             if (reqPage==1){
                                 bills.clear();
                                 listView.stopRefresh();
                                 for (int i=0;i<bean.getMsg().size();i++){
                                     bills.add(new Bill(bean.getMsg().get(i),null));

                                 }

                                 adapter=new BillAdapter(LiuShuiActivity.this,bills,bean);
                                 listView.setAdapter(adapter);
                             }else {

                                 listView.stopLoadMore();

                                 for (int i=0;i<bean.getMsg().size();i++){
                                     bills.add(new Bill(bean.getMsg().get(i),null));

                                 }
                             }

                        // Runs after both branches so the list redraws with the new or appended
                        // rows.
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any status other than 1 counts as a failed load, so the spinner stops
                        // and the page step is undone.
                        onLoadFailed(reqPage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onLoadFailed(reqPage);
                }
            }
        };
        // Sends the page as "page" and the filter code as "num", with the login's userid and
        // token.
        httpUtils.addParam("userid",login.getUserid()).addParams("token",login.getToken()).addParams("page",page+"").addParams("num",type+"");
        httpUtils.clicent();

    }









}
