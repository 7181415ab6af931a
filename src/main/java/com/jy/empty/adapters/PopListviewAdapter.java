/*
 * Lists a string array in pop_list_itemlayout rows and highlights one selected index with a
 * #FFFFFF background, while other rows use #F1F4FB. selected defaults to 0. setSelectItem only
 * stores a new index, so rows repaint the next time getView runs, such as after
 * notifyDataSetChanged.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.empty.R;

public class PopListviewAdapter extends BaseAdapter {

    Context context;
    String[] mMenus;

    private int selected;

    public PopListviewAdapter(Context context, String[] mMenus) {
        this.context = context;
        this.mMenus = mMenus;
    }


    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_itemlayout, null);
            holder.pop_listitem_text = convertView.findViewById(R.id.pop_listitem_text);
            holder.pop_listitem_layout = convertView.findViewById(R.id.pop_listitem_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoldera) convertView.getTag();
        }
        holder.pop_listitem_text.setText(mMenus[position]);
        // Resets to the unselected color on every bind so that a recycled view that was the
        // highlighted row does not stay white.
        holder.pop_listitem_layout.setBackgroundColor(Color.parseColor("#F1F4FB"));
        if (position == selected) {
            holder.pop_listitem_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }

    /**
     * Not range-checked; an index outside 0..length-1 leaves every row unhighlighted.
     */
    public void setSelectItem(int selection) {
        selected = selection;
    }

    public int getSelectItem() {
        return selected;
    }

    class ViewHoldera {
        public TextView pop_listitem_text;
        public RelativeLayout pop_listitem_layout;
    }
}
