/*
 * Base activity that every screen extends: onCreate builds the shared title bar and content frame,
 * the setContentView overrides put the screen's own view into that frame, and the remaining
 * methods are helpers the screens call. Order actions build a signed parameter map, send it
 * through postOrderAction or their own request, show a wait dialog meanwhile, and report success
 * to the caller's Handler as a fixed message code (10026, 10027, 10041, 10045, or 1 with a payment
 * result). The date range dialogs keep startTime, endTime and timeType in fields shared between
 * the range dialog and its pickers. User lookups read the login data held by the application
 * object.
 */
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
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.bean.mall.DeductionCostBean;
import io.dcloud.H591BDE87.bean.mall.ReasonInfoBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.AliPayApiTools;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowMerchantTimeChooseAndInputDialog;
import io.dcloud.H591BDE87.view.ShowMerchantTimeChooseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

    /**
     * Static, so a type set by setTitleLayoutType stays in force for every screen created later
     * until it is set again; onCreate copies it into layoutType.
     */
    private static int titleLayoutType = 2;

    /**
     * The style this screen was created with, fixed after onCreate even if the static type changes
     * later.
     */
    private int layoutType;
    /**
     * Holds the screen's own view; null until onCreate inflates the base layout.
     */
    private FrameLayout flContent;
    private LinearLayout llBaseTop;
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

    /**
     * Created at the end of onCreate, so showProgressDialog and dismissProgressDialog do nothing
     * before that.
     */
    private CustomProgressDialog mCustomProgressDialog;

    /**
     * Must be called before super.onCreate of the screen it should style, since onCreate reads the
     * value only once.
     */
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
        // The platform onCreate runs first so the window exists before the base layout is set.
        super.onCreate(savedInstanceState);
        layoutType = titleLayoutType;
        // Calls the platform setContentView directly: the overrides below would add into
        // flContent, which is still null at this point.
        super.setContentView(R.layout.activity_base_ski);
        // All title bar views are looked up here, so every getter returns null if called before
        // onCreate.
        flContent = findViewById(R.id.fl_base_content);
        llBaseTop = findViewById(R.id.ll_base_top);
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

        // Each title bar click goes to the matching abstract method, which every screen must
        // implement even if it leaves it empty.
        ibLeft.setOnClickListener(v -> backFinish());
        tvLeft.setOnClickListener(v -> btnCancle());
        tvRight.setOnClickListener(v -> btnSave());
        ibRight.setOnClickListener(v -> rightMenu());

        // Type 1 swaps the back button and title for the search box and the two home-menu buttons.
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
        // Inflating against flContent with attach false gives the view the frame's layout params;
        // the one-view override then adds it.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, flContent, false));
    }

    @Override
    public void setContentView(View view) {
        // Clearing first means a second call replaces the screen's view instead of stacking on top
        // of it.
        flContent.removeAllViews();
        flContent.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // As above, keeping the caller's layout params.
        flContent.removeAllViews();
        flContent.addView(view, params);
    }

    /////////////////////////////////////// 标题栏 ///////////////////////////////////////

    /**
     * Shows or hides the back and right buttons and sets the title; a null title keeps the text.
     */
    public void showIvMenu(boolean showLeft, boolean showRight, String title) {
        // GONE, not INVISIBLE, so a hidden button frees its space in the bar.
        ibLeft.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        ibRight.setVisibility(showRight ? View.VISIBLE : View.GONE);
        if (title != null) {
            tvTitle.setText(title);
        }
        // The title is made visible even when title is null, undoing type 1's hidden title.
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * As above, on a bar of the given colour (resource id).
     */
    public void showIvMenu(boolean showLeft, boolean showRight, String title, int colorRes) {
        // Bar and status bar take the same colour; colorRes is a colour resource id, not a colour
        // value.
        showIvMenu(showLeft, showRight, title);
        setToolbarColor(colorRes);
        setStatusBarColor(this, colorRes);
    }

    /**
     * As above; whiteTitle puts the bar on white with dark title, icons and status bar text.
     */
    public void showIvMenu(boolean showLeft, boolean showRight, String title, boolean whiteTitle, Activity activity) {
        showIvMenu(showLeft, showRight, title);
        // whiteTitle false leaves the bar's current colours as they are.
        if (whiteTitle) {
            setWhiteTitle();
        }
    }

    public void showIvMenu(boolean showLeft, boolean showRight, String title, boolean whiteTitle, Activity activity, int type) {
        showIvMenu(showLeft, showRight, title, whiteTitle, activity);
    }

    private void setWhiteTitle() {
        // Bar and spacer both go white, so the texts and icons are switched to dark grey to stay
        // readable.
        toolbar.setBackgroundColor(Color.WHITE);
        vStateBar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvLeft.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextColor(Color.parseColor("#333333"));
        // SRC_IN tints the icons' opaque pixels with the colour, whatever the image's own colours.
        ibLeft.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        ibRight.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        getWindow().setStatusBarColor(Color.WHITE);
        // The light status bar flag makes the system icons dark on the white bar; this call
        // replaces any other system UI flags set before.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Shows the back arrow as the left button.
     */
    public void setIvLeftMenuIcon() {
        // Uses the AppCompat back-arrow drawable and also makes the button visible if it was
        // hidden.
        ibLeft.setImageResource(R.drawable.abc_ic_ab_back_material);
        ibLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the given picture as the left (back) button.
     */
    public void setIvLeftMenuIcon(int iconRes) {
        ibLeft.setImageResource(iconRes);
        ibLeft.setVisibility(View.VISIBLE);
    }

    /**
     * showIvMenu on a bar of the given colour, with the back arrow as the left button.
     */
    public void showIvMenuHasBack(boolean showLeft, boolean showRight, String title, int colorRes) {
        showIvMenu(showLeft, showRight, title, colorRes);
        // Runs after showIvMenu so the arrow replaces any picture the left button had.
        setIvLeftMenuIcon();
    }

    public void setIvTitleShow() {
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the title bar colour run under the status bar: the window draws its status bar
     * translucent and a spacer of the status bar's height sits above the bar.
     */
    public void setStateBarVisible() {
        // With a translucent status bar the window content starts under it, which the spacer below
        // makes up for.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The spacer's height becomes the system's status bar height, 0 when the platform declares
        // none.
        vStateBar.getLayoutParams().height = getStatusBarHeight();
        // The toolbar colour is copied only when its background is a plain colour; any other
        // drawable leaves the spacer as it was.
        if (toolbar.getBackground() instanceof ColorDrawable) {
            vStateBar.setBackgroundColor(((ColorDrawable) toolbar.getBackground()).getColor());
        }
        vStateBar.setVisibility(View.VISIBLE);
    }

    /**
     * As setStateBarVisible, with the spacer in the given colour.
     */
    public void setStateBarVisible(int colorRes) {
        setStateBarVisible();
        // Runs after setStateBarVisible so this colour wins over the one copied from the toolbar.
        vStateBar.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * Translucent status bar without the spacer: the title bar starts at the top of the screen.
     */
    public void setStateBarVisible2() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Hiding the spacer lets the title bar sit under the translucent status bar.
        vStateBar.setVisibility(View.GONE);
    }

    /**
     * The older screens' name for setStateBarVisible (the red-envelope history calls it before
     * setting its own colours).
     */
    public void setStateBarVisible1() {
        setStateBarVisible();
    }

    public void settranslucentStatusBar(Activity activity, boolean translucent) {
        // true adds and false clears the same window flag, so the two calls undo each other.
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setStatusBarColor(Activity activity, int colorRes) {
        // Resolves the resource id to a colour first; the window only paints the status bar colour
        // when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added before it.
        int color = getResources().getColor(colorRes);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        // The spacer takes the colour too, so a layout with a translucent status bar looks the
        // same.
        vStateBar.setBackgroundColor(color);
    }

    /**
     * As setStatusBarColor, with a colour value instead of a resource.
     */
    public void setStatusBarColorValue(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        vStateBar.setBackgroundColor(color);
    }

    /**
     * The colour value at the given opacity (0 clear to 255 opaque) as the status bar colour.
     */
    public void setStatusBarColorInSkiActivity(Activity activity, int color, int alpha) {
        // Keeps the colour's red, green and blue and swaps its alpha: Color.RED with alpha 128
        // gives a half-transparent red.
        setStatusBarColorValue(activity, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * The status bar spacer above the title bar.
     */
    public View getViewBaseTitle() {
        return vStateBar;
    }

    public void setToolbarColor(int colorRes) {
        // The spacer follows the bar so the two read as one strip.
        int color = getResources().getColor(colorRes);
        toolbar.setBackgroundColor(color);
        vStateBar.setBackgroundColor(color);
    }

    public void setToolbarGone() {
        // Hides only the toolbar; the spacer and the second line keep their own visibility.
        toolbar.setVisibility(View.GONE);
    }

    public void setToolbarVisible() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public int getStatusBarHeight() {
        // Looks the platform's own dimension up by name; 0 when no such resource exists.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public int getNavigationBarHeight(Activity activity) {
        // Same lookup for the navigation bar, using the given activity's resources.
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public void showKeyboard(EditText editText) {
        // The field is made focusable before requestFocus, since a focus request on a
        // non-focusable view fails.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager means no keyboard is shown and nothing fails.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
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

    /**
     * Shows the given picture as the right button.
     */
    public void setIvRightIcon(int iconRes) {
        ibRight.setImageResource(iconRes);
        ibRight.setVisibility(View.VISIBLE);
    }

    public TextView getLeftTv() {
        return tvLeft;
    }

    /**
     * Sets the left text and hands back the view for further setup.
     */
    public TextView getLeftTv(String text) {
        tvLeft.setText(text);
        return tvLeft;
    }

    public TextView getRightTv() {
        return tvRight;
    }

    /**
     * Sets the right text and hands back the view.
     */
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

    /**
     * The whole title area: status bar spacer, bar and second line.
     */
    public LinearLayout getLl_base_top() {
        return llBaseTop;
    }

    /**
     * The left text, used as a cancel button.
     */
    public TextView getBtnTitleCacle() {
        // The same view as getLeftTv, under another name.
        return tvLeft;
    }

    /////////////////////////////////////// 跳转 ///////////////////////////////////////

    public void gotoActivity(Context context, Class<?> cls) {
        // No extras and no result.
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
        // The bundle's entries are copied into the intent's extras; a null bundle sends none.
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A result can only be asked for from an Activity; with any other context, or forResult
        // false, the screen opens with startActivity and no result comes back.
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
        // Null or empty numbers show a warning toast and open nothing.
        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "电话号码为空").show();
            return;
        }
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK puts the dialer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /////////////////////////////////////// 网络请求 ///////////////////////////////////////

    /**
     * The map as a JSON request body.
     */
    public RequestBody mapToBody(Map<String, ?> map) {
        // fastjson writes the map to JSON, sent as UTF-8 JSON content.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
    }

    /**
     * Common gateway parameters: timestamp ("yyyy-MM-dd HH:mm:ss") and sysId.
     */
    public Map getGatewayCommanParameter() {
        // A fresh map each call, with the current second's timestamp and a fixed sysId value.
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

    /////////////////////////////////////// 订单操作 ///////////////////////////////////////

    private OptionsPickerView pvNoLinkOptions;

    /**
     * Hides a mall order: common parameters for the current time, the order and customer ids, then
     * the sign; on an OK status a tip shows and the handler gets 10026 at once.
     */
    public void deleteOrderMall(String OrderSysNo, String customerSysNo, final Handler handler) {
        Map params2 = new HashMap<>();
        params2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params2.put("orderId", OrderSysNo);
        params2.put("customerCode", customerSysNo);
        // The sign is computed over every entry already in the map, so it must be added last; an
        // entry put afterwards would not be covered.
        params2.put("sign", ApiSign.getSign(params2, "YOUR_SIGN_KEY"));
        postOrderAction(UrlUtils.API_hideOrder_new, params2, "删除中", new Runnable() {
            @Override
            public void run() {
                TipDialog.show(SkiActivity.this, "删除成功", 2);
                handler.sendEmptyMessage(10026);
            }
        });
    }

    /**
     * 取消积分商城订单
     *
     * @param orderIds
     * @param orderGroupId
     * @param handler
     */
    public void cancleOrderGetRefuseMoeny(final String orderIds, final long orderGroupId, final Handler handler) {
        // First step of cancelling mall orders: fetches the deduction for these orderIds within
        // orderGroupId, asks for confirmation when a fee or bean charge applies, then goes on to
        // the reason picker in cancleOrderMallReason and finally to cancleOrderMall.
        Map<String, Object> params = new HashMap<>();
        params.put("orderGroupId", orderGroupId);//订单号
        params.put("orderIds", orderIds);
        // The request is tagged with its URL, so OkGo can cancel it by that tag.
        OkGo.<String>get(UrlUtils.API_ORDER_getDeductionCost).tag(UrlUtils.API_ORDER_getDeductionCost)//
                .paramsObject(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        // The reply is an envelope: a status text plus a message, where the
                        // message holds the payload as its own JSON text.
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        if (api3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(api3.getMessage())) {
                                // The message is parsed a second time into the deduction data; a
                                // null result ends the flow with nothing shown.
                                DeductionCostBean data = JSONObject.parseObject(api3.getMessage(), new TypeReference<DeductionCostBean>() {
                                });
                                if (data != null) {
                                    // A positive express fee asks the user first; 继续 moves on to
                                    // the reasons, while 取消 does nothing and leaves the order as
                                    // it is.
                                    if (data.getExpressFee() > 0) {
                                        SelectDialog.show(SkiActivity.this, "", "\n取消该商品后，此订单金额将不满足包邮金额，需扣除运费" + data.getExpressFee() + "元", "继续",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        cancleOrderMallReason(orderIds, orderGroupId, data, handler);
                                                    }
                                                }, "取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });
                                    } else {
                                        // With no fee but a positive bean charge the same question
                                        // is asked; with both at 0 the flow goes straight to the
                                        // reasons.
                                        if (data.getExpressBean() > 0) {
                                            SelectDialog.show(SkiActivity.this, "", "\n取消该商品后，此订单金额将不满足包邮金额，需扣除运费" + data.getExpressFee() + "元", "继续",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            cancleOrderMallReason(orderIds, orderGroupId, data, handler);

                                                        }
                                                    }, "取消",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    });
                                        } else
                                            cancleOrderMallReason(orderIds, orderGroupId, data, handler);
                                    }

                                }

                            } else {
                                // OK with an empty message is treated as a server error.
                                MessageDialog.show(SkiActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        }  else {
                            // Any other status shows the server's own message.
                            MessageDialog.show(SkiActivity.this, "", "\n" + api3.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        // A network failure closes the wait dialog and shows a poor-network
                        // notice.
                        WaitDialog.dismiss();
                        MessageDialog.show(SkiActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess and onError.
                        WaitDialog.show(SkiActivity.this, "加载中");
                    }
                });
    }

    /**
     * 显示取消原因
     *
     * @param orderIds
     * @param orderGroupId
     * @param data
     */
    private void cancleOrderMallReason(final String orderIds, final long orderGroupId, final DeductionCostBean data, final Handler handler) {
        // Second step: loads the cancel reasons and shows them in a one-column picker; choosing
        // one calls cancleOrderMall with that reason's value and the amounts from the deduction
        // data.
        OkGo.<String>get(UrlUtils.API_ORDER_GET_REASON).tag(UrlUtils.API_ORDER_GET_REASON)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        if (api3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(api3.getMessage())) {
                                // The message holds the reason list as JSON text.
                                List<ReasonInfoBean> reasonList = JSONObject.parseObject(api3.getMessage(), new TypeReference<List<ReasonInfoBean>>() {
                                });
                                final ArrayList mReasonStrListMenuShow = new ArrayList();
                                final LinkedHashMap reasonMap = new LinkedHashMap();

                                if (reasonList != null && reasonList.size() > 0) {
                                    for (int i = 0; i < reasonList.size(); i++) {
                                        ReasonInfoBean reasonInfoBean = reasonList.get(i);
                                        if (reasonInfoBean != null) {
                                            String text = reasonInfoBean.getText();
                                            String value = reasonInfoBean.getValue();
                                            // Entries lacking text or value are skipped, and
                                            // reasonMap keys each value by its index in the shown
                                            // list, so the picker's index still finds the right
                                            // value. Reasons A(a), B(no value), C(c) show as A, C
                                            // with map 0→a, 1→c; picking row 1 sends c.
                                            if (!StringUtils.isEmpty(text) && !StringUtils.isEmpty(value)) {
                                                mReasonStrListMenuShow.add(text);
                                                // Keys are boxed Integers, and the int index passed
                                                // to get is boxed the same way, so lookups match.
                                                reasonMap.put(mReasonStrListMenuShow.size() - 1, value);
                                            }

                                        }
                                    }
                                }

                                pvNoLinkOptions = new OptionsPickerBuilder(SkiActivity.this, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        //返回的分别是三个级别的选中位置
                                        if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                                            String tx = (String) mReasonStrListMenuShow.get(options1);
                                            SwapSpaceApplication imdata = (SwapSpaceApplication) getApplicationContext();
                                            // The cancel only goes ahead when the application
                                            // holds a user; otherwise the choice does nothing.
                                            if (imdata.imdata.getUserMessAgeBean() != null) {
                                                // Fee, bean charge and both refund amounts pass
                                                // through unchanged from the deduction reply.
                                                cancleOrderMall(orderIds, (String) reasonMap.get(options1), orderGroupId, data.getExpressFee(), data.getExpressBean(), data.getRefundAmount(), data.getRefundConverBean(), handler);
                                            }
                                        }

                                    }
                                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                                    }
                                })

                                        .build();

                                // Only the first column is filled, making the picker a single
                                // list.
                                pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
                                // Starts on the first reason.
                                pvNoLinkOptions.setSelectOptions(0, 0, 0);
                                pvNoLinkOptions.show();
                            } else {
                                MessageDialog.show(SkiActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            MessageDialog.show(SkiActivity.this, "", "\n" + api3.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        // A failure here only closes the wait dialog, with no message.
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {

                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        super.onStart(request);
                        WaitDialog.show(SkiActivity.this, "请求中");
                    }
                });

    }

    /**
     * 取消积分订单. On an OK status the handler gets 10027.
     */
    private void cancleOrderMall(String orderIds, String cancelType, final long orderGroupId, double expressFee, double expressBean, double refundAmount, double refundConverBean, final Handler handler) {
        // Unlike the other order actions, this map has no common parameters and holds numbers as
        // well as text.
        Map<String, Object> params2 = new HashMap<>();
        params2.put("orderIds", orderIds);
        params2.put("cancelType", cancelType);
        params2.put("orderGroupId", orderGroupId);
        params2.put("expressFee", expressFee);
        params2.put("expressBean", expressBean);
        params2.put("refundAmount", refundAmount);
        params2.put("refundConverBean", refundConverBean);
        // getSignObject is the variant used for this Object-valued map; the sign is added last so
        // it covers every entry.
        params2.put("sign", ApiSign.getSignObject(params2, "YOUR_SIGN_KEY"));
        postOrderAction(UrlUtils.API_CancelOrder_new, params2, "删除中", new Runnable() {
            @Override
            public void run() {
                SwapSpaceApplication imdata = (SwapSpaceApplication) getApplicationContext();
                // Sets the application's member-info update flag to 2 before reporting.
                imdata.setMenberUserInfoIsUpdate(2);
                TipDialog.show(SkiActivity.this, "取消成功", 2);
                // The handler gets 10027 800 ms later rather than at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(10027);
                    }
                }, 800);
            }
        });
    }

    /**
     * Cancels a virtual (voucher) order. On an OK status the handler gets 10027 once the user confirms.
     */
    public void cancleVirtualOrder(String orderCode, final Handler handler) {
        Map params2 = new HashMap<>();
        // Common parameters for the current time, then the order code, then the sign over both.
        params2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params2.put("orderCode", orderCode);
        params2.put("sign", ApiSign.getSign(params2, "YOUR_SIGN_KEY"));
        postOrderAction(UrlUtils.API_virOrder_cancelOrder, params2, "删除中", new Runnable() {
            @Override
            public void run() {
                MessageDialog.show(SkiActivity.this, "", "\n取消成功", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                handler.sendEmptyMessage(10027);
                            }
                        });
            }
        });
    }

    /**
     * Deletes a virtual (voucher) order. On an OK status the handler gets 10026.
     */
    public void deleteVirtualOrderMall(String orderCode, final Handler handler) {
        Map params2 = new HashMap<>();
        params2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params2.put("orderCode", orderCode);
        params2.put("sign", ApiSign.getSign(params2, "YOUR_SIGN_KEY"));
        postOrderAction(UrlUtils.API_virOrder_delete_new, params2, "删除中", new Runnable() {
            @Override
            public void run() {
                TipDialog.show(SkiActivity.this, "删除成功", 2);
                // As in cancleOrderMall, the code is sent 800 ms after the tip.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(10026);
                    }
                }, 800);
            }
        });
    }

    /**
     * 确认收货. On an OK status the handler gets 10041.
     */
    public void confirmReceipt(String orderId, final Handler handler) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("orderId", orderId);
        // This action is signed with a different key string from the other order actions.
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        postOrderAction(UrlUtils.API_receiveGoods_new, params, "提交中", new Runnable() {
            @Override
            public void run() {
                TipDialog.show(SkiActivity.this, "收货成功", 2);
                // Sent at once, right after the tip.
                handler.sendEmptyMessage(10041);
            }
        });
    }

    /**
     * 取消退/换货. On an OK status the handler gets 10045.
     */
    public void cancleReturnGood(String orderId, String customerCode, final Handler handler) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("orderId", orderId);
        params.put("customerCode", customerCode);
        // The customer code is part of the signed map here, unlike in confirmReceipt.
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        postOrderAction(UrlUtils.API_ORDER_cancelReturnedGoods, params, "提交中", new Runnable() {
            @Override
            public void run() {
                TipDialog.show(SkiActivity.this, "取消成功", 2);
                handler.sendEmptyMessage(10045);
            }
        });
    }

    /**
     * Posts a signed order action as params and JSON body; on an OK status runs onOk, else shows
     * the server's message.
     */
    private void postOrderAction(String url, Map params, String waitText, final Runnable onOk) {
        // Shared by the order actions: tagged by URL so it can be cancelled by tag, with the same
        // map given both as parameters and as a JSON body.
        OkGo.<String>post(url).tag(url)
                .params(params)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        // Only the exact status text OK counts as success; onOk then runs after
                        // the wait dialog is closed.
                        if (api3.getStatus().equals("OK")) {
                            onOk.run();
                        } else {
                            MessageDialog.show(SkiActivity.this, "", "\n" + api3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure closes the wait dialog and shows nothing; onOk does not run.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // waitText is the label shown while the request runs, e.g. 删除中.
                        WaitDialog.show(SkiActivity.this, waitText);
                    }
                });
    }

    /**
     * 立即付款 of a mall order: asks the server for the Alipay order string of the order and pays
     * it; the handler gets what 1 with the Alipay result map.
     */
    public void ImmediatePayment(String orderId, int payMethod, final Handler handler) {
        immediatePay(UrlUtils.API_ORDER_immediatePayment, "orderId", orderId, payMethod, handler);
    }

    /**
     * 立即付款 of a virtual (voucher) order, as ImmediatePayment.
     */
    public void ImmediateVirtualOrderPaymentParent(String orderCode, int payMethod, final Handler handler) {
        immediatePay(UrlUtils.API_virOrder_immediatePayment, "orderCode", orderCode, payMethod, handler);
    }

    /**
     * Shared by both payment entries: idKey names the id field, orderId for mall orders and
     * orderCode for vouchers, and payMethod is sent as text, e.g. 2 becomes "2".
     */
    private void immediatePay(String url, String idKey, String id, int payMethod, final Handler handler) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put(idKey, id);
        params.put("payMethod", "" + payMethod);
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));

        OkGo.<String>post(url).tag(url)
                .params(params)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        // Needs an OK status and a non-empty message; the message is a JSON object
                        // whose aliPay field is the order string.
                        if (api3.getStatus().equals("OK") && !StringUtils.isEmpty(api3.getMessage())) {
                            final String aliPayOrder = JSONObject.parseObject(api3.getMessage()).getString("aliPay");
                            // Order string missing: server error shown. App missing: install
                            // notice shown. Only with both in place is payment started.
                            if (StringUtils.isEmpty(aliPayOrder)) {
                                MessageDialog.show(SkiActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            } else if (!AliPayApiTools.checkAliPayInstalled(SkiActivity.this)) {
                                MessageDialog.show(SkiActivity.this, "", "\n您的手机上未安装支付宝app,\n请先安装后再支付");
                            } else {
                                // payV2 blocks until the payment ends, so it runs on its own
                                // thread; the result map reaches the handler's thread as message
                                // 1.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The second argument asks the SDK to show its loading
                                        // view.
                                        Map<String, String> result = new PayTask(SkiActivity.this).payV2(aliPayOrder, true);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                }).start();
                            }
                        } else {
                            // A non-OK status or an empty message shows the server message as it
                            // came.
                            MessageDialog.show(SkiActivity.this, "", "\n" + api3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure closes the wait dialog and shows a notice that the
                        // order could not be fetched.
                        MessageDialog.show(SkiActivity.this, "", "\n网络不佳，获取订单失败");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SkiActivity.this, "获取订单信息中");
                    }
                });
    }

    /////////////////////////////////////// 一键登录 ///////////////////////////////////////

    /**
     * One-click login is not available: callers open the login screen instead.
     */
    public boolean isOneClickLoginEnable() {
        // Always false here, and initOneClick and oneClickLogin do nothing.
        return false;
    }

    public void initOneClick(Activity activity, boolean isShowLoading) {
    }

    public void oneClickLogin() {
    }

    public static boolean isHarmonyOs() {
        try {
            // Looks a system class up by name and calls its static getOsBrand through reflection;
            // the class object passed as receiver is ignored for a static method.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // Case is ignored; a null brand becomes the text null and so gives false.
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
        // className and methodName only go into the log line, to show who asked.
        UserMessAgeBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String userCode = "";
        if (bean != null) {
            // Returns the customer code as stored, which may itself be null.
            userCode = bean.getCustomerCode();
        }
        Log.i("userCode info ", "className=" + className + "  methodName=" + methodName);
        return userCode;
    }

    /**
     * The stored gateway access token, or "" when no user is loaded.
     */
    public String getAuthorizationAccessToken(String className, String methodName) {
        UserMessAgeBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        Log.i("accessToken info ", "className=" + className + "  methodName=" + methodName);
        return bean == null ? "" : bean.getAuthorizationAccessToken();
    }

    /**
     * The stored user token, or "" when no user is loaded.
     */
    public String getuserToken(String className, String methodName) {
        UserMessAgeBean bean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        Log.i("userToken info ", "className=" + className + "  methodName=" + methodName);
        return bean == null ? "" : bean.getUserToken();
    }

    /**
     * The logged-in dot user's number, or "".
     */
    public String getDotNumber() {
        // The number is turned into text by string concatenation, e.g. 123 gives "123".
        DotUserInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).getDotUserInfoBean();
        return bean == null ? "" : "" + bean.getUserSysNo();
    }

    public String getStoreNumber() {
        // No null check here: a merchant login must be present, since the merchant bean is used
        // directly.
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
     * The logged-in waiter's user id (his number), or "".
     */
    public String getProxyUserid() {
        return getProxyNumber();
    }

    /**
     * Also the waiter's number, as getProxyNumber.
     */
    public String getProxyWaiterNo() {
        return getProxyNumber();
    }

    /**
     * The store of the logged-in waiter, or "".
     */
    public String getProxyStoreId() {
        ProxyUserInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        return bean == null ? "" : "" + bean.getStoreSysNo();
    }

    public String getProxyPhoneNumber() {
        ProxyUserInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        return bean == null ? "" : bean.getMobilePhone();
    }

    /**
     * The logged-in operations centre's number, or "".
     */
    public String getMechanismNumber() {
        // getMechanismInfo's result is cast to MechanismLoginReturnBean; a null result gives "".
        MechanismLoginReturnBean bean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        return bean == null ? "" : bean.getOrganSysNo();
    }

    /**
     * The logged-in operations centre's organisation id, or "".
     */
    public String getMechanismId() {
        MechanismLoginReturnBean bean = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        return bean == null ? "" : bean.getOrganid();
    }

    /////////////////////////////////////// 时间 ///////////////////////////////////////

    /**
     * 获取系统时间到秒: "yyyyMMddHHmmss".
     */
    public String getSysTimeyymmddhhmmss() {
        // A new formatter each call, since SimpleDateFormat keeps state and is not safe to share
        // between threads.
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

    /**
     * Today as "yyyy年MM月dd日".
     */
    public String getSysTimeyy_mm_dd2() {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
    }

    /**
     * Today as "yyyy年MM月dd".
     */
    public String getSysTimeyy_mm_dd3() {
        return new SimpleDateFormat("yyyy年MM月dd").format(new Date());
    }

    /**
     * The day this many days before today, as "yyyy-MM-dd".
     */
    public String getLastDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Counting back crosses month and year ends: 0 gives today, 1 yesterday, and a negative
        // count gives a future day.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * A "yyyy-MM-dd" text as a date.
     */
    public Date formatToDate(String day) throws ParseException {
        // Text not starting with a date in that form throws ParseException; out-of-range fields
        // roll over because the formatter is lenient by default.
        return new SimpleDateFormat("yyyy-MM-dd").parse(day);
    }

    /**
     * Receives the chosen start and end as formatted text.
     */
    public interface ITimeChoose {
        public void timeChoose(String startTime, String endTime);
    }

    /**
     * As ITimeChoose plus the typed text of the third field.
     */
    public interface ITimeChooseInput {
        public void timeChooseInput(String startTime, String endTime, String dataTime);
    }

    /**
     * Shared state of the range dialog: timeType is 1 while the start is being picked and 2 for
     * the end, and startTime and endTime keep the last picks between openings, so a dialog opened
     * again shows them.
     */
    ITimeChoose iTimeChoose = null;
    int timeType = 1;
    String startTime = null;
    String endTime = null;
    ShowMerchantTimeChooseDialog showQrDialog2 = null;
    ShowMerchantTimeChooseDialog.Builder mShowQrDialogBuilder2;

    public void setTimeSelectListener(ITimeChoose iTimeChoose) {
        this.iTimeChoose = iTimeChoose;
    }

    ITimeChooseInput iTimeChooseInput = null;

    public void setTimeSelecInputtListener(ITimeChooseInput iTimeChooseInput) {
        this.iTimeChooseInput = iTimeChooseInput;
    }

    /**
     * Start/end date dialog ("yyyy-MM-dd") with a third, typed field; its button hands the two
     * dates and the typed text to the ITimeChooseInput listener. Reset clears the dates.
     */
    public void showTimeChooseDialog3() {
        // Builds a new dialog each call; its fields start as the dialog lays them out, not from
        // startTime and endTime.
        final ShowMerchantTimeChooseAndInputDialog.Builder builder = new ShowMerchantTimeChooseAndInputDialog.Builder(this, 2);
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both dates and the typed text are read trimmed when the button is pressed; empty
                // fields are passed on as empty text.
                String start = builder.getMsg1().getText().toString().trim();
                String end = builder.getMsg2().getText().toString().trim();
                // With no listener the button only closes the dialog.
                if (iTimeChooseInput != null) {
                    iTimeChooseInput.timeChooseInput(start, end, builder.getTv_dialog_msg3().getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
        final ShowMerchantTimeChooseAndInputDialog dialog = builder.create();
        // One listener serves both date fields and writes the picked day into whichever field was
        // tapped.
        View.OnClickListener pickDate = new View.OnClickListener() {
            @Override
            public void onClick(final View field) {
                new TimePickerBuilder(SkiActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ((TextView) field).setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
            }
        };
        builder.getMsg1().setOnClickListener(pickDate);
        builder.getMsg2().setOnClickListener(pickDate);
        dialog.show();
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

    /**
     * isMonth picks the format and pickers: yyyy-MM with year and month, or yyyy-MM-dd with the
     * day as well.
     */
    public void showTimeChooseDialog2(boolean isMonth) {
        showRangeDialog(isMonth, null);
    }

    /**
     * The day-picker dialog, used by the bean record filter.
     */
    public void initCustomTimePicker3() {
        showTimeChooseDialog();
    }

    /**
     * The day-picker dialog under the given title, starting from the given range.
     */
    public void initCustomTimePicker9(String start, String end, String title) {
        // Seeds the shared fields, so the dialog opens with this range and confirming without
        // picking hands it back.
        startTime = start;
        endTime = end;
        showRangeDialog(false, title);
    }

    private void showRangeDialog(final boolean isMonth, String title) {
        mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(this, 2);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Both ends must be chosen; a missing one shows a warning and keeps the dialog
                // open.
                if (StringUtils.isEmpty(startTime)) {
                    Toasty.warning(SkiActivity.this, "请选择开始时间").show();
                    return;
                } else if (StringUtils.isEmpty(endTime)) {
                    Toasty.warning(SkiActivity.this, "请选择结束时间").show();
                    return;
                }
                // Without a listener the dialog stays open after a valid confirm.
                if (iTimeChoose != null) {
                    iTimeChoose.timeChoose(startTime, endTime);
                    showQrDialog2.dismiss();
                }
            }
        });
        // The dialog is created before its title and date fields are filled through the builder.
        showQrDialog2 = mShowQrDialogBuilder2.create();
        if (!StringUtils.isEmpty(title)) {
            mShowQrDialogBuilder2.getTitle().setText(title);
        }
        // Earlier picks or seeded values are shown in the fields.
        if (!StringUtils.isEmpty(startTime)) {
            mShowQrDialogBuilder2.getMsg1().setText(startTime);
        }
        if (!StringUtils.isEmpty(endTime)) {
            mShowQrDialogBuilder2.getMsg2().setText(endTime);
        }
        mShowQrDialogBuilder2.getMsg1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeType tells the picker callback which end to fill.
                timeType = 1;
                showTimeDialog(isMonth);
                // hide, not dismiss, so the picker callback can show the same dialog again with
                // its state.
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
        // Picks are limited to between 1900 and now, and the picker opens on today.
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format follows isMonth, so month mode yields yyyy-MM text.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(isMonth ? "yyyy-MM" : "yyyy-MM-dd");
                // The pick fills the end named by timeType and brings the hidden range dialog
                // back.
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
        // Closing the dialogs here keeps them from outliving this activity's window.
        super.onDestroy();
        if (showQrDialog2 != null) {
            showQrDialog2.dismiss();
            // Cleared so the field no longer refers to the closed dialog.
            showQrDialog2 = null;
        }
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
        }
    }
}
