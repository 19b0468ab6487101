/*
 * Binds a paged list of comments into RecyclerView rows through BaseLoadAdapter: avatar, nickname,
 * date, text, and either a nine-image grid or a video cover. The same list is held twice, in the
 * base class list and in mList, and setList replaces both so that binding and getmList read one
 * list. Video covers are taken from the network on a background thread and posted back with
 * runOnUiThread, so the context must be an Activity. Taps on the video area and on grid images go
 * to ButtonInterface with the row position, and load-more requests go to ILoadMoreListener.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.find.AllComentListBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AllComentListAdapter extends BaseLoadAdapter<AllComentListBean.RowsBean> {
    private Context mContext;
    ILoadMoreListener listener;
    private ButtonInterface buttonInterface = null;
    protected LayoutInflater inflater;
    /**
     * Read during binding; the constructor and setList set it to the same list as the base class
     * field.
     */
    private List<AllComentListBean.RowsBean> mList;

    /**
     * Glide options for the avatar, with one image for both loading and error.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.red_packetlogo)
            .placeholder(R.mipmap.red_packetlogo)
            .priority(Priority.HIGH)
            .fitCenter();

    public AllComentListAdapter(Context mContext, List<AllComentListBean.RowsBean> newList, ButtonInterface buttonInterface, ILoadMoreListener listener) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = newList;
        this.mList = newList;
        this.buttonInterface = buttonInterface;
        this.listener = listener;
    }

    /**
     * Both fields must be replaced together, or getmList and binding would read different lists.
     */
    public void setList(List<AllComentListBean.RowsBean> List) {
        mList = List;
        list=List;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_comments, parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder hold, final int position) {
        final ViewHolders finalViewHold = (ViewHolders) hold;
        // This reads mList, which is set by the constructor and by setList.
        AllComentListBean.RowsBean rowsBean = mList.get(position);
        String nick_name = rowsBean.getNick_name();
        // Empty, null and the literal text "null" all show as an empty name; the same rule applies
        // to date and content below.
        if (!StringUtils.isEmpty(nick_name)) {
            if (nick_name.equals("null")) {
                finalViewHold.tv_name.setText("");
            } else {
                finalViewHold.tv_name.setText("" + nick_name);
            }
        } else {
            finalViewHold.tv_name.setText("");
        }
        String commentDate = rowsBean.getCommentDate();
        if (!StringUtils.isEmpty(commentDate)) {
            if (commentDate.equals("null")) {
                finalViewHold.tv_time.setText("");
            } else {
                finalViewHold.tv_time.setText("" + commentDate);
            }
        } else {
            finalViewHold.tv_time.setText("");
        }
        String commentContent = rowsBean.getCommentContent();
        if (!StringUtils.isEmpty(commentContent)) {
            if (commentContent.equals("null")) {
                finalViewHold.tv_comment.setText("");
            } else {
                finalViewHold.tv_comment.setText(commentContent);
            }
        } else {
            finalViewHold.tv_comment.setText("");

        }
        // Concatenation makes the url the text "null" when the getter returns null, so the empty
        // check only skips a truly empty url.
        String imageUrl = "" + rowsBean.getImgUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(imageUrl).apply(options).into(finalViewHold.civ_head);
        }
        final List<AllComentListBean.RowsBean.ImgsBean> imgs = rowsBean.getImgs();
        if (imgs != null) {

            List<String> urlList = new ArrayList<>();
            if (imgs.size() > 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    // Only the first element's fileType is read: type 2 takes the video path for
                    // the first file, and any other type collects every file url into the grid
                    // list.
                    int fileType = imgs.get(0).getFileType();
                    if (fileType == 2) {
                        final String fileUrl = imgs.get(0).getFileUrl();
                        // The tag records which url this holder now shows, so the equals checks
                        // below drop a frame that arrives after the row has been rebound to
                        // another comment.
                        finalViewHold.videoView.setTag(fileUrl);
                        finalViewHold.re_video_play.setVisibility(View.VISIBLE);
                        finalViewHold.layout.setVisibility(View.GONE);
                        // Frame extraction opens the network video, so it runs off the main
                        // thread; only the view update is posted back.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Only urls containing ".mp4" are decoded, and others get a fixed
                                // default cover. A null frame leaves the previous image in place.
                                if (fileUrl.contains(".mp4")){
                                    final Bitmap bitmaps = getNetVideoBitmap(fileUrl);
                                    if (bitmaps!=null){
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (fileUrl.equals(finalViewHold.videoView.getTag())) {
                                                    finalViewHold.videoView.setImageBitmap(bitmaps);
                                                }
                                            }
                                        });
                                    }
                                }else {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fileUrl.equals(finalViewHold.videoView.getTag())) {
                                                finalViewHold.videoView.setImageResource(R.mipmap.default_icon_new);
                                            }
                                        }
                                    });
                                }

                            }
                        }).start();

                    } else {
                        // 与外层循环共用下标，收集完所有图片后外层循环随之结束
                        for (i = 0; i < imgs.size(); i++) {
                            finalViewHold.re_video_play.setVisibility(View.GONE);
                            finalViewHold.layout.setVisibility(View.VISIBLE);
                            urlList.addAll(Collections.singleton(imgs.get(i).getFileUrl()));
                        }
                    }
                }
                // The url list is passed only when non-empty, so a video row never calls
                // setUrlList.
                finalViewHold.layout.setIsShowAll(true);
                if (urlList.size() > 0) {
                    finalViewHold.layout.setUrlList(urlList);
                }
            }

        } else {
            finalViewHold.re_video_play.setVisibility(View.GONE);
            finalViewHold.layout.setVisibility(View.GONE);
        }
        // Listeners capture the bound position and read buttonInterface at tap time, so
        // setButtonSetOnclick also affects rows already shown.
        finalViewHold.re_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // A tap on the video area goes to onSharingClick with the tapped view and the
                    // row position.
                    buttonInterface.onSharingClick(v, position);
                }
            }
        });
        finalViewHold.layout.setButtonSetOnclick(new NineGridTestLayout.ButtonInterfaces() {
            @Override
            public void onPlayPreviewClick(int positions) {
                if (buttonInterface != null) {
                    // Grid taps report the row position and the image index given by the grid.
                    buttonInterface.onPlayPhotoClick(position, positions);
                }
            }
        });
        // The row's root view carries its position as a tag.
        hold.itemView.setTag(position);
    }


    @Override
    protected void LoadingMore() {
        // Does nothing without a listener; otherwise asks it for the next page.
        if (listener == null) return;
        listener.loadMoreData();
    }

    /**
     * Returns 0 for null or empty lists and the size otherwise.
     */
    private int getListSize(List<AllComentListBean.RowsBean> List) {
        if (List == null || List.size() == 0) return 0;
        return List.size();
    }

    /**
     * Holds the views of one comment row, looked up once when the holder is created.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        private CircleImageView civ_head;
        private TextView tv_name, tv_time, tv_comment;
        private RelativeLayout re_video_play;
        private ImageView videoView;

        public ViewHolders(View inflate) {
            super(inflate);
            layout = (NineGridTestLayout) inflate.findViewById(R.id.layout_nine_grid);
            civ_head = (CircleImageView) inflate.findViewById(R.id.civ_head);
            tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            tv_time = (TextView) inflate.findViewById(R.id.tv_time);
            tv_comment = (TextView) inflate.findViewById(R.id.tv_comment);
            re_video_play = (RelativeLayout) inflate.findViewById(R.id.re_video_play);
            videoView = (ImageView) inflate.findViewById(R.id.videoView);

        }


    }

    /**
     * Callbacks for row taps: position is the adapter position at binding time, and index is the
     * image within the grid.
     */
    public interface ButtonInterface {
        public void onSharingClick(View view, int position);

        public void onPlayPhotoClick(int position, int index);

    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;

    }

    /**
     * This returns the base class list.
     */
    public List<AllComentListBean.RowsBean> getmList() {
        return list;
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
                // An empty header map is passed with the url, as the network overload of
                // setDataSource takes one.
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
     * included, leave without the caller declaring it; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
