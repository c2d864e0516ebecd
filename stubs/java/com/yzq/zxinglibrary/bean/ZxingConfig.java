// Stand-in for the zxinglibrary's ZxingConfig: the scanner screen's title, hint and frame (full screen or centre).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private String titleString;
    private String hintString;
    private boolean fullScreenScan;

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public void setHintString(String hintString) {
        this.hintString = hintString;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public String getTitleString() {
        return titleString;
    }

    public String getHintString() {
        return hintString;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }
}
