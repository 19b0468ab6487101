/*
 * An AlertDialog shown at the bottom of the screen by showDialog, listing three type options in a
 * three-column grid with the current choice preselected from productType. Views are bound in
 * onCreate, which runs during the first show, so the window changes in showDialog are made after
 * show. The confirm button passes the adapter's selected bean to the callback, when both exist,
 * and then closes the dialog; the close icon only closes it.
 */
package io.dcloud.H591BDE87.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.CashCouponSelectTypeAdapter;
import io.dcloud.H591BDE87.bean.VipSelectTypeBean;
import io.dcloud.H591BDE87.interfaces.IVipSelectTypeCallBack;

import java.util.ArrayList;
import java.util.List;

public class RetailDetailSelectTypeDialog extends AlertDialog {

    private String titleName;
    private String productType;
    private TextView dialog_title_tv;
    private Context context;
    private TextView des_txt;
    private ImageView dialog_close_iv;
    private Button confim_btn;
    private RecyclerView vip_selecttype_rcv;
    private IVipSelectTypeCallBack iVipSelectTypeCallBack;
    private CashCouponSelectTypeAdapter vipSelectTypeAdapter;


    /**
     * Only stores the arguments; the layout is built later, in onCreate.
     */
    public RetailDetailSelectTypeDialog(Context context, String titleName,String productType, IVipSelectTypeCallBack iVipSelectTypeCallBack) {
        super(context);
        this.context=context;
        this.titleName =  titleName;
        this.productType = productType;
        this.iVipSelectTypeCallBack = iVipSelectTypeCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_coupon_select_type_dialog_layout);
        dialog_title_tv = findViewById(R.id.dialog_title_tv);
        des_txt = findViewById(R.id.des_txt);
        dialog_close_iv = findViewById(R.id.dialog_close_iv);
        confim_btn = findViewById(R.id.confim_btn);
        vip_selecttype_rcv = findViewById(R.id.vip_selecttype_rcv);
        dialog_title_tv.setText(titleName);
        // Both the title and the description show titleName.
        des_txt.setText(titleName);

        //全部类型、店内提货、快递到家
        initTypeRecycleData();

        dialog_close_iv.setOnClickListener(v-> {
            if(isShowing()){
                dismiss();
            }
        });

        confim_btn.setOnClickListener(v->{
            // Nothing is sent when there is no adapter, no callback or no selection, but the
            // dialog closes in every case.
            if(vipSelectTypeAdapter!=null&&iVipSelectTypeCallBack!=null&&vipSelectTypeAdapter.getSelectType()!=null){
                    iVipSelectTypeCallBack.typeCallBack(vipSelectTypeAdapter.getSelectType());
            }
            dismiss();
        });
    }

    /**
     * 初始化类型选择
     */
    private void initTypeRecycleData() {
        List<VipSelectTypeBean> plateFormPermissions = new ArrayList<>();
        // A null or empty productType selects id 0, "1" selects id 1 and "2" selects id 2; any
        // other value, for example "3", leaves all three options unselected.
        plateFormPermissions.add(new VipSelectTypeBean(0,"全部类型", TextUtils.isEmpty(productType)));
        plateFormPermissions.add(new VipSelectTypeBean(1,"店内提货", !TextUtils.isEmpty(productType)
                &&productType.equals("1")));
        plateFormPermissions.add(new VipSelectTypeBean(2,"快递到家", !TextUtils.isEmpty(productType)
                &&productType.equals("2")));


        // Three columns place all three options in a single row.
        GridLayoutManager layoutManager2 = new GridLayoutManager(context,3);
        vip_selecttype_rcv.setLayoutManager(layoutManager2);
        vipSelectTypeAdapter = new CashCouponSelectTypeAdapter(context, plateFormPermissions);
        vip_selecttype_rcv.setAdapter(vipSelectTypeAdapter);
    }


    public void showDialog(Activity activity) {
        // show() comes first so that onCreate has run and the window holds its content before
        // gravity, animation and width are changed.
        this.show();
        Window window = this.getWindow();
        window .setGravity(Gravity.BOTTOM);
        window .setWindowAnimations(R.style.mshowdialog);
        //获取屏幕分辨率
        Display display= activity.getWindowManager().getDefaultDisplay();
        //把布局属性附给lp
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        //去掉上下的阴影
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //允许与输入法交互
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //指定dialog的宽
        lp.width=display.getWidth();
        // The width becomes the full display width in pixels, while the height keeps the value the
        // attributes already had.
        this.getWindow().setAttributes(lp);
    }

}
