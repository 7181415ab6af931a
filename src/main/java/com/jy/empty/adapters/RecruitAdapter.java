/*
 * Lists recruitment posts, each row showing a title, a start time and an image. Rows are reused
 * via a ViewHolder kept in the view's tag. getStrTime trims the start time by three characters and
 * formats it with slashes. The image is loaded through Universal Image Loader's shared instance,
 * or replaced by a bundled placeholder when the post has no image address.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.model.RecruitInfoContent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecruitAdapter extends BaseAdapter{
     Context context;
	 List<RecruitInfoContent> list;
	public RecruitAdapter(Context context, List<RecruitInfoContent> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.recruit_item_layout,null);
			viewHolder.recruit_item_content = convertView.findViewById(R.id.recruit_item_content);
			viewHolder.recruit_item_time = convertView.findViewById(R.id.recruit_item_time);
			viewHolder.recruit_item_img = convertView.findViewById(R.id.recruit_item_img);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// For example a start time of "1291778220000" becomes "1291778220", which getStrTime reads
		// as seconds. A string shorter than three characters makes substring throw.
		String newString = list.get(position).getStartTime().substring(0, list.get(position).getStartTime().length() - 3);
		viewHolder.recruit_item_content.setText(list.get(position).getRecruitTitle());
		viewHolder.recruit_item_time.setText(getStrTime(newString));
		// Null and empty image addresses both take the same placeholder path.
		if (list.get(position).getRecruitImg() != null) {
			if (list.get(position).getRecruitImg().equals("")) {
				// Cancelling first stops a load still pending for this recycled ImageView from
				// finishing later and covering the placeholder. Clearing the drawable likewise
				// lets the placeholder background show instead of the previous row's image.
				ImageLoader.getInstance().cancelDisplayTask(viewHolder.recruit_item_img);
				viewHolder.recruit_item_img.setImageDrawable(null);
				viewHolder.recruit_item_img.setBackgroundResource(R.mipmap.recruit_test_img);
			} else {
				ImageLoader.getInstance().displayImage(list.get(position).getRecruitImg(), viewHolder.recruit_item_img);
			}
		}else {
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.recruit_item_img);
			viewHolder.recruit_item_img.setImageDrawable(null);
			viewHolder.recruit_item_img.setBackgroundResource(R.mipmap.recruit_test_img);
		}
		return convertView;
	}
	/**
	 * Works like the other list adapters' conversion, turning seconds into milliseconds, but puts
	 * slashes between year, month and day.
	 */
	public String getStrTime(String cc_time){
		String re_StrTime = null;
		SimpleDateFormat sdf =  new SimpleDateFormat("yyyy/MM/dd HH:mm");
		// 例如：cc_time=1291778220
		long lcc_time = Long.valueOf(cc_time);
		re_StrTime = sdf.format(new Date(lcc_time*1000L));
		return re_StrTime;
	}
    private class ViewHolder{
		TextView recruit_item_content;
		TextView recruit_item_time;
		ImageView recruit_item_img;
	}
}
