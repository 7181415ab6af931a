/*
 * Shows one recruitment entry, identified by the recruitId string in the launching intent, and
 * lets the user sign up for it or like it. onCreate loads session values and the id. initView
 * binds the views, wires the like and sign-up listeners, then requests the details. The detail
 * callback fills enterpriseRecruit and enterpriseId. The sign-up request sends that enterpriseId,
 * and both sign-up and like read enterpriseRecruit to raise their displayed counters, checking
 * first that it is not null. Counter updates are local: they add one to the value from the last
 * detail response and do not fetch it again.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.RecruitInfo;
import com.jy.empty.model.RecruitInfoContent;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.UUIDUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecruitInfoActivity extends Activity implements View.OnClickListener{

	private RelativeLayout recruit_info_back_layout;
	private ImageView recruit_info_back_img;
	private ImageView recruit_info_img;
	private Button recruit_info_btn;
	private TextView recruit_info_title;
	private TextView recruit_info_style;
	private TextView recruit_info_state;
	private TextView recruit_info_peoplenum;
	private TextView recruit_info_remuneration;
	private TextView recruit_info_enterprise;
	private TextView recruit_info_workaddress;
	private TextView recruit_info_interview;
	private TextView recruit_info_worktime;
	private TextView recruit_info_read;
	private TextView recruit_info_zan;
	private TextView recruit_info_signup;
	private TextView recruit_info_content;
	
	private String recruitId;
	/**
	 * Stays 0 until a detail response arrives; recruitsign sends whatever value is here when the
	 * button is tapped.
	 */
	private int enterpriseId;
	/**
	 * Set only by a successful detail response and null until then, which is why the sign-up and
	 * like callbacks check it before updating counters.
	 */
	RecruitInfoContent enterpriseRecruit;
	
	private RequestFactory factory;
	/**
	 * Created anew for each sign-up request and dismissed in every callback path of that request.
	 */
	private ProgressDialog dialog;
	
	private int userId;
	private String token;
	private String vCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recruit_info);
		factory = RequestFactory.getInstance(this);
		
		userId = AppEmpty.instance.getUserId();
		token = AppEmpty.instance.getToken();
		vCode = AppEmpty.instance.getVcode();
		
		// Kept as the string RecruitActivity put in the extra and passed unchanged to the detail,
		// sign-up and like requests.
		recruitId = getIntent().getStringExtra("recruitId");
		
		initView();
	}
	private void initView(){
		
		recruit_info_back_layout = findViewById(R.id.recruit_info_back_layout);
		// Both back views route to this activity's onClick, which finishes on either id.
		recruit_info_back_layout.setOnClickListener(this);
		recruit_info_back_img = findViewById(R.id.recruit_info_back_img);
		recruit_info_back_img.setOnClickListener(this);
		recruit_info_img = findViewById(R.id.recruit_info_img);
		recruit_info_btn = findViewById(R.id.recruit_info_btn);
		recruit_info_title = findViewById(R.id.recruit_info_title);
		recruit_info_style = findViewById(R.id.recruit_info_style);
		recruit_info_state = findViewById(R.id.recruit_info_state);
		recruit_info_peoplenum = findViewById(R.id.recruit_info_peoplenum);
		recruit_info_remuneration = findViewById(R.id.recruit_info_remuneration);
		recruit_info_enterprise = findViewById(R.id.recruit_info_enterprise);
		recruit_info_workaddress = findViewById(R.id.recruit_info_workaddress);
		recruit_info_interview = findViewById(R.id.recruit_info_interview);
		recruit_info_worktime = findViewById(R.id.recruit_info_worktime);
		recruit_info_read = findViewById(R.id.recruit_info_read);
		recruit_info_zan = findViewById(R.id.recruit_info_zan);
		recruit_info_signup = findViewById(R.id.recruit_info_signup);
		recruit_info_content = findViewById(R.id.recruit_info_content);
		
		recruit_info_zan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				recruitwon();
				
			}
		});
		
		recruit_info_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				recruitsign();
				
			}
		});
		
		// Requested after the listeners are set, so a like or sign-up tap can happen before the
		// details arrive; the callbacks cope with that by checking enterpriseRecruit for null.
		getRecruitInfo();
		
	}
	
	private void getRecruitInfo(){
		
		factory.recruitinfo(token, UUIDUtils.getUUID(vCode), userId, recruitId, new CallBack<RecruitInfo>(this){

			@Override
			public void success(RecruitInfo recruitInfo) {
				// Only status 0 updates the screen; any other status, like a transport error,
				// leaves every view unchanged.
				if(recruitInfo.getStatusCode()==0){
					Log.e("result", "yyyyyyyyyyyy"+userId+recruitId);
					enterpriseRecruit = recruitInfo.getEnterpriseRecruit();
					enterpriseId = enterpriseRecruit.getEnterpriseId();
					Log.e("result", "pppppppppp"+enterpriseId);
					recruit_info_title.setText(enterpriseRecruit.getRecruitTitle());
					recruit_info_style.setText(enterpriseRecruit.getRecruitType());
					
					// Only states 0 and 1 set a label; any other value keeps the text view's
					// existing text.
					if(enterpriseRecruit.getRecruitState()==0){
						recruit_info_state.setText("选人");
					}else if(enterpriseRecruit.getRecruitState()==1){
						recruit_info_state.setText("已结束");
					}
					// A null or empty image URL falls back to the bundled placeholder set as the
					// background; otherwise Universal Image Loader loads the URL into the view.
					if(enterpriseRecruit.getRecruitImg()!=null){
						if(enterpriseRecruit.getRecruitImg().equals("")){
							recruit_info_img.setBackgroundResource(R.mipmap.recruit_test_img);
						}else{
							ImageLoader.getInstance().displayImage(enterpriseRecruit.getRecruitImg(),recruit_info_img);
						}
					}else{
						recruit_info_img.setBackgroundResource(R.mipmap.recruit_test_img);
					}
					recruit_info_content.setText(enterpriseRecruit.getRecruitContent());
					// Numbers are concatenated with an empty string so setText receives a
					// CharSequence; passing a bare int would select the resource-id overload.
					recruit_info_peoplenum.setText(enterpriseRecruit.getRecruitNumber()+"");
					recruit_info_remuneration.setText(enterpriseRecruit.getRemuneration()+"");
					recruit_info_enterprise.setText(enterpriseRecruit.getRecruitEnterprise());
					recruit_info_workaddress.setText(enterpriseRecruit.getWorkAddr());
					recruit_info_worktime.setText(enterpriseRecruit.getWorkTime());
					if(enterpriseRecruit.getInterviewState()==0){
						recruit_info_interview.setText("需要面试");
					}else if(enterpriseRecruit.getInterviewState()==1){
						recruit_info_interview.setText("不需要面试");
					}
					recruit_info_read.setText(enterpriseRecruit.getReadingNumber()+"");
					recruit_info_zan.setText(enterpriseRecruit.getWonPraise()+"");
					recruit_info_signup.setText(enterpriseRecruit.getAlreadyRegistered()+"");
					
					// An entry the user has already joined gets the same unclickable button and
					// background that a successful sign-up applies.
					if(recruitInfo.isAlready()==true){
						recruit_info_btn.setText("已报名");
						recruit_info_btn.setClickable(false);
						recruit_info_btn.setBackgroundResource(R.drawable.recruit_btn_shapeaa);
						
					}
					
				}
				
			}

			@Override
			public void error(int code, String error) {
				
			}
			
		});
	}

	private void recruitsign(){
		
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载");
		dialog.show();
		
		// Sends the enterpriseId stored by the detail response, which is 0 if none has arrived
		// yet.
		factory.recruitsign(token, UUIDUtils.getUUID(vCode), recruitId, enterpriseId, userId, new CallBack<ResponsePojo>(this){

			@Override
			public void success(ResponsePojo responsePojo) {
				Log.e("result", "pppppppppp"+responsePojo.getStatusCode());
				if(responsePojo.getStatusCode()==0){
					dialog.dismiss();
					if(enterpriseRecruit!=null){
						// Shows the fetched count plus one, e.g. 12 registered becomes 13;
						// setClickable(false) below stops a second tap from sending another
						// sign-up.
						recruit_info_signup.setText((enterpriseRecruit.getAlreadyRegistered()+1)+"");
					}
					Toast.makeText(RecruitInfoActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
					recruit_info_btn.setText("已报名");
					recruit_info_btn.setClickable(false);
					recruit_info_btn.setBackgroundResource(R.drawable.recruit_btn_shapeaa);
				}else{
					dialog.dismiss();
					Toast.makeText(RecruitInfoActivity.this, "报名失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void error(int code, String error) {
				dialog.dismiss();
			}
			
		});
	}
	private void recruitwon(){
		factory.recruitwon(token, UUIDUtils.getUUID(vCode), userId, recruitId, 1, new CallBack<ResponsePojo>(this){

			@Override
			public void success(ResponsePojo responsePojo) {
				if(responsePojo.getStatusCode()==0){
					Toast.makeText(RecruitInfoActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
					if(enterpriseRecruit!=null){
						// The base is always the count from the detail response, so a fetched 5
						// shows as 6 after each successful like.
						recruit_info_zan.setText((enterpriseRecruit.getWonPraise()+1)+"");
					}
				}
				
			}

			@Override
			public void error(int code, String error) {
				
			}
			
		});
	}
	/**
	 * Treats cc_time as seconds since the epoch: it multiplies by 1000 for Date and formats in the
	 * default time zone, with a dash between hour and minute. Long.valueOf throws
	 * NumberFormatException on a null or non-numeric string.
	 */
	private String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recruit_info_back_layout:
			finish();
			break;
		case R.id.recruit_info_back_img:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	
}
