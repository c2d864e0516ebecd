/*
 * Caches child views by id in a SparseArray kept as the row view's tag, so findViewById runs once
 * per id.
 */
package base;

import android.util.SparseArray;
import android.view.View;

/**
 * 视图缓存工具类
 */
public class ViewHolder {
    public static <T extends View> T getView(View convertView, int viewId) {
        // The tag must be null or this cache; any other tag type throws ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = convertView.findViewById(viewId);
            // A missing id caches null, so it is searched again on every call.
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }
}
