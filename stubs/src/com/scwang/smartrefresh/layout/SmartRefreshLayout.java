// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content child (the first child). Pulling the content down past its top starts a
 * refresh, pulling it up past its end starts a load-more; a spinner shows at the top or bottom
 * until the app calls finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mSlop;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private ProgressBar mIndicator;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** A refresh starts the list again, so a previous "no more data" is cleared. Disabled: nothing. */
    public void autoRefresh() {
        if (mRefreshing || !mEnableRefresh) {
            return;
        }
        mRefreshing = true;
        mNoMoreData = false;
        showIndicator();
        post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    public void autoLoadMore() {
        if (mLoading || mNoMoreData || !mEnableLoadMore) {
            return;
        }
        mLoading = true;
        showIndicator();
        post(() -> {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
    }

    /**
     * The library closes the header with an animation and shows a failed state when success is
     * false. Here the spinner hides at once and success is ignored.
     */
    public void finishRefresh(boolean success) {
        mRefreshing = false;
        showIndicator();
    }

    public void finishLoadMore(boolean success) {
        mLoading = false;
        showIndicator();
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore(true);
    }

    /**
     * The library pulls a header or footer view out together with the content. This stub instead
     * adds a single plain ProgressBar as an extra child and moves it between the top and the
     * bottom.
     */
    private void showIndicator() {
        if (mIndicator == null) {
            mIndicator = new ProgressBar(getContext());
            addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | (mLoading && !mRefreshing ? Gravity.BOTTOM : Gravity.TOP);
        mIndicator.setLayoutParams(params);
        mIndicator.setVisibility(mRefreshing || mLoading ? VISIBLE : GONE);
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || mRefreshing || mLoading) {
            return false;
        }
        if (dy > 0) {
            return mEnableRefresh && !content.canScrollVertically(-1);
        }
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return Math.abs(dy) > mSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null && canPull(dy)) {
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                // The library triggers a refresh or load once the header or footer is pulled past
                // its trigger height. This stub instead needs a release more than six touch slops
                // away from the down point.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > mSlop * 6 && canPull(dy)) {
                    if (dy > 0) {
                        autoRefresh();
                    } else {
                        autoLoadMore();
                    }
                }
                break;
        }
        return true;
    }
}
