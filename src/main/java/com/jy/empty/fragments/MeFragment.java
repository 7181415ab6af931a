/*
 * Shows the signed-in user's own profile: nickname and age, gender and distance, verification
 * badge, contact fields and a swipeable photo banner with dot indicators. On each resume it first
 * draws the record cached in Realm for the current user id, then requests fresh data; a good
 * response replaces the cached record and redraws. configData rebuilds imagePaths, imageViews and
 * dots from scratch each time, and BannerAdapter and BannerPagerChangeListener read those lists
 * live. Pull-to-refresh repeats the network request, and the auth button opens the verification
 * screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AuthActivity;
import com.jy.empty.activities.BaseActivity;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.DateUtil;
import com.jy.empty.utils.UUIDUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The hosting context must implement OnFragmentInteractionListener, or attaching throws.
 */
public class MeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RelativeLayout me_person;
    /**
     * Refreshed from the app singleton on every resume, so it is valid only after the first
     * onResume; it keys both the Realm lookup and the request.
     */
    int userId;
    @Bind(R.id.avatar_pager)
    ViewPager pager;
    @Bind(R.id.indicator_container)
    LinearLayout indicatorContainer;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.tv_nick_age)
    TextView tvNickAge;
    @Bind(R.id.iv_auth_type)
    ImageView ivAuthType;
    @Bind(R.id.tv_gender_distance)
    TextView tvGenderDistance;
    @Bind(R.id.tv_praise_count)
    TextView tvLikeCount;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.tv_qq)
    TextView tvQQ;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.tv_constellation)
    TextView tvConstellation;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.container_school)
    RelativeLayout schoolContainer;
    @Bind(R.id.tv_marriage)
    TextView tvMarriage;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.btn_auth)
    Button btnAuth;
    private String token;
    private String vCode;
    /**
     * Pages for the banner, one per non-empty photo URL, or a single placeholder when there are
     * none.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    /**
     * Indicator dots, index-aligned with imagePaths, so there are no dots when there are no
     * photos.
     */
    private List<View> dots = new ArrayList<View>();
    private List<String> imagePaths = new ArrayList<>();
    private int currentPosition;
    private String mParam1;
    private String mParam2;
    private ResponseUserInfo info;
    private OnFragmentInteractionListener mListener;

    /**
     * Puts the two strings into the arguments bundle, which Android keeps across fragment
     * recreation; onCreate reads them back.
     */
    public static MeFragment newInstance(String param1, String param2) {
        MeFragment fragment = new MeFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Must run before anything below touches a bound field, since they are all null until now.
        ButterKnife.bind(this, view);
        // A pull gesture reruns the network fetch; the spinner is stopped in both callbacks of
        // that request.
        refreshLayout.setOnRefreshListener(() -> getUserInfo());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are reread on each resume, so a change of logged-in user is picked up the
        // next time the fragment is shown.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        // Draws the cached record at once, so the screen has data before the network answers; if
        // nothing is cached, info is null and configData does nothing.
        RealmWrapper.operate((realm -> {
            info = realm.where(ResponseUserInfo.class).equalTo("userId", userId).findFirst();
            configData(info);
        }));
        Log.e("me frag","on resume");
        getUserInfo();
    }

    /**
     * Does nothing for null. Otherwise it writes every profile field, then rebuilds the photo
     * pages and dots and installs a fresh adapter and page listener. It runs on every resume and
     * every successful fetch.
     */
    final void configData(ResponseUserInfo info) {
        if (info != null) {
            // 昵称，年龄
            tvNickAge.setText(TextUtils.isEmpty(info.getNickname()) ? "" : info.getNickname() + "," + info.getAge());
            // 认证标记,服务地点 ，性别，距离
            String gender;
            // Gender codes map to labels; 0 and any unknown code fall through to the undisclosed
            // label.
            switch (info.getGender()) {
                case 1:
                    gender = "男";
                    break;
                case 2:
                    gender = "女";
                    break;
                case 0:
                default:
                    gender = "保密";
                    break;
            }
            // Combines gender label and distance, e.g. code 2 with distance 3 gives "女,3km".
            tvGenderDistance.setText(gender + "," + info.getDistance() + "km");
            // Only the two known verification states show a badge and lock the button with a
            // summary; any other value hides the badge and lets the user start verification.
            switch (String.valueOf(info.getAuthState())) {
                case "student_auth":
                    ivAuthType.setVisibility(View.VISIBLE);
                    ivAuthType.setImageResource(R.drawable.icon_mark_student);
                    btnAuth.setText(info.getRealname() + ":学生认证," + info.getAcademy());
                    btnAuth.setEnabled(false);
                    break;
                case "society_auth":
                    ivAuthType.setVisibility(View.VISIBLE);
                    ivAuthType.setImageResource(R.drawable.icon_mark_society);
                    btnAuth.setText(info.getRealname() + ":社会认证");
                    btnAuth.setEnabled(false);
                    break;
                default:
                    ivAuthType.setVisibility(View.GONE);
                    btnAuth.setEnabled(true);
                    break;
            }
            // e.g. a like count of 5 gives "5人赞了你".
            tvLikeCount.setText(info.getLikeNum() + "人赞了你");
            // 城市
            tvCity.setText(info.getServiceCity());
            // 星座
            tvConstellation.setText(info.getConstellation());
            // 生日 ，职业，身高，体重，学校，婚恋观
            tvBirthday.setText(DateUtil.getInstance().getDate(info.getBirthday()));
            tvJob.setText(info.getProfession());
            // Height and weight get unit suffixes appended, e.g. 170 gives "170cm".
            tvHeight.setText(info.getStature() + "cm");
            tvWeight.setText(info.getWeight() + "kg");
            if (!TextUtils.isEmpty(info.getAcademy())) {
                schoolContainer.setVisibility(View.VISIBLE);
                tvSchool.setText(info.getAcademy());
            } else {
                schoolContainer.setVisibility(View.VISIBLE);
                tvSchool.setText("社会认证");
            }
            // Only these four love-state values change the text; any other value leaves whatever
            // text was shown before.
            switch (info.getLoveState()) {
                case "secrecy":
                    tvMarriage.setText("保密");
                    break;
                case "bachelordom":
                    tvMarriage.setText("单身");
                    break;
                case "married":
                    tvMarriage.setText("已婚");
                    break;
                case "frenesi":
                    tvMarriage.setText("热恋中");
                    break;
            }
            // 签名
            tvSignature.setText(TextUtils.isEmpty(info.getSignature()) ? "" : info.getSignature());
            tvWechat.setText(TextUtils.isEmpty(info.getWeixin()) ? "" : info.getWeixin());
            tvQQ.setText(TextUtils.isEmpty(info.getQq()) ? "" : info.getQq());
            tvTel.setText(TextUtils.isEmpty(info.getMobile())?"":info.getMobile());
            // Collects photo URLs in slot order and skips empty slots, e.g. slots 1 and 3 filled
            // give two paths in that order.
            imagePaths.clear();
            if (!TextUtils.isEmpty(info.getPictureUrl1())) {
                imagePaths.add(info.getPictureUrl1());
            }
            if (!TextUtils.isEmpty(info.getPictureUrl2())) {
                imagePaths.add(info.getPictureUrl2());
            }
            if (!TextUtils.isEmpty(info.getPictureUrl3())) {
                imagePaths.add(info.getPictureUrl3());
            }
            if (!TextUtils.isEmpty(info.getPictureUrl4())) {
                imagePaths.add(info.getPictureUrl4());
            }
            if (!TextUtils.isEmpty(info.getPictureUrl5())) {
                imagePaths.add(info.getPictureUrl5());
            }
            if (!TextUtils.isEmpty(info.getPictureUrl6())) {
                imagePaths.add(info.getPictureUrl6());
            }

            // Each page shows the default avatar until the image loader replaces it with the
            // downloaded picture.
            imageViews.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView view = new ImageView(getActivity());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageResource(R.drawable.avatar_default);
                ImageLoader.getInstance().displayImage(imagePaths.get(i), view);
                imageViews.add(view);
            }
            // Keeps the pager from being empty: with no photo URLs a single default-avatar page is
            // shown.
            if (imageViews.size() == 0) {
                ImageView view = new ImageView(getActivity());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageResource(R.drawable.avatar_default);
                imageViews.add(view);
            }
            // Old dots are removed from both the list and the container, otherwise repeated calls
            // would stack extra indicators.
            dots.clear();
            indicatorContainer.removeAllViews();
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView v = new ImageView(getActivity());
                // Each dot is 16×16 pixels with 8 pixels on each side; the first starts focused to
                // match the first page.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
                lp.leftMargin = 8;
                lp.rightMargin = 8;
                v.setLayoutParams(lp);
                dots.add(v);
                if (i == 0) {
                    // 表示默认显示的图片对应的小圆点。
                    v.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    v.setBackgroundResource(R.drawable.dot_normal);
                }
                // 添加到布局容器LinearLayout里面
                indicatorContainer.addView(v);
            }

            // A new adapter is created on each call, so the pager picks up the freshly rebuilt
            // imageViews.
            pager.setAdapter(new BannerAdapter());
            // Removes the listener from the previous call; without this, every resume or refresh
            // would add another listener acting on the dots.
            pager.clearOnPageChangeListeners();
            pager.addOnPageChangeListener(new BannerPagerChangeListener());
            // Turns pull-to-refresh off while a finger moves on the pager and back on at release
            // or cancel, so a horizontal swipe does not also start a refresh.
            pager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        refreshLayout.setEnabled(true);
                }
                // Returning false leaves the event to the pager, so paging still works normally.
                return false;
            });

        }
    }

    /**
     * Requests this user's profile using the stored token and a value derived from the
     * verification code; the user id is passed for both id arguments.
     */
    public void getUserInfo() {
        ((BaseActivity) getActivity()).request.getUserInfo(token, UUIDUtils.getUUID(vCode), userId, userId, new CallBack<ResponseUserInfo>(getActivity()) {
            @Override
            public void success(final ResponseUserInfo responseUserInfo) {
                // Stops the spinner before the detach check, since a refresh may be in progress.
                refreshLayout.setRefreshing(false);
                // The response can arrive after the fragment is detached; without an activity
                // there is nothing to configure, so it stops here.
                if (getActivity() == null) {
                    return;
                }
                // Only a status code accepted by ResponseConfig updates the cache and the screen;
                // otherwise the old data stays.
                if (ResponseConfig.config(getActivity(), responseUserInfo.getStatusCode())) {
                    RealmWrapper.operate((realm) -> {
                        // Deletes every cached row for this user before storing the new one, so a
                        // single record remains for the lookup in onResume.
                        realm.where(ResponseUserInfo.class).equalTo("userId", userId).findAll().deleteAllFromRealm();
                        realm.copyToRealmOrUpdate(responseUserInfo);
                    });
                    configData(responseUserInfo);
                }
            }

            @Override
            public void error(int code, String error) {
                // On failure only the spinner stops; the cached data stays on screen.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Reached only while the button is enabled, that is, when no known verification state is
     * recorded.
     */
    @OnClick(R.id.btn_auth)
    public void onClick(View view) {
        startActivity(new Intent(getActivity(), AuthActivity.class));
    }

    /**
     * Notifies the host with this fragment; the uri argument is not passed on.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host cannot receive interaction callbacks.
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
        // Drops the host reference so the detached fragment does not keep its activity.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * ViewPager的适配器
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Read live, so the count follows the list that configData last rebuilt.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the ImageView itself, so identity is the match test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the view built in configData instead of creating one, and inserts it into the
            // pager.
            ImageView iv = imageViews.get(position);
            container.addView(iv, 0);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; it stays in imageViews for when the page is shown again.
            container.removeView((View) object);
        }

    }

    /**
     * ViewPager的OnPageChangeListener监听器
     */
    private class BannerPagerChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Starts at 0 to match the first dot, which configData marks focused; a new listener is
         * created on each call, so this resets along with the dots.
         */
        int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Records the selected page, then moves the focused dot from the previous position to
            // this one.
            currentPosition = position;
            // 让老的显示灰色
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }

    }
}
