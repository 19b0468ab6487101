/*
 * Shows at most two bargain-able products from a list of SelectedStarbucksBean as rows, reusing
 * row views through a ViewHold stored in the view tag. Each bind reads the bean's fields and turns
 * empty or "null" text into a blank or "0". It loads the image with Glide and picks the bargain
 * button's text, colour and background from the bargain flag, then swaps in
 * tv_select_bargaining_stabucks1 when stock is used up. Button and row clicks go to the
 * ButtonInterfaces listener set through setButtonSetOnclicks; without one, clicks do nothing.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.SelectedStarbucksBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FindSelectStatbuckAdapter extends BaseAdapter{
    private Context context;
    private  int ivWidth;
    private List<SelectedStarbucksBean> mAdvInfoBeanList;
    /**
     * Shared by every row: the default icon shows while loading and when loading fails, and
     * requests run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.default_icon_new_500)
            .placeholder(R.mipmap.default_icon_new_500) //加载成功之前占位图
            .priority(Priority.HIGH);
    public FindSelectStatbuckAdapter(Context context, List<SelectedStarbucksBean> mAdvInfoBeanList, int ivWidth){
        this.context=context;
        this.mAdvInfoBeanList=mAdvInfoBeanList;
        this.ivWidth=ivWidth;
    }
    @Override
    public int getCount() {
        if (mAdvInfoBeanList != null) {
            // Caps the row count at two: a list of 5 shows rows 0 and 1, a list of 1 shows one
            // row, and a null list shows none.
            if (mAdvInfoBeanList.size() >= 2) {     //集合大于等于2返回2
                return 2;
            }
            return mAdvInfoBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean; callers that need the data must
        // index the list themselves.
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
        // A null convertView means no row is available for reuse, so the layout is inflated once
        // and its child views are cached in a ViewHold; later binds read the tag and skip
        // findViewById.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_starbucks_view, null);
            mVh=new ViewHold();
            mVh.lin_detail_stabucks= (LinearLayout) view.findViewById(R.id.lin_detail_stabucks);
            mVh.img_stabucks= (ImageView) view.findViewById(R.id.img_stabucks);
            mVh.tv_find_select_fabulous_stabucks=(TextView)view.findViewById(R.id.tv_find_select_fabulous_stabucks);
            mVh.tv_find_select_comment_stabucks=(TextView)view.findViewById(R.id.tv_find_select_comment_stabucks);
            mVh.tv_select_name_stabucks=(TextView)view.findViewById(R.id.tv_select_name_stabucks);
            mVh.tv_now_price_starbuck=(TextView)view.findViewById(R.id.tv_now_price_starbuck);
            mVh.tv_out_price_starbuck=(TextView)view.findViewById(R.id.tv_out_price_starbuck);
            mVh.tv_select_bargaining_stabucks=(TextView)view.findViewById(R.id.tv_select_bargaining_stabucks);
            mVh.tv_select_bargaining_stabucks1=(TextView)view.findViewById(R.id.tv_select_bargaining_stabucks1);
            mVh.ll_click=(LinearLayout)view.findViewById(R.id.ll_click);
            view.setTag(mVh);
        } else {
            view = convertView;
            mVh= (ViewHold) convertView.getTag();
        }
        // Every field is read again from the bean on each bind, because a reused row still holds
        // the previous row's values. Numbers become text by appending "", so a null boxed value
        // would become the text "null".
        String name=mAdvInfoBeanList.get(position).getVirPorductName();//名字
        String price=mAdvInfoBeanList.get(position).getSellPrice() + "";// 原价
        String fabulous=mAdvInfoBeanList.get(position).getBargainPeopleNum()+"";  //砍价人数
        String comment=mAdvInfoBeanList.get(position).getLookPeopleNum()+"";//查看人数
        String img=mAdvInfoBeanList.get(position).getImageUrl();//地址
        final int isBargain=mAdvInfoBeanList.get(position).getIsBargain();  //是否砍价
        String nowprice=mAdvInfoBeanList.get(position).getProductPrice()+"";//现价
        int surplusNum=mAdvInfoBeanList.get(position).getSurplusNum();//剩余的数量
        final String virProductId=mAdvInfoBeanList.get(position).getVirProductId();
        final int virType=mAdvInfoBeanList.get(position).getVirType();
        final String minSellPrice=mAdvInfoBeanList.get(position).getMinSellPrice()+"";
        // Empty URLs and the literal text "null" both fall back to the default icon instead of
        // starting a Glide load.
        if(StringUtils.isEmpty(img)){
            mVh.img_stabucks.setImageResource(R.mipmap.default_icon_new_500);
        }else if(img.equals("null")||img==null){
            mVh.img_stabucks.setImageResource(R.mipmap.default_icon_new_500);
        } else{
            Glide.with(context)
                    .load(img)
                    .apply(options)
                    .into(mVh.img_stabucks);
        }
        if(StringUtils.isEmpty(name)){
            mVh.tv_select_name_stabucks.setText("");
        }else if(name.equals("null")||name==null){
            mVh.tv_select_name_stabucks.setText("");
        }else{
            mVh.tv_select_name_stabucks.setText(name);
        }
        // Prices go to two views: the current price as plain text, and the original price with a ¥
        // prefix and strike-through.
        if(StringUtils.isEmpty(nowprice)){
            mVh.tv_now_price_starbuck.setText("");
        }else if(nowprice.equals("null")||nowprice==null){
            mVh.tv_now_price_starbuck.setText("");
        }else{
            mVh.tv_now_price_starbuck.setText(nowprice);
        }
        if(StringUtils.isEmpty(price)){
            mVh.tv_out_price_starbuck.setText("");
        }else if(price.equals("null")||price==null){
            mVh.tv_out_price_starbuck.setText("");
        }else{
            mVh.tv_out_price_starbuck.setText("¥"+price);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing rather
            // than adding to them, and the setting stays on the TextView when it is reused.
            mVh.tv_out_price_starbuck.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }
        // isBargain 0 gives the grey "点击砍价" button and any other value gives the yellow "继续砍价"
        // one; both branches show the main button and hide tv_select_bargaining_stabucks1.
        if(isBargain==0){
            mVh.tv_select_bargaining_stabucks.setText("点击砍价");
            mVh.tv_select_bargaining_stabucks.setTextColor(context.getResources().getColor(R.color.white));
            mVh.tv_select_bargaining_stabucks.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_gray5);
            mVh.tv_select_bargaining_stabucks.setVisibility(View.VISIBLE);
            mVh.tv_select_bargaining_stabucks1.setVisibility(View.GONE);
        } else{
            mVh.tv_select_bargaining_stabucks.setText("继续砍价");
            mVh.tv_select_bargaining_stabucks.setTextColor(context.getResources().getColor(R.color.white));
            mVh.tv_select_bargaining_stabucks.setBackgroundResource(R.drawable.bg_btn_selector_login_merchant_kuang_yellow5);
            mVh.tv_select_bargaining_stabucks.setVisibility(View.VISIBLE);
            mVh.tv_select_bargaining_stabucks1.setVisibility(View.GONE);
        }
        // Runs after the bargain branch so that sold-out wins: with isBargain 1 and surplusNum 0,
        // the yellow button is hidden and tv_select_bargaining_stabucks1 is shown instead.
        if(surplusNum <=0){
            mVh.tv_select_bargaining_stabucks1.setVisibility(View.VISIBLE);
            mVh.tv_select_bargaining_stabucks.setVisibility(View.GONE);
        }
        // The look count from getLookPeopleNum goes into tv_find_select_fabulous_stabucks and the
        // bargain count into tv_find_select_comment_stabucks; missing values show "0".
        if(StringUtils.isEmpty(comment)){
            mVh.tv_find_select_fabulous_stabucks.setText("0");
        }else if(comment.equals("null")||comment==null){
            mVh.tv_find_select_fabulous_stabucks.setText("0");
        }else{
            mVh.tv_find_select_fabulous_stabucks.setText(comment);
        }
        if(StringUtils.isEmpty(fabulous)){
            mVh.tv_find_select_comment_stabucks.setText("0");
        }else if(fabulous.equals("null")||fabulous==null){
            mVh.tv_find_select_comment_stabucks.setText("0");
        } else{
            mVh.tv_find_select_comment_stabucks.setText(fabulous);
        }

        // Listeners are replaced on every bind, so the captured position and product values belong
        // to the row now shown, not to the row the view was first built for. buttonInterface is
        // read at click time, so a listener set after binding still receives clicks.
        mVh.tv_select_bargaining_stabucks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    // minSellPrice was turned into text above and is parsed back to a double here,
                    // at click time.
                    buttonInterface.onButtonOnClickstabucks(isBargain,virProductId,virType,img,Double.parseDouble(minSellPrice),position);
                }
            }
        });
        mVh.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonInterface!=null){
                    buttonInterface.onItemClicks(position);
                }
            }
        });
        return view;
    }
    /**
     * Callbacks for the two click targets in a row: the bargain button passes the row's product
     * details and index, and the row area passes only the index.
     */
    public interface ButtonInterfaces{
        public void onButtonOnClickstabucks(int isBargain, String virProductId, int virType, String virProductImages, double minSellPrice, int position);
        public void onItemClicks(int position);//第position点击了item
    }

    private ButtonInterfaces buttonInterface;

    /**
     * Replaces any earlier listener; passing null turns clicks off.
     */
    public void setButtonSetOnclicks(ButtonInterfaces buttonInterface){
        this.buttonInterface = buttonInterface;
    }
    /**
     * Caches a row's child views so that reused rows skip the findViewById lookups.
     */
    private static class ViewHold{
        LinearLayout lin_detail_stabucks;
        ImageView img_stabucks;
        TextView tv_find_select_fabulous_stabucks,tv_find_select_comment_stabucks,tv_select_name_stabucks,tv_select_bargaining_stabucks,tv_now_price_starbuck,tv_out_price_starbuck,tv_select_bargaining_stabucks1;
        LinearLayout ll_click;
    }
}
