/*
 * Lets a user edit a block of work-content text and hands it back to the calling screen. onCreate
 * styles the title bar, pre-fills the edit box from the "workContent" extra, and wires a live
 * character counter beside a fixed "500" label. Tapping the title-bar confirm button returns the
 * current text under the same "workContent" key with RESULT_OK, while the back action finishes
 * without a result.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

public class WorkContentActivity extends NormalActivity {
    @BindView(R.id.et_work_content)
    EditText etWorkContent;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.tv_input_limit_num)
    TextView tvInputLimitNum;

    private String workContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_content);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "工作内容", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("确定");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.white));
        getLeftTv("确定").setVisibility(View.INVISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("workContent")) {
                workContent = bundle.getString("workContent");
                etWorkContent.setText(TextUtils.isEmpty(workContent)?"":workContent);
                // The watcher is only attached further down, so the setText above does not update
                // the counter; the count is written by hand here, e.g. "abc" gives "3". For an
                // empty or missing value the counter keeps its layout text.
                if(!TextUtils.isEmpty(workContent)) {
                    tvInputNum.setText("" + workContent.length());
                }
            }
        }

        // Returns the text as typed, even when empty, and closes the screen.
        getBtnTitleSave2().setOnClickListener(v -> {
            String work_content = etWorkContent.getText().toString();
            Intent intent = new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putString("workContent", work_content);
            intent.putExtras(bundle1);
            setResult(RESULT_OK, intent);
            finish();
        });
        etWorkContent.setHint(getResources().getString(R.string.work_content));
        tvInputLimitNum.setText("500");
        etWorkContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = etWorkContent.getText().toString();
                tvInputNum.setText(""+content.length());
            }
        });
    }

    @Override
    public void backFinish() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }
}
