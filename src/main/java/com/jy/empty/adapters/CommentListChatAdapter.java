/*
 * Shows a two-sided chat of leave-messages in a ListView; each row holds two alternative layouts
 * and only one is visible. getView compares the message's user id with the signed-in user's id
 * from AppEmpty. Own messages go to the b side with nickname1 and headimgurl1, and others go to
 * the a side with nickname2 and headimgurl2. addItem appends new messages by mutating the caller's
 * list and then redraws.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.LeavingMessageIn;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentListChatAdapter extends BaseAdapter {
	private Context context;
	List<LeavingMessageIn> list;
	String name;
	public CommentListChatAdapter(Context context,List<LeavingMessageIn> list,String name) {
		this.context = context;
		this.list = list;
		this.name = name;
	}

	/**
	 * Adds to the same list object the caller passed in, so the caller sees the new element too.
	 */
	public void addItem(LeavingMessageIn data) {
		list.add(data);
		notifyDataSetChanged();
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
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Inflated against the parent without attaching, so the row keeps the layout
			// parameters from its XML.
			convertView = LayoutInflater.from(context).inflate(R.layout.comment_list_chat_adapter_layout, parent,false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// The stored time is read as milliseconds with no scaling, unlike in the comment list: for
		// example, 1000 formats as one second past the epoch in the default time zone. A
		// non-numeric time throws NumberFormatException.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    String date = sdf.format(new Date(Long.valueOf(list.get(position).getLevaingMessage().getLevaingTime())));
		// Both halves get their visibility set on every bind, so a recycled row never shows the
		// side it held for an earlier message.
		if (list.get(position).getLevaingMessage().getUserId() == AppEmpty.instance.getUserId()) {
			viewHolder.commentchat_adapter_layouta.setVisibility(View.GONE);
			viewHolder.commentchat_adapter_layoutb.setVisibility(View.VISIBLE);
			viewHolder.commentlist_chat_adapter_nameb.setText(list.get(position).getNickname1());
			viewHolder.commentlist_chat_adapter_contentb.setText(list.get(position).getLevaingMessage().getLevaingContent());
			viewHolder.leaving_message_timeb.setText(date);
			ImageLoader.getInstance().displayImage(
					list.get(position).getHeadimgurl1(),viewHolder.leavingmessage_chat_headimgb,ImageLoadClass.options);

		}else {
			viewHolder.commentchat_adapter_layouta.setVisibility(View.VISIBLE);
			viewHolder.commentchat_adapter_layoutb.setVisibility(View.GONE);
			viewHolder.commentlist_chat_adapter_namea.setText(list.get(position).getNickname2());
			viewHolder.commentlist_chat_adapter_contenta.setText(list.get(position).getLevaingMessage().getLevaingContent());
			ImageLoader.getInstance().displayImage(
					list.get(position).getHeadimgurl2(),viewHolder.leavingmessage_chat_headimga,ImageLoadClass.options);
			viewHolder.leaving_message_time.setText(date);
		}

        return convertView;
	}
	
	/**
	 * Looks up all ten views once per inflated row; getView stores the holder as the row's tag.
	 */
	public class ViewHolder {

        private LinearLayout commentchat_adapter_layouta;
        private LinearLayout commentchat_adapter_layoutb;
        private TextView commentlist_chat_adapter_namea,commentlist_chat_adapter_nameb,commentlist_chat_adapter_contenta,commentlist_chat_adapter_contentb;
        private TextView leaving_message_time,leaving_message_timeb;
        private ImageView leavingmessage_chat_headimga,leavingmessage_chat_headimgb;


        public ViewHolder(View view) {
        	commentchat_adapter_layouta = view.findViewById(R.id.commentchat_adapter_layouta);
        	commentchat_adapter_layoutb = view.findViewById(R.id.commentchat_adapter_layoutb);
        	commentlist_chat_adapter_namea = view.findViewById(R.id.commentlist_chat_adapter_namea);//昵称
        	commentlist_chat_adapter_nameb = view.findViewById(R.id.commentlist_chat_adapter_nameb);//昵称

        	commentlist_chat_adapter_contenta = view.findViewById(R.id.commentlist_chat_adapter_contenta);//内容
        	commentlist_chat_adapter_contentb = view.findViewById(R.id.commentlist_chat_adapter_contentb);//内容

        	leaving_message_time = view.findViewById(R.id.leaving_message_time);//时间
        	leaving_message_timeb = view.findViewById(R.id.leaving_message_timeb);//时间

        	leavingmessage_chat_headimga = view.findViewById(R.id.leavingmessage_chat_headimga);//头像
        	leavingmessage_chat_headimgb = view.findViewById(R.id.leavingmessage_chat_headimgb);//头像

        }
    }

	/**
	 * Parses a decimal long and returns 0 when parsing fails for any reason, including a null
	 * argument, so a real 0 and a failure look the same.
	 */
	public static long toLong(String obj) {
		try {
			return Long.parseLong(obj);
		} catch(Exception e) {
		}
		return 0;
	}
}
