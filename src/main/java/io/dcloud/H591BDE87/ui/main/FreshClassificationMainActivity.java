/*
 * Shows the categories passed in by the caller as swipeable pages under a sliding tab strip, with
 * one FreshClassiFragment for each category. onCreate reads the category list and the starting
 * index from the intent extras. It then sizes a status-bar spacer, wires the search and back
 * buttons, and calls showData. showData fills the parallel title and fragment lists and attaches
 * them to the pager and tab strip, so the views must already be bound when it runs.
 */
package io.dcloud.H591BDE87.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.mall.HomeTypesBean;
import io.dcloud.H591BDE87.fragment.mall.FreshClassiFragment;
import io.dcloud.H591BDE87.ui.search.SearchInputActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FreshClassificationMainActivity extends NormalActivity {
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.ib_left_home_menu)
    ImageButton ibLeftHomeMenu;
    @BindView(R.id.ib_right_home_menu)
    ImageButton ibRightHomeMenu;
    @BindView(R.id.ll_base_top)
    LinearLayout llBaseTop;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ib_hongbao)
    ImageButton ibHongbao;
    @BindView(R.id.btn_reget)
    TextView btnReget;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.iv_back)
    ImageButton iv_back;
    @BindView(R.id.ll_basetitle_second)
    LinearLayout llBasetitleSecond;
    private int typePosition = 0;    // 点击的分类的下标；

    private ArrayList<HomeTypesBean> HomeTypeAllList;   // 所有分类；

    private List<String> mTitles = new ArrayList<>();

    private ArrayList<Fragment> fragmentList = new ArrayList<>();    // 分类fragment列表；


    private boolean isUpdateToday = true;
    private boolean isCheck = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when NormalActivity's
        // onCreate runs.
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actitivity_fresh_classification_main);

        setToolbarGone();
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view and a missing one makes the binding throw.
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.white);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without a typeList extra HomeTypeAllList stays null, and showData then builds no
            // pages and attaches no adapter.
            if (extras.containsKey("typeList")) {
                HomeTypeAllList = extras.getParcelableArrayList("typeList");
            }
        }
        if (extras != null) {
            if (extras.containsKey("typePosition")) {
                typePosition = extras.getInt("typePosition", 0);
            }
        }
        // Gives the top spacer exactly the status bar's height in white, so content drawn under
        // the immersive status bar starts below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParams);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.white));
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 6);
                gotoActivity(FreshClassificationMainActivity.this, SearchInputActivity.class, bundle);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        showData();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds one page per category: the title comes from the category name, and the fragment
     * receives the category id as a string under "typeId". For example, three categories with
     * typePosition 2 give three pages and open on the third. The adapter is attached only when a
     * list was passed in, and an empty list attaches an adapter with no pages.
     */
    public void showData() {
        if (HomeTypeAllList != null && HomeTypeAllList.size() > 0) {
            for (int i = 0; i < HomeTypeAllList.size(); i++) {
                HomeTypesBean homeTypesBean = HomeTypeAllList.get(i);
                if (homeTypesBean != null) {
                    String typeName = homeTypesBean.getName();

                    if (!StringUtils.isEmpty(typeName)) {
                        mTitles.add(typeName);
                    }
                }

                FreshClassiFragment freshClassiFragment = new FreshClassiFragment();
                Bundle bundle = new Bundle();
                // The id is turned into text by string concatenation, so a numeric id such as 12
                // arrives as "12".
                bundle.putString("typeId", "" + homeTypesBean.getId());
                freshClassiFragment.setArguments(bundle);
                fragmentList.add(freshClassiFragment);
            }
        }
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        if (HomeTypeAllList != null && null != tl2) {
            vp.setAdapter(pagerAdapter);
            // Both the pager and the tab strip move to typePosition, so the visible page and the
            // highlighted tab agree.
            vp.setCurrentItem(typePosition);
            tl2.setVisibility(View.VISIBLE);
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
            tl2.setCurrentTab(typePosition);
        }
    }


    /**
     * The toolbar callbacks required by NormalActivity are left empty; the toolbar is hidden and
     * back navigation goes through iv_back.
     */
    @Override
    public void backFinish() {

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
}
