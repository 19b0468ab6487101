/*
 * Shows a paged list of bean-envelope activities fetched by a signed GET request, inside a
 * swipe-to-load layout whose pull-to-refresh is disabled. onCreate sets up the title bar, the list
 * and its listeners, then requests the first page. The response callback parses the list, appends
 * it to mAllShopDataBeanList and hands that accumulated list to KnockBeanAdapter. An empty list or
 * an error code shows a dialog whose confirm button closes the screen. Tapping an item opens
 * HongBaoHistoryActivity with that item's activity number, and the title's right text leads to
 * recharge when logged in or to login otherwise.
 */
package com.seldenix.space.zh.ui.share;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.KnockBeanAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.BeanEnvelopeBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.tools.MoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class KnockBeanActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * The log tag is the runtime class name, used by the response log in onSuccess.
     */
    String TAG=this.getClass().getName();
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
     * Created in onCreate and null until then, so callbacks that touch it must run after onCreate.
     */
    KnockBeanAdapter mAdapter = null;
    /**
     * Accumulates every parsed page; onItemClick reads from this list by adapter position, relying
     * on the adapter having received this same list.
     */
    List<BeanEnvelopeBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * Set to 1 for the load started in onCreate; only the value 2 changes behaviour, stopping the
     * load-more indicator when a page comes back empty.
     */
    int loadDataType = -1;
    /**
     * Page number and page size; onCreate turns them into the strings "1" and "10" for the request
     * call.
     */
    int pageIndexAll = 1;
    int pageCountALL = 10;
    String categorySysNo = null;
    int searcheType = -1;
    String searchText = null;
    /**
     * 右侧添加一个删除菜单。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(KnockBeanActivity.this).setBackground(R.drawable.selector_red)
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
     * Holds only the most recently parsed page before it is appended to the accumulated list.
     */
    List<BeanEnvelopeBean> mShopDataBeanList=null;
    MyHandler myHandler=new MyHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock_beans);
        // Binding must follow setContentView, because the generated binding looks views up from
        // the window's decor view and fails on any id it cannot find.
        ButterKnife.bind(this);
        showIvMenu(true, false,"豆包详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getLeftTv("在线充豆").setVisibility(View.INVISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        getRightTv("在线充豆").setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setOnClickListener(this);
        initListener();
        setToolbarColor(R.color.knock_bean_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.knock_bean_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.knock_bean_color));
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(KnockBeanActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager1);
        // Pull-to-refresh is disabled here, which is why onRefresh can stay empty.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        swipeTarget.setSwipeMenuItemClickListener(mMenuItemClickListener); // 菜单单击监听
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new KnockBeanAdapter(KnockBeanActivity.this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);//关闭长按拖拽功能。
        swipeTarget.setItemViewSwipeEnabled(false);//关闭滑动删除功能。
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // searcheType is fixed to 1 right before the test, so creation always requests the first
        // page once, passing "1" and "10".
        searcheType=1;
        if (searcheType ==1){
            loadDataType=1;
            getShoppingCarData("" + pageIndexAll, "" + pageCountALL);
        }
        if (!StringUtils.isEmpty(categorySysNo)) {
            loadDataType = 1;
            getShoppingCarData("", "" + pageIndexAll);
        }
        // When scrolling stops at the bottom, the load-more indicator is switched off instead of
        // another page being requested.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == 0 && !ViewCompat.canScrollVertically(recyclerView, 1))//canScrollVertically方法，第一个参数为scrollUp(负数),scrollDown（正数），此处为scrollDown从上往下滑不能够再滑们了，此时才进行上拉加载
                    swipeToLoadLayout.setLoadingMore(false);

            }
        });
    }
  // 获取豆包活动列表
    private void getShoppingCarData(String pageIndex, String categorySysNo) {
        Map<String, String> params = new HashMap<>();
        // The parameters must be in the map before signing, since the sign is computed over the
        // map's contents.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_ACTIVITY_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: "+ " 豆包详情 = " + response.body().toString());
                        String data = response.body();
                        WaitDialog.dismiss();
                        String content = response.body();
                        NetWorkApiBean networkApiBean = JSON.parseObject(content, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = networkApiBean.getResult();
                        // 1001 is the success code; any other code shows the server's message and
                        // finishes the screen when the dialog is confirmed.
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(networkApiBean.getContent());
                            String jsonStr = jsonObject.getString("list");
                            // A missing or empty list field and a literal "[]" both end in the
                            // same "no data" dialog that closes the activity. The "[]" path first
                            // stops the load-more indicator when loadDataType is 2.
                            if (StringUtils.isEmpty(jsonStr)) {
                                MessageDialog.show(KnockBeanActivity.this, "温馨提示", "没有数据", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                                return;
                            }
                            if (jsonStr.equals("[]")) {
                                if (loadDataType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                MessageDialog.show(KnockBeanActivity.this, "温馨提示", "没有数据", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                                return;
                            }
                            mShopDataBeanList = JSON.parseObject(jsonStr, new TypeReference<ArrayList<BeanEnvelopeBean>>() {
                            });
                            // Pages are appended, so the adapter always receives everything loaded
                            // so far, not just the newest page.
                            mAllShopDataBeanList.addAll(mShopDataBeanList);
                            mAdapter.addMonitorData(mAllShopDataBeanList);
                        } else {
                            MessageDialog.show(KnockBeanActivity.this, "温馨提示", resultBean.getMsg() + "", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(KnockBeanActivity.this, "加载中");

                    }
                });
    }
    @Override
    public void backFinish() {
        finish();
    }
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Only a view with the btn_title_save id acts here. Logged-in users go to recharge, and
        // everyone else goes to login with search_type 3.
        if (v.getId() == R.id.btn_title_save) {
            boolean isLogin = ((SwapSpaceApplication) getApplication()).getIsLogin();
            if (isLogin) {
                gotoActivity(this, MoneyRechargeActivity.class, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 3);
                gotoActivity(this, LoginActivity.class, bundle);
            }
        }

    }

    @Override
    public void onRefresh() {

    }
    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // adapterPosition must be at least 0 and below the size of the accumulated list. The item
        // is taken from the accumulated list at adapterPosition, so position 0 maps to its first
        // element.
        if (mAllShopDataBeanList != null && mAllShopDataBeanList.size() > 0 && (adapterPosition >= 0) && (adapterPosition < mAllShopDataBeanList.size())) {
            BeanEnvelopeBean shopDataBean = mAllShopDataBeanList.get(adapterPosition);
            if (shopDataBean != null) {
                Bundle bundle = new Bundle();
                // The item's activity number is passed under the key "activityid" to the history
                // screen.
                bundle.putString("activityid",shopDataBean.getActivitySysNo());
                gotoActivity(this, HongBaoHistoryActivity.class, bundle);
            }
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {

    }

    /**
     * Passes each message straight to Handler's default handling.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }


}
