/*
 * Hosts the app's main screen: a bottom radio-tab bar that swaps four fragments kept in one list
 * by index, and a title bar whose location and recruit controls show only on the home tab.
 * onCreate wires the views and connects the RongIM chat client. It loads the current user's name
 * and avatar into the friend list that getUserInfo searches, restores or builds the fragments,
 * registers a push receiver and starts a version check. onResume starts a one-shot AMap location
 * fix, which is stored in Realm and posted to the server. Other screens talk back through
 * onActivityResult and through handlers they hand in with setHandler and sethHandler.
 */
package com.jy.empty.activities;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.fragments.HomeFragment3;
import com.jy.empty.fragments.MeFragmenta;
import com.jy.empty.fragments.NewsFragment;
import com.jy.empty.fragments.NoticeFragment;
import com.jy.empty.fragments.OnFragmentInteractionListener;
import com.jy.empty.fragments.SkillFragment;
import com.jy.empty.fragments.WalletFragment;
import com.jy.empty.model.Friend;
import com.jy.empty.model.GetUserPojo;
import com.jy.empty.model.HomeUser;
import com.jy.empty.model.PushClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.UpdateCoorPojo;
import com.jy.empty.model.realm.LocationModel;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.update.UpdateService;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.CustomDialog;
import com.jy.empty.weidget.view.CustomaDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.message.PushAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the tab listener, fragment callback, location listener and RongIM user-info source, so
 * all four roles share this activity's fields and lifecycle.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, OnFragmentInteractionListener, AMapLocationListener, RongIM.UserInfoProvider {
    /**
     * Created and registered in onCreate and unregistered in onDestroy; the two must stay paired,
     * since unregisterReceiver throws for a receiver that is not registered.
     */
    MyBroadcastReceiver myBroadcastReceiver;
    private HomeFragment3 homeFragment;
    private SkillFragment skillFragment;
    private NewsFragment newsFragment;
    private MeFragmenta meFragment;
    private WalletFragment walletFragment;
    private NotificationManager manger;
    /**
     * Tab indices: they match both the order of the fragments list and the tags "0" to "3" that
     * showFragment adds fragments under, which setDefaultFragment relies on when it looks them up
     * again.
     */
    private static final int HOME = 0;
    private static final int SKILL = 1;
    private static final int NEWS = 2;
    private static final int ME = 3;
    private int menuState = HOME; // 默认菜单状态
    private String username = null;
    private String headerimg = null;// heraderimg
    private String sort = "$";
    public RequestFactory factory;
    /**
     * Set by another component through sethHandler; onActivityResult sends it a what=1 message
     * carrying the picked city, so it has to be set before a city result arrives.
     */
    public Handler hHandler;
    /**
     * Set through setHandler and used by the push receiver to send a what=0 message when
     * PushClass.isStar is 2.
     */
    Handler mHandler;
    /**
     * Bundle key under which onSaveInstanceState stores currentIndex.
     */
    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    private TextView home_recruit;
    private AMapLocationClient mapLocationClient;
    private AMapLocationClientOption mapLocationClientOption;

    private int userId;
    private String token;
    private String vCode;
    private String age;
    private String likes;
    private String keyword;
    private String loc;
    private String city;
    private String gender;
    private String skill;
    private Intent service;
    private int pos;
    PushAgent mPushAgent;
    int version;
    /**
     * Static handler whose what=0 message reveals the new-message badge; getHandler exposes it to
     * other classes.
     */
    public static MyHandler handler;
    HomeUser homeUser = new HomeUser();
    private String[] FRAGMENT_TAG = {"home", "skill", "news", "me"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, the status and navigation bars are made translucent so the layout draws
        // behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_maina);
        factory = RequestFactory.getInstance(MainActivity.this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        factory = RequestFactory.getInstance(this);
        manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The chat token is read before initView, which reads it again when the launch intent
        // carries position 1.
        rongtoken = AppEmpty.instance.getUserRongToken();
        ShareSDK.initSDK(this);
        // initView runs before setDefaultFragment, so a tab checked from the launch intent reaches
        // showFragment while the fragments list is still empty and returns early; the currentIndex
        // that tab set is then used when setDefaultFragment builds and shows the list.
        initView();
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        // Both branches connect; only the second also starts the friend list and profile fetch
        // right away, while in the first that happens in the connect success callback.
        if (RongIM.getInstance() == null) {
          connect(rongtoken);
        }
        else {
            connect(rongtoken);
            userIdList = new ArrayList<>();
            getuser();

        }
        // Registers this activity as the source of UserInfo for chat ids; the true flag asks
        // RongIM to cache the answers.
        RongIM.setUserInfoProvider(this, true);

        setDefaultFragment(savedInstanceState);
        // Listens for the custom TIME_CHANGED_ACTION broadcast, whose title, content and custom
        // extras MyBroadcastReceiver turns into a notification.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("TIME_CHANGED_ACTION");
        registerReceiver(myBroadcastReceiver, filter1);
        // Starts the background version check that may end in the update dialog.
        getbanben();
    }
    /**
     * RongIM token of the current user, read from AppEmpty in onCreate and again in initView for
     * position 1.
     */
    String rongtoken = null;

    /**
     * Connects to RongIM only when the current process name equals the package name, that is in
     * the app's main process; in any other process the call does nothing.
     */
    private void connect(String token) {
        if (getApplicationInfo().packageName.equals(AppEmpty.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccessaaaaaaaaaa" + userid);
                    // The friend list is reset before getuser fills it, so after a reconnect it
                    // holds only the freshly loaded entry.
                    userIdList = new ArrayList<>();
                    getuser();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onError" + errorCode);
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("main activity on resume");
        // Location is requested only for a logged-in user; because initLBS builds the client only
        // when none exists and onLocationChanged stops it after the first fix, later resumes do
        // not fetch again until onDestroy clears the client.
        if (AppEmpty.instance.isLogin()) {
            initLBS();
        }

    }

    /**
     * Loads the current user's profile; when the status code is 0 and an avatar URL is present it
     * adds the user to userIdList and sets it as RongIM's current user. A null avatar leaves both
     * untouched.
     */
    private void getuser() {
        factory.getuser(userId, new CallBack<GetUserPojo>(MainActivity.this) {
            @Override
            public void success(GetUserPojo getUserPojo) {
                if (getUserPojo.getStatusCode() == 0) {
                    username = getUserPojo.getNickname();
                    headerimg = getUserPojo.getHeadimgurl();
                    Log.e("result", "ttttttt" + headerimg);

                    if (headerimg == null) {
                    } else {

                        // This entry is what getUserInfo finds when RongIM asks about the user's
                        // own id.
                        userIdList.add(new Friend("" + AppEmpty.instance.getUserId(), username, headerimg));

                        if (RongIM.getInstance() != null && headerimg != null) {
                            // setMessageAttachedUserInfo(true) makes outgoing messages carry this
                            // name and avatar.
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo("" + AppEmpty.instance.getUserId(), username, Uri.parse(headerimg)));
                            RongIM.getInstance().setMessageAttachedUserInfo(true);
                        }


                    }

                }

            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the visible tab so setDefaultFragment can restore it after the activity is
        // recreated.
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Fragments indexed by tab: 0 home, 1 skill, 2 news, 3 me; showFragment and the restore path
     * both address them by currentIndex.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Index of the visible tab, written by onCheckedChanged and the restore path, saved in
     * onSaveInstanceState and read by showFragment.
     */
    private int currentIndex = 0;

    /**
     * On a fresh start it creates all four fragments and shows the one at currentIndex. After
     * recreation the fragment manager still holds the fragments it had added, so it finds them by
     * the tags showFragment used and shows only the saved index. Example: saved index 2 with tags
     * "0" and "2" found gives fragment 2 shown, 0 hidden, and new unattached instances at 1 and 3
     * that showFragment adds when their tab is picked.
     */
    private void setDefaultFragment(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (savedInstanceState == null) {
            fragments.add(new HomeFragment3());
            fragments.add(new SkillFragment());
            fragments.add(new NewsFragment());
            fragments.add(new MeFragmenta());
            showFragment();
        } else {
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            // Empties the list so the lookups below put each tab at its own index.
            fragments.removeAll(fragments);
            fragments.add(fm.findFragmentByTag("" + HOME));
            fragments.add(fm.findFragmentByTag("" + SKILL));
            fragments.add(fm.findFragmentByTag("" + NEWS));
            fragments.add(fm.findFragmentByTag("" + ME));
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) == null) {
                    // A tab never opened before recreation has no fragment in the manager, so a
                    // new one fills its slot without being added yet.
                    fragments.set(i, i == HOME ? new HomeFragment3() : i == SKILL ? new SkillFragment() : i == NEWS ? new NewsFragment() : new MeFragmenta());
                } else if (i == currentIndex) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
            // Kept in step with the shown fragment so the next showFragment hides the right one.
            currentFragment = fragments.get(currentIndex);
        }
    }

    private void setPageTitle(int resID) {
        tvTitle.setText(resID);
    }

    private void setPageTitle(String title) {
        tvTitle.setText(title);
    }

    TextView tvTitle;
    RadioGroup radioGroup;
    RadioButton radio_me;
    RadioButton radio_home;
    RadioButton radio_news;
    RadioButton radio_skill;



    LinearLayout home_location_layout;
    TextView home_location_btn;
    public TextView main_tab_new_message;

    /**
     * Binds the views and tab listener, then applies the launch intent's position extra.
     */
    private void initView() {
        home_recruit = ((TextView) findViewById(R.id.home_recruit));
        radioGroup = findViewById(R.id.bottom_tab);

        main_tab_new_message = findViewById(R.id.main_tab_new_message);
        tvTitle = findViewById(R.id.tv_title);
        home_location_btn = findViewById(R.id.home_location_btn);
        home_location_layout = findViewById(R.id.home_location_layout);

        radio_home = ((RadioButton) findViewById(R.id.radio_home));
        // Home is checked before the listener is attached at the step below, so this first check
        // does not call onCheckedChanged.
        radio_home.setChecked(true);
        radio_skill = ((RadioButton) findViewById(R.id.radio_skill));
        radio_news = ((RadioButton) findViewById(R.id.radio_news));
        radio_me = ((RadioButton) findViewById(R.id.radio_me));
        radioGroup.setOnCheckedChangeListener(this);

        // The last chosen city, if any, is shown on the location button.
        if (AppEmpty.instance.getCity() != null && !AppEmpty.instance.getCity().equals("")) {
            home_location_btn.setText(AppEmpty.instance.getCity());
        }


        home_recruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, RecruitActivity.class);

                startActivity(intent);
            }
        });

        home_location_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CityPickerActivity.class);
                // Request code 15 is matched with result code 15 in onActivityResult.
                startActivityForResult(intent, 15);
            }
        });


        if (getIntent() != null) {

            // Position 1 to 4 selects home, skill, news or me; 0 or any other value leaves the tab
            // as it is.
            pos = getIntent().getIntExtra("position", 0);
            if (pos == 1) {
                rongtoken = AppEmpty.instance.getUserRongToken();
                Log.e("result", "rrrrrrr" + rongtoken);
            }
        }
        System.out.println("position = " + pos);

        switch (pos) {
            case 1:
                radioGroup.check(R.id.radio_home);
                break;
            case 2:
                radioGroup.check(R.id.radio_skill);
                break;
            case 3:
                radioGroup.check(R.id.radio_news);
                break;
            case 4:
                radioGroup.check(R.id.radio_me);
                break;
        }

        pos = 0;
        // Position is cleared and the intent dropped so the same extra is not applied again.
        setIntent(null);
    }


    public Handler getHandler() {
        return handler;
    }



    /**
     * Linear search of userIdList by id; returns null when no Friend matches, and RongIM caches
     * any answer found because of the flag set in onCreate.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        UserInfo info = null;
        for (Friend friend : userIdList
                ) {
            if (friend.getUserId().equals(s)) {
                info = new UserInfo(friend.getUserId(), friend.getUserName(), Uri.parse(friend.getPortraitUri()));

                break;
            }
        }
        return info;


    }


    List<Friend> userIdList;


    /**
     * Placeholder until the first showFragment or switchContent call replaces it with a real tab
     * fragment.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Swaps the visible fragment in one transaction, adding the target to the container under the
     * given tag on first use and only showing it afterwards; nothing happens when the target is
     * already current.
     */
    public void switchContent(Fragment from, Fragment to, String tag) {
        if (currentFragment != to) {
            currentFragment = to;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                ft.hide(from).add(R.id.container, to, tag).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }


    /**
     * Three result pairs are handled: 100/101 carries filter values, 200/201 a skill keyword, and
     * 15/15 a city from the picker started in initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                gender = data.getStringExtra("gender");
                age = data.getStringExtra("age");
                likes = data.getStringExtra("likes");
                keyword = data.getStringExtra("keyword");
                Log.e("main", gender);
                Log.e("main", age);
                Log.e("main", likes);
                Log.e("main", keyword);

                // Builds loc as "longitude,latitude" from the single stored LocationModel; the
                // fixed pair is used when none is stored or either coordinate is exactly 0.0.
                RealmWrapper.operate(realm -> {
                    LocationModel locationModel = realm.where(LocationModel.class).findFirst();
                    if (locationModel == null || locationModel.getLatitude() == 0.0 || locationModel.getLongitude() == 0.0) {
                        loc = "104.07" + "," + "30.67";
                    } else
                        loc = locationModel.getLongitude() + "," + locationModel.getLatitude();
                });
            }
        } else if (requestCode == 200 && resultCode == 201) {
            if (data != null) {
                // Wide defaults are set for gender ("1,2"), age (0 to 200) and likes (0 to 9999),
                // while only the keyword comes from the result.
                gender = "1,2";
                age = "0,200";
                likes = "0,9999";
                keyword = data.getStringExtra("skill");

                RealmWrapper.operate(realm -> {
                    LocationModel locationModel = realm.where(LocationModel.class).findFirst();
                    if (locationModel == null || locationModel.getLatitude() == 0.0 || locationModel.getLongitude() == 0.0) {
                        loc = "104.07" + "," + "30.67";
                    } else
                        loc = locationModel.getLongitude() + "," + locationModel.getLatitude();
                });
            }
        } else if (requestCode == 15 && resultCode == 15) {
            if (data != null) {
                city = data.getStringExtra("city");
                // The city is stored in AppEmpty so initView shows it on the next start, and the
                // button text is updated now.
                AppEmpty.instance.setCity(data.getStringExtra("city"));
                home_location_btn.setText(data.getStringExtra("city"));
                // Forwards the city to hHandler as a what=1 message.
                Message msg = new Message();
                msg.obj = city;
                msg.what = 1;
                hHandler.sendMessage(msg);


            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("main activity on new intent");
        // Only replaces the stored intent; initView, which reads the position extra, runs from
        // onCreate.
        setIntent(intent);
    }
    /**
     * Handles what=0 by showing the new-message badge on the tab bar; other codes are ignored.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                main_tab_new_message.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Shows the new-message badge for each incoming chat message unless the news tab is the one
     * checked.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {
            if (radio_news.isChecked()) {
            } else {
                main_tab_new_message.setVisibility(View.VISIBLE);
            }

            return false;
        }
    }

    /**
     * Each tab press first checks login; when logged out a dialog appears and no fragment changes.
     * Otherwise the case sets the title bar, whose location and recruit controls show only on
     * home, sets currentIndex and lets showFragment swap fragments from the list.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkLoginState()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            switch (checkedId) {
                case R.id.radio_home:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment3();
                    }
                    home_location_layout.setVisibility(View.VISIBLE);
                    home_recruit.setVisibility(View.VISIBLE);
                    // setPageTitle below overwrites this text with the string resource.
                    tvTitle.setText("空了");
                    currentIndex = 0;
                    showFragment();
                    setPageTitle(R.string.app_name);

                    menuState = HOME;
                    break;

                case R.id.radio_skill:
                    if (skillFragment == null) {
                        skillFragment = new SkillFragment();
                    }
                    home_location_layout.setVisibility(View.GONE);
                    home_recruit.setVisibility(View.GONE);
                    tvTitle.setText("技能");
                    currentIndex = 1;
                    showFragment();
                    setPageTitle(R.string.skill);
                    menuState = SKILL;
                    break;

                case R.id.radio_news:
                    if (newsFragment == null) {
                        newsFragment = new NewsFragment();
                    }

                    home_location_layout.setVisibility(View.GONE);
                    home_recruit.setVisibility(View.GONE);
                    tvTitle.setText("消息");
                    // Opening the news tab clears the new-message badge.
                    main_tab_new_message.setVisibility(View.GONE);
                    currentIndex = 2;
                    showFragment();
                    setPageTitle(R.string.news);
                    menuState = NEWS;
                    // Retries the chat connection when RongIM has no instance yet.
                    if (RongIM.getInstance() == null) {
                        connect(rongtoken);
                    }


                    break;

                case R.id.radio_me:
                    if (meFragment == null) {
                        meFragment = new MeFragmenta();
                    }
                    home_location_layout.setVisibility(View.GONE);
                    home_recruit.setVisibility(View.GONE);
                    tvTitle.setText("我");
                    currentIndex = 3;
                    showFragment();
                    setPageTitle(R.string.me);
                    menuState = ME;
                    break;
            }
            transaction.commit();
            // Rebuilds the options menu for the new tab.
            invalidateOptionsMenu(); // 重新选择菜单
        }

    }

    /**
     * Hides the current fragment and shows the one at currentIndex, adding it under the tag of its
     * index the first time so setDefaultFragment can find it after recreation. Returns at once
     * while the list is still empty, as happens when initView checks a tab before
     * setDefaultFragment runs.
     */
    private void showFragment() {
        if (fragments.isEmpty()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment).add(R.id.container, fragments.get(currentIndex),
                    "" + currentIndex);
        } else {
            transaction.hide(currentFragment).show(
                    fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }



    /**
     * Creates and starts the AMap client once in high-accuracy mode with this activity as
     * listener; later calls do nothing while a client exists.
     */
    private void initLBS() {
        if (null == mapLocationClient) {
            mapLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mapLocationClientOption = new AMapLocationClientOption();
            //设置定位监听
            mapLocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mapLocationClient.setLocationOption(mapLocationClientOption);

            mapLocationClient.startLocation();
        }

    }

    @Override
    public void onFragmentInteraction(Fragment fragment) {

    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(myBroadcastReceiver);
        // Releases the location client and clears the field.
        if (mapLocationClient != null) {
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
        super.onDestroy();
        Log.e("result", "mmmmmmmmmmm");
    }

    /**
     * Each fix stops the client, so location works as a single request. A non-zero error code ends
     * here without storing anything. A good fix is saved as LocationModel id 1, and
     * copyToRealmOrUpdate replaces that same row each time, which is the row onActivityResult
     * reads with findFirst. A logged-in user's position is then sent to the server.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {

        if (null != location) {
            mapLocationClient.stopLocation();
            if (location.getErrorCode() != 0) {
                return;
            }
            RealmWrapper.operate(realm -> {
                LocationModel locationModel = new LocationModel();
                locationModel.setId(1);
                locationModel.setCity(location.getCity());
                locationModel.setProvince(location.getProvince());
                locationModel.setDistrict(location.getDistrict());
                // Street name and number are joined with no separator.
                locationModel.setStreet(location.getStreet() + location.getStreetNum());
                locationModel.setLatitude(location.getLatitude());
                locationModel.setLongitude(location.getLongitude());
                realm.copyToRealmOrUpdate(locationModel);
            });

            if (AppEmpty.instance.isLogin()) {
                UpdateCoorPojo updateCoorPojo = new UpdateCoorPojo();
                updateCoorPojo.setProvinceName(location.getProvince());
                updateCoorPojo.setAddress(location.getAddress());
                updateCoorPojo.setCityName(location.getCity());
                updateCoorPojo.setDistrictsName(location.getDistrict());
                updateCoorPojo.setLatitude(location.getLatitude());
                updateCoorPojo.setLongitude(location.getLongitude());

                int useridcoor = AppEmpty.instance.getUserId();
                String tokencoor = AppEmpty.instance.getToken();
                String vCodecoor = AppEmpty.instance.getVcode();

                // The signature sent with the request is derived from the stored vCode through
                // UUIDUtils.getUUID.
                updateCoor(tokencoor, UUIDUtils.getUUID(vCodecoor), useridcoor, updateCoorPojo);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back keeps the app running in the background instead of finishing
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Receives the handler the push receiver sends to.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Receives the handler that gets the picked city.
     */
    public void sethHandler(Handler handler) {
        this.hHandler = handler;
    }

    Gson gson = new Gson();

    /**
     * Reads this package's versionCode and, if it is non-zero, asks the server in the background
     * whether an update is needed; a version of 0, including a failed lookup, skips the check.
     */
    private void getbanben() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("result", "aaaaaaaaaa" + version);
        if (version == 0) {

        } else {
            // enqueue runs the call asynchronously, and its callbacks arrive on a network thread
            // rather than the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkHttpClient mOkHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()

                            .url("http://app.example/api/api/user/balance/version/" + version + "/user")
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    call.enqueue(new com.squareup.okhttp.Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            Log.e("result", "tttttttttttttt");
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            if (response.isSuccessful()) {
                                // The reply body is parsed with Gson; status code 0 leads to the
                                // update dialog, posted to the UI thread because this callback
                                // runs on a network thread.
                                ResponsePojo responsePojo = gson.fromJson(response.body().string(), ResponsePojo.class);
                                Log.e("result", "oooo" + responsePojo.getStatusCode());
                                if (responsePojo.getStatusCode() == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            chechVersion();
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private CustomaDialog mDialog = null;


    /**
     * Shows the update dialog; its button starts the download when storage write permission is
     * held, or requests it with REQUEST_WRITE_STORAGE and leaves the download to
     * onRequestPermissionsResult.
     */
    private void chechVersion() {
        mDialog = new CustomaDialog(this);
        mDialog.setTitle("发现新版本");
        mDialog.setContent("请及时更新版本！以免影响您的体验！");
        mDialog.setOKButton("立即更新",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        boolean hasPermission = (ContextCompat
                                .checkSelfPermission(MainActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                        if (!hasPermission) {
                            ActivityCompat
                                    .requestPermissions(
                                            MainActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            REQUEST_WRITE_STORAGE);

                            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            }
                        } else {
                            startDownload();
                        }
                    }
                });

        mDialog.show();
    }

    /**
     * Starts the download when the storage permission requested in chechVersion was granted,
     * otherwise shows a toast; only the first grant result is read because only one permission is
     * requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload();

                } else {
                    Toast.makeText(this, "不授予存储权限将无法进行下载!", Toast.LENGTH_SHORT)
                            .show();
                }
                return;
            }
        }
    }

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 111;

    /**
     * Hands the APK URL to UpdateService as the apkUrl extra and closes the dialog; it relies on
     * chechVersion having set mDialog.
     */
    private void startDownload() {

        Intent it = new Intent(MainActivity.this, UpdateService.class);
        it.putExtra("apkUrl", APK_DOWNLOAD_URL);
        startService(it);
        mDialog.dismiss();
    }

    private static final String APK_DOWNLOAD_URL = "http://app.example/api/system/app/download";


    private boolean isLogin;

    /**
     * Returns AppEmpty's login flag; when false it also shows a dialog whose button opens
     * LoginActivity in a new task that clears the existing one, which removes this activity.
     */
    public boolean checkLoginState() {
        isLogin = AppEmpty.instance.isLogin();
        if (!isLogin) {
            new CustomDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("您还未登录，请先登录后再进行后续操作")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        startActivity(new Intent(MainActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    })
                    .create()
                    .show();
        }
        return isLogin;
    }

    /**
     * Posts the user's location; the outcome is only logged, the success line appearing once
     * ResponseConfig.config accepts the status code.
     */
    public void updateCoor(String token, String signature, int userId, UpdateCoorPojo updateCoorPojo) {
        factory.updateCoor(token, signature, userId, updateCoorPojo, new CallBack<ResponsePojo>(MainActivity.this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(MainActivity.this, responsePojo.getStatusCode())) {
                    System.out.println("update location success");
                }

            }

            @Override
            public void error(int code, String error) {
                System.out.println(code + "," + error);
            }
        });
    }


    NoticeFragment noticeFragment = new NoticeFragment();

    /**
     * Turns each TIME_CHANGED_ACTION broadcast into a system notification and marks the tab bar as
     * having news.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("content");
            String title = intent.getStringExtra("title");
            String custom = intent.getStringExtra("custom");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(MainActivity.this);
            builder.setTicker(title);
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setAutoCancel(true);
            Log.e("result", custom + "8888888888888");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            // The custom extra picks the target: "1" opens LeavingMessageActivity, "2"
            // CommentListActivity, and anything else, null included, PushNoticeActivity.
            if ("1".equals(custom)) {
                Intent intenta = new Intent(MainActivity.this, LeavingMessageActivity.class);

                PendingIntent pIntent = PendingIntent.getActivity(MainActivity.this, 1, intenta, 0);
                builder.setContentIntent(pIntent);
            } else if ("2".equals(custom)) {
                Intent intenta = new Intent(MainActivity.this, CommentListActivity.class);

                PendingIntent pIntent = PendingIntent.getActivity(MainActivity.this, 1, intenta, 0);
                builder.setContentIntent(pIntent);

            } else {
                Intent intenta = new Intent(MainActivity.this, PushNoticeActivity.class);

                PendingIntent pIntent = PendingIntent.getActivity(MainActivity.this, 1, intenta, 0);
                builder.setContentIntent(pIntent);
            }

            builder.setDefaults(Notification.DEFAULT_ALL);
            Notification notification = builder.build();

            // Notification id 1 is fixed, so each new push replaces the previous notification
            // instead of stacking.
            manger.notify(1, notification);

            main_tab_new_message.setVisibility(View.VISIBLE);
            // Static PushClass fields keep the read flag and latest content for other screens to
            // read.
            PushClass.isRead = 2;
            PushClass.pushContent = content;
            Log.e("result", "pppppppppp" + content);

            // When PushClass.isStar is 2, a what=0 message goes to the handler set through
            // setHandler.
            if (PushClass.isStar == 2) {
                NoticeFragment noticeFragment = new NoticeFragment();
                noticeFragment.setHandler(mHandler);

                Message msg = mHandler.obtainMessage();
                msg.what = 0;

                mHandler.sendMessage(msg);
            }
        }
    }
}
