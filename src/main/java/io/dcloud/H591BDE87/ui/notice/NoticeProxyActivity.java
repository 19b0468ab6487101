/*
 * Lists history notices fetched page by page from the server and opens a detail screen when one is
 * tapped. onCreate sets up the list with a divider, turns pull-to-refresh off and load-more on,
 * and requests the first page. getOrderList sends a signed GET and handles the reply in its
 * callback. The callback updates the shared paging fields loadType, loadIndex, loadLimit and
 * isHsaMordeData and hands the accumulated list to the adapter. onLoadMore and the scroll listener
 * start later requests. Each request reads loadType to decide whether the new page replaces the
 * list or is appended to it.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import io.dcloud.H591BDE87.adapter.proxy.ProxyWaiterNoticeAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyWaiterNoticeBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NoticeProxyActivity extends NormalActivity implements View.OnClickListener
        , OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {



        @BindView(R.id.ivArrow)
        ImageView ivArrow;//下拉刷新的箭头

        @BindView(R.id.iv_empty)
        ImageView ivEmpty;//空数据的时候显示的图片。

        @BindView(R.id.ivSuccess)
        ImageView ivSuccess;//上拉加载成功!

        @BindView(R.id.swipeToLoadLayout)
        SwipeToLoadLayout swipeToLoadLayout;//布局

        @BindView(R.id.progressbar)
        ProgressBar progressbar ;//上拉下载的进度条

        @BindView(R.id.swipe_target)
        SwipeMenuRecyclerView swipeTarget;//swip 的控件

        @BindView(R.id.tvLoadMore)
        TextView tvLoadMore;//上拉加载更多

        @BindView(R.id.tvRefresh)
        TextView tvRefresh;//下拉刷新




        Unbinder unbinder;

        String TAG = getClass().getName();


        public static final String ARG_PAGE = "ARG_PAGE";


        //------------------------------------------------------------------------------------------
        ArrayList<ProxyWaiterNoticeBean> mMyOrderInfoBeanList = new ArrayList<ProxyWaiterNoticeBean>();
        /**
         * Created in onCreate before the first request, because the success callback writes into
         * it.
         */
        ProxyWaiterNoticeAdapter mAdapter = null;


        //------------------------------------------------------------------------------------------
        int loadType = 1;//1:首次加载，2:加载更多。
        /**
         * Goes up only after a non-empty page arrives, so an empty or failed reply leaves the next
         * request on the same page.
         */
        int loadIndex = 1;//当前页面
        /**
         * Sent as PageSize and also used as the threshold for a full page. The success handler
         * enlarges it after each load.
         */
        int loadLimit = 10;//每页加载的条数
        /**
         * Read by onLoadMore. It is cleared when a page comes back shorter than loadLimit or
         * NoticeList is empty.
         */
        boolean isHsaMordeData = true;//是否有更多的数据



        private int mPage;




        @Override
        protected void onCreate(@Nullable Bundle bundle) {
            SkiActivity.setTitleLayoutType(2);
            super.onCreate (bundle);
            setContentView ( R.layout.activity_help_center );
            ButterKnife.bind(this);








            showIvMenu (true, false, "历史公告");
            setIvLeftMenuIcon();


            setStateBarVisible ();

            // 顶部右侧图标，点击关闭页面
            getibRight().setVisibility(View.VISIBLE);
            // The right header button just closes this screen.
            getibRight().setImageResource(R.mipmap.xiaofangzi);
            getibRight().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish ();
                }
            });


            LinearLayoutManager layoutManager = new LinearLayoutManager (this);
            // The divider drawable is added as an item decoration before the layout manager and
            // adapter are attached.
            swipeTarget.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10)); // 添加分割线。
            layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
            swipeTarget.setLayoutManager (layoutManager);// 布局管理器。
            // Pull-to-refresh is off, so onRefresh, which is empty, is not reached by pulling
            // down.
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadMoreEnabled(true);

            swipeTarget.setSwipeItemClickListener(this);

            mAdapter = new ProxyWaiterNoticeAdapter(this);
            swipeTarget.setAdapter( mAdapter );



            swipeToLoadLayout.setOnRefreshListener (this);
            swipeToLoadLayout.setOnLoadMoreListener (this);
            // 滚动到底部时触发加载更多
            swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                            swipeToLoadLayout.setLoadingMore(true);
                        }
                    }
                }
            });

            // The first request uses the field default loadIndex 1, with loadType 1 so the reply
            // replaces the list.
            loadType = 1;
            loadLimit = 10;
            getOrderList(loadIndex+"", loadLimit+"");


        }



        @Override
        public void btnSave(){
        }
        @Override
        public void btnCancle(){
        }
        @Override
        public void backFinish() {
            finish();
        }
        @Override
        public void rightMenu() {
        }



        @Override
        public void onClick(View v) {
        }






        /**
         * Builds the request parameters and fetches one page of notices. The onStart, onSuccess
         * and onError callbacks show and dismiss the wait dialog and update the paging state.
         */
        private void getOrderList(String  pageInde , String pageSize) {
            Map<String, String> map = new HashMap<>();
            // The common parameters are built with the value of getSysTimeyymmddhhmmss.
            map.putAll ( CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()) );

            map.put("NewsType","6");
            map.put("PageIndex", pageInde);
            map.put("PageSize", pageSize);
            // The sign is computed from the map as filled so far and put in last, so it covers
            // every other parameter but not itself.
            map.put("sign", SingUtils.getSing(map, getApplicationContext()));


            OkGo.<String>get(UrlUtils.API_GetWaiterNoticeList  )
                    .params(map)
                    .execute ( new StringCallback () {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e (TAG, "onSuccess: 获取代理：服务员历史公告 = "+ response.body().toString() );

                            String  tone = response.body();
                            // The dialog is dismissed before parsing, so it closes even if the
                            // parsing below throws.
                            WaitDialog.dismiss ();

                            NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                            // Only code 1001 is handled as a result. Any other code shows the
                            // server's msg as a warning toast.
                            if (resultBean.getCode() == 1001) {
                                String  content = netWorkApiBean.getContent();
                                // The content field is itself JSON text, and NoticeList inside it
                                // is again a JSON string. So it is parsed a second time below,
                                // with a TypeReference to keep the element type.
                                JSONObject obj = JSONObject.parseObject(content);
                                String noticeList =obj.getString("NoticeList");

                                // A missing or empty NoticeList ends paging. On a first load it
                                // also empties the shown list. Load-more is disabled and a no-data
                                // toast appears.
                                if (StringUtils.isEmpty(noticeList)) {
                                    if (loadType == 1) {
                                        mMyOrderInfoBeanList.clear();
                                        mAdapter.addData(mMyOrderInfoBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        swipeToLoadLayout.setLoadingMore (false);
                                    }

                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadMoreEnabled(false);

                                    Toasty.warning(NoticeProxyActivity.this, "没有数据").show();

                                    return;
                                }


                                ArrayList<ProxyWaiterNoticeBean> myOrderInfoBeanList = JSON.parseObject(noticeList, new TypeReference<ArrayList<ProxyWaiterNoticeBean>>() {
                                });
                                if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
                                    // Example: first load with loadLimit 10 returns 10 items, 10
                                    // >= 10, so load-more stays on. If it returns 7 items,
                                    // load-more is turned off.
                                    if (myOrderInfoBeanList.size()  >=loadLimit) { //  (实际长度 >= 标准页面长度)  代表 当前页的实际数据 有可能満页.
                                        isHsaMordeData = true;
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                        swipeToLoadLayout.setLoadingMore(false);
                                    } else {//  (实际长度 <  标准页面长度)  代表 当前页, 不满页
                                        //设置 没有更多数据了
                                        isHsaMordeData = false;
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                    // First load: the list is replaced and the next request moves
                                    // to page 2. Tracing from the start, loadIndex goes 1 to 2 and
                                    // loadLimit goes 10 to 20.
                                    if (loadType == 1) {
                                        loadIndex++;
                                        loadLimit= loadLimit+10;
                                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                            mMyOrderInfoBeanList.clear();
                                        }
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                                        swipeToLoadLayout.setLoadingMore(false);
                                    } else if (loadType == 2) {
                                        loadIndex++;
                                        loadLimit= loadLimit*10;
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                                    }
                                    // The whole accumulated list is handed to the adapter, not
                                    // just the new page.
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();

                                } else {//没有加载到数据的情况:
                                    // An empty array ends only the loading indicator of a pull-up.
                                    // Paging fields and load-more state stay as they were.
                                    if (loadType == 2) {//上拉加载:
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }

                            } else {
                                String msg=resultBean.getMsg();
                                Toasty.warning (NoticeProxyActivity.this, msg + "" ).show();
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request just closes the wait dialog. Paging state is
                            // unchanged, so the next load-more asks for the same page again.
                            WaitDialog.dismiss ();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> tekenBean) {
                            super.onStart(tekenBean);
                            String hint = ("加载中");
                            // The wait dialog is shown as each request starts and closed in
                            // onSuccess or onError.
                            WaitDialog.show(NoticeProxyActivity.this, hint);
                        }



                    } );

        }

        @Override
        public void onLoadMore() {
            // Once isHsaMordeData is false, no request is made and only a toast appears.
            if (!isHsaMordeData) {
                Toasty.warning(this, "没有更多的数据了").show();
            } else {
                // Switches to append mode before requesting the current loadIndex and loadLimit.
                loadType = 2;
                getOrderList(loadIndex+"", loadLimit+"");
            }
        }
        @Override
        public void onRefresh() {

        }


        @Override
        public void onItemClick(View itemView, int position) {
            // The position must fall inside the list (0 up to size-1) before an item is read.
            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()){
                Bundle bundle = new Bundle();
                ProxyWaiterNoticeBean proxyWaiterNoticeBean=mMyOrderInfoBeanList.get(position );
                // The title and content go under the keys title and content, and
                // NoticeProxyDetailssActivity is opened with them.
                bundle.putSerializable("title",proxyWaiterNoticeBean.getNewsTitle());
                bundle.putSerializable("content",proxyWaiterNoticeBean.getNewsContent());
                gotoActivity(this, NoticeProxyDetailssActivity.class, bundle);

            }
        }

    }
