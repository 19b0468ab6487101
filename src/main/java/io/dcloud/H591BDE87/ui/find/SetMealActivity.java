/*
 * onCreate sets up the banner. When a virProductId extra is present, loadSetMeal posts the detail
 * request and a browse record. The detail reply is parsed into setMealBean, which showSetMeal
 * renders and the click handlers read later. Every JSON call goes through ReplyCallback, which
 * unwraps the NetJavaApi3 envelope and calls its Reply only on status OK. The bargain button
 * either cuts (bargain, then a detail reload) or shares to WeChat (shareCovers, showShareDialog,
 * sendWxUrl, sendWx). isCutSuccess is set by a successful cut, and backFinish returns it to the
 * caller.
 */
package io.dcloud.H591BDE87.ui.find;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.find.CashCouponDetailInfoBean;
import io.dcloud.H591BDE87.bean.find.ShareCoversBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.FindShopInfoActivity;
import io.dcloud.H591BDE87.ui.mall.FindSubmitOrdersActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;

import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/*
  套餐详情: the set-meal counterpart of the cash coupon screen (CashCouponActivity), with the
  meal's pictures in a banner, its dishes in a table and the store's kind reminder. Leaving it
  returns RESULT_OK with "isCutSuccess", which FindShopInfoActivity reads under request 10050.
 */
public class SetMealActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Every annotated field is filled by ButterKnife.bind in onCreate; an id missing from
     * activity_set_meal fails there.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.iv_show_tag_top)
    TextView ivShowTagTop;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.iv_show_tag_top1)
    TextView ivShowTagTop1;
    @BindView(R.id.tv_out_price)
    TextView tvOutPrice;
    @BindView(R.id.tv_find_select_fabulous)
    TextView tvFindSelectFabulous;
    @BindView(R.id.ll_show_tag_top)
    LinearLayout llShowTagTop;
    @BindView(R.id.ll_report_bottom)
    LinearLayout llReportBottom;
    @BindView(R.id.iv_find_select_head)
    ImageView ivFindSelectHead;
    @BindView(R.id.tv_find_select_name)
    TextView tvFindSelectName;
    @BindView(R.id.tv_find_select_price)
    TextView tvFindSelectPrice;
    @BindView(R.id.tv_find_select_desc)
    TextView tvFindSelectDesc;
    @BindView(R.id.tv_find_select_adv)
    TextView tvFindSelectAdv;
    @BindView(R.id.tv_find_select_shop_time)
    TextView tvFindSelectShopTime;
    @BindView(R.id.tv_find_select_shop_addr)
    TextView tvFindSelectShopAddr;
    @BindView(R.id.iv_find_select_shop_call_phone)
    ImageView ivFindSelectShopCallPhone;
    @BindView(R.id.ll_info_bottom)
    LinearLayout llInfoBottom;
    @BindView(R.id.tv_find_shop_desc)
    TextView tvFindShopDesc;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_range)
    TextView tvUseRange;
    @BindView(R.id.tv_use_explain)
    TextView tvUseExplain;
    /**
     * Emptied and refilled from the dish list each time showSetMeal runs.
     */
    @BindView(R.id.tl_taocan)
    TableLayout tlTaocan;
    @BindView(R.id.tv_select_cut_price)
    TextView tvSelectCutPrice;
    @BindView(R.id.tv_show_sell)
    TextView tvShowSell;
    @BindView(R.id.tv_find_select_comment)
    TextView tvFindSelectComment;
    @BindView(R.id.tv_show_tips)
    TextView tvShowTips;

    /**
     * Taken only from the launching intent. The buy button forwards it as is, while the bargain
     * and share paths use the id inside setMealBean.
     */
    private String virProductId = null;
    /**
     * Null until the detail reply parses. The bargain and store clicks check it; the buy button
     * does not.
     */
    private CashCouponDetailInfoBean setMealBean = null;
    /**
     * Set to true after a cut reply carrying bargainAmount and never reset during this visit;
     * backFinish hands it to the caller.
     */
    private boolean isCutSuccess = false;
    /**
     * Created in onCreate; sendWx sends every share request through it.
     */
    private IWXAPI api;

    /**
     * Used for the banner pictures and the store picture: default_icon_new while loading and on
     * failure, high priority, centre-cropped.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .centerCrop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal);
        ButterKnife.bind(this);
        showIvMenu(true, false, "套餐详情", true, this);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // The banner passes each entry of imageUrls here as path, so Glide loads the URL string
        // with the shared options.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        });
        banner.isAutoPlay(true);
        // Each picture stays 1500 ms before the banner moves on.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        Bundle extras = getIntent().getExtras();
        // Without the extra, nothing is loaded and setMealBean stays null. The page keeps its
        // layout defaults, and the bargain button does nothing for a signed-in user.
        if (extras != null && extras.containsKey("virProductId")) {
            virProductId = extras.getString("virProductId");
            loadSetMeal();
        }
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
        ivFindSelectShopCallPhone.setOnClickListener(this);
        tvFindSelectShopAddr.setOnClickListener(this);
        llInfoBottom.setOnClickListener(this);
        // Registered with checkSignature false.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        initOneClick(this, true);
    }

    /**
     * Loads the detail as the signed-in customer, or as a guest when nobody is signed in, and
     * records the view.
     */
    private void loadSetMeal() {
        // A null user bean from imdata is treated as a guest.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String customerCode = userMessAgeBean != null ? userMessAgeBean.getCustomerCode() : "";
        // Stops when the id is empty, or when a user is signed in but has no customer code. A
        // guest (null bean) still goes ahead, without a code.
        if (StringUtils.isEmpty(virProductId) || (userMessAgeBean != null && StringUtils.isEmpty(customerCode))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        // A guest's empty code is left out of the map instead of being sent as an empty value.
        if (!StringUtils.isEmpty(customerCode)) {
            map.put("customerCode", customerCode);
        }
        // showWait true shows the wait dialog; the envelope's message is the detail JSON itself.
        post(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTDETAIL, map, true, new Reply() {
            @Override
            void ok(String message) {
                // Replaced on each reload, for example after a cut, so later clicks see the fresh
                // isBargain and surplusNum.
                setMealBean = JSONObject.parseObject(message, CashCouponDetailInfoBean.class);
                if (setMealBean != null) {
                    showSetMeal(setMealBean);
                }
            }
        });
        // Browse record: no wait dialog, and a null Reply, so ReplyCallback ignores both its
        // answer and any network error.
        Map<String, String> browse = new HashMap<>();
        browse.put("virProductId", virProductId);
        // The sign is computed before it is put into the map, so it covers only the entries
        // already there, here just virProductId.
        browse.put("sign", ApiSign.getSign(browse, "YOUR_SIGN_SECRET"));
        post(UrlUtils.API_VIR_BARGAIN_browse, browse, false, null);
    }

    private void showSetMeal(CashCouponDetailInfoBean bean) {
        // 0 not yet bargained (去砍价), otherwise share to keep cutting (继续砍)
        btnGoodDetailCxchange.setText(bean.getIsBargain() == 0 ? "去砍价" : "继续砍");
        int surplusNum = bean.getSurplusNum();
        // Runs after the label is set so 已抢光 overrides it; for example, surplusNum 0 hides the buy
        // button and turns the bargain button grey.
        if (surplusNum <= 0) {
            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
            btnGoodDetailCxchange.setBackgroundColor(0xffacacac);
            btnGoodDetailCxchange.setText("已抢光");
        }
        tvSelectName.setText(StringUtils.isEmpty(bean.getVirPorductName()) ? "" : bean.getVirPorductName());
        tvNowPrice.setText(PriceUtils.changTVsize("" + MoneyUtils.formatDouble(bean.getProductPrice())));
        tvOutPrice.setText(PriceUtils.changTVsize("" + MoneyUtils.formatDouble(bean.getSellPrice())));
        // setFlags replaces every paint flag, so anti-aliasing is switched back on by the next
        // line.
        tvOutPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOutPrice.getPaint().setAntiAlias(true);
        tvShowSell.setText("下手要快,仅剩" + surplusNum + "个");
        // Shown only when both ends are present; otherwise the view keeps its earlier text.
        if (!StringUtils.isEmpty(bean.getValidBeginTime()) && !StringUtils.isEmpty(bean.getValidEndTime())) {
            tvTermOfValidity.setText(bean.getValidBeginTime() + " ~ " + bean.getValidEndTime());
        }
        tvSelectCutPrice.setText(PriceUtils.changTVsize("可砍到¥" + MoneyUtils.formatDouble(bean.getMinSellPrice())));
        tvFindSelectFabulous.setText("" + bean.getLookPeopleNum());
        String useWeek = bean.getUseWeek();
        if (!StringUtils.isEmpty(useWeek)) {
            // Each digit 1 to 7 becomes a weekday and commas become 、, so "1,3,5" turns into
            // 周一、周三、周五; the weekday names hold no digits, so later replacements leave them alone.
            useWeek = useWeek.replace("1", "周一").replace("2", "周二").replace("3", "周三").replace("4", "周四")
                    .replace("5", "周五").replace("6", "周六").replace("7", "周日").replace(",", "、");
            tvUseTime.setText(useWeek + "/" + bean.getUseTime());
        } else {
            tvUseTime.setText("");
        }
        tvUseRange.setText(bean.getUseScope());
        // An empty description leaves the previous text in place instead of clearing it.
        if (!StringUtils.isEmpty(bean.getUseDesc())) {
            tvUseExplain.setText(bean.getUseDesc());
        }
        tvShowTips.setText(StringUtils.isEmpty(bean.getKindlyReminder()) ? "" : bean.getKindlyReminder());
        //套餐图片
        List<String> imageUrls = bean.getImageUrls();
        // With no pictures the banner is neither given images nor started.
        if (imageUrls != null && imageUrls.size() > 0) {
            banner.setImages(imageUrls);
            banner.start();
        }
        //套餐内容
        tlTaocan.removeAllViews();
        // The table was emptied just before, so a reload after a cut does not duplicate rows. Each
        // dish adds one row: name, type, then ¥ and MoneyUtils.formatDouble of its price.
        List<CashCouponDetailInfoBean.DishesListBean> dishesList = bean.getDishesList();
        if (dishesList != null) {
            for (CashCouponDetailInfoBean.DishesListBean dishes : dishesList) {
                TableRow row = new TableRow(this);
                row.addView(cell(dishes.getDishesName()));
                row.addView(cell(dishes.getDishesType()));
                row.addView(cell("¥" + MoneyUtils.formatDouble(dishes.getDishesPrice())));
                tlTaocan.addView(row);
            }
        }
        //店铺信息
        CashCouponDetailInfoBean.StoreInfoBean storeInfo = bean.getStoreInfo();
        // Without store info the store views keep their earlier text, and onClick warns when a
        // store view is tapped.
        if (storeInfo != null) {
            tvFindSelectName.setText(StringUtils.isEmpty(storeInfo.getStoreBriefName()) ? "" : storeInfo.getStoreBriefName());
            tvFindSelectPrice.setText(StringUtils.isEmpty(storeInfo.getConsume()) ? "" : storeInfo.getConsume());
            tvFindSelectDesc.setText(StringUtils.isEmpty(storeInfo.getStoreCuisineType()) ? "" : storeInfo.getStoreCuisineType());
            tvFindSelectShopTime.setText("营业时间：" + (StringUtils.isEmpty(storeInfo.getBusinessHours()) ? "" : storeInfo.getBusinessHours()));
            tvFindSelectShopAddr.setText("商家地址：" + (StringUtils.isEmpty(storeInfo.getStoreAddress()) ? "" : storeInfo.getStoreAddress()));
            tvFindShopDesc.setText(StringUtils.isEmpty(storeInfo.getStorePromotion()) ? "" : storeInfo.getStorePromotion());
            List<CashCouponDetailInfoBean.StoreInfoBean.ImgsBean> imgs = storeInfo.getImgs();
            // Only the first store image is used, and only when it exists and has a URL.
            if (imgs != null && imgs.size() > 0 && imgs.get(0) != null && !StringUtils.isEmpty(imgs.get(0).getImgUrl())) {
                Glide.with(getApplicationContext()).load(imgs.get(0).getImgUrl()).apply(options).into(ivFindSelectHead);
            }
        }
    }

    /**
     * A null value becomes an empty cell. The padding of 8 and 4 is in raw pixels.
     */
    private TextView cell(String text) {
        TextView textView = new TextView(this);
        textView.setText(text == null ? "" : text);
        textView.setPadding(8, 4, 8, 4);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Branch order matters. The two buttons are handled first; any other click then needs the
        // detail and store info before a store field is read.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
        if (v.getId() == R.id.btn_good_detail_add_shopping_car) {
            // Buying needs only a signed-in user, not a loaded detail.
            if (applicationContext.imdata.getIsLogin()) {
                //立即购买
                Bundle bundle = new Bundle();
                bundle.putString("virProductId", virProductId);
                gotoActivity(this, FindSubmitOrdersActivity.class, bundle);
            } else {
                gotoLogin();
            }
        } else if (v.getId() == R.id.btn_good_detail_cxchange) {
            // Login is checked before the detail, so a guest is sent to sign in even if the page
            // never loaded.
            if (!applicationContext.imdata.getIsLogin()) {
                gotoLogin();
                return;
            }
            // A missing detail or surplusNum of 0 or less ignores the press, matching the grey 已抢光
            // button.
            if (setMealBean == null || setMealBean.getSurplusNum() <= 0) {
                return;
            }
            // Same test as the button label: 0 posts a cut, and any other value opens sharing.
            if (setMealBean.getIsBargain() == 0) {
                UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();
                if (userMessAgeBean != null) {
                    bargain(userMessAgeBean.getCustomerCode(), setMealBean.getVirProductId() + "");
                }
            } else {
                shareCovers(setMealBean.getVirProductId());
            }
        } else if (setMealBean == null || setMealBean.getStoreInfo() == null) {
            // Only the phone, address and store-row views reach here, and all three need store
            // info.
            Toasty.warning(this, "商户信息为空!").show();
        } else if (v.getId() == R.id.iv_find_select_shop_call_phone) {
            isCallPhones(setMealBean.getStoreInfo().getPhone());
        } else if (v.getId() == R.id.ll_info_bottom) {
            //商家详情
            Bundle bundle = new Bundle();
            // The numeric store id is passed as a String.
            bundle.putString("storeId", setMealBean.getStoreInfo().getId() + "");
            gotoActivity(this, FindShopInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_find_select_shop_addr) {
            CashCouponDetailInfoBean.StoreInfoBean storeInfo = setMealBean.getStoreInfo();
            gotoMap(storeInfo.getLatitude(), storeInfo.getLongitude(), storeInfo.getStoreAddress());
        }
    }

    /**
     * Uses the one-click login when the base class reports it available; otherwise opens
     * LoginNewActivity with search_type 1.
     */
    private void gotoLogin() {
        if (isOneClickLoginEnable()) {
            oneClickLogin();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", 1);
            gotoActivity(this, LoginNewActivity.class, bundle);
        }
    }

    /*
        砍价
     */
    private void bargain(String customerCode, String virProductId) {
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        if (!StringUtils.isEmpty(customerCode)) {
            map.put("customerCode", customerCode);
        }
        // Signed before the sign entry is added, so the sign covers virProductId and, when
        // present, customerCode.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));
        post(UrlUtils.API_VIR_BARGAIN_BARGAIN, map, true, new Reply() {
            @Override
            void ok(String message) {
                JSONObject jsonObject = JSONObject.parseObject(message);
                // Only a reply carrying bargainAmount counts as a cut: it sets isCutSuccess and
                // shows the amount, and confirming the dialog reloads the detail so prices and
                // isBargain refresh.
                if (jsonObject != null && jsonObject.containsKey("bargainAmount")) {
                    isCutSuccess = true;
                    MessageDialog.show(SetMealActivity.this, "", "\n您已成功砍掉了" + MoneyUtils.formatDouble(jsonObject.getDouble("bargainAmount")) + "元！", "确定",
                            (dialog, which) -> loadSetMeal());
                }
                // Runs on every OK reply, with or without bargainAmount, so the button turns to
                // sharing either way.
                setMealBean.setIsBargain(1);
                btnGoodDetailCxchange.setText("继续砍");
            }
        });
    }

    /**
     * 分享: fetches the share cover, then lets the user send it to a WeChat friend or moment.
     */
    private void shareCovers(String virProductId) {
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_SECRET"));
        // A GET with the signed map as query parameters, unlike post, but with the same envelope
        // handling and wait dialog.
        OkGo.<String>get(UrlUtils.API_VIR_PRODUCT_SHARECOVERS).params(map).execute(new ReplyCallback(true, new Reply() {
            @Override
            void ok(String message) {
                ShareCoversBean shareCoversBean = JSON.parseObject(message, ShareCoversBean.class);
                if (shareCoversBean != null) {
                    showShareDialog(shareCoversBean);
                }
            }
        }));
    }

    private void showShareDialog(ShareCoversBean shareCoversBean) {
        // A new dialog on each share, shown at the bottom at full width with its own enter and
        // exit animation.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_wx_sharing1, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // After showing, the title is filled with setMealBean's minSellPrice as plain
        // concatenation, without the MoneyUtils formatting used on the page.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.wx_friends_tv_title)).setText("齐心协力，砍价到" + setMealBean.getMinSellPrice() + "元");
        // One listener serves both targets: wx_friends picks WXSceneSession and the other view
        // WXSceneTimeline, and the dialog closes first either way.
        View.OnClickListener share = v -> {
            dialog.dismiss();
            // When WeChat is missing, nothing is sent and a message asks the user to install it.
            if (WebChatUtils.isWeixinAvilible(SetMealActivity.this)) {
                sendWxUrl(v.getId() == R.id.wx_friends ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline, shareCoversBean);
            } else {
                MessageDialog.show(SetMealActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
            }
        };
        dialog.findViewById(R.id.wx_friends).setOnClickListener(share);
        dialog.findViewById(R.id.wx_friends_circle).setOnClickListener(share);
        dialog.findViewById(R.id.wx_friends_img_cannle).setOnClickListener(v -> dialog.dismiss());
    }

    /*
        发送网页到微信, with the cover image (or the default picture) as thumbnail
     */
    private void sendWxUrl(int scene, ShareCoversBean shareCoversBean) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareCoversBean.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareCoversBean.getTitle();
        msg.description = shareCoversBean.getContent();
        // With no cover image URL, the bundled red_packetlogo is used at once, with no download.
        if (StringUtils.isEmpty(shareCoversBean.getImageUrl())) {
            sendWx(scene, msg, BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo));
            return;
        }
        // Glide loads asynchronously. Success and failure both end in sendWx, so a failed download
        // still shares, with the default picture.
        Glide.with(getApplicationContext()).asBitmap().load(shareCoversBean.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                sendWx(scene, msg, BitmapUtil.scaleImage(resource, 200, 200));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                sendWx(scene, msg, BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo));
            }
        });
    }

    private void sendWx(int scene, WXMediaMessage msg, Bitmap thumb) {
        // Each thumbnail, the default included, goes through BitmapUtil.scaleImage with 200 by 200
        // before it is encoded.
        Bitmap scaled = BitmapUtil.scaleImage(thumb, 200, 200);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Re-encodes 10 points lower each time (100, 90, 80, …) until the JPEG fits in 32768 bytes
        // or quality reaches 10; at 10 the loop stops even if the image is still larger.
        while (baos.size() > 32 * 1024 && quality > 10) {
            quality -= 10;
            baos.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes the transaction string differ between requests made in
        // different milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 跳转地图
     */
    private void gotoMap(String latitude, String longitude, String storeAddress) {
        // Index 0 is 高德地图 and index 1 is 百度地图; onClick relies on this order to pick the package
        // and the URI.
        List<String> menuList = new ArrayList<>();
        menuList.add("高德地图");
        menuList.add("百度地图");
        BottomMenu.show(this, menuList, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // An empty address stops both choices before any app check.
                if (StringUtils.isEmpty(storeAddress)) {
                    Toasty.info(SetMealActivity.this, "商家地址不存在").show();
                    return;
                }
                String packageName = index == 0 ? "com.autonavi.minimap" : "com.baidu.BaiduMap";
                if (!CashCouponActivity.isAppInstalled(SetMealActivity.this, packageName)) {
                    MessageDialog.show(SetMealActivity.this, "", "\n您尚未安装" + text, "确定", (dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    });
                } else if (index == 0) {
                    // Only the 高德 route checks the coordinates; the 百度 route puts them into its
                    // URI as they are.
                    if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
                        Toasty.info(SetMealActivity.this, "没有获取到该地址的经纬度").show();
                        return;
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=appname&poiname="
                            + storeAddress + "&lat=" + latitude + "&lon=" + longitude + "&dev=1&style=2")));
                } else {
                    try {
                        // Intent.getIntent parses the intent: URI, which names the bdapp scheme
                        // and the package; a malformed string only prints the stack trace.
                        startActivity(Intent.getIntent("intent://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:"
                                + storeAddress + "&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true);
    }

    /**
     * Posts the map as JSON; an "OK" reply hands its message on, an "ERROR" reply is shown.
     */
    private void post(String url, Map<String, String> map, boolean showWait, Reply reply) {
        // The map becomes one JSON object body, e.g. {"virProductId":"12"}, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
        OkGo.<String>post(url).tag(url).upRequestBody(body).execute(new ReplyCallback(showWait, reply));
    }

    /**
     * Success-only handler: it receives the envelope's message when the status is OK; empty
     * bodies, ERROR replies and failures are handled in ReplyCallback.
     */
    abstract static class Reply {
        abstract void ok(String message);
    }

    /**
     * An inner class so it can show its dialogs on this activity. A null reply marks a request
     * whose answer is ignored.
     */
    private class ReplyCallback extends StringCallback {
        private final boolean showWait;
        private final Reply reply;

        ReplyCallback(boolean showWait, Reply reply) {
            this.showWait = showWait;
            this.reply = reply;
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            if (showWait) {
                WaitDialog.show(SetMealActivity.this, "加载中");
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            // Dismissed before anything else, even for requests without a wait dialog, so the
            // dialog closes on every response.
            WaitDialog.dismiss();
            // A null Reply, as with the browse record, ends here without inspecting the body or
            // status.
            if (reply == null) {
                return;
            }
            // An empty body is reported instead of being parsed.
            if (StringUtils.isEmpty(response.body())) {
                MessageDialog.show(SetMealActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                return;
            }
            // Statuses other than OK and ERROR are dropped without any message.
            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
            if ("OK".equals(netJavaApi3.getStatus())) {
                reply.ok(netJavaApi3.getMessage());
            } else if ("ERROR".equals(netJavaApi3.getStatus())) {
                MessageDialog.show(SetMealActivity.this, "", "\n" + netJavaApi3.getMessage());
            }
        }

        @Override
        public void onError(Response<String> response) {
            WaitDialog.dismiss();
            // Only requests with a Reply show 网络不佳, so a failed browse record stays silent.
            if (reply != null) {
                MessageDialog.show(SetMealActivity.this, "", "\n网络不佳");
            }
        }
    }

    /*
        返回: the caller refreshes its set-meal row after a successful cut
     */
    @Override
    public void backFinish() {
        // RESULT_OK is returned on every exit; isCutSuccess stays false unless a cut succeeded
        // during this visit.
        Intent intent = new Intent();
        intent.putExtra("isCutSuccess", isCutSuccess);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backFinish so it also returns the cut flag; returning true
        // prevents the default finish without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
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
}
