/*
 * Shows the user's wallet: a balance fetched from the server, a paged list of wallet records, and
 * a menu that leads to WithdrawActivity. onCreate reads the user id, token and vCode from
 * AppEmpty. getWallet then fills the balance text and stores the balance row in Realm, and
 * initView wires the toolbar and swipe refresh before getRecord loads page 1. getRecord builds the
 * adapter around the first page's list, and addRecord, triggered by the scroll listener, appends
 * later pages to that same list. The fields page and list are shared by these paths, and swRecord
 * resets both to start over.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.WalletRecordAdapter;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.fragments.OnFragmentInteractionListener;
import com.jy.empty.model.WalletRecordData;
import com.jy.empty.model.WalletRecordPojo;
import com.jy.empty.model.realm.ResponseWalletBalance;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

/**
 * 钱包activity
 */
public class WalletActivity extends BaseActivity implements OnFragmentInteractionListener {
    /**
     * Not bound by ButterKnife; it is looked up with findViewById in onCreate, so it is set only
     * after onCreate runs.
     */
    TextView wallet_tv_money;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private TabLayout wallet_tab_layout;
    private SwipeRefreshLayout wallet_tv_sw;
    /**
     * Next page to request, starting at 1. The scroll listener raises it before addRecord, and a
     * failed addRecord lowers it again.
     */
    private int page = 1;
    private ListView wallet_tv_record;
    /**
     * Backing list of the adapter. Null means no page has been shown yet, and getRecord uses that
     * to decide to build the adapter.
     */
    private List<WalletRecordData> list;
    private OnFragmentInteractionListener mListener;
    public RequestFactory request;
    private int userId;
    private String token;
    private String vCode;

    private double balance;

    //listview使用
    private int getLastVisiblePosition = 0;
    /**
     * Screen y of the last child at the previous idle stop at the bottom. Together with
     * getLastVisiblePosition it detects a second stop at the bottom, and both are reset to 0 after
     * each check.
     */
    private int lastVisiblePositionY = 0;
    private WalletRecordAdapter walletRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before initView, which dereferences toolbar and tvTitle.
        ButterKnife.bind(this);
        // request must be set before getWallet and getRecord use it.
        request = RequestFactory.getInstance(this);
        wallet_tv_money = findViewById(R.id.wallet_tv_money);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        getWallet();
        initView();
    }


    private void initView() {
        //toolbar
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        tvTitle.setText("钱包");
        toolbar.setNavigationOnClickListener(v -> finish());
        wallet_tv_sw = findViewById(R.id.wallet_tv_sw);
        wallet_tv_record = findViewById(R.id.wallet_tv_record);
        // A pull-to-refresh reloads from page 1 through swRecord.
        wallet_tv_sw.setOnRefreshListener(this::swRecord);

        getRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getWallet() {
        request.getWallet(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseWalletBalance>(this) {
            @Override
            public void success(ResponseWalletBalance responseWalletBalance) {
                // Only a status code accepted by ResponseConfig.config updates the cache and the
                // text.
                if (ResponseConfig.config(WalletActivity.this, responseWalletBalance.getStatusCode())) {
                    // Deletes every stored balance before copying in the new one, so Realm holds a
                    // single row, which WithdrawActivity reads back with findFirst.
                    RealmWrapper.operate(realm -> {
                        realm.where(ResponseWalletBalance.class)
                                .findAll().deleteAllFromRealm();
                        realm.copyToRealm(responseWalletBalance);
                    });
                    wallet_tv_money.setText(String.valueOf(responseWalletBalance.getBalance()));
                }
            }

            @Override
            public void error(int code, String error) {
                // A failure is only logged and the balance text keeps its current value.
                Log.e("wallet", code + "");
                Log.e("wallet", error);
            }
        });
    }


    //刷新
    final void swRecord() {
        // Clearing list makes getRecord's success branch build a new adapter instead of doing
        // nothing.
        page = 1;
        list = null;
        getRecord();
        // The spinner stops right after the request is sent, not when the response arrives.
        wallet_tv_sw.setRefreshing(false);
    }


    private void getRecord() {
        request.getWalletRecord(token, UUIDUtils.getUUID(vCode), userId, page, new CallBack<WalletRecordPojo>(this) {
            @Override
            public void success(WalletRecordPojo walletRecordPojo) {
                // Only status 0 is handled. Any other code, or an empty list, leaves the screen
                // unchanged and list still null.
                if (walletRecordPojo.getStatusCode() == 0) {
                    Log.e("result", "rrrrrrrrrrrr");
                    if (walletRecordPojo.getList().size() != 0) {
                        //第一次page==1，list==null
                        if (list == null) {
                            // The response's own list becomes the adapter's data, so appends made
                            // by addRecord show after notifyDataSetChanged.
                            list = walletRecordPojo.getList();
                            walletRecordAdapter = new WalletRecordAdapter(WalletActivity.this, list);
                            wallet_tv_record.setAdapter(walletRecordAdapter);

                            // Attached whenever a new adapter is built, which happens each time
                            // list is null on success.
                            wallet_tv_record.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                    if (scrollState == SCROLL_STATE_IDLE) {
                                        // Only a stop with the final item visible counts; anything
                                        // else falls through to the reset below.
                                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                                            View v = view.getChildAt(view.getChildCount() - 1);
                                            int[] location = new int[2];
                                            v.getLocationOnScreen(location);//获取在屏幕上的绝对坐标
                                            int y = location[1];//y轴
                                            Log.e("x" + location[0], "y" + location[1]);
                                            // Example: last visible 19 and y 1500, with 0/0
                                            // stored. The first stop stores 19 and 1500 and
                                            // returns. A second stop at the same spot matches
                                            // both, moves page to 2 and calls addRecord, and the
                                            // reset below means the next page again needs two
                                            // stops.
                                            if (view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != y) {
                                                //第一次拖至底部
                                                getLastVisiblePosition = view.getLastVisiblePosition();
                                                lastVisiblePositionY = y;
                                                return;
                                            } else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) {
                                                //第二次拖至底部
                                                page = page + 1;
                                                addRecord();
                                            }
                                        }
                                        // Runs after a load and on every other idle stop, so a
                                        // stale position never pairs with a later stop.
                                        getLastVisiblePosition = 0;
                                        lastVisiblePositionY = 0;
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("wallet", code + ": " + error);
                // A failed first load leaves list null, so a pull-to-refresh can retry it.
                Toast.makeText(WalletActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void addRecord() {
        // Asks for the page the scroll listener has already incremented.
        request.getWalletRecord(token, UUIDUtils.getUUID(vCode), userId, page, new CallBack<WalletRecordPojo>(this) {
            @Override
            public void success(WalletRecordPojo walletRecordPojo) {
                if (walletRecordPojo.getStatusCode() == 0) {
                    Log.e("result", "rrrrrrrrrrrr");
                    if (walletRecordPojo.getList().size() != 0) {
                        //非第一次，list!=null,请求数据
                        if (list != null) {
                            // Appends in response order to the adapter's list; an empty page or a
                            // null list changes nothing.
                            for (int i = 0; i < walletRecordPojo.getList().size(); i++) {
                                list.add(walletRecordPojo.getList().get(i));
                            }
                            walletRecordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void error(int code, String error) {
                // Undoes the scroll listener's increment so the next attempt asks for the same
                // page.
                page = page - 1;
                Toast.makeText(WalletActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens WithdrawActivity and closes the wallet screen.
        Intent intent = new Intent(this, WithdrawActivity.class);
        startActivity(intent);
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Fragment fragment) {
    }


}
