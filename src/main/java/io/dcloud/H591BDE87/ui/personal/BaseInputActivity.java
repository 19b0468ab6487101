/*
 * Lets the user edit either the nickname or the email on one shared screen, chosen by the integer
 * extra "input_type" that the caller puts in the intent (1 for nickname, 2 for email). onCreate
 * sets the title and pre-fills the text box from the matching extra, and the confirm button checks
 * the trimmed text and hands it to updateNickName or updateEmail. Each update builds a signed
 * parameter map and sends a GET request. On server code 1001 it writes the new value onto the
 * application object, and once the success dialog is acknowledged it returns result code 10002 and
 * closes.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件描述：邮箱和昵称输入
 */
public class BaseInputActivity extends NormalActivity {
    String TAG = getClass().getName();
    @BindView(R.id.et_personal_center_input)
    EditText etPersonalCenterInput;
    @BindView(R.id.btn_personal_center_input_confirm)
    Button btnPersonalCenterInputConfirm;

    /**
     * Form mode read from the "input_type" extra: 1 edits the nickname, 2 the email. Any other
     * value, including the 0 default, leaves the title unset and makes the confirm button do
     * nothing.
     */
    int inputType = -1;
    /**
     * Current value passed in by the caller. It is copied into the text box only when non-empty;
     * otherwise the box keeps whatever the layout gives it.
     */
    String oldText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_input);
        // Must come after setContentView, because the generated binder looks the views up in the
        // window's decor view and both views are required.
        ButterKnife.bind(this);

        setIvLeftMenuIcon();

        setStateBarVisible();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        inputType = bundle.getInt("input_type", 0);
        if (inputType == 1) {
            showIvMenu(true, false, "我的昵称");
            oldText = bundle.getString("input_nick_name");
        } else if (inputType == 2) {
            showIvMenu(true, false, "我的邮箱");
            oldText = bundle.getString("input_email");
        }

        if (!StringUtils.isEmpty(oldText)) {
            etPersonalCenterInput.setText(oldText);
        }

        btnPersonalCenterInputConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Member number from the application's cached member info; both update requests
                // send it as "DSysNo".
                final String dsysNo = "" + ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo();
                if (StringUtils.isEmpty(dsysNo)) {
                    Toasty.warning(BaseInputActivity.this, "用户编号为空~").show();
                    return;
                }
                if (inputType == 1) {
                    // Trimmed, so input of only spaces counts as empty and is rejected below.
                    String nickName = etPersonalCenterInput.getText().toString().trim();
                    if (StringUtils.isEmpty(nickName)) {
                        Toasty.warning(BaseInputActivity.this, "昵称为空~").show();
                        return;
                    }
                    updateNickName(dsysNo, nickName);
                } else if (inputType == 2) {
                    String email = etPersonalCenterInput.getText().toString().trim();
                    if (StringUtils.isEmpty(email)) {
                        Toasty.warning(BaseInputActivity.this, "邮箱为空~").show();
                        return;
                    }
                    updateEmail(dsysNo, email);
                }
            }
        });
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * 修改昵称
     *
     * @param dsysNo   用户编号
     * @param nickName 修改值
     */
    private void updateNickName(final String dsysNo, final String nickName) {
        // Common parameters for the current timestamp go in first, then the request fields; the
        // new nickname is sent under the key "customerid".
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("customerid", nickName);
        params.put("DSysNo", dsysNo);
        // The signature is computed last from the map as it stands, so any parameter put in after
        // this line would not be seen by getSing.
        params.put("sign", SingUtils.getSing(params, BaseInputActivity.this));

        OkGo.<String>get(UrlUtils.API_UPDATE_NICK_NAME)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed here and in onError, so it
                        // goes away on either outcome.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // 1001 is treated as success; any other code shows the server's message
                        // and leaves the screen open so the user can try again.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            SwapSpaceApplication swapSpaceApplication=(SwapSpaceApplication)getApplication();
                            // Sets the application's update flag to 2 and stores the new nickname
                            // there, so the cached value matches what was sent.
                            swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                            swapSpaceApplication.setNickName(nickName);
                            MessageDialog.show(BaseInputActivity.this, "", "昵称修改成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // BasicInfoActivity re-queries member info when it gets result
                                    // code 10002; finish runs only after the dialog button is
                                    // tapped.
                                    setResult(10002);
                                    finish();
                                }
                            });
                        }else{
                            MessageDialog.show(BaseInputActivity.this, "", netWorkApiBean.getResult().getMsg() + "");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the screen stays open and the typed text is kept.
                        MessageDialog.show(BaseInputActivity.this, "", "\n" + "网络不佳");
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opened when the request starts and closed in onSuccess or onError.
                        WaitDialog.show(BaseInputActivity.this, "昵称修改中");
                    }
                });
    }

    /**
     * 修改邮箱
     *
     * @param dsysNo 用户编号
     * @param email  修改值
     */
    private void updateEmail(final String dsysNo, final String email) {
        // Same flow as updateNickName, except that the value goes under "Email" and the cached
        // email is updated instead.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("Email", email);
        params.put("DSysNo", dsysNo);
        params.put("sign", SingUtils.getSing(params, BaseInputActivity.this));

        OkGo.<String>get(UrlUtils.API_UPDATE_EMAIL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            SwapSpaceApplication swapSpaceApplication=(SwapSpaceApplication)getApplication();
                            swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                            swapSpaceApplication.setEmail(email);
                            MessageDialog.show(BaseInputActivity.this, "", "邮箱修改成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same 10002 result as the nickname path, so the caller
                                    // refreshes in the same way.
                                    setResult(10002);
                                    finish();
                                }
                            });
                        }else{
                            MessageDialog.show(BaseInputActivity.this, "", netWorkApiBean.getResult().getMsg() + "");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        MessageDialog.show(BaseInputActivity.this, "", "\n" + "网络不佳");
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(BaseInputActivity.this, "修改中在");
                    }
                });
    }
}
