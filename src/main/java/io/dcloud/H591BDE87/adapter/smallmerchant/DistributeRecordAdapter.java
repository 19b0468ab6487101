/*
 * Lists the user's shared distribution records on top of BaseLoadAdapter, which holds the row list
 * and triggers LoadingMore when more pages are needed. Each row shows a nine-grid of product
 * images, several title lines, a view count and a commission rounded to two decimals. The delete
 * and share-again buttons report their row position through ButtonInterfaceClick, and page loading
 * is passed to ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.smallmerchant.DistributeRecordAllBean;
import io.dcloud.H591BDE87.bean.smallmerchant.OneKeySharingBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 分销 全部分享录
 */
public class DistributeRecordAdapter extends BaseLoadAdapter<DistributeRecordAllBean.MessageBean.RowsBean> {

    private Context mContext;

    protected LayoutInflater inflater;

    ILoadMoreListener listener;

    /**
     * Swaps in a new list without notifying the RecyclerView. The caller must trigger a refresh
     * itself.
     */
    public void setList(List<DistributeRecordAllBean.MessageBean.RowsBean> list){
        this.list=list;
    }

    ButtonInterfaceClick buttonInterfaceClick = null;

    /**
     * Both callbacks may be null. Clicks and load-more requests are then ignored.
     */
    public DistributeRecordAdapter(Context mContext, List<DistributeRecordAllBean.MessageBean.RowsBean> mList,ButtonInterfaceClick buttonInterfaceClick, ILoadMoreListener listener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list=mList;
        this.buttonInterfaceClick=buttonInterfaceClick;
        this.listener = listener;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distribute_record, parent, false);
        return new ViewHolderRecords(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("ddd","onBindItemViewHolder:   position  ====== "+position);
        //赋值数据
        DistributeRecordAllBean.MessageBean.RowsBean bean=list.get(position);

        ViewHolderRecords viewHolder = (ViewHolderRecords) holder;
        // Set on every bind, so the grid always shows all images no matter what a recycled row had
        // before.
        viewHolder.layout.setIsShowAll(true);
        List<DistributeRecordAllBean.MessageBean.RowsBean.ShopProductListBean> shopProductList=bean.getShopProductList();
        // Blank image URLs are skipped. When there are no products the grid gets an empty list.
        List<String> urlList=new ArrayList<>();
        if(shopProductList!=null&&shopProductList.size()>0){
            for(int i=0;i<shopProductList.size();i++){
              String path= shopProductList.get(i).getImageUrl();
                if (!StringUtils.isEmpty(path)) {
                    urlList.add(path);
                }
            }
        }
        viewHolder.layout.setUrlList(urlList);

       // The title fields are cleared when empty, so no text is left from a recycled row.
       String title= bean.getName();
        if(!StringUtils.isEmpty(title)){
            viewHolder.tvTitle.setText(title);
        } else {
            viewHolder.tvTitle.setText("");
        }

        String mainTitle= bean.getMainTitle();
        if(!StringUtils.isEmpty(mainTitle)){
            viewHolder.tvTitle1.setText(mainTitle);
        } else {
            viewHolder.tvTitle1.setText("");
        }

        String secondTitle= bean.getSecondTitle();
        if(!StringUtils.isEmpty(secondTitle)){
            viewHolder.tvTitle2.setText(secondTitle);
        } else {
            viewHolder.tvTitle2.setText("");
        }

        String msg= bean.getDescr();
        if(!StringUtils.isEmpty(msg)){
            viewHolder.tvMsg.setText(msg);
        } else {
            viewHolder.tvMsg.setText("");
        }

       // The view count is a primitive and is always written, so recycled rows never show stale
       // counts.
       int look=bean.getNumber();
       viewHolder.tv_look.setText(""+look);


       // The commission is turned into its decimal string, then rounded. For example, 12.345 is
       // shown as "¥12.35" and 5.0 as "¥5.00".
       double money=bean.getCommission();
       viewHolder.tv_money.setText("¥"+saveOneBitTwoRound(""+money));


        // Both button listeners keep the bind-time position. They report it to the host, which
        // looks up the record with getmList.
        viewHolder.tv_sharing_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterfaceClick!=null){
                    buttonInterfaceClick.deleteRecord(position);
                }
            }
        });

        viewHolder.tv_sharing_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterfaceClick!=null){
                    buttonInterfaceClick.sharedAgain(position);
                }
            }
        });
    }

    @Override
    protected void LoadingMore() {
        if (listener == null) return;
        listener.loadMoreData();
    }

    private int getListSize(List<OneKeySharingBean> data) {
        if (data == null || data.size() == 0) return 0;
        return data.size();
    }

    /**
     * 保留小数点后两位
     * @param val
     * @return
     */
    public  String saveOneBitTwoRound(String val){
        BigDecimal bigDecimal = new BigDecimal(val);
        Double eightNum = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
        DecimalFormat formater = new DecimalFormat("0.00");
        return formater.format(eightNum);
    }

    public interface ButtonInterfaceClick{
        void deleteRecord(int position);//删除
        void sharedAgain(int position);//再次分享
    }

    public class ViewHolderRecords extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;

        TextView tvTitle;
        TextView tvTitle1;
        TextView tvTitle2;
        TextView tvMsg;

        TextView tv_sharing_delete;
        TextView tv_sharing_again;
        TextView tvTime;
        TextView tv_look;
        TextView tv_money;

        public ViewHolderRecords(View view) {
            super(view);
            layout = (NineGridTestLayout) view.findViewById(R.id.layout_nine_grid);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle1 = (TextView) view.findViewById(R.id.tv_title1);
            tvTitle2 = (TextView) view.findViewById(R.id.tv_title2);
            tvMsg = (TextView) view.findViewById(R.id.tv_msg);


            tv_sharing_delete = (TextView) view.findViewById(R.id.tv_sharing_delete);
            tv_sharing_again = (TextView) view.findViewById(R.id.tv_sharing_again);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tv_look = (TextView) view.findViewById(R.id.tv_look);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
        }
    }

    /**
     * Returns the live list held by the base adapter, not a copy.
     */
    public List<DistributeRecordAllBean.MessageBean.RowsBean> getmList(){
        return list;
    }

}
