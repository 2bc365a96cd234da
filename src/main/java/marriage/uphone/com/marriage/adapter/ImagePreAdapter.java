/*
 * Pages through a list of image URLs in a ViewPager, loading each into a zoomable PinchImageView.
 * Views that leave the pager go into a cache and are reset and reused by the next page created.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.List;

import marriage.uphone.com.marriage.imagepicker.view.PinchImageView;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

public class ImagePreAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mMediaFileList;


    /**
     * Holds views released by destroyItem; instantiateItem takes from the front, so the cache
     * never grows beyond the pages destroyed and not yet reused.
     */
    LinkedList<PinchImageView> viewCache = new LinkedList<>();

    public ImagePreAdapter(Context context, List<String> list) {
        mContext = context;
        mMediaFileList = list;
    }


    @Override
    public int getCount() {
        return mMediaFileList == null ? 0 : mMediaFileList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PinchImageView piv;
        if (viewCache.size() > 0) {
            piv = viewCache.remove();
            // reset is called before reuse because the cached view may still hold the previous
            // page's state.
            piv.reset();
        } else {
            piv = new PinchImageView(mContext);
        }
        try {
            // A load failure is printed, and the page is still added and returned so that the
            // pager stays consistent.
            ImageLoaderManager.loadImage(mContext, mMediaFileList.get(position), piv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(piv);
        return piv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PinchImageView piv = (PinchImageView) object;
        container.removeView(piv);
        viewCache.add(piv);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == object;
    }

}
