/*
 * Loads push notices for the signed-in user and lists them. onCreate sets the back area to call
 * finish(), then calls getpushnotice(), which reads the credentials from AppEmpty.instance and
 * sends the request. A reply with status 0 gets a new PushNoticeListAdapter over its list.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.PushNoticeListAdapter;
import com.jy.empty.model.PushNotice;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.UUIDUtils;

public class PushNoticeActivity extends Activity {
    ListView push_notice_listview;
    RelativeLayout push_notice_back;
    PushNoticeListAdapter pushNoticeListAdapter;
    RequestFactory request;
    private String vCode;
    private String token;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notice);
        request = RequestFactory.getInstance(this);
        push_notice_listview = findViewById(R.id.push_notice_listview);
        push_notice_back = findViewById(R.id.push_notice_back);
        push_notice_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getpushnotice();
    }

    /**
     * 获取推送公告
     */
    private void getpushnotice() {
        // Credentials are read here rather than in onCreate, so the request uses the values
        // current at the moment of the call.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance .getVcode();

        request.pushnotice(token, UUIDUtils.getUUID(vCode), userId, 1, new CallBack<PushNotice>(this) {

            @Override
            public void success(PushNotice pushNotice) {
                Log.e("result","uuuuuuuuuuuuuuu"+pushNotice.getStatusInfo());
                // The status info is logged for every reply, but the adapter is set only on status
                // 0. Other statuses and error() leave the list without new rows.
                if (pushNotice.getStatusCode() == 0) {
                    pushNoticeListAdapter = new PushNoticeListAdapter(PushNoticeActivity.this, pushNotice.getList());
                    push_notice_listview.setAdapter(pushNoticeListAdapter);
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }
}
