/*
 * Wires a CourseDetailActivity to its laid-out views. The constructor looks up each view by
 * resource id and stores it in the activity's fields. It also gives six views click listeners that
 * all forward to the activity's single onViewClicked handler. Those six clickable views are also
 * kept in fields of this object, so unbind can detach their listeners after the activity's
 * references are cleared. Construction needs the activity's layout to be in place, since every
 * lookup is required. unbind may run once only; a second call throws IllegalStateException.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected and
     * rejected.
     */
    private CourseDetailActivity target;

    /**
     * Untyped handles for the clickable views, kept apart from the activity's typed fields so
     * unbind can still remove their listeners after those fields are nulled.
     */
    private View clickEvaluateView;
    private View clickStudyStatusView;
    private View clickClassReportView;
    private View clickClassWorkView;
    private View clickLiveView;
    private View clickReplayView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws if the id is absent under source or the view is not
     * of the requested class; the quoted string names the field in that error message.
     */
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", ImageView.class);
        target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
        target.displayStatus = Utils.findRequiredViewAsType(source, R.id.display_status, "field 'displayStatus'", TextView.class);
        target.displayClassName = Utils.findRequiredViewAsType(source, R.id.display_class_name, "field 'displayClassName'", TextView.class);
        target.displayClassTime = Utils.findRequiredViewAsType(source, R.id.display_class_time, "field 'displayClassTime'", TextView.class);
        target.displayCountDown = Utils.findRequiredViewAsType(source, R.id.display_count_down, "field 'displayCountDown'", TextView.class);
        target.displayTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.display_teacher_avatar, "field 'displayTeacherAvatar'", CircleImageView.class);
        target.displayTeacherName = Utils.findRequiredViewAsType(source, R.id.display_teacher_name, "field 'displayTeacherName'", TextView.class);
        target.displayDesc = Utils.findRequiredViewAsType(source, R.id.display_desc, "field 'displayDesc'", TextView.class);
        target.displayWordsTitle = Utils.findRequiredViewAsType(source, R.id.display_words_title, "field 'displayWordsTitle'", TextView.class);
        target.displayWords = Utils.findRequiredViewAsType(source, R.id.display_words, "field 'displayWords'", TextView.class);
        target.displaySentenceTitle = Utils.findRequiredViewAsType(source, R.id.display_sentence_title, "field 'displaySentenceTitle'", TextView.class);
        target.displaySentence = Utils.findRequiredViewAsType(source, R.id.display_sentence, "field 'displaySentence'", TextView.class);
        // Shared temporary for the clickable views: each one is fetched untyped first, so the same
        // View can get a listener, be cast into the typed field and be kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.click_evaluate, "field 'clickEvaluate' and method 'onViewClicked'");
        target.clickEvaluate = Utils.castView(view, R.id.click_evaluate, "field 'clickEvaluate'", TextView.class);
        clickEvaluateView = view;
        // DebouncingOnClickListener passes a click on to doClick only when no earlier debounced
        // click is still being handled, so a rapid double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views route to this same handler, so the activity must tell
                // them apart from the view it is given.
                target.onViewClicked(p0);
            }
        });
        // displayAction is bound without a listener. Its place between two clickable views does
        // not matter, since each lookup is independent.
        target.displayAction = Utils.findRequiredViewAsType(source, R.id.display_action, "field 'displayAction'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.click_study_status, "field 'clickStudyStatus' and method 'onViewClicked'");
        target.clickStudyStatus = Utils.castView(view, R.id.click_study_status, "field 'clickStudyStatus'", TextView.class);
        clickStudyStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_class_report, "field 'clickClassReport' and method 'onViewClicked'");
        target.clickClassReport = Utils.castView(view, R.id.click_class_report, "field 'clickClassReport'", TextView.class);
        clickClassReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_class_work, "field 'clickClassWork' and method 'onViewClicked'");
        target.clickClassWork = Utils.castView(view, R.id.click_class_work, "field 'clickClassWork'", TextView.class);
        clickClassWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_live, "field 'clickLive' and method 'onViewClicked'");
        target.clickLive = Utils.castView(view, R.id.click_live, "field 'clickLive'", TextView.class);
        clickLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_replay, "field 'clickReplay' and method 'onViewClicked'");
        target.clickReplay = Utils.castView(view, R.id.click_replay, "field 'clickReplay'", TextView.class);
        clickReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the stored target first, so a second call fails at once. It then nulls every view
     * field the constructor set and finally detaches each click listener.
     */
    @Override
    public void unbind() {
        CourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.displayCover = null;
        target.displayName = null;
        target.displayStatus = null;
        target.displayClassName = null;
        target.displayClassTime = null;
        target.displayCountDown = null;
        target.displayTeacherAvatar = null;
        target.displayTeacherName = null;
        target.displayDesc = null;
        target.displayWordsTitle = null;
        target.displayWords = null;
        target.displaySentenceTitle = null;
        target.displaySentence = null;
        target.clickEvaluate = null;
        target.displayAction = null;
        target.clickStudyStatus = null;
        target.clickClassReport = null;
        target.clickClassWork = null;
        target.clickLive = null;
        target.clickReplay = null;

        // Each anonymous listener captures target, so removing it drops the view's reference back
        // to the activity.
        clickEvaluateView.setOnClickListener(null);
        clickEvaluateView = null;
        clickStudyStatusView.setOnClickListener(null);
        clickStudyStatusView = null;
        clickClassReportView.setOnClickListener(null);
        clickClassReportView = null;
        clickClassWorkView.setOnClickListener(null);
        clickClassWorkView = null;
        clickLiveView.setOnClickListener(null);
        clickLiveView = null;
        clickReplayView.setOnClickListener(null);
        clickReplayView = null;
    }
}
