package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Filter panel that drops down over the list: it starts closed (hidden) and open()/close() show
 * and hide it.
 */
public class DropDownMenuView extends LinearLayout {

    /**
     * open() and close() keep this flag in step with visibility; setting visibility directly
     * leaves it stale.
     */
    private boolean isOpen = false;

    public DropDownMenuView(Context context) {
        super(context);
        // Starts hidden whether built in code or inflated, even when the layout sets a visibility.
        setVisibility(View.GONE);
    }

    public DropDownMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void open() {
        isOpen = true;
        setVisibility(View.VISIBLE);
    }

    public void close() {
        isOpen = false;
        setVisibility(View.GONE);
    }
}
