/*
 * Lets the user set up a bean packet (count, amount and remark), creates it on the server with a
 * signed JSON POST, and then shares the returned link to a WeChat chat or the WeChat timeline. It
 * also receives WeChat SDK callbacks through onNewIntent and onResp. onCreate reads the
 * application's wechatShareType and shows one of three panels: 1 is the group-buy share result, 2
 * is the packet form and 3 is the relay share result. In mode 2 it also asks the server whether a
 * payment password is required. The field beanType (1 ordinary, 2 lucky) is shared by the text
 * watchers, the type toggle and the confirm handler, and it decides both how the total is shown
 * and which envelopType is sent. After a successful create, a bottom menu choice calls sendWxUrl,
 * and WeChat's reply comes back through onNewIntent to onResp, which clears the form.
 */
package io.dcloud.H591BDE87.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.GiveBeansShuoMingActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;
import io.dcloud.H591BDE87.view.TInputConnection;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class NewWXEntryActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish, IWXAPIEventHandler {
    /**
     * Button on the relay-result panel (mode 3); its click is routed through onClick and only
     * closes the screen.
     */
    @BindView(R.id.btn_show_success_chaundi)
    Button btnShowSuccess_chaundi;

    /**
     * Packet mode. It is -1 until onCreate sets it to 2 (lucky), and after that the toggle only
     * switches it between 1 and 2. In mode 1 the amount field is per packet and the total is count
     * × amount. In mode 2 the amount field is itself the total.
     */
    private int beanType = -1;
    @BindView(R.id.ll_show_result_chuandi)
    LinearLayout ll_show_result_chuandi;
    @BindView(R.id.tv_show_result_chaundi)
    TextView tv_show_result_chaundi;
    @BindView(R.id.btn_give_bean_confirm)
    Button btnGiveBeanConfirm;
    @BindView(R.id.et_give_bean_number)
    TEditText etGiveBeanNumber;
    @BindView(R.id.et_give_bean_show_text)
    EditText etGiveBeanShowText;
    @BindView(R.id.tv_give_bean_show1)
    TextView tvGiveBeanShow1;
    @BindView(R.id.tv_give_bean_show2)
    TextView tvGiveBeanShow2;
    @BindView(R.id.tv_give_bean_show_turn_type)
    TextView tvGiveBeanShowTurnType;
    @BindView(R.id.ll_give_bean_turn)
    LinearLayout llGiveBeanTurn;
    @BindView(R.id.ll_show_result)
    LinearLayout llShowResult;
    @BindView(R.id.ll_doubao)
    LinearLayout llDoubao;
    @BindView(R.id.btn_show_success)
    Button btnShowSuccess;
    @BindView(R.id.et_give_bean_pellet)
    TEditText etGiveBeanPellet;
    @BindView(R.id.tv_give_bean_number_totals)
    TextView tvGiveBeanNumberTotals;
    @BindView(R.id.layoutContent)
    RelativeLayout layoutContent;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_show_result)
    TextView tvShowResult;

    /**
     * Filled in by createEnvelop's success callback, and read later when the user picks an item in
     * the share menu.
     */
    private String sharUrl = "";

    PopEnterPassword popEnterPassword = null;
    /**
     * Stays -1 until getService2Data's success callback copies the server's password-required flag
     * into it.
     */
    int ispaypwd = -1;
    /**
     * Created in onCreate; sendWxUrl sends share requests through it and onNewIntent hands
     * incoming intents to it.
     */
    private IWXAPI api;

    /**
     * Cached in onCreate so onClick and inputFinish can read the logged-in user's data from
     * imdata.
     */
    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_give_new_beans);
        // Must run after setContentView and before any @BindView field is used, otherwise those
        // fields are still null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "发豆包");
        
        setIvLeftMenuIcon();
        setStateBarVisible();

        setToolbarColor(R.color.white);
        setStatusBarColor(this, R.color.white);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setVisibility(View.VISIBLE);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        // Starts in lucky mode, so the amount watcher and the focus auto-fill treat the amount
        // field as the packet total until the user toggles.
        beanType = 2;
        //默认类型
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        btnGiveBeanConfirm.setOnClickListener(this);
        // Only the amount field gets the money input filter. The count field is later read with
        // Integer.parseInt on confirm.
        InputFilter[] filters = {new EditMoneyInputFilter()};
        etGiveBeanPellet.setFilters(filters);
        // The count watcher only acts in ordinary mode. It recomputes total = count × amount as a
        // double, so 3 packets of 2.5 show "7.5粒" and 3 × 2 shows "6.0粒".
        etGiveBeanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (beanType == 1) {
                    // s is the new count text. When it is empty, or when the amount field is
                    // empty, the total falls back to "0粒".
                    if (!StringUtils.isEmpty(s.toString())) {
                        String bn = etGiveBeanNumber.getText().toString().trim();
                        String tp = etGiveBeanPellet.getText().toString().trim();
                        if (!StringUtils.isEmpty(bn) && !StringUtils.isEmpty(tp)) {
                            double beanNumber = Double.parseDouble(bn);
                            double pelletNumber = Double.parseDouble(tp);
                            tvGiveBeanNumberTotals.setText((beanNumber * pelletNumber) + "粒");
                        } else {
                            tvGiveBeanNumberTotals.setText("0粒");
                        }
                    } else {
                        tvGiveBeanNumberTotals.setText("0粒");
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The amount watcher handles both modes. In lucky mode it shows the amount as the total.
        // In ordinary mode it recomputes count × amount, just as the count watcher does.
        etGiveBeanPellet.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //拼手气豆包的情况
                if (beanType == 2) {
                    String bn = etGiveBeanPellet.getText().toString().trim();
                    if (!StringUtils.isEmpty(bn)) {
                        // Uses s, the new amount text, directly. Typing "50" in lucky mode shows
                        // "50粒" with no numeric parsing.
                        tvGiveBeanNumberTotals.setText(s + "粒");
                    } else {
                        tvGiveBeanNumberTotals.setText("0粒");
                    }

                } else if (beanType == 1) {
                    //普通豆包的情况
                    String bn = etGiveBeanNumber.getText().toString().trim();
                    String tp = etGiveBeanPellet.getText().toString().trim();
                    if (!StringUtils.isEmpty(bn) && !StringUtils.isEmpty(tp)) {
                        double beanNumber = Double.parseDouble(bn);
                        double pelletNumber = Double.parseDouble(tp);
                        tvGiveBeanNumberTotals.setText((beanNumber * pelletNumber) + "粒");
                    } else {
                        tvGiveBeanNumberTotals.setText("0粒");
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs when the amount field reports a backspace. An empty field returns immediately.
        // Every path returns false, and the parsing below changes no view or field.
        TInputConnection.BackspaceListener backspaceListener = new TInputConnection.BackspaceListener() {
            @Override
            public boolean onBackspace() {
                int len = etGiveBeanPellet.getText().length();
                if (len == 0) {
                    //如果原字符长度为0就直接返回不执行操作
                    return false;
                }
                //这里进行逻辑处理，当原字符串长度大于0并且用户删除的时候
                String pellet = etGiveBeanPellet.getText().toString();
                if (!StringUtils.isEmpty(pellet)) {
                    if (Double.parseDouble(pellet) > 0) {
                        String beanNumber1 = etGiveBeanNumber.getText().toString().trim();
                        if (!StringUtils.isEmpty(beanNumber1)) {
                            double beanNumber = Double.parseDouble(beanNumber1);
                        }
                    }
                }
                return false;
            }
        };
        // The listener is attached through the custom TEditText setter, because a plain EditText
        // has no backspace hook.
        etGiveBeanPellet.setBackSpaceLisetener(backspaceListener);
        // Lucky-mode auto-fill. When the amount field gains focus while empty, the count text is
        // copied into it, so count "5" becomes amount "5". The setText then triggers the amount
        // watcher, which shows "5粒".
        etGiveBeanPellet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                //拼手气豆包：获得焦点且粒数为空时，用个数自动填充
                if (beanType == 2) {
                    if (b) {
                        String tp = etGiveBeanPellet.getText().toString().trim();
                        if (StringUtils.isEmpty(tp)) {
                            String bn = etGiveBeanNumber.getText().toString().trim();
                            if (!StringUtils.isEmpty(bn)) {
                                etGiveBeanPellet.setText(bn + "");
                            }
                        }
                    }
                }
            }
        });
        app = (SwapSpaceApplication) getApplication();

        // Toggles beanType between 1 and 2 and swaps the hint labels. Because onCreate already set
        // beanType to 2, one of the two branches always runs. The total is then refreshed only
        // when both fields are non-empty; otherwise the old total text stays.
        llGiveBeanTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanType == 1) {
                    beanType = 2;
                    tvGiveBeanShow1.setText("当前为拼手气豆包，");
                    tvGiveBeanShow2.setText("改为普通豆包");
                    // In lucky mode the amount label reads as the packet total; in ordinary mode
                    // (below) it reads as a single-packet amount.
                    tvGiveBeanShowTurnType.setText("豆包总额");
                } else if (beanType == 2) {
                    tvGiveBeanShowTurnType.setText("单个豆额");
                    beanType = 1;
                    tvGiveBeanShow1.setText("当前为普通豆包，");
                    tvGiveBeanShow2.setText("改为拼手气豆包");
                }
                if (beanType == 2) {
                    String beanNumber = etGiveBeanNumber.getText().toString().trim();
                    String tp = etGiveBeanPellet.getText().toString().trim();
                    if (!StringUtils.isEmpty(beanNumber) && !StringUtils.isEmpty(tp)) {
                        // On switching to lucky mode, the total is simply the amount text. For
                        // example, count 4 and amount 10 show "10粒".
                        tvGiveBeanNumberTotals.setText(etGiveBeanPellet.getText().toString() + "粒");
                    }
                    //显示拼手气图标
                    Drawable imgPing = getResources().getDrawable(R.mipmap.ping);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its intrinsic minimum size first, or the icon would not appear.
                    imgPing.setBounds(0, 0, imgPing.getMinimumWidth(), imgPing.getMinimumHeight());
                    tvGiveBeanShowTurnType.setCompoundDrawables(null, null, imgPing, null);
                } else if (beanType == 1) {
                    // Removes the lucky icon. Then, for count 4 and amount 10, the ordinary total
                    // becomes 4 × 10 = "40.0粒".
                    tvGiveBeanShowTurnType.setCompoundDrawables(null, null, null, null);
                    //设置普通豆包的
                    String bn = etGiveBeanNumber.getText().toString().trim();
                    String tp = etGiveBeanPellet.getText().toString().trim();
                    if (!StringUtils.isEmpty(bn) && !StringUtils.isEmpty(tp)) {
                        double beanNumber = Double.parseDouble(bn);
                        double pelletNumber = Double.parseDouble(tp);
                        tvGiveBeanNumberTotals.setText((beanNumber * pelletNumber) + "粒");
                    }
                }
            }
        });

        // Decides which panel to show. Any value other than 1, 2 or 3 leaves the panel visibility
        // as set in the layout and skips the server check.
        int wechatShareType = ((SwapSpaceApplication) getApplicationContext()).getWechatShareType();
        if (wechatShareType == 1) {
            setToolbarColor(R.color.tab_selected_color);
            setStatusBarColor(this, R.color.tab_selected_color);
            //显示拼团状态结果
            getTvTitle().setText("拼团分享结果");
            // INVISIBLE rather than GONE keeps the hidden panels' space in the layout.
            llDoubao.setVisibility(View.INVISIBLE);
            llShowResult.setVisibility(View.VISIBLE);
            ll_show_result_chuandi.setVisibility(View.INVISIBLE);
        } else if (wechatShareType == 2) {
            getTvTitle().setText("发豆包");
            llDoubao.setVisibility(View.VISIBLE);
            llShowResult.setVisibility(View.INVISIBLE);
            ll_show_result_chuandi.setVisibility(View.INVISIBLE);
            // The help icon on the right is set up only in packet mode and opens the packet
            // explanation screen.
            getibRight().setVisibility(View.VISIBLE);
            getibRight().setImageResource(R.mipmap.wenhao_hui);
            getibRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(NewWXEntryActivity.this, GiveBeansShuoMingActivity.class, null);
                }
            });
            //获取了输入密码验证状态
            getService2Data();
        } else if (wechatShareType == 3) {
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this, R.color.merchant_main_color);
            //传递方式分享结果
            getTvTitle().setText("传递方式分享结果");
            llDoubao.setVisibility(View.INVISIBLE);
            llShowResult.setVisibility(View.INVISIBLE);
            ll_show_result_chuandi.setVisibility(View.VISIBLE);
        }
        //点击按钮
        btnShowSuccess.setOnClickListener(this);
        // Both result-panel buttons share the onClick handler with the confirm button; the switch
        // on view id tells them apart.
        btnShowSuccess_chaundi.setOnClickListener(this);
    }

    @Override
    public void backFinish() {

        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        // For the confirm button, checks run in this order: count present, count at least 1 via
        // Integer.parseInt, amount present and not exactly "0", then both fields numeric. The
        // first failure shows a warning and stops.
        switch (view.getId()) {
            case R.id.btn_give_bean_confirm:
                String numberNot = etGiveBeanNumber.getText().toString().trim();
                String pellet = etGiveBeanPellet.getText().toString().trim();
                String showText = etGiveBeanShowText.getText().toString().trim();
                if (StringUtils.isEmpty(numberNot)) {
                    Toasty.warning(NewWXEntryActivity.this, "请输入豆包个数").show();
                    return;
                }
                if (Integer.parseInt(numberNot) <= 0) {
                    Toasty.warning(NewWXEntryActivity.this, "豆包个数不少于1个").show();
                    return;
                }
                // Only the exact text "0" is rejected here; text such as "0.0" moves on to the
                // later checks.
                if (StringUtils.isEmpty(pellet) || (!StringUtils.isEmpty(pellet) && pellet.equals("0"))) {
                    Toasty.warning(NewWXEntryActivity.this, "请输入豆包粒数").show();
                    return;
                }
                if (StringUtils.isEmpty(showText)) {
                }
                // The displayed total is read here but is not sent. The server receives only the
                // raw count and amount fields.
                String numberTotals = tvGiveBeanNumberTotals.getText().toString().trim();
                if (beanType == 2) {
                    String bn = etGiveBeanNumber.getText().toString().trim();
                    String tp = etGiveBeanPellet.getText().toString().trim();
                    if (!StringUtils.isEmpty(bn) && !StringUtils.isEmpty(tp)) {
                        double dBn = Double.parseDouble(bn);
                        double dTp = Double.parseDouble(tp);
                    }
                }
                if (!CommonUtils.isNumber(pellet)) {
                    Toasty.warning(NewWXEntryActivity.this, "请输入有效的数字").show();
                    return;
                }
                if (!CommonUtils.isNumber(numberNot)) {
                    Toasty.warning(NewWXEntryActivity.this, "请输入有效的数字").show();
                    return;
                }
                //获取个人信息
                UserMessAgeBean bean = app.imdata.getUserMessAgeBean();
                // When no user data is loaded, confirm does nothing and shows no message.
                if (bean != null) {
                    // Appending "" turns a null reference into the text "null", so the emptiness
                    // check below only catches an actually empty value.
                    String customerCode = bean.getCustomerCode() + "";
                    String userPhone = (bean.getCellPhone() + "");
                    if (StringUtils.isEmpty(customerCode)) {
                        Toasty.warning(NewWXEntryActivity.this, "用户编号为空").show();
                        return;
                    } else {
                        String envelopNum = etGiveBeanNumber.getText().toString().trim();
                        String beanAmount = etGiveBeanPellet.getText().toString().trim();
                        String remark = etGiveBeanShowText.getText().toString().trim();
                        // The amount field is sent as typed: the total in lucky mode, the
                        // per-packet amount in ordinary mode. envelopType is "1" for lucky and "0"
                        // for ordinary.
                        if (beanType == 2) {
                            //拼手气豆包
                            createEnvelop(beanAmount, "1", envelopNum, remark, customerCode, userPhone);
                        } else if (beanType == 1) {
                            //普通豆包
                            createEnvelop(beanAmount, "0", envelopNum, remark, customerCode, userPhone);
                        }
                    }
                }
                break;
            // Closes the screen from the group-buy result panel.
            case R.id.btn_show_success:
                finish();
                break;
            case R.id.btn_show_success_chaundi:
                finish();
                break;
        }
    }

    @Override
    public void inputFinish(String password) {
        popEnterPassword.dismiss();
        String customerCode = app.imdata.getUserMessAgeBean().getId() + "";
        if (StringUtils.isEmpty(customerCode)) {
            Toasty.warning(NewWXEntryActivity.this, "用户编号为空").show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        etGiveBeanNumber.setText("");
        etGiveBeanPellet.setText("");
        etGiveBeanShowText.setText("");
        tvGiveBeanNumberTotals.setText("");
    }

    /**
     * Asks the server whether a payment password is needed and stores the answer in ispaypwd. A
     * wait dialog is shown in onStart and dismissed in both onSuccess and onError.
     */
    public void getService2Data() {
        Map<String, String> map = new HashMap<>();
        String sysTime = getSysTimeyymmddhhmmss();
        // The common parameters are built from one timestamp and then signed. The signature is
        // computed before "sign" is added, so it does not cover itself.
        Map<String, String> commanMap = CommanParameter.getParameterData(sysTime);
        map.putAll(commanMap);
        //签名
        String sign = SingUtils.getSing(map, NewWXEntryActivity.this.getApplicationContext());
        map.put("sign", sign);
        //请求
        OkGo.<String>get(UrlUtils.URL_SERVICE3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        if (!StringUtils.isEmpty(result)) {
                            // An empty body or a null parse result leaves ispaypwd at its previous
                            // value.
                            JsonBean jsonBean = JSONObject.parseObject(result, new TypeReference<JsonBean>() {
                            });
                            if (jsonBean != null) {
                                //判断是否需要输入密码
                                ispaypwd = jsonBean.getCommon().getIspaypwd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry calls getService2Data again, so every further failure brings this
                        // dialog back. Cancel closes the whole screen.
                        SelectDialog.show(NewWXEntryActivity.this, "", "\n网络连接超时,请重试！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getService2Data();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //退出当前的Activity
                                NewWXEntryActivity.this.finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(NewWXEntryActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void intoMain() {
        // Navigates to the app's main screen.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * Builds a transaction id from the type plus the current time in milliseconds, e.g. "webpage"
     * + 123456 gives "webpage123456". A null type yields the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Shares a web link to WeChat. types 0 sends it to a chat session, and any other value posts
     * it to the timeline. The title, description and a PNG thumbnail of the packet icon are
     * attached.
     */
    public void sendWxUrl(int types, String url) {
        //初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 设置标题
        msg.title = "没少发红包，这回我给你发豆包，更有趣！";
        // 设置描述
        msg.description = "豆子当钱花，可立即兑换刚需商品，好嗨哦！";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.dou_bao);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The icon is compressed to PNG bytes for thumbData; PNG is lossless, so the quality value
        // of 100 has no effect.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        //设置缩略图
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (types == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            // 发送到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The send result comes back later as a new intent, reaching onNewIntent and then onResp.
        api.sendReq(req);
    }

    //生成一个红包接口使用
    private void createEnvelop(String beanAmount, String envelopType, String envelopNum, String remark, String customerCode, String cellPhone) {
        // Builds the request fields. remark is added only when non-empty, so a blank remark is
        // left out of both the signature and the body.
        Map map = new HashMap<>();
        map.put("beanAmount", beanAmount);
        map.put("cellPhone", cellPhone);
        map.put("envelopType", envelopType);
        map.put("envelopNum", envelopNum);
        if (!StringUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("customerCode", customerCode);
        // Signed before "sign" is put into the map, so the signature covers exactly the fields
        // above.
        String sign1 = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign1);
        // The full map, now including the signature, is serialized as the JSON body.
        String urlValEncode = JSON.toJSONString(map);
        MediaType JSONS = MediaType.parse("application/json; charset=utf-8");
        RequestBody postBody = RequestBody.create(JSONS, urlValEncode);
        // The same map is attached both as request params and as the JSON request body.
        PostRequest<String> request = ((PostRequest<String>) OkGo.<String>post(UrlUtils.API_CUSENVELOPE_CREATEENVELOP)
                .params(map))
                .upRequestBody(postBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                // status "OK" means the packet was created, and in that case message carries the
                // packet identifier used in the share link.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                int code = netJavaApi3.getCode();
                if (status.equals("OK")) {
                    //标记需要更新用户信息
                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMenberUserInfoIsUpdate(2);
                    // After a successful create the amount, count and total are cleared, but the
                    // remark is left as typed.
                    etGiveBeanPellet.setText("");
                    etGiveBeanNumber.setText("");
                    tvGiveBeanNumberTotals.setText("");
                    // The build's environment flag picks the link base, and the server's message
                    // is appended as the last path segment.
                    if (!UrlUtils.isProductionEnvironment) {
                        //测试环境
                        sharUrl = "https://vue.beanshare.example/#/individualbeanbag/" + netJavaApi3.getMessage();
                    } else {
                        //生产环境
                        sharUrl = "https://v.beanshare.example/#/individualbeanbag/" + netJavaApi3.getMessage();
                    }
                    List<String> list = new ArrayList<>();
                    list.add("发送给微信好友");
                    list.add("分享到微信朋友圈");
                    // Menu index 0 (chat) and index 1 (timeline) are passed straight to sendWxUrl
                    // as its types argument.
                    BottomMenu.show(NewWXEntryActivity.this, list, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                sendWxUrl(index, sharUrl);
                            } else if (index == 1) {
                                //发布到朋友圈
                                sendWxUrl(index, sharUrl);
                            }
                        }
                    }, true);
                } else {
                    // code 100 is checked before status "ERROR". It shows the server message with
                    // an offer to call customer service, and "是" dials through isCallPhones. Other
                    // failures with status "ERROR" show the message, and any remaining failure
                    // shows nothing.
                    if (code == 100) {
                        SelectDialog.show(NewWXEntryActivity.this, "", "\n" + netJavaApi3.getMessage() + ",是否联系客服：400-000-0000", "是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String mobile = "400-000-0000";
                                isCallPhones(mobile);
                            }

                        }, "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    } else if (status.equals("ERROR")) {
                        MessageDialog.show(NewWXEntryActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any request failure dismisses the wait dialog and reports a connection timeout.
                WaitDialog.dismiss();
                MessageDialog.show(NewWXEntryActivity.this, "", "\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog appears when the request starts, and both onSuccess and onError
                // close it.
                WaitDialog.show(NewWXEntryActivity.this, "加载中...");
            }
        });
    }

}
