/*
 * Feeds a list of HomeUser entries to an AdapterView, one home_item row per user. Each row is a
 * CircleImageViewWithLabel that shows the user's age as label text, a gender icon and the avatar
 * image.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.jy.empty.R;
import com.jy.empty.model.HomeUser;
import com.jy.empty.weidget.CircleImageViewWithLabel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private List<HomeUser> users;
    private Context context;
    Gson gson=new Gson();

    /**
     * Stores the caller's list reference, so later changes to that list show up after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    public HomeAdapter(Context context, List<HomeUser> users) {
        this.users = users;
        this.context = context;
    }


    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public HomeUser getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no recycled row: home_item is inflated and its views
        // are cached in a Holder tag. Otherwise the cached Holder is reused and the findViewById
        // calls are skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item, parent, false);
            holder = new Holder();
            CircleImageViewWithLabel circleImageViewWithLabel = convertView.findViewById(R.id.card);
            holder.view = circleImageViewWithLabel;
            holder.huangguang_bj= convertView.findViewById(R.id.huangguang_bj);
            holder.huangguan_img= convertView.findViewById(R.id.huangguan_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        HomeUser user = getItem(position);
        // Appending an empty string turns the age value into text, so an age of 23 shows as "23".
        holder.view.setText(user.getAge() + "");


        // Gender 0 gets the default icon, 1 gets the boy icon, and any other value, including
        // negatives, gets the girl icon.
        if (user.getGender() == 0) {
            holder.view.setIcon(R.drawable.gender_default);
        } else if (user.getGender() == 1) {
            holder.view.setIcon(R.drawable.icon_gender_boy);
        } else {
            holder.view.setIcon(R.drawable.icon_gender_girl);
        }

        ImageLoader.getInstance().displayImage(user.getAvatar(), holder.view);
        return convertView;
    }
    public void getwallet(int id){
    }


    /**
     * Holds the row's view references in the row's tag.
     */
    class Holder {
        CircleImageViewWithLabel view;
        ImageView huangguang_bj, huangguan_img;
    }
}
