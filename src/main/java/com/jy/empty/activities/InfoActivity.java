/*
 * Shows another user's profile, chosen by the "id" intent extra, and lets the signed-in user like
 * them, pay to unlock contact details, chat, leave a message, read comments or book a skill.
 * onCreate binds views, reads any cached record for that id from Realm and renders it through
 * configData; onResume then fetches the record from the server and renders it again. Because of
 * this, configData runs repeatedly and must rebuild skill rows, pager pages and indicator dots
 * each time. The userInfo field is shared by the click handlers and callbacks and stays null until
 * a cached or fetched record exists. Paying creates an order on the server, hands the returned
 * charge to Pingpp, and handles the outcome in onActivityResult.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.constant.Channel;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.event.HomeLikeEvent;
import com.jy.empty.model.CommodityContactPojo;
import com.jy.empty.model.ResponsePayCharge;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.model.realm.SkillResp;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.DateUtil;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.PayDialog;
import com.jy.empty.weidget.SkillView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingplusplus.android.Pingpp;

import io.realm.Realm;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoActivity extends BaseActivity {

    /**
     * These two buttons are looked up by hand in onCreate rather than bound, so the binder neither
     * sets nor clears them.
     */
    Button info_chat_btn;
    Button info_leaving_message_btn;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.avatar_pagera)
    ViewPager pager;
    @Bind(R.id.indicator_containera)
    LinearLayout indicatorContainer;
    @Bind(R.id.btn_comment)
    Button btnComment;
    @Bind(R.id.tv_nick_age)
    TextView tvNickAge;
    @Bind(R.id.iv_auth_type)
    ImageView ivAuthType;
    @Bind(R.id.tv_gender_distance)
    TextView tvGenderDistance;
    @Bind(R.id.cb_praise)
    CheckBox cbPraise;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ll_skill_container)
    LinearLayout skillContainer;
    @Bind(R.id.tv_constellation)
    TextView tvConstellation;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.container_school)
    RelativeLayout schoolContainer;
    @Bind(R.id.tv_marriage)
    TextView tvMarriage;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.tv_qq)
    TextView tvQQ;
    @Bind(R.id.tv_tel)
    TextView tvTel;

    @Bind(R.id.btn_pay_contact)
    Button btnPayContact;

    private Realm realm;
    /**
     * Defaults to 0 when the intent lacks the extra. It is the Realm lookup key and the target
     * user in every request.
     */
    private int id;//影响的id
    private int userId;//操作者id
    /**
     * Session values copied once from the application instance in onCreate; requests keep using
     * these copies for the life of the screen.
     */
    private String token;
    private String vCode;
    private ResponseUserInfo userInfo;

    private int currentPosition;
    /**
     * The pager shows one page per entry here, and the page listener indexes dots by page
     * position, so the two lists are meant to line up.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<View> dots = new ArrayList<>();
    /**
     * Non-empty picture URLs of the shown profile, refilled on each configData call.
     */
    private List<String> imagePaths = new ArrayList<>();
    private RequestFactory requestFactory;
    private PayDialog payDialog;
    private BannerPagerChangeListener pageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        info_chat_btn = findViewById(R.id.info_chat_btn);
        info_leaving_message_btn = findViewById(R.id.info_leaving_messagea_btn);
        requestFactory = RequestFactory.getInstance(this);
        // Has to follow setContentView, because the binder needs every required view to exist
        // already.
        ButterKnife.bind(this);
        realm = RealmWrapper.realm();
        System.out.println(realm.isAutoRefresh());
        id = getIntent().getIntExtra("id", 0);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();

        // findFirst returns null when nothing is cached for this id, and configData then renders
        // nothing until get succeeds.
        realm.beginTransaction();
        userInfo = realm.where(ResponseUserInfo.class).equalTo("userId", id).findFirst();
        realm.commitTransaction();
        initView();

    }

    private void initView() {

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        // The back arrow in the toolbar simply finishes the screen.
        toolbar.setNavigationOnClickListener((v) -> finish());
        tvTitle.setText("");

        configData(userInfo);
        //留言按钮
        info_leaving_message_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the userInfo field at click time, so it uses the latest fetched record,
                // and sends an empty name while none is loaded. The target id is passed as a
                // string.
                Intent intent = new Intent(InfoActivity.this, CommentListChatActivity.class);
                intent.putExtra("targetid", "" + id);
                intent.putExtra("targetname", userInfo == null ? "" : userInfo.getNickname());
                startActivity(intent);
            }
        });
    }

    /**
     * Refetches every time the screen comes to the foreground, including after returning from
     * payment or comments, so counts and contact visibility refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        get(id);
    }

    /**
     * Renders one record into every view and does nothing for null, leaving whatever is already
     * shown. It is called with the cached record from initView and with the server record from
     * get, so each step overwrites or removes what an earlier call set.
     */
    private void configData(ResponseUserInfo userInfo) {
        if (userInfo != null) {
            tvTitle.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
            // Shows "nickname,age" when a nickname exists, for example "Ann,23", and an empty line
            // otherwise.
            tvNickAge.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname() + "," + userInfo.getAge());
            String gender = "保密";
            // Maps gender codes 0, 1 and 2 to labels; any other code keeps the label initialised
            // for 0.
            switch (userInfo.getGender()) {
                case 0:
                    gender = "保密";
                    break;
                case 1:
                    gender = "男";
                    break;
                case 2:
                    gender = "女";
                    break;
            }
            // Distances above 1000 are shown as whole kilometres, so 2500 becomes "2km"; up to
            // 1000 they are shown as metres, so exactly 1000 gives "1000m".
            if (userInfo.getDistance() > 1000)
                tvGenderDistance.setText(gender + "," + (int) (userInfo.getDistance() / 1000) + "km");
            else
                tvGenderDistance.setText(gender + "," + userInfo.getDistance() + "m");
            String authState = userInfo.getAuthState();
            // Only the two known auth states show a badge; an empty or unknown state hides it.
            if (!TextUtils.isEmpty(authState)) {
                if (authState.equals("student_auth")) {
                    ivAuthType.setVisibility(View.VISIBLE);
                    ivAuthType.setImageResource(R.drawable.icon_mark_student);
                } else if (authState.equals("society_auth")) {
                    ivAuthType.setVisibility(View.VISIBLE);
                    ivAuthType.setImageResource(R.drawable.icon_mark_society);
                } else {
                    ivAuthType.setVisibility(View.GONE);
                }
            } else {
                ivAuthType.setVisibility(View.GONE);
            }
            cbPraise.setText("" + userInfo.getLikeNum());
            // An already-liked profile shows a checked, disabled box so it can't be liked twice
            // from here.
            if (userInfo.isLiked()) {
                cbPraise.setChecked(true);
                cbPraise.setEnabled(false);
            } else {
                cbPraise.setChecked(false);
                cbPraise.setEnabled(true);
            }
            // A listener is attached only while the box is unchecked; a click then sends the like
            // request.
            if (!cbPraise.isChecked())
                cbPraise.setOnClickListener((v) -> {
                    like();
                });
            tvCity.setText(userInfo.getServiceCity());

            int num = skillContainer.getChildCount();
            System.out.println(num);
            // Walks backwards so removing a child doesn't shift the indices still to be visited.
            // The loop stops before index 0, so the first child is never removed even if it is a
            // SkillView.
            for (int i = num - 1; i > 0; i--) {
                if (skillContainer.getChildAt(i) instanceof SkillView) {
                    skillContainer.removeViewAt(i);
                }
            }
            if (userInfo.getSkills() != null && userInfo.getSkills().size() != 0) {
                skillContainer.setVisibility(View.VISIBLE);
                // One full-width SkillView row per skill, showing its name and unit price.
                for (SkillResp s : userInfo.getSkills()) {
                    System.out.println(s.getSkillName());
                    System.out.println(s.getSkillId());
                    System.out.println(s.getUnitPrice());
                    SkillView v = new SkillView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    v.setLayoutParams(lp);
                    v.setPrice(s.getUnitPrice());
                    v.setSkill(s.getSkillName());
                    skillContainer.addView(v);
                }
            } else {
                skillContainer.setVisibility(View.GONE);
            }

            tvConstellation.setText(userInfo.getConstellation());
            tvBirthday.setText(DateUtil.getInstance().getDate(userInfo.getBirthday()));
            tvJob.setText(userInfo.getProfession());
            tvHeight.setText(userInfo.getStature() + "cm");
            tvWeight.setText(userInfo.getWeight() + "kg");

            // Shows the academy name, or a fixed label when none is set; the container is visible
            // in both cases.
            if (!TextUtils.isEmpty(userInfo.getAcademy())) {
                schoolContainer.setVisibility(View.VISIBLE);
                tvSchool.setText(userInfo.getAcademy());
            } else {
                schoolContainer.setVisibility(View.VISIBLE);
                tvSchool.setText("社会认证");
            }
            if (!TextUtils.isEmpty(userInfo.getLoveState())) {
                // An unrecognised love state matches no case and leaves the previous text in
                // place.
                switch (userInfo.getLoveState()) {
                    case "secrecy":
                        tvMarriage.setText("保密");
                        break;
                    case "bachelordom":
                        tvMarriage.setText("单身");
                        break;
                    case "married":
                        tvMarriage.setText("已婚");
                        break;
                    case "frenesi":
                        tvMarriage.setText("热恋中");
                        break;
                }
            } else {
                tvMarriage.setText("保密");
            }
            tvSignature.setText(TextUtils.isEmpty(userInfo.getSignature()) ? "" : userInfo.getSignature());

            // Without permission, each contact field shows a mask and the pay button appears; with
            // permission, the real values show and the button hides.
            if (userInfo.isAllowViewContact()) {
                tvWechat.setText(TextUtils.isEmpty(userInfo.getWeixin()) ? "" : userInfo.getWeixin());
                tvQQ.setText(TextUtils.isEmpty(userInfo.getQq()) ? "" : userInfo.getQq());
                tvTel.setText(TextUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile());
                btnPayContact.setVisibility(View.GONE);
            } else {
                tvWechat.setText("******");
                tvQQ.setText("******");
                tvTel.setText("******");
                btnPayContact.setVisibility(View.VISIBLE);
            }
            //点击聊天事件。
            info_chat_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断是否能够有权限查看 联系方式。
                    if (userInfo.isAllowViewContact()) {
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().startPrivateChat(InfoActivity.this, "" + id, "聊天");
                        }
                    } else {
                        Toast.makeText(InfoActivity.this, "未获得权限，需先付费查看个人信息后才能使用", Toast.LENGTH_LONG).show();
                    }

                }
            });
            btnComment.setText("评价(" + userInfo.getCommentNum() + ")");


            // Collects up to six picture URLs in slot order, skipping empty slots so the pages
            // have no gaps.
            imagePaths.clear();
            if (!TextUtils.isEmpty(userInfo.getPictureUrl1()))
                imagePaths.add(userInfo.getPictureUrl1());
            if (!TextUtils.isEmpty(userInfo.getPictureUrl2()))
                imagePaths.add(userInfo.getPictureUrl2());
            if (!TextUtils.isEmpty(userInfo.getPictureUrl3()))
                imagePaths.add(userInfo.getPictureUrl3());
            if (!TextUtils.isEmpty(userInfo.getPictureUrl4()))
                imagePaths.add(userInfo.getPictureUrl4());
            if (!TextUtils.isEmpty(userInfo.getPictureUrl5()))
                imagePaths.add(userInfo.getPictureUrl5());
            if (!TextUtils.isEmpty(userInfo.getPictureUrl6()))
                imagePaths.add(userInfo.getPictureUrl6());
            imageViews.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                // Each page shows the default avatar until ImageLoader replaces it with the
                // downloaded picture.
                ImageView v = new ImageView(this);
                v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                v.setImageResource(R.drawable.avatar_default);
                ImageLoader.getInstance().displayImage(imagePaths.get(i), v);
                imageViews.add(v);
            }
            // With no pictures, one default page is still added so the pager is not empty. Dots
            // are only made for real pictures, so this page has none.
            if (imageViews.size() == 0) {
                ImageView v = new ImageView(this);
                v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                v.setImageResource(R.drawable.avatar_default);
                imageViews.add(v);
            }
            dots.clear();
            indicatorContainer.removeAllViews();
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView v = new ImageView(this);
                // Each dot is 16x16 px with 8 px on each side. The first dot is marked focused to
                // match page 0, where the new adapter starts.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
                lp.leftMargin = 8;
                lp.rightMargin = 8;
                v.setLayoutParams(lp);
                dots.add(v);
                if (i == 0) {
                    v.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    v.setBackgroundResource(R.drawable.dot_normal);
                }
                indicatorContainer.addView(v);
            }
            // A new adapter is set on every call so the pager picks up the rebuilt imageViews
            // list.
            pager.setAdapter(new BannerAdapter());
            // The old listener is removed before adding a new one, so repeated calls don't stack
            // listeners that track different positions.
            if (pageChangeListener != null)
                pager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new BannerPagerChangeListener();
            pager.addOnPageChangeListener(pageChangeListener);
        }
    }

    @OnClick({R.id.btn_rant, R.id.btn_pay_contact, R.id.btn_comment})
    public void onClick(View view) {
        // The bound buttons share this handler and are told apart by view ID.
        switch (view.getId()) {
            case R.id.btn_rant:
                // Booking only opens when the profile lists at least one skill; otherwise a toast
                // says there is none.
                if (userInfo != null && userInfo.getSkills() != null && userInfo.getSkills().size() != 0)
                    startActivity(new Intent(this, AppointmentActivity.class).putExtra("userId", id));
                else
                    SpecialToast.init(this, 2, "对方没有可租技能", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_pay_contact:
                // Each payment choice starts an order with its channel string, then closes the
                // dialog.
                payDialog = new PayDialog.Builder(this).setClickListener(new PayDialog.PayClickListener() {
                    @Override
                    public void onZhifubaoClick() {
                        createContactOrder(Channel.ALIPAY.getChannel());
                        payDialog.dismiss();
                    }

                    @Override
                    public void onWeChatClick() {
                        createContactOrder(Channel.WX.getChannel());
                        payDialog.dismiss();
                    }
                }).create();
                payDialog.show();
                break;
            case R.id.btn_comment:
                // Nothing happens before a record is loaded; with zero comments a toast is shown
                // instead of opening the list.
                if (userInfo == null)
                    break;
                if (userInfo.getCommentNum() == 0) {
                    SpecialToast.init(this, 1, "暂无评价信息", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(this, UserCommentActivity.class).putExtra("userId", id));
                }

                break;
        }
    }

    public void get(int targetId) {
        // Sends the session token and a UUID from UUIDUtils built from vCode. On success, userInfo
        // is replaced and the screen re-rendered, but only when ResponseConfig.config accepts the
        // status code. Errors are only logged, so the cached view stays on screen.
        requestFactory.getUserInfo(token, UUIDUtils.getUUID(vCode), userId, targetId, new CallBack<ResponseUserInfo>(this) {
            @Override
            public void success(ResponseUserInfo responseUserInfo) {
                if (ResponseConfig.config(InfoActivity.this, responseUserInfo.getStatusCode())) {
                    System.out.println(responseUserInfo);
                    userInfo = responseUserInfo;
                    configData(responseUserInfo);
                }
            }

            @Override
            public void error(int code, String message) {
                Log.e("info", code + " code");
                Log.e("info", message);
            }
        });
    }

    private void like() {
        requestFactory.like(token, UUIDUtils.getUUID(vCode), userId, id, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(InfoActivity.this, responsePojo.getStatusCode())) {
                    SpecialToast.init(InfoActivity.this, 0, "点赞成功", Toast.LENGTH_SHORT).show();
                    // Increments the count parsed from the box's own text, so "12" becomes "13".
                    // This relies on configData having written a plain number there.
                    cbPraise.setText(String.valueOf(Integer.valueOf(cbPraise.getText().toString()) + 1));
                    cbPraise.setEnabled(false);
                    // Broadcasts the new count with the target id so other screens can update
                    // their copy of this user's likes.
                    EventBus.getDefault().post(new HomeLikeEvent(Integer.valueOf(cbPraise.getText().toString()), id));
                }
            }

            @Override
            public void error(int code, String message) {
                System.out.println("like:" + code + " ," + message);
                // A failed request unchecks the box again; it remains enabled, so the user can
                // retry.
                cbPraise.setChecked(false);
            }
        });
    }

    private void createContactOrder(String channel) {
        // The order names the payer, the target user and the chosen channel.
        CommodityContactPojo pojo = new CommodityContactPojo();
        pojo.setUserId(userId);
        pojo.setTargetUserId(id);
        pojo.setChannel(channel);
        System.out.println(pojo.toString());
        requestFactory.createContactOrder(token, UUIDUtils.getUUID(vCode), pojo, new CallBack<ResponsePayCharge>(this) {
            @Override
            public void success(ResponsePayCharge responsePayCharge) {
                if (ResponseConfig.config(InfoActivity.this, responsePayCharge.getStatusCode())) {
                    // Opens the payment flow; its outcome arrives in onActivityResult under
                    // Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(InfoActivity.this, responsePayCharge.getCharge());
                }
            }

            @Override
            public void error(int code, String msg) {
                System.out.println("info " + code);
                System.out.println("info " + msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The result string is one of success, fail, cancel or invalid; invalid shows
                // nothing.
                String result = data.getExtras().getString("pay_result");
                if (!TextUtils.isEmpty(result)) {
                    // 处理返回值
                    if (result.equals("success")) {
                        SpecialToast.init(this, 0, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reveals the contact values from the userInfo already held; the refetch
                        // in onResume that follows re-renders everything from the server.
                        tvWechat.setText(userInfo.getWeixin());
                        tvTel.setText(userInfo.getMobile());
                        tvQQ.setText(userInfo.getQq());
                    } else if (result.equals("fail")) {
                        SpecialToast.init(this, 1, "支付失败", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("cancel")) {
                        SpecialToast.init(this, 2, "支付已取消", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("invalid")) {
                    }
                }
                // Both messages are logged for every RESULT_OK reply, whatever the result.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                Log.e("info pay err", errorMsg + "");
                Log.e("info pay ext", extraMsg + "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        realm.close();
    }

    /**
     * Moves the focused dot from the previously selected page to the new one. oldPosition starts
     * at 0, the dot configData marks focused.
     */
    private class BannerPagerChangeListener implements ViewPager.OnPageChangeListener {

        int oldPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the prebuilt ImageViews as pages. Comparing by identity in isViewFromObject works
     * because instantiateItem returns the view itself.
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
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = imageViews.get(position);
            ((ViewPager) container).addView(iv, 0);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }
}
