/*
 * Edit screen for one product. It takes a GoodsManagerBean and a refresh type from the intent
 * extras and fills seven text fields and the image view from the bean. On confirm it checks that
 * every field is non-empty, then sends the fields with the bean's SysNo to the update API as a
 * signed GET request. The update result in the reply picks a warning toast, an information dialog,
 * or a success dialog. Confirming the success dialog flags the application, opens
 * DotManageGoodsActivity with the refresh type and finishes this screen through AppManager, with
 * which the activity registers itself on creation.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.GoodsManagerBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OnTheShelfActivity extends NormalActivity {
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvCustomOptions;

    @BindView(R.id.et_dot_goods_name)
    EditText etDotGoodsName;
    @BindView(R.id.et_dot_goods_spec)
    EditText etDotGoodsSpec;
    @BindView(R.id.et_dot_goods_produce_date)
    EditText etDotGoodsProduceDate;
    @BindView(R.id.et_dot_goods_quality_date)
    EditText etDotGoodsQualityDate;
    @BindView(R.id.et_dot_goods_market_price)
    EditText etDotGoodsMarketPrice;
    @BindView(R.id.et_dot_goods_sell_price)
    EditText etDotGoodsSellPrice;
    @BindView(R.id.et_dot_goods_Stock)
    EditText etDotGoodsStock;
    @BindView(R.id.iv_dot_goods_pic)
    ImageView ivDotGoodsPic;
    @BindView(R.id.btn_turn_beans_confirm)
    Button btnTurnBeansConfirm;
    /**
     * Set from the "goodsManagerBean" extra; it stays null when the extra is absent, and then the
     * form is not prefilled.
     */
    GoodsManagerBean goodsManagerBean = null;
    /**
     * Image address sent back as "imgurl". It is set only from the bean's product image, so it
     * stays null when the bean has none.
     */
    String imgUrl = null;
    String TAG = getClass().getName();
    /**
     * Forwarded as "order_type" to DotManageGoodsActivity after a successful edit; -1 is sent when
     * the extras carry no "refeashType".
     */
    int refeashType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_the_shelf);
        // Binding must follow setContentView, because the binder looks up each required id in the
        // window's decor view and throws if one is missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "产品编辑");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        Bundle bundle = getIntent().getExtras();
        AppManager.getAppManager().addActivity(this);
        if (bundle != null && bundle.containsKey("goodsManagerBean")) {
            goodsManagerBean = bundle.getParcelable("goodsManagerBean");
        }
        if (bundle != null && bundle.containsKey("refeashType")) {
            refeashType = bundle.getInt("refeashType");
        }
        // Confirm reads the seven fields trimmed, so input made only of spaces counts as empty.
        btnTurnBeansConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodInventory = etDotGoodsStock.getText().toString().trim();//库存
                String goodSupplyprice = etDotGoodsSellPrice.getText().toString().trim();//供应价
                String goodMarketprice = etDotGoodsMarketPrice.getText().toString().trim();//市场价

                String goodExpirationdate = etDotGoodsQualityDate.getText().toString().trim();//保质期
                String goodProductname = etDotGoodsName.getText().toString().trim();//商品名称
                String goodStandard = etDotGoodsSpec.getText().toString().trim();//规格
                String goodDateofmanufacture = etDotGoodsProduceDate.getText().toString().trim();//生产日期
                // The product id comes from the bean, not from the form, and is sent as text.
                String goodProductsysno = goodsManagerBean.getSysNo() + "";
                // The checks run in a fixed order, and the first empty field shows its warning and
                // returns. Only one warning appears per click: with stock and name both empty,
                // only the stock warning is shown.
                if (StringUtils.isEmpty(goodInventory)) {
                    Toasty.warning(OnTheShelfActivity.this, "请输入库存信息").show();
                    return;
                }

                if (StringUtils.isEmpty(goodSupplyprice)) {
                    Toasty.warning(OnTheShelfActivity.this, "请输入供应价格").show();
                    return;
                }

                if (StringUtils.isEmpty(goodMarketprice)) {
                    Toasty.warning(OnTheShelfActivity.this, "请输入市场价格").show();
                    return;
                }

                if (StringUtils.isEmpty(goodExpirationdate)) {
                    Toasty.warning(OnTheShelfActivity.this, "请输入保质期").show();
                    return;
                }

                if (StringUtils.isEmpty(goodProductname)) {
                    Toasty.warning(OnTheShelfActivity.this, "请输入产品名称").show();
                    return;
                }

                if (StringUtils.isEmpty(goodStandard)) {
                    Toasty.warning(OnTheShelfActivity.this, "请输入规格").show();
                    return;
                }

                if (StringUtils.isEmpty(goodDateofmanufacture)) {
                    Toasty.warning(OnTheShelfActivity.this, "请输入生产日期").show();
                    return;
                }
                // Here all seven fields are non-empty, but imgUrl may still be null.
                updateInfo(imgUrl, goodInventory, goodSupplyprice, goodMarketprice, goodExpirationdate,
                        goodProductname, goodStandard, goodDateofmanufacture, goodProductsysno);

            }
        });
        // Each text field is set only when its value is non-empty; otherwise it keeps its layout
        // default.
        if (goodsManagerBean != null) {
            String productName = goodsManagerBean.getProductName();//名称
            if (!StringUtils.isEmpty(productName))
                etDotGoodsName.setText(productName);

            String productSpecs = goodsManagerBean.getProductSpecs();//规格
            if (!StringUtils.isEmpty(productSpecs))
                etDotGoodsSpec.setText(productSpecs);

            String productDate = goodsManagerBean.getProductDate();//生产日期
            if (!StringUtils.isEmpty(productDate))
                etDotGoodsProduceDate.setText(productDate);

            String ShelfLife = goodsManagerBean.getShelfLife();//保质期
            if (!StringUtils.isEmpty(ShelfLife))
                etDotGoodsQualityDate.setText(ShelfLife);

            // Concatenating with "" gives a non-empty string even for a zero or null value. So
            // this check and the two below always pass, and the price and stock fields are always
            // filled.
            String mp = goodsManagerBean.getMarketPrice() + "";//市场价
            if (!StringUtils.isEmpty(mp))
                etDotGoodsMarketPrice.setText(mp);

            String sp = goodsManagerBean.getSupplyPrice() + "";//供应价
            if (!StringUtils.isEmpty(sp))
                etDotGoodsSellPrice.setText(sp);

            String inv = goodsManagerBean.getInventory() + "";//库存
            if (!StringUtils.isEmpty(inv))
                etDotGoodsStock.setText(inv);

            String ProductImage = goodsManagerBean.getProductImage();//图片
            // The image is shown through Glide, and its address is kept so that the unchanged
            // picture is sent back on confirm.
            if (!StringUtils.isEmpty(ProductImage)) {
                imgUrl = ProductImage;
                RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).fitCenter();
                Glide.with(this)
                        .load(ProductImage)
                        .apply(options)
                        .into(ivDotGoodsPic);
            }
        }


    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Builds the update request from the form strings, with the common parameters for the current
     * timestamp merged in first.
     */
    private void updateInfo(String ProductImage, String Inventory, String SupplyPrice,
                            String MarketPrice, String ExpirationDate, String ProductName
            , String Standard, String DateOfManufacture, String ProductSysNo) {


        Map map2 = new HashMap();
        // The common parameters go in first, so any product field below with the same key replaces
        // them.
        map2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map2.put("imgurl", ProductImage);//产品图片
        map2.put("inventory", Inventory);//库存
        map2.put("supplyprice", SupplyPrice);//供应价
        map2.put("marketprice", MarketPrice);//市场价
        map2.put("expirationdate", ExpirationDate);//保质期
        map2.put("productname", ProductName);//产品名称
        map2.put("standard", Standard);//规格
        map2.put("dateofmanufacture", DateOfManufacture);//生产日期
        map2.put("ProductSysNo", ProductSysNo);//产品id
        // The sign is added last. getSing receives the map as filled so far, so a parameter put
        // after this line would not be passed to it.
        map2.put("sign", SingUtils.getSing(map2, getApplicationContext()));

        // All values travel as query parameters of a GET request.
        GetRequest request = (GetRequest) OkGo.<String>get(UrlUtils.API_UpdateWdProductInfo)
                .params(map2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                NetWorkApiBean searchBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 leads on to reading the content. Any other code shows the
                // server's message as a warning.
                if (searchBean.getResult().getCode() == 1001) {
                    // The content is itself a JSON string, and its "updateresualt" value picks the
                    // outcome. "0" and any unknown value give the failure toast, "1" the success
                    // dialog, and "2" or "3" an information dialog. Empty content also gives the
                    // failure toast.
                    String str = searchBean.getContent();
                    if (!StringUtils.isEmpty(str)) {
                        JSONObject jsonObject = JSONObject.parseObject(str);
                        String result = jsonObject.getString("updateresualt");
                        if (result.equals("0")) {
                            Toasty.warning(OnTheShelfActivity.this, "产品信息编辑失败").show();
                        } else if (result.equals("1")) {


                            MessageDialog.show(OnTheShelfActivity.this, "提示", "产品信息编辑成功",
                                    "确认", new DialogInterface.OnClickListener() {

                                        // Runs only when the user confirms the success dialog. The
                                        // application update flag is set to 2 before the list
                                        // screen is opened with the refresh type, and this screen
                                        // is then finished.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ((SwapSpaceApplication) getApplication()).setDotCommodityManagementUpdate(2);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("order_type", refeashType);
                                            gotoActivity(OnTheShelfActivity.this, DotManageGoodsActivity.class, bundle);
                                            AppManager.getAppManager().finishActivity();
                                        }
                                    });


                        } else if (result.equals("2")) {
                            MessageDialog.show(OnTheShelfActivity.this, "上传提示", "产品折扣不在合理范围，请修改供应价或市场价");
                        } else if (result.equals("3")) {
                            MessageDialog.show(OnTheShelfActivity.this, "上传提示", "已通过审核或待审核状态不能修改商品信息");
                        } else {
                            Toasty.warning(OnTheShelfActivity.this, "产品信息编辑失败").show();
                        }
                    } else {
                        Toasty.warning(OnTheShelfActivity.this, "产品信息编辑失败").show();
                    }

                } else {
                    Toasty.warning(OnTheShelfActivity.this, "" + searchBean.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The wait dialog is dismissed here and at the start of onSuccess.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // The wait dialog is shown when the request starts, before any reply arrives.
            @Override
            public void onStart(Request<String, ? extends Request> requeset) {
                super.onStart(requeset);
                WaitDialog.show(OnTheShelfActivity.this, "加载中");
            }
        });
    }

    @Override
    public void backFinish() {

        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
