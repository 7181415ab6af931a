/*
 * Shows the leave-message thread with one target user and lets the user add to it. onCreate reads
 * the target id, display name and message-board id from the launching Intent, then initView wires
 * the views and calls getmessage. getmessage fetches page 1 of the thread and installs a new
 * CommentListChatAdapter over it. Publishing calls leavingmessage, which posts the text and, on
 * success, calls getmessage again, so the thread is reloaded from the server after each post. Each
 * back path (either back control or the Back key) finishes with RESULT_OK and an empty Intent.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.CommentListChatAdapter;
import com.jy.empty.model.Data;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommentListChatActivity extends Activity {
    private RequestFactory factory;

    private int userId;

    private String token, vCode;

    private String name;

    /**
     * Text taken from the input when publishing; leavingmessage sends it, and its error path puts
     * it back into the input.
     */
    String content;

    RelativeLayout commentlist_chat_back;

    ListView comment_chat_listview;

    EditText input_comment;

    TextView leavingmessage_name;

    /**
     * Created empty in initView; the publish handler appends a local entry to it for each message
     * sent.
     */
    List<Data> dataList;

    TextView btn_publish_comment;

    CommentListChatAdapter commentListChatAdapter;

    /**
     * targetid is the other user; levaingMessageThemeId is the board id, sent with both the load
     * request and the post request.
     */
    private int targetid, levaingMessageThemeId;

    private ImageView commentlist_chat_back_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list_chat);
        factory = RequestFactory.getInstance(this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        try {
            Intent intent = getIntent();

            // If this extra is missing or not a number, Integer.parseInt throws before name is
            // read, so targetid and levaingMessageThemeId stay 0 and name stays null. If only the
            // board extra is bad, the copy of targetid made below is kept.
            targetid = Integer.parseInt(intent.getStringExtra("targetid"));

            name = intent.getStringExtra("targetname");

            // the board is the target's unless the caller names another
            levaingMessageThemeId = targetid;
            levaingMessageThemeId = Integer.parseInt(intent.getStringExtra("levaingMessageThemeId"));

        } catch (Exception e) {
        }


        // Runs after the extras are parsed because initView shows name and starts the first load.
        initView();
    }

    private void initView() {
        commentlist_chat_back = findViewById(R.id.commentlist_chat_back);

        commentlist_chat_back_img = findViewById(R.id.commentlist_chat_back_img);

        comment_chat_listview = findViewById(R.id.comment_chat_listview);

        input_comment = findViewById(R.id.input_comment);

        leavingmessage_name = findViewById(R.id.leavingmessage_name);

        leavingmessage_name.setText(name);

        btn_publish_comment = findViewById(R.id.btn_publish_commenta);
        dataList = new ArrayList<>();

        // Both back controls end the screen the same way the Back key does in onKeyDown.
        commentlist_chat_back.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                setResult(RESULT_OK, intent);

                finish();

            }
        });


        commentlist_chat_back_img.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent intent = new Intent();

                setResult(RESULT_OK, intent);

                finish();

            }
        });


        // The first load starts before the publish listener is attached.
        getmessage();

        btn_publish_comment.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                content = input_comment.getText().toString();

                // Empty input only shows a toast; nothing is sent.
                if (content != null && content.length() > 0) {

                    leavingmessage();

                    // The input is cleared right after the asynchronous post starts; if the post
                    // fails, leavingmessage restores the text.
                    input_comment.setText("");


                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // A local entry with a fixed name, the sent text and selec 2 is appended to
                    // dataList, and the adapter is notified if it exists.
                    Data data = new Data();

                    data.setName("花无缺与小鱼儿");

                    data.setContent(content);

                    data.setSelec(2);

                    dataList.add(data);

                    // The adapter stays null until getmessage succeeds for the first time.
                    if (commentListChatAdapter != null) {
                        commentListChatAdapter.notifyDataSetChanged();
                    }

                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CommentListChatActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                        }
                    });


                }
            }
        });


    }


    /**
     * 加载留言数据
     */
    public void getmessage() {
        // Always loads page 1 and replaces the adapter with a new one each time. The dialog is
        // dismissed in success and in error.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setIndeterminate(false);
        dialog.setMessage("请稍侯...");
        dialog.show();


        // The request carries userId, targetid, the board id and page 1; targetid is also passed
        // to the call as a separate argument.
        MessagePojo messagePojo = new MessagePojo();

        messagePojo.setUserId(userId);

        messagePojo.setTargetUserId(targetid);

        messagePojo.setLeavingMessageId(levaingMessageThemeId);

        messagePojo.setPage(1);

        Log.e("result", "aaa:" + userId + "bbb:" + targetid);

        factory.leavingmessagelistdetails(token, UUIDUtils.getUUID(vCode), targetid, messagePojo, new CallBack<LeavingMessageListClass>(this
        ) {

            @Override
            public void success(LeavingMessageListClass leavingMessageListClass) {
                dialog.dismiss();
                // The list is shown only when ResponseConfig.config accepts the status code.
                if (ResponseConfig.config(CommentListChatActivity.this, leavingMessageListClass.getStatusCode())) {
                    List<LeavingMessageIn> leavingmessage_list = leavingMessageListClass.getList();

                    // Reverses the server's order in place before the adapter receives the list.
                    Collections.reverse(leavingmessage_list);

                    commentListChatAdapter = new CommentListChatAdapter(CommentListChatActivity.this, leavingmessage_list, name);

                    comment_chat_listview.setAdapter(commentListChatAdapter);

                    comment_chat_listview.setSelection(130);

                }
            }

            @Override
            public void error(int code, String error) {
                // On failure the dialog is closed and a load-failure toast is shown; the previous
                // adapter, if any, stays in place.
                dialog.dismiss();
                Toast.makeText(CommentListChatActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                Log.e("result", "pppppppppp");
                System.out.println(code);
                System.out.println(error);
            }
        });
    }

    /**
     * Posts content to board levaingMessageThemeId for targetid, with sub-theme 0, behind a
     * cancelable progress dialog.
     */
    public void leavingmessage() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setIndeterminate(false);
        dialog.setMessage("请稍侯...");
        dialog.show();

        LeavingMessageClass leavingMessageClass = new LeavingMessageClass();

        leavingMessageClass.setLevaingContent(content);

        leavingMessageClass.setLevaingMessageThemeId(levaingMessageThemeId);

        leavingMessageClass.setUserId(userId);

        leavingMessageClass.setTargetUserId(targetid);

        leavingMessageClass.setLevaingMessageSubThemeId(0);

        factory.leavingmessage(token, UUIDUtils.getUUID(vCode), userId, leavingMessageClass, new CallBack<ResponsePojo>(this) {

            @Override
            public void success(ResponsePojo responsePojo) {
                dialog.dismiss();

                Log.e("result", "dawdadawdadawd" + responsePojo.getStatusInfo());

                if (ResponseConfig.config(CommentListChatActivity.this, responsePojo.getStatusCode())) {

                    // The reload opens its own dialog, and the success toast is shown alongside
                    // it.
                    getmessage();

                    SpecialToast.init(CommentListChatActivity.this, 0, "留言成功", Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void error(int code, String error) {
                dialog.dismiss();
                // The text is restored only if the user has not typed something new since it was
                // cleared.
                if (input_comment.getText().length() == 0) {
                    input_comment.setText(content);
                }
                Toast.makeText(CommentListChatActivity.this, "留言失败", Toast.LENGTH_SHORT).show();
                System.out.println("like:" + code + " ," + error);
            }
        });


    }

    /**
     * Back gives the same RESULT_OK and empty Intent as the two back controls. Returning true
     * consumes the key, so the default Back handling does not also run. Any other key goes to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();

            return true;

        } else {

            return super.onKeyDown(keyCode, event);
        }

    }
}
