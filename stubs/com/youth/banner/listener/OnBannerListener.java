// Stand-in for Banner 1.x's OnBannerListener: a tap on a page (0-based).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
