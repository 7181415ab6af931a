/*
 * Shows the signed-in user's underway orders in a swipe-to-refresh list, with page 1 loaded on
 * creation and on each refresh, and later pages appended when the user stops at the bottom of the
 * list. getOrder replaces the whole list and resets page to 1, while addOrder appends to the same
 * list object the adapter holds and calls rollBackPage when it gets no rows or fails. Both
 * requests go through the hosting MyOrderActivity's request object, so the fragment must be hosted
 * by that activity. Tapping a row copies its fields into static fields of OrderListItemaa and
 * opens AppointmentDetailActivity. The finish button calls back into getOrder once the server
 * accepts it.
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
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.activities.MyOrderActivity;
import com.jy.empty.adapters.DoingAdapter;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.model.OrderListItema;
import com.jy.empty.model.OrderListItemaa;
import com.jy.empty.model.ResponseOrdera;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DoingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DoingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Root view inflated in onCreateView; initView looks up its children, so it must be set first.
     */
    View view;

    private ListView doing_list;

    /**
     * List shown by doingaAdapter; getOrder replaces this reference, and addOrder appends to it in
     * place.
     */
    private List<OrderListItema> orders;

    private DoingAdapter adapter;

    /**
     * Session values read once per onCreateView and passed to every request from this fragment.
     */
    private int userId;

    private String token;

    private String vCode;

    private DoingaAdapter doingaAdapter;

    /**
     * Page last requested: getOrder sets it to 1, the scroll listener increments it before
     * addOrder, and rollBackPage decrements it when a load yields nothing.
     */
    private int page = 1;

    private SwipeRefreshLayout doing_sw;

    /**
     * Last visible position recorded at the previous idle stop at the bottom; 0 means nothing is
     * recorded.
     */
    private int getLastVisiblePosition = 0;

    /**
     * Screen y of the last row at that recorded stop; 0 means nothing is recorded.
     */
    private int lastVisiblePositionY = 0;

    public DoingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DoingFragment.
     */
    public static DoingFragment newInstance(String param1, String param2) {
        DoingFragment fragment = new DoingFragment();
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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_doing, container, false);

        // Read here, so a change to the session after the view is created is not picked up until
        // the view is inflated again.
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

    private void initView() {
        doing_sw = view.findViewById(R.id.doing_sw);

        doing_list = view.findViewById(R.id.doing_list);

        // The first load happens here, before any listener is set, so the initial list comes only
        // from this call.
        getOrder();


        // A pull-to-refresh reloads from page 1 and throws away appended pages.
        doing_sw.setOnRefreshListener(() -> {
            getOrder();
        });

        //列表点击事件
        doing_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent below carries no extras; the only data set before it is started is
                // these static fields, which stay set afterwards and are overwritten by the next
                // tap.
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
                OrderListItemaa.orderReason = orders.get(position).getOrderReason();
                OrderListItemaa.userStatus1 = orders.get(position).getUserStatus1();
                Intent detailIntent = new Intent(getActivity(), AppointmentDetailActivity.class);
                startActivity(detailIntent);
            }
        });
    }

    /*获取已接订单*/
    final void getOrder() {
        // Reset before the request is sent, so an addOrder reply still in flight sees page below
        // its own page and is dropped.
        page = 1;

        // Hides the spinner at once, when the request is sent, not when the reply arrives.
        doing_sw.setRefreshing(false);

        ((MyOrderActivity) getActivity()).request.getOrderByState(token,
                UUIDUtils.getUUID(vCode),
                userId,
                OrderState.UNDERWAY.getState(),
                page,
                new CallBack<ResponseOrdera>(getActivity()) {
                    @Override
                    public void success(ResponseOrdera responseOrder) {
                        //检查响应状态码
                        if (ResponseConfig.config(getActivity(), responseOrder.getStatusCode())) {

                            Log.e("result", "aoihfaifhoa");

                            // A new list object, so the reference addOrder captured no longer
                            // matches and its late reply is ignored.
                            orders = new ArrayList<>();

                            // Keeps only rows whose state string is exactly "UNDERWAY", even
                            // though the request already asks for that state.
                            for (int i = 0; i < responseOrder.getOrders().size(); i++) {
                                if (responseOrder.getOrders().get(i).getOrderState().equals("UNDERWAY")) {
                                    orders.add(responseOrder.getOrders().get(i));
                                }
                            }

                            Log.e("result", "999" + orders.size());

                            // The adapter is built on this same list object, so later appends to
                            // orders show after notifyDataSetChanged.
                            doingaAdapter = new DoingaAdapter(getActivity(), orders);

                            doing_list.setAdapter(doingaAdapter);

                            // Replaces any listener from an earlier load; the two recorded fields
                            // are not reset here and carry over from before the refresh.
                            doing_list.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {

                                    // Only a stop at the very bottom counts; any other idle stop
                                    // clears the recorded position and y at the end.
                                    if (scrollState == SCROLL_STATE_IDLE) {
                                        if (view.getLastVisiblePosition() == view.getCount() - 1) {

                                            // Takes the screen y of the last child row so two
                                            // stops can be compared.
                                            View v = view.getChildAt(view.getChildCount() - 1);
                                            int[] location = new int[2];
                                            v.getLocationOnScreen(location);
                                            int y = location[1];
                                            Log.e("x" + location[0], "y" + location[1]);

                                            // First stop at the bottom: record position and y and
                                            // wait. Example: 20 rows, stop with row 19 last at y
                                            // 1500, stored 0 and 0, so 19 and 1500 are stored.
                                            if (view.getLastVisiblePosition() != getLastVisiblePosition
                                                    && lastVisiblePositionY != y) {
                                                getLastVisiblePosition = view.getLastVisiblePosition();
                                                lastVisiblePositionY = y;

                                                return;
                                            }

                                            // A second idle stop with the same last row at the
                                            // same y (19 and 1500 again) loads the next page; the
                                            // fields are then cleared, so the next stop at the
                                            // bottom only records again.
                                            if (view.getLastVisiblePosition() == getLastVisiblePosition
                                                    && lastVisiblePositionY == y) {

                                                page = page + 1;
                                                addOrder();
                                            }
                                        }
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
                        Log.e("doing", "" + code);
                        Log.e("doing", error);
                    }
                });
    }

    private void addOrder() {
        // Captures the list and page this request belongs to, so the reply can tell whether a
        // refresh has happened since.
        final List<OrderListItema> targetOrders = orders;
        final int requestedPage = page;

        ((MyOrderActivity) getActivity()).request.getOrderByState(token,
                UUIDUtils.getUUID(vCode),
                userId,
                OrderState.UNDERWAY.getState(),
                page,
                new CallBack<ResponseOrdera>(getActivity()) {
                    @Override
                    public void success(ResponseOrdera responseOrder) {
                        // A reply that a refresh has overtaken is dropped.
                        if (targetOrders != orders || page < requestedPage) {
                            // Example: a request for page 3 is in flight and a refresh sets page
                            // to 1; 1 < 3, so the reply is ignored. A successful refresh also
                            // swaps in a new orders list, which fails the first check.
                            return;
                        }
                        //检查响应状态码
                        if (ResponseConfig.config(getActivity(), responseOrder.getStatusCode())) {

                            // Rows are appended only when the response is non-empty and the first
                            // page has already produced a non-empty list. Otherwise no rows are
                            // added, and page is set back so the same page is asked for again.
                            if (responseOrder.getOrders().size() != 0 &&
                                    orders != null &&
                                    orders.size() != 0) {

                                // The same "UNDERWAY" filter as getOrder, so a non-empty page may
                                // still add no rows.
                                for (int i = 0; i < responseOrder.getOrders().size(); i++) {
                                    if (responseOrder.getOrders().get(i).getOrderState().equals("UNDERWAY")) {
                                        orders.add(responseOrder.getOrders().get(i));
                                    }
                                }

                                // Refreshes the list from the shared list object instead of
                                // building a new adapter, so the scroll position is kept.
                                doingaAdapter.notifyDataSetChanged();
                            } else {
                                rollBackPage(requestedPage);
                            }
                        } else {
                            rollBackPage(requestedPage);
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        // The error path has no overtaken check, but rollBackPage only touches
                        // page if it has not moved.
                        rollBackPage(requestedPage);
                        Log.e("doing", "" + code);
                        Log.e("doing", error);
                    }
                });
    }

    private void rollBackPage(int requestedPage) {
        // A refresh may have reset page while the request was in flight.
        if (page == requestedPage) {
            // Example: page 2 requested, page still 2, so page becomes 1 and the next load asks
            // for page 2 again. If a refresh has already set page to 1, then 1 ≠ 2 and page is
            // left alone.
            page = requestedPage - 1;
        }
    }

    /**
     * The uri is ignored; the listener gets this fragment.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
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
        mListener = null;
    }

    /**
     * Inner class, not static, so a finish click can call the fragment's getOrder; it keeps the
     * list object it was built with and reads the session values again when constructed.
     */
    public class DoingaAdapter extends BaseAdapter {

        Context context;
        private List<OrderListItema> orders;
        private int userId;
        private String token;
        private String vCode;

        public DoingaAdapter(Context context,
                             List<OrderListItema> orders) {
            this.context = context;
            this.orders = orders;
            userId = AppEmpty.instance.getUserId();

            token = AppEmpty.instance.getToken();

            vCode = AppEmpty.instance.getVcode();
        }


        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DoingaAdapter.ViewHolder viewHolder;

            // Inflates and looks up the row views only when the list has no recycled view to
            // reuse; otherwise the holder is read from the tag.
            if (convertView == null) {
                viewHolder = new DoingaAdapter.ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.item_doing, null);

                viewHolder.iv_avatar = convertView.findViewById(R.id.iv_avatar);
                viewHolder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
                viewHolder.tv_type = convertView.findViewById(R.id.tv_type);
                viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
                viewHolder.btn_finish = (android.widget.Button) convertView.findViewById(R.id.btn_finish);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DoingaAdapter.ViewHolder) convertView.getTag();
            }

            // When the user is the PRODUCER, the row shows the consumer and hides the finish
            // button; in every other case it shows the producer and the button.
            if (orders.get(position).getUserStatus().equals(UserStatus.PRODUCER.getState())) {
                viewHolder.tv_nickname.setText(orders.get(position).getConsumer().getNickname());
                ImageLoader.getInstance().displayImage(
                        orders.get(position).getConsumer().getAvatarUrl(), viewHolder.iv_avatar);
                viewHolder.btn_finish.setVisibility(View.GONE);
            } else {
                viewHolder.tv_nickname.setText(orders.get(position).getProducer().getNickname());
                ImageLoader.getInstance().displayImage(
                        orders.get(position).getProducer().getAvatarUrl(), viewHolder.iv_avatar);
                viewHolder.btn_finish.setVisibility(View.VISIBLE);
            }

            // Price and duration are joined into fixed Chinese labels, shown in yuan and hours.
            viewHolder.tv_price.setText("总计:￥" + orders.get(position).getTotalPrices() + "元");

            viewHolder.tv_type.setText(orders.get(position).getOrderDescription());

            viewHolder.tv_time.setText("时长:" + orders.get(position).getDuration() + "小时");

            // Set again on every getView because recycled rows change position, and the click must
            // use this row's order.
            viewHolder.btn_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Read when clicked, so it uses whatever order is at this position in the list
                    // at that time.
                    String orderId = orders.get(position).getOrderId();

                    ((MyOrderActivity) context).request.finishOrder(token,
                            UUIDUtils.getUUID(vCode),
                            userId, orderId,
                            new CallBack<ResponsePojo>(context) {
                                @Override
                                public void success(ResponsePojo responsePojo) {

                                    if (ResponseConfig.config(context, responsePojo.getStatusCode())) {

                                        // After a finish is accepted, the whole list reloads from
                                        // page 1.
                                        getOrder();

                                    }
                                }

                                @Override
                                public void error(int code, String error) {
                                    Log.e("doing", "" + code);
                                    Log.e("doing", error);
                                }
                            });
                }
            });

            return convertView;
        }

        /**
         * Holds the row's views so they are found once per inflated row, not once per bind.
         */
        private class ViewHolder {
            android.widget.Button btn_finish;
            TextView tv_type;
            TextView tv_nickname;
            TextView tv_time;
            TextView tv_price;
            CircleImageView iv_avatar;
        }
    }
}
