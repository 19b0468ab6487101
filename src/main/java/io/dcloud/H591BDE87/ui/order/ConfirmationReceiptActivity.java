/*
 * Shows the products of one order and lets the user confirm receipt. onCreate reads the order
 * number and receipt type from the intent. It loads the product list with a signed GET request and
 * recolors the bars for types 2 to 4. The confirm button opens a tip dialog whose positive button
 * sends a second signed request. On success, that request opens ConfirmationReceiptSuccessActivity
 * with the same receipt type and finishes this screen.
 */
package io.dcloud.H591BDE87.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.OrderConffirmationReceivptAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderDetailProductBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowMenberTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ConfirmationReceiptActivity extends NormalActivity {

	/**
	 * Log tag taken from the runtime class name.
	 */
	private String TAG = getClass().getName();
	@BindView(R.id.tv_order_detail_order_show_total_number)
	TextView tvOrderDetailOrderShowTotalNumber;
	@BindView(R.id.tv_order_detail_order_show_total_number_beans)
	TextView tvOrderDetailOrderShowTotalNumberBeans;
	@BindView(R.id.lv_order_details)
	ListView lvOrderDetails;
	@BindView(R.id.btn_confirm_mation_receipt)
	Button btnConfirmMationReceipt;


	/**
	 * Read from the intent extra order_SysNo. The detail request and the receipt request both send
	 * it.
	 */
	String orderSysNo = null;

	/**
	 * Replaced by a new dialog on every button click. It is kept so that the dialog's own buttons
	 * and onDestroy can dismiss it.
	 */
	ShowMenberTipDialog mShowMenberTipDialog = null;

	/**
	 * Stays 1 unless the extras carry ORDER_RECEIPT. It picks the bar colors and is forwarded to
	 * the success page.
	 */
	int receiptType = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SkiActivity.setTitleLayoutType(2);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_confirmation_receipt);
		// Must follow setContentView, because the @BindView fields are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		setIvLeftMenuIcon();
		setStateBarVisible();
		showIvMenu(true, false, "确认收货");
		Intent intent = getIntent();
		orderSysNo = intent.getStringExtra("order_SysNo");
		// Without an order number no product data is requested, so the totals and list keep
		// whatever the layout shows.
		if (orderSysNo != null) {
			getProductOtherInfo(orderSysNo);
		} else {
			Log.e(TAG, "onCreate: 订单编号为空");
		}

		Bundle bundle = intent.getExtras();
		if (bundle != null && bundle.containsKey("ORDER_RECEIPT")) {
			receiptType = bundle.getInt("ORDER_RECEIPT");
		}
		// 类型 2、3、4 使用商家主题色
		switch (receiptType) {
			// Type 1, and any value not listed, keeps the default bar colors.
			case 1:
				break;
			case 2:
				setToolbarColor(R.color.merchant_main_color);
				setStatusBarColor(ConfirmationReceiptActivity.this, R.color.merchant_main_color);

				break;
			case 3:
				setToolbarColor(R.color.merchant_main_color);
				setStatusBarColor(ConfirmationReceiptActivity.this, R.color.merchant_main_color);

				break;
			case 4:
				setToolbarColor(R.color.merchant_main_color);
				setStatusBarColor(ConfirmationReceiptActivity.this, R.color.merchant_main_color);

				break;
		}

		btnConfirmMationReceipt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(ConfirmationReceiptActivity.this, 2);
				builder.setPositiveButton(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Closes the dialog first, then sends the receipt request for the current
						// order number.
						mShowMenberTipDialog.dismiss();
						receiptGoods(orderSysNo);
					}
				});
				builder.setNagetiveButton(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						mShowMenberTipDialog.dismiss();

					}
				});

				// The listeners read this field only when a button is pressed, and by then it
				// already holds the dialog created here.
				mShowMenberTipDialog = builder.create();
				mShowMenberTipDialog.show();


			}
		});

	}

	@Override
	public void intoMain() {
		gotoActivity(ConfirmationReceiptActivity.this, MainActivity.class);
	}

	@Override
	public void backFinish() {
		this.finish();
	}


	/**
	 * 获取所需要的其他字段信息
	 *
	 * @param orderSysNo 订单的系统编号
	 */
	private void getProductOtherInfo(final String orderSysNo) {
		// Common parameters for the current time go in first; the order key is added on top of
		// them.
		Map<String, String> maps = new HashMap<>();
		maps.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
		maps.put("OrderSysNo", orderSysNo);

		// The signature is computed before sign is put into the map, so it covers every other
		// parameter but not itself.
		String firstSing = SingUtils.getSing(maps, getApplicationContext());
		maps.put("sign", firstSing);

		// The wait dialog opens in onStart and closes in onSuccess or onError.
		OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT)
				.params(maps)
				.tag("sp")
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						WaitDialog.dismiss();
						NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
						int intCode = netWorkApiBean.getResult().getCode();

						// 1001 is the only code treated as success. Any other code shows the
						// server's message in a dialog.
						switch (intCode) {
							case 1001:
								// Result is a JSON array string of the order's products, nested
								// inside the content object.
								String Result = JSONObject.parseObject(netWorkApiBean.getContent()).getString("Result");
								if (!StringUtils.isEmpty(Result)) {
									List<OrderDetailProductBean> orderDetailProductBeansList = JSONArray.parseObject(Result, new TypeReference<ArrayList<OrderDetailProductBean>>() {
									});
									// Only the first product supplies the totals below, so an
									// empty result array is reported like a missing result.
									if (orderDetailProductBeansList.isEmpty()) {
										Toasty.info(ConfirmationReceiptActivity.this, "获取订单信息失败").show();
										break;
									}
									OrderDetailProductBean product = orderDetailProductBeansList.get(0);
									if (product != null) {
										Log.e(TAG, "onSuccess:  desc = " + product.getProduct_ProductDesc());
									}

									// Only the first product's pay fields build the price text,
									// and fields that are not above zero are skipped. With
									// PointPay 10, GoldenPay 5 and GoldenSpecialPay 0, the text
									// becomes 10转换豆 and then 10转换豆 followed by two spaces and 5金豆.
									String linshitotalPrice = "";
									if (product.getPointPay() > 0) {
										linshitotalPrice = product.getPointPay() + "转换豆 ";
									}
									if (product.getGoldenPay() > 0) {
										linshitotalPrice = linshitotalPrice + "  " + product.getGoldenPay() + "金豆 ";
									}
									if (product.getGoldenSpecialPay() > 0) {
										linshitotalPrice = linshitotalPrice + "  " + product.getGoldenSpecialPay() + "金豆+ ";
									}

									// Counts list entries; three entries give 共3件商品.
									String totalProductNumber = "共" + orderDetailProductBeansList.size() + "件商品";
									tvOrderDetailOrderShowTotalNumber.setText(totalProductNumber);
									tvOrderDetailOrderShowTotalNumberBeans.setText(linshitotalPrice + " ");
									OrderConffirmationReceivptAdapter adapter = new OrderConffirmationReceivptAdapter(ConfirmationReceiptActivity.this, orderDetailProductBeansList);
									lvOrderDetails.setAdapter(adapter);
								} else {
									Toasty.info(ConfirmationReceiptActivity.this, "获取订单信息失败").show();
								}
								break;
							default:
								MessageDialog.show(ConfirmationReceiptActivity.this, "数据加载提示", "" + netWorkApiBean.getResult().getMsg());
								break;
						}

					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						WaitDialog.dismiss();
						// Any request failure is reported with the same timeout message.
						MessageDialog.show(ConfirmationReceiptActivity.this, "", "网络连接超时");
					}

					@Override
					public void onFinish() {
						super.onFinish();

					}

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						WaitDialog.show(ConfirmationReceiptActivity.this, "加载中");
					}
				});


	}

	/**
	 * 确认收货
	 * Result  0     刷新用户信息后进入收货成功页
	 * -1、-2    此状态不能确认收货
	 * -10    同一订单提交太频繁，请稍后再试
	 * 其他值  进入收货成功页
	 **/
	private void receiptGoods(String orderSysNo) {

		Map<String, String> maps = new HashMap<>();
		// Uses the second set of common parameters and the key rSysNo, unlike the detail request.
		maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
		maps.put("rSysNo", orderSysNo);

		String firstSing = SingUtils.getSing(maps, getApplicationContext());
		maps.put("sign", firstSing);

		OkGo.<String>get(UrlUtils.API_UpdateOrderStatus)
				.params(maps)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						WaitDialog.dismiss();
						NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
						int intCode = netWorkApiBean.getResult().getCode();
						switch (intCode) {
							case 1001:
								String Result = JSONObject.parseObject(netWorkApiBean.getContent()).getString("Result");
								if (!StringUtils.isEmpty(Result)) {
									// The Result string is read as an integer status and
									// dispatched in the switch below.
									int intResult = Integer.parseInt(Result);
									switch (intResult) {
										case 0:
											// Only status 0 sets the two application flags to 2.
											// The default branch opens the same success page
											// without touching them.
											SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
											swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);
											swapSpaceApplication.setMenberOrderIsRefreshUserInfoThree(2);

											Bundle bundle = new Bundle();
											bundle.putInt("ORDER_RECEIPT", receiptType);
											gotoActivity(ConfirmationReceiptActivity.this, ConfirmationReceiptSuccessActivity.class, bundle);
											// Finishing after starting the success page keeps back
											// navigation from returning to this confirmation
											// screen.
											finish();
											break;
										case -1:
											MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "此状态不能确认收货");
											break;
										case -2:
											MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "此状态不能确认收货");
											break;
										case -10:
											MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "同一订单提交太频繁，请稍后再试");
											break;
										default:
											bundle = new Bundle();
											bundle.putInt("ORDER_RECEIPT", receiptType);
											gotoActivity(ConfirmationReceiptActivity.this, ConfirmationReceiptSuccessActivity.class, bundle);
											finish();
									}
								} else {
									if (!StringUtils.isEmpty(Result) && Result.equals("-1")) {
										MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "此状态不能确认收货");
									}
								}

								break;
							default:
								// Codes other than 1001 show a toast here, whereas the detail
								// request shows a dialog.
								Toasty.warning(ConfirmationReceiptActivity.this, netWorkApiBean.getResult().getMsg()).show();
								break;
						}

					}

					@Override
					public void onError(Response<String> response) {
						// Only the wait dialog is closed here; no message is shown for a failed
						// receipt request.
						super.onError(response);
						WaitDialog.dismiss();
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
	 * Left empty, so these base-class actions do nothing on this screen.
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


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps an open tip dialog from outliving the activity's window.
		if (mShowMenberTipDialog != null) {
			mShowMenberTipDialog.dismiss();
			mShowMenberTipDialog = null;
		}
	}
}
