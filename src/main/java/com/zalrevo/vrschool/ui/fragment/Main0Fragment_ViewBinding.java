/*
 * Connects a Main0Fragment to its inflated layout. The constructor looks up each required view by
 * its R.id and stores it in the matching fragment field. It also attaches click listeners to three
 * views, and each listener forwards to the fragment's onViewClicked. This object keeps references
 * to those three clicked views so that unbind can later detach their listeners. unbind may run
 * once after construction: it nulls every bound fragment field and the listener references, so the
 * fragment no longer holds views of that layout.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.youth.banner.Banner;

public class Main0Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private Main0Fragment target;

  /**
   * Views that carry a listener are remembered here, apart from the fragment fields, because
   * unbind must reach them to remove the listener even after the fragment fields are nulled.
   */
  private View viewVlcButtonPlayPause;

  private View viewClickBindVr;

  private View viewClickJoinClass;

  /**
   * Requires source to contain every listed id with a view of the stated type. ButterKnife's Utils
   * throws IllegalStateException, quoting the field or method text, when a view is missing or of
   * the wrong type. A layout that drops an id therefore fails here at bind time rather than later
   * as a null field.
   */
  public Main0Fragment_ViewBinding(final Main0Fragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and the first failing one aborts the constructor, so fields
    // assigned before it stay set while later ones stay unassigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.displayBanner = Utils.findRequiredViewAsType(source, R.id.display_banner, "field 'displayBanner'", Banner.class);
    target.displayBannerDefault = Utils.findRequiredViewAsType(source, R.id.display_banner_default, "field 'displayBannerDefault'", ImageView.class);
    target.listCourseQuest = Utils.findRequiredViewAsType(source, R.id.list_course_quest, "field 'listCourseQuest'", RecyclerView.class);
    target.listCoursePlan = Utils.findRequiredViewAsType(source, R.id.list_course_plan, "field 'listCoursePlan'", RecyclerView.class);
    target.listMineMaterial = Utils.findRequiredViewAsType(source, R.id.list_mine_material, "field 'listMineMaterial'", RecyclerView.class);
    target.displayCoursePlanLayout = Utils.findRequiredViewAsType(source, R.id.display_course_plan_layout, "field 'displayCoursePlanLayout'", LinearLayout.class);
    target.displayMyMaterialLayout = Utils.findRequiredViewAsType(source, R.id.display_my_material_layout, "field 'displayMyMaterialLayout'", LinearLayout.class);
    target.displayMyMaterial = Utils.findRequiredViewAsType(source, R.id.display_my_material, "field 'displayMyMaterial'", TextView.class);
    target.displayCourseQuestEmpty = Utils.findRequiredViewAsType(source, R.id.display_course_quest_empty, "field 'displayCourseQuestEmpty'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.layoutLoadingPage = Utils.findRequiredViewAsType(source, R.id.layout_loading_page, "field 'layoutLoadingPage'", LinearLayout.class);
    target.displayStudyEmptyImg = Utils.findRequiredViewAsType(source, R.id.display_study_empty_img, "field 'displayStudyEmptyImg'", ImageView.class);
    target.displayStudyLoading = Utils.findRequiredViewAsType(source, R.id.display_study_loading, "field 'displayStudyLoading'", ProgressBar.class);
    target.displayLoadingText_1 = Utils.findRequiredViewAsType(source, R.id.display_loading_text_1, "field 'displayLoadingText_1'", TextView.class);
    target.clickBack = Utils.findRequiredViewAsType(source, R.id.click_back, "field 'clickBack'", ImageView.class);
    target.vlcContainer = Utils.findRequiredViewAsType(source, R.id.vlc_container, "field 'vlcContainer'", FrameLayout.class);
    target.vlcSurface = Utils.findRequiredViewAsType(source, R.id.vlc_surface, "field 'vlcSurface'", SurfaceView.class);
    target.displayVideoBg = Utils.findRequiredViewAsType(source, R.id.display_video_bg, "field 'displayVideoBg'", ImageView.class);
    // A view that needs both a field and a listener is fetched once untyped and then cast, so the
    // same instance feeds the fragment field, the listener and viewVlcButtonPlayPause.
    view = Utils.findRequiredView(source, R.id.vlc_button_play_pause, "field 'vlcButtonPlayPause' and method 'onViewClicked'");
    target.vlcButtonPlayPause = Utils.castView(view, R.id.vlc_button_play_pause, "field 'vlcButtonPlayPause'", ImageView.class);
    viewVlcButtonPlayPause = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. doClick passes the clicked view on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vlcDuration = Utils.findRequiredViewAsType(source, R.id.vlc_duration, "field 'vlcDuration'", TextView.class);
    target.vlcSeekbar = Utils.findRequiredViewAsType(source, R.id.vlc_seekbar, "field 'vlcSeekbar'", SeekBar.class);
    target.vlcButtonFullScreen = Utils.findRequiredViewAsType(source, R.id.vlc_button_full_screen, "field 'vlcButtonFullScreen'", ImageView.class);
    target.vlcOverlay = Utils.findRequiredViewAsType(source, R.id.vlc_overlay, "field 'vlcOverlay'", FrameLayout.class);
    target.layoutJoinClass = Utils.findRequiredViewAsType(source, R.id.layout_join_class, "field 'layoutJoinClass'", LinearLayout.class);
    target.displayEmptyTitle = Utils.findRequiredViewAsType(source, R.id.display_empty_title, "field 'displayEmptyTitle'", TextView.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", LinearLayout.class);
    target.displayLoading = Utils.findRequiredViewAsType(source, R.id.display_loading, "field 'displayLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.click_bind_vr, "field 'clickBindVr' and method 'onViewClicked'");
    target.clickBindVr = Utils.castView(view, R.id.click_bind_vr, "field 'clickBindVr'", CardView.class);
    viewClickBindVr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_join_class is bound only for its click, so the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.click_join_class, "method 'onViewClicked'");
    viewClickJoinClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes any later unbind throw instead
    // of clearing a second time.
    Main0Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.displayBanner = null;
    target.displayBannerDefault = null;
    target.listCourseQuest = null;
    target.listCoursePlan = null;
    target.listMineMaterial = null;
    target.displayCoursePlanLayout = null;
    target.displayMyMaterialLayout = null;
    target.displayMyMaterial = null;
    target.displayCourseQuestEmpty = null;
    target.layoutContent = null;
    target.layoutEmpty = null;
    target.layoutLoadingPage = null;
    target.displayStudyEmptyImg = null;
    target.displayStudyLoading = null;
    target.displayLoadingText_1 = null;
    target.clickBack = null;
    target.vlcContainer = null;
    target.vlcSurface = null;
    target.displayVideoBg = null;
    target.vlcButtonPlayPause = null;
    target.vlcDuration = null;
    target.vlcSeekbar = null;
    target.vlcButtonFullScreen = null;
    target.vlcOverlay = null;
    target.layoutJoinClass = null;
    target.displayEmptyTitle = null;
    target.layoutPlayer = null;
    target.displayLoading = null;
    target.clickBindVr = null;

    // Each anonymous listener captures the final target parameter. Leaving the listeners on the
    // views would keep the fragment reachable from the view tree after unbind.
    viewVlcButtonPlayPause.setOnClickListener(null);
    viewVlcButtonPlayPause = null;
    viewClickBindVr.setOnClickListener(null);
    viewClickBindVr = null;
    viewClickJoinClass.setOnClickListener(null);
    viewClickJoinClass = null;
  }
}
