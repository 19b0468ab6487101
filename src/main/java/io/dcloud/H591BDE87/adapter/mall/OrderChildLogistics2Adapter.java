/*
 * Binds a list of OrderChildLogisticsBean rows into item_logisstics_list3 views, each with a name,
 * an image, a unit price, a payment amount and an AddSubUtils2 counter for choosing how many units
 * to return. The counter's bounds come from the bean: at most getAmount(), at least 1, and it
 * starts at getCarNum(). The count can be changed three ways: the plus button, the minus button,
 * or a pop-up input dialog. Each one writes the new value back into the bean with setCarNum. If a
 * callback was given, it then reports the row position and the counter's resulting number through
 * IButtonClick.reCount.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.OrderChildLogisticsBean;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildLogistics2Adapter extends BaseAdapter {
    /**
     * Held by reference from the caller, and the counter handlers write setCarNum into these
     * beans, so the caller sees the chosen quantities. A null list shows zero rows.
     */
    private List<OrderChildLogisticsBean> mDataBeanList;
    private Context context;

    /**
     * May be null; every notification checks for null before calling reCount.
     */
    private IButtonClick iButtonClick;

    /**
     * One Glide request configuration reused for every row: the same placeholder shows while
     * loading and on failure, and images are scaled with fitCenter.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();


    public OrderChildLogistics2Adapter(Context context, List<OrderChildLogisticsBean> dataBeanList, IButtonClick iButtonClick) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
        this.iButtonClick = iButtonClick;

    }

    @Override
    public int getCount() {
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    /**
     * Returns the position boxed as an Integer, not the bean; code that needs the data must index
     * the list itself.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row and caches its child views in a ViewHold tag the first time, then reuses the
     * tag for recycled rows. Every call rebinds all values and attaches all three counter
     * listeners again, so the closures capture this call's position and bean rather than those of
     * the row the view showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_logisstics_list3, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = (ImageView) convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = (TextView) convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details);
            viewHold.tv_payment_amount = (TextView) convertView.findViewById(R.id.tv_payment_amount);
            viewHold.tv_order_limit = (TextView) convertView.findViewById(R.id.tv_order_limit);


            viewHold.add_sub_shopping_car = (AddSubUtils2) convertView.findViewById(R.id.add_sub_shopping_car);


            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();

        }

        // Assumes a valid position; the list widget only asks for positions below getCount.
        final OrderChildLogisticsBean orderItemBean = this.mDataBeanList.get(position);

        viewHold.tv_order_name.setText("" + orderItemBean.getProductName());

        // The bean's amount becomes the counter's upper bound; for example, amount 3 with carNum 2
        // shows 2 and allows 1 to 3.
        int buyNumber = orderItemBean.getAmount();

        //当前数量
        viewHold.add_sub_shopping_car.setCurrentNumber(orderItemBean.getCarNum());
        //设置最大
        viewHold.add_sub_shopping_car.setBuyMax(buyNumber);
        //设置最小
        viewHold.add_sub_shopping_car.setBuyMin(1);


        // Making the text box unfocusable keeps the keyboard from opening on the row itself; a tap
        // reaches the click listener below instead, which opens the input dialog.
        viewHold.add_sub_shopping_car.getEtInput().setFocusable(false);
        final ViewHold finalViewHold1 = viewHold;
        viewHold.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps up by one, clamped to the counter's max. With max 3: from 2 the count
                // becomes 3; from 3 the target 4 exceeds the max, so it stays at 3, the bean is
                // set to 3 and a warning toast names the limit.
                int current_muber = finalViewHold1.add_sub_shopping_car.getNumber();
                int currentMax = finalViewHold1.add_sub_shopping_car.getBuyMax();

                int targetNeedJiaNumber = current_muber + 1;

                if (targetNeedJiaNumber <= currentMax) {
                    finalViewHold1.add_sub_shopping_car.setCurrentNumber(targetNeedJiaNumber);
                    orderItemBean.setCarNum(targetNeedJiaNumber);
                } else {
                    finalViewHold1.add_sub_shopping_car.setCurrentNumber(currentMax);
                    orderItemBean.setCarNum(currentMax);
                    Toasty.warning(context, "最大退货数量为" + currentMax + "个").show();

                }
                if (iButtonClick != null) {
                    // Reads the number back from the counter after the update, so the callback
                    // receives the clamped value rather than the target.
                    int newPosition = finalViewHold1.add_sub_shopping_car.getNumber();
                    iButtonClick.reCount(position, newPosition);
                }


            }


        });


        viewHold.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int current_muber = finalViewHold1.add_sub_shopping_car.getNumber();

                // Never goes below 1: from 1 the target 0 only shows a warning toast and leaves
                // both counter and bean unchanged, yet reCount still fires below with the
                // unchanged 1.
                int targetNeedJianNumber = current_muber - 1;
                if (targetNeedJianNumber <= 0) {
                    Toasty.warning(context, "最小退货数量为1件").show();
                } else {

                    finalViewHold1.add_sub_shopping_car.setCurrentNumber(targetNeedJianNumber);
                    orderItemBean.setCarNum(targetNeedJianNumber);

                }


                if (iButtonClick != null) {
                    int newPosition = finalViewHold1.add_sub_shopping_car.getNumber();
                    iButtonClick.reCount(position, newPosition);

                }


            }
        });


        viewHold.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. Its own counter is opened with fixed bounds
                // of 1 to 1000 and starts at the row's current number, so the row's real maximum
                // is applied only on confirm.
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(context);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = (ShowShoppingCartInputDialog) mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();


                final AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                //设置最小和最大
                add_sub_shopping_car_show.setBuyMin(1);
                add_sub_shopping_car_show.setBuyMax(1000);
                add_sub_shopping_car_show.setMaxAndMin(1, 1000);
                //设置库存
                add_sub_shopping_car_show.setInventory(1000);
                //设置当前初始值
                add_sub_shopping_car_show.setCurrentNumber(finalViewHold1.add_sub_shopping_car.getNumber());
                // Fetches the same dialog counter again to give its text box focus and raise the
                // keyboard.
                AddSubUtils2 addSubUtils2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (addSubUtils2 != null) {
                    showKeyboard(addSubUtils2.getEtInput());
                    addSubUtils2.getEtInput().setFocusable(true);
                }


                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }

                    }
                });

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clamps the dialog's number to the row counter's max: with max 3,
                        // entering 7 sets 3 and shows the warning toast, while entering 2 sets 2.
                        int numberNew = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        int currentMax = finalViewHold1.add_sub_shopping_car.getBuyMax();

                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }

                        if (numberNew <= currentMax) {
                            finalViewHold1.add_sub_shopping_car.setCurrentNumber(numberNew);
                            orderItemBean.setCarNum(numberNew);
                        } else {
                            finalViewHold1.add_sub_shopping_car.setCurrentNumber(currentMax);
                            orderItemBean.setCarNum(currentMax);
                            Toasty.warning(context, "最大退货数量为" + currentMax + "个").show();
                        }


                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }

                        if (iButtonClick != null) {
                            int newPosition = finalViewHold1.add_sub_shopping_car.getNumber();
                            iButtonClick.reCount(position, newPosition);

                        }

                    }
                });
            }


        });


        // Concatenating with an empty string turns a null URL into the text "null", which passes
        // the emptiness check; only an empty URL skips the Glide load.
        String iAmgUrl = "" + orderItemBean.getImageUrl();
        if (!StringUtils.isEmpty(iAmgUrl)) {
            Glide.with(context.getApplicationContext()).load(iAmgUrl).apply(options).into(viewHold.iv_order_pic);
        }


        double productPrice = orderItemBean.getProductPrice();
        viewHold.tv_order_beans.setText("¥" + productPrice);

        orderItemBean.getProductId();
        double paymentAmount = orderItemBean.getPaymentAmount();
        viewHold.tv_payment_amount.setText("¥" + paymentAmount);

        // The limit label is always hidden here; INVISIBLE keeps its layout space, unlike GONE.
        viewHold.tv_order_limit.setVisibility(View.INVISIBLE);


        return convertView;


    }

    /**
     * Asks the system input method to show the soft keyboard for the given box, using SHOW_FORCED
     * so it opens without the user tapping the field.
     */
    private void showKeyboard(EditText editText) {
        //其中editText为dialog中的输入框的 EditText
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Caches the row's child views on the row through setTag, so rebinding a recycled row avoids
     * repeated findViewById lookups.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private LinearLayout ll_details;
        private TextView tv_payment_amount;
        private TextView tv_order_limit;

        private AddSubUtils2 add_sub_shopping_car;

    }


    /**
     * Implemented by the host to hear about quantity changes: index is the row position and
     * availableNum the counter's number after the change. That number can equal the old value when
     * a step was refused.
     */
    public interface IButtonClick {
        //item刷新view
        void reCount(int index, int availableNum);


    }

}
