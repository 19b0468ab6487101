/*
 * Shows a fixed set of service menu entries as buttons, each with an icon above its title. The
 * list and the click listener are given once to the constructor and never replaced. Tapping a
 * button hands that row's bean to the listener.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ProxyServiceMenuBean;

import java.util.List;

public class ProxyServiceMenuAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<ProxyServiceMenuBean> menuBeanList;
    private final ProxyServiceMenuOnClickLister mProxyServiceMenuOnClickLister;

    /**
     * The list and the listener must not be null: getItemCount calls size() on the list, and every
     * button click calls the listener.
     */
    public ProxyServiceMenuAdpater(Context mContext, List<ProxyServiceMenuBean> menuBeanList, ProxyServiceMenuOnClickLister mProxyServiceMenuOnClickLister) {
        this.mContext = mContext;
        this.menuBeanList = menuBeanList;
        this.mProxyServiceMenuOnClickLister = mProxyServiceMenuOnClickLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context instead of the parent's. attachToRoot is false so
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_proxy_serivce_menu, parent, false);
        return new ProxyServiceMenuViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever creates this holder type.
        ProxyServiceMenuViewHodler hodler = (ProxyServiceMenuViewHodler) holder;
        ProxyServiceMenuBean bean = menuBeanList.get(position);
        // The icon goes in the top slot, and the zeros leave the left, right and bottom drawables
        // empty.
        hodler.btnShow.setCompoundDrawablesWithIntrinsicBounds(0, bean.getIconId(), 0, 0);
        hodler.btnShow.setText(bean.getTitle());
        // Set on every bind, replacing the listener from the holder's previous row, so a recycled
        // button reports the bean at its current position.
        hodler.btnShow.setOnClickListener(view -> this.mProxyServiceMenuOnClickLister.onClick(bean));
    }

    @Override
    public int getItemCount() {
        return menuBeanList.size();
    }


    private static class ProxyServiceMenuViewHodler extends RecyclerView.ViewHolder {
        private final Button btnShow;

        public ProxyServiceMenuViewHodler(View itemView) {
            super(itemView);
            btnShow = (Button) itemView.findViewById(R.id.btn_list_item_proxy_serice_show);
        }
    }

    public interface ProxyServiceMenuOnClickLister {
        void onClick(ProxyServiceMenuBean bean);
    }
}
