/*
 * Fragment hosted by Info2Activity that shows another user's public service page: the service
 * city, the first listed skill's name, price, summary and up to three pictures, and a weekly
 * availability grid of 21 checkboxes (seven days by three slots). onCreateView inflates the layout
 * and reads the session's user id, token and code from the AppEmpty singleton. initView then binds
 * every view, takes the target user id from the host, and starts two asynchronous requests through
 * the host's requestFactory. Their callbacks write straight into the bound views, so the views
 * must exist before either request is sent.
 */
package com.jy.empty.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.Info2Activity;
import com.jy.empty.model.Info2GetTimeData;
import com.jy.empty.model.Info2GetTimePojo;
import com.jy.empty.model.Info2LeavingContent;
import com.jy.empty.model.Info2SkillPojo;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 给别人看的：主页
 */
public class InfoSkillFragment extends Fragment {
    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    /**
     * Root of the inflated layout, kept so initView can look up its children.
     */
    private View view;
    private TextView info2_service_city;  //主页展示页面的所在城市
    private TextView info2_skill_name; //服务名称
    private TextView info2_skill_price; //报价
    private TextView info2_skill_content; //服务概述
    private ImageView info2_skill_img1; //服务图片
    private ImageView info2_skill_img2;
    private ImageView info2_skill_img3;
    /**
     * Public, unlike the other view fields, so they can be reached from outside the fragment; they
     * stay null until initView has run.
     */
    public LinearLayout info2_leavingmessage_layout; //留言布局
    public TextView info2_leaving_message_num; //留言板数字

    /**
     * Session values copied from AppEmpty in onCreateView; every request sends the token plus
     * UUIDUtils.getUUID(vCode).
     */
    private int userId;
    private String token;
    private String vCode;
    private int tarid;
    private String serviceCity;
    public List<Info2LeavingContent> LeavingMessagelist;
    /**
     * Holds the plan entries from the latest successful getplantime response.
     */
    private List<Info2GetTimeData> list;

    /**
     * A public no-argument constructor is needed because the framework re-creates fragments
     * reflectively, for example after a configuration change.
     */
    public InfoSkillFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InfoSkillFragment.
     */
    public static InfoSkillFragment newInstance(String param1, String param2) {
        // Parameters go into the arguments Bundle rather than fields so they survive the framework
        // re-creating the fragment through the empty constructor.
        InfoSkillFragment fragment = new InfoSkillFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor directly instead of
        // newInstance, so the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_info_skill, container, false);
        // Read before initView because both requests it starts need the token and code, and
        // getcity also needs userId.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();


        // Must run after inflation: it calls findViewById on view, and the callbacks it triggers
        // write into the fields it sets.
        initView();
        return view;
    }

    private void initView() {
        info2_service_city = view.findViewById(R.id.info2_service_city); //所在城市
        info2_skill_name = view.findViewById(R.id.info2_skill_name); //服务内容的标题
        info2_skill_price = view.findViewById(R.id.info2_skill_price); //服务价格
        info2_skill_content = view.findViewById(R.id.info2_skill_content); //服务内容
        info2_skill_img1 = view.findViewById(R.id.info2_skill_img1); //服务图片
        info2_skill_img2 = view.findViewById(R.id.info2_skill_img2);
        info2_skill_img3 = view.findViewById(R.id.info2_skill_img3);
        info2_leavingmessage_layout = view.findViewById(R.id.info2_leavingmessage_layout); //留言板布局
        info2_leaving_message_num = view.findViewById(R.id.info2_leaving_message_num); //留言板数字

        // Boxes a, b and c of each day match plan slot values 1, 2 and 3 in getplantime; the
        // weekend_* row is day 7.
        monday_boxa = view.findViewById(R.id.monday_boxa);
        monday_boxb = view.findViewById(R.id.monday_boxb);
        monday_boxc = view.findViewById(R.id.monday_boxc);
        tuesday_boxa = view.findViewById(R.id.tuesday_boxa);
        tuesday_boxb = view.findViewById(R.id.tuesday_boxb);
        tuesday_boxc = view.findViewById(R.id.tuesday_boxc);
        wednesday_boxa = view.findViewById(R.id.wednesday_boxa);
        wednesday_boxb = view.findViewById(R.id.wednesday_boxb);
        wednesday_boxc = view.findViewById(R.id.wednesday_boxc);
        thursday_boxa = view.findViewById(R.id.thursday_boxa);
        thursday_boxb = view.findViewById(R.id.thursday_boxb);
        thursday_boxc = view.findViewById(R.id.thursday_boxc);
        friday_boxa = view.findViewById(R.id.friday_boxa);
        friday_boxb = view.findViewById(R.id.friday_boxb);
        friday_boxc = view.findViewById(R.id.friday_boxc);
        saturday_boxa = view.findViewById(R.id.saturday_boxa);
        saturday_boxb = view.findViewById(R.id.saturday_boxb);
        saturday_boxc = view.findViewById(R.id.saturday_boxc);
        weekend_boxa = view.findViewById(R.id.weekend_boxa);
        weekend_boxb = view.findViewById(R.id.weekend_boxb);
        weekend_boxc = view.findViewById(R.id.weekend_boxc);

        // the user shown by the host Info2Activity (its "targetid" extra)
        tarid = ((Info2Activity) getActivity()).id;

        // The two requests run concurrently and may finish in either order; that is harmless
        // because they write to separate views (text and images versus checkboxes).
        getcity();
        getplantime();

    }

    private CheckBox monday_boxa;
    private CheckBox monday_boxb;
    private CheckBox monday_boxc;
    private CheckBox tuesday_boxa;
    private CheckBox tuesday_boxb;
    private CheckBox tuesday_boxc;
    private CheckBox wednesday_boxa;
    private CheckBox wednesday_boxb;
    private CheckBox wednesday_boxc;
    private CheckBox thursday_boxa;
    private CheckBox thursday_boxb;
    private CheckBox thursday_boxc;
    private CheckBox friday_boxa;
    private CheckBox friday_boxb;
    private CheckBox friday_boxc;
    private CheckBox saturday_boxa;
    private CheckBox saturday_boxb;
    private CheckBox saturday_boxc;
    private CheckBox weekend_boxa;
    private CheckBox weekend_boxb;
    private CheckBox weekend_boxc;

    //获取城市
    private void getcity() {
        ((Info2Activity) getActivity()).requestFactory.getUserInfo(token, UUIDUtils.getUUID(vCode), userId, tarid, new CallBack<ResponseUserInfo>(getActivity()) {
            @Override
            public void success(ResponseUserInfo responseUserInfo) {
                // Views are filled only when ResponseConfig.config accepts the status code;
                // otherwise nothing on screen changes.
                if (ResponseConfig.config(InfoSkillFragment.this.getActivity(), responseUserInfo.getStatusCode())) {
                    System.out.println(responseUserInfo);

                    info2_service_city.setText(responseUserInfo.getServiceCity());
                    // Only the first skill (index 0) is shown; an empty skill list leaves name,
                    // price, summary and images as the layout defines them.
                    if (responseUserInfo.getSkills().size() != 0) {
                        info2_skill_name.setText(responseUserInfo.getSkills().get(0).getSkillName()); //服务名称
                        // Appending an empty string turns the price into text, so the CharSequence
                        // overload of setText is used; a bare int would be taken as a string
                        // resource id.
                        info2_skill_price.setText(responseUserInfo.getSkills().get(0).getUnitPrice() + ""); //报价
                        info2_skill_content.setText(responseUserInfo.getSkills().get(0).getSkillIntroduce()); //服务概述
                        // Each of the three picture slots is handled on its own: a non-null URL
                        // makes the ImageView visible and Universal Image Loader fetches and shows
                        // it asynchronously, while a null URL sets GONE so the slot takes no
                        // space.
                        if (responseUserInfo.getSkills().get(0).getImgUrl1() != null) { //服务图片
                            info2_skill_img1.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(0).getImgUrl1(), info2_skill_img1);
                        } else {
                            info2_skill_img1.setVisibility(View.GONE);
                        }

                        if (responseUserInfo.getSkills().get(0).getImgUrl2() != null) { //服务图片
                            info2_skill_img2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(0).getImgUrl2(), info2_skill_img2);
                        } else {
                            info2_skill_img2.setVisibility(View.GONE);
                        }

                        if (responseUserInfo.getSkills().get(0).getImgUrl3() != null) { //服务图片
                            info2_skill_img3.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(responseUserInfo.getSkills().get(0).getImgUrl3(), info2_skill_img3);
                        } else {
                            info2_skill_img3.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void error(int code, String error) {
                // Failures are only logged under the tag "info"; the views keep their inflated
                // contents.
                Log.e("info", code + " code");
                Log.e("info", error);
            }
        });

    }

    /**
     * Fetches the target user's weekly plan for tarid; unlike getcity, it sends no userId.
     */
    private void getplantime() {
        ((Info2Activity) getActivity()).requestFactory.getplantime(token, UUIDUtils.getUUID(vCode), tarid, new CallBack<Info2GetTimePojo>(getActivity()) {
            @Override
            public void success(Info2GetTimePojo info2GetTimePojo) {
                // Success is judged by a status code of exactly 0 here, not by ResponseConfig, and
                // a null plan list is skipped.
                if (info2GetTimePojo.getStatusCode() == 0 && info2GetTimePojo.getUserPlanlist() != null) {
                    list = info2GetTimePojo.getUserPlanlist();
                    // Each entry checks at most one box, chosen by its week (1 to 7, Monday to
                    // Sunday) and time (1 to 3). For example, week 3 with time 2 checks
                    // wednesday_boxb. Entries with other values are passed over, duplicate entries
                    // check the same box again, and no box is ever cleared, so the grid shows the
                    // union of all entries.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getWeek() == 1) { //星期一
                            if (list.get(i).getTime() == 1) {
                                monday_boxa.setChecked(true);
                            } else if (list.get(i).getTime() == 2) {
                                monday_boxb.setChecked(true);
                            } else if (list.get(i).getTime() == 3) {
                                monday_boxc.setChecked(true);
                            }
                        } else if (list.get(i).getWeek() == 2) { //星期二
                            if (list.get(i).getTime() == 1) {
                                tuesday_boxa.setChecked(true);
                            } else if (list.get(i).getTime() == 2) {
                                tuesday_boxb.setChecked(true);
                            } else if (list.get(i).getTime() == 3) {
                                tuesday_boxc.setChecked(true);
                            }
                        } else if (list.get(i).getWeek() == 3) { //星期三
                            if (list.get(i).getTime() == 1) {
                                wednesday_boxa.setChecked(true);
                            } else if (list.get(i).getTime() == 2) {
                                wednesday_boxb.setChecked(true);
                            } else if (list.get(i).getTime() == 3) {
                                wednesday_boxc.setChecked(true);
                            }
                        } else if (list.get(i).getWeek() == 4) { //星期四
                            if (list.get(i).getTime() == 1) {
                                thursday_boxa.setChecked(true);
                            } else if (list.get(i).getTime() == 2) {
                                thursday_boxb.setChecked(true);
                            } else if (list.get(i).getTime() == 3) {
                                thursday_boxc.setChecked(true);
                            }
                        } else if (list.get(i).getWeek() == 5) { //星期五
                            if (list.get(i).getTime() == 1) {
                                friday_boxa.setChecked(true);
                            } else if (list.get(i).getTime() == 2) {
                                friday_boxb.setChecked(true);
                            } else if (list.get(i).getTime() == 3) {
                                friday_boxc.setChecked(true);
                            }
                        } else if (list.get(i).getWeek() == 6) { //星期六
                            if (list.get(i).getTime() == 1) {
                                saturday_boxa.setChecked(true);
                            } else if (list.get(i).getTime() == 2) {
                                saturday_boxb.setChecked(true);
                            } else if (list.get(i).getTime() == 3) {
                                saturday_boxc.setChecked(true);
                            }
                        } else if (list.get(i).getWeek() == 7) { //星期天
                            if (list.get(i).getTime() == 1) {
                                weekend_boxa.setChecked(true);
                            } else if (list.get(i).getTime() == 2) {
                                weekend_boxb.setChecked(true);
                            } else if (list.get(i).getTime() == 3) {
                                weekend_boxc.setChecked(true);
                            }
                        }
                    }
                }
            }

            // Errors are ignored, so the grid stays as inflated.
            @Override
            public void error(int code, String error) {

            }
        });
    }


    /**
     * Requests the target's skill list and fills only the name, price and summary text from the
     * first skill; it touches neither the city nor the images.
     */
    private void getskill() {
        ((Info2Activity) getActivity()).requestFactory.getskill(token, UUIDUtils.getUUID(vCode), tarid, new CallBack<Info2SkillPojo>(getActivity()) {
            @Override
            public void success(Info2SkillPojo info2SkillPojo) {
                // Logs the raw status code under the tag "result" before ResponseConfig decides
                // whether to use the response.
                Log.e("result", "3333" + info2SkillPojo.getStatusCode());
                if (ResponseConfig.config(InfoSkillFragment.this.getActivity(), info2SkillPojo.getStatusCode())) {

                    info2_skill_name.setText(info2SkillPojo.getSkills().get(0).getSkillName());
                    info2_skill_price.setText(info2SkillPojo.getSkills().get(0).getUnitPrice() + "");
                    info2_skill_content.setText(info2SkillPojo.getSkills().get(0).getSkillIntroduce());

                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    /**
     * The uri argument is not passed on; the listener receives this fragment. Before attach or
     * after detach mListener is null and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Besides being an Info2Activity (the casts in initView and the request methods need it),
        // the host must implement OnFragmentInteractionListener, or attaching fails with a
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
        // Dropping the reference stops onButtonPressed from reaching a detached activity and keeps
        // the fragment from holding on to it.
        mListener = null;
    }
}
