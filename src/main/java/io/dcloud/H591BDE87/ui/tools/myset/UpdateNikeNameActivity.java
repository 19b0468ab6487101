/*
 * Lets the user type a new nickname and hands it back to the calling screen. The title bar's
 * right-hand text becomes a confirm button. Pressing it runs updateNickName, which validates the
 * field. If the field passes, it returns the name as the result and closes the screen.
 */
package io.dcloud.H591BDE87.ui.tools.myset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * Describe: ${修改昵称}
 * <p>
 */
public class UpdateNikeNameActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_nike_name)
    EditText et_nike_name;

    String nikeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, the same order the phone screen in this package keeps.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nike_name);
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改昵称", true, this);
        // The right image button is hidden and the right text view takes its place as the confirm
        // action.
        getibRight().setVisibility(View.GONE);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(R.color.title_color_new));
        getRightTv().setText("确定");
        getRightTv().setOnClickListener(v -> {
            updateNickName();
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 修改昵称
     */
    private void updateNickName() {
        nikeName=et_nike_name.getText().toString();
        // StringUtils.isEmpty rejects only an empty field; spaces count as characters and pass.
        if (StringUtils.isEmpty(nikeName)){
            Toasty.error(this,"输入昵称不能为空").show();
            return;
        }
        // Length is counted in Java chars and both ends are allowed. For example, "abc" (3) and a
        // 21-char name are rejected, while 4 through 20 pass.
        if ((nikeName.length()<4)||(nikeName.length()>20)){
            Toasty.error(this,"昵称必须是4-20个字符").show();
            return;
        }

        Intent intent = new Intent();
        // The name travels in the intent's action, not in an extra, so the caller has to read
        // getAction to get it. 10039 is the result code sent with it.
        intent.setAction(nikeName);
        setResult(10039, intent);
        finish();
    }


    @Override
    public void backFinish() {
        finish();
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

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }
}
