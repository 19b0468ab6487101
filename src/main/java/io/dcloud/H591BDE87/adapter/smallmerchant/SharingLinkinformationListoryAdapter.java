/*
 * Binds SharingLinkinTheGoods2Bean rows to RecyclerView items inflated from item_link_information,
 * filling each with the title, an empty spec text, the current price, a struck-through market
 * price and a Glide image. Rows arrive only through addMonitorData, which swaps in the caller's
 * list and asks for a full rebind. Until then getItemCount reports 0, so onBindViewHolder is never
 * reached with a null list. parse and getAge are standalone date helpers that read no adapter
 * state.
 */
package io.dcloud.H591BDE87.adapter.smallmerchant;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.SharingLinkinTheGoods2Bean;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinformationBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SharingLinkinformationListoryAdapter extends RecyclerView.Adapter<SharingLinkinformationListoryAdapter.ViewHolder>{

    private ButtonInterface buttonInterface;
    String TAG = this.getClass().getName();
    Context ctx;
    /**
     * Rows being shown. This is the caller's list object itself, so the caller's later edits to it
     * appear only after a notify call.
     */
    private List<SharingLinkinTheGoods2Bean> mMonitorBeanList;
    /**
     * One option set shared by every image load: the same drawable shows while loading and when
     * the load fails, and the request is queued at high priority.
     */
    RequestOptions options  = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);

    /**
     * Only the context is kept; onBindViewHolder passes it to Glide.with for image loads.
     */
    public SharingLinkinformationListoryAdapter(Context ctx, int nodeStatus) {
        this.ctx = ctx;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public SharingLinkinformationListoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; passing the parent
        // still lets the layout's size params be read.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_link_information, viewGroup, false);
        return new SharingLinkinformationListoryAdapter.ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(SharingLinkinformationListoryAdapter.ViewHolder holder, final int position) {
          // RecyclerView only asks for positions below getItemCount, so the list is non-null here
          // and the index is in range.
          final SharingLinkinTheGoods2Bean sharingLinkinTheGoods2Bean = mMonitorBeanList.get(position);
          String  ProductTitle = sharingLinkinTheGoods2Bean.getProductTitle();
          if (StringUtils.isEmpty(ProductTitle)){
              holder.tv_link_title.setText(ProductTitle);
          }else {
              holder.tv_link_title.setText(ProductTitle);
          }
          // The spec text is set to empty on every bind, which also clears text left in a recycled
          // holder.
          String  number = "";
          holder.tv_specifications_number.setText(number);

            // Appending an empty string turns the price into text, so a price whose text is 12.5
            // shows as 现售价￥12.5元.
            String PriceCurrentPrice = sharingLinkinTheGoods2Bean.getPriceCurrentPrice()+"";
                if (StringUtils.isEmpty(PriceCurrentPrice)){
                    holder.tv_now_sold.setText( "现售价￥"+PriceCurrentPrice+"元");
                }else {
                    holder.tv_now_sold.setText( "现售价￥"+PriceCurrentPrice+"元");
                }

        String  PriceBasicPrice= sharingLinkinTheGoods2Bean.getPriceBasicPrice()+"";
        if (StringUtils.isEmpty(PriceBasicPrice)){
            holder.tv_market.setText("市场价"+PriceBasicPrice+"元");
            // Paint.setFlags replaces the whole flag set with the strike-through flag alone,
            // drawing a line through the market price.
            holder.tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.tv_market.setText("市场价"+PriceBasicPrice+"元");
            holder.tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        String  imageUrl = sharingLinkinTheGoods2Bean.getImageUrl();
        // Without a URL no load starts, and the image view keeps whatever it already shows.
        if (!StringUtils.isEmpty(imageUrl)){
            Glide.with(ctx).load(imageUrl).apply(options).into(holder.iv_linkgoods_pic);
        }
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // Returns 0 before addMonitorData has supplied a list.
        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    /**
     * Builds a new formatter on each call and reads text in year-month-day form. Text that does
     * not start with that pattern throws ParseException.
     */
    public Date parse(String s) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(s);
    }

    // 按年月日计算到今天为止的周岁
    public int getAge(Date birthDay) throws Exception {
        // Takes the current time first. A birthday later than now is rejected with
        // IllegalArgumentException before any fields are read.
        Calendar calendar = Calendar.getInstance();
        if (calendar.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(birthDay);
        int yearBirth = calendar.get(Calendar.YEAR);
        int monthBirth = calendar.get(Calendar.MONTH);
        int dayOfMonthBirth = calendar.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // Subtracts one from the year difference when this year's birthday is still ahead, meaning
        // an earlier month or the same month with an earlier day. A difference of 30 with the
        // birthday two days away gives 29; on the birthday itself the day test fails and 30 is
        // returned.
        return monthNow <= monthBirth && (monthNow != monthBirth || dayOfMonthNow < dayOfMonthBirth) ? age - 1 : age;
    }

    /**
     * Replaces the held list with the given one, which may be null, and rebinds every item because
     * no changed range is known.
     */
    public void addMonitorData(List<SharingLinkinTheGoods2Bean> mMonitorBeanList) {
        this.mMonitorBeanList = mMonitorBeanList;
        notifyDataSetChanged();
    }

    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public List<SharingLinkinformationBean> getIsZeroData() {
        List<SharingLinkinformationBean> list = new ArrayList<>();
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SharingLinkinTheGoods2Bean bean = mMonitorBeanList.get(i);
            }
        }
        return list;
    }

    public void setShowNumberZero() {
        if (mMonitorBeanList != null && mMonitorBeanList.size() > 0) {
            for (int i = 0; i < mMonitorBeanList.size(); i++) {
                SharingLinkinTheGoods2Bean bean = mMonitorBeanList.get(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, or null before any data was set.
     */
    public List<SharingLinkinTheGoods2Bean> getAllData() {
        return mMonitorBeanList;
    }

    /**
     * Callback contract for item actions; a caller registers an implementation through
     * setButtonInterface.
     */
    public interface ButtonInterface {
        void addValue(int position, int value);
        void onProductPicture(int position);
        void updateInfo();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_link_title;
        public TextView tv_specifications_number,tv_market;
        public TextView tv_now_sold;
        public Button btn_buying;
        public ImageView iv_linkgoods_pic;

        public ViewHolder(View view) {
            super(view);
            tv_link_title= (TextView)view.findViewById(R.id.tv_link_title);
            tv_specifications_number = (TextView)view.findViewById(R.id.tv_specifications_number);
            tv_market = (TextView)view.findViewById(R.id.tv_market);
            tv_now_sold = (TextView)view.findViewById(R.id.tv_now_sold);
            // The cast requires the view with id btn_buying in item_link_information to be a
            // Button; any other type throws ClassCastException.
            btn_buying = (Button)view.findViewById(R.id.btn_buying);
            iv_linkgoods_pic = (ImageView)view.findViewById(R.id.iv_linkgoods_pic);
        }
    }
}
