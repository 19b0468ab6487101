/*
 * Shows at most two shop comments in a ListView, each with avatar, nickname, date, text and either
 * an image grid or a video cover. getView reuses rows through a ViewHold tag. It starts a
 * background thread to pull a cover frame from the network video and posts it back with
 * runOnUiThread, so the context must be an Activity. Taps on the video area and on grid images go
 * to ButtonInterface with the row position.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.find.FindShopInfoBean;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FindLvAdapter extends BaseAdapter {
    /**
     * Read on every getView without copying; null means no rows.
     */
    private List<FindShopInfoBean.CommentListBean.RowsBean> mDataBeanList;
    private ButtonInterface buttonInterface = null;
    private Context context;

    public FindLvAdapter(Context context, List<FindShopInfoBean.CommentListBean.RowsBean> mDataBeanList, ButtonInterface buttonInterface) {
        this.context = context;
        this.buttonInterface = buttonInterface;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // The row count is capped at two: 5 comments give 2, 1 gives 1, and an empty or null list
        // gives 0.
        if (mDataBeanList != null) {
            if (mDataBeanList.size()>1){
                return 2;
            }else {
                return mDataBeanList.size();
            }

        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        // Rebuilt on each getView; one image serves as both placeholder and error for the avatar.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.red_packetlogo)
                .error(R.mipmap.red_packetlogo)
                .priority(Priority.HIGH)
                .fitCenter();
        // New rows are inflated and their views looked up once; recycled rows take the holder from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_comment, null);
            holder = new ViewHold();
            holder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);
            holder.civ_head = (CircleImageView) convertView.findViewById(R.id.civ_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.re_video_play = (RelativeLayout) convertView.findViewById(R.id.re_video_play);
            holder.iv_disc_lv_empty_item = (ImageView) convertView.findViewById(R.id.iv_disc_lv_empty_item);
            holder.lin_view_none = (LinearLayout) convertView.findViewById(R.id.lin_view_none);

            holder.videoView = (ImageView) convertView.findViewById(R.id.videoView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        FindShopInfoBean.CommentListBean.RowsBean rowsBean = mDataBeanList.get(position);
        // A row whose nickname is this marker hides the "none" placeholder. A null nickname does
        // not match.
        if ("转换商城空数据".equals(rowsBean.getNick_name())){
            holder.lin_view_none.setVisibility(View.GONE);
        }
        // Concatenating with "" shows a null nickname as "null".
        holder.tv_name.setText("" + rowsBean.getNick_name());
        holder.tv_time.setText(rowsBean.getCommentDate());
        holder.tv_comment.setText(rowsBean.getCommentContent());
        // Concatenation turns a null url into the text "null", so only an empty string skips the
        // load.
        final String imageUrl = "" + mDataBeanList.get(position).getImgUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(context.getApplicationContext()).load(imageUrl).apply(options).into(holder.civ_head);
        }
        final List<FindShopInfoBean.CommentListBean.RowsBean.ImgsBean> imgs = rowsBean.getImgs();
        if (imgs != null) {

            List<String> urlList = new ArrayList<>();
            if (imgs.size() > 0) {
                // Only the first element's fileType decides: 2 shows the video area for that file,
                // and other types fill the grid with every url.
                int fileType = imgs.get(0).getFileType();
                if (fileType == 2) {
                    final String fileUrl = imgs.get(0).getFileUrl();
                    holder.re_video_play.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);
                    // A final copy of the holder lets the worker thread and the posted runnables
                    // reach the row's views.
                    final ViewHold finalViewHold = holder;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only urls containing ".mp4" are decoded, which blocks on the network
                            // and so runs off the main thread. Other urls get a fixed default
                            // cover, and a null frame leaves the image unchanged.
                            if (fileUrl.contains(".mp4")){
                                final Bitmap bitmaps = getNetVideoBitmap(fileUrl);
                                if (bitmaps!=null){
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalViewHold.videoView.setImageBitmap(bitmaps);
                                        }
                                    });
                                }
                            }else {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalViewHold.videoView.setImageResource(R.mipmap.default_icon_new);
                                    }
                                });
                            }

                        }
                    }).start();

                } else {
                    for (int j = 0; j < imgs.size(); j++) {
                        holder.re_video_play.setVisibility(View.GONE);
                        holder.layout.setVisibility(View.VISIBLE);
                        urlList.addAll(Collections.singleton(imgs.get(j).getFileUrl()));
                    }
                }
                // Urls reach the grid only when some were collected, so the video path never calls
                // setUrlList.
                holder.layout.setIsShowAll(true);
                if (urlList.size() > 0) {
                    holder.layout.setUrlList(urlList);
                }
            } else {
                // An empty image list hides both the video area and the grid, as a null one does
                // below.
                holder.re_video_play.setVisibility(View.GONE);
                holder.layout.setVisibility(View.GONE);
            }

        } else {
            holder.re_video_play.setVisibility(View.GONE);
            holder.layout.setVisibility(View.GONE);
        }

        // Both listeners capture the position and read buttonInterface on each tap, so a later
        // setButtonSetOnclick reaches rows already shown.
        holder.re_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // Video taps pass the tapped view and the row position to onPlayVideoClick.
                    buttonInterface.onPlayVideoClick(v, position);
                }
            }
        });
        holder.layout.setButtonSetOnclick(new NineGridTestLayout.ButtonInterfaces() {
            @Override
            public void onPlayPreviewClick(int positions) {
                if (buttonInterface != null) {
                    buttonInterface.onPlayPhotoClick(position, positions);
                }
            }
        });
        return convertView;
    }

    /**
     * Views of one comment row, kept as the row's tag.
     */
    private static class ViewHold {
        NineGridTestLayout layout;
        private CircleImageView civ_head;
        private TextView tv_name, tv_time, tv_comment;
        private RelativeLayout re_video_play;
        private ImageView videoView;
        private ImageView iv_disc_lv_empty_item;
        private LinearLayout lin_view_none;

    }

    /**
     * Row tap callbacks: position is the row, and index is the image within the grid.
     */
    public interface ButtonInterface {
        public void onPlayVideoClick(View view, int position);

        public void onPlayPhotoClick(int position, int index);

    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /***
     * 获取网络视频的一帧
     * @param videoUrl   视频地址
     * @return 取到的图片，失败时为 null
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        try {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoUrl,new HashMap<String, String>());
                bitmap = retriever.getFrameAtTime();
            }
            catch (RuntimeException e) {
                e.printStackTrace();
                bitmap = null;
            } finally {
                retriever.release();
            }
            return bitmap;
        } catch (Throwable thrown) {
            // release() 可能声明受检异常，原样抛出
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type at the call, so the cast lets any Throwable, checked ones
     * included, leave undeclared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
