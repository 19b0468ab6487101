/*
 * Screen that shows promotional images as list rows and sends a tap on a row to a product search,
 * gated on login and a server check. onCreate binds views, builds the swipe list, then starts two
 * GET requests: one shows or hides the buy entry from an isbuy flag, the other fetches an HTML
 * page and turns each li's img src into a row. A row tap stores a category and, when logged in,
 * asks the server whether grabbing is allowed; the returned Errortype either opens the search,
 * shows a warning or shows a countdown dialog that opens the search when it ends. categorySysNo,
 * couponsType and diff are shared fields written by these callbacks and read when each Bundle for
 * the next screen is built.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.RobMoneyAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.search.proxy.SearchProxyTypeActivity;
import io.dcloud.H591BDE87.ui.search.proxy.SearchProxysActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SimpleCountDownTimer;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;
import io.dcloud.H591BDE87.view.ShowIsBuyTimeDialog2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 服务员界面
 **/
public class RobMoneyActivity extends NormalActivity implements SwipeItemClickListener , OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    private String TAG = this.getClass().getName();
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    /**
     * HTML page read by getAdv; every li in it becomes one row, with the src of its img as the
     * picture path.
     */
    String url = "http://img.ads.example/UploadFiles/Adhtml/APP服务员产品广告.html";
    /**
     * Rows handed to the adapter, each map holding the keys picPaht and labelText; in this class
     * only getAdv adds to it.
     */
    ArrayList<HashMap<String, String>> pinTuanDataList = new ArrayList<>();
    RobMoneyAdapter robMoneyAdapter = null;
    /**
     * Sent as search_no: "2" after a tap on row 0, "1" after row 1, "" after the buy entry; a tap
     * on any later row keeps the previous value.
     */
    String categorySysNo = "";
    /**
     * Sent unchanged as search_type on every navigation from this screen.
     */
    int searchType = 2;
    /**
     * Sent as coupons_type: -1 until something is tapped, 1 on the row path, 2 on the buy entry.
     */
    int couponsType = -1;
    int time = 10;
    private boolean isRun = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_rob_money);
        // Must run before initListener and the list setup below, since both use llBuy and
        // swipeTarget, which stay null until bound.
        ButterKnife.bind(this);
        showIvMenu(true, false, "去抢钱");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        RecycleViewDivider div = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp);
        swipeTarget.addItemDecoration(div);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
        swipeTarget.setLayoutManager(mLayoutManager);
        // Menu creator and both click listeners are attached before the adapter is set.
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        swipeTarget.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeTarget.setSwipeItemClickListener(this);
        robMoneyAdapter = new RobMoneyAdapter(this);
        swipeTarget.setAdapter(robMoneyAdapter);
        // Drag and swipe-to-dismiss are off; the right-side menu comes only from swipeMenuCreator.
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        // Both requests start together; only getIsBuy shows the wait dialog.
        getIsBuy();
        getAdv();
        initOneClick(this,true);
    }

    @Override
    public void intoMain() {
        gotoActivity(RobMoneyActivity.this, MainActivity.class);
    }

    /**
     * Empty overrides required by the base class; they do nothing on this screen.
     */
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
     * 查询是否已购买产品，据此显示或隐藏购买入口
     */
    private void getIsBuy(){
        // Common parameters are built from the current timestamp, then storesysno is added.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storesysno", getProxyNumber());
        // The signature covers every parameter in the map at this point; a parameter put after
        // this line would be sent unsigned.
        String token = SingUtils.getSing(map, this);
        map.put("sign", token);
        GetRequest<String> getRequest = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_WaiterIsBuyProduct).params(map);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // 1001 is the success code checked by every request here; any other code shows the
                // server's message in a tip dialog.
                if (result.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    // Empty content leaves llBuy with the visibility it had before.
                    if(!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        boolean isbuy = jsonObject.getBoolean("isbuy");
                        if(isbuy){
                            llBuy.setVisibility(View.VISIBLE);
                        }else{
                            // INVISIBLE hides the entry but keeps its space in the layout, unlike
                            // GONE.
                            llBuy.setVisibility(View.INVISIBLE);
                        }
                     }
                }else{
                    TipDialog.show(RobMoneyActivity.this, result.getMsg(), 800, 1);
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On a failed request only the wait dialog is closed, so llBuy keeps its current
                // visibility.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RobMoneyActivity.this, "加载中");
            }
        });


    }

    private void initListener(){
        llBuy.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        finish();
    }
    /**
     * Loads the list rows from the HTML page at url.
     */
    private void getAdv() {
        Map<String, String> map = new HashMap<>();
        // The signature returned below is not put in the map, so only the common parameters are
        // sent.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        SingUtils.getSing(map, getApplicationContext());
        GetRequest<String> getRequest = (GetRequest<String>) OkGo.<String>get(url).params(map);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The whole body is lower-cased before parsing, so tag names and the src values
                // read below are both lower case.
                Document doc = Jsoup.parseBodyFragment(response.body().toLowerCase());
                Elements elements = doc.getElementsByTag("li");
                for (int i = 0; i < elements.size(); i++) {
                    Elements img = elements.get(i).select("img");
                    // Elements.attr gives the attribute of the first matching element, or an empty
                    // string, so an li without an img still adds a row with an empty picPaht.
                    String linkHref = img.attr("src");
                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("picPaht",linkHref);
                    // Every row gets the same fixed label text.
                    hashMap.put("labelText","测试");
                    pinTuanDataList.add(hashMap);
                }
                // The list is handed over once after the loop; a page with three li elements
                // yields three maps.
                robMoneyAdapter.addMonitorData(pinTuanDataList);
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
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View itemView, int clickItemPostion) {
        // Row 0 maps to category "2" and row 1 to "1"; e.g. a tap on row 2 sends whatever
        // categorySysNo already held.
        if(clickItemPostion==0){
            categorySysNo = "2";
        }  else if(clickItemPostion==1){
            categorySysNo = "1";
        }
        this.clickItemPostion=clickItemPostion;
        // Login state comes from application-wide data, not from this activity.
        if(((SwapSpaceApplication)getApplicationContext()).imdata.getIsLogin()){
            loadInfo(getProxyNumber());
        }else{
            Toasty.warning(this, "请先登录").show();
            // Without login, one-click login is used when enabled; otherwise the login screen
            // opens with search_type 7 and code 10028, which onActivityResult checks to rerun
            // loadInfo.
            if (isOneClickLoginEnable()) {
                oneClickLogin();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 7);
                gotoActivity(RobMoneyActivity.this, LoginNewActivity.class, bundle,true,10028);
            }
        }
    }

    TextView tvShowTimeDisplay = null;
    ShowIsBuyTimeDialog2.Builder mShowQrDialogBuilder2;
    private SimpleCountDownTimer countDownTimer;
    private String betime;
    private String presenttime;
    /**
     * Asks the server whether the current user may grab now; the number passed in is sent as
     * phonenum.
     */
    private void loadInfo(String phoneNumber) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("phonenum", phoneNumber);
        String token = SingUtils.getSing(map, this);
        map.put("sign", token);
        GetRequest<String> getRequest = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_CheckWaiterPanic).params(map);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs the full response body at error level.
                Log.e(TAG, "onSuccess: 获取倒计时信息 = " + response.body().toString());
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                if (result.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {

                        JSONObject jsonObject = JSONObject.parseObject(content);
                        String Errortype = jsonObject.getString("Errortype");
                        // couponsType is set to 1 before Errortype is read, so it is 1 even when
                        // only a warning follows.
                        couponsType = 1;
                        if(!StringUtils.isEmpty(Errortype)){
                            // "0" opens the search at once; "1" and "2" only show warnings; "3"
                            // reads Msg as the begin-time label and beginTime as a start|end pair
                            // for the countdown; any other value does nothing.
                            if(Errortype.equals("0")){
                                Bundle bundle = new Bundle();
                                // Reset to 0 so the search screen gets no remaining time on this
                                // path.
                                diff = 0;
                                bundle.putInt("search_type", searchType);
                                bundle.putInt("coupons_type",couponsType);
                                bundle.putLong("long_time",diff);
                                bundle.putString("search_no",categorySysNo);
                                gotoActivity(RobMoneyActivity.this, SearchProxysActivity.class, bundle);
                            }else if(Errortype.equals("1")){
                                Toasty.warning(RobMoneyActivity.this, "超过单日系统抢购总量").show();
                            }else if(Errortype.equals("2")){
                                Toasty.warning(RobMoneyActivity.this, "超过目前登陆服务员的当月抢购总量").show();
                            }else if(Errortype.equals("3")){
                                betime = jsonObject.getString("Msg");
                                presenttime = jsonObject.getString("beginTime");
                                showTiShiDialog(betime,presenttime);
                            }
                        }else{
                            // Shown when content has no Errortype field or it is empty.
                            Toasty.error(RobMoneyActivity.this, "数据异常，接口没有errortype字段").show();
                        }
                    }
                } else {
                    TipDialog.show(RobMoneyActivity.this, result.getMsg(), 800, 1);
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
                WaitDialog.show(RobMoneyActivity.this, "加载中");
            }
        });
    }
    /**
     * Countdown dialog created in showTiShiDialog and dismissed and cleared in onDestroy.
     */
    ShowIsBuyTimeDialog2 showIsBuyTimeDialog2 = null;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown timer is cancelled here so its finish callback cannot run and navigate
        // after the activity is destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Dismissing here keeps the dialog window from outliving its activity.
        if(showIsBuyTimeDialog2!=null){
            showIsBuyTimeDialog2.dismiss();
            showIsBuyTimeDialog2 = null;
        }

    }

    Timer timer = null;
    /**
     * Countdown length in milliseconds; the 10-second start value is replaced by the parsed time
     * gap before the timer is built.
     */
    long totalTime = 10*1000;
    /**
     * Remaining milliseconds passed as long_time: set to 0 on the immediate and finished paths,
     * and to the parsed gap in showTiShiDialog.
     */
    private long diff = 400;

    /**
     * Builds and shows the countdown dialog, wires its buttons, parses the start|end pair, starts
     * the timer and fills four two-digit fields.
     */
    private void showTiShiDialog(String msg , String timeDifference) {
        mShowQrDialogBuilder2 = new ShowIsBuyTimeDialog2.Builder(RobMoneyActivity.this);
        showIsBuyTimeDialog2 = mShowQrDialogBuilder2.create();
        showIsBuyTimeDialog2.show();
        tvShowTimeDisplay = mShowQrDialogBuilder2.getTvTimeShow();
        // The positive button only closes the dialog; the timer keeps running and still opens the
        // search when it finishes.
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Closing cancels the timer and opens the search with the current diff as long_time.
        mShowQrDialogBuilder2.getDialog_closed().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                showIsBuyTimeDialog2.dismiss();
                Bundle bundle = new Bundle();
                couponsType = 1;
                bundle.putInt("search_type", searchType);
                bundle.putInt("coupons_type",couponsType);
                bundle.putLong("long_time",diff);
                bundle.putString("search_no",categorySysNo);
                gotoActivity(RobMoneyActivity.this, SearchProxysActivity.class, bundle);
            }
        });

        try {
            // timeDifference 格式为 "开始时间|结束时间"
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The string must contain '|': substring(index) keeps the '|', which replace then
            // removes, so "A|B" splits into "A" and "B".
            int index=  timeDifference.indexOf("|");
            String stratTime = timeDifference.substring(0,index);
            String endTime = timeDifference.substring(index).replace("|","");
            Date d1 = sdf.parse(stratTime);
            Date d2 = sdf.parse(endTime);
            // Milliseconds of the first time minus the second; a first time 10 seconds later than
            // the second gives 10000.
            totalTime=diff = d1.getTime() - d2.getTime();
            // A timer left from an earlier tap is stopped so two countdowns never drive the same
            // dialog.
            if(countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The timer updates tvShowTimeDisplay itself from the total length.
            countDownTimer = new SimpleCountDownTimer(totalTime, tvShowTimeDisplay);
            countDownTimer.setOnFinishListener(new SimpleCountDownTimer.OnFinishListener() {
                @Override
                public void onFinish() {
                    // When the countdown ends the dialog is closed and the search opens with
                    // long_time 0.
                    showIsBuyTimeDialog2.dismiss();
                    couponsType = 1;
                    diff = 0l;
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", searchType);
                    bundle.putInt("coupons_type",couponsType);
                    bundle.putLong("long_time",diff);
                    bundle.putString("search_no",categorySysNo);
                    gotoActivity(RobMoneyActivity.this, SearchProxysActivity.class, bundle);
                }
            });
            countDownTimer.start();

            // Splits diff into units: 3723450 ms gives 0 days, 1 hour, 2 minutes, 3 seconds and
            // 450 ms, which becomes 45 hundredths. Days are never shown, so a 25-hour gap shows 01
            // hours.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long miao = (diff - days * (1000 * 60 * 60 * 24) -
                    hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            long haomiao = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60) - miao * 1000) / 10;


            // A gap of zero or less opens the search at once, with no long_time in the Bundle.
            if(diff<=0){
                if (timer != null) {
                    timer.cancel();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putInt("coupons_type",couponsType);
                bundle.putString("search_no",categorySysNo);
                gotoActivity(RobMoneyActivity.this, SearchProxysActivity.class, bundle);
            }else{
                // The server's Msg text is shown as the begin time.
                mShowQrDialogBuilder2.getBegintime().setText(betime);
                // Each field is padded to two digits: 7 becomes "07", 0 becomes "00", and values
                // of two or more digits are shown as they are; the same rule repeats for minutes,
                // seconds and hundredths.
                if (String.valueOf(hours).length() < 2) {
                    if (String.valueOf(hours).startsWith("0")) {
                        mShowQrDialogBuilder2.getEnd_time1().setText("00");
                    } else {
                        mShowQrDialogBuilder2.getEnd_time1().setText("0" + String.valueOf(hours));
                    }
                } else {
                    mShowQrDialogBuilder2.getEnd_time1().setText(String.valueOf(hours));
                }
                if (String.valueOf(minutes).length() < 2) {
                    if (String.valueOf(minutes).startsWith("0")) {
                        mShowQrDialogBuilder2.getEnd_time2().setText("00");
                    } else {
                        mShowQrDialogBuilder2.getEnd_time2().setText("0" + String.valueOf(minutes));
                    }
                } else {
                    mShowQrDialogBuilder2.getEnd_time2().setText(String.valueOf(minutes));
                }
                if (String.valueOf(miao).length() <2) {
                    if (String.valueOf(miao).startsWith("0")) {
                        mShowQrDialogBuilder2.getEnd_time3().setText("00");
                    } else {
                        mShowQrDialogBuilder2.getEnd_time3().setText("0" + String.valueOf(miao));
                    }
                } else {
                    mShowQrDialogBuilder2.getEnd_time3().setText(String.valueOf(miao));
                }
                if (String.valueOf(haomiao).length() < 2) {
                    if (String.valueOf(haomiao).startsWith("0")) {
                        mShowQrDialogBuilder2.getEnd_time4().setText("00");
                    } else {
                        mShowQrDialogBuilder2.getEnd_time4().setText("0" + String.valueOf(haomiao));
                    }
                } else {
                    mShowQrDialogBuilder2.getEnd_time4().setText(String.valueOf(haomiao));
                }
            }

        } catch (ParseException e) {
            // A date that fails to parse is only logged; the dialog stays open with no countdown.
            e.printStackTrace();
        }
    }

    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
            // Menu width is 70dp converted to pixels for the current screen.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 高度使用 MATCH_PARENT，保持和Item一样高

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                // Every row gets one delete item on the right and nothing on the left.
                SwipeMenuItem deleteItem = new SwipeMenuItem(RobMoneyActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.ic_action_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Tapping the delete item only closes the menu; the direction and positions read below
            // are discarded and no row is removed.
            menuBridge.closeMenu();
            menuBridge.getDirection();
            menuBridge.getAdapterPosition();
            menuBridge.getPosition();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with 10028, the number used when opening the login screen;
        // on a match loadInfo reruns with the category chosen before login.
        if (resultCode == 10028) {
            loadInfo(getProxyNumber());
        }
    }

    int clickItemPostion = 0;
    @Override
    public void onClick(View v) {
        // The buy entry sets coupons type 2, clears the category and opens the type search only
        // when logged in; otherwise the tap does nothing.
        if(v.getId() == R.id.ll_buy){
            couponsType = 2;
            clickItemPostion=2;
            categorySysNo = "";
            if(((SwapSpaceApplication)getApplicationContext()).imdata.getIsLogin()){
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", searchType);
                bundle.putInt("coupons_type",couponsType);
                bundle.putString("search_no",categorySysNo);
                gotoActivity(RobMoneyActivity.this,SearchProxyTypeActivity.class,bundle);
            }
        }
    }
}
