/*
 * Collects the first step of merchant online account opening and hands it to
 * MerchantRegisterTwoActivity. The confirm button checks eight text fields in screen order, copies
 * them into one OpenAnaccountBean, and sends the merchant name to a GET check; only a "not
 * existing" reply moves on, passing the bean as a Parcelable. The area field opens a cascading
 * province, city and district menu filled from a network response. The industry field opens
 * IndustryChooseActivity for a result. onActivityResult and the menu's last step write codes into
 * the same bean that the confirm handler later fills and sends.
 */
package com.seldenix.space.zh.ui.register.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.Log;
import android.view.KeyEvent;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.ItemCityAdapter;
import io.dcloud.H591BDE87.adapter.ItemDistickAdapter;
import io.dcloud.H591BDE87.adapter.ItemProviceadapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import com.seldenix.space.zh.bean.merchant.OpenAnaccountBean;
import io.dcloud.H591BDE87.ui.industry.IndustryChooseActivity;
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

import qiu.niorgai.StatusBarCompat;

/**
 * 商户在线开户 第一步
 */
public class MerchantRegisterOneActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_merchant_area)
    EditText etMerchantArea;
    @BindView(R.id.et_merchant_industry)
    EditText etMerchantIndustry;
    @BindView(R.id.et_merchant_commpany_addr)
    EditText etMerchantCommpanyAddr;
    @BindView(R.id.et_merchant_register_name)
    EditText etMerchantRegisterName;
    @BindView(R.id.et_merchant_phone)
    EditText etMerchantPhone;
    @BindView(R.id.et_merchant_email_addr)
    EditText etMerchantEmailAddr;
    @BindView(R.id.et_merchant_code)
    EditText etMerchantCode;
    @BindView(R.id.btn_register_confirm)
    Button btnRegisterConfirm;
    /**
     * Created in onCreate before any listener can fire. It receives codes from onActivityResult
     * and from the area menu, and the field values on confirm; this same instance is put into the
     * Bundle for step two.
     */
    OpenAnaccountBean openAnaccountBean = null;
    String TAG = this.getClass().getName();
    /**
     * Value of the district last picked in the cascading menu, null until a district is chosen. It
     * is copied onto the bean's area code only when non-empty, so otherwise a code set by
     * onActivityResult stays in place.
     */
    String receiveAreaSysNo = null;
    /**
     * Null until the first successful area load, and replaced by every later successful getData
     * response.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;
    /**
     * Reassigned to the children of the picked province; the city list's click listener reads it
     * by position, so it must match the adapter currently shown.
     */
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    /**
     * Reassigned to the children of the picked city and read by position in the district listener,
     * in the same way as cityDataList.
     */
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();
    @BindView(R.id.ll_address_show11)
    LinearLayout llAddressShow1;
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_merchant_one);
        // Must follow setContentView, because the views are looked up by id in the inflated
        // layout; every @BindView field stays null before this call.
        ButterKnife.bind(this);
        showIvMenu(true, false, "商户在线开户");
        setIvLeftMenuIcon(); //设置左箭头
        setStateBarVisible(); //设置状态栏的visible
        AppManager.getAppManager().addActivity(this);//添加activity至栈
        openAnaccountBean = new OpenAnaccountBean();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));

        //按钮确定按钮的点击事件
        btnRegisterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in screen order and the first empty one shows a warning and
                // returns, so a tap gives at most one toast and the bean is untouched until every
                // check passes.
                String merchantName = etMerchantName.getText().toString().trim();
                if (StringUtils.isEmpty(merchantName)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请输入商户名称").show();
                    return;
                }
                String areaName = etMerchantArea.getText().toString().trim();
                if (StringUtils.isEmpty(areaName)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请选择所属区域").show();
                    return;
                }
                String industryName = etMerchantIndustry.getText().toString().trim();
                if (StringUtils.isEmpty(industryName)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请选择所属行业").show();
                    return;
                }
                String companyAddr = etMerchantCommpanyAddr.getText().toString().trim();
                if (StringUtils.isEmpty(companyAddr)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请输入企业地址").show();
                    return;
                }
                String accountName = etMerchantRegisterName.getText().toString().trim();
                if (StringUtils.isEmpty(accountName)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请输入开户人名").show();
                    return;
                }
                String phone = etMerchantPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请输入手机号码").show();
                    return;
                }
                // The phone is checked twice: first for emptiness, then for format through
                // CommonUtils.validatePhoneNumber, each with its own warning.
                if (!CommonUtils.validatePhoneNumber(phone)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请输入正确的手机号码").show();
                    return;
                }
                // The email is only checked for emptiness here; no format check is applied.
                String email = etMerchantEmailAddr.getText().toString().trim();
                if (StringUtils.isEmpty(email)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请输入邮箱地址").show();
                    return;
                }
                String code = etMerchantCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "请输入三证代码").show();
                    return;
                }
                // The menu's district value overrides any area code already on the bean only when
                // a district was actually picked.
                if (!StringUtils.isEmpty(receiveAreaSysNo)) {
                    openAnaccountBean.setAreaCode(receiveAreaSysNo);
                }
                openAnaccountBean.setMerchantName(merchantName);
                openAnaccountBean.setAreaName(areaName);
                openAnaccountBean.setIndustryName(industryName);
                openAnaccountBean.setCommpanyAddr(companyAddr);
                openAnaccountBean.setName(accountName);
                openAnaccountBean.setPhone(phone);
                openAnaccountBean.setEmailAdd(email);
                openAnaccountBean.setCode(code);
                // The bean is filled before the server call; the name check alone decides whether
                // step two opens.
                merchantNameIxExit(merchantName, openAnaccountBean);
            }
        });
        etMerchantArea.setOnClickListener(this);
        etMerchantIndustry.setOnClickListener(this);

    }

    //获取地址展示数据

    private void getData() {
        // Request parameters are the shared timestamped parameters plus SysNo.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("SysNo", getDotNumber());
        // The sign is added last because it is computed over the map's other entries; putting any
        // parameter after it would leave that parameter outside the signature.
        params.put("sign", SingUtils.getSing(params, this));
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE_2).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String data = response.body().toString();
                // The body is expected to carry a JSON array after the first '='. For example,
                // "x=[...]" gives "[...]" through substring(indexOf("=") + 1). An empty body or
                // one with no '=' shows an error dialog instead.
                if (!StringUtils.isEmpty(data) && data.contains("=")) {
                    String provinceDatas = data.substring(data.indexOf("=") + 1, data.length());
                    // The parsed list replaces any earlier one, and showData then rebuilds the
                    // menu from it.
                    mProvinceListBeanList = JSONObject.parseObject(provinceDatas, new TypeReference<ArrayList<ProvinceListBean>>() {
                    });
                    showData();
                } else {
                    MessageDialog.show(MerchantRegisterOneActivity.this, "", "\n返回数据异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MerchantRegisterOneActivity.this, "温馨提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MerchantRegisterOneActivity.this, "加载中");
            }
        });
    }

    //展示地址
    private void showData() {
        // Resets the menu to the province level: only the province list and its header are
        // visible.
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow.setVisibility(View.VISIBLE);

        // An empty province list stops here with a warning, so no adapter or listeners are set.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.warning(this, "没有地址信息，无法选择").show();
            return;
        }
        final ItemProviceadapter proviceadapter = new ItemProviceadapter(this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(proviceadapter);
        // The levels are chained: the city listener is installed only when a province is picked,
        // and the district listener only when a city is picked. Each inner position parameter
        // refers to its own list.
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A province with no children shows a warning and the menu stays on the province
                // level.
                cityDataList = mProvinceListBeanList.get(position).getChildren();
                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.warning(MerchantRegisterOneActivity.this, "当前地区没有数据，请选择其他地区").show();
                } else {
                    final ItemCityAdapter adapter = new ItemCityAdapter(MerchantRegisterOneActivity.this, cityDataList);
                    lvAreaCity.setAdapter(adapter);
                    lvAreaProvice.setVisibility(View.INVISIBLE);
                    lvAreaCity.setVisibility(View.VISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);
                    // The header takes the picked province's name and the city header appears,
                    // while the district header stays hidden.
                    tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                    tvAddressCityShow.setVisibility(View.VISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                    lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a city moves the menu to the district level and shows all
                            // three headers.
                            mDistrictListBeanList = cityDataList.get(position).getChildren();
                            lvAreaProvice.setVisibility(View.INVISIBLE);
                            lvAreaCity.setVisibility(View.INVISIBLE);
                            lvAreaDistrict.setVisibility(View.VISIBLE);
                            tvAddressProvinceShow.setVisibility(View.VISIBLE);
                            tvAddressCityShow.setVisibility(View.VISIBLE);
                            tvAddressDistrictShow.setVisibility(View.VISIBLE);
                            tvAddressCityShow.setText(cityDataList.get(position).getText());
                            ItemDistickAdapter adapter = new ItemDistickAdapter(MerchantRegisterOneActivity.this, mDistrictListBeanList);
                            lvAreaDistrict.setAdapter(adapter);
                            lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The final pick fills the district header, hides the menu,
                                    // and sets the area field to the three header texts joined
                                    // with no separator, e.g. "A" + "B" + "C" gives "ABC". The
                                    // district value is kept in receiveAreaSysNo for confirm.
                                    tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                    prlAddressShowMenu.setVisibility(View.INVISIBLE); //影藏区域展示的菜单
                                    etMerchantArea.setText(tvAddressProvinceShow.getText().toString() + tvAddressCityShow.getText().toString() + tvAddressDistrictShow.getText().toString());
                                    receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();
                                }
                            });
                        }
                    });
                }
            }
        });
        // Tapping the province header returns to the province level with "请选择" as its text and a
        // fresh adapter. It does nothing if no provinces are loaded.
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvinceListBeanList == null || mProvinceListBeanList.size() <= 0) return;
                lvAreaProvice.setVisibility(View.VISIBLE);
                lvAreaCity.setVisibility(View.INVISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);
                tvAddressProvinceShow.setVisibility(View.VISIBLE);
                tvAddressProvinceShow.setText("请选择");
                tvAddressCityShow.setVisibility(View.INVISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                ItemProviceadapter proviceadapter2 = new ItemProviceadapter(MerchantRegisterOneActivity.this, mProvinceListBeanList);
                lvAreaProvice.setAdapter(proviceadapter2);
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Closes only this screen.
        finish();
    }

    @Override
    public void btnCancle() {

    }


    //验证商户名是否存在

    private void merchantNameIxExit(String name, final OpenAnaccountBean openAnaccountBean) {
        // Parameters are the shared timestamped set plus storeName; the sign is again added last
        // so it covers the other entries.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("storeName", name);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CHECK_STORENAME).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: 商户登录返回------------- = " + response.body().toString());
                // The body is parsed into a NetWorkApiBean, and the result code decides the
                // branch.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                int code = resultBean.getCode();
                WaitDialog.dismiss();
                // Only code 1001 reads the content, a JSON string whose boolean IsExist is
                // checked. Any other code shows the server's msg in a dialog.
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    Boolean IsExist = jsonObject.getBoolean("IsExist");
                    // An existing name shows a dialog and keeps the user on this screen.
                    if (IsExist) {
                        MessageDialog.show(MerchantRegisterOneActivity.this, "商户开户提示", "商户名称已存在！");
                    } else {
                        //跳转下一页
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("openAnaccountBean", openAnaccountBean);
                                gotoActivity(MerchantRegisterOneActivity.this, MerchantRegisterTwoActivity.class, bundle);
                            }
                        }, 800);

                    }
                } else {
                    String msg = resultBean.getMsg();
                    MessageDialog.show(MerchantRegisterOneActivity.this, "商户开户提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only dismisses the wait dialog and shows no message.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MerchantRegisterOneActivity.this, "手机验证中...");
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Handles only the area and industry fields; the confirm button has its own listener set
        // in onCreate.
        switch (v.getId()) {
            case R.id.et_merchant_area:
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                // Every tap reloads the area data from the server instead of reusing the loaded
                // list.
                getData();
                break;
            case R.id.et_merchant_industry:
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Opens the industry chooser with request code 803; its answer comes back through
                // onActivityResult.
                gotoActivity(this, IndustryChooseActivity.class, null, true, 803);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode. 802 carries area values and 803 carries
        // industry values. Names go into the fields and codes into the bean, each only when
        // non-empty, so an empty return keeps earlier values.
        if (resultCode == 802) { //所属区域返回
            String area_name = data.getStringExtra("area_name");
            String area_code = data.getStringExtra("area_code");
            if (!StringUtils.isEmpty(area_name)) {
                etMerchantArea.setText(area_name);
            }
            if (!StringUtils.isEmpty(area_code)) {
                openAnaccountBean.setAreaCode(area_code);

            }
        } else if (resultCode == 803) {
            String industry_name = data.getStringExtra("industry_name");
            String industry_code = data.getStringExtra("industry_code");
            if (!StringUtils.isEmpty(industry_name)) {
                etMerchantIndustry.setText(industry_name);
            }
            if (!StringUtils.isEmpty(industry_code)) {
                openAnaccountBean.setIndustryCode(industry_code);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key hides the area menu and finishes through AppManager, then the event still
        // goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            prlAddressShowMenu.setVisibility(View.GONE);
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
