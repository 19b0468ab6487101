/*
 * Shows the outcome of a withdrawal request, success or failure, using values passed in the intent
 * extras. Two integer extras drive the screen: one picks what is displayed, the other picks where
 * the user goes on leaving. The toolbar back action and the hardware back key both set a refresh
 * flag on the application object. They then open either the merchant or the mechanism main screen
 * and close this one.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;

import io.dcloud.H591BDE87.R;

/**
 * @ClassName ShowPaySuccessActivity
 * @Description 申请提现成功与失败界面
 */
public class ShowPaySuccessActivity extends NormalActivity{

    /**
     * Amount line, filled with "￥" followed by cashMoney, on the success path only.
     */
    @BindView(R.id.tixian_success)
    TextView tixian_success;
    /**
     * Shows the cashBeans string exactly as passed.
     */
    @BindView(R.id.tixian_success3)
    TextView tixian_success3;

    @BindView(R.id.img_icon_succes)
    ImageView img_icon_succes;

    @BindView(R.id.tixian_success1)
    TextView tixian_success1;

    /**
     * Holds the amount rows; visible on success and gone on failure, so a failed request shows no
     * amount.
     */
    @BindView(R.id.lin_tixian_success)
    LinearLayout lin_tixian_success;


    /**
     * 1 shows success, 2 shows failure; any other value skips both branches, so no text, icon or
     * title is set.
     */
    int showType=1;
    /**
     * 1 leads to the merchant main screen, 2 to the mechanism main screen; any other value makes
     * the toolbar back action do nothing.
     */
    int showResultType=1;  //依据此字段进行业务跳转

    /**
     * Read from extras on the success path only; if an extra is absent its value stays null and
     * the amount reads "￥null".
     */
    private String cashBeans,cashMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_confirm_tixain);
        // Must follow setContentView, because the generated binding looks views up in the window's
        // decor view.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The containsKey checks keep the defaults of 1 when an extra is not supplied.
        if (bundle != null&&bundle.containsKey("industry_code")) {
            showType = bundle.getInt("industry_code",0);
        }
        if (bundle != null&&bundle.containsKey("showResultType")) {
            showResultType = bundle.getInt("showResultType");
        }

        if(showType==1){
            showIvMenu(true,false,"申请提现");
            //提现成功
            if (bundle != null) {
                cashBeans =  bundle.getString("cashBeans");
                cashMoney =  bundle.getString("cashMoney");
            }
            tixian_success1.setText("提现成功，请等待审核！");
            lin_tixian_success.setVisibility(View.VISIBLE);
            tixian_success.setText("￥"+cashMoney);
            tixian_success3.setText(cashBeans);
            img_icon_succes.setImageResource(R.mipmap.icon_succes);
        }else if(showType==2){
            showIvMenu(true,false,"申请提现");
            //提现失败
            tixian_success1.setText("提现失败，请重新提交！");
            lin_tixian_success.setVisibility(View.GONE);
            img_icon_succes.setImageResource(R.mipmap.icon_pay_failed);
        }
        // Toolbar and status bar setup runs for every showType value.
        setIvLeftMenuIcon(); //返回事件
        setStateBarVisible();//状态栏
        setStatusBarColor(this,R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
    }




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
        // The refresh flag is stored on the application object so it outlives this activity; the
        // merchant screen is asked to show fragment 0.
        if(showResultType==1){  //商家端  刷新账户信息
            ((SwapSpaceApplication) getApplicationContext()).setMerchantIsRefreshUserInfo(2);
            Bundle  bundle1 = new Bundle();
            bundle1.putInt("show_fragment_number",0);
            gotoActivity(this, MainMerchantActivity.class,bundle1);
            finish();
        }else if(showResultType==2){
            ((SwapSpaceApplication) getApplicationContext()).setMechanismIsRefreshUserInfo(2); //刷新用户信息
            gotoActivity(this, MainMechanismActivity.class,new Bundle());
            finish();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The hardware back key repeats the backFinish navigation, and super.onKeyDown still
            // runs afterwards for every key.
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if(showResultType==1) {  //商家端  刷新账户信息
                    ((SwapSpaceApplication) getApplicationContext()).setMerchantIsRefreshUserInfo(2);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number",0);
                    gotoActivity(this, MainMerchantActivity.class,bundle);
                    finish();
                }else if(showResultType==2){
                    ((SwapSpaceApplication) getApplicationContext()).setMechanismIsRefreshUserInfo(2); //刷新用户信息
                    gotoActivity(this, MainMechanismActivity.class,new Bundle());
                    finish();
                }

            }
        return super.onKeyDown(keyCode, event);
    }
}
