/*
 * Binds one progress card per record in a RecyclerView. Each record supplies its title, the texts
 * around the bar, the bar's progress value and two flags. The excess flag shows or hides a badge,
 * and the num flag picks one of two progress drawables.
 */
package io.dcloud.H591BDE87.adapter.kpi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.kpi.LookFormListBean;

import java.util.List;

public class LookFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Holds the form records, bound by position. It is the caller's list, so changes to it need an
     * adapter notification.
     */
    private final List<LookFormListBean> lookRankingListBeans;

    public LookFormAdapter(Context context, List<LookFormListBean> lookRankingListBeans) {
        this.mContext = context;
        this.lookRankingListBeans = lookRankingListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_look_form, parent, false);
        return new LookFormViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LookFormViewHodler hodler = (LookFormViewHodler) holder;
        LookFormListBean lookFormListBean = lookRankingListBeans.get(position);
        hodler.name_tv.setText(lookFormListBean.getItemName());
        // Both branches set the badge's visibility because a recycled holder keeps whatever the
        // previous record left.
        if (lookFormListBean.isExcess()) {
            hodler.allExcessTv.setVisibility(View.VISIBLE);
        } else {
            hodler.allExcessTv.setVisibility(View.GONE);
        }
        hodler.allProNeedMoneyTv.setText(lookFormListBean.getProDesContxt());
        // The value goes as is to the ProgressBar, which clamps it to the bar's range, so the
        // record must already scale it to that range.
        hodler.allProgressPb.setProgress(lookFormListBean.getProgess());
        hodler.allCurMoneyTv.setText(lookFormListBean.getStartProContxt());
        hodler.allNeedMoneyTv.setText(lookFormListBean.getEndProContxt());
        // The drawable is set on every bind so a recycled bar never keeps the drawable chosen for
        // the other kind of record.
        if (lookFormListBean.isNum()) {
            hodler.allProgressPb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.blue_progress_bg));
        } else {
            hodler.allProgressPb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.orance_progress_bg));
        }
    }

    @Override
    public int getItemCount() {
        return lookRankingListBeans.size();
    }

    /**
     * Looks up the card's child views once, when the view is inflated.
     */
    private static class LookFormViewHodler extends RecyclerView.ViewHolder {
        TextView allExcessTv;
        TextView allProNeedMoneyTv;
        ProgressBar allProgressPb;
        TextView allCurMoneyTv;
        TextView allNeedMoneyTv;
        TextView name_tv;

        public LookFormViewHodler(View view) {
            super(view);
            allExcessTv = (TextView) view.findViewById(R.id.all_excess_tv);
            allProNeedMoneyTv = (TextView) view.findViewById(R.id.all_pro_need_money_tv);
            allProgressPb = (ProgressBar) view.findViewById(R.id.all_progress_pb);
            allCurMoneyTv = (TextView) view.findViewById(R.id.all_cur_money_tv);
            allNeedMoneyTv = (TextView) view.findViewById(R.id.all_need_money_tv);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
        }
    }
}
