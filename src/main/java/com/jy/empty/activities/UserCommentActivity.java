/*
 * Shows the comments left on one user's profile in a list whose header holds that user's avatar
 * and nickname. onCreate binds the annotated views and reads the user id and session values.
 * initView then sets up the toolbar, the list with its adapter and header, and requests page 1. If
 * ResponseConfig accepts the reply's status code, the reply fills the header and appends the
 * comments to the adapter.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.UserCommentAdapter;
import com.jy.empty.model.realm.CommentResp;
import com.jy.empty.model.realm.ResponseUserLike;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.RecyclerViewItemDecoration;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserCommentActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_user_comment)
    RecyclerView rv;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private CircleImageView iv;
    private TextView tvNick;
    private int id;
    private RequestFactory factory;
    private String token;
    private String vCode;
    /**
     * Empty list handed to the adapter during setup; fetched comments go to the adapter directly.
     */
    private List<CommentResp> comments = new ArrayList<>();
    private UserCommentAdapter adapter;
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);
        factory = RequestFactory.getInstance(this);
        // Must run after setContentView so the bound ids exist in the inflated layout; toolbar, rv
        // and tvTitle are null before it.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Defaults to 0 when the caller passes no userId extra.
        id = intent.getIntExtra("userId", 0);
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
    }

    private void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("评论");
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecyclerViewItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new UserCommentAdapter();
        rv.setAdapter(adapter);
        adapter.addDatas(comments);
        // Runs after the adapter exists, because setHeader attaches to it, and before getComment,
        // whose reply writes into the header's iv and tvNick.
        setHeader(rv);
        getComment(page);

    }

    private void setHeader(RecyclerView view) {
        // Inflated against the list so it gets the right layout params, but not attached; the
        // adapter places it as the header.
        View header = LayoutInflater.from(this).inflate(R.layout.header_user_comment, view, false);
        iv = header.findViewById(R.id.iv_avatar);
        tvNick = header.findViewById(R.id.tv_nickname);
        adapter.setHeaderView(header);
    }

    private void getComment(int page){
        // Sends the token, a UUID derived from vCode, the viewed user's id and the page number.
        factory.getComment(token, UUIDUtils.getUUID(vCode), id, page, new CallBack<ResponseUserLike>(this) {
            @Override
            public void success(ResponseUserLike responseUserLike) {
                if(ResponseConfig.config(UserCommentActivity.this, responseUserLike.getStatusCode())) {
                    System.out.println(responseUserLike);
                    tvNick.setText(responseUserLike.getNickname());
                    ImageLoader.getInstance().displayImage(responseUserLike.getAvatarUrl(), iv);
                    adapter.addDatas(responseUserLike.getComments());
                }
            }

            @Override
            public void error(int code, String error) {
                // Failures are only printed; the list and header stay as they were.
                System.out.println(code + " " +error);
            }
        });
    }
}
