package com.zalrevo.vrschool.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import java.io.InputStream;
import java.net.URL;

public class HtmlUtils {
    public static Spanned fromHtml(String string){
        return Html.fromHtml(string, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try (InputStream inputStream = (InputStream) new URL(source).getContent()) {
                    Drawable drawable = Drawable.createFromStream(inputStream, "src");
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    return drawable;
                } catch (Exception e) {
                    // Any failure, such as a bad URL or an undecodable stream, yields null for
                    // that image; the stream is closed either way.
                    return null;
                }
            }
        }, null);
    }
}
