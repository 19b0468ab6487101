/*
 * Second step of opening a proxy (agent) account: it shows the phone number passed from the
 * previous screen, loads the recharge rate for the chosen cooperation type, and on confirm asks
 * the server whether that phone is already registered. The rate request fills the shared fields
 * amount and pellet and the price label. The confirm request later reads amount and the incoming
 * extras (phone, tempId, pw) and forwards them to the recharge screen. Both requests show a wait
 * dialog when they start and dismiss it on success or error, and a failed rate lookup lets the
 * user retry or leave.
 */
package io.dcloud.H591BDE87.ui.register.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.area.AreaChooseActivity;
import io.dcloud.H591BDE87.ui.industry.IndustryChooseActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.MoneyRechargeWayProxyActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class ProxyRegisterTwoActivity extends NormalActivity implements View.OnClickListener{

    @BindView(R.id.et_proxy_phone)
    EditText etProxyPhone;
    @BindView(R.id.tv_ammount)
    TextView tvAmmount;
    @BindView(R.id.btn_register_confirm_two)
    Button btnRegisterConfirmTwo;

    //传递的参数
    private String cooperateType = "";  //合作类型
    /**
     * Carried unchanged from the incoming extras to the recharge screen.
     */
    private String tempId = "";
    private String mobilePhone = "";    //手机号码
    /**
     * Unlike the other extras it has no presence check, so it becomes null when the previous
     * screen does not supply it.
     */
    private String pw = "";             //密码

    /**
     * Holds the last parsed rate response and is replaced on each successful getRate.
     */
    JsonBean jsonBean = null;
    /**
     * Stays 0 until getRate succeeds for type 4 or 5. crateInfo forwards whatever value it holds
     * when the button is pressed.
     */
    int amount = 0;     //充值金额
    /**
     * Always set to the same figure as amount.
     */
    String pellet = ""; //赠送的粒子

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_proxy_two);
        ButterKnife.bind(this);
        showIvMenu(true, false, "代理账号激活");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this,this.getResources().getColor(R.color.merchant_main_title));

        Bundle extras = this.getIntent().getExtras();
        // Extras are read only when all three of mobilePhone, cooperateType and tempId are
        // present. Otherwise the fields keep their empty-string defaults, no rate branch matches,
        // and amount stays 0.
        if(extras != null && extras.containsKey("mobilePhone")
                && extras.containsKey("cooperateType")
                && extras.containsKey("tempId")){

            mobilePhone = extras.getString("mobilePhone",null);
            cooperateType = extras.getString("cooperateType",null);
            tempId = extras.getString("tempId",null);
            pw = extras.getString("pw",null);

            // The phone box is pre-filled only for a non-empty number and is left blank otherwise.
            if(!StringUtils.isEmpty(mobilePhone)){
                etProxyPhone.setText(mobilePhone);
            }

        }

        btnRegisterConfirmTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crateInfo();
            }
        });

        // The rate is fetched as soon as the screen is built. If the user confirms before the
        // response arrives, amount is still 0.
        getRate();
    }

    @Override
    public void intoMain() {
        gotoActivity(this,MainActivity.class);
    }

    //获取费率信息
    public void getRate() {
        // Builds the common timestamped parameters plus a signature over them.
        Map<String, String> params = new HashMap<String, String>();

        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("sign", SingUtils.getSing(params, this));
        OkGo.get(UrlUtils.URL_SERVICE2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String s = response.body();

                        // An empty body leaves jsonBean, the label, amount and pellet as they
                        // were.
                        if (!StringUtils.isEmpty(s)) {
                            jsonBean = JSONObject.parseObject(s, new TypeReference<JsonBean>() {
                            });

                            // Cooperation type 4 takes the threeStarAgent rate and type 5 the
                            // twoStarAgent rate. Any other type leaves the label, amount and
                            // pellet unchanged.
                            if(jsonBean != null){

                                //获取充值费率及送粒子数量
                                if(!StringUtils.isEmpty(cooperateType) && cooperateType.equals("4")){
                                    String threeStarAgent = "";

                                    threeStarAgent = "" + jsonBean.getCommon().getThreeStarAgent();

                                    if(!StringUtils.isEmpty(threeStarAgent)){
                                        // One figure serves as both price and bonus. For example,
                                        // a threeStarAgent of 300 shows "￥300赠300粒转换豆" and sets
                                        // amount to 300 and pellet to "300".
                                        tvAmmount.setText("￥" + threeStarAgent + "赠" + threeStarAgent + "粒转换豆");
                                        // parseInt needs whole-number text, so a rate such as
                                        // "300.5" would throw NumberFormatException inside the
                                        // callback.
                                        amount = Integer.parseInt(threeStarAgent);
                                        pellet = threeStarAgent;
                                    }

                                }else if(!StringUtils.isEmpty(cooperateType) && cooperateType.equals("5")) {
                                    String twoStarAgent = "";

                                    twoStarAgent = "" + jsonBean.getCommon().getTwoStarAgent();

                                    if(!StringUtils.isEmpty(twoStarAgent)){
                                        // Same handling as type 4, using the two-star figure.
                                        amount = Integer.parseInt(twoStarAgent);
                                        tvAmmount.setText("￥" + twoStarAgent + "赠" + twoStarAgent + "粒转换豆");
                                        pellet = twoStarAgent;
                                    }
                                }

                            }


                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // "重新获取" runs getRate again, which shows a fresh wait dialog. "取消" closes
                        // the screen, so the user never stays here without a rate.
                        SelectDialog.show(ProxyRegisterTwoActivity.this,"","\n网络不佳,信息获取失败", "重新获取",new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                getRate();
                            }
                        }, "取消",new DialogInterface.OnClickListener(){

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
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts. onSuccess and onError each dismiss it.
                        WaitDialog.show(ProxyRegisterTwoActivity.this,"加载中");
                    }
                });
    }

    @Override
    public void backFinish() {
        finish();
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
     * Asks the server whether mobilePhone already belongs to a user. Only a result code of 1001
     * together with IsExist false moves on to the recharge screen.
     */
    private void crateInfo() {
        Map<String, String> params = new HashMap<String, String>();
        String ts = this.getSysTimeyymmddhhmmss();
        params.putAll(CommanParameter.getParameterData(ts));
        params.put("mobilePhone",mobilePhone);
        // The sign is computed after mobilePhone is put in the map, so the map handed to getSing
        // includes the phone.
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));
        OkGo.get(UrlUtils.API_CheckOrganUserPhone)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed straight into the wrapper bean, and the result code
                        // is read from its result part.
                        NetWorkApiBean s = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        String data = "";
                        Boolean isExist = false;
                        NetWorkApiBean.ResultBean result = s.getResult();
                        int code = result.getCode();
                        // Dismissed before branching so that each outcome's dialog replaces the
                        // "手机验证中..." wait dialog.
                        WaitDialog.dismiss();
                        if (code == 1001){

                            // The content field is itself a JSON string, which is parsed a second
                            // time to read IsExist.
                            data = s.getContent();

                            JSONObject object = JSONObject.parseObject(data);

                            isExist = object.getBoolean("IsExist");

                            if(isExist){

                                // A registered phone stops the flow here, and the user stays on
                                // this screen.
                                MessageDialog.show( ProxyRegisterTwoActivity.this,"代理开户提示", "手机号已存在！");
                            }else{

                                Bundle bundle = new Bundle();
                                bundle.putString("mobilePhone",mobilePhone);
                                bundle.putString("tempId", tempId);
                                // Sent as text. For example, 300 becomes "300", and it is "0" if
                                // the rate never loaded. cooperateType itself is not forwarded.
                                bundle.putString("amount",""+amount);
                                bundle.putString("pw",pw);

                                gotoActivity(ProxyRegisterTwoActivity.this,MoneyRechargeWayProxyActivity.class,bundle);
                            }

                        } else {
                            // Any code other than 1001 shows the server's own message.
                            String msg = result.getMsg();

                            MessageDialog.show( ProxyRegisterTwoActivity.this,"商户开户提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show( ProxyRegisterTwoActivity.this,"", "\n网络不佳,开户失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyRegisterTwoActivity.this,"手机验证中...");
                    }
                });
    }



    @Override
    public void onClick(View view) {
        // Area and industry views open their chooser screens for a result, with request codes 802
        // and 803. Any other view id does nothing.
        int i = view.getId();
        if(i!=R.id.et_merchant_area){

            if(i==R.id.et_merchant_industry){
                this.gotoActivity(this,
                        IndustryChooseActivity.class,null,true,803);
            }
        }else{
            this.gotoActivity(this, AreaChooseActivity.class,null,true,802);
        }
    }
}
