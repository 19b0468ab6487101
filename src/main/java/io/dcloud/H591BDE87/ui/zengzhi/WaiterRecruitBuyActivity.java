/*
 * Lets a merchant buy the waiter recruitment service, paying in beans. onCreate sets up the
 * toolbar, binds the views and starts getService2Data, which fetches the bean price from the
 * server and stores it in beans and in the text field. The confirm button reads the store number
 * from the logged-in merchant and calls buyRecruit. buyRecruit posts a signed request and shows a
 * dialog based on the result code and content. Both requests show a wait dialog when they start
 * and dismiss it in onSuccess or onError.
 */
package io.dcloud.H591BDE87.ui.zengzhi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WaiterRecruitBuyActivity extends NormalActivity {

    @BindView(R.id.btn_merchant_recharge_confirm)
    Button btn_merchant_recharge_confirm;
    /**
     * Holds the bean price the server returned, and is empty until getService2Data succeeds.
     * buyRecruit sends this value, not the text typed in the field.
     */
    String beans = "";
    @BindView(R.id.et_merchant_recharge_number)
    EditText et_merchant_recharge_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiter_recruit_buy);
        showIvMenu(true, false, "服务员招聘");
        getLeftTv("| 首页").setVisibility(View.VISIBLE);
        getRightTv("| 退出").setVisibility(View.INVISIBLE);
        getTvTitle().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(R.color.white));
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Binding comes after setContentView, because it looks the views up in the window and
        // fails on a missing id.
        ButterKnife.bind(this);
        btn_merchant_recharge_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the store number into a String, so it can be checked
                // with isEmpty.
                String storeNo = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
                if (StringUtils.isEmpty(storeNo)) {
                    Toasty.warning(WaiterRecruitBuyActivity.this, "商户编号为空").show();
                } else {
                    // The amount sent is the beans field: if the price request has not yet
                    // succeeded, an empty string goes out as Beans.
                    buyRecruit(storeNo, beans);
                }
            }
        });
        getLeftTv().setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                           }
                                       }
        );
                // The request is asynchronous, so its result arrives after the check below has
                // already run.
                getService2Data();
        // Unless the price response has already come in, beans is still empty here, so the field
        // first shows 2000.
        if(StringUtils.isEmpty(beans)){
            et_merchant_recharge_number.setText("2000");
        }else{
            et_merchant_recharge_number.setText(beans);
        }

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * 返回back键
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * 购买招聘
     */
    private void buyRecruit(String storeNo, String beanNum) {
        Map params = new HashMap();
        // Common parameters for the current timestamp go in first, then the purchase fields. sign
        // is computed last over the whole map, so it covers Beans and StoreSysNo and must stay the
        // final put.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("Beans", beanNum);
        params.put("StoreSysNo", storeNo);
        params.put("sign", SingUtils.getSing(params, this));
        OkGo.<String>post(UrlUtils.API_BUYRECRUIT)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog from onStart is closed first, before any result dialog
                        // is shown.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        String content = netWorkApiBean.getContent();
                        int code = resultBean.getCode();
                        // Result code 1001 means the call was handled, and content holds the
                        // outcome. For example, content "-2" shows the not-enough-beans dialog,
                        // "1" or an empty content shows nothing, and any other value such as "0"
                        // shows the purchase-error dialog.
                        if (code == 1001) {
                            if (StringUtils.isEmpty(content)) {

                            } else {
                                if (content.equals("-2")) {
                                    MessageDialog.show(WaiterRecruitBuyActivity.this, "购买提示", "转换豆不足!");
                                } else if (content.equals("1")) {
                                } else {
                                    MessageDialog.show(WaiterRecruitBuyActivity.this, "购买提示", "购买出错啦!");
                                }
                            }
                        } else {
                            // Any code other than 1001 is treated as a failed purchase, whatever
                            // content says.
                            MessageDialog.show(WaiterRecruitBuyActivity.this, "购买提示", "购买出错啦!");
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown as the request starts; both onSuccess and onError dismiss it.
                        WaitDialog.show(WaiterRecruitBuyActivity.this, "加载中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Every transport failure is reported with the same timeout message.
                        WaitDialog.dismiss();
                        MessageDialog.show(WaiterRecruitBuyActivity.this, "", "\n" + "网络连接超时");
                    }
                });
    }

    /**
     * 获取招聘所需的豆数
     */
    public void getService2Data() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.URL_SERVICE3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed here and in onError, pairing with the show call in onStart.
                        WaitDialog.dismiss();
                        String s = response.body();
                        if (!StringUtils.isEmpty(s)) {
                            JsonBean result = JSONObject.parseObject(s, new TypeReference<JsonBean>() {
                            });
                            if (result != null) {
                                // Only a non-empty price replaces beans and the field text; an
                                // empty one leaves both as they were.
                                String saleBeans = result.getCommon().getBuyRecruit();
                                if (!StringUtils.isEmpty(saleBeans)) {
                                    beans = saleBeans;
                                    // The field showed the default 2000 until the price arrived; it
                                    // shows the price that the purchase sends.
                                    et_merchant_recharge_number.setText(beans);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // "Retry" calls getService2Data again, which shows a new wait dialog and
                        // can loop until a request succeeds. "Cancel" finishes the activity.
                        SelectDialog.show(WaiterRecruitBuyActivity.this, "", "网络连接超时,请重试！", "重试",
                                new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getService2Data();
                                    }
                                }, "取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and closed in onSuccess or onError,
                        // whichever comes.
                        WaitDialog.show(WaiterRecruitBuyActivity.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
