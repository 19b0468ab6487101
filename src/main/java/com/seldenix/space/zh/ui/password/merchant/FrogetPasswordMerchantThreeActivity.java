/*
 * Screen for the last step of a merchant password reset. It reads the phone number passed in by
 * the previous screen and checks the new password typed twice. It then posts the password with a
 * signed parameter map to the reset endpoint. The button click runs the local checks and only then
 * calls resetPw, whose callback drives a wait dialog and then a success dialog, an error toast or
 * a message dialog. Two checkboxes share one listener that switches each password field between
 * masked and plain text.
 */
package com.seldenix.space.zh.ui.password.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商家忘记密码第三步
 */
public class FrogetPasswordMerchantThreeActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set from the intent extra in onCreate and read by the confirm button; it stays null when the
     * extra is absent, and that value is what gets sent as PhoneNum.
     */
    String phone = null;

    @BindView(R.id.et_forget_pw)
    EditText etForgetPw;           //输入密码框
    @BindView(R.id.et_forget_confirm_pw)
    EditText etForgetConfirmPw;     //输入确认密码框
    @BindView(R.id.btn_forget_forth_confirm)
    Button btnForgetForthConfirm;    //确认重置密码的按钮
    /**
     * Toggles whether etForgetPw shows its text; handled in onCheckedChanged.
     */
    @BindView(R.id.cb_login_pw_toggle1)
    CheckBox cbLoginPwToggle1;
    /**
     * Same toggle for etForgetConfirmPw.
     */
    @BindView(R.id.cb_login_pw_toggle2)
    CheckBox cbLoginPwToggle2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw_merchant_three);
        // Must follow setContentView, since binding looks up views in the inflated layout, and
        // must precede the listener setup below, which uses the bound fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置新密码");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);//设置标题栏的背影色（商家）

        Bundle bundle = getIntent().getExtras();
        // Once the key is known to exist, getString falls back to "" only when the stored value is
        // null; without the key phone keeps its null.
        if (bundle != null && bundle.containsKey("i_want_to_beans_phone")) {

            phone = bundle.getString("i_want_to_beans_phone", "");//电话号码

        }
        // This activity is the listener for both checkboxes; onCheckedChanged tells them apart by
        // view id.
        cbLoginPwToggle1.setOnCheckedChangeListener(this);
        cbLoginPwToggle2.setOnCheckedChangeListener(this);
        btnForgetForthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so leading and trailing spaces never count toward
                // length or the equality check, and a field holding only spaces counts as empty.
                String forgetPw = etForgetPw.getText().toString().trim();//得到输入的密码
                String forgetConfirmPw = etForgetConfirmPw.getText().toString().trim();//得到确认的密码
                if (StringUtils.isEmpty(forgetPw)) {
                    Toasty.warning(FrogetPasswordMerchantThreeActivity.this, "请输入密码").show();
                    return;
                }
                if (StringUtils.isEmpty(forgetConfirmPw)) {
                    Toasty.warning(FrogetPasswordMerchantThreeActivity.this, "请确认密码").show();
                    return;
                }

                // Checks run in order and stop at the first failure, so the user sees one warning
                // at a time; e.g. "abc12" (5 characters) fails here even if the confirmation
                // matches.
                if (forgetPw.length() < 6) {
                    Toasty.warning(FrogetPasswordMerchantThreeActivity.this, "密码为6 - 16位").show();
                    return;
                }

                if (forgetConfirmPw.length() < 6) {
                    Toasty.warning(FrogetPasswordMerchantThreeActivity.this, "密码为6 - 16位").show();
                    return;
                }
                // Reached only after both fields pass the emptiness and length checks; the
                // comparison is exact and case-sensitive.
                if (!forgetPw.equals(forgetConfirmPw)) {
                    Toasty.warning(FrogetPasswordMerchantThreeActivity.this, "两次输入的密码不一样").show();
                    return;
                }
                resetPw(phone, forgetPw);

            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Left empty, like rightMenu and btnCancle below; this screen has no action for these
     * callbacks.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 重置密码的方法
     *
     * @param phone
     * @param forgetpw
     */
    private void resetPw(String phone, String forgetpw) {
        // Request map: the shared timestamped parameters from CommanParameter first, then phone
        // and password, then the sign.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("PhoneNum", phone);
        map.put("Pwd", forgetpw);
        // The sign is computed from the map as it stands at this point, so any parameter added
        // after this line would not be part of that computation.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_get_reset_StorePwd)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The envelope's result code decides the branch; only 1001 goes on to read
                        // the content, and any other code shows the server's message.
                        NetWorkApiBean readyGoBean = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = readyGoBean.getResult();
                        int code = result.getCode();
                        // Closes the wait dialog opened in onStart; onError closes it too.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            String content = readyGoBean.getContent();
                            // The content is itself a JSON string; success requires its "Result"
                            // field to be exactly "True".
                            JSONObject jsonObject = JSONObject.parseObject(content);

                            String string = jsonObject.getString("Result");
                            // On success the dialog is made non-cancelable, so the user must pick
                            // one of its two buttons.
                            if (!StringUtils.isEmpty(string) && string.equals("True")) {
                                /**修改密码成功**/
                                SelectDialog.show(FrogetPasswordMerchantThreeActivity.this
                                        , "\t\t", "\n重设密码成功，需要重新登陆",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("search_type", 1);
                                                // Passes search_type 1 to the merchant login screen,
                                                // and this screen then closes so back does not
                                                // return to it.
                                                gotoActivity(FrogetPasswordMerchantThreeActivity.this, LoginMerchantActivity.class, bundle);
                                                finish();
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Bundle bundle = new Bundle();
                                                // Cancel opens MainActivity with
                                                // show_fragment_number 2; this activity is not
                                                // finished in this branch.
                                                bundle.putInt("show_fragment_number", 2);
                                                gotoActivity(FrogetPasswordMerchantThreeActivity.this, MainActivity.class, bundle);
                                            }
                                        }).setCanCancel(false);
                            } else {
                                /**修改密码失败**/
                                Toasty.error(FrogetPasswordMerchantThreeActivity.this, "重置失败").show();
                            }
                        } else {
                            String msg = result.getMsg();
                            // "" + msg turns a null message into the text "null" rather than
                            // failing.
                            MessageDialog.show(FrogetPasswordMerchantThreeActivity.this,
                                    "密码重置提示", "" + msg);

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On network failure there is no retry; the wait dialog closes and a
                        // generic network notice is shown.
                        WaitDialog.dismiss();
                        MessageDialog.show(FrogetPasswordMerchantThreeActivity.this,
                                "网络提示", "网络不佳");

                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts; both onSuccess and onError close it.
                        WaitDialog.show(FrogetPasswordMerchantThreeActivity.this, "重置中...");

                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The same listener serves both checkboxes, so the view id picks which field to change.
        if (buttonView.getId() == R.id.cb_login_pw_toggle1) {
            // Checked sets plain TYPE_CLASS_TEXT so characters are visible; unchecked adds
            // TYPE_TEXT_VARIATION_PASSWORD so they are masked again.
            if (isChecked) {
                //显示密码
                etForgetPw.setInputType(InputType.TYPE_CLASS_TEXT);

            } else {
                //隐藏密码
                etForgetPw.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (buttonView.getId() == R.id.cb_login_pw_toggle2) {
            // Mirrors the branch above for the confirmation field.
            if (isChecked) {
                //显示密码
                etForgetConfirmPw.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                //隐藏密码
                etForgetConfirmPw.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }
}
