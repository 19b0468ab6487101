/*
 * Shows a daily sign-in screen: a row of seven day icons, a check-mark row with the amount
 * claimed, and a list holding one fixed invite-friends card. On create and on pull-to-refresh it
 * posts the customer code to the sign-info endpoint and sets the check-mark row, amount text and
 * day icons from the reply. Tapping the sign-in text posts a signed JSON body to the sign-in
 * endpoint and redraws the same views. The customer code always comes from the user message bean
 * held on the application object. Both requests show a wait dialog when they start, and on success
 * or error they dismiss it and stop the swipe layout's indicators.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.LedHongBaoAdapter;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LedHongBaoTaskBean;
import io.dcloud.H591BDE87.bean.SigninBean;
import io.dcloud.H591BDE87.bean.newme.SignInfoBean;
import io.dcloud.H591BDE87.bean.newme.UserSignInBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.InvitationFriendActivity;
import io.dcloud.H591BDE87.ui.tools.newme.SignInInstructionsActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click, refresh, load-more and adapter-button listener, so every user action on
 * this screen ends up in one of the methods below.
 */
public class LedHongBaoActivity extends NormalActivity implements View.OnClickListener, ILoadMoreListener, OnRefreshListener, LedHongBaoAdapter.ButtonInterface {

    private String TAG = getClass().getName();
    private LedHongBaoAdapter mAdapter;

    @BindView(R.id.swipe_target_rv)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.img_duihao)
    ImageView img_duihao;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.lin_duihao)
    LinearLayout lin_duihao;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.img_yaoqing)
    ImageView img_yaoqing;
    @BindView(R.id.tv_me_info)
    TextView tv_me_info;
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    @BindView(R.id.img_data1)
    ImageView img_data1;
    @BindView(R.id.img_data2)
    ImageView img_data2;
    @BindView(R.id.img_data3)
    ImageView img_data3;
    @BindView(R.id.img_data4)
    ImageView img_data4;
    @BindView(R.id.img_data5)
    ImageView img_data5;
    @BindView(R.id.img_data6)
    ImageView img_data6;
    @BindView(R.id.img_data7)
    ImageView img_data7;
    @BindView(R.id.tv_signin_money)
    TextView tv_signin_money;
    @BindView(R.id.tv_signin_money1)
    TextView tv_signin_money1;
    @BindView(R.id.tv_signin_money2)
    TextView tv_signin_money2;
    @BindView(R.id.tv_signin_su_content)
    TextView tv_signin_su_content;
    private ArrayList<SigninBean> signinBen = new ArrayList<>();
    /**
     * Starts true and is cleared only by an OK reply to userSignIn, after which taps on the
     * sign-in text show a toast instead of posting again. The sign-info reply never changes it,
     * even when it reports signState 1.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_hongbao);
        // Must follow setContentView so the @BindView fields resolve to views in the inflated
        // layout; every later view access relies on this binding.
        ButterKnife.bind(this);
        showIvMenu(true, false, "领红包", true, this);
        AppManager.getAppManager().addActivity(this);
        UserMessAgeBean userMessageBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessageBean != null) {
            // Appending "" turns the code into a String whatever its declared type. A null object
            // becomes the text null, which is not empty, so the request is still sent.
            String customerCode = userMessageBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(customerCode)) {
                // The reply handlers use only views bound above, not the adapter, so this call
                // does not depend on initView having run.
                getSignInfo(customerCode);
            }
        }
        // InitData has to run before initView because the adapter is built around rowsBeanList and
        // is not notified of later additions.
        InitData();
        initView();
        // With load-more off, only the pull-down gesture reaches this activity through onRefresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(LedHongBaoActivity.this, MainActivity.class);
    }

    /**
     * The list handed to the adapter; it holds just the one card added in InitData.
     */
    List<LedHongBaoTaskBean> rowsBeanList = new ArrayList<>();
    ArrayList<LedHongBaoTaskBean> mMyOrderInfoBeanList = new ArrayList<>();

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);
        // 添加分割线
        MyDividerItemDecoration divider = new MyDividerItemDecoration(this, layoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_10));
        swipeTarget.addItemDecoration(divider);
        // The same list goes to both the constructor and setList, so the adapter shows exactly the
        // card from InitData.
        mAdapter = new LedHongBaoAdapter(this, rowsBeanList, this, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // All three views route to onClick, which tells them apart by view id.
        tv_signin.setOnClickListener(this);
        tv_me_info.setOnClickListener(this);
        img_yaoqing.setOnClickListener(this);
    }

    /**
     * Builds the single hard-coded invite task card with its title, reward text, description and
     * button label; no network data feeds the list.
     */
    private void InitData() {
        LedHongBaoTaskBean bean = new LedHongBaoTaskBean();
        bean.setImgUrl("");
        bean.setCntent("邀请好友");
        bean.setCntent1("+20元");
        bean.setCntent2("每邀请一位好友注册，奖励20元。好友首次完成下单还能奖励20元。");
        bean.setGotask("去邀请");
        rowsBeanList.add(bean);
        mMyOrderInfoBeanList.addAll(rowsBeanList);
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Closes through AppManager, matching backFinish, rather than the default finish path.
            AppManager.getAppManager().finishActivity(this);
        }
        // Returns true for every key code, so each key event is marked handled here, not only the
        // back key.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_yaoqing:
                gotoActivity(LedHongBaoActivity.this, InvitationFriendActivity.class);
                break;
            case R.id.tv_me_info:
                gotoActivity(LedHongBaoActivity.this, SignInInstructionsActivity.class);
                break;
            case R.id.tv_signin:
                // When no user bean is stored, or the code text is empty, the tap does nothing and
                // shows no message.
                if (flag) {
                    UserMessAgeBean userMessageBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                    if (userMessageBean != null) {
                        String customerCode = userMessageBean.getCustomerCode() + "";
                        if (!StringUtils.isEmpty(customerCode)) {
                            userSignIn(customerCode);
                        }
                    }
                } else {
                    // Reached only after a successful sign-in in this activity instance.
                    Toast.makeText(this, "当前已签到，不允许重复签到", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        UserMessAgeBean userMessageBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessageBean != null) {
            String customerCode = userMessageBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(customerCode)) {
                getSignInfo(customerCode);
            }
        }
    }

    @Override
    public void loadMoreData() {
        UserMessAgeBean userMessageBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessageBean != null) {
            String customerCode = userMessageBean.getCustomerCode() + "";
            if (!StringUtils.isEmpty(customerCode)) {
                getSignInfo(customerCode);
            }
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onSharingClick(View view, int positon) {
        gotoActivity(LedHongBaoActivity.this, InvitationFriendActivity.class);
    }

    /**
     * 签到
     */
    private void userSignIn(String customerCode) {
        // The signature is computed over the map while it holds only customerCode and is then
        // added as a second key. The body therefore looks like
        // {"customerCode":"C1","sign":"<value>"}, and adding any field after getSign would leave
        // it outside the signature.
        final Map<String, String> map = new HashMap<>();
        map.put("customerCode", customerCode);
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        //将Map转成Json字符串
        String jsonStr = JSON.toJSONString(map);
        // Sent as a UTF-8 JSON body, unlike getSignInfo, which sends form parameters and no
        // signature.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_SIGNIN_SIGNIN).
                upRequestBody(body);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The indicators and the dialog are cleared before parsing, so they are gone
                // whatever the parsed status turns out to be.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                // The reply is an envelope whose message field carries the payload as JSON text,
                // parsed a second time below. A status other than OK or ERROR leaves the screen
                // unchanged.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String msg = netJavaApi3.getMessage();
                if (status.equals("OK")) {
                    flag = false;
                    ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                    // The check-mark row and amount are redrawn only when the nested payload
                    // parses to a non-null bean.
                    UserSignInBean mUserInfoBean = JSON.parseObject(msg, UserSignInBean.class);
                    if (mUserInfoBean != null) {
                        tv_signin_su_content.setText("成功领到红包");
                        lin_duihao.setVisibility(View.VISIBLE);
                        tv_signin_money1.setVisibility(View.GONE);
                        tv_signin_money.setVisibility(View.VISIBLE);
                        tv_signin_money2.setVisibility(View.VISIBLE);
                        double signInAmount = mUserInfoBean.getSignInAmount();
                        // Shows the amount just claimed, formatted by MoneyUtils.
                        tv_signin_money.setText(MoneyUtils.formatDouble(signInAmount) + "");
                        // times is how many of the seven day icons show as signed. For example, 3
                        // calls show3: days 1–3 signed and 4–7 unsigned. A value outside 0 to 7
                        // matches no branch and leaves the icons as they were.
                        int times = mUserInfoBean.getTimes();
                        if (times == 0) {
                            show0();
                        } else if (times == 1) {
                            show1();
                        } else if (times == 2) {
                            show2();
                        } else if (times == 3) {
                            show3();
                        } else if (times == 4) {
                            show4();
                        } else if (times == 5) {
                            show5();
                        } else if (times == 6) {
                            show6();
                        } else if (times == 7) {
                            show7();
                        }
                    }
                } else if (status.equals("ERROR")) {
                    // On ERROR the server's message is shown, with a leading newline, in a dialog
                    // with an empty title.
                    MessageDialog.show(LedHongBaoActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                // Every failure shows the same fixed connection-timeout text, whatever the actual
                // cause.
                MessageDialog.show(LedHongBaoActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts and dismissed in onSuccess or onError. A started
                // request that hits neither handler would leave it open.
                WaitDialog.show(LedHongBaoActivity.this, "登陆中...");
            }
        });
    }

    /**
     * Uses form parameters with only customerCode and no signature, unlike userSignIn.
     */
    private void getSignInfo(String customerCode) {
        Map<String, String> params = new HashMap<>();
        params.put("customerCode", customerCode);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_SIGNIN_GETSIGNINFO).
                params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String msg = netJavaApi3.getMessage();
                if (status.equals("OK")) {
                    SignInfoBean mSignInfoBean = JSON.parseObject(msg, SignInfoBean.class);
                    if (mSignInfoBean != null) {
                        // signState 0 shows the daily prompt and hides the check-mark row. 1 shows
                        // the check mark, the success text and both amount views. Any other value
                        // leaves these views untouched.
                        int signState = mSignInfoBean.getSignState();//0：今天还没签到，可以签到，1：已经签到
                        if (signState == 0) {
                            tv_signin_money1.setVisibility(View.VISIBLE);
                            tv_signin_money1.setText("每天来每天签");
                            lin_duihao.setVisibility(View.GONE);
                        } else if (signState == 1) {
                            lin_duihao.setVisibility(View.VISIBLE);
                            tv_signin_su_content.setText("成功领到红包");
                            tv_signin_money1.setVisibility(View.GONE);
                            tv_signin_money.setVisibility(View.VISIBLE);
                            tv_signin_money2.setVisibility(View.VISIBLE);
                        }
                        int times = mSignInfoBean.getTimes();//次数
                        // When the second-day amount is empty, the method returns before any icon
                        // or amount is set. For example, times 1 with an empty second value leaves
                        // all seven icons as the layout or an earlier reply left them.
                        if (TextUtils.isEmpty(mSignInfoBean.getSecondSignBean())) {
                            return;
                        }
                        // times selects both the icon pattern and which per-day amount string is
                        // shown. For example, 2 calls show2 and displays getSecondSignBean parsed
                        // to a double and formatted. Case 0 resets the icons and writes no amount.
                        if (times == 0) {
                            show0();
                        } else if (times == 1) {
                            show1();
                            tv_signin_money.setText(MoneyUtils.formatDouble(Double.parseDouble(mSignInfoBean.getFirstSignBean())) + "");
                        } else if (times == 2) {
                            show2();
                            tv_signin_money.setText(MoneyUtils.formatDouble(Double.parseDouble(mSignInfoBean.getSecondSignBean())) + "");
                        } else if (times == 3) {
                            show3();
                            tv_signin_money.setText(MoneyUtils.formatDouble(Double.parseDouble(mSignInfoBean.getThirdSignBean())) + "");
                        } else if (times == 4) {
                            show4();
                            tv_signin_money.setText(MoneyUtils.formatDouble(Double.parseDouble(mSignInfoBean.getFourthSignBean())) + "");
                        } else if (times == 5) {
                            show5();
                            // Only the fifth-day value is checked for emptiness here. When it is
                            // empty, the amount text keeps whatever it showed before.
                            if (!TextUtils.isEmpty(mSignInfoBean.getFifthSignBean())) {
                                tv_signin_money.setText(MoneyUtils.formatDouble(Double.parseDouble(mSignInfoBean.getFifthSignBean())) + "");
                            }
                        } else if (times == 6) {
                            show6();
                            tv_signin_money.setText(MoneyUtils.formatDouble(Double.parseDouble(mSignInfoBean.getSixthSignBean())) + "");
                        } else if (times == 7) {
                            show7();
                            tv_signin_money.setText(MoneyUtils.formatDouble(Double.parseDouble(mSignInfoBean.getSeventhSignBean())) + "");
                        }
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(LedHongBaoActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                MessageDialog.show(LedHongBaoActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LedHongBaoActivity.this, "登陆中...");
            }
        });
    }

    /**
     * Each showN method sets all seven icons, marking days 1 to N signed and the rest unsigned, so
     * switching from a higher count to a lower one leaves no stale signed icons. show0 clears the
     * whole row.
     */
    private void show0() {
        img_data1.setImageResource(R.mipmap.unsigned);
        img_data2.setImageResource(R.mipmap.unsigned);
        img_data3.setImageResource(R.mipmap.unsigned);
        img_data4.setImageResource(R.mipmap.unsigned);
        img_data5.setImageResource(R.mipmap.unsigned);
        img_data6.setImageResource(R.mipmap.unsigned);
        img_data7.setImageResource(R.mipmap.unsigned);
    }

    private void show1() {
        img_data1.setImageResource(R.mipmap.signed);
        img_data2.setImageResource(R.mipmap.unsigned);
        img_data3.setImageResource(R.mipmap.unsigned);
        img_data4.setImageResource(R.mipmap.unsigned);
        img_data5.setImageResource(R.mipmap.unsigned);
        img_data6.setImageResource(R.mipmap.unsigned);
        img_data7.setImageResource(R.mipmap.unsigned);
    }

    private void show2() {
        img_data1.setImageResource(R.mipmap.signed);
        img_data2.setImageResource(R.mipmap.signed);
        img_data3.setImageResource(R.mipmap.unsigned);
        img_data4.setImageResource(R.mipmap.unsigned);
        img_data5.setImageResource(R.mipmap.unsigned);
        img_data6.setImageResource(R.mipmap.unsigned);
        img_data7.setImageResource(R.mipmap.unsigned);
    }

    private void show3() {
        img_data1.setImageResource(R.mipmap.signed);
        img_data2.setImageResource(R.mipmap.signed);
        img_data3.setImageResource(R.mipmap.signed);
        img_data4.setImageResource(R.mipmap.unsigned);
        img_data5.setImageResource(R.mipmap.unsigned);
        img_data6.setImageResource(R.mipmap.unsigned);
        img_data7.setImageResource(R.mipmap.unsigned);
    }

    private void show4() {
        img_data1.setImageResource(R.mipmap.signed);
        img_data2.setImageResource(R.mipmap.signed);
        img_data3.setImageResource(R.mipmap.signed);
        img_data4.setImageResource(R.mipmap.signed);
        img_data5.setImageResource(R.mipmap.unsigned);
        img_data6.setImageResource(R.mipmap.unsigned);
        img_data7.setImageResource(R.mipmap.unsigned);
    }

    private void show5() {
        img_data1.setImageResource(R.mipmap.signed);
        img_data2.setImageResource(R.mipmap.signed);
        img_data3.setImageResource(R.mipmap.signed);
        img_data4.setImageResource(R.mipmap.signed);
        img_data5.setImageResource(R.mipmap.signed);
        img_data6.setImageResource(R.mipmap.unsigned);
        img_data7.setImageResource(R.mipmap.unsigned);
    }

    private void show6() {
        img_data1.setImageResource(R.mipmap.signed);
        img_data2.setImageResource(R.mipmap.signed);
        img_data3.setImageResource(R.mipmap.signed);
        img_data4.setImageResource(R.mipmap.signed);
        img_data5.setImageResource(R.mipmap.signed);
        img_data6.setImageResource(R.mipmap.signed);
        img_data7.setImageResource(R.mipmap.unsigned);
    }

    /**
     * Seven is the highest count drawn; all seven icons show as signed.
     */
    private void show7() {
        img_data1.setImageResource(R.mipmap.signed);
        img_data2.setImageResource(R.mipmap.signed);
        img_data3.setImageResource(R.mipmap.signed);
        img_data4.setImageResource(R.mipmap.signed);
        img_data5.setImageResource(R.mipmap.signed);
        img_data6.setImageResource(R.mipmap.signed);
        img_data7.setImageResource(R.mipmap.signed);
    }
}
