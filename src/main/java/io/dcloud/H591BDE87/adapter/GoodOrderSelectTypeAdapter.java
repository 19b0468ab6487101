/*
 * Renders CustomerOrderTypeBean options, labelled by their order text, as chips that can be chosen
 * one at a time or several at once. The select flag on each bean is the only selection state. A
 * tap updates those flags and then redraws every row. Single mode clears all flags, marks the
 * tapped bean and calls the ItemClickListener if one is set. Multi mode flips the tapped bean only
 * and calls no listener. Callers read the outcome through getSelectTypeBeans, which returns the
 * same list passed to the constructor.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.CustomerOrderTypeBean;

import java.util.List;

public class GoodOrderSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<CustomerOrderTypeBean> selectTypeBeans;

    public List<CustomerOrderTypeBean> getSelectTypeBeans() {
        return selectTypeBeans;
    }

    /**
     * False until setSingleSelect(true); read on each tap, so a change takes effect from the next
     * tap on.
     */
    private boolean isSingle;
    public GoodOrderSelectTypeAdapter(Context context, List<CustomerOrderTypeBean> objects) {
        this.mContext = context;
        this.selectTypeBeans = objects;
    }

    public void setSingleSelect(boolean single){
        this.isSingle = single;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodorder_select_type_layout,parent,false);
        return new VipSelectTypeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VipSelectTypeViewHodler hodler = (VipSelectTypeViewHodler)holder;
        final CustomerOrderTypeBean selectTypeBean = selectTypeBeans.get(position);
        hodler.select_type_tv.setText(selectTypeBean.getOrderText());
        // A background is set in both cases so a reused chip drops the old item's look.
        if (selectTypeBean.isSelect()){
            hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.goodorder_select_type_selected_bg));
        }
        else {
            hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.goodorder_select_type_normal_bg));
        }

        hodler.root_rl.setOnClickListener((view )-> {
            if (isSingle){
                for (int i=0;i<selectTypeBeans.size();i++){
                    CustomerOrderTypeBean bean =  selectTypeBeans.get(i);
                    bean.setSelect(false);
                }
                // Example: four beans with indexes 1 and 3 selected; tapping 0 leaves true, false,
                // false, false.
                selectTypeBeans.get(position).setSelect(true);
                if (itemClickListener!=null){
                    itemClickListener.itemClick(position);
                }
            }
            else {
                CustomerOrderTypeBean bean = selectTypeBeans.get(position);
                // Flips the current flag; a second tap on the same chip undoes the first.
                bean.setSelect(!bean.isSelect());
            }
            // A full redraw is needed because single mode may have cleared flags on other rows.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return selectTypeBeans.size();
    }

    private static class VipSelectTypeViewHodler extends RecyclerView.ViewHolder{
        RelativeLayout root_rl;
        TextView select_type_tv;
        public VipSelectTypeViewHodler(View view) {
            super(view);
            select_type_tv = (TextView)view.findViewById(R.id.select_type_tv);
            root_rl = (RelativeLayout)view.findViewById(R.id.root_rl);
        }
    }
    public interface ItemClickListener{
        void itemClick(int position);
    }
    /**
     * May stay null; then single-mode taps change only the flags and report nothing.
     */
    private ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
