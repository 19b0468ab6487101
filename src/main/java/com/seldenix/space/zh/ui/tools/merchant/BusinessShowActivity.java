/*
 * Shows a business-rules text chosen by the "UserType" intent extra under a merchant-coloured
 * title bar, and holds the payout-related request code around it. When the confirm prompt button
 * is clicked, it opens a password popup at the bottom of layoutContent, and that popup reports
 * back through inputFinish, which dismisses it and checks the member number held by the
 * application object. Both request helpers build the same kind of parameter map: common timestamp
 * parameters first, then their own fields, then a signature over the whole map. getStoreaccount
 * shows a wait dialog while it runs, reads result code 1001 and its nested Content JSON, and then
 * either prompts the user to bind an account or opens ChooseBindingWayActivity.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.merchant.ChooseBindingWayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing IOnPasswordInputFinish lets the PopEnterPassword created in confirm call back into
 * inputFinish on this activity.
 */
public class BusinessShowActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {
    @BindView(R.id.tv_show)
    TextView tvShow;

    String TAG = this.getClass().getName();
    String showText;
    /**
     * Defaults to 1, so a launch without the extra shows the merchant text; a value other than 1
     * or 2 leaves showText null.
     */
    int UserType = 1;
    /**
     * Stays null until confirm is clicked, and inputFinish dismisses whatever instance was last
     * created here.
     */
    PopEnterPassword popEnterPassword = null;
    /**
     * Each click builds a fresh popup and shows it bottom-centred with zero offsets, anchored to
     * the layoutContent view.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(BusinessShowActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    /**
     * Set in onCreate and read in inputFinish to get the logged-in member's info.
     */
    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate, so the value is already in
        // place when the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        app = (SwapSpaceApplication) getApplication();
        setContentView(R.layout.activity_merchant_business_show);
        // Binding must follow setContentView, because the generated binding looks up tv_show in
        // the decor view and throws if it is not found there.
        ButterKnife.bind(this);
        setIvLeftMenuIcon();
        setStateBarVisible();
        showIvMenu(true, false, "业务说明");
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // getExtras() is null when the activity is started without extras, hence the null check
        // before containsKey.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null && bundle1.containsKey("UserType")) {
            UserType = bundle1.getInt("UserType");
        }
        // The two texts share one structure and differ only in whether a merchant or a city-level
        // company is the subject.
        if (UserType == 1) {
            showText = "商户商品自整合的提款细则\n" +
                    "\t\t\t\t一、业务说明:\n" +
                    "\t\t\t\t商户自整合的商品上架至自有页面显示，商户自行按商超价以“豆”定价供顾客现场拎走后商户账户自动增加此商品对应的豆额，该形式所产生的豆额，可通过商户后台以三折申请提现，由转换商城收期5%的服务费。\n" +
                    "\t\t\t\t二、操作说明：\n" +
                    "\t\t\t\t在提交“提现申请”时，需要绑定收款账户的相关信息，收款信息目前可绑定支付宝、公司账户及借记卡。\n" +
                    "\t\t\t\t三、支付说明：\n" +
                    "\t\t\t\t在商户所提交成功后的三个工作日，支付至商户所绑定的账户，如有逾期或疑问可电话咨询财务工作人员：021-55500100\n" +
                    "\t\t\t";
        } else if (UserType == 2) {
            showText = "城市级公司商品自整合的提款细则\n" +
                    "\t\t\t\t一、业务说明:\n" +
                    "\t\t\t\t城市级公司自整合的商品上架至自有页面显示，城市级自行按商超价以“豆”定价供自拓展商户特账户自动增加此商品对应的豆额，该形式所产生的豆额，可通过机构后台以三折申请提现，由转换商城收期5%的服务费。\n" +
                    "\t\t\t\t二、操作说明：\n" +
                    "\t\t\t\t在提交“提现申请”时，需要绑定收款账户的相关信息，收款信息目前可绑定支付宝、公司账户及借记卡。\n" +
                    "\t\t\t\t三、支付说明：\n" +
                    "\t\t\t\t在城市级公司所提交成功后的三个工作日，支付至商户所绑定的账户，如有逾期或疑问可电话咨询财务工作人员：021-55500100\n" +
                    "\t\t\t";
        }
        // If UserType matched neither branch, showText is still null at this point and that null
        // is what gets passed to the view.
        tvShow.setText(showText);

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * btnCancle, btnSave, rightMenu and onClick are overridden with empty bodies, so those actions
     * do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void inputFinish(String password) {
        // The popup is dismissed before the check, so it closes whether or not the warning below
        // is shown.
        popEnterPassword.dismiss();
        // The member number is turned into text by appending an empty string, and the emptiness
        // test runs on that text; when the test passes, the method ends without further work.
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(BusinessShowActivity.this, "用户编号为空").show();
            return;
        }
    }

    /**
     * Every argument is sent unchanged as a string request parameter under the key of the same
     * name.
     */
    private void getMerchantPayInfo(String SysNo, String BeanCount, String BeanType, String Note, String TotalMoney) {

        Map<String, String> map = new HashMap<>();
        // Common parameters built from the current timestamp go in first, so the fields added
        // after them override any common key with the same name.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", SysNo);
        map.put("BeanCount", BeanCount);
        map.put("BeanType", BeanType);
        map.put("Note", Note);
        map.put("TotalMoney", TotalMoney);
        // The signature covers every entry already in the map, so a field added after this line
        // would be sent without being signed.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_STOREACCOUNT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.e(TAG, "onSuccess: 提现   " + json);

                        // The body is parsed a second time, into NetWorkApiBean, to reach the
                        // result code.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        netWorkApiBean.getResult().getCode();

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
     * Asks the server for the stored payout account of the current store number and decides from
     * the reply whether the user must bind one.
     */
    private void getStoreaccount() {

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", getStoreNumber());
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_STOREACCOUNT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that onStart opened.
                        WaitDialog.dismiss();
                        String json = response.body();
                        Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   " + json);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only code 1001 goes on; Content is itself a JSON string and is parsed a
                        // second time here.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonMerchant = JSONObject.parseObject(content);
                            if (jsonMerchant != null) {
                                String BankNo = jsonMerchant.getString("BankNo");
                                String BankOwnerName = jsonMerchant.getString("BankOwnerName");
                                String BankName = jsonMerchant.getString("BankName");
                                int BindType = jsonMerchant.getInteger("BindType");
                                // An empty BankNo with BindType 0 or 1 asks the user first, while
                                // a null or non-empty BankNo opens the binding screen directly;
                                // for example, BankNo "" with BindType 2 does nothing.
                                if (BankNo != null && BankNo.equals("")) {
                                    if (BindType == 0 || BindType == 1) {
                                        SelectDialog.show(BusinessShowActivity.this, "绑定提示", "请完善收款人账号信息。", "去绑定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                gotoActivity(BusinessShowActivity.this, ChooseBindingWayActivity.class, null);
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                    }
                                } else {
                                    gotoActivity(BusinessShowActivity.this, ChooseBindingWayActivity.class, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown after super.onStart, and onSuccess is the place that
                        // dismisses it.
                        WaitDialog.show(BusinessShowActivity.this, "加载中");
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }
}
