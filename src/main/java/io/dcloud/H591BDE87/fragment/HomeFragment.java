/*
 * Builds the home tab: a title bar with scan, search and message buttons above a sliding tab strip
 * and a ViewPager whose pages come from the home-query response. The first resume fetches update
 * info, which may store an activity URL, open a forced-update screen or start the red-envelope
 * flow. Later resumes on tab 0 retry the envelope flow once that request has finished. The
 * envelope flow checks eligibility for logged-in users, shows a dialog whose artwork depends on
 * which of seven fixed one-day windows the clock is in, and claims the envelope or sends the user
 * to login. The isCheck, isUpdateToday and isShowHongbao flags gate these calls across lifecycle
 * events.
 */
package io.dcloud.H591BDE87.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.HomeAdvBean;
import io.dcloud.H591BDE87.bean.mall.HomeQueryDataBean;
import io.dcloud.H591BDE87.bean.mall.HomeTypesBean;
import io.dcloud.H591BDE87.bean.mall.HongBaoApiBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.fragment.mall.HomeFirstFragment;
import io.dcloud.H591BDE87.fragment.mall.HomeSecondFragment;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.qr.code.NewScanneraQrActivity;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ServiceMessageActivity;
import io.dcloud.H591BDE87.utils.AdvertisementActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ForcedToUpdateActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowHongBaoDialog;
import io.dcloud.H591BDE87.view.ShowHongBaoResultDialog;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Lazily loaded home fragment; it is also the click listener for the scan, message, search and
 * retry views, all routed through onClick.
 */
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener {
    private SlidingTabLayout tl2;
    /**
     * Tab titles for the pager adapter. bindLayout adds one leading title, which pairs with the
     * HomeFirstFragment page that showData adds first; showData then appends one title per named
     * home type.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Pager pages in tab order; filled only by showData and never cleared, so a second successful
     * load appends more pages.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ViewPager vp;
    private TextView tvAllTopView;
    private ImageButton ibLeftHomeMenu;
    private EditText etBasetitleSearch;
    private LinearLayout llBasetitleSecond;
    private ImageButton ibRightHomeMenu;
    private LinearLayout llBaseTop;
    private ImageButton ib_hongbao;
    /**
     * Last parsed home-query payload, set by getHomeDataList before it calls showData.
     */
    private HomeQueryDataBean homeQueryDataBeans = null;
    /**
     * Starts true and becomes false when the update request fails or finishes; onResume retries
     * the envelope flow only after that.
     */
    private boolean isUpdateToday = true;
    /**
     * Set at the start of getupdate so the update request is made at most once per fragment
     * instance, even if it fails.
     */
    private boolean isCheck = false;
    /**
     * Activity URL from the update response. showData passes the value held at that moment to the
     * first page, so a URL that arrives after the home data is not passed on.
     */
    private String acivitiesUrls = "";
    /**
     * True while the envelope dialog counts as shown. It blocks a second dialog and the onResume
     * retry, and the dialog's close and claim handlers clear it.
     */
    private boolean isShowHongbao = false;
    /**
     * Makes message tips load only once per instance, on the first resume that sees a logged-in
     * user.
     */
    private boolean isLoadMessageTrip;
    boolean isHandClosed = false;
    ShowHongBaoDialog showHongBaoDialog = null;
    ShowHongBaoResultDialog showHongBaoResultDialog = null;
    /**
     * Chooses the search_type extra in onClick: 1 sends 1, 2 sends 4, 3 sends 3; any other value
     * sends no search_type.
     */
    int homeBeanType = 1;
    private TextView btnReget;

    @Override
    protected void initData() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root layout params are not resolved against a container.
        mRootView = inflater.inflate(R.layout.fragment_home_new, null);
        tl2 = (SlidingTabLayout) mRootView.findViewById(R.id.tl_2);
        vp = (ViewPager) mRootView.findViewById(R.id.vp);
        tvAllTopView = (TextView) mRootView.findViewById(R.id.tv_all_top_view);
        ibLeftHomeMenu = (ImageButton) mRootView.findViewById(R.id.ib_left_home_menu);
        etBasetitleSearch = (EditText) mRootView.findViewById(R.id.et_basetitle_search);
        llBasetitleSecond = (LinearLayout) mRootView.findViewById(R.id.ll_basetitle_second);
        ibRightHomeMenu = (ImageButton) mRootView.findViewById(R.id.ib_right_home_menu);
        llBaseTop = (LinearLayout) mRootView.findViewById(R.id.ll_base_top);
        ib_hongbao = (ImageButton) mRootView.findViewById(R.id.ib_hongbao);
        btnReget = (TextView) mRootView.findViewById(R.id.btn_reget);
        ib_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowHongbaoDialog();
            }
        });
        // Sizes the top spacer to the status bar height so the title bar sits below the status
        // bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(params);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.white));
        // Sets the leading tab title from the push state; the remaining titles are added per home
        // type in showData.
        boolean pushStopped = JPushInterface.isPushStopped(getActivity());
        if (pushStopped) {
            mTitles.add("全部");
        } else {
            mTitles.add("推荐");
        }

        return mRootView;
    }

    @Override
    public void initView() {
        ibLeftHomeMenu.setOnClickListener(this);
        ibRightHomeMenu.setOnClickListener(this);
        etBasetitleSearch.setOnClickListener(this);
        btnReget.setOnClickListener(this);
        // Requests home data with type 1 once listeners are attached; the response builds the tabs
        // through showData.
        getHomeDataList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Application-wide user state (imdata) drives every branch below.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // When imdata.getYiChangUser() is true, every later step is skipped, including the update
        // check and message tips.
        if (swapSpaceApplication.imdata.getYiChangUser()) {
            return;
        }
        // The first resume runs the update check, which leads into the envelope flow. Later
        // resumes retry the envelope only when that check has ended, no envelope dialog is up and
        // the main activity is on tab 0.
        if (!isCheck) {
            getupdate();
        } else if (!isUpdateToday && !isShowHongbao) {
            if (((MainActivity) getActivity()).getCurrentTab() == 0) {
                // Logged-in users go through server eligibility first; others get
                // setShowHongbaoDialog, which shows the dialog directly for them.
                if (swapSpaceApplication.imdata.getIsLogin()) {
                    cheHongBao();
                } else {
                    setShowHongbaoDialog();
                }
            }
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        // Message tips are requested at most once, and only after a login is seen on resume.
        if (!isLoadMessageTrip && swapSpaceApplication.imdata.getIsLogin()) {
            isLoadMessageTrip = true;
            swapSpaceApplication.getMessageTrips(mainActivity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses both envelope dialogs so they do not outlive the view's window. Nulling them
        // makes getDialog return null afterwards.
        if (showHongBaoResultDialog != null) {
            showHongBaoResultDialog.dismiss();
            showHongBaoResultDialog = null;
        }
        if (showHongBaoDialog != null) {
            showHongBaoDialog.dismiss();
            showHongBaoDialog = null;
        }
    }

    private void getupdate() {
        // Set before the request is sent, so a failed check is not repeated on later resumes.
        isCheck = true;
        OkGo.<String>get(UrlUtils.GET_UPDATEAPP_INFORMATION).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the host activity is gone, so the UI work below is
                // skipped.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                String body = response.body();
                JSONObject json;
                // A body that is not JSON ends the callback; onFinish still clears isUpdateToday.
                try {
                    json = JSONObject.parseObject(body);
                } catch (Exception e) {
                    return;
                }
                // The Android field holds a nested JSON string, which is parsed again below.
                String android = json != null ? json.getString("Android") : null;
                // A non-empty activity URL is kept in this fragment for showData and also saved in
                // the app data.
                if (json != null && json.containsKey("acivitiesUrl")) {
                    String url = json.getString("acivitiesUrl");
                    if (!StringUtils.isEmpty(url)) {
                        acivitiesUrls = url;
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                        swapSpaceApplication.imdata.saveNewUrl(url);
                    }
                }
                if (!StringUtils.isEmpty(android)) {
                    JSONObject Android = JSONObject.parseObject(android);
                    String url = Android.getString("url");
                    String force = Android.getString("force");

                    // Without a version key no comparison runs, so neither the envelope nor the
                    // update screen appears.
                    if (Android.containsKey("version")) {
                        String version = Android.getString("version");
                        String versionName = "";
                        String v = "";
                        v += version;
                        // If the local version name cannot be read, versionName keeps its initial
                        // value and is still compared.
                        try {
                            versionName = getVersionName();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // v is built by string concatenation, so a null version becomes the text
                        // "null". That text is treated like a missing version and skips the
                        // comparison.
                        if (!StringUtils.isEmpty(v) && !v.equals("null")) {
                            // When compareVersion returns 0 or 1, the envelope flow starts. When
                            // it returns -1, the forced-update screen opens only if updateUser is
                            // 1; otherwise nothing happens.
                            int compared = compareVersion(versionName, v);
                            if (compared == 0) {
                                setShowHongbaoDialog();
                            } else if (compared == 1) {
                                setShowHongbaoDialog();
                            } else if (compared == -1) {
                                int updateUser = Android.getIntValue("updateUser");
                                if (updateUser == 1) {
                                    Intent intent = new Intent(getActivity(), ForcedToUpdateActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    bundle.putString("force", force);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Zero animation resources make the forced-update screen
                                    // appear without a transition.
                                    getActivity().overridePendingTransition(0, 0);
                                }
                            }
                        }
                    }

                } else {
                    // With no Android section, the envelope flow starts only when the network is
                    // reported unavailable.
                    if (!NetworkUtils.isAvailable(getActivity())) {
                        setShowHongbaoDialog();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Marks the check as ended on failure so a later resume can retry the envelope
                // flow.
                isUpdateToday = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so isUpdateToday ends false whichever way the
                // request went.
                isUpdateToday = false;
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }
        });


    }

    /**
     * 获取本地APP版本号
     *
     * @return
     * @throws Exception
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        // Flag 0 requests only the basic package info, which includes versionName. A
        // NameNotFoundException propagates to the caller, which catches it in getupdate.
        packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }


    /**
     * Posts the signed customer code to the envelope-check endpoint. Status OK shows the envelope
     * button and dialog; any other status hides the button; checkAdvertisement runs after either
     * outcome.
     */
    private void cheHongBao() {
        HashMap<String, String> hashMap = new HashMap<>();
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getUserMessAgeBean();
        String customerCode = "";
        // Without stored user info the request carries an empty customer code.
        if (userMessAgeBean != null) customerCode = userMessAgeBean.getCustomerCode();
        hashMap.put("customerCode", customerCode);
        //签名
        String sign = ApiSign.getSign(hashMap, "YOUR_SIGN_KEY");
        hashMap.put("sign", sign);
        String json = JSON.toJSONString(hashMap);//将map转成json
        // The signed map is sent as a JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_CUSENVELOPE_CHECKUSERDAYENV).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                HongBaoApiBean hongBaoApiBean = JSON.parseObject(s, HongBaoApiBean.class);
                if (hongBaoApiBean.getStatus().equals("OK")) {
                    //有机会
                    ib_hongbao.setVisibility(View.VISIBLE);
                    showHongbaoDialog();
                } else {
                    ib_hongbao.setVisibility(View.GONE);
                }
                // The advertisement check runs whatever the eligibility status, so an
                // advertisement screen can open alongside the envelope dialog.
                checkAdvertisement();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    private void checkAdvertisement() {
        // Tagged with its own URL so the request can be matched or cancelled by tag.
        GetRequest<String> tag = OkGo.<String>get(UrlUtils.API_advertise).tag(UrlUtils.API_advertise);
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // An advertisement opens only on status OK; the code field then chooses the rule.
                HongBaoApiBean hongBaoApiBean = JSON.parseObject(response.body(), HongBaoApiBean.class);
                if (hongBaoApiBean.getStatus().equals("OK")) {
                    Bundle bundle = new Bundle();
                    // Code 1 opens the advertisement only if the user has not closed ads before;
                    // code 2 opens it regardless.
                    if (hongBaoApiBean.getCode() == 1) {
                        HomeAdvBean homeAdvBean = JSONObject.parseObject(hongBaoApiBean.getMessage(), new TypeReference<HomeAdvBean>() {
                        });
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                        if (!swapSpaceApplication.imdata.getUserAdvClosed()) {
                            bundle.putParcelable("homeAdvBean", homeAdvBean);
                            Intent intent = new Intent(getActivity(), AdvertisementActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(0, 0);
                        }
                    } else if (hongBaoApiBean.getCode() == 2) {
                        HomeAdvBean homeAdvBean = JSONObject.parseObject(hongBaoApiBean.getMessage(), new TypeReference<HomeAdvBean>() {
                        });
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                        bundle.putParcelable("homeAdvBean", homeAdvBean);
                        Intent intent = new Intent(getActivity(), AdvertisementActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });

    }

    /**
     * Routes by login. A logged-in user goes through server eligibility in cheHongBao; anyone else
     * sees the dialog at once, and claiming from it leads to login.
     */
    private void setShowHongbaoDialog() {
        SwapSpaceApplication swapSpaceApplication = ((SwapSpaceApplication) getActivity().getApplicationContext());
        if (swapSpaceApplication.imdata.getIsLogin()) {
            cheHongBao();
        } else {
            showHongbaoDialog();
        }
    }


    /**
     * Shows the envelope dialog at most once until a handler clears isShowHongbao, and picks its
     * artwork from the current time.
     */
    private void showHongbaoDialog() {

        // Called from network callbacks and click handlers, so a destroyed activity makes this a
        // no-op.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Timestamp timestampstart = Timestamp.valueOf("2020-01-24 00:00:00");
        Timestamp timestampend = Timestamp.valueOf("2020-01-24 23:59:59");

        Timestamp timestampstart1 = Timestamp.valueOf("2020-01-25 00:00:00");
        Timestamp timestampend1 = Timestamp.valueOf("2020-01-25 23:59:59");

        Timestamp timestampstart2 = Timestamp.valueOf("2020-01-26 00:00:00");
        Timestamp timestampend2 = Timestamp.valueOf("2020-01-26 23:59:59");

        Timestamp timestampstart3 = Timestamp.valueOf("2020-01-27 00:00:00");
        Timestamp timestampend3 = Timestamp.valueOf("2020-01-27 23:59:59");

        Timestamp timestampstart4 = Timestamp.valueOf("2020-01-28 00:00:00");
        Timestamp timestampend4 = Timestamp.valueOf("2020-01-28 23:59:59");

        Timestamp timestampstart5 = Timestamp.valueOf("2020-01-29 00:00:00");
        Timestamp timestampend5 = Timestamp.valueOf("2020-01-29 23:59:59");

        Timestamp timestampstart6 = Timestamp.valueOf("2020-01-30 00:00:00");
        Timestamp timestampend6 = Timestamp.valueOf("2020-01-30 23:59:59");
        long time2 = timestampstart.getTime();
        long time3 = timestampend.getTime();
        long time2_1 = timestampstart1.getTime();
        long time3_1 = timestampend1.getTime();
        long time2_2 = timestampstart2.getTime();
        long time3_2 = timestampend2.getTime();
        long time2_3 = timestampstart3.getTime();
        long time3_3 = timestampend3.getTime();
        long time2_4 = timestampstart4.getTime();
        long time3_4 = timestampend4.getTime();
        long time2_5 = timestampstart5.getTime();
        long time3_5 = timestampend5.getTime();
        long time2_6 = timestampstart6.getTime();
        long time3_6 = timestampend6.getTime();

        // shuxing stays -1 outside all seven windows. The comparisons are strict, so the exact
        // start or end millisecond of a window counts as outside. A time in the middle of the
        // third window gives 2, which shows the second layout with envelopalertbg2.
        int shuxing = -1;
        if (date.getTime() - time2 > 0 && time3 - date.getTime() > 0) {
            shuxing = 0;
        } else if (date.getTime() - time2_1 > 0 && time3_1 - date.getTime() > 0) {
            shuxing = 1;
        } else if (date.getTime() - time2_2 > 0 && time3_2 - date.getTime() > 0) {
            shuxing = 2;
        } else if (date.getTime() - time2_3 > 0 && time3_3 - date.getTime() > 0) {
            shuxing = 3;
        } else if (date.getTime() - time2_4 > 0 && time3_4 - date.getTime() > 0) {
            shuxing = 4;
        } else if (date.getTime() - time2_5 > 0 && time3_5 - date.getTime() > 0) {
            shuxing = 5;
        } else if (date.getTime() - time2_6 > 0 && time3_6 - date.getTime() > 0) {
            shuxing = 6;
        }


        // The guard runs after the time checks, so those checks also run when a dialog is already
        // up.
        if (!isShowHongbao) {
            isShowHongbao = true;
            ib_hongbao.setVisibility(View.VISIBLE);
            ShowHongBaoDialog.Builder builder = new ShowHongBaoDialog.Builder(getActivity());
            showHongBaoDialog = builder.create();
            showHongBaoDialog.show();
            // Outside every window the first layout is shown; inside any window the second layout
            // with its day-specific image is shown.
            if (shuxing == -1) {
                builder.getLin_showdialog1().setVisibility(View.VISIBLE);
                builder.getLin_showdialog2().setVisibility(View.GONE);
            } else {
                builder.getLin_showdialog1().setVisibility(View.GONE);
                builder.getLin_showdialog2().setVisibility(View.VISIBLE);
            }
            if (shuxing == 0) {
                builder.getImg_sping().setImageResource(R.mipmap.envelopalertbg0);
            } else if (shuxing == 1) {
                builder.getImg_sping().setImageResource(R.mipmap.envelopalertbg1);
            } else if (shuxing == 2) {
                builder.getImg_sping().setImageResource(R.mipmap.envelopalertbg2);
            } else if (shuxing == 3) {
                builder.getImg_sping().setImageResource(R.mipmap.envelopalertbg3);
            } else if (shuxing == 4) {
                builder.getImg_sping().setImageResource(R.mipmap.envelopalertbg4);
            } else if (shuxing == 5) {
                builder.getImg_sping().setImageResource(R.mipmap.envelopalertbg5);
            } else if (shuxing == 6) {
                builder.getImg_sping().setImageResource(R.mipmap.envelopalertbg6);
            }

            // The close icon clears isShowHongbao so a later resume can show the dialog again,
            // then runs the advertisement check.
            builder.getIv_dialog_closed().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isHandClosed = true;
                    isShowHongbao = false;
                    showHongBaoDialog.dismiss();
                    checkAdvertisement();
                }

            });
            // The claim button calls takeIndexEnv for a logged-in user. Otherwise it uses
            // one-click login when the host activity supports it, or opens the login screen. The
            // dialog is dismissed in every case.
            builder.getBtn_get().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getIsLogin()) {
                        isShowHongbao = false;
                        takeIndexEnv();
                    } else {
                        isShowHongbao = false;
                        SkiActivity mContext = (SkiActivity) getActivity();
                        if (mContext.isOneClickLoginEnable()) {
                            mContext.oneClickLogin();
                        } else {
                            goToActivity(getActivity(), LoginNewActivity.class);
                        }
                    }
                    showHongBaoDialog.dismiss();
                }
            });
            // Tapping the artwork follows the same path as the claim button.
            builder.getImg_sping().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getIsLogin()) {
                        isShowHongbao = false;
                        takeIndexEnv();
                    } else {
                        isShowHongbao = false;
                        SkiActivity mContext = (SkiActivity) getActivity();
                        if (mContext.isOneClickLoginEnable()) {
                            mContext.oneClickLogin();
                        } else {
                            goToActivity(getActivity(), LoginNewActivity.class);
                        }
                    }
                    showHongBaoDialog.dismiss();
                }
            });
        }


    }

    /**
     * Posts the signed customer code to the claim endpoint. WaitDialog is shown in onStart and
     * dismissed on success or error. Success shows the amount in a result dialog; failure shows
     * the server message or a network error.
     */
    private void takeIndexEnv() {
        HashMap<String, String> hashMap = new HashMap<>();
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getUserMessAgeBean();
        String customerCode = "";
        if (userMessAgeBean != null) customerCode = userMessAgeBean.getCustomerCode();
        hashMap.put("customerCode", customerCode);
        //签名
        String sign = ApiSign.getSign(hashMap, "YOUR_SIGN_KEY");
        hashMap.put("sign", sign);
        String json = JSON.toJSONString(hashMap);//将map转成json
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_takeIndexEnv).upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is dismissed before the lifecycle check so it is not left on
                // screen when the activity is gone.
                WaitDialog.dismiss();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                String s = response.body();
                HongBaoApiBean hongBaoApiBean = JSON.parseObject(s, HongBaoApiBean.class);
                if (hongBaoApiBean.getStatus().equals("OK")) {
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                    // Records the claim in app data and sets the member-info update value to 2 so
                    // user info is refreshed.
                    swapSpaceApplication.imdata.setUseongBao(true);
                    swapSpaceApplication.setMenberUserInfoIsUpdate(2);
                    // Reports the claim as an analytics event.
                    MobclickAgent.onEvent(mContext, "RedEnvelopes", "领红包");
                    ShowHongBaoResultDialog.Builder builder = new ShowHongBaoResultDialog.Builder(getActivity());
                    showHongBaoResultDialog = builder.create();
                    showHongBaoResultDialog.show();
                    // The message holds the amount as numeric text, formatted by MoneyUtils for
                    // both amount labels.
                    builder.getTv_shoow_money().setText("" + MoneyUtils.formatDouble(Double.parseDouble(hongBaoApiBean.getMessage())));
                    builder.getTv_shoow_money2().setText(MoneyUtils.formatDouble(Double.parseDouble(hongBaoApiBean.getMessage())) + "元现金红包已存入账户");
                    builder.getBtn_use().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHongBaoResultDialog.dismiss();
                        }
                    });
                    builder.getIv_dialog_re_closed().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHongBaoResultDialog.dismiss();
                        }
                    });
                    // Hides the envelope button after a successful claim.
                    ib_hongbao.setVisibility(View.GONE);

                } else {
                    // A non-OK status shows the server's message text in a dialog.
                    MessageDialog.show(getActivity(), "", "\n" + hongBaoApiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                MessageDialog.show(getActivity(), "", "\n网络不佳，领取失败!");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * Turns the parsed home types into tab titles and pager pages, then binds them to the tab
     * strip. Types without a name add a page but no title.
     */
    public void showData(HomeQueryDataBean homeQueryDataBeans) {
        List<HomeTypesBean> homeTypes = homeQueryDataBeans.getHomeTypes();
        if (homeTypes != null && homeTypes.size() > 0) {
            for (int i = 0; i < homeTypes.size(); i++) {
                HomeTypesBean homeTypesBean = homeTypes.get(i);
                if (homeTypesBean != null) {
                    String name = homeTypesBean.getName();
                    if (!StringUtils.isEmpty(name)) {
                        mTitles.add(name);
                    }
                }
                // The first type yields two pages: a HomeFirstFragment holding the whole payload
                // and activity URL, then a HomeSecondFragment for that type's id. Later types add
                // one HomeSecondFragment each, so 3 types give 4 pages.
                if (i == 0) {
                    HomeFirstFragment homeFirstFragment = new HomeFirstFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("homeQueryDataBeans", homeQueryDataBeans);
                    bundle.putString("acivitiesUrls", acivitiesUrls);
                    homeFirstFragment.setArguments(bundle);
                    fragmentList.add(homeFirstFragment);
                    HomeSecondFragment homeSecondFragment = new HomeSecondFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("typeId", "" + homeTypesBean.getId());
                    homeSecondFragment.setArguments(bundle2);
                    fragmentList.add(homeSecondFragment);
                } else {
                    HomeSecondFragment homeSecondFragment = new HomeSecondFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("typeId", "" + homeTypesBean.getId());
                    homeSecondFragment.setArguments(bundle);
                    fragmentList.add(homeSecondFragment);
                }
            }
        }

        // If the fragment is detached, binding stops here, but fragmentList and mTitles already
        // hold the new entries.
        if (!isAdded()) return;

        // The child fragment manager hosts the pages, so they are tied to this fragment's
        // lifecycle.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
        if (homeQueryDataBeans != null && tl2 != null) {

            vp.setAdapter(adapter);
            vp.setCurrentItem(0);

            tl2.setVisibility(View.VISIBLE);
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
            // Styles the first tab as selected, matching the 17sp bold style used in
            // onPageSelected.
            tl2.getTitleView(0).setTextSize(17);
            tl2.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        }

        // On each page change, the selected tab title becomes 17sp bold and every other title 15sp
        // normal.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tl2.getTabCount(); i++) {
                    if (i == position) {
                        tl2.getTitleView(i).setTextSize(17);
                        tl2.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tl2.getTitleView(i).setTextSize(15);
                        tl2.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.ib_left_home_menu:
                // Camera permission is checked at runtime only on Android M and later. If it is
                // missing, the request is made and the scan starts from its grant callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // check permission
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                        requestCamera();
                        return;
                    } else {
                        useCamera();
                    }
                } else {
                    useCamera();
                }
                break;
            case R.id.et_basetitle_search:
                bundle = new Bundle();
                // The search screen opens with sourceType 0 and a search_type taken from
                // homeBeanType.
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                bundle.putInt("sourceType", 0);
                goToActivity(getActivity(), SearchInputActivity.class, bundle);
                break;
            case R.id.ib_right_home_menu:
                goToActivity(getActivity(), ServiceMessageActivity.class);//消息中心
                break;
            case R.id.btn_reget:
                // Hides the retry button and reloads the home data after 300 ms.
                btnReget.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHomeDataList(1);
                    }
                }, 300);
                break;
        }
    }

    private void requestCamera() {
        // Grant starts the scan flow; denial and never-ask-again both only show a warning toast.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new BaseFragment.PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.warning(getActivity(), "您拒绝了").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(getActivity(), "您拒绝了").show();
            }
        });
    }

    /**
     * Scanning needs a logged-in user. Otherwise the user gets one-click login when available, or
     * the login screen with search_type 1.
     */
    private void useCamera() {

        if (((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getIsLogin()) {
            Intent intent = new Intent(getActivity(), NewScanneraQrActivity.class);
            // Starts the scanner for a result, so the reply comes back through onActivityResult.
            startActivityForResult(intent, 0xbc);
        } else {
            SkiActivity mContext = (SkiActivity) getActivity();
            if (mContext.isOneClickLoginEnable()) {
                mContext.oneClickLogin();
            } else {
                Bundle bundle = new Bundle();
                //登录
                bundle.putInt("search_type", 1);
                goToActivity(getActivity(), LoginNewActivity.class, bundle);
            }
        }

    }

    /**
     * Switches the page without a scroll animation; nothing happens until showData has added
     * pages.
     */
    public void setTabShow(int typePosition) {
        if (fragmentList != null && fragmentList.size() > 0) {
            vp.setCurrentItem(typePosition, false);
        }
    }

    /**
     * Loads the home payload for the given type; only type 1 is passed here. Status OK with a
     * non-empty body leads to showData. Any other status or a network error shows the retry
     * button.
     */
    private void getHomeDataList(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        GetRequest<String> tag = OkGo.<String>get(UrlUtils.API_HOME_QUERY).params(params);
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses the wait dialog shown in onStart before parsing.
                WaitDialog.dismiss();
                String body = response.body();
                NetJavaApi3 netJavaApi = JSONObject.parseObject(body, new TypeReference<NetJavaApi3>() {
                });
                // The payload sits in the message field as a JSON string and is parsed a second
                // time.
                if (netJavaApi.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(body)) {
                        homeQueryDataBeans = JSONObject.parseObject(netJavaApi.getMessage(), new TypeReference<HomeQueryDataBean>() {
                        });
                        if (homeQueryDataBeans != null) {
                            showData(homeQueryDataBeans);
                        }
                    }
                } else {
                    btnReget.setVisibility(View.VISIBLE);
                    btnReget.setText("网络不佳 ，重新加载 !");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network error shows the same retry text as a non-OK status.
                btnReget.setVisibility(View.VISIBLE);
                btnReget.setText("网络不佳 ，重新加载 !");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * Returns the activity URL stored from the update response; it holds its initial value until
     * that response supplies one.
     */
    public String getAcivitiesUrls() {
        return acivitiesUrls;
    }

    /**
     * Returns the claim result dialog; it is null until a claim succeeds and again after
     * onDestroyView.
     */
    public ShowHongBaoResultDialog getDialog() {
        return showHongBaoResultDialog;
    }

}
