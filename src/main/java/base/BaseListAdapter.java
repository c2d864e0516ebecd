/*
 * RecyclerView adapter base that inflates the single getLayoutId layout for every row and wraps it
 * with the subclass getViewHolder. Each position's item from mList is then handed to initView.
 * mList is read directly for the count and for binding, so it must be non-null.
 */
package base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import utils.ActivityUtils;

/**
 * 数据适配器基类
 */
public abstract class BaseListAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    public Context mContext;
    private LayoutInflater mInflater;
    public List<T> mList;

    public BaseListAdapter(Context context, List<T> mList) {
        this.mList = mList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent supply layout params while RecyclerView attaches the
        // row itself; viewType is ignored.
        return getViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        initView(mList.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract int getLayoutId();

    public abstract void initView(T t, V holder, int position);
    protected abstract V getViewHolder(View view);
    /**
     * Null or empty text leaves the view's current text unchanged.
     */
    public void setText(TextView textView, String params) {
        if (!TextUtils.isEmpty(params)) {
            textView.setText(params);
        }
    }

    /**
     * Both overloads start an activity from the adapter's context through ActivityUtils.
     */
    public void startActivity(Class classes, Object params) {
        ActivityUtils.startActivity(mContext, classes, params);
    }

    public void startActivity(Class classes, Object... params) {
        ActivityUtils.startActivity(mContext, classes, params);
    }
}
