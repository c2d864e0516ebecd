package com.zalrevo.vrschool.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.vrschool.R;

/**
 * Binds the teacher list of fragment_teacher_mode. findRequiredViewAsType throws if the view is
 * missing or has a different type.
 */
public class TeacherModeFragment_ViewBinding implements Unbinder {
    private TeacherModeFragment target;

    public TeacherModeFragment_ViewBinding(TeacherModeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherModeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
