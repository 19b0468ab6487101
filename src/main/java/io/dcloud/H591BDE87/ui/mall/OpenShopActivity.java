/*
 * Shows the account's shop area as up to three tabs, titled by mTitles3, over a pager whose
 * swiping is turned off. Each time it opens, and on later refreshes, it looks up the shop record
 * for the signed-in account. Three account kinds, chosen by the application's shared type, decide
 * which identifier is sent and to which URL. The first successful reply builds the tabs and
 * fragments. Every successful reply stores the record on the application and shows or hides the
 * shop layout.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.fragment.SharingForwardsFragment;
import io.dcloud.H591BDE87.fragment.mall.AccountCenterFragment;
import io.dcloud.H591BDE87.fragment.mall.DistributeRecordFragment;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class OpenShopActivity extends NormalActivity {
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.lin_isshow_shop)
    LinearLayout lin_isshow_shop;
    /**
     * Pages are added in the same order as mTitles3, so a tab index and a pager index always name
     * the same page.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles1 = {"分享"};
    private String[] mTitles2 = {"分享", "账户"};
    private String[] mTitles3 = {"店铺", "分享", "账户"};

    private int[] mIconUnselectIds1 = {
            R.mipmap.shareccount_gray_user
    };
    private int[] mIconUnselectIds2 = {
            R.mipmap.shareccount_gray_user, R.mipmap.shop_gray_user
    };
    private int[] mIconUnselectIds3 = {
            R.mipmap.account_gray_user, R.mipmap.shareccount_gray_user, R.mipmap.shop_gray_user
    };
    private int[] mIconSelectIds1 = {
            R.mipmap.shareccount_red_user
    };
    private int[] mIconSelectIds2 = {
            R.mipmap.shareccount_red_user, R.mipmap.shop_red_user
    };
    private int[] mIconSelectIds3 = {
            R.mipmap.account_red_user, R.mipmap.shareccount_red_user, R.mipmap.shop_red_user
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The tab chosen at start when the launching intent carries no fragment_type extra; 1 selects
     * the second of the three tabs.
     */
    private int fragmentType = 1;
    private int beforendex=0;
    /**
     * Stays true until the first successful shop check, so the tabs and fragments are built once;
     * later checks only refresh the stored record and the shop layout.
     */
    private boolean isData=true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Called before super.onCreate so the base activity sees the chosen title layout while it
        // creates itself.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop);
        setToolbarGone();
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
        // Type 3 sends the customer code and types 2 and 1 send a phone code; any other type, or a
        // missing account bean, sends no request, so no tabs are ever built.
        int sharedType = mApp.imdata.getNewSharedType();
        if (sharedType == 3) {
            UserMessAgeBean bean = mApp.imdata.getUserMessAgeBean();
            if (bean != null) {
                checkCellShop(bean.getCustomerCode());
            }
        } else if (sharedType == 2) {
            ProxyUserInfoBean bean = mApp.imdata.getProxyUserInfoBean();
            if (bean != null) {
                checkCellShop(bean.getPhoneCode());
            }
        } else if (sharedType == 1) {
            LoginReturnMerchantBean bean = mApp.imdata.getLoginReturnMerchantBean();
            if (bean != null) {
                checkCellShop(bean.getPhoneCode());
            }
        }
    }

    /**
     * Runs from the first successful shop check. With a null record it only attaches the tab
     * listener, leaving the pager without an adapter.
     */
    private void initData(IsCellShopBean isCellShopBean) {
        if (isCellShopBean != null) {
            DistributeRecordFragment openShopFragment = new DistributeRecordFragment();
            SharingForwardsFragment sharingForwardsFragment = new SharingForwardsFragment();
            AccountCenterFragment accountCenterFragment = new AccountCenterFragment(); //个人中心
            mFragments.add(openShopFragment);

            mFragments.add(sharingForwardsFragment);
            mFragments.add(accountCenterFragment);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A fragment_type extra overrides the default tab, for example 0 opens on the
                // first page instead of the second.
                if (bundle.containsKey("fragment_type"))
                    fragmentType = bundle.getInt("fragment_type");
            }
            for (int i = 0; i < mTitles3.length; i++) {
                mTabEntities.add(new TabEntity(mTitles3[i], mIconSelectIds3[i], mIconUnselectIds3[i]));
            }
            vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles3)));// 加载ViewPager
            tl1.setTabData(mTabEntities);
            setFragment(fragmentType);
        }
        // Tab clicks move the pager, because paging by swipe is turned off below.
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpHome.setCurrentItem(position);
                tl1.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpHome.setNoScroll(true);    //点击底部是否可以滑动 true不可以
    }

    /**
     * Moves the tab strip and the pager together so the highlighted tab matches the page shown.
     */
    private void setFragment(int position) {
        tl1.setCurrentTab(position);
        vpHome.setCurrentItem(position);
    }

    @Override
    public void backFinish() {
        // Result code 10054 tells the calling screen that this one was left by the back action.
        setResult(10054);
        finish();
    }


    /**
     * For type 3 it sends the value as customerCode to the user URL; for types 2 and 1 it sends it
     * as cellPhone to the other URL. The map is signed before the sign entry is added, so the
     * signature covers only the identifier. The same map is then sent both as form parameters and
     * as a JSON body.
     */
    private void checkCellShop(String phone) {
        Map<String, String> map = new HashMap();
        String url = "";
        SwapSpaceApplication imdata = (SwapSpaceApplication) getApplicationContext();
        // Captured as final so the callback fills the phone field from the same account kind that
        // chose the URL.
        final int sharedType = imdata.imdata.getNewSharedType();
        if (sharedType == 3) {
            url = UrlUtils.API_SHOP_CHECKCELLSHOP_USER;
            map.put("customerCode", phone);
        } else if (sharedType == 2 || sharedType == 1) {
            url = UrlUtils.API_SHOP_CHECKCELLSHOP;
            map.put("cellPhone", phone);
        }
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String jsonstr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonstr);
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(url);
        postRequest.params(map);
        postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog that onStart opened, on both the success path and the
                // error path.
                WaitDialog.dismiss();
                String s = response.body();
                NetJavaApi3 javaBeans = JSON.parseObject(s, NetJavaApi3.class);
                String status = javaBeans.getStatus();
                String message = javaBeans.getMessage();
                if (status.equals("OK")) {
                    // The message field holds the shop record as nested JSON, which is parsed only
                    // when the status is OK.
                    IsCellShopBean bean = JSON.parseObject(message, IsCellShopBean.class);
                    SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
                    // The phone number from the signed-in account is copied onto the record before
                    // it is stored, so later readers of the shop bean have it.
                    if (sharedType == 1) {
                        bean.setClephone(mApp.imdata.getLoginReturnMerchantBean().getPhone());
                    } else if (sharedType == 2) {
                        bean.setClephone(mApp.imdata.getProxyUserInfoBean().getMobilePhone());
                    } else if (sharedType == 3) {
                        bean.setClephone(mApp.imdata.getUserMessAgeBean().getCellPhone());
                    }
                    mApp.imdata.setShopBean(bean);
                    if (isData) {
                        isData = false;
                        initData(bean);
                    }
                    IsCellShopBean isCellShopBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopBean();
                    if (isCellShopBean != null) {
                        String s1 = isCellShopBean.getShopId();
                        // A blank shop id, or the literal text "null", means the account has no
                        // shop, and the shop layout is hidden.
                        if (StringUtils.isEmpty(s1) || s1.equals("null")) {
                            lin_isshow_shop.setVisibility(View.GONE);
                        } else {
                            lin_isshow_shop.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // For a status other than OK, the message field is shown to the user as an
                    // error text.
                    MessageDialog.show(OpenShopActivity.this, "", "\n" + javaBeans.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(OpenShopActivity.this, "", "\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OpenShopActivity.this, "加载中...");
            }
        });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * The bound is mTitles3.length, so any of the three shown tabs is accepted.
     */
    public void setTab(int position) {
        // For example, position 3 or -1 does nothing.
        if (position > -1 && position < mTitles3.length) {
            tl1.setCurrentTab(position);
            vpHome.setCurrentItem(position);
        }
    }

    @Override
    public void btnCancle() {

    }

    /**
     * Repeats the identifier choice from onCreate. Because isData is already false after the first
     * success, a new call only refreshes the stored record and the shop layout.
     */
    public void reGetData(){     //重新获取数据
        SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
        int sharedType = mApp.imdata.getNewSharedType();
        if (sharedType == 3) {
            UserMessAgeBean bean = mApp.imdata.getUserMessAgeBean();
            if (bean != null) {
                checkCellShop(bean.getCustomerCode());
            }
        } else if (sharedType == 2) {
            ProxyUserInfoBean bean = mApp.imdata.getProxyUserInfoBean();
            if (bean != null) {
                checkCellShop(bean.getPhoneCode());
            }
        } else if (sharedType == 1) {
            LoginReturnMerchantBean bean = mApp.imdata.getLoginReturnMerchantBean();
            if (bean != null) {
                checkCellShop(bean.getPhoneCode());
            }
        }

    }

    @Override
    public void intoMain() {
        gotoActivity(OpenShopActivity.this, MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the same 10054 result as backFinish before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10054);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
        final int sharedType = mApp.imdata.getNewSharedType();
        // A value of 2 asks for a refresh. It is reset to 1 before the request, so one request is
        // sent for each time another screen sets the flag.
        int ret = mApp.getOpenShopInfoIsUpdate();
        if (ret == 2) {
            mApp.setOpenShopIsUpdate(1);
            if (sharedType == 3) {
                UserMessAgeBean bean = mApp.imdata.getUserMessAgeBean();
                if (bean != null) {
                    checkCellShop(bean.getCustomerCode());
                }
            } else if (sharedType == 2) {
                ProxyUserInfoBean bean = mApp.imdata.getProxyUserInfoBean();
                if (bean != null) {
                    checkCellShop(bean.getPhoneCode());
                }
            } else if (sharedType == 1) {
                LoginReturnMerchantBean bean = mApp.imdata.getLoginReturnMerchantBean();
                if (bean != null) {
                    checkCellShop(bean.getPhoneCode());
                }
            }
        }
    }
}
