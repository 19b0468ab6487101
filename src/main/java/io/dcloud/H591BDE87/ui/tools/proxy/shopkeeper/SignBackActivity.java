/*
 * Runs the sign-out form for a shop's proxy user: a clock, location lookup, a photo upload and the
 * final submission. onResume checks location permission after a one-second delay, then getGps
 * starts LocationService and registers GpsBroadCaseReceiver. Each location broadcast calls
 * isCanSign, whose reply sets canSign and fills the name, store and address labels. The photo goes
 * through BottomMenu, PictureSelector, onActivityResult and upPicData, which stores the returned
 * value in goodPicUrl. The submit button checks canSign, the required fields and goodPicUrl, asks
 * for confirmation, and then calls sign, which returns result 100 and closes the screen on
 * success.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.service.LocationService;
import io.dcloud.H591BDE87.ui.mall.ComentAddPhoneActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.AloneDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles its own clicks for imgPhoto, imgDelete and btSignIn, as wired in initView; the empty
 * NormalActivity callbacks below are overrides the base class requires.
 */
public class SignBackActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_resident_store)
    TextView tvResidentStore;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Only checked for emptiness on submit; unlike the three money fields it gets no input filter.
     */
    @BindView(R.id.et_taday_table_num)
    EditText etTadayTableNum;
    /**
     * This and the next two fields share the EditMoneyInputFilter set in initView.
     */
    @BindView(R.id.et_taday_turnover)
    EditText etTadayTurnover;
    @BindView(R.id.et_consumers_send)
    EditText etConsumersSend;
    @BindView(R.id.et_recharge_send)
    EditText etRechargeSend;
    @BindView(R.id.et_now_goods)
    EditText etNowGoods;
    /**
     * Tapping it opens the camera/album menu; after a successful upload Glide shows the local
     * picture here.
     */
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    /**
     * Made visible only by upPicData after an upload succeeds.
     */
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.et_training)
    EditText etTraining;
    @BindView(R.id.et_activity_feedback)
    EditText etActivityFeedback;
    @BindView(R.id.et_optimization_suggestions)
    EditText etOptimizationSuggestions;
    @BindView(R.id.et_note)
    EditText etNote;
    /**
     * isCanSign sets its text and background from canSign; it stays clickable in every state and
     * onClick decides what a tap does.
     */
    @BindView(R.id.bt_sign_in)
    Button btSignIn;


    /**
     * Starts at 0 and changes only when an isCanSign reply holds a "canSign" key, so a tap before
     * any reply gets the out-of-range toast; values other than 0, 1 and 2 leave the button
     * unchanged and make a tap do nothing.
     */
    int canSign = 0;//是否可以签退   0 不可以，1 可以，2已经签退
    /**
     * These four hold the last values from the isCanSign reply; the address is also shown in
     * tvLocation, whose text is what sign() sends.
     */
    String address = "";
    String userName = "";
    String storeName = "";
    String storeAddress = "";
    /**
     * Set from the permission check in onResume or by onGranted in requestGps.
     */
    private boolean isGps = false;
    /**
     * Set by onDenied; after that, onResume no longer calls requestGps while permission is
     * missing.
     */
    private boolean isGpsForbid = false; //是否禁止询问 gps 权限
    /**
     * True while the permission hint dialog is up, so a second denial callback does not stack
     * another dialog; getGps resets it.
     */
    private boolean isClosesDialog = false;
    private AloneDialog.Builder mAloneDialogBuilder;
    private AloneDialog mAloneDialog;
    /**
     * Null means not registered; getGps registers it at most once and onDestroy unregisters it
     * only when non-null.
     */
    private GpsBroadCaseReceiver gpsBroadCaseReceiver = null;
    private TimeThread timeThread;

    /**
     * Empty until an upload succeeds, then holds the server's returned message; submitting is
     * refused while it is empty.
     */
    String goodPicUrl = "";
    /**
     * Compressed local path of the picked image, loaded into imgPhoto only after the upload
     * succeeds.
     */
    String picLoclaPath = null;
    /**
     * The same image serves as placeholder and error picture, so a failed load looks like an empty
     * upload slot.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.upload_fail_photo)
            .error(R.mipmap.upload_fail_photo)
            .priority(Priority.HIGH).centerCrop();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the static value is already in place when any base-class
        // setup runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_sign_back);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        showIvMenu(true, false, "签退");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Runs until onDestroy interrupts it.
        timeThread = new TimeThread();  //每秒刷新时间显示
        timeThread.start();

        initView();
    }

    private void initView() {
        imgPhoto.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        btSignIn.setOnClickListener(this);
        // One filter array is shared by the three money fields; the table count and goods fields
        // stay unfiltered.
        InputFilter[] filters = {new EditMoneyInputFilter()};
        etTadayTurnover.setFilters(filters);
        etConsumersSend.setFilters(filters);
        etRechargeSend.setFilters(filters);
    }


    /**
     * Posts what=1 to mHandler once a second. An interrupt during sleep returns at once; an
     * interrupt between sleeps leaves the flag set, so the next sleep throws right away and the
     * loop still ends.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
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
     * Built during activity construction on the main thread, so handleMessage runs on the UI
     * thread, where tvTime may be updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {// 在handler中更新"UI组件"
                // Formats the wall clock as year-month-day and hour:minute:second with a 24-hour
                // clock, once per tick.
                CharSequence sysTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                tvTime.setText(sysTimeStr);
            }
        }
    };


    /**
     * Dismisses any permission hint, because reaching here means permission is available. The
     * service is started on every call, so each onResume with permission restarts location
     * updates.
     */
    private void getGps() {
        if (mAloneDialog != null) {
            mAloneDialog.dismiss();
            mAloneDialog = null;
            isClosesDialog = false;
        }
        Intent intent = new Intent(this, LocationService.class);
        startService(intent);
        // Keeps to a single registration, so repeated onResume calls do not deliver each fix
        // twice.
        if (gpsBroadCaseReceiver != null) {
            return;
        }
        gpsBroadCaseReceiver = new GpsBroadCaseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zhkj.3721.gps.info.action");
        // On API 33 and later the flags overload is used; RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out, while ones sent inside this app still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(gpsBroadCaseReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(gpsBroadCaseReceiver, intentFilter);
        }
    }


    /**
     * Each resume schedules a new check one second later, so returning from the settings screen
     * re-reads the permission.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runtime permissions exist only from API 23; below that, getGps runs directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    isGps = PermissionUtils.hasSelfPermissions(SignBackActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                }

                if (Build.VERSION.SDK_INT >= 23) {
                    if (!isGps) { // 这个说明没有开启权限，
                        // Once onDenied has set isGpsForbid, no request is made and no location
                        // arrives, so canSign stays at 0 until permission is granted in settings.
                        if (!isGps && !isGpsForbid) { //没有开启gps权限询问
                            requestGps();
                        }
                    } else {
                        getGps();
                    }
                } else {
                    getGps();
                }

            }
        }, 1000);
    }


    /**
     * Unused NormalActivity hooks; of these, only backFinish does anything.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Closes the screen without a result code, unlike a successful sign, which sets 100.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    /**
     * The thread is interrupted and pending what=1 messages are removed before super.onDestroy, so
     * no tick updates tvTime after teardown; the receiver is unregistered and the dialog is
     * dismissed so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        if (timeThread != null) {
            timeThread.interrupt();
        }
        mHandler.removeMessages(1);
        if (gpsBroadCaseReceiver != null) {
            unregisterReceiver(gpsBroadCaseReceiver);
        }
        if (mAloneDialog != null) {
            mAloneDialog.dismiss();
            mAloneDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Menu order fixes the index: 0 means camera and 1 means album, matching the checks below.
     */
    private void initPopupWindow() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                //使用回调的方式获取点击事件
                if (index == 0) { // 拍照
                    choosePic(true);
                } else if (index == 1) { // 从相册
                    choosePic(false);
                }
            }
        });
    }

    /**
     * isPhoto only toggles the camera entry in the picker grid. Single selection with cropping off
     * means the aspect ratio, crop frame and quality settings have no effect, and compression
     * stays on because the original-image control is disabled. The result comes back through
     * onActivityResult with request code 188.
     */
    private void choosePic(boolean isPhoto) {  //选择照片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style) // 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // default 跟随系统 横屏 竖屏
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(isPhoto)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(false)// 是否现实裁剪框
                .showCropGrid(false)// 是否显示裁剪矩阵
                .openClickSound(true)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    /**
     * Only a RESULT_OK reply to request 188 is used; a cancel or an empty list leaves the photo as
     * it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Takes the compressed path of the single selected item, not the original file
                    // path.
                    String localPath = selectList.get(0).getCompressPath();
                    if (!StringUtils.isEmpty(localPath)) {
                        Log.e("==", "onActivityResult:  图片路径 = " + localPath);
                        picLoclaPath = localPath;
                        // Upload starts at once; goodPicUrl changes only if the upload reports
                        // success.
                        upPicData(picLoclaPath);
                    } else {
                        Toasty.warning(this, "图片路径为空了").show();
                    }
                }
            }
        }
    }

    /**
     * Only img_photo and bt_sign_in are matched; any other id falls through the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo://上传图片
                initPopupWindow();
                break;
            case R.id.bt_sign_in: //签退
                // Also hit before the first isCanSign reply, since canSign starts at 0.
                if (canSign == 0) {
                    Toasty.info(this, "定位超过允许考勤范围,无法打卡").show();
                    return;
                } else if (canSign == 1) { //可以打卡

                    // Fields are checked in screen order and the first empty one stops the submit
                    // with its own toast. Only emptiness is tested, so "0" or a string of spaces
                    // passes.
                    String tadayTableNum = etTadayTableNum.getText().toString();//当日桌数
                    if (StringUtils.isEmpty(tadayTableNum)) {
                        Toasty.info(this, "请输入当日桌数").show();
                        return;
                    }

                    String tadayTurnover = etTadayTurnover.getText().toString(); //今日营业额
                    if (StringUtils.isEmpty(tadayTurnover)) {
                        Toasty.info(this, "请输入今日营业额").show();
                        return;
                    }
                    String consumersSend = etConsumersSend.getText().toString(); //消费送金额
                    if (StringUtils.isEmpty(consumersSend)) {
                        Toasty.info(this, "请输入消费送金额").show();
                        return;
                    }
                    String rechargeSend = etRechargeSend.getText().toString();  //充值送金额
                    if (StringUtils.isEmpty(rechargeSend)) {
                        Toasty.info(this, "请输入充值送金额").show();
                        return;
                    }
                    String nowGoods = etNowGoods.getText().toString();  //现兑换商品
                    if (StringUtils.isEmpty(nowGoods)) {
                        Toasty.info(this, "请输入现兑商品").show();
                        return;
                    }
                    // A photo must have uploaded successfully; picking one is not enough.
                    if (StringUtils.isEmpty(goodPicUrl)) {
                        Toasty.info(this, "请上传产品图片！").show();
                        return;
                    }
                    // These four are optional; sign leaves them out of the request when empty.
                    String training = etTraining.getText().toString();  //培训内容
                    String activityFeedback = etActivityFeedback.getText().toString(); //活动反馈
                    String optimizationSuggestions = etOptimizationSuggestions.getText().toString();//优化建议
                    String note = etNote.getText().toString(); //备注

                    // The typed values are captured now, but tvLocation and goodPicUrl are read
                    // only when "confirm" is pressed, so a later location reply or upload changes
                    // what is sent.
                    SelectDialog.show(this, "\n", "\n提交后不能修改，确定提交吗？", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String location = tvLocation.getText().toString();
                                    sign(location,
                                            tadayTableNum,
                                            tadayTurnover,
                                            consumersSend,
                                            rechargeSend,
                                            nowGoods,
                                            training,
                                            activityFeedback,
                                            optimizationSuggestions,
                                            note,
                                            goodPicUrl);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                // Cancel leaves the form and all values as they are.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }
                    );

                } else if (canSign == 2) {
                    // A sign-out already recorded by the server blocks any new submit.
                    Toasty.info(this, "已经打过卡").show();
                    return;
                }
                break;
        }
    }

    /**
     * 获取地址信息，与是否可以签退
     *
     * @param longitude
     * @param latitude
     */
    private void isCanSign(String longitude, String latitude) {
        // Asks the server whether signing out is allowed at this position. userId goes in only
        // when a proxy user is stored, and type "2" is the same constant that sign sends.
        Map<String, String> params = new HashMap<String, String>();
        ProxyUserInfoBean userInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (userInfoBean != null) {
            params.put("userId", "" + userInfoBean.getSysNo());
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("type", "2");

        // The signature covers only the keys put so far, so "sign" must be added last; any key put
        // after this line would go unsigned.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String jsonStr = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_canSign).upRequestBody(body);
        // onStart shows the wait dialog and both success and error dismiss it, so a reply always
        // clears it.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body shows a notice and changes no state.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SignBackActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // Only "OK" and "ERROR" are handled; any other status does nothing and leaves
                // canSign as it was.
                NetJavaApi3 javaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = javaApi.getStatus();

                if (status.equals("OK")) {
                    String message = javaApi.getMessage();  //这个是返回的值
                    if (!StringUtils.isEmpty(message)) {
                        // The message is itself a JSON string. Each key is optional, and a missing
                        // key keeps the earlier value and label.
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        if (jsonObject.containsKey("canSign")) {
                            canSign = jsonObject.getInteger("canSign");
                        }

                        if (jsonObject.containsKey("address")) {
                            address = jsonObject.getString("address");
                            tvLocation.setText(address);
                        }

                        if (jsonObject.containsKey("userName")) {
                            userName = jsonObject.getString("userName");
                            tvName.setText(userName);
                        }

                        if (jsonObject.containsKey("storeName")) {
                            storeName = jsonObject.getString("storeName");
                            tvResidentStore.setText(storeName);
                        }

                        if (jsonObject.containsKey("storeAddress")) {
                            storeAddress = jsonObject.getString("storeAddress");
                            tvStoreAddress.setText(storeAddress);
                        }

                        // 0 shows "submit" on a gray button, 1 shows "submit" on yellow, and 2
                        // shows "signed out" on yellow.
                        if (canSign == 0) {
                            btSignIn.setText("提交");
                            btSignIn.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_gray_1);
                        } else if (canSign == 1) {
                            btSignIn.setText("提交");
                            btSignIn.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_yellow);
                        } else if (canSign == 2) {
                            btSignIn.setText("已签退");
                            btSignIn.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_yellow);
                        }

                    }

                } else if (status.equals("ERROR")) {
                    // Shows the server's message text as the error.
                    MessageDialog.show(SignBackActivity.this, "", "\n" + javaApi.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Covers network failures; canSign and the labels keep their last values.
                WaitDialog.dismiss();
                MessageDialog.show(SignBackActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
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
                WaitDialog.show(SignBackActivity.this, "加载中");
            }
        });
    }

    /**
     * Sends the sign-out form. The six required values are always sent, the four optional ones
     * only when non-empty, and imgUrl is the uploaded picture value.
     */
    private void sign(
            String signoutAddress,
            String tableNumber,
            String turnover,
            String consumptionGive,
            String rechargeGive,
            String exchangeContent,
            String trainingContent,
            String feedbackContent,
            String optimizationAdvise,
            String remark,
            String imgUrl) {

        Map<String, String> params = new HashMap<String, String>();
        ProxyUserInfoBean userInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (userInfoBean != null) {
            params.put("userId", "" + userInfoBean.getSysNo());
        }
        params.put("signoutAddress", signoutAddress);
        params.put("tableNumber", tableNumber);
        params.put("turnover", turnover);
        params.put("consumptionGive", consumptionGive);
        params.put("rechargeGive", rechargeGive);
        params.put("exchangeContent", exchangeContent);
        if (!StringUtils.isEmpty(trainingContent)) {
            params.put("trainingContent", trainingContent);
        }
        if (!StringUtils.isEmpty(feedbackContent)) {
            params.put("feedbackContent", feedbackContent);
        }
        if (!StringUtils.isEmpty(optimizationAdvise)) {
            params.put("optimizationAdvise", optimizationAdvise);
        }
        if (!StringUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }

        params.put("imgUrl", imgUrl);
        params.put("type", "2");

        // Signed the same way as isCanSign, after every field is in place, so the optional fields
        // are covered when present.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String jsonStr = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_sign).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SignBackActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 javaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = javaApi.getStatus();
                // Success needs status "OK" and a non-empty message; result 100 goes back to the
                // caller before the screen closes. "OK" with an empty message leaves the screen
                // open and shows nothing.
                if (status.equals("OK")) {
                    String message = javaApi.getMessage();  //这个是返回的值
                    if (!StringUtils.isEmpty(message)) {
                        Toasty.success(SignBackActivity.this, "签退成功").show();
                        setResult(100);
                        finish();
                    }

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(SignBackActivity.this, "", "\n" + javaApi.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(SignBackActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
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
                WaitDialog.show(SignBackActivity.this, "加载中");
            }
        });
    }

    /**
     * Asks for fine location. A grant starts location at once; a denial shows the hint and stops
     * later automatic requests; "never ask" shows the hint but leaves isGpsForbid unchanged.
     */
    private void requestGps() {    //获取GPS 权限，最后还是获取GPS的信息
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new XPermissionActivity.PermissionHandler() {

            @Override
            public void onGranted() {
                isGps = true;
                getGps();
                Log.e("---------------------", "1232133");
            }

            @Override
            public void onDenied() {
                if (!isClosesDialog) {
                    showTiShiDialog("GPS" + "权限");
                }
                isGpsForbid = true;
            }

            @Override
            public void onNeverAsk() {
                if (!isClosesDialog) {
                    showTiShiDialog("GPS" + "权限");
                }
            }
        });
    }


    /**
     * Builds the permission hint: its positive button closes the dialog and the screen, and the
     * settings button opens this app's detail page. Title and message are fixed text.
     */
    private void showTiShiDialog(String msgInfo) {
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
        mAloneDialogBuilder.setMessage("您需要打开定位权限，才可以签到。请在【设置-应用-转换商城-权限】中开启");
        mAloneDialog = mAloneDialogBuilder.create();
        mAloneDialogBuilder.getTvTitle().setText("定位服务已关闭");
        mAloneDialogBuilder.getBtn_dialog_setting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this package's settings page. If the user grants location there, the next
                // onResume finds permission, and getGps dismisses this dialog.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        mAloneDialog.show();
        // Set after show so the denial callbacks will not open a second copy.
        isClosesDialog = true;
    }


    /**
     * Every broadcast with both coordinates triggers a new isCanSign request, each with its own
     * wait dialog.
     */
    public class GpsBroadCaseReceiver extends BroadcastReceiver {//定位信息广播
        /**
         * Must match the action registered in getGps, or no fix gets through the check below.
         */
        public final String gpgInfoAction = "zhkj.3721.gps.info.action";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(gpgInfoAction)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null && bundle.containsKey("la") && bundle.containsKey("lo")) {
                    // Both extras are required; lo is passed first because isCanSign takes
                    // longitude before latitude, and each double is sent as its string form, so
                    // 30.5 becomes "30.5".
                    double la = bundle.getDouble("la");
                    double lo = bundle.getDouble("lo");
                    isCanSign(lo + "", la + "");
                }
            }
        }
    }

    /**
     * Decodes the compressed file, shrinks it again with compressImage, then sends it as base64
     * inside a JPEG data URI. Only that field is signed; the request is tagged with its URL.
     */
    private void upPicData(String url1) {
        Bitmap bitmap1 = BitmapFactory.decodeFile(url1);
        Bitmap bitmap11 = ComentAddPhoneActivity.compressImage(bitmap1);
        String base64Img1 = BitmapUtil.bitmapToBase64(bitmap11);

        Map<String, String> paramsKey = new HashMap<String, String>();
        paramsKey.put("base64Imgs", "data:image/jpeg;base64," + base64Img1);
        String sign = ApiSign.getSign(paramsKey, "YOUR_SIGN_KEY");
        paramsKey.put("sign", sign);
        String jsonStrKey = JSON.toJSONString(paramsKey);

        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonStrKey);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_uploadImg).tag(UrlUtils.api_uploadImg).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SignBackActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 javaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = javaApi.getStatus();

                if (status.equals("OK")) {
                    String message = javaApi.getMessage();  //这个是返回的值
                    if (!StringUtils.isEmpty(message)) {
                        // Shows the local file, not the returned value, and only once the server
                        // has accepted the upload.
                        Glide.with(SignBackActivity.this).load(picLoclaPath).apply(options).into(imgPhoto);
                        // The server's message becomes the picture value that submit requires and
                        // sign sends.
                        goodPicUrl = message;
                        imgDelete.setVisibility(View.VISIBLE);
                        Toasty.success(SignBackActivity.this, "上传成功").show();
                    }
                } else {
                    // Any status other than "OK" counts as failure and keeps the earlier
                    // goodPicUrl.
                    Toasty.normal(SignBackActivity.this, "上传失败！").show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failed upload also keeps any earlier goodPicUrl, so the previous photo still
                // satisfies the submit check.
                MessageDialog.show(SignBackActivity.this, "", "\n网络不佳,图片上传失败");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SignBackActivity.this, "上传中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }


}
