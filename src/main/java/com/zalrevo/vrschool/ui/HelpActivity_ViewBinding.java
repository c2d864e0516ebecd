/*
 * Connects the help screen's seven entries to HelpActivity.onViewClicked and later undoes that
 * link. The constructor finds each entry under a root view, keeps it in its own field and attaches
 * a listener that forwards the click, and unbind clears those listeners and fields. The views must
 * already exist when the binding is made, since each lookup needs them, and unbind may run only
 * once.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private HelpActivity target;

    /**
     * Kept only so that unbind can remove the listener from each entry.
     */
    private View click1View;
    private View click2View;
    private View click3View;
    private View click4View;
    private View click5View;
    private View click6View;
    private View click7View;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Searches the whole window from its decor view, so the activity's content must already be
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when R.id.click_1 is absent under source, and the text naming
        // the method that needs it goes into that error message.
        view = Utils.findRequiredView(source, R.id.click_1, "method 'onViewClicked'");
        click1View = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has run on the main thread, then hands the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_2, "method 'onViewClicked'");
        click2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_3, "method 'onViewClicked'");
        click3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_4, "method 'onViewClicked'");
        click4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_5, "method 'onViewClicked'");
        click5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_6, "method 'onViewClicked'");
        click6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_7, "method 'onViewClicked'");
        click7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeat call fail here rather than touch fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops the views from calling back into an activity that is going
        // away, and nulling the field drops the reference.
        click1View.setOnClickListener(null);
        click1View = null;
        click2View.setOnClickListener(null);
        click2View = null;
        click3View.setOnClickListener(null);
        click3View = null;
        click4View.setOnClickListener(null);
        click4View = null;
        click5View.setOnClickListener(null);
        click5View = null;
        click6View.setOnClickListener(null);
        click6View = null;
        click7View.setOnClickListener(null);
        click7View = null;
    }
}
