/*
 * Shows one coupon order's details from a parcelable bean passed in the launching intent's extras.
 * onCreate sets the title bar, inflates the layout and binds its views with ButterKnife, then
 * reads the bean once and copies its non-empty text fields into the matching views. Nothing is
 * loaded over the network and nothing is updated later. Among the handlers, only back does
 * anything: it finishes the screen.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.OrderDetailBean2;
import io.dcloud.H591BDE87.utils.CodeUtils;

import io.dcloud.H591BDE87.R;

import org.apache.commons.lang3.StringUtils;

/**
 * 说明： 卡券详情
 * 应用范围：卡券详情界面
 */

public class CouponsDetailActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.iv_coupon_pic_show)
    ImageView ivCouponPicShow;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_cod_number)
    TextView tvCouponCodNumber;
    @BindView(R.id.tv_coupon_validity)
    TextView tvCouponValidity;
    @BindView(R.id.tv_coupon_use_time)
    TextView tvCouponUseTime;
    @BindView(R.id.tv_coupon_support)
    TextView tvCouponSupport;
    @BindView(R.id.tv_coupon_superposition)
    TextView tvCouponSuperposition;
    @BindView(R.id.tv_coupon_make_an_appointment)
    TextView tvCouponMakeAnAppointment;
    @BindView(R.id.tv_coupon_guess_what_you_like)
    TextView tvCouponGuessWhatYouLike;

    OrderDetailBean2 mOrderDetailBean2 = null;
    CodeUtils mCodeUtils = CodeUtils.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tools_coupons_detail);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // it inflates, and every bound id is required.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The extras must contain "coupon_detail_info"; when the intent has no extras at all, data
        // is null and this line throws.
        Bundle data = getIntent().getExtras();
        // A missing "coupon_detail_info" key gives null here; the screen then keeps the layout's
        // default text in every field.
        mOrderDetailBean2 = data.getParcelable("coupon_detail_info");


        // Each field is written only when it has a value, so empty fields keep the layout's
        // default text.
        if (mOrderDetailBean2 != null) {

            //    使用期限：	  useStartDate - useEndDate

            String productName = mOrderDetailBean2.getProductName();
            if (!StringUtils.isEmpty(productName)){
                tvCouponName.setText(productName);
            }

            String consumerCode = mOrderDetailBean2.getConsumerCode();
            // The consumer code is shown exactly as stored, with no formatting or masking.
            if (!StringUtils.isEmpty(consumerCode)){
                tvCouponCodNumber.setText(consumerCode);
            }

            String useStartDate =mOrderDetailBean2.getUseStartDate();
            String useEndDate =  mOrderDetailBean2.getUseEndDate();
            // The period is shown only when both dates are present, as "start~end"; the validity
            // line uses the end date.
            if (!StringUtils.isEmpty(useStartDate)&&!StringUtils.isEmpty(useEndDate)){
                // Both lines come from the same pair of dates: a start of S and an end of E show
                // "S~E" as the use period and "有效期至  E" as the validity.
                tvCouponUseTime.setText(useStartDate+"~"+useEndDate);
                tvCouponValidity.setText("有效期至  "+useEndDate);
            }


            String isRefund = mOrderDetailBean2.getIsRefund();
            // The refund flag's text is shown as it is, without turning it into a label.
            if (!StringUtils.isEmpty(isRefund)){
                tvCouponSupport.setText(isRefund);
            }

            String isCumulative = mOrderDetailBean2.getIsCumulative();
            // Like the refund flag, the cumulative flag is shown as raw text.
            if (!StringUtils.isEmpty(isCumulative)){
                tvCouponSuperposition.setText(isCumulative);
            }

        }

    }


    @Override
    public void backFinish() {
        // Back just closes the screen and returns nothing to the screen that opened it.
        finish();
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
    public void onClick(View v) {

    }
}
