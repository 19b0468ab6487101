/*
 * Screen for writing a life diary entry and submitting it to the server. On creation it requests
 * common settings from a service endpoint, and those fill the store number, limit and bean reward
 * fields. The Submit button (btnSave) validates the text and takes the phone number from the
 * application's proxy user. It turns the numeric settings into strings and calls addDiary, which
 * adds common parameters and a signature and sends a GET request. A successful reply with type 1
 * sets result 801 and closes the screen.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyLifeDiaryBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class AddLifeDiaryActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();
    private PromptDialog promptDialog;
    ProxyLifeDiaryBean proxyLifeDiaryBean = null;

    /**
     * Read from the "receiving_address_type" extra; only 1 closes the screen after a successful
     * submit.
     */
    int type=-1;  //0 查看生活日记  1  写生活日记

    @BindView(R.id.et_notice_details)
    EditText etNoticeDetails;


    /**
     * Raw strings from the settings response, parsed into the int fields below.
     */
    String otherGiveBeanStore="";

    String lifeDiaryLimitCount="";
    String lifeDiaryGiveBean="";
    /**
     * String values sent to the server; btnSave fills them from the int fields only when those are
     * positive.
     */
    String storeN="";  //门店编号
    String limit="";   //限制数量
    String beans=""; //奖励数量

    /**
     * -1 means no store number has arrived yet, so storeN stays empty until a positive value is
     * received; limit and beans default to 1, so "1" is sent if the service gives none.
     */
    int mstoreN=-1;   //门店编号
    int mlimit=1;   //限制数量
    int mbeans=1; //奖励数量


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_add_life_diary);
        ButterKnife.bind(this);
        showIvMenu(true,  false,   "写生活日记");
        setIvLeftMenuIcon(); //返回事件
        setStateBarVisible();//状态栏

        getibRight().setVisibility(View.GONE);
        setIvTitleShow();

        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

        // Submit appears on the right of the toolbar; the left label is hidden.
        getLeftTv("提交").setVisibility(View.INVISIBLE);
        getRightTv("提交").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

        Bundle bundle=getIntent().getExtras();
        // The intent must carry extras; if the key is absent, getInt returns 0.
        type= bundle.getInt("receiving_address_type");

        // Settings are requested at start so the int fields can be filled before the user submits.
        getService2Data();
    }


    @Override
    public void backFinish(){
        finish();
    }


    @Override   //发布日记
    public void btnSave(){

        // Trimmed first, so text made only of spaces counts as empty and blocks the submit.
        String detail= etNoticeDetails.getText().toString().trim();
        if(StringUtils.isEmpty(detail)){
            Toasty.warning(this,"请输入日记内容").show();
            return;
        }
        // The phone number stays empty when no proxy user info is held.
        String phone="";
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getApplicationContext();
        if(mApplication!=null){
            ProxyUserInfoBean proxyUserInfoBean=mApplication.getProxyUserInfoBean();
            if(proxyUserInfoBean!=null){
                phone=proxyUserInfoBean.getMobilePhone();
            }
        }
        // Example: a setting of "12" gives mstoreN 12 and storeN "12"; zero or a negative value
        // leaves the earlier string unchanged.
        if(mstoreN>0){
            storeN=String.valueOf(mstoreN);
        }
        if(mlimit>0){
            limit=String.valueOf(mlimit);
        }
        if(mbeans>0){
            beans=String.valueOf(mbeans);
        }

        // With a store number known, the diary is sent at once; otherwise settings are requested
        // again and addDiary is called straight away with the current values.
        if(!StringUtils.isEmpty(storeN)){
            //访问网络
            addDiary(storeN,phone,detail,limit,beans);
        }else {
            getService2Data();
            addDiary(storeN,phone,detail,limit,beans);
        }

    }
    @Override
    public void rightMenu() {

    }
    @Override
    public void btnCancle() {
    }
    @Override
    public void onClick(View v) {

    }


    //公共参数 生成接口
    public void getService2Data() {

        // A plain request with no parameters and no signature.
        OkGo.<String>get(UrlUtils.URL_SERVICE2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String message = response.body();
                        if (!StringUtils.isEmpty(message)) {
                            JsonBean typebeans = JSONObject.parseObject(message, new TypeReference<JsonBean>() {
                            });
                            if (typebeans != null) {
                                // getCommon() is used without a check, so the reply must contain
                                // the common block.
                                lifeDiaryLimitCount=typebeans.getCommon().getLifeDiaryLimitCount();
                                lifeDiaryGiveBean=typebeans.getCommon().getLifeDiaryGiveBean();
                                otherGiveBeanStore=typebeans.getCommon().getOtherGiveBeanStore();

                                if(!StringUtils.isEmpty(otherGiveBeanStore)){
                                    // Integer.parseInt throws NumberFormatException if the text is
                                    // not a whole number.
                                    mstoreN=Integer.parseInt(otherGiveBeanStore);
                                }

                                if(!StringUtils.isEmpty(lifeDiaryLimitCount)){
                                    mlimit=Integer.parseInt(lifeDiaryLimitCount);
                                }

                                if(!StringUtils.isEmpty(lifeDiaryGiveBean)){
                                    mbeans=Integer.parseInt(lifeDiaryGiveBean);
                                }

                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry sends the settings request again; cancel closes the screen.
                        SelectDialog.show(AddLifeDiaryActivity.this, "网络提示", "网络不佳", "重新加载", new DialogInterface.OnClickListener() {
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
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Any wait dialog is dismissed when the request starts, so nothing blocks
                        // the screen during the fetch.
                        WaitDialog.dismiss();
                    }

                });
    }




    //添加生活日记
    private    void  addDiary(String storeN,String phone,String detail,String limit,String beans) {
        Map<String,String> map=new HashMap<>();
        // The common parameters come from the current timestamp and go in first, so the signature
        // below also covers them.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        map.put("beans",beans);
        map.put("limit", limit);
        map.put("storeN", storeN);
        map.put("phone", phone);
        map.put("Detail",detail);
        map.put("UserNo",getProxyNumber());
        // The signature is computed last over every entry already in the map; an entry added after
        // this line would not be signed.
        map.put("sign", SingUtils.getSing(map,getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_AddLifeDiary)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG,"onSuccess: 写生活日记 = "+response.body().toString());
                        String returnMessage= response.body();


                        WaitDialog.dismiss();
                        NetWorkApiBean apiBean= JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean netResultBean=apiBean.getResult();
                        // Only result code 1001 leads to reading Content; any other code shows the
                        // result's Msg as a warning.
                        if(netResultBean.getCode()==1001){
                            JSONObject jsonObject1=JSONObject.parseObject(apiBean.getContent());
                            int resultCode=jsonObject1.getInteger("Code");
                            // Content holds a JSON object whose Code is 0 on success; if type is
                            // not 1, a success shows nothing and the screen stays open.
                            if(resultCode==0){
                                //提交成功
                                if(type==1){  //写生活日记
                                    promptDialog.showSuccess("提交成功");
                                    // The caller receives result code 801 to learn that a diary
                                    // was added.
                                    setResult(801);
                                    finish();
                                }
                            }else {
                                // The server's Msg is shown when present; otherwise a generic
                                // failure text is shown.
                                String resultMessage=jsonObject1.getString("Msg");
                                if(!StringUtils.isEmpty(resultMessage)){
                                    MessageDialog.show(AddLifeDiaryActivity.this, "写日记提示", resultMessage);
                                }else {
                                    MessageDialog.show(AddLifeDiaryActivity.this, "写日记提示", "提交失败");
                                }

                            }
                        }else {
                            Toasty.warning(AddLifeDiaryActivity.this, ""+netResultBean.getMsg()).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddLifeDiaryActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and dismissed in onSuccess or onError.
                        WaitDialog.show(AddLifeDiaryActivity.this,"提交中");
                    }

                });
    }

}
