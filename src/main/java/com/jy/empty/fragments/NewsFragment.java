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

/**
 * 消息 tab: the latest notice on top, then the message board, the reviews and the notices.
 */
public class NewsFragment extends Fragment {

    private static final String[] ENTRIES = {"留言板", "评论", "通知"};
    private static final Class<?>[] TARGETS = {LeavingMessageActivity.class, CommentListActivity.class, PushNoticeActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        if (getChildFragmentManager().findFragmentById(R.id.news_notice_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.news_notice_container, new NoticeFragment()).commit();
        }
        ListView listView = (ListView) view.findViewById(R.id.news_list);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ENTRIES));
        listView.setOnItemClickListener((parent, v, position, id) ->
                startActivity(new Intent(getActivity(), TARGETS[position])));
        return view;
    }
}
