/*
 * Runs the confirm-order screen for a virtual product paid with beans. It reads product extras
 * from the launching Intent, fills the header, and sends signed GET requests through OkGo to load
 * the member's phone number, the product's category and value, and the API_JUDGE_ACTIVITY_PRODUCT
 * check. The category callback sets the unit string before it requests the value, so the value is
 * shown with that unit. The user first asks for a voice verification code, which starts a shared
 * 60-second countdown on the code button, and then confirms. Confirming checks both phone fields
 * and the code, places the order, and opens the order-success screen when the server's result
 * contains True.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.order.OrderSuccesActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

	public class ProxyVirtualConfirmOrderActivity extends NormalActivity implements View.OnClickListener {

		/**
		 * Log tag built from the runtime class name; each Log.e call in the response callbacks
		 * uses it.
		 */
		String TAG=getClass().getName();
		@BindView(R.id.img_product_proxy)
		ImageView img_product_proxy;
		@BindView(R.id.tv_title_confirm_proxy)
		TextView tv_title_confirm_proxy;
		@BindView(R.id.tv_beans_confirm_proxy)
		TextView tv_beans_confirm_proxy;
		@BindView(R.id.tv_beans_bottom_proxy)
		TextView tv_beans_bottom_proxy;
		@BindView(R.id.tv_content_confirm_proxy)
		TextView tv_content_confirm_proxy;
		@BindView(R.id.tv_product_count_proxy)
		TextView tv_product_count_proxy;
		@BindView(R.id.tv_count_bottom_proxy)
		TextView tv_count_bottom_proxy;
		@BindView(R.id.btn_get_code_proxy)
		Button btn_get_code_proxy;// 获取button
		@BindView(R.id.btn_confirm_bottom_proxy)
		Button btn_confirm_bottom_proxy;// 确认充值button
		@BindView(R.id.et_recharge_phone_num)
		EditText et_recharge_phone_num;
		@BindView(R.id.ev_confirm_phone_num)
		EditText ev_confirm_phone_num;
		@BindView(R.id.et_validate_code_proxy)
		EditText et_validate_code_proxy;
		/**
		 * Product fields copied from the launching Intent's extras in onCreate; they stay empty
		 * strings when the Intent has no extras.
		 */
		private String productName = "";
		private String availableQty = "";
		private String comments = "";
		/**
		 * Bean price as text. It is shown in two views and later parsed with Integer.parseInt when
		 * the order succeeds, so it must hold a plain decimal integer by then.
		 */
		private String priceCurrentPoint = "";
		private String roductBigPictures = "";
		/**
		 * After onCreate this holds the id with a trailing comma, e.g. extra "123" becomes "123,".
		 * That form is sent to the name/price and value requests and to the order.
		 */
		private String product_SysNo = "";// 商品的D，多个在一起的
		/**
		 * The same id without the trailing comma, e.g. "123", used only for the activity-product
		 * check.
		 */
		private String p_ids = "";// 商品的D，多个在一起的
		/**
		 * Quantity appended to the id in the order's ProductInfo string; nothing on this screen
		 * changes it from 1.
		 */
		private int p_num = 1;
		/**
		 * Mirrors of the two phone fields, kept current by the TextWatchers. The confirm button
		 * validates these raw, untrimmed values instead of reading the fields.
		 */
		private String phone1 = "";
		private String phone2 = "";
		private String yycode = "";

		/**
		 * Set from the member-info response's ValidCurrencyScore.
		 */
		String currency = "";
		String mobilePhone = "";
		String p_ids_with_num = "";
		/**
		 * Raw DealResualt string from the order response, and the part cut from it: the error text
		 * after the "|" or the order id.
		 */
		String dealResualt = "";
		String dealResualtJiequ = "";
		String roductbigpicture = "";

		String danwei = "";// 商品单位
		String group_Name = "";// 商品单位String


		/**
		 * Decremented once per timer tick, and each value before the decrement is posted to the
		 * handler: 60, 59, …, 0.
		 */
		static int CURR_COUNT = 60;// 初始请求间隔时间
		/**
		 * Static and shared across instances; startCountdown cancels any running one and creates a
		 * new one, and it is cancelled and set to null when the count reaches zero.
		 */
		static Timer countdownTimer = null;

		/**
		 * 开启获取验证码倒计时
		 */
		public void startCountdown() {
			// Cancels an older countdown first, so that two timers never decrement the shared
			// counter together when the code is requested again.
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
			countdownTimer = new Timer();
			CURR_COUNT = 60;
			// The first run has no delay, so the button shows "60s" at once. The tick one second
			// later shows "59s", and the tick at 60 seconds posts 0, which ends the countdown.
			countdownTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The TimerTask runs on the Timer's own thread, so it only posts the count.
					// The handler applies it to the button on the thread that created the handler.
					Message message = new Message();
					message.what = CURR_COUNT--;
					handler.sendMessage(message);
				}
			}, 0, 1000);
		}

		/**
		 * Created during field initialisation of the Activity, so the no-argument Handler binds to
		 * the main thread's Looper. Its button updates therefore run on the UI thread.
		 */
		private Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Zero means the countdown is over: the timer is stopped and cleared so that the
				// next startCountdown starts fresh, and the button is restored and re-enabled.
				if (msg.what == 0) {
					if (countdownTimer != null) {
						countdownTimer.cancel();
						countdownTimer = null;
					}
					btn_get_code_proxy.setText("获取验证码");
					btn_get_code_proxy.setTextColor(getResources().getColor(R.color.tab_selected_color));
					btn_get_code_proxy.setEnabled(true);
				} else {
					btn_get_code_proxy.setText(msg.what + "s");
					btn_get_code_proxy.setEnabled(false);
					btn_get_code_proxy.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.gray_light_d));
				}

				super.handleMessage(msg);
			}

		};


		@Override
		protected void onCreate(@Nullable Bundle savedInstanceState) {
			SkiActivity.setTitleLayoutType(2);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_virtual_confirm_order);
			// Must follow setContentView: ButterKnife looks the @BindView ids up in the inflated
			// layout, and until then every bound view field is null.
			ButterKnife.bind(this);
			showIvMenu(true, false, "确认订单");
			setIvLeftMenuIcon();
			setStateBarVisible();

			RequestOptions options = new RequestOptions()
					.priority(Priority.HIGH).error(R.mipmap.icon_default);

			// Without extras none of the product fields or requests below are set up. p_ids then
			// stays "" and getUser is still called with an empty id.
			if (getIntent().getExtras() != null) {
				productName = getIntent().getStringExtra("productName");
				availableQty = getIntent().getStringExtra("availableQty");
				comments = getIntent().getStringExtra("comments");
				priceCurrentPoint = getIntent().getStringExtra("priceCurrentPoint");// 可兑换豆
				product_SysNo = getIntent().getStringExtra("product_SysNo");// 商品ID
				roductbigpicture = getIntent().getStringExtra("roductbigpicture");// 商品图片

				// String concatenation turns a missing product_SysNo extra into "null,", so the
				// request and the strip below always get a non-empty value.
				product_SysNo = product_SysNo + ",";				
				// Asynchronous: the category and value responses arrive after onCreate returns, so
				// tv_content_confirm_proxy is filled later by those callbacks.
				getProductNameAndPriceByIDS(product_SysNo);
				

				if (!StringUtils.isEmpty(productName))
					tv_title_confirm_proxy.setText(productName);
				if (!StringUtils.isEmpty(priceCurrentPoint)) {
					tv_beans_confirm_proxy.setText(priceCurrentPoint);
					tv_beans_bottom_proxy.setText("转换豆" + priceCurrentPoint + "粒");
				}
				if (!StringUtils.isEmpty(product_SysNo)) {
					// Drops the comma just appended, e.g. "123," gives "123".
					p_ids = product_SysNo.substring(0, product_SysNo.length() - 1);					
				}

				if (!StringUtils.isEmpty(roductbigpicture)) {
					Glide.with(this).load(roductbigpicture).apply(options).into(img_product_proxy);
				}
			}
		
			btn_get_code_proxy.setOnClickListener(this);
			btn_confirm_bottom_proxy.setOnClickListener(this);

			// Both watchers copy the whole text after every edit, including edits made by setText
			// in the member-info callback.
			et_recharge_phone_num.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					phone1 = s.toString();// 正式的号码
				}
			});

			ev_confirm_phone_num.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					phone2 = s.toString();// 正式的号码
				}
			});

		

			// The member's SysNo comes from the application object. Its string form is the
			// customer id in the info request, the code request and the order.
			String userId = ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo() + "";
			if (!StringUtils.isEmpty(userId)) {
				getCustomerInfoBySysNo(userId);// 根据用户SysNo查询用户基本信息接口
			}
			

			 getUser(p_ids);

		}

		/*
		 * 判断是否是活动商品
		 */

		private void getUser(String productIds) {
			// Common parameters stamped with the current time come first. sign is computed over
			// the map as it stands, so any entry added after that call is not part of what is
			// signed. Every request in this class builds its map the same way.
			Map<String, String> linkedHashMap = new HashMap<>();
			linkedHashMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
			linkedHashMap.put("product_SysNo", productIds);
			linkedHashMap.put("sign", SingUtils.getSing(linkedHashMap, getApplicationContext()));
			
			GetRequest<String> request = OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT).params(linkedHashMap);
			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
					// 1001 is the success code that every request in this class checks. Any other
					// code shows the server's message as a warning toast.
					if (apiBean.getResult().getCode() == 1001) {
						String content = apiBean.getContent();
						JSONObject object = JSONObject.parseObject(content);
					} else {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, apiBean.getResult().getMsg()).show();
					}
				}

				@Override
				public void onError(Response<String> response) {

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

		/*
		 * 获取用户信息
		 */
		private void getCustomerInfoBySysNo(String userId) {
			Map<String, String> linkedHashMap = new HashMap<>();
			// This request takes its common parameters from getParameterData, while every other
			// request here uses getParameterData2.
			linkedHashMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
			linkedHashMap.put("CustomerSysNo", userId);
			linkedHashMap.put("sign", SingUtils.getSing(linkedHashMap, getApplicationContext()));
			GetRequest<String> request = OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO).params(linkedHashMap);
			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					Log.e(TAG, "onCreate: 查询会员基本信息" + response.body());
					NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
					if (apiBean.getResult().getCode() == 1001) {
						String content = apiBean.getContent();
						JSONObject object = JSONObject.parseObject(content);
						// Content is a JSON string inside the envelope, so it is parsed a second
						// time to reach the member's fields.
						currency = object.getString("ValidCurrencyScore");// 可用豆
						mobilePhone = object.getString("MobilePhone");// 填充手机号码

						// These setText calls fire the TextWatchers, so phone1 and phone2 also
						// receive the stored number without any typing.
						et_recharge_phone_num.setText(mobilePhone);
						ev_confirm_phone_num.setText(mobilePhone);
					} else {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, apiBean.getResult().getMsg()).show();
					}
				}

				@Override
				public void onError(Response<String> response) {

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

		/*
		 * 请求虚拟商品信息
		 */
		private void getProductNameAndPriceByIDS(String product_SysNo2) {
			Map<String, String> linkedHashMap = new HashMap<>();
			linkedHashMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
			linkedHashMap.put("product_SysNo", product_SysNo2);
			linkedHashMap.put("sign", SingUtils.getSing(linkedHashMap, getApplicationContext()));

			GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_PRODUCT_NAME_AND_PRICE_BY_IDS)
					.params(linkedHashMap);
			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					Log.e(TAG, "onCreate: 获取商品单位" + response.body());
					NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
					if (apiBean.getResult().getCode() == 1001) {
						String content = apiBean.getContent();
						JSONObject object = JSONObject.parseObject(content);
						// ProductOtherInfo is itself a JSON-array string. Only its first element
						// is read, and an empty array would make get(0) throw
						// IndexOutOfBoundsException.
						JSONArray object2 = JSONArray.parseArray(object.getString("ProductOtherInfo"));
						JSONObject jsonObject = (JSONObject) object2.get(0);
						group_Name = jsonObject.getString("Group_Name");// 商品类别 ，如话费，流量
						// 根据商品类别
						if (!StringUtils.isEmpty(group_Name)) {
							if (group_Name.equals("话费")) {
								danwei = "元";
							} else if (group_Name.contains("流量")) {
								danwei = "MB";
							}else {
								danwei=group_Name;
							}
					}
						
						
						if (!StringUtils.isEmpty(group_Name)) {
							if (group_Name.equals("话费")) {
								danwei = "元";
							} else if (group_Name.contains("流量")) {
								danwei = "MB";
							}else {
								danwei=group_Name;
							}
							// Runs only after danwei has been set and only for a non-empty
							// category, so the value callback can append the unit. The field
							// product_SysNo, comma included, is sent.
							getVirtualProductValue(product_SysNo);
						}
							Log.e(TAG, "onCreate: group_Name++++++++----------danwei------------------"+group_Name+danwei);
					} else {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, apiBean.getResult().getMsg()).show();
					}
				}

				@Override
				public void onError(Response<String> response) {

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

		/*
		 * 获取Value值
		 */
		private void getVirtualProductValue(String product_SysNo2) {
			Map<String, String> linkedHashMap = new HashMap<>();
			linkedHashMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
			linkedHashMap.put("product_SysNo", product_SysNo2);
			linkedHashMap.put("sign", SingUtils.getSing(linkedHashMap, getApplicationContext()));

			GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_VIRTUAL_PRODUCT_VALUE)
					.params(linkedHashMap);
			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					Log.e(TAG, "onCreate: 获取虚拟商品的Value" + response.body());
					NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
					if (apiBean.getResult().getCode() == 1001) {
						String content = apiBean.getContent();
						JSONObject object = JSONObject.parseObject(content);
						// Virtual_Value is another JSON-array string. Only the first entry's Value
						// is shown.
						JSONArray object2 = JSONArray.parseArray(object.getString("Virtual_Value"));
						JSONObject jsonObject = (JSONObject) object2.get(0);
						String Value = jsonObject.getString("Value");
						Log.e(TAG, "onCreate: group_Name----------danwei------------------"+group_Name+danwei);
						// Value and unit are joined without a space, e.g. "10" and "元" give "10元".
						tv_content_confirm_proxy.setText(Value + danwei);

					} else {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, apiBean.getResult().getMsg()).show();
					}
				}

				@Override
				public void onError(Response<String> response) {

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

		/*
		 * 创建虚拟订单
		 */
		private void dealOrder(final String productinfo, String userID, String phone, String yycode) {
			Map<String, String> linkedHashMap = new HashMap<>();
			linkedHashMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
			// Instruction and b_AddressSysNo are sent empty: this order has no delivery address or
			// note.
			linkedHashMap.put("Instruction", "");
			linkedHashMap.put("b_AddressSysNo", "");
			linkedHashMap.put("ProductInfo", productinfo);
			linkedHashMap.put("c_UserID", userID);
			linkedHashMap.put("d_UMobilePhone", phone);
			// The code is read from the field when the request is built, not from the yycode
			// argument.
			linkedHashMap.put("e_yycode", et_validate_code_proxy.getText().toString());
			linkedHashMap.put("sign", SingUtils.getSing(linkedHashMap, getApplicationContext()));

			GetRequest<String> request = OkGo.<String>get(UrlUtils.API_DEALORDER_VIRTUAL).params(linkedHashMap);
			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					Log.e(TAG, "onCreate: 创建虚拟订单" + response.body());
					NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
					if (apiBean.getResult().getCode() == 1001) {
						String content = apiBean.getContent();
						JSONObject object = JSONObject.parseObject(content);

						dealResualt = object.getString("DealResualt");

						// False is tested first, so a result containing both words takes the error
						// branch.
						if (dealResualt.contains("False")) {
							// substring starts at the "|" itself, so the toast text keeps the
							// leading bar. With no "|", indexOf returns -1 and substring throws
							// StringIndexOutOfBoundsException.
							dealResualtJiequ = dealResualt.substring(dealResualt.indexOf("|"));

							Toasty.error(ProxyVirtualConfirmOrderActivity.this, dealResualtJiequ).show();
						} else if (dealResualt.contains("True")) { 
							Bundle bundle = new Bundle();
							// split takes a regex, so the bar is escaped. "True|A1" gives ["True",
							// "A1"] and the order id "A1". A result with no bar leaves a single
							// element, and split[1] throws ArrayIndexOutOfBoundsException.
							String[] split = dealResualt.split("\\|");
							dealResualtJiequ = split[1];
							bundle.putString("orderId", dealResualtJiequ + "");
							bundle.putString("product_SysNo", productinfo+"");
							bundle.putString("totalPellet", ""+"0");// 可用 进度
							// The bean total passed on is the unit price from the Intent, not
							// multiplied by p_num.
							bundle.putInt("totoaCurrentPoint", Integer.parseInt(priceCurrentPoint));
							bundle.putInt("totoaCurrentgoldenPoint",0);
							bundle.putInt("totoaCurrentGoldenPlusPoint", 0);
							bundle.putInt("isMerchanmis", 2);
							gotoActivity(ProxyVirtualConfirmOrderActivity.this,
									OrderSuccesActivity.class, bundle);
						} 

					} else {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, apiBean.getResult().getMsg()).show();
					}
				}

				@Override
				public void onError(Response<String> response) {
					// Of all the requests here, only the order request reports a network failure
					// to the user.
					Toasty.error(ProxyVirtualConfirmOrderActivity.this, "网络异常，请稍后重试").show();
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

		@Override
		public void backFinish() {
			// Closes this screen directly with finish().
			finish();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_get_code_proxy:
				String userId = ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo() + "";
				// The code button checks the trimmed field text in order: both fields filled, both
				// valid, then equal. The first failure shows a toast and returns without sending a
				// request.
				String inputPhone1=et_recharge_phone_num.getText().toString().trim();
				String inputPhone2=ev_confirm_phone_num.getText().toString().trim();
				if (StringUtils.isEmpty(inputPhone1)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入充值手机号码").show();
					return;
				}
				if (StringUtils.isEmpty(inputPhone2)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请确认手机号码").show();
					return;
				}

				if (!CommonUtils.validatePhoneNumber(inputPhone1)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入有效的手机号码").show();
					return;
				}
				if (!CommonUtils.validatePhoneNumber(inputPhone2)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入有效的手机号码").show();
					return;
				}
				if (!inputPhone1.equals(inputPhone2)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "两次输入的手机号码不一致！").show();
					return;
				}
				
				
				// The code goes to the member's account by CustomerSysNo. The phone numbers
				// checked above are not part of that request.
				if (!StringUtils.isEmpty(userId)) {
					
					 dahanyycode(userId);
				}
				break;
			case R.id.btn_confirm_bottom_proxy:
				// The confirm path checks phone1 and phone2, the untrimmed watcher copies. The
				// equality test appears both before and after phone2's own checks, and the first
				// failing check wins.
				if ( StringUtils.isEmpty(phone1)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入手机号码").show();
					return;
				}
				if (!CommonUtils.validatePhoneNumber(phone1)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入正确的手机号码").show();
					return;
				}
				if (!StringUtils.isEmpty(phone2)) {
					if (!phone2.equals(phone1)) {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "两次输入的手机号不正确").show();
						return;
					}
				}
				if (StringUtils.isEmpty(phone2)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入手机号码").show();
					return;
				}
				if (!CommonUtils.validatePhoneNumber(phone2)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入正确的手机号码").show();
					return;
				}
				if (!StringUtils.isEmpty(phone1)) {
					if (!phone1.equals(phone2)) {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "两次输入的手机号不正确").show();
						return;
					}
				}
				// Only emptiness is checked locally. Whether the voice code is correct is left to
				// the order request.
				yycode = et_validate_code_proxy.getText().toString();
				if (StringUtils.isEmpty(yycode)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入语音验证码").show();
					return;
				}
				String userId1 = ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo() + "";
				// ProductInfo is id, comma, quantity and a closing bar, e.g. "123," + 1 + "|"
				// gives "123,1|".
				p_ids_with_num = product_SysNo + p_num + "|";
				if (!StringUtils.isEmpty(userId1)) {
					// The phone sent is the confirm field's current text, which equals phone1 once
					// the checks above pass.
					dealOrder(p_ids_with_num, userId1,ev_confirm_phone_num.getText().toString(),et_validate_code_proxy.getText().toString());
				}

				break;
			}
		}

		/**
		 * 发送语音验证码
		 */
		private void dahanyycode(String userId) {
			Map<String, String> linkedHashMap = new HashMap<>();
			linkedHashMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
			linkedHashMap.put("CustomerSysNo", userId);
			linkedHashMap.put("sign", SingUtils.getSing(linkedHashMap, getApplicationContext()));

			GetRequest<String> request = OkGo.<String>get(UrlUtils.API_DAHANYYCODE).params(linkedHashMap);
			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					Log.e(TAG, "onCreate: 发送语音验证码" + response.body());
					NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
					if (apiBean.getResult().getCode() == 1001) {
						String content = apiBean.getContent();
						JSONObject object = JSONObject.parseObject(content);
						// ResultCode holds another JSON string. The countdown starts only when its
						// result field equals DH:0000. Any other value gives no toast and no
						// countdown.
						String resultCode = object.getString("ResultCode");
						
						if (!StringUtils.isEmpty(resultCode)) {
							JSONObject object2 = JSONObject.parseObject(resultCode);
							if (object2.getString("result").equals("DH:0000")) {
								Toasty.success(ProxyVirtualConfirmOrderActivity.this, "发送成功").show();
								startCountdown();
							}
						}

					} else {
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, apiBean.getResult().getMsg()).show();
					}
				}

				@Override
				public void onError(Response<String> response) {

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
		 * Base-class hooks with no behaviour on this screen.
		 */
		@Override
		public void rightMenu() {
		}

		@Override
		public void btnCancle() {
		}

		@Override
		public void btnSave() {
		}

	}
