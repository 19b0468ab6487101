package io.dcloud.H591BDE87.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.CustomProgressDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.view.ShowMerchantTimeChooseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Base of every screen: draws the title bar (layout activity_base_ski) above the screen's own
 * layout, which setContentView puts into the frame below it, so ButterKnife.bind(this) finds the
 * views of both.
 * <p>
 * Title bar: back button (getibLeft, click = backFinish), left text (getLeftTv, click =
 * btnCancle), home-menu buttons (getIblefthomemenu / getIbRightomemenu), title (getTvTitle),
 * search box (getSearch), second save button (getBtnTitleSave2), right text (getRightTv, click =
 * btnSave), right button (getibRight, click = rightMenu) and a second line
 * (getLl_basetitle_second). setTitleLayoutType, called before super.onCreate, picks the style:
 * 1 search box with the home-menu buttons, 2 coloured bar with back button and title (default),
 * 3 and 4 the same on a white bar.
 */
public abstract class SkiActivity extends AppCompatActivity {

    private static final String TAG = "SkiActivity";

    private static int titleLayoutType = 2;

    private int layoutType;
    private FrameLayout flContent;
    private View vStateBar;
    private Toolbar toolbar;
    private ImageButton ibLeft;
    private TextView tvLeft;
    private ImageButton ibLeftHomeMenu;
    private TextView tvTitle;
    private EditText etSearch;
    private Button btnTitleSave2;
    private TextView tvRight;
    private ImageButton ibRight;
    private ImageButton ibRightHomeMenu;
    private LinearLayout llBasetitleSecond;

    private CustomProgressDialog mCustomProgressDialog;

    public static void setTitleLayoutType(int type) {
        titleLayoutType = type;
    }

    //返回
    public abstract void backFinish();

    //标题栏右侧文字
    public abstract void btnSave();

    //标题栏左侧文字
    public abstract void btnCancle();

    //标题栏右侧按钮
    public abstract void rightMenu();

    //进入首页
    public void intoMain() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutType = titleLayoutType;
        super.setContentView(R.layout.activity_base_ski);
        flContent = findViewById(R.id.fl_base_content);
        vStateBar = findViewById(R.id.v_base_state_bar);
        toolbar = findViewById(R.id.base_toolbar);
        ibLeft = findViewById(R.id.ib_base_left);
        tvLeft = findViewById(R.id.btn_title_cancle);
        ibLeftHomeMenu = findViewById(R.id.ib_left_home_menu);
        tvTitle = findViewById(R.id.tv_base_title);
        etSearch = findViewById(R.id.et_basetitle_search);
        btnTitleSave2 = findViewById(R.id.btn_title_save2);
        tvRight = findViewById(R.id.btn_title_save);
        ibRight = findViewById(R.id.ib_base_right);
        ibRightHomeMenu = findViewById(R.id.ib_right_home_menu);
        llBasetitleSecond = findViewById(R.id.ll_basetitle_second);

        ibLeft.setOnClickListener(v -> backFinish());
        tvLeft.setOnClickListener(v -> btnCancle());
        tvRight.setOnClickListener(v -> btnSave());
        ibRight.setOnClickListener(v -> rightMenu());

        if (layoutType == 1) {
            ibLeft.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            etSearch.setVisibility(View.VISIBLE);
            ibLeftHomeMenu.setVisibility(View.VISIBLE);
            ibRightHomeMenu.setVisibility(View.VISIBLE);
        } else if (layoutType == 3 || layoutType == 4) {
            setWhiteTitle();
        }
        mCustomProgressDialog = new CustomProgressDialog(this, false, false);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, flContent, false));
    }

    @Override
    public void setContentView(View view) {
        flContent.removeAllViews();
        flContent.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        flContent.removeAllViews();
        flContent.addView(view, params);
    }

    /////////////////////////////////////// 标题栏 ///////////////////////////////////////

    /**
     * Shows or hides the back and right buttons and sets the title; a null title keeps the text.
     */
    public void showIvMenu(boolean showLeft, boolean showRight, String title) {
        ibLeft.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        ibRight.setVisibility(showRight ? View.VISIBLE : View.GONE);
        if (title != null) {
            tvTitle.setText(title);
        }
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * As above, on a bar of the given colour (resource id).
     */
    public void showIvMenu(boolean showLeft, boolean showRight, String title, int colorRes) {
        showIvMenu(showLeft, showRight, title);
        setToolbarColor(colorRes);
        setStatusBarColor(this, colorRes);
    }

    /**
     * As above; whiteTitle puts the bar on white with dark title, icons and status bar text.
     */
    public void showIvMenu(boolean showLeft, boolean showRight, String title, boolean whiteTitle, Activity activity) {
        showIvMenu(showLeft, showRight, title);
        if (whiteTitle) {
            setWhiteTitle();
        }
    }

    private void setWhiteTitle() {
        toolbar.setBackgroundColor(Color.WHITE);
        vStateBar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvLeft.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextColor(Color.parseColor("#333333"));
        ibLeft.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        ibRight.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Shows the back arrow as the left button.
     */
    public void setIvLeftMenuIcon() {
        ibLeft.setImageResource(R.drawable.abc_ic_ab_back_material);
        ibLeft.setVisibility(View.VISIBLE);
    }

    public void setIvTitleShow() {
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the title bar colour run under the status bar: the window draws its status bar
     * translucent and a spacer of the status bar's height sits above the bar.
     */
    public void setStateBarVisible() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        vStateBar.getLayoutParams().height = getStatusBarHeight();
        if (toolbar.getBackground() instanceof ColorDrawable) {
            vStateBar.setBackgroundColor(((ColorDrawable) toolbar.getBackground()).getColor());
        }
        vStateBar.setVisibility(View.VISIBLE);
    }

    /**
     * Translucent status bar without the spacer: the title bar starts at the top of the screen.
     */
    public void setStateBarVisible2() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        vStateBar.setVisibility(View.GONE);
    }

    public void settranslucentStatusBar(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setStatusBarColor(Activity activity, int colorRes) {
        int color = getResources().getColor(colorRes);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        vStateBar.setBackgroundColor(color);
    }

    public void setToolbarColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        toolbar.setBackgroundColor(color);
        vStateBar.setBackgroundColor(color);
    }

    public void setToolbarGone() {
        toolbar.setVisibility(View.GONE);
    }

    public void setToolbarVisible() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageButton getibLeft() {
        return ibLeft;
    }

    public ImageButton getibRight() {
        return ibRight;
    }

    public TextView getLeftTv() {
        return tvLeft;
    }

    public TextView getLeftTv(String text) {
        tvLeft.setText(text);
        return tvLeft;
    }

    public TextView getRightTv() {
        return tvRight;
    }

    public TextView getRightTv(String text) {
        tvRight.setText(text);
        return tvRight;
    }

    public ImageButton getIblefthomemenu() {
        return ibLeftHomeMenu;
    }

    public ImageButton getIbRightomemenu() {
        return ibRightHomeMenu;
    }

    public EditText getSearch() {
        return etSearch;
    }

    public Button getBtnTitleSave2() {
        return btnTitleSave2;
    }

    public LinearLayout getLl_basetitle_second() {
        return llBasetitleSecond;
    }

    /////////////////////////////////////// 跳转 ///////////////////////////////////////

    public void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, null);
    }

    public void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        gotoActivity(context, cls, bundle, false, 0);
    }

    /**
     * Opens the screen with the bundle as extras; forResult starts it for a result under
     * requestCode.
     */
    public void gotoActivity(Context context, Class<?> cls, Bundle bundle, boolean forResult, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (forResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the dialer with the number.
     */
    public void isCallPhones(String phone) {
        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "电话号码为空").show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /////////////////////////////////////// 网络请求 ///////////////////////////////////////

    /**
     * The map as a JSON request body.
     */
    public RequestBody mapToBody(Map<String, ?> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
    }

    /**
     * Common gateway parameters: timestamp ("yyyy-MM-dd HH:mm:ss") and sysId.
     */
    public Map<String, String> getGatewayCommanParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        map.put("sysId", "2009");
        return map;
    }

    public void showProgressDialog() {
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
        }
    }

    /////////////////////////////////////// 一键登录 ///////////////////////////////////////

    /**
     * One-click login is not available: callers open the login screen instead.
     */
    public boolean isOneClickLoginEnable() {
        return false;
    }

    public void initOneClick(Activity activity, boolean isShowLoading) {
    }

    public void oneClickLogin() {
    }

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable e) {
            return false;
        }
    }

    /////////////////////////////////////// 用户信息 ///////////////////////////////////////

    /**
     * 查询用户信息，获取用户编码; "" when no user is loaded.
     */
    public String getUserCode(String className, String methodName) {
        UserMessAgeBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String userCode = "";
        if (bean != null) {
            userCode = bean.getCustomerCode();
        }
        Log.i("userCode info ", "className=" + className + "  methodName=" + methodName);
        return userCode;
    }

    /**
     * The logged-in dot user's number, or "".
     */
    public String getDotNumber() {
        DotUserInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).getDotUserInfoBean();
        return bean == null ? "" : "" + bean.getUserSysNo();
    }

    public String getStoreNumber() {
        return "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
    }

    /**
     * The logged-in waiter's number, or "".
     */
    public String getProxyNumber() {
        ProxyUserInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        return bean == null ? "" : "" + bean.getSysNo();
    }

    /**
     * The logged-in operations centre's number, or "".
     */
    public String getMechanismNumber() {
        MechanismLoginReturnBean bean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        return bean == null ? "" : bean.getOrganSysNo();
    }

    /////////////////////////////////////// 时间 ///////////////////////////////////////

    /**
     * 获取系统时间到秒: "yyyyMMddHHmmss".
     */
    public String getSysTimeyymmddhhmmss() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public String getSysTimeyy_mm_dd() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The current month as "yyyy年MM月".
     */
    public String getSysTimeyymmdd2() {
        return new SimpleDateFormat("yyyy年MM月").format(new Date());
    }

    public interface ITimeChoose {
        public void timeChoose(String startTime, String endTime);
    }

    public interface ITimeChooseInput {
        public void timeChooseInput(String startTime, String endTime, String dataTime);
    }

    ITimeChoose iTimeChoose = null;
    int timeType = 1;
    String startTime = null;
    String endTime = null;
    ShowMerchantTimeChooseDialog showQrDialog2 = null;
    ShowMerchantTimeChooseDialog.Builder mShowQrDialogBuilder2;

    public void setTimeSelectListener(ITimeChoose iTimeChoose) {
        this.iTimeChoose = iTimeChoose;
    }

    /**
     * Start/end date dialog with day pickers ("yyyy-MM-dd"); the positive button hands both dates
     * to the ITimeChoose listener.
     */
    public void showTimeChooseDialog() {
        showTimeChooseDialog2(false);
    }

    /**
     * The same with month pickers ("yyyy-MM").
     */
    public void showTimeChooseDialog2() {
        showTimeChooseDialog2(true);
    }

    public void showTimeChooseDialog2(final boolean isMonth) {
        mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(this, 2);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (StringUtils.isEmpty(startTime)) {
                    Toasty.warning(SkiActivity.this, "请选择开始时间").show();
                    return;
                } else if (StringUtils.isEmpty(endTime)) {
                    Toasty.warning(SkiActivity.this, "请选择结束时间").show();
                    return;
                }
                if (iTimeChoose != null) {
                    iTimeChoose.timeChoose(startTime, endTime);
                    showQrDialog2.dismiss();
                }
            }
        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        mShowQrDialogBuilder2.getMsg1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showTimeDialog(isMonth);
                showQrDialog2.hide();
            }
        });
        mShowQrDialogBuilder2.getMsg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 2;
                showTimeDialog(isMonth);
                showQrDialog2.hide();
            }
        });
        showQrDialog2.show();
    }

    private void showTimeDialog(final boolean isMonth) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(isMonth ? "yyyy-MM" : "yyyy-MM-dd");
                if (timeType == 1) {
                    startTime = simpleDateFormat.format(date.getTime());
                    showQrDialog2.show();
                    mShowQrDialogBuilder2.getMsg1().setText(startTime);
                } else if (timeType == 2) {
                    endTime = simpleDateFormat.format(date.getTime());
                    showQrDialog2.show();
                    mShowQrDialogBuilder2.getMsg2().setText(endTime);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, !isMonth, false, false, false})
                .isCenterLabel(true)
                .build();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (showQrDialog2 != null) {
            showQrDialog2.dismiss();
            showQrDialog2 = null;
        }
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
        }
    }
}
