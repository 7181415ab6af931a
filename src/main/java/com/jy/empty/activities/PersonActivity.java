/*
 * Shows another user's profile, named by the "targetid" extra, and lets the viewer like that user
 * or pay to see their contact details. onCreate loads session values, and initView binds the views
 * and calls get. get fetches a ResponseUserInfo and passes it to configData, which fills the text
 * fields, the photo pager, the dot indicator and the contact fields. like raises the shown count
 * and posts a HomeLikeEvent on EventBus. Paying opens a PayDialog, and createContactOrder hands
 * the server's charge to Ping++. A successful payment in onActivityResult calls get again, so the
 * contact fields refresh.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.constant.Channel;
import com.jy.empty.event.HomeLikeEvent;
import com.jy.empty.model.CommodityContactPojo;
import com.jy.empty.model.ResponsePayCharge;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.DateUtil;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.ImageLoadClass;
import com.jy.empty.weidget.PayDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonActivity extends Activity {

    private int userId;
    private int targetid;
    private String token;
    private String vCode;
    public RequestFactory requestFactory;
    private ViewPager pager;
    /**
     * Rebuilt on each configData call. It can hold a single placeholder view when imagePaths is
     * empty, so its size can differ from dots.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    /**
     * Non-empty photo URLs in order from pictureUrl1 to pictureUrl6. Its size sets how many dots
     * are created.
     */
    private List<String> imagePaths = new ArrayList<String>();
    private LinearLayout indicator_containera;// 圆点指示器布局
    /**
     * One dot per entry in imagePaths, indexed by pager position in BannerPagerChangeListener.
     */
    private List<View> dots = new ArrayList<View>();
    private CheckBox cb_praise;
    private RelativeLayout person_back_layout;
    private ImageView person_back_img;
    private CircleImageView info2_header_img;
    private TextView info3_name, info3_school;
    private TextView tv_constellation, tv_birthday, tv_job, tv_height, tv_weight;
    private TextView info2_city, info2_service_city, personalized_signature_text;
    private RelativeLayout container_school;
    private TextView tv_school, tv_marriage, tv_signature, tv_wechat, tv_qq, tv_tel;
    /**
     * Holds the last response that passed ResponseConfig.config. It is replaced on every refresh.
     */
    private ResponseUserInfo userInfo;
    /**
     * Rebuilt on every click of btn_pay_contact. Each choice starts an order and then dismisses
     * it.
     */
    private PayDialog payDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        requestFactory = RequestFactory.getInstance(this);
        // Must be a decimal integer string; a missing or non-numeric extra makes parseInt throw in
        // onCreate.
        targetid = Integer.parseInt(getIntent().getStringExtra("targetid"));
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
    }

    private void initView() {
        pager = findViewById(R.id.avatar_pagera);

        indicator_containera = findViewById(R.id.indicator_containera);

        person_back_layout = findViewById(R.id.person_back_layout);

        info3_school = findViewById(R.id.info3_school);
        person_back_img = findViewById(R.id.person_back_img);
        cb_praise = findViewById(R.id.cb_praise);
        personalized_signature_text = findViewById(R.id.personalized_signature_text);
        info3_name = findViewById(R.id.info3_name);
        info2_city = findViewById(R.id.info2_city);
        info2_header_img = findViewById(R.id.info2_header_img);
        info2_service_city = findViewById(R.id.info2_service_city);
        // The back layout and the back image both just finish the activity.
        person_back_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonActivity.this.finish();
            }
        });
        person_back_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonActivity.this.finish();
            }
        });

        tv_constellation = findViewById(R.id.tv_constellation);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_job = findViewById(R.id.tv_job);
        tv_height = findViewById(R.id.tv_height);
        tv_weight = findViewById(R.id.tv_weight);
        container_school = findViewById(R.id.container_school);
        tv_school = findViewById(R.id.tv_school);
        tv_marriage = findViewById(R.id.tv_marriage);
        tv_signature = findViewById(R.id.tv_signature);
        tv_wechat = findViewById(R.id.tv_wechat);
        tv_qq = findViewById(R.id.tv_qq);
        tv_tel = findViewById(R.id.tv_tel);

        btn_pay_contact = findViewById(R.id.btn_pay_contact);
        btn_pay_contact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay and WeChat map to their Channel values. The dialog closes right after the
                // order request is sent, before any response arrives.
                payDialog = new PayDialog.Builder(PersonActivity.this).setClickListener(new PayDialog.PayClickListener() {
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
            }
        });

        get(targetid);
    }

    /**
     * Declared below initView but assigned there. Field position does not affect use in Java.
     */
    private Button btn_pay_contact;

    /**
     * Loads targetId's profile as seen by userId. Only a status accepted by ResponseConfig.config
     * updates userInfo and the views. Errors are only logged.
     */
    public void get(int targetId) {
        requestFactory.getUserInfo(token, UUIDUtils.getUUID(vCode), userId, targetId, new CallBack<ResponseUserInfo>(PersonActivity.this) {
            @Override
            public void success(ResponseUserInfo responseUserInfo) {
                if (ResponseConfig.config(PersonActivity.this, responseUserInfo.getStatusCode())) {
                    userInfo = responseUserInfo;
                    configData(userInfo);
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
     * May run more than once (after a successful payment), so every list and container it fills is
     * cleared first.
     */
    private void configData(final ResponseUserInfo info) {
        info3_name.setText(info.getNickname());
        info3_school.setText(info.getAcademy());
        personalized_signature_text.setText(info.getSignature());
        ImageLoader.getInstance().displayImage(info.getHeadimgurl(), info2_header_img,
                ImageLoadClass.options);
        info2_city.setText(info.getServiceCity());
        cb_praise.setText(info.getLikeNum() + "");
        // An already-liked profile shows a checked, disabled box, so it cannot be liked twice.
        if (info.isLiked()) {
            cb_praise.setChecked(true);
            cb_praise.setEnabled(false);
        } else {
            cb_praise.setChecked(false);
            cb_praise.setEnabled(true);
        }
        // setOnClickListener replaces any earlier listener. A disabled box does not deliver
        // clicks, so an old listener cannot fire after a like.
        if (!cb_praise.isChecked()) {
            cb_praise.setOnClickListener(v -> {
                like();
            });
        }

        // Empty or null URLs are skipped. For example, if only URLs 1 and 3 are set, the list is
        // [url1, url3] and the pager has two pages.
        imagePaths.clear();
        if (!TextUtils.isEmpty(info.getPictureUrl1())) {
            imagePaths.add(info.getPictureUrl1());
        }
        if (!TextUtils.isEmpty(info.getPictureUrl2())) {
            imagePaths.add(info.getPictureUrl2());
        }
        if (!TextUtils.isEmpty(info.getPictureUrl3())) {
            imagePaths.add(info.getPictureUrl3());
        }
        if (!TextUtils.isEmpty(info.getPictureUrl4())) {
            imagePaths.add(info.getPictureUrl4());
        }
        if (!TextUtils.isEmpty(info.getPictureUrl5())) {
            imagePaths.add(info.getPictureUrl5());
        }
        if (!TextUtils.isEmpty(info.getPictureUrl6())) {
            imagePaths.add(info.getPictureUrl6());
        }
        imageViews.clear();
        // 初始化图片资源
        for (int i = 0; i < imagePaths.size(); i++) {
            // Each page shows the default avatar until ImageLoader swaps in the loaded photo.
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.avatar_default);
            ImageLoader.getInstance().displayImage(imagePaths.get(i), imageView, ImageLoadClass.options);
            imageViews.add(imageView);
        }
        // With no photos, one placeholder page keeps the pager non-empty. The dot loop runs over
        // imagePaths, so no dot is added for it.
        if (imageViews.size() == 0) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.avatar_default);
            imageViews.add(imageView);
        }

        tv_constellation.setText(info.getConstellation());
        // DateUtil formats the raw birthday value for display.
        tv_birthday.setText(DateUtil.getInstance().getDate(info.getBirthday()));
        tv_job.setText(info.getProfession());
        // Units are appended directly, e.g. a stature of 170 shows as "170cm".
        tv_height.setText(info.getStature() + "cm");
        tv_weight.setText(info.getWeight() + "kg");

        // The container is made visible in both branches. An empty academy shows a fixed fallback
        // label instead of a school name.
        if (!TextUtils.isEmpty(info.getAcademy())) {
            container_school.setVisibility(View.VISIBLE);
            tv_school.setText(info.getAcademy());
        } else {
            container_school.setVisibility(View.VISIBLE);
            tv_school.setText("社会认证");
        }
        // Four loveState keys map to labels. Any other non-empty value matches no case and leaves
        // the previous text unchanged. An empty or null value falls to the same label as
        // "secrecy".
        if (!TextUtils.isEmpty(info.getLoveState())) {
            switch (info.getLoveState()) {
                case "secrecy":
                    tv_marriage.setText("保密");
                    break;
                case "bachelordom":
                    tv_marriage.setText("单身");
                    break;
                case "married":
                    tv_marriage.setText("已婚");
                    break;
                case "frenesi":
                    tv_marriage.setText("热恋中");
                    break;
            }
        } else {
            tv_marriage.setText("保密");
        }
        tv_signature.setText(TextUtils.isEmpty(info.getSignature()) ? "" : info.getSignature());

        // When contact viewing is allowed, the real WeChat, QQ and mobile values are shown and the
        // pay button is hidden. Otherwise the fields are masked and the button is shown.
        if (info.isAllowViewContact()) {
            tv_wechat.setText(TextUtils.isEmpty(info.getWeixin()) ? "" : info.getWeixin());
            tv_qq.setText(TextUtils.isEmpty(info.getQq()) ? "" : info.getQq());
            tv_tel.setText(TextUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
            btn_pay_contact.setVisibility(View.GONE);
        } else {
            tv_wechat.setText("******");
            tv_qq.setText("******");
            tv_tel.setText("******");
            btn_pay_contact.setVisibility(View.VISIBLE);
        }


        // 设置底部圆点指示器图标
        dots.clear();
        // Old dots are removed before rebuilding, so a refresh does not append a second set.
        indicator_containera.removeAllViews();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView dotIamgeView = new ImageView(this);
            // LayoutParams sizes are in pixels: each dot is 16×16 px with 8 px on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    16, 16);

            params.leftMargin = 8;
            params.rightMargin = 8;
            dotIamgeView.setLayoutParams(params);
            dots.add(dotIamgeView);
            // The first dot starts focused to match page 0 of the fresh adapter set below.
            if (i == 0) {
                dotIamgeView.setBackgroundResource(R.drawable.dot_focused);
            } else {
                dotIamgeView.setBackgroundResource(R.drawable.dot_normal);
            }

            indicator_containera.addView(dotIamgeView);

        }
        // A new adapter is created on each call. Clearing listeners first stops refreshes from
        // stacking several BannerPagerChangeListeners, and each new listener starts with
        // oldPosition 0.
        pager.setAdapter(new BannerAdapter());
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new BannerPagerChangeListener());
    }

    // 点赞
    private void like() {
        // Sends a like from userId to targetid. Only a status accepted by ResponseConfig.config
        // updates the count.
        requestFactory.like(token, UUIDUtils.getUUID(vCode), userId, targetid, new CallBack<ResponsePojo>(PersonActivity.this) {

            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(PersonActivity.this, responsePojo.getStatusCode())) {
                    SpecialToast.init(PersonActivity.this, 0, "点赞成功", Toast.LENGTH_SHORT).show();
                    // Parses the box's own text, which configData set from likeNum, and adds one,
                    // e.g. "12" becomes "13".
                    cb_praise.setText(String.valueOf(Integer.valueOf(cb_praise.getText().toString()) + 1));
                    cb_praise.setEnabled(false);
                    // Other listeners receive the new count together with targetid.
                    EventBus.getDefault().post(new HomeLikeEvent(Integer.valueOf(cb_praise.getText().toString()), targetid));
                }
            }

            @Override
            public void error(int code, String error) {
                System.out.println("like:" + code + " ," + error);
                // On failure the box is unchecked again and stays enabled, so the user can retry.
                cb_praise.setChecked(false);
            }

        });
    }


    /**
     * Moves the focused dot to follow the selected page.
     */
    private class BannerPagerChangeListener implements
            OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Starts at 0 to match the dot that configData focuses first.
         */
        int oldPosition = 0;

        /**
         * 当页面切换后调用 position 是新的页面
         */
        public void onPageSelected(int position) {
            // Records the page, then un-highlights the old dot and highlights the new one. For
            // example, moving from page 0 to page 2 resets dot 0 and focuses dot 2.
            currentPosition = position;
            // 把老的位置的圆点改为正常状态
            dots.get(oldPosition).setBackgroundResource(
                    R.drawable.dot_normal);
            // 新位置的圆点改为高亮颜色
            dots.get(position).setBackgroundResource(
                    R.drawable.dot_focused);

            // Remembered so the next selection can reset this dot.
            oldPosition = position;
        }

    }

    // 实现Adapter
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Page count comes from imageViews, so it is 1 when there are no photos.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        // 创建条目
        // container : viewpager
        // position ：当前需要创建条目的索引
        public Object instantiateItem(ViewGroup container, int position) {
            // 给container添加一个view对象
            ImageView imageView = imageViews.get(position);
            // The views are reused from imageViews rather than created here. Each one is attached
            // only while its page is instantiated.
            container.addView(imageView, 0);
            // 必须返回创建的条目
            return imageView;
        }

        /**
         * Detaches the page view. It stays in imageViews for reuse if the page is instantiated
         * again.
         */
        @Override
        // 释放条目
        // position ：要释放的索引
        // object ：要释放的对象
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 从container中移除view
            container.removeView((View) object);
        }

    }

    /**
     * Set only by onPageSelected.
     */
    private int currentPosition;// 这里保存一下当前位置

    // 按所选支付渠道创建查看联系方式的订单
    private void createContactOrder(String channel) {
        // Builds the contact-order request for the chosen channel. Unlike PayActivity, it shows no
        // progress dialog.
        CommodityContactPojo pojo = new CommodityContactPojo();
        pojo.setUserId(userId);
        pojo.setTargetUserId(targetid);
        pojo.setChannel(channel);
        System.out.println(pojo.toString());
        requestFactory.createContactOrder(token, UUIDUtils.getUUID(vCode), pojo,
                new CallBack<ResponsePayCharge>(PersonActivity.this) {
                    @Override
                    public void success(ResponsePayCharge responsePayCharge) {
                        if (ResponseConfig.config(PersonActivity.this, responsePayCharge.getStatusCode())) {
                            // Ping++ reports the outcome back to onActivityResult with
                            // Pingpp.REQUEST_CODE_PAYMENT.
                            Pingpp.createPayment(PersonActivity.this, responsePayCharge.getCharge());
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        System.out.println("info " + code);
                        System.out.println("info " + error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Ping++ payment results with RESULT_OK are inspected.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (!TextUtils.isEmpty(result)) {
                    // Success calls get(targetid) again, so configData reruns and shows the
                    // unlocked contact fields if the server now allows them.
                    if (result.equals("success")) {
                        SpecialToast.init(PersonActivity.this, 0, "支付成功", Toast.LENGTH_SHORT).show();
                        get(targetid);
                    } else if (result.equals("fail")) {
                        SpecialToast.init(PersonActivity.this, 1, "支付失败", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("cancel")) {
                        SpecialToast.init(PersonActivity.this, 2, "支付已取消", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("invalid")) {
                    }
                }
                // Ping++'s error_msg and extra_msg are logged for every RESULT_OK result, whatever
                // pay_result says.
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.e("info pay err", "" + errorMsg);
                Log.e("info pay ext", "" + extraMsg);
            }
        }
    }

}
