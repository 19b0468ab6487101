/*
 * Shows the gold-products screen: it requests home data for type 3, then builds a tab strip whose
 * first page, titled 全部, receives the whole response and whose other pages each show one product
 * type. onCreate binds the views, wires the search field and listeners, and starts the request.
 * getHomeDataList shows a wait dialog, parses the reply and hands it to setViewPagerAdapter, which
 * builds the pages only once, guarded by isSetAdapter. A failed request reveals rlEmptShow, and
 * tapping it retries after a short delay. onActivityResult switches tabs based on the result code.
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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import io.dcloud.H591BDE87.fragment.mall.HomeFirstGoldenProductsFragment;
import io.dcloud.H591BDE87.fragment.mall.HomeSecondGoldenProductsFragment;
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

/**
 * 金牌好货
 */


public class GoldenGoldProductsMainActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.et_basetitle_search_low)
    EditText etBasetitleSearchLow;
    @BindView(R.id.ib_left_home_menu_low)
    ImageButton ibLeftHomeMenuLow;
    @BindView(R.id.ib_right_home_menu_low)
    ImageButton ibRightHomeMenuLow;
    @BindView(R.id.ll_basetitle_second_low)
    LinearLayout llBasetitleSecondLow;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    /**
     * Selects the search_type sent to the search screen: 1 maps to 1, 2 to 4 and 3 to 3; any other
     * value sends none.
     */
    int homeBeanType = 1;
    int frontPosition = 0;
    /**
     * Tab index opened when a result with code 10001 comes back.
     */
    int loginSuccessShow = 2;
    private List<String> mTitles = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    boolean homeDataLoadSuccess = false;
    boolean isSetAdapter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_low_price);
        showIvMenu(true, false, "", true, this);

        ButterKnife.bind(this);
        setToolbarGone();
        // The base class's search field is made unfocusable, so a tap runs the click listener to
        // open SearchInputActivity instead of bringing up the keyboard.
        getSearch().setFocusable(false);

        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                bundle.putInt("sourceType", 3);
                gotoActivity(GoldenGoldProductsMainActivity.this, SearchInputActivity.class, bundle);
            }
        });

        initListener();
        // The retry panel starts hidden and is shown again only when a request fails.
        rlEmptShow.setVisibility(View.GONE);
        getHomeDataList(3);
        // 全部 becomes the first title, matching the HomeFirstGoldenProductsFragment that
        // setViewPagerAdapter puts at index 0.
        mTitles.add("全部");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Moves the pager and the tab strip together so the highlighted tab matches the page.
     */
    private void setSelectTab(int position) {
        vpHome.setCurrentItem(position);
        tl2.setCurrentTab(position);
    }

    private void initListener() {
        rlEmptShow.setOnClickListener(this);
        ibLeftHomeMenuLow.setOnClickListener(this);
        ibRightHomeMenuLow.setOnClickListener(this);
        etBasetitleSearchLow.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result codes pick a tab: 10001 opens loginSuccessShow (2), 10011 opens frontPosition (0)
        // and 10012 opens the first tab. -1 is Android's result code for a successful activity and
        // is used here for a QR scan reply.
        if (resultCode == 10001) {
            setSelectTab(loginSuccessShow);
        } else if (resultCode == 10011) {
            setSelectTab(frontPosition);
        } else if (resultCode == 10012) {
            setSelectTab(0);
        } else if (resultCode == -1) {
            // 扫描二维码回传
            int resultType = intent.getIntExtra("result_type", 0);
            if (resultType == 1) {
                StringUtils.isEmpty(intent.getStringExtra("result_string"));
            } else if (resultType == 2) {
                // A result_type of 2 means no QR code was recognized, and the user is warned with
                // a toast.
                Toasty.warning(this, "未识别到二维码").show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_basetitle_search_low:
                Bundle bundle = new Bundle();
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                bundle.putInt("sourceType", 3);
                gotoActivity(this, SearchInputActivity.class, bundle);

                break;
            case R.id.ib_left_home_menu_low:
                finish();
                break;
            case R.id.ib_right_home_menu_low:
                gotoActivity(this, ServiceMessageActivity.class);
                break;
            case R.id.rl_empt_show:
                // The panel is hidden at once, and the reload is posted 300 ms later on a Handler
                // for the current thread, so the request starts after the tap has been handled.
                rlEmptShow.setVisibility(View.INVISIBLE);
                Handler handler = new Handler();

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        //需要延迟执行的操作
                        getHomeDataList(3);
                    }
                };
                handler.postDelayed(runnable, 300);
                break;
        }
    }


    /**
     * Builds a GET request for the given type, signs its parameters and lets the callback drive
     * the UI: onStart shows the wait dialog, and onSuccess and onError both dismiss it. Both
     * callers pass type 3.
     */
    private void getHomeDataList(final int type) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "" + type);
        String sign = ApiSign.getSign(paramsMap, "YOUR_API_SIGN_KEY");
        // The sign is computed over the parameters first and only then added, so it never covers
        // itself.
        paramsMap.put("sign", sign);
        GetRequest request = (GetRequest) OkGo.get(UrlUtils.API_HOME_QUERY).params(paramsMap);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                rlEmptShow.setVisibility(View.INVISIBLE);
                // homeDataLoadSuccess is set as soon as a reply arrives, before its status is
                // checked.
                homeDataLoadSuccess = true;
                NetJavaApi3 netJavaApi3 = JSONObject.parseObject(body, new TypeReference<NetJavaApi3>() {
                });
                if (netJavaApi3 == null) {
                    return;
                }
                // The reply is parsed twice: the outer NetJavaApi3 carries a status, and on OK its
                // message field holds the JSON for HomeQueryDataBean. On any other status, that
                // message is shown in a dialog instead.
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(body)) {
                        HomeQueryDataBean homeQueryDataBean = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<HomeQueryDataBean>() {
                        });
                        if (homeQueryDataBean != null) {
                            setViewPagerAdapter(homeQueryDataBean);
                        }
                    }

                } else {
                    MessageDialog.show(GoldenGoldProductsMainActivity.this, "", "\n" + netJavaApi3.getMessage());

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On failure the retry panel is shown with a reload hint, and tapping it calls
                // getHomeDataList again through onClick.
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
                WaitDialog.show(GoldenGoldProductsMainActivity.this, "加载中");
            }
        });
    }

    /**
     * Builds the pages once; later successful loads, such as a retry after an error, leave the
     * adapter as it is. Types that are null or unnamed are skipped. The first kept type adds two
     * fragments: the overview fragment, which receives the whole result, and that type's own page.
     * Every later type adds one. For example, types A, B and C give the titles 全部, A, B and C and
     * four fragments: the overview, then pages for A, B and C.
     */
    private void setViewPagerAdapter(HomeQueryDataBean result) {
        if (!isSetAdapter) {
            List<HomeTypesBean> homeTypesBeans = result.getHomeTypes();
            if (homeTypesBeans != null && homeTypesBeans.size() > 0) {
                for (int i = 0; i < homeTypesBeans.size(); i++) {
                    HomeTypesBean homeTypesBean = homeTypesBeans.get(i);
                    if (homeTypesBean == null || StringUtils.isEmpty(homeTypesBean.getName())) {
                        continue;
                    }
                    if (homeTypesBean != null) {
                        String typeName = homeTypesBean.getName();

                        if (!StringUtils.isEmpty(typeName)) {
                            mTitles.add(typeName);
                        }
                    }
                    if (fragmentList.isEmpty()) {
                        HomeFirstGoldenProductsFragment homeFirstGoldenProductsFragment = new HomeFirstGoldenProductsFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelable("homeQueryDataBeans", result);
                        homeFirstGoldenProductsFragment.setArguments(bundle1);
                        fragmentList.add(homeFirstGoldenProductsFragment);

                        HomeSecondGoldenProductsFragment homeSecondGoldenProductsFragment = new HomeSecondGoldenProductsFragment();
                        Bundle bundle2 = new Bundle();
                        // Each type page gets its id as a string under typeId.
                        bundle2.putString("typeId", "" + homeTypesBean.getId());
                        homeSecondGoldenProductsFragment.setArguments(bundle2);
                        fragmentList.add(homeSecondGoldenProductsFragment);

                    } else {
                        HomeSecondGoldenProductsFragment homeSecondGoldenProductsFragment = new HomeSecondGoldenProductsFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("typeId", "" + homeTypesBean.getId());
                        homeSecondGoldenProductsFragment.setArguments(bundle2);
                        fragmentList.add(homeSecondGoldenProductsFragment);

                    }
                }
            }
            // The flag is set before the adapter is attached, so any later call to this method
            // does nothing.
            isSetAdapter = true;
            String[] homeBeanArrays = new String[mTitles.size()];
            homeBeanArrays = mTitles.toArray(homeBeanArrays);
            int curPosition = 0;
            SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vpHome.setAdapter(pagerAdapter);
            // The tab strip takes its titles from the same list as the adapter, converted to an
            // array.
            tl2.setViewPager(vpHome, homeBeanArrays);
            tl2.setCurrentTab(curPosition);
            // Tab selections need no extra handling here, because the tab strip linked by
            // setViewPager already moves the pager.
            tl2.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int i) {

                }

                @Override
                public void onTabReselect(int i) {

                }
            });
        }

    }


    /**
     * The home action opens MainActivity, while the back callback stays empty and the left menu
     * button finishes the screen in onClick.
     */
    @Override
    public void intoMain() {

        gotoActivity(GoldenGoldProductsMainActivity.this, MainActivity.class);
    }

    @Override
    public void backFinish() {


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
}
