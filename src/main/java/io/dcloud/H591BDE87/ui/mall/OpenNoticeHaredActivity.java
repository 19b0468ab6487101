/*
 * Shows a paged list of messages for the current shop, and fetches more pages as the user reaches
 * the bottom of the list. onCreate sets up the toolbar, the list and the load-more layout, then
 * requests the first page. onLoadMore requests later pages. getNoticeData posts a signed JSON
 * request, and its callback merges the returned rows into mMyOrderInfoBeanList, which it then
 * hands to the adapter. The fields loadType, offsets and isHsaMordeData are shared by both entry
 * points and the callback: loadType chooses replace or append, offsets counts full pages received,
 * and isHsaMordeData decides whether another load is allowed.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.smallmerchant.NoticeSharedAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.NoticeSharedBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class OpenNoticeHaredActivity extends NormalActivity implements View.OnClickListener, OnLoadMoreListener {
    public static final String ARG_PAGE = "ARG_PAGE";

    String TAG = getClass().getName();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Holds the rows from all pages loaded so far. A first-page load clears it, a load-more
     * appends to it, and the whole list is passed to the adapter each time.
     */
    ArrayList<NoticeSharedBean> mMyOrderInfoBeanList=new ArrayList<>();

    NoticeSharedAdapter mAdapter=null;
    private int mPage;
    Unbinder unbinder;
    int loadType=1;//1 是默认加载 2是上拉加载更多

    /**
     * Page size, sent as "limit". The offset sent is offsets*limits, so after two full pages the
     * next request asks for offset 20.
     */
    int limits = 10;
    /**
     * Counts the full pages received. It only advances when a response holds more than 9 rows, so
     * a short page leaves it unchanged.
     */
    int offsets = 0;
    /**
     * Becomes false when a page comes back empty or short. After that, onLoadMore shows a warning
     * instead of sending a request.
     */
    boolean isHsaMordeData=true;// 是否有更多的数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Fills the @BindView fields. It must run after setContentView and before the views below
        // are used.
        ButterKnife.bind(this);
        showIvMenu(true, false, "消息中心");
        setIvLeftMenuIcon();

        setStateBarVisible();
        setStatusBarColor(OpenNoticeHaredActivity.this, R.color.white);
        setToolbarColor(R.color.white);

        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        //设置普通列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 添加分界线。如果不想有分界线，这句话可以忽略。
        swipeTarget.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        // Pull-to-refresh is off, so only the bottom load-more gesture can reach onLoadMore.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter = new NoticeSharedAdapter(OpenNoticeHaredActivity.this);
        swipeTarget.setAdapter(mAdapter);

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.
             * @param newState     The updated scroll state.
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot scroll further down, the load-more
                // state is started, just as if the user had pulled up past the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);//显示正在加载更多
                }

            }
        });
       SwapSpaceApplication  mApp = (SwapSpaceApplication) getApplicationContext();
        String shopId = "" + mApp.imdata.getShopBean().getShopId();
        loadType=1;
        // Requests the first page: loadType 1 makes the callback replace the list, and the offset
        // is 0*10 = 0.
        getNoticeData(shopId,""+limits,""+offsets*limits);


    }

    /**
     * 跳转到主页
     */
    @Override
    public void intoMain() {
        gotoActivity(OpenNoticeHaredActivity.this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 分页查询店铺消息列表
     */
    private void getNoticeData(String shopId,String limil,String offsetl) {


        // Builds the request map from the common parameters stamped with the current time, plus
        // the shop id and paging values. All values are strings because the sign is computed over
        // this map.
        Map<String,String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("shopId",shopId );

        map.put("limit",limil );
        map.put("offset",offsetl );
        // The sign is added after the other fields so that it covers them. The JSON body is then
        // serialized from the map as it stands at this point.
        map.put("sign",  ApiSign.getSign( map ,"YOUR_API_SIGN_SECRET"));
        final String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        map.put("sign",  SingUtils.getSing( map ,getApplicationContext()));

        OkGo.<String>post(UrlUtils.API_SHOP_SELECTMESSAGELIST)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that onStart opened for this request.
                        WaitDialog.dismiss();
                        // An empty response body shows a generic backend error dialog and stops
                        // there, leaving the list as it was.
                        boolean stateFlag= StringUtils.isEmpty(response.body().toString());
                        String errorText="后台异常，未返回任何数据，\n请联系相关人员！";
                        if (stateFlag){
                            MessageDialog.show(OpenNoticeHaredActivity.this, "", errorText);
                            return;
                        }
                        //服务Java端
                        NetJavaApi3 javaObject=JSON.parseObject(response.body(),NetJavaApi3.class);
                        String status=javaObject.getStatus();
                        String message=javaObject.getMessage();

                        // Only the "OK" and "ERROR" statuses are handled. Any other status leaves
                        // the list and the indicator untouched.
                        if(status.equals("OK")){
                            String rows=javaObject.getRows();
                            // A rows value of "[]" marks the end of the data. On a first load the
                            // list is emptied and redrawn, and load-more is switched off entirely.
                            if (rows!=null&&rows.equals("[]")){
                                if (loadType==1){
                                    mMyOrderInfoBeanList.clear();
                                    mAdapter.addData( mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }

                                swipeToLoadLayout.setLoadingMore(false);
                                isHsaMordeData=false;
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }

                            // The rows arrive as a JSON string and are parsed into beans. For "[]"
                            // this yields an empty list, so the block below is skipped.
                            ArrayList<NoticeSharedBean> shopListBeanList=JSON.parseObject(rows,new TypeReference<ArrayList<NoticeSharedBean>>(){});
                            if (shopListBeanList!=null&&shopListBeanList.size()>0) {
                                // More than 9 rows means a full page of 10, so more rows may
                                // exist, and offsets advances so the next request starts after
                                // these rows. For example, 10 rows at offsets 0 give offsets 1 and
                                // a next offset of 10, while 7 rows stop further loading.
                                if (shopListBeanList.size()>9){

                                    offsets++;
                                    isHsaMordeData=true;
                                }else{
                                    isHsaMordeData=false;
                                }

                                // loadType 1 replaces any rows already shown with this page.
                                // loadType 2 appends this page to them.
                                if(loadType==1){

                                    if (mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(shopListBeanList);
                                    swipeToLoadLayout.setLoadingMore(false);
                                }else if(loadType==2){
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(shopListBeanList);
                                }

                                // The adapter always receives the whole accumulated list, not just
                                // the new page.
                                mAdapter.addData( mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();

                            }
                        }else if(status.equals("ERROR")){
                            // A non-empty message from the server replaces the default error text.
                            if (!StringUtils.isEmpty(message)){
                                errorText=message;
                            }
                            MessageDialog.show(OpenNoticeHaredActivity.this, "", "\n"+errorText);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The wait dialog is closed and a spinning load-more indicator is stopped.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(OpenNoticeHaredActivity.this, "", "\n网络不佳");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens a wait dialog before each request; onSuccess and onError both
                        // dismiss it.
                        WaitDialog.show(OpenNoticeHaredActivity.this, "加载中");
                    }


                });
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {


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
     * Called when a swipe that has reached the at bottom should perform a load more.
     */
    @Override
    public void onLoadMore() {
        // When the last page was short or empty, no request is sent, and the indicator is stopped
        // so it does not keep spinning.
        if (!isHsaMordeData){
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }else{
            // Setting loadType to 2 makes the callback append. The offset is offsets*limits, so
            // offsets 2 gives an offset of 20.
            loadType=2;
            SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
            getNoticeData("" + mApp.imdata.getShopBean().getShopId(),""+limits,""+offsets*limits);
        }


    }
}
