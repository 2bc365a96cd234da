/*
 * Shows the home screen: an avatar, a shortcut image, and a two-column staggered grid of entries
 * fed page by page from one server endpoint. Pull-to-refresh and onResume reset the page counter
 * num to 1 and call gethome, while load-more raises num first. gethome posts userid and page, and
 * its callback either rebuilds the grid for page 1 or appends to it. endLoad and the failure
 * branches stop the spinner and roll num back. View fields are bound in onCreateView and nulled in
 * onDestroyView, so callbacks check bgaMian2 before use.
 */
package marriage.uphone.com.marriage.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.base.adev.fragment.BaseFragment;
import com.google.gson.Gson;
import com.zyao89.view.zloading.ZLoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.MainActivity;
import marriage.uphone.com.marriage.adapter.HomeAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.HomeBean;
import marriage.uphone.com.marriage.util.GlideUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.RefreshLayoutTheme;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private HomeBean homeBean;

    @Bind(R.id.home_head_iv)
    CircleImageView homeHeadIv;
    @Bind(R.id.home_pipei)
    ImageView homePipei;
    @Bind(R.id.rv_main2)
    RecyclerView rvMain2;
    @Bind(R.id.bga_mian2)
    BGARefreshLayout bgaMian2;
    private ZLoadingDialog dialog;
    private HomeAdapter homeAdapter;

    /**
     * Page number sent to the server; 1 means the response replaces the list, anything larger
     * means it is appended, and failed later pages decrement it again.
     */
    private int num = 1;

    @Override
    protected View initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        view = layoutInflater.inflate(R.layout.home_fragment, viewGroup, false);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @SuppressLint("NewApi")
    @Override
    protected void initLogic() {
        //刷新
        bgaMian2.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(getContext(), bgaMian2);
        homeHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must be MainActivity or this cast fails; both calls use the
                // same index so the shown tab and the bar's selection agree, and the shortcut
                // image below does the same with index 1.
                MainActivity activity = (MainActivity) getActivity();
                activity.onTabSelected(3);
                activity.mBottomNavigationBar.selectTab(3, false);
            }
        });
        homePipei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                activity.onTabSelected(1);
                activity.mBottomNavigationBar.selectTab(1, false);
            }
        });
        //精品推荐Adapter
        homeAdapter = new HomeAdapter(getActivity());
        rvMain2.setAdapter(homeAdapter);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, discarding any pages appended by
        // load-more.
        num = 1;
        gethome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs only after BaseFragment has built the view, so the bound fields are null
        // until super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //自动生成的注解绑定到此Fragment
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //自动生成的注解解除绑定
        ButterKnife.unbind(this);
    }

    private void gethome() {
        Login login = MyApplication.getLogin();
        // The anonymous subclass supplies the result callbacks; the parameters are added after it
        // is built and clicent is called last.
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/index/index", getActivity(), getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                endLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Log.i("====99===", response);
                        // The response is read twice: as a JSONObject for status, then by Gson
                        // into HomeBean for sig, userhead and msg.
                        homeBean = new Gson().fromJson(response, HomeBean.class);
                        if ("1".equals(homeBean.getSig())) { //成功
                            //显示头像
                            GlideUtils.load(getContext(), homeBean.getUserhead(), homeHeadIv, GlideUtils.Shape.Rectangle);
                        }
                        // On page 1 a fresh layout manager and adapter replace the old ones before
                        // setNewData, so the grid starts empty; the null check skips this once the
                        // views are unbound.
                        if (num == 1) {//刷新
                            if (bgaMian2 != null) {
                                bgaMian2.endRefreshing();
                                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                rvMain2.setLayoutManager(manager);
                                homeAdapter = new HomeAdapter(getContext());
                                rvMain2.setAdapter(homeAdapter);
                                homeAdapter.setNewData(homeBean.getMsg());
                            }
                        } else if (bgaMian2 != null) {//加载完成
                            // Appends the page's items, reached only while bgaMian2 is still
                            // bound.
                            homeAdapter.addData(homeBean.getMsg());
                            bgaMian2.endLoadingMore();
                        }
                    } else {
                        Toast.makeText(getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        if (num == 1) {//刷新
                            if (bgaMian2 != null) {
                                bgaMian2.endRefreshing();
                            }
                        } else {// 加载失败，回退页码
                            // Example: a load-more for page 3 that returns another status brings
                            // num back to 2, so the next load-more asks for page 3 again.
                            num--;
                            if (bgaMian2 != null) {
                                bgaMian2.endLoadingMore();
                            }
                        }
                    }
                } catch (JSONException j) {
                    j.printStackTrace();
                    endLoad();
                }
            }
        };
        httpUtils.addParam("userid", login.getUserid());
        httpUtils.addParam("page", "" + num);
        httpUtils.clicent();
    }

    /**
     * Shared by network errors and unparsable responses: ends whichever spinner the current num
     * implies and, for later pages, undoes the increment made by load-more.
     */
    private void endLoad() {
        if (num == 1) {
            if (bgaMian2 != null) {
                bgaMian2.endRefreshing();
            }
        } else {
            num--;
            if (bgaMian2 != null) {
                bgaMian2.endLoadingMore();
            }
        }
    }

    //刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        num = 1;
        gethome();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request so gethome sends the next page number; the failure paths
        // decrement it back.
        num++;
        gethome();
        return false;
    }

}
