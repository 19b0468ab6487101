/*
 * Runs the screen for sending a "bean packet" and doubles as the WeChat SDK callback activity that
 * receives share and login results. onCreate reads the application's wechatShareType and shows one
 * of three panels: a group-share result panel, the bean-packet form, or a transfer-share result
 * panel. For the form it loads settings from the server first, because the ispaypwd flag decides
 * whether the payment password step runs. Confirming runs either giveBeans directly or the popup,
 * then inputFinish, then pwIsRight, then giveBeans. A successful send offers WeChat sharing
 * through sendWxUrl, and WeChat's answers come back through handleIntent to onReq/onResp.
 */
package io.dcloud.H591BDE87.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.GiveBeansShuoMingActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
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

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click handler for its own buttons, the password popup's completion callback
 * (inputFinish) and the WeChat event handler (onReq/onResp). All of these share the mutable fields
 * below.
 */
@Deprecated
public class WXEntryActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish, IWXAPIEventHandler {

    /**
     * Anchor view for the payment-password popup shown from onClick.
     */
    @BindView(R.id.layoutContent)
    RelativeLayout layoutContent;
    @BindView(R.id.et_give_bean_number)
    TEditText etGiveBeanNumber;
    @BindView(R.id.et_give_bean_pellet)
    TEditText etGiveBeanPellet;
    @BindView(R.id.btn_give_bean_confirm)
    Button btnGiveBeanConfirm;
    /**
     * Shows the computed total followed by "粒". It is rewritten by both text watchers, the type
     * toggle, a successful send and onResp.
     */
    @BindView(R.id.tv_give_bean_number_totals)
    TextView tvGiveBeanNumberTotals;
    @BindView(R.id.et_give_bean_show_text)
    EditText etGiveBeanShowText;
    @BindView(R.id.ll_doubao)
    LinearLayout llDoubao;
    @BindView(R.id.ll_show_result_chuandi)
    LinearLayout ll_show_result_chuandi;
    @BindView(R.id.tv_show_result_chaundi)
    TextView tv_show_result_chaundi;
    @BindView(R.id.btn_show_success_chaundi)
    Button btnShowSuccess_chaundi;
    @BindView(R.id.ll_show_result)
    LinearLayout llShowResult;
    @BindView(R.id.tv_show_result)
    TextView tvShowResult;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.btn_show_success)
    Button btnShowSuccess;
    @BindView(R.id.tv_give_bean_show1)
    TextView tvGiveBeanShow1;
    @BindView(R.id.tv_give_bean_show2)
    TextView tvGiveBeanShow2;
    @BindView(R.id.tv_give_bean_show_turn_type)
    TextView tvGiveBeanShowTurnType;
    @BindView(R.id.ll_give_bean_turn)
    LinearLayout llGiveBeanTurn;
    /**
     * 1 means a normal packet (the second field is the amount per packet); 2 means a lucky packet
     * (the second field is the total). It stays -1 only until onCreate sets 2. The watchers, the
     * backspace rule, the toggle and confirm all branch on it.
     */
    int beanType=-1;
    /**
     * Filled from the settings response in getService2Data.
     */
    String shareNote = "";
    /**
     * Created on each confirm that needs a password; inputFinish dismisses it, so inputFinish
     * relies on it having been shown first.
     */
    PopEnterPassword popEnterPassword = null;
    /**
     * -1 means the settings have not loaded yet; otherwise it holds the server's flag, where 1
     * requires the payment password before sending.
     */
    int ispaypwd=-1;
    SwapSpaceApplication app = null;
    /**
     * Keeps the giveBeans result so the share menu callback, which runs later, can still read its
     * msg as the URL to share.
     */
    SetPayPwdBean mSetPayPwdBean = null;

    /**
     * Created in onCreate and used both to dispatch incoming intents and to send share requests.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the static title-layout type before the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_give_beans);
        // Must follow setContentView so the @BindView fields are resolved before the listeners
        // below use them.
        ButterKnife.bind(this);
        showIvMenu(true, false, "发豆包");
        setIvLeftMenuIcon();
        setStateBarVisible2();
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);

        // 默认拼手气豆包
          beanType=2;

        // Creates the WeChat API handle with signature checking off. It must exist before the
        // handleIntent call at the end of onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 确认发豆包
        btnGiveBeanConfirm.setOnClickListener(this);
        // 个数
        etGiveBeanNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Changing the count only matters in normal mode, where total = count × per-packet
            // amount, e.g. 3 packets of 5 shows "15粒". In lucky mode the total does not depend on
            // the count, so nothing is updated.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (beanType==1) {
                    if (StringUtils.isEmpty(s.toString())) {
                        tvGiveBeanNumberTotals.setText("0粒");
                    } else {
                        String number = etGiveBeanNumber.getText().toString().trim();
                        String pellet = etGiveBeanPellet.getText().toString().trim();
                        if (StringUtils.isEmpty(number) || StringUtils.isEmpty(pellet)) {
                            tvGiveBeanNumberTotals.setText("0粒");
                        } else {
                            Long num = Long.parseLong(number);
                            Long pel = Long.parseLong(pellet);
                            tvGiveBeanNumberTotals.setText(num * pel + "粒");
                        }
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        // 豆包总额 / 单个豆额
        etGiveBeanPellet.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // In lucky mode the entered amount is the total itself, so typing 20 shows "20粒". In
            // normal mode it is multiplied by the count, the same way the count watcher does it.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (beanType==2) {
                    if (StringUtils.isEmpty(etGiveBeanPellet.getText().toString().trim())) {
                        tvGiveBeanNumberTotals.setText("0粒");
                    } else {
                        // Uses the raw changed text rather than the trimmed value that was checked
                        // on the line above.
                        tvGiveBeanNumberTotals.setText(s + "粒");
                    }
                }else if(beanType==1){
                    String number = etGiveBeanNumber.getText().toString().trim();
                    String pellet = etGiveBeanPellet.getText().toString().trim();
                    if (StringUtils.isEmpty(number) || StringUtils.isEmpty(pellet)) {
                        tvGiveBeanNumberTotals.setText("0粒");
                    } else {
                        Long num = Long.parseLong(number);
                        Long pel = Long.parseLong(pellet);
                        tvGiveBeanNumberTotals.setText(num * pel + "粒");
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        // 退格进行处理 (豆， 豆总额)
        TInputConnection.BackspaceListener backspaceListener = new TInputConnection.BackspaceListener() {
            @Override public boolean onBackspace() {
                if (etGiveBeanPellet.getText().length() == 0) {
                    return false;
                }
                String pellet =etGiveBeanPellet.getText().toString();
                if (StringUtils.isEmpty(pellet)){
                    return false;
                }
                Long pel = Long.parseLong(pellet);
                if (pel>0){
                    String num =etGiveBeanNumber.getText().toString().trim();
                    if (StringUtils.isEmpty(num)){
                        return false;
                    }
                    Long number = Long.parseLong(num);
                       if(beanType==2){   //拼手气豆包时
                                 if (pel>number){
                                     return false;
                                 }else {
                                    if(pel!=number){
                                        etGiveBeanNumber.setText(pel+"");
                                    }
                                     Toasty.warning(WXEntryActivity.this, "豆包总额不能少于豆包个数").show();
                                     return true;
                                 }
                       }else{
                           if (pel==2){
                               Toasty.warning(WXEntryActivity.this, "单个豆额不能少于1").show();
                                return true;
                           }
                       }
                }
                return false;
            }
        };
        // The backspace rule is attached to the amount field only; the count field has no such
        // hook.
        etGiveBeanPellet.setBackSpaceLisetener(backspaceListener);
        // 获取焦点事件处理 拼手气豆包时，总额为空则默认和豆包个数相同
        etGiveBeanPellet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (beanType==2) //拼手气豆包时
                    if (hasFocus)
                        if (StringUtils.isEmpty(etGiveBeanPellet.getText().toString().trim())) {
                            String num = etGiveBeanNumber.getText().toString().trim();
                            if (!StringUtils.isEmpty(num))
                                etGiveBeanPellet.setText(num);
                        }
            }
        });
        // Assigned here and read later in onClick, inputFinish and pwIsRight for the member's
        // system number.
        app = (SwapSpaceApplication) getApplication();
            // 切换豆包类型
        llGiveBeanTurn.setOnClickListener(new View.OnClickListener() {

            // Flips beanType between 1 and 2, relabels the form, then recomputes the total for the
            // new mode. For example, with count 4 and amount 10, switching to normal shows "40粒"
            // and switching back shows "10粒". In lucky mode the total changes only when both
            // fields are filled.
            @Override public void onClick(View v) {

                    if(beanType==1){  //普通豆包改为拼手气豆包
                           beanType=2;
                            tvGiveBeanShow1.setText("当前为拼手气豆包，");
                            tvGiveBeanShow2.setText("改为普通豆包");
                            tvGiveBeanShowTurnType.setText("豆包总额");
                    }else if(beanType==2){              //拼手气豆包改为普通豆包
                            tvGiveBeanShowTurnType.setText("单个豆额");
                            beanType=1;
                            tvGiveBeanShow1.setText("当前为普通豆包，");
                            tvGiveBeanShow2.setText("改为拼手气豆包");
                    }

                    if(beanType==2){
                                if (!StringUtils.isEmpty(etGiveBeanNumber.getText().toString().trim())&&!StringUtils.isEmpty(etGiveBeanPellet.getText().toString().trim())){
                                        tvGiveBeanNumberTotals.setText(etGiveBeanPellet.getText().toString()+"粒");
                                }
                                // 在文字右侧添加图片，必须设置bounds否则图片不显示
                                Drawable drawable = getResources().getDrawable(R.mipmap.ping);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                // 设置图片在文本的上下左右位置
                                tvGiveBeanShowTurnType.setCompoundDrawables(null, null, drawable, null);
                    }else if(beanType==1){    //普通豆包
                        tvGiveBeanShowTurnType.setCompoundDrawables(null, null, null, null);
                        String number = etGiveBeanNumber.getText().toString().trim();
                        String pellet = etGiveBeanPellet.getText().toString().trim();
                        if (!StringUtils.isEmpty(number)&&!StringUtils.isEmpty(pellet)) {

                                Long num = Long.parseLong(number);
                                Long pel = Long.parseLong(pellet);
                                tvGiveBeanNumberTotals.setText(num * pel + "粒");

                        }
                    }
            }
        });

        // The application holds the share type for this launch. Values 1 and 3 show a result
        // panel; 2 shows the form and loads settings. Any other value keeps the layout's default
        // visibility and skips loading, so ispaypwd stays -1 until a confirm triggers the load.
        int wechatShareType = ((SwapSpaceApplication)getApplicationContext()).getWechatShareType();
        if (wechatShareType==1){//拼团界面
                 setToolbarColor(R.color.tab_selected_color);
                setStatusBarColor(this, R.color.tab_selected_color);
                getTvTitle().setText("拼团分享结果");
                   // Hidden panels use INVISIBLE, so they still take up their space in the layout.
                   llDoubao.setVisibility(View.INVISIBLE);
                   llShowResult.setVisibility(View.VISIBLE);
                   ll_show_result_chuandi.setVisibility(View.INVISIBLE);

        }else if(wechatShareType==2){  //豆包界面
                getTvTitle().setText("发豆包");
                   llDoubao.setVisibility(View.VISIBLE);
                   llShowResult.setVisibility(View.INVISIBLE);
                   ll_show_result_chuandi.setVisibility(View.INVISIBLE);
                getibRight().setVisibility(View.VISIBLE);
                getibRight().setImageResource(R.mipmap.wenhao);
                getibRight().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoActivity(WXEntryActivity.this, GiveBeansShuoMingActivity.class,null);
                    }
                });
            // Settings are fetched only in form mode, because only the form's confirm path reads
            // ispaypwd.
            getService2Data();
        }else if(wechatShareType==3){  //传递方式分享
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this, R.color.merchant_main_color);
            getTvTitle().setText("传递方式分享结果");
            llDoubao.setVisibility(View.INVISIBLE);
            llShowResult.setVisibility(View.INVISIBLE);
            ll_show_result_chuandi.setVisibility(View.VISIBLE);
        }

        btnShowSuccess.setOnClickListener(this);
        btnShowSuccess_chaundi.setOnClickListener(this);
        // Dispatches the launching intent to onReq/onResp. It runs last because onResp writes to
        // views that must already be bound.
        api.handleIntent(getIntent(), this);
    }

    /**
     * Hooks required by the base activity. Only intoMain and backFinish act; the others are left
     * empty.
     */
    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override public void backFinish() {
        finish();
    }

    @Override public void btnCancle() {
    }

    @Override public void btnSave() {
    }

    @Override public void rightMenu() {
    }

    /**
     * Confirm checks, in order: a count that is present and at least 1; an amount that is present
     * and not "0"; in lucky mode, a count no greater than the total (e.g. 10 packets with a total
     * of 5 is rejected); numeric checks on both fields. It then branches on ispaypwd. Each failure
     * shows a toast and returns without sending.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.btn_give_bean_confirm) {
                String number = etGiveBeanNumber.getText().toString().trim();
                String pellet = etGiveBeanPellet.getText().toString().trim();
                String showText = etGiveBeanShowText.getText().toString().trim();

            if (StringUtils.isEmpty(number)) {
                Toasty.warning(this, "请输入豆包个数").show();
                return;
            } else {
                if (Integer.parseInt(number)<=0){
                    Toasty.warning(this, "豆包个数不少于1个").show();
                    return;
                }
            }
            if (StringUtils.isEmpty(pellet)) {
                Toasty.warning(this, "请输入豆包粒数").show();
                return;
            } else {
                if (!StringUtils.isEmpty(pellet))
                    if (pellet.equals("0")) {
                        Toasty.warning(this, "请输入豆包粒数").show();
                        return;
                    }

            }
            if (StringUtils.isEmpty(showText)) {
            }
            String totalPellet = tvGiveBeanNumberTotals.getText().toString().trim();
                  if(beanType==2){   //拼手气豆包时，个数不能大于豆包总额
                     String num = etGiveBeanNumber.getText().toString().trim();
                      String pel = etGiveBeanPellet.getText().toString().trim();
                      if (!StringUtils.isEmpty(num) && !StringUtils.isEmpty(pel)) {
                              Long num2 = Long.parseLong(num);
                              Long pel2 = Long.parseLong(pel);
                          if (num2>pel2){
                              Toasty.warning(this, "豆包个数不能大于豆包总额").show();
                              return;
                          }
                   }
            }
                if (!CommonUtils.isNumber(pellet)) {
                    Toasty.warning(this, "请输入有效的数字").show();
                    return;
                }
                if (!CommonUtils.isNumber(number)) {
                    Toasty.warning(this, "请输入有效的数字").show();
                    return;
                }
            // The tap is not resumed after the settings load, so the user has to press confirm
            // again.
            if (ispaypwd==-1){    // 配置尚未加载
                getService2Data();
                return;
            }
            if (ispaypwd==1){    // 1:启用支付密码
                popEnterPassword = new PopEnterPassword(this, "", "");
                // The popup opens at the bottom centre of the layout. The password entered there
                // comes back through inputFinish.
                popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return;
            }else{
                String sysNo = app.getMenberInfoBean().getSysNo()+"";
                if (StringUtils.isEmpty(sysNo)) {
                    Toasty.warning(this, "用户编号为空").show();
                    return;
                }
                String beanCount = etGiveBeanNumber.getText().toString().trim();       //豆的数量（个）
                String totalMoney = etGiveBeanPellet.getText().toString().trim();      //豆的总额 (粒)
                String note = etGiveBeanShowText.getText().toString().trim();         //备注
                // Maps beanType to the BeanType request value "1" or "2"; no request is sent for
                // any other value.
                if (beanType==1){
                    giveBeans(sysNo, beanCount, "1", note, totalMoney);
                }else if(beanType==2){
                    giveBeans(sysNo, beanCount, "2", note, totalMoney);
                }
            }
        } else if (v.getId() == R.id.btn_show_success) {     //点击成功后，
                // Both result-panel buttons just close the activity.
                this.finish();
        } else if (v.getId() == R.id.btn_show_success_chaundi) {     //点击成功后，
            this.finish();
        }
    }

    /**
     * Called by the password popup once the password is complete. It hides the popup and has the
     * server verify the password; pwIsRight sends the packet only if the check passes.
     */
    @Override public void inputFinish(String passwprd) {
        popEnterPassword.dismiss();
        String sysNo = app.getMenberInfoBean().getSysNo()+"";
        if (StringUtils.isEmpty(sysNo)) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
        pwIsRight(sysNo,passwprd);
    }


    /**
     * Sends the packet as a signed GET request. A response code of 1001 carries a SetPayPwdBean in
     * its content: if it succeeded, the form is cleared and a share menu is offered; otherwise its
     * msg is shown. Code 100 offers to contact support, and any other code reports failure.
     * Network errors only show a timeout dialog.
     */
    private void giveBeans(String sysNo, String BeanCount, String BeanType, String Note, String TotalMoney) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss())); //传递给后台的通用参数
        paramsMap.put("SysNo", sysNo);            //用户ID
        paramsMap.put("BeanCount", BeanCount);    //豆的数量
        paramsMap.put("BeanType", BeanType);      //1为普通豆包，2为拼手气豆包
        paramsMap.put("Note", Note);              //备注
        paramsMap.put("TotalMoney", TotalMoney);           //豆粒数
        // The signature is computed over every entry already in the map, so it has to be added
        // last; any parameter put after it would not be covered.
        paramsMap.put("sign", SingUtils.getSing(paramsMap, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GIVE_BEANS)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog is dismissed in onError and onSuccess, not in onFinish.
                        WaitDialog.show(WXEntryActivity.this, "转豆中");
                    }

                    //页面错误
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(WXEntryActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String data = response.body();
                        NetWorkApiBean dataBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean netWorkApiBean = dataBean.getResult();
                        int codemsg = netWorkApiBean.getCode();
                        if (codemsg == 1001) {
                            mSetPayPwdBean = JSON.parseObject(dataBean.getContent(), new TypeReference<SetPayPwdBean>() {
                            });
                            if (mSetPayPwdBean != null) {
                                boolean isCode = mSetPayPwdBean.isSuccess();
                                 ((SwapSpaceApplication)getApplicationContext()).setMenberUserInfoIsUpdate(2); //转豆后，重新获取用户信息
                                if (isCode) {
                                         // Clearing the amount and then the count makes the
                                         // watchers write "0粒". The total is therefore blanked
                                         // last so that the blank value sticks.
                                         etGiveBeanPellet.setText("");
                                         etGiveBeanNumber.setText("");
                                          tvGiveBeanNumberTotals.setText("");
                                              List<String> menus = new ArrayList<>();
                                                  menus.add("发送给微信好友");
                                                  menus.add("分享到微信朋友圈");
                                           // Menu index 0 shares to a chat and index 1 to the
                                           // timeline. Both share the server-returned msg as the
                                           // page URL.
                                           BottomMenu.show(WXEntryActivity.this, menus, new OnMenuItemClickListener() {
                                                @Override
                                                public void onClick(String text, int index) {
                                                    if (index==0){
                                                        sendWxUrl(0,mSetPayPwdBean.getMsg());
                                                    }else if(index==1){
                                                          sendWxUrl(1,mSetPayPwdBean.getMsg());   //分享到朋友圈
                                                    }
                                                }
                                            }, true);
                                } else {
                                    MessageDialog.show(WXEntryActivity.this, "", "" + mSetPayPwdBean.getMsg());
                                }
                            }
                        }else if(codemsg==100){
                            // Shows the server message with a yes/no choice; "no" does nothing and
                            // "yes" starts a phone call through isCallPhones.
                            SelectDialog.show(WXEntryActivity.this, "", netWorkApiBean.getMsg() + "\n是否联系客服：400-000-0000", "否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }, "是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isCallPhones("400-000-0000");
                                }
                            });
                        } else {
                            MessageDialog.show(WXEntryActivity.this, "", "\n转豆失败");
                        }
                    }
                });
    }

    /**
     * Verifies the payment password with a signed POST request. If the reply is 1001 and
     * succeeded, it re-reads the member number and the form fields at that moment and calls
     * giveBeans, so any edits made while verifying are what gets sent. If the check failed it
     * reports a wrong password; other codes show the server message.
     */
    private void pwIsRight(String sysNo ,String pawsword) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss())); //传递给后台的通用参数
        paramsMap.put("SysNo", sysNo);            //用户ID
        paramsMap.put("Pwd", pawsword);    //支付密码
        paramsMap.put("sign", SingUtils.getSing(paramsMap, getApplicationContext()));
        OkGo.<String>post(UrlUtils.API_GIVE_BEANS_PW_IS_RIGHT)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(WXEntryActivity.this, "验证密码中");
                    }

                    //页面错误
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(WXEntryActivity.this, "", "\n网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String data = response.body();
                        NetWorkApiBean dataBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean netWorkApiBean = dataBean.getResult();
                        int codemsg = netWorkApiBean.getCode();
                        if (codemsg == 1001) {
                            JSONObject.parseObject(dataBean.getContent());
                            SetPayPwdBean setPayPwdBean = JSON.parseObject(dataBean.getContent(), new TypeReference<SetPayPwdBean>() {
                            });
                                    boolean isOk = setPayPwdBean.isSuccess();
                                    if (isOk){
                                        String sysNo = app.getMenberInfoBean().getSysNo()+"";
                                        if (StringUtils.isEmpty(sysNo)) {
                                            Toasty.warning(WXEntryActivity.this, "用户编号为空").show();
                                            return;
                                        }
                                        String beanCount = etGiveBeanNumber.getText().toString().trim();       //豆的数量（个）
                                        String totalMoney = etGiveBeanPellet.getText().toString().trim();      //豆的总额 (粒)
                                        String note = etGiveBeanShowText.getText().toString().trim();         //备注
                                        if (beanType==1){
                                            giveBeans(sysNo, beanCount, "1", note, totalMoney);
                                        }else if(beanType==2){
                                            giveBeans(sysNo, beanCount, "2", note, totalMoney);
                                        }
                                    }else{
                                        MessageDialog.show(WXEntryActivity.this, "", "\n密码错误");
                                    }
                        } else {
                            MessageDialog.show(WXEntryActivity.this, "", "\n" + netWorkApiBean.getMsg());
                        }
                    }
                });
    }
    /**
     * setIntent makes later getIntent calls return this intent. The SDK dispatch is repeated
     * because the existing instance receives the new WeChat callback here instead of in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Loads the settings with a GET request. On a network error it offers a retry, which calls
     * this method again, or a cancel, which closes the activity. On success it copies ispaypwd and
     * shareNote from the common section. An empty body or a null parse leaves both fields as they
     * were, so a -1 flag stays -1.
     */
    public void getService2Data() {
        Map<String, String> paramsMap = new HashMap<>();
                 paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));//传递给后台的通用参数
                 paramsMap.put("sign", SingUtils.getSing(paramsMap, getApplicationContext()));
        OkGo.<String>get(UrlUtils.URL_SERVICE3).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(WXEntryActivity.this, "加载中");
            }
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(WXEntryActivity.this, "", "\n网络连接超时,请重试！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getService2Data();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String data = response.body();
                if (!StringUtils.isEmpty(data)){
                    JsonBean jsonBean = JSONObject.parseObject(data, new TypeReference<JsonBean>() { });
                    if (jsonBean!=null){
                        ispaypwd=jsonBean.getCommon().getIspaypwd();        //1:启用支付密码
                        shareNote=jsonBean.getCommon().getShareNote();
                    }
                }
            }
        });
    }

//生成唯一的transaction标识
private  String buildTransaction(final String type) {
    // Produces the type followed by the current millisecond count, or just the millisecond count
    // when type is null. Two calls within the same millisecond give the same id.
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
}

    /**
     * Builds a web-page share with a fixed title, description and thumbnail, then sends it to
     * WeChat. The outcome returns asynchronously through onResp.
     */
    public  void  sendWxUrl(int sendtype,String url){//  sendtype 发送的类型 0  发朋友，   1分享到朋友圈
          //初始化 WXWebpageObject， 设置网页的url
          WXWebpageObject webPage =new WXWebpageObject();
          webPage.webpageUrl =url;
          //构造 WXMediaMessage 对象
         WXMediaMessage msg = new WXMediaMessage(webPage);
         msg.title = "恭喜发财";
         msg.description = "领豆包";
        //设置缩略图
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.dou_bao);
                  ByteArrayOutputStream bmpStream =new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes produced.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bmpStream);
        msg.thumbData = bmpStream.toByteArray();
        //构造 SendMessageToWX.Req，发送消息给微信
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("webpage");
        req.message = msg;
        // Only 0 selects a chat; every other sendtype goes to the timeline.
        if (sendtype==0){
         req.scene = SendMessageToWX.Req.WXSceneSession;//发送给微信朋友
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
        }
         api.sendReq(req);
  }

    /**
     * Any request arriving from WeChat just closes the activity.
     */
    @Override
    public void onReq(BaseReq baseReq) {

        finish();
    }

    /**
     * Only a successful login response (SendAuth.Resp) is acted on: its code is returned to the
     * caller with result 291 and the activity finishes. Share responses and errors leave the
     * activity open. Every response, including the login case, then clears the form fields, which
     * also fires the watchers.
     */
    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if(baseResp instanceof SendAuth.Resp){
                String code = ((SendAuth.Resp) baseResp).code;
                Intent intent = new Intent();
                intent.putExtra("code",code);
                setResult(291,intent);  //微信登录返回码
                finish();
            }
        }
        etGiveBeanNumber.setText("");
        etGiveBeanPellet.setText("");
        etGiveBeanShowText.setText("");
        tvGiveBeanNumberTotals.setText("");
    }
}
