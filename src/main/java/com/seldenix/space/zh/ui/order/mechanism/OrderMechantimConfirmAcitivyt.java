/*
 * Shows an organization's order for confirmation. The product list arrives as a parcelable list in
 * the launching intent, and its prices are summed by pay type into the total line. onCreate then
 * loads the organization's address, which fills b_AddressSysNo; the pay button does nothing
 * further until that field is set. Confirming builds a "productSysNo,qty|..." string and posts it
 * through confirmOrderInfo, and a "True" result removes those products from the organization cart
 * through deleteProducts. A separate chain, getOrderInfo to payV2 to PayHandler, passes a server
 * order string to the Alipay SDK on a worker thread and brings the result back to the activity's
 * thread.
 */
package com.seldenix.space.zh.ui.order.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.OrderConfirmDetailsAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderBaseInfoBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ReceivingAddresBean;
import io.dcloud.H591BDE87.bean.dot.OrderPayBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismOrganAddressBean;
import io.dcloud.H591BDE87.ui.main.dot.DotManageOrderActivity;
import com.seldenix.space.zh.ui.personal.RealNameAuthenticationActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is its own click listener, and onClick acts only on the pay button id.
 */
public class OrderMechantimConfirmAcitivyt extends NormalActivity implements View.OnClickListener {

  @BindView(R.id.lin_adress_select_vis)
  LinearLayout linAdressSelectVis;
  @BindView(R.id.order_name)
  TextView orderName;
  @BindView(R.id.order_phone)
  TextView orderPhone;
  @BindView(R.id.order_adress)
  TextView orderAdress;
  @BindView(R.id.lin_adress_select)
  LinearLayout linAdressSelect;
  @BindView(R.id.et_confirm_order_instruction)
  EditText etConfirmOrderInstruction;
  @BindView(R.id.order_sum_money)
  TextView orderSumMoney;
  @BindView(R.id.btn_order_pay)
  Button btnOrderPay;
  @BindView(R.id.order_distribution_mode)
  TextView orderDistributionMode;
  @BindView(R.id.swipe_target_order)
  MyListView swipeTargetOrder;
  Unbinder unbinder;
  /**
   * Text copy of the chosen address number. It is set from the organization address or from an
   * address picked on another screen, and emptied when the loaded address has no area number.
   */
  private String syno;
  /**
   * Log tag taken from the runtime class name.
   */
  String TAG = getClass().getName();
  private String number = null;
  private String orderNum;
  private String beanAmount;
  private String customerSysNopay;
  private String dotcreateuesrsyno;
  private String dotsyno;
  public static final String APPID = "YOUR_ALIPAY_APP_ID";
  /**
   * Message.what value that payV2 uses to mark an Alipay result for PayHandler.
   */
  private static final int SDK_PAY_FLAG = 1;
  ArrayList<OrderPayBean> mMyOrderInfoBeanList = new ArrayList<>();
  int authen = 0;
  /**
   * Created during construction on the activity's thread, so the no-argument Handler binds to that
   * thread's looper. handleMessage therefore runs there even though payV2 posts from a worker
   * thread.
   */
  PayHandler mPayHandler = new PayHandler();

  /**
   * 总支付点数
   */
  int totoaCurrentPoint = 0;
  /**
   * 总支付金豆点
   */
  int totoaCurrentgoldenPoint = 0;
  /**
   * 总支付金豆+点
   */
  int totoaCurrentGoldenPlusPoint = 0;
  /**
   * 当前金额折算成点数后，加上已有点数的值
   */
  int totalNumberPoint = 0;
  /**
   * Products passed in by the launching screen, read by the total calculation, the confirm click,
   * isOutBuy and deleteProducts. Stays null if the intent extra is absent.
   */
  ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = null;
  /**
   * Address number sent with the order. It stays null until getAddressInfo finds an address with a
   * positive area number or onActivityResult receives a picked address, and the pay button refuses
   * to go on while it is null.
   */
  String b_AddressSysNo = null;
  /**
   * Freight in points; onCreate fixes it at 0 when it sets the free-shipping label.
   */
  int freightPoint = 0;
  /**
   * Filled by getOrderDetailBasic with the parsed order records.
   */
  List<OrderBaseInfoBean> mOrderBaseInfoBeanList = null;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    initToolBar();
    setContentView(R.layout.activity_mechantim_confirm_order);
    // ButterKnife can bind only after setContentView has inflated the layout. initView must come
    // after this line because it uses the bound button and phone view.
    unbinder = ButterKnife.bind(this);
    AppManager.getAppManager().addActivity(this);
    initView();
    setToolbarColor(R.color.merchant_main_color);
    setStatusBarColor(this, R.color.merchant_main_color);
    // getExtras returns null when the intent carries no extras, so this screen must be started
    // with a bundle. The list and totals are built only when that bundle holds the product list
    // key.
    Bundle bundle = getIntent().getExtras();
    if (bundle.containsKey("produceOtherInfoBeanArrayList")) {

      produceOtherInfoBeanArrayList = bundle
          .getParcelableArrayList("produceOtherInfoBeanArrayList");
      if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
        OrderConfirmDetailsAdapter orderConfirmDetailsAdapter = new OrderConfirmDetailsAdapter(this,
            produceOtherInfoBeanArrayList);
        // The adapter shows the same list that the totals below are computed from.
        swipeTargetOrder.setAdapter(orderConfirmDetailsAdapter);
        StringBuilder currentPoint = new StringBuilder();
        // Multiplier applied to the golden and golden-plus totals when they are added into
        // totalNumberPoint; the plain point total is added unchanged.
        BigDecimal bigDecimal = new BigDecimal("1.5");
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
          ProdeceAllInfoBean prodeceAllInfoBean = produceOtherInfoBeanArrayList.get(i);
          if (prodeceAllInfoBean != null) {
            // Each item counts toward one total, chosen by payType "1", "2" or "3", and any other
            // value is skipped. payType must be non-null and each price string an integer, because
            // parseInt is applied to it. Unit price times quantity is added, so price "5" with qty
            // 3 adds 15.
            String payType = prodeceAllInfoBean.getPayType();
            if (payType.equals("1")) {
              String PointStr = prodeceAllInfoBean.getPrice_CurrentPoint();
              if (!StringUtils.isEmpty(PointStr)) {
                totoaCurrentPoint += Integer.parseInt(PointStr) * prodeceAllInfoBean.getQty();
              }

            } else if (payType.equals("2")) {
              String Price_CurrentGolden = prodeceAllInfoBean.getPrice_CurrentGolden();
              if (!StringUtils.isEmpty(Price_CurrentGolden)) {
                totoaCurrentgoldenPoint +=
                    Integer.parseInt(Price_CurrentGolden) * prodeceAllInfoBean.getQty();
              }

            } else if (payType.equals("3")) {
              String Price_CurrentGoldenSpecial = prodeceAllInfoBean
                  .getPrice_CurrentGoldenSpecial();
              if (!StringUtils.isEmpty(Price_CurrentGoldenSpecial)) {
                totoaCurrentGoldenPlusPoint +=
                    Integer.parseInt(Price_CurrentGoldenSpecial) * prodeceAllInfoBean.getQty();
              }
            }
          }
        }

        // Worked example: golden-plus 20, golden 12 and points 5 give totalNumberPoint =
        // int(1.5*20)=30 + int(1.5*12)=18 + 5 = 53. intValue truncates, so a total of 7 adds 10,
        // not 10.5. The text lists golden-plus first, then golden, then points, each followed by
        // tabs, and leaves out any total of zero.
        if (totoaCurrentGoldenPlusPoint > 0) {
          BigDecimal G_Plus = new BigDecimal(totoaCurrentGoldenPlusPoint + "");
          currentPoint.append(totoaCurrentGoldenPlusPoint + "金豆+" + "\t\t\t");
          totalNumberPoint += bigDecimal.multiply(G_Plus).intValue();
        }
        if (totoaCurrentgoldenPoint > 0) {
          currentPoint.append(totoaCurrentgoldenPoint + "金豆" + "\t\t\t");
          BigDecimal G_Plus = new BigDecimal(totoaCurrentgoldenPoint + "");
          totalNumberPoint += bigDecimal.multiply(G_Plus).intValue();
        }
        totalNumberPoint += totoaCurrentPoint;
        // 配送方式
        orderDistributionMode.setText("包邮");
        freightPoint = 0;
        if (totoaCurrentPoint > 0) {
          currentPoint.append(totoaCurrentPoint + "转换豆" + "\t\t\t");
        }
        // When all three totals are zero the total text is set to an empty string.
        orderSumMoney.setText(currentPoint.toString());
      }
    }
    // Runs whether or not products were passed, so the address loads even for an empty list.
    getAddressInfo();
  }

  /**
   * 初始化标题栏
   */
  public void initToolBar() {
    showIvMenu(true, false, "确认订单");
    setIvLeftMenuIcon();
    setStateBarVisible();
  }

  @Override
  public void onClick(View v) {
    // Only the pay button is handled; other ids fall through with no action.
    switch (v.getId()) {
      case R.id.btn_order_pay:
        // Blocks the order until an address is known; b_AddressSysNo is set only by a successful
        // address load or a picked address.
        if (b_AddressSysNo == null) {
          Toasty.warning(this, "请选择收货地址").show();
          return;
        }

        // The order is placed only from the positive button; the negative button just closes the
        // dialog.
        SelectDialog.show(this, "兑换提示", "是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Builds "productSysNo,qty" pairs joined by "|", with the bar placed before every pair
            // except the first. Products 101 x2 and 205 x1 give "101,2|205,1".
            StringBuilder sbProduceNos = new StringBuilder();
            for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
              if (i == 0) {
                sbProduceNos.append(
                    produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "," + produceOtherInfoBeanArrayList
                        .get(i).getQty());
              } else {
                sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ","
                    + produceOtherInfoBeanArrayList.get(i)
                    .getQty());
              }
            }
            String instructionOrder = etConfirmOrderInstruction.getText().toString().trim();
            // An empty or whitespace-only note is replaced by a fixed placeholder, so Instruction
            // is never sent empty.
            if (StringUtils.isEmpty(instructionOrder)) {
              instructionOrder = "无";
            }
            // 调用确认订单接口
            confirmOrderInfo(instructionOrder, b_AddressSysNo, sbProduceNos.toString());
          }
        }, "取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            return;
          }
        });
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the ButterKnife view bindings made in onCreate.
    unbinder.unbind();
  }

  @Override
  public void rightMenu() {

  }

  @Override
  public void backFinish() {
    // Closes the screen through the activity manager that onCreate registered it with.
    AppManager.getAppManager().finishActivity();
  }

  @Override
  public void btnSave() {

  }

  @Override
  public void btnCancle() {

  }

  /**
   * 初始化界面
   */
  private void initView() {
    btnOrderPay.setOnClickListener(this);
    orderPhone.setOnClickListener(this);
  }

  /**
   * 获取收货地址信息
   */
  private void getAddressInfo() {

    // Common parameters come from getParameterData2 seeded with the current timestamp, and the
    // organization number is added after them.
    final Map<String, String> stringMap = new HashMap<>();
    Map<String, String> parameterDataMap = CommanParameter
        .getParameterData2(getSysTimeyymmddhhmmss());
    stringMap.putAll(parameterDataMap);
    stringMap.put("c_OrganSysNo", getMechanismNumber());
    Log.e(OrderMechantimConfirmAcitivyt.class.getName(), getMechanismNumber());
    // sign is computed from the map as filled so far, so it is added last; a key put in after this
    // line would not be passed to getSing.
    stringMap.put("sign", SingUtils.getSing(stringMap, this));
    OkGo.<String>get(UrlUtils.API_GetOrganAdress)
        .params(stringMap)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            // Matches the WaitDialog shown in onStart; onError dismisses it too.
            WaitDialog.dismiss();
            Log.e(OrderMechantimConfirmAcitivyt.class.getName(), response.body());
            NetWorkApiBean basicResponse = JSON.parseObject(response.body(),
                NetWorkApiBean.class);
            // Only code 1001 goes on to read the content, and any other code shows a failure
            // toast. Empty content, an empty Result or an empty list leave the fields unchanged
            // and show no message.
            if (basicResponse.getResult().getCode() == 1001) {
              String content = basicResponse.getContent();
              if (!StringUtils.isEmpty(content)) {
                JSONObject jsonObject = JSONObject.parseObject(content);
                String result = jsonObject.getString("Result");
                if (!StringUtils.isEmpty(result)) {
                  // Result holds a JSON array, and only its first element is used.
                  List<MechanismOrganAddressBean> mechanismOrganAddressBeanList = JSONObject
                      .parseObject(result, new TypeReference<List<MechanismOrganAddressBean>>() {
                      });
                  if (mechanismOrganAddressBeanList != null && mechanismOrganAddressBeanList
                      .size() > 0) {
                    MechanismOrganAddressBean mechanismOrganAddressBean = mechanismOrganAddressBeanList
                        .get(0);
                    if (mechanismOrganAddressBean != null) {
                      // An address is accepted only with a positive area number, which becomes
                      // both b_AddressSysNo and syno. Otherwise the fields are cleared and the
                      // user is asked to add an address, while b_AddressSysNo keeps any earlier
                      // value.
                      if (mechanismOrganAddressBean.getArea_SysNo() > 0) {
                        b_AddressSysNo = mechanismOrganAddressBean.getArea_SysNo() + "";
                        orderName.setText(mechanismOrganAddressBean.getContactName());
                        // Province, city, district and street text are joined with no separators.
                        orderAdress.setText(
                            mechanismOrganAddressBean.getArea_ProvinceName() + mechanismOrganAddressBean
                                .getArea_CityName() + mechanismOrganAddressBean
                                .getArea_DistrictName() + mechanismOrganAddressBean.getAddress());
                        orderPhone.setText(mechanismOrganAddressBean.getContactMobile());
                        syno = String.valueOf(mechanismOrganAddressBean.getArea_SysNo());
                      } else {
                        syno = "";
                        orderName.setText("");
                        orderAdress.setText("");
                        orderPhone.setText("");
                        Toasty.warning(OrderMechantimConfirmAcitivyt.this,"请添加收货地址").show();
                      }
                    }
                  }
                }
              }
            }else {
              Toasty.warning(OrderMechantimConfirmAcitivyt.this,"获取信息失败").show();
            }
          }

          @Override
          public void onError(Response<String> response) {

            WaitDialog.dismiss();
          }

          @Override
          public void onFinish() {
            super.onFinish();

          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            WaitDialog.show(OrderMechantimConfirmAcitivyt.this, "加载中");
          }
        });
  }

  /**
   * 调用确认订单接口
   *
   * @param dealinstruction 订单描述
   * @param b_AddressSysNo 地址编号
   * @param sbProduceNos 商品详情
   */
  private void confirmOrderInfo(String dealinstruction, String b_AddressSysNo,
      String sbProduceNos) {

    // The parameter b_AddressSysNo shadows the field of the same name; callers pass the field's
    // value.
    final Map<String, String> stringMap = new HashMap<>();
    Map<String, String> parameterDataMap = CommanParameter
        .getParameterData2(
            getSysTimeyymmddhhmmss());
    stringMap.putAll(parameterDataMap);
    stringMap.put("Instruction", dealinstruction);
    stringMap.put("b_AddressSysNo",
        b_AddressSysNo);
    stringMap.put("ProductInfo", sbProduceNos);
    // This request uses getMechanismId() for c_OrganSysno, while the address and cart requests use
    // getMechanismNumber().
    stringMap.put("c_OrganSysno", getMechanismId());
    // Signed last, after every order field is in the map.
    stringMap.put("sign", SingUtils.getSing(stringMap, this));
    OkGo.<String>post(UrlUtils.API_Deal_OrderForOrgan)
        .params(stringMap)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            Log.e(TAG, "onSuccess:  兑换箱 " + response.body().toString());
            WaitDialog.dismiss();
            NetWorkApiBean basicResponse = JSON.parseObject(response.body(), NetWorkApiBean.class);
            NetWorkApiBean.ResultBean result = basicResponse.getResult();
            // Code 1001 means the call went through, but the order outcome is in DealResualt,
            // whose part before the first "|" is checked against "True" and "False".
            if (result.getCode() == 1001) {
              // 下单成功
              String content = basicResponse.getContent();
              if (!StringUtils.isEmpty(content)) {
                JSONObject jsonObject = JSON.parseObject(content);
                String DealResualt = jsonObject.getString("DealResualt");
                if (!StringUtils.isEmpty(DealResualt)) {
                  // For "False|reason" the text after the bar is shown. For "True|..." only the
                  // first part is checked, and a value that is neither leaves the screen as it is.
                  String[] split = DealResualt.split("\\|");
                  if (split[0].equals("True")) {
                    // Cart cleanup starts before the dialog is shown, so it runs whether or not
                    // the user taps the button.
                    deleteProducts();
                    // 成功 展示成功页面
                    MessageDialog
                        .show(OrderMechantimConfirmAcitivyt.this, "兑换提示", "下单成功", "确定",
                            new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                Intent mIntent = new Intent(OrderMechantimConfirmAcitivyt.this,
                                    MechanismBMPurchaseActivity.class);
                                // Closes this screen once the success dialog is acknowledged.
                                finish();
                              }
                            });

                  } else if (split[0].equals("False")) {
                    MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "兑换提示", "" + split[1]);
                  }
                }
              }

            } else {
              // A non-empty server message is shown in a dialog; otherwise a generic tip dialog
              // appears.
              String msg = result.getMsg();
              if (msg != null && msg.length() > 0) {
                MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "兑换提示", msg);
              } else {
                // 弹出提示对话框
                TipDialog.show(OrderMechantimConfirmAcitivyt.this, "兑换提示", 1, 1);
              }
            }
          }

          @Override
          public void onError(Response<String> response) {

            WaitDialog.dismiss();
          }

          @Override
          public void onFinish() {
            super.onFinish();

          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            WaitDialog.show(OrderMechantimConfirmAcitivyt.this, "加载中");
          }
        });
  }

  /**
   * 从购物车删除已下单的商品
   */
  private void deleteProducts() {
    // Nothing is sent when there are no products.
    if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
      // Comma-separated product numbers, so products 101 and 205 give "101,205". Quantities are
      // not sent here.
      StringBuilder stringBuilder = new StringBuilder();
      for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
        if (i == 0) {
          stringBuilder.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo());
        } else {
          stringBuilder.append("," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
        }
      }
      final Map<String, String> stringMap = new HashMap<>();
      Map<String, String> parameterDataMap = CommanParameter
          .getParameterData2(getSysTimeyymmddhhmmss());
      stringMap.putAll(parameterDataMap);
      // The cart call sends fixed values Number "-2" and ProductSysNo "0" together with the
      // product list.
      stringMap.put("OrganSysNo", getMechanismNumber());
      stringMap.put("Number", "-2");
      stringMap.put("ProductSysNo", "0");
      stringMap.put("ProductSysNos", stringBuilder.toString());
      stringMap.put("sign", SingUtils.getSing(stringMap, this));
      OkGo.<String>get(UrlUtils.API_SetOrganShopCar)
          .params(stringMap)
          .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              WaitDialog.dismiss();
              ((SwapSpaceApplication) getApplicationContext())
                  .setMechanismBigMerchantShoppingCarIsUpdate(2);
            }

            @Override
            public void onError(Response<String> response) {

              WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
              super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
              super.onStart(request);
              WaitDialog.show(OrderMechantimConfirmAcitivyt.this, "加载中");
            }
          });
    }
  }

  /**
   * 获取订单基本信息
   *
   * @param ordersyno 订单编号
   */
  private void getOrderDetailBasic(String ordersyno) {
    Map<String, String> params = new HashMap<String, String>();
    // Uses getParameterData rather than getParameterData2, and signs with the application context.
    Map<String, String> parameterData = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
    params.putAll(parameterData);
    params.put("OrderSysNo", ordersyno);
    params.put("sign", SingUtils.getSing(params, getApplicationContext()));
    // No wait dialog is shown for this request, and onError does nothing.
    OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_BASIC)
        .params(params)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            NetWorkApiBean basicResponse = JSON.parseObject(response.body(), NetWorkApiBean.class);
            if (basicResponse.getResult().getCode() == 1001) {
              String content = basicResponse.getContent();
              JSONObject jsonObject = JSONObject.parseObject(content);
              String result = jsonObject.getString("Result");
              // A literal "[]" Result counts as no data and shows the server message. Result must
              // be present, because equals is called on it.
              if (result.equals("[]")) {
                Toasty.warning(OrderMechantimConfirmAcitivyt.this,
                    basicResponse.getResult().getMsg()).show();
              } else {
                // The parsed records are kept in mOrderBaseInfoBeanList.
                mOrderBaseInfoBeanList = JSONArray
                    .parseObject(result, new TypeReference<ArrayList<OrderBaseInfoBean>>() {
                    });
                if (mOrderBaseInfoBeanList != null && mOrderBaseInfoBeanList.size() > 0) {
                  OrderBaseInfoBean orderBaseInfoBean = mOrderBaseInfoBeanList.get(0);
                }
              }
            } else {
              Toasty.warning(OrderMechantimConfirmAcitivyt.this,
                  basicResponse.getResult().getMsg()).show();
            }
          }

          @Override
          public void onFinish() {
            super.onFinish();
          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
          }

          @Override
          public void onError(Response<String> response) {
          }
        });
  }

  /**
   * 判断产品是否有产品外购
   *
   * @param productSysNoList 产品编号列表,多个产品用","隔开
   * @param customerSysNo 用户编号
   */
  private void isOutBuy(String productSysNoList, String customerSysNo) {
    Map<String, String> params = new HashMap<>();
    // Uses getParameterData. The request is tagged with its own URL.
    Map<String, String> parameterData = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
    params.putAll(parameterData);
    params.put("productlist", productSysNoList);
    params.put("customersysno", customerSysNo);
    params.put("sign", SingUtils.getSing(params, getApplicationContext()));
    OkGo.<String>get(UrlUtils.API_IsOutBuyProduct).
        params(params).
        tag(UrlUtils.API_IsOutBuyProduct).
        execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            Log.e(TAG, "onSuccess: 判断是否外购= " + response.body().toString());
            NetWorkApiBean basicResponse = JSON
                .parseObject(response.body(), NetWorkApiBean.class);
            if (basicResponse.getResult().getCode() == 1001) {
              String content = basicResponse.getContent();
              if (!StringUtils.isEmpty(content)) {
                JSONObject jsonObject = JSONObject.parseObject(content);
                String code = jsonObject.getString("code");
                // && binds tighter than ||, so this reads (non-empty and "1") or (non-empty and
                // "0"). Both codes go on to the order, and any other code, or no code, leads to
                // the real-name prompt.
                if (!StringUtils.isEmpty(code) && code.equals("1") || !StringUtils
                    .isEmpty(code) && code.equals("0")) {

                  if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList
                      .size() > 0) {
                    // The order needs the "productSysNo,qty|..." form built in onClick, not the
                    // comma-only list that isOutBuy itself receives.
                    StringBuilder sbProduceNos = new StringBuilder();
                    for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                      if (i == 0) {
                        sbProduceNos.append(
                            produceOtherInfoBeanArrayList.get(i).getProductSysNo() + ","
                                + produceOtherInfoBeanArrayList.get(i).getQty());
                      } else {
                        sbProduceNos.append("|" + produceOtherInfoBeanArrayList.get(i)
                            .getProductSysNo() + ","
                            + produceOtherInfoBeanArrayList.get(i).getQty());
                      }
                    }
                    Log.e(TAG, "onSuccess: sbProduceNos = " + sbProduceNos.toString());
                    // The order is placed only when the application holds a login record. Without
                    // one nothing happens and no message is shown.
                    LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext())
                        .getLoginReturnInfoBean();
                    if (loginReturnInfoBean != null) {
                      String customerSysNo = loginReturnInfoBean.getSysNo() + "";
                      if (!StringUtils.isEmpty(customerSysNo)) {
                        String instructionOrder1 = etConfirmOrderInstruction.getText()
                            .toString()
                            .trim();
                        if (StringUtils.isEmpty(instructionOrder1)) {
                          instructionOrder1 = "无";
                        }
                        // 确认下单
                        confirmOrderInfo(instructionOrder1, b_AddressSysNo, sbProduceNos.toString());
                      } else {
                        Toasty.warning(OrderMechantimConfirmAcitivyt.this, "用户编号为空").show();
                      }
                    }
                  }
                } else {
                  SelectDialog
                      .show(OrderMechantimConfirmAcitivyt.this, "兑换提示", "您未进行实名认证，点击前往",
                          "去认证",
                          new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              Bundle mBundle = new Bundle();
                              // The bundle also carries 10016 under the target screen's class name
                              // as its key, the same value passed as the request code.
                              mBundle.putInt("RealNameAuthenticationActivity", 10016);
                              gotoActivity(OrderMechantimConfirmAcitivyt.this,
                                  RealNameAuthenticationActivity.class,
                                  mBundle, true, 10016);
                            }
                          }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              return;
                            }
                          });
                }
              } else {
                // Empty content offers a retry that rebuilds the comma-separated product list and
                // customer number and calls isOutBuy again. Each retry is one more request, made
                // only when the user taps retry.
                SelectDialog
                    .show(OrderMechantimConfirmAcitivyt.this, "判断是否有外购提示", "请求失败,是否重新判断？",
                        "重试",
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            // 获取产品编号拼接字符串
                            if (produceOtherInfoBeanArrayList != null
                                && produceOtherInfoBeanArrayList.size() > 0) {
                              StringBuilder sbProduceNos = new StringBuilder();
                              for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                                if (i == 0) {
                                  sbProduceNos.append(
                                      produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                } else {
                                  sbProduceNos.append(
                                      "," + produceOtherInfoBeanArrayList.get(i).getProductSysNo());
                                }
                              }
                              // 获取用户编号
                              LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext())
                                  .getLoginReturnInfoBean();
                              if (loginReturnInfoBean != null) {
                                String customersysno = loginReturnInfoBean.getSysNo() + "";
                                if (!StringUtils.isEmpty(customersysno)) {
                                  // 判断是否有产品外购
                                  isOutBuy(sbProduceNos.toString(), customersysno);
                                } else {
                                  Toasty
                                      .warning(OrderMechantimConfirmAcitivyt.this, "用户编号为空")
                                      .show();
                                }
                              }

                            }
                          }
                        }, "取消", new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            return;
                          }
                        });
              }
            } else {
              // A code other than 1001 shows the server message.
              Toasty.warning(OrderMechantimConfirmAcitivyt.this, basicResponse.getResult().getMsg())
                  .show();
            }
          }

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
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

  /**
   * 调用后台接口下单并返回订单信息
   *
   * @param CustomerSysNo 客户编号
   * @param BeanAmount 金额
   * @param ordernum 订单编号
   */
  private String getOrderInfo(String CustomerSysNo, String BeanAmount, String ordernum) {
    // Shared parameters plus customer, amount and order number; unlike the other requests, no sign
    // is added.
    Map<String, String> params = new HashMap<>();
    params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
    params.put("CustomerSysNo", CustomerSysNo);
    params.put("BeanAmount", BeanAmount);
    params.put("OrderNum", ordernum);
    // The request is asynchronous, so the method returns an empty string at once, and the real
    // result reaches payV2 from onSuccess.
    OkGo.<String>post(UrlUtils.ALIPAY_URL_DOT)
        .tag("lwd")
        .isMultipart(false)
        .params(params)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            String result = response.body();
            WaitDialog.dismiss();
            Log.e(TAG, "onSuccess: 调用后台接口下单返回的信息 = " + result);
            // A non-empty body goes unchanged to the Alipay SDK as the order string; an empty body
            // ends the flow with no message.
            if (!StringUtils.isEmpty(result)) {
              Log.e(TAG, "onSuccess: 调用支付宝接口进行支付 = ================");
              payV2(result);
            }
          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            WaitDialog.show(OrderMechantimConfirmAcitivyt.this, "获取订单信息中");
          }

          @Override
          public void onError(Response<String> response) {

          }

          @Override
          public void onFinish() {

          }
        });
    return "";
  }

  /**
   * 支付宝支付业务
   */

  public void payV2(final String payStr) {
    // PayTask.payV2 blocks while the payment runs, so it is called on a new thread rather than the
    // main thread.
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(OrderMechantimConfirmAcitivyt.this);
        Map<String, String> result = alipay.payV2(payStr, true);
        Log.e("支付结果", result.toString());
        // The result map travels in msg.obj to mPayHandler, which handles it on the activity's
        // thread, where views and toasts may be used.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mPayHandler.sendMessage(msg);
      }

    };

    Thread thread = new Thread(payRunnable);
    thread.start();
  }

  /**
   * Handles only SDK_PAY_FLAG messages; the switch ignores any other what value.
   */
  class PayHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          // PayResult is built from the SDK's result map, and only its status is checked.
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // On success the order list screen opens before the toast shows. Any other status,
            // including a cancel, shows the failure text.
            gotoActivity(OrderMechantimConfirmAcitivyt.this, DotManageOrderActivity.class, null);
            Toasty.success(OrderMechantimConfirmAcitivyt.this, "支付成功").show();
          } else {
            Toasty.success(OrderMechantimConfirmAcitivyt.this, "支付失败").show();
          }
          break;
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Branches on resultCode, not requestCode, so any screen that returns 10019 or 10024 triggers
    // these paths. data must be non-null for both.
    if (resultCode == 10019) {
      // 获取地址信息
      ReceivingAddresBean receivingAddresBean = data
          .getParcelableExtra("mReceivingAddresBean");
      if (receivingAddresBean != null) {

        // A picked address supplies its own SysNo for b_AddressSysNo and syno, while
        // getAddressInfo uses the area number. customerSysNopay is also taken from it.
        b_AddressSysNo = receivingAddresBean.getSysNo() + "";
        orderName.setText(receivingAddresBean.getReceiveName());
        // City name and street address, separated by two spaces.
        orderAdress
            .setText(receivingAddresBean.getArea_CityName() + "  " + receivingAddresBean
                .getReceiveAddress());
        orderPhone.setText(receivingAddresBean.getReceiveCellPhone());
        syno = String.valueOf(receivingAddresBean.getSysNo());
        customerSysNopay = String.valueOf(receivingAddresBean.getCustomerSysNo());
      }
    } else if (resultCode == 10024) {
      Bundle bundle = data.getExtras();
      // Only an explicit isRefresh of true reloads the organization address; a missing key or
      // false does nothing.
      if (bundle != null && bundle.containsKey("isRefresh")) {
        if (bundle.getBoolean("isRefresh")) {

          getAddressInfo();
        }
      }

    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Finishes through the activity manager after the default back handling.
    AppManager.getAppManager().finishActivity();
  }
}
