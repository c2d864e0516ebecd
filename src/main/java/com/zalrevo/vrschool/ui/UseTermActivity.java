/*
 * Shows the text of raw resource use_term in a TextView. initView posts the read to a Handler, so
 * it runs after initView returns, on the thread that made the Handler. getString decodes the
 * stream as GBK, reads it line by line and closes the reader in finally.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

import butterknife.BindView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UseTermActivity extends BaseNetActivity {
    @BindView(R.id.display_content)
    TextView displayContent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                InputStream in = getResources().openRawResource(R.raw.use_term);
                String res = getString(in);
                displayContent.setText(res);
            }
        });

    }

    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            // The bytes are decoded as GBK, not the platform default charset.
            inputStreamReader = new InputStreamReader(inputStream, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // readLine drops each line terminator and a "\n" is added back, so CRLF becomes LF and
            // the result always ends with a newline when there is any text.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            // On a read error the trace is printed and whatever was read so far is returned.
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_use_term;
    }
}
