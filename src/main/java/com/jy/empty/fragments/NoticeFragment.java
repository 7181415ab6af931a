/*
 * Shows the latest push notice and an unread dot, both read from static fields of PushClass. While
 * resumed, it gives its handler to MainActivity, and message 0 on that handler redraws the notice.
 * onResume and onPause flip PushClass.isStar between 2 and 1, and a tap marks the notice read
 * before opening PushNoticeActivity.
 */
package com.jy.empty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.PushNoticeActivity;
import com.jy.empty.model.PushClass;

/**
 * The latest push notice with an unread dot. While shown, MainActivity sends message 0 to its
 * handler when a push arrives; a tap marks it read and opens the notices.
 */
public class NoticeFragment extends Fragment {

    private TextView tvContent, tvDot;
    /**
     * Bound to the main looper, so show() touches views on the UI thread whichever thread sends
     * message 0.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                show();
            }
        }
    };

    /**
     * Replaces the handler that onResume hands to MainActivity.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        tvContent = view.findViewById(R.id.notice_content);
        tvDot = view.findViewById(R.id.notice_dot);
        view.setOnClickListener(v -> {
            // Set before show() so the dot hides at once.
            PushClass.isRead = 1;
            show();
            startActivity(new Intent(getActivity(), PushNoticeActivity.class));
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setHandler(handler);
        }
        // isStar is 2 only between onResume and onPause.
        PushClass.isStar = 2;
        show();
    }

    @Override
    public void onPause() {
        super.onPause();
        PushClass.isStar = 1;
    }

    private void show() {
        // Nothing to update until onCreateView has found the views.
        if (tvContent != null) {
            tvContent.setText(PushClass.pushContent == null ? "暂无通知" : PushClass.pushContent);
            // The dot is shown only when isRead is 2; any other value hides it.
            tvDot.setVisibility(PushClass.isRead == 2 ? View.VISIBLE : View.GONE);
        }
    }
}
