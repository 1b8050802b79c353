// Stand-in for the com.youth.banner 1.4.x library (see Banner): told which image was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
