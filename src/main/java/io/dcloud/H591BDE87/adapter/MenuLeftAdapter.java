/*
 * Backs a left-hand category list. getView inflates or reuses an item_menu row, highlights the row
 * whose position equals selectItem, and shows at most four characters of the category name.
 * Callers change the highlight with setSelectItem and must then refresh the list themselves,
 * because the setter does not notify.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.CategoryApiBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenuLeftAdapter extends BaseAdapter {
	private int                    selectItem = 0;
	private List<CategoryApiBean> dataList;
	private Context                context;

	public MenuLeftAdapter(Context context, List<CategoryApiBean> dataList) {
		this.dataList = dataList;
		this.context = context;
	}

	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for rows until data is supplied.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// With no data or a null item the incoming convertView is returned as is, and it may be
		// null when there is no row to recycle.
		if (dataList == null || dataList.size() == 0) {
			return convertView;
		}
		CategoryApiBean categoryInfo = dataList.get(position);
		if (categoryInfo == null) {
			return convertView;
		}

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_menu, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 重置颜色
			if (position == selectItem) {
				// Both branches set colour and background because a recycled row may still carry
				// the selected styling from another position.
				if(position >=0 && position < dataList.size()){
					holder.tv_name.setTextColor(context.getResources().getColor(
							R.color.color_333333));
					holder.tv_name.setBackgroundResource(R.drawable.bg_btn_selector_right_new);
				}
			} else {
					if(position >=0 && position < dataList.size()) {
						holder.tv_name.setBackground(null);
						holder.tv_name.setTextColor(context.getResources().getColor(
								R.color.classification_normal_color));
					}
			}

		String name = categoryInfo.getName();
		if (!StringUtils.isEmpty(name)) {
			// Whitespace is stripped before truncation, so "Home Care Goods" becomes
			// "HomeCareGoods" and is shown as "Home".
			if (name.contains(" ")){
				name = StringUtils.deleteWhitespace(name);
			}
			if (name.length() > 4) {
				holder.tv_name.setText(name.substring(0, 4));
			} else {
				holder.tv_name.setText(name);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		private TextView tv_name;

	}
}
