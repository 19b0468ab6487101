/*
 * A filter screen for recruitment searches that shows five option grids (salary, education,
 * company size, position type, experience) and hands the chosen option ids back to the screen that
 * opened it. The ids the caller already picked come in as Intent extras. Five signed POST requests
 * then load the option lists, and the replies can arrive in any order. When a request succeeds
 * with a non-empty array, its list is parsed, the item matching the incoming id is flagged with
 * type 1, and a ScreenConditionAdapter is built whose callback overwrites that category's id
 * field. Reset clears the flags and ids of the categories that have loaded, and confirm returns
 * all five ids with result code 1 and finishes.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.waiter.ScreenConditionAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.RecruitQueryCommonBean;
import io.dcloud.H591BDE87.interfaces.IRecruitStoreTypeAdapterCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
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
 * The empty overrides at the end of the class fill in the base class's menu and button hooks, and
 * only backFinish does anything here.
 */
public class ScreenConditionActivity extends NormalActivity {

    /**
     * The five grid views and the two buttons are assigned by ScreenConditionActivity_ViewBinding
     * when ButterKnife.bind runs in onCreate, and they are null before that.
     */
    @BindView(R.id.salary_rcv)
    RecyclerView salaryRcv;
    @BindView(R.id.edu_rcv)
    RecyclerView eduRcv;
    @BindView(R.id.person_sizes_rcv)
    RecyclerView personSizesRcv;
    @BindView(R.id.position_rcv)
    RecyclerView positionRcv;
    @BindView(R.id.exp_rcv)
    RecyclerView expRcv;
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    /**
     * Each adapter stays null until its query returns a non-empty array, and resetData checks this
     * to skip categories that have not loaded.
     */
    private ScreenConditionAdapter salaryScreenConditionAdapter, eduScreenConditionAdapter, personalSizeScreenConditionAdapter, positionScreenConditionAdapter, expScreenConditionAdapter;

    /**
     * Selected option values, one per category: read from the Intent, replaced by adapter
     * callbacks, set to null by resetData, and sent back on confirm. A null value means nothing is
     * selected in that category.
     */
    private String selectSalarysId, selectEduId, selectPersonalSizeId, selectPositionTypeId, selecctExpriencesId;

    /**
     * Option lists as parsed from the server replies. The same list object is handed to the
     * adapter, so resetData changes its type flags in place and then asks the adapter to redraw.
     */
    private List<RecruitQueryCommonBean> querySalarysBeans, queryEducationsBeans, queryPersonSizesBeans, queryPositionTypesBeans, queryExperiencesBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This static setting is applied ahead of super.onCreate, and the call should stay before
        // it.
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_screen_condition);

        // Must follow setContentView, because the binding looks the ids up in the window's decor
        // view and throws if any required view is missing.
        ButterKnife.bind(this);

        showIvMenu(true, false, "筛选", R.color.white);

        setIvLeftMenuIcon(R.mipmap.icon_left_back);

        setStateBarVisible(R.color.color_69D57E);

        getTvTitle().setTextColor(getResources().getColor(R.color.color_333333));

        // getStringExtra returns null for any key the caller did not set, which leaves that
        // category unselected.
        Intent intent = getIntent();

        selectSalarysId = intent.getStringExtra("selectSalarysId");

        selectPositionTypeId = intent.getStringExtra("selectPositionTypeId");

        // The misspelled key must match the caller's key and the one used in the confirm handler,
        // or the value is lost.
        selecctExpriencesId = intent.getStringExtra("selecctExpriencesId");

        selectEduId = intent.getStringExtra("selectEduId");

        selectPersonalSizeId = intent.getStringExtra("selectPersonalSizeId");

        // Three options per row. Overriding canScrollVertically to false, together with turning
        // nested scrolling off, stops the grid from scrolling by itself. Each grid gets its own
        // GridLayoutManager because RecyclerView does not allow one layout manager to be attached
        // to two views.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        salaryRcv.setLayoutManager(gridLayoutManager);
        salaryRcv.setNestedScrollingEnabled(false);
        // Fixed size lets RecyclerView skip relayout of itself when items change. Non-focusable
        // keeps the grid from taking focus when the screen opens.
        salaryRcv.setHasFixedSize(true);
        salaryRcv.setFocusable(false);


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        eduRcv.setLayoutManager(gridLayoutManager1);
        eduRcv.setNestedScrollingEnabled(false);
        eduRcv.setHasFixedSize(true);
        eduRcv.setFocusable(false);


        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        personSizesRcv.setLayoutManager(gridLayoutManager2);
        personSizesRcv.setNestedScrollingEnabled(false);
        personSizesRcv.setHasFixedSize(true);
        personSizesRcv.setFocusable(false);


        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        positionRcv.setLayoutManager(gridLayoutManager3);
        positionRcv.setNestedScrollingEnabled(false);
        positionRcv.setHasFixedSize(true);
        positionRcv.setFocusable(false);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        expRcv.setLayoutManager(gridLayoutManager4);
        expRcv.setNestedScrollingEnabled(false);
        expRcv.setHasFixedSize(true);
        expRcv.setFocusable(false);


        // The queries only start asynchronous requests, so listeners are in place before any list
        // arrives. Reset and confirm can therefore be pressed while some categories are still
        // loading.
        initData();

        initListener();
    }

    private void initListener() {

        // Clears selections only in categories whose list and adapter already exist.
        resetTv.setOnClickListener(v -> resetData());

        // Returns every id, including null for categories never chosen or cleared by reset. The
        // caller has to check for result code 1 and read these same five keys.
        confirmTv.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("selectSalarysId", selectSalarysId);
            intent.putExtra("selectPositionTypeId", selectPositionTypeId);
            intent.putExtra("selecctExpriencesId", selecctExpriencesId);
            intent.putExtra("selectEduId", selectEduId);
            intent.putExtra("selectPersonalSizeId", selectPersonalSizeId);
            setResult(1, intent);
            finish();
        });

    }

    /**
     * All five requests go out back to back without waiting for each other. Each reply
     * independently shows and dismisses the shared WaitDialog and fills its own grid.
     */
    private void initData() {

        queryEducations();

        queryExperiences();

        querySalary();

        querPersonalSziecations();

        queryPositionTypes();

    }


    /**
     * Marks the incoming selection before the adapter is built. The scan stops at the first item
     * whose value equals selectSalarysId, so only one item gets type 1. For example, with
     * selectSalarysId "3" and values "1","2","3", index 2 is flagged. With a null id, no item is
     * flagged. The other four set…Adapter methods follow the same steps for their own list, id
     * field and grid.
     */
    private void setSalaryAdapter(List<RecruitQueryCommonBean> querySalarysBeans) {

        if (querySalarysBeans != null && selectSalarysId != null) {
            for (int i = 0; i < querySalarysBeans.size(); i++) {
                String code = querySalarysBeans.get(i).getValue();
                if (selectSalarysId.equals(code)) {
                    querySalarysBeans.get(i).setType(1);
                    break;
                }
            }
        }


        // The adapter reports a tapped option through selectValue, and only its value is kept
        // here, replacing any earlier choice in this category.
        salaryScreenConditionAdapter = new ScreenConditionAdapter(this, querySalarysBeans, new IRecruitStoreTypeAdapterCallBack() {
            @Override
            public void selectValue(RecruitQueryCommonBean bean) {
                selectSalarysId = bean.getValue();
            }
        });
        salaryRcv.setAdapter(salaryScreenConditionAdapter);

    }

    /**
     * Same steps as setSalaryAdapter, using selectPositionTypeId and positionRcv.
     */
    private void setPositionAdapter(List<RecruitQueryCommonBean> queryPositionTypesBeans) {

        if (queryPositionTypesBeans != null && selectPositionTypeId != null) {
            for (int i = 0; i < queryPositionTypesBeans.size(); i++) {
                String code = queryPositionTypesBeans.get(i).getValue();
                if (selectPositionTypeId.equals(code)) {
                    queryPositionTypesBeans.get(i).setType(1);
                    break;
                }
            }
        }

        positionScreenConditionAdapter = new ScreenConditionAdapter(this, queryPositionTypesBeans, new IRecruitStoreTypeAdapterCallBack() {
            @Override
            public void selectValue(RecruitQueryCommonBean bean) {
                selectPositionTypeId = bean.getValue();
            }
        });
        positionRcv.setAdapter(positionScreenConditionAdapter);
    }

    /**
     * Same steps as setSalaryAdapter, using selecctExpriencesId and expRcv.
     */
    private void setExpriencesAdapter(List<RecruitQueryCommonBean> queryExperiencesBeans) {

        if (queryExperiencesBeans != null && selecctExpriencesId != null) {
            for (int i = 0; i < queryExperiencesBeans.size(); i++) {
                String code = queryExperiencesBeans.get(i).getValue();
                if (selecctExpriencesId.equals(code)) {
                    queryExperiencesBeans.get(i).setType(1);
                    break;
                }
            }
        }

        expScreenConditionAdapter = new ScreenConditionAdapter(this, queryExperiencesBeans, new IRecruitStoreTypeAdapterCallBack() {
            @Override
            public void selectValue(RecruitQueryCommonBean bean) {
                selecctExpriencesId = bean.getValue();
            }
        });
        expRcv.setAdapter(expScreenConditionAdapter);
    }

    /**
     * Same steps as setSalaryAdapter, using selectEduId and eduRcv.
     */
    private void setEduAdapter(List<RecruitQueryCommonBean> queryEducationsBeans) {

        if (queryEducationsBeans != null && selectEduId != null) {
            for (int i = 0; i < queryEducationsBeans.size(); i++) {
                String code = queryEducationsBeans.get(i).getValue();
                if (selectEduId.equals(code)) {
                    queryEducationsBeans.get(i).setType(1);
                    break;
                }
            }
        }

        eduScreenConditionAdapter = new ScreenConditionAdapter(this, queryEducationsBeans, new IRecruitStoreTypeAdapterCallBack() {
            @Override
            public void selectValue(RecruitQueryCommonBean bean) {
                selectEduId = bean.getValue();
            }
        });
        eduRcv.setAdapter(eduScreenConditionAdapter);
    }

    /**
     * Same steps as setSalaryAdapter, using selectPersonalSizeId and personSizesRcv.
     */
    private void setPersonalSizeAdapter(List<RecruitQueryCommonBean> queryPersonSizesBeans) {

        if (queryPersonSizesBeans != null && selectPersonalSizeId != null) {
            for (int i = 0; i < queryPersonSizesBeans.size(); i++) {
                String code = queryPersonSizesBeans.get(i).getValue();
                if (selectPersonalSizeId.equals(code)) {
                    queryPersonSizesBeans.get(i).setType(1);
                    break;
                }
            }
        }

        personalSizeScreenConditionAdapter = new ScreenConditionAdapter(this, queryPersonSizesBeans, new IRecruitStoreTypeAdapterCallBack() {
            @Override
            public void selectValue(RecruitQueryCommonBean bean) {
                selectPersonalSizeId = bean.getValue();
            }
        });
        personSizesRcv.setAdapter(personalSizeScreenConditionAdapter);
    }

    /**
     * Each category is reset only when both its list and its adapter exist. If reset is pressed
     * before a list arrives, that category keeps the id from the Intent, and the item is flagged
     * once the list loads.
     */
    private void resetData() {

        // Sets type 0 on every item so none shows as selected, redraws the grid, then clears the
        // id so confirm returns null for salary.
        if (querySalarysBeans != null && salaryScreenConditionAdapter != null) {
            for (int i = 0; i < querySalarysBeans.size(); i++) {
                querySalarysBeans.get(i).setType(0);
            }
            // Redraws every row, because type flags on the list handed to the adapter were changed
            // directly rather than through the adapter.
            salaryScreenConditionAdapter.notifyDataSetChanged();
            selectSalarysId = null;
        }

        if (queryPositionTypesBeans != null && positionScreenConditionAdapter != null) {
            for (int i = 0; i < queryPositionTypesBeans.size(); i++) {
                queryPositionTypesBeans.get(i).setType(0);
            }
            positionScreenConditionAdapter.notifyDataSetChanged();
            selectPositionTypeId = null;
        }

        if (queryExperiencesBeans != null && expScreenConditionAdapter != null) {
            for (int i = 0; i < queryExperiencesBeans.size(); i++) {
                queryExperiencesBeans.get(i).setType(0);
            }
            expScreenConditionAdapter.notifyDataSetChanged();
            selecctExpriencesId = null;
        }

        if (queryEducationsBeans != null && eduScreenConditionAdapter != null) {
            for (int i = 0; i < queryEducationsBeans.size(); i++) {
                queryEducationsBeans.get(i).setType(0);
            }
            eduScreenConditionAdapter.notifyDataSetChanged();
            selectEduId = null;
        }

        if (queryPersonSizesBeans != null && personalSizeScreenConditionAdapter != null) {
            for (int i = 0; i < queryPersonSizesBeans.size(); i++) {
                queryPersonSizesBeans.get(i).setType(0);
            }
            personalSizeScreenConditionAdapter.notifyDataSetChanged();
            selectPersonalSizeId = null;
        }

    }

    /**
     * Loads the company-size options. The request map holds an empty JSON object under "data" plus
     * a signature under "sign". The map is sent both as params and as a JSON body, and the reply
     * is routed to setPersonalSizeAdapter.
     */
    private void querPersonalSziecations() {
        Map<String, Object> map = new HashMap<>();
        map.put("data", new JSONObject());
        // The signature is computed over the map before "sign" is added, so it covers only "data".
        // Adding "sign" first would change what gets signed.
        String sign = ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        // Uses the OkHttp 3 RequestBody.create(MediaType, String) form, which encodes the JSON
        // text as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request is tagged with its own URL, so each of the five requests has a distinct tag.
        PostRequest postRequest = (PostRequest) OkGo.<String>post(UrlUtils.queryPersonSizes, true, true, this).tag(UrlUtils.queryPersonSizes);
        postRequest = (PostRequest) postRequest.paramsObject(map);
        postRequest = (PostRequest) postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is dismissed before the reply is parsed.
                WaitDialog.dismiss();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // Only a status of exactly "OK" counts as success. Any other status shows the
                // server's message, and the "" + prefix yields a String even when getMessage
                // returns null.
                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                    //查询
                    String data = bean.getData();
                    // The data must be a non-empty JSON array. An empty string, "{}" or an empty
                    // array leaves the field null and the grid without an adapter, so reset skips
                    // this category.
                    if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // The data is parsed a second time, now into typed beans. The
                            // anonymous TypeReference keeps the generic ArrayList element type
                            // available to fastjson at runtime.
                            queryPersonSizesBeans = JSON.parseObject(data, new TypeReference<ArrayList<RecruitQueryCommonBean>>() {
                            });
                            setPersonalSizeAdapter(queryPersonSizesBeans);
                        }
                    }
                } else {
                    //失败
                    Toasty.normal(ScreenConditionActivity.this, "" + bean.getMessage()).show();
                }
            }

            // A network or HTTP failure only closes the dialog. No message is shown and the grid
            // stays empty.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // The dialog shows when the request starts and has empty text.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ScreenConditionActivity.this, "");
            }
        });
    }


    /**
     * Loads the education options with the same signed request as querPersonalSziecations. It
     * fills queryEducationsBeans and builds the grid through setEduAdapter.
     */
    private void queryEducations() {
        Map<String, Object> map = new HashMap<>();
        map.put("data", new JSONObject());
        String sign = ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = (PostRequest) OkGo.<String>post(UrlUtils.queryEducations, true, true, this).tag(UrlUtils.queryEducations);
        postRequest = (PostRequest) postRequest.paramsObject(map);
        postRequest = (PostRequest) postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                    //查询
                    String data = bean.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            queryEducationsBeans = JSON.parseObject(data, new TypeReference<ArrayList<RecruitQueryCommonBean>>() {
                            });

                            setEduAdapter(queryEducationsBeans);
                        }
                    }
                } else {
                    //失败
                    Toasty.normal(ScreenConditionActivity.this, "" + bean.getMessage()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ScreenConditionActivity.this, "");
            }
        });
    }

    /**
     * Loads the experience options the same way. It fills queryExperiencesBeans and builds the
     * grid through setExpriencesAdapter.
     */
    private void queryExperiences() {
        Map<String, Object> map = new HashMap<>();
        map.put("data", new JSONObject());
        String sign = ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = (PostRequest) OkGo.<String>post(UrlUtils.queryExperiences, true, true, this).tag(UrlUtils.queryExperiences);
        postRequest = (PostRequest) postRequest.paramsObject(map);
        postRequest = (PostRequest) postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                    //查询
                    String data = bean.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            queryExperiencesBeans = JSON.parseObject(data, new TypeReference<ArrayList<RecruitQueryCommonBean>>() {
                            });

                            setExpriencesAdapter(queryExperiencesBeans);
                        }
                    }
                } else {
                    //失败
                    Toasty.normal(ScreenConditionActivity.this, "" + bean.getMessage()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ScreenConditionActivity.this, "");
            }
        });
    }

    /**
     * Loads the position-type options the same way. It fills queryPositionTypesBeans and builds
     * the grid through setPositionAdapter.
     */
    private void queryPositionTypes() {
        Map<String, Object> map = new HashMap<>();
        map.put("data", new JSONObject());
        String sign = ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = (PostRequest) OkGo.<String>post(UrlUtils.queryPositionTypes, true, true, this).tag(UrlUtils.queryPositionTypes);
        postRequest = (PostRequest) postRequest.paramsObject(map);
        postRequest = (PostRequest) postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                    //查询
                    String data = bean.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            queryPositionTypesBeans = JSON.parseObject(data, new TypeReference<ArrayList<RecruitQueryCommonBean>>() {
                            });

                            setPositionAdapter(queryPositionTypesBeans);
                        }
                    }
                } else {
                    //失败
                    Toasty.normal(ScreenConditionActivity.this, "" + bean.getMessage()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ScreenConditionActivity.this, "");
            }
        });
    }

    /**
     * 查询薪资列表
     */
    private void querySalary() {
        // Uses the same signed-request steps as querPersonalSziecations. The querySalarys URL
        // serves as both the endpoint and the tag.
        Map<String, Object> map = new HashMap<>();
        map.put("data", new JSONObject());
        String sign = ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = (PostRequest) OkGo.<String>post(UrlUtils.querySalarys, true, true, this).tag(UrlUtils.querySalarys);
        postRequest = (PostRequest) postRequest.paramsObject(map);
        postRequest = (PostRequest) postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                    //查询
                    String data = bean.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // The parsed list is kept in the field so resetData can clear its
                            // flags later.
                            querySalarysBeans = JSON.parseObject(data, new TypeReference<ArrayList<RecruitQueryCommonBean>>() {
                            });

                            setSalaryAdapter(querySalarysBeans);

                        }
                    }
                } else {
                    //失败
                    Toasty.normal(ScreenConditionActivity.this, "" + bean.getMessage()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ScreenConditionActivity.this, "");
            }
        });
    }


    @Override
    public void intoMain() {

    }

    /**
     * Finishing here skips setResult, so the caller gets RESULT_CANCELED and no ids. Only the
     * confirm button returns a selection.
     */
    @Override
    public void backFinish() {
        finish();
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
