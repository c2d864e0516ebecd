/*
 * Loads images into ImageViews with Glide, mostly from paths joined onto a bucket URL built from
 * GlobalParam. init must run first, because it stores the context every load passes to Glide and
 * builds the shared RequestOptions. Loaders with a fixed style apply those options; the overloads
 * that take a drawable id build their own options on each call, with that id as placeholder and
 * error image. Avatar loaders add a time-based signature to the cache key, so a changed avatar is
 * fetched again on every call or after a set interval.
 */
package com.zalrevo.vrschool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.zalrevo.vrschool.http.bean.GlobalParam;

import utils.LogUtil;

public class PicUtils {

    /**
     * These stay null until init runs; every loader that applies one depends on that order.
     */
    private static RequestOptions mAvatarOptions, mOptions, courseOptions, introduceOptions, courseInfoOptions, myCourseInfoOptions,gifOptions;

    /**
     * Set once by init and passed to every Glide call in this class.
     */
    public static Context mContext;

    public static void init(Context context) {
        mContext = context;
        // Loads at the source's own size: SIZE_ORIGINAL skips downsampling to the view, and DATA
        // caches the undecoded bytes on disk.
        mOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.NORMAL)
                .skipMemoryCache(false)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // GIFs are decoded in ARGB_8888 at high priority without cropping, and RESOURCE caches the
        // decoded result on disk rather than the source bytes.
        gifOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // courseOptions through myCourseInfoOptions share one setup: center-cropped to the view,
        // RGB_565 decoding and source bytes cached on disk.
        courseOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.NORMAL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        introduceOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        courseInfoOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        myCourseInfoOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // Same setup as courseOptions, plus the fill_profile_avatar drawable when a load fails.
        mAvatarOptions = new RequestOptions()
                .centerCrop()
                .error(com.zalrevo.vrschool.R.drawable.fill_profile_avatar)
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.NORMAL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    /**
     * The URL is avatar_path + name + ".png" joined onto the bucket URL. The signature uses the
     * current millisecond, so each call makes a new cache key and fetches the avatar again instead
     * of reusing a cached copy.
     */
    public static void setMineAvatar(ImageView imageView, String name) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, GlobalParam.avatar_path + name + ".png");
        MediaStoreSignature signature = new MediaStoreSignature("avatar", System.currentTimeMillis(), 0);
        Glide.with(mContext).load(url).apply(mAvatarOptions.signature(signature)).into(imageView);
    }

    public static void setAvatar(ImageView imageView, String name) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, GlobalParam.avatar_path + name + ".png");
        // Dividing by 100000 changes the key once every 100 seconds: calls at 1000050000 and
        // 1000090000 ms both give 10000, so the second reuses the cached image.
        MediaStoreSignature signature = new MediaStoreSignature("avatar", System.currentTimeMillis() / 100000, 0);
        Glide.with(mContext).load(url).apply(mAvatarOptions.signature(signature)).into(imageView);
    }

    /**
     * Same URL and 100-second signature, but with a per-call placeholder and error drawable and
     * AUTOMATIC disk caching instead of mAvatarOptions.
     */
    public static void setAvatar(ImageView imageView, String name, int id) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, GlobalParam.avatar_path + name + ".png");
        MediaStoreSignature signature = new MediaStoreSignature("avatar", System.currentTimeMillis() / 100000, 0);
        RequestOptions placeholderOptions= new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(id)
                .error(id)
                .skipMemoryCache(false)
                .signature(signature)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext).load(url).apply(placeholderOptions).into(imageView);
    }

    public static void clearMemory() {
        // Glide requires this on the main thread; it empties only the memory cache, and disk
        // entries remain.
        Glide.get(mContext).clearMemory();
    }

    public static void setGif(ImageView imageView, int gif) {
        // gif is a drawable resource id, decoded as an animated GIF.
        Glide.with(mContext).asGif().load(gif).apply(gifOptions).into(imageView);
    }

    public static void setPic(ImageView imageView, int id) {
        Glide.with(mContext).asDrawable().load(id).apply(mOptions).into(imageView);
    }

    /**
     * name is a path relative to the bucket; the full URL is logged before loading.
     */
    public static void setPic(ImageView imageView, String name) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, name);
        LogUtil.e("TAG",url);
        Glide.with(mContext).load(url).apply(mOptions).into(imageView);
    }

    /**
     * Per-call options show id while loading and on failure; unlike mOptions they keep Glide's
     * default target size.
     */
    public static void setPic(ImageView imageView, String name, int id) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, name);
        RequestOptions placeholderOptions= new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(id)
                .error(id)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext).load(url).apply(placeholderOptions).into(imageView);
    }

    /**
     * url is loaded as given, not joined onto the bucket, and is decoded as a single Bitmap.
     */
    public static void setAbsolutePic(ImageView imageView, String url,int id) {
        RequestOptions placeholderOptions= new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(id)
                .error(id)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext).asBitmap().load(url).apply(placeholderOptions).into(imageView);
    }

    public static void setCoursePic(ImageView imageView, String name) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, name);
        Glide.with(mContext).load(url).apply(courseOptions).into(imageView);
    }

    /**
     * onImageReady receives the bitmap only when the load succeeds; it is not called on failure.
     */
    public static void setCoursePic(ImageView imageView, String name, OnImageReady onImageReady) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, name);
        Glide.with(mContext).load(url).apply(courseOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The cast expects the loaded drawable to be a BitmapDrawable.
                BitmapDrawable drawable = (BitmapDrawable) resource;
                onImageReady.onReady(drawable.getBitmap());
                // Returning false in both hooks lets Glide still put the image or the failure
                // drawable into imageView.
                return false;
            }
        }).into(imageView);
    }

    public static void setIntroducePic(ImageView imageView, String name) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, name);
        Glide.with(mContext).load(url).apply(introduceOptions).into(imageView);
    }

    public static void setCourseInfoPic(ImageView imageView, String name) {
        String con = GlobalParam.endpoint.replaceFirst("http://", "");
        String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + con, name);
        Glide.with(mContext).load(url).apply(courseInfoOptions).into(imageView);
    }

    public interface OnImageReady {
        void onReady(Bitmap resource);
    }

    /**
     * Follows the same rules as MediaUtils.urlJoin. A null or empty part2 gives the empty string,
     * part1 must be non-empty, and one slash is kept at the seam when each side has at most one
     * there.
     */
    public static String urlJoin(String part1, String part2) {
        if (part2 == null || part2.length() == 0) return "";
        if (part1.charAt(part1.length() - 1) == '/' && part2.charAt(0) != '/') {
            return part1 + part2;
        } else if (part1.charAt(part1.length() - 1) != '/' && part2.charAt(0) == '/') {
            return part1 + part2;
        } else if (part1.charAt(part1.length() - 1) == '/' && part2.charAt(0) == '/') {
            // Both sides have a slash, so the first slash in part2 is dropped: "a/" and "/b" give
            // "a/b".
            return part1 + part2.replaceFirst("/", "");
        } else {
            return part1 + "/" + part2;
        }
    }
}
