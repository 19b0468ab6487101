/*
 * Shows a merchant's or organization's bound payout account and handles a withdrawal confirmation;
 * the mode comes from the "industry_code" extra. onCreate stores that mode in showType and turns
 * the table fields into read-only displays as needed. Modes -1 and 3 fill the fields from extras,
 * and mode -1 or an "isRefreshPayInfo" flag loads the store account through showMerchantPayInfo.
 * In mode 3, getStoreConvertCurrency saves the settleable amount in convertCurrency, and onClick
 * checks it against the requested cashBeans before getPayInfo submits the withdrawal and opens
 * ShowPaySuccessActivity. Each request merges common parameters from CommanParameter, adds its own
 * fields and a "sign" entry from SingUtils, and sends a GET whose onStart shows the wait dialog.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.merchant.ChooseBindingWayActivity;
import com.seldenix.space.zh.ui.merchant.OrgChooseBindingWayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for the confirm button and as the IOnPasswordInputFinish callback for
 * the PopEnterPassword that the confirm prompt button opens.
 */
public class ShowPayInfoMerchantActivity extends NormalActivity
        implements View.OnClickListener,IOnPasswordInputFinish{
    /**
     * Holds the runtime class name and is used as the tag for every response-body log line below.
     */
    String TAG=this.getClass().getName();

    @BindView(R.id.et_merchant_name)
    TEditText etMerchantName;
    @BindView(R.id.et_merchant_number)
    TEditText etMerchantNumber;
    @BindView(R.id.et_merchant_opening_bank)
    TEditText etMerchantOpeningBank;
    @BindView(R.id.tr_merchant_opening_bank)
    TableRow trMerchantOpeningBank;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.tl_show_info)
    TableLayout tlShowInfo;
    @BindView(R.id.tv_show_name2)
    TextView tvShowName2;
    /**
     * Stays -1 when the "industry_code" extra is absent, which selects the bound-account view;
     * onCreate handles 1, 2 and 3, while 4 only matters in onClick.
     */
    int showType=-1;
    /**
     * Set only in mode 3 from the extras, then passed to getPayInfo and forwarded to the success
     * screen together with mcashMoney.
     */
    private String mcashBeans;
    private String mcashMoney;
    /**
     * Starts at 0, so until getStoreConvertCurrency succeeds any positive request fails the
     * balance check in onClick; for example, cashBeans "50" against 0 shows the
     * insufficient-balance warning.
     */
    Integer convertCurrency = 0;

    /**
     * Taken from the "isRefreshPayInfo" extra in onCreate and onNewIntent; when true, the bound
     * account is reloaded from the server.
     */
    boolean isRefreshPayInfo=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set as a static value before super.onCreate runs, so it is already in place when the
        // base activity initialises.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pay_info);
        // Fills the @BindView fields through ShowPayInfoMerchantActivity_ViewBinding, so it must
        // come after setContentView, when the views exist.
        ButterKnife.bind(this);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null&&bundle.containsKey("industry_code")){
            showType=bundle.getInt("industry_code",0);
        }
        btnSendBeanConfirm.setOnClickListener(this);
        // Disabling focus and input makes the three TEditText fields act as labels; the extras
        // give an immediate display that showMerchantPayInfo later overwrites with server data.
        if (showType==-1){//绑定
            tlShowInfo.setVisibility(View.VISIBLE);
            showIvMenu(true,false,"绑定信息详情");
            btnSendBeanConfirm.setText("更改绑定");
            String bankNo = bundle.getString("bankNo");//银行卡-帐号
            String bankOwnerName = bundle.getString("bankOwnerName");
            String bankName = bundle.getString("bankName");//开户行
            //显示模板
            etMerchantName.setText(bankOwnerName);//持卡人
            etMerchantNumber.setText(bankNo);  //卡号
            etMerchantOpeningBank.setText(bankName); //所属银行


            trMerchantOpeningBank.setVisibility(View.VISIBLE);
            etMerchantName.setFocusable(false);
            etMerchantNumber.setFocusable(false);
            etMerchantOpeningBank.setFocusable(false);
            etMerchantName.setEnabled(false);
            etMerchantNumber.setEnabled(false);
            etMerchantOpeningBank.setEnabled(false);
            showMerchantPayInfo();//请求网络显示支付信息
        }else if (showType==1){//绑定支付宝 进入显示页面
            showIvMenu(true,false,"支付宝信息");
            trMerchantOpeningBank.setVisibility(View.GONE);
            btnSendBeanConfirm.setText("更改绑定");
            etMerchantName.setFocusable(false);
            etMerchantNumber.setFocusable(false);
            etMerchantOpeningBank.setFocusable(false);
            etMerchantName.setEnabled(false);
            etMerchantNumber.setEnabled(false);
            etMerchantOpeningBank.setEnabled(false);
            tlShowInfo.setVisibility(View.VISIBLE);
        }else if (showType==2){//绑定银行卡 进入显示页面
            showIvMenu(true,false,"银行卡信息");
            trMerchantOpeningBank.setVisibility(View.VISIBLE);
            btnSendBeanConfirm.setText("更改绑定");
            tlShowInfo.setVisibility(View.VISIBLE);
        }else if (showType==3){//微乡里提现确认：下一个页面是提现成功
            tlShowInfo.setVisibility(View.VISIBLE);
            showIvMenu(true,false,"提现确认");
            trMerchantOpeningBank.setVisibility(View.VISIBLE);
            btnSendBeanConfirm.setText("确认提现");
            String bankNo = bundle.getString("bankNo");//银行卡-帐号
            String bankOwnerName = bundle.getString("bankOwnerName");
            String bankName = bundle.getString("bankName");//开户行

            mcashBeans = bundle.getString("cashBeans");
            mcashMoney = bundle.getString("cashMoney");

            //显示模板
            if (!StringUtils.isEmpty(bankName)){
                trMerchantOpeningBank.setVisibility(View.GONE);
            }
            etMerchantOpeningBank.setText(bankName); //所属银行
            etMerchantName.setText(bankOwnerName);//持卡人
            etMerchantNumber.setText(bankNo);  //卡号
            etMerchantName.setFocusable(false);
            etMerchantNumber.setFocusable(false);
            etMerchantOpeningBank.setFocusable(false);
            etMerchantName.setEnabled(false);
            etMerchantNumber.setEnabled(false);
            etMerchantOpeningBank.setEnabled(false);
            //获取当前可结算的数字资产
            getStoreConvertCurrency();
        }

        // This check runs for every mode, so in mode -1 a true flag sends a second
        // showMerchantPayInfo request after the one above.
        if (bundle!=null&&bundle.containsKey("isRefreshPayInfo")){
            isRefreshPayInfo=bundle.getBoolean("isRefreshPayInfo");
            if (isRefreshPayInfo){
                showMerchantPayInfo();//请求网络显示支付信息
            }
        }
        setIvLeftMenuIcon();
        setStateBarVisible();
        //设置返回菜单的样式
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
    }

    @Override
    public void backFinish() {
        finish();
    }


    /**
     * Handles only the refresh flag from the new intent; showType, the mode and the withdrawal
     * amounts stay as onCreate set them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle=intent.getExtras();
        if (bundle!=null&&bundle.containsKey("isRefreshPayInfo")){
            isRefreshPayInfo=bundle.getBoolean("isRefreshPayInfo");
            if (isRefreshPayInfo){
                showMerchantPayInfo();//请求网络显示支付信息
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Modes 1 and 2 take no action on the button; mode 4 checks the organization binding, -1
        // opens ChooseBindingWayActivity, and 3 checks the balance and then submits.
        if (view.getId() == R.id.btn_send_bean_confirm) {
            if (showType==4){//大商户
                getStoreaccount();

            }else if (showType==-1){
                gotoActivity(this, ChooseBindingWayActivity.class);
            }else if (showType==3){
                //当前可结算的数字资产和提现的申请数字资产 --CashBeans  ConvertCurrency
                if (convertCurrency < Integer.parseInt(mcashBeans)){
                    Toasty.warning(this, "提现申请失败，余额不足！").show();
                } else {
                    getPayInfo(mcashBeans,mcashMoney);
                }
            }
        }
    }

    @Override
    public void inputFinish(String trade_PWD) {
        // Closes the popup that the confirm button created, then checks the member number from the
        // application's member info.
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo()+"")){
            Toasty.warning(this,"用户编号为空").show();
            return;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Created anew on each confirm click and anchored at the bottom centre of layoutContent, so
     * inputFinish dismisses the most recent popup.
     */
    PopEnterPassword popEnterPassword=null;
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton btn) {//点击支付
            popEnterPassword = new PopEnterPassword(ShowPayInfoMerchantActivity.this,"", "");
            popEnterPassword.showAtLocation((View) ShowPayInfoMerchantActivity.this.findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app=null;

    /**
     * Requests the store account for getStoreNumber() and rewrites the labels and fields according
     * to the returned BindType.
     */
    private void showMerchantPayInfo(){
        Map<String, String> map_req_merchat_type = new HashMap<>();
        // The common parameters and SysNo must be in the map before SingUtils runs, and "sign"
        // goes in last, so the signature covers every other parameter.
        map_req_merchat_type.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map_req_merchat_type.put("SysNo", getStoreNumber());
        String sing = SingUtils.getSing(map_req_merchat_type, getApplicationContext());
        map_req_merchat_type.put("sign", sing);
        //取消加载框
        WaitDialog.dismiss();
        OkGo.<String>get(UrlUtils.API_GetStoreAccount).params(map_req_merchat_type).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess:  获取商户绑定===========  "+body );
                //取消加载框
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // 1001 is the success code; any other code shows a load-failure toast, and the
                // fields are left as they were.
                if (netWorkApiBean.getResult().getCode()==1001){
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    // When the content is empty and parses to null, nothing on screen changes.
                    if (jsonObject!=null){
                        String bankNo = jsonObject.getString("BankNo");//银行卡-帐号

                        String bankOwnerName = jsonObject.getString("BankOwnerName");
                        String bankName = jsonObject.getString("BankName");//开户行
                        int bindType = jsonObject.getInteger("BindType");//绑定类型0:银行卡绑定 1:支付宝绑定

                        // BindType 0 shows cardholder and card-number labels with the opening-bank
                        // row visible; 1 puts the returned bank name in the first label and hides
                        // that row; other values change nothing.
                        if (bindType==0){//银行卡 绑定 设置图标
                            tvShowName.setText("持卡人：");
                            //显示模板
                            etMerchantOpeningBank.setText(bankName); //所属银行
                            etMerchantNumber.setText(bankNo);  //卡号
                            tvShowName2.setText("卡号：");
                            trMerchantOpeningBank.setVisibility(View.VISIBLE);
                            etMerchantName.setText(bankOwnerName);//持卡人

                        }else if (bindType==1){//支付宝 显示 设置图标

                            tvShowName.setText(bankName);
                            tvShowName2.setText("账号：");
                            //显示模板
                            etMerchantName.setText(bankOwnerName);//持卡人
                            etMerchantNumber.setText(bankNo);  //卡号
                            trMerchantOpeningBank.setVisibility(View.GONE);
                        }


                    }

                }else {
                    Toasty.warning(ShowPayInfoMerchantActivity.this,"信息加载失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(ShowPayInfoMerchantActivity.this, "信息加载提示", "信息加载失败，是否重试？", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showMerchantPayInfo();//请求网络显示支付信息
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShowPayInfoMerchantActivity.this,"加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Uses the organization number and getParameterData, not getParameterData2, and decides
     * whether the user must complete the binding or can go straight to changing it.
     */
    private void getStoreaccount() {//获取机构绑定信息
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("OrganID", getMechanismNumber());
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GetOrganAccount).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   "+body );
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode()==1001){
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    if (jsonObject!=null){
                        String bankNo = jsonObject.getString("BankNo");//银行卡-帐号

                        String bankOwnerName = jsonObject.getString("BankOwnerName");
                        String bankName = jsonObject.getString("BankName");//开户行

                        int bindType = jsonObject.getInteger("BindType");//绑定类型0:银行卡绑定 1:支付宝绑定
                        // Only an empty string, not null, counts as a missing account: "" with
                        // BindType 0 or 1 shows the bind prompt, while null or any non-empty
                        // number opens OrgChooseBindingWayActivity directly.
                        if (bankNo!=null&&bankNo.equals("")){
                            if (bindType==0||bindType==1){//账号为空 去绑定

                                SelectDialog.show(ShowPayInfoMerchantActivity.this, "绑定提示","请完善收款人账号信息。", "去绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        gotoActivity(ShowPayInfoMerchantActivity.this, OrgChooseBindingWayActivity.class,null);
                                    }
                                }, "取消",new DialogInterface.OnClickListener(){

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                            }
                        }else {
                            gotoActivity(ShowPayInfoMerchantActivity.this,OrgChooseBindingWayActivity.class,null);
                        }

                    }

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShowPayInfoMerchantActivity.this,"加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // On error, the "加载中" wait dialog opened in onStart is closed and a warning is shown.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                Toasty.warning(ShowPayInfoMerchantActivity.this,"信息加载失败").show();
            }
        });
    }

    /**
     * Builds the withdrawal request from the amounts and the merchant login object kept by the
     * application: the store number goes into both OrganID and OrganSysNo, and the store type goes
     * into SysNo.
     */
    private void getPayInfo(String cashBeans,String cashMoney) {

        LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();//登陆成功后返回的对象
        Log.e(TAG, "onSuccess: 大商户确认提现信息========   "+loginReturnMerchantBean );
        //请求网络 提交提现申请
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        String storeID = loginReturnMerchantBean.getStoreSysno()+"";
        String storeType = loginReturnMerchantBean.getStoreType()+"";  //storeType
        map.put("CashBeans", cashBeans);
        map.put("CashMoney", cashMoney);
        map.put("OrganID",storeID);
        map.put("OrganSysNo",storeID);
        map.put("SysNo",storeType);
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_AddStoreCashApply).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onSuccess: 确认提现信息   "+body );
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode()==1001){
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    if (jsonObject!=null){
                        String result = jsonObject.getString("Result");// 提现结果
                        // Result "2" opens the result screen with the amounts, industry_code 1 and
                        // showResultType 1; any other Result opens it with only industry_code 2.
                        if (result.equals("2")){
                            Bundle bundle=new Bundle();
                            bundle.putString("cashBeans", mcashBeans);
                            bundle.putString("cashMoney", mcashMoney);
                            bundle.putInt("industry_code",1);
                            bundle.putInt("showResultType",1);
                            gotoActivity(ShowPayInfoMerchantActivity.this,ShowPaySuccessActivity.class,bundle);
                        }else {
                            Bundle bundle=new Bundle();
                            bundle.putInt("industry_code",2);
                            gotoActivity(ShowPayInfoMerchantActivity.this,ShowPaySuccessActivity.class,bundle);
                        }

                    }

                }else {
                    // A non-1001 response shows the server's message in a dialog, and the activity
                    // stays open.
                    MessageDialog.show(ShowPayInfoMerchantActivity.this,"提现提示",""+netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShowPayInfoMerchantActivity.this,"加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error, only the wait dialog is closed; no message is shown and the
                // user stays on the confirmation screen.
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * 微乡里查询当前可提现的数字资产
     */
    private void getStoreConvertCurrency() {
        //请求网络 获取当前账户可提现的数字资产
        LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();//登陆成功后返回的对象
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // Uses the same store number that getPayInfo later sends as OrganID, so the balance and
        // the withdrawal refer to one store.
        map.put("StoreID",loginReturnMerchantBean.getStoreSysno()+"");
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GET_STORE_CONVERT_CURRENCY).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onSuccess: 确认提现信息   "+body );
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode()==1001){
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    if (jsonObject!=null){
                        // This is the only place convertCurrency is updated; on a non-1001 code or
                        // a network error it keeps its previous value, 0 at first.
                        convertCurrency = jsonObject.getInteger("ConvertCurrency");//可结算数字资产
                    }

                }else {
                    MessageDialog.show(ShowPayInfoMerchantActivity.this,"提现提示",""+netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShowPayInfoMerchantActivity.this,"加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }
        });
    }

}
