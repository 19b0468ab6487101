/*
 * Binds a list of ProProductVosBean products into rows for an AdapterView, inflating a list or a
 * grid row layout depending on layoutType and keeping each row's child views in a ViewHold stored
 * as the view's tag. Each bind fills in the name, price, minimum-purchase text and sold-out state.
 * It sizes the picture from the screen width, which the constructor measures once, and loads the
 * image through Glide with the shared options. It also wires five tap targets to the
 * IChildClickNewCallBack. The product's source type sets the visibility of several panels first,
 * and goodType, fixed per adapter, is applied last, so goodType wins where both touch the same
 * view.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.ProProductVosBean;
import io.dcloud.H591BDE87.interfaces.IChildClickNewCallBack;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodChildListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Stored by reference and read on every getCount and getView, so the owner's later changes
     * show only after notifyDataSetChanged; it must not be null because getCount calls size on it
     * directly.
     */
    private List<ProProductVosBean> mDataBeanList;

    /**
     * May be null; every tap handler checks it and then does nothing.
     */
    private IChildClickNewCallBack mIChildClickCallBack;

    /**
     * Besides picking the row layout, this decides whether the source-type check toggles
     * ll_look_detail2 (list) or layout_remark (grid).
     */
    private int layoutType = 1;//1列表   2网格
    /**
     * Only 1, 2 and 3 change the tag and detail panels at the end of getView; any other value
     * leaves them as the layout and the source-type check set them.
     */
    private int goodType = 1;
    /**
     * Screen width in pixels, read once here; the square picture size in getView derives from it.
     */
    private int width = 0;

    public GoodChildListAdapter(Context context, List<ProProductVosBean> mDataBeanList,
                                IChildClickNewCallBack mIChildClickCallBack, int layoutType, int goodType, Activity mActivity) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.mIChildClickCallBack = mIChildClickCallBack;
        this.layoutType = layoutType;
        this.goodType = goodType;

        // Requires a non-null activity only for the display metrics; inflation, Glide and toasts
        // use the context argument instead.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    @Override
    public int getCount() {
        return mDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // Inflation and findViewById run only for fresh rows; recycled rows get their holder back
        // from the tag, and all the binding below runs in both cases.
        if (convertView == null) {
            if (layoutType == 1) {
                convertView = View.inflate(context, R.layout.item_good_child_list, null);
            } else if (layoutType == 2) {
                convertView = View.inflate(context, R.layout.item_good_child_grid, null);
            }
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.sold_out_rl = (RelativeLayout) convertView.findViewById(R.id.sold_out_rl);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_buy_limit = (TextView) convertView.findViewById(R.id.tv_buy_limit);
            viewHold.borrow_beans_ll = (LinearLayout) convertView.findViewById(R.id.borrow_beans_ll);
            viewHold.tv_grab_sheet = (TextView) convertView.findViewById(R.id.tv_grab_sheet);
            viewHold.ll_look_detail1 = (LinearLayout) convertView.findViewById(R.id.ll_look_detail1);
            viewHold.ll_look_detail2 = (LinearLayout) convertView.findViewById(R.id.ll_look_detail2);
            viewHold.ll_show_tag_top = (LinearLayout) convertView.findViewById(R.id.ll_show_tag_top);
            viewHold.ll_show_tag_bottom = (LinearLayout) convertView.findViewById(R.id.ll_show_tag_bottom);
            viewHold.ll_right_bottom = (LinearLayout) convertView.findViewById(R.id.ll_right_bottom);
            viewHold.tv_show1 = (TextView) convertView.findViewById(R.id.tv_show1);
            viewHold.iv_show_tag_top = (ImageView) convertView.findViewById(R.id.iv_show_tag_top);
            viewHold.layout_remark = (LinearLayout) convertView.findViewById(R.id.layout_remark);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();

        }
        ProProductVosBean proHomeFloorProductsVoBean = mDataBeanList.get(position);
        // Brand and title are joined by a single space.
        viewHold.tv_order_name.setText(proHomeFloorProductsVoBean.getBrandName() + " " + proHomeFloorProductsVoBean.getProductTitle());

        // MoneyUtils formats the price first, then PriceUtils turns that text into a
        // SpannableString with its own sizing.
        SpannableString ss = PriceUtils.changTVsize(MoneyUtils.formatDouble(proHomeFloorProductsVoBean.getPriceCurrentPrice()));
        viewHold.tv_order_beans.setText(ss);

        int buyLimit = proHomeFloorProductsVoBean.getRequestBuyLimit();
        // A limit of 3 shows 3件起购; 0 or 1 hides the text with INVISIBLE, which keeps its space so
        // the row does not shift.
        if (buyLimit > 1) {
            viewHold.tv_buy_limit.setText(buyLimit + "件起购");
            viewHold.tv_buy_limit.setVisibility(View.VISIBLE);
        } else {
            viewHold.tv_buy_limit.setVisibility(View.INVISIBLE);
        }
        // Only an exact zero counts as sold out: the overlay shows and the grab button hides, and
        // any other stock value reverses both.
        if (proHomeFloorProductsVoBean.getStockNum() == 0) {
            viewHold.sold_out_rl.setVisibility(View.VISIBLE);
            viewHold.tv_grab_sheet.setVisibility(View.GONE);
        } else {
            viewHold.sold_out_rl.setVisibility(View.GONE);
            viewHold.tv_grab_sheet.setVisibility(View.VISIBLE);
        }

        int w = width;
        ViewGroup.LayoutParams lp = viewHold.iv_order_pic.getLayoutParams();
        // The square side is a third of the screen minus 30 px; for example, a screen 1080 px wide
        // gives 1080 / 3 - 30 = 330 px.
        lp.height = lp.width = w / 3 - 30;
        viewHold.iv_order_pic.setLayoutParams(lp);
        // The same LayoutParams object goes to the overlay, so the sold-out cover matches the
        // picture's square.
        viewHold.sold_out_rl.setLayoutParams(lp);

        final String productPic = proHomeFloorProductsVoBean.getImgUrl();
        // Glide is started with the application context, so the request follows the app's
        // lifecycle rather than the passed context's; an empty URL starts no request.
        if (!StringUtils.isEmpty(productPic)) {
            Glide.with(context.getApplicationContext())
                    .load(productPic)
                    .apply(options)
                    .into(viewHold.iv_order_pic);
        }

        // Source type 2 shows the extra detail entry (list) or the remark block (grid), and other
        // types hide it; for ll_look_detail2 the goodType block below overrides this whenever
        // goodType is 1, 2 or 3.
        if (proHomeFloorProductsVoBean.getSourceType() == 2) {
            if (layoutType == 2) {
                viewHold.layout_remark.setVisibility(View.VISIBLE);
            }
            if (layoutType == 1) {
                viewHold.ll_look_detail2.setVisibility(View.VISIBLE);
            }
        } else {
            if (layoutType == 1) {
                viewHold.ll_look_detail2.setVisibility(View.GONE);
            }
            if (layoutType == 2) {
                viewHold.layout_remark.setVisibility(View.GONE);
            }
        }

        // New listeners are set on every bind so they capture this row's position and bean, since
        // a recycled view would otherwise report the earlier row; three targets open details
        // through childClick, the bean area also passes the image URL, and the grab button uses
        // childClickSheetClick.
        viewHold.ll_look_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIChildClickCallBack != null) {
                    // The id is turned into text by concatenation before the emptiness check, and
                    // an empty result shows a warning toast instead of calling back.
                    String productId = "" + proHomeFloorProductsVoBean.getProductId();
                    if (!StringUtils.isEmpty(productId)) {
                        mIChildClickCallBack.childClick(position, productId);
                    } else {
                        Toasty.warning(context, "产品编号为空").show();
                    }
                }

            }
        });
        viewHold.ll_look_detail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIChildClickCallBack != null) {
                    String productId = "" + proHomeFloorProductsVoBean.getProductId();
                    if (!StringUtils.isEmpty(productId)) {
                        mIChildClickCallBack.childClick(position, productId);
                    } else {
                        Toasty.warning(context, "产品编号为空").show();
                    }
                }

            }
        });


        viewHold.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIChildClickCallBack != null) {
                    String productId = "" + proHomeFloorProductsVoBean.getProductId();
                    if (!StringUtils.isEmpty(productId)) {
                        mIChildClickCallBack.childClick(position, productId);
                    } else {
                        Toasty.warning(context, "产品编号为空").show();
                    }
                }

            }
        });
        viewHold.borrow_beans_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIChildClickCallBack != null) {
                    String productId = "" + proHomeFloorProductsVoBean.getProductId();
                    if (!StringUtils.isEmpty(productId)) {
                        // Unlike the detail taps, this one also hands over the image URL captured
                        // above.
                        mIChildClickCallBack.childClickBeanClick(position, productId, productPic);
                    } else {
                        Toasty.warning(context, "产品编号为空").show();
                    }
                }

            }
        });
        viewHold.tv_grab_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIChildClickCallBack != null) {
                    String productId = "" + proHomeFloorProductsVoBean.getProductId();
                    if (!StringUtils.isEmpty(productId)) {
                        mIChildClickCallBack.childClickSheetClick(position, productId);
                    } else {
                        Toasty.warning(context, "产品编号为空").show();
                    }
                }

            }
        });
        Log.e("fxg", "goodType:" + goodType);
        // goodType 1 shows both tags and the detail entry. 2 hides the top tag, the right-bottom
        // area and the detail entry. 3 shows the detail entry and the top tag with fixed text and
        // icon, hides the bottom tag and makes the right-bottom area INVISIBLE.
        if (goodType == 1) {
            viewHold.ll_show_tag_top.setVisibility(View.VISIBLE);
            viewHold.ll_show_tag_bottom.setVisibility(View.VISIBLE);
            viewHold.ll_look_detail2.setVisibility(View.VISIBLE);
        } else if (goodType == 2) {
            viewHold.ll_show_tag_top.setVisibility(View.GONE);
            viewHold.ll_right_bottom.setVisibility(View.GONE);
            viewHold.ll_look_detail2.setVisibility(View.GONE);
        } else if (goodType == 3) {
            viewHold.ll_look_detail2.setVisibility(View.VISIBLE);

            viewHold.ll_show_tag_top.setVisibility(View.VISIBLE);
            viewHold.tv_show1.setText("金豆直兑");
            viewHold.iv_show_tag_top.setImageResource(R.mipmap.douzi_shoo_golden);
            viewHold.ll_show_tag_bottom.setVisibility(View.GONE);
            viewHold.ll_right_bottom.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public long getItemId(int i) {
        // The item id equals the position, so ids do not follow a product when the list changes.
        return i;
    }

    /**
     * Child views found once per inflated row and kept as that row's tag.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private RelativeLayout sold_out_rl;
        private TextView tv_order_name, tv_order_beans, tv_grab_sheet, tv_buy_limit;
        private LinearLayout borrow_beans_ll, ll_look_detail1, ll_look_detail2, ll_show_tag_top, ll_show_tag_bottom, ll_right_bottom;
        private TextView tv_show1;
        private ImageView iv_show_tag_top;
        private LinearLayout layout_remark;
    }

    /**
     * Created with the instance, before any getView runs; the same default icon serves as
     * placeholder and error image, and fitCenter keeps the whole picture inside the square.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();
}
