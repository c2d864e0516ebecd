// Stand-in for the zxinglibrary's CaptureActivity (camera QR/bar code scanner).
//
// Hook: CaptureActivity.setNextScan(String) - the code the camera sees the next time the scanner opens. Once the
// screen is showing it returns RESULT_OK with that text as the "codedContent" extra and forgets it; with no code
// set it returns RESULT_CANCELED (as when the user backs out). The view (title, viewfinder frame, hint) is built in
// code from the ZxingConfig extra.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {
    private static String nextScan;

    /** The code the camera sees the next time the scanner opens; null = nothing to scan. */
    public static synchronized void setNextScan(String code) {
        nextScan = code;
    }

    private static synchronized String takeNextScan() {
        String code = nextScan;
        nextScan = null;
        return code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG);
        if (config == null) {
            config = new ZxingConfig();
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText(config.getTitleString() == null ? "扫一扫" : config.getTitleString());
        title.setTextColor(Color.WHITE);
        layout.addView(title);
        // The viewfinder: the whole screen or a centred square.
        View frame = new View(this);
        frame.setBackgroundColor(Color.DKGRAY);
        int side = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        layout.addView(frame, config.isFullScreenScan()
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LinearLayout.LayoutParams(side, side));
        TextView hint = new TextView(this);
        hint.setText(config.getHintString() == null ? "将二维码/条码放入框内，即可自动扫描" : config.getHintString());
        hint.setTextColor(Color.WHITE);
        layout.addView(hint);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera's first frame is decoded once the screen shows.
        getWindow().getDecorView().post(this::decode);
    }

    private void decode() {
        if (isFinishing()) {
            return;
        }
        String code = takeNextScan();
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, code));
        }
        finish();
    }
}
