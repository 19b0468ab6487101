/*
 * Edits or deletes one existing receiving address. onCreate fills the name, phone, region and
 * detail fields from intent extras. Tapping the region field fetches area data and opens a
 * three-level province, city and district picker whose choice is written back as text. Save and
 * delete each send a signed GET request that uses the resysno and recustomersysno extras. On
 * result code 1001, either request reopens DotOrderAdressSelectActivity with the dotsyno and
 * adsyno extras, but only when adsyno is non-empty.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.ItemCityAdapter;
import io.dcloud.H591BDE87.adapter.ItemDistickAdapter;
import io.dcloud.H591BDE87.adapter.ItemProviceadapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Registers itself as the click listener for the region field and both buttons, so all three
 * clicks are routed through the one onClick switch.
 */
public class DotOrderAdressUpdateActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tv_address_province_show1)
    TextView tvAddressProvinceShow;
    @BindView(R.id.tv_address_city_show1)
    TextView tvAddressCityShow;
    @BindView(R.id.tv_address_district_show1)
    TextView tvAddressDistrictShow;
    @BindView(R.id.lv_area_provice1)
    ListView lvAreaProvice;
    @BindView(R.id.lv_area_city1)
    ListView lvAreaCity;
    @BindView(R.id.lv_area_district1)
    ListView lvAreaDistrict;
    @BindView(R.id.prl_address_show_menu1)
    PercentRelativeLayout prlAddressShowMenu;
    @BindView(R.id.ll_address_show11)
    LinearLayout llAddressShow1;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    String isDefault = "0";
    /**
     * Set from getValue() of the last district picked in the picker; stays null until a district
     * is chosen.
     */
    String receiveAreaSysNo = null;
    String TAG = getClass().getName();

    @BindView(R.id.dot_add_name)
    EditText tvDotAddReName;
    @BindView(R.id.dot_add_phone)
    EditText tvDotAddRePhone;
    @BindView(R.id.dot_add_adress1)
    TextView tvDotAddReAdress1;
    @BindView(R.id.dot_add_adress2)
    EditText tvDotAddReAdress2;
    @BindView(R.id.bt_new_add_adress_sure)
    Button btDotAddReSure;
    @BindView(R.id.bt_new_add_adress_delete)
    Button btDotAddReDelete;

    /**
     * Read from the plain intent extras "dotsyno" and "adsyno" and handed back unchanged whenever
     * this screen returns to the address select screen.
     */
    private String dotsyno,customerSysNo;
    /**
     * Filled from the extras bundle in onCreate; resysno and recustomersysno identify the address
     * in both the save and the delete request.
     */
    private String rename,rephone,recity,readress,resysno,recustomersysno;

    int type = -1;
    String sysNo = "0";
    /**
     * Null until the first area response is parsed in getData, and replaced by the parsed list on
     * each later fetch.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;
    /**
     * Replaced by the children of whichever province row was tapped last; the city click handler
     * indexes into it.
     */
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    /**
     * Replaced by the children of the tapped city; the district click handler reads the picked
     * row's text and value from it.
     */
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<ProvinceListBean.ChildrenBeanX.ChildrenBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set while the base
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_dot_new_adress);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // initView needs the bound views, so it has to come after this.
        ButterKnife.bind(this);
        initView();
        AppManager.getAppManager().addActivity(this);
        findView();

        // The launching intent must carry an extras bundle, since each field below is read from it
        // without a null check.
        Bundle bundle=this.getIntent().getExtras();
        dotsyno = getIntent().getStringExtra("dotsyno");
        rename = bundle.getString("rename");
        rephone = bundle.getString("rephone");
        recity = bundle.getString("recity");
        readress = bundle.getString("readress");
        resysno = bundle.getString("resysno");
        recustomersysno = bundle.getString("recustomersysno");
        customerSysNo = getIntent().getStringExtra("adsyno");

        // Each field is pre-filled only when its extra is non-empty; otherwise the layout's own
        // text stays.
        if (!StringUtils.isEmpty(rename)) {
            tvDotAddReName.setText(rename);
        }
        if (!StringUtils.isEmpty(rephone)) {
            tvDotAddRePhone.setText(rephone);
        }
        if (!StringUtils.isEmpty(recity)) {
            tvDotAddReAdress1.setText(recity);
        }
        if (!StringUtils.isEmpty(readress)) {
            tvDotAddReAdress2.setText(readress);
        }
    }

    /**
     * Only resets the picker flags; it looks up no views, since ButterKnife has already bound
     * them.
     */
    private void findView() {
        isProvinceCyclic = false;
        isCityCyclic = false;
        isDistrictCyclic = false;
        isShowBg = true;
    }

    /**
     * Called from onCreate before the layout is set. It titles the toolbar "edit address", sets
     * the left icon, and colours the toolbar and status bar using the base activity helpers.
     */
    public void initToolBar() {
        showIvMenu(true, false, "修改地址");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    @Override
    public void rightMenu() {


    }


    /**
     * Handles the region field, save and delete; clicks on any other id fall through the switch
     * with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dot_add_adress1:
                //关闭键盘
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard left open from typing the name or phone, so it does not
                // cover the picker panel that appears next.
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);

                // The panel is shown at once, but its lists fill only after getData's response
                // arrives; area data is fetched again on every tap.
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                getData();
                break;

            case R.id.bt_new_add_adress_sure://保存
                //保存
                addReceivingAddress(resysno,recustomersysno);
                break;
            case R.id.bt_new_add_adress_delete://删除
                //弹出对话框
                SelectDialog.show(DotOrderAdressUpdateActivity.this, "", "确认删除该地址吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAddr(resysno,recustomersysno);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
        }
    }


    @Override
    public void backFinish() {
        if(!StringUtils.isEmpty(customerSysNo)){
            Bundle bundle=new Bundle();
            bundle.putString("dotsyno", dotsyno);
            bundle.putString("adsyno", customerSysNo);

            gotoActivity(DotOrderAdressUpdateActivity.this,DotOrderAdressSelectActivity.class, bundle);
            finish();
        }


    }

    /**
     * Wires the three clicks to onClick and forces the delete button visible. The layout is the
     * new-address one, and delete only makes sense when editing an existing address.
     */
    private void initView() {

        tvDotAddReAdress1.setOnClickListener(this);//所在地区
        btDotAddReSure.setOnClickListener(this);//保存
        btDotAddReDelete.setOnClickListener(this);//删除
        btDotAddReDelete.setVisibility(View.VISIBLE);

    }

    //获取地区数据
    private void getData() {
        // Starts with the common parameters for the current timestamp and adds SysNo from
        // getDotNumber. The sign is computed over that map and added last, so it covers every
        // entry before it.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String storenumber = getDotNumber();
        paramsMap.put("SysNo", storenumber);
        String sing = SingUtils.getSing(paramsMap, DotOrderAdressUpdateActivity.this);
        paramsMap.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String jsonding = response.body().toString();

                        // The body is expected to look like "prefix=[...]". Everything after the
                        // first '=' is parsed, so "x=[{...}]" yields "[{...}]". A body that is
                        // empty or has no '=' shows the data error dialog instead.
                        if (!StringUtils.isEmpty(jsonding) && jsonding.contains("=")) {
                            int startposition = jsonding.indexOf("=");//获取字符串开始的位置
                            String lastStr = jsonding.substring(startposition + 1, jsonding.length());

                            // Parses into provinces, each holding cities (ChildrenBeanX), each
                            // holding districts (ChildrenBean), which the picker walks level by
                            // level.
                            mProvinceListBeanList = JSONObject.parseObject(lastStr, new TypeReference<ArrayList<ProvinceListBean>>() {
                            });
                            showData();
                        } else {
                            MessageDialog.show(DotOrderAdressUpdateActivity.this, "", "\n" + "返回数据异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotOrderAdressUpdateActivity.this, "", "\n" + "网络不佳");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is dismissed in both onSuccess and onError.
                        WaitDialog.show(DotOrderAdressUpdateActivity.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });

    }

    /**
     * Resets the picker to the province level and installs nested listeners. Each province tap
     * sets a fresh city listener, and each city tap sets a fresh district listener, so every level
     * reads the list chosen at the level above.
     */
    private void showData() {
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow.setVisibility(View.VISIBLE);

        // An empty province list shows a warning and returns before an adapter is set, leaving
        // whatever adapter the list had before.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.warning(DotOrderAdressUpdateActivity.this, "没有地址信息，无法选择").show();
            return;
        }
        ItemProviceadapter proviceadapter = new ItemProviceadapter(DotOrderAdressUpdateActivity.this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(proviceadapter);

        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 进行赋值
                cityDataList = mProvinceListBeanList.get(position).getChildren();
                // A province with an empty city list shows a warning and keeps the picker at the
                // province level.
                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.warning(DotOrderAdressUpdateActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                ItemCityAdapter adapter = new ItemCityAdapter(DotOrderAdressUpdateActivity.this, cityDataList);
                lvAreaCity.setAdapter(adapter);

                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);
                // The province header now shows the picked name; it is read back later to build
                // the region text.
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 进行赋值
                        mDistrictListBeanList = cityDataList.get(position).getChildren();
                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);
                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setText(cityDataList.get(position).getText());
                        ItemDistickAdapter districtAdapter = new ItemDistickAdapter(DotOrderAdressUpdateActivity.this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(districtAdapter);
                        //显示县级数据
                        //点击关闭隐藏。并给数据
                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Sets the district header, hides the panel, and writes the three
                                // header texts joined with no separator into the region field. For
                                // example, A, B and C become "ABC".
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                //县份选择后隐藏菜单，并回填所在地区
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);

                                tvDotAddReAdress1.setText(tvAddressProvinceShow.getText().toString()+tvAddressCityShow.getText().toString()+tvAddressDistrictShow.getText().toString());
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();
                            }
                        });
                    }
                });
            }
        });
        // Tapping the province header goes back to the province level and relabels it "please
        // select". It acts only when provinces are loaded; the province item listener from
        // showData stays in place.
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvinceListBeanList != null && mProvinceListBeanList.size() > 0) {
                    lvAreaProvice.setVisibility(View.VISIBLE);
                    lvAreaCity.setVisibility(View.INVISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);
                    tvAddressProvinceShow.setVisibility(View.VISIBLE);
                    tvAddressProvinceShow.setText("请选择");
                    tvAddressCityShow.setVisibility(View.INVISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                    ItemProviceadapter proviceadapter = new ItemProviceadapter(DotOrderAdressUpdateActivity.this, mProvinceListBeanList);
                    lvAreaProvice.setAdapter(proviceadapter);
                }
            }
        });
    }

    //修改收货地址 门店
    private void addReceivingAddress(String resysNo,String recustomerSysNo) {

        // Uses getParameterData2, while the area fetch uses getParameterData. Checks run in order:
        // name, phone present, phone format, region, detail. The first failure shows a toast and
        // returns without sending anything.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        // Holds the region text shown on screen, built by the picker or taken from the recity
        // extra, not an area id; it is sent as City.
        String AreaSysNo = tvDotAddReAdress1.getText().toString().trim();//渐更新后的所在位置

        String adresss = tvDotAddReAdress2.getText().toString().trim();
        String ReceiveName = tvDotAddReName.getText().toString().trim();//名字
        String ReceiveCellPhone = tvDotAddRePhone.getText().toString().trim();//手机号

        if (StringUtils.isEmpty(ReceiveName)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请输入收货人姓名").show();
            return;
        }
        if (StringUtils.isEmpty(ReceiveCellPhone)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请输入收货人联系电话").show();
            return;
        }
        if (!CommonUtils.validatePhoneNumber(ReceiveCellPhone)) {
            Toasty.warning(DotOrderAdressUpdateActivity.this, "请输入正确的手机号码").show();
            return;
        }
        if (AreaSysNo == null) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(AreaSysNo)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(adresss)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请输入详细地址").show();
            return;
        }
        // Address ids come from the extras, and all fields are put in before signing so the sign
        // covers them.
        paramsMap.put("SysNo", resysNo);

        paramsMap.put("CustomerSysNo", recustomerSysNo);

        paramsMap.put("Address", adresss);
        paramsMap.put("ReceiveName", ReceiveName);
        paramsMap.put("ReceiveCellPhone", ReceiveCellPhone);
        paramsMap.put("City", AreaSysNo);//所在地区
        String sing = SingUtils.getSing(paramsMap, DotOrderAdressUpdateActivity.this);
        paramsMap.put("sign", sing);

        OkGo.<String>get(UrlUtils.API_AddWdAddress)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        // Result code 1001 means success; any other code shows the server's
                        // message as a warning and keeps the form open for another try.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        if (code == 1001) {
                            Toasty.success(DotOrderAdressUpdateActivity.this, "修改成功").show();
                            // Result code 801 reaches a caller that started this screen for a
                            // result once the screen finishes.
                            setResult(801);
                            if(!StringUtils.isEmpty(customerSysNo)){
                                Bundle bundle=new Bundle();
                                bundle.putString("dotsyno", dotsyno);
                                bundle.putString("adsyno", customerSysNo);
                                gotoActivity(DotOrderAdressUpdateActivity.this,DotOrderAdressSelectActivity.class, bundle);
                                finish();
                            }
                        } else {
                            Toasty.warning(DotOrderAdressUpdateActivity.this, "" + netWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(DotOrderAdressUpdateActivity.this, "获取失败").show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotOrderAdressUpdateActivity.this, "地址修改中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * Sends the same kind of signed request as save, but with only SysNo and CustomerSysNo besides
     * the common parameters, to the delete endpoint.
     */
    private void deleteAddr(String resysNo,String recustomerSysNo) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paramsMap.put("SysNo", resysNo);

        paramsMap.put("CustomerSysNo", recustomerSysNo);
        String sing = SingUtils.getSing(paramsMap, DotOrderAdressUpdateActivity.this);
        paramsMap.put("sign", sing);

        OkGo.<String>get(UrlUtils.API_DeleteWdAddress)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        // The wait dialog is dismissed only after the body is parsed and its code
                        // read.
                        WaitDialog.dismiss();
                        if (code == 1001) {
                            Toasty.success(DotOrderAdressUpdateActivity.this, "删除成功").show();
                            if(!StringUtils.isEmpty(customerSysNo)){
                                Bundle bundle=new Bundle();
                                bundle.putString("dotsyno", dotsyno);
                                bundle.putString("adsyno", customerSysNo);
                                gotoActivity(DotOrderAdressUpdateActivity.this,DotOrderAdressSelectActivity.class, bundle);
                                finish();
                            }
                        } else {
                            // On failure the server's message is shown in a dialog titled "data
                            // loading notice", and the screen stays open.
                            MessageDialog.show(DotOrderAdressUpdateActivity.this, "数据加载提示", "" + netWorkApiBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(DotOrderAdressUpdateActivity.this, "", "\n" + "网络连接超时");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotOrderAdressUpdateActivity.this, "数据加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    @Override
    public void intoMain() {
        gotoActivity(DotOrderAdressUpdateActivity.this, MainActivity.class);
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {
    }

    /**
     * super.onBackPressed runs first and closes this screen the usual way. The panel is then
     * hidden, and when adsyno is non-empty the select screen is reopened with the same two extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        prlAddressShowMenu.setVisibility(View.GONE);
        if(!StringUtils.isEmpty(customerSysNo)){
            Bundle bundle=new Bundle();
            bundle.putString("dotsyno", dotsyno);
            bundle.putString("adsyno", customerSysNo);

            gotoActivity(DotOrderAdressUpdateActivity.this,DotOrderAdressSelectActivity.class, bundle);
            finish();
        }
    }
}
