/*
 * Displays coin log entries, one row each, showing the coin type, the formatted log time and the
 * coin amount signed by direction. getView reuses rows through a ViewHolder tag and trims the log
 * time string before passing it to getStrTime. It compares the entry's target user with the
 * logged-in user to choose the sign.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.KongbiListContent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KongbiListAdapter extends BaseAdapter {
    Context context;
    List<KongbiListContent> list;

    public KongbiListAdapter(Context context, List<KongbiListContent> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kongbi_list_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.kongbi_item_name = convertView.findViewById(R.id.kongbi_item_name);
            viewHolder.kongbi_item_time = convertView.findViewById(R.id.kongbi_item_time);
            viewHolder.kongbi_item_num = convertView.findViewById(R.id.kongbi_item_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.kongbi_item_name.setText(list.get(position).getCoinType());
        // Drops the last three characters of logTime before parsing, so "1291778220000" becomes
        // "1291778220", which getStrTime treats as seconds. A string shorter than three characters
        // throws StringIndexOutOfBoundsException.
        String time = list.get(position).getLogTime().substring(0, list.get(position).getLogTime().length() - 3);
        viewHolder.kongbi_item_time.setText(getStrTime(time));
        // An entry whose target is the logged-in user is shown as income with a plus sign, for
        // example +5. Any other entry is shown as spending with a minus sign.
        if (list.get(position).getTargetUserId() == AppEmpty.instance.getUserId()) {
            viewHolder.kongbi_item_num.setText("+" + list.get(position).getEmptyCoinNum());
        } else {
            viewHolder.kongbi_item_num.setText("-" + list.get(position).getEmptyCoinNum());
        }
        return convertView;
    }

    private class ViewHolder {
        TextView kongbi_item_name, kongbi_item_time, kongbi_item_num;
    }

    /**
     * Turns a seconds-since-epoch string into yyyy-MM-dd HH:mm:ss text in the device's default
     * time zone. It multiplies by 1000 because Date takes milliseconds. Non-numeric input makes
     * Long.valueOf throw NumberFormatException.
     */
    public String getStrTime(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;

    }
}
