/*
 * Shows one flash-sale product list, chosen by orderStatus (1 selling now, 2 about to start, 3
 * tomorrow's preview) and type, both read from the fragment arguments in initView.
 * Pull-to-refresh, the first lazy load, an application-wide refresh flag and load-more all go
 * through getOrderList. It sends a GET with paging parameters and, on success, replaces or appends
 * rows in spikeGooldInfoBeanAllArrayList according to loadType before notifying SpikeAdapter. The
 * first row's start or end time then drives a countdown view through getDistanceTime. Every entry
 * point sets the shared paging state (loadType, loadIndex, loadLimit) before calling getOrderList.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.SpikeAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.SpikeGooldInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.EasyCountDownSpikeTextureView;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;
import io.dcloud.H591BDE87.view.ShowMenberTipDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class SpikeFragment extends BaseLazyFragment implements SpikeAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    private String TAG = getClass().getName();


    ImageView ivEmpty;
    TextView tvTips;
    RelativeLayout rlEmptShow;
    ImageView ivSpeed;
    ImageView ivRefresh;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    ImageView iv_show_icon;
    TextView tv_spike_left;
    TextView tv_spike_center;
    EasyCountDownSpikeTextureView ecdtv_time;

    ArrayList<SpikeGooldInfoBean> spikeGooldInfoBeanAllArrayList = new ArrayList<>();
    SpikeAdapter spikeAdapter = null;
    /**
     * Sale phase, default 1, sent to the server as "state". It chooses the header text, which date
     * the countdown targets (end date for 1, start date for 2 and 3) and what tapping a row does.
     */
    int orderStatus=1;
    /**
     * Sent unchanged as the "type" request parameter; it stays 1 when the arguments lack the key.
     */
    int type=1;
    int loadType=1;//类型 =1，表示第一次加载，=2,表示加载更多
    /**
     * Sent as "offset" and raised by one per non-empty page, so it counts pages, not rows: after
     * two full pages of 10 it is 2, not 20. Refresh and the flag-driven reloads set it back to 0,
     * while the first lazy load in initData uses whatever value it holds.
     */
    int loadIndex=0;//该值一直累加
    /**
     * Page size sent as "limit". A reply with at least this many rows keeps load-more on: 10 rows
     * with limit 10 keeps it on, while 7 rows turns it off.
     */
    int loadLimit=10;//一次加载10条数据
    ShowMenberTipDialog mShowMenberTipDialog=null;
    /**
     * Creates the fragment without setting arguments, so orderStatus and type stay at 1 unless the
     * caller calls setArguments.
     */
    public static SpikeFragment newInstance(int newOrderStatus) {
        SpikeFragment f = new SpikeFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_spile, null);
        ivEmpty = (ImageView) mRootView.findViewById(R.id.iv_empty);
        tvTips = (TextView) mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = (RelativeLayout) mRootView.findViewById(R.id.rl_empt_show);
        ivSpeed = (ImageView) mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = (ImageView) mRootView.findViewById(R.id.ivRefresh);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        iv_show_icon = (ImageView) mRootView.findViewById(R.id.iv_show_icon);
        tv_spike_left = (TextView) mRootView.findViewById(R.id.tv_spike_left);
        tv_spike_center = (TextView) mRootView.findViewById(R.id.tv_spike_center);
        ecdtv_time = (EasyCountDownSpikeTextureView) mRootView.findViewById(R.id.ecdtv_time);

        return mRootView;
    }


    @Override
    public void initView() {
        // Arguments are read before the adapter is built because SpikeAdapter receives orderStatus
        // in its constructor. Absent keys leave both fields at 1.
        Bundle args = getArguments();
        if (args != null && args.containsKey("type")) {
            type = args.getInt("type", 1);
        }
        if (args != null && args.containsKey("orderStatus")) {
            orderStatus = args.getInt("orderStatus", 1);
        }


        //设置layoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 mDividerItemDecoration = new MyDividerItemDecoration2(getActivity(),
                mLayoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);


        //刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);

        // The adapter receives spikeGooldInfoBeanAllArrayList, the list that getOrderList later
        // clears and fills before calling notifyDataSetChanged. This fragment is passed as the
        // ButtonInterface that receives onButtonOnClick and onDetailedOnClick.
        spikeAdapter = new SpikeAdapter(getActivity(), this, spikeGooldInfoBeanAllArrayList,orderStatus);
        spikeAdapter.setBottomViewType(2);
        spikeAdapter.setButtonSetOnclick(this);

        //加载更多
        LoadMoreScrollListener loadMoreScrollListener = new LoadMoreScrollListener(swipeTarget);
        swipeTarget.setOnScrollListener(loadMoreScrollListener);
        swipeTarget.setAdapter(spikeAdapter);
        tvTips.setText("没有秒杀产品");


        // An orderStatus other than 1, 2 or 3 leaves the header texts and icon as the layout
        // defines them.
        if (orderStatus==1){
            tv_spike_left.setText("正在疯抢");
            tv_spike_left.setTextColor(getResources().getColor(R.color.show_spike));
            tv_spike_center.setText("距离结束");
            iv_show_icon.setImageResource(R.mipmap.icon_spike_time_red);
        }else if(orderStatus==2){

            tv_spike_left.setText("即将开抢");
            tv_spike_left.setTextColor(getResources().getColor(R.color.limit_color));
            tv_spike_center.setText("距离开始");
            iv_show_icon.setImageResource(R.mipmap.icon_spike_time_yello);
        }else if(orderStatus==3){
            tv_spike_left.setText("明日预告");
            tv_spike_left.setTextColor(getResources().getColor(R.color.limit_color));
            tv_spike_center.setText("距离开始");
            iv_show_icon.setImageResource(R.mipmap.icon_spike_time_yello);
        }

    }

    @Override
    protected void initData() {
        //获取全局变量
        final SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData guards the first load, so later initData calls only react to the refresh
        // flag; getOrderList also sets it. Unlike the other reload paths, this first load does not
        // reset loadIndex.
        if (!isLoadData) {
            isLoadData = true;
            loadType=1;loadLimit=10;
            //获取整个订单数据
            getOrderList(orderStatus,type,""+loadIndex,""+loadLimit);
        }
        int isRefreshChangePwd = mSwapSpaceApplication.getMenberOrderIsRefreshUserInfoOne();
        if (isRefreshChangePwd == 2) {
            mSwapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(1);
            loadType=1;loadIndex=0;loadLimit=10;
            getOrderList(orderStatus,type,""+loadIndex,""+loadLimit);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        final SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();

        // Same flag check as in initData, so returning to this fragment also reloads from offset 0
        // when the flag is 2. Because the flag is cleared first, only one of initData and onResume
        // acts on a given raise.
        int isRefreshChangePwd = application.getMenberOrderIsRefreshUserInfoOne();
        if (isRefreshChangePwd == 2) {
            application.setMenberOrderIsRefreshUserInfoOne(1);
            loadType=1;loadIndex=0;loadLimit=10;
            getOrderList(orderStatus,type,""+loadIndex,""+loadLimit);
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging at offset 0 in replace mode and hides the empty view
        // until the reply decides it again.
        loadType=1;loadIndex=0;loadLimit=10;
        rlEmptShow.setVisibility(View.INVISIBLE);
        getOrderList(orderStatus,type,""+loadIndex,""+loadLimit);

    }


    @Override
    public void onButtonOnClick(int position, String tigger) {

    }

    @Override
    public void onDetailedOnClick(int position, String tigger) {
        // Only a running sale (status 1) opens the goods page, passing the tapped row's product id
        // as "product_SysNo" and "tigger" 3. The bounds check drops taps whose position is outside
        // the list.
        if (orderStatus==1){
            //点击商品信息
            if (spikeGooldInfoBeanAllArrayList != null && spikeGooldInfoBeanAllArrayList.size() > 0 && position > -1 && position < spikeGooldInfoBeanAllArrayList.size()) {
                SpikeGooldInfoBean spikeGooldInfoBean = spikeGooldInfoBeanAllArrayList.get(position);
                if (spikeGooldInfoBean != null) {
                    String productId = "" + spikeGooldInfoBean.getProductId();
                    if (!StringUtils.isEmpty(productId)) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("product_SysNo", productId);

                        mBundle.putInt("tigger", 3);
                        this.goToActivity(getActivity(), GoodsDetailActivity.class, mBundle);
                    }
                }
            }
        }else if(orderStatus==2||orderStatus==3){
            if (spikeGooldInfoBeanAllArrayList != null && spikeGooldInfoBeanAllArrayList.size() > 0) {
                SpikeGooldInfoBean spikeGooldInfoBean = spikeGooldInfoBeanAllArrayList.get(0);
                String startDate=spikeGooldInfoBean.getStartDate();
                String endDate=spikeGooldInfoBean.getEndDate();
                if (!StringUtils.isEmpty(startDate)&&!StringUtils.isEmpty(endDate)) {

                    String timeShow="";
                    if (orderStatus==2){
                        timeShow=getDistanceTime(getSysTimeyymmddhhmmssSpikeTime(),startDate);
                    }else if(orderStatus==3){
                        timeShow=getDistanceTime(getSysTimeyymmddhhmmssSpikeTime(),startDate);
                    }
                    MessageDialog.show(getActivity(),"","\n"+"距离活动开始还有"+timeShow);
                }
            }
        }



    }



    /**
     * 功能: 获取秒杀信息 列表
     *
     * @param orderStatus
     * @param type
     */
    private void getOrderList(int orderStatus, int type, String loadIndex, String loadLimit) {
        // Marks data as loaded so the lazy first-load branch in initData does not fire after any
        // request has been made.
        isLoadData = true;

        Map<String, Object> map = new HashMap<>();
        // Common parameters are built from the current time and merged first, so the state, type,
        // offset and limit keys put afterwards win over any equal keys.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("state", orderStatus);
        map.put("type", type);
        map.put("offset", loadIndex);
        map.put("limit", loadLimit);
        String json = JSON.toJSONString(map);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>get(UrlUtils.API_GET_queryProSeckill)
                .tag(UrlUtils.API_GET_queryProSeckill)
                .paramsObject(map)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {

                        // The wait dialog shown in onStart and the pull-to-refresh spinner are
                        // both stopped before parsing, so they end even when the reply carries an
                        // error status.
                        WaitDialog.dismiss();// 加载完成隐藏


                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }


                        String body = response.body();

                        //里面包含正常情况和 异常情况的解析

                        NetJavaApi3 info = JSON.parseObject(response.body(), NetJavaApi3.class);

                        // A non-OK status only shows the server message and leaves the list as it
                        // was; the empty-view check at the end then reflects the old content.
                        if (info.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(info.getRows())) {
                                //开始解析 结果 序列化
                                if (!StringUtils.isEmpty(info.getRows()) && !info.getRows().equals("[]")) {

                                    ArrayList<SpikeGooldInfoBean> combinationGooldInfoBeans = JSON.parseObject(info.getRows(), new TypeReference<ArrayList<SpikeGooldInfoBean>>() {
                                    });

                                    if (combinationGooldInfoBeans != null && combinationGooldInfoBeans.size() > 0) {
                                        // loadIndex grows only when rows arrive, so an empty page
                                        // does not move the offset. In replace mode (loadType 1)
                                        // the old rows are cleared first; in append mode (2) the
                                        // new page follows them.
                                        SpikeFragment.this.loadIndex++;
                                        if (loadType == 1) {

                                            if (spikeGooldInfoBeanAllArrayList != null && spikeGooldInfoBeanAllArrayList.size() > 0) {
                                                spikeGooldInfoBeanAllArrayList.clear();
                                            }

                                            spikeGooldInfoBeanAllArrayList.addAll(combinationGooldInfoBeans);
                                        } else if (loadType == 2) {

                                            spikeGooldInfoBeanAllArrayList.addAll(combinationGooldInfoBeans);
                                        }

                                        // A short page is treated as the last one. For example, 4
                                        // rows with limit 10 sets hasMore false and a page count
                                        // of 4.
                                        if (combinationGooldInfoBeans.size() >= SpikeFragment.this.loadLimit) {
                                            spikeAdapter.setHasMore(true);
                                        } else {
                                            spikeAdapter.setHasMore(false);

                                            spikeAdapter.setLastedStatus();
                                            spikeAdapter.setPageCount(combinationGooldInfoBeans.size());
                                            spikeAdapter.setLastedStatus();

                                        }
                                        //设置数据
                                        spikeAdapter.notifyDataSetChanged();

                                        // Only the first row drives the countdown: status 1 counts
                                        // down to its end date, and 2 and 3 to its start date. The
                                        // returned text is unused; the call is made for the
                                        // countdown it starts.
                                        if (spikeGooldInfoBeanAllArrayList != null && spikeGooldInfoBeanAllArrayList.size() > 0) {
                                            SpikeGooldInfoBean spikeGooldInfoBean = spikeGooldInfoBeanAllArrayList.get(0);
                                            String startDate=spikeGooldInfoBean.getStartDate();
                                            String endDate=spikeGooldInfoBean.getEndDate();
                                            if (!StringUtils.isEmpty(startDate)&&!StringUtils.isEmpty(endDate)) {
                                                //展示对应时间信息
                                                if (SpikeFragment.this.orderStatus==1){
                                                    getDistanceTime(getSysTimeyymmddhhmmssSpikeTime(),endDate);
                                                }else if(SpikeFragment.this.orderStatus==2){
                                                    getDistanceTime(getSysTimeyymmddhhmmssSpikeTime(),startDate);
                                                }else if(SpikeFragment.this.orderStatus==3){
                                                    getDistanceTime(getSysTimeyymmddhhmmssSpikeTime(),startDate);
                                                }
                                            }
                                        }
                                    }


                                } else {
                                    //数据加载完毕
                                    spikeAdapter.setLastedStatus();
                                    // With no rows in replace mode the list is emptied, so a
                                    // refresh that returns "[]" clears old items. In append mode
                                    // the existing items stay and only hasMore is turned off.
                                    if (loadType == 1) {
                                        if (spikeGooldInfoBeanAllArrayList != null && spikeGooldInfoBeanAllArrayList.size() > 0) {
                                            spikeGooldInfoBeanAllArrayList.clear();
                                        }
                                        spikeAdapter.addData(spikeGooldInfoBeanAllArrayList);
                                        spikeAdapter.notifyDataSetChanged();//刷新数据
                                    }
                                    spikeAdapter.setHasMore(false);

                                    spikeAdapter.setLastedStatus();

                                }
                            } else {
                                //返回信息为空
                                MessageDialog.show(getActivity(), "", "\n" + "接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + info.getMessage());

                        }


                        // Runs after every success branch: the empty view is visible exactly when
                        // the shared list has no rows.
                        if (spikeGooldInfoBeanAllArrayList != null && spikeGooldInfoBeanAllArrayList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);

                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);

                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request shows the empty view even if rows from earlier pages
                        // are still listed, and it leaves loadIndex and loadType unchanged.
                        WaitDialog.dismiss();// 加载完成隐藏
                        swipeToLoadLayout.setRefreshing(false);

                        rlEmptShow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        super.onStart(request);

                        // This wait dialog is dismissed in both onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");

                    }
                });


    }


    @Override
    public void loadMoreData() {
        // Switches to append mode and reuses the current loadIndex, so the request asks for the
        // page after the last non-empty one.
        loadType=2;
        getOrderList(orderStatus,type,""+loadIndex,""+loadLimit);

    }

    //计算两个时间的间隔（格式 yyyy-MM-dd HH:mm:ss），并以此启动倒计时
    public String getDistanceTime(String orderTime, String leaveTime) {



        // Both strings must match this pattern. The parts are assigned only after both dates
        // parse, so if either fails all parts stay 0, the countdown starts at 0:0:0 and the text
        // is "0小时0分0秒".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(orderTime);
            two = df.parse(leaveTime);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            // The absolute difference is used, so a target time already in the past still gives a
            // positive duration rather than a negative countdown.
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }

            // Each unit is the total of that unit minus the larger units already taken. For
            // 90061000 ms: day 1, hour 25-24=1, min 1501-1440-60=1, sec 90061-86400-3600-60=1.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Days are folded into hours for the countdown view and the returned text. In the
        // example above it shows 25:01:01.
        hour = hour + day * 24;
        // Each call passes new values and calls start() again, so every successful load and every
        // status 2 or 3 tap gives the view a fresh countdown.
        ecdtv_time.setTimeHour((int) hour);
        ecdtv_time.setTimeMinute((int) min);
        ecdtv_time.setTimeSecond((int) sec);

        ecdtv_time.start();

        return "" + hour + "小时" + min + "分" + sec + "秒";
    }



}
