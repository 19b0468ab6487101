/*
 * Shows the waiter direct-hire promotion as a column of six remote images, with a bottom bar whose
 * button opens WaiterRecruitBuyActivity. onCreate sets the title bar and colours and binds the
 * views. It then creates one ImageView per URL in urlList, adds it to the details container and
 * starts its Glide load.
 */
package com.seldenix.space.zh.ui.zengzhi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 功能：服务员直聘
 */
public class WaiterDirectemploymentActivity extends NormalActivity {
    private String TAG=getClass().getName();

    @BindView(R.id.ll_detail_bottom)
    LinearLayout llDetailBottom=null;

    @BindView(R.id.ll_share_details)
    LinearLayout llZengzhiDetails=null;

    @BindView(R.id.bt_immediately_buy)
    Button bt_immediately_buy=null;

    PromptDialog promptDialog = null;

    /**
     * urlList and ivList grow in step, so index i of each refers to the same image.
     */
    ArrayList<String> urlList=new ArrayList();
    ArrayList<ImageView> ivList=new ArrayList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the static title layout type is already in place when the
        // base onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        // Binding right after setContentView makes llDetailBottom, llZengzhiDetails and the button
        // usable in the lines below.
        ButterKnife.bind(this);
        showIvMenu(true, false, "服务员直聘");
        setIvLeftMenuIcon();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(WaiterDirectemploymentActivity.this, R.color.merchant_main_color);

        llDetailBottom.setVisibility(View.VISIBLE);

        bt_immediately_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a null bundle, so the purchase screen gets no extras from here.
                gotoActivity(WaiterDirectemploymentActivity.this,WaiterRecruitBuyActivity.class,null);
            }
        });

        // The same placeholder image shows while each picture loads and stays if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_test)
                .error(R.mipmap.icon_test)
                .priority(Priority.HIGH)
                .fitCenter();

        urlList.add("http://cdn.example/wximg/nRecruit_01.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_02.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_03.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_04.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_05.jpg");
        urlList.add("http://cdn.example/wximg/nRecruit_06.jpg");

        // Views are added in list order, so the pictures stack top to bottom in the order of
        // urlList.
        for (int i=0;i< urlList.size();i++){
            ImageView itemIv=new ImageView(WaiterDirectemploymentActivity.this);
            itemIv.setAdjustViewBounds(true);
            itemIv.setScaleType(ImageView.ScaleType.FIT_XY);
            ivList.add(itemIv);
            llZengzhiDetails.addView(itemIv);
            // Glide is bound to this activity, so each request follows the activity's lifecycle.
            Glide.with(WaiterDirectemploymentActivity.this).load(urlList.get(i)).apply(options).into(itemIv);
        }

        String contractSysno=((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno()+"";
    }



    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // Unlike the detail activity, back here closes the screen.
        finish();
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {

    }
}
