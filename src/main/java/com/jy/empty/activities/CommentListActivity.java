/*
 * Shows a paged list of comments loaded through RequestFactory.getcomment, with swipe-to-refresh,
 * loading of the next page when the list is dragged to its bottom, and a reply box. getcomment
 * loads a page and builds the adapter only while list is null. addcomment appends later pages into
 * that same list, and commentmessage posts a reply and then resets page and list so that
 * getcomment rebuilds the screen. Each outcome shows one of three layouts:
 * activity_comment_layout, activity_comment_none_layouta or activity_comment_none_layoutb. The
 * reply target is read from list at the static index positionnum.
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

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.CommentListAdapter;
import com.jy.empty.model.CommentContent;
import com.jy.empty.model.CommentContentPojo;
import com.jy.empty.model.CommentMessageClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

public class CommentListActivity extends Activity {
    /**
     * Obtained in onCreate and used for every request this screen sends.
     */
    private RequestFactory factory ;

    /**
     * userId, token and vCode are read once from AppEmpty in onCreate; each request sends token,
     * userId and a value that UUIDUtils.getUUID derives from vCode.
     */
    private int userId;

    private String token,vCode;

    private String[] name={"花无缺与小鱼儿"};

    private String[] content={"美女很漂亮啊！很温柔，很体贴"};

    private RelativeLayout commentlist_back;

    private ListView activity_comment_listview ;

    private SwipeRefreshLayout activity_comment_swipe;

    private FrameLayout activity_comment_layout ;

    private RelativeLayout activity_comment_none_layouta ;

    private RelativeLayout activity_comment_none_layoutb ;

    /**
     * Static, so it is reassigned by each onCreate, hidden here after a successful post or a
     * refresh and released when this screen is destroyed.
     */
    public static LinearLayout activity_comment_message_container ;

    private EditText activity_comment_comment ;

    private TextView activity_comment_publish_commenta ;

    private CommentListAdapter commentListAdapter ;

    /**
     * Index into list of the comment that a reply is sent for; commentmessage reads it, and
     * nothing in this class assigns it.
     */
    public static int positionnum ;

    /**
     * Null until getcomment gets its first non-empty page; while it is non-null, getcomment
     * ignores responses and addcomment appends into it.
     */
    List<CommentContent> list  ;

    /**
     * Position of the last visible item and its on-screen y, recorded at the first idle stop at
     * the bottom; a second stop at the same place loads the next page, and both values are reset
     * to 0 otherwise.
     */
    private int getLastVisiblePosition = 0, lastVisiblePositionY = 0;

    /**
     * Page number sent with each request: starts at 1, is raised by the scroll listener, and is
     * set back to 1 by a refresh and after a successful reply.
     */
    private int page = 1 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);

        factory=RequestFactory.getInstance(this);

        userId=AppEmpty.instance.getUserId();

        token=AppEmpty.instance.getToken();

        vCode=AppEmpty.instance.getVcode();

        activity_comment_swipe= findViewById(R.id.activity_comment_swipe);

        activity_comment_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(
        ) {

            @Override
            public void onRefresh() {

                // Restarting at page 1 makes later bottom-of-list loads count up from the first
                // page again.
                page = 1;

                list = null;

                // Reads the static container, so it must already have been assigned below in this
                // onCreate before any refresh can fire.
                activity_comment_message_container.setVisibility(View.GONE);

                getcomment();

            }
        });


        activity_comment_layout= findViewById(R.id.activity_comment_layout);

        activity_comment_none_layouta= findViewById(R.id.activity_comment_none_layouta);

        activity_comment_none_layoutb= findViewById(R.id.activity_comment_none_layoutb);

        activity_comment_listview= findViewById(R.id.activity_comment_listview);

        activity_comment_message_container= findViewById(R.id.activity_comment_message_container);

        activity_comment_comment= findViewById(R.id.activity_comment_comment);

        activity_comment_publish_commenta= findViewById(R.id.activity_comment_publish_commenta);

        commentlist_back= findViewById(R.id.commentlist_back);

        commentlist_back.setOnClickListener(new View.OnClickListener(
        ) {


            @Override
            public void onClick(View v) {

                finish();

            }
        });

        activity_comment_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


        activity_comment_publish_commenta.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                commentmessage();

            }
        });


          // The first load starts only after all views and listeners are in place, because its
          // callbacks write to these views.
          getcomment();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only while it still holds this instance's view, so a newer
        // instance that reassigned it in its own onCreate keeps its container.
        if (activity_comment_message_container != null && activity_comment_message_container.getContext() == this) {
            activity_comment_message_container = null;
        }
    }


    /**
     * 获取评论数据
     */
    final void getcomment()
    {


        Log.e("result","ggggggggggg111111111111");

        // Stops the refresh spinner as soon as the request is sent, not when the response arrives.
        activity_comment_swipe.setRefreshing(false);



        factory.getcomment(token, UUIDUtils.getUUID(vCode), userId,page, new CallBack<CommentContentPojo>(this) {

            @Override
            public void success(CommentContentPojo commentContentPojo) {

                Log.e("result","ggggggggggg222222");

                // A non-zero status leaves every view as it was.
                if(commentContentPojo.getStatusCode()==0)
                {

                    Log.e("result","ggggggggggg"+commentContentPojo.getList().size());

                    if(commentContentPojo.getList().size()!=0)
                    {

                        // A non-null list means the first page is already shown, so this response
                        // changes nothing. A swipe refresh and commentmessage set list to null
                        // before calling getcomment so that their reload rebuilds the adapter.
                        if(list!=null)
                        {

                          return;

                        }

                        activity_comment_layout.setVisibility(View.VISIBLE);

                        activity_comment_none_layouta.setVisibility(View.GONE);

                        activity_comment_none_layoutb.setVisibility(View.GONE);

                        list= commentContentPojo.getList();

                        commentListAdapter=new CommentListAdapter(CommentListActivity.this,list);

                        activity_comment_listview.setAdapter(commentListAdapter);

                        // The listener is installed each time the adapter is rebuilt, replacing
                        // the previous one on this ListView.
                        activity_comment_listview.setOnScrollListener(new AbsListView.OnScrollListener() {


                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {

                                // Acts only when scrolling has stopped and the last item is
                                // visible.
                                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {

                                        // The screen y of the bottom child tells whether the list
                                        // moved between two stops at the bottom.
                                        View v = view.getChildAt(view.getChildCount() - 1);
                                        int[] location = new int[2];
                                        v.getLocationOnScreen(location);
                                        int x = location[0];         //该控件的x坐标
                                        int y = location[1];         //该控件的y坐标

                                        Log.e("x" + x, "y" + y);

                                        // Example with 10 items: the first stop shows position 9
                                        // at y 1500 while the stored values are 0 and 0, so both
                                        // are recorded. A second stop at 9 and 1500 then matches
                                        // both and loads page 2. Any mix that matches only one
                                        // value falls through to the reset.
                                        if (view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != y) {

                                            //第一次拖至底部

                                            getLastVisiblePosition = view.getLastVisiblePosition();

                                            lastVisiblePositionY = y;

                                            // Returning skips the reset below, so the recorded
                                            // values survive until the next stop.
                                            return;

                                        } else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) {

                                            //第二次拖至底部
                                            page=page+1;

                                            addcomment();

                                        }
                                    }
                                    // Reached after a page load and after any stop that is not at
                                    // the bottom, so the two-stop sequence starts over.
                                    getLastVisiblePosition = 0;
                                    lastVisiblePositionY = 0;

                                }

                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                            }
                        });

                    }
                    else {


                        // An empty first page hides the list and shows
                        // activity_comment_none_layoutb; a failed request below does the same.
                        activity_comment_layout.setVisibility(View.GONE);

                        activity_comment_none_layouta.setVisibility(View.GONE);

                        activity_comment_none_layoutb.setVisibility(View.VISIBLE);


                    }



                }
            }

            @Override
            public void error(int code, String error) {


                activity_comment_layout.setVisibility(View.GONE);

                activity_comment_none_layouta.setVisibility(View.GONE);

                activity_comment_none_layoutb.setVisibility(View.VISIBLE);

            }
        });


    }




    /**
     * Appends the page in page to list; the caller increments page first. An empty page or a
     * non-zero status leaves list unchanged while page stays advanced; an error sets page back. If
     * list is null, nothing is added.
     */
    private void addcomment()
    {
        activity_comment_swipe.setRefreshing(false);


        // Same request as getcomment, sent with page already incremented by the scroll listener.
        factory.getcomment(token, UUIDUtils.getUUID(vCode), userId,page, new CallBack<CommentContentPojo>(this) {
            @Override
            public void success(CommentContentPojo commentContentPojo) {

                if(commentContentPojo.getStatusCode()==0)
                {

                    if(commentContentPojo.getList().size()!=0)
                    {

                        if(list!=null)
                        {

                            // Appends the new comments after the existing ones, in the order the
                            // server sent them.
                            for (int i=0;i<commentContentPojo.getList().size();i++)
                            {

                                list.add(commentContentPojo.getList().get(i));

                            }

                            // Makes the ListView re-read its adapter so the appended rows appear.
                            commentListAdapter.notifyDataSetChanged();
                        }

                    }



                }
            }

            @Override
            public void error(int code, String error) {
                page = page - 1;
            }
        });
    }



    /**
     * Posts the text of activity_comment_comment as a reply to the comment at list index
     * positionnum, sending that comment's userId and orderCommentId. On status 0 it clears the
     * input, hides the keyboard and the reply container, and reloads from page 1. A non-zero
     * status or an error changes nothing.
     */
    private void commentmessage()
    {

        CommentMessageClass commentMessageClass=new CommentMessageClass();

        commentMessageClass.setUserId(list.get(positionnum).getUserId());

        // Concatenating with an empty string turns the comment id into the String that orderId
        // takes.
        commentMessageClass.setOrderId(list.get(positionnum).getOrderCommentId()+"");

        commentMessageClass.setCommentContent(activity_comment_comment.getText().toString());

        factory.commentmessage(token, UUIDUtils.getUUID(vCode), commentMessageClass, new CallBack<ResponsePojo>(this) {

            @Override
            public void success(ResponsePojo responsePojo) {

                if(responsePojo.getStatusCode()==0)
                {

                    list.clear();

                    hintKbTwo();

                    activity_comment_comment.setText("");

                    activity_comment_message_container.setVisibility(View.GONE);

                    activity_comment_layout.setVisibility(View.GONE);

                    // activity_comment_none_layouta stays visible while the reload runs; every
                    // getcomment outcome except a non-zero status hides it again.
                    activity_comment_none_layouta.setVisibility(View.VISIBLE);

                    activity_comment_none_layoutb.setVisibility(View.GONE);


                    // Resetting page and list before getcomment makes it rebuild the adapter from
                    // page 1 instead of ignoring the response.
                    page=1;

                    list=null;

                    getcomment();

                }
            }

            @Override
            public void error(int code, String error) {

            }
        });

    }




    /**
     * Hides the soft keyboard from the window of the focused view; it does nothing when the input
     * method is inactive, when no view has focus, or when the focused view has no window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
