/*
 * Screen where a logged-in user changes their payment password. After the views are bound, the
 * confirm button checks the new and confirmation fields, takes the user number from the
 * application object and hands off to updatePw. updatePw builds a signed parameter map and posts
 * it. It keeps a wait dialog up while the request runs, then parses the JSON reply. On success it
 * opens MainActivity with a fragment number. Three checkboxes each switch one password field
 * between masked and plain text.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UpdatePayPasswordActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_update_pw_current_pw)
    EditText etUpdatePwCurrentPw;
    @BindView(R.id.et_update_pw_new_pw)
    EditText etUpdatePwNewPw;
    @BindView(R.id.et_update_pw_confirm_new_pw)
    EditText etUpdatePwConfirmNewPw;
    @BindView(R.id.btn_update_pw_pw_confirm)
    Button btnUpdatePwPwConfirm;
    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cbLoginPwToggle1;
    @BindView(R.id.cb_login_pw_toggle2)
    CheckBox cbLoginPwToggle2;
    @BindView(R.id.cb_login_pw_toggle3)
    CheckBox cbLoginPwToggle3;

    String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on SkiActivity, called before super.onCreate so it is already set when
        // the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_update_pay_password);
        // Binding must come before initListener and the listener calls below, because the
        // @BindView fields stay null until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改支付密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();

        // All three checkboxes share this activity as listener; onCheckedChanged tells them apart
        // by view id.
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        cbLoginPwToggle2.setOnCheckedChangeListener(this);
        cbLoginPwToggle3.setOnCheckedChangeListener(this);

    }


    @Override
    public void intoMain() {
        // Opens MainActivity without a bundle, unlike the success path in updatePw, which passes a
        // fragment number.
        gotoActivity(this, MainActivity.class);
    }

    private void initListener() {
        // Checks run in a fixed order and each failure shows a toast and returns before any
        // request is sent. For example, a new password of "12345" stops at the length check, while
        // "123456" with confirmation "123457" stops at the mismatch check.
        btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming removes surrounding spaces, so the length and equality checks below see
                // only the inner text.
                String strMobileLogPw = etUpdatePwCurrentPw.getText().toString().trim();
                String strMobileNewPw1 = etUpdatePwNewPw.getText().toString().trim();
                String strMobileNewPw2 = etUpdatePwConfirmNewPw.getText().toString().trim();

                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                if (StringUtils.isEmpty(strMobileNewPw1)) {
                    Toasty.info(UpdatePayPasswordActivity.this, "请输入新密码").show();
                    return;
                }
                if (strMobileNewPw1.length() < 6) {
                    Toasty.info(UpdatePayPasswordActivity.this, "请输入六位数字密码").show();
                    return;
                }

                if (StringUtils.isEmpty(strMobileNewPw2)) {
                    Toasty.info(UpdatePayPasswordActivity.this, "请确认新密码").show();
                    return;
                }
                if (!strMobileNewPw1.equals(strMobileNewPw2)) {
                    Toasty.info(UpdatePayPasswordActivity.this, "两次输入的密码不一样").show();
                    return;
                }




                // If no login info is stored, the click ends here with no message and no request.
                LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
                if (loginReturnInfoBean != null) {
                    // Concatenating with "" turns the user number into a String before it is
                    // checked and sent.
                    String strSysNo = loginReturnInfoBean.getSysNo() + "";
                    if (!StringUtils.isEmpty(strSysNo)) {
                        updatePw(strSysNo + "", strMobileLogPw, strMobileNewPw1);
                    } else {
                        Toasty.warning(UpdatePayPasswordActivity.this, "用户编号为空").show();
                    }
                }

            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {


    }

    /**
     * 修改支付密码
     */
    private void updatePw(String strSysNo, String strMobileLogPw, String strMobileNewPw) {
        /*修改支付密码
        参数
        OldPayPwd：原密码
                SysNo：用户编号
                NewPayPwd：新密码*/
        Map<String, String> arr = new HashMap<>();
        // The common parameters built from the current timestamp go in first. The business fields
        // follow, because the signature below is computed over the whole map.
        arr.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        arr.put("SysNo", strSysNo);
        arr.put("NewPayPwd", strMobileNewPw);
        arr.put("OldPayPwd", strMobileLogPw);
        // The sign is computed from every entry put so far and then added to the same map, so any
        // parameter added after this line would not be covered by it.
        arr.put("sign", SingUtils.getSing(arr, getApplicationContext()));

        PostRequest<String> request = (PostRequest<String>) OkGo.post(UrlUtils.API_UPDATE_PAY_PW)
                .params(arr);

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in both onSuccess and onError.
                WaitDialog.show(UpdatePayPasswordActivity.this, "修改中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 leads to parsing the content; any other code shows a
                // generic failure toast.
                if (apiBean.getResult().getCode() == 1001) {
                    // The content field is itself a JSON string, parsed into SetPayPwdBean, whose
                    // success flag picks the branch below.
                    SetPayPwdBean payPwdBean = JSONObject.parseObject(apiBean.getContent(), new TypeReference<SetPayPwdBean>() {
                    });
                    if (payPwdBean.success) {
                        Toasty.success(UpdatePayPasswordActivity.this, "修改成功").show();

                        /*修改成功*/

                        Bundle bundle = new Bundle();
                        // MainActivity receives this number under the key show_fragment_number.
                        bundle.putInt("show_fragment_number", 4);
                        gotoActivity(UpdatePayPasswordActivity.this, MainActivity.class, bundle);


                    } else {
                        // Shows the server's message; concatenating with "" displays the text
                        // "null" if msg is null.
                        MessageDialog.show(UpdatePayPasswordActivity.this, "修改支付密码提示", "" + payPwdBean.msg);
                    }
                } else {
                    Toasty.error(UpdatePayPasswordActivity.this, "修改失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Network errors get a dialog with an empty title.
                MessageDialog.show(UpdatePayPasswordActivity.this, "", "网络不佳");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Left empty, so this hook does nothing on this screen.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Left empty, so this hook does nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the field as plain text, and unchecked adds the password variation, which
        // masks it. toggle1 controls the current-password field, toggle2 the new one and toggle3
        // the confirmation.
        if (buttonView.getId() == R.id.cb_login_pw_toggle1) {

            if (isChecked) {
                etUpdatePwCurrentPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwCurrentPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (buttonView.getId() == R.id.cb_login_pw_toggle2) {
            if (isChecked) {
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (buttonView.getId() == R.id.cb_login_pw_toggle3) {
            if (isChecked) {
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etUpdatePwConfirmNewPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }
}
