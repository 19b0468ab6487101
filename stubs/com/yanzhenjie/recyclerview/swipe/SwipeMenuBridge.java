// Stand-in for SwipeRecyclerView 1.x's SwipeMenuBridge: which menu button of which item was tapped.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position, int adapterPosition) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        layout.smoothClose();
    }

    /** {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}. */
    public int getDirection() {
        return direction;
    }

    /** Index of the button in its menu. */
    public int getPosition() {
        return position;
    }

    /** Position of the item in the app's adapter (headers not counted). */
    public int getAdapterPosition() {
        return adapterPosition;
    }
}
