/*
 * Shows one product's detail page for an institution user and lets the user order it directly or
 * add a chosen quantity to the institution cart. On creation it reads the product number from the
 * launching Intent and sends three independent signed GET requests: banner pictures, product
 * attributes, and an activity-pricing check. Each response fills views when it arrives, and the
 * three share fields: the picture list feeds both the banner and the panel thumbnail, and the
 * attribute list is needed by the exchange and picture-detail buttons. A non-null activity record
 * replaces the regular price, both on screen and in the data passed on.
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
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ActivityProductBean;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PicBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ProduceOtherInfoBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.fragment.NetWorkImageHolderView;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismGoodsDetailPictureActivity;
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
 * Serves as its own banner item listener and as the click listener for every view registered in
 * initListener, so all taps are routed through the single onClick switch below.
 */
public class MechanismGoodsDetailActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener {
    String TAG = getClass().getName();
    /**
     * Stays null unless the launching Intent carries "product_SysNo". It is sent as a request
     * parameter and parsed with Integer.parseInt in the click handlers, so it must hold a decimal
     * integer there.
     */
    String product_SysNo = null;
    @BindView(R.id.cnb_good_detail)
    ConvenientBanner cnbGoodDetail;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.tv_beans_type)
    TextView tvBeansType;
    @BindView(R.id.view_middle_line)
    View viewMiddleLine;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.add_sub)
    AddSubUtils addSub;
    @BindView(R.id.iv_close_menu)
    ImageView ivCloseMenu;
    @BindView(R.id.ll_show_hide_click1)
    LinearLayout llShowHideClick1;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    @BindView(R.id.tv_orders_type)
    TextView tvOrdersType;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.ll_show_hide_click2)
    LinearLayout llShowHideClick2;

    /**
     * This is the same list instance handed to the banner in initData. getBigTopPic appends URLs
     * to it and then notifies the banner, so it must not be replaced by a new list after initData
     * runs.
     */
    private ArrayList<String> networkImages;
    /**
     * Filled by the banner-picture response. The attribute response uses its first entry for the
     * thumbnail, and only if this list has already arrived.
     */
    List<PicBean> studentLists = null;
    /**
     * Null until the attribute response succeeds. Only element 0 is ever read, and both order
     * buttons check this list before using it.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;
    /**
     * Taken from the Intent extra "product_show_add_car_btn". It decides whether the add-to-cart
     * button and its divider show, and it is forwarded to the picture-detail screen.
     */
    boolean isShowAddCarBtn = false;

    //活动商品实体类
    ActivityProductBean activityProductBean;
    /**
     * True when the activity record's ShoppingCart value is -1, false for any other value.
     */
    boolean isActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, so any base-class setup during
        // onCreate already sees it.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_goods_details);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        showIvMenu(true, false, "商品详情");

        setIvLeftMenuIcon();
        setStateBarVisible();
        // The list must exist before initData, because the banner keeps a reference to this exact
        // instance.
        networkImages = new ArrayList<>();

        initListener();
        initData();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        setIvLeftMenuIcon();
        setStateBarVisible2();
        // The quantity picker starts at 1 with a floor of 1; its ceiling is set later from the
        // stock figure in the attribute response.
        addSub.setBuyMin(1);
        addSub.setCurrentNumber(1);
        //获取产品编号
        Intent intent = getIntent();
        // Both extras are read only when "product_SysNo" is present; without it the cart button
        // flag stays false and the button is hidden.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("product_SysNo")) {
                product_SysNo = intent.getStringExtra("product_SysNo");
                isShowAddCarBtn = intent.getBooleanExtra("product_show_add_car_btn", false);
            }
        }
        if (isShowAddCarBtn) {
            btnGoodDetailAddShoppingCar.setVisibility(View.VISIBLE);
            viewMiddleLine.setVisibility(View.VISIBLE);
        } else {
            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
            viewMiddleLine.setVisibility(View.GONE);
        }

        // Both requests are started together with no ordering between them, so their callbacks may
        // run in either order.
        if (product_SysNo != null) {
            getBigTopPic(product_SysNo);
            getProductOtherInfo(product_SysNo);
        } else {
            Log.e(TAG, "onCreate: 商品编号为空");
        }
        // This call sits outside the null check, so the activity request is sent even when
        // product_SysNo is null.
        checkIsActivityProduct();


    }


    private void initListener() {
        tvGoodDetailChooseClassify.setOnClickListener(this);
        llGoodDetailView3.setOnClickListener(this);
        tvGoodsPictureLook.setOnClickListener(this);
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
        ivCloseMenu.setOnClickListener(this);
    }

    private void initData() {
        // Binds the banner to the still-empty networkImages list with a network image holder per
        // page. The two indicator drawables are the unselected and focused dot states.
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
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        //设置指示器的方向居中
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }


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
     * btnSave, btnCancle and rightMenu are base-class hooks that this screen leaves empty.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // The title-bar back action closes the screen through AppManager, which registered this
        // activity in onCreate.
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void btnCancle() {


    }

    @Override
    public void rightMenu() {

    }


    /**
     * 轮播图点击事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {

    }


    /**
     * 根据商品编号获取商品的大图
     *
     * @param product_SysNo
     */
    private void getBigTopPic(String product_SysNo) {
        // Starts from the common parameters stamped with the current time, then adds the product
        // number. The signature is computed over that map before the "sign" key is added, so the
        // signature covers every other parameter but not itself.
        Map<String, String> mapPublic = new HashMap<>();
        mapPublic.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapPublic.put("product_SysNo", product_SysNo);
        String sign = SingUtils.getSing(mapPublic, getApplicationContext());
        mapPublic.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GOOD_BIG_PIC)
                .params(mapPublic)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is an envelope whose result code 1001 leads to the data path;
                        // any other code shows the server's message as a warning toast.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {
                            String content = netWorkApiBean.getContent();
                            // The content field is itself a JSON string, and its
                            // "ProductBigPictures" member holds a JSON array of PicBean.
                            String productBigPictures = JSONObject.parseObject(content).getString("ProductBigPictures");
                            studentLists = JSONArray.parseObject(productBigPictures
                                    , new TypeReference<ArrayList<PicBean>>() {
                                    });
                            // Each picture URL is appended in server order to the list the banner
                            // already holds, without clearing it first, and notifyDataSetChanged
                            // redraws the pages.
                            for (int i = 0; i < studentLists.size(); i++) {
                                networkImages.add(studentLists.get(i).getPic());
                            }
                            //刷新
                            cnbGoodDetail.notifyDataSetChanged();
                        } else {
                            Toasty.warning(MechanismGoodsDetailActivity.this, resultBean.getMsg()).show();
                        }
                    }

                    // Failures are ignored here, so a failed request leaves the banner with no
                    // pages and shows no message.
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                });

    }

    /**
     * 根据商品编号返回商品的参数
     *
     * @param product_SysNo
     */

    private void getProductOtherInfo(String product_SysNo) {
        // Same signed-parameter construction as getBigTopPic, differing only in the endpoint.
        Map<String, String> mapPublic = new HashMap<>();
        mapPublic.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapPublic.put("product_SysNo", product_SysNo);
        String sign = SingUtils.getSing(mapPublic, getApplicationContext());
        mapPublic.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY)
                .params(mapPublic)
                .tag("sp")
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onItemClick: 商品编号 = " + response.body());
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {
                            String content = netWorkApiBean.getContent();
                            // A missing or empty "ProductOtherInfo" member is taken to mean the
                            // product is off the shelf and leads to the dialog in the else branch.
                            String productOtherInfo = JSONObject.parseObject(content).getString("ProductOtherInfo");

                            if (!StringUtils.isEmpty(productOtherInfo)) {
                                produceOtherInfoBeanArrayList = JSONArray.parseObject(productOtherInfo
                                        , new TypeReference<ArrayList<ProduceOtherInfoBean>>() {
                                        });
                                // Only the first attribute record is used; name, stock and comment
                                // text are copied to the header views as strings.
                                ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                                ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                                tvGoodDetailName.setText(produceOtherInfoBean.getProductName());
                                tvGoodDetailStock.setText(produceOtherInfoBean.getAvailableQty());
                                tvGoodDetailEvaluate.setText(produceOtherInfoBean.getComments());
                                // The regular price is written only if no activity record has
                                // arrived yet. The activity response always writes its own price,
                                // so the activity price ends up displayed whichever response comes
                                // first.
                                if (activityProductBean == null) {
                                    // Pay type "1" shows the current-point price, "2" the golden
                                    // price and "3" the golden-special price. Any other value
                                    // leaves the price views unchanged.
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
                                }
                                // The stock string caps the quantity picker; for example, "25"
                                // limits the selection to 1..25. A non-numeric value makes
                                // Integer.parseInt throw.
                                String availableQty = produceOtherInfoBean.getAvailableQty();
                                if (!StringUtils.isEmpty(availableQty)) {
                                    addSub.setBuyMax(Integer.parseInt(availableQty));
                                }
                                // The panel thumbnail uses the first banner picture, so it loads
                                // only when the picture response finished before this one. Glide
                                // shows icon_test while loading and on error, and fits the image
                                // inside the view.
                                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                    if (studentLists != null && studentLists.size() > 0) {
                                        String pic = studentLists.get(0).getPic();
                                        if (!StringUtils.isEmpty(pic)) {
                                            RequestOptions options = new RequestOptions()
                                                    .placeholder(R.mipmap.icon_test)
                                                    .error(R.mipmap.icon_test)
                                                    .priority(Priority.HIGH)
                                                    .fitCenter();
                                            Glide.with(MechanismGoodsDetailActivity.this)
                                                    .load(pic)
                                                    .apply(options)
                                                    .into(ivGoodsPic);
                                        }
                                    }

                                }

                            } else {
                                // Confirming the off-shelf dialog finishes this activity.
                                MessageDialog.show(MechanismGoodsDetailActivity.this, "下架提示", "该商品已下架，点击退出", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        } else {
                            Toasty.warning(MechanismGoodsDetailActivity.this, resultBean.getMsg()).show();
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

                });
    }

    /**
     * 判断是否是活动商品
     */
    public void checkIsActivityProduct() {
        Map<String, String> mapPublic = new HashMap<>();
        // Uses getParameterData2 as the base parameter set, unlike the two loaders above, which
        // use getParameterData.
        mapPublic.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mapPublic.put("product_SysNo", product_SysNo);
        String sign = SingUtils.getSing(mapPublic, getApplicationContext());
        mapPublic.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT)
                .params(mapPublic)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {
                            String content = netWorkApiBean.getContent();
                            // An empty "JudgeActivity" member means no activity record, so
                            // activityProductBean stays null and the regular price from the
                            // attribute response remains.
                            String judgeActivity = JSONObject.parseObject(content).getString("JudgeActivity");
                            if (!StringUtils.isEmpty(judgeActivity)) {
                                ArrayList<ActivityProductBean> activityProductBeanArrayList = JSON.parseObject(judgeActivity, new TypeReference<ArrayList<ActivityProductBean>>() {
                                });
                                if (activityProductBeanArrayList != null && activityProductBeanArrayList.size() > 0) {
                                    activityProductBean = activityProductBeanArrayList.get(0);
                                    if (activityProductBean != null) {
                                        if (activityProductBean.getShoppingCart() == -1) {
                                            isActivity = true;
                                        } else {
                                            isActivity = false;
                                        }
                                        // Only MailType 0 changes the order-type label; any other
                                        // value leaves the layout text.
                                        if (activityProductBean.getMailType() == 0) {
                                            tvOrdersType.setText(" 机构采购商品 ");
                                        }
                                        // Price_PayType 0 and 1 both show the currency-point value
                                        // and differ only in label. Type 2 shows the golden value
                                        // and type 3 the golden-special value. Each number is
                                        // turned into text by concatenating it with "".
                                        switch (activityProductBean.getPrice_PayType()) {
                                            case 0:
                                                tvBeansType.setText("现金");
                                                tvGoodDetailBeans.setText(activityProductBean.getCurrencyPoint() + "");

                                                tvDetailsMenuShowBeans.setText(activityProductBean.getCurrencyPoint() + "");
                                                break;
                                            case 1:
                                                tvBeansType.setText("转换豆价");
                                                tvGoodDetailBeans.setText(activityProductBean.getCurrencyPoint() + "");

                                                tvDetailsMenuShowBeans.setText(activityProductBean.getCurrencyPoint() + "");
                                                break;
                                            case 2:
                                                tvBeansType.setText("金豆价");
                                                tvGoodDetailBeans.setText(activityProductBean.getGoldenPoint() + "");

                                                tvDetailsMenuShowBeans.setText(activityProductBean.getGoldenPoint() + "");
                                                break;
                                            case 3:
                                                tvBeansType.setText("金豆+价");
                                                tvGoodDetailBeans.setText(activityProductBean.getGoldenSpecialPoint() + "");

                                                tvDetailsMenuShowBeans.setText(activityProductBean.getGoldenSpecialPoint() + "");
                                                break;
                                        }
                                    }
                                }

                            }
                        } else {
                            // A non-1001 code shows the server message and leaves
                            // activityProductBean unchanged.
                            Toasty.warning(MechanismGoodsDetailActivity.this, resultBean.getMsg()).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });

    }

    @Override
    public void onClick(View v) {
        // A single switch on the view id handles every click registered in initListener.
        switch (v.getId()) {
            // The picture-detail screen opens only after the attribute list has loaded; before
            // that, a tap does nothing.
            case R.id.tv_goods_picture_look:
                //查看图文详情
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> prodeceAllInfoBeans = new ArrayList<>();
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    // Integer.parseInt requires product_SysNo to be a decimal string; otherwise it
                    // throws NumberFormatException.
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                    // When an activity record exists, its pay type and three prices replace the
                    // regular ones.
                    if (activityProductBean != null) {
                        prodeceAllInfoBean.setPayType(activityProductBean.getPrice_PayType() + "");
                        // Each (int) cast drops any fractional part before the value is turned
                        // into text; for example, 12.5 becomes "12". The exchange branch below
                        // passes the values without casting.
                        prodeceAllInfoBean.setPrice_CurrentPoint((int) activityProductBean.getCurrencyPoint() + "");
                        prodeceAllInfoBean.setPrice_CurrentGolden((int) activityProductBean.getGoldenPoint() + "");
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial((int) activityProductBean.getGoldenSpecialPoint() + "");
                    } else {
                        prodeceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                        prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                        prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    }

                    prodeceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());
                    prodeceAllInfoBeans.add(prodeceAllInfoBean);
                    if (prodeceAllInfoBeans.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_SysNo", product_SysNo);
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", prodeceAllInfoBeans);
                        bundle.putBoolean("pic_product_show_add_car_btn", isShowAddCarBtn);
                        // The forwarded count is at least 1; for example, a picker value of 0
                        // becomes 1, while 4 stays 4.
                        bundle.putInt("product_selected_count", addSub.getNumber() > 1 ? addSub.getNumber() : 1);
                        gotoActivity(this, MechanismGoodsDetailPictureActivity.class, bundle);
                    } else {
                        Toasty.warning(this, "商品数量为0").show();
                    }
                }
                break;
            case R.id.tv_good_detail_choose_classify:
                // Opens the quantity panel, whose close icon hides it again.
                llGoodDetailView3.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_good_detail_view3:
                // A tap only re-shows the panel when it is invisible. Because the panel has a
                // click listener, taps on the visible panel are absorbed and do not reach views
                // beneath it.
                if (llGoodDetailView3.getVisibility() == View.INVISIBLE) {
                    llGoodDetailView3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_close_menu:
                // Hides the panel and the soft keyboard, since the quantity picker may have focus
                // with the keyboard open.
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
                break;
            case R.id.ll_show_hide_click1:
                // Does the same as the close icon: hides the panel and the keyboard.
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager1.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
                break;
            case R.id.btn_good_detail_add_shopping_car:
                //加入购物车
                int number = addSub.getNumber();
                // The quantity is sent as a string with a floor of 1; for example, 3 is sent as
                // "3", while 1 or 0 is sent as "1".
                if (number > 1) {
                    addShoppingCar(product_SysNo, number + "");
                } else {
                    addShoppingCar(product_SysNo, "1");
                }
                break;
            case R.id.btn_good_detail_cxchange:
                //直接兑换
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> prodeceAllInfoBeans = new ArrayList<>();
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                    if (activityProductBean != null) {
                        prodeceAllInfoBean.setPayType(activityProductBean.getPrice_PayType() + "");
                        // Activity prices are passed without an int cast here.
                        prodeceAllInfoBean.setPrice_CurrentPoint(activityProductBean.getCurrencyPoint() + "");
                        prodeceAllInfoBean.setPrice_CurrentGolden(activityProductBean.getGoldenPoint() + "");
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(activityProductBean.getGoldenSpecialPoint() + "");
                    } else {
                        prodeceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                        prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                        prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    }

                    prodeceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());
                    prodeceAllInfoBeans.add(prodeceAllInfoBean);
                    if (prodeceAllInfoBeans.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", prodeceAllInfoBeans);
                        gotoActivity(this, OrderMechantimConfirmAcitivyt.class, bundle);
                    } else {
                        Toasty.warning(this, "商品数量为0").show();
                    }
                } else {
                    // This warning appears whenever the attribute list has not loaded yet.
                    Toasty.warning(this, "商品编号为空").show();
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 将商品添加到机构购物车
     *
     * @param productSysNo
     * @param s
     */
    public void addShoppingCar(String productSysNo, String s) {
        // OrganSysNo falls back to an empty string when the application holds no institution login
        // info or its number is blank.
        String organSysNo = "";
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            String tempOrganSysNo = mechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(tempOrganSysNo)) {
                organSysNo = tempOrganSysNo;
            }
        }
        Map<String, String> stringMap = new HashMap<>();
        // The cart request starts from getParameterData2 and adds institution, product and
        // quantity before signing; the signature covers these three keys as well.
        stringMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        stringMap.put("OrganSysNo", organSysNo);
        stringMap.put("ProductSysNo", productSysNo);
        stringMap.put("Number", s);
        String sign = SingUtils.getSing(stringMap, getApplicationContext());
        stringMap.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_SetOrganShopCar)
                .params(stringMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts and is dismissed in both
                        // onSuccess and onError.
                        WaitDialog.show(MechanismGoodsDetailActivity.this, "添加中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApi2Bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean resultBean = netWorkApi2Bean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {
                            // For this endpoint the content is a boolean; only true counts as a
                            // successful add, even when the code is 1001.
                            boolean share = netWorkApi2Bean.getContent();
                            if (share) {
                                Toasty.success(MechanismGoodsDetailActivity.this, "添加成功").show();
                                //更新购物车数据
                                ((SwapSpaceApplication) getApplicationContext()).setMerchantShoppingCarIsUpdate(2);
                            } else {
                                Toasty.warning(MechanismGoodsDetailActivity.this, "添加失败：").show();
                            }
                        } else {
                            Toasty.warning(MechanismGoodsDetailActivity.this, resultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Any transport failure is reported with the same timeout message.
                        Toasty.warning(MechanismGoodsDetailActivity.this, "网络连接超时，添加失败").show();
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes the screen, AppManager is also told to finish
        // its tracked activity, just as backFinish does.
        AppManager.getAppManager().finishActivity();
    }
}
