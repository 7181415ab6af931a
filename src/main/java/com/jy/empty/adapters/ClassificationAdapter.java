/*
 * Binds each HomeClassificationContent entry to a reusable list row showing name, age, gender
 * icon, skill, position text, avatar, auth badges and up to three picture thumbnails, and wires
 * the row's tap targets to other screens. getView inflates a row only when no recycled view is
 * given, caches its child views in a ViewHolder kept as the view's tag, then refills every field
 * for the current position. Thumbnail taps rebuild the item's picture list, store it in the shared
 * imgurl field and hand it to imageBrower with the tapped index. The avatar opens the profile
 * screen, the chat area leads to a chat, a pay prompt or login, and the rent area opens the
 * appointment screen.
 */
package com.jy.empty.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AppointmentActivity;
import com.jy.empty.activities.ImagePagerActivity;
import com.jy.empty.activities.LoginActivity;
import com.jy.empty.activities.PayActivity;
import com.jy.empty.activities.PersonActivity;
import com.jy.empty.model.HomeClassificationContent;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.ImageLoadClass;
import com.jy.empty.weidget.view.RoundRectImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型adapter
 */
public class ClassificationAdapter extends BaseAdapter {


    /**
     * Used both to inflate rows and to start every activity launched from the row listeners.
     */
    Context context;
    /**
     * Stored as given by the constructor, so the adapter reads the caller's list directly on every
     * getCount, getItem and getView call.
     */
    List<HomeClassificationContent> list;
    /**
     * Shared by all rows and written only inside the thumbnail listeners. When the tapped item has
     * no pictures it is left unchanged, so imageBrower then receives whatever array an earlier tap
     * stored, or null if none has.
     */
    private String[] imgurl;


    /**
     * Keeps both arguments as references; nothing is copied or checked for null here.
     */
    public ClassificationAdapter(Context context, List<HomeClassificationContent> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row's position doubles as its id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Each call must reset every visibility it touches, because a recycled convertView still
        // carries the state set for whatever item it showed before.
        ViewHolder holder = null;
        if (convertView == null) {
            // The findViewById lookups below run once per inflated row; later calls with this view
            // take the holder back from its tag instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.classification_item_layout, null);
            holder = new ViewHolder();
            holder.classification_username = convertView.findViewById(R.id.classification_username);
            holder.classification_age = convertView.findViewById(R.id.classification_age);
            holder.classification_skill = convertView.findViewById(R.id.classification_skill);
            holder.classification_distence = convertView.findViewById(R.id.classification_distence);
            holder.classification_headerimg = convertView.findViewById(R.id.classification_headerimg);
            holder.classification_image1 = convertView.findViewById(R.id.classification_image1);
            holder.classification_image2 = convertView.findViewById(R.id.classification_image2);
            holder.classification_image3 = convertView.findViewById(R.id.classification_image3);
            holder.classification_auth_type = convertView.findViewById(R.id.classification_auth_type);
            holder.classification_skill_icon = convertView.findViewById(R.id.classification_skill_icon);
            holder.classification_chat = convertView.findViewById(R.id.classification_chat);
            holder.classification_sex = convertView.findViewById(R.id.classification_sex);
            holder.classification_zu = convertView.findViewById(R.id.classification_zu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.classification_username.setText(list.get(position).getUsername());
        // Any exception while reading or formatting the age makes the row show "0" instead of
        // failing the whole row.
        try {
            holder.classification_age.setText(list.get(position).getAge() + "");
        } catch (Exception e) {
            holder.classification_age.setText("0");
          }
        // Only the exact strings SECRECY, MAN and WOMAN are handled; any other value leaves the
        // sex icon as the recycled row last had it, and a null gender makes equals throw.
        if (list.get(position).getGender().equals("SECRECY")) {
            holder.classification_sex.setVisibility(View.GONE);
        } else if (list.get(position).getGender().equals("MAN")) {
            holder.classification_sex.setVisibility(View.VISIBLE);
            holder.classification_sex.setBackgroundResource(R.mipmap.info_sex_man);
        } else if (list.get(position).getGender().equals("WOMAN")) {
            holder.classification_sex.setVisibility(View.VISIBLE);
            holder.classification_sex.setBackgroundResource(R.mipmap.info_sex_gril);
        }
        holder.classification_skill.setText(list.get(position).getSkillName());
        holder.classification_distence.setText(list.get(position).getPosition());

        // Only state 1 loads the real avatar URL; states 0 and 2 pass an empty URI to the loader
        // instead, and any other value leaves the image untouched.
        if (list.get(position).getHeadAuthState() == 0) {
            ImageLoader.getInstance().displayImage("", holder.classification_headerimg, ImageLoadClass.options);
        } else if (list.get(position).getHeadAuthState() == 1) {
            ImageLoader.getInstance().displayImage(list.get(position).getAvatarUrl(), holder.classification_headerimg, ImageLoadClass.options);
        } else if (list.get(position).getHeadAuthState() == 2) {
            ImageLoader.getInstance().displayImage("", holder.classification_headerimg, ImageLoadClass.options);
        }
        // String.valueOf lets this switch work on the state's text form, whatever its type; a null
        // state becomes "null" and falls to the default, which hides the badge.
        switch (String.valueOf(list.get(position).getAuthState())) {
            case "STUDENT_AUTH":
                holder.classification_auth_type.setVisibility(View.VISIBLE);
                holder.classification_auth_type.setImageResource(R.drawable.icon_mark_student);
                break;
            case "SOCIETY_AUTH":
                holder.classification_auth_type.setVisibility(View.VISIBLE);
                holder.classification_auth_type.setImageResource(R.drawable.icon_mark_society);
                break;
            default:
                holder.classification_auth_type.setVisibility(View.GONE);
                break;
        }
        // The skill icon container is toggled on every bind, so recycled rows never keep a stale
        // icon.
        if (list.get(position).isSkillAuthState()) {
            holder.classification_skill_icon.setVisibility(View.VISIBLE);
        } else {
            holder.classification_skill_icon.setVisibility(View.GONE);
        }

        // URLs 1 to 6 are collected in order, skipping nulls, so the list is compacted. For
        // example, with only URL 2 and URL 5 set, image becomes [URL 2, URL 5]; thumbnail 1 shows
        // URL 2, thumbnail 2 shows URL 5 and thumbnail 3 is hidden.
        List<String> image = new ArrayList<String>();
        if (list.get(position).getPictureUrl1() != null) {
            image.add(list.get(position).getPictureUrl1());
        }
        if (list.get(position).getPictureUrl2() != null) {
            image.add(list.get(position).getPictureUrl2());
        }
        if (list.get(position).getPictureUrl3() != null) {
            image.add(list.get(position).getPictureUrl3());
        }
        if (list.get(position).getPictureUrl4() != null) {
            image.add(list.get(position).getPictureUrl4());
        }
        if (list.get(position).getPictureUrl5() != null) {
            image.add(list.get(position).getPictureUrl5());
        }
        if (list.get(position).getPictureUrl6() != null) {
            image.add(list.get(position).getPictureUrl6());
        }
        // Each branch sets all three thumbnails, showing exactly min(count, 3) of them and hiding
        // the rest, so no recycled thumbnail stays visible.
        if (image.size() == 0) {
            holder.classification_image1.setVisibility(View.GONE);
            holder.classification_image2.setVisibility(View.GONE);
            holder.classification_image3.setVisibility(View.GONE);

        } else if (image.size() == 1) {
            holder.classification_image1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(image.get(0), holder.classification_image1, ImageLoadClass.options);
            holder.classification_image2.setVisibility(View.GONE);
            holder.classification_image3.setVisibility(View.GONE);

        } else if (image.size() == 2) {
            holder.classification_image1.setVisibility(View.VISIBLE);
            holder.classification_image2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(image.get(0), holder.classification_image1, ImageLoadClass.options);
            ImageLoader.getInstance().displayImage(image.get(1), holder.classification_image2, ImageLoadClass.options);
            holder.classification_image3.setVisibility(View.GONE);

        } else if (image.size() >= 3) {
            holder.classification_image1.setVisibility(View.VISIBLE);
            holder.classification_image2.setVisibility(View.VISIBLE);
            holder.classification_image3.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(image.get(0), holder.classification_image1, ImageLoadClass.options);
            ImageLoader.getInstance().displayImage(image.get(1), holder.classification_image2, ImageLoadClass.options);
            ImageLoader.getInstance().displayImage(image.get(2), holder.classification_image3, ImageLoadClass.options);
        }


        // The listener captures the final position and reads the list when tapped, not when bound,
        // so it sees the item's current URLs at click time.
        holder.classification_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This rebuilds the same compacted, null-skipping list as the thumbnail binding
                // above, so pager index 0 is the picture shown in the first thumbnail.
                List<String> imglist = new ArrayList<String>();
                if (list.get(position).getPictureUrl1() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl1());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl2() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl2());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl3() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl3());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl4() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl4());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl5() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl5());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl6() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl6());
                    } catch (Exception e) {
                    }
                }
                // The list is copied into the shared imgurl array only when it is non-empty; an
                // empty list leaves the previous array in place.
                if (imglist.size() != 0) {
                    imgurl = new String[imglist.size()];
                    for (int i = 0; i < imglist.size(); i++) {
                        imgurl[i] = imglist.get(i);
                    }
                }
                // Index 0 opens the pager on the first compacted picture, the one this thumbnail
                // displays.
                imageBrower(0, imgurl);
            }
        });
        holder.classification_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> imglist = new ArrayList<String>();
                if (list.get(position).getPictureUrl1() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl1());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl2() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl2());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl3() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl3());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl4() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl4());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl5() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl5());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl6() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl6());
                    } catch (Exception e) {
                    }
                }
                if (imglist.size() != 0) {
                    imgurl = new String[imglist.size()];
                    for (int i = 0; i < imglist.size(); i++) {
                        imgurl[i] = imglist.get(i);
                    }
                }
                // Index 1 is the second compacted picture, matching the second thumbnail because
                // both use the same null-skipping order.
                imageBrower(1, imgurl);
            }
        });
        holder.classification_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> imglist = new ArrayList<String>();
                if (list.get(position).getPictureUrl1() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl1());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl2() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl2());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl3() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl3());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl4() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl4());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl5() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl5());
                    } catch (Exception e) {
                    }
                }
                if (list.get(position).getPictureUrl6() != null) {
                    try {
                        imglist.add(list.get(position).getPictureUrl6());
                    } catch (Exception e) {
                    }
                }
                if (imglist.size() != 0) {
                    imgurl = new String[imglist.size()];
                    for (int i = 0; i < imglist.size(); i++) {
                        imgurl[i] = imglist.get(i);
                    }
                }
                // Index 2 is the third compacted picture; thumbnail 3 is visible only when at
                // least three URLs are non-null, so this index lies inside the array whenever the
                // tap is possible.
                imageBrower(2, imgurl);
            }
        });

        // Opens the profile screen, passing the user id converted to a string under "targetid".
        holder.classification_headerimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("targetid", list.get(position).getUserId() + "");
                context.startActivity(intent);
            }
        });

        holder.classification_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login check comes first, so a logged-out user always goes to LoginActivity,
                // whatever the item's contact setting.
                if (AppEmpty.instance.isLogin()) {
                    // When contact viewing is allowed the chat opens at once; otherwise a confirm
                    // dialog offers the pay screen.
                    if (list.get(position).isAllowViewContact()) {
                        // If RongIM.getInstance() returns null the tap does nothing, with no
                        // message.
                        if (RongIM.getInstance() != null) {
                            // The chat target is the user id as a string, and the username is
                            // passed as the chat title.
                            RongIM.getInstance().startPrivateChat(context, list.get(position).getUserId() + "",
                                    list.get(position).getUsername());
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("需要付费才能操作，是否继续？");
                        // Confirming dismisses the dialog and opens PayActivity with the same
                        // "targetid" string extra used by the profile screen.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intentpaya = new Intent(context,
                                        PayActivity.class);
                                intentpaya.putExtra("targetid", list.get(position).getUserId() + "");
                                context.startActivity(intentpaya);
                            }
                        });
                        // Cancelling only dismisses the dialog; nothing else changes.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        holder.classification_zu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null skill name is treated as having a rentable skill; an empty string
                // still passes this check.
                if (list.get(position).getSkillName() != null) {
                    // Unlike the other screens, userId is put here as getUserId's own value, not
                    // converted to a string, so the receiving screen must read it with the
                    // matching type.
                    context.startActivity(new Intent(context,
                            AppointmentActivity.class).putExtra("userId",
                            list.get(position).getUserId()));
                } else {
                    // With no skill name, a short toast from SpecialToast with mode 2 is shown
                    // instead of navigating.
                    SpecialToast.init(context, 2, "对方没有可租技能", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    /**
     * The index picks the first page shown among urls; urls may be null if no earlier tap stored
     * an array, and it is passed on unchanged.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }


    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated; field
     * types must match the widgets in classification_item_layout or the assignments in getView
     * fail.
     */
    private class ViewHolder {
        TextView classification_username;
        TextView classification_age;
        TextView classification_skill;
        TextView classification_distence;
        CircleImageView classification_headerimg;
        RoundRectImageView classification_image1;
        RoundRectImageView classification_image2;
        RoundRectImageView classification_image3;
        ImageView classification_auth_type;
        LinearLayout classification_skill_icon;
        RelativeLayout classification_chat;
        ImageView classification_sex;
        RelativeLayout classification_zu;

    }

}
