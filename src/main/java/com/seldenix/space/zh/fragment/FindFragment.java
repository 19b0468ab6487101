/*
 * Shows a landing screen with four entry tiles and sends each tap to a screen chosen from login
 * and role state held on the SwapSpaceApplication object. onCreateView inflates the layout, binds
 * the views through ButterKnife, sizes the top strip and then registers the fragment itself as the
 * click listener for all four tiles. onClick reads the shared application state again on every
 * tap, so this class caches nothing. onDestroyView releases the bindings made in onCreateView.
 */
package com.seldenix.space.zh.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import com.seldenix.space.zh.ui.login.mechanism.LoginMechanismActivity;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import io.dcloud.H591BDE87.ui.login.proxy.LoginProxyActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotSelectWaysActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import com.seldenix.space.zh.ui.main.smallmerchant.MainSmallMerchantActivity;
import com.seldenix.space.zh.ui.welcom.merchant.WelcomeMerchantActivity;
import com.seldenix.space.zh.view.DrawableCenterTextView;

import io.dcloud.H591BDE87.R;

public class FindFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the binding returned in onCreateView; onDestroyView unbinds it once, and a second
     * unbind would throw.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.dct_find_merchant)
    DrawableCenterTextView dctFindMerchant;
    @BindView(R.id.dct_find_agent)
    DrawableCenterTextView dctFindAgent;
    @BindView(R.id.dct_find_mechanism)
    DrawableCenterTextView dctFindMechanism;
    @BindView(R.id.dct_find_dot)
    DrawableCenterTextView dctFindDot;
    public static final String CONTENT = "content";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so root layout attributes from the XML are not resolved
        // against the container.
        View inflate = inflater.inflate(R.layout.fragment_find, null);
        unbinder = ButterKnife.bind(this, inflate);
        // The top strip fills the width and is exactly as tall as getStatusBarHeight reports, so
        // it takes up the status bar area in the find colour.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.find_top_color));
        tvAllTopView.setLayoutParams(layoutParams);
        // Listeners are attached only after binding, because the tile fields are null until
        // ButterKnife.bind has run.
        initListener();
        return inflate;
    }

    private void initListener() {
        dctFindAgent.setOnClickListener(this);
        dctFindDot.setOnClickListener(this);
        dctFindMechanism.setOnClickListener(this);
        dctFindMerchant.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView; the binding throws IllegalStateException
        // if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Login flags and role types are read from the application object on each click, so a
        // login done on another screen takes effect the next time a tile is tapped.
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        switch (view.getId()) {
            case R.id.dct_find_merchant:  //商家
                // A nonzero advert show count sends the user to the welcome screen before any
                // login check; only a count of 0 goes on to the login routing.
                if(application.getMerchantAdvShowCount() == 0) {
                    if (application.getMerchantIsLogin()) {
                        int storeType = application.getLoginReturnMerchantBean().getStoreType();
                        // A storeType other than 0 or 5 matches neither branch, so the tap opens
                        // nothing.
                        if (storeType == 0) {
                            //实体商
                            goToActivity(getActivity(), MainMerchantActivity.class);
                        } else if (storeType == 5) {
                            //小微商
                            goToActivity(getActivity(), MainSmallMerchantActivity.class);
                        }
                    } else {
                        goToActivity(getActivity(), LoginMerchantActivity.class);
                    }
                }else{
                    goToActivity(getActivity(), WelcomeMerchantActivity.class);
                }
                break;
            case R.id.dct_find_agent:  //城市服务商
                // A logged-in proxy whose type is outside 1, 2 and 3 gets no navigation; only a
                // logged-out user is sent to the proxy login.
                if (application.getProxyIsLogin()) {
                    int proxyType = application.getProxyType();
                    if (proxyType == 1) {//城市合伙
                        goToActivity(getActivity(), MainProxyServiceActivity.class);
                    } else if (proxyType == 2 || proxyType == 3) {//市级服务商//(省级)市级合伙
                        goToActivity(getActivity(), MainProxyActivity.class);
                    }
                } else {//没有登录
                    goToActivity(getActivity(), LoginProxyActivity.class);
                }
                break;
            case R.id.dct_find_mechanism:   //运营中心
                if (application.getMechanismIsLogin()) {
                    goToActivity(getActivity(), MainMechanismActivity.class);
                } else {
                    goToActivity(getActivity(), LoginMechanismActivity.class);
                }
                break;
            case R.id.dct_find_dot:   //小伙伴点
                // This tile reads no login state and always opens the same screen.
                goToActivity(getActivity(), DotSelectWaysActivity.class);
                break;
        }
    }
}
