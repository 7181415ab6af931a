/*
 * Shows a vertical list of the themes offered by the user whose id comes in the intent. onCreate
 * reads that id and the session values, sets up the toolbar and an adapter over the skills list,
 * then requests all of that user's skills. On an accepted status, every theme of every returned
 * skill becomes one Skill row added to the shared list, and the adapter is refreshed once. An
 * error is only logged.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.AppointmentSkillAdapter;
import com.jy.empty.model.Skill;
import com.jy.empty.model.realm.ResponseSkillDetail;
import com.jy.empty.model.realm.SkillDetails;
import com.jy.empty.model.realm.ThemeResp;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.RecyclerViewItemDecoration;
import com.jy.empty.utils.UUIDUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointmentActivity extends BaseActivity {
    RequestFactory factory;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.rv_skills_personal)
    RecyclerView rv;

    private int userId;

    private String token;
    private String vCode;
    /**
     * Given to the adapter in initView; configSkill appends rows to it, and adapter.refresh()
     * follows once all rows are added.
     */
    private List<Skill> skills = new ArrayList<>();
    private AppointmentSkillAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        factory = RequestFactory.getInstance(this);
        ButterKnife.bind(this);
        // 0 when the intent has no userId; the request is still sent with that value.
        userId = getIntent().getIntExtra("userId", 0);

        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
        getSkillDetail();
    }


    private void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        tvTitle.setText("选择主题");

        // Built before the request, so the list stays empty until the response is handled.
        adapter = new AppointmentSkillAdapter(this, skills, userId);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecyclerViewItemDecoration(this, 1));
        rv.setAdapter(adapter);
    }

    // -----------网络请求------------

    private void getSkillDetail() {
        factory.getAllSkills(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseSkillDetail>(this) {


            @Override
            public void success(ResponseSkillDetail responseSkillDetail) {
                if (ResponseConfig.config(AppointmentActivity.this, responseSkillDetail.getStatusCode())) {
                    System.out.println(responseSkillDetail);
                    System.out.println(responseSkillDetail.getSkills().size() + " skill size");
                    // Rows are made per theme, not per skill: two skills with three themes each
                    // give six rows.
                    for (SkillDetails skillDetails : responseSkillDetail.getSkills()) {
                        configSkill(skillDetails);
                        Log.e("result", "yyyyyyy" + skillDetails.getSkillUnit());
                    }
                    adapter.refresh();
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("appointment", code + "");
                Log.e("appointment", error);
            }
        });
    }

    /**
     * Each theme becomes one Skill. Its id is the theme id and its unit comes from the theme, but
     * its price is the parent skill's unit price.
     */
    private void configSkill(SkillDetails details) {
        System.out.println(details.getThemes().size() + " theme size");
        for (ThemeResp theme : details.getThemes()) {
            Skill skill = new Skill();
            skill.setCommodityId(theme.getCommodityId());
            skill.setSkillId(theme.getThemeId());
            skill.setPrice(details.getUnitPrice());
            skill.setSkillName(theme.getThemeName());
            skill.setSkillUnit(theme.getSkillUnit());
            skills.add(skill);
        }
        System.out.println(skills.toString());
    }

}
