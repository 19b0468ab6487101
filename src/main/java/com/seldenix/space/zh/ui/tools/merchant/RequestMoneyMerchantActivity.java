/*
 * Lets a merchant turn an entered bean amount into a cash withdrawal. On creation it fetches the
 * store's own cash rate and, only after that succeeds, the platform withdrawal rates. Both land in
 * fields that caculateCashWithBean reads each time the bean field changes, and its result fills
 * the money field. The confirm button checks the amount and asks the server whether a payee bank
 * account is bound. It then either offers a binding screen or opens the payment-info screen with
 * the bank details, bean count and computed money, while a toggled popup from the toolbar's right
 * button links to three related screens.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.merchant.ChooseBindingWayActivity;
import com.seldenix.space.zh.ui.merchant.MerchantMoneyRecordActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商家申请提现
 */
public class RequestMoneyMerchantActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {

	@BindView(R.id.et_give_bean_number)
	TEditText etGiveBeanNumber;

	@BindView(R.id.et_give_bean_money)
	TEditText etGiveBeanMoney;

	@BindView(R.id.btn_give_bean_confirm)
	Button btnGiveBeanConfirm;
    
   @BindView(R.id.layoutContent)
   LinearLayout layoutContent;


	TextView tvGiveBeanShowTurnType;
	
	String TAG = getClass().getName();

	/**
	 * 提现费率
	 */
	double organWithdrawRMBRate = 3;
	/**
	 * Together with organWithdrawRMBRate, holds the defaults (3 and 0.05) that stay in effect
	 * until getService2Data overwrites both from the server.
	 */
	double organWithdrawChargeRate = 0.05;
	/**
	 * Store-specific rate from getStoreCashMoneyRate; it is 0 until that response arrives, and the
	 * value -1 makes caculateCashWithBean use organWithdrawChargeRate instead.
	 */
	double cashMoneyRate;

	PopEnterPassword popEnterPassword = null;
	SwapSpaceApplication app = null;
    
    /**
     * Set when the toolbar menu is created and nulled by the toggle and by closePopMenu, so its
     * nullness decides whether the next tap opens or closes the menu.
     */
    private PopupWindow mPopupWindowMemu;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		SkiActivity.setTitleLayoutType(2);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tools_merchant_request_money_merchant);
		ButterKnife.bind(this);
		
	    showIvMenu(true, true, "申请提现");
		setIvLeftMenuIcon();
		setStateBarVisible();
		getibRight().setImageResource(R.mipmap.more_whilte);
		
		setStatusBarColor(this, R.color.merchant_main_title);
		setToolbarColor(R.color.merchant_main_title);
		
		// Starts the rate chain: the store rate request, whose success triggers getService2Data,
		// with one wait dialog spanning both requests.
		getStoreCashMoneyRate();

		etGiveBeanNumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Reads the field itself, trimmed, rather than s; an empty field clears the money
				// field and skips conversion.
				String num = etGiveBeanNumber.getText().toString().trim();

				if (num.length() <= 0) {
					etGiveBeanMoney.setText("");
					return;
				}

				// 只允许整数，去掉小数点及其后的内容
				if(s.toString().contains(".")) {
					// Any decimal point truncates the text at the dot, e.g. "12.5" becomes "12";
					// setText fires this watcher again and that second pass computes the money, so
					// this pass returns.
					if (s.length() - 1 - s.toString().indexOf(".") >= 0) {
						etGiveBeanNumber.setText(s.toString().subSequence(0, s.toString().indexOf(".")));
						etGiveBeanNumber.setSelection(s.toString().subSequence(0, s.toString().indexOf(".")).length());
						return;
					}
				}
				if(s.toString().trim().substring(0).equals(".")) {
					etGiveBeanNumber.setText("0");
					etGiveBeanNumber.setSelection(1);
				}
				// A leading zero followed by more digits collapses to "0", e.g. "05" becomes "0",
				// which converts to 0 on the re-entered pass.
				if(s.toString().startsWith("0") && s.toString().trim().length()>1 && !s.toString().substring(1, 2).equals(".")){
						etGiveBeanNumber.setText(s.subSequence(0, 1));
						etGiveBeanNumber.setSelection(1);
						return;
					}

				// Reached only for a non-empty, dot-free value without a leading zero (or "0"
				// itself); the converted amount is already truncated to an int.
				if (!StringUtils.isEmpty(num)) {
					int money = caculateCashWithBean(num);
					etGiveBeanMoney.setText(money + "");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		btnGiveBeanConfirm.setOnClickListener(this);
		
		getibRight().setOnClickListener(new View.OnClickListener() {
	           
	           @Override
	           public void onClick(View v) {
	               initmPopupWindowView();
	           }
	       });
	}

	@Override
	public void btnSave() {
	
	}

	@Override
	public void backFinish() {
		this.finish();
	}

	@Override
	public void rightMenu() {
	
	}

	@Override
	public void btnCancle() {
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_give_bean_confirm:
			// Rejects an empty or zero amount before any network call; parseInt relies on the
			// watcher having stripped decimals.
			String num = etGiveBeanNumber.getText().toString().trim();
			if (StringUtils.isEmpty(num)) {
				Toasty.warning(this, "请输入转换豆额").show();
				return;
			}
			if (Integer.parseInt(num) == 0) {
				Toasty.warning(this, "转换豆额不能为0").show();
				return;
			}
			// Conversion is not repeated here; the money already shown in etGiveBeanMoney is what
			// gets forwarded.
			getStoreaccount();
			break;

		default:
			break;
		}
		
	}

	/**
	 * 回调密码
	 */
	@Override
	public void inputFinish(String password) {
		popEnterPassword.dismiss();

		if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
			Toasty.warning(this, "用户编号为空").show();
			return;
		}
	
	}
	/**
	 * 获取商家的银行信息
	 */
	private void getStoreaccount() {
		String storeSysno = getStoreNumber();
		Map<String, String> map = new HashMap<>();
		map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
		map.put("SysNo", storeSysno);
		// The sign is computed over the common timestamped parameters plus SysNo before the sign
		// key is added, so it does not cover itself.
		String sign = SingUtils.getSing(map, getApplicationContext());
		map.put("sign", sign);

		OkGo.<String> get(UrlUtils.API_GET_STOREACCOUNT).params(map).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// Dismisses the dialog shown in onStart before parsing, whatever the result code.
				WaitDialog.dismiss();
				String body = response.body();
				Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   " + body);
				NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
				
				NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
				String msg = result.getMsg();
				int code = result.getCode();
				// 1001 is the only code treated as success; any other code shows the server
				// message in a dialog.
				if (code == 1001) {
					String content = netWorkApiBean.getContent();
					JSONObject jsonObject = JSONObject.parseObject(content);
					if (jsonObject != null) {
						String bankNo = jsonObject.getString("BankNo"); //银行卡号，是否绑定关键字段
						String bankOwnerName = jsonObject.getString("BankOwnerName");
						String bankName = jsonObject.getString("BankName");
						int bindType = jsonObject.getInteger("BindType"); //绑定方式
						// An empty or missing BankNo means no payee account is bound.
						if (bankNo == null || bankNo.equals("")) {
							//判断是绑定哪方式，弹出窗跳转绑定页面吧
							if (bindType == 0 || bindType == 1) {
								// Only BindType 0 or 1 offers the binding screen; any other value
								// with no BankNo leaves the screen unchanged and shows nothing.
								SelectDialog.show(RequestMoneyMerchantActivity.this, "绑定提示", "请完善收款人账号信息。", "去绑定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										gotoActivity(RequestMoneyMerchantActivity.this, ChooseBindingWayActivity.class, null);
									}
								}, "取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {}
								});
							}
						} else {
							// Bank details plus the bean count and the money computed by the
							// watcher are passed as text to the payment-info screen.
							Bundle bundle = new Bundle();
							bundle.putString("bankNo", bankNo);
							bundle.putString("bankOwnerName", bankOwnerName);
							bundle.putString("bankName", bankName);
							bundle.putString("cashBeans", etGiveBeanNumber.getText().toString().trim());
							bundle.putString("cashMoney", etGiveBeanMoney.getText().toString().trim());
							// industry_code 3 marks this withdrawal path; the menu's receive-info
							// entry opens the same screen with -1.
							bundle.putInt("industry_code", 3);
							gotoActivity(RequestMoneyMerchantActivity.this, ShowPayInfoMerchantActivity.class, bundle);
						}
					}
				} else {
					MessageDialog.show(RequestMoneyMerchantActivity.this, "温馨提示", msg);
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
				WaitDialog.show(RequestMoneyMerchantActivity.this, "加载中");
			}
		});
	}

	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	private void getStoreCashMoneyRate() {
		// Local variable hides the app field; the store number comes from the logged-in merchant
		// bean, concatenated to a string.
		SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
		String sysNo = app.getLoginReturnMerchantBean().getStoreSysno() + "";
	
		Map<String, String> map = new HashMap<>();
		map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
		map.put("SysNo", sysNo);
		String sign = SingUtils.getSing(map, getApplicationContext());
		map.put("sign", sign);

		OkGo.<String> get(UrlUtils.API_GET_STORE_CASH_RATE).params(map).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				Log.e(TAG, "onSuccess: 商户充值   " + body);
				NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
				NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
				int code = result.getCode();
				if (code == 1001) {
					String content = netWorkApiBean.getContent();
					JSONObject jsonObject = JSONObject.parseObject(content);
					// The rate is read as a double, and a missing field yields 0.
					cashMoneyRate = jsonObject.getDoubleValue("CashMoneyRate");
					// The platform rates are fetched only after the store rate is stored, leaving
					// the wait dialog open for that second request.
					getService2Data();
				} else {
					// A non-1001 code ends the chain here, so the default rates and a
					// cashMoneyRate of 0 stay in use.
					WaitDialog.dismiss();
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
				WaitDialog.show(RequestMoneyMerchantActivity.this, "加载中");
			}
		});
	}

	/**
	 * 获取提现费率
	 */
	public void getService2Data() {
		// Runs only as the second step of getStoreCashMoneyRate; its callbacks close the wait
		// dialog that request opened, and its onStart shows none.
		Map<String, String> map = new HashMap<String, String>();
		map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
		String sign = SingUtils.getSing(map, getApplicationContext());
		map.put("sign", sign);

		OkGo.<String> get(UrlUtils.URL_SERVICE2)
				.execute(new StringCallback() {

					@Override
					public void onSuccess(Response<String> response) {
						String responseResult = response.body();
						WaitDialog.dismiss();
						if (!StringUtils.isEmpty(responseResult)) {
							JsonBean returnJson = JSONObject.parseObject(responseResult, new TypeReference<JsonBean>() {});
							String organWithdrawRMBRate;
							String organWithdrawChargeRate;
							if (returnJson != null) {
								organWithdrawRMBRate = returnJson.getCommon().getOrganWithdrawRMBRate();
								// OrganWithdrawRMBRate must be an integer string for parseInt,
								// while the charge rate may be fractional; money already shown is
								// not recalculated until the bean field is edited again.
								RequestMoneyMerchantActivity.this.organWithdrawRMBRate = Integer.parseInt(organWithdrawRMBRate);
								organWithdrawChargeRate = returnJson.getCommon().getOrganWithdrawChargeRate();
								RequestMoneyMerchantActivity.this.organWithdrawChargeRate = Double.parseDouble(organWithdrawChargeRate);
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
					}
				});
	}
	
	 /**
	  * Toggles the toolbar menu: a tap while a menu exists dismisses it, otherwise the menu view
	  * is inflated, its three entries wired and the popup shown.
	  */
	 public void initmPopupWindowView() {
       // 菜单已显示时再次点击则关闭
       if(mPopupWindowMemu != null) {
       	
       	mPopupWindowMemu.dismiss();
       	mPopupWindowMemu = null;
       	
       } else {
       	View customView = getLayoutInflater().inflate(R.layout.popview_item_menu_request_money, null, false);

           TextView tvInfo = (TextView) customView.findViewById(R.id.tv_info);
           TextView tvReceiveInfo = (TextView) customView.findViewById(R.id.tv_receive_info);
           TextView tvReceivingRecord = (TextView) customView.findViewById(R.id.tv_receving_record);
           
           // 创建PopupWindow实例，宽高自适应内容
           mPopupWindowMemu = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
           
           // Not focusable but outside-touchable with a background drawable, so touches elsewhere
           // reach the window and can close the popup.
           mPopupWindowMemu.setFocusable(false);
           mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
           mPopupWindowMemu.setOutsideTouchable(true);
          
           tvInfo.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // 打开新窗口，查看详情
            	   
            	   closePopMenu();
            	   
            	   Intent intent = new Intent(RequestMoneyMerchantActivity.this, BusinessShowActivity.class);
                   startActivity(intent);
               }
           });
           
           tvReceiveInfo.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
            	   // Each entry closes the menu before navigating, so mPopupWindowMemu is null
            	   // when the user returns.
            	   closePopMenu();
                   // 查看收款信息
            	   Bundle bundle = new Bundle();
           		   // -1 differs from the 3 sent on withdrawal, and no bean, money or bank extras
           		   // are included.
           		   bundle.putInt("industry_code", -1); 
           		   gotoActivity(RequestMoneyMerchantActivity.this, ShowPayInfoMerchantActivity.class, bundle);
               }
           });
           
           tvReceivingRecord.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
            	   closePopMenu();
            	   // 收款记录
            	   Intent intent = new Intent(RequestMoneyMerchantActivity.this, MerchantMoneyRecordActivity.class);
                   startActivity(intent);
               }
           });

           show(getToolbar());
       }
   }
	 
	 /**
		 * 关闭右上角菜单弹框
		 */
		private void closePopMenu() {
			// Does nothing when no menu exists; nulling the field lets the next toolbar tap build
			// a fresh menu.
			if (mPopupWindowMemu != null) {
				mPopupWindowMemu.dismiss();
				mPopupWindowMemu = null;
			}
		}
		
		
		public void show(View v){
		        // Below API 24 the popup drops down under the anchor; from 24 on it is placed at
		        // the window's top-right, offset down by the anchor's height plus the status bar
		        // height so it sits just under the toolbar.
		        if (Build.VERSION.SDK_INT < 24) {
		            mPopupWindowMemu.showAsDropDown(v, 0, 0);
		        } else {
		            mPopupWindowMemu.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 0, v.getHeight() + getStatusBarHeight());
		        }
		 }

	 
	 
	 
	 /**
		 * B币兑换金
		 */
		public int caculateCashWithBean(String bean) {
			// The int cast truncates toward zero, so fractional cash is dropped.
			int cashMoney;
			if (cashMoneyRate == -1) { //是-1时使用提现手续费率计算，否则使用商家提现费率
				 // Example with the defaults: "100" gives 100 × 3 × 0.1 × 0.95 ≈ 28.5, truncated
				 // to 28.
				 cashMoney = (int) (Double.parseDouble(bean) * organWithdrawRMBRate * 0.1 * (1 - organWithdrawChargeRate));
			} else {
				// Same scale, since dividing by 10 equals multiplying by 0.1, but the store rate
				// is deducted: with rate 3 and cashMoneyRate 0.05, "100" gives 28, and with 0 (not
				// yet fetched or missing) it gives 30.
				cashMoney = (int) (Double.parseDouble(bean) * organWithdrawRMBRate / 10d * (1 - cashMoneyRate ));
			}
			return cashMoney;
		}
}
