/*
 * Shows a merchant's pending change of payment details. Tapping the submit button sends one signed
 * GET for the store's rate-edit application, and the old and new Alipay account and discount
 * values in the reply are set into a two-message dialog. The request parameters are the shared
 * common parameters plus StoreSysNo, with a sign computed over that whole map and added last. A
 * wait dialog covers the request, and any reply without usable content ends in a single failure
 * message dialog.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.ShowMerchantInfoDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 信息修改展示界面
 */
public class InfoUpdateShowActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {

    String TAG = getClass().getName();
    // 密码输入弹框
    PopEnterPassword popEnterPassword = null;
    /**
     * When this prompt button's listener fires, it builds a new PopEnterPassword and shows it at
     * the bottom centre of layoutContent, replacing whatever popEnterPassword held before.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            // 弹框
            popEnterPassword =
                    new PopEnterPassword(InfoUpdateShowActivity.this, "", "");
            // 在底部居中显示
            popEnterPassword.showAtLocation((View) InfoUpdateShowActivity.this.findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;

    @BindView(R.id.tv_show_text)
    TextView tvShowText;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    @BindView(R.id.layoutContent)
    RelativeLayout layoutContent;
    ShowMerchantInfoDialog.Builder mShowMerchantInfoDialogBuilder;
    ShowMerchantInfoDialog showQrDialog2 = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置布局
        SkiActivity.setTitleLayoutType(2);
        // The title layout type set just above is a static setting shared by other screens, so
        // each screen sets its own value ahead of super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info_update_show);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        //设置app主页面的标题栏
        this.showIvMenu(true, false, "信息修改");
        //设置左面标题栏menu菜单图标
        this.setIvLeftMenuIcon();
        //设置底部状态栏显示状态
        this.setStateBarVisible();
        // 设置商户主页面颜色
        this.setStatusBarColor(this, R.color.merchant_main_title);
        //设置toolbar颜色
        this.setToolbarColor(R.color.merchant_main_title);
        //添加点击事件
        btnSendBeanConfirm.setOnClickListener(this);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_bean_confirm://提交
                // The submit button is the only view given this listener, so its id is the only
                // one handled.
                getStoreaccount();
                break;
        }
    }

    /**
     * 密码输入完成，关闭密码框
     *
     * @param str 密码
     */
    @Override
    public void inputFinish(String str) {
        // The popup is closed first, so it is gone even when the member-number check below stops
        // the method.
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }

    /**
     * 判断是否绑定了支付信息
     */
    private void getStoreaccount() {
        // Common parameters for the current timestamp are copied in first, then StoreSysNo. The
        // sign is computed from the map as it stands, so every other parameter must be in place
        // before getSing runs.
        Map<String, String> parameteb = new HashMap<>();
        Map<String, String> params = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        parameteb.putAll(params);
        parameteb.put("StoreSysNo", getStoreNumber());
        String sign = SingUtils.getSing(parameteb, this.getApplicationContext());
        parameteb.put("sign", sign);
        // OkGo calls onStart, then onSuccess or onError, then onFinish, and the wait dialog's
        // lifetime follows that order.
        OkGo.<String>get(UrlUtils.API_GET_STORE_EDITRATE_APPLY).params(parameteb).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is closed here and in onError; onFinish leaves
                // it open.
                WaitDialog.dismiss();
                String resultNet = response.body().toString();
                Log.e(TAG, "onSuccess:  判断是否绑定了支付信息返回的数据" + resultNet);
                // The whole body is parsed into NetWorkApiBean. Only result code 1001 leads on to
                // reading content; every other code shows the failure dialog.
                NetWorkApiBean netWorkApiBean = JSONObject.parseObject(resultNet, new TypeReference<NetWorkApiBean>() {
                });
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    //解析有用信息
                    String content = netWorkApiBean.getContent();
                    // Content must be non-empty, must not be the text "[]", and must contain the
                    // key name NewAliAccount. For example, a reply whose content is "[]" ends here
                    // with the failure dialog and no details.
                    if (StringUtils.isEmpty(content) || content.equals("[]") || !content.contains("NewAliAccount")) {
                        showFailed("查看详情", "查看详情失败");
                        return;
                    }
                    // Each value is read with getString, so a key missing from the object yields
                    // null, which the string concatenation below turns into the word null.
                    JSONObject contentObj = JSONObject.parseObject(content);
                    //新支付信息
                    String newAliAccount = contentObj.getString("NewAliAccount");
                    String newDistributeRate = contentObj.getString("NewDistributeRate");
                    String newChargeRate = contentObj.getString("NewChargeRate");
                    //原支付信息
                    String oldAliAccount = contentObj.getString("OldAliAccount");
                    String oldDistributeRate = contentObj.getString("OldDistributeRate");
                    String oldChargeRate = contentObj.getString("OldChargeRate");
                    //展示新旧支付账号
                    // ChargeRate is the recharge discount (the form's ChaRate, StoreInfoBean's 充值比例) and
                    // DistributeRate the consumption one (DisRate), so each goes under its own label.
                    showTiShiDialog("原支付宝账号：" + oldAliAccount + "\n原充值送折扣：" + oldChargeRate + "\n原消费送折扣：" + oldDistributeRate,
                            "新支付宝账号：" + newAliAccount + "\n新充值送折扣：" + newChargeRate + "\n新消费送折扣：" + newDistributeRate);
                } else {
                    Log.e(TAG, "onSuccess: resultNet" + resultNet);
                    Log.e(TAG, "onSuccess: resultNet" + resultNet);
                    Log.e(TAG, "onSuccess: resultNet" + resultNet);
                    showFailed("查看详情", "查看详情失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is reported with the same title and text as a bad reply, so the
                // user sees one message for both cases.
                WaitDialog.dismiss();
                showFailed("查看详情", "查看详情失败");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(InfoUpdateShowActivity.this, "加载中");
            }
        });
    }

    /**
     * 失败提示
     */
    private void showFailed(String title, String contennt) {
        // The title gets 提示 appended, e.g. showFailed("查看详情", ...) shows 查看详情提示. The button's
        // listener adds no action of its own.
        MessageDialog.show(this, title + "提示", "" + contennt, "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

    }

    /**
     * 出现提示
     */
    private void showTiShiDialog(String oldContent, String newContent) {
        // A new builder and a new dialog are made on every call and kept in fields, replacing any
        // earlier ones.
        mShowMerchantInfoDialogBuilder = new ShowMerchantInfoDialog.Builder(this, 2);
        mShowMerchantInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The message texts are set through the builder after create() and before show(), with the
        // old values in the first message and the new ones in the second.
        showQrDialog2 = mShowMerchantInfoDialogBuilder.create();
        //新旧信息输出
        mShowMerchantInfoDialogBuilder.getMsg1().setText(oldContent);
        mShowMerchantInfoDialogBuilder.getMsg2().setText(newContent);
        showQrDialog2.show();
    }
}
