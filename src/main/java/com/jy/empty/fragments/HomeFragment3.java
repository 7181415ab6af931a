/*
 * Shows a paged, two-column grid of users for the home screen, filtered by city, skill, gender,
 * sort order and a longitude,latitude location, under a header of ten category tiles and a filter
 * bar. Filter state lives in instance fields, and each filter change calls getUsers, which
 * replaces the grid with page 1. AutoLoadListener calls back into addUsers to append later pages
 * once the user stops twice at the bottom. Skill, category and user lists come from MainActivity's
 * factory through CallBack subclasses. The filter-bar views and their label strings are static, so
 * the static nested AutoLoadListener can toggle a floating copy of the bar and keep both copies'
 * text in step.
 */
package com.jy.empty.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.HomeClassificationActivity;
import com.jy.empty.activities.Info3Activity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.adapters.MyGridAdapter;
import com.jy.empty.adapters.PopListviewAdapter;
import com.jy.empty.adapters.PopListviewaAdapter;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.event.HomeLikeEvent;
import com.jy.empty.model.GetHomeSkillContent;
import com.jy.empty.model.GetHomeSkillPojo;
import com.jy.empty.model.GetSkillContent;
import com.jy.empty.model.GetSkillPojo;
import com.jy.empty.model.Home2;
import com.jy.empty.model.HomeUser2;
import com.jy.empty.model.realm.LocationModel;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.weidget.ImageLoadClass;
import com.jy.empty.weidget.view.GridViewWithHeaderAndFooter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class HomeFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Current filter values sent with every user request. '$' is what each holds while unset, and
     * what the 'all' choices in the popups put back. city is replaced in onCreateView by the
     * app-wide city when that is non-empty, and refresh overwrites city, skill, gender, age, likes
     * and sort together.
     */
    public String city = "$";
    private String skill = "$";
    private String gender = "$";
    private String age = "$";
    private String likes = "$";
    private String sort = "$";
    private String keyword = "$";
    /**
     * Last page requested. getUsers sets it to the page it loads; the auto-load callback
     * increments it.
     */
    private int page = 1;

    private SwipeRefreshLayout home_swiperefresh;
    /**
     * Static so that the static nested AutoLoadListener can reach them. The '...a_text' views live
     * in the grid header and scroll with it; the others sit in hide_view, the bar shown once the
     * header has scrolled away. Being static, they are shared by every instance of this fragment,
     * which is why onDestroyView checks ownership before clearing them.
     */
    private static LinearLayout hide_view;
    private static TextView home_skill_selectora_text;
    private static TextView home_sex_selectora_text;
    private static TextView home_intelligence_selectora_text;
    private static TextView home_skill_selector_text;
    private static TextView home_sex_selector_text;
    private static TextView home_intelligence_selector_text;

    /**
     * Rows shown in the grid. getUsers replaces it with a fresh page-1 list and builds a new
     * MyGridAdapter on it. addUsers appends each later page to it and then notifies that adapter,
     * so addUsers relies on a successful getUsers having run first.
     */
    private List<HomeUser2> list;
    private List<HomeUser2> addlist;
    /**
     * Only one loading dialog is kept here. getUsers dismisses any dialog still showing before
     * creating a new one, and createLoadingDialog also stores its own result in this field.
     */
    private Dialog loadingDialog;
    private GridViewWithHeaderAndFooter home_gridview;
    private MyGridAdapter adapter;

    private RelativeLayout home_skill_selectora;
    private RelativeLayout home_sex_selectora;
    private RelativeLayout home_intelligence_selectora;
    private RelativeLayout home_skill_selector;
    private RelativeLayout home_sex_selector;
    private RelativeLayout home_intelligence_selector;

    private RelativeLayout home_model_layout;
    private RelativeLayout home_host_layout;
    private RelativeLayout home_dance_layout;
    private RelativeLayout home_drawing_board_layout;
    private RelativeLayout home_coach_layout;
    private RelativeLayout home_ceremony_layout;
    private RelativeLayout home_sing_layout;
    private RelativeLayout home_part_time_job_layout;
    private RelativeLayout home_consultation_layout;
    private RelativeLayout home_other_layout;

    private ImageView home_model_img;
    private ImageView home_host_img;
    private ImageView home_dance_img;
    private ImageView home_drawing_board_img;
    private ImageView home_coach_img;
    private ImageView home_ceremony_img;
    private ImageView home_sing_img;
    private ImageView home_part_time_job_img;
    private ImageView home_consultation_img;
    private ImageView home_other_img;

    private TextView home_model_text;
    private TextView home_host_text;
    private TextView home_dance_text;
    private TextView home_drawing_board_text;
    private TextView home_coach_text;
    private TextView home_ceremony_text;
    private TextView home_sing_text;
    private TextView home_part_time_job_text;
    private TextView home_consultation_text;
    private TextView home_other_text;

    View view;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Frame animation of the most recently created loading dialog. It is static, so a dialog
     * created later by any instance replaces it.
     */
    private static AnimationDrawable mAnimation;
    /**
     * Location sent with requests, longitude first, as 'lon,lat'. It is set in onCreate, again in
     * every onResume, and by refresh.
     */
    private String loc;

    MainActivity mActivity;


    public HomeFragment3() {
        // Required empty public constructor
    }

    /**
     * Label texts for the three filter bars. The header bar and the floating bar both display
     * these, and onScroll copies them into whichever bar becomes visible, so a choice made on one
     * bar also shows on the other.
     */
    private static String skills = "技能筛选";
    private static String sex = "不限男女";
    private static String Intelligence = "智能筛选";

    /**
     * Counter that lets onScroll sync the header bar only once per return to the top. Any scroll
     * away sets it to 1, and each onScroll at the top increments it, so only the first call at the
     * top sees 1.
     */
    private static int tag = 1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment3.
     */
    public static HomeFragment3 newInstance(String param1, String param2) {
        HomeFragment3 fragment = new HomeFragment3();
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

        // Registered here and unregistered in onDestroy, so the subscription covers the whole
        // fragment lifetime, not just the lifetime of its view.
        EventBus.getDefault().register(this);

        // A stored location counts only when both coordinates are non-zero. Otherwise, and
        // whenever no one is logged in, the fixed fallback pair is used. The same logic runs again
        // in onResume.
        if (AppEmpty.instance.isLogin()) {
            // 已登录时从数据库读取保存的位置
            RealmWrapper.operate((realm) -> {
                LocationModel locationModel = realm.where(LocationModel.class).findFirst();
                if (locationModel != null && locationModel.getLatitude() != 0 && locationModel.getLongitude() != 0) {
                    loc = locationModel.getLongitude() + "," + locationModel.getLatitude();
                } else {
                    loc = "104.07,30.67";
                }
            });
        } else {
            // 未登录时使用默认位置
            loc = "104.07,30.67";
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_home_fragment3, container, false);
        // This must run before initView, because initView fires the first page request using city.
        // A null or empty app city leaves city at '$'.
        if (AppEmpty.instance.getCity() != null &&
                !AppEmpty.instance.getCity().equals("")) {
            city = AppEmpty.instance.getCity();
        }
        initView();
        return view;
    }

    private void initView() {
        // The header is inflated separately and added to the grid, so the ten category tiles and
        // the in-list filter bar scroll away with the content. Header views are looked up on v,
        // while the floating bar's views are looked up on the fragment's own view.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.rv_header, null, true);
        hide_view = view.findViewById(R.id.hide_view);
        home_swiperefresh = view.findViewById(R.id.home_swiperefresh);
        home_gridview = view.findViewById(R.id.home_gridview);
        home_gridview.setNumColumns(2);
        home_gridview.addHeaderView(v);

        home_skill_selectora_text = v.findViewById(R.id.home_skill_selectora_text);
        home_sex_selectora_text = v.findViewById(R.id.home_sex_selectora_text);
        home_intelligence_selectora_text = v.findViewById(R.id.home_intelligence_selectora_text);

        home_skill_selector_text = view.findViewById(R.id.home_skill_selector_text);
        home_sex_selector_text = view.findViewById(R.id.home_sex_selector_text);
        home_intelligence_selector_text = view.findViewById(R.id.home_intelligence_selector_text);

        home_model_text = v.findViewById(R.id.home_model_text);
        home_model_img = v.findViewById(R.id.home_model_img);
        home_host_text = v.findViewById(R.id.home_host_text);
        home_host_img = v.findViewById(R.id.home_host_img);
        home_dance_text = v.findViewById(R.id.home_dance_text);
        home_dance_img = v.findViewById(R.id.home_dance_img);
        home_drawing_board_text = v.findViewById(R.id.home_drawing_board_text);
        home_drawing_board_img = v.findViewById(R.id.home_drawing_board_img);
        home_coach_text = v.findViewById(R.id.home_coach_text);
        home_coach_img = v.findViewById(R.id.home_coach_img);
        home_ceremony_text = v.findViewById(R.id.home_ceremony_text);
        home_ceremony_img = v.findViewById(R.id.home_ceremony_img);
        home_sing_text = v.findViewById(R.id.home_sing_text);
        home_sing_img = v.findViewById(R.id.home_sing_img);
        home_part_time_job_text = v.findViewById(R.id.home_part_time_job_text);
        home_part_time_job_img = v.findViewById(R.id.home_part_time_job_img);
        home_consultation_text = v.findViewById(R.id.home_consultation_text);
        home_consultation_img = v.findViewById(R.id.home_consultation_img);
        home_other_text = v.findViewById(R.id.home_other_text);
        home_other_img = v.findViewById(R.id.home_other_img);

        home_skill_selectora = v.findViewById(R.id.home_skill_selectora);
        home_sex_selectora = v.findViewById(R.id.home_sex_selectora);
        home_intelligence_selectora = v.findViewById(R.id.home_intelligence_selectora);

        home_skill_selector = view.findViewById(R.id.home_skill_selector);
        home_sex_selector = view.findViewById(R.id.home_sex_selector);
        home_intelligence_selector = view.findViewById(R.id.home_intelligence_selector);

        home_model_layout = v.findViewById(R.id.home_model_layout);
        home_host_layout = v.findViewById(R.id.home_host_layout);
        home_dance_layout = v.findViewById(R.id.home_dance_layout);
        home_drawing_board_layout = v.findViewById(R.id.home_drawing_board_layout);
        home_coach_layout = v.findViewById(R.id.home_coach_layout);
        home_ceremony_layout = v.findViewById(R.id.home_ceremony_layout);
        home_sing_layout = v.findViewById(R.id.home_sing_layout);
        home_part_time_job_layout = v.findViewById(R.id.home_part_time_job_layout);
        home_consultation_layout = v.findViewById(R.id.home_consultation_layout);
        home_other_layout = v.findViewById(R.id.home_other_layout);

        // skillslist stays null until getskills has succeeded. Until then a tap only starts the
        // fetch, and the popup opens on a later tap once the menus exist.
        home_skill_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skillslist == null) {
                    getskills();
                } else {
                    initPopuptWindow(v);
                }
            }
        });
        home_sex_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopuptWindow2(v);
            }
        });
        home_intelligence_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopuptWindow1(v);
            }
        });

        // Same handlers as the floating bar above, wired to the header copy of each selector.
        home_skill_selectora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skillslist == null) {
                    getskills();
                } else {
                    initPopuptWindow(v);
                }
            }
        });
        home_sex_selectora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopuptWindow2(v);
            }
        });
        home_intelligence_selectora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopuptWindow1(v);
            }
        });

        home_model_layout.setOnClickListener(this);
        home_host_layout.setOnClickListener(this);
        home_dance_layout.setOnClickListener(this);
        home_drawing_board_layout.setOnClickListener(this);
        home_coach_layout.setOnClickListener(this);
        home_ceremony_layout.setOnClickListener(this);
        home_sing_layout.setOnClickListener(this);
        home_part_time_job_layout.setOnClickListener(this);
        home_consultation_layout.setOnClickListener(this);
        home_other_layout.setOnClickListener(this);

        // Initial loads: the skill menus for the skill popup, and page 1 of users with only city
        // and location set. getUsers also requests the home category tiles.
        getskills();
        getUsers(city, skill, loc, "$", "$", "$", "$", 1, false);

        // Auto-loading appends the next page through callBack, which increments page and calls
        // addUsers.
        AutoLoadListener autoLoadListener = new AutoLoadListener(callBack);
        home_gridview.setOnScrollListener(autoLoadListener);
        // Pull-to-refresh reloads page 1 with the current filters through get.
        home_swiperefresh.setOnRefreshListener(this::get);

        home_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile only when MainActivity's login check passes. It passes the
                // user's id as a string, the nickname and the head image to Info3Activity, and
                // records the id app-wide as the target id.
                if (((MainActivity) getActivity()).checkLoginState()) {
                    Intent intent = new Intent(getActivity(), Info3Activity.class);
                    intent.putExtra("targetid", "" + list.get(position).getUserId());
                    intent.putExtra("targetname", list.get(position).getNickname());
                    // The head image URL is passed only when getHeadAuthState() is 1. Any other
                    // state sends an empty string.
                    if (list.get(position).getHeadAuthState() == 1) {
                        intent.putExtra("headimg", list.get(position).getHeadimgurl());
                    } else {
                        intent.putExtra("headimg", "");
                    }
                    AppEmpty.instance.setTargetid("" + list.get(position).getUserId());
                    startActivity(intent);


                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the location each time the fragment resumes, so a location saved while it was
        // in the background is used by the next request. The rules are the same as in onCreate.
        if (AppEmpty.instance.isLogin()) {
            // 已登录时从数据库读取保存的位置
            RealmWrapper.operate((realm) -> {
                LocationModel locationModel = realm.where(LocationModel.class).findFirst();
                if (locationModel != null && locationModel.getLatitude() != 0 && locationModel.getLongitude() != 0) {
                    loc = locationModel.getLongitude() + "," + locationModel.getLatitude();
                } else {
                    loc = "104.07,30.67";
                }
            });
        } else {
            // 未登录时使用默认位置
            loc = "104.07,30.67";
        }
    }


    /**
     * 按筛选条件重新请求用户列表
     *
     * @param city
     * @param skill
     * @param loc
     * @param gender
     * @param age
     * @param likes
     * @param sort
     */
    public void refresh(String city, String skill, String loc, String gender, String age, String likes, String sort) {
        System.out.println("refresh");
        // Resets paging before loading page 1, so the next auto-load asks for page 2.
        page = 1;
        // The request receives the new values as arguments. The fields are assigned afterwards, so
        // later auto-load pages and filter changes reuse them.
        getUsers(city, skill, loc, gender, age, likes, sort, 1, true);
        this.city = city;
        this.skill = skill;
        this.loc = loc;
        this.gender = gender;
        this.age = age;
        this.likes = likes;
        this.sort = sort;
    }


    /**
     * Swipe-refresh handler: reloads page 1 with the stored filters and refetches the skill menus.
     * The spinner is stopped straight away, because getUsers shows its own loading dialog while
     * the request runs.
     */
    final void get() {
        page = 1;
        getUsers(city, skill, loc, gender, age, likes, sort, page, false);
        getskills();
        home_swiperefresh.setRefreshing(false);

    }

    /**
     * Called by AutoLoadListener on the second stop at the bottom. page is advanced before the
     * request, and addUsers steps it back on failure so the same page is asked for next time. For
     * example, after page 2 has loaded, this requests page 3.
     */
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            page++;
            addUsers(city, skill, loc, gender, age, likes, sort, page, false);
        }
    };

    /**
     * Home category entries from the last successful gethomeskills. Entries 0 to 9 fill the ten
     * header tiles in order.
     */
    private List<GetHomeSkillContent> homelist;

    private void gethomeskills() {
        ((MainActivity) getActivity()).factory.gethomeskills(new CallBack<GetHomeSkillPojo>(getActivity()) {
            @Override
            public void error(int code, String error) {

            }

            @Override
            public void success(GetHomeSkillPojo s) {
                Log.e("result", "image is success");
                // Only status code 0 updates the tiles, and only when at least ten entries
                // arrived. With fewer, every tile keeps what it showed before. Entries past the
                // tenth are ignored, and so are errors.
                if (s.getStatusCode() == 0) {
                    homelist = s.getList();
                    if (homelist.size() >= 10) {
                        home_model_text.setText(homelist.get(0).getThemeName());
                    // Each icon URL is the fixed image prefix followed by the entry's
                    // getIconUrl(), loaded with the shared home-skills display options.
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(0).getIconUrl(), home_model_img, ImageLoadClass.options_homeskills);
                    home_host_text.setText(homelist.get(1).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(1).getIconUrl(), home_host_img, ImageLoadClass.options_homeskills);
                    home_dance_text.setText(homelist.get(2).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(2).getIconUrl(), home_dance_img, ImageLoadClass.options_homeskills);
                    home_drawing_board_text.setText(homelist.get(3).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(3).getIconUrl(), home_drawing_board_img, ImageLoadClass.options_homeskills);
                    home_coach_text.setText(homelist.get(4).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(4).getIconUrl(), home_coach_img, ImageLoadClass.options_homeskills);
                    home_ceremony_text.setText(homelist.get(5).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(5).getIconUrl(), home_ceremony_img, ImageLoadClass.options_homeskills);
                    home_sing_text.setText(homelist.get(6).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(6).getIconUrl(), home_sing_img, ImageLoadClass.options_homeskills);
                    home_part_time_job_text.setText(homelist.get(7).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(7).getIconUrl(), home_part_time_job_img, ImageLoadClass.options_homeskills);
                    home_consultation_text.setText(homelist.get(8).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(8).getIconUrl(), home_consultation_img, ImageLoadClass.options_homeskills);
                    home_other_text.setText(homelist.get(9).getThemeName());
                    ImageLoader.getInstance().displayImage("http://images.example/app/user/client/" + homelist.get(9).getIconUrl(), home_other_img, ImageLoadClass.options_homeskills);
                    }

                }

            }

        });
    }

    /**
     * Skill menu built by getskills. mMenus[i] is the type name of skillslist entry i, and
     * allmMenus[i] holds that type's theme names, so indexes in the left and right popup lists
     * line up with skillslist.
     */
    private String mMenus[];
    private String allmMenus[][];
    private List<GetSkillContent> skillslist;

    private void getskills() {
        ((MainActivity) getActivity()).factory.getskills(new CallBack<GetSkillPojo>(getActivity()) {
            @Override
            public void error(int code, String error) {

            }

            @Override
            public void success(GetSkillPojo s) {
                if (s.getStatusCode() == 0) {
                    skillslist = s.getList();

                    // The arrays are rebuilt on every success, sized to the new list. For example,
                    // three types with 4, 2 and 5 themes give mMenus a length of 3 and allmMenus
                    // rows of lengths 4, 2 and 5. A non-zero status leaves the previous menus and
                    // skillslist unchanged.
                    mMenus = new String[skillslist.size()];
                    allmMenus = new String[skillslist.size()][];
                    for (int i = 0; i < skillslist.size(); i++) {
                        mMenus[i] = skillslist.get(i).getTypeName();

                        allmMenus[i] = new String[skillslist.get(i).getThemeList().size()];
                        for (int j = 0; j < skillslist.get(i).getThemeList().size(); j++) {
                            allmMenus[i][j] = skillslist.get(i).getThemeList().get(j).getThemeName();
                        }
                    }
                }
            }

        });
    }

    /**
     * Loads one page and replaces the grid with it. page is recorded first so that auto-load
     * continues from it. A loading dialog covers the request, and the home category tiles are
     * refetched alongside it.
     */
    private void getUsers(String city, String skill, String loc, String gender, String age, String likes, String sort, int page, boolean isRefresh) {

        System.out.println("page = " + loc);
        this.page = page;
        // A dialog still showing from an earlier call is closed before the new one replaces the
        // field.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = createLoadingDialog(getActivity(), "正在加载...");
        loadingDialog.show();
        // Every caller passes page 1, so the tiles are refetched on each filter change and on each
        // pull-to-refresh.
        gethomeskills();
        ((MainActivity) getActivity()).factory.home2(city, skill, loc, gender, age, likes, sort, page, new CallBack<Home2>(getActivity()) {
            @Override
            public void error(int code, String error) {
                System.out.println("code = " + code + " error = " + error);
                loadingDialog.dismiss();
            }

            @Override
            public void success(Home2 s) {
                if (ResponseConfig.config(getActivity(), s.getStatusCode())) {
                    // A null or empty page leaves the grid showing its previous rows. Only the
                    // dialog is closed, and a toast is shown on the UI thread.
                    if (s.getList() == null || s.getList().size() == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    loadingDialog.dismiss();
                                } catch (Exception e) {

                                }
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_LONG).show();
                            }
                        });

                    } else {
                        Log.e("result", "can fing home user!");
                        loadingDialog.dismiss();
                        // The new page replaces the old list and a new adapter is built on it.
                        // addUsers later appends to this same list object.
                        list = s.getList();

                        adapter = new MyGridAdapter(getActivity(), list);
                        home_gridview.setAdapter(adapter);
                    }

                } else {
                    // When ResponseConfig.config rejects the status code, only the dialog is
                    // closed and the grid stays as it was.
                    loadingDialog.dismiss();
                }

            }
        });
    }

    /**
     * Fetches one later page and appends it to list without a loading dialog. Unlike getUsers, it
     * does not set page itself, because callBack has already advanced it.
     */
    private void addUsers(String city, String skill, String loc, String gender, String age, String likes, String sort, int page, boolean isRefresh) {

        System.out.println("page = " + loc);
        ((MainActivity) getActivity()).factory.home2(city, skill, loc, gender, age, likes, sort, page, new CallBack<Home2>(getActivity()) {
            @Override
            public void error(int code, String error) {
                System.out.println("code = " + code + " error = " + error);
                // The failed page is requested again by the next auto-load, unless a reload has
                // reset the page meanwhile.
                if (HomeFragment3.this.page == page) {
                    HomeFragment3.this.page = page - 1;
                }
            }

            @Override
            public void success(Home2 s) {
                if (ResponseConfig.config(getActivity(), s.getStatusCode())) {
                    // An empty page ends the appending: a toast is shown and nothing is added.
                    // page keeps the empty page's number, so the next auto-load asks for the page
                    // after it.
                    if (s.getList() == null || s.getList().size() == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_LONG).show();
                            }
                        });

                    } else {
                        Log.e("result", "can fing home user!");
                        addlist = s.getList();
                        // Rows are added to the list the adapter was built on in getUsers, and the
                        // adapter is then notified once for the whole batch.
                        for (int i = 0; i < addlist.size(); i++) {
                            list.add(addlist.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }

                }

            }
        });
    }

    /**
     * Reports this fragment to the host's listener. The uri argument is not passed on.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to MainActivity before the listener check, so any other host fails
        // here with a ClassCastException. Registering the handler lets MainActivity post city
        // changes that end up in refresh.
        mActivity = (MainActivity) context;
        mActivity.sethHandler(handler);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the shared views only when they still belong to this fragment's view.
        if (view != null && hide_view == view.findViewById(R.id.hide_view)) {
            // Comparing references with this view's own hide_view tells whether another instance
            // has since overwritten the statics. Only when it has not are all six cleared, so they
            // stop holding this view.
            hide_view = null;
            home_skill_selectora_text = null;
            home_sex_selectora_text = null;
            home_intelligence_selectora_text = null;
            home_skill_selector_text = null;
            home_sex_selector_text = null;
            home_intelligence_selector_text = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread, whatever the method
     * name says.
     */
    @Subscribe
    public void onEventMainThread(HomeLikeEvent event) {
        System.out.println("event bus on event main thread");
        event.getCount();
    }

    /**
     * Receives messages from MainActivity, which gets this handler in onAttach. Message 1 carries
     * a city in obj: every other filter is reset to '$' while the current loc is kept, and refresh
     * reloads page 1 and stores the new filters. Any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String city = msg.obj.toString();
                    String skill = "$";
                    String gender = "$";
                    String age = "$";
                    String likes = "$";
                    String sort = "$";
                    refresh(city, skill, loc, gender, age, likes, sort);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a non-cancelable loading dialog that shows msg beside an animated image. It stores
     * the dialog in loadingDialog and returns it, leaving the caller to show it.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = v.findViewById(R.id.img);
        // The image's background must be an AnimationDrawable, or this cast fails. Starting it
        // through post defers the start until the view has been attached, since a frame animation
        // started before that may not run.
        mAnimation = (AnimationDrawable) spaceshipImage.getBackground();
        // 显示动画
        spaceshipImage.post(new Runnable() {
            @Override
            public void run() {
                mAnimation.start();
            }
        });
        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        // setCancelable(false) only stops the dialog's own back handling. This listener still
        // dismisses the dialog on the first back press and ignores key repeats. Returning false
        // lets the event carry on to the dialog's normal handling.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    loadingDialog.dismiss();
                }
                return false;
            }

        });
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }


    @Override
    public void onClick(View v) {
        // Each category tile opens HomeClassificationActivity with the tile's current label as
        // 'keywords'. Those labels come from gethomeskills, so the layout's default text is sent
        // until that call succeeds.
        switch (v.getId()) {
            case R.id.home_model_layout:
                Intent intent1 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent1.putExtra("keywords", home_model_text.getText().toString());
                startActivity(intent1);
                break;
            case R.id.home_host_layout:
                Intent intent2 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent2.putExtra("keywords", home_host_text.getText().toString());
                startActivity(intent2);
                break;
            case R.id.home_dance_layout:
                Intent intent3 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent3.putExtra("keywords", home_dance_text.getText().toString());
                startActivity(intent3);
                break;
            case R.id.home_drawing_board_layout:
                Intent intent4 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent4.putExtra("keywords", home_drawing_board_text.getText().toString());
                startActivity(intent4);
                break;
            case R.id.home_coach_layout:
                Intent intent5 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent5.putExtra("keywords", home_coach_text.getText().toString());
                startActivity(intent5);
                break;
            case R.id.home_ceremony_layout:
                Intent intent6 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent6.putExtra("keywords", home_ceremony_text.getText().toString());
                startActivity(intent6);
                break;
            case R.id.home_sing_layout:
                Intent intent7 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent7.putExtra("keywords", home_sing_text.getText().toString());
                startActivity(intent7);
                break;
            case R.id.home_part_time_job_layout:
                Intent intent8 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent8.putExtra("keywords", home_part_time_job_text.getText().toString());
                startActivity(intent8);
                break;
            case R.id.home_consultation_layout:
                Intent intent9 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent9.putExtra("keywords", home_consultation_text.getText().toString());
                startActivity(intent9);
                break;
            case R.id.home_other_layout:
                Intent intent10 = new Intent(getActivity(), HomeClassificationActivity.class);
                intent10.putExtra("keywords", home_other_text.getText().toString());
                startActivity(intent10);
                break;
            default:
                break;
        }
    }

    ListView mListView1, mListView2, mListView3, mListView4;

    /**
     * Two-level skill popup, full width and 500 pixels high, anchored below whichever selector was
     * tapped. The left list shows mMenus with row 0 highlighted; the right list starts empty and
     * is filled by ItemClick. It needs getskills to have succeeded, which the selectors' click
     * handlers check through skillslist.
     */
    protected void initPopuptWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_window, null);
        WindowManager windowManager = getActivity().getWindowManager();
        windowManager.getDefaultDisplay();

        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, 500, true);


        mListView1 = contentView.findViewById(R.id.selector_skill_list1);
        mListView2 = contentView.findViewById(R.id.selector_skill_list2);
        mListView2.setAdapter(null);
        popListviewAdapter = new PopListviewAdapter(getActivity(), mMenus);
        popListviewAdapter.setSelectItem(0);
        mListView1.setAdapter(popListviewAdapter);
        mListView1.setOnItemClickListener(new ItemClick());
        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Alpha is set to 1.0 here and again on dismiss, so the host window stays fully opaque
        // while the popup is open.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1.0f);
        popupWindow.setOnDismissListener(new poponDismissListener());
        popupWindow.showAsDropDown(view);
    }


    /**
     * Handles the left list of the skill popup. Row 0 clears the skill filter whatever type name
     * it shows, reloads page 1 and closes the popup. Any other row is highlighted and fills the
     * right list with that type's themes; choosing a theme makes it the skill filter and the
     * label, reloads page 1 and closes the popup.
     */
    private class ItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int positiona,
                                long id) {
            if (positiona == 0) {
                skills = "技能筛选";
                skill = "$";
                // Only the bar that is visible has its label updated here. onScroll copies the
                // static label to the other bar when that bar appears.
                if (home_skill_selectora.getVisibility() == View.VISIBLE) {
                    home_skill_selectora_text.setText("技能筛选");
                } else {
                    home_skill_selector_text.setText("技能筛选");
                }
                getUsers(city, skill, loc, gender, age, likes, sort, 1, false);
                popupWindow.dismiss();
            } else {
                popListviewAdapter.setSelectItem(positiona);
                popListviewAdapter.notifyDataSetChanged();

                // 定义数据
                popListviewAdapter2 = new PopListviewaAdapter(getActivity(), allmMenus[positiona]);
                // 为listView2添加适配器
                mListView2.setAdapter(popListviewAdapter2);

                mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positionb,
                                            long id) {
                        // positiona is final so that this inner listener can use it. The chosen
                        // theme name becomes the keyword, the label text and the skill filter all
                        // at once.
                        keyword = allmMenus[positiona][positionb];
                        skills = keyword;
                        skill = keyword;
                        if (home_skill_selectora.getVisibility() == View.VISIBLE) {
                            home_skill_selectora_text.setText(keyword);
                        } else {
                            home_skill_selector_text.setText(keyword);
                        }
                        Log.e("result", skills + "");
                        getUsers(city, skill, loc, gender, age, likes, sort, 1, false);

                        popupWindow.dismiss();

                    }
                });
            }


        }

    }

    /**
     * Scroll listener with two jobs. After two idle stops at the very bottom of the grid it calls
     * the callback to load more, and as the header scrolls out of view or back into it, it shows
     * or hides the floating filter bar. Because it is static, it reaches the fragment only through
     * the callback and the static fields.
     */
    public static class AutoLoadListener implements AbsListView.OnScrollListener {
        /**
         * Last visible position and on-screen y of the bottom child, recorded at the first idle
         * stop at the bottom. Both are reset to 0 after a load or after any stop away from the
         * bottom.
         */
        private int getLastVisiblePosition = 0;
        private int lastVisiblePositionY = 0;
        private AutoLoadCallBack mCallback;

        public AutoLoadListener(AutoLoadCallBack callback) {
            mCallback = callback;
        }

        /**
         * 滑动状态改变
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //若滑动停止
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                //可见的最后一行index
                if (view.getLastVisiblePosition() == view.getCount() - 1) {

                    // The bottom item is visible. The first idle stop here stores its position and
                    // the last child's screen y, then returns. A later stop with the same position
                    // and y, meaning no rows were added and the list did not move, triggers the
                    // load. For example, with a count of 40, position 39 at y 1800 is stored on
                    // the first stop, and another stop at 39 and 1800 calls execute.
                    View v = view.getChildAt(view.getChildCount() - 1);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    int y = location[1];
                    Log.d("x" + location[0], "y" + location[1]);
                    //第一次拖至底部
                    if (view.getLastVisiblePosition() != getLastVisiblePosition && lastVisiblePositionY != y) {
                        getLastVisiblePosition = view.getLastVisiblePosition();
                        lastVisiblePositionY = y;
                        return;
                    }
                    //第二次拖至底部自动加载
                    else if (view.getLastVisiblePosition() == getLastVisiblePosition && lastVisiblePositionY == y) {

                        mCallback.execute();

                    }
                }
                // Reached after a load, after a stop that was not at the bottom, or when only one
                // of position and y matches the stored pair. In every case the next stop at the
                // bottom counts as a first one again.
                getLastVisiblePosition = 0;
                lastVisiblePositionY = 0;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // 头部筛选栏滚出屏幕时显示悬浮筛选栏，回到顶部时隐藏
            if (firstVisibleItem >= 1) {
                // Once the header row has scrolled away, the floating bar is shown with the
                // current labels and tag is set back to 1.
                tag = 1;
                hide_view.setVisibility(View.VISIBLE);
                home_skill_selector_text.setText(skills);
                home_sex_selector_text.setText(sex);
                home_intelligence_selector_text.setText(Intelligence);
            } else if (firstVisibleItem == 0) {
                // Back at the top, the floating bar is hidden and the header bar's labels are
                // synced only on the first onScroll there, while tag is still 1. Each call
                // increments tag, so later calls at the top skip this. Because tag starts at 1,
                // the first call at the top after creation also hides the bar.
                if (tag == 1) {
                    hide_view.setVisibility(View.GONE);
                    home_skill_selectora_text.setText(skills);
                    home_sex_selectora_text.setText(sex);
                    home_intelligence_selectora_text.setText(Intelligence);
                }
                tag++;

            }
        }

        /**
         * Implemented by the fragment's callBack, which advances page and calls addUsers.
         */
        public static interface AutoLoadCallBack {
            void execute();
        }
    }

    PopupWindow popupWindow;
    PopupWindow popupWindow1;
    PopupWindow popupWindow2;

    /**
     * Changes the alpha in the host activity's window attributes. Every caller in this class
     * passes 1.0.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Shared by all three popups, so the window alpha is restored whichever of them closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    PopListviewAdapter popListviewAdapter;
    PopListviewaAdapter popListviewAdapter2;
    PopListviewaAdapter popListviewAdapter3;
    PopListviewaAdapter popListviewAdapter4;


    /**
     * Sort choices. Position 0 sends likes as 'desc', position 1 sends sort as 'desc', and
     * position 2 clears both, sending '$' for each.
     */
    String intelligence_selector_string[] = {"按人气", "按租量", "随机排序"};

    protected void initPopuptWindow1(View view) {

        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_window1, null);
        WindowManager windowManager = getActivity().getWindowManager();
        windowManager.getDefaultDisplay();


        // Sort popup, full width and 500 pixels high, anchored below the tapped selector. Each
        // choice updates the Intelligence label on the visible bar, sets likes and sort, reloads
        // page 1 and closes the popup.
        popupWindow1 = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, 500, true);

        mListView3 = contentView.findViewById(R.id.intelligence_listview);
        popListviewAdapter3 = new PopListviewaAdapter(getActivity(), intelligence_selector_string);
        mListView3.setAdapter(popListviewAdapter3);
        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intelligence = "按人气";
                    if (home_intelligence_selectora.getVisibility() == View.VISIBLE) {
                        home_intelligence_selectora_text.setText(Intelligence);
                    } else {
                        home_intelligence_selector_text.setText(Intelligence);
                    }
                    // likes and sort are set together so that only one ordering is requested at a
                    // time; choosing this one clears sort.
                    likes = "desc";
                    sort = "$";
                    getUsers(city, skill, loc, gender, age, likes, sort, 1, false);
                } else if (position == 1) {
                    Intelligence = "按租量";
                    if (home_intelligence_selectora.getVisibility() == View.VISIBLE) {
                        home_intelligence_selectora_text.setText(Intelligence);
                    } else {
                        home_intelligence_selector_text.setText(Intelligence);
                    }
                    likes = "$";
                    sort = "desc";
                    getUsers(city, skill, loc, gender, age, likes, sort, 1, false);
                } else if (position == 2) {
                    Intelligence = "智能筛选";
                    if (home_intelligence_selectora.getVisibility() == View.VISIBLE) {
                        home_intelligence_selectora_text.setText(Intelligence);
                    } else {
                        home_intelligence_selector_text.setText(Intelligence);
                    }
                    // The third choice puts the label back to its starting text and clears both
                    // orderings.
                    likes = "$";
                    sort = "$";
                    getUsers(city, skill, loc, gender, age, likes, sort, 1, false);
                }
                popupWindow1.dismiss();
            }
        });

        // 设置PopupWindow外部区域是否可触摸
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);

        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1.0f);
        popupWindow1.setOnDismissListener(new poponDismissListener());
        popupWindow1.showAsDropDown(view);

    }

    /**
     * Gender choices for the gender filter: position 0 sends '$', position 1 sends '1' and
     * position 2 sends '2'.
     */
    String sex_selector_string[] = {"全部", "男", "女"};

    protected void initPopuptWindow2(View view) {

        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_window2, null);
        WindowManager windowManager = getActivity().getWindowManager();
        windowManager.getDefaultDisplay();


        // Gender popup, built the same way as the sort popup. Each choice updates the sex label on
        // the visible bar, sets gender, reloads page 1 and closes the popup.
        popupWindow2 = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, 500, true);

        mListView4 = contentView.findViewById(R.id.sex_listview);

        popListviewAdapter4 = new PopListviewaAdapter(getActivity(), sex_selector_string);
        mListView4.setAdapter(popListviewAdapter4);
        mListView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    sex = "不限男女";
                    if (home_sex_selectora.getVisibility() == View.VISIBLE) {
                        home_sex_selectora_text.setText(sex);
                    } else {
                        home_sex_selector_text.setText(sex);
                    }
                    gender = "$";
                    getUsers(city, skill, loc, gender, age, likes, sort, 1, false);
                } else if (position == 1) {
                    sex = "男";
                    if (home_sex_selectora.getVisibility() == View.VISIBLE) {
                        home_sex_selectora_text.setText(sex);
                    } else {
                        home_sex_selector_text.setText(sex);
                    }
                    gender = "1";
                    getUsers(city, skill, loc, gender, age, likes, sort, 1, false);
                } else if (position == 2) {
                    sex = "女";
                    if (home_sex_selectora.getVisibility() == View.VISIBLE) {
                        home_sex_selectora_text.setText(sex);
                    } else {
                        home_sex_selector_text.setText(sex);
                    }
                    gender = "2";
                    getUsers(city, skill, loc, gender, age, likes, sort, 1, false);
                }
                // The popup closes only after the filter has been stored and the page-1 reload has
                // started.
                popupWindow2.dismiss();
            }
        });

        // 设置PopupWindow外部区域是否可触摸
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setFocusable(true);

        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1.0f);
        popupWindow2.setOnDismissListener(new poponDismissListener());
        popupWindow2.showAsDropDown(view);

    }


}
