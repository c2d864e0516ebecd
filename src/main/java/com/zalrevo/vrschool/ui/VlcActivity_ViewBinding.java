/*
 * Binds the views of VlcActivity's layout to that activity's fields and sends clicks on four views
 * (back, cancel record, record, stop record) to target.onViewClicked. Each clickable view is kept
 * in a field of this binder as well, so unbind can detach its listener. Every other view is stored
 * only in the target. The constructor does all lookups and wiring; unbind then clears the target's
 * fields and the four listeners, and may be called only once.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VlcActivity_ViewBinding implements Unbinder {
  private VlcActivity target;

  /**
   * The four View fields hold the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View clickBackView;

  private View clickCancelRecordView;

  private View clickRecordView;

  private View clickStopRecordView;

  /**
   * Without an explicit root, views are looked up under the window's decor view.
   */
  @UiThread
  public VlcActivity_ViewBinding(VlcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  @UiThread
  public VlcActivity_ViewBinding(final VlcActivity target, View source) {
    this.target = target;

    // Reused as the temporary holder for each clickable view between lookup and cast.
    View view;
    target.vlcSurface = Utils.findRequiredViewAsType(source, R.id.vlc_surface, "field 'vlcSurface'", SurfaceView.class);
    // A two-step lookup (find, then cast) because the same view is needed both as a typed field on
    // the target and as a plain View for the listener; the description names field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.click_back, "field 'clickBack' and method 'onViewClicked'");
    target.clickBack = Utils.castView(view, R.id.click_back, "field 'clickBack'", ImageView.class);
    clickBackView = view;
    // A debouncing listener drops rapid repeated clicks. The clicked view is passed through, so
    // the single onViewClicked handles all four buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_cancel_record, "field 'clickCancelRecord' and method 'onViewClicked'");
    target.clickCancelRecord = Utils.castView(view, R.id.click_cancel_record, "field 'clickCancelRecord'", TextView.class);
    clickCancelRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_record, "field 'clickRecord' and method 'onViewClicked'");
    target.clickRecord = Utils.castView(view, R.id.click_record, "field 'clickRecord'", ImageView.class);
    clickRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call; each throws if the id is
    // missing or has a different type.
    target.displayPlayTime = Utils.findRequiredViewAsType(source, R.id.display_play_time, "field 'displayPlayTime'", TextView.class);
    target.displayTeacherInfo = Utils.findRequiredViewAsType(source, R.id.display_teacher_info, "field 'displayTeacherInfo'", FrameLayout.class);
    target.displayTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.display_teacher_avatar, "field 'displayTeacherAvatar'", CircleImageView.class);
    target.displayTeacherName = Utils.findRequiredViewAsType(source, R.id.display_teacher_name, "field 'displayTeacherName'", TextView.class);
    target.displayProgressVolume = Utils.findRequiredViewAsType(source, R.id.display_progress_volume, "field 'displayProgressVolume'", ProgressBar.class);
    target.displayVolume = Utils.findRequiredViewAsType(source, R.id.display_volume, "field 'displayVolume'", LinearLayout.class);
    target.displayProgressBrightness = Utils.findRequiredViewAsType(source, R.id.display_progress_brightness, "field 'displayProgressBrightness'", ProgressBar.class);
    target.displayBrightness = Utils.findRequiredViewAsType(source, R.id.display_brightness, "field 'displayBrightness'", LinearLayout.class);
    target.displayLoading = Utils.findRequiredViewAsType(source, R.id.display_loading, "field 'displayLoading'", ProgressBar.class);
    target.displayLoadingText = Utils.findRequiredViewAsType(source, R.id.display_loading_text, "field 'displayLoadingText'", TextView.class);
    target.vlcButtonPlayPause = Utils.findRequiredViewAsType(source, R.id.vlc_button_play_pause, "field 'vlcButtonPlayPause'", ImageView.class);
    target.vlcDuration = Utils.findRequiredViewAsType(source, R.id.vlc_duration, "field 'vlcDuration'", TextView.class);
    target.vlcSeekbar = Utils.findRequiredViewAsType(source, R.id.vlc_seekbar, "field 'vlcSeekbar'", SeekBar.class);
    target.vlcTotal = Utils.findRequiredViewAsType(source, R.id.vlc_total, "field 'vlcTotal'", TextView.class);
    target.vlcButtonFullScreen = Utils.findRequiredViewAsType(source, R.id.vlc_button_full_screen, "field 'vlcButtonFullScreen'", ImageView.class);
    target.vlcOverlay = Utils.findRequiredViewAsType(source, R.id.vlc_overlay, "field 'vlcOverlay'", FrameLayout.class);
    target.vlcContainer = Utils.findRequiredViewAsType(source, R.id.vlc_container, "field 'vlcContainer'", FrameLayout.class);
    // displayContent is bound as a NestedScrollView here, so the layout's display_content must be
    // of that type.
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", NestedScrollView.class);
    // Stop-record is wired like the other three clickable views; all lookups use the same root, so
    // their order does not matter.
    view = Utils.findRequiredView(source, R.id.click_stop_record, "field 'clickStopRecord' and method 'onViewClicked'");
    target.clickStopRecord = Utils.castView(view, R.id.click_stop_record, "field 'clickStopRecord'", ImageView.class);
    clickStopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayShareLayout = Utils.findRequiredViewAsType(source, R.id.display_share_layout, "field 'displayShareLayout'", FrameLayout.class);
    target.displayRecordProgress = Utils.findRequiredViewAsType(source, R.id.display_record_progress, "field 'displayRecordProgress'", ProgressBar.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    VlcActivity target = this.target;
    // target is nulled right after, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field of the target is nulled so the activity holds no views after unbind.
    target.vlcSurface = null;
    target.clickBack = null;
    target.clickCancelRecord = null;
    target.clickRecord = null;
    target.displayPlayTime = null;
    target.displayTeacherInfo = null;
    target.displayTeacherAvatar = null;
    target.displayTeacherName = null;
    target.displayProgressVolume = null;
    target.displayVolume = null;
    target.displayProgressBrightness = null;
    target.displayBrightness = null;
    target.displayLoading = null;
    target.displayLoadingText = null;
    target.vlcButtonPlayPause = null;
    target.vlcDuration = null;
    target.vlcSeekbar = null;
    target.vlcTotal = null;
    target.vlcButtonFullScreen = null;
    target.vlcOverlay = null;
    target.vlcContainer = null;
    target.displayContent = null;
    target.clickStopRecord = null;
    target.displayShareLayout = null;
    target.displayRecordProgress = null;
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

    // Removing the listeners stops views from calling onViewClicked after unbind and drops the
    // listeners' reference to the activity. These fields were set in the constructor, so they are
    // non-null on the first unbind.
    clickBackView.setOnClickListener(null);
    clickBackView = null;
    clickCancelRecordView.setOnClickListener(null);
    clickCancelRecordView = null;
    clickRecordView.setOnClickListener(null);
    clickRecordView = null;
    clickStopRecordView.setOnClickListener(null);
    clickStopRecordView = null;
  }
}
