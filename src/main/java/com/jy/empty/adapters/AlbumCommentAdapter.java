/*
 * Supplies album comment rows to an AdapterView through BaseAdapter, one row per
 * AlbumCommentContent in the given list. getView reuses a recycled row when there is one, with its
 * child views cached in a ViewHolder kept as the row's tag. It then picks a plain-comment or a
 * reply layout from the item's comment-or-reply flag, loads the avatar through the shared
 * ImageLoader and formats the comment time with getStrTime.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.model.AlbumCommentContent;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * AlbumCommentAdapter
 * <p/>
 * A simple list of comments to an indicated album.
 */
public class AlbumCommentAdapter extends BaseAdapter {

    Context context;
    /**
     * The list is held by reference, not copied, so the adapter shows the owner's list as it
     * stands whenever rows are drawn.
     */
    List<AlbumCommentContent> list;

    public AlbumCommentAdapter(Context context,List<AlbumCommentContent> list) {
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
        // The id is just the position, so ids do not follow an item when the list is reordered or
        // resized.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; storing the holder as the
        // tag lets recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.album_comment_item, null);
            viewHolder = new ViewHolder();
            viewHolder.album_comment_item_headerimg = convertView.findViewById(R.id.album_comment_item_headerimg);
            viewHolder.album_comment_item_name1 = convertView.findViewById(R.id.album_comment_item_name1);
            viewHolder.album_comment_item_name2 = convertView.findViewById(R.id.album_comment_item_name2);
            viewHolder.album_comment_item_time = convertView.findViewById(R.id.album_comment_item_time);
            viewHolder.album_comment_item_backtext = convertView.findViewById(R.id.album_comment_item_backtext);
            viewHolder.album_comment_item_content = convertView.findViewById(R.id.album_comment_item_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //bind data now.
        String time = list.get(position).getEvaluateTime().substring(0, list.get(position).getEvaluateTime().length() - 3);
        // Flag 0 marks a plain comment, so the second name and the connecting text are hidden.
        // Rows are recycled, so each branch must set these visibilities itself, or a row that last
        // showed a reply would keep them visible.
        if (list.get(position).getCommentorreply() == 0) { // not a response.
            viewHolder.album_comment_item_name2.setVisibility(View.GONE);
            viewHolder.album_comment_item_backtext.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(list.get(position).getHeadimgurl1(), viewHolder.album_comment_item_headerimg, ImageLoadClass.options);
            viewHolder.album_comment_item_name1.setText(list.get(position).getNickname1());
            viewHolder.album_comment_item_content.setText(list.get(position).getEvaluateContent());
            // time is the stored evaluate time with its last three characters dropped, e.g.
            // "1291778220123" becomes "1291778220", which getStrTime reads as seconds; a value
            // shorter than three characters makes substring throw.
            viewHolder.album_comment_item_time.setText(getStrTime(time));

        } else if (list.get(position).getCommentorreply() == 1) {
            // Flag 1 marks a reply: nickname2 and the connecting text are made visible and filled
            // in along with the first name.
            viewHolder.album_comment_item_name2.setVisibility(View.VISIBLE);
            viewHolder.album_comment_item_backtext.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(list.get(position).getHeadimgurl1(), viewHolder.album_comment_item_headerimg, ImageLoadClass.options);
            viewHolder.album_comment_item_name1.setText(list.get(position).getNickname1());
            viewHolder.album_comment_item_name2.setText(list.get(position).getNickname2());
            viewHolder.album_comment_item_content.setText(list.get(position).getEvaluateContent());
            viewHolder.album_comment_item_time.setText(getStrTime(time));
        }
        return convertView;
    }

    /**
     * Parses the string as seconds since the epoch, multiplies by 1000 for a Date and keeps only
     * hour and minute in the device's default time zone, e.g. "60" gives "00:01" under UTC. A
     * non-numeric string throws NumberFormatException.
     */
    public String getStrTime(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    /**
     * Caches one row's child views and lives in that row's tag between getView calls.
     */
    private class ViewHolder {

        CircleImageView album_comment_item_headerimg;
        TextView album_comment_item_name1, album_comment_item_name2, album_comment_item_time, album_comment_item_backtext, album_comment_item_content;
    }
}
