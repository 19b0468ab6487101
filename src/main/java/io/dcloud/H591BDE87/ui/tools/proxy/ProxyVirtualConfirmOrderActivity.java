/*
 * Shows a confirmation screen for one virtual product whose details arrive as intent extras,
 * collects a phone number twice plus a voice verification code, and places the order. onCreate
 * fills the views from the extras, then starts a chain of signed GET requests:
 * getProductNameAndPriceByIDS sets the unit in danwei and then calls getVirtualProductValue, which
 * writes value plus unit into the content label. The get-code button validates both phone fields
 * and calls dahanyycode. On success, that call starts a 60-second countdown driven by a static
 * Timer feeding the Handler. The confirm button validates the same fields plus the code and calls
 * dealOrder, which opens OrderSuccesActivity when the result contains "True".
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.order.OrderSuccesActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class ProxyVirtualConfirmOrderActivity extends NormalActivity  implements View.OnClickListener{
	String TAG =getClass().getName();

	@BindView(R.id.ev_confirm_phone_num)
	EditText ev_confirm_phone_num;
	@BindView(R.id.et_recharge_phone_num)
	EditText et_recharge_phone_num;
	@BindView(R.id.img_product_proxy)
	ImageView img_product_proxy;
	@BindView(R.id.tv_title_confirm_proxy)
	TextView tv_title_confirm_proxy;
	@BindView(R.id.tv_product_count_proxy)
	TextView tv_product_count_proxy;
	@BindView(R.id.tv_beans_confirm_proxy)
	TextView tv_beans_confirm_proxy;
	@BindView(R.id.tv_beans_bottom_proxy)
	TextView tv_beans_bottom_proxy;
	@BindView(R.id.tv_count_bottom_proxy)
	TextView tv_count_bottom_proxy;
	@BindView(R.id.btn_confirm_bottom_proxy)
	Button btn_confirm_bottom_proxy;
	@BindView(R.id.btn_get_code_proxy)
	Button btn_get_code_proxy;
	@BindView(R.id.et_validate_code_proxy)
	EditText et_validate_code_proxy;
	@BindView(R.id.tv_content_confirm_proxy)
	TextView  tv_content_confirm_proxy;

	private String productName="";
	private String availableQty="";
	private String comments="";
	private String priceCurrentPoint="";
	private String roductBigPictures="";
	private String  product_SysNo="";
	private String p_ids="";
	/**
	 * Order quantity; nothing in this class changes it, so every order string carries a count of
	 * 1.
	 */
	private int p_num=1;
	/**
	 * phone1 and phone2 mirror the two phone EditTexts through the TextWatchers set up in
	 * onCreate, so the confirm handler reads these fields rather than the views.
	 */
	private String phone1="";
	private String phone2="";
	private String yycode="";
	String currency="";
	String mobilePhone="";
	String p_ids_with_num="";
	String dealResualt="";
	String dealResualtJiequ="";
	String roductbigpicture="";
	/**
	 * Unit suffix chosen from the product's group name and appended to the virtual value in the
	 * content label; it stays empty until the product lookup succeeds.
	 */
	String danwei ="";
	String group_Name="";

	/**
	 * Static, so the count and timer are shared by every instance of this activity and outlive a
	 * single screen.
	 */
	static int CURR_COUNT = 60;
	static Timer countdownTimer;

	public void startCountdown() {
		// A second call while a countdown is running cancels the live Timer and starts a new one,
		// so only one task decrements the shared count.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownTimer = new Timer();
		CURR_COUNT = 60;
		countdownTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				Message msg = new Message();
				// Post-decrement sends the current count before lowering it, so the first message
				// carries 60 and the 61st, about 60 seconds later, carries 0.
				msg.what = CURR_COUNT--;
				handler.sendMessage(msg);
			}
		}, 0, 1000);
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
	 * thread, so the timer thread's messages are turned into button updates on the UI thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// A count of 0 ends the countdown: the timer is cancelled and nulled so startCountdown
			// can create a fresh one, and the button is re-enabled. Every other count shows "Ns"
			// and keeps the button disabled.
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
				btn_get_code_proxy.setTextColor(getResources().getColor(R.color.gray_light_d));
			}
			super.handleMessage(msg);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SkiActivity.setTitleLayoutType(2);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_virtual_confirm_order);
		ButterKnife.bind(this);
		showIvMenu(true, false, "确认订单");
		setIvLeftMenuIcon();
		setStateBarVisible();

		RequestOptions options = new RequestOptions()
				.priority(Priority.HIGH)
				.error(R.mipmap.default_icon_new_round);

		// Without extras, none of the product fields are read and p_ids stays empty, so getUser
		// further down sends an empty product id.
		if (this.getIntent().getExtras() != null) {
			productName = getIntent().getStringExtra("productName");
			availableQty = getIntent().getStringExtra("availableQty");
			comments = getIntent().getStringExtra("comments");
			priceCurrentPoint = getIntent().getStringExtra("priceCurrentPoint");
			// A comma is appended to the product id; for example "123" becomes "123,". That
			// suffixed form is what the name, price and value lookups and the order string use.
			product_SysNo = getIntent().getStringExtra("product_SysNo") + ",";
			roductbigpicture = getIntent().getStringExtra("roductbigpicture");
			// Runs asynchronously; the unit and content label are filled in later from its
			// callback chain, after the views below are set.
			getProductNameAndPriceByIDS(this.product_SysNo);
			if(!StringUtils.isEmpty(productName)){
				tv_title_confirm_proxy.setText(productName);
			}

			if(!StringUtils.isEmpty(priceCurrentPoint)){
				tv_beans_confirm_proxy.setText(priceCurrentPoint);
				tv_beans_bottom_proxy.setText("转换豆" + priceCurrentPoint + "粒");
			}
			if(!StringUtils.isEmpty(product_SysNo)){
				// Drops the trailing comma again for the plain id list, so "123," becomes "123"
				// for getUser.
				p_ids = product_SysNo.substring(0, this.product_SysNo.length() - 1);
			}

			if (!StringUtils.isEmpty(roductbigpicture)) {
				Glide.with(this).
						load(roductbigpicture).
						apply(options).
						into(img_product_proxy);
			}
		}



		btn_get_code_proxy.setOnClickListener(this);
		btn_confirm_bottom_proxy.setOnClickListener(this);
		et_recharge_phone_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				phone1 = editable.toString();
			}
		});
		ev_confirm_phone_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void afterTextChanged(Editable editable) {
				phone2 =editable.toString();
			}
		});
		// With no user data the method returns here, after the listeners are attached but before
		// the phone fields are prefilled and before getUser runs.
		UserMessAgeBean userMessAgeBean= ((SwapSpaceApplication)this.getApplicationContext()).imdata.getUserMessAgeBean();
		if(userMessAgeBean==null){
			Toasty.warning(this,"用户信息为空").show();
			return;
		}
		String cellphone = userMessAgeBean.getCellPhone();
		// setText fires the TextWatchers above, so phone1 and phone2 start out holding the
		// account's phone number without any typing.
		et_recharge_phone_num.setText(cellphone);
		ev_confirm_phone_num.setText(cellphone);
		getUser(p_ids);

	}

	@Override
	public void intoMain() {
		gotoActivity(this, MainActivity.class);
	}

	@Override
	public void rightMenu() {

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
	public void onClick(View v) {
		switch (v.getId()) {
			// Checks run in a fixed order and the first failure shows a warning and returns:
			// phone1 present and valid, phone2 matching it, phone2 present and valid, both equal,
			// then a non-empty voice code.
			case R.id.btn_confirm_bottom_proxy:
				if (StringUtils.isEmpty(phone1)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入手机号码").show();
					return;
				}
				if (!CommonUtils.validatePhoneNumber(phone1)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入正确的手机号码").show();
					return;
				}
				if (!StringUtils.isEmpty(phone2)) {
					if(!phone2.equals(phone1)){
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
					if(!phone1.equals(phone2)){
						Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "两次输入的手机号不正确").show();
						return;
					}
				}
				yycode = et_validate_code_proxy.getText().toString();
				if (StringUtils.isEmpty(yycode)) {
					Toasty.warning(ProxyVirtualConfirmOrderActivity.this, "请输入语音验证码").show();
					return;
				}
				// User data is read again at click time instead of being cached from onCreate.
				UserMessAgeBean userMessAgeBean= ((SwapSpaceApplication)this.getApplicationContext()).imdata.getUserMessAgeBean();
				if(userMessAgeBean==null){
					Toasty.warning(this,"用户信息为空").show();
					return;
				}
				String cellPhone = userMessAgeBean.getCellPhone();
				// Builds the id-and-quantity string from the comma-suffixed id; with "123," and
				// p_num 1 it becomes "123,1|".
				p_ids_with_num = product_SysNo+p_num + "|";
				// The order is sent only when the account has a phone number. Otherwise the click
				// ends with no request and no message. The account phone is passed as Phone and
				// the confirm field's text as d_UMobilePhone.
				if (!StringUtils.isEmpty(cellPhone)) {
					dealOrder(p_ids_with_num,cellPhone,ev_confirm_phone_num.getText().toString(),et_validate_code_proxy.getText().toString());
				}
				break;
			default:
				break;

			// This path validates the typed numbers with trimmed text, unlike the confirm path,
			// which uses the untrimmed watcher copies. The code itself is requested for the
			// account's phone number from user data.
			case  R.id.btn_get_code_proxy:
				UserMessAgeBean userMessAgeBean2= ((SwapSpaceApplication)this.getApplicationContext()).imdata.getUserMessAgeBean();
				if(userMessAgeBean2==null){
					Toasty.warning(this,"用户信息为空").show();
					return;
				}
				String cellPhones = userMessAgeBean2.getCellPhone();
				String phones1 = et_recharge_phone_num.getText().toString().trim();
				String phones2 = ev_confirm_phone_num.getText().toString().trim();
				if(StringUtils.isEmpty(phones1)){
					Toasty.warning(this,"请输入充值手机号码").show();
					return;
				}
				if(StringUtils.isEmpty(phones2)){
					Toasty.warning(this,"请确认手机号码").show();
					return;
				}

				if(!CommonUtils.validatePhoneNumber(phones1)){
					Toasty.warning(this,"请输入有效的手机号码").show();
					return;
				}
				if(!CommonUtils.validatePhoneNumber(phones2)){
					Toasty.warning(this,"请输入有效的手机号码").show();
					return;
				}
				if(!phones1.equals(phones2)){
					Toasty.warning(this,"两次输入的手机号码不一致！").show();
					return;
				}
				if (!StringUtils.isEmpty(cellPhones)) {
					dahanyycode(cellPhones);
				}

				break;
		}
	}

	/**
	 * 获取会员基本信息
	 */
	private void getCustomerInfoBySysNo(String customerSysNO){
		Map map=new HashMap();
		map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
		map.put("CustomerSysNo",customerSysNO);
		// The signature is computed after every other parameter is in the map and added last, so
		// it covers the timestamped common parameters and the member id but not itself.
		map.put("sign",SingUtils.getSing(map, getApplicationContext()));
		OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e(TAG, "onCreate: 查询会员基本信息"+response.body() );
						NetWorkApiBean netWorkApiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
						if(netWorkApiBean.getResult().getCode()==1001){
							JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
							currency =jsonObject.getString("ValidCurrencyScore");
							mobilePhone =jsonObject.getString("MobilePhone");
							et_recharge_phone_num.setText(mobilePhone);
							ev_confirm_phone_num.setText(mobilePhone);
						}else {
							Toasty.warning(ProxyVirtualConfirmOrderActivity.this,netWorkApiBean.getResult().getMsg()).show();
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
	 * 获取商品名称和价格 根据商品列表ID
	 * @param product_SysNO
	 */
	private void getProductNameAndPriceByIDS(String product_SysNO){
		Map map=new HashMap();
		map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
		map.put("product_SysNo",product_SysNO);
		// Same signing order as the other requests: common parameters built from the current
		// timestamp, the request fields, then the sign computed over all of them.
		map.put("sign",SingUtils.getSing(map, getApplicationContext()));
		OkGo.<String>get(UrlUtils.API_GET_PRODUCT_NAME_AND_PRICE_BY_IDS)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e(TAG, "onCreate: 获取商品单位"+response.body() );
						NetWorkApiBean netWorkApiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
						// Only result code 1001 takes the success branch. Any other code shows the
						// server's message as a warning, and onError ignores transport failures
						// here.
						if(netWorkApiBean.getResult().getCode()==1001){
							JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
							JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("ProductOtherInfo"));
							// Only the first element of ProductOtherInfo is used to decide the
							// group name and therefore the unit.
							JSONObject json = (JSONObject) jsonArray.get(0);
							group_Name = json.getString("Group_Name");

							//话费：单位是“元”
							//流量：单位固定是“MB”
							//其它：单位取分组名称
							if(!StringUtils.isEmpty(group_Name)){
								if(group_Name.equals("话费")){
									danwei="元";
								}else if(group_Name.contains("流量")){
									danwei="MB";
								}else{
									danwei =group_Name;
								}
							}


							if(!StringUtils.isEmpty(group_Name)){
								if(group_Name.equals("话费")){
									danwei="元";
								}else if(group_Name.contains("流量")){
									danwei="MB";
								}else{
									danwei =group_Name;
								}
								// The value lookup is chained here, after danwei is assigned, so
								// the label joins value and unit. With an empty group name the
								// value is never requested and the content label stays unset. The
								// comma-suffixed product_SysNo field is passed, not this method's
								// argument.
								getVirtualProductValue(product_SysNo);
							}

						}else {
							Toasty.warning(ProxyVirtualConfirmOrderActivity.this,netWorkApiBean.getResult().getMsg()).show();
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
	 * 获取虚拟商品的Value
	 * @param product_SysNO
	 */
	private void getVirtualProductValue(String product_SysNO){
		Map map=new HashMap();
		map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
		map.put("product_SysNo",product_SysNO);
		map.put("sign",SingUtils.getSing(map, getApplicationContext()));
		OkGo.<String>get(UrlUtils.API_GET_VIRTUAL_PRODUCT_VALUE)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e(TAG, "onCreate: 获取虚拟商品的Value"+response.body() );
						NetWorkApiBean netWorkApiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
						if(netWorkApiBean.getResult().getCode()==1001){
							JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
							JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("Virtual_Value"));
							// As with the group name, only the first Virtual_Value entry is shown;
							// the label reads value followed by unit, for example "50" plus "元".
							JSONObject json = (JSONObject) jsonArray.get(0);
							String value = json.getString("Value");
							Log.e(TAG, "onCreate: group_Name----------danwei------------------"  + group_Name+danwei);
							tv_content_confirm_proxy.setText(value+danwei);
						}else {
							Toasty.warning(ProxyVirtualConfirmOrderActivity.this,netWorkApiBean.getResult().getMsg()).show();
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
	 * 是否参与特殊活动
	 * @param product_SysNO
	 */
	private void getUser(String product_SysNO){
		Map map=new HashMap();
		map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
		map.put("product_SysNo",product_SysNO);
		map.put("sign",SingUtils.getSing(map, getApplicationContext()));
		// Run once from onCreate with the comma-free id list. A success response is parsed but
		// nothing from it is stored or shown; only a non-1001 code has a visible effect, a warning
		// toast.
		OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						NetWorkApiBean netWorkApiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
						if(netWorkApiBean.getResult().getCode()==1001){
							JSONObject.parseObject(netWorkApiBean.getContent());

						}else {
							Toasty.warning(ProxyVirtualConfirmOrderActivity.this,netWorkApiBean.getResult().getMsg()).show();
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
	 * 虚拟商品创建订单api
	 */
	private void dealOrder(String p_ids_with_num,String phone1,String phone2,String yycode){
		Map map=new HashMap();
		map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
		// Instruction and the address id are sent as empty strings on this order path.
		map.put("Instruction","");
		map.put("b_AddressSysNo","");
		map.put("ProductInfo",p_ids_with_num);//产品id和数量
		map.put("d_UMobilePhone",phone2);//确认手机
		map.put("Phone",phone1);//手机号
		// The voice code is read from the field at send time rather than taken from the yycode
		// parameter.
		map.put("e_yycode",et_validate_code_proxy.getText().toString());
		// Signed last, after all order fields, matching the other requests.
		map.put("sign",SingUtils.getSing(map, getApplicationContext()));

		OkGo.<String>get(UrlUtils.API_DEALORDER_VIRTUAL)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e(TAG, "onCreate: 创建虚拟订单"+response.body() );
						NetWorkApiBean netWorkApiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
						if(netWorkApiBean.getResult().getCode()==1001){
							JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
							dealResualt =jsonObject.getString("DealResualt");
							// "False" is tested before "True", so a result containing both is
							// handled as a failure.
							if(dealResualt.contains("False")){
								// The error text starts at the first pipe, pipe included;
								// "False|msg" shows "|msg". A result with no pipe makes indexOf
								// return -1 and substring throws.
								dealResualtJiequ =dealResualt.substring(dealResualt.indexOf("|"));
								Toasty.error(ProxyVirtualConfirmOrderActivity.this,dealResualtJiequ).show();
							}else if(dealResualt.contains("True")){
								Bundle bundle = new Bundle();
								// The pipe is escaped because split takes a regex; "True|A1"
								// splits into "True" and "A1", and the second part becomes the
								// order id passed on.
								String[] s = dealResualt.split("\\|");
								dealResualtJiequ =s[1];
								bundle.putString("orderId", "" + dealResualtJiequ);
								bundle.putString("product_SysNo", "" + p_ids_with_num);
								bundle.putString("totalPellet", "" + "0");
								// The bean price arrives as a string and is parsed as a double,
								// then truncated toward zero, so "12.9" is passed as 12. A null or
								// non-numeric price throws here.
								bundle.putInt("totoaCurrentPoint", (int) Double.parseDouble(priceCurrentPoint));
								bundle.putInt("totoaCurrentgoldenPoint", 0);
								bundle.putInt("totoaCurrentGoldenPlusPoint", 0);
								bundle.putInt("isMerchanmis", 2);
								gotoActivity(ProxyVirtualConfirmOrderActivity.this, OrderSuccesActivity.class, bundle);
							}
						}else {
							Toasty.warning(ProxyVirtualConfirmOrderActivity.this,netWorkApiBean.getResult().getMsg()).show();
						}
					}

					@Override
					public void onError(Response<String> response) {
						// Unlike the other requests in this class, a failed order request reports
						// a network error to the user.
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


	/**
	 * 大汉语音验证码
	 */
	private void dahanyycode(String phone1){
		Map map=new HashMap();
		map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
		map.put("Phone",phone1);
		map.put("sign",SingUtils.getSing(map, getApplicationContext()));
		Log.e(TAG, "onCreate: 发送语音验证码map==========="+map);

		OkGo.<String>get(UrlUtils.API_DAHANYYCODE)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e(TAG, "onCreate: 发送语音验证码"+response.body() );
						NetWorkApiBean netWorkApiBean= JSON.parseObject(response.body(),NetWorkApiBean.class);
						if(netWorkApiBean.getResult().getCode()==1001){
							// ResultCode holds a JSON document as a string, so it is parsed a
							// second time to reach its result field.
							JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
							String ResultCode = jsonObject.getString("ResultCode");
							if(!StringUtils.isEmpty(ResultCode)){
								JSONObject jsonObjectJie = JSONObject.parseObject(ResultCode);
								String result = jsonObjectJie.getString("result");
								// Only a result exactly equal to this string shows success and
								// starts the countdown. Any other result leaves the button enabled
								// with no message.
								if(result.equals("DH:0000")){
										Toasty.success(ProxyVirtualConfirmOrderActivity.this,"发送成功").show();
										startCountdown();
								}
							}
						}else {
							Toasty.warning(ProxyVirtualConfirmOrderActivity.this,netWorkApiBean.getResult().getMsg()).show();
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
}
