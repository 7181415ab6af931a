/*
 * Loads one professional-skill certification for the current user, shows its review state, skill
 * and certificate grade, and sends the edited record back. onCreate fetches the record into
 * content. submit works only after that load has succeeded; it writes the two edited fields into
 * the same object and uploads it with putskillauthentication. On success the screen finishes with
 * RESULT_OK.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.ProfessionalSkillContent;
import com.jy.empty.model.ProfessionalSkillPojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;

/**
 * One professional-skill certification ("authentId" extra): shows it and resubmits it edited;
 * RESULT_OK makes the list reload.
 */
public class ProfessionalSkillsDetailsActivity extends BaseActivity {

    /**
     * Indexed by authentState: 0 is under review, 1 is passed and 2 is rejected.
     */
    private static final String[] STATES = {"审核中", "已通过", "未通过"};
    private TextView tvState;
    private EditText edSkill, edGrade;
    /**
     * The record as loaded from the server, null until the fetch succeeds; submit edits and
     * resends this same object, so fields the screen does not show go back unchanged.
     */
    private ProfessionalSkillContent content;
    /**
     * Read once in onCreate and used for both the fetch and the update.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_skills_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("专业认证");
        tvState = findViewById(R.id.professional_detail_state);
        edSkill = findViewById(R.id.professional_detail_skill);
        edGrade = findViewById(R.id.professional_detail_grade);
        findViewById(R.id.professional_detail_btn).setOnClickListener(v -> submit());
        userId = AppEmpty.instance.getUserId();
        request.getprofessionalskill(userId, getIntent().getStringExtra("authentId"), new CallBack<ProfessionalSkillPojo>(this) {
            @Override
            public void success(ProfessionalSkillPojo pojo) {
                // A response with an accepted status but no data leaves content null, which keeps
                // submit from doing anything.
                if (ResponseConfig.config(ProfessionalSkillsDetailsActivity.this, pojo.getStatusCode()) && pojo.getData() != null) {
                    content = pojo.getData();
                    int state = content.getAuthentState();
                    // States outside the table show blank text: 1 shows 已通过, while 3 or -1 shows
                    // an empty label.
                    tvState.setText(state >= 0 && state < STATES.length ? STATES[state] : "");
                    edSkill.setText(content.getMajorSkill());
                    edGrade.setText(content.getCertificateGrade());
                }
            }

            @Override
            public void error(int code, String error) {
                Toast.makeText(ProfessionalSkillsDetailsActivity.this, "请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        // Returns with no message while the record is still loading or failed to load.
        if (content == null) {
            return;
        }
        if (TextUtils.isEmpty(edSkill.getText().toString())) {
            Toast.makeText(this, "请输入专业技能", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the skill name is required; the grade is not checked and may be sent empty.
        content.setMajorSkill(edSkill.getText().toString());
        content.setCertificateGrade(edGrade.getText().toString());
        request.putskillauthentication(userId, content, new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                if (ResponseConfig.config(ProfessionalSkillsDetailsActivity.this, responsePojo.getStatusCode())) {
                    SpecialToast.init(ProfessionalSkillsDetailsActivity.this, 0, "提交成功", Toast.LENGTH_SHORT).show();
                    // The caller reloads its list on RESULT_OK; a rejected status code keeps the
                    // screen open with the edits still in place.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void error(int code, String error) {
                Toast.makeText(ProfessionalSkillsDetailsActivity.this, "提交出现问题", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
