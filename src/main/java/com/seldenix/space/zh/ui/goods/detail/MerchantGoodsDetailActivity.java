/*
 * Shows one merchant product, identified by the "product_SysNo" intent extra. onCreate starts two
 * signed GET requests that can finish in either order. One fills the banner's picture list. The
 * other fills name, stock, comments and the price for the product's pay type, and sets the
 * quantity selector's upper limit. Both responses are kept in fields that the click handlers read,
 * so the exchange, picture and cart buttons only warn until product info has loaded. The exchange
 * and picture buttons convert that info into a one-item MiniShopDataBean list for the next screen;
 * the cart button posts the selected quantity.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PicBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ProduceOtherInfoBean;
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
import io.dcloud.H591BDE87.fragment.NetWorkImageHolderView;
import com.seldenix.space.zh.ui.shop.MerchantShopCarActivity;
import com.seldenix.space.zh.ui.tools.merchant.OrderConfirmMerchantAcitivyt;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 商戶商品详情
 */
public class MerchantGoodsDetailActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener {
    /**
     * Tag for this class's log lines; it is the runtime class name.
     */
    String TAG = getClass().getName();

    @BindView(R.id.add_sub)
    AddSubUtils addSub;
    @BindView(R.id.cnb_good_detail)
    ConvenientBanner cnbGoodDetail;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;

    /**
     * Product id read from the intent in onCreate. While it is null, neither request is sent. It
     * is sent as a string parameter, and the click handlers parse it as an int.
     */
    String product_SysNo = null;
    /**
     * Picture list parsed from the big-picture response. Its first entry feeds ivGoodsPic only if
     * this list is already filled when the product-info response arrives.
     */
    List<PicBean> studentLists = null;
    /**
     * Product-info list, filled only when that response has non-empty content. Only element 0 is
     * ever read. The click handlers test this field to decide whether data has loaded.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;

    //网页连接地址
    private ArrayList<String> networkImages;
    //----------------------------
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_beans_type)
    TextView tvBeansType;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    //----------------------------
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;
    @BindView(R.id.ll_show_hide_click1)
    LinearLayout llShowHideClick1;
    @BindView(R.id.ll_show_hide_click2)
    LinearLayout llShowHideClick2;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.iv_close_menu)
    ImageView ivCloseMenu;

    /**
     * Sets up the title bar, binds the views, wires listeners and the banner, then starts loading
     * data for the product id passed in.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_goods_details);
        ButterKnife.bind(this);
        showIvMenu(true, false, "商品详情");
        setIvLeftMenuIcon();
        setStateBarVisible2();
        //必须放在ButterKnife.bind(this)方法下面
        networkImages = new ArrayList<>();
        // initData gives the banner this same list object. The picture callback therefore adds to
        // it in place and calls notifyDataSetChanged, and never calls setPages again.
        initListener();
        initData();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));

        //设置□-1+ 最小购买数量
        addSub.setBuyMin(1);
        // The selector starts at 1 and can't go below 1. Its upper limit is set from the stock
        // count once product info arrives.
        addSub.setCurrentNumber(1);
        //获取从上个页面给过来的数据
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // If there are no extras, or the key is absent, product_SysNo stays null and the else
        // branch below only logs.
        if (bundle != null) {
            if (bundle.containsKey("product_SysNo")) {
                product_SysNo = intent.getStringExtra("product_SysNo");
            }
        }
        // Both requests are asynchronous and independent, so code that needs both results must
        // check whether the other one has arrived.
        if (product_SysNo != null) {
            getBigTopPic(product_SysNo);
            //获取数量，价格等信息
            getProductOtherInfo(product_SysNo);
            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
            LoginReturnInfoBean loginReturnInfoBean = application.getLoginReturnInfoBean();
            if (loginReturnInfoBean != null) {
                Integer sysNo = loginReturnInfoBean.getSysNo();
                String customerSysNo = sysNo + "";
            }
        } else {
            Log.e(TAG, "onCreate: 商品编号为空");

        }
        // The right toolbar button becomes a cart icon that opens MerchantShopCarActivity.
        // rightMenu is left empty because this listener handles the click.
        getibRight().setVisibility(View.VISIBLE);

        getibRight().setImageResource(R.mipmap.gouwulan_mini);
        getibRight().setBackground(null);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MerchantGoodsDetailActivity.this, MerchantShopCarActivity.class);

            }
        });
    }


    /**
     * Each registered view routes to onClick below, which branches on the view id. A view not
     * listed here never reaches that switch.
     */
    private void initListener() {
        tvGoodDetailChooseClassify.setOnClickListener(this);
        llGoodDetailView3.setOnClickListener(this);
        llShowHideClick1.setOnClickListener(this);
        llShowHideClick2.setOnClickListener(this);
        tvGoodsPictureLook.setOnClickListener(this);
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
        ivCloseMenu.setOnClickListener(this);

    }


    /**
     * Each banner page is built by NetWorkImageHolderView inflated from item_localimage.
     * networkImages is empty at this point, so the banner shows nothing until the picture request
     * adds URLs.
     */
    private void initData() {
        //1.设置轮播图数据
        cnbGoodDetail.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView, getApplicationContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, networkImages)
                //设置指示器的方向
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);

    }

    /**
     * Auto-turning starts here and stops in onPause. A pause followed by a resume without a stop
     * does not call onStart again, so turning stays off until the next onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始自动翻页
        cnbGoodDetail.startTurning();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        cnbGoodDetail.stopTurning();
    }

    /**
     * Only delegates; no request codes are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Back action from the base title bar; closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Banner page taps are registered in initData but do nothing.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Empty; the right button's click is handled by the listener set in onCreate.
     */
    @Override
    public void rightMenu() {

    }


    /**
     * 數據獲取
     *
     * @param productSysNo
     */
    private void getBigTopPic(String productSysNo) {
        // Common parameters are built from the current time, then the product id is added. The
        // signature covers every parameter put before it.
        Map<String, String> httpParmas = new HashMap<>();
        httpParmas.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        httpParmas.put("product_SysNo", productSysNo);
        //数字签名
        String sing = SingUtils.getSing(httpParmas, getApplicationContext());
        // The sign is added last. A parameter put after this line would not be covered by the
        // signature.
        httpParmas.put("sign", sing);
        // Unlike the product-info request, this one sets no tag, and its callback never touches
        // the wait dialog.
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GOOD_BIG_PIC).params(httpParmas);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 商户超市详情大图信息= " + response.body().toString());
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 takes the parsing path. The content field is itself a JSON
                // string whose "ProductBigPictures" entry holds the picture array.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String content = jsonObject.getString("ProductBigPictures");
                    //将获取的字符串转化为--动态数量的数组对象
                    studentLists = JSONArray.parseObject(content, new TypeReference<ArrayList<PicBean>>() {
                    });
                    // Appends each picture URL in server order. For example, two PicBeans make
                    // networkImages grow from 0 to 2 entries, which become two banner pages.
                    for (int i = 0; i < studentLists.size(); i++) {
                        networkImages.add(studentLists.get(i).getPic());
                    }
                    // Redraws the banner from the list it already holds.
                    cnbGoodDetail.notifyDataSetChanged();
                } else {
                    // Any other code shows the server's message and leaves the banner empty.
                    Toasty.warning(MerchantGoodsDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
                }
            }

            // Network errors here only run the default handling, so the banner simply stays empty.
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

    /**
     * 獲取數量，價格屬性等信息
     *
     * @param productSysNo
     */
    private void getProductOtherInfo(String productSysNo) {
        // Builds and signs its parameters the same way as getBigTopPic. The request is tagged with
        // the product-describe constant, not its own URL constant.
        Map<String, String> httpParmas = new HashMap<>();
        httpParmas.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        httpParmas.put("product_SysNo", productSysNo);
        //数字签名
        String sing = SingUtils.getSing(httpParmas, getApplicationContext());
        httpParmas.put("sign", sing);
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY)
                .params(httpParmas)
                .tag(UrlUtils.API_GET_PRODUCT_DESCRIBE);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses any wait dialog before parsing.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    // An empty "ProductOtherInfo" string means there is no product data. The else
                    // branch below then shows the delisted notice and closes the screen.
                    String content = jsonObject.getString("ProductOtherInfo");
                    if (!StringUtils.isEmpty(content)) {
                        //将获取的字符串转化为--动态数量的数组对象
                        produceOtherInfoBeanArrayList = JSONArray.parseObject(content, new TypeReference<ArrayList<ProduceOtherInfoBean>>() {
                        });
                        // Only the first entry drives the UI and the click handlers. The
                        // ProdeceAllInfoBean built on the next line is not used further in this
                        // method.
                        ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                        //详情UI赋值
                        ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                        tvGoodDetailName.setText(produceOtherInfoBean.getProductName());
                        // Stock is shown as the raw server string. The same string limits the
                        // selector below.
                        tvGoodDetailStock.setText(produceOtherInfoBean.getAvailableQty());
                        tvGoodDetailEvaluate.setText(produceOtherInfoBean.getComments());
                        // The pay type picks both the label and which price field fills the two
                        // price texts. "1" uses the point price, "2" the golden price and "3" the
                        // golden-special price. Any other value leaves both texts as the layout
                        // set them.
                        switch (produceOtherInfoBean.getPayType()) {
                            case "1":
                                tvBeansType.setText("转换豆价");
                                tvGoodDetailBeans.setText(produceOtherInfoBean.getPrice_CurrentPoint());
                                tvDetailsMenuShowBeans.setText(produceOtherInfoBean.getPrice_CurrentPoint());
                                break;
                            case "2":
                                tvBeansType.setText("金豆价");
                                tvGoodDetailBeans.setText(produceOtherInfoBean.getPrice_CurrentGolden());
                                tvDetailsMenuShowBeans.setText(produceOtherInfoBean.getPrice_CurrentGolden());
                                break;
                            case "3":
                                tvBeansType.setText("金豆+价");
                                tvGoodDetailBeans.setText(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                                tvDetailsMenuShowBeans.setText(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                                break;

                        }


                        // Caps the selector at the stock count. For example, "5" lets the user
                        // choose 1 to 5. An empty string leaves the limit unchanged.
                        String availableQty = produceOtherInfoBean.getAvailableQty();
                        if (!StringUtils.isEmpty(availableQty)) {
                            addSub.setBuyMax(Integer.parseInt(availableQty));
                        }
                        if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                            // This depends on the picture response having come back first. If it
                            // arrives later, this code leaves ivGoodsPic unset.
                            if (studentLists != null && studentLists.size() > 0) {
                                //详情一张图片
                                String pic = studentLists.get(0).getPic();
                                if (!StringUtils.isEmpty(pic)) {
                                    // The same drawable serves as placeholder and error image.
                                    // fitCenter scales the picture to fit inside the view.
                                    RequestOptions options2 = new RequestOptions()
                                            .placeholder(R.mipmap.default_200_300)//加载占位图
                                            .error(R.mipmap.default_200_300) //错误占位图
                                            .priority(Priority.HIGH)         //加载的优先级
                                            .fitCenter();
                                    Glide.with(MerchantGoodsDetailActivity.this).load(pic).apply(options2).into(ivGoodsPic);

                                }
                            }
                        }
                    } else {
                        // Pressing the confirm button finishes the activity, so the user cannot
                        // stay on a product with no data.
                        MessageDialog.show(MerchantGoodsDetailActivity.this, "", "\n该商品已下架", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } else {
                    // A non-1001 code shows the server message, and the product fields stay as the
                    // layout set them.
                    Toasty.warning(MerchantGoodsDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
                }
            }

            // Any network error shows a "poor network" dialog, and its confirm button closes the
            // screen.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                MessageDialog.show(MerchantGoodsDetailActivity.this, "网络提示", "网络不佳", "确定", new DialogInterface.OnClickListener() {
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

            // Dismisses a wait dialog at request start; this callback never shows one.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * Every registered view lands here, and the branch is chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Exchange needs the product-info list. Otherwise it warns that the product id is
            // empty.
            case R.id.btn_good_detail_cxchange: {
                //转换
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> prodeceAllInfoBeanArrayList = new ArrayList<>();
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    if (produceOtherInfoBean != null) {
                        // Exchanging needs at least one unit in stock. An empty stock text counts
                        // as no stock, and any other must parse as an integer. The add-to-cart
                        // branch uses "<= 0", which is the same test for ints.
                        if (StringUtils.isEmpty(produceOtherInfoBean.getAvailableQty()) || Integer.parseInt(produceOtherInfoBean.getAvailableQty()) < 1) {
                            Toasty.warning(MerchantGoodsDetailActivity.this, "库存不足").show();
                            return;
                        }
                    }
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    // Any number of the list's beans is turned into one ProdeceAllInfoBean, then
                    // into one MiniShopDataBean carrying id, name, pay type, the three prices,
                    // stock and chosen count.
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                    prodeceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                    prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                    prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                    prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    prodeceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());

                    prodeceAllInfoBeanArrayList.add(prodeceAllInfoBean);
                    //转化--
                    ArrayList<MiniShopDataBean> miniShopDataBeanArrayList = new ArrayList<>();
                    MiniShopDataBean miniShopDataBean = new MiniShopDataBean();
                    miniShopDataBean.setSysNo(prodeceAllInfoBean.getProductSysNo());
                    miniShopDataBean.setTitle(prodeceAllInfoBean.getProductName());
                    miniShopDataBean.setpType(Integer.parseInt(prodeceAllInfoBean.getPayType()));
                    // All three price strings are parsed whatever the pay type, so each must be
                    // integer text. For example, pay type "2", golden price "30" and selector 2
                    // give pType 2, gb 30 and count 2.
                    miniShopDataBean.setCb(Integer.parseInt(prodeceAllInfoBean.getPrice_CurrentPoint()));
                    miniShopDataBean.setGb(Integer.parseInt(prodeceAllInfoBean.getPrice_CurrentGolden()));
                    miniShopDataBean.setGpb(Integer.parseInt(prodeceAllInfoBean.getPrice_CurrentGoldenSpecial()));
                    miniShopDataBean.setAllNumber(Integer.parseInt(prodeceAllInfoBean.getAvailableQty()));
                    miniShopDataBean.setCount(addSub.getNumber());
                    miniShopDataBeanArrayList.add(miniShopDataBean);

                    if (miniShopDataBeanArrayList.size() > 0) {
                        Bundle bundle = new Bundle();
                        // The next screen receives the one-item list under the key
                        // "produceOtherInfoBeanArrayList".
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", miniShopDataBeanArrayList);
                        gotoActivity(MerchantGoodsDetailActivity.this, OrderConfirmMerchantAcitivyt.class, bundle);
                    } else {
                        Toasty.warning(MerchantGoodsDetailActivity.this, "商品数量为0").show();

                    }
                } else {
                    Toasty.warning(MerchantGoodsDetailActivity.this, "商品编号为空").show();
                }
            }
            break;
            // Hides the spec panel and its soft keyboard. INVISIBLE keeps the panel's layout
            // space, unlike GONE.
            case R.id.iv_close_menu: {
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
            }
            break;
            // Same as the close icon: hides the panel and the keyboard.
            case R.id.ll_show_hide_click1: {
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
            }
            break;
            // Same as the close icon: hides the panel and the keyboard.
            case R.id.ll_show_hide_click2: {
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
            }
            break;
            // Opens the spec panel; the close icon and both click areas hide it again.
            case R.id.tv_good_detail_choose_classify: {
                llGoodDetailView3.setVisibility(View.VISIBLE);
            }
            break;
            // Builds the same one-item MiniShopDataBean list as exchange, without the stock check.
            // The bundle also carries the chosen count as a string and the product id for
            // MerchantGoodsDetailPicturActivity.
            case R.id.tv_goods_picture_look: {
                //图照
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> prodeceAllInfoBeanArrayList = new ArrayList<>();
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                    prodeceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                    prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                    prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                    prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    prodeceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());
                    prodeceAllInfoBeanArrayList.add(prodeceAllInfoBean);
                    ArrayList<MiniShopDataBean> miniShopDataBeanArrayList = new ArrayList<>();

                    MiniShopDataBean miniShopDataBean = new MiniShopDataBean();

                    miniShopDataBean.setSysNo(prodeceAllInfoBean.getProductSysNo());
                    miniShopDataBean.setTitle(prodeceAllInfoBean.getProductName());
                    miniShopDataBean.setpType(Integer.parseInt(prodeceAllInfoBean.getPayType()));
                    miniShopDataBean.setCb(Integer.parseInt(prodeceAllInfoBean.getPrice_CurrentPoint()));
                    miniShopDataBean.setGb(Integer.parseInt(prodeceAllInfoBean.getPrice_CurrentGolden()));
                    miniShopDataBean.setGpb(Integer.parseInt(prodeceAllInfoBean.getPrice_CurrentGoldenSpecial()));
                    miniShopDataBean.setAllNumber(Integer.parseInt(prodeceAllInfoBean.getAvailableQty()));
                    miniShopDataBean.setCount(addSub.getNumber());
                    miniShopDataBeanArrayList.add(miniShopDataBean);

                    if (miniShopDataBeanArrayList.size() > 0) {
                        Bundle bundle = new Bundle();
                        // The count goes as a string, e.g. "3", next to the parsed count already
                        // inside the bean.
                        bundle.putString("number", addSub.getNumber() + "");
                        bundle.putString("product_SysNo", product_SysNo);
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", miniShopDataBeanArrayList);
                        gotoActivity(MerchantGoodsDetailActivity.this, MerchantGoodsDetailPicturActivity.class, bundle);
                    } else {
                        Toasty.warning(MerchantGoodsDetailActivity.this, "商品数量为0").show();

                    }
                } else {
                    Toasty.warning(MerchantGoodsDetailActivity.this, "商品编号为空").show();
                }
            }
            break;
            // Add to cart is refused when stock parses to 0 or less. Otherwise the selected count
            // goes with the store number to addShoppingCarMini.
            case R.id.btn_good_detail_add_shopping_car: {
                //加入购物车
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {

                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    if (produceOtherInfoBean != null) {
                        if (Integer.parseInt(produceOtherInfoBean.getAvailableQty()) <= 0) {
                            Toasty.warning(MerchantGoodsDetailActivity.this, "库存不足").show();
                            return;
                        }
                        //加入购物车
                        String storeSysNo = getStoreNumber();
                        // The product id and the count are sent as strings, e.g. "12" and "2".
                        addShoppingCarMini(storeSysNo, product_SysNo + "", addSub.getNumber() + "");
                    }
                } else {
                    Toasty.warning(MerchantGoodsDetailActivity.this, "商品编号为空").show();

                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Adds an item to the customer cart with the logged-in user's number. Without a login bean it
     * only warns and sends nothing.
     */
    public void addShoppingCar(String productSysNo, String qty) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        LoginReturnInfoBean loginReturnInfoBean = application.getLoginReturnInfoBean();
        if (loginReturnInfoBean != null) {
            Integer sysNo = loginReturnInfoBean.getSysNo();
            //用户编号-->必传参数
            String customerSysNo = sysNo + "";
            Map<String, String> httpParmas = new HashMap<>();
            httpParmas.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            httpParmas.put("CustomerSysNo", customerSysNo);
            httpParmas.put("ProductSysNo", productSysNo);
            // Quantity is sent as given. The signature below covers CustomerSysNo, ProductSysNo,
            // Qty and the common parameters.
            httpParmas.put("Qty", qty);
            //数字签名
            String sing = SingUtils.getSing(httpParmas, getApplicationContext());
            httpParmas.put("sign", sing);

            io.dcloud.H591BDE87.net.request.GetRequest<String> request = OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR)
                    .params(httpParmas);

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    WaitDialog.dismiss();
                    NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                    // On code 1001 the content is parsed as JSON, and its "IsSuccess" flag chooses
                    // between the success and failure toasts.
                    if (netWorkApiBean.getResult().getCode() == 1001) {
                        JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                        if (jsonObject.getBoolean("IsSuccess")) {
                            Toasty.success(MerchantGoodsDetailActivity.this, "添加成功").show();
                            // Stores 2 in the application's member-cart update flag, which other
                            // screens can read.
                            application.setMenberShoppingCarIsUpdate(2);
                        } else {
                            Toasty.warning(MerchantGoodsDetailActivity.this, "添加失败：").show();
                        }
                    } else {
                        // A non-1001 code shows the server message in a dialog.
                        MessageDialog.show(MerchantGoodsDetailActivity.this, "数据加载提示", netWorkApiBean.getResult().getMsg() + "");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Closes the wait dialog opened in onStart, then reports a timeout.
                    WaitDialog.dismiss();
                    MessageDialog.show(MerchantGoodsDetailActivity.this, "网络提示", "网络连接超时");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // The wait dialog opened here is dismissed in onSuccess or onError.
                    WaitDialog.show(MerchantGoodsDetailActivity.this, "添加中");
                }
            });
        } else {
            Toasty.warning(MerchantGoodsDetailActivity.this, "用户编号为空").show();
        }

    }

    /**
     * 加入购物车
     */
    public void addShoppingCarMini(String storeSysNo, String productSysNo, String number) {
        // Merchant-cart version of the add call. It builds its common parameters with
        // getParameterData2 and sends StoreSysNo, ProductSysNo and Number.
        Map<String, String> httpParmas = new HashMap<>();
        httpParmas.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        httpParmas.put("StoreSysNo", storeSysNo);
        httpParmas.put("ProductSysNo", productSysNo);
        httpParmas.put("Number", number);
        //数字签名
        String sing = SingUtils.getSing(httpParmas, getApplicationContext());
        // Signed last, as in the other requests.
        httpParmas.put("sign", sing);

        io.dcloud.H591BDE87.net.request.GetRequest<String> request = OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(httpParmas);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // This response type carries a boolean content, read directly as the success flag.
                NetWorkApi2Bean netWorkApi2Bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);


                if (netWorkApi2Bean.getResult().getCode() == 1001) {
                    if (netWorkApi2Bean.getContent()) {
                        Toasty.success(MerchantGoodsDetailActivity.this, "添加成功").show();
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                        // Stores 2 in the application's merchant-cart update flag. This is
                        // separate from the member flag set in addShoppingCar.
                        application.setMerchantShoppingCarIsUpdate(2);
                    } else {
                        Toasty.warning(MerchantGoodsDetailActivity.this, "添加失败：").show();
                    }
                } else {
                    // A non-1001 code shows the server message instead of a toast.
                    MessageDialog.show(MerchantGoodsDetailActivity.this, "数据加载提示", netWorkApi2Bean.getResult().getMsg() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Closes the wait dialog before showing the timeout dialog.
                WaitDialog.dismiss();
                MessageDialog.show(MerchantGoodsDetailActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown for the whole request and dismissed by onSuccess or onError.
                WaitDialog.show(MerchantGoodsDetailActivity.this, "添加中");
            }
        });

    }

    /**
     * Empty hook required by the base activity.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Empty hook required by the base activity.
     */
    @Override
    public void btnCancle() {

    }

}
