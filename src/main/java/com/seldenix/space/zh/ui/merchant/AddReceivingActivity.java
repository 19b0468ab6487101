/*
 * Lets a merchant enter or edit the store's shipping address: contact name, phone, a
 * province/city/district region and a detailed address. Tapping the region field shows an overlay
 * and fetches the area tree from the server. The picker then walks province, city and district
 * lists in turn. The final district tap writes the three names into proviceName, cityNames and
 * districtName. addReceivingAddress validates the form and sends those names with the text fields
 * in a signed GET request. An existing address passed as the MERCHANT_ADDR_UPDATE parcelable
 * prefills the form, so it can be submitted without reopening the picker.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.Log;
import android.view.View;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.ItemCityAdapter;
import io.dcloud.H591BDE87.adapter.ItemDistickAdapter;
import io.dcloud.H591BDE87.adapter.ItemProviceadapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import com.seldenix.space.zh.bean.merchant.AddressReceivingBean;
import io.dcloud.H591BDE87.bean.merchant.ReceiveAddressMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 新增收货地址
 */
public class AddReceivingActivity extends NormalActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these package-visible fields during ButterKnife.bind in onCreate, so they
     * are null before that call and must not be private.
     */
    @BindView(R.id.et_receving_address_choose_name)
    EditText etRecevingAddressChooseName;
    @BindView(R.id.et_receving_address_choose_phone)
    EditText etRecevingAddressChoosePhone;
    @BindView(R.id.et_receving_address_choose_area)
    EditText etRecevingAddressChooseArea;
    @BindView(R.id.et_receving_address_choose_addr)
    EditText etRecevingAddressChooseAddr;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;

    @BindView(R.id.tv_address_province_show)
    TextView tvAddressProvinceShow;
    @BindView(R.id.tv_address_city_show)
    TextView tvAddressCityShow;
    @BindView(R.id.tv_address_district_show)
    TextView tvAddressDistrictShow;
    @BindView(R.id.ll_address_show1)
    LinearLayout llAddressShow1;
    @BindView(R.id.lv_area_city)
    ListView lvAreaCity;
    @BindView(R.id.lv_area_district)
    ListView lvAreaDistrict;
    @BindView(R.id.lv_area_provice)
    ListView lvAreaProvice;
    @BindView(R.id.prl_address_show_menu)
    PercentRelativeLayout prlAddressShowMenu;


    /**
     * findView sets the three cyclic flags to false and isShowBg to true; nothing else in this
     * class reads them.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;


    String isDefault = "0";//是否是默认地址
    /**
     * Holds the value of the district picked in the overlay and stays null until a district is
     * tapped; the submit request does not read it.
     */
    String receiveAreaSysNo = null;

    /**
     * Uses the runtime class name as the log tag for the submit response.
     */
    String TAG = getClass().getName();

    /**
     * Starts as "0"; none of the methods shown here change it.
     */
    String sysNo = "0";//商户账号编号

    ReceiveAddressMerchantBean receiveAddressMerchantBean = null;

    /**
     * These three names are what the submit request sends as ProvinceName, CityName and
     * DistrictName; they are filled either from the prefilled address or from the last district
     * tap, and a null proviceName blocks submission.
     */
    String proviceName = null;
    String cityNames = null;
    String districtName = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_add_addres);
        // Must follow setContentView, because binding looks the views up in the content just
        // inflated.
        ButterKnife.bind(this);
        showIvMenu(true, false, "修改地址");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        findView();

        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(this);
        // getExtras returns null when the launching intent carried no extras, hence the null check
        // below.
        Bundle bundle = getIntent().getExtras();

        etRecevingAddressChooseArea.setOnClickListener(this);

        if (bundle != null && bundle.containsKey("MERCHANT_ADDR_UPDATE")) {
            receiveAddressMerchantBean = bundle.getParcelable("MERCHANT_ADDR_UPDATE");
            if (receiveAddressMerchantBean != null) {

                etRecevingAddressChooseName.setText(receiveAddressMerchantBean.getContact());//收货人
                etRecevingAddressChoosePhone.setText(receiveAddressMerchantBean.getCellPhone());//手机号
                // The area field shows the three names joined with no separator, e.g. province
                // "A", city "B" and district "C" display as "ABC".
                etRecevingAddressChooseArea.setText(receiveAddressMerchantBean.getProvinceName() + receiveAddressMerchantBean.getCityName() + receiveAddressMerchantBean.getDistrictName());
                etRecevingAddressChooseAddr.setText(receiveAddressMerchantBean.getAddress());

                // Copying the names here makes proviceName non-null when the bean has a province,
                // so the region check in addReceivingAddress can pass even if the user never opens
                // the picker.
                proviceName = receiveAddressMerchantBean.getProvinceName();
                cityNames = receiveAddressMerchantBean.getCityName();
                districtName = receiveAddressMerchantBean.getDistrictName();
            }
        }

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Only resets the picker flags; no views are looked up here, since ButterKnife has already
     * bound them.
     */
    private void findView() {

        isProvinceCyclic = false;
        isCityCyclic = false;
        isDistrictCyclic = false;
        isShowBg = true;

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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_personal_center_receiving_addr_confirm:
                addReceivingAddress();
                break;

            case R.id.et_receving_address_choose_area:
                // The overlay is shown before the data arrives, and every tap on the area field
                // fetches the area tree again.
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }


    private void getData() {

        Map<String, String> map = new HashMap<>();
        // The base parameters come from the current timestamp, and SysNo is added next; sign is
        // put in last so the signature is computed over every other parameter.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", getDotNumber());

        map.put("sign", SingUtils.getSing(map, AddReceivingActivity.this));

        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The body is expected in the form "prefix=json"; everything after the
                        // first '=' is parsed as a province list, e.g. "x=[{...}]" yields
                        // "[{...}]".
                        String string = response.body().toString();

                        if (!StringUtils.isEmpty(string) && string.contains("=")) {

                            String substring = string.substring(string.indexOf("=") + 1, string.length());

                            mProvinceListBeanList = JSONObject.parseObject(substring, new TypeReference<ArrayList<ProvinceListBean>>() {
                            });
                            showData();

                        } else {
                            // A blank body, or one with no '=', leaves the province list unchanged
                            // and only shows a dialog.
                            MessageDialog.show(AddReceivingActivity.this, "", "\n返回数据异常");
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddReceivingActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is dismissed in onSuccess or onError,
                        // whichever runs.
                        WaitDialog.show(AddReceivingActivity.this, "加载中");
                    }

                });


    }

    /**
     * These hold the children of the currently chosen province and city; each click replaces them,
     * and the nested click listeners read them at click time rather than capturing them.
     */
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();
    /**
     * Null until the first successful area fetch; the header click handler checks for that.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;

    /**
     * 显示
     */
    private void showData() {

        // Every call starts the picker at the province level, with the city and district lists
        // hidden.
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);

        tvAddressProvinceShow.setVisibility(View.VISIBLE);

        // An empty province list warns and stops here, so no adapter or click listener is
        // installed.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.warning(AddReceivingActivity.this, "没有地址信息，无法选择").show();
            return;
        }

        ItemProviceadapter proviceadapter = new ItemProviceadapter(this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(proviceadapter);
        // The levels are chained: choosing a province installs the city listener, and choosing a
        // city installs the district listener, each replacing the previous one.
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the same list the adapter was built from, so row i maps to
                // province i.
                cityDataList = mProvinceListBeanList.get(position).getChildren();


                // An empty city list keeps the picker on the province level, so another province
                // can be chosen.
                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.warning(AddReceivingActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }

                ItemCityAdapter cityAdapter = new ItemCityAdapter(AddReceivingActivity.this, cityDataList);
                lvAreaCity.setAdapter(cityAdapter);

                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);

                // The province header now shows the chosen name; tapping it later returns the
                // picker to the province level.
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());

                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                //二级城市选择
                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        //得到区域
                        mDistrictListBeanList = cityDataList.get(position).getChildren();

                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);

                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);

                        // The city header is updated only after the district list is installed, so
                        // the header text always matches the visible district list.
                        tvAddressCityShow.setText(cityDataList.get(position).getText());

                        //三级
                        ItemDistickAdapter districtAdapter = new ItemDistickAdapter(AddReceivingActivity.this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(districtAdapter);


                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The district tap completes the choice: it hides the overlay,
                                // writes the joined names into the area field and stores the
                                // trimmed header texts as the names to submit.
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);

                                //设置地址
                                etRecevingAddressChooseArea.setText(tvAddressProvinceShow.getText().toString() + tvAddressCityShow.getText().toString() + tvAddressDistrictShow.getText().toString());
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();//设置area
                                proviceName = tvAddressProvinceShow.getText().toString().trim();
                                cityNames = tvAddressCityShow.getText().toString().trim();
                                districtName = tvAddressDistrictShow.getText().toString().trim();
                            }
                        });

                    }

                });

            }
        });


        //地址信息显示、选择


        //省
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the picker to the province level, sets the header back to a prompt and
                // hides the lower headers; it does nothing until a province list has been loaded.
                if (mProvinceListBeanList != null && mProvinceListBeanList.size() > 0) {
                    lvAreaProvice.setVisibility(View.VISIBLE);
                    lvAreaCity.setVisibility(View.INVISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);

                    tvAddressProvinceShow.setVisibility(View.VISIBLE);
                    tvAddressProvinceShow.setText("请选择");

                    tvAddressCityShow.setVisibility(View.INVISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                    ItemProviceadapter proviceadapter = new ItemProviceadapter(AddReceivingActivity.this, mProvinceListBeanList);
                    lvAreaProvice.setAdapter(proviceadapter);
                }
            }
        });


    }

    private void addReceivingAddress() {
        Map<String, String> map = new HashMap<>();
        // Uses getParameterData2 rather than the getParameterData call used for the area fetch, so
        // the base parameter set differs between the two requests.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The application's merchant info is cast to StoreInfoBean, and its SysNo is turned into a
        // string with + "" to use as StoreSysNo.
        StoreInfoBean merchantInfo = (StoreInfoBean) ((SwapSpaceApplication) getApplication()).getMerchantInfo();
        String storeNo = merchantInfo.getSysNo() + "";

        String address = etRecevingAddressChooseAddr.getText().toString().trim();//Address	    详细地址
        String contact = etRecevingAddressChooseName.getText().toString().trim();//Contact	    联系人
        String cellPhone = etRecevingAddressChoosePhone.getText().toString().trim();//CellPhone 联系人电话

        // Checks run in this order: region, address, contact, phone presence, then phone format.
        // The first failure shows a toast and returns before any request is built. Only
        // proviceName stands for the whole region.
        if (proviceName == null) {
            Toasty.info(AddReceivingActivity.this, "请选择\"所在地区\"").show();
            return;
        }


        if (StringUtils.isEmpty(address)) {
            Toasty.info(AddReceivingActivity.this, "请输入详细地址").show();
            return;
        }

        if (StringUtils.isEmpty(contact)) {
            Toasty.info(AddReceivingActivity.this, "请输入收货人姓名").show();
            return;
        }

        if (StringUtils.isEmpty(cellPhone)) {
            Toasty.info(AddReceivingActivity.this, "请输入收货人联系电话").show();
            return;
        }

        if (!CommonUtils.validatePhoneNumber(cellPhone)) {
            Toasty.warning(AddReceivingActivity.this, "请输入正确的手机号码").show();
            return;
        }

        map.put("Address", address);
        map.put("CellPhone", cellPhone);
        map.put("CityName", cityNames);
        map.put("Contact", contact);
        map.put("DistrictName", districtName);
        map.put("ProvinceName", proviceName);
        map.put("StoreSysNo", storeNo);


        // sign is added after every other field so the signature covers them all.
        map.put("sign", SingUtils.getSing(map, AddReceivingActivity.this));

        OkGo.<String>get(UrlUtils.API_ModifyStoreShippingAdr)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e(TAG, "onSuccess:  ========== " + response.body().toString());


                        WaitDialog.dismiss();


                        // The reply is nested three deep: an envelope with a result code and a
                        // Content string, Content holding JSON with a Result string, and Result
                        // holding the AddressReceivingBean JSON.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                        //1001--请求中间层成功
                        if (netWorkApiBean.getResult().getCode() == 1001) {

                            String content = netWorkApiBean.getContent();

                            if (!StringUtils.isEmpty(content)) {

                                JSONObject jsonObject = JSONObject.parseObject(content);
                                if (jsonObject.containsKey("Result")) {
                                    String result = jsonObject.getString("Result");
                                    if (!StringUtils.isEmpty(result)) {
                                        AddressReceivingBean addressReceivingBean = JSONObject.parseObject(result, new TypeReference<AddressReceivingBean>() {
                                        });

                                        if (addressReceivingBean != null && addressReceivingBean.isSuccess()) {
                                            // Result code 10023 tells the launching screen that
                                            // the save succeeded before this screen closes.
                                            setResult(10023);
                                            finish();
                                        } else {
                                            Toasty.warning(AddReceivingActivity.this, addressReceivingBean.getMsg() + "").show();
                                        }

                                    } else {
                                        Toasty.warning(AddReceivingActivity.this, "修改失败").show();
                                    }


                                }


                            }
                        } else {
                            Toasty.warning(AddReceivingActivity.this, "修改失败").show();
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network or HTTP failure only shows a toast; the form keeps its input
                        // so the user can retry.
                        Toasty.warning(AddReceivingActivity.this, "修改失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddReceivingActivity.this, "修改中");
                    }

                });


    }


}
