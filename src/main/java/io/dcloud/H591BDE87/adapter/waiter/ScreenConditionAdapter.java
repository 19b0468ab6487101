/*
 * Shows filter options as a single-choice list of tags, and keeps the selection in each
 * RecruitQueryCommonBean's type field, where 1 means selected. onBindViewHolder styles a selected
 * tag with a green outline and green text, and every other tag with a grey fill and dark text. A
 * tap sets type to 0 on every bean and then to 1 on the tapped one. It then reports that bean
 * through the callback and redraws the whole list. Because the beans are the caller's own objects,
 * the caller sees the updated type values in its list too.
 */
package io.dcloud.H591BDE87.adapter.waiter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.waiter.RecruitQueryCommonBean;
import io.dcloud.H591BDE87.interfaces.IRecruitStoreTypeAdapterCallBack;

import java.util.List;

public class ScreenConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Stored but not used for inflation; onCreateViewHolder takes its context from the parent.
     */
    Context ctx;
    private List<RecruitQueryCommonBean> recruitSotreTypeBeans;

    /**
     * Optional; when null, taps still change the selection but nothing is reported.
     */
    private IRecruitStoreTypeAdapterCallBack iRecruitStoreTypeAdapterCallBack;

    public ScreenConditionAdapter(Context ctx, List<RecruitQueryCommonBean> recruitSotreTypeBeans, IRecruitStoreTypeAdapterCallBack iRecruitStoreTypeAdapterCallBack) {
        this.recruitSotreTypeBeans = recruitSotreTypeBeans;
        this.ctx = ctx;
        this.iRecruitStoreTypeAdapterCallBack = iRecruitStoreTypeAdapterCallBack;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_store_type_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecruitQueryCommonBean storeTypeBean = recruitSotreTypeBeans.get(position);

        ViewHolder mHolder = (ViewHolder) holder;
        // Text is set only for a non-null name.
        if (storeTypeBean.getName() != null) {
            mHolder.content_tv.setText(storeTypeBean.getName());
        }
        // type 1 marks the one selected tag; any other value, including 0, gets the unselected
        // style.
        if (storeTypeBean.getType() == 1) {
            mHolder.content_tv.setBackgroundResource(R.drawable.bg_round_stroke_5_green);
            mHolder.content_tv.setTextColor(Color.parseColor("#69D57E"));
        } else {
            mHolder.content_tv.setBackgroundResource(R.drawable.bg_round_5_f4f4f4);
            mHolder.content_tv.setTextColor(Color.parseColor("#333333"));
        }

        // position is the bind-time index, which stays correct because notifyDataSetChanged below
        // rebinds every row after a tap.
        mHolder.content_tv.setOnClickListener((view) -> {
            // Clearing every bean first keeps at most one tag selected. For example, tapping tag 2
            // while tag 0 is selected sets tag 0 to 0 and tag 2 to 1.
            int j = 0;
            while (j < recruitSotreTypeBeans.size()) {
                recruitSotreTypeBeans.get(j).setType(0);
                j++;
            }
            recruitSotreTypeBeans.get(position).setType(1);
            if (iRecruitStoreTypeAdapterCallBack != null) {
                // The callback receives the bean itself, already marked as selected.
                iRecruitStoreTypeAdapterCallBack.selectValue(recruitSotreTypeBeans.get(position));
            }
            // A full refresh is used because both the old and the new selected rows must change
            // style.
            notifyDataSetChanged();

        });
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return recruitSotreTypeBeans != null ? recruitSotreTypeBeans.size() : 0;
    }


    /**
     * Holds the single TextView that each tag row shows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content_tv = itemView.findViewById(R.id.content_tv);
        }


    }
}
