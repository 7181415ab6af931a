/*
 * Sets a new password for the phone number passed in the launching Intent's "phone" extra. The
 * button checks that both fields match, sends phone and password through
 * RequestFactory.modifypassword, and on status 0 opens LoginActivity; a mismatch, any other status
 * or an error only shows a toast.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jy.empty.R;
import com.jy.empty.model.ModifyPasswordClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;

public class ModifyPasswordActivity extends Activity {

	private RequestFactory factory;
	private EditText modify_password_ed_password;
	private EditText modify_password_ed_v_repassword;
	private Button modify_password_next_btn;
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		factory = RequestFactory.getInstance(this);
		// getStringExtra returns null when the extra is absent, and that value is sent as is.
		phone = getIntent().getStringExtra("phone");
		initView();
	}

	private void initView() {
		modify_password_ed_password = findViewById(R.id.modify_password_ed_password);
		modify_password_ed_v_repassword = findViewById(R.id.modify_password_ed_v_repassword);
		modify_password_next_btn = findViewById(R.id.modify_password_next_btn);
		modify_password_next_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Exact string comparison, so two empty fields also count as matching and are
				// submitted.
				if (modify_password_ed_password
						.getText()
						.toString()
						.equals(modify_password_ed_v_repassword.getText()
								.toString())) {
					ModifyPasswordClass modifyPasswordClass = new ModifyPasswordClass();
					modifyPasswordClass.setPhone(phone);
					modifyPasswordClass.setPassword(modify_password_ed_password.getText()
							.toString());
					factory.modifypassword(modifyPasswordClass,
							new CallBack<ResponsePojo>(
									ModifyPasswordActivity.this) {

								@Override
								public void success(ResponsePojo responsePojo) {
									Log.e("result",
											"code"
													+ responsePojo
															.getStatusCode());
									if (responsePojo.getStatusCode() == 0) {
										Toast.makeText(
												ModifyPasswordActivity.this,
												"提交成功", Toast.LENGTH_SHORT)
												.show();
										// LoginActivity is started without finishing this screen,
										// so it remains in the back stack.
										Intent intent = new Intent(
												ModifyPasswordActivity.this,
												LoginActivity.class);
										startActivity(intent);

									} else {
										Toast.makeText(
												ModifyPasswordActivity.this,
												"提交出现问题", Toast.LENGTH_SHORT)
												.show();
									}
								}

								@Override
								public void error(int errorCode, String errorMsg) {
									Log.e("result", "code" + errorCode
											+ "error" + errorMsg);
									Toast.makeText(
											ModifyPasswordActivity.this,
											"提交出现问题", Toast.LENGTH_SHORT)
											.show();
								}
							});

				} else {
					Toast.makeText(ModifyPasswordActivity.this, "两次输入密码不一致",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen directly and returns false, so the default key handling is not
		// reached.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
