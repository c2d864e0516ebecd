/*
 * Binds the WebrtcActivity's layout views to its fields and routes clicks from four of them to its
 * single onViewClicked handler. The constructor looks up each view by resource id under a root
 * view, assigns it to the matching activity field, and attaches a debounced click listener to the
 * four clickable views. It keeps the activity and those four views in its own fields so that
 * unbind can later null every activity field and detach every listener. Construction must come
 * before unbind, and unbind may run only once per instance.
 */
package com.zalrevo.vrschool.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Implements butterknife's Unbinder, so the activity holds this object as the handle it calls
 * later to release all of these view references together.
 */
public class WebrtcActivity_ViewBinding implements Unbinder {
    private WebrtcActivity target;

    /**
     * This and the next three fields keep the four views that received click listeners, the only
     * views unbind must touch again beyond nulling the activity's fields.
     */
    private View view2131230834;

    private View view2131230887;

    private View view2131230826;

    private View view2131230871;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content view must already be set, or the required lookups below fail.
     */
    public WebrtcActivity_ViewBinding(WebrtcActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebrtcActivity_ViewBinding(final WebrtcActivity target, View source) {
        this.target = target;

        // Reused for each of the four clickable views, which need both a field assignment and a
        // listener rather than a single typed lookup.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the description string names the field in that error.
        target.remoteCall = Utils.findRequiredViewAsType(source, R.id.remote_call, "field 'remoteCall'", SurfaceViewRenderer.class);
        target.displayTips = Utils.findRequiredViewAsType(source, R.id.display_tips, "field 'displayTips'", TextView.class);
        target.displayLoadingText = Utils.findRequiredViewAsType(source, R.id.display_loading_text, "field 'displayLoadingText'", TextView.class);
        // The untyped lookup comes first because the same view is later both cast into the field
        // and given a listener; castView then checks the type, with the description naming both
        // field and method.
        view = Utils.findRequiredView(source, R.id.click_cancel_record, "field 'clickCancelRecord' and method 'onViewClicked'");
        target.clickCancelRecord = Utils.castView(view, R.id.click_cancel_record, "field 'clickCancelRecord'", TextView.class);
        // Stored so unbind can remove this listener; without it the listener would keep a
        // reference to the activity after unbinding.
        view2131230834 = view;
        // Each of the four listeners forwards to the same onViewClicked, so that method has to
        // tell the buttons apart by the view passed in. The debouncing base class drops clicks
        // that arrive in rapid succession before handing one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_stop_record, "field 'clickStopRecord' and method 'onViewClicked'");
        target.clickStopRecord = Utils.castView(view, R.id.click_stop_record, "field 'clickStopRecord'", ImageView.class);
        view2131230887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and typed in one call and need no stored
        // reference here.
        target.displayShareLayout = Utils.findRequiredViewAsType(source, R.id.display_share_layout, "field 'displayShareLayout'", FrameLayout.class);
        // The back control follows the same pattern as the two record controls above: lookup,
        // cast, store, listener.
        view = Utils.findRequiredView(source, R.id.click_back, "field 'clickBack' and method 'onViewClicked'");
        target.clickBack = Utils.castView(view, R.id.click_back, "field 'clickBack'", ImageView.class);
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_record, "field 'clickRecord' and method 'onViewClicked'");
        target.clickRecord = Utils.castView(view, R.id.click_record, "field 'clickRecord'", ImageView.class);
        view2131230871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every remaining lookup is display-only, and each one still throws if its id is missing,
        // so the layout must contain all of them.
        target.displayPlayTime = Utils.findRequiredViewAsType(source, R.id.display_play_time, "field 'displayPlayTime'", TextView.class);
        target.displayTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.display_teacher_avatar, "field 'displayTeacherAvatar'", CircleImageView.class);
        target.displayTeacherName = Utils.findRequiredViewAsType(source, R.id.display_teacher_name, "field 'displayTeacherName'", TextView.class);
        target.displayTeacherInfo = Utils.findRequiredViewAsType(source, R.id.display_teacher_info, "field 'displayTeacherInfo'", FrameLayout.class);
        target.displayProgressVolume = Utils.findRequiredViewAsType(source, R.id.display_progress_volume, "field 'displayProgressVolume'", ProgressBar.class);
        target.displayVolume = Utils.findRequiredViewAsType(source, R.id.display_volume, "field 'displayVolume'", LinearLayout.class);
        target.displayProgressBrightness = Utils.findRequiredViewAsType(source, R.id.display_progress_brightness, "field 'displayProgressBrightness'", ProgressBar.class);
        target.displayBrightness = Utils.findRequiredViewAsType(source, R.id.display_brightness, "field 'displayBrightness'", LinearLayout.class);
        target.playerButtonFullScreen = Utils.findRequiredViewAsType(source, R.id.player_button_full_screen, "field 'playerButtonFullScreen'", ImageView.class);
        target.playerOverlay = Utils.findRequiredViewAsType(source, R.id.player_overlay, "field 'playerOverlay'", FrameLayout.class);
        target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", FrameLayout.class);
        target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
        target.displayDescription = Utils.findRequiredViewAsType(source, R.id.display_description, "field 'displayDescription'", TextView.class);
        target.displayKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.display_knowledge_title, "field 'displayKnowledgeTitle'", LinearLayout.class);
        target.displayWordTotal = Utils.findRequiredViewAsType(source, R.id.display_word_total, "field 'displayWordTotal'", TextView.class);
        target.displayWords = Utils.findRequiredViewAsType(source, R.id.display_words, "field 'displayWords'", TextView.class);
        target.displayPhrasesTotal = Utils.findRequiredViewAsType(source, R.id.display_phrases_total, "field 'displayPhrasesTotal'", TextView.class);
        target.displayPhrases = Utils.findRequiredViewAsType(source, R.id.display_phrases, "field 'displayPhrases'", TextView.class);
        target.displaySentencesTotal = Utils.findRequiredViewAsType(source, R.id.display_sentences_total, "field 'displaySentencesTotal'", TextView.class);
        target.displaySentences = Utils.findRequiredViewAsType(source, R.id.display_sentences, "field 'displaySentences'", TextView.class);
        target.displayExtraKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.display_extra_knowledge_title, "field 'displayExtraKnowledgeTitle'", LinearLayout.class);
        target.displayExtraKnowledge = Utils.findRequiredViewAsType(source, R.id.display_extra_knowledge, "field 'displayExtraKnowledge'", TextView.class);
        target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second call finds null
        // and throws instead of clearing twice.
        WebrtcActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views from the activity; any code in the activity that
        // reads these fields afterwards will see null.
        target.remoteCall = null;
        target.displayTips = null;
        target.displayLoadingText = null;
        target.clickCancelRecord = null;
        target.clickStopRecord = null;
        target.displayShareLayout = null;
        target.clickBack = null;
        target.clickRecord = null;
        target.displayPlayTime = null;
        target.displayTeacherAvatar = null;
        target.displayTeacherName = null;
        target.displayTeacherInfo = null;
        target.displayProgressVolume = null;
        target.displayVolume = null;
        target.displayProgressBrightness = null;
        target.displayBrightness = null;
        target.playerButtonFullScreen = null;
        target.playerOverlay = null;
        target.playerContainer = null;
        target.displayName = null;
        target.displayDescription = null;
        target.displayKnowledgeTitle = null;
        target.displayWordTotal = null;
        target.displayWords = null;
        target.displayPhrasesTotal = null;
        target.displayPhrases = null;
        target.displaySentencesTotal = null;
        target.displaySentences = null;
        target.displayExtraKnowledgeTitle = null;
        target.displayExtraKnowledge = null;
        target.displayContent = null;

        // Clearing each listener drops the anonymous listener that captured the activity, so these
        // views no longer reach it; the stored views are then nulled too.
        view2131230834.setOnClickListener(null);
        view2131230834 = null;
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131230871.setOnClickListener(null);
        view2131230871 = null;
    }
}
