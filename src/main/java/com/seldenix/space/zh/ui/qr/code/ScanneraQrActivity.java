/*
 * Scans a QR code, either live through an embedded camera fragment or from a single gallery image,
 * and routes the decoded text. Text containing "CardNo=" opens CouponsActivity with the text and
 * coupons_type 1; any other text shows a dialog whose button closes this screen. The camera path
 * is set up in onCreate, which mounts a CaptureFragment into the container and hands it the shared
 * analyzeCallback field. The gallery path runs from a button click to a storage permission
 * request, then to the picture selector started with request code 188, then to onActivityResult,
 * which decodes the compressed image file with an inline callback applying the same CardNo= rule.
 * A static isOpen flag tracks the flashlight state for a toggle handler.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.tools.CouponsActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Overrides the title-bar hooks of NormalActivity; only backFinish does anything here, closing the
 * screen, while rightMenu, btnSave and btnCancle are left empty.
 */
public class ScanneraQrActivity extends NormalActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * ScanneraQrActivity_ViewBinding, so they are null before that call and again after unbind.
     */
    @BindView(R.id.btn_choose)
    Button btnChoose;
    @BindView(R.id.fl_zxing_container)
    FrameLayout flZxingContainer;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.btn_scan_cancle)
    Button btnScanCancle;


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
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is a static value on SkiActivity that every screen shares, so each
        // screen sets its own value ahead of the base setup: 1 here, and 2 on the register
        // screens.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_scan);


        // This must follow setContentView so the bound ids exist in the inflated layout; a missing
        // id makes the binding throw.
        ButterKnife.bind(this);


        showIvMenu(true, false, "扫一扫");
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.tab_selected_color);


        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested on every click; the picker opens only when it is
                // granted, otherwise a toast reports the refusal.
                RxPermissions rxPermission = new RxPermissions(ScanneraQrActivity.this);
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Minimum and maximum of 1 limit the pick to one item, and
                                    // compression is on so onActivityResult can read
                                    // getCompressPath. Request code 188 must match the case in
                                    // onActivityResult, or the result is dropped.
                                    PictureSelector.create(ScanneraQrActivity.this)
                                            .openGallery(PictureMimeType.ofAll())
                                            .maxSelectNum(1)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(1)
                                            .isCamera(true)
                                            .imageFormat(".JPEG")
                                            .isZoomAnim(true)
                                            .sizeMultiplier(0.5f)
                                            .compress(true)
                                            .isDragFrame(false)
                                            .forResult(188);


                                } else {
                                    Toast.makeText(ScanneraQrActivity.this,
                                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        btnScanCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The fragment gets its decode callback before the transaction commits, so results from
        // the running camera go to analyzeCallback. The camera init callback is left empty, so a
        // camera start error shows nothing here.
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {

            }
        });
    }


    /**
     * Handles live camera results; the gallery path in onActivityResult repeats the same rule
     * inline. For example, a result "abc?CardNo=123" opens CouponsActivity with scanner_result set
     * to that whole string and coupons_type 1.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

            if (result.contains("CardNo=")) {

                Intent intent = new Intent(ScanneraQrActivity.this, CouponsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("scanner_result", result);
                bundle.putInt("coupons_type", 1);
                intent.putExtras(bundle);
                gotoActivity(ScanneraQrActivity.this, CouponsActivity.class, bundle);

            } else {

                // Any text without "CardNo=" is refused. Confirming the dialog finishes the
                // activity, so the user has to reopen the scanner to try again.
                MessageDialog.show(ScanneraQrActivity.this, "", "\n暂只支持本商城提货券！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                });

            }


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
     * Each tap on linear1 flips the flashlight through CodeUtils.isLightEnable and records the new
     * state in isOpen.
     */
    private void initView() {
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear1);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                }
            }
        });
    }

    /**
     * Being static, the flag is shared by every instance and outlives this activity; false means
     * the light is off.
     */
    public static boolean isOpen = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks, where resultCode is not RESULT_OK, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:


                    // Because the picker was started with minSelectNum(1), a successful result
                    // holds the chosen item at index 0.
                    List<LocalMedia> scanerPicturelist = PictureSelector.obtainMultipleResult(intent);
                    LocalMedia scanerlocalMedia = scanerPicturelist.get(0);
                    // The compressed copy's path is read because compress(true) was set; an empty
                    // path shows a warning toast and nothing is decoded.
                    String photoPath = scanerlocalMedia.getCompressPath();

                    if (StringUtils.isEmpty(photoPath)) {
                        Toasty.warning(this, "图片路径为空了").show();
                    } else {


                        try {
                            // Decodes the image file with the same CardNo= rule as
                            // analyzeCallback. Here a decode failure shows a toast and keeps the
                            // scanner open.
                            CodeUtils.analyzeBitmap(photoPath, new CodeUtils.AnalyzeCallback() {
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

                                    if (result.contains("CardNo=")) {

                                        Intent intent = new Intent(ScanneraQrActivity.this, CouponsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("scanner_result", result);
                                        bundle.putInt("coupons_type", 1);
                                        intent.putExtras(bundle);
                                        gotoActivity(ScanneraQrActivity.this, CouponsActivity.class, bundle);

                                    } else {

                                        MessageDialog.show(ScanneraQrActivity.this, "", "\n暂只支持本商城提货券！", "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();

                                            }
                                        });

                                    }

                                }

                                @Override
                                public void onAnalyzeFailed() {
                                    Toast.makeText(ScanneraQrActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                                }
                            });

                        } catch (Exception e) {
                            // Exceptions from reading or decoding the file are only logged.
                            e.printStackTrace();
                        }


                    }


                    break;

            }
        }
    }
}
