/*
 * Screen for adding or editing a delivery address, picked by the intent extra
 * receiving_address_type: 1 adds with SysNo "-1", and 2 edits, filling the form from the other
 * extras. Tapping the area field shows an overlay and fetches an area tree from the server. The
 * tree is then browsed as cascading province, city and district lists, and the chosen district's
 * value is stored in receiveAreaSysNo. Confirm validates the form, sends a signed GET with the
 * mode, area, contact fields and default flag, and on server code 1001 finishes with result 801
 * (add) or 804 (edit).
 */
package io.dcloud.H591BDE87.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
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
* <pre>
*     text    : 个人中心模块 子功能 添加/修改收货地址
* </pre>
*/

public class ReceivingAddrManagerActivity extends NormalActivity implements View.OnClickListener{

    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;
    @BindView(R.id.et_receving_address_choose_phone)
    EditText etRecevingAddressChoosePhone;
    @BindView(R.id.et_receving_address_choose_name)
    EditText etRecevingAddressChooseName;
    @BindView(R.id.et_receving_address_choose_email)
    EditText etRecevingAddressChooseEmail;
    @BindView(R.id.et_receving_address_choose_addr)
    EditText etRecevingAddressChooseAddr;
    @BindView(R.id.tv_receving_address_choose_area)
    EditText tvRecevingAddressChooseArea;
    @BindView(R.id.cb_receving_address_choose_default)
    CheckBox cbRecevingAddressChooseDefault;

    @BindView(R.id.tv_address_province_show)
    TextView tvAddressProvinceShow;
    @BindView(R.id.tv_address_city_show)
    TextView tvAddressCityShow;
    @BindView(R.id.tv_address_district_show)
    TextView tvAddressDistrictShow;
    @BindView(R.id.ll_address_show1)
    LinearLayout llAddressShow1;
    @BindView(R.id.lv_area_provice)
    ListView lvAreaProvice;
    @BindView(R.id.lv_area_city)
    ListView lvAreaCity;
    @BindView(R.id.lv_area_district)
    ListView lvAreaDistrict;
    @BindView(R.id.prl_address_show_menu)
    PercentRelativeLayout prlAddressShowMenu;

    /**
     * Sent as IsDefault, holding "1" or "0"; the edit prefill and the checkbox listener keep it in
     * step with the checkbox.
     */
    String isDefault = "0";
    /**
     * Stays null until a district is picked or edit mode supplies a non-empty area code;
     * addReceivingAddress refuses to submit while it is null.
     */
    String receiveAreaSysNo = null;
    /**
     * Read from the extras in onCreate: 1 means add, 2 means edit. Any other value leaves sysNo at
     * "0" and skips every type-specific branch, including the success dialogs and the wait-dialog
     * text.
     */
    int type = -1;
    /**
     * Sent as SysNo: "-1" when adding, the record number from the extras when editing.
     */
    String sysNo = "0";

    /**
     * Null until the first area fetch succeeds; the province list, its item listener and the
     * province header click all read it.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;
    /**
     * Replaced by the tapped province's children, and read by the city list's item listener.
     */
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    /**
     * Replaced by the tapped city's children, and read by the district list's item listener.
     */
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_receviing_address_manager);
        // The @BindView fields are null until this bind, so the listener and prefill code below
        // must stay after it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "新增收货地址");
        setIvLeftMenuIcon();
        setStateBarVisible();
        tvRecevingAddressChooseArea.setOnClickListener(this);
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(this);

        // The caller must supply extras, because receiving_address_type is read from them without
        // a null check.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("receiving_address_type");
        if (type == 2 ) {
            // In edit mode a missing record number becomes "", which is then sent as SysNo.
            sysNo = bundle.getString("receiving_address_address_sys_no", "");
            String areaCode = bundle.getString("receiving_address_address_area_code", "");
            // An empty area code leaves receiveAreaSysNo null, so the user must pick an area
            // before saving.
            if(!StringUtils.isEmpty(areaCode)){
                receiveAreaSysNo = areaCode;
            }
            String area = bundle.getString("receiving_address_address_area", "");
            if(!StringUtils.isEmpty(area)){
                tvRecevingAddressChooseArea.setText(area);
            }

            String addr = bundle.getString("receiving_address_address_addr", "");
            if(!StringUtils.isEmpty(addr)){
                etRecevingAddressChooseAddr.setText(addr);
            }
            String name = bundle.getString("receiving_address_address_name", "");
            if(!StringUtils.isEmpty(name)){
                etRecevingAddressChooseName.setText(name);
            }
            String phone = bundle.getString("receiving_address_address_phone", "");
            if(!StringUtils.isEmpty(phone)){
                etRecevingAddressChoosePhone.setText(phone);
            }
            String email = bundle.getString("receiving_address_address_email", "");
            if(!StringUtils.isEmpty(email)){
                etRecevingAddressChooseEmail.setText(email);
            }
            // Only 1 and 0 are handled; for example, a flag of 2 leaves isDefault at "0" and the
            // checkbox in its layout state.
            int defaultFlag = bundle.getInt("receiving_address_address_default", 0);
            if(defaultFlag == 1){
                cbRecevingAddressChooseDefault.setChecked(true);
                isDefault = "1";
            }else if(defaultFlag == 0){
                cbRecevingAddressChooseDefault.setChecked(false);
                isDefault = "0";
            }
        }else if(type == 1){
            sysNo = "-1";
        }
        // Registered after the prefill, so the setChecked calls above do not fire it; they set
        // isDefault themselves.
        cbRecevingAddressChooseDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isDefault = "1";
                }else{
                    isDefault = "0";
                }
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Jumps to MainActivity through the base class's gotoActivity.
     */
    @Override
    public void intoMain() {
        gotoActivity(ReceivingAddrManagerActivity.this, MainActivity.class);
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.btn_personal_center_receiving_addr_confirm:
                // Passes whatever area code is current; a null value makes addReceivingAddress
                // prompt for an area instead of sending.
                addReceivingAddress(receiveAreaSysNo);
                break;

            case R.id.tv_receving_address_choose_area:
                // The overlay is shown before the request, and every tap fetches the area tree
                // again and rebuilds the province list.
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }

    private void getData() {

        // The shared entries from CommanParameter come first, then SysNo from getDotNumber.
        Map<String, String> map = new HashMap<>();
        //请求参数
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", getDotNumber());//点位编号
        // Added last, because SingUtils.getSing receives the map holding every other parameter;
        // any parameter put after this line is not covered by the sign.
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart.
                        WaitDialog.dismiss();

                        String data = response.body().toString();
                        // The body is expected to carry a prefix ending in '=' before a JSON
                        // array. For example, "x=[{...}]" gives "[{...}]", because the cut starts
                        // after the first '='.
                        if (!StringUtils.isEmpty(data) && data.contains("=")) {
                            String dataJson = data.substring(data.indexOf("=") + 1, data.length());
                            // Overwrites the cached tree on every successful fetch, and showData
                            // then rebuilds the lists from it.
                            mProvinceListBeanList = JSONObject.parseObject(dataJson, new TypeReference<ArrayList<ProvinceListBean>>() {});
                            showData();
                        }else{
                            // Reached when the body is empty or holds no '='; the cached tree and
                            // the lists are left unchanged.
                            MessageDialog.show(ReceivingAddrManagerActivity.this, "", "\n返回数据异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A failed request leaves the overlay visible with its previous content.
                        MessageDialog.show(ReceivingAddrManagerActivity.this, "", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        //显示一个等待框
                        WaitDialog.show(ReceivingAddrManagerActivity.this, "加载中");
                    }
                });
    }

    /**
     * Resets the overlay to the province level, with only the province list and header visible.
     */
    private void showData() {
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);

        tvAddressProvinceShow.setVisibility(View.VISIBLE);
        // An empty list shows a warning and returns before any adapter or listener is set; a null
        // list goes on to the adapter.
        if(mProvinceListBeanList != null && mProvinceListBeanList.size() == 0){
            Toasty.warning(ReceivingAddrManagerActivity.this, "没有地址信息，无法选择").show();
            return;
        }
        ItemProviceadapter proviceadapter = new ItemProviceadapter(ReceivingAddrManagerActivity.this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(proviceadapter);
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty child list keeps the user at the province level with a warning; a null
                // one still reaches the city adapter.
                cityDataList = mProvinceListBeanList.get(position).getChildren();
                if(cityDataList != null && cityDataList.size() == 0){
                    Toasty.warning(ReceivingAddrManagerActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                ItemCityAdapter adapter = new ItemCityAdapter(ReceivingAddrManagerActivity.this, cityDataList);
                lvAreaCity.setAdapter(adapter);
                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);

                //点击省后，省显示，市显示，区隐藏
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                // The city header becomes visible here, but its text is only set once a city is
                // tapped.
                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                // Set again on each province tap, replacing the listener that captured the
                // previous selection.
                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Unlike the province step, no empty check is made here, so a city with no
                        // districts shows an empty district list.
                        mDistrictListBeanList = cityDataList.get(position).getChildren();

                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);

                        //点击市后，省显示，市显示，区显示
                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);
                        // The header keeps the city name so the final area text can be built from
                        // the three headers.
                        tvAddressCityShow.setText(cityDataList.get(position).getText());

                        ItemDistickAdapter districtAdapter = new ItemDistickAdapter(ReceivingAddrManagerActivity.this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(districtAdapter);
                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //点击区，隐藏选择菜单
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                // Picking a district completes the selection and hides the
                                // overlay.
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);

                                // The three header texts are joined with no separator; for
                                // example, "A" + "B" + "C" gives "ABC".
                                tvRecevingAddressChooseArea.setText(tvAddressProvinceShow.getText().toString()+
                                        tvAddressCityShow.getText().toString()+
                                        tvAddressDistrictShow.getText().toString());
                                // The district's value, not its text, is what gets sent as
                                // ReceiveAreaSysNo.
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue(); //值
                            }
                        });
                    }
                });
            }
        });

        //点击省，显示省隐藏市和区
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the tree is loaded and non-empty. It returns to the province
                // level and shows "请选择", but receiveAreaSysNo and the area text keep the last
                // completed pick.
                if(mProvinceListBeanList != null && mProvinceListBeanList.size() > 0){

                    lvAreaProvice.setVisibility(View.VISIBLE);
                    lvAreaCity.setVisibility(View.INVISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);

                    //省显示，市隐藏，区隐藏
                    tvAddressProvinceShow.setVisibility(View.VISIBLE);
                    tvAddressProvinceShow.setText("请选择");
                    tvAddressCityShow.setVisibility(View.INVISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                    ItemProviceadapter proviceadapter = new ItemProviceadapter(ReceivingAddrManagerActivity.this, mProvinceListBeanList);
                    lvAreaProvice.setAdapter(proviceadapter);
                }
            }
        });
    }

    /**
     * Checks the inputs in a fixed order (area, address, name, phone present, phone format); the
     * first failure shows a toast and returns without sending anything.
     */
    private void addReceivingAddress(String areaSysNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        //1 获取客户信息
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        // The member record comes from the application object, and its SysNo becomes
        // CustomerSysNo.
        MenberInfoBean menberInfoBean = swapSpaceApplication.getMenberInfoBean();
        // 2 判断是添加还是修改 1 2
        if(type == 1){
            // Add mode sends "-1" here as well, so SysNo does not depend on the value left by
            // onCreate.
            sysNo = "-1";
        }
        // 3 输入内容判断
        String customerSysNo = "" + menberInfoBean.getSysNo();
        String address = etRecevingAddressChooseAddr.getText().toString().trim();
        String name = etRecevingAddressChooseName.getText().toString().trim();
        String phone = etRecevingAddressChoosePhone.getText().toString().trim();
        String email = etRecevingAddressChooseEmail.getText().toString().trim();
        if(areaSysNo == null){
            Toasty.info(ReceivingAddrManagerActivity.this, "请选择\"所在地区\"").show();
            return;
        }
        if(StringUtils.isEmpty(address)){
            Toasty.info(ReceivingAddrManagerActivity.this, "请输入详细地址").show();
            return;
        }
        if(StringUtils.isEmpty(name)){
            Toasty.info(ReceivingAddrManagerActivity.this, "请输入收货人姓名").show();
            return;
        }
        if(StringUtils.isEmpty(phone)){
            Toasty.info(ReceivingAddrManagerActivity.this, "请输入收货人联系电话").show();
            return;
        }
        // The phone must pass CommonUtils.validatePhoneNumber as well as being non-empty.
        if(!CommonUtils.validatePhoneNumber(phone)){
            Toasty.warning(ReceivingAddrManagerActivity.this, "请输入正确的手机号码").show();
            return;
        }
        map.put("SysNo", sysNo);
        map.put("CustomerSysNo", customerSysNo);
        map.put("ReceiveAddress", address);
        map.put("ReceiveName", name);
        map.put("ReceiveCellPhone", phone);
        // The email field's value goes out under ReceiveZip, and is left out entirely when it is
        // empty.
        if(!StringUtils.isEmpty(email)){
            map.put("ReceiveZip", email);
        }
        map.put("ReceiveAreaSysNo", areaSysNo);
        map.put("IsDefault", isDefault);
        // Signed after every other entry, including the optional ReceiveZip, so the sign covers
        // the full request.
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_ADD_RECEIVE_ADDRESS)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The body is parsed as a NetWorkApiBean, whose result code decides
                        // between success and showing the server's message.
                        NetWorkApiBean bean =  JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Code 1001 counts as success. The dialog's confirm button sets result 801
                        // for add or 804 for edit and then finishes, so the caller can tell which
                        // action ran.
                        if (bean.getResult().getCode() == 1001) {
                            if(type == 1){
                                MessageDialog.show(ReceivingAddrManagerActivity.this, "", "地址添加成功", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //向上个页面传参 刷新页面
                                        setResult(801);
                                        finish();
                                    }
                                });
                            }else if(type == 2){
                                MessageDialog.show(ReceivingAddrManagerActivity.this, "", "地址修改成功", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //向上个页面传参 刷新页面
                                        setResult(804);
                                        finish();
                                    }
                                });
                            }
                        }else{
                            // Any other code shows the server's message; appending "" turns a null
                            // message into the text "null".
                            MessageDialog.show(ReceivingAddrManagerActivity.this, "", bean.getResult().getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A transport error only shows a toast, so the form stays open with its
                        // input for another try.
                        if(type == 1){
                            Toasty.warning(ReceivingAddrManagerActivity.this, "添加失败").show();
                        }else if(type == 2){
                            Toasty.warning(ReceivingAddrManagerActivity.this, "修改失败").show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        //显示一个等待框
                        if(type == 1){
                            WaitDialog.show(ReceivingAddrManagerActivity.this, "地址添加中");
                        }else if(type == 2){
                            WaitDialog.show(ReceivingAddrManagerActivity.this, "地址修改中");
                        }
                    }
                });
    }
}
