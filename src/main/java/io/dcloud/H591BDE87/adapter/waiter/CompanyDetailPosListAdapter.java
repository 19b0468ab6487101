/*
 * Shows the positions in a company's detail as RecyclerView rows and opens JobDetailActivity for
 * the row the user taps. Every row comes from one layout, and its views are looked up once in the
 * holder. Each text field gets the DTO's value, or an empty string when that value is null, so a
 * reused row never keeps text from an earlier item. The click listener is set again on every bind,
 * so a tap always refers to the DTO bound last.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.waiter.CompanyDetailBean;
import io.dcloud.H591BDE87.ui.waiter.JobDetailActivity;

import java.util.List;

public class CompanyDetailPosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The hosting activity does two jobs: it inflates the rows and it starts the detail screen.
     */
    private final SkiActivity mContext;
    /**
     * The caller's list is kept by reference, so its current size at each call sets the row count.
     */
    private final List<CompanyDetailBean.PositionListDTO> positionListBeans;

    public CompanyDetailPosListAdapter(SkiActivity context, List<CompanyDetailBean.PositionListDTO> positionListBeans) {
        this.mContext = context;
        this.positionListBeans = positionListBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent lets the row's layout params resolve, and attach is false because the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_company_detail_position, parent, false);
        return new CheckPositionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only this holder type.
        CheckPositionViewHodler hodler = (CheckPositionViewHodler) holder;
        CompanyDetailBean.PositionListDTO dto = positionListBeans.get(position);

        // Both branches set the text, so a reused holder drops the previous item's value when the
        // new one is null.
        if (dto.getPosition()!=null){
            hodler.tvItemPostName.setText(dto.getPosition());
        } else {
            hodler.tvItemPostName.setText("");
        }

        if (dto.getExperienceRequired()!=null){
            hodler.itemExperienceRequirementsTv.setText(dto.getExperienceRequired());
        } else {
            hodler.itemExperienceRequirementsTv.setText("");
        }

        if (dto.getEducationRequired()!=null){
            hodler.minimumEducationTv.setText(dto.getEducationRequired());
        } else {
            hodler.minimumEducationTv.setText("");
        }

        if (dto.getIndustryName()!=null){
            hodler.itemTypeStationTv.setText(dto.getIndustryName());
        } else {
            hodler.itemTypeStationTv.setText("");
        }

        if (dto.getPersonSizeName()!=null){
            hodler.personal_size_tv.setText(dto.getPersonSizeName());
        } else {
            hodler.personal_size_tv.setText("");
        }

        if (dto.getCompanyName()!=null){
            hodler.itemCompantNameTv.setText(dto.getCompanyName());
        } else {
            hodler.itemCompantNameTv.setText("");
        }

        if (dto.getSalary()!=null){
            hodler.itemSalaryTv.setText(dto.getSalary());
        } else {
            hodler.itemSalaryTv.setText("");
        }

        if (dto.getCityName()!=null){
            hodler.itemAddressTv.setText(dto.getCityName());
        } else {
            hodler.itemAddressTv.setText("");
        }

        // Joins city and district with one space: city "A" and district "B" give "A B".
        hodler.itemAddressDetailTv.setText(dto.getCityName() +" "+dto.getDistrictName());

        // The lambda captures this bind's dto, and a later bind replaces the listener, so the tap
        // opens the current item.
        hodler.rootViewRl.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, JobDetailActivity.class);
            // Adding the id to an empty string stores the extra as a String, so the receiver has
            // to read it as a string extra.
            intent.putExtra("positionId",""+ dto.getPositionId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return positionListBeans.size();
    }

    /**
     * Caches the row's views once per inflated row, so binding never searches the view tree again.
     */
    private static class CheckPositionViewHodler extends RecyclerView.ViewHolder {
        TextView itemSalaryTv,personal_size_tv;           //薪资
        TextView itemExperienceRequirementsTv;  //经验需求
        TextView minimumEducationTv;            //最低学历
        TextView itemTypeStationTv;             //职位类别
        TextView itemIndustryTv;                //所属行业
        TextView itemCompantNameTv;             //公司名称
        TextView itemAddressTv;                 //地址名称
        RelativeLayout rootViewRl;              //根布局
        /**
         * Receives the combined "city district" text that onBindViewHolder builds.
         */
        TextView itemAddressDetailTv;
        TextView tvItemPostName;                //岗位名称

        /**
         * findViewById returns null for an id missing from the inflated layout, so each id here
         * must exist in view_list_item_company_detail_position.
         */
        public CheckPositionViewHodler(@NonNull View view) {
            super(view);
            tvItemPostName = view.findViewById(R.id.tv_item_post_name);
            itemSalaryTv = view.findViewById(R.id.item_salary_tv);
            itemExperienceRequirementsTv = view.findViewById(R.id.item_experience_requirements_tv);
            minimumEducationTv = view.findViewById(R.id.minimum_education_tv);
            itemTypeStationTv = view.findViewById(R.id.item_type_station_tv);
            itemIndustryTv = view.findViewById(R.id.item_industry_tv);
            itemCompantNameTv = view.findViewById(R.id.item_compant_name_tv);
            itemAddressTv = view.findViewById(R.id.item_address_tv);
            rootViewRl = view.findViewById(R.id.root_view_rl);
            itemAddressDetailTv = view.findViewById(R.id.item_address_detail_tv);
            personal_size_tv = view.findViewById(R.id.personal_size_tv);
        }
    }

}
