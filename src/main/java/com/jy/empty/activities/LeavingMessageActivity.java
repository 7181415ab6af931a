/*
 * Lists the user's leaving messages with paging, pull to refresh and an inline reply box. onCreate
 * binds the views, reads userId, token and vCode from AppEmpty.instance, and calls get(), which
 * fetches the page held in page. The first non-empty result becomes list and is bound to a new
 * adapter, along with a scroll listener that raises page at the bottom and calls add() to append.
 * Tapping a row picks the reply target and toggles the reply container. The send button runs
 * leavingmessage(), which posts the reply and, on success, empties list, resets page and calls
 * get() to refill the same list object.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.LeavingMessageListAdapter;
import com.jy.empty.model.LeavingMessageClass;
import com.jy.empty.model.LeavingMessageIn;
import com.jy.empty.model.LeavingMessageListClass;
import com.jy.empty.model.MessagePojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

public class LeavingMessageActivity extends Activity{

    ListView leaving_message_listview;
    private FrameLayout leaving_message_layout;//显示列表
    /**
     * leaving_message_none_layouta is hidden on every path shown here; only
     * leaving_message_none_layoutb is made visible when there is nothing to list.
     */
    private RelativeLayout leaving_message_none_layouta;//没数据显示的页面

    private RelativeLayout leaving_message_none_layoutb;//没数据显示的页面
    RelativeLayout leaving_message_back;//返回

    private String content ;//内容

    private LinearLayout leaving_message_container;//隐藏层

    private EditText leaving_message_comment;//输入框

    private TextView leaving_message_publish_commenta;//发送

    /**
     * Whether the reply container is visible. Each row tap flips it, and a successful reply sets
     * it back to false.
     */
    private boolean isChat = false;

    /**
     * Set by each row tap to one of that row's two user ids, and sent as the target user of the
     * reply.
     */
    private int targetid;//要发送人的id

    /**
     * Sent as the reply flag in leavingmessage and never changed in this class.
     */
    private int reply = 1;

    // 网络请求工厂
    private RequestFactory factory;



    private String token;

    private String vCode;

    private int userId;

    SwipeRefreshLayout leaving_message_refresh;//下拉刷新

    /**
     * 数据集合
     */
    private List<LeavingMessageIn> list;
    LeavingMessageListAdapter leavingMessageListAdapter;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaving_message);
        // Looked up before get(), which calls setRefreshing on it.
        leaving_message_refresh = findViewById(R.id.leaving_message_refresh);
        // 实例化网络请求工厂。
        factory = RequestFactory.getInstance(this);
        // Read before get() runs, since that request sends all three values.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        leaving_message_layout = findViewById(R.id.leaving_message_layout);
        leaving_message_none_layouta = findViewById(R.id.leaving_message_none_layouta);
        leaving_message_none_layoutb = findViewById(R.id.leaving_message_none_layoutb);

        leaving_message_listview = findViewById(R.id.leaving_message_listview);

        leaving_message_container = findViewById(R.id.leaving_message_container);


        leaving_message_comment = findViewById(R.id.leaving_message_comment);//输入框
        leaving_message_publish_commenta = findViewById(R.id.leaving_message_publish_commenta);//发送

        //判断有无数据
        get();


        leaving_message_back = findViewById(R.id.leaving_message_back);
        leaving_message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Refresh reloads page 1; get() refills an existing list in place.
        leaving_message_refresh.setOnRefreshListener(() -> {
            page = 1;
            get();
        });
        leaving_message_publish_commenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                leavingmessage();

            }
        });

        leaving_message_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row's message author is compared with userId1. If they match, the reply goes
                // to userId1 and the hint shows nickname1; otherwise it goes to userId2 and the
                // hint shows nickname2. Either way the tap toggles the reply box, so tapping a row
                // twice hides it again.
                Log.e("result","yyyyyyyyyyy" + list.get(position).getLevaingMessage().getUserId());
                if(list.get(position).getLevaingMessage().getUserId() == list.get(position).getUserId1()){
                    targetid = list.get(position).getUserId1();
                    if (isChat) {
                        leaving_message_container.setVisibility(View.GONE);
                        isChat = false;
                    } else {
                        leaving_message_container.setVisibility(View.VISIBLE);
                        isChat = true;
                    }
                    leaving_message_comment.setHint("回复：" + list.get(position).getNickname1());
                }else {
                    targetid = list.get(position).getUserId2();
                    if (isChat) {
                        leaving_message_container.setVisibility(View.GONE);
                        isChat = false;
                    } else {
                        leaving_message_container.setVisibility(View.VISIBLE);
                        isChat = true;
                    }
                    leaving_message_comment.setHint("回复：" + list.get(position).getNickname2());
                }

            }
        });

    }
    /**
     * Paging state shared by get(), add() and the scroll listener. The two position fields hold
     * the first idle stop at the bottom, as in the scroll listener set up in get().
     */
    private int page = 1,getLastVisiblePosition = 0, lastVisiblePositionY = 0;

    /**
     * 网络请求，判断是否有数据显示。
     */
    public void get() {

        // Stops the refresh spinner as soon as the request is sent, not when it returns.
        leaving_message_refresh.setRefreshing(false);

        // The same userId fills userId, leavingMessageId and targetUserId in the query; only page
        // varies between calls.
        MessagePojo messagePojo = new MessagePojo();

        messagePojo.setUserId(userId);
        messagePojo.setLeavingMessageId(userId);
        messagePojo.setTargetUserId(userId);
        messagePojo.setPage(page);

        Log.e("result","1111111111111");
        Log.e("result","2222222222222" + userId);
        Log.e("result","3333333333333" + vCode);
        // Sends the token, a UUID derived from vCode by UUIDUtils, and userId along with the
        // query.
        factory.leavingmessagelistdetails(token, UUIDUtils.getUUID(vCode), userId, messagePojo, new CallBack<LeavingMessageListClass>(this) {
            @Override
            public void success(LeavingMessageListClass leavingMessageListClass) {



                Log.e("result","leavingMessageListClass" + leavingMessageListClass.getList().size());
                if(!ResponseConfig.config(LeavingMessageActivity.this,leavingMessageListClass.getStatusCode())){
                    return;
                }

                // An empty page returns without touching list or visibility, so the layout already
                // shown stays.
                if(leavingMessageListClass.getList().size() == 0){

                    return;
                }else {

                    // list is null only before the first non-empty result. After that, the adapter
                    // and scroll listener already exist, and the else branch refills the list in
                    // place.
                    if(list == null){

                        list = leavingMessageListClass.getList();

                        if(list.size() != 0){

                            //显示列表
                            leaving_message_layout.setVisibility(View.VISIBLE);
                            leaving_message_none_layouta.setVisibility(View.GONE);
                            leaving_message_none_layoutb.setVisibility(View.GONE);

                            // 适配器
                            leavingMessageListAdapter = new LeavingMessageListAdapter(LeavingMessageActivity.this,list);

                            leaving_message_listview.setAdapter(leavingMessageListAdapter);

                            leaving_message_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                    // Two idle stops at the bottom trigger add(). Example: with 10
                                    // rows, a first idle stop showing position 9 at y=1200 stores
                                    // 9 and 1200 and returns. A second idle stop at 9 and 1200
                                    // raises page to 2 and calls add(). Any other idle stop resets
                                    // both stored values to 0.
                                    switch (scrollState) {
                                        // 当不滚动时
                                        case SCROLL_STATE_IDLE:
                                            // 判断滚动到底部
                                            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                                                View v = view.getChildAt(view.getChildCount() - 1);  //获取最后一个可见view
                                                int [] location = new int[2];
                                                v.getLocationOnScreen(location);//获取在当前窗口内的绝对坐标
                                                int y = location[1];//顶部位置的Y轴上的坐标。
                                                Log.e("x" + location[0], "y" + location[1]);
                                                if ((view.getLastVisiblePosition() != getLastVisiblePosition) && lastVisiblePositionY != y) { //第一次拖至底部时
                                                    getLastVisiblePosition = view.getLastVisiblePosition();
                                                    lastVisiblePositionY = y;
                                                    return;
                                                } else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) { //第二次拖至底部

                                                    // 加载更多功能的代码
                                                    page = page + 1;//下一页
                                                    add();//加载更多的接口
                                                }
                                            }
                                            getLastVisiblePosition = 0;
                                            lastVisiblePositionY = 0;
                                            break;
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
                                        totalItemCount) {

                                }
                            });

                        }else {
                            //显示无数据页面
                            leaving_message_layout.setVisibility(View.GONE);
                            leaving_message_none_layouta.setVisibility(View.GONE);
                            leaving_message_none_layoutb.setVisibility(View.VISIBLE);
                            Log.e("result","kkkkkk");
                        }

                    }else {

                        // This path runs after a reply or a refresh. The same list object stays
                        // bound to the adapter, so it is refilled and the adapter is notified.
                        list.clear();
                        for (int i = 0; i < leavingMessageListClass.getList().size(); i++) {

                            list.add(leavingMessageListClass.getList().get(i));

                        }
                        leavingMessageListAdapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void error(int code, String message) {

                Log.e("result","pppppppppp");
                // On failure the list layout is hidden and the no-data layout b is shown, even if
                // rows were loaded before.
                leaving_message_layout.setVisibility(View.GONE);
                leaving_message_none_layouta.setVisibility(View.GONE);
                leaving_message_none_layoutb.setVisibility(View.VISIBLE);

                System.out.println(code);
                System.out.println(message);
            }

        });

    }

    //加载
    public void add() {

        // As in get(), the spinner is stopped when the request is sent.
        leaving_message_refresh.setRefreshing(false);

        MessagePojo messagePojo = new MessagePojo();

        messagePojo.setUserId(userId);
        messagePojo.setLeavingMessageId(userId);
        messagePojo.setTargetUserId(userId);
        messagePojo.setPage(page);

        Log.e("result","1111111111111");
        Log.e("result","2222222222222" + userId);
        Log.e("result","3333333333333" + vCode);
        factory.leavingmessagelistdetails(token, UUIDUtils.getUUID(vCode), userId, messagePojo, new CallBack<LeavingMessageListClass>(this) {
            @Override
            public void success(LeavingMessageListClass leavingMessageListClass) {


                Log.e("result","leavingMessageListClass" + leavingMessageListClass.getList().size());
                if(!ResponseConfig.config(LeavingMessageActivity.this,leavingMessageListClass.getStatusCode())){
                    return;
                }
                if(leavingMessageListClass.getList().size() == 0){

                    return;
                }else {



                    // Appends to the list the adapter already holds; nothing is shown if get() has
                    // not created it yet.
                    if(list != null){
                        for (int i = 0; i < leavingMessageListClass.getList().size(); i++) {

                            list.add(leavingMessageListClass.getList().get(i));

                        }

                        leavingMessageListAdapter.notifyDataSetChanged();

                    }

                }

            }

            @Override
            public void error(int code, String message) {
                // Undoes the increment from the scroll listener, so the next bottom gesture asks
                // for the same page. No message is shown here.
                page = page - 1;
            }

        });

    }


    /**
     * 回复评论
     */

    public void leavingmessage() {

        // The input text is sent as entered, together with the targetid chosen by the last row
        // tap.
        content = leaving_message_comment.getText().toString();

        LeavingMessageClass leavingMessageClass = new LeavingMessageClass();

        leavingMessageClass.setLevaingContent(content);
        // Both the theme id and the sender are the current user, the target is the tapped row's
        // user, and the subtheme id is 0.
        leavingMessageClass.setLevaingMessageThemeId(userId);//用户自己的id
        leavingMessageClass.setUserId(userId);
        leavingMessageClass.setTargetUserId(targetid);
        leavingMessageClass.setLevaingMessageSubThemeId(0);
        leavingMessageClass.setLevaingorreply(reply);//传的是1 因为是回复消息

        factory.leavingmessage(token,UUIDUtils.getUUID(vCode) ,userId,leavingMessageClass, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {

                Log.e("result","dawdadawdadawd" +  responsePojo.getStatusInfo());

                if(!ResponseConfig.config(LeavingMessageActivity.this,responsePojo.getStatusCode())){
                    return;
                }

                SpecialToast.init(LeavingMessageActivity.this, 0, "回复成功", Toast.LENGTH_SHORT).show();
                // Empties the shown rows at once. list stays non-null, so the get() call below
                // refills the same object through its else branch, starting again from page 1.
                list.clear();
                leavingMessageListAdapter.notifyDataSetChanged();
                // Hides the keyboard before the input is cleared and the reply container is
                // hidden.
                hintKbTwo();
                leaving_message_comment.setText("");
                leaving_message_container.setVisibility(View.GONE);
                isChat = false;
                page = 1;
                get();
            }

            @Override
            public void error(int code, String message) {
                // Failures are only printed; the input text and the reply box stay as they were.
                System.out.println("like:" + code + " ," + message);
            }
        });

    }

    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view holds focus with a
        // window token; otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
