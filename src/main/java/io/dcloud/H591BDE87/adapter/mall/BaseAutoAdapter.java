/*
 * Abstract item source: subclasses give a count, the item and a View for each position.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

public abstract  class BaseAutoAdapter {

    public abstract  int getCounts();
    public abstract  Object getItem(int posions);
    public abstract View getItemView(int posions,ViewGroup viewGroup);

}
