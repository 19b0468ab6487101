/*
 * A merchant screen reads order details from the launching intent, shows the amount and places a
 * purchase order paid by Alipay or WeChat. On the Alipay path, placeAnOrde posts the details to
 * the server. A reply that is not a known error code or a Result envelope is taken as an Alipay
 * order string and passed to payV2. payV2 runs the SDK on a worker thread and hands the result to
 * PayHandler on the main thread, which shows a dialog and closes the screen. On the WeChat path,
 * getOrderInfoWx signs the details, sends them by GET or POST and turns the returned content into
 * a PayReq for the WeChat API. All order fields are filled in onCreate and read by both paths.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class MoneyRechargeWayBuyingMerchantActivity extends NormalActivity {

  @BindView(R.id.et_money_recharge_phone)
  TextView                etMoneyRechargePhone;
  @BindView(R.id.btn_money_recharge_alipay)
  Button                  btnMoneyRechargeAlipay;
  @BindView(R.id.tv_money_recharge_amount)
  TextView                tvMoneyRechargeAmount;
  @BindView(R.id.btn_money_recharge_wechat)
  Button                  btnMoneyRechargeWechat;
  private String          TAG        = getClass().getName();
  /**
   * The handler is created while the activity is being constructed on the main thread, so it is
   * bound to the main looper and its dialogs run on the UI thread.
   */
  PayHandler mPayHandler = new PayHandler();
  private static final int  SDK_PAY_FLAG = 1;
  /**
   * Only messages with what equal to SDK_PAY_FLAG are handled, and their obj must be the
   * Map<String, String> that payV2 puts in it.
   */
  class PayHandler extends Handler {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == SDK_PAY_FLAG) {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String  resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (resultStatus.equals("9000")) {
          // Either outcome dialog finishes the activity when its button is pressed, so the screen
          // closes after every Alipay attempt.
          MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "购券提示", "购券成功", "确定",
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
              });
        } else {
          MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "购券提示", "购券失败", "确定",
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
              });
        }
      }
    }
  }

  /**
   * Set to 1 by the Alipay path and 2 by the WeChat path, after onCreate first overwrites it from
   * the intent extra.
   */
  int  payType           = 1;
  int  beanType          = 1;

  String storeNumber = "";
  String pros = "";
  String addr = "";
  String contactName = "";
  String phone = "";
  String totalNumber = "";
  String amount = "";//购券的金额
  private IWXAPI api; // IWXAPI 是第三方app和微信通信的openapi接口
  /**
   * Sent as the paysource parameter, so the WeChat order carries "2", and also stored on the
   * application object before the WeChat request.
   */
  int paysources = 2;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // This static title setting is applied before super.onCreate runs.
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tools_money_recharge_way);
    // Must follow setContentView, because the generated binding looks the views up in the window's
    // decor view.
    ButterKnife.bind(this);
    showIvMenu(true, false, "现金充豆");
    setIvLeftMenuIcon();
    setStateBarVisible();
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    setToolbarColor(R.color.merchant_main_color);
    setStatusBarColor(this, R.color.merchant_main_color);
    // The launching intent must carry extras. With none, bundle is null and every read below
    // throws.
    Bundle bundle = getIntent().getExtras();
    storeNumber = bundle.getString("storeNumber");
    pros = bundle.getString("pros");
    addr = bundle.getString("addr");
    contactName = bundle.getString("contactName");
    phone = bundle.getString("phone");
    totalNumber = bundle.getString("totalNumber");
    amount = bundle.getString("amount");//获取购券的金额

     // Defaults to 0 when the extra is absent. Either button handler then replaces it with 1 or 2.
     payType = bundle.getInt("money_recharge_beans_pay_type",0);//获取购券的方式
    // An amount of "3500" is shown as "¥3500". The amount is only displayed and stored for WeChat.
    // It is not sent with either order request.
    tvMoneyRechargeAmount.setText("¥" + amount);


    btnMoneyRechargeAlipay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        alipayAutoOder();
      }
    });

    btnMoneyRechargeWechat.setOnClickListener(new View.OnClickListener() {//微信支付
      @Override public void onClick(View v) {
        payType = 2;
        // totalNumber goes to the server as count, and the int paysources becomes the string "2".
        getOrderInfoWx(storeNumber, pros, addr, contactName, phone, totalNumber,
            paysources + "");
      }
    });

    if (ConfigureUtils.isOpenWeChatPay) {
      btnMoneyRechargeWechat.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE hides the button but keeps its space in the layout, so the Alipay button does
      // not move.
      btnMoneyRechargeWechat.setVisibility(View.INVISIBLE);
    }

    if (ConfigureUtils.isAutoPlaceAnOrder) {//是否自动弹起支付宝下单界面
      // When this flag is on, the Alipay order starts as soon as the screen opens, with no tap
      // needed.
      alipayAutoOder();
    }
  }

  private void alipayAutoOder() {
    payType = 1;
    //以支付宝方式下订单
    placeAnOrde(storeNumber, pros, addr, contactName, phone, totalNumber);
  }

  @Override public void rightMenu() {

  }

  @Override public void btnSave() {

  }

  @Override public void backFinish() {
    finish();
  }

  @Override public void btnCancle() {

  }
  /**
   * 支付宝支付
   */
  private void placeAnOrde(String storesysno, String pros, String address, String name, String phone,
      String count) {
    Map<String, String> map = new HashMap<>();
    map.put("storesysno", storesysno);
    map.put("pros", pros);
    map.put("address", address);
    map.put("name", name);
    map.put("phone", phone);
    map.put("count", count);
    PostRequest<String> postRequest = OkGo.post(UrlUtils.MERCHANT_BUYING_CODE);
    Request<String, ? extends Request> params = postRequest.params(map);
    // onStart shows the wait dialog, and both onSuccess and onError dismiss it before showing any
    // message.
    params.execute(new StringCallback() {
      @Override public void onSuccess(Response<String> response) {
        String body = response.body();
        Log.e(TAG, "onSuccess: 商户下单    " + body);
        WaitDialog.dismiss();
        // The reply is sorted in order: empty, "-2", "-1" or "0", then text containing "Result",
        // and only then anything else as an Alipay order string. For example, "-2" shows the
        // minimum-amount message and starts no payment. The Result check must come before the last
        // branch, or an error envelope would be handed to Alipay as an order.
        if (!StringUtils.isEmpty(body)) {
          if (body.equals("-2")) {
            MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "下单提示", "单笔订单金额需大于3000元");
          } else if (body.equals("-1") || body.equals("0")) {
            //下单失败
            MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "下单提示", "下单失败！");
          } else if (body.contains("Result")) {
            NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body,
                new TypeReference<NetWorkApiBean>() {
                });
            // Only code 1103 shows the server's message. Any other code in a Result envelope ends
            // here with no dialog and no payment.
            if (netWorkApiBean.Result.getCode() == 1103) {
              MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "温馨提示",
                  netWorkApiBean.getResult().getMsg());
            }
          } else {//下单成功以支付宝支付
            payV2(body);
          }
        } else {//下单为空
          MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "下单提示", "下单失败！");
        }
      }

      @Override public void onError(Response<String> response) {
        WaitDialog.dismiss();
        MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "网络提示", "网络不佳");
      }

      @Override public void onFinish() {
        super.onFinish();
      }

      @Override public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        WaitDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "加载中");
      }
    });
  }
  /**
   * 微信支付下单
   */
  private void getOrderInfoWx(String storesysno, String pros, String address, String name,
      String phone, String count, String paysource) {
    HashMap<String, String> params = new HashMap<>();
    params.put("storesysno", storesysno);
    params.put("pros", pros);
    params.put("address", address);
    params.put("name", name);
    params.put("phone", phone);
    params.put("count", count);
    params.put("paysource", paysource);

    //公共参数与签名
    params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
    String sing = SingUtils.getSing(params, this);
    params.put("sign", sing);

    PostRequest<String> postRequest;
    Request<String, ? extends Request> resultParams;
    // The config flag picks GET or POST. Both requests carry the same parameters and are tagged
    // with the endpoint URL.
    if (ConfigureUtils.WeChatMethodGet) {
      GetRequest<String> getRequest =
          OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT) //app服务端
              .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
      resultParams = getRequest.params(params);
    } else {
      postRequest = OkGo.post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);
      postRequest.isMultipart(false).tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT);// 默认就是false
      resultParams = postRequest.params(params);
    }
    resultParams.execute(new StringCallback() {
      @Override public void onSuccess(Response<String> response) {
        WaitDialog.dismiss();
        String body = response.body();
        Log.e("==", "onSuccess: 微信下单返回的数据 = " + body);
        // Whether WeChat is installed is checked only after the server has answered. Without
        // WeChat, the user gets a message and no PayReq is sent.
        if (WebChatUtils.isWeixinAvilible(MoneyRechargeWayBuyingMerchantActivity.this)) {
          if (StringUtils.isEmpty(body)) {
            MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "温馨提示",
                "下单失败，请联系相关人员");
            return;
          }
          NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body,
              new TypeReference<NetWorkApiBean>() {
              });

          // Code 1001 means the content field is a JSON string. Its appid, partnerid, prepayid,
          // package, noncestr, timestamp and sign keys are copied one for one into the PayReq.
          if (netWorkApiBean.Result.getCode() == 1001) {
            try {
              if (StringUtils.isEmpty(netWorkApiBean.getContent())) {
                MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "温馨提示",
                    "接口返回的支付信息为空，\n请联系相关认用");
                return;
              }
              org.json.JSONObject jsonObject = new org.json.JSONObject(netWorkApiBean.getContent());
              //微信支付
              SwapSpaceApplication application =
                  (SwapSpaceApplication) getApplicationContext();
              // The source type and amount are stored on the application-wide object before the
              // request goes out, so code running after this activity can read them.
              application.setWechatResultType(paysources);//设置当前的微信支付方式
              application.setWechatAmount(amount + "");
              PayReq request = new PayReq();
              request.appId = jsonObject.getString("appid");
              request.partnerId = jsonObject.getString("partnerid");
              request.prepayId = jsonObject.getString("prepayid");
              request.packageValue = jsonObject.getString("package");
              request.nonceStr = jsonObject.getString("noncestr");
              request.timeStamp = jsonObject.getString("timestamp");
              request.sign = jsonObject.getString("sign");
              // sendReq only hands the request to WeChat. No payment result comes back through
              // this callback.
              api.sendReq(request);
            } catch (JSONException e) {
              // A missing key or malformed content ends here with only a stack trace. The wait
              // dialog is already gone, so the user sees no message.
              e.printStackTrace();
            }
          } else {
            //-------------------- 下单失败 ------------------------------------
            String msg = netWorkApiBean.getResult().getMsg();
            // Any code other than 1001 shows the server's message, or a generic retry message when
            // that message is empty.
            if (!StringUtils.isEmpty(msg)) {
              MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "温馨提示", "" + msg);
            } else {
              MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "温馨提示", "下单失败，请重试");
            }
          }
        } else {
          MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "温馨提示",
              "您未安装微信app，请先安装再进行支付");
        }
      }

      @Override public void onError(Response<String> response) {
        WaitDialog.dismiss();
        MessageDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "网络提示", "网络不佳，下单失败");
      }

      @Override public void onFinish() {
        super.onFinish();
      }

      @Override public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        WaitDialog.show(MoneyRechargeWayBuyingMerchantActivity.this, "获取订单信息中");
      }
    });
  }
  /**
   * 支付宝支付
   */
  public void payV2(final String payStr) {
    // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on a new thread
    // instead of the UI thread.
    Runnable payRunnable = new Runnable() {
      @Override public void run() {
        PayTask alipay = new PayTask(MoneyRechargeWayBuyingMerchantActivity.this);
        Map<String, String> result = alipay.payV2(payStr, true);
        Log.e("支付结果", result.toString());

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // The result map goes back through mPayHandler so the dialogs and finish() run on the main
        // thread.
        mPayHandler.sendMessage(msg);
      }
    };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }
}
