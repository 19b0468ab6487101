// Stand-in for Kongzue Dialog v2's resource class: the resources callers name through it, its transparent colour and light grey (the platform's).
package com.kongzue.dialog;

public final class R {
    public static final class color {
        public static final int transparent = android.R.color.transparent;
        public static final int gray_light_d = android.R.color.darker_gray;
    }
}
