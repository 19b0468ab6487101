/*
 * Binds the 26 views of the personal collection-info detail screen to fields of
 * PersonalCollectionInfoDetailActivity, and later releases them. A constructor finds each view by
 * resource id inside a source view and casts it to the field's widget type. unbind sets the same
 * 26 fields back to null and clears the stored activity. The binder must be built after the
 * activity's layout is inflated. unbind may run only once per binder, because a second call
 * throws.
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

public class PersonalCollectionInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private PersonalCollectionInfoDetailActivity target;

    /**
     * This form searches the whole window, so it works only after setContentView has run. Before
     * that, the ids are not in the decor view and the first lookup fails.
     */
    public PersonalCollectionInfoDetailActivity_ViewBinding(PersonalCollectionInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is missing from source or the view is not
     * of the requested class. The quoted description names the field in that error, so one absent
     * view stops the whole binding.
     */
    public PersonalCollectionInfoDetailActivity_ViewBinding(PersonalCollectionInfoDetailActivity target, View source) {
        // Stored before the lookups so unbind knows which activity to clear. If a lookup fails,
        // the exception leaves the constructor and no binder is returned.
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
        // Requested as a TextView, so the layout's view may be any TextView subclass, and the
        // field's declared type must accept a TextView.
        target.personalCardValidityDateEt = Utils.findRequiredViewAsType(source, R.id.personal_card_validity_date_et, "field 'personalCardValidityDateEt'", TextView.class);
        target.personalPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_phone_number_et, "field 'personalPhoneNumberEt'", EditText.class);
        target.uploadConfirmLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_iv, "field 'uploadConfirmLetterIv'", ImageView.class);
        target.uploadConfirmLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_close_iv, "field 'uploadConfirmLetterCloseIv'", ImageView.class);
        target.uploadHandleLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_iv, "field 'uploadHandleLetterIv'", ImageView.class);
        target.upLoadHandleLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_close_iv, "field 'upLoadHandleLetterCloseIv'", ImageView.class);
        target.btnSubmitCollection = Utils.findRequiredViewAsType(source, R.id.btn_submit_collection, "field 'btnSubmitCollection'", TextView.class);
        target.detailBottomTipTv = Utils.findRequiredViewAsType(source, R.id.detail_bottom_tip_tv, "field 'detailBottomTipTv'", TextView.class);
        target.llSubmitCollection = Utils.findRequiredViewAsType(source, R.id.ll_submit_collection, "field 'llSubmitCollection'", LinearLayout.class);
        target.tvQueryHanghao = Utils.findRequiredViewAsType(source, R.id.tv_queryHanghao, "field 'tvQueryHanghao'", TextView.class);
        // This field name starts with a capital letter. The description string repeats it exactly,
        // so an error message names the activity's real field.
        target.ConfirmTemplateDownLayout = Utils.findRequiredViewAsType(source, R.id.layout_confirm_template_down, "field 'ConfirmTemplateDownLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonalCollectionInfoDetailActivity target = this.target;
        // The first unbind leaves target null, so calling unbind again throws here instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binder stops referencing the activity. The local copy
        // is still used below to null the fields.
        this.target = null;

        // Dropping each view reference lets the views be collected with the old layout. Code that
        // reads these fields after unbind gets null.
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
        target.ConfirmTemplateDownLayout = null;
    }
}
