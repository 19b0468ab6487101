package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The TBS web view the older tree's notice screens place in their layouts.
 */
public class X5WebView extends WebView {

    /**
     * Only the two-argument constructor that layout inflation uses is declared.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
