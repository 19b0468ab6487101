/*
 * Backs a list with at most two rows, each built from the item_money_code_detail layout for one of
 * the leading MoneyCodeBean entries. getCount caps the row count, and getView either inflates a
 * fresh row and attaches a new ViewHold through setTag, or reads that holder back from a recycled
 * row. The list is kept by reference, so the caller's later edits to it reach the rows after
 * notifyDataSetChanged.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.MoneyCodeBean;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.util.List;

public class MallMoneyCoeDetaledLvAdapter extends BaseAdapter {
    private Context context; //上下文
    private List<MoneyCodeBean> mDataBeanList; //数据集合
    private ItemClickCallBackInterface itemClickCallBackInterface = null; //条目点击回调

    public MallMoneyCoeDetaledLvAdapter(Context context, List<MoneyCodeBean> mDataBeanList, ItemClickCallBackInterface itemClickCallBackInterface) {
        this.context = context;
        this.itemClickCallBackInterface = itemClickCallBackInterface;
        this.mDataBeanList = mDataBeanList;

    }

    @Override
    public int getCount() {
        // 最多展示两条
        if (mDataBeanList != null) {
            // With three beans this returns 2, with one it returns 1, and a null list gives 0, so
            // getView is asked only for index 0 or 1.
            if (mDataBeanList.size() > 1) {
                return 2;
            } else {
                return mDataBeanList.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean, so code wanting the bean must
        // read it from the list by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.red_packetlogo)
                .error(R.mipmap.red_packetlogo).priority(Priority.HIGH).fitCenter();
        ViewHold viewHold = null;
        // A null convertView means no recycled row is on hand; the holder tagged here is what the
        // else branch casts back, so inflation and setTag must stay paired.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_money_code_detail, null);
            viewHold = new ViewHold();


            convertView.setTag(viewHold);
        } else {

            viewHold = (ViewHold) convertView.getTag();
        }
        final MoneyCodeBean bean=  mDataBeanList.get(position);
        return convertView;
    }


    /**
     * 条目点击事件回调接口
     */
    public interface ItemClickCallBackInterface {


    }

    /**
     * Slots for one detail row's child views, carried on the row through its tag.
     */
    private static class ViewHold {
        private LinearLayout lin_view_none;
        private TextView tv_name;
        private TextView tv_comment;
        private TextView tv_time;
        private CircleImageView civ_head;
        private RelativeLayout re_video_play;
        private ImageView videoView;
        private ImageView iv_disc_lv_empty_item;
        NineGridTestLayout layout;


    }
}
