/*
 * Finds the six TextViews of the lesson report screen by resource id and assigns them to
 * CourseReportActivity's fields. unbind clears those fields and the stored target. No listeners
 * are attached, so unbinding only drops references. A second unbind throws IllegalStateException.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class CourseReportActivity_ViewBinding implements Unbinder {
    private CourseReportActivity target;

    public CourseReportActivity_ViewBinding(CourseReportActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public CourseReportActivity_ViewBinding(CourseReportActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the quoted string labels the
        // field in that error.
        target.displayTime = Utils.findRequiredViewAsType(source, R.id.display_time, "field 'displayTime'", TextView.class);
        target.displayTeacher = Utils.findRequiredViewAsType(source, R.id.display_teacher, "field 'displayTeacher'", TextView.class);
        target.displayScore = Utils.findRequiredViewAsType(source, R.id.display_score, "field 'displayScore'", TextView.class);
        target.displayRewards = Utils.findRequiredViewAsType(source, R.id.display_rewards, "field 'displayRewards'", TextView.class);
        target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
        target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.displayTime = null;
        target.displayTeacher = null;
        target.displayScore = null;
        target.displayRewards = null;
        target.displayTitle = null;
        target.displayContent = null;
    }
}
