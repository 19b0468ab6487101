/*
 * Shows the outcome of a WeChat Pay payment and routes the user onward afterwards. The WeChat SDK
 * handle created in onCreate parses the launching intent, and any intent delivered later, and
 * calls back onResp. onResp reads the payment kind (resultType), the amount and sub-kinds such as
 * the deposit type from the shared application object. It then switches the success or failure
 * panel, title, texts and colours. The outcome is kept in resultType and isSuccess, which
 * backFinish and onClick use to pick the next screen and set the application's refresh flags. The
 * application values must be stored before payment starts, since this screen only reads them.
 */
package io.dcloud.H591BDE87.wxapi;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.login.proxy.LoginProxyActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.merchant.Recharge.MechantRechargeRecordActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeRecordActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotShopCarActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantDepositActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantInternalExtractionActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantMoneyReplenishmentActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H591BDE87.R;

/**
 * Implements IWXAPIEventHandler so the SDK can hand it the request or response parsed from an
 * intent, and View.OnClickListener so one onClick serves every button of the result screen.
 */
public class WXPayEntryActivity extends NormalActivity implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Created in onCreate and reused by onNewIntent, so it is null until onCreate has run.
     */
    private IWXAPI api;

    /**
     * Bottom row of the failure panel; onResp hides it for most failure kinds.
     */
    @BindView(R.id.ll_failed_bottom)
    LinearLayout llFailedBottom;

    @BindView(R.id.tv_show_success_txt)
    TextView tvShowSuccessTxt; //支付结果显示信息

    @BindView(R.id.tv_pay_result_recharge_info)
    TextView tvPayResultRechargeInfo;

    @BindView(R.id.ll_money_recharge_success)
    LinearLayout llMoneyRechargeSuccess;

    @BindView(R.id.tv_pay_result_recharge_amount)
    TextView tvPayResultRechargeAmount;

    @BindView(R.id.tv_pay_result_reset)
    TextView tvPayResultReset;

    @BindView(R.id.btn_pay_result_recharge_finish)
    Button btnPayResultRechargeFinish;

    @BindView(R.id.ll_money_recharge_failed)
    LinearLayout llMoneyRechargeFailed;

    @BindView(R.id.tv_pay_result_look)
    TextView tvPayResultLook;

    @BindView(R.id.btn_failed_back)
    Button btnFailedBack;

    @BindView(R.id.tv_failed_show_txt)
    TextView tvFailedShowTxt;

    @BindView(R.id.iv_success_pic)
    ImageView ivSuccessPic;   //支付结果图片

    /**
     * Copied from the application in onResp and shown after a ¥ sign on success.
     */
    String amount = ""; //应付金额

    /**
     * Stays -1 until onResp copies the real kind from the application; no branch in onResp,
     * backFinish or onClick matches -1, so buttons do nothing before a response arrives.
     */
    int resultType = -1; //支付结果类型
    /**
     * True only after a pay response with errCode 0; backFinish uses it to choose between opening
     * the next screen and just closing.
     */
    boolean isSuccess = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This is a static setting, so it is set before super.onCreate rather than held by this
        // instance.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_result);
        // Views must be bound before handleIntent below, because onResp writes to them when the
        // SDK reports the result.
        ButterKnife.bind(this);

        // For pay responses, onResp later replaces this title through getTvTitle.
        showIvMenu(true, false, "支付成功");
        //设置左菜单栏图标
        setIvLeftMenuIcon();
        setStateBarVisible();

        // The handle is tied to an app id; handleIntent parses the WeChat extras in the intent and
        // reports through onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        // Listeners go on the views that onClick branches on; which action a click takes depends
        // on the resultType set in onResp.
        tvPayResultLook.setOnClickListener(this);
        tvPayResultRechargeAmount.setOnClickListener(this);
        btnPayResultRechargeFinish.setOnClickListener(this);
        tvPayResultRechargeInfo.setOnClickListener(this);
        tvPayResultReset.setOnClickListener(this);
        btnFailedBack.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it, then lets the existing api
        // parse it; onResp runs again and overwrites the shown result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The payment flow leaves its context in the application object before starting WeChat
        // Pay; both values are read again on every response.
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        resultType = app.getWechatResultType(); //获取wechat resultType
        amount = app.getWechatAmount();

        // 5: WeChat pay response
        if (resp.getType() == 5) {
            // errCode 0 means paid; any non-zero code shows the failure panel.
            if (resp.errCode == 0) { //成功
                isSuccess = true;
                //微信支付成功
                llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the hidden panel's space in the layout, unlike GONE.
                llMoneyRechargeFailed.setVisibility(View.INVISIBLE);
                getTvTitle().setText("充值结果");
                // The amount is used as stored, e.g. a stored 100.00 shows as ¥100.00.
                tvPayResultRechargeAmount.setText("¥" + amount);
            } else {
                isSuccess = false;
                llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
                llMoneyRechargeFailed.setVisibility(View.VISIBLE);
                getTvTitle().setText("充值结果");
            }

            // This second pass tailors the generic panel to the payment kind. Kinds 1 to 4 and 9
            // keep the 充值结果 title and the layout text on success. Example: errCode 0, resultType
            // 8, deposit type 2 gives the title 押金缴纳结果 and the text 货架押金缴纳成功.
            if (resp.errCode == 0) {
                if (resultType == 5) {
                    getTvTitle().setText("结算结果");
                    ivSuccessPic.setImageResource(R.mipmap.icon_succes);
                    tvShowSuccessTxt.setText("支付成功");
                } else if (resultType == 6) { //代理激活
                    getTvTitle().setText("激活结果");
                    tvShowSuccessTxt.setText("代理激活成功");
                } else if (resultType == 7) { //购货
                    getTvTitle().setText("支付结果");
                    tvShowSuccessTxt.setText("支付成功");
                    ivSuccessPic.setImageResource(R.mipmap.icon_succes);
                } else if (resultType == 8) { //押金缴纳
                    getTvTitle().setText("押金缴纳结果");

                    // Deposit types other than 1 or 2 leave the layout's default text.
                    if (app.getYajinType() == 1) {
                        tvShowSuccessTxt.setText("押金缴纳成功");
                    } else if (app.getYajinType() == 2) {
                        tvShowSuccessTxt.setText("货架押金缴纳成功");
                    }
                } else if (resultType == 10) {
                    getTvTitle().setText("支付结果");
                    ivSuccessPic.setImageResource(R.mipmap.icon_succes);
                } else if (resultType == 11) { //信用押金缴纳
                    getTvTitle().setText("押金缴纳结果");
                }
            } else if (resultType == 1) {
                // This is the failure path, reached only when errCode is non-zero. Each kind hides
                // parts of the failure panel and sets its own message. Kind 4 keeps the bottom row
                // and only hides the back button.
                llFailedBottom.setVisibility(View.GONE);
                tvFailedShowTxt.setText("转换豆充值失败！");
            } else if (resultType == 2) {
                getTvTitle().setText("购券结果");
                btnFailedBack.setVisibility(View.GONE);
                llFailedBottom.setVisibility(View.GONE);
                tvFailedShowTxt.setText("提货券购买失败！");
            } else if (resultType == 3) {
                tvFailedShowTxt.setText("转换豆充值失败！");
                llFailedBottom.setVisibility(View.GONE);
            } else if (resultType == 4) {
                btnFailedBack.setVisibility(View.GONE);
            } else if (resultType == 5) {
                llFailedBottom.setVisibility(View.GONE);
            } else if (resultType == 6) {
                getTvTitle().setText("激活结果");
                llFailedBottom.setVisibility(View.GONE);
                tvFailedShowTxt.setText("代理激活失败！");
            } else if (resultType == 7) {
                llFailedBottom.setVisibility(View.GONE);
            } else if (resultType == 8) {
                getTvTitle().setText("押金缴纳结果");
                if (app.getYajinType() == 1) {
                    tvFailedShowTxt.setText("押金缴纳失败！");
                } else if (app.getYajinType() == 2) {
                    tvFailedShowTxt.setText("货架押金缴纳失败！");
                }
                llFailedBottom.setVisibility(View.GONE);
            } else if (resultType == 9) {
                llFailedBottom.setVisibility(View.GONE);
            } else if (resultType == 10) {
                llFailedBottom.setVisibility(View.GONE);
            } else if (resultType == 11) {
                getTvTitle().setText("押金缴纳结果");
                tvFailedShowTxt.setText("信用押金缴纳失败！");
                llFailedBottom.setVisibility(View.GONE);
            }
        }

        //界面设置
        if (resultType == 1 || resultType == 2 || resultType == 3 || resultType == 5 || resultType == 6 || resultType == 7 || resultType == 8 || resultType == 9 || resultType == 10 || resultType == 11) {
            // Applies to every kind except 4 and -1, so kind 4 keeps the default colours. This
            // block runs even when the response is not a pay response.
            setStatusBarColor(WXPayEntryActivity.this, R.color.merchant_main_title);
            setToolbarColor(R.color.merchant_main_title);
            btnPayResultRechargeFinish.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant);
        }
    }


    /**
     * Base-class hooks that this screen leaves empty.
     */
    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // Back handling follows the finish button for most kinds. On success it sets the
        // application's refresh flag to 2 and opens the next screen; on failure it only closes.
        // Kinds 5 and 9 close only on failure, so back after a successful payment leaves this
        // screen open; unknown kinds do nothing.
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        if (resultType == 1) {
            if (isSuccess) {
                app.setMerchantIsRefreshUserInfo(2);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(WXPayEntryActivity.this, MainMerchantActivity.class);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 2) {
            if (isSuccess) {
                app.setMerchantIsRefreshUserInfo(2);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(WXPayEntryActivity.this, MainMerchantActivity.class);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 3) {
            // Kind 3 differs from 1 and 2 by setting the mechanism flag and opening
            // MainMechanismActivity.
            if (isSuccess) {
                app.setMechanismIsRefreshUserInfo(2);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(WXPayEntryActivity.this, MainMechanismActivity.class);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 4) {
            if (isSuccess) {
                // Kind 4 returns to MainActivity with show_fragment_number 4 in the bundle passed
                // along.
                app.setMenberUserInfoIsUpdate(2);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 4);
                gotoActivity(WXPayEntryActivity.this, MainActivity.class, bundle);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 5) {
            if (!isSuccess) {
                finish();
            }
        } else if (resultType == 6) { //激活
            if (isSuccess) {
                // A successful activation goes to LoginProxyActivity.
                gotoActivity(WXPayEntryActivity.this, LoginProxyActivity.class);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 7) { //购买
            if (isSuccess) {
                gotoActivity(WXPayEntryActivity.this, SmallMerchantMoneyReplenishmentActivity.class);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 8) { //押金缴纳
            // A successful deposit sets the merchant flag but returns to the small-merchant home
            // screen.
            if (isSuccess) {
                app.setMerchantIsRefreshUserInfo(2);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(WXPayEntryActivity.this, MainSmallMerchantActivity.class);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 9) {
            if (!isSuccess) {
                finish();
            }
        } else if (resultType == 10) {
            // Kind 10 success opens the internal extraction screen, as the finish button does.
            if (isSuccess) {
                gotoActivity(WXPayEntryActivity.this, SmallMerchantInternalExtractionActivity.class);
                finish();
            } else {
                finish();
            }
        } else if (resultType == 11) {
            if (isSuccess) {
                gotoActivity(WXPayEntryActivity.this, SmallMerchantDepositActivity.class);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        // Branches first on the clicked view, then on resultType; a kind with no branch under that
        // view leaves the click without effect.
        switch (v.getId()) {
            // Every kind from 1 to 11 just closes, so only -1 or an unknown value keeps the screen
            // open.
            case R.id.btn_failed_back:
                if (resultType == 1) { //充值
                    finish();
                } else if (resultType == 2) { //提货券
                    finish();
                } else if (resultType == 3) {
                    finish();
                } else if (resultType == 4) {
                    finish();
                } else if (resultType == 5) {
                    finish();
                } else if (resultType == 6) {
                    finish();
                } else if (resultType == 7) {
                    finish();
                } else if (resultType == 8) {
                    finish();
                } else if (resultType == 9) {
                    finish();
                } else if (resultType == 10) {
                    finish();
                } else if (resultType == 11) {
                    finish();
                }
                break;
            // Button on the success panel. Kinds 1, 2 and 8 set the merchant refresh flag, 3 the
            // mechanism flag and 4 the member flag before opening their home screens. Kind 9 has
            // no branch here.
            case R.id.btn_pay_result_recharge_finish:
                if (resultType == 1) { //充值
                    app.setMerchantIsRefreshUserInfo(2);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(WXPayEntryActivity.this, MainMerchantActivity.class);
                    finish();
                } else if (resultType == 2) { //提货券
                    app.setMerchantIsRefreshUserInfo(2);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(WXPayEntryActivity.this, MainMerchantActivity.class);
                    finish();
                } else if (resultType == 3) {
                    app.setMechanismIsRefreshUserInfo(2);
                    gotoActivity(WXPayEntryActivity.this, MainMechanismActivity.class);
                    finish();
                } else if (resultType == 4) {
                    app.setMenberUserInfoIsUpdate(2);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 4);
                    gotoActivity(WXPayEntryActivity.this, MainActivity.class, bundle);
                    finish();
                } else if (resultType == 5) {
                    gotoActivity(WXPayEntryActivity.this, DotShopCarActivity.class);
                    finish();
                } else if (resultType == 6) {
                    gotoActivity(WXPayEntryActivity.this, LoginProxyActivity.class);
                    finish();
                } else if (resultType == 7) { //购货
                    // Kind 7 picks its screen from the buying type: 0 opens replenishment, 1 opens
                    // internal extraction, and any other value only finishes.
                    if (app.getBuyingType() == 0) {
                        gotoActivity(WXPayEntryActivity.this, SmallMerchantMoneyReplenishmentActivity.class);
                    } else if (app.getBuyingType() == 1) {
                        gotoActivity(WXPayEntryActivity.this, SmallMerchantInternalExtractionActivity.class);
                    }
                    finish();
                } else if (resultType == 8) { //押金缴纳
                    app.setMerchantIsRefreshUserInfo(2);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(WXPayEntryActivity.this, MainSmallMerchantActivity.class);
                    finish();
                } else if (resultType == 10) {
                    gotoActivity(WXPayEntryActivity.this, SmallMerchantInternalExtractionActivity.class);
                    finish();
                } else if (resultType == 11) { //押金缴纳
                    gotoActivity(WXPayEntryActivity.this, SmallMerchantDepositActivity.class);
                    finish();
                }
                break;
            case R.id.tv_pay_result_look:
                // Only kinds 2 and 4 react; kind 4 opens MainActivity without setting the member
                // refresh flag.
                if (resultType == 2) {
                    app.setMerchantIsRefreshUserInfo(2);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(WXPayEntryActivity.this, MainMerchantActivity.class);
                    finish();
                } else if (resultType == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 4);
                    gotoActivity(WXPayEntryActivity.this, MainActivity.class, bundle);
                    finish();
                }
                break;
            case R.id.tv_pay_result_recharge_info:
                // Opens a recharge record list without finishing, so back returns to this result
                // screen.
                if (resultType == 1) {
                    gotoActivity(WXPayEntryActivity.this, MoneyRechargeRecordActivity.class);
                } else if (resultType == 2) {
                    gotoActivity(WXPayEntryActivity.this, MechantRechargeRecordActivity.class);
                }
                break;
        }
    }
}
