/*
 * Screen where a merchant changes their password using three text fields, a confirm button and two
 * show/hide checkboxes. Clicking confirm checks the new and confirmation passwords locally, then
 * posts the old and new passwords with the merchant's cell phone, common parameters and a
 * signature to the store set-password URL. A wait dialog is shown when the request starts and
 * dismissed when it succeeds or fails. The reply is parsed as JSON at two levels: Result holds a
 * code and message, and Content holds Msg. On success the app's merchant no-login flag is set to
 * false and the user picks between the login screen and the main screen.
 */
package com.seldenix.space.zh.ui.password.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 商户 "修改密码"界面
 * 修改密码
 */
public class UpdatePasswordMerchantActivity extends NormalActivity implements CompoundButton.OnCheckedChangeListener {

  /**
   * Uses the runtime class name, and tags the log line that records the raw server reply.
   */
  String TAG = getClass().getName();

  /**
   * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then.
   */
  @BindView(R.id.et_update_pw_current_pw)
  EditText etUpdatePwCurrentPw;
  @BindView(R.id.et_update_pw_new_pw)
  EditText etUpdatePwNewPw;
  @BindView(R.id.et_update_pw_confirm_new_pw)
  EditText etUpdatePwConfirmNewPw;
  @BindView(R.id.btn_update_pw_pw_confirm)
  Button btnUpdatePwPwConfirm;
  @BindView(R.id.cb_login_pw_toggle)
  CheckBox cbLoginPwToggle;
  @BindView(R.id.cb_login_confirm_pw_toggle)
  CheckBox cbLoginConfirmPwToggle;

  private PromptDialog promptDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchant_update_pw);
    // Binding has to follow setContentView so the ids resolve, and it has to come before
    // initListener, which uses the bound buttons and checkboxes.
    ButterKnife.bind(this);
    showIvMenu(true, false, "修改密码");
    setIvLeftMenuIcon();
    setStateBarVisible();
    getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
    initListener();
    promptDialog = new PromptDialog(this);
    // The prompt is touchable, has corner radius 3 and a 3000 ms loading duration.
    promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
  }

  private void initListener() {
    btnUpdatePwPwConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every value is trimmed, so "abc " and "abc" count as equal in the comparison below and
        // are sent as "abc".
        String oldPwd = etUpdatePwCurrentPw.getText().toString().trim();
        /** 新密码 */
        String newPwd = etUpdatePwNewPw.getText().toString().trim();
        /** 确认密码 */
        String confirmPwd = etUpdatePwConfirmNewPw.getText().toString().trim();

        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();

        // Checks run in order and the first one that fails shows a toast and returns without
        // sending any request, for example an empty new password stops here even if the
        // confirmation is filled.
        if (StringUtils.isEmpty(newPwd)) {
          Toasty.info(UpdatePasswordMerchantActivity.this, "请输入新密码").show();
          return;
        }

        if (StringUtils.isEmpty(confirmPwd)) {
          Toasty.info(UpdatePasswordMerchantActivity.this, "请确认新密码").show();
          return;
        }


        if (!newPwd.equals(confirmPwd)) {
          Toasty.info(UpdatePasswordMerchantActivity.this, "两次输入的密码不一样").show();
          return;
        }


        // The merchant's cell phone number, not a separate id, is sent as ruserID.
        StoreInfoBean user = (StoreInfoBean) application.getMerchantInfo();
        String userId = user.getCellPhone();
        updatePw(oldPwd, newPwd, userId);


      }
    });

    cbLoginConfirmPwToggle.setOnCheckedChangeListener(this);
    cbLoginPwToggle.setOnCheckedChangeListener(this);
  }


  @Override
  public void rightMenu() {

  }

  @Override
  public void backFinish() {
    finish();
  }

  @Override
  public void btnSave() {

  }

  @Override
  public void btnCancle() {

  }

  /**
   * 修改密码
   *
   * @param pwOld
   * @param pwNew1
   * @param ruserID
   */
  private void updatePw(String pwOld, String pwNew1, String ruserID) {
    Map<String, String> map = new HashMap<>();
    // Common parameters come first and are built from the current timestamp, then the three
    // password fields are added on top of them.
    map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
    map.put("oldPwd", pwOld.trim());
    map.put("Pwd", pwNew1.trim());
    map.put("ruserID", ruserID.trim());
    // The sign must be put last because it is computed over every entry already in the map, so any
    // field added after this line would not be covered by it.
    map.put("sign", SingUtils.getSing(map, getApplicationContext()));
    PostRequest<String> request = OkGo.<String>post(UrlUtils.API_STORESETPWD).params(map);
    request.execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // Closes the wait dialog opened in onStart before the reply is handled.
        WaitDialog.dismiss();
        String msg = response.body().toString();
        Log.e(TAG, "onSuccess:   大商户修改密码 = " + msg);
        if (!StringUtils.isEmpty(msg)) {
          // The text is checked for "Result" before parsing, and Result is itself a JSON string
          // that is parsed a second time.
          if (msg.contains("Result")) {
            JSONObject obj = JSONObject.parseObject(msg);
            String result = obj.getString("Result");
            if (!StringUtils.isEmpty(result)) {
              JSONObject resultJson = JSONObject.parseObject(result);
              String code = resultJson.getString("code");
              String msg1 = resultJson.getString("msg");
              // Only code "1001" goes on to read Content. Any other code, for example "1002",
              // shows the server's msg in a dialog instead.
              if (!StringUtils.isEmpty(code) && code.equals("1001")) {
                String content = obj.getString("Content");
                if (!StringUtils.isEmpty(content) && content.contains("Msg")) {
                  JSONObject json = JSONObject.parseObject(content);
                  String msg2 = json.getString("Msg");
                  // Msg must equal "True" exactly, so "true" or "TRUE" fall through to showFailed.
                  if (!StringUtils.isEmpty(msg2) && msg2.equals("True")) {
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    // The flag changes only after the server confirms the change, before the user
                    // picks where to go next.
                    application.setMerchantIsNoLogin(false);
                    SelectDialog.show(UpdatePasswordMerchantActivity.this, "信息提示",
                        "密码修改成功", "去登陆",
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            // Both dialog buttons finish this screen, so the user cannot come back
                            // to it with Back.
                            gotoActivity(UpdatePasswordMerchantActivity.this, LoginMerchantActivity.class);
                            finish();
                          }


                        }, "取消", new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            Bundle mBundle = new Bundle();
                            // Passes index 2 under show_fragment_number to MainActivity.
                            mBundle.putInt("show_fragment_number", 2);
                            gotoActivity(UpdatePasswordMerchantActivity.this, MainActivity.class, mBundle);
                            finish();
                          }
                        });


                  } else {
                    showFailed();
                  }
                } else {
                  showFailed();
                }

              } else {
                // Concatenating with "" turns a missing msg into the text "null" rather than
                // throwing.
                SelectDialog.show(UpdatePasswordMerchantActivity.this, "修改密码提示",
                    "" + msg1,
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {

                      }


                    });
              }

            } else {
              showFailed();
            }
          } else {
            showFailed();
          }
        } else {
          showFailed();
        }

      }

      @Override
      public void onError(Response<String> response) {
        WaitDialog.dismiss();
        // Shows the same timeout warning for every error response, whatever the cause.
        Toasty.warning(UpdatePasswordMerchantActivity.this, "网络连接超时").show();
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // Opens the wait dialog that both onSuccess and onError close.
        WaitDialog.show(UpdatePasswordMerchantActivity.this, "修改中");
      }
    });
  }

  /**
   * Shows the generic failure dialog used for every malformed or unsuccessful reply, with a button
   * that only dismisses it.
   */
  private void showFailed() {
    SelectDialog.show(UpdatePasswordMerchantActivity.this, "修改密码提示",
        "修改失败",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {


          }
        });
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // One listener serves both checkboxes and tells them apart by view id. When checked,
    // HideReturnsTransformationMethod shows the plain text, and when unchecked,
    // PasswordTransformationMethod masks it again. The current-password field has no toggle.
    if (buttonView.getId() == R.id.cb_login_pw_toggle) {
      //若为true，显示文本
      if (isChecked) {
        //选择性显示密码
        etUpdatePwNewPw.setTransformationMethod(HideReturnsTransformationMethod
            .getInstance());

      } else {
        etUpdatePwNewPw.setTransformationMethod(PasswordTransformationMethod
            .getInstance());
      }
    } else if (buttonView.getId() == R.id.cb_login_confirm_pw_toggle) {
      //若为true，显示文本
      if (isChecked) {
        //选择性显示密码
        etUpdatePwConfirmNewPw.setTransformationMethod(HideReturnsTransformationMethod
            .getInstance());

      } else {
        etUpdatePwConfirmNewPw.setTransformationMethod(PasswordTransformationMethod
            .getInstance());
      }

    }
  }
}
