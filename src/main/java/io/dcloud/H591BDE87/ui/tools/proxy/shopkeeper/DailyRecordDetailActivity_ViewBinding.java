/*
 * Wires the ten view fields of DailyRecordDetailActivity to their layout views by resource id:
 * four TextViews, five EditTexts and one ImageView. It releases them again on unbind. Every lookup
 * is required: a missing id, or a view of a different type, makes Utils.findRequiredViewAsType
 * throw with the field named in its message.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class DailyRecordDetailActivity_ViewBinding implements Unbinder {
  private DailyRecordDetailActivity target;

  /**
   * Uses the window decor view as the search root, so the layout must already be set;
   * DailyRecordDetailActivity binds right after setContentView.
   */
  public DailyRecordDetailActivity_ViewBinding(DailyRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyRecordDetailActivity_ViewBinding(DailyRecordDetailActivity target, View source) {
    this.target = target;

    target.tvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'tvTableNumber'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvXiaofeiGive = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei_give, "field 'tvXiaofeiGive'", TextView.class);
    target.tvChongzhiGive = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_give, "field 'tvChongzhiGive'", TextView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etPeixun = Utils.findRequiredViewAsType(source, R.id.et_peixun, "field 'etPeixun'", EditText.class);
    target.etFankui = Utils.findRequiredViewAsType(source, R.id.et_fankui, "field 'etFankui'", EditText.class);
    target.etJianyi = Utils.findRequiredViewAsType(source, R.id.et_jianyi, "field 'etJianyi'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'ivShowPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target before the fields makes unbind single-use: a second call finds null and
    // throws. Nulling the fields then drops the activity's references to these views.
    DailyRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableNumber = null;
    target.tvAccount = null;
    target.tvXiaofeiGive = null;
    target.tvChongzhiGive = null;
    target.etProductName = null;
    target.etPeixun = null;
    target.etFankui = null;
    target.etJianyi = null;
    target.etBeizhu = null;
    target.ivShowPic = null;
  }
}
