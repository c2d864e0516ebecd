/*
 * Image picker loader that shows local files with Glide. Both display methods treat path as a file
 * path, build the same options and ignore the width and height they are given, and clearing the
 * memory cache does nothing.
 */
package com.zalrevo.vrschool.ui.view;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.zalrevo.vrschool.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The default image serves as both placeholder and error image, centerCrop fills the view,
        // and ALL caches both the source and the cropped result on disk.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .priority(Priority.NORMAL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Binding the request to the activity lets Glide pause or cancel it along with that
        // activity's lifecycle.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .priority(Priority.NORMAL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
