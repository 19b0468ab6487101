/*
 * Lists the positions the user has applied to, one row per CastPositionListBean, with a nested
 * list of application dates shown by ChildDeliveredAdapter. Each bind first resets the row to the
 * normal colors with setNormalView and grays it only when the audit status is 6, so a reused row
 * never keeps gray from an earlier item. The status label shows "停止招聘" for audit status 6,
 * otherwise "已读" for read status 2, otherwise nothing. A tap opens JobDetailActivity only when the
 * audit status is present and not 6.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.waiter.CastPositionListBean;
import io.dcloud.H591BDE87.ui.waiter.JobDetailActivity;

import java.util.List;

public class DeliveredResumeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SkiActivity mContext;
    private final List<CastPositionListBean> positionListBeans;

    public DeliveredResumeListAdapter(SkiActivity context, List<CastPositionListBean> positionListBeans) {
        this.mContext = context;
        this.positionListBeans = positionListBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_delivered_resume, parent, false);
        return new CheckPositionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckPositionViewHodler hodler = (CheckPositionViewHodler) holder;
        CastPositionListBean bean = positionListBeans.get(position);
        // The title joins position and salary: position "P" and salary "S" give "P 【S】".
        hodler.tvItemPostName.setText(bean.getPosition() + " 【" + bean.getSalary() + "】");

        if (bean.getExperienceRequired() != null) {
            hodler.itemExperienceRequirementsTv.setText(bean.getExperienceRequired());
        } else {
            hodler.itemExperienceRequirementsTv.setText("");
        }

        if (bean.getEducationRequired() != null) {
            hodler.minimumEducationTv.setText(bean.getEducationRequired());
        } else {
            hodler.minimumEducationTv.setText("");
        }

        if (bean.getIndustryName() != null) {
            hodler.itemTypeStationTv.setText(bean.getIndustryName());
        } else {
            hodler.itemTypeStationTv.setText("");
        }

        if (bean.getCompanyName() != null) {
            hodler.itemCompantNameTv.setText(bean.getCompanyName());
        } else {
            hodler.itemCompantNameTv.setText("");
        }

        // TextUtils.isEmpty treats null and "" alike, and both end up as an empty label.
        hodler.itemPersonsizeTv.setText(!TextUtils.isEmpty(bean.getPersonSizeName()) ?
                bean.getPersonSizeName() : "");

        hodler.itemAddressDetailTv.setText(bean.getCityName() + " " + bean.getDistrictName());

        // Both statuses are boxed and may be null, so each comparison below checks for null before
        // unboxing. Comparing a null Integer with == 6 would throw.
        Integer readStatus = bean.getReadStatus();
        Integer auditStatus = bean.getAuditStatus();
        // Must run before the status branch: it restores the defaults, and setGrayView then
        // overrides them for stopped positions.
        setNormalView(hodler);

        //停止招聘
        if (auditStatus != null && auditStatus == 6){
            hodler.item_status_tv.setText("停止招聘");
            hodler.item_status_tv.setTextColor(Color.parseColor("#333333"));
            // setGrayView also recolors the status label, so its final color here is the gray and
            // not the one set on the line above.
            setGrayView(hodler);
        }else if (readStatus != null && readStatus == 2){
            hodler.item_status_tv.setText("已读");
            hodler.item_status_tv.setTextColor(Color.parseColor("#ff07af28"));
        }else {
            // Clears any "已读" left from the previous item bound to this holder.
            hodler.item_status_tv.setText("");
        }
        //显示出所有投递简历信息
        if (bean.getApplyDateList() != null) {
            // Each bind builds a fresh linear layout manager and child adapter for this row's list
            // of application dates.
            hodler.item_child_delivered_rcv.setLayoutManager(new LinearLayoutManager(mContext));
            ChildDeliveredAdapter adapter = new ChildDeliveredAdapter(mContext, bean.getApplyDateList());
            hodler.item_child_delivered_rcv.setAdapter(adapter);
        }

        hodler.rootViewRl.setOnClickListener(view -> {
            // A null audit status also blocks navigation, so only a known status other than 6
            // opens the detail screen.
            if (auditStatus != null && auditStatus != 6){
                Intent intent = new Intent(mContext, JobDetailActivity.class);
                //职位id
                intent.putExtra("positionId", "" + bean.getPositionId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sets the default dark text on every field that setGrayView touches and a white background.
     * Any view added to one of these two methods needs adding to the other, or reused rows keep
     * the wrong color.
     */
    private void setNormalView(CheckPositionViewHodler hodler){
        hodler.item_status_tv.setTextColor(Color.parseColor("#333333"));
        hodler.itemExperienceRequirementsTv.setTextColor(Color.parseColor("#333333"));
        hodler.minimumEducationTv.setTextColor(Color.parseColor("#333333"));
        hodler.itemTypeStationTv.setTextColor(Color.parseColor("#333333"));
        hodler.itemCompantNameTv.setTextColor(Color.parseColor("#333333"));
        hodler.itemPersonsizeTv.setTextColor(Color.parseColor("#333333"));
        hodler.tvItemPostName.setTextColor(Color.parseColor("#333333"));
        hodler.itemAddressDetailTv.setTextColor(Color.parseColor("#333333"));
        // A color resource is loaded as a drawable and used as the row background.
        hodler.root_view.setBackground(mContext.getResources().getDrawable(R.color.white));
    }

    /**
     * Mirrors setNormalView on the same views, using light gray text and the recruit_select_bg
     * background to mark a stopped position.
     */
    private void setGrayView(CheckPositionViewHodler hodler){
        hodler.item_status_tv.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.itemExperienceRequirementsTv.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.minimumEducationTv.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.itemTypeStationTv.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.itemCompantNameTv.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.itemPersonsizeTv.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.tvItemPostName.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.itemAddressDetailTv.setTextColor(Color.parseColor("#DBDBDB"));
        hodler.root_view.setBackground(mContext.getResources().getDrawable(R.color.recruit_select_bg));
    }

    @Override
    public int getItemCount() {
        return positionListBeans.size();
    }

    /**
     * Caches this row's views, including the nested RecyclerView for application dates.
     */
    private static class CheckPositionViewHodler extends RecyclerView.ViewHolder {

        TextView item_status_tv;
        TextView itemExperienceRequirementsTv;  //经验需求
        TextView minimumEducationTv;            //最低学历
        TextView itemTypeStationTv;             //职位类别
        TextView itemIndustryTv;                //所属行业
        TextView itemCompantNameTv;             //公司名称
        TextView itemPersonsizeTv;
        RelativeLayout rootViewRl;              //根布局
        TextView itemAddressDetailTv;
        TextView tvItemPostName;                //岗位名称
        /**
         * Hosts the per-row list of application dates.
         */
        RecyclerView item_child_delivered_rcv;
        /**
         * root_view receives the background color, while rootViewRl receives the click listener.
         */
        RelativeLayout root_view;

        public CheckPositionViewHodler(@NonNull View view) {
            super(view);
            tvItemPostName = view.findViewById(R.id.tv_item_post_name);
            item_status_tv = view.findViewById(R.id.item_status_tv);
            itemExperienceRequirementsTv = view.findViewById(R.id.item_experience_requirements_tv);
            minimumEducationTv = view.findViewById(R.id.minimum_education_tv);
            itemTypeStationTv = view.findViewById(R.id.item_type_station_tv);
            itemIndustryTv = view.findViewById(R.id.item_industry_tv);
            itemCompantNameTv = view.findViewById(R.id.item_compant_name_tv);
            itemPersonsizeTv = view.findViewById(R.id.item_personsize_tv);
            rootViewRl = view.findViewById(R.id.root_view_rl);
            itemAddressDetailTv = view.findViewById(R.id.item_address_detail_tv);
            item_child_delivered_rcv = view.findViewById(R.id.item_child_delivered_rcv);
            root_view = view.findViewById(R.id.root_view);
        }
    }

}
