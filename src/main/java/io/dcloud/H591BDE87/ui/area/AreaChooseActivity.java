/*
 * Lets the user pick a province and then a city from two grids, and returns the combined name and
 * the city code to the caller. onCreate sets up the title bar and status bar, binds the views,
 * installs the confirm handler and calls getData. getData sends a signed GET, takes the part of
 * the body after the first "=" as a JSON list of provinces, and hands it to showData. showData
 * fills the province grid, and each province click rebuilds the city list from that province's
 * children. Confirm reads the selected positions from both adapters, looks up entries by those
 * positions and finishes with result code 802.
 */
package io.dcloud.H591BDE87.ui.area;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.merchant.Areaadapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 区域选择Activity的控制器类
 */
public class AreaChooseActivity extends NormalActivity implements View.OnClickListener{

    private String TAG =  this.getClass().getName();
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.gv_merchant_top)
    GridViewForScrollView gvMerchantTop;
    @BindView(R.id.gv_merchant_bottom)
    GridViewForScrollView gvMerchantBottom;


    /**
     * Stays null until a successful response is parsed; showData and the province click handler
     * both read it.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;
    Areaadapter mAreaadapterProvince = null;
    Areaadapter mAreaadapterCity = null;
    /**
     * Backing list of the province adapter, one map per province with "name" and "code" keys, in
     * the same order as mProvinceListBeanList, so a grid position indexes both lists.
     */
    ArrayList<Map<String, String>> mapDataProvinceList = new ArrayList<>();

    /**
     * The same list instance is cleared and refilled on every province click and is handed to each
     * new city adapter.
     */
    ArrayList<Map<String, String>> mapDataCityList = new ArrayList<>();
    List<ProvinceListBean.ChildrenBeanX> cityDataList = null;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_choose);
        super.showIvMenu(true, false, "所属区域");
        setIvLeftMenuIcon();

        // 设置状态栏可见
        setStateBarVisible();
        // Binding must follow setContentView; until it runs, the annotated fields are null, and
        // btnLoginLogin is used just below.
        ButterKnife.bind(this);

        // 设置状态栏的颜色
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.merchant_main_title));
        btnLoginLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both adapters are created only after data loads, so a missing adapter is treated
                // as no selection here.
                int provincePostion = mAreaadapterProvince == null ? -1 : mAreaadapterProvince.getSelection();
                if(provincePostion == -1){
                    Toasty.warning(AreaChooseActivity.this,"请选择省份").show();
                    return;
                }
                int cityPostion = mAreaadapterCity == null ? -1 : mAreaadapterCity.getSelection();
                if(cityPostion == -1){
                    Toasty.warning(AreaChooseActivity.this,"请选择城市").show();
                    return;
                }
                // Positions come from adapter selections, so they index the same lists the grids
                // display.
                String province = mapDataProvinceList.get(provincePostion).get("name");
                String city = mapDataCityList.get(cityPostion).get("name");
                // The names are joined with no separator, so "A" and "B" give "AB"; the code comes
                // only from the city entry.
                String name = province + city;
                // code
                String code = mapDataCityList.get(cityPostion).get("code");

                // 将数据回传
                Intent intent = new Intent();
                intent.putExtra("area_name",name);
                intent.putExtra("area_code",code);

                // The caller receives 802 as the result code, with the extras area_name and
                // area_code.
                setResult(802,intent);
                finish();
            }
        });

        getData();
    }

    /**
     * 获取省市区域数据
     */
    private void getData() {
        Map<String,String> map = new HashMap<>();
        // The common parameters are built from the current timestamp string.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo",getDotNumber());
        // The sign is computed before "sign" is put into the map, so it covers only the other
        // parameters.
        String sign = SingUtils.getSing(map,AreaChooseActivity.this);
        map.put("sign",sign);

        GetRequest getRequest = OkGo.get(UrlUtils.API_GET_AREA_CODE).params(map);
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String data = response.body().toString();
                // For a body "x=[...]", everything after the first "=" gives "[...]"; an empty
                // body, or one with no "=", shows the error dialog instead.
                if(!StringUtils.isEmpty(data) && data.contains("=")){
                    data = data.substring(data.indexOf("=")+1,data.length());
                    // fastjson throws if the remaining text is not a JSON array matching
                    // ProvinceListBean.
                    mProvinceListBeanList = JSONObject.parseObject(data, new TypeReference<ArrayList<ProvinceListBean>>(){});
                    showData();
                }else{
                    MessageDialog.show(AreaChooseActivity.this,"","\n返回数据异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(AreaChooseActivity.this,"温馨提示", "网络不佳");
            }

            @Override public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AreaChooseActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // No result is set here, so the caller sees the Activity default, RESULT_CANCELED.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    private void showData() {
        // Clearing first keeps repeated calls from appending duplicates.
        mapDataProvinceList.clear();

        for (int i = 0; i < mProvinceListBeanList.size() ; i++) {
            // name
            Map map = new HashMap();
            map.put("name",mProvinceListBeanList.get(i).getText());
            // code
            map.put("code", "" + mProvinceListBeanList.get(i).getValue());
            mapDataProvinceList.add(map);
        }
        mAreaadapterProvince = new Areaadapter(AreaChooseActivity.this,mapDataProvinceList);
        gvMerchantTop.setAdapter(mAreaadapterProvince);
        // 增加Item的点击事件
        gvMerchantTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAreaadapterProvince.setSelection(position);
                // notifyDataSetChanged makes the grid redraw so the new selection is shown.
                mAreaadapterProvince.notifyDataSetChanged();

                cityDataList = mProvinceListBeanList.get(position).getChildren();
                // 清除上一个省份的城市及其选中状态
                mapDataCityList.clear();
                // The old city adapter shares the just-cleared list; resetting its selection to -1
                // keeps confirm from using a position left over from the previous province.
                if (mAreaadapterCity != null) {
                    mAreaadapterCity.setSelection(-1);
                    mAreaadapterCity.notifyDataSetChanged();
                }
                // 要更新底部的布局
                for (int i = 0; i < cityDataList.size(); i++) {
                    Map map = new LinkedHashMap();
                    // name
                    map.put("name",cityDataList.get(i).getText());
                    // code
                    map.put("code",""+cityDataList.get(i).getValue());
                    mapDataCityList.add(map);
                }
                // When the province has no children, no new adapter is made; the old one, if any,
                // keeps selection -1 and an empty list, so confirm warns to choose a city.
                if(mapDataCityList != null && mapDataCityList.size() == 0){
                    Toasty.warning(AreaChooseActivity.this,"当前地区没有数据，请选择其他地区").show();
                }else{
                    // A new adapter and click listener are created for every province that has
                    // cities; the listener reads the field, so it always acts on the newest
                    // adapter.
                    mAreaadapterCity = new Areaadapter(AreaChooseActivity.this, mapDataCityList);
                    gvMerchantBottom.setAdapter(mAreaadapterCity);
                    // 增加Item点击事件
                    gvMerchantBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mAreaadapterCity.setSelection(position);
                            mAreaadapterCity.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }

}
