/*
 * Shows product search results in a RecyclerView: each row has a name, stock status, unit, price
 * label, image and a quantity stepper for the organisation's shopping cart. A cart change can come
 * from the plus button, the minus button or an amount typed into a popup dialog, and each one goes
 * through setShoppingCar. That method sends the new absolute count in a signed GET request. On
 * success it edits the attached cart adapter's list by updating, appending or removing an entry,
 * then writes the count back into the matching search item's ShowNumber. It then redraws both
 * adapters and passes the search list to the registered callback. The cart view only follows these
 * changes if a cart adapter was attached with setShopAdapter; without one, only the search list is
 * updated.
 */
package com.seldenix.space.zh.adapter.mechanism.search;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMProductBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMShopCarBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows come from the inherited list field, which the constructor sets and which addData and
 * setShoppingCar replace.
 */
public class MechanismBigMerchantSearchAdapter extends BaseLoadAdapter<MechanismBMProductBean> {
    String TAG=getClass().getName();
    /**
     * Receives load-more requests; it may be null, in which case LoadingMore does nothing.
     */
    ILoadMoreListener listener;
    /**
     * Used for Glide, toasts and dialogs, and to reach the application object that holds the
     * logged-in organisation.
     */
    Context ctx;

    /**
     * Static, so one callback is shared by every instance of this adapter; setting it on any
     * instance replaces it for all of them, and setShoppingCar reports through whichever callback
     * was set last.
     */
    private static ButtonInterfaceCallBack buttonInterface;

    /**
     * 点击事件接口
     */
    public interface ButtonInterfaceCallBack {
        /**
         * Called after each successful cart change with the full search list, whose ShowNumber
         * values then hold the current cart counts.
         */
        void checkDataTotal(List<MechanismBMProductBean> list);
        //商品图片
        void onProductPicture(int i);
    }
    /**
     * 设置点击回调监听器
     */
    public void setButtonInterfaceCallBack(ButtonInterfaceCallBack buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    /**
     * Cart adapter whose list is edited after each successful change; while it is null, only this
     * adapter's list is updated.
     */
    ShopCarMechanismBigMerchantSearchAdapter shopCarMechanismBigMerchantSearchAdapter=null;
    public void setShopAdapter(ShopCarMechanismBigMerchantSearchAdapter adapter) {
        shopCarMechanismBigMerchantSearchAdapter=adapter;
    }

    /**
     * The given list becomes the backing list by reference, so the caller's list and this adapter
     * see the same later edits made in setShoppingCar.
     */
    public MechanismBigMerchantSearchAdapter(Context Ctx, List<MechanismBMProductBean> list,ILoadMoreListener listener) {
        this.ctx = Ctx;
        this.list = list;
        this.listener=listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mechanism_big_merchant_search, parent, false);
        return new MechanismBigMerchantSearchAdapter.ViewHolder(view);
    }

    /**
     * Shared by every row: the same default image shows while loading and when the load fails, and
     * the load is requested at HIGH priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_big).error(R.mipmap.default_big).priority(Priority.HIGH);
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final MechanismBMProductBean miniSearchDataBean = list.get(position);

        String title=miniSearchDataBean.getProductName();
        String status="";
        // A stock flag of 1 shows "备货中"; any other value shows "正常".
        if(miniSearchDataBean.getIsStockProduct()==1){
            status="备货中";
        }else{
            status="正常";
        }
        viewHolder.tv_status.setText(status);

        // Unit description and unit are joined by string concatenation, so a null part becomes the
        // text "null". For example, "500" and null give "500null", and the view is blanked. An
        // empty result leaves the view's previous text unchanged.
        String description=miniSearchDataBean.getProduct_UnitDescription()+miniSearchDataBean.getProduct_Unit();
        if(!StringUtils.isEmpty(description)){
            if(description.contains("null"))
                viewHolder.tv_description.setText("");
            else
                viewHolder.tv_description.setText(description);
        }

        // A null or empty name leaves the title view's previous text unchanged.
        if(title!=null&&title.length()>0){
            viewHolder.tvAddr.setText(title);
        }


        // Each of the three point values becomes a string only when it is above zero; a value of
        // zero or less stays null and is not written to the view.
        int pType=miniSearchDataBean.getPrice_PayType();
        int cbInt=miniSearchDataBean.getCurrencyPoint();
        String cb=null;
        if(cbInt>0){
            cb=""+miniSearchDataBean.getCurrencyPoint();
        }
        String gb=null;
        if(miniSearchDataBean.getGoldenPoint()>0){
            gb=""+miniSearchDataBean.getGoldenPoint();
        }
        String gpb=null;
        if(miniSearchDataBean.getGoldenSpecialPoint()>0){
            gpb=""+miniSearchDataBean.getGoldenSpecialPoint();
        }
        // The pay type chooses the label and which point value is shown: 1 uses currency points, 2
        // uses golden points, and any other value uses golden special points. For example, type 2
        // with golden points 15 shows "金豆" and 15; with golden points 0, the price view keeps its
        // previous text.
        if(pType==1){
            viewHolder.tv_name.setText("转换豆");
            if (!StringUtils.isEmpty(cb)) {
                viewHolder.tvGuardian.setText(cb);
            }
        }else if(pType==2){
            viewHolder.tv_name.setText("金豆");
            if (!StringUtils.isEmpty(gb)) {
                viewHolder.tvGuardian.setText(gb);
            }
        }else{
            viewHolder.tv_name.setText("金豆+");
            if (!StringUtils.isEmpty(gpb)) {
                viewHolder.tvGuardian.setText(gpb);
            }
        }

        String path=UrlUtils.goods_pic;
        // The image URL is the goods base path, then the product SysNo, then a fixed file name;
        // SysNo 42 gives the base path plus "42/AppPic/1.jpg". Because the string is built by
        // concatenation it is never empty, so the load always runs.
        final String picturePath=path+miniSearchDataBean.getSysNo()+"/AppPic/1.jpg";
        if(picturePath!=null&&picturePath.length()>0){
            Glide.with(ctx).load(picturePath).apply(options).into(viewHolder.ivMonitorHead);
        }
        viewHolder.ivMonitorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击图片不做处理
            }
        });



        // The stepper's text field takes no focus, so an amount can only be typed through the
        // dialog that opens on tap. A minimum of 0 lets the stepper show 0 for products not in the
        // cart. Its value comes from ShowNumber, which setShoppingCar keeps in step with the cart.
        viewHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
        viewHolder.add_sub_shopping_car.setBuyMin(0);
        viewHolder.add_sub_shopping_car.setCurrentNumber(miniSearchDataBean.getShowNumber());
        // Plus sends the displayed count plus one as the new absolute cart amount, so 2 becomes 3.
        // The new value reaches ShowNumber only after the request succeeds and the list is
        // rebound.
        viewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count=viewHolder.add_sub_shopping_car.getNumber();
                if(count>=0){
                    String productSysNo=""+miniSearchDataBean.getSysNo();
                    if(!StringUtils.isEmpty(productSysNo)){
                        String OrganSysNo="";
                        // The organisation number comes from the logged-in organisation info held
                        // by the application; it stays an empty string when there is no info or
                        // its number is empty.
                        SwapSpaceApplication application=(SwapSpaceApplication)ctx.getApplicationContext();
                        MechanismLoginReturnBean organ=(MechanismLoginReturnBean)application.getMechanismInfo();
                        if(organ!=null){
                            String organSysNo=organ.getOrganSysNo();
                            if(!StringUtils.isEmpty(organSysNo))
                                OrganSysNo=organSysNo;
                        }
                        count=count+1;
                        setShoppingCar(OrganSysNo,productSysNo,count,miniSearchDataBean);
                    }
                }else{
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                }
            }
        });
        // Minus sends count minus one while the count is above 1, so 3 sends 2. At exactly 1 it
        // sends -1, which setShoppingCar treats as removal from the cart and shows as 0. At 0
        // nothing is sent.
        viewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count=viewHolder.add_sub_shopping_car.getNumber();
                String OrganSysNo="";
                SwapSpaceApplication application=(SwapSpaceApplication)ctx.getApplicationContext();
                MechanismLoginReturnBean organ=(MechanismLoginReturnBean)application.getMechanismInfo();
                if(organ!=null){
                    String organSysNo=organ.getOrganSysNo();
                    if(!StringUtils.isEmpty(organSysNo))
                        OrganSysNo=organSysNo;
                }
                String productSysNo=""+miniSearchDataBean.getSysNo();
                if(count>1){
                    count=count-1;
                    if(!StringUtils.isEmpty(productSysNo)){
                        setShoppingCar(OrganSysNo,productSysNo,count,miniSearchDataBean);
                    }
                }else if(count==1){
                    setShoppingCar(OrganSysNo,productSysNo,-1,miniSearchDataBean);
                }

            }
        });



        viewHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's own stepper starts at the row's current number with a minimum of 1;
                // only the confirm button sends anything.
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog=mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();

                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(1);
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(viewHolder.add_sub_shopping_car.getNumber());

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm sends the typed amount as the new absolute count, replacing the
                        // old amount rather than adding to it. A count of 0 or less shows a
                        // warning and leaves the dialog open.
                        int count=mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        if(count>0){
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                            String productSysNo=""+miniSearchDataBean.getSysNo();
                            if(!StringUtils.isEmpty(productSysNo)){
                                String OrganSysNo="";
                                SwapSpaceApplication application=(SwapSpaceApplication)ctx.getApplicationContext();
                                MechanismLoginReturnBean organ=(MechanismLoginReturnBean)application.getMechanismInfo();
                                if(organ!=null){
                                    String organSysNo=organ.getOrganSysNo();
                                    if(!StringUtils.isEmpty(organSysNo))
                                        OrganSysNo=organSysNo;
                                }
                               setShoppingCar(OrganSysNo,productSysNo,count,miniSearchDataBean);
                            }
                        }else{
                            Toasty.warning(ctx, "最小购买数量为1个").show();
                        }

                    }
                });

            }
        });

        // The row's adapter position is stored as the item view's tag.
        holder.itemView.setTag(position);

    }

    @Override
    protected void LoadingMore() {
        if(listener==null){
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Holds the views of one row, looked up once when the row is created and reused on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_description;
        public TextView tv_status;
        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public TextView tvGuardian;
        public AddSubUtils2 add_sub_shopping_car;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            ivMonitorHead = (ImageView) view.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) view.findViewById(R.id.tv_addr);
            tvGuardian = (TextView) view.findViewById(R.id.tv_guardian);
            add_sub_shopping_car = (AddSubUtils2) view.findViewById(R.id.add_sub_shopping_car);


        }
    }

    /**
     * Replaces the backing list rather than appending to it, then redraws every row.
     */
    public void addData(List<MechanismBMProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MechanismBMProductBean> getData() {
        return list;
    }

    /**
     * Sends one cart change and mirrors it locally. count is the new absolute amount, or -1 to
     * remove the product from the cart.
     */
    private void setShoppingCar(String OrganSysNo,final String productSysNo,final int count,final MechanismBMProductBean miniSearchDataBean){
        Map<String,String> mapRequest = new HashMap<>();
        String ts=getSysTimeyymmddhhmmss();
        // Common parameters derived from the timestamp go in first, then the request fields. The
        // signature is computed over all of them and added last, so it is not part of its own
        // input.
        mapRequest.putAll(CommanParameter.getParameterData2(ts));
        mapRequest.put("OrganSysNo",OrganSysNo);
        mapRequest.put("ProductSysNo",productSysNo);
        mapRequest.put("Number",""+count);
        String sing= SingUtils.getSing(mapRequest,ctx.getApplicationContext());
        mapRequest.put("sign",sing);
        String url= UrlUtils.API_SetOrganShopCar;
        OkGo.<String>get(url).params(mapRequest).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s=response.body();
                WaitDialog.dismiss();
                NetWorkApiBean wb = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // The local lists change only when the result code is 1001 and the content is
                // exactly "true"; every other response shows the failure toast and leaves both
                // lists as they were.
                if(wb.getResult().getCode()==1001){
                    String returnData=wb.getContent();
                    if(!StringUtils.isEmpty(returnData)){
                        if(returnData.equals("true")){
                            boolean handle=false;
                            int deleteIndex=-1;
                            // The cart list is searched for an entry whose SysNo, as a string,
                            // equals productSysNo. A match is marked for deletion when count is
                            // -1; otherwise its count is set to the new value in place.
                            if(shopCarMechanismBigMerchantSearchAdapter!=null){
                                List<MechanismBMShopCarBean> list=shopCarMechanismBigMerchantSearchAdapter.getData();
                                List<MechanismBMShopCarBean> shopData=shopCarMechanismBigMerchantSearchAdapter.getData();
                                if(list!=null&&list.size()>0){
                                    int index=-1;
                                    for(int i=0;i<list.size();i++){
                                        MechanismBMShopCarBean miniShopCartWholeBean=list.get(i);
                                        String sysNoStr=""+miniShopCartWholeBean.getSysNo();
                                        if(!StringUtils.isEmpty(sysNoStr)){
                                            if(sysNoStr.equals(productSysNo)){
                                                index=i;

                                                if(count==-1){
                                                    deleteIndex=index;
                                                }else{
                                                    //更新购物车
                                                    miniShopCartWholeBean.setCount(count);
                                                    list.set(index,miniShopCartWholeBean);
                                                }
                                                handle=true;
                                                break;
                                            }
                                        }
                                    }
                                    //存储
                                    if(handle==false){
                                        if(list!=null){
                                            if(shopData!=null&&list.size()==shopData.size()){
                                                MechanismBMShopCarBean miniShopCartWholeBean2=new MechanismBMShopCarBean();
                                                miniShopCartWholeBean2.setCount(count);

                                                miniShopCartWholeBean2.setPType(miniSearchDataBean.getPrice_PayType());
                                                if(miniSearchDataBean.getCurrencyPoint()>0){
                                                    miniShopCartWholeBean2.setCb(miniSearchDataBean.getCurrencyPoint());
                                                }else{
                                                    miniShopCartWholeBean2.setCb(miniSearchDataBean.getCurrencyPoint());
                                                }
                                                if(miniSearchDataBean.getGoldenPoint()>0){
                                                    miniShopCartWholeBean2.setGb(miniSearchDataBean.getGoldenPoint());
                                                }else{
                                                    miniShopCartWholeBean2.setGb(miniSearchDataBean.getGoldenPoint());
                                                }
                                                if(miniSearchDataBean.getGoldenSpecialPoint()>0){
                                                    miniShopCartWholeBean2.setGpb(miniSearchDataBean.getGoldenSpecialPoint());
                                                }else{
                                                    miniShopCartWholeBean2.setGpb(miniSearchDataBean.getGoldenSpecialPoint());
                                                }
                                                miniShopCartWholeBean2.setTitle(miniSearchDataBean.getProductName());
                                                miniShopCartWholeBean2.setSysNo(miniSearchDataBean.getSysNo());
                                                miniShopCartWholeBean2.setProduct_UnitDescription(miniSearchDataBean.getProduct_UnitDescription());
                                                miniShopCartWholeBean2.setProduct_Unit(miniSearchDataBean.getProduct_Unit());
                                                list.add(miniShopCartWholeBean2);
                                            }
                                        }
                                    }
                                    // The removal runs only after the loop ends, so the index
                                    // found during the search is still valid. For example,
                                    // deleting the match at index 2 of a four-entry cart leaves
                                    // three entries.
                                    if(list!=null&&list.size()>0){
                                        if(deleteIndex>-1&&deleteIndex<list.size()){
                                            list.remove(deleteIndex);
                                        }
                                    }
                                    // The edited list is handed back to the cart adapter, which
                                    // then redraws.
                                    shopCarMechanismBigMerchantSearchAdapter.addData(list);
                                    shopCarMechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                }else{

                                    //购物车加数据
                                    List<MechanismBMShopCarBean> carlist=new ArrayList<MechanismBMShopCarBean>();
                                    // An empty or null cart list is replaced by a new list holding
                                    // just this product with the new count.
                                    MechanismBMShopCarBean miniShopCartWholeBean2=new MechanismBMShopCarBean();
                                    miniShopCartWholeBean2.setCount(count);
                                    miniShopCartWholeBean2.setPType(miniSearchDataBean.getPrice_PayType());
                                    if(miniSearchDataBean.getCurrencyPoint()>0){
                                        miniShopCartWholeBean2.setCb(miniSearchDataBean.getCurrencyPoint());
                                    }else{
                                        miniShopCartWholeBean2.setCb(miniSearchDataBean.getCurrencyPoint());
                                    }
                                    if(miniSearchDataBean.getGoldenPoint()>0){
                                        miniShopCartWholeBean2.setGb(miniSearchDataBean.getGoldenPoint());
                                    }else{
                                        miniShopCartWholeBean2.setGb(miniSearchDataBean.getGoldenPoint());
                                    }
                                    if(miniSearchDataBean.getGoldenSpecialPoint()>0){
                                        miniShopCartWholeBean2.setGpb(miniSearchDataBean.getGoldenSpecialPoint());
                                    }else{
                                        miniShopCartWholeBean2.setGpb(miniSearchDataBean.getGoldenSpecialPoint());
                                    }
                                    miniShopCartWholeBean2.setTitle(miniSearchDataBean.getProductName());
                                    miniShopCartWholeBean2.setSysNo(miniSearchDataBean.getSysNo());
                                    miniShopCartWholeBean2.setProduct_UnitDescription(miniSearchDataBean.getProduct_UnitDescription());
                                    miniShopCartWholeBean2.setProduct_Unit(miniSearchDataBean.getProduct_Unit());
                                    carlist.add(miniShopCartWholeBean2);
                                    shopCarMechanismBigMerchantSearchAdapter.addData(carlist);
                                    shopCarMechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                                }
                            }

                            //搜索页面
                            if(list!=null&&list.size()>0){
                                // Here list is this adapter's search list. The first item whose
                                // SysNo matches gets ShowNumber set to count, or to 0 when count
                                // is -1, so its stepper shows the cart amount on rebind. For
                                // example, removing a product at count 1 sends -1 and the row then
                                // shows 0.
                                for(int i=0;i<list.size();i++){
                                    MechanismBMProductBean miniSearchDataBean=list.get(i);
                                    if(miniSearchDataBean==null){
                                    }else{
                                        String sysNo=""+miniSearchDataBean.getSysNo();
                                        if(!StringUtils.isEmpty(sysNo)){
                                            if(sysNo.equals(productSysNo)){
                                                miniSearchDataBean.setShowNumber(count==-1?0:count);
                                                list.set(i,miniSearchDataBean);
                                                break;
                                            }
                                        }

                                    }
                                }
                                // The search list is reassigned and all rows are redrawn, which
                                // rebinds each stepper from its ShowNumber.
                                MechanismBigMerchantSearchAdapter.this.list=list;
                                notifyDataSetChanged();
                            }

                            // After every successful change the callback, if one is set, receives
                            // the updated search list so the caller can recompute totals.
                            if(buttonInterface!=null){
                                buttonInterface.checkDataTotal(MechanismBigMerchantSearchAdapter.this.getData());
                            }
                        }else{
                            Toasty.success(ctx, "操作失败").show();
                        }
                    }else{
                        Toasty.success(ctx, "操作失败").show();
                    }
                }else{
                    Toasty.success(ctx, "操作失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only hides the wait dialog; no toast is shown and neither list
                // changes.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog appears before the request runs and is hidden in onSuccess or
                // onError.
                WaitDialog.show(ctx,"操作中");
            }
        });
    }

}
