/*
 * Shows a ranked list of staff results for one KPI target, which the user can sort by 24 criteria
 * and filter by post. The target id comes from the launching Intent. Two gateway calls are made:
 * getPosList caches the store's posts for the post picker, and queryWaiterRanking fetches the
 * ranking and rebuilds the list adapter. The sort popup, the post picker and pull-to-refresh all
 * write the shared fields sortType and postId, then re-run queryWaiterRanking with them. Each
 * request wraps its parameters under "data" and adds a "sign" computed from that map.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsRetruitPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.kpi.LookRankingAdapter;
import io.dcloud.H591BDE87.adapter.kpi.LookRankingSortAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.kpi.LookRankingSortListBean;
import io.dcloud.H591BDE87.bean.kpi.PostHandleInfoBean;
import io.dcloud.H591BDE87.bean.kpi.PostHandleInfoCommonBean;
import io.dcloud.H591BDE87.bean.kpi.QueryWaiterRankingBean;
import io.dcloud.H591BDE87.bean.kpi.SetClerkGradeListBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.interfaces.IClerkCommonDialogCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen state lives in fields rather than in the adapters: sortType and postId are the current
 * query, setClerkGradeListBeans caches posts for the picker, and queryWaiterRankingBeans holds the
 * rows last shown.
 */
public class KpiLookRankingActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.pos_tv)
    TextView posTv;
    @BindView(R.id.select_pos_ll)
    LinearLayout selectPosLl;
    @BindView(R.id.sort_name_tv)
    TextView sortNameTv;
    @BindView(R.id.sort_ll)
    LinearLayout sortLl;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    /**
     * The sort popup now on screen, or null. closePopMenu clears it, so each tap on the sort row
     * builds a new popup.
     */
    private PopupWindow mPopupWindowMemu;
    /**
     * Sort options shown in the popup, built once in initData. The first entry is created with the
     * flag true and the others with false.
     */
    private List<LookRankingSortListBean> lookRankingSortListBeans;
    /**
     * Sort key sent as sortWay. It stays empty until the user picks an option, and an empty value
     * leaves sortWay out of the request.
     */
    String sortType = "";
    /**
     * Id of the KPI target whose ranking is shown, read from the "targetId" Intent extra in
     * onCreate and sent with every ranking query.
     */
    private String targetId;
    private PostHandleInfoBean postHandleInfoBean;

    /**
     * Sort keys passed as sortWay. Each pairs a metric (amount, count, or their completion
     * percentage) with a direction, and initData maps each to a display label.
     */
    private String payAmountDesc = "PAY_AMOUNT_DESC"; //消费送金额降序
    private String payAmountPercentageDesc = "PAY_AMOUNT_PERCENTAGE_DESC"; //消费送金额百分比降序
    private String payAmountAsc = "PAY_AMOUNT_ASC"; //消费送金额升序
    private String payAmountPercentAgeAsc = "PAY_AMOUNT_PERCENTAGE_ASC"; //消费送金额百分比升序
    private String payNumDesc = "PAY_NUM_DESC"; //消费送笔数降序
    private String payNumPercentAgeDesc = "PAY_NUM_PERCENTAGE_DESC"; //消费送笔数百分比降序
    private String payNumAsc = "PAY_NUM_ASC"; //消费送笔数升序
    private String payNumPercentAgeAsc = "PAY_NUM_PERCENTAGE_ASC"; //消费送笔数百分比升序
    private String rechargeAmountDesc = "RECHARGE_AMOUNT_DESC"; //充值返现送金额降序
    private String rechargeAmountPercentAgeDesc = "RECHARGE_AMOUNT_PERCENTAGE_DESC"; //充值返现送金额百分比降序
    private String rechargeAmountAsc = "RECHARGE_AMOUNT_ASC"; //充值返现送金额升序
    private String rechargeAmountPercentAgeAsc = "RECHARGE_AMOUNT_PERCENTAGE_ASC"; //充值返现送金额百分比升序
    private String rechargeNumDesc = "RECHARGE_NUM_DESC"; //充值返现送笔数降序
    private String rechargeNumPercentAgeDesc = "RECHARGE_NUM_PERCENTAGE_DESC"; //充值返现送笔数百分比降序
    private String rechargeNumAsc = "RECHARGE_NUM_ASC"; //充值返现送笔数升序
    private String rechargeNumPercentAgeAsc = "RECHARGE_NUM_PERCENTAGE_ASC"; //充值返现送笔数百分比升序
    private String cashCouponAmountDesc = "CASH_COUPON_AMOUNT_DESC"; //买现金券送金额降序
    private String cashCouponAmountAsc = "CASH_COUPON_AMOUNT_ASC"; //买现金券送金额升序
    private String cashCouponAmountPercentageDesc = "CASH_COUPON_AMOUNT_PERCENTAGE_DESC"; //买现金券送金额百分比降序
    private String cashCouponAmountPercentageAsc = "CASH_COUPON_AMOUNT_PERCENTAGE_ASC"; //买现金券送金额百分比升序
    private String cashCouponNumDesc = "CASH_COUPON_NUM_DESC"; //买现金券送笔数降序
    private String cashCouponNumAsc = "CASH_COUPON_NUM_ASC"; //买现金券送笔数升序
    private String cashCouponNumPercentageDesc = "CASH_COUPON_NUM_PERCENTAGE_DESC"; //买现金券送笔数百分比降序
    private String cashCouponNumPercentageAsc = "CASH_COUPON_NUM_PERCENTAGE_ASC"; //买现金券送笔数百分比升序

    /**
     * Post filter picked in the post picker. It stays null until a pick, so queryWaiterRanking
     * then sends no postId.
     */
    String postId;

    /**
     * Paging state. onRefresh resets loadType and offset to 1, and limit is the page size
     * constant.
     */
    int loadType = 1;
    private final int limit = 10;
    private int offset = 1;
    /**
     * Post list cached from getPosList. It starts as an empty list, so the post picker can open
     * before the fetch returns.
     */
    private ArrayList<SetClerkGradeListBean> setClerkGradeListBeans = new ArrayList<>();
    /**
     * Rows shown in the ranking list. A successful query replaces this reference with the parsed
     * list, and an empty result clears it in place.
     */
    private List<QueryWaiterRankingBean> queryWaiterRankingBeans = new ArrayList<QueryWaiterRankingBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, presumably so the base activity
        // reads it when it builds its title bar.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_look_ranking);
        ButterKnife.bind(this);
        showIvMenu(true, false, "查看排名",
                R.color.color_69D57E);
        setIvLeftMenuIcon(R.mipmap.icon_back);
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // May be null if the extra is missing. queryWaiterRanking concatenates it into a string
        // either way.
        targetId = getIntent().getStringExtra("targetId");
        // initView starts the silent post-list fetch, and initData makes the first ranking
        // request. Both calls go out before the listeners are attached.
        initView();
        initData();
        initListener();
    }

    /**
     * Fills the sort options, then loads the first ranking with no sort key and no post filter.
     */
    private void initData() {
        lookRankingSortListBeans = new ArrayList<>();
        // The first option is built with the selected flag true, although sortType stays "" until
        // an option is actually tapped.
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送金额从高到低", payAmountDesc, true));
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送金额从低到高", payAmountAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送金额完成率从高到低", payAmountPercentageDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送金额完成率从低到高", payAmountPercentAgeAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送笔数从高到低", payNumDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送笔数从低到高", payNumAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送笔数完成率从高到低", payNumPercentAgeDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("消费送笔数完成率从低到高", payNumPercentAgeAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值金额从高到低", rechargeAmountDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值金额从低到高", rechargeAmountAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值金额完成率从高到低", rechargeAmountPercentAgeDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值金额完成率从低到高", rechargeAmountPercentAgeAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值笔数从高到低", rechargeNumDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值笔数从低到高", rechargeNumAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值笔数完成率从高到低", rechargeNumPercentAgeDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("充值笔数完成率从低到高", rechargeNumPercentAgeAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券金额从高到低", cashCouponAmountDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券金额从低到高", cashCouponAmountAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券金额完成率从高到低", cashCouponAmountPercentageDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券金额完成率从低到高", cashCouponAmountPercentageAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券笔数从高到低", cashCouponNumDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券笔数从低到高", cashCouponNumAsc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券笔数完成率从高到低", cashCouponNumPercentageDesc, false));
        lookRankingSortListBeans.add(new LookRankingSortListBean("买现金券笔数完成率从低到高", cashCouponNumPercentageAsc, false));
        // Initial load: sortType is "" and postId is null here, so neither sortWay nor postId is
        // sent.
        queryWaiterRanking(sortType, null);
    }


    /**
     * Connects pull-to-refresh, the sort popup and the post picker. Each path ends in
     * queryWaiterRanking with the current sortType and postId.
     */
    private void initListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        sortLl.setOnClickListener(view -> initmPopupWindowView());
        selectPosLl.setOnClickListener(view -> {
            // setClerkGradeListBeans is non-null from construction. This branch builds the picker
            // from whatever posts are cached, which is an empty list if getPosList has not
            // succeeded yet.
            if (setClerkGradeListBeans != null) {
                List<PostHandleInfoCommonBean> list = new ArrayList<>();
                for (int i = 0; i < setClerkGradeListBeans.size(); i++) {
                    SetClerkGradeListBean clerkGradeBean = setClerkGradeListBeans.get(i);
                    String value = clerkGradeBean.getPostName();
                    // The numeric post id is turned into a string, because the picker passes it
                    // back as itemId and that is stored in postId.
                    list.add(new PostHandleInfoCommonBean(clerkGradeBean.getPostId() + "", value));
                }
                //选择岗位
                showSelectDialog("选择岗位", list, new IClerkCommonDialogCallBack() {
                    @Override
                    public void onOptionsSelect(String item, String itemId, int position) {
                        // Stores the pick so later refreshes and sort changes keep filtering by
                        // this post.
                        postId = itemId;
                        posTv.setText(item + "");
                        queryWaiterRanking(sortType, postId);
                    }

                });
            } else {
                // Fetches posts and shows the picker once they arrive (isShow = true).
                getPosList(true);
            }
        });
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        // Turns off the recycler's load-more state at start-up. Only pull-to-refresh reloads data
        // here.
        swipeTarget.loadMoreFinish(false, false);
        // isShow = false: posts are only cached for later, and no picker opens.
        getPosList(false);
    }

    /**
     * Sets a new layout manager and a new adapter over queryWaiterRankingBeans on every call. This
     * is needed because a successful query replaces that list reference, so an older adapter would
     * still hold the old list.
     */
    private void initAdapter() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        LookRankingAdapter lookRankingAdapte = new LookRankingAdapter(this, queryWaiterRankingBeans);
        swipeTarget.setAdapter(lookRankingAdapte);
    }

    /**
     * Builds the sort popup from lookRankingSortListBeans and shows it under the sort label.
     * Tapping an option stores its key, reloads through onRefresh, then closes the popup.
     */
    public void initmPopupWindowView() {
        View view = getLayoutInflater().inflate(R.layout.popview_kpi_ranking_item, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.kpi_ranking_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LookRankingSortAdapter lookRankingSortAdapter = new LookRankingSortAdapter(this, lookRankingSortListBeans);
        lookRankingSortAdapter.setButtonSetOnclick(new LookRankingSortAdapter.ButtonInterface() {
            @Override
            public void itemClick(LookRankingSortListBean item) {
                sortType = item.getSortType();
                // onRefresh sends the new sortType together with the current postId, so a sort
                // change keeps the post filter.
                onRefresh();
                closePopMenu();
            }
        });
        recyclerView.setAdapter(lookRankingSortAdapter);

        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getWidth();

        mPopupWindowMemu = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindowMemu.setFocusable(true);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on a
        // touch outside it, which PopupWindow needs on older platform versions.
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowMemu.setOutsideTouchable(true);
        mPopupWindowMemu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing by an outside touch also passes through closePopMenu, so
                // mPopupWindowMemu is cleared however the popup closes.
                closePopMenu();
            }
        });

        show(sortNameTv);
    }

    /**
     * Requires mPopupWindowMemu to be non-null. initmPopupWindowView creates it right before the
     * call.
     */
    public void show(View anchor) {
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindowMemu.showAsDropDown(anchor, 0, 0);
        } else {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // On API 24 and above the popup is placed by absolute window position. Gravity
            // top|right with y = rect.bottom puts it against the right edge, starting at the
            // anchor's bottom in screen coordinates. For example, an anchor spanning y 200–260
            // gives a popup top at 260.
            mPopupWindowMemu.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, rect.bottom);
        }
    }

    /**
     * May run twice for one close: dismiss() fires onDismiss, which calls back in here. That inner
     * call dismisses a popup that is no longer showing and nulls the field, and the outer call
     * then nulls it again.
     */
    private void closePopMenu() {
        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }

    /**
     * 获取岗位列表
     */
    private void getPosList(boolean isShow) {
        // Without logged-in proxy user info, "data" is sent as an empty object with no storeId.
        Map<String, Object> maps = new HashMap<>();
        JSONObject jsonParams = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            jsonParams.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
        }
        maps.put("data", jsonParams);
        // The sign is computed after "data" is in the map and before "sign" is added, so it covers
        // the data but not itself. Changing this order changes what is signed.
        maps.put("sign", ApiSignGateway.getSignAll(maps, KpiLookRankingActivity.this, 1, OkGo.getAuthorizationAccessToken()));
        String strEntity = JSON.toJSONString(maps);
        RequestBody bigBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // The same map is passed both as params and as a JSON request body built from it.
        OkGo.<String>post(UrlUtils.API_ListShopPost, true, true, KpiLookRankingActivity.this).tag(UrlUtils.API_ListShopPost)
                .paramsObject(maps).upRequestBody(bigBody).execute(new StringCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Failures are ignored: the cached post list keeps its previous contents and no
            // message appears.
            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                String data = null;
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // The status must be the literal "OK". Any other status shows the gateway message
                // as a toast.
                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                    data = gatewayReturnBean.getData();
                    // Empty data or "[]" leaves the cached list unchanged, so the picker keeps
                    // showing the previous posts.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // The cache is replaced only when data parses to a non-empty JSON
                            // array.
                            setClerkGradeListBeans = JSON.parseObject(data, new TypeReference<ArrayList<SetClerkGradeListBean>>() {
                            });
                            if (setClerkGradeListBeans != null) {
                                // Only a fetch started from the post row opens the picker. The
                                // start-up fetch just fills the cache.
                                if (isShow) {
                                    List<PostHandleInfoCommonBean> list = new ArrayList<>();
                                    for (int i = 0; i < setClerkGradeListBeans.size(); i++) {
                                        SetClerkGradeListBean clerkGradeBean = setClerkGradeListBeans.get(i);
                                        String value = clerkGradeBean.getPostName();
                                        list.add(new PostHandleInfoCommonBean(clerkGradeBean.getPostId() + "", value));
                                    }
                                    //选择岗位
                                    showSelectDialog("选择岗位", list, new IClerkCommonDialogCallBack() {
                                        @Override
                                        public void onOptionsSelect(String item, String itemId, int position) {
                                            postId = itemId;
                                            posTv.setText(item + "");
                                            queryWaiterRanking(sortType, postId);
                                        }

                                    });
                                }
                            }
                        }
                    }
                } else {
                    Toasty.normal(KpiLookRankingActivity.this, "" + gatewayReturnBean.getMessage()).show();
                }
            }
        });
    }

    /**
     * Shows a single-column picker of the given items' names and reports the chosen item's name,
     * id and index to the callback. A null list shows nothing.
     */
    private void showSelectDialog(String title, List<PostHandleInfoCommonBean> mOptions1Items, IClerkCommonDialogCallBack iRecruitCommonDialogCallBack) {
        if (mOptions1Items == null) {
            return;
        }
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < mOptions1Items.size(); i++) {
            options1Items.add(mOptions1Items.get(i).getName());
        }

        OptionsRetruitPickerView pvNoLinkOptions = new OptionsPickerBuilder(KpiLookRankingActivity.this, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String actName = "";//返回的分别是三个级别的选中位置
                // The size checks keep an empty list from indexing; the callback then receives ""
                // for both name and id.
                if (mOptions1Items.size() > 0) {
                    // options1 indexes mOptions1Items directly, because options1Items was built
                    // from it in the same order.
                    actName = mOptions1Items.get(options1).getName();
                }

                String pickerActId = "";
                if (mOptions1Items.size() > 0) {
                    pickerActId = mOptions1Items.get(options1).getId();
                }
                if (iRecruitCommonDialogCallBack != null) {
                    iRecruitCommonDialogCallBack.onOptionsSelect(actName, pickerActId, options1);
                }

            }
        })
                .setTitleText(title)
                //设置分割线的颜色
                .setDividerColor(Color.parseColor("#E5E5E5"))
                //设置字体颜色
                .setTextColorCenter(Color.parseColor("#333333"))
                //设置文字的大小
                .setContentTextSize(20)
                .buildRetruit();

        // Null second and third lists make this a single-level picker.
        pvNoLinkOptions.setPicker(options1Items, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * 查看排名
     *
     * @param sortWay //排序
     * @param postId  //岗位id
     */
    final void queryWaiterRanking(String sortWay, String postId) {
        Map<String, Object> maps = new HashMap<>();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("targetId", targetId + "");
        // Empty or null keys are left out of "data", so the first load and "no post chosen" send
        // only targetId.
        if (!TextUtils.isEmpty(sortWay)) {
            jsonParams.put("sortWay", sortWay);
        }
        if (!TextUtils.isEmpty(postId)) {
            jsonParams.put("postId", postId);
        }

        maps.put("data", jsonParams);
        // As in getPosList, the sign is computed over the map holding "data" before "sign" is
        // inserted.
        maps.put("sign", ApiSignGateway.getSignAll(maps, KpiLookRankingActivity.this, 1, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.queryWaiterRanking;
        OkGo.<String>post(url, true, true, KpiLookRankingActivity.this).tag(url).upRequestBody(mapToBody(maps)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opens here and is closed in both onSuccess and onError, so
                // every finished request hides it.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // Stops the pull-to-refresh spinner whether or not the response is usable.
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();

                // Code 99204 is handled before the status check. It clears the login flag, closes
                // every activity through AppManager and opens the login screen, and it returns so
                // that no list update happens.
                if (code == 99204) {
                    MessageDialog.show(KpiLookRankingActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    startActivity(new Intent(KpiLookRankingActivity.this, LoginNewActivity.class));

                                }
                            });
                    return;
                }

                if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                    // Non-empty data is parsed as a JSON array first, and the typed parse runs
                    // only when that array has elements.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            queryWaiterRankingBeans = JSON.parseObject(data, new TypeReference<ArrayList<QueryWaiterRankingBean>>() {
                            });
                            // A parsed list with no rows replaces queryWaiterRankingBeans but
                            // leaves the current adapter alone, so the screen keeps showing the
                            // earlier rows.
                            if (queryWaiterRankingBeans != null && queryWaiterRankingBeans.size() > 0) {
                                initAdapter();
                            }

                        }
                    } else {
                        // Empty data or "[]" clears the current rows and rebuilds the adapter, so
                        // the list shows empty instead of stale results.
                        if (queryWaiterRankingBeans != null) {
                            queryWaiterRankingBeans.clear();
                            initAdapter();
                        }
                    }
                } else {
                    // Any other status shows the server message in a dialog and leaves the list
                    // unchanged.
                    MessageDialog.show(KpiLookRankingActivity.this, "", "\n" + message, "知道了",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On network failure the current rows stay on screen. Only the progress dialog and
                // the refresh spinner are cleared.
                super.onError(response);
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void backFinish() {
        finish();
    }

    /**
     * rightMenu, intoMain, btnCancle and btnSave are base-activity callbacks that this screen
     * leaves empty.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Called by the swipe layout and by a sort pick. It resets paging, hides the empty-state view
     * and re-queries with the current sortType and postId.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        offset = 1;
        rlEmptShow.setVisibility(View.INVISIBLE);
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // Without logged-in proxy user info no request is made, so the refresh spinner is not
        // stopped by a response.
        if (proxyUserInfoBean != null) {
            queryWaiterRanking(sortType, postId);
        }
    }
}
