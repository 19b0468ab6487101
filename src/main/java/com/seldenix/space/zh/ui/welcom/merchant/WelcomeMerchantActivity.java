/*
 * Shows a merchant splash screen that fetches a promotional message from the server and counts
 * down about two seconds before routing the merchant onward. onCreate starts the signed GET
 * request. onResume schedules a once-per-second TimerTask whose ticks reach the main thread as
 * message 1 through mHander. When the countdown ends, message 10013 cancels the request if no ad
 * has loaded, then opens the merchant main screen that matches the stored store type, or the login
 * screen when no merchant is logged in. A loaded ad also updates the application-wide count of
 * remaining ad pop-ups.
 */
package com.seldenix.space.zh.ui.welcom.merchant;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.AloneDialog;
import com.seldenix.space.zh.view.TiShiDialog;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class WelcomeMerchantActivity extends NormalActivity {
   @BindView(R.id.textView3)
   TextView textView3;
   @BindView(R.id.tv_adv_merchant)
   TextView tvAdvMerchant;
   @BindView(R.id.ll_adv_show)
   LinearLayout llAdvShow;

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {

    }

    String TAG = getClass().getName();
    boolean isSd=false;
    boolean isGo=false;
    boolean isShow=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom_merchant);
        ButterKnife.bind(this);
        showIvMenu(false, false, null);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        // On KitKat and later the top margin adds the status bar height, so the countdown text
        // sits below the bar; for example, a 60 px status bar gives an 80 px top margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int statusBarHeight_fl = getStatusBarHeight();
            layoutParams.setMargins(20,20+statusBarHeight_fl,20,20);
            tvAdvMerchant.setLayoutParams(layoutParams);
        }
        loadStoreInfo();
    }

    /**
     * The countdown start value. Each tick lowers it before posting, so the screen shows 2, then
     * 1, and leaves on the tick that reaches 1.
     */
    int count=3;
    Timer timer = new Timer();
    boolean isTimerStarted=false;
    @Override
    protected void onResume() {
        super.onResume();
        // 倒计时任务只能安排一次
        if (!isTimerStarted) {
            isTimerStarted = true;
            // java.util.Timer throws IllegalStateException if the same TimerTask is scheduled
            // twice, and onResume runs on every return to the screen. The first tick comes after
            // one second, then one every second.
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * Set only when the server reports success. It is read when leaving, to decide whether the
     * pending request must be cancelled.
     */
    boolean isLoadFinish=false;
    private void loadStoreInfo() {
        Map<String, String> parame = new HashMap<>();
        parame.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parame.put("Entrance", "1");
        parame.put("Platform", "2");
        // The signature covers every parameter added so far, so a parameter put after this line
        // would not be signed.
        parame.put("sign", SingUtils.getSing(parame,this));
        // The request is tagged with its URL so the 10013 handler can cancel it by the same tag.
        OkGo.<String>get(UrlUtils.API_GetPopMsg)
                .params(parame)
                .tag(UrlUtils.API_GetPopMsg)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                            NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            // 1001 is the outer success code. The content is then parsed as its
                            // own JSON object, and an empty string or an empty array means there
                            // is no ad.
                            if (result.getResult().getCode() == 1001) {
                                String msg_group = result.getContent();
                                if (!StringUtils.isEmpty(msg_group) && !msg_group.equals("[]")) {
                                    JSONObject msg_group_obj = JSONObject.parseObject(msg_group);
                                    if (msg_group_obj != null && msg_group_obj.containsKey("Success") && msg_group_obj.getBoolean("Success")) {
                                        isLoadFinish=true;
                                        String content = msg_group_obj.getString("Content");
                                        int update_pop_window = msg_group_obj.getIntValue("update_pop_window");
                                        Log.e(TAG, "onSuccess: 广告内容 = " + content);
                                        // The ad content is rendered as HTML.
                                        textView3.setText(Html.fromHtml(content));
                                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                        // Remaining pop-up count. When update_pop_window is from 1
                                        // to 999, a stored value of -1 becomes update_pop_window -
                                        // 1 and any other stored value drops by one. For example,
                                        // server value 3 with stored -1 gives 2, and a later load
                                        // gives 1. A server value outside that range sets the
                                        // count to 0.
                                        int merchantAdvShowCount = swapSpaceApplication.getMerchantAdvShowCount();
                                        //网络更新弹出窗口次数
                                        if(update_pop_window>=1&&update_pop_window<1000) {
                                            //当前弹出次数不为-1 为登陆成功后的记录值 在当前记录值上减一
                                            if (merchantAdvShowCount != -1 ) {
                                                swapSpaceApplication.setMerchantAdvShowCount(merchantAdvShowCount - 1);
                                            } else {//当前弹出次数为-1 说明为第一次执行获取 使用服务器返回值减一
                                                swapSpaceApplication.setMerchantAdvShowCount(update_pop_window - 1);
                                            }
                                        }else{
                                            swapSpaceApplication.setMerchantAdvShowCount(0);
                                        }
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
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });

    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // This runs on the Timer's own thread, so it only lowers count and hands the view
            // update to mHander.
            count--;
            Message message = new Message();
            message.what = 1;
            mHander.sendMessage(message);
        }
    };

    /**
     * Bound to the main thread that creates the activity, so view updates and navigation happen on
     * the UI thread.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10013:
                    if(!isLoadFinish){//广告尚未加载完成则取消之前未完成的网络请求操作
                        OkGo.getInstance().cancelTag(UrlUtils.API_GetPopMsg);
                    }
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                    // When logged in, storeType 0 opens MainMerchantActivity and 5 opens
                    // MainSmallMerchantActivity. Any other value opens nothing, but the activity
                    // still finishes.
                    if(swapSpaceApplication.getMerchantIsLogin()){
                        int storeType = swapSpaceApplication.getLoginReturnMerchantBean().getStoreType();
                        if(storeType==0) {
                            gotoActivity(WelcomeMerchantActivity.this, MainMerchantActivity.class);
                        }else if(storeType==5) {
                            gotoActivity(WelcomeMerchantActivity.this, MainSmallMerchantActivity.class);
                        }
                    }else{
                        gotoActivity(WelcomeMerchantActivity.this, LoginMerchantActivity.class);
                    }
                    finish();
                    break;
                case 1:
                    tvAdvMerchant.setText(count + "");
                    // With count starting at 3, this is true on the second tick, when count is 1.
                    // Cancelling the timer first stops further ticks from arriving after 10013 is
                    // sent.
                    if(count<2){
                        timer.cancel();
                        mHander.sendEmptyMessage(10013);
                    }
                    break;
            }
        }
    };

    TiShiDialog.Builder mTiShiDialogBuilder;
    TiShiDialog mTiShiDialog;

    AloneDialog.Builder mAloneDialogBuilder;
    AloneDialog mAloneDialog;
}
