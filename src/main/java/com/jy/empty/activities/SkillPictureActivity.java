/*
 * Final screen of the add-skill flow: it takes a certificate grade and three certification image
 * slots, then saves everything the earlier screens put into the intent extras. The submit button
 * opens a progress dialog and calls puttime. updateskill runs only if the schedule upload is
 * accepted. Only an accepted updateskill response closes the registered screens and starts
 * MainActivity. Failures along the chain go through failed, which dismisses the same dialog and
 * shows a toast.
 */
package com.jy.empty.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.PlanGetTimeClass;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.UpdateSkillPojo;
import com.jy.empty.model.UserLabel;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.LabelPublicClass;

import java.util.HashSet;
import java.util.Set;

/**
 * Last step of the add-skill wizard: certificate grade and photos, then the schedule (puttime) and
 * the skill (updateSkill) are saved, the wizard's screens are closed and MainActivity opens.
 */
public class SkillPictureActivity extends BaseActivity {

    /**
     * Intent extras from the earlier screens; these supply every value sent below, from
     * week1..week7 to skillid, skillname and skillprice.
     */
    private Bundle bundle;
    private EditText edGrade;
    /**
     * Three entries, one per image slot, sent as the certification image URLs in updateskill.
     */
    private String[] urls;
    /**
     * Created anew on each submit tap before puttime runs; failed and both success callbacks
     * dismiss this instance.
     */
    private ProgressDialog dialog;
    /**
     * Read once in onCreate; each request derives its UUID argument from vCode when it is sent.
     */
    private String token, vCode;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_picture);
        // Registering the screen lets finishAllActivity close it together with the other
        // registered screens once the save succeeds.
        AppEmpty.instance.addActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("技能认证");
        bundle = getIntent().getExtras();
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        ((TextView) findViewById(R.id.skill_picture_name)).setText(bundle.getString("skillname"));
        edGrade = findViewById(R.id.skill_picture_grade);
        urls = photoSlots(R.id.skill_picture_imga, R.id.skill_picture_imgb, R.id.skill_picture_imgc);
        findViewById(R.id.skill_picture_submit).setOnClickListener(v -> {
            dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            dialog.setMessage("正在添加，请稍后...");
            // Taps outside the dialog do not close it; it stays up until a callback dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            puttime();
        });
    }

    /**
     * First request of the chain: uploads the seven weekday entries as one schedule, and the skill
     * is saved only after this is accepted.
     */
    private void puttime() {
        PlanGetTimeClass plan = new PlanGetTimeClass();
        plan.setWeek1(bundle.getString("week1"));
        plan.setWeek2(bundle.getString("week2"));
        plan.setWeek3(bundle.getString("week3"));
        plan.setWeek4(bundle.getString("week4"));
        plan.setWeek5(bundle.getString("week5"));
        plan.setWeek6(bundle.getString("week6"));
        plan.setWeek7(bundle.getString("week7"));
        request.puttime(token, UUIDUtils.getUUID(vCode), userId, plan, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(SkillPictureActivity.this, responsePojo.getStatusCode())) {
                    updateskill();
                } else {
                    failed("添加时间失败");
                }
            }

            @Override
            public void error(int code, String error) {
                failed("添加失败请重试");
            }
        });
    }

    private void updateskill() {
        UpdateSkillPojo pojo = new UpdateSkillPojo();
        // skillid arrives as a string and is parsed here; the same string also fills the theme id
        // field.
        pojo.setSkillId(Integer.parseInt(bundle.getString("skillid")));
        pojo.setThemeIdStr(bundle.getString("skillid"));
        pojo.setSkillName(bundle.getString("skillname"));
        pojo.setUnitPrice(Double.valueOf(bundle.getString("skillprice")));
        pojo.setSkillContent(bundle.getString("skilldescribe"));
        pojo.setUnit(bundle.getString("unit"));
        pojo.setImgUrl1(bundle.getString("imgUrl1"));
        pojo.setImgUrl2(bundle.getString("imgUrl2"));
        pojo.setImgUrl3(bundle.getString("imgUrl3"));
        pojo.setCertificateGrade(edGrade.getText().toString());
        pojo.setSkillAuthimgUrl1(urls[0]);
        pojo.setSkillAuthimgUrl2(urls[1]);
        pojo.setSkillAuthimgUrl3(urls[2]);
        // the attributes and labels come only through PersonalityLabelActivity
        if (bundle.containsKey("userGrade")) {
            // Blank measurements become 0 through toInt, so an empty waist sends 0 while "62"
            // sends 62.
            pojo.setHeight(toInt(bundle.getString("height")));
            pojo.setBust(toInt(bundle.getString("bust")));
            pojo.setWaist(toInt(bundle.getString("waist")));
            pojo.setHipline(toInt(bundle.getString("hipline")));
            pojo.setLegsLong(toInt(bundle.getString("legsLong")));
            pojo.setMandarinGrade(bundle.getString("mandarinGrade"));
            pojo.setUserGrade(bundle.getString("userGrade"));
            pojo.setSingerFeatures(bundle.getString("singerFeatures"));
            // Copying into a HashSet drops labels that compare equal, so a label picked twice is
            // sent once.
            Set<UserLabel> labels = new HashSet<>(LabelPublicClass.getInstance().list);
            pojo.setLabelId(labels);
        }
        request.updateSkill(token, UUIDUtils.getUUID(vCode), userId, pojo, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(SkillPictureActivity.this, responsePojo.getStatusCode())) {
                    dialog.dismiss();
                    SpecialToast.init(SkillPictureActivity.this, 2, "操作成功", Toast.LENGTH_SHORT).show();
                    // Closes the registered screens before MainActivity is started as the new
                    // screen.
                    AppEmpty.instance.finishAllActivity();
                    startActivity(new Intent(SkillPictureActivity.this, MainActivity.class));
                } else {
                    // A rejected status only closes the dialog; unlike the puttime branch, no
                    // toast is shown here.
                    dialog.dismiss();
                }
            }

            @Override
            public void error(int code, String error) {
                failed("添加失败请重试");
            }
        });
    }

    /**
     * Empty or null text counts as 0; any other text must be a whole number for parseInt.
     */
    private int toInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * Relies on dialog having been created by the submit tap, which comes before both requests.
     */
    private void failed(String message) {
        dialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
