/*
 * Connects the views of a PersonalCollectionInfoActivity to its fields and later releases them,
 * under ButterKnife's Unbinder contract. The constructor looks up each view by resource id under a
 * root view, casts it to the declared type and stores it in the matching activity field. unbind
 * clears those same fields and drops the activity. The order is fixed: construct once after the
 * layout is in place, then call unbind at most once, because a second call throws.
 */
package io.dcloud.H591BDE87.ui.collectioninfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class PersonalCollectionInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PersonalCollectionInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public PersonalCollectionInfoActivity_ViewBinding(
      PersonalCollectionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view has another type.
   * The description string names the field in that error, so the layout must hold all 26 ids with
   * compatible view types.
   */
  public PersonalCollectionInfoActivity_ViewBinding(PersonalCollectionInfoActivity target,
      View source) {
    this.target = target;

    target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);
    target.uploadBankCardIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_iv, "field 'uploadBankCardIv'", ImageView.class);
    target.uploadBankCardCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_close_iv, "field 'uploadBankCardCloseIv'", ImageView.class);
    target.bankCardEt = Utils.findRequiredViewAsType(source, R.id.bank_card_et, "field 'bankCardEt'", EditText.class);
    target.settleBankNameEt = Utils.findRequiredViewAsType(source, R.id.settle_bank_name_et, "field 'settleBankNameEt'", EditText.class);
    target.bankHangNoEt = Utils.findRequiredViewAsType(source, R.id.bank_hang_no_et, "field 'bankHangNoEt'", EditText.class);
    target.cardPositiveIv = Utils.findRequiredViewAsType(source, R.id.card_positive_iv, "field 'cardPositiveIv'", ImageView.class);
    target.cardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_iv, "field 'cardPositiveCameraIv'", ImageView.class);
    target.cardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_close_iv, "field 'cardPositiveCameraCloseIv'", ImageView.class);
    target.cardPositiveRl = Utils.findRequiredViewAsType(source, R.id.card_positive_rl, "field 'cardPositiveRl'", RelativeLayout.class);
    target.cardSideIv = Utils.findRequiredViewAsType(source, R.id.card_side_iv, "field 'cardSideIv'", ImageView.class);
    target.cardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_iv, "field 'cardSideCameraIv'", ImageView.class);
    target.cardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_close_iv, "field 'cardSideCameraCloseIv'", ImageView.class);
    target.cardSideRl = Utils.findRequiredViewAsType(source, R.id.card_side_rl, "field 'cardSideRl'", RelativeLayout.class);
    target.personalCardNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_card_number_et, "field 'personalCardNumberEt'", EditText.class);
    // The validity-date field is bound as a TextView, not an EditText, so the view under this id
    // need only be a TextView.
    target.personalCardValidityDateEt = Utils.findRequiredViewAsType(source, R.id.personal_card_validity_date_et, "field 'personalCardValidityDateEt'", TextView.class);
    target.personalPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_phone_number_et, "field 'personalPhoneNumberEt'", EditText.class);
    target.uploadConfirmLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_iv, "field 'uploadConfirmLetterIv'", ImageView.class);
    target.uploadConfirmLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_close_iv, "field 'uploadConfirmLetterCloseIv'", ImageView.class);
    // Field names and ids differ here: uploadHandleLetterIv maps to
    // upload_handle_confirm_letter_iv. The description string carries the field name so an error
    // points at the Java field.
    target.uploadHandleLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_iv, "field 'uploadHandleLetterIv'", ImageView.class);
    target.upLoadHandleLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_close_iv, "field 'upLoadHandleLetterCloseIv'", ImageView.class);
    target.btnSubmitCollection = Utils.findRequiredViewAsType(source, R.id.btn_submit_collection, "field 'btnSubmitCollection'", TextView.class);
    target.detailBottomTipTv = Utils.findRequiredViewAsType(source, R.id.detail_bottom_tip_tv, "field 'detailBottomTipTv'", TextView.class);
    target.llSubmitCollection = Utils.findRequiredViewAsType(source, R.id.ll_submit_collection, "field 'llSubmitCollection'", LinearLayout.class);
    target.tvQueryHanghao = Utils.findRequiredViewAsType(source, R.id.tv_queryHanghao, "field 'tvQueryHanghao'", TextView.class);
    target.tvConfirmTemplateDown = Utils.findRequiredViewAsType(source, R.id.tv_confirm_template_down, "field 'tvConfirmTemplateDown'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalCollectionInfoActivity target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity once unbind
    // returns.
    this.target = null;

    // Nulling every field bound in the constructor removes the activity's references to these
    // views. The list must match the constructor's one for one, or a view stays referenced after
    // unbind.
    target.accountNameEt = null;
    target.uploadBankCardIv = null;
    target.uploadBankCardCloseIv = null;
    target.bankCardEt = null;
    target.settleBankNameEt = null;
    target.bankHangNoEt = null;
    target.cardPositiveIv = null;
    target.cardPositiveCameraIv = null;
    target.cardPositiveCameraCloseIv = null;
    target.cardPositiveRl = null;
    target.cardSideIv = null;
    target.cardSideCameraIv = null;
    target.cardSideCameraCloseIv = null;
    target.cardSideRl = null;
    target.personalCardNumberEt = null;
    target.personalCardValidityDateEt = null;
    target.personalPhoneNumberEt = null;
    target.uploadConfirmLetterIv = null;
    target.uploadConfirmLetterCloseIv = null;
    target.uploadHandleLetterIv = null;
    target.upLoadHandleLetterCloseIv = null;
    target.btnSubmitCollection = null;
    target.detailBottomTipTv = null;
    target.llSubmitCollection = null;
    target.tvQueryHanghao = null;
    target.tvConfirmTemplateDown = null;
  }
}
