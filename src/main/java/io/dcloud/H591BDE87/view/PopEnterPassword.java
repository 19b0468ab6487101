/*
 * A popup window that hosts a PasswordView for entering a password, and can also show a transfer
 * recipient and an amount. The host Activity must implement IOnPasswordInputFinish: it is cast in
 * the constructor and handed to the PasswordView, which reports finished input to it. The popup is
 * focusable, fills the width, wraps its height, uses a translucent black background and a custom
 * animation, and its cancel icon dismisses it.
 */
package io.dcloud.H591BDE87.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述：自定义popupWindow
 *
 */
public class PopEnterPassword extends PopupWindow {
	private PasswordView pwdView;

	SwapSpaceApplication app = null;
	private TextView tv_forgetPwd;
	private Activity mContext;
	private View mMenuView;
	private String phone1;
	public PopEnterPassword(final Activity context, String recipient, String rmb) {
		super(context);
		// The cast throws ClassCastException if the activity does not implement the interface; the
		// field initializer runs before this body, so this assignment is not overwritten.
		mIOnPasswordInputFinish = (IOnPasswordInputFinish)context;
		this.mContext = context;
		// 获取LayoutInflater实例
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 mMenuView = inflater.inflate(R.layout.pop_enter_password,
				null);
		 app = (SwapSpaceApplication) mContext.getApplicationContext();
		 // The phone number is read from the user data held on the application object.
		 UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
		if(userMessAgeBean != null){
			phone1 = userMessAgeBean.getCellPhone();
			// 密码输入框
			pwdView = (PasswordView) mMenuView.findViewById(R.id.pwd_view);
			pwdView.setOnFinishInput(mIOnPasswordInputFinish);
		}

		// 取消按钮
		pwdView.getImgCancel().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		//忘记密码
		pwdView.getForgetPwd().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setAnimationStyle(R.style.pop_add_ainm);
		// 0x66000000 is ARGB black with alpha 0x66, about 40% opacity.
		ColorDrawable dw = new ColorDrawable(0x66000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// A recipient such as "A" shows the line 向A转豆; a null or empty recipient leaves that line
		// at its layout default visibility.
		if(!StringUtils.isEmpty(recipient)) {
			pwdView.getPhoneTv().setVisibility(View.VISIBLE);
			pwdView.getPhoneTv().setText("向"+recipient+"转豆");
		}
		// The amount and its companion label are shown only when rmb is non-empty.
		if(!StringUtils.isEmpty(rmb)) {
			pwdView.getAmountTv().setText(rmb);
			pwdView.getAmountTv().setVisibility(View.VISIBLE);
			pwdView.getTvPayPwPellet().setVisibility(View.VISIBLE);
		}

	}

	IOnPasswordInputFinish mIOnPasswordInputFinish = null;
}
