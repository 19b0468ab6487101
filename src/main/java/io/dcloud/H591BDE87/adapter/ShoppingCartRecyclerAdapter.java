/*
 * Renders the rows of a shopping cart in a RecyclerView and turns taps on a row into server calls
 * that change an item's quantity or whether it is selected. The list of cart items comes in
 * through addData, and binding, the click handlers and both network helpers all share that same
 * list. updateShoppingCarNumber and shoppingCarCheckUpdate post signed JSON. When the reply's
 * status is "OK", they update the matching rows by product id, call notifyDataSetChanged and
 * report the selected rows to the ButtonInterface listener. Taps on a whole row go to
 * OnRecyclerViewItemClickListener, and taps on the picture go to ButtonInterface. Until addData
 * supplies a list, getItemCount reports zero, so no row is bound.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.NetJavaApiParamsBean;
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The adapter is also the click and long-click listener of every row view, so both events reach
 * the onClick and onLongClick methods below.
 */
public class ShoppingCartRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartRecyclerAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Held by reference as passed to addData. The network callbacks change its entries in place
     * through setters, so whoever holds the same list sees those changes.
     */
    private List<ShoppingCartGoodInfoBean> mProdeceAllInfoBeanList;
    /**
     * Default Glide options, created once in the constructor and applied to every image load in
     * onBindViewHolder.
     */
    RequestOptions options;

    private Context ctx;

    IInputChangListener iInputChangListener;
    /**
     * Keeps the context that Glide, the dialogs, the toasts and the keyboard service need. It is
     * also used to reach SwapSpaceApplication for the user and the cart-updated flag.
     */
    public ShoppingCartRecyclerAdapter(Context context2, int i) {
        this.ctx = context2;
        options =new RequestOptions();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets RecyclerView layout params
        // while RecyclerView itself stays in charge of attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mebnber, parent, false);
        ViewHolder vh = new ViewHolder(view);
        //将创建的View注册点击事件
        parent.setTag(vh);
        // These row-level handlers read the position that onBindViewHolder stores as the view tag.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return vh;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = mProdeceAllInfoBeanList.get(position);
        // The tag must be an Integer, because onClick and onLongClick cast it straight to int.
        holder.itemView.setTag(position);
        // Resets the checkbox and the three invalid-item overlay views, which a recycled holder
        // may still carry from an earlier bind.
        holder.cbShoppingCartStatus.setVisibility(View.VISIBLE);
        holder.view_wuxiao.setVisibility(View.INVISIBLE);
        holder.tv_wuxiao.setVisibility(View.INVISIBLE);
        holder.ll_wuxiao.setVisibility(View.INVISIBLE);

        // When an item has no SKU, only the name is cleared and the default icon is loaded. The
        // price, checkbox, quantity, minimum label and remark row keep whatever this holder showed
        // on its previous bind.
        if(shoppingCartGoodInfoBean.getSku()!=null){
            //设置商品名
            String name = shoppingCartGoodInfoBean.getSku().getProductName();
            // An empty name leaves the holder's previous text in place instead of blanking it.
            if(!StringUtils.isEmpty(name)){
                holder.tvShoppingCartName.setText(name);
            }
            String urlImage = shoppingCartGoodInfoBean.getSku().getImageUrl();
            if(!StringUtils.isEmpty(urlImage)){
                Glide.with(ctx).load(urlImage).apply(options).into(holder.ivShoppingCartPic);
            }
            // The price is formatted by MoneyUtils.formatDouble and prefixed with the yuan sign.
            // PriceUtils.changTVsize then turns it into the SpannableString that is displayed.
            SpannableString mMoneyString = PriceUtils.changTVsize("¥"+ MoneyUtils.formatDouble(shoppingCartGoodInfoBean.getSku().getPrice()));
            holder.tvShoppingCartBlance.setText(mMoneyString);

            // Only the value 1 checks the box; any other value unchecks it.
            if(shoppingCartGoodInfoBean.getIsSelected()==1){
                holder.cbShoppingCartStatus.setChecked(true);
            }else {
                holder.cbShoppingCartStatus.setChecked(false);
            }
            int limitAmount = shoppingCartGoodInfoBean.getLimitAmount();


            // The minimum-purchase label appears only for limits above 1. For example, a limit of
            // 5 shows "5件起购", while a limit of 0 or 1 hides the label with GONE so it takes no
            // space.
            if(limitAmount>1){
                holder.tv_shopping_cart_qidui.setText(limitAmount+"件起购");
                holder.tv_shopping_cart_qidui.setVisibility(View.VISIBLE);
            }else {
                holder.tv_shopping_cart_qidui.setVisibility(View.GONE);
            }
            int amount =shoppingCartGoodInfoBean.getAmount();
            // The quantity widget shows the amount stored on the item. Later plus, minus and
            // dialog actions start from this displayed number.
            holder.add_sub_shopping_car.setCurrentNumber(amount);
            int sourceType=shoppingCartGoodInfoBean.getSku().getSourceType();

            // Chooses which remark texts show by sourceType. Values 1 and 7 show the first two
            // texts, 2 and 6 show only the second, 3 shows only the third, and 8 hides the whole
            // remark row. Any other value leaves the remark views as the holder last had them.
            if(sourceType==1||sourceType ==7){
                holder.layout_remark.setVisibility(View.VISIBLE);
                holder.tv_show1.setVisibility(View.VISIBLE);
                holder.tv_show2.setVisibility(View.VISIBLE);
                holder.tv_show3.setVisibility(View.GONE);
            }else if(sourceType == 2){
                holder.layout_remark.setVisibility(View.VISIBLE);
                holder.tv_show1.setVisibility(View.GONE);
                holder.tv_show2.setVisibility(View.VISIBLE);
                holder.tv_show3.setVisibility(View.GONE);
            }else if(sourceType ==3){
                holder.layout_remark.setVisibility(View.VISIBLE);
                holder.tv_show1.setVisibility(View.GONE);
                holder.tv_show2.setVisibility(View.GONE);
                holder.tv_show3.setVisibility(View.VISIBLE);
            }else if(sourceType ==6){
                holder.layout_remark.setVisibility(View.VISIBLE);
                holder.tv_show1.setVisibility(View.GONE);
                holder.tv_show2.setVisibility(View.VISIBLE);
                holder.tv_show3.setVisibility(View.GONE);
            }else if(sourceType ==8){
                holder.layout_remark.setVisibility(View.GONE);
            }
        }else {

            holder.tvShoppingCartName.setText("");
            // Decodes the bundled default icon to a Bitmap and hands it to Glide with the same
            // options as a normal image.
            Glide.with(ctx).load(BitmapFactory.decodeResource(ctx.getResources(),
                    R.mipmap.default_icon_new)).apply(options).into(holder.ivShoppingCartPic);
        }



        // The request direction comes from the checkbox's current state, not from the item's
        // isSelected. A checked box sends 0 and an unchecked one sends 1. The checkbox only
        // changes once the server answers and notifyDataSetChanged rebinds the row.
        holder.btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换该商品的选中状态
                if(holder.cbShoppingCartStatus.isChecked()){
                    //已选中，取消选择
                    if(position>-1&&position<mProdeceAllInfoBeanList.size()){
                        ShoppingCartGoodInfoBean sigleShop = mProdeceAllInfoBeanList.get(position);
                        if(sigleShop!=null&&sigleShop.getSku()!=null){
                            String productId=sigleShop.getSku().getProductId()+"";
                            if(!StringUtils.isEmpty(productId)){
                                shoppingCarCheckUpdate(productId,0);
                            }
                        }
                    }
                }else{
                    //未选中，选择
                    if(position>-1&&position<mProdeceAllInfoBeanList.size()){
                        ShoppingCartGoodInfoBean sigleShop = mProdeceAllInfoBeanList.get(position);
                        if(sigleShop!=null&&sigleShop.getSku()!=null){
                            String productId=sigleShop.getSku().getProductId()+"";
                            if(!StringUtils.isEmpty(productId)){
                                shoppingCarCheckUpdate(productId,1);
                            }
                        }
                    }
                }
            }
        });



        // The inline field is not focusable, so a tap lands on its click listener and opens the
        // entry dialog instead of the keyboard.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder =
                        new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                // The dialog's bounds are the item's limit (or 1 when there is no limit) up to
                // 1000, with inventory also set to 1000. For example, a limit of 3 gives a range
                // of 3 to 1000.
                if(shoppingCartGoodInfoBean.getLimitAmount()>0){
                    add_sub_shopping_car_show.setBuyMin(shoppingCartGoodInfoBean.getLimitAmount());
                    add_sub_shopping_car_show.setBuyMax(1000);
                    add_sub_shopping_car_show.setMaxAndMin(shoppingCartGoodInfoBean.getLimitAmount(),1000);
                    add_sub_shopping_car_show.setInventory(1000);
                }else {
                    add_sub_shopping_car_show.setBuyMin(1);
                    add_sub_shopping_car_show.setBuyMax(1000);
                    add_sub_shopping_car_show.setMaxAndMin(1,1000);
                    add_sub_shopping_car_show.setInventory(1000);
                }

                // The dialog starts from the number currently shown in the row.
                add_sub_shopping_car_show.setCurrentNumber(holder.add_sub_shopping_car.getNumber());
                final AddSubUtils2 addSubUtils2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if(addSubUtils2!=null){
                    // Only the dialog's own field is given focus and the keyboard, so the row
                    // field stays non-focusable.
                    showKeyboard(addSubUtils2.getEtInput());
                    addSubUtils2.getEtInput().setFocusable(true);
                }
                // Cancel only closes the dialog and sends nothing.
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mShowShoppingCartInputDialog!=null){
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read again by its bound position when confirm is tapped.
                        String limitAmounts=mProdeceAllInfoBeanList.get(position).getLimitAmount()+"";
                        String productId=mProdeceAllInfoBeanList.get(position).getSku().getProductId()+"";

                        // An entry of 0 is sent as 1.
                        int putNumber = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();

                        if(putNumber==0){
                            putNumber=1;
                        }

                        // Worked example with a limit of 5: an entry of 3 shows a message, resets
                        // the field to 5 and returns with the dialog still open. An entry of 7
                        // sends amount 7 with choose 3.
                        if(!StringUtils.isEmpty(limitAmounts)){
                            int limitAmount=Integer.parseInt(limitAmounts);
                            if(limitAmount>0){
                                //起订量
                                if(putNumber<limitAmount){
                                    MessageDialog.show(ctx, "", "\n该商品"+limitAmounts+"件起售");
                                    addSubUtils2.getEtInput().setText(limitAmounts);
                                    return;
                                }else {
                                    //需要加载数据
                                    if(!StringUtils.isEmpty(productId)){
                                        // Choose 3 sends the typed number unchanged.
                                        updateShoppingCarNumber(productId,putNumber,3);
                                    }
                                }
                            }else {
                                if(!StringUtils.isEmpty(productId)){
                                    updateShoppingCarNumber(productId,putNumber,3);
                                }
                            }
                        }else {
                            if(!StringUtils.isEmpty(productId)){
                                updateShoppingCarNumber(productId,putNumber,3);
                            }
                        }

                        // The dialog closes as soon as the request is issued. The row changes
                        // later, in the request's success callback.
                        if(mShowShoppingCartInputDialog!=null){
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
            }
        });
        // The plus button reads the displayed number before any change and passes it with choose
        // 1. updateShoppingCarNumber then adds one, so a row showing 4 asks the server for 5. The
        // row updates only after success.
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int number =holder.add_sub_shopping_car.getNumber();
                String productId =mProdeceAllInfoBeanList.get(position).getSku().getProductId()+"";

                if(!StringUtils.isEmpty(productId)){
                    updateShoppingCarNumber(productId,number,1);
                }else {
                    Toasty.warning(ctx, "商品编号为空").show();
                }
            }
        });


        // The minus button asks the server for the displayed number minus one (choose 2), after
        // the checks below.
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number =holder.add_sub_shopping_car.getNumber();
                int limitAmounts=mProdeceAllInfoBeanList.get(position).getLimitAmount();

                // At the minimum-purchase limit, nothing is sent. For example, with a limit of 3,
                // a shown value of 3 stops here, while 4 goes on and requests 3.
                if(limitAmounts>0){
                    if(number==limitAmounts){
                        MessageDialog.show(ctx, "", "该商品"+limitAmounts+"件起售");
                        return;
                    }
                }

                // Without a limit, 1 is the floor and 1000 the ceiling. The branch below only runs
                // for values that are not 1 and not above 1000.
                if(number==1){
                    Toasty.warning(ctx, "商品最小购买数量为1个").show();
                }else if(number>1000){
                    Toasty.warning(ctx, "单件商品最大购买量为1000件").show();
                }else {
                    String productId =mProdeceAllInfoBeanList.get(position).getSku().getProductId()+"";

                    // 仅在没有起售量时检查最小数量
                    if(limitAmounts<=0&&number<2){
                        Toasty.warning(ctx, "最小数量为1").show();
                        return;
                    }

                    if(!StringUtils.isEmpty(productId)){
                        updateShoppingCarNumber(productId,number,2);
                    }else {
                        Toasty.warning(ctx, "商品编号为空").show();
                    }
                }
            }
        });

        // The picture and the detail area both forward the bound position to the detail callback,
        // but only when a ButtonInterface is registered.
        holder.ivShoppingCartPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.OnItemClickGoToGoodDetails(position);
                    }
            }
        });

        holder.ll_good_detail_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.OnItemClickGoToGoodDetails(position);
                }
            }
        });
    }

    /**
     * Joins the product id of every row that has a SKU into one comma-separated string, for
     * example "12,15,20". That string is sent in a single request with state 1. An empty or null
     * list sends nothing.
     */
    public void checkAll() {
        //全选
        if(mProdeceAllInfoBeanList!=null&&mProdeceAllInfoBeanList.size()>0){
            StringBuilder mStringBuilder= new StringBuilder();
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                ShoppingCartGoodInfoBean sigleShop =
                        mProdeceAllInfoBeanList.get(i);
                if(sigleShop!=null&&sigleShop.getSku()!=null){
                    String productId =sigleShop.getSku().getProductId()+"";
                    if(!StringUtils.isEmpty(productId)){
                        if(mStringBuilder.length()==0){
                            mStringBuilder.append(productId);
                        }else {
                            mStringBuilder.append((","+productId));
                        }
                    }
                }
            }
            shoppingCarCheckUpdate(mStringBuilder.toString(),1);
        }
    }

    /**
     * Does the same as checkAll, but with state 0, so every row is deselected in one request.
     */
    public void checkNone() {
        //全部取消
        LinkedHashMap<String,ShoppingCartGoodInfoBean> sendBean =new LinkedHashMap<>();

        if(mProdeceAllInfoBeanList!=null&&mProdeceAllInfoBeanList.size()>0){
            StringBuilder mStringBuilder= new StringBuilder();
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                ShoppingCartGoodInfoBean sigleShop =
                        mProdeceAllInfoBeanList.get(i);
                if(sigleShop!=null&&sigleShop.getSku()!=null){
                    String productId =sigleShop.getSku().getProductId()+"";
                    if(!StringUtils.isEmpty(productId)){
                        if(mStringBuilder.length()==0){
                            mStringBuilder.append(productId);
                        }else {
                            mStringBuilder.append((","+productId));
                        }
                    }
                }
            }
            shoppingCarCheckUpdate(mStringBuilder.toString(),0);
        }

    }


    /**
     * The tag is the row position from onBindViewHolder, and it is passed as both the id and the
     * position arguments.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int) v.getTag());
        }
    }
    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int) v.getTag());
        }
        return true;
    }
    @Override
    public int getItemCount() {
        // A null or empty list both give a count of 0.
        int count = 0;
        if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
            count = mProdeceAllInfoBeanList.size();
        }
        return count;
    }

    /**
     * 自定义一个回调接口来实现Click和LongClick事件
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * This adapter passes the same row position as both id and position.
         */
        void onItemClick(View v, int id, int position);
        void onItemLongClick(View v, int id, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



    /**
     * Set through setOnItemClickListener. While it is null, row clicks and long presses do nothing
     * besides being consumed.
     */
    private ShoppingCartRecyclerAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Set through buttonSetOnclick. It receives detail-page requests and the selected rows after
     * each successful change.
     */
    private ShoppingCartRecyclerAdapter.ButtonInterface buttonInterface;
    public void buttonSetOnclick(ShoppingCartRecyclerAdapter.ButtonInterface buttonInterface) {

        this.buttonInterface = buttonInterface;
    }

    public void setChangeValueListener(IInputChangListener changeValueListener) {
        this.iInputChangListener = changeValueListener;
    }


    /**
     * checkData receives a new list of the rows whose isSelected is 1, built after each successful
     * quantity or selection change. OnItemClickGoToGoodDetails receives the bound row position.
     */
    public interface ButtonInterface {
        void onDeleteClick(View v, int id);  //删除
        void onUpdateClick(View v, int id); //修改

        void  checkData(ArrayList<ShoppingCartGoodInfoBean> checkData); //选中的产品

        void OnItemClickGoToGoodDetails(int position);
    }

    /**
     * Looks up every child view once per holder, so onBindViewHolder can work with fields instead
     * of calling findViewById on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llShoppingCart;
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        TextView tvShoppingCartBlance;
        TextView tv_shopping_cart_guige;
        AddSubUtils2 add_sub_shopping_car; //加减器
        TextView tv_shopping_order_available_qty;
        TextView tv_shopping_cart_qidui; //起售

        ImageView ivShoppingCartEdit;

        LinearLayout ll_good_detail_picture;

        View view_wuxiao;
        TextView tv_wuxiao;
        LinearLayout ll_wuxiao;
        private TextView tv_show1;
        private TextView tv_show2;
        private TextView tv_show3;
        private LinearLayout layout_remark;
        private Button btn_check;

        public ViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = itemView.findViewById(R.id.ll_shopping_cart);

            cbShoppingCartStatus = itemView.findViewById(R.id.cb_shopping_cart_status);

            ivShoppingCartPic = itemView.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = itemView.findViewById(R.id.tv_shopping_cart_name);
            tvShoppingCartBlance = itemView.findViewById(R.id.tv_shopping_cart_blance);
            tv_shopping_cart_guige = itemView.findViewById(R.id.tv_shopping_cart_guige);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = itemView.findViewById(R.id.tv_shopping_order_available_qty);
            tv_shopping_cart_qidui = itemView.findViewById(R.id.tv_shopping_cart_qidui);
            ll_good_detail_picture = itemView.findViewById(R.id.ll_good_detail_picture);
            view_wuxiao =itemView.findViewById(R.id.view_wuxiao);
            tv_wuxiao = itemView.findViewById(R.id.tv_wuxiao);
            ll_wuxiao = itemView.findViewById(R.id.ll_wuxiao);
            tv_show1 = itemView.findViewById(R.id.tv_show1);
            tv_show2 = itemView.findViewById(R.id.tv_show2);
            tv_show3 = itemView.findViewById(R.id.tv_show3);
            layout_remark = itemView.findViewById(R.id.layout_remark);
            btn_check = itemView.findViewById(R.id.btn_check);
        }
    }

    /**
     * Replaces the list reference rather than appending to it, then refreshes all rows. A null
     * list is accepted, and getItemCount then reports 0.
     */
    public void addData(List<ShoppingCartGoodInfoBean> data) {
        this.mProdeceAllInfoBeanList=data;
        if(mProdeceAllInfoBeanList!=null){
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the adapter's own list instance, not a copy.
     */
    public List<ShoppingCartGoodInfoBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * Builds a new list of the rows whose isSelected is exactly 1, in list order, skipping null
     * entries. With no list, the result is empty.
     */
    public ArrayList<ShoppingCartGoodInfoBean> getCheckData() {
        ArrayList<ShoppingCartGoodInfoBean> seletGoods= new ArrayList<>();

            if(mProdeceAllInfoBeanList!=null&&mProdeceAllInfoBeanList.size()>0){
                for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                    ShoppingCartGoodInfoBean singleShoppingCartGoodInfoBean=  mProdeceAllInfoBeanList.get(i);
                    if(singleShoppingCartGoodInfoBean!=null){
                        int seleteOrNot=singleShoppingCartGoodInfoBean.getIsSelected();
                        if(seleteOrNot==1){
                            seletGoods.add(singleShoppingCartGoodInfoBean);
                        }
                    }
                }
            }
        return seletGoods;
    }

    /**
     * 获取当前时间
     */
    public String getSysTimeyymmddhhmmss(){
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }


    /**
     * 修改购物车商品数量
     *
     */

    public void updateShoppingCarNumber(final String productId, final int putNumber, final int choose) {
        UserMessAgeBean mUserMessAgeBean = ((SwapSpaceApplication) ctx.getApplicationContext()).imdata.getUserMessAgeBean();
        if(mUserMessAgeBean!=null){
            String customerCode = mUserMessAgeBean.getCustomerCode();
            Map<String, String> map = new HashMap<>();
            map.put("customerCode", customerCode);
            map.put("productId",productId);
            if(choose==1){
                //加交互
                map.put("amount",(putNumber+1)+"");
            }else if(choose==2){
                //减交互
                map.put("amount",(putNumber-1)+"");
            }else if(choose==3){
                //自己手输内容
                map.put("amount",(putNumber)+"");
            }
            //签名
            String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
            map.put("sign",sign);


            //参数转为JSON
            String requestJson= com.alibaba.fastjson.JSON.toJSONString(map);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON,requestJson);//json为String类型的json数据

            PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_UPDATE_SHOPPING_CAR).upRequestBody(requestBody);

            // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    WaitDialog.dismiss();
                    NetJavaApiParamsBean mNewNetJavaApiParamsBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApiParamsBean.class);
                    String status = mNewNetJavaApiParamsBean.getStatus();
                    // Only the exact status "OK" updates the local list; any other status shows a
                    // failure tip.
                    if(status.equals("OK")){
                        //修改成功
                        if(choose==1){
                            // The local amount mirrors the amount that was sent, so a row showing
                            // 4 with choose 1 becomes 5.
                            setOneBeanData(productId,putNumber+1);
                        }else if(choose==2){
                            setOneBeanData(productId,putNumber-1);
                        }else if(choose==3){
                            setOneBeanData(productId,putNumber);
                        }
                        ((SwapSpaceApplication) ctx.getApplicationContext()).setMenberShoppingCarIsUpdate(2);

                    }else {
                        TipDialog.show(ctx, "修改失败", 1);
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                    TipDialog.show(ctx, "网络不佳，修改失败", 1);
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(ctx, "加载中");
                }
            });
        }else {
            Toasty.warning(ctx, "用户编号为空").show();
        }

    }


    /**
     * Every row whose product id string equals proid gets the new amount and is also marked
     * selected, so a quantity change selects the item. The whole list is then refreshed and the
     * selected rows are reported.
     */
    private void setOneBeanData(String proid,int num) {

        if(mProdeceAllInfoBeanList!=null&&mProdeceAllInfoBeanList.size()>0){
            for (int k = 0; k < mProdeceAllInfoBeanList.size(); k++) {
                ShoppingCartGoodInfoBean sigleCheck = mProdeceAllInfoBeanList.get(k);
                if(sigleCheck.getSku()==null){continue;}
                String productid=sigleCheck.getSku().getProductId()+"";
                if(productid.equals(proid)){
                    sigleCheck.setIsSelected(1);
                    sigleCheck.setAmount(num);
                    // Writes the same object back into its slot; the setters above have already
                    // changed it in place.
                    mProdeceAllInfoBeanList.set(k,sigleCheck);
                }
            }
            notifyDataSetChanged();
            ArrayList<ShoppingCartGoodInfoBean> seletGoods = getCheckData();
            if (buttonInterface != null) {
                buttonInterface.checkData(seletGoods);
            }
        }
    }

    /**
     *
     * 弹出键盘
     */
    private void showKeyboard(EditText edit) {

        // SHOW_FORCED opens the soft keyboard for the dialog field even though the field received
        // focus from code rather than a touch.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        imm.showSoftInput(edit,InputMethodManager.SHOW_FORCED);
    }



    /**
     * The productId argument is either a single id or a comma-joined list from checkAll or
     * checkNone. stype 1 selects and 0 deselects. Unlike updateShoppingCarNumber, a missing user
     * still sends the request, with an empty customerCode.
     */
    private void shoppingCarCheckUpdate(final String productId,final int stype) {
        //得到宝贝编号
        //productIds 商品编号	是	string
        //stype 0未选中 1选中	是	int
        Map<String, Object> params = new HashMap<>();
        UserMessAgeBean mUserMessAgeBean = ((SwapSpaceApplication) ctx.getApplicationContext()).imdata.getUserMessAgeBean();
        //用户编号
        String customerCode ="";
        if(mUserMessAgeBean!=null){
             customerCode = mUserMessAgeBean.getCustomerCode();
        }
        params.put("customerCode",customerCode);
        params.put("productIds", productId);
        params.put("stype",stype);

        // The Object-valued signing variant is needed because stype is an int. As above, the
        // signature is computed before "sign" is inserted.
        String sign = ApiSign.getSignObject(params, "YOUR_SIGN_KEY");
        params.put("sign",sign);

        String requestJson= com.alibaba.fastjson.JSON.toJSONString(params);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON,requestJson);//json为String类型的json数据

        PostRequest<String> stringPostRequest =
                OkGo.<String>post(UrlUtils.API_SHOPPINGCART_MODIFYCARTITEMSELECTED).upRequestBody(requestBody);




        ((PostRequest) stringPostRequest.tag(UrlUtils.API_SHOPPINGCART_MODIFYCARTITEMSELECTED)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = com.alibaba.fastjson.JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                // The list changes only when the status is "OK" and the message is non-empty; an
                // empty message shows an error dialog instead.
                if(status.equals("OK")){
                    String message = netJavaApi.getMessage();
                    if(!StringUtils.isEmpty(message)){

                        if(mProdeceAllInfoBeanList!=null&&mProdeceAllInfoBeanList.size()>0){
                            // A comma means several ids, and each row is matched against every
                            // one. For example, "12,15" updates the rows for 12 and 15. A single
                            // id, including the one-row case from checkAll, is matched exactly in
                            // the else branch.
                            if(productId.contains(",")){
                                String[] productIds = productId.split(",");
                                for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {

                                    ShoppingCartGoodInfoBean mShoppingCartGoodInfoBean=  mProdeceAllInfoBeanList.get(i);
                                    if(mShoppingCartGoodInfoBean.getSku()==null){continue;}
                                    String goodId=mShoppingCartGoodInfoBean.getSku().getProductId()+"";
                                    for (int j = 0; j <productIds.length; j++) {
                                        if(goodId.equals(productIds[j])){
                                            if(stype==1){
                                                mShoppingCartGoodInfoBean.setIsSelected(1);
                                                mProdeceAllInfoBeanList.set(i,mShoppingCartGoodInfoBean);
                                            }else if(stype==0){
                                                mShoppingCartGoodInfoBean.setIsSelected(0);
                                                mProdeceAllInfoBeanList.set(i,mShoppingCartGoodInfoBean);
                                            }

                                        }
                                    }
                                }
                            }else {
                                for (int j = 0; j <mProdeceAllInfoBeanList.size(); j++) {
                                    ShoppingCartGoodInfoBean mShoppingCartGoodInfoBean=  mProdeceAllInfoBeanList.get(j);
                                    if(mShoppingCartGoodInfoBean.getSku()==null){continue;}
                                    String goodId=mShoppingCartGoodInfoBean.getSku().getProductId()+"";
                                    if(goodId.equals(productId)){
                                        if(stype==1){
                                            mShoppingCartGoodInfoBean.setIsSelected(1);
                                            mProdeceAllInfoBeanList.set(j,mShoppingCartGoodInfoBean);
                                        }else if(stype==0){
                                            mShoppingCartGoodInfoBean.setIsSelected(0);
                                            mProdeceAllInfoBeanList.set(j,mShoppingCartGoodInfoBean);
                                        }
                                    }
                                }
                            }

                            // Rebinding makes the checkboxes follow the new isSelected values, and
                            // then the selected rows are reported.
                            notifyDataSetChanged();
                            //改变
                            ArrayList<ShoppingCartGoodInfoBean> seletGoods = getCheckData();
                            buttonInterface.checkData(seletGoods);
                        }

                    }else {
                        MessageDialog.show(ctx, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }

                }else {
                    // A non-OK status shows the server's own message.
                    MessageDialog.show(ctx, "", "\n"+netJavaApi.getMessage());
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On a network failure the wait dialog is dismissed and a message is shown, and
                // the list stays unchanged.
                super.onError(response);
                WaitDialog.dismiss();
                MessageDialog.show(ctx, "", "网络不佳，操作失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ctx, "加载中");
            }
        });
    }
}
