package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The picture grid of a shop comment (ComentAddPhoneActivity): the same grid as
 * GridViewAddImgesAdpter.
 */
public class GridViewAddImgesComentAdpter extends GridViewAddImgesAdpter {

    /**
     * No behaviour of its own; the shop comment screen uses it under this name.
     */
    public GridViewAddImgesComentAdpter(List<Map<String, Object>> datas, Context context) {
        super(datas, context);
    }
}
