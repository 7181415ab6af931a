/*
 * Lists orders waiting for a comment in a RecyclerView, reading them live from Realm. The
 * constructor opens a Realm and runs the query once, and binding, counting and both click handlers
 * all share the resulting RealmResults. Its change listener redraws the whole list. Tapping the
 * comment button opens CommentActivity and tapping the row opens AppointmentDetailActivity, each
 * with the order's id in the "orderId" extra. The Realm is closed when the adapter is detached
 * from its RecyclerView.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.activities.CommentActivity;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.realm.OrderListItem;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.realm.Realm;
import io.realm.RealmResults;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
    private Context context;
    /**
     * Held for the adapter's whole lifetime so the live results stay readable; closed in
     * onDetachedFromRecyclerView.
     */
    private Realm realm;
    private RealmResults<OrderListItem> orders;

    public CommentAdapter(Context context) {
        this.context = context;
        realm = RealmWrapper.realm();
        orders = realm.where(OrderListItem.class)
                .equalTo("orderState", OrderState.WAIT_COMMENT.getState())
                .notEqualTo("userStatus", UserStatus.PRODUCER.getState())
                .findAll();

        // Any write that changes these results re-renders every row, because this listener does
        // not say which rows changed.
        orders.addChangeListener(() -> notifyDataSetChanged());
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        OrderListItem item = orders.get(position);
        // Shows the consumer's name and avatar when the item's userStatus matches PRODUCER, and
        // the producer's otherwise.
        if (item.getUserStatus().equals(UserStatus.PRODUCER.getState())) {
            holder.tvNick.setText(item.getConsumer().getNickname());
            ImageLoader.getInstance().displayImage(item.getConsumer().getAvatarUrl(), holder.iv);
        } else {
            holder.tvNick.setText(item.getProducer().getNickname());
            ImageLoader.getInstance().displayImage(item.getProducer().getAvatarUrl(), holder.iv);
        }
        holder.tvPrice.setText("总计:￥" + item.getTotalPrices() + "\u5143");
        holder.tvType.setText(item.getOrderDescription());
        holder.tvTime.setText("时长:" + item.getDuration() + "小时");

    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    class CommentHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        CircleImageView iv;
        @Bind(R.id.tv_nickname)
        TextView tvNick;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.btn_comment)
        Button btnComment;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            btnComment.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, because
                // the change listener can reshuffle rows. NO_POSITION means the row is being
                // removed or the data is being refreshed, so the click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                OrderListItem orderListItem = orders.get(position);
                Intent commentIntent = new Intent(context, CommentActivity.class);
                commentIntent.putExtra("orderId", orderListItem.getOrderId());
                context.startActivity(commentIntent);
            });

            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                OrderListItem item = orders.get(position);
                Intent detailIntent = new Intent(context, AppointmentDetailActivity.class);
                detailIntent.putExtra("orderId", item.getOrderId());
                context.startActivity(detailIntent);
            });
        }
    }

    //当不再使用realm时主动调用close()关闭
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After this close the RealmResults can no longer be read, so nothing may bind, count or
        // click through this adapter afterwards.
        realm.close();
    }
}
