// Stand-in for AgentWeb 4.x's resource class: the one resource callers name through it, its white colour (the platform's white).
package com.just.agentweb;

public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
