/*
 * Shows the user's coin balance and a paged list of coin records. onCreate reads userId, token and
 * vCode from AppEmpty.instance. initView then wires the back and withdraw buttons and starts two
 * independent requests through the shared RequestFactory: getkongbi fills the balance text, and
 * getlist loads page 1 and builds the adapter. After two idle stops at the bottom of the list, the
 * scroll listener raises page and addlist appends that page to the same list object. Pull to
 * refresh (swList) resets page and list, so getlist builds a fresh adapter.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.KongbiListAdapter;
import com.jy.empty.model.KongBiClass;
import com.jy.empty.model.KongbiListContent;
import com.jy.empty.model.KongbiListPojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

public class KongbiActivity extends Activity{

    // 网络请求工厂
    private RequestFactory requestFactory;


    private ImageView kongbi_back_img;
    private RelativeLayout kongbi_back;
    private ListView kongbi_tv_list;
    // 空币的集合
    private List<KongbiListContent> list;
    // 空币的适配器
    private KongbiListAdapter kongbiListAdapter;

    /**
     * Page number sent to kongbilist. It starts at 1, swList resets it to 1, the scroll listener
     * raises it by one before each addlist, and it is lowered again if that request fails.
     */
    private int page = 1;

    /**
     * Together with lastVisiblePositionY, this remembers the first idle stop at the bottom of the
     * list, so the scroll listener can require a second stop at the same spot before loading more.
     * Both go back to 0 on any other idle stop.
     */
    private int getLastVisiblePosition = 0;// 用来存储上一个位置
    private int lastVisiblePositionY = 0; // 用来存储上一个位置顶部位置的

    private TextView wallet_tv_kongbi;//账户空币余额
    private TextView wallet_tv_turn_out;//提现按钮


    private String token;//令牌

    private String vCode;

    private int userId;//用户id

    private SwipeRefreshLayout kongbi_tv_sw;//下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kongbi);
        requestFactory = RequestFactory.getInstance(this);
        // These session values must be read before initView, because getkongbi uses them as soon
        // as the views are built.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        kongbi_tv_sw = findViewById(R.id.kongbi_tv_sw);
        //下拉刷新
        kongbi_tv_sw.setOnRefreshListener(this::swList);
        kongbi_back = findViewById(R.id.kongbi_back);
        kongbi_back_img = findViewById(R.id.kongbi_back_img) ;
        kongbi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        kongbi_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        kongbi_tv_list = findViewById(R.id.kongbi_tv_list);
        wallet_tv_kongbi = findViewById(R.id.wallet_tv_kongbi);

        wallet_tv_turn_out = findViewById(R.id.wallet_tv_turn_out);
        wallet_tv_turn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KongbiActivity.this,TurnOutActivity.class);
                // Passes the balance exactly as it is shown. If getkongbi has not answered yet,
                // this is whatever text the layout gives the view.
                intent.putExtra("kongbi",wallet_tv_kongbi.getText().toString());
                startActivity(intent);
            }
        });



        getkongbi();

        getlist();
    }

    /**
     * 请求空币余额
     */

    private void getkongbi(){

        Log.e("result","kkkkkkkkkk");
        // The request carries the token, a UUID derived from vCode by UUIDUtils, and userId.
        // Failures are ignored, so the balance text stays unchanged.
        requestFactory.findkongbi(token, UUIDUtils.getUUID(vCode),
                userId, new CallBack<KongBiClass>(this) {

                    @Override
                    public void success(KongBiClass kongBiClass) {
                        if(!ResponseConfig.config(KongbiActivity.this,kongBiClass.getStatusCode())) return;

                        Log.e("result","kkkkkkkkkk" + kongBiClass.getEmptyCoinNum());

                        // Prefixing an empty string turns the number into text, so setText gets a
                        // CharSequence rather than an int, which it would treat as a resource id.
                        wallet_tv_kongbi.setText("" + kongBiClass.getEmptyCoinNum());

                    }

                    @Override
                    public void error(int code, String message) {

                    }
                });

    }

    /**
     *下拉刷新加载
     */
    final void swList() {
        // Clearing list makes the next getlist success create a new list and adapter. The spinner
        // is hidden right away, not when the response arrives.
        page = 1;//重置页码
        list = null;
        getlist();//请求接口
        kongbi_tv_sw.setRefreshing(false);//进度条看不到
    }
    /**
     * 请求数据并判断是否存在。
     */
    private void getlist() {
        // Only userId and page are sent; unlike getkongbi, there is no token or UUID.
        requestFactory.kongbilist(userId, page, new CallBack<KongbiListPojo>(this) {

            @Override
            public void success(KongbiListPojo kongbiListPojo) {

                // Status codes are checked through ResponseConfig, which reports rejected codes.
                if(ResponseConfig.config(KongbiActivity.this, kongbiListPojo.getStatusCode())) {

                    // An empty page leaves the list and the view as they are.
                    if(kongbiListPojo.getList().size() == 0)return;


                    // The list, adapter and scroll listener are set up while list is null: at the
                    // start and after swList clears it.
                    if(list == null){
                        list = kongbiListPojo.getList();

                        kongbiListAdapter= new KongbiListAdapter(KongbiActivity.this,list);
                        kongbi_tv_list.setAdapter(kongbiListAdapter);
                        //滚动到底部时加载更多
                        kongbi_tv_list.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                                // Loading more needs two idle stops at the bottom. Example: with
                                // 20 rows, a first idle stop with last visible position 19 and its
                                // top at y=800 stores 19 and 800, then returns before the reset. A
                                // second idle stop with 19 and 800 matches, so page goes to 2 and
                                // addlist runs, and both stored values fall back to 0.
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
                                                addlist();//加载更多的接口
                                            }
                                        }
                                        // Reached on every idle stop except the first one at the
                                        // bottom, so a stop anywhere else restarts the two-step
                                        // check.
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

                    }

                }

            }

            @Override
            public void error(int code, String message) {
                Toast.makeText(KongbiActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 加载更多data
     */
    private void addlist() {
        requestFactory.kongbilist(userId, page, new CallBack<KongbiListPojo>(this) {

            @Override
            public void success(KongbiListPojo kongbiListPojo) {

                if(ResponseConfig.config(KongbiActivity.this, kongbiListPojo.getStatusCode())) {

                    // An empty page ends loading silently, and page keeps its raised value.
                    if(kongbiListPojo.getList().size() == 0)return;

                    // Items are appended to the same list the adapter holds, so notifying the
                    // adapter shows them without building a new adapter.
                    if(list != null){

                        for (int i = 0; i < kongbiListPojo.getList().size(); i++) {

                            list.add(kongbiListPojo.getList().get(i));

                        }

                        kongbiListAdapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void error(int code, String message) {
                // Undoes the increment made in the scroll listener, so the next bottom gesture
                // asks for the same page again.
                page = page - 1;
                Toast.makeText(KongbiActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity; returning false reports the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        return false;
    }
}
