/*
 * Shows one drawable resource id passed at creation in a single image view; an id of 0 leaves the
 * layout's own image unchanged.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseFragment;

public class ImageFragment extends BaseFragment {
    ImageView displayCover;
    private int resourceId;

    /**
     * Stores the id under a key that init reads back.
     */
    public static ImageFragment newInstance(int resourceId) {
        Bundle args = new Bundle();
        args.putInt("resourceId", resourceId);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getResource() {
        return R.layout.fragment_image;
    }

    @Override
    protected void init(View view) {
        resourceId=getArguments().getInt("resourceId",0);
        // 0 is the default when no id was given, so nothing is set.
        if(resourceId>0){
            displayCover.setImageResource(resourceId);
        }
    }
}
