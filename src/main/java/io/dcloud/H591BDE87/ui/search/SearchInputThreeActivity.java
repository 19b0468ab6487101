/*
 * Takes the search keyword for proxy goods and hands it to the result screen. search trims the
 * input, rejects it if empty, copies the extras this screen was opened with, adds the search type
 * and keyword, and opens the screen that getResultActivity returns. A subclass changes only that
 * target screen.
 */
package io.dcloud.H591BDE87.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.search.proxy.SearchProxysActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * Keyword input of the proxy goods search: the keyword ("search_key", search_type 1) goes to the
 * result screen together with the category ("search_no"), coupon type and time it was opened
 * with.
 */
public class SearchInputThreeActivity extends NormalActivity {

    private EditText etSearchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input_three);
        showIvMenu(true, false, "搜索", true, this);
        etSearchInput = findViewById(R.id.et_search_input);
        findViewById(R.id.tv_search_input_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * The screen that shows the results.
     */
    protected Class<?> getResultActivity() {
        // SearchInputThreeTypeActivity overrides this to send the same extras to its own result
        // screen.
        return SearchProxysActivity.class;
    }

    private void search() {
        String key = etSearchInput.getText().toString().trim();
        // Input that is only whitespace trims to empty and is blocked with a warning.
        if (StringUtils.isEmpty(key)) {
            Toasty.warning(this, "请输入搜索内容").show();
            return;
        }
        Bundle extras = getIntent().getExtras();
        // Copies the incoming extras so the category, coupon type and time pass through. The two
        // keys put below overwrite any entries with the same names.
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        bundle.putInt("search_type", 1);
        bundle.putString("search_key", key);
        gotoActivity(this, getResultActivity(), bundle);
        // Finishes so that going back from the results skips this input screen.
        finish();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {
    }
}
