/*
 * Shows another user's profile, chosen by the "targetid" intent extra, and lets the viewer like
 * them, rent them, open a chat, post on their message board, and like or reward their album
 * entries. Creation starts the profile, star rating, city/skill and free-time requests, and each
 * callback writes straight into the views that initView looks up. A radio group swaps four panels.
 * The album, board and comment panels fetch their first page the first time they are chosen,
 * guarded by a loading flag and a null list. A touch-up at the scroll bottom asks the checked
 * panel for its next page, which is appended before the whole panel is rebuilt; board posts send
 * the targetid and reply fields that row taps and the input buttons set.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.jy.empty.model.AlbumContentData;
import com.jy.empty.model.AlbumContentPojo;
import com.jy.empty.model.CommentContent;
import com.jy.empty.model.CommentContentPojo;
import com.jy.empty.model.Info2GetTimeData;
import com.jy.empty.model.Info2GetTimePojo;
import com.jy.empty.model.InfoStarPojo;
import com.jy.empty.model.LeavingMessageClass;
import com.jy.empty.model.LeavingMessageIn;
import com.jy.empty.model.LeavingMessageListClass;
import com.jy.empty.model.MessagePojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also the click listener for most views on the page. onClick dispatches on the view id, so every
 * view given `this` as its listener needs a case there or it falls to the empty default.
 */
public class Info3Activity extends Activity implements View.OnClickListener {

    // 用户信息页
    private RelativeLayout info2_back_layout;
    /**
     * Header name and school, filled from the profile's nickname and academy in configData once
     * get() succeeds.
     */
    private TextView info3_name, info3_school;
    /**
     * info3_auth_type is the verification badge. configData shows it only for two auth-state
     * values and hides it for any other value.
     */
    private ImageView info2_back_img, info3_auth_type;
    /**
     * getcity makes this visible when the profile's authents list is non-empty. Nothing on this
     * page hides it again.
     */
    private TextView info3_is_skill;

    // 用户信息页
    private Button btn_rant;
    /**
     * Shows the same nickname as info3_name. configData sets both from one field.
     */
    private TextView info2_username;
    private ScrollView info2_scrollview;
    private CircleImageView info2_header_img;
    /**
     * The like checkbox's text holds the like count as a bare integer. like() parses it with
     * Integer.valueOf to add one, so any other text there would throw.
     */
    private CheckBox cb_praise;

    /**
     * Holds one dot view per picture path. configData rebuilds it, and BannerPagerChangeListener
     * recolours the dots as pages change.
     */
    private LinearLayout indicator_containera;
    private ViewPager pager;
    private int currentPosition;
    private TextView personalized_signature_text;
    private RatingBar info2_ratingBar;
    private TextView info2_ratingBar_text;
    /**
     * info_chat_btn and info_chat_text both run the same chat-or-pay logic in onClick.
     */
    private RelativeLayout info_chat_btn;
    private TextView info_chat_text;
    private TextView info2_sold_num;
    /**
     * info_chat_group and input_comment_container act as a pair: the code shows one and hides the
     * other, swapping the bottom bar between the chat buttons and the text input.
     */
    private LinearLayout info_chat_group;

    // 底部
    private LinearLayout input_comment_container;
    private EditText input_comment;
    /**
     * Publishing reads input_comment into content and calls leavingmessage(). The post always goes
     * to the message board, whichever panel is showing.
     */
    private TextView btn_publish_commenta;

    /**
     * This board button opens the board tab and the input but keeps the current targetid and
     * reply. info_leavingmessage_text resets them to a plain post.
     */
    private RelativeLayout info_leavingmessage_btn;
    private TextView info_leavingmessage_text;

    // 技能页面
    private TextView info2_skill_unit, info2_city;
    private LinearLayout info_dynamic_listview;

    /**
     * Empty-state layouts for the album panel. The code only ever hides the "a" layout, and it
     * shows the "b" layout when no entry has loaded.
     */
    private RelativeLayout dynamic_none_layouta, dynamic_none_layoutb;
    private LinearLayout info_commentmessage_list;
    private RelativeLayout info_commentmessage_none_layouta, info_commentmessage_none_layoutb;
    /**
     * Its checked button decides both which panel is visible and which list the scroll-bottom
     * handler pages.
     */
    private RadioGroup info_radiogroup;
    private RadioButton info_radiobtna, info_radiobtnb, info_radiobtnc, info_radiobtnd;

    /**
     * The four panels, in the same order as buttons a to d: skill, album, board and comment.
     */
    private LinearLayout info3_skill_layout, info3_dynamic_layout, info3_leavingmessage_layout,
            info3_commentmessage_layout;

    // 留言板 技能页面下的
    private LinearLayout info_leavingmessage_list;
    private RelativeLayout info_leavingmessage_none_layouta, info_leavingmessage_none_layoutb;

    /**
     * The banner pages, rebuilt by configData. After a call with non-null info it holds at least
     * one view, because an empty picture list gets a placeholder page.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * One dot per picture path. With no pictures this list is empty while imageViews still holds
     * the placeholder page.
     */
    private List<View> dots = new ArrayList<>();

    // 技能页面
    private TextView info2_service_city, info2_skill_name, info2_skill_price, info2_skill_content;
    private ImageView info2_skill_img1, info2_skill_img2, info2_skill_img3;

    //留言板
    public LinearLayout info2_leavingmessage_layout;

    /**
     * Null until get() succeeds. The rent, chat and chat-text handlers check it before use, so
     * taps before the profile arrives do nothing or show the no-skill toast.
     */
    private ResponseUserInfo userInfo;

    public RequestFactory requestFactory;
    /**
     * 21 free-time boxes: seven days times three time slots (a, b, c). getplantime only ever
     * checks them; nothing here unchecks them.
     */
    private CheckBox monday_boxa, monday_boxb, monday_boxc, tuesday_boxa, tuesday_boxb, tuesday_boxc,
            wednesday_boxa, wednesday_boxb, wednesday_boxc, thursday_boxa, thursday_boxb,
            thursday_boxc, friday_boxa, friday_boxb, friday_boxc, saturday_boxa, saturday_boxb,
            saturday_boxc, weekend_boxa, weekend_boxb, weekend_boxc;
    /**
     * Latest plan list from getplantime. Each entry pairs a week value from 1 to 7 with a time
     * value from 1 to 3.
     */
    private List<Info2GetTimeData> list;
    /**
     * Set by configData to the profile's service city, or to the fallback text when the city is
     * null or empty.
     */
    public String serviceCity;
    /**
     * Up to six non-empty picture URLs, in field order 1 to 6. configData clears it and refills it
     * on every call with non-null info.
     */
    private List<String> imagePaths = new ArrayList<String>();

    /**
     * The launching intent. Only the targetid, targetname and headimg extras are read from it.
     */
    private Intent intent;// 获取上个页面传递的数据
    /**
     * The viewed profile's id, parsed in onCreate. Nearly every request uses it as the target, and
     * leavingmessage uses it as the board theme id.
     */
    public int id; // 当前页面用户的身份id
    String test[] = {"afada ", "afafee"};
    private boolean isMain = false;

    /**
     * userId is the viewer's own id, read from AppEmpty. Requests pass it together with token and
     * UUIDUtils.getUUID(vCode).
     */
    private int userId;
    private String token;
    private String vCode;

    //留言板
    private List<LeavingMessageIn> leavingmessage_list;
    /**
     * Each loading flag is set true by its tab handler before the first fetch and set false in
     * both callbacks. Only the tab handlers and onActivityResult check them; the scroll-bottom
     * path does not.
     */
    private boolean leavingLoading = false;
    private boolean albumLoading = false;
    private boolean commentLoading = false;
    private String userid;
    /**
     * Snapshot of the input text, taken in onClick before the field is cleared. leavingmessage
     * sends it, and the error path puts it back into the empty input.
     */
    private String content;// 留言板评论

    /**
     * Sent as levaingorreply. 0 is a plain board post and 1 is a reply to the tapped message's
     * author.
     */
    private int reply = 0;
    /**
     * Starts as the viewed profile's id. A reply selection on the board changes it; only the
     * board's post sends it.
     */
    private int targetid;
    private String targetname;

    private boolean isScoll;// 上拉刷新
    /**
     * Page counters start at 1. A scroll to the bottom raises the counter for the checked tab, an
     * error lowers it again but not below 1, and a board post resets leavingpage to 1.
     */
    private int albunpage = 1;//动态页面第几页
    private int leavingpage = 1;
    private int commentpage = 1;
    /**
     * Album entries built up across pages. It stays null after an empty first page, so the tab
     * handler's null check lets the album tab ask again.
     */
    private List<AlbumContentData> dynamiclist; //动态实体集合

    /**
     * Scratch values overwritten for each album row. What the user sees is each row's own TextView
     * text, not these fields.
     */
    private int reward; //打赏数
    private int dianzan_text;
    /**
     * Turns true once any board page has entries. After that, empty pages and errors leave the
     * rows on screen instead of switching to the empty layout.
     */
    private boolean isleaving = false;
    private List<CommentContent> commentContentList; //评论板数据集合

    /**
     * Loop index shared by the album like and reward handlers. Each handler reads
     * dynamiclist.get(j) while j still equals the tapped row, before its loop moves on.
     */
    int j = 0;
    /**
     * Same role as isleaving, for the album and comment panels.
     */
    private boolean isalbum = false;
    private boolean iscomment = false;
    /**
     * Avatar URL from the intent, shown before the profile request returns.
     */
    private String info2_head_url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info3);

        requestFactory = RequestFactory.getInstance(this);

        intent = getIntent();

        // 获取上一个页面的跳转过来携带的用户的id
        id = Integer.parseInt(intent.getStringExtra("targetid"));
        targetid = id;
        targetname = intent.getStringExtra("targetname");
        info2_head_url = intent.getStringExtra("headimg");

        // 用户自身的 userId 用于留言板 follow likes等API接口
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();


        // 获取从服务端 api
        get(id);

        //  UI组件初始化
        initView();
    }

    private void initView() {

        // 用户信息页
        info2_back_layout = findViewById(R.id.info2_back_layout); // 返回布局
        info3_name = findViewById(R.id.info3_name);
        info3_school = findViewById(R.id.info3_school);
        info2_back_img = findViewById(R.id.info2_back_img);
        info3_is_skill = findViewById(R.id.info3_is_skill);
        info3_auth_type = findViewById(R.id.info3_auth_type);


        info2_back_layout.setOnClickListener(this);
        info2_back_img.setOnClickListener(this);// 返回图标点击事件

        btn_rant = findViewById(R.id.btn_rant); //租借按钮
        info2_username = findViewById(R.id.info2_username);
        info2_scrollview = findViewById(R.id.info2_scrollview);
        info2_header_img = findViewById(R.id.info2_header_img);
        // The header avatar comes from the intent URL, not from the profile response. configData
        // never changes it.
        ImageLoader.getInstance().displayImage(info2_head_url, info2_header_img, ImageLoadClass.options);
        cb_praise = findViewById(R.id.cb_praise); // 点赞按钮

        // Asks the scroll view to start at the top.
        info2_scrollview.smoothScrollTo(0, 0);
        indicator_containera = findViewById(R.id.indicator_containera);
        pager = findViewById(R.id.avatar_pagera);
        personalized_signature_text = findViewById(R.id.personalized_signature_text);

        info2_ratingBar = findViewById(R.id.info2_ratingBar);
        info2_ratingBar_text = findViewById(R.id.info2_ratingBar_text);
        info_chat_btn = findViewById(R.id.info_chat_btn);
        info_chat_text = findViewById(R.id.info_chat_text);
        info2_sold_num = findViewById(R.id.info2_sold_num);
        info_chat_group = findViewById(R.id.info_chat_group);

        input_comment_container = findViewById(R.id.input_comment_container);
        input_comment = findViewById(R.id.input_comment);
        btn_publish_commenta = findViewById(R.id.btn_publish_commenta);

        info_leavingmessage_btn = findViewById(R.id.info_leavingmessage_btn); //留言板按钮
        info_leavingmessage_text = findViewById(R.id.info_leavingmessage_text); //留言板直接输入框

        info2_skill_unit = findViewById(R.id.info2_skill_unit);
        info2_city = findViewById(R.id.info2_city);

        // 动态页面
        info_dynamic_listview = findViewById(R.id.info_dynamic_listview);
        dynamic_none_layouta = findViewById(R.id.dynamic_none_layouta);
        dynamic_none_layoutb = findViewById(R.id.dynamic_none_layoutb);

        // 评论页面
        info_commentmessage_list = findViewById(R.id.info_commentmessage_list); // 评论中的listview
        info_commentmessage_none_layouta = findViewById(R.id.info_commentmessage_none_layouta);
        info_commentmessage_none_layoutb = findViewById(R.id.info_commentmessage_none_layoutb);


        // RadioButton
        info_radiogroup = findViewById(R.id.info_radiogroup);
        info_radiobtna = findViewById(R.id.info_radiobtna);
        info_radiobtnb = findViewById(R.id.info_radiobtnb);
        info_radiobtnc = findViewById(R.id.info_radiobtnc);
        info_radiobtnd = findViewById(R.id.info_radiobtnd);

        info3_skill_layout = findViewById(R.id.info3_skill_layout); //技能框
        info3_dynamic_layout = findViewById(R.id.info3_dynamic_layout); //动态框
        info3_leavingmessage_layout = findViewById(R.id.info3_leavingmessage_layout); //留言板框
        info3_commentmessage_layout = findViewById(R.id.info3_commentmessage_layout); //评论框

        // 留言板 技能页面下的
        info_leavingmessage_list = findViewById(R.id.info_leavingmessage_list);
        info_leavingmessage_none_layouta = findViewById(R.id.info_leavingmessage_none_layouta);
        info_leavingmessage_none_layoutb = findViewById(R.id.info_leavingmessage_none_layoutb);

        /**
         * 监听 顶部工具栏 的RadioButton 对应跳转页面
         */
        info_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The skill tab re-requests city, skills and free times every time it is chosen.
                // The other three tabs fetch only when their list is null and no load is running:
                // choosing the album tab twice before the first answer sets albumLoading on the
                // first choice and skips the second.
                switch (checkedId) {
                    case R.id.info_radiobtna:// 技能
                        info3_skill_layout.setVisibility(View.VISIBLE);
                        info3_dynamic_layout.setVisibility(View.GONE);
                        info_chat_group.setVisibility(View.VISIBLE);
                        input_comment_container.setVisibility(View.GONE);
                        info3_leavingmessage_layout.setVisibility(View.GONE);
                        info3_commentmessage_layout.setVisibility(View.GONE);
                        // Choosing the skill tab again repeats both requests. Because getplantime
                        // only checks boxes, a reload adds new ticks to the earlier ones without
                        // clearing anything.
                        getcity();
                        getplantime();
                        break;
                    case R.id.info_radiobtnb:// 动态
                        info3_skill_layout.setVisibility(View.GONE);
                        info3_dynamic_layout.setVisibility(View.VISIBLE);
                        info_chat_group.setVisibility(View.VISIBLE);
                        input_comment_container.setVisibility(View.GONE);
                        info3_leavingmessage_layout.setVisibility(View.GONE);
                        info3_commentmessage_layout.setVisibility(View.GONE);
                        // dynamiclist is still null after an empty or failed first page, so
                        // choosing the tab again retries the first load with the current
                        // albunpage.
                        if (dynamiclist == null && !albumLoading) {
                            albumLoading = true;
                            info_dynamic_listview.removeAllViews();
                            getaldum();
                        }
                        break;
                    // Unlike the other tabs, this case leaves the bottom bar alone. The board
                    // buttons in onClick check this radio first and then show the input
                    // themselves.
                    case R.id.info_radiobtnc:// 留言板
                        info3_skill_layout.setVisibility(View.GONE);
                        info3_dynamic_layout.setVisibility(View.GONE);
                        info3_leavingmessage_layout.setVisibility(View.VISIBLE);
                        info3_commentmessage_layout.setVisibility(View.GONE);
                        if (leavingmessage_list == null && !leavingLoading) {
                            leavingLoading = true;
                            info_leavingmessage_list.removeAllViews();
                            getleavingmessage();
                        }
                        break;
                    case R.id.info_radiobtnd:// 评论
                        info_chat_group.setVisibility(View.VISIBLE);
                        input_comment_container.setVisibility(View.GONE);
                        info3_skill_layout.setVisibility(View.GONE);
                        info3_dynamic_layout.setVisibility(View.GONE);
                        info3_leavingmessage_layout.setVisibility(View.GONE);
                        info3_commentmessage_layout.setVisibility(View.VISIBLE);
                        // The first comment load clears any rows left in the container before
                        // asking for commentpage.
                        if (commentContentList == null && !commentLoading) {
                            commentLoading = true;
                            info_commentmessage_list.removeAllViews();
                            getcomment();
                        }
                        break;
                    default:

                        break;
                }
            }
        });

        // 技能页面

        info2_service_city = findViewById(R.id.info2_service_city);
        info2_skill_name = findViewById(R.id.info2_skill_name);
        info2_skill_price = findViewById(R.id.info2_skill_price);
        info2_skill_content = findViewById(R.id.info2_skill_content);
        info2_skill_img1 = findViewById(R.id.info2_skill_img1);
        info2_skill_img2 = findViewById(R.id.info2_skill_img2);
        info2_skill_img3 = findViewById(R.id.info2_skill_img3);

        // 留言板

        info2_leavingmessage_layout = findViewById(R.id.info2_leavingmessage_layout);

        // 可出租的时间
        monday_boxa = findViewById(R.id.monday_boxa);
        monday_boxb = findViewById(R.id.monday_boxb);
        monday_boxc = findViewById(R.id.monday_boxc);
        tuesday_boxa = findViewById(R.id.tuesday_boxa);
        tuesday_boxb = findViewById(R.id.tuesday_boxb);
        tuesday_boxc = findViewById(R.id.tuesday_boxc);
        wednesday_boxa = findViewById(R.id.wednesday_boxa);
        wednesday_boxb = findViewById(R.id.wednesday_boxb);
        wednesday_boxc = findViewById(R.id.wednesday_boxc);
        thursday_boxa = findViewById(R.id.thursday_boxa);
        thursday_boxb = findViewById(R.id.thursday_boxb);
        thursday_boxc = findViewById(R.id.thursday_boxc);
        friday_boxa = findViewById(R.id.friday_boxa);
        friday_boxb = findViewById(R.id.friday_boxb);
        friday_boxc = findViewById(R.id.friday_boxc);
        saturday_boxa = findViewById(R.id.saturday_boxa);
        saturday_boxb = findViewById(R.id.saturday_boxb);
        saturday_boxc = findViewById(R.id.saturday_boxc);
        weekend_boxa = findViewById(R.id.weekend_boxa);
        weekend_boxb = findViewById(R.id.weekend_boxb);
        weekend_boxc = findViewById(R.id.weekend_boxc);

        //监听点击事件
        info2_header_img.setOnClickListener(this);

        //监听点击事件
        info_chat_btn.setOnClickListener(this);
        info_chat_text.setOnClickListener(this);

        btn_rant.setOnClickListener(this);

        //监听点击事件
        info_leavingmessage_btn.setOnClickListener(this);
        info_leavingmessage_text.setOnClickListener(this);

        //评论板
        btn_publish_commenta.setOnClickListener(this);


        // 用户本身的数据实体（包括全部信息）
        configData(userInfo);
        // 初始化星级评分
        star();
        // 获取用户的服务城市
        getcity();
        // 初始化用户的可租时间
        getplantime();

        // 为上拉加载 滚动布局添加滚动事件
        info2_scrollview.setOnTouchListener(new View.OnTouchListener() {

            // Scroll position seen at the previous poll. A poll that finds the same value ends the
            // chain.
            private int lastY = 0;
            // Used as the message `what`, so the handler acts only on messages this listener
            // posted.
            private int touchEventId = -9983761;
            // Created on the thread running initView, so its messages are handled there and may
            // touch views.
            Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // The position has not moved since the last poll, so no message is
                        // re-posted and polling stops until the next touch-up.
                        if (lastY == scroller.getScrollY()) {

                        } else {
                            // Still moving: poll again after 1 ms and remember the new position.
                            handler.sendMessageDelayed(
                                    handler.obtainMessage(touchEventId, scroller), 1);
                            lastY = scroller.getScrollY();
                            // 收回文本框
                            info_chat_group.setVisibility(View.VISIBLE);
                            input_comment_container.setVisibility(View.GONE);
                        }
                    }
                }
            };

            public boolean onTouch(View v, MotionEvent event) {

                isScoll = false;
                int eventAction = event.getAction();
                int i = (int) event.getRawY();
                switch (eventAction) {


                    case MotionEvent.ACTION_UP:


                        // Starts the poll chain 5 ms after the finger lifts, passing the scroll
                        // view as msg.obj.
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);

                        // Bottom test: the child's measured height is at most scrollY plus the
                        // view height. Example: content 3000 px, view 1200 px, scrollY 1800 gives
                        // 3000 <= 3000, so it counts as the bottom.
                        if (info2_scrollview.getChildAt(0) != null) {
                            if (info2_scrollview.getChildAt(0).getMeasuredHeight() <= v
                                    .getScrollY() + v.getHeight()) {

                                // 滚动到底部

                                if (info_radiobtnb.isChecked()) {
                                    albunpage++;
                                    getaldum();
                                } else if (info_radiobtnc.isChecked()) {
                                    leavingpage++;
                                    getleavingmessage();
                                } else if (info_radiobtnd.isChecked()) {
                                    commentpage++;
                                    getcomment();
                                }
                            } else if (v.getScrollY() == 0) {
                                // 滚动到顶部


                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling and
                // flinging still happen.
                return false;
            }
        });
    }


    // Called by Info3LikeClickListener.
    void onLikeClick(View v) {
        // Same request as the like checkbox's own listener in configData.
        like();
    }

    /**
     * 数据初始化
     *
     * @param info
     */
    public void configData(ResponseUserInfo info) {
        // With null info nothing is reset, so views keep what an earlier call put in them.
        if (info != null) {
            info2_username.setText(info.getNickname());
            info3_school.setText(info.getAcademy());
            info3_name.setText(info.getNickname());
            personalized_signature_text.setText(info.getSignature());
            // A null or empty city shows the fallback text and also stores it in serviceCity.
            if (info.getServiceCity() != null && !info.getServiceCity().equals("")) {
                serviceCity = info.getServiceCity();
                info2_city.setText(info.getServiceCity());
            } else {
                serviceCity = "无";
                info2_city.setText("无");
            }
            // The count is stored as plain digits so that like() can parse it and add one.
            cb_praise.setText(info.getLikeNum() + "");
            // An already-liked profile is shown checked and disabled, so the viewer cannot like it
            // again from here.
            if (info.isLiked()) {
                cb_praise.setChecked(true);
                cb_praise.setEnabled(false);
            } else {
                cb_praise.setChecked(false);
                cb_praise.setEnabled(true);
            }

            // The listener is attached only when the box starts unchecked. It calls like() on
            // every tap until like() disables the box after a success.
            if (!cb_praise.isChecked()) {
                cb_praise.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        like();
                    }
                });
            }

            // Pictures 1 to 6 are taken in order, and TextUtils.isEmpty skips both null and empty
            // URLs. Example: only URL 1 and URL 3 set gives two pages, URL 1 first.
            imagePaths.clear();

            if (!TextUtils.isEmpty(info.getPictureUrl1()))
                imagePaths.add(info.getPictureUrl1());
            if (!TextUtils.isEmpty(info.getPictureUrl2()))
                imagePaths.add(info.getPictureUrl2());
            if (!TextUtils.isEmpty(info.getPictureUrl3()))
                imagePaths.add(info.getPictureUrl3());
            if (!TextUtils.isEmpty(info.getPictureUrl4()))
                imagePaths.add(info.getPictureUrl4());
            if (!TextUtils.isEmpty(info.getPictureUrl5()))
                imagePaths.add(info.getPictureUrl5());
            if (!TextUtils.isEmpty(info.getPictureUrl6()))
                imagePaths.add(info.getPictureUrl6());

            imageViews.clear();

            // 将img转换成ImageView类别
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView view = new ImageView(this);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageResource(R.drawable.avatar_default);
                ImageLoader.getInstance().displayImage(imagePaths.get(i), view, ImageLoadClass.options);
                imageViews.add(view);
            }
            // With no pictures a single placeholder page keeps the pager non-empty. No dot is made
            // for it, because the dot loop counts imagePaths.
            if (imageViews.size() == 0) {
                ImageView view = new ImageView(this);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageResource(R.drawable.avatar_default);
                imageViews.add(view);
            }

            // A null getAuthState() falls to the default case. Any value other than the two known
            // ones hides the badge.
            switch (String.valueOf(info.getAuthState())) {
                case "student_auth":
                    info3_auth_type.setVisibility(View.VISIBLE);
                    info3_auth_type.setImageResource(R.drawable.icon_mark_student);
                    break;
                case "society_auth":
                    info3_auth_type.setVisibility(View.VISIBLE);
                    info3_auth_type.setImageResource(R.drawable.icon_mark_society);
                    break;
                default:
                    info3_auth_type.setVisibility(View.GONE);
                    break;
            }



            // Old dots are dropped before rebuilding, so repeated calls do not stack extra
            // indicators.
            dots.clear();
            indicator_containera.removeAllViews();
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView v = new ImageView(this);
                // LayoutParams sizes are in pixels, so each dot is 16x16 px with 8 px on each
                // side.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
                lp.leftMargin = 8;
                lp.rightMargin = 8;
                v.setLayoutParams(lp);
                dots.add(v);
                // Only the first dot starts focused, to match the pager's first page.
                // BannerPagerChangeListener starts its oldPosition at 0 for the same reason.
                if (i == 0) {
                    v.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    v.setBackgroundResource(R.drawable.dot_normal);
                }
                indicator_containera.addView(v);
            }

            // A new adapter and a new page listener are attached on every call with non-null info.
            // The new listener replaces the previous one.
            pager.setAdapter(new BannerAdapter());
            pager.clearOnPageChangeListeners();
            pager.addOnPageChangeListener(new BannerPagerChangeListener());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 通过id 获取数据，向服务器发送请求
     *
     * @param targetId 被关注用户id
     */
    public void get(int targetId) {


        // Asks for the target's profile on behalf of the viewer, with a fresh value from
        // UUIDUtils.getUUID(vCode) in each call.
        requestFactory.getUserInfo(token, UUIDUtils.getUUID(vCode), userId, targetId, new CallBack<ResponseUserInfo>(this) {

            @Override
            public void success(ResponseUserInfo responseUserInfo) {
                // ResponseConfig.config decides from the status code whether the answer counts.
                // Only then is userInfo stored and configData run. The error path only logs, so
                // userInfo stays null.
                if (ResponseConfig.config(Info3Activity.this, responseUserInfo.getStatusCode())) {
                    System.out.println(responseUserInfo);
                    userInfo = responseUserInfo;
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
     * 星级评分
     */
    private void star() {
        Log.e("result", "rrrrrrrrrrrr");
        // A status of 0 fills the bar and its number. Any other status shows an error toast, and a
        // transport error is only logged.
        requestFactory.getstar(token, UUIDUtils.getUUID(vCode), id, new CallBack<InfoStarPojo>(this) {
            @Override
            public void success(InfoStarPojo infoStarPojo) {
                if (infoStarPojo.getStatusCode() == 0) {
                    info2_ratingBar.setRating(infoStarPojo.getStar());
                    info2_ratingBar_text.setText(infoStarPojo.getStar() + "");
                } else {
                    SpecialToast.init(Info3Activity.this, 0, "请求错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("result", "code" + code + "error" + error);
            }
        });
    }

    /**
     * 点赞用户
     */
    private void like() {
        // The viewer (userId) likes the profile owner (id).
        requestFactory.like(token, UUIDUtils.getUUID(vCode), userId, id, new CallBack<ResponsePojo>(this) {

            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(Info3Activity.this, responsePojo.getStatusCode())) {
                    SpecialToast.init(Info3Activity.this, 0, "点赞成功", Toast.LENGTH_SHORT).show();
                    // The count is raised locally by parsing the box text rather than by fetching
                    // it again. Example: text "12" becomes "13".
                    cb_praise.setText(String.valueOf(Integer.valueOf(cb_praise.getText().toString()) + 1));
                    cb_praise.setEnabled(false);
                    // Posts a HomeLikeEvent with the new count and the profile id, so subscribers
                    // elsewhere can update that user's like count.
                    EventBus.getDefault().post(new HomeLikeEvent(Integer.valueOf(cb_praise.getText().toString()), id));
                }
            }

            @Override
            public void error(int code, String error) {
                System.out.println("like:" + code + " ," + error);
                // A tap has already checked the box, so a failed request unchecks it to match the
                // server.
                cb_praise.setChecked(false);
            }
        });
    }

    /**
     * 技能部分信息 以及服务城市
     *
     */
    private void getcity() {
        // Same profile endpoint as get(), but here the answer fills only the skill panel, the
        // service city, the skill badge and the sold count. userInfo is not replaced.
        requestFactory.getUserInfo(token, UUIDUtils.getUUID(vCode), userId, id, new CallBack<ResponseUserInfo>(this) {

            @Override
            public void success(ResponseUserInfo responseUserInfo) {
                if (ResponseConfig.config(Info3Activity.this, responseUserInfo.getStatusCode())) {
                    System.out.println(responseUserInfo);
                    if (responseUserInfo.getServiceCity() != null && !responseUserInfo.getServiceCity().equals("")) {
                        info2_service_city.setText(responseUserInfo.getServiceCity());
                    } else {
                        info2_service_city.setText("无");
                    }
                    // The badge appears only when authents is non-empty. An empty list leaves its
                    // visibility as it was.
                    if(responseUserInfo.getAuthents().size()==0){

                    }else{
                        info3_is_skill.setVisibility(View.VISIBLE);
                    }
                    // The profile's transaction count goes here first. The no-main-skill branch
                    // below overwrites it with skill 0's count.
                    info2_sold_num.setText( responseUserInfo.getTransactionNum()+"");
                    //设置技能
                    if (responseUserInfo.getSkills().size() != 0) {

                        // Every skill with main equal to 1 writes the panel, so with several main
                        // skills the last one wins. Example: main flags [0, 1, 1] show the third
                        // skill.
                        for (int i = 0; i < responseUserInfo.getSkills().size(); i++) {
                            if (responseUserInfo.getSkills().get(i).getMain() == 1) {
                                // isMain is a field and is not reset before the loop, so once set
                                // it still skips the fallback on later getcity calls.
                                isMain = true;

                                //组件赋值
                                info2_skill_unit.setText(responseUserInfo.getSkills().get(i).getSkillUnit());
                                info2_skill_name.setText(responseUserInfo.getSkills().get(i).getSkillName());
                                info2_skill_price.setText(responseUserInfo.getSkills().get(i).getUnitPrice() + "");

                                if (responseUserInfo.getSkills().get(i).getSkillIntroduce() != null && !responseUserInfo.getSkills().get(i).getSkillIntroduce().equals("")) {
                                    info2_skill_content.setText(responseUserInfo.getSkills().get(i).getSkillIntroduce());
                                } else {
                                    info2_skill_content.setText("无");
                                }
                                // Each image slot is shown only for a non-null, non-empty URL.
                                // Otherwise it is hidden, so slots from an earlier skill do not
                                // linger.
                                if (responseUserInfo.getSkills().get(i).getImgUrl1() != null) {
                                    if (!responseUserInfo.getSkills().get(i).getImgUrl1().equals("")) {
                                        info2_skill_img1.setVisibility(View.VISIBLE);
                                        ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(i).getImgUrl1(), info2_skill_img1, ImageLoadClass.options);
                                    } else {
                                        info2_skill_img1.setVisibility(View.GONE);
                                    }
                                }else {
                                    info2_skill_img1.setVisibility(View.GONE);
                                }
                                if (responseUserInfo.getSkills().get(i).getImgUrl2() != null) {
                                    if (!responseUserInfo.getSkills().get(i).getImgUrl2().equals("")) {
                                        info2_skill_img2.setVisibility(View.VISIBLE);
                                        ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(i).getImgUrl2(), info2_skill_img2, ImageLoadClass.options);
                                    } else {
                                        info2_skill_img2.setVisibility(View.GONE);
                                    }
                                }else {
                                    info2_skill_img2.setVisibility(View.GONE);
                                }
                                if (responseUserInfo.getSkills().get(i).getImgUrl3() != null) {
                                    if (!responseUserInfo.getSkills().get(i).getImgUrl3().equals("")) {
                                        info2_skill_img3.setVisibility(View.VISIBLE);
                                        ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(i).getImgUrl3(), info2_skill_img3, ImageLoadClass.options);
                                    } else {
                                        info2_skill_img3.setVisibility(View.GONE);
                                    }
                                }else {
                                    info2_skill_img3.setVisibility(View.GONE);
                                }
                            }
                        }

                        // No skill marked main: the first skill fills the panel, including its own
                        // transaction count.
                        if (!isMain) {

                            info2_skill_unit.setText(responseUserInfo.getSkills().get(0).getSkillUnit());
                            info2_sold_num.setText(responseUserInfo.getSkills().get(0).getTransactionNum()+"");
                            info2_skill_name.setText(responseUserInfo.getSkills().get(0).getSkillName());
                            info2_skill_price.setText(responseUserInfo.getSkills().get(0).getUnitPrice() + "");

                            if (responseUserInfo.getSkills().get(0).getSkillIntroduce() != null && !responseUserInfo.getSkills().get(0).getSkillIntroduce().equals("")) {
                                info2_skill_content.setText(responseUserInfo.getSkills().get(0).getSkillIntroduce());
                            } else {
                                info2_skill_content.setText("无");
                            }
                            if (responseUserInfo.getSkills().get(0).getImgUrl1() != null) {
                                if (!responseUserInfo.getSkills().get(0).getImgUrl1().equals("")) {
                                    info2_skill_img1.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(0).getImgUrl1(), info2_skill_img1, ImageLoadClass.options);
                                } else {
                                    info2_skill_img1.setVisibility(View.GONE);
                                }
                            }else {
                                info2_skill_img1.setVisibility(View.GONE);
                            }
                            if (responseUserInfo.getSkills().get(0).getImgUrl2() != null) {
                                if (!responseUserInfo.getSkills().get(0).getImgUrl2().equals("")) {
                                    info2_skill_img2.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(0).getImgUrl2(), info2_skill_img2, ImageLoadClass.options);
                                } else {
                                    info2_skill_img2.setVisibility(View.GONE);
                                }
                            }else {
                                info2_skill_img2.setVisibility(View.GONE);
                            }
                            if (responseUserInfo.getSkills().get(0).getImgUrl3() != null) {
                                if (!responseUserInfo.getSkills().get(0).getImgUrl3().equals("")) {
                                    info2_skill_img3.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(0).getImgUrl3(), info2_skill_img3, ImageLoadClass.options);
                                } else {
                                    info2_skill_img3.setVisibility(View.GONE);
                                }
                            }else {
                                info2_skill_img3.setVisibility(View.GONE);
                            }
                        }

                    }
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
     * 获取可租时间
     */
    private void getplantime() {
        requestFactory.getplantime(token, UUIDUtils.getUUID(vCode), id, new CallBack<Info2GetTimePojo>(this) {
            @Override
            public void success(Info2GetTimePojo info2GetTimePojo) {
                // Only a status of 0 with a non-null list is used. Each entry ticks one box by day
                // and slot, and a week outside 1 to 7 or a time outside 1 to 3 is ignored.
                // Example: week 3, time 2 checks wednesday_boxb.
                if (info2GetTimePojo.getStatusCode() == 0) {
                    if (info2GetTimePojo.getUserPlanlist() != null) {
                        list = info2GetTimePojo.getUserPlanlist();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getWeek() == 1) {// 星期一
                                if (list.get(i).getTime() == 1) {// “1”代表上午“2”代表下午“3”代表夜晚
                                    monday_boxa.setChecked(true);
                                } else if (list.get(i).getTime() == 2) {
                                    monday_boxb.setChecked(true);
                                } else if (list.get(i).getTime() == 3) {
                                    monday_boxc.setChecked(true);
                                }
                            } else if (list.get(i).getWeek() == 2) {// 星期二
                                if (list.get(i).getTime() == 1) {
                                    tuesday_boxa.setChecked(true);
                                } else if (list.get(i).getTime() == 2) {
                                    tuesday_boxb.setChecked(true);
                                } else if (list.get(i).getTime() == 3) {
                                    tuesday_boxc.setChecked(true);
                                }
                            } else if (list.get(i).getWeek() == 3) {// 星期三
                                if (list.get(i).getTime() == 1) {
                                    wednesday_boxa.setChecked(true);
                                } else if (list.get(i).getTime() == 2) {
                                    wednesday_boxb.setChecked(true);
                                } else if (list.get(i).getTime() == 3) {
                                    wednesday_boxc.setChecked(true);
                                }
                            } else if (list.get(i).getWeek() == 4) {// 星期四
                                if (list.get(i).getTime() == 1) {
                                    thursday_boxa.setChecked(true);
                                } else if (list.get(i).getTime() == 2) {
                                    thursday_boxb.setChecked(true);
                                } else if (list.get(i).getTime() == 3) {
                                    thursday_boxc.setChecked(true);
                                }
                            } else if (list.get(i).getWeek() == 5) {// 星期五
                                if (list.get(i).getTime() == 1) {
                                    friday_boxa.setChecked(true);
                                } else if (list.get(i).getTime() == 2) {
                                    friday_boxb.setChecked(true);
                                } else if (list.get(i).getTime() == 3) {
                                    friday_boxc.setChecked(true);
                                }
                            } else if (list.get(i).getWeek() == 6) {// 星期六
                                if (list.get(i).getTime() == 1) {
                                    saturday_boxa.setChecked(true);
                                } else if (list.get(i).getTime() == 2) {
                                    saturday_boxb.setChecked(true);
                                } else if (list.get(i).getTime() == 3) {
                                    saturday_boxc.setChecked(true);
                                }
                            } else if (list.get(i).getWeek() == 7) {// 星期日
                                if (list.get(i).getTime() == 1) {
                                    weekend_boxa.setChecked(true);
                                } else if (list.get(i).getTime() == 2) {
                                    weekend_boxb.setChecked(true);
                                } else if (list.get(i).getTime() == 3) {
                                    weekend_boxc.setChecked(true);
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void error(int code, String error) {

            }
        });
    }


    /**
     * 留言板API接口
     */
    public void getleavingmessage() {
        // The body carries the viewer, the target and the page. The leaving-message id is also set
        // to the profile id, and id is passed again as its own argument.
        MessagePojo messagePojo = new MessagePojo();
        messagePojo.setUserId(userId);
        messagePojo.setTargetUserId(id);
        messagePojo.setLeavingMessageId(id);
        messagePojo.setPage(leavingpage);
        Log.e("result", "aaa:" + userId + "bbb:" + id);
        requestFactory.leavingmessagelistdetails(token, UUIDUtils.getUUID(vCode), id, messagePojo, new CallBack<LeavingMessageListClass>(this) {

            @Override
            public void success(LeavingMessageListClass leavingMessageListClass) {
                // Cleared before the status check, so any answer, good or bad, lets a later tab
                // choice ask again.
                leavingLoading = false;
                if (ResponseConfig.config(Info3Activity.this, leavingMessageListClass.getStatusCode())) {
                    Log.e("result", "ttttttttttttttttttttttt");
                    // A non-empty page either becomes the list (the first one) or is added to it.
                    // Then every row is rebuilt from the whole list. Example: a first page of 10
                    // and a second of 5 give 15 rows after the second arrives.
                    if (leavingMessageListClass.getList().size() != 0) {
                        isleaving = true;
                        // Any exception from clearing the container is ignored here.
                        if (leavingmessage_list == null) {
                            try {
                                info_leavingmessage_list.removeAllViews();
                            } catch (Exception e) {

                            }
                            leavingmessage_list = leavingMessageListClass.getList();
                        } else {
                            for (int i = 0; i < leavingMessageListClass.getList().size(); i++) {
                                leavingmessage_list.add(leavingMessageListClass.getList().get(i));
                            }
                            info_leavingmessage_list.removeAllViews();
                        }
                        info_leavingmessage_none_layouta.setVisibility(View.GONE);
                        info_leavingmessage_none_layoutb.setVisibility(View.GONE);
                        info_leavingmessage_list.setVisibility(View.VISIBLE);


                        // Each row's view id is its index, and the row click handler uses it to
                        // find the entry again.
                        for (int i = 0; i < leavingmessage_list.size(); i++) {
                            View leavingview = LayoutInflater.from(Info3Activity.this).inflate(R.layout.leaving_message_content_view, null);
                            TextView info2_leavingmessage_name = leavingview.findViewById(R.id.info2_leavingmessage_name); //留言板名字
                            TextView info2_leavingmessage_date = leavingview.findViewById(R.id.info2_leavingmessage_date); //留言板时间
                            TextView info2_leavingmessage_back_name = leavingview.findViewById(R.id.info2_leavingmessage_back_name); //留言中回复名字
                            TextView info_back_text = leavingview.findViewById(R.id.info_back_text); //回复
                            TextView info2_leavingmessage_content = leavingview.findViewById(R.id.info2_leavingmessage_content);//留言板内容
                            CircleImageView info2_leavingmessage_header = leavingview.findViewById(R.id.info2_leavingmessage_header);//留言板头像

                            //自定义头像部分
                            if (leavingmessage_list.get(i).getUserId1() == leavingmessage_list.get(i).getLevaingMessage().getUserId()) {
                                if (leavingmessage_list.get(i).getHeadAuthState1() == 0) {
                                    ImageLoader.getInstance().displayImage("", info2_leavingmessage_header, ImageLoadClass.options);
                                } else if (leavingmessage_list.get(i).getHeadAuthState1() == 1) {
                                    ImageLoader.getInstance().displayImage(leavingmessage_list.get(i).getHeadimgurl1(), info2_leavingmessage_header, ImageLoadClass.options);
                                } else if (leavingmessage_list.get(i).getHeadAuthState1() == 2) {
                                    ImageLoader.getInstance().displayImage("", info2_leavingmessage_header, ImageLoadClass.options);
                                }

                            } else {
                                if (leavingmessage_list.get(i).getHeadAuthState2() == 0) {
                                    ImageLoader.getInstance().displayImage("", info2_leavingmessage_header, ImageLoadClass.options);
                                } else if (leavingmessage_list.get(i).getHeadAuthState2() == 1) {
                                    ImageLoader.getInstance().displayImage(leavingmessage_list.get(i).getHeadimgurl2(), info2_leavingmessage_header, ImageLoadClass.options);
                                } else if (leavingmessage_list.get(i).getHeadAuthState2() == 2) {
                                    ImageLoader.getInstance().displayImage("", info2_leavingmessage_header, ImageLoadClass.options);
                                }
                            }

                            // 添加留言时间
                            final String strDate = leavingmessage_list.get(i).getLevaingMessage().getLevaingTime().substring(0, leavingmessage_list.get(i).getLevaingMessage().getLevaingTime().length() - 3);
                            info2_leavingmessage_date.setText(getStrDate(strDate));
                            //自定义留言板名字部分
                            if (leavingmessage_list.get(i).getLevaingMessage().getUserId() == leavingmessage_list.get(i).getUserId1()) {//1代表留言用户
                                if (leavingmessage_list.get(i).getLevaingMessage().getLevaingorreply() == 0) {
                                    info2_leavingmessage_name.setText(leavingmessage_list.get(i).getNickname1());
                                    info_back_text.setVisibility(View.GONE);
                                    info2_leavingmessage_back_name.setVisibility(View.GONE);
                                } else if (leavingmessage_list.get(i).getLevaingMessage().getLevaingorreply() == 1) {
                                    info2_leavingmessage_name.setText(leavingmessage_list.get(i).getNickname1());
                                    info_back_text.setVisibility(View.VISIBLE);
                                    info2_leavingmessage_back_name.setVisibility(View.VISIBLE);
                                    info2_leavingmessage_back_name.setText(leavingmessage_list.get(i).getNickname2());
                                }

                            } else {
                                if (leavingmessage_list.get(i).getLevaingMessage().getLevaingorreply() == 0) {
                                    info2_leavingmessage_name.setText(leavingmessage_list.get(i).getNickname2());
                                    info_back_text.setVisibility(View.GONE);
                                    info2_leavingmessage_back_name.setVisibility(View.GONE);
                                } else if (leavingmessage_list.get(i).getLevaingMessage().getLevaingorreply() == 1) {
                                    info2_leavingmessage_name.setText(leavingmessage_list.get(i).getNickname2());
                                    info_back_text.setVisibility(View.VISIBLE);
                                    info2_leavingmessage_back_name.setVisibility(View.VISIBLE);
                                    info2_leavingmessage_back_name.setText(leavingmessage_list.get(i).getNickname1());
                                }
                            }

                            //留言版内容
                            info2_leavingmessage_content.setText(leavingmessage_list.get(i).getLevaingMessage().getLevaingContent());

                            //点击留言板项目
                            leavingview.setId(i);
                            leavingview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This local id is the tapped row index. It hides the
                                    // activity's id field inside this handler.
                                    int id = v.getId();
                                    for (int i = 0; i < leavingmessage_list.size(); i++) {
                                        if (i == id) {
                                            // The reply target becomes the author of the tapped
                                            // message, and reply = 1 marks the next post as a
                                            // reply. leavingmessage() sends targetid as the
                                            // target user. It keeps this value until the plain
                                            // input at info_leavingmessage_text sets it back to id.
                                            targetid = leavingmessage_list.get(i).getLevaingMessage().getUserId();
                                            reply = 1;
                                            info_chat_group.setVisibility(View.GONE);
                                            input_comment_container.setVisibility(View.VISIBLE);
                                            // The hint names the side whose user id equals the new
                                            // targetid, which is the message's author.
                                            input_comment.setHint("回复：" + (targetid == leavingmessage_list.get(i).getUserId1() ? leavingmessage_list.get(i).getNickname1() : leavingmessage_list.get(i).getNickname2()));
                                        }
                                    }
                                }
                            });
                            info_leavingmessage_list.addView(leavingview);
                        }
                    } else {
                        // An empty page after rows were shown leaves them in place. The empty
                        // layout appears only if no page has ever had entries.
                        if (!isleaving) {
                            info_leavingmessage_none_layouta.setVisibility(View.GONE);
                            info_leavingmessage_none_layoutb.setVisibility(View.VISIBLE);
                            info_leavingmessage_list.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // A status rejected by ResponseConfig follows the same rule as an empty page.
                    if (!isleaving) {
                        info_leavingmessage_none_layouta.setVisibility(View.GONE);
                        info_leavingmessage_none_layoutb.setVisibility(View.VISIBLE);
                        info_leavingmessage_list.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("result", "pppppppppp");
                leavingLoading = false;
                // A failed page is asked for again by the next scroll. The empty layout appears
                // only if no page has had entries.
                if (leavingpage > 1) leavingpage--;
                if (!isleaving) {
                    info_leavingmessage_none_layouta.setVisibility(View.GONE);
                    info_leavingmessage_none_layoutb.setVisibility(View.VISIBLE);
                    info_leavingmessage_list.setVisibility(View.GONE);
                }
                System.out.println(code);
                System.out.println(error);
            }
        });
    }

    private void getaldum() {
        Log.e("result", "ggggggggggg111111111111");
        // Pages through the viewed profile's album entries using albunpage.
        requestFactory.getalbum(token, UUIDUtils.getUUID(vCode), id, albunpage, new CallBack<AlbumContentPojo>(this) {
            @Override
            public void success(AlbumContentPojo albumContentPojo) {
                Log.e("result", "ggggggggggg222222");
                albumLoading = false;
                // Only a status of 0 counts as success here. ResponseConfig is not consulted.
                if (albumContentPojo.getStatusCode() == 0) {
                    Log.e("result", "ggggggggggg");

                    // Same merge as the board: the first non-empty page becomes dynamiclist, later
                    // pages are added, and every row is rebuilt.
                    if (albumContentPojo.getList().size() != 0) {
                        isalbum = true;
                        info_dynamic_listview.setVisibility(View.VISIBLE);
                        dynamic_none_layouta.setVisibility(View.GONE);
                        dynamic_none_layoutb.setVisibility(View.GONE);

                        if (dynamiclist == null) {
                            try {
                                info_dynamic_listview.removeAllViews();
                            } catch (Exception e) {

                            }
                            dynamiclist = albumContentPojo.getList();
                        } else {
                            for (int i = 0; i < albumContentPojo.getList().size(); i++) {
                                dynamiclist.add(albumContentPojo.getList().get(i));
                            }
                            info_dynamic_listview.removeAllViews();
                        }

                        for (int i = 0; i < dynamiclist.size(); i++) {
                            View dynamicview = LayoutInflater.from(Info3Activity.this).inflate(R.layout.info_dynamic_item_layout, null);

                            TextView info_dynamic_content = dynamicview.findViewById(R.id.info_dynamic_content); //动态内容
                            TextView info_dynamic_time = dynamicview.findViewById(R.id.info_dynamic_time); //发送时间
                            TextView info_dynamic_cityname = dynamicview.findViewById(R.id.info_dynamic_cityname); //所在城市
                            LinearLayout info_dynamic_kongbinum = dynamicview.findViewById(R.id.info_dynamic_kongbinum); //打赏容器
                            TextView info_dynamic_kongbinumaa = dynamicview.findViewById(R.id.info_dynamic_kongbinumaa); //打赏的值
                            TextView info_dynamic_zannum_btn = dynamicview.findViewById(R.id.info_dynamic_zannum_btn); //点赞的相关按钮
                            TextView info_dynamic_commentnum = dynamicview.findViewById(R.id.info_dynamic_commentnum); // 评论数目
                            ImageView info_dynamic_imga = dynamicview.findViewById(R.id.info_dynamic_imga);
                            ImageView info_dynamic_imgb = dynamicview.findViewById(R.id.info_dynamic_imgb);
                            ImageView info_dynamic_imgc = dynamicview.findViewById(R.id.info_dynamic_imgc);

                            // Shows as many image slots as the entry has images, up to three, and
                            // hides a slot whose URL is empty. Example: four images show slots a
                            // to c; an entry with no images keeps the layout's default visibility.
                            if (dynamiclist.get(i).getImageList().size() == 1) {
                                info_dynamic_imga.setVisibility(View.VISIBLE);
                                info_dynamic_imgb.setVisibility(View.GONE);
                                info_dynamic_imgc.setVisibility(View.GONE);
                                ImageLoader.getInstance().displayImage(dynamiclist.get(i).getImageList().get(0).getImgUrl(), info_dynamic_imga, ImageLoadClass.options);
                                if (dynamiclist.get(i).getImageList().get(0).getImgUrl().equals("")) {
                                    info_dynamic_imga.setVisibility(View.GONE);
                                }
                            } else if (dynamiclist.get(i).getImageList().size() == 2) {
                                info_dynamic_imga.setVisibility(View.VISIBLE);
                                info_dynamic_imgb.setVisibility(View.VISIBLE);
                                info_dynamic_imgc.setVisibility(View.GONE);
                                ImageLoader.getInstance().displayImage(dynamiclist.get(i).getImageList().get(0).getImgUrl(), info_dynamic_imga, ImageLoadClass.options);
                                ImageLoader.getInstance().displayImage(dynamiclist.get(i).getImageList().get(1).getImgUrl(), info_dynamic_imgb, ImageLoadClass.options);
                                if (dynamiclist.get(i).getImageList().get(0).getImgUrl().equals("")) {
                                    info_dynamic_imga.setVisibility(View.GONE);
                                }
                                if (dynamiclist.get(i).getImageList().get(1).getImgUrl().equals("")) {
                                    info_dynamic_imgb.setVisibility(View.GONE);
                                }

                            } else if (dynamiclist.get(i).getImageList().size() >= 3) {
                                info_dynamic_imga.setVisibility(View.VISIBLE);
                                info_dynamic_imgb.setVisibility(View.VISIBLE);
                                info_dynamic_imgc.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(dynamiclist.get(i).getImageList().get(0).getImgUrl(), info_dynamic_imga, ImageLoadClass.options);
                                ImageLoader.getInstance().displayImage(dynamiclist.get(i).getImageList().get(1).getImgUrl(), info_dynamic_imgb, ImageLoadClass.options);
                                ImageLoader.getInstance().displayImage(dynamiclist.get(i).getImageList().get(2).getImgUrl(), info_dynamic_imgc, ImageLoadClass.options);
                                if (dynamiclist.get(i).getImageList().get(0).getImgUrl().equals("")) {
                                    info_dynamic_imga.setVisibility(View.GONE);
                                }
                                if (dynamiclist.get(i).getImageList().get(1).getImgUrl().equals("")) {
                                    info_dynamic_imgb.setVisibility(View.GONE);
                                }
                                if (dynamiclist.get(i).getImageList().get(2).getImgUrl().equals("")) {
                                    info_dynamic_imgc.setVisibility(View.GONE);
                                }
                            }

                            // Same seconds trimming as the board. getStrTime then formats it as
                            // month/day and 24-hour time.
                            String newString = dynamiclist.get(i).getAlbumTime().substring(0, dynamiclist.get(i).getAlbumTime().length() - 3);
                            info_dynamic_time.setText(getStrTime(newString));
                            info_dynamic_content.setText(dynamiclist.get(i).getContent());
                            info_dynamic_cityname.setText(dynamiclist.get(i).getCityName());
                            // reward and dianzan_text are overwritten for each row. Only the
                            // TextViews keep each row's value.
                            reward = dynamiclist.get(i).getReward();
                            info_dynamic_kongbinumaa.setText("" + reward);
                            // wonPraise arrives as a string and must hold a decimal integer, or
                            // parseInt throws.
                            dianzan_text = Integer.parseInt(dynamiclist.get(i).getWonPraise());
                            info_dynamic_zannum_btn.setText("赞" + dianzan_text);
                            info_dynamic_commentnum.setText(dynamiclist.get(i).getEvaluatePraise() + "");
                            // The row, the reward box and the like button all get the index as
                            // their id, so each handler can find its entry.
                            dynamicview.setId(i);
                            info_dynamic_kongbinum.setId(i);
                            info_dynamic_zannum_btn.setId(i);
                            info_dynamic_listview.addView(dynamicview);

                            info_dynamic_zannum_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Here too the local id is the row index;
                                    // Info3Activity.this.id is the profile owner sent with the
                                    // request. The album id comes from the entry's first image.
                                    int id = v.getId();
                                    for (j = 0; j < dynamiclist.size(); j++) {
                                        if (j == id) {
                                            final int position = j;
                                            dianzan_text = Integer.parseInt(dynamiclist.get(position).getWonPraise());
                                            requestFactory.dianzan(token, UUIDUtils.getUUID(vCode), userId, Info3Activity.this.id, dynamiclist.get(j).getImageList().get(0).getAlbumId(), new CallBack<ResponsePojo>(Info3Activity.this) {
                                                @Override
                                                public void success(ResponsePojo responsePojo) {
                                                    if (responsePojo.getStatusCode() == 0) {
                                                        Toast.makeText(Info3Activity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                                                        // The shown count is the list's stored wonPraise
                                                        // plus one, not the button text plus one. Example:
                                                        // stored "7" shows the prefix followed by 8 after
                                                        // each success.
                                                        dianzan_text = Integer.parseInt(dynamiclist.get(position).getWonPraise()) + 1;

                                                        info_dynamic_zannum_btn.setText("赞" + dianzan_text);
                                                    } else if (responsePojo.getStatusCode() == 4021) {
                                                        Toast.makeText(Info3Activity.this, "已点过赞", Toast.LENGTH_SHORT).show();
                                                    } else if (responsePojo.getStatusCode() == 4017) {
                                                        Toast.makeText(Info3Activity.this, "服务器出错", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void error(int code, String error) {

                                                }
                                            });
                                        }
                                    }
                                }
                            });

                            info_dynamic_kongbinum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int id = v.getId();
                                    for (j = 0; j < dynamiclist.size(); j++) {
                                        if (j == id) {
                                            final int position = j;
                                            reward = dynamiclist.get(position).getReward();
                                            // Viewers on their own profile get a toast with empty
                                            // text and no request is sent.
                                            if (userId == Info3Activity.this.id) {
                                                Toast.makeText(Info3Activity.this, "", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Each tap sends a reward of 1 for this entry's
                                                // album to the profile owner.
                                                requestFactory.reward(dynamiclist.get(j).getImageList().get(0).getAlbumId(), userId, Info3Activity.this.id, 1, new CallBack<ResponsePojo>(Info3Activity.this) {
                                                    @Override
                                                    public void success(ResponsePojo responsePojo) {
                                                        Log.e("result", "uuuuuuu" + responsePojo.getStatusCode());
                                                        if (responsePojo.getStatusCode() == 0) {
                                                            // The shown reward count is the current text plus
                                                            // one. Example: "3" becomes "4". It does not read
                                                            // the stored reward.
                                                            int u = Integer.parseInt(info_dynamic_kongbinumaa.getText().toString()) + 1;
                                                            Toast.makeText(Info3Activity.this, "打赏成功", Toast.LENGTH_SHORT).show();
                                                            info_dynamic_kongbinumaa.setText(u + "");
                                                        } else if (responsePojo.getStatusCode() == 10001) {
                                                            Toast.makeText(Info3Activity.this, "余额不足，无法打赏", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void error(int code, String error) {

                                                    }
                                                });
                                            }

                                        }
                                    }
                                }
                            });
                            // Opens PhotoAlbumActivity with the entry's album id and the owner's
                            // id, both as strings.
                            dynamicview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int id = v.getId();
                                    for (int i = 0; i < dynamiclist.size(); i++) {
                                        if (i == id) {
                                            Intent intent = new Intent(Info3Activity.this, PhotoAlbumActivity.class);
                                            intent.putExtra("albumid", dynamiclist.get(i).getImageList().get(0).getAlbumId() + "");
                                            intent.putExtra("userid", Info3Activity.this.id + "");
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });

                        }
                    } else {
                        // Same empty-state rule as the board: shown only while isalbum is false.
                        if (!isalbum) {
                            dynamic_none_layoutb.setVisibility(View.VISIBLE);
                            dynamic_none_layouta.setVisibility(View.GONE);
                            info_dynamic_listview.setVisibility(View.GONE);

                        }

                    }
                } else {
                    if (!isalbum) {
                        dynamic_none_layoutb.setVisibility(View.VISIBLE);
                        dynamic_none_layouta.setVisibility(View.GONE);
                        info_dynamic_listview.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void error(int code, String error) {
                albumLoading = false;
                // Brings the counter back, so the next scroll to the bottom asks for the same page
                // again.
                if (albunpage > 1) albunpage--;
                if (!isalbum) {
                    dynamic_none_layoutb.setVisibility(View.VISIBLE);
                    dynamic_none_layouta.setVisibility(View.GONE);
                    info_dynamic_listview.setVisibility(View.GONE);
                }
            }
        });
    }


    private void getcomment() {
        Log.e("result", "ggggggggggg111111111111");
        // Pages through comments left on the viewed profile using commentpage.
        requestFactory.getcomment(token, UUIDUtils.getUUID(vCode), id, commentpage, new CallBack<CommentContentPojo>(this) {
            @Override
            public void success(CommentContentPojo commentContentPojo) {

                commentLoading = false;
                Log.e("result", "ggggggggggg222222");
                if (commentContentPojo.getStatusCode() == 0) {
                    Log.e("result", "ggggggggggg" + commentContentPojo.getList().size());
                    // Same merge as the other panels: the first non-empty page becomes the list,
                    // later pages are added, and every row is rebuilt.
                    if (commentContentPojo.getList().size() != 0) {
                        iscomment = true;
                        info_commentmessage_list.setVisibility(View.VISIBLE);
                        info_commentmessage_none_layouta.setVisibility(View.GONE);
                        info_commentmessage_none_layoutb.setVisibility(View.GONE);

                        if (commentContentList == null) {
                            try {
                                info_commentmessage_list.removeAllViews();
                            } catch (Exception e) {

                            }
                            commentContentList = commentContentPojo.getList();
                        } else {
                            for (int i = 0; i < commentContentPojo.getList().size(); i++) {
                                commentContentList.add(commentContentPojo.getList().get(i));
                            }
                            info_commentmessage_list.removeAllViews();
                        }


                        for (int i = 0; i < commentContentList.size(); i++) {
                            View commentview = LayoutInflater.from(Info3Activity.this).inflate(R.layout.info_comment_item_layout, null);
                            CircleImageView info_comment_headimg = commentview.findViewById(R.id.info_comment_headimg);

                            // Same avatar rule as the board: head state 1 loads the URL, states 0
                            // and 2 pass an empty URI, and other values leave the view as
                            // inflated.
                            if (commentContentList.get(i).getHeadAuthState() == 0) {
                                ImageLoader.getInstance().displayImage("", info_comment_headimg, ImageLoadClass.options);
                            } else if (commentContentList.get(i).getHeadAuthState() == 1) {
                                ImageLoader.getInstance().displayImage(commentContentList.get(i).getHeadimgurl(), info_comment_headimg, ImageLoadClass.options);
                            } else if (commentContentList.get(i).getHeadAuthState() == 2) {
                                ImageLoader.getInstance().displayImage("", info_comment_headimg, ImageLoadClass.options);
                            }

                            TextView info_comment_item_name = commentview.findViewById(R.id.info_comment_item_name); //评论中名字
                            info_comment_item_name.setText(commentContentList.get(i).getNickname());
                            RatingBar info_comment_item_ratingBar = commentview.findViewById(R.id.info_comment_item_ratingBar); //评论中的Ratingbar
                            // getXingji drives both the row's rating bar and the number beside it.
                            info_comment_item_ratingBar.setRating(commentContentList.get(i).getXingji());
                            TextView info_comment_item_ratingBar_text = commentview.findViewById(R.id.info_comment_item_ratingBar_text); //评论中的星级评分
                            info_comment_item_ratingBar_text.setText(commentContentList.get(i).getXingji() + "");
                            TextView info_comment_item_skill = commentview.findViewById(R.id.info_comment_item_skill); //评论中的项目
                            info_comment_item_skill.setText(commentContentList.get(i).getSkillName());
                            TextView info_comment_item_content = commentview.findViewById(R.id.info_comment_item_content); //评论中的内容
                            info_comment_item_content.setText(commentContentList.get(i).getComment());
                            TextView info_comment_item_time = commentview.findViewById(R.id.info_comment_item_time); //评论中的时间
                            // Milliseconds trimmed to seconds, as in the board, and shown with the
                            // full date format.
                            final String comment_time = commentContentList.get(i).getCommentTime().substring(0, commentContentList.get(i).getCommentTime().length() - 3);
                            info_comment_item_time.setText(getStrDate(comment_time));
                            LinearLayout info_comment_item_replylayout = commentview.findViewById(R.id.info_comment_item_replylayout);
                            TextView info_comment_item_replycontent = commentview.findViewById(R.id.info_comment_item_replycontent);

                            // Only the first reply is shown; further replies in the list are not
                            // displayed.
                            if (commentContentList.get(i).getOrderCommentReply().size() == 0) {
                                info_comment_item_replylayout.setVisibility(View.GONE);
                            } else {
                                info_comment_item_replylayout.setVisibility(View.VISIBLE);
                                info_comment_item_replycontent.setText(commentContentList.get(i).getOrderCommentReply().get(0).getComment());
                            }
                            ImageView info_comment_item_imga = commentview.findViewById(R.id.info_comment_item_imga);
                            ImageView info_comment_item_imgb = commentview.findViewById(R.id.info_comment_item_imgb);
                            ImageView info_comment_item_imgc = commentview.findViewById(R.id.info_comment_item_imgc);
                            // The branch depends on which of images 1 to 3 are null. Any exception
                            // in the block is swallowed, and the row keeps the visibility set so
                            // far. Example: image 1 "x" with images 2 and 3 null takes the second
                            // branch, shows slot a, and the throw from image 2's equals leaves b
                            // and c hidden. Combinations with a null before a non-null match no
                            // branch and keep the layout defaults.
                            try{
                                Log.e("result","ttttttttttt"+commentContentList.get(i).getCommentImg1());
                                if (commentContentList.get(i).getCommentImg1() == null &&
                                        commentContentList.get(i).getCommentImg2() == null && commentContentList.get(i).getCommentImg3() == null) {
                                    info_comment_item_imga.setVisibility(View.GONE);
                                    info_comment_item_imgb.setVisibility(View.GONE);
                                    info_comment_item_imgc.setVisibility(View.GONE);
                                } else if (commentContentList.get(i).getCommentImg1() != null &&
                                        commentContentList.get(i).getCommentImg2() == null && commentContentList.get(i).getCommentImg3() == null) {
                                    info_comment_item_imga.setVisibility(View.VISIBLE);
                                    info_comment_item_imgb.setVisibility(View.GONE);
                                    info_comment_item_imgc.setVisibility(View.GONE);
                                    ImageLoader.getInstance().displayImage(commentContentList.get(i).getCommentImg1(), info_comment_item_imga, ImageLoadClass.options);
                                    if (commentContentList.get(i).getCommentImg1().equals("")) {
                                        info_comment_item_imga.setVisibility(View.GONE);
                                    }
                                    if (commentContentList.get(i).getCommentImg2().equals("")) {
                                        info_comment_item_imgb.setVisibility(View.GONE);
                                    }
                                    if (commentContentList.get(i).getCommentImg3().equals("")) {
                                        info_comment_item_imgc.setVisibility(View.GONE);
                                    }
                                } else if (commentContentList.get(i).getCommentImg1() != null &&
                                        commentContentList.get(i).getCommentImg2() != null && commentContentList.get(i).getCommentImg3() == null) {
                                    info_comment_item_imga.setVisibility(View.VISIBLE);
                                    info_comment_item_imgb.setVisibility(View.VISIBLE);
                                    info_comment_item_imgc.setVisibility(View.GONE);
                                    ImageLoader.getInstance().displayImage(commentContentList.get(i).getCommentImg1(), info_comment_item_imga, ImageLoadClass.options);
                                    ImageLoader.getInstance().displayImage(commentContentList.get(i).getCommentImg2(), info_comment_item_imgb, ImageLoadClass.options);
                                    if (commentContentList.get(i).getCommentImg1().equals("")) {
                                        info_comment_item_imga.setVisibility(View.GONE);
                                    }
                                    if (commentContentList.get(i).getCommentImg2().equals("")) {
                                        info_comment_item_imgb.setVisibility(View.GONE);
                                    }
                                    if (commentContentList.get(i).getCommentImg3().equals("")) {
                                        info_comment_item_imgc.setVisibility(View.GONE);
                                    }
                                } else if (commentContentList.get(i).getCommentImg1() != null &&
                                        commentContentList.get(i).getCommentImg2() != null && commentContentList.get(i).getCommentImg3() != null) {
                                    info_comment_item_imga.setVisibility(View.VISIBLE);
                                    info_comment_item_imgb.setVisibility(View.VISIBLE);
                                    info_comment_item_imgc.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(commentContentList.get(i).getCommentImg1(), info_comment_item_imga, ImageLoadClass.options);
                                    ImageLoader.getInstance().displayImage(commentContentList.get(i).getCommentImg2(), info_comment_item_imgb, ImageLoadClass.options);
                                    ImageLoader.getInstance().displayImage(commentContentList.get(i).getCommentImg3(), info_comment_item_imgc, ImageLoadClass.options);
                                    if (commentContentList.get(i).getCommentImg1().equals("")) {
                                        info_comment_item_imga.setVisibility(View.GONE);
                                    }
                                    if (commentContentList.get(i).getCommentImg2().equals("")) {
                                        info_comment_item_imgb.setVisibility(View.GONE);
                                    }
                                    if (commentContentList.get(i).getCommentImg3().equals("")) {
                                        info_comment_item_imgc.setVisibility(View.GONE);
                                    }
                                }
                            }catch (Exception e){

                            }

                            // The row is added even when the image block threw, since the catch
                            // sits inside the loop body.
                            info_commentmessage_list.addView(commentview);
                        }

                    } else {
                        // Same empty-state rule as the other panels, using iscomment.
                        if (!iscomment) {
                            info_commentmessage_list.setVisibility(View.GONE);
                            info_commentmessage_none_layouta.setVisibility(View.GONE);
                            info_commentmessage_none_layoutb.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    if (!iscomment) {
                        info_commentmessage_list.setVisibility(View.GONE);
                        info_commentmessage_none_layouta.setVisibility(View.GONE);
                        info_commentmessage_none_layoutb.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void error(int code, String error) {
                commentLoading = false;
                if (commentpage > 1) commentpage--;
                if (!iscomment) {
                    info_commentmessage_list.setVisibility(View.GONE);
                    info_commentmessage_none_layouta.setVisibility(View.GONE);
                    info_commentmessage_none_layoutb.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 留言板 提交按钮
     */
    public void leavingmessage() {
        LeavingMessageClass leavingMessageClass = new LeavingMessageClass();
        // content was captured in onClick, and empty text is not filtered out before sending.
        leavingMessageClass.setLevaingContent(content);
        // The board theme is always the viewed profile. The target user and reply flag come from
        // whatever the last row tap or input button set, and the sub-theme is 0.
        leavingMessageClass.setLevaingMessageThemeId(id);
        leavingMessageClass.setUserId(userId);
        leavingMessageClass.setTargetUserId(targetid);
        leavingMessageClass.setLevaingMessageSubThemeId(0);
        leavingMessageClass.setLevaingorreply(reply);//0为评论留言，评论主题2次留言。1为回复留言主题留言
        requestFactory.leavingmessage(token, UUIDUtils.getUUID(vCode), userId, leavingMessageClass, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                Log.e("result", "dawdadawdadawd" + responsePojo.getStatusInfo());
                // After a post the list is emptied, not set to null. The reload from page 1
                // therefore goes through the append branch of getleavingmessage, which now starts
                // from empty.
                if (ResponseConfig.config(Info3Activity.this, responsePojo.getStatusCode())) {
                    SpecialToast.init(Info3Activity.this, 0, "留言成功", Toast.LENGTH_SHORT).show();
                    if (leavingmessage_list != null) {
                        leavingmessage_list.clear();
                        info_leavingmessage_list.removeAllViews();
                    }
                    info_leavingmessage_none_layouta.setVisibility(View.VISIBLE);
                    info_leavingmessage_none_layouta.setVisibility(View.GONE);
                    // Hidden until the reload's first non-empty page makes it visible again.
                    info_leavingmessage_list.setVisibility(View.GONE);
                    leavingpage = 1;
                    getleavingmessage();
                }
            }

            @Override
            public void error(int code, String error) {
                System.out.println("like:" + code + " ," + error);
                // The text is put back only if the input is still empty, so anything typed since
                // publishing is kept.
                if (input_comment.getText().length() == 0) {
                    input_comment.setText(content);
                }
                Toast.makeText(Info3Activity.this, "留言失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_publish_commenta:
                // Toggles the soft keyboard as the input is submitted.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Read before clearing the field, because leavingmessage sends the content field,
                // not the input.
                content = input_comment.getText().toString();
                input_comment.setText("");
                input_comment.clearFocus();
                leavingmessage();
                break;
            case R.id.btn_rant:

                // Renting needs the loaded profile to list at least one skill. AppointmentActivity
                // gets the profile id as an int extra.
                if (userInfo != null && userInfo.getSkills() != null && userInfo.getSkills().size() != 0) {
                    startActivity(new Intent(this, AppointmentActivity.class)
                            .putExtra("userId", id));
                } else {
                    SpecialToast.init(Info3Activity.this, 2, "对方没有可租技能", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.info_chat_btn:
                // The tap does nothing until get() has succeeded. A profile that allows contact
                // opens a chat directly; otherwise the user is offered a paid unlock.
                if (userInfo == null) break;
                if(userInfo.isAllowViewContact()){
                    // If RongIM.getInstance() returns null, nothing happens.
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().startPrivateChat(this, id + "", userInfo.getNickname());
                    }
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("需要付费才能操作，是否继续？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // PayActivity receives the profile id as a string extra.
                            Intent intentpaya = new Intent(Info3Activity.this,PayActivity.class);
                            intentpaya.putExtra("targetid", id + "");
                            startActivity(intentpaya);
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.info2_back_layout:  // 返回的布局
                finish();
                break;
            case R.id.info2_back_img: // 返回的 图标
                finish();
                break;
            case R.id.info_chat_text: // 私信的直接输入文字
                if (userInfo == null) break;
                // Same chat-or-pay logic as info_chat_btn.
                if(userInfo.isAllowViewContact()){
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().startPrivateChat(this, id + "", userInfo.getNickname());
                    }
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("需要付费才能操作，是否继续？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intentpaya = new Intent(Info3Activity.this,PayActivity.class);
                            intentpaya.putExtra("targetid",id+"");
                            startActivity(intentpaya);
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;

            // 留言板的回复
            case R.id.info_leavingmessage_btn: //输入框中的留言板
                // Checking the radio runs the tab listener, which may start the first board load,
                // before the input is shown.
                info_radiobtnc.setChecked(true);
                info_chat_group.setVisibility(View.GONE);
                input_comment_container.setVisibility(View.VISIBLE);

                break;
            case R.id.info_leavingmessage_text: //直接输入文字的留言板
                info_radiobtnc.setChecked(true);
                // Resets the target to the profile owner and reply to 0, so the next post is a
                // plain board message and not a reply.
                targetid = id;
                reply = 0;
                info_chat_group.setVisibility(View.GONE);
                input_comment_container.setVisibility(View.VISIBLE);
                input_comment.setHint("说一句");
                break;

            case R.id.info2_header_img: //点击用户头像  进入用户信息页面
                // Opens PersonActivity for the profile owner, with the id as a string extra.
                Intent intent = new Intent(this,PersonActivity.class);
                intent.putExtra("targetid",id+"");
                startActivity(intent);
                break;

            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 200 with RESULT_OK reloads the album only when nothing has loaded yet
            // and no load is running; otherwise the result is ignored.
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    if (dynamiclist == null && !albumLoading) {
                        albumLoading = true;
                        info_dynamic_listview.removeAllViews();
                        getaldum();
                    }
                }
                break;
        }
        // The base class is called for every request code, after the album check.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 增加动态页面 返回时间
     *
     * @param cc_time 后台返回的时间戳
     * @return 正常显示的时间
     */

    private String getStrTime(String cc_time) {
        // Turns a count of seconds into "MM/dd HH:mm" in the device's default time zone.
        // Long.valueOf throws on non-numeric text.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        // lcc_time is a long, so the product in milliseconds does not overflow for second counts.
        return sdf.format(new java.util.Date(lcc_time * 1000l));
    }

    private String getStrDate(String cc_time) {

        // Same seconds-to-date conversion as getStrTime, but with year and seconds, used for board
        // and comment times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new java.util.Date(lcc_time * 1000l));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly. super.onKeyDown is not called for any key, and
        // false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 监听viewpager的页面滚动
     */


    private class BannerPagerChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * 上一点的index
         */
        int oldPosition = 0;

        /**
         * 当页面滚动时调用
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * 当页面选中时调用
         */
        @Override
        public void onPageSelected(int position) {
            // Moves the focus from the previous dot to the new one. Example: going from page 0 to
            // page 2 resets dot 0 and focuses dot 2. It indexes dots by page position, which lines
            // up when both are built from imagePaths.
            currentPosition = position;
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);

            // Remembered so the next selection knows which dot to reset.
            oldPosition = position;
        }

        /**
         * 当滚动状态改变时调用
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 设置ViewPager的适配器
     */

    private class BannerAdapter extends PagerAdapter {
        /**
         * 获取广告条数
         */
        @Override
        public int getCount() {
            // At least one page once configData has run with non-null info, because of the
            // placeholder page.
            return imageViews.size();
        }

        /**
         * 判断是否由对象生成界面
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so identity is the match test.
            return view == object;
        }

        /**
         * 初始化position位置的界面
         */

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same ImageView from imageViews is reused for its position. destroyItem removes
            // it from the pager, so it has no parent when the page is created again.
            ImageView iv = imageViews.get(position);
            ((ViewPager) container).addView(iv, 0);
            return iv;
        }

        /**
         * 销毁position位置的界面
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            ((ViewPager) container).removeView((View) object);
        }
    }
}
