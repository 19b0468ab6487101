/*
 * Shows a merchant screen with three promotional images and a partner button, and on creation
 * sends two signed GET requests for the store number kept on the application. The first response
 * decides whether the store is a partner. It sets resultSuccess and the button label, and may
 * store two organisation numbers on the application; the second response keeps its content in
 * mContent. Image clicks open a notice dialog or, for the third image, a chain of prompts that
 * ends in the phone dialer after a CALL_PHONE check. The button hands resultSuccess to
 * HeHuoActivity, so what it sends depends on whether the first response has arrived yet.
 */
package com.seldenix.space.zh.fragment.merchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import com.seldenix.space.zh.ui.zengzhi.HeHuoActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.AloneShowDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class ZengzhiFragment extends BaseFragment implements View.OnClickListener {
    public static final String CONTENT = "content";
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.iv_zengzhi_show1)
    ImageView ivZengzhiShow1;
    @BindView(R.id.iv_zengzhi_show2)
    ImageView ivZengzhiShow2;
    @BindView(R.id.iv_zengzhi_show3)
    ImageView ivZengzhiShow3;
    @BindView(R.id.btn_zengzhi_hehuoren)
    Button btnZengzhiHehuoren;
    /**
     * Set in onCreateView and released in onDestroyView; after release every bound view field is
     * null.
     */
    Unbinder unbinder;

    private String TAG = getClass().getName();

    PromptDialog promptDialog=null;
    /**
     * 1 when the partner query answered with isSuccess true, 0 otherwise; it stays at its default
     * 0 until that response arrives, so a button click before then sends 0.
     */
    int resultSuccess;

    AloneShowDialog.Builder mAloneDialogBuilder;
    AloneShowDialog mAloneDialog;

    /**
     * Holds the last non-empty content from the recruit-status query; starts empty and keeps its
     * old value when a response has no content.
     */
    String mContent="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_zengzhi, null);

        // Must run before anything touches the @BindView fields, which stay null until this binds
        // them.
        unbinder = ButterKnife.bind(this, view);

        //界面要适配不同手机，就需要获取到顶部状态栏的高度适配
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight());
        tvAllTopView.setLayoutParams(params);

        initListener();

        // Shared by all three image loads: the image is fit-centered, and the default icon shows
        // while loading and replaces any image that fails.
        RequestOptions options = new RequestOptions().fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);

        RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity())
                .load("http://img.example/wximg/nMerExc_Img01.jpg")
                .apply(options);

        RequestBuilder<Drawable> requestBuilder2 = Glide.with(getActivity())
                .load("http://img.example/wximg/nMerExc_Img02.jpg")
                .apply(options);

        RequestBuilder<Drawable> requestBuilder3 = Glide.with(getActivity())
                .load("http://img.example/wximg/nMerExc_Img03.jpg")
                .apply(options);

        // Created before any click can reach showDialogPhone, which uses this dialog for its
        // prompt.
        promptDialog = new PromptDialog(getActivity());
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(1000).withAnim(true);

        requestBuilder.into(ivZengzhiShow1);
        requestBuilder2.into(ivZengzhiShow2);
        requestBuilder3.into(ivZengzhiShow3);

        String mLoginResult = "";
        SwapSpaceApplication myApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // The string concatenation means the value is never null, so the check below only catches
        // an empty store number.
        mLoginResult = myApplication.getLoginReturnMerchantBean().getStoreSysno() + "";

        if (StringUtils.isEmpty(mLoginResult)) {
            Toasty.warning(getActivity(), "商户编号为空").show();
        } else {
            // Both requests are asynchronous and independent, so their responses may arrive in
            // either order and after the view is gone.
            queryMenberInfo(mLoginResult);
            queryBuyRecruitStatu(mLoginResult);
        }
        return view;
    }

    private void initListener() {
        ivZengzhiShow1.setOnClickListener(this);
        ivZengzhiShow2.setOnClickListener(this);
        ivZengzhiShow3.setOnClickListener(this);
        btnZengzhiHehuoren.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view through the generated binding; a second call would throw, because
        // the binding clears its target on the first.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // The first two images show the same coming-soon notice, the third starts the phone
        // prompt, and the button opens HeHuoActivity.
        switch (view.getId()) {
            case R.id.iv_zengzhi_show1:
                showDialog();
                break;
            case R.id.iv_zengzhi_show2:
                showDialog();
                break;
            case R.id.iv_zengzhi_show3:
                showTiShiDialog();
                break;
            case R.id.btn_zengzhi_hehuoren:
                Bundle bundle = new Bundle();
                // Carries 1 for a partner and 0 otherwise, read at click time from the partner
                // query's result.
                bundle.putInt("partner_status", resultSuccess);
                goToActivity(getActivity(),HeHuoActivity.class,bundle);
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call; its positive button closes it and moves on to the phone
     * confirmation sheet.
     */
    private void showTiShiDialog() {
        mAloneDialogBuilder = new AloneShowDialog.Builder(getActivity());

        mAloneDialogBuilder.setPositiveButton(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDialogPhone();
                    }
                });

        mAloneDialog = mAloneDialogBuilder.create();
        mAloneDialog.show();

        mAloneDialogBuilder.setPositiveImg(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The first button only dismisses the notice; the second button's handler does nothing.
     */
    private void showDialog() {
        SelectDialog.show(getActivity(), "", "\n敬请期待！", "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "null", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * Asks for confirmation in an alert sheet; only the confirm button leads to the dialer.
     */
    private void showDialogPhone() {
        PromptButton promptButton = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.dismiss();

                // Runtime permissions exist only from Android M on, so older versions go straight
                // to the dialer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断是否有相应权限
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                        //请求权限
                        requestPhone();
                    } else {
                        useCallPhone("021-00000000");
                    }
                } else {
                    useCallPhone("021-00000000");
                }
            }
        });

        promptDialog.showAlertSheet("是否要拨打电话(021-00000000)?", false, promptButton);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to start the
     * call.
     */
    private void useCallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    //判断是不是合伙人
    private void queryMenberInfo(String storeSysno) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", storeSysno);
        // The sign is computed over every parameter already in the map, so it must be added last;
        // a parameter put after it would not be covered.
        params.put("sign", SingUtils.getSing(params, getActivity()));
        OkGo.<String>get(UrlUtils.API_GET_BE_ZENGZHI_FUWU)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int resultCode = result.getResult().getCode();

                        Log.e(TAG, "onSuccess: 增值服务" + "  = " + response.body().toString());

                        // The nested result is read only for code 1001; any other code leaves
                        // resultSuccess and the button label unchanged.
                        if (resultCode == 1001) {
                            // The content is itself a JSON string whose "Result" field is parsed
                            // again into the bean.
                            SetPayPwdBean setPayPwdBean = JSONObject.parseObject(
                                    JSONObject.parseObject(result.getContent()).getString("Result"),
                                    new TypeReference<SetPayPwdBean>() {
                                    });

                            if (setPayPwdBean != null) {
                                if (setPayPwdBean.isSuccess()) {
                                    resultSuccess = 1;
                                    // The callback can arrive after onDestroyView has unbound the
                                    // view and nulled this field, hence the check.
                                    if (btnZengzhiHehuoren != null) {
                                        btnZengzhiHehuoren.setText("我是合伙人");
                                    }
                                } else {
                                    resultSuccess = 0;
                                    if (btnZengzhiHehuoren != null) {
                                        btnZengzhiHehuoren.setText("一键升为合伙人");
                                    }
                                }

                                //msg 格式为 机构编号,机构用户编号
                                String msg = setPayPwdBean.getMsg();

                                // For example, "12,34" gives msgs[0] "12" and msgs[1] "34", and
                                // both are stored. "12," splits to a single element, because split
                                // drops trailing empty strings, so nothing is stored.
                                if (!StringUtils.isEmpty(msg)) {
                                    if (msg.contains(",")) {
                                        String split = ",";
                                        String[] msgs = msg.split(split);
                                        // getActivity() is null once the fragment is detached,
                                        // which can happen before this response comes back.
                                        if (msgs != null && msgs.length > 1 && getActivity() != null) {
                                            Log.e(TAG, "onSuccess:  msgs[0]= " + msgs[0] + "  msgs[1] = " + msgs[1]);
                                            SwapSpaceApplication myApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                                            myApplication.setOrganSysNo(msgs[0]);
                                            myApplication.setOrganUserSysNo(msgs[1]);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes any wait dialog; the partner state keeps
                        // its current value.
                        WaitDialog.dismiss();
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

    private void queryBuyRecruitStatu(String storeSysno) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // Uses a different set of common parameters from the partner query, signed in the same
        // way, with sign added last.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", storeSysno);
        params.put("sign", SingUtils.getSing(params, getActivity()));
        OkGo.<String>get(UrlUtils.API_QUERYBUYRECRUITSTATUS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean result = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        String content=result.getContent();
                        if(!StringUtils.isEmpty(content)){
                            mContent=content;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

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
     * Only a grant leads to the dialer; denial and never-ask both end without a call.
     */
    private void requestPhone() {
        String[] permission = new String[]{
                Manifest.permission.CALL_PHONE
        };
        requestPermission(permission, new BaseFragment.PermissionHandlerFragment() {

            @Override
            public void onGranted() {
                useCallPhone("021-00000000");
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }
}
