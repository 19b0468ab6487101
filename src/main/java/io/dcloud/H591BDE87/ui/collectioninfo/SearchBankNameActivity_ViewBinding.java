/*
 * Binds the six views of SearchBankNameActivity to its fields by resource id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView.
 */
package io.dcloud.H591BDE87.ui.collectioninfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class SearchBankNameActivity_ViewBinding implements Unbinder {
    private SearchBankNameActivity target;

    public SearchBankNameActivity_ViewBinding(SearchBankNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchBankNameActivity_ViewBinding(SearchBankNameActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has another class. Binding then fails instead of leaving a field null.
        target.bankNameRecycler = Utils.findRequiredViewAsType(source, R.id.bank_name_recycler, "field 'bankNameRecycler'", RecyclerView.class);
        target.hangHaoNameRecycler = Utils.findRequiredViewAsType(source, R.id.hanghao_name_recycler, "field 'hangHaoNameRecycler'", RecyclerView.class);
        target.selectBankNameTv = Utils.findRequiredViewAsType(source, R.id.select_bank_name_tv, "field 'selectBankNameTv'", EditText.class);
        target.selectDateLl = Utils.findRequiredViewAsType(source, R.id.select_date_ll, "field 'selectDateLl'", LinearLayout.class);
        target.etZhihangName = Utils.findRequiredViewAsType(source, R.id.et_zhihangName, "field 'etZhihangName'", EditText.class);
        target.tvSearchHanghao = Utils.findRequiredViewAsType(source, R.id.tv_search_hanghao, "field 'tvSearchHanghao'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchBankNameActivity target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankNameRecycler = null;
        target.hangHaoNameRecycler = null;
        target.selectBankNameTv = null;
        target.selectDateLl = null;
        target.etZhihangName = null;
        target.tvSearchHanghao = null;
    }
}
