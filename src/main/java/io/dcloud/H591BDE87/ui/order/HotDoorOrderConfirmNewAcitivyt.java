/*
 * Shows and submits an order for one hot-door product passed in through the intent extras. The
 * product bean sits in a one-element list shown by HotDoorOrderConfirmListAdapter. Changes to the
 * quantity go through updateShoppingCarNumber, which writes the new count into that bean and calls
 * getUserCenterInfo. That call fetches the user's bean balance and recomputes totalAmount,
 * beanAmount and paymentAmount. addressId is set either by getActivityOrderAddress at start or by
 * ReceivingAddressNewActivity through onActivityResult. The pay button calls activityOrderSubmit,
 * which may start payV2 on a worker thread, and PayHandler reports the result back on the main
 * thread.
 */
package io.dcloud.H591BDE87.ui.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.HotDoorOrderConfirmListAdapter;
import io.dcloud.H591BDE87.adapter.mall.NetJavaApiParamsBean;
import io.dcloud.H591BDE87.adapter.mall.OrderListDeailInfoAdapter;
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.bean.ReceivingAddresNewBean;
import io.dcloud.H591BDE87.bean.mall.HotDoorProductInfoBean;
import io.dcloud.H591BDE87.bean.mall.OrderConfirnNewBean;
import io.dcloud.H591BDE87.bean.mall.OrderListOrderDetailInfoBean;
import io.dcloud.H591BDE87.bean.mall.UseInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.personal.ReceivingAddressNewActivity;
import io.dcloud.H591BDE87.utils.AliPayApiTools;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.SoftKeyBoardListener;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.MyListView;
import io.dcloud.H591BDE87.view.ScrollTextView;
import io.dcloud.H591BDE87.view.ShowOrderInfoInputDialog;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/*
 *  热门商品确认订单界面
* */
public class HotDoorOrderConfirmNewAcitivyt extends NormalActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null before that call;
     * unbinder.unbind in onDestroy releases them again.
     */
    @BindView(R.id.tv_order_payment_amount)
    TextView tvOrderPaymentAmount;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    @BindView(R.id.view_corver)
    TextView viewCorver;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.order_adress_tip)
    TextView orderAdressTip;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;
    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    @BindView(R.id.et_use_bean)
    EditText etUseBean;
    @BindView(R.id.tv_can_use_bean)
    TextView tvCanUseBean;
    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.sr_order)
    NestedScrollView srOrder;
    @BindView(R.id.tv_aadr_second)
    TextView tvAadrSecond;
    @BindView(R.id.tv_add_default_show)
    TextView tvAddDefaultShow;

    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.ll_good_shared)
    LinearLayout llGoodShared;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Quantity stepper. numberOperate replaces the click listeners on its input and its two
     * buttons, so the shown count changes only through updateShoppingCarNumber.
     */
    @BindView(R.id.add_sub_shopping_car)
    AddSubUtils2 addSubShoppingCar;
    @BindView(R.id.tv_bean_amount)
    TextView tvBeanAmount;

    @BindView(R.id.tv_express_bean)
    TextView tvExpressBean;
    @BindView(R.id.tv_express_fee_tip)
    TextView tvExpressFeeTip;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;

    @BindView(R.id.tv_ordder_details_info)
    TextView tvOrdderDetailsInfo;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.lin_id_card)
    LinearLayout linIdCard;
    /**
     * getService5Data fills this scrolling notice and sets the visibility of its container
     * linSpringNotice.
     */
    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;
    @BindView(R.id.lin_spring_notice)
    LinearLayout linSpringNotice;

    /**
     * Returned by ButterKnife.bind and held so that onDestroy can release the bound views.
     */
    Unbinder unbinder;//黄油刀控件绑定接口
    Boolean isWaiter = false;


    /**
     * Stays 0 until an address is loaded or chosen. getActivityOrderAddress shows the "choose
     * address" tip instead of the address block while it is 0, and activityOrderSubmit sends it as
     * addressId.
     */
    int addressId = 0;//收货地址ID

    /**
     * onActivityResult sets this to 2 when the chosen address carries an ID-card number and to 1
     * when it does not.
     */
    int isIdCard=0;//是否填写身份证
    /**
     * The soft-keyboard listener and the Enter-key handler of the ID-card field act only when this
     * equals 1.
     */
    int importFlag=0;

   /**
    * Read from the "immediately" extra. True shows the amount row llAmount and hides the divider
    * tvLine; false does the reverse.
    */
   private boolean immediately=false;//是否立即购买

    /**
     * Holds the full ID-card number. etIdCard only ever shows the masked form produced by
     * getReplace.
     */
    String idCardNo="";//实际身份证
    /**
     * The Enter-key path sets this true and keyBoardShow resets it to false. keyBoardHide shows
     * the empty-number warning only while it is false.
     */
    private  boolean softKey=false;//键盘是否收起
    /**
     * Set true when etIdCard is tapped. The keyboard callbacks act only while it is true, and
     * keyBoardHide and the Enter path clear it, so one tap gives one hide pass.
     */
    private  boolean issoftKey=false;//软键盘是否唤醒点击输入框唤醒
    /**
     * Set true once updateBean has received a non-empty OK response.
     */
    private  boolean isUpdateBean=false;//是否修改转换豆
    /**
     * Replaced by the item list of the last updateBean response; that handler sums the items'
     * getToConverBean values for display.
     */
    List<UseInfoBean.ItemsBean> itemsBeanss=new ArrayList<>();
    UseInfoBean useInfoBean=null;
    int mxaHonbao=0;

    /**
     * Set true in onCreate and set false by any quantity change made in numberOperate.
     */
    Boolean isFirstStart=true;//第一次自动加载计算费用
    /**
     * The address returned by getActivityOrderAddress. Its id becomes addressId.
     */
    ReceivingAddresNewBean activityAddressBean=null;

    /**
     * The product being ordered, taken from the extras. The pay, quantity and detail handlers and
     * getUserCenterInfo read it directly, so the screen needs this extra to be present.
     */
    HotDoorProductInfoBean hotDoorProductInfoBean=null;
    /**
     * Holds exactly the one product bean. Updates replace index 0 and then call
     * notifyDataSetChanged on myOrderChildAdapter.
     */
    List<HotDoorProductInfoBean> hotDoorProductInfoBeanList=new ArrayList<>();
    HotDoorOrderConfirmListAdapter myOrderChildAdapter=null;
    /**
     * Copied from the product. A value of 1 makes expressFee take the product's getExpressEash
     * value; any other value sets expressFee to 0.
     */
    int expressState=0;

    //软键盘弹出、收起监听
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        // keyBoardShow runs when the keyboard appears after a tap on the ID field. It clears the
        // field so the user types a full number instead of editing the masked text, which
        // keyBoardHide would otherwise read back into idCardNo.
        @Override
        public void keyBoardShow(int height) {
            if (issoftKey && importFlag == 1) {
                softKey = false;
                etIdCard.setText("");
                etIdCard.setFocusable(true);
                etIdCard.setFocusableInTouchMode(true);
                etIdCard.requestFocus();
            }
        }

        // keyBoardHide runs when the keyboard closes. It reads the typed text into idCardNo, masks
        // it with getReplace and drops focus. It warns only when the number is empty and the Enter
        // path has not already handled the input.
        @Override
        public void keyBoardHide(int height) {
            if (issoftKey && importFlag == 1) {
                idCardNo = etIdCard.getText().toString();
                getReplace(idCardNo);
                etIdCard.clearFocus();
                issoftKey = false;
                if (!softKey && StringUtils.isEmpty(idCardNo)) {
                    Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this, "身份证号码为空！").show();
                }
            }
        }
    };

    /**
     * beanAmount is the bean deduction shown as "-¥". getUserCenterInfo caps it at the envPrice of
     * the product times the quantity, and updateBean can overwrite it with the server value.
     */
    int isInvoice=0;
    double beanAmount=0;
    double converBeanAmount=0;
    /**
     * Freight amount added to the payment. It comes from the product when expressState is 1,
     * otherwise it is 0, and updateBean can later replace it.
     */
    double expressFee=0;
    double expressBean=0;
    /**
     * Amount still to pay, equal to totalAmount minus beanAmount plus expressFee in
     * getUserCenterInfo. activityOrderSubmit reads this field, not a parameter, to decide whether
     * to start a payment.
     */
    double paymentAmount=0;
    double totalAmount=0;
    String remark="";
    /**
     * A value of 0 selects the Alipay branch and 1 the other app check. The pay button passes the
     * literal 0, and inside activityOrderSubmit the parameter of the same name hides this field.
     */
    int payMethod=0;
    int isShare=0;
    ReceivingAddresNewBean receivingAddresNewBean=null;
    OrderConfirnNewBean orderConfirnNewBean=null;
    List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeanList=new ArrayList<>();
    /**
     * Upper limit for the bean amount typed into the et_use_bean dialog. Any input above it shows
     * a message instead of calling updateBean.
     */
    double maxConverBean=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_new_hot_door);
        // Binding has to follow setContentView, because initView and all later code use the bound
        // views.
        unbinder = ButterKnife.bind(this);
        showIvMenu(true, false, "确认订单", true, this);
        AppManager.getAppManager().addActivity(this);
        initView();
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("IsWaiter")) {
            isWaiter = extras.getBoolean("IsWaiter");
        }
        if (extras != null && extras.containsKey("immediately")) {
            immediately = extras.getBoolean("immediately",false);
        }

        // The product arrives as a Parcelable. It is tagged with source type 6 and becomes the
        // only list row, so the adapter and the stepper are set up only when this extra is
        // present.
        if (extras != null && extras.containsKey("HotDoorProductInfoBean")) {
            hotDoorProductInfoBean = extras.getParcelable("HotDoorProductInfoBean");
            if(hotDoorProductInfoBean!=null) {
                hotDoorProductInfoBean.setSourceType(6);
                hotDoorProductInfoBeanList.add(hotDoorProductInfoBean);
                if (hotDoorProductInfoBeanList != null && hotDoorProductInfoBeanList.size() > 0) {
                    myOrderChildAdapter = new HotDoorOrderConfirmListAdapter(HotDoorOrderConfirmNewAcitivyt.this, hotDoorProductInfoBeanList);
                    swipeTargetOrder.setAdapter(myOrderChildAdapter);
                    // The stepper starts at the count carried in the bean and never goes below 1
                    // by its own limit.
                    int number=hotDoorProductInfoBean.getNumber();
                    addSubShoppingCar.setBuyMin(1);
                    addSubShoppingCar.setCurrentNumber(number);
                    // This first total is one unit's cash + env + converBean price, without the
                    // quantity. Example: 10 + 5 + 0 gives "¥" plus the formatted 15. The
                    // getUserCenterInfo response later overwrites it with the value multiplied by
                    // the quantity.
                    BigDecimal cashPriceNew=new BigDecimal(hotDoorProductInfoBean.getCashPrice());
                    BigDecimal envPriceNew=new BigDecimal(hotDoorProductInfoBean.getEnvPrice());
                    BigDecimal envPriceNew1=new BigDecimal(hotDoorProductInfoBean.getConverBeanPrice());
                    BigDecimal zero=new BigDecimal("0");
                    BigDecimal bigDecimal = cashPriceNew.add(envPriceNew).add(envPriceNew1);
                    tvTotalAmount.setText("¥" + MoneyUtils.formatDouble(bigDecimal.doubleValue()));
                    isFirstStart=true;
                    // This request is asynchronous. Its response recomputes every amount,
                    // including paymentAmount, from the bean's current number.
                    getUserCenterInfo(number);
                    expressState=hotDoorProductInfoBean.getExpressState();
                    if(expressState==1){
                        expressFee=hotDoorProductInfoBean.getExpressEash();
                    }else{
                        expressFee=0;
                    }
                    // A freight of zero or less is shown as the plain text "+¥0".
                    if(expressFee>0) {
                        tvExpressFee.setText("+¥" + MoneyUtils.formatDouble(expressFee));//运费
                    }else{
                        tvExpressFee.setText("+¥" + 0);
                    }
                }
                // The stepper listeners are attached only after the bean exists, because each of
                // them reads it.
                numberOperate();

            }
        }
        if(immediately) {
            llAmount.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
        }else{
            llAmount.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
        }

        etIdCard.setOnClickListener(this);
        //数据第一次获取
        getService5Data();
        //获取活动下单地址
        getActivityOrderAddress();

        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);

        // On every scroll step the address copy tvAadrSecond is pinned at the top while viewCorver
        // counts as covered. Visibility changes only on a switch between the two states, so most
        // scroll events set no text. Empty text, or text that is exactly "null", keeps the copy
        // hidden.
        srOrder.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //地址栏被遮住时显示顶部地址，否则隐藏
                if (isViewCovered(viewCorver)) {
                    if (tvAadrSecond.getVisibility() == View.GONE) {
                        String address = orderAdress.getText().toString().trim();
                        if (StringUtils.isEmpty(address) || address.equals("null")) {
                            tvAadrSecond.setText("");
                            tvAadrSecond.setVisibility(View.GONE);
                        } else {
                            tvAadrSecond.setText(address);
                            tvAadrSecond.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (tvAadrSecond.getVisibility() == View.VISIBLE) {
                        tvAadrSecond.setText("");
                        tvAadrSecond.setVisibility(View.GONE);
                    }
                }
            }
        });

        orderAdressTip.setOnClickListener(this);
        linAdressSelect.setOnClickListener(this);
        tvOrdderDetailsInfo.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so setClickable(false) has to come after it
        // to leave llGoodShared unclickable.
        tvOrdderDetailsInfo.setOnClickListener(this);
        llGoodShared.setOnClickListener(this);
        llGoodShared.setClickable(false);
        tvExpressFeeTip.setVisibility(View.GONE);
        // fillAfter keeps the last frame, and ReStartAnimationListener restarts the animation each
        // time it ends, so it loops for as long as the activity lives.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scalebig);
        //设置fillAfter属性为true，这样动画执行完后将保持结束时的状态
        animation.setFillAfter(true);
        //注册动画事件监听器，动画结束后重新开始
        animation.setAnimationListener(new ReStartAnimationListener());
        //开始执行animation动画
        tvExpressFeeTip.startAnimation(animation);

        etUseBean.setOnClickListener(this);

        //实体键盘监听
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(importFlag==1) {
                        etIdCard.clearFocus();
                        softKey=true;
                        issoftKey=false;
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Reading the number, masking it and warning on an empty field happen only
                        // when the input method manager reports itself active.
                        if (imm.isActive()) {
                            //隐藏软键盘
                            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            idCardNo=etIdCard.getText().toString();
                            getReplace(idCardNo);
                            if (StringUtils.isEmpty(idCardNo)) {
                                Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this, "身份证号码为空！").show();
                            }

                        }
                    }
                    return true;
                }

                return false;
            }
        };

        etIdCard.setOnKeyListener(keyListener);






    }



    /**
     * Treats the view as covered when its on-screen rectangle is smaller than its measured size or
     * it is off screen. It then walks up each ancestor: an ancestor that is not VISIBLE counts as
     * covering, and so does any sibling after the current view in child order (painted later by
     * default) whose rectangle intersects the view's. Example: a view measured at 100 px tall with
     * 60 px visible fails the height check and counts as covered. Rect.intersects uses strict
     * comparisons, so rectangles that only share an edge do not count.
     */
    public boolean isViewCovered(final View view) {
        Rect currentViewRect = new Rect();
        boolean partVisible = view.getGlobalVisibleRect(currentViewRect);
        boolean totalViewVisible = currentViewRect.bottom - currentViewRect.top >= view.getMeasuredHeight();
        boolean partViewVisible = currentViewRect.right - currentViewRect.left >= view.getMeasuredWidth();
        boolean totalPartVisible = partVisible && totalViewVisible && partViewVisible;
        if (!totalPartVisible)
            return true;
        View currentView = view;
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) currentView.getParent();
            if (currentParent.getVisibility() != View.VISIBLE) {
                return true;
            }
            int start = indexOfViewInParent(currentView, currentParent) + 1;
            for (int i = start; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (Rect.intersects(viewRect, otherViewRect)) {
                    return true;
                }
            }
            currentView = currentParent;
        }
        return false;
    }

    /**
     * Returns the child's position, or getChildCount when the view is not a child. In that case
     * the sibling loop in isViewCovered starts past the end and checks nothing.
     */
    private int indexOfViewInParent(View view, ViewGroup parent) {
        int index;
        for (index = 0; index < parent.getChildCount(); index++) {
            if (parent.getChildAt(index) == view)
                break;
        }
        return index;
    }





    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_order_pay://确认支付
               // Sends the gross amount (cash + env + converBean) times the quantity, minus
               // envPrice1, as both the total and the pay price, with envPrice1 as the bean
               // amount. Example: prices 10 + 5 + 0, quantity 2, envPrice1 8 gives 30 - 8 = 22.
               // envPrice1 was set to the capped bean deduction by getUserCenterInfo, and
               // expressFee goes in as its own argument.
               activityOrderSubmit(addressId,hotDoorProductInfoBean.getActivityId(),0,((hotDoorProductInfoBean.getCashPrice()+hotDoorProductInfoBean.getEnvPrice()+hotDoorProductInfoBean.getConverBeanPrice())*hotDoorProductInfoBean.getNumber())-hotDoorProductInfoBean.getEnvPrice1(),hotDoorProductInfoBean.getEnvPrice1(),0,expressFee,remark,hotDoorProductInfoBean.getProductId(),hotDoorProductInfoBean.getNumber(),hotDoorProductInfoBean.getCashPrice(),hotDoorProductInfoBean.getEnvPrice1(),0,((hotDoorProductInfoBean.getCashPrice()+hotDoorProductInfoBean.getEnvPrice()+hotDoorProductInfoBean.getConverBeanPrice())*hotDoorProductInfoBean.getNumber())-hotDoorProductInfoBean.getEnvPrice1());
                break;
            case R.id.et_id_card:
                // Marks the next keyboard appearance as one caused by tapping the ID field, which
                // the keyboard listener requires.
                issoftKey=true;
                break;

            // Opens a dialog for digits with an optional decimal point, at most 10 characters.
            // Empty or unparsable input only shows a warning. Values from 0 to maxConverBean call
            // updateBean. Example: with maxConverBean 50, entering 60 shows a message containing
            // "50.0", because a double joined to a string prints that way.
            case R.id.et_use_bean:
                InputInfo inputInfo=new InputInfo();
                inputInfo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                inputInfo.setMAX_LENGTH(10);
                String updateBeanStr=etUseBean.getText().toString().trim();
                InputDialog.build(HotDoorOrderConfirmNewAcitivyt.this , "请输入豆数","", "确定", new InputDialogOkButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputText) {
                        if(!StringUtils.isEmpty(inputText)){
                            dialog.dismiss();
                            double converBeanAmountForUpdate;
                            try {
                                converBeanAmountForUpdate=Double.parseDouble(inputText);
                            } catch (NumberFormatException e) {
                                Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this,"请输入豆数！").show();
                                return;
                            }
                            double maxConverBeanNew= maxConverBean;
                            if(converBeanAmountForUpdate>=0 && converBeanAmountForUpdate<=maxConverBeanNew){
                                //调修改豆的接口，修改之后重新计算一下费用
                                updateBean(converBeanAmountForUpdate);
                            }else{
                                MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n您可用的转换豆为"+maxConverBeanNew);
                            }

                        }else{
                            Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this,"请输入豆数！").show();
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setInputInfo(inputInfo).showDialog();

                break;

                // Opens the address picker in choose mode 3. onActivityResult looks at the result
                // code 10019, not the request code, so the picker has to return that code.
                case R.id.lin_adress_select:
                   Bundle mbundle = new Bundle();
                   mbundle.putInt("chooseType",3);
                   gotoActivity(this, ReceivingAddressNewActivity.class, mbundle, true, 10019);
                    break;
            case R.id.ll_good_shared:
                // Does anything only when orderConfirnNewBean is set. It reads the first cart item
                // and shows an info toast when that item's product id text is empty.
                if (orderConfirnNewBean != null) {
                    List<ShoppingCartGoodInfoBean> items = orderConfirnNewBean.getBuyerCart().getItems();
                    if (items != null && items.size() > 0) {
                        ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = items.get(0);
                        String productId = "" + shoppingCartGoodInfoBean.getSku().getProductId();
                        String imgUrl = shoppingCartGoodInfoBean.getSku().getImageUrl();
                        if (StringUtils.isEmpty(productId)) {
                            Toasty.info(this, "产品编号为空!").show();

                        }
                    }
                }
                break;
            case R.id.order_adress_tip:
                //选择收货地址
                Bundle bundle = new Bundle();
                bundle.putInt("chooseType",3);

                gotoActivity(this, ReceivingAddressNewActivity.class, bundle, true, 10019);

            break;
                case R.id.tv_ordder_details_info://订单详情

                // Builds a single detail row for the bottom dialog. The amounts are made from the
                // double's string form, so BigDecimal holds the printed decimal. Example: cash 10,
                // env 5, converBean 0, quantity 3 and envPrice1 12 give unit price 15, order
                // amount 45 and payment 33. The converted-bean amount is fixed at 0.
                if(hotDoorProductInfoBean!=null){
                    List<OrderListOrderDetailInfoBean> orderDetailInfoBeans=new ArrayList<>();
                    BigDecimal cashPriceNew=new BigDecimal(""+hotDoorProductInfoBean.getCashPrice());
                    BigDecimal envPriceNew=new BigDecimal(""+hotDoorProductInfoBean.getEnvPrice());
                    BigDecimal envPriceNew1=new BigDecimal(""+hotDoorProductInfoBean.getConverBeanPrice());
                    BigDecimal beanPriceNew=new BigDecimal(""+hotDoorProductInfoBean.getEnvPrice1());
                    BigDecimal zero=new BigDecimal("0");
                    BigDecimal totalAmountNew = cashPriceNew.add(envPriceNew).add(envPriceNew1);
                    BigDecimal number=new BigDecimal(""+hotDoorProductInfoBean.getNumber());
                    BigDecimal allAmount = cashPriceNew.add(envPriceNew).add(envPriceNew1).multiply(number);

                    OrderListOrderDetailInfoBean orderListOrderDetailInfoBean = new OrderListOrderDetailInfoBean();
                    orderListOrderDetailInfoBean.setImgUrl(hotDoorProductInfoBean.getImgUrl());
                    orderListOrderDetailInfoBean.setConverBeanAmount(0);
                    orderListOrderDetailInfoBean.setOrderAmount(allAmount.doubleValue());
                    orderListOrderDetailInfoBean.setBeanAmount(hotDoorProductInfoBean.getEnvPrice1());
                    orderListOrderDetailInfoBean.setProductId(hotDoorProductInfoBean.getProductId());
                    orderListOrderDetailInfoBean.setProductNum(hotDoorProductInfoBean.getNumber());
                    orderListOrderDetailInfoBean.setRequestBuyLimit(hotDoorProductInfoBean.getRequestBuyLimit());
                    orderListOrderDetailInfoBean.setProductName(hotDoorProductInfoBean.getProductName());
                    orderListOrderDetailInfoBean.setProductPrice(totalAmountNew.doubleValue());
                    orderListOrderDetailInfoBean.setPaymentAmount(allAmount.subtract(beanPriceNew).doubleValue());
                    orderDetailInfoBeans.add(orderListOrderDetailInfoBean);
                    showOrderDetailedInfo(orderDetailInfoBeans);
                }
                break;
        }
    }
    private ImageButton iv_close_dialog;
    private ListView lv_order_details_info_list;
    /**
     * Shows the detail rows in a bottom-sheet Dialog. A view inflated with a null root has no
     * layout params, so they are read only after setContentView has attached the view to the
     * dialog window. Height is three quarters of the screen by integer division: 2000 px gives
     * 2000 - 500 = 1500 px.
     */
    private void showOrderDetailedInfo(List<OrderListOrderDetailInfoBean> mOrderListOrderDetailInfoBeanList) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_info, null);
        bottomDialog.setContentView(contentView);
        lv_order_details_info_list = (ListView) contentView.findViewById(R.id.lv_order_details_info_list);
        iv_close_dialog = (ImageButton) contentView.findViewById(R.id.iv_close_dialog);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels - (getResources().getDisplayMetrics().heightPixels / 4);
        contentView.setLayoutParams(layoutParams);
        // Gravity and the window animation are set on the dialog window before show so they
        // already apply when the dialog opens.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // The adapter is set after show. The list is filled in the dialog that is already on
        // screen.
        OrderListDeailInfoAdapter customInfoAdapter = new OrderListDeailInfoAdapter(HotDoorOrderConfirmNewAcitivyt.this, mOrderListOrderDetailInfoBeanList);
        lv_order_details_info_list.setAdapter(customInfoAdapter);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();

                }
            }
        });
    }




    /**
     * Loops the animation: each end calls reset and start and attaches a new listener. The
     * animation never stops on its own.
     */
    private class ReStartAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animation.reset();
            animation.setAnimationListener(new ReStartAnimationListener());
            animation.start();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound by ButterKnife once the activity's own teardown has run.
        unbinder.unbind();
        if (mShowShoppingCartInputDialog != null) {
            mShowShoppingCartInputDialog.dismiss();
            mShowShoppingCartInputDialog = null;
        }
    }


    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    //----------------------View---------------------------------
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /*****
     * 统一的初始化方法
     ******/
    private void initView() {
        btnOrderPay.setOnClickListener(this);
        orderPhone.setOnClickListener(this);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10019) {
            ReceivingAddresNewBean mReceivingAddresNewBean = data.getParcelableExtra("mReceivingAddresBean");
            if (mReceivingAddresNewBean != null) {

                addressId = mReceivingAddresNewBean.getId();//订单地址id
                orderName.setText(mReceivingAddresNewBean.getContactName());
                orderPhone.setText(mReceivingAddresNewBean.getContactCellPhone());
                linAdressSelect.setVisibility(View.VISIBLE);
                orderAdressTip.setVisibility(View.GONE);
                idCardNo=mReceivingAddresNewBean.getIdCardNo();

                if (!StringUtils.isEmpty(idCardNo)) {
                    getReplace(idCardNo);
                    isIdCard=2;
                }else{
                    etIdCard.setText("");
                    isIdCard=1;
                }

                tvAadrSecond.setText(mReceivingAddresNewBean.getArea() + mReceivingAddresNewBean.getAddressDetail());
                if (mReceivingAddresNewBean.getIsDefault() == 1) {
                    orderAdress.setText("           " + mReceivingAddresNewBean.getArea() + mReceivingAddresNewBean.getAddressDetail());
                    tvAddDefaultShow.setVisibility(View.VISIBLE);

                } else {
                    orderAdress.setText(mReceivingAddresNewBean.getArea() + mReceivingAddresNewBean.getAddressDetail());
                    tvAddDefaultShow.setVisibility(View.GONE);

                }
            }
        }else if(resultCode==10046) {//关闭当前界面
            setResult(10046);
            AppManager.getAppManager().finishActivity(this);
            ((SwapSpaceApplication)  getApplicationContext()).setMenberUserInfoIsUpdate(2);
        }
    }

    /**********活动获取下单默认地址**********/
    private void getActivityOrderAddress() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata
                .getUserMessAgeBean();
        String customerCode = "";
        if (userMessAgeBean != null) {
            customerCode = "" + userMessAgeBean.getCustomerCode();
            if (StringUtils.isEmpty(customerCode)) {
                Toasty.warning(this, "用户编号为空").show();
                return;
            }
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("customerCode", customerCode);
        String signNew = ApiSign.getSign(maps, "YOUR_SIGN_KEY");
        maps.put("sign", signNew);
        String paramJson = JSON.toJSONString(maps);
        String url = UrlUtils.api_activity_order_address;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson);
        PostRequest postRequest = OkGo.post(url).upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                //将JSON 串转换成Java对象
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(message)) {
                        activityAddressBean = JSONObject.parseObject(message, new TypeReference<ReceivingAddresNewBean>() {
                        });
                        if (activityAddressBean != null) {
                            addressId = activityAddressBean.getId();
                            String addressDetail = activityAddressBean.getArea() + activityAddressBean.getAddressDetail();
                            if (!StringUtils.isEmpty(addressDetail)) {
                                orderAdress.setText("           " + addressDetail);
                            }
                            String contactName = activityAddressBean.getContactName();
                            if (!StringUtils.isEmpty(contactName)) {
                                orderName.setText(contactName);
                            }
                            String contactCellPhone = activityAddressBean.getContactCellPhone();
                            if (!StringUtils.isEmpty(contactCellPhone)) {
                                orderPhone.setText(contactCellPhone);
                            }
                            if(addressId==0){
                                linAdressSelect.setVisibility(View.GONE);
                                orderAdressTip.setVisibility(View.VISIBLE);
                            }else{
                                linAdressSelect.setVisibility(View.VISIBLE);
                                orderAdressTip.setVisibility(View.GONE);
                            }


                        }else{
                            linAdressSelect.setVisibility(View.GONE);
                            orderAdressTip.setVisibility(View.VISIBLE);

                        }
                    } else {
                        MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();

                // On a failed request, the loading dialog is closed and a two-button dialog
                // reports a network timeout.
                SelectDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "加载中");

            }
        });

    }

    ShowOrderInfoInputDialog mShowShoppingCartInputDialog = null;

    /**
     * The input box is not focusable, so a tap opens a quantity dialog instead of the keyboard.
     * The dialog starts at the current count, and its confirm button passes action 3 to set the
     * count directly.
     */
    private void numberOperate() {

        addSubShoppingCar.getEtInput().setFocusable(false);
        addSubShoppingCar.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowShoppingCartInputDialog.Builder mBuilder = new ShowShoppingCartInputDialog.Builder(HotDoorOrderConfirmNewAcitivyt.this);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mBuilder.create();
                mShowShoppingCartInputDialog.show();
                mBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(addSubShoppingCar.getNumber());
                AddSubUtils2 mAddSubUtils2 = mBuilder.getAdd_sub_shopping_car_show();

                if (mAddSubUtils2 != null) {
                    mAddSubUtils2.getEtInput().setFocusable(true);
                }


                //取消
                TextView tv_shuoming_cannel = mBuilder.getTv_shuoming_cannel();
                tv_shuoming_cannel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });

                //确定
                TextView tv_shuoming_confirm = mBuilder.getTv_shuoming_confirm();
                tv_shuoming_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        isFirstStart=false;
                        //获取商品ID,更新数量
                        String productId = "" + hotDoorProductInfoBean.getProductId();
                        int number = mBuilder.getAdd_sub_shopping_car_show().getNumber();
                        if (!StringUtils.isEmpty(productId)) {
                            updateShoppingCarNumber(productId, number, 3);//直接设置数量
                        }
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
            }
        });

        // Passes the displayed count with action 1. updateShoppingCarNumber then adds one, so a
        // count of 4 becomes 5.
        addSubShoppingCar.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirstStart=false;
                int number = addSubShoppingCar.getNumber();
                String productId = "" + hotDoorProductInfoBean.getProductId();
                if (!StringUtils.isEmpty(productId)) {
                    updateShoppingCarNumber(productId, number, 1);//数量加1
                } else {
                    Toasty.info(HotDoorOrderConfirmNewAcitivyt.this, "商品编号为空").show();
                }
            }
        });

        // When a per-order minimum is set (greater than 0), reaching it shows a "sold from N
        // pieces" message instead of decreasing. Example: minimum 3 at count 3 shows the message,
        // while count 5 becomes 4. With no minimum, a count of 1 or less only warns. Any other
        // count passes action 2, which subtracts one.
        addSubShoppingCar.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isFirstStart=false;
                int number = addSubShoppingCar.getNumber();

                int minBuy = hotDoorProductInfoBean.getRequestBuyLimit();//最小单笔可购买数量
                if(minBuy>0)//0不限制
                {
                    if(number==minBuy){
                        MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this,"","\n该商品"+minBuy+"件起售");
                    }else if (number == 1) {
                        Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this, "商品最小购买数量为1个").show();
                    } else {
                        String productId = "" + hotDoorProductInfoBean.getProductId();
                        if (!StringUtils.isEmpty(productId)) {
                            updateShoppingCarNumber(productId, number, 2);//数量减1
                        } else {
                            Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this, "商品编号为空").show();
                        }
                    }
                }else {
                    if (number == 1) {
                        Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this, "商品最小购买数量为1个").show();
                    } else {
                        String productId = "" + hotDoorProductInfoBean.getProductId();
                        if (number < 2) {
                            Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this, "最小数量为1").show();
                        } else if (!StringUtils.isEmpty(productId)) {
                            updateShoppingCarNumber(productId, number, 2);//数量减1
                        } else {
                            Toasty.warning(HotDoorOrderConfirmNewAcitivyt.this, "商品编号为空").show();
                        }
                    }
                }

            }
        });
    }


    /**
     * The quantity last computed by updateShoppingCarNumber. It keeps its value between calls, so
     * an action code other than 1, 2 or 3 reuses the previous quantity.
     */
    int mAmount = 0;

    /**
     * Maps the action to the new quantity: 1 adds one, 2 subtracts one, 3 uses number as given.
     * Example: number 4 with action 2 gives 3. It sets the application's cart-update flag, writes
     * the count into the bean and the list row, refreshes the adapter and stepper, and then calls
     * getUserCenterInfo to recompute the amounts.
     */
    public void updateShoppingCarNumber(String productId, int number, int action) {

        ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (action == 1) {
            mAmount = number + 1;
        } else if (action == 2) {
            mAmount = number - 1;
        } else if (action == 3) {
            mAmount = number;
        }
        //更新购物车 监听
        ((SwapSpaceApplication) getApplicationContext()).setMenberShoppingCarIsUpdate(2);

        hotDoorProductInfoBean.setNumber(mAmount);
        hotDoorProductInfoBeanList.set(0,hotDoorProductInfoBean);
        //通知适配器更新
        myOrderChildAdapter.notifyDataSetChanged();
        addSubShoppingCar.setCurrentNumber(mAmount);
        getUserCenterInfo(mAmount);

    }

    //修改转换豆
    private void updateBean( double converBeanAmountForUpdate){
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata
                .getUserMessAgeBean();
        String customerCode = userMessAgeBean.getCustomerCode();
        Map<String, Object> maps = new HashMap<>();
        maps.put("source", 0);
        maps.put("customerCode",customerCode);
        maps.put("converBeanAmount", converBeanAmountForUpdate);
        maps.put("useType", 1);
        maps.put("isShare", 0);
        String signNew = ApiSign.getSignObject(maps, "YOUR_SIGN_KEY");
        maps.put("sign", signNew);
        String paramJson = JSON.toJSONString(maps);
        String url = UrlUtils.API_getPaymentCost;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson);
        PostRequest postRequest = (PostRequest) OkGo.post(url).tag(url).upRequestBody(requestBody);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApiParamsBean netJavaApiParamsBean = JSON.parseObject(response.body(), NetJavaApiParamsBean.class);
                String status = netJavaApiParamsBean.getStatus();
                String message = netJavaApiParamsBean.getMessage();
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(message)) {
                        isUpdateBean=true;
                        useInfoBean = JSONObject.parseObject(message, new TypeReference<UseInfoBean>() {
                        });
                        // The server result replaces the shown figures. The available-bean text
                        // sums getToConverBean over the items (for example 2.5 + 1.5 gives 4), and
                        // the total, bean deduction, freight and payment fields are all
                        // overwritten.
                        double converBeanAmount = useInfoBean.getConverBeanAmount();
                        tvExpressBean.setText("-" + MoneyUtils.formatDouble(converBeanAmount));
                        itemsBeanss = useInfoBean.getItems();
                        double toConverBeanPriceNew = 0;
                        for (int i = 0; i < itemsBeanss.size(); i++) {
                            toConverBeanPriceNew = toConverBeanPriceNew + itemsBeanss.get(i).getToConverBean();
                        }
                        // The class name qualifies the field here because a local variable of the
                        // same name hides it inside this callback.
                        HotDoorOrderConfirmNewAcitivyt.this.converBeanAmount = useInfoBean.getConverBeanAmount();
                        tvCanUseBean.setText("可用转换豆" + MoneyUtils.formatDouble(converBeanAmount)
                                + "粒抵" + "¥" + MoneyUtils.formatDouble(toConverBeanPriceNew));
                        etUseBean.setText("" + MoneyUtils.formatDouble(converBeanAmountForUpdate));

                        totalAmount = useInfoBean.getTotalAmount();
                        tvTotalAmount.setText("¥" + MoneyUtils.formatDouble(totalAmount));
                        beanAmount = useInfoBean.getBeanAmount();
                        tvBeanAmount.setText("-¥" + MoneyUtils.formatDouble(beanAmount));
                        expressFee = useInfoBean.getExpressFee();
                        expressBean = useInfoBean.getExpressBean();
                        // Freight is shown from expressFee when it is positive, otherwise from
                        // expressBean when that is positive, otherwise as "+¥0".
                        if (expressFee > 0) {
                            tvExpressFee.setText("+¥" + MoneyUtils.formatDouble(expressFee));
                        }else if(expressBean>0){
                            tvExpressFee.setText("+¥" + MoneyUtils.formatDouble(expressBean));
                        }  else {
                            tvExpressFee.setText("+¥" + 0);
                        }
                        paymentAmount = useInfoBean.getPaymentAmount();
                        tvOrderPaymentAmount.setText("" + MoneyUtils.formatDouble(paymentAmount));

                    } else {
                        MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }


                } else {
                    MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n" + message);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                SelectDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "网络不佳，修改失败", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });


            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "加载中");
            }
        });
    }

    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key-down without calling super, so all key-downs stop here. The
        // back key closes the activity through AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(HotDoorOrderConfirmNewAcitivyt.this);
        }
        return true;
    }
    //身份证替换
    private void getReplace(String idCardNo2) {

        // 身份证号码*-*号覆盖位置替换（截取）
        // 替换规则 ：保留前4位和后4位，其余替换为*
        StringBuffer idBuffer = new StringBuffer(idCardNo2);
        int idLength = idBuffer.length();
        if(idLength>8){
            String recover = "";
            for (int i = 0; i < idCardNo.length() - 8; i++) {
                recover += "*";
            }
            // 替换
            idBuffer.replace(4, idLength - 4,recover);
            etIdCard.setText(idBuffer.toString());
        } else{
            etIdCard.setText(idCardNo);
        }
    }
    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);

    }

    //获取配置参数
    public void getService5Data() {
        Map<String, String> maps= new HashMap<>();
        maps.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        maps.put("sign", SingUtils.getSing( maps,getApplicationContext()));
        OkGo.get(UrlUtils.URL_SERVICE5).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = response.body();
                WaitDialog.dismiss();
                if (!StringUtils.isEmpty(jsonString)) {
                    JSONObject jsonObject = JSONObject.parseObject(jsonString);
                    if (jsonObject != null && jsonObject.containsKey("IsShowNYearExpressStop") && jsonObject.containsKey("NYearExpressStopContent")) {
                        boolean isShowNYearExpressStop = jsonObject.getBoolean("IsShowNYearExpressStop");
                        String nYearExpressStopContent = jsonObject.getString("NYearExpressStopContent");
                        if (isShowNYearExpressStop) {//停止快递
                            if (!StringUtils.isEmpty(nYearExpressStopContent)) {
                                linSpringNotice.setVisibility(View.VISIBLE);
                                stvNotice.setText(nYearExpressStopContent);

                            } else {
                                linSpringNotice.setVisibility(View.GONE);

                            }
                        } else {

                            linSpringNotice.setVisibility(View.GONE);
                        }


                    } else {
                        linSpringNotice.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });


    }




    /**
     * Fetches the user's current bean balance and recomputes the amounts from the bean. The total
     * is (cash + env + converBean) times the quantity. The bean deduction is the balance capped at
     * env times the quantity. The payment is the total minus the deduction plus expressFee. If the
     * user bean is missing, only the signature is posted.
     */
    private void getUserCenterInfo(int number) {

        Map<String, String> maps = new HashMap<>();
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata
                .getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String customerCodeNew = "" + userMessAgeBean.getCustomerCode();
            if (StringUtils.isEmpty(customerCodeNew)) {
                Toasty.info(this, "用户编号不存在").show();
                return;
            }
            maps.put("customerCode", customerCodeNew);
        }
        String sign = ApiSign.getSign(maps, "YOUR_SIGN_KEY");
        maps.put("sign", sign);
        String url = UrlUtils.API_NEWCUSTOMER_GETUSERCENTER;
        PostRequest postRequest = OkGo.post(url).params(maps);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                //将JSON 串转换成Java对象
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    UserMessAgeBean userMessAgeBean1 = JSON.parseObject(message, UserMessAgeBean.class);
                    if (userMessAgeBean1 != null) {
                        double beanAmountR = userMessAgeBean1.getBeanAmount();
                        BigDecimal cashPriceNew = new BigDecimal(hotDoorProductInfoBean.getCashPrice());
                        BigDecimal envPriceNew = new BigDecimal(hotDoorProductInfoBean.getEnvPrice());
                        BigDecimal envPriceNew1 = new BigDecimal(hotDoorProductInfoBean.getConverBeanPrice());
                        BigDecimal numberNew = new BigDecimal("" + hotDoorProductInfoBean.getNumber());
                        BigDecimal bigDecimal1 = cashPriceNew.add(envPriceNew).add(envPriceNew1).multiply(numberNew);
                        tvTotalAmount.setText("¥" + MoneyUtils.formatDouble(bigDecimal1.doubleValue()));
                        totalAmount = bigDecimal1.doubleValue();


                        // Example: prices 10 + 5 + 0, quantity 2, balance 8, freight 6 give total
                        // 30, cap 10, deduction 8 and payment 28. A balance of 20 would be capped
                        // at 10, giving 26. The capped value is written back as envPrice1, which
                        // the pay button and the detail dialog read.
                        double beanPrice = envPriceNew.multiply(numberNew).doubleValue();
                        if (beanAmountR >= beanPrice) {
                            beanAmountR = beanPrice;
                        }
                        beanAmount = beanAmountR;
                        hotDoorProductInfoBean.setEnvPrice1(beanAmount);
                        hotDoorProductInfoBeanList.set(0,hotDoorProductInfoBean);
                        myOrderChildAdapter.notifyDataSetChanged();
                        tvBeanAmount.setText("-¥" + MoneyUtils.formatDouble(beanAmount));
                        //运费
                        BigDecimal bigDecimal2 = new BigDecimal(beanAmount);
                        BigDecimal bigDecimal3 = new BigDecimal(expressFee);
                        BigDecimal bigDecimal4 = bigDecimal1.subtract(bigDecimal2).add(bigDecimal3);
                        paymentAmount = bigDecimal4.doubleValue();
                        tvOrderPaymentAmount.setText("" + MoneyUtils.formatDouble(bigDecimal4.doubleValue()));
                    }
                } else if (status.equals("ERROR")) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }
        });
    }

    /**
     * 活动结算订单提交接口
     * 立即下单
     */

    private void activityOrderSubmit( int addressId,int activityId,int payMethod,double totalAmountaa,double beanAmountaa,double preferenceAmount,double expressFee,String remark,int productId,int amount,double price,double beans,double converBeans,double payPrice) {
        Map<String, Object> maps = new HashMap<>();


        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata
                .getUserMessAgeBean();
        String customerCode = "";
        if (userMessAgeBean != null) {
            customerCode = "" + userMessAgeBean.getCustomerCode();
        }

        List<Map<String, Object>> productList = new ArrayList<>();
        Map<String, Object> productData = new HashMap<>();

        productData.put("amount", amount);
        productData.put("price", MoneyUtils.formatDouble(price));
        productData.put("productId", productId);
        productData.put("beans", beans);
        productData.put("converBeans", "0");
        productData.put("payPrice",MoneyUtils.formatDouble(payPrice));
        productList.add(productData);
        maps.put("productList", productList);

        maps.put("customerCode", customerCode);
        maps.put("addressId", addressId);
        maps.put("payType", "1");//下单方式
        maps.put("activityId", activityId);//活动ID
        maps.put("payMethod", payMethod);//支付方式
        maps.put("totalAmount", MoneyUtils.formatDouble(totalAmountaa));
        maps.put("beanAmount",  MoneyUtils.formatDouble(beanAmountaa));
        maps.put("converBeanAmount", "0");
        maps.put("expressFee", MoneyUtils.formatDouble(expressFee));
        maps.put("remark", remark);
        String sign = ApiSign.getSignObject(maps, "YOUR_SIGN_KEY");
        maps.put("sign", sign);
        String paramJson = JSON.toJSONString(maps);
        String url = UrlUtils.api_activity_order_submit;

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson);
        PostRequest postRequest = (PostRequest)(((PostRequest) OkGo.post(url).tag(url)).isMultipart(false)).upRequestBody(requestBody).paramsObject(maps);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                //将JSON 串转换成Java对象
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                // Whether to pay is decided by the field paymentAmount from the last
                // recalculation. If it is positive and payMethod is 0, the "aliPay" string is read
                // from the message JSON and payV2 is called when Alipay is installed and the
                // string is non-empty. If payMethod is 1 and the check fails, a message is shown
                // and the handler returns. With nothing to pay, only the member-info update flag
                // is set.
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(message)) {
                        if (paymentAmount > 0) {
                            if (payMethod == 0) {//支付宝支付
                                JSONObject jsonObject = JSONObject.parseObject(message);
                                String aliPayOrder = jsonObject.getString("aliPay");
                                if (AliPayApiTools.checkAliPayInstalled(HotDoorOrderConfirmNewAcitivyt.this)) {
                                    if (!StringUtils.isEmpty(aliPayOrder)) {
                                        //拉起支付宝支付接口
                                        payV2(aliPayOrder);
                                    }
                                } else {
                                    MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n您的手机上未安装支付宝app,\n请先安装后再支付");
                                }
                            } else if (payMethod == 1) {//微信支付
                                if (!WebChatUtils.isWeixinAvilible(HotDoorOrderConfirmNewAcitivyt.this)) {
                                    MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n您未安装微信app，请先安装再进行支付");
                                    return;
                                }
                            }
                        }else{//无需付款
                            ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);

                        }

                    } else {
                        MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    // A non-OK status shows the server message in a dialog whose confirm button
                    // only closes it.
                    MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this,"","\n"+message,"确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(HotDoorOrderConfirmNewAcitivyt.this, "获取订单信息中");

            }


        });
    }
    //调用支付宝Api
    public void payV2(String payStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(HotDoorOrderConfirmNewAcitivyt.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler made with no arguments binds to the looper of the thread that creates it. This
     * field is initialised with the activity on the main thread, so handleMessage runs there.
     */
    PayHandler payHandler = new PayHandler();

    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {  // 支付结果返回
                    PayResult payResult1 = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult1.getResultStatus();
                    if (resultStatus.equals("9000")) {//支付宝支付成功
                        MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this,"","\n支付成功","确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        MessageDialog.show(HotDoorOrderConfirmNewAcitivyt.this,"","\n支付失败","确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);

                    }
                    break;
                }
                default:
                    break;
            }
        }

    }







}
