/*
 * Lets a member enter a whole-number cash amount to top up beans, checks it, and hands it on to a
 * payment-way screen. onCreate() shows the member's head image and phone from the application's
 * member info, wires the confirm button and the right-hand record icon, then starts
 * getService2Data(), whose reply sets the recharge rate. The confirm handler reads merRechargeRate
 * at click time, so a click before the reply arrives passes the default rate of 1.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MoneyRechargeActivity extends NormalActivity {
  @BindView(R.id.et_money_recharge_phone)
  TextView etMoneyRechargePhone;
  @BindView(R.id.iv_money_recharge_head)
  CircleImageView ivMoneyRechargeHead;
  @BindView(R.id.et_money_recharge_amount)
  EditText etMoneyRechargeAmount;
  @BindView(R.id.btn_money_recharge_confirm)
  Button btnMoneyRechargeConfirm;
  /**
   * Set from the MONEY_RECHARGE_RETURN extra when that key is present; otherwise it stays -1.
   */
  int returnType = -1;
  String TAG = this.getClass().getName();
  /**
   * Default used until getService2Data() succeeds; it is also kept if the reply body is empty or
   * parses to null.
   */
  double merRechargeRate=1;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tools_money_recharge);
    // Must follow setContentView(), because the bound fields are looked up in the layout just set.
    ButterKnife.bind(this);
    showIvMenu(true, true, "现金充豆");
    setIvLeftMenuIcon();
    setStateBarVisible();
    setIvRightIcon(R.mipmap.icon_recharge_record);
    Bundle extras = this.getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("MONEY_RECHARGE_RETURN")) {
        this.returnType = extras.getInt("MONEY_RECHARGE_RETURN");
      }
    }
    // Member info may be absent; in that case the head image and the phone text stay as the layout
    // defines them.
    MenberInfoBean menberInfoBean = ((SwapSpaceApplication) this.getApplicationContext()).getMenberInfoBean();
    if (menberInfoBean != null) {
      String headImg = menberInfoBean.getHeadImg();
      if (!StringUtils.isEmpty(headImg)) {
        RequestOptions requestOptions = new RequestOptions().fitCenter();
        Glide.with(this).load(headImg).apply(requestOptions).into(ivMoneyRechargeHead);
      }
      String mobilePhone = menberInfoBean.getMobilePhone();
      if (!StringUtils.isEmpty(mobilePhone)) {
        etMoneyRechargePhone.setText(mobilePhone);
      }
    }
    btnMoneyRechargeConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Example: "250" passes all checks and is forwarded; "0" and "-5" fail the positive check
        // and "60001" fails the upper bound, while "60000" is still accepted.
        String beansAmount = etMoneyRechargeAmount.getText().toString().trim();
        if (StringUtils.isEmpty(beansAmount)) {
          Toasty.warning(MoneyRechargeActivity.this, "请输入充值金额").show();
          return;
        }
        // Only whole numbers are accepted here; text that is not an int, such as "10.5", is
        // refused with a message.
        int i;
        try {
          i = Integer.parseInt(beansAmount);
        } catch (NumberFormatException e) {
          Toasty.warning(MoneyRechargeActivity.this, "请输入正确的充值金额").show();
          return;
        }
        if(i<=0){
          Toasty.warning(MoneyRechargeActivity.this, "充值金额必须大于0").show();
          return;
        }
        if(i>60000){
          Toasty.warning(MoneyRechargeActivity.this, "充值金额最大为60000元").show();
          return;
        }
        Bundle bundle = new Bundle();
        // The phone is read back from the text view, so it is the member's stored phone, or
        // whatever the layout shows when none was set.
        bundle.putString("money_recharge_beans_phone", etMoneyRechargePhone.getText().toString().trim());
        bundle.putInt("money_recharge_beans_pay_type", 1);
        bundle.putDouble("rate",merRechargeRate);
        // The amount goes on as the trimmed text, not the parsed int, so "0250" passes as 250 but
        // is forwarded as "0250".
        bundle.putString("money_recharge_beans_amount", beansAmount + "");
        gotoActivity(MoneyRechargeActivity.this, MoneyRechargeWayActivity.class, bundle);
      }
    });
    // The right-hand icon, set to the record image above, opens the recharge record list with no
    // extras.
    getibRight().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        gotoActivity(MoneyRechargeActivity.this, MoneyRechargeRecordActivity.class,null);
      }
    });
    getService2Data();
  }

  @Override
  public void backFinish() {
    finish();
  }

  @Override
  public void intoMain() {
    gotoActivity(this, MainActivity.class);
  }

  @Override
  public void rightMenu() {

  }

  @Override
  public void btnCancle() {
  }

  @Override
  public void btnSave() {
  }
  /**
   * Builds the common parameters and a signature over them, then issues a GET to URL_SERVICE3. On
   * success it reads the merchant recharge rate; on error it offers a retry that calls this method
   * again, or a cancel that closes the screen.
   */
  public void getService2Data() {
    Map<String, String> map = new HashMap<>();
    map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
    map.put("sign", SingUtils.getSing(map, this));
    OkGo.<String>get(UrlUtils.URL_SERVICE3)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                // The wait dialog is dismissed in both the success and the error path, so it does
                // not stay on screen after the request ends.
                WaitDialog.dismiss();
                String body = response.body();
                if (!StringUtils.isEmpty(body)) {
                  JsonBean jsonBean = JSONObject.parseObject(body, new TypeReference<JsonBean>() {
                  });
                  if (jsonBean != null) {
                    merRechargeRate = jsonBean.getCommon().getMerRechargeRate();
                  }
                }
              }//end onSuccess

              @Override
              public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(MoneyRechargeActivity.this, "", "网络连接超时,请重试！", "重试",
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            // Each retry starts a fresh request, so repeated failures keep
                            // reopening this dialog until the user cancels.
                            getService2Data();
                          }
                        }, "取消", new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            finish();
                          }
                        });
              }

              @Override
              public void onFinish() {
                super.onFinish();
              }

              @Override
              public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
              }
            });
  }
}
