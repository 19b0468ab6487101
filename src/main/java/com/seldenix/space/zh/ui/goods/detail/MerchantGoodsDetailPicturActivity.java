/*
 * Shows a product's picture details and lets the user add it to the cart or buy it at once.
 * onCreate reads the product number, the quantity and an optional MiniShopDataBean list from the
 * extras, then getBigTopPic fetches the product record. From that record it takes the HTML of the
 * first ProductDescribe entry, collects each img src with Jsoup, and adds one Glide-loaded
 * ImageView per URL to llShareDetails. Two radio buttons switch between the details scroll view
 * and the evaluation layout. The cart and buy-now buttons act only when the extras list is
 * non-empty, and otherwise show a warning.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProductDescribeBean;
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import qiu.niorgai.StatusBarCompat;

/**
 * FileName: MerchantGoodsDetailPicturActivity
 * 图片详情界面
 */

public class MerchantGoodsDetailPicturActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Runtime class name, used as the Log tag.
     */
    String TAG = getClass().getName();

    @BindView(R.id.add_shop_car)
    Button add_shop_car;
    @BindView(R.id.liji_shop)
    Button liji_shop;

    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    /**
     * Image URLs gathered from the description HTML, in document order; created in onCreate before
     * the request starts, so the callback can append to it.
     */
    private ArrayList<String> networkImages;
    // 关联界面传递的属性值
    ArrayList<MiniShopDataBean> produceOtherInfoBeanArrayList = null;
    /**
     * Product number from the extras; when it is null, no detail request is made.
     */
    String product_SysNo = null;
    /**
     * Purchase quantity from the extras, sent unchanged as the cart request's Number parameter.
     */
    String number = "";
    /**
     * Parsed ProductDescribe entries; only the entry at index 0 is read.
     */
    List<ProductDescribeBean> studentLists = null;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.rb_good_detail_picture_details)
    RadioButton rbGoodDetailPictureDetails;
    @BindView(R.id.rb_good_detail_picture_evaluate)
    RadioButton rbGoodDetailPictureEvaluate;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    @BindView(R.id.ll_good_detail_picture_evaluate)
    LinearLayout llGoodDetailPictureEvaluate;
    /**
     * Every ImageView created for a URL, in the same order as networkImages and as the children
     * added to llShareDetails.
     */
    ArrayList<ImageView> ivList = new ArrayList<>();//存放ImageView的数组

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_goods_details_picture);
        // Must follow setContentView: the binding looks views up in the inflated layout and throws
        // if a required id is missing.
        ButterKnife.bind(this);
        showIvMenu(true,false,"");
        setIvLeftMenuIcon();
        setStateBarVisible2();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));

        networkImages = new ArrayList<>();//网络图片连接
        // 获取传递过来的数据
        Bundle bundle = getIntent().getExtras();
        // Without this key the list stays null, and both buttons then take their warning branch.
        if (bundle.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = bundle.getParcelableArrayList("produceOtherInfoBeanArrayList");
        }
        product_SysNo = bundle.getString("product_SysNo");// 获取商品编号
        if (product_SysNo != null) {
            //网络请求获取商品详情图片
            getBigTopPic(product_SysNo);
        } else {
            Log.e(TAG, "onCreate: 商品编号为空");
        }
        number = bundle.getString("number");// 获取购买商品的数量
        //设置tab切换事件监听
        rbGoodDetailPictureDetails.setOnCheckedChangeListener(this);
        rbGoodDetailPictureEvaluate.setOnCheckedChangeListener(this);
        // Runs after the listeners are attached; if the button was not already checked,
        // onCheckedChanged fires and shows the details view while hiding the evaluation view.
        rbGoodDetailPictureDetails.setChecked(true);

        //加入购物车
        add_shop_car.setOnClickListener(this);
        //立即购买
        liji_shop.setOnClickListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void backFinish() {
        this.finish();
    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Builds the common parameters for the current timestamp plus product_SysNo, signs them, and
     * sends a GET; the success callback turns the description HTML into image views.
     */
    private void getBigTopPic(String goodSysNo) {
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", goodSysNo);
        // The sign is computed over the map before the sign key is added, so it covers only the
        // other parameters.
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Glide refuses a load for a screen already closed, so a late answer is
                        // dropped.
                        if (isDestroyed()) {
                            return;
                        }
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // A result code of 1001 is treated as success; any other code shows the
                        // server's message as a warning.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            // Content is itself a JSON string, and its ProductDescribe field is a
                            // JSON array string, so it is parsed twice to reach the bean list.
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            //获取商品描述信息
                            String productDescribe = jsonObject.getString("ProductDescribe");
                            studentLists = JSONArray.parseObject(productDescribe, new TypeReference<ArrayList<ProductDescribeBean>>() {
                            });
                            if (studentLists != null && studentLists.size() > 0) {
                                // Only the first entry's app HTML is used; parseBodyFragment wraps
                                // the fragment in a body so select can search it.
                                Document parse = Jsoup.parseBodyFragment(studentLists.get(0).getDetailForApp());
                                Elements img = parse.select("img");
                                if (img != null && img.size() > 0) {
                                    // For example, a fragment with two img tags adds two URLs here
                                    // and later produces two ImageViews in that order.
                                    for (int i = 0; i < img.size(); i++) {
                                        String src = img.get(i).attr("src");
                                        networkImages.add(src);
                                    }
                                }
                                //设置图片加载选项
                                RequestOptions requestOptions = new RequestOptions()
                                        .placeholder(R.mipmap.default_200_300)
                                        .error(R.mipmap.default_200_300)
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                                //因为获取到的网络图片是不确定数量的，所以就需要根据需要的数量，动态创建出ImageView
                                for (int i = 0; i < networkImages.size(); i++) {
                                    // One view per collected URL, built with the activity as
                                    // context and appended to llShareDetails in the same order.
                                    ImageView iv = new ImageView(MerchantGoodsDetailPicturActivity.this);
                                    //设置宽高比例，使图片不会变形
                                    iv.setAdjustViewBounds(true);
                                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                    //将生成的ImageView添加进集合和父容器中
                                    ivList.add(iv);
                                    llShareDetails.addView(iv);

                                    String url = networkImages.get(i);
                                    // Glide.with(activity) ties the load to this activity's
                                    // lifecycle; the shared options give a placeholder and error
                                    // image and high priority.
                                    Glide.with(MerchantGoodsDetailPicturActivity.this)
                                            .load(url)
                                            .apply(requestOptions)
                                            .into(iv);

                                }
                            }
                        } else {
                            Toasty.warning(MerchantGoodsDetailPicturActivity.this, netWorkApiBean.getResult().getMsg()).show();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback runs on failure; no message is shown and no views
                        // are added.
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
    public void onClick(View view) {
        // Both buttons require the extras list to be non-empty before doing anything.
        switch (view.getId()) {
            case R.id.add_shop_car:
                // 添加购物车
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    // Store number comes from getStoreNumber; the product number and quantity are
                    // turned into strings for the request.
                    addShoppingCarMini(getStoreNumber(), product_SysNo + "", number + "");
                } else {
                    Toasty.warning(MerchantGoodsDetailPicturActivity.this, "商品编号为空").show();
                }
                break;
            case R.id.liji_shop:
                //立即购买
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The bean list is forwarded under the same key it arrived with; the quantity
                    // field is not passed separately.
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                    gotoActivity(this, OrderConfirmMerchantAcitivyt.class, bundle);
                } else {
                    Toasty.warning(MerchantGoodsDetailPicturActivity.this, "商品数量为0").show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the checked event acts; the sibling's unchecked event is ignored, so each switch
        // happens once. INVISIBLE keeps the hidden view's layout space.
        switch (compoundButton.getId()) {
            case R.id.rb_good_detail_picture_details:
                if (b) {//详情
                    scGoodDetailPictureDetails.setVisibility(View.VISIBLE);
                    llGoodDetailPictureEvaluate.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rb_good_detail_picture_evaluate:
                if (b) {//评论
                    scGoodDetailPictureDetails.setVisibility(View.INVISIBLE);
                    llGoodDetailPictureEvaluate.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    /**
     * 添加购物车
     *
     * @param storeSysNo   店铺编号
     * @param productSysNo 商品编号
     * @param count        购买数量
     */
    public void addShoppingCarMini(String storeSysNo, String productSysNo, String count) {
        // Same request scheme as getBigTopPic, but it uses getParameterData2 and the store,
        // product and quantity keys.
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", storeSysNo);
        map.put("ProductSysNo", productSysNo);
        map.put("Number", count);
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        // The wait dialog opened in onStart is closed here and in onError.
                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean result = netWorkApiBean.getResult();
                        // An add counts as done only when the code is 1001 and the boolean content
                        // is true; code 1001 with false content shows the generic failure toast.
                        if (result.getCode() == 1001) {
                            // 添加成功
                            if (netWorkApiBean.getContent()) {
                                Toasty.success(MerchantGoodsDetailPicturActivity.this, "添加成功").show();
                                //更新购物车
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                // Sets the application-wide cart flag to 2 so other screens can
                                // see the cart changed.
                                swapSpaceApplication.setMerchantShoppingCarIsUpdate(2);// 更新购物车
                            } else {
                                Toasty.warning(MerchantGoodsDetailPicturActivity.this, "添加失败：").show();
                            }
                        } else {
                            // 添加失败
                            Toasty.warning(MerchantGoodsDetailPicturActivity.this, result.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(MerchantGoodsDetailPicturActivity.this, "网络连接超时，添加失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the wait dialog as soon as the request starts; success and error
                        // both close it.
                        WaitDialog.show(MerchantGoodsDetailPicturActivity.this, "添加中");
                    }
                });
    }
}
