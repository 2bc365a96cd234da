/*
 * Supplies a pager with a fixed list of page views built elsewhere. It attaches the view for a
 * position when the pager asks for it and detaches it when the pager drops that page. Each page
 * view also serves as its own key object, and isViewFromObject relies on that.
 */
package marriage.uphone.com.marriage.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the emoji panel, given as ready-made views.
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * This holds the caller's list by reference, not a copy, so getCount always reports the list's
     * current size.
     */
    private final ArrayList<View> pageViews;

    public ViewPagerAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it attached.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so this relies on destroyItem having removed the same
        // view before the pager asks for this position again.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
