// Stand-in for Kongzue Dialog v2's OnMenuItemClickListener: the item of a BottomMenu that was picked.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
