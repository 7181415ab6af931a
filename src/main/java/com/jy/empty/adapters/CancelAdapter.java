/*
 * Shows cancelled orders from the local Realm database as a RecyclerView list and opens an order's
 * detail screen on tap. The constructor opens a Realm, queries OrderListItem rows whose orderState
 * equals the cancel state and keeps the live results. A change listener redraws the list whenever
 * those results change. Each row shows the other party of the order, its description, duration,
 * total price and reason. The Realm is closed when the adapter is detached from its RecyclerView,
 * which ends use of the results.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.realm.OrderListItem;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.realm.Realm;
import io.realm.RealmResults;

public class CancelAdapter extends RecyclerView.Adapter<CancelAdapter.CancelHolder> {

    private Context context;

    /**
     * Owned by this adapter: opened in the constructor and closed in onDetachedFromRecyclerView.
     */
    private Realm realm;

    private RealmResults<OrderListItem> orders;

    public CancelAdapter(Context context) {
        this.context = context;
        realm = RealmWrapper.realm();
        orders = realm.where(OrderListItem.class).equalTo("orderState", OrderState.CANCEL.getState()).findAll();
        // The results update in place when the database changes, so this listener is what makes
        // the visible rows follow those changes.
        orders.addChangeListener(() -> notifyDataSetChanged());
    }

    @Override
    public CancelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel, parent, false);
        return new CancelHolder(view);
    }

    @Override
    public void onBindViewHolder(CancelHolder holder, int position) {
        OrderListItem item = orders.get(position);
        // The row names the other side of the order: when the current user is the producer it
        // shows the consumer's name and avatar, otherwise the producer's.
        if (item.getUserStatus().equals(UserStatus.PRODUCER.getState())) {
            holder.cancel_nickname.setText(item.getConsumer().getNickname());
            ImageLoader.getInstance().displayImage(item.getConsumer().getAvatarUrl(), holder.cancel_avatar);
        } else {
            holder.cancel_nickname.setText(item.getProducer().getNickname());
            ImageLoader.getInstance().displayImage(item.getProducer().getAvatarUrl(), holder.cancel_avatar);
        }
        holder.cancel_price.setText("总计:￥" + item.getTotalPrices()+"元");
        holder.cancel_type.setText(item.getOrderDescription());
        holder.cancel_time.setText("时长:" + item.getDuration() + "小时");
        holder.cancel_content.setText(item.getOrderReason());
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Once the Realm is closed, orders can no longer be read, so this adapter must not be
        // attached to a list again.
        realm.close();
    }

    class CancelHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cancel_avatar)
        CircleImageView cancel_avatar;
        @Bind(R.id.cancel_nickname)
        TextView cancel_nickname;
        @Bind(R.id.cancel_type)
        TextView cancel_type;
        @Bind(R.id.cancel_stardatea)
        TextView cancel_stardatea;
        @Bind(R.id.cancel_time)
        TextView cancel_time;
        @Bind(R.id.cancel_price)
        TextView cancel_price;
        @Bind(R.id.cancel_content)
        TextView cancel_content;

        public CancelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder and reads the position at click time, so it
            // opens the order now shown in the row. getAdapterPosition returns NO_POSITION when
            // the row was removed or a layout is pending, and such clicks are ignored.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                OrderListItem item = orders.get(position);
                Intent detailIntent = new Intent(context, AppointmentDetailActivity.class);
                detailIntent.putExtra("orderId", item.getOrderId());
                context.startActivity(detailIntent);
            });
        }
    }
}
