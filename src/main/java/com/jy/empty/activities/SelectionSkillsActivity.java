/*
 * Lets the user pick one skill theme, either from nine hot-theme radio buttons or from a
 * two-column category/theme popup, and then opens SkillsIntroductionActivity with the chosen name
 * and id. onCreate wires the views and starts two asynchronous requests. gethomeskills fills
 * homelist and labels the nine buttons; getskills fills list and the parallel arrays mMenus and
 * allmMenus that back the popup. The fields skillid and selection_skill_textview hold the current
 * choice, and each selection path overwrites both. The next button passes the choice on only once
 * the label has left its placeholder text.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.PopListviewAdapter;
import com.jy.empty.adapters.PopListviewaAdapter;
import com.jy.empty.model.GetHomeSkillContent;
import com.jy.empty.model.GetHomeSkillPojo;
import com.jy.empty.model.GetSkillContent;
import com.jy.empty.model.GetSkillData;
import com.jy.empty.model.GetSkillPojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;

import java.util.List;

public class SelectionSkillsActivity extends Activity{
		/**
		 * The nine buttons sit in three groups of three, and each maps to homelist index group*3 +
		 * position; for example radio_er_san is group 1, position 2, so index 5.
		 */
		private RadioButton radio_yi_yi,radio_yi_er,radio_yi_san
		,radio_er_yi,radio_er_er,radio_er_san,radio_san_yi,radio_san_er
		,radio_san_san;
		private RequestFactory requestFactory;
		private RadioGroup yi_group,er_group,san_group;
		private ListView mListView1;//一级ListView
		private ListView mListView2;//二级ListView
		private ListView mListView3;//排序ListView
		private TextView selection_skill_textview,selection_skill_sh;
		private LinearLayout hot_skills_layout;
		private RelativeLayout selection_skills_none_layout;
		private RelativeLayout selection_back_layout;
		private Button selection_skill_next;
		/**
		 * mMenus[i] is the type name of list entry i, and allmMenus[i] holds that entry's theme
		 * names in order. A popup position pair (a, b) therefore maps straight back to
		 * list.get(a).getThemeList().get(b).
		 */
		private String[] mMenus;//一级
		private String[][] allmMenus;//二级
		private PopListviewAdapter popListviewAdapter;
		private PopListviewaAdapter popListviewAdapter2,popListviewAdapter3;
		private PopupWindow popupWindow,popupWindow1;
		/**
		 * Stays null until the first successful getskills response; the sh click handler uses that
		 * null check to decide between refetching and opening the popup.
		 */
		private List<GetSkillContent> list;
		private List<GetHomeSkillContent> homelist;
		/**
		 * Theme id of the current selection; it stays 0 until something is picked.
		 */
		private int skillid;
		private String themeIdStr;
		private ImageView selection_back_img;
		String[] intelligence_selector_string={"按人气","随机排序",};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection_skills);
		// Registers this screen with the app-wide AppEmpty instance in onCreate.
		AppEmpty.instance.addActivity(this);
		requestFactory=RequestFactory.getInstance(this);
		initView();
	
	}
//初始化视图
	private void initView() {
		selection_skill_textview= findViewById(R.id.selection_skill_textview);
		hot_skills_layout= findViewById(R.id.hot_skills_layout);
		selection_skills_none_layout= findViewById(R.id.selection_skills_none_layout);
		selection_skill_next= findViewById(R.id.selection_skill_next);
		yi_group= findViewById(R.id.yi_group);
		er_group= findViewById(R.id.er_group);
		san_group= findViewById(R.id.san_group);
		radio_yi_yi= findViewById(R.id.radio_yi_yi);
		radio_yi_er= findViewById(R.id.radio_yi_er);
		radio_yi_san= findViewById(R.id.radio_yi_san);
		radio_er_yi= findViewById(R.id.radio_er_yi);
		radio_er_er= findViewById(R.id.radio_er_er);
		radio_er_san= findViewById(R.id.radio_er_san);
		radio_san_yi= findViewById(R.id.radio_san_yi);
		radio_san_er= findViewById(R.id.radio_san_er);
		radio_san_san= findViewById(R.id.radio_san_san);
		// The three RadioGroups act as one nine-way choice, so checking a button in one group
		// clears the other two.
		yi_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup ridiogroup, int chekid) {
				// Branches test isChecked rather than chekid, so when another group's clearCheck
				// fires this listener with nothing checked, no branch runs and the new selection
				// survives.
				if(radio_yi_yi.isChecked()){
					er_group.clearCheck();
					san_group.clearCheck();
					// Reads homelist, which only exists after gethomeskills succeeds; index 0
					// pairs with the button labelled from homelist.get(0).
					skillid=homelist.get(0).getThemeId();
					selection_skill_textview.setText(radio_yi_yi.getText());
				}
				if(radio_yi_er.isChecked()){
					er_group.clearCheck();
					san_group.clearCheck();
					skillid=homelist.get(1).getThemeId();
					selection_skill_textview.setText(radio_yi_er.getText());
				}
				if(radio_yi_san.isChecked()){
					er_group.clearCheck();
					san_group.clearCheck();
					skillid=homelist.get(2).getThemeId();
					selection_skill_textview.setText(radio_yi_san.getText());
				}
			}
		});
		er_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup ridiogroup, int chekid) {
				if(radio_er_yi.isChecked()){
					yi_group.clearCheck();
					san_group.clearCheck();
					skillid=homelist.get(3).getThemeId();
					selection_skill_textview.setText(radio_er_yi.getText());
				}
				if(radio_er_er.isChecked()){
					yi_group.clearCheck();
					san_group.clearCheck();
					skillid=homelist.get(4).getThemeId();
					selection_skill_textview.setText(radio_er_er.getText());
				}
				if(radio_er_san.isChecked()){
					yi_group.clearCheck();
					san_group.clearCheck();
					skillid=homelist.get(5).getThemeId();
					selection_skill_textview.setText(radio_er_san.getText());
				}
			}
		});
		san_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(radio_san_yi.isChecked()){
					yi_group.clearCheck();
					er_group.clearCheck();
					skillid=homelist.get(6).getThemeId();
					selection_skill_textview.setText(radio_san_yi.getText());
				}
				if(radio_san_er.isChecked()){
					yi_group.clearCheck();
					er_group.clearCheck();
					skillid=homelist.get(7).getThemeId();
					selection_skill_textview.setText(radio_san_er.getText());
				}
				if(radio_san_san.isChecked()){
					yi_group.clearCheck();
					er_group.clearCheck();
					skillid=homelist.get(8).getThemeId();
					selection_skill_textview.setText(radio_san_san.getText());
				}
			}
		});
		selection_back_layout= findViewById(R.id.selection_back_layout);
		selection_back_img= findViewById(R.id.selection_back_img);
		selection_skill_sh= findViewById(R.id.selection_skill_sh);
		selection_skill_sh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While the category list has not loaded, a tap only re-sends the request, and a
				// second tap after it completes opens the popup.
				if(list==null){
					getskills();
				}else
				initPopuptWindow(v);
			}
		});
		selection_skill_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// As long as the label still holds this placeholder, no skill has been chosen and
				// only a toast is shown.
				if(!selection_skill_textview.getText().toString().equals("专业技能")){
					Intent intent=new Intent(SelectionSkillsActivity.this,SkillsIntroductionActivity.class);
					intent.putExtra("skill",selection_skill_textview.getText().toString());
					// skillid is sent as a string built by concatenation, so an id of 42 becomes
					// "42".
					intent.putExtra("skillid", ""+skillid);
					startActivity(intent);
				}else{
					Toast.makeText(SelectionSkillsActivity.this, "请选择技能", Toast.LENGTH_SHORT).show();
				}
			}
		});
		selection_back_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		selection_back_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Both requests start together and their callbacks may land in either order; each one
		// writes only its own fields.
		getskills();
		gethomeskills();
		
	}

//	请求首页技能列表的方法
	private void gethomeskills() {
		requestFactory.gethomeskills( new CallBack<GetHomeSkillPojo>(this) {

			@Override
			public void success(GetHomeSkillPojo result) {

				Log.e("result", "image is success");
				// Only status code 0 is handled; other codes and the empty error callbacks leave
				// the screen as it was.
				if(result.getStatusCode()==0){
					homelist=result.getList();
					// The grid is shown only when exactly ten entries arrive, and only the first
					// nine label buttons. Any other count leaves both layouts in their inflated
					// state.
					if(homelist.size()==10){
						hot_skills_layout.setVisibility(View.VISIBLE);
						selection_skills_none_layout.setVisibility(View.GONE);
						Log.e("requst", "sssssssssssssss"+homelist.get(0).getThemeName());
						radio_yi_yi.setText(homelist.get(0).getThemeName());
						radio_yi_er.setText(homelist.get(1).getThemeName());
						radio_yi_san.setText(homelist.get(2).getThemeName());
						radio_er_yi.setText(homelist.get(3).getThemeName());
						radio_er_er.setText(homelist.get(4).getThemeName());
						radio_er_san.setText(homelist.get(5).getThemeName());
						radio_san_yi.setText(homelist.get(6).getThemeName());
						radio_san_er.setText(homelist.get(7).getThemeName());
						radio_san_san.setText(homelist.get(8).getThemeName());
					}
				}
				
			}

			@Override
			public void error(int coded, String error) {

			}
		});
	
	}
//	请求技能列表的方法
	private void getskills() {
		requestFactory.getskills( new CallBack<GetSkillPojo>(this) {

			@Override
			public void success(GetSkillPojo result) {

				
				if(result.getStatusCode()==0){
					list=result.getList();
					// The arrays are rebuilt from scratch and sized to list on each successful
					// response, so a repeat fetch replaces the old menus instead of appending.
					mMenus=new String[list.size()];
					allmMenus=new String[list.size()][];
					// For example, two types with 3 and 1 themes give mMenus of length 2 and
					// allmMenus rows of length 3 and 1.
					for(int i=0;i<list.size();i++){
						mMenus[i]=list.get(i).getTypeName();
						allmMenus[i]=new String[list.get(i).getThemeList().size()];
						for(int j=0;j<list.get(i).getThemeList().size();j++){
							allmMenus[i][j]=list.get(i).getThemeList().get(j).getThemeName();
						}
					}
					
				}
				
			}

			@Override
			public void error(int coded, String error) {

			}
		});
	
	}
	protected void initPopuptWindow(View view) {
		// A fresh layout and PopupWindow are built on every opening, so no scroll or selection
		// state carries over, and the first column always starts highlighted at row 0.
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null); 
		WindowManager wm = getWindowManager();  
        wm.getDefaultDisplay();  
       // 创建PopupWindow对象，指定宽度和高度  
       popupWindow =new PopupWindow(contentView,  ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); 
       //设置控件   
       mListView1= contentView.findViewById(R.id.selector_skill_list1);
       mListView2= contentView.findViewById(R.id.selector_skill_list2);
		// The second column starts empty until a category is tapped, even though row 0 is
		// highlighted.
		mListView2.setAdapter(null);
		 popListviewAdapter=new PopListviewAdapter(this,mMenus);
		 popListviewAdapter.setSelectItem(0);//设置第一个默认选中
		 mListView1.setAdapter(popListviewAdapter);
		 mListView1.setOnItemClickListener(new ItemClick());
       //设置属性 
       popupWindow.setOutsideTouchable(true);
       popupWindow.setFocusable(true);
       popupWindow.setBackgroundDrawable(new BitmapDrawable());
       // Alpha 1 keeps the activity window fully opaque, the same value the dismiss listener
       // restores.
       backgroundAlpha(1f);  
       popupWindow.setOnDismissListener(new poponDismissListener());
       //在控件下方弹出
       popupWindow.showAsDropDown(view);

	}
	
	/**
	 * Sort-order popup with a fixed height of 500 pixels, built fresh on every call like the
	 * category popup.
	 */
	protected void initPopuptWindow1(View view) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window1, null); 
		WindowManager wm = getWindowManager();  
        wm.getDefaultDisplay();  
       // 创建PopupWindow对象，指定宽度和高度  
       popupWindow1 =new PopupWindow(contentView,  ViewGroup.LayoutParams.FILL_PARENT, 500, true); 
       //设置控件
       mListView3= contentView.findViewById(R.id.intelligence_listview);
		 popListviewAdapter3=new PopListviewaAdapter(this,intelligence_selector_string);
		 mListView3.setAdapter(popListviewAdapter3);
		 mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// Picking either sort entry only clears the three hot-skill groups and closes the
				// popup; skillid and the label keep their values.
				yi_group.clearCheck();
				er_group.clearCheck();
				san_group.clearCheck();
				popupWindow1.dismiss();
			} 
			 
		});
       //设置属性 
       popupWindow1.setOutsideTouchable(true);
       popupWindow1.setFocusable(true);
       popupWindow1.setBackgroundDrawable(new BitmapDrawable());
       backgroundAlpha(1f);  
       popupWindow1.setOnDismissListener(new poponDismissListener());
       //在控件下方弹出
       popupWindow1.showAsDropDown(view);

	}
//	设置窗口背景透明度
	 public void backgroundAlpha(float bgAlpha) { 
	        WindowManager.LayoutParams lp = getWindow().getAttributes();  
	        lp.alpha = bgAlpha;  
	        getWindow().setAttributes(lp); 
		}
	/**
	 * Shared by both popups, so closing either one restores full opacity.
	 */
	class poponDismissListener implements PopupWindow.OnDismissListener{

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
		
	}
	/**
	 * Handles taps in the category column: it moves the highlight, then rebuilds the theme column
	 * from the matching allmMenus row.
	 */
	private class ItemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent,//The AdapterView where the click happened
                View itemView,					//The view within the AdapterView that was clicked
                final int positiona,					//The position of the view in the adapter
                long id					//The row id of the item that was clicked
               ) {

			popListviewAdapter.setSelectItem(positiona);
			popListviewAdapter.notifyDataSetChanged();
			// Assumes allmMenus is filled; it is only read here after the sh handler has seen a
			// non-null list.
			popListviewAdapter2=new PopListviewaAdapter(SelectionSkillsActivity.this,allmMenus[positiona]);
			mListView2.setAdapter(popListviewAdapter2);
			// positiona is final and captured, so a theme tap resolves against the category that
			// was active when this listener was set. A later category tap replaces both the
			// adapter and the listener.
			mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int positionb, long id) {
					// A popup choice replaces any hot-skill choice, so all three groups are
					// cleared before the label changes.
					yi_group.clearCheck();
					er_group.clearCheck();
					san_group.clearCheck();
					selection_skill_textview.setText(allmMenus[positiona][positionb]);
					// The id comes from list using the same indices as allmMenus, which stay
					// aligned because getskills builds both in one loop.
					skillid=list.get(positiona).getThemeList().get(positionb).getThemeId();
					popupWindow.dismiss();
				}
			});
		}
	}
 	
}
