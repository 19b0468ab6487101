// Stand-in for ConvenientBanner 2.1.x's OnItemClickListener: a tap on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
