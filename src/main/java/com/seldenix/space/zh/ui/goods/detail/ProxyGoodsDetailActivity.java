/*
 * Shows one product's detail page: a picture carousel, the product's name, stock, reviews and
 * shipping note, a quantity stepper, and buttons to add the product to the cart or exchange it
 * right away. onCreate reads the product number, the start-time delay and the point price from the
 * launching intent. With a product number it starts three independent signed GET requests: big
 * pictures, product attributes and cart count. Each response fills fields that the click handlers
 * later read. The exchange button forwards those fields to the order-confirmation screen, and the
 * add-to-cart call refreshes the cart count after it succeeds.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.PicBean;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ProduceOtherInfoBean;
import com.seldenix.space.zh.bean.ShoppingCarBean;
import com.seldenix.space.zh.fragment.NetWorkImageHolderView;
import com.seldenix.space.zh.ui.tools.proxy.ProxyVirtualConfirmOrderActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProxyGoodsDetailActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener {
    /**
     * Holds the runtime class name and is used as the log tag for every Log.e call in this class.
     */
    String TAG = getClass().getName();
    /**
     * Stays null unless the intent carries a product_SysNo extra, and when null none of the
     * network requests in onCreate are started.
     */
    String product_SysNo = null;
    String productName = "";
    String availableQty = "";
    String comments = "";
    String priceCurrentPoint = "";
    /**
     * Raw JSON array text of the product's big pictures as returned by the server;
     * roductbigpicture below holds the "pic" of its first element.
     */
    String roductBigPictures = "";
    String roductbigpicture = "";
    String currencyPoint = "";
    /**
     * Stays -1 when no product number arrives; with a product number it becomes the coupons_type
     * extra, or 0 when that key is missing.
     */
    int couponsType = -1;
    /**
     * Delay taken from the long_time extra and assigned only in onCreate; any value above zero
     * keeps the exchange button in its not-yet-started state for the life of this screen.
     */
    long diff = 0;
    /**
     * Parsed big-picture list, filled by the big-picture response and read by the attribute
     * response to load the header image.
     */
    List<PicBean> studentLists = null;
    /**
     * Attribute list from the server, of which only element 0 is used; it stays null until that
     * response succeeds, which the exchange button checks.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;
    @BindView(R.id.add_sub)
    AddSubUtils addSub;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;
    @BindView(R.id.ll_good_detail_view4)
    LinearLayout llGoodDetailView4;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.cnb_good_detail)
    ConvenientBanner convenientBanner;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    /**
     * Backing list handed to the banner in initData; the big-picture response appends URLs to this
     * same instance, then notifies the banner.
     */
    private ArrayList<String> networkImages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //布局
        SkiActivity.setTitleLayoutType(2);
        // The title layout type is set before super.onCreate so the base activity sees it when it
        // builds its title bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_goods_details);
        // Views must be bound before initListener and initData run, because both touch the
        // injected fields.
        ButterKnife.bind(this);
        //自定义头部
        showIvMenu(true, false, "商品详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        //存储网络图片
        networkImages = new ArrayList<>();
        //点击事件
        initListener();
        //初始化数据
        initData();
        //增减初始化
        addSub.setBuyMin(1);
        // The stepper starts at 1 with a minimum of 1; its maximum is set later from the stock
        // returned by the attribute request.
        addSub.setCurrentNumber(1);
        //接收参数
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        if (b != null) {
            if (b.containsKey("product_SysNo")) {
                product_SysNo = intent.getStringExtra("product_SysNo");
                // The key check guards only product_SysNo, so coupons_type is read even when
                // absent and falls back to 0.
                couponsType = b.getInt("coupons_type", 0);
            }
        }
        if (b != null) {
            if (b.containsKey("long_time")) {
                diff = b.getLong("long_time", 0);
            }
        }
        // Zero or negative delay enables immediate exchange; a positive delay swaps in the
        // countdown label and green background, and onClick then offers to leave instead of
        // ordering.
        if (diff <= 0) {
            btnGoodDetailCxchange.setText("立即兑换");
            btnGoodDetailCxchange.setBackground(getResources().getDrawable(R.drawable.bg_btn_selector_shoppingcart_right));
        } else {
            btnGoodDetailCxchange.setText("22:00:00 准时开抢");
            btnGoodDetailCxchange.setBackground(getResources().getDrawable(R.drawable.bg_btn_selector_shoppingcart_green_right));
        }
        if (b != null) {
            if (b.containsKey("SEARCH_isExchange")) {
                currencyPoint = intent.getStringExtra("SEARCH_isExchange");
                // The point price comes from the caller, not from the server; it is shown with a
                // unit suffix and later passed on as priceCurrentPoint.
                tvGoodDetailBeans.setText("" + currencyPoint + "粒");
            }
        }
        if (product_SysNo != null) {
            //大图
            getBigTopPic(product_SysNo);
            //商品属性
            getProductOtherInfo(product_SysNo);
            // The cart count is fetched only for a logged-in user; without login info the cart
            // button keeps its layout text.
            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
            LoginReturnInfoBean l = app.getLoginReturnInfoBean();
            if (l != null) {
                int adminSysNo = l.getSysNo();
                getGoodTotalNumberOne("" + adminSysNo);
            }
        } else {
            Log.e(TAG, "onCreate: 商品编号为空");
        }
    }

    private void initListener() {
        // All six views route to onClick below, which dispatches on the view id.
        tvGoodDetailChooseClassify.setOnClickListener(ProxyGoodsDetailActivity.this);
        llGoodDetailView3.setOnClickListener(ProxyGoodsDetailActivity.this);
        llGoodDetailView4.setOnClickListener(ProxyGoodsDetailActivity.this);
        tvGoodsPictureLook.setOnClickListener(ProxyGoodsDetailActivity.this);
        btnGoodDetailAddShoppingCar.setOnClickListener(ProxyGoodsDetailActivity.this);
        btnGoodDetailCxchange.setOnClickListener(ProxyGoodsDetailActivity.this);
    }

    private void initData() {
        // The holder creator inflates item_localimage for each page; the two indicator drawables
        // mark unfocused and focused pages, and page clicks go to onItemClick.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView, getApplicationContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(this);
    }

    /**
     * 开始自动翻转
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Carousel auto-scroll starts each time the activity becomes visible and stops when it
        // pauses.
        convenientBanner.startTurning();
    }

    /**
     * 停止自动翻转
     */
    @Override
    protected void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * 获取商品大图
     */
    private void getBigTopPic(String go_id) {
        Map<String, String> map = new HashMap<String, String>();
        // Common request parameters are built from the current timestamp, then the product number
        // is added.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", go_id);
        //签名
        String string = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", string);
        OkGo.<String>get(UrlUtils.API_GOOD_BIG_PIC).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onCreate: 商品详情大图地址" + body);
                // The body is parsed into a wrapper whose result code selects the branch; its
                // content field is itself a JSON string and is parsed a second time.
                NetWorkApiBean data = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = data.getResult();
                int code = result.getCode();
                // Only result code 1001 leads to parsing the pictures; any other code shows the
                // server's message as a warning.
                if (code == 1001) {
                    String content = data.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    roductBigPictures = jsonObject.getString("ProductBigPictures");
                    // 第一个图片
                    JSONArray objects = JSONArray.parseArray(roductBigPictures);
                    // An empty or missing picture array leaves roductbigpicture as an empty
                    // string, and that empty value is what the exchange button forwards.
                    if (objects != null && objects.size() > 0) {
                        JSONObject jsonObject1 = (JSONObject) objects.get(0);
                        roductbigpicture = jsonObject1.getString("pic");
                    }
                    //存储网络图片
                    studentLists = JSONArray.parseObject(roductBigPictures, new TypeReference<ArrayList<PicBean>>() {
                    });
                    // Each picture URL is appended in server order, so with three pictures the
                    // banner ends up with three pages in that order.
                    for (int m = 0; m < studentLists.size(); m++) {
                        String pic = studentLists.get(m).getPic();
                        networkImages.add(pic);
                    }
                    convenientBanner.notifyDataSetChanged();
                } else {
                    Toasty.warning(ProxyGoodsDetailActivity.this, result.getMsg()).show();
                }
            }


            @Override
            public void onError(Response<String> response) {
                // On a network error the loading dialog is closed and nothing else changes, so the
                // name, stock and pictures keep their layout defaults.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

                // A blocking "loading" dialog is shown when the request starts and is dismissed in
                // onSuccess or onError.
                WaitDialog.show(ProxyGoodsDetailActivity.this, "加载中");
            }
        });
    }

    /**
     * 获取商品详情信息
     */
    private void getProductOtherInfo(String go_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", go_id);
        String string = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", string);
        // This request carries the "sp" tag, which lets OkGo cancel it by tag; the other requests
        // in this class are untagged.
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY).params(map).tag("sp");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onCreate: 商品详情" + body);
                NetWorkApiBean data = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = data.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    String content = data.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String productOtherInfo = jsonObject.getString("ProductOtherInfo");
                    // An empty ProductOtherInfo string and an empty parsed list both end in the
                    // same "failed to get product info" toast.
                    if (!StringUtils.isEmpty(productOtherInfo)) {
                        produceOtherInfoBeanArrayList = JSONArray.parseObject(productOtherInfo, new TypeReference<ArrayList<ProduceOtherInfoBean>>() {
                        });
                        if (produceOtherInfoBeanArrayList == null || produceOtherInfoBeanArrayList.isEmpty()) {
                            Toasty.info(ProxyGoodsDetailActivity.this, "商品信息获取失败").show();
                            return;
                        }
                        ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                        ProdeceAllInfoBean produceAllInfoBean = new ProdeceAllInfoBean();
                        // Name, stock and reviews are stored in fields for the exchange button and
                        // shown only when non-empty; an empty value leaves the layout text in
                        // place.
                        productName = produceOtherInfoBean.getProductName();
                        if (!StringUtils.isEmpty(productName)) {
                            tvGoodDetailName.setText(productName);
                        }
                        //库存
                        availableQty = produceOtherInfoBean.getAvailableQty();
                        if (!StringUtils.isEmpty(availableQty)) {
                            tvGoodDetailStock.setText(availableQty);
                        }
                        //评论
                        comments = produceOtherInfoBean.getComments();
                        if (!StringUtils.isEmpty(comments)) {
                            tvGoodDetailEvaluate.setText(comments);
                        }

                        //活动商品免邮费
                        String pay_type = produceOtherInfoBean.getPoStatus();
                        // Only poStatus equal to "0" shows the free-shipping label; any other
                        // value, including null, hides it.
                        if ("0".equals(pay_type)) {
                            tv_post.setVisibility(View.VISIBLE);
                            tv_post.setText("活动商品免邮费");
                        } else {
                            tv_post.setVisibility(View.GONE);
                        }
                        //增减赋值
                        String availableQty = produceOtherInfoBean.getAvailableQty();
                        if (!StringUtils.isEmpty(availableQty)) {
                            addSub.setBuyMax(Integer.parseInt(availableQty));
                        }
                        //第一张商品图片
                        if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                            // The header image uses the first big picture only if the picture
                            // response has already filled studentLists; if that response arrives
                            // later, this image step is skipped.
                            if (studentLists != null && studentLists.size() > 0) {

                                String pic = studentLists.get(0).getPic();
                                if (!StringUtils.isEmpty(pic)) {
                                    // The same icon is shown while loading and on failure, and the
                                    // image is fit-centered at high priority.
                                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_test).error(R.mipmap.icon_test).priority(Priority.HIGH).fitCenter();
                                    Glide.with(ProxyGoodsDetailActivity.this).load(pic).apply(options).into(ivGoodsPic);
                                }
                            }
                        }
                    } else {
                        Toasty.info(ProxyGoodsDetailActivity.this, "商品信息获取失败").show();
                    }
                } else {
                    Toasty.warning(ProxyGoodsDetailActivity.this, result.getMsg()).show();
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
                WaitDialog.show(ProxyGoodsDetailActivity.this, "加载中");
            }
        });
    }


    /**
     * 轮播图监听
     */
    @Override
    public void onItemClick(int positoin) {
    }

    /**
     * 点击监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_good_detail_choose_classify://选择分类
                // Reveals the classification panel only from INVISIBLE; the cancel view below
                // returns it to INVISIBLE, so the two clicks toggle it.
                if (llGoodDetailView3.getVisibility() == View.INVISIBLE) {
                    llGoodDetailView3.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_goods_picture_look://查看图文
                Bundle bundle = new Bundle();
                // The picture-and-text screen gets only the product number and loads its own
                // content.
                bundle.putString("product_SysNo", product_SysNo);
                gotoActivity(ProxyGoodsDetailActivity.this, GoodsDetailPicturActivity.class, bundle);

                break;

            case R.id.ll_good_detail_view4: //点击取消按钮
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_good_detail_add_shopping_car://加入兑换箱
                // Adds the stepper's current quantity, for example 2, as the Qty parameter of the
                // add-to-cart request.
                addShoppingCar(product_SysNo, String.valueOf(addSub.getNumber()));
                break;

            case R.id.btn_good_detail_cxchange://立即兑换
                if (diff <= 0) {
                    // The exchange needs the attribute response, so a tap before it arrives shows
                    // the product-number-empty warning.
                    if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                        ArrayList<ProdeceAllInfoBean> al = new ArrayList<>();
                        ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                        // Builds an order line from the server attributes and the chosen quantity;
                        // the bundle below carries only string extras.
                        ProdeceAllInfoBean p = new ProdeceAllInfoBean();
                        p.setProductSysNo(Integer.parseInt(product_SysNo));
                        p.setQty(addSub.getNumber());
                        p.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                        p.setPayType(produceOtherInfoBean.getPayType());
                        p.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                        p.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                        p.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                        p.setProductName(produceOtherInfoBean.getProductName());
                        al.add(p);
                        if (al.size() > 0) {
                            Bundle b = new Bundle();
                            b.putString("productName", productName);
                            b.putString("availableQty", availableQty);
                            b.putString("comments", comments);
                            // The priceCurrentPoint extra carries currencyPoint from the launching
                            // intent, not a price read from the server.
                            b.putString("priceCurrentPoint", currencyPoint);
                            b.putString("product_SysNo", product_SysNo);
                            b.putString("roductbigpicture", roductbigpicture);
                            gotoActivity(ProxyGoodsDetailActivity.this, ProxyVirtualConfirmOrderActivity.class, b);
                        } else {
                            Toasty.warning(ProxyGoodsDetailActivity.this, "商品数量为0").show();
                        }
                    } else {
                        Toasty.warning(ProxyGoodsDetailActivity.this, "商品编号为空").show();
                    }
                } else {
                    // While the start time is pending, a dialog offers to leave: confirm finishes
                    // this activity and cancel only closes the dialog.
                    SelectDialog.show(ProxyGoodsDetailActivity.this, "系统提示", "未到开抢时间，要返回上一页吗？", "确认", new DialogInterface.OnClickListener() {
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
                break;
            default:
                break;
        }
    }


    /**
     * The base activity's right-menu, save and cancel callbacks have no effect on this screen.
     */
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from launched activities are passed to the superclass only.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取购物车总个数
     */
    private void getGoodTotalNumberOne(String customerSysNo) {
        Map<String, String> map = new HashMap<>();
        // Uses the second common-parameter builder, then signs the map after adding the customer
        // number, as in the other requests.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", customerSysNo);
        String string = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", string);
        OkGo.<String>get(UrlUtils.API_GetShoppingCar).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetWorkApiBean data = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = data.getResult();
                int code = result.getCode();
                // The dialog is closed only after the wrapper is parsed and its code read.
                WaitDialog.dismiss();
                if (code == 1001) {
                    String content = data.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        // When content has no ShopData key the button text is left unchanged; an
                        // empty value or "[]" sets the count to 0.
                        if (jsonObject.containsKey("ShopData")) {
                            String shopData = jsonObject.getString("ShopData");
                            if (!StringUtils.isEmpty(shopData) && !shopData.equals("[]")) {
                                ArrayList<ShoppingCarBean> al = JSONArray.parseObject(shopData, new TypeReference<ArrayList<ShoppingCarBean>>() {
                                });
                                if (al != null && al.size() > 0) {
                                    // The count shown is the number of cart entries, not the sum
                                    // of their quantities; three entries give "(3)".
                                    btnGoodDetailAddShoppingCar.setText("加入兑换箱(" + al.size() + ")");
                                } else {
                                    btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                                }
                            } else {
                                btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                            }
                        }
                    } else {
                        btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                    }
                } else {
                    Toasty.warning(ProxyGoodsDetailActivity.this, result.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyGoodsDetailActivity.this, "加载中");
            }
        });
    }

    /**
     * 添加购物车接口
     */
    public void addShoppingCar(String product_SysNo, String number) {

        // Without login info no request is made and a user-number-empty warning is shown instead.
        SwapSpaceApplication sw = (SwapSpaceApplication) getApplication();
        LoginReturnInfoBean l = sw.getLoginReturnInfoBean();
        if (l != null) {
            int adminSysNo = l.getSysNo();
            String customerSysNo = adminSysNo + "";
            Map<String, String> map = new HashMap<>();
            map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            map.put("CustomerSysNo", customerSysNo);
            map.put("ProductSysNo", product_SysNo);
            map.put("Qty", number);
            String string = SingUtils.getSing(map, getApplicationContext());
            map.put("sign", string);
            OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    WaitDialog.dismiss();
                    // The body is parsed again from response.body(); the local body string is not
                    // used.
                    NetWorkApiBean data = JSON.parseObject(response.body(), NetWorkApiBean.class);
                    NetWorkApiBean.ResultBean result = data.getResult();
                    int code = result.getCode();
                    if (code == 1001) {
                        String content = data.getContent();
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        // Success requires both result code 1001 and IsSuccess true in the parsed
                        // content.
                        boolean isSuccess = jsonObject.getBoolean("IsSuccess");
                        if (isSuccess) {
                            Toasty.success(ProxyGoodsDetailActivity.this, "添加成功").show();
                            // Sets the application's cart-update flag to 2, then fetches the cart
                            // count again so the button label matches the server.
                            sw.setMenberShoppingCarIsUpdate(2);
                            getGoodTotalNumberOne(customerSysNo);
                        } else {
                            // Failures reported by IsSuccess show a fixed message, while a
                            // non-1001 code shows the server's message.
                            Toasty.warning(ProxyGoodsDetailActivity.this, "添加失败：").show();
                        }
                    } else {
                        Toasty.warning(ProxyGoodsDetailActivity.this, "" + (result.getMsg())).show();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // The dialog text here reads "adding" rather than "loading", and it is closed
                    // in onSuccess or onError.
                    WaitDialog.show(ProxyGoodsDetailActivity.this, "添加中");
                }
            });
        } else {
            Toasty.warning(this, "用户编号为空").show();
        }
    }


}
