/*
 * Shows the 消息 tab. A child NoticeFragment sits on top, and below it a ListView starts with three
 * fixed rows followed by one row per RongIM conversation. A tap on a fixed row opens the matching
 * activity, and a tap below them starts a private chat. show() rebuilds the rows when the view is
 * created and again each time the fragment is unhidden.
 */
package com.jy.empty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jy.empty.R;
import com.jy.empty.activities.CommentListActivity;
import com.jy.empty.activities.LeavingMessageActivity;
import com.jy.empty.activities.PushNoticeActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息 tab: the latest notice on top, then the message board, the reviews, the notices and the chat conversations.
 */
public class NewsFragment extends Fragment {

    /**
     * ENTRIES and TARGETS are parallel arrays: the row at position i opens TARGETS[i].
     */
    private static final String[] ENTRIES = {"留言板", "评论", "通知"};
    private static final Class<?>[] TARGETS = {LeavingMessageActivity.class, CommentListActivity.class, PushNoticeActivity.class};
    private ListView listView;
    private List<String> chats;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Skipped when the child manager already holds a fragment there, so a recreated view does
        // not stack a second notice.
        if (getChildFragmentManager().findFragmentById(R.id.news_notice_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.news_notice_container, new NoticeFragment()).commit();
        }
        listView = view.findViewById(R.id.news_list);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (position < ENTRIES.length) {
                startActivity(new Intent(getActivity(), TARGETS[position]));
            } else {
                // Example: with three entries, position 4 is the second conversation,
                // chats.get(1), whose value is also passed as the chat title.
                String targetId = chats.get(position - ENTRIES.length);
                RongIM.getInstance().startPrivateChat(getActivity(), targetId, RongIM.getConversations().get(targetId));
            }
        });
        show();
        return view;
    }

    /**
     * With hide/show, onCreateView does not run again, so the rows are refreshed here instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            show();
        }
    }

    /** The entries, then a row per chat conversation. */
    private void show() {
        // chats holds the keys while the rows show the values; the click handler relies on both
        // iterating in the same order.
        chats = new ArrayList<>(RongIM.getConversations().keySet());
        List<String> rows = new ArrayList<>(Arrays.asList(ENTRIES));
        rows.addAll(RongIM.getConversations().values());
        // A new adapter on every call, so the list is rebuilt rather than patched.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
