/*
 * Shows staff notices in a RecyclerView, one row per bean with its title and last-edit time. The
 * time arrives as text with a millisecond timestamp in parentheses; onBindViewHolder cuts out the
 * digits and formats them through getYearMonthDayHourMinuteSecond as yyyy-MM-dd HH:mm:ss at GMT+8.
 * Data comes in through addData, which replaces the list, and picture clicks from childClick go to
 * the registered ButtonInterface. The static getDistanceTimes turns two date strings into a
 * readable gap.
 */
package com.seldenix.space.zh.adapter.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.bean.proxy.ProxyWaiterNoticeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import io.dcloud.H591BDE87.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * 代理---跑堂----通知公告的adapter
 */
public class ProxyWaiterNoticeAdapter extends RecyclerView.Adapter<ProxyWaiterNoticeAdapter.ViewHolder> implements IChildClickCallBack {

    String TAG = this.getClass().getName();

    private List<ProxyWaiterNoticeBean> mNoticeBeanList;
    private ButtonInterface buttonInterface;

    Context ctx;

    public ProxyWaiterNoticeAdapter(Context ctx) {
        this.ctx = ctx;
    }


    //Item的点击事件,可以考虑自己去实现
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int viewType, int index);
        void onItemLongClick(View view, int viewType, int index);
    }

    //接口并写set方法
    public interface ButtonInterface {
        void onDetailsClick(View view, int i);
        void onDeleteClick(View view, int i);
        void onPictureClick(String url);
    }


    /**
     * Looks up the time, title and message views of item_proxy_notice once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_notice_title;
        public TextView tv_notice_time;
        public TextView tv_notice_msg;
        public ViewHolder(View view) {
            super(view);

            tv_notice_time = view.findViewById(R.id.tv_notice_time);
            tv_notice_title = view.findViewById(R.id.tv_notice_title);
            tv_notice_msg = view.findViewById(R.id.tv_notice_msg);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_notice, parent, false);

        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The list must be set before binding; with a null list getItemCount returns 0, so no row
        // is bound.
        String news_Title = mNoticeBeanList.get(position).getNews_Title();
        String createdate = mNoticeBeanList.get(position).getNews_LastEditDate();

        if (!StringUtils.isEmpty(news_Title)) {
            holder.tv_notice_title.setText(news_Title);
        }

        if (!StringUtils.isEmpty(createdate)) {
            // 取出"("与时区偏移("-"或"+")或")"之间的毫秒时间戳
            String eationTimeMillis = createdate.substring(createdate.indexOf("(") + 1).split("[-+)]")[0];
            // Anything other than digits between those marks throws NumberFormatException.
            long time = Long.parseLong(eationTimeMillis);
            // The offset after the timestamp is dropped, and the time is always shown at GMT+8.
            String creationtTime = getYearMonthDayHourMinuteSecond(time);
            holder.tv_notice_msg.setText(creationtTime);
        }


        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }

        return 0;
    }

    @Override
    public void childClick(String picturePath) { //点击图片回调
        if(buttonInterface != null) {
            // Picture clicks are ignored until a ButtonInterface is set.
            buttonInterface.onPictureClick(picturePath);
        }
    }


    //对外方法,设置点击接口
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }


    /**
     * Replaces the list rather than appending; the change is reported as a full refresh.
     */
    public void addData(List<ProxyWaiterNoticeBean> datas) {
        this.mNoticeBeanList = datas;

        if (datas != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    public List<ProxyWaiterNoticeBean> getData() {
        return this.mNoticeBeanList;
    }




    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss, and their order does not matter because the
     * absolute difference is used. A 90061000 ms gap gives day 1, hour 25-24=1, minute
     * 1501-1440-60=1 and second 90061-86400-3600-60=1, so the result is 1天1小时1分1秒. If either
     * string fails to parse, every part stays 0 and the result is 0分0秒.
     */
    public static String getDistanceTimes(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff ;
            if(time1<time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff/1000-day*24*60*60-hour*60*60-min*60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        // Days and hours are left out when they are zero, but minutes and seconds are always
        // appended because both are at least 0.
        if(day>0) {
            sb.append(day+"天");
        }
        if(hour>0) {
            sb.append(hour+"小时");
        }
        if(min>=0) {
            sb.append(min+"分");
        }
        if(sec>=0) {
            sb.append(sec+"秒");
        }
        return sb.toString();
    }


    //将毫秒时间戳转为GMT+8的年月日时分秒
    public String getYearMonthDayHourMinuteSecond(long timeseries) {
        // The timestamp is read in a fixed GMT+8 zone, whatever zone the device is set to.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(timeseries);
        //年
        int year = calendar.get(Calendar.YEAR);
        //月--月份是从0开始的，所以需要+1
        int month = calendar.get(Calendar.MONTH)+1;
        String m;
        // A one-digit value gets a leading zero, so month 3 becomes 03; the same padding is
        // repeated for day, hour, minute and second.
        if (String.valueOf(month).length() == 1) {
            m = "0" + month;
        } else {
            m = String.valueOf(month);
        }
        //天
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String d;
        if (String.valueOf(day).length() == 1) {
            d = "0" + day;
        } else {
            d = String.valueOf(day);
        }
        //小时--目前使用的是24小时制
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String h;
        if (String.valueOf(hour).length() == 1) {
            h = "0" + hour;
        } else {
            h = String.valueOf(hour);
        }
        //分钟
        int minute = calendar.get(Calendar.MINUTE);
        String mi;
        if (String.valueOf(minute).length() == 1) {
            mi = "0" + minute;
        } else {
            mi = String.valueOf(minute);
        }
        //秒
        int second = calendar.get(Calendar.SECOND);
        String s;
        if (String.valueOf(second).length() == 1) {
            s = "0" + second;
        } else {
            s = String.valueOf(second);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        sb.append(m);
        sb.append("-");
        sb.append(d);
        sb.append(" ");
        sb.append(h);
        sb.append(":");
        sb.append(mi);
        sb.append(":");
        sb.append(s);

        String timeStr = sb.toString();
        return timeStr;
    }
}
