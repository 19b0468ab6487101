/*
 * Builds a dialog that shows an image, a name text and a rule text, and the user cannot cancel it.
 * create() inflates the layout, finds the three views and the close image, makes the close image
 * dismiss, and sizes the window to two thirds of the screen width. The getters expose the views
 * only after create() has run, so callers create the dialog, fill the text and image through them,
 * and then show it.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

/**
 * 显示商品规则dialog
 */
public class ShowSMProductDialog extends Dialog {

	public ShowSMProductDialog(Context context) {
		super(context);
	}

	public ShowSMProductDialog(Context context, int theme) {
		super(context, theme);

	}

	/**
	 * Keeps the context and the views located by create(). The type value and the listener fields
	 * are stored but not used by create().
	 */
	public static class Builder {
		private Context context;

		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private View contentView;
		private int type = -1;
		private TextView tv_rule_sm_product;
		private TextView tv_product_name_sm;
		private ImageView iv_dialog_closed;
		private ImageView img_sm_product;

		/**
		 * The close listener reads this field when it is clicked, so it dismisses the dialog from
		 * the most recent create() call.
		 */
		ShowSMProductDialog dialog = null;

		public Builder(Context context, int type) {
			this.context = context;
			this.type = type;
		}
		
		/**
		 * Returns null before create() has been called, and the same applies to the two getters
		 * below.
		 */
		public TextView getTv_rule_sm_product(){
			return tv_rule_sm_product;
		}
		
		
		public TextView getTv_product_name_sm() {
			return tv_product_name_sm;
		}
		
		public ImageView getImg_sm_product() {
			return img_sm_product;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button listener
		 * 
		 * @param listener
		 */
		public void setPositiveButton(DialogInterface.OnClickListener listener) {
			this.okListener = listener;
		}

		/**
		 * Each call inflates a new layout and creates a new dialog, then replaces all stored view
		 * references with that dialog's views.
		 */
		public ShowSMProductDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowSMProductDialog(context, R.style.dialogs);

			View layout = inflater.inflate(R.layout.dialog_small_merchant_product, null);

			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);

			tv_rule_sm_product = (TextView) layout.findViewById(R.id.tv_rule_sm_product);
			img_sm_product = (ImageView) layout.findViewById(R.id.img_sm_product);
			tv_product_name_sm = (TextView) layout.findViewById(R.id.tv_product_name_sm);

			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// The params use MATCH_PARENT for height, but the window attributes set below limit
			// the dialog to WRAP_CONTENT height.
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			dialog.setContentView(layout);
			// Both flags are false, so outside touches and the back key leave the dialog open.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// Keeps two thirds of the width. For example, 1080 px gives 1080 - 360 = 720 px, and
			// 1000 px gives 1000 - 333 = 667 px because of integer division.
			params.width = width - width / 3;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(params);

			// HOME is consumed by returning true, and all other keys get the default handling.
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_HOME:
						return true;
					default:
						return false;
					}
				}
			});
			return dialog;
		}

	}
}
