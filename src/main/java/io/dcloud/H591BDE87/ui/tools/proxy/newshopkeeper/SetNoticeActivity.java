/*
 * Shows one image switch for a person's voice-reminder setting, loads its current value from the
 * server when the screen opens, and posts every change back. onCreate reads personId from the
 * launching Intent and calls getStoreJoinPersonSetting, whose reply sets isOpenVoiceRemind,
 * isClick and the switch image. Each tap flips isClick, copies it into isOpenVoiceRemind and the
 * image, then calls saveSetting. Both requests send a signed JSON body. An ERROR status or a
 * network failure shows a dialog whose button closes the activity.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.newshopkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.JoinPersonSaveBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class SetNoticeActivity extends NormalActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.switchIv)
    ImageView switchIv;
    //人员
    private String personId ="";
    //开关（0关1开）
    private int isOpenVoiceRemind =0;
    //状态
    private boolean isClick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setnotice);
        // Binding must follow setContentView so that switchIv can be found in the layout.
        ButterKnife.bind(this);
        showIvMenu(true,false,"设置");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // initData runs before initView, so the load request is already started before the tap
        // listener is attached.
        initData();
        initView();
    }

    private void initData() {
        Intent intent=getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty default
        // and is then sent as is.
        personId=intent.getStringExtra("personId");
        getStoreJoinPersonSetting(personId);
    }

    private void initView() {
        switchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClick holds the switch state and decides the value sent; for example, false
                // becomes true, so isOpenVoiceRemind becomes 1 and the open image is shown.
                isClick= !isClick;
                if(isClick){
                    isOpenVoiceRemind=1;
                    switchIv.setBackgroundResource(R.mipmap.notice_open_img);
                }else {
                    isOpenVoiceRemind=0;
                    switchIv.setBackgroundResource(R.mipmap.notice_close_img);
                }
                // The image has already changed before the save is sent, and every tap sends its
                // own save request.
                saveSetting();
            }
        });
    }

    //获取门店推送设置
    private void getStoreJoinPersonSetting(String personId) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("personId", personId);
        // The sign is computed over the entries present at this moment, here only personId.
        postMap.put("sign", ApiSign.getSign(postMap, "YOUR_SIGN_KEY"));
        String content = JSON.toJSONString(postMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, content);
        // The parameters go as a JSON request body, not as form fields.
        PostRequest request = OkGo.<String>post(UrlUtils.api_storeJoinSetting).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog shown in onStart.
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SetNoticeActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netApi.getStatus();

                netApi.getMessage();
                // Only OK and ERROR are handled; any other status leaves the switch unchanged and
                // shows nothing.
                if (status.equals("OK")) {
                    // The message field carries the settings object as JSON, so it is parsed a
                    // second time into JoinPersonSaveBean.
                    JoinPersonSaveBean  saveBean = JSON.parseObject(netApi.getMessage(), new TypeReference<JoinPersonSaveBean>() {
                    });
                    isOpenVoiceRemind=saveBean.getIsOpenVoiceRemind();
                    // 0 shows the closed image, and any other value counts as open; isClick is
                    // synced so that the next tap flips from the server's state.
                    if(isOpenVoiceRemind==0){
                        isClick=false;
                        switchIv.setBackgroundResource(R.mipmap.notice_close_img);
                    }else {
                        isClick=true;
                        switchIv.setBackgroundResource(R.mipmap.notice_open_img);
                    }

                } else if (status.equals("ERROR")) {
                    // Shows the server's message, and dismissing the dialog also finishes the
                    // activity.
                    MessageDialog.show(SetNoticeActivity.this, "", "\n" + netApi.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                //显示进度弹窗
                WaitDialog.show(SetNoticeActivity.this, "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failed load leaves no usable state, so closing the dialog leaves the screen.
                MessageDialog.show(SetNoticeActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void saveSetting() {
        Map postMap = new HashMap<>();
        // Both values are sent as strings; ""+personId turns a null id into the text "null".
        postMap.put("personId", ""+personId);
        postMap.put("isOpenVoiceRemind", ""+isOpenVoiceRemind);
        // Here the sign covers both personId and isOpenVoiceRemind, added before it.
        postMap.put("sign", ApiSign.getSign(postMap, "YOUR_SIGN_KEY"));
        String content = JSON.toJSONString(postMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, content);
        PostRequest request = OkGo.<String>post(UrlUtils.api_storeJoinSaveSetting).upRequestBody(body);
        // Unlike the load, no wait dialog is shown while the save runs.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SetNoticeActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netApi.getStatus();
                // Nothing to update on OK, because the switch and fields were already changed by
                // the tap.
                if (status.equals("OK")) {
                    // saved, nothing else to do
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(SetNoticeActivity.this, "", "\n" + netApi.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                // A failed save also closes the activity once the dialog is dismissed.
                MessageDialog.show(SetNoticeActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /**
     * The base-class hooks are left empty here; only backFinish acts.
     */
    @Override
    public void intoMain() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // The back action simply closes the screen and sends no save.
        finish();
    }

    @Override
    public void rightMenu() {

    }
}
