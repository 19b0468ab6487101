/*
 * Lists promotions with an image, a start time, a title, a description and a badge that marks
 * events as ended or not yet started. BaseLoadAdapter obtains rows from setItemViewHolder and
 * onBindItemViewHolder and signals paging through LoadingMore, which reaches an ILoadMoreListener.
 * Binding reads mList, which only setList fills, so setList must run before rows are bound. The
 * badge state comes from comparing the current clock with the row's dates and is stored in the
 * diff and mdiff fields, which persist between binds. Tapping a row reports its position through
 * onSharingClick of the ButtonInterface.
 */
package io.dcloud.H591BDE87.adapter.newme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.newme.ServiceMessageBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PreferentialDigPromotingAdapter  extends BaseLoadAdapter<ServiceMessageBean.RowsBean> {

    private List<ServiceMessageBean.RowsBean> mList;
    protected LayoutInflater inflater;
    private Context mContext;
    ILoadMoreListener listener;
    /**
     * Milliseconds from now to the end date; zero or less means the event has ended. It starts at
     * 400 and keeps the last successfully parsed row's value when a parse fails.
     */
    private long diff = 400;
    /**
     * Milliseconds from now to the start date; above zero means the event has not started. It has
     * the same start value and carry-over as diff.
     */
    private long mdiff = 400;


    /**
     * Shows the default icon while the image loads and if loading fails, at high request priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.default_icon_new).placeholder(R.mipmap.default_icon_new).priority(Priority.HIGH).fitCenter();


    /**
     * Stores the callback and the paging listener; the given list goes to the base field while
     * mList waits for setList.
     */
    public PreferentialDigPromotingAdapter(Context mContext, List<ServiceMessageBean.RowsBean> list, ButtonInterface buttonInterface, ILoadMoreListener loadMoreListener){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.buttonInterface = buttonInterface;
        this.list = list;
        this.listener = loadMoreListener;
    }

    public void setList(List<ServiceMessageBean.RowsBean> list){
        mList = list;
        this.list = mList;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preferential_big_promoting, parent, false);
        return new ViewHolders(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolders mHolder = (ViewHolders) holder;

        ServiceMessageBean.RowsBean rowsBean = mList.get(position);
        if (null!=rowsBean){

            // Loads through the application context, so the request follows the application's
            // lifecycle rather than a screen's.
            Glide.with(mContext.getApplicationContext()).load(rowsBean.getImageUrl()).apply(options).into(mHolder.img_preferential);

            // The time line shows the start date; a null date concatenates to "null", which blanks
            // and hides the view.
            String createDate = rowsBean.getStartDate() + "";

            if (!StringUtils.isEmpty(createDate)){
                if (createDate.equals("null")){
                    mHolder.tv_preferential_time.setText("");
                    mHolder.tv_preferential_time.setVisibility(View.INVISIBLE);
                }else {
                    mHolder.tv_preferential_time.setText(createDate);
                }
            }else {
                mHolder.tv_preferential_time.setText("");
                mHolder.tv_preferential_time.setVisibility(View.INVISIBLE);
            }


            String endDate = rowsBean.getEndDate();
            String startDate = rowsBean.getStartDate();

            try {
                // Dates must match "yyyy-MM-dd HH:mm:ss" in the default time zone. A null string
                // makes parse throw NullPointerException, which this catch also handles.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                long nd = System.currentTimeMillis();

                // Example: an end two hours ahead gives diff 7,200,000, and a start one hour back
                // gives mdiff -3,600,000, so the badge is hidden.
                Date e = df.parse(endDate);
                Date n = new Date(nd);
                Date s = df.parse(startDate);
                diff = e.getTime() - n.getTime();
                mdiff = s.getTime() - n.getTime();
            }catch (ParseException | NullPointerException parseException){
                parseException.printStackTrace();
            }

            // The end is tested first, so a row whose end has passed shows ended whatever its
            // start; only rows that have started and not ended lose the badge.
            if (diff <= 0){
                mHolder.tv_yinying.setText("活动结束");
                mHolder.tv_yinying.setVisibility(View.VISIBLE);
            }else if (mdiff > 0){
                mHolder.tv_yinying.setText("活动未开始");
                mHolder.tv_yinying.setVisibility(View.VISIBLE);
            }else {
                mHolder.tv_yinying.setVisibility(View.GONE);
            }


            // A null title concatenates to "null" and is shown blank; otherwise the getter is
            // called again to supply the text.
            String title = rowsBean.getTitle() + "";

            if (!StringUtils.isEmpty(title)){
               if (title.equals("null")){
                   mHolder.tv_preferential_title.setText("");
               }else {
                   mHolder.tv_preferential_title.setText(rowsBean.getTitle());
               }
            }else {
                mHolder.tv_preferential_title.setText("");
            }


            String description = rowsBean.getDescription() + "";

            if (!StringUtils.isEmpty(description)){
                if (description.equals("null")){
                    mHolder.tv_preferential_content.setText("");
                }else {
                    mHolder.tv_preferential_content.setText(rowsBean.getDescription());
                }
            }else {
                mHolder.tv_preferential_content.setText("");
            }

            // The listener captures this bind's position and reads buttonInterface when tapped, so
            // a later setButtonSetOnclick call applies to rows already shown.
            mHolder.lin_item_preferential.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onSharingClick(view, position);
                    }
                }
            });
        }
        holder.itemView.setTag(position);
    }

    /**
     * Hook from BaseLoadAdapter; without a listener the load request is dropped.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }


    /**
     * Initializers run before the constructor body, so this null does not undo the constructor's
     * assignment.
     */
    private ButtonInterface buttonInterface = null;

    //按钮点击事件对应的接口
    public interface ButtonInterface {
        void onSharingClick(View view , int position);
        void onPreviewClick(View view, int position);
        void onConsultationClick(View view, int position);
    }

    /**
     * Replaces the callback for all rows, including bound ones, since row taps read the field at
     * tap time.
     */
    public void setButtonSetOnclick(ButtonInterface tv_consultation ) {
        this.buttonInterface = tv_consultation;
    }

    /**
     * Caches the image, four text views and the tappable container of one row.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {

        private ImageView img_preferential;
        private TextView tv_preferential_time,tv_preferential_title,tv_preferential_content,tv_yinying;
        private LinearLayout  lin_item_preferential;

        public ViewHolders(View itemView) {
            super(itemView);

            img_preferential  = itemView.findViewById(R.id.img_preferential);
            tv_preferential_time  = itemView.findViewById(R.id.tv_preferential_time);
            tv_yinying  = itemView.findViewById(R.id.tv_yinying);
            tv_preferential_title  = itemView.findViewById(R.id.tv_preferential_title);
            tv_preferential_content  = itemView.findViewById(R.id.tv_preferential_content);
            lin_item_preferential  = itemView.findViewById(R.id.lin_item_preferential);
        }
    }


    private int getListSize(List<ServiceMessageBean.RowsBean> list) {
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    public List<ServiceMessageBean.RowsBean> getmList() {
        return list;
    }
}
