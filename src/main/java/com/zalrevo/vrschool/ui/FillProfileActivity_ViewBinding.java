/*
 * Connects FillProfileActivity to its views. It assigns the avatar, the two name inputs and the
 * sex and birthday fields. It gives the avatar, sex, birthday and complete views click listeners
 * that all forward to onViewClicked. The complete button gets a listener but no field. unbind
 * clears the activity's fields and detaches each listener from the raw views kept here; a second
 * call throws IllegalStateException.
 */
package com.zalrevo.vrschool.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.vrschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FillProfileActivity_ViewBinding implements Unbinder {
    private FillProfileActivity target;

    /**
     * Untyped handles kept so unbind can remove listeners; clickCompleteView is this object's only
     * reference to that button.
     */
    private View clickAvatarView;
    private View clickSexView;
    private View clickBirthdayView;
    private View clickCompleteView;

    public FillProfileActivity_ViewBinding(FillProfileActivity target) {
        // Uses the decor view as the lookup root, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public FillProfileActivity_ViewBinding(final FillProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; castView then checks that the view is a
        // CircleImageView before it is stored.
        view = Utils.findRequiredView(source, R.id.click_avatar, "field 'clickAvatar' and method 'onViewClicked'");
        target.clickAvatar = Utils.castView(view, R.id.click_avatar, "field 'clickAvatar'", CircleImageView.class);
        clickAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputEnName = Utils.findRequiredViewAsType(source, R.id.input_en_name, "field 'inputEnName'", EditText.class);
        target.inputCnName = Utils.findRequiredViewAsType(source, R.id.input_cn_name, "field 'inputCnName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.click_sex, "field 'clickSex' and method 'onViewClicked'");
        target.clickSex = Utils.castView(view, R.id.click_sex, "field 'clickSex'", TextView.class);
        clickSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_birthday, "field 'clickBirthday' and method 'onViewClicked'");
        target.clickBirthday = Utils.castView(view, R.id.click_birthday, "field 'clickBirthday'", TextView.class);
        clickBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, because the activity has no field for this button;
        // that is why the error label names just the method.
        view = Utils.findRequiredView(source, R.id.click_complete, "method 'onViewClicked'");
        clickCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and then nulling target first makes a second unbind throw before any view is
        // touched.
        FillProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clickAvatar = null;
        target.inputEnName = null;
        target.inputCnName = null;
        target.clickSex = null;
        target.clickBirthday = null;

        // Detaching the listeners drops the activity references they captured through target.
        clickAvatarView.setOnClickListener(null);
        clickAvatarView = null;
        clickSexView.setOnClickListener(null);
        clickSexView = null;
        clickBirthdayView.setOnClickListener(null);
        clickBirthdayView = null;
        clickCompleteView.setOnClickListener(null);
        clickCompleteView = null;
    }
}
