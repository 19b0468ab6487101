/*
 * Shows a store's tables in a pull-to-refresh grid and lets a waiter be bound to a table. On
 * create, and on each refresh, getTableList posts the signed store id. When the reply's status is
 * OK, it replaces the contents of tableManagerBeanAllList in place; this is the list the grid's
 * adapter reads. Tapping a table with status 1 and no waiter asks for confirmation. waiterBind
 * then posts the store, waiter and table ids, and a successful bind reloads the list. Both
 * requests show a wait dialog in onStart and dismiss it in their success or error handlers. The
 * right title button checks camera permission before calling useCamera.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.TableManagerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.TableManagerBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class TableManagementActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.btn_add_table)
    Button btnAddTable;
    @BindView(R.id.btn_update_table)
    Button btnUpdateTable;
    @BindView(R.id.btn_exchange_table)
    Button btnExchangeTable;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    GridView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * The single list the adapter was built on. It is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged shows the new rows and grid positions index straight into
     * it.
     */
    private ArrayList<TableManagerBean> tableManagerBeanAllList = new ArrayList<>();
    /**
     * Created in onCreate. The list callback uses it, so it relies on onCreate having run first.
     */
    private TableManagerAdapter tableManagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title layout type is already chosen when the base
        // classes' onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_table_management);
        // Must follow setContentView, because binding looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"桌位管理",R.color.merchant_main_title);
        getTvTitle().setTextColor(getResources().getColor(R.color.black));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        tableManagerAdapter = new TableManagerAdapter(tableManagerBeanAllList, TableManagementActivity.this);
        swipeTarget.setAdapter(tableManagerAdapter);

        // Registers with AppManager, so backFinish and the back key can finish this screen through
        // the same manager.
        AppManager.getAppManager().addActivity(this);
        btnAddTable.setOnClickListener(this);
        btnUpdateTable.setOnClickListener(this);
        btnExchangeTable.setOnClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(this);
        // The first load starts right away, without a pull gesture; its onStart shows the wait
        // dialog.
        getTableList();
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 6.0, permissions are granted at install, so the camera is used
                // without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 如果没有相机权限
                    if (!PermissionUtils.hasSelfPermissions(TableManagementActivity.this, Manifest.permission.CAMERA)) {
                        requestCamera();
                    } else {
                        useCamera();
                    }
                } else {
                    useCamera();
                }
            }
        });

        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter shares this list, so position maps directly to the tapped bean. The
                // size check prevents a lookup on an empty list.
                if (tableManagerBeanAllList != null && tableManagerBeanAllList.size() > 0) {
                    TableManagerBean tableManagerBean = tableManagerBeanAllList.get(position);
                    int status = tableManagerBean.getStatus();
                    // Only status 1 acts on a tap; 0 and any other value are ignored.
                    switch (status) {
                        case 0:
                            break;
                        case 1:
                            // A null waiter number is turned into an empty string, so this
                            // check is true when no waiter is bound.
                            if (StringUtils.isEmpty(Objects.toString(tableManagerBean.getWaiterNum(), ""))) {
                                SelectDialog.show(TableManagementActivity.this, "", "\n确认服务该桌吗？", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Appending "" turns the table id into the string sent as
                                        // tableIds; for example, id 12 becomes "12".
                                        String tableId = tableManagerBean.getTableId() + "";
                                        waiterBind(tableId);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                            } else {
                                // The table name is inserted as it is, so a null name shows as
                                // "null" in the message.
                                MessageDialog.show(TableManagementActivity.this, "", "\n桌位" + tableManagerBean.getTableName() + "下的订单已绑定服务员，不能重复绑定", "知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    private void requestCamera() {
        // Of the three outcomes, only a grant goes on to useCamera. A plain denial and a
        // never-ask-again denial show the same warning.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.warning(TableManagementActivity.this, "您拒绝了").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(TableManagementActivity.this, "您拒绝了").show();
            }
        });
    }

    private void useCamera() {
    }

    @Override
    public void backFinish() {
        // Finishing goes through AppManager, matching the registration made in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted here, and every key still goes on to the default
        // handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void intoMain() {
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    private void getTableList() {
        Map<String, String> map = new HashMap<>();
        SwapSpaceApplication swapSpaceApplication = ((SwapSpaceApplication) getApplicationContext());
        ProxyUserInfoBean proxyUserInfoBean = swapSpaceApplication.getProxyUserInfoBean();
        // Without user info the map has no storeId, and the sign is then computed over an empty
        // map.
        if (proxyUserInfoBean != null) {
            map.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
        }
        // The sign covers only the entries present at this point. It is added afterwards, so it
        // never signs itself, and the JSON body built below includes it.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String JsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonStr);
        // The same map is sent twice: as params, and serialized as the JSON request body.
        OkGo.<String>post(UrlUtils.api_stoTable_queryStoTable)
                .params(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Ends the refresh animation whether this load came from a pull or from
                        // onCreate or a bind.
                        swipeToLoadLayout.setRefreshing(false);
                        NetJavaApi3 netJavaApi3 = null;
                        // Parsing may throw JSONException on a malformed body; catching it leaves
                        // netJavaApi3 null so that the check below handles it.
                        try {
                            netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        } catch (JSONException e) {
                            netJavaApi3 = null;
                        }
                        // An empty or unreadable body is reported instead of being used.
                        if (netJavaApi3 == null) {
                            MessageDialog.show(TableManagementActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        if ("OK".equals(netJavaApi3.getStatus())) {
                            String rows = netJavaApi3.getRows();
                            // A rows value of null, "" or "[]" means no tables. For example, with
                            // "[]" the update button is hidden and the grid keeps whatever rows it
                            // already had.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<TableManagerBean> tableManagerDetailBeans = JSON.parseObject(rows, new TypeReference<ArrayList<TableManagerBean>>() {
                                });
                                if (tableManagerDetailBeans != null && tableManagerDetailBeans.size() > 0) {
                                    // Clearing before adding replaces the old tables rather than
                                    // appending. If the parsed list is empty, the old rows stay,
                                    // yet the update button is still shown.
                                    if (tableManagerBeanAllList.size() > 0) {
                                        tableManagerBeanAllList.clear();
                                    }
                                    tableManagerBeanAllList.addAll(tableManagerDetailBeans);
                                    tableManagerAdapter.notifyDataSetChanged();

                                }
                                btnUpdateTable.setVisibility(View.VISIBLE);
                            } else {
                                btnUpdateTable.setVisibility(View.GONE);
                            }
                        } else {
                            // Any status other than OK shows the server's message. Appending ""
                            // turns a null message into the text "null".
                            Toasty.warning(TableManagementActivity.this, netJavaApi3.getMessage() + "").show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Every request error is reported with the same timeout tip. The wait
                        // dialog and refresh animation are still cleared, so the screen does not
                        // stay blocked.
                        TipDialog.show(TableManagementActivity.this, "网络连接超时！", 1);
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown at the start of every load, including a pull-to-refresh, and
                        // dismissed in onSuccess or onError.
                        WaitDialog.show(TableManagementActivity.this, "加载中");
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        getTableList();
    }

    /**
     * tableIds carries the id of the one table tapped in the grid.
     */
    private void waiterBind(String tableIds) {
        Map<String, String> map = new HashMap<>();
        SwapSpaceApplication swapSpaceApplication = ((SwapSpaceApplication) getApplicationContext());
        ProxyUserInfoBean proxyUserInfoBean = swapSpaceApplication.getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            map.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
            // The waiter id is the user number from the application's ProxyUserInfoBean. Without
            // that bean, only tableIds is sent and signed.
            map.put("waiterId", proxyUserInfoBean.getSysNo() + "");
        }
        map.put("tableIds", tableIds);

        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);

        String JsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonStr);
        // Unlike the list request, this one sends the signed map only as the JSON body.
        OkGo.<String>post(UrlUtils.API_dishOrder_waiterBind)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Only an empty body is screened here; the status is then read from the
                        // parsed reply.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(TableManagementActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String netStatus = netJavaApi3.getStatus();

                        // On OK the list is fetched again so the grid reflects the binding. ERROR
                        // shows the server's message, and any other status shows nothing.
                        if (netStatus.equals("OK")) {
                            Toasty.normal(TableManagementActivity.this, "服务员已绑定成功!").show();
                            getTableList();
                        } else if (netStatus.equals("ERROR")) {
                            MessageDialog.show(TableManagementActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A failed bind leaves the list unchanged and is reported as a
                        // poor-network failure.
                        MessageDialog.show(TableManagementActivity.this, "", "\n网络不佳，绑定失败！", "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Dismissed in onSuccess or onError. A successful bind then starts
                        // getTableList, which shows its own wait dialog.
                        WaitDialog.show(TableManagementActivity.this, "加载中");
                    }

                });
    }
}
