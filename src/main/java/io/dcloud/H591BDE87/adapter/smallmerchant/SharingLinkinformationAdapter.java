/*
 * Binds shared-link product entries into item_link_information rows. Each row shows a title, a
 * blank specification line, the current price, a struck-through market price and a Glide-loaded
 * image. The list comes from addMonitorData and is kept as given. getAllData returns that same
 * list, and a ButtonInterface can be registered through setButtonInterface. Binding attaches no
 * click handlers.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SharingLinkinformationAdapter extends RecyclerView.Adapter<SharingLinkinformationAdapter.ViewHolder> {
    String TAG = getClass().getName();
    Context ctx;


    /**
     * Null until addMonitorData runs, so getItemCount reports 0 before then.
     */
    private List<SharingLinkinTheGoods2Bean> mMonitorBeanList;


    /**
     * Shared Glide options: one drawable serves as both placeholder and error image, and requests
     * get high priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape).error(R.mipmap.default_200_200_shape).priority(Priority.HIGH);



    /**
     * Looks up the row's text, button and image views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView tv_link_title;
        public TextView tv_specifications_number;
        public TextView tv_market;
        public TextView tv_now_sold;
        public Button btn_buying;
        public ImageView iv_linkgoods_pic;


        public ViewHolder(View view) {
            super(view);

            tv_link_title = (TextView) view.findViewById(R.id.tv_link_title);
            tv_specifications_number = (TextView) view.findViewById(R.id.tv_specifications_number);
            tv_market = (TextView) view.findViewById(R.id.tv_market);
            tv_now_sold = (TextView) view.findViewById(R.id.tv_now_sold);
            btn_buying = (Button) view.findViewById(R.id.btn_buying);
            iv_linkgoods_pic = (ImageView) view.findViewById(R.id.iv_linkgoods_pic);


        }
    }


    /**
     * Stores only the context, which Glide uses when loading row images.
     */
    public SharingLinkinformationAdapter(Context ctx, int count) {

        this.ctx = ctx;
    }

    @Override
    public SharingLinkinformationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link_information, parent, false);

        return new SharingLinkinformationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SharingLinkinformationAdapter.ViewHolder holder, final int position) {
        // Takes the bean at the position RecyclerView is binding.
        final SharingLinkinTheGoods2Bean tickRecordBean = mMonitorBeanList.get(position);


        String productTitle = tickRecordBean.getProductTitle();//商品名称
        if (!StringUtils.isEmpty(productTitle)) {//有数据
            holder.tv_link_title.setText(productTitle);
        }else{
            // Both branches set the same text, so the title is shown exactly as the getter returns
            // it.
            holder.tv_link_title.setText(productTitle);
        }

        // The specification is the empty string, so the else branch runs and the label is cleared
        // on every bind.
        String standard = "";//规格
        standard = standard + "";
        if (!StringUtils.isEmpty(standard)) {//有数据
            holder.tv_specifications_number.setText(standard);
        }else{
            holder.tv_specifications_number.setText(standard);
        }



        // Appending an empty string turns whatever the getter returns into text before the label
        // and currency sign wrap it.
        String price = tickRecordBean.getPriceCurrentPrice()+"";//现售价
        if (!StringUtils.isEmpty(price)) {//有数据
            holder.tv_now_sold.setText("现售价"+"￥"+price+"元");
        }else{
            holder.tv_now_sold.setText("现售价"+"￥"+price+"元");
        }

        String marketPrice = tickRecordBean.getPriceBasicPrice()+"";//市场价
        if (!StringUtils.isEmpty(marketPrice)) {//有数据
            holder.tv_market.setText("市场价"+marketPrice+"元");
            // Both branches set the same text and apply the strike-through flag, so the market
            // price is crossed out on every row.
            holder.tv_market.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);//设置中划线
        }else{
            holder.tv_market.setText("市场价"+marketPrice+"元");
            holder.tv_market.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);//设置中划线
        }



        String productImg = tickRecordBean.getImageUrl();//商品图片
        // An image is requested only for a non-empty URL; otherwise the ImageView is left as it
        // was.
        if (!StringUtils.isEmpty(productImg)) {//有数据
            Glide.with(ctx).load(productImg).apply(options).into(holder.iv_linkgoods_pic);
        }

    }



    @Override
    public int getItemCount() {
        if(mMonitorBeanList!=null){
            return mMonitorBeanList.size();
        }else{
            return 0;
        }
    }

    /**
     * Parses yyyy-MM-dd text with a fresh formatter on each call and raises ParseException on a
     * mismatch.
     */
    public Date parse(String strDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(strDate);
    }

    /**
     * Returns the year difference, minus one when the current month is earlier than the birth
     * month, or is the same month with an earlier day. Example: born on day 10 of month index 5,
     * on day 3 of that month the result drops by one.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                } else {
                    // do nothing
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        } else {
            // monthNow>monthBirth
            // donothing
        }
        return age;
    }



    /**
     * Keeps the caller's list rather than a copy and redraws every row.
     */
    public void addMonitorData(List<SharingLinkinTheGoods2Bean> data) {
        this.mMonitorBeanList = data;
        notifyDataSetChanged();
    }


    /**
     * Holds the registered callbacks and is null until setButtonInterface is called.
     */
    private ButtonInterface buttonInterface;
    public void setButtonInterface(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    /**
     * Callbacks a host can supply: a count with its maximum, an image-tap position and an info
     * refresh.
     */
    public interface ButtonInterface {
        public void addValue(int addNumber,int maxVale);
        public void onProductPicture(int indexOf);

        public void updateInfo();
    }


    /*获取全部的集合*/
    public List<SharingLinkinTheGoods2Bean> getAllData() {

        // Returns the adapter's own list, which is null before addMonitorData.
        return mMonitorBeanList;
    }
}
