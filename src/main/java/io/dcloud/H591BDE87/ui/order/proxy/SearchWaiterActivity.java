/*
 * Lets the user pick one waiter from a list passed in by the caller and returns that choice as the
 * activity result. initData fills list and searchlist from the intent extras, and then initView
 * builds the adapter on list. Each change to the search text refills the adapter from searchlist.
 * Confirm sends back a copy of the selected waiter under "selectWaiter" with RESULT_OK, while both
 * cancel views close the screen without setting a result.
 */
package io.dcloud.H591BDE87.ui.order.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.WaiterAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ConsumePayBean;
import io.dcloud.H591BDE87.bean.proxy.ConsumePayWaiterBean;
import io.dcloud.H591BDE87.bean.proxy.RechargePayBean;

import java.util.ArrayList;
import java.util.List;

public class SearchWaiterActivity extends NormalActivity {

    @BindView(R.id.waiter_recyclerView)
    RecyclerView waiterRecycler;
    @BindView(R.id.searchWaiterEt)
    EditText searchWaiterEt;
    @BindView(R.id.searchCancelIv)
    ImageView searchCancelIv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.searchCancelRl)
    RelativeLayout searchCancelRl;

    /**
     * list is what the adapter is first given; searchlist holds every waiter received and is the
     * source each search filters.
     */
    private WaiterAdapter waiterAdapter;
    private List<ConsumePayWaiterBean> list;
    private List<ConsumePayWaiterBean> searchlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place when the base onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_waiter);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.bg_green);
        // initData must run before initView because the adapter is constructed on list.
        initData();
        initView();
    }

    private void initView() {
        waiterRecycler.setLayoutManager(new LinearLayoutManager(this));
        waiterAdapter = new WaiterAdapter(this, list);
        waiterRecycler.setAdapter(waiterAdapter);
        searchCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchCancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchWaiterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's full current text, not the changed span. The adapter is
                // cleared and refilled on every change. Clearing the box shows every waiter again,
                // because any string contains "".
                String textStr = searchWaiterEt.getText().toString();
                waiterAdapter.clearData();
                waiterAdapter.addData(getSearchWaiter(textStr));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both calls scan the same adapter data, so the bundle gets an equal copy of the
                // waiter that was tested.
                if (getSelectWaiter() != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the choice back under the key "selectWaiter".
                    bundle.putSerializable("selectWaiter", getSelectWaiter());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toasty.normal(SearchWaiterActivity.this, "请选择服务员").show();
                }
            }
        });
    }

    /**
     * Returns a new bean holding only the id and name of the first selected entry in the adapter's
     * current, possibly filtered, data. It returns null when no shown entry is selected, so a
     * selected waiter hidden by the current filter is not found.
     */
    private ConsumePayWaiterBean getSelectWaiter() {
        if (waiterAdapter.getData() != null && waiterAdapter.getData().size() > 0) {
            for (ConsumePayWaiterBean bean : waiterAdapter.getData()) {
                if (bean.isSelected()) {
                    ConsumePayWaiterBean selectBean = new ConsumePayWaiterBean();
                    selectBean.setWaiterId(bean.getWaiterId());
                    selectBean.setWaiterName(bean.getWaiterName());
                    return selectBean;
                }
            }
        }
        return null;
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The caller supplies waiters either as a ConsumePayBean.StoreBean under "waiterBeanList"
        // or as a RechargePayBean under "rechargeWaiterBeanList".
        ConsumePayBean.StoreBean waiterBeanList = (ConsumePayBean.StoreBean) bundle.getSerializable("waiterBeanList");
        RechargePayBean rechargeWaiterBeanList = (RechargePayBean) bundle.getSerializable("rechargeWaiterBeanList");
        if (waiterBeanList != null) {
            list = waiterBeanList.getWaiterList();
            for (ConsumePayWaiterBean payWaiterBean : list) {
                searchlist.add(payWaiterBean);
            }
        }
        // If both extras are present, list ends up as the recharge waiters, while searchlist holds
        // both sets with the store waiters first.
        if (rechargeWaiterBeanList != null) {
            list = rechargeWaiterBeanList.getWaiterList();
            for (ConsumePayWaiterBean payWaiterBean : list) {
                searchlist.add(payWaiterBean);
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test on name or id; for example "12" matches the id
     * "A123".
     */
    private List<ConsumePayWaiterBean> getSearchWaiter(String searchStr) {
        List<ConsumePayWaiterBean> list = new ArrayList<>();
        for (ConsumePayWaiterBean bean : searchlist) {
            if (bean.getWaiterName().contains(searchStr) || bean.getWaiterId().contains(searchStr)) {
                list.add(bean);
            }
        }
        return list;
    }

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
     * Left empty, so this callback does not close the screen; only the cancel views and a
     * successful confirm do.
     */
    @Override
    public void backFinish() {

    }
}
