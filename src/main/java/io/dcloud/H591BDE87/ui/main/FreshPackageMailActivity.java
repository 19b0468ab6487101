/*
 * Hosts a single FreshPackageMailFragment in a NoScrollViewPager under a visible toolbar titled
 * 生鲜包邮. onCreate sets the title layout type before the base onCreate runs. It then inflates the
 * layout, binds the pager and gives it an adapter holding that one fragment and its one title, 首页.
 */
package io.dcloud.H591BDE87.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.mall.FreshPackageMailFragment;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreshPackageMailActivity extends NormalActivity {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Kept the same length as mFragments, since the adapter pairs each fragment with the title at
     * the same index.
     */
    private String[] mTitles = new String[]{"首页"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fresh_package_mail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "生鲜包邮", true, this);
        setToolbarVisible();
        FreshPackageMailFragment freshPackageMailFragment = new FreshPackageMailFragment();
        mFragments.add(freshPackageMailFragment);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        vpHome.setAdapter(adapter);

        initView();
    }

    private void initView() {

    }


    @Override
    public void backFinish() {
        // Unlike the other toolbar callbacks, back is handled here and closes the screen.
        finish();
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
