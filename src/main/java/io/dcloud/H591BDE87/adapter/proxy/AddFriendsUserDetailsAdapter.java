/*
 * Binds WaiterFriendBean records to RecyclerView rows. Each row shows the friend's nickname, the
 * date, a "+"-prefixed reward amount and a settle-state label. When a bean has a remark, the
 * remark takes the place of the amount and the status. The caller's list is held by reference, and
 * every bind reads it at the given position.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.WaiterFriendBean;

import java.util.List;

public class AddFriendsUserDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<WaiterFriendBean> mWaiterFriendBean;

    public AddFriendsUserDetailsAdapter(Context context, List<WaiterFriendBean> dataList) {
        mContext = context;
        mWaiterFriendBean = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_add_friends_user_details, parent, false);
        return new AddFriendsUserDetailsViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only ever creates this holder type.
        AddFriendsUserDetailsViewHodler hodler = (AddFriendsUserDetailsViewHodler) holder;
        WaiterFriendBean bean = mWaiterFriendBean.get(position);
        String nickName = "好友昵称:"+bean.getCustomerNickName();
        hodler.txtNickName.setText(nickName);
        hodler.txtTime.setText(bean.getRewardDate());
        // The nickName variable is reused for each text in turn; a reward of 3 becomes "+3".
        nickName = "+"+bean.getRewardBeanNum();
        hodler.txtAmount.setText(nickName);
        // A settle state of 0 picks the first label, and any other value, including negatives,
        // picks the second.
        nickName = bean.getSettleState() == 0 ? "待发放" : "已发放";
        hodler.txtStatue.setText(nickName);
        String remark = bean.getRemark();
        hodler.txtDes.setText(remark);
        // Both branches set all three views because holders are recycled. If they did not, a row
        // reused from a remarked item would keep its amount hidden. The amount and status use
        // INVISIBLE, so they keep their layout space, while the description uses GONE.
        if (TextUtils.isEmpty(remark)) {
            hodler.txtDes.setVisibility(View.GONE);
            hodler.txtAmount.setVisibility(View.VISIBLE);
            hodler.txtStatue.setVisibility(View.VISIBLE);
        } else {
            hodler.txtDes.setVisibility(View.VISIBLE);
            hodler.txtAmount.setVisibility(View.INVISIBLE);
            hodler.txtStatue.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {return mWaiterFriendBean.size();}



    private static class AddFriendsUserDetailsViewHodler  extends RecyclerView.ViewHolder{

        private final TextView txtNickName;
        private final TextView txtTime;
        private final TextView txtAmount;
        private final TextView txtStatue;
        private final TextView txtDes;

        public AddFriendsUserDetailsViewHodler(@NonNull View itemView) {
            super(itemView);
            txtNickName = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_nick_name);
            txtTime = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_time);
            txtAmount = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_nick_amount);
            txtStatue = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_statue);
            txtDes = itemView.findViewById(R.id.txt_list_item_add_froemds_user_detisls_des);
        }
    }
}
