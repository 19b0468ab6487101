/*
 * Builds the proxy home screen for a logged-in proxy user. onCreate sets up the toolbar with a
 * right-hand exit label, binds the annotated views, fills a grid with four entries from the
 * parallel names and imgs arrays, and shows a star grade chosen by the application's proxy type.
 * Grid taps are routed by position in initListner, either to another activity or to an info
 * dialog. btnSave asks for confirmation, and only on "是" clears the application's proxy login flag
 * and closes the screen.
 */
package com.seldenix.space.zh.ui.main.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.proxy.ProxyHomeGridViewAdpter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.ui.tools.proxy.MyMerchantActivity;
import com.seldenix.space.zh.ui.tools.proxy.Proxy2UpdatePasswordActivity;
import com.seldenix.space.zh.ui.tools.proxy.ProxyMyBenefitActivity;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import com.seldenix.space.zh.view.ShowProxynfoDialog;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MainProxyActivity extends NormalActivity {

    @BindView(R.id.gv_main_mechanism)
    GridViewForScrollView gvMainMechanism;
    @BindView(R.id.ll_home_mechnism)
    LinearLayout llHomeMechnism;

    @BindView(R.id.item_album)
    ImageView itemAlbum;
    @BindView(R.id.item_home_name)
    TextView itemHomeName;

    @BindView(R.id.tv_grate)
    TextView tvGrate;


    /**
     * names and imgs are read with the same index in onCreate, so they must keep equal length and
     * matching order. Grid positions 0 to 3 also pick the action in initListner, so reordering
     * either array changes what a tap does.
     */
    String[] names = {"我的商户", "我的好处", "我的分润", "修改信息"};

    int[] imgs = {R.mipmap.icon_proxy_mechanism_01,
            R.mipmap.icon_proxy_mechanism_02,
            R.mipmap.icon_proxy_mechanism_03,
            R.mipmap.icon_proxy_mechanism_04};

    /**
     * Both fields are replaced by a new builder and dialog on every tap of grid position 1, so
     * they only ever hold the most recent one.
     */
    ShowProxynfoDialog showProxynfoDialog = null;
    ShowProxynfoDialog.Builder showProxynfoDialogBuilder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_proxy_mechanism);


        showIvMenu(true, false, "代理登录");

        getLeftTv("退出").setVisibility(View.INVISIBLE);
        getRightTv("退出").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.time_choose);
        setToolbarColor(R.color.proxy_main_bg);
        setStatusBarColor(this, R.color.proxy_main_bg);


        // Must follow setContentView, because the @BindView fields stay null until the layout
        // exists and this call fills them; the grid setup below depends on it.
        ButterKnife.bind(this);
        setToolbarVisible();
        getibRight().setVisibility(View.GONE);
        // Example: when i is 0, the map holds img = icon_proxy_mechanism_01 and name = names[0],
        // and it becomes the first grid cell.
        List<Map<String, Object>> gvList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img", imgs[i]);
            map.put("name", names[i]);
            gvList.add(map);
        }
        ProxyHomeGridViewAdpter proxyIntroductionGridViewAdpter = new ProxyHomeGridViewAdpter(this, gvList);
        gvMainMechanism.setAdapter(proxyIntroductionGridViewAdpter);


        initListner();
        SwapSpaceApplication myApplication = (SwapSpaceApplication) getApplicationContext();      //获取Application全局单例
        ProxyUserInfoBean proxyUserInfoBean = myApplication.getProxyUserInfoBean();

        // With no stored proxy user, or a proxy type other than 2 or 3, tvGrate keeps whatever
        // text the layout gives it.
        if (proxyUserInfoBean != null) {
            String sysNo = "" + proxyUserInfoBean.getSysNo();
            StringUtils.isEmpty(sysNo);

            int proxyType = myApplication.getProxyType();
            // Proxy type 2 shows two stars and type 3 shows three stars, each followed by the same
            // grade suffix.
            if (proxyType == 2) {
                tvGrate.setText("★★" + " 登级");
            } else if (proxyType == 3) {
                tvGrate.setText("★★★" + " 登级");
            }


        }

    }

    /**
     * Only closes the screen and leaves the proxy login flag untouched, unlike the confirmed exit
     * in btnSave.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Both button listeners are supplied; the "否" one has an empty body, so only "是" has any
     * effect.
     */
    @Override
    public void btnSave() {
        SelectDialog.show(MainProxyActivity.this, "用户退出提示",
                "\n您是否要退出系统？", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login flag is cleared on the application object before finish, so it
                        // outlives this activity.
                        SwapSpaceApplication myApplication = (SwapSpaceApplication) getApplication();
                        myApplication.setProxyIsLogin(false);
                        finish();
                    }
                });
    }

    @Override
    public void btnCancle() {

    }

    private void initListner() {

        gvMainMechanism.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //跳转到我的商户
                        gotoActivity(MainProxyActivity.this, MyMerchantActivity.class, null);
                        break;
                    case 1:
                        //显示我的好处
                        showProxynfoDialogBuilder = new ShowProxynfoDialog.Builder(MainProxyActivity.this, 1);
                        showProxynfoDialog = showProxynfoDialogBuilder.create();
                        showProxynfoDialogBuilder.getTitle().setText("我的好处");
                        showProxynfoDialogBuilder.getMsg2().setText("获得您所推荐商户充豆额X5%X20%现金分佣\n");
                        showProxynfoDialog.show();

                        break;
                    case 2:
                        //跳转到我的分润
                        gotoActivity(MainProxyActivity.this,ProxyMyBenefitActivity.class);

                        break;
                    case 3:
                        //跳转到修改密码
                        gotoActivity(MainProxyActivity.this,Proxy2UpdatePasswordActivity.class);
                        break;
                }
            }
        });
    }



}
