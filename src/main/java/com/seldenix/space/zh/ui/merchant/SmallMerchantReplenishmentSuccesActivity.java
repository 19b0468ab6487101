/*
 * Shows the result screen after a small-merchant restock purchase, with the amount paid and the
 * items bought. In onCreate the activity sets up the title bar and the list, then checks the
 * logged-in merchant's store type. Type 1 gets only a plain "paid" message. Any other type reads a
 * SetPayPwdBean from the intent extras: its extMsg is sent as the order id to fetch the order's
 * product list, and its first data entry supplies the amount paid. The fetched list goes to the
 * adapter, which reports quantity changes back through addValue. The home button returns to the
 * merchant main screen; the view-order button opens the order list.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.merchant.SmallMerchantReplenishmentSuccesAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.bean.merchant.SmallMerchantReplenishmentSuccesBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.order.smallmerchant.OrderSmallMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 小微商户---补货---订单成功界面
 */
public class SmallMerchantReplenishmentSuccesActivity extends NormalActivity implements IOnPasswordInputFinish, SmallMerchantReplenishmentSuccesAdapter.ButtonInterface, View.OnClickListener {

    @BindView(R.id.tv_merchant_total_pellet)
    TextView tvMerchantTotalPellet;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.btn_look_order)
    Button btnLookOrder;



    String TAG = getClass().getName();
    /**
     * 储存商品购买的数量map
     */
    LinkedHashMap<Integer, Integer> goodNumberMap = new LinkedHashMap<>();
    /**
     * Stays null until a successful response carries a non-empty ProductOtherInfo array.
     */
    List<SmallMerchantReplenishmentSuccesBean> mMyOrderInfoBeanList = null;
    SmallMerchantReplenishmentSuccesAdapter mAdapter = null;

    /**
     * Created only when the confirm prompt button is clicked; inputFinish dismisses it.
     */
    PopEnterPassword popEnterPassword = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //title类型
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_confirm_order);
        // Has to follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        showIvMenu(false, true, "确认采购");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The left button is hidden, so the home button on the right is the only title-bar way off
        // this screen.
        getibLeft().setVisibility(View.INVISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here keeps this result screen from staying under the main screen.
                gotoActivity(SmallMerchantReplenishmentSuccesActivity.this, MainSmallMerchantActivity.class);
                finish();
            }
        });
        //设置toolbar颜色
        setToolbarColor(R.color.merchant_main_color);
        //设置状态栏颜色
        setStatusBarColor(this, R.color.merchant_main_color);
        //recyleview初始化
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // The activity registers itself as the adapter's button callback, so the adapter's
        // quantity reports land in addValue.
        mAdapter = new SmallMerchantReplenishmentSuccesAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setButtonInterface(this);
        // Store type 1 skips both the order fetch and the amount, and shows only the generic paid
        // text.
        if(((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getNewSmallStoreType()==1){
            tvMerchantTotalPellet.setText("您已成功支付");
        }else{
            //获取bundle
            Bundle extras = getIntent().getExtras();
            // Without this extra, the text and the list keep their layout defaults.
            if (extras != null && extras.containsKey("setPayPwdBean")) {
                SetPayPwdBean setPayPwdBean = extras.getParcelable("setPayPwdBean");
                if (setPayPwdBean != null) {
                    String extMsg = setPayPwdBean.getExtMsg();
                    // extMsg holds the order code that getGoodsInfo sends as orderId.
                    if(!StringUtils.isEmpty(extMsg)){
                        //获取商品信息
                        getGoodsInfo(extMsg);
                    }else{
                        Toasty.warning(this,"订单编号为空").show();
                    }
                    // Only the first entry's point payment is shown.
                    List<SetPayPwdBean.DataBean> data = setPayPwdBean.getData();
                    if(data!=null&&data.size()>0){
                        SetPayPwdBean.DataBean dataBean = data.get(0);
                        if(dataBean!=null){
                            // For example, a pointPay of 25 gives the text "您已成功支付转换豆25粒".
                            String mypoint = "" + dataBean.getPointPay();
                            if(!StringUtils.isEmpty(mypoint)){
                                tvMerchantTotalPellet.setText("您已成功支付转换豆"+mypoint+"粒");
                            }else{
                                tvMerchantTotalPellet.setText("您已成功支付转换豆0粒");
                            }
                        }
                    }

                }
            }
        }
        btnLookOrder.setOnClickListener(this);
    }

    /**
     * Read by inputFinish to get the member's sysNo.
     */
    SwapSpaceApplication app = null;


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void inputFinish(String inputMsg) {
        // The popup closes before the member number is checked; an empty number shows a warning
        // and returns.
        popEnterPassword.dismiss();
        //用户编号
        String sSysNo = "" + app.getMenberInfoBean().getSysNo();
        if (StringUtils.isEmpty(sSysNo)) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }




    /**
     * Fetches the purchase order's product list for the given order code and hands it to the
     * adapter.
     */
    private void getGoodsInfo(String orderCode) {
        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameterData.put("orderId",orderCode);
        // The sign is computed over every entry already in the map, including orderId, so it has
        // to be added last.
        parameterData.put("sign", SingUtils.getSing(parameterData, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_PresentStorePurchaseOrder)//请求链接
                .params(parameterData)//
                .execute(new StringCallback() {

                    //请求成功回调
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that onStart opened.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // Only 1001 counts as success; any other code shows the server's message
                        // in a dialog.
                        int code = result.getCode();
                        //请求成功
                        if (code == 1001) {
                            // The content is itself a JSON string, and its ProductOtherInfo field
                            // holds the item array.
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String ProductOtherInfo = jsonObject.getString("ProductOtherInfo");
                            if(!StringUtils.isEmpty(ProductOtherInfo)){
                                // The TypeReference keeps the element type, so the list holds
                                // SmallMerchantReplenishmentSuccesBean objects.
                                mMyOrderInfoBeanList = JSONObject.parseObject(ProductOtherInfo, new TypeReference<List<SmallMerchantReplenishmentSuccesBean>>() {
                                });
                                // An empty array adds nothing and shows no message.
                                if(mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                                    mAdapter.addMonitorData(mMyOrderInfoBeanList);
                                }
                            }else{
                                Toasty.error(SmallMerchantReplenishmentSuccesActivity.this,"没有数据").show();
                            }
                        } else {
                            String msg = result.getMsg();
                            // The "" prefix turns a null message into the text "null".
                            MessageDialog.show(SmallMerchantReplenishmentSuccesActivity.this, "数据加载提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every request error is shown as a connection timeout.
                        MessageDialog.show(SmallMerchantReplenishmentSuccesActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Both onSuccess and onError dismiss this dialog.
                        WaitDialog.show(SmallMerchantReplenishmentSuccesActivity.this, "数据加载中");
                    }

                });
    }


    @Override
    public void rightMenu() {

    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void addValue(int number, int goodId) {
        // Keyed by goods id, so a repeated id keeps the latest count in its first position;
        // addValue(3, 12) then addValue(5, 12) leaves {12=5}.
        goodNumberMap.put(goodId, number);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is reported as unhandled, and the base class key handling is skipped.
        return false;
    }

    /**
     * Each click makes a new password popup, replaces the previous reference, and shows it at the
     * bottom centre of layoutContent.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {

        @Override
        public void onClick(PromptButton button) {
            //弹出密码窗口
            popEnterPassword = new PopEnterPassword(SmallMerchantReplenishmentSuccesActivity.this,"","");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });

    @Override
    public void onClick(View v) {
        // Only the view-order button is handled; it opens the order list without finishing this
        // screen.
        int viewId = v.getId();
        switch (viewId){
            case R.id.btn_look_order://查看订单
                gotoActivity(this,OrderSmallMerchantActivity.class);
                break;
        }
    }
}
