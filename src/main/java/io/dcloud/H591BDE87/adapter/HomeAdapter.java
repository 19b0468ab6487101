/*
 * Shows category groups as rows, each with the group's name above a nested grid of its
 * sub-categories. getView takes the ProProductSecondTypeVosBean at the row's position and builds a
 * new HomeItemAdapter over that group's ProProductLevelTypeVos list for the row's
 * GridViewForScrollView. A tap on a grid cell is turned into that sub-category's id as a string
 * and passed to the GridViewOnClickCallBack given to the constructor, which is how clicks leave
 * this adapter.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.CategoryApiBean;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryApiBean.ProProductSecondTypeVosBean> proProductSecondTypeVos;
    int searchBeanType = 0;//搜索
    /**
     * 回调接口
     */
    public interface GridViewOnClickCallBack {
        //item点击事件
        void gvItemClick(String s);
    }
    //回调接口
    GridViewOnClickCallBack gridViewOnClickCallBack = null;
    /**
     * The list may be null, in which case getCount reports zero rows and getView is not asked for
     * any. A null callback makes grid taps do nothing.
     */
    public HomeAdapter(Context context, List<CategoryApiBean.ProProductSecondTypeVosBean> proProductSecondTypeVos,int searchBeanType, GridViewOnClickCallBack gridViewOnClickCallBack) {
        this.context = context;
        this.proProductSecondTypeVos = proProductSecondTypeVos;
        this.searchBeanType = searchBeanType;
        this.gridViewOnClickCallBack = gridViewOnClickCallBack;
    }
    @Override
    public int getCount() {
        if(proProductSecondTypeVos !=null){
            return proProductSecondTypeVos.size();
        }else {
            return 0;
        }
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so code needing row data must read it from
        // the list.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        CategoryApiBean.ProProductSecondTypeVosBean proProductSecondTypeVosBean = proProductSecondTypeVos.get(position);
        List<CategoryApiBean.ProProductSecondTypeVosBean.ProProductLevelTypeVosBean> data = proProductSecondTypeVosBean.getProProductLevelTypeVos();
        // A recycled row keeps its ViewHold in the view tag, so findViewById runs only when a row
        // is first inflated.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_home, null);
            hold = new ViewHold();
            hold.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);
            hold.blank = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        hold.blank.setText(""+proProductSecondTypeVosBean.getName());
        // A new inner adapter and listener are set on every bind, so a recycled row's grid always
        // shows the group at its current position, and the listener captures that group's list.
        final HomeItemAdapter homeItemAdapter = new HomeItemAdapter(context, data);
        hold.gridView.setAdapter(homeItemAdapter);
        hold.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (null != gridViewOnClickCallBack) {
                    // i is the tapped cell's position in the inner grid, which matches the index
                    // in data because HomeItemAdapter binds cells from the same list in the same
                    // order.
                    CategoryApiBean.ProProductSecondTypeVosBean.ProProductLevelTypeVosBean proProductLevelTypeVosBean = (CategoryApiBean.ProProductSecondTypeVosBean.ProProductLevelTypeVosBean) data.get(i);
                    if (null!= proProductLevelTypeVosBean) {
                        // The id is converted to a string by appending "", and that string is what
                        // the callback receives.
                        String CategoryId  = proProductLevelTypeVosBean.getId() +"";
                        if(!StringUtils.isEmpty(CategoryId)) {
                            gridViewOnClickCallBack.gvItemClick(CategoryId);
                        }  else {
                            MessageDialog.show(context, "", "\n分类id为空，无法操作！");
                        }
                    }
                }
            }
        });
        return convertView;
    }
    /**
     * Caches the row's grid and title views so rebinding a recycled row skips the lookups.
     */
    private static class ViewHold {
        private GridViewForScrollView gridView;
        private TextView blank;
    }
}
