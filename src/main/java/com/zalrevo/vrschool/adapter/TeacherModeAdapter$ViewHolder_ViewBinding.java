/*
 * Looks up the seven views of a TeacherModeAdapter row, including the avatar, rating bar, country
 * image and booking button, as the ViewHolder is built. On unbind it sets each one to null so the
 * holder stops referencing the row.
 */
package com.zalrevo.vrschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherModeAdapter.ViewHolder target;

  @UiThread
  public TeacherModeAdapter$ViewHolder_ViewBinding(TeacherModeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, naming the field, if the layout has no view with that id or the view is
    // not of the given class, for example a RatingBar from another library at item_rating.
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", RatingBar.class);
    target.itemCountry = Utils.findRequiredViewAsType(source, R.id.item_country, "field 'itemCountry'", ImageView.class);
    target.itemRecommendIndex = Utils.findRequiredViewAsType(source, R.id.item_recommend_index, "field 'itemRecommendIndex'", TextView.class);
    target.itemClickText = Utils.findRequiredViewAsType(source, R.id.item_click_text, "field 'itemClickText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherModeAdapter.ViewHolder target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.itemName = null;
    target.itemAge = null;
    target.itemRating = null;
    target.itemCountry = null;
    target.itemRecommendIndex = null;
    target.itemClickText = null;
  }
}
