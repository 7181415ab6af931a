/*
 * Shows the user's finished orders in a pull-to-refresh list, loaded page by page through the
 * request object of the hosting MyOrderActivity. getOrder loads page 1 and replaces both the list
 * and the adapter. addOrder fetches the next page and appends it to the same list, and is started
 * by the scroll listener when the user stops at the bottom twice in the same place. Both keep only
 * orders whose state is "DEAL" or "WAIT_COMMENT". A tapped row opens AppointmentDetailActivity,
 * and a row's comment button opens CommentActivity with request code 1, which onActivityResult
 * answers with a reload.
 */
package com.jy.empty.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.activities.CommentActivity;
import com.jy.empty.activities.MyOrderActivity;
import com.jy.empty.adapters.DoneAdapter;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.model.OrderListItema;
import com.jy.empty.model.OrderListItemaa;
import com.jy.empty.model.ResponseOrdera;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Fragment} subclass.
 * Use the {@link DoneFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DoneFragment extends Fragment {
	/**
	 * Bundle keys written by newInstance and read back in onCreate.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;

	private OnFragmentInteractionListener mListener;
	/**
	 * Root view inflated in onCreateView; initView looks up the list and refresh widgets through
	 * it, so it must run after inflation.
	 */
	View view;
    private SwipeRefreshLayout done_sw;
    private ListView done_list;
	/**
	 * Null until the first successful getOrder. The same list instance is held by DoneaAdapter,
	 * and addOrder appends to it. getOrder swaps in a new instance, and addOrder compares
	 * instances to spot replies that arrive too late.
	 */
	private List<OrderListItema> orders;
	/**
	 * Session values copied from AppEmpty on each onCreateView and sent with every order request.
	 */
	private int userId;
	private String token;
    private String vCode;
    /**
     * 1-based number of the page most recently requested: reset to 1 by getOrder, raised by the
     * scroll listener before addOrder, and lowered again if that request fails.
     */
    private int page=1;
    /**
     * Adapter position of the last child and its screen y, saved from the previous idle stop at
     * the bottom of the list; 0 and 0 mean nothing is saved.
     */
    private int getLastVisiblePosition = 0;
    private int lastVisiblePositionY = 0;
	private DoneAdapter adapter;
	/**
	 * Rebuilt by each successful getOrder; addOrder only notifies it.
	 */
	private DoneaAdapter doneaAdapter;
	public DoneFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment DoneFragment.
	 */
	public static DoneFragment newInstance(String param1, String param2) {
		DoneFragment fragment = new DoneFragment();
		// The arguments go in a Bundle so they come back in onCreate even when the system
		// re-creates the fragment.
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		view = inflater.inflate(R.layout.fragment_done, container, false);
		// Read before initView, because initView starts the first request that sends these values.
		userId = AppEmpty.instance.getUserId();
		token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
		initView();
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	private void initView(){
        done_sw = view.findViewById(R.id.done_sw);
        done_list = view.findViewById(R.id.done_list);
		getOrder();
        // Pulling down reloads from page 1 and discards any appended pages.
        done_sw.setOnRefreshListener(() -> getOrder());
		done_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// The position indexes orders directly, which holds because the adapter renders
				// that same list. The values go into static fields of OrderListItemaa rather than
				// Intent extras, so each tap overwrites the previous order's values.
				OrderListItemaa.consumer = orders.get(position).getConsumer();
				OrderListItemaa.producer = orders.get(position).getProducer();
				OrderListItemaa.orderId = orders.get(position).getOrderId();
				OrderListItemaa.orderDescription = orders.get(position).getOrderDescription();
				OrderListItemaa.createTime = orders.get(position).getCreateTime();
				OrderListItemaa.orderTime = orders.get(position).getOrderTime();
				OrderListItemaa.duration = orders.get(position).getDuration();
				OrderListItemaa.address = orders.get(position).getAddress();
				OrderListItemaa.remark = orders.get(position).getRemark();
				OrderListItemaa.totalPrices = orders.get(position).getTotalPrices();
				OrderListItemaa.orderState = orders.get(position).getOrderState();
				OrderListItemaa.userStatus = orders.get(position).getUserStatus();
				OrderListItemaa.orderType = orders.get(position).getOrderType();
				OrderListItemaa.orderReason = (orders.get(position).getOrderReason());
				OrderListItemaa.userStatus1 = (orders.get(position).getUserStatus1());

				Intent detailIntent = new Intent(getActivity(), AppointmentDetailActivity.class);
				startActivity(detailIntent);
			}
		});
	}
	final void getOrder() {
		page = 1;
		// The spinner is hidden when the request is sent, not when the reply arrives.
		done_sw.setRefreshing(false);
		((MyOrderActivity) getActivity()).request.getOrderByState(token, UUIDUtils.getUUID(vCode), userId, OrderState.DEAL.getState(), page, new CallBack<ResponseOrdera>(getActivity()) {
			@Override
			public void success(ResponseOrdera responseOrder) {
				// When ResponseConfig.config rejects the status code, the current list and adapter
				// stay as they are.
				if (ResponseConfig.config(getActivity(), responseOrder.getStatusCode())) {
					// A new list rather than clear(), so that any addOrder reply still pending
					// holds the old instance and is dropped.
					orders = new ArrayList<>();
					for (int i = 0; i < responseOrder.getOrders().size(); i++) {
					// The request asks for the DEAL state, yet rows are also kept when they are
					// "WAIT_COMMENT"; any other state is filtered out, so a page can show fewer
					// rows than the server returned.
					if (responseOrder.getOrders().get(i).getOrderState().equals("DEAL") || responseOrder.getOrders().get(i).getOrderState().equals("WAIT_COMMENT")){
						orders.add(responseOrder.getOrders().get(i));
					}
					}
					// The adapter keeps a reference to orders, so later appends appear after
					// notifyDataSetChanged without a new adapter.
					doneaAdapter =new DoneaAdapter(getActivity(),orders);
					done_list.setAdapter(doneaAdapter);
					// A new scroll listener replaces the old one on every successful reload.
					done_list.setOnScrollListener(new AbsListView.OnScrollListener() {
						@Override
						public void onScrollStateChanged(AbsListView view, int scrollState) {
							if (scrollState == SCROLL_STATE_IDLE) {
								// Only a stop where the last item is on screen can load more.
								if (view.getLastVisiblePosition() == view.getCount() - 1) {
									View lastChild = view.getChildAt(view.getChildCount() - 1);
									int locations[] = new int[2];
									lastChild.getLocationOnScreen(locations);
									int x = locations[0];
									int y = locations[1];
									Log.e("x" + x, "y" + y);
									// Example: the first stop at the bottom sees position 9 at y
									// 1500, saves both and returns. A second stop that also sees 9
									// at 1500 raises page and calls addOrder, then both are reset
									// below. A stop where exactly one of the two values matches
									// loads nothing and also resets.
									if (view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != y) {
										getLastVisiblePosition = view.getLastVisiblePosition();
										lastVisiblePositionY = y;
										// Returning skips the reset below, so the saved pair lasts
										// until the next idle event.
										return;
									} else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) {
										page++;
										addOrder();
									}
								}
								// Reached after a load, after a mismatch, or after a stop away
								// from the bottom, so each further page needs two new matching
								// stops.
								getLastVisiblePosition = 0;
								lastVisiblePositionY = 0;
							}
						}

						@Override
						public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						}
					});
				}
			}
			@Override
			public void error(int code, String error) {
				// Failures are only logged; the list shown stays unchanged.
				Log.e("doing", code + "");
				Log.e("doing", error);

			}
		});
	}
	 private void addOrder() {
		 // The list instance and page number at the time of sending, compared in the callbacks to
		 // see whether a refresh has happened since.
		 final List<OrderListItema> targetOrders = orders;
		 final int requestedPage = page;
		 ((MyOrderActivity) getActivity()).request.getOrderByState(token, UUIDUtils.getUUID(vCode), userId, OrderState.DEAL.getState(), page, new CallBack<ResponseOrdera>(getActivity()) {
			 @Override
			 public void success(ResponseOrdera responseOrder) {
				 // A reply that a refresh has overtaken is dropped.
				 if (targetOrders != orders || page < requestedPage) {
					 return;
				 }
				 if (ResponseConfig.config(getActivity(), responseOrder.getStatusCode())) {
					 Log.e("result", "ggggggggggg" + responseOrder.getOrders().size());
					 //界面刷新数据
					 if (responseOrder.getOrders().size() == 0 || orders.size() == 0 || orders == null);
					 else {
						 for (int i = 0; i < responseOrder.getOrders().size(); i++) {
							 // Same state filter as getOrder, so appended rows match the first
							 // page.
							 if (responseOrder.getOrders().get(i).getOrderState().equals("DEAL") || responseOrder.getOrders().get(i).getOrderState().equals("WAIT_COMMENT")){
								 orders.add(responseOrder.getOrders().get(i));
							 }

						 }
						 // The adapter shares this list, so notifying is enough to show the new
						 // rows.
						 doneaAdapter.notifyDataSetChanged();
					 }
				 }
			 }

			 @Override
			 public void error(int code, String error) {
				 // The page is rolled back only if no refresh has happened since. Example: a
				 // failed request for page 3 sets page back to 2, so the next trigger asks for
				 // page 3 again.
				 if (targetOrders == orders && page == requestedPage) {
					 page = requestedPage - 1;
				 }
				 Log.e("doing", code + "");
				 Log.e("doing", error);
			 }
		 });
	 }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Request code 1 is the one the comment button uses; only RESULT_OK reloads the list.
			case 1:
				if (resultCode == getActivity().RESULT_OK) {
					page = 1;
					getOrder();
				}
				break;
			default:
				break;
		}
	}
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			// The host is passed this fragment; the uri argument is not forwarded.
			mListener.onFragmentInteraction(this);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching throws unless the host implements the listener, so onButtonPressed can call it
		// without a cast.
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach; onButtonPressed checks for null and then does nothing.
		mListener = null;
	}

	/**
	 * Renders the shared orders list. Each row has two layouts, one for commodity orders and one
	 * for contact orders, and only one of them is shown per row.
	 */
	public class DoneaAdapter extends BaseAdapter {
		private List<OrderListItema> orders;
		Context context;

		public DoneaAdapter(Context context, List<OrderListItema> orders) {
			this.context = context;
			this.orders = orders;
		}

		@Override
		public int getCount() {
			return orders.size();
		}
		@Override
		public Object getItem(int i) {
			return orders.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The row id is simply its position.
			return i;
		}

		@Override
		public View getView(final int position, View contextView, ViewGroup viewGroup) {
			DoneaAdapter.ViewHolder viewHolder;
			// A recycled row reuses the views cached in its tag, so findViewById runs only when a
			// row is first inflated.
			if (contextView == null) {
				contextView = LayoutInflater.from(context).inflate(R.layout.item_done_skill, null);
				viewHolder = new DoneaAdapter.ViewHolder();
				viewHolder.done_layouta  = contextView. findViewById(R.id.done_layouta);
				viewHolder.done_avatar = contextView.findViewById(R.id.done_avatar);
				viewHolder.done_nickname = contextView.findViewById(R.id.done_nickname);
				viewHolder.btn_donea_comment = contextView.findViewById(R.id.btn_donea_comment);
				viewHolder.done_type = contextView.findViewById(R.id.done_type);
				viewHolder.done_time = contextView.findViewById(R.id.done_time);
				viewHolder.done_price = contextView.findViewById(R.id.done_price);
				viewHolder.done_layoutb  = contextView. findViewById(R.id.done_layoutb);
				viewHolder.done_avatara = contextView.findViewById(R.id.done_avatara);
				viewHolder.done_nicknamea = contextView.findViewById(R.id.done_nicknamea);
				viewHolder.done_typea = contextView.findViewById(R.id.done_typea);
				viewHolder.done_pricea = contextView.findViewById(R.id.done_pricea);
				contextView.setTag(viewHolder);
			} else {
				viewHolder = (DoneaAdapter.ViewHolder) contextView.getTag();
			}
			// "COMMODITY_ORDER" rows show layout a with duration and comment button, and
			// "CONTACT_ORDER" rows show layout b.
			if(orders.get(position).getOrderType().equals("COMMODITY_ORDER")) {
				viewHolder.done_layouta.setVisibility(View.VISIBLE);
				viewHolder.done_layoutb.setVisibility(View.GONE);
				// When the current user is the producer, the row shows the consumer; otherwise it
				// shows the producer.
				if (orders.get(position).getUserStatus().equals(UserStatus.PRODUCER.getState())) {
					viewHolder.done_nickname.setText(orders.get(position).getConsumer().getNickname());
					ImageLoader.getInstance().displayImage(orders.get(position).getConsumer().getAvatarUrl(), viewHolder.done_avatar);
				} else {
					viewHolder.done_nickname.setText(orders.get(position).getProducer().getNickname());
					ImageLoader.getInstance().displayImage(orders.get(position).getProducer().getAvatarUrl(), viewHolder.done_avatar);
				}
				// The comment button appears only for "WAIT_COMMENT" orders whose producer is not
				// the signed-in user.
				if (orders.get(position).getOrderState().equals("WAIT_COMMENT")) {

					if (orders.get(position).getProducer().getUserId() == AppEmpty.instance.getUserId()) {
						viewHolder.btn_donea_comment.setVisibility(View.GONE);
					} else {
						viewHolder.btn_donea_comment.setVisibility(View.VISIBLE);
					}
				} else {
					viewHolder.btn_donea_comment.setVisibility(View.GONE);
				}
				viewHolder.done_type.setText(orders.get(position).getOrderDescription());
				// Duration is shown with an hours label and the total with a yuan label.
				viewHolder.done_time.setText("时长:" + orders.get(position).getDuration() + "小时");
				viewHolder.done_price.setText("总计:￥" + orders.get(position).getTotalPrices() + "元");
			}else if(orders.get(position).getOrderType().equals("CONTACT_ORDER")){
				viewHolder.done_layouta.setVisibility(View.GONE);
				viewHolder.done_layoutb.setVisibility(View.VISIBLE);
				if (orders.get(position).getUserStatus().equals(UserStatus.PRODUCER.getState())) {
					viewHolder.done_nicknamea.setText(orders.get(position).getConsumer().getNickname());
					ImageLoader.getInstance().displayImage(orders.get(position).getConsumer().getAvatarUrl(), viewHolder.done_avatara);
				} else {
					viewHolder.done_nicknamea.setText(orders.get(position).getProducer().getNickname());
					ImageLoader.getInstance().displayImage(orders.get(position).getProducer().getAvatarUrl(), viewHolder.done_avatara);
				}
				viewHolder.done_typea.setText(orders.get(position).getOrderDescription());
				viewHolder.done_pricea.setText("总计:￥" + orders.get(position).getTotalPrices() + "元");
			}
			// The listener is set again on every bind so a recycled row's button uses its current
			// position.
			viewHolder.btn_donea_comment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The extras describe the producer's avatar and nickname, and the host is cast
					// to MyOrderActivity to start CommentActivity with request code 1.
					Intent intent = new Intent(context, CommentActivity.class);
					intent.putExtra("orderId", orders.get(position).getOrderId());
					intent.putExtra("orderheadimg", orders.get(position).getProducer().getAvatarUrl());
					intent.putExtra("orderusername", orders.get(position).getProducer().getNickname());
					intent.putExtra("orderskill", orders.get(position).getOrderDescription());
					intent.putExtra("orderprice", orders.get(position).getTotalPrices() + "");
					((MyOrderActivity) context).startActivityForResult(intent, 1);
				}
			});
			return contextView;
		}

		/**
		 * Caches view lookups for one row: the first group of fields belongs to layout a, the
		 * second to layout b.
		 */
		private class ViewHolder {
			RelativeLayout done_layouta;
			CircleImageView done_avatar;
			TextView done_nickname;
			Button btn_donea_comment;
			TextView done_type;
			TextView done_time;
			TextView done_price;

			RelativeLayout done_layoutb;
			CircleImageView done_avatara;
			TextView done_nicknamea;
			TextView done_typea;
			TextView done_pricea;
		}
	}
}
