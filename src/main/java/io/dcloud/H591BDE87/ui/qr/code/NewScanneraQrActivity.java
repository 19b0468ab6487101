/*
 * Scans a QR code, either live through a CaptureFragment placed in the frame container or from one
 * gallery image picked with PictureSelector, and then acts on the decoded text. Both paths apply
 * the same rules in the same order. Mode "2" only checks that the code is valid. Text holding
 * "CardNo=" becomes a signed JSON redemption request. Text holding "QrCode" is either handed back
 * to the caller or opened in a product screen, and anything else gets an unsupported-type dialog.
 * The extras "scanerType" and "scannerIsReturn", read once in onCreate, steer these choices, and
 * gallery picks return through onActivityResult under request code 188.
 */
package io.dcloud.H591BDE87.ui.qr.code;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductExchangeListActivity;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductListActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class NewScanneraQrActivity extends NormalActivity {

    @BindView(R.id.fl_zxing_container)
    FrameLayout flZxingContainer;
    @BindView(R.id.btn_scan_cancle)
    Button btnScanCancle;
    @BindView(R.id.btn_choose)
    Button btnChoose;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * Mode taken from the "scanerType" extra, defaulting to "1"; only the value "2" changes
     * behaviour, making both decode callbacks check the code and return without routing it.
     */
    private String scanerType = "1";
    /**
     * Read from the "scannerIsReturn" extra; when true, a "QrCode" result goes back to the caller
     * through setResult(10051) instead of opening a product screen.
     */
    boolean scannerIsReturn = false;  // 是否需要返回扫描结果
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on the base class, set before super.onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_scan);
        ButterKnife.bind(this);
        showIvMenu(true, false, "扫一扫", true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        // Extras are optional: a missing bundle or key leaves the field defaults "1" and false in
        // place.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("scanerType") ){
                scanerType = bundle.getString("scanerType");
            }
        }
        if(bundle != null){
            if(bundle.containsKey("scannerIsReturn") ){
                scannerIsReturn = bundle.getBoolean("scannerIsReturn");
            }
        }
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery with a camera entry for exactly one compressed image; crop
                // settings are given but cropping is disabled, and the pick comes back to
                // onActivityResult under request code 188, which must match the case there.
                PictureSelector.create(NewScanneraQrActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isWeChatStyle(false)
                        .isUseCustomCamera(false)
                        .isWithVideoImage(true)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(true)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isOriginalImageControl(false)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .withAspectRatio(16, 9)
                        .freeStyleCropEnabled(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(188);
            }
        });
        btnScanCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment fills the container and reports every decode to analyzeCallback; that field
        // is initialised when the object is constructed, so it is already set by the time onCreate
        // runs.
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Handles live camera decodes; the checks run in a fixed order (mode "2", then card
     * redemption, then QrCode, then the fallback dialog) and the first one that matches returns.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // In mode "2" an empty result shows an invalid-code dialog whose button closes the
            // screen; a non-empty result returns silently and leaves the scanner open.
            if(scanerType.equals("2")) {
                if (StringUtils.isEmpty(result)){
                    MessageDialog.show(NewScanneraQrActivity.this, "", "\n二维码失效！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
                return;
            }
            //卡券提货
            if (result.contains("CardNo=")){
                // Keeps everything after the last "CardNo=", 7 being that marker's length; for
                // example "x?CardNo=123|abc" gives "123|abc".
                String data=result.substring(result.lastIndexOf("CardNo=") + 7, result.length());

                if (!StringUtils.isEmpty(data)){
                    // Splits on a literal pipe (escaped because split takes a regex): "123|abc"
                    // gives card code "123" and password "abc"; with no pipe the length is 1 and
                    // nothing is sent, and any fields after the second are ignored.
                    final String[] s=data.split("\\|");
                    if (s!=null&&s.length>1){
                        String cardCode=""+s[0];
                        String cardPwd=""+s[1];
                        // The customer code comes from the user data held on the application
                        // object; redemption is refused with a warning if it is empty.
                        String customerCode=((SwapSpaceApplication) getApplicationContext()).imdata.
                                getUserMessAgeBean().getCustomerCode();
                        if (StringUtils.isEmpty(customerCode)){
                            Toasty.warning(NewScanneraQrActivity.this,"用户编号为空").show();
                            return;
                        }
                        getCouponsBeans(cardCode,cardPwd,customerCode);

                    }
                }
                return;
            }
            // Matches the bare name "QrCode", with or without a following "=".
            if (result.contains("QrCode")){
                if (scannerIsReturn){
                    Intent resultIntent = new Intent();
                    Bundle resultBundle = new Bundle();
                    // 一同把扫描得到的二维码号带回去
                    resultBundle.putString("scannerResult", result);
                    resultIntent.putExtras(resultBundle);
                    // The caller must check result code 10051; the full decoded text travels under
                    // "scannerResult".
                    setResult(10051, resultIntent);
                    NewScanneraQrActivity.this.finish();
                }else {
                    // Product exchange link: "&ProductSysNo=" must start at or after the end of
                    // "QrCode=", so the QrCode substring below cannot have a negative length. For
                    // "a?QrCode=Q1&ProductSysNo=88", QrCode is "Q1" and ProductSysNo is "88", 13
                    // being the length of "ProductSysNo=".
                    if (result.contains("ProductSysNo") && result.contains("QrCode")
                            && result.lastIndexOf("&ProductSysNo=") >= result.lastIndexOf("QrCode=") + 7) {
                        String productSysNo = result.substring(result.lastIndexOf("ProductSysNo=") + 13, result.length());
                        String qrCode = result.substring(result.lastIndexOf("QrCode=") + 7, result.lastIndexOf("&ProductSysNo="));
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductSysNo", productSysNo);
                        bundle.putString("QrCode", qrCode);
                        gotoActivity(NewScanneraQrActivity.this, ProductExchangeListActivity.class, bundle);
                        finish();
                    } else if (!result.contains("ProductSysNo") && result.contains("QrCode")) {
                        int indexQrCode = result.indexOf("QrCode=");
                        String qrCode2 = result.substring(result.lastIndexOf("QrCode=") + 7, result.length());
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("QrCode", qrCode2);
                        // This second put uses the same key, so it replaces the previous one; the
                        // value after the first "QrCode=" is the one passed on.
                        bundle2.putString("QrCode", result.substring(indexQrCode + 7, result.length()));
                        gotoActivity(NewScanneraQrActivity.this, ProductListActivity.class, bundle2);
                        finish();
                    }
                }
                return;

            }
            // Text that matches none of the rules ends here; confirming the dialog closes the
            // scanner.
            MessageDialog.show(NewScanneraQrActivity.this, "", "\n不支持的二维码类型！", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
        }
    };

    /**
     * Only request code 188 (the gallery pick) is handled, and only when resultCode is -1, which
     * is Activity.RESULT_OK; a cancelled pick leaves the scanner open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        switch (requestCode){
            case 188:
                if (resultCode == -1) {
                    String picPath;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the compressed file path of the first selection, which exists because
                    // compress(true) was requested; an empty list gives null and leads to the
                    // "path empty" warning.
                    picPath = selectList.isEmpty() ? null : selectList.get(0).getCompressPath();
                    if (!StringUtils.isEmpty(picPath)){
                        try {
                            // Decodes the chosen image file. The callback repeats the live-scan
                            // rules with two differences: mode "2" looks for "webapp" instead of
                            // checking for emptiness, and the exchange branch does not compare the
                            // positions of the two markers.
                            CodeUtils.analyzeBitmap(picPath, new CodeUtils.AnalyzeCallback() {//解析二维码
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                    if(scanerType.equals("2")) {
                                        if (!result.contains("webapp")){
                                            MessageDialog.show(NewScanneraQrActivity.this, "", "\n二维码失效！", "确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            });
                                        }
                                        return;
                                    }
                                    //卡券提货
                                    if (result.contains("CardNo=")){
                                        String data=result.substring(result.lastIndexOf("CardNo=") + 7, result.length());

                                        if (!StringUtils.isEmpty(data)){
                                            final String[] s=data.split("\\|");
                                            if (s!=null&&s.length>1){
                                                String cardCode=""+s[0];
                                                String cardPwd=""+s[1];
                                                String customerCode=((SwapSpaceApplication) getApplicationContext()).imdata.
                                                        getUserMessAgeBean().getCustomerCode();
                                                if (StringUtils.isEmpty(customerCode)){
                                                    Toasty.warning(NewScanneraQrActivity.this,"用户编号为空").show();
                                                    return;
                                                }
                                                getCouponsBeans(cardCode,cardPwd,customerCode);

                                            }
                                        }
                                        return;
                                    }
                                    if (result.contains("QrCode")){
                                        if (scannerIsReturn){
                                            Intent resultIntent = new Intent();
                                            Bundle resultBundle = new Bundle();
                                            // 一同把扫描得到的二维码号带回去
                                            resultBundle.putString("scannerResult", result);
                                            resultIntent.putExtras(resultBundle);
                                            setResult(10051, resultIntent);
                                            NewScanneraQrActivity.this.finish();
                                        }else {
                                            if (result.contains("ProductSysNo") && result.contains("QrCode")) {
                                                String productSysNo = result.substring(result.lastIndexOf("ProductSysNo=") + 13, result.length());
                                                String qrCode = result.substring(result.lastIndexOf("QrCode=") + 7, result.lastIndexOf("&ProductSysNo="));
                                                Bundle bundle = new Bundle();
                                                bundle.putString("ProductSysNo", productSysNo);
                                                bundle.putString("QrCode", qrCode);
                                                gotoActivity(NewScanneraQrActivity.this, ProductExchangeListActivity.class, bundle);
                                                finish();
                                            } else if (!result.contains("ProductSysNo") && result.contains("QrCode")) {
                                                int indexQrCode = result.indexOf("QrCode=");
                                                String qrCode2 = result.substring(result.lastIndexOf("QrCode=") + 7, result.length());
                                                Bundle bundle2 = new Bundle();
                                                bundle2.putString("QrCode", qrCode2);
                                                bundle2.putString("QrCode", result.substring(indexQrCode + 7, result.length()));
                                                gotoActivity(NewScanneraQrActivity.this, ProductListActivity.class, bundle2);
                                                finish();
                                            }
                                        }
                                        return;
                                    }
                                    MessageDialog.show(NewScanneraQrActivity.this, "", "\n不支持的二维码类型！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                }
                                @Override
                                public void onAnalyzeFailed() {
                                    // A failed decode of a picked image only shows a toast, and
                                    // the scanner stays open for another try.
                                    Toast.makeText(NewScanneraQrActivity.this,"解析二维码失败",Toast.LENGTH_LONG).show();
                                }
                            });
                        }catch (Exception e) {
                            // Exceptions thrown by analyzeBitmap are only printed.
                            e.printStackTrace();
                        }
                    }else {
                        Toasty.warning(this,"图片路径为空了").show();
                    }
                }
                break;
            default:
                break;
        }

    }
    //根据提货券兑换商品
    private void getCouponsBeans(String cardCode, String cardPwd, String customerCode) {
        // A TreeMap keeps the parameters sorted by key (cardCode, cardPwd, customerCode), and
        // getSign receives them in that order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cardCode", cardCode);
        treeMap.put("cardPwd",cardPwd);
        treeMap.put("customerCode",customerCode);

        String textSign = ApiSign.getSign(treeMap, "YOUR_SIGN_KEY");
        // The sign is added only after it has been computed, so it is not part of its own input;
        // the whole map, sign included, then becomes the JSON body.
        treeMap.put("sign", textSign);
        String jsonStr = JSON.toJSONString(treeMap);

        //json方式
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        // The body is posted to UrlUtils.API_ORDER_EXCHANGEGOODS; the wait dialog shown in onStart
        // stays up until onSuccess or onError dismisses it.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_ORDER_EXCHANGEGOODS).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body gets a failure dialog before any parsing happens.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(NewScanneraQrActivity.this, "卡券提豆提示", "卡券提豆失败");
                    return;
                }
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                // "OK" shows the server's message in a dialog that only closes itself, leaving the
                // scanner open; "ERROR" shows the message under a titled dialog; any other status
                // shows nothing.
                if (status.equals("OK")) {
                    MessageDialog.show(NewScanneraQrActivity.this, "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(NewScanneraQrActivity.this, "提货券提示", message + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport or HTTP failure gets the same generic network message.
                MessageDialog.show(NewScanneraQrActivity.this, "", "\n网络不佳");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(NewScanneraQrActivity.this, "提货中...");
            }
        });
    }
}
