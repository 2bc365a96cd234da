/*
 * Shows a swipeable preview of image paths passed in the "imageList" extra, starting at the
 * "imagePosition" extra (default 0). A counter shows the current page and the total. initView must
 * run before initTitle, initData and initListener, since all three read the list it loads.
 * Selecting a page rewrites the counter, and the return button closes the screen.
 */
package marriage.uphone.com.marriage.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.base.BaseActivity;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ImagePreAdapter;
import marriage.uphone.com.marriage.imagepicker.view.HackyViewPager;

/**
 * 图片详情预览页面
 */
public class ImagePreActivity extends BaseActivity {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.tv_actionBar_title)
    TextView tvActionBarTitle;//预览图片位置转态
    @BindView(R.id.vp_main_preImage)
    HackyViewPager mMainPreImage;//图片预览

    private ArrayList<String> mMediaFileList;//图片集合
    private ImagePreAdapter mImagePreViewAdapter;//adapter
    private int mPosition;//点击位置

    @Override
    protected int initLayout() {
        return R.layout.activity_image_pre;
    }

    @Override
    protected void initView() {
        // The list must not be null, because its size is read in initTitle and on every page
        // change.
        mMediaFileList = getIntent().getStringArrayListExtra("imageList");
        // Zero-based index, used both as the starting pager item and in the counter.
        mPosition = getIntent().getIntExtra("imagePosition",0);
    }

    @Override
    protected void initTitle() {
        /*标题设置*/
        mTvTitle.setText("图片预览");
        /*图片数目显示*/
        if (mMediaFileList.size() == 1){
            // With a single image the counter is hidden, though its text is still set below.
            tvActionBarTitle.setVisibility(View.GONE);
        }else {
            tvActionBarTitle.setVisibility(View.VISIBLE);
        }
        // Shown one-based. For example, position 2 in a list of 5 displays "3/5".
        tvActionBarTitle.setText(String.format("%d/%d",mPosition + 1,mMediaFileList.size()));
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {
        /*数据源初始化*/
        mImagePreViewAdapter = new ImagePreAdapter(this, mMediaFileList);
        /*设置Adapter*/
        mMainPreImage.setAdapter(mImagePreViewAdapter);
        /*设置选中指定的图片*/
        mMainPreImage.setCurrentItem(mPosition);
    }

    @Override
    protected void initListener() {
        mMainPreImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes. Landing on index 0 of 4 shows "1/4".
                tvActionBarTitle.setText(String.format("%d/%d",position + 1,mMediaFileList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The return view is bound only for this click and has no field.
     */
    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }
}
