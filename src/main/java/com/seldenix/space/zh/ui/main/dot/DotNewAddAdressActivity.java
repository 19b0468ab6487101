/*
 * Lets a user enter a recipient name, phone and street address, pick a province, city and district
 * from a cascading picker, and submit the new address to the server. Tapping the area field hides
 * the keyboard, opens the picker panel and calls getData, which fetches the area tree and hands it
 * to showData to fill the three lists. The district chosen last sets receiveAreaSysNo, which the
 * confirm button passes to addReceivingAddress. The "adsyno" and "dotsyno" extras read in onCreate
 * are sent back to DotOrderAdressSelectActivity after a successful add and on back navigation.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.ItemCityAdapter;
import com.seldenix.space.zh.adapter.ItemDistickAdapter;
import com.seldenix.space.zh.adapter.ItemProviceadapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DotNewAddAdressActivity extends NormalActivity implements View.OnClickListener {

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

    @BindView(R.id.lv_area_provice1)
    ListView lvAreaProvice;
    @BindView(R.id.lv_area_city1)
    ListView lvAreaCity;
    @BindView(R.id.lv_area_district1)
    ListView lvAreaDistrict;
    @BindView(R.id.tv_address_province_show1)
    TextView tvAddressProvinceShow;
    @BindView(R.id.tv_address_city_show1)
    TextView tvAddressCityShow;
    @BindView(R.id.tv_address_district_show1)
    TextView tvAddressDistrictShow;



    @BindView(R.id.ll_address_show11)
    LinearLayout llAddressShow1;

    @BindView(R.id.prl_address_show_menu1)
    PercentRelativeLayout prlAddressShowMenu;

    /**
     * These four flags are only written in this class, by findView.
     */
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    String isDefault = "0";
    /**
     * Stays null until a district is tapped in the picker, and addReceivingAddress refuses to
     * submit while it is null.
     */
    String receiveAreaSysNo = null;
    String TAG = getClass().getName();
    /**
     * Picks the SysNo sent in addReceivingAddress: 1 sends "-1", anything else sends "0", so the
     * initial -1 gives "0".
     */
    int type = -1;
    String sysNo = "0";
    /**
     * Filled by getData's response and read by showData and its click listeners; the two lists
     * below hold the children of the currently tapped province and city so the nested listeners
     * can index them by position.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;
    List<ProvinceListBean.ChildrenBeanX>  cityDataList = new ArrayList<>();
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();
    private String customerSysNo;
    private String dotsyno;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_dot_new_adress);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it calls methods on the bound fields.
        ButterKnife.bind(this);
        initView();
        AppManager.getAppManager().addActivity(this);

        findView();
        Bundle extras = getIntent().getExtras();
        // Both extras are kept only to be passed back when this screen returns to
        // DotOrderAdressSelectActivity.
        customerSysNo = getIntent().getStringExtra("adsyno");
        dotsyno = getIntent().getStringExtra("dotsyno");

    }


    private void findView() {
        isProvinceCyclic = false;
        isCityCyclic = false;
        isDistrictCyclic = false;
        isShowBg = true;
    }

    public void initToolBar() {
        showIvMenu(true,false,"新增地址");

        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dot_add_adress1:

                // Hides the keyboard left open by the text fields so the picker panel is not
                // covered, then refetches the area tree on every tap.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.bt_new_add_adress_sure:
                // Passes the district value picked in the panel, which is still null if no
                // district has been tapped.
                addReceivingAddress(receiveAreaSysNo);

                break;
        }
    }

    /**
     * When customerSysNo is empty this override does nothing, so the toolbar back action leaves
     * the screen open.
     */
    @Override
    public void backFinish() {
        if (!StringUtils.isEmpty(customerSysNo)) {
            Bundle bundle = new Bundle();
            bundle.putString("adsyno", customerSysNo);
            bundle.putString("dotsyno", dotsyno);
            gotoActivity(this, DotOrderAdressSelectActivity.class, bundle);
            finish();

        }
    }

    private void initView() {
        tvDotAddReAdress1.setOnClickListener(this);
        btDotAddReSure.setOnClickListener(this);
        btDotAddReDelete.setOnClickListener(this);
        // The delete button is hidden, and onClick has no case for its id, so it has no effect
        // here.
        btDotAddReDelete.setVisibility(View.GONE);

    }


    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The signature is computed over the common parameters plus SysNo before "sign" itself is
        // added, so the sign value is not part of its own input.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("SysNo", getDotNumber());
        String sing = SingUtils.getSing(params, this);
        params.put("sign", sing);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_AREA_CODE)
                .params(params);
        request.execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                String json = response.body().toString();
                if (StringUtils.isEmpty(json)) {
                    MessageDialog.show(DotNewAddAdressActivity.this, "", "\n返回数据异常");
                } else {
                    // The body is expected to carry a prefix up to the first "="; only the text
                    // after it is parsed as the province list, e.g. "x=[...]" becomes "[...]". A
                    // body without "=" is reported as bad data.
                    if (json.contains("=")) {
                         json = json.substring(json.indexOf("=") + 1, json.length());
                        mProvinceListBeanList = JSONObject.parseObject(json, new TypeReference<ArrayList<ProvinceListBean>>() {
                        });
                        showData();

                    } else {
                        MessageDialog.show(DotNewAddAdressActivity.this, "", "\n返回数据异常");
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Both onSuccess and onError dismiss the wait dialog opened in onStart.
                WaitDialog.dismiss();
                MessageDialog.show(DotNewAddAdressActivity.this, "温馨提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotNewAddAdressActivity.this, "加载中");
            }
        });

    }

    //显示数据
    private void showData() {
        // Opens at the province level: the province list and label show while the city and
        // district lists are hidden.
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow.setVisibility(View.VISIBLE);
        // An empty province list shows a warning and leaves the province list without a new
        // adapter or click listener.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.warning(DotNewAddAdressActivity.this, "没有地址信息，无法选择").show();
        } else {
            ItemProviceadapter proviceadapter = new ItemProviceadapter(this, mProvinceListBeanList);
            lvAreaProvice.setAdapter(proviceadapter);
            lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each level's click replaces the adapter of the next list and installs that
                    // list's click listener, so the listeners always index the lists loaded by the
                    // latest tap; each inner position parameter refers to its own list.
                    cityDataList = mProvinceListBeanList.get(position).getChildren();
                    if (cityDataList != null && cityDataList.size() == 0) {
                        Toasty.warning(DotNewAddAdressActivity.this, "当前地区没有数据，请选择其他地区").show();
                    } else {
                        ItemCityAdapter adapter = new ItemCityAdapter(DotNewAddAdressActivity.this, cityDataList);


                        lvAreaCity.setAdapter(adapter);
                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.VISIBLE);
                        lvAreaDistrict.setVisibility(View.INVISIBLE);
                        // The label keeps the tapped province name so the three labels can later
                        // be joined into the full area text.
                        tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                        lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                mDistrictListBeanList = cityDataList.get(position).getChildren();
                                lvAreaProvice.setVisibility(View.INVISIBLE);
                                lvAreaCity.setVisibility(View.INVISIBLE);
                                lvAreaDistrict.setVisibility(View.VISIBLE);
                                tvAddressProvinceShow.setVisibility(View.VISIBLE);
                                tvAddressCityShow.setVisibility(View.VISIBLE);
                                tvAddressDistrictShow.setVisibility(View.VISIBLE);
                                tvAddressCityShow.setText(cityDataList.get(position).getText());

                                ItemDistickAdapter districtAdapter = new ItemDistickAdapter(DotNewAddAdressActivity.this, mDistrictListBeanList);
                                lvAreaDistrict.setAdapter(districtAdapter);

                                lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                        prlAddressShowMenu.setVisibility(View.INVISIBLE);
                                        // The area field shows the three label texts joined
                                        // without separators, e.g. province "A", city "B",
                                        // district "C" gives "ABC"; this text is sent as City
                                        // while the district's value goes into receiveAreaSysNo.
                                        tvDotAddReAdress1.setText(tvAddressProvinceShow.getText().toString() + tvAddressCityShow.getText().toString() + tvAddressDistrictShow.getText().toString());
                                        receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();

                                    }
                                });
                            }
                        });
                    }
                }

            });

            // Tapping the province label resets the picker to the province level with the
            // placeholder label and hides the city and district labels; receiveAreaSysNo keeps any
            // earlier district pick until a new district is tapped.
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
                        ItemProviceadapter proviceadapter = new ItemProviceadapter(DotNewAddAdressActivity.this, mProvinceListBeanList);
                        lvAreaProvice.setAdapter(proviceadapter);
                    }
                }
            });
        }
    }

    /**
     * 新建收货地址
     */
    private void addReceivingAddress(String areaSysNo) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));



        // With type at its initial -1 this branch sends SysNo "0".
        if (type == 1) {
            sysNo = "-1";
        } else {
            sysNo = "0";
        }

        String area = tvDotAddReAdress1.getText().toString().trim();
        String address = tvDotAddReAdress2.getText().toString().trim();
        String name = tvDotAddReName.getText().toString().trim();
        String phone = tvDotAddRePhone.getText().toString().trim();

        // The checks run in order and the first failure shows a toast and returns without sending
        // any request: name, phone present, phone format, district picked, area text, then street
        // address.
        if (StringUtils.isEmpty(name)) {
            Toasty.info(this, "请输入收货人姓名").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.info(this, "请输入收货人联系电话").show();
            return;
        }
        if (!CommonUtils.validatePhoneNumber(phone)) {
            Toasty.warning(this, "请输入正确的手机号码").show();
            return;
        }
        if (areaSysNo == null) {
            Toasty.info(this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(area)) {
            Toasty.info(this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(address)) {
            Toasty.info(this, "请输入详细地址").show();
            return;
        }
        params.put("SysNo", sysNo);
        params.put("CustomerSysNo", getDotNumber());
        params.put("Address", address);
        params.put("ReceiveName", name);
        params.put("ReceiveCellPhone", phone);

        params.put("City", area);
        // As in getData, the signature covers every other parameter and is added last.
        String sing = SingUtils.getSing(params, this);
        params.put("sign", sing);
        for (String key : params.keySet()) {
            Log.e(TAG, "addReceivingAddress:   key = " + key + "  值 = " + params.get(key));
        }

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_AddWdAddress).params(params);
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotNewAddAdressActivity.this, "地址添加中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                Toasty.warning(DotNewAddAdressActivity.this, "添加失败").show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean wd = JSON.parseObject(response.body(), NetWorkApiBean.class);

                // A result code of 1001 is treated as success; any other code shows the server's
                // message and keeps the screen open for correction.
                if (wd.getResult().getCode() == 1001) {
                    Toasty.success(DotNewAddAdressActivity.this, "新增成功").show();
                    // Result code 801 is set on success even when customerSysNo is empty and no
                    // navigation follows.
                    setResult(801);
                    if (!StringUtils.isEmpty(customerSysNo)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("adsyno", customerSysNo);
                        bundle.putString("dotsyno", dotsyno);
                        gotoActivity(DotNewAddAdressActivity.this, DotOrderAdressSelectActivity.class, bundle);
                        finish();

                    }

                } else {
                    Toasty.info(DotNewAddAdressActivity.this, wd.getResult().getMsg()).show();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then hides the picker and, when customerSysNo is
        // set, reopens the address selection screen with both extras.
        super.onBackPressed();
        prlAddressShowMenu.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(customerSysNo)) {
            Bundle bundle = new Bundle();
            bundle.putString("adsyno", customerSysNo);
            bundle.putString("dotsyno", dotsyno);
            gotoActivity(this, DotOrderAdressSelectActivity.class, bundle);
            finish();

        }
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
}
