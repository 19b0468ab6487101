/*
 * Binds a list of WaiterRewardBean records to RecyclerView rows. Each row shows the friend's
 * nickname after a fixed label, the reward amount with a leading "+", and the reward date. Every
 * row also shows the same status text, which is fixed when the adapter is built. The adapter keeps
 * the caller's list by reference and reads it on every bind and count.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.WaiterRewardBean;

import java.util.List;

public class AddFriendsRewardDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<WaiterRewardBean> mWaiterRewardBean;
    /**
     * One status string given to the constructor and shown unchanged on every row, whatever the
     * bean holds.
     */
    private String mStatue;

    public AddFriendsRewardDetailsAdapter(Context context, List<WaiterRewardBean> dataList, String statue) {
        mContext = context;
        mWaiterRewardBean = dataList;
        mStatue = statue;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_add_friends_reward_details, parent, false);
        return new AddFriendsRewardDetailsViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always builds this type.
        AddFriendsRewardDetailsViewHodler hodler = (AddFriendsRewardDetailsViewHodler) holder;
        WaiterRewardBean bean = mWaiterRewardBean.get(position);
        String nickName = "好友昵称:"+bean.getCustomerNickName();
        hodler.txtNickName.setText(nickName);
        // The nickName variable is reused for the amount text, so a reward of 5 is shown as "+5".
        nickName = "+"+bean.getRewardBeanNum();
        hodler.txtAmount.setText(nickName);
        hodler.txtTime.setText(bean.getRewardDate());
        hodler.txtStatue.setText(mStatue);
    }

    @Override
    public int getItemCount() {return mWaiterRewardBean.size();}

    private static class AddFriendsRewardDetailsViewHodler  extends RecyclerView.ViewHolder{

        /**
         * These are resolved once per inflated row and reused each time the holder is rebound.
         */
        private final TextView txtNickName;
        private final TextView txtTime;
        private final TextView txtAmount;
        private final TextView txtStatue;

        public AddFriendsRewardDetailsViewHodler(@NonNull View itemView) {
            super(itemView);
            txtNickName = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_nick_name);
            txtTime = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_time);
            txtAmount = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_nick_amount);
            txtStatue = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_statue);
        }
    }

}
