// Stand-in for the youth Banner 1.x library: told which page (0-based) of the banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
