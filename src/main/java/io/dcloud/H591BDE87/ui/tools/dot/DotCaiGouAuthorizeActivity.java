/*
 * Collects a merchant's name, address, mobile number and door photo and submits them for real-name
 * verification. Tapping the photo button requests storage permission and opens a single-image
 * picker with request code 188. onActivityResult stores the compressed path in choosePicPaht and
 * at once uploads the image as a base64 data URL, showing it in the button when the reply contains
 * http. Tapping commit checks the fields in order and calls realnameAuthentication, which signs
 * the parameters and sends a GET request whose reply opens a success or message dialog. Each
 * request shows WaitDialog in onStart and dismisses it in onSuccess or onError.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户实名认证界面
 */
public class DotCaiGouAuthorizeActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_register_place)
    EditText etRegisterPlace;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.btn_license)
    ImageView btnLicense;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Compressed local path of the picked photo, null until onActivityResult stores one; it is
     * also sent as DoorPhoto and decoded for the button preview.
     */
    String choosePicPaht = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorizes);

        // Must run before initView, which sets listeners on btnCommit and btnLicense.
        ButterKnife.bind(this);

        initView();
        initToolBar();
    }


    private void initView() {
        btnCommit.setOnClickListener(this);
        btnLicense.setOnClickListener(this);
    }


    /**
     * 设置titlebar
     */
    public void initToolBar() {
        showIvMenu(true, false, "实名认证");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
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


    @Override
    public void backFinish() {
        // Only this screen is finished here; unlike the other back handlers, no AppManager call is
        // made.
        finish();
    }


    /**
     * 认证提交
     */

    private void realnameAuthentication(final String companyName, String CompanyAddress, final String Phone, String DoorPhoto) {

        Map<String, String> params = new HashMap<>();

        // Shared parameters built from the current time go in first; the form fields are added
        // after them.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("ApplySysNo", getDotNumber());
        params.put("CompanyName", companyName);
        params.put("CompanyAddress", CompanyAddress);
        params.put("Phone", Phone);
        params.put("DoorPhoto", DoorPhoto);
        params.put("Type", "0");

        // The signature is computed over every parameter put so far, so sign is not part of its
        // own input and must be added afterwards.
        String sign = SingUtils.getSing(params, getApplicationContext());

        params.put("sign", sign);

        // A GET request, so the whole map, DoorPhoto included, travels as query parameters.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_AuthenApply).params(params);

        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String s = response.body();
                WaitDialog.dismiss();
                NetWorkApiBean baseData = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean r = baseData.getResult();
                // Success needs both code 1001 and the exact message checked below. Code 1001 with
                // any other message shows no dialog, and any other code shows the server's
                // message.
                if (r.getCode() == 1001) {
                    if (r.getMsg().equals("调用成功")) {
                        // The first button finishes this screen; the second only dismisses the
                        // dialog and leaves the filled form in place.
                        SelectDialog.show(DotCaiGouAuthorizeActivity.this, "", "\n实名认证提交成功", "返回主页", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }

                } else {
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // passing null.
                    MessageDialog.show(DotCaiGouAuthorizeActivity.this, "实名认证提示", "" + r.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every request failure gets the same network message, whatever went wrong.
                MessageDialog.show(DotCaiGouAuthorizeActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown before the request runs and dismissed in onSuccess or onError.
                WaitDialog.show(DotCaiGouAuthorizeActivity.this, "认证中...");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // All three inputs are trimmed, so a field holding only spaces counts as empty.
                String Name = etName.getText().toString().trim();
                String Place = etRegisterPlace.getText().toString().trim();
                String Code = etRegisterCode.getText().toString().trim();
                // Checks stop at the first failure with a single toast: with name and address both
                // empty, only the name prompt appears.
                if (StringUtils.isEmpty(Name)) {
                    Toasty.info(this, "请输入商户名称").show();
                    return;
                }
                if (StringUtils.isEmpty(Place)) {
                    Toasty.info(this, "请输入商户地址").show();
                    return;
                }
                if (StringUtils.isEmpty(Code)) {
                    Toasty.info(this, "请输入商户电话").show();
                    return;
                }
                // Reached only with a non-empty phone field; a value that
                // CommonUtils.validatePhoneNumber rejects stops here.
                if (!CommonUtils.validatePhoneNumber(Code)) {
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }

                // choosePicPaht is only set after a photo is picked, so submitting needs a picked
                // photo. It is set before the upload finishes; a network error during that upload
                // clears it again.
                if (StringUtils.isEmpty(choosePicPaht)) {
                    Toasty.info(this, "请上传商户门牌照片").show();
                    return;
                }
                // The picked photo's local path is what goes out as DoorPhoto.
                realnameAuthentication(Name, Place, Code, choosePicPaht);
                break;
            case R.id.btn_license:
                RxPermissions permissions = new RxPermissions(this);
                // onNext receives whether the permission was granted; the picker opens only on
                // true.
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    // Single selection with compression on, so onActivityResult
                                    // can read getCompressPath; 188 is the request code matched
                                    // there.
                                    PictureSelector.create(DotCaiGouAuthorizeActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(1)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .isCamera(true)
                                            .imageFormat(".JPEG")
                                            .isZoomAnim(true)
                                            .sizeMultiplier(0.5f)
                                            .compress(true)
                                            .isDragFrame(false)
                                            .forResult(188);
                                } else {
                                    Toast.makeText(DotCaiGouAuthorizeActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    /**
     * 上传图片的方法
     *
     * @param picPath
     */
    private void upPicData(String GoodsSysNo, String picPath) {
        // dfiles1 is chosen by the text after the last dot of picPath: JPEG and PNG files become a
        // URL-encoded base64 data URL, and anything else becomes a fixed placeholder string.
        Map<String, String> params = new HashMap<>();

        // The extension is lower-cased, so "a.JPG" and "a.jpeg" both take this branch.
        if (picPath.substring(picPath.lastIndexOf("."), picPath.length()).toLowerCase().equals(".jpg") || picPath.substring(picPath.lastIndexOf("."), picPath.length()).toLowerCase().equals(".jpeg")) {
            String msgPath = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(picPath));
            try {
                msgPath = URLEncoder.encode(msgPath, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If UTF-8 encoding fails, dfiles1 is put as null.
                msgPath = null;
            }
            params.put("dfiles1", msgPath);
        } else if (picPath.substring(picPath.lastIndexOf("."), picPath.length()).equals(".png")) {
            String msgPath = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(picPath));
            String base = null;
            try {
                base = URLEncoder.encode(msgPath, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // On encoding failure base stays null and is put as null.
                e.printStackTrace();
            }
            params.put("dfiles1", base);

        } else {
            // Files with other extensions, such as .gif, send this text instead of image data.
            params.put("dfiles1", "没有图片数据");
        }

        // Called with getDotNumber(), the same value realnameAuthentication sends as ApplySysNo.
        params.put("customerSysno", GoodsSysNo);

        // Sent as a multipart POST, with isDecode set to true alongside dfiles1 and customerSysno.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://upload.example/Content/StoreRealNameImage").params(params).isMultipart(true).params("isDecode", true);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String s = response.body();
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(s)) {
                    Toasty.warning(DotCaiGouAuthorizeActivity.this, "上传失败").show();
                } else {
                    // Any reply containing http counts as a successful upload; only then is the
                    // picked photo decoded and shown in btnLicense.
                    if (s.contains("http")) {
                        btnLicense.setImageBitmap(BitmapFactory.decodeFile(choosePicPaht));
                        WaitDialog.dismiss();
                        Toasty.warning(DotCaiGouAuthorizeActivity.this, "上传成功").show();
                    } else {
                        WaitDialog.dismiss();
                        Toasty.warning(DotCaiGouAuthorizeActivity.this, "上传失败").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Clearing the path makes the commit check ask for a photo again.
                choosePicPaht = null;
                Toasty.warning(DotCaiGouAuthorizeActivity.this, "上传失败").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotCaiGouAuthorizeActivity.this, "上传中...");
            }
        });
    }

    /**
     * 图片选择后返回数据
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Single-selection mode, so the first entry is the only picked image.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    choosePicPaht = localMedia.getCompressPath();
                    if (!StringUtils.isEmpty(choosePicPaht)) {
                        // The upload starts as soon as a photo is picked; the commit button does
                        // not upload.
                        upPicData(getDotNumber(), choosePicPaht);
                    } else {
                        Toasty.warning(this, "图片路径为空了").show();
                    }
                    break;
            }
        }
    }
}
