/*
 * Loads one album post using the owner id and album id from the launching intent, then fires three
 * requests that don't depend on each other: the post itself, the row of likers' avatars and the
 * comment list. Each callback writes straight into its own views. The first post entry is kept in
 * list so the reward tap can read an album id from it. The shared fields reply and targetid decide
 * what the next sent comment is: the comment button resets them to a plain comment on the owner, a
 * row tap turns them into a reply, and the send button reads them. A successful comment reloads
 * the comment list into the same adapter, and a successful like reloads the likers' row.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.AlbumCommentAdapter;
import com.jy.empty.model.AlbumCommentClass;
import com.jy.empty.model.AlbumCommentContent;
import com.jy.empty.model.AlbumCommentPojo;
import com.jy.empty.model.DianZanContent;
import com.jy.empty.model.DianZanPojo;
import com.jy.empty.model.OneAlbumContentData;
import com.jy.empty.model.OneAlbumContentPojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.jy.empty.weidget.ImageLoadClass;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows one album post of a user with its images, likes, reward count and comments. Every request
 * is asynchronous and most error callbacks are empty, so a failed request leaves its views as they
 * were. A failed comment post puts its text back into the field.
 */
public class PhotoAlbumActivity extends Activity implements View.OnClickListener {
    private RelativeLayout info3_album_back_layout;
    private ImageView info3_album_back_img;
    private ListView album_listview;
    private EditText album_comment;
    private TextView album_commenta, photo_album_time, photo_album_comment_btn, photo_album_zannum_btn;

    private LinearLayout photo_album_dianzan_layout, photo_album_dianzan_imglayout;

    ///	初始化
        private TextView photo_album_name, photo_album_content, photo_album_cityname, photo_album_kongbinum, photo_album_zannum, photo_album_commentnum;
        private ImageView photo_album_imga, photo_album_imgb, photo_album_imgc;
        private CircleImageView photo_album_headerimg;

        private RequestFactory requestFactory;
        /**
         * id is the album owner and never changes after onCreate; targetid starts equal to it and
         * is moved by a comment row tap or reset by the comment button; albumid selects the post
         * in every request.
         */
        private int id, targetid, albumid;
        /**
         * The signed-in user, compared with id so users can't reward their own post, and sent as
         * the author of comments and likes.
         */
        private int userId;
        /**
         * commentcontent holds the text taken out of the field at send time, so putalbumcomment
         * can send it after the field is cleared and its error path can restore it. wonpraise is
         * the like count as a string from the first load.
         */
        private String token, commentcontent,wonpraise;
        private AlbumCommentAdapter albumCommentAdapter;
        /**
         * Every request passes UUIDUtils.getUUID(vCode), computed again at each call rather than
         * stored.
         */
        private String vCode;
        /**
         * Sent as the commentorreply flag by putalbumcomment; only the comment button sets it back
         * to 0.
         */
        private int reply = 0;// 0评论-1回复
        /**
         * Null until getuseralbum succeeds; the reward tap checks this before reading element 0.
         */
        private List<OneAlbumContentData> list;
        /**
         * reward is kept locally so each successful reward can raise the shown count without
         * reloading the post.
         */
        private int reward, dianzan_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        requestFactory = RequestFactory.getInstance(this);
        // Both extras must be present as numeric strings; Integer.valueOf throws on null or
        // non-numeric text.
        id = Integer.valueOf(getIntent().getStringExtra("userid"));
        // Until a comment row is tapped, comments are addressed to the album owner.
        targetid = id;
        albumid = Integer.valueOf(getIntent().getStringExtra("albumid"));

        // Session values come from the application object and are read once; later requests reuse
        // these copies.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();

        initView();
    }

    /**
     * Binds views and click targets, then starts the three loading requests before attaching the
     * list and reward listeners.
     */
    private void initView() {
        info3_album_back_layout = findViewById(R.id.info3_album_back_layout);
        photo_album_headerimg = findViewById(R.id.photo_album_headerimg);
        info3_album_back_img = findViewById(R.id.info3_album_back_img);
        album_listview = findViewById(R.id.album_listview);
        album_comment = findViewById(R.id.album_comment);
        album_commenta = findViewById(R.id.album_commenta);
        photo_album_time = findViewById(R.id.photo_album_time);
        photo_album_comment_btn = findViewById(R.id.photo_album_comment_btn);
        photo_album_comment_btn.setOnClickListener(this);
        photo_album_zannum_btn = findViewById(R.id.photo_album_zannum_btn);
        photo_album_zannum_btn.setOnClickListener(this);

        photo_album_dianzan_layout = findViewById(R.id.photo_album_dianzan_layout);
        photo_album_dianzan_imglayout = findViewById(R.id.photo_album_dianzan_imglayout);

        ///	初始化
        photo_album_name = findViewById(R.id.photo_album_name);
        photo_album_content = findViewById(R.id.photo_album_content);
        photo_album_cityname = findViewById(R.id.photo_album_cityname);
        photo_album_kongbinum = findViewById(R.id.photo_album_kongbinum);
        photo_album_zannum = findViewById(R.id.photo_album_zannum);
        photo_album_commentnum = findViewById(R.id.photo_album_commentnum);
        photo_album_imga = findViewById(R.id.photo_album_imga);
        photo_album_imgb = findViewById(R.id.photo_album_imgb);
        photo_album_imgc = findViewById(R.id.photo_album_imgc);

        info3_album_back_layout.setOnClickListener(this);
        info3_album_back_img.setOnClickListener(this);
        album_commenta.setOnClickListener(this);

        // The three requests run in parallel; the screen is filled in pieces as each one answers.
        getuseralbum();
        dianzanlist();
        getalbumlist();

		//	评论 回复 图像内容弹出键盘	点击某一条评论
        album_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // so a second tap while typing closes it.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                album_comment.setHint("回复：" + albumCommentContentList.get(position).getNickname1());
                // Rows only exist once getalbumlist has set an adapter over
                // albumCommentContentList, so position indexes that same list here.
                reply = 1;
                targetid = albumCommentContentList.get(position).getEvaluateUserId();

            }
        });


		//	给打赏控件
        photo_album_kongbinum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check and the reward both use the album owner's id.
                if(userId==id){
                    Toast.makeText(PhotoAlbumActivity.this, "不能给自己打赏", Toast.LENGTH_SHORT).show();
                }else if(list!=null){
                    // The reward uses the album id stored on the first image of the loaded post,
                    // not albumid, so the post needs at least one image.
                    int albumId1=list.get(0).getImageList().get(0).getAlbumId();
                    requestFactory.reward(albumId1, userId, id, 1, new CallBack<ResponsePojo>(PhotoAlbumActivity.this) {
                        @Override
                        public void success(ResponsePojo responsePojo) {
                            if (responsePojo.getStatusCode() == 0) {
                                Toast.makeText(PhotoAlbumActivity.this, "打赏成功", Toast.LENGTH_SHORT).show();
                                // The count goes up by one per success without a reload, e.g. a
                                // shown 7 becomes 8.
                                reward=reward+1;
                                photo_album_kongbinum.setText("空币"+reward);
                            }else if(responsePojo.getStatusCode() == 10001){
                                Toast.makeText(PhotoAlbumActivity.this, "余额不足，无法打赏", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void error(int code, String error) {

                        }
                    });
                }
            }
        });

	}

    /**
     * Only element 0 of the returned list is used; name, text, city, counts, time and images all
     * come from it.
     */
    private void getuseralbum() {
        requestFactory.getuseralbum(token, UUIDUtils.getUUID(vCode), id, albumid, new CallBack<OneAlbumContentPojo>(PhotoAlbumActivity.this) {
            @Override
            public void success(OneAlbumContentPojo oneAlbumContentPojo) {
                if (oneAlbumContentPojo.getStatusCode() == 0) {
                    list = oneAlbumContentPojo.getList();
                    ImageLoader.getInstance().displayImage(list.get(0).getHeadimgurl(), photo_album_headerimg, ImageLoadClass.options);
                    photo_album_name.setText(list.get(0).getNickname());
                    photo_album_content.setText(list.get(0).getContent());
                    photo_album_cityname.setText(list.get(0).getCityName());
                    reward=list.get(0).getReward();
                    photo_album_kongbinum.setText("空币"+reward);
                    wonpraise=list.get(0).getWonPraise();
                    photo_album_zannum.setText(""+wonpraise);
                    photo_album_commentnum.setText(""+list.get(0).getEvaluatePraise());
                    // 去掉末尾三位（毫秒），得到秒级时间戳
                    String time=list.get(0).getAlbumTime().substring(0,list.get(0).getAlbumTime().length()-3);
                    photo_album_time.setText(getStrTime(time));
                    // Slots a, b and c are filled in order from imageList; with more than three
                    // images only the first three show, and with none the slots keep their layout
                    // visibility.
                    if (list.get(0).getImageList().size() == 1) {
                        photo_album_imga.setVisibility(View.VISIBLE);
                        photo_album_imgb.setVisibility(View.GONE);
                        photo_album_imgc.setVisibility(View.GONE);
                        ImageLoader.getInstance().displayImage(list.get(0).getImageList().get(0).getImgUrl(), photo_album_imga, ImageLoadClass.options);
                        // An empty URL hides its slot after the load call, so a post can show
                        // fewer images than the list holds.
                        if(list.get(0).getImageList().get(0).getImgUrl().equals("")){
                            photo_album_imga.setVisibility(View.GONE);
                        }
                    } else if (list.get(0).getImageList().size() == 2) {
                        photo_album_imga.setVisibility(View.VISIBLE);
                        photo_album_imgb.setVisibility(View.VISIBLE);
                        photo_album_imgc.setVisibility(View.GONE);
                        ImageLoader.getInstance().displayImage(list.get(0).getImageList().get(0).getImgUrl(), photo_album_imga, ImageLoadClass.options);
                        ImageLoader.getInstance().displayImage(list.get(0).getImageList().get(1).getImgUrl(), photo_album_imgb, ImageLoadClass.options);
                        if(list.get(0).getImageList().get(0).getImgUrl().equals("")){
                            photo_album_imga.setVisibility(View.GONE);
                        }
                        if(list.get(0).getImageList().get(1).getImgUrl().equals("")){
                            photo_album_imgb.setVisibility(View.GONE);
                        }
                    } else if (list.get(0).getImageList().size() >= 3) {
                        photo_album_imga.setVisibility(View.VISIBLE);
                        photo_album_imgb.setVisibility(View.VISIBLE);
                        photo_album_imgc.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(list.get(0).getImageList().get(0).getImgUrl(), photo_album_imga, ImageLoadClass.options);
                        ImageLoader.getInstance().displayImage(list.get(0).getImageList().get(1).getImgUrl(), photo_album_imgb, ImageLoadClass.options);
                        ImageLoader.getInstance().displayImage(list.get(0).getImageList().get(2).getImgUrl(), photo_album_imgc, ImageLoadClass.options);
                        if(list.get(0).getImageList().get(0).getImgUrl().equals("")){
                            photo_album_imga.setVisibility(View.GONE);
                        }
                        if(list.get(0).getImageList().get(1).getImgUrl().equals("")){
                            photo_album_imgb.setVisibility(View.GONE);
                        }
                        if(list.get(0).getImageList().get(2).getImgUrl().equals("")){
                            photo_album_imgc.setVisibility(View.GONE);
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
     * Rebuilds the avatar row on each non-empty success, clearing it first so a reload after
     * liking doesn't duplicate avatars; an empty list leaves the previous row in place.
     */
    private void dianzanlist() {
        requestFactory.dianzanlist(token, UUIDUtils.getUUID(vCode), id, albumid, new CallBack<DianZanPojo>(PhotoAlbumActivity.this) {
            @Override
            public void success(DianZanPojo dianZanPojo) {
                if (dianZanPojo.getStatusCode() == 0) {
                    if(dianZanPojo.getList().size()!=0){
                        List<DianZanContent> list = dianZanPojo.getList();
                        photo_album_dianzan_imglayout.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            CircleImageView imageView = new CircleImageView(PhotoAlbumActivity.this);
                            // LinearLayout.LayoutParams takes raw pixels, so each avatar is 60 by
                            // 60 pixels with a 10 pixel gap on its left, whatever the screen
                            // density.
                            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(60, 60);
                            layout.setMargins(10,0,0,0);
                            imageView.setLayoutParams(layout);
                            ImageLoader.getInstance().displayImage(list.get(i).getHeadimgurl(), imageView, ImageLoadClass.options);
                            photo_album_dianzan_imglayout.addView(imageView);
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
     * Shared by the row tap listener, the initial load and the refresh after posting; the adapter
     * is built on this list object.
     */
    List<AlbumCommentContent> albumCommentContentList;
    /**
     * Each success here builds a new adapter over the returned list and sets it on the list view.
     */
    private void getalbumlist() {
        requestFactory.albumcomment(token, UUIDUtils.getUUID(vCode), userId, id, albumid, 1, new CallBack<AlbumCommentPojo>(PhotoAlbumActivity.this) {
            @Override
            public void success(AlbumCommentPojo albumCommentPojo) {
                if (albumCommentPojo.getStatusCode() == 0) {
                    	albumCommentContentList = albumCommentPojo.getList();
                    albumCommentAdapter = new AlbumCommentAdapter(PhotoAlbumActivity.this, albumCommentContentList);
                    album_listview.setAdapter(albumCommentAdapter);
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    /**
     * Sends the saved commentcontent with the current reply flag and targetid, so a reply chosen
     * by a row tap stays in effect until the comment button is pressed.
     */
    private void putalbumcomment() {
        AlbumCommentClass albumCommentClass = new AlbumCommentClass();
        albumCommentClass.setAlbumId(albumid);
        albumCommentClass.setEvaluateContent(commentcontent);
        albumCommentClass.setEvaluateUserId(userId);
        albumCommentClass.setTargetUserId(targetid);
        albumCommentClass.setCommentorreply(reply);
        Log.e("result","aaaa" + albumid + "bbb" + commentcontent + "ccc" + userId + "ddd" + targetid + "eee" + reply);
        requestFactory.albumcommentedit(token, UUIDUtils.getUUID(vCode), albumCommentClass, new CallBack<ResponsePojo>(PhotoAlbumActivity.this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (responsePojo.getStatusCode() == 0) {
                    Toast.makeText(PhotoAlbumActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    // On success the comments are fetched again with the same arguments as
                    // getalbumlist so the new entry appears.
                    requestFactory.albumcomment(token, UUIDUtils.getUUID(vCode), userId, id, albumid, 1, new CallBack<AlbumCommentPojo>(PhotoAlbumActivity.this) {
                        @Override
                        public void success(AlbumCommentPojo albumCommentPojo) {
                            if (albumCommentPojo.getStatusCode() == 0) {
                                // The list is refilled in place rather than replaced, so the
                                // adapter and the row tap listener keep reading the same object.
                                if(albumCommentContentList==null){
                                    albumCommentContentList=new ArrayList<AlbumCommentContent>();
                                }else{
                                    albumCommentContentList.clear();
                                }
                                albumCommentContentList.addAll(albumCommentPojo.getList());
                                // If the first load never succeeded there is no adapter yet, so
                                // one is created here over the new list.
                                if(albumCommentAdapter==null){
                                    albumCommentAdapter= new AlbumCommentAdapter(PhotoAlbumActivity.this, albumCommentContentList);
                                    album_listview.setAdapter(albumCommentAdapter);
                                }else{
                                    albumCommentAdapter.notifyDataSetChanged();
                                }
                            }

                        }

                        @Override
                        public void error(int code, String error) {

                        }

                    });
                }
            }

            @Override
            public void error(int code, String error) {
                // Restores the text only if the field is still empty, so anything typed since
                // sending is not overwritten.
                if (album_comment.getText().length() == 0) {
                    album_comment.setText(commentcontent);
                }
                Toast.makeText(PhotoAlbumActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Posts the field's current text as a plain comment (flag 0) to the given target, without
     * clearing the field or reloading the comment list.
     */
    private void putalbumcommenta(int targetid) {
        AlbumCommentClass albumCommentClass = new AlbumCommentClass();
        albumCommentClass.setAlbumId(albumid);
        albumCommentClass.setEvaluateContent(album_comment.getText().toString());
        albumCommentClass.setEvaluateUserId(userId);
        albumCommentClass.setTargetUserId(targetid);
        albumCommentClass.setCommentorreply(0);
        requestFactory.albumcommentedit(token, UUIDUtils.getUUID(vCode), albumCommentClass, new CallBack<ResponsePojo>(PhotoAlbumActivity.this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (responsePojo.getStatusCode() == 0) {
                    Toast.makeText(PhotoAlbumActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    album_comment.clearFocus();
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    private void dianzan() {
        // Likes the album owner's post.
        requestFactory.dianzan(token, UUIDUtils.getUUID(vCode), userId, id, albumid, new CallBack<ResponsePojo>(PhotoAlbumActivity.this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (responsePojo.getStatusCode() == 0) {
                    Toast.makeText(PhotoAlbumActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                    // The count is based on wonpraise from the first load, so repeated successes
                    // keep showing the same value. For example, "5" shows 6 each time. wonpraise
                    // must be numeric; before it is loaded the count is left as it is.
                    if (wonpraise != null) {
                        dianzan_text=Integer.parseInt(wonpraise)+1;
                        photo_album_zannum.setText(""+dianzan_text);
                    }
                    // Reloads the likers from the server, which replaces the avatar row.
                    dianzanlist();
                } else if(responsePojo.getStatusCode() == 4021){
                    Toast.makeText(PhotoAlbumActivity.this, "已点过赞", Toast.LENGTH_SHORT).show();
                }else if(responsePojo.getStatusCode() == 4017){
                    Toast.makeText(PhotoAlbumActivity.this, "服务器出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.info3_album_back_layout:
                finish();
                break;
            case R.id.info3_album_back_img:
                finish();
                break;
            case R.id.photo_album_zannum_btn:
                dianzan();
                break;
            case R.id.photo_album_comment_btn:
                // The comment button only opens the keyboard and resets to a plain comment on the
                // owner; nothing is sent until album_commenta is tapped.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                album_comment.setHint("说一句");
                reply = 0;
                targetid = id;
                break;
            case R.id.album_commenta:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // Text is saved before the field is cleared so putalbumcomment can send it and its
                // error path can put it back; empty text is sent as it is.
                commentcontent = album_comment.getText().toString();
                album_comment.setText("");
                album_comment.clearFocus();
                putalbumcomment();
                break;
        }
    }

    /**
     * Takes seconds since the epoch as a decimal string and formats it as month/day hour:minute in
     * the device's default time zone; a non-numeric string makes Long.valueOf throw
     * NumberFormatException.
     */
    public String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        // Seconds are turned into the milliseconds Date expects, e.g. 1291778220 becomes
        // 1291778220000.
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;
    }

    /**
     * Back closes the activity; every key, back included, returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
        }
        return false;
    }
}
