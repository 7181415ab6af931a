/*
 * Lets the user pick themes for a new or existing skill, then passes the choice to the price
 * screen. onCreate reads the skill id and price from the intent, the session values from AppEmpty,
 * and cached themes and skill details from Realm. initView starts a chain of calls: getThemes
 * replaces the theme list from the server, then getSkillDetail adds the skill's own themes in
 * front, then initThemes draws one checkable tag per theme. Checking and unchecking tags edits the
 * skill and themeIds strings, which the menu handler sends on.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.realm.ResponseAvailableTheme;
import com.jy.empty.model.realm.ResponseSkillDetail;
import com.jy.empty.model.realm.SkillDetails;
import com.jy.empty.model.realm.ThemeResp;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.FlowLayout;
import com.jy.empty.weidget.TagView;

import java.util.List;

public class AddSkillActivity extends BaseActivity {

    private RequestFactory factory;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    @Bind(R.id.tv_title)
    TextView tvTitle;

    private String token;
    private String vCode;
    private int userId;
    private long skillId;

    @Bind(R.id.tag_holder)
    FlowLayout flowLayout;
    /**
     * Names of the checked tags, each followed by 、, e.g. "A、B、"; themeIds below keeps the
     * matching ids, each followed by a comma, e.g. "3,7,".
     */
    private String skill = "";
    private String themeIds = "";
    @Bind(R.id.tv_skill)
    TextView tvSkill;
    private double price;
    List<ThemeResp> themes;

    SkillDetails details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_skill);
        factory = RequestFactory.getInstance(this);
        ButterKnife.bind(this);

        // -1 marks a new skill: the Realm lookup of details is skipped, and the price screen
        // receives 0 instead.
        skillId = getIntent().getLongExtra("skillId", -1);

        price = getIntent().getDoubleExtra("price", 0);

        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();

        // Cached values used until the responses arrive; getThemes replaces themes, and
        // getSkillDetail replaces details when the server returns a skill.
        RealmWrapper.operate(realm -> {
            themes = realm.where(ThemeResp.class).findAll();
            if (skillId != -1) {
                details = realm.where(SkillDetails.class).equalTo("skillId", skillId).findFirst();
            }
        });

        initView();
    }

    private void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_cancel);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        tvTitle.setText("添加技能");

        getThemes();

    }


    /**
     * Rebuilds the tags from themes in list order, giving each TagView its theme and commodity
     * ids. The change listener is attached before the pre-check further down, so a tag pre-checked
     * for the existing skill can reach the same bookkeeping as a tap.
     */
    final void initThemes() {
        // Clears the old tags so that a repeated call does not add them twice.
        flowLayout.removeAllViews();
        for (int i = 0; i < themes.size(); i++) {
            TagView view = new TagView(this);
            view.setText(themes.get(i).getThemeName());
            view.setThemeId(themes.get(i).getThemeId());
            view.setCommodityId(themes.get(i).getCommodityId());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            params.topMargin = 5;
            params.bottomMargin = 5;
            view.setLayoutParams(params);
            view.setOnCheckedChangeListaner((buttonView, isChecked) -> {
                if (isChecked) {
                    skill = skill + view.getText() + "、";
                    themeIds = themeIds + view.getThemeId() + ",";
                } else {
                    // The leading 、 lets the first entry match like the others. E.g. unchecking A:
                    // "A、B、" becomes "、A、B、", then "、B、", then "B、".
                    skill = ("、" + skill).replace("、" + view.getText() + "、", "、").substring(1);
                    // Same for ids: unchecking 3 turns "3,7," into ",3,7,", then ",7,", then "7,".
                    themeIds = ("," + themeIds).replace("," + view.getThemeId() + ",", ",").substring(1);
                }
                tvSkill.setText("");
                // Drops the trailing 、 for display; an empty string is kept as it is, because
                // substring(0, -1) would throw.
                tvSkill.setText(skill.length() == 0 ? "" : skill.substring(0, skill.length() - 1));
                System.out.println(themeIds);
            });
            flowLayout.addView(view);
            // Pre-checks this tag when the edited skill already contains a theme with the same id.
            if (details != null) {
                for (ThemeResp t : details.getThemes()) {
                    if (t.getThemeId() == themes.get(i).getThemeId()) {
                        view.setChecked(true);
                    }
                }
            }

        }
    }




    /**
     * Second request, made only from getThemes. It goes out even when skillId is -1, and an error
     * still draws the tags from the current theme list.
     */
    final void  getSkillDetail(){
        factory.getSkillDetail(token, UUIDUtils.getUUID(vCode), skillId, new CallBack<ResponseSkillDetail>(this){
            @Override
            public void success(ResponseSkillDetail responseSkillDetail) {
                System.out.println(responseSkillDetail.getSkills());
                if (ResponseConfig.config(AddSkillActivity.this,responseSkillDetail.getStatusCode())){
                    RealmWrapper.operate( realm -> {
                        // Stores the returned skills in Realm, or updates them if they are already
                        // there.
                        realm.copyToRealmOrUpdate( responseSkillDetail.getSkills());
                    });
                    if (responseSkillDetail.getSkills() != null && responseSkillDetail.getSkills().size() > 0) {
                        details = responseSkillDetail.getSkills().get(0);
                        // Puts the skill's own themes at the front so their tags are drawn first.
                        themes.addAll(0,details.getThemes());
                    }
                       // Reached only when the status passes the check; a rejected status leaves
                       // the tag area unchanged.
                       initThemes();
                }
            }

            @Override
            public void error(int code, String error) {
                initThemes();
            }
        });
    }


    /**
     * First request: on an accepted status it caches the available themes, replaces themes with
     * them and requests the skill detail. On error it only logs, so no tags are drawn.
     */
    private void getThemes() {
        factory.getAvailableThemes(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseAvailableTheme>(this) {
            @Override
            public void success(ResponseAvailableTheme responseAvailableTheme) {
                if (ResponseConfig.config(AddSkillActivity.this,responseAvailableTheme.getStatusCode())){
                    RealmWrapper.operate(realm -> {
                        realm.copyToRealmOrUpdate(responseAvailableTheme.getThemes());
                    });
                    // Replaces the Realm result from onCreate; getSkillDetail may later add
                    // entries to the front of this list.
                    themes = responseAvailableTheme.getThemes();
                    getSkillDetail();
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("skill",code + " ");
                Log.e("skill",error);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_skill, menu);
        return true;
    }

    /**
     * Any menu item opens the price screen. skillId -1 becomes 0, and themeIds loses its trailing
     * comma, e.g. "3,7," becomes "3,7".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this,SetSkillPriceActivity.class);
        intent.putExtra("skillId", skillId == -1 ? 0 : skillId);
        intent.putExtra("themeIds",themeIds.length() == 0 ? "" : themeIds.substring(0,themeIds.length() - 1));
        intent.putExtra("price",price);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }
}
