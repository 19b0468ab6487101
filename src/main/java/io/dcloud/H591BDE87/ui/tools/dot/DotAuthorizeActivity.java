/*
 * Collects a company's registration details and three photos (business licence, ID card front, ID
 * card back) and submits them as a real-name authentication request. Each photo slot is picked
 * through PictureSelector and returned in onActivityResult. upPicData then uploads it, and the URL
 * string the upload returns is kept in picKeys under the slot number. picType and choosePicPaht
 * are shared by the click handler, the picker result and the upload callback, so only one
 * pick-and-upload can be tracked at a time. The commit button checks the text fields and that all
 * three slots hold a URL, then realnameAuthentication sends the signed request.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotAuthorizeActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_register_place)
    EditText etRegisterPlace;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.btn_license)
    ImageView btnLicense;
    @BindView(R.id.et_legal_entity)
    EditText etLegalEntity;
    @BindView(R.id.et_legal_entity_card_no)
    EditText etLegalEntityCardNo;
    @BindView(R.id.btn_card_positive)
    ImageView btnCardPositive;
    @BindView(R.id.btn_card_negative)
    ImageView btnCardNegative;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Slot of the photo being picked: 0 is the licence, 1 the ID front, 2 the ID back, and -1
     * means no pick yet. The upload callback reads it when the response arrives, so it must still
     * name the slot whose upload started.
     */
    int picType = -1;
    /**
     * Uploaded photo URLs by slot. Keys are only ever 0, 1 or 2, so a size of 3 means every slot
     * is filled, and picking a slot again overwrites its entry. Commit passes entry 0 as the
     * licence photo and entries 1 and 2 as the ID front and back.
     */
    Map<Integer, String> picKeys = new HashMap<>();
    /**
     * Passed to each picker's withAspectRatio, though cropping is turned off in every picker call.
     */
    int aspect_ratio_x = 16, aspect_ratio_y = 9;

    /**
     * Compressed file path of the latest pick. It is set in onActivityResult and decoded again
     * into the slot's ImageView once its upload succeeds.
     */
    String choosePicPaht = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
        // Binding must follow setContentView, because the generated binding looks the fields up in
        // the inflated layout; before it runs every @BindView field is null.
        ButterKnife.bind(this);

        initView();
        initToolBar();
    }

    private void initView() {

        // All four views share this activity as listener, and onClick tells them apart by view id.
        btnLicense.setOnClickListener(this);
        btnCardPositive.setOnClickListener(this);
        btnCardNegative.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }


    public void initToolBar() {

        showIvMenu(true, false, "实名认证");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(DotAuthorizeActivity.this, R.color.merchant_main_color);

    }

    @Override
    public void intoMain() {
        gotoActivity(DotAuthorizeActivity.this, MainActivity.class);
    }

    /**
     * Back only finishes the activity; entered text and uploaded URLs are not kept anywhere.
     */
    @Override
    public void backFinish() {
        finish();
    }


    /**
     * The base class's cancel, save and right-menu hooks do nothing on this screen.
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

    /**
     * Sends the authentication request as a GET. It carries the common parameters from
     * CommanParameter, the applicant number from getDotNumber and the form values, with Type fixed
     * to 1. The three photo arguments are the URLs held in picKeys, not file paths.
     */
    private void realnameAuthentication(String companyName, String companyAddress, String businessId, String businessPhoto, String name, String idCard, String idCardUpPhoto, String idCardDownPhoto) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        requestParams.put("ApplySysNo", getDotNumber());
        requestParams.put("CompanyName", companyName);
        requestParams.put("CompanyAddress", companyAddress);
        requestParams.put("BusinessId", businessId);
        requestParams.put("BusinessPhoto", businessPhoto);
        requestParams.put("Name", name);
        requestParams.put("IdCard", idCard);
        requestParams.put("IdCardUpPhoto", idCardUpPhoto);
        requestParams.put("IdCardDownPhoto", idCardDownPhoto);
        requestParams.put("Type", "1");
        // The signature is computed from the map as it stands here, so it has to be added last; a
        // parameter put after this line would not be part of the signature input.
        requestParams.put("sign", SingUtils.getSing(requestParams, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_AuthenApply).params(requestParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result1 = response.body();
                // The wait dialog shown in onStart is closed first, whatever the result is.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // Success needs both code 1001 and the exact success message. Code 1001 with any
                // other message shows nothing, and any other code shows the server message in a
                // toast.
                if (resultBean.getCode() == 1001) {
                    if (resultBean.getMsg().equals("调用成功")) {
                        WaitDialog.dismiss();
                        // The first button finishes this activity; the second only closes the
                        // dialog and leaves the form as it is.
                        SelectDialog.show(DotAuthorizeActivity.this, "", "\n实名认证提交成功", "返回主页", new DialogInterface.OnClickListener() {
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
                    Toasty.success(DotAuthorizeActivity.this, "" + resultBean.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the wait dialog is closed and a message dialog is shown,
                // and nothing is retried.
                WaitDialog.dismiss();
                MessageDialog.show(DotAuthorizeActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown before the request is sent and closed again in onSuccess or onError.
                WaitDialog.show(DotAuthorizeActivity.this, "认证中...");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The ID back can be picked only once the licence and ID front images no longer match
            // the photo_add placeholder. The check compares drawable constant states, so a slot
            // counts as filled once its ImageView shows a decoded bitmap, which happens only after
            // a successful upload.
            case R.id.btn_card_negative:
                if (btnLicense.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.photo_add).getConstantState()) {
                    Toasty.warning(DotAuthorizeActivity.this, "请上传营业执照照片").show();
                    return;
                }
                if (btnCardPositive.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.photo_add).getConstantState()) {
                    Toasty.warning(DotAuthorizeActivity.this, "请上身份证照片").show();
                    return;
                }
                picType = 2;
                // All three pickers open the gallery for one image, with the camera option and
                // compression on. All three return under request code 188, so onActivityResult can
                // tell the slots apart only through picType.
                PictureSelector.create(this)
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
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                        .freeStyleCropEnabled(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(188);
                break;
            // The ID front only needs the licence image to be filled first.
            case R.id.btn_card_positive:
                if (btnLicense.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.photo_add).getConstantState()) {
                    Toasty.warning(DotAuthorizeActivity.this, "请上传营业执照照片").show();
                    return;
                }
                picType = 1;
                PictureSelector.create(this)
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
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                        .freeStyleCropEnabled(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(188);
                break;
            case R.id.btn_commit:
                String companyName = etName.getText().toString().trim();
                String companyAddress = etRegisterPlace.getText().toString().trim();
                String businessId = etRegisterCode.getText().toString().trim();
                String name = etLegalEntity.getText().toString().trim();
                String idCard = etLegalEntityCardNo.getText().toString().trim();
                // Fields are checked in form order, and the first empty one stops the commit with
                // its own warning. Because of trim(), a value of only spaces counts as empty.
                if (StringUtils.isEmpty(companyName)) {
                    Toasty.warning(DotAuthorizeActivity.this, "请输入公司名称").show();
                    return;
                }
                if (StringUtils.isEmpty(companyAddress)) {
                    Toasty.warning(DotAuthorizeActivity.this, "请输入地址").show();
                    return;
                }
                if (StringUtils.isEmpty(businessId)) {
                    Toasty.warning(DotAuthorizeActivity.this, "请输入营业执照编号").show();
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    Toasty.warning(DotAuthorizeActivity.this, "请输法人名称").show();
                    return;
                }
                if (StringUtils.isEmpty(idCard)) {
                    Toasty.warning(DotAuthorizeActivity.this, "请输法人入身份证号").show();
                    return;
                }
                // picKeys only holds keys 0 to 2, so fewer than 3 entries means at least one photo
                // has not been uploaded successfully.
                if (picKeys == null || picKeys.size() < 3) {
                    Toasty.warning(DotAuthorizeActivity.this, "请添加照片").show();
                    return;
                }
                realnameAuthentication(companyName, companyAddress, businessId, picKeys.get(0), name, idCard, picKeys.get(1), picKeys.get(2));
                break;
            // The licence photo has no precondition and comes first in the required order.
            case R.id.btn_license:
                picType = 0;
                PictureSelector.create(this)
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
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                        .freeStyleCropEnabled(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(188);
                break;
        }
    }

    /**
     * Reads the chosen file and turns it into a base64 data URL. It URL-encodes that text and
     * posts it as a multipart form together with the applicant number. A response body that
     * contains "http" is taken as the uploaded image's URL.
     */
    private void upPicData(String retailerId, String path) {
        Map<String, String> params = new HashMap<>();
        //拿到后缀
        String type = path.substring(path.lastIndexOf("."), path.length());
        //判断图片类型 并进行相应得转换
        if (type.toLowerCase().equals(".jpg") || path.substring(path.lastIndexOf("."), path.length()).toLowerCase().equals(".jpeg")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Both image branches put the same jpeg data URL prefix before the base64 bitmap text.
            String content = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(bitmap);
            String encoded = null;
            try {
                // Java always supports UTF-8, so the catch is not reached in practice and encoded
                // gets set.
                encoded = URLEncoder.encode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("dfiles1", encoded);
        } else if (path.substring(path.lastIndexOf("."), path.length()).equals(".png")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            String content = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(bitmap);
            String encoded = null;
            try {
                encoded = URLEncoder.encode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("dfiles1", encoded);
        } else {
            params.put("dfiles1", "没有图片数据");
        }
        // customerSysno carries the retailerId argument, which onActivityResult fills from
        // getDotNumber.
        params.put("customerSysno", retailerId);
        OkGo.<String>post("https://upload.example/Content/StoreRealNameImage")
                .params(params)
                .isMultipart(true)
                .params("isDecode", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        if (StringUtils.isEmpty(result)) {
                            Toasty.warning(DotAuthorizeActivity.this, "上传失败").show();
                        } else {
                            // A body without "http" counts as a failed upload and leaves picKeys
                            // and the ImageViews unchanged.
                            if (result.contains("http")) {
                                if (picType == 0) {
                                    picKeys.put(picType, result);
                                    // The preview is decoded from choosePicPaht when the response
                                    // arrives, so it shows whichever file was picked last.
                                    btnLicense.setImageBitmap(BitmapFactory.decodeFile(choosePicPaht));
                                } else if (picType == 1) {
                                    picKeys.put(picType, result);
                                    btnCardPositive.setImageBitmap(BitmapFactory.decodeFile(choosePicPaht));
                                } else if (picType == 2) {
                                    picKeys.put(picType, result);
                                    btnCardNegative.setImageBitmap(BitmapFactory.decodeFile(choosePicPaht));
                                }
                                Toasty.warning(DotAuthorizeActivity.this, "上传成功").show();
                                WaitDialog.dismiss();
                            } else {
                                Toasty.warning(DotAuthorizeActivity.this, "上传失败").show();
                                WaitDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotAuthorizeActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotAuthorizeActivity.this, "上传中...");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selection is used, through its compressed path, which the
                    // pickers request with compress(true).
                    choosePicPaht = selectList.get(0).getCompressPath();
                    // An empty path stops here with a warning and no upload.
                    if (StringUtils.isEmpty(choosePicPaht)) {
                        Toasty.warning(DotAuthorizeActivity.this, "图片路径为空了").show();
                    } else {
                        upPicData(getDotNumber(), choosePicPaht);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
