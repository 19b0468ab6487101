/*
 * Shows the detail page of a virtual voucher product, where the user can order it, cut its price,
 * or share a bargaining link to WeChat. onCreate reads virProductId from the intent extras, then
 * getCashCouponInfo posts it (plus the customer code when known) to fetch a detail bean. That bean
 * fills the price, stock, validity and image views and is kept in starbucksCashDetailInfoBean;
 * addBrowers posts a view record alongside each fetch. The cut button in onClick depends on that
 * stored bean: before a first cut it calls bargain, which reloads the detail after its success
 * dialog; afterwards it calls shareCovers, whose dialog buttons reach sendWxUrl to build and send
 * a WeChat webpage message. backFinish hands isCutSuccess back to the caller with result code
 * 10053.
 */
package io.dcloud.H591BDE87.ui.find;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.find.ShareCoversBean;
import io.dcloud.H591BDE87.bean.find.StarbucksCashDetailInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.FindSubmitOrdersActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles both bottom buttons through its own onClick and overrides the title-bar callbacks of
 * NormalActivity (intoMain, rightMenu, backFinish, btnSave, btnCancle), of which only intoMain and
 * backFinish do anything.
 */
public class StarbucksActivity extends NormalActivity implements View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call,
     * so no code may touch them earlier.
     */
    @BindView(R.id.iv_find_select_head)
    ImageView ivFindSelectHead;
    @BindView(R.id.tv_find_select_name)
    TextView tvFindSelectName;
    @BindView(R.id.tv_show_sell)
    TextView tvShowSell;
    @BindView(R.id.tv_out_price)
    TextView tvOutPrice;
    @BindView(R.id.iv_show_tag_top)
    TextView ivShowTagTop;
    @BindView(R.id.iv_show_tag_top1)
    TextView ivShowTagTop1;
    @BindView(R.id.tv_select_cut_price)
    TextView tvSelectCutPrice;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    /**
     * Opens the order screen; getCashCouponInfo hides it once the remaining stock is zero or less.
     */
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    /**
     * The cut/share button: its label and its action in onClick both depend on the bean's
     * isBargain and surplusNum values.
     */
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.tv_find_select_fabulous)
    TextView tvFindSelectFabulous;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_explain)
    TextView tvUseExplain;


    /**
     * Empty when no user data is held; refreshed from the user message bean in onCreate and again
     * before each bargain call.
     */
    String customerCode = "";
    //商品id
    private String virProductId = null;
    private String useId = null;
    /**
     * Null until the first detail response with status OK parses; each later reload replaces it,
     * and the cut button ignores clicks while it is null.
     */
    StarbucksCashDetailInfoBean starbucksCashDetailInfoBean = null;
    /**
     * Set to true when a bargain response carries bargainAmount and never reset, so one successful
     * cut is enough for backFinish to report true.
     */
    boolean isCutSuccess = false;

    /**
     * Created in onCreate; every share path in sendWxUrl sends through it.
     */
    private IWXAPI api;
    /**
     * Built anew on each sendWxUrl call; the Glide callbacks read this field when the image
     * arrives, so they send whichever message the latest call assigned.
     */
    WXMediaMessage msg = null;
    /**
     * Holds the last thumbnail bitmap produced for a share, whether scaled from a download or
     * decoded from a bundled icon.
     */
    Bitmap thumb = null;

    /**
     * Placeholder, error image and priority for the share-thumbnail loads in sendWxUrl;
     * getCashCouponInfo declares its own local options with a different icon, which shadow this
     * field there.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.red_packetlogo)
            .error(R.mipmap.red_packetlogo)
            .priority(Priority.HIGH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_starbucks);
        // Must follow setContentView, since binding looks the annotated ids up in the layout that
        // has just been inflated.
        ButterKnife.bind(this);
        showIvMenu(true, false, "代金券详情", true, this);
        Bundle bundle = getIntent().getExtras();
        // Without extras or without the virProductId key nothing is requested, so the page stays
        // empty and the cut button stays inert.
        if (bundle != null) {
            if (bundle.containsKey("virProductId")) {
                virProductId = bundle.getString("virProductId");
                // With a user bean, the detail and the view record are requested only when both
                // the product id and the customer code are non-empty.
                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                if (userMessAgeBean != null) {
                    customerCode = userMessAgeBean.getCustomerCode();
                    if (!StringUtils.isEmpty(virProductId) && !StringUtils.isEmpty(customerCode)) {
                        getCashCouponInfo(virProductId, customerCode);
                        addBrowers(virProductId);
                    }
                } else {
                    // Without a user bean the detail is fetched anonymously; getCashCouponInfo
                    // leaves the empty code out of the request body.
                    customerCode = "";
                    getCashCouponInfo(virProductId, "");
                    addBrowers(virProductId);
                }

            }
        }

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);

        //初始化微信接口
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        //初始化一键登录
        initOneClick(this, true);
    }


    @Override
    public void intoMain() {
        // Title-bar callback from the base class that navigates to MainActivity.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Carries whether a cut succeeded, so the calling screen can decide whether to reload its
        // own data.
        Intent intent = new Intent();
        intent.putExtra("isCutSuccess", isCutSuccess);
        setResult(10053, intent);
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Both buttons require a logged-in user; otherwise one-click login is tried if enabled, else
     * LoginNewActivity opens with search_type 1.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_good_detail_add_shopping_car) {
            if (((SwapSpaceApplication) getApplicationContext()).imdata.getIsLogin()) {
                Bundle bundle = new Bundle();
                // The order screen always receives virType 3 here, independent of the virType the
                // detail bean reports.
                bundle.putInt("virType", 3);
                bundle.putString("virProductId", virProductId);
                gotoActivity(this, FindSubmitOrdersActivity.class, bundle);
            } else {
                if (isOneClickLoginEnable()) {
                    oneClickLogin();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    gotoActivity(this, LoginNewActivity.class, bundle);
                }
            }

        } else if (v.getId() == R.id.btn_good_detail_cxchange) {//立即砍
            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
            if (app.imdata.getIsLogin()) {
                // Clicks before the detail has loaded do nothing, because the stock and bargain
                // state come from the bean.
                if (starbucksCashDetailInfoBean != null) {
                    //starbucksCashDetailInfoBean数据获取成功之后
                    int isBargain = starbucksCashDetailInfoBean.getIsBargain();
                    int surplusNum = starbucksCashDetailInfoBean.getSurplusNum();
                    // With zero or negative stock the click is ignored, which matches the sold-out
                    // label set in getCashCouponInfo.
                    if (surplusNum > 0) {
                        // isBargain 0 means no cut yet, so the first cut is made; any other value
                        // shares instead, e.g. isBargain 1 with surplusNum 3 leads to shareCovers.
                        if (isBargain == 0) {
                            UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
                            // If the login flag is set but no user bean is held, this branch does
                            // nothing.
                            if (userMessAgeBean != null) {
                                customerCode = userMessAgeBean.getCustomerCode();
                                // The numeric product id is turned into a String by concatenation
                                // with an empty string.
                                bargain(customerCode, starbucksCashDetailInfoBean.getVirProductId() + "", 1);
                            }
                        } else {
                            //分享
                            if (starbucksCashDetailInfoBean != null)
                                shareCovers(starbucksCashDetailInfoBean.getVirProductId() + "", starbucksCashDetailInfoBean);
                        }
                    }
                }
            } else {
                if (isOneClickLoginEnable()) {
                    oneClickLogin();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    gotoActivity(this, LoginNewActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Posts the product id as a JSON body, without the sign the other posts add, and tags the
     * request with its URL. On status OK it parses the message field into the detail bean and
     * pushes every field into the views; the wait dialog shown in onStart is dismissed in both
     * onSuccess and onError.
     */
    private void getCashCouponInfo(String virProductId, String customerCode) {
        Map<String, Object> map = new HashMap<>();
        //params id
        map.put("virProductId", virProductId);
        // Leaving out an empty code makes the request anonymous rather than sending a blank
        // customer code.
        if (!StringUtils.isEmpty(customerCode)) {
            //客户登录标示
            map.put("customerCode", customerCode);
        }

        String s = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ((PostRequest) ((PostRequest) OkGo.post(UrlUtils.API_PRODUCTCURRENCY_VIRPRODUCTCURRENCYDETAIL)
                .tag(UrlUtils.API_PRODUCTCURRENCY_VIRPRODUCTCURRENCYDETAIL))
                .upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // An empty body only shows an error dialog; the fields and views keep
                        // their previous values.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(StarbucksActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            // The reply is an envelope whose status tells success apart, and on OK
                            // its message field is itself the JSON of the detail bean.
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            String message = netJavaApi3.getMessage();
                            // A status other than OK or ERROR changes nothing on screen and shows
                            // no dialog.
                            if (status.equals("OK")) {
                                starbucksCashDetailInfoBean = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<StarbucksCashDetailInfoBean>() {
                                });
                                if (starbucksCashDetailInfoBean != null) {
                                    int isBargain = starbucksCashDetailInfoBean.getIsBargain();
                                    // isBargain 0 labels the button for a first cut; any other
                                    // value labels it to continue cutting.
                                    if (isBargain == 0) {
                                        btnGoodDetailCxchange.setText("去砍价");
                                    } else {
                                        btnGoodDetailCxchange.setText("继续砍");
                                    }

                                    int surplusNum = starbucksCashDetailInfoBean.getSurplusNum();
                                    // Placed after the bargain label so the sold-out label
                                    // overrides it; with stock 0 the order button disappears and
                                    // the cut button turns grey.
                                    if (surplusNum <= 0) {
                                        btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
                                        btnGoodDetailCxchange.setBackgroundColor(0xffacacac);
                                        btnGoodDetailCxchange.setText("已抢光");
                                    }

                                    //virPorductName
                                    String virPorductName = starbucksCashDetailInfoBean.getVirPorductName();
                                    if (!StringUtils.isEmpty(virPorductName)) {
                                        tvFindSelectName.setText(virPorductName);
                                    } else {
                                        tvFindSelectName.setText("");
                                    }

                                    //可砍到
                                    String mKE = "可砍到¥" + MoneyUtils.formatDouble(starbucksCashDetailInfoBean.getMinSellPrice());
                                    SpannableString spanString = PriceUtils.changTVsize(mKE);
                                    tvSelectCutPrice.setText(spanString);

                                    // The current product price, shown without any prefix text.
                                    String MINKE = "" + MoneyUtils.formatDouble(starbucksCashDetailInfoBean.getProductPrice());
                                    SpannableString spanString3 = PriceUtils.changTVsize(MINKE);
                                    tvNowPrice.setText(spanString3);


                                    // The original selling price, shown struck through below.
                                    String OUT = "" + MoneyUtils.formatDouble(starbucksCashDetailInfoBean.getSellPrice());
                                    SpannableString spanString2 = PriceUtils.changTVsize(OUT);
                                    tvOutPrice.setText(spanString2);
                                    // setFlags replaces every paint flag with strike-through
                                    // alone, which is why anti-aliasing is switched back on in the
                                    // next line.
                                    tvOutPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvOutPrice.getPaint().setAntiAlias(true);

                                    //下手要快,仅剩xx个
                                    String showSell = "下手要快,仅剩" + surplusNum + "个";
                                    tvShowSell.setText(showSell);

                                    //围观人数
                                    String lookPeopleNum = starbucksCashDetailInfoBean.getLookPeopleNum() + "";
                                    if (!StringUtils.isEmpty(lookPeopleNum) && !lookPeopleNum.equals("null")) {
                                        tvFindSelectFabulous.setText(lookPeopleNum);
                                    } else {
                                        tvFindSelectFabulous.setText("0");
                                    }


                                    //有效期
                                    String validBeginTime = starbucksCashDetailInfoBean.getValidBeginTime();
                                    String validEndTime = starbucksCashDetailInfoBean.getValidEndTime();
                                    // Updated only when both dates are present; otherwise the view
                                    // keeps whatever text it had.
                                    if (!StringUtils.isEmpty(validBeginTime) && !StringUtils.isEmpty(validEndTime)) {
                                        tvTermOfValidity.setText(validBeginTime + " ~ " + validEndTime);
                                    }

                                    //useScope  使用时间
                                    String useScope = starbucksCashDetailInfoBean.getUseScope();
                                    // Set even when null, and a TextView shows null as empty text.
                                    tvUseTime.setText(useScope);

                                    //useDesc 使用说明
                                    String useDesc = starbucksCashDetailInfoBean.getUseDesc();
                                    if (!StringUtils.isEmpty(useDesc)) {
                                        tvUseExplain.setText(useDesc);
                                    }

                                    //获图片
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.mipmap.default_icon_new)
                                            .error(R.mipmap.default_icon_new)
                                            .priority(Priority.HIGH);
                                    // Every non-empty URL is loaded into the same ImageView; Glide
                                    // cancels a pending load when that target gets a new one, so
                                    // the last URL in the list is the one shown.
                                    List<String> imageUrls = starbucksCashDetailInfoBean.getImageUrls();
                                    if (imageUrls != null && imageUrls.size() > 0) {
                                        for (int i = 0; i < imageUrls.size(); i++) {
                                            String s1 = imageUrls.get(i);
                                            if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s1))
                                                Glide.with(StarbucksActivity.this).load(s1).apply(options).into(ivFindSelectHead);
                                        }
                                    }

                                }

                            } else if (status.equals("ERROR")) {
                                // The server's message is shown after a leading newline.
                                MessageDialog.show(StarbucksActivity.this, "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed detail load closes the page once the user confirms the network
                        // dialog, since the page has nothing to show.
                        WaitDialog.dismiss();
                        MessageDialog.show(StarbucksActivity.this, "", "网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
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
                        // Shown before every detail request; both onSuccess and onError dismiss
                        // it.
                        WaitDialog.show(StarbucksActivity.this, "加载中");
                    }
                });

    }

    /**
     * Posts a signed JSON body with the product id and customer code to cut the price once. On
     * status OK with bargainAmount it records success, shows the amount, and reloads the detail
     * after the dialog is confirmed.
     */
    private void bargain(String customerCode, String virProductId, int bargainNum) {
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        // Uses the StringUtils from the project's camera utility package, not the commons-lang3
        // one imported above.
        if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(customerCode)) {
            map.put("customerCode", customerCode);
        }

        //sign
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);

        String s = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ((PostRequest) OkGo.post(UrlUtils.API_VIR_BARGAIN_BARGAIN)
                .upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(StarbucksActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            if (status.equals("OK")) {
                                JSONObject dataObj = JSONObject.parseObject(netJavaApi3.getMessage());
                                if (dataObj != null) {
                                    // Only a reply containing bargainAmount counts as a successful
                                    // cut and triggers the reload.
                                    if (dataObj.containsKey("bargainAmount")) {
                                        double money = dataObj.getDouble("bargainAmount");
                                        isCutSuccess = true;
                                        MessageDialog.show(StarbucksActivity.this, "", "\n您已成功砍掉了" + MoneyUtils.formatDouble(money) + "元！", "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The reload reads the current user again and
                                                // follows the same rules as onCreate, so prices,
                                                // stock and labels match the server after the cut.
                                                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                                                if (userMessAgeBean != null) {
                                                    String customerCode = userMessAgeBean.getCustomerCode();
                                                    if (!StringUtils.isEmpty(virProductId) && !StringUtils.isEmpty(customerCode)) {
                                                        getCashCouponInfo(virProductId, customerCode);
                                                        addBrowers(virProductId);
                                                    }
                                                } else {
                                                    getCashCouponInfo(virProductId, "");
                                                    addBrowers(virProductId);
                                                }
                                            }
                                        });

                                    }
                                }
                                // Runs right away, before the dialog is confirmed, so a second
                                // click shares instead of cutting again; the later reload then
                                // replaces the bean with server data.
                                starbucksCashDetailInfoBean.setIsBargain(1);
                                btnGoodDetailCxchange.setText("继续砍");

                            } else if (status.equals("ERROR")) {
                                MessageDialog.show(StarbucksActivity.this, "", "\n" + netJavaApi3.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Unlike the detail load, a network error here leaves the page open.
                        MessageDialog.show(StarbucksActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(StarbucksActivity.this, "加载中");
                    }
                });

    }

    /**
     * Posts a signed view record for the product and ignores the reply in every callback. It runs
     * beside each detail fetch, so each reload after a cut sends another record.
     */
    private void addBrowers(String virProductId) {
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        //sign
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String s = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ((PostRequest) ((PostRequest) OkGo.post(UrlUtils.API_VIR_BARGAIN_browse).tag(UrlUtils.API_VIR_BARGAIN_browse))
                .upRequestBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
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


    //获取分享信息，成功后弹出分享窗口
    private void shareCovers(String virProductId, StarbucksCashDetailInfoBean starbucksCashDetailInfoBean) {
        // The signed map is sent as GET query parameters to the share-covers endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        //sign
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String s = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        ((GetRequest) OkGo.get(UrlUtils.API_VIR_PRODUCT_SHARECOVERS).params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(StarbucksActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            if (status.equals("OK")) {
                                JSONObject dataObj = JSONObject.parseObject(netJavaApi3.getMessage());
                                // The message field is parsed into the share bean that holds the
                                // share URL, image, title and text.
                                ShareCoversBean shareCoversBean = JSON.parseObject(netJavaApi3.getMessage(), ShareCoversBean.class);
                                if (shareCoversBean != null) {
                                    // Both virType 1 and 2 open the dialog with the first product
                                    // image as fallback thumbnail; any other virType opens
                                    // nothing.
                                    int virType = starbucksCashDetailInfoBean.getVirType();
                                    if (virType == 1) {
                                        // Takes the first product image as the share thumbnail, or
                                        // none when the image list is null or empty.
                                        String titleImgUrl = (starbucksCashDetailInfoBean.getImageUrls() != null && !starbucksCashDetailInfoBean.getImageUrls().isEmpty()) ? starbucksCashDetailInfoBean.getImageUrls().get(0) : null;
                                        showShareDialog(starbucksCashDetailInfoBean.getMinSellPrice(), starbucksCashDetailInfoBean.getVirType(), shareCoversBean, titleImgUrl);
                                    } else if (virType == 2) {
                                        String titleImgUrl = (starbucksCashDetailInfoBean.getImageUrls() != null && !starbucksCashDetailInfoBean.getImageUrls().isEmpty()) ? starbucksCashDetailInfoBean.getImageUrls().get(0) : null;
                                        showShareDialog(starbucksCashDetailInfoBean.getMinSellPrice(), starbucksCashDetailInfoBean.getVirType(), shareCoversBean, titleImgUrl);
                                    }
                                }
                            } else if (status.equals("ERROR")) {
                                MessageDialog.show(StarbucksActivity.this, "", "\n" + netJavaApi3.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error here only closes the wait dialog without telling the
                        // user.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(StarbucksActivity.this, "加载中");
                    }
                });


    }

    //分享到微信
    private void showShareDialog(double price, int virType, ShareCoversBean shareCoversBean, String sharImgurl) {
        // Builds a full-width dialog anchored to the bottom of the screen with its own animation,
        // shown before its buttons are wired.
        Dialog share_dialog = new Dialog(this, R.style.DialogTheme);
        View share_window = View.inflate(this, R.layout.dialog_wx_sharing1, null);
        share_dialog.setContentView(share_window);
        Window window = share_dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        share_dialog.show();
        TextView wx_friends_tv_title = (TextView) share_dialog.findViewById(R.id.wx_friends_tv_title);
        // The price is concatenated as a raw double, so 10 shows as 10.0, unlike the
        // MoneyUtils-formatted prices on the page.
        String title =  "齐心协力，砍价到"+price+"元";
        wx_friends_tv_title.setText(title);
        // Flag 0 sends to a chat session; the circle button below passes 1 for the timeline. Both
        // check that WeChat is installed and dismiss the dialog either way.
        share_dialog.findViewById(R.id.wx_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean weixinAvilible = WebChatUtils.isWeixinAvilible(StarbucksActivity.this);
                if (weixinAvilible) {
                    StarbucksActivity.this.sendWxUrl(0, virType, shareCoversBean, sharImgurl);
                    share_dialog.dismiss();
                } else {
                    MessageDialog.show(StarbucksActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
                    share_dialog.dismiss();
                }
            }
        });

        share_dialog.findViewById(R.id.wx_friends_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean weixinAvilible = WebChatUtils.isWeixinAvilible(StarbucksActivity.this);
                if (weixinAvilible) {
                    StarbucksActivity.this.sendWxUrl(1, virType, shareCoversBean, sharImgurl);
                    share_dialog.dismiss();
                } else {
                    MessageDialog.show(StarbucksActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
                    share_dialog.dismiss();
                }
            }
        });
        //取消
        share_dialog.findViewById(R.id.wx_friends_img_cannle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog.dismiss();
            }
        });

    }


    /**
     * Builds a WeChat webpage message from the share bean and sends it to a chat for flag 0, or
     * the timeline for any other flag. virType 1 takes the thumbnail from the share bean's image
     * with icon_news as fallback; virType 2 takes sharImgurl with red_packetlogo as fallback;
     * other values send nothing.
     */
    public void sendWxUrl(final int flag, int virType, ShareCoversBean shareCoversBean, String sharImgurl) {
        if (shareCoversBean != null) {
            String shareUrl = shareCoversBean.getShareUrl();
            String imageUrl = shareCoversBean.getImageUrl();
            String title = shareCoversBean.getTitle();
            String content = shareCoversBean.getContent();

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            // Stored in the field so the asynchronous Glide callbacks can attach the thumbnail and
            // send it later.
            msg = new WXMediaMessage(webpage);
            msg.title = title;// 标题
            msg.description = content;// 描述


            if (virType == 1) {
                if (!StringUtils.isEmpty(imageUrl)) {
                    // The send happens inside the callback, after the image arrives, so this
                    // method returns before anything is sent.
                    Glide.with(this).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // Scaled to exactly 200 by 200 whatever the aspect ratio, so a 400 by
                            // 100 image is squeezed by 0.5 horizontally and stretched by 2
                            // vertically.
                            int sharpX = 200;
                            int sharpY = 200;
                            // 设置缩略图
                            thumb = scaleImage(resource, sharpX, sharpY);
                            // setThumbImage hands the bitmap to the SDK, which fills the message's
                            // thumbnail data from it.
                            msg.setThumbImage(thumb);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            if (flag == 0) { // 标记0，微信好友
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else { // 标记1，朋友圈
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            thumb = BitmapFactory.decodeResource(StarbucksActivity.this.getResources(), R.mipmap.icon_news);
                            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            // 设置缩略图
                            msg.thumbData = baos.toByteArray(); //设置  缩略图

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            if (flag == 0) { // 标记0，微信好友
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else { // 标记1，朋友圈
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            api.sendReq(req);
                        }
                    });
                } else {
                    // With no image URL the message is sent at once with the bundled icon as
                    // thumbnail.
                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_news);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    // 设置缩略图
                    msg.thumbData = baos.toByteArray(); //设置  缩略图

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    if (flag == 0) { // 标记0，微信好友
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else { // 标记1，朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    api.sendReq(req);
                }
            } else if (virType == 2) {
                if (!StringUtils.isEmpty(sharImgurl)) {
                    Glide.with(this).asBitmap().load(sharImgurl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            int sharpX = 200;
                            int sharpY = 200;
                            // 设置缩略图
                            thumb = BitmapUtil.scaleImage(resource, sharpX, sharpY);
                            msg.setThumbImage(thumb);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            if (flag == 0) { // 标记0，微信好友
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else { // 标记1，朋友圈
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The fallback icon for virType 2 is red_packetlogo rather than
                            // icon_news.
                            thumb = BitmapFactory.decodeResource(StarbucksActivity.this.getResources(), R.mipmap.red_packetlogo);
                            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            // 设置缩略图
                            msg.thumbData = baos.toByteArray(); //设置  缩略图

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            if (flag == 0) { // 标记0，微信好友
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else { // 标记1，朋友圈
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            api.sendReq(req);
                        }
                    });
                } else {
                    // No first product image: the bundled red_packetlogo is sent synchronously as
                    // thumbnail.
                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    // 设置缩略图
                    msg.thumbData = baos.toByteArray(); //设置  缩略图

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    if (flag == 0) { // 标记0，微信好友
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else { // 标记1，朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    api.sendReq(req);
                }
            }
        } else {
            MessageDialog.show(this, "", "没有获取到分享链接");
        }

    }

    /**
     * Makes a transaction id from the type followed by the current millisecond count, or the count
     * alone for a null type, so sends in different milliseconds get distinct ids.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Stretches the bitmap to exactly newWidth by newHeight, scaling each axis on its own and
     * ignoring aspect ratio; null input returns null. For example 400 by 100 to 200 by 200 uses
     * scale factors 0.5 and 2.0.
     */
    public static Bitmap scaleImage(Bitmap orgBitmap, int newWidth, int newHeight) {

        if (null == orgBitmap) {

            return null;

        }
        // 获取图片的宽和高

        int width = orgBitmap.getWidth();

        int height = orgBitmap.getHeight();
        // 创建操作图片用的matrix对象

        Matrix matrix = new Matrix();
        // 计算宽高缩放率

        float scaleWidth = ((float) newWidth) / width;

        // The float cast keeps the ratio fractional; integer division would give 0 for 200 over
        // 400.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作

        matrix.postScale(scaleWidth, scaleHeight);

        // The matrix is applied to the whole source bitmap, and the true filter flag smooths the
        // scaled pixels.
        Bitmap bitmap = Bitmap.createBitmap(orgBitmap, 0, 0, width, height,

                matrix, true);

        return bitmap;

    }

}
