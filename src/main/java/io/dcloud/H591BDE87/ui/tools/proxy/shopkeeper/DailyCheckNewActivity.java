/*
 * Runs a daily attendance screen on which a store's proxy user clocks in and then clocks out,
 * allowed only when the server says the device's position is within range. onResume checks the
 * location permission and calls getSignInfo, which loads today's status from the server. That
 * status sets locationType (1 for clock-in, 2 for clock-out) and calls startGps. startGps
 * registers GpsBroadCaseReceiver and starts LocationService, and each position the receiver gets
 * goes to isCanSign, which stores the server's canSign verdict and address and redraws the button.
 * Tapping the button posts signIn or opens SignBackNewActivity, and both paths end in another
 * getSignInfo. A TimeThread sends a message to mHandler once a second to update the clock label,
 * and the callbacks share hasSignin, hasSignout, canSign, address and locationType.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.SignInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.service.LocationService;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;
import io.dcloud.H591BDE87.view.AloneDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import qiu.niorgai.StatusBarCompat;

/**
 * Handles clicks itself for the sign button and the reset-location label. The back button gets its
 * own listener in onCreate.
 */
public class DailyCheckNewActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_serach_back)
    ImageButton tvSerachBack;
    @BindView(R.id.tv_rili)
    TextView tvRili;
    @BindView(R.id.tv_line_bottom)
    TextView tvLineBottom;
    @BindView(R.id.view_add_middle)
    TextView viewAddMiddle;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.sign_name)
    TextView signName;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.iv_loc_tip1)
    ImageView ivLocTip1;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_order_pic)
    ImageView ivOrderPic;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.tv_sign_off)
    TextView tvSignOff;
    @BindView(R.id.iv_loc_tip2)
    ImageView ivLocTip2;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.iv_order_pic2)
    ImageView ivOrderPic2;
    @BindView(R.id.rl_sign_off_right)
    RelativeLayout rlSignOffRight;
    @BindView(R.id.ll_sign_off)
    RelativeLayout llSignOff;
    @BindView(R.id.ll_bottom_info)
    LinearLayout llBottomInfo;
    @BindView(R.id.rl_boottom)
    RelativeLayout rlBoottom;
    @BindView(R.id.rl_boottom2)
    RelativeLayout rlBoottom2;
    @BindView(R.id.tv_sign_show_time_current)
    TextView tvSignShowTimeCurrent;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_reset_location)
    TextView tvResetLocation;
    @BindView(R.id.tv_lcation_tip)
    TextView tvLcationTip;
    String userName = "";
    String storeName = "";
    String storeAddress = "";
    /**
     * Dialog explaining the missing location permission. showTiShiDialog creates it, and startGps
     * and onDestroy dismiss it and clear it.
     */
    private AloneDialog mAloneDialog;
    /**
     * True once the location permission is held. onResume sets it from a permission check, and the
     * grant callback in requestGps sets it too.
     */
    private boolean isGps = false;
    /**
     * Set when the user denies the permission request. While it is true, onResume stops asking
     * again, so a denial does not loop through request, resume and request for as long as this
     * activity lives.
     */
    private boolean isGpsForbid = false;
    /**
     * True after the permission dialog has been shown, so onDenied and onNeverAsk do not stack a
     * second copy. startGps clears it when it dismisses the dialog.
     */
    private boolean isClosesDialog = false;
    private AloneDialog.Builder mAloneDialogBuilder;
    /**
     * At most one receiver is registered at a time. startGps unregisters the previous one before
     * it creates and registers a new one.
     */
    private GpsBroadCaseReceiver gpsBroadCaseReceiver = null;
    /**
     * Clock thread, created lazily in the isCanSign callback and interrupted in onDestroy.
     */
    private TimeThread timeThread;

    /**
     * Turns a location broadcast into a range check. The coordinates are read from the "la" and
     * "lo" double extras and passed on as strings, together with the current locationType.
     */
    public class GpsBroadCaseReceiver extends BroadcastReceiver {
        public final String gpgInfoAction = "zhkj.3721.gps.info.action";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals(gpgInfoAction)) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // A broadcast must carry both keys, or it is dropped without a request.
                        // Note the argument order: isCanSign takes longitude first, so la=30.5,
                        // lo=114.3 with locationType 1 becomes isCanSign("114.3", "30.5", 1).
                        if (bundle.containsKey("la") && bundle.containsKey("lo")) {
                            double la = bundle.getDouble("la");
                            double lo = bundle.getDouble("lo");
                            isCanSign(lo + "", la + "", locationType);
                        }
                    }
                }
            }
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built, so it runs on
     * the main thread and may touch views. TimeThread sends it messages from its background
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, and it formats the current time as 24-hour HH:mm:ss. For
            // example, 9:05:07 PM is shown as "21:05:07".
            if (msg.what == 1) {
                long sysTime = System.currentTimeMillis();
                CharSequence sysTimeStr = DateFormat.format("HH:mm:ss", sysTime);
                tvSignShowTimeCurrent.setText(sysTimeStr);
            }
        }
    };
    @Override
    public void intoMain() {

    }
    //1 上班  2 下班
    private int locationType = 1;
    /**
     * Range verdict from isCanSign, read by onClick: 0 means outside the allowed range, 1 means
     * clocking is allowed, and 2 means already clocked today. It starts at 0, so a tap before the
     * server answers shows the out-of-range message.
     */
    private int canSign = 0;
    /**
     * Last address returned by the range check. It is handed to the clock-out screen as
     * "signoutAddress".
     */
    private String address = "";
    /**
     * Copied from the SignInfoBean in getSignInfo. It picks between clock-in and clock-out mode in
     * isCanSign and onClick.
     */
    private boolean hasSignin = false;
    private boolean hasSignout = false;
    /**
     * Today's record from the last successful getSignInfo, or null before the first one.
     */
    private SignInfoBean signInfoBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_sign_new);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        setToolbarGone();
        // The status bar is translucent, so the content draws under it. This transparent spacer is
        // sized to the status bar height to push the layout below it.
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(topParams);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.transparent));
        ivSign.setOnClickListener(this);
        tvResetLocation.setOnClickListener(this);
        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // Header shows today's date, from the base class helper, followed by the weekday name from
       // getWeek. No data is loaded here, because onResume does that each time the screen comes
       // back.
       tvRili.setText(getSysTimeyy_mm_dd2()+"  "+getWeek());

    }

    /**
     * Starts one locate-then-check round. The wait dialog it shows stays up until isCanSign's
     * callback dismisses it, and the location label reads "locating" until the server's address
     * replaces it.
     */
    private void startGps() {
        WaitDialog.show(this, "定位中");
        tvLcationTip.setText("定位中...");
        //判断是否开启
        if (mAloneDialog != null) {
            mAloneDialog.dismiss();
            mAloneDialog = null;
            isClosesDialog = false;
        }
        if (mAloneDialogBuilder != null) {
            mAloneDialogBuilder = null;
        }
        // Unregistering the old receiver first means repeated "reset location" taps do not pile up
        // receivers. Otherwise each fix would fire one isCanSign request per receiver.
        if (gpsBroadCaseReceiver != null) {
            unregisterReceiver(gpsBroadCaseReceiver);
        }
        gpsBroadCaseReceiver = new GpsBroadCaseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("zhkj.3721.gps.info.action");
        // From Android 13 on, the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from within this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(gpsBroadCaseReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(gpsBroadCaseReceiver, filter);
        }
        // The receiver is registered before the service starts, so a position broadcast that
        // arrives right away is not missed.
        Intent locationIntent = new Intent(this, LocationService.class);
        startService(locationIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below Android 6.0 the location permission is granted at install time, so the status
        // loads directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The check uses the coarse permission, which requestGps asks for with the fine one.
            isGps = PermissionUtils.hasSelfPermissions(DailyCheckNewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // With the permission missing, the request is made only if the user has not denied it
            // during this activity's life. After a denial, nothing loads until the permission is
            // granted from settings.
            if (!isGps) {
                if (!isGps) {
                    if (!isGpsForbid) {
                        requestGps();
                    }
                }
            } else {
               getSignInfo();
            }
        } else {
            getSignInfo();
        }
    }

    @Override
    public void backFinish() {
        finish();

    }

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
    protected void onDestroy() {
        // Interrupting wakes TimeThread from its sleep with InterruptedException, and run then
        // returns. Removing queued ticks keeps mHandler from writing to views after destroy.
        if (timeThread != null) {
            timeThread.interrupt();
        }
        mHandler.removeMessages(1);
        // Unregistering the receiver here keeps a later location broadcast from reaching a
        // destroyed activity.
        if (gpsBroadCaseReceiver != null) {
            unregisterReceiver(gpsBroadCaseReceiver);
        }
        if (mAloneDialog != null) {
            mAloneDialog.dismiss();
            mAloneDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sign:   //签到、签退打卡
                // The button's action depends only on the latest canSign. A clock-in is posted
                // directly, while a clock-out needs another screen.
                if(canSign==0){
                    MessageDialog.show(DailyCheckNewActivity.this, "", "\n定位超过允许考勤范围,无法打卡");
                }else if(canSign==1){
                    if(!hasSignin){
                        // Uses the text of the location label as the clock-in address. isCanSign
                        // fills that label with the server's address whenever the reply contains
                        // one.
                        signIn(tvLcationTip.getText().toString().trim());
                    }else{
                        //签退打卡
                        Bundle bundle = new Bundle();
                        bundle.putString("signoutAddress", address);
                        gotoActivity(this, SignBackNewActivity.class, bundle, true, 10023);
                    }
                }else if(canSign==2){
                    MessageDialog.show(DailyCheckNewActivity.this, "", "\n今日已经打卡了");
                }
                break;
            // Runs the whole locate-and-check round again with the current locationType, for
            // example after the user moves closer to the store.
            case R.id.tv_reset_location: //重新定位
                startGps();
                break;
        }
    }


    /**
     * Asks the server whether the given coordinates are in range for the given type (1 clock-in, 2
     * clock-out), then redraws the button and the rows. userId is added only if the application
     * holds a proxy user bean, so without one the request goes out with no user.
     */
    private void isCanSign(String lon,String lat,int type) {
        Map map = new HashMap();
        ProxyUserInfoBean userBean = ((SwapSpaceApplication)getApplicationContext()).getProxyUserInfoBean();
        if(userBean!=null) {
            map.put("userId", userBean.getSysNo() + "");
        }
        map.put("longitude", lon);
        map.put("latitude", lat);
        map.put("type", type+"");
        // The signature is computed before "sign" is put into the map, so it covers only userId,
        // longitude, latitude and type. The whole map, sign included, is then sent as a JSON body.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String params = JSON.toJSONString(map);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, params);
        // No wait dialog is shown on start, because startGps already showed one. Both onSuccess
        // and onError dismiss it.
        OkGo.<String>post(UrlUtils.api_canSign)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(DailyCheckNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 info = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = info.getStatus();
                        // A status other than "OK" or "ERROR" changes nothing on screen. On OK,
                        // the message field is itself a JSON string that carries canSign and
                        // address.
                        if (status.equals("OK")) {
                            if (!StringUtils.isEmpty(info.getMessage())) {
                                JSONObject impObj = JSONObject.parseObject(info.getMessage());
                                // A missing key leaves the previous canSign or address unchanged.
                                // For example, {"canSign":1} with no address keeps the label as it
                                // was and enables clocking.
                                if(impObj.containsKey("canSign")){
                                    canSign = impObj.getInteger("canSign");
                                }
                                if(impObj.containsKey("address")){
                                     address = impObj.getString("address");
                                     tvLcationTip.setText(address);
                                }
                            }
                            // Already clocked in: the clock-in record row and the clock-out
                            // section are shown. The hasSignout block below then adds the
                            // clock-out details or switches the button to clock-out.
                            if (hasSignin) {//已经签到
                                tvLineBottom.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                ivLocTip1.setVisibility(View.VISIBLE);
                                viewAddMiddle.setVisibility(View.VISIBLE);
                                ivOrderPic2.setVisibility(View.VISIBLE);
                                llSignOff.setVisibility(View.VISIBLE);
                                tvSignOff.setVisibility(View.VISIBLE);
                            }else{
                                // Not yet clocked in: the label names clock-in and the icon
                                // reflects the verdict. canSign 1 shows the OK image, and 0 or 2
                                // shows the blocked image.
                                signName.setText("签到打卡");
                                // The clock thread starts once; later range checks reuse it.
                                if (timeThread == null) {
                                    timeThread = new TimeThread();
                                    timeThread.start();
                                }
                                if(canSign==1){
                                    ivSign.setImageResource(R.mipmap.sign_can_ok);
                                }else{
                                    ivSign.setImageResource(R.mipmap.sign_can_no);
                                }
                            }
                            // Both branches can run in one reply. For example, hasSignin true,
                            // hasSignout false and canSign 1 show the clock-in row, rename the
                            // button to clock-out and set the OK icon.
                            if (hasSignout) {//已经签退
                                tvLineBottom.setVisibility(View.VISIBLE);
                                tvTime.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                tvTime2.setVisibility(View.VISIBLE);
                                tvDesc2.setVisibility(View.VISIBLE);
                                viewAddMiddle.setVisibility(View.VISIBLE);
                                ivOrderPic2.setVisibility(View.VISIBLE);
                                tvSignOff.setVisibility(View.VISIBLE);
                                viewAddMiddle.setVisibility(View.VISIBLE);
                                llSignOff.setVisibility(View.VISIBLE);
                                ivLocTip2.setVisibility(View.VISIBLE);
                            }else{  //未签退
                                if(hasSignin){
                                    //签退
                                    if (timeThread == null) {
                                        // Starts the clock here as well when the screen opens in
                                        // clock-out mode, because the clock-in branch above did
                                        // not run.
                                        timeThread = new TimeThread();
                                        timeThread.start();
                                    }
                                    signName.setText("签退打卡");
                                    if(canSign==1){
                                        ivSign.setImageResource(R.mipmap.sign_can_ok);
                                    }else{
                                        ivSign.setImageResource(R.mipmap.sign_can_no);
                                    }
                                }
                            }
                        } else if (status.equals("ERROR")) {
                            // On ERROR the server's message is shown as is in a dialog with a
                            // single dismiss button.
                            MessageDialog.show(DailyCheckNewActivity.this, "", "\n" + info.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure keeps the previous canSign. The user can retry with
                        // "reset location".
                        WaitDialog.dismiss();
                        MessageDialog.show(DailyCheckNewActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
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
     * Asks for coarse and fine location (Android 12 ignores a request for fine alone). The grant only sets the flag; the data load waits for the next
     * onResume, which the permission flow triggers.
     */
    private void requestGps() {
        // On a grant only the flag is set, as the doc above explains.
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new XPermissionActivity.PermissionHandler() {
                    @Override
                    public void onGranted() {
                        isGps = true;

                    }

                    @Override
                    public void onDenied() {
                        // isClosesDialog keeps a second explanation dialog from opening while one
                        // is already up.
                        if (!isClosesDialog) {
                            showTiShiDialog("GPS权限");
                        }
                        // Only a plain denial sets this flag. onNeverAsk leaves it false, so a
                        // later onResume can call requestGps again.
                        isGpsForbid = true;
                    }

                    @Override
                    public void onNeverAsk() {
                        if (!isClosesDialog) {
                            showTiShiDialog("GPS权限");

                        }
                    }
                });
    }

    /**
     * Builds and shows the dialog explaining that location access is off. Its positive button,
     * labelled cancel, closes the dialog and finishes the activity. Its settings button opens this
     * app's system detail page, and coming back from there runs onResume again.
     */
    private void showTiShiDialog(String per) {
        mAloneDialogBuilder = new AloneDialog.Builder(this);
        mAloneDialogBuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mAloneDialog != null) {
                    mAloneDialog.dismiss();
                    mAloneDialog = null;
                }
                finish();
            }
        });
        mAloneDialogBuilder.setMessage("您需要打开定位权限，才可以签到。"+"请在【设置-应用-转换商城-权限】中开启");
        mAloneDialog = mAloneDialogBuilder.create();
        mAloneDialogBuilder.getTvTitle().setText("定位服务已关闭");
        mAloneDialogBuilder.getBtn_dialog_setting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Settings.ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI of this app's
                // package opens the app's own permission page rather than the general settings
                // list.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package",
                        getPackageName(), null));
                startActivity(intent);
            }
        });
        mAloneDialog.show();
        isClosesDialog = true;
    }
    /**
     * Loads today's clock-in and clock-out record for the proxy user's store. The record decides
     * the mode: the first clock-in sets type 1 and locates, clock-out sets type 2 and locates, and
     * a finished day only shows both records. The body is built by the base class helper
     * mapToBody, and the signature again excludes the "sign" key.
     */
    private void getSignInfo(){
        Map map = new HashMap();
        map.put("userId", getProxyUserid());
        map.put("storeId", getProxyStoreId());
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        OkGo.<String>post(UrlUtils.api_get_sign_info)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // This dismiss runs before startGps shows its own "locating" dialog in
                        // this callback, so that dialog stays up. It also closes the loading
                        // dialog that signIn showed before reloading.
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(DailyCheckNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！ response.body() = "+response.body());
                            return;
                        }
                        NetJavaApi3 info = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = info.getStatus();
                        if (status.equals("OK")) {
                            String signstr = info.getMessage();
                            // On OK the message must hold the record's JSON. An empty one is
                            // reported as a server fault, and the screen keeps its previous state.
                            if (StringUtils.isEmpty(signstr)) {
                                MessageDialog.show(DailyCheckNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            signInfoBean = JSON.parseObject(signstr, new TypeReference<SignInfoBean>() {
                            });
                            if (signInfoBean != null) {
                                hasSignin = signInfoBean.isHasSignin();
                                hasSignout = signInfoBean.isHasSignout();
                                // The mode is chosen in order: not clocked in means clock-in,
                                // clocked in but not out means clock-out, and both done means view
                                // only. This sets locationType before startGps, so the broadcast
                                // that follows carries the right type.
                                if (!hasSignin) {   //签到
                                    locationType=1;
                                    rlBoottom.setVisibility(View.VISIBLE);
                                    rlBoottom2.setVisibility(View.VISIBLE);
                                    //定位获取坐标
                                    startGps();
                                }else{
                                    if (!hasSignout) {  //签退
                                        locationType=2;
                                        startGps();
                                        rlBoottom.setVisibility(View.VISIBLE);
                                        rlBoottom2.setVisibility(View.VISIBLE);
                                    }else{
                                        //显示2行信息
                                        tvLineBottom.setVisibility(View.VISIBLE);
                                        tvTime.setVisibility(View.VISIBLE);
                                        tvDesc.setVisibility(View.VISIBLE);
                                        tvTime2.setVisibility(View.VISIBLE);
                                        tvDesc2.setVisibility(View.VISIBLE);
                                        viewAddMiddle.setVisibility(View.VISIBLE);
                                        ivOrderPic2.setVisibility(View.VISIBLE);
                                        tvSignOff.setVisibility(View.VISIBLE);
                                        ivLocTip1.setVisibility(View.VISIBLE);
                                        ivLocTip2.setVisibility(View.VISIBLE);

                                        // The day is finished, so the clock panel is hidden.
                                        // INVISIBLE keeps its space, so the layout does not shift.
                                        rlBoottom.setVisibility(View.INVISIBLE);
                                        rlBoottom2.setVisibility(View.INVISIBLE);
                                        viewAddMiddle.setVisibility(View.VISIBLE);
                                        llSignOff.setVisibility(View.VISIBLE);

                                    }
                                }
                                String createTime = signInfoBean.getSigninTime();
                                // Shows only the part after the first space. For example, a value
                                // of the form "<date> 08:59:30" becomes "打卡时间 08:59:30". A value
                                // without a space is shown whole, and an empty value leaves just
                                // the prefix.
                                if (!StringUtils.isEmpty(createTime)) {
                                    int wz2 = createTime.indexOf(" ");
                                    if (wz2 != -1) {
                                        tvTime.setText("打卡时间 " + createTime.substring(wz2 + 1));
                                    } else {
                                        tvTime.setText("打卡时间 " + createTime);
                                    }
                                } else {
                                    tvTime.setText("打卡时间 ");
                                }
                                String addressStr = signInfoBean.getSigninAddress();
                                // An empty address clears the row, so text from an earlier load
                                // does not linger.
                                if (!StringUtils.isEmpty(addressStr)) {
                                    tvDesc.setText(addressStr);
                                } else {
                                    tvDesc.setText("");
                                }
                                // 签退
                                String createTime2 = signInfoBean.getSignoutTime();
                                // The clock-out time is trimmed by the same first-space rule as
                                // the clock-in time.
                                if (!StringUtils.isEmpty(createTime2)) {
                                    int wz2 = createTime2.indexOf(" ");
                                    if (wz2 != -1) {
                                        tvTime2.setText("打卡时间 " + createTime2.substring(wz2 + 1));
                                    } else {
                                        tvTime2.setText("打卡时间 " + createTime2);
                                    }
                                } else {
                                    tvTime2.setText("打卡时间 ");
                                }
                                String addressStr2 = signInfoBean.getSignoutAddress();
                                if (!StringUtils.isEmpty(addressStr2)) {
                                    tvDesc2.setText(addressStr2);
                                } else {
                                    tvDesc2.setText("");
                                }

                            }
                        } else if (status.equals("ERROR")) {
                            MessageDialog.show(DailyCheckNewActivity.this, "", "\n" + info.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 返回星期
     */
    public  static String getWeek() {
        // Maps Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) to the Chinese weekday name,
        // using the device's default time zone. For example, a Wednesday gives 4, which is "星期三".
        String weekStr = "";
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case 1:
                weekStr = "星期日";
                break;
            case 2:
                weekStr = "星期一";
                break;
            case 3:
                weekStr = "星期二";
                break;
            case 4:
                weekStr = "星期三";
                break;
            case 5:
                weekStr = "星期四";
                break;
            case 6:
                weekStr = "星期五";
                break;
            case 7:
                weekStr = "星期六";
                break;
        }
        return weekStr;
    }


    /**
     * Sends a tick once a second until it is interrupted at onDestroy.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    // The thread sleeps before each send, so the clock label stays blank for about
                    // the first second.
                    Thread.sleep(1000);
                    // A new Message is built on each pass, because a Message already handed to the
                    // queue must not be sent again.
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            } while (true);
        }
    }

    /**
     * Posts a clock-in with type fixed at "1" and the given address. On success, getSignInfo
     * reloads the day, which switches the screen to clock-out mode and starts a new location round
     * with type 2.
     */
    private void signIn(String address) {
        //签到
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getProxyUserid());
        map.put("storeId", getProxyStoreId());
        map.put("signinAddress", address);
        map.put("type", "1");
        // As in the other requests, the signature covers every field except "sign" itself, and it
        // is added before the map is serialized to JSON.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String params = JSON.toJSONString(map);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, params);
        OkGo.<String>post(UrlUtils.api_sign_in)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(DailyCheckNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 info = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = info.getStatus();
                        if (status.equals("OK")) {
                            // An OK reply with an empty message only closes the wait dialog. It
                            // shows no toast and does not reload.
                            if (!StringUtils.isEmpty(info.getMessage())) {
                                Toasty.success(DailyCheckNewActivity.this, "签到成功").show();
                                getSignInfo();

                            }
                        } else if (status.equals("ERROR")) {
                            MessageDialog.show(DailyCheckNewActivity.this, "", "\n" + info.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DailyCheckNewActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Unlike isCanSign, this request shows its own loading dialog when it
                        // starts. The reload that follows a success dismisses it, or onError or a
                        // failed onSuccess does.
                        WaitDialog.show(DailyCheckNewActivity.this, "加载中");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload depends on the result code, not the request code. SignBackNewActivity has to
        // finish with result code 10023 for this branch to run.
        if (resultCode == 10023) {
            //重新获取数据
            getSignInfo();
        }
    }
}
