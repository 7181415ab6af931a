/*
 * Shows each string of a fixed array as one pop_list_itemalayout row, with no selection state. A
 * row's text view and layout are looked up once on inflation and kept in a ViewHolder tag. Later
 * calls reuse them and only replace the text.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.empty.R;

public class PopListviewaAdapter extends BaseAdapter {

    Context context;
    String[] mMenus;

    public PopListviewaAdapter(Context context, String[] mMenus) {
        this.context = context;
        this.mMenus = mMenus;
    }

    @Override
    public int getCount() {
        // The array length sets the row count; a null array throws here.
        return mMenus.length;
    }

    @Override
    public Object getItem(int position) {
        return mMenus[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoldera holder;
        if (convertView == null) {
            holder = new ViewHoldera();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_itemalayout, null);
            holder.pop_listitem_text = convertView.findViewById(R.id.pop_listitema_text);
            holder.pop_listitem_layout = convertView.findViewById(R.id.pop_listitema_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoldera) convertView.getTag();
        }
        // Text is the only data per row, so setting it on every call fully refreshes a recycled
        // row.
        holder.pop_listitem_text.setText(mMenus[position]);

        return convertView;
    }

    class ViewHoldera {
        private TextView pop_listitem_text;
        private RelativeLayout pop_listitem_layout;
    }
}
