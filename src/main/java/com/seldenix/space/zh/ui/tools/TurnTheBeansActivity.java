/*
 * Lets the user convert an amount between two of three bean kinds and submits the conversion to a
 * server. Two tappable rows each open a one-column picker over the food list, and the chosen label
 * and icon go on that row's TextView, with clickItemType recording which row opened the picker. As
 * the amount is typed, the text watcher compares both row labels to set changeType and shows the
 * converted amount. The confirm button checks the user number, the amount and changeType, then
 * turnBeans sends a signed GET request and reports the outcome in promptDialog. changeType is the
 * state shared between the watcher, which writes it, and the confirm handler, which reads it.
 */
package com.seldenix.space.zh.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.TurnBeansInfo;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class TurnTheBeansActivity  extends NormalActivity{

    private String TAG = this.getClass().getName();
    @BindView(R.id.btn_turn_beans_confirm)
    Button btnTurnBeansConfirm;
    @BindView(R.id.tv_turn_beans_convert1)
    TextView tvTurnBeansConvert1;
    @BindView(R.id.tv_turn_beans_convert2)
    TextView tvTurnBeansConvert2;
    @BindView(R.id.ll_turn_beans_convert1)
    LinearLayout llTurnBeansConvert1;
    @BindView(R.id.ll_turn_beans_convert2)
    LinearLayout llTurnBeansConvert2;
    @BindView(R.id.et_turn_beans_count)
    EditText etTurnBeansCount;
    @BindView(R.id.et_turn_beans_show)
    EditText etTurnBeansShow;

    /**
     * Picker entries in wheel order; a selected position indexes this list, and the watcher and
     * select callback compare row labels against these same three strings.
     */
    ArrayList<String> food = new ArrayList<>();
    /**
     * Starts as "-1", so confirming before any amount is typed is rejected with the
     * unsupported-pair warning. The watcher sets "1" to "4" for a supported pair, "-2" when both
     * rows show the same kind and "-1" otherwise, and only does so when the amount text is
     * non-empty.
     */
    String changeType = "-1";// 1 金豆-转换豆  2 转换豆-金豆  3 转换豆-金豆+ 4 金豆+-转换豆


    /**
     * pvNoLinkOptions is replaced by a newly built picker every time either row is tapped.
     */
    private OptionsPickerView pvOptions, pvNoLinkOptions, pvCustomOptions;
    private PromptDialog promptDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_turn_the_bean);
        ButterKnife.bind(this);
        showIvMenu(true, false, "豆种互转");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // One dialog is reused for the whole flow: turnBeans shows loading on start, then success
        // or error replaces it when the response arrives.
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder()
                .touchAble(true)
                .round(3)
                .loadingDuration(3000);

        food.add("转换豆");
        food.add("金豆");
        food.add("金豆+");

        btnTurnBeansConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with "" turns the member's sys number into the String sent as
                // CustomerSysNo.
                String customerSysNo = ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo() + "";
                if (StringUtils.isEmpty(customerSysNo) || customerSysNo.equals("")) {
                    Toasty.warning(TurnTheBeansActivity.this, "用户编号为空").show();
                    return;
                }
                // Trimmed, so input made only of spaces counts as empty and is rejected.
                String beansAmt = etTurnBeansCount.getText().toString().trim();
                if (StringUtils.isEmpty(beansAmt) || beansAmt.equals("")) {
                    Toasty.warning(TurnTheBeansActivity.this, "请输入数量").show();
                    return;
                }
                //1 金豆-转换豆  2 转换豆-金豆  3 转换豆-金豆+ 4 金豆+-转换豆
                if (changeType.equals("-1")) {
                    Toasty.warning(TurnTheBeansActivity.this, "目前暂不支持金豆和金豆+互转").show();
                    return;
                }
                // Values -1 and -2 come from the watcher and stop here with the same warnings it
                // shows; only 1 to 4 go on.
                if (changeType.equals("-2")) {
                    Toasty.warning(TurnTheBeansActivity.this, "同种豆不能互转").show();
                    return;
                }
                // The trimmed typed amount is sent, not the converted figure shown in
                // etTurnBeansShow.
                turnBeans(customerSysNo, beansAmt, changeType);
            }
        });
        // clickItemType is set before the picker is built so its select callback knows which row
        // to update.
        llTurnBeansConvert1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点转换豆1
                clickItemType = 1;
                initNoLinkOptionsPicker();
            }
        });
        llTurnBeansConvert2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点转换豆2
                clickItemType = 2;
                initNoLinkOptionsPicker();
            }
        });
        etTurnBeansCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both labels are read on each change, so the result follows whatever the rows
                // show at that moment.
                String typeStr1 = tvTurnBeansConvert1.getText().toString().trim();
                String typeStr2 = tvTurnBeansConvert2.getText().toString().trim();
                int convertAmt = 0;
                // Empty text, including the clearing done after a picker choice, only blanks the
                // result; changeType keeps its previous value.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    etTurnBeansShow.setText("");
                } else {
                    // Parsed as a double so decimal input is accepted; every converted amount is
                    // floored to a whole int.
                    double oldAmt = Double.parseDouble(charSequence.toString());
                    if (typeStr1.equals("转换豆") && typeStr2.equals("金豆")) {
                        //转换豆 -->金豆 2
                        changeType = "2";
                        // 10 conversion beans to gold beans gives floor(10 / 1.5) = floor(6.67) =
                        // 6.
                        convertAmt = (int) Math.floor(oldAmt / 1.5);
                    } else if (typeStr1.equals("转换豆") && typeStr2.equals("金豆+")) {
                        //转换豆 -->金豆+ 3
                        changeType = "3";
                        // 10 conversion beans to gold beans plus gives floor(10 / 3) = 3.
                        convertAmt = (int) Math.floor(oldAmt / 3);
                    } else if (typeStr1.equals("金豆") && typeStr2.equals("转换豆")) {
                        //金豆-->转换豆 1
                        changeType = "1";
                        // 3 gold beans to conversion beans gives floor(3 * 1.5) = floor(4.5) = 4.
                        convertAmt = (int) Math.floor(oldAmt * 1.5);
                    } else if (typeStr1.equals("金豆+") && typeStr2.equals("转换豆")) {
                        //金豆+--> 转换豆 4
                        changeType = "4";
                        // 7 gold beans plus to conversion beans gives 7 * 3 = 21.
                        convertAmt = (int) Math.floor(oldAmt * 3);
                    } else if (typeStr2.equals("转换豆") && typeStr1.equals("金豆")) {
                        changeType = "2";
                        convertAmt = (int) Math.floor(oldAmt / 1.5);
                    } else if (typeStr2.equals("转换豆") && typeStr1.equals("金豆+")) {
                        changeType = "3";
                        convertAmt = (int) Math.floor(oldAmt / 3);
                    } else if (typeStr2.equals("金豆") && typeStr1.equals("转换豆")) {
                        changeType = "1";
                        convertAmt = (int) Math.floor(oldAmt * 1.5);
                    } else if (typeStr2.equals("金豆+") && typeStr1.equals("转换豆")) {
                        changeType = "4";
                        convertAmt = (int) Math.floor(oldAmt * 3);
                    } else if (typeStr2.equals(typeStr1)) {
                        // Both rows show the same kind.
                        changeType = "-2";
                    } else {
                        // What remains is gold beans with gold beans plus, in either direction.
                        changeType = "-1";
                    }
                    // The warning repeats on each keystroke while the pair is unsupported, and the
                    // result shows 0 because convertAmt keeps its initial value.
                    if (changeType.equals("-1")) {
                        Toasty.warning(TurnTheBeansActivity.this, "目前暂不支持金豆和金豆+互转").show();
                    }
                    if (changeType.equals("-2")) {
                        Toasty.warning(TurnTheBeansActivity.this, "同种豆不能互转").show();
                    }
                    etTurnBeansShow.setText(convertAmt + "");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 请求接口转豆
     *
     * @param customerSysNo 用户ID
     * @param beansAmt      转换数量
     * @param type          转换1 2 3 4
     */
    private void turnBeans(String customerSysNo, String beansAmt, String type) {
        // Parameters are collected into one map so the signature can be computed over them before
        // the request is sent.
        Map<String, String> map = new HashMap<>();
        // Shared request parameters, built from the current time string in yyMMddHHmmss form.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", customerSysNo + "");
        map.put("BeansAmt", beansAmt);
        map.put("changeType", type);
        // The sign is computed from the map after every other entry is in place, so a parameter
        // added after this line would not be part of the signature input.
        map.put("sign",  SingUtils.getSing(map,getApplicationContext()));
        // The whole map goes out as GET query parameters to the bean-conversion endpoint.
        OkGo.<String>get(UrlUtils.API_BEANS_TURN).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                TurnBeansInfo turnBeansInfo = JSON.parseObject(response.body(),TurnBeansInfo.class);
                TurnBeansInfo.ResultBean resultBean = turnBeansInfo.getResult();
                TurnBeansInfo.ContentBean contentBean = turnBeansInfo.getContent();
                // Code 1001 means the request was accepted; the content's success flag then
                // decides between success and the server's own message.
                if (resultBean.getCode()==1001){
                    if (contentBean != null) {
                        if (contentBean.isSuccess()){
                            promptDialog.showSuccess("转换成功");
                            // On success both fields are cleared and the application is marked
                            // with update value 2 through setMenberUserInfoIsUpdate.
                            etTurnBeansCount.setText("");
                            etTurnBeansShow.setText("");
                            ((SwapSpaceApplication)getApplicationContext()).setMenberUserInfoIsUpdate(2);
                        }else {
                            // The server-supplied message is shown as the error text.
                            promptDialog.showError(contentBean.getMsg());
                        }
                    }
                }else {
                    // Any other result code shows a fixed failure text, whatever the content
                    // holds.
                    promptDialog.showError("转豆失败");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading text appears as the request starts and stays until a result replaces
                // it.
                promptDialog.showLoading("转豆中");
            }
        });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void backFinish() {
        // Back simply closes this screen.
        finish();
    }

    @Override
    public void rightMenu() {
    }

    /**
     * 1 for the first row, 2 for the second; while it is -1 the select callback updates neither
     * row.
     */
    int clickItemType = -1;

    /**
     * 豆种选择器
     */
    private void initNoLinkOptionsPicker() {//条件选择器初始化
        // A fresh picker is built on each call, with its callback reading clickItemType at
        // selection time.
        pvNoLinkOptions = new OptionsPickerBuilder(TurnTheBeansActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // 清空输入框和结果
                etTurnBeansCount.setText("");
                // Clearing the amount fires the watcher's empty branch, so an old amount is never
                // shown converted against the newly picked kind.
                etTurnBeansShow.setText("");
                // Only the row that opened the picker gets the new label and icon.
                if (clickItemType == 1) {
                    //item1
                    String typeStr1 = food.get(options1);
                    tvTurnBeansConvert1.setText(typeStr1);
                    if (typeStr1.equals("转换豆")) {
                        // setCompoundDrawables draws using the drawable's bounds, so they are set
                        // to its minimum size first; the icon sits above the text.
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_beans_green);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTurnBeansConvert1.setCompoundDrawables(null, drawable, null, null);
                    } else if (typeStr1.equals("金豆")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_beans_yello);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTurnBeansConvert1.setCompoundDrawables(null, drawable, null, null);
                    } else if (typeStr1.equals("金豆+")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.jindou_plus);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTurnBeansConvert1.setCompoundDrawables(null, drawable, null, null);
                    }


                } else if (clickItemType == 2) {
                    //item2
                    tvTurnBeansConvert2.setText(food.get(options1));
                    // Same icon choice as the first row, applied to the second row's label.
                    String typeStr2 = food.get(options1);
                    if (typeStr2.equals("转换豆")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_beans_green);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTurnBeansConvert2.setCompoundDrawables(null, drawable, null, null);
                    } else if (typeStr2.equals("金豆")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_beans_yello);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTurnBeansConvert2.setCompoundDrawables(null, drawable, null, null);
                    } else if (typeStr2.equals("金豆+")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.jindou_plus);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTurnBeansConvert2.setCompoundDrawables(null, drawable, null, null);
                    }
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // A single column with no second or third level, filled from food.
        pvNoLinkOptions.setNPicker(food, null, null);
        // The wheel always opens on position 0, the first entry, whatever the row currently shows.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        // 收起键盘
        hideKeyboard(TurnTheBeansActivity.this);
        // The keyboard has been hidden just before, so it is closed while the picker is on screen.
        pvNoLinkOptions.show();
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity a) {
        // Hides the soft keyboard for the activity's window using the focused view's window token.
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = a.getCurrentFocus();
        // With no focused view a new, unattached View stands in so there is an object to ask for a
        // token.
        if (view == null) {
            view = new View(a);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
