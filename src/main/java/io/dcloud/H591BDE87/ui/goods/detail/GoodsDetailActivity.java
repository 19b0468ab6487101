/*
 * Shows one product as a two-page swipe pager: a details fragment and a picture fragment, with a
 * sliding tab header placed in the toolbar's second title area. onCreate reads the launch extras,
 * hides cart controls for activity or welfare launches, builds both fragments and asks the
 * product-property endpoint whether to show the 解读 button. The cart, exchange and share actions
 * all go through the GoodDetailsFragment held at index 0 of fragmentList, so that order must stay.
 * currentTabPosition, set by the tab and page listeners, decides whether back closes the screen or
 * returns to page 0. Sharing sends a WeChat mini-program message whose thumbnail is loaded with
 * Glide, with a bundled image used when the load fails.
 */
package io.dcloud.H591BDE87.ui.goods.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.HotDoorProductInfoBean;
import io.dcloud.H591BDE87.bean.mall.ProductDetailsParentBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.fragment.GoodDetailPicFragment;
import io.dcloud.H591BDE87.fragment.GoodDetailsFragment;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.interfaces.IShowNumberCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.shop.ShoppingCartActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.ImgFileUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.ShareBeanDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as its own click listener for the bottom bar and header buttons, and is handed to
 * GoodDetailsFragment.newInstance as the callback for the scroll and number interfaces.
 */
public class GoodsDetailActivity extends NormalActivity implements IScrollListener, View.OnClickListener, IShowNumberCallBack {


    /**
     * Holds the two fragments from fragmentList; other classes reach it through getVp.
     */
    @BindView(R.id.vp)
    NoScrollViewPager vp;

    @BindView(R.id.tv_goto_service)//客服
            TextView tvGotoService;
    @BindView(R.id.tv_goto_jiedou)//解读
            TextView tvGotoJiedou;
    @BindView(R.id.tv_goto_shopping_cart)
    TextView tvGotoShoppingCart;

    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;

    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    /**
     * Shown only when changeBottomBtn receives type 0; both add buttons share the same click
     * branch.
     */
    @BindView(R.id.btn_good_detail_new_add_shopping_car)
    Button btnGoodDetailNewAddShoppingCar;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    /**
     * Stays null when the launch extras lack "product_SysNo", and is passed on as-is to both
     * fragments and to getProductInfo.
     */
    private String product_SysNo = null;
    /**
     * Comes from the inflated item_good_detail_tab header, not from ButterKnife, because that
     * layout is added to the toolbar area and not to the content view; it is null until onCreate
     * has run.
     */
    private SlidingTabLayout tlSearchGoodDetails = null;
    private TextView tv_show_detail_title = null;
    /**
     * 0 means the details page; only setTabSelectResult and the back handling write it.
     */
    private int currentTabPosition = 0;
    /**
     * Index 0 must be the GoodDetailsFragment and index 1 the GoodDetailPicFragment, because
     * onClick, the share button and onPageSelected cast get(0) directly.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created in onCreate and used by the five-argument sendWxUrl to send each share request.
     */
    private IWXAPI api;

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Has no body, so calls to it change nothing.
     */
    public void isShowBean(int sinceBeans, int isLoginID) {

    }

    @Override
    public void btnSave() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_details);
        // Binding must follow setContentView, since the bound views live in that layout.
        ButterKnife.bind(this);

        setToolbarColor(R.color.white);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setVisibility(View.VISIBLE);

        getibLeft().setBackground(null);
        getIblefthomemenu().setVisibility(View.INVISIBLE);

        //首页按钮
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.icon_good_home);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.icon_good_details_share);
        getIbRightomemenu().setBackground(null);
        //设置背景-滑动导航栏所在布局
        getLl_basetitle_second().setBackground(null);
        getLl_basetitle_second().setVisibility(View.VISIBLE);
        // The third argument false asks the SDK not to check the app signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // The home icon opens MainActivity with "show_fragment_number" 0 and then closes this
        // screen, so back will not return here.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(GoodsDetailActivity.this, MainActivity.class, bundle);
                finish();
            }
        });
        tvGotoShoppingCart.setOnClickListener(this);
        btnGoodDetailNewAddShoppingCar.setOnClickListener(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.item_good_detail_tab, null, false);
        tlSearchGoodDetails = layout.findViewById(R.id.tl_search_good_details);
        tv_show_detail_title = layout.findViewById(R.id.tv_show_detail_title);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(param2);
        // Clears whatever the base class put in the second title area so that only the tab header
        // shows, stretched by the MATCH_PARENT params set above.
        getLl_basetitle_second().removeAllViews();
        getLl_basetitle_second().addView(layout);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Each extra is read only when its key is present, so a missing key leaves the field
        // default (null, 0 or false).
        if (bundle != null && bundle.containsKey("product_SysNo")) {
            product_SysNo = intent.getStringExtra("product_SysNo");

        }
        if (bundle != null && bundle.containsKey("tigger")) {
            tigger = bundle.getInt("tigger");

        }
        if (bundle != null && bundle.containsKey("isActivity")) {
            isActivity = bundle.getBoolean("isActivity");
        }
        // activityId is taken only from this bean; without the extra it stays 0 and
        // hotDoorProductInfoBean stays null.
        if (bundle != null && bundle.containsKey("HotDoorProductInfoBean")) {
            hotDoorProductInfoBean = bundle.getParcelable("HotDoorProductInfoBean");
            activityId = hotDoorProductInfoBean.getActivityId();
        }
        if (bundle != null && bundle.containsKey("isFromWelfareSalePage")) {
            isFromWelfareSalePage = bundle.getBoolean("isFromWelfareSalePage");
        }
        if (bundle != null && bundle.containsKey("isInActivityTime")) {
            isInActivityTime = bundle.getBoolean("isInActivityTime");
        }
        if (bundle != null && bundle.containsKey("products")) {
            products = bundle.getString("products");
        }

        // Activity-sale launches hide every cart entry but keep the exchange button.
        if (isActivity) {
            tvGotoShoppingCart.setVisibility(View.GONE);
            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
            btnGoodDetailNewAddShoppingCar.setVisibility(View.GONE);
        }
        //福利社
        if (isFromWelfareSalePage) {
            tvGotoShoppingCart.setVisibility(View.GONE);
            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
            btnGoodDetailNewAddShoppingCar.setVisibility(View.GONE);
            if (!isInActivityTime) {
                btnGoodDetailCxchange.setVisibility(View.GONE);
            }
        }


        // The details fragment receives every launch flag plus this activity, which it uses
        // through the callback interfaces this class implements.
        GoodDetailsFragment fragment1 = GoodDetailsFragment.newInstance(product_SysNo, tigger, GoodsDetailActivity.this, isActivity, isFromWelfareSalePage, isInActivityTime, products, activityId, hotDoorProductInfoBean);
        GoodDetailPicFragment fragment2 = GoodDetailPicFragment.newInstance(product_SysNo, getToolbar().getMeasuredHeight());
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        // The same title array goes to the adapter and to the tab layout, so titles and fragments
        // line up by index.
        String[] tabTitles = CommonUtils.getStringArray(R.array.titles_for_goods);


        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(tabTitles));
        vp.setAdapter(simpleFragmentPagerAdapter);

        // Links the tabs to the pager so that taps and swipes move together.
        tlSearchGoodDetails.setViewPager(vp, tabTitles, this, fragmentList);
        // tigger + "" turns the int into the request value, e.g. 0 becomes "0".
        getProductInfo(product_SysNo, tigger + "");
        // Sharing reads its data from the details fragment at call time; an empty product id shows
        // a toast instead of sharing.
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentList != null && fragmentList.size() > 0) {
                    GoodDetailsFragment fragment = (GoodDetailsFragment) fragmentList.get(0);
                    String productId = fragment.getProductId();
                    String mainTitle = fragment.getMainTitle();
                    String productSecondTitle = fragment.getProductSecondTitle();
                    String productUrl = fragment.getProductUrl();

                    if (!StringUtils.isEmpty(productId)) {
                        showShareDialog(productUrl, mainTitle, productSecondTitle, productId);
                    } else {
                        Toasty.info(GoodsDetailActivity.this, "产品编号为空!").show();
                    }

                }

            }
        });
        // A tap on a tab records its position; reselecting a tab does nothing.
        tlSearchGoodDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabSelectResult(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // While the details fragment reports getIsBottom, only a return to page 0 is
                // recorded. For example, swiping to page 1 in that state keeps the previous
                // currentTabPosition, so back may then finish the screen directly.
                if (((GoodDetailsFragment) fragmentList.get(0)).getIsBottom()) {//在上拉详情时，只记录回到第0页
                    if (position == 0) {
                        setTabSelectResult(position);
                    }
                } else {//不在上拉详情时，按正常页码记录
                    setTabSelectResult(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
        // For visitors the add button text is set here; showAlreadyNumber sets the same text
        // later.
        if (!((SwapSpaceApplication) getApplication()).imdata.getIsLogin()) {
            btnGoodDetailAddShoppingCar.setText("加入购物车");
        }
        tvGotoService.setOnClickListener(this);
        tvGotoJiedou.setOnClickListener(this);
        initOneClick(this, false);
    }

    @Override
    public void intoMain() {
        // Opens MainActivity without finishing this screen.
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Scroll reports from the details fragment are ignored.
     */
    @Override
    public void scrllHeight(int scrollY, int positionToHeight, int nextPageHeight, int footBuying) {
    }

    /**
     * The single point through which the tab and page listeners update the back-handling position.
     */
    private void setTabSelectResult(int position) {
        this.currentTabPosition = position;
    }

    /**
     * Mirrors the back-key branch of onKeyDown: position 0 finishes, 1 or 2 resets both the tab
     * header and the pager to page 0, and any other value does nothing.
     */
    @Override
    public void backFinish() {
        if (currentTabPosition == 0) {
            finish();
        } else if (currentTabPosition == 1) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(0);
            vp.setCurrentItem(currentTabPosition);
        } else if (currentTabPosition == 2) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(0);
            vp.setCurrentItem(currentTabPosition);
        }

    }

    /**
     * 获取产品参数信息
     */
    private void getProductInfo(String params, String tigger) {
        // The sign is computed over productId and tigger before it is added itself, so the "sign"
        // entry is not part of its own input.
        Map<String, String> data = new HashMap<>();
        data.put("productId", params);
        data.put("tigger", tigger);
        String sign = ApiSign.getSign(data, "YOUR_API_SIGN_KEY");
        data.put("sign", sign);
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY_NEW)
                .params(data);

        // The request is tagged with the endpoint URL, so it can be matched by that tag later.
        getRequest.tag(UrlUtils.API_PRODUCE_PROPERTY_NEW).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The response is an envelope with a status and a message; the message is itself a
                // JSON string and is parsed a second time below.
                NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (api.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(api.getMessage())) {
                        ProductDetailsParentBean productInfoBean = JSONObject.parseObject(api.getMessage(), new TypeReference<ProductDetailsParentBean>() {
                        });
                        if (productInfoBean != null && productInfoBean.getProductDetails() != null) {
                            // A product whose sourceType is 8 hides the 解读 button and any other
                            // value shows it. A failed request or a non-OK status leaves the
                            // layout's default visibility.
                            if (productInfoBean.getProductDetails().getSourceType() == 8) {
                                tvGotoJiedou.setVisibility(View.GONE);
                            } else {
                                tvGotoJiedou.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * The back key is always consumed (the method returns true). Finishing only happens when the
     * first tab is showing. Otherwise the screen returns to tab 0. Other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTabPosition == 0) {
                finish();
            } else if (currentTabPosition == 1) {
                currentTabPosition = 0;
                tlSearchGoodDetails.setCurrentTab(0);
                vp.setCurrentItem(currentTabPosition);
            } else if (currentTabPosition == 2) {
                currentTabPosition = 0;
                tlSearchGoodDetails.setCurrentTab(0);
                vp.setCurrentItem(currentTabPosition);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Defaults to 0 when the "tigger" extra is missing, and is then sent as "0".
     */
    private int tigger = 0;
    private boolean isActivity = false;//是否是活动热卖
    /**
     * Stays null unless the "HotDoorProductInfoBean" extra was given; the exchange branch of
     * onClick writes to it when isActivity is true.
     */
    HotDoorProductInfoBean hotDoorProductInfoBean = null;
    private boolean isFromWelfareSalePage;//是否是福利社
    private boolean isInActivityTime;//是否是活动时间  如果不是就隐藏立即兑换按钮
    /**
     * Passed unchanged to the details fragment.
     */
    private String products;
    private int activityId = 0;//活动 id

    /**
     * Dispatches on the view id; every product action is delegated to the fragment at index 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_good_detail_add_shopping_car:
            case R.id.btn_good_detail_new_add_shopping_car:
                //加入购物车
                GoodDetailsFragment fragment1 = (GoodDetailsFragment) fragmentList.get(0);
                // Passes 1, the fragment's getBiyLimit value and 0 to the fragment, which performs
                // the add.
                fragment1.addShop(1, fragment1.getBiyLimit(), 0);
                break;
            case R.id.btn_good_detail_cxchange:
                //兑换、购买
                GoodDetailsFragment fragment = (GoodDetailsFragment) fragmentList.get(0);
                // In activity mode the launch bean's number is set to 1 before it is handed to
                // exchange together with the flag.
                if (isActivity) {
                    hotDoorProductInfoBean.setNumber(1);
                }
                fragment.exchange(1, isActivity, hotDoorProductInfoBean);
                break;
            case R.id.tv_goto_service://客服
                isCallPhones("400-0000000");
                break;
            case R.id.tv_goto_jiedou://解读
                // 解读 needs a login: one-click login when enabled, otherwise LoginNewActivity
                // opened with search_type 5.
                if (!((SwapSpaceApplication) getApplication()).imdata.getIsLogin()) {
                    if (isOneClickLoginEnable()) {
                        oneClickLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 5);
                        gotoActivity(GoodsDetailActivity.this, LoginNewActivity.class, bundle);
                    }
                } else {
                    if (fragmentList != null && fragmentList.size() > 0) {
                        GoodDetailsFragment fragment2 = (GoodDetailsFragment) fragmentList.get(0);
                        String productId = fragment2.getProductId();
                        String productUrl = fragment2.getProductUrl();
                        // The product image URL is what goes on as getJieDouSharedUrl's productUrl
                        // argument; there it becomes the thumbnail source and the mini-program's
                        // webpageUrl.
                        String productImg = fragment2.getProductImg();
                        if (!StringUtils.isEmpty(productId)) {
                            getJieDouSharedUrl(productImg, productId);
                        } else {
                            Toasty.info(GoodsDetailActivity.this, "产品编号为空!").show();
                        }
                    }
                }
                break;
            // The cart uses the same login gate as 解读 before it opens ShoppingCartActivity.
            case R.id.tv_goto_shopping_cart:
                if (!((SwapSpaceApplication) getApplication()).imdata.getIsLogin()) {
                    if (isOneClickLoginEnable()) {
                        oneClickLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 5);
                        gotoActivity(GoodsDetailActivity.this, LoginNewActivity.class, bundle);
                    }
                } else {
                    gotoActivity(GoodsDetailActivity.this, ShoppingCartActivity.class);
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the add-button label; the label is the same whether or not the user is logged in, and
     * the number argument does not affect it.
     */
    @Override
    public void showAlreadyNumber(int number) {
        if (!((SwapSpaceApplication) getApplication()).imdata.getIsLogin()) {
            btnGoodDetailAddShoppingCar.setText("加入购物车");
        } else {
            btnGoodDetailAddShoppingCar.setText("加入购物车");
        }
    }

    /**
     * setPicData replaces this reference with the caller's list rather than copying it.
     */
    ArrayList<String> producePics = new ArrayList<>();

    public void setPicData(ArrayList<String> picData) {
        this.producePics = picData;
    }

    public ArrayList<String> getProducePics() {
        return this.producePics;
    }

    /**
     * If WeChat is installed the share goes out at once with wxType 0 and no chooser; otherwise a
     * message asks the user to install it.
     */
    private void showShareDialog(String productUrl, String mainTitle, String productSecondTitle, String productId) {
        if (WebChatUtils.isWeixinAvilible(GoodsDetailActivity.this)) {
            sendWxUrl(0, mainTitle, productSecondTitle, productUrl, productId);
        } else {
            MessageDialog.show(GoodsDetailActivity.this, "",
                    "\n您还没有安装微信，\n请安装后，再分享！");
        }
    }

    /**
     * Shared by every thumbnail load: shop_photo is shown while loading and on error, and the load
     * runs at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.shop_photo)
            .error(R.mipmap.shop_photo)
            .priority(Priority.HIGH);

    /**
     * onDestroy recycles this bitmap if it is set and not yet recycled.
     */
    Bitmap thumb = null;
    /**
     * Holds the most recent compressed thumbnail; each share overwrites it before sending.
     */
    byte[] thumbDatas = null;

    /**
     * Loads productUrl as a bitmap, scales it with scaleImageNew and compresses it with 80 * 1024
     * (81920) as the size argument. When productUrl is empty or the load fails, the bundled
     * shop_photo is compressed with 120 * 1024 (122880) instead. Each path then builds the
     * mini-program page path from productId; for example, productId "123" gives
     * "pages/product/product-view/product-view?productId=123".
     */
    public void sendWxUrl(int wxType, String mainTitle, String productSecondTitle, String productUrl, String productId) {
        if (!StringUtils.isEmpty(productUrl)) {
            // The application context ties this load to the application lifecycle and not to this
            // activity.
            Glide.with(getApplicationContext()).asBitmap()
                    .load(productUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                Bitmap bitmap = ImgFileUtils.scaleImageNew(resource);
                                thumbDatas = ImgFileUtils.compressByQuality(bitmap, 80 * 1024, false);

                                String sendUrl = "pages/product/product-view/product-view?productId=" + productId;
                                sendWxUrl(productUrl, sendUrl, mainTitle, productSecondTitle, thumbDatas);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Bitmap resource = BitmapFactory.decodeResource(getResources(), R.mipmap.shop_photo);
                            if (resource != null) {
                                thumbDatas = ImgFileUtils.compressByQuality(resource, 120 * 1024, false);
                                Log.e("fxg2", "length:" + thumbDatas.length);

                                String sendUrl = "pages/product/product-view/product-view?productId=" + productId;
                                sendWxUrl(productUrl, sendUrl, mainTitle, productSecondTitle, thumbDatas);
                            }
                        }
                    });

        } else {
            Bitmap resource = BitmapFactory.decodeResource(getResources(), R.mipmap.shop_photo);
            if (resource != null) {
                thumbDatas = ImgFileUtils.compressByQuality(resource, 120 * 1024, false);
                Log.e("fxg1", "length:" + thumbDatas.length);

                String sendUrl = "pages/product/product-view/product-view?productId=" + productId;
                sendWxUrl(productUrl, sendUrl, mainTitle, productSecondTitle, thumbDatas);
            }
        }

    }

    /**
     * super.onDestroy runs first, then the thumbnail bitmap is released if it is still live.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thumb != null) {
            if (thumb != null && !thumb.isRecycled()) {
                thumb.recycle();
                thumb = null;
            }
        }
    }

    WXMediaMessage wxMediaMessage = null;

    /**
     * Makes a unique transaction id: the type followed by the current time in milliseconds, or
     * just the milliseconds when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Asks the server for the 解读 share data for a product and the current customer. customerCode
     * is sent as an empty string when no user bean is stored. A wait dialog shows from onStart
     * until onSuccess or onError dismisses it.
     */
    private void getJieDouSharedUrl(String productUrl, String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        params.put("customerCode", userMessAgeBean != null ? userMessAgeBean.getCustomerCode() : "");
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_getShareUrl_jiedou);
        request.paramsObject(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (api.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(api.getMessage())) {
                        JSONObject object = JSONObject.parseObject(api.getMessage());
                        // The share data must contain "shareUrl"; mainTitle and secondTitle are
                        // read too and may be null. An empty shareUrl, a missing key, an empty
                        // message and a non-OK status each end in their own message dialog.
                        if (object != null && object.containsKey("shareUrl")) {
                            String shareUrl = object.getString("shareUrl");
                            String mainTitle = object.getString("mainTitle");
                            String secondTitle = object.getString("secondTitle");
                            if (!StringUtils.isEmpty(shareUrl)) {
                                shareMiniProgram(shareUrl, productUrl, mainTitle, secondTitle);
                            } else {
                                MessageDialog.show(GoodsDetailActivity.this, "", "\n分享url为空!");
                            }
                        } else {
                            MessageDialog.show(GoodsDetailActivity.this, "", "\n返回信息异常!");
                        }
                    } else {
                        MessageDialog.show(GoodsDetailActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }

                } else {
                    // For a non-OK status the server's message text is shown as the error.
                    MessageDialog.show(GoodsDetailActivity.this, "", "\n" + api.getMessage());
                }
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(GoodsDetailActivity.this, "请求中");
            }
        });
    }

    /**
     * Checks again that WeChat is installed before the share dialog opens.
     */
    private void shareMiniProgram(String shareUrl, String productUrl, String mainTitle, String secondTitle) {
        if (WebChatUtils.isWeixinAvilible(GoodsDetailActivity.this)) {
            shareDialog(shareUrl, productUrl, mainTitle, secondTitle);
        } else {
            MessageDialog.show(GoodsDetailActivity.this, "",
                    "\n您还没有安装微信，请安装后，再分享！");
        }
    }

    /**
     * Nothing is sent when the dialog opens; only a tap on its image loads the thumbnail and sends
     * the share.
     */
    private void shareDialog(String shareUrl, String productUrl, String mainTitle, String secondTitle) {
        ShareBeanDialog.Builder builder = new ShareBeanDialog.Builder(GoodsDetailActivity.this);
        builder.setOnClickImgListener(new ShareBeanDialog.Builder.OnClickImgListener() {
            @Override
            public void clickImg() {
                // Using the activity here ties the load to this screen's lifecycle, unlike the
                // application-context load in the first sendWxUrl.
                Glide.with(GoodsDetailActivity.this)
                        .asBitmap()
                        .load(productUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    // Compressed with 120 * 1024 as the size argument; on load
                                    // failure default_icon_new_500 is used with the same value.
                                    thumbDatas = ImgFileUtils.compressByQuality(resource, 120 * 1024, false);
                                    sendWxUrl(productUrl, shareUrl, mainTitle, secondTitle, thumbDatas);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Bitmap resource = BitmapFactory.decodeResource(getResources(), R.mipmap.default_icon_new_500);
                                thumbDatas = ImgFileUtils.compressByQuality(resource, 120 * 1024, false);
                                sendWxUrl(productUrl, shareUrl, mainTitle, secondTitle, thumbDatas);
                            }
                        });


            }
        });
        builder.create().show();
    }

    /**
     * Builds and sends a WeChat mini-program card to a chat. webpageUrl is the page WeChat falls
     * back to when the mini program cannot open, path is the page inside the mini program, and the
     * title, description and thumbnail come from the arguments.
     */
    public void sendWxUrl(String productUrl, String shareUrl, String mainTitle, String secondTitle, byte[] thumbDatas) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

        miniProgramObj.webpageUrl = productUrl;
        // Production builds share the release mini program and other builds share the preview
        // version.
        if (UrlUtils.isProductionEnvironment) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = shareUrl;

        WXMediaMessage message = new WXMediaMessage(miniProgramObj);

        message.title = mainTitle;
        message.description = secondTitle;
        message.thumbData = thumbDatas;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = message;
        // WXSceneSession targets a single chat, not the moments feed or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Scales each axis on its own, so the aspect ratio can change; for example, 200x100 scaled to
     * 100x100 uses factors 0.5 and 1.0. A null input returns null, and the source bitmap is left
     * untouched.
     */
    public static Bitmap scaleImage(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null) {
            return null;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * 设置标题栏显示
     *
     * @param show show
     */
    public void setTitleShow(int show) {
        // 0 shows the tabs and hides the plain title, 1 does the reverse, and any other value
        // leaves both unchanged.
        if (show == 0) {
            tlSearchGoodDetails.setVisibility(View.VISIBLE);
            tv_show_detail_title.setVisibility(View.GONE);
        } else if (show == 1) {
            tlSearchGoodDetails.setVisibility(View.GONE);
            tv_show_detail_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets fragments reach the pager.
     */
    public NoScrollViewPager getVp() {
        return vp;
    }

    /**
     * 改变底部按钮
     *
     * @param type 0 只显示新的加入购物车按钮，其他 显示加入购物车和兑换按钮
     */
    public void changeBottomBtn(int type) {
        // The welfare rule below runs after the type switch and overrides it. For example, type 1
        // on a welfare launch outside activity time ends with both add buttons and the exchange
        // button hidden.
        if (type == 0) {
            //只有新的加入购物车按钮
            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
            btnGoodDetailCxchange.setVisibility(View.GONE);
            btnGoodDetailNewAddShoppingCar.setVisibility(View.VISIBLE);
        } else {
            //加入购物车和兑换
            btnGoodDetailAddShoppingCar.setVisibility(View.VISIBLE);
            btnGoodDetailCxchange.setVisibility(View.VISIBLE);
            btnGoodDetailNewAddShoppingCar.setVisibility(View.GONE);
        }
        //福利社
        if (isFromWelfareSalePage) {
            tvGotoShoppingCart.setVisibility(View.GONE);
            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
            btnGoodDetailNewAddShoppingCar.setVisibility(View.GONE);
            if (!isInActivityTime) {
                btnGoodDetailCxchange.setVisibility(View.GONE);
            }
        }
    }
}
