/*
 * Fills a ListView with comment entries from a caller-supplied list of CommentContent. Each
 * inflated row is reused through a ViewHolder stored as its tag. getView sets the avatar,
 * nickname, star rating, skill, text and date, shows either the first reply or a reply button, and
 * shows up to three attached photos. The reply button toggles a message container held in static
 * fields of CommentListActivity and records the tapped position there, so those static fields must
 * be set before a button is tapped.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.activities.CommentListActivity;
import com.jy.empty.model.CommentContent;
import com.jy.empty.model.CommentContentData;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Kept by reference; changes to it appear only after notifyDataSetChanged is called.
	 */
	List<CommentContent> list;
	public CommentListAdapter(Context context,List<CommentContent> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as a Long, not the CommentContent at that position.
		return getItemId(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView==null)
		{
			// Inflated without a parent, so the root element's layout parameters from the XML are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.info_comment_item_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.info_comment_headimg = convertView.findViewById(R.id.info_comment_headimg);//头像
			viewHolder.info_comment_item_name = convertView.findViewById(R.id.info_comment_item_name);//昵称
			viewHolder.info_comment_item_ratingBar_text = convertView.findViewById(R.id.info_comment_item_ratingBar_text);//星级数
			viewHolder.info_comment_item_skill = convertView.findViewById(R.id.info_comment_item_skill);//技能
			viewHolder.info_comment_item_content = convertView.findViewById(R.id.info_comment_item_content);//评论内容
			viewHolder.info_comment_item_time = convertView.findViewById(R.id.info_comment_item_time);//评论时间
			viewHolder.info_comment_item_replycontent = convertView.findViewById(R.id.info_comment_item_replycontent);//回复内容
			viewHolder.btn_info_item_comment = convertView.findViewById(R.id.btn_info_item_comment);//回复
			viewHolder.info_comment_item_ratingBar = convertView.findViewById(R.id.info_comment_item_ratingBar);//星级数
			viewHolder.info_comment_item_imga = convertView.findViewById(R.id.info_comment_item_imga);//照片a
			viewHolder.info_comment_item_imgb = convertView.findViewById(R.id.info_comment_item_imgb);//照片b
			viewHolder.info_comment_item_imgc = convertView.findViewById(R.id.info_comment_item_imgc);//照片c
			viewHolder.info_comment_item_replylayout = convertView.findViewById(R.id.info_comment_item_replylayout);//回复内容主线
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// Only state 1 loads the stored avatar URL. States 0 and 2 pass an empty URI to the
		// loader, and any other state leaves whatever image the recycled row last held.
		if(list.get(position).getHeadAuthState() == 0)
		{
			ImageLoader.getInstance().displayImage("",viewHolder.info_comment_headimg,
					ImageLoadClass.options);
		}
		else if(list.get(position).getHeadAuthState() == 1)
		{
			ImageLoader.getInstance().displayImage(list.get(position).getHeadimgurl(),
					viewHolder.info_comment_headimg, ImageLoadClass.options);
		}else if(list.get(position).getHeadAuthState() == 2)
		{
			ImageLoader.getInstance().displayImage("",
					viewHolder.info_comment_headimg, ImageLoadClass.options);
		}
		
		viewHolder.info_comment_item_name.setText(list.get(position).getNickname());
		viewHolder.info_comment_item_ratingBar_text.setText(list.get(position).getXingji()+"");
		viewHolder.info_comment_item_skill.setText(list.get(position).getSkillName());
		viewHolder.info_comment_item_content.setText(list.get(position).getComment());
		viewHolder.info_comment_item_ratingBar.setRating(list.get(position).getXingji());
		// Drops the last three characters and reads the rest as seconds. For example,
		// "1500000000123" becomes "1500000000", which getStrDate multiplies by 1000 to get
		// milliseconds. A time shorter than three characters, or one with non-digits left over,
		// throws.
		String comment_time = list.get(position).getCommentTime().substring(0, list.get(position).getCommentTime().length()-3);
		viewHolder.info_comment_item_time.setText(getStrDate(comment_time));

		// A row with no replies offers the reply button. A row with replies shows only the first
		// reply's text and hides the button.
		if(list.get(position).getOrderCommentReply().size() == 0)
		{
			viewHolder.info_comment_item_replylayout.setVisibility(View.GONE);
			viewHolder.btn_info_item_comment.setVisibility(View.VISIBLE);
		}else {
			viewHolder.info_comment_item_replylayout.setVisibility(View.VISIBLE);
			// The element is cast to CommentContentData, so the reply list must hold that type.
			viewHolder.info_comment_item_replycontent.setText(((CommentContentData) list.get(position).getOrderCommentReply().get(0)).getComment());
			viewHolder.btn_info_item_comment.setVisibility(View.GONE);
		}

		// The images are treated as filled in order: only the cases where none, image 1, images 1
		// and 2, or all three are non-null are handled. Any other pattern, such as only image 2
		// being set, leaves the three views as the recycled row had them.
		if(list.get(position).getCommentImg1() == null && list.get(position).getCommentImg2() == null && list.get(position).getCommentImg3() == null)
		{
			viewHolder.info_comment_item_imga.setVisibility(View.GONE);
			viewHolder.info_comment_item_imgb.setVisibility(View.GONE);
			viewHolder.info_comment_item_imgc.setVisibility(View.GONE);
		}else if(list.get(position).getCommentImg1() != null && list.get(position).getCommentImg2() == null && list.get(position).getCommentImg3() == null)
		{
			viewHolder.info_comment_item_imga.setVisibility(View.VISIBLE);
			viewHolder.info_comment_item_imgb.setVisibility(View.GONE);
			viewHolder.info_comment_item_imgc.setVisibility(View.GONE);

			ImageLoader.getInstance().displayImage(list.get(position).getCommentImg1(),
					viewHolder.info_comment_item_imga, ImageLoadClass.options);
			// An empty string counts as no photo: the load is still requested, and then the view
			// is hidden.
			if(list.get(position).getCommentImg1().equals(""))
			{
				viewHolder.info_comment_item_imga.setVisibility(View.GONE);
			}
		}else if(list.get(position).getCommentImg1() != null && list.get(position).getCommentImg2() != null && list.get(position).getCommentImg3() == null)
		{
			viewHolder.info_comment_item_imga.setVisibility(View.VISIBLE);
			viewHolder.info_comment_item_imgb.setVisibility(View.VISIBLE);
			viewHolder.info_comment_item_imgc.setVisibility(View.GONE);

			ImageLoader.getInstance().displayImage(list.get(position).getCommentImg1(),
					viewHolder.info_comment_item_imga, ImageLoadClass.options);
			ImageLoader.getInstance().displayImage(list.get(position).getCommentImg2(),
					viewHolder.info_comment_item_imgb, ImageLoadClass.options);
			if(list.get(position).getCommentImg1().equals(""))
			{
				viewHolder.info_comment_item_imga.setVisibility(View.GONE);
			}
			if(list.get(position).getCommentImg2().equals(""))
			{
				viewHolder.info_comment_item_imgb.setVisibility(View.GONE);
			}
		}else if(list.get(position).getCommentImg1() != null && list.get(position).getCommentImg2() != null && list.get(position).getCommentImg3() != null)
		{
			viewHolder.info_comment_item_imga.setVisibility(View.VISIBLE);
			viewHolder.info_comment_item_imgb.setVisibility(View.VISIBLE);
			viewHolder.info_comment_item_imgc.setVisibility(View.VISIBLE);

			ImageLoader.getInstance().displayImage(list.get(position).getCommentImg1(),
					viewHolder.info_comment_item_imga, ImageLoadClass.options);
			ImageLoader.getInstance().displayImage(list.get(position).getCommentImg2(),
					viewHolder.info_comment_item_imgb, ImageLoadClass.options);
			ImageLoader.getInstance().displayImage(list.get(position).getCommentImg3(),
					viewHolder.info_comment_item_imgc, ImageLoadClass.options);
			if(list.get(position).getCommentImg1().equals(""))
			{
				viewHolder.info_comment_item_imga.setVisibility(View.GONE);
			}
			if(list.get(position).getCommentImg2().equals(""))
			{
				viewHolder.info_comment_item_imgb.setVisibility(View.GONE);
			}
			if(list.get(position).getCommentImg3().equals(""))
			{
				viewHolder.info_comment_item_imgc.setVisibility(View.GONE);
			}
		}

		// A new listener is attached on every bind, so the captured final position always matches
		// the row currently shown.
		viewHolder.btn_info_item_comment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opening the container also remembers which comment it answers; a tap on any
				// row's button while it is open hides it and leaves positionnum unchanged.
				if(CommentListActivity.activity_comment_message_container.getVisibility() == View.GONE)
				{
					CommentListActivity.activity_comment_message_container.setVisibility(View.VISIBLE);
					CommentListActivity.positionnum = position ;
				}
				else {
					CommentListActivity.activity_comment_message_container.setVisibility(View.GONE);
				}
			}
		});
		return convertView;
	}
	/**
	 * Formats a count of seconds since the epoch as year-month-day in the device's default time
	 * zone; for example, 86400 gives 1970-01-02 in UTC. A non-numeric value makes Long.valueOf
	 * throw NumberFormatException.
	 */
	private String getStrDate(String cc_time) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		long lcc_time = Long.valueOf(cc_time);

		return sdf.format(new Date(lcc_time*1000L));
	}

	/**
	 * Caches the row's views so findViewById runs only when a row is first inflated.
	 */
	private class ViewHolder {
		CircleImageView info_comment_headimg;//头像
		TextView info_comment_item_name,info_comment_item_ratingBar_text,info_comment_item_skill,
				info_comment_item_content,info_comment_item_time,info_comment_item_replycontent;
		RatingBar info_comment_item_ratingBar;
		ImageView info_comment_item_imga,info_comment_item_imgb,info_comment_item_imgc;
		LinearLayout info_comment_item_replylayout;
		 Button btn_info_item_comment;
	}
}
