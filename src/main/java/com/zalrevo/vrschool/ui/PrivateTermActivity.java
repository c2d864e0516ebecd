/*
 * Shows a text document in a TextView, read from the raw resource private_term. initView posts the
 * read to a Handler, and getString decodes the stream as GBK and rebuilds the text one line at a
 * time.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class PrivateTermActivity extends BaseNetActivity {
    @BindView(R.id.display_content)
    TextView displayContent;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_private_term;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A Handler made with no arguments uses the current thread's looper, so the read runs
        // later on that same thread, after initView has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = getResources().openRawResource(R.raw.private_term);
                String string = getString(inputStream);
                displayContent.setText(string);
            }
        });
    }

    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            // The resource is decoded as GBK, not as the platform default charset.
            inputStreamReader = new InputStreamReader(inputStream, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // readLine strips line endings and each is replaced with "\n". So "\r\n" endings
            // become "\n", and the last line gains a newline even if the file had none.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped reader and the resource
                // stream.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
