package com.zalrevo.vrschool.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Main3Fragment_ViewBinding implements Unbinder {
  private Main3Fragment target;

  private View clickSettingsView;

  private View clickAvatarView;

  private View clickClassWorkView;

  private View clickMrCourseView;

  private View clickClassReportView;

  private View clickFailQuestionView;

  private View clickMineClassView;

  private View clickEvaluateView;

  private View clickBindDeviceView;

  private View clickHelpView;

  @UiThread
  public Main3Fragment_ViewBinding(final Main3Fragment target, View source) {
    this.target = target;

    View view;
    target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    target.displayPoint = Utils.findRequiredViewAsType(source, R.id.display_point, "field 'displayPoint'", TextView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_settings, "method 'onViewClicked'");
    clickSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_avatar, "method 'onViewClicked'");
    clickAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_class_work, "method 'onViewClicked'");
    clickClassWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_mr_course, "method 'onViewClicked'");
    clickMrCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_class_report, "method 'onViewClicked'");
    clickClassReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_fail_question, "method 'onViewClicked'");
    clickFailQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_mine_class, "method 'onViewClicked'");
    clickMineClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_evaluate, "method 'onViewClicked'");
    clickEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_bind_device, "method 'onViewClicked'");
    clickBindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_help, "method 'onViewClicked'");
    clickHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Main3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayAvatar = null;
    target.displayPoint = null;
    target.displayName = null;

    clickSettingsView.setOnClickListener(null);
    clickSettingsView = null;
    clickAvatarView.setOnClickListener(null);
    clickAvatarView = null;
    clickClassWorkView.setOnClickListener(null);
    clickClassWorkView = null;
    clickMrCourseView.setOnClickListener(null);
    clickMrCourseView = null;
    clickClassReportView.setOnClickListener(null);
    clickClassReportView = null;
    clickFailQuestionView.setOnClickListener(null);
    clickFailQuestionView = null;
    clickMineClassView.setOnClickListener(null);
    clickMineClassView = null;
    clickEvaluateView.setOnClickListener(null);
    clickEvaluateView = null;
    clickBindDeviceView.setOnClickListener(null);
    clickBindDeviceView = null;
    clickHelpView.setOnClickListener(null);
    clickHelpView = null;
  }
}
