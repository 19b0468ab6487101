// Stand-in for ConvenientBanner 2.1.x's CBViewHolderCreator: the page layout and the holder for it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
