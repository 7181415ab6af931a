/*
 * Lists recharge records, each row showing the order's creation time and its total price. Rows are
 * reused through a ViewHolder kept in the view's tag. The time goes through the same
 * three-character trim and seconds-to-date conversion as the push notice list.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.model.OrderListItema;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter {
    Context context;
    private List<OrderListItema> orders;

    public RechargeRecordAdapter(Context context, List<OrderListItema> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.rechargerecord_item_layout, null);
            viewHolder.recharge_time = view.findViewById(R.id.recharge_time);
            viewHolder.recharge_num = view.findViewById(R.id.recharge_num);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Removes the last three characters so the remaining digits are seconds. For example
        // "1291778220000" becomes "1291778220", which is then formatted as a minute-precision date
        // in the default time zone.
        String time = orders.get(i).getCreateTime().substring(0, orders.get(i).getCreateTime().length() - 3);
        viewHolder.recharge_time.setText(getStrTime(time));
        // Concatenating with an empty string turns the numeric price into text before it goes to
        // setText.
        viewHolder.recharge_num.setText(orders.get(i).getTotalPrices() + "");
        return view;
    }

    /**
     * Parses the trimmed string as whole seconds and multiplies by 1000L, so the product is
     * computed in long arithmetic. Non-numeric input throws NumberFormatException.
     */
    private String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    class ViewHolder {
        TextView recharge_time;
        TextView recharge_num;
    }
}
