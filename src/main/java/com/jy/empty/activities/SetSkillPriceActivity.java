/*
 * Takes a unit price for an existing skill and saves it with updateSkill, along with the skill id
 * and theme id string received from the previous screen. A price already above zero is shown for
 * editing. Saving requires text that is not empty and not zero before the request is built. The
 * screen closes only when the server status is accepted.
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
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.UpdateSkillPojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

/**
 * Last step of editing a skill: the price for the themes chosen in AddSkillActivity, saved with
 * updateSkill.
 */
public class SetSkillPriceActivity extends BaseActivity {

    private EditText edPrice;
    /**
     * Defaults to 0 when the caller sends no skillId extra.
     */
    private long skillId;
    private String themeIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_skill_price);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("设置价格");
        skillId = getIntent().getLongExtra("skillId", 0);
        themeIds = getIntent().getStringExtra("themeIds");
        double price = getIntent().getDoubleExtra("price", 0);
        edPrice = findViewById(R.id.skill_price_ed);
        // A zero price or a missing extra leaves the box empty; a price of 25 shows as "25.0"
        // because String.valueOf formats a double.
        if (price > 0) {
            edPrice.setText(String.valueOf(price));
        }
        findViewById(R.id.skill_price_btn).setOnClickListener(v -> save());
    }

    private void save() {
        String price = edPrice.getText().toString();
        // Any text that parses to zero is refused, so "0", "0.0" and "00" all show the empty-price
        // toast.
        if (TextUtils.isEmpty(price) || Double.valueOf(price) == 0) {
            Toast.makeText(this, "价格不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UpdateSkillPojo pojo = new UpdateSkillPojo();
        pojo.setSkillId(skillId);
        pojo.setThemeIdStr(themeIds);
        pojo.setUnitPrice(Double.valueOf(price));
        // The UUID argument is produced from the stored vcode at each request and sent along with
        // the token and user id.
        request.updateSkill(AppEmpty.instance.getToken(), UUIDUtils.getUUID(AppEmpty.instance.getVcode()),
                AppEmpty.instance.getUserId(), pojo, new CallBack<ResponsePojo>(this) {
                    @Override
                    public void success(ResponsePojo responsePojo) {
                        if (ResponseConfig.config(SetSkillPriceActivity.this, responsePojo.getStatusCode())) {
                            SpecialToast.init(SetSkillPriceActivity.this, 0, "操作成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        SpecialToast.init(SetSkillPriceActivity.this, 2, "添加失败请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
