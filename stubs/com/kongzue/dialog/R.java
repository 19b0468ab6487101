// Stand-in for Kongzue Dialog v2's resource class: the one resource callers name through it, its transparent colour (the platform's transparent).
package com.kongzue.dialog;

public final class R {
    public static final class color {
        public static final int transparent = android.R.color.transparent;
    }
}
