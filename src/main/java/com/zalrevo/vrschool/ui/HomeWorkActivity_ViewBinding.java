/*
 * Fills HomeWorkActivity's four annotated view fields from a root view and clears them again on
 * unbind; no listeners are attached.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.view.CustomViewPager;

public class HomeWorkActivity_ViewBinding implements Unbinder {
    private HomeWorkActivity target;

    @UiThread
    public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeWorkActivity_ViewBinding(HomeWorkActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
        target.displayProgress = Utils.findRequiredViewAsType(source, R.id.display_progress, "field 'displayProgress'", ProgressBar.class);
        target.displayProgressText = Utils.findRequiredViewAsType(source, R.id.display_progress_text, "field 'displayProgressText'", TextView.class);
        target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWorkActivity target = this.target;
        // A cleared target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.viewpager = null;
        target.displayProgress = null;
        target.displayProgressText = null;
        target.displayTitle = null;
    }
}
