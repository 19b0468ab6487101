/*
 * Shows the oldest pending incoming bean transfer for the logged-in customer and lets the user
 * confirm receiving it. onCreate reads a display type and comma-separated transfer numbers from
 * the intent, then queryLaiDoudetail posts a signed JSON request. Its callback fills the views
 * from the first list entry and stores that entry's id in transferId. The confirm button passes
 * transferId to confirmLaiDoudetail. On "OK", that method records an update on the application,
 * reloads the list and enables or disables the button. transferId and withBeanListBeans are
 * written by the query callback and read by the confirm path, so confirming before a query
 * succeeds sends an empty id.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.LaiDouBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class LaiBeansActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.img_shoudou)
    ImageView img_shoudou;
    @BindView(R.id.tv_shoudou_name)
    TextView tv_shoudou_name;
    @BindView(R.id.tv_shoudou_confmit)
    TextView tv_shoudou_confmit;
    @BindView(R.id.tv_shoudou_num)
    TextView tv_shoudou_num;
    @BindView(R.id.tv_create_time_bean)
    TextView tv_create_time_bean;
    @BindView(R.id.btn_confirm_bean)
    Button btn_confirm_bean;

    String TAG = this.getClass().getName();
    /**
     * transferSysNos is the single selected number, mtransferSysNos the full comma-separated
     * string, mTransferSysNos its split parts and flag the index into them.
     */
    private String transferSysNos;
    private  String mtransferSysNos;
    private String[] mTransferSysNos;
    /**
     * Stays 1 unless the intent carries "industry_code"; if the key is present, its value replaces
     * it, with 0 as the default.
     */
    int showType=1;
    int flag=0;
    /**
     * Starts empty and is replaced by each successful query; the confirm callback reads its size.
     */
    List<LaiDouBean.WithBeanListBean> withBeanListBeans=new ArrayList<>();
    /**
     * Empty until a query returns at least one entry, then holds that entry's id for the confirm
     * request.
     */
    String transferId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudou);
        ButterKnife.bind(this);
        showIvMenu(true, false, "转豆详情", true, this);
        initLister();
        Bundle  bundle=getIntent().getExtras();
        if (bundle!=null&& bundle.containsKey("industry_code")) {
            showType = bundle.getInt("industry_code", 0);
        }
        if(showType==2){
            transferSysNos=  getIntent().getStringExtra("transferSysNos");
            mtransferSysNos=transferSysNos;
            // With no comma the extra is used as is; otherwise it is split and element 0 is taken,
            // so "12,34" gives "12".
            if (!transferSysNos.contains(",")) {
                queryLaiDoudetail();
            }else {
                flag = 0;
                mTransferSysNos=mtransferSysNos.split(",");
                transferSysNos=mTransferSysNos[flag];
                queryLaiDoudetail();
            }
        }else if(showType==5){
            // The "refunds_detail_ids" extra picks the element, so "12,34,56" with 2 gives "56";
            // the index must be smaller than the number of parts.
            mtransferSysNos=  getIntent().getStringExtra("mtransferSysNos");
            flag=getIntent().getIntExtra("refunds_detail_ids",0);
            Log.e(TAG, "onSuccess: flag====="+flag );
            mTransferSysNos=mtransferSysNos.split(",");
            transferSysNos=mTransferSysNos[flag];
            queryLaiDoudetail();
        }

        queryLaiDoudetail();


    }
    private void initLister() {
        btn_confirm_bean.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Sends whatever id the latest successful query stored.
        if (v.getId() == R.id.btn_confirm_bean) {
            confirmLaiDoudetail(transferId);

        }
    }

    /**
     * 重写返回操作
     */
    @Override
    public void backFinish() {
        finish();
    }
    /***
     * 来豆详情
     */
    private void queryLaiDoudetail() {
        // A missing user bean shows a warning and sends nothing. Otherwise the customer code is
        // added, the map is signed, and the whole map, sign included, is sent as a JSON body
        // rather than as form parameters.
        Map<String,String> params=new HashMap<>();
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean==null){
            Toasty.warning(this, "用户编号不存在").show();
            return;
        }
        String customerCode = userMessAgeBean.getCustomerCode()+"";
        if(!StringUtils.isEmpty(customerCode)){
            params.put("customerCode",customerCode);
        }
        params.put("sign",ApiSign.getSign(params,"YOUR_API_SIGN_KEY"));
        final String  jsonData=JSON.toJSONString(params);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final RequestBody body= RequestBody.create(mediaType,jsonData);

        PostRequest<String> postRequest= OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEM_SELECTWITHBEANSLIST).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 来豆详情啦"+response.body() );
                NetJavaApi3 api3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = api3.getStatus();
                String message = api3.getMessage();
                // On "OK" the message field is itself JSON and is parsed again into LaiDouBean;
                // only the first list entry is displayed.
                if (status.equals("OK")) {
                    LaiDouBean laiDouBean = JSON.parseObject(message, LaiDouBean.class);
                    withBeanListBeans = laiDouBean.getWithBeanList();
                    if (withBeanListBeans!=null&&withBeanListBeans.size()>0) {
                        String remark = withBeanListBeans.get(0).getRemark();
                        String beanNum = withBeanListBeans.get(0).getBeanNum() + "";
                        String createDate = withBeanListBeans.get(0).getCreateDate();
                        withBeanListBeans.get(0).getState();
                     transferId = withBeanListBeans.get(0).getId() + "";
                        if (!StringUtils.isEmpty(remark)) {
                            tv_shoudou_name.setText(remark);
                            tv_shoudou_name.setVisibility(View.VISIBLE);
                        }else {
                            tv_shoudou_name.setVisibility(View.GONE);
                        }

                        // The waiting icon and pending-status text are set whatever state the
                        // entry has.
                        img_shoudou.setBackgroundResource(R.mipmap.dengdai1);
                        tv_shoudou_confmit.setText("待确认收豆");
                        // Falls back to showing 0 beans only when the bean count text is empty.
                        if(!StringUtils.isEmpty(beanNum)){
                            tv_shoudou_num.setText("转换豆："+beanNum+"粒");

                        }else {
                            tv_shoudou_num.setText("转换豆："+0+"粒");
                        }
                        if (!StringUtils.isEmpty(createDate)){
                            tv_create_time_bean.setText("转豆时间："+createDate);
                        }else {
                            tv_create_time_bean.setVisibility(View.GONE);

                        }
                    }else {
                        // A null or empty list shows zero beans and hides the time. transferId is
                        // not reset here, so it keeps the id from the last non-empty result.
                        tv_shoudou_num.setText("转换豆："+0+"粒");
                        img_shoudou.setBackgroundResource(R.mipmap.dengdai1);
                        tv_shoudou_confmit.setText("待确认收豆");
                        tv_create_time_bean.setVisibility(View.GONE);
                    }

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(LaiBeansActivity.this, "", "\n" + message);
                }


            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only closes the wait dialog; the user sees no message.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LaiBeansActivity.this, "加载中");
            }

        });
    }

    /***
     * 确认来豆收取
     */
    private void confirmLaiDoudetail(String transferId) {
        // Builds the same customer code parameter as the query, adds transferId, and signs after
        // both are in the map so both are part of the signing input.
        Map<String,String> params=new HashMap<>();
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean==null){
            Toasty.warning(this, "用户编号不存在").show();
            return;
        }
        String customerCode = userMessAgeBean.getCustomerCode()+"";
        if(!StringUtils.isEmpty(customerCode)){
            params.put("customerCode",customerCode);
        }
        params.put("transferId",transferId);
        params.put("sign",ApiSign.getSign(params,"YOUR_API_SIGN_KEY"));
        final String  jsonData=JSON.toJSONString(params);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final RequestBody body= RequestBody.create(mediaType,jsonData);

        PostRequest<String> postRequest= OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEM_GETTRANSFERBEAN).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 确认收豆"+response.body() );
                NetJavaApi3 api3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = api3.getStatus();
                String message = api3.getMessage();
                if (status.equals("OK")) {
                    ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                    MessageDialog.show(LaiBeansActivity.this, "", "\n" + message);

                    // The reload runs asynchronously, so at this point the list is still the one
                    // from before this confirmation. More than one entry means another transfer
                    // remains and the button stays enabled. For example, a list of 3 keeps it
                    // enabled, while a list of 1 disables it and switches to the other background.
                    if(withBeanListBeans.size()>1){

                        queryLaiDoudetail();
                        btn_confirm_bean.setEnabled(true);
                        btn_confirm_bean.setBackgroundResource(R.drawable.bg_btn_selector_login2);
                    }else {
                        queryLaiDoudetail();
                        btn_confirm_bean.setEnabled(false);
                        btn_confirm_bean.setBackgroundResource(R.drawable.bg_btn_selector_login3);
                    }

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(LaiBeansActivity.this, "", "\n" + message);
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
                WaitDialog.show(LaiBeansActivity.this, "加载中");
            }

        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
