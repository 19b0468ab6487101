// Stand-in for CrazyShadow (Hitomis): casts a shadow of the given radius around a view, by elevation.
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CrazyShadow {
    private final Builder builder;

    private CrazyShadow(Builder builder) {
        this.builder = builder;
    }

    /** Gives the view an elevation of the shadow radius; a view without background gets one in the given colour. */
    private void make(View view) {
        if (view.getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(builder.background);
            background.setCornerRadius(builder.corner);
            view.setBackground(background);
        }
        view.setElevation(builder.shadowRadius);
    }

    public static class Builder {
        private Context context;
        private int direction;
        private float shadowRadius;
        private float corner;
        private int background;
        private String impl;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** The side(s) the shadow falls on; an elevation shadow falls around the view. */
        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        /** "wrapper" or "drawer" in the library; both come out as the elevation shadow here. */
        public Builder setImpl(String impl) {
            this.impl = impl;
            return this;
        }

        public CrazyShadow action(View view) {
            CrazyShadow shadow = new CrazyShadow(this);
            shadow.make(view);
            return shadow;
        }
    }
}
