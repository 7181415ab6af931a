/*
 * Shows another user's profile page. The target id, name and header image URL come from the
 * launching Intent, and the signed-in user's id, token and vCode come from AppEmpty. get(id)
 * requests the profile and star() requests the rating, and each callback writes into views that
 * initView has already looked up. configData turns a profile into the nickname, signature, like
 * state, picture banner and dot indicators. It does nothing while the userInfo field is still
 * null, so the page fills in only when get's success callback stores the response and calls
 * configData again. onClick dispatches every button by view id to booking, private chat, the
 * message list, the person page or finish.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.event.HomeLikeEvent;
import com.jy.empty.fragments.InfoSkillFragment;
import com.jy.empty.fragments.OnFragmentInteractionListener;
import com.jy.empty.model.InfoStarPojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Two fragments from the layout are toggled by a radio group, and one listener instance serves all
 * clickable views, with onClick telling them apart by id.
 */
public class Info2Activity extends FragmentActivity implements OnFragmentInteractionListener, View.OnClickListener {
    private Button btn_rant;
    private CheckBox cb_praise;

    /**
     * Target user's id, parsed from the "targetid" extra; it is sent in every request and passed
     * on to chat, booking and the other screens.
     */
    public int id;
    private String userid;
    private Intent intent;
    private ScrollView info2_scrollview;

    private CircleImageView info2_header_img;
    private RadioGroup info_radiogroup;
    private RadioButton info_radiobtna;
    private RadioButton info_radiobtnb;
    private FragmentManager fragmentManager;
    private Fragment[] mFragments;
    private FragmentTransaction fragmentTransaction;
    private ViewPager pager;
    private LinearLayout indicator_containera;
    private int currentPosition;
    /**
     * Holds one ImageView per non-empty picture URL, or a single default placeholder when there
     * are none; BannerAdapter serves these same instances as pages.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    /**
     * One indicator dot per picture URL, so with zero URLs this list stays empty even though the
     * banner has one placeholder page.
     */
    private List<View> dots = new ArrayList<View>();
    private List<String> imagePaths = new ArrayList<String>();
    private TextView info2_username;
    private TextView personalized_signature_text;
    private RatingBar info2_ratingBar;
    private RelativeLayout info_chat_btn;
    private RelativeLayout info_leavingmessage_btn;
    private RelativeLayout info2_back_layout;
    private ImageView info2_back_img;
    private InfoSkillFragment skillFragment;
    private TextView info_chat_text;
    private TextView info_leavingmessage_text;
    public RequestFactory requestFactory;
    /**
     * Id of the signed-in user, as opposed to id, which is the profile being viewed; get and like
     * send both.
     */
    private int userId;
    public String serviceCity;
    private String token;
    private String vCode;
    private String targetname;
    private String info2_head_url;
    /**
     * Stays null until get's success callback assigns it; onClick checks for null before reading
     * skills or the nickname.
     */
    private ResponseUserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestFactory = RequestFactory.getInstance(this);
        intent = getIntent();
        // Integer.parseInt throws NumberFormatException if "targetid" is missing or not numeric,
        // so the launching Intent must always carry it as a numeric string.
        id = Integer.parseInt(intent.getStringExtra("targetid"));
        targetname = intent.getStringExtra("targetname");
        setContentView(R.layout.activity_info2);
        skillFragment = new InfoSkillFragment();
        info2_head_url = intent.getStringExtra("headimg");
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        get(id);
        initView();
    }

    private void initView() {
        info2_back_layout = findViewById(R.id.info2_back_layout);
        info2_back_img = findViewById(R.id.info2_back_img);
        info2_back_layout.setOnClickListener(this);
        info2_back_img.setOnClickListener(this);
        btn_rant = findViewById(R.id.btn_rant);
        info2_username = findViewById(R.id.info2_username);
        info2_scrollview = findViewById(R.id.info2_scrollview);
        info2_header_img = findViewById(R.id.info2_header_img);
        ImageLoader.getInstance().displayImage(info2_head_url, info2_header_img);
        cb_praise = findViewById(R.id.cb_praise);
        // Resets the scroll to the top so the header is visible first.
        info2_scrollview.smoothScrollTo(0, 0);
        mFragments = new Fragment[2];
        fragmentManager = getSupportFragmentManager();
        // Both fragments are declared in the layout, so they are found by container id rather than
        // created here.
        mFragments[0] = fragmentManager.findFragmentById(R.id.fragement_info_skill);
        mFragments[1] = fragmentManager.findFragmentById(R.id.fragement_info_dynamic);
        // Hiding both and then showing the first makes the skill tab the only visible one at
        // start.
        fragmentTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]);
        fragmentTransaction.show(mFragments[0]).commit();
        indicator_containera = findViewById(R.id.indicator_containera);
        pager = findViewById(R.id.avatar_pagera);
        personalized_signature_text = findViewById(R.id.personalized_signature_text);
        info2_ratingBar = findViewById(R.id.info2_ratingBar);
        info_chat_btn = findViewById(R.id.info_chat_btn);
        info_chat_text = findViewById(R.id.info_chat_text);
        info_leavingmessage_btn = findViewById(R.id.info_leavingmessage_btn);
        info_leavingmessage_text = findViewById(R.id.info_leavingmessage_text);
        info_radiogroup = findViewById(R.id.info_radiogroup);
        info_radiobtna = findViewById(R.id.info_radiobtna);
        info_radiobtnb = findViewById(R.id.info_radiobtnb);
        // Each tab change scrolls back to the top, hides both fragments and shows the checked one.
        info_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                info2_scrollview.smoothScrollTo(0, 0);
                // A new transaction is begun every time because a FragmentTransaction can be
                // committed only once.
                fragmentTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]);
                switch (checkedId) {
                    case R.id.info_radiobtna:
                        fragmentTransaction.show(mFragments[0]).commit();
                        break;
                    case R.id.info_radiobtnb:
                        fragmentTransaction.show(mFragments[1]).commit();

                        break;
                }
            }
        });
        info2_header_img.setOnClickListener(this);
        info_chat_btn.setOnClickListener(this);
        info_chat_text.setOnClickListener(this);
        btn_rant.setOnClickListener(this);
        info_leavingmessage_btn.setOnClickListener(this);
        info_leavingmessage_text.setOnClickListener(this);
        // At this point the field is normally still null, so this call changes nothing; the real
        // fill happens in get's callback.
        configData(userInfo);
        // Called after the views are looked up because the callback writes into info2_ratingBar.
        star();

    }

    /**
     * Ignores null input; otherwise rebuilds all profile-dependent views, and is safe to call
     * again because the lists and the dot container are cleared first.
     */
    public void configData(ResponseUserInfo userInfo) {
        if (userInfo != null) {

            info2_username.setText(userInfo.getNickname());

            //个性签名
            personalized_signature_text.setText(userInfo.getSignature());

            serviceCity = userInfo.getServiceCity();

            //传城市参数
            Bundle bundle = new Bundle();
            bundle.putString("city", serviceCity);
            // Passes the service city to skillFragment as its arguments under the "city" key.
            skillFragment.setArguments(bundle);


            // Concatenating with an empty string turns the numeric like count into text; like
            // later parses this text back to increment it.
            cb_praise.setText(userInfo.getLikeNum() + "");
            // A user who is already liked shows a checked, disabled box; otherwise the box stays
            // enabled.
            if (userInfo.isLiked()) {
                cb_praise.setChecked(true);
                cb_praise.setEnabled(false);
            } else {
                cb_praise.setChecked(false);
                cb_praise.setEnabled(true);
            }
            // The like listener is attached only when the box is unchecked, so an already-liked
            // profile never triggers like().
            if (!cb_praise.isChecked()) {
                cb_praise.setOnClickListener(v -> like());
            }

            // Empty or null URLs are skipped, so pages are packed in order; for example, if only
            // URLs 2 and 5 are set, the paths become [url2, url5], giving two pages and two dots.
            imagePaths.clear();
            //轮播图片
            if (!TextUtils.isEmpty(userInfo.getPictureUrl1())) {
                imagePaths.add(userInfo.getPictureUrl1());
            }
            if (!TextUtils.isEmpty(userInfo.getPictureUrl2())) {
                imagePaths.add(userInfo.getPictureUrl2());
            }
            if (!TextUtils.isEmpty(userInfo.getPictureUrl3())) {
                imagePaths.add(userInfo.getPictureUrl3());
            }
            if (!TextUtils.isEmpty(userInfo.getPictureUrl4())) {
                imagePaths.add(userInfo.getPictureUrl4());
            }
            if (!TextUtils.isEmpty(userInfo.getPictureUrl5())) {
                imagePaths.add(userInfo.getPictureUrl5());
            }
            if (!TextUtils.isEmpty(userInfo.getPictureUrl6())) {
                imagePaths.add(userInfo.getPictureUrl6());
            }
            //初始化imageview
            imageViews.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView v = new ImageView(this);
                v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The default avatar shows until ImageLoader replaces it with the downloaded
                // picture.
                v.setImageResource(R.drawable.avatar_default);
                ImageLoader.getInstance().displayImage(imagePaths.get(i), v);
                imageViews.add(v);
            }
            // With no usable URL the banner still gets one placeholder page, so the adapter never
            // reports zero pages.
            if (imageViews.size() == 0) {

                ImageView v = new ImageView(this);
                v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                v.setImageResource(R.drawable.avatar_default);
                imageViews.add(v);
            }
            dots.clear();
            indicator_containera.removeAllViews();
            //初始化小点
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView v = new ImageView(this);
                // LinearLayout.LayoutParams takes raw pixels, so each dot is 16x16 px with 8 px on
                // each side, 32 px of width per dot.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                params.leftMargin = 8;
                params.rightMargin = 8;
                v.setLayoutParams(params);
                dots.add(v);
                // Only the first dot starts focused, matching the pager's initial page 0.
                if (i == 0) {
                    v.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    v.setBackgroundResource(R.drawable.dot_normal);
                }
                indicator_containera.addView(v);
            }
            // The adapter reads imageViews directly, so it must be set after that list is rebuilt.
            pager.setAdapter(new BannerAdapter());
            pager.addOnPageChangeListener(new BannerPagerChangeListener());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentInteraction(Fragment fragment) {

    }

    /**
     * 获取该用户的信息
     */
    public void get(int userId) {
        // Sends the token, a UUID made from vCode, the viewer's id and the target id. The response
        // is applied only when ResponseConfig.config accepts its status code, and errors are only
        // logged.
        requestFactory.getUserInfo(token, UUIDUtils.getUUID(vCode), this.userId, userId, new CallBack<ResponseUserInfo>(this) {
            @Override
            public void success(ResponseUserInfo responseUserInfo) {
                if (ResponseConfig.config(Info2Activity.this, responseUserInfo.getStatusCode())) {
                    System.out.println(responseUserInfo);
                    Info2Activity.this.userInfo = responseUserInfo;
                    configData(responseUserInfo);
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("info", code + " code");
                Log.e("info", error);
            }
        });
    }

    /**
     * Remembers the last selected page so each change repaints just two dots; for example, moving
     * from page 0 to 2 sets dot 0 to normal and dot 2 to focused.
     */
    private class BannerPagerChangeListener implements ViewPager.OnPageChangeListener {
        int oldPosition = 0;

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            ((View) dots.get(oldPosition)).setBackgroundResource(R.drawable.dot_normal);
            ((View) dots.get(position)).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the prebuilt imageViews as pages; the view itself is the page key, which is why
     * isViewFromObject compares by identity.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = imageViews.get(position);
            // The stored view is reused rather than inflated, so destroyItem must remove it from
            // the container before it can be added again.
            container.addView(iv, 0);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 查询该用户星级评价
     */
    private void star() {
        Log.e("result", "rrrrrrrrrrrr");
        // Requests the target's star rating; status 0 sets the rating bar, any other status shows
        // an error toast, and transport errors are only logged.
        requestFactory.getstar(token, UUIDUtils.getUUID(vCode), id, new CallBack<InfoStarPojo>(this) {
            @Override
            public void success(InfoStarPojo infoStarPojo) {
                if (infoStarPojo.getStatusCode() == 0) {
                    info2_ratingBar.setRating(infoStarPojo.getStar());
                } else {
                    SpecialToast.init(Info2Activity.this, 0, "请求错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("result", "code" + code + "error" + error);
            }
        });


    }

    /**
     * 点赞
     */
    private void like() {
        // Likes the target as the signed-in user. On an accepted status it shows a toast, bumps
        // the displayed count, disables the box and posts a HomeLikeEvent with the new count and
        // target id for EventBus subscribers.
        requestFactory.like(token, UUIDUtils.getUUID(vCode), userId, id, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo pojo) {
                //成功
                if (ResponseConfig.config(Info2Activity.this, pojo.getStatusCode())) {
                    SpecialToast.init(Info2Activity.this, 0, "点赞成功", Toast.LENGTH_SHORT).show();
                    // The new count is derived from the box text that configData set, so "12"
                    // becomes "13" without another request.
                    cb_praise.setText(String.valueOf(Integer.valueOf(cb_praise.getText().toString()) + 1));
                    cb_praise.setEnabled(false);
                    EventBus.getDefault().post(new HomeLikeEvent(Integer.valueOf(cb_praise.getText().toString()), id));
                }
            }

            @Override
            public void error(int code, String error) {
                System.out.println("like:" + code + " ," + error);
                // On failure the box is unchecked and left enabled, so the user can tap it again.
                cb_praise.setChecked(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_rant:
                // Booking opens only when the fetched profile lists at least one skill, and the
                // target id is passed as an int extra named "userId".
                if (userInfo != null && userInfo.getSkills() != null && userInfo.getSkills().size() != 0) {
                    //可租时跳转预约页面
                    startActivity(new Intent(this, AppointmentActivity.class).putExtra("userId", id));
                } else {
                    SpecialToast.init(Info2Activity.this, 2, "对方没有可租技能", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.info_chat_btn:
                // The chat title uses the fetched nickname and falls back to the "targetname"
                // extra while the profile has not loaded.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(this, id + "", userInfo != null ? userInfo.getNickname() : targetname);
                break;

            case R.id.info2_back_layout:
                finish();
                break;
            case R.id.info2_back_img:
                finish();
                break;
            case R.id.info_chat_text:
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(this, id + "", userInfo != null ? userInfo.getNickname() : targetname);
                break;
            case R.id.info_leavingmessage_btn:
                // Forwards the same extras this screen received, with the id as a string, and
                // starts the message list under request code 200.
                Intent intent1 = new Intent(this, CommentListChatActivity.class);
                intent1.putExtra("targetid", id + "");
                intent1.putExtra("targetname", targetname);
                intent1.putExtra("headimg", info2_head_url);
                startActivityForResult(intent1, 200);
                break;
            case R.id.info_leavingmessage_text:
                // Same launch as the message button, so the button and its label behave the same.
                Intent intent2 = new Intent(this, CommentListChatActivity.class);
                intent2.putExtra("targetid", id + "");
                intent2.putExtra("targetname", targetname);
                intent2.putExtra("headimg", info2_head_url);
                startActivityForResult(intent2, 200);
                break;

            case R.id.info2_header_img:
                //点击头像跳转个人信息页面
                Intent intent = new Intent(this, PersonActivity.class);
                intent.putExtra("targetid", id + "");
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code has its own case, so every result, including code 200, goes to the
        // superclass.
        switch (requestCode) {

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
