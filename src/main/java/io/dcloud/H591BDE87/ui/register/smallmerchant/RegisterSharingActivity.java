/*
 * Collects a phone number for sign-up from a share, checks it and the agreement box, then shows a
 * slider captcha before asking the server for an SMS code. Control runs from onClick to
 * showDialog, then to the captcha listener's "success" event, then to getNewCode. A server status
 * of "OK" moves on to RegisterCodeSharingActivity with shareActId and the phone number, and closes
 * this screen. The agreement link opens LoginUserAgreementActivity.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.dx.Profiles;
import io.dcloud.H591BDE87.view.dx.CaptchaDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RegisterSharingActivity extends NormalActivity implements View.OnClickListener{

    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.btn_register_confirm)
    Button btn_register_confirm;
    @BindView(R.id.user_agree)
    TextView user_agree;
    /**
     * Stays empty unless the starting intent carries a shareActId extra; it is only forwarded to
     * the code-entry screen.
     */
    private String shareActId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sharing);
        ButterKnife.bind(this);
        showIvMenu(true, false, "注册");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.white);
        setStatusBarColor(this, R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        // Extras are null when the activity is started without a bundle, hence the check before
        // reading.
        Bundle bundleTemp = getIntent().getExtras();
        if (bundleTemp!=null&& bundleTemp.containsKey("shareActId")){
            shareActId = bundleTemp.getString("shareActId","");
        }
        initView();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * The activity is the one click listener for all three views; onClick tells them apart by id.
     */
    private void initView(){
        cb_agree.setOnClickListener(this);
        btn_register_confirm.setOnClickListener(this);
        user_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cb_agree:
                // A CheckBox toggles before its click listener runs, so isChecked already gives
                // the new state and the background is swapped to match it.
                if (cb_agree.isChecked()){
                    cb_agree.setBackground(getResources().getDrawable(R.mipmap.agree_yuan));
                }else {
                    cb_agree.setBackground(getResources().getDrawable(R.mipmap.agree_yuan1));
                }
                break;
            case R.id.btn_register_confirm:
                // Checks run in order and each failure warns and returns, so the captcha appears
                // only for a non-empty number of at least 11 characters that CommonUtils accepts,
                // with the box ticked; a 10-digit entry, for example, stops at the length warning.
                String editContent = et_register_phone.getText().toString().trim();
                if(StringUtils.isEmpty(editContent)){
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                }else if(editContent.length()<11){
                    Toasty.warning(this, "手机号码长度不够").show();
                    return;
                }else if(!CommonUtils.validatePhoneNumber(editContent)){
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }else if(!cb_agree.isChecked()){
                    Toasty.warning(this, "请同意勾选，《用户服务协议》").show();
                    return;
                }

                showDialog();//弹出验证码
                break;
            case R.id.user_agree:
                //用户协议
                gotoActivity(this, LoginUserAgreementActivity.class,null);
                break;

        }

    }

    /**
     * 获取新验证码
     */
    private void getNewCode(String cellPhone,String type,String token){
        // cellPhone, the captcha token and type are the request fields.
        Map<String, String> params = new HashMap<>();
        params.put("cellPhone",cellPhone);
        params.put("token",token);
        params.put("type",type);
        // The sign is computed before it is put into the map, so it covers cellPhone, token and
        // type but not itself.
        String sign = ApiSign.getSign(params,"YOUR_API_SIGN_KEY");
        params.put("sign",sign);
        // Fields go out as GET parameters; the wait dialog shown in onStart is closed in both
        // onSuccess and onError.
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_NEWCUSTOMER_GETMSAUTHCODE).params(params);
        getRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String json = response.body();
                // The reply body is parsed as NetJavaApi3, and its status picks the outcome.
                NetJavaApi3 object = JSON.parseObject(json, NetJavaApi3.class);
                final String status = object.getStatus();
                String message = object.getMessage();
                // On "OK" this screen finishes after starting the next one, so going back skips
                // it; on "ERROR" the server message is shown and the user stays here; any other
                // status only closes the wait dialog.
                if(status.equals("OK")){
                    Toasty.normal(RegisterSharingActivity.this,"发送成功").show();
                    Bundle bundle = new Bundle();
                    bundle.putString("shareActId",shareActId);
                    bundle.putString("shop_phone",cellPhone);
                    gotoActivity(RegisterSharingActivity.this, RegisterCodeSharingActivity.class,bundle);
                    finish();
                }else if(status.equals("ERROR")){
                    MessageDialog.show(RegisterSharingActivity.this, "", "\n"+message);
                }
            }
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every failed request gets the same network message, whatever the cause.
                MessageDialog.show(RegisterSharingActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RegisterSharingActivity.this, "正在获取验证码...");
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**弹出滑动验证码**/
    public  void showDialog(){
        // Main-looper handler used only for the delayed dismiss after a server-side pass.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        //弹出验证码
        CaptchaDialog mCaptDialog=new CaptchaDialog(this);
        mCaptDialog.setListener(new DXCaptchaListener() {

            // Starts false for each new dialog's listener and is set by a "passByServer" event; it
            // only changes how "success" closes the dialog.
            boolean passByServer;
            public void handleEvent(WebView webView, String event,
                                    Map<String, String> dxCaptchaMap) {
                Log.e("handleEvent", "dxCaptchaEvent:" + event);
                switch (event) {
                    // 加载出错
                    case "onCaptchaJsLoadFail":
                        // A load failure only shows a long toast; the dialog stays open so the
                        // user can retry.
                        Toast.makeText(RegisterSharingActivity.this.getApplicationContext(),
                                "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                    // 控制台校验通过回调
                    case "success":
                        // The token and the current phone text go to getNewCode with type "1", so
                        // the SMS request starts before the dialog closes.
                        String token = dxCaptchaMap.get("token");//获取校验 token
                        //输入的手机号码
                        String editContent = et_register_phone.getText().toString();
                        getNewCode(editContent,"1",token);
                        // If "passByServer" arrived earlier, dismissal waits 800 ms; otherwise the
                        // dialog closes at once.
                        if (passByServer) {
                            // short delay when pass by server
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);
                        } else {
                            // dismiss immediately when pass by client
                            mCaptDialog.dismiss();
                        }
                        break;
                    case "passByServer":
                        passByServer = true;
                        break;
                    case "onCaptchaJsLoaded":
                        break;
                }
            }
        });
        // The dialog is set up with the default profile from Profiles before it is shown.
        mCaptDialog.init(Profiles.getDefaultProfile(),-1);
        if (!mCaptDialog.isShowing()){
            mCaptDialog.show();}
    }


}
