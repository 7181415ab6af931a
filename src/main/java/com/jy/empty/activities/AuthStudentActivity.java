/*
 * Screen where a user enters real name, student number, school and ID card number to apply for
 * student authentication. onCreate sets the layout, binds the widgets, reads the user id, token
 * and code from the app instance once, and then sets up the toolbar. Choosing a menu item calls
 * auth, which runs check first. The request is sent only when every field is filled and the ID
 * number has a valid shape. An accepted response shows a toast and closes the screen.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.AuthPojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

import java.util.regex.Pattern;

/**
 * 学生认证
 */

public class AuthStudentActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.ed_student_id)
    EditText edStuId;
    @Bind(R.id.ed_school)
    EditText edSchool;
    @Bind(R.id.ed_id)
    EditText edId;


    private RequestFactory factory;
    private int userId;
    private String token;
    /**
     * These values are read once in onCreate and reused for every submission made from this
     * screen.
     */
    private String vCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required view lookups fail.
        // initView uses the bound toolbar, so it runs last.
        setContentView(R.layout.activity_auth_student);
        factory = RequestFactory.getInstance(this);
        ButterKnife.bind(this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
    }

    private void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        this.setSupportActionBar(toolbar);
        // The back arrow closes the screen without submitting anything.
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("学生认证");
    }

    /**
     * Fields are checked in form order, and only the first problem gets a toast. The method
     * returns true only when all four fields are non-empty and the ID matches the pattern.
     */
    private boolean check() {
        boolean isCorrect = false;
        if (TextUtils.isEmpty(edName.getText().toString())) {
            SpecialToast.init(this, 2, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edStuId.getText().toString())) {
            SpecialToast.init(this, 2, "请输入学号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edSchool.getText().toString())) {
            SpecialToast.init(this, 2, "请输入院校", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edId.getText().toString())) {
            SpecialToast.init(this, 2, "请输入身份证号", Toast.LENGTH_SHORT).show();
        } else {
            // matches() needs the whole text to fit, so the ID must be 15 digits, or 17 digits
            // followed by a digit or uppercase X. For example, 12345678901234567X passes, while
            // the same value with a lowercase x fails, and so does a 16-digit value.
            Pattern idNumPattern = Pattern.compile("(^[0-9]{15}$)|([0-9]{17}([0-9]|X)$)");
            if (!idNumPattern.matcher(edId.getText().toString()).matches()) {
                SpecialToast.init(this, 2, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            } else {
                isCorrect = true;
            }
        }
        return isCorrect;
    }

    private void auth() {
        if (check()) {
            AuthPojo pojo = new AuthPojo();
            pojo.setRealname(edName.getText().toString());
            pojo.setStudentNumber(edStuId.getText().toString());
            pojo.setAcademy(edSchool.getText().toString());
            pojo.setIdCardNumber(edId.getText().toString());
            // The cached vCode goes through UUIDUtils.getUUID before it is sent, along with the
            // token and user id from onCreate.
            factory.verify(token, UUIDUtils.getUUID(vCode), userId, pojo, new CallBack<ResponsePojo>(AuthStudentActivity.this) {
                @Override
                public void success(ResponsePojo responsePojo) {
                    // A delivered response is still judged by ResponseConfig.config on its status
                    // code, and the screen closes only when that call returns true.
                    if (ResponseConfig.config(AuthStudentActivity.this, responsePojo.getStatusCode())) {
                        SpecialToast.init(AuthStudentActivity.this, 0, "申请认证成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void error(int status, String msg) {
                    // Errors are printed and a toast is shown; the screen stays open.
                    System.out.println(status);
                    System.out.println(msg);
                    SpecialToast.init(AuthStudentActivity.this, 2, "申请认证失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_auth, menu);
        // Returning true lets the inflated menu be shown in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item submits the authentication request.
        auth();
        return super.onOptionsItemSelected(item);
    }
}
