/*
 * A ListView BaseAdapter for reward notices. Each row picks an icon by image type and shows the
 * title, description and time. A reason line with a label appears only when the bean carries an
 * attach message. Rows reuse convertView with a ViewHold stored in its tag. A tap on the row
 * container calls back onDetail with the row's position.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.WaiterRewardNoticeBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/***************************************奖励通知**************************************************/

public class NoticeRewardProxyAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference. It may be null, and getCount then reports 0 rows.
     */
    private List<WaiterRewardNoticeBean> mDataBeanList;////奖励通知记录
    private Context context;
    /**
     * This may be null, and taps are then ignored.
     */
    private ItemClickCallBackInterface itemClickCallBackInterface = null;

    public NoticeRewardProxyAdapter(Context context, List<WaiterRewardNoticeBean> mDataBeanList, ItemClickCallBackInterface itemClickCallBackInterface) {
        this.context = context;
        this.itemClickCallBackInterface = itemClickCallBackInterface;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // This returns the position, not the bean. A caller that needs the record must index the
        // list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold viewHold;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon_new)
                .error(R.mipmap.default_icon_new)
                .priority(Priority.HIGH)
                .centerCrop();
        // A row is inflated with no parent, and a new ViewHold is created and stored as its tag
        // only the first time. Later calls get the holder back from the recycled view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_proxy_reward_notice1, null);
            viewHold = new ViewHold();
            viewHold.tv_notice_time = (TextView) convertView.findViewById(R.id.tv_notice_time);
            viewHold.tv_notice_title = (TextView) convertView.findViewById(R.id.tv_notice_title);
            viewHold.tv_notice_msg = (TextView) convertView.findViewById(R.id.tv_notice_msg);
            viewHold.img_notice = (ImageView) convertView.findViewById(R.id.img_notice);
            viewHold.lin_item = (LinearLayout) convertView.findViewById(R.id.lin_item);
            viewHold.tv_attachmsg = (TextView) convertView.findViewById(R.id.tv_attachmsg);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        WaiterRewardNoticeBean bean = mDataBeanList.get(position);
        int imgType = bean.getImgType();
        // Image types 1 and 3 share the first icon. Every other value, including 0 and unknown
        // types, falls to the second icon.
        switch (imgType) {
            case 1:
            case 3:
                viewHold.img_notice.setImageResource(R.mipmap.msg_apply);
                break;
            default:
                viewHold.img_notice.setImageResource(R.mipmap.msg_check);
                break;
        }
        final String noticeTitle = bean.getTitle();
        final String noticeContent = bean.getDescription();
        final String noticeTime = bean.getCreateDate();
        final String attachMsg = bean.getAttachMsg();
        // Each text is cleared explicitly when empty, because convertView may still hold a
        // previous notice's values.
        if (!StringUtils.isEmpty(noticeTitle)) {
            viewHold.tv_notice_title.setText(noticeTitle);
        } else {
            viewHold.tv_notice_title.setText("");
        }

        if (!StringUtils.isEmpty(noticeContent)) {
            viewHold.tv_notice_msg.setText(noticeContent);
        } else {
            viewHold.tv_notice_msg.setText("");
        }
        if (!StringUtils.isEmpty(noticeTime)) {
            viewHold.tv_notice_time.setText(noticeTime);
        } else {
            viewHold.tv_notice_time.setText("");
        }

        // With no attach message the reason line is removed with GONE, so it takes no space.
        // Otherwise its text is a fixed label followed by the message.
        if (!StringUtils.isEmpty(attachMsg)) {
            viewHold.tv_attachmsg.setVisibility(View.VISIBLE);
            viewHold.tv_attachmsg.setText("原因：" + attachMsg);
        } else {
            viewHold.tv_attachmsg.setVisibility(View.GONE);
            viewHold.tv_attachmsg.setText("");
        }
        // A new listener is set on every getView call, capturing this call's position. A recycled
        // row therefore reports its current index, not the one it first held.
        viewHold.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBackInterface != null) {
                    itemClickCallBackInterface.onDetail(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Of these three callbacks, getView calls only onDetail.
     */
    public interface ItemClickCallBackInterface {
        void onBargaining(int position);
        void onSnapup(int position);
        void onDetail(int position);
    }

    /**
     * Holds the views found once per inflated row, so later binds skip findViewById.
     */
    private static class ViewHold {
        public TextView tv_notice_time, tv_notice_title, tv_notice_msg, tv_attachmsg;
        public ImageView img_notice;
        public LinearLayout lin_item;
    }
}
