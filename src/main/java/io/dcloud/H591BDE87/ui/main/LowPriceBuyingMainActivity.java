/*
 * Shows a low-price buying screen. On create it reads an optional "type" extra, which defaults to
 * 2. It requests the home query endpoint with that type and a signature, then builds one tab page
 * per category from the reply. The same type value goes into every fragment's arguments and into
 * the sourceType sent to the search screen. While loading, a wait dialog is shown; a failed
 * request shows a tappable empty view that retries after 300 ms. Result codes from started
 * activities can also switch the selected tab.
 */
package io.dcloud.H591BDE87.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.HomeQueryDataBean;
import io.dcloud.H591BDE87.bean.mall.HomeTypesBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.fragment.mall.HomeFirstLowPriceBuyingFragment;
import io.dcloud.H591BDE87.fragment.mall.HomeSecondLowPriceBuyingFragment;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ServiceMessageActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LowPriceBuyingMainActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Chooses the search_type sent to the search screen. It starts at 1 and nothing in this class
     * reassigns it, so search taps send search_type 1.
     */
    int homeBeanType = 1;
    /**
     * Tab indexes that onActivityResult selects: frontPosition for result code 10011 and
     * loginSuccessShow for 10001.
     */
    int frontPosition = 0;
    int loginSuccessShow = 2;
    @BindView(R.id.ib_left_home_menu_low)
    ImageButton ibLeftHomeMenuLow;
    @BindView(R.id.et_basetitle_search_low)
    EditText etBasetitleSearchLow;
    @BindView(R.id.ll_basetitle_second_low)
    LinearLayout llBasetitleSecondLow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ib_right_home_menu_low)
    ImageButton ibRightHomeMenuLow;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    private int customerType;
    /**
     * Tab titles and pages are filled together by setViewPagerAdapter and handed to the pager
     * adapter. Titles skip empty names, so the two lists can end up with different lengths.
     */
    private List<String> mTitles = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Type used for the request, the fragments and the search sourceType. It stays 2 unless the
     * launching intent carries a "type" extra.
     */
    private int type = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_low_price);
        // Binding must come after setContentView, since the views are looked up from the window's
        // decor view.
        ButterKnife.bind(this);
        showIvMenu(true, false, "", true, this);
        setToolbarGone();
        // Made non-focusable so a tap fires the click listener and opens the search screen instead
        // of starting text entry.
        getSearch().setFocusable(false);
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Maps homeBeanType 1, 2 and 3 to search_type 1, 4 and 3; any other value leaves
                // search_type out of the bundle.
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                bundle.putInt("sourceType", type);
                gotoActivity(LowPriceBuyingMainActivity.this, SearchInputActivity.class, bundle);
            }
        });

        initListener();
        // The empty/retry view stays hidden until a request fails.
        rlEmptShow.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }

        }
        // Runs after initListener, so the retry view is already clickable if this first load
        // fails.
        getHomeDataList(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setSelectTab(int position) {
        vpHome.setCurrentItem(position);
    }


    private void initListener() {
        rlEmptShow.setOnClickListener(this);
        ibLeftHomeMenuLow.setOnClickListener(this);
        ibRightHomeMenuLow.setOnClickListener(this);
        etBasetitleSearchLow.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Custom result codes pick a tab: 10001 selects index 2 (loginSuccessShow), 10011 selects
        // frontPosition (0) and 10012 selects the first tab.
        if (resultCode == 10001) {
            setSelectTab(loginSuccessShow);
        } else if (resultCode == 10011) {
            setSelectTab(frontPosition);
        } else if (resultCode == 10012) {
            setSelectTab(0);
        } else if (resultCode == RESULT_OK) {
            // With RESULT_OK, result_type 2 shows a warning toast that no QR code was recognized.
            // A missing extra reads as 0 and does nothing.
            int result_type = data.getIntExtra("result_type", 0);
            if (result_type == 1) {
                String result = data.getStringExtra("result_string");
                if (!StringUtils.isEmpty(result)) {

                }

            } else if (result_type == 2) {
                Toasty.warning(this, "未识别到二维码").show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same search launch as the search bar listener in onCreate, with the same
            // homeBeanType mapping and sourceType.
            case R.id.et_basetitle_search_low:
                Bundle bundle = new Bundle();
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                bundle.putInt("sourceType", type);
                gotoActivity(LowPriceBuyingMainActivity.this, SearchInputActivity.class, bundle);
                break;
            case R.id.ib_left_home_menu_low:
                // The left button closes this screen; the right one opens the service message
                // screen.
                finish();
                break;
            case R.id.ib_right_home_menu_low:
                gotoActivity(LowPriceBuyingMainActivity.this, ServiceMessageActivity.class);
                break;
            case R.id.rl_empt_show:
                // INVISIBLE rather than GONE keeps the layout in place while the retry waits.
                rlEmptShow.setVisibility(View.INVISIBLE);
                // retry loading after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHomeDataList(type);
                    }
                }, 300);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a GET to the home query URL with two params, type and sign. ApiSign computes sign over
     * a map holding only type, and sign is added afterwards so it is not part of its own input.
     * onStart shows the wait dialog, and onSuccess or onError dismisses it.
     */
    private void getHomeDataList(int type) {
        Map map = new HashMap<String, String>();
        map.put("type", type + "");
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_HOME_QUERY).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String data = response.body();

                // Hidden on any successful HTTP reply, even one whose status is not OK.
                rlEmptShow.setVisibility(View.INVISIBLE);
                homeDataLoadSuccess = true;
                // The body wraps the payload. When status equals "OK", message holds a JSON string
                // that is parsed again into HomeQueryDataBean; otherwise message is shown in an
                // error dialog.
                NetJavaApi3 beanNew = JSONObject.parseObject(data, new TypeReference<NetJavaApi3>() {
                });

                if (beanNew.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(data)) {
                        HomeQueryDataBean homeQueryDataBeans1;
                        homeQueryDataBeans1 = JSONObject.parseObject(beanNew.getMessage(), new TypeReference<HomeQueryDataBean>() {
                        });
                        if (homeQueryDataBeans1 != null) {
                            setViewPagerAdapter(homeQueryDataBeans1);
                        }
                    }
                } else {
                    MessageDialog.show(LowPriceBuyingMainActivity.this, "", "\n" + beanNew.getMessage());
                }
            }


            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failure shows the empty view with a tap-to-reload tip; tapping it runs the
                // delayed retry in onClick.
                tvTips.setText("加载失败,点击重新加载!");
                rlEmptShow.setVisibility(View.VISIBLE);
                homeDataLoadSuccess = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LowPriceBuyingMainActivity.this, "加载中");
            }
        });

    }

    /**
     * Set true on each successful reply and false on each failure.
     */
    boolean homeDataLoadSuccess = false;

    /**
     * Builds one page per category plus a leading overview page. At index 0 it adds the first
     * fragment, which carries the whole bean, and then a second fragment for that category. So
     * three categories give four pages: first, cat0, cat1, cat2. Titles start with a padded "all"
     * entry, followed by each non-empty name. A null or empty category list adds nothing and
     * leaves the pager without an adapter.
     */
    private void setViewPagerAdapter(HomeQueryDataBean bean) {

        List<HomeTypesBean> homeTypes = bean.getHomeTypes();

        if (homeTypes != null && homeTypes.size() > 0) {
            mTitles.add("\t全部\t");

            for (int i = 0; i < homeTypes.size(); i++) {

                HomeTypesBean homeTypesBean = homeTypes.get(i);
                if (homeTypesBean != null) {
                    String name = homeTypesBean.getName();
                    if (!StringUtils.isEmpty(name)) {
                        mTitles.add(name);
                    }
                }
                if (i == 0) {
                    HomeFirstLowPriceBuyingFragment firstFragmentList = new HomeFirstLowPriceBuyingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("homeQueryDataBeans",bean);
                    bundle.putInt("type", type);
                    firstFragmentList.setArguments(bundle);
                    fragmentList.add(firstFragmentList);

                    HomeSecondLowPriceBuyingFragment secondFragmentList = new HomeSecondLowPriceBuyingFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("typeId", homeTypesBean.getId() + "");
                    bundle1.putInt("type", type);
                    secondFragmentList.setArguments(bundle1);
                    fragmentList.add(secondFragmentList);
                } else {
                    HomeSecondLowPriceBuyingFragment secondFragmentList = new HomeSecondLowPriceBuyingFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("typeId", homeTypesBean.getId() + "");
                    bundle1.putInt("type", type);
                    secondFragmentList.setArguments(bundle1);
                    fragmentList.add(secondFragmentList);
                }
            }
            // The tab layout is attached after the adapter is set, so it reads the filled titles.
            SimpleFragmentPagerAdapter shopClassPageAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vpHome.setAdapter(shopClassPageAdapter);
            tl2.setViewPager(vpHome);
            tl2.setSnapOnTabClick(true);


        }
    }


    /**
     * intoMain opens MainActivity; the other base-class callbacks below do nothing here.
     */
    @Override
    public void intoMain() {
        gotoActivity(LowPriceBuyingMainActivity.this, MainActivity.class);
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
    public void backFinish() {

    }
}
