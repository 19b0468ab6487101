/*
 * Shows a two-column grid of four fixed reward entries and routes each tap by the entry's type.
 * Types 5, 6 and 7 open other screens directly, but type 6 first passes through checkQuitWaiter,
 * which blocks it and shows a dialog when the stored proxy user state is "2". Type 8 calls
 * queryCustomerChannelInfo, which posts a signed request with the user's customer code. Based on
 * the response code, it then opens either the collection-info detail screen or the entry screen,
 * or shows a re-login or message dialog. The grid is filled once in onCreate and is never
 * reloaded.
 */
package io.dcloud.H591BDE87.ui.retail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.retail.RewardCenterItemAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.retail.RewardCenterItemBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.cashexchange.CashExchangeRewardActivity;
import io.dcloud.H591BDE87.ui.collectioninfo.PersonalCollectionInfoActivity;
import io.dcloud.H591BDE87.ui.collectioninfo.PersonalCollectionInfoDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.AddFriendsRewardActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyBaseInfoUpdateActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class RewardCenterActivity extends NormalActivity {
    /**
     * 奖励列表
     */
    @BindView(R.id.reward_center_recycler)
    RecyclerView rewardCenterRecycler;
    /**
     * 应用对象
     */
    SwapSpaceApplication app = null;
    /**
     * 列表适配器
     */
    private RewardCenterItemAdapter rewardCenterItemAdapter;
    /**
     * 列表数据
     */
    private List<RewardCenterItemBean> rewardCenterItemBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_center);
        // The binding fills rewardCenterRecycler, so it must run before the recycler is set up
        // below.
        ButterKnife.bind(this);
        showIvMenu(true, false, "奖励中心", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));

        // The application object is kept so that checkQuitWaiter can read the proxy user info
        // later.
        app = (SwapSpaceApplication) getApplication();
        // With two columns, the four entries form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rewardCenterRecycler.setLayoutManager(gridLayoutManager);
        rewardCenterItemAdapter = new RewardCenterItemAdapter(this, rewardCenterItemBeanList);
        rewardCenterRecycler.setAdapter(rewardCenterItemAdapter);
        // Taps are dispatched by the entry's type field; any type without a case does nothing.
        rewardCenterItemAdapter.setOnClickItemListener(new RewardCenterItemAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(RewardCenterItemBean bean) {
                int type = bean.getType();
                switch (type) {
                    case 7:
                        gotoActivity(RewardCenterActivity.this, RetailIncomeActivity.class);
                        break;
                    case 6:
                        // A true result means the blocking dialog is already showing, so
                        // navigation is skipped.
                        if (!checkQuitWaiter()) {
                            gotoActivity(RewardCenterActivity.this, AddFriendsRewardActivity.class);
                        }
                        break;
                    case 5:
                        gotoActivity(RewardCenterActivity.this, CashExchangeRewardActivity.class);
                        break;
                    case 8:
                        // Type 8 does not navigate directly; where it goes depends on the server's
                        // answer.
                        queryCustomerChannelInfo();
                        break;
                    default:
                        break;
                }
            }
        });

        // Each entry is built from a type, matching a switch case above, and a label; the order in
        // which they are added sets the grid order: 5 and 6 in the first row, 7 and 8 in the
        // second.
        RewardCenterItemBean bean1 = new RewardCenterItemBean(5, "现金现兑奖励");
        RewardCenterItemBean bean2 = new RewardCenterItemBean(6, "加好友奖励");
        RewardCenterItemBean bean3 = new RewardCenterItemBean(7, "零售分润收入");
        RewardCenterItemBean bean4 = new RewardCenterItemBean(8, "提现账号");

        rewardCenterItemBeanList.add(bean1);
        rewardCenterItemBeanList.add(bean2);
        rewardCenterItemBeanList.add(bean3);
        rewardCenterItemBeanList.add(bean4);


        // The adapter received the list while it was still empty, so it must be told that the four
        // entries were added.
        rewardCenterItemAdapter.notifyDataSetChanged();

    }


    private void queryCustomerChannelInfo() {
        // If no user message bean is stored, customerCode is left out of data, while customerType
        // is always sent.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean messAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        if (messAgeBean != null) {
            data.put("customerCode", messAgeBean.getCustomerCode() + "");
        }
        data.put("customerType", "WAITER");
        map.put("data", data);
        // The signature covers the data map before sign is added, as in the other signed requests.
        String signAll = ApiSignGateway.getSignAll(map, this, 1, "", true);
        map.put("sign", signAll);

        String jsonObject = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        OkGo.<String>post(UrlUtils.API_customer_channel_info, true, true, this)//
                .tag(UrlUtils.api_readAddOne)//
                .paramsObject(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception during parsing or handling is caught and printed; the
                        // progress dialog is dismissed first, so it does not stay on screen.
                        try {
                            dismissProgressDialog();

                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);


                            int code = gatewayReturnBean.getCode();

                            String content = gatewayReturnBean.getMessage();

                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();

                            // For code 99204 a re-login dialog is shown, and the return stops the
                            // later code checks from also running.
                            if (code == 99204) {
                                MessageDialog.show(RewardCenterActivity.this, "", "\n登录已失效，请重新登录！",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //关闭弹框
                                                dialog.dismiss();

                                                // On confirm, the login flag is cleared, then every
                                                // open activity is finished, and then the login
                                                // screen is started from this activity's context.
                                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                                //结束所有界面
                                                AppManager.getAppManager().finishAllActivity();

                                                //手动跳转到APP登录页
                                                startActivity(new Intent(RewardCenterActivity.this, LoginNewActivity.class));
                                            }
                                        });
                                return;
                            }
                            // Code 2000 opens the collection-info detail screen and 6005 opens the
                            // entry screen; any other code shows the server message, or a fallback
                            // text when it is empty.
                            if (code == 2000) {
                                //跳转到收款信息详情界面
                                gotoActivity(RewardCenterActivity.this, PersonalCollectionInfoDetailActivity.class);
                            } else if (code == 6005) {
                                gotoActivity(RewardCenterActivity.this, PersonalCollectionInfoActivity.class);
                            } else {
                                String reallyContent = "";
                                if (StringUtils.isEmpty(content)) {//
                                    reallyContent = "后台异常，未返回任何数据，\n请联系相关人员！";
                                } else {
                                    reallyContent = content;
                                }

                                MessageDialog.show(RewardCenterActivity.this, "", "\n" + reallyContent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog covers the request until onSuccess or onError
                        // dismisses it.
                        showProgressDialog();


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only dismisses the dialog and shows no message.
                        super.onError(response);
                        dismissProgressDialog();

                    }
                });

    }

    @Override
    public void backFinish() {
        // The back action only closes this screen.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Returns true and shows a dialog only when proxy info exists and its state is exactly "2";
     * confirming the dialog opens the base-info update screen. With no proxy info, or any other
     * state such as "1", it returns false and the caller navigates.
     */
    private boolean checkQuitWaiter() {
        ProxyUserInfoBean proxyUserInfoBean = app.getProxyUserInfoBean();
        if (null != proxyUserInfoBean && null != proxyUserInfoBean.getState() && "2".equals(proxyUserInfoBean.getState())) {
            String msg = "\n您还未绑定商户，该功能暂时无法使用，请先绑定商户。";
            MessageDialog.show(RewardCenterActivity.this, "", msg,
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            gotoActivity(RewardCenterActivity.this, ProxyBaseInfoUpdateActivity.class);
                        }
                    });
            return true;
        }
        return false;

    }

    /**
     * This screen has no cancel, save or main-screen action, so these callbacks are left empty.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }
}
