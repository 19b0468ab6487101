/*
 * Runs a form screen where one person enters the bank card that will receive payments and their ID
 * card details, then sends them as a signed registration request. On creation it binds the views,
 * wires the click handlers and asks the server for any saved registration, which updateData copies
 * into the fields and views. Each image slot has a request code from 5001 to 5005. The code goes
 * through the picker to onActivityResult, then to uploadPic and updatePicture, and for the ID card
 * and bank card slots on to ocrPicHandle, orcUpload and setOrcData, which pre-fill text fields.
 * The image URL fields and the store* fields are shared by all these steps. Submitting needs
 * getInputData, then checkData, then a confirmed payChannelRegistration, in that order. Every
 * network call posts a JSON map {data, sign}, where sign comes from ApiSignGateway over the
 * data-only map.
 */
package io.dcloud.H591BDE87.ui.collectioninfo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.loading.dialog.IOSLoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.ThumbViewInfo;
import io.dcloud.H591BDE87.bean.collectioninfo.PayChannelOcrBean;
import io.dcloud.H591BDE87.bean.collectioninfo.SearchBankHanghaoBean;
import io.dcloud.H591BDE87.bean.retail.RegistrationInfoBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Progress;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.net.task.DownloadListener;
import io.dcloud.H591BDE87.net.task.OkDownload;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.DateUtils;
import io.dcloud.H591BDE87.utils.FileUtils;
import io.dcloud.H591BDE87.utils.ImageLoader;
import io.dcloud.H591BDE87.utils.ImageLookActivity;
import io.dcloud.H591BDE87.utils.PermissionsCommonUtils;
import io.dcloud.H591BDE87.utils.ToastUtil;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements SkiActivity.ITimeChoose so the base date picker can report the chosen range back
 * through timeChoose. The codes 5001 (bank card), 5002 (ID front), 5003 (ID back), 5004
 * (confirmation letter) and 5005 (handling letter) name the image slots throughout the class.
 */
public class PersonalCollectionInfoActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.upload_confirm_letter_iv)
    ImageView uploadConfirmLetterIv;
    @BindView(R.id.upload_confirm_letter_close_iv)
    ImageView uploadConfirmLetterCloseIv;
    @BindView(R.id.upload_handle_confirm_letter_iv)
    ImageView uploadHandleLetterIv;
    @BindView(R.id.upload_handle_confirm_letter_close_iv)
    ImageView upLoadHandleLetterCloseIv;
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;
    @BindView(R.id.tv_confirm_template_down)
    TextView tvConfirmTemplateDown;
    @BindView(R.id.ll_submit_collection)
    LinearLayout llSubmitCollection;
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;
    @BindView(R.id.detail_bottom_tip_tv)
    TextView detailBottomTipTv;
    @BindView(R.id.bank_card_et)
    EditText bankCardEt;
    @BindView(R.id.bank_hang_no_et)
    EditText bankHangNoEt;
    @BindView(R.id.account_name_et)
    EditText accountNameEt;
    @BindView(R.id.personal_card_number_et)
    EditText personalCardNumberEt;
    @BindView(R.id.personal_phone_number_et)
    EditText personalPhoneNumberEt;
    @BindView(R.id.settle_bank_name_et)
    EditText settleBankNameEt;
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.personal_card_validity_date_et)
    TextView personalCardValidityDateEt;
    /**
     * Fetched lazily on the first call to hindSoftInput and reused after that.
     */
    private InputMethodManager imm;
    /**
     * Created in onCreate and used only by ShareFileToWeiXin to send the downloaded template.
     */
    private IWXAPI api;
    /**
     * An empty or null value means the slot has no image, so a tap opens the photo menu instead of
     * the preview. It is filled from the server image path after an upload, or from the saved
     * detail.
     */
    private String bankCardUrl;//用户银行卡
    private String cardPositiveImageUrl;//身份证正面
    private String cardSideImageUrl;//身份证反面
    private String confirmLetterImg;//确认函
    private String handleConfirmLetterImg;//办理确认函
    /**
     * Holds the date in yyyyMMdd form, for example "20200115", and the end date is kept in the
     * same form. Both are set by OCR, by the saved detail or by timeChoose, and checkData refuses
     * to submit while either is empty.
     */
    private String mLegalCardStartTime ="";//身份证有效期开始
    private String mLegalCardEndTime ="";//身份证有效期结束
    /**
     * Starts as the remote template address and is replaced by the local file path when the
     * template is shared without copying.
     */
    private String mDownLoadPath;//本地文件路径
    private String mainTitle;//分享标题
    private String secondTitle="";//分享副标题
    /**
     * Must differ from 5001–5005 because all of these codes share the one switch in
     * onActivityResult.
     */
    public static final int REQEUEST_SEARCH_BANK_CODE = 9025;
    /**
     * Options applied by refreshPic to every thumbnail, with the same default icon shown while
     * loading and on a failed load.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * Non-null exactly while the commit dialog is showing, because showCommitDialog creates it
     * only when null and hideCommitDialog resets it to null.
     */
    private IOSLoadingDialog iosLoadingDialog;
    /**
     * The store* fields hold a snapshot of the text inputs. They are written by getInputData and
     * updateData and read by checkData and payChannelRegistration.
     */
    private String storeSettlementAccount;
    private String storeSettlementBankNum;
    private String storeSettlementBankName;
    private String storeSettlementName;
    private String storeLegalCardNum;
    private String storeLegalPhone;
    /**
     * Comes from the "isEdit" intent extra and stays false when the extra is absent. When true,
     * updateData blanks the bank card number and does not restore the bank name or line number.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the layout type is already set when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_collection_info);
        // Binding must follow setContentView and come before initView and initClick, which use the
        // bound views.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "WEIXIN_APP_ID", false);
        // Gives the preview library an image loader, which the GPreviewBuilder call in showBigPic
        // relies on.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        Bundle extras =getIntent().getExtras();
        if (extras != null){
            if (extras.containsKey("isEdit")){
                isEdit = extras.getBoolean("isEdit");
            }
        }
        initView();
        initClick();
        // Runs asynchronously after the listeners are in place. Its result can overwrite fields
        // and views that are still empty at this point.
        queryPayChannelRegistrationDetail();
    }

    private void initView() {
        showIvMenu(true, false, "绑定收款银行卡");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);
    }

    private void initClick() {
        setTimeSelectListener(this);
        // When the bank name field loses focus, the trimmed text (which may be empty) is sent to
        // payChannelBankNo, and that call fills in the line number field.
        settleBankNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String bankNameString = settleBankNameEt.getText().toString().trim();
                    payChannelBankNo(bankNameString);
                }
            }
        });
        //用户银行卡点击
        uploadBankCardIv.setOnClickListener(v -> {
            // Every image slot follows this pattern: if it already has a URL the image is
            // previewed, otherwise the photo menu opens with the slot's request code.
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl,uploadBankCardIv);
            } else {
                photo(5001);//拍照
            }
        });
        //用户银行卡删除点击
        uploadBankCardCloseIv.setOnClickListener(v -> {
            // Clearing only resets the local URL and the thumbnail, with no server call.
            // payChannelRegistration then leaves out the empty key.
            bankCardUrl = "";
            uploadBankCardCloseIv.setVisibility(View.GONE);
            uploadBankCardIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        //身份证正面点击
        cardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl,cardPositiveIv);
            } else {
                photo(5002);//拍照
            }
        });
        //身份证反面点击
        cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl,cardSideIv);
            } else {
                photo(5003);//拍照
            }
        });
        //身份证正面删除点击
        cardPositiveCameraCloseIv.setOnClickListener(v -> {
            cardPositiveImageUrl = "";
            // Undoes what updatePicture does for slot 5002 by showing the camera overlay again and
            // hiding the close icon.
            cardPositiveCameraIv.setVisibility(View.VISIBLE);
            cardPositiveCameraCloseIv.setVisibility(View.GONE);
            cardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        //身份证反面删除点击
        cardSideCameraCloseIv.setOnClickListener(v -> {
            cardSideImageUrl = "";
            cardSideCameraIv.setVisibility(View.VISIBLE);
            cardSideCameraCloseIv.setVisibility(View.GONE);
            cardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        //确认函点击
        uploadConfirmLetterIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(confirmLetterImg)) {
                showBigPic(confirmLetterImg,uploadConfirmLetterIv);
            } else {
                photo(5004);//拍照
            }
        });
        //确认函删除点击
        uploadConfirmLetterCloseIv.setOnClickListener(v -> {
            confirmLetterImg = "";
            uploadConfirmLetterCloseIv.setVisibility(View.GONE);
            uploadConfirmLetterIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        //办理确认函点击
        uploadHandleLetterIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
                showBigPic(handleConfirmLetterImg,uploadHandleLetterIv);
            } else {
                photo(5005);//拍照
            }
        });
        //查询结算行号跳转
        tvQueryHanghao.setOnClickListener(v -> gotoActivity(this, SearchBankNameActivity.class, null, true, REQEUEST_SEARCH_BANK_CODE));
        //办理确认函删除点击
        upLoadHandleLetterCloseIv.setOnClickListener(v -> {
            handleConfirmLetterImg = "";
            upLoadHandleLetterCloseIv.setVisibility(View.GONE);
            uploadHandleLetterIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        //点击下载模板
        tvConfirmTemplateDown.setOnClickListener(v -> {
            // The template address is fixed here, and the value is replaced later if the share
            // falls back to a local path.
            mDownLoadPath = "https://upload.example/test/%E7%A1%AE%E8%AE%A4%E5%87%BD.doc";
            // The download runs in the background, and sharing starts only from
            // Mp3DownloadListener.onFinish.
            dowloadAudioFile(mDownLoadPath, this);
        });
        personalCardValidityDateEt.setOnClickListener(v -> {
            showDateDialog();
        });
        btnSubmitCollection.setOnClickListener(v -> {
            // Must run before checkData, because the checks read the store* snapshot and not the
            // views.
            getInputData();
            checkData();
        });
    }

    /**
     * Opens the validity picker preset to the stored range if there is one, otherwise to today's
     * date for both ends. The picker's answer arrives later in timeChoose.
     */
    private void showDateDialog() {
        String startTime = "";
        String endTime = "";
        // Both stored dates must be present to reuse them. For example, "20200115" is converted
        // for display to "2020-01-15".
        if (!TextUtils.isEmpty(mLegalCardStartTime) && !TextUtils.isEmpty(mLegalCardEndTime)){
            startTime = DateUtils.parseServerTime(mLegalCardStartTime, "yyyyMMdd", "yyyy-MM-dd");
            endTime = DateUtils.parseServerTime(mLegalCardEndTime, "yyyyMMdd", "yyyy-MM-dd");
        }else {
            // Current epoch seconds, formatted as a yyyy-MM-dd string.
            startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            startTime = DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd");
            endTime = DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd");
        }

        // The chosen range is not applied here; it comes back through the ITimeChoose callback
        // timeChoose.
        initCustomTimePicker9(startTime,endTime, "身份证有效期");
    }

    /**
     * 拍照或相册
     */
    private void photo(int foId) {
        // Hides the keyboard so it is not left open over the bottom menu.
        hindSoftInput();
        BottomMenu.show(PersonalCollectionInfoActivity.this, new String[]{"拍照", "从相册选择"},
                (text, index) -> {
                    // Index 0 is the first menu entry and index 1 the second. Both pass the slot
                    // code on so the picked image comes back to onActivityResult under that code.
                    if (index == 0) {
                        //拍照
                        choosePic(true, foId);

                    } else if (index == 1) {
                        //相册
                        choosePic(false, foId);
                    }
                }, true);
    }

    /**
     * 从相机和相册选择
     */
    private void choosePic(final boolean isCameraOrSSD, final int foId) {
        // Asks for camera and storage permissions, and the gallery opens only in the granted
        // callback. Exactly one image is allowed (maximum and minimum 1) and it is compressed,
        // which is why onActivityResult reads item 0's compress path.
        PermissionsCommonUtils.request(
                PersonalCollectionInfoActivity.this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "相机/文件读写",
                () -> PictureSelector.create(PersonalCollectionInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)//最小选择数量
                        .imageSpanCount(4)
                        .selectionMode(2)// 多选 or 单选
                        .isCamera(true)// 是否显示拍照按钮
                        .imageFormat(".jpeg")
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .compress(true)//是否压缩
                        .isDragFrame(false)// 是否可拖动裁剪框(固定)
                        .forResult(foId));
    }

    /**
     * 预览放大图片
     */
    private void showBigPic(String url,ImageView imageView) {
        // Builds a one-item list for the preview screen. The list always has exactly one entry
        // here, so index 0 is the current item.
        if (!TextUtils.isEmpty(url)) {
            ArrayList<ThumbViewInfo> imgList = new ArrayList<>();
            ThumbViewInfo data = new ThumbViewInfo(url);
            imgList.add(data);
            if (imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    Rect bounds = new Rect();
                    if (imageView != null){
                        // Records where the thumbnail sits on screen and passes it to the preview
                        // item as its bounds.
                        imageView.getGlobalVisibleRect(bounds);
                        imgList.get(i).setBounds(bounds);
                    }
                }
            }
            if (imgList.size() > 0) {
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)
                        .setData(imgList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            Toasty.normal(PersonalCollectionInfoActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * Registered by dowloadAudioFile under the tag given to super. onFinish and onError are the
     * only callbacks that do any work.
     */
    class Mp3DownloadListener extends DownloadListener {
        public Mp3DownloadListener() {
            super("TemplateDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {}

        @Override
        public void onProgress(Progress progress) {}

        @Override
        public void onError(Progress progress) {
            // Download failures are only logged, and no share is attempted.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The share title is fixed, and secondTitle stays empty unless something else sets it.
            mainTitle = "确认函模板";
            Log.e("fxg", "下载文件大小：" + file.length());
            // Only when both Utils checks pass, the file is copied into the app's external files
            // "shareData" folder and shared by the URI from Utils.getFileUri. If the copy returns
            // false, nothing is shared.
            if (Utils.checkVersionValid(PersonalCollectionInfoActivity.this, api) && Utils.checkAndroidNotBelowN()) {
                String path = getExternalFilesDir(null) + "/shareData/" + file.getName();
                boolean state = FileUtils.fileCpy(file.getPath(), path, true);
                if (state) {
                    File tempfile = new File(path);
                    String uri = Utils.getFileUri(PersonalCollectionInfoActivity.this, tempfile);
                    ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, mainTitle, secondTitle, uri);
                }
            } else {
                // Fallback path: the raw absolute path of the downloaded file is shared and also
                // kept in mDownLoadPath.
                mDownLoadPath = file.getAbsolutePath();
                ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, mainTitle, secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {}
    }

    /**
     * Sets the download folder to the app's external cache directory and keys the task by the URL.
     * The listener is registered before start, so the finish callback cannot be missed.
     */
    private void dowloadAudioFile(String audioUrl, Context context) {
        GetRequest<File> request = OkGo.get(audioUrl);
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        Log.e("fxg", "audioUrl：" + audioUrl);
        OkDownload.request(audioUrl, request).save().register(new Mp3DownloadListener()).start();
    }

    /**
     * Sends a local file to a WeChat chat (the scene passed in) through the IWXAPI created in
     * onCreate.
     */
    private void ShareFileToWeiXin(int sence, String title,String subTitle, String file) {
        /**
         * 分享本地文件到朋友圈或对话
         * 稍有不同的是WXFileObject的文件路径为本地路径
         */
        WXFileObject fileObj = new WXFileObject();
        //设置微信分享文件大小限制,10M
        fileObj.setContentLengthLimit(1024 * 1024 * 10);
        // Size limit is 1024 * 1024 * 10 = 10,485,760 bytes.
        fileObj.setFilePath(file);

        WXMediaMessage msg = new WXMediaMessage(fileObj);
        // The title joins title and subtitle with a newline, then ".docx" is added if missing.
        // With "确认函模板" and an empty subtitle this gives "确认函模板\n.docx".
        msg.title = title+"\n"+subTitle;
        if (!msg.title.endsWith(".docx")) {
            msg.title += ".docx";
        }
        msg.description = subTitle;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so each share request
        // gets its own id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = sence;
        api.sendReq(req);
    }
    /**
     * 隐藏软键盘
     */
    private void hindSoftInput() {
        // Created lazily here because it is used only when a photo menu opens.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // 隐藏软键盘
        if (imm.isActive() && getCurrentFocus() != null) {
            // Hiding needs a window token, so it runs only when some view holds focus; otherwise
            // getCurrentFocus would be null.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker and search results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5001:
                case 5002:
                case 5003:
                case 5004:
                case 5005:
                    // The picker allows exactly one image, so item 0 is the selection. Its
                    // compress path exists because compress(true) was set in choosePic.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    String path = localMedia.getCompressPath();
                    // An empty compressed path shows a toast and skips the upload.
                    if (!StringUtils.isEmpty(path)) {
                        uploadPic(path, requestCode);
                    } else {
                        Toasty.normal(this, "图片路径为空").show();
                    }
                    break;
                case REQEUEST_SEARCH_BANK_CODE:
                    // The search screen returns a bankInfoBean extra. Its name and line number are
                    // written straight into both fields.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null && extras.containsKey("bankInfoBean")) {
                            SearchBankHanghaoBean bankInfoBean = (SearchBankHanghaoBean) extras.getSerializable("bankInfoBean");
                            if (bankInfoBean != null) {
                                String bankName = bankInfoBean.getBankName();
                                String bankNo = bankInfoBean.getBankNo();
                                settleBankNameEt.setText(bankName);
                                bankHangNoEt.setText(bankNo);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Encodes the picked image as base64 and uploads it. On success, updatePicture and
     * ocrPicHandle receive the returned server path under the same request code.
     */
    private void uploadPic(String picPath, int requestCode) {
        String base64 = "";
        String fileExName = ".jpg";
        // The suffix comes from the text after the last dot. For example, "/a/IMG.JPG" gives
        // ".JPG", which lowercases to ".jpg". Anything other than jpg, jpeg or png keeps an empty
        // base64 and an empty suffix.
        if (picPath.substring(picPath.lastIndexOf(".")).toLowerCase().equals(".jpg") || picPath.substring(picPath.lastIndexOf(".")).equals(".jpeg")) {
            fileExName = ".jpg";
            // The decoded bitmap is scaled by BitmapUtil before encoding.
            Bitmap scaleImage = BitmapUtil.scaleImageZeroEight(BitmapFactory.decodeFile(picPath));
            base64 = BitmapUtil.bitmapToBase64(scaleImage);
        } else if (picPath.substring(picPath.lastIndexOf(".")).equals(".png")) {
            fileExName = ".png";
            Bitmap scaleImage = BitmapUtil.scaleImageZeroEight(BitmapFactory.decodeFile(picPath));
            base64 = BitmapUtil.bitmapToBase64(scaleImage);
        } else {
            fileExName = "";
        }

        Map<String, Object> paramsAll = new HashMap<>();
        com.alibaba.fastjson.JSONObject dataValue = new com.alibaba.fastjson.JSONObject();
        dataValue.put("fileBase64", base64);
        dataValue.put("fileSuffix", fileExName);
        paramsAll.put("data", dataValue);
        // The sign is computed while the map holds only "data" and is added afterwards, so it
        // never covers itself. Every request in this class uses this order.
        String signMd5 = ApiSignGateway.getSignAll(paramsAll, this, 1, "", true);
        paramsAll.put("sign", signMd5);
        String json = JSON.toJSONString(paramsAll);
        // The same map goes out as the JSON body, with "data" and "sign" at the top level.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Shown before the request is sent and dismissed in both onSuccess and onError.
        showProgressDialog();
        PostRequest<String> request = OkGo
                .<String>post(UrlUtils.API_certificatesUpload, true, false, this)
                .tag(UrlUtils.API_certificatesUpload)
                .paramsObject(paramsAll)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String returnData = gatewayReturnBean.getData();
                    // Action is taken only when the status is "OK" and the data holds a non-empty
                    // imagePath. Any other reply is dropped without a message.
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(returnData)) {
                            com.alibaba.fastjson.JSONObject uploadPicData = JSONObject.parseObject(returnData);
                            if (uploadPicData != null && uploadPicData.containsKey("imagePath")) {
                                String imagePath = uploadPicData.getString("imagePath");
                                if (!TextUtils.isEmpty(imagePath)) {
                                    // Must come before ocrPicHandle, which checks the URL fields
                                    // that updatePicture has just set.
                                    updatePicture(imagePath, requestCode);
                                    ocrPicHandle(requestCode);

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors in the reply are only logged, and the slot keeps its earlier
                    // state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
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
     * 根据不同的参数判断上传照片的种类
     * @param requestCode 选择的照片的来源
     */
    private void ocrPicHandle(int requestCode) {
        // OCR for the ID card runs only once both sides are uploaded. For example, uploading the
        // front (5002) with the back still empty does nothing; uploading the back afterwards
        // (5003) sends both images. The bank card (5001) runs OCR on every upload. Slots 5004 and
        // 5005 never run OCR.
        switch (requestCode) {
            case 5002:
            case 5003:
                if (!TextUtils.isEmpty(cardPositiveImageUrl) && !TextUtils.isEmpty(cardSideImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 5001:
                if (!TextUtils.isEmpty(bankCardUrl)) {
                    orcUpload(requestCode);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 照片OCR
     * @param requestCode 选择的照片的来源
     */
    private void orcUpload(int requestCode) {
        // Sends the stored image URLs for OCR. ID codes send faceImg and backImg, and code 5001
        // sends accountCardImg.
        Map<String, Object> paramsAll = new HashMap<>();
        com.alibaba.fastjson.JSONObject dataValue = new com.alibaba.fastjson.JSONObject();
        if ((requestCode == 5002) || (requestCode == 5003)) {
            dataValue.put("faceImg", cardPositiveImageUrl);
            dataValue.put("backImg", cardSideImageUrl);
        }
        if (requestCode == 5001) {
            dataValue.put("accountCardImg", bankCardUrl);
        }
        paramsAll.put("data", dataValue);
        String signMd5 = ApiSignGateway.getSignAll(paramsAll, this, 1, "", true);
        paramsAll.put("sign", signMd5);
        String json = JSON.toJSONString(paramsAll);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        PostRequest<String> request = OkGo
                .<String>post(UrlUtils.api_payChannelOcr, true, false, this)
                .tag(UrlUtils.api_payChannelOcr)
                .paramsObject(paramsAll)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String returnData = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    // On "OK", the data string is parsed into PayChannelOcrBean and applied; any
                    // other status toasts the server message.
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        PayChannelOcrBean payChannelOcrBean = com.alibaba.fastjson.JSON.parseObject(returnData, PayChannelOcrBean.class);
                        if (payChannelOcrBean != null){
                            setOrcData(payChannelOcrBean,requestCode);
                        }
                    } else {
                        Toasty.normal(PersonalCollectionInfoActivity.this, message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /**
     * 设置OCR识别出的信息
     * @param payChannelOcrBean 识别结果
     * @param requestCode 选择的照片的来源
     */
    private void setOrcData(PayChannelOcrBean payChannelOcrBean,int requestCode) {
        // A recognised value overwrites a field only when it is non-empty. ID codes fill the name,
        // the ID number and the validity range; code 5001 fills the bank card number.
        if (requestCode == 5002 || requestCode == 5003){
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityName())){
                accountNameEt.setText(payChannelOcrBean.getIdentityName());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityNo())){
                personalCardNumberEt.setText(payChannelOcrBean.getIdentityNo());
            }
            // Dates are applied only when both start and end are present. The raw yyyyMMdd values
            // are stored and the formatted ones displayed.
            if (!TextUtils.isEmpty(payChannelOcrBean.getStartDate()) && !TextUtils.isEmpty(payChannelOcrBean.getEndDate())){
                mLegalCardStartTime = payChannelOcrBean.getStartDate();
                String startTime = DateUtils.parseServerTime(payChannelOcrBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
                // An end date containing 永久 or 长期 is stored as "20991231". For example, start
                // "20150301" with end "长期" shows "2015-03-01 至 2099-12-31".
                if (payChannelOcrBean.getEndDate().contains("永久") || payChannelOcrBean.getEndDate().contains("长期") || payChannelOcrBean.getEndDate() == null){
                    String endTime = DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd");
                    personalCardValidityDateEt.setText(startTime + " 至 " + endTime);
                    mLegalCardEndTime = "20991231";
                }else {
                    String endTime = DateUtils.parseServerTime(payChannelOcrBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
                    personalCardValidityDateEt.setText(startTime + " 至 " + endTime);
                    mLegalCardEndTime = payChannelOcrBean.getEndDate();
                }
            }
        }
        if (requestCode == 5001){
            if (!TextUtils.isEmpty(payChannelOcrBean.getAccountCardNo())){
                bankCardEt.setText(payChannelOcrBean.getAccountCardNo());
            }
        }

    }


    /**
     * 获取用户输入数据
     */
    private void getInputData() {
        // Copies the six text inputs, trimmed, into the store* fields. Dates and image URLs
        // already live in fields, so they are not read here.
        storeSettlementName = accountNameEt.getText().toString().trim();
        storeLegalCardNum = personalCardNumberEt.getText().toString().trim();
        storeLegalPhone = personalPhoneNumberEt.getText().toString().trim();
        storeSettlementAccount = bankCardEt.getText().toString().trim();
        storeSettlementBankNum = bankHangNoEt.getText().toString().trim();
        storeSettlementBankName = settleBankNameEt.getText().toString().trim();

    }

    /**
     * 检查信息输入是否合理
     * 通过后弹出确认框，确认后提交
     */
    private void checkData() {
        // Checks run in a fixed order, and the first empty value shows its toast and stops. The
        // dates are checked on the fields; images are not checked at all.
        if (TextUtils.isEmpty(storeSettlementName)) {
            ToastUtil.show(this, "请输入姓名！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementAccount)) {
            ToastUtil.show(this, "请输入银行卡号！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementBankName)) {
            ToastUtil.show(this, "请输入结算银行！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementBankNum)) {
            ToastUtil.show(this, "请输入结算行号！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalCardNum)) {
            ToastUtil.show(this, "请输入身份证号！");
            return;
        }
        if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)) {
            ToastUtil.show(this, "请选择法人身份证有效期！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalPhone)) {
            ToastUtil.show(this, "请输入手机号！");
            return;
        }
        // Passing all checks only opens a confirmation dialog. The request is sent only from its
        // "确认" button, and "取消" just closes the dialog.
        SelectDialog.show(this, "提交确认", "请仔细核对入网信息与证件是否相符", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payChannelRegistration();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 根据用户输入名称返回结算行
     * @param bankName 用户输入的Bank名字
     */
    private void payChannelBankNo(String bankName) {
        // Looks up the line number for the typed bank name. On "OK", a bankNo key fills the line
        // number field, with "" when the value is empty. If the key is missing, the field is left
        // as it was.
        Map<String, Object> paramsAll = new HashMap<>();
        com.alibaba.fastjson.JSONObject dataValue = new com.alibaba.fastjson.JSONObject();
        dataValue.put("bankName", bankName);
        paramsAll.put("data", dataValue);
        String signMd5 = ApiSignGateway.getSignAll(paramsAll, this, 1, "", true);
        paramsAll.put("sign", signMd5);
        String json = JSON.toJSONString(paramsAll);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        PostRequest<String> request = OkGo
                .<String>post(UrlUtils.api_payChannelBankNo, true, false, this)
                .tag(UrlUtils.api_payChannelBankNo)
                .paramsObject(paramsAll)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        com.alibaba.fastjson.JSONObject bankData = JSONObject.parseObject(gatewayReturnBean.getData());
                        if (bankData != null) {
                            if (bankData.containsKey("bankNo")) {
                                String bankNo = bankData.getString("bankNo");
                                bankHangNoEt.setText(TextUtils.isEmpty(bankNo) ? "" : bankNo);
                            }
                        }
                    } else {
                        // A non-OK reply toasts the server message and leaves the line number
                        // field untouched.
                        Toasty.normal(PersonalCollectionInfoActivity.this, message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 根据返回的详情，进行数据更新
     * @param registrationInfoBean  获取到的注册详情
     */
    private void updateData(RegistrationInfoBean registrationInfoBean) {
        // Each non-empty value from the saved registration goes into both its store* field and its
        // view, and empty values leave the form alone.
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountName())) {
            storeSettlementName = registrationInfoBean.getAccountName();
            accountNameEt.setText(storeSettlementName);
        }
        // In edit mode, or when the server value is empty, the card number field is set to empty
        // text, while the earlier storeSettlementAccount value stays as it was.
        if (!isEdit && !TextUtils.isEmpty(registrationInfoBean.getAccountCardNo())) {
            storeSettlementAccount = registrationInfoBean.getAccountCardNo();
            bankCardEt.setText(storeSettlementAccount);
        }else {
            bankCardEt.setText("");
        }
        if (!isEdit && !TextUtils.isEmpty(registrationInfoBean.getAccountBankName())) {
            storeSettlementBankName = registrationInfoBean.getAccountBankName();
            settleBankNameEt.setText(storeSettlementBankName);
        }
        if (!isEdit && !TextUtils.isEmpty(registrationInfoBean.getAccountBankNo())) {
            storeSettlementBankNum = registrationInfoBean.getAccountBankNo();
            bankHangNoEt.setText(storeSettlementBankNum);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountIdentityNo())) {
            storeLegalCardNum = registrationInfoBean.getAccountIdentityNo();
            personalCardNumberEt.setText(storeLegalCardNum);
        }
        // Both dates must be present. They are stored raw as yyyyMMdd and shown as "yyyy-MM-dd 至
        // yyyy-MM-dd".
        if (!TextUtils.isEmpty(registrationInfoBean.getStartDate()) && !TextUtils.isEmpty(registrationInfoBean.getEndDate())) {
            mLegalCardStartTime = registrationInfoBean.getStartDate();
            mLegalCardEndTime = registrationInfoBean.getEndDate();
            String startTime = DateUtils.parseServerTime(registrationInfoBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String endTime = DateUtils.parseServerTime(registrationInfoBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            personalCardValidityDateEt.setText(startTime + " 至 " + endTime);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getLegalPhone())) {
            storeLegalPhone = registrationInfoBean.getLegalPhone();
            personalPhoneNumberEt.setText(storeLegalPhone);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountCardImg())) {
            bankCardUrl = registrationInfoBean.getAccountCardImg();
            // updatePicture sets the same field again, loads the thumbnail and switches the slot's
            // icons to the filled state.
            updatePicture(bankCardUrl,5001);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getFaceImg())) {
            cardPositiveImageUrl = registrationInfoBean.getFaceImg();
            updatePicture(cardPositiveImageUrl,5002);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getBackImg())) {
            cardSideImageUrl = registrationInfoBean.getBackImg();
            updatePicture(cardSideImageUrl,5003);
        }

    }

    /**
     * 更新照片
     * @param requestCode 照片类型
     * @param imagePath 返回的图片路径
     */
    private void updatePicture(String imagePath, int requestCode) {
        // Puts the slot into its filled state: it stores the path, loads the thumbnail and shows
        // the close icon. The two ID slots also hide their camera overlay. Codes outside 5001–5005
        // are ignored.
        switch (requestCode) {
            case 5001:
                bankCardUrl = imagePath;
                refreshPic(imagePath, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5002:
                cardPositiveImageUrl = imagePath;
                refreshPic(imagePath, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5003:
                cardSideImageUrl = imagePath;
                refreshPic(imagePath, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5004:
                confirmLetterImg = imagePath;
                refreshPic(imagePath, uploadConfirmLetterIv);
                uploadConfirmLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5005:
                handleConfirmLetterImg = imagePath;
                refreshPic(imagePath, uploadHandleLetterIv);
                upLoadHandleLetterCloseIv.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 加载图片
     */
    private void refreshPic(String imagePath, ImageView iv) {
        // Upload and detail callbacks can arrive after the screen is destroyed, and Glide refuses
        // to start a load for a destroyed activity, so the load is skipped then.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(imagePath)
                    .apply(options)
                    .into(iv);
        }
    }
    /**
     * Shown while the registration is being submitted and cannot be dismissed by touching outside.
     * Because it is created only when null, repeated calls never stack dialogs.
     */
    public void showCommitDialog() {
        if (iosLoadingDialog == null) {
            iosLoadingDialog = new IOSLoadingDialog().setOnTouchOutside(false);
            iosLoadingDialog.setHintMsg("正在等待支付渠道接收中，请勿关闭本页面");
            iosLoadingDialog.show(getFragmentManager(), "iosLoadingDialog");
        }
    }
    /**
     * Resetting to null lets the next showCommitDialog create and show a fresh dialog.
     */
    public void hideCommitDialog() {
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismiss();
            iosLoadingDialog = null;
        }
    }

    /**
     * Hook required by the base screen; it does nothing here, and neither do btnCancle, btnSave
     * and intoMain.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // The back action simply closes this screen.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Converts the picker's yyyy-MM-dd strings into the stored yyyyMMdd form. For example,
     * "2020-01-15" becomes "20200115".
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        mLegalCardStartTime = DateUtils.parseServerTime(startTime, "yyyy-MM-dd", "yyyyMMdd");
        mLegalCardEndTime = DateUtils.parseServerTime(endTime, "yyyy-MM-dd", "yyyyMMdd");
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)){
            String dataTime = startTime +" 至 "+endTime;
            // Shows the range as "start 至 end"; when the start is empty, "- 至 -" is shown instead.
            personalCardValidityDateEt.setText(dataTime);
        }else {
            personalCardValidityDateEt.setText("- 至 -");
        }
    }

    @Override
    public void intoMain() {

    }

    /**
     * 上传资料，用户注册信息
     */
    private void payChannelRegistration() {
        // Builds the registration body. customerCode is included only when the app holds a user
        // bean, customerType is always "WAITER", and every other key is added only when non-empty,
        // so cleared images and blank fields are left out.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication)getApplicationContext()).imdata.getUserMessAgeBean();
        Map<String, Object> paramsAll = new HashMap<>();
        com.alibaba.fastjson.JSONObject dataValue = new com.alibaba.fastjson.JSONObject();
        if (userMessAgeBean != null) {
            dataValue.put("customerCode", userMessAgeBean.getCustomerCode()+"");
        }
        dataValue.put("customerType", "WAITER");
        if (!TextUtils.isEmpty(cardPositiveImageUrl)){
            dataValue.put("faceImg", cardPositiveImageUrl);
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)){
            dataValue.put("backImg", cardSideImageUrl);
        }
        if (!TextUtils.isEmpty(storeLegalCardNum)){
            dataValue.put("accountIdentityNo", storeLegalCardNum);
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            dataValue.put("startDate", mLegalCardStartTime);
        }
        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            dataValue.put("endDate", mLegalCardEndTime);
        }
        if (!TextUtils.isEmpty(storeLegalPhone)){
            dataValue.put("legalPhone", storeLegalPhone);
        }
        if (!TextUtils.isEmpty(bankCardUrl)){
            dataValue.put("accountCardImg", bankCardUrl);
        }
        if (!TextUtils.isEmpty(storeSettlementName)){
            dataValue.put("accountName", storeSettlementName);
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)){
            dataValue.put("accountCardNo", storeSettlementAccount);
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)){
            dataValue.put("accountBankName", storeSettlementBankName);
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)){
            dataValue.put("accountBankNo", storeSettlementBankNum);
        }

        paramsAll.put("data", dataValue);
        // As elsewhere, the sign is computed over the data-only map before it is added.
        String signMd5 = ApiSignGateway.getSignAll(paramsAll, PersonalCollectionInfoActivity.this, 1, "", true);
        paramsAll.put("sign", signMd5);
        String json = JSON.toJSONString(paramsAll);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest<String> request = OkGo
                .<String>post(UrlUtils.API_customer_channel_register, true, true, this)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(paramsAll)
                .upRequestBody(requestBody);
        // The commit dialog opens in onStart and closes in onSuccess or onError.
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    hideCommitDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String returnData = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    // On "OK", the server message is toasted, the detail screen opens and this
                    // screen finishes. Any other status shows the message in a modal and keeps the
                    // form open for correction.
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        Toasty.normal(PersonalCollectionInfoActivity.this, message).show();
                        gotoActivity(PersonalCollectionInfoActivity.this, PersonalCollectionInfoDetailActivity.class);
                        finish();
                    } else {
                        MessageDialog.show(PersonalCollectionInfoActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is only logged; the commit dialog has already
                    // been hidden by then.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showCommitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideCommitDialog();
            }
        });
    }

    /**
     * 根据用户ID返回用户注册信息
     */
    private void queryPayChannelRegistrationDetail() {
        // Asks for the saved registration of the current user. The body carries only customerCode
        // (when a user bean exists) and customerType.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication)getApplicationContext()).imdata.getUserMessAgeBean();
        Map<String, Object> paramsAll = new HashMap<>();
        com.alibaba.fastjson.JSONObject dataValue = new com.alibaba.fastjson.JSONObject();
        if (userMessAgeBean != null) {
            dataValue.put("customerCode", userMessAgeBean.getCustomerCode()+"");
        }
        dataValue.put("customerType", "WAITER");

        paramsAll.put("data", dataValue);
        String signMd5 = ApiSignGateway.getSignAll(paramsAll, PersonalCollectionInfoActivity.this, 1, "", true);
        paramsAll.put("sign", signMd5);
        String json = JSON.toJSONString(paramsAll);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest<String> request = OkGo
                .<String>post(UrlUtils.API_customer_channel_info, true, true, this)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(paramsAll)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissed first, inside the try, so the progress dialog closes even if
                    // parsing the reply throws.
                    dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int gateWayCode = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    String returnData = gatewayReturnBean.getData();
                    String returnStatus = gatewayReturnBean.getStatus();

                    // Gateway code 99204 shows a dialog. Confirming it clears the login flag,
                    // finishes every activity and opens the login screen; the early return skips
                    // the rest.
                    if (gateWayCode == 99204){
                        MessageDialog.show(PersonalCollectionInfoActivity.this,"", "\n登录已失效，请重新登录！","确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,  int which) {
                                dialog.dismiss();
                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(PersonalCollectionInfoActivity.this, LoginNewActivity.class));
                            }
                        });
                        return;
                    }
                    // Only code 2000 is handled further. With status "OK" and non-empty data the
                    // form is filled; with another status the message is toasted. Other codes only
                    // close the progress dialog.
                    if(gateWayCode == 2000) {
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {

                            if (!TextUtils.isEmpty(returnData)) {
                                RegistrationInfoBean registrationInfoBean = JSON.parseObject(returnData, RegistrationInfoBean.class);
                                if (registrationInfoBean != null) {
                                    updateData(registrationInfoBean);
                                }
                            }
                        } else {
                            Toasty.normal(PersonalCollectionInfoActivity.this, message).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

        });
    }

}
