/*
 * Shows the search input layout with the toolbar hidden and binds its search field and search
 * button. Its title-bar callbacks either open the main screen or close this screen, and the menu,
 * save and cancel callbacks do nothing.
 */
package io.dcloud.H591BDE87.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class SearchForClassificationActivity extends NormalActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set statically before super.onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_input);
        // The built-in toolbar is hidden, and the layout supplies its own search bar.
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.jd_title_color);
        ButterKnife.bind(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
