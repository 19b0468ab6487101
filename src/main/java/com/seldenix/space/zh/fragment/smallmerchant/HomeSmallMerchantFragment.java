/*
 * Drives the small-merchant home screen: it picks a layout by the merchant type stored in the
 * application object, loads store figures and up to three notices from a signed GET request, and
 * decides from an HTML page whether to show the partition image. The login bean and a refresh flag
 * live in SwapSpaceApplication and are shared with other screens; value 2 of that flag makes the
 * next initData, onResume or retry reload store info and reset the flag to 1. Deposit checks open
 * recharge dialogs that are kept in fields so PayHandler can close them after a payment result.
 * The share button checks through a JSON POST whether the login phone has a shop.
 */
package com.seldenix.space.zh.fragment.smallmerchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.cardview.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallStoreInfoBean;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.notice.NoticeSmallMerchantActivity;
import com.seldenix.space.zh.ui.order.smallmerchant.OrderSmallMerchantActivity;
import io.dcloud.H591BDE87.ui.share.SharingForwardActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.AccountCenterActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.DistributeRecordActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.MoneyRechargeWayNewSmallMerchantYajinActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantDepositActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantInternalExtractionActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantOrderFormActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantPatitionCashActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantReceivablesFormActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowMerchantLoginInfoDialog;
import io.dcloud.H591BDE87.view.ShowSmallMerchantShelfdepositDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HomeSmallMerchantFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    String TAG = getClass().getName();
    @BindView(R.id.ll_center1)
    LinearLayout llCenter1;
    @BindView(R.id.btn_merchant_home_harvest_bean)
    Button btnMerchantHomeHarvestBean;
    @BindView(R.id.ll_center2)
    LinearLayout llCenter2;
    @BindView(R.id.btn_merchant_home_receivables)
    Button btnMerchantHomeReceivables;
    @BindView(R.id.ll_center3)
    LinearLayout llCenter3;
    @BindView(R.id.btn_merchant_home_residual_beans)
    Button btnMerchantHomeResidualBeans;
    @BindView(R.id.tv_merchant_home_msg1)
    TextView tvMerchantHomeMsg1;
    @BindView(R.id.tv_merchant_home_msg1_time)
    TextView tvMerchantHomeMsg1Time;
    @BindView(R.id.tv_merchant_home_msg2)
    TextView tvMerchantHomeMsg2;
    @BindView(R.id.tv_merchant_home_msg2_time)
    TextView tvMerchantHomeMsg2Time;
    @BindView(R.id.tv_merchant_home_msg3)
    TextView tvMerchantHomeMsg3;
    @BindView(R.id.tv_merchant_home_msg3_time)
    TextView tvMerchantHomeMsg3Time;
    @BindView(R.id.btn_small_merchant_receive_money_form)
    Button btnSmallMerchantReceiveMoneyForm;
    @BindView(R.id.btn_small_merchant_order_form)
    Button btnSmallMerchantOrderForm;
    @BindView(R.id.btn_small_merchant_buying_form)
    Button btnSmallMerchantBuyingForm;
    @BindView(R.id.btn_small_merchant_deposit_form)
    Button btnSmallMerchantDepositForm;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rl_adv_merchant_top1)
    PercentRelativeLayout rlAdvMerchantTop1;
    @BindView(R.id.btn_small_merchant_two)
    Button btnSmallMerchantTwo;
    @BindView(R.id.btn_small_merchant_shared)
    Button btnSmallMerchantShared;
    @BindView(R.id.btn_small_merchant_one)
    Button btnSmallMerchantOne;
    @BindView(R.id.btn_small_merchant_contact_service)
    Button btnSmallMerchantContactService;
    @BindView(R.id.btn_small_merchant_three)
    Button btnSmallMerchantThree;
    @BindView(R.id.img_partition_small_store)
    ImageView imgPartitionSmallStore;
    @BindView(R.id.ll_small_notice)
    LinearLayout llSmallNotice;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_small_merchant_money)
    TextView tvSmallMerchantMoney;
    @BindView(R.id.tv_merchant_home_total_bean)
    TextView tvMerchantHomeTotalBean;
    @BindView(R.id.ll_small_top1)
    LinearLayout llSmallTop1;
    @BindView(R.id.img_share_sanjiao)
    ImageView img_share_sanjiao;
    @BindView(R.id.ll_small2)
    LinearLayout llSmall2;
    @BindView(R.id.ll_small1)
    LinearLayout llSmall1;

    @BindView(R.id.tv_shoukuan)
    TextView tv_shoukuan;
    @BindView(R.id.tv_chengben)
    TextView tv_chengben;
    @BindView(R.id.tv_lirun)
    TextView tv_lirun;

    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;


    @BindView(R.id.lin_new_small)
    LinearLayout lin_new_small;

    @BindView(R.id.percentrelativeayoutl_show)
    PercentRelativeLayout percentrelativeayoutl_show;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;

    @BindView(R.id.tv_line)
    View tv_line;

    @BindView(R.id.line_shoudoula)
    LinearLayout line_shoudoula;

    @BindView(R.id.cardview_show)
    CardView cardview_show;

    /**
     * Value of Message.what that PayHandler handles; a message with any other value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Static, so every instance shares one callback and each newInstance call replaces it;
     * loadStoreInfo sends the store name through it to set the title.
     */
    static IFragmentCallBack mIFragmentCallBack;
    public static final String CONTENT = "content";

    /**
     * Kept from bindLayout so onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder = null;

    /**
     * Shelf-deposit dialog and its builder, created in checkNeedPay1; the builder gives access to
     * the buttons and message views after create().
     */
    ShowSmallMerchantShelfdepositDialog showSmallMerchantShelfdepositDialog = null;
    ShowSmallMerchantShelfdepositDialog.Builder showSmallMerchantShelfdepositDialogBuilder = null;

    /**
     * Deposit dialog and its builder, created in checkNeedPay; kept as fields so PayHandler can
     * dismiss the dialog once a payment succeeds.
     */
    ShowMerchantLoginInfoDialog showMerchantLoginInfoDialog = null;
    ShowMerchantLoginInfoDialog.Builder showMerchantLoginInfoDialogBuilder = null;

    /**
     * Builds the fragment with the label in its arguments bundle, so it is restored with the
     * fragment, while the callback goes into the static field and is not restored.
     */
    public static HomeSmallMerchantFragment newInstance(CharSequence label, IFragmentCallBack mIFragmentCallBack) {
        HomeSmallMerchantFragment homeSmallMerchantFragment = new HomeSmallMerchantFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("label", label);
        homeSmallMerchantFragment.setArguments(bundle);
        HomeSmallMerchantFragment.mIFragmentCallBack = mIFragmentCallBack;
        return homeSmallMerchantFragment;
    }

    /**
     * Created when the fragment is constructed; a no-argument Handler is bound to the Looper of
     * the constructing thread, so handleMessage runs there.
     */
    PayHandler mPayHandler = new PayHandler();

    /**
     * Handles payment results: msg.obj must be a Map of String to String, because the cast to that
     * map type is unchecked.
     */
    class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult is built from the map; resultInfo is read, but only the status
                    // decides what happens next.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);


                    String resultInfo = payResult.getResult();
                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // Only the status string "9000" leads to the success toast and closing the
                    // dialogs; a null, empty or different status leaves everything as it was, with
                    // no message.
                    if (!StringUtils.isEmpty(resultStatus) && resultStatus.equals("9000")) {
                        Toasty.success(getActivity(), "支付成功").show();
                        // Either dialog may never have been created (null fields) if its check
                        // never ran, so each is dismissed only when present.
                        if (showMerchantLoginInfoDialog != null) {
                            showMerchantLoginInfoDialog.dismiss();
                        }
                        if (showSmallMerchantShelfdepositDialog != null) {
                            showSmallMerchantShelfdepositDialog.dismiss();
                        }

                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {

        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // against a container; the view is stored in mRootView for the base class.
        mRootView = inflater.inflate(R.layout.fragment_smallmerchant_home, null);
        // Binds every @BindView field to views in mRootView; those fields are null until this
        // runs, and they are cleared again by unbind.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        // Reads the merchant type from the login bean held by the application object; the bean
        // must already be set, because a null bean would throw here.
        LoginReturnMerchantBean loginReturnMerchantBean =  ((SwapSpaceApplication)getActivity().getApplication()).getLoginReturnMerchantBean();
        //1 为新小商户
        int newSmallStoreType = loginReturnMerchantBean.getNewSmallStoreType();
        // Type 1 shows the new layout and hides the card, divider and bean row and the percent
        // layout; any other value shows the card, divider and bean row and leaves the percent
        // layout at its layout default. The deposit button is relabelled to match the branch that
        // onClick will take.
        if(newSmallStoreType == 1 ){
            percentrelativeayoutl_show.setVisibility(View.GONE);
            lin_new_small.setVisibility(View.VISIBLE);
            cardview_show.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            line_shoudoula.setVisibility(View.GONE);
            btnSmallMerchantDepositForm.setText("货架押金");
        }else{
            lin_new_small.setVisibility(View.GONE);
            cardview_show.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            line_shoudoula.setVisibility(View.VISIBLE);
            btnSmallMerchantDepositForm.setText("信用押金");
        }


        // Listeners and the refresh callback are attached after the visibility setup, and only
        // once the views are bound.
        initListener();
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
        // isLoadData comes from the lazy base fragment; the first load fetches both store info and
        // the advert flag, and later calls reload store info only.
        if (!isLoadData) {
            isLoadData = true;
            String storeSysno = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
            if (!StringUtils.isEmpty(storeSysno)) {

                loadStoreInfo(storeSysno);
                //广告栏目
                getTopAdv(storeSysno);
            }
        } else {
            // Later visits reload only when another screen has set the application's refresh flag
            // to 2; the flag goes back to 1 before the request, so a second call before the reply
            // does not send another one.
            int whetherToLoad = swapSpaceApplication.getSmallMerchantIsRefreshUserInfo();
            if (whetherToLoad == 2) {
                String storeSysno = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
                swapSpaceApplication.setSmallMerchantIsRefreshUserInfo(1);
                if (!StringUtils.isEmpty(storeSysno)) {
                    loadStoreInfo(storeSysno);
                }
            }
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // Same check as the later-visit branch of initData, so returning to the fragment also
        // reloads when the refresh flag is 2, and resets the flag in the same way.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
        int whetherToLoad = swapSpaceApplication.getSmallMerchantIsRefreshUserInfo();
        if (whetherToLoad == 2) {
            String storeSysno = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
            swapSpaceApplication.setSmallMerchantIsRefreshUserInfo(1);
            if (!StringUtils.isEmpty(storeSysno)) {
                loadStoreInfo(storeSysno);
            }
        }
    }

    /**
     * One listener, this fragment, serves every clickable view, and onClick tells them apart by
     * view id; the banner buttons are registered twice, and the second call just replaces the
     * first with the same listener.
     */
    private void initListener() {
        btnMerchantHomeHarvestBean.setOnClickListener(this);
        btnMerchantHomeReceivables.setOnClickListener(this);
        btnMerchantHomeResidualBeans.setOnClickListener(this);
        btnSmallMerchantReceiveMoneyForm.setOnClickListener(this);
        btnSmallMerchantOrderForm.setOnClickListener(this);
        btnSmallMerchantBuyingForm.setOnClickListener(this);
        btnSmallMerchantDepositForm.setOnClickListener(this);
        btnSmallMerchantShared.setOnClickListener(this);
        btnSmallMerchantContactService.setOnClickListener(this);
        imgPartitionSmallStore.setOnClickListener(this);
        llSmallNotice.setOnClickListener(this);
        btnSmallMerchantOne.setOnClickListener(this);
        btnSmallMerchantTwo.setOnClickListener(this);
        btnSmallMerchantThree.setOnClickListener(this);

        btnSmallMerchantOne.setOnClickListener(this);
        btnSmallMerchantTwo.setOnClickListener(this);
        btnSmallMerchantThree.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so asynchronous callbacks that arrive after this must
        // check for null views, as loadStoreInfo does with swipeToLoadLayout.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Most ids open a fixed activity; only the deposit and share buttons branch on state.
        switch (v.getId()) {
            case R.id.btn_small_merchant_receive_money_form:
                goToActivity(getActivity(), SmallMerchantReceivablesFormActivity.class);
                break;
            case R.id.btn_small_merchant_order_form:
                goToActivity(getActivity(), SmallMerchantOrderFormActivity.class);
                break;
            case R.id.btn_small_merchant_buying_form:
                goToActivity(getActivity(), OrderSmallMerchantActivity.class);
                break;
            case R.id.btn_small_merchant_deposit_form:
                LoginReturnMerchantBean loginReturnMerchantBean =  ((SwapSpaceApplication)getActivity().getApplication()).getLoginReturnMerchantBean();
                int newSmallStoreType = loginReturnMerchantBean.getNewSmallStoreType();
                // Type 1 merchants get a network check that shows either a shelf-deposit payment
                // dialog or a paid notice; other merchants go straight to the deposit screen.
                if(newSmallStoreType == 1 ){
                    //检查是否需要充值货架押金
                      checkNeedPay1();
                }else{
                   //原小商户
                    goToActivity(getActivity(), SmallMerchantDepositActivity.class);
                }


                break;
            // Sets sharing type 1 on the application's imdata before deciding, so the screens this
            // branch opens can read it.
            case R.id.btn_small_merchant_shared:
                SwapSpaceApplication swapSpaceApplication1 = (SwapSpaceApplication) getActivity().getApplicationContext();
                swapSpaceApplication1.imdata.setSharedType(1);
                ShoprInfoBean shoprInfoBean = swapSpaceApplication1.imdata.getShopIsInfo();
                // With no cached shop info, a null merchant bean stops with a toast; otherwise the
                // shop lookup runs by login phone and caches its result for the next click.
                if (shoprInfoBean == null) {
                    LoginReturnMerchantBean loginReturnMerchantBean1 = swapSpaceApplication1.imdata.getLoginReturnMerchantBean();
                    if (loginReturnMerchantBean1 == null) {
                        Toasty.info(getActivity(), "商户信息为空").show();
                        return;
                    } else {
                        String phone = loginReturnMerchantBean1.getPhone();
                        getIsHaveShop(phone);
                    }
                } else {

                    //商户信息
                    LoginReturnMerchantBean loginReturnMerchantBean1 = swapSpaceApplication1.imdata.getLoginReturnMerchantBean();
                    if (loginReturnMerchantBean1 == null) {
                        Toasty.info(getActivity(), "商户信息为空").show();
                        return;
                    }
                    String loginMerchantPhone = loginReturnMerchantBean1.getPhone();

                    //开店购用户信息
                    String dirctPhone = shoprInfoBean.getClephone();
                    if (StringUtils.isEmpty(loginMerchantPhone)) {
                        Toasty.info(getActivity(), "商户手机号为空").show();
                        return;
                    }
                    if (StringUtils.isEmpty(dirctPhone)) {
                        Toasty.info(getActivity(), "直购用户手机号为空").show();
                        return;
                    }
                    // Cached shop info belongs to another phone when the numbers differ, so the
                    // shop is queried again for the logged-in phone rather than using stale data.
                    if (!loginMerchantPhone.equals(dirctPhone)) {
                        //和登录电话号码不一致，重新查询是否有开店
                        getIsHaveShop(loginMerchantPhone);
                        return;
                    } else {
                        //查询到开店购用户信息
                        String shopName = shoprInfoBean.getShopId();
                        // A shopId that is empty or the literal text "null" counts as no shop, and
                        // the share screen opens instead of the panel.
                        if (StringUtils.isEmpty(shopName) || shopName.equals("null")) {

                            //没有开店购
                            goToActivity(getActivity(), SharingForwardActivity.class);
                        } else {

                            // 当前为隐藏
                            if (llShareBottom.getVisibility() == View.GONE) {
                                //显示
                                llShareBottom.setVisibility(View.VISIBLE);
                                // Showing the panel also shows the triangle marker and scrolls to
                                // the bottom so the panel comes into view; hiding it hides both
                                // views without scrolling.
                                img_share_sanjiao.setVisibility(View.VISIBLE);
                                swipeTarget.fullScroll(ScrollView.FOCUS_DOWN);

                            } else {
                                //隐藏
                                llShareBottom.setVisibility(View.GONE);
                                img_share_sanjiao.setVisibility(View.GONE);
                            }

                        }
                    }
                }
                break;
            case R.id.btn_small_merchant_contact_service:

                goToActivity(getActivity(), SmallMerchantInternalExtractionActivity.class);
                break;
            case R.id.img_partition_small_store:
                goToActivity(getActivity(), SmallMerchantPatitionCashActivity.class);
                break;
            case R.id.ll_small_notice:
                goToActivity(getActivity(), NoticeSmallMerchantActivity.class);
                break;
            case R.id.btn_small_merchant_one:

                goToActivity(getActivity(), DistributeRecordActivity.class);
                break;
            case R.id.btn_small_merchant_two:
                goToActivity(getActivity(), SharingForwardActivity.class);
                break;
            case R.id.btn_small_merchant_three:
                goToActivity(getActivity(), AccountCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before dialling the service number; cancel does nothing.
     */
    private void isCallPhone() {
        SelectDialog.show(getActivity(), "温馨提示"
                , "是否要拨打客服电话\n[4001234567]？"
                , "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runtime permission checks apply only from API 23 upward; older versions
                        // grant CALL_PHONE at install time, so those go straight to the dialler.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //检查权限
                            boolean b = PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CALL_PHONE);
                            if (b) {
                                //有权限,去拨打电话
                                useCallPhone("4001234567");
                            } else {
                                //没有权限
                                requestPhone();
                            }
                        } else {
                            //6.0以下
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
     * Requests CALL_PHONE through the base fragment; only onGranted goes on to dial, while a plain
     * denial and a permanent denial both end silently.
     */
    private void requestPhone() {
        requestPermission(new String[]{Manifest.permission.CALL_PHONE},
                new BaseFragment.PermissionHandlerFragment() {
                    @Override
                    public void onGranted() {
                        //有权限了
                        useCallPhone("4001234567");
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onNeverAsk() {
                        //用户选择了拒绝并且不再提示
                    }
                });
    }

    /**
     * ACTION_DIAL only fills in the number in the dialler and needs no permission itself; the
     * "tel:" scheme lets the system send the intent to a dialler app.
     */
    private void useCallPhone(String phone) {

        //跳转到拨号页面  不能直接去拨打 需要拨号页面 自己另外点
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(callIntent);
        return;
    }

    /**
     * 获取小商户信息
     *
     * @param storeId
     */
    private void loadStoreInfo(String storeId) {

        // Common parameters come first, then StoreId and SendType; the signature is computed over
        // every entry added so far, and "sign" is added only after that, so it is not part of what
        // gets signed.
        Map<String, String> map = new HashMap<>();
        // The parameters are built from the current time, so each request carries a fresh
        // timestamp, which is part of the signature.
        Map<String, String> stringStringMap = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        map.putAll(stringStringMap);
        map.put("StoreId", storeId);
        map.put("SendType", "3");
        String sing = SingUtils.getSing(map, getActivity());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_SMALL_MERCHANT_STORE_LOADSTORE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // WaitDialog is closed before this guard, so a reply that arrives after
                        // the activity or the bound views are gone still clears the spinner but
                        // changes no views.
                        if (getActivity() == null || swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        String body = response.body();
                        // A body that contains the text "html" is treated as an error page rather
                        // than JSON, so it gets an error toast and is never parsed.
                        Log.e(TAG, "onSuccess: 获取小商户信息 = " + body);
                        //contains()方法是用来判断当前字符串中是否出现这个方法中的参数
                        if (body.contains("html")) {
                            Toasty.error(getActivity(), "数据异常了").show();
                            return;
                        }
                        // Only result code 1001 goes on to read the content; any other code shows
                        // the server's message in a dialog.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {
                            String content = netWorkApiBean.getContent();
                            // An empty JSON array as content means there is no store data, so the
                            // method stops before any JSON object parsing.
                            if ("[]".equals(content)) {
                                return;
                            }
                            JSONObject jsonObject1 = JSONObject.parseObject(content);
                            // A missing StoreStatus key, or any value other than "0", shows the
                            // disabled-account dialog; the store data below is still parsed and
                            // shown whichever dialog appears.
                            if (jsonObject1.containsKey("StoreStatus")) {
                                String storeStatus = jsonObject1.getString("StoreStatus");
                                if (StringUtils.isEmpty(storeStatus) || !storeStatus.equals("0")) {
                                    //退出
                                    SelectDialog.show(getActivity(), "用户退出提示", "\n此用户或者商户已被禁用", "是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();

                                            // The push alias has the form "s" followed by the
                                            // store number, for example "s1024" for store 1024,
                                            // and it is removed before the login screen opens.
                                            String tag = "s" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
                                            deleteAlias(tag);
                                            swapSpaceApplication.setMerchantIsNoLogin(false);
                                            swapSpaceApplication.setMerchantIsNoLogin(false);

                                            goToActivity(getActivity(), LoginMerchantActivity.class);
                                        }
                                    }, "null", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                }
                            } else {
                                //退出
                                SelectDialog.show(getActivity(), "用户退出提示", "\n此用户或者商户已被禁用", "确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();

                                        String tag = "s" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
                                        deleteAlias(tag);
                                        swapSpaceApplication.setMerchantIsNoLogin(false);
                                        swapSpaceApplication.setMerchantIsNoLogin(false);

                                        goToActivity(getActivity(), LoginMerchantActivity.class);
                                    }
                                }, "null", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                            }
                            // Runs after the status dialog decision, and repeats the empty-array
                            // check so that only real objects reach the bean parser.
                            if (!StringUtils.isEmpty(content)) {
                                String string = "[]";
                                if (content.equals(string)) {
                                    return;
                                }
                                // The same content string is parsed a second time, now into the
                                // typed bean whose fields fill the header and the summary figures.
                                SmallStoreInfoBean smallStoreInfoBean = JSON.parseObject(content, new TypeReference<SmallStoreInfoBean>() {
                                });
                                if (smallStoreInfoBean != null) {
                                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                                    LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication.getLoginReturnMerchantBean();
                                    int newSmallStoreType = loginReturnMerchantBean.getNewSmallStoreType();
                                    // Only merchants of a type other than 1 get the deposit
                                    // arrears check, which may open a dialog on top of this
                                    // screen; type 1 merchants are checked only when they press
                                    // the deposit button.
                                    if(newSmallStoreType == 1 ){
                                        //不需要判断小商户的押金是否缴纳成功
                                    }else{
                                        //小商户的押金是否缴纳
                                        checkNeedPay();
                                    }
                                    // Money figures go through doubleToString, so a profit of 12
                                    // shows as "12.00"; beans and the balance are shown as
                                    // received, each with its unit appended.
                                    mIFragmentCallBack.setTitleText(smallStoreInfoBean.getStorename());
                                    tvMerchantHomeTotalBean.setText(smallStoreInfoBean.getStorebean() + "豆");
                                    tvSmallMerchantMoney.setText(smallStoreInfoBean.getmoney + "元");
                                    tv_shoukuan.setText(doubleToString(smallStoreInfoBean.getGatheringMoney()) + "");
                                    tv_chengben.setText(doubleToString(smallStoreInfoBean.getCostMoney()) + "");
                                    tv_lirun.setText(doubleToString(smallStoreInfoBean.getProfitsMoney()) + "");

                                    //公告信息
                                    List<SmallStoreInfoBean.ListnoticeBean> listnotice = smallStoreInfoBean.getListnotice();
                                    // Only the first three notices are shown, each in its own pair
                                    // of text views; a list of five fills slots 0 to 2 and ignores
                                    // the rest, while a shorter or empty list leaves the remaining
                                    // slots as they were.
                                    if(listnotice != null && listnotice.size() > 0){
                                        for(int i = 0 ; i < listnotice.size() ; i++){
                                            SmallStoreInfoBean.ListnoticeBean listnoticeBean = listnotice.get(i);
                                            if(i == 0){
                                                tvMerchantHomeMsg1.setText(listnoticeBean.getNoticeContent());
                                                tvMerchantHomeMsg1Time.setText(listnoticeBean.getNoticeTitle());
                                            }else if(i == 1){
                                                tvMerchantHomeMsg2.setText(listnoticeBean.getNoticeContent());
                                                tvMerchantHomeMsg2Time.setText(listnoticeBean.getNoticeTitle());
                                            }else if(i == 2){
                                                tvMerchantHomeMsg3.setText(listnoticeBean.getNoticeContent());
                                                tvMerchantHomeMsg3Time.setText(listnoticeBean.getNoticeTitle());
                                            }
                                        }
                                    }

                                    // Stores the parsed store info in the application object so
                                    // other screens can read it without another request.
                                    swapSpaceApplication.setSmallMerchantInfo(smallStoreInfoBean);
                                }
                            }
                        } else {
                            // Non-1001 codes show the server message; adding "" turns a null
                            // message into the text "null" rather than throwing.
                            MessageDialog.show(getActivity(), "温馨提示", resultBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors also stop the pull-to-refresh spinner, so a failed refresh does
                        // not keep spinning.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        SelectDialog.show(getActivity(), "网络提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //防止重复请求
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                                // Retry reloads only when the refresh flag is 2, and it resets the
                                // flag before sending; with any other flag value the button just
                                // closes the dialog without a request.
                                int whetherToLoad = swapSpaceApplication.getSmallMerchantIsRefreshUserInfo();
                                if (whetherToLoad == 2) {
                                    String storeSysno = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
                                    swapSpaceApplication.setSmallMerchantIsRefreshUserInfo(1);
                                    if (!StringUtils.isEmpty(storeSysno)) {
                                        loadStoreInfo(storeSysno);
                                    }
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling after a network error closes the whole host activity,
                                // not only this dialog.
                                getActivity().finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts and is closed in both
                        // onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }


    /**
     * 登出注销tag
     */
    public void deleteAlias(String tag) {
        // Builds a push tag or alias request with action 3 for the given alias;
        // TagAliasOperatorHelper.sequence is passed as the request sequence number.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.alias = tag;
        tagAliasBean.isAliasAction = true;
        //  设置标示位，如果设为true，那就设置的是alias，如果设为false，就是tags。
        TagAliasOperatorHelper.getInstance().handleAction(getActivity().getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        //  调用上面的函数进行使修改的内容起作用。
    }

    /**
     * 小商户首页广告栏目
     */
    private void getTopAdv(String storeSysno) {

        // Fetches a static HTML page rather than a JSON API; the storeSysno parameter does not
        // take part in the request.
        OkGo.<String>get(UrlUtils.URL_Aread + "小商户首页活动广告位.html")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body().toString();
                        Log.e(TAG, "onSuccess: 小商户首页获取广告 = " + body);
                        if (!StringUtils.isEmpty(body)) {
                            // Only the first span of the page counts; its data-shows attribute
                            // turns the partition image on when it is non-empty and not "false",
                            // for example "true" or "1". Otherwise the image keeps its current
                            // visibility and the value is only logged.
                            Document doc = Jsoup.parseBodyFragment(body);
                            Elements spans = doc.select("span");
                            if (spans != null && spans.size() > 0) {
                                Element span = spans.get(0);
                                if (span != null) {
                                    String dataShows = span.attr("data-shows");
                                    if (!StringUtils.isEmpty(dataShows) && !dataShows.equals("false")) {
                                        imgPartitionSmallStore.setVisibility(View.VISIBLE);
                                    } else {
                                        Log.e(TAG, "onSuccess: 不需要显示瓜分红包");
                                        Log.e(TAG, "onSuccess:  dataShows = " + dataShows);
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG, "onSuccess: 获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e(TAG, "onError: 小商户广告为获取失败");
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
    public void onRefresh() {
        // Pull-to-refresh always reloads store info and the advert flag and ignores the refresh
        // flag; loadStoreInfo stops the spinner in both the success and the error callback.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
        String storeSysno = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
        if (!StringUtils.isEmpty(storeSysno)) {
            loadStoreInfo(storeSysno);
            //广告栏目
            getTopAdv(storeSysno);
        }
    }


    /**
     * 检查商户是否有欠费
     */
    private void checkNeedPay() {
        // Returns early when there is no login bean; the request uses the second set of common
        // parameters and the lowercase key storesysno, and is signed before "sign" is added.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication.getLoginReturnMerchantBean();
        if (loginReturnMerchantBean == null) {
            return;
        }
        String storeSysno = "" + loginReturnMerchantBean.getStoreSysno();
        String sysno = "" + loginReturnMerchantBean.getSysno();
        if (StringUtils.isEmpty(storeSysno)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        Map<String, String> stringStringMap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        map.putAll(stringStringMap);
        map.put("storesysno", storeSysno);
        String sing = SingUtils.getSing(map, getActivity());
        map.put("sign", sing);
        // This background check shows no loading dialog and does nothing on a network error, so
        // the user only sees it when a deposit is owed.
        OkGo.<String>get(UrlUtils.API_CheckSmallStoreNetPay).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int resultCoed = result.getCode();
                // The body must be JSON with result code 1001 and content holding the success,
                // show and money fields; any other code ends the check silently.
                if (resultCoed != 1001) {
                    return;
                }
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                String content = netWorkApiBean.getContent();
                JSONObject jsonObject = JSONObject.parseObject(content);
                //检查是否通过
                boolean checkSuccess = jsonObject.getBoolean("success");
                //是否需要充值
                boolean isNeedPay = jsonObject.getBoolean("show");
                //需要充值的金额
                double payMoney = jsonObject.getDouble("money");
                // A failed check and a show flag of false both end without a dialog; only success
                // together with show true leads to the prompt.
                if (!checkSuccess) {
                    return;
                }
                //如果没有欠费就不提示充值
                if (!isNeedPay) {
                    return;
                }

                // The dialog is stored in fields before it is shown, so PayHandler can close it
                // after a payment; type 3 is set on the builder after create().
                showMerchantLoginInfoDialogBuilder = new ShowMerchantLoginInfoDialog.Builder(getActivity());
                showMerchantLoginInfoDialog = showMerchantLoginInfoDialogBuilder.create();
                showMerchantLoginInfoDialogBuilder.setType(3);
                showMerchantLoginInfoDialog.show();
                //退出
                showMerchantLoginInfoDialogBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SwapSpaceApplication) getActivity().getApplication()).setMerchantIsNoLogin(false);
                        // The exit button marks the merchant as not logged in and finishes the
                        // host activity, so the user cannot stay on this screen while the deposit
                        // is unpaid.
                        getActivity().finish();
                    }
                });

                // Recharge opens the recharge screen with only a display label; this dialog stays
                // open behind it until PayHandler dismisses it.
                showMerchantLoginInfoDialogBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("showText", "支付押金");
                        goToActivity(getActivity(), MoneyRechargeWayNewSmallMerchantYajinActivity.class, bundle);
                    }
                });

                // The amount line is filled only for a positive amount; with zero or a negative
                // value the dialog keeps its default text.
                if (payMoney > 0) {
                    showMerchantLoginInfoDialogBuilder.getTv_dialog_msg3().setText("请支付押金" + payMoney + "元");
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 检查商户是否货架押金
     */
    private void checkNeedPay1() {
        // Same request as checkNeedPay, but run on button press with a loading dialog and network
        // errors reported to the user.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication.getLoginReturnMerchantBean();
        if (loginReturnMerchantBean == null) {
            return;
        }
        String storeSysno = "" + loginReturnMerchantBean.getStoreSysno();
        String sysno = "" + loginReturnMerchantBean.getSysno();
        if (StringUtils.isEmpty(storeSysno)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        Map<String, String> stringStringMap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        map.putAll(stringStringMap);
        map.put("storesysno", storeSysno);
        String sing = SingUtils.getSing(map, getActivity());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_CheckSmallStoreNetPay).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is closed before parsing, so a code other than 1001 ends the
                // check with no spinner and no message.
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 检查商户货架押金是否需要充值 = " + response.body().toString());
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int resultCoed = result.getCode();
                if (resultCoed != 1001) {
                    return;
                }
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                String content = netWorkApiBean.getContent();
                JSONObject jsonObject = JSONObject.parseObject(content);
                //检查是否通过
                boolean checkSuccess = jsonObject.getBoolean("success");
                //是否需要充值
                boolean isNeedPay = jsonObject.getBoolean("show");
                //需要充值的金额
                double payMoney = jsonObject.getDouble("money");
                // Checks the merchant type again from the current login bean when the reply
                // arrives; only type 1 sees either dialog, and other types get no response.
                if (!checkSuccess) {
                    return;
                }

                SwapSpaceApplication swapSpaceApplication1 = (SwapSpaceApplication) getActivity().getApplication();
                LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication1.getLoginReturnMerchantBean();
                int newSmallStoreType = loginReturnMerchantBean.getNewSmallStoreType();
                if(newSmallStoreType == 1 ){
                    //需要缴纳货架押金时提示充值
                    if (isNeedPay) {
                        // Shown only when payment is needed; it is stored in the fields so
                        // PayHandler can dismiss it after a successful payment.
                        showSmallMerchantShelfdepositDialogBuilder = new ShowSmallMerchantShelfdepositDialog.Builder(getActivity());
                        showSmallMerchantShelfdepositDialog = showSmallMerchantShelfdepositDialogBuilder.create();
                        showSmallMerchantShelfdepositDialog.show();
                        //退出
                        showSmallMerchantShelfdepositDialogBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showSmallMerchantShelfdepositDialog.dismiss();
                            }
                        });
                        //充值
                        showSmallMerchantShelfdepositDialogBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The amount is passed as plain double text, for example 200.0
                                // becomes "200.0", while the dialog shows it through
                                // doubleToString as "200.00".
                                bundle.putString("amount", payMoney + "");
                                bundle.putString("showText", "支付货架押金");
                                goToActivity(getActivity(), MoneyRechargeWayNewSmallMerchantYajinActivity.class, bundle);
                                showSmallMerchantShelfdepositDialog.dismiss();

                            }
                        });

                        showSmallMerchantShelfdepositDialogBuilder.getTitle().setText("温馨提示");
                        // payMoney + "" always has at least one character, such as "0.0", so the
                        // message that is set is the formatted amount.
                        if (StringUtils.isEmpty(payMoney + "")) {
                            showSmallMerchantShelfdepositDialogBuilder.getMsg2().setText("请支付货架押金" + "XXX元");
                        } else {
                            showSmallMerchantShelfdepositDialogBuilder.getMsg2().setText("请支付货架押金" + doubleToString(payMoney) + "元");
                        }
                    }else{
                        // When no payment is needed, the reply's amount is shown as already paid,
                        // for example money 300 gives "300.00" in the notice.
                        SelectDialog.show(getActivity(), "", "\n您已缴纳货架押金" + doubleToString(payMoney) + "元", "确认", new DialogInterface.OnClickListener() {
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

                }else{
                    //原押金
                }


            }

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
            public void onError(Response<String> response) {
                // Network errors close the loading dialog and show a short notice; nothing is
                // retried.
                WaitDialog.dismiss();
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }
        });
    }


    /**
     * 将double类型的数值强制转换为String类型的，保留2位小数
     *
     * @param d
     * @return
     */
    public static String doubleToString(double d) {
        // Default rounding of DecimalFormat is HALF_EVEN, so 3.455 can show as "3.45" or "3.46"
        // depending on its binary value, while 12 gives "12.00" and 3.5 gives "3.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00"); // DecimalFormat() 用 "0.00"格式化下面即使是整数也会保留两位小数
        return decimalFormat.format(d);
    }

    /**
     * 查询是否有开店
     *
     * @param phone
     */
    private void getIsHaveShop(String phone) {

        // TreeMap keeps the keys in sorted order, which is the order ApiSign receives; the
        // signature is computed while the map holds only cellPhone, and then stored under "sign".
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cellPhone", phone + "");
        treeMap.put("sign", ApiSign.getSign(treeMap, "SIGN_KEY_PLACEHOLDER"));
        Log.e(TAG, "sign = " + ApiSign.getSign(treeMap, "SIGN_KEY_PLACEHOLDER"));
        // The map, with cellPhone and sign, is serialised into a JSON request body rather than
        // sent as query parameters like the other requests.
        String jsonStr = JSON.toJSONString(treeMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_CHECKCELLSHOP)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 查询是否有商铺 ----- --   = " + response.body().toString());
                        WaitDialog.dismiss();
                        // An empty body and an empty data field both show the same backend-error
                        // dialog; only code 0 with data goes on to parse the shop info.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi netJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                        int code = netJavaApi.getCode();
                        if (code == 0) {
                            String shopData = netJavaApi.getData();
                            if (StringUtils.isEmpty(shopData)) {
                                MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            ShoprInfoBean shoprInfoBean = JSONObject.parseObject(shopData, new TypeReference<ShoprInfoBean>() {
                            });
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                            if (shoprInfoBean != null) {
                                // The phone that was queried is written into the bean before
                                // caching, so the next share click can compare it with the login
                                // phone and skip this request when they match.
                                shoprInfoBean.setClephone(phone);
                                swapSpaceApplication.imdata.setShopIsInfo(shoprInfoBean);
                                String shopName = shoprInfoBean.getShopId();

                                // A shopId that is empty or "null" opens the share screen;
                                // otherwise the share panel is always shown, never toggled,
                                // together with its marker, and the view scrolls to the bottom.
                                if (StringUtils.isEmpty(shopName) || shopName.equals("null")) {
                                    goToActivity(getActivity(), SharingForwardActivity.class);
                                } else {
                                    llShareBottom.setVisibility(View.VISIBLE);
                                    img_share_sanjiao.setVisibility(View.VISIBLE);
                                    swipeTarget.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            }

                        } else {
                            MessageDialog.show(getActivity(), "网络提示", netJavaApi.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // The network error dialog's confirm button only closes it, and the lookup
                        // is not retried.
                        MessageDialog.show(getActivity(), "网络提示", "网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog that opens here is closed at the start of both
                        // onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }


}
