/*
 * A TextView drawn as a rounded red pill. When given a target, it takes the target's place in its
 * parent inside a new FrameLayout that holds the target and then the badge. Corner and margins
 * become FrameLayout gravity and margins in applyPosition(), which runs whenever either changes.
 * When the badge's layout params are not FrameLayout params, nothing moves.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small red count badge pinned to a corner of a target view. The target is wrapped in a
 * FrameLayout in its parent, and the badge sits in that frame; it stays hidden until show().
 */
public class BadgeView extends AppCompatTextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Values other than the named corners and centre fall back to top-right in applyPosition().
     */
    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeMargin;
    private int verticalMargin;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        this(context, null, target);
    }

    /** A badge a layout declares (the small merchant's cart count): shown where it stands. */
    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, null);
        // The shared constructor hides the badge, so this one makes a badge declared in a layout
        // visible again.
        setVisibility(View.VISIBLE);
    }

    private BadgeView(Context context, AttributeSet attrs, View target) {
        super(context, attrs);
        // Sizes are given in dp and converted to pixels; e.g. at density 2 the margin is 10 px,
        // the side padding 8 px and the corner radius 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        badgeMargin = (int) (5 * density);
        verticalMargin = badgeMargin;
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        background.setCornerRadius(8 * density);
        background.setColor(Color.RED);
        setBackground(background);
        setVisibility(View.GONE);
        if (target != null) {
            attach(context, target);
        }
    }

    private void attach(Context context, View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(context);
        // A target without a parent is still wrapped, but the new frame is then left unattached.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            // The frame takes over the target's index and layout params, so the surrounding layout
            // sees it in the target's old slot.
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, lp);
        }
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target so the badge draws on top of it.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyPosition();
    }

    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
        applyPosition();
    }

    public void setBadgeMargin(int badgeMargin) {
        setBadgeMargin(badgeMargin, badgeMargin);
    }

    /** Horizontal margin on the left and right, vertical on the top and bottom. */
    public void setBadgeMargin(int horizontal, int vertical) {
        this.badgeMargin = horizontal;
        this.verticalMargin = vertical;
        applyPosition();
    }

    private void applyPosition() {
        // Before attach, or when declared in a layout whose params are not a FrameLayout's, this
        // returns without effect; the stored position and margins are still kept.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // Until setBadgeMargin is called, both margins stay at 5 dp.
        lp.setMargins(badgeMargin, verticalMargin, badgeMargin, verticalMargin);
        setLayoutParams(lp);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
