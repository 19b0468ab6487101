/*
 * Shows the outcome of an in-store bean exchange and offers follow-up actions. onCreate builds the
 * list header and footer, reads orderCode, userCode and storeCode from the intent extras, and
 * starts three requests. The pay-result request fills the header with the deducted and remaining
 * beans, the store name and the pickup code. Its callback then starts a second request for the
 * store's vouchers, which replaces the rows of moneyCodeBeanList, the list the adapter shows. The
 * other two requests load a recommended-product banner (which sets productId) and welfare-group
 * data (which sets qrCodeBean). The QR dialog can open by itself or from a button, and its image
 * can be downloaded and saved to the gallery.
 */
package io.dcloud.H591BDE87.ui.offline.exchange;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.OffLineShowOrderAdapter;
import io.dcloud.H591BDE87.adapter.mall.MallMoneyCoeLvExchangeAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.OffLinePayResultBean;
import io.dcloud.H591BDE87.bean.mall.MoneyCodeBean;
import io.dcloud.H591BDE87.bean.mall.QrCodeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Progress;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.net.task.DownloadListener;
import io.dcloud.H591BDE87.net.task.OkDownload;
import io.dcloud.H591BDE87.ui.find.CashCouponActivity;
import io.dcloud.H591BDE87.ui.find.SetMealActivity;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.qr.code.NewScanneraQrActivity;
import io.dcloud.H591BDE87.ui.tools.NewExclusiveActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;
import io.dcloud.H591BDE87.view.ShowOffLineOrderDialog;
import io.dcloud.H591BDE87.view.ShowResultQrDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * discription：现兑结果页
 */

public class OffLIneExchangeResultAcitivity extends NormalActivity implements View.OnClickListener, MallMoneyCoeLvExchangeAdapter.ItemClickCallBackInterface {

    /**
     * lsvMoneyCode is the only view ButterKnife binds. Every other widget below is looked up in
     * the header or footer that onCreate inflates, so each of them is null until onCreate has run.
     */
    @BindView(R.id.lsv_money_code)
    ListView lsvMoneyCode;

    //门店名称
    TextView tvStoreName;
    TextView etMoneyRechargePhone;
    //兑换扣除的豆数
    TextView tvMoneyRechargeAmount;
    /**
     * Filled by getResult with the remaining-bean count, built as "余豆" + formatted amount + "粒".
     */
    TextView tvShowBeans;
    /**
     * Holds the pickup code, its image and the product name. getResult hides it only when both the
     * pickup code and the pickup image URL are empty.
     */
    LinearLayout btm_writeoff_ll;
    TextView btm_goods_name_tv;
    ImageView btm_writeoff_iv;
    TextView btm_writeoff_tv;
    Button btnContinueScanner;
    Button btnLookOrder;
    Button btn_qrcode;

    /**
     * Set only when a pay-result response comes back with status "OK". While it is null, the
     * look-order button does nothing.
     */
    private OffLinePayResultBean offLinePayResultBean = null;
    /**
     * Read from the extras, but the pay-result request is started only when this value is
     * non-empty.
     */
    private String orderCode = null;
    /**
     * Stays null if the extras lack "userCode". It is passed as customerCode to both the voucher
     * request and the welfare-group request.
     */
    private String userCode = null;
    private String storeCode = null;
    /**
     * Shared by both footer banners: no animation, default_banner as placeholder and error image,
     * high priority, and RGB_565 decoding, which uses 2 bytes per pixel instead of 4.
     */
    RequestOptions options = new RequestOptions()
            .dontAnimate()
            .placeholder(R.mipmap.default_banner) //资源加载中显示的占位图
            .error(R.mipmap.default_banner)       //资源加载失败显示的默认图
            .priority(Priority.HIGH)
            .format(DecodeFormat.PREFER_RGB_565);
    /**
     * bottom1 shows the recommended-product image and opens its detail page. bottom2 shows a fixed
     * banner and opens NewExclusiveActivity.
     */
    ImageView bottom1 = null;
    ImageView bottom2 = null;
    View viewTop = null;

    //现兑结果界面订单记录
    ShowOffLineOrderDialog mShowOffLineOrderDialog = null;

    //最新活动适配器
    MallMoneyCoeLvExchangeAdapter mallMoneyCoeLvAdapter = null;

    //最新活动
    List<MoneyCodeBean> moneyCodeBeanList = new ArrayList<MoneyCodeBean>();

    /**
     * Stays 0 until the pay result arrives. It is then sent to the voucher request as the string
     * vendorId.
     */
    int storeId = 0;

    //------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置标题栏样式
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_offline_result);
        // Must come after setContentView, so that lsvMoneyCode exists before the header and footer
        // are added below.
        ButterKnife.bind(this);
        // 设置标题
        showIvMenuHasBack(true, false, "现兑结果", R.color.merchant_main_title);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(Color.parseColor("#2e2e2e"));
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, because these views become list header and footer rows
        // rather than children of a layout.
        View viewBottom = inflater.inflate(R.layout.item_bottom, null);
        viewTop = inflater.inflate(R.layout.item_top_exchange, null);

        // Both calls come before setAdapter further down. Older Android versions reject a header
        // view added after an adapter has been set.
        lsvMoneyCode.addFooterView(viewBottom);
        lsvMoneyCode.addHeaderView(viewTop);

        bottom1 = (ImageView) viewBottom.findViewById(R.id.iv_bottom1);
        bottom2 = (ImageView) viewBottom.findViewById(R.id.iv_bottom2);

        tvStoreName = viewTop.findViewById(R.id.tv_store_name);
        etMoneyRechargePhone = viewTop.findViewById(R.id.et_money_recharge_phone);
        tvMoneyRechargeAmount = viewTop.findViewById(R.id.tv_money_recharge_amount);
        tvShowBeans = viewTop.findViewById(R.id.tv_show_beans);
        //查看核销码存在状态
        btm_writeoff_ll = viewTop.findViewById(R.id.btm_writeoff_ll);
        btm_goods_name_tv = viewTop.findViewById(R.id.btm_goods_name_tv);
        btm_writeoff_iv = viewTop.findViewById(R.id.btm_writeoff_iv);
        btm_writeoff_tv = viewTop.findViewById(R.id.btm_writeoff_tv);
        //继续扫描
        btnContinueScanner = viewTop.findViewById(R.id.btn_continue_scanner);
        //查看订单
        btnLookOrder = viewTop.findViewById(R.id.btn_look_order);
        //福利群二维码
        btn_qrcode = viewTop.findViewById(R.id.btn_qrcode);

        // The listener set on btn_qrcode here is replaced by the anonymous one further down.
        // onClick(View) has no branch for that id anyway.
        btnContinueScanner.setOnClickListener(this);
        btnLookOrder.setOnClickListener(this);
        btn_qrcode.setOnClickListener(this);

        // Seeds the list with one placeholder bean flagged with setZhanWei(1), so the list has one
        // row before the voucher request returns. The list is never empty at the check below, so
        // the adapter is always created, and querystoreDataList relies on that adapter when it
        // calls notifyDataSetChanged.
        MoneyCodeBean moneyCodeBean = new MoneyCodeBean();
        moneyCodeBean.setZhanWei(1);
        moneyCodeBeanList.add(moneyCodeBean);
        if (moneyCodeBeanList != null && moneyCodeBeanList.size() > 0) {
            mallMoneyCoeLvAdapter = new MallMoneyCoeLvExchangeAdapter(this, moneyCodeBeanList, this);
            lsvMoneyCode.setAdapter(mallMoneyCoeLvAdapter);
        }
        // Loaded as a bitmap into a SimpleTarget that only sets the ready image on bottom2. The
        // placeholder and error drawables in options are therefore never drawn on that view.
        Glide.with(this).asBitmap()
                .load("https://assets.example/SSLRes/images/dxdhb.jpg")
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bottom2.setImageBitmap(resource);
                    }
                });

        bottom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // productId stays an empty string until getResultAdvInfo receives a non-empty
                // activityProductId. A tap before that only shows the warning toast.
                if (!StringUtils.isEmpty(productId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", productId);
                    gotoActivity(OffLIneExchangeResultAcitivity.this, GoodsDetailActivity.class, bundle);
                } else {
                    Toasty.warning(OffLIneExchangeResultAcitivity.this, "商品id为空！").show();
                }
            }
        });

        btn_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only once getQrCode has stored qrCodeBean and hasQgCodeImg
                // equals 1. This builds the same dialog as the automatic path in getQrCode, so any
                // change to one should be made to both.
                if (qrCodeBean != null && qrCodeBean.getHasQgCodeImg() == 1) {
                    ShowResultQrDialog.Builder builder = new ShowResultQrDialog.Builder(OffLIneExchangeResultAcitivity.this);
                    // The dialog is created and shown first, and its number row and image are
                    // filled afterwards through the builder's view getters.
                    builder.create().show();
                    String welfareGroupsNumber = qrCodeBean.getWelfareGroupsNumber();
                    if (StringUtils.isEmpty(welfareGroupsNumber)) {
                        // The number row is hidden when the group number is null or empty, and
                        // shown with the number otherwise.
                        builder.getLlNumber().setVisibility(View.GONE);
                    } else {
                        builder.getLlNumber().setVisibility(View.VISIBLE);
                        builder.getTvNumber().setText(welfareGroupsNumber + "");
                    }
                    // Captured by the save-button listener below, which downloads from this same
                    // URL.
                    String imagUrl = qrCodeBean.getQgCodeImg();
                    if (!StringUtils.isEmpty(imagUrl)) {
                        RequestOptions reo = new RequestOptions()
                                //加载错误的图片
                                .error(R.mipmap.default_icon_new_round)
                                //加载中的图片
                                .placeholder(R.mipmap.default_icon_new_round)
                                //设置优先级
                                .priority(Priority.HIGH)
                                .centerCrop();
                        Glide
                                .with(getApplicationContext())
                                .load(imagUrl)
                                .apply(reo)
                                .into(builder.getIvQrCode());
                    }

                    builder.getBtnSavePic().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Downloads the image into the app's external cache folder. OkDownload
                            // tracks the task under the URL as its tag, and PicDownloadListener
                            // copies the finished file into the gallery.
                            GetRequest<File> request = OkGo.get(imagUrl);
                            String targetPath = OffLIneExchangeResultAcitivity.this.getExternalCacheDir().getAbsolutePath();
                            OkDownload.getInstance().setFolder(targetPath);
                            OkDownload.request(imagUrl, request).save().register(new PicDownloadListener()).start();
                        }
                    });
                }
            }
        });

        // Read from the application object's imdata. bottom2 is hidden when this value is empty,
        // and otherwise opens NewExclusiveActivity with it under the key "acivitiesUrls".
        String acivitiesUrls = ((SwapSpaceApplication) getApplicationContext()).imdata.getNewUrl();
        if (StringUtils.isEmpty(acivitiesUrls)) {
            bottom2.setVisibility(View.GONE);
        }
        bottom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("acivitiesUrls", acivitiesUrls);
                gotoActivity(OffLIneExchangeResultAcitivity.this, NewExclusiveActivity.class, bundle);
            }
        });

        // Without extras or an orderCode, no pay-result request is made, and the header keeps the
        // text from its layout.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        //订单标识
        if (bundle != null) {
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
                if (!StringUtils.isEmpty(orderCode)) {
                    // Starts before userCode is read below. userCode is only used inside this
                    // request's response callback, which calls querystoreDataList.
                    getResult(orderCode);
                }
            }
            if (bundle.containsKey("userCode")) {
                userCode = bundle.getString("userCode");
            }
            if (bundle.containsKey("storeCode")) {
                storeCode = bundle.getString("storeCode");
            }
        }
        // Both requests start whether or not extras were supplied. If they were missing, getQrCode
        // sends null codes.
        getResultAdvInfo();
        getQrCode(userCode, storeCode);
    }

    /**
     * Written only by getQrCode's success callback and read by the btn_qrcode click handler.
     */
    private QrCodeBean qrCodeBean = null;

    /**
     * Writes bmp as a JPEG at quality 90 to <app external files>/DCIM/Camera/<picName>.jpg. It
     * then inserts the same bitmap into MediaStore with that path as the title, broadcasts a media
     * scan of the file, and shows a success toast. For example, "fuliqun" plus a timestamp yields
     * "fuliqun<timestamp>.jpg".
     */
    public void saveBmp2Gallery(Bitmap bmp, String picName) {
        FileOutputStream fileOutputStream = null;
        String fileName = null;
        File file = null;
        try {
            SwapSpaceApplication appIntanse = SwapSpaceApplication.getInstance();
            // getExternalFilesDir(null) is the app-specific external directory. The DCIM/Camera
            // part is added beneath it as plain path text.
            String savePath = appIntanse.getExternalFilesDir(null)
                    + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera" + File.separator;

            file = new File(savePath, picName + ".jpg");


            fileName = file.toString();

            fileOutputStream = new FileOutputStream(fileName);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // This runs after the finally block whatever the outcome of the file write. It stores a
        // second copy built from the bitmap itself, not from the written file.
        MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bmp,
                fileName, null);

        // Asks the media scanner to index the written file so gallery apps can list it.
        Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        Toasty.success(OffLIneExchangeResultAcitivity.this, "图片保存成功!").show();
    }

    /**
     * Receives the QR image download events. Only onError and onFinish act; the other callbacks
     * are intentionally empty.
     */
    class PicDownloadListener extends DownloadListener {

        public PicDownloadListener() {
            super("PicDownloadListenerZhscMall");
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            // Prints the exception stored in the Progress object when the download fails.
            Throwable throwable = progress.exception;
            throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {

            // 下载完成后保存到相册
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // The name is "fuliqun" followed by the value from the inherited
            // getSysTimeyymmddhhmmss. saveBmp2Gallery appends ".jpg".
            saveBmp2Gallery(bitmap, "fuliqun" + getSysTimeyymmddhhmmss());
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * The title-bar back action returns result code 10052 and finishes through AppManager, the
     * same as the hardware back key in onKeyDown.
     */
    @Override
    public void backFinish() {
        setResult(10052);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        // Opens the scanner with an empty bundle and waits for its result under request code
        // 10051.
        if (view.getId() == R.id.btn_continue_scanner) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, NewScanneraQrActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10051);
        } else if (view.getId() == R.id.btn_look_order) {
            // Only acts after the pay result has loaded. The dialog lists the order items through
            // OffLineShowOrderAdapter and shows the product count and order date. It is kept in
            // mShowOffLineOrderDialog so onDestroy can dismiss it.
            if (offLinePayResultBean != null) {
                ShowOffLineOrderDialog.Builder builder = new ShowOffLineOrderDialog.Builder(OffLIneExchangeResultAcitivity.this);
                mShowOffLineOrderDialog = builder.create();
                OffLineShowOrderAdapter offLineShowOrderAdapter = new OffLineShowOrderAdapter(this, offLinePayResultBean.getItems());
                builder.getLv_show_order().setAdapter(offLineShowOrderAdapter);
                builder.getTv_show_order_number().setText(offLinePayResultBean.getProductNum() + "");
                builder.getTv_order_time().setText(offLinePayResultBean.getOrderDate() + "");
                mShowOffLineOrderDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels in-flight requests tagged with the pay-result URL and the recommended-product
        // URL, so their callbacks do not update this finished screen.
        OkGo.getInstance().cancelTag(UrlUtils.API_paySuccess);
        OkGo.getInstance().cancelTag(UrlUtils.API_getRecommendProduct);
        super.onDestroy();
        // Dismissing a dialog that is still showing avoids leaking its window after the activity
        // is destroyed.
        if (mShowOffLineOrderDialog != null) {
            mShowOffLineOrderDialog.dismiss();
            mShowOffLineOrderDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result code 10052 and finishes the activity through AppManager, then
        // still passes the event on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10052);
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询最新活动（最近）
     */
    private void querystoreDataList(String customerCode, String vendorId) {
        // Sends the POST body as JSON with customerCode and vendorId, e.g.
        // {"customerCode":"<userCode>","vendorId":"37"} when storeId is 37.
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("customerCode", customerCode);
        httpParams.put("vendorId", vendorId);
        String jsonParam = JSON.toJSONString(httpParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        OkGo.<String>post(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTSOFVENDOR)
                .tag(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTSOFVENDOR)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        // The "message" field itself holds a JSON array, so it is parsed a second
                        // time below.
                        if (status.equals("OK")) {
                            // A TypeReference keeps the element type List<MoneyCodeBean>. Without
                            // it, a plain list parse would give JSONObject elements.
                            List<MoneyCodeBean> moneyCodeBeans = JSON.parseObject(message, new TypeReference<List<MoneyCodeBean>>() {
                            });   //重点  此处用TypeRef
                            // The list is replaced only when the response has at least one bean.
                            // An empty array leaves the placeholder row in place.
                            if (moneyCodeBeans != null && moneyCodeBeans.size() > 0) {
                                if (moneyCodeBeanList != null && moneyCodeBeanList.size() > 0) {
                                    // Clears and refills the same list instance the adapter
                                    // already holds, so notifyDataSetChanged is enough and no new
                                    // adapter is needed.
                                    moneyCodeBeanList.clear();
                                }
                                moneyCodeBeanList.addAll(moneyCodeBeans);
                                mallMoneyCoeLvAdapter.notifyDataSetChanged();
                            }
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
     * 调用通过线下商家和用户扫码结果界面结果信息（类似接口）
     */
    private void getResult(String orderCode) {
        // A GET request with orderCode as its only query parameter, tagged so that onDestroy can
        // cancel it.
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("orderCode", orderCode);
        OkGo.<String>get(UrlUtils.API_paySuccess)
                .tag(UrlUtils.API_paySuccess)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        if (status.equals("OK")) {
                            offLinePayResultBean = JSON.parseObject(message, new TypeReference<OffLinePayResultBean>() {
                            });   //重点  此处用TypeRef
                            if (offLinePayResultBean != null) {
                                double convertBean = offLinePayResultBean.getConverBean(); //兑换的多少豆
                                // Shown with a leading minus sign and the "豆" suffix, formatted by
                                // MoneyUtils.formatDouble.
                                tvMoneyRechargeAmount.setText("-" + MoneyUtils.formatDouble(convertBean) + "豆");
                                double convertBeanAmount = offLinePayResultBean.getConverBeanAmount();  //用户下次最多可兑换的多少豆
                                tvShowBeans.setText("余豆" + MoneyUtils.formatDouble(convertBeanAmount) + "粒");
                                // The store's vouchers are fetched once its id is known.
                                storeId = offLinePayResultBean.getStoreId();
                                // The int store id becomes a string by concatenation, e.g. 37
                                // becomes "37".
                                querystoreDataList(userCode, "" + storeId);
                                String storeName = offLinePayResultBean.getStoreName();
                                // A null or empty store name leaves the layout's default text in
                                // place.
                                if (!StringUtils.isEmpty(storeName)) {
                                    tvStoreName.setText(storeName);
                                }
                                //判断是否展示核销码
                                String pickUpCodeUrl = offLinePayResultBean.getPickUpCodeUrl();  //二维码核销图标
                                String pickUpCode = offLinePayResultBean.getPickUpCode();  //核销码
                                // Three cases follow. When both values are empty, the block is
                                // hidden. When only the image URL is present, the code text is
                                // cleared and the image loads. When only the code is present, the
                                // text is set and no image is loaded.
                                if (TextUtils.isEmpty(pickUpCodeUrl) && TextUtils.isEmpty(pickUpCode)) {
                                    btm_writeoff_ll.setVisibility(View.GONE);
                                } else {
                                    btm_writeoff_ll.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(pickUpCode)) {
                                        btm_writeoff_tv.setText(pickUpCode);
                                    } else {
                                        btm_writeoff_tv.setText("");
                                    }
                                    if (!TextUtils.isEmpty(pickUpCodeUrl)) {
                                        Glide.with(OffLIneExchangeResultAcitivity.this).load(pickUpCodeUrl).into(btm_writeoff_iv);
                                    }
                                    List<OffLinePayResultBean.ItemsBean> items = offLinePayResultBean.getItems();
                                    // The product name comes from the first item only, and only
                                    // when the item list is non-empty.
                                    if (items != null && items.size() > 0) {
                                        String productTitle = items.get(0).getProductTitle();
                                        btm_goods_name_tv.setText(productTitle);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure, dismisses any WaitDialog. The header fields keep whatever
                        // they already show.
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

    @Override
    public void onDetail(int position) {

    }

    @Override
    public void onBargaining(int position) {

    }

    /**
     * Type 1 opens CashCouponActivity and type 2 opens SetMealActivity; any other type is ignored.
     * Both pass the virProductId found at this position in moneyCodeBeanList.
     */
    @Override
    public void onSnapup(int position, int type) {
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("virProductId", moneyCodeBeanList.get(position).getVirProductId());
            gotoActivity(this, CashCouponActivity.class, bundle);
        } else if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("virProductId", moneyCodeBeanList.get(position).getVirProductId());
            gotoActivity(this, SetMealActivity.class, bundle);
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        // Opens MainActivity without finishing this screen.
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Both start empty and are set only from a successful getResultAdvInfo response. bottom1's
     * visibility and click handling depend on them.
     */
    private String recommendImgUrlGood = "";
    private String productId = "";

    //新广告页面活动接口
    private void getResultAdvInfo() {
        // A parameterless GET whose "message" field holds a JSON object with the optional keys
        // recommendImgUrl and activityProductId.
        OkGo.<String>get(UrlUtils.API_getRecommendProduct)
                .tag(UrlUtils.API_getRecommendProduct)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        if (status.equals("OK")) {
                            if (!StringUtils.isEmpty(message)) {
                                // jsonObject can be null here, so each key lookup below checks it
                                // before use.
                                JSONObject jsonObject = JSON.parseObject(message);
                                if (jsonObject != null && jsonObject.containsKey("recommendImgUrl")) {
                                    String recommendImgUrl = jsonObject.getString("recommendImgUrl");
                                    if (!StringUtils.isEmpty(recommendImgUrl)) {
                                        recommendImgUrlGood = recommendImgUrl;
                                        // As with the fixed banner, a SimpleTarget only sets the
                                        // ready bitmap, so bottom1 shows no placeholder while the
                                        // image loads.
                                        Glide.with(OffLIneExchangeResultAcitivity.this).asBitmap()
                                                .load(recommendImgUrl)
                                                .apply(options)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        bottom1.setImageBitmap(resource);
                                                    }
                                                });
                                    }
                                }
                                // Visibility follows whether a URL has been received, not whether
                                // the image loaded. bottom1 becomes visible before its bitmap
                                // arrives. When message is empty, this step is skipped and
                                // visibility keeps its layout default.
                                if (StringUtils.isEmpty(recommendImgUrlGood)) {
                                    bottom1.setVisibility(View.GONE);
                                } else {
                                    bottom1.setVisibility(View.VISIBLE);
                                }
                                if (jsonObject != null && jsonObject.containsKey("activityProductId")) {
                                    String activityProductId = jsonObject.getString("activityProductId");
                                    // productId is only overwritten with a non-empty value, so a
                                    // later response without the key keeps the earlier id.
                                    if (!StringUtils.isEmpty(activityProductId)) {
                                        productId = activityProductId;
                                    }
                                }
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
     * 网络请求，获取二维码参数
     */
    private void getQrCode(String customerCode, String storeCode) {
        // Sends the POST body as JSON with customerCode and storeCode, both taken from the extras
        // read in onCreate.
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("customerCode", customerCode);
        httpParams.put("storeCode", storeCode);
        String jsonParam = JSON.toJSONString(httpParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        OkGo.<String>post(UrlUtils.API_welfareGroup)
                .tag(UrlUtils.API_welfareGroup)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an "OK" response is processed.
                        NetJavaApi3 javaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = javaApi.getStatus();
                        String message = javaApi.getMessage();
                        if (status.equals("OK")) {
                            if (!StringUtils.isEmpty(message)) {
                                // Stored in the field so the btn_qrcode handler can reopen the
                                // same dialog later.
                                qrCodeBean = JSONObject.parseObject(message, new TypeReference<QrCodeBean>() {
                                });
                                if (qrCodeBean != null) {
                                    int hasFirstOrder = qrCodeBean.getHasFirstOrder();
                                    int hasQgCodeImg = qrCodeBean.getHasQgCodeImg();
                                    // Outcomes of the two flags: first order 1 with image 1 shows
                                    // the button and opens the dialog; image 0 always hides the
                                    // button; first order 0 with image 1 leaves the button at its
                                    // layout visibility.
                                    if (hasFirstOrder == 1) {
                                        if (hasQgCodeImg == 1) {
                                            btn_qrcode.setVisibility(View.VISIBLE);
                                            ShowResultQrDialog.Builder builder = new ShowResultQrDialog.Builder(OffLIneExchangeResultAcitivity.this);
                                            // Opening here happens without a user tap, right after
                                            // the first-order response arrives.
                                            builder.create().show();
                                            String welfareGroupsNumber = qrCodeBean.getWelfareGroupsNumber();
                                            if (StringUtils.isEmpty(welfareGroupsNumber)) {
                                                builder.getLlNumber().setVisibility(View.GONE);
                                            } else {
                                                builder.getLlNumber().setVisibility(View.VISIBLE);
                                                builder.getTvNumber().setText(welfareGroupsNumber + "");
                                            }
                                            String imagUrl = qrCodeBean.getQgCodeImg();
                                            if (!StringUtils.isEmpty(imagUrl)) {
                                                RequestOptions reo = new RequestOptions()
                                                        //加载错误的图片
                                                        .error(R.mipmap.default_icon_new_round)
                                                        //加载中的图片
                                                        .placeholder(R.mipmap.default_icon_new_round)
                                                        //设置优先级
                                                        .priority(Priority.HIGH)
                                                        .centerCrop();
                                                Glide
                                                        .with(getApplicationContext())
                                                        .load(imagUrl)
                                                        .apply(reo)
                                                        .into(builder.getIvQrCode());
                                            }

                                            // The save button downloads from the same URL the
                                            // dialog displays. PicDownloadListener then writes the
                                            // image to the gallery.
                                            builder.getBtnSavePic().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    GetRequest<File> request = OkGo.get(imagUrl);
                                                    String targetPath = OffLIneExchangeResultAcitivity.this.getExternalCacheDir().getAbsolutePath();
                                                    OkDownload.getInstance().setFolder(targetPath);
                                                    OkDownload.request(imagUrl, request).save().register(new PicDownloadListener()).start();
                                                }
                                            });
                                        } else if (hasQgCodeImg == 0) {
                                            btn_qrcode.setVisibility(View.GONE);
                                        }
                                    }
                                    // Repeats the hide outside the first-order branch, so a
                                    // response with image 0 hides the button even when
                                    // hasFirstOrder is not 1.
                                    if (hasQgCodeImg == 0) {
                                        btn_qrcode.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    // Failures are ignored, so btn_qrcode keeps its layout visibility and
                    // qrCodeBean stays null.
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
