/*
 * Shows the small-merchant account center: shop name, avatar, income and withdrawal amounts, and
 * notices, all loaded by one signed POST request. Each load uses the cellphone stored in the
 * application's shop info. onCreate, pull-to-refresh and a returning result with code 10038 all
 * call getAccountInfo with it. The response callback fills the header and amount views, keeps
 * picUrl for the avatar editor, and rebuilds the notice views two at a time for the UpView
 * scroller. A customer-service button opens the dialer, first asking for the call permission on
 * API 23 and above.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.AccountCenterShopInfoBean;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.ui.help.HelpCenterAccountActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.notice.NoticeSmallMerchantSHaredActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.SetUpShopActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.UpView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click listener for the avatar, table rows and amount panels, and as the
 * SwipeToLoadLayout refresh listener.
 */
public class AccountCenterActivity extends NormalActivity implements View.OnClickListener ,OnRefreshListener {

    @BindView(R.id.tv_can_put_forward)
    TextView tvCanPutForward;
    @BindView(R.id.tr_account_dispense)
    TableRow trAccountDispense;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.ll_acount_center_can_put_forward)
    LinearLayout llAcountCenterCanPutForward;
    @BindView(R.id.ll_acount_center_umulative_income)
    LinearLayout llAcountCenterUmulativeIncome;
    @BindView(R.id.tv_cumulative_income)
    TextView tvCumulativeIncome;
    @BindView(R.id.ll_acount_center_already_put_forward)
    LinearLayout llAcountCenterAlreadyPutForward;
    @BindView(R.id.tr_account_help)
    TableRow trAccountHelp;
    @BindView(R.id.tv_already_put_forward)
    TextView tvAlreadyPutForward;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.swipe_target)
    LinearLayout swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_me_notice)
    LinearLayout llMeNotice;
    @BindView(R.id.tv_me_notice_one_msg)
    TextView tvMeNoticeOneMsg;
    @BindView(R.id.tv_me_notice_one_time)
    TextView tvMeNoticeOneTime;
    @BindView(R.id.tv_me_notice_two_msg)
    TextView tvMeNoticeTwoMsg;
    @BindView(R.id.tv_me_notice_two_time)
    TextView tvMeNoticeTwoTime;
    @BindView(R.id.upview1)
    UpView upview1;
    @BindView(R.id.civ_head)
    CircleImageView civHead;

    /**
     * Notices from the latest response; setView reads them by index in pairs, and the success
     * callback replaces the whole list on each load.
     */
    List<AccountCenterShopInfoBean.MessageListBean> dataNotices = new ArrayList<>();
    /**
     * Inflated notice views, each holding up to two notices; setView rebuilds them and the success
     * callback hands them to upview1.
     */
    List<View> views = new ArrayList<>();
    private String TAG = this.getClass().getName();
    /**
     * Avatar URL from the last response, passed to the shop setup screen; it starts empty, so
     * tapping the avatar before any load sends an empty string.
     */
    String picUrl = "";
    String shopName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static setting on SkiActivity, applied here before super.onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merhant_account_center);
        // Binding must follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout; using any bound view before this line would hit a null field.
        ButterKnife.bind(this);
        showIvMenu(true, true, "账户中心");
        setIvLeftMenuIcon();
        setToolbarColor(com.kongzue.dialog.R.color.
                transparent);

        getibRight().setImageResource(R.mipmap.icon_customer_service);
        // Full-width params whose height is the status bar height, so the content under the
        // transparent toolbar starts below the status bar.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.
                transparent));
        // 通过代码方式设置高度为状态栏高度
        tvAllTopView.setLayoutParams(linearParams);

        //初始化监听事件
        initListener();

        //获取 店铺认证信息
        ShoprInfoBean shoprInfoBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        // Without stored shop info or a cellphone no request is made, and the screen keeps its
        // layout defaults.
        if (shoprInfoBean != null) {
            String celphone = shoprInfoBean.getClephone();
            //调用获取账户信息
            if (!StringUtils.isEmpty(celphone)) {
                getAccountInfo(celphone);
            }
        }
        // The request above runs asynchronously, so this reset happens before the callback assigns
        // the response's notice list.
        dataNotices = new ArrayList<>();
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCallPhone();
            }
        });


        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 是否拨打客服电话
     */
    private void isCallPhone() {
        // Confirm dialog showing the service number; only the call button acts, and cancel just
        // closes the dialog.
        SelectDialog.show(this, "", "\n" + "400-0000000", "呼叫", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //判断手机版本号
                if (Build.VERSION.SDK_INT >= 23) {
                    //检测是否允许拨打电话
                    if (PermissionUtils.hasSelfPermissions(AccountCenterActivity.this, Manifest.permission.CALL_PHONE)) {
                        useCallPhone("400-0000000");
                    } else {
                        //申请拨打电话权限
                        requestPhone();
                    }
                } else {
                    useCallPhone("400-0000000");
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }


    /**
     * Asks for CALL_PHONE at runtime; on grant it opens the dialer, while denial and the never-ask
     * case do nothing.
     */
    private void requestPhone() {
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                //用户权限允许执行的操作
                useCallPhone("4000000000");
            }

            @Override
            public void onDenied() {
                //用户权限拒绝执行的操作
            }

            @Override
            public void onNeverAsk() {

            }
        });
    }

    /**
     * Opens the QR scanner with request code 188 when logged in; otherwise it sends the user to
     * login with search_type 1.
     */
    private void useCamera() {
        if (((SwapSpaceApplication) getApplication()).getIsLogin()) {
            Intent intent = new Intent(this, ScanneraQrActivity.class);
            startActivityForResult(intent, 188);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", 1);
            gotoActivity(this, LoginActivity.class, bundle);
        }

    }

    private void useCallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Builds one item_view per pair of notices, with index i in the first row and i+1 in the
     * second. With three notices, i=0 shows notices 0 and 1, and i=2 shows notice 2 and hides rl2,
     * giving two views. An empty list gives none.
     */
    private void setView() {
        if (views != null && views.size() > 0) {
            // Cleared first so a refresh replaces the scroller's views instead of appending to
            // them.
            views.clear();
        }
        for (int i = 0; i < dataNotices.size(); i += 2) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            TextView tv_me_notice_one_time = (TextView) view.findViewById(R.id.tv_me_notice_one_time);
            TextView tv_me_notice_two_time = (TextView) view.findViewById(R.id.tv_me_notice_two_time);
            tv1.setText(dataNotices.get(i).getMessageDesc().toString());
            tv_me_notice_one_time.setText(dataNotices.get(i).getCreateDate());
            if (dataNotices.size() > i + 1) {
                tv2.setText(dataNotices.get(i + 1).getMessageDesc().toString());
                tv_me_notice_two_time.setText(dataNotices.get(i + 1).getCreateDate());
            } else {
                // With an odd count, the last view has no partner notice, so its second row is
                // hidden instead of left blank.
                view.findViewById(R.id.rl2).setVisibility(View.GONE);
            }

            views.add(view);
        }
    }

    /**
     * Every listener set here is this activity, so all taps go to onClick, which dispatches on the
     * view id.
     */
    private void initListener() {
        civHead.setOnClickListener(this);
        trAccountDispense.setOnClickListener(this);//派单记录
        trAccountHelp.setOnClickListener(this);//帮助中心
        llAcountCenterUmulativeIncome.setOnClickListener(this);//累积收入
        llAcountCenterAlreadyPutForward.setOnClickListener(this);//已提现
        llAcountCenterCanPutForward.setOnClickListener(this);//申请提现
        llAcountCenterCanPutForward.setOnClickListener(this);//申请提现
        llMeNotice.setOnClickListener(this);//更多通知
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
    public void btnSave() {
    }

    @Override
    public void onClick(View v) {
        // Each case maps one bound view id to its destination screen.
        switch (v.getId()) {
            case R.id.tr_account_dispense:
                //派单记录
                gotoActivity(this, DistributeRecordActivity.class);
                break;
            case R.id.tr_account_help:
                //帮助中心
                gotoActivity(this, HelpCenterAccountActivity.class);
                break;
            case R.id.ll_acount_center_umulative_income:
                //累积收入详情
                gotoActivity(this, UmulativeIncomeActivity.class);
                break;
            case R.id.ll_acount_center_already_put_forward:
                //已提现
                gotoActivity(this, PutForwardActivity.class);
                break;
            case R.id.ll_acount_center_can_put_forward:
                //申请提现
                gotoActivity(this, RequestMoneySmallMerchantSharedActivity.class, null, true, 10038);
                break;
            case R.id.civ_head:
                //编辑头像
                Bundle bundle = new Bundle();
                bundle.putInt("shop_type", 1);
                // The shop name extra is sent only when the header shows a name; the image extra
                // is sent in both branches.
                if (!StringUtils.isEmpty(tvName.getText().toString())) {
                    bundle.putString("shop_name", tvName.getText().toString());
                }

                if (!StringUtils.isEmpty(picUrl)) {
                    bundle.putString("shop_img", picUrl);
                } else {
                    // A null or empty picUrl becomes an empty string, so the extra is never null;
                    // with no image in the response, shop_img is "".
                    picUrl = "";
                    bundle.putString("shop_img", picUrl);
                }
                // Opened with request code 10000; its return reloads the data only if it comes
                // back with result code 10038.
                gotoActivity(this, SetUpShopActivity.class, bundle, true, 10000);
                break;
            case R.id.ll_me_notice:
                gotoActivity(this, NoticeSmallMerchantSHaredActivity.class);
                break;
        }
    }

    /**
     * 获取账户信息
     */
    private void getAccountInfo(String account) {
        //拼接参数
        TreeMap<String, String> params = new TreeMap<>();//使用treemap进行传参完成自然排序
        params.put("cellPhone", account);

        // The sign covers only cellPhone, because it is computed before the sign key is added;
        // ApiSign receives the keys in TreeMap order.
        String sign = ApiSign.getSign(params, "YOUR_APP_SECRET");

        params.put("sign", sign);
        // The whole map, sign included, is sent as a JSON object body with keys in sorted order:
        // cellPhone first, then sign.
        String s = JSON.toJSONString(params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_SHOPINFO).upRequestBody(body);
        // onStart shows the wait dialog; onSuccess and onError both dismiss it and stop the
        // refresh spinner.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                Log.e(TAG, "onSuccess: 获取用户信息  -- 账户中心店铺信息  = " + response.body().toString());
                //解析json
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(AccountCenterActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi javaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                // Code 0 marks success; data is itself a JSON string, which is parsed a second
                // time into AccountCenterShopInfoBean.
                if (javaApi.getCode() == 0) {
                    String data = javaApi.getData();
                    if (!StringUtils.isEmpty(data)) {
                        //解析data
                        AccountCenterShopInfoBean accountCenterShopInfoBean = JSONObject.parseObject(data,
                                new TypeReference<AccountCenterShopInfoBean>() {
                                });
                        if (accountCenterShopInfoBean != null) {
                            shopName = accountCenterShopInfoBean.getShopName();
                            // The name is only overwritten when it is non-empty, so an empty name
                            // keeps the previous text.
                            if (!StringUtils.isEmpty(shopName)) {
                                tvName.setText(shopName);
                            }

                            //累积收入  double
                            double shopAwardAmount = accountCenterShopInfoBean.getShopAwardAmount();
                            // Each amount goes from double to string to rounded text; 12.345 shows
                            // as "12.35" and 5.0 as "5.00".
                            tvCumulativeIncome.setText(saveOneBitTwoRound(shopAwardAmount + "") + "");

                            //已提现 double
                            double withdrawAmount = accountCenterShopInfoBean.getWithdrawAmount();
                            tvAlreadyPutForward.setText(saveOneBitTwoRound(withdrawAmount + "") + "");

                            //可提现 double
                            double canWithAmount = accountCenterShopInfoBean.getCanWithAmount();
                            tvCanPutForward.setText(saveOneBitTwoRound(canWithAmount + "") + "");

                            picUrl = accountCenterShopInfoBean.getImageUrl();
                            // Glide loads the URL with fitCenter; without a URL the default
                            // shop_photo is shown.
                            if (!StringUtils.isEmpty(picUrl)) {
                                RequestOptions options = new RequestOptions().fitCenter();
                                Glide.with(AccountCenterActivity.this).load(picUrl).apply(options).into(civHead);
                            } else {
                                civHead.setImageResource(R.mipmap.shop_photo);
                            }

                            //清除数据
                            if (dataNotices != null && dataNotices.size() > 0) {
                                // The old list is emptied before the reference moves to the
                                // response's list.
                                dataNotices.clear();
                            }
                            dataNotices = accountCenterShopInfoBean.getMessageList();
                            setView();
                            // setView has to run first, so upview1 receives views built from the
                            // new notices.
                            upview1.setViews(views);


                        } else {
                            MessageDialog.show(AccountCenterActivity.this, "温馨提示", "店铺信息为空！");
                        }
                    } else {
                        MessageDialog.show(AccountCenterActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                } else {

                    // For a non-zero code the server's msg is shown, with the generic text used
                    // when msg is empty.
                    String msg = javaApi.getMsg();
                    if (StringUtils.isEmpty(msg)) {
                        msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(AccountCenterActivity.this, "温馨提示", msg);
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // Errors show a generic network notice and keep the amounts from the last
                // successful load.
                MessageDialog.show(AccountCenterActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AccountCenterActivity.this, "加载中");
            }
        });
    }

    /**
     * 将一个数字四舍五入，保留两位小数
     */
    public String saveOneBitTwoRound(String number) {
        // HALF_UP rounding on BigDecimal works on the decimal string, not on the binary double.
        // "2.675" becomes 2.68, while rounding the double 2.675 by multiplying by 100 gives 2.67.
        // BigDecimal also accepts the exponent form a double can print as, such as "1.0E-4".
        Double last = new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 得到一个DecimalFormat的实例
        DecimalFormat nf = new DecimalFormat("0.00");
        // 进行格式化
        String s = nf.format(last);
        return s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload is keyed on the result code, not the request code, so any screen that returns
        // 10038 triggers it.
        if (resultCode == 10038) {
            //返回刷新数据
            //获取 店铺认证信息
            ShoprInfoBean shoprInfoBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
            if (shoprInfoBean != null) {
                String celphone = shoprInfoBean.getClephone();
                //调用获取账户信息
                if (!StringUtils.isEmpty(celphone)) {
                    getAccountInfo(celphone);
                }
            }
        }
    }

    /**
     * Pull-to-refresh repeats the onCreate lookup; the request callbacks are what call
     * setRefreshing(false).
     */
    @Override
    public void onRefresh() {
        //获取 店铺认证信息
        ShoprInfoBean shoprInfoBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo();
        if (shoprInfoBean != null) {
            String celphone = shoprInfoBean.getClephone();
            //调用获取账户信息
            if (!StringUtils.isEmpty(celphone)) {
                getAccountInfo(celphone);
            }
        }
    }
}
