/*
 * Lists a résumé's work experiences in a RecyclerView, one item_resume_workexps row per
 * ResumeWorkexpsItem. Each holder binds its views through ButterKnife when it is created.
 * onBindViewHolder formats each field: it joins the two work dates into a range, turns escaped
 * line breaks in the job content into real ones, and hides the content view when there is nothing
 * to show. A tap on a row passes its item to the optional OnItemClickListener.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.waiter.ResumeWorkexpsItem;

import java.util.List;

public class ResumeWorkexpsAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<ResumeWorkexpsItem> mList;
    /**
     * May be null, and taps are then ignored; it is checked at click time, so a listener can be
     * attached after the rows are bound.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ResumeWorkexpsItem item);
    }

    /**
     * The list is held by reference and must be non-null, since getItemCount and onBindViewHolder
     * use it directly.
     */
    public ResumeWorkexpsAdapter(Context mContext, List<ResumeWorkexpsItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_resume_workexps, parent, false);
        return new ResumeWorkexpsViewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResumeWorkexpsViewholder viewholder = (ResumeWorkexpsViewholder) holder;
        ResumeWorkexpsItem item = mList.get(position);

        String companyName = item.getCompanyName();
        // Joins the start and end dates with a hyphen, so values A and B give "A-B"; the dates are
        // not checked or reformatted.
        String workTime  = item.getInWorkDate() + "-" + item.getOutWorkDate();
        String position1 = item.getPosition();
        String department = item.getDepartment();
        // Replaces the two-character sequence backslash-n with a real newline, so content that
        // arrives with escaped breaks shows on separate lines; a null content becomes "".
        String jobContent= item.getJobContent() == null ? "" : item.getJobContent().replace("\\n", "\n");

        viewholder.tvCompanyName.setText(TextUtils.isEmpty(companyName) ? "" : companyName);
        viewholder.tvWorkTime.setText(workTime);
        viewholder.tvWorkPosition.setText(TextUtils.isEmpty(position1) ? "" : position1);
        viewholder.tvWorkDepartment.setText(TextUtils.isEmpty(department) ? "" : department);
        // Empty content is GONE, so it takes no space in the row. Otherwise the view is made
        // visible again, because a recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(jobContent)){
            viewholder.tvWorkContent.setVisibility(View.GONE);
        }else{
            viewholder.tvWorkContent.setVisibility(View.VISIBLE);
            viewholder.tvWorkContent.setText(TextUtils.isEmpty(jobContent) ? "" : jobContent);
        }

        // The lambda captures this bind's item, and rebinding replaces it, so a recycled row
        // reports the item it now shows.
        viewholder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(item);
            }
        });
        // Records the bind-time position on the row view.
        viewholder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ResumeWorkexpsViewholder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_work_time)
        TextView tvWorkTime;
        @BindView(R.id.tv_work_position)
        TextView tvWorkPosition;
        @BindView(R.id.tv_work_department)
        TextView tvWorkDepartment;
        @BindView(R.id.tv_work_content)
        TextView tvWorkContent;

        public ResumeWorkexpsViewholder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields of this holder from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
