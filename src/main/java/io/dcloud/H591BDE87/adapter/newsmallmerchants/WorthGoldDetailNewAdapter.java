/*
 * Shows a history of money records, with each row bound from one WorthGoldDetailBean. The bean's
 * type picks the label, the icon, the sign and the colour of the amount. Type 0 is a subsidy shown
 * as an income with "+¥", and type 1 is a purchase shown as a spend with "-¥". The list is held by
 * reference and is swapped wholesale through addData.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newsmallmerchant.WorthGoldDetailBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

import java.util.List;

public class WorthGoldDetailNewAdapter extends RecyclerView.Adapter implements IChildClickCallBack {

    List<WorthGoldDetailBean> mList=null;
    Context mContext;

    public WorthGoldDetailNewAdapter(Context mContext, List<WorthGoldDetailBean> list) {
        super();
        this.mContext = mContext;
        this.mList=list;
    }

    // 创建新视图（由布局管理器调用）
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReportViewHolder holder = new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_worth_gold_detail_t,  parent, false));
        return holder;
    }

    @Override
    public void childClick(String number) {

    }

    // 替换视图的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  final int position) {
        // The cast holds because onCreateViewHolder only ever creates ReportViewHolder instances.
        final ReportViewHolder reportHolder = (ReportViewHolder) holder;

        final WorthGoldDetailBean bean=mList.get(position);


        // Only types 0 and 1 set the name and icon. Any other value sets neither, so the row keeps
        // whatever a recycled view last showed.
        int type=bean.getType();
        //0 补贴  1 采购
        if(type==0){
            //补贴
            reportHolder.tv_name.setText("补贴");
            reportHolder.iv_pic.setImageResource(R.mipmap.butie_t);
        }else if(type==1){
            //采购
            reportHolder.tv_name.setText("采购");
            reportHolder.iv_pic.setImageResource(R.mipmap.caigou_t);
        }

        String createtime=bean.getCreatetime();
        if (!StringUtils.isEmpty(createtime)) {
            reportHolder.tv_time.setText(createtime);
        }else{
            reportHolder.tv_time.setText("");
        }


        // 金额
        String money=String.valueOf(bean.getAllowance());
        if(!StringUtils.isEmpty(money)){
            if(type==0){
                reportHolder.tv_money1.setText("+¥");
                reportHolder.tv_money.setText(""+money);
                reportHolder.tv_money.setTextColor(mContext.getResources().getColor(R.color.jd_title_color));

            }else if(type==1){
                reportHolder.tv_money1.setText("-¥");
                reportHolder.tv_money.setText(""+money);
                reportHolder.tv_money.setTextColor(mContext.getResources().getColor(R.color.bt_red2));
            }
        }else{
            reportHolder.tv_money.setText("");
        }



        // Stores the adapter position on the row view so click handlers elsewhere can read it
        // back.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list by reference and redraws every row. getData returns that same list, not a
     * copy.
     */
    public void addData(List<WorthGoldDetailBean> list){
        this.mList=list;
        notifyDataSetChanged();
    }

    public List<WorthGoldDetailBean> getData(){
        return mList;
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int childID);

        void onItemLongClick(View view, int position, int childID);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        TextView tv_name;
        TextView tv_time;
        TextView tv_money;
        TextView tv_money1;

        public ReportViewHolder(View view) {
            super(view);
            iv_pic=view.findViewById(R.id.iv_pic);
            tv_name=view.findViewById(R.id.tv_name);
            tv_time=view.findViewById(R.id.tv_time);
            tv_money=view.findViewById(R.id.tv_money);
            tv_money1=view.findViewById(R.id.tv_money1);
        }
    }
}
