/*
 * Compound view that inflates card_item into itself and shows one HomeUser: the avatar is loaded
 * by Glide into the labelled circle image, the age is shown as text and the gender as an icon.
 * fillData both updates the views and keeps the data, so getItemData returns what the card
 * currently shows, or null before the first fill.
 */
package com.jy.empty.weidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jy.empty.R;
import com.jy.empty.model.HomeUser;

@SuppressLint("NewApi")
public class CardItemView extends LinearLayout {

    public CircleImageViewWithLabel imageView;
    private HomeUser itemData;
    private TextView ageTv;
    private ImageView genderIv;
    private Context context;

    public CardItemView(Context context) {
        this(context, null);
    }

    public CardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        inflate(context, R.layout.card_item, this);

        imageView = findViewById(R.id.card_image_view);
        ageTv = findViewById(R.id.tv_age);
        genderIv = findViewById(R.id.iv_gender);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, so gestures go on to the parent.
        return false;
    }

    public void fillData(HomeUser data) {
        itemData = data;
        // Glide loads asynchronously, so the image may appear after fillData returns.
        Glide.with(context).load(data.getAvatar()).into(imageView);

        ageTv.setText(String.valueOf(data.getAge()));

        // Gender 0 shows the boy icon, 1 the girl icon, and any other value falls back to the boy
        // icon.
        if (data.getGender() == 0) {
            genderIv.setImageResource(R.drawable.icon_gender_boy);
        } else if (data.getGender() == 1) {
            genderIv.setImageResource(R.drawable.icon_gender_girl);
        } else {
            genderIv.setImageResource(R.drawable.icon_gender_boy);
        }
    }

    public HomeUser getItemData() {
        return itemData;
    }


}
