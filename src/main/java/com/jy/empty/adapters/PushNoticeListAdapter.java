/*
 * Shows push notices as rows of title, body and send time, reusing recycled rows through a
 * ViewHolder kept in the view's tag. Each notice's time string loses its last three characters and
 * goes to getStrTime, which reads it as seconds since the epoch and formats it to minute
 * precision.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.model.PushNoticeDate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PushNoticeListAdapter extends BaseAdapter{
     Context context;
	 List<PushNoticeDate> list;
	public PushNoticeListAdapter(Context context, List<PushNoticeDate> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemId(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.push_notice_adapter,null);
			viewHolder = new ViewHolder();
			viewHolder.push_notice_item_content = convertView.findViewById(R.id.push_notice_item_content);
			viewHolder.push_notice_item_title = convertView.findViewById(R.id.push_notice_item_title);
			viewHolder.push_notice_item_time = convertView.findViewById(R.id.push_notice_item_time);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// For example "1291778220000" becomes "1291778220", which getStrTime treats as seconds. A
		// time string shorter than three characters makes substring throw.
		String newString = list.get(position).getPushTime().substring(0, list.get(position).getPushTime().length() - 3);
		viewHolder.push_notice_item_title.setText(list.get(position).getPushTitle());
		viewHolder.push_notice_item_content.setText(list.get(position).getPushCount());
		viewHolder.push_notice_item_time.setText(getStrTime(newString));
		return convertView;
	}
	/**
	 * Multiplies the parsed seconds by 1000 to get the milliseconds that Date expects, then
	 * formats in the device's default time zone. Non-numeric input makes Long.valueOf throw
	 * NumberFormatException.
	 */
	public String getStrTime(String cc_time){
		String re_StrTime = null;
		SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// 例如：cc_time=1291778220
		long lcc_time = Long.valueOf(cc_time);
		re_StrTime = sdf.format(new Date(lcc_time*1000L));
		return re_StrTime;
	}
    private class ViewHolder{
		TextView push_notice_item_title;
		TextView push_notice_item_content;
		TextView push_notice_item_time;
	}
}
