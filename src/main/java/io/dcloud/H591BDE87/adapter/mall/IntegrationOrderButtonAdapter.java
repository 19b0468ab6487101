/*
 * Renders a list of CurButtonBean entries as tappable text buttons and reports each tap back by
 * the button's text. onCreateViewHolder inflates one item layout per button. onBindViewHolder sets
 * the label and picks a filled or white background from the bean's bgType. A listener registered
 * through setButtonClickListener receives the label, and since each click reads that field at tap
 * time, the listener may be set before or after binding.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.CurButtonBean;

import java.util.List;

public class IntegrationOrderButtonAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Held by reference, not copied, and read directly by getItemCount and binding, so the caller
     * must notify the adapter after changing the list.
     */
    private final List<CurButtonBean> mDataBeanList;
    private String showText = "";
    /**
     * 订单来源
     */
    private String orderSource;

    public IntegrationOrderButtonAdapter(Context ctx, List<CurButtonBean> list) {
        this.context = ctx;
        this.mDataBeanList = list;
        showText = "";
        orderSource= orderSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHold(LayoutInflater.from(context).inflate(R.layout.item_integration_order_button, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHold viewHold = (ViewHold) holder;
        final CurButtonBean curButtonBean = mDataBeanList.get(position);
        viewHold.tv_menu.setText(curButtonBean.getBtnTxt());
        // Only a bgType of 1 selects the filled drawable; any other value, including 0, gets the
        // white one.
        if (curButtonBean.getBgType()==1){//填充背景色
            viewHold.tv_menu.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_selector_right_new));
        }else{//白色背景
            viewHold.tv_menu.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_selector_right_white));
        }
        // The click is taken on the root layout rather than the text view. The lambda captures
        // this row's bean, so the label reported is the one bound here.
        viewHold.root_view_ll.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.buttonClick(curButtonBean.getBtnTxt());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the adapter positions.
        return position;
    }

    private static class ViewHold extends RecyclerView.ViewHolder {
        private TextView tv_menu;
        private LinearLayout root_view_ll;

        public ViewHold(View view) {
            super(view);
            tv_menu = (TextView) view.findViewById(R.id.tv_menu);
            root_view_ll = (LinearLayout) view.findViewById(R.id.root_view_ll);
        }
    }

    /**
     * Null until setButtonClickListener is called; taps made before then are dropped.
     */
    private ButtonClickListener buttonClickListener;

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void buttonClick(String btnName);
    }

}
