/*
 * Shows a scrollable list of users for one service category, fetched page by page through
 * RequestFactory, with popups that change the gender and sort filters and a search box that swaps
 * the list for name-search results. getuser loads page 1 of the category with the current skill,
 * city, gender, like and sort values and clears nickname. searchname loads page 1 of a name search
 * and sets nickname only once the search succeeds. Scrolling to the bottom twice in a row raises
 * page and calls adduser, which appends the next page of whichever view is shown to the list the
 * adapter already holds. The fields list, adapter, page and nickname are shared by all of these,
 * and an append that returns after the list object has been replaced is dropped.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.ClassificationAdapter;
import com.jy.empty.adapters.PopListviewAdapter;
import com.jy.empty.adapters.PopListviewaAdapter;
import com.jy.empty.model.HomeClassificationContent;
import com.jy.empty.model.HomeClassificationPojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;

import java.util.List;

public class HomeClassificationActivity extends Activity implements View.OnClickListener {

    private ImageView classification_back_img;
    private RelativeLayout classification_back_layout;
    private ListView classification_listview;
    private TextView classification_recruit_btn;
    /**
     * Rows the adapter shows. getuser and searchname replace this reference with a new list and
     * adapter, while adduser appends to it in place, so adduser compares references to tell
     * whether its page still belongs here.
     */
    private List<HomeClassificationContent> list;
    /**
     * Holds only the most recently appended page; its rows are copied into list one by one.
     */
    private List<HomeClassificationContent> addlist;

    private TextView calssification_sex_text;
    private TextView calssification_intelligence_text;

    private ClassificationAdapter adapter;
    /**
     * Taken from the "keywords" intent extra and sent as the category in every category request.
     */
    private String skill;
    private String city;


    private String token;
    private RequestFactory requestFactory;
    private String vCode;
    /**
     * Sent with every request; falls back to 1 when the stored user id is 0.
     */
    private int userId;


    private LinearLayout calssification_hide_view;
    private RelativeLayout calssification_sex_selector;
    private RelativeLayout calssification_intelligence_selector;
    private EditText home_classification_edittext;

    PopupWindow popupWindow1;
    PopupWindow popupWindow2;

    ListView mListView3;
    PopListviewaAdapter popListviewAdapter3;
    ListView mListView4;
    PopListviewaAdapter popListviewAdapter4;

    PopupWindow popupWindow;
    ListView mListView1;
    ListView mListView2;
    PopListviewAdapter popListviewAdapter;
    PopListviewaAdapter popListviewAdapter2;
    private String[] name = {"测试用户"};

    private SwipeRefreshLayout classification_swiperefresh;
    private String keywords;
    /** The nickname of the shown search, or null while the category list is shown. */
    private String nickname;

    /**
     * Top-level menu of the category popup. Position 0 opens no submenu, and position n (1 to 6)
     * opens allmMenus[n - 1].
     */
    private String[] mMenus = {"全部分类", "生活娱乐", "懒癌晚期",
            "专业能手", "技能培训", "运动陪练", "开心兼职",};
    private String[] mMenus1 = {"陪看电影", "陪伴吃饭",
            "陪伴聊天", "陪伴加班", "陪伴旅游",
            "陪伴逛街",};
    private String[] mMenus2 = {"代买饭", "学生代课",
            "代买饭", "叫起床", "代查寝室",
            "游戏陪练",};
    private String[] mMenus3 = {"兼职模特礼仪", "视频制作",
            "美容化妆", "代喝酒", "手工艺制作",
            "美工设计", "演员", "心理咨询",};
    private String[] mMenus4 = {"绘画教学", "小提琴培训",
            "吉他培训", "钢琴培训",
            "幼儿家教", "古筝培训", "瑜伽培训", "街舞培训", "国标培训", "民族舞培训", "摄影教学", "普通话考级补习",
            "英语考级补习",};
    private String[] mMenus5 = {"教打篮球", "教练车",
            "健身教练",};
    private String[] mMenus6 = {"促销", "兼职发DM单",
            "校园问卷调查",};


    /**
     * Indexed by the top-level position minus one. For example, position 1 of mMenus selects
     * mMenus1, and position 6 selects mMenus6.
     */
    private String[][] allmMenus = {mMenus1, mMenus2, mMenus3, mMenus4, mMenus5, mMenus6};


    /**
     * 1-based page of the current view. getuser and searchname reset it to 1, a bottom scroll
     * raises it, and a failed append lowers it again.
     */
    private int page = 1;

    private String gender = "0";  //不限男女
    /**
     * like and sort are set together by the sort popup: "desc" on the chosen one and "$" on the
     * other, or "$" on both for the third choice.
     */
    private String like = "$";
    private String sort = "$";

    /**
     * Bottom position and screen y seen at the previous idle scroll stop, with 0 meaning nothing
     * is stored. The scroll listener uses them to require two matching stops before it loads more.
     */
    private int getLastVisiblePosition = 0;
    private int lastVisiblePositionY = 0;


    /**
     * Position 0 sorts by like, position 1 by sort, and position 2 sends "$" for both.
     */
    String[] intelligence_selector_string = new String[]{"按人气", "按租量", "随机排序"};
    String[] sex_selector_string = new String[]{"全部", "男", "女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_classification);
        requestFactory = RequestFactory.getInstance(this);
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        skill = getIntent().getStringExtra("keywords");
        // An id of 0 is replaced by 1 so that requests always carry a nonzero user id.
        if (AppEmpty.instance.getUserId() == 0) {
            userId = 1;
        } else {
            userId = AppEmpty.instance.getUserId();
        }

        // "$" is sent in place of the city whenever no city, or an empty one, is stored.
        if (AppEmpty.instance.getCity() != null && !AppEmpty.instance.getCity().equals("")) {
            city = AppEmpty.instance.getCity();
        } else {
            city = "$";
        }

        initView();
    }


    private void initView() {
        classification_swiperefresh = findViewById(R.id.classification_swiperefresh);
        classification_back_layout = findViewById(R.id.classification_back_layout);
        classification_back_img = findViewById(R.id.classification_back_img);
        classification_listview = findViewById(R.id.classification_listview);
        classification_recruit_btn = findViewById(R.id.classification_recruit_btn);

        calssification_sex_text = findViewById(R.id.calssification_sex_text);
        calssification_intelligence_text = findViewById(R.id.calssification_intelligence_text);
        calssification_hide_view = findViewById(R.id.calssification_hide_view);

        home_classification_edittext = findViewById(R.id.home_classification_edittext);

        calssification_sex_selector = findViewById(R.id.calssification_sex_selector);
        calssification_sex_selector.setOnClickListener(this);
        calssification_intelligence_selector = findViewById(R.id.calssification_intelligence_selector);
        calssification_intelligence_selector.setOnClickListener(this);


        classification_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        classification_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        classification_recruit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeClassificationActivity.this, RecruitActivity.class);
                startActivity(intent);
            }
        });


        classification_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomeClassificationActivity.this, Info3Activity.class);
                // The row position indexes list directly, so list must be the same list the
                // current adapter was built from.
                intent.putExtra("targetid", "" + list.get(position).getUserId());
                intent.putExtra("targetname", list.get(position).getUsername());
                intent.putExtra("headimg", list.get(position).getAvatarUrl());
                startActivity(intent);
            }
        });
        classification_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Only acts when the last row of the data is visible, that is, when the list
                    // is scrolled to the bottom.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // The bottom-most child view's screen y is compared with the y stored at
                        // the previous stop to see whether the list actually moved.
                        View v = view.getChildAt(view.getChildCount() - 1);
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                        int y = location[1];
                        Log.e("x" + location[0], "y" + location[1]);
                        // the next page is loaded only when the same last item is seen at the same spot twice
                        if (view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != y) {
                            getLastVisiblePosition = view.getLastVisiblePosition();
                            lastVisiblePositionY = y;
                            return;
                        } else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) {
                            // The page is raised before the request is made, and adduser
                            // lowers it again if the request fails.
                            page++;
                            adduser();
                        }
                    }
                    // Reached when the list is not at the bottom, after a load, or in a mixed
                    // match, so the next bottom stop starts the two-step check over.
                    getLastVisiblePosition = 0;
                    lastVisiblePositionY = 0;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        home_classification_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed only for this empty check; searchname sends the raw
                    // text, spaces included.
                    if (home_classification_edittext.getText().toString().trim() != null &&
                            !home_classification_edittext.getText().toString().trim().equals("")) {
                        searchname();
                        hintKbTwo();
                    }
                    // Any search action is reported as handled, even when the box is empty and
                    // nothing is sent.
                    flag = true;
                }
                return flag;
            }
        });

        // A pull-to-refresh always reloads the category view from page 1, which also ends any
        // search.
        classification_swiperefresh.setOnRefreshListener(() -> {
            get();
        });


        getuser();
    }

    /**
     * The spinner is stopped right after the request is sent, without waiting for the response.
     */
    final void get() {
        getuser();
        classification_swiperefresh.setRefreshing(false);
    }

    private void searchname() {
        // page is reset before the request. If the search fails, page stays at 1 while list and
        // nickname keep the previous view.
        page = 1;
        final String query = home_classification_edittext.getText().toString();
        requestFactory.searchname(userId, query, page, new CallBack<HomeClassificationPojo>(this) {
            @Override
            public void success(HomeClassificationPojo homeClassificationPojo) {
                if (homeClassificationPojo.getStatusCode() == 0) {
                    // nickname is set only here, so until a search succeeds, adduser keeps paging
                    // the view that was already shown.
                    nickname = query;
                    // The old list object is emptied before being replaced, and the new reference
                    // makes any pending adduser for the old list drop its result.
                    if (list != null)
                        list.clear();
                    list = homeClassificationPojo.getList();
                    adapter = new ClassificationAdapter(HomeClassificationActivity.this, list);
                    classification_listview.setAdapter(adapter);
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    private void adduser() {
        // This relies on list and adapter already set by getuser or searchname, since new rows are
        // appended to that same list and the adapter is only notified. After a search the next
        // page of that search is asked for, else the next page of the category.
        final List<HomeClassificationContent> target = list;
        // Captures the list and page this request belongs to, so that a response arriving after a
        // reset or replacement can be recognised.
        final int requested = page;
        CallBack<HomeClassificationPojo> callBack = new CallBack<HomeClassificationPojo>(this) {
                    @Override
                    public void success(HomeClassificationPojo homeClassificationPojo) {
                        Log.e("result", "issuccess" + homeClassificationPojo.getStatusCode());
                        // A reference check rather than an equality check. If getuser or
                        // searchname has installed a new list since this request started, these
                        // rows are discarded.
                        if (homeClassificationPojo.getStatusCode() == 0 && target == list) {
                            addlist = homeClassificationPojo.getList();
                            if (addlist != null) {
                                for (int i = 0; i < addlist.size(); i++) {
                                    list.add(addlist.get(i));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        // Example: page 3 is requested and fails, so page returns to 2 and the
                        // next bottom scroll asks for 3 again. This is skipped if page or list
                        // changed meanwhile, because they belong to a newer view.
                        if (target == list && page == requested) {
                            page--;
                        }
                    }
                };
        // The branch uses nickname at send time, so pages of a search keep using the name that
        // produced the current list.
        if (nickname != null) {
            requestFactory.searchname(userId, nickname, page, callBack);
        } else {
            requestFactory.homeclassification(userId, skill, city, gender, like, sort, page, callBack);
        }
    }

    private void getuser() {
        // Resetting page and nickname first makes a later adduser continue this category view
        // rather than an earlier search.
        page = 1;
        nickname = null;
        requestFactory.homeclassification(userId, skill, city, gender, like, sort, page,
                new CallBack<HomeClassificationPojo>(this) {
                    @Override
                    public void success(HomeClassificationPojo homeClassificationPojo) {
                        Log.e("result", "issuccess" + homeClassificationPojo.getStatusCode());
                        if (homeClassificationPojo.getStatusCode() == 0) {
                            // A null list leaves the previous rows and adapter in place.
                            if (homeClassificationPojo.getList() != null) {
                                list = homeClassificationPojo.getList();
                                adapter = new ClassificationAdapter(HomeClassificationActivity.this, list);
                                classification_listview.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                    }
                });
    }


    /**
     * Builds the two-level category popup: top-level categories on the left and, once a category
     * is picked, its items on the right.
     */
    protected void initPopuptWindow(View v) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay();

        // Full width, 500 pixels tall and focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, 500, true);
        mListView1 = convertView.findViewById(R.id.selector_skill_list1);
        mListView2 = convertView.findViewById(R.id.selector_skill_list2);

        // The right-hand list starts empty until a top-level category is tapped.
        mListView2.setAdapter(null);

        popListviewAdapter = new PopListviewAdapter(HomeClassificationActivity.this, mMenus);
        popListviewAdapter.setSelectItem(0);
        mListView1.setAdapter(popListviewAdapter);
        mListView1.setOnItemClickListener(new ItemClick());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Keeps the window fully opaque while the popup is open; the dismiss listener sets the
        // same value.
        backgroundAlpha(1f);
        popupWindow.setOnDismissListener(new poponDismissListener());
        popupWindow.showAsDropDown(v);
    }


    /**
     * Sort popup. Picking an entry sets like and sort, updates the label and reloads.
     */
    protected void initPopuptWindow1(View v) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_window1, null);
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay();

        popupWindow1 = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, 500, true);
        mListView3 = convertView.findViewById(R.id.intelligence_listview);

        popListviewAdapter3 = new PopListviewaAdapter(HomeClassificationActivity.this, intelligence_selector_string);
        mListView3.setAdapter(popListviewAdapter3);
        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    like = "desc";
                    sort = "$";
                    calssification_intelligence_text.setText("按人气");
                } else if (position == 1) {
                    like = "$";
                    sort = "desc";
                    calssification_intelligence_text.setText("按租量");
                } else {
                    sort = "$";
                    like = "$";
                    calssification_intelligence_text.setText("智能排序");
                }
                popupWindow1.dismiss();
                // A new sort reloads from page 1 through getuser, which also leaves any search.
                getuser();
            }
        });
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1f);
        popupWindow1.setOnDismissListener(new poponDismissListener());
        popupWindow1.showAsDropDown(v);
    }


    /**
     * Gender popup. Picking an entry sets gender to "0", "1" or "2", updates the label and
     * reloads.
     */
    protected void initPopuptWindow2(View v) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_window2, null);
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay();

        popupWindow2 = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, 500, true);
        mListView4 = convertView.findViewById(R.id.sex_listview);

        popListviewAdapter4 = new PopListviewaAdapter(HomeClassificationActivity.this, sex_selector_string);
        mListView4.setAdapter(popListviewAdapter4);
        mListView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    gender = "0";
                    calssification_sex_text.setText("不限男女");
                } else if (position == 1) {
                    gender = "1";
                    calssification_sex_text.setText("男");
                } else if (position == 2) {
                    gender = "2";
                    calssification_sex_text.setText("女");
                }
                popupWindow2.dismiss();
                // Like the sort popup, this discards the current rows and any search, then reloads
                // page 1 with the new gender.
                getuser();
            }
        });

        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setFocusable(true);
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());

        backgroundAlpha(1f);
        popupWindow2.setOnDismissListener(new poponDismissListener());
        popupWindow2.showAsDropDown(v);
    }


    @Override
    public void onClick(View v) {
        // Only the gender and sort selectors are routed here; the other views have their own
        // listeners.
        switch (v.getId()) {
            case R.id.calssification_sex_selector:
                initPopuptWindow2(v);
                break;
            case R.id.calssification_intelligence_selector:
                initPopuptWindow1(v);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Handles taps in the top-level category list of the category popup.
     */
    private class ItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int positiona, long id) {
            // Position 0 changes neither the highlight nor the submenu.
            if (positiona == 0) {
            } else {
                popListviewAdapter.setSelectItem(positiona);
                popListviewAdapter.notifyDataSetChanged();
                // allmMenus has one fewer entry than mMenus, so the offset of one keeps positions
                // 1 to 6 inside its bounds.
                popListviewAdapter2 = new PopListviewaAdapter(HomeClassificationActivity.this, allmMenus[positiona - 1]);
                mListView2.setAdapter(popListviewAdapter2);
                mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positionb, long id) {
                        // Picking a submenu item only closes the popup; no filter or request
                        // changes.
                        popupWindow.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Restores full window opacity whenever any of the three popups closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Opens ImagePagerActivity on the given image list, starting at position.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }


    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when an input method is active and a focused view with a
        // window token exists; otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        // Returning false leaves every key, back included, to default handling, after back has
        // already called finish.
        return false;
    }

}
