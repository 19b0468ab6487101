/*
 * Shows, read-only, the bank card and identity details registered for a payment collection
 * channel. onCreate binds the views, hides the submit and helper areas, sets tap handlers, then
 * posts a signed request. On a reply with status OK, updateData copies the registration record
 * into fields and views. Image URLs reach the views through updatePicture and refreshPic. The URL
 * fields are state shared between that loading path and the tap handlers, which open a full-screen
 * preview only once a URL is set. The second title button opens the editable
 * PersonalCollectionInfoActivity and closes this screen.
 */
package io.dcloud.H591BDE87.ui.collectioninfo;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.ThumbViewInfo;
import io.dcloud.H591BDE87.bean.retail.RegistrationInfoBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.DateUtils;
import io.dcloud.H591BDE87.utils.ImageLoader;
import io.dcloud.H591BDE87.utils.ImageLookActivity;
import io.dcloud.H591BDE87.utils.MaskNumberUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class PersonalCollectionInfoDetailActivity extends NormalActivity {
    @BindView(R.id.account_name_et)
    EditText accountNameEt;
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.bank_card_et)
    EditText bankCardEt;
    @BindView(R.id.settle_bank_name_et)
    EditText settleBankNameEt;
    @BindView(R.id.bank_hang_no_et)
    EditText bankHangNoEt;
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;
    @BindView(R.id.personal_card_number_et)
    EditText personalCardNumberEt;
    @BindView(R.id.personal_card_validity_date_et)
    TextView personalCardValidityDateEt;
    @BindView(R.id.personal_phone_number_et)
    EditText personalPhoneNumberEt;
    @BindView(R.id.upload_confirm_letter_iv)
    ImageView uploadConfirmLetterIv;
    @BindView(R.id.upload_confirm_letter_close_iv)
    ImageView uploadConfirmLetterCloseIv;
    @BindView(R.id.upload_handle_confirm_letter_iv)
    ImageView uploadHandleLetterIv;
    @BindView(R.id.upload_handle_confirm_letter_close_iv)
    ImageView upLoadHandleLetterCloseIv;
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;
    @BindView(R.id.detail_bottom_tip_tv)
    TextView detailBottomTipTv;
    @BindView(R.id.ll_submit_collection)
    LinearLayout llSubmitCollection;
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;

    /**
     * Hidden in initView, so the template download entry never shows on this read-only screen.
     */
    @BindView(R.id.layout_confirm_template_down)
    LinearLayout ConfirmTemplateDownLayout;

    /**
     * Unmasked values from the server reply. The views show masked versions of the card, ID and
     * phone numbers, while these fields keep the raw strings.
     */
    private String storeLegalCardNum;
    private String storeLegalPhone;
    private String storeSettlementAccount;
    private String storeSettlementName;
    private String storeSettlementBankName;
    private String storeSettlementBankNum;
    /**
     * Hold the unparsed server date strings. They are set only when both start and end dates are
     * present, and stay empty otherwise.
     */
    private String mLegalCardStartTime = "";
    private String mLegalCardEndTime = "";
    /**
     * Image URLs taken from the reply. While a URL is null or empty, the matching tap handler does
     * nothing.
     */
    private String bankCardUrl;
    private String cardPositiveImageUrl;
    private String cardSideImageUrl;
    private String confirmLetterImg;
    private String handleConfirmLetterImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_collection_info);
        // Must follow setContentView, since the annotated views are looked up in that layout.
        ButterKnife.bind(this);
        // Registers the loader the preview library uses; it must be in place before showBigPic
        // starts a preview.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        initView();

        initClick();

        // Sent last, after the views are bound and locked, because its callback writes into those
        // views.
        queryPayChannelRegistrationDetail();
    }

    private void initView() {
        showIvMenu(true, false, "绑定收款银行卡");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(R.color.color_333333));
        getibLeft().setImageResource(R.mipmap.icon_left_back);
        // Hides the bottom tip, submit row, query link and template area, leaving only the display
        // fields and images.
        detailBottomTipTv.setVisibility(View.GONE);
        llSubmitCollection.setVisibility(View.GONE);
        tvQueryHanghao.setVisibility(View.GONE);
        ConfirmTemplateDownLayout.setVisibility(View.GONE);
        // Also runs here, not only after data arrives, so the fields are disabled even when the
        // request fails and updateData never runs.
        setShowInfoDetail();
    }

    /**
     * These base-class hooks have no action on this screen and are left empty.
     */
    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Back simply closes the screen; nothing is saved.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    private void initClick() {
        // Passes isEdit=true to PersonalCollectionInfoActivity and finishes this screen, so
        // backing out of the editor does not return to this view.
        getBtnTitleSave2().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEdit", true);
            gotoActivity(PersonalCollectionInfoDetailActivity.this, PersonalCollectionInfoActivity.class, bundle);
            finish();
        });

        // Each handler checks its URL first, so a tap before the reply arrives, or when the reply
        // lacked that image, does nothing.
        uploadBankCardIv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl, uploadBankCardIv);
            }
        });

        // The whole relative layout is the tap target, but the preview bounds come from the image
        // view inside it.
        cardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl, cardPositiveIv);
            }
        });

        cardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl, cardSideIv);
            }
        });

        // confirmLetterImg is set only through updatePicture code 5004, and handleConfirmLetterImg
        // only through 5005. updateData passes codes 5001 to 5003 only.
        uploadConfirmLetterIv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(confirmLetterImg)) {
                showBigPic(confirmLetterImg, uploadConfirmLetterIv);
            }
        });

        uploadHandleLetterIv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
                showBigPic(handleConfirmLetterImg, uploadHandleLetterIv);
            }
        });
    }

    /**
     * Wraps the single URL in a one-item list and records the thumbnail's on-screen rectangle on
     * it. It then opens ImageLookActivity at index 0 with dot indicators and single-fling mode.
     */
    private void showBigPic(String PicUrl, ImageView ivprint) {
        if (!TextUtils.isEmpty(PicUrl)) {
            ArrayList<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
            ThumbViewInfo info = new ThumbViewInfo(PicUrl);
            thumbViewInfoList.add(info);
            // With the one item added above, both size checks pass and the loop body runs once.
            if (thumbViewInfoList.size() > 0) {
                //设置图片显示的起始坐标和尺寸大小
                for (int i = 0; i < thumbViewInfoList.size(); i++) {
                    Rect bounds = new Rect();
                    // With a null view the bounds stay empty, but the preview still opens.
                    if (ivprint != null) {
                        ivprint.getGlobalVisibleRect(bounds);
                        thumbViewInfoList.get(i).setBounds(bounds);
                    }
                }
            }
            if (thumbViewInfoList.size() > 0) {
                GPreviewBuilder.from(PersonalCollectionInfoDetailActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(thumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            // The tap handlers check the URL before calling, so this toast is reached only by a
            // call with an empty URL.
            Toasty.normal(PersonalCollectionInfoDetailActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * 查询商户收单渠道
     */
    private void queryPayChannelRegistrationDetail() {
        // If the user bean is null, the request still goes out, but without customerCode.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        Map<String, Object> params = new HashMap<>();

        JSONObject jsonParams = new JSONObject();

        if (userMessAgeBean != null) {
            jsonParams.put("customerCode", "" + userMessAgeBean.getCustomerCode());//商户号
        }
        jsonParams.put("customerType", "WAITER");//app固定值

        // The sign is computed over a map that already holds data, so data must be put first. The
        // signature is added afterwards, and the whole map is then serialized as the body.
        params.put("data", jsonParams);
        params.put("sign", ApiSignGateway.getSignAll(params, PersonalCollectionInfoDetailActivity.this, 1, "", true));
        String content = JSON.toJSONString(params);
        // The serialized map is sent as a JSON body with charset utf-8. The same map is also
        // handed to paramsObject.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        OkGo.<String>post(UrlUtils.API_customer_channel_info, true, true,
                PersonalCollectionInfoDetailActivity.this).tag(UrlUtils.api_readAddOne)
                .paramsObject(params).upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first, so the wait dialog closes on every successful
                        // transport. That includes error statuses and parse failures.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String jsonDate = gatewayReturnBean.getData();
                            String jsonMessage = gatewayReturnBean.getMessage();
                            // Any status other than exactly OK, including a missing one, shows the
                            // server message and stops. The views keep whatever they showed
                            // before.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(PersonalCollectionInfoDetailActivity.this, jsonMessage).show();
                                return;
                            }
                            // An OK reply with empty data leaves the screen unchanged.
                            if (!TextUtils.isEmpty(jsonDate)) {
                                //商户收单渠道注册信息
                                RegistrationInfoBean registrationInfoBean = JSON.parseObject(jsonDate, RegistrationInfoBean.class);
                                if (registrationInfoBean != null) {
                                    updateData(registrationInfoBean);
                                }
                            }

                        } catch (Exception e) {
                            // Parse or view errors are only logged; the screen keeps what it had
                            // before the reply.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and dismissed in onSuccess or onError, so
                        // the dialog covers the whole request.
                        WaitDialog.show(PersonalCollectionInfoDetailActivity.this, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    /**
     * Copies each value only when it is non-empty, so a missing value leaves its view as the
     * layout set it. The account card number, ID number and phone are shown masked, while the raw
     * strings are kept in fields.
     */
    private void updateData(RegistrationInfoBean registrationInfoBean) {
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountName())) {
            storeSettlementName = registrationInfoBean.getAccountName();
            accountNameEt.setText(storeSettlementName);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountCardNo())) {
            storeSettlementAccount = registrationInfoBean.getAccountCardNo();
            bankCardEt.setText(MaskNumberUtils.maskBankCard(storeSettlementAccount));
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountBankName())) {
            storeSettlementBankName = registrationInfoBean.getAccountBankName();
            settleBankNameEt.setText(storeSettlementBankName);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountBankNo())) {
            storeSettlementBankNum = registrationInfoBean.getAccountBankNo();
            bankHangNoEt.setText(storeSettlementBankNum);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountIdentityNo())) {
            storeLegalCardNum = registrationInfoBean.getAccountIdentityNo();
            personalCardNumberEt.setText(MaskNumberUtils.maskIDCard(storeLegalCardNum));
        }
        // Both dates must be present. A reply with only a start date shows nothing and leaves both
        // fields as empty strings. Otherwise each date goes through DateUtils.parseServerTime with
        // the patterns yyyyMMdd and yyyy-MM-dd, and the two results are joined with " 至 ".
        if (!TextUtils.isEmpty(registrationInfoBean.getStartDate()) && !TextUtils.isEmpty(registrationInfoBean.getEndDate())) {
            mLegalCardStartTime = registrationInfoBean.getStartDate();
            mLegalCardEndTime = registrationInfoBean.getEndDate();
            String startDate = DateUtils.parseServerTime(registrationInfoBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String endDate = DateUtils.parseServerTime(registrationInfoBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            personalCardValidityDateEt.setText(startDate + " 至 " + endDate);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getLegalPhone())) {
            storeLegalPhone = registrationInfoBean.getLegalPhone();
            personalPhoneNumberEt.setText(MaskNumberUtils.maskPhone(storeLegalPhone));
        }
        // Only the bank card image hides its view when the URL is absent; the two ID image views
        // are left as they are.
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountCardImg())) {
            bankCardUrl = registrationInfoBean.getAccountCardImg();
            // The URL was just stored, and updatePicture stores it again for the same code before
            // loading it into the view.
            updatePicture(bankCardUrl, 5001);
        } else {
            uploadBankCardIv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getFaceImg())) {
            cardPositiveImageUrl = registrationInfoBean.getFaceImg();
            updatePicture(cardPositiveImageUrl, 5002);
        }
        if (!TextUtils.isEmpty(registrationInfoBean.getBackImg())) {
            cardSideImageUrl = registrationInfoBean.getBackImg();
            updatePicture(cardSideImageUrl, 5003);
        }
        // Runs again because updatePicture makes the close icons visible; this hides them again
        // and keeps every field disabled.
        setShowInfoDetail();
    }

    /**
     * 确认信息不可编辑
     */
    private void setShowInfoDetail() {
        // Disables every text field and hides all five close icons. It must run after any
        // updatePicture call, since that method makes close icons visible.
        llSubmitCollection.setVisibility(View.GONE);

        accountNameEt.setEnabled(false);
        bankCardEt.setEnabled(false);
        settleBankNameEt.setEnabled(false);
        bankHangNoEt.setEnabled(false);

        personalCardNumberEt.setEnabled(false);
        personalCardValidityDateEt.setEnabled(false);
        personalPhoneNumberEt.setEnabled(false);

        uploadBankCardCloseIv.setVisibility(View.GONE);
        cardPositiveCameraCloseIv.setVisibility(View.GONE);
        cardSideCameraCloseIv.setVisibility(View.GONE);
        uploadConfirmLetterCloseIv.setVisibility(View.GONE);
        upLoadHandleLetterCloseIv.setVisibility(View.GONE);

    }

    /**
     * Maps a request code to a URL field, an image view and icon states. 5001 targets
     * uploadBankCardIv, 5002 cardPositiveIv, 5003 cardSideIv, 5004 uploadConfirmLetterIv and 5005
     * uploadHandleLetterIv; any other code does nothing. Codes 5002 and 5003 also hide the camera
     * icon over their image.
     */
    private void updatePicture(String mImageUrl, int requestCode) {
        switch (requestCode) {
            case 5001:
                bankCardUrl = mImageUrl;
                refreshPic(mImageUrl, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5002:
                cardPositiveImageUrl = mImageUrl;
                refreshPic(mImageUrl, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5003:
                cardSideImageUrl = mImageUrl;
                refreshPic(mImageUrl, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5004:
                confirmLetterImg = mImageUrl;
                refreshPic(mImageUrl, uploadConfirmLetterIv);
                uploadConfirmLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5005:
                handleConfirmLetterImg = mImageUrl;
                refreshPic(mImageUrl, uploadHandleLetterIv);
                upLoadHandleLetterCloseIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shared by every image load: default_icon is shown while loading and on failure, and the
     * image is scaled to fit inside the view at high priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap
            .default_icon).priority(Priority.HIGH).fitCenter();

    /**
     * Skips the load once the activity is destroyed, since Glide.with rejects a destroyed
     * activity. That case arises when the reply arrives after the screen has closed.
     */
    private void refreshPic(String imageUrl, ImageView ivCopy) {
        if (!isDestroyed()) {
            Glide.with(PersonalCollectionInfoDetailActivity.this)
                    .load(imageUrl)
                    .apply(options)
                    .into(ivCopy);
        }
    }
}
