/*
 * Starts registration: the user enters a phone number and the characters from a verification
 * image, and the server checks them before the flow moves on. The image is fetched through
 * Universal Image Loader at start and again on each tap. The register button checks in order that
 * the phone is not empty, the code is not empty and the code is exactly four characters. It shows
 * a toast for the first check that fails, and only when all pass does it send the code and phone
 * to testverificationCode. On status 0 both go to VerificationActivity and this screen finishes;
 * 1440 and other failures show toasts.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jy.empty.R;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RegisterActivity extends Activity{

	private RelativeLayout register_phone_back_layout;
	private ImageView register_phone_back_img;
	private EditText register_ed_phone, register_ed_v_code;
	private Button register_btn_login;
	private String phone,password,Confirmpass;
	private ImageView verification_code;
	private RequestFactory factory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		factory = RequestFactory.getInstance(this);
		initView();
	}
	private void initView(){
		
		register_phone_back_layout = findViewById(R.id.register_phone_back_layout);
		register_phone_back_img = findViewById(R.id.register_phone_back_img);
		register_phone_back_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		register_phone_back_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		
		register_ed_phone = findViewById(R.id.register_ed_phone);
		register_ed_v_code = findViewById(R.id.register_ed_v_code);
		register_btn_login = findViewById(R.id.register_btn_login);
		verification_code = findViewById(R.id.verification_code);
		
		ImageLoader.getInstance().displayImage(
				"http://app.example/service/user/client/image/verifyCode",
				verification_code);
		
		// Tapping the image loads a new verification code
		verification_code.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ImageLoader.getInstance().displayImage(
				"http://app.example/service/user/client/image/verifyCode",
				verification_code);
				
			}
		});
		
		
		phone = register_ed_phone.getText().toString();
		password = register_ed_v_code.getText().toString();
		
		register_btn_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (phone.length() == 11) {
					for (int i = 0; i < phone.length(); i++) {
						char c = phone.charAt(i);
						if (!Character.isDigit(c)) {
							break;
						}
					}
				}
				// The checks read the EditTexts at click time, not the phone and password fields
				// captured in initView.
				if(TextUtils.isEmpty(register_ed_phone.getText())){
					Toast.makeText(RegisterActivity.this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
				}else{
					if(TextUtils.isEmpty(register_ed_v_code.getText())){
						Toast.makeText(RegisterActivity.this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
						
					}else{
						// length() counts the typed characters, so e.g. "ab12" passes and "123"
						// gets the four-character toast.
						if(register_ed_v_code.length()!=4){
							Toast.makeText(RegisterActivity.this, "请输入四位验证码", Toast.LENGTH_SHORT).show();
							
						}else{
							// The code is the first argument and the phone the second; both are
							// read from the views at the moment of the tap.
							factory.testverificationCode(register_ed_v_code.getText().toString(), register_ed_phone.getText().toString(), new CallBack<ResponsePojo>(RegisterActivity.this){

								@Override
								public void success(ResponsePojo responsePojo) {
									
									Log.e("result", "ccccc"+responsePojo.getStatusCode());
									
									if(responsePojo.getStatusCode()==0){
										Intent intent = new Intent(RegisterActivity.this,VerificationActivity.class);
										// Phone and code are read from the views again when the
										// response arrives, so any edit made while the request was
										// pending is what VerificationActivity receives.
										intent.putExtra("phone", register_ed_phone.getText().toString());
										intent.putExtra("code", register_ed_v_code.getText().toString());
										startActivity(intent);
										finish();
									
									}else if (responsePojo.getStatusCode()==1440) {
										Toast.makeText(RegisterActivity.this, "号码已经被注册", Toast.LENGTH_SHORT).show();
										
									}else {
										Toast.makeText(RegisterActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
									}
									
									
								}

								// Transport errors show a toast, and the button remains usable for
								// another try.
								@Override
								public void error(int code, String error) {
									Toast.makeText(RegisterActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
								}
								
							});
						}
					
					}
					
				}
				
			}
		});

		
		
	}
}
