/*
 * Lists the orders stored in Realm whose orderState is WAIT_DEAL, and lets the user open, accept
 * or cancel each one. The constructor opens a Realm, runs a live query and reads the user id,
 * token and vCode once. A change listener on the results redraws the list, and
 * onDetachedFromRecyclerView closes the Realm. Each row shows the other party of the order, chosen
 * by the current user's role. Accept and cancel send their requests through the request object of
 * the hosting MyOrderActivity, so the context passed in must be that activity.
 */
package com.jy.empty.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.activities.MyOrderActivity;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.CancelClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.OrderListItem;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.realm.Realm;
import io.realm.RealmResults;

public class ConfirmAdapter extends RecyclerView.Adapter<ConfirmAdapter.CancelHolder> {
    private Context context;
    /**
     * Live results: Realm updates them in place when matching orders are added, changed or leave
     * the WAIT_DEAL state, and the constructor's listener then redraws the list.
     */
    private RealmResults<OrderListItem> orders;
    private Realm realm;
    /**
     * userId, token and vCode are read once in the constructor, so later changes to these app
     * values are not seen by this adapter.
     */
    private int userId;
    private String token;
    private String vCode;
    /**
     * Cancel reason sent when the user submits without picking an option. It is reset each time
     * a dialog opens, so a choice made in one dialog does not carry over to the next dialog.
     */
    String cancelcontent = "临时有事不能赴约";

    public ConfirmAdapter(Context context) {
        this.context = context;
        realm = RealmWrapper.realm();
        orders = realm.where(OrderListItem.class).equalTo("orderState", OrderState.WAIT_DEAL.getState()).findAll();
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        // The listener takes no arguments and so gets no detail of which rows changed, which is
        // why it rebinds the whole list.
        orders.addChangeListener(() -> notifyDataSetChanged());

    }

    @Override
    public CancelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_confirm, parent, false);
        return new CancelHolder(view);
    }

    @Override
    public void onBindViewHolder(CancelHolder holder, int position) {
        OrderListItem item = orders.get(position);
        // The accept button shows only when the current user is the producer, and the row then
        // shows the consumer's name and avatar. Otherwise the row shows the producer, and GONE
        // removes the button from the layout.
        if (item.getUserStatus().equals(UserStatus.PRODUCER.getState())) {
            holder.confirm_nickname.setText(item.getConsumer().getNickname());
            holder.confirm_btn_accept.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getConsumer().getAvatarUrl(), holder.confirm_avatar);

        } else {
            holder.confirm_nickname.setText(item.getProducer().getNickname());
            ImageLoader.getInstance().displayImage(item.getProducer().getAvatarUrl(), holder.confirm_avatar);
            holder.confirm_btn_accept.setVisibility(View.GONE);
        }
        // Wraps the raw values in fixed text: a total of 50 reads 总计:￥50元, and a duration of 2
        // reads 时长:2小时.
        holder.confirm_price.setText("总计:￥" + item.getTotalPrices()+"元");
        holder.confirm_type.setText(item.getOrderDescription());
        holder.confirm_time.setText("时长:" + item.getDuration()+"小时");

    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closes the Realm opened in the constructor. The live orders can no longer be read after
        // this, so the adapter must not be attached again.
        realm.close();
    }

    /**
     * A non-static inner class, so its click handlers can reach the adapter's orders, context and
     * request helpers. The listeners are set once per holder, not on each bind, and they look up
     * their order when the click happens.
     */
    class CancelHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.confirm_avatar)
        CircleImageView confirm_avatar;
        @Bind(R.id.confirm_nickname)
        TextView confirm_nickname;
        @Bind(R.id.confirm_type)
        TextView confirm_type;
        @Bind(R.id.confirm_stardatea)
        TextView confirm_stardatea;
        @Bind(R.id.confirm_time)
        TextView confirm_time;
        @Bind(R.id.confirm_price)
        TextView confirm_price;
        @Bind(R.id.confirm_btn_cancel)
        Button confirm_btn_cancel;
        @Bind(R.id.confirm_btn_accept)
        Button confirm_btn_accept;

        public CancelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener((v) -> {
                // NO_POSITION means the row was removed or the list is waiting for a new layout.
                // In that case the click is ignored rather than indexing orders with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Reading the position at click time finds the right order even after the live
                // results change and rows shift.
                OrderListItem item = orders.get(getAdapterPosition());
                Intent detailIntent = new Intent(context, AppointmentDetailActivity.class);
                detailIntent.putExtra("orderId", item.getOrderId());
                context.startActivity(detailIntent);
            });

            confirm_btn_cancel.setOnClickListener((v) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                String orderId = orders.get(getAdapterPosition()).getOrderId();
                setDialogBroadcast(orderId);

            });

            confirm_btn_accept.setOnClickListener((v) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                String orderId = orders.get(getAdapterPosition()).getOrderId();
                acceptOrder(orderId);
            });
        }
    }

    /**
     * Sends an accept for one order through the hosting MyOrderActivity, passing the token,
     * UUIDUtils.getUUID(vCode) and userId. The cast fails with ClassCastException if the adapter
     * was built with any other context.
     */
    private void acceptOrder(String orderId) {
        ((MyOrderActivity) context).request.acceptOrder(token, UUIDUtils.getUUID(vCode), userId, orderId, new CallBack<ResponsePojo>(context) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(context, responsePojo.getStatusCode())) {
                }
            }

            @Override
            public void error(int code, String error) {
                // Failures are only logged, with the code and the message on separate lines.
                Log.e("doing",code+"");
                Log.e("doing",error);
            }
        });
    }

    /**
     * ============================悦约取消dialog==============================
     */

    private void setDialogBroadcast(String orderId) {
        cancelcontent = "临时有事不能赴约";
        // A new dialog and layout are built on every cancel click, and the listeners below capture
        // this dialog and this orderId.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        android.widget.LinearLayout viewDialogBroadcast = (android.widget.LinearLayout) LayoutInflater
                .from(context).inflate(R.layout.cancel_dialog_broadcast, null);
        RadioGroup cancel_radiogroup = viewDialogBroadcast.findViewById(R.id.cancel_radiogroup);
        RadioButton cancel_radiobtna = viewDialogBroadcast.findViewById(R.id.cancel_radiobtna);
        RadioButton cancel_radiobtnb = viewDialogBroadcast.findViewById(R.id.cancel_radiobtnb);
        RadioButton cancel_radiobtnc = viewDialogBroadcast.findViewById(R.id.cancel_radiobtnc);
        Button cancel_btn = viewDialogBroadcast.findViewById(R.id.cancel_btn);
        dialog.setView(viewDialogBroadcast);
        dialog.show();
        cancel_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Copies the label of the checked button into cancelcontent, so the reason sent is
                // the text shown on screen. Any other id leaves the previous reason in place.
                switch (checkedId) {
                    case R.id.cancel_radiobtna:
                        cancelcontent = cancel_radiobtna.getText().toString();
                        break;
                    case R.id.cancel_radiobtnb:
                        cancelcontent = cancel_radiobtnb.getText().toString();
                        break;
                    case R.id.cancel_radiobtnc:
                        cancelcontent = cancel_radiobtnc.getText().toString();
                        break;
                }
            }
        });


        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload carries the user, the chosen or default reason, and the order
                // captured when the dialog opened.
                CancelClass cancelClass = new CancelClass();
                cancelClass.setUserId(userId);
                cancelClass.setCommentContent(cancelcontent);
                cancelClass.setOrderId(orderId);
                ((MyOrderActivity)context).request.cancelOrder(token,UUIDUtils.getUUID(vCode),cancelClass,new CallBack<ResponsePojo>(context) {
                    @Override
                    public void success(ResponsePojo responsePojo) {
                        if (ResponseConfig.config(context, responsePojo.getStatusCode())) {
                            Log.e("result", "qqqqqqqqqqqqqq");
                        }
                    }
                    @Override
                    public void error(int code, String error) {
                        Log.e("doing",code+"");
                        Log.e("doing",error);
                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                // Success or error arrives later through the callback.
                dialog.dismiss();
            }
        });


    }
}
