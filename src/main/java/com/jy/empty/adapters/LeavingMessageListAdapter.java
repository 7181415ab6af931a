/*
 * Binds a list of LeavingMessageIn entries to rows of leaving_message_content_view. Each row shows
 * an avatar, a name, an optional back text with a second name, and the message content. Views are
 * looked up once per inflated row and cached in a ViewHolder stored as the row's tag, so recycled
 * rows skip the lookups. Which of the entry's two users supplies the avatar and main name depends
 * on whether the message's user id equals userId1. Whether the second name appears depends on the
 * message's levaingorreply flag.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.model.LeavingMessageIn;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * [用户留言适配器] <br/>
 */
public class LeavingMessageListAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Context context;
    /**
     * Backing entries read directly by getCount and getView, so changes show only after the
     * adapter is told to refresh.
     */
    List<LeavingMessageIn> list;

    public LeavingMessageListAdapter(Context context, List<LeavingMessageIn> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as a Long through getItemId, not the LeavingMessageIn at that
        // position.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's XML layout params are not applied
            // to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.leaving_message_content_view, null);
            viewHolder = new ViewHolder();
            viewHolder.info2_leavingmessage_name = convertView.findViewById(R.id.info2_leavingmessage_name);
            viewHolder.info_back_text = convertView.findViewById(R.id.info_back_text);
            viewHolder.info2_leavingmessage_back_name = convertView.findViewById(R.id.info2_leavingmessage_back_name);
            viewHolder.info2_leavingmessage_content = convertView.findViewById(R.id.info2_leavingmessage_content);
            viewHolder.info2_leavingmessage_header = convertView.findViewById(R.id.info2_leavingmessage_header);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When the message's user id matches userId1, the first user's avatar and nickname lead
        // the row and the second nickname becomes the back name; otherwise the roles swap.
        // Example: userId1 = 5, message user 5, reply flag 1 gives nickname1 as the name and
        // nickname2 after the back text.
        if (list.get(position).getLevaingMessage().getUserId() == list.get(position).getUserId1()) {
            // Only head auth state 1 loads headimgurl1. States 0 and 2 pass an empty URI, and any
            // other state leaves the recycled view's image as it was.
            if (list.get(position).getHeadAuthState1() == 0) {
                ImageLoader.getInstance().displayImage("", viewHolder.info2_leavingmessage_header, ImageLoadClass.options);
            } else if (list.get(position).getHeadAuthState1() == 1) {
                ImageLoader.getInstance().displayImage(list.get(position).getHeadimgurl1(), viewHolder.info2_leavingmessage_header, ImageLoadClass.options);
            } else if (list.get(position).getHeadAuthState1() == 2) {
                ImageLoader.getInstance().displayImage("", viewHolder.info2_leavingmessage_header, ImageLoadClass.options);
            }

            // Flag 0 hides the back text and back name, and flag 1 shows both. Any other value
            // keeps the text and visibility this view had for its previous row.
            if (list.get(position).getLevaingMessage().getLevaingorreply() == 0) {
                viewHolder.info2_leavingmessage_name.setText(list.get(position).getNickname1());
                viewHolder.info_back_text.setVisibility(View.GONE);
                viewHolder.info2_leavingmessage_back_name.setVisibility(View.GONE);
            } else if (list.get(position).getLevaingMessage().getLevaingorreply() == 1) {
                viewHolder.info2_leavingmessage_name.setText(list.get(position).getNickname1());
                viewHolder.info_back_text.setVisibility(View.VISIBLE);
                viewHolder.info2_leavingmessage_back_name.setVisibility(View.VISIBLE);
                viewHolder.info2_leavingmessage_back_name.setText(list.get(position).getNickname2());
            }
        } else {
            // Same state rule as the first branch, applied to the second user's auth state and
            // headimgurl2.
            if (list.get(position).getHeadAuthState2() == 0) {
                ImageLoader.getInstance().displayImage("", viewHolder.info2_leavingmessage_header, ImageLoadClass.options);
            } else if (list.get(position).getHeadAuthState2() == 1) {
                ImageLoader.getInstance().displayImage(list.get(position).getHeadimgurl2(), viewHolder.info2_leavingmessage_header, ImageLoadClass.options);
            } else if (list.get(position).getHeadAuthState2() == 2) {
                ImageLoader.getInstance().displayImage("", viewHolder.info2_leavingmessage_header, ImageLoadClass.options);
            }

            if (list.get(position).getLevaingMessage().getLevaingorreply() == 0) {
                viewHolder.info2_leavingmessage_name.setText(list.get(position).getNickname2());
                viewHolder.info_back_text.setVisibility(View.GONE);
                viewHolder.info2_leavingmessage_back_name.setVisibility(View.GONE);
            } else if (list.get(position).getLevaingMessage().getLevaingorreply() == 1) {
                viewHolder.info2_leavingmessage_name.setText(list.get(position).getNickname2());
                viewHolder.info_back_text.setVisibility(View.VISIBLE);
                viewHolder.info2_leavingmessage_back_name.setVisibility(View.VISIBLE);
                viewHolder.info2_leavingmessage_back_name.setText(list.get(position).getNickname1());
            }
        }

        // Set on every path, so the content never carries over from a recycled row.
        viewHolder.info2_leavingmessage_content.setText(list.get(position).getLevaingMessage().getLevaingContent());
        return convertView;
    }

    private class ViewHolder {
        private TextView info2_leavingmessage_name, info_back_text, info2_leavingmessage_back_name;
        private TextView info2_leavingmessage_content;
        private CircleImageView info2_leavingmessage_header;
    }

}
