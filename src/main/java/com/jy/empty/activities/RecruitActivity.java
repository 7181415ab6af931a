/*
 * Shows a list of recruitment entries fetched from the server and opens the detail screen for a
 * tapped entry. onCreate reads the token and vCode from the application singleton and gets the
 * shared RequestFactory. initView then binds the views and starts the request. The success
 * callback stores the returned list in the field that the item click listener later indexes, so a
 * row position maps straight to a list entry. A failed request, a nonzero status or an empty list
 * hides the list view and shows empty-state layout b; every callback path sets layout a to GONE.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.RecruitAdapter;
import com.jy.empty.model.RecruitInfoContent;
import com.jy.empty.model.RecruitInfoa;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

public class RecruitActivity extends Activity{

	private RelativeLayout recruit_back_layout;
	private ImageView recruit_back_img;
	private ListView recruit_listview;
	private RelativeLayout recruit_none_layouta,recruit_none_layoutb;
	
	private List<RecruitInfoContent> list;

	private RequestFactory factory;
	private RecruitAdapter adapter;
	
	private int userId;
	private String token;
	private String vCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recruit);
		
		// Session values are read once here; the token and a UUID derived from vCode go with the
		// list request.
		userId = AppEmpty.instance.getUserId();
		token = AppEmpty.instance.getToken();
		vCode = AppEmpty.instance.getVcode();
		
		factory = RequestFactory.getInstance(this);
		
		initView();
	}
	private void initView(){
		recruit_back_layout = findViewById(R.id.recruit_back_layout);
		recruit_back_img = findViewById(R.id.recruit_back_img);
		recruit_listview = findViewById(R.id.recruit_listview);
		recruit_none_layouta = findViewById(R.id.recruit_none_layouta);
		recruit_none_layoutb = findViewById(R.id.recruit_none_layoutb);
		
		// The request starts before the listeners are attached; rows, and so item clicks, only
		// exist after the success callback has assigned list and set the adapter.
		getrecruit();
		
		recruit_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(RecruitActivity.this,RecruitInfoActivity.class);
				// The id is sent as a string (concatenated with an empty string) because
				// RecruitInfoActivity reads it back with getStringExtra.
				intent.putExtra("recruitId", list.get(position).getRecruitId()+"");
				startActivity(intent);
				
			}
			
		});
		recruit_back_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		recruit_back_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		
	}
	
	private void getrecruit(){
		
		factory.recruit(token, UUIDUtils.getUUID(vCode), 1, new CallBack<RecruitInfoa>(this){

			@Override
			public void success(RecruitInfoa recruitInfo) {
				// Only status 0 is treated as success; any other status falls through to the same
				// empty-state views as a transport error.
				if(recruitInfo.getStatusCode()==0){
					list = recruitInfo.getList();
					// An empty list shows layout b instead of an empty ListView, so the adapter is
					// only built when there is at least one row.
					if(list.size()!=0){
						recruit_listview.setVisibility(View.VISIBLE);
						recruit_none_layouta.setVisibility(View.GONE);
						recruit_none_layoutb.setVisibility(View.GONE);
						adapter = new RecruitAdapter(RecruitActivity.this,list);
						recruit_listview.setAdapter(adapter);
						
					}else{
						recruit_listview.setVisibility(View.GONE);
						recruit_none_layouta.setVisibility(View.GONE);
						recruit_none_layoutb.setVisibility(View.VISIBLE);
						
					}
					
				}else{
					
					recruit_listview.setVisibility(View.GONE);
					recruit_none_layouta.setVisibility(View.GONE);
					recruit_none_layoutb.setVisibility(View.VISIBLE);
					
				}
				
			}

			@Override
			public void error(int code, String error) {
				recruit_listview.setVisibility(View.GONE);
				recruit_none_layouta.setVisibility(View.GONE);
				recruit_none_layoutb.setVisibility(View.VISIBLE);
				
			}
			
		});
		
	}
	
}
