/*
 * Shows the signed-in user's professional skill entries in a pull-to-refresh list and opens a
 * detail screen for a tapped entry. onCreate copies the user id, token and vCode from
 * AppEmpty.instance and then calls initView, which wires the views and makes the first get() call.
 * get() asks RequestFactory for the entries and, on status 0, puts a fresh adapter over the
 * returned list. Coming back from the detail screen with RESULT_OK reloads the list through
 * onActivityResult.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.ProfessionalSkillsAdapter;
import com.jy.empty.model.ProfessionalSkillsContent;
import com.jy.empty.model.ProfessionalSkillsPojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

public class ProfessionalSkillsActivity extends Activity {
    private RelativeLayout professionalskill_back;
    private ImageView professionalskill_back_img;
    private ListView professionalskill_list;
    private ProfessionalSkillsAdapter adapter;
    /**
     * Rows from the last successful load. The adapter gets this same list, so a clicked position
     * indexes the row the user sees.
     */
    private List<ProfessionalSkillsContent> list;
    private RequestFactory requestFactory;
    private int userId;
    private String token,vCode;
    private SwipeRefreshLayout professionalskill_listsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_skills);
        // Credentials are read once here, so every later get() reuses these values even if
        // AppEmpty.instance changes them.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance .getVcode();
        requestFactory = RequestFactory.getInstance(this);
        initView();
    }

    private void initView() {
        professionalskill_listsw= findViewById(R.id.professionalskill_listsw);
        professionalskill_back = findViewById(R.id.professionalskill_back);
        professionalskill_back_img = findViewById(R.id.professionalskill_back_img);
        professionalskill_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        professionalskill_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        professionalskill_list = findViewById(R.id.professionalskill_list);
        professionalskill_listsw.setOnRefreshListener(() -> get());
        get();
        professionalskill_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProfessionalSkillsActivity.this, ProfessionalSkillsDetailsActivity.class);
                // The id is built into a string extra by concatenation. Request code 1 is the code
                // onActivityResult checks before it reloads.
                intent.putExtra("authentId", "" + list.get(position).getAuthentId());
                startActivityForResult(intent, 1);
            }
        });
    }

    final void get() {
        try {
            // The spinner stops as soon as a request starts, not when the reply comes back. Any
            // exception from this call is ignored.
            professionalskill_listsw.setRefreshing(false);
        }catch(Exception e){

        }
        // vCode goes through UUIDUtils.getUUID before it is sent along with the token and the user
        // id.
        requestFactory.getprofessionalskills(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ProfessionalSkillsPojo>(this) {
            @Override
            public void success(ProfessionalSkillsPojo professionalSkillsPojo) {
                // Only status code 0 replaces the list. Any other status, or a call to error(),
                // leaves the current rows in place.
                if (professionalSkillsPojo.getStatusCode() == 0) {
                    list = professionalSkillsPojo.getList();
                    adapter = new ProfessionalSkillsAdapter(ProfessionalSkillsActivity.this, list);
                    professionalskill_list.setAdapter(adapter);
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A result with any other request code, or a result that is not RESULT_OK, leaves
                // the list as it is.
                if (resultCode == RESULT_OK) {
                    get();
                }
                break;
        }
    }
}
