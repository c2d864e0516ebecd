// Stand-in for YLCircleImageView (com.android.library, rounded-corner image view): a plain ImageView.
package com.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YLCircleImageView extends ImageView {

    public YLCircleImageView(Context context) {
        super(context);
    }

    /**
     * Custom corner attributes in attrs are ignored, since ImageView reads only its own.
     */
    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YLCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
