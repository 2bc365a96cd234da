/*
 * Shows a three-column grid of one profile's album photos and opens a full-screen pager at a
 * tapped photo. The profile id is read from the Intent before initData so the album request is
 * built with it; a missing extra becomes -1. The presenter's answer arrives through the
 * IAlbumListView callbacks keyed by request code, which toggle the loading indicator and fill the
 * shared albumBeans list. That same list feeds the adapter and the photo pager, so grid positions
 * and pager positions match.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.AlbumListAdapter;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.bean.AlbumBean;
import marriage.uphone.com.marriage.bean.AlbumListBean;
import marriage.uphone.com.marriage.presenter.AlbumListPresenter;
import marriage.uphone.com.marriage.request.AlbumListRequest;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.view.inf.IAlbumListView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

public class AlbumListActivity extends BaseAppCompatActivity implements IAlbumListView, AlbumListAdapter.OnItemClickListener {

    /**
     * Presenter request code used to recognise the album-list answer in loadDataSucceed.
     */
    private static final int REQUEST_GET_ALBUM_LIST = 1;

    public final static String PROFILE_ID = "profileId";

    private RecyclerView albumListRecycler;
    /**
     * Shared by the adapter and showBigPhoto; the adapter is given this list itself, so items
     * added here are what the grid shows.
     */
    private List<AlbumBean> albumBeans = new ArrayList<>();
    private AlbumListPresenter albumListPresenter = new AlbumListPresenter(this);
    private AlbumListAdapter adapter = null;

    private int profileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        profileId = intent.getIntExtra(PROFILE_ID, -1);
        setContentView(R.layout.activity_album_list);
        initView();
        initData();
    }

    @Override
    public void unSubscribe() {

    }

    private void initData() {
        getAlbumsList();
    }

    private void initView() {
        albumListRecycler = (RecyclerView) findViewById(R.id.album_list_recycler);
        albumListRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // 3 dp converted to pixels is applied on all four sides of every cell.
        int space = DensityUtil.dip2px(3);
        albumListRecycler.addItemDecoration(new SpacesItemDecoration(space, space, space, space));
    }

    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object o) {
        if (requestCode == REQUEST_GET_ALBUM_LIST) {
            AlbumListBean bean = (AlbumListBean) o;
            // Only resultCode 1003 is taken as a successful list; any other code leaves the grid
            // unchanged.
            if (bean.resultCode == 1003){
                albumBeans.addAll(bean.dataCollection);
                // The adapter is created on the first successful load only and holds the
                // albumBeans list.
                if (adapter == null) {
                    adapter = new AlbumListAdapter(this, albumBeans);
                    adapter.setmOnItemClickListener(this);
                    albumListRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        dismissLoading();
    }

    @Override
    public void getAlbumsList() {
        AlbumListRequest request = new AlbumListRequest(profileId);
        albumListPresenter.getAlbumsList(request, REQUEST_GET_ALBUM_LIST);
    }

    @Override
    public void onItemClick(View view, int position) {
        showBigPhoto(position);
    }

    private void showBigPhoto(int position){
        ArrayList<String> urls = new ArrayList<>();
        // Builds the URL list in the same order as albumBeans, so a tap at position 2 opens the
        // pager on the third photo.
        for (int i=0; i<albumBeans.size(); i++){
            urls.add(albumBeans.get(i).url);
        }
        new PhotoPagerConfig.Builder(this)
                .setBigImageUrls(urls)
                .setPosition(position)
                .setOpenDownAnimate(false)
                .build();
    }
}
