/*
 * Binds AlbumContentData entries to me_album_adapter_layout rows showing a formatted time, content
 * text, city name, three counters and up to three images. Row views are looked up once when
 * inflated and kept in a ViewHolder stored as the tag, which later recycled calls read back. The
 * time string loses its last three characters before getStrTime reads the rest as seconds and
 * formats it.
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
import com.jy.empty.model.AlbumContentData;
import com.jy.empty.model.AlbumContentUrl;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MeAlbumAdapter extends BaseAdapter {

    Context context;
    /**
     * Entries backing the rows; getItem returns them directly by position.
     */
    List<AlbumContentData> list;

    public MeAlbumAdapter(Context context, List<AlbumContentData> list) {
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

    /**
     * Caches the nine views found in one inflated row.
     */
    public class ViewHolder {
        TextView mealbum_item_content, mealbum_item_time, mealbum_item_address;
        TextView mealbum_item_kongbi, mealbum_item_zan, mealbum_item_comment;
        ImageView mealbum_item_imga, mealbum_item_imgb, mealbum_item_imgc;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // A null parent means the layout root's XML layout params are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.me_album_adapter_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mealbum_item_content = convertView.findViewById(R.id.mealbum_item_content);
            viewHolder.mealbum_item_time = convertView.findViewById(R.id.mealbum_item_time);
            viewHolder.mealbum_item_address = convertView.findViewById(R.id.mealbum_item_address);
            viewHolder.mealbum_item_kongbi = convertView.findViewById(R.id.mealbum_item_kongbi);
            viewHolder.mealbum_item_zan = convertView.findViewById(R.id.mealbum_item_zan);
            viewHolder.mealbum_item_comment = convertView.findViewById(R.id.mealbum_item_comment);
            viewHolder.mealbum_item_imga = convertView.findViewById(R.id.mealbum_item_imga);
            viewHolder.mealbum_item_imgb = convertView.findViewById(R.id.mealbum_item_imgb);
            viewHolder.mealbum_item_imgc = convertView.findViewById(R.id.mealbum_item_imgc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Drops the last three characters of albumTime, so a 13-digit millisecond value becomes
        // seconds: "1700000000123" becomes "1700000000". A time shorter than three characters
        // makes substring throw StringIndexOutOfBoundsException.
        String newString = list.get(position).getAlbumTime().substring(0,list.get(position).getAlbumTime().length() - 3);
        // getStrTime multiplies the seconds back to milliseconds, so the dropped remainder is lost
        // rather than rounded.
        viewHolder.mealbum_item_time.setText(getStrTime(newString));
        viewHolder.mealbum_item_content.setText(list.get(position).getContent());
        viewHolder.mealbum_item_address.setText(list.get(position).getCityName());
        // Prefixing "" turns each value into its string form before it is shown.
        viewHolder.mealbum_item_kongbi.setText("" + list.get(position).getReward());
        viewHolder.mealbum_item_zan.setText("" + list.get(position).getWonPraise());
        viewHolder.mealbum_item_comment.setText("" + list.get(position).getEvaluatePraise());
        // The image count sets how many of the three views are shown, in list order. Each entry is
        // cast to AlbumContentUrl. More than three shows the first three; none hides all three.
        if (list.get(position).getImageList().size() == 1) {
            viewHolder.mealbum_item_imga.setVisibility(View.VISIBLE);
            viewHolder.mealbum_item_imgb.setVisibility(View.GONE);
            viewHolder.mealbum_item_imgc.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(((AlbumContentUrl) list.get(position).getImageList().get(0)).getImgUrl(), viewHolder.mealbum_item_imga, ImageLoadClass.options);
        } else if (list.get(position).getImageList().size() == 2) {
            viewHolder.mealbum_item_imga.setVisibility(View.VISIBLE);
            viewHolder.mealbum_item_imgb.setVisibility(View.VISIBLE);
            viewHolder.mealbum_item_imgc.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(((AlbumContentUrl) list.get(position).getImageList().get(0)).getImgUrl(), viewHolder.mealbum_item_imga, ImageLoadClass.options);
            ImageLoader.getInstance().displayImage(((AlbumContentUrl) list.get(position).getImageList().get(1)).getImgUrl(), viewHolder.mealbum_item_imgb, ImageLoadClass.options);
        } else if (list.get(position).getImageList().size() >= 3) {
            viewHolder.mealbum_item_imga.setVisibility(View.VISIBLE);
            viewHolder.mealbum_item_imgb.setVisibility(View.VISIBLE);
            viewHolder.mealbum_item_imgc.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(((AlbumContentUrl) list.get(position).getImageList().get(0)).getImgUrl(), viewHolder.mealbum_item_imga, ImageLoadClass.options);
            ImageLoader.getInstance().displayImage(((AlbumContentUrl) list.get(position).getImageList().get(1)).getImgUrl(), viewHolder.mealbum_item_imgb, ImageLoadClass.options);
            ImageLoader.getInstance().displayImage(((AlbumContentUrl) list.get(position).getImageList().get(2)).getImgUrl(), viewHolder.mealbum_item_imgc, ImageLoadClass.options);
        } else {
            // With no images all three views are hidden, so a recycled row shows no leftover
            // pictures.
            viewHolder.mealbum_item_imga.setVisibility(View.GONE);
            viewHolder.mealbum_item_imgb.setVisibility(View.GONE);
            viewHolder.mealbum_item_imgc.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * 将秒级时间戳格式化为 MM/dd HH:mm
     *
     * @param cc_time 秒级时间戳字符串
     * @return 格式化后的时间
     */

    public String getStrTime(String cc_time) {
        String re_StrTime = null;

        // A new formatter is built on each call and uses the default locale and time zone, so the
        // same timestamp reads differently across zones.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd HH:mm");
        // Throws NumberFormatException if the string is empty or is not a plain decimal number.
        long lcc_time = Long.valueOf(cc_time);
        // Seconds times 1000 gives the milliseconds that Date expects: "1700000000" becomes
        // 1700000000000L, formatted as month/day hour:minute.
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }

}
