/*
 * Lists the stores that belong to the current organisation, page by page, in a swipe-menu
 * RecyclerView wrapped in a SwipeToLoadLayout. onCreate configures the toolbar and list, reads the
 * organisation number from the application object and, if it is present, requests page 1. Each
 * load-more gesture increments pageIndex and requests the next page through the same getSysNo
 * method. getSysNo signs the query parameters, sends a GET and parses the JSON envelope. It passes
 * any stores to MerchantAdapter and turns load-more off once a page comes back short or empty.
 * Each row gets a right-side delete menu item, and tapping it closes the menu.
 */
package com.seldenix.space.zh.ui.merchant;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.MerchantAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.MerchantBean;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的商户
 */
public class MyMerchantActivity extends NormalActivity implements View.OnClickListener,
        SwipeItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String TAG = getClass().getName();

    MerchantAdapter mAdapter = null;
    /**
     * Number of the page last requested. It starts at 1 to match the literal "1" that onCreate
     * sends, and onLoadMore increments it before each request, so the first load-more asks for
     * page 2.
     */
    int pageIndex = 1;
    PromptDialog promptDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_mine);
        ButterKnife.bind(this);
        showIvMenu(true, true, "我的商户");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(MyMerchantActivity.this, getResources().getColor(R.color.merchant_main_title));
        // Shows a right toolbar button that opens MainMerchantActivity with show_fragment_number
        // set to 0, then finishes this screen so it is removed from the back stack.
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bd = new Bundle();
                bd.putInt("show_fragment_number", 0);
                gotoActivity(MyMerchantActivity.this, MainMerchantActivity.class, bd);
                finish();
            }
        });

        //线性布局管理器
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this,false);
        layoutManager.setScrollEnable(false);
        //添加分割线
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.divider_device_list_1dp));
        //设定布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // Pull-to-refresh is turned off; only load-more at the bottom drives requests, and
        // onRefresh is empty.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);

        /**添加侧滑删除**/
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);// 设置Menu创建器。
        swipeTarget.setSwipeMenuItemClickListener(mMenuItemClickListener); // 设置Menu的点击监听。
        swipeTarget.setSwipeItemClickListener(this); // 设置Item点击的监听。

        mAdapter = new MerchantAdapter(MyMerchantActivity.this);

        swipeTarget.setAdapter(mAdapter);
        // Long-press dragging and whole-item swipe are disabled, which leaves the right-side menu
        // built by swipeMenuCreator as the row's swipe interaction.
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        promptDialog = new PromptDialog(this);
        // One PromptDialog is shared by the request results and showDialogPhone. It is touchable,
        // rounded by 5, animated and given a 1000 ms loading duration.
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(1000).withAnim(true);

        initListener();

        String organSysNo = ((SwapSpaceApplication) getApplication()).getOrganSysNo();
        // Without an organisation number no request is sent: a warning toast is shown and the list
        // stays empty.
        if (StringUtils.isEmpty(organSysNo)) {
            Toasty.warning(MyMerchantActivity.this, "机构编号为空!").show();
            return;
        }

        /**请求商户列表**/
        getSysNo(organSysNo, "10", "1");
    }

    private void initListener() {

    }

    /**
     * Shows the given text in an alert sheet whose single button only dismisses the shared
     * promptDialog.
     */
    private void showDialogPhone(String title) {

        PromptButton cancel = new PromptButton("知道了", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                promptDialog.dismiss();

            }
        });

        promptDialog.showAlertSheet(title, false, cancel);

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Both cases only show explanatory text through showDialogPhone; any other view id falls to
     * default and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dct_hehuo_update:
                showDialogPhone("您累计充值满3000元现金\n即可申请成为合伙人");
                break;
            case R.id.dct_hehuo_my_good:
                showDialogPhone("获得您所推荐商户\n充豆额x5%x10%的佣金");
                break;

            default:

                break;
        }
    }

    @Override
    public void backFinish() {

        finish();
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * 请求该机构下的商户列表
     */
    private void getSysNo(String organSysNo, String pageCount, String pageIndex) {

        // Query parameters: the common set from CommanParameter for the current timestamp, then
        // organisation, page size and page number, all as strings.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", organSysNo);
        map.put("PageCount", pageCount);
        map.put("PageIndex", pageIndex);
        // The signature is computed last, over a map that already holds every other parameter, so
        // a parameter added after this line would not be covered by it.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        // The request is tagged "SS". A WaitDialog is shown when it starts and dismissed in both
        // onSuccess and onError.
        OkGo.<String>get(UrlUtils.API_GET_ORGANSTORE_LIST)
                .tag("SS")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MyMerchantActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 获取商户列表 = " + response.body().toString());

                        // The body is a JSON envelope: result holds a code and a message, and
                        // content is a further JSON string holding the StoreList array.
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = apiBean.getResult();
                        int code = result.getCode();
                        // The load-more spinner is stopped on every parsed response, whatever the
                        // result code. onError stops it as well.
                        swipeToLoadLayout.setLoadingMore(false);
                        // Code 1001 is handled as success. Any other code shows the server's
                        // message as an error and leaves the adapter untouched.
                        if (code == 1001) {
                            String content = apiBean.getContent();
                            JSONObject st = JSONObject.parseObject(content);
                            String storeList = st.getString("StoreList");

                            // An empty array string means this page has no stores, so load-more is
                            // switched off and the adapter is not touched.
                            if (storeList.equals("[]")) {
                                promptDialog.showSuccess("无数据");
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            } else {
                                ArrayList<MerchantBean> merchantBeans = JSON.parseObject(storeList, new TypeReference<ArrayList<MerchantBean>>() {
                                });

                                if (merchantBeans != null && merchantBeans.size() > 0) {
                                    promptDialog.showSuccess("加载成功");
                                    // Pages are requested 10 at a time, so a page of fewer than 10
                                    // stores is treated as the last. For example, 23 stores arrive
                                    // as pages of 10, 10 and 3, and load-more is disabled when the
                                    // page of 3 arrives.
                                    if (merchantBeans.size() < 10) {
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                    }
                                    // Each non-empty page is handed to the adapter in the order
                                    // the responses arrive.
                                    mAdapter.addMonitorData(merchantBeans);
                                } else {
                                    promptDialog.showSuccess("无数据");
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } else {
                            promptDialog.showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request only the wait dialog and the load-more spinner are
                        // stopped; no message is shown and load-more stays enabled.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void onLoadMore() {

        // Advances to the next page and requests it with the same page size of 10 that onCreate
        // uses.
        pageIndex++;

        String organSysNo = ((SwapSpaceApplication) getApplication()).getOrganSysNo();
        if (StringUtils.isEmpty(organSysNo)) {
            Toasty.warning(MyMerchantActivity.this, "机构编号为空!").show();
            return;
        }
        /**请求商户列表**/
        getSysNo(organSysNo, "10", pageIndex + "");

    }

    /**
     * Builds the same menu for every row regardless of viewType. Nothing is added to the left
     * menu, so only the right side has one, holding a single delete item as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Item width comes from the dp_70 dimension resource, converted to pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyMerchantActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.ic_action_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。
            }
        }
    };

    /**
     * Handles taps on swipe menu items. It first closes the open menu, then reads which side,
     * which row and which menu item were tapped.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        }
    };
}
