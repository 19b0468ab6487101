/*
 * Shows a list of bean envelope activities fetched in one signed GET request, plus a toolbar
 * button that leads to online recharge or to login. onCreate sets up the toolbar and the recycler
 * view, then calls getShoppingCarData once with loadDataType 1. The callback parses the response
 * envelope and appends the returned items to mAllShopDataBeanList, then hands that whole list to
 * the adapter. If the code is not 1001 or the list is empty, it shows a dialog whose button closes
 * the activity. Tapping a row opens HongBaoHistoryActivity for that row's activity id. Refresh is
 * switched off and load-more only resets its indicator, so no further request is made.
 */
package io.dcloud.H591BDE87.ui.share;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.KnockBeanAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.BeanEnvelopeBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class KnockBeanActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    String TAG = getClass().getName();

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Created in onCreate; on each successful load it receives the full accumulated list, not just
     * the new page.
     */
    KnockBeanAdapter mAdapter = null;
    /**
     * Grows by every non-empty response, and onItemClick indexes into it, so its order must match
     * the adapter's rows.
     */
    List<BeanEnvelopeBean> mAllShopDataBeanList = new ArrayList<BeanEnvelopeBean>();

    /**
     * Only the empty-list branch of the callback reads it: with value 2 it stops the load-more
     * indicator before the dialog appears.
     */
    int loadDataType = -1; //1表示刷新 2表示加载
    /**
     * Together with pageCountALL, formatted as the strings "1" and "10" for the first
     * getShoppingCarData call.
     */
    int pageIndexAll = 1;
    int pageCountALL = 10;

    /**
     * Checked once in onCreate; while it is null or empty, the second request there is skipped.
     */
    String categorySysNo = null;
    int searcheType = -1;
    String searchText = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock_beans);
        // Must follow setContentView so the bound ids exist in the view tree; a missing id makes
        // binding fail.
        ButterKnife.bind(this);

        showIvMenu(true, false, "豆包详情");
        setIvLeftMenuIcon();
        setStateBarVisible();

        getLeftTv("在线充豆").setVisibility(View.INVISIBLE);
        getRightTv().setTextColor(getResources().getColor(R.color.white));
        getRightTv("在线充豆").setVisibility(View.VISIBLE);

        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        // onClick only acts on the id btn_title_save, so a tap on this view does something only if
        // it carries that id.
        getRightTv().setOnClickListener(this);
        initListener();

        setToolbarColor(R.color.knock_bean_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.knock_bean_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.knock_bean_color));

        LinearLayoutManager manager = new LinearLayoutManager(this);

        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);

        // Pull-to-refresh is off, so onRefresh is never triggered by a gesture.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadingMore(false);

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

        // 设置菜单创建器。
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        swipeTarget.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Item的点击监听。
        swipeTarget.setSwipeItemClickListener(this);

        mAdapter = new KnockBeanAdapter(this);
        swipeTarget.setAdapter(mAdapter);

        // First load: page "1" with count "10", marked as a refresh through loadDataType 1.
        searcheType = 1;
        if (1 == 1) {
            loadDataType = 1;
            getShoppingCarData(pageIndexAll + "", pageCountALL + "");
        }

        if (!StringUtils.isEmpty(categorySysNo)) {
            loadDataType = 1;
            getShoppingCarData("", pageIndexAll + "");
        }


        swipeTarget.setLongPressDragEnabled(false); // 拖拽排序
        swipeTarget.setItemViewSwipeEnabled(false);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down (direction 1), the load-more
        // indicator is cleared so it does not stay spinning at the bottom.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }
        });

        initOneClick(this, true);

    }


    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // dp_70 resolved to pixels for the current screen density and used as the swipe menu
            // item's width.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // One red delete item filling the row's full height, added to the right-hand menu of
            // every row.
            SwipeMenuItem deleteItem = new SwipeMenuItem(KnockBeanActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // Called when a swipe menu item is tapped; menuBridge reports which side's menu it was,
        // the row's adapter position and the item's place within that menu.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        }
    };


    /**
     * Holds only the most recent non-empty page; onItemClick does nothing until it is set.
     */
    List<BeanEnvelopeBean> mShopDataBeanList = null;

    MyHandler myHandler = new MyHandler();

    @Override
    public void onLoadMore() {

        // Stops the indicator at once without fetching another page.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The str and strCount arguments are not placed into params; the request carries only the
     * common parameters and their sign.
     */
    private void getShoppingCarData(final String str, String strCount) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The sign is computed over the map before the sign itself is added, so any further
        // parameter has to be put into params ahead of this line.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        GetRequest postReques = OkGo.< String > get(UrlUtils.API_GET_ACTIVITY_LIST).params(params);
        postReques.execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > response) {
                String body = response.body();
                // Closes the wait dialog that onStart opened, before any result dialog can appear.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // Only code 1001 leads to parsing the content; every other code shows the server's
                // message.
                if (result.getCode() == 1001) {
                    // content is itself a JSON text whose "list" member is read back as a raw
                    // string.
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String list = jsonObject.getString("list");
                    if (!StringUtils.isEmpty(list)) {
                        // An empty array arrives as the text "[]", for example with content
                        // {"list":[]}, and is handled the same as a missing list.
                        if (list.equals("[]")) {
                            if (loadDataType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                            MessageDialog.show(KnockBeanActivity.this, "", "没有数据", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    finish();
                                }
                            });
                        } else {
                            // The TypeReference keeps the element type, so the entries become
                            // BeanEnvelopeBean objects rather than plain JSON objects.
                            mShopDataBeanList = JSON.parseObject(list, new TypeReference< ArrayList< BeanEnvelopeBean > >() {
                            });
                            // Appending before handing over: after a first page of 10 items the
                            // adapter receives 10 rows, and a later page of 5 would give it 15.
                            mAllShopDataBeanList.addAll(mShopDataBeanList);
                            mAdapter.addMonitorData(mAllShopDataBeanList);
                        }
                    } else {
                        MessageDialog.show(KnockBeanActivity.this, "", "没有数据", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                finish();
                            }
                        });
                    }
                } else {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null to the dialog.
                    MessageDialog.show(KnockBeanActivity.this, "", result.getMsg() + "", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Response< String > response) {
                // On a failed request only the wait dialog is closed; no message is shown and the
                // list keeps its current rows.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request< String, ? extends Request > request) {
                super.onStart(request);
                // Opened before the request goes out; each exit path through onSuccess or onError
                // closes it.
                WaitDialog.show(KnockBeanActivity.this, "加载中");

            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private void initListener() {
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_save:
                // The login state is read from the application object's imdata. A logged-in user
                // goes straight to recharge.
                if (((SwapSpaceApplication) getApplication()).imdata.getIsLogin()) {
                    gotoActivity(KnockBeanActivity.this, MoneyRechargeActivity.class);
                } else {
                    // Without a login, one-click login is tried when it is enabled; otherwise
                    // LoginNewActivity opens with search_type 3.
                    if (isOneClickLoginEnable()) {
                        oneClickLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 3);
                        gotoActivity(this, LoginNewActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
    }

    /**
     * Position is the row's 0-based place in the list shown (all pages received so far).
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // Taps are ignored until a non-empty page has arrived. The bounds check below then guards
        // the index against the accumulated list.
        if (mShopDataBeanList != null && mShopDataBeanList.size() > 0) {
            if (position >= 0 && position < mAllShopDataBeanList.size()) {
                BeanEnvelopeBean envelopeBean = mAllShopDataBeanList.get(position);
                if (envelopeBean != null) {
                    Bundle bundle = new Bundle();
                    // HongBaoHistoryActivity receives the row's activity number under the key
                    // "activityid".
                    bundle.putString("activityid", envelopeBean.getActivitySysNo());
                    gotoActivity(KnockBeanActivity.this, HongBaoHistoryActivity.class, bundle);
                }
            }
        }
    }
}
