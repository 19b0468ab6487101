/*
 * Builds a non-cancelable merchant login notice whose visible message depends on an integer type:
 * 0 shows the first message, -1 the second, and 3 hides both and shows a small-merchant section.
 * create() inflates the layout, binds the text views and the exit and recharge buttons, applies
 * the stored type and sizes the window to three quarters of the screen width. Callers attach their
 * own click handlers to the buttons and change text through the getters after create(), since
 * every view field is null before it. Only the close icon dismisses the dialog.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowMerchantLoginInfoDialog extends Dialog {
	
	public ShowMerchantLoginInfoDialog(Context context) {
		super(context);
	}
	
	public ShowMerchantLoginInfoDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener okListener;
		private DialogInterface.OnClickListener cancleListener;
		private ImageView iv_dialog_closed;
		private TextView tv_dialog_title;
		private TextView tv_dialog_msg1;
		private TextView tv_dialog_msg2;
		private TextView tv_dialog_msg3;
		private View contentView;
		private Button btn_merchant_exit;
		private Button btn_merchant_recharge;
		
		//0显示msg1,-1显示msg2,3显示小商家布局
		private int type = -1;
		
		/**
		 * Shown only for type 3; create() hides it for types 0 and -1.
		 */
		LinearLayout llSmallMerchant = null;
		
		ShowMerchantLoginInfoDialog dialog = null;
		
		public Builder(Context context) {
			this.context = context;
		}
		
		public Button getExitButton() {
			return btn_merchant_exit;
		}
		
		public Button getRechargeButton() {
			return btn_merchant_recharge;
		}
		
		/**
		 * Must be called after create(), because it calls setVisibility on views that are still
		 * null before then. Types 0 and -1 touch only msg1 and msg2, so msg3 and the
		 * small-merchant section keep their earlier visibility; type 3 shows both of those and
		 * hides msg1 and msg2. Any other value is only stored.
		 */
		public void setType(int type) { 
			this.type = type;
			if(type == 0) {
				tv_dialog_msg1.setVisibility(View.VISIBLE);
				tv_dialog_msg2.setVisibility(View.GONE);
			} else if (type == -1) {
				tv_dialog_msg2.setVisibility(View.VISIBLE);
				tv_dialog_msg1.setVisibility(View.GONE);
			} else if (type == 3) {
				tv_dialog_msg3.setVisibility(View.VISIBLE);
				llSmallMerchant.setVisibility(View.VISIBLE);
				tv_dialog_msg1.setVisibility(View.GONE);
				tv_dialog_msg2.setVisibility(View.GONE);
			}
		}
		
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		public TextView getTv_dialog_msg3() {
			return tv_dialog_msg3;
		}

		public void setPositiveButton(
				DialogInterface.OnClickListener listener) {
			this.okListener = listener;
		}
		
		public TextView getTitle() {
			return tv_dialog_title;
		}
		
		public TextView getMsg1() {
			return tv_dialog_msg1;
		}
		
		public TextView getMsg2() {
			return tv_dialog_msg2;
		}
		
		public ShowMerchantLoginInfoDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowMerchantLoginInfoDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_merchant_login_info, null);
			
			
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg1 = (TextView) layout.findViewById(R.id.tv_dialog_msg1);
			tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
			tv_dialog_msg3 = (TextView) layout.findViewById(R.id.tv_dialog_msg3);
			llSmallMerchant = (LinearLayout) layout.findViewById(R.id.ll_small_merchant);
			btn_merchant_exit = (Button) layout.findViewById(R.id.btn_merchant_exit);
			btn_merchant_recharge = (Button) layout.findViewById(R.id.btn_merchant_recharge);
					
			// Because setType() needs the views bound, type is still its default of -1 on a first
			// create(), which shows msg2 and hides msg1 and the small-merchant section. msg3 is
			// left as the layout defines it for every type here.
			if(type == 0) {
				tv_dialog_msg1.setVisibility(View.VISIBLE);
				tv_dialog_msg2.setVisibility(View.GONE);
				llSmallMerchant.setVisibility(View.GONE);
			} else if (type == -1) {
				tv_dialog_msg2.setVisibility(View.VISIBLE);
				tv_dialog_msg1.setVisibility(View.GONE);
				llSmallMerchant.setVisibility(View.GONE);
			} else if (type == 3) {
				tv_dialog_msg1.setVisibility(View.GONE);
				tv_dialog_msg2.setVisibility(View.GONE);
				llSmallMerchant.setVisibility(View.VISIBLE);
			}
			
			// The handler reads the dialog field at click time, so it dismisses whichever dialog
			// this builder created last.
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(false);
			// Outside touches and Back do not dismiss the dialog.
			dialog.setCancelable(false);
			
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			int height = d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

			// For example, a 720-pixel display gives 720 - 180 = 540.
			p.width = width - width / 4;    //宽度为屏幕宽度的四分之三
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(p);     //设置生效
			
			

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				  @Override
				  public boolean onKey(DialogInterface dialog,
				    int keyCode,
				    KeyEvent event) {
				   // Consumes a Home key event if one arrives; other keys get the default
				   // handling.
				   if (keyCode == KeyEvent.KEYCODE_HOME) {
					      return true;
					   }     
					   return false;
				  }
				 });
			
			return dialog;
		}
	}
	
}
