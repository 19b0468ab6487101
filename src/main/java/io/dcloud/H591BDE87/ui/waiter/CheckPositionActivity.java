/*
 * Shows a paged, searchable list of positions, filtered by salary, position type, experience,
 * education, person size and region. onCreate binds the views, and initView wires the list, the
 * search box and the two picker screens, then makes the first onRefresh. initData then asks for
 * location permission; on grant it starts LocationService and registers a receiver whose broadcast
 * replaces the shown city. Every load goes through queryPositionList, which sends a signed JSON
 * body built from the filter fields and either replaces (loadType 1) or appends to (loadType 2)
 * mPositionListBeans. Both pickers answer through onActivityResult, which overwrites the filter
 * fields and reloads from page 1.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.waiter.CheckPositionAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.PositionListBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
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

/**
 * Implementing OnRefreshListener lets swipeToLoadLayout call onRefresh on pull-down; the same
 * method also serves search and both picker results.
 */
public class CheckPositionActivity extends NormalActivity implements OnRefreshListener {

    @Override
    public void rightMenu() {

    }

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.select_city_layout)
    LinearLayout selectCityLayout;
    @BindView(R.id.screen_condition_layout)
    LinearLayout screenConditionLayout;
    @BindView(R.id.left_back_layout)
    RelativeLayout leftBackLayout;
    @BindView(R.id.et_input_search)
    EditText etInputSearch;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.address_tv)
    TextView addressTv;

    /**
     * Request code for the filter screen. onActivityResult accepts its reply for any result code
     * as long as an Intent comes back, while the city request also needs result code 8006.
     */
    public static final int SCREEN_CONDITION_GOTO_REQUEST = 9901;

    private CheckPositionAdapter checkPositionAdapter;

    /**
     * The five filter ids stay null until the filter screen returns them. They are handed back to
     * that screen as extras, and each is added to the request body only when non-empty.
     */
    private String selectSalarysId;
    private String selectPositionTypeId;
    private String selecctExpriencesId;
    private String selectEduId;
    private String selectPersonalSizeId;

    private String inputString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_position);
        // Binding must follow setContentView so the @BindView ids exist in the inflated layout;
        // initView relies on these fields being set.
        ButterKnife.bind(this);
        setStateBarVisible(R.color.color_69D57E);
        setToolbarGone();
        // initView runs before initData, so the first request uses the stored recruit city, and a
        // located city only replaces it when the broadcast arrives.
        initView();
        initData();
    }

    private void initData() {
        startLocation();
    }

    private void startLocation() {
        // On grant, the location service is started and the receiver registered for its action. On
        // denial or never-ask nothing is set up, so the list keeps using the stored or picked city
        // and gpsBroadCaseReceiver stays null.
        requestPermission(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS},
                new XPermissionActivity.PermissionHandler() {
                    @Override
                    public void onGranted() {
                        startService(new Intent(CheckPositionActivity.this, LocationService.class));
                        // The action string is an instance field of the receiver, so the receiver
                        // must be constructed before the filter can name its action.
                        gpsBroadCaseReceiver = new GpsBroadCaseReceiver();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(gpsBroadCaseReceiver.gpgInfoAction);
                        registerReceiver(gpsBroadCaseReceiver, intentFilter);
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
     * 1 means refresh (clear, then fill), 2 means load more (append). The async callback reads
     * whatever value is set when the reply arrives.
     */
    int loadType = 1;
    private final int limit = 10;
    /**
     * 1-based page number sent as "page". onRefresh resets it to 1 and each non-empty reply raises
     * it by one, so after a refresh that returns rows, load-more asks for page 2.
     */
    private int offset = 1;

    private GpsBroadCaseReceiver gpsBroadCaseReceiver;

    private void initView() {
        // cityName starts from the city saved in application data; the GPS receiver overwrites and
        // re-saves it, so later launches start from the last located city.
        cityName = ((SwapSpaceApplication) getApplicationContext()).imdata.getRecruitCity();
        swipeToLoadLayout.setOnRefreshListener(this);
        // The adapter is given this same list instance, which is then changed in place with clear
        // and addAll and announced with notifyDataSetChanged. The field is initialised before
        // onCreate runs, so it is never null here and must not be reassigned.
        checkPositionAdapter = new CheckPositionAdapter(this, mPositionListBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(checkPositionAdapter);

        // Marks the list as not empty with more to load, so load-more can trigger before the first
        // reply arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore(); // 使用默认的加载更多的View。
        // Load-more asks for the page in offset, using the same filters and search text as the
        // last refresh.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            queryPositionList(limit, offset);
        });
        swipeTarget.setLayoutManager(layoutManager);

        etInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etInputSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchPosition = etInputSearch.getText().toString();
                    // A cleared box is stored as "", and queryPositionList then leaves out
                    // "position", so searching with an empty box lists everything again.
                    if (StringUtils.isEmpty(searchPosition)) {
                        searchPosition = "";
                    }
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        leftBackLayout.setOnClickListener(v -> finish());
        // The city picker gets the current region names and ids and is started with request code
        // 8005; its answer is applied only when it returns result code 8006.
        selectCityLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("provinceName", provinceName);
            bundle.putString("cityName", cityName);
            bundle.putString("districtName", districtName);
            bundle.putString("provinceId", provinceId);
            bundle.putString("cityId", cityId);
            bundle.putString("districtId", districtId);
            gotoActivity(CheckPositionActivity.this, SelectCityActivity.class, bundle, true, 8005);
        });
        // The filter screen receives the five current ids under the same keys that
        // onActivityResult reads back.
        screenConditionLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("selectSalarysId", selectSalarysId);
            bundle.putString("selectPositionTypeId", selectPositionTypeId);
            bundle.putString("selecctExpriencesId", selecctExpriencesId);
            bundle.putString("selectEduId", selectEduId);
            bundle.putString("selectPersonalSizeId", selectPersonalSizeId);
            gotoActivity(CheckPositionActivity.this, ScreenConditionActivity.class, bundle, true, SCREEN_CONDITION_GOTO_REQUEST);
        });
        // First load, made with the stored city and no filters, before location permission is even
        // requested.
        onRefresh();
    }

    /**
     * searchPosition and the region ids stay null until the search box or city picker sets them;
     * cityName can also come from app data or the GPS broadcast.
     */
    private String searchPosition;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String cityName;
    private String districtName;
    private String provinceName;

    @Override
    public void intoMain() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if permission was granted, so the null check skips
        // unregistering one that was never registered.
        if (gpsBroadCaseReceiver != null) {
            unregisterReceiver(gpsBroadCaseReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode and hides the empty view before asking, so a stale
        // empty notice does not linger while the request runs.
        loadType = 1;
        offset = 1;
        rlEmptShow.setVisibility(View.INVISIBLE);
        queryPositionList(limit, offset);
    }

    List<PositionListBean> mPositionListBeans = new ArrayList<>();

    /**
     * Builds a map with "data" (a JSON object holding only the non-empty filters), "page" and
     * "size" as strings, then "sign". The same map is serialized as the JSON request body.
     * Example: load-more after one full page gives page "2", size "10".
     */
    private void queryPositionList(int limit, int offset) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(searchPosition)) {
            jsonObject.put("position", searchPosition);
        }
        if (!TextUtils.isEmpty(selectSalarysId)) {
            jsonObject.put("salaryId", selectSalarysId);
        }

        if (!TextUtils.isEmpty(selectEduId)) {
            jsonObject.put("educationRequiredId", selectEduId);
        }

        if (!TextUtils.isEmpty(selecctExpriencesId)) {
            jsonObject.put("experienceRequiredId", selecctExpriencesId);
        }

        if (!TextUtils.isEmpty(selectPersonalSizeId)) {
            jsonObject.put("personSizeId", selectPersonalSizeId);
        }

        if (!TextUtils.isEmpty(selectPositionTypeId)) {
            jsonObject.put("positionTypeId", selectPositionTypeId);
        }

        if (!TextUtils.isEmpty(provinceId)) {
            jsonObject.put("provinceId", provinceId);
        }

        if (!TextUtils.isEmpty(cityId)) {
            jsonObject.put("cityId", cityId);
        }

        if (!TextUtils.isEmpty(districtId)) {
            jsonObject.put("districtId", districtId);
        }

        if (!TextUtils.isEmpty(cityName)) {
            jsonObject.put("cityName", cityName);
        }

        map.put("data", jsonObject);
        map.put("page", offset + "");
        map.put("size", limit + "");
        // The sign is computed from the map as it stands here (data, page and size), so it has to
        // be added after those three keys.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken(), true));
        String str = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        OkGo.<String>post(UrlUtils.queryPositionList, true, true, this)
                .tag(UrlUtils.queryPositionList) // 设置请求的tag, 用于取消请求
                .paramsObject(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh spinner and dialog are cleared before parsing, so a parse
                        // exception below still leaves the screen usable.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                        try {
                            // Only status "OK" is handled. Any other status, or an exception while
                            // parsing, leaves the list, the page counter and the load-more state
                            // as they were.
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                String data = gatewayReturnBean.getData();
                                // Empty data or the literal "{}" is treated as a reply with no
                                // rows.
                                if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                                    JSONArray jsonArray = JSONArray.parseArray(data);
                                    if (jsonArray != null) {
                                        if (jsonArray.size() > 0) {
                                            List<PositionListBean> positionListBeans = JSON.parseObject(data, new TypeReference<ArrayList<PositionListBean>>() {
                                            });
                                            List<PositionListBean> mData = positionListBeans;
                                            if (null != mData && mData.size() > 0) {
                                                // The page counter only advances on a non-empty
                                                // page, so a load-more that returns nothing can be
                                                // retried with the same page number.
                                                CheckPositionActivity.this.offset++;

                                                swipeTarget.setVisibility(View.VISIBLE);
                                                // A refresh replaces the old rows; a load-more
                                                // appends after them.
                                                if (loadType == 1) {
                                                    if (null != mPositionListBeans && mPositionListBeans.size() > 0) {
                                                        mPositionListBeans.clear();
                                                    }
                                                    mPositionListBeans.addAll(positionListBeans);
                                                } else if (loadType == 2) {
                                                    mPositionListBeans.addAll(positionListBeans);
                                                }
                                                checkPositionAdapter.notifyDataSetChanged();
                                                // A page of 10 or more keeps load-more enabled, and
                                                // fewer ends it. Example: 7 rows gives
                                                // loadMoreFinish(false, false), so no further page
                                                // is requested.
                                                if (positionListBeans.size() >= 10) {
                                                    swipeTarget.loadMoreFinish(false, true);
                                                } else {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            } else {
                                                // Here the empty view is shown and the list hidden
                                                // only when the old list had rows; otherwise just
                                                // the adapter and load-more state are updated.
                                                if (loadType == 1) {
                                                    if (null != mPositionListBeans && mPositionListBeans.size() > 0) {
                                                        mPositionListBeans.clear();
                                                        rlEmptShow.setVisibility(View.VISIBLE);
                                                        swipeTarget.setVisibility(View.GONE);
                                                    }
                                                    checkPositionAdapter.notifyDataSetChanged();
                                                    swipeTarget.loadMoreFinish(false, false);
                                                } else if (loadType == 2) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            }
                                        } else {
                                            // An empty array on refresh clears the rows and shows
                                            // the empty view; on load-more it only ends paging and
                                            // keeps the rows already shown.
                                            if (loadType == 1) {
                                                if (null != mPositionListBeans && mPositionListBeans.size() > 0) {
                                                    mPositionListBeans.clear();
                                                }
                                                rlEmptShow.setVisibility(View.VISIBLE);
                                                swipeTarget.setVisibility(View.GONE);
                                                checkPositionAdapter.notifyDataSetChanged();
                                                swipeTarget.loadMoreFinish(false, false);
                                            } else if (loadType == 2) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    } else {
                                        // A null result from parseArray is handled the same way as
                                        // an empty array.
                                        if (loadType == 1) {
                                            if (null != mPositionListBeans && mPositionListBeans.size() > 0) {
                                                mPositionListBeans.clear();
                                            }
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                            checkPositionAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    // Same handling for empty or "{}" data: a refresh shows the
                                    // empty view, and a load-more stops paging.
                                    if (loadType == 1) {
                                        if (null != mPositionListBeans && mPositionListBeans.size() > 0) {
                                            mPositionListBeans.clear();
                                        }
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                        checkPositionAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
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
                        // The progress dialog shown here is dismissed in onSuccess or onError.
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the dialog is dismissed; the rows and offset stay, so the next load
                        // asks for the same page again.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each extra missing from the reply reads as null, which clears that filter, and the list
        // then reloads from page 1.
        if (requestCode == SCREEN_CONDITION_GOTO_REQUEST) {
            if (null != data) {
                selectSalarysId = data.getStringExtra("selectSalarysId");
                selectPositionTypeId = data.getStringExtra("selectPositionTypeId");
                selecctExpriencesId = data.getStringExtra("selecctExpriencesId");
                selectEduId = data.getStringExtra("selectEduId");
                selectPersonalSizeId = data.getStringExtra("selectPersonalSizeId");
                onRefresh();
            }
        } else if (requestCode == 8005 && resultCode == 8006) {
            if (null != data) {
                String provinceIdData = data.getStringExtra("provinceId");
                if (!TextUtils.isEmpty(provinceIdData)) {
                    provinceId = provinceIdData;
                    provinceName = data.getStringExtra("provinceName");
                    cityName = data.getStringExtra("cityName");
                    districtName = data.getStringExtra("districtName");
                    cityId = data.getStringExtra("cityId");
                    districtId = data.getStringExtra("districtId");
                    onRefresh();
                    // The label shows the province when there is no city, else the city when there
                    // is no district, else the district. Example: province "P", city "C", district
                    // empty shows "C". With all three empty it shows a fixed fallback label.
                    if (TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(provinceName)) {
                        addressTv.setText(provinceName);
                    } else if (TextUtils.isEmpty(districtName) && !TextUtils.isEmpty(cityName)) {
                        addressTv.setText(cityName);
                    } else if (!TextUtils.isEmpty(districtName)) {
                        addressTv.setText(districtName);
                    } else {
                        addressTv.setText("地区");
                    }
                }
            }
        }
    }

    /**
     * Being a non-static inner class, it writes the activity's cityName and addressTv directly.
     */
    public class GpsBroadCaseReceiver extends BroadcastReceiver {

        public final String gpgInfoAction = "zhkj.3721.gps.info.action";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only this receiver's own action is acted on.
                if (intent.getAction().equals(gpgInfoAction)) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // Both "la" and "lo" must be present, but only "city" is read. An empty
                        // city changes nothing, and a new city updates the label and saved value
                        // without reloading the list.
                        if (extras.containsKey("la") && extras.containsKey("lo")) {
                            String city = extras.getString("city");
                            if (!TextUtils.isEmpty(city)) {
                                cityName = city;
                                ((SwapSpaceApplication) getApplicationContext()).imdata.saveRecruitCity(cityName);
                                addressTv.setText(cityName);
                            }

                        }
                    }
                }
            }
        }
    }
}
