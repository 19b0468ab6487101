/*
 * Fills recharge-record rows of a load-more list: each row shows the converted bean count, a paid
 * label, the amount in yuan with two decimals and the pay date. BaseLoadAdapter asks
 * setItemViewHolder for row views and onBindItemViewHolder for their content, and calls
 * LoadingMore when more rows are wanted, which is passed on to an ILoadMoreListener. The
 * constructor fills the base class's list, but binding reads mList, which only setList assigns, so
 * setList has to run before any row is bound.
 */
package io.dcloud.H591BDE87.adapter.newme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.newme.NewRechargeRecordBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewMoneyRechargeRecordAdapter  extends BaseLoadAdapter<NewRechargeRecordBean.RowsBean> {

    private List<NewRechargeRecordBean.RowsBean> mList;
    protected LayoutInflater inflater;
    private Context mContext;
    ILoadMoreListener listener;

    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.default_icon_new).placeholder(R.mipmap.default_icon_new).priority(Priority.HIGH).fitCenter();


    /**
     * Keeps the context for inflating rows and the listener for paging; the given list goes to the
     * base field, not to mList.
     */
    public NewMoneyRechargeRecordAdapter(Context mContext,List<NewRechargeRecordBean.RowsBean> list,ILoadMoreListener loadMoreListener){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;
        this.listener = loadMoreListener;
    }

    /**
     * Points mList and the base list at one object, which gives binding its data and keeps the two
     * fields in step.
     */
    public void setList(List<NewRechargeRecordBean.RowsBean> list){
        mList = list;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_layout_recharge_record_list, parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolders mHolder = (ViewHolders) holder;
        // Position indexes mList; a null row leaves the views as they were and only the tag below
        // is set.
        NewRechargeRecordBean.RowsBean rowsBean = mList.get(position);

        if (null!=rowsBean){

            String converBeanNum = "转换豆" + MoneyUtils.formatDouble(rowsBean.getConverBeanNum()) +  "粒";
            if (null!=converBeanNum&&converBeanNum.length()>0){
                mHolder.tv_receivable_title.setText(converBeanNum);
            }

            // Concatenation turns a null pay method into "null"; only "1" sets the paid text, and
            // any other value clears the text.
            String payMethod = rowsBean.getPayMethod()+"";

            if (null!=payMethod&&payMethod.length()>0){
                if (payMethod.equals("1")){
                    mHolder.tv_receivable_price.setText("已支付");
                }else {
                    mHolder.tv_receivable_price.setText("");
                }
            }

            // The amount must print as a number string: 12.5 becomes BigDecimal 12.5 and then
            // "¥12.50" through the "#0.00" pattern, and 0.5 gives "¥0.50" because the digit before
            // the point is required.
            String moneyAmount = rowsBean.getMoneyAmount() + "";

            if (null!=(moneyAmount)&&moneyAmount.length()>0){
                BigDecimal java = new BigDecimal(moneyAmount);
                DecimalFormat df = new DecimalFormat("#0.00");
                mHolder.tv_receivable_status.setText("¥"+df.format( java.doubleValue()));
            }

            // A null date concatenates to "null", which is shown as blank text rather than the
            // word.
            String payDate = rowsBean.getPayDate() + "";

            if (!StringUtils.isEmpty(payDate)){
                if (payDate.equals("null")){
                    mHolder.tv_receivable_time.setText("");
                }else {
                    mHolder.tv_receivable_time.setText(payDate);
                }
            }else {
               mHolder.tv_receivable_time.setText("");
            }
        }
        // Tags the row view with its position on every bind, since a recycled view arrives
        // carrying an older row's tag.
        holder.itemView.setTag(position);
    }

    /**
     * Hook from BaseLoadAdapter that forwards to the listener; with no listener nothing is loaded.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Holds the four text views of one row, found once per inflated view so that binding does no
     * lookups.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {

        public TextView tv_receivable_title,tv_receivable_price,tv_receivable_time,tv_receivable_status;


        public ViewHolders(View itemView) {
            super(itemView);


            tv_receivable_title  = itemView.findViewById(R.id.tv_receivable_title);
            tv_receivable_price  = itemView.findViewById(R.id.tv_receivable_price);
            tv_receivable_time  = itemView.findViewById(R.id.tv_receivable_time);
            tv_receivable_status  = itemView.findViewById(R.id.tv_receivable_status);

        }
    }


    private int getListSize(List<NewRechargeRecordBean.RowsBean> list) {
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    public List<NewRechargeRecordBean.RowsBean> getmList() {
        return list;
    }
}
