package io.dcloud.H591BDE87.view;

import android.content.Context;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.List;

/**
 * The group titles of an indexed list (SuspensionIndexBar's SuspensionDecoration), under the name its callers use.
 */
public class SuspensionDecorationLwd extends SuspensionDecoration {

    /**
     * Adds nothing to SuspensionDecoration; datas is passed straight through.
     */
    public SuspensionDecorationLwd(Context context, List<? extends BaseIndexPinyinBean> datas) {
        super(context, datas);
    }
}
