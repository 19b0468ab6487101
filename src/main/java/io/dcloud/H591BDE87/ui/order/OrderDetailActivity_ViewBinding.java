/*
 * Copies views from a layout into the annotated fields of OrderDetailActivity and clears them
 * again. The one-argument constructor uses the activity window's decor view as the source, so it
 * only finds views after setContentView; the two-argument form searches any given view. unbind
 * releases the activity and nulls every bound field, and a second call throws because the target
 * is already null.
 */
package io.dcloud.H591BDE87.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set by the constructor and cleared by unbind, and its null
     * value marks that unbinding already happened.
     */
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;


        // Each lookup fails with the quoted field description if the id is absent from the source
        // or the view has a different type, so a layout missing any of these ids cannot bind.
        target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
        target.tvOrderDetailSudi = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sudi, "field 'tvOrderDetailSudi'", TextView.class);
        target.tvOrderDetailReceiptInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_information, "field 'tvOrderDetailReceiptInformation'", TextView.class);
        target.tvOrderDetailReceiptAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receipt_addr, "field 'tvOrderDetailReceiptAddr'", TextView.class);
        target.tvOrderDetailWords = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_words, "field 'tvOrderDetailWords'", TextView.class);
        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", MyListView.class);
        target.tvOrderDetailOrderMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_method, "field 'tvOrderDetailOrderMethod'", TextView.class);
        target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
        target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
        target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
        target.tvOrderDetailOrderShowHotline = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_hotline, "field 'tvOrderDetailOrderShowHotline'", TextView.class);
        target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
        target.tvOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'", TextView.class);
        target.tvOrderDetailOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_send_time, "field 'tvOrderDetailOrderSendTime'", TextView.class);
        target.tvOrderDetailOrderCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_collect_time, "field 'tvOrderDetailOrderCollectTime'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A null target means unbind already ran, and repeating it is rejected rather than
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Nulling the fields drops the activity's references to the views, so they are not kept
        // after unbinding.
        target.tvOrderDetailStatus = null;
        target.tvOrderDetailSudi = null;
        target.tvOrderDetailReceiptInformation = null;
        target.tvOrderDetailReceiptAddr = null;
        target.tvOrderDetailWords = null;
        target.lvOrderDetails = null;
        target.tvOrderDetailOrderMethod = null;
        target.tvOrderDetailOrderShowTotalNumber = null;
        target.tvOrderDetailOrderShowTotalNumberBeans = null;
        target.tvGoodDetailName = null;
        target.tvOrderDetailOrderShowHotline = null;
        target.tvOrderDetailOrderNo = null;
        target.tvOrderDetailOrderTime = null;
        target.tvOrderDetailOrderSendTime = null;
        target.tvOrderDetailOrderCollectTime = null;
    }
}
