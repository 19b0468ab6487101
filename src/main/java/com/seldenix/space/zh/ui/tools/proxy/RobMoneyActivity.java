/*
 * Shows a list of ad images taken from an HTML page and lets a signed-in user reach the order
 * search screens from it. On create it asks the server whether the store has bought the product,
 * which decides whether the buy bar shows, and it loads the ad rows. Tapping a row checks login
 * and then calls the panic check. The returned Errortype either opens the search screen at once,
 * shows a toast, or shows a countdown dialog that opens the search screen when the time runs out
 * or the dialog is closed. The fields categorySysNo, couponsType and diff carry state from the
 * click handlers into the bundles sent to the next screen.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.proxy.RobMoneyAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.search.proxy.SearchProxyTypeActivity;
import com.seldenix.space.zh.ui.search.proxy.SearchProxysActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SimpleCountDownTimer;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.ShowIsBuyTimeDialog2;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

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
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 各种团 去抢钱
 */

public class RobMoneyActivity extends NormalActivity implements SwipeItemClickListener
        , OnRefreshListener, OnLoadMoreListener, View.OnClickListener{

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    /**
     * Ad page fetched by getAdv; each li element in it becomes one list row.
     */
    String url = "http://img.adserver.example/UploadFiles/Adhtml/APP服务员产品广告.html";
    private String TAG = getClass().getName();
    /**
     * Rows for the adapter, each map holding picPaht and labelText; getAdv appends to it without
     * clearing, so every call adds to the rows already there.
     */
    ArrayList<HashMap<String,String>> pinTuanDataList = new ArrayList<>();
    RobMoneyAdapter robMoneyAdapter = null;
    /**
     * Sent as search_no: "2" after row 0, "1" after row 1, "" after the buy bar is tapped; other
     * rows keep whatever value was set last.
     */
    String categorySysNo = "";
    /**
     * Sent as search_type on every route to the search screens; the login route sends 7 instead.
     */
    int searchType = 2;
    /**
     * Sent as coupons_type: loadInfo and the dialog set it to 1 on the row path, and the buy bar
     * sets it to 2.
     */
    int couponsType = -1;
    int time = 10;
    Timer timer = null;
    ShowIsBuyTimeDialog2.Builder mShowQrDialogBuilder2;
    /**
     * Milliseconds from the start time to the server's current time, set in showTiShiDialog and
     * sent as long_time; set to 0 when grabbing is already allowed or the countdown ends.
     */
    private long diff = 400;
    private boolean isRun = true;
    TextView tvShowTimeDisplay = null;
    private SimpleCountDownTimer countDownTimer;
    /**
     * Raw beginTime text in the form start|current, parsed by showTiShiDialog.
     */
    private String presenttime;
    /**
     * Msg text from the panic check, shown as the start time in the dialog.
     */
    private String betime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_rob_money);
        // Binding has to follow setContentView because the generated binder looks views up in the
        // window's decor view, and initListener below needs llBuy to be bound.
        ButterKnife.bind(this);
        showIvMenu(true,false,"去抢钱");
        setIvLeftMenuIcon();
        setStateBarVisible();
        //去判断，点击的是不是可以点的，如果是可以点的，那么就跳到抢单搜索那个页面，并且把这些抢单类型传递过去
        initListener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // A delete item is added to each row's right side, but item taps go to this activity's
        // onItemClick, which runs the panic check.
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        swipeTarget.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeTarget.setSwipeItemClickListener(this);
        robMoneyAdapter = new RobMoneyAdapter(this);
        swipeTarget.setAdapter(robMoneyAdapter);
        swipeTarget.setLongPressDragEnabled(false); // 长按拖拽，默认关闭。
        swipeTarget.setItemViewSwipeEnabled(false); // 侧滑删除，默认关闭。
        //判断是否有购买商品，显示一键抢单
        getIsBuy();
        // 获取广告内容
        getAdv();

    }

    /**
     * Asks the server whether the store numbered by getProxyNumber has bought the product, and
     * shows the buy bar only when isbuy is true. The request sends the common parameters plus
     * storesysno, and sign is added last so it is computed over all of the other entries.
     */
    private void getIsBuy() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storesysno", getProxyNumber());
        map.put("sign", SingUtils.getSing(map,this));
        ((GetRequest) OkGo.get(UrlUtils.API_WaiterIsBuyProduct).params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 判断是否是购买商品 = " + response.body().toString());
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean =
                        JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // 1001 is the success code; any other code shows the server message in a tip
                // dialog. When content is empty, the bar keeps the visibility the layout gave it.
                if (resultBean.getCode() == 1001) {
                    //成功
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        // isbuy must be present in content, because getBoolean returns a Boolean
                        // and unboxing a missing value throws.
                        boolean isBuy = jsonObject.getBoolean("isbuy");
                        if (isBuy) {
                            //是购买商品的,显示一键抢单
                            llBuy.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                            llBuy.setVisibility(View.INVISIBLE);
                        }
                    }


                } else {
                    TipDialog.show(RobMoneyActivity.this, resultBean.getMsg(), 0, 1);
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
                // Shown when the request starts and dismissed in onSuccess or onError.
                WaitDialog.show(RobMoneyActivity.this, "加载中");
            }
        });
    }

    private void initListener() {
        llBuy.setOnClickListener(this);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }





    /**
     * Fetches the ad HTML page, turns each li into a row holding its image path and a fixed label,
     * and hands the whole list to the adapter.
     */
    private void getAdv() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String sing = SingUtils.getSing(map, getApplicationContext());
        ((GetRequest) OkGo.get(url).params(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 服务员广告位返回的信息 = " + response.body().toString());
                // The body is lowercased before parsing, so tag names match as written and the
                // image paths come out lowercased too.
                String str = response.body().toLowerCase();
                Document parse = Jsoup.parseBodyFragment(str);
                Elements select = parse.getElementsByTag("li");
                for (int i = 0; i < select.size(); i++) {
                    Element element = select.get(i);
                    Elements img = element.select("img");
                    // attr on Elements returns the src of the first img that has one, or an empty
                    // string when the li has none.
                    String picPaht = img.attr("src");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("picPaht",picPaht);
                    //======测试
                    map.put("labelText","测试");
                    pinTuanDataList.add(map);
                }
                // Passes the whole accumulated list, not only the rows from this response.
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
    public void onItemClick(View itemView, int position) {
        // Row 0 maps to category "2" and row 1 to "1". For row 3 the previous value stays, for
        // example "" if the buy bar was tapped last.
        if (position == 0) {
            categorySysNo = "2";
        } else if (position == 1) {
            categorySysNo = "1";

        }
        clickItemPostion = position;
        // Without login there is no store number, so the user goes to login with code 10028 and
        // onActivityResult resumes the check.
        boolean isLogin = ((SwapSpaceApplication) getApplicationContext()).getIsLogin();
        if (isLogin) {
            //去获取是否能够抢钱，只有登录了之后才会有门店编号返回来
            String proxyNumber = getProxyNumber();
            loadInfo(proxyNumber);
        } else {
            Toasty.warning(this,"请先登录").show();
            Bundle bundle = new Bundle();
            bundle.putInt("search_type",7);
            gotoActivity(this, LoginActivity.class,bundle,true,10028);
        }

    }





    /**
     * Asks the server whether the user may grab now, sending the given number as phonenum with the
     * common parameters and a sign over them. On code 1001, Errortype in content picks the
     * outcome. "0" opens SearchProxysActivity, "1" and "2" show limit toasts, and "3" shows the
     * countdown dialog. Any other value does nothing, and a missing value shows an error toast.
     */
    private void loadInfo(final String phonenum) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("phonenum", phonenum);
        map.put("sign", SingUtils.getSing(map,this));
        ((GetRequest) OkGo.get(UrlUtils.API_CheckWaiterPanic).params(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 获取倒计时信息 = " + response.body().toString());
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean =
                        JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    //成功
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        String errortype = jsonObject.getString("Errortype");
                        // Set before the branch, so every route out of this response carries
                        // coupons_type 1.
                        couponsType = 1;
                        if (!StringUtils.isEmpty(errortype)){
                            if (errortype.equals("0")){
                                //0：可以抢钱
                                Bundle bundle = new Bundle();
                                // Zero tells the search screen there is no wait left.
                                diff = 0;
                                bundle.putInt("search_type",searchType);
                                bundle.putInt("coupons_type",couponsType);
                                bundle.putLong("long_time",diff);
                                bundle.putString("search_no",categorySysNo);
                                gotoActivity(RobMoneyActivity.this,SearchProxysActivity.class,bundle);
                            } else if (errortype.equals("1")){

                                Toasty.warning(RobMoneyActivity.this,"超过单日系统抢购总量").show();
                            } else if (errortype.equals("2")){

                                Toasty.warning(RobMoneyActivity.this,"超过目前登陆服务员的当月抢购总量").show();
                            } else if (errortype.equals("3")){
                                //倒计时，这个表示未开抢  还有多长时间开抢
                                betime = jsonObject.getString("Msg");
                                presenttime = jsonObject.getString("beginTime");
                                showTiShiDialog(betime,presenttime);

                            }
                        } else {
                            Toasty.error(RobMoneyActivity.this,"数据异常，接口没有errortype字段").show();
                        }
                        boolean empty = StringUtils.isEmpty(errortype);
                    }


                } else {
                    TipDialog.show(RobMoneyActivity.this, resultBean.getMsg(), 0, 1);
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
     * Builds the countdown dialog and computes the wait as the start time minus the server's
     * current time. It then starts a timer that writes into the dialog's time view, fills the
     * hour, minute, second and hundredth boxes, and shows the dialog. When the timer finishes, the
     * dialog closes and the search screen opens with long_time 0.
     */
    private void showTiShiDialog(String betime,String presenttime) {
        mShowQrDialogBuilder2 = new ShowIsBuyTimeDialog2.Builder(this);
        showQrDialog2 = mShowQrDialogBuilder2.create();
        tvShowTimeDisplay = mShowQrDialogBuilder2.getTvTimeShow();

        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        // Unlike the positive button, which only dismisses, the close button also opens the search
        // screen and sends the current diff as long_time.
        mShowQrDialogBuilder2.getDialog_closed().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQrDialog2.dismiss();
                Bundle bundle = new Bundle();
                couponsType = 1;
                bundle.putInt("search_type",searchType);
                bundle.putInt("coupons_type",couponsType);
                bundle.putLong("long_time",diff);
                bundle.putString("search_no",categorySysNo);
                gotoActivity(RobMoneyActivity.this,SearchProxysActivity.class,bundle);
            }
        });
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // beginTime 的格式为 "开始时间|当前时间"
            String substring = presenttime.substring(0, presenttime.indexOf("|"));
            String removeTime = presenttime.substring(presenttime.indexOf("|"));
            String replace = removeTime.replace("|", "");
            Date begin = simpleDateFormat.parse(substring);
            Date end = simpleDateFormat.parse(replace);
            long ms = System.currentTimeMillis();
            // The wait uses the server's current time rather than the device clock; for example,
            // begin 10:00:00 and current 09:58:30 give 90000 ms.
            diff =  begin.getTime()- end.getTime();
            totalTime = diff;

            // Cancels an earlier timer so that a repeated tap does not leave an older countdown
            // writing to the same display.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            countDownTimer = new SimpleCountDownTimer(totalTime, tvShowTimeDisplay);

            countDownTimer.setOnFinishListener(new SimpleCountDownTimer.OnFinishListener() {
                @Override
                public void onFinish() {
                    //时间倒计时结束监听
                    showQrDialog2.dismiss();
                    couponsType = 1;
                    diff = 0;
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type",searchType);
                    bundle.putInt("coupons_type",couponsType);
                    bundle.putLong("long_time",diff);
                    bundle.putString("search_no",categorySysNo);
                    gotoActivity(RobMoneyActivity.this,SearchProxysActivity.class,bundle);
                }
            }).start();

            // Splits diff into parts. For example, 3723450 ms gives 0 days, 1 hour, 2 minutes, 3
            // seconds, and m = 450 / 10 = 45 hundredths. Days are removed first, so the hours
            // value stays below 24.
            long day1 = 1000 * 60 * 60 * 24;
            long days = diff / day1;
            long hours = (diff - days * day1) / (1000 * 60 * 60);
            long minutes = (diff - days * day1 - hours * (1000 * 60 * 60)) / (1000 * 60);
            long second = (diff - days * day1 - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            long m = (diff - days * day1 - hours * (1000 * 60 * 60) - minutes * (1000 * 60) - 1000 * second) / 10;


            // A wait that has already passed skips filling the boxes and opens the search screen
            // without long_time.
            if (diff <= 0) {
                if (timer != null) {
                    timer.cancel();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("search_type",searchType);
                bundle.putInt("coupons_type",couponsType);
                bundle.putString("search_no",categorySysNo);
                gotoActivity(RobMoneyActivity.this, SearchProxysActivity.class,bundle);

            } else {
                mShowQrDialogBuilder2.getBegintime().setText(betime);
                if (String.valueOf(days).equals("0")) {

                } else {

                }


                // Pads single digits, so hours 0 gives "00" and 5 gives "05", while two-digit
                // values show as they are. The minute, second and hundredth boxes below follow the
                // same rule.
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

                if (String.valueOf(second).length() < 2) {
                    if (String.valueOf(second).startsWith("0")) {
                        mShowQrDialogBuilder2.getEnd_time3().setText("00");
                    } else {
                        mShowQrDialogBuilder2.getEnd_time3().setText("0" + String.valueOf(second));
                    }
                } else {
                    mShowQrDialogBuilder2.getEnd_time3().setText(String.valueOf(second));
                }

                if (String.valueOf(m).length() < 2) {
                    if (String.valueOf(m).startsWith("0")) {
                        mShowQrDialogBuilder2.getEnd_time4().setText("00");
                    } else {
                        mShowQrDialogBuilder2.getEnd_time4().setText("0" + String.valueOf(m));
                    }
                } else {
                    mShowQrDialogBuilder2.getEnd_time4().setText(String.valueOf(m));
                }
            }

        } catch (ParseException e) {
            // When a date fails to parse, the boxes keep their layout values, no timer is started
            // and diff keeps its previous value, but the dialog is still shown below.
            e.printStackTrace();
        }
        showQrDialog2.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Compares the result code, not the request code, with 10028; the same panic check runs
        // whether login began from a row or from the buy bar.
        if (resultCode == 10028) {
            //登录成功
            String proxyNumber = getProxyNumber();
            loadInfo(proxyNumber);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
    /**
     * Gives each row a right-side delete item that is dp_70 wide and as tall as the row; no left
     * menu is added.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu,SwipeMenu rightMenu,int i){
            // MATCH_PARENT 自适应高度，保持和Item一样高;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(RobMoneyActivity.this)
                        .setBackground(R.drawable.selector_red) // 点击的背景。
                        .setImage(R.mipmap.ic_action_delete) // 图标。
                        .setText("删除") // 文字。
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setWidth(width) // 宽度。
                        .setHeight(height); // 高度。


                rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
                // 注意：哪边不想要菜单，那么不要添加即可。
        }
    };

    /**
     * Item的Menu点击监听器。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // Item在RecyclerView中的Position：
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在RecyclerView的Item中的Position：
            int menuPosition = menuBridge.getPosition();
        }
    };


    /**
     * Last tapped row position, or 2 after the buy bar.
     */
    int clickItemPostion = 0;
    ShowIsBuyTimeDialog2 showQrDialog2 = null;
    /**
     * Overwritten with diff in showTiShiDialog before the countdown timer is built.
     */
    long totalTime = 10000;
    @Override
    public void onClick(View v) {
        int i = v.getId();
        Bundle bundle = null;
        switch (i) {
            // The buy bar sends coupons_type 2 and an empty category, and goes to
            // SearchProxyTypeActivity without calling the panic check.
            case R.id.ll_buy:
                 couponsType = 2;
                clickItemPostion = 2;
                categorySysNo = "";
                boolean isLogin1 = ((SwapSpaceApplication) getApplicationContext()).getIsLogin();
                if (isLogin1) {
                    bundle = new Bundle();
                    bundle.putInt("search_type",searchType);
                    bundle.putInt("coupons_type",couponsType);
                    bundle.putString("search_no",categorySysNo);
                    gotoActivity(this,SearchProxyTypeActivity.class,bundle);

                } else {
                    // Same login route as the rows, so a successful login returns through
                    // onActivityResult.
                    Toasty.warning(this,"请先登录").show();
                    bundle = new Bundle();
                    bundle.putInt("search_type",7);
                    gotoActivity(this, LoginActivity.class,bundle,true,10028);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
