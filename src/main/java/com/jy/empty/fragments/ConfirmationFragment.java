/*
 * Shows the current user's orders in the WAIT_DEAL state in a ListView, with pull-to-refresh and
 * paging that loads more when the list is scrolled to the bottom. getOrder reloads page 1 into a
 * new list and sets a new ConfirmaAdapter and scroll listener. addOrder fetches the next page and
 * appends it to that same list. Tapping a row copies the order's fields into static fields of
 * OrderListItemaa, which AppointmentDetailActivity can then read. The host must be a
 * MyOrderActivity, whose request object makes every network call, and must implement
 * OnFragmentInteractionListener.
 */
package com.jy.empty.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.activities.MyOrderActivity;
import com.jy.empty.adapters.ConfirmAdapter;
import com.jy.empty.constant.OrderState;
import com.jy.empty.constant.UserStatus;
import com.jy.empty.model.CancelClass;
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

public class ConfirmationFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView rv_confirm;
    private View view;
    /**
     * Replaced by a new list on each getOrder, never cleared in place. addOrder compares
     * references against this field to spot responses that belong to an older load. The adapter
     * wraps the same list, so appended items appear after notifyDataSetChanged.
     */
    private List<OrderListItema> orders;
    /**
     * Page number starting at 1. It is reset by getOrder, raised by the scroll listener before
     * addOrder, and rolled back by addOrder when that request fails.
     */
    private int page = 1;
    private SwipeRefreshLayout confirm_sw;
    private ListView confirm_list;
    private int userId;
    private String token, vCode;
    private ConfirmAdapter confirmAdapter;
    private ConfirmaAdapter confirmaAdapter;
    /**
     * Index and screen y of the bottom row from the previous idle state. Loading more needs two
     * idle states in a row that see the same values.
     */
    private int getLastVisiblePosition = 0, lastVisiblePositionY = 0;

    public ConfirmationFragment() {
        // Required empty public constructor
    }


    public static ConfirmationFragment newInstance(String param1, String param2) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_confirmation, container, false);
        // Credentials are read each time the view is created. They feed the requests in getOrder
        // and addOrder.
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

    /**
     * Must run after view is inflated, since it looks up the views through it. It also starts the
     * first load.
     */
    private void initView() {
        confirm_sw = view.findViewById(R.id.confirm_sw);
        confirm_list = view.findViewById(R.id.confirm_list);

        getOrder();

        // A refresh goes through getOrder, so any pages appended by addOrder are dropped and the
        // list restarts at page 1.
        confirm_sw.setOnRefreshListener(() -> getOrder());

        confirm_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes orders, which is the same list the current adapter shows, so
                // the row tapped and the order copied match.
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
                Intent intent = new Intent(getActivity(), AppointmentDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    public void getOrder() {
        page = 1;
        // The spinner is hidden as soon as a request starts, not when its response arrives.
        confirm_sw.setRefreshing(false);
        ((MyOrderActivity) getActivity())
                .request.getOrderByState(token, UUIDUtils.getUUID(vCode), userId, OrderState.WAIT_DEAL.getState(), page, new CallBack<ResponseOrdera>(getActivity()) {
            @Override
            public void success(ResponseOrdera responseOrder) {
                // The list is rebuilt only when ResponseConfig.config accepts the status code.
                // Otherwise the previous list and adapter stay in place.
                if (ResponseConfig.config(getActivity(), responseOrder.getStatusCode())) {
                    // A new list makes any addOrder still in flight see a different reference and
                    // discard its result.
                    orders = new ArrayList<>();
                    for (int i = 0; i < responseOrder.getOrders().size(); i++) {
                        // Keeps only orders whose state string is WAIT_DEAL, on top of the state
                        // filter sent with the request.
                        if (responseOrder.getOrders().get(i).getOrderState().equals("WAIT_DEAL")) {
                            orders.add(responseOrder.getOrders().get(i));
                        }
                    }

                    Log.e("result", "999" + orders.size());

                    // A new adapter is set on every reload, so the list shows the new data from
                    // its first row.
                    confirmaAdapter = new ConfirmaAdapter(getActivity(),orders);
                    confirm_list.setAdapter(confirmaAdapter);

                    // Set again on every reload, replacing the previous scroll listener.
                    confirm_list.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // The bottom check runs only when scrolling stops.
                            if(scrollState == SCROLL_STATE_IDLE) {
                                if (view.getLastVisiblePosition() == view.getCount()-1) {
                                    // The last child is the bottom row on screen. Its y position
                                    // tells whether the list has settled since the previous idle
                                    // state.
                                    View v = view.getChildAt(view.getChildCount() -1);
                                    int[] location=new int[2];
                                    v.getLocationOnScreen(location);
                                    int x=location[0];//控件在屏幕上的x坐标
                                    int y=location[1];
                                    Log.e("x"+x,"y"+y);
                                    //当ListView处于滑动状态或静止状态下，最后一个Item是否完全显示
                                    if(view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != y) {
                                        getLastVisiblePosition = view.getLastVisiblePosition();
                                        lastVisiblePositionY = y;
                                        return;
                                    } else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) {
                                        // The page is advanced before the request and is rolled
                                        // back only when the request fails or returns an error
                                        // status.
                                        page++;
                                        addOrder();
                                    }
                                }
                                // Reached after a load, when the bottom row is not visible, or
                                // when only one value matched. The next load then again needs two
                                // matching idle states.
                                getLastVisiblePosition=0;
                                lastVisiblePositionY=0;
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            //firstVisibleItem表示在现时屏幕第一个ListItem(部分显示的ListItem也算)在整个ListView的位置（下标从0开始）
                            //visibleItemCount表示在现时屏幕可以见到的ListItem(部分显示的ListItem也算)总数
                            //totalItemCount表示ListView的ListItem总数
                        }
                    });

                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("doing", code + "");
                Log.e("doing", error);
            }
        });
    }


    public void addOrder() {
        // The list and page at request time are captured, so the callbacks can tell whether a
        // reload has happened since.
        final List<OrderListItema> targetOrders = orders;
        final int requestedPage = page;
        ((MyOrderActivity) getActivity())
                .request.getOrderByState(token, UUIDUtils.getUUID(vCode), userId, OrderState.WAIT_DEAL.getState(), page, new CallBack<ResponseOrdera>(getActivity()) {
            @Override
            public void success(ResponseOrdera responseOrder) {
                // A stale response is dropped. Example: page 3 is requested, then a refresh sets
                // page to 1; 1 < 3, so the page-3 items are not mixed into the new list.
                if (targetOrders != orders || page < requestedPage) {
                    return;
                }
                if (!ResponseConfig.config(getActivity(), responseOrder.getStatusCode())) {
                    // An error status moves page back to the last page that loaded, so the next
                    // bottom-of-list trigger asks for the same page again.
                    page = requestedPage - 1;
                } else {
                    // Nothing is appended when the page is empty or the current list is empty.
                    // page keeps the requested value in that case.
                    if(responseOrder.getOrders().size() != 0 && orders.size() != 0) {
                        for (int i = 0; i < responseOrder.getOrders().size(); i++) {
                            if (responseOrder.getOrders().get(i).getOrderState().equals("WAIT_DEAL")) {
                                orders.add(responseOrder.getOrders().get(i));
                            }
                        }

                        Log.e("result", "999" + orders.size());
                        // Works because confirmaAdapter wraps this same list object.
                        confirmaAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void error(int code, String error) {
                // The rollback is skipped when a reload already replaced the list or reset page,
                // so it does not undo the newer state.
                if (targetOrders == orders && page == requestedPage) {
                    page = requestedPage - 1;
                }
                Log.e("doing", code + "");
                Log.e("doing", error);
            }
        });
    }




    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            // Passes the fragment itself to the listener. uri is not forwarded.
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time when the host does not implement the listener, instead of
        // failing later.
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
        // Cleared so the fragment no longer refers to the detached activity.
        mListener = null;
    }

    /**
     * An inner, non-static class, so its callbacks can reach the fragment's getOrder and page.
     * context must be a MyOrderActivity, because the accept and cancel handlers cast it to make
     * requests.
     */
    public class ConfirmaAdapter extends BaseAdapter {
        private Context context;
        /**
         * Shadows the fragment's orders field. It is set to the fragment's list when the adapter
         * is built, so appends through either field are visible in both.
         */
        private List<OrderListItema> orders;
        private int userId;
        private String token, vCode;
        /**
         * Reason sent when the user submits without picking an option. It is reset each time a
         * dialog opens, so a choice made in one dialog does not carry over to the next dialog.
         */
        String cancelcontent = "临时有事不能赴约";

        public ConfirmaAdapter(Context context, List<OrderListItema> orders) {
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
            // The row position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position,  View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row view is inflated only when no recycled view exists. Its child views are
            // cached in a ViewHolder stored as the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm, null);
                viewHolder.confirm_avatar = convertView.findViewById(R.id.confirm_avatar);
                viewHolder.confirm_nickname = convertView.findViewById(R.id.confirm_nickname);
                viewHolder.confirm_price = convertView.findViewById(R.id.confirm_price);
                viewHolder.confirm_type = convertView.findViewById(R.id.confirm_type);
                viewHolder.confirm_time = convertView.findViewById(R.id.confirm_time);
                viewHolder.confirm_btn_accept = convertView.findViewById(R.id.confirm_btn_accept);
                viewHolder.confirm_btn_cancel = convertView.findViewById(R.id.confirm_btn_cancel);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // When the current user is the producer, the row shows the consumer and offers Accept.
            // Otherwise it shows the producer and hides Accept. Visibility is set in both branches
            // because recycled rows keep their last state.
            if (orders.get(position).getUserStatus().equals(UserStatus.PRODUCER.getState())) {
                viewHolder.confirm_nickname.setText(orders.get(position).getConsumer().getNickname());
                viewHolder.confirm_btn_accept.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(orders.get(position).getConsumer().getAvatarUrl(), viewHolder.confirm_avatar);
            } else {
                viewHolder.confirm_nickname.setText(orders.get(position).getProducer().getNickname());
                ImageLoader.getInstance().displayImage(orders.get(position).getProducer().getAvatarUrl(), viewHolder.confirm_avatar);
                viewHolder.confirm_btn_accept.setVisibility(View.GONE);
            }

            viewHolder.confirm_price.setText("总计:￥" + orders.get(position).getTotalPrices() + "元");
            viewHolder.confirm_type.setText(orders.get(position).getOrderDescription());
            viewHolder.confirm_time.setText("时长:" + orders.get(position).getDuration() + "小时");
            // Listeners are set again on every bind, so a recycled row acts on its current
            // position and not on the one it first showed.
            viewHolder.confirm_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderId = orders.get(position).getOrderId();
                    setDialogBroadcast(orderId);
                }
            });
            viewHolder.confirm_btn_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is looked up when the button is clicked. A successful accept
                    // reloads the list through getOrder, so the accepted order drops out if it is
                    // no longer WAIT_DEAL.
                    String orderId = orders.get(position).getOrderId();
                    ((MyOrderActivity) context)
                            .request.acceptOrder(token, UUIDUtils.getUUID(vCode), userId, orderId, new CallBack<ResponsePojo>(context) {
                        @Override
                        public void success(ResponsePojo responsePojo) {
                            if (ResponseConfig.config(context, responsePojo.getStatusCode())) {
                                page = 1;
                                getOrder();
                            }
                        }

                        @Override
                        public void error(int code, String error) {
                            Log.e("doing", code + "");
                            Log.e("doing", error);
                        }
                    });
                }
            });

            return convertView;
        }


        /**
         * Shows the cancel-reason dialog for one order. The selected radio button only replaces
         * the reason text; if none is selected, the default reason is sent.
         */
        private void setDialogBroadcast(String orderId) {
            cancelcontent = "临时有事不能赴约";
            AlertDialog builder = new AlertDialog.Builder(context).create();
            View viewDialogBroadcast = LayoutInflater.from(context).inflate(R.layout.cancel_dialog_broadcast, null);
            RadioGroup cancel_radiogroup = viewDialogBroadcast.findViewById(R.id.cancel_radiogroup);
            RadioButton cancel_radiobtna = viewDialogBroadcast.findViewById(R.id.cancel_radiobtna);
            RadioButton cancel_radiobtnb = viewDialogBroadcast.findViewById(R.id.cancel_radiobtnb);
            RadioButton cancel_radiobtnc = viewDialogBroadcast.findViewById(R.id.cancel_radiobtnc);
            Button cancel_btn = viewDialogBroadcast.findViewById(R.id.cancel_btn);

            builder.setView(viewDialogBroadcast);
            builder.show();

            //单选按钮的点击事件
            cancel_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                        default:
                            break;
                    }

                }
            });

            //                        拒绝约单点击事件
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request body carries the user id, the reason text and the order id.
                    CancelClass cancelClass = new CancelClass();
                    cancelClass.setUserId(userId);
                    cancelClass.setCommentContent(cancelcontent);
                    cancelClass.setOrderId(orderId);

                    ((MyOrderActivity) context)
                            .request.cancelOrder(token, UUIDUtils.getUUID(vCode), cancelClass, new CallBack<ResponsePojo>(context) {
                        @Override
                        public void success(ResponsePojo responsePojo) {
                            if (ResponseConfig.config(context, responsePojo.getStatusCode())) {
                                Log.e("result", "qqqqqqqqqqqqqq");
                                // After a successful cancel, the list is reloaded from page 1.
                                getOrder();
                            }
                        }

                        @Override
                        public void error(int code, String error) {
                            Log.e("doing", code + "");
                            Log.e("doing", error);
                        }
                    });

                    // The dialog closes right after the request is sent, without waiting for the
                    // response. A failure is only logged.
                    builder.dismiss();
                }
            });
        }

        /**
         * Holds a row's child views so that getView avoids repeated findViewById calls on recycled
         * rows.
         */
        private class ViewHolder {

            CircleImageView confirm_avatar;
            TextView confirm_nickname;
            TextView confirm_price;
            TextView confirm_type;
            TextView confirm_time;
            Button confirm_btn_accept;
            Button confirm_btn_cancel;

        }
    }
}
