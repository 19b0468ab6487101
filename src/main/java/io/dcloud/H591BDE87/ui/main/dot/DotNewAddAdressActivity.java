/*
 * Lets a dot-side user enter a new receiving address: a name, a phone number, a three-level region
 * picked from lists, and a detail line, which are then submitted as a signed GET request. Tapping
 * the region field fetches the whole province tree from the server. showData then wires three
 * ListViews so that picking a province fills the cities, picking a city fills the districts, and
 * picking a district closes the picker, writes the joined names into the region field and stores
 * the district value in receiveAreaSysNo. The confirm button validates the form and that value
 * before sending. After a successful save or a back action, the screen reopens
 * DotOrderAdressSelectActivity if an adsyno extra was passed; otherwise it just finishes.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.content.Context;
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
 * 网点端新加收货地址
 */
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

    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    String isDefault = "0";
    /**
     * District value chosen in the picker. It stays null until a district is tapped, and while it
     * is null addReceivingAddress refuses to submit.
     */
    String receiveAreaSysNo = null;
    String TAG = getClass().getName();
    /**
     * Decides the SysNo sent on submit: 1 gives "-1", and any other value, including the initial
     * -1, gives "0".
     */
    int type = -1;
    String sysNo = "0";
    /**
     * Filled from the intent extras "adsyno" and "dotsyno". When customerSysNo is empty, leaving
     * the screen just finishes it; otherwise both values are handed to the address-select screen.
     */
    private String customerSysNo;
    private String dotsyno;


    /**
     * Province tree from the last successful getData response, null before the first load. The two
     * lists below hold the children of the most recently tapped province and city.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();

        setContentView(R.layout.activity_dot_new_adress);
        // Binding must come after setContentView so the annotated views exist, and initView must
        // come after binding because it attaches listeners to those views.
        ButterKnife.bind(this);
        initView();
        AppManager.getAppManager().addActivity(this);
        findView();
        getIntent().getExtras();
        customerSysNo = getIntent().getStringExtra("adsyno");
        dotsyno = getIntent().getStringExtra("dotsyno");

    }

    private void findView() {
        // Only resets the picker flags and looks up no views.
        isProvinceCyclic = false;
        isCityCyclic = false;
        isDistrictCyclic = false;
        isShowBg = true;
    }

    public void initToolBar() {
        showIvMenu(true, false, "新增地址");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        gotoActivity(DotNewAddAdressActivity.this, MainActivity.class);
    }

    /**
     * Toolbar back: with no customer number it does nothing here; otherwise it reopens the
     * address-select screen with both ids and closes this one.
     */
    @Override
    public void backFinish() {

        if (StringUtils.isEmpty(customerSysNo)) return;
        Bundle bundle = new Bundle();
        bundle.putString("adsyno", customerSysNo);
        bundle.putString("dotsyno", dotsyno);
        gotoActivity(DotNewAddAdressActivity.this, DotOrderAdressSelectActivity.class, bundle);
        finish();

    }

    @Override
    public void rightMenu() {

    }


    /**
     * The delete button stays hidden on this screen; only the region field and the confirm button
     * get click handling from this class.
     */
    private void initView() {
        tvDotAddReAdress1.setOnClickListener(this);
        btDotAddReSure.setOnClickListener(this);
        btDotAddReDelete.setOnClickListener(this);
        btDotAddReDelete.setVisibility(View.GONE);

    }

    /**
     * Confirm submits using the district value currently chosen. Tapping the region field hides
     * the soft keyboard, shows the picker overlay and reloads the province tree on every tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_new_add_adress_sure:
                addReceivingAddress(receiveAreaSysNo);
                break;
            case R.id.dot_add_adress1:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取所有省市区信息
     */
    private void getData() {
        // The common parameters, stamped with the current time, are merged first and SysNo is
        // added next. sign is computed last over everything already in the map, so a parameter
        // added after it would not be covered by the signature.
        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        maps.put("SysNo", getDotNumber());
        maps.put("sign", SingUtils.getSing(maps, this));

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_AREA_CODE).params(maps);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses the dialog shown in onStart; onError does the same.
                WaitDialog.dismiss();
                String valueBody = response.body().toString();
                // The body must contain '='. The JSON array is taken from just after the first '='
                // to the end, e.g. "d=[{...}]" yields "[{...}]", and is then parsed into the
                // province list.
                if (StringUtils.isEmpty(valueBody) || !valueBody.contains("=")) {
                    MessageDialog.show(DotNewAddAdressActivity.this, "", "\n返回数据异常");

                } else {

                    String strData = valueBody.substring(valueBody.indexOf("=") + 1,
                            valueBody.length());
                    mProvinceListBeanList = JSONObject.parseObject(strData,
                            new TypeReference<ArrayList<ProvinceListBean>>() {
                            });
                    showData();
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(DotNewAddAdressActivity.this, "", "\n网络不佳");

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


    /**
     * Resets the picker to the province stage and installs the cascading click handlers. Each
     * level's handler is set inside the previous level's handler, so city and district taps read
     * the lists captured from the latest province and city taps.
     */
    private void showData() {

        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);

        tvAddressProvinceShow.setVisibility(View.VISIBLE);
        List<ProvinceListBean> datas = mProvinceListBeanList;
        // An empty province list shows a warning and leaves the province list without an adapter.
        if (datas != null && datas.size() == 0) {
            Toasty.warning(this, "没有地址信息，无法选择").show();
            return;
        }
        ItemProviceadapter proviceadapter = new ItemProviceadapter(this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(proviceadapter);
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityDataList = mProvinceListBeanList.get(position).getChildren();
                // A province with no cities keeps the province list on screen and leaves the
                // labels unchanged.
                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.warning(DotNewAddAdressActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                ItemCityAdapter adapter = new ItemCityAdapter(DotNewAddAdressActivity.this, cityDataList);
                lvAreaCity.setAdapter(adapter);
                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);

                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // This level has no empty check: a city without districts simply shows an
                        // empty district list.
                        mDistrictListBeanList = cityDataList.get(position).getChildren();
                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);

                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);

                        tvAddressCityShow.setText(cityDataList.get(position).getText());
                        ItemDistickAdapter distickadapter = new ItemDistickAdapter(DotNewAddAdressActivity.this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(distickadapter);

                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);

                                // The region field gets the three labels joined with no separator,
                                // e.g. province A, city B and district C give "ABC". This text is
                                // later sent as City.
                                tvDotAddReAdress1.setText(tvAddressProvinceShow.getText().toString()+
                                        tvAddressCityShow.getText().toString()+
                                        tvAddressDistrictShow.getText().toString());
                                // The district's value becomes the area number that lets
                                // addReceivingAddress proceed.
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();
                            }
                        });
                    }
                });


            }

        });
        // Tapping the province label restarts selection at the province level and hides the city
        // and district labels. receiveAreaSysNo and the region field keep the last completed
        // choice until a new district is tapped.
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
                    ItemProviceadapter proviceadapter1 = new ItemProviceadapter(DotNewAddAdressActivity.this,
                            mProvinceListBeanList);
                    lvAreaProvice.setAdapter(proviceadapter1);
                }

            }
        });

    }


    /**
     * Checks the form in order (name, phone format, chosen district, region text, detail address)
     * and stops at the first failure with a toast. The receiveAreaSysNo parameter is only checked
     * for null; the request carries the region as text in City, not the area number.
     */
    private void addReceivingAddress(String receiveAreaSysNo) {
        Map<String, String> maps = new HashMap<>();
        // Uses getParameterData2, not the getParameterData used by getData, as the common base.
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        if (type == 1) {
            sysNo = "-1";
        } else {
            sysNo = "0";
        }
        final String City = tvDotAddReAdress1.getText().toString().trim();
        final String address = tvDotAddReAdress2.getText().toString().trim();
        String name = tvDotAddReName.getText().toString().trim();
        String phone = tvDotAddRePhone.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            Toasty.info(this, "请输入收货人姓名").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.info(this, "请输入收货人联系电话").show();
            return;
        } else if (!CommonUtils.validatePhoneNumber(phone)) {
            Toasty.warning(this, "请输入正确的手机号码").show();
            return;
        }
        if (receiveAreaSysNo == null) {
            Toasty.info(this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(City)) {
            Toasty.info(this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(address)) {
            Toasty.info(this, "请输入详细地址").show();
            return;
        }

        maps.put("SysNo", sysNo + "");         //收件地址系统编号
        maps.put("CustomerSysNo", getDotNumber());
        maps.put("Address", address);
        maps.put("ReceiveName", name);
        maps.put("ReceiveCellPhone", phone);
        maps.put("City", City);

        // Signed last, after every field above has been put into the map.
        maps.put("sign", SingUtils.getSing(maps, this));

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_AddWdAddress).params(maps);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                // Code 1001 counts as success. The screen then sets result code 801 for the
                // caller, and either finishes or, when a customer number exists, opens the
                // address-select screen with both ids first. Any other code shows the server's
                // message and keeps the form open.
                if (apiBean.getResult().getCode() == 1001) {
                    Toasty.success(DotNewAddAdressActivity.this, "新增成功").show();
                    setResult(801);
                    if (StringUtils.isEmpty(customerSysNo)) {
                        finish();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("adsyno", customerSysNo);
                    bundle.putString("dotsyno", dotsyno);
                    gotoActivity(DotNewAddAdressActivity.this, DotOrderAdressSelectActivity.class, bundle);
                    finish();
                } else
                    Toasty.info(DotNewAddAdressActivity.this, apiBean.getResult().getMsg()).show();

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // The form stays filled after a network failure, so the user can tap confirm
                // again.
                Toasty.warning(DotNewAddAdressActivity.this, "添加失败").show();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotNewAddAdressActivity.this, "地址添加中");
            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * Runs the default back handling first, then hides the picker overlay. If a customer number
     * was passed, it also opens the address-select screen with both ids and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        prlAddressShowMenu.setVisibility(View.GONE);
        if (StringUtils.isEmpty(customerSysNo)) return;
        Bundle bundle = new Bundle();
        bundle.putString("adsyno", customerSysNo);
        bundle.putString("dotsyno", dotsyno);
        gotoActivity(DotNewAddAdressActivity.this, DotOrderAdressSelectActivity.class, bundle);
        finish();
    }


}
