/*
 * Shows a service detail page made of six remote images stacked in a layout, with a buy button
 * below. onCreate sets the title layout type, runs the base setup, inflates the layout and binds
 * the view fields, then colors the bars and reveals the bottom bar. For each URL it adds a new
 * ImageView and lets Glide fill it. The buy button opens WaiterRecruitBuyActivity, back finishes,
 * and the home action opens MainActivity.
 */
package io.dcloud.H591BDE87.ui.zengzhi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import java.util.ArrayList;

public class WaiterDirectemploymentActivity extends NormalActivity {
    @BindView(R.id.ll_share_details)
    LinearLayout llZengzhiDetails;
    @BindView(R.id.ll_detail_bottom)
    LinearLayout llDetailBottom;
    @BindView(R.id.bt_immediately_buy)
    Button bt_immediately_buy;
    private String TAG = getClass().getName();
    ArrayList<String> urlList = new ArrayList<>();
    ArrayList<ImageView> ivList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class runs its
        // own setup.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        // Binding must follow setContentView: the binding looks views up by id in the window and
        // fails on any missing one.
        ButterKnife.bind(this);
        showIvMenu(true, false, "服务员直聘");
        setIvLeftMenuIcon();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // The bottom bar holding the buy button is made visible here.
        llDetailBottom.setVisibility(View.VISIBLE);
        bt_immediately_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(WaiterDirectemploymentActivity.this, WaiterRecruitBuyActivity.class, null);
            }
        });


        // The placeholder shows while an image loads and stays if loading fails; fitCenter scales
        // it to fit without cropping.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_80_80)
                .error(R.mipmap.default_80_80)
                .priority(Priority.HIGH).fitCenter();//指定图片处理方式
        // The order of these adds is the order in which the images appear on screen.
        urlList.add("http://cdn.example/wximg/nRecruit_01.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_02.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_03.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_04.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_05.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_06.jpg");
        // Each pass adds one view to the layout before starting its load, so the stack order does
        // not depend on which download finishes first.
        for (int i = 0; i < urlList.size(); i++) {
            ImageView imageView = new ImageView(this);
            // With adjustViewBounds, the view's size follows the image's aspect ratio, so FIT_XY
            // fills it without visible stretching.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ivList.add(imageView);
            llZengzhiDetails.addView(imageView);
            // Glide.with(this) ties the load to this activity's lifecycle, so pending loads stop
            // when it is destroyed.
            Glide.with(this)
                    .load(urlList.get(i))
                    .apply(options)
                    .into(imageView);
        }
        ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * 返回back键
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);

    }

    @Override
    public void rightMenu() {

    }
}
