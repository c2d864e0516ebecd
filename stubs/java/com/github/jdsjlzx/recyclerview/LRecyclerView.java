// Stand-in for LRecyclerView (com.github.jdsjlzx): a support RecyclerView with pull-down refresh, load-more at the
// last row, a "no more" state and an empty view.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    // The list follows the finger at a third of its distance.
    private static final float DRAG_RATE = 3f;
    // Pulled distance (after DRAG_RATE) that starts a refresh on release.
    private static final float REFRESH_DISTANCE_DP = 40f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;

    private String mLoadingHint = "正在加载中...";
    private String mNoMoreHint = "已经全部加载完毕";

    private View mEmptyView;
    private LRecyclerViewAdapter mWrapAdapter;

    // The loading footer was just shown: scroll it into view once it has been measured.
    private boolean mRevealFooter;
    private final Runnable mRevealFooterRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLoadingMore && mWrapAdapter != null) {
                scrollToPosition(mWrapAdapter.getItemCount() - 1);
            }
        }
    };

    private float mLastY = -1;
    private float mPullDistance;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        updateFooter();
        checkEmpty();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** Shown instead of the list while the wrapped adapter has no rows. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /**
     * Footer texts while loading, when there is no more data, and on a network error (this list has no
     * network-error state, so the third text is not shown).
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        updateFooter();
    }

    /**
     * Ends the running refresh or load-more. pageSize is the number of rows the page brought; the
     * footer hides itself, so it needs no count here. A finished refresh clears "no more".
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            mNoMore = false;
        } else if (mLoadingMore) {
            mLoadingMore = false;
        }
        updateFooter();
    }

    /** true stops load-more and shows the "no more" footer until a refresh completes. */
    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
        updateFooter();
    }

    private void updateFooter() {
        if (mWrapAdapter == null) {
            return;
        }
        if (mLoadingMore) {
            mWrapAdapter.setFooterText(mLoadingHint);
        } else if (mNoMore) {
            mWrapAdapter.setFooterText(mNoMoreHint);
        } else {
            mWrapAdapter.setFooterText(null);
        }
    }

    private void checkEmpty() {
        Adapter adapter = getAdapter();
        if (mEmptyView == null || adapter == null) {
            return;
        }
        int count = mWrapAdapter != null ? mWrapAdapter.getInnerAdapter().getItemCount() : adapter.getItemCount();
        if (count == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }

    // ---- pull-down refresh: a drag down while the list is at its top ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (canPull() && !canScrollVertically(-1) && (dy > 0 || mPullDistance > 0)) {
                    mPullDistance = Math.max(0, mPullDistance + dy);
                    setTranslationY(Math.min(mPullDistance / DRAG_RATE, refreshDistance() * 1.5f));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && canPull() && mPullDistance / DRAG_RATE >= refreshDistance();
                mLastY = -1;
                mPullDistance = 0;
                setTranslationY(0);
                if (release) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canPull() {
        return mPullRefreshEnabled && mRefreshListener != null && !mRefreshing && !mLoadingMore;
    }

    private float refreshDistance() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, REFRESH_DISTANCE_DP,
                getResources().getDisplayMetrics());
    }

    // ---- load-more: the last row comes into view after the list was scrolled ----

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dx >= 0 && dy >= 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mRevealFooter) {
            mRevealFooter = false;
            post(mRevealFooterRunnable);
        }
    }

    private void checkLoadMore() {
        LayoutManager manager = getLayoutManager();
        if (mLoadMoreListener == null || mNoMore || mLoadingMore || mRefreshing || manager == null
                || getAdapter() == null) {
            return;
        }
        int rows = mWrapAdapter != null ? mWrapAdapter.getInnerAdapter().getItemCount() : getAdapter().getItemCount();
        int last = lastVisiblePosition(manager);
        // Rows that all fit on the screen (nothing scrolled away) do not ask for more, as in the library.
        boolean scrolled = manager.canScrollVertically() ? canScrollVertically(-1) : canScrollHorizontally(-1);
        if (rows > 0 && last >= rows - 1 && scrolled) {
            mLoadingMore = true;
            updateFooter();
            mRevealFooter = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        int max = -1;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (child != null) {
                max = Math.max(max, manager.getPosition(child));
            }
        }
        return max;
    }
}
