/*
 * Shows a swipeable pager with one HomeSecondShowFragment for each named category passed in the
 * launching intent, and sends title-bar taps to search, a message screen or back. onCreate reads
 * the "secondTypeBeanAllList" and "typeId" extras and builds the title and fragment lists side by
 * side. It then gives both lists to a SimpleFragmentPagerAdapter on vpHome. The search views open
 * SearchInputActivity with a search_type chosen from homeBeanType. Result codes from launched
 * screens switch the visible page.
 */
package io.dcloud.H591BDE87.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.SecondTypeBean;
import io.dcloud.H591BDE87.fragment.mall.HomeSecondShowFragment;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ServiceMessageActivity;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShowAllCategoriesMainActivity extends NormalActivity implements View.OnClickListener {
    int homeBeanType = 1; //首页模块分类的Type
    int frontPosition = 0;
    int loginSuccessShow = 2;
    /**
     * Filled together with fragmentList in onCreate, so the title at index i labels the fragment
     * at index i.
     */
    private List<String> mTitles = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String typeId = "";
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ArrayList<SecondTypeBean> secondTypeBeanAllList = new ArrayList<>();
    @BindView(R.id.ib_left_home_menu_low)
    ImageButton ibLeftHomeMenuLow;
    @BindView(R.id.et_basetitle_search_low)
    EditText etBasetitleSearchLow;
    @BindView(R.id.ll_basetitle_second_low)
    LinearLayout llBasetitleSecondLow;
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Called ahead of super.onCreate, so the value is already set while the base class
        // initialises.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_categoryes);
        // Runs after setContentView, because the ids it looks up must already be in the inflated
        // layout.
        ButterKnife.bind(this);

        showIvMenu(true, false, "", true, this);

        setToolbarGone();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("secondTypeBeanAllList")) {
                // If the key is present but holds no list, the field becomes null; the loop below
                // checks for that.
                secondTypeBeanAllList = extras.getParcelableArrayList("secondTypeBeanAllList");
            }
        }
        if (extras != null) {
            if (extras.containsKey("typeId")) {
                typeId = extras.getString("typeId");
            }
        }
        vpHome.setNoScroll(false);
        // Not focusable, so a tap opens the search screen instead of a keyboard.
        getSearch().setFocusable(false);
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Maps homeBeanType to search_type as 1→1, 2→4 and 3→3; any other value puts no
                // key. With the starting value 1, search_type is 1.
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                gotoActivity(ShowAllCategoriesMainActivity.this, SearchInputActivity.class, bundle);
            }
        });
        initListener();
        // The empty-state overlay is hidden whether or not any tabs are built below.
        rlEmptShow.setVisibility(View.GONE);
        if (secondTypeBeanAllList != null) {
            if (secondTypeBeanAllList.size() > 0) {
                // Null entries and entries with an empty name are skipped, so tab positions can
                // shift: [A, null, C] gives A at tab 0 and C at tab 1.
                for (int i = 0; i < secondTypeBeanAllList.size(); i++) {
                    SecondTypeBean secondTypeBean = secondTypeBeanAllList.get(i);
                    if (secondTypeBean != null) {
                        String firstTypeName = secondTypeBean.getName();
                        if (!StringUtils.isEmpty(firstTypeName)) {
                            mTitles.add(firstTypeName);
                            HomeSecondShowFragment communityFragment = new HomeSecondShowFragment();
                            Bundle bundles = new Bundle();
                            // Every fragment gets the same typeId; only parentId, the bean's id as
                            // text, differs per tab.
                            bundles.putString("typeId", typeId);
                            bundles.putString("parentId", secondTypeBean.getId() + "");
                            communityFragment.setArguments(bundles);
                            fragmentList.add(communityFragment);
                        }
                    }
                }
            }
        }
        // The adapter gets the fragment and title lists built in the same order, one title per
        // fragment.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpHome.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setSelectTab(int page) {
        // page is a pager index; it must fall within the number of fragments added in onCreate.
        vpHome.setCurrentItem(page);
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
        // 10001 shows page loginSuccessShow (2), 10011 shows frontPosition (starting at 0), 10012
        // shows page 0; other codes go to the scan-result branch.
        if (resultCode == 10001) {
            setSelectTab(loginSuccessShow);
        } else if (resultCode == 10011) {
            setSelectTab(frontPosition);
        } else if (resultCode == 10012) {
            setSelectTab(0);
        } else {
            //处理扫描结果
            if (resultCode == RESULT_OK) {
                // result_type 1 carries a text result in result_string; 2 means no QR code was
                // found and shows a warning toast; other values do nothing.
                int mType = data.getIntExtra("result_type", 0);
                if (mType == 1) {
                    String sterRusult = data.getStringExtra("result_string");
                    if (!StringUtils.isEmpty(sterRusult)) {
                    }
                } else if (mType == 2) {
                    Toasty.warning(ShowAllCategoriesMainActivity.this, "未识别到二维码").show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the views registered in initListener by their ids.
        switch (v.getId()) {
            case R.id.ib_left_home_menu_low:
                // The left title button closes this screen.
                finish();
                break;
            case R.id.ib_right_home_menu_low:
                gotoActivity(ShowAllCategoriesMainActivity.this, ServiceMessageActivity.class);
                break;
            case R.id.et_basetitle_search_low:
                // Uses the same homeBeanType to search_type mapping as the getSearch() listener in
                // onCreate.
                Bundle bundle = new Bundle();
                if (homeBeanType == 1) {
                    bundle.putInt("search_type", 1);
                } else if (homeBeanType == 2) {
                    bundle.putInt("search_type", 4);
                } else if (homeBeanType == 3) {
                    bundle.putInt("search_type", 3);
                }
                gotoActivity(ShowAllCategoriesMainActivity.this, SearchInputActivity.class, bundle);
                break;
        }
    }

    @Override
    public void backFinish() {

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

    @Override
    public void intoMain() {
        // Opens MainActivity from this screen.
        gotoActivity(ShowAllCategoriesMainActivity.this, MainActivity.class);
    }
}
