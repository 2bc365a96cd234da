// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): only the members this app calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager with one inflated item view per model, filled by the Adapter when shown; a tap on an
 * item goes to the Delegate. While attached it turns to the next page at the auto-play interval.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BGABanner extends FrameLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mPager;
    private final List<View> mViews = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = 3000;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                // Auto-play wraps from the last page back to the first with an ordinary page
                // change and draws no page indicator, whereas BGABanner scrolls on endlessly and
                // shows indicator points.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mViews.size());
            }
            postDelayed(this, mAutoPlayInterval);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        play();
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        mAutoPlayInterval = autoPlayInterval;
        play();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPager.addOnPageChangeListener(listener);
    }

    /** tips: captions under the items; this app passes none. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        // The tips list is ignored here, so no captions appear, unlike BGABanner, which shows each
        // tip as a caption on its page.
        mViews.clear();
        mModels.clear();
        mModels.addAll(models);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mModels.size(); i++) {
            View item = inflater.inflate(layoutResId, mPager, false);
            int position = i;
            item.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(this, v, mModels.get(position), position);
                }
            });
            mViews.add(item);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View item = mViews.get(position);
                container.addView(item);
                if (mAdapter != null) {
                    mAdapter.fillBannerItem(BGABanner.this, item, mModels.get(position), position);
                }
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        play();
    }

    private void play() {
        removeCallbacks(mNextPage);
        if (mAutoPlayAble) {
            postDelayed(mNextPage, mAutoPlayInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
