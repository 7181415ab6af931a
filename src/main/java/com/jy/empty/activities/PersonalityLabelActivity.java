/*
 * Lets a user finish publishing a skill. The screen collects body measurements, grade choices and
 * personality labels, and which input rows it shows depends on the skill name in the launching
 * intent. onCreate reads the weekly schedule and skill name from the extras, then initView binds
 * the views, wires the listeners and requests the label list for the grid. The next button opens a
 * dialog with two routes. One submits directly: puttime runs, and only if the server accepts it
 * does updateskill run and open MainActivity. The other copies the inputs into the same bundle and
 * moves on to SkillPictureActivity. The radio groups and text fields write instance fields that
 * both routes read.
 */
package com.jy.empty.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.ArraySet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.LabelGridAdapter;
import com.jy.empty.model.LabelContent;
import com.jy.empty.model.LabelPojo;
import com.jy.empty.model.PlanGetTimeClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.UpdateSkillPojo;
import com.jy.empty.model.UserLabel;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.LabelPublicClass;
import com.jy.empty.weidget.view.LabelGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Registers itself with AppEmpty on creation and takes the user id, token and verification code
 * from it, so AppEmpty must already hold a logged-in session when this screen opens.
 */
public class PersonalityLabelActivity extends Activity {

    /**
     * Optional input rows; initView makes a subset visible according to skillname, and abel_label
     * is the label panel that abel_person_label opens and the two label buttons close.
     */
    LinearLayout abel_hight;
    LinearLayout abel_bust;
    LinearLayout abel_waist;
    LinearLayout abel_hipline;
    LinearLayout abel_legs;
    LinearLayout abel_level;
    LinearLayout abel_mandarin;
    LinearLayout abel_timbre;
    LinearLayout abel_person_label;
    LinearLayout abel_label;


    RelativeLayout personality_back_layout;

    //身高、胸围、腰围、臀围、腿长
    private EditText abel_hight_text;
    /**
     * These inputs are read as raw strings only when a dialog button is pressed; updateskill later
     * parses the non-empty ones as int.
     */
    private EditText abel_bust_text;
    private EditText abel_waist_text;
    private EditText abel_hipline_text;
    private EditText abel_legs_text;

    //标签

    private TextView checkbox_a;
    private TextView checkbox_b;
    private TextView checkbox_c;
    private TextView checkbox_d;
    private TextView checkbox_e;
    private TextView checkbox_f;
    private TextView checkbox_g;
    private TextView checkbox_h;
    private TextView checkbox_i;
    private TextView checkbox_j;
    private TextView checkbox_k;
    private TextView checkbox_l;

    //级别
    private RadioGroup abel_level_group;
    /**
     * When a button is checked, its displayed text, not its id, becomes userGrade; the same
     * pattern holds for the mandarin and timbre groups.
     */
    private RadioButton abel_level_radiobtna, abel_level_radiobtnb, abel_level_radiobtnc;
    //普通话
    private RadioGroup abel_mandarin_group;
    private RadioButton abel_mandarin_btna, abel_mandarin_btnb, abel_mandarin_btnc;

    //音色
    private RadioGroup abel_timbre_group;
    private RadioButton abel_timbre_btna, abel_timbre_btnb, abel_timbre_btnc, abel_timbre_btnd;

    private ImageView personality_back_img;
    private TextView personality_skill_next;


    /**
     * 胸围
     */
    private String bust;
    /**
     * 身高
     */
    private String height;
    /**
     * 腰围
     */
    private String waist;
    /**
     * 臀围
     */
    private String hipline;
    /**
     * 腿长
     */

    private String legsLong;

    /**
     * Public static, so code outside this class can reach this screen's label views; they are
     * assigned in initView and cleared in onDestroy.
     */
    public static TextView label_person_textview;
    public static TextView label_person_texta;
    public static TextView label_person_textb;
    public static TextView label_person_textc;


    private Button abel_label_btna;
    private Button abel_label_btnb;

    /**
     * 用户等级
     */
    private String userGrade = "舞者";
    /**
     * These three defaults stay in effect until the matching radio group reports a check, and both
     * submit routes send all three whatever the skill is.
     */
    private String mandarinGrade = "一级";
    /**
     * 音质
     */
    private String singerFeatures = "细腻";
    /**
     * Every request sends token together with a UUID derived from vCode, and the two write
     * requests also send userId.
     */
    private int userId;
    private String token;
    private String vCode;
    private RequestFactory factory;
    private List<LabelContent> labelContents;
    private String skillname;

    /**
     * Schedule strings from the launching extras, passed unchanged into PlanGetTimeClass by
     * puttime.
     */
    private String week1;
    private String week2;
    private String week3;
    private String week4;
    private String week5;
    private String week6;
    private String week7;
    /**
     * Launching extras, kept for the life of the screen: updateskill reads the skill keys from it,
     * and the authentication route adds measurement and grade keys and forwards the same object.
     */
    private Bundle bundle;
    /**
     * Created only on the direct-submit route before puttime runs, and dismissed by the error
     * callbacks or by a successful updateskill.
     */
    private ProgressDialog putdialog;
    private List<UserLabel> labellist;

    private LabelGridAdapter labelGridAdapter;
    private LabelGridView labelGridView;
    /**
     * Public static, so code outside this class can fill it; this class only creates it in
     * onCreate and reads it.
     */
    public static List<UserLabel> labelId;
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requires extras carrying week1 to week7 and a non-null skillname, because getExtras is
        // dereferenced here and initView calls skillname.equals.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_label);
        factory = RequestFactory.getInstance(this);
        AppEmpty.instance.addActivity(this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        // A fresh list on each creation replaces whatever list an earlier instance left in the
        // static field.
        labelId = new ArrayList<UserLabel>();
        // updateskill sends the labels chosen in the grid on this screen.
        labellist = labelId;
        Intent intent = getIntent();
        bundle = intent.getExtras();
        week1 = bundle.getString("week1");
        week2 = bundle.getString("week2");
        week3 = bundle.getString("week3");
        week4 = bundle.getString("week4");
        week5 = bundle.getString("week5");
        week6 = bundle.getString("week6");
        week7 = bundle.getString("week7");
        skillname = bundle.getString("skillname");
        initView();
    }

    /**
     * Binds the views, sets row visibility, wires every listener and finally starts loading the
     * label grid.
     */
    private void initView() {
        abel_hight = findViewById(R.id.abel_hight);
        abel_bust = findViewById(R.id.abel_bust);
        abel_waist = findViewById(R.id.abel_waist);
        abel_hipline = findViewById(R.id.abel_hipline);
        abel_legs = findViewById(R.id.abel_legs);
        abel_level = findViewById(R.id.abel_level);
        abel_mandarin = findViewById(R.id.abel_mandarin);
        abel_timbre = findViewById(R.id.abel_timbre);
        abel_person_label = findViewById(R.id.abel_person_label);
        abel_label = findViewById(R.id.abel_label);
        personality_back_layout = findViewById(R.id.personality_back_layout);
        abel_hight_text = findViewById(R.id.abel_hight_text);
        abel_bust_text = findViewById(R.id.abel_bust_text);
        abel_waist_text = findViewById(R.id.abel_waist_text);
        abel_hipline_text = findViewById(R.id.abel_hipline_text);
        abel_legs_text = findViewById(R.id.abel_legs_text);
        labelGridView = findViewById(R.id.label_gridview);
        abel_level_group = findViewById(R.id.abel_level_group);
        abel_level_radiobtna = findViewById(R.id.abel_level_radiobtna);
        abel_level_radiobtnb = findViewById(R.id.abel_level_radiobtnb);
        abel_level_radiobtnc = findViewById(R.id.abel_level_radiobtnc);
        abel_mandarin_group = findViewById(R.id.abel_mandarin_group);
        abel_mandarin_btna = findViewById(R.id.abel_mandarin_btna);
        abel_mandarin_btnb = findViewById(R.id.abel_mandarin_btnb);
        abel_mandarin_btnc = findViewById(R.id.abel_mandarin_btnc);
        abel_timbre_group = findViewById(R.id.abel_timbre_group);
        abel_timbre_btna = findViewById(R.id.abel_timbre_btna);
        abel_timbre_btnb = findViewById(R.id.abel_timbre_btnb);
        abel_timbre_btnc = findViewById(R.id.abel_timbre_btnc);
        abel_timbre_btnd = findViewById(R.id.abel_timbre_btnd);
        personality_back_img = findViewById(R.id.personality_back_img);
        personality_skill_next = findViewById(R.id.personality_skill_next);
        abel_label_btna = findViewById(R.id.abel_label_btna);
        abel_label_btnb = findViewById(R.id.abel_label_btnb);

        // Skill names are compared exactly, and any other name makes no row visible here. For
        // example, "模特" shows the height, bust, waist, hipline and legs rows but does not make the
        // personality-label row visible.
        if (skillname.equals("唱歌")) {
            abel_hight.setVisibility(View.VISIBLE);
            abel_timbre.setVisibility(View.VISIBLE);
            abel_person_label.setVisibility(View.VISIBLE);
            abel_waist.setVisibility(View.VISIBLE);

        } else if (skillname.equals("礼仪")) {

            abel_hight.setVisibility(View.VISIBLE);
            abel_bust.setVisibility(View.VISIBLE);
            abel_waist.setVisibility(View.VISIBLE);
            abel_hipline.setVisibility(View.VISIBLE);
            abel_person_label.setVisibility(View.VISIBLE);

        } else if (skillname.equals("模特")) {

            abel_hight.setVisibility(View.VISIBLE);
            abel_bust.setVisibility(View.VISIBLE);
            abel_waist.setVisibility(View.VISIBLE);
            abel_hipline.setVisibility(View.VISIBLE);
            abel_legs.setVisibility(View.VISIBLE);
        } else if (skillname.equals("舞蹈")) {

            abel_hight.setVisibility(View.VISIBLE);
            abel_level.setVisibility(View.VISIBLE);
            abel_person_label.setVisibility(View.VISIBLE);
        } else if (skillname.equals("主持人")) {
            abel_hight.setVisibility(View.VISIBLE);
            abel_mandarin.setVisibility(View.VISIBLE);
            abel_person_label.setVisibility(View.VISIBLE);
        }

        // The header layout and the back image both close the screen without saving anything.
        personality_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        personality_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        personality_skill_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is inflated on every press of next; each button dismisses it before
                // doing its own work.
                final View authenticationView = LayoutInflater.from(PersonalityLabelActivity.this).inflate(R.layout.authentication_dialog_layout, null);
                final AlertDialog dialog = new AlertDialog.Builder(PersonalityLabelActivity.this).create();
                dialog.setView(authenticationView);
                dialog.show();
                Button pe_complete;
                Button pe_authentication;
                pe_complete = authenticationView.findViewById(R.id.pe_complete);
                pe_authentication = authenticationView.findViewById(R.id.pe_authentication);
                // Direct submit with the measurements typed on this screen.
                pe_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        height = abel_hight_text.getText().toString();
                        bust = abel_bust_text.getText().toString();
                        waist = abel_waist_text.getText().toString();
                        hipline = abel_hipline_text.getText().toString();
                        legsLong = abel_legs_text.getText().toString();
                        // The progress dialog can be cancelled with back but not by touching
                        // outside it; cancelling hides it without stopping the requests.
                        putdialog = new ProgressDialog(PersonalityLabelActivity.this, 3);
                        putdialog.setMessage("正在添加，请稍后...");
                        putdialog.setCanceledOnTouchOutside(false);
                        putdialog.setCancelable(true);
                        putdialog.show();
                        // Starts the two-step submit; updateskill is reached only from puttime's
                        // success callback.
                        puttime();
                    }
                });
                // Forwards everything to SkillPictureActivity instead of submitting; no request is
                // made on this route.
                pe_authentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        try {
                            height = abel_hight_text.getText().toString() + "";
                        } catch (Exception e) {

                        }

                        try {
                            bust = abel_bust_text.getText().toString() + "";
                        } catch (Exception e) {

                        }

                        try {
                            waist = abel_waist_text.getText().toString() + "";
                        } catch (Exception e) {
                        }

                        try {
                            hipline = abel_hipline_text.getText().toString() + "";
                        } catch (Exception e) {

                        }

                        try {
                            legsLong = abel_legs_text.getText().toString() + "";
                        } catch (Exception e) {
                        }


                        // Shares the same list object with the LabelPublicClass singleton rather
                        // than putting the labels in the bundle.
                        LabelPublicClass.getInstance().list = labelId;

                        // The keys are added to the incoming bundle, so the next screen receives
                        // the weeks, skill keys and images already there plus these values.
                        bundle.putString("height", height);
                        bundle.putString("bust", bust);
                        bundle.putString("waist", waist);
                        bundle.putString("hipline", hipline);
                        bundle.putString("legsLong", legsLong);
                        bundle.putString("mandarinGrade", mandarinGrade);
                        bundle.putString("userGrade", userGrade);
                        bundle.putString("singerFeatures", singerFeatures);

                        Intent intent = new Intent(PersonalityLabelActivity.this, SkillPictureActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        });

        // Only the three known ids update userGrade; any other checked id leaves the previous
        // value.
        abel_level_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.abel_level_radiobtna:
                        userGrade = abel_level_radiobtna.getText().toString();
                        break;
                    case R.id.abel_level_radiobtnb:
                        userGrade = abel_level_radiobtnb.getText().toString();

                        break;
                    case R.id.abel_level_radiobtnc:
                        userGrade = abel_level_radiobtnc.getText().toString();
                        break;

                }

            }
        });
        abel_mandarin_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.abel_mandarin_btna:
                        mandarinGrade = abel_mandarin_btna.getText().toString();
                        break;
                    case R.id.abel_mandarin_btnb:
                        mandarinGrade = abel_mandarin_btnb.getText().toString();
                        break;
                    case R.id.abel_mandarin_btnc:
                        mandarinGrade = abel_mandarin_btnc.getText().toString();
                        break;
                }

            }
        });
        abel_timbre_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.abel_timbre_btna:
                        singerFeatures = abel_timbre_btna.getText().toString();
                        break;
                    case R.id.abel_timbre_btnb:
                        singerFeatures = abel_timbre_btnb.getText().toString();
                        break;
                    case R.id.abel_timbre_btnc:
                        singerFeatures = abel_timbre_btnc.getText().toString();
                        break;
                    case R.id.abel_timbre_btnd:
                        singerFeatures = abel_timbre_btnd.getText().toString();
                        break;

                }

            }
        });


        // Tapping the label row reveals the label panel, and either panel button hides it again;
        // neither button changes labelId.
        abel_person_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abel_label.setVisibility(View.VISIBLE);
            }
        });
        abel_label_btna.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                abel_label.setVisibility(View.GONE);

            }
        });


        abel_label_btnb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abel_label.setVisibility(View.GONE);
            }
        });

        // The static views point at this instance's layout until onDestroy clears them.
        label_person_textview = findViewById(R.id.label_person_textview);
        label_person_texta = findViewById(R.id.label_person_texta);
        label_person_textb = findViewById(R.id.label_person_textb);
        label_person_textc = findViewById(R.id.label_person_textc);

        // Runs last, so labelGridView is already bound when the callback sets its adapter.
        getlabel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only if they still belong to this instance, so a newer instance that
        // has already reassigned them keeps its own views.
        if (label_person_textview != null && label_person_textview.getContext() == this) {
            label_person_textview = null;
            label_person_texta = null;
            label_person_textb = null;
            label_person_textc = null;
        }
    }

    /**
     * Fills the label grid from the server; only status code 0 sets an adapter, and the error
     * callback does nothing, so on failure the grid stays empty.
     */
    private void getlabel() {
        factory.getlabel(token, UUIDUtils.getUUID(vCode), new CallBack<LabelPojo>(this) {
            @Override
            public void success(LabelPojo labelPojo) {
                if (labelPojo.getStatusCode() == 0) {
                    labelContents = labelPojo.getList();
                    labelGridAdapter = new LabelGridAdapter(PersonalityLabelActivity.this, labelContents);
                    labelGridView.setAdapter(labelGridAdapter);
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    /**
     * Wraps the seven week strings in PlanGetTimeClass and uploads them as the first step of a
     * direct submit.
     */
    private void puttime() {
        PlanGetTimeClass planGetTimeClass = new PlanGetTimeClass();
        planGetTimeClass.setWeek1(week1);
        planGetTimeClass.setWeek2(week2);
        planGetTimeClass.setWeek3(week3);
        planGetTimeClass.setWeek4(week4);
        planGetTimeClass.setWeek5(week5);
        planGetTimeClass.setWeek6(week6);
        planGetTimeClass.setWeek7(week7);
        factory.puttime(token, UUIDUtils.getUUID(vCode), userId, planGetTimeClass, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                Log.e("result", "bbbbbbbbbbbb");
                // ResponseConfig.config decides whether the status code counts as success;
                // updateskill runs only when it returns true.
                if (ResponseConfig.config(PersonalityLabelActivity.this, responsePojo.getStatusCode())) {
                    Log.e("result", "aaaaaaaaaaaaa");
                    updateskill();
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("result", "cccccccccc");
                // Any exception from dismissing the dialog or showing the toast is swallowed, so
                // the failure path cannot crash the callback.
                try {
                    putdialog.dismiss();
                    Toast.makeText(PersonalityLabelActivity.this, "添加失败请重试", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * ArraySet is only available from API 23; TargetApi only silences the lint check and adds no
     * runtime guard.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void updateskill() {
        Set<UserLabel> label = new ArraySet<UserLabel>();
        UpdateSkillPojo pojo = new UpdateSkillPojo();

        // The "skillid" string must be an integer; it is also sent unchanged as the theme id
        // string.
        pojo.setSkillId(Integer.parseInt(bundle.getString("skillid")));
        pojo.setThemeIdStr(bundle.getString("skillid"));
        pojo.setSkillName(bundle.getString("skillname"));
        // The "skillprice" string is parsed as a double, for example "99.5" becomes 99.5.
        pojo.setUnitPrice(Double.valueOf(bundle.getString("skillprice")));
        pojo.setSkillContent(bundle.getString("skilldescribe"));

        // Empty or null measurements leave the field unset on the pojo. For example, height "" is
        // skipped while "170" sets 170; text such as "170.5" makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        if (height != null && !height.equals("")) {
            pojo.setHeight(Integer.parseInt(height));
        }
        if (bust != null && !bust.equals("")) {
            pojo.setBust(Integer.parseInt(bust));
        }
        if (waist != null && !waist.equals("")) {
            pojo.setWaist(Integer.parseInt(waist));
        }
        if (hipline != null && !hipline.equals("")) {
            pojo.setHipline(Integer.parseInt(hipline));
        }
        if (legsLong != null && !legsLong.equals("")) {
            pojo.setLegsLong(Integer.parseInt(legsLong));
        }

        pojo.setMandarinGrade(mandarinGrade);
        pojo.setUserGrade(userGrade);
        pojo.setSingerFeatures(singerFeatures);
        pojo.setUnit(bundle.getString("unit"));

        pojo.setImgUrl1(bundle.getString("imgUrl1"));
        pojo.setImgUrl2(bundle.getString("imgUrl2"));
        pojo.setImgUrl3(bundle.getString("imgUrl3"));
        // Copies each chosen label's userin, name and id into a new UserLabel and collects them in
        // the set sent with the skill.
        if (labellist != null){
            for (int i = 0; i < labellist.size(); i++) {
                UserLabel userLabel = new UserLabel();
                userLabel.setUserin(labellist.get(i).getUserin());
                userLabel.setLabelName(labellist.get(i).getLabelName());
                userLabel.setLabelId(labellist.get(i).getLabelId());
                label.add(userLabel);
            }
            pojo.setLabelId(label);
        }

        // Second step of the direct submit, sending the pojo for this userId.
        factory.updateSkill(token, UUIDUtils.getUUID(vCode), userId, pojo, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                // On an accepted status, the progress dialog is dismissed and the user is sent to
                // MainActivity with a success toast.
                if (ResponseConfig.config(PersonalityLabelActivity.this, responsePojo.getStatusCode())) {
                    try {
                        putdialog.dismiss();
                    } catch (Exception e) {

                    }
                    // Starts MainActivity without finishing this activity; it stays registered
                    // with AppEmpty.
                    Intent intent = new Intent(PersonalityLabelActivity.this, MainActivity.class);
                    startActivity(intent);
                    SpecialToast.init(PersonalityLabelActivity.this, 2, "操作成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(int code, String error) {
                // Failure here leaves the schedule already uploaded by puttime, and the user is
                // asked to retry.
                try {
                    putdialog.dismiss();
                    Toast.makeText(PersonalityLabelActivity.this, "添加失败请重试", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {

                }
            }
        });
    }
}
