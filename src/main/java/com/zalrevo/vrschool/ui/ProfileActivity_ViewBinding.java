/*
 * Connects a ProfileActivity to its layout. It finds the avatar, the two name inputs and the sex
 * and birthday views by id in the given root and assigns them to the activity's fields. Clicks on
 * the avatar, sex row, birthday row and save button all go to onViewClicked(View), which switches
 * on the id. Each clickable view is kept in a field of its own so that unbind can remove its
 * listener; unbind also nulls the five view fields.
 */
package com.zalrevo.vrschool.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by the first unbind, which is how a second unbind is detected.
   */
  private ProfileActivity target;

  private View view2131230940;

  private View view2131230880;

  private View view2131230831;

  private View view2131230877;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.display_avatar, "field 'displayAvatar' and method 'onViewClicked'");
    target.displayAvatar = Utils.castView(view, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    view2131230940 = view;
    // The clicked view is passed on as p0 so that onViewClicked can switch on its id. The
    // debouncing listener drops clicks that follow too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need fields, not listeners. The lookup throws if a view is missing or has
    // the wrong type.
    target.inputEnName = Utils.findRequiredViewAsType(source, R.id.input_en_name, "field 'inputEnName'", EditText.class);
    target.inputCnName = Utils.findRequiredViewAsType(source, R.id.input_cn_name, "field 'inputCnName'", EditText.class);
    target.displaySex = Utils.findRequiredViewAsType(source, R.id.display_sex, "field 'displaySex'", TextView.class);
    target.displayBirthday = Utils.findRequiredViewAsType(source, R.id.display_birthday, "field 'displayBirthday'", TextView.class);
    // The sex row, birthday row and save button get listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.click_sex, "method 'onViewClicked'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_birthday, "method 'onViewClicked'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_save, "method 'onViewClicked'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Fails if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayAvatar = null;
    target.inputEnName = null;
    target.inputCnName = null;
    target.displaySex = null;
    target.displayBirthday = null;

    // Removing each listener drops the reference to the activity held by its anonymous listener.
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
