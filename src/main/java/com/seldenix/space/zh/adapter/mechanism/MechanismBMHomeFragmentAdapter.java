/*
 * Shows a list of MechanismBMProductBean products in a RecyclerView. Each row shows an image
 * loaded with Glide, the product's point amount followed by "豆", and the product name. Data
 * arrives only through addData, which swaps in the caller's list and refreshes every row; until
 * then getItemCount reports 0, so nothing is bound. Clicks on tv_add and on the image are
 * forwarded, together with the row's bound position, to the ButtonInterface registered with
 * setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMProductBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismBMHomeFragmentAdapter extends RecyclerView.Adapter<MechanismBMHomeFragmentAdapter.ViewHolder>{
    /**
     * Built once and reused for every bind: the same default image shows while an image loads and
     * when it fails, and requests get high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_big)
            .error(R.mipmap.default_big)
            .priority(Priority.HIGH);
    Context ctx;
    /**
     * Stays null until setButtonSetOnclick is called. The click listeners read this field when
     * clicked, not when bound, so a callback set later still reaches rows bound earlier.
     */
    private ButtonInterface buttonInterface;

    public MechanismBMHomeFragmentAdapter(Context context) {
        this.myOrderInfoBeanList = myOrderInfoBeanList;
        this.ctx = context;
    }


    /**
     * Holds the reference passed to addData, not a copy, and is null until addData is first
     * called.
     */
    private List<MechanismBMProductBean> myOrderInfoBeanList;

    /**
     * Looks up the row's views once per inflated item, so each rebind reuses them instead of
     * searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_beans,tv_add,tv_name,tv_add_order;
        public ImageView iv_pic;

        public ViewHolder(View view){
            super(view);
            iv_pic=(ImageView)view.findViewById(R.id.iv_pic);
            tv_beans=(TextView)view.findViewById(R.id.tv_beans);
            tv_add=(TextView)view.findViewById(R.id.tv_add);
            tv_add_order=(TextView)view.findViewById(R.id.tv_add_order);
            tv_name=(TextView)view.findViewById(R.id.tv_name);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the row still
        // gets the parent's layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mechanism_bm_home,parent,false);
        ViewHolder holder =new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide is called only for a non-empty path; otherwise the recycled ImageView is left as
        // it was.
        String item_pic = myOrderInfoBeanList.get(position).getImgPath();
        if (!StringUtils.isEmpty(item_pic)){
            Glide.with(this.ctx)
                    .load(item_pic)
                    .apply(options)
                    .into(holder.iv_pic);
        }
        // Appending "" turns the point value into text, so a value of 120 is displayed as "120豆".
        String tv_beans = myOrderInfoBeanList.get(position).getCurrencyPoint() + "";
        if (!StringUtils.isEmpty(tv_beans)){
            holder.tv_beans.setText(tv_beans + "豆");
        }
        String tv_name = myOrderInfoBeanList.get(position).getProductName() + "";
        if (!StringUtils.isEmpty(tv_name)){
            holder.tv_name.setText(tv_name);
        }
        // position is captured when the row is bound, so each callback reports the index the row
        // had at its last bind.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onDeleteClick(v,position);
                }
            }
        });
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onDetailsClick(v,position);
                }
            }
        });
        // Stores the bound index on the row view so code holding only the view can read it back.
        holder.itemView.setTag(position);
    }



    /**
     * 通过接口回调把被点击的view和位置传给调用方
     */
    public interface ButtonInterface {
        void onDeleteClick(View view, int position);
        void onDetailsClick(View view, int position);
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int postion,int mark);
        void onItemLongClick(View view , int postion,int mark);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() >0){
            return myOrderInfoBeanList.size();
        }else {
            return 0;
        }
    }

    /**
     * 设置按钮点击回调
     * @param buttonInterface
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }


    /**
     * Replaces the whole list rather than appending. notifyDataSetChanged then rebinds every
     * visible row, and passing null shows no rows.
     */
    public void addData(List<MechanismBMProductBean> myOrderInfoBeanList){
        this.myOrderInfoBeanList = myOrderInfoBeanList;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it appear only after a notify call.
     */
    public List<MechanismBMProductBean> getData(){
        return myOrderInfoBeanList;
    }

}
