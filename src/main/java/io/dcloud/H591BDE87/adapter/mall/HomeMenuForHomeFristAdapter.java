/*
 * Binds a list of maps, each holding "name" and "img" entries, to menu cells, reusing cell views
 * through a ViewHold kept in the view tag. Each bind loads the icon URL with Glide. By keywords in
 * the name, it then plays one of three GIF animations over the cell or hides the first animation
 * view.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeMenuForHomeFristAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String,Object>> mAdvInfoBeanList;
    /**
     * Shared by every cell: no transition animation, the default icon on load failure, high
     * priority and fit-centre scaling.
     */
    RequestOptions options = new RequestOptions()
            .dontAnimate()
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();
    public HomeMenuForHomeFristAdapter(Context context, List<Map<String,Object>> mAdvInfoBeanList){
        this.context=context;
        this.mAdvInfoBeanList=mAdvInfoBeanList;
    }
    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero cells.
        if (mAdvInfoBeanList != null) {
            return mAdvInfoBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHold mVh;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_home_menu_for_first, null);
            mVh = new ViewHold();
            mVh.tv_name = (TextView) view.findViewById(R.id.item_home_name);
            mVh.iv_icon = (ImageView) view.findViewById(R.id.item_album);
            mVh.iv_animation = (ImageView) view.findViewById(R.id.iv_animation);
            mVh.iv_animations = (ImageView) view.findViewById(R.id.iv_animations);
            view.setTag(mVh);
        } else {
            view = convertView;
            mVh = (ViewHold) convertView.getTag();
        }
        // Both map values must be present and non-null, since toString is called on them directly;
        // a missing key throws here.
        String name=mAdvInfoBeanList.get(position).get("name").toString();  //名字
        String url=mAdvInfoBeanList.get(position).get("img").toString();  //地址
        if(!StringUtils.isEmpty(url)){
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(mVh.iv_icon);
        }
        if(!StringUtils.isEmpty(name)){
            mVh.tv_name.setText(name);
            // Visibility is restored and both GIF targets are cleared before a GIF is chosen,
            // because a reused cell may still show the last row's animation or have iv_animation
            // hidden.
            mVh.iv_animation.setVisibility(View.VISIBLE);
            Glide.with(context).clear(mVh.iv_animation);
            Glide.with(context).clear(mVh.iv_animations);
            // Checks run in order and only the first match plays: a name holding both "豆包" and
            // "红包" gets the scramble_beans GIF.
            if(name.contains("豆包")){
                Glide.with(context).asGif()
                        .load(R.drawable.scramble_beans)
                        .into(mVh.iv_animation);
            }else if(name.contains("红包")){
                Glide.with(context).asGif()
                        .load(R.drawable.signin_user)
                        .into(mVh.iv_animation);
            }else if(name.contains("砍价")){
                // This one loads into the second animation view; iv_animation stays cleared.
                Glide.with(context).asGif()
                        .load(R.drawable.kanjias)
                        .into(mVh.iv_animations);
            }else{
                // Only this branch hides the view; it is made visible again before each bind.
                mVh.iv_animation.setVisibility(View.INVISIBLE);
            }
        }else{
            mVh.tv_name.setText("");
        }
        return view;
    }
    /**
     * Holds a cell's child views so that reused cells skip findViewById.
     */
    private static class ViewHold{
        private TextView tv_name;
        private ImageView iv_icon,iv_animation,iv_animations;
    }
}
