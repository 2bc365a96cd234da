/*
 * ViewPager adapter with one full page per photo URL in the list. instantiateItem inflates
 * item_layout_photo_list_page, loads the URL through ImageLoaderManager, adds the page to the
 * container and returns the page view itself as the key object. A tap on a page posts a
 * PicturePreviewBus on the default EventBus, carrying the list and the tapped index, for a
 * subscriber elsewhere to open a preview.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class PhotoListPageAdapter extends PagerAdapter implements View.OnClickListener {

    private ArrayList<String> photoList;
    private Context context;

    public PhotoListPageAdapter(Context context,ArrayList<String> photoList){
        this.photoList = photoList;
        this.context = context;
    }


    @Override
    public int getCount() {
        // The list is held by reference, so after changing it the caller must call
        // notifyDataSetChanged for the page count to follow.
        return photoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity works because instantiateItem returns the page view as its own key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_photo_list_page,container,false);
            ImageView mIvPhoto = (ImageView) view.findViewById(R.id.id_iv_photo);
            ImageLoaderManager.loadImage(context,photoList.get(position),mIvPhoto);
            // For any valid position the modulo leaves it unchanged: position 2 of 5 photos stores
            // 2, which onClick reads back as the index.
            view.setTag(position % photoList.size());
            view.setOnClickListener(this);
            container.addView(view);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // The object is the view returned by instantiateItem, so removing it undoes the
            // addView made there.
            container.removeView((View) object);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
       // The tag stored when the page was built gives the index of the tapped photo, which is cast
       // back to int here.
       EventBus.getDefault().post(new PicturePreviewBus(photoList,(int)view.getTag()));
    }
}
