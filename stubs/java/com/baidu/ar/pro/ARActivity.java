// Stand-in for the Baidu AR SDK's ARActivity (AR engine and camera; cannot run on a JVM): a plain screen that shows
// which AR content it was started with (extras ar_key, ar_type, ar_file). Back closes it.
package com.baidu.ar.pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ARActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra("ar_key");
        int type = getIntent().getIntExtra("ar_type", -1);
        String file = getIntent().getStringExtra("ar_file");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("AR 资源：" + key + "\n类型：" + type + (file == null ? "" : "\n文件：" + file));
        setContentView(text);
    }
}
