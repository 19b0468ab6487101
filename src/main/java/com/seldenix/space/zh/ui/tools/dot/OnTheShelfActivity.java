/*
 * Lets the user edit a product's details. It fills seven text fields and an image from a product
 * bean passed in the launching intent, checks that every field is non-empty when the confirm
 * button is tapped, then sends the values with a signature as GET parameters to an update
 * endpoint. The reply's result code and the update-result flag in its JSON content choose the
 * message shown. On success it sets an application-wide flag, opens the goods management screen
 * with the refresh type it was started with, and finishes itself.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.GoodsManagerBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OnTheShelfActivity extends NormalActivity {
    private OptionsPickerView pvOptions,pvNoLinkOptions,pvCustomOptions;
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
    @BindView(R.id.btn_turn_beans_confirm)
    Button btnTurnBeansConfirm;
    /**
     * Stays null unless the launching intent carries a "goodsManagerBean" parcelable. The click
     * handler reads its sysNo, and the field-filling block reads the rest.
     */
    GoodsManagerBean goodsManagerBean = null;
    @BindView(R.id.iv_dot_goods_pic)
    ImageView ivDotGoodsPic;
    /**
     * Set only from the bean's product image, so an existing image URL is sent back unchanged as
     * "imgurl". It stays null when the bean has no image.
     */
    String imgUrl = null;
    String TAG = getClass().getName();
    /**
     * Keeps -1 when the intent has no "refeashType" extra. It is forwarded as "order_type" to the
     * management screen after a successful update.
     */
    int refeashType = -1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_the_shelf);

        // Must come after setContentView, because binding looks up the views in the window's decor
        // view.
        ButterKnife.bind(this);

        showIvMenu(true, false,"产品编辑");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this,R.color.merchant_main_color);
        Bundle extrasbundle = getIntent().getExtras();
        AppManager.getAppManager().addActivity(this);
        if (extrasbundle != null) {
            if(extrasbundle.containsKey("goodsManagerBean")){
                goodsManagerBean = extrasbundle.getParcelable("goodsManagerBean");
            }
        }

        if (extrasbundle != null) {
            if(extrasbundle.containsKey("refeashType")){
                refeashType = extrasbundle.getInt("refeashType");
            }
        }
        // The handler reads all seven fields before any check.
        btnTurnBeansConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                String stockTxt = etDotGoodsStock.getText().toString().trim();
                String sellPriceTxt = etDotGoodsSellPrice.getText().toString().trim();
                String MarketPriceTxt = etDotGoodsMarketPrice.getText().toString().trim();
                String QualityDateTxt = etDotGoodsQualityDate.getText().toString().trim();
                String nameTxt = etDotGoodsName.getText().toString().trim();
                String specTxt = etDotGoodsSpec.getText().toString().trim();
                String produceTxt = etDotGoodsProduceDate.getText().toString().trim();


                // Concatenating with an empty string gives the bean's sysNo as text for the
                // request's "ProductSysNo".
                String goodsMsysNoStr = goodsManagerBean.getSysNo()+"";
                // The checks run in a fixed order: stock, supply price, market price, shelf life,
                // name, spec, then production date. The first empty field shows its warning and
                // returns, so one tap shows at most one message. The values were trimmed, so input
                // of only spaces counts as empty.
                if(StringUtils.isEmpty(stockTxt)){
                    Toasty.warning(OnTheShelfActivity.this,"请输入库存信息").show();
                    return;
                }


                if(StringUtils.isEmpty(sellPriceTxt)){
                    Toasty.warning(OnTheShelfActivity.this,"请输入供应价格").show();
                    return;
                }

                if(StringUtils.isEmpty(MarketPriceTxt)){
                    Toasty.warning(OnTheShelfActivity.this,"请输入市场价格").show();
                    return;
                }
                if(StringUtils.isEmpty(QualityDateTxt)){
                    Toasty.warning(OnTheShelfActivity.this,"请输入保质期").show();
                    return;
                }
                if(StringUtils.isEmpty(nameTxt)){
                    Toasty.warning(OnTheShelfActivity.this,"请输入产品名称").show();
                    return;
                }
                if(StringUtils.isEmpty(specTxt)){
                    Toasty.warning(OnTheShelfActivity.this,"请输入规格").show();
                    return;
                }

                if(StringUtils.isEmpty(produceTxt)){
                    Toasty.warning(OnTheShelfActivity.this,"请输入生产日期").show();
                    return;
                }

                // This point is reached only when all seven trimmed values are non-empty.
                updateInfo(imgUrl,stockTxt,sellPriceTxt,MarketPriceTxt,QualityDateTxt,nameTxt,specTxt,produceTxt,goodsMsysNoStr);

            }



        });

        //初始化数据
        if(goodsManagerBean!=null){
            // Each field is filled only when the bean's value is non-empty. Otherwise the field
            // keeps whatever the layout gives it.
            String productName = goodsManagerBean.getProductName();
            if(!StringUtils.isEmpty(productName)){

                etDotGoodsName.setText(productName);
            }
            String productSpecs = goodsManagerBean.getProductSpecs();
            if(!StringUtils.isEmpty(productSpecs)){
                etDotGoodsSpec.setText(productSpecs);
            }
            String productDate = goodsManagerBean.getProductDate();
            if(!StringUtils.isEmpty(productDate)){
                etDotGoodsProduceDate.setText(productDate);
            }
//            保质期
            String csQualityDate = goodsManagerBean.getShelfLife();
            if(!StringUtils.isEmpty(csQualityDate)){
                etDotGoodsQualityDate.setText(csQualityDate);
            }
            // Concatenation turns the getter's value into its text form, and that text is what the
            // user then edits.
            String csMarketPrice = goodsManagerBean.getMarketPrice()+"";
            if(!StringUtils.isEmpty(csMarketPrice)){
                etDotGoodsMarketPrice.setText(csMarketPrice);
            }

            String SupplyPrice = goodsManagerBean.getSupplyPrice()+"";
            if(!StringUtils.isEmpty(SupplyPrice)){
                etDotGoodsSellPrice.setText(SupplyPrice);
            }
            String Inventory = goodsManagerBean.getInventory()+"";
            if(!StringUtils.isEmpty(Inventory)){
                etDotGoodsStock.setText(Inventory);
            }

            String productImage = goodsManagerBean.getProductImage();
            if(!StringUtils.isEmpty(productImage)){
                imgUrl = productImage;
                // The image is loaded at high priority into the picture view. The URL is also kept
                // in imgUrl so the update request can resend it.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .fitCenter();
                Glide.with(OnTheShelfActivity.this).load(productImage).apply(options).into(ivDotGoodsPic);
            }


        }
    }

    /**
     * Builds the request map in three steps: the common parameters produced for the current
     * timestamp, then the nine product fields, then "sign". The sign is computed over every entry
     * already in the map, so it must be added last. An entry put after it would not be covered by
     * the signature.
     */
    private void updateInfo(String imgUrl, String stockTxt, String sellPriceTxt, String marketPriceTxt, String qualityDateTxt, String nameTxt, String specTxt, String produceTxt, String goodsMsysNoStr) {
        Map<String, String> msgMap0 = new HashMap<String, String>();
        msgMap0.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        msgMap0.put("imgurl",imgUrl);//图片
        msgMap0.put("inventory",stockTxt);//库存
        msgMap0.put("supplyprice",sellPriceTxt);//供应价格
        msgMap0.put("marketprice",marketPriceTxt+"");//市场价格
        msgMap0.put("expirationdate",qualityDateTxt);//保质期
        msgMap0.put("productname",nameTxt);//名称
        msgMap0.put("standard",specTxt);//规格
        msgMap0.put("dateofmanufacture",produceTxt);//生产日期
        msgMap0.put("ProductSysNo",goodsMsysNoStr);//产品编号

        msgMap0.put("sign", SingUtils.getSing(msgMap0, getApplicationContext()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_UpdateWdProductInfo).params(msgMap0);
        // The callbacks run in this order: onStart shows the wait dialog, then onSuccess or
        // onError closes it.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                final String body = response.body();
                Log.e(TAG, "onSuccess: 修改产品信息返回 = "+body );
                Log.e(TAG, "onSuccess: 修改产品信息返回 = "+body );
                Log.e(TAG, "onSuccess: 修改产品信息返回 = "+body );
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only code 1001 leads on to reading the content JSON. Any other code shows the
                // server's message as a warning.
                if(netWorkApiBean.getResult().getCode()==1001){

                    String content = netWorkApiBean.getContent();
                    if(!StringUtils.isEmpty(content)){
                        JSONObject json0 =  JSONObject.parseObject(content);
                        String updateresualt = json0.getString("updateresualt");
                        // The "updateresualt" flag chooses the outcome: "0" is failure, "1" is
                        // success, "2" means the discount is out of range, "3" means an approved
                        // or pending product cannot be edited, and any other value is treated as
                        // failure.
                        if(updateresualt.equals("0")){
//            • 修改失败：0（修改失败）
                            Toasty.warning(OnTheShelfActivity.this,"产品信息编辑失败").show();
                        }else if (updateresualt.equals("1")){
//            • 修改成功：1（修改成功）
                            MessageDialog.show(OnTheShelfActivity.this,"提示", "产品信息编辑成功", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((SwapSpaceApplication)getApplication()).setDotCommodityManagementUpdate(2);

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("order_type", refeashType);
                                    // The refresh type this screen was started with is passed on
                                    // as "order_type".
                                    gotoActivity(OnTheShelfActivity.this, DotManageGoodsActivity.class, bundle);
                                    // Closes the activity through the app manager once the next
                                    // screen has been requested.
                                    AppManager.getAppManager().finishActivity();

                                }
                            });
                        }else if (updateresualt.equals("2")){
                            // The user stays on this screen so that the supply or market price can
                            // be corrected and submitted again.
                            MessageDialog.show(OnTheShelfActivity.this,"上传提示", "产品折扣不在合理范围，请修改供应价或市场价");
                        }else if (updateresualt.equals("3")){
//            • 异常数据：3 ，已通过审核或待审核状态不能修改商品信息
                            MessageDialog.show(OnTheShelfActivity.this,"上传提示", "已通过审核或待审核状态不能修改商品信息");
                        }else {
                            Toasty.warning(OnTheShelfActivity.this,"产品信息编辑失败").show();
                        }

                    }else {
                        Toasty.warning(OnTheShelfActivity.this,"产品信息编辑失败").show();
                    }

                }else {
                    final String msg = netWorkApiBean.getResult().getMsg();
                    // Prefixing with an empty string turns a null message into the text "null"
                    // rather than passing null on.
                    Toasty.warning(OnTheShelfActivity.this,""+msg).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // The wait dialog is closed here and at the start of onSuccess.
                WaitDialog.dismiss();
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is shown only after the superclass's onStart has run.
                WaitDialog.show(OnTheShelfActivity.this,"加载中");
            }

        });
    }


    /**
     * Closes the screen through the app manager when the title bar's back action is used.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * This and the next two overrides have empty bodies, so the right menu, cancel and save hooks
     * do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * The default back handling runs first, then the app manager is asked to finish an activity as
     * well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AppManager.getAppManager().finishActivity();

    }
}
