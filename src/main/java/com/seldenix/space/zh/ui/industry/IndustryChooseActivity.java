/*
 * Lets the user pick one industry from a list fetched from the server and hands the choice back to
 * the activity that started it. onCreate sets up the toolbar, hides the lower grid and second
 * hint, wires the confirm button, then calls getIndustrynfo. That method sends a signed GET
 * request; on result code 1001 it parses the StoreProfession array and calls showData, which binds
 * the top grid. Grid taps store the tapped index in the adapter, and the button reads it back and
 * finishes with the chosen name and code. Grid positions, the adapter's selection and the button's
 * lookup all index mapDataProvinceList.
 */
package com.seldenix.space.zh.ui.industry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.Areaadapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.IndustryBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class IndustryChooseActivity extends NormalActivity implements View.OnClickListener {

    /**
     * The runtime class name, used as the log tag in onSuccess.
     */
    private String TAG = getClass().getName();

    /**
     * Set only when the response carries a non-empty StoreProfession string; otherwise it stays
     * null, and showData treats null as an empty list.
     */
    List<IndustryBean> mIndustryBeanList = null ;
    Areaadapter mAreaadapterIndustry = null;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.gv_merchant_bottom)
    GridViewForScrollView gvMerchantBottom;
    @BindView(R.id.tv_tish)
    TextView tvTish;
    @BindView(R.id.tv_tishi2)
    TextView tvTishi2;
    @BindView(R.id.gv_merchant_top)
    GridViewForScrollView gvMerchantTop;
    /**
     * One {name, code} map per industry bean, in server order. Rows are only appended, never
     * cleared.
     */
    ArrayList<Map<String,String>> mapDataProvinceList = new ArrayList<Map<String, String>>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A static setting on SkiActivity, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_choose);
        // Fills the @BindView fields from the layout set just above, so it must follow
        // setContentView and come before any use of those views.
        ButterKnife.bind(this);
        showIvMenu(true,false,"选择行业");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(IndustryChooseActivity.this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // Only the top grid and tvTish are used here.
        gvMerchantBottom.setVisibility(View.GONE);
        tvTishi2.setVisibility(View.GONE);
        btnLoginLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter exists only after showData runs, so before the list has loaded it
                // counts as nothing picked.
                int p = mAreaadapterIndustry == null ? -1 : mAreaadapterIndustry.getSelection();
                if(p==-1){
                    Toasty.warning(IndustryChooseActivity.this,"请选择行业").show();
                    return;
                }
                // p is an index into mapDataProvinceList; the code is the profession number that
                // showData stored as text.
                String[] items = {mapDataProvinceList.get(p).get("name"), mapDataProvinceList.get(p).get("code")};
                Intent intent = new Intent();
                intent.putExtra("industry_name", items[0]);
                intent.putExtra("industry_code", items[1]);
                // Result code 803 carries the extras industry_name and industry_code back to the
                // starting activity.
                IndustryChooseActivity.this.setResult(803, intent);
                IndustryChooseActivity.this.finish();

            }
        });
        // Runs after the button is wired; until a successful response reaches showData the adapter
        // stays null.
        getIndustrynfo();
    }

    private void getIndustrynfo() {
        // 店铺行业分类
        Map<String, String> postMap = new HashMap<>();
        // Common parameters stamped with the current time. The signature is computed over this map
        // before "sign" is added, so the signature is not part of its own input.
        postMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        String MD5 = SingUtils.getSing(postMap, getApplicationContext());
        postMap.put("sign", MD5);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GET_STOREPROFESSION)
                .params(postMap);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String BodyString = response.body().toString()  ;
                Log.e(TAG, "onSuccess: 行业信息 ="+BodyString );
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(BodyString, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                int code = resultBean.getCode();
                // The wait dialog is dismissed here once a body is parsed, and in onError on
                // failure.
                WaitDialog.dismiss();
                // Only 1001 counts as success. Any other code shows the server's msg and leaves
                // the grid with no adapter.
                if(code==1001){  //返回成功
                    String content =  mNetWorkApiBean.getContent()  ;
                    JSONObject mJsonObject = JSONObject.parseObject(content);
                    String StoreProfession = mJsonObject.getString("StoreProfession");
                    // An empty or missing StoreProfession leaves mIndustryBeanList as it was (null
                    // on the first load), so showData binds an empty grid.
                    if (!StringUtils.isEmpty(StoreProfession)) {
                          mIndustryBeanList = JSONArray.parseObject(StoreProfession, new TypeReference<ArrayList<IndustryBean>>(){});
                    }
                   showData();
                }else{
                    String msg =  resultBean.getMsg()   ;
                    MessageDialog.show( IndustryChooseActivity.this, "数据加载提示", ""+msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts; dismissed in onSuccess or onError.
                WaitDialog.show(IndustryChooseActivity.this, "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                MessageDialog.show( IndustryChooseActivity.this, "数据加载提示", "数据加载失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
    private void showData() {
        // The null check in the loop condition gives zero rows for a null list.
        for(int i = 0 ;mIndustryBeanList!=null&&i<mIndustryBeanList.size();i++){
            Map<String,String> mapTempData = new HashMap<String,String>();
            mapTempData.put("name", mIndustryBeanList.get(i).getProfessionName());
            // Concatenating with "" stores the number as text, so a ProfessionSysNo of 12 becomes
            // "12".
            mapTempData.put("code", ""+ mIndustryBeanList.get(i).getProfessionSysNo());
            mapDataProvinceList.add(mapTempData);
        }
        // tvTish starts out showing the first industry's name, even though no item has been tapped
        // yet.
        if(mIndustryBeanList!=null&&mIndustryBeanList.size()>0){
            String name = mapDataProvinceList.get(0).get("name");
            if(!StringUtils.isEmpty(name)){
                tvTish.setText(name);
            }
        }
          // The adapter is built over the same list that the click handlers index, so a grid
          // position maps straight to its row.
          mAreaadapterIndustry = new Areaadapter(IndustryChooseActivity.this,mapDataProvinceList);
        gvMerchantTop.setAdapter(mAreaadapterIndustry);
        gvMerchantTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the tapped index for the confirm button, then notifies the adapter so
                // the grid redraws.
                mAreaadapterIndustry.setSelection(i);
                mAreaadapterIndustry.notifyDataSetChanged();
                String name = mapDataProvinceList.get(i).get("name");
                if(!StringUtils.isEmpty(name)){
                    tvTish.setText(name);
                }
            }
        });
    }
}
