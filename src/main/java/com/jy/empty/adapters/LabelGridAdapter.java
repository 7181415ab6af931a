/*
 * Shows each label as a checkbox and keeps the shared static list PersonalityLabelActivity.labelId
 * in step with what the user ticks. That list is both the source of each box's initial state and
 * the place every toggle is written, so it is shared with the activity and must exist before the
 * grid draws.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.jy.empty.activities.PersonalityLabelActivity;
import com.jy.empty.model.LabelContent;
import com.jy.empty.model.UserLabel;

import java.util.List;

/**
 * Grid of personality labels; checking one adds it to PersonalityLabelActivity.labelId, unchecking
 * removes it.
 */
public class LabelGridAdapter extends BaseAdapter {

    private Context context;
    private List<LabelContent> list;

    public LabelGridAdapter(Context context, List<LabelContent> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelContent label = list.get(position);
        // A fresh CheckBox on every call; convertView is never reused, so each bind rebuilds its
        // checked state from labelId.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(label.getLabelName());
        // The state is restored before the listener is attached, so this setChecked does not fire
        // it and change the list.
        for (UserLabel chosen : PersonalityLabelActivity.labelId) {
            if (chosen.getLabelId() == label.getLabelId()) {
                checkBox.setChecked(true);
            }
        }
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Walks backwards so removals do not shift unvisited indexes. Removing every match and
            // then adding at most one keeps each label id in the list no more than once.
            for (int i = PersonalityLabelActivity.labelId.size() - 1; i >= 0; i--) {
                if (PersonalityLabelActivity.labelId.get(i).getLabelId() == label.getLabelId()) {
                    PersonalityLabelActivity.labelId.remove(i);
                }
            }
            if (isChecked) {
                UserLabel userLabel = new UserLabel();
                userLabel.setLabelId(label.getLabelId());
                userLabel.setLabelName(label.getLabelName());
                PersonalityLabelActivity.labelId.add(userLabel);
            }
        });
        return checkBox;
    }
}
