/*
 * Supplies menu tiles to a PageGridView from maps keyed "name" and "img", with "directUrl" also
 * present in filler entries. Each tile is a square whose side is a quarter of the screen width.
 * The icon is loaded with Glide, and certain keywords in the name add an animated gif overlay.
 * getData and getEmpty give PageGridView.PagingAdapter the backing list and a blank map shaped
 * like a real entry, which binds as an empty tile.
 */
package io.dcloud.H591BDE87.adapter;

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
import io.dcloud.H591BDE87.view.PageGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeMenuAdapter extends PageGridView.PagingAdapter<HomeMenuAdapter.MyVH> {

    private Context context;
    private List<Map<String, Object>> mAdvInfoBeanList;
    private int width = 0;
    private int screenWidth = 0;
    /**
     * One options object is shared by all tiles: dontAnimate skips the fade-in on recycled tiles,
     * fitCenter keeps the whole icon visible, and a failed load shows default_icon_new.
     */
    RequestOptions options = new RequestOptions()
            .dontAnimate()
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();

    public HomeMenuAdapter(List<Map<String, Object>> advInfoBeanList, Context context) {
        this.context = context;
        this.mAdvInfoBeanList = advInfoBeanList;
        // Integer division: on a 1080-pixel-wide screen each tile is 270 by 270, so four tiles
        // fill a row exactly; on a 1081-pixel screen the side is still 270, leaving one pixel
        // spare.
        width = context.getResources().getDisplayMetrics().widthPixels / 4;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_auto, viewGroup, false);
        // These LinearLayout params replace the inflated ones, forcing every tile into a
        // width-by-width square.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        return new MyVH(view);
    }

    @Override
    public void onBindViewHolder(MyVH myVH, int i) {
        // Positions outside the list are skipped, leaving the holder showing whatever it last
        // bound.
        if (i > -1 && i < mAdvInfoBeanList.size()) {
            Map<String, Object> objectMap = mAdvInfoBeanList.get(i);
            // toString is called on the values directly, so every map needs non-null "name" and
            // "img" entries; the filler maps from getEmpty meet this by holding empty strings.
            String name = objectMap.get("name").toString();
            String img = objectMap.get("img").toString();
            if(!StringUtils.isEmpty(img)) {
                // Glide is given the application context, so the load follows the application's
                // lifecycle rather than an activity's.
                Glide.with(context.getApplicationContext()).
                        load(img).
                        apply(options).
                        into(myVH.iv_icon);
            }
            else {
                // With no image URL, both the icon and the overlay are cleared so a recycled tile
                // does not keep an old picture; the name checks below may still put a gif back.
                myVH.iv_icon.setImageBitmap(null);
                myVH.iv_animation.setImageBitmap(null);
            }
            // The three checks form one chain, so the first matching keyword ("豆包" over "红包" over
            // "砍价") shows its gif and a name matching none has the animation cleared.
            if(!StringUtils.isEmpty(name)) {
                myVH.tv_name.setText(name);
                if(name.contains("豆包")) {
                    Glide.with(context.getApplicationContext()).
                            asGif().
                            load(R.drawable.scramble_beans).
                            into(myVH.iv_animation);
                } else if(name.contains("红包")) {
                    Glide.with(context.getApplicationContext()).
                            asGif().
                            load(R.drawable.signin_user).
                            into(myVH.iv_animation);
                } else if(name.contains("砍价")) {
                    Glide.with(context.getApplicationContext()).
                            asGif().
                            load(R.drawable.kanjias).
                            into(myVH.iv_animation);
                } else {
                    myVH.iv_animation.setImageBitmap(null);
                }
            }
            else {
                // An empty name blanks the entire tile, the icon set just above included, which is
                // how filler entries from getEmpty render.
                myVH.iv_icon.setImageBitmap(null);
                myVH.iv_animation.setImageBitmap(null);
                myVH.tv_name.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mAdvInfoBeanList.size();
    }

    public static class MyVH extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_icon;
        private ImageView iv_animation;
        private LinearLayout ll_content;

        public MyVH(View item) {
            super(item);
            tv_name = item.findViewById(R.id.item_home_name);
            iv_icon = item.findViewById(R.id.item_album);
            iv_animation = item.findViewById(R.id.iv_animation);
            ll_content = item.findViewById(R.id.ll_content);
        }
    }

    @Override
    public List getData() {
        return mAdvInfoBeanList;
    }

    @Override
    public Object getEmpty() {
        // Filler entry with empty "name", "img" and "directUrl"; onBindViewHolder's empty-name
        // branch turns it into a blank tile.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("name","");
        objectMap.put("img","");
        objectMap.put("directUrl","");
        return objectMap;
    }
}
