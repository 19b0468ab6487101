/*
 * Shows the agent's profile menu, whose rows open the base-info, password and account screens. The
 * same screen also runs a chain that links the logged-in agent's phone to an enterprise WeChat
 * user. Tapping that row asks for consent, then checkPhoneBindUnionId asks the gateway for the
 * phone's binding status. If the status is other than OK, enterpriseWechatSendAuth gets a code
 * from the enterprise WeChat app, getEnterpriseWetChatToken exchanges it for an access token,
 * getEnterpriseWeChatUserInfo resolves the UserId, and saveQwUserIdAndUnionId stores it with the
 * phone. Every step uses the shared iwwapi client, which initQyChat must create first.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWAuthMessage;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.Constants;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择修改中介信息渠道
 */
public class ProxyUpdateInfoActivity extends NormalActivity implements View.OnClickListener {
  // 基本信息
  @BindView(R.id.ll_choose_base_info)
  LinearLayout llChooseBaseInfo;
  // 账户信息
  @BindView(R.id.ll_choose_base_account)
  LinearLayout llChooseBaseAccount;
  // 修改密码
  @BindView(R.id.ll_choose_update_pw)
  LinearLayout llChooseUpdatePw;

  @BindView(R.id.lin_account)
  LinearLayout linAccount;
  @BindView(R.id.tv_bootom)
  TextView tvBootom;
  @BindView(R.id.ll_company_wechat_request)
  LinearLayout llCompanyWechatRequest;

  /**
   * Defaults to false and is only overwritten when the launching intent carries an isShopkeeper
   * extra.
   */
  private boolean isShopkeeper;

  private final String tag = "checkPhoneBindUnionId";
  /**
   * Enterprise WeChat client created in initQyChat. checkPhoneBindUnionId and
   * enterpriseWechatSendAuth call it without a null check.
   */
  private IWWAPI iwwapi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(3);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_update_info_way);
    // Must run before any @BindView field is used below, since those fields stay null until
    // binding fills them.
    ButterKnife.bind(this);
    // 标题栏设置
    showIvMenu(true, false, "我的资料", true, this, 1);
    AppManager.getAppManager().addActivity(this);
    llChooseBaseInfo.setOnClickListener(this);
    llChooseUpdatePw.setOnClickListener(this);
    llChooseBaseAccount.setOnClickListener(this);
    Bundle bundle;
    // Account row visibility changes only when the extra is present; otherwise the layout's own
    // visibility stays. For example, isShopkeeper=false sets GONE, which also frees the row's
    // space.
    if ((bundle = getIntent().getExtras()) != null) {
      if (bundle.containsKey("isShopkeeper")) {
        isShopkeeper = bundle.getBoolean("isShopkeeper", false);
        if (isShopkeeper) {
          linAccount.setVisibility(View.VISIBLE);
        } else {
          linAccount.setVisibility(View.GONE);
        }
      }
    }
    // Runs before the listener below is attached, so iwwapi already exists when
    // checkPhoneBindUnionId can first be reached.
    initQyChat();

    // Only the "go authorise" button starts the check; the decline button's listener has an empty
    // body.
    llCompanyWechatRequest.setOnClickListener(v -> {
      SelectDialog.show(this, "温馨提示", "亲，授权后可拉人进群获取奖励哦，快去授权吧", "去授权", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          checkPhoneBindUnionId();
        }
      }, "暂不授权", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
        }
      });
    });
  }

  /**
   * 检查 手机号是否绑定 unionId
   */
  final void checkPhoneBindUnionId() {
    // Without a stored agent profile there is no phone to send, so the method returns with no
    // request and no dialog.
    if (null == SwapSpaceApplication.getInstance().getProxyUserInfoBean()) return;
    String phone = SwapSpaceApplication.getInstance().getProxyUserInfoBean().getMobilePhone();
    // The body is {data:{phone}} plus a sign computed over that map and the access token. The sign
    // is put in after it is computed, so it is not part of its own input.
    Map<String, Object> params = new HashMap<>();
    JSONObject dataJson = new JSONObject();//请求的参数
    dataJson.put("phone", phone);
    params.put("data", dataJson);
    final String sign = ApiSignGateway.getSignAll(params, this, 2,
            OkGo.getAuthorizationAccessToken());
    params.put("sign", sign);
    String url = UrlUtils.API_WX_CHECK_PHONE_BINDNIONID;
    ((PostRequest<String>) ((PostRequest<String>) OkGo.<String>post(url, true, true, this).tag(url))
            .upRequestBody(mapToBody(params))).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
        int code = gatewayReturnBean.getCode();
        String message = gatewayReturnBean.getMessage();
        WaitDialog.dismiss();
        if (code == 99204) {// 返回码为99204，代表本地登录信息过期，需要强制用户重新登录一次
          MessageDialog.show(ProxyUpdateInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
              AppManager.getAppManager().finishAllActivity();
              gotoActivity(ProxyUpdateInfoActivity.this, LoginNewActivity.class);
            }

          });
          return;
        }
        // Only code 2000 with a non-empty status goes on. For example, code 2000 with an empty
        // status falls to the else branch and shows the server message. Status OK only shows a
        // toast; any other status starts the app authorisation.
        if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
          // Without the app installed the auth request cannot go out, so the user is told to
          // install it and the chain stops here.
          if (!iwwapi.isWWAppInstalled()) {
            SelectDialog.show(ProxyUpdateInfoActivity.this, "", "\n请去下载企业微信，否则无法获取到拉新人进群奖励哦",
                    "确定", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {
                      }
                    }, "", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {

                      }
                    });
            return;
          }
          if (!"OK".equals(gatewayReturnBean.getStatus())) {
            enterpriseWechatSendAuth();
          } else {
            Toasty.success(ProxyUpdateInfoActivity.this, "你已授权企业微信").show();
          }
        } else {
          //其他弹窗
          MessageDialog.show(ProxyUpdateInfoActivity.this, "", "\n" + message);
        }
      }

      @Override
      public void onError(Response<String> response) {
        // onError and onFinish both dismiss the dialog that onStart opened, so it closes whether
        // or not the request succeeded.
        WaitDialog.dismiss();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        WaitDialog.dismiss();
      }

      @Override
      public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        WaitDialog.show(ProxyUpdateInfoActivity.this, "加载中");
      }
    });
  }


  private void initQyChat() {
    // The schema registered here is the same constant that enterpriseWechatSendAuth puts into its
    // request.
    iwwapi = WWAPIFactory.createWWAPI(this);
    iwwapi.registerApp(Constants.WEIXIN_QIYE_SCHEMA);
  }

  private void enterpriseWechatSendAuth() {
    // 去登录企业微信
    if (!iwwapi.isWWAppInstalled()) {
      Toasty.error(this, "请去下载企业微信，否则无法获取到拉新人进群奖励哦；").show();
      return;
    }
    // The request carries the schema, app id and agent id from Constants plus a fixed state
    // string; the result comes back only through the callback below.
    WWAuthMessage.Req req = new WWAuthMessage.Req();
    req.sch = Constants.WEIXIN_QIYE_SCHEMA;
    req.appId = Constants.WEIXIN_QIYE_APPID;
    req.agentId = Constants.WEIXIN_QIYE_AGENTID;
    req.state = "ddss";
    iwwapi.sendMessage(req, baseMessage -> {
      // Only auth responses are handled. errCode 0 passes the one-time code to the token request,
      // -1 and 1 show the same toast, and any other value is ignored.
      if (baseMessage instanceof WWAuthMessage.Resp) {
        WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseMessage;
        if (resp.errCode == -1) {
          Toasty.error(this, "请去授权企业微信，否则无法获取到拉新人进群奖励哦，拒绝或者关闭则保留在首页").show();
        } else if (resp.errCode == 1) {
          Toasty.error(this, "请去授权企业微信，否则无法获取到拉新人进群奖励哦，拒绝或者关闭则保留在首页").show();
        } else if (resp.errCode == 0) {
          String code = resp.code;
          getEnterpriseWetChatToken(code);
        }
      }
    });
  }

  /**
   * 通过企业ID和密钥来获取AccessToken
   */
  private void getEnterpriseWetChatToken(String code) {
    // The corp id, secret and auth code go as query parameters of a GET. The same code is later
    // reused by getEnterpriseWeChatUserInfo.
    Map<String, Object> params = new HashMap<>();
    params.put("corpid", Constants.WEIXIN_QIYE_APPID);
    params.put("corpsecret", Constants.WEIXIN_QIYE_SCREATE);
    params.put("code", code);
    GetRequest getRequest = (GetRequest) OkGo.<String>get(UrlUtils.API_Q_WEIXIN_GET_TOKEN).tag(UrlUtils.API_Q_WEIXIN_GET_TOKEN);
    getRequest.paramsObject(params).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        String s = response.body();
        // An empty body, or JSON that parses to null, ends the chain silently with no toast.
        if (TextUtils.isEmpty(s)) {
          return;
        }
        JSONObject jsonObject = JSONObject.parseObject(s);
        if (jsonObject == null) return;
        int errCode = jsonObject.getInteger("errcode");
        // errcode 0 yields access_token and continues the chain; any other value shows errmsg and
        // stops.
        if (errCode == 0) {
          String access_token = jsonObject.getString("access_token");
          getEnterpriseWeChatUserInfo(access_token, code);
        } else {
          String errMsg = jsonObject.getString("errmsg");
          Toasty.error(ProxyUpdateInfoActivity.this, errMsg).show();
        }
      }

      @Override
      public void onError(Response<String> response) {
        WaitDialog.dismiss();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        WaitDialog.dismiss();
      }

      @Override
      public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        WaitDialog.show(ProxyUpdateInfoActivity.this, "查询中");
      }
    });
  }

  /**
   * 通过AccessToken来获取企业成员信息
   */
  private void getEnterpriseWeChatUserInfo(String access_token, String code) {
    // Sends the token and the original auth code as query parameters. On errcode 0 the member id
    // is read from the "UserId" key, written with that exact casing.
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    params.put("code", code);
    GetRequest getRequest = (GetRequest) OkGo.<String>get(UrlUtils.API_Q_WEIXIN_GET_USERINFO).tag(UrlUtils.API_Q_WEIXIN_GET_USERINFO);
    getRequest.paramsObject(params).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        String s = response.body();
        if (TextUtils.isEmpty(s)) {
          return;
        }
        JSONObject jsonObject = JSONObject.parseObject(s);
        if (jsonObject == null) return;
        int errCode = jsonObject.getInteger("errcode");
        if (errCode == 0) {
          String qwUserId = jsonObject.getString("UserId");
          saveQwUserIdAndUnionId(qwUserId);
        } else {
          String errMsg = jsonObject.getString("errmsg");
          Toasty.error(ProxyUpdateInfoActivity.this, errMsg).show();
        }
      }

      @Override
      public void onError(Response<String> response) {
        WaitDialog.dismiss();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        WaitDialog.dismiss();
      }

      @Override
      public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        WaitDialog.show(ProxyUpdateInfoActivity.this, "查询中");
      }
    });
  }

  /**
   * 保存企微用户名和 unionId
   */
  private void saveQwUserIdAndUnionId(String qwUserId) {
    // Same guard as in checkPhoneBindUnionId: without a profile there is no phone to pair with
    // qwUserId.
    if (null == SwapSpaceApplication.getInstance().getProxyUserInfoBean()) return;
    String phone = SwapSpaceApplication.getInstance().getProxyUserInfoBean().getMobilePhone();
    // The body is {data:{qwUserId, phone}}, signed the same way as the phone check before the sign
    // is added.
    Map<String, Object> params = new HashMap<>();
    JSONObject dataJson = new JSONObject();//请求的参数
    dataJson.put("qwUserId", qwUserId);
    dataJson.put("phone", phone);
    params.put("data", dataJson);
    final String sign = ApiSignGateway.getSignAll(params, this, 2,
            OkGo.getAuthorizationAccessToken());
    params.put("sign", sign);
    String url = UrlUtils.API_WX_SAVE_QWUSER_ID_ANDUNIONID;
    ((PostRequest<String>) ((PostRequest<String>) OkGo.<String>post(url, true, true, this).tag(url))
            .upRequestBody(mapToBody(params))).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
        int code = gatewayReturnBean.getCode();
        String message = gatewayReturnBean.getMessage();
        WaitDialog.dismiss();
        if (code == 99204) {// 返回码为99204，代表本地登录信息过期，需要强制用户重新登录一次
          MessageDialog.show(ProxyUpdateInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
              AppManager.getAppManager().finishAllActivity();
              gotoActivity(ProxyUpdateInfoActivity.this, LoginNewActivity.class);
            }

          });
          return;
        }
        // Success needs code 2000 and a status of exactly OK. For example, code 2000 with any
        // other status shows the server message instead of the success toast.
        if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                && "OK".equals(gatewayReturnBean.getStatus())) {
          Toasty.success(ProxyUpdateInfoActivity.this, "绑定企业微信成功").show();
        } else {
          //其他弹窗
          MessageDialog.show(ProxyUpdateInfoActivity.this, "", "\n" + message);
        }
      }

      @Override
      public void onError(Response<String> response) {
        WaitDialog.dismiss();
      }

      // Unlike the other callbacks, this onFinish does not dismiss the wait dialog; onSuccess and
      // onError close it.
      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        WaitDialog.show(ProxyUpdateInfoActivity.this, "查询中");
      }
    });
  }


  /**
   * Title-bar callbacks from the base activity. Cancel, save and the right menu do nothing on this
   * screen.
   */
  @Override
  public void btnCancle() {

  }

  @Override
  public void btnSave() {

  }

  @Override
  public void intoMain() {
    gotoActivity(this, MainActivity.class);
  }

  @Override
  public void backFinish() {
    finish();
  }

  @Override
  public void rightMenu() {

  }

  /**
   * Handles only the three rows registered with this listener in onCreate; the enterprise WeChat
   * row uses its own lambda instead.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.ll_choose_base_info) {
      gotoActivity(this, ProxyBaseInfoUpdateActivity.class);
    } else if (v.getId() == R.id.ll_choose_update_pw) {
      gotoActivity(this, ProxyUpdatePasswordActivity.class);
    } else if (v.getId() == R.id.ll_choose_base_account) {// 账户信息
      gotoActivity(this, ProxyUpdateAccountActivity.class);
    }
  }

  @Override
  public void onBackPressed() {
    // After the default back handling, also calls AppManager's finishActivity; onCreate registered
    // this screen with addActivity.
    super.onBackPressed();
    AppManager.getAppManager().finishActivity();
  }
}
