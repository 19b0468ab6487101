/*
 * Shows one product's detail page inside GoodsDetailActivity. It fills a top banner, the name,
 * price, stock, shelf life, description images and a rolling "recently bought" ticker, plus a
 * countdown for flash-sale items. newInstance puts the product id, tigger and an optional hot-door
 * bean in the fragment arguments, but writes the callback and the other flags into static fields
 * that every instance shares. When lazy loading reaches initData, it requests the banner, then
 * either the activity-product detail or the normal detail, then the purchase history. The detail
 * response is stored in productDetailsParentBean. The spec dialog opened from ll_canshu reads that
 * bean, may replace product_SysNo with a SKU id, and calls addShop or exchange, which end in the
 * add-shopping-car endpoint or an order-confirm screen.
 */
package io.dcloud.H591BDE87.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.HotDoorProductInfoBean;
import io.dcloud.H591BDE87.bean.mall.ProductDetailsParentBean;
import io.dcloud.H591BDE87.bean.mall.ShoppingHistoryBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IShowNumberCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.order.HotDoorOrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.ui.order.OrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.InputFilterMinMax;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.Banner;
import io.dcloud.H591BDE87.view.EasyCountDownSpikeTextureView;
import io.dcloud.H591BDE87.view.PullUpToLoadMore;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 商品详情的说明
 */
public class GoodDetailsFragment extends BaseLazyFragment implements View.OnClickListener, OnBannerListener {
    /**
     * Filled by getBigTopPic's response. onDestroy destroys it and sets it to null, and
     * getBigTopPic's success callback tests for that null before touching it.
     */
    @BindView(R.id.banner_vm)
    Banner bannerVm;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;//商品名称
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;//商品明豆价格
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;//保质期
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;//商品说明
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;//点击图文详情查看
    @BindView(R.id.tv_buy_limit)
    TextView tvBuyLimit;//n件起购
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.ptlm)
    PullUpToLoadMore ptlm;

    @BindView(R.id.ll_spike_good_info)
    LinearLayout llSpikeGoodInfo;//秒杀商品的信息显示
    @BindView(R.id.tv_spike_price)
    TextView tvSpikePrice;//秒杀价格
    @BindView(R.id.tv_spike_old_price)
    TextView tvSpikeOldPrice;//秒杀原价
    @BindView(R.id.ecdtv_time)
    EasyCountDownSpikeTextureView ecdtvTime;//倒计时
    @BindView(R.id.tv_spike_center)
    TextView tvSpikeCenter;//秒杀价格的标识
    @BindView(R.id.tv_beans_type)
    TextView tvBeansType;
    @BindView(R.id.ll_show_good)
    LinearLayout llShowGood;
    @BindView(R.id.tv_good_show_info)
    TextView tvGoodShowInfo;
    @BindView(R.id.ll_canshu)
    LinearLayout llCanshu;
    @BindView(R.id.ll_canshu_show)
    LinearLayout llCanshuShow;
    @BindView(R.id.ll_baozhiqi)
    LinearLayout llBaozhiqi;
    @BindView(R.id.tv_use_bean)
    TextView tvUseBean;
    @BindView(R.id.tv_use_hongbao)
    TextView tvUseHongbao;
    @BindView(R.id.tv_use_golden_bean)
    TextView tvUseGoldenBean;
    Unbinder unbinder;

    /**
     * Starts as the argument value, but the spec dialog overwrites it with the chosen SKU's
     * product_id. After the dialog opens, cart requests, purchases, retries and getProductId all
     * use the SKU id.
     */
    private String product_SysNo = null;
    /**
     * Replaced wholesale by the parsed banner URL array in getBigTopPic. The list created in
     * bindLayout only matters until that response arrives.
     */
    private List<String> networkImages;
    private String productMainTitle = "";
    private String productSecondTitle = "";
    private String productUrl = "";
    private String productImg = "";
    /**
     * Minimum purchase quantity. It is first taken from the product-level detail, then overwritten
     * by each SKU chosen in the dialog. It is sent as limitAmount and used as the quantity
     * picker's minimum.
     */
    private int request_BuyLimit;
    /**
     * Collects every description ImageView created while parsing the description HTML, in the same
     * order they are added to llShareDetails.
     */
    private ArrayList<ImageView> ivList = new ArrayList<>();
    /**
     * Seconds left before the current history record is shown. The Timer thread decrements it once
     * per second and message 1 checks it for zero. The starting value of 10 applies only until a
     * record supplies a positive second value.
     */
    private int count = 10;//设置显示的最大时间
    private Timer timer = null;
    /**
     * Index of the next purchase-history record. Message 2 reads it and then advances it, message
     * 1 reads the record at showCount - 1, and it goes back to 0 after the last record.
     */
    private int showCount = 0;
    private TimerTask task = null;
    /**
     * Read from the arguments and sent as the tigger query value by getProductInfo. The value 3
     * makes initView show the flash-sale panel before any response has arrived.
     */
    private int tigger = 0;
    private List<String> list;
    /**
     * Runs the purchase-history ticker on the thread that created the fragment. onStop sets it to
     * null, and every sender (timer task, delayed runnable, history callback) checks for null
     * first, so the ticker halts.
     */
    private MyClassHanlder hanlder = new MyClassHanlder();
    /**
     * True while PullUpToLoadMore shows its second page. Set by the page-change listener and read
     * through getIsBottom.
     */
    private boolean isBottom = false;
    /**
     * Static, so it is shared by every instance. The most recent newInstance call sets it, and
     * onStop or onDestroy of any instance clears it.
     */
    private static IShowNumberCallBack iShowNumberCallBack;
    /**
     * Comes from the arguments or from exchange. Before the hot-door order confirm opens, it
     * receives the chosen quantity and the product's sourceType.
     */
    HotDoorProductInfoBean hotDoorProductInfoBean = null;
    /**
     * Static flag set by newInstance and rewritten by exchange. It selects the activity-detail
     * request, hides the dialog's add-to-cart button, shows the cash price, and picks the hot-door
     * confirm screen.
     */
    private static Boolean isHotDoorActivity = false;
    /**
     * Zero is treated as "no activity": initData shows a toast and stops instead of requesting the
     * activity detail. The retry dialog reuses this static value.
     */
    private static int activityId = 0;
    /**
     * Null until a detail response is parsed. addShop and exchange return silently while it or its
     * product details are null, so the buttons do nothing until loading finishes.
     */
    ProductDetailsParentBean productDetailsParentBean = null;
    /**
     * When true, both addShoppingCar and ImmediatePurchase show a warning toast and return before
     * building any request.
     */
    boolean isActivity = false;
    /**
     * Welfare-sale mode. getProductInfo adds businessType 6, only the bean label is shown, the
     * dialog hides add-to-cart, and exchange goes straight to order confirm without a server call.
     */
    private static boolean mIsFromWelfareSalePage = false;
    /**
     * Read only by the spec dialog. When false on the welfare page, the buy-now button is hidden
     * as well.
     */
    private static boolean mIsInActivityTime = false;
    /**
     * Product list handed to the order-confirm screen as "productId:number;". exchange rebuilds it
     * on the welfare path.
     */
    private static String mProducts;

    /**
     * Returns the current product_SysNo, which after the spec dialog is the selected SKU's product
     * id rather than the argument value.
     */
    public String getProductId() {
        return product_SysNo;
    }

    public String getMainTitle() {
        return productMainTitle;
    }

    public String getProductSecondTitle() {
        return productSecondTitle;
    }

    /**
     * First image URL found in the description HTML. It stays empty when the description has no
     * img tags or the detail has not loaded yet.
     */
    public String getProductUrl() {
        return productUrl;
    }

    /**
     * First banner URL from getBigTopPic. It stays empty until that response arrives with at least
     * one entry.
     */
    public String getProductImg() {
        return productImg;
    }

    /**
     * Only product_SysNo, tigger and the hot-door bean go into the argument Bundle, so only those
     * survive fragment recreation. The callback, activity id and the three flags go into static
     * fields, and the last call wins for all instances. For example, newInstance("100", 3, cb,
     * false, false, false, null, 0, null) gives the flash-sale panel and the normal detail
     * request.
     */
    public static GoodDetailsFragment newInstance(String product_SysNo, int tigger, IShowNumberCallBack callBack, Boolean isHotDoorActivity, boolean isFromWelfareSalePage, boolean isInActivityTime, String products, int hotDoorAvtivityId, HotDoorProductInfoBean hotDoorProductInfoBean) {
        GoodDetailsFragment fragment = new GoodDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_SysNo);
        bundle.putInt("tigger", tigger);
        bundle.putParcelable("HotDoorProductInfoBean", hotDoorProductInfoBean);
        fragment.setArguments(bundle);
        iShowNumberCallBack = callBack;
        GoodDetailsFragment.isHotDoorActivity = isHotDoorActivity;
        mIsFromWelfareSalePage = isFromWelfareSalePage;
        mIsInActivityTime = isInActivityTime;
        mProducts = products;
        activityId = hotDoorAvtivityId;
        return fragment;
    }

    /***
     * 从参数中读取商品编号、tigger 和热门活动商品信息。
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // Each key is read only when present, so a missing argument leaves product_SysNo null and
        // tigger 0. These reads run before initData, which needs product_SysNo and tigger.
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("product_SysNo")) {
            product_SysNo = bundle.getString("product_SysNo");
        }
        if (bundle != null && bundle.containsKey("tigger")) {
            tigger = bundle.getInt("tigger", 0);
        }
        if (bundle != null && bundle.containsKey("tigger")) {
            tigger = bundle.getInt("tigger", 0);
        }
        if (bundle != null && bundle.containsKey("HotDoorProductInfoBean")) {
            hotDoorProductInfoBean = bundle.getParcelable("HotDoorProductInfoBean");
        }

        // The host must be GoodsDetailActivity; any other activity makes this cast throw
        // ClassCastException. The same cast is repeated in the callbacks and dialog code.
        GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
        goodsDetailActivity.getibRight();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /***
     * 加载布局并绑定控件
     *
     * @param inflater
     * @return
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root carries no parent layout params. networkImages
        // gets an empty list before any banner response. ButterKnife fills the @BindView fields
        // from this root, and onDestroyView releases the binding through unbinder.
        mRootView = inflater.inflate(R.layout.fragment_good_details, null);
        networkImages = new ArrayList<>();
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    /***
     * 初始化界面的点击事件、秒杀信息和上下翻页的监听。
     */
    @Override
    public void initView() {
        // Registers the shelf-life label as a click target. initListener below adds it again along
        // with the description link and the parameter row, and all of them go to this class's
        // onClick.
        tvGoodDetailChooseClassify.setOnClickListener(this);

        initListener();

        // This uses the argument tigger, not the server's. The countdown and spike prices inside
        // the panel are filled only if the detail response also reports tigger 3.
        if (tigger == 3) {
            llSpikeGoodInfo.setVisibility(View.VISIBLE);
        }

        // pageOne shows the first title and unlocks the activity's ViewPager. pageTwo does the
        // opposite, so horizontal swiping is disabled while the second (graphic detail) page is
        // visible.
        ptlm.setOnPageChanged(new PullUpToLoadMore.IPageChange() {
            @Override
            public void pageOne() {
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                goodsDetailActivity.setTitleShow(0);
                isBottom = false;
                goodsDetailActivity.getVp().setNoScroll(false);
            }

            @Override
            public void pageTwo() {
                isBottom = true;
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                goodsDetailActivity.setTitleShow(1);
                goodsDetailActivity.getVp().setNoScroll(true);
            }
        });


    }



    @Override
    protected void initData() {
        // isLoadData comes from the lazy base class. Setting it before the requests makes the
        // whole load run once per instance, even if initData is called again.
        if (!isLoadData) {
            isLoadData = true;

            // The banner request goes out first and on every path, including the hot-door case
            // with a zero activity id that returns below.
            getBigTopPic(product_SysNo);

            //首先进行判断是热门团还是正常的活动团。
            if (isHotDoorActivity) {
                // A hot-door page with activityId 0 shows a toast and returns. That also skips the
                // purchase-history request further down.
                if (activityId != 0) {
                    getActivityProductInfo(activityId, product_SysNo);
                } else {
                    Toasty.normal(getActivity(), "活动id为空").show();
                    return;
                }
            } else {
                // tigger is sent as text; for example 3 becomes "3". The response may report its
                // own tigger, and that one drives the countdown.
                getProductInfo(product_SysNo, "" + tigger);
            }

            //得到用户最近购买
            SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplication();
            UserMessAgeBean userMessAgeBean = mApplication.imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                String customerCode = userMessAgeBean.getCustomerCode();
                if (!StringUtils.isEmpty(customerCode)) {
                    getHistoryProductList(product_SysNo, customerCode);
                }
            }
        }
    }

    /***
     * int type 等于1代表普通的加入购物车
     * int type 等于2代表的是进入添加购物车的dialog
     */
    public void addShop(int type, int card_Btn_Position, int number) {
        // Guard order matters: login first, then detail loaded, then user data. Only when all
        // three pass is addShoppingCar called, with immediately "0".
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        // A user who is not logged in gets the activity's one-click login when it is enabled.
        // Otherwise LoginNewActivity opens with search_type 5 and request code 10015, started from
        // the activity so the activity receives the result. Nothing is added in either case.
        if (!application.imdata.getIsLogin()) {
            GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
            boolean oneClickLoginEnable = activity.isOneClickLoginEnable();
            if (oneClickLoginEnable) {
                activity.oneClickLogin();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 5);
                Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, 10015);
            }
            return;
        }

        // Returns without any message while the detail has not loaded or the product was off the
        // shelf, so early taps are dropped.
        if (productDetailsParentBean == null || productDetailsParentBean.getProductDetails() == null) {
            return;
        }

        UserMessAgeBean userMessAgeBean = application.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String customerCode = "" + userMessAgeBean.getCustomerCode();
            // Amount rules: type 1 with a position below 2 sends "1"; type 1 with a larger
            // position sends the position itself, so addShop(1, 3, 0) sends "3"; type 2 sends
            // number. Any other type sends nothing.
            if (type == 1 && card_Btn_Position < 2) {
                addShoppingCar(customerCode, product_SysNo, "1", "0", "" + request_BuyLimit);
            } else if (type == 1 && card_Btn_Position > 1) {
                addShoppingCar(customerCode, product_SysNo, "" + card_Btn_Position, "0", "" + request_BuyLimit);
            } else if (type == 2) {
                addShoppingCar(customerCode, product_SysNo, "" + number, "0", "" + request_BuyLimit);
            }
        } else {
            // Reached when logged in but the application holds no user data.
            MessageDialog.show(getActivity(), "", "\n用户编号为空!");
        }
    }


    public void exchange(int number, Boolean isHotDoorActivity, HotDoorProductInfoBean hotDoorProductInfoBean) {
        // Rewrites the shared static flag from the caller. This changes which confirm screen the
        // ImmediatePurchase callback opens and what every instance's dialog shows.
        GoodDetailsFragment.isHotDoorActivity = isHotDoorActivity;
        if (isHotDoorActivity) {
            this.hotDoorProductInfoBean = hotDoorProductInfoBean;
        }

        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        // Same login handling as addShop: one-click login when the activity enables it, otherwise
        // the login screen with request code 10015. Either way the purchase stops here.
        if (!application.imdata.getIsLogin()) {
            GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
            boolean oneClickLoginEnable = activity.isOneClickLoginEnable();
            if (oneClickLoginEnable) {
                activity.oneClickLogin();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 5);
                Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, 10015, bundle);
            }
            return;
        }

        // No purchase while the detail is missing, matching addShop.
        if (productDetailsParentBean == null || productDetailsParentBean.getProductDetails() == null) {
            return;
        }

        UserMessAgeBean userMessAgeBean = application.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String customerCode = "" + userMessAgeBean.getCustomerCode();

            // The welfare path never contacts the server. For product "205" and number 2,
            // mProducts becomes "205:2;", and the confirm screen receives it with immediately true
            // and the welfare flag.
            if (mIsFromWelfareSalePage) {
                mProducts = new StringBuffer().append(product_SysNo).append(":").append(number).append(";").toString();
                Bundle bundle = new Bundle();
                bundle.putBoolean("immediately", true);
                bundle.putBoolean("isFromWelfareSalePage", mIsFromWelfareSalePage);
                bundle.putString("products", mProducts);
                goToActivity(getActivity(), OrderConfirmNewAcitivyt.class, bundle);
            } else {
                // Any other page goes through ImmediatePurchase with immediately 1, so its success
                // callback opens a confirm screen, and with the current request_BuyLimit.
                ImmediatePurchase(customerCode, product_SysNo, number, 1, request_BuyLimit);
            }
        } else {
            MessageDialog.show(getActivity(), "", "\n用户编号为空!");
        }
    }

    /***
     * 加入购物车
     */
    public void addShoppingCar(String customerCode, String productId, String amount, String immediately, String limitAmount) {
        // Runs before the user-data check, so a product with isActivity set gets only the warning
        // toast.
        if (isActivity) {
            Toasty.warning(getActivity(), "活动商品，不允许加入兑换箱").show();
            return;
        }
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            // Every value is sent as a string. The signature is computed over customerCode,
            // productId, amount, immediately and limitAmount before "sign" is put in the map. The
            // finished map, including sign, is then serialized as the JSON body.
            Map<String, String> map = new HashMap<>();
            map.put("customerCode", customerCode);
            map.put("productId", productId);
            map.put("amount", amount);
            map.put("immediately", immediately);
            map.put("limitAmount", limitAmount);
            map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
            String json = JSON.toJSONString(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            ((PostRequest) OkGo.post(UrlUtils.API_ADD_SHOPPING_CAR).tag(UrlUtils.API_ADD_SHOPPING_CAR).upRequestBody(body)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Responses arriving after the activity is gone or destroyed are dropped
                    // before any dialog or view is touched.
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    WaitDialog.dismiss();
                    NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                    // The status "OK" means added. Any other status shows the server's message
                    // text in a dialog.
                    if (bean.getStatus().equals("OK")) {
                        MobclickAgent.onEvent(mContext, "AddToCart", "加入购物车");
                        //取出当前商品的库存信息,先进行库存的判断。
                        if (productDetailsParentBean != null) {
                            // When stock is zero the add still succeeds as a pre-order, and the
                            // user is told they can order from the cart after restock. Otherwise a
                            // short success tip is shown.
                            int stockNum = productDetailsParentBean.getProductDetails().getStockNum();
                            if (stockNum == 0) {
                                MessageDialog.show(getActivity(), "", "\n提前加购成功，商品补货后，可在购物车直接下单");
                            } else {
                                TipDialog.show(getActivity(), "添加成功", 2);
                            }
                        } else {
                            TipDialog.show(getActivity(), "添加成功", 2);
                        }
                        // After either success dialog, the application's shopping-car update
                        // marker is set to 2 so other screens can see the cart changed.
                        app.imdata.setMenberShoppingCarIsUpdate(2);

                    } else {
                        MessageDialog.show(getActivity(), "", "\n" + bean.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    WaitDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(getActivity(), "添加中");
                }
            });
        } else {
            Toasty.warning(getActivity(), "用户编号为空").show();
        }

    }

    /***
     * 立即下单
     */
    public void ImmediatePurchase(String customerCode, String productId, int amount, int immediately, int requestBuyLimit) {
        // Same isActivity refusal as addShoppingCar, checked before any parsing or request.
        if (isActivity) {
            Toasty.warning(getActivity(), "活动商品，不允许加入兑换箱").show();
            return;
        }
        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplication();
        UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            userMessAgeBean.getId();
            // This map holds typed values, so productId, amount, immediately and limitAmount go
            // out as JSON numbers, and getSignObject signs the mixed-type map. Long.parseLong
            // throws NumberFormatException for a non-numeric id before any request is made.
            Map<String, Object> map = new HashMap<>();
            map.put("customerCode", customerCode);
            map.put("productId", Long.parseLong(productId));
            map.put("amount", amount);
            map.put("immediately", immediately);
            map.put("limitAmount", requestBuyLimit);
            map.put("sign", ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY"));
            String json = JSON.toJSONString(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            ((PostRequest) OkGo.post(UrlUtils.API_ADD_SHOPPING_CAR).tag(UrlUtils.API_ADD_SHOPPING_CAR).upRequestBody(body)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    WaitDialog.dismiss();
                    NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                    if (bean.getStatus().equals("OK")) {
                        // A caller passing immediately 0 gets a silent success with no navigation.
                        // Only non-zero values open an order-confirm screen.
                        if (immediately != 0) {
                            // Reads the static hot-door flag at response time, so an exchange call
                            // made in between decides which screen opens.
                            if (isHotDoorActivity) {
                                app.imdata.setMenberShoppingCarIsUpdate(2);

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("immediately", true);
                                //这里需要进行sourceType的设置
                                int sourceType = 0;//默认设置一个值
                                if (productDetailsParentBean != null) {
                                    ProductDetailsParentBean.ProductDetailsBean productDetails = productDetailsParentBean.getProductDetails();
                                    if (productDetails != null) {
                                        sourceType = productDetails.getSourceType();
                                    }
                                }

                                if (hotDoorProductInfoBean != null) {
                                    hotDoorProductInfoBean.setSourceType(sourceType);
                                }

                                bundle.putParcelable("HotDoorProductInfoBean", hotDoorProductInfoBean);
                                goToActivity(getActivity(), HotDoorOrderConfirmNewAcitivyt.class, bundle);
                            } else {
                                app.imdata.setMenberShoppingCarIsUpdate(2);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("immediately", true);
                                goToActivity(getActivity(), OrderConfirmNewAcitivyt.class, bundle);
                            }
                        }
                    } else {
                        MessageDialog.show(getActivity(), "", "\n" + bean.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    WaitDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(getActivity(), "添加中");
                }
            });
        } else {
            Toasty.warning(getActivity(), "用户编号为空").show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in bindLayout once the view hierarchy is torn
        // down.
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping clears the shared callback, cancels the running history Timer and drops
        // hanlder. Nothing in this class creates a new handler, so the ticker stays stopped after
        // the fragment starts again.
        if (iShowNumberCallBack != null) {
            iShowNumberCallBack = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (hanlder != null) {
            hanlder = null;
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed and set to null here, which is what makes getBigTopPic's late
        // responses return early.
        if (bannerVm != null) {
            bannerVm.destroy();
            bannerVm = null;
        }
        if (iShowNumberCallBack != null) {
            iShowNumberCallBack = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Links the shelf-life label, the graphic-detail link and the parameter row to this fragment's
     * onClick. The dialog is built in the ll_canshu case.
     */
    private void initListener() {
        tvGoodDetailChooseClassify.setOnClickListener(this);
        tvGoodsPictureLook.setOnClickListener(this);
        llCanshu.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases any Jzvd video player that is playing when the fragment pauses, through the
        // library's static call.
        JzvdStd.releaseAllVideos();
    }

    //获取商品详情
    private void getProductInfo(String product_SysNo, String tigger) {
        // productId and tigger are always sent; businessType "6" is added only in welfare mode.
        // The signature covers exactly these entries, since "sign" is inserted after it is
        // computed.
        Map<String, String> params = new HashMap<>();
        params.put("productId", product_SysNo);
        params.put("tigger", tigger);
        if (mIsFromWelfareSalePage) {
            params.put("businessType", "6");
        }
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        ((GetRequest) OkGo.get(UrlUtils.API_PRODUCE_PROPERTY_NEW).params(params).tag(UrlUtils.API_PRODUCE_PROPERTY_NEW)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Responses after the activity is gone are ignored, including the wait-dialog
                // dismissal.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                // Two-step parse: the NetJavaApi3 envelope carries a status, and its message field
                // holds the detail as a JSON string that is parsed again below.
                NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (bean.getStatus().equals("OK")) {
                    // A status of OK with an empty message shows the interface-error dialog. A
                    // non-OK status shows the message itself.
                    if (!StringUtils.isEmpty(bean.getMessage())) {
                        MobclickAgent.onEvent(mContext, "ProductDetails", "商品详情");
                        // Each successful response replaces the shared detail bean that addShop,
                        // exchange and the spec dialog read.
                        productDetailsParentBean = JSONObject.parseObject(bean.getMessage(), new TypeReference<ProductDetailsParentBean>() {
                        });
                        //商品的属性信息
                        ProductDetailsParentBean.ProductDetailsBean productDetailsBean = productDetailsParentBean.getProductDetails();
                        // Null product details mean the product is off the shelf. Confirming the
                        // dialog finishes the activity. Code below still runs: it skips the
                        // detail-dependent parts but calls isShowBean with sourceType 0.
                        if (productDetailsBean == null) {
                            MessageDialog.show(getActivity(), "下架提示", "该商品已下架，点击退出", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            });
                        } else {
                            // Product-level minimum quantity. It stays in effect until the spec
                            // dialog picks a SKU.
                            request_BuyLimit = productDetailsBean.getRequestBuyLimit();
                            int stockNum = productDetailsBean.getStockNum();
                            // Hands the stock count to the activity so it can switch its bottom
                            // buttons, for example when stock is 0.
                            if (getActivity() != null && getActivity() instanceof GoodsDetailActivity) {
                                ((GoodsDetailActivity) getActivity()).changeBottomBtn(stockNum);
                            }

                            String productTitle = productDetailsBean.getProductTitle();
                            if (!StringUtils.isEmpty(productTitle)) {
                                tvGoodDetailName.setText(productTitle);
                                productMainTitle = productTitle;
                            } else {
                                tvGoodDetailName.setText("");
                                productMainTitle = "";
                            }

                            // The current price is formatted by MoneyUtils and then given sized
                            // spans by PriceUtils. Stock and the sold count are shown as "库存n件"
                            // and "已抢n件".
                            double price = productDetailsBean.getPriceCurrentPrice();
                            tvGoodDetailStock.setText("库存" + productDetailsBean.getStockNum() + "件");
                            tvGoodDetailEvaluate.setText("已抢" + productDetailsBean.getProductVirtualNum() + "件");
                            SpannableString spannableString = PriceUtils.changTVsize("" + MoneyUtils.formatDouble(price));
                            tvGoodDetailBeans.setText(spannableString);

                            // An empty shelf-life scope hides both the row and the label.
                            if (!TextUtils.isEmpty(productDetailsBean.getShelfLifeScope())) {
                                llBaozhiqi.setVisibility(View.VISIBLE);
                                tvGoodDetailChooseClassify.setText("[保质期] " + productDetailsBean.getShelfLifeScope());
                            } else {
                                llBaozhiqi.setVisibility(View.GONE);
                                tvGoodDetailChooseClassify.setVisibility(View.GONE);
                            }

                            // The label text is written regardless of the branch above. When the
                            // scope is empty, the label stays GONE from that branch.
                            tvGoodDetailChooseClassify.setText("[保质期] " + productDetailsBean.getShelfLifeScope());

                            //加载图片和说明
                            ArrayList<String> picDataList = new ArrayList<>();
                            String desc = productDetailsBean.getProductAppDesc();
                            if (!StringUtils.isEmpty(desc)) {
                                Document document = Jsoup.parseBodyFragment(desc);
                                Elements img = document.select("img");
                                if (img != null && img.size() > 0) {
                                    for (int i = 0; i < img.size(); i++) {
                                        picDataList.add(img.get(i).attr("src"));
                                    }
                                }

                                // Glide settings for description images: no animation,
                                // default_banner on error, high priority, and RGB_565 decoding,
                                // which uses 2 bytes per pixel instead of 4 for ARGB_8888.
                                RequestOptions options = new RequestOptions()
                                        .dontAnimate()//去除动画
                                        .error(R.mipmap.default_banner)
                                        .priority(Priority.HIGH)
                                        .format(DecodeFormat.PREFER_RGB_565);

                                // Runs only when at least one image was found. The activity
                                // receives the list so it knows graphic details exist, and the
                                // first URL becomes productUrl.
                                if (picDataList.size() > 0) {
                                    //给解析页面提供是否存在图文详情
                                    GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                                    activity.setPicData(picDataList);

                                    for (int i = 0; i < picDataList.size(); i++) {
                                        if (i == 0) {
                                            productUrl = picDataList.get(0);
                                        }
                                        // Each URL gets its own ImageView that keeps its aspect
                                        // ratio. It is added to llShareDetails in list order, so
                                        // images appear in description order. It is final so the
                                        // anonymous target can set the bitmap once it arrives.
                                        final ImageView imageView = new ImageView(getActivity());
                                        imageView.setAdjustViewBounds(true);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                        ivList.add(imageView);
                                        llShareDetails.addView(imageView);
                                        String url = picDataList.get(i);

                                        Glide.with(getActivity())
                                                .asBitmap()
                                                .load(url)
                                                .apply(options)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        imageView.setImageBitmap(resource);
                                                    }
                                                });

                                    }
                                }
                            }

                            //显示起购的数据
                            int buyLimit = productDetailsBean.getRequestBuyLimit();
                            if (buyLimit > 1) {
                                tvBuyLimit.setVisibility(View.VISIBLE);
                                tvBuyLimit.setText(buyLimit + "件起购");
                            } else {
                                tvBuyLimit.setVisibility(View.INVISIBLE);
                            }
                        }

                        //秒杀显示,和修改原来的选择价格
                        int tigger = productDetailsParentBean.getTigger();
                        if (tigger == 3 && productDetailsBean != null) {
                            double price = productDetailsBean.getPriceCurrentPrice();//当前的价格
                            double priceOld = productDetailsBean.getPriceBeforePrice();//原来的价格
                            String format = MoneyUtils.formatDouble(price);
                            String formatOld = MoneyUtils.formatDouble(priceOld);
                            // Both prices get a "¥" prefix before span sizing. The old price is
                            // then drawn with a strike-through.
                            SpannableString spannableStringNew = PriceUtils.changTVsize("¥" + format);
                            SpannableString spannableStringOld = PriceUtils.changTVsize("¥" + formatOld);
                            //现在的价格
                            tvSpikePrice.setText(spannableStringNew);
                            //原先的价格
                            tvSpikeOldPrice.setText(spannableStringOld);
                            tvSpikeOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
                            // Without an end date no countdown runs. Otherwise the current system
                            // time and the end date go to getDistanceTime, which sets and starts
                            // ecdtvTime.
                            String endDate = productDetailsBean.getEndDate();
                            if (!StringUtils.isEmpty(endDate)) {
                                //先得到当前系统时间
                                String sysTime = getSysTimeyymmddhhmmssSpikeTimeDetail();
                                getDistanceTime(sysTime, endDate);
                            }

                        }

                        // Payment labels by sourceType: 1 and 7 show bean and red packet; 2 and 6
                        // show the red packet only; 3 shows the golden bean only; 8 hides all
                        // three. Any other value leaves the layout's visibility unchanged.
                        int sourceType = 0;
                        if (productDetailsBean != null) {
                            sourceType = productDetailsBean.getSourceType();
                            if (sourceType == 1 || sourceType == 7) {
                                tvUseBean.setVisibility(View.VISIBLE);
                                tvUseHongbao.setVisibility(View.VISIBLE);
                                tvUseGoldenBean.setVisibility(View.GONE);
                            } else if (sourceType == 2) {
                                tvUseBean.setVisibility(View.GONE);
                                tvUseHongbao.setVisibility(View.VISIBLE);
                                tvUseGoldenBean.setVisibility(View.GONE);
                            } else if (sourceType == 3) {
                                tvUseBean.setVisibility(View.GONE);
                                tvUseHongbao.setVisibility(View.GONE);
                                tvUseGoldenBean.setVisibility(View.VISIBLE);
                            } else if (sourceType == 6) {
                                tvUseBean.setVisibility(View.GONE);
                                tvUseHongbao.setVisibility(View.VISIBLE);
                                tvUseGoldenBean.setVisibility(View.GONE);
                            } else if (sourceType == 8) {
                                tvUseBean.setVisibility(View.GONE);
                                tvUseHongbao.setVisibility(View.GONE);
                                tvUseGoldenBean.setVisibility(View.GONE);
                            }

                            // The welfare page overrides the sourceType result, so only the bean
                            // label stays visible.
                            if (mIsFromWelfareSalePage) {
                                tvUseBean.setVisibility(View.VISIBLE);
                                tvUseHongbao.setVisibility(View.GONE);
                                tvUseGoldenBean.setVisibility(View.GONE);
                            }

                        }

                        // isShowBean gets the sourceType (0 when details are missing) and the
                        // response's tigger.
                        GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                        goodsDetailActivity.isShowBean(sourceType, tigger);
                    } else {
                        MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + bean.getMessage());
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                // A network error offers a retry, which re-requests the banner and the detail
                // using the field tigger. Cancel finishes the activity.
                SelectDialog.show(getActivity(), "", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getBigTopPic(GoodDetailsFragment.this.product_SysNo);
                        getProductInfo(GoodDetailsFragment.this.product_SysNo, "" + tigger);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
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
                // The wait dialog shown here is dismissed by onSuccess or onError once the
                // activity is still alive.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }


    //获取活动商品详情
    private void getActivityProductInfo(int activityID, String product_SysNo) {
        // The activity variant always sends tigger "0" along with the activity id and product id,
        // signed the same way as the normal detail request.
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityID + "");
        params.put("productId", product_SysNo);
        params.put("tigger", "0");
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        ((GetRequest) OkGo.get(UrlUtils.api_activity_product_detail).params(params).tag(UrlUtils.api_activity_product_detail)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (bean.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(bean.getMessage())) {
                        MobclickAgent.onEvent(mContext, "ProductDetails", "商品详情");
                        productDetailsParentBean = JSONObject.parseObject(bean.getMessage(), new TypeReference<ProductDetailsParentBean>() {
                        });
                        //商品的属性信息
                        ProductDetailsParentBean.ProductDetailsBean productDetailsBean = productDetailsParentBean.getProductDetails();
                        if (productDetailsBean == null) {
                            MessageDialog.show(getActivity(), "下架提示", "该商品已下架，点击退出", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            });
                        } else {
                            // The limit is stored even though the "起购" label is hidden for
                            // activity products, so the spec dialog still uses it as the picker
                            // minimum.
                            request_BuyLimit = productDetailsBean.getRequestBuyLimit();
                            String productTitle = productDetailsBean.getProductTitle();
                            if (!StringUtils.isEmpty(productTitle)) {
                                tvGoodDetailName.setText(productTitle);
                                productMainTitle = productTitle;
                            } else {
                                tvGoodDetailName.setText("");
                                productMainTitle = "";
                            }

                            // Activity products show the cash price rather than the current price,
                            // matching the cash price shown by the dialog's hot-door branch.
                            double price = productDetailsBean.getCashPrice();
                            tvGoodDetailStock.setText("库存" + productDetailsBean.getStockNum() + "件");
                            tvGoodDetailEvaluate.setText("已抢" + productDetailsBean.getProductVirtualNum() + "件");
                            SpannableString spannableString = PriceUtils.changTVsize("" + MoneyUtils.formatDouble(price));
                            tvGoodDetailBeans.setText(spannableString);

                            // Unlike getProductInfo, the shelf-life row visibility is not changed
                            // here; only the label text is set.
                            tvGoodDetailChooseClassify.setText("[保质期] " + productDetailsBean.getShelfLifeScope());

                            //加载图片和说明
                            ArrayList<String> picDataList = new ArrayList<>();
                            String desc = productDetailsBean.getProductAppDesc();
                            if (!StringUtils.isEmpty(desc)) {
                                Document document = Jsoup.parseBodyFragment(desc);
                                Elements img = document.select("img");
                                if (img != null && img.size() > 0) {
                                    for (int i = 0; i < img.size(); i++) {
                                        picDataList.add(img.get(i).attr("src"));
                                    }
                                }

                                RequestOptions options = new RequestOptions()
                                        .dontAnimate()//去除动画
                                        .error(R.mipmap.default_banner)
                                        .priority(Priority.HIGH)
                                        .format(DecodeFormat.PREFER_RGB_565);

                                if (picDataList.size() > 0) {
                                    //给解析页面提供是否存在图文详情
                                    GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                                    activity.setPicData(picDataList);

                                    for (int i = 0; i < picDataList.size(); i++) {
                                        if (i == 0) {
                                            productUrl = picDataList.get(0);
                                        }
                                        final ImageView imageView = new ImageView(getActivity());
                                        imageView.setAdjustViewBounds(true);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                        ivList.add(imageView);
                                        llShareDetails.addView(imageView);
                                        String url = picDataList.get(i);

                                        Glide.with(getActivity())
                                                .asBitmap()
                                                .load(url)
                                                .apply(options)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        imageView.setImageBitmap(resource);
                                                    }
                                                });

                                    }
                                }
                            }

                            //活动商品不显示起购数量
                            productDetailsBean.getRequestBuyLimit();
                            tvBuyLimit.setVisibility(View.INVISIBLE);
                        }

                        // All three payment labels are hidden for activity products. isShowBean
                        // gets the field tigger from the arguments, not a response value.
                        tvUseBean.setVisibility(View.GONE);
                        tvUseHongbao.setVisibility(View.GONE);
                        tvUseGoldenBean.setVisibility(View.GONE);
                        int sourceType = productDetailsBean != null ? productDetailsBean.getSourceType() : 0;
                        GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                        goodsDetailActivity.isShowBean(sourceType, tigger);
                    } else {
                        MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + bean.getMessage());
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                // Retry repeats the banner request and the activity detail request with the static
                // activityId. Cancel finishes the activity.
                SelectDialog.show(getActivity(), "", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getBigTopPic(GoodDetailsFragment.this.product_SysNo);
                        getActivityProductInfo(activityId, GoodDetailsFragment.this.product_SysNo);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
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
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /***
     * 显示开始时间和实际连接时间的差值。
     */
    public String getDistanceTime(String str1, String str2) {
        // Both strings must follow the year/month/day hours:minutes:seconds pattern shown;
        // anything else throws ParseException.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date begin;
        Date end;

        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;


        try {

            begin = df.parse(str1);
            end = df.parse(str2);

            // between is the absolute gap in milliseconds, so it comes out positive whichever of
            // the two times is later.
            long between = (begin.getTime() - end.getTime()) < 0 ? (end.getTime() - begin.getTime()) : (begin.getTime() - end.getTime());

            //计算你输入的当前时间，距秒杀还有多长时间

            day = between / (24 * 60 * 60 * 1000);                             //天
            hour = (between / (60 * 60 * 1000) - day * 24);                    //小时
            min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);       //分钟
            sec = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);   //秒

        } catch (ParseException e) {

            // When either string fails to parse, all four values stay 0, so the countdown starts
            // at 0:0:0 and the returned text reads "0小时0分0秒".
            e.printStackTrace();

        }
        // Only hours, minutes and seconds are passed to the countdown view. day is computed only
        // to strip whole days out of hour.
        ecdtvTime.setTimeHour((int) hour);
        ecdtvTime.setTimeMinute((int) min);
        ecdtvTime.setTimeSecond((int) sec);
        ecdtvTime.start();
        // The example gap returns "2小时3分4秒". The caller in getProductInfo does not use this value.
        return hour + "小时" + min + "分" + sec + "秒";
    }

    /**
     * Returns the current request_BuyLimit, which reflects the last SKU chosen in the spec dialog
     * once it has been opened.
     */
    public int getBiyLimit() {
        return request_BuyLimit;
    }

    /***
     * 获取最顶部的商品图片显示
     */
    private void getBigTopPic(String productSysNoResult) {
        // Skips the request when the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("productId", productSysNoResult);
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        ((GetRequest) OkGo.get(UrlUtils.API_GOOD_BIG_PIC_NEW).params(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The banner is set to null in onDestroy, so a response arriving after that is
                // dropped before it is parsed.
                if (bannerVm == null) {
                    return;
                }
                NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (bean.getStatus().equals("OK") && !StringUtils.isEmpty(bean.getMessage())) {
                    // The message is a JSON array of image URL strings, and its first entry
                    // becomes productImg.
                    networkImages = JSONObject.parseArray(bean.getMessage(), String.class);
                    if (networkImages != null && networkImages.size() > 0) {
                        productImg = networkImages.get(0);
                        // Both branches add the URL, so list ends up as a copy of every banner URL
                        // in the same order. The banner gets it and starts.
                        list = new ArrayList<>();
                        for (int i = 0; i < networkImages.size(); i++) {
                            String s = networkImages.get(i);

                            if (i == 0) {
                                list.add(s);
                            } else {
                                list.add(s);
                            }
                        }
                        if (list != null && list.size() > 0) {
                            bannerVm.setDataList(list);
                            bannerVm.startBanner();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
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
    public void OnBannerClick(int position) {
    }

    /**
     * Kept as a field so the close and buy-now listeners can dismiss it. Each tap on the parameter
     * row creates a new dialog and replaces it.
     */
    Dialog bottomDialog = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_canshu:
                // Builds a new bottom sheet with the item_good_choose_new layout each time the
                // parameter row is tapped.
                bottomDialog = new Dialog(getActivity(), R.style.BottomDialog_menu);
                //设置自定义弹窗的布局
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_good_choose_new, null);
                // The content view is set before getLayoutParams is read, because a view inflated
                // with a null parent has no layout params until it is attached.
                bottomDialog.setContentView(view);
                //宽度为屏幕宽度，多规格时高度为屏幕高度的2/3，否则为1/2
                if (productDetailsParentBean != null) {
                    List<ProductDetailsParentBean.SkuListBean> skuList1 = productDetailsParentBean.getSkuList();
                    // Height example on a 1920-pixel screen: more than one SKU gives 1920 - 640 =
                    // 1280 (two thirds), otherwise 960 (half). Width is the full screen width
                    // either way.
                    if (skuList1 != null && skuList1.size() > 1) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDisplayMetrics().heightPixels / 3;
                        view.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
                        view.setLayoutParams(layoutParams);
                    }
                }

                //设置弹窗位置和动画
                bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                bottomDialog.show();

                ImageView iv_close_menu = view.findViewById(R.id.iv_close_menu);
                ImageView iv_goods_pic = view.findViewById(R.id.iv_goods_pic);//商品图片

                TextView tv_details_menu_show_beans = view.findViewById(R.id.tv_details_menu_show_beans);//豆号
                TextView tv_stock_menu = view.findViewById(R.id.tv_stock_menu);//库存
                TextView tv_color_menu = view.findViewById(R.id.tv_color_menu);//已选中的规格
                AddSubUtils2 add_sub_menu = view.findViewById(R.id.add_sub_menu);//数量的添加

                TagFlowLayout flowlayout_color = view.findViewById(R.id.flowlayout_color);//选择规格


                LinearLayout ll_choose_color = view.findViewById(R.id.ll_choose_color);

                Button btn_dialog_add_buying_cart = view.findViewById(R.id.btn_dialog_add_buying_cart);//加入购物车
                Button btn_dialog_buying_now = view.findViewById(R.id.btn_dialog_buying_now);//立即下单
                Button btn_good_detail_new_add_shopping_car = view.findViewById(R.id.btn_good_detail_new_add_shopping_car);//补货后抢购提示

                // Close dismisses the sheet and hides the soft keyboard, which may still be open
                // from typing a quantity.
                iv_close_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(iv_close_menu.getWindowToken(), 0);
                    }
                });
                RequestOptions options1 = new RequestOptions()
                        .placeholder(R.mipmap.default_icon_new)
                        .error(R.mipmap.default_icon_new)
                        .priority(Priority.HIGH)
                        .fitCenter();

                if (productDetailsParentBean != null) {
                    List<ProductDetailsParentBean.SkuListBean> skuList = productDetailsParentBean.getSkuList();
                    // The first SKU's image is shown initially. Selecting another SKU replaces it
                    // only when that SKU has a non-empty image.
                    if (skuList != null && skuList.size() > 0) {
                        ProductDetailsParentBean.SkuListBean skuListBean = skuList.get(0);
                        if (skuListBean != null) {
                            String images = skuListBean.getImages();
                            Glide.with(getActivity()).load(images).apply(options1).into(iv_goods_pic);
                        }
                    }
                }

                if (productDetailsParentBean != null) {
                    ProductDetailsParentBean.ProductDetailsBean productDetailsBean = productDetailsParentBean.getProductDetails();
                    // Hot-door pages hide add-to-cart and show the cash price. Other pages show
                    // the current price and cap the quantity at 1000.
                    if (isHotDoorActivity) {
                        btn_dialog_add_buying_cart.setVisibility(View.GONE);
                        tv_details_menu_show_beans.setText("" + MoneyUtils.formatDouble(productDetailsBean.getCashPrice()));
                    } else {
                        tv_details_menu_show_beans.setText("" + MoneyUtils.formatDouble(productDetailsBean.getPriceCurrentPrice()));
                        add_sub_menu.setBuyMax(1000);
                    }

                    // Zero stock replaces both purchase buttons with the restock button. Any stock
                    // shows both purchase buttons.
                    if (productDetailsBean.getStockNum() == 0) {
                        btn_dialog_add_buying_cart.setVisibility(View.GONE);
                        btn_dialog_buying_now.setVisibility(View.GONE);
                        btn_good_detail_new_add_shopping_car.setVisibility(View.VISIBLE);
                    } else {
                        btn_dialog_add_buying_cart.setVisibility(View.VISIBLE);
                        btn_dialog_buying_now.setVisibility(View.VISIBLE);
                        btn_good_detail_new_add_shopping_car.setVisibility(View.GONE);
                    }

                    // The welfare page overrides the stock rule: no cart and no restock button,
                    // and buy-now appears only during activity time with stock above 0. With
                    // activity time on and stock 0, no button is shown.
                    if (mIsFromWelfareSalePage) {
                        btn_dialog_add_buying_cart.setVisibility(View.GONE);//加入购物车
                        btn_dialog_buying_now.setVisibility(View.VISIBLE);//立即下单
                        btn_good_detail_new_add_shopping_car.setVisibility(View.GONE);//补货后抢购提示
                        if (!mIsInActivityTime || productDetailsBean.getStockNum() == 0) {
                            btn_dialog_buying_now.setVisibility(View.GONE);
                        }
                    }

                    // The picker is first reset to 1 and then raised to the limit. A limit of 3
                    // gives min 3 and current 3; a limit of 1 or less instead filters typed input
                    // to 1 through 1000.
                    tv_stock_menu.setText("库存" + productDetailsBean.getStockNum() + "件");
                    add_sub_menu.setBuyMin(1);
                    add_sub_menu.setCurrentNumber(1);
                    if (request_BuyLimit > 1) {
                        add_sub_menu.setBuyMin(request_BuyLimit);
                        add_sub_menu.setCurrentNumber(request_BuyLimit);

                    } else {
                        //最低一件
                        add_sub_menu.getEtInput().setFilters(new InputFilter[]{new InputFilterMinMax(1.0, 1000.0)});
                    }

                    // Only the minimum warning shows anything. Its toast uses request_BuyLimit as
                    // it is when the warning fires, so it reflects the current SKU.
                    add_sub_menu.setOnWarnListener(new AddSubUtils2.OnWarnListener() {
                        @Override
                        public void onWarningForBuyMax(int buyMax) {

                        }

                        @Override
                        public void onWarningForBuyMin(int buyMin) {
                            Toasty.normal(getActivity(), "最低起购数量为" + request_BuyLimit).show();
                        }

                        @Override
                        public void onWarningForInventory(int inventory) {

                        }
                    });

                    //规格只能单选
                    flowlayout_color.setMaxSelectCount(1);

                    List<ProductDetailsParentBean.SkuListBean> skuList = productDetailsParentBean.getSkuList();
                    // Only products with more than one SKU show the spec row. With one or no SKU
                    // the row is hidden and the product-level id, price and limit stay.
                    if (skuList != null && skuList.size() > 1) {
                        //默认选中第一个规格
                        request_BuyLimit = skuList.get(0).getRequestBuyLimit();

                        add_sub_menu.setBuyMin(1);
                        add_sub_menu.setCurrentNumber(1);
                        if (request_BuyLimit > 1) {
                            add_sub_menu.setBuyMin(request_BuyLimit);
                            add_sub_menu.setCurrentNumber(request_BuyLimit);

                        } else {
                            //最低一件
                            add_sub_menu.getEtInput().setFilters(new InputFilter[]{new InputFilterMinMax(1.0, 1000.0)});
                        }

                        product_SysNo = "" + skuList.get(0).getProduct_id();
                        tv_details_menu_show_beans.setText("" + MoneyUtils.formatDouble(skuList.get(0).getPriceCurrentPrice()));
                        // Tag labels read "attr_name | attr_name_ext" when both exist, attr_name
                        // alone when the extension is empty, and an empty label when sku_name or
                        // attr_name is empty.
                        TagAdapter tagAdapter = new TagAdapter<ProductDetailsParentBean.SkuListBean>(skuList) {
                            @Override
                            public View getView(FlowLayout parent, int position, ProductDetailsParentBean.SkuListBean skuListBean) {
                                TextView tv = (TextView) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_tv_tag_bg, flowlayout_color, false);
                                //得到当前这个属性里面的内容
                                if (!StringUtils.isEmpty(skuListBean.getSku_name())) {
                                    String attr_name = skuListBean.getAttr_name();
                                    String attr_name_ext = skuListBean.getAttr_name_ext();
                                    if (!StringUtils.isEmpty(attr_name)) {
                                        tv.setText(attr_name);
                                        if (!StringUtils.isEmpty(attr_name_ext)) {
                                            tv.setText(attr_name + " | " + attr_name_ext);
                                        }
                                    } else {
                                        tv.setText("");
                                    }
                                } else {
                                    tv.setText("");
                                }

                                return tv;
                            }
                        };
                        // Pre-selects tag 0 so the highlighted tag matches the first-SKU values
                        // set above.
                        tagAdapter.setSelectedList(0);
                        flowlayout_color.setAdapter(tagAdapter);

                        flowlayout_color.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                // Takes the last position in the set. With a single-select limit
                                // that is the only one. Tapping the selected tag again empties the
                                // set, so positionCheck stays 0 and the first SKU is applied.
                                int positionCheck = 0;
                                for (Integer position : selectPosSet) {
                                    positionCheck = position;
                                }
                                if (positionCheck > -1 && skuList != null && positionCheck < skuList.size()) {
                                    String attr_name = skuList.get(positionCheck).getAttr_name();
                                    String attr_name_ext = skuList.get(positionCheck).getAttr_name_ext();
                                    if (!StringUtils.isEmpty(attr_name)) {
                                        // Shows "已选择：name|ext" only when attr_name is non-empty.
                                        // Otherwise the previous text stays.
                                        tv_color_menu.setText("已选择：" + attr_name + "|" + attr_name_ext);
                                    }

                                    //设置新的加入购物车的数值。
                                    request_BuyLimit = skuList.get(positionCheck).getRequestBuyLimit();

                                    add_sub_menu.setBuyMin(1);
                                    add_sub_menu.setCurrentNumber(1);
                                    if (request_BuyLimit > 1) {
                                        add_sub_menu.setBuyMin(request_BuyLimit);
                                        add_sub_menu.setCurrentNumber(request_BuyLimit);

                                    } else {
                                        //最低一件
                                        add_sub_menu.getEtInput().setFilters(new InputFilter[]{new InputFilterMinMax(1.0, 1000.0)});
                                    }

                                    String images = skuList.get(positionCheck).getImages();
                                    if (!StringUtils.isEmpty(images)) {
                                        Glide.with(getActivity()).load(images).apply(options1).into(iv_goods_pic);
                                    }

                                    // The selected SKU's product id becomes product_SysNo for
                                    // later cart and purchase calls, and its current price
                                    // replaces the displayed price.
                                    product_SysNo = "" + skuList.get(positionCheck).getProduct_id();
                                    double priceCurrentPrice = skuList.get(positionCheck).getPriceCurrentPrice();
                                    tv_details_menu_show_beans.setText("" + MoneyUtils.formatDouble(priceCurrentPrice));

                                }
                            }
                        });
                    } else {
                        ll_choose_color.setVisibility(View.GONE);
                    }


                }


                /**
                 * 加入购物车
                 */
                btn_dialog_add_buying_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding to the cart uses type 2, so the picker's number is sent as the
                        // amount.
                        int number = add_sub_menu.getNumber();
                        addShop(2, 0, number);
                    }
                });

                /**
                 * 通知我
                 */
                btn_good_detail_new_add_shopping_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The restock button makes the same call. With zero stock, addShoppingCar
                        // reports a pre-order message instead of the plain success tip.
                        int number = add_sub_menu.getNumber();
                        addShop(2, 0, number);
                    }
                });


                /**
                 * 立即下单
                 */
                btn_dialog_buying_now.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buy-now closes the sheet first. On hot-door pages the bean receives the
                        // quantity and sourceType (0 when details are missing) before exchange
                        // runs.
                        bottomDialog.dismiss();
                        int number = add_sub_menu.getNumber();
                        if (isHotDoorActivity) {
                            hotDoorProductInfoBean.setNumber(number);
                            int sourceType = 0;//默认设置一个值
                            if (productDetailsParentBean != null) {
                                ProductDetailsParentBean.ProductDetailsBean productDetails = productDetailsParentBean.getProductDetails();
                                if (productDetails != null) {
                                    sourceType = productDetails.getSourceType();
                                }
                            }
                            hotDoorProductInfoBean.setSourceType(sourceType);
                        }
                        exchange(number, isHotDoorActivity, hotDoorProductInfoBean);
                    }
                });
                break;

            case R.id.ll_show_hide_click2:
            case R.id.iv_close_menu:
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                break;
        }
    }


    /**
     * Runs the purchase-history ticker as a two-message loop. Message 2 loads the next record's
     * seconds into count and starts a one-second Timer. Each tick sends message 1, which hides the
     * text until count reaches 0, then shows that record and sends message 2 one second later.
     * With two records of 3 and 5 seconds, the first shows after three ticks and the second five
     * ticks later.
     */
    class MyClassHanlder extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //倒计时结束时显示购买记录
                    if (count == 0) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (tvGoodShowInfo != null) {
                            //设置数据显示: the record whose countdown ended (message 2 has already moved showCount past it)
                            if (showCount > 0 && showCount <= shoppingHistoryBeanList.size()) {
                                ShoppingHistoryBean shoppingHistoryBean = shoppingHistoryBeanList.get(showCount - 1);
                                if (shoppingHistoryBean != null) {
                                    // A record with nickName N and second 3 shows "N  3秒前购买了此商品".
                                    // The text is updated only when both parts are non-empty.
                                    String nikePerson = shoppingHistoryBean.getNickName();
                                    String buyTime = "" + shoppingHistoryBean.getSecond();
                                    if (!StringUtils.isEmpty(nikePerson) && !StringUtils.isEmpty(buyTime)) {
                                        tvGoodShowInfo.setText(nikePerson + "  " + buyTime + "秒前购买了此商品");
                                    }
                                }
                            }
                            tvGoodShowInfo.setVisibility(View.VISIBLE);
                        }
                        // The next record is requested one second after the current one appears.
                        // It goes through a Handler on the current thread's looper, and only if
                        // hanlder is still non-null, so onStop ends the loop.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (hanlder != null) {
                                    hanlder.sendEmptyMessage(2);
                                }
                            }
                        }, 1000);
                    } else {
                        // While count is above zero, the ticker text stays INVISIBLE, which keeps
                        // its layout space.
                        if (tvGoodShowInfo != null) {
                            tvGoodShowInfo.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case 2:
                    // An empty or missing history list leaves the loop idle.
                    if (shoppingHistoryBeanList == null || shoppingHistoryBeanList.size() <= 0) {
                        return;
                    }
                    if (showCount < shoppingHistoryBeanList.size()) {
                        ShoppingHistoryBean shoppingHistoryBean = shoppingHistoryBeanList.get(showCount);
                        showCount += 1;
                        if (shoppingHistoryBean != null) {
                            int second = shoppingHistoryBean.getSecond();
                            // Only a positive second replaces count; a null record sets count to
                            // 5. The record is consumed (showCount advanced) before its timer
                            // starts.
                            if (second > 0) {
                                count = second;
                            }
                        } else {
                            count = 5;
                        }

                        // A new Timer is created per record. Its first tick comes after 1000 ms
                        // and then every 1000 ms. Each tick runs on the Timer thread, decrements
                        // count and posts message 1 to the main handler.
                        timer = new Timer();
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                //每秒倒计时一次并通知刷新
                                if (hanlder != null) {
                                    count--;
                                    Message message = new Message();
                                    message.what = 1;
                                    hanlder.sendMessage(message);
                                }
                            }

                        };
                        timer.schedule(task, 1000, 1000);
                    } else {
                        // After the last record, showCount returns to 0 and no Timer is scheduled,
                        // so the ticker stops after one pass until another message 2 arrives.
                        showCount = 0;
                    }
                    break;
            }
        }
    }

    /**
     * Lets the activity tell whether the pull-up view is on its second page.
     */
    public boolean getIsBottom() {
        return isBottom;
    }


    /**
     * Adapter for the banner library's ImageLoader: displayImage loads whatever path object Glide
     * accepts into the given view.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
        }

        //创建自适应边界的ImageView
        @Override
        public ImageView createImageView(Context context) {
            // The banner's image views adjust their bounds to the image's aspect ratio.
            ImageView simpleDraweeView = new ImageView(context);
            simpleDraweeView.setAdjustViewBounds(true);
            return simpleDraweeView;
        }
    }

    /***
     * 此商品最近的购买记录
     */
    List<ShoppingHistoryBean> shoppingHistoryBeanList = null;


    /**
     * The history request carries only productId and customerCode, with no signature. Error,
     * finish and start callbacks just defer to the base callback.
     */
    private void getHistoryProductList(String productId, String customerCode) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("customerCode", customerCode);
        ((GetRequest) OkGo.get(UrlUtils.API_PRODUCE_PURCHASEHISTORY).tag(UrlUtils.API_PRODUCE_PURCHASEHISTORY).params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (bean.getStatus().equals("OK") && !StringUtils.isEmpty(bean.getMessage())) {
                    // A successful non-empty response replaces the shared list. A non-empty result
                    // starts the ticker by sending message 2, and only while hanlder has not been
                    // cleared by onStop.
                    shoppingHistoryBeanList = JSONObject.parseObject(bean.getMessage(), new TypeReference<List<ShoppingHistoryBean>>() {
                    });
                    if (shoppingHistoryBeanList != null && shoppingHistoryBeanList.size() > 0) {
                        if (hanlder != null) {
                            hanlder.sendEmptyMessage(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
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
