/*
 * Builds the merchant operations screen. onCreateView inflates the layout, binds views through
 * ButterKnife, sizes a top spacer to the status-bar height and sends the clicks of every bound
 * button and the service icon to one onClick. onClick either opens another activity, sometimes
 * with a search_type and search_key bundle, or starts one of three signed GET requests. Each
 * request is built the same way from common parameters, the store number and a sign computed over
 * them. Two requests fetch a QR image address that showTiShiDialog displays, the third decides
 * which settlement-info screen opens, and the service icon leads through a confirm dialog and a
 * CALL_PHONE check to the dialer.
 */
package com.seldenix.space.zh.fragment.merchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.merchant.FansActivity;
import com.seldenix.space.zh.ui.password.merchant.UpdatePasswordMerchantActivity;
import com.seldenix.space.zh.ui.search.mini.SearchMiniActivitybf;
import com.seldenix.space.zh.ui.tools.merchant.InfoUpdateActivity;
import com.seldenix.space.zh.ui.tools.merchant.InfoUpdateShowActivity;
import com.seldenix.space.zh.ui.tools.merchant.RequestMoneyMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowQrDialog2;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * The fragment is its own View.OnClickListener, so a single onClick dispatches by view id for all
 * nine clickable views.
 */
public class YunyingFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * Log tag built from the runtime class name and used when logging the raw response bodies in
     * the request callbacks.
     */
    String TAG = getClass().getName();

    public static final String CONTENT = "content";
    /**
     * Both fields are replaced on each showTiShiDialog call; the Glide callback reads the builder
     * field when the bitmap arrives, not when the load starts.
     */
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    ShowQrDialog2 showQrDialog2 = null;
    /**
     * The bound fields are filled by YunyingFragment_ViewBinding, so they must stay non-private;
     * they are null again after unbind.
     */
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.btn_merchant_receive_beans_code)
    Button btnMerchantReceiveBeansCode;
    @BindView(R.id.btn_merchant_receive_money_code)
    Button btnMerchantReceiveMoneyCode;
    @BindView(R.id.btn_merchant_fans)
    Button btnMerchantFans;
    @BindView(R.id.btn_merchant_request_money)
    Button btnMerchantRequestMoney;
    @BindView(R.id.btn_merchant_login_pw)
    Button btnMerchantLoginPw;
    @BindView(R.id.btn_merchant_money_info)
    Button btnMerchantMoneyInfo;
    @BindView(R.id.btn_merchant_wuliao)
    Button btnMerchantWuliao;
    @BindView(R.id.btn_merchant_xuanchuan)
    Button btnMerchantXuanchuan;
    @BindView(R.id.img_kefu)
    ImageView img_kefu;


    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against a
        // container; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_merchant_yunying, null);
        // Binding has to come first, because the spacer sizing and initListener below both use
        // bound fields.
        unbinder = ButterKnife.bind(this, view);

        // Full width and status-bar height, so the spacer pushes the content below the status bar;
        // these params only apply if tvAllTopView sits in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParams);

        initListener();
        return view;
    }

    /**
     * Creates the prompt dialog and registers this fragment on every clickable view; it runs once
     * per view creation, after binding.
     */
    private void initListener() {
        //提示对话框
                    promptDialog = new PromptDialog(getActivity());
                    // Default prompt settings: touch allowed, corner radius 5, loading duration
                    // 3000.
                    promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(3000);
        img_kefu.setOnClickListener(this);
        btnMerchantReceiveBeansCode.setOnClickListener(this);
        btnMerchantReceiveMoneyCode.setOnClickListener(this);
        btnMerchantFans.setOnClickListener(this);
        btnMerchantRequestMoney.setOnClickListener(this);
        btnMerchantLoginPw.setOnClickListener(this);
        btnMerchantMoneyInfo.setOnClickListener(this);
        btnMerchantWuliao.setOnClickListener(this);
        btnMerchantXuanchuan.setOnClickListener(this);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_merchant_receive_beans_code:
                //收豆码
                generateQrCode();

                break;
            case R.id.btn_merchant_receive_money_code:
                //收款码
                generateShoukuanQrCode();
                break;
            case R.id.btn_merchant_fans:
                //粉丝
                goToActivity(getActivity(), FansActivity.class, null);
                break;
            case R.id.btn_merchant_request_money:
                //平台结算
                goToActivity(getActivity(), RequestMoneyMerchantActivity.class, null);
                break;
            case R.id.btn_merchant_login_pw:
                //修改密码
                goToActivity(getActivity(), UpdatePasswordMerchantActivity.class, null);
                break;
            case R.id.btn_merchant_money_info:
                //结算信息
                isCommintAlipanInfo();
                break;
            case R.id.btn_merchant_wuliao:
                // Both material entries open the same search screen with search_type 1 and differ
                // only in search_key.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("search_type", 1);
                bundle2.putString("search_key", "KTban");
                goToActivity(getActivity(), SearchMiniActivitybf.class, bundle2);
                break;
            case R.id.btn_merchant_xuanchuan:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("search_type", 1);
                bundle3.putString("search_key", "xcwl");
                goToActivity(getActivity(), SearchMiniActivitybf.class, bundle3);
                break;
            // The service icon first shows a confirm dialog before any dialing.
            case R.id.img_kefu:
                isCallPhone();
                break;
            default:
                break;

        }
    }

    /**
     * Requests the store's bean-receiving QR code. The common parameters are stamped with the
     * current time and StoreSysNo is added. The sign is added last, so it is not part of its own
     * input. A 1001 result with success true and a non-empty QrcodeUrl shows the image with type
     * 2. A success of false shows the server msg or a fallback text. Other result codes show
     * nothing.
     */
    private void generateQrCode() {
        Map<String, String> map2 = new HashMap<>();
        map2.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map2.put("StoreSysNo", getStoreNumber());
        map2.put("sign", SingUtils.getSing(map2, getActivity()));
        OkGo.<String>get(UrlUtils.API_SAVE_STOREREGQRCODE)
                .params(map2)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess and onError, not in
                        // onFinish.
                        WaitDialog.show(getActivity(), "收豆码生成中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        Log.e(TAG, "onSuccess:   生成豆码 " + body);
                        // The envelope's content is itself a JSON string, so it is parsed a second
                        // time below.
                        NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (networkApiBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(networkApiBean.getContent());

                            // If success is true but QrcodeUrl is empty, the request ends silently
                            // with no dialog.
                            if (jsonObject.getBoolean("success")) {
                                String codeUrl = jsonObject.getString("QrcodeUrl");
                                if (!StringUtils.isEmpty(codeUrl)) {
                                    Log.e(TAG, "onSuccess: 生成成  codeUrl = " + codeUrl);

                                    showTiShiDialog(codeUrl, 2);


                                }
                            } else {
                                String msg = jsonObject.getString("msg");
                                if (!StringUtils.isEmpty(msg)) {

                                    MessageDialog.show(getActivity(), "生成赠豆码提示", "" + msg);

                                } else {
                                    MessageDialog.show(getActivity(), "生成赠豆码提示", "生成失败");
                                }


                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(getActivity(), "网络不佳").show();
                    }

                });
    }

    /**
     * Same endpoint and flow as generateQrCode, but Type is set to 1 before signing, so the sign
     * covers it; a returned address is shown with type 3, giving the payment-receiving caption.
     */
    private void generateShoukuanQrCode() {

        Map<String, String> map2 = new HashMap<>();
        map2.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map2.put("StoreSysNo", getStoreNumber());
        // Must be added before the sign line, or the sign would be computed without it.
        map2.put("Type", "1");
        map2.put("sign", SingUtils.getSing(map2, getActivity()));
        OkGo.<String>get(UrlUtils.API_SAVE_STOREREGQRCODE)
                .params(map2)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        Log.e(TAG, "onSuccess:   生成豆码 " + body);
                        NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (networkApiBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(networkApiBean.getContent());

                            if (jsonObject.getBoolean("success")) {
                                String codeUrl = jsonObject.getString("QrcodeUrl");
                                if (!StringUtils.isEmpty(codeUrl)) {
                                    Log.e(TAG, "onSuccess: 生成成  codeUrl = " + codeUrl);

                                    showTiShiDialog(codeUrl, 3);


                                }
                            } else {
                                String msg = jsonObject.getString("msg");
                                if (!StringUtils.isEmpty(msg)) {

                                    MessageDialog.show(getActivity(), "生成赠豆码提示", "" + msg);

                                } else {
                                    MessageDialog.show(getActivity(), "生成赠豆码提示", "生成失败");
                                }


                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(getActivity(), "网络不佳").show();
                    }

                });

    }

    /**
     * Builds a new QR dialog and starts an asynchronous Glide bitmap load of codeUrl. It sets the
     * title to the store name and the caption by isTypwe (2 or 3; any other value leaves the
     * caption untouched), then shows the dialog without waiting for the image. The bitmap is
     * placed into the builder's image view when ready, and a failed load adds a toast.
     */
    private void showTiShiDialog(String codeUrl, int isTypwe) {
        mShowQrDialogBuilder2 =
                new ShowQrDialog2.Builder(getActivity(), 2);
        // The positive button only dismisses the dialog.
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }
        );
        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions requestOptions = new RequestOptions().fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);
        Glide.with(getActivity()).asBitmap().load(codeUrl)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        mShowQrDialogBuilder2.getIvPic().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.warning(getActivity(), "二维码加载失败").show();
                    }
                });

        // Title is the store name from getStoreInfo(); the caption line below depends on which
        // request produced the address.
        mShowQrDialogBuilder2.getTitle().setText("商户：" + getStoreInfo().getStorerName());
        if (isTypwe == 2) {
            mShowQrDialogBuilder2.getMsg().setText("现兑商品专属码");
        } else if (isTypwe == 3) {
            mShowQrDialogBuilder2.getMsg().setText("支付收款专属码");
        }

        showQrDialog2.show();
    }

    /**
     * Fetches the store's submitted apply record and picks a screen. For example, content
     * {"ApplySysNo":12} opens InfoUpdateShowActivity, while empty content, "[]" or ApplySysNo 0
     * opens InfoUpdateActivity. A result code other than 1001 shows an error toast, and a network
     * error only closes the wait dialog.
     */
    private void isCommintAlipanInfo() {
        /**
         * 根据id获取提交的支付宝信息
         */
        Map<String, String> map2 = new HashMap<>();
        map2.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map2.put("StoreSysNo", getStoreNumber());
        map2.put("sign", SingUtils.getSing(map2, getActivity()));
        OkGo.<String>get(UrlUtils.API_GET_STORE_EDITRATE_APPLY)
                .params(map2)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        Log.e(TAG, "onSuccess:   获取已经提交的信息 " + body);
                        NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (networkApiBean.getResult().getCode() == 1001) {
                            String userBean = networkApiBean.getContent();

                            // Empty content and an empty JSON array both mean nothing was
                            // submitted; the "[]" check has to run before parseObject, which
                            // expects an object.
                            if (!StringUtils.isEmpty(userBean) && !userBean.equals("[]")) {
                                JSONObject jsonObject = JSONObject.parseObject(userBean);
                                int nums = jsonObject.getInteger("ApplySysNo");
                                if (nums > 0) {
                                    //不为0，获取到了
                                    //显示自己提交的信息
                                    goToActivity(getActivity(), InfoUpdateShowActivity.class, null);
                                } else {
                                    //为0，没有获取到数据
                                    goToActivity(getActivity(), InfoUpdateActivity.class, null);
                                }
                            } else {

                                goToActivity(getActivity(), InfoUpdateActivity.class, null);

                            }


                        } else {
                            Toasty.error(getActivity(), "信息获取失败").show();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                });
    }


    /**
     * On confirm, from API 23 (M) onward it checks the runtime CALL_PHONE permission and requests
     * it if absent; below API 23 it dials at once. Cancel does nothing.
     */
    private void isCallPhone() {


        SelectDialog
                .show(getActivity(), "温馨提示", "是否要拨打客服电话\n[4001234567]？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean callPhoneResult = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CALL_PHONE);

                            if (!callPhoneResult) {

                                requestPhone();

                            } else {


                                useCallPhone("4001234567");

                            }
                        } else {
                            useCallPhone("4001234567");
                        }


                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void useCallPhone(String phone) {

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Uses the base fragment's requestPermission; only a grant continues to the dialer, while
     * denial or never-ask ends without feedback.
     */
    private void requestPhone() {

        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {

                useCallPhone("4001234567");
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });

    }

    /**
     * Created in initListener with the hosting activity as context.
     */
    private PromptDialog promptDialog;
    /**
     * The handler repeats the confirm branch of isCallPhone: version check, then permission check,
     * then either request or dial.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {

        @Override
        public void onClick(PromptButton button) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean callPhoneResult = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CALL_PHONE);

                if (!callPhoneResult) {

                    requestPhone();

                } else {


                    useCallPhone("4001234567");

                }
            } else {
                useCallPhone("4001234567");
            }

        }
    });
}
