/*
 * Shows the detail page of a cash coupon that the user can buy or bargain down, filled from one
 * detail request keyed by the virProductId intent extra. onCreate sends getCashCouponInfo and
 * addBrowers, and the parsed response is kept in cashCouponDetailInfoBean, which fills the views
 * and is read by the click handlers. Before it arrives those clicks do nothing or show a warning.
 * The bargain button either calls bargain, which reloads the details on success, or goes through
 * shareCovers, showShareDialog and sendWxUrl to post a WeChat web page. Leaving by back key or
 * title bar returns result code 10050 carrying isCutSuccess.
 */
package io.dcloud.H591BDE87.ui.find;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.MallMoneyCoeDetaledLvAdapter;
import io.dcloud.H591BDE87.adapter.mall.MallSetMealAdapter;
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
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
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
import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/*
  代金券详情
 */
public class CashCouponActivity extends NormalActivity implements MallMoneyCoeDetaledLvAdapter.ItemClickCallBackInterface, MallSetMealAdapter.MallSetMealItemClickCallBackInterface, View.OnClickListener {

    @BindView(R.id.tv_find_select_shop_time)
    TextView tvFindSelectShopTime;
    @BindView(R.id.tv_find_select_shop_addr)
    TextView tvFindSelectShopAddr;
    /**
     * Clickable store block; onClick opens FindShopInfoActivity for the loaded store's id.
     */
    @BindView(R.id.ll_info_bottom)
    LinearLayout llInfoBottom;
    @BindView(R.id.ll_report_bottom)
    LinearLayout llReportBottom;
    /**
     * Buy button; the detail callback hides it when surplusNum is zero or less.
     */
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    /**
     * Bargain button; its text is set from isBargain on each detail load, and "已抢光" with a grey
     * background overrides that when nothing is left.
     */
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.ll_show_tag_top)
    LinearLayout llShowTagTop;
    @BindView(R.id.iv_show_tag_top1)
    TextView ivShowTagTop1;
    @BindView(R.id.iv_find_select_head)
    ImageView ivFindSelectHead;
    @BindView(R.id.tv_find_select_adv)
    TextView tvFindSelectAdv;
    @BindView(R.id.tv_find_select_desc)
    TextView tvFindSelectDesc;
    @BindView(R.id.iv_show_tag_top)
    TextView ivShowTagTop;
    @BindView(R.id.tv_find_select_name)
    TextView tvFindSelectName;
    @BindView(R.id.tv_find_select_price)
    TextView tvFindSelectPrice;
    /**
     * Despite its name, this view shows the detail's lookPeopleNum (browse count), falling back to
     * "0".
     */
    @BindView(R.id.tv_find_select_fabulous)
    TextView tvFindSelectFabulous;
    @BindView(R.id.tv_find_select_comment)
    TextView tvFindSelectComment;
    @BindView(R.id.iv_find_select_shop_call_phone)
    ImageView ivFindSelectShopCallPhone;
    @BindView(R.id.tv_find_shop_desc)
    TextView tvFindShopDesc;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    /**
     * Shows sellPrice with a strike-through paint flag set in the detail callback.
     */
    @BindView(R.id.tv_out_price)
    TextView tvOutPrice;
    @BindView(R.id.tv_show_sell)
    TextView tvShowSell;
    @BindView(R.id.tv_use_explain)
    TextView tvUseExplain;
    @BindView(R.id.tv_use_range)
    TextView tvUseRange;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    /**
     * Shows the lowest reachable price, minSellPrice, prefixed with "可砍到¥".
     */
    @BindView(R.id.tv_select_cut_price)
    TextView tvSelectCutPrice;
    /**
     * Set only from the intent extra; stays null when the extra is absent, in which case no
     * request is sent and the buy button passes null on to the order screen.
     */
    private String virProductId = null;
    private String useId = null;
    /**
     * Null until the first detail response with status "OK" parses. It is replaced on every
     * reload, and the bargain, phone, store and map clicks all read it.
     */
    CashCouponDetailInfoBean cashCouponDetailInfoBean = null;
    /**
     * WeChat API handle created in onCreate and used by every sendReq in sendWxUrl.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);
        ButterKnife.bind(this);
        showIvMenu(true, false, "代金券详情", true, this);
        Bundle extras = getIntent().getExtras();
        // Without a virProductId extra nothing is loaded and the page keeps its layout defaults.
        if (extras != null && extras.containsKey("virProductId")) {
            virProductId = extras.getString("virProductId");
            // A user bean means a known customer. The detail is then requested with that
            // customerCode, and both requests are skipped when either the code or virProductId is
            // empty. Without a bean, both requests go out with an empty customerCode.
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
        // Listeners are attached whether or not the detail was requested; each handler checks
        // cashCouponDetailInfoBean itself.
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
        ivFindSelectShopCallPhone.setOnClickListener(this);
        tvFindSelectShopAddr.setOnClickListener(this);
        llInfoBottom.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Sets up the base class's one-click login before any click can reach oneClickLogin in
        // onClick.
        initOneClick(this, true);
    }

    /*
        获取代金券详情
     */
    private void getCashCouponInfo(String virProductId, String customerCode) {
        // The body is a flat JSON object, for example {"virProductId":"12","customerCode":"C1"}.
        // customerCode is left out entirely when empty, so guests send only the id.
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        if (!StringUtils.isEmpty(customerCode)) {
            map.put("customerCode", customerCode);
        }
        String s = JSON.toJSONString(map);
        // The request is tagged with its own URL. onStart shows the "加载中" wait dialog, and both
        // onSuccess and onError dismiss it first.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ((PostRequest) (OkGo.post(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTDETAIL).tag(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTDETAIL)).upRequestBody(body)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body stops here with an error dialog, leaving any previously loaded
                // detail and views unchanged.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(CashCouponActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                //解析外层
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                if (status.equals("OK")) {
                    //解析内层的数据实体
                    cashCouponDetailInfoBean = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<CashCouponDetailInfoBean>() {
                    });
                    if (cashCouponDetailInfoBean != null) {
                        //是否已砍价，0 未砍价（显示去砍价），其他 已砍价（显示继续砍）
                        int isBargain = cashCouponDetailInfoBean.getIsBargain();
                        // 0 means not yet bargained ("去砍价"); any other value means already
                        // bargained ("继续砍"). onClick uses the same split to choose between bargain
                        // and shareCovers.
                        if (isBargain == 0) {
                            btnGoodDetailCxchange.setText("去砍价");
                        } else {
                            btnGoodDetailCxchange.setText("继续砍");
                        }
                        //剩余可领取的张数
                        int surplusNum = cashCouponDetailInfoBean.getSurplusNum();
                        // This runs after the isBargain text is set, so "已抢光" wins when stock is
                        // zero or negative. Nothing here restores the buy button or background
                        // when a reload finds stock again.
                        if (surplusNum <= 0) {
                            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
                            btnGoodDetailCxchange.setBackgroundColor(0xffacacac);
                            btnGoodDetailCxchange.setText("已抢光");
                        }

                        String virPorductName = cashCouponDetailInfoBean.getVirPorductName();
                        if (!StringUtils.isEmpty(virPorductName)) {
                            tvSelectName.setText(virPorductName);
                        } else {
                            tvSelectName.setText("");
                        }
                        //当前价格
                        double productPrice = cashCouponDetailInfoBean.getProductPrice();
                        // productPrice is formatted with MoneyUtils.formatDouble and sized by
                        // PriceUtils.changTVsize. It goes to tvNowPrice, while sellPrice below
                        // goes to the struck-through tvOutPrice.
                        SpannableString nowPrice = PriceUtils.changTVsize("" + MoneyUtils.formatDouble(productPrice));
                        tvNowPrice.setText(nowPrice);
                        //抢购价格
                        double sellPrice = cashCouponDetailInfoBean.getSellPrice();
                        SpannableString outprice = PriceUtils.changTVsize("" + MoneyUtils.formatDouble(sellPrice));
                        tvOutPrice.setText(outprice);
                        tvOutPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中间横线
                        tvOutPrice.getPaint().setAntiAlias(true);
                        //剩余数量
                        tvShowSell.setText("下手要快,仅剩" + surplusNum + "个");
                        //有效期
                        String validBeginTime = cashCouponDetailInfoBean.getValidBeginTime();
                        String validEndTime = cashCouponDetailInfoBean.getValidEndTime();
                        // The validity range is written only when both ends are non-empty;
                        // otherwise the view keeps whatever text it had.
                        if (!StringUtils.isEmpty(validBeginTime) && !StringUtils.isEmpty(validEndTime)) {
                            tvTermOfValidity.setText(validBeginTime + " ~ " + validEndTime);
                        }
                        //可砍至价格
                        double minSellPrice = cashCouponDetailInfoBean.getMinSellPrice();
                        SpannableString cutMinPrice = PriceUtils.changTVsize("可砍到¥" + MoneyUtils.formatDouble(minSellPrice));
                        tvSelectCutPrice.setText(cutMinPrice);
                        // Concatenating with "" turns a null value into the text "null", which the
                        // check below maps to "0" along with an empty value.
                        String lookPeopleNum = cashCouponDetailInfoBean.getLookPeopleNum() + "";
                        //浏览人数
                        if (!StringUtils.isEmpty(lookPeopleNum) && !lookPeopleNum.equals("null")) {
                            tvFindSelectFabulous.setText(lookPeopleNum);
                        } else {
                            tvFindSelectFabulous.setText("0");
                        }
                        String useWeek = cashCouponDetailInfoBean.getUseWeek();
                        String useTime = cashCouponDetailInfoBean.getUseTime();

                        String useWeekShow = "";
                        // useWeek is a comma list of day numbers 1 to 7. For example, "1,3,5"
                        // becomes "周一、周三、周五". Digits are replaced before commas, and the inserted
                        // day names contain no digits, so no replacement is applied twice.
                        if (!StringUtils.isEmpty(useWeek)) {
                            //"周一、周二、周三、周四、周五"
                            useWeekShow = useWeek.replace("1", "周一").
                                    replace("2", "周二").
                                    replace("3", "周三").
                                    replace("4", "周四").
                                    replace("5", "周五").
                                    replace("6", "周六").
                                    replace("7", "周日").
                                    replace(",", "、");
                        }
                        // With useTime "10:00-22:00" the line reads "周一、周三、周五/10:00-22:00". When
                        // useWeek is empty the whole line is blanked, even if useTime is set.
                        if (!StringUtils.isEmpty(useWeekShow)) {
                            tvUseTime.setText("" + useWeekShow + "/" + useTime);
                        } else {
                            tvUseTime.setText("");
                        }
                        //使用范围
                        String useScope = cashCouponDetailInfoBean.getUseScope();
                        // Set without an empty check, so a null or empty scope clears the view.
                        tvUseRange.setText(useScope);
                        //使用说明
                        String useDesc = cashCouponDetailInfoBean.getUseDesc();
                        // An empty description leaves the previous text in place instead of
                        // clearing it.
                        if (!StringUtils.isEmpty(useDesc)) {
                            tvUseExplain.setText(useDesc);
                        }
                        //店铺信息
                        CashCouponDetailInfoBean.StoreInfoBean storeInfo = cashCouponDetailInfoBean.getStoreInfo();
                        // Every store field below is set only when storeInfo is present. Each
                        // falls back to an empty value or a bare label, so a reload clears stale
                        // store text.
                        if (storeInfo != null) {
                            //店铺简称
                            String storeBriefName = storeInfo.getStoreBriefName();
                            if (!StringUtils.isEmpty(storeBriefName)) {
                                tvFindSelectName.setText(storeBriefName);
                            } else {
                                tvFindSelectName.setText("");
                            }
                            //人均消费
                            String consume = storeInfo.getConsume();
                            if (!StringUtils.isEmpty(consume)) {
                                tvFindSelectPrice.setText(consume);
                            } else {
                                tvFindSelectPrice.setText("");
                            }
                            // 商家标签
                            String storeCuisineType = storeInfo.getStoreCuisineType();
                            if (!StringUtils.isEmpty(storeCuisineType)) {
                                tvFindSelectDesc.setText(storeCuisineType);
                            } else {
                                tvFindSelectDesc.setText("");
                            }
                            // 营业时间
                            String businessHours = storeInfo.getBusinessHours();
                            if (!StringUtils.isEmpty(businessHours)) {
                                tvFindSelectShopTime.setText("营业时间：" + businessHours);
                            } else {
                                tvFindSelectShopTime.setText("营业时间：");
                            }
                            // 商家地址
                            String storeAddress = storeInfo.getStoreAddress();
                            if (!StringUtils.isEmpty(storeAddress)) {
                                tvFindSelectShopAddr.setText("商家地址：" + storeAddress);
                            } else {
                                tvFindSelectShopAddr.setText("商家地址：");
                            }
                            // 店铺简介
                            String storePromotion = storeInfo.getStorePromotion();
                            if (!StringUtils.isEmpty(storePromotion)) {
                                tvFindShopDesc.setText(storePromotion);
                            } else {
                                tvFindShopDesc.setText("");
                            }
                            // These local options apply only to the store header image. The
                            // options field further down is used for share thumbnails.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.default_icon_new)
                                    .error(R.mipmap.default_icon_new)
                                    .priority(Priority.HIGH)
                                    .centerCrop();

                            // Only the first image is shown. It loads through the application
                            // context, so the request does not follow this activity's lifecycle.
                            List<CashCouponDetailInfoBean.StoreInfoBean.ImgsBean> imgs = storeInfo.getImgs();
                            if (imgs != null && imgs.size() > 0) {
                                CashCouponDetailInfoBean.StoreInfoBean.ImgsBean bean = imgs.get(0);
                                if (bean != null) {
                                    String imgUrl = bean.getImgUrl();
                                    if (!StringUtils.isEmpty(imgUrl)) {
                                        Glide.with(CashCouponActivity.this.getApplicationContext()).load(imgUrl).apply(options).into(ivFindSelectHead);
                                    }
                                }
                            }

                        }
                    }

                } else if (status.equals("ERROR")) {
                    // The server's error text is shown as-is; the page stays open with whatever
                    // was displayed before.
                    MessageDialog.show(CashCouponActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network failure on the detail request closes the page once the dialog is
                // confirmed, because without the detail no button can act.
                MessageDialog.show(CashCouponActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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
                WaitDialog.show(CashCouponActivity.this, "加载中");
            }
        });
    }

    @Override
    public void backFinish() {
        Intent intent = new Intent();
        intent.putExtra("isCutSuccess", isCutSuccess);
        setResult(10050, intent);
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        // Navigates to MainActivity through the base class's gotoActivity.
        gotoActivity(CashCouponActivity.this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        // Buy: a logged-in user goes to FindSubmitOrdersActivity with this page's virProductId.
        // This does not wait for the detail, so it works even before the response arrives.
        if (v.getId() == R.id.btn_good_detail_add_shopping_car) {
            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
            if (applicationContext.imdata.getIsLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("virProductId", virProductId);
                gotoActivity(this, FindSubmitOrdersActivity.class, bundle);
                //立即购买
            } else {
                // Not logged in: one-click login is used when the base class says it is enabled;
                // otherwise LoginNewActivity opens with search_type 1. Both conditions test the
                // same call.
                if (isOneClickLoginEnable()) {
                    //一键登录方法
                    oneClickLogin();
                } else if (isOneClickLoginEnable()) {
                    //一键登录方法
                    oneClickLogin();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    gotoActivity(CashCouponActivity.this, LoginNewActivity.class, bundle);
                }
            }
        } else if (v.getId() == R.id.btn_good_detail_cxchange) {
            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
            //判断是否登录，如果没登陆跳转到登录页面
            if (applicationContext.imdata.getIsLogin()) {
                //详情尚未加载
                if (cashCouponDetailInfoBean == null) {
                    // Clicks made before the detail has loaded are ignored without feedback.
                    return;
                }
                //是否已砍价，0 未砍价（去砍价），其他 已砍价（分享继续砍）
                int isBargain = cashCouponDetailInfoBean.getIsBargain();
                int surplusNum = cashCouponDetailInfoBean.getSurplusNum();
                // With surplusNum zero or less, nothing happens; the button then reads "已抢光".
                if (surplusNum > 0) {
                    if (isBargain == 0) {
                        //去砍价
                        UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();
                        if (userMessAgeBean != null) {
                            // First bargain: the customer code from the user bean and the detail's
                            // own virProductId, turned into a string, are sent. If the user bean
                            // is missing, the click does nothing.
                            bargain(userMessAgeBean.getCustomerCode(), cashCouponDetailInfoBean.getVirProductId() + "", 1);
                        }

                    } else {
                        if (cashCouponDetailInfoBean != null) {
                            // Already bargained: fetches share content so friends can keep cutting
                            // the price.
                            shareCovers(cashCouponDetailInfoBean.getVirProductId(), cashCouponDetailInfoBean);
                        }
                    }
                }
            } else {
                if (isOneClickLoginEnable()) {
                    //一键登录方法
                    oneClickLogin();
                } else if (isOneClickLoginEnable()) {
                    //一键登录方法
                    oneClickLogin();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 1);
                    gotoActivity(CashCouponActivity.this, LoginNewActivity.class, bundle);
                }
            }
        } else if (v.getId() == R.id.iv_find_select_shop_call_phone) {
            if (cashCouponDetailInfoBean != null) {
                CashCouponDetailInfoBean.StoreInfoBean storeInfo = cashCouponDetailInfoBean.getStoreInfo();
                if (storeInfo != null) {
                    String phone = storeInfo.getPhone();
                    //电话号码
                    if (!StringUtils.isEmpty(phone)) {
                        // isCallPhones is inherited; only a non-empty phone reaches it, and an
                        // empty one gets a warning toast.
                        isCallPhones(phone);
                    } else {
                        Toasty.warning(this, "电话号码为空!").show();
                    }
                }
            }

        } else if (v.getId() == R.id.ll_info_bottom) {
            if (cashCouponDetailInfoBean != null) {
                CashCouponDetailInfoBean.StoreInfoBean storeInfo = cashCouponDetailInfoBean.getStoreInfo();
                if (storeInfo != null) {
                    // The id is concatenated into a string and passed in the bundle as storeId.
                    String storeId = storeInfo.getId() + "";
                    if (!StringUtils.isEmpty(storeId)) {
                        //点击跳转到商家详情
                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", storeId);
                        gotoActivity(this, FindShopInfoActivity.class, bundle);
                    } else {
                        Toasty.warning(this, "商户id为空!").show();
                    }
                }
            } else {
                Toasty.warning(this, "商户信息为空!").show();
            }
        } else if (v.getId() == R.id.tv_find_select_shop_addr) {
            /*
            商户地址跳转地图
             */
            if (cashCouponDetailInfoBean != null) {
                CashCouponDetailInfoBean.StoreInfoBean storeInfo = cashCouponDetailInfoBean.getStoreInfo();
                if (storeInfo != null) {
                    // Latitude, longitude and address are passed as strings, possibly empty;
                    // gotoMap checks them per map app.
                    gotoMap(storeInfo.getLatitude(), storeInfo.getLongitude(), storeInfo.getStoreAddress());
                }
            } else {
                Toasty.warning(this, "商户信息为空!").show();
            }
        }
    }

    /**
     * 跳转地图
     *
     * @param latitude     纬度
     * @param longitude    经度
     * @param storeAddress 商铺地址
     */
    private void gotoMap(String latitude, String longitude, String storeAddress) {
        // Menu order matters: onClick maps index 0 to Amap and index 1 to Baidu Map.
        List<String> menuList = new ArrayList<>();
        menuList.add("高德地图");
        menuList.add("百度地图");

        BottomMenu.show(CashCouponActivity.this, menuList, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if (index == 0) {
                    // Amap needs latitude, longitude and address; each missing value stops the
                    // launch with its own toast.
                    if (StringUtils.isEmpty(latitude)) {
                        Toasty.info(CashCouponActivity.this, "没有获取到该地址的经纬度").show();
                        return;
                    }
                    if (StringUtils.isEmpty(longitude)) {
                        Toasty.info(CashCouponActivity.this, "没有获取到该地址的经纬度").show();
                        return;
                    }
                    if (StringUtils.isEmpty(storeAddress)) {
                        Toasty.info(CashCouponActivity.this, "商家地址不存在").show();
                        return;
                    }
                    // Opens Amap's navi scheme with address, coordinates, dev=1 and style=2. The
                    // address is concatenated without URL encoding.
                    if (isAppInstalled(CashCouponActivity.this, "com.autonavi.minimap")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("androidamap://navi?sourceApplication="
                                +
                                "appname" + "&poiname=" + storeAddress + "&lat="
                                + latitude + "&lon=" + longitude + "&dev=1&style=2"));

                        startActivity(intent);
                        //导航
                    } else {

                        // When Amap is absent, confirming the dialog opens its store page, but
                        // only if some app can handle the market: link, so devices without a store
                        // app don't crash.
                        MessageDialog.show(CashCouponActivity.this, "", "\n您尚未安装高德地图", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                } else if (index == 1) {
                    // Baidu checks only the address. Empty coordinates are put into the latlng
                    // value as they are.
                    if (StringUtils.isEmpty(storeAddress)) {
                        Toasty.info(CashCouponActivity.this, "商家地址不存在").show();
                        return;
                    }
                    if (isAppInstalled(CashCouponActivity.this, "com.baidu.BaiduMap")) {
                        try {
                            // Intent.getIntent parses the intent: URI with package
                            // com.baidu.BaiduMap and scheme bdapp. A malformed URI is only logged,
                            // and no screen opens.
                            Intent intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:" + latitude + "," + longitude + "|name:" + storeAddress +        //终点
                                    "&mode=driving&" +          //导航路线方式
                                    "&src=appname" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            startActivity(intent); //启动调用
                        } catch (URISyntaxException e) {
                            Log.e("intent", e.getMessage());
                        }
                    } else {
                        MessageDialog.show(CashCouponActivity.this, "", "\n您尚未安装百度地图", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            }
        }, true);

    }

    /*
        判断应用是否安装
     */
    public static boolean isInstallByRead(String packageName) {
        // Reports an app as present when its directory under /data/data exists; the map chooser
        // uses isAppInstalled instead.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which this
     * turns into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享
     */
    private void shareCovers(String virProductId, CashCouponDetailInfoBean cashCouponDetailInfoBean) {
        // The sign is computed over the map holding only virProductId. It is then added to the
        // same map, so the GET query carries both.
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        String sign = ApiSign.getSign(map, "YOUR_SIGN_SECRET");
        map.put("sign", sign);
        GetRequest<String> tag = (GetRequest<String>) OkGo.get(UrlUtils.API_VIR_PRODUCT_SHARECOVERS).params(map);
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(CashCouponActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                //解析外层
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    // The share content is parsed from the envelope's message field. The dialog
                    // opens only for virType 1 or 2; other types get no response on screen.
                    ShareCoversBean shareCoversBean = JSON.parseObject(netJavaApi3.getMessage(), ShareCoversBean.class);
                    if (shareCoversBean != null) {
                        if (cashCouponDetailInfoBean.getVirType() == 1) {
                            // Both virType branches make the same call, passing the detail's
                            // minSellPrice for the dialog title.
                            showShareDialog(cashCouponDetailInfoBean.getMinSellPrice(), cashCouponDetailInfoBean.getVirType(), shareCoversBean);
                        } else if (cashCouponDetailInfoBean.getVirType() == 2) {
                            showShareDialog(cashCouponDetailInfoBean.getMinSellPrice(), cashCouponDetailInfoBean.getVirType(), shareCoversBean);
                        }
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(CashCouponActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure here only closes the wait dialog, with no message to the user.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CashCouponActivity.this, "加载中");
            }
        });
    }


    /**
     * 显示分享对话框
     */
    private void showShareDialog(double minSellPrice, int virType, ShareCoversBean shareCoversBean) {
        // A full-width dialog pinned to the bottom of the screen. It is shown before its views are
        // looked up and given listeners.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_wx_sharing1, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tv_title = dialog.findViewById(R.id.wx_friends_tv_title);
        // minSellPrice is concatenated as a raw double, so 10 shows as "10.0" and 9.9 as "9.9",
        // unlike the formatted prices on the page.
        tv_title.setText("齐心协力，砍价到" + minSellPrice + "元");
        //分享给微信好友
        dialog.findViewById(R.id.wx_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scene 0 (chat) for friends and 1 (timeline) below. The dialog closes after
                // either choice, including when WeChat is missing and only a notice is shown.
                if (WebChatUtils.isWeixinAvilible(CashCouponActivity.this)) {
                    //发送网页到微信
                    sendWxUrl(0, virType, shareCoversBean);
                    dialog.dismiss();
                } else {
                    //没有安装微信
                    MessageDialog.show(CashCouponActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
                    dialog.dismiss();
                }
            }
        });
        //分享到朋友圈
        dialog.findViewById(R.id.wx_friends_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WebChatUtils.isWeixinAvilible(CashCouponActivity.this)) {
                    //发送网页到微信
                    sendWxUrl(1, virType, shareCoversBean);
                    dialog.dismiss();
                } else {
                    //没有安装微信
                    MessageDialog.show(CashCouponActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
                    dialog.dismiss();
                }
            }
        });
        //取消按钮
        dialog.findViewById(R.id.wx_friends_img_cannle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
    /*
        发送网页到微信
     */

    WXMediaMessage msg = null;
    /**
     * Last thumbnail bitmap; each share path overwrites it before attaching it to msg.
     */
    Bitmap thumb = null;

    /**
     * Share thumbnails fall back to red_packetlogo both as placeholder and on error.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.red_packetlogo)
            .error(R.mipmap.red_packetlogo)
            .priority(Priority.HIGH);

    /**
     * type 0 sends to a WeChat chat and any other value to the timeline. virType -2 uses the
     * bundled icon_news image, virType 1 or 2 use the server imageUrl, and any other virType
     * builds msg but sends nothing.
     */
    public void sendWxUrl(int type, int virType, ShareCoversBean shareCoversBean) {
        if (shareCoversBean != null) {
            String shareUrl = shareCoversBean.getShareUrl();
            String title = shareCoversBean.getTitle();
            String content = shareCoversBean.getContent();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            if (virType == -2) {
                //直接分享微信的
                thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_news);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                msg.thumbData = baos.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (type == 0) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                api.sendReq(req);
            } else if (virType == 1 || virType == 2) {
                //商品详情分享
                String imageUrl = shareCoversBean.getImageUrl();
                // Sending is asynchronous here: the request goes out from the Glide callback,
                // after the dialog has already been dismissed.
                if (!StringUtils.isEmpty(imageUrl)) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The downloaded image is scaled with BitmapUtil.scaleImage to
                                    // 200 by 200 and attached via setThumbImage.
                                    thumb = BitmapUtil.scaleImage(resource, 200, 200);
                                    msg.setThumbImage(thumb);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = buildTransaction("webpage");
                                    req.message = msg;
                                    if (type == 0) {
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                    } else {
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    }
                                    //调用api接口发送数据到微信
                                    api.sendReq(req);
                                }

                                // A failed download still sends the share, using red_packetlogo
                                // encoded as a PNG for the thumbnail.
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo);
                                    thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    msg.thumbData = baos.toByteArray();
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = buildTransaction("webpage");
                                    req.message = msg;
                                    if (type == 0) {
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                    } else {
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    }
                                    api.sendReq(req);
                                }
                            });
                } else {
                    //没有图片地址时使用默认图
                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    msg.thumbData = baos.toByteArray();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    if (type == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    api.sendReq(req);
                }
            }
        } else {
            MessageDialog.show(CashCouponActivity.this, "", "没有获取到分享链接");
        }
    }

    private String buildTransaction(final String type) {
        // Gives each request a unique id, for example "webpage" followed by the current
        // millisecond count. A null type yields the count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /*
        砍价
     */
    boolean isCutSuccess = false;

    /**
     * The type argument does not reach the request. The request is sent without a tag.
     */
    private void bargain(String customerCode, String virProductId, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        // customerCode is included only when non-empty. The sign is computed over the map
        // afterwards, so it covers virProductId and, when present, customerCode.
        if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(customerCode)) {
            map.put("customerCode", customerCode);
        }
        String sign = ApiSign.getSign(map, "YOUR_SIGN_SECRET");
        map.put("sign", sign);
        String s = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ((PostRequest) (OkGo.post(UrlUtils.API_VIR_BARGAIN_BARGAIN).upRequestBody(body))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(CashCouponActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                //解析外层
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    //解析内层的数据实体
                    JSONObject jsonObject = JSONObject.parseObject(netJavaApi3.getMessage());
                    // A bargainAmount in the reply shows the amount cut, formatted with
                    // MoneyUtils.formatDouble. Confirming the dialog reloads the detail and
                    // records another browse.
                    if (jsonObject != null && jsonObject.containsKey("bargainAmount")) {
                        double bargainAmount = jsonObject.getDouble("bargainAmount");
                        isCutSuccess = true;
                        MessageDialog.show(CashCouponActivity.this, "", "\n您已成功砍掉了" + MoneyUtils.formatDouble(bargainAmount) + "元！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The reload uses this method's virProductId parameter, which
                                // shadows the field: the id string taken from the loaded detail.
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
                    // Runs for every "OK" reply, even one without bargainAmount, so later clicks
                    // on this button go to sharing instead of another bargain.
                    cashCouponDetailInfoBean.setIsBargain(1);
                    btnGoodDetailCxchange.setText("继续砍");
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(CashCouponActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failed bargain leaves isBargain and the button text unchanged, so the user can
                // try again.
                MessageDialog.show(CashCouponActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CashCouponActivity.this, "加载中");
            }
        });
    }


    @Override
    public void onDetail2(int pos) {

    }

    @Override
    public void onSnapup2(int pos) {

    }

    @Override
    public void onBargaining2(int pos) {

    }

    /**
     * Records a view of this coupon with a signed POST. The reply and any failure are ignored, and
     * it runs again after each successful bargain's reload.
     */
    private void addBrowers(String virProductId) {
        Map<String, String> map = new HashMap<>();
        map.put("virProductId", virProductId);
        String sign = ApiSign.getSign(map, "YOUR_SIGN_SECRET");
        map.put("sign", sign);
        String s = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ((PostRequest) (OkGo.post(UrlUtils.API_VIR_BARGAIN_browse).tag(UrlUtils.API_VIR_BARGAIN_browse)).upRequestBody(body)).execute(new StringCallback() {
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



    /*
    点击返回的时候
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets result 10050 with isCutSuccess and finishes. The event still goes on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isCutSuccess", isCutSuccess);
            setResult(10050, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
