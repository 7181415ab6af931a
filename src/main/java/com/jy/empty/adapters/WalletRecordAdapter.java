/*
 * Backs a ListView-style list of withdrawal records. getView reuses a recycled row when it is
 * given one, reading the ViewHolder from the view's tag. Otherwise it inflates
 * wallet_record_item_layout and caches its five TextViews. It then fills in the user name, amount,
 * account, a formatted apply time and a state label with its text color. getCount, getItem and
 * getView all read the list passed to the constructor.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.model.WalletRecordData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletRecordAdapter extends BaseAdapter {

    Context context;
    List<WalletRecordData> list;

    public WalletRecordAdapter(Context context, List<WalletRecordData> list) {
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
        // Row ids are just positions, so an id does not follow its record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_record_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.record_name = convertView.findViewById(R.id.record_name);
            viewHolder.record_money = convertView.findViewById(R.id.record_money);
            viewHolder.record_account = convertView.findViewById(R.id.record_account);
            viewHolder.record_time = convertView.findViewById(R.id.record_time);
            viewHolder.record_state = convertView.findViewById(R.id.record_state);
            // The holder is kept in the row's tag so a recycled row skips the five findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.record_name.setText(list.get(position).getUserName());
        // Concatenating with an empty string turns the amount into text, so the CharSequence form
        // of setText is used.
        viewHolder.record_money.setText("" + list.get(position).getAmount());
        viewHolder.record_account.setText(list.get(position).getAccount());

        /** 处理 申请时间 */
        String time = list.get(position).getApplyTime().substring(0, list.get(position).getApplyTime().length() - 3);
        // The apply time is a numeric string whose last three characters are dropped before
        // parsing, so "1291778220000" becomes "1291778220". A string shorter than three characters
        // makes substring throw.
        viewHolder.record_time.setText(getStrTime(time));

        /** 提现记录状态 */
        if (list.get(position).getWithdrawState().equals("APPLY_ONGOING")) {
            viewHolder.record_state.setText("申请中");
            // Both ongoing states share one text color, while WITHDRAW_END uses another.
            viewHolder.record_state.setTextColor(Color.parseColor("#E93C5E"));
        } else if (list.get(position).getWithdrawState().equals("AUTH_ONGOING")) {
            viewHolder.record_state.setText("审核中");
            viewHolder.record_state.setTextColor(Color.parseColor("#E93C5E"));
        } else if (list.get(position).getWithdrawState().equals("WITHDRAW_END")) {
            viewHolder.record_state.setText("提现成功");
            viewHolder.record_state.setTextColor(Color.parseColor("#999999"));
        }
        return convertView;
    }

    private String getStrTime(String cc_time) {
        String re_StrTime = null;
        // A new SimpleDateFormat is built on each call and formats in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    /**
     * Plain cache of one row's TextViews, stored in that row's tag.
     */
    private class ViewHolder {
        TextView record_name, record_money, record_account, record_time, record_state;
    }
}
