/*
 * Shows notice beans in a RecyclerView, one row per bean from item_proxy_notice, with the bean's
 * title and its creation-date string. The list is set or replaced through addData and read back
 * through getData; rows are bound by position. Picture clicks that reach childClick are passed to
 * the ButtonInterface given to setButtonSetOnclick. Two helpers turn two date strings into a
 * day/hour/minute/second span, and a millisecond timestamp into a GMT+8 date-time string; nothing
 * in this class calls them.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ProxyWaiterNoticeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class ProxyWaiterNoticeAdapter extends RecyclerView.Adapter<ProxyWaiterNoticeAdapter.ViewHolder> implements IChildClickCallBack {
    String TAG = getClass().getName();
    Context ctx;

    public ProxyWaiterNoticeAdapter(Context mContext) {
        ctx = mContext;
    }

    /**
     * Null until addData is called; getItemCount treats null as empty, so the adapter can be
     * attached before any data arrives.
     */
    private List<ProxyWaiterNoticeBean> mNoticeBeanList;
    private ButtonInterface buttonInterface;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_proxy_notice, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each field is written only when non-empty, so a recycled holder bound to a row with an
        // empty title or date keeps the text it showed before.
        String noticeTitle = mNoticeBeanList.get(position).getNewsTitle();
        String noticeTime = mNoticeBeanList.get(position).getNewsCreateDateString();
        if (!StringUtils.isEmpty(noticeTitle)) {
            holder.tv_notice_title.setText(noticeTitle);
        }
        if (!StringUtils.isEmpty(noticeTime)) {
            // The creation-date string goes into tv_notice_msg; tv_notice_time is looked up by the
            // holder but not written here.
            holder.tv_notice_msg.setText(noticeTime);
        }


        // The tag keeps the bound position on the row view so code holding only the view can find
        // its row.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_notice_time;
        public TextView tv_notice_title;
        public TextView tv_notice_msg;

        public ViewHolder(View v) {
            super(v);
            tv_notice_time = (TextView) v.findViewById(R.id.tv_notice_time);
            tv_notice_title = (TextView) v.findViewById(R.id.tv_notice_title);
            tv_notice_msg = (TextView) v.findViewById(R.id.tv_notice_msg);
        }
    }

    /**
     * Within this class only onPictureClick is invoked, and only through childClick.
     */
    public interface ButtonInterface {
        void onPictureClick(String url);

        void onDetailsClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    @Override
    public void childClick(String url) {
        if (buttonInterface != null) {
            buttonInterface.onPictureClick(url);
        }
    }


    // 设置按钮监听
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void addData(List<ProxyWaiterNoticeBean> mList) {
        // Keeps the caller's list reference rather than a copy; a null list makes the next layout
        // show no rows because getItemCount returns 0, and a full refresh follows either way.
        mNoticeBeanList = mList;
        if (null != mList) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<ProxyWaiterNoticeBean> getData() {
        return mNoticeBeanList;
    }

    /**
     * 计算两个时间差，返回 x天x小时x分x秒 格式的字符串
     */
    public static String getDistanceTimes(String str1, String str2) {
        // Both strings must match this pattern; if either fails to parse, all four parts stay 0
        // and the result is "0分0秒".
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
            long diff;
            // The absolute difference is used, so the order of the two arguments does not change
            // the result.
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            // Each unit is the total count of that unit minus what the larger units already took;
            // for diff = 90061000 ms, day = 1, hour = 25 - 24 = 1, min = 1501 - 1440 - 60 = 1, sec
            // = 90061 - 86400 - 3600 - 60 = 1, giving "1天1小时1分1秒".
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer();
        // Days and hours are left out when zero, but minutes and seconds are always written, so a
        // 45-second gap gives "0分45秒".
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (min >= 0) {
            sb.append(min + "分");
        }
        if (sec >= 0) {
            sb.append(sec + "秒");
        }
        return sb.toString();
    }

    /**
     * 将时间戳转为 yyyy-MM-dd HH:mm:ss 格式的字符串
     *
     * @param cc_time 时间戳
     */
    public String getYearMonthDayHourMinuteSecond(long cc_time) {
        // The timestamp is read in milliseconds on a Calendar pinned to GMT+8, so the same value
        // gives the same text whatever the device's time zone.
        String re_time;
        int year, month, day, hour, minute, second;
        // 使用东八区
        Calendar cd = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // 设置时间戳
        cd.setTimeInMillis(cc_time);
        // 获取年
        year = cd.get(Calendar.YEAR);
        // 获取月
        month = cd.get(Calendar.MONTH) + 1;
        String sMonth = month + "";
        // Calendar.MONTH counts from 0, which the +1 above corrects; single-digit values then get
        // a leading zero so every field is two characters, e.g. index 2 becomes 3 and then "03".
        if (sMonth.length() == 1) {
            sMonth = "0" + sMonth;
        }
        // 获取日
        day = cd.get(Calendar.DAY_OF_MONTH);
        String sDay = day + "";
        if (sDay.length() == 1) {
            sDay = "0" + sDay;
        }
        // 获取小时
        hour = cd.get(Calendar.HOUR_OF_DAY);
        String sHour = hour + "";
        if (sHour.length() == 1) {
            sHour = "0" + sHour;
        }
        // 获取分钟
        minute = cd.get(Calendar.MINUTE);
        String sMinute = minute + "";
        if (sMinute.length() == 1) {
            sMinute = "0" + sMinute;
        }
        // 获取秒
        second = cd.get(Calendar.SECOND);
        String sSecond = second + "";
        if (sSecond.length() == 1) {
            sSecond = "0" + sSecond;
        }
        // Only the year is left unpadded.
        re_time = year + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute + ":" + sSecond;
        return re_time;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion, int id);

        void onItemLongClick(View view, int postion, int id);
    }
}
