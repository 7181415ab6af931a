/*
 * Binds HomeUser2 entries to recycler_item_h grid cells showing an avatar, a gender icon, the
 * nickname, skill name and price, service city, like count and birthday value. Views are looked up
 * once per inflated cell and kept in a ViewHolder tag, and getView refills the fields from the
 * entry at its position. Missing skill or city data is replaced with fixed placeholder text.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jy.empty.R;
import com.jy.empty.model.HomeUser2;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {
    Context context;
    private List<HomeUser2> list;
    /**
     * Shared field reassigned at the start of every getView call, so it refers only to the cell
     * currently being bound.
     */
    ViewHolder viewHolder = null;
    private Gson gson=new Gson();
    public MyGridAdapter(Context context, List<HomeUser2> list) {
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
    public class ViewHolder{
        ImageView home_user_headerimg;
        ImageView home_gender;
        ImageView home_vip_img;
        TextView home_username;
        TextView home_skillname;
        TextView home_skillprice;
        TextView home_distance;
        TextView home_like;
        TextView home_age;
        TextView home_unitprice;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.recycler_item_h,null);
            viewHolder=new ViewHolder();
            viewHolder.home_user_headerimg= convertView.findViewById(R.id.home_user_headerimg);
            viewHolder.home_gender= convertView.findViewById(R.id.home_gender);
            viewHolder.home_vip_img= convertView.findViewById(R.id.home_vip_img);
            viewHolder.home_username= convertView.findViewById(R.id.home_username);
            viewHolder.home_skillname= convertView.findViewById(R.id.home_skillname);
            viewHolder.home_skillprice= convertView.findViewById(R.id.home_skillprice);
            viewHolder.home_distance= convertView.findViewById(R.id.home_distance);
            viewHolder.home_like= convertView.findViewById(R.id.home_like);
            viewHolder.home_age= convertView.findViewById(R.id.home_age);
            viewHolder.home_unitprice= convertView.findViewById(R.id.home_unitprice);
            convertView.setTag(viewHolder);
        } else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Only head auth state 1 loads the avatar URL. States 0 and 2 clear the image, set
        // avatar_default as the background and load nothing.
        if(list.get(position).getHeadAuthState()==0){
            // Cancelling first stops a load started for this view's previous row from finishing
            // later and covering the default avatar.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.home_user_headerimg);
            viewHolder.home_user_headerimg.setImageDrawable(null);
            viewHolder.home_user_headerimg.setBackgroundResource(R.drawable.avatar_default);
        }else if(list.get(position).getHeadAuthState()==1){
            // Auth states other than 0, 1 and 2 change nothing, so a recycled view keeps its prior
            // avatar.
            ImageLoader.getInstance().displayImage(list.get(position).getHeadimgurl(), viewHolder.home_user_headerimg,ImageLoadClass.options);
        }else if(list.get(position).getHeadAuthState()==2){
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.home_user_headerimg);
            viewHolder.home_user_headerimg.setImageDrawable(null);
            viewHolder.home_user_headerimg.setBackgroundResource(R.drawable.avatar_default);
        }

        // Gender must be non-null. Values other than MAN and WOMAN leave the icon set for the
        // previous row.
        if (list.get(position).getGender().equals("MAN")) {
            viewHolder.home_gender.setImageResource(R.mipmap.info_sex_man);
        } else if (list.get(position).getGender().equals("WOMAN")) {
            viewHolder.home_gender.setImageResource(R.mipmap.info_sex_gril);
        }

        viewHolder.home_username.setText(list.get(position).getNickname());
        // Skill name and price are set together in both branches, so neither carries over from a
        // recycled cell.
        if (list.get(position).getThemeNames()!=null){
            viewHolder.home_skillname.setText(list.get(position).getThemeNames());
            // unitPrice is cast to double before dividing, so the fraction is kept: 2550 shows as
            // 25.5 and 2500 as 25.0.
            double price= (double) list.get(position).getUnitPrice()/100;
            viewHolder.home_skillprice.setText(""+price);
        }else {
            viewHolder.home_skillname.setText("暂无技能");
            viewHolder.home_skillprice.setText("0");
        }

            // Null is checked before equals, so the empty-string test cannot throw.
            if (list.get(position).getServiceCity()!=null&&!list.get(position).getServiceCity().equals("")){
                viewHolder.home_distance.setText(list.get(position).getServiceCity());
            }else {
                viewHolder.home_distance.setText("无");
            }


        viewHolder.home_like.setText(""+list.get(position).getLikeNum());
        // The birthday value is shown in its string form; nothing here converts it.
        viewHolder.home_age.setText(""+list.get(position).getBirthday());

        return convertView;
    }
}
