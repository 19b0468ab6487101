/*
 * Lists group-buy entries parsed from an HTML fragment and opens a detail screen for the tapped
 * one. onCreate sets up the swipe-menu RecyclerView and its adapter and starts getPinTuan. That
 * method sends a signed GET and, on result code 1001, parses each li element of the returned
 * AdvContent into a map of image URL, label text and fields cut from a span's name attribute. The
 * maps collect in pinTuanDataList, which onItemClick reads by position to fill the Bundle for
 * ShareDetailActivity. Refresh and load-more are switched off on the layout.
 */
package com.seldenix.space.zh.ui.share;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.PinTuanAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShareActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String TAG = this.getClass().getName();
    /**
     * Endpoint for the page content requested in getPinTuan.
     */
    String url = UrlUtils.webHost + "/v2/basic/get_top_adv_of_index";
    /**
     * One map per parsed li element, in document order; onItemClick uses the tapped position as
     * the index into it, so it must stay in step with the adapter's rows.
     */
    ArrayList<HashMap<String, String>> pinTuanDataList = new ArrayList<>();
    PinTuanAdapter pinTuanAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        showIvMenu(true, false, "拼团分享");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();
        //获取拼团信息
        getPinTuan();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        //关闭上拉刷新和下拉加载功能
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) this.findViewById(R.id.swipeToLoadLayout);
        // 为SwipeRecyclerView绑定菜单创建器。
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        // 菜单点击监听。
        swipeTarget.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //item点击事件
        swipeTarget.setSwipeItemClickListener(this);
        // The success callback of the request started above calls addMonitorData on this adapter,
        // so it has to be created in onCreate.
        pinTuanAdapter = new PinTuanAdapter(this);
        // 设置适配器。
        swipeTarget.setAdapter(pinTuanAdapter);
        // 是否可以被拖拽到上面直接移动item位置的
        swipeTarget.setLongPressDragEnabled(false);
        // item 被侧滑删除时是否固定，也就是不滑出去
        swipeTarget.setItemViewSwipeEnabled(false);
        //刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        //加载更多
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void backFinish() {
        finish();
    }

    private void initListener() {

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


    /**
     * 获取拼团信息数据
     */
    private void getPinTuan() {
        Map<String, String> map1 = new HashMap<>();
        map1.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map1.put("htmlName", "app拼团分享列表");
        // The signature is computed over everything put before it, so it goes in last.
        map1.put("sign", SingUtils.getSing(map1, getApplicationContext()));
        OkGo.<String>get(url)
                .params(map1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + "拼团分享 = " + response.body().toString());
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // 1001 is the only success code; any other code shows the server's message
                        // as a warning toast.
                        if (result.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String advContent = jsonObject.getString("AdvContent");
                            //解析
                            org.jsoup.nodes.Document document = Jsoup.parseBodyFragment(advContent);
                            Elements elements = document.getElementsByTag("li");
                            for (int i = 0; i < elements.size(); i++) {
                                // select returns every match inside the element, so attr takes the
                                // attribute from the first match that has it and text joins the
                                // text of all matching labels.
                                final Element element = elements.get(i);
                                //获取图片地址
                                String picPaht = element.select("img").attr("src");
                                //获取拼团描述
                                String labelText = element.select("label").text();
                                // The span's name attribute holds pid=, nums=, title, desc= and
                                // img= markers as plain text; the substrings below cut values out
                                // by marker position, so they assume that order. A value whose
                                // markers are absent stays out of the map.
                                String spanAttr = element.select("span").attr("name");
                                HashMap<String, String> map = new HashMap<>();
                                map.put("picPaht", picPaht);
                                map.put("labelText", labelText);
                                // The title runs from just after title= to three characters before
                                // desc=, so whatever three characters sit between the title and
                                // desc= are dropped.
                                if (spanAttr.contains("title") && spanAttr.contains("desc=")) {
                                    String title = spanAttr.substring(spanAttr.indexOf("title=") + 6, (spanAttr.indexOf("desc=") - 3));
                                    map.put("title", title);
                                }
                                // The description runs from just after desc= to three characters
                                // before img=.
                                if (spanAttr.contains("desc=") && spanAttr.contains("img=")) {
                                    String desc = spanAttr.substring(spanAttr.indexOf("desc=") + 5, (spanAttr.indexOf("img=") - 3));
                                    map.put("desc", desc);
                                }
                                // Worked example on pid=12 nums=3 title: pid= is at 0 and nums= at
                                // 7, so the value is substring(4, 6), which is 12, and the single
                                // character before nums= is dropped.
                                if (spanAttr.contains("pid=") && spanAttr.contains("nums=")) {
                                    String pid = spanAttr.substring(spanAttr.indexOf("pid=") + 4, (spanAttr.indexOf("nums=") - 1));
                                    map.put("pid", pid);
                                }
                                // On the same text, nums= starts at 7 and title at 14, so nums is
                                // substring(12, 13), which is 3.
                                if (spanAttr.contains("nums=") && spanAttr.contains("title")) {
                                    //求最后的必须连着title
                                    String nums = spanAttr.substring(spanAttr.indexOf("nums=") + 5, (spanAttr.indexOf("title") - 1));
                                    map.put("nums", nums);
                                }
                                // Every li adds a map, even when no span field was found; the list
                                // only grows, and the adapter is handed the whole list after the
                                // loop.
                                pinTuanDataList.add(map);
                            }

                            //适配器更新数据
                            pinTuanAdapter.addMonitorData(pinTuanDataList);
                        } else {
                            Toasty.warning(ShareActivity.this, result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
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

    //跳转拼团详情
    @Override
    public void onItemClick(View itemView, int position) {
        // pinTuanNumber is the 1-based row number, so the first row sends 1. Keys missing from the
        // row's map, such as title when its markers were absent, go into the Bundle as null.
        Bundle bundle = new Bundle();
        bundle.putInt("pinTuanNumber", (position + 1));
        bundle.putString("pinTuanTitle", pinTuanDataList.get(position).get("title"));
        bundle.putString("pinTuanDes", pinTuanDataList.get(position).get("labelText"));
        bundle.putString("pid", pinTuanDataList.get(position).get("pid"));
        bundle.putString("picPaht", pinTuanDataList.get(position).get("picPaht"));
        bundle.putString("nums", pinTuanDataList.get(position).get("nums"));
        bundle.putString("desc", pinTuanDataList.get(position).get("desc"));
        gotoActivity(ShareActivity.this, ShareDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }


    /**
     * Gives every row one right-side delete item whose width comes from dp_70 and whose height
     * fills the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(ShareActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 各种文字和图标属性设置。
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swipe menu that was tapped.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        }
    };
}
