/*
 * Binds ImageFragment's single image view by id and releases it in unbind, which can run only
 * once.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not an ImageView.
    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayCover = null;
  }
}
