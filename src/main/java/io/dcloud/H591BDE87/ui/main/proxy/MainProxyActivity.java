/*
 * Home screen for a proxy user. It builds a four-item grid from parallel name and icon arrays and
 * routes taps by position: merchant list, an info dialog, the benefit screen, and the update
 * screen. A star grade label is chosen from the application's proxy type, but only when a
 * ProxyUserInfoBean is present. btnSave asks for confirmation and, on "是", clears the proxy login
 * flag and finishes. The dialog made on the second grid item is kept in a field so onDestroy can
 * dismiss it.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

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

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.ProxyHomeGridViewAdpter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.MyMerchantActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.Proxy2UpdatePasswordActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyMyBenefitActivity;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.ShowProxynfoDialog;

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
	 * names and imgs are paired by index, and the build loop reads imgs using names.length, so
	 * imgs must be at least as long. This order also fixes the positions handled in initListner.
	 */
	String[] names = new String[]{"我的商户", "我的好处", "我的分润", "修改信息"};
	int[] imgs = new int[]{R.mipmap.icon_proxy_mechanism_01, R.mipmap.icon_proxy_mechanism_02, R.mipmap.icon_proxy_mechanism_03, R.mipmap.icon_proxy_mechanism_04};

	ShowProxynfoDialog showProxynfoDialog = null;
	ShowProxynfoDialog.Builder showProxynfoDialogBuilder = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Set before super.onCreate so the static title layout type is 2 during base setup.
		SkiActivity.setTitleLayoutType(2);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_proxy_mechanism);

        showIvMenu(true,false,"代理登录");//标题
        getLeftTv("退出").setVisibility(View.INVISIBLE);
        getRightTv("退出").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(R.color.white));


        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.time_choose);
        setToolbarColor(R.color.proxy_main_bg);
        setStatusBarColor(this,R.color.proxy_main_bg);
		// Binding comes after the toolbar calls, which touch no bound fields. gvMainMechanism and
		// tvGrate are used only after this line.
		ButterKnife.bind(this);
		setToolbarVisible();
		getibRight().setVisibility(View.GONE);

		// Each entry holds an "img" resource id and a "name" string, in the same order as the grid
		// positions.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		for (int i = 0; i < names.length; i++) {
			map = new HashMap<String, Object>();
			map.put("img", imgs[i]);
			map.put("name", names[i]);
			data.add(map);
		}
		ProxyHomeGridViewAdpter adpter = new ProxyHomeGridViewAdpter(this, data);
		gvMainMechanism.setAdapter(adpter);

		initListner();

        SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
        ProxyUserInfoBean pb = app.getProxyUserInfoBean();
        if (pb != null ) {
            // Concatenating with "" always gives a non-null string.
            String psysno = pb.getSysNo() + "";
            if (!StringUtils.isEmpty(psysno)) {
                int proxyType = app.getProxyType();

                // A type of 2 shows two stars and 3 shows three. Any other value leaves the
                // label's layout text unchanged.
                if (proxyType == 2) {
                    tvGrate.setText("★★ 登级");
                } else if (proxyType == 3) {
                    tvGrate.setText("★★★ 登级");
                }
            }
        }
	}

	@Override
	public void rightMenu() {

	}

	@Override
	public void btnSave() {
		// The "否" listener is empty; only "是" changes state.
		SelectDialog.show(MainProxyActivity.this,"用户退出提示","\n您是否要退出系统？", "否",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}, "是",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			    // Only the login flag is changed here before the screen finishes.
			    SwapSpaceApplication app = (SwapSpaceApplication)getApplication();
				app.setProxyIsLogin(false);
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
				// Positions follow the order of names: 0 merchant, 1 benefit dialog, 2 profit
				// screen, 3 update info.
				switch (position) {
					case 0:
						//我的商户
						gotoActivity(MainProxyActivity.this, MyMerchantActivity.class,null);
						break;
					case 1:
						//我的好处
						showProxynfoDialogBuilder = new ShowProxynfoDialog.Builder(MainProxyActivity.this, 1);
						showProxynfoDialog = showProxynfoDialogBuilder.create();
						showProxynfoDialogBuilder.getTitle().setText("我的好处");
						showProxynfoDialogBuilder.getMsg2().setText("获得您所推荐商户充豆额X5%X20%现金分佣\n");
						showProxynfoDialog.show();
						break;
					case 2:
						//我的分润
                        gotoActivity(MainProxyActivity.this, ProxyMyBenefitActivity.class);
						break;
					case 3:
						//修改信息
						gotoActivity(MainProxyActivity.this, Proxy2UpdatePasswordActivity.class);
						break;
					default:
						break;
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing before the activity goes away avoids leaking the dialog's window. Nulling the
		// field drops the reference.
		if (showProxynfoDialog != null) {
			showProxynfoDialog.dismiss();
			showProxynfoDialog = null;
		}
	}

	@Override
	public void backFinish() {
		finish();
	}

	@Override
	public void intoMain() {

		gotoActivity(this, MainActivity.class);

	}
}
