/*
 * Banner loader that turns each banner path into a URL on a bucket host taken from GlobalParam and
 * loads it with Glide, never writing the image to disk.
 */
package com.zalrevo.vrschool.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.GlobalParam;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderBanner extends ImageLoader {

    /**
     * Failures show the fixed banner drawable, and dontAnimate skips the fade when the image
     * arrives.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.drawable.main_0_banner)
            .priority(Priority.HIGH)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public GlideImageLoaderBanner(Context context) {

    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String endpoint = GlobalParam.endpoint.replaceFirst("http://", "");
        String address = "http://" + GlobalParam.bucket + "." + endpoint;
        address = urlJoin(address, path + "");
        Glide.with(context).load(address).apply(options).into(imageView);
    }

    /**
     * Leaves exactly one slash at the join: "a/"+"b", "a"+"/b", "a/"+"/b" and "a"+"b" all give
     * "a/b". An empty tail gives an empty string.
     */
    private static String urlJoin(String head, String tail) {//头地址与尾地址的结合
        if (tail == null || tail.length() == 0)
            return "";
        char headEnd = head.charAt(head.length() - 1);
        char tailStart = tail.charAt(0);
        if ('/' == headEnd && '/' != tailStart) {
            return head + tail;
        } else if ('/' != headEnd && '/' == tailStart) {
            return head + tail;
        } else if ('/' == headEnd && '/' == tailStart) {
            tail = tail.replaceFirst("/", "");
            return head + tail;
        } else {
            return head + "/" + tail;
        }
    }
}
