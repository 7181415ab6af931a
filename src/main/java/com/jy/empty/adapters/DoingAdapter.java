/*
 * Lists the locally stored orders whose state is underway as rows, each naming the other party of
 * the order. The constructor opens the Realm, runs a live query and reads the user id, token and
 * code once from the application object. A change listener on the query redraws the whole list.
 * Tapping a row opens the appointment detail screen for its order id, while the finish button
 * sends a finish request through the hosting activity.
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
import com.jy.empty.activities.MyOrderActivity;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.OrderListItem;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * 我的订单中的进行中部分adapter
 *
 */
public class DoingAdapter extends RecyclerView.Adapter<DoingAdapter.DoingHolder> {

	private Realm realm;
	private RealmResults<OrderListItem> orders;
	private Context context;
	private int userId;
	private String token;
	private String vCode;

	public DoingAdapter(Context context) {
		this.context = context;
		realm = RealmWrapper.realm();
		// findAll returns live results, so orders follows later writes to the Realm; the listener
		// below redraws the rows whenever they change.
		orders = realm.where(OrderListItem.class).equalTo("orderState", OrderState.UNDERWAY.getState()).findAll();
		this.userId = AppEmpty.instance.getUserId();
		this.token = AppEmpty.instance.getToken();
		this.vCode = AppEmpty.instance.getVcode();
		orders.addChangeListener(() -> {
			notifyDataSetChanged();
		});

	}

	@Override
	public DoingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doing, parent, false);
		return new DoingHolder(view);
	}

	@Override
	public void onBindViewHolder(DoingHolder holder, int position) {
		OrderListItem item = orders.get(position);

		// A status equal to the producer state shows the consumer and hides the finish button. Any
		// other status shows the producer and shows the button.
		if (item.getUserStatus().equals(UserStatus.PRODUCER.getState())) {
			holder.tvNick.setText(item.getConsumer().getNickname());
			ImageLoader.getInstance().displayImage(item.getConsumer().getAvatarUrl(), holder.iv);
			holder.btnFinish.setVisibility(View.GONE);
		} else {
			holder.tvNick.setText(item.getProducer().getNickname());
			ImageLoader.getInstance().displayImage(item.getProducer().getAvatarUrl(), holder.iv);
			holder.btnFinish.setVisibility(View.VISIBLE);
		}

		// A total of 150 is shown as 总计:￥150元.
		holder.tvPrice.setText("总计:￥" + item.getTotalPrices() + "元");
		holder.tvType.setText(item.getOrderDescription());

		holder.tvTime.setText("时长:" + item.getDuration() + "小时");
	}

	@Override
	public int getItemCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		// Closes the Realm opened in the constructor, after which orders must not be read.
		realm.close();
	}

	class DoingHolder extends RecyclerView.ViewHolder {
		public DoingHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			itemView.setOnClickListener((view) -> {
				int position = getAdapterPosition();
				// getAdapterPosition returns NO_POSITION while the row is being removed or has not
				// been laid out yet, so the tap is ignored.
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				OrderListItem item = orders.get(position);
				Intent detailIntent = new Intent(context, AppointmentDetailActivity.class);
				detailIntent.putExtra("orderId", item.getOrderId());
				context.startActivity(detailIntent);
			});

			// finishOrder casts context to MyOrderActivity, so this adapter must be created with
			// that activity as its context.
			btnFinish.setOnClickListener((view) -> {
				if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
				String orderId = orders.get(getAdapterPosition()).getOrderId();
				finishOrder(orderId);
			});
		}

		@Bind(R.id.iv_avatar) CircleImageView iv;
		@Bind(R.id.tv_nickname) TextView tvNick;
		@Bind(R.id.tv_type) TextView tvType;
		@Bind(R.id.tv_time) TextView tvTime;
		@Bind(R.id.tv_price) TextView tvPrice;
		@Bind(R.id.btn_finish) Button btnFinish;
	}

	/**
	 * 结束预约
	 */
	private void finishOrder(String orderId) {

		((MyOrderActivity) context).request.finishOrder(token, UUIDUtils.getUUID(vCode), userId, orderId, new CallBack<ResponsePojo>(context) {
			@Override
			public void success(ResponsePojo responsePojo) {

				// ResponseConfig.config decides from the status code whether the response counts
				// as accepted and returns false when it does not.
				if (!ResponseConfig.config(context, responsePojo.getStatusCode())) {
					return;
				}
			}

			@Override
			public void error(int code, String error) {

				// A failed request is only logged under the tag doing, and the row is left as it
				// was.
				Log.e("doing", code + "");
				Log.e("doing", error);
			}
		});
	}
}
