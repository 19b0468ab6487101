/*
 * Shows city entries through the shared CommonAdapter, writing each bean's city name into tvCity.
 * A tap hands that city's name and code to an optional callback.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.CommonAdapter;
import io.dcloud.H591BDE87.adapter.ViewHolder;
import io.dcloud.H591BDE87.bean.mall.MeiTuanBean;

import java.util.List;

public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {
    private CityClickCallBack cityClickCallBack = null;
    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas, CityClickCallBack cityClickCallBack) {
        super(context, layoutId, datas);
        this.cityClickCallBack = cityClickCallBack;
    }

    @Override
    public void convert(ViewHolder holder, final MeiTuanBean bean, int position) {
        holder.setText(R.id.tvCity, bean.getCity());
        // Set again on every bind and closing over this bean, so a recycled row reports the city
        // it currently shows. Nothing happens if no callback was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=cityClickCallBack){
                    String city = bean.getCity();
                    String code = bean.getCode();
                    cityClickCallBack.cityClick(city,code);
                }
            }
        });
    }

    /**
     * Receives the city and code straight from the tapped bean, unchanged.
     */
    public interface CityClickCallBack{
        void cityClick(String city,String code);
    }
}
