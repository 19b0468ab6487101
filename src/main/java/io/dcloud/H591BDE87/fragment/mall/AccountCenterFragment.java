/*
 * Shows a shop owner's account page. When initData runs, it reads the shop record held on the
 * application object. If that record has a customer code and a phone, it hides the open-shop tip
 * and posts a signed request for shop info. The reply fills in the shop name, three amounts
 * rounded to two decimals, the avatar, and a notice board that shows two notices per page.
 * Pull-to-refresh sends the same request without the customer-code check, and the avatar and
 * amount rows open other screens only when the record holds a real shop id.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.smallmerchant.AccountCenterShopInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.help.HelpCenterAccountActivity;
import io.dcloud.H591BDE87.ui.mall.OpenNoticeHaredActivity;
import io.dcloud.H591BDE87.ui.mall.OpenPutForwardActivity;
import io.dcloud.H591BDE87.ui.mall.OpenRequestMoneySharedActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.mall.OpenUmulativeIncomeActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.RegisterCodeSharingActivity;
import io.dcloud.H591BDE87.ui.register.smallmerchant.SetUpShopActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.UpView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 账户中心
 */
public class AccountCenterFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.iv_back_left)
    ImageButton iv_back_left;
    //消息队列
    List<AccountCenterShopInfoBean.MessageListBean> dataNotices = new ArrayList<>();
    /**
     * Pages handed to upview1. setView rebuilds this list from dataNotices after each successful
     * reply, with one inflated item per pair of notices.
     */
    List<View> views = new ArrayList<>();
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cumulative_income)
    TextView tvCumulativeIncome;
    @BindView(R.id.ll_acount_center_umulative_income)
    LinearLayout llAcountCenterUmulativeIncome;
    @BindView(R.id.tv_already_put_forward)
    TextView tvAlreadyPutForward;
    @BindView(R.id.ll_acount_center_already_put_forward)
    LinearLayout llAcountCenterAlreadyPutForward;
    @BindView(R.id.tv_can_put_forward)
    TextView tvCanPutForward;
    @BindView(R.id.ll_acount_center_can_put_forward)
    LinearLayout llAcountCenterCanPutForward;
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
    @BindView(R.id.ll_me_notice)
    LinearLayout llMeNotice;
    @BindView(R.id.tr_account_dispense)
    TableRow trAccountDispense;
    @BindView(R.id.tr_account_help)
    TableRow trAccountHelp;
    @BindView(R.id.swipe_target)
    LinearLayout swipeTarget;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Set by ButterKnife.bind in bindLayout and used in onDestroyView to null every bound field.
     * Network callbacks that arrive after that see it through swipeToLoadLayout being null.
     */
    Unbinder unbinder;

    /**
     * Image URL from the last successful reply. The avatar click passes it on as shop_img, or an
     * empty string when the reply had none.
     */
    String picUrl = "";
    String shopName = "";

    /**
     * Stays -1 until the avatar or withdraw click sets it to 2. That value is then sent to the
     * next screen as the fragment_type extra.
     */
    int fragmentType = -1;
    @BindView(R.id.ll_base_top)
    LinearLayout llBaseTop;
    @BindView(R.id.tv_open_shop)
    TextView tvOpenShop;
    @BindView(R.id.show_tip)
    LinearLayout showTip;
    @BindView(R.id.main_content)
    RelativeLayout mainContent;

    @Override
    public View bindLayout(LayoutInflater inflater) {

        // Inflated without a parent. The views must be bound here before initListener runs, since
        // every listener is set on a bound field.
        mRootView = inflater.inflate(R.layout.activity_shared, null);
        unbinder = ButterKnife.bind(this, mRootView);
        initListener();
        // Back closes the whole host activity with result code 10054 rather than leaving only this
        // fragment.
        iv_back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setResult(10054);
                getActivity().finish();
            }
        });
        dataNotices = new ArrayList<>();
        return mRootView;
    }

    /**
     * Routes every clickable view to this fragment's onClick and the pull-down gesture to
     * onRefresh. Load-more is turned off, so pulling up starts nothing.
     */
    private void initListener() {
        civHead.setOnClickListener(this);

        trAccountDispense.setOnClickListener(this);
        trAccountHelp.setOnClickListener(this);
        llAcountCenterUmulativeIncome.setOnClickListener(this);
        llAcountCenterAlreadyPutForward.setOnClickListener(this);
        llAcountCenterCanPutForward.setOnClickListener(this);
        llAcountCenterCanPutForward.setOnClickListener(this);
        llMeNotice.setOnClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        tvOpenShop.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    /**
     * Sends the first request only while isLoadData is false. With no shop record nothing changes.
     * With an empty customer code the open-shop tip is shown and the flag stays false, so a later
     * call checks again. With a code but no phone nothing is shown and the flag also stays false.
     */
    @Override
    protected void initData() {

        if (!isLoadData) {
            IsCellShopBean shopBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
            if (shopBean != null) {
                if (!StringUtils.isEmpty(shopBean.getCustomerCode())) {
                    String currentPhone = shopBean.getClephone();
                    if (!StringUtils.isEmpty(currentPhone)) {
                        showTip.setVisibility(View.GONE);
                        // Set before the request so that further initData calls skip it. This
                        // method never clears it again, even when the request fails.
                        isLoadData = true;
                        //请求数据
                        getAccountInfo(currentPhone);
                    }
                } else {
                    isLoadData = false;
                    showTip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why the network callbacks below check
        // swipeToLoadLayout before touching any view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Each branch is keyed by the clicked view's id. The shop-only branches reread the shop
        // record at click time, so they follow the current record rather than the last reply.
        switch (view.getId()) {
            case R.id.tv_open_shop://开通店铺
                goToActivity(getActivity(), RegisterCodeSharingActivity.class);
                break;
            //修改店铺
            case R.id.civ_head:
                IsCellShopBean shopBean1 = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
                if (shopBean1 != null) {
                    String mShopId = shopBean1.getShopId();
                    // A shop id that is empty or the literal text "null" counts as no shop and
                    // only shows a toast. With no shop record at all, the click does nothing.
                    if (!StringUtils.isEmpty(mShopId) && !mShopId.equals("null")) {
                        Bundle bundleC = new Bundle();
                        bundleC.putInt("shop_type", 1);
                        // The name comes from the on-screen text, so it is the last nonempty name
                        // a reply set. shop_img is always put, as an empty string when no image
                        // URL is known.
                        if (!StringUtils.isEmpty(tvName.getText().toString())) {
                            bundleC.putString("shop_name", tvName.getText().toString());
                        }
                        if (!StringUtils.isEmpty(picUrl)) {
                            bundleC.putString("shop_img", picUrl);
                        } else {
                            picUrl = "";
                            bundleC.putString("shop_img", picUrl);
                        }
                        fragmentType = 2;
                        bundleC.putInt("fragment_type", fragmentType);
                        goToActivity(getActivity(), SetUpShopActivity.class, bundleC);
                    } else {
                        Toasty.normal(getContext(), "您未开通店铺，不能操作！").show();
                    }
                }
                break;
            case R.id.ll_acount_center_umulative_income:
                //跳转到累计收益页面
                IsCellShopBean shopBean2 = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
                if (shopBean2 != null) {
                    String mShopId = shopBean2.getShopId();
                    if (!StringUtils.isEmpty(mShopId) && !mShopId.equals("null")) {
                        goToActivity(getActivity(), OpenUmulativeIncomeActivity.class);
                    } else {
                        Toasty.normal(getContext(), "您未开通店铺，不能操作！").show();
                    }
                }
                break;
            case R.id.ll_acount_center_already_put_forward:
                //跳转到已提现页面
                IsCellShopBean shopBean3 = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
                if (shopBean3 != null) {
                    String mShopId = shopBean3.getShopId();
                    if (!StringUtils.isEmpty(mShopId) && !mShopId.equals("null")) {
                        goToActivity(getActivity(), OpenPutForwardActivity.class);
                    } else {
                        Toasty.normal(getContext(), "您未开通店铺，不能操作！").show();
                    }
                }
                break;
            case R.id.ll_acount_center_can_put_forward:
                //申请提现
                IsCellShopBean shopBean4 = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
                if (shopBean4 != null) {
                    String mShopId = shopBean4.getShopId();
                    if (!StringUtils.isEmpty(mShopId) && !mShopId.equals("null")) {
                        Bundle bundle = new Bundle();
                        fragmentType = 2;
                        bundle.putInt("fragment_type", fragmentType);
                        goToActivity(getActivity(), OpenRequestMoneySharedActivity.class, bundle);
                    } else {
                        Toasty.normal(getContext(), "您未开通店铺，不能操作！").show();
                    }
                }
                break;
            case R.id.ll_me_notice: //跳转到消息中心
                goToActivity(getActivity(), OpenNoticeHaredActivity.class);
                break;
            // The cast requires this fragment to be hosted by OpenShopActivity; any other host
            // throws ClassCastException here.
            case R.id.tr_account_dispense://切换到第一个标签页
                ((OpenShopActivity) getActivity()).setTab(0);
                break;
            case R.id.tr_account_help:// 帮助
                goToActivity(getActivity(), HelpCenterAccountActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the request with the current phone, skipping the customer-code check in initData and
     * leaving isLoadData as it is. With no shop record or no phone, no request is sent, so nothing
     * here stops the refresh indicator.
     */
    @Override
    public void onRefresh() {
        IsCellShopBean shopBean5 = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShopBean();
        if (shopBean5 != null) {
            String currentPhone = shopBean5.getClephone();
            if (!StringUtils.isEmpty(currentPhone)) {
                //请求数据
                getAccountInfo(currentPhone);
            }
        }
    }

    /**
     * Signs and posts the phone number, then fills the page from the reply. The TreeMap keeps keys
     * sorted so ApiSign sees them in a fixed order. sign is added only after it is computed, so it
     * is not part of its own input, and the body is a JSON object with the keys cellPhone and
     * sign.
     */
    private void getAccountInfo(String currentPhone) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cellPhone", currentPhone);
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = (PostRequest) OkGo.post(UrlUtils.API_SHOP_GETSHOPINFO)
                .upRequestBody(requestBody);

        // onStart shows the wait dialog. onSuccess and onError both dismiss it before anything
        // else, so it closes even when the fragment's views are gone.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // After onDestroyView the bound fields are null, and after detaching there is no
                // activity. In either case the reply is dropped instead of touching views.
                if (swipeToLoadLayout == null || getActivity() == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                // An empty body shows an error dialog. Otherwise the body is an envelope whose
                // status picks the branch and whose message holds the shop info as a second JSON
                // string, parsed separately below.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(getActivity(), "", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = api.getStatus();
                    String message = api.getMessage();
                    // Only "OK" updates the page. Any other status leaves the screen as it was,
                    // with the refresh already stopped above.
                    if (status.equals("OK")) {
                        AccountCenterShopInfoBean bean = JSONObject.parseObject(message, new TypeReference<AccountCenterShopInfoBean>() {
                        });
                        if (bean != null) {
                            shopName = bean.getShopName();
                            if (!StringUtils.isEmpty(shopName)) {
                                tvName.setText(shopName);
                            }
                            //累计收益
                            double shopAwardAmount = bean.getShopAwardAmount();
                            // Each amount goes from double to string and then through
                            // saveOneBitTwoRound. For example, 12.345 becomes "12.345" and is
                            // shown as "12.35".
                            tvCumulativeIncome.setText("" + saveOneBitTwoRound("" + shopAwardAmount));
                            //已提现
                            double withdrawAmount = bean.getWithdrawAmount();
                            tvAlreadyPutForward.setText("" + saveOneBitTwoRound("" + withdrawAmount));
                            //可提现金额
                            double canWithAmount = bean.getCanWithAmount();
                            tvCanPutForward.setText("" + saveOneBitTwoRound("" + canWithAmount));
                            //图片
                            picUrl = bean.getImageUrl();
                            // With no image URL, the bundled shop photo is set instead of leaving
                            // the earlier image.
                            if (!StringUtils.isEmpty(picUrl)) {
                                //加载图片
                                RequestOptions options = new RequestOptions().fitCenter();
                                Glide.with(getActivity()).load(picUrl).apply(options).into(civHead);
                            } else {
                                civHead.setImageResource(R.mipmap.shop_photo);
                            }
                            // Empties the previous list before the field is pointed at the list
                            // from this reply.
                            if (dataNotices != null && dataNotices.size() > 0) {
                                dataNotices.clear();
                            }
                            //跑马灯的数据
                            dataNotices = bean.getMessageList();
                            // setView must run first so that views holds pages built from the new
                            // notices when it is handed to upview1.
                            setView();
                            upview1.setViews(views);
                        } else {
                            MessageDialog.show(getActivity(), "", "店铺信息为空！");
                        }

                    } else if (status.equals("ERROR")) {

                    }
                }
            }

            // Same guard as onSuccess. It then stops the refresh indicator and reports a network
            // problem in a dialog.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null || getActivity() == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(getActivity(), "", "网络不佳");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request1) {
                super.onStart(request1);
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * Rounds a decimal string half up to two places, then formats it with "0.00" so short values
     * are padded. For example, "3.1" gives "3.10", "2.005" gives "2.01" and "7" gives "7.00".
     * Input that BigDecimal cannot parse throws NumberFormatException.
     */
    public String saveOneBitTwoRound(String s) {
        Double subInfoBigDecimalDouble = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");   //构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p = decimalFormat.format(subInfoBigDecimalDouble);//format 返回的是字符串
        return p;
    }

    /**
     * Rebuilds views from dataNotices, two notices per page. Five notices give pages at i = 0, 2
     * and 4, and the last page hides its second row rl2 because index 5 does not exist. An empty
     * list gives no pages, and clearing first keeps pages from piling up across refreshes.
     */
    private void setView() {
        if (views != null && views.size() > 0) {
            views.clear();
        }
        for (int i = 0; i < dataNotices.size(); i += 2) {
            //设置循环滚动View，每个View显示两条消息
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            TextView msg1 = moreView.findViewById(R.id.tv1);
            TextView msg2 = moreView.findViewById(R.id.tv2);
            TextView time1 = moreView.findViewById(R.id.tv_me_notice_one_time);
            TextView time2 = moreView.findViewById(R.id.tv_me_notice_two_time);
            msg1.setText(dataNotices.get(i).getMessageDesc().toString());
            time1.setText(dataNotices.get(i).getCreateDate());
            if (dataNotices.size() > i + 1) {
                msg2.setText(dataNotices.get(i + 1).getMessageDesc().toString());
                time2.setText(dataNotices.get(i + 1).getCreateDate());
            } else {
                moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
            }
            views.add(moreView);

        }

    }
}
