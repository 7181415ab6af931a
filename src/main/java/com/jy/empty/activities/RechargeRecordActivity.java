/*
 * Lists the user's recharge orders with pull-to-refresh and opens a detail screen for a tapped
 * order. initView wires the back controls, makes the first get() call and sets the refresh and
 * click listeners. get() replaces the adapter when the order request returns status 0. A click
 * turns the chosen order into the string extras the detail screen reads, and converts its order
 * time through getStrTime.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.RechargeRecordAdapter;
import com.jy.empty.model.OrderListItema;
import com.jy.empty.model.ResponseOrdera;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeRecordActivity extends Activity {
    private RechargeRecordAdapter rechargeRecordAdapter;
    private RelativeLayout recharge_back_layout;
    private ImageView recharge_back_img;
    private ListView recharge_list;
    private RequestFactory factory;
    private int userId;
    private String token;
    private String vCode;
    /**
     * The last orders that loaded successfully. The adapter and the click handler share this list,
     * so clicked positions match the rows shown.
     */
    private List<OrderListItema> orders;
    private String pid;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        factory = RequestFactory.getInstance(this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance .getVcode();
        initView();
    }

    private void initView() {
        swipeRefreshLayout= findViewById(R.id.recharge_swipe);
        recharge_back_layout = findViewById(R.id.recharge_back_layout);
        recharge_back_img = findViewById(R.id.recharge_back_img);
        recharge_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recharge_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recharge_list = findViewById(R.id.recharge_list);
        get();
        swipeRefreshLayout.setOnRefreshListener(()->get());
        recharge_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The paid flag becomes pid "1" or "0", which the detail screen uses for its state
                // text.
                if (orders.get(position).isPaid()) {
                    pid = "1";
                } else {
                    pid = "0";
                }
                // The last three characters of the order time are dropped, so the time must have
                // at least three characters. For example, "1500000000123" becomes "1500000000".
                String time = orders.get(position).getOrderTime()
                        .substring(
                                0,
                                orders.get(position).getOrderTime()
                                        .length() - 3);
                Intent intent = new Intent(RechargeRecordActivity.this, RechargeDetailedActivity.class);
                intent.putExtra("price", "" + orders.get(position).getTotalPrices());
                intent.putExtra("time",getStrTime(time));
                intent.putExtra("pid",pid);
                intent.putExtra("orderid",orders.get(position).getOrderId());
                startActivity(intent);
            }
        });
    }

    final void get() {
        // The spinner stops when the request is sent, before any reply arrives.
        swipeRefreshLayout.setRefreshing(false);
        // Unlike the other requests in these screens, this one sends only the user id and the
        // value 1, with no token or vCode.
        factory.rechargerecord(userId, 1, new CallBack<ResponseOrdera>(this) {
            @Override
            public void success(ResponseOrdera responseOrdera) {
                // A status other than 0, or a call to error(), leaves the previous orders and
                // adapter in place.
                if (responseOrdera.getStatusCode() == 0) {
                    orders = responseOrdera.getOrders();
                    rechargeRecordAdapter = new RechargeRecordAdapter(RechargeRecordActivity.this, orders);
                    recharge_list.setAdapter(rechargeRecordAdapter);
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    private  String getStrTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // cc_time must be a decimal whole number, or Long.valueOf throws. It is read as seconds:
        // 1500000000 times 1000 gives 1500000000000 milliseconds, which SimpleDateFormat renders
        // in the device's default time zone.
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000));
    }
}
