/*
 * Shows a mixed list of discover entries as two kinds of row, chosen per entry by its format
 * value: 2 gives a PDF row with cover and title, and any other value gives a video row.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the same list entry and wires taps to the optional click listener
 * with the row position. The constructor keeps the given list reference, so that list's size and
 * contents drive every call.
 */
package io.dcloud.H591BDE87.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.discover.bean.FindResponseDTOBean;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.TDevice;

import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private List<FindResponseDTOBean> findResponseDTOBeans;


    /**
     * View type ids. PDF_ITEM also equals the format value that marks a PDF entry, and
     * onBindViewHolder compares the format against both ids directly.
     */
    private static final int VIDEO_ITEM = 1;
    private static final int PDF_ITEM = 2;


    /**
     * One 20 pixel rounded-corner transform, shared by every image load below through options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(20);

    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

    /**
     * Null until setDiscoverItemClickListener is called, and taps are ignored while it is null.
     */
    private DiscoverItemClickListener discoverItemClickListener;

    public DiscoverAdapter(Context mContext, List<FindResponseDTOBean> datas) {

        this.mContext = mContext;
        findResponseDTOBeans = datas;
    }

    public void setDiscoverItemClickListener(DiscoverItemClickListener discoverItemClickListener) {
        this.discoverItemClickListener = discoverItemClickListener;
    }



    @Override
    public int getItemViewType(int position) {
        // Only format 2 makes a PDF row. Format 1, 0 or any other value falls back to a video row.
        if (findResponseDTOBeans.get(position).getFormat() == 2) {
            return PDF_ITEM;
        } else {
            return VIDEO_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == PDF_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_discover_pdf, parent, false);
            return new PdfViewHolder(view);
        } else if (viewType == VIDEO_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_discover_video, parent, false);
            return new VideoViewHolder(view);
        }
        // Reached only for a view type other than 1 or 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FindResponseDTOBean findResponseDTOBean = findResponseDTOBeans.get(position);

        // Here the raw format is matched against both ids. An entry whose format is neither 1 nor
        // 2 gets a video holder from getItemViewType, but neither branch below fills it.
        int format = findResponseDTOBean.getFormat();
        if (format == PDF_ITEM) {
            PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;


            String pdfTitle = findResponseDTOBean.getTitle();
            String pdfUrl = findResponseDTOBean.getImgUrl();

            pdfViewHolder.tvPdfTitle.setText(pdfTitle);

            Glide.with(mContext).load(pdfUrl).apply(options).into(pdfViewHolder.ivPdfCover);
            // The listener reports the position captured at this bind, not the holder's current
            // adapter position.
            pdfViewHolder.pdf_ll.setOnClickListener(view -> {
                if (discoverItemClickListener != null) {
                    discoverItemClickListener.itemClick(position);
                }
            });
        } else if (format == VIDEO_ITEM) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            if (findResponseDTOBean.getTitle() != null) {
                videoViewHolder.video_title_tv.setText(findResponseDTOBean.getTitle());
            }


            if (findResponseDTOBean.getImgUrl() != null) {
                Glide.with(mContext).load(findResponseDTOBean.getImgUrl()).apply(options).into(videoViewHolder.iv_video);
            }
            videoViewHolder.video_rl.setOnClickListener(view -> {
                if (discoverItemClickListener != null) {
                    discoverItemClickListener.itemClick(position);
                }
            });

            // Image width is the screen width minus 20 dp, which leaves room for the 10 dp left
            // and right margins set below.
            int i = mContext.getResources().getDisplayMetrics().widthPixels - (int) TDevice.dipToPx(CommonUtils.getResources(), 20);

            // Height keeps a 322 to 180 ratio to that width. For example, on a 1080 px screen
            // where 20 dp converts to 20 px, i is 1060 and the height is 1060 / 322 * 180 ≈ 592.5,
            // truncated to 592.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, (int) ((i / Double.parseDouble("322") * 180)));


            layoutParams.leftMargin = (int) TDevice.dipToPx(CommonUtils.getResources(), 10);
            layoutParams.rightMargin = (int) TDevice.dipToPx(CommonUtils.getResources(), 10);
            layoutParams.topMargin = (int) TDevice.dipToPx(CommonUtils.getResources(), 10);
            layoutParams.bottomMargin = (int) TDevice.dipToPx(CommonUtils.getResources(), 10);
            videoViewHolder.iv_video.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // If the constructor was given a null list, this call throws.
        return findResponseDTOBeans.size();
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pdf_cover)
        RoundedImageView ivPdfCover;
        @BindView(R.id.tv_pdf_title)
        TextView tvPdfTitle;
        @BindView(R.id.pdf_ll)
        LinearLayout pdf_ll;

        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video)
        ImageView iv_video;

        @BindView(R.id.video_title_tv)
        TextView video_title_tv;

        @BindView(R.id.video_rl)
        RelativeLayout video_rl;


        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Receives the bound position of a tapped PDF or video row, and is set through
     * setDiscoverItemClickListener.
     */
    public interface DiscoverItemClickListener {
        void itemClick(int position);
    }

}
