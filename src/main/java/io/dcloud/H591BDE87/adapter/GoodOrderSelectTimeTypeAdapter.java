/*
 * Renders VipSelectTypeBean options as tappable chips, with a background that marks the selected
 * ones, in single-select or multi-select mode. Selection state lives in the beans' select flags,
 * not in the adapter. Each tap rewrites those flags and then redraws the whole list. In single
 * mode a tap clears every flag, sets the tapped bean and then notifies the ItemClickListener. In
 * multi mode a tap only toggles the tapped bean and no listener is called. getSelectTypeBeans
 * returns the same list, so callers read the result from the flags.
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
import io.dcloud.H591BDE87.bean.VipSelectTypeBean;

import java.util.List;

public class GoodOrderSelectTimeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<VipSelectTypeBean> selectTypeBeans;

    public List<VipSelectTypeBean> getSelectTypeBeans() {
        return selectTypeBeans;
    }

    /**
     * Defaults to false, which means multi-select, until setSingleSelect is called. It is checked
     * at tap time, so changing it affects the next tap.
     */
    private boolean isSingle;
    public GoodOrderSelectTimeTypeAdapter(Context context, List<VipSelectTypeBean> objects) {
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
        final VipSelectTypeBean selectTypeBean = selectTypeBeans.get(position);
        hodler.select_type_tv.setText(selectTypeBean.getName());
        // Both branches set a background, so a recycled chip never keeps the previous item's
        // state.
        if (selectTypeBean.isSelect()){
           hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.goodorder_select_type_selected_bg));
        }
        else {
            hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.goodorder_select_type_normal_bg));
        }

        hodler.root_rl.setOnClickListener((view )-> {
            if (isSingle){
                for (int i=0;i<selectTypeBeans.size();i++){
                    VipSelectTypeBean bean =  selectTypeBeans.get(i);
                    bean.setSelect(false);
                }
                // Example: with three beans and index 0 selected, tapping index 2 leaves the flags
                // false, false, true.
                selectTypeBeans.get(position).setSelect(true);
                if (itemClickListener!=null){
                    itemClickListener.itemClick(position);
                }
            }
            else {
                VipSelectTypeBean bean = selectTypeBeans.get(position);
                // Plain toggle: tapping the same chip twice restores its original state.
                bean.setSelect(!bean.isSelect());
            }
            // The whole list is redrawn because in single mode any other chip may have changed
            // too.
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
     * Optional; while it is null, single-mode taps only update the flags.
     */
    private ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
