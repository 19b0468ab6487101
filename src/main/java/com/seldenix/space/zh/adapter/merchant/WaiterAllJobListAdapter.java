/*
 * Lists job postings, one row each showing industry, salary range, city, experience and education.
 * It builds on BaseLoadAdapter, filling its list field and overriding its view-holder, bind and
 * load-more hooks. Binding reads the inherited list. setData replaces both that list and
 * waiterList, while addData replaces only the inherited one. Taps on a row's detail area and
 * picture clicks passed to childClick go to the ButtonInterface set through setButtonSetOnclick.
 * Load-more requests go to the ILoadMoreListener given to the constructor.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.merchant.WaiterAllJobInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * It implements IChildClickCallBack so that childClick can receive a picture URL and pass it on.
 */
public class WaiterAllJobListAdapter extends BaseLoadAdapter implements  IChildClickCallBack {

    String TAG = this.getClass().getName();
    private Context cxt;
    private List<WaiterAllJobInfoBean> waiterList;
    /**
     * Receives row callbacks. It is null until setButtonSetOnclick is called.
     */
    private ButtonInterface buttonInterface;
    ILoadMoreListener listener;

    /**
     * waiterList and the inherited list start out as the same list object.
     */
    public WaiterAllJobListAdapter(Context cxt, List<WaiterAllJobInfoBean> waiterList, ILoadMoreListener listener) {
        this.waiterList = waiterList;
        list = waiterList;
        this.cxt = cxt;
        this.listener = listener;

    }

    @Override
    public void childClick(String url) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(url);
        }
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent,
                                                        int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waiter_all_job_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces both list references and redraws every row.
     */
    public void setData(ArrayList<WaiterAllJobInfoBean> list) {
        waiterList = list;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e(TAG, "onBindItemViewHolder:   position = " + position);
        final ViewHolder mHolder = (ViewHolder) holder;

        // Each element is cast to WaiterAllJobInfoBean, so the list must hold only that type.
        WaiterAllJobInfoBean waiterAllJobInfoBean = (WaiterAllJobInfoBean) list.get(position);
        String industry = waiterAllJobInfoBean.getIndustry();//行业
        String salaryRange = waiterAllJobInfoBean.getSalaryRange();//工资范围
        String city = waiterAllJobInfoBean.getCity();//城市
        String experience = waiterAllJobInfoBean.getExperience();//工作经验
        String education = waiterAllJobInfoBean.getEducation();//学历

        // An empty field clears its text, so a recycled view shows nothing from its previous row.
        if (!StringUtils.isEmpty(industry)) {
            mHolder.waiter_industry.setText(industry);
        } else {
            mHolder.waiter_industry.setText("");
        }

        if (!StringUtils.isEmpty(salaryRange)) {
            // The salary range is shown in 【】 brackets, so "3000-5000" becomes "【3000-5000】".
            mHolder.waiter_salaryrange.setText("【" + salaryRange + "】");
        } else {
            mHolder.waiter_salaryrange.setText("");
        }

        if (!StringUtils.isEmpty(city)) {
            mHolder.waiter_city.setText(city);
        } else {
            mHolder.waiter_city.setText("");
        }

        if (!StringUtils.isEmpty(experience)) {
            mHolder.waiter_experience.setText(experience);
        } else {
            mHolder.waiter_experience.setText("");
        }
        if (!StringUtils.isEmpty(education)) {
            mHolder.waiter_education.setText(education);
        } else {
            mHolder.waiter_education.setText("");
        }

        // A new listener is attached on every bind and captures the position of that bind, so a
        // recycled view reports its current row.
        mHolder.lin_waiter_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onDetailsClick(v, position);
            }
        });
        // Stores the row position on the item view for code that reads the tag.
        mHolder.itemView.setTag(position);
    }

    /**
     * Holds the row's text views and its detail area, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView waiter_industry;//行业要求
        public TextView waiter_salaryrange;//工资范围
        public TextView waiter_city;//城市
        public TextView waiter_experience;//工作经验
        public TextView waiter_education;//学历
        public LinearLayout lin_waiter_detail;//详情

        public ViewHolder(View itemView) {
            super(itemView);
            waiter_industry = (TextView) itemView.findViewById(R.id.waiter_industry);
            waiter_salaryrange = (TextView) itemView.findViewById(R.id.waiter_salaryrange);
            waiter_city = (TextView) itemView.findViewById(R.id.waiter_city);
            waiter_experience = (TextView) itemView.findViewById(R.id.waiter_experience);
            waiter_education = (TextView) itemView.findViewById(R.id.waiter_education);
            waiter_education = (TextView) itemView.findViewById(R.id.waiter_education);
            lin_waiter_detail = (LinearLayout) itemView.findViewById(R.id.lin_waiter_detail);
        }
    }


    @Override
    protected void LoadingMore() {
        // Without a listener, the load-more request is ignored.
        if (null == listener) return;
        listener.loadMoreData();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int resultid, int position);

        void onItemLongClick(View view, int resultid, int position);
    }

    /**
     * Replaces any earlier interface. The detail-click and picture-click handlers read it when
     * they fire.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * onDetailsClick is called from the detail area of each row, and onPictureClick is called from
     * childClick.
     */
    public interface ButtonInterface {
        void onDeleteClick(View view, int joson);

        void onDetailsClick(View view, int position);

        void onPictureClick(String url);
    }

    /**
     * Replaces only the inherited list and leaves waiterList unchanged, then refreshes every
     * row.
     */
    public void addData(List<WaiterAllJobInfoBean> list) {
        this.list = list;
        // A null list is stored as given too.
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the inherited list, which differs from waiterList after addData has been called.
     */
    public List<WaiterAllJobInfoBean> getData() {
        return this.list;
    }

}
