/*
 * Lets a user edit work-performance text on the same layout as the work-content screen and hands
 * it back to the caller. onCreate styles the title bar, pre-fills the edit box from the
 * "JobAchievement" extra and wires a live character counter beside a fixed "300" label. The
 * confirm button returns the current text under a different key, "workPerformance", with
 * RESULT_OK, so callers must read that key rather than the one they sent; the back action finishes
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

public class WorkPerformanceActivity extends NormalActivity {

    @BindView(R.id.et_work_content)
    EditText etWorkContent;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.tv_input_limit_num)
    TextView tvInputLimitNum;
    private String jobAchievement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place when the base onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_content);
        ButterKnife.bind(this);
        showIvMenu(true, false, "工作业绩", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("确定");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.white));
        getLeftTv("确定").setVisibility(View.INVISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("JobAchievement")) {
                jobAchievement = bundle.getString("JobAchievement");
                etWorkContent.setText(TextUtils.isEmpty(jobAchievement)?"":jobAchievement);
                // The initial setText happens before the watcher is attached, so the count is set
                // here, e.g. a 12-character value shows "12"; an empty value leaves the layout's
                // counter text.
                if(!TextUtils.isEmpty(jobAchievement)){
                    tvInputNum.setText(""+jobAchievement.length());
                }
            }
        }
        
        // Sends the text as typed, empty included, then closes.
        getBtnTitleSave2().setOnClickListener(v -> {
            String work_content = etWorkContent.getText().toString();
            Intent intent = new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putString("workPerformance", work_content);
            intent.putExtras(bundle1);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Reuses the work-content layout ids, so only the hint and limit label tell the two
        // screens apart.
        etWorkContent.setHint(getResources().getString(R.string.work_performance));
        tvInputLimitNum.setText("300");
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
        // No setResult here, so the caller receives RESULT_CANCELED.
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
