/*
 * Shows a list of group-buy share entries taken from a server-supplied HTML fragment, and opens a
 * detail screen for the tapped entry. onCreate binds the views and starts the request in
 * getPinTuan, then sets up the SwipeMenuRecyclerView with its adapter, swipe menu and click
 * listener. The success callback turns each li element into a map, appends it to pinTuanDataList
 * and hands the list to the adapter. onItemClick reads the same list by row position, so the
 * adapter's row order must match the list order. Pull-to-refresh and load-more are switched off,
 * and their callbacks do nothing.
 */
package io.dcloud.H591BDE87.ui.share;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.PinTuanAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShareActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private String TAG = this.getClass().getName();

    /**
     * Endpoint for the list request; the server picks which page to return from the htmlName
     * parameter, not from the path.
     */
    String url = UrlUtils.webHost + "/v2/basic/get_top_adv_of_index";

    /**
     * Shared by the network callback, which appends one map per parsed li, and onItemClick, which
     * reads it by row position; nothing here clears it.
     */
    ArrayList<HashMap<String,String>> pinTuanDataList = new ArrayList <>();

    /**
     * Created in onCreate after getPinTuan has already started; the success callback dereferences
     * it, so it must be assigned before a response is delivered.
     */
    PinTuanAdapter pinTuanAdapter = null;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    protected void onCreate(Bundle savedInstanceState) {

        //设置左边按钮类型
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        //设置标题栏菜单和标题
        showIvMenu(true, false,"拼团分享");

        //显示左边的图标
        setIvLeftMenuIcon();

        //设置标题栏是否可见
        setStateBarVisible();

        initListener();
        // The request runs asynchronously; rows appear only when the success callback calls
        // addMonitorData.
        getPinTuan();

        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        // Adds a 1dp drawable divider between the rows.
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        //设置方向
        mRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mRecyclerViewLayoutManager);

        //禁用下拉刷新和上拉加载
        swipeToLoadLayout.setRefreshEnabled(false);
        // With refresh and load-more both disabled, pull gestures do not reach the onRefresh and
        // onLoadMore bodies registered at the end of onCreate.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

        // 设置菜单Creator。
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击。
        swipeTarget.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //设置Item点击事件
        swipeTarget.setSwipeItemClickListener(this);

        pinTuanAdapter = new PinTuanAdapter(this);

        swipeTarget.setAdapter(pinTuanAdapter);

        // 设置拖拽和侧滑的开关。
        swipeTarget.setLongPressDragEnabled(false);// 长按拖拽，关闭。
        swipeTarget.setItemViewSwipeEnabled(false);// 侧滑删除，关闭。

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * 创建右侧的侧滑删除菜单。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // Each menu item is 70dp wide, converted to pixels from the dimension resource, and
            // spans the full row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(ShareActivity.this).setBackground(R.drawable.selector_red).setImage(R.mipmap.ic_action_delete).setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item; the left menu stays empty.
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
    * 侧滑菜单Item的点击。
    */

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the opened swipe menu first; the bridge then reports the swipe direction, the
            // adapter row and the index of the tapped menu item.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
        }

    };

    private void initListener(){

    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(ShareActivity.this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Builds a signed request from the common parameters stamped with the current time, plus
     * htmlName selecting the list page. The sign is added last, so it is computed over everything
     * else and not over itself.
     */
    private void getPinTuan(){
        Map sMap = new HashMap<>();
        sMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        sMap.put("htmlName","app拼团分享列表");
        sMap.put("sign",SingUtils.getSing(sMap,getApplicationContext()));
        OkGo.<String>get(url).params(sMap).execute(new StringCallback() {
            @Override
            public void onStart(Request <String,? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response <String> response) {
                NetWorkApiBean api = JSON.parseObject(response.body(),NetWorkApiBean.class);

                // 1001 is the success code; any other code shows the server's message as a warning
                // toast and leaves the list unchanged.
                if(api.getResult().getCode() == 1001){

                    // The content field is itself a JSON string whose AdvContent value holds HTML;
                    // parseBodyFragment wraps that HTML in a body so li elements can be found
                    // anywhere in it.
                    String s = JSONObject.parseObject(api.getContent()).getString("AdvContent");
                    Document doc = Jsoup.parseBodyFragment(s);
                    Elements elementLi = doc.getElementsByTag("li");

                    for(int i=0;i<elementLi.size();i++){
                        Element li = elementLi.get(i);
                        //图片地址
                        String picPath = li.select("img").attr("src");
                        // The label text joins the text of every label in the li; the img src
                        // above comes from the first matched img that has one, or is empty.
                        String labelText = li.select("label").text();
                        // The span's name attribute packs several key=value pairs. Each value
                        // below is cut out by the position of the key that follows it, so the keys
                        // must come in the order pid, nums, title, desc, img. If a later key
                        // appears before an earlier one, the end index falls below the start and
                        // substring throws.
                        String spanName = li.select("span").attr("name");

                        HashMap<String,String> pinTuanDataMap = new HashMap <>();
                        pinTuanDataMap.put("picPaht",picPath);
                        pinTuanDataMap.put("labelText",labelText);
                        if(spanName.contains("title") && spanName.contains("desc=")){
                            // Takes the text from after "title=" up to three characters before
                            // "desc=". For "title=Tea | desc=Hot | img=a" the start is 0+6=6 and
                            // the end is 12-3=9, giving "Tea".
                            pinTuanDataMap.put("title",spanName.substring(spanName.indexOf("title=")+6,spanName.indexOf("desc=")-3));

                        }
                        if(spanName.contains("desc=") && spanName.contains("img=")){
                            // Same rule for desc: in "desc=Hot | img=a" the value runs from after
                            // "desc=" to three characters before "img=", giving "Hot".
                            pinTuanDataMap.put("desc",spanName.substring(spanName.indexOf("desc=")+5,spanName.indexOf("img=")-3));

                        }
                        if(spanName.contains("pid=") && spanName.contains("nums=")){
                            // pid ends one character before "nums=": "pid=12 nums=3" gives start 4
                            // and end 7-1=6, so the value is "12".
                            pinTuanDataMap.put("pid",spanName.substring(spanName.indexOf("pid=")+4,spanName.indexOf("nums=")-1));

                        }
                        if(spanName.contains("nums=") && spanName.contains("title")){
                            // nums ends one character before "title", matched without "=": "nums=3
                            // title=Tea" gives "3". When a pair of keys is missing, that key is
                            // left out of the map and readers get null.
                            pinTuanDataMap.put("nums",spanName.substring(spanName.indexOf("nums=")+5,spanName.indexOf("title")-1));

                        }

                        // Each li adds a row even when no fields were found, which keeps list
                        // positions aligned with li order.
                        pinTuanDataList.add(pinTuanDataMap);
                    }

                    // Passes the whole accumulated list, not only the rows just parsed.
                    pinTuanAdapter.addMonitorData(pinTuanDataList);
                }else{
                    Toasty.warning(ShareActivity.this,api.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response <String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Positions are zero-based, but the detail screen receives a one-based number: the first
        // row sends 1, and the detail screen requests the page whose name ends in 1.
        bundle.putInt("pinTuanNumber",position+1);
        bundle.putString("pinTuanTitle",pinTuanDataList.get(position).get("title"));
        // The label text travels under pinTuanDes, while the desc value cut from the span goes
        // separately under desc.
        bundle.putString("pinTuanDes",pinTuanDataList.get(position).get("labelText"));
        bundle.putString("pid",pinTuanDataList.get(position).get("pid"));
        bundle.putString("picPaht",pinTuanDataList.get(position).get("picPaht"));
        bundle.putString("nums",pinTuanDataList.get(position).get("nums"));
        bundle.putString("desc",pinTuanDataList.get(position).get("desc"));
        gotoActivity(ShareActivity.this,ShareDetailActivity.class,bundle);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
