/*
 * Shows users as a stack of swipeable cards, with a bottom bar describing the top card and a badge
 * chosen from that user's wallet balance. On creation it builds a longitude,latitude string from
 * the first stored LocationModel, falling back to a fixed pair. onCreateView then binds the views,
 * wires the card widget to HomeAdapter and fetches the first page. adapterDatas backs the stack
 * and loses its head on each swipe, while cacheDatas keeps every user fetched since the last
 * refresh; when one card remains, load requests the next page with the filters saved by the last
 * refresh. A HomeLikeEvent from the event bus rewrites like counts in both lists.
 */
package com.jy.empty.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.BaseActivity;
import com.jy.empty.activities.InfoActivity;
import com.jy.empty.adapters.HomeAdapter;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.event.HomeLikeEvent;
import com.jy.empty.model.Home;
import com.jy.empty.model.HomeUser;
import com.jy.empty.model.realm.LocationModel;
import com.jy.empty.model.realm.ResponseWalletBalance;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.weidget.flingswipe.SwipeFlingAdapterView;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The host activity must implement OnFragmentInteractionListener and must also be a BaseActivity,
 * since onAttach, getUsers and the item click listener all cast it.
 */
public class HomeFragment2 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Longitude first, then latitude, separated by a comma; it is set in onCreate and onResume and
     * replaced by refresh.
     */
    private String loc;
    /**
     * Page last requested: refresh resets it to 1 and load pre-increments it, so the first load
     * after init asks for page 2.
     */
    private int page = 1;
    /**
     * Filters reused by load; they start equal to the literals that init sends and are overwritten
     * by refresh.
     */
    private String gender = "1,2";
    private String age = "0,200";
    private String likes = "0,9999";
    private String keyword = "$";
    /**
     * Cards still in the stack, in display order; index 0 is the top card, which each swipe
     * removes.
     */
    private List<HomeUser> adapterDatas = new ArrayList<>();
    /**
     * Every user fetched since the last refresh, kept after their card is swiped away; getUsers
     * adds each HomeUser object to both this list and adapterDatas.
     */
    private List<HomeUser> cacheDatas = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Inflated from the ViewStub on first use, and after that only shown or hidden.
     */
    private View replaceView;
    private View replaceMain;
    private SwipeFlingAdapterView.onFlingListener listener;
    private Gson gson = new Gson();
    private OnFragmentInteractionListener mListener;
    private ImageView huangguang_bj;
    private ImageView huangguan_img;
    /**
     * The bound fields are package-private because ButterKnife assigns them directly.
     */
    @Bind(R.id.swipe_fling)
    SwipeFlingAdapterView swipeFlingAdapterView;
    @Bind(R.id.stub)
    ViewStub stub;
    @Bind(R.id.tv_nickname)
    TextView nick;
    @Bind(R.id.tv_distance)
    TextView distance;
    @Bind(R.id.tv_praise_count)
    TextView count;
    @Bind(R.id.tv_skill_a)
    TextView skillA;
    @Bind(R.id.tv_skill_b)
    TextView skillB;
    @Bind(R.id.tv_skill_b_price)
    TextView priceB;
    @Bind(R.id.tv_skill_a_price)
    TextView priceA;
    @Bind(R.id.container_skill_a)
    ViewGroup containerA;
    @Bind(R.id.container_skill_b)
    ViewGroup containerB;
    @Bind(R.id.iv_auth_type)
    ImageView authType;
    @Bind(R.id.card_bottom_layout)
    ViewGroup bottomLayout;
    View root;

    public HomeFragment2() {
        // Required empty public constructor
    }

    public static HomeFragment2 newInstance(String param1, String param2) {
        HomeFragment2 fragment = new HomeFragment2();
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
        // Paired with unregister in onDestroy; the subscribing method is onEventMainThread.
        EventBus.getDefault().register(this);
        // A stored location is read only for a logged-in user. A missing model, or either
        // coordinate equal to exactly 0.0, counts as unknown and uses the fixed pair. For example,
        // latitude 30.1 and longitude 104.2 give "104.2,30.1".
        if (AppEmpty.instance.isLogin()) {
            RealmWrapper.operate(realm -> {
                LocationModel model = realm.where(LocationModel.class).findFirst();
                if (model != null && model.getLatitude() != 0.0 && model.getLongitude() != 0.0) {
                    loc = model.getLongitude() + "," + model.getLatitude();
                } else {
                    loc = "104.07,30.67";
                }
            });
        } else {
            loc = "104.07,30.67";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        root = inflater.inflate(R.layout.fragment_home2, container, false);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this, root);
        initView();

        return root;
    }

    /**
     * Fetches the given user's balance and picks the badge images from it. OkHttp delivers the
     * result on a worker thread, so every view change is posted with runOnUiThread. A null
     * activity means the fragment is no longer attached, and then nothing is done.
     */
    private void getwallet(int id){
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("http://backend.example/kong1/user/balance/balance/user/" + id + "/" + "blance")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // A failed request hides both badge images.
                    huangguan_img.setVisibility(View.GONE);
                    huangguang_bj.setVisibility(View.GONE);
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // A non-successful status leaves the badges as they were.
                if (response.isSuccessful()) {
                    ResponseWalletBalance responseWalletBalance = gson.fromJson(response.body().string(), ResponseWalletBalance.class);
                    Log.e("result", "77777777777" + responseWalletBalance.getBalance());
                    // Bands are checked from the highest down: 6200 takes this branch, 3500 the
                    // next, 1200 the third, and 999 or any negative value hides both images.
                    if (responseWalletBalance.getBalance() >= 5000.00) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                huangguan_img.setVisibility(View.VISIBLE);
                                huangguang_bj.setVisibility(View.VISIBLE);
                                huangguan_img.setImageResource(R.drawable.test_bj_huang);
                                huangguang_bj.setImageResource(R.drawable.test_bj);
                            }
                        });
                    } else if (responseWalletBalance.getBalance() >= 3000.00 && responseWalletBalance.getBalance() < 5000.00) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                huangguan_img.setVisibility(View.VISIBLE);
                                huangguang_bj.setVisibility(View.VISIBLE);
                                huangguan_img.setImageResource(R.drawable.test_bj_yin_huang);
                                huangguang_bj.setImageResource(R.drawable.test_bj_yin);
                            }
                        });
                    } else if (responseWalletBalance.getBalance() >= 1000.00 && responseWalletBalance.getBalance() < 3000.00) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                huangguan_img.setVisibility(View.VISIBLE);
                                huangguang_bj.setVisibility(View.VISIBLE);
                                huangguan_img.setImageResource(R.drawable.test_bj_tong_huang);
                                huangguang_bj.setImageResource(R.drawable.test_bj_tong);
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                huangguan_img.setVisibility(View.GONE);
                                huangguang_bj.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * The two badge images are looked up by hand because they are not among the bound fields. The
     * adapter is built over adapterDatas, and each later change to that list is followed by
     * notifyDataSetChanged.
     */
    private void initView() {
        huangguan_img = root.findViewById(R.id.huangguan_img);
        huangguang_bj = root.findViewById(R.id.huangguang_bj);
        adapter = new HomeAdapter(getActivity(), adapterDatas);
        swipeFlingAdapterView.setAdapter(adapter);
        swipeFlingAdapterView.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // Removes the swiped card from the head of the list. On an empty list the guard
                // skips the removal, so the call only triggers a redraw.
                if (adapterDatas != null && adapterDatas.size() > 0) {
                    adapterDatas.remove(0);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {

            }

            @Override
            public void onRightCardExit(Object dataObject) {

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                System.out.println(itemsInAdapter + " = item index");
                // A count of 1 means the last card is about to go, so the next page is requested
                // while that card is still shown.
                if (1 == itemsInAdapter)//刚要把最后一条删掉
                {
                    load();
                }
            }


            @Override
            public void onScroll(float scrollProgressPercent) {

            }

            @Override
            public void onShow(Object dataObject) {
                System.out.println("on show");
                System.out.println("" + cacheDatas.size());
                // A null object means no card is on top, and the replacement view is shown instead
                // of user details. Otherwise the bar is filled and one wallet request starts for
                // each card shown.
                if (dataObject != null) {
                    setupBottom((HomeUser) dataObject);
                    getwallet(((HomeUser) dataObject).getUserId());
                } else {
                    setupBottom(null);
                }
            }
        });
        // Opening a profile requires checkLoginState on the host to return true; the card's user
        // id is passed as the "id" extra.
        swipeFlingAdapterView.setOnItemClickListener((itemPosition, dataObject) -> {
            if (((BaseActivity) getActivity()).checkLoginState()) {
                Intent intent = new Intent(getActivity(), InfoActivity.class);
                intent.putExtra("id", ((HomeUser) dataObject).getUserId());
                startActivity(intent);
            }
        });
        // The first page is fetched only after the adapter and listeners are in place.
        init();
    }

    /**
     * Fills the bottom bar from one user. Given null, it shows the ViewStub content and keeps the
     * bar visible.
     */
    private void setupBottom(HomeUser dataItem) {
        if (dataItem != null) {
            hideReplace();
            hideReplaceMain();
            bottomLayout.setVisibility(View.VISIBLE);
            nick.setText(dataItem.getUsername());
            Log.e("result", "llllllllllllllllllll" + dataItem.getDistance());
            // Distances of 1000 or more are shown in whole kilometres, truncated: 2500 gives
            // "2km". Smaller values are shown as they are with an "m" suffix.
            if (dataItem.getDistance() >= 1000) {
                distance.setText(String.valueOf((int) (dataItem.getDistance() / 1000)) + "km");
            } else {
                distance.setText(dataItem.getDistance() + "m");
            }

            count.setText(String.valueOf(dataItem.getLike()));
            // The auth state is compared as a string; only the two listed values show a mark, and
            // any other value hides it.
            switch (String.valueOf(dataItem.getAuthState())) {
                case "student_auth":
                    authType.setVisibility(View.VISIBLE);
                    authType.setImageResource(R.drawable.icon_mark_student);
                    break;
                case "society_auth":
                    authType.setVisibility(View.VISIBLE);
                    authType.setImageResource(R.drawable.icon_mark_society);
                    break;
                default:
                    authType.setVisibility(View.GONE);
                    break;
            }
            // A skill row shows only when it has both a non-empty name and a non-zero price.
            // INVISIBLE, unlike GONE, keeps the row's space, so the layout does not shift.
            if (TextUtils.isEmpty(dataItem.getSkillName1()) || dataItem.getSkillPrice1() == 0) {
                containerA.setVisibility(View.INVISIBLE);
            } else {
                containerA.setVisibility(View.VISIBLE);
                skillA.setText(dataItem.getSkillName1());
                priceA.setText("￥" + dataItem.getSkillPrice1() + "/小时");
            }
            if (TextUtils.isEmpty(dataItem.getSkillName2()) || dataItem.getSkillPrice2() == 0) {
                containerB.setVisibility(View.INVISIBLE);
            } else {
                containerB.setVisibility(View.VISIBLE);
                skillB.setText(dataItem.getSkillName2());
                priceB.setText("￥" + dataItem.getSkillPrice2() + "/小时");
            }
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            showReplace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppEmpty.instance.isLogin()) {
            RealmWrapper.operate(realm -> {
                LocationModel model = realm.where(LocationModel.class).findFirst();
                if (model != null && model.getLatitude() != 0.0 && model.getLongitude() != 0.0) {
                    loc = model.getLongitude() + "," + model.getLatitude();
                } else {
                    loc = "104.07,30.67";
                }
            });
        } else {
            loc = "104.07,30.67";
        }
    }

    /**
     * Requests page 1 with fixed default filters and appends the result without clearing the
     * lists. The saved filter fields are left unchanged.
     */
    public void init() {
        System.out.println("init");
        getUsers(loc, "1,2", "0,200", "0,9999", "$", 1, false);
    }

    /**
     * Resets paging and requests page 1 with clearing turned on, then stores the new filters so
     * that later load calls reuse them.
     */
    public void refresh(String loc, String gender, String age, String likes, String keyword) {
        System.out.println("refresh");
        this.page = 1;
        getUsers(loc, gender, age, likes, keyword, 1, true);
        this.loc = loc;
        this.gender = gender;
        this.age = age;
        this.likes = likes;
        this.keyword = keyword;
    }

    /**
     * Pre-increments page, so the first load after init or refresh requests page 2.
     */
    public void load() {
        System.out.println("load");
        getUsers(this.loc, this.gender, this.age, this.likes, this.keyword, ++this.page, false);
    }

    /**
     * ViewStub.inflate works only once, because the stub leaves the view hierarchy. Later calls
     * therefore just make the inflated view visible again.
     */
    private void showReplace() {
        hideReplaceMain();
        if (replaceView == null) {
            replaceView = stub.inflate();
        } else {
            replaceView.setVisibility(View.VISIBLE);
        }

    }

    private void hideReplace() {
        if (replaceView != null) {
            replaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Has no effect while replaceMain is null.
     */
    private void hideReplaceMain() {
        if(replaceMain != null){
            replaceMain.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the query through the host BaseActivity's request object using the page field and
     * handles the reply in a CallBack. When ResponseConfig.config accepts the status, a null or
     * empty content list only shows a toast on the UI thread. A non-empty list is appended to both
     * lists.
     */
    private void getUsers(String loc, String gender, String age, String likes, String keyword, int newPage, boolean isRefresh) {
        System.out.println("page = " + newPage);
        ((BaseActivity) getActivity()).request.home(loc, gender, age, likes, keyword, page, new CallBack<Home>(getActivity()) {
            @Override
            public void success(Home s) {
                if (ResponseConfig.config(getActivity(), s.getStatusCode())) {
                    if (s.getContents() == null || s.getContents().size() == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        System.out.println("s.get content != 0");
                        // On refresh both lists are emptied and selectLeft is called on the top
                        // card listener before the new users are added. The stack then starts
                        // again at the first user of the new page.
                        if (isRefresh) {
                            adapterDatas.clear();
                            cacheDatas.clear();
                            swipeFlingAdapterView.getTopCardListener().selectLeft();
                        }

                        cacheDatas.addAll(s.getContents());
                        adapterDatas.addAll(s.getContents());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(int code, String error) {
                // Errors are only printed; page keeps whatever value load gave it.
                System.out.println("code = " + code + " error = " + error);
            }
        });
    }

    /**
     * Forwards to the host listener only while the fragment is attached, because onDetach clears
     * it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener interface fails at attach time with a
        // RuntimeException naming the context.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * With no threadMode given, the handler runs on the thread that posts the event. Only the top
     * card is redrawn, and its bottom bar rebuilt, when its user id matches. The loop then sets
     * the new count on every cached user with that id.
     */
    @Subscribe
    public void onEventMainThread(HomeLikeEvent event) {
        System.out.println("event bus on event main thread");
        int count = event.getCount();
        if (adapterDatas != null && adapterDatas.size() != 0 && adapterDatas.get(0).getUserId() == event.getUserId()) {
            adapterDatas.get(0).setLike(count);
            adapter.notifyDataSetChanged();
            setupBottom(adapterDatas.get(0));
        }
        if (cacheDatas != null && cacheDatas.size() != 0) {
            for (HomeUser u : cacheDatas) {
                if (u.getUserId() == event.getUserId()) {
                    u.setLike(event.getCount());
                }
            }
        }
    }
}
