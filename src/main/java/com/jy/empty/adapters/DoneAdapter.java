/*
 * Shows a live Realm list of orders whose orderState equals the DEAL state, choosing a skill row
 * or a contact row by order type. The constructor opens the Realm, runs the query and registers a
 * listener that redraws the whole list on any change. getItemViewType, onCreateViewHolder,
 * onBindViewHolder and the holders' click handlers all read the same RealmResults by position. The
 * holders also use the adapter's context to open the detail or comment screen. The Realm stays
 * open until the adapter is detached from its RecyclerView.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.activities.CommentActivity;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.OrderType;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.realm.OrderListItem;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Lists the user's completed (DEAL) orders in a RecyclerView. Each row uses the skill or the
 * contact layout depending on the order type, and a Realm change listener keeps the list live.
 */
public class DoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for commodity orders, shown with item_done_skill and a DoneSkillHolder.
     */
    private static final int TYPE_SKILL = 1;

    /**
     * View type for contact orders, shown with item_done_contact and a DoneContactHolder.
     */
    private static final int TYPE_CONTACT = 2;

    private Context context;
    /**
     * Opened in the constructor and closed in onDetachedFromRecyclerView; orders can only be read
     * while it is open.
     */
    private Realm realm;
    private RealmResults<OrderListItem> orders;


    public DoneAdapter(Context context) {
        this.context = context;
        realm = RealmWrapper.realm();
        // The query runs once; the RealmResults updates itself, so the adapter never queries
        // again.
        orders = realm.where(OrderListItem.class).equalTo("orderState", OrderState.DEAL.getState()).findAll();
        // Any change to the matching orders triggers notifyDataSetChanged, which is a full rebind
        // rather than a per-item update.
        orders.addChangeListener(new RealmChangeListener() {
            @Override
            public void onChange() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The order type string picks the layout: COMMODITY_ORDER maps to 1 and CONTACT_ORDER maps
        // to 2.
        OrderListItem item = orders.get(position);
        if (item.getOrderType().equals(OrderType.COMMODITY_ORDER.getType())) {
            return TYPE_SKILL;
        } else if (item.getOrderType().equals(OrderType.CONTACT_ORDER.getType())) {
            return TYPE_CONTACT;
        } else {
            // Any other order type gets the base adapter's default view type of 0.
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Builds the holder that matches getItemViewType. Inflating with the parent and
        // attachToRoot false takes layout params from the RecyclerView without adding the view
        // yet.
        switch (viewType) {
            case TYPE_SKILL:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_done_skill, parent, false);
                holder = new DoneSkillHolder(view1);
                break;
            case TYPE_CONTACT:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_done_contact, parent, false);
                holder = new DoneContactHolder(view2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderListItem item = orders.get(position);
        // Both branches show the other party: when the user status is PRODUCER the row shows the
        // consumer's nickname and avatar, otherwise the producer's.
        if (holder instanceof DoneSkillHolder) {//这是提供技能者的界面
            //判断用户状态
            if (item.getUserStatus().equals(UserStatus.PRODUCER.getState())) {
                //你是制作者，显示消费者信息
                ((DoneSkillHolder) holder).tvNick.setText(item.getConsumer().getNickname());
                ImageLoader.getInstance().displayImage(item.getConsumer().getAvatarUrl(), ((DoneSkillHolder) holder).iv);
            } else {
                ((DoneSkillHolder) holder).tvNick.setText(item.getProducer().getNickname());
                ImageLoader.getInstance().displayImage(item.getProducer().getAvatarUrl(), ((DoneSkillHolder) holder).iv);
            }
            // The comment button is shown only when the order state is WAIT_COMMENT and the
            // logged-in user id differs from the producer's id. Every other case hides it, which
            // also resets a recycled row that had it visible.
            if (item.getOrderState().equals("WAIT_COMMENT")) {
                if (item.getProducer().getUserId() == AppEmpty.instance.getUserId()) {
                    //你是生产者，不能评论
                    ((DoneSkillHolder) holder).btn_comment.setVisibility(View.GONE);
                } else {
                    //你是消费者，可以评论
                    ((DoneSkillHolder) holder).btn_comment.setVisibility(View.VISIBLE);
                }
            } else {
                ((DoneSkillHolder) holder).btn_comment.setVisibility(View.GONE);
            }
            ((DoneSkillHolder) holder).tvType.setText(item.getOrderDescription());
            ((DoneSkillHolder) holder).tvTime.setText("时长:" + item.getDuration() + "小时");
            ((DoneSkillHolder) holder).tvPrice.setText("总计:￥" + item.getTotalPrices() + "元");
        }
        // Contact rows repeat the skill branch without the time text or the comment button.
        if (holder instanceof DoneContactHolder) {//这是提供同席者的界面
            if (item.getUserStatus().equals(UserStatus.PRODUCER.getState())) {
                //你是制作者，显示消费者信息
                ((DoneContactHolder) holder).tvNick.setText(item.getConsumer().getNickname());
                ImageLoader.getInstance().displayImage(item.getConsumer().getAvatarUrl(), ((DoneContactHolder) holder).iv);
            } else {
                ((DoneContactHolder) holder).tvNick.setText(item.getProducer().getNickname());
                ImageLoader.getInstance().displayImage(item.getProducer().getAvatarUrl(), ((DoneContactHolder) holder).iv);
            }
            ((DoneContactHolder) holder).tvType.setText(item.getOrderDescription());
            ((DoneContactHolder) holder).tvPrice.setText("总计:￥" + item.getTotalPrices() + "元");
        }
    }

    @Override
    public int getItemCount() {
        Log.e("result", "yyyyyyyyy" + orders.size());
        // A null result list counts as empty.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closes the Realm opened in the constructor. After this, orders and its change listener
        // can no longer be used.
        realm.close();
    }

    /**
     * Holder for commodity order rows. As an inner class it reads the adapter's orders and context
     * directly.
     */
    class DoneSkillHolder extends RecyclerView.ViewHolder {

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
        Button btn_comment;

        public DoneSkillHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the ViewBinder; btn_comment is null until this runs,
            // so it must come before the listener setup below.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before layout. Clicks in that window are ignored rather than indexing orders
                    // with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after the list changes.
                    OrderListItem item = orders.get(getAdapterPosition());
                    Intent detailIntent = new Intent(context, AppointmentDetailActivity.class);
                    detailIntent.putExtra("orderId", item.getOrderId());
                    context.startActivity(detailIntent);
                }
            });
            btn_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Same NO_POSITION guard and click-time lookup as the row click above.
                    OrderListItem orderListItem = orders.get(getAdapterPosition());
                    Intent commentIntent = new Intent(context, CommentActivity.class);
                    commentIntent.putExtra("orderId", orderListItem.getOrderId());
                    // The comment screen receives the producer's avatar and nickname, the order
                    // description, and the total price as a string. The button is shown only to
                    // non-producers, so these fields describe the other party.
                    commentIntent.putExtra("orderheadimg", orderListItem.getProducer().getAvatarUrl());
                    commentIntent.putExtra("orderusername", orderListItem.getProducer().getNickname());
                    commentIntent.putExtra("orderskill", orderListItem.getOrderDescription());
                    commentIntent.putExtra("orderprice", orderListItem.getTotalPrices() + "");
                    context.startActivity(commentIntent);
                }
            });
        }
    }

    /**
     * Holder for contact order rows: it opens the detail screen on a row click like
     * DoneSkillHolder, but has no comment button.
     */
    class DoneContactHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        CircleImageView iv;
        @Bind(R.id.tv_nickname)
        TextView tvNick;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        public DoneContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    OrderListItem item = orders.get(getAdapterPosition());
                    Intent detailIntent = new Intent(context, AppointmentDetailActivity.class);
                    detailIntent.putExtra("orderId", item.getOrderId());
                    context.startActivity(detailIntent);
                }
            });
        }
    }
}
