/*
 * Finds the five views the code screen uses in the activity's window, assigns them to its fields,
 * and clears them again on unbind.
 */
package io.dcloud.H591BDE87.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class VirtualOrderLookconsumeCodeActivity_ViewBinding implements Unbinder {
    private VirtualOrderLookconsumeCodeActivity target;

    public VirtualOrderLookconsumeCodeActivity_ViewBinding(VirtualOrderLookconsumeCodeActivity target) {
        // Searches the whole window through its decor view, so this works only after the content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public VirtualOrderLookconsumeCodeActivity_ViewBinding(VirtualOrderLookconsumeCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws with an error naming the field when the id is missing or the view has
        // a different type.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.ivShowErweima = Utils.findRequiredViewAsType(source, R.id.iv_show_erweima, "field 'ivShowErweima'", ImageView.class);
        target.lvShow = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'lvShow'", ListView.class);
        target.btnCopyCode = Utils.findRequiredViewAsType(source, R.id.btn_copy_code, "field 'btnCopyCode'", Button.class);
        target.ibShowList = Utils.findRequiredViewAsType(source, R.id.ib_show_list, "field 'ibShowList'", ImageButton.class);
    }

    @Override
    public void unbind() {
        VirtualOrderLookconsumeCodeActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
        target.ivShowErweima = null;
        target.lvShow = null;
        target.btnCopyCode = null;
        target.ibShowList = null;
    }
}
