/*
 * Lets the user edit or delete one receiving address whose fields arrive as intent extras, with a
 * three-level province, city and district picker filled from the server. onCreate binds the views,
 * wires the click listeners and prefills the form from the extras. Tapping the area field fetches
 * the area tree, and showData then drives the picker through nested list listeners that share the
 * area lists held in fields. Saving checks the form and sends a signed GET request, and deleting
 * asks for confirmation first. After a successful save or delete, on back, and in backFinish, the
 * screen opens DotOrderAdressSelectActivity with the dotsyno and adsyno ids and finishes, but only
 * when adsyno is non-empty.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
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
import com.kongzue.dialog.v2.SelectDialog;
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

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles clicks for the area field and the save and delete buttons itself, and registers them in
 * initView.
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
    private PromptDialog promptDialog;

    private boolean isProvinceCyclic = true;//省份滚动开关
    private boolean isCityCyclic = true;   //城市滚动开关
    private boolean isDistrictCyclic = true;  //地区滚动开关
    /**
     * Set again in findView; no shown code here reads these four flags.
     */
    private boolean isShowBg = true;


    String isDefault = "0";
    /**
     * Holds the value of the district last picked in the area picker; it stays null until a
     * district is tapped.
     */
    String receiveAreaSysNo = null;
    String TAG = getClass().getName();
    int type = -1;
    String sysNo = "0";


    /**
     * Whole area tree from the last successful getData call; it stays null until then and is
     * replaced on each later fetch.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;

    /**
     * Cities of the province tapped last. The city listener reads this field, so its positions
     * always refer to the latest province.
     */
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    /**
     * Districts of the city tapped last, read by the district listener in the same way.
     */
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();

    /**
     * Values copied from the launching intent in onCreate; resysno and recustomersysno identify
     * the record sent by save and delete.
     */
    private String rename;
    private String rephone;
    private String recity;
    private String readress;
    private String resysno;
    /**
     * customerSysNo comes from the adsyno extra; when it is empty, the screen never goes back to
     * the select screen by itself.
     */
    private String recustomersysno, customerSysNo;
    private String dotsyno;

    @BindView(R.id.dot_add_adress1)
    TextView tvDotAddReAdress1;
    @BindView(R.id.dot_add_adress2)
    EditText tvDotAddReAdress2;
    @BindView(R.id.bt_new_add_adress_sure)
    Button btDotAddReSure;
    @BindView(R.id.bt_new_add_adress_delete)
    Button btDotAddReDelete;
    @BindView(R.id.dot_add_name)
    EditText tvDotAddReName;
    @BindView(R.id.dot_add_phone)
    EditText tvDotAddRePhone;
    @BindView(R.id.ll_address_show11)
    LinearLayout llAddressShow1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //标题样色
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        // setContentView must come before ButterKnife.bind, and bind before initView; otherwise
        // the @BindView fields are still null when initView adds listeners to them.
        setContentView(R.layout.activity_dot_new_adress);
        ButterKnife.bind(this);
        initView();
        AppManager.getAppManager().addActivity(this);
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        findView();
        // This bundle is used directly below, so the starting intent must carry extras.
        Bundle bundle = getIntent().getExtras();

        // dotsyno and adsyno are read straight from the intent because they are only passed back
        // on to the select screen.
        dotsyno = getIntent().getStringExtra("dotsyno");
        rename = bundle.getString("rename");
        rephone = bundle.getString("rephone");
        recity = bundle.getString("recity");
        readress = bundle.getString("readress");
        resysno = bundle.getString("resysno");
        recustomersysno = bundle.getString("recustomersysno");
        customerSysNo = getIntent().getStringExtra("adsyno");
        // An empty or null extra leaves the view with its layout default rather than blanking it.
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
     * Runs after the field initialisers, so all three cyclic flags end up false once onCreate is
     * done.
     */
    private void findView() {
        isProvinceCyclic = false;
        isCityCyclic = false;
        isDistrictCyclic = false;
        isShowBg = true;
    }

    public void initToolBar() {
        showIvMenu(true, false, "修改地址");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_new_add_adress_delete: {
                // The delete request is sent only from the confirm button; the cancel listener is
                // empty, so it only closes the dialog.
                SelectDialog.show(DotOrderAdressUpdateActivity.this, "", "确认删除该地址吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAddr(resysno, recustomersysno);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
            break;
            case R.id.bt_new_add_adress_sure:
                // Saves using the record ids from the extras, not any value taken from the form.
                addReceivingAddress(resysno, recustomersysno);
                break;
            case R.id.dot_add_adress1:
                // Hides the keyboard, because the area field opens the picker overlay instead of
                // taking typed input.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                // Fetches the area tree again on every tap, so the picker always starts from fresh
                // server data.
                getData();
                break;
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // With no adsyno extra this override does nothing, and the screen stays open.
        if (!StringUtils.isEmpty(customerSysNo)) {
            Bundle bundle = new Bundle();
            bundle.putString("dotsyno", dotsyno);
            bundle.putString("adsyno", customerSysNo);
            gotoActivity(this, DotOrderAdressSelectActivity.class, bundle);
            finish();

        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    private void initView() {

        tvDotAddReAdress1.setOnClickListener(this);

        btDotAddReSure.setOnClickListener(this);

        btDotAddReDelete.setOnClickListener(this);
        // Forced visible because this screen always edits an address that already exists.
        btDotAddReDelete.setVisibility(View.VISIBLE);
    }

    private void getData() {

        Map<String, String> map = new HashMap<>();
        // Base parameters built from the current timestamp; save and delete use getParameterData2
        // instead.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", getDotNumber());
        // The sign is computed from the map as filled so far, so it is added after every other
        // entry.
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_AREA_CODE).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String data = response.body().toString();
                // Only the text after the first '=' is parsed. For example, a body "data=[...]"
                // yields "[...]", read as a list of ProvinceListBean. A body with no '=' shows the
                // error dialog and keeps the old list.
                if (!StringUtils.isEmpty(data) && data.contains("=")) {
                    String substring = data.substring(data.indexOf("=") + 1, data.length());
                    mProvinceListBeanList = JSONObject.parseObject(substring, new TypeReference<ArrayList<ProvinceListBean>>() {
                    });
                    // showData runs only after a successful parse, so the picker always shows the
                    // list just fetched.
                    showData();
                } else {
                    MessageDialog.show(DotOrderAdressUpdateActivity.this, "", "\n返回数据异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The wait dialog opened in onStart is closed in both onSuccess and onError, so it
                // does not stay on screen after a reply or a failure.
                WaitDialog.dismiss();
                MessageDialog.show(DotOrderAdressUpdateActivity.this, "温馨提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotOrderAdressUpdateActivity.this, "加载中");
            }
        });
    }

    /**
     * Resets the picker to the province level, then attaches province, city and district listeners
     * in a nested chain. Each level's listener is set up when the level above it is tapped.
     */
    private void showData() {

        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow.setVisibility(View.VISIBLE);
        // An empty list shows a warning and returns before an adapter is set, so the province list
        // keeps any earlier adapter.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.warning(DotOrderAdressUpdateActivity.this, "没有地址信息，无法选择").show();
            return;
        }

        ItemProviceadapter itemProviceadapter = new ItemProviceadapter(DotOrderAdressUpdateActivity.this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(itemProviceadapter);
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A province with no cities shows a warning and the picker stays on the province
                // level; cityDataList still holds that empty list.
                cityDataList = mProvinceListBeanList.get(position).getChildren();
                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.warning(DotOrderAdressUpdateActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                ItemCityAdapter itemCityAdapter = new ItemCityAdapter(DotOrderAdressUpdateActivity.this, cityDataList);
                lvAreaCity.setAdapter(itemCityAdapter);
                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                // This listener is attached again on every province tap, replacing the one before
                // it.
                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // No empty check at this level; the district adapter gets the list as it
                        // is.
                        mDistrictListBeanList = cityDataList.get(position).getChildren();
                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);
                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);

                        tvAddressCityShow.setText(cityDataList.get(position).getText());
                        ItemDistickAdapter itemDistickAdapter = new ItemDistickAdapter(DotOrderAdressUpdateActivity.this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(itemDistickAdapter);
                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);
                                // Joins the three labels with no separator. For example, "A", "B"
                                // and "C" become "ABC", which is later sent as City.
                                tvDotAddReAdress1.setText(tvAddressProvinceShow.getText().toString() + tvAddressCityShow.getText().toString() + tvAddressDistrictShow.getText().toString());

                                // Stored for the chosen district only; an earlier value is
                                // overwritten by the next pick.
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();
                            }
                        });
                    }
                });
            }
        });

        // Tapping the province label goes back to the province level, and the province list keeps
        // the item listener set above.
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a non-empty area list has been loaded.
                if (mProvinceListBeanList != null && mProvinceListBeanList.size() > 0) {
                    lvAreaProvice.setVisibility(View.VISIBLE);
                    lvAreaCity.setVisibility(View.INVISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);
                    tvAddressProvinceShow.setVisibility(View.VISIBLE);
                    // The label shows this prompt until another province is tapped and its name is
                    // written back.
                    tvAddressProvinceShow.setText("请选择");
                    tvAddressCityShow.setVisibility(View.INVISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                    ItemProviceadapter itemProviceadapter = new ItemProviceadapter(DotOrderAdressUpdateActivity.this, mProvinceListBeanList);
                    lvAreaProvice.setAdapter(itemProviceadapter);
                }
            }
        });


    }


    /**
     * The values are trimmed, so input made only of whitespace counts as empty. Checks run in the
     * order name, phone present, phone format, area, detail address; the first failure shows a
     * toast and returns without sending a request.
     */
    private void addReceivingAddress(String resysno, String recustomersysno) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // This is the text shown in the area field, either the prefilled recity or the text built
        // by the picker.
        String city = tvDotAddReAdress1.getText().toString().trim();
        String address = tvDotAddReAdress2.getText().toString().trim();
        String name = tvDotAddReName.getText().toString().trim();
        String phone = tvDotAddRePhone.getText().toString().trim();
        //校验数据
        if (StringUtils.isEmpty(name)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请输入收货人姓名").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请输入收货人联系电话").show();
            return;
        }
        // Phone format is judged by CommonUtils.validatePhoneNumber; an empty value never gets
        // here because of the check above.
        if (!CommonUtils.validatePhoneNumber(phone)) {
            Toasty.warning(DotOrderAdressUpdateActivity.this, "请输入正确的手机号码").show();
            return;
        }
        if (city == null) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(city)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(address)) {
            Toasty.info(DotOrderAdressUpdateActivity.this, "请输入详细地址").show();
            return;
        }
        map.put("SysNo", resysno);
        map.put("CustomerSysNo", recustomersysno);
        map.put("Address", address);
        map.put("ReceiveName", name);
        map.put("ReceiveCellPhone", phone);
        map.put("City", city);
        // Signed last, after all the form fields, as in getData.
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_AddWdAddress).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 takes the success path; any other code shows the server
                // message in a toast.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    Toasty.success(DotOrderAdressUpdateActivity.this, "修改成功").show();
                    // Sets result code 801 before any navigation, so it is set even when adsyno is
                    // empty and the screen stays open.
                    setResult(801);
                    if (!StringUtils.isEmpty(customerSysNo)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dotsyno", dotsyno);
                        bundle.putString("adsyno", customerSysNo);
                        gotoActivity(DotOrderAdressUpdateActivity.this, DotOrderAdressSelectActivity.class, bundle);
                        finish();

                    }
                } else {
                    // The "" + concatenation turns a null server message into the text "null"
                    // rather than failing.
                    Toasty.warning(DotOrderAdressUpdateActivity.this, "" + netWorkApiBean.getResult().getMsg()).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                Toasty.warning(DotOrderAdressUpdateActivity.this, "获取失败").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotOrderAdressUpdateActivity.this, "地址修改中");
            }
        });
    }

    /**
     * Sends only the record ids from the extras plus the signed base parameters; no form field is
     * read.
     */
    private void deleteAddr(String resysno, String recustomersysno) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("SysNo", resysno);
        map.put("CustomerSysNo", recustomersysno);
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_DeleteWdAddress).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed before the wait dialog is dismissed, unlike the save
                // callback.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                int code = netWorkApiBean.getResult().getCode();
                WaitDialog.dismiss();
                // On success, the screen goes back to the select screen only when adsyno is
                // present; any other code shows the server message in a dialog.
                if (code == 1001) {
                    Toasty.success(DotOrderAdressUpdateActivity.this, "删除成功").show();
                    if (!StringUtils.isEmpty(customerSysNo)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dotsyno", dotsyno);
                        bundle.putString("adsyno", customerSysNo);
                        gotoActivity(DotOrderAdressUpdateActivity.this, DotOrderAdressSelectActivity.class, bundle);
                        finish();

                    }
                } else {
                    MessageDialog.show(DotOrderAdressUpdateActivity.this, "数据加载提示", "" + netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(DotOrderAdressUpdateActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotOrderAdressUpdateActivity.this, "数据加载中");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the overlay is hidden and, when adsyno is
        // present, the select screen is opened with the same two ids, as in backFinish.
        super.onBackPressed();
        prlAddressShowMenu.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(customerSysNo)) {
            Bundle bundle = new Bundle();
            bundle.putString("dotsyno", dotsyno);
            bundle.putString("adsyno", customerSysNo);
            gotoActivity(DotOrderAdressUpdateActivity.this, DotOrderAdressSelectActivity.class, bundle);
            finish();

        }
    }
}
