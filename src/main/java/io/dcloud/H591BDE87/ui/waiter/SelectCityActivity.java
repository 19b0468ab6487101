/*
 * Lets the user pick a province, then a city, then a district from three linked lists, each filled
 * by a signed POST to the gateway, and hands the choice back to the launching screen. onCreate
 * seeds the selection from the intent extras, shows a city or province name as the current city,
 * loads provinces, and starts location lookup only when neither name arrived. Picking a province
 * blanks the city and district, empties their lists and fetches cities. Picking a city either
 * returns at once (city-only mode) or fetches districts. The six id and name fields are the shared
 * selection that every click handler updates and that the confirm button returns.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.waiter.RecruitItemCityAdapter;
import io.dcloud.H591BDE87.adapter.waiter.RecruitItemDistickAdapter;
import io.dcloud.H591BDE87.adapter.waiter.RecruitItemProviceadapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.CitysBean;
import io.dcloud.H591BDE87.bean.waiter.DistrictsBean;
import io.dcloud.H591BDE87.bean.waiter.ProvincesBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.service.LocationService;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//选择省市区（县）
public class SelectCityActivity extends NormalActivity {

    /**
     * Assigned by SelectCityActivity_ViewBinding when ButterKnife.bind runs in onCreate, so these
     * fields are null until that call.
     */
    @BindView(R.id.current_city_layout)
    LinearLayout currentCityLayout;
    @BindView(R.id.cur_location_city_tv)
    TextView curLocationCityTv;
    @BindView(R.id.province_recycler)
    ListView provinceRecycler;
    @BindView(R.id.city_recycler)
    ListView cityRecycler;
    @BindView(R.id.area_recycler)
    ListView areaRecycler;
    @BindView(R.id.layout_bottom_btn)
    LinearLayout layoutBottomBtn;
    @BindView(R.id.tv_reset_city)
    TextView tvResetCity;
    @BindView(R.id.tv_select_ok)
    TextView tvSelectOk;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    //定位声明
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //获取省份、市、区接口
    private List<ProvincesBean> provincesBeans;

    /**
     * Replaced by each cities response. When a new province is picked or reset is tapped, it is
     * cleared in place and the adapter built from it is notified, so the city list shows empty
     * until the next load.
     */
    private List<CitysBean> citysBeans;
    /**
     * Replaced by each districts response. It is emptied the same way whenever the province or
     * city changes, so districts of an earlier city are not left on screen.
     */
    private List<DistrictsBean> districtsBeans;

    /**
     * These adapters stay null until the first successful load of their level, which is why each
     * clear step checks both the list and its adapter.
     */
    private RecruitItemProviceadapter itemProviceadapter;
    private RecruitItemCityAdapter itemCityAdapter;
    private RecruitItemDistickAdapter itemDistickAdapter;

    /**
     * The current selection. An id and its name are always set together from the tapped bean, and
     * choosing at one level blanks every level below it. Initial values come from the launching
     * intent.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String provinceName;
    private String cityName;
    private String districtName;

    /**
     * ADDRESS_RESULT is the result code that checkAddress passes to setResult. The city-only
     * shortcut uses RESULT_OK instead, so a caller must handle both codes.
     */
    public static final int ADDRESS_REQUEST = 8005;
    public static final int ADDRESS_RESULT = 8006;
    /**
     * True hides the current-city bar and the bottom buttons, and a city tap then returns the city
     * without loading districts.
     */
    private boolean isGoOnIntentPage;//是否只是获取城市，然后跳转下一个页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);
        showIvMenu(true, false, "选择城市", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isGoOnIntentPage")) {
                isGoOnIntentPage = bundle.getBoolean("isGoOnIntentPage");
                if (isGoOnIntentPage) {
                    currentCityLayout.setVisibility(View.GONE);
                    layoutBottomBtn.setVisibility(View.GONE);
                    // The cast assumes topLayout sits in a RelativeLayout. Its margins are zeroed
                    // because the bar and buttons around it are hidden.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    topLayout.setLayoutParams(lp);
                }
            }
        }
        // A key missing from the extras gives null. initData treats null as empty and starts the
        // location lookup.
        provinceName = bundle.getString("provinceName");
        cityName = bundle.getString("cityName");
        districtName = bundle.getString("districtName");
        provinceId = bundle.getString("provinceId");
        cityId = bundle.getString("cityId");
        districtId = bundle.getString("districtId");
        // The city wins over the province. For example, provinceName "A" with an empty cityName
        // shows "A". With both empty, the text is left as the layout set it.
        if (!TextUtils.isEmpty(cityName)) {
            curLocationCityTv.setText(cityName);
        } else {
            if (!TextUtils.isEmpty(provinceName)) {
                curLocationCityTv.setText(provinceName);
            }
        }
        // Provinces always load here. The listeners are set afterwards, but the lists only become
        // tappable once the asynchronous response arrives.
        initData();
        //设置控件点击事件
        initListener();
    }


    //获取定位服务的广播接收类
    private GpsBroadCaseReceiver gpsBroadCaseReceiver;

    /**
     * Updates the current-city bar from the location service broadcast. It ignores any other
     * action and any intent without both "la" and "lo" extras. A non-empty "city" is shown unless
     * city-only mode is on. An empty one hides the bar.
     */
    public class GpsBroadCaseReceiver extends BroadcastReceiver {
        /**
         * Must match the action added to the IntentFilter in startLocation, or every broadcast is
         * dropped here.
         */
        public final String gpgInfoAction = "zhkj.3721.gps.info.action";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (!intent.getAction().equals(gpgInfoAction)) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.containsKey("la") && extras.containsKey("lo")) {
                        String address = extras.getString("city");
                        if (!TextUtils.isEmpty(address)) {
                            if (!isGoOnIntentPage) {
                                currentCityLayout.setVisibility(View.VISIBLE);
                                curLocationCityTv.setText(address);
                            }
                        } else {
                            currentCityLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reset and confirm only touch the selection fields and the lists. The lists themselves are
     * driven by the item clicks set up in showData and the adapter methods.
     */
    private void initListener() {
        tvResetCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no provinces loaded there is nothing to reset, so the fields, including any
                // values from the intent, are kept as they are.
                if (provincesBeans != null && provincesBeans.size() > 0) {
                    reductionListView();
                    provinceName = "";
                    provinceId = "";
                    cityName = "";
                    cityId = "";
                    districtName = "";
                    districtId = "";
                }
            }
        });

        tvSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result must be set before finish, so that it is delivered when the activity
                // closes.
                checkAddress();
                finish();

            }
        });

    }

    /**
     * Location lookup is a fallback, used only when the caller passed neither a province nor a
     * city name.
     */
    private void initData() {
        getProvinces();
        if (TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName)) {
            startLocation();//如果未获取到当前城市信息
        }
    }

    /**
     * The receiver is created and registered only when permission is granted, which is why
     * onDestroy checks it for null. On denial, nothing runs and the current-city text stays as
     * onCreate left it.
     */
    private void startLocation() {
        //如果未获取到当前城市信息
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                //启动服务，开启定位
                Intent startIntent = new Intent(SelectCityActivity.this, LocationService.class);
                startService(startIntent);
                gpsBroadCaseReceiver = new GpsBroadCaseReceiver();
                IntentFilter f = new IntentFilter();
                f.addAction("zhkj.3721.gps.info.action");
                registerReceiver(gpsBroadCaseReceiver, f);
            }


            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }

    /**
     * Base-class menu and button hooks that do nothing on this screen.
     */
    @Override
    public void intoMain() {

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

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered throws, so this is skipped when
        // permission was not granted.
        if (gpsBroadCaseReceiver != null) {
            unregisterReceiver(gpsBroadCaseReceiver);
        }
        super.onDestroy();
    }

    /**
     * Sends {"data":{},"sign":...}. On status "OK" with a non-empty array in data, it stores
     * provincesBeans and binds the province list. Any other reply leaves the list as it was. Parse
     * errors are printed and otherwise ignored.
     */
    private void getProvinces() {
        Map<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        params.put("data", json);
        // The signature is computed before "sign" is put into params, so it covers only the data
        // entry.
        String sign = ApiSignGateway.getSignAll(params, SelectCityActivity.this, 2, OkGo.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String resultJson = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resultJson);
        OkGo.<String>post(UrlUtils.getProvinces, true, true, this).tag(UrlUtils.getProvinces).paramsObject(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog opened in onStart is closed on both the success path and the
                // error path.
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            String result = gatewayReturnBean.getData();
                            // Empty text and "{}" both count as no provinces. parseArray first
                            // confirms that data is a non-empty array before the typed parse.
                            if (!StringUtils.isEmpty(result) && !result.equals("{}")) {
                                JSONArray provinceArray = JSONArray.parseArray(result);
                                if (provinceArray != null && provinceArray.size() > 0) {
                                    provincesBeans = JSON.parseObject(result, new TypeReference<ArrayList<ProvincesBean>>() {
                                    });
                                    if (provincesBeans != null && provincesBeans.size() > 0) {
                                        showData();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });


    }

    /**
     * Builds the province adapter and the click handler. A tap highlights the row, records the
     * province, blanks the city and district fields, empties both lower lists at once so stale
     * entries don't show during loading, and then requests that province's cities.
     */
    private void showData() {
        if (provincesBeans != null && provincesBeans.size() == 0) {
            Toasty.normal(this, "没有地址信息，无法选择").show();
            return;
        }
        itemProviceadapter = new RecruitItemProviceadapter(this, provincesBeans);
        provinceRecycler.setAdapter(itemProviceadapter);
        provinceRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemProviceadapter.setSelection(position);
                itemProviceadapter.notifyDataSetChanged();
                provinceId = provincesBeans.get(position).getProvinceId();
                provinceName = provincesBeans.get(position).getProvinceName();
                cityName = "";
                cityId = "";
                districtName = "";
                districtId = "";
                if (districtsBeans != null && itemDistickAdapter != null) {
                    districtsBeans.clear();
                    itemDistickAdapter.notifyDataSetChanged();
                }
                if (citysBeans != null && itemCityAdapter != null) {
                    citysBeans.clear();
                    itemCityAdapter.notifyDataSetChanged();
                }
                getCitys(provincesBeans.get(position).getProvinceId());
            }
        });
    }

    /**
     * Same flow as getProvinces, but the data carries {"provinceId": id} and the body is built
     * from params by mapToBody. A usable reply replaces citysBeans and rebuilds the city adapter.
     */
    private void getCitys(String provinceId) {
        Map<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("provinceId", provinceId);
        params.put("data", json);
        String sign = ApiSignGateway.getSignAll(params, SelectCityActivity.this, 1 , OkGo.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String resultJson = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resultJson);
        OkGo.<String>post(UrlUtils.getCity, true, true, this).tag(UrlUtils.getCity).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            String result = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(result) && !result.equals("{}")) {
                                JSONArray jsonArray = JSONArray.parseArray(result);
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    // A new list object takes the place of the one that was
                                    // cleared on the province tap. setCityAdapter then binds a
                                    // fresh adapter to it.
                                    citysBeans = JSON.parseObject(result, new TypeReference<ArrayList<CitysBean>>() {
                                    });
                                    if (citysBeans != null && citysBeans.size() > 0) {
                                        setCityAdapter();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });


    }

    /**
     * Each call replaces the adapter and click listener, so the handlers always read the latest
     * citysBeans.
     */
    private void setCityAdapter() {
        itemCityAdapter = new RecruitItemCityAdapter(this, citysBeans);
        cityRecycler.setAdapter(itemCityAdapter);
        cityRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityId = citysBeans.get(position).getCityId();
                cityName = citysBeans.get(position).getCityName();
                districtName = "";
                districtId = "";
                itemCityAdapter.setSelection(position);
                itemCityAdapter.notifyDataSetChanged();
                // City-only mode returns just cityId and cityName with RESULT_OK and closes. The
                // province is not included.
                if (isGoOnIntentPage) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("cityId", cityId);
                    bundle.putString("cityName", cityName);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Empties the old districts before the new request, so a failed request leaves
                    // the district list blank rather than showing the previous city's entries.
                    if (districtsBeans != null && itemDistickAdapter != null) {
                        districtsBeans.clear();
                        itemDistickAdapter.notifyDataSetChanged();
                    }
                    getDistricts(citysBeans.get(position).getCityId());
                }
            }
        });

    }

    /**
     * Same flow as getProvinces with {"cityId": id} as data. A usable reply replaces
     * districtsBeans and binds a new district adapter.
     */
    private void getDistricts(String cityId) {
        Map<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("cityId", cityId);
        params.put("data", json);
        String sign = ApiSignGateway.getSignAll(params, SelectCityActivity.this, 2 , OkGo.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String resultJson = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resultJson);
        OkGo.<String>post(UrlUtils.getDistrict, true, true, this).tag(UrlUtils.getDistrict).paramsObject(params).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            String result = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(result) && !result.equals("{}")) {
                                JSONArray jsonArray = JSONArray.parseArray(result);
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    districtsBeans = JSON.parseObject(result, new TypeReference<ArrayList<DistrictsBean>>() {
                                    });
                                    if (districtsBeans != null && districtsBeans.size() > 0) {
                                        setDistrictsAdapter();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Districts are the last level, so a tap only records and highlights the choice. Nothing is
     * sent until confirm is tapped.
     */
    private void setDistrictsAdapter() {
        itemDistickAdapter = new RecruitItemDistickAdapter(SelectCityActivity.this, districtsBeans);
        areaRecycler.setAdapter(itemDistickAdapter);
        areaRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtId = districtsBeans.get(position).getDistrictId();
                districtName = districtsBeans.get(position).getDistrictName();
                itemDistickAdapter.setSelection(position);
                itemDistickAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Empties the city and district lists but keeps the province data, so the user can pick again
     * without another request.
     */
    private void reductionListView() {
        if (districtsBeans != null && itemDistickAdapter != null) {
            districtsBeans.clear();
            itemDistickAdapter.notifyDataSetChanged();
        }
        if (citysBeans != null && itemCityAdapter != null) {
            citysBeans.clear();
            itemCityAdapter.notifyDataSetChanged();
        }
        if (itemProviceadapter != null) {
            // Position -1 matches no row, so no province stays highlighted.
            itemProviceadapter.setSelection(-1);//设置一个不存在的位置，取消选中
            itemProviceadapter.notifyDataSetChanged();
        }

    }

    //确定地址
    private void checkAddress() {
        // Null names become "" but ids go out as they are. For example, with nothing picked and no
        // intent extras, every name is "" and every id is null. After a province tap alone, cityId
        // and districtId are "".
        Intent intent = new Intent();
        if (provinceName == null) {
            provinceName = "";
        }
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("provinceId", provinceId);
        if (cityName == null) {
            cityName = "";
        }
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityId", cityId);
        if (districtName == null) {
            districtName = "";
        }
        intent.putExtra("districtName", districtName);
        intent.putExtra("districtId", districtId);
        // Uses ADDRESS_RESULT rather than RESULT_OK, so the caller must compare against this code.
        setResult(ADDRESS_RESULT, intent);

    }

}
