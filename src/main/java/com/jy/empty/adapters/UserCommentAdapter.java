/*
 * Shows a list of CommentResp items as rows holding the comment text and a formatted comment time.
 * onCreate inflates item_user_comment into a UserCommentHolder, whose constructor runs ButterKnife
 * to fill its two TextViews. onBind then writes the item's content and its time, formatted by
 * DateUtil, into those fields.
 */
package com.jy.empty.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.model.realm.CommentResp;
import com.jy.empty.utils.DateUtil;

public class UserCommentAdapter extends BaseRecyclerAdapter<CommentResp> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving the RecyclerView to add the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_comment, parent, false);
        return new UserCommentHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, CommentResp data) {
        // Only UserCommentHolder rows are filled, and a holder of any other type is left as it is.
        // RealPosition is not read, because the item arrives as data.
        if (viewHolder instanceof UserCommentHolder) {
            ((UserCommentHolder) viewHolder).comment.setText(data.getCommentContent());
            ((UserCommentHolder) viewHolder).time.setText(DateUtil.getInstance().getTimeString(data.getCommentTime()));
        }
    }

    class UserCommentHolder extends BaseRecyclerAdapter.Holder {
        @Bind(R.id.tv_comment)
        TextView comment;
        @Bind(R.id.tv_time)
        TextView time;

        public UserCommentHolder(View itemView) {
            super(itemView);
            // This must run before onBind reads comment or time, or both fields stay null.
            ButterKnife.bind(this, itemView);
        }
    }
}
