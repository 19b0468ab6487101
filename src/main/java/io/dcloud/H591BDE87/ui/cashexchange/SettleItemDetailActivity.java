/*
 * Shows a paged list of settlement detail entries for the business id passed in the launching
 * Intent, with pull-to-refresh and load-more. onCreate reads the id, and initView wires up the
 * list, its adapter and listeners, then asks for page 1. Every request goes through
 * queryOrganSettleItemDetailList, which signs the parameters and posts them. Its success callback
 * replaces or appends rows according to loadType, advances mPage, and switches between the list
 * and the empty view. Because the refresh, load-more and response paths all share mPage, loadType
 * and mPromotionListBeanList, each caller sets loadType before issuing its request.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.cashexchange.ProBalanceDetailAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.ProBalanceDetailBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SettleItemDetailActivity extends NormalActivity implements OnRefreshListener,ProBalanceDetailAdapter.IButtonClick{
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * The adapter is built over mPromotionListBeanList, which is only cleared and refilled in
     * place and then followed by notifyDataSetChanged, so the field must keep pointing at that
     * same list instance.
     */
    ProBalanceDetailAdapter promotionAdapter = null;
    private ArrayList<ProBalanceDetailBean> mPromotionListBeanList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a page with rows arrives, so a
     * failed or empty load-more asks for the same page again.
     */
    int mPage = 1;
    /**
     * Sent as the page size and also used as the threshold for load-more: a page shorter than this
     * ends load-more.
     */
    int limit = 10;
    /**
     * Read by the response callback when the reply arrives: 1 or 3 replaces the list, 2 appends to
     * it.
     */
    int loadType=1;

    private String businessId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);
        showIvMenu(true,false,"奖励明细");   //有菜单
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this,R.color.color_78D992);
        setToolbarColor(R.color.color_78D992);

        // If the extra is absent, businessId stays null and the request is still sent with it.
        Bundle extras = getIntent().getExtras();
        if(extras!=null&&extras.containsKey("businessId"))
            businessId=extras.getString("businessId");

        initView();
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);

        MyDividerItemDecoration2 decoration = new MyDividerItemDecoration2(this, manager.getOrientation(),false);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0));
        swipeTarget.addItemDecoration(decoration);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(manager);
        //加载更多
        swipeTarget.useDefaultLoadMore();
        // Marks the footer as non-empty with more to load, so reaching the end of the list
        // triggers the load-more listener.
        swipeTarget.loadMoreFinish(false, true);
        //开启加载更多,默认自动加载
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends using the current mPage, which already points one past the last page
                // that returned rows.
                loadType=2;
                queryOrganSettleItemDetailList(""+mPage);
            }
        });
        promotionAdapter = new ProBalanceDetailAdapter(this, this, mPromotionListBeanList,1);
        swipeTarget.setAdapter(promotionAdapter);
        // Starts from page 1 in replace mode, the same reset onRefresh performs.
        mPage=1;
        loadType=1;
        queryOrganSettleItemDetailList(""+mPage);
    }

    //分页获取结算明细列表
    private void queryOrganSettleItemDetailList(String page) {
        // The business id goes inside the nested data object, while page and size are sent as
        // strings alongside the common gateway parameters.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jo = new JSONObject();
        jo.put("businessId", businessId);
        map.put("data", jo);
        map.put("page", page);
        map.put("size", limit+"");
        map.putAll(getGatewayCommanParameter());
        // The signature is computed over every entry already in the map, so it is added last;
        // anything put in afterwards would not be covered by it.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken()));

        String parUrl = UrlUtils.api_queryOrganSettleItemDetailList;

        PostRequest mPostRequest = OkGo.<String>post(parUrl, true, true,this).tag(parUrl);
        mPostRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Stops the pull-to-refresh spinner on every success path, including the relogin
                // case below.
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean zw = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = zw.getCode();
                zw.getMessage();
                String data = zw.getData();
                zw.getStatus();
                // On code 99204, a dialog is shown whose confirm button clears the login flag,
                // closes all activities and opens the login screen; the list is left untouched.
                if (code == 99204) {
                    MessageDialog.show(SettleItemDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    startActivity(new Intent(SettleItemDetailActivity.this, LoginNewActivity.class));
                                }
                            });
                    return;
                }
                // Empty data or a literal "[]" counts as no rows and goes to the else branch.
                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                    List<ProBalanceDetailBean> person = JSON.parseObject(data, new TypeReference<List<ProBalanceDetailBean>>() {});
                    if (person != null && person.size() > 0) {
                            // For example, a first page with rows moves mPage from 1 to 2, so the
                            // next load-more requests "2".
                            mPage++;
                        if (loadType==1||loadType==3) {
                            swipeTarget.setVisibility(View.VISIBLE);
                            if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0) {
                                mPromotionListBeanList.clear();
                            }
                            mPromotionListBeanList.addAll(person);
                        } else if (loadType==2) {
                            mPromotionListBeanList.addAll(person);
                        }
                        promotionAdapter.notifyDataSetChanged();
                        //一页不满时不再加载更多
                        swipeTarget.loadMoreFinish(false, person.size() >= limit);
                    }
                } else {
                    // An empty reply on refresh empties the list, while on load-more it only stops
                    // further loading.
                    if(loadType==1||loadType==3) {
                        mPromotionListBeanList.clear();
                        promotionAdapter.notifyDataSetChanged();
                        swipeTarget.loadMoreFinish(false, false);
                    }else if(loadType==2){
                        swipeTarget.loadMoreFinish(false, false);
                    }
                }

                // Runs after both branches, so a refresh that empties the list shows the empty
                // view, and any rows hide it.
                if (mPromotionListBeanList != null && mPromotionListBeanList.size() == 0) {
                    swipeTarget.setVisibility(View.GONE);
                    rlEmptShow.setVisibility(View.VISIBLE);
                }else{
                    swipeTarget.setVisibility(View.VISIBLE);
                    rlEmptShow.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swipeToLoadLayout.setRefreshing(false);
                // Only load-more updates the footer here; a failed refresh keeps the existing
                // rows. hasMore stays true and mPage is unchanged, so scrolling again retries the
                // same page.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(mPromotionListBeanList.size() == 0, true);
                }
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() { }

    @Override
    public void onRefresh() {
        mPage=1;
        loadType=1;
        queryOrganSettleItemDetailList(""+mPage);
    }

    /**
     * This adapter callback and the ones after it have no effect on this screen.
     */
    @Override
    public void btnCancle() { }

    @Override
    public void btnSave() { }

    @Override
    public void ryClick(int pos) {
        // pos is used directly as an index into the shared list, so it must match the adapter's
        // current row order.
        ProBalanceDetailBean bb=mPromotionListBeanList.get(pos);
        int  salaryType=bb.getSalaryType();
        String salaryItemId=bb.getSalaryItemId();

        // Salary type 17 opens CashOrderDetailActivity and 18 opens CashRefundOrderActivity, both
        // with the item id and type 1; any other type does nothing.
        if(salaryType==17){
            Bundle bundle=new Bundle();
            bundle.putString("salaryItemId",salaryItemId);
            bundle.putInt("type",1);
            gotoActivity(SettleItemDetailActivity.this,CashOrderDetailActivity.class,bundle);
        }else if(salaryType==18){
            Bundle bundle=new Bundle();
            bundle.putString("salaryItemId",salaryItemId);
            bundle.putInt("type",1);
            gotoActivity(SettleItemDetailActivity.this,CashRefundOrderActivity.class,bundle);
        }
    }

    @Override
    public void ryClick1(int pos) {

    }

    @Override
    public void ryClick2(int pos) {

    }

    @Override
    public void intoMain() {
    }
}
