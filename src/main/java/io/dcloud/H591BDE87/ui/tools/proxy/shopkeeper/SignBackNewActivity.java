/*
 * Runs a store proxy's sign-out screen, which also shows a saved daily report read-only, depending
 * on the intent extras. A non-empty "signoutAddress" sets up money input and photo picking, then
 * loads today's statistics into signOutReportBean. A non-empty "id" loads a saved report into the
 * same views, locks the inputs and hides the submit button. For sign-out, one picked photo is
 * uploaded as base64 and its returned URL is kept in goodPicUrl; submit then checks the inputs
 * against signOutReportBean, asks for confirmation and posts. Each request signs its parameter map
 * with ApiSign and shows the WaitDialog until its callback dismisses it.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.SignOutReportBean;
import io.dcloud.H591BDE87.bean.proxy.SignReportInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.mall.ComentAddPhoneActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter2;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * describe：签退页面，也用于查看日报详情
 **/
public class SignBackNewActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Read-only count of tables that joined the activity; getSignReport or getReportDetailed sets
     * it as the number followed by "桌", so 5 shows as "5桌".
     */
    @BindView(R.id.tv_activity_table_number)
    TextView tvActivityTableNumber;//参与活动 桌数
    /**
     * A TextView despite its prefix, so the user can never edit it; it shows the joined-table
     * amount formatted by MoneyUtils.formatDouble.
     */
    @BindView(R.id.et_activity_yingyee)
    TextView etActivityYingyee; // 参与活动营业额
    /**
     * Editable only in sign-out mode. On submit its text goes through Integer.parseInt and must
     * not be lower than the statistics' joinTableNumber.
     */
    @BindView(R.id.et_taday_table_num)
    EditText etTadayTableNum; // 当日进店桌数(桌)
    /**
     * Gets EditMoneyInputFilter2 only in sign-out mode. On submit its text goes through
     * Double.parseDouble and must not be lower than joinTableAmount.
     */
    @BindView(R.id.et_today_yingyee)
    EditText etTodayYingyee; // 今日营业额（元)
    /**
     * Display-only value from the statistics or report, formatted by MoneyUtils.formatDouble like
     * the next two fields.
     */
    @BindView(R.id.et_consumers_send)
    TextView etConsumersSend;//送耗材个数
    @BindView(R.id.et_recharge_send)
    TextView etRechargeSend;//送充值次数
    @BindView(R.id.et_exchange_beans)
    TextView etExchangeBeans;//兑换数
    /**
     * Optional text; signOut sends it as feedbackContent only when it is non-empty. In report mode
     * it shows "无" when the saved feedback is empty.
     */
    @BindView(R.id.et_optimization_suggestions)
    EditText etOptimizationSuggestions;//优化建议
    /**
     * A tap opens the camera/album menu only in sign-out mode. The view also shows the local
     * preview after an upload succeeds, or the saved image URL in report mode.
     */
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    /**
     * Made visible once an upload succeeds; it starts hidden unless the layout says otherwise.
     */
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * Triggers the sign-out checks; onCreate hides it in report mode.
     */
    @BindView(R.id.bt_sign_in)
    Button btSignIn;
    /**
     * Also chooses the mode. When it stays empty, no statistics are loaded, no money filter is
     * attached and the photo cannot be picked.
     */
    private String signoutAddress = "";//签退位置，传入时加载签退统计并可签退
    /**
     * Stays empty until upPicData gets an "OK" response with a non-empty message, which holds the
     * URL. Submit refuses while it is empty, and signOut sends it as imgUrl.
     */
    String goodPicUrl = "";//本次上传的图片
    /**
     * Local compressed path of the last picked image. It is set before the upload starts, so the
     * success callback can draw the local file instead of the returned URL.
     */
    String picLoclaPath = null;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    /**
     * Shared Glide options for the upload preview and the saved report image; the same fallback
     * image is used while loading and on failure.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.upload_fail_photo) //加载过渡
            .error(R.mipmap.upload_fail_photo) //加载错误
            .priority(Priority.HIGH) //优先级
            .centerInside();//缩放类型
    /**
     * Null until getSignReport parses a non-empty "OK" response. Submit checks for null first,
     * because signOut reads the report id, join counts and gift values from this object.
     */
    private SignOutReportBean signOutReportBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static call made before super.onCreate, so its value is already set when the
        // superclass's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_sign_back_new);
        // Binding has to follow setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "签退");
        // Extras can be null when the screen is started without a bundle, which is why each lookup
        // is guarded.
        Bundle b1 = getIntent().getExtras();
        if (b1 != null) {
            if (b1.containsKey("signoutAddress")) {
                signoutAddress = b1.getString("signoutAddress", "");
            }
        }
        setIvLeftMenuIcon();
        setStateBarVisible();
        // initView reads signoutAddress, so the extras must be parsed before this call.
        initView();
        // The statistics request is sent only in sign-out mode; without it signOutReportBean stays
        // null and submit is refused.
        if (!StringUtils.isEmpty(signoutAddress)) {
            getSignReport();//获取签退时的统计
        }
        // If both extras are present, both requests run and fill the same display views, so
        // whichever response arrives last decides what they show.
        if (b1 != null) {
            if (b1.containsKey("id")) {
                String id = b1.getString("id", "");
                if (!StringUtils.isEmpty(id)) {
                    getReportDetailed(id);
                    // Turning focus off keeps the loaded values visible but stops the user from
                    // editing the saved report.
                    etTadayTableNum.setFocusable(false);
                    etTodayYingyee.setFocusable(false);
                    btSignIn.setVisibility(View.GONE);
                    etOptimizationSuggestions.setFocusable(false);
                    getTvTitle().setText("日报详情");
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // imgDelete gets this listener, but onClick has no case for its id, so tapping it runs no
        // branch there.
        imgPhoto.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        btSignIn.setOnClickListener(this);

        // The money filter is attached only for sign-out; in report mode the field is filled by
        // code from server data.
        if (!StringUtils.isEmpty(signoutAddress)) {
            InputFilter[] filters = new InputFilter[]{new EditMoneyInputFilter2()};//设置金钱输入
            etTodayYingyee.setFilters(filters);
        }
    }

    /**
     * Hooks required by the base activity; this screen does nothing for cancel, save, the right
     * menu or going to main.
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
    /*
        返回键
      * */

    @Override
    public void backFinish() {
        // The back action just closes the screen, with no result code, unlike a successful
        // sign-out.
        finish();
    }

    @Override
    public void intoMain() {

    }

    /**
     * 显示拍照/相册选择菜单
     */
    private void initPopupWindow() {


        // The order of these items sets the indexes checked below: 0 is the camera, 1 is the
        // album.
        List<String> stringItems = new ArrayList<>();
        stringItems.add("拍照");
        stringItems.add("从相册选择");


        BottomMenu.show(SignBackNewActivity.this, stringItems, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {

                // Both choices open the same gallery picker; the flag only controls whether it
                // shows a camera entry.
                if (index == 0) {
                    choosePic(true);
                } else if (index == 1) {
                    choosePic(false);
                }
            }
        });


    }

    /**
     * Opens a single-image picker whose result comes back with request code 188, the same code
     * onActivityResult matches. compress(true) makes a compressed path available, which
     * onActivityResult reads. The crop settings have no effect because enableCrop is false.
     */
    private void choosePic(boolean flag) {
        //打开相册
        PictureSelector.create(SignBackNewActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()).theme(R.style.picture_default_style)// 主题样式设置
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向不指定
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可以预览图片 true or false
                .isCamera(flag)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)// int 裁剪比例
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(true)// 是否开启点击声音 true or false
                .cutOutQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so cancelling the picker leaves the current photo and
        // goodPicUrl as they were.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // 188 has to match the code passed to forResult in choosePic.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {

                        // Only the first item is used, in line with maxSelectNum(1). The
                        // compressed path is taken because compression is on; an empty path warns
                        // the user and uploads nothing.
                        String path = selectList.get(0).getCompressPath();
                        if (!StringUtils.isEmpty(path)) {
                            // The path is stored before the upload so the success callback can
                            // load the preview from it.
                            picLoclaPath = path;
                            upPicData(path);
                        } else {
                            Toasty.warning(SignBackNewActivity.this, "图片路径为空了").show();
                        }
                    }

                    break;


            }

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order: statistics loaded, table count present, turnover
            // present, photo uploaded, then the two numeric comparisons. The first failure shows a
            // toast and returns without sending anything.
            case R.id.bt_sign_in:// 签退
                if (signOutReportBean == null) {
                    Toasty.info(SignBackNewActivity.this, "签退信息为空，请刷新数据。").show();
                    return;
                }
                String tableNum = etTadayTableNum.getText().toString();//当日进店桌数
                if (StringUtils.isEmpty(tableNum)) {
                    Toasty.info(SignBackNewActivity.this, "请输入当日进店桌数").show();
                    return;
                }

                String tableyingyee = etTodayYingyee.getText().toString();//今日营业额
                if (StringUtils.isEmpty(tableyingyee)) {
                    Toasty.info(SignBackNewActivity.this, "请输入今日营业额").show();
                    return;
                }
                if (StringUtils.isEmpty(goodPicUrl)) {
                    Toasty.info(SignBackNewActivity.this, "请上传产品图片！").show();
                    return;
                }
                //温馨判断 进店桌数、营业额不应该小于 参与活动的 ，以签退初参与活动的桌数营业额为准：
                int table = Integer.parseInt(tableNum);//当日进店桌数
                int tableOff = signOutReportBean.getJoinTableNumber();
                if (table < tableOff) {//参与桌数
                    Toasty.info(SignBackNewActivity.this, "进店桌数不能低于参与活动桌数。").show();
                    return;
                }
                // Example: if joinTableAmount is 120.5, entering 100 is rejected and 120.5 is
                // accepted, since only a smaller value fails.
                double rmb = Double.parseDouble(tableyingyee);//点击签退时本店的营业额
                double rmbOff = signOutReportBean.getJoinTableAmount();
                if (rmb < rmbOff) {//参与活动营业额
                    Toasty.info(SignBackNewActivity.this, "今日本店营业额必须≥参与活动营业额。").show();
                    return;
                }

                // Final copies so the anonymous dialog listener can capture them. goodPicUrl is
                // read as a field when "确定" is tapped, not when the dialog opens.
                final String saveTableNum = tableNum;
                final String yingyee = tableyingyee;
                final String yijian = etOptimizationSuggestions.getText().toString();

                // Asks for confirmation because the report cannot be changed after submission;
                // signOut runs only from "确定", and "取消" just closes the dialog.
                SelectDialog.show(SignBackNewActivity.this,
                        "\n",
                        "\n提交后不能修改，确定提交吗？",
                        "确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                signOut(signoutAddress, saveTableNum, yingyee, yijian, goodPicUrl);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });


                break;
            // Picking a photo is allowed only in sign-out mode; in report mode the tap does
            // nothing.
            case R.id.img_photo:// 上传照片
                if (!StringUtils.isEmpty(signoutAddress)) {
                    initPopupWindow();
                }
                break;

        }

    }

    /**
     * 上传图片（base64）
     */
    private void upPicData(String path) {
        // The file is decoded to a bitmap, shrunk by ComentAddPhoneActivity.compressImage, turned
        // into base64 and prefixed as a JPEG data URI.
        Map<String, String> paramsAa = new HashMap<>();
        paramsAa.put("base64Imgs", "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(ComentAddPhoneActivity.compressImage(BitmapFactory.decodeFile(path))));
        String secret = "YOUR_SIGN_SECRET";
        // The sign is computed before "sign" is put into the map, so it covers only base64Imgs.
        String mSign = ApiSign.getSign(paramsAa, secret);
        paramsAa.put("sign", mSign);

        String json = JSON.toJSONString(paramsAa);//将map转换为json格式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Tagging by the upload URL lets this request be found or cancelled by that key through
        // OkGo.
        OkGo.<String>post(UrlUtils.api_uploadImg)//
                .tag(UrlUtils.api_uploadImg)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the "上传中..." dialog that onStart opened, whatever the body turns
                        // out to hold.
                        WaitDialog.dismiss();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(SignBackNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String msg = netJavaApi3.getStatus();
                            // Upload counts as done only when the status is "OK" and the message,
                            // which is the stored image URL, is non-empty. An "OK" with an empty
                            // message changes nothing and shows no toast.
                            if (msg.equals("OK")) {
                                String backJson = netJavaApi3.getMessage();
                                if (!StringUtils.isEmpty(backJson)) {//判定是否为空
                                    // The preview loads from the local file, while the returned
                                    // URL is what later goes to the server.
                                    Glide.with(SignBackNewActivity.this).load(picLoclaPath).apply(options).into(imgPhoto);
                                    goodPicUrl = backJson;
                                    imgDelete.setVisibility(View.VISIBLE);
                                    Toasty.success(SignBackNewActivity.this, "上传成功").show();
                                }
                            } else {
                                // Any status other than "OK" only shows a toast, so a URL from an
                                // earlier upload stays in goodPicUrl.
                                Toasty.normal(SignBackNewActivity.this, "上传失败！").show();
                            }

                        }


                    }


                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the wait dialog is closed and goodPicUrl keeps its
                        // previous value.
                        WaitDialog.dismiss();
                        MessageDialog.show(SignBackNewActivity.this, "", "\n网络不佳,图片上传失败");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SignBackNewActivity.this, "上传中...");

                    }

                });


    }

    //签退接口
    private void signOut(String signoutAddress, String tabel, String yingyee, String yijian, String upImg) {
        // Combines the user's inputs with values from signOutReportBean into one signed JSON body;
        // the user and store ids come from the base activity.
        Map<String, String> paramsAa = new HashMap<>();
        paramsAa.put("userId", getProxyUserid());//用户id
        paramsAa.put("signoutAddress", signoutAddress);//签退地点
        // The report id comes from the statistics response and tells the server which daily report
        // is being closed.
        paramsAa.put("id", signOutReportBean.getId() + "");//日报id
        paramsAa.put("storeId", getProxyStoreId());//门店id
        paramsAa.put("tableNumber", tabel);// 当日进店桌数(桌)，
        paramsAa.put("turnover", yingyee);// 今日营业额（元)
        paramsAa.put("joinTableNumber", signOutReportBean.getJoinTableNumber() + "");//参与活动桌数(桌)
        double joinTableAmount = signOutReportBean.getJoinTableAmount();
        // A zero double would turn into "0.0" through string concatenation, so zero is sent as
        // "0"; a value such as 12.5 is sent as "12.5".
        if (joinTableAmount == 0) {
            paramsAa.put("joinTableAmount", "0");//参与活动营业额(元)
        } else {
            paramsAa.put("joinTableAmount", joinTableAmount + "");//参与活动营业额(元)
        }
        paramsAa.put("exchangeNumber", signOutReportBean.getExchangeNumber() + "");//兑换数(个)，

        double consumptionGive = signOutReportBean.getConsumptionGive();
        if (consumptionGive == 0) {
            paramsAa.put("consumptionGive", "0");//消费赠送耗材(个)
        } else {
            paramsAa.put("consumptionGive", consumptionGive + "");//消费赠送耗材(个)
        }
        double rechargeGive = signOutReportBean.getRechargeGive();
        if (rechargeGive == 0) {
            paramsAa.put("rechargeGive", "0");//充值赠送耗材(个)，
        } else {
            paramsAa.put("rechargeGive", rechargeGive + "");//充值赠送耗材(个)，
        }
        // Empty feedback is left out entirely, so it is neither sent nor part of the signed map.
        if (!StringUtils.isEmpty(yijian)) {
            paramsAa.put("feedbackContent", yijian);//店家反馈   或 优化建议
        }
        paramsAa.put("imgUrl", upImg);
        String secret = "YOUR_SIGN_SECRET";
        // Signed after every field is in the map, so the sign covers all of them but not itself.
        String mSign = ApiSign.getSign(paramsAa, secret);
        paramsAa.put("sign", mSign);

        String json = JSON.toJSONString(paramsAa);//将map转换为json格式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.api_sign_out)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(SignBackNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                            String msg = netJavaApi3.getStatus();
                            // Success needs status "OK" and a non-empty message. The tip is shown,
                            // and 800 ms later the screen sets result code 10023 for the caller's
                            // onActivityResult and closes.
                            if (msg.equals("OK")) {
                                //判定结果是否为ok

                                //判断message里面返回的字符串，是否为空
                                String message = netJavaApi3.getMessage();
                                if (!StringUtils.isEmpty(message)) {//判定是否为空
                                    TipDialog.show(SignBackNewActivity.this, "签退成功", 2);
                                    Handler handler = new Handler();
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(10023);
                                            finish();
                                        }
                                    };
                                    handler.postDelayed(runnable, 800);

                                }
                            } else if (msg.equals("ERROR")) {
                                MessageDialog.show(SignBackNewActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }


                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A network failure keeps the screen and the entered values so the user
                        // can submit again.
                        WaitDialog.dismiss();
                        MessageDialog.show(SignBackNewActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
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
                        WaitDialog.show(SignBackNewActivity.this, "加载中");

                    }

                });


    }

    //获取签退时的统计
    private void getSignReport() {
        // Only the user and store ids are signed and sent; the server returns that store's
        // statistics for sign-out.
        Map<String, String> map = new HashMap<>();
        map.put("userId", getProxyUserid());//用户id
        map.put("storeId", getProxyStoreId());//门店id
        String secret = "YOUR_SIGN_SECRET";
        String mSign = ApiSign.getSign(map, secret);
        map.put("sign", mSign);

        // mapToBody, from outside this class, builds the body here, whereas upPicData and signOut
        // build their JSON body themselves.
        OkGo.<String>post(UrlUtils.api_signoutReport)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(SignBackNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                            String msg = netJavaApi3.getStatus();
                            if (msg.equals("OK")) {
                                //判定结果是否为ok

                                String backJson = netJavaApi3.getMessage();
                                if (!StringUtils.isEmpty(backJson)) {//判定是否为空
                                    // The parsed object is kept in the field because submit
                                    // validation and signOut both read it later.
                                    signOutReportBean = JSON.parseObject(backJson, new TypeReference<SignOutReportBean>() {
                                    });
                                    if (signOutReportBean != null) {
                                        int joinTableNumber = signOutReportBean.getJoinTableNumber();
                                        // Counts and amounts are filled only when parsing gives a
                                        // non-null object; otherwise the views keep their layout
                                        // defaults.
                                        tvActivityTableNumber.setText(joinTableNumber + "桌");
                                        double joinTableAmount = signOutReportBean.getJoinTableAmount();
                                        etActivityYingyee.setText(MoneyUtils.formatDouble(joinTableAmount));
                                        double consumptionGive = signOutReportBean.getConsumptionGive();
                                        etConsumersSend.setText(MoneyUtils.formatDouble(consumptionGive));

                                        double rechargeGive = signOutReportBean.getRechargeGive();
                                        etRechargeSend.setText(MoneyUtils.formatDouble(rechargeGive));
                                        double exchangeNumber = signOutReportBean.getExchangeNumber();
                                        etExchangeBeans.setText(MoneyUtils.formatDouble(exchangeNumber));


                                    }

                                }
                            } else if (msg.equals("ERROR")) {
                                MessageDialog.show(SignBackNewActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }


                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(SignBackNewActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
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
                        WaitDialog.show(SignBackNewActivity.this, "加载中");

                    }

                });


    }



    //获取日报详情
    private void getReportDetailed(String id) {

        // Only the report id is signed and sent; nothing from the user or store is included.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String secret = "YOUR_SIGN_SECRET";
        String mSign = ApiSign.getSign(map, secret);
        map.put("sign", mSign);


        OkGo.<String>post(UrlUtils.api_reportInfo)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(SignBackNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                            String msg = netJavaApi3.getStatus();
                            if (msg.equals("OK")) {
                                //判定结果是否为ok
                                //判断message里面返回的字符串，是否为空
                                String backJson = netJavaApi3.getMessage();
                                if (!StringUtils.isEmpty(backJson)) {//判定是否为空
                                    // Parsed into a local object because report mode never
                                    // submits, so signOutReportBean stays untouched here.
                                    SignReportInfoBean signReportInfoBean = JSON.parseObject(backJson, new TypeReference<SignReportInfoBean>() {
                                    });
                                    if (signReportInfoBean != null) {
                                        int tableNumber = signReportInfoBean.getTableNumber();
                                        etTadayTableNum.setText(tableNumber + "");

                                        double turnover = signReportInfoBean.getTurnover();
                                        // Zero turnover is shown as "0"; any other value goes
                                        // through MoneyUtils.formatDouble.
                                        if (turnover == 0) {
                                            etTodayYingyee.setText("0");
                                        } else {
                                            etTodayYingyee.setText(MoneyUtils.formatDouble(turnover));
                                        }
                                        int joinTableNumber = signReportInfoBean.getJoinTableNumber();
                                        tvActivityTableNumber.setText(joinTableNumber + "桌");
                                        double joinTableAmount = signReportInfoBean.getJoinTableAmount();
                                        etActivityYingyee.setText(MoneyUtils.formatDouble(joinTableAmount));
                                        double consumptionGive = signReportInfoBean.getConsumptionGive();

                                        etConsumersSend.setText(MoneyUtils.formatDouble(consumptionGive));
                                        double rechargeGive = signReportInfoBean.getRechargeGive();

                                        etRechargeSend.setText(MoneyUtils.formatDouble(rechargeGive));
                                        double exchangeNumber = signReportInfoBean.getExchangeNumber();
                                        etExchangeBeans.setText(MoneyUtils.formatDouble(exchangeNumber));

                                        // The saved image is loaded from its remote URL without
                                        // setting goodPicUrl; that is fine because the submit
                                        // button is hidden in this mode.
                                        String imgUrl = signReportInfoBean.getImgUrl();
                                        if (!StringUtils.isEmpty(imgUrl)) {
                                            Glide.with(SignBackNewActivity.this).load(imgUrl).apply(options).into(imgPhoto);

                                        }
                                        String feedbackContent = signReportInfoBean.getFeedbackContent();
                                        // Empty saved feedback is shown as "无" so the locked field
                                        // is not left blank.
                                        if (!StringUtils.isEmpty(feedbackContent)) {
                                            etOptimizationSuggestions.setText(feedbackContent);

                                        } else {
                                            etOptimizationSuggestions.setText("无");

                                        }
                                    }
                                }

                            } else if (msg.equals("ERROR")) {
                                // "ERROR" shows the server's message; the fields stay empty and
                                // locked, because the locking in onCreate already happened.
                                MessageDialog.show(SignBackNewActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }


                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A network failure leaves the report views empty but still locked and
                        // read-only.
                        WaitDialog.dismiss();


                        MessageDialog.show(SignBackNewActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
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
                        WaitDialog.show(SignBackNewActivity.this, "加载中");

                    }

                });


    }


}
