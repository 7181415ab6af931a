/*
 * Shows the signed-in user's own profile page. The user record cached in Realm is drawn first,
 * then fresh data is requested for the profile, wallet balance, the getkongbi count and the star
 * rating. onCreateView inflates the layout, lets ButterKnife fill the annotated fields, looks up
 * the remaining views by hand and wires click handlers that mostly open other activities. onResume
 * and pull-to-refresh both trigger the network calls, each of which casts the host to MainActivity
 * to reach its factory. configData rebuilds the avatar pager and its dot indicator from the user
 * record. exit logs out on the server, clears local login state and returns to LoginActivity.
 */
package com.jy.empty.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AboutActivity;
import com.jy.empty.activities.AuthActivity;
import com.jy.empty.activities.FeedBackActivity;
import com.jy.empty.activities.InfoEditActivity;
import com.jy.empty.activities.KongbiActivity;
import com.jy.empty.activities.LoginActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.MeAlbumActivity;
import com.jy.empty.activities.MyOrderActivity;
import com.jy.empty.activities.ProfessionalSkillsActivity;
import com.jy.empty.activities.RechargeActivity;
import com.jy.empty.activities.VIPActivity;
import com.jy.empty.activities.WalletActivity;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.InfoStarPojo;
import com.jy.empty.model.KongBiClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.LoginState;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.model.realm.ResponseWalletBalance;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.onekeyshare.OnekeyShare;
import com.jy.empty.utils.UUIDUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.OkHttpClient;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MeFragmenta extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    /**
     * These views are not ButterKnife-bound; initView fills them with findViewById, so they are
     * null until onCreateView has run.
     */
    private LinearLayout me_header_layout;
    private LinearLayout recharge_btn;
    private LinearLayout VIP_btn;
    private LinearLayout fragmentme_skill_btn;
    private RelativeLayout wallet_layout;
    private RelativeLayout wallet_layouta;

    private RelativeLayout me_person;
    /**
     * Wallet balance text, set from getWallet's response.
     */
    TextView fragmentme_wallet_moneytext;
    /**
     * Set from getkongbi's response with the value of getEmptyCoinNum.
     */
    TextView fragmentme_kongbi_moneytext;

    Button btn_feedback;
    Button btn_exit;
    Button btn_custom_service;
    Button btn_about;
    Button btn_share;
    Button person_album;
    Button my_order;

    /**
     * Filled by MeFragmenta$$ViewBinder when onCreateView calls ButterKnife.bind, and null before
     * that.
     */
    @Bind(R.id.me_age)
    TextView me_age;
    @Bind(R.id.me_gender)
    ImageView me_gender;
    @Bind(R.id.me_city)
    TextView me_city;
    @Bind(R.id.me_ratingBar)
    RatingBar me_ratingBar;
    @Bind(R.id.me_ratingBar_text)
    TextView me_ratingBar_text;

    /**
     * Opened in onResume when it is null or closed, and closed in onDestroy.
     */
    private Realm realm;
    /**
     * Root of the inflated layout; initView reads every hand-looked-up view from it, so it must be
     * assigned first.
     */
    View view;
    @Bind(R.id.btn_auth)
    Button btnAuth;
    @Bind(R.id.tv_nick_age)
    TextView tvNickAge;
    @Bind(R.id.tv_praise_count)
    TextView tvLikeCount;
    @Bind(R.id.avatar_pager)
    ViewPager pager;
    @Bind(R.id.indicator_container)
    LinearLayout indicatorContainer;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refreshLayout;



    private String mParam1;
    private String mParam2;

    /**
     * Session values copied from AppEmpty in onResume and sent with every request; exit re-reads
     * userId before logging out.
     */
    private int userId;
    private String token;
    private String vCode;

    /**
     * Pages of the avatar pager; configData keeps one per entry in imagePaths, or a single
     * placeholder when imagePaths is empty.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Indicator dots, one per entry in imagePaths, indexed by page position in
     * BannerPagerChangeListener.
     */
    private List<View> dots = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    private ResponseUserInfo info;
    /**
     * Written by BannerPagerChangeListener each time a page is selected.
     */
    private int currentPosition;
    OkHttpClient mOkHttpClient = new OkHttpClient();

    //创建Gson；
    Gson gson = new Gson();
    String tokena = null;

    public MeFragmenta() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MeFragmenta.
     */
    public static MeFragmenta newInstance(String param1, String param2) {
        // Arguments go into a Bundle so the framework can restore them when it recreates the
        // fragment through the empty constructor.
        MeFragmenta fragment = new MeFragmenta();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_mea, container, false);
        // This must run before the refresh listener is set, because refreshLayout is one of the
        // bound fields.
        ButterKnife.bind(this, view);
        initView();

        // A pull-to-refresh re-sends the four requests through get.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get();
            }

        });
        return view;
    }

    /**
     * Looks up the views that ButterKnife does not bind and gives each one a click handler, most
     * of which only start an activity.
     */
    private void initView() {
        recharge_btn = view.findViewById(R.id.recharge_btn);
        VIP_btn = view.findViewById(R.id.VIP_btn);
        me_header_layout = view.findViewById(R.id.me_header_layout);
        fragmentme_wallet_moneytext = view.findViewById(R.id.fragmentme_wallet_moneytext);
        fragmentme_kongbi_moneytext = view.findViewById(R.id.fragmentme_kongbi_moneytext);
        person_album = view.findViewById(R.id.person_album);
        my_order = view.findViewById(R.id.my_order);
        fragmentme_skill_btn = view.findViewById(R.id.fragmentme_skill_btn);
        wallet_layout = view.findViewById(R.id.wallet_layout);
        wallet_layouta = view.findViewById(R.id.wallet_layouta);
        me_person =  view.findViewById(R.id.me_person);

        // Returning from InfoEditActivity runs onResume again, which redraws from the cache and
        // refetches the profile.
        me_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InfoEditActivity.class);
                startActivity(intent);
            }
        });
        VIP_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VIPActivity.class);
                startActivity(intent);
            }
        });
        fragmentme_skill_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //专业技能
                Intent intent = new Intent(getActivity(), ProfessionalSkillsActivity.class);
                startActivity(intent);
            }
        });
        recharge_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
            }
        });

        btn_feedback = view.findViewById(R.id.btn_feedback);
        btn_about = view.findViewById(R.id.btn_about);
        btn_exit = view.findViewById(R.id.btn_exit);
        btn_share = view.findViewById(R.id.btn_share);
        btn_custom_service = view.findViewById(R.id.btn_custom_service);

        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });
        btn_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });
        // exit performs a server logout before any local state is cleared.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });


        btn_custom_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02800000000"));
                startActivity(callIntent);
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        wallet_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
            }
        });
        wallet_layouta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KongbiActivity.class);
                startActivity(intent);
            }
        });
        person_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MeAlbumActivity.class);
                startActivity(intent);
            }
        });
        my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * ShareSDK is initialized on every call, right before the OnekeyShare dialog is configured and
     * shown over the host activity.
     */
    private void showShare() {
        ShareSDK.initSDK(getActivity());
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle("空了APP");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://www.app.example/");
        // text是分享文本
        oks.setText("大学生空闲时间出租平台");
        //分享网络图片
        oks.setImageUrl("http://image.baidu.com/detail/newindex?col=&tag=&pn=0&pid=10000000000&aid=100000000&user_id=1000000000&setid=-1&sort=0&newsPn=&star=&fr=&from=2");
        // url是分享链接
        oks.setUrl("http://www.app.example/");
        // comment是我对这条分享的评论
        oks.setComment("大学生空闲时间出租平台");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.app.example/");

// 启动分享GUI
        oks.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception in these steps is caught and dropped, so a failure in one step skips every
        // step after it without a message.
        try {
            // The Realm is reopened if it is null or closed, for example on the first resume or
            // after onDestroy closed it.
            if (realm == null || realm.isClosed()) {
                realm = RealmWrapper.realm();
            }
            userId = AppEmpty.instance.getUserId();
            token = AppEmpty.instance.getToken();
            vCode = AppEmpty.instance.getVcode();
            // The cached record for the current userId is drawn at once. findFirst returns null
            // when nothing is cached, and configData then does nothing.
            info = realm.where(ResponseUserInfo.class).equalTo("userId", userId).findFirst();
            configData(info);
            Log.e("me frag", "on resume");
            // Each request reports through its own callback, so the views may update in any order.
            getUserInfo();
            getWallet();
            getkongbi();
            star();

        } catch (Exception e) {

        }
    }

    /**
     * Draws a user record into the views. It is called with the cached copy and again with each
     * fresh server response. Its lists are cleared and rebuilt every time, so repeated calls do
     * not pile up pages or dots.
     */
    final void configData(ResponseUserInfo info) {
        if (info == null)
            return;
        // A null or empty nickname shows as an empty string.
        tvNickAge.setText(TextUtils.isEmpty(info.getNickname()) ? "" : info.getNickname());
        switch (info.getGender()) {
        }
        // The age is turned into a String first, because setText with an int would treat it as a
        // resource ID.
        me_age.setText(info.getAge() + "");
        // Gender 1 and 2 each set an icon; any other value leaves whatever image the view already
        // shows.
        if (info.getGender() == 1) {
            me_gender.setImageResource(R.mipmap.info_sex_man);
        } else if (info.getGender() == 2) {
            me_gender.setImageResource(R.mipmap.info_sex_gril);
        }
        Log.e("result", "iiiiiiiiiii" + info.getHeadAuthState());
        // The header layout is shown only when getHeadAuthState returns 2 and is hidden for every
        // other value.
        if (info.getHeadAuthState() == 2) {
            me_header_layout.setVisibility(View.VISIBLE);
        } else {
            me_header_layout.setVisibility(View.GONE);
        }
        tvLikeCount.setText(info.getLikeNum() + "人赞了你");
        me_city.setText(info.getServiceCity());
        // Unknown states fall to default, which re-enables the button and keeps its text. The two
        // known states disable it, so AuthActivity cannot be reopened. A null authState falls to
        // default too.
        switch (String.valueOf(info.getAuthState())) {
            default://无认证
                btnAuth.setEnabled(true);
                break;
            case "student_auth"://普通用户 学生认证
                btnAuth.setText(info.getRealname() + ":学生认证," + info.getAcademy());
                btnAuth.setEnabled(false);
                break;
            case "society_auth"://普通用户 社会认证
                btnAuth.setText(info.getRealname() + ":社会认证");
                btnAuth.setEnabled(false);
                break;
        }
        // Up to six picture slots are collected in order, skipping null or empty ones. For
        // example, if only URLs 1 and 3 are set, imagePaths becomes [url1, url3] and the pager
        // gets two pages.
        imagePaths.clear();
        if (!TextUtils.isEmpty(info.getPictureUrl1())) imagePaths.add(info.getPictureUrl1());
        if (!TextUtils.isEmpty(info.getPictureUrl2())) imagePaths.add(info.getPictureUrl2());
        if (!TextUtils.isEmpty(info.getPictureUrl3())) imagePaths.add(info.getPictureUrl3());
        if (!TextUtils.isEmpty(info.getPictureUrl4())) imagePaths.add(info.getPictureUrl4());
        if (!TextUtils.isEmpty(info.getPictureUrl5())) imagePaths.add(info.getPictureUrl5());
        if (!TextUtils.isEmpty(info.getPictureUrl6())) imagePaths.add(info.getPictureUrl6());

        // Each page shows the default avatar until ImageLoader finishes loading its URL.
        imageViews.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView view = new ImageView(getActivity());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageResource(R.drawable.avatar_default);
            ImageLoader.getInstance().displayImage(imagePaths.get(i), view);
            imageViews.add(view);
        }
        // With no URLs the pager still gets one placeholder page, but the dot loop below adds no
        // dots because it counts imagePaths.
        if (imageViews.size() == 0) {
            ImageView view = new ImageView(getActivity());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageResource(R.drawable.avatar_default);
            imageViews.add(view);
        }
        // Both the dot list and the container's children are emptied, so a second call does not
        // add a second row of dots.
        dots.clear();
        indicatorContainer.removeAllViews();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView view = new ImageView(getActivity());
            // LayoutParams takes raw pixels, so each dot is 16×16 px with 8 px on either side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            view.setLayoutParams(layoutParams);
            dots.add(view);
            // The first dot starts focused because a new adapter opens on page 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.dot_focused);
            } else {
                view.setBackgroundResource(R.drawable.dot_normal);
            }
            indicatorContainer.addView(view);
        }

        pager.setAdapter(new BannerAdapter());
        // Old listeners are removed before one new BannerPagerChangeListener is added. Its
        // oldPosition then matches the freshly focused first dot.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new BannerPagerChangeListener());
        // swiping the pager must not trigger pull-to-refresh
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        refreshLayout.setEnabled(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe.
                return false;
            }
        });

    }

    /**
     * Serves the ImageViews in imageViews as pages, reusing the same view objects instead of
     * creating new ones per position.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = imageViews.get(position);
            ((ViewPager) container).addView(iv, 0);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    private class BannerPagerChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0 to match the dot that configData focuses first.
         */
        int oldPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    //星星评价
    private void star() {
        Log.e("result", "rrrrrrrrrrrr" + token);
        ((MainActivity) getActivity()).factory.getstar(token, UUIDUtils.getUUID(vCode), userId,new CallBack<InfoStarPojo>(getActivity()) {
            @Override
            public void success(InfoStarPojo infoStarPojo) {
                if (infoStarPojo.getStatusCode() == 0) {
                    // The bar and the label both show the same star value.
                    me_ratingBar.setRating(infoStarPojo.getStar());
                    me_ratingBar_text.setText(infoStarPojo.getStar() + "");
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("result", "code" + code + "error" + error);
            }
        });
    }


    //空币查询
    private void getkongbi() {
        Log.e("result", "kkkkkkkkkk");
        ((MainActivity) getActivity()).factory.findkongbi(token, UUIDUtils.getUUID(vCode), userId, new CallBack<KongBiClass>(getActivity()) {
            @Override
            public void success(KongBiClass kongBiClass) {
                // The text is updated only when ResponseConfig.config accepts the status code.
                if (ResponseConfig.config(MeFragmenta.this.getActivity(), kongBiClass.getStatusCode())) {
                    Log.e("result", "kkkkkkkkkk" + kongBiClass.getEmptyCoinNum());
                    fragmentme_kongbi_moneytext.setText(kongBiClass.getEmptyCoinNum() + "");
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    //钱包数据更新
    private void getWallet() {
        ((MainActivity) getActivity()).factory.getWallet(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseWalletBalance>(getActivity()) {
            @Override
            public void success(final ResponseWalletBalance responseWalletBalance) {
                if (ResponseConfig.config(MeFragmenta.this.getActivity(), responseWalletBalance.getStatusCode())) {
                    // Realm keeps a single ResponseWalletBalance: every stored row is deleted,
                    // then the new response is copied in.
                    RealmWrapper.operate(new RealmWrapper.OnOperate() {
                        @Override
                        public void on(Realm realm) {
                            realm.where(ResponseWalletBalance.class)
                                    .findAll().deleteAllFromRealm();
                            realm.copyToRealm(responseWalletBalance);
                        }
                    });
                    fragmentme_wallet_moneytext.setText(String.valueOf(responseWalletBalance.getBalance()));
                }

            }

            @Override
            public void error(int code, String error) {
                Log.e("wallet", code + "");
                Log.e("wallet", error);
            }
        });

    }

    /**
     * Used by pull-to-refresh. setRefreshing(false) runs as soon as the four calls return, without
     * waiting for their callbacks.
     */
    final void get() {
        getUserInfo();
        star();
        getkongbi();
        getWallet();
        refreshLayout.setRefreshing(false);
    }

    //用户信息更新
    public void getUserInfo() {
        ((MainActivity) getActivity()).factory.getUserInfo(token, UUIDUtils.getUUID(vCode), userId, userId, new CallBack<ResponseUserInfo>(getActivity()) {
            @Override
            public void success(final ResponseUserInfo responseUserInfo) {
                if (ResponseConfig.config(MeFragmenta.this.getActivity(), responseUserInfo.getStatusCode())) {
                    RealmWrapper.operate(new RealmWrapper.OnOperate() {
                        @Override
                        public void on(Realm realm) {
                            // copyToRealmOrUpdate replaces the stored record with the same primary
                            // key, so the next onResume query by userId finds the fresh copy.
                            realm.copyToRealmOrUpdate(responseUserInfo);
                        }
                    });
                    // Redraws the page from the server copy instead of the cached one.
                    configData(responseUserInfo);
                }
            }

            @Override
            public void error(int code, String error) {
                // A failed profile request also stops the refresh spinner.
                refreshLayout.setRefreshing(false);

            }
        });
    }

    private void exit() {

        // userId is re-read from AppEmpty, while token and vCode keep the values loaded in the
        // last onResume.
        userId = AppEmpty.instance.getUserId();
        Log.e("result", "uuuuuuuuuuuuuuu" + userId);
        ((MainActivity) getActivity()).factory.logout(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponsePojo>(getActivity()) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(MeFragmenta.this.getActivity(), responsePojo.getStatusCode())) {
                    Log.e("logout ", "success");

                    // Local sign-out runs only after the server accepts the logout. It sets the
                    // login flag to false, userId to 0, the Rong token to null, and deletes every
                    // LoginState row.
                    AppEmpty.instance.setLogin(false);
                    AppEmpty.instance.setUserId(0);
                    AppEmpty.instance.setUserRongToken(null);
                    RealmWrapper.operate(new RealmWrapper.OnOperate() {
                        @Override
                        public void on(Realm realm) {
                            realm.where(LoginState.class).findAll().deleteAllFromRealm();
                        }
                    });
                    startActivity(new Intent(MeFragmenta.this.getActivity(), LoginActivity.class));
                    // The host activity is finished so that Back from the login screen does not
                    // return to this page.
                    MeFragmenta.this.getActivity().finish();
                }

            }

            // If the request fails, nothing is cleared and the user stays signed in locally.
            @Override
            public void error(int code, String error) {

            }
        });
    }


    /**
     * Called through the listener MeFragmenta$$ViewBinder installs. configData disables the button
     * for the two authenticated states, so this runs only in other states.
     */
    @OnClick(R.id.btn_auth)
    public void onClick(View view) {
        startActivity(new Intent(getActivity(), AuthActivity.class));
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a host that does not implement
        // OnFragmentInteractionListener fails right away with a RuntimeException.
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
        // Clearing the listener stops the fragment from holding on to the activity after it
        // detaches.
        mListener = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onResume.
        realm.close();
    }


    /**
     * Set in onAttach from the host and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
}
