/*
 * Builds a non-cancelable merchant notice with a title, two alternative messages, exit and
 * recharge buttons, and a close icon. The type chooses the message: 0 shows the first and -1 the
 * second. create() inflates the layout, binds every view, applies the type and sizes the window to
 * three quarters of the screen width. setType() and the getters work only after create(), as the
 * view fields are null before it. Callers attach handlers to the buttons themselves, and only the
 * close icon dismisses the dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class ShowSmallMerchantShelfdepositDialog extends Dialog {
	
	public ShowSmallMerchantShelfdepositDialog(Context context) {
		super(context);
	}
	
	public ShowSmallMerchantShelfdepositDialog(Context context, int theme) {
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
		private View contentView;
		private Button btn_merchant_exit;
		private Button btn_merchant_recharge;
		
		//0显示msg1,-1显示msg2
		private int type = -1;
	
		ShowSmallMerchantShelfdepositDialog dialog = null;
		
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
		 * Throws a NullPointerException if called before create(). Any type other than 0 or -1 is
		 * stored but changes no visibility.
		 */
		public void setType(int type) { 
			this.type = type;
			if(type == 0) {
				tv_dialog_msg1.setVisibility(View.VISIBLE);
				tv_dialog_msg2.setVisibility(View.GONE);
			} else if (type == -1) {
				tv_dialog_msg2.setVisibility(View.VISIBLE);
				tv_dialog_msg1.setVisibility(View.GONE);
			}
		}
		
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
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
		
		public ShowSmallMerchantShelfdepositDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ShowSmallMerchantShelfdepositDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_merchant_shelf_deposit_info, null);
			
			
			iv_dialog_closed = (ImageView) layout.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg1 = (TextView) layout.findViewById(R.id.tv_dialog_msg1);
			tv_dialog_msg2 = (TextView) layout.findViewById(R.id.tv_dialog_msg2);
			btn_merchant_exit = (Button) layout.findViewById(R.id.btn_merchant_exit);
			btn_merchant_recharge = (Button) layout.findViewById(R.id.btn_merchant_recharge);
					
			// On a first create() the type is still -1, so msg2 is shown and msg1 hidden. A value
			// set through setType() applies here only on a later create() with the same builder.
			if(type == 0) {
				tv_dialog_msg1.setVisibility(View.VISIBLE);
				tv_dialog_msg2.setVisibility(View.GONE);
			} else if (type == -1) {
				tv_dialog_msg2.setVisibility(View.VISIBLE);
				tv_dialog_msg1.setVisibility(View.GONE);
			}
			
			// The handler reads the dialog field at click time, so it closes the dialog this
			// builder created last.
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			
			dialog.setContentView(layout);
			// Neither outside touches nor Back close the dialog.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			int height = d.getHeight();
			int width = d.getWidth();
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

			// For example, a 1440-pixel display gives 1440 - 360 = 1080.
			p.width = width - width / 4;    //宽度为屏幕宽度的四分之三
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().setAttributes(p);     //设置生效
			
			

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				  @Override
				  public boolean onKey(DialogInterface dialog,
				    int keyCode,
				    KeyEvent event) {
				   // Consumes a Home key event if one arrives; other keys return false for the
				   // default handling.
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
