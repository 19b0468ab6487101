/*
 * Lists job positions and opens a position's detail screen when its row is tapped.
 * onBindViewHolder copies each PositionListBean field into its TextView, writing an empty string
 * for null so a recycled row never keeps an earlier position's text. The click handler passes the
 * position id to JobDetailActivity as a string extra named positionId, started from the
 * SkiActivity given at construction. The list is kept by reference, and its size is the item
 * count, so it must be non-null and the caller must notify the adapter after changing it.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.waiter.PositionListBean;
import io.dcloud.H591BDE87.ui.waiter.JobDetailActivity;

import java.util.List;

public class CheckPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Being an activity, it supplies the LayoutInflater and can start JobDetailActivity directly.
     */
    private final SkiActivity mContext;
    private final List<PositionListBean> positionListBeans;

    public CheckPositionAdapter(SkiActivity context, List<PositionListBean> positionListBeans) {
        mContext = context;
        this.positionListBeans = positionListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_check_position, parent, false);
        return new CheckPositionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckPositionViewHodler checkPositionViewHodler = (CheckPositionViewHodler) holder;
        PositionListBean positionListBean = positionListBeans.get(position);
        // Each field below follows the same rule: null clears the view to an empty string, and any
        // other value, even an empty one, is shown as-is.
        if (positionListBean.getPosition()!=null) {
            checkPositionViewHodler.tvItemPostName.setText(positionListBean.getPosition());
        }else {
            checkPositionViewHodler.tvItemPostName.setText("");
        }
        if (positionListBean.getExperienceRequired()!=null) {
            checkPositionViewHodler.itemExperienceRequirementsTv.setText(positionListBean.getExperienceRequired());
        }else {
            checkPositionViewHodler.itemExperienceRequirementsTv.setText("");
        }
        if (positionListBean.getEducationRequired()!=null) {
            checkPositionViewHodler.minimumEducationTv.setText(positionListBean.getEducationRequired());
        }else {
            checkPositionViewHodler.minimumEducationTv.setText("");
        }
        if (positionListBean.getIndustryName()!=null) {
            checkPositionViewHodler.itemTypeStationTv.setText(positionListBean.getIndustryName());
        }else {
            checkPositionViewHodler.itemTypeStationTv.setText("");
        }
        if (positionListBean.getCompanyName()!=null){
            checkPositionViewHodler.itemCompantNameTv.setText(positionListBean.getCompanyName());
        }else {
            checkPositionViewHodler.itemCompantNameTv.setText("");
        }
        if (positionListBean.getSalary()!=null) {
            checkPositionViewHodler.itemSalaryTv.setText(positionListBean.getSalary());
        }else {
            checkPositionViewHodler.itemSalaryTv.setText("");
        }
        if (positionListBean.getPersonSizeName()!=null){
            checkPositionViewHodler.personal_size_tv.setText(positionListBean.getPersonSizeName());
        }else {
            checkPositionViewHodler.personal_size_tv.setText("");
        }
        // The address is written when either part is present, joined with a space. A missing part
        // appears as the text null; for example, city X with no district gives "X null".
        if (positionListBean.getCityName()!=null||positionListBean.getDistrictName()!=null) {
        checkPositionViewHodler.itemAddressTv.setText(positionListBean.getCityName() + " " + positionListBean.getDistrictName());
        }else {
            checkPositionViewHodler.itemAddressTv.setText("");
        }
        // The lambda captures this row's bean, so a tap opens the position bound to that holder at
        // its last bind.
        checkPositionViewHodler.rootViewRl.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, JobDetailActivity.class);
            // The id is sent as a string whatever its type; for example, 42 becomes "42".
            intent.putExtra("positionId",positionListBean.getPositionId()+"");
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list was passed as null; the count follows the current size of the shared
        // list.
        return positionListBeans.size();
    }


    /**
     * Caches the row's views; the root layout is the tap target that opens the detail screen.
     */
    private static class CheckPositionViewHodler extends RecyclerView.ViewHolder {
        TextView tvItemPostName;
        TextView itemSalaryTv;
        TextView itemExperienceRequirementsTv;
        TextView minimumEducationTv;
        TextView itemTypeStationTv;
        TextView itemIndustryTv;
        TextView itemCompantNameTv;
        TextView itemAddressTv;
        RelativeLayout rootViewRl;
        TextView personal_size_tv;

        public CheckPositionViewHodler(View view) {
            super(view);
            tvItemPostName = (TextView) view.findViewById(R.id.tv_item_post_name);
            itemSalaryTv = (TextView) view.findViewById(R.id.item_salary_tv);
            itemExperienceRequirementsTv = (TextView) view.findViewById(R.id.item_experience_requirements_tv);
            minimumEducationTv = (TextView) view.findViewById(R.id.minimum_education_tv);
            itemTypeStationTv = (TextView) view.findViewById(R.id.item_type_station_tv);
            itemIndustryTv = (TextView) view.findViewById(R.id.item_industry_tv);
            itemCompantNameTv = (TextView) view.findViewById(R.id.item_compant_name_tv);
            itemAddressTv = (TextView) view.findViewById(R.id.item_address_tv);
            rootViewRl = (RelativeLayout) view.findViewById(R.id.root_view_rl);
            personal_size_tv = (TextView) view.findViewById(R.id.personal_size_tv);
        }
    }
}
